/*
 * Shows one InstagramResponse item in a feed row. The constructor binds views with ButterKnife and
 * then injects Picasso from the application component. bind depends on both. bind first fills the
 * shared views through super.bind. It then sets the card logo, source name, HTML caption,
 * thumbnail, relative date and an optional main image. Last, it passes the post URL to the custom
 * tab helper ahead of time and makes a tap on the row open that URL through openArticle.
 */
package com.galvezo.mobile.ui.viewholders;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.models.galvezo.news.InstagramResponse;
import com.galvezo.mobile.interfaces.ContentAdapterInterface;
import com.galvezo.mobile.ui.viewholders.api.NewsTypeBaseHolder;
import com.galvezo.mobile.utils.CustomTabActivityHelper;
import com.galvezo.mobile.utils.DateUtils;
import com.galvezo.mobile.utils.ImageHelper;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import javax.inject.Inject;

public class NewsTypeInstagramHolder extends NewsTypeBaseHolder {

    @Inject
    Picasso mPicasso;
    @BindView(R.id.item_layout)
    LinearLayout mItemLayout;
    @BindView(R.id.card_type_image)
    ImageView mCardTypeImage;
    @BindView(R.id.user_image)
    ImageView mUserImage;
    @BindView(R.id.news_article_image)
    ImageView mNewsArticleImage;
    @BindView(R.id.news_text)
    TextView mNewsText;
    @BindView(R.id.row_date)
    TextView mRowDate;

    public NewsTypeInstagramHolder(FragmentActivity fragmentActivity, View itemView) {
        super(fragmentActivity, itemView);

        // Views must be bound and mPicasso injected before bind runs, because bind uses both
        // without checking them.
        ButterKnife.bind(this, itemView);
        GalvezoApplication.get(itemView.getContext()).inject(this);
    }

    public void bind(final ContentAdapterInterface callback, CustomTabActivityHelper customTabActivityHelper,
                     final InstagramResponse newsResponse) {
        super.bind(callback, newsResponse);

        // Drawables and date text below need the activity. When it is null, the row keeps only
        // what super.bind set.
        if (mFragmentActivity == null) {
            return;
        }

        mCardTypeImage.setImageDrawable(ContextCompat.getDrawable(mFragmentActivity, R.drawable.ic_instragram_logo));
        mNewsTitle.setText(String.valueOf(newsResponse.getSourceName()));


        if (mNewsText != null) {
            // The caption is parsed as HTML, so markup in it is rendered as formatting rather than
            // shown as raw tags.
            mNewsText.setText(Html.fromHtml(newsResponse.getPayload().getCaption()));
        }

        ImageHelper.loadImage(mPicasso, newsResponse.getPayload().getThumb(), mUserImage);

        mRowDate.setText(String.valueOf(DateUtils.timeSinceEpochPosting(mFragmentActivity, newsResponse.getDatetime())));

        // The image field is untyped. Only the map form is handled, read through its "url" entry.
        // Any other shape leaves mNewsArticleImage untouched.
        if (newsResponse.getPayload().getImage() instanceof HashMap) {
            ImageHelper.loadImage(mPicasso, (String) ((HashMap) newsResponse.getPayload().getImage()).get("url"), mNewsArticleImage);
        }

        // The post URL is handed to the custom tab helper before any tap. A null URL would make
        // Uri.parse throw here.
        customTabActivityHelper.mayLaunchUrl(Uri.parse(newsResponse.getPayload().getUrl()), null, null);

        mItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is read from newsResponse when the click happens, so the listener holds
                // the response object rather than a copied string.
                openArticle(callback, newsResponse.getPayload().getUrl());
            }
        });
    }
}
