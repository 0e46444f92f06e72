/*
 * Builds shared infrastructure from one Context: an OkHttpClient with a disk cache and a fixed
 * User-Agent, a Picasso instance that downloads through a passed client, a local proxy that caches
 * video files, and the default SharedPreferences. picasso takes the client as an argument, so
 * okHttpClient is called first when images should share its cache and headers.
 */
package com.galvezo.mobile.data.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.danikula.videocache.HttpProxyCacheServer;
import com.galvezo.mobile.utils.Logging;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class DataModule {

  final Context mContext;

  public DataModule(Context context) {
    mContext = context;
  }

  OkHttpClient okHttpClient() {

    // Registered as a network interceptor, so it runs only for requests that actually go to the
    // network, not for cache hits; header() replaces any User-Agent already present.
    Interceptor userAgent = new Interceptor() {
      @Override
      public Response intercept(Chain chain) throws IOException {
        Request newRequest = chain.request();

        newRequest = newRequest.newBuilder()
                               .header("User-Agent", "sportsfeed Android v9.0.3")
                               .method(newRequest.method(), newRequest.body()).build();
        return chain.proceed(newRequest);
      }

    };

    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

    // At level NONE this interceptor logs nothing; raising the level shows traffic without any
    // other change.
    logging.setLevel(HttpLoggingInterceptor.Level.NONE);

    return
        new OkHttpClient().newBuilder()
                          .cache(new Cache(mContext.getCacheDir(), 50 * 1024 * 1024))
                          .addNetworkInterceptor(userAgent)
                          .connectTimeout(30, TimeUnit.SECONDS)
                          .addInterceptor(logging)
                          .build();
  }

  Picasso picasso(OkHttpClient client) {
    return new Picasso.Builder(mContext).indicatorsEnabled(false).loggingEnabled(false)
                                        .downloader(new OkHttp3Downloader(client))
                                        .build();
  }


  HttpProxyCacheServer videoProxyForCaching() {
    // Video files go in a "root" subfolder of the same cache directory; maxCacheFilesCount caps
    // the number of files at 50, not their total size.
    File videoCache = new File(mContext.getCacheDir() + "/root");
    Logging.i("Video Cache= " + videoCache.getAbsolutePath());
    return new HttpProxyCacheServer.Builder(mContext).cacheDirectory(videoCache).maxCacheFilesCount(50).build();
  }

  SharedPreferences provideSharedPrefs() {
    return PreferenceManager.getDefaultSharedPreferences(mContext);
  }
}
