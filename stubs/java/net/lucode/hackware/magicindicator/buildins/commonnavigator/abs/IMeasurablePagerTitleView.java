// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves:
// a tab title that reports where its content (text) sits, so a WRAP_CONTENT line can match it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
