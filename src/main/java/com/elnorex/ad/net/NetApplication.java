package com.elnorex.ad.net;

import android.app.Application;
import android.content.Context;

/**
 * Base Application of the maker's library: keeps the application context that the library's
 * preferences, manifest look-ups and API base URL read.
 */
public class NetApplication extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        // Subclasses must call super.onCreate first, since HttpUtils, preferences and manifest
        // look-ups read appContext.
        super.onCreate();
        appContext = this;
    }
}
