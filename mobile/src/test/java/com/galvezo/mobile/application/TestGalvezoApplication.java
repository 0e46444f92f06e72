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
        // Parse keeps its set-up in statics, which outlive the application of the previous test in this JVM.
        try {
            java.lang.reflect.Field queue = com.parse.Parse.class.getDeclaredField("eventuallyQueue");
            queue.setAccessible(true);
            queue.set(null, null);
            java.lang.reflect.Method destroy = com.parse.Parse.class.getDeclaredMethod("destroy");
            destroy.setAccessible(true);
            destroy.invoke(null);
            // No Parse server answers here; Parse retries with waits of seconds, and save() blocks the main thread.
            java.lang.reflect.Method retry = Class.forName("com.parse.ParseRequest").getDeclaredMethod("setDefaultInitialRetryDelay", long.class);
            retry.setAccessible(true);
            retry.invoke(null, 1L);
            // ButterKnife turns taps back on through a post to the tapped view; a test that ends first leaves them off.
            java.lang.reflect.Field taps = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            taps.setAccessible(true);
            taps.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
