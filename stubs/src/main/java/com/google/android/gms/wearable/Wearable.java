// Stand-in for play-services-wearable com.google.android.gms.wearable.Wearable: the APIs work on the
// in-memory data layer kept by com.galvezo.stubs.wearable.WearPeer.
package com.google.android.gms.wearable;

import com.galvezo.stubs.wearable.WearPeer;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class Wearable {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("Wearable.API");
    private static final Layer LAYER = new Layer();
    public static final DataApi DataApi = LAYER;
    public static final MessageApi MessageApi = LAYER;
    public static final NodeApi NodeApi = LAYER;

    private Wearable() {
    }

    private static final class Layer implements DataApi, MessageApi, NodeApi {
        private final AtomicInteger mRequestId = new AtomicInteger();

        private static PendingResult<Status> listen(GoogleApiClient client, Object listener, boolean add) {
            WearPeer.listen(client, listener, add);
            return new PendingResult<>(new Status(0));
        }

        @Override
        public PendingResult<Status> addListener(GoogleApiClient client, DataListener listener) {
            return listen(client, listener, true);
        }

        @Override
        public PendingResult<Status> removeListener(GoogleApiClient client, DataListener listener) {
            return listen(client, listener, false);
        }

        @Override
        public PendingResult<Status> addListener(GoogleApiClient client, MessageListener listener) {
            return listen(client, listener, true);
        }

        @Override
        public PendingResult<Status> removeListener(GoogleApiClient client, MessageListener listener) {
            return listen(client, listener, false);
        }

        @Override
        public PendingResult<DataItemBuffer> getDataItems(GoogleApiClient client) {
            return new PendingResult<>(new DataItemBuffer(WearPeer.dataItems()));
        }

        @Override
        public PendingResult<GetFdForAssetResult> getFdForAsset(GoogleApiClient client, Asset asset) {
            // Gives back the bytes held inside the Asset itself, always with a success status; the
            // library fetches the asset's contents from the data layer, and that lookup can fail.
            return new PendingResult<GetFdForAssetResult>(new Res(0, null, 0, null, asset.getData()));
        }

        @Override
        public PendingResult<DataItemResult> putDataItem(GoogleApiClient client, PutDataRequest request) {
            return new PendingResult<DataItemResult>(new Res(0, null, 0, WearPeer.appPut(client, request), null));
        }

        @Override
        public PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data) {
            boolean known = WearPeer.appSend(client, nodeId, path, data);
            // 4000 is the data layer's TARGET_NODE_NOT_CONNECTED.
            int id = known ? mRequestId.incrementAndGet() : UNKNOWN_REQUEST_ID;
            return new PendingResult<SendMessageResult>(new Res(known ? 0 : 4000, null, id, null, null));
        }

        @Override
        public PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
            return new PendingResult<GetConnectedNodesResult>(new Res(0, WearPeer.nodes(), 0, null, null));
        }
    }

    private static final class Res implements DataApi.DataItemResult, DataApi.GetFdForAssetResult,
            MessageApi.SendMessageResult, NodeApi.GetConnectedNodesResult {
        private final Status mStatus;
        private final List<Node> mNodes;
        private final int mRequestId;
        private final DataItem mItem;
        private final byte[] mBytes;

        Res(int code, List<Node> nodes, int requestId, DataItem item, byte[] bytes) {
            mStatus = new Status(code);
            mNodes = nodes;
            mRequestId = requestId;
            mItem = item;
            mBytes = bytes;
        }

        @Override
        public Status getStatus() {
            return mStatus;
        }

        @Override
        public List<Node> getNodes() {
            return mNodes;
        }

        @Override
        public int getRequestId() {
            return mRequestId;
        }

        @Override
        public DataItem getDataItem() {
            return mItem;
        }

        @Override
        public InputStream getInputStream() {
            return new ByteArrayInputStream(mBytes);
        }

        /**
         * Does nothing here; the library's release closes the file descriptor behind the stream.
         */
        @Override
        public void release() {
        }
    }
}
