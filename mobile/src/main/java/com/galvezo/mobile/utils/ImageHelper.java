/*
 * Loads remote images into ImageViews with Picasso, trying the local cache first and then the
 * network. When no view is given it only prefetches the image. If loading fails or the URL is
 * empty, it can hide the view. The shorter overloads fill in defaults and delegate to the full
 * loadImage, and loadTeamBadge is a separate, simpler loader for badges.
 */
package com.galvezo.mobile.utils;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galvezo.mobile.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class ImageHelper {

    /*
    Main Image Picasso Caller
     */
    public static void loadImage(final Picasso pPicasso, final String pURL, final ImageView pImageView) {

        // Uses normal priority as the default.
        loadImage(pPicasso, pURL, pImageView, Picasso.Priority.NORMAL);

    }

    public static void loadImage(final Picasso pPicasso, final String pURL, @Nullable final ImageView pImageView, final Picasso.Priority pPicassoPriority) {

        // A placeholder of 0 means none, and the view is hidden when the image can't be shown.
        loadImage(pPicasso, pURL, pImageView, pPicassoPriority, 0, true);

    }

    /**
     * The branches run in order: prefetch with no view, load without a placeholder, load with a
     * placeholder, and otherwise handle an empty URL.
     */
    public static void loadImage(final Picasso pPicasso, final String pURL, @Nullable final ImageView pImageView, final Picasso.Priority pPicassoPriority, final int pPicassoPlaceHolder, final boolean pHideIfNull) {

        Logging.d("Image [ " + pURL + " ]");

        if (!TextUtils.isEmpty(pURL) && pImageView == null) {

            // We want to start the image loading so the next time we need to set the ImageView and onwards the image is very likely to be cached and a lot smoother
            pPicasso.load(pURL).priority(pPicassoPriority).fetch();

        } else if (!TextUtils.isEmpty(pURL) && pImageView != null && pPicassoPlaceHolder == 0) {

            // The first attempt is cache-only through the OFFLINE policy, so a cached image shows
            // without a network round trip. The callback's onError starts the network attempt.
            pPicasso.load(pURL).networkPolicy(NetworkPolicy.OFFLINE).priority(pPicassoPriority).into(pImageView, new Callback() {

                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                    // The second attempt has no network policy, so Picasso may fetch the image.
                    // Only if this also fails is the view hidden.
                    pPicasso.load(pURL).priority(pPicassoPriority).into(pImageView, new Callback() {

                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                            Logging.e("Giving up the image url [ " + pURL + " ] isn't in cache or accessible on the network so stopping");

                            if (pHideIfNull) {

                                pImageView.setVisibility(View.GONE);

                            }

                        }
                    });

                }
            });

        } else if (!TextUtils.isEmpty(pURL) && pImageView != null) {

            // Same two-step cache-then-network flow as above, with the placeholder shown while
            // each attempt is pending.
            pPicasso.load(pURL).networkPolicy(NetworkPolicy.OFFLINE).priority(pPicassoPriority).placeholder(pPicassoPlaceHolder).into(pImageView, new Callback() {

                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                    pPicasso.load(pURL).priority(pPicassoPriority).placeholder(pPicassoPlaceHolder).into(pImageView, new Callback() {

                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                            Logging.e("Giving up the image url [ " + pURL + " ] isn't in cache or accessible on the network so stopping");

                            if (pHideIfNull) {

                                pImageView.setVisibility(View.GONE);

                            }

                        }
                    });

                }
            });

        } else {

            // Reached when the URL is null or empty.
            if (pImageView != null) {

                if (pHideIfNull) {

                    Logging.i("Image URL [ " + pURL + " ] is null. Hiding view");

                    pImageView.setVisibility(View.GONE);

                }

            } else {

                // Reached only when both the URL is empty and there is no view.
                Logging.e("A bigger image issue occurred with [ " + pURL + " ]");

            }

        }

    }

    public static void loadTeamBadge(final Picasso pPicasso, final String pURL, @Nullable final ImageView pImageView) {

        // The "image_tag" tag lets these badge requests be paused or cancelled as a group through
        // Picasso's tag calls.
        // Without a view there is nothing to load into, so the badge is skipped.
        if (pImageView != null)
            pPicasso.load(pURL).placeholder(R.drawable.ic_muted).tag("image_tag").priority(Picasso.Priority.LOW).into(pImageView);

    }

}
