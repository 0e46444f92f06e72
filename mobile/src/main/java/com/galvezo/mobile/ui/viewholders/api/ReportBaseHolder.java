/*
 * Fills one card in a RecyclerView from one of three inputs: a ReportResponse, a ReplayResponse,
 * or a single Paragraph with its Huddle. The constructor binds the views, passes the holder to the
 * application's inject method and stores the activity, so it must run before any bind call. Each
 * bind overload sets the header, the body text or media, the broadcaster label, the game bar and
 * the heart/comment bar. Game data moves from tags into a CardFixtureData through setupGameBar and
 * then gameBar. Taps either start activities through the stored activity or go to the
 * ContentAdapterInterface callback given to bind.
 */
package com.galvezo.mobile.ui.viewholders.api;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.GalvezoSocialUpdate;
import com.galvezo.mobile.data.models.galvezo.Huddle;
import com.galvezo.mobile.data.models.galvezo.fixtures.CardFixtureData;
import com.galvezo.mobile.data.models.galvezo.replay.EventID;
import com.galvezo.mobile.data.models.galvezo.replay.ReplayResponse;
import com.galvezo.mobile.data.models.galvezo.report.Paragraph;
import com.galvezo.mobile.data.models.galvezo.report.ReportResponse;
import com.galvezo.mobile.data.models.galvezo.report.Tags;
import com.galvezo.mobile.interfaces.ContentAdapterInterface;
import com.galvezo.mobile.listener.EventOnClickListener;
import com.galvezo.mobile.ui.activities.AddCommentActivity;
import com.galvezo.mobile.ui.activities.EventVideosActivity;
import com.galvezo.mobile.ui.activities.ReportActivity;
import com.galvezo.mobile.ui.activities.UserProfileActivity;
import com.galvezo.mobile.ui.views.ClippedTextView;
import com.galvezo.mobile.ui.views.ExpandableTextView;
import com.galvezo.mobile.utils.Analytics;
import com.galvezo.mobile.utils.AttributionConversion;
import com.galvezo.mobile.utils.DateUtils;
import com.galvezo.mobile.utils.ImageHelper;
import com.galvezo.mobile.utils.Logging;
import com.galvezo.mobile.utils.Utils;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.squareup.picasso.Picasso;

import java.util.Iterator;
import java.util.Set;

/**
 * One holder type serves several card layouts, so most views are optional and null-checked before
 * use.
 */
public class ReportBaseHolder extends RecyclerView.ViewHolder {

  @Nullable @BindView(R.id.report_card_top_bar) LinearLayout mReplayTopBar;
  @Nullable @BindView(R.id.report_card_user_image) public ImageView mUserImage;
  @Nullable @BindView(R.id.report_card_user_name) public TextView mUserName;
  @Nullable @BindView(R.id.report_card_user_date) public TextView mDate;
  @Nullable @BindView(R.id.report_card_title) public TextView mTitle;

  /**
   * Required in every layout, because setupParagraph, setupBroadcaster and the replay bind use
   * these views without null checks.
   */
  @BindView(R.id.report_card_video_image) public ImageView mVideoImage;
  @BindView(R.id.report_card_video_image_audience_logo) public TextView mBroadcasterLogo;
  /**
   * Only one body view is shown at a time. Report text paragraphs use the clipped view, and
   * replays use the expandable view; each path hides the other view.
   */
  @Nullable @BindView(R.id.report_clipped_main_text) public ClippedTextView mClippedMainText;
  @Nullable @BindView(R.id.report_expandable_main_text) public ExpandableTextView mExpandableMainText;

  @Nullable @BindView(R.id.report_card_game_separator) View mGameSeparator;
  @BindView(R.id.report_card_game_bar) View mGameBar;
  /**
   * Shows either txtGameTime, for a fixture not yet started, or gameLayout with the scores.
   * gameBar picks the child by index.
   */
  @BindView(R.id.viewanimator) ViewAnimator viewGameSwitcher;
  @BindView(R.id.replay_card_game_layout) View gameLayout;
  @BindView(R.id.replay_card_fixture_layout) RelativeLayout fixtureLayout;
  @BindView(R.id.replay_card_game_home_team_name) TextView txtHomeTeam;
  @BindView(R.id.replay_card_game_away_team_name) TextView txtAwayTeam;
  @BindView(R.id.replay_card_game_home_team_score) TextView txtHomeTeamScore;
  @BindView(R.id.replay_card_game_away_team_score) TextView txtAwayTeamScore;
  @BindView(R.id.replay_card_game_home_team_image) ImageView imgHomeTeam;
  @BindView(R.id.replay_card_game_away_team_image) ImageView imgAwayTeam;
  @BindView(R.id.replay_card_fixture_time) TextView txtGameTime;
  @BindView(R.id.replay_card_game_progress) ProgressBar gameProgress;

  @Nullable @BindView(R.id.report_card_user_interaction_heart) LikeButton mHeartButton;
  @Nullable @BindView(R.id.report_card_user_interaction_heart_count) TextView mHeartCount;

  @Nullable @BindView(R.id.report_card_user_interaction_comment_layout) LinearLayout mCommentLayout;
  @Nullable @BindView(R.id.report_card_user_interaction_comment_count) TextView mCommentCount;

  @Nullable @BindView(R.id.replays_card_top_dots_menu) ImageView mDotMenu;
  @Nullable @BindView(R.id.report_card_video_image_caption) TextView mCaption;


  /**
   * Used as the context for strings, drawables and dialogs, and to start activities. Only
   * setupBroadcaster checks it for null.
   */
  protected FragmentActivity mFragmentActivity;
  protected Picasso mPicasso;

  SharedPreferences mSharedPreferences;
  GalvezoSocialUpdate mGalvezoSocialUpdate;

  public ReportBaseHolder(FragmentActivity activity, View v) {
    super(v);
    // The views must be bound first, because the bind methods and every listener read these
    // fields.
    ButterKnife.bind(this, v);
    GalvezoApplication.get(v.getContext()).inject(this);
    mFragmentActivity = activity;
  }

  /**
   * Binds a report card. A null response or null report changes nothing, so a recycled holder
   * keeps what an earlier bind set. clickthrough decides only whether the top bar opens the
   * author's profile.
   */
  public void bind(final ContentAdapterInterface callback, final ReportResponse reportResponse,
                   boolean gameIsVisible, boolean clickthrough) {

    if (reportResponse != null && reportResponse.getReport() != null) {
      if (mTitle != null) {
        mTitle.setText(Html.fromHtml(reportResponse.getReport().getTitle()));
        mTitle.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The title tap opens the report screen only when the response has a huddle, since the
            // huddle id is what ReportActivity receives.
            if (reportResponse.getHuddle() != null) {
              mFragmentActivity.startActivity(ReportActivity
                  .getIntent(mFragmentActivity, reportResponse.getHuddle().getId()));
            }
          }
        });
      }
      if (reportResponse.getReport().getUser() != null) {
        ImageHelper.loadImage(mPicasso, reportResponse.getReport().getUser().getImage(), mUserImage);
        if (mUserName != null) {
          mUserName.setText(reportResponse.getReport().getUser().getName());
        }
        // When clickthrough is false, no listener is set here, so a listener from an earlier bind
        // of this holder stays in place.
        if (clickthrough && mReplayTopBar != null) {
          mReplayTopBar
              .setOnClickListener(new EventOnClickListener(Analytics.Event.REPLAYORNEWS_USERNAMETAPPED) {
                @Override
                public void onClick(View v) {
                  super.onClick(v);
                  ReportBaseHolder.this.openProfilePage(
                      reportResponse.getReport().getUser().getId());
                }
              });
        }
      }
      // Every paragraph writes to the same views, so the last paragraph of each kind decides what
      // is shown. Text paragraphs set the body text, while photo and video paragraphs set the
      // media image. For example, paragraphs [text, photo] show both the clipped text and the
      // photo. Types other than these three are skipped.
      for (Paragraph p : reportResponse.getReport().getParagraphs()) {
        switch (p.getType()) {
          case "text":
            if (mClippedMainText != null) {
              mClippedMainText.setVisibility(View.VISIBLE);
              // Without a huddle the id is 0, so tapping the text opens nothing.
              mClippedMainText.setHuddle(reportResponse.getHuddle() != null ? reportResponse.getHuddle().getId() : 0);
              mClippedMainText.setText(Html.fromHtml(p.getMessage()));
            }
            if (mExpandableMainText != null) {
              mExpandableMainText.setVisibility(View.GONE);
            }
            break;
          case "photo":
            setupParagraph(p, gameIsVisible);
            // Photos load their full image and videos load their preview image, both at high
            // priority into the same view.
            ImageHelper.loadImage(mPicasso, p.getMedia().getImage(), mVideoImage, Picasso.Priority.HIGH);
            break;
          case "video":
            setupParagraph(p, gameIsVisible);
            ImageHelper.loadImage(mPicasso, p.getMedia().getPreview(), mVideoImage, Picasso.Priority.HIGH);
            break;
        }
      }

      // The date, the interaction bar and the overflow menu all depend on the huddle, so a report
      // without one leaves them as they were.
      if (reportResponse.getHuddle() != null) {
        if (mDate != null) {
          mDate.setText(String.valueOf(DateUtils.timeSinceEpochPosting(mFragmentActivity,
              reportResponse.getHuddle().getDateCreated())));
        }
        // The separator is shown only if the interaction bar was set up without an exception. A
        // failure is logged and hides the separator rather than failing the whole card.
        try {
          setupUserInteractionBar(callback, reportResponse.getHuddle().getId(),
              reportResponse.getHuddle().getNumHearts(),
              reportResponse.getHuddle().isHearted(),
              reportResponse.getHuddle().getNumMessages());

          if (mGameSeparator != null) {
            mGameSeparator.setVisibility(View.VISIBLE);
          }
        } catch (Exception e) {
          Logging.e("Can't setup user interaction bar", e);
          if (mGameSeparator != null) {
            mGameSeparator.setVisibility(View.GONE);
          }
        }

        if (mDotMenu != null) {
          mDotMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Each item in the menu leads to the same action: a content report with type 1. The
              // selected index is not read.
              new MaterialDialog.Builder(mFragmentActivity)
                  .items(R.array.replay_card_top_menu_options)
                  .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                      Analytics.sendUserEvent(Analytics.Event.REPLAYORNEWS_REPORTTAPPED);
                      submitReport(callback, String.valueOf(reportResponse.getHuddle().getId()), 1);
                    }
                  })
                  .show();
            }
          });
        }
      }
    }
  }

  /**
   * Binds a replay card. Replays have no title or separator, and they display the payload message
   * in the expandable view rather than the clipped one.
   */
  public void bind(final ContentAdapterInterface callback, final ReplayResponse replayResponse,
                   boolean gameIsVisible, boolean clickthrough) {

    if (replayResponse != null && replayResponse.getPayload() != null) {
      if (mGameSeparator != null) {
        mGameSeparator.setVisibility(View.GONE);
      }
      if (mTitle != null) {
        mTitle.setVisibility(View.GONE);
      }
      if (replayResponse.getPayload().getUserData() != null) {
        ImageHelper.loadImage(mPicasso, replayResponse.getPayload().getUserData().getImage(),
            mUserImage);
        if (mUserName != null) {
          mUserName.setText(replayResponse.getPayload().getUserData().getName());
        }
        if (clickthrough && mReplayTopBar != null) {
          // The profile opened here uses the payload's user id, not an id taken from the user data
          // object.
          mReplayTopBar.setOnClickListener(new EventOnClickListener(Analytics.Event.REPLAYORNEWS_USERNAMETAPPED) {
            @Override
            public void onClick(View v) {
              super.onClick(v);
              ReportBaseHolder.this.openProfilePage(replayResponse.getPayload().getUserId());
            }
          });
        }
      }
      mVideoImage.setVisibility(View.VISIBLE);
      setupBroadcaster(replayResponse.getPayload().getAttribution());
      // When gameIsVisible is false, the fixture views are not touched and keep whatever an
      // earlier bind set.
      if (gameIsVisible) {
        setupGameBar(replayResponse.getTags());
      }
      if (replayResponse.getHuddle() != null) {
        if (mDate != null) {
          mDate.setText(String.valueOf(DateUtils.timeSinceEpochPosting(mFragmentActivity,
              replayResponse.getHuddle().getDateCreated())));
        }
        // A failure here is only logged. Unlike the report bind, the separator stays hidden either
        // way.
        try {
          setupUserInteractionBar(callback, replayResponse.getHuddle().getId(),
              replayResponse.getHuddle().getNumHearts(),
              replayResponse.getHuddle().isHearted(),
              replayResponse.getHuddle().getNumMessages());
        } catch (Exception e) {
          Logging.e("Can't setup user interaction bar", e);
        }

        // The body text changes only inside the huddle block, so a replay without a huddle shows
        // no new message text.
        if (mClippedMainText != null) {
          mClippedMainText.setVisibility(View.GONE);
        }
        if (mExpandableMainText != null) {
          mExpandableMainText.setVisibility(View.VISIBLE);
          mExpandableMainText.setText(Html.fromHtml(replayResponse.getPayload().getMessage()));
        }

        if (mDotMenu != null) {
          mDotMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              new MaterialDialog.Builder(mFragmentActivity)
                  .items(R.array.replay_card_top_menu_options)
                  .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                      Analytics.sendUserEvent(Analytics.Event.REPLAYORNEWS_REPORTTAPPED);
                      submitReport(callback, String.valueOf(replayResponse.getHuddle().getId()), 1);
                    }
                  })
                  .show();
            }
          });
        }
      }
    }
  }

  /**
   * Binds a single paragraph. The huddle must be non-null for text paragraphs, because its id is
   * read without a check; photo and video paragraphs never read it.
   */
  public void bind(final Paragraph paragraph, final Huddle huddle, boolean gameIsVisible) {

    if (paragraph != null) {
      switch (paragraph.getType()) {
        case "text":
          if (mClippedMainText != null) {
            mClippedMainText.setVisibility(View.VISIBLE);
            mClippedMainText.setHuddle(huddle.getId());
            mClippedMainText.setText(Html.fromHtml(paragraph.getMessage()));
          }
          if (mExpandableMainText != null) {
            mExpandableMainText.setVisibility(View.GONE);
          }
          break;
        case "photo":
          setupParagraph(paragraph, gameIsVisible);
          ImageHelper.loadImage(mPicasso, paragraph.getMedia().getImage(), mVideoImage, Picasso.Priority.HIGH);
          break;
        case "video":
          setupParagraph(paragraph, gameIsVisible);
          ImageHelper.loadImage(mPicasso, paragraph.getMedia().getPreview(), mVideoImage, Picasso.Priority.HIGH);
          break;
      }
    }
  }

  /**
   * Shared setup for photo and video paragraphs. It shows the media view, labels the first
   * broadcaster, builds the game bar when asked, and sets the caption. Without broadcasters, the
   * label keeps its earlier state.
   */
  private void setupParagraph(final Paragraph paragraph, boolean gameIsVisible) {

    mVideoImage.setVisibility(View.VISIBLE);

    if (paragraph.getBroadcasters() != null && paragraph.getBroadcasters().size() > 0) {
      setupBroadcaster(paragraph.getBroadcasters().get(0).getName());
    }

    if (gameIsVisible) {
      setupGameBar(paragraph.getTags());
    }

    captionText(paragraph);
  }

  /*
    Broadcaster Logo
   */
  private void setupBroadcaster(String broadCaster) {
    // Three cases apply. A name that is a key in the logo map shows the "via" text with that logo
    // drawn to the right. Any other non-empty name is formatted into replay_card_via_text with no
    // drawable. An empty name, or a missing activity, hides the label.
    mBroadcasterLogo.setVisibility(View.VISIBLE);
    if (mFragmentActivity != null
        && AttributionConversion.broadcasterLogoMap().containsKey(broadCaster)) {
      mBroadcasterLogo.setText(mFragmentActivity.getString(R.string.replay_card_via));
      mBroadcasterLogo.setCompoundDrawablesWithIntrinsicBounds(null, null,
          ContextCompat.getDrawable(mFragmentActivity, AttributionConversion.broadcasterLogoMap().get(broadCaster)), null);
    } else if (mFragmentActivity != null && !TextUtils.isEmpty(broadCaster)) {
      mBroadcasterLogo.setText(mFragmentActivity.getString(R.string.replay_card_via_text, broadCaster));
      // The drawable is cleared because a recycled view may still carry the logo from a previous
      // card.
      mBroadcasterLogo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    } else {
      mBroadcasterLogo.setVisibility(View.GONE);
    }
  }

  /**
   * Asks for confirmation before reporting content. Only the positive button calls
   * submitContentReport with typeId and type. Cancelling or dismissing sends nothing, and with a
   * null callback the dialog still opens but sends nothing.
   */
  void submitReport(final ContentAdapterInterface callback, final String typeId, final int type) {
    new MaterialDialog.Builder(mFragmentActivity)
        .title(R.string.new_report_submit_content_title)
        .content(R.string.new_report_submit_content_desc)
        .negativeText(R.string.cancel_text)
        .positiveText(R.string.submit_text)
        .cancelable(true)
        .onPositive(new MaterialDialog.SingleButtonCallback() {
          @Override
          public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            if (callback != null) {
              callback.submitContentReport(typeId, type);
            }
          }
        })
        .show();

  }

  /*
  Game Card
 */
  void gameBar(final CardFixtureData cardFixtureData) {
    // A null fixture leaves all game views unchanged. Team images fall back to the default sports
    // logo.
    if (cardFixtureData != null) {

      ImageHelper.loadImage(mPicasso, cardFixtureData.getHomeImage(), imgHomeTeam, Picasso.Priority.NORMAL,
          com.galvezo.mobile.R.drawable.ic_def_sports_logo, false);
      ImageHelper.loadImage(mPicasso, cardFixtureData.getAwayImage(), imgAwayTeam, Picasso.Priority.NORMAL,
          com.galvezo.mobile.R.drawable.ic_def_sports_logo, false);

      // team name
      txtHomeTeam.setText(String.valueOf(cardFixtureData.getHomeTeamName()));
      txtAwayTeam.setText(String.valueOf(cardFixtureData.getAwayTeamName()));

      // Switching between Time and Score depending on the status of the match
      if (cardFixtureData.getStatus().equals(EventID.TYPE_FIXTURE)) {
        viewGameSwitcher.setDisplayedChild(viewGameSwitcher.indexOfChild(txtGameTime));
        txtGameTime.setText(String.valueOf(DateUtils.timeSinceEpochAsTime(mFragmentActivity,
            cardFixtureData.getTimeStart())));
        gameProgress.setVisibility(View.GONE);
      } else {
        viewGameSwitcher.setDisplayedChild(viewGameSwitcher.indexOfChild(gameLayout));
        txtHomeTeamScore.setText(String.valueOf(cardFixtureData.getHomeTeamScore()));
        txtAwayTeamScore.setText(String.valueOf(cardFixtureData.getAwayTeamScore()));

        // Progress is shown only for a match that is playing with a percentage from 0 to 100. For
        // example, 45 sets the bar to 45 and shows it, while 120 or a finished match hides the
        // bar.
        if (cardFixtureData.getStatus().equals(EventID.TYPE_PLAYING)
            && cardFixtureData.getPercentagePlayed() >= 0
            && cardFixtureData.getPercentagePlayed() <= 100) {
          gameProgress.setProgress(cardFixtureData.getPercentagePlayed());
          gameProgress.setVisibility(View.VISIBLE);
        } else {
          gameProgress.setVisibility(View.GONE);
        }
      }

      // Made visible again on every successful bind, because an earlier failed setupGameBar on
      // this recycled holder may have hidden it.
      fixtureLayout.setVisibility(View.VISIBLE);

      mGameBar.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The tap passes the whole fixture object to the event videos screen.
          mFragmentActivity.startActivity(EventVideosActivity.getIntent(mFragmentActivity, cardFixtureData));
        }
      });
    }
  }

  /**
   * Uses only the first event in the tags. Missing scores, percentage or times become 0 and
   * missing images become "". A missing event, attraction or team raises NullPointerException,
   * and an empty event list IndexOutOfBoundsException; either hides the fixture layout instead of
   * failing the card.
   */
  void setupGameBar(Tags tags) {
    try {
      CardFixtureData cardFixtureData = new CardFixtureData(
          tags.getEvents().get(0).getId(),
          tags.getEvents().get(0).getAttractions().getHome().getName(),
          tags.getEvents().get(0).getAttractions().getAway().getName(),
          tags.getEvents().get(0).getScores() == null ? 0 : tags.getEvents().get(0).getScores().getHome(),
          tags.getEvents().get(0).getScores() == null ? 0 : tags.getEvents().get(0).getScores().getAway(),
          tags.getEvents().get(0).getStatus(),
          tags.getEvents().get(0).getPercentagePlayed() == null ? 0 : tags.getEvents().get(0).getPercentagePlayed(),
          tags.getEvents().get(0).getTimeStart() == null ? 0 : tags.getEvents().get(0).getTimeStart(),
          tags.getEvents().get(0).getTimeEnd() == null ? 0 : tags.getEvents().get(0).getTimeEnd(),
          tags.getEvents().get(0).getAttractions().getHome().getImage() == null ? "" : tags.getEvents().get(0).getAttractions().getHome().getImage(),
          tags.getEvents().get(0).getAttractions().getAway().getImage() == null ? "" : tags.getEvents().get(0).getAttractions().getAway().getImage(), "", "", ""
      );
      // gameBar runs inside the try block, so exceptions it throws are caught and hide the fixture
      // layout as well.
      gameBar(cardFixtureData);
    } catch (NullPointerException | IndexOutOfBoundsException nPe) {
      Logging.e("Can't setup game bar", nPe);
      fixtureLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Replay tags keep their events as a map. The loop logs each entry and keeps the last one the
   * iterator returns, which depends on the map's iteration order. An empty map leaves eventID
   * null, so nothing is built and the fixture views stay as they were.
   */
  void setupGameBar(com.galvezo.mobile.data.models.galvezo.replay.Tags tags) {
    try {

      EventID eventID = null;
      Set<String> keys = tags.getEvents().getAdditionalProperties().keySet();
      Iterator<String> i = keys.iterator();
      while (i.hasNext()) {
        String key = i.next();
        eventID = tags.getEvents().getAdditionalProperties().get(key);
        // A null map value throws here. The exception is caught below and hides the fixture
        // layout.
        Logging.d("Event Id= " + eventID.toString());
      }

      if (eventID != null) {
        // Unlike the report overload, missing team images are passed on as null instead of "".
        // Only NullPointerException is caught on this path.
        CardFixtureData cardFixtureData = new CardFixtureData(
            eventID.getId(),
            eventID.getAttractions().getHome().getName(),
            eventID.getAttractions().getAway().getName(),
            eventID.getScores() == null ? 0 : eventID.getScores().getHome(),
            eventID.getScores() == null ? 0 : eventID.getScores().getAway(),
            eventID.getStatus(),
            eventID.getPercentagePlayed() == null ? 0 : eventID.getPercentagePlayed(),
            eventID.getTimeStart() == null ? 0 : eventID.getTimeStart(),
            eventID.getTimeEnd() == null ? 0 : eventID.getTimeEnd(),
            eventID.getAttractions().getHome().getImage(),
            eventID.getAttractions().getAway().getImage(), "", "", ""
        );
        gameBar(cardFixtureData);
      }

    } catch (NullPointerException nPe) {
      Logging.e("Can't setup game bar", nPe);
      fixtureLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Fills the heart count, the heart state and the comment link. The like listener captures the
   * bind-time isHearted and heartCount and passes them with the count view to the callback. That
   * lets the callback work out and show the new total, because the count text is not changed here.
   */
  void setupUserInteractionBar(final ContentAdapterInterface callback, final int huddleId,
                               final int heartCount, final boolean isHearted, int commentCount)
      throws Exception {
    if (mHeartCount != null) {
      mHeartCount.setText(Utils.numberFormat(heartCount));
    }

    if (mHeartButton != null) {
      mHeartButton.setLiked(isHearted);

      mHeartButton.setOnLikeListener(new OnLikeListener() {
        @Override
        public void liked(LikeButton likeButton) {
          if (callback != null) {
            callback.heart(mHeartCount, huddleId, isHearted, heartCount);
          }
        }

        @Override
        public void unLiked(LikeButton likeButton) {
          if (callback != null) {
            callback.unHeart(mHeartCount, huddleId, isHearted, heartCount);
          }
        }
      });
    }

    // Both comment views must exist; otherwise no tap listener or label is set.
    if(mCommentLayout != null && mCommentCount != null){
      mCommentLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          ReportBaseHolder.this.viewComments(huddleId);
        }
      });
      // More than one comment uses the plural string and exactly one uses the singular string, for
      // example 5 gives huddle_comments_count with 5. Zero or a negative count shows the generic
      // comments label.
      if (commentCount > 1) {
        mCommentCount.setText(mFragmentActivity.getString(R.string.huddle_comments_count, commentCount));
      } else if (commentCount == 1) {
        mCommentCount.setText(mFragmentActivity.getString(R.string.huddle_comment_count, commentCount));
      } else {
        mCommentCount.setText(mFragmentActivity.getString(R.string.report_card_user_interaction_comments));
      }
    }
  }

  /**
   * An expired message takes priority over the caption, so a paragraph with both shows the expired
   * message. With neither, the caption view is hidden.
   */
  private void captionText(final Paragraph paragraph) {
    if (mCaption != null) {
      mCaption.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(paragraph.getExpiredMessage())) {
        mCaption.setText(paragraph.getExpiredMessage());
      } else if (!TextUtils.isEmpty(paragraph.getCaption())) {
        mCaption.setText(paragraph.getCaption());
      } else {
        mCaption.setVisibility(View.GONE);
      }
    }
  }

  private void openProfilePage(String id) {
    // The profile screen receives the user id as a string.
    mFragmentActivity.startActivity(UserProfileActivity.
        getIntent(mFragmentActivity, id));
  }

  private void viewComments(int id) {
    // Started with request code 1, so the result comes back to the activity's onActivityResult and
    // not to this holder.
    mFragmentActivity.startActivityForResult(AddCommentActivity.getIntent(mFragmentActivity, id), 1);
  }

}
