/*
 * Robolectric tests of the league standings screen. They reach it from a league header on the
 * games tab and check the column set at a narrow width, the zone colours and the key rows at the
 * end of the table, switching group types through the spinner, and the empty and failed cases. The
 * helpers launch the screen for a fresh account, read one row's texts after scrolling it into
 * view, and read a row's zone colour from its background drawable.
 */
package com.galvezo.mobile.games;

import static com.galvezo.mobile.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.activities.MainActivity;
import com.galvezo.mobile.ui.activities.StandingsActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StandingsTest {

    /**
     * Creates a fresh account on every call, so each launch within one test starts from a new
     * user. The activity is built from the same intent the app uses for a league id and name.
     */
    static Activity standings(String id, String name) throws Exception {
        newAccount();
        return launch(StandingsActivity.class, StandingsActivity.getIntent(RuntimeEnvironment.getApplication(), id, name)).get();
    }

    static RecyclerView table(Activity s) {
        return (RecyclerView) s.findViewById(R.id.news_recycler_view);
    }

    /**
     * findViewByPosition only finds rows that are laid out, so the row is first scrolled to the
     * top with zero offset and settle() runs before the lookup and the text read.
     */
    static List<String> row(RecyclerView rv, int pos) {
        ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
        settle();
        return texts(rv.getLayoutManager().findViewByPosition(pos));
    }

    /**
     * Calls row() only for its scrolling. The zone view's background must be a ColorDrawable, or
     * the cast fails.
     */
    static int zone(RecyclerView rv, int pos) {
        row(rv, pos);
        return ((ColorDrawable) rv.getLayoutManager().findViewByPosition(pos).findViewById(R.id.zone).getBackground()).getColor();
    }

    @Test
    public void leagueHeaderOpensItsTable() throws Exception {
        newAccount();
        RecyclerView games = GamesTabTest.gamesTab(launch(MainActivity.class, null).get());
        View header = null;
        // Stops at the first child whose header view lists the league name; children without a
        // header view are skipped.
        for (int i = 0; header == null; i++) {
            View h = games.getChildAt(i).findViewById(R.id.header);
            if (h != null && texts(h).contains("Premier League")) header = h;
        }
        assertEquals(View.VISIBLE, header.findViewById(R.id.arrow).getVisibility());
        header.performClick();
        ActivityController<? extends Activity> c = follow(nextStarted());
        Activity s = c.get();
        assertEquals("Premier League", ((TextView) s.findViewById(R.id.toolbar_league_name)).getText().toString());
        assertEquals(View.VISIBLE, s.findViewById(R.id.toolbar_league_icon).getVisibility());
        RecyclerView rv = table(s);
        // 320 dp leave room for 4 columns: the 4 of highest priority, in the order of the header
        assertEquals(Arrays.asList("Premier League", "P", "W", "D", "Pts"), row(rv, 0));
        // Position and team name come before the four columns, and the numbers agree with three
        // points a win: 17 × 3 + 0 = 51.
        assertEquals(Arrays.asList("1", "Arsenal", "20", "17", "0", "51"), row(rv, 1));
        // A full pause, stop, restart and resume cycle must leave exactly one child in the frame,
        // so restoring the screen does not stack a second view.
        c.pause().stop().restart().resume();
        settle();
        assertEquals(1, ((ViewGroup) s.findViewById(R.id.frame)).getChildCount());
    }

    @Test
    public void zonesKeyAndGroupTypes() throws Exception {
        Activity s = standings("eg-10", "Premier League");
        RecyclerView rv = table(s);
        assertEquals(Color.parseColor("#2a3e82"), zone(rv, 1));
        assertEquals(Color.parseColor("#e07b00"), zone(rv, 5));
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.td_gray), zone(rv, 7));
        int n = rv.getAdapter().getItemCount();
        // One header row, 20 team rows, one Key heading and three key entries make 25 rows. The
        // heading therefore sits at n − 4 = 21 and the last entry at n − 1 = 24.
        assertEquals(1 + 20 + 1 + 3, n);
        assertEquals(Arrays.asList("Key"), row(rv, n - 4));
        assertEquals(Arrays.asList("R", "Relegation"), row(rv, n - 1));
        Spinner types = (Spinner) s.findViewById(R.id.spinner_filter);
        assertEquals(View.VISIBLE, types.getVisibility());
        assertEquals(2, types.getCount());
        // Picking the second of the two group types reloads the rows. Arsenal then shows 10
        // played, 7 won and 21 points, again 7 × 3.
        types.setSelection(1);
        settle();
        assertEquals(Arrays.asList("1", "Arsenal", "10", "7", "0", "21"), row(rv, 1));
    }

    @Test
    public void leagueWithoutStandingsOrIdShowsNoTable() throws Exception {
        Activity s = standings("eg-12", "La Liga");
        // For this id the single row is the network-failure message with its retry label, and the
        // toolbar icon stays hidden.
        assertEquals(Arrays.asList(RuntimeEnvironment.getApplication().getString(R.string.network_connection_failed),
                RuntimeEnvironment.getApplication().getString(R.string.retry)), row(table(s), 0));
        assertEquals(View.GONE, s.findViewById(R.id.toolbar_league_icon).getVisibility());
        // An empty league id yields an adapter with no rows at all.
        assertEquals(0, table(standings("", "La Liga")).getAdapter().getItemCount());
        // A league whose standings have no groups yet: an empty table, not a load error
        assertEquals(0, table(standings("eg-11", "FA Cup")).getAdapter().getItemCount());
    }
}
