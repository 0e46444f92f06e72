/*
 * Shows one replay as a photo row in a FastAdapter list, built on BaseItem. The constructor stores
 * the callback, the ReplayResponse and the game-result flag. It also decides, from the type of the
 * activity, whether profile click-through is allowed. bindView passes those four values to a
 * ReportPhotoHolder, and getUniqueId returns the replay's uniqid.
 */
package com.galvezo.mobile.ui.items;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.data.models.galvezo.replay.ReplayResponse;
import com.galvezo.mobile.interfaces.ContentAdapterInterface;
import com.galvezo.mobile.ui.activities.UserProfileActivity;
import com.galvezo.mobile.ui.items.api.BaseItem;
import com.galvezo.mobile.ui.viewholders.ReportPhotoHolder;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class ReplayListPhotoItem extends BaseItem {
    private static final ViewHolderFactory<? extends ReportPhotoHolder> FACTORY = new ItemFactory();
    private ContentAdapterInterface mCallback;
    /**
     * Kept per item. The shared factory builds each holder with the activity its row view was
     * inflated in.
     */
    private FragmentActivity mFragmentActivity;
    /**
     * Defaults to true, and the constructor clears it for a UserProfileActivity: built from that
     * activity the holder receives false, while any other FragmentActivity leaves it true.
     */
    private boolean mProfileClickThrough = true;
    private ReplayResponse mReplayResponse;
    private boolean mDisplayGameResult;

    public ReplayListPhotoItem(FragmentActivity context, ContentAdapterInterface contentAdapterInterface,
                               ReplayResponse replayResponse, boolean displayGameResult) {
        mFragmentActivity = context;
        mCallback = contentAdapterInterface;
        mReplayResponse = replayResponse;
        mDisplayGameResult = displayGameResult;

        if (context instanceof UserProfileActivity) mProfileClickThrough = false;
    }

    /**
     * This type id keeps these rows a separate view type from ReportListPhotoItem, even though
     * both inflate item_report_photo.
     */
    @Override
    public int getType() {
        return R.id.fastadapter_replay_list_photo_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_report_photo;
    }

    @Override
    public ViewHolderFactory<? extends ReportPhotoHolder> getFactory() {
        return FACTORY;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder) {
        super.bindView(holder);

        // Nothing is written to the holder unless it is a ReportPhotoHolder and a response was
        // given to the constructor.
        if (holder instanceof ReportPhotoHolder && mReplayResponse != null) {
            ((ReportPhotoHolder) holder).bind(mCallback, mReplayResponse, mDisplayGameResult, mProfileClickThrough);
        }
    }

    @Override
    public String getUniqueId() {
        return mReplayResponse.getUniqid();
    }

    protected static class ItemFactory implements ViewHolderFactory<ReportPhotoHolder> {
        @Override
        public ReportPhotoHolder create(View v) {
            // The row view must be inflated with a FragmentActivity context, or this cast throws
            // ClassCastException; the holder gets that activity, not the one stored on the item.
            return new ReportPhotoHolder((FragmentActivity) v.getContext(), v);
        }
    }
}
