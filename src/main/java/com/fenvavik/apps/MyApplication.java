package com.fenvavik.apps;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The application: holds the app-wide context and sets up the image libraries at start.
 */
public class MyApplication extends Application {

    /** The application-wide context; MainActivity points it at itself while it runs. */
    public static Context context;

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        Fresco.initialize(this);
    }
}
