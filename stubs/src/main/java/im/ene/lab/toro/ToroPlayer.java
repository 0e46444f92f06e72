package im.ene.lab.toro;

import android.media.MediaPlayer;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.MediaController;

/**
 * One implementation receives all MediaPlayer callbacks and also answers MediaController calls, so
 * implementers must provide both sets of methods. visibleAreaOffset must stay within 0.0 to 1.0,
 * and getPlayOrder may return -1 or any non-negative value.
 */
public interface ToroPlayer extends MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener,
        MediaController.MediaPlayerControl {

    /**
     * Retrieves the View in your layout that contains the video to play.
     * Returning null in this method will result in unexpected result, though.
     *
     * @return The View in your Layout which can contain a Video
     */
    @NonNull View getVideoView();

    /**
     * Returns the offset that marks the visible area of the video View.
     *
     * @return A float from 0.0 to 1.0.
     */
    @FloatRange(from = 0.0, to = 1.0) float visibleAreaOffset();

    /**
     * Asks the player whether it is available and eligible to be played by a {@link ToroStrategy}.
     *
     * @return True if this player is available and eligible to play. False in otherwise.
     */
    boolean isAbleToPlay();

    /**
     * The strategy asks if we want to start playing. Sometimes the Player is busy and wants
     * to finish its current work. In those situations, just return false here so
     * we can skip it.
     *
     * @return A boolean to determine whether we want to start playing.
     */
    boolean wantsToPlay();

    /**
     * The Player's order in the Toro Strategy.
     *
     * @return The Play Order of Player in the list. Allows -1 or any non-negative value
     */
    @IntRange(from = -1) int getPlayOrder();

    /**
     * @return True if the playback should loop.
     */
    boolean isLoopAble();

    /**
     * May return null, so callers must handle a player with no video id.
     */
    @Nullable String getVideoId();

    /**
     * Called when playback begins.
     */
    void onPlaybackStarted();

    /**
     * Called when playback is paused.
     */
    void onPlaybackPaused();

    /**
     * Playback progress updated at this stage.
     */
    @UiThread void onPlaybackProgress(int position, int playerDuration);

    /**
     * Called when playback stops.
     */
    void onPlaybackStopped();

    /**
     * This method is called when the application is resumed from background.
     */
    void onActivityResumed();

    /**
     * This method is called when the application is paused to go to background.
     */
    void onActivityPaused();

    /** =========== MediaPlayer callbacks ============== */

    void onVideoPrepared(MediaPlayer player);

    /**
     * Takes the same arguments as MediaPlayer.OnErrorListener.onError. The boolean result reports
     * whether the error was handled.
     */
    boolean onPlaybackError(MediaPlayer mp, int what, int extra);

    /**
     * Unlike MediaPlayer.OnInfoListener.onInfo, this returns nothing, so it cannot report whether
     * the info was handled.
     */
    void onPlaybackInfo(MediaPlayer mp, int what, int extra);
}
