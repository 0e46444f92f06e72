/*
 * Lists the members-injection targets of the app's Dagger component: a push receiver, a wear
 * listener service, activities, fragments and RecyclerView view holders. Each inject method fills
 * the @Inject fields of its argument from the component's bindings, so the argument is changed in
 * place and nothing is returned. Dagger picks the method by the argument's compile-time type, so
 * an object passed through a base type gets only the fields that base type and its supertypes
 * declare. A class with @Inject fields of its own needs its own entry here for those fields to be
 * filled.
 */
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

public interface GalvezoGraph {

    /**
     * The receiver and service entries work the same way for objects that Android creates itself,
     * which Dagger cannot construct.
     */
    void inject(ParsePushReceiver receiver);

    void inject(WearMessageListenerService service);

    void inject(AddCommentActivity activity);

    void inject(AddTeamsActivity activity);

    void inject(EditProfileActivity activity);

    void inject(EventVideosActivity activity);

    void inject(FeatureNewActivity activity);

    void inject(FollowListActivity activity);

    void inject(InitialActivity activity);

    void inject(MainActivity activity);

    void inject(ReportActivity activity);

    void inject(SplashActivity activity);

    void inject(StandingsActivity activity);

    void inject(UserProfileActivity activity);

    void inject(WebActivity activity);

    /**
     * BaseActivity has its own entry, so code holding a BaseActivity reference can inject it; a
     * subclass passed this way misses any fields only the subclass declares.
     */
    void inject(BaseActivity activity);



    void inject(AddCommentFragment fragment);

    void inject(AddTeamsFragment fragment);

    void inject(EventVideosFragment fragment);

    void inject(FollowListFragment fragment);

    void inject(GamesFragment fragment);

    void inject(NewsFragment fragment);

    void inject(ProfileFragment fragment);

    void inject(ReportFragment fragment);

    void inject(ReportListFragment fragment);

    void inject(SettingsFragment fragment);

    void inject(StandingsFragment fragment);

    void inject(UserProfileVideosFragment fragment);

    /**
     * Fills only the fields declared on BaseFragment and its supertypes.
     */
    void inject(BaseFragment fragment);



    /**
     * View holders are plain objects, so nothing fills their fields unless code calls one of these
     * methods.
     */
    void inject(AlertsHolder holder);

    void inject(CommentHolder holder);

    void inject(FixturesHolder holder);

    void inject(FollowHolder holder);

    void inject(GameFixtureHolder holder);

    void inject(NewsTypeInstagramHolder holder);

    void inject(NewsTypeNewsHolder holder);

    void inject(NewsTypeTweetHolder holder);

    void inject(ProfileUserHolder holder);

    void inject(ReplayFixtureHolder holder);

    void inject(ReportHeaderHolder holder);

    void inject(ReportPhotoHolder holder);

    void inject(ReportVideoHolder holder);

    void inject(StandingsHeaderHolder holder);

    void inject(StandingsRowHolder holder);

    /**
     * A holder referenced as ReportBaseHolder gets only the fields that ReportBaseHolder declares.
     */
    void inject(ReportBaseHolder holder);
}
