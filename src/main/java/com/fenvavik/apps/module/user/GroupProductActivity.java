/*
 * Shows a two-tab screen titled 拼团. The base tab activity pairs the titles from getTitles with the
 * fragments from getFragments by position: the first tab is GroupProductFragment and the second is
 * MyGroupFragment. It also reads the normal tab text colour and the indicator value from the other
 * two hooks.
 */
package com.fenvavik.apps.module.user;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseFragment;
import com.fenvavik.apps.shared.basic.BaseTopTabActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupProductActivity extends BaseTopTabActivity {

    private String[] mTitle = new String[]{"拼团商品", "我的拼团"};

    @Override
    public String[] getTitles() {
        return mTitle;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("拼团");
        setLeftBlack();
    }


    @Override
    public List<BaseFragment> getFragments() {
        // Keep this order the same as mTitle, because entries 0 and 1 of each list are shown
        // together.
        List<BaseFragment> list = new ArrayList<>();
        list.add(new GroupProductFragment());
        list.add(new MyGroupFragment());
        return list;
    }

    @Override
    public int getTabTextNoramalColor() {
        return getResources().getColor(R.color.text_gray6);
    }

    @Override
    public int getLinePagerIndicator() {
        return 1;
    }
}
