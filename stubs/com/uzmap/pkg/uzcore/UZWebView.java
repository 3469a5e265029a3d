// Stand-in for the uzmap engine's web view, here only the Activity that shows the app's pages.
package com.uzmap.pkg.uzcore;

import android.app.Activity;

public class UZWebView {
    private final Activity activity;
    public UZWebView(Activity activity) {
        this.activity = activity;
    }
    public Activity getContext() {
        return activity;
    }
}
