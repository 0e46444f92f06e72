/*
 * Wraps a NewsResponse as a news row and binds it, together with the adapter callback and the
 * custom-tab helper, into a NewsTypeNewsHolder. Unlike the comment items, all fields here belong
 * to each instance. The shared factory takes the activity from the inflated view's context, not
 * from any item. bindView skips the holder when the response is null, but getUniqueId needs a
 * non-null response.
 */
package com.galvezo.mobile.ui.items;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.data.models.galvezo.news.NewsResponse;
import com.galvezo.mobile.interfaces.ContentAdapterInterface;
import com.galvezo.mobile.ui.items.api.BaseItem;
import com.galvezo.mobile.ui.viewholders.NewsTypeNewsHolder;
import com.galvezo.mobile.utils.CustomTabActivityHelper;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class GeneralNewsItem extends BaseItem {

    /**
     * Kept per item. The shared factory builds each holder with the activity its row view was
     * inflated in.
     */
    private FragmentActivity mFragmentActivity;
    private NewsResponse mNewsResponse;
    private CustomTabActivityHelper mCustomTabActivityHelper;
    private ContentAdapterInterface mCallback;

    public GeneralNewsItem(FragmentActivity fragmentActivity, ContentAdapterInterface contentAdapterInterface, CustomTabActivityHelper customTabActivityHelper, NewsResponse newsResponse) {
        mFragmentActivity = fragmentActivity;
        mCallback = contentAdapterInterface;
        mCustomTabActivityHelper = customTabActivityHelper;
        mNewsResponse = newsResponse;
    }

    @Override
    public int getType() {
        return R.id.news_type_news;
    }

    //The logic to inflate your custom view
    @Override
    public int getLayoutRes() {
        return R.layout.news_type_news;
    }

    private static final ViewHolderFactory<? extends NewsTypeNewsHolder> FACTORY = new ItemFactory();

    //return the ViewHolderFactory so FastAdapter can get the ViewHolder for this item
    @Override
    public ViewHolderFactory<? extends NewsTypeNewsHolder> getFactory() {
        return FACTORY;
    }

    @Override
    public String getUniqueId() {
        // Dereferences the response directly, so it throws NullPointerException on a null
        // response, even though bindView tolerates null.
        return mNewsResponse.getUniqid();

    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder) {
        // The holder gets the callback and helper at bind time, because the static factory cannot
        // reach fields of an item.
        super.bindView(viewHolder);

        //Bind data
        if (viewHolder instanceof NewsTypeNewsHolder && mNewsResponse != null)
            ((NewsTypeNewsHolder) viewHolder).bind(mCallback, mCustomTabActivityHelper, mNewsResponse);
    }

    protected static class ItemFactory implements ViewHolderFactory<NewsTypeNewsHolder> {

        public NewsTypeNewsHolder create(View v) {
            // Casts the inflated view's context. If that context is anything other than a
            // FragmentActivity, the cast throws ClassCastException.
            return new NewsTypeNewsHolder((FragmentActivity) v.getContext(), v);
        }
    }


}
