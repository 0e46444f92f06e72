package com.galvezo.mobile;

public final class BuildConfig {
    public static final Boolean PARTNER_APP = false;
}
