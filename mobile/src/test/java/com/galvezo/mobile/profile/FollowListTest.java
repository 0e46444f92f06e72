/*
 * Tests of the follower and following lists: which profile counts open them, their order and
 * paging, and the follow toggle on each row. Users and follow links are created on the backend
 * first, and each list is reached through the intent that a tapped count starts. opens() checks
 * that intent's follow type and user id. rows() then launches it and waits for the list fragment
 * to fill.
 */
package com.galvezo.mobile.profile;

import static com.galvezo.mobile.Screens.*;
import static com.galvezo.mobile.profile.ProfileTabTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.activities.*;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Follower and following lists, a row opens the profile, follow from a row. */
@RunWith(RobolectricTestRunner.class)
public class FollowListTest {
    /**
     * A user id the backend already holds, with at least 30 followers, enough for the list to need
     * a second page.
     */
    static final String JO = "5eed00000000000000000001";

    /** The list of the FollowListActivity that open starts, once it has n rows. */
    static RecyclerView rows(Intent open, int n) throws Exception {
        AppCompatActivity a = (AppCompatActivity) follow(open).get();
        // The fragment is looked up by tag only after it has been added, so the loop waits for it
        // first.
        until(() -> a.getSupportFragmentManager().findFragmentByTag("FollowListFragment") != null);
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("FollowListFragment");
        RecyclerView rv = (RecyclerView) f.getView().findViewById(R.id.news_recycler_view);
        // Waiting for an exact count also fails the test if more rows arrive than expected.
        until(() -> rv.getAdapter().getItemCount() == n);
        return rv;
    }

    /** Taps a count (ButterKnife takes one tap per looper turn); returns what it started. */
    static Intent tapCount(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        // Returns null when the tap starts nothing, which is how a zero count is checked.
        return nextStarted();
    }

    static Intent opens(Intent i, int type, String userId) {
        assertEquals(FollowListActivity.class.getName(), i.getComponent().getClassName());
        // The default of 0 keeps a missing extra from matching either follow type.
        assertEquals(type, i.getIntExtra(FollowListActivity.INTENT_FOLLOW_TYPE, 0));
        assertEquals(userId, i.getStringExtra(FollowListActivity.INTENT_USER_ID));
        return i;
    }

    @Test
    public void myCountsOpenMyFollowersWhoseRowOpensTheirProfileButAZeroCountOpensNothing() throws Exception {
        String[] fan = user("Fan"), me = newAccount();
        follow(fan, me[0]);
        View card = list(profileTab(main())).getChildAt(0);
        // me follows nobody, so the following count is zero and tapping it must open nothing.
        assertNull(tapCount(card.findViewById(R.id.profile_following)));
        // Followers open with type 101; the following list in the next test uses 100.
        RecyclerView rv = rows(opens(tapCount(card.findViewById(R.id.profile_followers)), 101, me[0]), 1);
        assertEquals(Arrays.asList("Fan", "Fan's bio"), texts(rv));
        rv.getChildAt(0).findViewById(R.id.comment_layout).performClick();
        Intent next = nextStarted();
        assertEquals(UserProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(fan[0], next.getStringExtra("user_id"));
    }

    @Test
    public void anotherUsersCountsOpenTheirListsNewestFirstWithPaging() throws Exception {
        String[] dana = user("Dana"), ann = user("Ann"), bob = user("Bob");
        follow(dana, ann[0]);
        follow(dana, bob[0]);
        newAccount();
        UserProfileActivity p = UserProfileTest.profile(dana[0]);
        // Waits until Dana's counts have loaded, since before that the taps below would open
        // nothing.
        until(() -> text(p.getWindow().getDecorView(), R.id.number_of_following).equals("2"));
        assertNull(tapCount(p.findViewById(R.id.followers_layout)));
        RecyclerView rv = rows(opens(tapCount(p.findViewById(R.id.following_layout)), 100, dana[0]), 2);
        // Dana followed Bob after Ann, so Bob comes first.
        assertEquals(Arrays.asList("Bob", "Bob's bio", "Ann", "Ann's bio"), texts(rv));
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.separator).getVisibility());
        UserProfileActivity jo = UserProfileTest.profile(JO);
        until(() -> !text(jo.getWindow().getDecorView(), R.id.number_of_followers).isEmpty());
        // The first page brings exactly 30 rows. Scrolling to the last one must keep loading until
        // the count matches the backend's follower count.
        RecyclerView all = rows(opens(tapCount(jo.findViewById(R.id.followers_layout)), 101, JO), 30);
        all.scrollToPosition(29);
        int n = backend().followers(JO).size();
        until(() -> all.getAdapter().getItemCount() == n);
    }

    @Test
    public void theRowIndicatorFollowsAndUnfollows() throws Exception {
        String[] ann = user("Ann"), bob = user("Bob"), me = newAccount();
        follow(me, ann[0]);
        follow(bob, me[0]);
        View row = rows(FollowListActivity.getFollowingIntent(RuntimeEnvironment.getApplication(), me[0]), 1).getChildAt(0);
        ImageView icon = (ImageView) row.findViewById(R.id.image_indicator_image);
        assertEquals(R.drawable.icon_unfollow, res(icon));
        row.findViewById(R.id.image_indicator_container).performClick();
        until(() -> res(icon) == R.drawable.icon_follow);
        assertTrue(backend().following(me[0]).isEmpty());
        View row2 = rows(FollowListActivity.getFollowersIntent(RuntimeEnvironment.getApplication(), me[0]), 1).getChildAt(0);
        // While offline, the tap only shows a toast and leaves the follow unchanged; the network
        // is restored right after.
        android.net.NetworkInfo net = network(null);
        row2.findViewById(R.id.image_indicator_container).performClick();
        network(net);
        assertEquals("You need a network connection for this", ShadowToast.getTextOfLatestToast());
        row2.findViewById(R.id.image_indicator_container).performClick();
        until(() -> res((ImageView) row2.findViewById(R.id.image_indicator_image)) == R.drawable.icon_unfollow);
        assertEquals(Collections.singletonList(bob[0]), backend().following(me[0]));
        row2.findViewById(R.id.image_indicator_container).performClick();
        until(() -> res((ImageView) row2.findViewById(R.id.image_indicator_image)) == R.drawable.icon_follow);
        assertTrue(backend().following(me[0]).isEmpty());
        ActivityController<? extends Activity> c = follow(FollowListActivity.getFollowersIntent(RuntimeEnvironment.getApplication(), me[0]));
        // When the activity comes back, its container must still hold a single fragment, not a
        // second one added on restart.
        c.pause().stop().restart().resume();
        settle();
        assertEquals(1, ((ViewGroup) c.get().findViewById(R.id.fragmentContainer)).getChildCount());
    }
}
