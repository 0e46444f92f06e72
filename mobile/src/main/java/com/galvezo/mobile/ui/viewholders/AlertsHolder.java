/*
 * Renders a single alert in a list. The constructor binds the views and then gets Picasso through
 * the application's injector. bind loads the user image and builds an HTML line of a bold title
 * plus the message. The title colour and type icon both depend on whether the alert is seen. bind
 * also shows a relative posting time and points row clicks at the linked comment page or user
 * profile.
 */
package com.galvezo.mobile.ui.viewholders;

import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.models.galvezo.alerts.AlertsResponse;
import com.galvezo.mobile.ui.activities.AddCommentActivity;
import com.galvezo.mobile.ui.activities.UserProfileActivity;
import com.galvezo.mobile.utils.DateUtils;
import com.galvezo.mobile.utils.ImageHelper;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class AlertsHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.alert_main_layout)
    LinearLayout mAlertMainLayout;
    @BindView(R.id.user_image_container)
    LinearLayout mUserImageContainer;
    @BindView(R.id.user_image)
    ImageView mUserImage;
    @BindView(R.id.post_text)
    TextView mPostText;
    @BindView(R.id.alert_type_icon)
    ImageView mAlertTypeIcon;
    @BindView(R.id.date_posted)
    TextView mDatePosted;
    @Inject
    Picasso mPicasso;
    FragmentActivity mFragmentActivity;


    public AlertsHolder(FragmentActivity fragmentActivity, View itemView) {
        super(itemView);
        this.mFragmentActivity = fragmentActivity;
        ButterKnife.bind(this, itemView);
        // Injection runs after the views are bound, and mPicasso stays null until it does, so bind
        // must not run before construction finishes.
        GalvezoApplication.get(itemView.getContext()).inject(this);
    }

    public void bind(final AlertsResponse alertsResponse) {
        ImageHelper.loadImage(mPicasso, alertsResponse.getImage(), mUserImage);
        String sourceString;
        // A seen value of 0 means unread: the title gets the accent colour and the icon uses its
        // unread drawable. Any other value takes the white, read variants.
        if (alertsResponse.getSeen() == 0) {
            // The colour int from ContextCompat is placed into the font tag as its decimal string.
            sourceString = "<b><font color=" + ContextCompat.getColor(mFragmentActivity, R.color.accent_color) + ">"
                    + alertsResponse.getTitle() + "</font></b> " + alertsResponse.getMessage();
        } else {
            sourceString = "<b><font color=" + ContextCompat.getColor(mFragmentActivity, R.color.white) + ">"
                    + alertsResponse.getTitle() + "</font></b> " + alertsResponse.getMessage();
        }

        // Html.fromHtml turns the markup into styled text, so the bold and colour tags render and
        // do not show as literal text.
        mPostText.setText(Html.fromHtml(sourceString));

        // Type ids other than 1 to 4 show no icon.
        switch (alertsResponse.getTypeId()) {
            // Types 1 and 2 share one icon pair, and types 3 and 4 share the other.
            case 1:
            case 2:
                if (alertsResponse.getSeen() == 0) {
                    mAlertTypeIcon.setImageResource(R.drawable.alert_type_1_unread);
                } else {
                    mAlertTypeIcon.setImageResource(R.drawable.alert_type_1_read);
                }
                break;
            case 3:
            case 4:
                if (alertsResponse.getSeen() == 0) {
                    mAlertTypeIcon.setImageResource(R.drawable.alert_type_3_unread);
                } else {
                    mAlertTypeIcon.setImageResource(R.drawable.alert_type_3_read);
                }
                break;
            default:
                // Clearing the drawable stops a recycled row from keeping the icon of an earlier
                // alert.
                mAlertTypeIcon.setImageDrawable(null);
                break;
        }

        // The generated date is narrowed with intValue before it is formatted as time since
        // posting.
        mDatePosted.setText(String.valueOf(DateUtils.timeSinceEpochPosting(mFragmentActivity, alertsResponse.getDateGenerated().intValue())));

        // When both link ids are present, the profile listener set below replaces this one; when
        // neither is, the row has no listener.
        mAlertMainLayout.setOnClickListener(null);
        // The huddle id is unboxed into commentAlertClick's int parameter, so it is used only
        // after this null check.
        if (alertsResponse.getLinkToHuddleId() != null) {
            commentAlertClick(alertsResponse.getLinkToHuddleId());
        }

        if (alertsResponse.getLinkToUserId() != null) {
            profileAlertClick(alertsResponse.getLinkToUserId());
        }

    }

    // On-click the comment will take you to the comments page
    void commentAlertClick(final int huddlePostId) {
        // The listener captures huddlePostId when it is set, so later binds of the same row
        // replace it and do not change it.
        mAlertMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragmentActivity.startActivity(AddCommentActivity.getIntent(mFragmentActivity, huddlePostId));
            }
        });
    }

    /**
     * This opens the profile of the given user id, and because it replaces any listener set
     * earlier in bind, a user link takes priority.
     */
    void profileAlertClick(final String userId) {
        mAlertMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragmentActivity.startActivity(UserProfileActivity.getIntent(mFragmentActivity, userId));
            }
        });
    }

}
