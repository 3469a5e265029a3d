// Stand-in for the HMS SDK's client: connect() asks HMS on the phone (HuaweiApiAvailability)
// and reports at once to the callbacks.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiClient {
    public interface ConnectionCallbacks {
        void onConnected();
        void onConnectionSuspended(int cause);
    }
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
    public static class Builder {
        private final HuaweiApiClient client = new HuaweiApiClient();
        public Builder(Context context) {
            client.context = context;
        }
        public Builder addApi(Object api) {
            return this;
        }
        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            client.callbacks = callbacks;
            return this;
        }
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            client.failedListener = listener;
            return this;
        }
        public HuaweiApiClient build() {
            return client;
        }
    }
    private Context context;
    private ConnectionCallbacks callbacks;
    private OnConnectionFailedListener failedListener;
    private boolean connected;
    public Context getContext() {
        return context;
    }
    public void connect() {
        int status = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context);
        connected = status == 0;
        if (connected) {
            callbacks.onConnected();
        } else {
            failedListener.onConnectionFailed(new ConnectionResult(status));
        }
    }
    public void disconnect() {
        connected = false;
    }
    /**
     * Always false here, because connect() finishes before it returns. The SDK's client gives true
     * while a connection is under way.
     */
    public boolean isConnecting() {
        return false;
    }
    public boolean isConnected() {
        return connected;
    }
}
