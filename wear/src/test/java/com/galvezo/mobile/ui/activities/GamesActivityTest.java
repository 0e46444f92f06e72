/*
 * Checks what GamesActivity shows for each phone reply: cards built from the games, a prompt when
 * nothing is liked, errors when the phone is missing or fails, reloads after a refresh or on
 * return, and the ambient colours. Each test scripts the phone through the WearLaunch helpers
 * before open builds the activity, because the activity asks for games as it starts. noPhone
 * resets WearPeer before every test, so a test that sets nothing up sees no connected node.
 * Assertions follow idle so the replies have been handled, and sent records the messages the
 * activity sent, in order, with their node.
 */
package com.galvezo.mobile.ui.activities;

import static com.galvezo.mobile.WearLaunch.PHONE;
import static com.galvezo.mobile.WearLaunch.answer;
import static com.galvezo.mobile.WearLaunch.game;
import static com.galvezo.mobile.WearLaunch.idle;
import static com.galvezo.mobile.WearLaunch.playPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.wearable.view.GridViewPager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvezo.mobile.R;
import com.galvezo.stubs.wearable.WearPeer;
import com.google.android.gms.wearable.DataMap;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class GamesActivityTest {
    private ActivityController<GamesActivity> mController;
    private GamesActivity mActivity;

    @Before
    public void noPhone() {
        // Without a playPhone call the data layer has no node, which withoutPhoneSaysPhoneMissing
        // relies on.
        WearPeer.reset();
    }

    private void open() {
        // setup drives the activity through create, start and resume; the controller is kept so a
        // test can cycle the lifecycle later.
        mController = Robolectric.buildActivity(GamesActivity.class).setup();
        mActivity = mController.get();
        // Lets the games request and its reply run before the test asserts.
        idle();
    }

    private TextView text(int id) {
        return mActivity.findViewById(id);
    }

    private boolean shown(int id) {
        // isShown is false when the view or any ancestor is not visible, so a hidden parent hides
        // the view too.
        return mActivity.findViewById(id).isShown();
    }

    private List<String> sent() {
        List<String> paths = new ArrayList<>();
        for (WearPeer.Message m : WearPeer.sentMessages()) {
            // Formatted as path@node, e.g. /galvezo/get_latest_games@phone-1, so one string checks
            // both.
            paths.add(m.path + "@" + m.node);
        }
        return paths;
    }

    @Test
    public void showsOneCardPerGameFromThePhone() {
        playPhone(game("Premier League", "Arsenal", "Chelsea", 2, 1, false, "", 62),
                game("La Liga", "Real Madrid", "Barcelona", 0, 0, true, "Sat 20:00", 0));
        open();
        assertEquals("Premier League", text(R.id.txtLeagueName).getText().toString());
        assertEquals("Arsenal", text(R.id.txtHomeTeamName).getText().toString());
        assertEquals("Chelsea", text(R.id.txtAwayTeamName).getText().toString());
        // The score text joins both scores with " v ": 2 and 1 give "2 v 1".
        assertEquals("2 v 1", text(R.id.txtScore).getText().toString());
        assertEquals(62, ((ProgressBar) mActivity.findViewById(R.id.pgbrGameProgress)).getProgress());
        assertNotNull(((ImageView) mActivity.findViewById(R.id.imgHomeTeam)).getDrawable());
        assertFalse(shown(R.id.progbarLoading));
        assertFalse(shown(R.id.txtErrorMessages));

        ((GridViewPager) mActivity.findViewById(R.id.pager)).setCurrentItem(0, 1);
        idle();
        assertEquals("Real Madrid", text(R.id.txtHomeTeamName).getText().toString());
        // A game in the future shows its start time where the score goes and hides its progress
        // bar.
        assertEquals("Sat 20:00", text(R.id.txtScore).getText().toString());
        assertFalse(shown(R.id.pgbrGameProgress));
        // Paging through cards sends no further request: the one request made on opening is the
        // only message.
        assertEquals(List.of("/galvezo/get_latest_games@" + PHONE), sent());
    }

    /**
     * The +xhdpi qualifier resolves dimensions for a dense screen; the score must match the league
     * text size there, on the first card and after paging to the second.
     */
    @Test
    @Config(qualifiers = "+xhdpi")
    public void scoreKeepsTheLeagueTextSizeOnADenseScreen() {
        playPhone(game("Premier League", "Arsenal", "Chelsea", 2, 1, false, "", 62),
                game("La Liga", "Real Madrid", "Barcelona", 0, 0, true, "Sat 20:00", 0));
        open();
        float size = mActivity.getResources().getDimension(R.dimen.text_size_league);
        // A tolerance of 0.01 allows for float rounding between the resolved dimension and the
        // TextView's size.
        assertEquals(size, text(R.id.txtScore).getTextSize(), 0.01f);

        ((GridViewPager) mActivity.findViewById(R.id.pager)).setCurrentItem(0, 1);
        idle();
        assertEquals(size, text(R.id.txtScore).getTextSize(), 0.01f);
    }

    @Test
    public void gameWithoutATeamImageStillShowsItsCard() {
        DataMap game = game("Premier League", "Arsenal", "Chelsea", 2, 1, false, "", 62);
        // Replacing the asset with null removes the home badge; the card must still fill in its
        // text and the away badge.
        game.putAsset("/galvezo/key_home_image", null);
        playPhone(game);
        open();
        assertEquals("Arsenal", text(R.id.txtHomeTeamName).getText().toString());
        assertEquals("2 v 1", text(R.id.txtScore).getText().toString());
        assertNotNull(((ImageView) mActivity.findViewById(R.id.imgAwayTeam)).getDrawable());
    }

    @Test
    public void noLikesPromptsAndOpensThePhoneApp() {
        // No games, so the phone answers with likes_none.
        playPhone();
        open();
        assertTrue(shown(R.id.txtErrorMessages));
        // The message is formatted with the app name "Galvezo" as its argument.
        assertEquals(mActivity.getString(R.string.error_likes_none, "Galvezo"), text(R.id.txtErrorMessages).getText().toString());
        assertFalse(shown(R.id.progbarLoading));
        // The activity asks for games first and only then asks the phone to open its app.
        assertEquals(List.of("/galvezo/get_latest_games@" + PHONE, "/galvezo/open_galvezo_app@" + PHONE), sent());
    }

    @Test
    public void withoutPhoneSaysPhoneMissing() {
        // No playPhone: the reset in noPhone leaves no node, so nothing can be sent.
        open();
        assertTrue(shown(R.id.txtErrorMessages));
        assertEquals(mActivity.getString(R.string.error_phone_missing), text(R.id.txtErrorMessages).getText().toString());
        assertTrue(sent().isEmpty());
    }

    @Test
    public void phoneErrorSaysGamesFailed_andReturningRetries() {
        playPhone();
        // Replaces the phone's handler with one that answers every message with error_access.
        WearPeer.onMessage((app, node, path, data) -> WearPeer.deliverMessage(app, "/galvezo/error_access", new byte[0]));
        open();
        assertEquals(mActivity.getString(R.string.error_games_failed), text(R.id.txtErrorMessages).getText().toString());
        assertFalse(shown(R.id.progbarLoading));

        // From here on the phone answers with one game, so the retry can succeed.
        answer(game("Serie A", "Juventus", "Inter", 1, 1, false, "", 100));
        // Leaving and returning to the activity must send a new request, which replaces the error
        // text with the card.
        mController.pause().stop().restart().start().resume();
        idle();
        assertFalse(shown(R.id.txtErrorMessages));
        assertEquals("Juventus", text(R.id.txtHomeTeamName).getText().toString());
    }

    @Test
    public void likesRefreshedOnThePhoneReloads() {
        playPhone(game("Premier League", "Arsenal", "Chelsea", 2, 1, false, "", 62));
        open();
        answer(game("Bundesliga", "Bayern", "Dortmund", 3, 0, false, "", 90));
        // Simulates the phone telling the watch its likes changed; the activity then asks for
        // games again.
        WearPeer.deliverMessage(mActivity, "/galvezo/likes_refreshed", new byte[0]);
        idle();
        assertEquals("Bundesliga", text(R.id.txtLeagueName).getText().toString());
        assertEquals("3 v 0", text(R.id.txtScore).getText().toString());
        // Two requests in all: the one on opening and the one after the refresh.
        assertEquals(2, sent().size());
    }

    @Test
    public void ambientModeRecoloursTheCard() {
        playPhone(game("Premier League", "Arsenal", "Chelsea", 2, 1, false, "", 62));
        open();
        ImageView badge = mActivity.findViewById(R.id.imgHomeTeam);
        // No filter in interactive mode; ambient adds one to the badge.
        assertNull(badge.getColorFilter());

        assertTrue(mActivity.enterAmbient());
        assertEquals(mActivity.getColor(android.R.color.background_dark),
                ((ColorDrawable) mActivity.findViewById(R.id.rlGamesMain).getBackground()).getColor());
        assertEquals(Color.WHITE, text(R.id.txtScore).getCurrentTextColor());
        assertNotNull(badge.getColorFilter());

        assertTrue(mActivity.exitAmbient());
        // Leaving ambient restores the white background and the grey score text.
        assertEquals(Color.WHITE, ((ColorDrawable) mActivity.findViewById(R.id.rlGamesMain).getBackground()).getColor());
        assertEquals(mActivity.getColor(R.color.text_grey), text(R.id.txtScore).getCurrentTextColor());
    }

    @Test
    public void ambientModeWithAnEmptyFixtureList() {
        playPhone(game("Premier League", "Arsenal", "Chelsea", 2, 1, false, "", 62));
        open();
        DataMap response = new DataMap();
        // An empty fixture list arrives as data rather than as likes_none and leaves no card to
        // recolour; switching ambient on and off must still change the background.
        response.putDataMapArrayList("/galvezo/key_fixture_list", new ArrayList<DataMap>());
        WearPeer.putData(mActivity, "/galvezo/games_response", response);
        idle();

        assertTrue(mActivity.enterAmbient());
        assertEquals(mActivity.getColor(android.R.color.background_dark),
                ((ColorDrawable) mActivity.findViewById(R.id.rlGamesMain).getBackground()).getColor());
        assertTrue(mActivity.exitAmbient());
        assertEquals(Color.WHITE, ((ColorDrawable) mActivity.findViewById(R.id.rlGamesMain).getBackground()).getColor());
    }
}
