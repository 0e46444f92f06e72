/*
 * Declares the app-wide singleton-scoped Dagger component, built from three modules, which exposes
 * the inject methods of GalvezoGraph. Initializer assembles it from the application.
 */
package com.galvezo.mobile.application;

import com.galvezo.mobile.data.api.ApiModule;
import com.galvezo.mobile.data.api.DataModule;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(
        modules = {
                GalvezoAppModule.class,
                DataModule.class,
                ApiModule.class
        }
)
public interface GalvezoComponent extends GalvezoGraph {
    final class Initializer {
        public static GalvezoComponent init(GalvezoApplication application) {

            // Dagger generates DaggerGalvezoComponent from this interface; DataModule and
            // ApiModule receive the application context, not the Application itself.
            return DaggerGalvezoComponent.builder().galvezoAppModule(new GalvezoAppModule(application))
                                         .dataModule(new DataModule(application.getApplicationContext()))
                                         .apiModule(new ApiModule(application.getApplicationContext())).build();
        }
    }

}
