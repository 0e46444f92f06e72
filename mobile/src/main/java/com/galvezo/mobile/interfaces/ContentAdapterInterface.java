/*
 * Callbacks a content list can call: switching to fixtures, liking or unliking a team, opening an
 * article URL and reporting content.
 */
package com.galvezo.mobile.interfaces;

import android.widget.TextView;

public interface ContentAdapterInterface {
    void changeToFixtures();

    void heart(TextView likes, int teamId, boolean countryLinked, int likesValue);

    void unHeart(TextView likes, int teamId, boolean countryLinked, int likesValue);

    void openArticlePage(String url);

    void submitContentReport(String title, int type);
}
