/*
 * Checks whether the device runs at least Android M or Lollipop.
 */
package com.galvezo.mobile.utils;

import android.os.Build;

public class VersionUtils {
    public static boolean atLeastM() {

        return (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }

    public static boolean atLeastL() {

        return (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
    }
}
