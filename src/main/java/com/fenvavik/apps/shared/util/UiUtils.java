package com.fenvavik.apps.shared.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.fenvavik.apps.MyApplication;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.event.EventMessage;
import com.fenvavik.apps.shared.constant.Event;

import org.greenrobot.eventbus.EventBus;

/**
 * Small UI helpers shared by the screens.
 */
public class UiUtils {

    private static final String PREFS = "settings";
    private static final String KEY_PRIVACY_AGREED = "privacyPolicyAgreed";

    /**
     * True when a user is logged in; otherwise asks for the login screen (MainActivity opens it on
     * goToLogin) and returns false.
     */
    public static boolean checkUserLogin(Context context) {
        if (SessionUtil.getInstance().isLogin()) {
            return true;
        }
        EventBus.getDefault().post(new EventMessage(Event.goToLogin));
        return false;
    }

    /** Whether the privacy policy has been agreed to (see agreePrivacyPolicy). */
    public static boolean checkIsAgreedPrivacyPolicy() {
        return MyApplication.getInstance().getSharedPreferences(PREFS, 0).getBoolean(KEY_PRIVACY_AGREED, false);
    }

    /** Remembers that the privacy policy was agreed to, so it is not asked again. */
    public static void agreePrivacyPolicy() {
        MyApplication.getInstance().getSharedPreferences(PREFS, 0).edit().putBoolean(KEY_PRIVACY_AGREED, true).apply();
    }

    /** Puts the text on the clipboard and confirms with the given toast. */
    public static void copyContent(Context context, String text, String toast) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
        ToastUtil.success(context, toast);
    }

    /**
     * Shows the back-to-top button once the list has scrolled past the given position; tapping it
     * scrolls back to the top.
     */
    public static void setRVScrollFab(final RecyclerView recyclerView, final ImageView fab, final int position) {
        fab.setVisibility(View.GONE);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                fab.setVisibility(View.GONE);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                RecyclerView.LayoutManager manager = rv.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    int first = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                    fab.setVisibility(first > position ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * The picture for a profit pool's status. The app has no per-status art yet, so every status
     * shows the placeholder picture.
     */
    public static int getProfitPoolStatusRes(int status) {
        return R.drawable.img_default;
    }

    /** The picture for a profit pool's level (type); the placeholder until level art exists. */
    public static int getProfitPoolTypeRes(int type) {
        return R.drawable.img_default;
    }
}
