/*
 * Turns a crash into a report, sends it to each connected node as an ADMIN_ERROR message, then
 * stops. onStartCommand serializes the Throwable extra into DataMap bytes held in mReport and
 * starts connecting a GoogleApiClient. onConnected lists the connected nodes and sends the same
 * bytes to each. The service stops itself once every send callback has returned, or at once when
 * no node is connected, and onDestroy disconnects the client.
 */
package com.galvezo.mobile.utils;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.List;

/**
 * Sends a crash of the watch app to the phone ("/galvezo/admin_error"), which reports it, then stops.
 */
public class ErrorService extends Service implements GoogleApiClient.ConnectionCallbacks {

    private GoogleApiClient mGoogleApiClient;

    /**
     * Serialized DataMap built once in onStartCommand and reused unchanged for every node the
     * report goes to.
     */
    private byte[] mReport;

    /**
     * Passed to stopSelf so the stop belongs to this start request; stopSelf(int) leaves the
     * service running if a later start has arrived since.
     */
    private int mStartId;

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        mStartId = startId;
        // The report is built before connecting, so onConnected only has to send bytes; the intent
        // must carry a Throwable under "exception".
        mReport = errorReport((Throwable) intent.getSerializableExtra("exception")).toByteArray();
        mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(Wearable.API).addConnectionCallbacks(this).build();
        mGoogleApiClient.connect();
        // START_NOT_STICKY: the system does not recreate the service after its process is killed,
        // as there would be no intent holding the exception.
        return START_NOT_STICKY;
    }

    /**
     * The exception as serialized bytes plus the device it happened on, as the phone reads them
     */
    private static DataMap errorReport(final Throwable ex) {
        final DataMap data = new DataMap();
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            final ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(ex);
            oos.close();
        } catch (IOException e) {
            Logging.e("Can't serialize the exception", e);
        }
        data.putByteArray("exception", bos.toByteArray());
        // These Build fields identify the device the crash happened on; the phone reads them by
        // these key names.
        data.putString("board", Build.BOARD);
        data.putString("fingerprint", Build.FINGERPRINT);
        data.putString("model", Build.MODEL);
        data.putString("manufacturer", Build.MANUFACTURER);
        data.putString("product", Build.PRODUCT);
        return data;
    }

    @Override
    public void onConnected(@Nullable final Bundle bundle) {
        Wearable.NodeApi.getConnectedNodes(mGoogleApiClient).setResultCallback(new ResultCallback<NodeApi.GetConnectedNodesResult>() {
            @Override
            public void onResult(@NonNull final NodeApi.GetConnectedNodesResult result) {
                final List<Node> nodes = result.getNodes();
                // A one-element array, so the anonymous send callbacks can decrement a shared
                // count; with two nodes it goes 2, then 1, then 0, and only the last callback
                // stops the service.
                final int[] pending = {nodes.size()};
                // With no connected node no send callback would ever run, so the service has to
                // stop here or it would stay alive.
                if (pending[0] == 0) {
                    Logging.e("No phone to send the error report to");
                    stopSelf(mStartId);
                }
                for (final Node node : nodes) {
                    Wearable.MessageApi.sendMessage(mGoogleApiClient, node.getId(), MessageConstants.ADMIN_ERROR, mReport)
                            .setResultCallback(new ResultCallback<MessageApi.SendMessageResult>() {
                                @Override
                                public void onResult(@NonNull final MessageApi.SendMessageResult sent) {
                                    // Every result counts, failed or not, so an undelivered
                                    // message still lets the service stop.
                                    if (--pending[0] == 0) {
                                        stopSelf(mStartId);
                                    }
                                }
                            });
                }
            }
        });
    }

    @Override
    public void onConnectionSuspended(final int cause) {
    }

    @Override
    public void onDestroy() {
        // Null only if the service is destroyed before any start command built the client.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }
}
