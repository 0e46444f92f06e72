// Stand-in for the Wearable Support Library's android.support.wearable.activity.WearableActivity. No
// watch system drives ambient mode here, so the host or a test calls enterAmbient()/exitAmbient().
package android.support.wearable.activity;

import android.app.Activity;
import android.os.Bundle;

public class WearableActivity extends Activity {
    private boolean mAmbientEnabled;
    private boolean mAmbient;

    public final void setAmbientEnabled() {
        mAmbientEnabled = true;
    }

    public void onEnterAmbient(Bundle ambientDetails) {
    }

    public void onExitAmbient() {
    }

    /** Puts the activity into ambient mode; returns false if ambient is not enabled or already on. */
    public final boolean enterAmbient() {
        if (!mAmbientEnabled || mAmbient) {
            return false;
        }
        mAmbient = true;
        onEnterAmbient(new Bundle());
        return true;
    }

    /** Leaves ambient mode; returns false if the activity was not ambient. */
    public final boolean exitAmbient() {
        if (!mAmbient) {
            return false;
        }
        mAmbient = false;
        onExitAmbient();
        return true;
    }
}
