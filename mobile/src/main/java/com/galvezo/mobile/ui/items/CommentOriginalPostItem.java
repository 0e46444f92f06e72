/*
 * Shows an original post, either a Huddle or a replay Huddle, as a FastAdapter row in the comment
 * layout, and hands it to a CommentHolder on bind. Each constructor fills only one of the two
 * huddle fields, and bindView binds whichever one is set. The activity and callback are static, so
 * each new item overwrites them, and the shared factory passes the latest values to every holder
 * it creates after that.
 */
package com.galvezo.mobile.ui.items;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.data.models.galvezo.Huddle;
import com.galvezo.mobile.interfaces.ContentAdapterInterface;
import com.galvezo.mobile.ui.viewholders.CommentHolder;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class CommentOriginalPostItem extends AbstractItem<CommentOriginalPostItem, CommentHolder> {

    /**
     * Static and assigned by every constructor. Only ItemFactory reads it, and only when a holder
     * is created, not when a row is bound.
     */
    private static FragmentActivity mFragmentActivity;
    private static ContentAdapterInterface mCallback;
    private Huddle mHuddle;
    private com.galvezo.mobile.data.models.galvezo.replay.Huddle mHuddleReplay;

    public CommentOriginalPostItem(FragmentActivity fragmentActivity, ContentAdapterInterface contentAdapterInterface, Huddle huddle) {
        mFragmentActivity = fragmentActivity;
        mCallback = contentAdapterInterface;
        mHuddle = huddle;
    }

    public CommentOriginalPostItem(FragmentActivity fragmentActivity, ContentAdapterInterface contentAdapterInterface, com.galvezo.mobile.data.models.galvezo.replay.Huddle huddle) {
        mFragmentActivity = fragmentActivity;
        mCallback = contentAdapterInterface;
        mHuddleReplay = huddle;
    }

    @Override
    public int getType() {
        return R.id.cell_comment_my_post;
    }

    //The logic to inflate your custom view
    @Override
    public int getLayoutRes() {
        return R.layout.cell_comment_original;
    }

    //The logic to bind your data to the view
    @Override
    public void bindView(CommentHolder viewHolder) {
        super.bindView(viewHolder);

        // The regular huddle wins if it is set. If both are null, the holder gets no new data.
        if (mHuddle != null) viewHolder.bind(mHuddle);
        else if (mHuddleReplay != null) viewHolder.bind(mHuddleReplay);
    }

    private static final ViewHolderFactory<? extends CommentHolder> FACTORY = new ItemFactory();

    //return the ViewHolderFactory so FastAdapter can get the ViewHolder for this item
    @Override
    public ViewHolderFactory<? extends CommentHolder> getFactory() {
        return FACTORY;
    }

    protected static class ItemFactory implements ViewHolderFactory<CommentHolder> {

        public CommentHolder create(View v) {
            return new CommentHolder(mFragmentActivity, mCallback, v);
        }
    }


}
