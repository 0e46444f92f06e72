/*
 * Retrofit description of social actions on a report: adding a heart, removing it, reading its
 * comments and posting a comment, each sent as a GET that returns an RxJava 1 Observable. All four
 * send the five app and auth query parameters first. The report id is an int and goes out under
 * the key id for heart and unHeart but under huddle_id for the two comment calls.
 */
package com.galvezo.mobile.data;

import com.galvezo.mobile.data.models.galvezo.api.ApiBaseGenericResponse;
import com.galvezo.mobile.data.models.galvezo.api.ApiHuddleResponse;
import com.galvezo.mobile.data.models.galvezo.api.ApiPostedCommentResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GalvezoSocialUpdate {

    /**
     * heart and unHeart differ only in path and share the base generic response type.
     */
    @GET("socialupdate/huddle-heart")
    public Observable<ApiBaseGenericResponse> heart(@Query("app-id")
                                                String appId, @Query("app-platform")
                                                String appPlatform, @Query("app-version")
                                                String appVersion, @Query("auth-galvezo-id")
                                                String authGalvezoId, @Query("auth-galvezo-token")
                                                String authGalvezoToken, @Query("id")
                                                int reportId);

    @GET("socialupdate/huddle-unheart")
    public Observable<ApiBaseGenericResponse> unHeart(@Query("app-id")
                                                  String appId, @Query("app-platform")
                                                  String appPlatform, @Query("app-version")
                                                  String appVersion, @Query("auth-galvezo-id")
                                                  String authGalvezoId, @Query("auth-galvezo-token")
                                                  String authGalvezoToken, @Query("id")
                                                  int reportId);

    /**
     * Pages comments with limit and an older_than cursor; a null olderThan is left out, and the
     * parameters are sent in the order limit, older_than, huddle_id.
     */
    @GET("socialupdate/huddle-view")
    public Observable<ApiHuddleResponse> huddleComments(@Query("app-id")
                                                        String appId, @Query("app-platform")
                                                  String appPlatform, @Query("app-version")
                                                  String appVersion, @Query("auth-galvezo-id")
                                                  String authGalvezoId, @Query("auth-galvezo-token")
                                                  String authGalvezoToken, @Query("limit")
                                                              int limit, @Query("older_than")
                                                              String olderThan, @Query("huddle_id")
                                                              int reportId);

    /**
     * The comment text travels as a query value, so Retrofit URL-encodes it and it adds to the
     * URL's length; a null commentMessage sends no text key at all.
     */
    @GET("socialupdate/huddle-comment")
    public Observable<ApiPostedCommentResponse> postUserComment(@Query("app-id")
                                                 String appId, @Query("app-platform")
                                                 String appPlatform, @Query("app-version")
                                                 String appVersion, @Query("auth-galvezo-id")
                                                 String authGalvezoId, @Query("auth-galvezo-token")
                                                 String authGalvezoToken, @Query("huddle_id")
                                                 int reportId, @Query("text")
                                                 String commentMessage);
}
