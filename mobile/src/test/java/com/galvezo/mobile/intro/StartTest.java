/*
 * Robolectric tests of app start. The splash screen finishes and routes either to the intro screen
 * or, when an account is stored, to the main screen with its four tabs, and the invitation screen
 * forwards to the splash. The class also holds static helpers that the other intro tests import:
 * preferences, the next started activity, going offline and pointing the app at an unreachable
 * server.
 */
package com.galvezo.mobile.intro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;

import com.galvezo.mobile.*;
import com.galvezo.mobile.ui.activities.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

/** The app starts, the launcher routes, an invitation forwards to the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    public static String nextClass() {
        Intent i = Screens.nextStarted();
        // Returns null when nothing was started, so callers can pass the result to assertNull.
        return i == null ? null : i.getComponent().getClassName();
    }

    public static void offline() {
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the active network is how these tests simulate having no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Points the app (before its first call) at a closed port; closing points it back at the stand-in. */
    public static AutoCloseable serverDown() {
        Screens.backend();
        System.setProperty("galvezo.api.url", "http://127.0.0.1:9/app-api/1.6/");
        // The closer reads the backend's address when it runs, so try-with-resources restores it
        // even if the test fails.
        return () -> System.setProperty("galvezo.api.url", Screens.backend().baseUrl());
    }

    @Test
    public void freshInstallOpensIntro() throws Exception {
        ActivityController<SplashActivity> splash = Screens.launch(SplashActivity.class, new Intent());
        assertTrue(splash.get().isFinishing());
        Intent next = Screens.nextStarted();
        assertEquals(InitialActivity.class.getName(), next.getComponent().getClassName());
        Activity intro = Screens.follow(next).get();
        // The intro screen must show the pick-teams label somewhere under its decor view.
        assertTrue(Screens.texts(intro.getWindow().getDecorView()).contains(intro.getString(R.string.add_teams)));
    }

    @Test
    public void storedAccountOpensMainWithFourTabs() throws Exception {
        Screens.newAccount();
        Screens.launch(SplashActivity.class, new Intent());
        Intent next = Screens.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ViewPager pager = (ViewPager) Screens.follow(next).get().findViewById(R.id.viewpager);
        String[] titles = {"Reels", "News", "Games", "Profile"};
        assertEquals(4, pager.getAdapter().getCount());
        // Titles are checked by index, so the tab order matters as well as the names.
        for (int i = 0; i < 4; i++) assertEquals(titles[i], pager.getAdapter().getPageTitle(i).toString());
        assertNull("the new-feature screen was seen already", Screens.nextStarted());
    }

    @Test
    public void invitationForwardsToSplashAndFinishes() {
        // setup() drives the whole create, start and resume lifecycle, and the forwarding happens
        // during it.
        ActivityController<InvitationActivity> inv = Robolectric.buildActivity(InvitationActivity.class).setup();
        assertEquals(SplashActivity.class.getName(), nextClass());
        assertTrue(inv.get().isFinishing());
    }
}
