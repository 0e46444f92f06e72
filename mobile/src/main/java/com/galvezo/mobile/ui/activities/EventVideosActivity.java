package com.galvezo.mobile.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.models.galvezo.fixtures.CardFixtureData;
import com.galvezo.mobile.ui.activities.api.BaseActivity;
import com.galvezo.mobile.ui.fragments.EventVideosFragment;
import com.galvezo.mobile.utils.ImageHelper;
import com.galvezo.mobile.utils.Logging;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/**
 * Shows the fixture (team badges and names) above EventVideosFragment, which lists the videos of
 * that event through getEventId().
 */
public class EventVideosActivity extends BaseActivity {

    public static String INTENT_FIXTURE = "intent_fixture";

    @Inject
    Picasso mPicasso;

    private CardFixtureData mCardFixtureData;

    public static Intent getIntent(Context context, CardFixtureData cardFixtureData) {
        Intent intent = new Intent(context, EventVideosActivity.class);
        intent.putExtra(INTENT_FIXTURE, cardFixtureData);
        return intent;
    }

    @Override
    protected int setLayoutResourceIdentifier() {
        return R.layout.activity_event_videos;
    }

    @Override
    protected int screenName() {
        return R.string.app_replays_string;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GalvezoApplication.get(this).inject(this);
        mCardFixtureData = getIntent().getParcelableExtra(INTENT_FIXTURE);

        if (mCardFixtureData != null) {
            ImageHelper.loadTeamBadge(mPicasso, mCardFixtureData.getHomeImage(), (ImageView) findViewById(R.id.event_videos_home_badge));
            ImageHelper.loadTeamBadge(mPicasso, mCardFixtureData.getAwayImage(), (ImageView) findViewById(R.id.event_videos_away_badge));
            ((TextView) findViewById(R.id.event_videos_teams)).setText(
                    getString(R.string.event_videos_teams, mCardFixtureData.getHomeTeamName(), mCardFixtureData.getAwayTeamName()));
        }

        if (savedInstanceState == null) {
            try {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container, new EventVideosFragment(), "EventVideosFragment")
                        .commitAllowingStateLoss();
            } catch (IllegalStateException exception) {
                Logging.e("Activity may have been destroyed?", exception);
            }
        }
    }

    /**
     * The event id of the fixture passed in, or "" when none was passed.
     */
    public String getEventId() {
        return mCardFixtureData != null ? mCardFixtureData.getEventId() : "";
    }

    @Override
    public void setupSupportToolbar() {
        super.setupSupportToolbar();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.app_replays_string);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
