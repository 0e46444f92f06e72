/*
 * Shows the signed-in user's liked event groups and attractions above the full tree of groups,
 * lets each item toggle its like, and sends the resulting adds and removes back to the server.
 * loadContent fetches the likes and seeds mUserLikes with every liked id. processLikes then
 * rebuilds the list from three parts: a liked section from addUserLikes, an All header, and the
 * nested tree from processEventGroups. Every LikesItem shares mUserLikes and reports toggles
 * through childLikeSelected. submitLikes splits that map into four id lists, updates notification
 * channels, posts the lists and restarts MainActivity on success.
 */
package com.galvezo.mobile.ui.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.models.galvezo.EventGroup;
import com.galvezo.mobile.data.models.galvezo.EventGroupResponse;
import com.galvezo.mobile.data.models.galvezo.api.ApiBaseGenericResponse;
import com.galvezo.mobile.data.models.galvezo.api.ApiUserLikesResponse;
import com.galvezo.mobile.data.models.galvezo.auth.UserAccount;
import com.galvezo.mobile.data.models.galvezo.user.CurrentLikes;
import com.galvezo.mobile.interfaces.LikeSelectionInterface;
import com.galvezo.mobile.ui.activities.MainActivity;
import com.galvezo.mobile.ui.animations.SlideDownAlphaAnimator;
import com.galvezo.mobile.ui.fragments.api.BaseSwipeFragment;
import com.galvezo.mobile.ui.items.HeaderItem;
import com.galvezo.mobile.ui.items.LikesExpandableItem;
import com.galvezo.mobile.ui.items.LikesItem;
import com.galvezo.mobile.utils.Logging;
import com.galvezo.mobile.utils.Notifications;
import com.galvezo.mobile.utils.accounts.AccountHelper;
import com.mikepenz.fastadapter.IItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AddTeamsFragment extends BaseSwipeFragment implements LikeSelectionInterface {
    /**
     * Kept from onCreate because the list is filled asynchronously; processLikes applies it only
     * after the items exist, so adapter state saved in onSaveInstanceState can be restored onto
     * them.
     */
    private Bundle mSavedInstanceState;

    @BindView(R.id.recycler_main_view)
    RelativeLayout mRecyclerMainView;

    /**
     * Set during the inject call in onCreate; read to get the current UserAccount for both the
     * load and the submit request.
     */
    SharedPreferences mSharedPreferences;

    /**
     * Like state keyed by event-group or attraction id. It is seeded from the server response,
     * overwritten by items through childLikeSelected and read whole by submitLikes, so an id
     * missing from it is neither added nor removed on submit.
     */
    private HashMap<String, CurrentLikes> mUserLikes;
    /**
     * Holds both the load and the submit request; cleared in onDestroyView so their callbacks stop
     * once the view is gone, while the composite stays usable if the view is recreated.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GalvezoApplication.get(getActivity()).inject(this);
        mSavedInstanceState = savedInstanceState;
        mUserLikes = new HashMap<>();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadContent("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mSubscriptions.clear();
    }

    @Override
    protected int setFragmentViewIdentifier() {
        return R.layout.fragment_recycler_where;
    }

    @Override
    protected int setFragmentTitle() {
        return R.string.app_teams_string;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Adds the adapter's own state to the bundle so processLikes can hand it back to the
        // adapter after the next load.
        outState = mFastAdapter.saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void setAdapter() {
        // Items go straight to mItemAdapter with no footer wrapper, because this list never shows
        // a load-more spinner.
        mRecyclerView.setAdapter(mItemAdapter);
    }

    @Override
    public void initLayoutManager() {
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new SlideDownAlphaAnimator());
    }

    @Override
    public void loadContent(final String uniqId) {
        // uniqId is only passed to the base loadContent; the likes request below takes no cursor,
        // so each call reloads the whole list.
        super.loadContent(uniqId);
        UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);
        Observable<ApiUserLikesResponse> call = mGalvezoUserApi.userLikes(1, "galvezo-android", "android", "8.5", userAccount.getUserId(), userAccount.getToken());
        // The request runs on a new thread and its callbacks on the main thread, because the
        // callbacks touch the adapter and views.
        mSubscriptions.add(call.subscribeOn(Schedulers.newThread())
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
                        // A null likes block means nothing is seeded, but the tree is still built
                        // by processLikes below.
                        if (apiUserLikesResponse.getResponse().getLikes() != null) {
                            for (EventGroup eventGroup : apiUserLikesResponse.getResponse().getLikes().getEventgroups()) {
                                // Both loops mark their ids as liked and differ only in the second
                                // flag. If one id appears in both lists, the attraction loop runs
                                // second and its entry replaces the event-group one.
                                mUserLikes.put(eventGroup.getId(), new CurrentLikes(eventGroup.getId(), false, true));
                            }

                            for (EventGroup attractionEventGroup : apiUserLikesResponse.getResponse().getLikes().getAttractions()) {
                                mUserLikes.put(attractionEventGroup.getId(), new CurrentLikes(attractionEventGroup.getId(), true, true));
                            }
                        }

                        // Seeding first means the map already holds every liked id when the items
                        // that share it are built.
                        processLikes(apiUserLikesResponse.getResponse());
                    }
                }));
    }

    void processLikes(EventGroupResponse eventGroupResponse) {
        // Cleared first so a reload replaces the list instead of appending a second copy.
        mItemAdapter.clear();
        addUserLikes(eventGroupResponse);
        mItemAdapter.add(new HeaderItem().withName(getString(R.string.app_all_string)).withIdentifier(1));
        mItemAdapter.add(processEventGroups(eventGroupResponse.getTree(), -1));
        // Applied last, once the items exist, so the saved adapter state has rows to match.
        mFastAdapter.withSavedInstanceState(mSavedInstanceState);
    }

    void addUserLikes(EventGroupResponse eventGroupResponse) {
        // The liked section appears only when the likes block exists and at least one of its two
        // lists is non-empty; otherwise the list starts at the All header.
        if ((eventGroupResponse.getLikes()) != null && (!eventGroupResponse.getLikes().getAttractions().isEmpty() || !eventGroupResponse.getLikes().getEventgroups().isEmpty())) {
            List<IItem> items = new LinkedList<>();
            items.add(new HeaderItem().withName(getString(R.string.app_liked_string)).withIdentifier(1));

            // Attractions are added before event groups, all without indent, and the header plus
            // both loops go to the adapter as one batch.
            for (EventGroup eventGroup : eventGroupResponse.getLikes().getAttractions()) {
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
     * Builds one level of the tree and recurses for children. nameSpace is the parent's depth, so
     * the top call passes -1: the increment makes it 0 and the top level gets no indent, depth 1
     * gets two spaces, depth 2 four.
     */
    List<IItem> processEventGroups(List<EventGroup> eventGroups, int nameSpace) {
        List<IItem> items = new LinkedList<>();
        nameSpace++;
        String levelNameSpacing = "";
        for (int x = 0; x < nameSpace; x++) {
            levelNameSpacing = levelNameSpacing + "  ";
        }

        for (EventGroup eventGroup : eventGroups) {
            // A group with children becomes an expandable row filled by the recursive call;
            // children take precedence if a group also has attractions.
            if (eventGroup.getChildren() != null) {
                LikesExpandableItem expandableItem = new LikesExpandableItem().withName(levelNameSpacing + eventGroup.getName()).withLayoutManager((LinearLayoutManager) mLayoutManager);
                List<IItem> subItems = processEventGroups(eventGroup.getChildren(), nameSpace);
                expandableItem.withSubItems(subItems);
                items.add(expandableItem);
            } else if (eventGroup.getAttractions() != null) {
                // A group with attractions but no children becomes an expandable row of LikesItems
                // indented two spaces deeper than the row, so at depth 1 the row gets two spaces
                // and its attractions four.
                LikesExpandableItem expandableItem = new LikesExpandableItem().withName(levelNameSpacing + eventGroup.getName()).withLayoutManager((LinearLayoutManager) mLayoutManager);
                List<IItem> subItems = new ArrayList<>();
                for (EventGroup subEventGroup : eventGroup.getAttractions()) {
                    subItems.add(new LikesItem(subEventGroup, mUserLikes, this, levelNameSpacing + "  "));
                }
                expandableItem.withSubItems(subItems);
                items.add(expandableItem);
            } else {
                // A group with neither children nor attractions becomes a plain LikesItem with no
                // indent at any depth.
                items.add(new LikesItem(eventGroup, mUserLikes, this, ""));
            }

        }
        return items;
    }

    @Override
    public void childLikeSelected(CurrentLikes currentLikes, int position) {
        Logging.d("Setting eventGroup Id [ " + currentLikes.getId() + " ] to= " + currentLikes.isLiked());
        // Replaces the whole entry for the id, so the map holds the item's latest state; position
        // is not used here.
        mUserLikes.put(currentLikes.getId(), currentLikes);
        Collections.synchronizedMap(mUserLikes);
    }

    public void submitLikes() {
        Logging.i("Submit Likes");
        final List<String> notificationListAdd = new ArrayList<>();
        final List<String> notificationListDelete = new ArrayList<>();

        final MaterialDialog submissionDialog = new MaterialDialog.Builder(getContext()).title(R.string.app_progress_dialog_title).content(R.string.app_submitting_string).progress(true, 0).progressIndeterminateStyle(true).build();
        submissionDialog.show();

        // The four lists match the request arguments in order: attractions to add, attractions to
        // remove, event groups to add, event groups to remove.
        List<String> addList = new ArrayList<>();
        List<String> deleteList = new ArrayList<>();
        List<String> addEventList = new ArrayList<>();
        List<String> deleteEventList = new ArrayList<>();

        // Each entry goes to exactly one list: attraction add, attraction delete, event add, or
        // event delete.
        Iterator it = mUserLikes.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            Logging.d("Map Values= " + pair.getKey() + " = " + pair.getValue());
            CurrentLikes userLike = (CurrentLikes) pair.getValue();
            Logging.d("User Like= " + userLike.toString());
            // Example: an attraction entry with liked false goes only to deleteList, and an
            // event-group entry with liked true goes only to addEventList.
            if (userLike.isAttraction() && userLike.isLiked()) {
                addList.add(pair.getKey().toString());
            } else if (userLike.isAttraction()) {
                deleteList.add(pair.getKey().toString());
            }

            if (!userLike.isAttraction() && userLike.isLiked()) {
                addEventList.add(pair.getKey().toString());
            } else if (!userLike.isAttraction()) {
                deleteEventList.add(pair.getKey().toString());
            }
        }

        // Channel names prefix each id with A- for attractions and E- for event groups, so
        // attraction id 12 becomes A-12.
        for (String item : addList) {
            Logging.d("addList= " + item);
            notificationListAdd.add("A-" + item);
        }

        for (String item : addEventList) {
            Logging.d("addEventList= " + item);
            notificationListAdd.add("E-" + item);
        }

        for (String item : deleteList) {
            Logging.d("deleteList= " + item);
            notificationListDelete.add("A-" + item);
        }

        for (String item : deleteEventList) {
            Logging.d("deleteEventList= " + item);
            notificationListDelete.add("E-" + item);
        }

        // Removals run before additions, and both run before the request, so local channels change
        // even if the server call then fails.
        Notifications.deleteChannels(notificationListDelete);
        Notifications.addChannels(notificationListAdd);

        UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);
        // Every entry in the map is sent, including likes the server already had, not only those
        // toggled on this screen.
        Observable<ApiBaseGenericResponse> call = mGalvezoUserApi.setUserLikes("galvezo-android", "android", "8.5", userAccount.getUserId(), userAccount.getToken(), addList, deleteList, addEventList, deleteEventList);
        mSubscriptions.add(call.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiBaseGenericResponse>() {
                    @Override
                    public void onCompleted() {
                        // The dialog is closed here or in onError; onNext only shows the result.
                        submissionDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logging.e("Retrieval error= ", e);
                        submissionDialog.dismiss();
                        // Retry reruns submitLikes from the top, so the lists are rebuilt from the
                        // map as it is then and the channels are updated again.
                        Snackbar.make(mRecyclerMainView, R.string.app_setting_subscriptions_failed_error, Snackbar.LENGTH_LONG).setActionTextColor(ContextCompat.getColor(getActivity(), android.R.color.holo_red_light)).setAction(R.string.app_retry, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                submitLikes();
                            }
                        }).show();
                    }

                    @Override
                    public void onNext(ApiBaseGenericResponse apiBaseGenericResponse) {
                        Logging.d("Api ApiBaseGenericResponse= " + apiBaseGenericResponse.getStatus());
                        Snackbar.make(mRecyclerMainView, R.string.app_setting_subscriptions_succeeded_error, Snackbar.LENGTH_SHORT).setCallback(new Snackbar.Callback() {
                            @Override
                            public void onDismissed(Snackbar snackbar, int event) {
                                super.onDismissed(snackbar, event);
                                // The fragment may be detached by the time the snackbar closes; in
                                // that case no activity is started.
                                if (getActivity() != null) {
                                    // On success MainActivity is started and the current activity
                                    // finished, so the user leaves this screen.
                                    startActivity(MainActivity.getIntent(getActivity()));
                                    getActivity().finish();
                                }
                            }
                        }).show();
                    }
                }));

    }
}
