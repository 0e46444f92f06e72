// Stand-in for the other end of the Play Services Wear data layer: keeps nodes, sent messages and
// data items in memory and lets a peer (the start example, a test) talk to the app. Deliveries to
// the app's listeners and to its WearableListenerService run on the main looper.
package com.galvezo.stubs.wearable;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.WearableListenerService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WearPeer {
    /** Node id the app's own data items carry in their uri (wear://local/path). */
    public static final String LOCAL_NODE = "local";

    /** Called on the sending thread each time the app sends a message; a peer may answer from it. */
    public interface Handler {
        void onMessage(Context app, String nodeId, String path, byte[] data);
    }

    /** A message the app sent. */
    public static final class Message {
        public final String node;
        public final String path;
        public final byte[] data;

        Message(String node, String path, byte[] data) {
            this.node = node;
            this.path = path;
            this.data = data;
        }

        @Override
        public String toString() {
            return path + " -> " + node + " (" + (data == null ? 0 : data.length) + " bytes)";
        }
    }

    private static final List<Node> sNodes = new ArrayList<>();
    private static final List<Message> sSent = new ArrayList<>();
    private static final Map<String, DataItem> sItems = new LinkedHashMap<>();
    private static final Map<Object, GoogleApiClient> sListeners = new LinkedHashMap<>();
    private static Handler sHandler;
    private static Context sApp;
    private static WearableListenerService sService;

    private WearPeer() {
    }

    public static synchronized void reset() {
        sNodes.clear();
        sSent.clear();
        sItems.clear();
        sListeners.clear();
        sHandler = null;
        sApp = null;
        sService = null;
    }

    /** Connects a peer node and tells the app's listener service (onPeerConnected). */
    public static void addNode(String id, String displayName) {
        Node node = new Node(id, displayName);
        synchronized (WearPeer.class) {
            sNodes.add(node);
        }
        deliver(null, node);
    }

    /** Delivers a message from the first peer node to the app's MessageListeners and its listener service. */
    public static void deliverMessage(Context context, String path, byte[] data) {
        deliver(context, new MessageEvent(path, data));
    }

    /** Stores a data item written by the first peer node and reports the change to the app. */
    public static void putData(Context context, String path, DataMap dataMap) {
        Uri uri = new Uri.Builder().scheme("wear").authority(peerId()).path(path).build();
        deliver(context, new DataEvent(DataEvent.TYPE_CHANGED, store(uri, dataMap.toByteArray())));
    }

    private static void deliver(Context context, final Object event) {
        final Context app = appContext(context);
        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<Object> targets = listeners();
                WearableListenerService s = service(app);
                if (s != null) {
                    targets.add(s);
                }
                for (Object l : targets) {
                    if (event instanceof Node && l instanceof WearableListenerService) {
                        ((WearableListenerService) l).onPeerConnected((Node) event);
                    } else if (event instanceof MessageEvent && l instanceof MessageApi.MessageListener) {
                        ((MessageApi.MessageListener) l).onMessageReceived((MessageEvent) event);
                    } else if (event instanceof DataEvent && l instanceof DataApi.DataListener) {
                        ((DataApi.DataListener) l).onDataChanged(new DataEventBuffer(Collections.singletonList((DataEvent) event)));
                    }
                }
            }
        });
    }

    public static synchronized List<Message> sentMessages() {
        return new ArrayList<>(sSent);
    }

    /** Every data item in the layer, the app's and the peer's, oldest first. */
    public static synchronized List<DataItem> dataItems() {
        return new ArrayList<>(sItems.values());
    }

    public static synchronized void onMessage(Handler handler) {
        sHandler = handler;
    }

    // ---- used by the Play Services stand-in classes ----

    public static synchronized Context appContext(Context context) {
        if (context != null) {
            sApp = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        } else if (sApp == null) {
            try {
                sApp = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return sApp;
    }

    public static synchronized List<Node> nodes() {
        return new ArrayList<>(sNodes);
    }

    public static boolean appSend(GoogleApiClient client, String nodeId, String path, byte[] data) {
        Handler handler;
        boolean known = false;
        synchronized (WearPeer.class) {
            sSent.add(new Message(nodeId, path, data));
            for (Node n : sNodes) {
                known |= n.getId().equals(nodeId);
            }
            handler = sHandler;
        }
        Context app = appContext(client.getContext());
        if (known && handler != null) {
            handler.onMessage(app, nodeId, path, data);
        }
        return known;
    }

    public static DataItem appPut(GoogleApiClient client, PutDataRequest request) {
        appContext(client.getContext());
        return store(request.getUri().buildUpon().authority(LOCAL_NODE).build(), request.getData());
    }

    public static synchronized void listen(GoogleApiClient client, Object listener, boolean add) {
        if (add) {
            sListeners.put(listener, client);
        } else {
            sListeners.remove(listener);
        }
    }

    public static synchronized void disconnected(GoogleApiClient client) {
        sListeners.values().removeAll(Collections.singleton(client));
    }

    private static synchronized DataItem store(Uri uri, byte[] data) {
        DataItem item = new DataItem(uri, data);
        sItems.remove(uri.toString());
        sItems.put(uri.toString(), item);
        return item;
    }

    private static synchronized String peerId() {
        return sNodes.isEmpty() ? "peer" : sNodes.get(0).getId();
    }

    private static synchronized List<Object> listeners() {
        return new ArrayList<>(sListeners.keySet());
    }

    /** The app's declared listener service (action BIND_LISTENER), made once, attached to the app and created. */
    private static WearableListenerService service(Context app) {
        synchronized (WearPeer.class) {
            if (sService != null || app == null) {
                return sService;
            }
        }
        Intent intent = new Intent(WearableListenerService.BIND_LISTENER_INTENT_ACTION).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(intent, 0);
        if (found == null || found.isEmpty()) {
            return null;
        }
        WearableListenerService s;
        try {
            s = (WearableListenerService) Class.forName(found.get(0).serviceInfo.name).newInstance();
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(s, app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot start the wearable listener service", e);
        }
        synchronized (WearPeer.class) {
            sService = s;
        }
        s.onCreate();
        return s;
    }
}
