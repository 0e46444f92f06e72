/*
 * Base list screen that shows API content cards in a recycler view with pull-to-refresh, an
 * optional filter spinner, error feedback and native ads placed inside the list. onViewCreated
 * sets up the refresh layout, a staggered layout manager and the subclass adapter hook, and
 * onActivityCreated then starts a first load when no filter is visible. loadContent starts the
 * refresh indicator and handles the offline and fresh-load cases, and onLoadComplete stops it and
 * turns failures into messages. addItems maps responses to list items by type and source and
 * queues an ad placed relative to the current list size. A refresh event from the event bus
 * reloads the content and sends a message through the Wearable API client.
 */
package com.galvezo.mobile.ui.fragments.api;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.BindView;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.models.galvezo.Adverts;
import com.galvezo.mobile.data.models.galvezo.api.BaseResponse;
import com.galvezo.mobile.data.models.galvezo.news.InstagramResponse;
import com.galvezo.mobile.data.models.galvezo.news.NewsResponse;
import com.galvezo.mobile.data.models.galvezo.news.TwitterResponse;
import com.galvezo.mobile.data.models.galvezo.replay.Fixture;
import com.galvezo.mobile.data.models.galvezo.replay.ReplayResponse;
import com.galvezo.mobile.data.models.galvezo.report.ReportResponse;
import com.galvezo.mobile.events.RefreshContentEvent;
import com.galvezo.mobile.interfaces.ContentAdapterInterface;
import com.galvezo.mobile.services.WearMessageListenerService;
import com.galvezo.mobile.ui.activities.MainActivity;
import com.galvezo.mobile.ui.items.AdFacebookItem;
import com.galvezo.mobile.ui.items.GeneralNewsItem;
import com.galvezo.mobile.ui.items.InstagramNewsItem;
import com.galvezo.mobile.ui.items.NetworkConnectionFailed;
import com.galvezo.mobile.ui.items.ReplayListPhotoItem;
import com.galvezo.mobile.ui.items.ReplayListVideoItem;
import com.galvezo.mobile.ui.items.ReportListFixtureItem;
import com.galvezo.mobile.ui.items.ReportListPhotoItem;
import com.galvezo.mobile.ui.items.ReportListVideoItem;
import com.galvezo.mobile.ui.items.TweetNewsItem;
import com.galvezo.mobile.ui.views.GalvezoRecyclerView;
import com.galvezo.mobile.utils.Analytics;
import com.galvezo.mobile.utils.Logging;
import com.galvezo.mobile.utils.network.CommunicationUtility;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.adapters.FooterAdapter;
import com.mikepenz.fastadapter_extensions.items.ProgressItem;
import com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener;

import im.ene.lab.toro.Toro;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseSwipeFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener {

    // Facebook Ad
    protected NativeAd mNativeFacebookAd;

    // view used to show filters
    @SuppressWarnings("PMD.ImmutableField")
    @Nullable
    @BindView(R.id.spinner_filter)
    protected Spinner mFilterSpinner;

    // Recycler view container
    @BindView(R.id.recycler_main_view)
    protected RelativeLayout mRecyclerMainView;

    // SwipeRefresh layout
    @BindView(R.id.news_swipe_refresh_layout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    // Recycler view
    @BindView(R.id.news_recycler_view)
    protected GalvezoRecyclerView mRecyclerView;

    protected Bundle mSavedInstanceState;

    @SuppressWarnings("PMD.ImmutableField")
    protected RecyclerView.LayoutManager mLayoutManager;

    protected FastAdapter mFastAdapter;

    protected FastItemAdapter<IItem> mItemAdapter;

    protected FooterAdapter<ProgressItem> mFooterAdapter;

    protected EndlessRecyclerOnScrollListener mEndlessRecyclerOnScrollListener;

    /**
     * Set by the members injector, then replaced by the client built in initGoogleApiClient during
     * onCreate; it is connected in onResume and disconnected in onPause.
     */
    protected GoogleApiClient mGoogleApiClient;

    // tracks loading status
    protected boolean mLoadingContent = false;

    /**
     * lifecycle methods
     */
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the adapters and the Google API client are created, so the client
        // built at the end of onCreate replaces the injected one.
        GalvezoApplication.get(getActivity()).inject(this);
        mSavedInstanceState = savedInstanceState;
        // Created once per fragment instance; because the instance is retained, these adapters and
        // their items outlive a rotation while the views are rebuilt.
        mFastAdapter = new FastAdapter<>();
        mItemAdapter = new FastItemAdapter<>();
        mFooterAdapter = new FooterAdapter<>();
        if(mFilterSpinner != null && mSavedInstanceState!=null) {
            mFilterSpinner.setSelection(mSavedInstanceState.getInt("spinner_state"));
        }
        // Registered here and unregistered in onDestroy, so refresh events reach the fragment for
        // its whole lifetime, including while it is paused.
        EventBus.getDefault().register(this);
        initGoogleApiClient();
        // A retained fragment skips onCreate and onDestroy on configuration changes, so the event
        // bus registration and adapters above are set up only once.
        setRetainInstance(true);
    }


    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onViewCreated has already run initSpinner, which hides the spinner in this class, so
        // content loads at once; a visible filter skips this initial load.
        if (getSafeFilterVisibility() == View.GONE){
            loadContent("");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The recycler view is registered with Toro only while the fragment is resumed, paired
        // with the unregister call in onPause.
        Toro.register(mRecyclerView);
        mGoogleApiClient.connect();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Scroll state is captured on every pause; onRefresh discards it before reloading.
        mRecyclerViewState = mLayoutManager.onSaveInstanceState();
        Toro.unregister(mRecyclerView);
        if (mGoogleApiClient!=null && mGoogleApiClient.isConnected()){
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The adapter's own state goes into the bundle before the spinner position is added under
        // the key that onCreate reads back.
        outState = mFastAdapter.saveInstanceState(outState);
        if (mFilterSpinner!=null) {
            outState.putInt("spinner_state", mFilterSpinner.getSelectedItemPosition());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    @StringRes
    protected int setFragmentViewIdentifier() {
        return 0;
    }

    @Override
    @StringRes
    protected int setFragmentTitle() {
        return 0;
    }

    /**
     * functional methods
     */

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        if(mSwipeRefreshLayout!=null){
            mSwipeRefreshLayout.setColorSchemeResources(R.color.accent_color);
            mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
            mSwipeRefreshLayout.setOnRefreshListener(this);
            //default value should be false
            mSwipeRefreshLayout.setEnabled(false);
            // The disabled default set just above remains only if a subclass overrides
            // enableSwipeToRefresh to skip enabling.
            enableSwipeToRefresh();
        }
        // Card sizes vary with their content, so the recycler view must not assume a fixed size
        // when items change.
        mRecyclerView.setHasFixedSize(false);
        // The layout manager has to exist before setAdapter runs and before onPause reads its
        // saved state.
        initLayoutManager();
        setAdapter();
        initSpinner();
    }


    public void initLayoutManager(){
        // Landscape gives two staggered columns and portrait one; because this runs on every view
        // creation, a rotation switches the column count for the retained adapter.
        if(getResources().getConfiguration().orientation== Configuration.ORIENTATION_LANDSCAPE){
            mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        }
        else{
            mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        }
        // Set before setAdapter attaches anything, as RecyclerView does not allow changing
        // stable-ID mode once the adapter has observers.
        mFastAdapter.setHasStableIds(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    public void initSpinner(){
        if(mFilterSpinner!=null){
            // Hiding the filter also makes getPreviousFilterPos report 0 and lets
            // onActivityCreated load immediately.
            mFilterSpinner.setVisibility(View.GONE);
        }
    }

    /**
     *Initialize GoogleApiClient
     */
    protected void initGoogleApiClient() {
        // The client carries only the Wearable API; onEvent uses it to message wearables.
        mGoogleApiClient = new GoogleApiClient.Builder(getContext()).addApi(Wearable.API).build();
    }

    @Override
    public void onRefresh() {
        // Clears the scroll state saved in onPause, then reloads from scratch with an empty id.
        mRecyclerViewState = null;
        loadContent("");
    }

    public void loadContent(String uniqid) {
        Logging.d("Load Content - Start with filter pos= " + getPreviousFilterPos());
        if(mSwipeRefreshLayout!=null) {
            // Posted to the layout's queue so the indicator is switched on after any pending
            // layout pass; onLoadComplete switches it off.
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            });
        }
        // Offline: showError gets the current count, so with existing items a snackbar appears and
        // with none the list becomes the connection-failed placeholder. Online with an empty id,
        // the list is cleared for a fresh load; a non-empty id online leaves the items untouched.
        if (!CommunicationUtility.isOnline(getContext())){
            showError(mItemAdapter.getAdapterItems().size(), R.string.error_no_connection);
        }
        else if (TextUtils.isEmpty(uniqid)) {
            mItemAdapter.clear();
        }

    }

    protected void onLoadComplete(boolean error, @Nullable Throwable t) {
        Logging.i("onLoadComplete with error=" + error);
        // Reset on every completion, whether or not it failed.
        mLoadingContent = false;
        if(mSwipeRefreshLayout!=null) {
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the runnable because the view may be unbound, nulling
                    // the field, between posting and running.
                    if(mSwipeRefreshLayout!=null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }

        if (t != null) {
            Logging.e("Error thrown= " + t.getLocalizedMessage() + " error code= " + t.getMessage());
        }

        // A failed host lookup is reported as no connection and any other error as server down;
        // both send the same analytics event, and a successful load (error false) shows nothing.
        if (error && (t != null && t instanceof UnknownHostException)) {
            showError(mItemAdapter.getAdapterItems().size(), R.string.error_no_connection);
            Analytics.sendTechnicalEvent(Analytics.Technical.CARD_LOAD_ERROR);
        }
        else if (error) {
            showError(mItemAdapter.getAdapterItems().size(), R.string.error_server_down);
            Analytics.sendTechnicalEvent(Analytics.Technical.CARD_LOAD_ERROR);
        }
    }

    /**
     * itemNumber is the current item count: with, say, 12 items a long snackbar with a red Retry
     * action appears and the items stay; with 0 the list is replaced by a single
     * NetworkConnectionFailed item.
     */
    void showError(int itemNumber, int snackMessage) {
        if (itemNumber > 0) {
            if (getView() != null) {
                // A snackbar failure is logged to Crashlytics instead of propagating.
                try {
                    Snackbar.make(getView(), snackMessage, Snackbar.LENGTH_LONG)
                            .setActionTextColor(ContextCompat.getColor(getContext(), android.R.color.holo_red_light))
                            .setAction(R.string.retry, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Retry reloads with an empty id, which clears the current
                                    // items when online.
                                    loadContent("");
                                }
                            })
                            .show();
                } catch (Exception e){
                    Crashlytics.log(Log.ERROR, getString(R.string.crashlytics_tag), "Snackbar issues persists= " + e.getLocalizedMessage());
                }
            }
        }
        else {
            mItemAdapter.clear();
            mItemAdapter.add(new NetworkConnectionFailed());
        }

    }

    /**
     * Creates the adapter
     */
    protected void setAdapter(){
        //implement in child fragment
    }


    /**
     * enable SwipeToRefresh
     */
    protected void enableSwipeToRefresh(){
        // Assumes mSwipeRefreshLayout is bound; onViewCreated calls it only after a null check.
        mSwipeRefreshLayout.setEnabled(true);
    }

    /**
     * Scrolls to position
     */
    protected void smoothScrollToPosition(final int position){
        if (mRecyclerView!=null) {
            mRecyclerView.smoothScrollToPosition(position);
        }
    }


    /**
     * Scrolls to position
     */
    protected void scrollToPosition(final int position){
        // Offset 0 puts the item's top edge at the top of the list. StaggeredGridLayoutManager is
        // not a LinearLayoutManager, so each needs its own branch; any other manager throws, and a
        // null manager does nothing.
        if (mLayoutManager!=null) {
            if (this.mLayoutManager instanceof  StaggeredGridLayoutManager) {
                ((StaggeredGridLayoutManager) this.mLayoutManager).scrollToPositionWithOffset(position, 0);
            } else if (this.mLayoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) this.mLayoutManager).scrollToPositionWithOffset(position, 0);
            } else {
                throw new ClassCastException("I do no understand this type of layout manager");
            }
        }
    }


    /**
     * get the position of the spinner
     */
    public int getPreviousFilterPos() {
        // A missing or hidden spinner counts as position 0.
        if (mFilterSpinner!= null && mFilterSpinner.getVisibility() != View.GONE){
            return mFilterSpinner.getSelectedItemPosition();
        } else {
            return 0;
        }
    }

    protected int getSafeFilterVisibility(){
        // A missing spinner is treated as hidden, so onActivityCreated still triggers the first
        // load.
        if(mFilterSpinner == null){
            return View.GONE;
        }
        else {
            return mFilterSpinner.getVisibility();
        }
    }

    protected List<IItem> addItems(ContentAdapterInterface callback, List<BaseResponse> apiResponse, Adverts adverts){
        List<IItem> itemsToAdd = new ArrayList<>();
        // The type string picks the card family, and for reports and social updates the source
        // then picks video or photo; unknown types or sources are dropped. Each cast assumes the
        // response's class matches its type string, and a mismatch throws ClassCastException.
        for (BaseResponse baseResponse: apiResponse) {
            Logging.d("Some Type= " + baseResponse.getType());
            // Items need the Activity, so a detached fragment gets an empty list, although loadAds
            // below still runs.
            if (getActivity()!=null) {
                switch (baseResponse.getType()) {
                    case "replay-report":
                        Logging.d("We have a report. Source= " + baseResponse.getSource());
                        switch (baseResponse.getSource()) {
                            case "replay-report-video":
                                itemsToAdd.add(new ReportListVideoItem(getActivity(),
                                        callback, (ReportResponse) baseResponse, true));
                                break;

                            case "replay-report-photo":
                                itemsToAdd.add(new ReportListPhotoItem(getActivity(),
                                        callback, (ReportResponse) baseResponse, true));
                                break;
                            default:
                                break;
                        }
                        break;
                    case "social-update":
                        Logging.d("We have a report. Source= " + baseResponse.getSource());
                        switch (baseResponse.getSource()) {
                            case "socialupdatevideo":
                                itemsToAdd.add(new ReplayListVideoItem(getActivity(),
                                        callback, (ReplayResponse) baseResponse, true));
                                break;
                            case "socialupdatephoto":
                                itemsToAdd.add(new ReplayListPhotoItem(getActivity(),
                                        callback, (ReplayResponse) baseResponse, true));
                                break;
                            default:
                                break;
                        }
                        break;
                    case "news":
                        itemsToAdd.add(new GeneralNewsItem(getActivity(),
                                callback, mCustomTabActivityHelper, (NewsResponse) baseResponse));
                        break;
                    case "tweet":
                        itemsToAdd.add(new TweetNewsItem(getActivity(),
                                callback, mCustomTabActivityHelper, (TwitterResponse) baseResponse));
                        break;
                    case "instagram":
                        itemsToAdd.add(new InstagramNewsItem(getActivity(),
                                callback, mCustomTabActivityHelper, (InstagramResponse) baseResponse));
                        break;
                    case "fixture":
                        itemsToAdd.add(new ReportListFixtureItem(getActivity(),
                                callback, (Fixture) baseResponse));
                        break;
                    default:
                        break;
                }
            }
        }
        // The count is read before the caller adds the returned items, so the ad row is counted
        // from the list size as it stood when addItems ran.
        loadAds(adverts, mItemAdapter.getAdapterItemCount());
        return itemsToAdd;
    }

    protected void loadAds(final Adverts adverts, final int currentCount) {
        // Without adverts or without the native-in-cell flag no ad is requested.
        if (adverts != null && adverts.isFBNativeInCell()) {
            mNativeFacebookAd = new NativeAd(getContext(), adverts.getFlyerID());
            mNativeFacebookAd.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Logging.e("Facebook Ad - Failed with message= " + adError.getErrorMessage() + " with code= "
                            + adError.getErrorCode());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Logging.i("Facebook Ad - Loaded");
                    // The ad arrives asynchronously, so the adapters are checked before use.
                    if (mItemAdapter != null && mFastAdapter != null) {
                        // Example: 20 items when addItems ran and flyer row 4 give adPos 24;
                        // insertion happens only once the ad loads, and if the list then holds
                        // fewer than 24 items the add throws and is logged.
                        int adPos =  currentCount +  adverts.getFlyerRow();
                        Logging.i("Facebook Ad - AdapterItemCount= " + mItemAdapter.getAdapterItemCount() + " currentCount= " + currentCount + " adPos= " + adPos);
                        // Position 0 (empty list with row 0) and negative positions get no ad.
                        if (adPos > 0) {
                            try {
                                mItemAdapter.add(adPos, new AdFacebookItem((NativeAd) ad, ad));
                            } catch (IndexOutOfBoundsException e){
                                Logging.e("Ad position was larger or smaller than the available list", e);
                            }
                        }
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Logging.d("Facebook Ad - Clicked");
                }
            });

            // Initiate a request to load an ad.
            mNativeFacebookAd.loadAd();
        }
    }

    @Subscribe
    public void onEvent(RefreshContentEvent refreshContentEvent){
        loadContent("");
        // Each event reloads from scratch and then sends a message on a fixed path through
        // mGoogleApiClient.
        WearMessageListenerService.sendMessageOffMainThread(mGoogleApiClient, "/galvezo/likes_refreshed");
    }


    @Override
    public void changeToFixtures() {
        // Only a MainActivity host switches fragments; any other host ignores the call.
        if (getActivity() instanceof MainActivity){
            ((MainActivity) getActivity()).changeFragmentTo(2);
        }
    }
}
