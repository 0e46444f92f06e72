package com.galvezo.mobile.ui.items;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.data.models.galvezo.news.TwitterResponse;
import com.galvezo.mobile.interfaces.ContentAdapterInterface;
import com.galvezo.mobile.ui.items.api.BaseItem;
import com.galvezo.mobile.ui.viewholders.NewsTypeTweetHolder;
import com.galvezo.mobile.utils.CustomTabActivityHelper;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class TweetNewsItem extends BaseItem {

    /**
     * Kept per item. The shared factory builds each holder with the activity its row view was
     * inflated in.
     */
    private FragmentActivity mFragmentActivity;
    private static final ViewHolderFactory<? extends NewsTypeTweetHolder> FACTORY = new ItemFactory();

    private ContentAdapterInterface mCallback;
    private CustomTabActivityHelper mCustomTabActivityHelper;
    private TwitterResponse mNewsResponse;

    /**
     * defines the type defining this item. must be unique. preferably an id
     *
     * @return the type
     */
    @Override
    public int getType() {
        return R.id.item_news_tweet;
    }

    /**
     * defines the layout which will be used for this item in the list
     *
     * @return the layout for this item
     */
    @Override
    public int getLayoutRes() {
        return R.layout.item_news_tweet;
    }

    @Override
    public ViewHolderFactory<? extends NewsTypeTweetHolder> getFactory() {
        return FACTORY;
    }

    /**
     * binds the data of this item onto the viewHolder
     *
     * @param holder
     */
    @Override
    public void bindView(RecyclerView.ViewHolder holder) {
        super.bindView(holder);
        // BaseItem passes a plain ViewHolder, so the type is checked before the cast. With a null
        // response nothing is bound.
        if (holder instanceof NewsTypeTweetHolder && mNewsResponse != null) {
            ((NewsTypeTweetHolder)holder).bind(mCallback, mCustomTabActivityHelper, mNewsResponse);
        }
    }

    public TweetNewsItem(FragmentActivity fragmentActivity, ContentAdapterInterface callback, CustomTabActivityHelper customTabActivityHelper, TwitterResponse newsResponse) {
        mFragmentActivity = fragmentActivity;
        mCallback = callback;
        mCustomTabActivityHelper = customTabActivityHelper;
        mNewsResponse = newsResponse;
    }

    @Override
    public String getUniqueId() {
        // Needs a non-null response; a null one throws here even though bindView allows it.
        return mNewsResponse.getUniqid();
    }

    protected static class ItemFactory implements ViewHolderFactory<NewsTypeTweetHolder> {
        @Override
        public NewsTypeTweetHolder create(View v) {
            return new NewsTypeTweetHolder((FragmentActivity) v.getContext(), v);
        }
    }
}
