/*
 * Robolectric tests of the one-time new-feature screen. They check whether the main screen routes
 * to it and what opting in or out stores in preferences and in the Parse installation's channel
 * list, including under a server failure and with no network. Each test makes a fresh account with
 * the given liked ids and clears the shown flag so the screen is due again.
 */
package com.galvezo.mobile.intro;

import static com.galvezo.mobile.intro.StartTest.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.galvezo.mobile.*;
import com.galvezo.mobile.ui.activities.*;
import com.parse.ParseInstallation;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

/** The new-feature screen, shown once; opting in subscribes to the liked teams, opting out clears. */
@RunWith(RobolectricTestRunner.class)
public class FeatureNewActivityTest {

    private static void account(String... likes) throws Exception {
        Screens.newAccount(likes);
        prefs().edit().remove("feature_new_shown").commit();
    }

    private static FeatureNewActivity tapEnable() {
        FeatureNewActivity f = Screens.launch(FeatureNewActivity.class, FeatureNewActivity.getIntent(RuntimeEnvironment.getApplication())).get();
        f.findViewById(R.id.enable_feature).performClick();
        Screens.settle();
        return f;
    }

    /**
     * May return null when the installation has no channels yet, which the opt-out check allows
     * for.
     */
    private static List<Object> channels() {
        return ParseInstallation.getCurrentInstallation().getList("channels");
    }

    @Test
    public void shownOnceThenOptOut() throws Exception {
        account("a-13");
        Screens.launch(MainActivity.class, new Intent());
        Intent next = Screens.nextStarted();
        assertEquals(FeatureNewActivity.class.getName(), next.getComponent().getClassName());
        FeatureNewActivity f = (FeatureNewActivity) Screens.follow(next).get();
        // The shown flag is already set once the screen opens, before any choice is made, which is
        // why the second main launch below starts nothing.
        assertTrue(prefs().getBoolean("feature_new_shown", false));
        f.findViewById(R.id.disable_feature).performClick();
        assertTrue(f.isFinishing());
        assertFalse(prefs().getBoolean("feature_new_enabled", true));
        assertTrue(channels() == null || channels().isEmpty());
        Screens.launch(MainActivity.class, new Intent());
        assertNull(nextClass());
    }

    @Test
    public void optInSubscribesToTheLikedTeams() throws Exception {
        account("a-11", "eg-10");
        FeatureNewActivity f = tapEnable();
        assertTrue(f.isFinishing());
        assertTrue(prefs().getBoolean("feature_new_enabled", false));
        // Each liked id appears once with a prefix, a-11 as A-a-11 and eg-10 as E-eg-10. Both
        // sides are compared as sets, so order does not matter.
        assertEquals(new HashSet<Object>(Arrays.asList("A-a-11", "E-eg-10")), new HashSet<>(channels()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void optInFailureClosesTheDialog() throws Exception {
        account("a-11");
        // Try-with-resources restores the server address on close, even when an assertion fails
        // inside.
        try (AutoCloseable down = serverDown()) {
            FeatureNewActivity f = tapEnable();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // A failed opt-in closes its dialog but leaves the screen open and stores no choice.
            assertFalse(f.isFinishing());
            assertFalse(prefs().contains("feature_new_enabled"));
        }
    }

    @Test
    public void optInDoesNothingOffline() throws Exception {
        account("a-11");
        offline();
        FeatureNewActivity f = tapEnable();
        // Offline, the tap never shows a dialog at all, unlike the server failure, and it stores
        // nothing.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(f.isFinishing());
        assertFalse(prefs().contains("feature_new_enabled"));
    }
}
