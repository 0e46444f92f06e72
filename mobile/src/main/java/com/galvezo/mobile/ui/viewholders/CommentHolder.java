/*
 * Fills one list row with a post's text, its relative posted time, the author's image and the
 * author's name, and makes the row open the author's profile when tapped. The constructor binds
 * the annotated views and injects Picasso before any bind call can run. The three bind overloads
 * apply the same steps to a core huddle, a replay huddle and a comment. Each passes a user id to
 * setupCommentClick, which replaces the row's click listener. The huddle overloads clear that
 * listener instead when no user is attached.
 */
package com.galvezo.mobile.ui.viewholders;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.models.galvezo.Huddle;
import com.galvezo.mobile.data.models.galvezo.comment.Comment;
import com.galvezo.mobile.interfaces.ContentAdapterInterface;
import com.galvezo.mobile.ui.activities.UserProfileActivity;
import com.galvezo.mobile.ui.viewholders.api.ViewHolderUtils;
import com.galvezo.mobile.utils.DateUtils;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class CommentHolder extends RecyclerView.ViewHolder {

    /**
     * Set by the application's injector in the constructor and used to load the author's profile
     * image.
     */
    @Inject
    Picasso mPicasso;

    @BindView(R.id.comment_layout)
    LinearLayout mCommentLayout;

    @BindView(R.id.userImageContainer)
    LinearLayout mUserImageContainer;

    @BindView(R.id.img_user)
    ImageView mUserImage;

    @BindView(R.id.txt_username)
    TextView mUserName;

    @BindView(R.id.txt_posted_date)
    TextView mPostedDate;

    @BindView(R.id.txt_post)
    TextView mPostText;

    /**
     * Written only by bind(Comment, boolean), from its swipeable argument. The huddle overloads
     * leave whatever value it already held.
     */
    public boolean mSwipeAble = false;
    /**
     * Serves as the context for time formatting and image loading, and for starting the profile
     * screen.
     */
    FragmentActivity mFragmentActivity;
    ContentAdapterInterface mCallback;

    public CommentHolder(FragmentActivity activity, ContentAdapterInterface adapterInterface, View itemView) {
        super(itemView);
        // Views must be bound before any bind call, since every overload writes to them.
        ButterKnife.bind(this, itemView);
        GalvezoApplication.get(itemView.getContext()).inject(this);
        mFragmentActivity = activity;
        mCallback = adapterInterface;
    }

    /**
     * A null huddle leaves the row as it was. The profile image, name and click are set only when
     * the huddle carries a user; without one the row's click is cleared.
     */
    public void bind(Huddle huddle) {

        if (huddle != null) {

            // An empty message clears the text rather than leaving the previous row's text on a
            // recycled view.
            if (!TextUtils.isEmpty(huddle.getHeaderMessage())) {
                mPostText.setText(huddle.getHeaderMessage());

            } else {
                mPostText.setText(null);
            }
            // The creation time is narrowed to an int and turned into a relative label by
            // DateUtils, using the activity as context.
            mPostedDate.setText(String.valueOf(DateUtils.timeSinceEpochPosting(mFragmentActivity, huddle.getDateCreated().intValue())));

            if (huddle.getUser() != null) {
                ViewHolderUtils.profileImageLoadingHelper(mFragmentActivity, mPicasso, mUserImageContainer, mUserImage, huddle.getUser().getId(), huddle.getUser().getImage());

                if (!TextUtils.isEmpty(huddle.getUser().getName())) {
                    mUserName.setText(huddle.getUser().getName());

                }

                setupCommentClick(huddle.getUser().getId());

            } else {
                // Without a user there is no profile to open, so any listener left from an earlier
                // binding is removed.
                mCommentLayout.setOnClickListener(null);
            }

        }

    }


    /**
     * In the replay variant the user id comes from the huddle itself, while the image and name
     * come from its user data. The click is wired only when user data is present, else cleared.
     */
    public void bind(com.galvezo.mobile.data.models.galvezo.replay.Huddle huddle) {

        if (huddle != null) {

            if (!TextUtils.isEmpty(huddle.getHeaderMessage())) {
                mPostText.setText(huddle.getHeaderMessage());

            } else {
                mPostText.setText(null);
            }
            mPostedDate.setText(String.valueOf(DateUtils.timeSinceEpochPosting(mFragmentActivity, huddle.getDateCreated().intValue())));

            if (huddle.getUserData() != null) {
                // The id passed here is the huddle's own user id, not one read from its user data.
                ViewHolderUtils.profileImageLoadingHelper(mFragmentActivity, mPicasso, mUserImageContainer, mUserImage, huddle.getUserId(), huddle.getUserData().getImage());

                if (!TextUtils.isEmpty(huddle.getUserData().getName())) {
                    mUserName.setText(huddle.getUserData().getName());
                }

                setupCommentClick(huddle.getUserId());

            } else {
                mCommentLayout.setOnClickListener(null);
            }

        }

    }

    public void bind(Comment comment, boolean swipeable) {
        mSwipeAble = swipeable;
        if (comment != null) {

            if (!TextUtils.isEmpty(comment.getMessage())) {
                mPostText.setText(comment.getMessage());

            } else {
                mPostText.setText(null);
            }
            // Uses the posting date rather than a creation date, narrowed to an int in the same
            // way as in the huddle overloads.
            mPostedDate.setText(String.valueOf(DateUtils.timeSinceEpochPosting(mFragmentActivity, comment.getDatePosted().intValue())));

            // Unlike the huddle overloads, this wires the click from the comment's user id even
            // when no user data is attached.
            setupCommentClick(comment.getUserId());

            if (comment.getUserData() != null) {
                ViewHolderUtils.profileImageLoadingHelper(mFragmentActivity, mPicasso, mUserImageContainer, mUserImage, comment.getUserId(), comment.getUserData().getImage());

                if (!TextUtils.isEmpty(comment.getUserData().getName())) {
                    mUserName.setText(comment.getUserData().getName());
                }
            }

        }

    }

    void setupCommentClick(final String userId) {
        // Each call replaces the previous listener. The anonymous listener captures userId, so a
        // tap opens the profile from the most recent bind.
        mCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragmentActivity.startActivity(UserProfileActivity.getIntent(mFragmentActivity, userId));
            }
        });

    }

}
