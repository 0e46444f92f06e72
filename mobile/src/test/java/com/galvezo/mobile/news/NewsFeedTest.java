/*
 * Robolectric tests of the news tab. They cover the mix of news, tweet and Instagram rows and the
 * paging, the add-teams prompt for a user with no likes, pull-to-refresh after the likes change on
 * the server, and the retry row after a failed load. They also check what tapping a row opens,
 * with and without a browser that supports custom tabs. The helpers open the main screen on its
 * second page, find the NewsFragment and its recycler, and fetch a row's holder after scrolling to
 * it and idling the main looper.
 */
package com.galvezo.mobile.news;

import static com.galvezo.mobile.Screens.launch;
import static com.galvezo.mobile.Screens.newAccount;
import static com.galvezo.mobile.Screens.nextStarted;
import static com.galvezo.mobile.Screens.settle;
import static com.galvezo.mobile.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.galvezo.mobile.R;
import com.galvezo.mobile.Screens;
import com.galvezo.mobile.ui.activities.AddTeamsActivity;
import com.galvezo.mobile.ui.activities.MainActivity;
import com.galvezo.mobile.ui.activities.WebActivity;
import com.galvezo.mobile.ui.fragments.NewsFragment;
import com.galvezo.mobile.ui.viewholders.AddTeamsHolder;
import com.galvezo.mobile.ui.viewholders.NetworkConnectionHolder;
import com.galvezo.mobile.ui.viewholders.NewsTypeInstagramHolder;
import com.galvezo.mobile.ui.viewholders.NewsTypeNewsHolder;
import com.galvezo.mobile.ui.viewholders.NewsTypeTweetHolder;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {
    /**
     * Passed to newAccount as the liked list by the tests that need the full feed.
     */
    static final String[] ALL = {"a-11", "a-12", "a-13", "a-21", "eg-10", "eg-11", "eg-12"};

    static MainActivity newsTab() {
        MainActivity a = launch(MainActivity.class, MainActivity.getIntent(RuntimeEnvironment.getApplication())).get();
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        settle();
        // Discards one started intent so that nextStarted() in a test sees only what that test's
        // own taps start.
        nextStarted();
        return a;
    }

    static NewsFragment fragment(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof NewsFragment) return (NewsFragment) f;
        // Fails the test at once if the main screen has no news fragment.
        throw new AssertionError("no news tab");
    }

    static RecyclerView list(MainActivity a) {
        return (RecyclerView) fragment(a).getView().findViewById(R.id.news_recycler_view);
    }

    /** The holder of the row at this adapter position, scrolled into view. */
    static RecyclerView.ViewHolder row(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        // The scroll takes effect in a later layout pass, so the looper is idled for 100 ms before
        // the lookup. The holder is null if the row still was not laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rv.findViewHolderForAdapterPosition(pos);
    }

    @Test
    public void feedShowsNewsTweetAndInstagramRowsAndPagesOn() throws Exception {
        newAccount(ALL);
        RecyclerView rv = list(newsTab());
        // The first page has 30 rows. One scroll far past the end loads the next page and brings
        // the count to 48, so that page holds 18.
        assertEquals(30, rv.getAdapter().getItemCount());
        Set<Class<?>> kinds = new HashSet<>();
        // Rows 0 to 2 hold one of each holder type, so the set has exactly three classes.
        for (int i = 0; i < 3; i++) kinds.add(row(rv, i).getClass());
        assertEquals(new HashSet<Class<?>>(java.util.Arrays.asList(NewsTypeNewsHolder.class, NewsTypeTweetHolder.class,
                NewsTypeInstagramHolder.class)), kinds);
        assertTrue(texts(row(rv, 0).itemView).contains("Story 1: transfer and injury news"));
        assertTrue(texts(row(rv, 1).itemView).contains("Tweet 2: full time and the reaction"));
        rv.scrollBy(0, 100000);
        settle();
        assertEquals(48, rv.getAdapter().getItemCount());
        assertTrue(texts(row(rv, 47).itemView).contains("Instagram 48: matchday vibes"));
    }

    @Test
    public void userWithoutLikesGetsTheAddTeamsPrompt() throws Exception {
        newAccount();
        RecyclerView rv = list(newsTab());
        assertEquals(1, rv.getAdapter().getItemCount());
        RecyclerView.ViewHolder h = row(rv, 0);
        assertTrue(h instanceof AddTeamsHolder);
        h.itemView.findViewById(R.id.add_teams).performClick();
        assertEquals(AddTeamsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void pullToRefreshReloadsTheFeedAndAFailedLoadShowsRetry() throws Exception {
        String[] acc = newAccount("a-21");
        MainActivity a = newsTab();
        RecyclerView rv = list(a);
        int before = rv.getAdapter().getItemCount();
        // Adds a-11 to the account's likes by calling the backend directly with the account's id
        // and token, outside the app, so only a refresh can show the extra rows. The body is
        // closed to release the connection.
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(Screens.backend().baseUrl() + "user/set-likes?app-id=t"
                + "&app-platform=android&app-version=8.5&auth-galvezo-id=" + acc[0] + "&auth-galvezo-token=" + acc[1] + "&add[]=a-11").build()).execute().body().close();
        fragment(a).onRefresh();
        settle();
        assertTrue(rv.getAdapter().getItemCount() > before);
        // Appending a character makes the stored token wrong. apply() updates the in-memory
        // preferences at once, so the next refresh already uses the wrong token.
        PreferenceManager.getDefaultSharedPreferences(a).edit().putString("AUTH_TOKEN", acc[1] + "x").apply();
        fragment(a).onRefresh();
        settle();
        // The failed reload replaces the whole feed with a single retry row.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(row(rv, 0) instanceof NetworkConnectionHolder);
    }

    @Test
    public void tappingARowOpensItsLinkAndAnEmptyLinkDoesNothing() throws Exception {
        newAccount(ALL);
        RecyclerView rv = list(newsTab());
        row(rv, 0).itemView.findViewById(R.id.item_layout).performClick();
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Row i links to article 1001 + i: row 0 to 1001, row 2 to 1003 and row 4 to 1005.
        assertEquals("http://articles.example/1001", web.getStringExtra("web_url"));
        row(rv, 2).itemView.findViewById(R.id.item_layout).performClick();
        assertEquals("http://articles.example/1003", nextStarted().getStringExtra("web_url"));
        row(rv, 4).itemView.findViewById(R.id.item_layout).performClick();
        assertEquals("http://articles.example/1005", nextStarted().getStringExtra("web_url"));
        row(rv, 1).itemView.findViewById(R.id.item_layout).performClick();
        // Row 1 has an empty link, so tapping it starts nothing.
        assertNull(nextStarted());
        row(rv, 0).itemView.findViewById(R.id.dot_menu).performClick();
        MaterialDialog menu = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        // The dot menu opens a dialog list whose first entry is the report action.
        assertEquals("Report this post", menu.getListView().getAdapter().getItem(0).toString());
    }

    @Test
    public void withACustomTabBrowserTheLinkOpensInACustomTab() throws Exception {
        newAccount(ALL);
        RecyclerView rv = list(newsTab());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("http");
        // Registers a browser activity for http VIEW intents and a service answering the
        // custom-tabs action, which together make a custom-tab browser available.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, view);
        ComponentName tabs = new ComponentName("org.example.browser", "org.example.browser.Tabs");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(tabs);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForService(tabs,
                new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        row(rv, 0).itemView.findViewById(R.id.item_layout).performClick();
        Intent tab = nextStarted();
        assertNotNull(tab);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("org.example.browser", tab.getPackage());
        assertEquals("http://articles.example/1001", tab.getDataString());
        // Instead of starting WebActivity, the tap sends a VIEW intent to that browser's package,
        // carrying the article URL and a session extra.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }
}
