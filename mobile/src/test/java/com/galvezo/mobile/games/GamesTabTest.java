/*
 * Exercises the Games tab of MainActivity. The helpers switch the pager to the tab, read the first
 * row wholly in view, change the filter spinner and scroll to either end. Expected day headers
 * come from DateUtils applied to the current clock, so they follow the same formatting as the app.
 * rows() reads each adapter item's private fields to list every header and fixture id, including
 * rows that were never bound.
 */
package com.galvezo.mobile.games;

import static com.galvezo.mobile.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.galvezo.mobile.R;
import com.galvezo.mobile.data.models.galvezo.auth.UserAccount;
import com.galvezo.mobile.data.models.galvezo.fixtures.CardFixtureData;
import com.galvezo.mobile.data.models.galvezo.fixtures.CardFixtures;
import com.galvezo.mobile.ui.activities.AddTeamsActivity;
import com.galvezo.mobile.ui.activities.MainActivity;
import com.galvezo.mobile.ui.fragments.GamesFragment;
import com.galvezo.mobile.ui.fragments.ReportListFragment;
import com.galvezo.mobile.ui.items.FixtureDateItem;
import com.galvezo.mobile.utils.DateUtils;
import com.galvezo.mobile.utils.accounts.AccountHelper;

import com.mikepenz.fastadapter.AbstractAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GamesTabTest {

    /** The list of the tab that a fragment class shows. */
    static RecyclerView list(MainActivity a, Class<?> tab) {
        // Returns null, instead of failing, when no attached fragment matches the class.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (tab.isInstance(f)) return (RecyclerView) f.getView().findViewById(R.id.news_recycler_view);
        return null;
    }

    /** Opens the Games tab (as the tab strip does) and returns its list. */
    static RecyclerView gamesTab(MainActivity a) {
        // Page index 2 is the Games tab; feedFixtureCardJumpsToTheGamesTab asserts the same index
        // on the ViewPager.
        a.changeFragmentTo(2);
        settle();
        return list(a, GamesFragment.class);
    }

    static MainActivity start(String... likes) throws Exception {
        newAccount(likes);
        return launch(MainActivity.class, null).get();
    }

    /** The date header the app writes for the day d days from today. */
    static String day(int d) {
        // Offsets the current epoch second by d days of 86400 s, e.g. d = -10 subtracts 864000.
        return DateUtils.timeSinceEpochFixtures(RuntimeEnvironment.getApplication(), (int) (System.currentTimeMillis() / 1000) + d * 86400, false);
    }

    /** Texts of the first row wholly on screen. */
    static List<String> top(RecyclerView rv) {
        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        return texts(lm.findViewByPosition(lm.findFirstCompletelyVisibleItemPosition()));
    }

    static void filter(RecyclerView rv, int pos) {
        ((Spinner) ((View) rv.getParent().getParent()).findViewById(R.id.spinner_filter)).setSelection(pos);
        // Settling after the selection lets the filtered list load before the caller reads it.
        settle();
    }

    static void scrollTo(RecyclerView rv, boolean end) {
        // Repeats the jump three times because reaching an end may load more days and move the end
        // again.
        for (int i = 0; i < 3; i++) { rv.scrollToPosition(end ? rv.getAdapter().getItemCount() - 1 : 0); settle(); }
    }

    /** Each day header and each fixture's event id of every row, shown or not. */
    static List<String> rows(RecyclerView rv) throws Exception {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            Object item = ((AbstractAdapter<?>) rv.getAdapter()).getItem(i);
            // FixtureDateItem keeps its header in mFixtureDate. Any other row is read as a
            // CardFixtures in mCardFixtures, and getDeclaredField throws for a row with neither
            // field.
            Field f = item.getClass().getDeclaredField(item instanceof FixtureDateItem ? "mFixtureDate" : "mCardFixtures");
            f.setAccessible(true);
            if (item instanceof FixtureDateItem) out.add((String) f.get(item));
            else for (CardFixtureData d : ((CardFixtures) f.get(item)).getFixtures()) out.add(d.getEventId());
        }
        return out;
    }

    @Test
    public void fixturesOpenAtTodayAndPageOlderAndNewerDays() throws Exception {
        MainActivity a = start();
        RecyclerView rv = gamesTab(a);
        assertEquals("Today", top(rv).get(0));
        // While the list sits at today, the floating button shows the today icon.
        assertEquals(R.drawable.ic_today_white, shadowOf(a.mFab.getDrawable()).getCreatedFromResId());
        scrollTo(rv, false);
        assertEquals(day(-10), top(rv).get(0));
        scrollTo(rv, true);
        assertTrue(texts(rv).toString(), texts(rv).contains(day(14)));
        List<String> rows = rows(rv);
        // After paging both ways, no header or event id may repeat; a duplicate would make the set
        // smaller than the list.
        assertEquals(rows.toString(), new HashSet<>(rows).size(), rows.size());
        a.mFab.performClick();
        settle();
        assertEquals("Today", top(rv).get(0));
    }

    @Test
    public void myGamesWithoutTeamsOffersToPickTeams() throws Exception {
        MainActivity a = start();
        RecyclerView rv = gamesTab(a);
        // Entry 2 with no liked teams gives a single row, the add-teams prompt.
        filter(rv, 2);
        assertEquals(1, rv.getAdapter().getItemCount());
        rv.findViewById(R.id.add_teams).performClick();
        assertEquals(AddTeamsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void leagueAndTeamFiltersShowOnlyTheUsersFixtures() throws Exception {
        // Likes eg-12 and a-21. Entry 1 should then show only La Liga fixtures, and entry 2 only
        // Real Madrid's.
        RecyclerView rv = gamesTab(start("eg-12", "a-21"));
        filter(rv, 1);
        assertEquals("Today", top(rv).get(0));
        List<String> t = texts(rv);
        assertTrue(t.toString(), t.contains("La Liga") && !t.contains("Premier League") && !t.contains("FA Cup"));
        filter(rv, 2);
        // Real Madrid plays yesterday and in two days: the first day after today is chosen
        assertEquals(day(2), top(rv).get(0));
        t = texts(rv);
        assertTrue(t.toString(), t.contains("Real Madrid") && !t.contains("Arsenal"));
    }

    @Test
    public void aRejectedSessionShowsTheConnectionFailedRow() throws Exception {
        newAccount();
        // Overwrites the new account with a stale token for another id, so the server refuses the
        // tab's load.
        AccountHelper.saveNewAuthParams(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()),
                new UserAccount("5eed00000000000000000004", "stale"));
        RecyclerView rv = gamesTab(launch(MainActivity.class, null).get());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_connection_failed), top(rv).get(0));
    }

    @Test
    public void feedFixtureCardJumpsToTheGamesTab() throws Exception {
        MainActivity a = start();
        RecyclerView feed = list(a, ReportListFragment.class);
        feed.scrollToPosition(2);
        settle();
        // Once position 2 is laid out, the fixture card is among the bound rows, and findViewById
        // finds it.
        feed.findViewById(R.id.liner_fixture).performClick();
        settle();
        assertEquals(2, ((ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem());
    }
}
