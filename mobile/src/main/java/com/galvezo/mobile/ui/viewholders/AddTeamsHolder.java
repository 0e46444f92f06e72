/*
 * A list row holding an add-teams button. bind stores the hosting activity, and a click launches
 * AddTeamsActivity for a result with request code 1.
 */
package com.galvezo.mobile.ui.viewholders;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.activities.AddTeamsActivity;

public class AddTeamsHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.add_teams) public Button mAddTeams;

    Activity activity;

    public AddTeamsHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Activity activity) {
        this.activity = activity;
    }

    /**
     * activity is set only in bind, so bind must run before the button can be clicked.
     */
    @OnClick(R.id.add_teams) void addTeamsClicked() {
        activity.startActivityForResult(AddTeamsActivity.getIntent(activity), 1);
    }

}
