package com.galvezo.mobile.ui.activities.api;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.galvezo.mobile.R;
import com.galvezo.mobile.data.GalvezoApi;
import com.galvezo.mobile.data.GalvezoUserApi;
import com.galvezo.mobile.ui.activities.CaptureVideoActivity;
import com.galvezo.mobile.ui.activities.SettingsActivity;
import com.galvezo.mobile.ui.fragments.api.BaseSwipeFragment;
import com.galvezo.mobile.utils.CustomTabActivityHelper;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import javax.inject.Inject;

/**
 * Base of the phone screens. It inflates the subclass layout, sets up the support toolbar, shows
 * the common menu (video capture, settings) and opens articles in a custom tab. Subclasses inject
 * themselves right after super.onCreate, which also fills the fields below.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Inject
    protected GalvezoApi mGalvezoApi;
    @Inject
    protected GalvezoUserApi mGalvezoUserApi;
    @Inject
    protected SharedPreferences mSharedPreferences;

    protected CustomTabActivityHelper mCustomTabActivityHelper = new CustomTabActivityHelper();

    protected abstract int setLayoutResourceIdentifier();

    /**
     * A string resource id naming the screen for analytics.
     */
    protected abstract int screenName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutResourceIdentifier());
        setupSupportToolbar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mCustomTabActivityHelper.bindCustomTabsService(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mCustomTabActivityHelper.unbindCustomTabsService(this);
    }

    /**
     * Uses the layout's R.id.toolbar as the action bar. Under a theme that has its own action bar,
     * that bar is kept and the layout's toolbar is hidden.
     */
    public void setupSupportToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar == null) {
            return;
        }
        if (getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.action_video) {
            // Request code 1 identifies the video capture result.
            startActivityForResult(CaptureVideoActivity.getIntent(this), 1);
            return true;
        } else if (id == R.id.action_settings) {
            startActivity(SettingsActivity.getIntent(this));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showFabWithAnimation(FloatingActionButton fab) {
        showFab(fab, 0);
    }

    public void showFabWithAnimationDelayed(FloatingActionButton fab) {
        showFab(fab, 500);
    }

    private void showFab(FloatingActionButton fab, long delay) {
        if (fab == null) {
            return;
        }
        fab.setScaleX(0f);
        fab.setScaleY(0f);
        fab.setVisibility(View.VISIBLE);
        fab.animate().scaleX(1f).scaleY(1f).setStartDelay(delay).setDuration(300)
                .setInterpolator(new OvershootInterpolator()).start();
    }

    /**
     * Opens the URL in a custom tab, or in WebActivity when no custom tabs browser exists. An
     * empty URL does nothing.
     */
    public void openArticlePage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        CustomTabActivityHelper.openCustomTab(this, mCustomTabActivityHelper.getBuilder(this),
                Uri.parse(url), new WebviewFallback());
    }

    /**
     * Reloads the list of the pager page at this position (R.id.viewpager), if it has been created.
     */
    public void refreshFragmentAtPos(int position) {
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        if (viewPager != null && viewPager.getAdapter() instanceof FragmentPagerItemAdapter) {
            Fragment page = ((FragmentPagerItemAdapter) viewPager.getAdapter()).getPage(position);
            if (page instanceof BaseSwipeFragment) {
                ((BaseSwipeFragment) page).onRefresh();
            }
        }
    }
}
