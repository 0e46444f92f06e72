/*
 * Shows one league card: a header with the league's name and badge, an arrow that opens standings
 * when the league has them, and a nested list of that league's fixtures. The constructor injects
 * Picasso and binds the views. bind() fills everything from a CardFixtures and builds a new layout
 * manager and FixturesAdapter for the inner list on each call.
 */
package com.galvezo.mobile.ui.viewholders;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvezo.mobile.R;
import com.galvezo.mobile.adapters.FixturesAdapter;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.models.galvezo.fixtures.CardFixtures;
import com.galvezo.mobile.ui.activities.StandingsActivity;
import com.galvezo.mobile.ui.views.GalvezoRecyclerView;
import com.galvezo.mobile.utils.ImageHelper;
import com.galvezo.mobile.utils.Logging;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class GameFixtureHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.header)
    RelativeLayout mHeader;
    @BindView(R.id.league_icon)
    ImageView mLeagueIcon;
    @BindView(R.id.league_name)
    TextView mLeagueName;
    @BindView(R.id.arrow)
    ImageView mStandingArrow;
    @BindView(R.id.fixture_list)
    GalvezoRecyclerView mFixtureList;

    @Inject
    Picasso mPicasso;

    FragmentActivity mFragmentActivity;

    public GameFixtureHolder(final FragmentActivity fragmentActivity, View itemView) {
        super(itemView);
        // Injection uses the activity as its Context, and mPicasso must be set before bind() loads
        // the badge.
        GalvezoApplication.get(fragmentActivity).inject(this);
        ButterKnife.bind(this, itemView);

        mFragmentActivity = fragmentActivity;
    }

    public void bind(final CardFixtures cardFixtures) {
        Logging.i("Binding game fixture");

        // A null or empty name clears the text, so a recycled holder drops the earlier league
        // name.
        if (!TextUtils.isEmpty(cardFixtures.getEventGroup().getName())) {
            mLeagueName.setText(String.valueOf(cardFixtures.getEventGroup().getName()));
        } else {
            mLeagueName.setText(null);
        }
        // The arrow and the header click are set together in both branches, so a recycled holder
        // for a league without standings loses its earlier listener.
        if (cardFixtures.getEventGroup().hasStandings()) {
            mStandingArrow.setVisibility(View.VISIBLE);

            mHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event group's id and name are read at tap time, from the CardFixtures
                    // captured when the card was bound.
                    mFragmentActivity.startActivity(StandingsActivity.getIntent(mFragmentActivity, cardFixtures.getEventGroup().getId(), cardFixtures.getEventGroup().getName()));
                }
            });
        } else {
            mStandingArrow.setVisibility(View.GONE);
            mHeader.setOnClickListener(null);
        }

        ImageHelper.loadTeamBadge(mPicasso, cardFixtures.getEventGroup().getImage(), mLeagueIcon);

        // A new LinearLayoutManager and adapter are created on every bind and replace whatever the
        // recycled holder had. setHasFixedSize tells the list that its own size does not change
        // with the adapter's contents.
        mFixtureList.setLayoutManager(new LinearLayoutManager(mFragmentActivity));
        mFixtureList.setHasFixedSize(true);
        mFixtureList.setAdapter(new FixturesAdapter(cardFixtures.getFixtures()));
    }
}
