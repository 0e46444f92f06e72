package com.galvezo.mobile.ui.fragments.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvezo.mobile.data.GalvezoApi;
import com.galvezo.mobile.data.GalvezoSocialUpdate;
import com.galvezo.mobile.data.GalvezoUserApi;
import com.galvezo.mobile.data.models.galvezo.api.ApiBaseGenericResponse;
import com.galvezo.mobile.data.models.galvezo.auth.UserAccount;
import com.galvezo.mobile.interfaces.ContentAdapterInterface;
import com.galvezo.mobile.listener.ActionBarListener;
import com.galvezo.mobile.ui.activities.api.WebviewFallback;
import com.galvezo.mobile.utils.CustomTabActivityHelper;
import com.galvezo.mobile.utils.Logging;
import com.galvezo.mobile.utils.Utils;
import com.galvezo.mobile.utils.accounts.AccountHelper;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base of every support fragment: inflates and binds the subclass layout, holds the injected APIs
 * and the custom tabs helper, and carries out the card actions of ContentAdapterInterface.
 * Injection is done by the subclasses (BaseSwipeFragment.onCreate).
 */
public abstract class BaseFragment extends Fragment implements ContentAdapterInterface {

    protected GalvezoApi mGalvezoApi;
    protected GalvezoUserApi mGalvezoUserApi;
    protected GalvezoSocialUpdate mGalvezoSocialUpdateApi;
    protected SharedPreferences mSharedPreferences;

    // Scroll state captured in onPause; set to null to start a reloaded list at the top
    protected Parcelable mRecyclerViewState;

    protected CustomTabActivityHelper mCustomTabActivityHelper;

    // The host activity when it is an ActionBarListener (MainActivity), otherwise null
    protected ActionBarListener actionBarListener;

    private Unbinder mUnbinder;

    /**
     * @return the layout inflated in onCreateView
     */
    protected abstract int setFragmentViewIdentifier();

    protected abstract int setFragmentTitle();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ActionBarListener) {
            actionBarListener = (ActionBarListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        actionBarListener = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCustomTabActivityHelper = new CustomTabActivityHelper();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setFragmentViewIdentifier(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mCustomTabActivityHelper.bindCustomTabsService(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        mCustomTabActivityHelper.unbindCustomTabsService(getActivity());
    }

    @Override
    public void changeToFixtures() {
    }

    /**
     * isHearted and heartCount are the values the card was bound with, so the new count is the
     * bound count when the card was already hearted and one more otherwise.
     */
    @Override
    public void heart(TextView countView, int huddleId, boolean isHearted, int heartCount) {
        UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);
        updateHeart(mGalvezoSocialUpdateApi.heart("galvezo-android", "android", "8.5",
                userAccount.getUserId(), userAccount.getToken(), huddleId),
                countView, isHearted ? heartCount : heartCount + 1);
    }

    @Override
    public void unHeart(TextView countView, int huddleId, boolean isHearted, int heartCount) {
        UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);
        updateHeart(mGalvezoSocialUpdateApi.unHeart("galvezo-android", "android", "8.5",
                userAccount.getUserId(), userAccount.getToken(), huddleId),
                countView, isHearted ? heartCount - 1 : heartCount);
    }

    /**
     * The count text changes only once the server answered "ok".
     */
    private void updateHeart(Observable<ApiBaseGenericResponse> call, final TextView countView,
                             final int newCount) {
        call.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiBaseGenericResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logging.e("Heart update failed", e);
                    }

                    @Override
                    public void onNext(ApiBaseGenericResponse response) {
                        if ("ok".equals(response.getStatus()) && countView != null) {
                            countView.setText(Utils.numberFormat(newCount));
                        }
                    }
                });
    }

    /**
     * Opens the url in a custom tab, or in WebActivity without one. An empty url does nothing.
     */
    @Override
    public void openArticlePage(String url) {
        if (TextUtils.isEmpty(url) || getActivity() == null) {
            return;
        }
        CustomTabActivityHelper.openCustomTab(getActivity(),
                mCustomTabActivityHelper.getBuilder(getActivity().getApplicationContext()),
                Uri.parse(url),
                new WebviewFallback());
    }

    /**
     * Sends a report the caller has already confirmed in its own dialog. The id goes to huddle_id
     * (type 1, report or replay), itemId (type 2, news item) or huddle_message_id (type 3, comment);
     * the other two are left out of the request.
     */
    @Override
    public void submitContentReport(String id, int type) {
        UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);
        mGalvezoUserApi.submitContentReport("galvezo-android", "android", "8.5",
                userAccount.getUserId(), userAccount.getToken(),
                type == 1 ? id : null, type == 2 ? id : null, type == 3 ? id : null)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiBaseGenericResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logging.e("Content report failed", e);
                    }

                    @Override
                    public void onNext(ApiBaseGenericResponse response) {
                    }
                });
    }
}
