/*
 * Inflates the home tab layout and connects its search entry to SearchActivity; it keeps no state
 * of its own.
 */
package com.fenvavik.apps.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.search.SearchActivity;
import com.fenvavik.apps.shared.basic.BaseFragment;

/**
 * The home tab of MainActivity: its search entry opens SearchActivity.
 */
public class HomeFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        view.findViewById(R.id.tvSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain start with no extras, so SearchActivity opens empty each time.
                startActivity(new Intent(getContext(), SearchActivity.class));
            }
        });
        return view;
    }
}
