/*
 * Shows one event group as a checkable likes row and reports each check change to a
 * LikeSelectionInterface. bind prefixes the name with the given spacing and sets the box from the
 * userLikes map, keyed by event id. A tap anywhere on the row toggles the box, and that change
 * goes through the same change listener.
 */
package com.galvezo.mobile.ui.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvezo.mobile.R;
import com.galvezo.mobile.data.models.galvezo.EventGroup;
import com.galvezo.mobile.data.models.galvezo.user.CurrentLikes;
import com.galvezo.mobile.interfaces.LikeSelectionInterface;
import com.galvezo.mobile.utils.Logging;

import java.util.HashMap;

public class UserLikesHolder extends RecyclerView.ViewHolder {

    protected View mView;
    LikeSelectionInterface mCallback;
    @BindView(R.id.likes_row)
    RelativeLayout mLikesRow;

    @BindView(R.id.item_title)
    TextView mItemTitle;

    @BindView(R.id.check_box)
    CheckBox mCheckBox;

    public UserLikesHolder(View view) {
        super(view);
        ButterKnife.bind(this, itemView);
        mView = itemView;
    }

    public void bind(final EventGroup event, final HashMap<String, CurrentLikes> userLikes, LikeSelectionInterface callback, String spacing) {
        mCallback = callback;

        String title = spacing+event.getName();
        mItemTitle.setText(title);

        // The listener is cleared first so that restoring the state of a recycled row does not
        // fire the previous event's listener and report a change the user never made.
        mCheckBox.setOnCheckedChangeListener(null);

        // If the id has no entry, or its entry has isLiked false, the box is left unchecked.
        if (userLikes.containsKey(event.getId()) && userLikes.get(event.getId()).isLiked()) {
            mCheckBox.setChecked(true);
        } else {
            mCheckBox.setChecked(false);
        }

        mLikesRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckBox.setChecked(!mCheckBox.isChecked());
            }
        });

        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mCheckBox.setSelected(isChecked);
                CurrentLikes like;
                // An existing entry is updated in place in the caller's map. Otherwise a new
                // CurrentLikes is built, with its second argument false when the event's rank is
                // above zero and true otherwise.
                if (userLikes.get(event.getId()) != null) {
                    like = userLikes.get(event.getId());
                    like.setLiked(isChecked);
                } else {
                    if (event.getRank() > 0)
                        like = new CurrentLikes(event.getId(), false, isChecked);
                    else
                        like = new CurrentLikes(event.getId(), true, isChecked);
                }

                // getAdapterPosition is read when the change happens, so it gives the row's
                // current position.
                if(mCallback != null)
                    mCallback.childLikeSelected(like, getAdapterPosition());
            }
        });
        Logging.d("Is in userLike collection= "+String.valueOf(userLikes.get(event.getId())));
        Logging.d("Is in userLike from server= "+event.isLiked());
    }
}
