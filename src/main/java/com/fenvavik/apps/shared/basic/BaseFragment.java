package com.fenvavik.apps.shared.basic;

import android.support.v4.app.Fragment;

import com.fenvavik.apps.shared.util.UiUtils;

/**
 * Base of the app's fragments. A fragment that needs a logged-in user sends a logged-out user to
 * login when it is shown.
 */
public class BaseFragment extends Fragment {

    protected boolean isNeedLogin() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isAdded() && isNeedLogin()) {
            UiUtils.checkUserLogin(getContext());
        }
    }
}
