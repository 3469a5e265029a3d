/*
 * Reads the module's class name from module.json and builds the module by reflection, handing it a
 * web view over a Robolectric activity. It then replays each line of the calls file. A line is a
 * name followed by optional JSON arguments after the first space. push and click become the
 * broadcasts HMS would send, and any other name calls the module's jsmethod_ of that name. After
 * each line the main looper is drained, so answers print before the next call runs.
 */
package com.dorrobex.uzhuaweipush;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.huawei.hms.support.api.push.PushReceiver;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;

/**
 * The start: does the engine's part under Robolectric. It loads the module that module.json
 * registers and runs a page's calls from the file -Dcalls names, one a line (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The path is relative to the working directory, so the run must start from the project
        // root.
        JSONObject registration = new JSONObject(Files.readString(Paths.get("src/main/module.json")));
        Object module = Class.forName(registration.getString("class"))
                .getConstructor(UZWebView.class).newInstance(new UZWebView(activity));
        // When -Dcalls is not given, this defaults to the calls.txt beside this class.
        String calls = System.getProperty("calls", "src/test/java/com/dorrobex/uzhuaweipush/calls.txt");
        for (String line : Files.readAllLines(Paths.get(calls))) {
            // The limit of 2 keeps JSON with spaces whole: 'push {"msg": "hi"}' gives ["push",
            // "{\"msg\": \"hi\"}"], while "getToken" gives ["getToken"] and its arguments default
            // to "{}".
            String[] call = line.trim().split(" ", 2);
            // A blank line, once trimmed, gives an empty name and is skipped.
            if (call[0].isEmpty()) {
                continue;
            }
            System.out.println(line);
            JSONObject args = new JSONObject(call.length > 1 ? call[1] : "{}");
            if (call[0].equals("push")) {
                // push needs a msg argument, and its UTF-8 bytes go into msg_data, the extra the
                // receiver reads.
                activity.sendBroadcast(new Intent(PushReceiver.RECEIVE)
                        .putExtra("msg_data", args.getString("msg").getBytes("UTF-8")));
            } else if (call[0].equals("click")) {
                Intent intent = new Intent(PushReceiver.CLICK);
                for (Iterator<String> keys = args.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    intent.putExtra(key, args.getString(key));
                }
                activity.sendBroadcast(intent);
            } else {
                // The method must take a single UZModuleContext. A name the module lacks throws
                // NoSuchMethodException and ends the whole run.
                module.getClass().getMethod("jsmethod_" + call[0], UZModuleContext.class)
                        .invoke(module, new UZModuleContext(args));
            }
            // Ten rounds of a 30 ms sleep and an idle give answers posted to the main looper about
            // 300 ms to show up before the next line.
            for (int i = 0; i < 10; i++) {
                Thread.sleep(30);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }
}
