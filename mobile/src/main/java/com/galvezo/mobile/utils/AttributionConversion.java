/*
 * Maps broadcaster display names to the drawable resource IDs of their logos.
 */
package com.galvezo.mobile.utils;

import com.galvezo.mobile.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AttributionConversion {

    /**
     * Builds a fresh HashMap on every call and wraps it as unmodifiable, so callers get
     * UnsupportedOperationException on put. Keys match exactly and case-sensitively, so a name
     * absent from the map gives null from get.
     */
    public static Map<String, Integer> broadcasterLogoMap() {

        Map<String, Integer> logoMap = new HashMap<>();
        logoMap.put("Sky Sports", R.drawable.logo_sky);
        logoMap.put("Sky Sports Box Office", R.drawable.logo_sky_box);
        logoMap.put("BT Sport", R.drawable.logo_bt);
        logoMap.put("itv sport", R.drawable.logo_itv);
        logoMap.put("BBC Sport", R.drawable.logo_bbc_sport);
        logoMap.put("Fox Sports", R.drawable.logo_fox);
        logoMap.put("ESPN", R.drawable.logo_espn);
        logoMap.put("beIN Sport", R.drawable.logo_bein);
        logoMap.put("NBC Sports", R.drawable.logo_nbc);
        logoMap.put("Arsenal TV", R.drawable.logo_arsenal);
        logoMap.put("Chelsea TV", R.drawable.logo_chelsea);
        logoMap.put("LFC TV", R.drawable.logo_liverpool);
        logoMap.put("Mio TV", R.drawable.logo_milan);
        logoMap.put("MU TV", R.drawable.logo_utd);
        logoMap.put("Canal Plus", R.drawable.logo_canal);

        return Collections.unmodifiableMap(logoMap);
    }
}
