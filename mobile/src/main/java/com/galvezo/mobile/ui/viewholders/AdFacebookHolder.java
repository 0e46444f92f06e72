/*
 * Shows a native ad inside a list row. The constructor binds the row's views and keeps the item
 * view's context for later resource lookups. bind renders the ad into mAdUnit, hides the
 * separator, title and dot menu, and fills the icon, name, body and sponsored label. It ends by
 * registering mAdUnit for interaction with the ad.
 */
package com.galvezo.mobile.ui.viewholders;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.Ad;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.galvezo.mobile.R;
import com.galvezo.mobile.utils.Logging;

public class AdFacebookHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ad_unit)
    LinearLayout mAdUnit;
    @BindView(R.id.separator)
    View mSeparator;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ad_icon)
    ImageView mAdIcon;
    @BindView(R.id.ad_name)
    TextView mAdName;
    @BindView(R.id.sponsored_text)
    TextView mSponsoredText;
    @BindView(R.id.cell_type)
    ImageView mCellType;
    @BindView(R.id.dot_menu)
    ImageView mDotMenu;
    @BindView(R.id.native_ad_media)
    MediaView mNativeAdMedia;
    @BindView(R.id.ad_text)
    TextView mAdText;

    private Context mContext;

    public AdFacebookHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
    }

    public void bind(NativeAd nativeAd, Ad ad) {
        // This is a reference comparison, so a callback for any other ad object returns early and
        // leaves the row as it was.
        if (ad != nativeAd) {
            return;
        }
        Logging.i("Facebook Ad - Bind");
        // getAdapterPosition is RecyclerView.NO_POSITION (-1) while the holder is not attached to
        // an adapter position, and that value is then stored as the tag.
        itemView.setTag(getAdapterPosition());

        // Hide cell
        mSeparator.setVisibility(View.GONE);
        // The ad layout reuses post-row views, and the views meant only for posts are collapsed
        // with GONE so they take up no space.
        mTitle.setVisibility(View.GONE);
        mDotMenu.setVisibility(View.GONE);

        mCellType.setImageResource(R.drawable.cell_type_ad);
        mSponsoredText.setText(R.string.sponsored_text);

        // Render native ad
        View adView = NativeAdView.render(mContext, nativeAd, NativeAdView.Type.HEIGHT_100);
        // The rendered ad view replaces any earlier one in mAdUnit, the container later registered
        // for interaction.
        mAdUnit.removeAllViews();
        mAdUnit.addView(adView);

        NativeAd.Image adIcon = nativeAd.getAdIcon();
        NativeAd.downloadAndDisplayImage(adIcon, mAdIcon);

        nativeAd.getAdCoverImage();
        mAdName.setText(nativeAd.getAdTitle());
        mAdText.setText(nativeAd.getAdBody());
        mAdName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        // Registration comes after the container is filled, so it covers the freshly rendered ad
        // view.
        nativeAd.registerViewForInteraction(mAdUnit);
    }
}
