package com.galvezo.mobile.utils;

import com.galvezo.mobile.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AttributionConversion {

    /**
     * Builds a new map on every call. It maps a broadcaster's display name to its logo drawable
     * id. Keys must match exactly, including case ("itv sport"), and an unknown name gives null.
     */
    public static Map<String, Integer> mBroadcasterLogoMap() {

        Map<String, Integer> mMap = new HashMap<>();
        mMap.put("Sky Sports", R.drawable.logo_sky);
        mMap.put("Sky Sports Box Office", R.drawable.logo_sky_box);
        mMap.put("BT Sport", R.drawable.logo_bt);
        mMap.put("itv sport", R.drawable.logo_itv);
        mMap.put("BBC Sport", R.drawable.logo_bbc_sport);
        mMap.put("Fox Sports", R.drawable.logo_fox);
        mMap.put("ESPN", R.drawable.logo_espn);
        mMap.put("beIN Sport", R.drawable.logo_bein);
        mMap.put("NBC Sports", R.drawable.logo_nbc);
        mMap.put("Arsenal TV", R.drawable.logo_arsenal);
        mMap.put("Chelsea TV", R.drawable.logo_chelsea);
        mMap.put("LFC TV", R.drawable.logo_liverpool);
        mMap.put("Mio TV", R.drawable.logo_milan);
        mMap.put("MU TV", R.drawable.logo_utd);
        mMap.put("Canal Plus", R.drawable.logo_canal);

        // Read-only view, so a put on the result throws UnsupportedOperationException.
        return Collections.unmodifiableMap(mMap);
    }
}
