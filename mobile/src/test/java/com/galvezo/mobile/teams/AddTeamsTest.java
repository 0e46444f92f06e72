/*
 * Robolectric tests drive the team picker as a user would. Rows are found by their exact visible
 * text and clicked one by one, and the floating action button submits. Results are read back from
 * the test backend's likes for the account id u[0] and from the current Parse installation's
 * channels. The helpers row, ticked, tap and submit all use the field a, so a launch must set it
 * first. Each click is followed by Screens.settle before the next lookup or check.
 */
package com.galvezo.mobile.teams;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.galvezo.mobile.*;
import com.galvezo.mobile.profile.ProfileTabTest;
import com.galvezo.mobile.ui.activities.*;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.parse.ParseInstallation;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Picking teams and leagues in AddTeamsActivity, reaching it from an empty list's prompt. */
@RunWith(RobolectricTestRunner.class)
public class AddTeamsTest {
    /**
     * Null until open or a test assigns it; every helper reads it.
     */
    private AddTeamsActivity a;

    private void open() {
        // Uses the intro-screen intent, with which the first test expects no Up arrow, unlike the
        // picker reached from the news list.
        a = Screens.launch(AddTeamsActivity.class, AddTeamsActivity.getIntentFromInitScreen(RuntimeEnvironment.getApplication())).get();
    }

    /** The list row (RecyclerView child) showing this text. */
    private View row(String text) {
        // Searches the whole window depth first for the first TextView with exactly this text,
        // then climbs to the ancestor whose parent is the RecyclerView, which is the clickable
        // row.
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull("no row " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static View find(View v, String text) {
        // Leading spaces count, so "  Premier League clubs" and "Premier League" are different
        // rows; with duplicate texts the first in child order wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    private void tap(String... rows) {
        for (String r : rows) {
            row(r).performClick();
            Screens.settle();
        }
    }

    private boolean ticked(String text) {
        return ((CheckBox) row(text).findViewById(R.id.check_box)).isChecked();
    }

    private void submit() {
        a.findViewById(R.id.fab).performClick();
        Screens.settle();
    }

    @Test
    public void pickTeamsAndLeaguesThenMain() throws Exception {
        String[] u = Screens.newAccount();
        open();
        assertEquals("no Up from the intro", 0, a.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        // Labels keep the list's indentation, and each nested row is looked up only after the row
        // above it was tapped and settled.
        tap("Football", "  Premier League clubs", "    Arsenal", "  Competitions", "Premier League");
        assertTrue(ticked("    Arsenal") && ticked("Premier League"));
        submit();
        // Arsenal is stored as like id a-11 and the Premier League competition as eg-10, which the
        // next test relies on.
        assertEquals(new HashSet<>(Arrays.asList("a-11", "eg-10")), Screens.backend().likes(u[0]));
        // containsAll lets the installation hold other channels as well.
        assertTrue(ParseInstallation.getCurrentInstallation().getList("channels").containsAll(Arrays.asList("A-a-11", "E-eg-10")));
        Screens.settle();
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void untickingALikedTeamDropsOnlyIt() throws Exception {
        String[] u = Screens.newAccount("a-11", "eg-10");
        open();
        assertNotNull(row(a.getString(R.string.app_liked_string)));
        // Liked items are matched here by unindented labels, unlike the nested rows of the first
        // test.
        assertTrue(ticked("Arsenal") && ticked("Premier League"));
        tap("Arsenal");
        assertFalse(ticked("Arsenal"));
        submit();
        assertEquals(new HashSet<>(Arrays.asList("eg-10")), Screens.backend().likes(u[0]));
        assertFalse(ParseInstallation.getCurrentInstallation().getList("channels").contains("A-a-11"));
    }

    @Test
    public void failedSubmitOffersRetryWhichSubmitsTheSameLikes() throws Exception {
        String[] u = Screens.newAccount();
        // Relay is borrowed from ProfileTabTest and closed by try-with-resources; down is set only
        // around the first submit so that one fails, and cleared before the snackbar's retry.
        try (ProfileTabTest.Relay relay = new ProfileTabTest.Relay()) {
            open();
            tap("Football", "  Premier League clubs", "    Arsenal");
            relay.down = true;
            a.findViewById(R.id.fab).performClick();
            ProfileTabTest.saw(a, a.getString(R.string.app_setting_subscriptions_failed_error));
            assertNull(Screens.nextStarted());
            relay.down = false;
            ProfileTabTest.snackbarAction(a);
            Screens.settle();
        }
        // The retry sends the same pick, so only a-11 is stored.
        assertEquals(Collections.singleton("a-11"), Screens.backend().likes(u[0]));
    }

    @Test
    public void leavingWhileTheSubmitRunsDoesNotCrashOnItsReply() throws Exception {
        String[] u = Screens.newAccount();
        assertNull(Screens.crashDuring(() -> {
            try (ProfileTabTest.Relay relay = new ProfileTabTest.Relay()) {
                // Keeping the controller lets the activity be paused, stopped and destroyed while
                // its request is held.
                ActivityController<AddTeamsActivity> c = Screens.launch(AddTeamsActivity.class, AddTeamsActivity.getIntentFromInitScreen(RuntimeEnvironment.getApplication()));
                a = c.get();
                tap("Football", "  Premier League clubs", "    Arsenal");
                relay.hold = "user/set-likes";
                a.findViewById(R.id.fab).performClick();
                c.pause().stop().destroy();
                relay.hold = null;
                // Settles up to 10 times until the backend shows a like, then once more so the
                // held reply is handled after destroy, inside crashDuring.
                for (int i = 0; i < 10 && Screens.backend().likes(u[0]).isEmpty(); i++) Screens.settle();
                Screens.settle();
            }
        }));
    }

    @Test
    public void emptyNewsListOffersAddTeams() throws Exception {
        Screens.newAccount();
        MainActivity main = Screens.launch(MainActivity.class, new Intent()).get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        Screens.settle();
        ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(1).getView().findViewById(R.id.add_teams).performClick();
        // The picker must be started for a result, with request code 1.
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(AddTeamsActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(1, next.requestCode);
        AddTeamsActivity picker = (AddTeamsActivity) Screens.follow(next.intent).get();
        assertNotEquals(0, picker.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }
}
