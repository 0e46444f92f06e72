/*
 * Builds the settings screen from an XML preference resource and links each preference to an
 * action: a switch that stores the push-notification flag, feedback by email, logout, terms and
 * licences. The injector fills the SharedPreferences field at the start of onCreate, and every
 * later step reads that field, so injection has to come first. A CustomTabActivityHelper is
 * created in onCreate, bound in onStart, warmed up with the terms address in onResume and unbound
 * in onStop, so that showTerms can open that page in a custom tab. Logout always passes through a
 * confirmation dialog before completeLogout clears the stored account and restarts at the initial
 * activity.
 */
package com.galvezo.mobile.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.support.annotation.NonNull;
import android.view.MenuItem;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.ui.activities.InitialActivity;
import com.galvezo.mobile.ui.activities.SettingsActivity;
import com.galvezo.mobile.ui.activities.api.WebviewFallback;
import com.galvezo.mobile.utils.Analytics;
import com.galvezo.mobile.utils.CustomTabActivityHelper;
import com.galvezo.mobile.utils.Logging;
import com.galvezo.mobile.utils.Notifications;
import com.galvezo.mobile.utils.Prefs;
import com.galvezo.mobile.utils.accounts.AccountHelper;

import de.psdev.licensesdialog.LicensesDialog;

public class SettingsFragment extends PreferenceFragment
{
    /**
     * Set by SettingsFragment_MembersInjector when onCreate calls inject, and null before that
     * call.
     */
    protected SharedPreferences         mSharedPreferences;
    private CustomTabActivityHelper     mCustomTabActivityHelper;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This must run before anything reads mSharedPreferences, because this call is what sets
        // that field.
        GalvezoApplication.get(getActivity().getApplicationContext()).inject(this);

        addPreferencesFromResource(R.xml.preferences);
        setHasOptionsMenu(true);

        mCustomTabActivityHelper = new CustomTabActivityHelper();

        // The version text is the app name followed by a fixed version string; it is not read from
        // the package.
        String appVersionName = getString(R.string.app_name) + " 9.0.3";
        String accountLogoutSummary;

        // The summary depends on whether a password is stored, so it matches the dialog text that
        // logoutUser will later show.
        if (AccountHelper.userHasPassword(mSharedPreferences))
        {
            accountLogoutSummary = getString(R.string.settings_logout_summary);
        }
        else {
            accountLogoutSummary = getString(R.string.settings_logout_summary_unlogged);
        }

        findPreference("app_version").setSummary(appVersionName);
        findPreference("account_logout").setSummary(accountLogoutSummary);

        SwitchPreference notifications = (SwitchPreference)findPreference("notifications_device");
        // Defaults to true when the key has never been saved, so notifications show as on for a
        // new install.
        notifications.setChecked(mSharedPreferences.getBoolean(getString(R.string.prefs_notifications_push_enabled), true));
        notifications.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener()
        {
            @Override
            public boolean onPreferenceChange(Preference preference, Object isNotificationAllowedObject)
            {
                boolean isNotificationAllowed = (Boolean)isNotificationAllowedObject;
                // Returning true lets the switch take the new state, which keeps the stored flag
                // and the switch in step.
                Prefs.savePreferences(mSharedPreferences, getString(R.string.prefs_notifications_push_enabled), isNotificationAllowed);
                return true;
            }
        });
        
         findPreference("app_feedback").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
        {
            @Override
            public boolean onPreferenceClick(Preference preference)
            {
                sendFeedbackEmail();
                return true;
            }
        });

        findPreference("account_logout").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
        {
            @Override
            public boolean onPreferenceClick(Preference preference)
            {
                logoutUser();
                return true;
            }
        });

        findPreference("app_terms").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
        {
            @Override
            public boolean onPreferenceClick(Preference preference)
            {
                showTerms();
                return true;
            }
        });

        findPreference("app_licences").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
        {
            @Override
            public boolean onPreferenceClick(Preference preference)
            {
                openLicences();
                return true;
            }
        });
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Paired with the unbind in onStop; binding here gives the helper a connection before
        // onResume warms it up.
        mCustomTabActivityHelper.bindCustomTabsService(getActivity());
    }

    @Override
    public void onResume()
    {
        super.onResume();
        mCustomTabActivityHelper.warmUpChrome();
        // Hints the terms page in advance so that showTerms, which opens the same address, can
        // load it sooner.
        mCustomTabActivityHelper.mayLaunchUrl(Uri.parse("http://www.sportsapp.example/terms.php"), null, null);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        mCustomTabActivityHelper.unbindCustomTabsService(getActivity());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean handled;

        // The Up button starts SettingsActivity as a new activity instead of only closing this
        // one.
        if (item.getItemId() == android.R.id.home)
        {
            startActivity(new Intent(getActivity(), SettingsActivity.class));
            handled = true;
        }
        else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    void logoutUser()
    {
        // Both branches show the same title and buttons, and both confirm into completeLogout;
        // only the body text changes when no password is stored.
        if (AccountHelper.userHasPassword(mSharedPreferences))
        {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.settings_logout_dialog_title)
                    .content(R.string.settings_logout_dialog_text)
                    .positiveText(R.string.settings_logout_dialog_confirmation)
                    .negativeText(R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback()
                    {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                        {
                            completeLogout();
                        }
                    }).build().show();
        }
        else
        {
            new MaterialDialog.Builder(getActivity())
                .title(R.string.settings_logout_dialog_title)
                .content(R.string.settings_logout_dialog_text_not_logged)
                .positiveText(R.string.settings_logout_dialog_confirmation)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback()
                {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                    {
                        completeLogout();
                    }
                }).build().show();
        }
    }

    void completeLogout()
    {
        // Stored auth is cleared first, then the notification user and channels, and the
        // logged-user flag is set to false before leaving the screen.
        AccountHelper.resetUserAuth(mSharedPreferences);
        Notifications.updateUserInfo("");
        Notifications.resetChannels();
        Prefs.savePreferences(mSharedPreferences, getString(R.string.prefs_logged_user), false);
        getActivity().startActivity(InitialActivity.getIntent(getActivity().getApplicationContext()));
        // finishAffinity finishes this activity and the activities below it in the task that share
        // its affinity, so Back cannot return to screens of the logged-out session.
        getActivity().finishAffinity();
    }

    void openLicences()
    {
        new LicensesDialog.Builder(getActivity())
                .setNotices(de.psdev.licensesdialog.R.raw.notices)
                .setIncludeOwnLicense(true)
                .build()
                .show();
    }

    void sendFeedbackEmail()
    {
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The target comes from the app_email string resource; ACTION_VIEW lets any app that
            // handles that data open it with the subject and an empty body.
            intent.setData(Uri.parse(getString(R.string.app_email)));
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback for " + getResources().getString(R.string.app_name) + " Android version 9.0.3");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, "");
            startActivity(intent);
        }
        catch (ActivityNotFoundException exception)
        {
            // When no app can take the intent, startActivity throws; the error is logged and a
            // short toast is shown instead of a crash.
            Logging.e("No activity to handle this. Probably not got Google services installed", exception);
            Toast.makeText(getActivity().getApplicationContext(), R.string.error_no_email_services, Toast.LENGTH_SHORT).show();
        }
    }

    void showTerms()
    {
        // WebviewFallback is passed to the helper as the handler to use when no custom tab can be
        // opened.
        CustomTabActivityHelper.openCustomTab(getActivity(),
                mCustomTabActivityHelper.getBuilder(getActivity().getApplicationContext()),
                Uri.parse("http://www.sportsapp.example/terms.php"),
                new WebviewFallback());

        // The analytics event is sent after the open call returns, whichever way the page was
        // opened.
        Analytics.sendUserEvent(Analytics.Event.SETTINGS_TERMS);
    }
}
