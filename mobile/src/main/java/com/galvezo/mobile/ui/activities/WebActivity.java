/*
 * Shows either a web page or a news item's HTML in a WebView, chosen by the launch intent: a
 * nonzero web_id loads the item's content from the API, and otherwise the web_url extra is loaded
 * directly. onCreate reads the extras and configures the WebView, onResume runs the load once,
 * guarded by mPageLoaded, and onDestroy clears the subscription started by the API request.
 * getIntent puts only a URL in the intent, so pages opened through it take the direct-URL path.
 */
package com.galvezo.mobile.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.models.galvezo.api.ApiNewsItem;
import com.galvezo.mobile.data.models.galvezo.auth.UserAccount;
import com.galvezo.mobile.ui.activities.api.BaseActivity;
import com.galvezo.mobile.utils.Logging;
import com.galvezo.mobile.utils.accounts.AccountHelper;
import com.galvezo.mobile.utils.network.CommunicationUtility;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WebActivity extends BaseActivity {

    @BindView(R.id.web_activity_web_view)
    WebView mWebView;

    @Inject
    SharedPreferences mSharedPreferences;

    /**
     * Item id from the web_id extra; 0, the default when the extra is missing, selects the
     * direct-URL path in onResume.
     */
    long mWebItemId;
    String mUrlToLoad;
    String mPageTitle;
    String mContent;
    /**
     * Set once a URL load has started or item content has arrived; onResume skips loading while it
     * is true.
     */
    boolean mPageLoaded;

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before onResume reads mSharedPreferences and mGalvezoApi.
        GalvezoApplication.get(getApplicationContext()).inject(this);

        // Binding fills mWebView; the settings calls below would throw a NullPointerException if
        // they ran before it.
        ButterKnife.bind(this);

        mWebItemId = getIntent().getLongExtra("web_id", 0);
        Logging.d("Web view using item id= " + mWebItemId);

        mUrlToLoad = getIntent().getStringExtra("web_url");
        mPageTitle = getIntent().getStringExtra("web_title");

        if (getIntent().hasExtra("web_title")) {
            mPageTitle = getIntent().getStringExtra("web_title");
        }

        mWebView.getSettings().setJavaScriptEnabled(true);
        // Overview mode with a wide viewport zooms pages out to fit the screen width, and the
        // built-in zoom controls let the user zoom back in.
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setBuiltInZoomControls(true);

        mWebView.setWebChromeClient(new WebChromeClient());

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every followed link inside this WebView instead of handing
                // it to another app.
                return false;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loads once, so coming back keeps the page the user followed links to.
        if (mWebView != null && !mPageLoaded) {

            Logging.d("ItemId= " + mWebItemId);

            // Example: getIntent(context, uri) puts only web_url, so web_id defaults to 0 and this
            // branch loads uri, with the URL as the toolbar title.
            if (mWebItemId == 0) {
                Logging.d("Loading URI= " + mUrlToLoad);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(mUrlToLoad);
                }
                mWebView.loadUrl(mUrlToLoad);
                // The flag is set at once, since loadUrl starts loading asynchronously and the
                // flag only guards against a second load.
                mPageLoaded = true;

            } else {
                if (CommunicationUtility.isOnline(this)) {

                    UserAccount userAccount = AccountHelper.getUserAccount(mSharedPreferences);

                    Observable<ApiNewsItem> newsItem = mGalvezoApi.getNewsItem(
                            "APP_CLIENT_ID",
                            "android",
                            "8.5",
                            userAccount.getUserId(),
                            userAccount.getToken(),
                            mWebItemId);

                    // The request runs on a new thread and its result comes back on the main
                    // thread, because showHtml touches the WebView.
                    mSubscriptions.add(newsItem.subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<ApiNewsItem>() {
                                           @Override
                                           public void onCompleted() {
                                               // No-op
                                           }

                                           @Override
                                           public void onError(Throwable e) {
                                               // On failure only a log entry is written and
                                               // mPageLoaded stays false, so the next onResume
                                               // requests the item again.
                                               Logging.e("Retrieval error= ", e);
                                           }

                                           @Override
                                           public void onNext(ApiNewsItem apiNewsItem) {
                                               mContent = apiNewsItem.getResponse().getPayload().getContent();
                                               Logging.d("Content= " + mContent);
                                               showHtml(mContent);
                                               mPageLoaded = true;
                                           }
                                       }

                            ));

                } else {
                    // With an item id but no connection, the activity shows a warning and closes
                    // instead of staying on an empty page.
                    Toast.makeText(this, R.string.network_connection_warning, Toast.LENGTH_LONG).show();
                    finish();
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing unsubscribes a pending request, so onNext cannot reach the WebView of a
        // destroyed activity.
        mSubscriptions.clear();
        super.onDestroy();
    }

    @Override
    protected int setLayoutResourceIdentifier() {
        return R.layout.activity_web;
    }

    @Override
    protected int screenName() {
        return R.string.view_web;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void finish() {
        // Removing all children of the decor view detaches the WebView from the window before the
        // activity closes.
        ViewGroup view = (ViewGroup) this.getWindow().getDecorView();
        view.removeAllViews();
        super.finish();
    }

    private void showHtml(String html) {
        // A base URL is given so that relative links and resources in the HTML resolve against
        // that site; no history URL is set.
        mWebView.loadDataWithBaseURL("http://www.sportsapp.example/", html, "text/html", "utf-8", null);
    }

    /**
     * @param context context used to build the intent
     * @param link    web page to open.
     * @return Intent for the WebActivity.
     */
    public static Intent getIntent(Context context, Uri link) {
        // link must not be null, because toString is called on it before the intent is built.
        Logging.i("Opening web page url= " + link.toString());
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_url", link.toString());
        return intent;
    }

    @Override
    public void setupSupportToolbar() {
        super.setupSupportToolbar();
        if (getSupportActionBar() != null) {
            // Shows a back arrow as the toolbar's home button.
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_actionbar_back_selector);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

}
