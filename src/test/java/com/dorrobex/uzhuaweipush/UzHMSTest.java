/*
 * Drives UzHMS through the HMS stubs under Robolectric and checks what each jsmethod leaves in its
 * call context. The stubs read the system property hms.status to decide whether HMS is present.
 * Tests set that property, and tearDown clears it. Answers that travel as broadcasts are read
 * through await, which idles the main looper until a result lands. Answers given during the call
 * itself are read straight from ret or err.
 */
package com.dorrobex.uzhuaweipush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.push.PushReceiver;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UzHMSTest {
    private Activity activity;
    private UzHMS module;

    @Before
    public void setUp() {
        // mHuaweiApiClient is static, so without this a client made in one test would still be
        // there in the next.
        UzHMS.mHuaweiApiClient = null;
        activity = Robolectric.setupActivity(Activity.class);
        module = new UzHMS(new UZWebView(activity));
    }

    @After
    public void tearDown() {
        System.clearProperty("hms.status");
    }

    private static UZModuleContext call(String args) throws Exception {
        return new UZModuleContext(new JSONObject(args));
    }

    private static JSONObject await(UZModuleContext context) throws Exception {
        // Polls up to 100 times at 20 ms each, about 2 s in all. It returns null if nothing
        // arrived, and the caller's getString then throws NullPointerException.
        for (int i = 0; i < 100 && context.ret == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return context.ret;
    }

    /**
     * The stub client connects before connect() returns, so callers can read ret or err at once
     * without await.
     */
    private UZModuleContext init() throws Exception {
        UZModuleContext context = call("{}");
        module.jsmethod_init(context);
        return context;
    }

    private void broadcast(Intent intent) {
        activity.sendBroadcast(intent);
        // Idling here means the receiver has already run when this method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void push(String msg) throws Exception {
        broadcast(new Intent(PushReceiver.RECEIVE).putExtra("msg_data", msg.getBytes("UTF-8")));
    }

    @Test
    public void initConnectsAndResolvesMissingServices() throws Exception {
        // hms.status is unset here, which the stub reads as 0: HMS present, so the connection
        // succeeds.
        assertTrue(init().ret.getBoolean("status"));
        HuaweiApiClient first = UzHMS.mHuaweiApiClient;

        // Status 1 is an error the stub calls user-resolvable, so init starts the resolution
        // screen with request code 1001 instead of failing outright.
        System.setProperty("hms.status", "1");
        UZModuleContext context = init();
        assertFalse(first.isConnected());
        assertFalse(context.ret.getBoolean("status"));
        assertEquals(1, context.err.getInt("code"));
        assertEquals(1001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // HMS is still missing, so handling request 1001 fails again and the same init context now
        // holds code -1. The context from init keeps receiving answers.
        module.onActivityResult(1001, Activity.RESULT_OK, null);
        assertEquals(-1, context.err.getInt("code"));

        System.clearProperty("hms.status");
        // With the property cleared, the same result retries, and the original init context
        // finally reports success.
        module.onActivityResult(1001, Activity.RESULT_OK, null);
        assertTrue(context.ret.getBoolean("status"));
    }

    @Test
    public void initReportsSuspendAndFailedUpdate() throws Exception {
        UZModuleContext context = init();
        // Calling the callbacks directly shows each maps to its own code: suspend gives -2, and a
        // failed update (error 2) gives -3.
        module.onConnectionSuspended(1);
        assertEquals(-2, context.err.getInt("code"));
        module.onUpdateFailed(new ConnectionResult(2));
        assertEquals(-3, context.err.getInt("code"));
    }

    @Test
    public void callsBeforeInitAnswerFalse() throws Exception {
        // No client exists before init, so all three answer false during the call itself, without
        // await.
        UZModuleContext getToken = call("{}"), deleteToken = call("{\"token\":\"t\"}"), getState = call("{}");
        module.jsmethod_getToken(getToken);
        module.jsmethod_deleteToken(deleteToken);
        module.jsmethod_getState(getState);
        for (UZModuleContext context : new UZModuleContext[] {getToken, deleteToken, getState}) {
            assertFalse(context.ret.getBoolean("status"));
        }
    }

    @Test
    public void tokenAndState() throws Exception {
        init();
        UZModuleContext getToken = call("{}");
        module.jsmethod_getToken(getToken);
        // await is needed because the token comes back through a REGISTRATION broadcast to the
        // receiver.
        String token = await(getToken).getString("token");
        assertFalse(token.isEmpty());

        UZModuleContext getState = call("{}");
        module.jsmethod_getState(getState);
        assertTrue(await(getState).getBoolean("pushState"));

        UZModuleContext deleteToken = call("{\"token\":\"" + token + "\"}");
        // Deleting the token the stub issued clears it, so the next push-state broadcast reports
        // false.
        module.jsmethod_deleteToken(deleteToken);
        assertTrue(await(deleteToken).getBoolean("status"));
        getState = call("{}");
        module.jsmethod_getState(getState);
        assertFalse(await(getState).getBoolean("pushState"));
    }

    @Test
    public void listenersGetMessagesAndTaps() throws Exception {
        init();
        UZModuleContext push = call("{}"), event = call("{}");
        module.jsmethod_pushListener(push);
        module.jsmethod_eventListener(event);
        push("one");
        assertEquals("one", push.ret.getString("msg"));
        // A non-ASCII character checks that the UTF-8 encoding here and the decoding in the
        // receiver match.
        push("twö");
        assertEquals("twö", push.ret.getString("msg"));

        // With the flag false, the stub receiver drops RECEIVE broadcasts, so the listener keeps
        // its last message, "twö".
        module.jsmethod_setPassByMsg(call("{\"flag\":false}"));
        push("three");
        assertEquals("twö", push.ret.getString("msg"));

        // The click's extras are copied into the event answer beside the event name.
        broadcast(new Intent(PushReceiver.CLICK).putExtra("pushMsg", "opened"));
        assertEquals("NOTIFICATION_OPENED", event.ret.getString("event"));
        assertEquals("opened", event.ret.getString("pushMsg"));
    }
}
