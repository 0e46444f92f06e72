/*
 * Sets up the app process: installs MultiDex, builds the Dagger component, starts crash reporting,
 * Flurry, Facebook, Google Analytics, Toro and Parse, then records an app-launch event. The
 * instance and its component are kept in fields so that static helpers can reach them from any
 * Context. Both stay null until onCreate has run.
 */
package com.galvezo.mobile.application;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;
import com.galvezo.mobile.R;
import com.galvezo.mobile.utils.Analytics;
import com.galvezo.mobile.utils.Logging;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.parse.Parse;
import com.parse.ParseInstallation;

import im.ene.lab.toro.Toro;

import io.fabric.sdk.android.Fabric;

public class GalvezoApplication extends Application {
    GalvezoComponent mGalvezoComponent;
    /**
     * Set in onCreate. Before that, getApplication returns null and getApplicationCtx throws
     * NullPointerException.
     */
    private static GalvezoApplication mGalvezoApplication;
    /**
     * Created lazily by getDefaultTracker while holding the instance lock.
     */
    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());

        mGalvezoApplication = this;
        // get() returns null until this assignment has run.
        mGalvezoComponent = GalvezoComponent.Initializer.init(this);

        Fabric.with(this, new Answers(), new Crashlytics());

        new FlurryAgent.Builder().withLogEnabled(false).build(this, "YOUR_FLURRY_API_KEY");

        // The SDK is initialized before the deferred app-link fetch that relies on it; the
        // callback only logs and ignores the link data.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppLinkData.fetchDeferredAppLinkData(this, new AppLinkData.CompletionHandler() {
            @Override
            public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                Logging.d("Facebook - Deep link found");
            }
        });

        ButterKnife.setDebug(false);
        setupLogging();
        // Called to create the tracker now; the returned value is discarded.
        getDefaultTracker();
        Toro.init(this);

        Parse.initialize(this);
        // Parse.initialize must come first; the installation is saved in the background and its
        // result is not awaited.
        ParseInstallation.getCurrentInstallation().saveInBackground();

        Analytics.sendUserEvent(Analytics.Event.APP_LAUNCH);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can load during the rest of
        // startup.
        MultiDex.install(this);
    }


    /**
     * With LogLevel.NONE the Logger prints nothing; the tag, method count and offset take effect
     * only if the level is raised.
     */
    void setupLogging() {
        Logger.init("Galvezo")
              .setMethodCount(2)
              .hideThreadInfo()
              .setLogLevel(LogLevel.NONE)
              .setMethodOffset(1);
    }


    /**
     * Because the method is synchronized, concurrent first calls create a single tracker, and
     * later calls return that same instance.
     */
    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this)
                                 .newTracker(R.xml.global_tracker);
            mTracker.enableAdvertisingIdCollection(true);
        }

        return mTracker;
    }

    /**
     * Returns null after logging if the application context is not a GalvezoApplication. It is
     * also null before onCreate has built the component, so callers must handle null.
     */
    public static GalvezoComponent get(Context context) {
        GalvezoComponent ret = null;
        try {
            ret = ((GalvezoApplication) context.getApplicationContext()).mGalvezoComponent;
        } catch (ClassCastException ex) {
            // Application context is not a GalvezoApplication; log and return null
            Logging.e("I've no idea why this happens",ex);
        }
        return ret;
    }

    public static GalvezoApplication getApplication() {
        return mGalvezoApplication;
    }
    
    public static Context getApplicationCtx() { return mGalvezoApplication.getApplicationContext(); }
}
