/*
 * Hosts two CloudExtensionMonthListFragment pages under top tabs titled 领取 and 发放, set up through
 * the BaseTopTabActivity hooks for titles, fragments, tab text colour, text size and indicator
 * mode.
 */
package com.fenvavik.apps.module.cloud.activity;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.cloud.fragment.CloudExtensionMonthListFragment;
import com.fenvavik.apps.shared.basic.BaseFragment;
import com.fenvavik.apps.shared.basic.BaseTopTabActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class CloudExtensionMonthTopTabActivity extends BaseTopTabActivity {

    /**
     * Order must match getFragments: index 0 is the receive fragment and index 1 the grant
     * fragment.
     */
    private String[] mTitle = new String[]{"领取", "发放"};

    @Override
    public String[] getTitles() {
        return mTitle;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("推广奖");
        setLeftBlack();
    }

    @Override
    public List<BaseFragment> getFragments() {
        ArrayList<BaseFragment> list = new ArrayList<>();
        // Built with EXTENSION_RECEIVE (2) first and EXTENSION_GRANT (1) second, so the pages line
        // up with the titles in mTitle.
        list.add(CloudExtensionMonthListFragment.newInstance(CloudExtensionMonthListActivity.EXTENSION_RECEIVE));
        list.add(CloudExtensionMonthListFragment.newInstance(CloudExtensionMonthListActivity.EXTENSION_GRANT));
        return list;
    }

    @Override
    public int getTabTextNoramalColor() {
        return getResources().getColor(R.color.text_gray6);
    }

    @Override
    public boolean showLine() {
        return false;
    }

    @Override
    public int getTabTextSize() {
        return 16;
    }

    @Override
    public int getLinePagerIndicator() {
        return LinePagerIndicator.MODE_WRAP_CONTENT;
    }
}
