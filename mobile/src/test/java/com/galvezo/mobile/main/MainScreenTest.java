/*
 * Robolectric tests of the main screen. They page through the reels list and switch tabs, where
 * the floating button shows only on some tabs. They also exercise the video action, which opens a
 * capture screen for a result that either hands back the camera app's video or, when no camera app
 * resolves, shows a toast and cancels.
 */
package com.galvezo.mobile.main;

import static com.galvezo.mobile.Screens.*;
import static com.galvezo.mobile.feed.ReelsFeedTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.activities.*;
import com.galvezo.mobile.ui.fragments.ReportListFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** The main tabs and the camera action. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void browseTheTabs() throws Exception {
        newAccount();
        MainActivity a = main();
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewpager);
        SmartTabLayout tabs = (SmartTabLayout) a.findViewById(R.id.smart_tabs);
        RecyclerView reels = list(a, ReportListFragment.class);
        // Scrolling to row 29, the last of the first 30, and then further makes the list load its
        // next page: 9 more rows, for 39 in all.
        row(reels, 29);
        reels.scrollBy(0, 3000);
        until(() -> items(reels).size() == 39);
        // Tapping the first tab brings the list back to its first 30 rows.
        tabs.getTabAt(0).performClick();
        until(() -> items(reels).size() == 30);
        pager.setCurrentItem(2);
        settle();
        // The button shows on the third tab and hides on the second.
        assertEquals(View.VISIBLE, a.findViewById(R.id.fab).getVisibility());
        tabs.getTabAt(1).performClick();
        settle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, a.findViewById(R.id.fab).getVisibility());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void cameraActionRecordsWithTheCameraAppIfThereIsOne() throws Exception {
        newAccount();
        MainActivity a = main();
        assertTrue(shadowOf(a).clickMenuItem(R.id.action_video));
        IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CaptureVideoActivity.class.getName(), open.intent.getComponent().getClassName());
        // The capture screen is started for a result with request code 1.
        assertEquals(1, open.requestCode);
        Activity capture = launch(CaptureVideoActivity.class, open.intent).get();
        IntentForResult camera = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.intent.getAction());
        Intent video = new Intent().setData(Uri.parse("content://media/external/video/media/7"));
        // The camera result, RESULT_OK with a content URI, is passed straight back as the capture
        // screen's own result.
        shadowOf(capture).receiveResult(camera.intent, Activity.RESULT_OK, video);
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        assertEquals(video.getData(), shadowOf(capture).getResultIntent().getData());
        // From here Robolectric checks that started intents resolve, and no camera activity is
        // registered, so the capture intent cannot be started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity none = launch(CaptureVideoActivity.class, open.intent).get();
        assertEquals(none.getString(R.string.capture_video_unavailable), ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
        // Without a camera app the screen shows the unavailable toast, finishes and reports
        // RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(none).getResultCode());
    }
}
