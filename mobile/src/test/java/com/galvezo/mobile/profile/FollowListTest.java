package com.galvezo.mobile.profile;

import static com.galvezo.mobile.profile.ProfileTabTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.galvezo.mobile.R;
import com.galvezo.mobile.Screens;
import com.galvezo.mobile.ui.activities.FollowListActivity;
import com.galvezo.mobile.ui.activities.MainActivity;
import com.galvezo.mobile.ui.activities.UserProfileActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** J24 and J40 follower and following lists, J39 follow from a row, J29 a row opens the profile. */
@RunWith(RobolectricTestRunner.class)
public class FollowListTest {
    static final String JO = "5eed00000000000000000001";

    /** The list that the started FollowListActivity shows once it has n rows. */
    static RecyclerView rows(Intent open, int n) throws Exception {
        AppCompatActivity a = (AppCompatActivity) Screens.follow(open).get();
        until(() -> a.getSupportFragmentManager().findFragmentByTag("FollowListFragment") != null);
        RecyclerView rv = (RecyclerView) a.getSupportFragmentManager().findFragmentByTag("FollowListFragment").getView().findViewById(R.id.news_recycler_view);
        until(() -> rv.getAdapter().getItemCount() == n);
        return rv;
    }

    static Intent started(String type, String userId) {
        Intent i = Screens.nextStarted();
        assertEquals(FollowListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(type.equals("followers") ? 101 : 100, i.getIntExtra(FollowListActivity.INTENT_FOLLOW_TYPE, 0));
        assertEquals(userId, i.getStringExtra(FollowListActivity.INTENT_USER_ID));
        return i;
    }

    static void tapCount(Activity a, View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    @Test
    public void myCountsOpenMyFollowersButAZeroCountOpensNothing() throws Exception {
        String[] fan = user("Fan"), me = Screens.newAccount();
        follow(fan, me[0]);
        MainActivity m = main();
        View card = list(profileTab(m)).getChildAt(0);
        tapCount(m, card.findViewById(R.id.profile_following));
        assertNull(Screens.nextStarted());
        tapCount(m, card.findViewById(R.id.profile_followers));
        RecyclerView rv = rows(started("followers", me[0]), 1);
        assertEquals(Arrays.asList("Fan", "Fan's bio"), Screens.texts(rv));
    }

    @Test
    public void anotherUsersCountsOpenTheirListsNewestFirstWithPaging() throws Exception {
        String[] dana = user("Dana"), ann = user("Ann"), bob = user("Bob");
        follow(dana, ann[0]);
        follow(dana, bob[0]);
        Screens.newAccount();
        UserProfileActivity p = UserProfileTest.profile(dana[0]);
        until(() -> UserProfileTest.text(p, R.id.number_of_following).equals("2"));
        tapCount(p, p.findViewById(R.id.followers_layout));
        assertNull(Screens.nextStarted());
        tapCount(p, p.findViewById(R.id.following_layout));
        RecyclerView rv = rows(started("following", dana[0]), 2);
        assertEquals(Arrays.asList("Bob", "Bob's bio", "Ann", "Ann's bio"), Screens.texts(rv));
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.separator).getVisibility());
        UserProfileActivity jo = UserProfileTest.profile(JO);
        until(() -> !UserProfileTest.text(jo, R.id.number_of_followers).isEmpty());
        tapCount(jo, jo.findViewById(R.id.followers_layout));
        RecyclerView all = rows(started("followers", JO), 30);
        all.scrollToPosition(29);
        int n = Screens.backend().followers(JO).size();
        until(() -> all.getAdapter().getItemCount() == n);
    }

    @Test
    public void theRowIndicatorFollowsAndUnfollows() throws Exception {
        RuntimeEnvironment.setQualifiers("h1200dp");
        String[] ann = user("Ann"), bob = user("Bob"), me = Screens.newAccount();
        follow(me, ann[0]);
        follow(bob, me[0]);
        RecyclerView following = rows(FollowListActivity.getFollowingIntent(RuntimeEnvironment.getApplication(), me[0]), 1);
        ImageView icon = (ImageView) following.getChildAt(0).findViewById(R.id.image_indicator_image);
        assertEquals(R.drawable.icon_unfollow, res(icon));
        following.getChildAt(0).findViewById(R.id.image_indicator_container).performClick();
        until(() -> res(icon) == R.drawable.icon_follow);
        assertTrue(Screens.backend().following(me[0]).isEmpty());
        RecyclerView followers = rows(FollowListActivity.getFollowersIntent(RuntimeEnvironment.getApplication(), me[0]), 1);
        View indicator = followers.getChildAt(0).findViewById(R.id.image_indicator_container);
        android.net.NetworkInfo net = network(null);
        indicator.performClick();
        network(net);
        assertEquals("You need a network connection for this", ShadowToast.getTextOfLatestToast());
        indicator.performClick();
        until(() -> Screens.backend().following(me[0]).equals(Collections.singletonList(bob[0])));
        assertEquals(R.drawable.icon_unfollow, res((ImageView) followers.getChildAt(0).findViewById(R.id.image_indicator_image)));
    }

    @Test
    public void tappingARowOpensThatUsersProfile() throws Exception {
        String[] fan = user("Fan"), me = Screens.newAccount();
        follow(fan, me[0]);
        RecyclerView rv = rows(FollowListActivity.getFollowersIntent(RuntimeEnvironment.getApplication(), me[0]), 1);
        rv.getChildAt(0).findViewById(R.id.comment_layout).performClick();
        Intent next = Screens.nextStarted();
        assertEquals(UserProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(fan[0], next.getStringExtra("user_id"));
    }
}
