/*
 * Runtime permission helpers that only check or request on Android M and later. On older versions
 * checks report granted and requests do nothing, because there permissions are granted at install
 * time. The multi-permission and ask helpers build on the single check and on
 * safePermissionRequest.
 */
package com.galvezo.mobile.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionChecker {

    /**
     * Returns the PackageManager constant rather than a boolean, so callers compare it with
     * PERMISSION_GRANTED.
     */
    public static int safePermissionChecker(final Context pContext, final String pPermission){
        if (VersionUtils.atLeastM()) {
            return ContextCompat.checkSelfPermission(pContext, pPermission);
        } else {
            return PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Returns GRANTED only if every permission is granted. It stops at the first that isn't and
     * returns PERMISSION_DENIED. An empty array gives GRANTED.
     */
    public static int multipleSafePermissionChecker(final Context pContext, final String[] pPermissionList) {
        int isGranted = PackageManager.PERMISSION_GRANTED;

        if (VersionUtils.atLeastM()) {
            for (String permission : pPermissionList) {
                if (safePermissionChecker(pContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    isGranted = PackageManager.PERMISSION_DENIED;
                    break;
                }
            }

        }

        return isGranted;
    }

    /**
     * pMethodVal is the request code handed back to the activity's permission result callback.
     */
    public static void safePermissionRequest(final Activity pActivity, final String[] pPermissions, final int pMethodVal) {
        if (VersionUtils.atLeastM()) {
            ActivityCompat.requestPermissions(pActivity, pPermissions, pMethodVal);
        }
    }

    /**
     * Requests only when the permission is missing. Either outcome of the rationale check sends
     * the same one-permission request with code 0.
     */
    public static void askUserForPermission(final Activity pActivity, final String pPermission) {
        if (safePermissionChecker(pActivity, pPermission) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(pActivity, pPermission)) {

                safePermissionRequest(pActivity, new String[]{pPermission}, 0);

            } else {

                safePermissionRequest(pActivity, new String[]{pPermission}, 0);

            }
        }
    }


}
