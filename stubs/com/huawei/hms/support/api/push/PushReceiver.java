// Stand-in for the HMS SDK's push receiver: turns HMS's broadcasts into its callbacks.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushReceiver extends BroadcastReceiver {
    public enum Event { NOTIFICATION_OPENED }
    public static final String REGISTRATION = "com.huawei.android.push.intent.REGISTRATION";
    public static final String RECEIVE = "com.huawei.android.push.intent.RECEIVE";
    public static final String CLICK = "com.huawei.android.push.intent.CLICK";
    public static final String PUSH_STATE = "com.huawei.intent.action.PUSH_STATE";
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        switch (intent.getAction()) {
            case REGISTRATION:
                onToken(context, intent.getStringExtra("device_token"), extras);
                break;
            case RECEIVE:
                if (HuaweiPush.HuaweiPushApi.receiveNormalMsg) {
                    onPushMsg(context, intent.getByteArrayExtra("msg_data"), extras);
                }
                break;
            case CLICK:
                onEvent(context, Event.NOTIFICATION_OPENED, extras);
                break;
            case PUSH_STATE:
                onPushState(context, intent.getBooleanExtra("push_state", false));
                break;
        }
    }
    public void onToken(Context context, String token, Bundle extras) {
    }
    public void onPushMsg(Context context, byte[] msg, Bundle bundle) {
    }
    public void onEvent(Context context, Event event, Bundle extras) {
    }
    public void onPushState(Context context, boolean pushState) {
    }
}
