// Stand-in for the uzmap engine's module base class.
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.content.Intent;

import com.uzmap.pkg.uzcore.UZWebView;

public class UZModule {
    protected Activity mContext;
    public UZModule(UZWebView webView) {
        mContext = webView.getContext();
    }
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
