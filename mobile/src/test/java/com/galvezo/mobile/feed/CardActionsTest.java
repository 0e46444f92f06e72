/*
 * Drives the feed's card actions against the local backend. Each test makes a fresh account,
 * launches MainActivity through ReelsFeedTest.main, takes a row of the Reels list and clicks it,
 * then waits with until() for the server and the shown text to agree. pick and press act on
 * whichever dialog ShadowDialog saw last, so they must follow the app's own dialog order: the dot
 * menu's list first, then its confirmation.
 */
package com.galvezo.mobile.feed;

import static com.galvezo.mobile.Screens.*;
import static com.galvezo.mobile.feed.ReelsFeedTest.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.*;

import com.afollestad.materialdialogs.*;
import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.activities.*;
import com.galvezo.mobile.ui.fragments.*;
import com.galvezo.stubs.backend.State;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Heart and unheart, report a card or a news item, open the author's profile. */
@RunWith(RobolectricTestRunner.class)
public class CardActionsTest {

    /** Taps an entry of the latest list dialog. */
    public static void pick(int which) {
        // The latest dialog must be the list the dot menu just opened, and which must be an index
        // whose row view the list has already created.
        ListView lv = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        lv.performItemClick(lv.getChildAt(which), which, which);
        settle();
    }

    /** Taps a button of the latest dialog. */
    public static void press(DialogAction button) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(button).performClick();
        settle();
    }

    /** The server's content reports by this user, as "kind:target". */
    public static List<String> reportsBy(String user) {
        List<String> l = new ArrayList<>();
        // The backend lives once per JVM, so reports from earlier tests remain; filtering by
        // reporter keeps only this account's.
        for (State.ContentReport c : backend().contentReports()) if (c.reporter.equals(user)) l.add(c.kind + ":" + c.target);
        return l;
    }

    @Test
    public void heartAndUnheartACardARefusedHeartLeavesTheCount() throws Exception {
        String[] me = newAccount();
        View card = row(list(main(), ReportListFragment.class), 0);
        TextView count = (TextView) card.findViewById(R.id.report_card_user_interaction_heart_count);
        int n = Integer.parseInt(count.getText().toString());
        card.findViewById(R.id.report_card_user_interaction_heart).performClick();
        // The heart reply arrives later, so this waits for both the server record and the counter,
        // e.g. 7 after a starting count of 6.
        until(() -> backend().hearted(5001, me[0]) && count.getText().toString().equals(String.valueOf(n + 1)));
        card.findViewById(R.id.report_card_user_interaction_heart).performClick();
        until(() -> !backend().hearted(5001, me[0]) && count.getText().toString().equals(String.valueOf(n)));
        // A wrong token makes the server refuse the next heart, so neither the server record nor
        // the shown count n should change.
        store(me[0], "expired");
        card.findViewById(R.id.report_card_user_interaction_heart).performClick();
        settle();
        assertFalse(backend().hearted(5001, me[0]));
        assertEquals(String.valueOf(n), count.getText().toString());
    }

    @Test
    public void reportACardOrNewsItemAndCancel() throws Exception {
        String[] me = newAccount("a-11");
        MainActivity a = main();
        View card = row(list(a, ReportListFragment.class), 0);
        card.findViewById(R.id.dot_menu).performClick();
        pick(0);
        press(DialogAction.NEGATIVE);
        assertTrue(reportsBy(me[0]).isEmpty());
        card.findViewById(R.id.dot_menu).performClick();
        pick(0);
        press(DialogAction.POSITIVE);
        // The card report is stored as kind 1 against report 5001; the news item that follows adds
        // kind 2 against 1001, in that order.
        until(() -> reportsBy(me[0]).contains("1:5001"));
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        row(list(a, NewsFragment.class), 0).findViewById(R.id.dot_menu).performClick();
        pick(0);
        press(DialogAction.POSITIVE);
        until(() -> reportsBy(me[0]).equals(Arrays.asList("1:5001", "2:1001")));
    }

    @Test
    public void cardTopBarOpensTheAuthor() throws Exception {
        newAccount();
        MainActivity a = main();
        // Takes the start request left over from the launch, so the next call returns only the one
        // the top bar makes.
        nextStarted();
        row(list(a, ReportListFragment.class), 0).findViewById(R.id.report_card_top_bar).performClick();
        Intent open = nextStarted();
        assertEquals(UserProfileActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("5eed00000000000000000001", open.getStringExtra("user_id"));
        assertTrue(texts(follow(open).get().getWindow().getDecorView()).contains("Editor Jo"));
    }
}
