/*
 * Robolectric tests for the full report screen reached from a Reels card. They check its header,
 * text and video items, the heart and comment counts, and hearting. They also check the expiry
 * bar, the header's profile link and report menu, and the retry state for an unknown report id.
 * The open helper goes through the main feed to the card, taps its title or clipped text, then
 * follows the started intent to the report activity.
 */
package com.galvezo.mobile.report;

import static com.galvezo.mobile.Screens.*;
import static com.galvezo.mobile.feed.CardActionsTest.*;
import static com.galvezo.mobile.feed.ReelsFeedTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.activities.*;
import com.galvezo.mobile.ui.fragments.*;
import com.galvezo.mobile.ui.items.*;
import com.galvezo.mobile.ui.viewholders.api.ReportBaseHolder;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Open a full report and read it. */
@RunWith(RobolectricTestRunner.class)
public class ReportScreenTest {

    /** Opens the report of that Reels card by a tap on its title or on its text's "more". */
    static ReportActivity open(int card, boolean more) throws Exception {
        MainActivity a = main();
        // This read discards whatever main started on launch, so the call at the end gets the
        // intent from the tap.
        nextStarted();
        RecyclerView rv = list(a, ReportListFragment.class);
        // row is called first so the card has a view holder to cast.
        row(rv, card);
        ReportBaseHolder h = (ReportBaseHolder) rv.findViewHolderForAdapterPosition(card);
        (more ? h.mClippedMainText : h.mTitle).performClick();
        return (ReportActivity) follow(nextStarted()).get();
    }

    @Test
    public void titleOpensTheFullReport() throws Exception {
        String[] me = newAccount();
        ReportActivity r = open(0, false);
        RecyclerView rv = list(r, ReportFragment.class);
        // The first card's report, 5001, renders four items: header, text, video, then text again.
        assertEquals(4, items(rv).size());
        assertTrue(items(rv).get(0) instanceof ReportHeaderItem && items(rv).get(1) instanceof ReportTextItem
                && items(rv).get(2) instanceof ReportVideoItem && items(rv).get(3) instanceof ReportTextItem);
        assertTrue(texts(row(rv, 0)).containsAll(Arrays.asList("Editor Jo", "Match report 1: the goals and talking points")));
        assertEquals("Report 1. What a game, all the key moments below.", texts(row(rv, 1)).get(0));
        assertEquals("Full-time thoughts from the press box.", texts(row(rv, 3)).get(0));
        TextView hearts = (TextView) r.findViewById(R.id.heart_count_text);
        // The heart count is read from the backend before the tap, so the value expected after
        // hearting is n + 1.
        int n = backend().heartCount(5001);
        assertEquals(String.valueOf(n), hearts.getText().toString());
        assertEquals(backend().comments(5001).size() + " comments", ((TextView) r.findViewById(R.id.comments_count_text)).getText().toString());
        r.findViewById(R.id.heart_button).performClick();
        until(() -> backend().hearted(5001, me[0]) && hearts.getText().toString().equals(String.valueOf(n + 1)));
        r.findViewById(R.id.comment_layout).performClick();
        // Comments are started for a result, and the huddle id extra must carry 5001.
        Intent comments = shadowOf(r).getNextStartedActivityForResult().intent;
        assertEquals(AddCommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(5001, comments.getIntExtra(AddCommentActivity.INTENT_HUDDLE_ID, 0));
    }

    @Test
    public void moreExpiryBarAndHeader() throws Exception {
        String[] me = newAccount();
        // Card 4 is opened through the clipped text's more link; its third item shows the expiry
        // bar with the expired text.
        ReportActivity r = open(4, true);
        RecyclerView rv = list(r, ReportFragment.class);
        TextView bar = (TextView) row(rv, 2).findViewById(R.id.expiration_bar);
        assertTrue(bar.isShown());
        assertEquals("This photo has expired", bar.getText().toString());
        // The header's top bar opens the author's profile by user id.
        row(rv, 0).findViewById(R.id.report_card_top_bar).performClick();
        assertEquals("5eed00000000000000000001", nextStarted().getStringExtra("user_id"));
        // Reporting from the dot menu: picking the first option and confirming must store "1:"
        // plus the report id 5004.
        row(rv, 0).findViewById(R.id.dot_menu).performClick();
        pick(0);
        press(DialogAction.POSITIVE);
        until(() -> reportsBy(me[0]).contains("1:5004"));
    }

    @Test
    public void unknownReportShowsRetry() throws Exception {
        newAccount();
        // The backend has no report 4999, so the list shows a single connection-failed item.
        ActivityController<ReportActivity> c = launch(ReportActivity.class, ReportActivity.getIntent(RuntimeEnvironment.getApplication(), 4999));
        ReportActivity r = c.get();
        RecyclerView rv = list(r, ReportFragment.class);
        assertTrue(items(rv).size() == 1 && items(rv).get(0) instanceof NetworkConnectionFailed);
        // After a stop and restart the container must still hold exactly one child.
        c.pause().stop().restart().resume();
        settle();
        assertEquals(1, ((ViewGroup) r.findViewById(R.id.container)).getChildCount());
    }
}
