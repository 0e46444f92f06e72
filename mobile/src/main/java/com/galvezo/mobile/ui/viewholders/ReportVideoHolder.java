/*
 * Shows a report, replay or single paragraph as a looping video in a list row, starting muted, and
 * serves as the ToroPlayer for list playback. One of the three setupHolder variants binds the
 * shared content and sets mVideoId. It also sizes the TextureVideoView to the screen width at the
 * video's aspect ratio, points it at the cache server's proxy URL and registers this holder for
 * the player's callbacks. The final MediaPlayer listener overrides pass each event, with this
 * holder, to mHelper. wantsToPlay decides from the share of the video on screen. A prepared video
 * starts muted with a tap-to-toggle sound control, and a stop sends a replay-count update for the
 * signed-in user.
 */
package com.galvezo.mobile.ui.viewholders;

import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.danikula.videocache.HttpProxyCacheServer;
import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.GalvezoApi;
import com.galvezo.mobile.data.models.galvezo.Huddle;
import com.galvezo.mobile.data.models.galvezo.api.ApiCountResponse;
import com.galvezo.mobile.data.models.galvezo.auth.UserAccount;
import com.galvezo.mobile.data.models.galvezo.replay.ReplayResponse;
import com.galvezo.mobile.data.models.galvezo.report.Paragraph;
import com.galvezo.mobile.data.models.galvezo.report.ReportResponse;
import com.galvezo.mobile.interfaces.ContentAdapterInterface;
import com.galvezo.mobile.ui.viewholders.api.ReportBaseHolder;
import com.galvezo.mobile.utils.Analytics;
import com.galvezo.mobile.utils.ImageHelper;
import com.galvezo.mobile.utils.Logging;
import com.galvezo.mobile.utils.accounts.AccountHelper;
import com.sprylab.android.widget.TextureVideoView;
import com.squareup.picasso.Picasso;

import im.ene.lab.toro.RecyclerViewItemHelper;
import im.ene.lab.toro.ToroPlayer;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportVideoHolder extends ReportBaseHolder implements ToroPlayer {
    /**
     * Receives every MediaPlayer event this holder gets, through onPrepared, onCompletion,
     * onError, onInfo and onSeekComplete, along with this holder and, for prepare, the item view
     * and its parent.
     */
    private final RecyclerViewItemHelper mHelper;

    protected GalvezoApi mGalvezoApi;
    /**
     * Starts true; onPlaybackError clears it, onVideoPrepared sets it again, and isAbleToPlay
     * reports it.
     */
    private boolean mPlayable = true;
    @BindView(R.id.video) public TextureVideoView mVideoView;
    @BindView(R.id.progressBar) public ProgressBar mProgressBar;
    @BindView(R.id.tap_for_sound) public View videoHolder;
    @BindView(R.id.video_volume_icon) ImageView videoVolume;
    /**
     * Sent in the replay-count request and returned as text by getVideoId. It keeps the last value
     * any setup assigned, because the replay variant leaves it unchanged when the response or its
     * huddle is null.
     */
    private int mVideoId;

    /**
     * configurePlayer and the replay setup turn the media's video address into this server's proxy
     * URL before they hand it to mVideoView.
     */
    HttpProxyCacheServer videoCacheServer;
    Picasso mPicasso;
    /**
     * Read by onPlaybackStopped to find the signed-in account; without an account no replay count
     * is sent.
     */
    SharedPreferences mSharedPreferences;

    protected FragmentActivity mFragmentActivity;

    /**
     * Whether the player is audible; volumeSetup resets it to false and volumeClicked flips it,
     * and each of them sets the icon to match.
     */
    private boolean videoHasSound;

    /**
     * Binds views, requests injection and keeps the activity, whose display metrics size the
     * video. The progress bar starts visible and indeterminate until onPlaybackInfo reports that
     * rendering started or buffering ended.
     */
    public ReportVideoHolder(FragmentActivity fragmentActivity, View v) {
        super(fragmentActivity, v);
        ButterKnife.bind(this, v);
        GalvezoApplication.get(v.getContext()).inject(this);
        mFragmentActivity = fragmentActivity;

        mHelper = new RecyclerViewItemHelper();

        if (mProgressBar != null) {
            mProgressBar.setIndeterminate(true);
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds base content, then passes every paragraph to configurePlayer. Only video paragraphs
     * touch the player, so when there are several, the last video paragraph sets the URI and size.
     */
    public void setupHolder(ContentAdapterInterface contentAdapater, ReportResponse response, boolean showGameResult,
                            boolean enableProfileClickThrough) {
        super.bind(contentAdapater, response, showGameResult, enableProfileClickThrough);

        Logging.i("Setting up a video item");
        // The video id is the huddle id for reports (0 without one) but the paragraph id in the
        // paragraph variant. The replay-count request reports this value.
        mVideoId = response.getHuddle() != null ? response.getHuddle().getId() : 0;
        Logging.d("Additional Info= " + response.getAdditionalProperties().toString());
        for (Paragraph p : response.getReport().getParagraphs()) {
            configurePlayer(p);
        }
    }

    /**
     * Binds base content. Only when the response and its huddle exist does it take the video id
     * and load the payload preview into mVideoImage at high priority.
     */
    public void setupHolder(ContentAdapterInterface contentAdapater, ReplayResponse response, boolean showGameResult,
                            boolean enableProfileClickThrough) {
        super.bind(contentAdapater, response, showGameResult, enableProfileClickThrough);
        Logging.i("Setting up a video item");
        if (response != null && response.getHuddle() != null) {
            mVideoId = response.getHuddle().getId();

            ImageHelper.loadImage(mPicasso, response.getPayload().getPreview(), mVideoImage, Picasso.Priority.HIGH);

            // The player is set up only when the payload has video metadata and the activity is
            // known; otherwise just the preview shows.
            if (response.getPayload().getVideoMeta() != null && mFragmentActivity != null) {
                DisplayMetrics dm = mFragmentActivity.getResources().getDisplayMetrics();
                int width = dm.widthPixels;

                Logging.d("Video Width= " + width);

                // The video metadata height is scaled by screen width over video width: a 1080 px
                // screen and a 1920x1080 video give 1080/1920 = 0.5625, times 1080 = 607.5, cast
                // down to 607 px.
                int height = (int) ((((float) width / response.getPayload().getVideoMeta().getWidth()) * response
                                             .getPayload()
                                             .getVideoMeta().getHeight()));
                RelativeLayout.LayoutParams videoviewlp =
                        new RelativeLayout.LayoutParams(width, height);
                mVideoView.setLayoutParams(videoviewlp);

                // Play through the cache server's proxy URL
                mVideoView.setVideoURI(Uri.parse(videoCacheServer.getProxyUrl(response.getPayload().getVideo())));
                // This holder takes all four player callbacks, which then reach mHelper through
                // the final overrides below.
                mVideoView.setOnPreparedListener(this);
                mVideoView.setOnCompletionListener(this);
                mVideoView.setOnErrorListener(this);
                mVideoView.setOnInfoListener(this);
                // Stores the view's current visibility as its tag, as configurePlayer does.
                mVideoView.setTag(mVideoView.getVisibility());
            }
        }
    }

    /**
     * Binds base content; a null paragraph leaves mVideoId and the player as they were, otherwise
     * the paragraph id becomes the video id.
     */
    public void setupHolder(Paragraph paragraph, Huddle huddle, boolean showGameResult) {
        super.bind(paragraph, huddle, showGameResult);
        if (paragraph != null) {
            mVideoId = paragraph.getId();
            configurePlayer(paragraph);
        }
    }

    /**
     * Acts only on paragraphs of type "video" and only when the activity is known; a null
     * paragraph or any other type changes nothing. It sizes the view with the same width-to-aspect
     * rule as the replay setup, points it at the proxy URL of the media's video, registers this
     * holder for prepare, completion, error and info, and tags the view with its visibility.
     */
    private void configurePlayer(Paragraph paragraph) {
        if (paragraph != null) {
            switch (paragraph.getType()) {
                case "video":
                    if (mFragmentActivity != null) {
                        DisplayMetrics dm = mFragmentActivity.getResources().getDisplayMetrics();
                        int width = dm.widthPixels;

                        Logging.d("Video Width= " + width);

                        int height = (int) (((float) width / paragraph.getMedia().getVideoMeta().getWidth()) * paragraph
                                                    .getMedia()
                                                    .getVideoMeta().getHeight());
                        RelativeLayout.LayoutParams videoviewlp =
                                new RelativeLayout.LayoutParams(width, height);
                        mVideoView.setLayoutParams(videoviewlp);

                        mVideoView.setVideoURI(Uri.parse(videoCacheServer.getProxyUrl(paragraph
                                                                                              .getMedia()
                                                                                              .getVideo())));
                        mVideoView.setOnPreparedListener(this);
                        mVideoView.setOnCompletionListener(this);
                        mVideoView.setOnErrorListener(this);
                        mVideoView.setOnInfoListener(this);
                        mVideoView.setTag(mVideoView.getVisibility());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Called for each prepared player, so every video starts silent with the muted icon, whatever
     * videoHasSound held before.
     */
    void volumeSetup(final MediaPlayer mp) {
        videoVolume.setImageResource(R.drawable.volume_off);
        mp.setVolume(0, 0);
        videoHasSound = false;
    }

    /**
     * Toggles sound. Unmuting requests focus on the video view, sets both channels to full volume
     * and logs an unmute event; muting clears focus, zeroes both channels and logs a mute event.
     */
    void volumeClicked(final MediaPlayer mp) {
        try{
            if (videoHasSound) {
                mVideoView.clearFocus();
                videoVolume.setImageResource(R.drawable.volume_off);
                mp.setVolume(0, 0);
                videoHasSound = false;
                Analytics.sendUserEvent(Analytics.Event.REPLAYORNEWS_SOUNDMUTE);
            } else {
                mVideoView.requestFocus();
                videoVolume.setImageResource(R.drawable.volume_on);
                mp.setVolume(1, 1);
                videoHasSound = true;
                Analytics.sendUserEvent(Analytics.Event.REPLAYORNEWS_SOUNDUNMUTE);
            }
        }catch (IllegalStateException e){
            Logging.e("Media Player - Not in the correct state, so we can't set the volume");
        }
    }

    /**
     * Whether the player wants to play the video or not.
     * The player wants to play once at least 70% of the video is visible on the screen.
     *
     * @return True if the player wants to play, False otherwise.
     */
    @Override public boolean wantsToPlay() {
        return visibleAreaOffset() >= 0.70;
    }

    @Override public boolean isAbleToPlay() {
        return mPlayable;
    }

    @Override public boolean isLoopAble() {
        return true;
    }

    /**
     * Gives mVideoId as text, "0" until a setup assigns it.
     */
    @Nullable @Override public String getVideoId() {
        return String.valueOf(mVideoId);
    }

    @NonNull @Override public View getVideoView() {
        return mVideoView;
    }

    /**
     * start and pause both hide the preview image, so once playback has begun, pausing does not
     * bring the preview back over the video.
     */
    @Override public void start() {
        if (mVideoView != null) {
            mVideoView.start();
        }
        mVideoImage.setVisibility(View.GONE);
    }

    @Override public void pause() {
        if (mVideoView != null) {
            mVideoView.pause();
        }
        mVideoImage.setVisibility(View.GONE);
    }

    /**
     * Gives -1 when there is no video view, while getCurrentPosition falls back to 0.
     */
    @Override public int getDuration() {
        return mVideoView != null ? mVideoView.getDuration() : -1;
    }

    @Override public int getCurrentPosition() {
        return mVideoView != null ? mVideoView.getCurrentPosition() : 0;
    }

    @Override public void seekTo(int pos) {
        if (mVideoView != null) {
            mVideoView.seekTo(pos);
        }
    }

    @Override public boolean isPlaying() {
        return mVideoView != null && mVideoView.isPlaying();
    }

    /**
     * Invoked when the media source is ready for playback.
     */
    @Override public void onVideoPrepared(final MediaPlayer mp) {
        // Clears any earlier error state, then makes the player start muted.
        mPlayable = true;
        if(mp != null) {
            volumeSetup(mp);
        }
        // The volume icon and the tap-for-sound area both toggle sound for this MediaPlayer; each
        // prepare replaces both listeners, so they act on the latest player.
        videoVolume.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if(mp != null){
                    volumeClicked(mp);
                }
            }
        });
        videoHolder.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if(mp != null){
                    volumeClicked(mp);
                }
            }
        });
    }


    /**
     * Invoked when there has been an error during an asynchronous operation.
     */
    @Override public boolean onPlaybackError(MediaPlayer mp, int what, int extra) {
        // Marks the holder unplayable. If the row is attached, it shows a short video_error
        // Snackbar on the parent and returns true, even when the Snackbar throws, since that is
        // only logged; a detached row returns false.
        mPlayable = false;
        if (itemView.getParent() != null) {  //Error Snackbar
            try {
                Snackbar.make(((View) itemView.getParent()), R.string.video_error, Snackbar.LENGTH_SHORT).show();
            } catch (Exception e) {
                Logging.e("Because I am scared of Snackbars", e);
            }
            return true;
        }
        return false;
    }

    @Override public void onPlaybackStopped() {
        // Only a signed-in account leads to a request, which carries that account's user id and
        // token along with mVideoId.
        UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);
        if (userAccount != null) {
            Observable<ApiCountResponse>
                    apiReplayCountObservable =
                    mGalvezoApi.updateReplayCount("galvezo-android", "android",
                                                  "8.5", userAccount.getUserId(),
                                                  userAccount.getToken(), mVideoId);

            // The request is subscribed on a new thread and its result is delivered on the main
            // thread.
            apiReplayCountObservable
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ApiCountResponse>() {
                        @Override public void onCompleted() {

                        }

                        @Override public void onError(Throwable e) {

                        }

                        @Override public void onNext(ApiCountResponse apiReplayResponse) {

                        }
                    });
        }
    }

    @Override
    @CallSuper
    public void onActivityPaused() {

    }

    @Override
    public void onActivityResumed() {

    }

    //++++++++++++++++++++++++++++++  MediaPlayer Callbacks Relay ++++++++++++++++++++++++++++++//

    /**
     * MediaPlayer callbacks are relayed to the {@link RecyclerViewItemHelper}.
     */

    @Override
    public void onPlaybackInfo(MediaPlayer mp, int what, int extra) {
        // Rendering start hides both the preview and the spinner; buffering start shows the
        // spinner and buffering end hides it; other codes change nothing.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {  // Video rendering started
            mVideoImage.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) { // Buffering started
            mProgressBar.setVisibility(View.VISIBLE);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) { // Buffering finished
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override public void onPlaybackStarted() {

    }

    @Override public void onPlaybackPaused() {

    }

    @Override public void onPlaybackProgress(int progress, int duration) {

    }

    //++++++++++++++++++++++++++++++  RecyclerView Lifecycle Callbacks  ++++++++++++++++++++++++++++++//

    @Override public float visibleAreaOffset() {
        // Calculate the area of the view that are visible on the screen
        final Rect videoRect = getVideoRect();
        final Rect parentRect = getRecyclerViewRect();

        // A detached row counts as not visible at all, so wantsToPlay is false for it.
        if (parentRect == null) {
            return 0; // View still haven't added to parent yet, or has been removed.
        }

        // If the video's visible rect lies inside or overlaps the parent's, the ratio is its
        // visible area over the full view area: a 1000x500 view showing 1000x350 gives
        // 350000/500000 = 0.7, just enough for wantsToPlay. A view with zero area counts as fully
        // visible and returns 1.
        if (parentRect.contains(videoRect) || parentRect.intersect(videoRect)) {
            float visibleArea = videoRect.height() * videoRect.width();
            float viewArea = getVideoView().getWidth() * getVideoView().getHeight();
            return viewArea <= 0 ? 1 : visibleArea / viewArea;
        }

        return 0;
    }

    /**
     * Fills the rect with the part of the video view that is visible on screen, in global
     * coordinates; the offset is only logged.
     */
    protected final Rect getVideoRect() {
        Rect videoRect = new Rect();
        final Point offset = new Point();
        getVideoView().getGlobalVisibleRect(videoRect, offset);
        Logging.d("VideoView Rect: " + getVideoId() + " | " + offset + " | " + videoRect);
        return videoRect;
    }

    /**
     * Returns null when the row has no parent, which visibleAreaOffset turns into 0; otherwise it
     * returns the parent's visible rect in global coordinates.
     */
    @Nullable protected final Rect getRecyclerViewRect() {
        if (itemView.getParent() == null) {
            return null;
        }

        final Rect parentRect = new Rect();
        final Point parentOffset = new Point();
        ((View) itemView.getParent()).getGlobalVisibleRect(parentRect, parentOffset);

        Logging.d("Parent    Rect: " + getVideoId() + " | " + parentOffset + " | " + parentRect);
        return parentRect;
    }

    /**
     * This and the other final MediaPlayer listener overrides hand each event to mHelper with this
     * holder; being final, subclasses cannot route events around the helper.
     */
    @CallSuper @Override public final void onPrepared(MediaPlayer mp) {
        mHelper.onPrepared(this, itemView, itemView.getParent(), mp);
    }

    @Override public final void onCompletion(MediaPlayer mp) {
        mHelper.onCompletion(this, mp);
    }

    @Override public final boolean onError(MediaPlayer mp, int what, int extra) {
        return mHelper.onError(this, mp, what, extra);
    }

    @CallSuper @Override public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        return mHelper.onInfo(this, mp, what, extra);
    }

    /**
     * Fixed answers: no buffer percentage or audio session is reported, and pausing and seeking
     * either way are always allowed.
     */
    @Override public int getBufferPercentage() {
        return 0;
    }

    @Override public boolean canPause() {
        return true;
    }

    @Override public boolean canSeekBackward() {
        return true;
    }

    @Override public boolean canSeekForward() {
        return true;
    }

    @Override public int getAudioSessionId() {
        return 0;
    }


    @CallSuper @Override public final void onSeekComplete(MediaPlayer mp) {
        mHelper.onSeekComplete(this, mp);
    }

    /**
     * The row's adapter position serves as its play order.
     */
    @Override public int getPlayOrder() {
        return getAdapterPosition();
    }
}
