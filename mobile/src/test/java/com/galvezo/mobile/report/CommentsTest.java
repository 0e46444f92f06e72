/*
 * Robolectric tests for a card's comment thread: opening it from the feed, loading more as the
 * list scrolls, and posting. They also cover the empty, offline and expired-session errors with
 * retry, and leaving the screen while a post is pending. Last is swiping a comment row to report
 * it and tapping it to open the author. Helpers open the thread for a huddle id, look a comment up
 * in the backend by author and text, sign in as a fixed account, and type and send a comment. The
 * swipe test reaches the list's ItemTouchHelper callback by reflection and drives it directly.
 */
package com.galvezo.mobile.report;

import static com.galvezo.mobile.Screens.*;
import static com.galvezo.mobile.feed.CardActionsTest.*;
import static com.galvezo.mobile.feed.ReelsFeedTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.*;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.EditText;

import com.afollestad.materialdialogs.*;
import com.fasterxml.jackson.databind.JsonNode;
import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.activities.*;
import com.galvezo.mobile.ui.fragments.*;
import com.galvezo.mobile.ui.items.*;
import com.galvezo.stubs.backend.State;

import java.lang.reflect.Field;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Open a card's comments, read and post comments; report and open a profile from a comment row. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    /**
     * Starts the comment screen for the given huddle id through its intent factory.
     */
    static AddCommentActivity thread(int huddle) {
        return launch(AddCommentActivity.class, AddCommentActivity.getIntent(RuntimeEnvironment.getApplication(), huddle)).get();
    }

    /**
     * Scans the backend's comments for that huddle; true only when one comment matches both the
     * author id and the exact text.
     */
    static boolean posted(int huddle, String user, String text) {
        for (State.Comment c : backend().comments(huddle)) if (c.user.equals(user) && c.text.equals(text)) return true;
        return false;
    }

    /** Alex, whose comment 70036 is on report 5001. */
    static String[] signIn() throws Exception {
        // Signs in through the login endpoint with fixed test credentials and stores the returned
        // id and token, so later requests run as that account.
        JsonNode r = call("auth/galvezo-login?auth-galvezo-username=alex@example.com&auth-galvezo-password=password123").get("response");
        store(r.get("user_id").asText(), r.get("token").asText());
        // Only the user id is returned, so callers must not read a token from index 1 as they do
        // with newAccount's result.
        return new String[] {r.get("user_id").asText()};
    }

    /**
     * Fills the comment box and presses post; the text may be empty, which the screen must reject.
     */
    static void post(AddCommentActivity c, String text) {
        ((EditText) c.findViewById(R.id.add_comment_users_comment)).setText(text);
        c.findViewById(R.id.add_comment_post_comment).performClick();
    }

    @Test
    public void readAndPostComments() throws Exception {
        String[] me = newAccount();
        MainActivity a = main();
        // Tapping the comment area of the first card starts the thread for a result, so the intent
        // comes from getNextStartedActivityForResult.
        row(list(a, ReportListFragment.class), 0).findViewById(R.id.report_card_user_interaction_comment_layout).performClick();
        AddCommentActivity c = (AddCommentActivity) follow(shadowOf(a).getNextStartedActivityForResult().intent).get();
        RecyclerView rv = list(c, AddCommentFragment.class);
        // The first page is the original post plus 30 comments, 31 items, and comments by others
        // use CommentOtherPostItem.
        assertEquals(31, items(rv).size());
        assertTrue(items(rv).get(0) instanceof CommentOriginalPostItem && items(rv).get(1) instanceof CommentOtherPostItem);
        assertTrue(texts(row(rv, 0)).contains("Match report 1: the goals and talking points"));
        // Scrolling to the last item, position 30, loads the rest until the list holds the post
        // plus every backend comment on 5001.
        rv.scrollToPosition(30);
        until(() -> items(rv).size() == 1 + backend().comments(5001).size());
        post(c, "What a finish");
        // A new comment shows at index 1, right under the original post, as the user's own item
        // type.
        until(() -> posted(5001, me[0], "What a finish") && items(rv).get(1) instanceof CommentUserPostItem);
        assertTrue(texts(row(rv, 1)).contains("What a finish"));
        // The input box is cleared after a successful post.
        assertEquals("", ((EditText) c.findViewById(R.id.add_comment_users_comment)).getText().toString());
    }

    @Test
    public void emptyOfflineAndServerErrors() throws Exception {
        String[] me = newAccount();
        AddCommentActivity c = thread(6002);
        // Row 0 is the original post and shows its author and text.
        assertTrue(texts(row(list(c, AddCommentFragment.class), 0)).containsAll(Arrays.asList("Riley", "Matchday clip 2 from the stands")));
        int before = backend().comments(6002).size();
        // An empty comment is refused with the empty-text alert dialog.
        post(c, "");
        settle();
        assertEquals(c.getString(R.string.add_a_comment_alert_text_empty_title), ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no network, posting shows the no-internet snackbar.
        shadowOf(cm).setActiveNetworkInfo(null);
        post(c, "Offside!");
        snack(c, c.getString(R.string.common_no_internet));
        shadowOf(cm).setActiveNetworkInfo(online);
        // A bad token for the same user makes the next post fail as an invalid session; the count
        // check proves neither the offline nor the rejected post was saved.
        store(me[0], "expired");
        c.findViewById(R.id.add_comment_post_comment).performClick();
        snack(c, "Invalid session");
        assertEquals(before, backend().comments(6002).size());
        // With the real token restored, the snackbar's retry action sends the last text, which
        // must then be stored.
        store(me[0], me[1]);
        c.findViewById(R.id.snackbar_action).performClick();
        until(() -> posted(6002, me[0], "Offside!"));
    }

    @Test
    public void leavingBeforeTheReplies() throws Exception {
        newAccount();
        // The block must finish without a crash even though the screen is destroyed right after
        // posting and settle then runs the pending work.
        assertNull(crashDuring(() -> {
            ActivityController<AddCommentActivity> c = Robolectric.buildActivity(AddCommentActivity.class,
                    AddCommentActivity.getIntent(RuntimeEnvironment.getApplication(), 6002)).setup();
            post(c.get(), "Leaving now");
            c.pause().stop().destroy();
            settle();
        }));
    }

    @Test
    public void swipeToReportAndOpenTheAuthor() throws Exception {
        String[] alex = signIn();
        RecyclerView rv = list(thread(5001), AddCommentFragment.class);
        int own = -1, other = -1;
        // Walks down from the last item to 1, skipping the original post; later hits overwrite
        // earlier ones, so own and other end as the lowest index of each kind, or -1 if that kind
        // is absent.
        for (int i = items(rv).size() - 1; i > 0; i--) if (items(rv).get(i) instanceof CommentUserPostItem) own = i; else other = i;
        // ItemTouchHelper attaches itself as an item decoration, so reading the private decoration
        // list and its mCallback field finds the swipe callback.
        Field d = RecyclerView.class.getDeclaredField("mItemDecorations"), f = ItemTouchHelper.class.getDeclaredField("mCallback");
        d.setAccessible(true);
        f.setAccessible(true);
        ItemTouchHelper.SimpleCallback swipe = null;
        for (Object o : (List<?>) d.get(rv)) if (o instanceof ItemTouchHelper) swipe = (ItemTouchHelper.SimpleCallback) f.get(o);
        // row is called first so that position has a view holder to look up.
        row(rv, own);
        // The user's own comments allow no swipe direction, so they cannot be reported.
        assertEquals(0, swipe.getSwipeDirs(rv, rv.findViewHolderForAdapterPosition(own)));
        row(rv, other);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(other);
        CommentOtherPostItem item = (CommentOtherPostItem) items(rv).get(other);
        int before = reportsBy(alex[0]).size();
        // A left swipe asks for confirmation, and the negative button leaves the report count
        // unchanged.
        swipe.onSwiped(h, ItemTouchHelper.LEFT);
        press(DialogAction.NEGATIVE);
        assertEquals(before, reportsBy(alex[0]).size());
        swipe.onSwiped(h, ItemTouchHelper.LEFT);
        press(DialogAction.POSITIVE);
        // Confirming stores a report entry made of "3:" followed by the comment id.
        until(() -> reportsBy(alex[0]).contains("3:" + item.mComment.getId()));
        // Tapping the comment row opens the author's profile with the comment's user id.
        row(rv, other).findViewById(R.id.comment_layout).performClick();
        assertEquals(item.mComment.getUserId(), nextStarted().getStringExtra("user_id"));
    }
}
