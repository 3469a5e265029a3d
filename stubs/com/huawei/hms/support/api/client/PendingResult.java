// Stand-in for the HMS SDK's pending result: the stand-in's calls finish at once.
package com.huawei.hms.support.api.client;

public class PendingResult<R> {
    private final R result;
    public PendingResult(R result) {
        this.result = result;
    }
    public void setResultCallback(ResultCallback<R> callback) {
        callback.onResult(result);
    }
}
