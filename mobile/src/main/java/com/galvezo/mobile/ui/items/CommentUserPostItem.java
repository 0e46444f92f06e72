/*
 * Wraps a Comment as a FastAdapter row for the user-post layout and binds it to a CommentHolder
 * with the flag false. It differs from the other-post row only in its type id, its layout and that
 * flag. The static activity and callback are overwritten by every constructor, and ItemFactory
 * reads them when it builds each holder.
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

public class CommentUserPostItem extends BaseItem {

    /**
     * Shared by all instances. A holder is built with whatever value the last constructed item
     * left here, not with the value of the item it later shows.
     */
    private static FragmentActivity mFragmentActivity;
    private static ContentAdapterInterface mCallback;
    private Comment mComment;

    public CommentUserPostItem(FragmentActivity fragmentActivity, ContentAdapterInterface contentAdapterInterface, Comment comment) {
        mFragmentActivity = fragmentActivity;
        mCallback = contentAdapterInterface;
        mComment = comment;
    }

    @Override
    public int getType() {
        return R.id.cell_comment_user_post;
    }

    //The logic to inflate your custom view
    @Override
    public int getLayoutRes() {
        return R.layout.cell_comment_user_post;
    }

    @Override
    public String getUniqueId() {
        return mComment.getUniqid();
    }

    //The logic to bind your data to the view
    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder) {
        super.bindView(viewHolder);

        // Binding happens only for a CommentHolder. Any other holder passed in gets just the super
        // call.
        if (viewHolder instanceof CommentHolder)
            ((CommentHolder) viewHolder).bind(mComment, false);
    }

    private static final ViewHolderFactory<? extends CommentHolder> FACTORY = new ItemFactory();

    //return the ViewHolderFactory so FastAdapter can get the ViewHolder for this item
    @Override
    public ViewHolderFactory<? extends CommentHolder> getFactory() {
        return FACTORY;
    }

    protected static class ItemFactory implements ViewHolderFactory<CommentHolder> {

        @Override
        public CommentHolder create(View v) {
            return new CommentHolder(mFragmentActivity, mCallback, v);
        }
    }


}
