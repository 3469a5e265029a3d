// Stand-in for the HMS SDK's check of HMS on the phone. Whether HMS is there is the system
// property hms.status: 0 (the default) there and current, else that connection error code.
package com.huawei.hms.api;

import android.app.Activity;
import android.content.Intent;

public class HuaweiApiAvailability {
    public interface OnUpdateListener {
        void onUpdateFailed(ConnectionResult result);
    }
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();
    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }
    public int isHuaweiMobileServicesAvailable(android.content.Context context) {
        return Integer.getInteger("hms.status", 0);
    }
    public boolean isUserResolvableError(int errorCode) {
        // 1: HMS missing, 2: HMS to be updated; both fixed by the install/update screen.
        return errorCode == 1 || errorCode == 2;
    }
    public void resolveError(Activity activity, int errorCode, int requestCode, OnUpdateListener listener) {
        activity.startActivityForResult(new Intent("com.huawei.hms.action.UPDATE"), requestCode);
    }
}
