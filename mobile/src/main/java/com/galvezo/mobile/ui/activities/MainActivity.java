/*
 * Hosts the main screen: a four-tab pager, a floating button that fragments configure through
 * ActionBarListener, and a second button showing how many unseen alerts the server reports. The
 * pager's tab order and icons depend on BuildConfig.PARTNER_APP. onCreate injects dependencies,
 * binds views and builds the tabs, may open FeatureNewActivity, and on a fresh start reads an
 * optional JSON extra to open a news article or a report. onResume asks for unseen alerts again
 * each time the screen returns. Network calls are RxJava observables kept in mSubscriptions, so
 * onDestroy can drop them together.
 */
package com.galvezo.mobile.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.galvezo.mobile.BuildConfig;
import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.GalvezoAlerts;
import com.galvezo.mobile.data.models.galvezo.api.ApiAlertsResponse;
import com.galvezo.mobile.data.models.galvezo.api.ApiNewsItem;
import com.galvezo.mobile.data.models.galvezo.auth.UserAccount;
import com.galvezo.mobile.listener.ActionBarListener;
import com.galvezo.mobile.ui.activities.api.BaseActivity;
import com.galvezo.mobile.ui.fragments.GamesFragment;
import com.galvezo.mobile.ui.fragments.NewsFragment;
import com.galvezo.mobile.ui.fragments.ProfileFragment;
import com.galvezo.mobile.ui.fragments.ReportListFragment;
import com.galvezo.mobile.utils.Logging;
import com.galvezo.mobile.utils.VersionUtils;
import com.galvezo.mobile.utils.accounts.AccountHelper;
import com.galvezo.mobile.utils.network.CommunicationUtility;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MainActivity extends BaseActivity implements ActionBarListener {

    @Inject
    GalvezoAlerts mGalvezoAlertApi;
    @Inject
    SharedPreferences mSharedPreferences;

    @BindView(R.id.main_layout)
    CoordinatorLayout mMainLayout;
    @BindView(R.id.smart_tabs)
    SmartTabLayout mSmartTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.fab)
    public FloatingActionButton mFab;
    @BindView(R.id.fab_notification)
    FloatingActionButton mFabNotification;

    /**
     * Index of the tab last selected or scrolled to; a click on the tab already at this index
     * refreshes that page instead of switching.
     */
    private int mTabPosition = 0;
    private boolean mUserIsInteracting;

    /**
     * Holds the alert and article subscriptions; clear unsubscribes all of them but, unlike
     * unsubscribe, leaves the composite able to take new ones.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because the preference check below reads mSharedPreferences;
        // binding has to precede initSmartTabs, which uses mSmartTabLayout and mViewPager.
        GalvezoApplication.get(getApplicationContext()).inject(MainActivity.this);
        ButterKnife.bind(this);

        initSmartTabs();

        // The intro screen opens on every creation until the feature-new flag reads true, and a
        // missing key counts as false; this activity does not set the flag.
        if (!mSharedPreferences.getBoolean(getString(R.string.shared_prefs_feature_new), false)) {
            startActivity(FeatureNewActivity.getIntent(this));
        }

        // Only on a fresh start, so a rotation or other restore with saved state does not reopen
        // the article or report named in the extra.
        if (savedInstanceState == null) {
            checkForArticle();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; the check hides the alert button first and shows it again only if
        // the new list is non-empty.
        checkForUnseenAlerts();
    }

    @Override
    protected void onDestroy() {
        // Clearing before super.onDestroy stops pending callbacks from touching mFabNotification
        // or the loading dialog after the activity is gone.
        mSubscriptions.clear();
        super.onDestroy();
    }

    @Override
    protected int setLayoutResourceIdentifier() {
        return R.layout.activity_main;
    }

    @Override
    protected int screenName() {
        return R.string.google_analytics_main_activity_screen_name;
    }

    public static Intent getIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     * Stores the JSON string under the extra key that checkForArticle reads; an articleId or
     * reportId field in it decides what opens.
     */
    public static Intent getIntent(Context context, String pushData) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("com.parse.Data", pushData);
        return intent;
    }

    @Override
    public void onFragmentInteraction(int fabVisibility, int fabIcon, View.OnClickListener onClickListener) {
        if (mFab != null) {
            if (fabVisibility == View.VISIBLE) {
                mFab.setImageResource(fabIcon);
                mFab.setOnClickListener(onClickListener);
                showFabWithAnimation(mFab);
            } else {
                mFab.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void hideFab() {
        if (mFab != null) {
            mFab.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The video item starts CaptureVideoActivity for a result with request code 1; every other
        // item goes to the base class.
        if (id == R.id.action_video) {
            Intent intent = CaptureVideoActivity.getIntent(this);
            startActivityForResult(intent, 1);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes this activity together with every activity below it in the same task,
        // rather than returning to an earlier screen.
        finishAffinity();
    }

    void initSmartTabs() {
        final LayoutInflater inflater = LayoutInflater.from(mSmartTabLayout.getContext());
        mSmartTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {

            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                // Each tab is an ImageView from view_smart_tab. The icon order must match the
                // adapter order built below: news first for PARTNER_APP, reports first otherwise.
                // A fifth page would hit the default branch and throw.
                ImageView icon = (ImageView) inflater.inflate(R.layout.view_smart_tab, container, false);
                if (BuildConfig.PARTNER_APP) {
                    switch (position) {
                        case 0:
                            icon.setImageResource(R.drawable.main_icon_news);
                            break;
                        case 1:
                            icon.setImageResource(R.drawable.main_icon_reports);
                            break;
                        case 2:
                            icon.setImageResource(R.drawable.main_icon_games);
                            break;
                        case 3:
                            icon.setImageResource(R.drawable.main_icon_profile);
                            break;
                        default:
                            throw new IllegalStateException("Invalid position: " + position);
                    }
                } else {
                    switch (position) {
                        case 0:
                            icon.setImageResource(R.drawable.main_icon_reports);
                            break;
                        case 1:
                            icon.setImageResource(R.drawable.main_icon_news);
                            break;
                        case 2:
                            icon.setImageResource(R.drawable.main_icon_games);
                            break;
                        case 3:
                            icon.setImageResource(R.drawable.main_icon_profile);
                            break;
                        default:
                            throw new IllegalStateException("Invalid position: " + position);
                    }
                }
                return icon;
            }
        });

        FragmentPagerItemAdapter adapter;

        // This order fixes which fragment each index means, so changeFragmentTo callers and the
        // icon switch depend on it; only the first two entries swap between the two builds.
        if (BuildConfig.PARTNER_APP) {

            adapter = new FragmentPagerItemAdapter(
                    getSupportFragmentManager(), FragmentPagerItems.with(getApplicationContext())
                    .add(getString(R.string.fragment_news_title), NewsFragment.class)
                    .add(getString(R.string.fragment_reels_title), ReportListFragment.class)
                    .add(getString(R.string.fragment_games_title), GamesFragment.class)
                    .add(getString(R.string.fragment_profile_title), ProfileFragment.class)
                    .create());
        } else {

            adapter = new FragmentPagerItemAdapter(
                    getSupportFragmentManager(), FragmentPagerItems.with(getApplicationContext())
                    .add(getString(R.string.fragment_reels_title), ReportListFragment.class)
                    .add(getString(R.string.fragment_news_title), NewsFragment.class)
                    .add(getString(R.string.fragment_games_title), GamesFragment.class)
                    .add(getString(R.string.fragment_profile_title), ProfileFragment.class)
                    .create());
        }
        // With four pages, a limit of 3 keeps every page alive once created; even from page 0,
        // page 3 is only three away, so switching tabs does not recreate fragments.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(adapter);
        // setViewPager comes after setAdapter because the tab strip builds one tab per adapter
        // page.
        mSmartTabLayout.setViewPager(mViewPager);
        mSmartTabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                // Tapping the tab already showing, e.g. tab 2 while mTabPosition is 2, passes 2 to
                // refreshFragmentAtPos; a tap on another tab only records the new index.
                if (mTabPosition == position) {
                    refreshFragmentAtPos(position);
                } else {
                    mTabPosition = position;
                }
            }
        });
        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mTabPosition = position;
            }

            @Override
            public void onPageSelected(int position) {
                mTabPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // View.setElevation exists only from API 21, so the call sits behind the VersionUtils
        // check.
        if (VersionUtils.atLeastL()) {
            mSmartTabLayout.setElevation(2);
        }
    }

    /**
     * Switches tabs by index for other callers, using the build-dependent order set in
     * initSmartTabs; does nothing while the pager is unbound.
     */
    public void changeFragmentTo(int tabPosition) {
        Logging.d("Need to open this tab= " + tabPosition);
        if (mViewPager != null) {
            mViewPager.setCurrentItem(tabPosition);
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        mUserIsInteracting = true;
    }

    void checkForUnseenAlerts() {
        // Hidden first so a count from an earlier resume does not stay visible while offline or
        // while the request is pending.
        mFabNotification.setVisibility(View.GONE);

        if (!CommunicationUtility.isOnline(this)) {
            return;
        }

        // Get number of unseen alerts
        final UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);
        // Uses the stored account's user id and token. The size of the returned list, not a count
        // field, picks the badge.
        Observable<ApiAlertsResponse> unseenAlerts = mGalvezoAlertApi.getUnseen(
                "galvezo-android",
                "android",
                "8.5",
                userAccount.getUserId(), userAccount.getToken(),
                30);
        // The request runs on a new thread, and results come back on the main thread because
        // onNext changes views.
        mSubscriptions.add(unseenAlerts.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ApiAlertsResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed check only logs, and the alert button stays hidden.
                Logging.e("Alert check failed= " + e.getMessage());
            }

            @Override
            public void onNext(ApiAlertsResponse apiAlertsResponse) {
                // An empty list leaves the button hidden. Sizes 1 to 9 pick the matching numbered
                // icon, and any larger size uses alert_many; e.g. 12 alerts show alert_many.
                if (!apiAlertsResponse.getResponse().isEmpty()) {
                    switch (apiAlertsResponse.getResponse().size()) {
                        case 1:
                            mFabNotification.setImageResource(R.drawable.alert_01);
                            break;
                        case 2:
                            mFabNotification.setImageResource(R.drawable.alert_02);
                            break;
                        case 3:
                            mFabNotification.setImageResource(R.drawable.alert_03);
                            break;
                        case 4:
                            mFabNotification.setImageResource(R.drawable.alert_04);
                            break;
                        case 5:
                            mFabNotification.setImageResource(R.drawable.alert_05);
                            break;
                        case 6:
                            mFabNotification.setImageResource(R.drawable.alert_06);
                            break;
                        case 7:
                            mFabNotification.setImageResource(R.drawable.alert_07);
                            break;
                        case 8:
                            mFabNotification.setImageResource(R.drawable.alert_08);
                            break;
                        case 9:
                            mFabNotification.setImageResource(R.drawable.alert_09);
                            break;
                        default:
                            mFabNotification.setImageResource(R.drawable.alert_many);
                            break;
                    }
                    showFabWithAnimationDelayed(mFabNotification);
                }
            }
        }));
    }

    /**
     * Reads the JSON extra, if there is one, and opens what it names; a positive articleId wins
     * over reportId. A parse error is logged and leaves the ids at 0. When offline, a snackbar
     * retry runs the whole method again against the same intent.
     */
    private void checkForArticle() {
        int articleId = 0;
        int reportId = 0;
        Logging.i("Checking for parse data");

        if (getIntent().getExtras() != null && getIntent().getExtras().getString("com.parse.Data") != null) {
            try {
                JSONObject jsonObject = new JSONObject(getIntent().getExtras().getString("com.parse.Data"));
                if (jsonObject.has("articleId")) {
                    articleId = jsonObject.getInt("articleId");
                }
                if (jsonObject.has("reportId")) {
                    reportId = jsonObject.getInt("reportId");
                }
            } catch (JSONException e) {
                Logging.e("Can't be parsed", e);
            }
        }

        Logging.d("Article Id= " + articleId + " Report Id= " + reportId);

        // Both ids at 0 means no extra, no known field or a parse failure, so nothing is shown.
        if (articleId != 0 || reportId != 0) {
            // Progress dialog shown while the article is loaded
            final MaterialDialog submissionDialog = new MaterialDialog.Builder(this)
                    .title(R.string.dialog_loading_title)
                    .content(R.string.dialog_loading_content)
                    .progress(true, 0)
                    .progressIndeterminateStyle(true)
                    .build();

            // The dialog is built before the connectivity check but shown only on the online path.
            if (CommunicationUtility.isOnline(this)) {
                submissionDialog.show();
                final UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);
                // With both ids set, e.g. articleId 5 and reportId 9, only article 5 is fetched.
                if (articleId > 0) {
                    Observable<ApiNewsItem> newsItem = mGalvezoApi.getNewsItem(
                            "galvezo-android",
                            "android",
                            "8.5",
                            userAccount.getUserId(),
                            userAccount.getToken(),
                            articleId);
                    mSubscriptions.add(newsItem.subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<ApiNewsItem>() {
                                @Override
                                public void onCompleted() {
                                    // The dialog closes on completion or on error, not in onNext,
                                    // so it stays up until the stream ends.
                                    submissionDialog.dismiss();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Logging.e("Retrieval error= ", e);
                                    submissionDialog.dismiss();
                                }

                                @Override
                                public void onNext(ApiNewsItem apiNewsItem) {
                                    String contentUrl = apiNewsItem.getResponse().getPayload().getUrl();
                                    Logging.d("Content URL= " + contentUrl);
                                    openArticlePage(contentUrl);
                                }
                            }));
                } else if (reportId > 0) {
                    // No fetch is needed here because ReportActivity receives the id itself, so
                    // the dialog is dismissed at once.
                    startActivity(ReportActivity.getIntent(this, reportId));
                    submissionDialog.dismiss();
                }
            } else {
                Snackbar.make(mViewPager, R.string.message_no_connection, Snackbar.LENGTH_LONG)
                        .setActionTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light))
                        .setAction(R.string.generic_retry_option, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                checkForArticle();
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Hides the alert button on demand; in this class it reappears only when a later
     * checkForUnseenAlerts receives a non-empty list.
     */
    public void hideNotificationFab() {
        mFabNotification.setVisibility(View.GONE);
    }
}
