/*
 * Wraps an InstagramResponse as a news row and binds it, with the adapter callback and the
 * custom-tab helper, to a NewsTypeInstagramHolder. It inflates the same layout as the general news
 * row but reports its own type id, so RecyclerView recycles the two holder classes separately even
 * though their views come from one layout. The factory builds holders from the inflated view's
 * context, and bindView fills them only when the response is present.
 */
package com.galvezo.mobile.ui.items;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.data.models.galvezo.news.InstagramResponse;
import com.galvezo.mobile.interfaces.ContentAdapterInterface;
import com.galvezo.mobile.ui.items.api.BaseItem;
import com.galvezo.mobile.ui.viewholders.NewsTypeInstagramHolder;
import com.galvezo.mobile.utils.CustomTabActivityHelper;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

public class InstagramNewsItem extends BaseItem {

    /**
     * Kept per item. The factory gives each holder the activity its row view was inflated in.
     */
    private FragmentActivity mFragmentActivity;
    private InstagramResponse mNewsResponse;
    private CustomTabActivityHelper mCustomTabActivityHelper;
    private ContentAdapterInterface mCallback;

    public InstagramNewsItem(FragmentActivity fragmentActivity, ContentAdapterInterface contentAdapterInterface, CustomTabActivityHelper customTabActivityHelper, InstagramResponse newsResponse) {
        mFragmentActivity = fragmentActivity;
        mCallback = contentAdapterInterface;
        mCustomTabActivityHelper = customTabActivityHelper;
        mNewsResponse = newsResponse;
    }

    @Override
    public int getType() {
        return R.id.news_type_instagram;
    }

    //The logic to inflate your custom view
    @Override
    public int getLayoutRes() {
        // Same layout as GeneralNewsItem. Only getType separates the two rows when holders are
        // recycled.
        return R.layout.news_type_news;
    }

    private static final ViewHolderFactory<? extends NewsTypeInstagramHolder> FACTORY = new ItemFactory();

    //return the ViewHolderFactory so FastAdapter can get the ViewHolder for this item
    @Override
    public ViewHolderFactory<? extends NewsTypeInstagramHolder> getFactory() {
        return FACTORY;
    }

    @Override
    public String getUniqueId() {
        // Needs a non-null response. Only bindView checks for null.
        return mNewsResponse.getUniqid();

    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder) {
        // The instanceof check also keeps a holder from another row type from being cast here.
        super.bindView(viewHolder);

        //Bind data
        if (viewHolder instanceof NewsTypeInstagramHolder && mNewsResponse != null)
            ((NewsTypeInstagramHolder) viewHolder).bind(mCallback, mCustomTabActivityHelper, mNewsResponse);
    }

    protected static class ItemFactory implements ViewHolderFactory<NewsTypeInstagramHolder> {

        public NewsTypeInstagramHolder create(View v) {
            // Casts the view's context to FragmentActivity and throws ClassCastException if it is
            // anything else.
            return new NewsTypeInstagramHolder((FragmentActivity) v.getContext(), v);
        }
    }


}
