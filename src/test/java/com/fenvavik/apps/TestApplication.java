package com.fenvavik.apps;

import com.facebook.soloader.SoLoader;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The app under tests: Fresco's native loader cannot load on a desktop JVM, so it is put in test mode
 * first; requests run on the calling thread so a test sees each reply as soon as the call returns.
 */
public class TestApplication extends MyApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        super.onCreate();
        enableButterKnifeClicks();
        freshEventBus();
    }

    /** EventBus's default bus is static: each test gets a new one, so screens left by earlier tests hear nothing. */
    private static void freshEventBus() {
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ButterKnife drops every bound click until the main looper runs the task its last click posted;
     * a test that ends right after a click leaves that task unrun, so each test starts with clicks re-enabled.
     */
    private static void enableButterKnifeClicks() {
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
