package com.galvezo.mobile.ui.activities;

import android.support.v7.app.AppCompatActivity;

public class InvitationActivity extends AppCompatActivity {

  /**
   * Starts SplashActivity on every resume. This activity is not finished here, so coming back to
   * it launches the splash again.
   */
  @Override
  protected void onResume() {
    super.onResume();
    startActivity(SplashActivity.getIntent(getApplicationContext()));
  }
}
