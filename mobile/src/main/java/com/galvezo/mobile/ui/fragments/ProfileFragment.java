/*
 * Profile screen with two sections picked from a spinner: position 0 loads the user profile and
 * then pages of alerts, and position 1 loads the likes tree so the user can toggle likes and
 * submit them. Every network call is an RxJava observable subscribed on a new thread and observed
 * on the main thread, and all of them are added to one CompositeSubscription that is cleared when
 * the view is destroyed. The likes section shares the mUserLikes map among the server response,
 * each LikesItem built from it, the childLikeSelected callback and submitLikes, which turns the
 * map into add and delete lists. An endless scroll listener fetches more alerts, using the unique
 * id of the last shown item as the cursor.
 */
package com.galvezo.mobile.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.galvezo.mobile.R;
import com.galvezo.mobile.adapters.FeedFilterAdapter;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.GalvezoAlerts;
import com.galvezo.mobile.data.GalvezoUserApi;
import com.galvezo.mobile.data.models.galvezo.EventGroup;
import com.galvezo.mobile.data.models.galvezo.EventGroupResponse;
import com.galvezo.mobile.data.models.galvezo.alerts.AlertsResponse;
import com.galvezo.mobile.data.models.galvezo.api.ApiAlertsResponse;
import com.galvezo.mobile.data.models.galvezo.api.ApiBaseGenericResponse;
import com.galvezo.mobile.data.models.galvezo.api.ApiUserLikesResponse;
import com.galvezo.mobile.data.models.galvezo.api.ApiUserProfileResponse;
import com.galvezo.mobile.data.models.galvezo.auth.UserAccount;
import com.galvezo.mobile.data.models.galvezo.user.CurrentLikes;
import com.galvezo.mobile.interfaces.LikeSelectionInterface;
import com.galvezo.mobile.services.WearMessageListenerService;
import com.galvezo.mobile.ui.activities.MainActivity;
import com.galvezo.mobile.ui.fragments.api.BaseSwipeFragment;
import com.galvezo.mobile.ui.items.HeaderItem;
import com.galvezo.mobile.ui.items.LikesExpandableItem;
import com.galvezo.mobile.ui.items.LikesItem;
import com.galvezo.mobile.ui.items.UserAlertItem;
import com.galvezo.mobile.ui.items.UserAlertNoneItem;
import com.galvezo.mobile.ui.items.UserAlertReadItem;
import com.galvezo.mobile.ui.items.UserAlertUnreadItem;
import com.galvezo.mobile.ui.items.UserProfileItem;
import com.galvezo.mobile.ui.items.api.BaseItem;
import com.galvezo.mobile.utils.Logging;
import com.galvezo.mobile.utils.Notifications;
import com.galvezo.mobile.utils.accounts.AccountHelper;
import com.galvezo.mobile.utils.network.CommunicationUtility;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter_extensions.items.ProgressItem;
import com.mikepenz.fastadapter_extensions.scroll.EndlessRecyclerOnScrollListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Shows the user's profile with their alerts, and lets the user pick what they like
 * to customise their notifications.
 */
public class ProfileFragment extends BaseSwipeFragment implements LikeSelectionInterface {

    @Inject
    GalvezoUserApi mGalvezoUserApi;
    @Inject
    GalvezoAlerts mGalvezoAlertsApi;
    @Inject
    Picasso mPicasso;
    /**
     * Like state keyed by attraction or event-group id. It is created once per fragment instance
     * in onCreate, so it outlives view recreation. It is never cleared, so entries from earlier
     * loads and unsubmitted toggles stay in it and are sent with the next submit.
     */
    private HashMap<String, CurrentLikes> mUserLikes;
    /**
     * Holds every request subscription this fragment starts, so that onDestroyView can drop them
     * all in one call.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before anything reads the injected APIs or Picasso, and every later
        // call in this class depends on them.
        GalvezoApplication.get(getActivity()).inject(this);
        mUserLikes = new HashMap<>();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels pending image loads under the same tag that the scroll listener pauses and
        // resumes.
        mPicasso.cancelTag("image_tag");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // In RxJava 1, clear() unsubscribes the current requests but leaves the composite usable,
        // so requests added after the view is recreated are still tracked; unsubscribe() would
        // turn every later add into an immediate unsubscribe.
        mSubscriptions.clear();
    }

    @Override
    protected int setFragmentViewIdentifier() {
        return R.layout.fragment_swipe;
    }

    @Override
    protected int setFragmentTitle() {
        return R.string.userSectionTitle;
    }

    @Override
    public void initSpinner() {
        if (mFilterSpinner != null) {
            // Set spinner String values
            mFilterSpinner.setAdapter(new FeedFilterAdapter(getContext(), Arrays.asList(getContext().getResources().getStringArray(R.array.profile_sections))));
            mFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Logging.i("Item selected");
                    mFilterSpinner.setSelection(position);

                    // The reload only happens when the host is MainActivity. Dropping the saved
                    // RecyclerView state and passing an empty cursor makes the newly chosen
                    // section start from the top and the first page.
                    if (getActivity() instanceof MainActivity) {
                        mRecyclerViewState = null;
                        loadContent("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            mFilterSpinner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setAdapter() {
        // The footer adapter wraps the item adapter so that a ProgressItem can be shown below the
        // list while the next alert page loads.
        mRecyclerView.setAdapter(mFooterAdapter.wrap(mItemAdapter));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Show the submit FAB on the likes section, hide it otherwise
        if (actionBarListener != null) {
            // Filter position 1 is the likes section, so the check FAB that calls submitLikes
            // appears only when this fragment is visible on that section; any other case hides the
            // FAB.
            if (isVisibleToUser && getPreviousFilterPos() == 1) {
                actionBarListener.onFragmentInteraction(0, R.drawable.ic_check_white_36dp, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitLikes();
                    }
                });
            } else {
                actionBarListener.hideFab();
            }
        }
    }

    @Override
    public void loadContent(final String uniqId) {
        Logging.d("Loading Profile");
        UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);
        // Position 0 is the profile section. Its FAB is hidden, and the alerts are chained only
        // after the profile request returns an "ok" status with a non-null response.
        if (getPreviousFilterPos() == 0) {
            if (getActivity() instanceof MainActivity) {
                if (((MainActivity) getActivity()).mFab != null) {
                    ((MainActivity) getActivity()).mFab.setVisibility(View.GONE);
                }
            }

            // Setup Observable for the User Profile
            Observable<ApiUserProfileResponse> userProfile = mGalvezoUserApi.userProfile("galvezo-android", "android", "8.5", userAccount.getUserId(), userAccount.getToken(), "");
            mSubscriptions.add(userProfile.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ApiUserProfileResponse>() {
                        @Override
                        public void onCompleted() {

                            onLoadComplete(false, null);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logging.e("Replay fragment error= " + e.getMessage());

                            onLoadComplete(true, e);
                        }

                        @Override
                        public void onNext(ApiUserProfileResponse apiUserProfileResponse) {
                            // The list is emptied before the status is checked, so a failed
                            // response leaves an empty list and not stale rows.
                            mItemAdapter.clear();
                            if (!apiUserProfileResponse.getStatus().equals("ok")) {
                                onLoadComplete(true, null);
                            } else {
                                if (apiUserProfileResponse.getResponse() != null) {
                                    // User Profile Data
                                    mItemAdapter.add(new UserProfileItem(getActivity(), apiUserProfileResponse.getResponse()));

                                    // Save User Profile Data
                                    AccountHelper.updateUserProfile(mSharedPreferences, apiUserProfileResponse.getResponse().getUserData());
                                    // An empty cursor asks for the first alerts page; loadAlerts
                                    // appends its rows under the profile item added just above.
                                    loadAlerts("");
                                }
                            }
                        }
                    }));
        } else if (getPreviousFilterPos() == 1) {
            // Setup Observable for the User Likes
            Observable<ApiUserLikesResponse> userLikes = mGalvezoUserApi.userLikes(1, "galvezo-android", "android", "8.5", userAccount.getUserId(), userAccount.getToken());
            mSubscriptions.add(userLikes.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ApiUserLikesResponse>() {
                        @Override
                        public void onCompleted() {
                            onLoadComplete(false, null);
                        }

                        @Override
                        public void onError(Throwable e) {
                            onLoadComplete(true, e);
                            Logging.e("Retrieval error= ", e);
                        }

                        @Override
                        public void onNext(ApiUserLikesResponse apiUserLikesResponse) {

                            Logging.d("Api ApiUserLikesResponse= " + apiUserLikesResponse.toString());
                            // Get Likes and populate into HashMap
                            if (apiUserLikesResponse.getResponse().getLikes() != null) {
                                for (EventGroup userLikes : apiUserLikesResponse.getResponse().getLikes().getEventgroups()) {
                                    // Each like returned by the server is put into the shared map
                                    // under its id, with event groups and attractions told apart
                                    // by the second constructor flag and both marked by the third.
                                    // Putting by id overwrites any earlier entry for the same id,
                                    // so a reload resets toggles to the server's state for those
                                    // ids only.
                                    mUserLikes.put(userLikes.getId(), new CurrentLikes(userLikes.getId(), false, true));
                                }
                                for (EventGroup userLikes : apiUserLikesResponse.getResponse().getLikes().getAttractions()) {
                                    mUserLikes.put(userLikes.getId(), new CurrentLikes(userLikes.getId(), true, true));
                                }
                            }

                            // processLikes clears the adapter again and rebuilds it, so whatever
                            // the profile section showed before is replaced.
                            processLikes(apiUserLikesResponse.getResponse());

                            if (actionBarListener != null) {
                                // The submit FAB is set again once data arrives, because the
                                // visibility hint may have run before the section switched to
                                // likes.
                                actionBarListener.onFragmentInteraction(0, R.drawable.ic_check_white_36dp, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        submitLikes();
                                    }
                                });
                            }
                        }
                    }));
        }
    }

    /**
     * Loads one page of alerts and appends it to the list. An empty uniqId means the first page;
     * otherwise it is the unique id of the last shown item, sent as the cursor. Pages build up
     * because this method only adds items and never clears the item adapter.
     */
    void loadAlerts(final String uniqId) {
        UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);

        // Setup Observable for the User Alerts
        Observable<ApiAlertsResponse> userAlerts = mGalvezoAlertsApi.getAll("galvezo-android", "android", "8.5", userAccount.getUserId(), userAccount.getToken(), 30, uniqId);
        mSubscriptions.add(userAlerts.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiAlertsResponse>() {
                    @Override
                    public void onCompleted() {
                        onLoadComplete(false, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logging.e("Replay fragment error= " + e.getMessage());

                        onLoadComplete(true, e);
                    }

                    @Override
                    public void onNext(ApiAlertsResponse apiAlertsResponse) {
                        List<IItem> items = new LinkedList<>();
                        // Clearing the footer removes the ProgressItem that onLoadMore added while
                        // this page was loading.
                        mFooterAdapter.clear();
                        if (!apiAlertsResponse.getStatus().equals("ok")) {
                            onLoadComplete(true, null);
                        } else {
                            // An empty first page shows a single "no alerts" row. An empty later
                            // page returns early without touching the adapter, so the end of the
                            // list adds nothing.
                            if (apiAlertsResponse.getResponse().isEmpty() && TextUtils.isEmpty(uniqId)) {
                                items.add(new UserAlertNoneItem(getActivity()));
                            } else {
                                if (!apiAlertsResponse.getResponse().isEmpty()) {
                                    // The first alert's seen flag picks the opening header: 0 adds
                                    // the unread header, and 1 adds the read header only on the
                                    // first page, because a later page continues the section it
                                    // follows.
                                    int lastAlertSeenValue = apiAlertsResponse.getResponse().get(0).getSeen();
                                    if (lastAlertSeenValue == 0) {
                                        items.add(new UserAlertUnreadItem());
                                    } else if (lastAlertSeenValue == 1 && TextUtils.isEmpty(uniqId)) {
                                        items.add(new UserAlertReadItem());
                                    }
                                    for (AlertsResponse alertsResponse : apiAlertsResponse.getResponse()) {
                                        // Only alerts whose type id is 1, 2, 3 or 4 are shown;
                                        // other types are skipped, and they do not update
                                        // lastAlertSeenValue.
                                        if (alertsResponse.getTypeId() == 1 || alertsResponse.getTypeId() == 2 || alertsResponse.getTypeId() == 3 || alertsResponse.getTypeId() == 4) {
                                            // A read header is inserted where seen flags change
                                            // from 0 to 1. For a first page with seen flags
                                            // 0,0,1,1 this gives: unread header, two alerts, read
                                            // header, two alerts.
                                            if (lastAlertSeenValue == 0 && alertsResponse.getSeen() == 1) {
                                                items.add(new UserAlertReadItem());
                                            }
                                            lastAlertSeenValue = alertsResponse.getSeen();
                                            items.add(new UserAlertItem(getActivity(), alertsResponse));
                                        }
                                    }

                                    // The first alert in the response, which may be a skipped
                                    // type, is sent as the mark-seen marker once a page has been
                                    // processed.
                                    setAlertsAsRead(apiAlertsResponse.getResponse().get(0).getUniqid());
                                } else {
                                    return;
                                }
                            }

                            mItemAdapter.add(items);
                            // Reapplies the saved instance state to the FastAdapter after the new
                            // items are added.
                            mFastAdapter.withSavedInstanceState(mSavedInstanceState);
                        }
                    }
                }));
    }

    /**
     * Does nothing while offline, so the alerts stay unmarked on the server and the notification
     * indicator stays until a later online load.
     */
    void setAlertsAsRead(String uniqId) {
        if (CommunicationUtility.isOnline(getContext())) {
            UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);

            // Setup Observable for marking alerts as seen
            Observable<ApiBaseGenericResponse> markAlertsSeen = mGalvezoAlertsApi.markSeen("galvezo-android", "android", "8.5", userAccount.getUserId(), userAccount.getToken(), uniqId);
            mSubscriptions.add(markAlertsSeen.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ApiBaseGenericResponse>() {
                        @Override
                        public void onCompleted() {
                            // The activity is checked because this completion arrives
                            // asynchronously and the fragment may be detached by then.
                            if (getActivity() != null && getActivity() instanceof MainActivity) {
                                // Hide notification Count
                                ((MainActivity) getActivity()).hideNotificationFab();
                            }
                            onLoadComplete(false, null);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logging.e("Replay fragment error= " + e.getMessage());

                            onLoadComplete(true, e);
                        }

                        @Override
                        public void onNext(ApiBaseGenericResponse apiBaseGenericResponse) {

                        }
                    }));
        }
    }

    @Override
    public void initLayoutManager() {
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Stable ids are switched on before the adapter is attached to the RecyclerView.
        mFastAdapter.setHasStableIds(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The library's endless listener is given the layout manager and 10 as its threshold, and
        // it calls onLoadMore as the end of the list nears.
        mEndlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager, 10) {
            @Override
            public void onLoadMore(int currentPage) {
                if (mItemAdapter != null && mItemAdapter.getItemCount() > 0) {
                    // More alerts are requested only when the last adapter item is a BaseItem,
                    // because its getUniqueId supplies the cursor. If a header or a "no alerts"
                    // row is last, nothing is loaded.
                    if (mItemAdapter.getAdapterItem(mItemAdapter.getAdapterItemCount() - 1) instanceof BaseItem) {

                        // mLoadingContent guards against firing a second page request while one is
                        // in flight; this listener only sets it to true.
                        if (!mLoadingContent) {
                            mLoadingContent = true;
                            try {
                                mFooterAdapter.add(new ProgressItem());
                            } catch (IllegalStateException e) {
                                Logging.e("Can't add the spinner", e);
                            }

                            loadAlerts(((BaseItem) mItemAdapter.getAdapterItem(mItemAdapter.getAdapterItemCount() - 1)).getUniqueId());
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Image loads tagged "image_tag" are paused while the list moves and resumed when
                // it settles, which keeps decoding off the scroll path.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mPicasso.resumeTag("image_tag");
                } else {
                    mPicasso.pauseTag("image_tag");
                }
            }
        };
        mRecyclerView.addOnScrollListener(mEndlessRecyclerOnScrollListener);
    }

    void processLikes(EventGroupResponse eventGroupResponse) {
        // Clear List and start populating the list
        mItemAdapter.clear();
        // Resetting the endless listener's page count keeps its counting from carrying over from
        // the alert pages into this rebuilt list.
        mEndlessRecyclerOnScrollListener.resetPageCount();

        addUserLikes(eventGroupResponse);
        // The fixed identifiers 1 and 2 give the two section headers stable ids, as
        // setHasStableIds requires.
        mItemAdapter.add(new HeaderItem().withName(getString(R.string.general_likes_title)).withIdentifier(2));
        // Process List of EventGroup Tree
        mItemAdapter.add(processEventGroups(eventGroupResponse.getTree(), -1));

        // Restore items expanded/collapsed state
        mFastAdapter.withSavedInstanceState(mSavedInstanceState);
    }

    void addUserLikes(EventGroupResponse eventGroupResponse) {
        // The recent-likes section is added only when likes exist and at least one of the
        // attraction or event-group lists has entries. Both lists are read without a null check,
        // so the API must return them non-null whenever likes is present.
        if (eventGroupResponse.getLikes() != null && (!eventGroupResponse.getLikes().getAttractions().isEmpty() || !eventGroupResponse.getLikes().getEventgroups().isEmpty())) {
            List<IItem> items = new LinkedList<>();
            // Add Header
            items.add(new HeaderItem().withName(getString(R.string.recent_likes_title)).withIdentifier(1));

            // Populate User Likes
            for (EventGroup eventGroup : eventGroupResponse.getLikes().getAttractions()) {
                // Items here are selectable and have no indent. They get the same mUserLikes map
                // and this fragment as the selection listener, as the tree items below do.
                LikesItem likesItem = new LikesItem(eventGroup, mUserLikes, this, "").withSelectable(true);
                items.add(likesItem);
            }
            for (EventGroup eventGroup : eventGroupResponse.getLikes().getEventgroups()) {
                LikesItem likesItem = new LikesItem(eventGroup, mUserLikes, this, "").withSelectable(true);
                items.add(likesItem);
            }
            mItemAdapter.add(items);
        }
    }

    /**
     * Builds one tree level recursively. level is the parent's depth, so the root call passes -1
     * and gets depth 0. Each depth adds two spaces before names; for example, a child group at
     * depth 1 is shown as "  Name", and its attraction rows get a further two spaces.
     */
    List<IItem> processEventGroups(List<EventGroup> eventGroupList, int level) {
        List<IItem> items = new LinkedList<>();

        int depth = level + 1;

        String levelNameSpacing = "";
        for (int x = 0; x < depth; x++) {
            levelNameSpacing += "  ";
        }

        // Loop through and separate into right category
        for (EventGroup eventGroup : eventGroupList) {

            // Groups with children become nested expandable items
            if (eventGroup.getChildren() != null) {
                LikesExpandableItem expandableItem = new LikesExpandableItem().withName(levelNameSpacing + eventGroup.getName()).withLayoutManager((LinearLayoutManager) mLayoutManager);
                List<IItem> subItems = processEventGroups(eventGroup.getChildren(), depth);
                expandableItem.withSubItems(subItems);
                items.add(expandableItem);
            } else if (eventGroup.getAttractions() != null) {
                LikesExpandableItem expandableItem = new LikesExpandableItem().withName(levelNameSpacing + eventGroup.getName()).withLayoutManager((LinearLayoutManager) mLayoutManager);
                List<IItem> subItems = new ArrayList<>();
                for (EventGroup subEventGroup : eventGroup.getAttractions()) {
                    // Leaf attractions are indented one step deeper than their group name but are
                    // not marked selectable, unlike the recent-likes items.
                    subItems.add(new LikesItem(subEventGroup, mUserLikes, this, levelNameSpacing + "  "));
                }

                expandableItem.withSubItems(subItems);
                items.add(expandableItem);
            } else {
                // Create a Normal List in the Basic Category Tree
                items.add(new LikesItem(eventGroup, mUserLikes, this, ""));
            }
        }

        return items;
    }

    @Override
    public void childLikeSelected(CurrentLikes currentLikes, int position) {
        Logging.d("Setting eventGroup Id [ " + currentLikes.getId() + " ] to= " + currentLikes.isLiked());
        // Putting by id replaces any earlier state for that id, so the map holds only the latest
        // toggle per like, and submitLikes reads it from here.
        mUserLikes.put(currentLikes.getId(), currentLikes);

        Collections.synchronizedMap(mUserLikes);
    }

    /**
     * Turns the like map into four server lists, split by attraction or event group and by liked
     * or not, and sends them. Every entry in the map is sent as either an add or a delete, not
     * just the ones that changed. The progress dialog stays until the request completes or fails.
     */
    public void submitLikes() {
        Logging.i("Submit Likes");
        final List<String> notificationListAdd = new ArrayList<>();
        final List<String> notificationListDelete = new ArrayList<>();
        // Calculate which items were added and which were removed and create lists to send to Server
        final MaterialDialog submissionDialog = new MaterialDialog.Builder(getContext()).title(R.string.progress_dialog)
                .content(R.string.please_wait)
                .progress(true, 0)
                .progressIndeterminateStyle(true).build();

        // Show dialog to user while its submitting the data
        submissionDialog.show();

        List<String> addList = new ArrayList<>();
        List<String> deleteList = new ArrayList<>();
        List<String> addEventList = new ArrayList<>();
        List<String> deleteEventList = new ArrayList<>();

        Iterator it = mUserLikes.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();

            Logging.d("Map Values= " + pair.getKey() + " = " + pair.getValue());
            CurrentLikes userLike = (CurrentLikes) pair.getValue();
            Logging.d("User Like= " + userLike.toString());
            // Attraction Like and Selected to Follows//
            if (userLike.isAttraction() && userLike.isLiked()) {
                addList.add(pair.getKey().toString());
            } else if (userLike.isAttraction()) {
                deleteList.add(pair.getKey().toString());
            }

            // Team/League Like and Selected to Follow
            if (!userLike.isAttraction() && userLike.isLiked()) {
                addEventList.add(pair.getKey().toString());
            } else if (!userLike.isAttraction()) {
                deleteEventList.add(pair.getKey().toString());
            }
        }

        // Update Subscription Service List
        for (String eventGroup : addList) {
            Logging.d("addList= " + eventGroup);
            // Notification channel names use the "A-" prefix for attractions and "E-" for event
            // groups. For example, attraction "12" liked and event group "7" unliked give add
            // "A-12" and delete "E-7".
            notificationListAdd.add("A-" + eventGroup);
        }

        for (String eventGroup : addEventList) {
            Logging.d("addEventList= " + eventGroup);
            notificationListAdd.add("E-" + eventGroup);
        }

        for (String eventGroup : deleteList) {
            Logging.d("deleteList= " + eventGroup);
            notificationListDelete.add("A-" + eventGroup);
        }

        for (String eventGroup : deleteEventList) {
            Logging.d("deleteEventList= " + eventGroup);
            notificationListDelete.add("E-" + eventGroup);
        }

        // Channel changes are applied locally before the server call and are not rolled back if
        // the request fails.
        Notifications.deleteChannels(notificationListDelete);
        Notifications.addChannels(notificationListAdd);

        // Submit data to Server
        UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);
        Observable<ApiBaseGenericResponse> userLikes = mGalvezoUserApi.setUserLikes("galvezo-android", "android", "8.5", userAccount.getUserId(), userAccount.getToken(), addList, deleteList, addEventList, deleteEventList);
        mSubscriptions.add(userLikes.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiBaseGenericResponse>() {
                    @Override
                    public void onCompleted() {
                        submissionDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logging.e("Retrieval error= ", e);
                        submissionDialog.dismiss();
                        // On failure the Snackbar action calls submitLikes again, which rebuilds
                        // the lists from the current map and shows a new dialog.
                        Snackbar.make(mRecyclerMainView, R.string.submission_error, Snackbar.LENGTH_LONG)
                                .setActionTextColor(ContextCompat.getColor(getContext(), android.R.color.holo_red_light))
                                .setAction(R.string.ok, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        submitLikes();
                                    }
                                }).show();
                    }

                    @Override
                    public void onNext(ApiBaseGenericResponse apiBaseGenericResponse) {
                        Logging.d("Api ApiBaseGenericResponse= " + apiBaseGenericResponse.getStatus());
                        Snackbar.make(mRecyclerMainView, R.string.submission_success, Snackbar.LENGTH_SHORT)
                                .setCallback(new Snackbar.Callback() {
                                    @Override
                                    public void onShown(Snackbar snackbar) {
                                        super.onShown(snackbar);
                                        // The reload runs once the success Snackbar is shown. It
                                        // fetches the likes from the server again, which rebuilds
                                        // the list, and then tells the connected wearable that the
                                        // likes changed.
                                        loadContent("");
                                        // Send Message to Wear Service for Likes Refresh
                                        WearMessageListenerService.sendMessageOffMainThread(mGoogleApiClient, "/galvezo/likes_refreshed");
                                    }
                                })
                                .show();
                    }
                }));
    }
}
