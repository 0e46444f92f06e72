package com.galvezo.mobile.ui.activities;

import static com.galvezo.mobile.utils.MessageConstants.ERROR_ACCESSING_DATA;
import static com.galvezo.mobile.utils.MessageConstants.GAMES_RESPONSE;
import static com.galvezo.mobile.utils.MessageConstants.GET_LATEST_GAMES;
import static com.galvezo.mobile.utils.MessageConstants.KEY_FIXTURE_LIST;
import static com.galvezo.mobile.utils.MessageConstants.LIKES_NONE;
import static com.galvezo.mobile.utils.MessageConstants.LIKES_REFRESHED;
import static com.galvezo.mobile.utils.MessageConstants.OPEN_GALVEZO_APP;

import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.wearable.view.DotsPageIndicator;
import android.support.wearable.view.GridViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvezo.mobile.R;
import com.galvezo.mobile.adapters.FixtureAdapter;
import com.galvezo.mobile.ui.FixturesFragment;
import com.galvezo.mobile.ui.activities.api.BaseActivity;
import com.galvezo.mobile.utils.Logging;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

import java.util.List;

/**
 * Shows the latest games retrieved by the phone
 */
public class GamesActivity extends BaseActivity implements MessageApi.MessageListener, DataApi.DataListener {
    /**
     * Column of the fixture page last selected. The ambient handlers restyle only the fragment at
     * row 0 and this column, so it must follow the pager or the wrong page is recoloured.
     */
    private int mCurrentColumn = 0;

    @Bind(R.id.txtErrorMessages)
    TextView mErrorMessageText;
    @Bind(R.id.progbarLoading)
    ProgressBar mLoadingCircle;
    @Bind(R.id.pager)
    GridViewPager mGridViewPager;
    @Bind(R.id.rlGamesMain)
    RelativeLayout mGamesMainLayout;
    @Bind(R.id.imgGalvezoName)
    ImageView mGalvezoImage;
    @Bind(R.id.page_indicator)
    DotsPageIndicator mDotsPageIndicator;

    /**
     * This returns an intent that can be used to start this activity
     *
     * @param context current context
     * @return start games screen intent
     */
    public static Intent getIntent(final Context context) {
        final Intent intent;
        intent = new Intent(context, GamesActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK. It removes whatever is already in
        // the task so this screen becomes its root. NO_HISTORY keeps it off the back stack once
        // the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * This sets up the layout, enables ambient mode and binds the views
     *
     * @param savedInstanceState previously saved state
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games);
        // Without this, onEnterAmbient and onExitAmbient below are not triggered.
        setAmbientEnabled();
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * This refreshes the view if the likes have not been loaded yet
     */
    @Override
    protected void onResume() {
        super.onResume();

        // A fetch is sent again only when the spinner is GONE. A VISIBLE or INVISIBLE spinner
        // skips it, so an outstanding request is not duplicated. When the views are unbound, a
        // non-empty error text is the only trigger.
        if (mLoadingCircle != null) {
            if (mLoadingCircle.getVisibility() == View.GONE) {
                loadGamesFromPhone();
            }
        } else if ((mErrorMessageText != null) && !TextUtils.isEmpty(mErrorMessageText.getText())) {
            loadGamesFromPhone();
        }
    }

    /**
     * This registers the listeners once connected and requests the latest games from the phone
     *
     * @param bundle connection hint
     */
    @Override
    public void onConnected(@Nullable final Bundle bundle) {
        super.onConnected(bundle);
        Logging.d("Connected");
        // Listeners are added only once the client is connected, and removed again in onStop.
        Wearable.MessageApi.addListener(mGoogleApiClient, this);
        Wearable.DataApi.addListener(mGoogleApiClient, this);

        loadGamesFromPhone();
    }

    /**
     * This removes all listeners on the api client
     */
    @Override
    protected void onStop() {
        super.onStop();
        Logging.d("Stopping");
        Wearable.MessageApi.removeListener(mGoogleApiClient, this);
        Wearable.DataApi.removeListener(mGoogleApiClient, this);
    }

    /**
     * This sends a message to the phone, requesting it to send back all the latests games.
     */
    private void loadGamesFromPhone() {
        Logging.d("Loading games from phone");
        // The node query runs asynchronously. Everything that depends on a phone being reachable
        // happens in the callback.
        final PendingResult<NodeApi.GetConnectedNodesResult> nodes = Wearable.NodeApi.getConnectedNodes(mGoogleApiClient);

        nodes.setResultCallback(new ResultCallback<NodeApi.GetConnectedNodesResult>() {
            @Override
            public void onResult(final NodeApi.GetConnectedNodesResult getConnectedNodesResult) {
                List<Node> nodes = getConnectedNodesResult.getNodes();
                if (null != nodes) {
                    // With no connected node, only the error is shown and the spinner is left as
                    // it was. A null node list does nothing at all.
                    if (nodes.size() < 1) {
                        mErrorMessageText.setText(R.string.error_phone_missing);
                        mErrorMessageText.setVisibility(View.VISIBLE);
                    } else {
                        mLoadingCircle.setVisibility(View.VISIBLE);
                        // The path alone carries the request, so the payload is empty.
                        sendMessage(GET_LATEST_GAMES, "");
                        // Runs after the request, so fixtures already synced to the watch appear
                        // without waiting for onDataChanged.
                        checkForExistingData();
                    }
                }
            }
        });
    }

    /**
     * This updates the error message to show that there are no likes on the phone
     */
    private void displayNoLikes() {
        Logging.d("Displaying no likes");
        mLoadingCircle.setVisibility(View.GONE);
        mGridViewPager.setVisibility(View.GONE);
        mDotsPageIndicator.setVisibility(View.GONE);
        // The app name is substituted into the error text.
        mErrorMessageText.setText(getString(R.string.error_likes_none, getString(R.string.app_name)));
        mErrorMessageText.setVisibility(View.VISIBLE);
        // Asks the phone side to open its app so the user can add likes there.
        sendMessage(OPEN_GALVEZO_APP, "");
    }

    /**
     * This displays the error message saying the games have failed to be loaded on the phone
     */
    private void displayError() {
        Logging.d("Displaying a user error");
        mLoadingCircle.setVisibility(View.GONE);
        mGridViewPager.setVisibility(View.GONE);
        mDotsPageIndicator.setVisibility(View.GONE);
        mErrorMessageText.setText(R.string.error_games_failed);
        mErrorMessageText.setVisibility(View.VISIBLE);
    }

    /**
     * This checks if there is any data on the wear right now.
     */
    private void checkForExistingData() {
        final PendingResult<DataItemBuffer> existingData = Wearable.DataApi.getDataItems(mGoogleApiClient);
        existingData.setResultCallback(new ResultCallback<DataItemBuffer>() {

            @Override
            public void onResult(@NonNull final DataItemBuffer dataItems) {
                //Only worry if we have something in the data buffer
                for (final DataItem dataItem : dataItems) {

                    // Get the path
                    String path = dataItem.getUri().getPath();

                    // And the fixture data
                    displayFixtures(path, dataItem);
                }
                // Released only after the loop, because the items belong to the buffer and must
                // not be read once it is released.
                dataItems.release();
            }
        });
    }

    /**
     * This takes the general data, extracts the data and updates the view accordingly
     *
     * @param path     current path of event
     * @param dataItem current data item
     */
    private void displayFixtures(String path, DataItem dataItem) {
        // If it is the correct path
        Logging.d(path);
        // Data items on any other path are ignored.
        if (path.equals(GAMES_RESPONSE)) {

            // Extract the data
            DataMap dataMap = DataMapItem.fromDataItem(dataItem).getDataMap();

            if (dataMap != null) {
                // And then fetch the fixture list from that
                List<DataMap> dataMapList = dataMap.getDataMapArrayList(KEY_FIXTURE_LIST);
                if ((mLoadingCircle != null) && (mLoadingCircle.getVisibility() == View.VISIBLE)) {
                    mLoadingCircle.setVisibility(View.GONE);
                }
                if (mErrorMessageText != null) {
                    mErrorMessageText.setVisibility(View.GONE);
                }
                Logging.d("Map list number= " + dataMapList.size());

                // Each matching item builds a fresh adapter and replaces the pages. When several
                // items arrive in one buffer, the last one is what stays on screen.
                mGridViewPager.setAdapter(new FixtureAdapter(mGoogleApiClient, getFragmentManager(), GamesActivity.this, dataMapList));
                // The new adapter starts the pager at the first page.
                mCurrentColumn = 0;
                mDotsPageIndicator.setPager(mGridViewPager);
                mDotsPageIndicator.setOnPageChangeListener(new GridViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int row, int column, float rowOffset, float columnOffset, int rowOffsetPixels, int columnOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int row, int col) {
                        // The row is not stored because the ambient handlers always use row 0.
                        mCurrentColumn = col;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
                mGridViewPager.setVisibility(View.VISIBLE);
                mDotsPageIndicator.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * This handles an incoming message and chooses the correct method to deal with it
     *
     * @param messageEvent incoming message
     */
    @Override
    public void onMessageReceived(final MessageEvent messageEvent) {
        Logging.d("Message Received!");
        if (null != messageEvent) {
            Logging.d("Message received= " + messageEvent.getPath());
            // Paths not listed here are ignored.
            switch (messageEvent.getPath()) {

                // If there aren't any likes on the phone, display that error message
                case LIKES_NONE:
                    displayNoLikes();
                    break;

                // If the likes have been refreshed, load them from the phone
                case LIKES_REFRESHED:
                    Logging.i("Likes have been refreshed on the phone");
                    // Re-requests the games, which shows the spinner again until data arrives.
                    loadGamesFromPhone();
                    break;

                // There has been an error
                case ERROR_ACCESSING_DATA:
                    displayError();
                    break;
            }
        }
    }

    /**
     * This handles an incoming data event and chooses the correct method to deal with it
     */
    @Override
    public void onDataChanged(DataEventBuffer dataEventBuffer) {
        Logging.d("Data Received!");
        // The spinner is hidden again at the end of the method whether or not any fixture was
        // displayed.
        mLoadingCircle.setVisibility(View.VISIBLE);

        for (final DataEvent event : dataEventBuffer) {
            Logging.d("EventType= " + event.getType());
            // Deletion events are skipped, so removed items leave the current pages in place.
            if (event.getType() == DataEvent.TYPE_CHANGED) {
                displayFixtures(event.getDataItem().getUri().getPath(), event.getDataItem());
            }
        }
        // Released after every event has been read; the events are not valid after this.
        dataEventBuffer.release();
        mLoadingCircle.setVisibility(View.GONE);
    }

    /**
     * This exits ambient mode on the watch
     */
    @Override
    public void onExitAmbient() {
        super.onExitAmbient();
        mGamesMainLayout.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
        mGalvezoImage.setImageResource(R.drawable.brand_name);

        // Until fixtures have arrived there is no FixtureAdapter, and an empty fixture list gives no
        // card, so only the background and logo change.
        if ((mGridViewPager != null) && (mGridViewPager.getAdapter() != null) && (mGridViewPager.getAdapter() instanceof FixtureAdapter) && (mCurrentColumn < mGridViewPager.getAdapter().getColumnCount(0))) {
            final FixturesFragment fragment = (FixturesFragment) ((FixtureAdapter) mGridViewPager.getAdapter()).getFragment(0, mCurrentColumn);
            fragment.getLeagueName().setTextColor(ContextCompat.getColor(this, R.color.text_grey));
            fragment.getHomeTeamName().setTextColor(ContextCompat.getColor(this, R.color.text_grey));
            fragment.getAwayTeamName().setTextColor(ContextCompat.getColor(this, R.color.text_grey));
            fragment.getScore().setTextColor(ContextCompat.getColor(this, R.color.text_grey));

            fragment.getGameProgressBar().setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.game_progress));
            final ColorMatrix matrix = new ColorMatrix();
            // A saturation of 1 is the identity matrix and undoes the greyscale filter set on
            // entering ambient.
            matrix.setSaturation(1f);
            final ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            fragment.getHomeTeamImage().setColorFilter(filter);
            fragment.getAwayTeamImage().setColorFilter(filter);
        }
    }

    /**
     * This enters ambient mode on the watch
     *
     * @param ambientDetails current values of ambient mode
     */
    @Override
    public void onEnterAmbient(Bundle ambientDetails) {
        super.onEnterAmbient(ambientDetails);
        // Ambient uses a dark background with white text. onExitAmbient restores the white
        // background and grey text.
        mGamesMainLayout.setBackgroundColor(ContextCompat.getColor(this, android.R.color.background_dark));
        mGalvezoImage.setImageResource(R.drawable.brand_name_ambient);

        if ((mGridViewPager != null) && (mGridViewPager.getAdapter() != null) && (mGridViewPager.getAdapter() instanceof FixtureAdapter) && (mCurrentColumn < mGridViewPager.getAdapter().getColumnCount(0))) {
            final FixturesFragment fragment = (FixturesFragment) ((FixtureAdapter) mGridViewPager.getAdapter()).getFragment(0, mCurrentColumn);
            fragment.getLeagueName().setTextColor(ContextCompat.getColor(this, android.R.color.white));
            fragment.getHomeTeamName().setTextColor(ContextCompat.getColor(this, android.R.color.white));
            fragment.getAwayTeamName().setTextColor(ContextCompat.getColor(this, android.R.color.white));
            fragment.getScore().setTextColor(ContextCompat.getColor(this, android.R.color.white));

            fragment.getGameProgressBar().setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.game_progress_ambient));
            final ColorMatrix matrix = new ColorMatrix();
            // A saturation of 0 maps each pixel to its grey luminance, so the team images are
            // shown without colour in ambient.
            matrix.setSaturation(0f);
            final ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            fragment.getHomeTeamImage().setColorFilter(filter);
            fragment.getAwayTeamImage().setColorFilter(filter);
        }
    }
}
