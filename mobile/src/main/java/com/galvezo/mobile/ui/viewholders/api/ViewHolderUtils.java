package com.galvezo.mobile.ui.viewholders.api;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvezo.mobile.data.models.galvezo.standings.Header;
import com.galvezo.mobile.utils.ImageHelper;
import com.galvezo.mobile.utils.accounts.AccountHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ViewHolderUtils {

    /**
     * Sets the user's profile image, using a generated avatar and colour when the URL is the default image.
     */
    public static void profileImageLoadingHelper(Context context, Picasso picasso, View profileImageContainer, ImageView profileImageView, String userId, String imageUrl) {
        // imageUrl must not be null. Only this exact URL gets the generated avatar and colour; any
        // other URL is loaded through Picasso.
        if (imageUrl.equals("http://cdn.sportsapp.example/resource/mobile-app/common/default_profile.png")) { // default icon
            profileImageView.setImageDrawable(AccountHelper.generateUserDefaultAvatar(context, userId));
            profileImageContainer.setBackgroundColor(AccountHelper.generateUserDefaultColour(context, userId));
            // Padding is set in both branches because a recycled view may carry either state.
            profileImageView.setPadding(10, 10, 10, 10);
        } else {
            ImageHelper.loadImage(picasso, imageUrl, profileImageView);
            profileImageView.setPadding(0, 0, 0, 0);
        }
    }


    /**
     * Text view j pairs with header j counted from the end, as the callers fill the views from the
     * last header. A column shows only when its text is non-empty and its priority is at most
     * standingColumnCount. Views with no matching header are hidden through the caught index error.
     */
    public static void standingsColumnHider(List<Header> headerList, TextView[] textViews, int standingColumnCount){
        for (int j=0;j < textViews.length;j++){
            try{
                if(!TextUtils.isEmpty(textViews[j].getText()) && headerList.get(headerList.size() - 1 - j).getPriority() <= standingColumnCount){
                    textViews[j].setVisibility(View.VISIBLE);
                } else{
                    textViews[j].setVisibility(View.GONE);
                }
            }catch (IndexOutOfBoundsException ex){
                textViews[j].setVisibility(View.GONE);
            }
        }
    }
}
