package com.galvezo.mobile.application;

import com.galvezo.mobile.receiver.ParsePushReceiver;
import com.galvezo.mobile.services.WearMessageListenerService;
import com.galvezo.mobile.ui.activities.AddCommentActivity;
import com.galvezo.mobile.ui.activities.AddTeamsActivity;
import com.galvezo.mobile.ui.activities.EditProfileActivity;
import com.galvezo.mobile.ui.activities.EventVideosActivity;
import com.galvezo.mobile.ui.activities.FeatureNewActivity;
import com.galvezo.mobile.ui.activities.FollowListActivity;
import com.galvezo.mobile.ui.activities.InitialActivity;
import com.galvezo.mobile.ui.activities.MainActivity;
import com.galvezo.mobile.ui.activities.ReportActivity;
import com.galvezo.mobile.ui.activities.SplashActivity;
import com.galvezo.mobile.ui.activities.StandingsActivity;
import com.galvezo.mobile.ui.activities.UserProfileActivity;
import com.galvezo.mobile.ui.activities.WebActivity;
import com.galvezo.mobile.ui.activities.api.BaseActivity;
import com.galvezo.mobile.ui.fragments.AddCommentFragment;
import com.galvezo.mobile.ui.fragments.AddTeamsFragment;
import com.galvezo.mobile.ui.fragments.EventVideosFragment;
import com.galvezo.mobile.ui.fragments.FollowListFragment;
import com.galvezo.mobile.ui.fragments.GamesFragment;
import com.galvezo.mobile.ui.fragments.NewsFragment;
import com.galvezo.mobile.ui.fragments.ProfileFragment;
import com.galvezo.mobile.ui.fragments.ReportFragment;
import com.galvezo.mobile.ui.fragments.ReportListFragment;
import com.galvezo.mobile.ui.fragments.SettingsFragment;
import com.galvezo.mobile.ui.fragments.StandingsFragment;
import com.galvezo.mobile.ui.fragments.UserProfileVideosFragment;
import com.galvezo.mobile.ui.fragments.api.BaseFragment;
import com.galvezo.mobile.ui.viewholders.AlertsHolder;
import com.galvezo.mobile.ui.viewholders.CommentHolder;
import com.galvezo.mobile.ui.viewholders.FixturesHolder;
import com.galvezo.mobile.ui.viewholders.FollowHolder;
import com.galvezo.mobile.ui.viewholders.GameFixtureHolder;
import com.galvezo.mobile.ui.viewholders.NewsTypeInstagramHolder;
import com.galvezo.mobile.ui.viewholders.NewsTypeNewsHolder;
import com.galvezo.mobile.ui.viewholders.NewsTypeTweetHolder;
import com.galvezo.mobile.ui.viewholders.ProfileUserHolder;
import com.galvezo.mobile.ui.viewholders.ReplayFixtureHolder;
import com.galvezo.mobile.ui.viewholders.ReportHeaderHolder;
import com.galvezo.mobile.ui.viewholders.ReportPhotoHolder;
import com.galvezo.mobile.ui.viewholders.ReportVideoHolder;
import com.galvezo.mobile.ui.viewholders.StandingsHeaderHolder;
import com.galvezo.mobile.ui.viewholders.StandingsRowHolder;
import com.galvezo.mobile.ui.viewholders.api.ReportBaseHolder;

/**
 * Members-injection targets. Dagger fills only the fields declared on the exact static type passed
 * in, so each subclass needs its own entry here. Passing a subclass through a base-class overload
 * injects only the base-class fields.
 */
public interface GalvezoGraph {

    /**
     * The system constructs receivers and services, not Dagger, so these methods are the only way
     * the component fills their fields.
     */
    void inject(ParsePushReceiver obj);

    void inject(WearMessageListenerService obj);

    void inject(AddCommentActivity obj);

    void inject(AddTeamsActivity obj);

    void inject(EditProfileActivity obj);

    void inject(EventVideosActivity obj);

    void inject(FeatureNewActivity obj);

    void inject(FollowListActivity obj);

    void inject(InitialActivity obj);

    void inject(MainActivity obj);

    void inject(ReportActivity obj);

    void inject(SplashActivity obj);

    void inject(StandingsActivity obj);

    void inject(UserProfileActivity obj);

    void inject(WebActivity obj);

    /**
     * An activity that reaches the component only as BaseActivity gets just the BaseActivity
     * fields injected, not those of its own class.
     */
    void inject(BaseActivity obj);



    void inject(AddCommentFragment obj);

    void inject(AddTeamsFragment obj);

    void inject(EventVideosFragment obj);

    void inject(FollowListFragment obj);

    void inject(GamesFragment obj);

    void inject(NewsFragment obj);

    void inject(ProfileFragment obj);

    void inject(ReportFragment obj);

    void inject(ReportListFragment obj);

    void inject(SettingsFragment obj);

    void inject(StandingsFragment obj);

    void inject(UserProfileVideosFragment obj);

    /**
     * The same limit applies to fragments: one injected as BaseFragment gets only the BaseFragment
     * fields.
     */
    void inject(BaseFragment obj);



    /**
     * Adapters create holders with new, as FixturesHolder shows, so Dagger never constructs them
     * and can fill their fields only through these methods.
     */
    void inject(AlertsHolder obj);

    void inject(CommentHolder obj);

    void inject(FixturesHolder obj);

    void inject(FollowHolder obj);

    void inject(GameFixtureHolder obj);

    void inject(NewsTypeInstagramHolder obj);

    void inject(NewsTypeNewsHolder obj);

    void inject(NewsTypeTweetHolder obj);

    void inject(ProfileUserHolder obj);

    void inject(ReplayFixtureHolder obj);

    void inject(ReportHeaderHolder obj);

    void inject(ReportPhotoHolder obj);

    void inject(ReportVideoHolder obj);

    void inject(StandingsHeaderHolder obj);

    void inject(StandingsRowHolder obj);

    /**
     * ReportPhotoHolder and ReportVideoHolder have entries of their own above. Going through this
     * overload would fill only the ReportBaseHolder fields.
     */
    void inject(ReportBaseHolder obj);
}
