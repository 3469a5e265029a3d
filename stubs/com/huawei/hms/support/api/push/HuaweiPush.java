// Stand-in for the HMS SDK's push API with HMS and its push server behind it: it issues the
// app's token and broadcasts it and the push state to the app, as HMS does.
package com.huawei.hms.support.api.push;

import android.content.Context;
import android.content.Intent;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;

import java.util.UUID;

public class HuaweiPush {
    public static final Object PUSH_API = "HuaweiPush.API";
    public static class HuaweiPushApi {
        private static String token;
        static volatile boolean receiveNormalMsg = true;
        public static PendingResult<TokenResult> getToken(HuaweiApiClient client) {
            Context context = client.getContext();
            // Derived from the package name alone, so every call gives the same token, whereas HMS
            // issues one from its server.
            token = UUID.nameUUIDFromBytes(context.getPackageName().getBytes()).toString();
            context.sendBroadcast(new Intent(PushReceiver.REGISTRATION).putExtra("device_token", token));
            return new PendingResult<>(new TokenResult());
        }
        public static void deleteToken(HuaweiApiClient client, String token) {
            if (token.equals(HuaweiPushApi.token)) {
                HuaweiPushApi.token = null;
            }
        }
        public static void getPushState(HuaweiApiClient client) {
            client.getContext().sendBroadcast(new Intent(PushReceiver.PUSH_STATE)
                    .putExtra("push_state", token != null));
        }
        public static void enableReceiveNormalMsg(HuaweiApiClient client, boolean enable) {
            receiveNormalMsg = enable;
        }
    }
}
