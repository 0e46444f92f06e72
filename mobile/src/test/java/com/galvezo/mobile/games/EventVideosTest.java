/*
 * Opens EventVideosActivity from a fixture row on the Games tab and from a feed card's game bar.
 * It also checks the activity's list for a match with no videos and for paging that stops after
 * the last video. videos() builds the fixture data the activity takes from its intent, with every
 * image pointing at a PNG on the local backend.
 */
package com.galvezo.mobile.games;

import static com.galvezo.mobile.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galvezo.mobile.R;
import com.galvezo.mobile.data.models.galvezo.fixtures.CardFixtureData;
import com.galvezo.mobile.ui.activities.EventVideosActivity;
import com.galvezo.mobile.ui.activities.MainActivity;
import com.galvezo.mobile.ui.fragments.ReportListFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventVideosTest {

    /** The first view with this id whose texts hold these words, in a laid-out tree. */
    static View find(View v, int id, String... words) {
        // Tests this view before its children, depth first, so the outermost view with the id
        // whose texts hold every word wins. texts() skips views that are not visible.
        if (v.getId() == id && texts(v).containsAll(java.util.Arrays.asList(words))) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View r = find(((ViewGroup) v).getChildAt(i), id, words);
            if (r != null) return r;
        }
        return null;
    }

    static Activity videos(String eventId) throws Exception {
        newAccount();
        String img = backend().baseUrl() + "media/red.png";
        CardFixtureData f = new CardFixtureData(eventId, "Barcelona", "Atletico Madrid", 0, 0, "played", 100, 0, 0, img, img, "La Liga", img, "fx:" + eventId);
        return launch(EventVideosActivity.class, EventVideosActivity.getIntent(RuntimeEnvironment.getApplication(), f)).get();
    }

    @Test
    public void fixtureRowOpensTheMatchVideos() throws Exception {
        newAccount();
        // A null intent is passed here, unlike ReelsFeedTest.main, which uses
        // MainActivity.getIntent.
        RecyclerView games = GamesTabTest.gamesTab(launch(MainActivity.class, null).get());
        View row;
        // ev-372 began 47 minutes ago: just after midnight its row lies under "Yesterday", above the screen
        while ((row = find(games, R.id.date, "Arsenal", "Chelsea")) == null && games.canScrollVertically(-1)) {
            // Scrolls up half a screen per pass until the row is found or the list is at its top;
            // if neither happens, row stays null.
            games.scrollBy(0, -games.getHeight() / 2);
            settle();
        }
        row.performClick();
        // follow() launches the activity that the row asked to start, and that launch settles.
        Activity v = follow(nextStarted()).get();
        List<String> t = texts(v.getWindow().getDecorView());
        assertTrue(t.toString(), t.contains("Arsenal v Chelsea") && t.contains("Match report 1: the goals and talking points"));
        // Event ev-372 yields two rows in its video list.
        assertEquals(2, ((RecyclerView) v.findViewById(R.id.news_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void feedGameBarOpensTheVideosOfItsMatch() throws Exception {
        newAccount();
        MainActivity a = launch(MainActivity.class, null).get();
        // Takes the first game bar in the laid-out feed; its intent must carry event ev-372.
        find(GamesTabTest.list(a, ReportListFragment.class), R.id.report_card_game_bar).performClick();
        Intent next = nextStarted();
        assertEquals(EventVideosActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ev-372", ((CardFixtureData) next.getParcelableExtra(EventVideosActivity.INTENT_FIXTURE)).getEventId());
    }

    @Test
    public void matchWithoutVideosShowsTheEmptyRow() throws Exception {
        RecyclerView rv = (RecyclerView) videos("ev-330").findViewById(R.id.news_recycler_view);
        // Event ev-330 has no videos, so the only row is the no_reports message.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(texts(rv).contains(RuntimeEnvironment.getApplication().getString(R.string.no_reports)));
    }

    @Test
    public void pagingStopsAtTheLastVideo() throws Exception {
        RecyclerView rv = (RecyclerView) videos("ev-317").findViewById(R.id.news_recycler_view);
        // Scrolling to the last row could ask for another page; the count staying at 3 shows that
        // none is added.
        rv.scrollToPosition(2);
        settle();
        assertEquals(3, rv.getAdapter().getItemCount());
    }
}
