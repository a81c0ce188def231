// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): the one shared player state: which list position/tag is playing, mute, and pause/resume of the
// current player. A desktop JVM has no media decoder, so nothing is decoded; the state is kept.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private int mPlayPosition = -22;
    private String mPlayTag = "";
    private boolean mNeedMute;
    private GSYVideoPlayer mCurrent;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag == null ? "" : playTag;
    }

    public boolean isNeedMute() {
        return mNeedMute;
    }

    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
    }

    public GSYVideoPlayer getCurrentPlayer() {
        return mCurrent;
    }

    public void setCurrentPlayer(GSYVideoPlayer player) {
        mCurrent = player;
    }

    public static void onPause() {
        if (INSTANCE.mCurrent != null) {
            INSTANCE.mCurrent.onVideoPause();
        }
    }

    public static void onResume() {
        if (INSTANCE.mCurrent != null) {
            INSTANCE.mCurrent.onVideoResume();
        }
    }
}
