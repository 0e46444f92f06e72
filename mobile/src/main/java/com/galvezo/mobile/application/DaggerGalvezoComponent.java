/*
 * Wires the app's dependency graph and injects it into activities, fragments, a push receiver, a
 * wear service and list view holders. Builder collects three modules, and build() creates the
 * component, whose constructor runs initialize() once. initialize() turns module factories into
 * providers and combines those providers into one member injector per class. Seven services (the
 * four Galvezo APIs, Picasso, GoogleApiClient and the video cache server) are built at most once
 * per component and shared, while OkHttpClient and SharedPreferences are requested from DataModule
 * on each use. Each inject overload passes its argument to the matching injector, which fills the
 * supertype's fields first and then the class's own.
 */
package com.galvezo.mobile.application;

import android.content.SharedPreferences;

import com.danikula.videocache.HttpProxyCacheServer;
import com.galvezo.mobile.data.GalvezoAlerts;
import com.galvezo.mobile.data.GalvezoApi;
import com.galvezo.mobile.data.GalvezoSocialUpdate;
import com.galvezo.mobile.data.GalvezoUserApi;
import com.galvezo.mobile.data.api.ApiModule;
import com.galvezo.mobile.data.api.ApiModule_GoogleApiClientFactory;
import com.galvezo.mobile.data.api.ApiModule_ProvideGalvezoAlertsApiFactory;
import com.galvezo.mobile.data.api.ApiModule_ProvideGalvezoApiFactory;
import com.galvezo.mobile.data.api.ApiModule_ProvideGalvezoSocialUpdateApiFactory;
import com.galvezo.mobile.data.api.ApiModule_ProvideGalvezoUserApiFactory;
import com.galvezo.mobile.data.api.DataModule;
import com.galvezo.mobile.data.api.DataModule_OkHttpClientFactory;
import com.galvezo.mobile.data.api.DataModule_PicassoFactory;
import com.galvezo.mobile.data.api.DataModule_ProvideSharedPrefsFactory;
import com.galvezo.mobile.data.api.DataModule_VideoProxyForCachingFactory;
import com.galvezo.mobile.receiver.ParsePushReceiver;
import com.galvezo.mobile.receiver.ParsePushReceiver_MembersInjector;
import com.galvezo.mobile.services.WearMessageListenerService;
import com.galvezo.mobile.services.WearMessageListenerService_MembersInjector;
import com.galvezo.mobile.ui.activities.AddCommentActivity;
import com.galvezo.mobile.ui.activities.AddTeamsActivity;
import com.galvezo.mobile.ui.activities.AddTeamsActivity_MembersInjector;
import com.galvezo.mobile.ui.activities.EditProfileActivity;
import com.galvezo.mobile.ui.activities.EditProfileActivity_MembersInjector;
import com.galvezo.mobile.ui.activities.EventVideosActivity;
import com.galvezo.mobile.ui.activities.EventVideosActivity_MembersInjector;
import com.galvezo.mobile.ui.activities.FeatureNewActivity;
import com.galvezo.mobile.ui.activities.FeatureNewActivity_MembersInjector;
import com.galvezo.mobile.ui.activities.FollowListActivity;
import com.galvezo.mobile.ui.activities.InitialActivity;
import com.galvezo.mobile.ui.activities.InitialActivity_MembersInjector;
import com.galvezo.mobile.ui.activities.MainActivity;
import com.galvezo.mobile.ui.activities.MainActivity_MembersInjector;
import com.galvezo.mobile.ui.activities.ReportActivity;
import com.galvezo.mobile.ui.activities.SplashActivity;
import com.galvezo.mobile.ui.activities.SplashActivity_MembersInjector;
import com.galvezo.mobile.ui.activities.StandingsActivity;
import com.galvezo.mobile.ui.activities.StandingsActivity_MembersInjector;
import com.galvezo.mobile.ui.activities.UserProfileActivity;
import com.galvezo.mobile.ui.activities.UserProfileActivity_MembersInjector;
import com.galvezo.mobile.ui.activities.WebActivity;
import com.galvezo.mobile.ui.activities.WebActivity_MembersInjector;
import com.galvezo.mobile.ui.activities.api.BaseActivity;
import com.galvezo.mobile.ui.activities.api.BaseActivity_MembersInjector;
import com.galvezo.mobile.ui.fragments.AddCommentFragment;
import com.galvezo.mobile.ui.fragments.AddCommentFragment_MembersInjector;
import com.galvezo.mobile.ui.fragments.AddTeamsFragment;
import com.galvezo.mobile.ui.fragments.AddTeamsFragment_MembersInjector;
import com.galvezo.mobile.ui.fragments.EventVideosFragment;
import com.galvezo.mobile.ui.fragments.EventVideosFragment_MembersInjector;
import com.galvezo.mobile.ui.fragments.FollowListFragment;
import com.galvezo.mobile.ui.fragments.FollowListFragment_MembersInjector;
import com.galvezo.mobile.ui.fragments.GamesFragment;
import com.galvezo.mobile.ui.fragments.GamesFragment_MembersInjector;
import com.galvezo.mobile.ui.fragments.NewsFragment;
import com.galvezo.mobile.ui.fragments.NewsFragment_MembersInjector;
import com.galvezo.mobile.ui.fragments.ProfileFragment;
import com.galvezo.mobile.ui.fragments.ProfileFragment_MembersInjector;
import com.galvezo.mobile.ui.fragments.ReportFragment;
import com.galvezo.mobile.ui.fragments.ReportFragment_MembersInjector;
import com.galvezo.mobile.ui.fragments.ReportListFragment;
import com.galvezo.mobile.ui.fragments.ReportListFragment_MembersInjector;
import com.galvezo.mobile.ui.fragments.SettingsFragment;
import com.galvezo.mobile.ui.fragments.SettingsFragment_MembersInjector;
import com.galvezo.mobile.ui.fragments.StandingsFragment;
import com.galvezo.mobile.ui.fragments.StandingsFragment_MembersInjector;
import com.galvezo.mobile.ui.fragments.UserProfileVideosFragment;
import com.galvezo.mobile.ui.fragments.UserProfileVideosFragment_MembersInjector;
import com.galvezo.mobile.ui.fragments.api.BaseFragment;
import com.galvezo.mobile.ui.fragments.api.BaseFragment_MembersInjector;
import com.galvezo.mobile.ui.fragments.api.BaseSwipeFragment;
import com.galvezo.mobile.ui.fragments.api.BaseSwipeFragment_MembersInjector;
import com.galvezo.mobile.ui.viewholders.AlertsHolder;
import com.galvezo.mobile.ui.viewholders.AlertsHolder_MembersInjector;
import com.galvezo.mobile.ui.viewholders.CommentHolder;
import com.galvezo.mobile.ui.viewholders.CommentHolder_MembersInjector;
import com.galvezo.mobile.ui.viewholders.FixturesHolder;
import com.galvezo.mobile.ui.viewholders.FixturesHolder_MembersInjector;
import com.galvezo.mobile.ui.viewholders.FollowHolder;
import com.galvezo.mobile.ui.viewholders.FollowHolder_MembersInjector;
import com.galvezo.mobile.ui.viewholders.GameFixtureHolder;
import com.galvezo.mobile.ui.viewholders.GameFixtureHolder_MembersInjector;
import com.galvezo.mobile.ui.viewholders.NewsTypeInstagramHolder;
import com.galvezo.mobile.ui.viewholders.NewsTypeInstagramHolder_MembersInjector;
import com.galvezo.mobile.ui.viewholders.NewsTypeNewsHolder;
import com.galvezo.mobile.ui.viewholders.NewsTypeNewsHolder_MembersInjector;
import com.galvezo.mobile.ui.viewholders.NewsTypeTweetHolder;
import com.galvezo.mobile.ui.viewholders.NewsTypeTweetHolder_MembersInjector;
import com.galvezo.mobile.ui.viewholders.ProfileUserHolder;
import com.galvezo.mobile.ui.viewholders.ProfileUserHolder_MembersInjector;
import com.galvezo.mobile.ui.viewholders.ReplayFixtureHolder;
import com.galvezo.mobile.ui.viewholders.ReplayFixtureHolder_MembersInjector;
import com.galvezo.mobile.ui.viewholders.ReportHeaderHolder;
import com.galvezo.mobile.ui.viewholders.ReportHeaderHolder_MembersInjector;
import com.galvezo.mobile.ui.viewholders.ReportPhotoHolder;
import com.galvezo.mobile.ui.viewholders.ReportPhotoHolder_MembersInjector;
import com.galvezo.mobile.ui.viewholders.ReportVideoHolder;
import com.galvezo.mobile.ui.viewholders.ReportVideoHolder_MembersInjector;
import com.galvezo.mobile.ui.viewholders.StandingsHeaderHolder;
import com.galvezo.mobile.ui.viewholders.StandingsHeaderHolder_MembersInjector;
import com.galvezo.mobile.ui.viewholders.StandingsRowHolder;
import com.galvezo.mobile.ui.viewholders.StandingsRowHolder_MembersInjector;
import com.galvezo.mobile.ui.viewholders.api.ReportBaseHolder;
import com.galvezo.mobile.ui.viewholders.api.ReportBaseHolder_MembersInjector;
import com.google.android.gms.common.api.GoogleApiClient;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Each provider and injector field is assigned only in initialize() and is not reassigned
 * afterwards, so one component instance keeps one fixed graph for its whole life.
 */
public final class DaggerGalvezoComponent implements GalvezoComponent {
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<GalvezoApi> provideGalvezoApiProvider;
  private Provider<GalvezoUserApi> provideGalvezoUserApiProvider;
  private Provider<SharedPreferences> provideSharedPrefsProvider;
  /**
   * Shared parent for the MainActivity, AddTeams, Web, EventVideos, UserProfile, EditProfile and
   * Standings activity injectors. It is also the whole injector for the AddComment, FollowList and
   * Report activities.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private MembersInjector<SplashActivity> splashActivityMembersInjector;
  private MembersInjector<InitialActivity> initialActivityMembersInjector;
  private Provider<GalvezoAlerts> provideGalvezoAlertsApiProvider;
  private MembersInjector<MainActivity> mainActivityMembersInjector;
  private MembersInjector<AddTeamsActivity> addTeamsActivityMembersInjector;
  private MembersInjector<WebActivity> webActivityMembersInjector;
  private Provider<Picasso> picassoProvider;
  private MembersInjector<EventVideosActivity> eventVideosActivityMembersInjector;
  private MembersInjector<UserProfileActivity> userProfileActivityMembersInjector;
  private MembersInjector<EditProfileActivity> editProfileActivityMembersInjector;
  private MembersInjector<AddCommentActivity> addCommentActivityMembersInjector;
  private MembersInjector<FollowListActivity> followListActivityMembersInjector;
  private MembersInjector<StandingsActivity> standingsActivityMembersInjector;
  private MembersInjector<FeatureNewActivity> featureNewActivityMembersInjector;
  private MembersInjector<ReportActivity> reportActivityMembersInjector;
  private Provider<GalvezoSocialUpdate> provideGalvezoSocialUpdateApiProvider;
  /**
   * Only BaseSwipeFragment's injector builds on this one. SettingsFragment starts from a no-op
   * parent instead, so it does not get these fields.
   */
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;
  private Provider<GoogleApiClient> googleApiClientProvider;
  /**
   * Parent of eleven fragment injectors, from ReportList through Report. Each of those fragments
   * receives the BaseFragment fields, then GoogleApiClient, then its own fields.
   */
  private MembersInjector<BaseSwipeFragment> baseSwipeFragmentMembersInjector;
  private Provider<HttpProxyCacheServer> videoProxyForCachingProvider;
  private MembersInjector<ReportListFragment> reportListFragmentMembersInjector;
  private MembersInjector<NewsFragment> newsFragmentMembersInjector;
  private MembersInjector<GamesFragment> gamesFragmentMembersInjector;
  private MembersInjector<ProfileFragment> profileFragmentMembersInjector;
  private MembersInjector<EventVideosFragment> eventVideosFragmentMembersInjector;
  private MembersInjector<UserProfileVideosFragment> userProfileVideosFragmentMembersInjector;
  private MembersInjector<AddCommentFragment> addCommentFragmentMembersInjector;
  private MembersInjector<FollowListFragment> followListFragmentMembersInjector;
  private MembersInjector<AddTeamsFragment> addTeamsFragmentMembersInjector;
  private MembersInjector<StandingsFragment> standingsFragmentMembersInjector;
  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;
  private MembersInjector<ReportFragment> reportFragmentMembersInjector;
  private MembersInjector<ParsePushReceiver> parsePushReceiverMembersInjector;
  private MembersInjector<WearMessageListenerService> wearMessageListenerServiceMembersInjector;
  /**
   * Parent of the ReportPhotoHolder and ReportVideoHolder injectors, so those holders get the
   * social-update API, preferences and Picasso before their own fields.
   */
  private MembersInjector<ReportBaseHolder> reportBaseHolderMembersInjector;
  private MembersInjector<NewsTypeNewsHolder> newsTypeNewsHolderMembersInjector;
  private MembersInjector<NewsTypeTweetHolder> newsTypeTweetHolderMembersInjector;
  private MembersInjector<NewsTypeInstagramHolder> newsTypeInstagramHolderMembersInjector;
  private MembersInjector<ReportPhotoHolder> reportPhotoHolderMembersInjector;
  private MembersInjector<ReportVideoHolder> reportVideoHolderMembersInjector;
  private MembersInjector<GameFixtureHolder> gameFixtureHolderMembersInjector;
  private MembersInjector<FixturesHolder> fixturesHolderMembersInjector;
  private MembersInjector<ReplayFixtureHolder> replayFixtureHolderMembersInjector;
  private MembersInjector<ProfileUserHolder> profileUserHolderMembersInjector;
  private MembersInjector<CommentHolder> commentHolderMembersInjector;
  private MembersInjector<FollowHolder> followHolderMembersInjector;
  private MembersInjector<AlertsHolder> alertsHolderMembersInjector;
  private MembersInjector<StandingsRowHolder> standingsRowHolderMembersInjector;
  private MembersInjector<StandingsHeaderHolder> standingsHeaderHolderMembersInjector;
  private MembersInjector<ReportHeaderHolder> reportHeaderHolderMembersInjector;

  /**
   * Only build() calls this, and it passes itself after checking all three modules, so builder is
   * never null here. The assert adds a check only when assertions are enabled.
   */
  private DaggerGalvezoComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a builder with no modules set. All three setters must be called before build(), or
   * build() throws.
   */
  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Left unscoped: every get() goes back to DataModule. The four API factories and the Picasso
    // factory each call this provider on their own, so whether they share one client depends on
    // DataModule.
    this.okHttpClientProvider = DataModule_OkHttpClientFactory.create(builder.dataModule);
    // ScopedProvider keeps the first object its factory returns and hands that same object back on
    // every later get(). Only one GalvezoApi is built per component. The wrapped factory reads
    // okHttpClientProvider once, when that object is first built.
    this.provideGalvezoApiProvider = ScopedProvider.create(ApiModule_ProvideGalvezoApiFactory.create(builder.apiModule, okHttpClientProvider));
    this.provideGalvezoUserApiProvider = ScopedProvider.create(ApiModule_ProvideGalvezoUserApiFactory.create(builder.apiModule, okHttpClientProvider));
    // Also unscoped, so each injected SharedPreferences field is fetched from DataModule at
    // injection time rather than cached by this component.
    this.provideSharedPrefsProvider = DataModule_ProvideSharedPrefsFactory.create(builder.dataModule);
    // Injects GalvezoApi, GalvezoUserApi and preferences. The no-op parent means no class above
    // BaseActivity receives anything from this component.
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), provideGalvezoApiProvider, provideGalvezoUserApiProvider, provideSharedPrefsProvider);
    // Splash and Initial injectors start from no-op rather than baseActivityMembersInjector. They
    // receive only the two values listed here, never the three BaseActivity fields.
    this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(MembersInjectors.noOp(), provideSharedPrefsProvider, provideGalvezoApiProvider);
    this.initialActivityMembersInjector = InitialActivity_MembersInjector.create(MembersInjectors.noOp(), provideSharedPrefsProvider, provideGalvezoUserApiProvider);
    this.provideGalvezoAlertsApiProvider = ScopedProvider.create(ApiModule_ProvideGalvezoAlertsApiFactory.create(builder.apiModule, okHttpClientProvider));
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(baseActivityMembersInjector, provideGalvezoAlertsApiProvider, provideSharedPrefsProvider);
    this.addTeamsActivityMembersInjector = AddTeamsActivity_MembersInjector.create(baseActivityMembersInjector, provideSharedPrefsProvider);
    this.webActivityMembersInjector = WebActivity_MembersInjector.create(baseActivityMembersInjector, provideSharedPrefsProvider);
    // Scoped, so all holders, activities, fragments and the wear service that take Picasso share
    // one instance, built on first use from one okHttpClientProvider call.
    this.picassoProvider = ScopedProvider.create(DataModule_PicassoFactory.create(builder.dataModule, okHttpClientProvider));
    this.eventVideosActivityMembersInjector = EventVideosActivity_MembersInjector.create(baseActivityMembersInjector, picassoProvider);
    this.userProfileActivityMembersInjector = UserProfileActivity_MembersInjector.create(baseActivityMembersInjector, picassoProvider, provideSharedPrefsProvider);
    this.editProfileActivityMembersInjector = EditProfileActivity_MembersInjector.create(baseActivityMembersInjector, provideSharedPrefsProvider, picassoProvider);
    // delegatingTo means these three activities get exactly the BaseActivity fields and nothing of
    // their own.
    this.addCommentActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);
    this.followListActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);
    this.standingsActivityMembersInjector = StandingsActivity_MembersInjector.create(baseActivityMembersInjector, picassoProvider);
    // Like Splash and Initial, FeatureNewActivity gets a no-op parent, so it receives only the
    // user API and preferences.
    this.featureNewActivityMembersInjector = FeatureNewActivity_MembersInjector.create(MembersInjectors.noOp(), provideGalvezoUserApiProvider, provideSharedPrefsProvider);
    this.reportActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);
    this.provideGalvezoSocialUpdateApiProvider = ScopedProvider.create(ApiModule_ProvideGalvezoSocialUpdateApiFactory.create(builder.apiModule, okHttpClientProvider));
    this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), provideGalvezoApiProvider, provideGalvezoUserApiProvider, provideGalvezoSocialUpdateApiProvider, provideSharedPrefsProvider);
    // This factory takes only apiModule, not the HTTP client. Being scoped, one GoogleApiClient is
    // shared by every swipe fragment and by WearMessageListenerService.
    this.googleApiClientProvider = ScopedProvider.create(ApiModule_GoogleApiClientFactory.create(builder.apiModule));
    this.baseSwipeFragmentMembersInjector = BaseSwipeFragment_MembersInjector.create(baseFragmentMembersInjector, googleApiClientProvider);
    // One cache server per component. It is shared by ReportListFragment, NewsFragment and
    // ReportVideoHolder.
    this.videoProxyForCachingProvider = ScopedProvider.create(DataModule_VideoProxyForCachingFactory.create(builder.dataModule));
    // Worked order for a ReportListFragment: the four BaseFragment fields are set first, then
    // GoogleApiClient from BaseSwipeFragment, then the video cache server.
    this.reportListFragmentMembersInjector = ReportListFragment_MembersInjector.create(baseSwipeFragmentMembersInjector, videoProxyForCachingProvider);
    this.newsFragmentMembersInjector = NewsFragment_MembersInjector.create(baseSwipeFragmentMembersInjector, videoProxyForCachingProvider, provideSharedPrefsProvider);
    this.gamesFragmentMembersInjector = GamesFragment_MembersInjector.create(baseSwipeFragmentMembersInjector, picassoProvider, provideSharedPrefsProvider);
    // The user API passed here is the same scoped object BaseFragment's injector already set, so
    // both fields on a ProfileFragment point to one GalvezoUserApi.
    this.profileFragmentMembersInjector = ProfileFragment_MembersInjector.create(baseSwipeFragmentMembersInjector, picassoProvider, provideGalvezoUserApiProvider, provideGalvezoAlertsApiProvider);
    this.eventVideosFragmentMembersInjector = EventVideosFragment_MembersInjector.create(baseSwipeFragmentMembersInjector, provideSharedPrefsProvider);
    this.userProfileVideosFragmentMembersInjector = UserProfileVideosFragment_MembersInjector.create(baseSwipeFragmentMembersInjector, provideSharedPrefsProvider);
    this.addCommentFragmentMembersInjector = AddCommentFragment_MembersInjector.create(baseSwipeFragmentMembersInjector, picassoProvider, provideSharedPrefsProvider);
    this.followListFragmentMembersInjector = FollowListFragment_MembersInjector.create(baseSwipeFragmentMembersInjector, picassoProvider, provideSharedPrefsProvider);
    this.addTeamsFragmentMembersInjector = AddTeamsFragment_MembersInjector.create(baseSwipeFragmentMembersInjector, provideSharedPrefsProvider);
    this.standingsFragmentMembersInjector = StandingsFragment_MembersInjector.create(baseSwipeFragmentMembersInjector, picassoProvider);
    // No-op parent: a SettingsFragment gets only preferences. It gets none of the four
    // BaseFragment values and no GoogleApiClient.
    this.settingsFragmentMembersInjector = SettingsFragment_MembersInjector.create(MembersInjectors.noOp(), provideSharedPrefsProvider);
    this.reportFragmentMembersInjector = ReportFragment_MembersInjector.create(baseSwipeFragmentMembersInjector, picassoProvider, provideSharedPrefsProvider);
    // The push receiver gets preferences only, with nothing from any supertype.
    this.parsePushReceiverMembersInjector = ParsePushReceiver_MembersInjector.create(MembersInjectors.noOp(), provideSharedPrefsProvider);
    // Four values with no supertype fields. GoogleApiClient, GalvezoApi and Picasso are the same
    // shared objects the UI classes receive.
    this.wearMessageListenerServiceMembersInjector = WearMessageListenerService_MembersInjector.create(MembersInjectors.noOp(), googleApiClientProvider, provideSharedPrefsProvider, provideGalvezoApiProvider, picassoProvider);
    // Base holder for reports: social-update API, preferences and Picasso.
    this.reportBaseHolderMembersInjector = ReportBaseHolder_MembersInjector.create(MembersInjectors.noOp(), provideGalvezoSocialUpdateApiProvider, provideSharedPrefsProvider, picassoProvider);
    this.newsTypeNewsHolderMembersInjector = NewsTypeNewsHolder_MembersInjector.create(MembersInjectors.noOp(), picassoProvider);
    this.newsTypeTweetHolderMembersInjector = NewsTypeTweetHolder_MembersInjector.create(MembersInjectors.noOp(), picassoProvider);
    this.newsTypeInstagramHolderMembersInjector = NewsTypeInstagramHolder_MembersInjector.create(MembersInjectors.noOp(), picassoProvider);
    // Picasso is passed again at this level, so a ReportPhotoHolder's own Picasso field and its
    // ReportBaseHolder field hold the same scoped instance.
    this.reportPhotoHolderMembersInjector = ReportPhotoHolder_MembersInjector.create(reportBaseHolderMembersInjector, picassoProvider);
    // Receives the injected fields from ReportBaseHolder first, then its own five. The video
    // cache, Picasso and GalvezoApi are shared objects; preferences are fetched again.
    this.reportVideoHolderMembersInjector = ReportVideoHolder_MembersInjector.create(reportBaseHolderMembersInjector, videoProxyForCachingProvider, picassoProvider, provideSharedPrefsProvider, provideGalvezoApiProvider);
    // From here to the end, each holder injector has a no-op parent, so these holders get only the
    // values listed on their own line, mostly just Picasso.
    this.gameFixtureHolderMembersInjector = GameFixtureHolder_MembersInjector.create(MembersInjectors.noOp(), picassoProvider);
    this.fixturesHolderMembersInjector = FixturesHolder_MembersInjector.create(MembersInjectors.noOp(), picassoProvider);
    this.replayFixtureHolderMembersInjector = ReplayFixtureHolder_MembersInjector.create(MembersInjectors.noOp(), picassoProvider);
    this.profileUserHolderMembersInjector = ProfileUserHolder_MembersInjector.create(MembersInjectors.noOp(), picassoProvider, provideSharedPrefsProvider);
    this.commentHolderMembersInjector = CommentHolder_MembersInjector.create(MembersInjectors.noOp(), picassoProvider);
    // FollowHolder receives Picasso, preferences and the user API. It is the only holder here that
    // talks to GalvezoUserApi.
    this.followHolderMembersInjector = FollowHolder_MembersInjector.create(MembersInjectors.noOp(), picassoProvider, provideSharedPrefsProvider, provideGalvezoUserApiProvider);
    this.alertsHolderMembersInjector = AlertsHolder_MembersInjector.create(MembersInjectors.noOp(), picassoProvider);
    this.standingsRowHolderMembersInjector = StandingsRowHolder_MembersInjector.create(MembersInjectors.noOp(), picassoProvider);
    this.standingsHeaderHolderMembersInjector = StandingsHeaderHolder_MembersInjector.create(MembersInjectors.noOp(), picassoProvider);
    this.reportHeaderHolderMembersInjector = ReportHeaderHolder_MembersInjector.create(MembersInjectors.noOp(), picassoProvider);
  }

  /**
   * Java picks an inject overload by the argument's compile-time type. A MainActivity held in a
   * BaseActivity-typed variable therefore lands here and gets only the three BaseActivity fields,
   * not its alerts API.
   */
  @Override
  public void inject(BaseActivity baseActivity) {  
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {  
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(InitialActivity initialActivity) {  
    initialActivityMembersInjector.injectMembers(initialActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {  
    // Worked order: the three BaseActivity fields are set first, then the alerts API and
    // preferences, so preferences are fetched from DataModule twice for one MainActivity.
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(AddTeamsActivity addTeamsActivity) {  
    addTeamsActivityMembersInjector.injectMembers(addTeamsActivity);
  }

  @Override
  public void inject(WebActivity webActivity) {  
    webActivityMembersInjector.injectMembers(webActivity);
  }

  @Override
  public void inject(EventVideosActivity eventVideosActivity) {  
    eventVideosActivityMembersInjector.injectMembers(eventVideosActivity);
  }

  @Override
  public void inject(UserProfileActivity userProfileActivity) {  
    userProfileActivityMembersInjector.injectMembers(userProfileActivity);
  }

  @Override
  public void inject(EditProfileActivity editProfileActivity) {  
    editProfileActivityMembersInjector.injectMembers(editProfileActivity);
  }

  @Override
  public void inject(AddCommentActivity addCommentActivity) {  
    // Delegates straight to the BaseActivity injector, since AddCommentActivity has nothing of its
    // own to fill.
    addCommentActivityMembersInjector.injectMembers(addCommentActivity);
  }

  @Override
  public void inject(FollowListActivity followListActivity) {  
    followListActivityMembersInjector.injectMembers(followListActivity);
  }

  @Override
  public void inject(StandingsActivity standingsActivity) {  
    standingsActivityMembersInjector.injectMembers(standingsActivity);
  }

  @Override
  public void inject(FeatureNewActivity featureNewActivity) {  
    // Fills only the user API and preferences. BaseActivity's fields are not set through this
    // path.
    featureNewActivityMembersInjector.injectMembers(featureNewActivity);
  }

  @Override
  public void inject(ReportActivity reportActivity) {  
    reportActivityMembersInjector.injectMembers(reportActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {  
    // Calling this with a swipe fragment typed as BaseFragment sets only these four fields,
    // skipping GoogleApiClient and the subclass's own fields.
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  @Override
  public void inject(ReportListFragment reportListFragment) {  
    reportListFragmentMembersInjector.injectMembers(reportListFragment);
  }

  @Override
  public void inject(NewsFragment newsFragment) {  
    newsFragmentMembersInjector.injectMembers(newsFragment);
  }

  @Override
  public void inject(GamesFragment gamesFragment) {  
    gamesFragmentMembersInjector.injectMembers(gamesFragment);
  }

  @Override
  public void inject(ProfileFragment profileFragment) {  
    profileFragmentMembersInjector.injectMembers(profileFragment);
  }

  @Override
  public void inject(EventVideosFragment eventVideosFragment) {  
    eventVideosFragmentMembersInjector.injectMembers(eventVideosFragment);
  }

  @Override
  public void inject(UserProfileVideosFragment userProfileVideosFragment) {  
    userProfileVideosFragmentMembersInjector.injectMembers(userProfileVideosFragment);
  }

  @Override
  public void inject(AddCommentFragment addCommentFragment) {  
    addCommentFragmentMembersInjector.injectMembers(addCommentFragment);
  }

  @Override
  public void inject(FollowListFragment followListFragment) {  
    followListFragmentMembersInjector.injectMembers(followListFragment);
  }

  @Override
  public void inject(AddTeamsFragment addTeamsFragment) {  
    addTeamsFragmentMembersInjector.injectMembers(addTeamsFragment);
  }

  @Override
  public void inject(StandingsFragment standingsFragment) {  
    standingsFragmentMembersInjector.injectMembers(standingsFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {  
    // Sets preferences only, because this injector's parent is a no-op.
    settingsFragmentMembersInjector.injectMembers(settingsFragment);
  }

  @Override
  public void inject(ReportFragment reportFragment) {  
    reportFragmentMembersInjector.injectMembers(reportFragment);
  }

  @Override
  public void inject(ParsePushReceiver parsePushReceiver) {  
    parsePushReceiverMembersInjector.injectMembers(parsePushReceiver);
  }

  @Override
  public void inject(WearMessageListenerService wearMessageListenerService) {  
    // Fills GoogleApiClient, preferences, GalvezoApi and Picasso on the service in one call.
    wearMessageListenerServiceMembersInjector.injectMembers(wearMessageListenerService);
  }

  @Override
  public void inject(ReportBaseHolder reportBaseHolder) {  
    // Sets the three report-holder fields. Photo and video holders should go through their own
    // overloads to also get their extra fields.
    reportBaseHolderMembersInjector.injectMembers(reportBaseHolder);
  }

  @Override
  public void inject(NewsTypeNewsHolder newsTypeNewsHolder) {  
    newsTypeNewsHolderMembersInjector.injectMembers(newsTypeNewsHolder);
  }

  @Override
  public void inject(NewsTypeTweetHolder newsTypeTweetHolder) {  
    newsTypeTweetHolderMembersInjector.injectMembers(newsTypeTweetHolder);
  }

  @Override
  public void inject(NewsTypeInstagramHolder newsTypeInstagramHolder) {  
    newsTypeInstagramHolderMembersInjector.injectMembers(newsTypeInstagramHolder);
  }

  @Override
  public void inject(ReportPhotoHolder reportPhotoHolder) {  
    reportPhotoHolderMembersInjector.injectMembers(reportPhotoHolder);
  }

  @Override
  public void inject(ReportVideoHolder reportVideoHolder) {  
    // Sets the three ReportBaseHolder fields first, then the cache server, Picasso, preferences
    // and GalvezoApi.
    reportVideoHolderMembersInjector.injectMembers(reportVideoHolder);
  }

  @Override
  public void inject(GameFixtureHolder gameFixtureHolder) {  
    gameFixtureHolderMembersInjector.injectMembers(gameFixtureHolder);
  }

  @Override
  public void inject(FixturesHolder fixturesHolder) {  
    fixturesHolderMembersInjector.injectMembers(fixturesHolder);
  }

  @Override
  public void inject(ReplayFixtureHolder replayFixtureHolder) {  
    replayFixtureHolderMembersInjector.injectMembers(replayFixtureHolder);
  }

  @Override
  public void inject(ProfileUserHolder profileUserHolder) {  
    profileUserHolderMembersInjector.injectMembers(profileUserHolder);
  }

  @Override
  public void inject(CommentHolder commentHolder) {  
    commentHolderMembersInjector.injectMembers(commentHolder);
  }

  @Override
  public void inject(FollowHolder followHolder) {  
    followHolderMembersInjector.injectMembers(followHolder);
  }

  @Override
  public void inject(AlertsHolder alertsHolder) {  
    alertsHolderMembersInjector.injectMembers(alertsHolder);
  }

  @Override
  public void inject(StandingsRowHolder standingsRowHolder) {  
    standingsRowHolderMembersInjector.injectMembers(standingsRowHolder);
  }

  @Override
  public void inject(StandingsHeaderHolder standingsHeaderHolder) {  
    standingsHeaderHolderMembersInjector.injectMembers(standingsHeaderHolder);
  }

  @Override
  public void inject(ReportHeaderHolder reportHeaderHolder) {  
    // Picasso is the only value this holder receives.
    reportHeaderHolderMembersInjector.injectMembers(reportHeaderHolder);
  }

  /**
   * Collects the three modules before the component is built. The constructor is private, so
   * instances come only from DaggerGalvezoComponent.builder().
   */
  public static final class Builder {
    /**
     * Each module stays null until its setter is called, and build() rejects any that are still
     * null.
     */
    private GalvezoAppModule galvezoAppModule;
    private DataModule dataModule;
    private ApiModule apiModule;
  
    private Builder() {  
    }
  
    /**
     * The checks run in a fixed order, so only the first missing module is reported. For example,
     * a builder with only dataModule set fails with the galvezoAppModule message, even though
     * apiModule is missing too.
     */
    public GalvezoComponent build() {  
      if (galvezoAppModule == null) {
        throw new IllegalStateException("galvezoAppModule must be set");
      }
      if (dataModule == null) {
        throw new IllegalStateException("dataModule must be set");
      }
      if (apiModule == null) {
        throw new IllegalStateException("apiModule must be set");
      }
      return new DaggerGalvezoComponent(this);
    }
  
    /**
     * Rejects null at once with a NullPointerException naming the module, rather than waiting for
     * build(). Calling it again replaces the earlier module, and returning this allows chained
     * calls.
     */
    public Builder galvezoAppModule(GalvezoAppModule galvezoAppModule) {  
      if (galvezoAppModule == null) {
        throw new NullPointerException("galvezoAppModule");
      }
      this.galvezoAppModule = galvezoAppModule;
      return this;
    }
  
    /**
     * Same null check as the other setters. This module feeds the HTTP client, preferences,
     * Picasso and the video cache factories in initialize().
     */
    public Builder dataModule(DataModule dataModule) {  
      if (dataModule == null) {
        throw new NullPointerException("dataModule");
      }
      this.dataModule = dataModule;
      return this;
    }
  
    /**
     * Same null check. This module feeds the four API factories and the GoogleApiClient factory in
     * initialize().
     */
    public Builder apiModule(ApiModule apiModule) {  
      if (apiModule == null) {
        throw new NullPointerException("apiModule");
      }
      this.apiModule = apiModule;
      return this;
    }
  }
}
