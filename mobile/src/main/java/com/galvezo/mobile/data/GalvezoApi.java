/*
 * Retrofit description of the main content endpoints: fixtures and results, standings, news,
 * report feeds, single items and the replay counter. Each method returns an RxJava 1 Observable of
 * a parsed response type. Each one begins with the same five app and auth query parameters, which
 * Retrofit writes into the URL in parameter order. Paging uses String cursors named older_than
 * and, for fixture lists, newer_than. Retrofit drops a null String query value, so passing null
 * omits that cursor, while int and long values are always sent.
 */
package com.galvezo.mobile.data;

import com.galvezo.mobile.data.models.galvezo.api.ApiCountResponse;
import com.galvezo.mobile.data.models.galvezo.api.ApiGameFixture;
import com.galvezo.mobile.data.models.galvezo.api.ApiGenericListResponse;
import com.galvezo.mobile.data.models.galvezo.api.ApiGenericResponse;
import com.galvezo.mobile.data.models.galvezo.api.ApiNewsItem;
import com.galvezo.mobile.data.models.galvezo.api.ApiStandingResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GalvezoApi {

    /**
     * tz_offset is an int and so is always in the URL, for example 60 gives tz_offset=60; with
     * both cursors null, only the five auth parameters and tz_offset are sent.
     */
    @GET("events/my-fixtures-and-results")
    Observable<ApiGameFixture> getMyGameFixtures(@Query("app-id") String appId, @Query("app-platform") String appPlatform,
                                               @Query("app-version") String appVersion, @Query("auth-galvezo-id") String authGalvezoId,
                                               @Query("auth-galvezo-token") String authGalvezoToken, @Query("tz_offset") int tzOffSet
                                               , @Query("newer_than") String newerThan,
                                               @Query("older_than") String olderThan);

    /**
     * Has the same parameters and response type as getMyGameFixtures and differs only in path, so
     * one parsing path serves both.
     */
    @GET("events/fixtures-and-results")
    Observable<ApiGameFixture> getAllGameFixtures(@Query("app-id") String appId, @Query("app-platform") String appPlatform,
                                                @Query("app-version") String appVersion, @Query("auth-galvezo-id") String authGalvezoId,
                                                @Query("auth-galvezo-token") String authGalvezoToken, @Query("tz_offset") int tzOffSet
                                                , @Query("newer_than") String newerThan,
                                                @Query("older_than") String olderThan);

    /**
     * Adds event_id after the paging pair; a null eventId is left out of the URL, as the cursors
     * are. The result is an ApiGenericListResponse, the same type the news and feed methods
     * return.
     */
    @GET("reports/per-event")
    Observable<ApiGenericListResponse> getGameVideos(@Query("app-id")
                                                           String appId, @Query("app-platform")
                                                           String appPlatform, @Query("app-version")
                                                           String appVersion, @Query("auth-galvezo-id")
                                                           String authGalvezoId, @Query("auth-galvezo-token")
                                                           String authGalvezoToken, @Query("limit")
                                                           int limit, @Query("older_than")
                                                           String older_than, @Query("event_id")
                                                           String eventId);

    /**
     * With limit 20 and older_than null, the request is
     * news/recommended?app-id=A&app-platform=P&app-version=V&auth-galvezo-id=I&auth-galvezo-token=T&limit=20.
     */
    @GET("news/recommended")
    Observable<ApiGenericListResponse> recommendedNewsList(@Query("app-id")
                                                           String appId, @Query("app-platform")
                                                           String appPlatform, @Query("app-version")
                                                           String appVersion, @Query("auth-galvezo-id")
                                                           String authGalvezoId, @Query("auth-galvezo-token")
                                                           String authGalvezoToken, @Query("limit")
                                                           int limit, @Query("older_than")
                                                           String older_than);


    @GET("news/all")
    Observable<ApiGenericListResponse> allNewsList(@Query("app-id")
                                                   String appId, @Query("app-platform")
                                                   String appPlatform, @Query("app-version")
                                                   String appVersion, @Query("auth-galvezo-id")
                                                   String authGalvezoId, @Query("auth-galvezo-token")
                                                   String authGalvezoToken, @Query("limit")
                                                   int limit, @Query("older_than")
                                                   String olderThan);


    /**
     * Paged by limit and older_than like the news lists, with no further filter parameter.
     */
    @GET("reports/my-feed")
    Observable<ApiGenericListResponse> myReplayList(@Query("app-id")
                                                           String appId, @Query("app-platform")
                                                           String appPlatform, @Query("app-version")
                                                           String appVersion, @Query("auth-galvezo-id")
                                                           String authGalvezoId, @Query("auth-galvezo-token")
                                                           String authGalvezoToken, @Query("limit")
                                                           int limit, @Query("older_than")
                                                           String older_than);

    /**
     * Takes the same paging pair as myReplayList plus user_id, a String sent last and omitted when
     * null.
     */
    @GET("reports/user-profile")
    Observable<ApiGenericListResponse> getUserProfileVideos(@Query("app-id")
                                                                   String appId, @Query("app-platform")
                                                                   String appPlatform, @Query("app-version")
                                                                   String appVersion, @Query("auth-galvezo-id")
                                                                   String authGalvezoId, @Query("auth-galvezo-token")
                                                                   String authGalvezoToken, @Query("limit")
                                                                   int limit, @Query("older_than")
                                                                   String older_than, @Query("user_id")
                                                                   String userId);

    /**
     * Takes exactly the parameters of myReplayList and differs only in path.
     */
    @GET("reports/featured")
    Observable<ApiGenericListResponse> reportList(@Query("app-id")
                                                      String appId, @Query("app-platform")
                                                      String appPlatform, @Query("app-version")
                                                      String appVersion, @Query("auth-galvezo-id")
                                                      String authGalvezoId, @Query("auth-galvezo-token")
                                                      String authGalvezoToken, @Query("limit")
                                                      int limit, @Query("older_than")
                                                      String older_than);


    /**
     * Sends only the auth parameters and tz_offset, with no limit or cursor, so this method cannot
     * page through results.
     */
    @GET("events/watch-my-next-fixtures")
    Observable<ApiGameFixture> getWatchGames(@Query("app-id") String appId, @Query("app-platform") String appPlatform,
                                               @Query("app-version") String appVersion, @Query("auth-galvezo-id") String authGalvezoId,
                                               @Query("auth-galvezo-token") String authGalvezoToken, @Query("tz_offset") int tzOffSet);


    /**
     * Has the same signature and response type as the other two fixture lists, served from the
     * eventgroups path.
     */
    @GET("events/my-eventgroups-fixtures-and-results")
    Observable<ApiGameFixture> getMyLeagueFixtures(@Query("app-id") String appId, @Query("app-platform") String appPlatform,
                                                 @Query("app-version") String appVersion, @Query("auth-galvezo-id") String authGalvezoId,
                                                 @Query("auth-galvezo-token") String authGalvezoToken, @Query("tz_offset") int tzOffSet
                                                 , @Query("newer_than") String newerThan,
                                                 @Query("older_than") String olderThan);

    /**
     * Not paged; eventgroup_id is a String, and the response is ApiStandingResponse rather than a
     * list type.
     */
    @GET("events/eventgroup-standings")
    Observable<ApiStandingResponse> getStandings(@Query("app-id")
                                                     String appId, @Query("app-platform")
                                                     String appPlatform, @Query("app-version")
                                                     String appVersion, @Query("auth-galvezo-id")
                                                     String authGalvezoId, @Query("auth-galvezo-token")
                                                     String authGalvezoToken, @Query("eventgroup_id")
                                                     String eventGroupId);

    /**
     * huddle_id is an int here. GalvezoSocialUpdate also sends report ids as huddle_id, except
     * heart and unHeart, which send them as id.
     */
    @GET("reports/single-item")
    public Observable<ApiGenericResponse> getReport(@Query("app-id")
                                                        String appId, @Query("app-platform")
                                                        String appPlatform, @Query("app-version")
                                                        String appVersion, @Query("auth-galvezo-id")
                                                        String authGalvezoId, @Query("auth-galvezo-token")
                                                        String authGalvezoToken, @Query("huddle_id")
                                                        int huddleId);

    /**
     * itemid is a long, unlike the int ids of getReport and updateReplayCount, so only this method
     * can carry a value above Integer.MAX_VALUE.
     */
    @GET("news/get-item")
    public Observable<ApiNewsItem> getNewsItem(@Query("app-id")
                                                   String appId, @Query("app-platform")
                                                   String appPlatform, @Query("app-version")
                                                   String appVersion, @Query("auth-galvezo-id")
                                                   String authGalvezoId, @Query("auth-galvezo-token")
                                                   String authGalvezoToken, @Query("itemid")
                                                   long newsItemId);

    /**
     * Sends the id under the key id, not itemid, and takes an int, so an id held as a long must be
     * cast down before this call.
     */
    @GET("news/replay-increment")
    public Observable<ApiCountResponse> updateReplayCount(@Query("app-id")
                                                          String appId, @Query("app-platform")
                                                          String appPlatform, @Query("app-version")
                                                          String appVersion, @Query("auth-galvezo-id")
                                                          String authGalvezoId, @Query("auth-galvezo-token")
                                                          String authGalvezoToken, @Query("id")
                                                          int newsId);
}
