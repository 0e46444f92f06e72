package com.galvezo.mobile.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.ui.activities.MainActivity;
import com.parse.ParsePushBroadcastReceiver;

import javax.inject.Inject;

/**
 * Shows Parse pushes unless the user turned push off in Settings, and opens MainActivity with the
 * push payload, which MainActivity reads for an articleId or reportId.
 */
public class ParsePushReceiver extends ParsePushBroadcastReceiver {

    @Inject
    SharedPreferences mSharedPreferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The system builds receivers, so the fields are injected here on every broadcast.
        GalvezoApplication.get(context).inject(this);
        super.onReceive(context, intent);
    }

    @Override
    protected void onPushReceive(Context context, Intent intent) {
        // Same key and default as the switch in SettingsFragment.
        if (mSharedPreferences.getBoolean(context.getString(R.string.prefs_notifications_push_enabled), true)) {
            super.onPushReceive(context, intent);
        }
    }

    @Override
    protected void onPushOpen(Context context, Intent intent) {
        Intent mainIntent = MainActivity.getIntent(context, intent.getStringExtra(KEY_PUSH_DATA));
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(mainIntent);
    }
}
