/*
 * Shows one fixture as a watch card by filling a holder_fixtures layout from a Wearable DataMap.
 * setDataMap must be called before the view is created, as FixtureAdapter does for each card.
 * onCreateView then binds the views through ButterKnife, writes the league and team names, shows
 * either the start time or the score, sets up a progress bar and asks the Data API for each team
 * image. Image decoding happens in a callback after onCreateView has already returned the view.
 */
package com.galvezo.mobile.ui;

import static com.galvezo.mobile.utils.MessageConstants.KEY_AWAY_IMAGE;
import static com.galvezo.mobile.utils.MessageConstants.KEY_AWAY_NAME;
import static com.galvezo.mobile.utils.MessageConstants.KEY_AWAY_SCORE;
import static com.galvezo.mobile.utils.MessageConstants.KEY_EVENT_NAME;
import static com.galvezo.mobile.utils.MessageConstants.KEY_HOME_IMAGE;
import static com.galvezo.mobile.utils.MessageConstants.KEY_HOME_NAME;
import static com.galvezo.mobile.utils.MessageConstants.KEY_HOME_SCORE;
import static com.galvezo.mobile.utils.MessageConstants.KEY_IN_FUTURE;
import static com.galvezo.mobile.utils.MessageConstants.KEY_PERCENTAGE_PLAYED;
import static com.galvezo.mobile.utils.MessageConstants.KEY_TIME_START;

import android.app.Fragment;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvezo.mobile.R;
import com.galvezo.mobile.utils.Logging;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Wearable;

public class FixturesFragment extends Fragment {

    @Bind(R.id.txtLeagueName)
    TextView mLeagueName;

    @Bind(R.id.txtHomeTeamName)
    TextView mHomeTeamName;

    @Bind(R.id.txtAwayTeamName)
    TextView mAwayTeamName;

    @Bind(R.id.txtScore)
    TextView mScore;

    @Bind(R.id.pgbrGameProgress)
    ProgressBar mGameProgressBar;

    @Bind(R.id.imgHomeTeam)
    ImageView mHomeTeamImage;

    @Bind(R.id.imgAwayTeam)
    ImageView mAwayTeamImage;

    private DataMap mDataMap;

    private GoogleApiClient mGoogleApiClient;

    public FixturesFragment() {
    }

    /**
     * The client and map are kept only in fields, not in the fragment's arguments. A fragment that
     * the system recreates on its own therefore starts with both null and shows the bare layout.
     */
    public void setDataMap(GoogleApiClient googleApiClient, DataMap dataMap) {
        mGoogleApiClient = googleApiClient;
        mDataMap = dataMap;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.holder_fixtures, container, false);
        Logging.i("Creating view");
        ButterKnife.bind(this, view);

        // Without a data map, every view keeps what the layout defines.
        if (mDataMap != null) {

            // Populate this view with the information from the data map

            if (mLeagueName != null && !TextUtils.isEmpty(mDataMap.getString(KEY_EVENT_NAME))) {
                mLeagueName.setText(mDataMap.getString(KEY_EVENT_NAME));
            }

            // As with the league name, an empty or missing string leaves the layout's text in
            // place rather than blanking it.
            if (mHomeTeamName != null && !TextUtils.isEmpty(mDataMap.getString(KEY_HOME_NAME))) {
                mHomeTeamName.setText(mDataMap.getString(KEY_HOME_NAME));
            }

            if (mAwayTeamName != null && !TextUtils.isEmpty(mDataMap.getString(KEY_AWAY_NAME))) {
                mAwayTeamName.setText(mDataMap.getString(KEY_AWAY_NAME));
            }

            // DataMap.getBoolean gives false for a missing key, so a map without this flag is
            // shown as a played or live game with a score.
            boolean futureEvent = mDataMap.getBoolean(KEY_IN_FUTURE);

            if (futureEvent) {
                Logging.i("Setting date to= " + mDataMap.getString(KEY_TIME_START));
                mScore.setText(mDataMap.getString(KEY_TIME_START));
                mScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, container.getResources().getDimension(R.dimen.text_size_league));
            } else {
                // getInt gives 0 for a missing key. Home 2 and away 1 format as "2 v 1", and a map
                // with neither score shows "0 v 0".
                String score = mDataMap.getInt(KEY_HOME_SCORE) + " v " + mDataMap.getInt(KEY_AWAY_SCORE);
                Logging.i("Formatted score= " + score);
                mScore.setText(score);
                mScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, container.getResources().getDimension(R.dimen.text_size_league));
            }

            // Any value above zero, such as 45, sets the bar and shows it. Zero, a negative value
            // or a missing key hides the bar with GONE so that it takes no space.
            int progress = mDataMap.getInt(KEY_PERCENTAGE_PLAYED);

            if (progress > 0) {
                mGameProgressBar.setProgress(progress);
                mGameProgressBar.setVisibility(View.VISIBLE);
            } else {
                mGameProgressBar.setVisibility(View.GONE);
            }

            // A missing image leaves that team's view with the layout's own image.
            Asset home = mDataMap.getAsset(KEY_HOME_IMAGE);
            if (home != null) {
                loadImageFromAsset(home, mHomeTeamImage);
            }

            Asset away = mDataMap.getAsset(KEY_AWAY_IMAGE);
            if (away != null) {
                loadImageFromAsset(away, mAwayTeamImage);
            }
        }

        return view;
    }


    /**
     * Nothing is loaded when the client is not connected, so the layout's image stays. Otherwise
     * the Data API opens the asset asynchronously and the callback decodes it straight into the
     * given view.
     */
    private void loadImageFromAsset(Asset asset, final ImageView imageView) {
        if (asset == null) {
            throw new IllegalArgumentException("Asset must be non-null");
        }
        if (mGoogleApiClient.isConnected()) {
            Logging.d("Beginning the load actual");
            Wearable.DataApi.getFdForAsset(mGoogleApiClient, asset).setResultCallback(new ResultCallback<DataApi.GetFdForAssetResult>() {
                @Override
                public void onResult(@NonNull DataApi.GetFdForAssetResult getFdForAssetResult) {
                    Logging.d("Streaming being decoded into a stream");
                    imageView.setImageBitmap(BitmapFactory.decodeStream(getFdForAssetResult.getInputStream()));
                    // Release comes after decoding because the decoder reads from the result's
                    // stream, and it frees the descriptor that the Data API opened.
                    getFdForAssetResult.release();
                }
            });
        }
    }

    /**
     * These accessors return the bound views, which are null until onCreateView has run.
     */
    public TextView getLeagueName() {
        return mLeagueName;
    }

    public TextView getHomeTeamName() {
        return mHomeTeamName;
    }

    public TextView getAwayTeamName() {
        return mAwayTeamName;
    }

    public TextView getScore() {
        return mScore;
    }

    public ImageView getHomeTeamImage() {
        return mHomeTeamImage;
    }

    public ImageView getAwayTeamImage() {
        return mAwayTeamImage;
    }

    public ProgressBar getGameProgressBar() {
        return mGameProgressBar;
    }
}
