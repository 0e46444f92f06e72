// Stand-in for play-services-basement com.google.android.gms.common.api.GoogleApiClient: connects at
// once (no Play Services app needed); connection callbacks run on the main looper.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.galvezo.stubs.wearable.WearPeer;
import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    private final Context mContext;
    private final List<ConnectionCallbacks> mCallbacks = new ArrayList<>();
    private volatile boolean mConnected;

    GoogleApiClient(Builder b) {
        mContext = b.mContext;
        mCallbacks.addAll(b.mCallbacks);
    }

    public Context getContext() {
        return mContext;
    }

    public void connect() {
        if (mConnected) {
            return;
        }
        // isConnected() already returns true here, before onConnected runs; in Play Services it
        // stays false, with isConnecting true, until the connection completes.
        mConnected = true;
        WearPeer.appContext(mContext);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mConnected) {
                    for (ConnectionCallbacks c : new ArrayList<>(mCallbacks)) {
                        c.onConnected(null);
                    }
                }
            }
        });
    }

    public void disconnect() {
        if (mConnected) {
            mConnected = false;
            WearPeer.disconnected(this);
        }
    }

    public boolean isConnected() {
        return mConnected;
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        final Context mContext;
        final List<Api<?>> mApis = new ArrayList<>();
        final List<ConnectionCallbacks> mCallbacks = new ArrayList<>();
        final List<OnConnectionFailedListener> mFailedListeners = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        public Builder addApi(Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
            if (api == null) {
                throw new NullPointerException("Api must not be null");
            }
            mApis.add(api);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            mCallbacks.add(callbacks);
            return this;
        }

        /**
         * These listeners are stored but never called, nor is onConnectionSuspended, whereas Play
         * Services reports failures and suspensions through them.
         */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            mFailedListeners.add(listener);
            return this;
        }

        public GoogleApiClient build() {
            if (mApis.isEmpty()) {
                throw new IllegalStateException("must call addApi() to add at least one API");
            }
            return new GoogleApiClient(this);
        }
    }
}
