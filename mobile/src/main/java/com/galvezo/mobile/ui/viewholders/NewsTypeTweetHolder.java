/*
 * Shows one TwitterResponse in a feed row. bind fills the shared views through super.bind. It then
 * sets the logo, the profile image, the first media image if one exists, the sender name as title,
 * the HTML tweet text and the relative date. getTweeterLink picks the link used both for the
 * custom tab helper and for the row's tap handler, and openTweetLink calls it again on each tap.
 * The constructor binds views and then injects Picasso, and bind depends on both.
 */
package com.galvezo.mobile.ui.viewholders;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.models.galvezo.news.TwitterResponse;
import com.galvezo.mobile.interfaces.ContentAdapterInterface;
import com.galvezo.mobile.ui.viewholders.api.NewsTypeBaseHolder;
import com.galvezo.mobile.utils.CustomTabActivityHelper;
import com.galvezo.mobile.utils.DateUtils;
import com.galvezo.mobile.utils.ImageHelper;
import com.galvezo.mobile.utils.Logging;
import com.squareup.picasso.Picasso;

import java.util.LinkedHashMap;

import javax.inject.Inject;

public class NewsTypeTweetHolder extends NewsTypeBaseHolder {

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
    TextView mTweetText;
    @BindView(R.id.row_date)
    TextView mRowDate;

    public NewsTypeTweetHolder(FragmentActivity fragmentActivity, View itemView) {
        super(fragmentActivity, itemView);

        ButterKnife.bind(this, itemView);
        GalvezoApplication.get(itemView.getContext()).inject(this);
    }

    public void bind(final ContentAdapterInterface callback, CustomTabActivityHelper customTabActivityHelper,
                     final TwitterResponse newsResponse) {

        super.bind(callback, newsResponse);

        Logging.d("NewsTypeTweetHolder binding");

        // Drawables and date text below need the activity. When it is null, only the base views
        // are filled.
        if (mFragmentActivity == null) {
            return;
        }

        mCardTypeImage.setImageDrawable(ContextCompat.getDrawable(mFragmentActivity, R.drawable.ic_twitter_logo));
        ImageHelper.loadImage(mPicasso, newsResponse.getPayload().getProfileImageUrl(), mUserImage);

        // A tweet without media leaves this empty, and the empty string is still passed to
        // loadImage.
        String newsImageUrl = "";

        // Each level is checked before it is read, so a missing entities object, a missing media
        // list or an empty media list all leave the URL empty. Only the first media item is used.
        if (newsResponse.getPayload().getEntities() != null &&
                newsResponse.getPayload().getEntities().getMedia() != null &&
                newsResponse.getPayload().getEntities().getMedia().size() > 0) {
            newsImageUrl = newsResponse.getPayload().getEntities().getMedia().get(0).getMediaUrl();
        }

        ImageHelper.loadImage(mPicasso, newsImageUrl, mNewsArticleImage);

        // The title slot shows the sender's name rather than a headline.
        mNewsTitle.setText(String.valueOf(newsResponse.getPayload().getFromUserName()));

        if (mTweetText != null) {
            mTweetText.setText(Html.fromHtml(newsResponse.getPayload().getText()));
        }

        mRowDate.setText(String.valueOf(DateUtils.timeSinceEpochPosting(mFragmentActivity, newsResponse.getDatetime())));

        // getTweeterLink can return an empty string, in which case Uri.parse gets "" here.
        customTabActivityHelper.mayLaunchUrl(Uri.parse(getTweeterLink(newsResponse)), null, null);

        mItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTweetLink(callback, newsResponse);
            }
        });
    }

    /**
     * The link is recomputed from the response on every tap rather than stored when bind runs.
     */
    void openTweetLink(ContentAdapterInterface callback, final TwitterResponse newsResponse) {
        openArticle(callback, getTweeterLink(newsResponse));
    }

    /**
     * Returns the "url" entry of the first element of entities.urls, or "" otherwise. For example,
     * urls = [{url: "a"}] gives "a", while urls = [] gives "". A first element that is not a
     * LinkedHashMap, or that has a null or empty "url", also gives "".
     */
    String getTweeterLink(final TwitterResponse newsResponse) {
        String newsUrl = "";
        // The checks run left to right and stop at the first false one, so the cast and the lookup
        // run only after every earlier check has passed. TextUtils.isEmpty treats a missing key's
        // null value the same as "".
        if (newsResponse.getPayload().getEntities() != null &&
                newsResponse.getPayload().getEntities().getUrls() != null &&
                newsResponse.getPayload().getEntities().getUrls().size() > 0 &&
                newsResponse.getPayload().getEntities().getUrls().get(0) instanceof LinkedHashMap &&
                !TextUtils.isEmpty((String) ((LinkedHashMap) newsResponse.getPayload().getEntities().getUrls().get(0)).get("url"))) {

            newsUrl = (String) ((LinkedHashMap) newsResponse.getPayload().getEntities().getUrls().get(0)).get("url");
        }
        return newsUrl;
    }
}
