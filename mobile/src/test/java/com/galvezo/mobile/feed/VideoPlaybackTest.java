/*
 * Plays the first feed card's video through Robolectric's ShadowMediaPlayer. firstVideo installs a
 * media-info provider and a create listener before the activity launches, so every player the app
 * makes is recorded and plays the given clip. It then gives the holder a surface as drawing would.
 * The tests wait on the holder's playing state, the player's volume, the server's replay count and
 * an error snackbar.
 */
package com.galvezo.mobile.feed;

import static com.galvezo.mobile.Screens.*;
import static com.galvezo.mobile.feed.ReelsFeedTest.*;
import static org.junit.Assert.*;

import android.graphics.*;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvezo.mobile.R;
import com.galvezo.mobile.ui.activities.MainActivity;
import com.galvezo.mobile.ui.fragments.ReportListFragment;
import com.galvezo.mobile.ui.viewholders.ReportVideoHolder;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

/** Inline video: Toro plays a mostly visible row, a tap toggles sound, a finished play is counted. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlaybackTest {
    /**
     * Filled by the create listener in creation order; the tests treat the last entry as the
     * card's player.
     */
    final List<ShadowMediaPlayer> players = new ArrayList<>();
    MainActivity a;
    RecyclerView rv;

    /** The first card (report 5001, a video) once its surface exists, as when a phone draws it; the clip plays as info says. */
    ReportVideoHolder firstVideo(MediaInfo info) throws Exception {
        // Both hooks are static and must be set before main(), so that players created during
        // launch use them.
        ShadowMediaPlayer.setMediaInfoProvider(source -> info);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        newAccount();
        a = main();
        rv = list(a, ReportListFragment.class);
        row(rv, 0);
        ReportVideoHolder h = (ReportVideoHolder) rv.findViewHolderForAdapterPosition(0);
        // Nothing draws on the host, so the view's surface-available callback is called by hand
        // with its current size.
        h.mVideoView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), h.mVideoView.getWidth(), h.mVideoView.getHeight());
        return h;
    }

    @Test
    public void visibleVideoPlaysAndCountsReplays() throws Exception {
        int replays = backend().replays(5001);
        // A 4000 ms clip that reports rendering start at 100 ms; the test then waits for the
        // holder to hide its still image.
        MediaInfo clip = new MediaInfo(4000, 100);
        clip.scheduleInfoAtOffset(100, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        ReportVideoHolder h = firstVideo(clip);
        until(h::isPlaying);
        until(() -> h.mVideoImage.getVisibility() == View.GONE);
        ShadowMediaPlayer player = players.get(players.size() - 1);
        // The player starts muted at volume 0, and each tap on the video toggles it between 1 and
        // 0.
        assertEquals(0f, player.getLeftVolume(), 0f);
        h.videoHolder.performClick();
        assertEquals(1f, player.getLeftVolume(), 0f);
        h.videoHolder.performClick();
        assertEquals(0f, player.getLeftVolume(), 0f);
        // A finished play raises the server's replay count for report 5001.
        until(() -> backend().replays(5001) > replays);
        assertTrue(h.isPlaying());
        Rect video = new Rect(), list = new Rect();
        h.mVideoView.getGlobalVisibleRect(video);
        rv.getGlobalVisibleRect(list);
        // The distance from the list top to the video's middle, e.g. a video top 100 px below the
        // list top with height 400 gives 100 + 200 = 300. Scrolling by it leaves at most half the
        // video in view, which should stop playback; scrolling back should restart it.
        int half = video.top - list.top + video.height() / 2;
        rv.smoothScrollBy(0, half);
        until(() -> !h.isPlaying());
        rv.smoothScrollBy(0, -half);
        until(h::isPlaying);
        assertEquals(View.GONE, h.mVideoImage.getVisibility());
    }

    @Test
    public void playbackErrorSnackbar() throws Exception {
        MediaInfo broken = new MediaInfo(4000, 100);
        // Schedules a player error with code 1 at 500 ms into the clip.
        broken.scheduleErrorAtOffset(500, 1, 0);
        firstVideo(broken);
        snack(a, a.getString(R.string.video_error));
    }
}
