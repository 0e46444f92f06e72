/*
 * Shows one replay as a video row in a FastAdapter list, built on BaseItem. The constructor stores
 * the callback, the ReplayResponse and the game-result flag. It also decides, from the type of the
 * activity, whether profile click-through is allowed. bindView passes those four values to a
 * ReportVideoHolder through setupHolder, and getUniqueId returns the replay's uniqid.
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
import com.galvezo.mobile.ui.viewholders.ReportVideoHolder;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class ReplayListVideoItem extends BaseItem {
    private static final ViewHolderFactory<? extends ReportVideoHolder> FACTORY = new ItemFactory();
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
    private boolean mDisplayGameResult;
    private ReplayResponse mReplayResponse;

    public ReplayListVideoItem(FragmentActivity context, ContentAdapterInterface contentAdapterInterface,
                               ReplayResponse replayResponse, boolean displayGameResult) {
        mFragmentActivity = context;
        mCallback = contentAdapterInterface;
        mReplayResponse = replayResponse;
        mDisplayGameResult = displayGameResult;

        if (context instanceof UserProfileActivity) mProfileClickThrough = false;
    }

    /**
     * This type id keeps these rows a separate view type from ReportListVideoItem, even though
     * both inflate item_report_video.
     */
    @Override
    public int getType() {
        return R.id.fastadapter_replay_list_video_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_report_video;
    }

    @Override
    public ViewHolderFactory<? extends ReportVideoHolder> getFactory() {
        return FACTORY;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder) {
        super.bindView(holder);

        // Nothing is written to the holder unless it is a ReportVideoHolder and a response was
        // given to the constructor.
        if (holder instanceof ReportVideoHolder && mReplayResponse != null) {
            ((ReportVideoHolder) holder).setupHolder(mCallback, mReplayResponse, mDisplayGameResult, mProfileClickThrough);
        }
    }

    @Override
    public String getUniqueId() {
        return mReplayResponse.getUniqid();
    }

    protected static class ItemFactory implements ViewHolderFactory<ReportVideoHolder> {
        @Override
        public ReportVideoHolder create(View v) {
            // The row view must be inflated with a FragmentActivity context, or this cast throws
            // ClassCastException; the holder gets that activity, not the one stored on the item.
            return new ReportVideoHolder((FragmentActivity) v.getContext(), v);
        }
    }
}
