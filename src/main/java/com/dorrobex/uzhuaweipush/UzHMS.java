/*
 * Bridges script calls from the web view to the Huawei Mobile Services push API through one shared
 * static client. jsmethod_init must run first: it replaces any earlier client and connects. The
 * connection callbacks report the outcome on the saved init context as a status plus an error
 * code: 0 on connect, -1, -2, -3, or the service's own code. The other calls check the connection
 * and answer status false when it is down. The token, state, push and event calls hand their
 * contexts to static fields of UzPushReceiver.
 */
package com.dorrobex.uzhuaweipush;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

public class UzHMS extends UZModule implements HuaweiApiClient.ConnectionCallbacks,
                                                HuaweiApiClient.OnConnectionFailedListener,
                                                HuaweiApiAvailability.OnUpdateListener {
    /**
     * Context of the most recent init call; initCallBack answers every later connection outcome on
     * it.
     */
    private UZModuleContext mInitCallBack;
    /**
     * Public and static, so every module instance shares one client; init disconnects the previous
     * client before overwriting it.
     */
    public static HuaweiApiClient mHuaweiApiClient;
    /**
     * Request code passed to resolveError and matched again in onActivityResult.
     */
    private static final int REQUEST_HMS_RESOLVE_ERROR = 1001;
    public UzHMS(UZWebView webView) {
        super(webView);
    }
    public void jsmethod_init(final UZModuleContext moduleContext) {
        mInitCallBack = moduleContext;
        if (mHuaweiApiClient != null) {
            mHuaweiApiClient.disconnect();
        }
        // This module is registered as the connection and failure listener, so onConnected,
        // onConnectionSuspended and onConnectionFailed all report back through mInitCallBack.
        mHuaweiApiClient = new HuaweiApiClient.Builder(mContext)
                .addApi(HuaweiPush.PUSH_API).addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        mHuaweiApiClient.connect();
    }
    public void jsmethod_getToken(final UZModuleContext moduleContext) {
        if (isConnected()) {
            // The context is parked in a static field of UzPushReceiver, and the ResultCallback
            // below ignores its result, so this method sends no reply itself when connected.
            UzPushReceiver.mGetTokenCallBack = moduleContext;
            PendingResult<TokenResult> tokenResult = HuaweiPush.HuaweiPushApi
                    .getToken(mHuaweiApiClient);
            tokenResult.setResultCallback(new ResultCallback<TokenResult>() {
                @Override
                public void onResult(TokenResult result) {
                }
            });
        } else {
            statusCallBack(moduleContext, false);
        }
    }
    public void jsmethod_deleteToken(final UZModuleContext moduleContext) {
        if (isConnected()) {
            final String token = moduleContext.optString("token");
            // deleteToken runs on a new thread, and status true is sent once that call returns,
            // without checking its outcome.
            new Thread() {
                public void run() {
                    HuaweiPush.HuaweiPushApi.deleteToken(mHuaweiApiClient,
                            token);
                    statusCallBack(moduleContext, true);
                }
            }.start();
        } else {
            statusCallBack(moduleContext, false);
        }
    }
    public void jsmethod_getState(final UZModuleContext moduleContext) {
        if (isConnected()) {
            // As with getToken, the reply is left to UzPushReceiver through the stored context,
            // while getPushState runs on a background thread.
            UzPushReceiver.mGetStateCallBack = moduleContext;
            new Thread() {
                public void run() {
                    HuaweiPush.HuaweiPushApi.getPushState(mHuaweiApiClient);
                }
            }.start();
        } else {
            statusCallBack(moduleContext, false);
        }
    }
    public void jsmethod_setPassByMsg(final UZModuleContext moduleContext) {
        // When not connected, nothing is called and no reply is sent.
        if (isConnected()) {
            boolean flag = moduleContext.optBoolean("flag");
            HuaweiPush.HuaweiPushApi.enableReceiveNormalMsg(mHuaweiApiClient,
                    flag);
        }
    }
    public void jsmethod_pushListener(final UZModuleContext moduleContext) {
        // Only stores the context, so a later call replaces the previous listener.
        UzPushReceiver.mPushCallBack = moduleContext;
    }
    public void jsmethod_eventListener(final UZModuleContext moduleContext) {
        UzPushReceiver.mEventCallBack = moduleContext;
    }
    @Override
    public void onUpdateFailed(@NonNull ConnectionResult result) {
        // -3 marks a failed services update during error resolution.
        initCallBack(false, -3);
    }
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        // Failure is reported first with the service's own code; resolvable errors then open the
        // resolution flow, whose result comes back in onActivityResult.
        initCallBack(false, result.getErrorCode());
        int errorCode = result.getErrorCode();
        HuaweiApiAvailability instance = HuaweiApiAvailability.getInstance();
        if (instance.isUserResolvableError(errorCode)) {
            instance.resolveError(mContext, errorCode, REQUEST_HMS_RESOLVE_ERROR, this);
        }
    }
    @Override
    public void onConnected() {
        initCallBack(true, 0);
    }
    @Override
    public void onConnectionSuspended(int cause) {
        // -2 marks a suspended connection.
        initCallBack(false, -2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_HMS_RESOLVE_ERROR) {
            HuaweiApiAvailability instance = HuaweiApiAvailability.getInstance();
            // A result of 0 is taken as services available; reconnecting only when neither
            // connecting nor connected avoids a second connect on the same client.
            if (instance.isHuaweiMobileServicesAvailable(mContext) == 0) {
                if (!mHuaweiApiClient.isConnecting() && !mHuaweiApiClient.isConnected()) {
                    mHuaweiApiClient.connect();
                }
            } else {
                // -1 marks services still unavailable after resolution.
                initCallBack(false, -1);
            }
        }
    }

    /**
     * Example: a suspension sends ret {"status":false} with err {"code":-2}, while a connect sends
     * ret {"status":true} through success.
     */
    private void initCallBack(boolean status, int code) {
        JSONObject ret = new JSONObject();
        JSONObject err = new JSONObject();
        try {
            ret.put("status", status);
            if (!status) {
                err.put("code", code);
                mInitCallBack.error(ret, err, true);
            } else {
                mInitCallBack.success(ret, true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Replies through success even when status is false, so scripts must read ret.status.
     */
    private void statusCallBack(UZModuleContext moduleContext, boolean status) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("status", status);
            moduleContext.success(ret, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private boolean isConnected() {
        // The null check covers calls made before init has run.
        return mHuaweiApiClient != null && mHuaweiApiClient.isConnected();
    }
}
