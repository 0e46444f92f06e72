/*
 * Robolectric tests for the screen that shows another account's profile: its name, bio and follow
 * counts, its paged video list, the follow and unfollow buttons, and the error paths when the
 * profile cannot load or the device is offline. The three helpers here open the activity for a
 * user id and read a view's text or visibility. Account setup, follow links and the backend view
 * come from statically imported helpers. Each test builds its users with those helpers before
 * opening any profile.
 */
package com.galvezo.mobile.profile;

import static com.galvezo.mobile.Screens.*;
import static com.galvezo.mobile.profile.ProfileTabTest.*;
import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.*;
import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.activities.UserProfileActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** Another user's profile, their videos, follow and unfollow from the profile. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    /**
     * Launches the profile activity through its own intent factory for the given user id and
     * returns the live activity.
     */
    static UserProfileActivity profile(String id) {
        return launch(UserProfileActivity.class, UserProfileActivity.getIntent(RuntimeEnvironment.getApplication(), id)).get();
    }

    /**
     * Reads the text of the view with that resource id from anywhere in the activity's window,
     * through the shared text helper on the decor view.
     */
    static String at(UserProfileActivity p, int id) { return text(p.getWindow().getDecorView(), id); }

    /**
     * Returns View.VISIBLE, INVISIBLE or GONE; the tests compare it across the follow and
     * following button pair.
     */
    static int vis(UserProfileActivity p, int id) { return p.findViewById(id).getVisibility(); }

    @Test
    public void anotherUsersProfileShowsTheirNameBioCountsAndTheFollowButton() throws Exception {
        String[] dana = user("Dana"), f1 = user(null), f2 = user(null);
        // Two extra users follow the profile owner and the owner follows one of them, so the
        // counts read back below are 2 followers and 1 following.
        follow(f1, dana[0]);
        follow(f2, dana[0]);
        follow(dana, f1[0]);
        String[] me = newAccount();
        UserProfileActivity p = profile(dana[0]);
        // The name is filled in only after the profile loads, so the test waits on it before
        // reading any other field.
        until(() -> at(p, R.id.profile_name).equals("Dana"));
        // Bio, follower count and following count are joined with spaces so one assertion checks
        // all three: the bio text, then 2, then 1.
        assertEquals("Dana's bio 2 1", at(p, R.id.profile_info) + " " + at(p, R.id.number_of_followers) + " " + at(p, R.id.number_of_following));
        assertTrue(vis(p, R.id.follow) == View.VISIBLE && vis(p, R.id.following) == View.GONE);
        // On the signed-in account's own profile both follow buttons are hidden.
        UserProfileActivity own = profile(me[0]);
        until(() -> vis(own, R.id.follow) == View.GONE);
        assertEquals(View.GONE, vis(own, R.id.following));
    }

    @Test
    public void aUsersVideosPageAsTheListScrolls() throws Exception {
        newAccount();
        // The videos list lives in the fragment tagged UserProfileVideosFragment, and the account
        // opened here has more videos than fit in one page.
        RecyclerView rv = list(profile(FollowListTest.JO).getSupportFragmentManager().findFragmentByTag("UserProfileVideosFragment"));
        until(() -> rv.getAdapter().getItemCount() == 30);
        // The first page holds 30 items; scrolling to the last one, position 29, loads the next
        // page and brings the count to 32.
        rv.scrollToPosition(29);
        until(() -> rv.getAdapter().getItemCount() == 32);
        UserProfileActivity p = profile(user("Dana")[0]);
        // A user with no videos gets the empty-state text in the frame instead of a list.
        until(() -> texts(p.findViewById(R.id.frame)).contains("Nothing to show yet"));
        ActivityController<UserProfileActivity> c = launch(UserProfileActivity.class, UserProfileActivity.getIntent(RuntimeEnvironment.getApplication(), FollowListTest.JO));
        // After recreation the frame must hold exactly one child.
        c.recreate();
        settle();
        assertEquals(1, ((ViewGroup) c.get().findViewById(R.id.frame)).getChildCount());
    }

    @Test
    public void followAndUnfollowSwitchTheButtonsAndMoveTheCount() throws Exception {
        String[] dana = user("Dana"), me = newAccount();
        UserProfileActivity p = profile(dana[0]);
        // The count starts at 0 because nobody follows the freshly made user.
        until(() -> at(p, R.id.number_of_followers).equals("0"));
        p.findViewById(R.id.follow).performClick();
        until(() -> vis(p, R.id.following) == View.VISIBLE && vis(p, R.id.follow) == View.GONE);
        assertEquals("1", at(p, R.id.number_of_followers));
        // The follow must land in the backend too, with the profile owner as the only account the
        // new user follows.
        assertEquals(Collections.singletonList(dana[0]), backend().following(me[0]));
        p.findViewById(R.id.following).performClick();
        until(() -> vis(p, R.id.follow) == View.VISIBLE);
        assertEquals("0", at(p, R.id.number_of_followers));
        // The previous network info is kept so the connection can be restored right after the
        // offline click.
        android.net.NetworkInfo net = network(null);
        p.findViewById(R.id.follow).performClick();
        settle();
        network(net);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // Offline, the follow button stays visible and the backend still records no follow.
        assertEquals(View.VISIBLE, vis(p, R.id.follow));
        assertTrue(backend().following(me[0]).isEmpty());
    }

    @Test
    public void aProfileThatCannotLoadShowsTheErrorDialogWhichClosesTheScreen() throws Exception {
        String[] dana = user("Dana");
        newAccount();
        try (Relay relay = new Relay()) {
            // With the relay's down flag set, the profile load fails and the screen shows its
            // error dialog.
            relay.down = true;
            UserProfileActivity p = profile(dana[0]);
            MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertTrue(texts(d.getView()).contains("The profile could not be loaded."));
            // Confirming the error dialog must finish the activity.
            d.getActionButton(DialogAction.POSITIVE).performClick();
            assertTrue(p.isFinishing());
        }
        // Opening the same profile with no network shows the no-connection toast.
        android.net.NetworkInfo net = network(null);
        profile(dana[0]);
        network(net);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }
}
