package com.galvezo.mobile.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.data.GalvezoApi;
import com.galvezo.mobile.utils.accounts.AccountHelper;

import javax.inject.Inject;

/**
 * Launcher. A stored account goes to MainActivity, otherwise to the intro (InitialActivity).
 */
public class SplashActivity extends AppCompatActivity {

    @Inject
    SharedPreferences mSharedPreferences;
    @Inject
    GalvezoApi mGalvezoApi;

    public static Intent getIntent(Context context) {
        return new Intent(context, SplashActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GalvezoApplication.get(this).inject(this);

        if (AccountHelper.hasUserAuth(mSharedPreferences)) {
            startActivity(MainActivity.getIntent(this));
        } else {
            startActivity(InitialActivity.getIntent(this));
        }
        finish();
    }
}
