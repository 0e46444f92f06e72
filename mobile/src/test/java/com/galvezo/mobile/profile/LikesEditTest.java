/*
 * Tests of the likes editor in the Profile tab: expanding groups, ticking teams, submitting, and
 * what a submit changes. likes() switches the tab's filter spinner to the likes list, tap() clicks
 * a row and returns the new row count, and the floating button submits. A successful submit
 * updates the backend likes, the push channels and a connected watch, then reloads the list. A
 * failed submit shows a snackbar whose action submits again.
 */
package com.galvezo.mobile.profile;

import static com.galvezo.mobile.profile.ProfileTabTest.*;
import static com.galvezo.mobile.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.activities.MainActivity;
import com.galvezo.mobile.ui.fragments.ProfileFragment;
import com.galvezo.mobile.utils.Notifications;
import com.galvezo.stubs.wearable.WearPeer;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Editing my liked teams and leagues in the Profile tab. */
@RunWith(RobolectricTestRunner.class)
public class LikesEditTest {

    static RecyclerView likes(MainActivity m) {
        ProfileFragment f = profileTab(m);
        RecyclerView rv = list(f);
        ((Spinner) f.getView().findViewById(R.id.spinner_filter)).setSelection(1);
        // The second spinner entry shows the likes list; "All teams" appearing means it has
        // loaded.
        until(() -> texts(rv).contains("All teams"));
        return rv;
    }

    static int tap(RecyclerView rv, String name) {
        row(rv, name).performClick();
        settle();
        // The returned count shows whether the tap opened or closed a group.
        return rv.getAdapter().getItemCount();
    }

    static boolean ticked(RecyclerView rv, String name) { return ((CheckBox) row(rv, name).findViewById(R.id.check_box)).isChecked(); }

    @Test
    public void tickedRowsAreSubmittedToParseChannelsAndTheServerThenTheListReloads() throws Exception {
        // A very tall screen keeps every expanded row attached, so row() can find it.
        RuntimeEnvironment.setQualifiers("h2000dp");
        // The account starts with one like, a-11, which the list shows as Arsenal ticked.
        String[] me = newAccount("a-11");
        // Resetting the peer list makes this watch the only node that can receive messages.
        WearPeer.reset();
        WearPeer.addNode("watch", "Watch");
        MainActivity m = main();
        RecyclerView rv = likes(m);
        List<String> t = texts(rv);
        assertEquals(t.toString(), 0, t.indexOf("Your teams"));
        assertTrue(ticked(rv, "Arsenal"));
        int closed = rv.getAdapter().getItemCount();
        // Opening Football adds three rows, and opening Premier League clubs inside it adds six
        // more.
        assertEquals(closed + 3, tap(rv, "Football"));
        assertEquals(closed + 9, tap(rv, "Premier League clubs"));
        assertFalse(ticked(rv, "Chelsea"));
        tap(rv, "Chelsea");
        tap(rv, "Arsenal");
        assertTrue(ticked(rv, "Chelsea"));
        assertFalse(ticked(rv, "Arsenal"));
        // Closing Football hides its rows again and returns to the starting count.
        assertEquals(closed, tap(rv, "Football"));
        m.mFab.performClick();
        saw(m, "Your changes were saved");
        // Only Chelsea's id, a-12, is saved. Arsenal's a-11 is dropped, and the push channel list
        // changes the same way.
        assertEquals(Collections.singleton("a-12"), backend().likes(me[0]));
        List<String> ch = Notifications.getSubscribedChannels();
        assertTrue(ch.contains("A-a-12") && !ch.contains("A-a-11"));
        // After the reload, Chelsea sits directly under the "Your teams" header.
        until(() -> texts(rv).indexOf("Chelsea") == 1);
        assertTrue("the watch is told", WearPeer.sentMessages().toString().contains("/galvezo/likes_refreshed"));
    }

    @Test
    public void aFailedSubmitShowsTheSnackbarWhoseActionSubmitsAgain() throws Exception {
        RuntimeEnvironment.setQualifiers("h2000dp");
        String[] me = newAccount("a-11", "eg-10");
        try (Relay relay = new Relay()) {
            MainActivity m = main();
            RecyclerView rv = likes(m);
            tap(rv, "Arsenal");
            relay.down = true;
            m.mFab.performClick();
            saw(m, "Your changes could not be saved");
            // The failed submit changed nothing on the backend, so both starting likes remain.
            assertEquals(2, backend().likes(me[0]).size());
            relay.down = false;
            snackbarAction(m);
            saw(m, "Your changes were saved");
        }
        // Only eg-10 remains, since Arsenal was unticked before the retry.
        assertEquals(Collections.singleton("eg-10"), backend().likes(me[0]));
    }

    @Test
    public void leavingWhileTheSubmitRunsDoesNotCrashOnItsReply() throws Exception {
        RuntimeEnvironment.setQualifiers("h2000dp");
        String[] me = newAccount("a-11");
        // crashDuring must report nothing thrown while the block runs.
        assertNull(crashDuring(() -> {
            try (Relay relay = new Relay()) {
                ActivityController<MainActivity> c = launch(MainActivity.class, new Intent());
                tap(likes(c.get()), "Arsenal");
                // The submit is held at the relay, so its reply can only arrive after the activity
                // is destroyed.
                relay.hold = "user/set-likes";
                c.get().mFab.performClick();
                c.pause().stop().destroy();
                relay.hold = null;
                // Releasing the hold lets the submit finish on the backend; settle then runs the
                // app's reply handling after the screen is gone.
                until(() -> backend().likes(me[0]).isEmpty());
                settle();
            }
        }));
    }
}
