/*
 * Retrofit description of the notification endpoints, each returning an RxJava 1 Observable of the
 * parsed response. Every call sends the same five identification and auth query parameters before
 * its own ones. The paths are relative and resolve against the Retrofit base URL.
 */
package com.galvezo.mobile.data;

import com.galvezo.mobile.data.models.galvezo.api.ApiAlertsResponse;
import com.galvezo.mobile.data.models.galvezo.api.ApiBaseGenericResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GalvezoAlerts {

    /**
     * limit is an int and so is always sent; for example, limit 10 appends limit=10 after
     * auth-galvezo-token.
     */
    @GET("notifications/unseen")
    Observable<ApiAlertsResponse> getUnseen(@Query("app-id")
                                            String appId,  @Query("app-platform")
                                            String appPlatform,  @Query("app-version")
                                            String appVersion,  @Query("auth-galvezo-id")
                                            String authGalvezoId,  @Query("auth-galvezo-token")
                                            String authGalvezoToken,  @Query("limit")
                                            int limit);


    /**
     * older_than is a String passed as-is, and Retrofit leaves out a null query value, so
     * getAll(..., 20, null) sends limit=20 with no older_than key.
     */
    @GET("notifications/all")
    Observable<ApiAlertsResponse> getAll(@Query("app-id")
                                         String appId,  @Query("app-platform")
                                         String appPlatform,  @Query("app-version")
                                         String appVersion,  @Query("auth-galvezo-id")
                                         String authGalvezoId,  @Query("auth-galvezo-token")
                                         String authGalvezoToken,  @Query("limit")
                                         int limit,  @Query("older_than")
                                         String olderThan);

    /**
     * Takes the same older_than cursor as getAll but no limit, and returns only the base generic
     * response.
     */
    @GET("notifications/mark-seen")
    Observable<ApiBaseGenericResponse> markSeen(@Query("app-id")
                                                String appId,
                                                @Query("app-platform")
                                                    String appPlatform,
                                                @Query("app-version")
                                                    String appVersion,
                                                @Query("auth-galvezo-id")
                                                    String authGalvezoId,
                                                @Query("auth-galvezo-token")
                                                    String authGalvezoToken,
                                                @Query("older_than")
                                                    String olderThan);
}
