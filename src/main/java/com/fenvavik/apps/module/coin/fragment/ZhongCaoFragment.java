package com.fenvavik.apps.module.coin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseFragment;

/**
 * The community ("种草") tab of MainActivity.
 */
public class ZhongCaoFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zhong_cao, container, false);
    }
}
