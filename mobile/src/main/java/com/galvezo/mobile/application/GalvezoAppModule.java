/*
 * Dagger module that holds the application passed in but declares no bindings.
 */
package com.galvezo.mobile.application;

import dagger.Module;

@Module
public class GalvezoAppModule {
    private final GalvezoApplication application;

    public GalvezoAppModule(GalvezoApplication application) {
        this.application = application;
    }
}
