package com.torneza.hziq.wiget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView usable from XML on Android 5.0/5.1, where inflating a WebView with an AppCompat
 * context crashes on a resource lookup: there it is given a context with its own, plain
 * configuration.
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(fixedContext(context), attrs);
    }

    /**
     * Only API 21 and 22 get the plain configuration; other versions keep the caller's context
     * unchanged.
     */
    private static Context fixedContext(Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
