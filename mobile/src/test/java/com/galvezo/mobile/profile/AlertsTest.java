/*
 * Tests of profile alerts: the unseen-count badge on the main screen, the alert list in the
 * Profile tab split into New and Earlier, and what tapping a row opens. Each test first creates
 * its alerts by calling the backend as other users, then launches the app and checks its views.
 * Afterwards it waits until the backend records every alert as seen, which opening the list brings
 * about. The helpers come statically from ProfileTabTest and Screens.
 */
package com.galvezo.mobile.profile;

import static com.galvezo.mobile.profile.ProfileTabTest.*;
import static com.galvezo.mobile.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.activities.*;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The unseen-alerts badge, reading alerts, opening what an alert points to. */
@RunWith(RobolectricTestRunner.class)
public class AlertsTest {
    /**
     * Id of the post that every comment alert refers to; the comment row must open a thread with
     * this same id.
     */
    static final int HUDDLE = 6011;

    /** {me, ana, ben}: me has, newest first, Ben's comment and follow (unseen), Ana's follow and comment (seen). */
    static String[][] fourAlerts() throws Exception {
        String[] ana = user("Ana"), ben = user("Ben"), me = newAccount();
        // me comments first, so the later comments by Ana and Ben on the same post become "also
        // commented" alerts for me.
        call(me, "socialupdate/huddle-comment", "huddle_id", "" + HUDDLE, "text", "First");
        call(ana, "socialupdate/huddle-comment", "huddle_id", "" + HUDDLE, "text", "Second");
        follow(ana, me[0]);
        // Everything created before this call becomes seen, so Ana's two alerts fall under Earlier
        // and Ben's two under New.
        call(me, "notifications/mark-seen");
        follow(ben, me[0]);
        call(ben, "socialupdate/huddle-comment", "huddle_id", "" + HUDDLE, "text", "Third");
        return new String[][]{me, ana, ben};
    }

    static void allSeen(String userId) {
        // Polls the backend rather than the views, so it passes only once the app's mark-seen
        // request has been handled.
        until(() -> backend().alerts(userId).stream().allMatch(a -> a.seen == 1));
    }

    @Test
    public void theBadgeCountsUnseenAlertsAndHidesOnceTheyAreSeen() throws Exception {
        String[][] u = fourAlerts();
        try (Relay relay = new Relay()) {
            // Holding the mark-seen request keeps both of Ben's alerts unseen while the badge is
            // read; without the hold, the badge could hide before it is checked.
            relay.hold = "notifications/mark-seen";
            MainActivity m = main();
            ImageView badge = (ImageView) m.findViewById(R.id.fab_notification);
            until(() -> badge.getVisibility() == View.VISIBLE);
            assertEquals(R.drawable.alert_02, res(badge));
            // Releasing the hold lets the app mark the alerts seen once the list opens, and that
            // is what hides the badge.
            relay.hold = null;
            list(profileTab(m));
            until(() -> badge.getVisibility() == View.GONE);
        }
        allSeen(u[0][0]);
    }

    @Test
    public void alertsShowNewThenEarlierRowsWithTheirIcons() throws Exception {
        // A tall screen keeps all six rows laid out at once, because row() only searches rows that
        // are currently attached.
        RuntimeEnvironment.setQualifiers("h1600dp");
        String[][] u = fourAlerts();
        RecyclerView rv = list(profileTab(main()));
        List<String> t = texts(rv);
        String[] order = {"New", "Ben also commented on a post you commented on", "Ben started following you",
                "Earlier", "Ana started following you", "Ana also commented on a post you commented on"};
        int[] icons = {0, R.drawable.alert_type_1_unread, R.drawable.alert_type_3_unread, 0, R.drawable.alert_type_3_read, R.drawable.alert_type_1_read};
        for (int i = 0; i < order.length; i++) {
            // Each text must come after the one before it, so the list must keep this exact order;
            // the first text only has to be present.
            assertTrue(order[i] + " in " + t, t.indexOf(order[i]) > (i == 0 ? -1 : t.indexOf(order[i - 1])));
            // A zero marks a header row, which has no icon to check.
            if (icons[i] != 0) assertEquals(order[i], icons[i], res((ImageView) row(rv, order[i]).findViewById(R.id.alert_type_icon)));
        }
        allSeen(u[0][0]);
    }

    @Test
    public void tappingAnAlertOpensItsCommentThreadOrItsUser() throws Exception {
        RuntimeEnvironment.setQualifiers("h1600dp");
        String[][] u = fourAlerts();
        RecyclerView rv = list(profileTab(main()));
        row(rv, "Ben also commented").performClick();
        Intent next = nextStarted();
        assertEquals(AddCommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(HUDDLE, next.getIntExtra(AddCommentActivity.INTENT_HUDDLE_ID, 0));
        row(rv, "Ben started following").performClick();
        next = nextStarted();
        assertEquals(UserProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(u[2][0], next.getStringExtra("user_id"));
    }

    @Test
    public void scrollingDownLoadsOlderAlertsAndManyUnseenShowTheManyBadge() throws Exception {
        String[] fan = user("Fan"), me = newAccount();
        for (int i = 0; i < 35; i++) {
            // Unfollowing after each follow lets the same fan follow 35 times, which leaves me
            // with many unseen alerts.
            follow(fan, me[0]);
            call(fan, "user/unfollow-user", "user_id", me[0]);
        }
        MainActivity m = main();
        ImageView badge = (ImageView) m.findViewById(R.id.fab_notification);
        // getDrawable is checked first because res() needs a drawable; the badge must switch to
        // the image used for many alerts.
        until(() -> badge.getDrawable() != null && res(badge) == R.drawable.alert_many);
        RecyclerView rv = list(profileTab(m));
        // 32 rows make the first page. Scrolling to its last row must fetch the remaining five,
        // giving 37.
        until(() -> rv.getAdapter().getItemCount() == 32);
        rv.scrollToPosition(31);
        until(() -> rv.getAdapter().getItemCount() == 37);
        allSeen(me[0]);
    }
}
