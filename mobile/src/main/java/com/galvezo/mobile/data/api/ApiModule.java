/*
 * Builds the network-facing clients. Each provide method assembles a fresh Retrofit instance over
 * the given OkHttpClient, using the shared base URL, Jackson for JSON and the RxJava call adapter,
 * then returns a proxy for one API interface. The four provide methods differ only in the
 * interface class passed to create. The stored Context is used only to build the Google Play
 * services client.
 */
package com.galvezo.mobile.data.api;

import android.content.Context;

import com.galvezo.mobile.data.GalvezoAlerts;
import com.galvezo.mobile.data.GalvezoApi;
import com.galvezo.mobile.data.GalvezoSocialUpdate;
import com.galvezo.mobile.data.GalvezoUserApi;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;

import okhttp3.OkHttpClient;

import retrofit2.JacksonConverterFactory;
import retrofit2.Retrofit;
import retrofit2.RxJavaCallAdapterFactory;

public class ApiModule {

  final Context mContext;

  public ApiModule(Context context) {
    mContext = context;
  }

  /** The backend's address; the system property galvezo.api.url points the app at another server. */
  static String baseUrl() {
    // Retrofit requires the base URL to end in "/". Relative paths such as "user/profile" are then
    // appended after the last segment, so an override set through the property must keep the
    // trailing slash.
    return System.getProperty("galvezo.api.url", "https://api.sportsfeed.example/app-api/1.6/");
  }


  /**
   * Calling a provide method twice builds two separate Retrofit instances. Both still share
   * whatever cache, timeouts and interceptors the passed client carries.
   */
  GalvezoApi provideGalvezoApi(OkHttpClient client) {
    return new Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl())
            .addConverterFactory(JacksonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(GalvezoApi.class);
  }

    GalvezoUserApi provideGalvezoUserApi(OkHttpClient client) {
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl())
                .addConverterFactory(JacksonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(GalvezoUserApi.class);
    }

  GalvezoSocialUpdate provideGalvezoSocialUpdateApi(OkHttpClient client) {
    return new Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl())
            .addConverterFactory(JacksonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(GalvezoSocialUpdate.class);
  }

  GalvezoAlerts provideGalvezoAlertsApi(OkHttpClient client) {
    return new Retrofit.Builder()
            .client(client)
            .baseUrl(baseUrl())
            .addConverterFactory(JacksonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(GalvezoAlerts.class);
  }


  /**
   * The client is built but not connected; callers must connect it before using the AppIndex or
   * Wearable APIs.
   */
  GoogleApiClient googleApiClient() {
    return new GoogleApiClient.Builder(mContext)
            .addApi(AppIndex.API).addApi(Wearable.API)
            .build();
  }
}
