/*
 * Wraps a Comment as a FastAdapter row with its own type id and layout, and binds it to a
 * CommentHolder with the flag true. Each constructor sets the static activity and callback, and
 * the shared factory reads them. Holders therefore get the values from the most recently built
 * item of this class.
 */
package com.galvezo.mobile.ui.items;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.data.models.galvezo.comment.Comment;
import com.galvezo.mobile.interfaces.ContentAdapterInterface;
import com.galvezo.mobile.ui.items.api.BaseItem;
import com.galvezo.mobile.ui.viewholders.CommentHolder;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class CommentOtherPostItem extends BaseItem {

    private static FragmentActivity mFragmentActivity;
    private static ContentAdapterInterface mCallback;
    /**
     * Public, unlike the matching field in the sibling items. Both getUniqueId and bindView read
     * it, so a null comment makes getUniqueId throw NullPointerException.
     */
    public Comment mComment;

    public CommentOtherPostItem(FragmentActivity fragmentActivity, ContentAdapterInterface contentAdapterInterface, Comment comment) {
        mFragmentActivity = fragmentActivity;
        mCallback = contentAdapterInterface;
        mComment = comment;
    }

    @Override
    public int getType() {
        return R.id.cell_comment_other_post;
    }

    //The logic to inflate your custom view
    @Override
    public int getLayoutRes() {
        return R.layout.cell_comment_other_post;
    }

    @Override
    public String getUniqueId() {
        return mComment.getUniqid();
    }

    //The logic to bind your data to the view
    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder) {
        // The signature from BaseItem accepts any RecyclerView.ViewHolder. The instanceof check
        // makes the cast to CommentHolder run only for the holder class this item's factory
        // builds.
        super.bindView(viewHolder);

        //Bind data
        if (viewHolder instanceof CommentHolder)
            ((CommentHolder) viewHolder).bind(mComment, true);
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
