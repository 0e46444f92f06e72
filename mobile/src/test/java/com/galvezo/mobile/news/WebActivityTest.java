/*
 * Robolectric tests of the in-app web viewer, which launch WebActivity through the shared launch
 * helper and read what its WebView loaded from the view's shadow. An intent built from a Uri must
 * load that address directly. A "web_id" extra makes the activity fetch article HTML from the
 * backend, so those tests create an account first. The last test removes the network before
 * launch, so the activity must warn and close instead.
 */
package com.galvezo.mobile.news;

import static com.galvezo.mobile.Screens.launch;
import static com.galvezo.mobile.Screens.newAccount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.webkit.WebView;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.activities.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static ShadowWebView web(WebActivity a) {
        // The cast to WebView matters because shadowOf picks which shadow to return from the
        // argument's static type.
        return shadowOf((WebView) a.findViewById(R.id.web_activity_web_view));
    }

    @Test
    public void webUrlLoadsThePage() {
        WebActivity a = launch(WebActivity.class, WebActivity.getIntent(app(), Uri.parse("http://articles.example/1004"))).get();
        assertEquals("http://articles.example/1004", web(a).getLastLoadedUrl());
        // The action bar title is the address itself, the same string the web view was given.
        assertEquals("http://articles.example/1004", a.getSupportActionBar().getTitle());
    }

    @Test
    public void returningKeepsThePageTheUserFollowed() {
        ActivityController<WebActivity> c = launch(WebActivity.class, WebActivity.getIntent(app(), Uri.parse("http://articles.example/1004")));
        ((WebView) c.get().findViewById(R.id.web_activity_web_view)).loadUrl("http://articles.example/1005");
        // The test navigates inside the web view to a second page and then runs a full stop and
        // restart cycle. If the activity reloaded its intent Uri on restart, the last loaded
        // address would fall back to 1004.
        c.pause().stop().restart().start().resume();
        assertEquals("http://articles.example/1005", web(c.get()).getLastLoadedUrl());
    }

    @Test
    public void webIdShowsTheArticleHtmlFromTheServer() throws Exception {
        newAccount();
        WebActivity a = launch(WebActivity.class, new Intent(app(), WebActivity.class).putExtra("web_id", 1003L)).get();
        // Article HTML arrives through loadDataWithBaseURL rather than loadUrl, so the checks read
        // that call's recorded base URL, MIME type and data.
        ShadowWebView.LoadDataWithBaseURL page = web(a).getLastLoadDataWithBaseURL();
        assertEquals("http://www.sportsapp.example/", page.baseUrl);
        assertEquals("text/html", page.mimeType);
        assertTrue(page.data.contains("Stand-in article body for item 1003"));
    }

    @Test
    public void offlineWebIdShowsTheWarningAndCloses() throws Exception {
        newAccount();
        // A null active network is what the app sees as offline; it is set before launch so the
        // very first fetch already finds it.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WebActivity a = launch(WebActivity.class, new Intent(app(), WebActivity.class).putExtra("web_id", 1003L)).get();
        assertEquals(app().getString(R.string.network_connection_warning), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
