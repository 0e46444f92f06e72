// Stand-in for Toro's im.ene.lab.toro.VideoViewItemHelper: relays MediaPlayer callbacks to the
// ToroPlayer, starts a prepared player when Toro's strategy lets it play, and restarts a loopable
// player after it stopped at the end.
package im.ene.lab.toro;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewParent;

public class VideoViewItemHelper {
    public VideoViewItemHelper() {
    }

    public void onPrepared(ToroPlayer player, View itemView, ViewParent parent, MediaPlayer mediaPlayer) {
        player.onVideoPrepared(mediaPlayer);
        if (Toro.allowsToPlay(player, parent) && !player.isPlaying()) {
            player.start();
            player.onPlaybackStarted();
        }
    }

    public void onCompletion(ToroPlayer player, MediaPlayer mediaPlayer) {
        player.onPlaybackStopped();
        if (player.isLoopAble()) {
            player.seekTo(0);
            player.start();
        }
    }

    public boolean onError(ToroPlayer player, MediaPlayer mediaPlayer, int what, int extra) {
        return player.onPlaybackError(mediaPlayer, what, extra);
    }

    public boolean onInfo(ToroPlayer player, MediaPlayer mediaPlayer, int what, int extra) {
        player.onPlaybackInfo(mediaPlayer, what, extra);
        return true;
    }

    public void onSeekComplete(ToroPlayer player, MediaPlayer mediaPlayer) {
        player.onPlaybackProgress(player.getCurrentPosition(), player.getDuration());
    }
}
