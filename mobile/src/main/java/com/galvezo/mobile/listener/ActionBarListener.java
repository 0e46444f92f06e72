package com.galvezo.mobile.listener;

import android.view.View;

public interface ActionBarListener {
    void onFragmentInteraction(int titleId, int menuId, View.OnClickListener listener);

    void hideFab();
}
