/*
 * Turns push-service callbacks into JSON answers for pages. Each override builds a JSONObject and
 * hands it to callBack together with the matching static callback field. Token and state answers
 * are sent with delete set to true, while message and event answers are sent with false. The four
 * static fields are the only state shared with the module.
 */
package com.dorrobex.uzhuaweipush;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Receives what HMS delivers and answers the JS callbacks that UzHMS keeps here. A callback that
 * no page has set is passed over; the two listeners keep answering.
 */
public class UzPushReceiver extends PushReceiver {
    /**
     * Static, so every receiver instance the system creates sees what the module stored. A null
     * field means no page is waiting, and that answer is dropped.
     */
    public static UZModuleContext mGetTokenCallBack;
    public static UZModuleContext mGetStateCallBack;
    public static UZModuleContext mPushCallBack;
    public static UZModuleContext mEventCallBack;
    @Override
    public void onToken(Context context, String token, Bundle extras) {
        callBack(mGetTokenCallBack, new JSONObject(), "token", token, true);
    }
    @Override
    public void onPushState(Context context, boolean pushState) {
        callBack(mGetStateCallBack, new JSONObject(), "pushState", pushState, true);
    }
    @Override
    public void onPushMsg(Context context, byte[] msg, Bundle bundle) {
        // The bytes are decoded as UTF-8, so a push of "twö" reaches the page as the same string.
        callBack(mPushCallBack, new JSONObject(), "msg", new String(msg, StandardCharsets.UTF_8),
                false);
    }
    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        JSONObject ret = new JSONObject();
        try {
            // JSONObject.wrap turns Bundle values of any type into JSON values. A click carrying
            // the extra pushMsg="opened" yields
            // {"pushMsg":"opened","event":"NOTIFICATION_OPENED"}.
            for (String key : extras.keySet()) {
                ret.put(key, JSONObject.wrap(extras.get(key)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // "event" is put after the extras, so an extra of that name is overwritten by the event
        // name.
        callBack(mEventCallBack, ret, "event", event.name(), false);
    }

    private void callBack(UZModuleContext moduleContext, JSONObject ret, String key, Object value,
                          boolean delete) {
        try {
            // The key is put before the null check, so the JSON is built even when no page waits.
            // If put throws, the exception is only logged and no answer is sent.
            ret.put(key, value);
            if (moduleContext != null) {
                moduleContext.success(ret, delete);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
