/*
 * Ties one Wearable api client to the activity lifecycle: it is built once in onCreate, connected
 * in each onStart and disconnected in each onStop, so a screen that is stopped and started again
 * reconnects the same client. The connection callbacks only log, so a failed or suspended
 * connection is reported in the log and nowhere else. sendMessage runs in two asynchronous steps:
 * a query for the connected nodes, then, in that query's callback, one message with the given path
 * and payload to each node found.
 */
package com.galvezo.mobile.ui.activities.api;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.wearable.activity.WearableActivity;

import com.galvezo.mobile.utils.Logging;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

import java.nio.charset.Charset;

/**
 * Base of the watch screens: an ambient-capable activity holding the Wearable api client, which is
 * connected while the screen is started.
 */
public abstract class BaseActivity extends WearableActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Null until onCreate has run, and connected only between onStart and onStop; subclasses share
     * this one instance for every data layer call they make.
     */
    protected GoogleApiClient mGoogleApiClient;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Wearable.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each connect here is paired with the disconnect in onStop, so the client is never left
        // connected while the screen is stopped.
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    @Override
    public void onConnected(@Nullable final Bundle bundle) {
        Logging.d("Wearable api client connected");
    }

    @Override
    public void onConnectionSuspended(final int cause) {
        Logging.d("Wearable api client suspended= " + cause);
    }

    @Override
    public void onConnectionFailed(@NonNull final ConnectionResult connectionResult) {
        Logging.e("Wearable api client failed= " + connectionResult);
    }

    /**
     * Sends a message with the given path and payload to every connected node
     */
    protected void sendMessage(final String path, final String payload) {
        // getConnectedNodes only starts the query, so sendMessage returns before anything is sent;
        // path and payload are final so the callback can still read them when it runs later.
        Wearable.NodeApi.getConnectedNodes(mGoogleApiClient).setResultCallback(new ResultCallback<NodeApi.GetConnectedNodesResult>() {
            @Override
            public void onResult(@NonNull final NodeApi.GetConnectedNodesResult result) {
                // With no connected node this loop runs zero times and the message is silently
                // dropped; the PendingResult from each sendMessage is discarded, so a failed send
                // is not noticed here.
                for (final Node node : result.getNodes()) {
                    Logging.d("Sending " + path + " to " + node.getDisplayName());
                    // The payload is encoded as UTF-8 once per node and must not be null, or
                    // getBytes throws inside the callback; for example, two connected nodes give
                    // two separate sends of the same bytes.
                    Wearable.MessageApi.sendMessage(mGoogleApiClient, node.getId(), path, payload.getBytes(Charset.forName("UTF-8")));
                }
            }
        });
    }
}
