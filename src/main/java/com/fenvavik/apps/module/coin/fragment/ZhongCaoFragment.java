package com.fenvavik.apps.module.coin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseFragment;
import com.fenvavik.apps.shared.bean.event.MsgFViewPager;

import org.greenrobot.eventbus.EventBus;

/**
 * The community ("种草") tab of MainActivity. Its publish entries ask MainActivity for the publish
 * dialog: one for photos or a video, one for a link (action 1).
 */
public class ZhongCaoFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zhong_cao, container, false);
        view.findViewById(R.id.publishBtn).setOnClickListener(v -> EventBus.getDefault().post(new MsgFViewPager(0)));
        view.findViewById(R.id.publishLinkBtn).setOnClickListener(v -> EventBus.getDefault().post(new MsgFViewPager(1)));
        return view;
    }
}
