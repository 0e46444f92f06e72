package com.galvezo.mobile.ui.items;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.NativeAd;
import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.viewholders.AdFacebookHolder;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

/**
 * List row that shows one Facebook native ad; the NativeAd and the Ad are kept as given and passed
 * together to the holder on every bind.
 */
public class AdFacebookItem extends AbstractItem<AdFacebookItem, AdFacebookHolder> {

    private NativeAd mNativeAd;
    private Ad mAd;

    public AdFacebookItem(NativeAd ad, Ad adInt) {
        mNativeAd = ad;
        mAd = adInt;
    }

    @Override
    public int getType() {
        return R.id.cell_ad_facebook;
    }

    //The logic to inflate your custom view
    @Override
    public int getLayoutRes() {
        return R.layout.cell_ad_facebook;
    }

    //The logic to bind your data to the view
    @Override
    public void bindView(AdFacebookHolder viewHolder) {
        super.bindView(viewHolder);

        // Keeps this holder out of the RecyclerView pool, so an ad row's view is never reused to
        // show another row.
        viewHolder.setIsRecyclable(false);

        //Bind data
        viewHolder.bind(mNativeAd, mAd);
    }

    /**
     * One stateless factory is shared by every ad item.
     */
    private static final ViewHolderFactory<? extends AdFacebookHolder> FACTORY = new ItemFactory();

    //return the ViewHolderFactory so FastAdapter can get the ViewHolder for this item
    @Override
    public ViewHolderFactory<? extends AdFacebookHolder> getFactory() {
        return FACTORY;
    }

    protected static class ItemFactory implements ViewHolderFactory<AdFacebookHolder> {

        public AdFacebookHolder create(View v) {
            return new AdFacebookHolder(v);
        }
    }


}
