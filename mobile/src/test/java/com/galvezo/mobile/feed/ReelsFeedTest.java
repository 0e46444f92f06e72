/*
 * Tests the Reels feed of MainActivity against the local backend and holds the helpers the other
 * feed tests import. The helpers go from an activity to a fragment, its recycler and a bound row,
 * and read the adapter's items in position order. until() is the wait they all share: it advances
 * the main looper in short steps and checks a condition each time, instead of the fixed settle().
 * The tests cover paging, the filter spinner, pull to refresh, retry after refused calls and the
 * sponsored ad path.
 */
package com.galvezo.mobile.feed;

import static com.galvezo.mobile.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.*;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.facebook.ads.NativeAd;
import com.fasterxml.jackson.databind.*;
import com.galvezo.mobile.R;
import com.galvezo.mobile.data.models.galvezo.auth.UserAccount;
import com.galvezo.mobile.ui.activities.MainActivity;
import com.galvezo.mobile.ui.activities.UserProfileActivity;
import com.galvezo.mobile.ui.fragments.ReportListFragment;
import com.galvezo.mobile.ui.fragments.UserProfileVideosFragment;
import com.galvezo.mobile.ui.fragments.api.BaseSwipeFragment;
import com.galvezo.mobile.ui.items.*;
import com.galvezo.mobile.ui.items.api.BaseItem;
import com.galvezo.mobile.utils.accounts.AccountHelper;
import com.galvezo.stubs.wearable.WearPeer;
import com.mikepenz.fastadapter.*;

import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The Reels feed, retry after a failed load, the sponsored card path. Helpers for the other feed/report tests. */
@RunWith(RobolectricTestRunner.class)
public class ReelsFeedTest {

    /**
     * Reads a backend path over HTTP outside the app and parses it as JSON. Tests use it to act as
     * a second user or to read the same page the app received.
     */
    public static JsonNode call(String path) throws Exception {
        return new ObjectMapper().readTree(new URL(backend().baseUrl() + path).openStream());
    }

    /** Stores this account as the app's (a wrong token makes the server refuse every call). */
    public static void store(String id, String token) {
        AccountHelper.saveNewAuthParams(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()), new UserAccount(id, token));
    }

    /**
     * launch() also starts the backend and settles, so the feed's first request has had time to
     * answer before this returns.
     */
    public static MainActivity main() { return launch(MainActivity.class, MainActivity.getIntent(RuntimeEnvironment.getApplication())).get(); }

    public static <T extends Fragment> T frag(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        // Fails the test with the class name when no attached fragment matches, instead of
        // returning null.
        throw new AssertionError(type.getSimpleName());
    }

    public static RecyclerView list(FragmentActivity a, Class<? extends Fragment> type) {
        // Waiting for at least one item means the first load, or the row for its failure, has
        // reached the adapter.
        RecyclerView rv = (RecyclerView) frag(a, type).getView().findViewById(R.id.news_recycler_view);
        until(() -> rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    public static List<IItem> items(RecyclerView rv) {
        List<IItem> l = new ArrayList<>();
        // Assumes a FastAdapter AbstractAdapter, whose item i is the one at adapter position i.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) l.add(((AbstractAdapter<?>) rv.getAdapter()).getItem(i));
        return l;
    }

    public static View row(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        // Settling after the scroll lets the layout bind pos; if the row is still unbound,
        // findViewHolderForAdapterPosition returns null.
        settle();
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Runs the app in short steps until the condition holds (a snackbar lasts less than a settle()). */
    public static void until(BooleanSupplier done) {
        // At most 400 steps of 50 ms looper time each, 20 s in all, with the condition checked
        // before every step. The 15 ms real sleep gives background threads time to answer.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(15); } catch (InterruptedException e) { break; }
        }
        // Checks once more after the loop so that running out of steps fails with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    public static void snack(android.app.Activity a, String text) {
        // The snackbar view is looked up on every step because it exists only while a snackbar is
        // shown.
        until(() -> a.findViewById(R.id.snackbar_text) != null && text.equals(((TextView) a.findViewById(R.id.snackbar_text)).getText().toString()));
    }

    static String ids(RecyclerView rv) {
        StringBuilder b = new StringBuilder();
        // Report items print their unique id, such as rep:5001, and other rows print their class
        // name, each followed by a space. The endsWith checks rely on that trailing space.
        for (IItem i : items(rv)) b.append(i instanceof BaseItem ? ((BaseItem) i).getUniqueId() : i.getClass().getSimpleName()).append(' ');
        return b.toString();
    }

    static int hearts(RecyclerView rv) {
        // Scrolls to the first row and parses its heart counter as an int.
        return Integer.parseInt(((TextView) row(rv, 0).findViewById(R.id.report_card_user_interaction_heart_count)).getText().toString());
    }

    @Test
    public void feedPagesOnAndTheSpinnerShowsMine() throws Exception {
        newAccount("a-11", "eg-10");
        MainActivity a = main();
        RecyclerView rv = list(a, ReportListFragment.class);
        // A fixture card sits at position 2, between reports 5002 and 5003.
        assertTrue(ids(rv).startsWith("rep:5001 rep:5002 ReportListFixtureItem rep:5003"));
        assertTrue(items(rv).get(0) instanceof ReportListVideoItem && items(rv).get(1) instanceof ReportListPhotoItem);
        assertTrue(texts(row(rv, 2)).containsAll(Arrays.asList("Premier League", "Arsenal", "Chelsea")));
        // The first page holds 30 items. Scrolling past the last row loads the next page, which
        // brings the list to 39, ending with reports 5029 to 5038.
        assertEquals(30, items(rv).size());
        row(rv, 29);
        rv.scrollBy(0, 3000);
        until(() -> items(rv).size() == 39);
        assertTrue(ids(rv).endsWith("rep:5029 rep:5030 rep:5031 rep:5032 rep:5033 rep:5034 rep:5035 rep:5036 rep:5037 rep:5038 "));
        ((Spinner) a.findViewById(R.id.spinner_filter)).setSelection(1);
        // Spinner entry 1 swaps in a different list, recognised by the replay photo item at
        // position 1.
        until(() -> items(rv).size() > 3 && items(rv).get(1) instanceof ReplayListPhotoItem);
        assertTrue(texts(row(rv, 1)).contains("Matchday clip 1 from the stands"));
        assertTrue(items(rv).stream().anyMatch(i -> i instanceof ReplayListVideoItem));
    }

    @Test
    public void cardsShownAfterAProfileClosesOpenTheirMenuOnTheFeed() throws Exception {
        newAccount("a-11", "eg-10");
        MainActivity a = main();
        RecyclerView rv = list(a, ReportListFragment.class);
        UserProfileActivity p = launch(UserProfileActivity.class, UserProfileActivity.getIntent(a, "5eed00000000000000000001")).get();
        until(() -> items(list(p, UserProfileVideosFragment.class)).stream().anyMatch(i -> i instanceof ReportListVideoItem));
        p.finish();
        for (int i = 0; i < items(rv).size(); i++) {
            if (!(items(rv).get(i) instanceof ReportListVideoItem)) continue;
            row(rv, i).findViewById(R.id.dot_menu).performClick();
            // A dialog's context can be a wrapper, so the loop unwraps base contexts until it
            // reaches an Activity. Each video card's menu must belong to the feed's MainActivity,
            // not to the profile that was opened and closed.
            android.content.Context menu = ShadowDialog.getLatestDialog().getContext();
            while (!(menu instanceof android.app.Activity)) menu = ((android.content.ContextWrapper) menu).getBaseContext();
            assertSame("row " + i, a, menu);
        }
    }

    @Test
    public void pullToRefreshAndTheEmptyFeedPrompt() throws Exception {
        newAccount();
        MainActivity a = main();
        RecyclerView rv = list(a, ReportListFragment.class);
        int before = hearts(rv);
        JsonNode other = call("auth/application?app-id=t").get("response");
        // A second account hearts report 5001 directly on the server, so the feed can show the
        // higher count only after a refresh.
        call("socialupdate/huddle-heart?id=5001&auth-galvezo-id=" + other.get("user_id").asText() + "&auth-galvezo-token=" + other.get("token").asText());
        // Reads the private refresh listener of the recycler's parent, which must be the
        // SwipeRefreshLayout, and calls it as a pull gesture would.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(rv.getParent())).onRefresh();
        until(() -> items(rv).size() == 30 && hearts(rv) == before + 1);
        ((Spinner) a.findViewById(R.id.spinner_filter)).setSelection(1);
        // This account likes nothing, so entry 1 yields a single AddTeamsItem prompt.
        until(() -> items(rv).size() == 1 && items(rv).get(0) instanceof AddTeamsItem);
        assertTrue(row(rv, 0).findViewById(R.id.add_teams).isShown());
    }

    @Test
    public void failedLoadsOfferRetry() throws Exception {
        String[] me = newAccount("a-11");
        // The refused token is stored before launch, so the first load fails and the list holds
        // only the NetworkConnectionFailed row.
        store(me[0], "expired");
        WearPeer.reset();
        // A connected watch node is registered so that the likes message sent after the retry can
        // be read back from sentMessages.
        WearPeer.addNode("watch", "Watch");
        MainActivity a = main();
        RecyclerView rv = list(a, ReportListFragment.class);
        assertTrue(items(rv).size() == 1 && items(rv).get(0) instanceof NetworkConnectionFailed);
        store(me[0], me[1]);
        row(rv, 0).findViewById(R.id.retry_button).performClick();
        until(() -> items(rv).size() == 30);
        assertTrue(WearPeer.sentMessages().toString().contains("/galvezo/likes_refreshed"));
        // With the token refused again, scrolling to the last row makes the next-page load fail. A
        // server-down snackbar appears and the 30 items stay.
        store(me[0], "expired");
        rv.scrollToPosition(29);
        snack(a, a.getString(R.string.error_server_down));
        assertEquals(30, items(rv).size());
        store(me[0], me[1]);
        // The snackbar's action retries with the good token, and the list settles at 30 items that
        // again start with rep:5001.
        a.findViewById(R.id.snackbar_action).performClick();
        until(() -> items(rv).size() == 30 && ids(rv).startsWith("rep:5001"));
    }

    @Test
    public void advertsAskForAnAdAndTheFeedStaysWhole() throws Exception {
        String[] me = newAccount("a-11", "eg-10");
        MainActivity a = main();
        RecyclerView rv = list(a, ReportListFragment.class);
        ((Spinner) a.findViewById(R.id.spinner_filter)).setSelection(1);
        until(() -> items(rv).size() > 3 && items(rv).get(1) instanceof ReplayListPhotoItem);
        // Fetches the same first page the app got, to compare against its adverts block.
        JsonNode page = call("reports/my-feed?limit=30&older_than=&auth-galvezo-id=" + me[0] + "&auth-galvezo-token=" + me[1]);
        assertTrue(page.get("adverts").get("FBNativeInCell").asBoolean());
        Field f = BaseSwipeFragment.class.getDeclaredField("mNativeFacebookAd");
        f.setAccessible(true);
        // The ad object sits in BaseSwipeFragment's private field; its placement id must equal the
        // page's FlyerID.
        NativeAd ad = (NativeAd) f.get(frag(a, ReportListFragment.class));
        assertEquals(page.get("adverts").get("FlyerID").asText(), ad.getPlacementId());
        settle();
        // The ad stays unloaded after settling, so the list holds exactly the page's response
        // items and no AdFacebookItem row.
        assertFalse(ad.isAdLoaded());
        assertEquals(page.get("response").size(), items(rv).size());
        for (IItem i : items(rv)) assertFalse(i instanceof AdFacebookItem);
    }
}
