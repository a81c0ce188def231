package com.fenvavik.apps.module.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseFragment;

/**
 * The 我的拼团 tab of GroupProductActivity. No service in the app lists the member's groups, so the
 * tab shows the no-data view.
 */
public class MyGroupFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cmp_no_data, container, false);
    }
}
