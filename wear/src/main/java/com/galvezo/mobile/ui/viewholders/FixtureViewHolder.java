/*
 * Binds a fixture layout's game-info container and league-name text to fields, then shows the
 * event name taken from a DataMap. ButterKnife.bind must run first, because both fields stay null
 * until it does.
 */
package com.galvezo.mobile.ui.viewholders;

import static com.galvezo.mobile.utils.MessageConstants.KEY_EVENT_NAME;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvezo.mobile.R;
import com.galvezo.mobile.utils.Logging;
import com.google.android.gms.wearable.DataMap;

public class FixtureViewHolder extends View {

    @Bind(R.id.rlGameInfo)
    RelativeLayout mGameInfo;

    @Bind(R.id.txtLeagueName)
    TextView mLeagueName;

    public FixtureViewHolder(View rootView, DataMap data) {
        super(rootView.getContext());
        ButterKnife.bind(this, rootView);

        // With null data, the league name keeps whatever text the layout already gives it.
        if(data != null) {
            mLeagueName.setText(data.getString(KEY_EVENT_NAME));
            Logging.d("LeagueName= " + mLeagueName.getText());
        }

    }

}
