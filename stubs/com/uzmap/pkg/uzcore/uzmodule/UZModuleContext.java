// Stand-in for the uzmap engine's call context: a page's call arguments, and its callback,
// which prints each answer and keeps the last one for whoever made the call.
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONObject;

public class UZModuleContext {
    private final JSONObject args;
    public volatile JSONObject ret, err;
    public UZModuleContext(JSONObject args) {
        this.args = args;
    }
    public String optString(String name) {
        return args.optString(name);
    }
    public boolean optBoolean(String name) {
        return args.optBoolean(name);
    }
    /**
     * delete is ignored here. In the engine, true drops the callback after this answer.
     */
    public void success(JSONObject ret, boolean delete) {
        System.out.println("  success " + ret);
        this.err = null;
        this.ret = ret;
    }
    public void error(JSONObject ret, JSONObject err, boolean delete) {
        System.out.println("  error " + ret + " " + err);
        this.err = err;
        this.ret = ret;
    }
}
