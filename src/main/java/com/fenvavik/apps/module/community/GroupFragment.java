package com.fenvavik.apps.module.community;

import android.support.v4.app.Fragment;

/**
 * The community list fragment. Only its CommunityType is used so far: EventUtil passes
 * CommunityType.TYPE_VIDEO as the "communityType" extra of a post's detail screen.
 */
public class GroupFragment extends Fragment {

    public enum CommunityType {
        TYPE_VIDEO
    }
}
