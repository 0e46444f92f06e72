/*
 * Listens on the handheld for messages from a connected wearable and answers each by its path.
 * onCreate injects the Google API client, shared preferences, the Galvezo API and Picasso, and
 * onMessageReceived then connects the client and dispatches. One path launches an activity.
 * Another fetches watch games and publishes them as a data item of DataMaps with team images as
 * PNG assets. A third deserializes a Throwable sent by the watch and reports it to Crashlytics
 * with device details. Failures go back to every connected node as fixed message paths with empty
 * payloads.
 */
package com.galvezo.mobile.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;

import com.crashlytics.android.Crashlytics;
import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.GalvezoApi;
import com.galvezo.mobile.data.models.galvezo.api.ApiGameFixture;
import com.galvezo.mobile.data.models.galvezo.auth.UserAccount;
import com.galvezo.mobile.data.models.galvezo.fixtures.Eventgroup;
import com.galvezo.mobile.data.models.galvezo.fixtures.ResponseFixture;
import com.galvezo.mobile.ui.activities.AddTeamsActivity;
import com.galvezo.mobile.ui.activities.SplashActivity;
import com.galvezo.mobile.ui.fragments.GamesFragment;
import com.galvezo.mobile.utils.DateUtils;
import com.galvezo.mobile.utils.Logging;
import com.galvezo.mobile.utils.accounts.AccountHelper;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Message connecting android wear to the handheld and handling all their connections
 */
public class WearMessageListenerService extends WearableListenerService {
    /**
     * Connected on each received message, and the send code below only reaches nodes once it is
     * connected.
     */
    @Inject
    GoogleApiClient mGoogleApiClient;

    @Inject
    SharedPreferences mSharedPreferences;

    @Inject
    GalvezoApi mGalvezoApi;

    /**
     * Used with the blocking get() in getImage, which only runs on the worker thread of the games
     * request.
     */
    @Inject
    Picasso mPicasso;

    @Override
    public void onCreate() {
        super.onCreate();

        // All four fields stay null until this call, so it has to come before any message is
        // handled.
        GalvezoApplication.get(this).inject(this);
    }

    @Override
    public void onPeerConnected(Node peer) {
        super.onPeerConnected(peer);
        String id = peer.getId();
        String name = peer.getDisplayName();
        Logging.d("Wearable - Connected peer name & ID: " + name + " | " + id);
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        // connect() starts the connection but does not wait for it, so code below checks
        // isConnected and logs instead of sending while it is not up.
        mGoogleApiClient.connect();

        // A null event is ignored, and unknown paths fall through to the superclass handler.
        if (messageEvent != null) {
            Logging.d("Wearable - Message received= " + messageEvent.getPath());
            switch (messageEvent.getPath()) {
                case "/galvezo/open_galvezo_app":
                    addLikes();
                    break;
                case "/galvezo/get_latest_games":
                    getLatestGames();
                    break;
                case "/galvezo/admin_error":
                    // The payload is a serialized DataMap, and sendErrorReport reads its
                    // "exception" bytes and device strings.
                    DataMap data = DataMap.fromByteArray(messageEvent.getData());
                    sendErrorReport(data);
                    break;
                default:
                    super.onMessageReceived(messageEvent);
                    break;
            }
        }
    }

    /**
     * Assumes a stored user account. The request and all replies run off the main thread.
     */
    private void getLatestGames() {
        UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);
        Calendar calendar = new GregorianCalendar();
        TimeZone timeZone = calendar.getTimeZone();

        // getRawOffset is in milliseconds and leaves out daylight saving, so it is divided by 1000
        // to send seconds: UTC+2 gives 7200000 ms, sent as 7200.
        Logging.d("Time offset= " + timeZone.getRawOffset() / 1000);
        Observable<ApiGameFixture> fixtureObservable =
                mGalvezoApi.getWatchGames("galvezo-android", "android", "8.5",
                        userAccount.getUserId(), userAccount.getToken(), timeZone.getRawOffset() / 1000);
        // Subscription and delivery both use new threads, so the blocking image loads and await
        // calls in onNext never run on the main thread.
        fixtureObservable.subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<ApiGameFixture>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request or parsing error gets the same reply path as a status other
                        // than ok.
                        Logging.e("Game fragment error= " + e.getMessage());
                        sendMessageToWearable(mGoogleApiClient, "/galvezo/error_access");
                    }

                    @Override
                    public void onNext(ApiGameFixture apiGameFixture) {
                        // There are three outcomes: a status other than "ok" sends error_access,
                        // an ok status with no fixtures sends likes_none, and otherwise each
                        // fixture becomes one DataMap.
                        if (!apiGameFixture.getStatus().equals("ok")) {
                            sendMessageToWearable(mGoogleApiClient, "/galvezo/error_access");
                        } else if (apiGameFixture.getResponseFixture().isEmpty()) {
                            sendMessageToWearable(mGoogleApiClient, "/galvezo/likes_none");
                        } else {
                            List<DataMap> fixtureList = new ArrayList<>();
                            for (ResponseFixture fixture : apiGameFixture.getResponseFixture()) {
                                try {
                                    // Attractions index 0 is the home side and 1 the away side. A
                                    // fixture with fewer than two throws
                                    // IndexOutOfBoundsException, which is caught below, so that
                                    // fixture is skipped and the loop goes on.
                                    Eventgroup eventGroup = GamesFragment.getValidEventGroup(fixture.getEventgroups());
                                    DataMap fixtureData = new DataMap();
                                    fixtureData.putString("/galvezo/key_event_name", eventGroup.getName());
                                    fixtureData.putString("/galvezo/key_home_name", fixture.getAttractions().get(0).getName());
                                    fixtureData.putString("/galvezo/key_away_name", fixture.getAttractions().get(1).getName());

                                    // Missing scores or played percentage become 0, so the watch
                                    // always gets a number for these keys.
                                    fixtureData.putInt("/galvezo/key_home_score", fixture.getScores() == null ? 0 : fixture.getScores().getHome().intValue());
                                    fixtureData.putInt("/galvezo/key_away_score", fixture.getScores() == null ? 0 : fixture.getScores().getAway().intValue());
                                    fixtureData.putString("/galvezo/key_time_start", DateUtils.timeSinceEpochFixtures(getApplicationContext(), fixture.getTimeStart(), true));
                                    fixtureData.putBoolean("/galvezo/key_in_future", fixture.getInFuture());
                                    fixtureData.putInt("/galvezo/key_percentage_played", fixture.getPercentagePlayed() == null ? 0 : fixture.getPercentagePlayed().intValue());

                                    // Each image is downloaded synchronously and re-encoded as
                                    // PNG. A failed download falls back to the bundled logo.
                                    fixtureData.putAsset("/galvezo/key_home_image", createAssetFromBitmap(getImage(getApplicationContext(), fixture.getAttractions().get(0).getImage())));
                                    fixtureData.putAsset("/galvezo/key_away_image", createAssetFromBitmap(getImage(getApplicationContext(), fixture.getAttractions().get(1).getImage())));

                                    fixtureList.add(fixtureData);
                                    Logging.d("Wearable - Game Data= " + fixtureData);
                                } catch (IndexOutOfBoundsException e) {
                                    // Only the broken fixture is dropped, and the fixtures already
                                    // built are still sent.
                                    Logging.e("Not enough results to display anymore", e);
                                }
                            }

                            // If the client has not connected yet, the finished list is dropped
                            // with only a log entry.
                            if (mGoogleApiClient.isConnected()) {
                                PutDataMapRequest dataMapRequest = PutDataMapRequest.create("/galvezo/games_response");
                                DataMap dataMapRequestMap = dataMapRequest.getDataMap();
                                // The cast holds because fixtureList was created as an ArrayList.
                                dataMapRequestMap.putDataMapArrayList("/galvezo/key_fixture_list", (ArrayList<DataMap>) fixtureList);
                                PutDataRequest request = dataMapRequest.asPutDataRequest();
                                // await blocks this worker thread until the data layer answers.
                                DataApi.DataItemResult result = Wearable.DataApi.putDataItem(mGoogleApiClient, request).await();

                                if (result.getStatus().isSuccess()) {
                                    Logging.i("DataMap: " + dataMapRequest + " sent successfully to data layer ");
                                } else {
                                    Logging.e("Failed to send DataMap to data layer");
                                }
                            } else {
                                Logging.e("Google Client Api is not connected");
                            }
                        }
                    }
                });
    }

    /**
     * A service has no task of its own, so FLAG_ACTIVITY_NEW_TASK is needed to start an activity.
     * Authenticated users get AddTeamsActivity and everyone else gets SplashActivity.
     */
    private void addLikes() {
        if (AccountHelper.hasUserAuth(mSharedPreferences)) {
            Intent addTeamsIntent = new Intent(this, AddTeamsActivity.class);
            addTeamsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(addTeamsIntent);
        } else {
            Intent addNewTeamIntent = new Intent(this, SplashActivity.class);
            addNewTeamIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(addNewTeamIntent);
        }
    }

    /**
     * Sends a message to the connected android wear
     */
    public static void sendMessageToWearable(final GoogleApiClient apiClient, String messagePath) {

        // This is the blocking variant: it awaits the node list and then each send in turn, so it
        // must not run on the main thread. A null or unconnected client sends nothing.
        if (apiClient != null) {
            if (!apiClient.isConnected()) {
                Logging.e("Wearable - Client not connected");
            } else {
                Logging.d("Wearable - Sending a message to wearable: " + messagePath);
                NodeApi.GetConnectedNodesResult result = Wearable.NodeApi.getConnectedNodes(apiClient).await();
                List<Node> nodes = result.getNodes();
                for (Node node : nodes) {
                    // The path alone carries the meaning, so the payload is empty. A failure on
                    // one node is logged and the loop goes on to the next.
                    MessageApi.SendMessageResult messageResult = Wearable.MessageApi.sendMessage(apiClient, node.getId(), messagePath, "".getBytes()).await();
                    if (!messageResult.getStatus().isSuccess()) {
                        Logging.e("Wearable - Error");
                    } else {
                        Logging.i("Wearable - Success!! sent to: " + node.getDisplayName());
                    }
                }
            }
        }
    }

    /**
     * Sends a message to the connected android wear
     */
    public static void sendMessageOffMainThread(final GoogleApiClient apiClient, final String messagePath) {

        // This is the non-blocking variant, with the same checks and per-node sends but results
        // delivered to callbacks instead of await, so it may be called from the main thread.
        if (apiClient != null) {
            if (!apiClient.isConnected()) {
                Logging.d("Wearable - No clients connected");
            } else {
                Logging.d("Wearable - Sending a message to wearable: " + messagePath);
                Wearable.NodeApi.getConnectedNodes(apiClient).setResultCallback(new ResultCallback<NodeApi.GetConnectedNodesResult>() {
                    @Override
                    public void onResult(@NonNull NodeApi.GetConnectedNodesResult getConnectedNodesResult) {
                        // node is final so the inner send callback can log its display name.
                        for (final Node node : getConnectedNodesResult.getNodes()) {
                            Wearable.MessageApi.sendMessage(apiClient, node.getId(), messagePath, "".getBytes()).setResultCallback(new ResultCallback<MessageApi.SendMessageResult>() {
                                @Override
                                public void onResult(@NonNull MessageApi.SendMessageResult sendMessageResult) {
                                    if (!sendMessageResult.getStatus().isSuccess()) {
                                        Logging.e("Wearable - Error");
                                    } else {
                                        Logging.i("Wearable - Success!! sent to: " + node.getDisplayName());
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }
    }


    /**
     * Picasso's get() loads synchronously and throws IOException on failure. context is only
     * needed for the bundled fallback image.
     */
    private Bitmap getImage(Context context, String imageLocation) {
        Bitmap bitmap;

        try {
            bitmap = mPicasso.load(imageLocation).get();
        } catch (IOException e) {
            Logging.d("Couldn't get that file");
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_trans_square_32);
        }

        return bitmap;
    }

    /**
     * PNG is lossless, so the quality argument of 100 has no effect. The bytes become an in-memory
     * Asset attached to the data map.
     */
    private static Asset createAssetFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteStream);
        return Asset.createFromBytes(byteStream.toByteArray());
    }

    /**
     * Expects the serialized exception under "exception" and the build strings board, fingerprint,
     * model, manufacturer and product.
     */
    private void sendErrorReport(DataMap data) {
        ByteArrayInputStream bis = new ByteArrayInputStream(data.getByteArray("exception"));
        ObjectInputStream ois;
        try {
            // Resolves only what the watch's crash report holds: the exception with its causes, its
            // stack trace and its list of suppressed exceptions.
            ois = new ObjectInputStream(bis) {
                // Each class named in the stream is checked before any object of it is built. A
                // rejected class throws InvalidClassException, which ends in the catch below, so
                // no report is sent.
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    Class<?> c = super.resolveClass(desc);
                    if (Throwable.class.isAssignableFrom(c) || c == StackTraceElement.class || c == StackTraceElement[].class
                            || Arrays.asList("java.util.ArrayList", "java.util.Collections$EmptyList", "java.util.Collections$UnmodifiableRandomAccessList",
                            "java.util.Collections$UnmodifiableList", "java.util.Collections$UnmodifiableCollection").contains(c.getName())) {
                        return c;
                    }
                    throw new InvalidClassException(desc.getName(), "not part of an error report");
                }
            };
            // Rebuilds the watch's exception together with its causes and stack trace.
            Throwable ex = (Throwable) ois.readObject();

            // The keys are set before logException so they go with this report, marking it as
            // coming from the watch and carrying the watch's build details.
            Crashlytics.setBool("wear_exception", true);

            Crashlytics.setString("board", data.getString("board"));
            Crashlytics.setString("fingerprint", data.getString("fingerprint"));
            Crashlytics.setString("model", data.getString("model"));
            Crashlytics.setString("manufacturer", data.getString("manufacturer"));
            Crashlytics.setString("product", data.getString("product"));

            Crashlytics.logException(ex);
        } catch (IOException | ClassNotFoundException e) {
            // A read failure or a rejected class is only logged on the phone, and nothing reaches
            // Crashlytics.
            Logging.e("Can't submit error report", e);
        }
    }
}
