/*
 * Callbacks for setting the floating button's visibility, icon and click listener, or hiding it.
 */
package com.galvezo.mobile.listener;

import android.view.View;

public interface ActionBarListener {
    void onFragmentInteraction(int fabVisibility, int fabIcon, View.OnClickListener listener);

    void hideFab();
}
