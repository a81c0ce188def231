/*
 * Builds a tabbed screen from subclass hooks. onCreate inflates a fixed layout, looks up the
 * MagicIndicator and ViewPager, then initView gives the pager a FragmentPagerAdapter over
 * getFragments() and calls bindTabs to draw the tab row. bindTabs is static and depends only on
 * its arguments. It links indicator and pager through ViewPagerHelper, which forwards the pager's
 * scrolling and page changes to the indicator. The tab count comes from the titles and the page
 * count from the fragments, so both lists need the same order and length.
 */
package com.fenvavik.apps.shared.basic;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import com.fenvavik.apps.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * A screen of pages under a row of tabs: getTitles() names the tabs and getFragments() supplies the
 * pages, in the same order. Tapping a tab shows its page.
 */
public abstract class BaseTopTabActivity extends BaseActivity {

    protected MagicIndicator mMagicIndicator;
    protected ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up only after setContentView, because before it findViewById finds
        // nothing.
        setContentView(R.layout.activity_base_top_tab);
        mMagicIndicator = (MagicIndicator) findViewById(R.id.magicIndicator);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        // initView runs last in onCreate because it uses both looked-up views.
        initView();
    }

    public abstract String[] getTitles();

    public abstract List<BaseFragment> getFragments();

    /**
     * A colour value, not a resource id: bindTabs hands it straight to setNormalColor.
     */
    public abstract int getTabTextNoramalColor();

    /** The LinePagerIndicator mode of the line under the selected tab. */
    public abstract int getLinePagerIndicator();

    public boolean showLine() {
        return true;
    }

    /**
     * The size is in sp, because bindTabs applies it with COMPLEX_UNIT_SP.
     */
    public int getTabTextSize() {
        return 14;
    }

    public void initView() {
        // Both lists are read once here and captured by the adapters below, so later calls to
        // getFragments or getTitles have no effect on this screen.
        final List<BaseFragment> fragments = getFragments();
        final String[] titles = getTitles();
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter asks for an item only when its fragment manager holds no
                // fragment for that position yet.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Passing true for adjustMode makes the tabs share the full width. When showLine() is
        // false, null is passed for lineMode and bindTabs draws no line.
        bindTabs(mMagicIndicator, mViewPager, titles, true, getTabTextSize(), getTabTextNoramalColor(),
                showLine() ? getLinePagerIndicator() : null);
    }

    /**
     * Puts titles over pager as a row of tabs (red when selected; a tap shows its page) and, unless
     * lineMode is null, a red LinePagerIndicator of that mode under the selected one.
     */
    public static void bindTabs(MagicIndicator magicIndicator, final ViewPager pager, final String[] titles,
                                boolean adjustMode, final int textSizeSp, final int normalColor, final Integer lineMode) {
        final int selectedColor = pager.getResources().getColor(R.color.red);
        CommonNavigator navigator = new CommonNavigator(pager.getContext());
        navigator.setAdjustMode(adjustMode);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count is taken from titles alone. A tab whose index has no fragment has
                // no page to show.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the pager scrolls between pages.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
                titleView.setNormalColor(normalColor);
                titleView.setSelectedColor(selectedColor);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured separately for each tab, so a tap on the third tab
                        // selects page 2.
                        pager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                if (lineMode == null) {
                    return null;
                }
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(lineMode);
                // setColors takes a list of colours; a single value gives a line of one colour.
                indicator.setColors(selectedColor);
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, pager);
    }
}
