package com.fenvavik.apps;

import com.facebook.soloader.SoLoader;

/** The app under tests: Fresco's native loader cannot load on a desktop JVM, so it is put in test mode first. */
public class TestApplication extends MyApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
