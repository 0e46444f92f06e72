package com.galvezo.mobile.ui.activities;

import android.support.v7.app.AppCompatActivity;

public class InvitationActivity extends AppCompatActivity {

  /**
   * Starts SplashActivity and finishes, so back from the app does not come here and launch the
   * splash again.
   */
  @Override
  protected void onResume() {
    super.onResume();
    startActivity(SplashActivity.getIntent(getApplicationContext()));
    finish();
  }
}
