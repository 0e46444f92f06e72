package com.galvezo.mobile.application;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as Robolectric starts it (it looks for Test + the manifest's application class): the
 * host, like a phone without Google Play services, has no advertising-id service to bind to.
 */
public class TestGalvezoApplication extends GalvezoApplication {
    @Override
    public void onCreate() {
        shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        super.onCreate();
    }
}
