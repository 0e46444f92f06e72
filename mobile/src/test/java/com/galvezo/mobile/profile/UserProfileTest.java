package com.galvezo.mobile.profile;

import static com.galvezo.mobile.profile.ProfileTabTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galvezo.mobile.R;
import com.galvezo.mobile.Screens;
import com.galvezo.mobile.ui.activities.UserProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J37 another user's profile, J38 their videos, J39 follow and unfollow from the profile. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {
    static final String JO = "5eed00000000000000000001";

    static UserProfileActivity profile(String id) {
        return Screens.launch(UserProfileActivity.class, UserProfileActivity.getIntent(RuntimeEnvironment.getApplication(), id)).get();
    }

    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    static int visibility(Activity a, int id) { return a.findViewById(id).getVisibility(); }

    @Test
    public void anotherUsersProfileShowsTheirNameBioCountsAndTheFollowButton() throws Exception {
        String[] dana = user("Dana"), f1 = user(null), f2 = user(null);
        follow(f1, dana[0]);
        follow(f2, dana[0]);
        follow(dana, f1[0]);
        String[] me = Screens.newAccount();
        UserProfileActivity p = profile(dana[0]);
        until(() -> text(p, R.id.profile_name).equals("Dana"));
        assertEquals("Dana's bio", text(p, R.id.profile_info));
        assertEquals("2", text(p, R.id.number_of_followers));
        assertEquals("1", text(p, R.id.number_of_following));
        assertEquals(View.VISIBLE, visibility(p, R.id.follow));
        assertEquals(View.GONE, visibility(p, R.id.following));
        UserProfileActivity own = profile(me[0]);
        until(() -> visibility(own, R.id.follow) == View.GONE);
        assertEquals(View.GONE, visibility(own, R.id.following));
    }

    @Test
    public void aUsersVideosPageAsTheListScrolls() throws Exception {
        Screens.newAccount();
        RecyclerView rv = list(profile(JO).getSupportFragmentManager().findFragmentByTag("UserProfileVideosFragment"));
        until(() -> rv.getAdapter().getItemCount() == 30);
        rv.scrollToPosition(29);
        until(() -> rv.getAdapter().getItemCount() == 32);
        String[] dana = user("Dana");
        UserProfileActivity p = profile(dana[0]);
        until(() -> Screens.texts(p.findViewById(R.id.frame)).contains("Nothing to show yet"));
    }

    @Test
    public void followAndUnfollowSwitchTheButtonsAndMoveTheCount() throws Exception {
        String[] dana = user("Dana"), me = Screens.newAccount();
        UserProfileActivity p = profile(dana[0]);
        until(() -> text(p, R.id.number_of_followers).equals("0"));
        p.findViewById(R.id.follow).performClick();
        until(() -> visibility(p, R.id.following) == View.VISIBLE);
        assertEquals(View.GONE, visibility(p, R.id.follow));
        assertEquals("1", text(p, R.id.number_of_followers));
        assertEquals(java.util.Collections.singletonList(dana[0]), Screens.backend().following(me[0]));
        p.findViewById(R.id.following).performClick();
        until(() -> visibility(p, R.id.follow) == View.VISIBLE);
        assertEquals("0", text(p, R.id.number_of_followers));
        assertTrue(Screens.backend().following(me[0]).isEmpty());
        android.net.NetworkInfo net = network(null);
        p.findViewById(R.id.follow).performClick();
        Screens.settle();
        network(net);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, visibility(p, R.id.follow));
        assertTrue(Screens.backend().following(me[0]).isEmpty());
    }

    @Test
    public void aProfileThatCannotLoadShowsTheErrorDialogWhichClosesTheScreen() throws Exception {
        String[] dana = user("Dana");
        Screens.newAccount();
        try (Relay relay = new Relay()) {
            relay.down = true;
            UserProfileActivity p = profile(dana[0]);
            MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertTrue(Screens.texts(d.getView()).contains("The profile could not be loaded."));
            d.getActionButton(DialogAction.POSITIVE).performClick();
            assertTrue(p.isFinishing());
        }
        android.net.NetworkInfo net = network(null);
        profile(dana[0]);
        network(net);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }
}
