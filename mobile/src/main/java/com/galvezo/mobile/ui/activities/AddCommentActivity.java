package com.galvezo.mobile.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.galvezo.mobile.R;
import com.galvezo.mobile.application.GalvezoApplication;
import com.galvezo.mobile.ui.activities.api.BaseActivity;
import com.galvezo.mobile.ui.fragments.AddCommentFragment;
import com.galvezo.mobile.utils.Logging;

/**
 * Hosts AddCommentFragment: the comment thread of one huddle and the box to post a comment.
 */
public class AddCommentActivity extends BaseActivity {

    /**
     * INTENT_HUDDLE_ID carries the huddle id in the intent. BUNDLE_HUDDLE_ID carries it to
     * AddCommentFragment.
     */
    public static String INTENT_HUDDLE_ID = "intent_huddle_id";
    public static String BUNDLE_HUDDLE_ID = "bundle_huddle_id";

    public static Intent getIntent(Context context, int huddleId) {
        Intent intent = new Intent(context, AddCommentActivity.class);
        intent.putExtra(INTENT_HUDDLE_ID, huddleId);
        return intent;
    }

    @Override
    protected int setLayoutResourceIdentifier() {
        return R.layout.activity_add_comment;
    }

    @Override
    protected int screenName() {
        return R.string.fragment_title_add_comment;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GalvezoApplication.get(this).inject(this);

        if (savedInstanceState == null) {
            try {
                Bundle bundle = new Bundle();
                bundle.putInt(BUNDLE_HUDDLE_ID, getIntent().getIntExtra(INTENT_HUDDLE_ID, 0));

                AddCommentFragment addCommentFragment = new AddCommentFragment();
                addCommentFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container, addCommentFragment, "AddCommentFragment")
                        .commitAllowingStateLoss();
            } catch (IllegalStateException exception) {
                Logging.e("Activity may have been destroyed?", exception);
            }
        }
    }

    @Override
    public void setupSupportToolbar() {
        super.setupSupportToolbar();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.fragment_title_add_comment);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
