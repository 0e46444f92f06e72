/*
 * Declares the user account and social calls that Retrofit turns into HTTP requests: account
 * creation and login, following, follower lists, profile reads and edits, content reports and
 * likes. Every call sends the same app-id, app-platform and app-version query trio. All but
 * createUser and loginUser also send the auth id and auth token pair, so callers need those two
 * values before the other calls can be made. Each method returns an RxJava Observable, so under
 * the RxJava call adapter a request is only sent once something subscribes, and the JSON reply is
 * mapped into the named response model.
 */
package com.galvezo.mobile.data;

import com.galvezo.mobile.data.models.galvezo.api.ApiBaseGenericResponse;
import com.galvezo.mobile.data.models.galvezo.api.ApiFollowResponse;
import com.galvezo.mobile.data.models.galvezo.api.ApiUserCreation;
import com.galvezo.mobile.data.models.galvezo.api.ApiUserFollowResponse;
import com.galvezo.mobile.data.models.galvezo.api.ApiUserLikesResponse;
import com.galvezo.mobile.data.models.galvezo.api.ApiUserProfileResponse;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface GalvezoUserApi {

		/**
		 * A GET carrying only the app trio, with no auth pair; it returns the same response type
		 * as loginUser.
		 */
		@GET ("auth/application")
    rx.Observable<ApiUserCreation> createUser(@Query("app-id") String appId , @Query("app-platform") String AppPlatform , @Query("app-version") String appVersion);

        /**
         * followUser and unFollowUser below take identical arguments and differ only in the path;
         * user_id is the only value beyond the shared trio and auth pair.
         */
        @GET("user/follow-user")
        Observable<ApiUserFollowResponse> followUser(
                @Query("app-id") String appId,
                @Query("app-platform") String appPlatform,
                @Query("app-version") String appVersion,
                @Query("auth-galvezo-id") String authGalvezoId,
                @Query("auth-galvezo-token") String authGalvezoToken,
                @Query("user_id") String user_id
        );

        @GET("user/unfollow-user")
        Observable<ApiUserFollowResponse> unFollowUser(
                @Query("app-id") String appId,
                @Query("app-platform") String appPlatform,
                @Query("app-version") String appVersion,
                @Query("auth-galvezo-id") String authGalvezoId,
                @Query("auth-galvezo-token") String authGalvezoToken,
                @Query("user_id") String user_id
        );

        /**
         * limit is an int, so it is always sent; a null older_than or userId is left out of the
         * query string by Retrofit, so a call can omit either one.
         */
        @GET("user/users-following-you")
        Observable<ApiFollowResponse> getFollowers(
                @Query("app-id") String app_id,
                @Query("app-platform") String platform,
                @Query("app-version") String app_version,
                @Query("auth-galvezo-id") String auth_id,
                @Query("auth-galvezo-token") String auth_token,
                @Query("limit") int limit,
                @Query("older_than") String older_than,
                @Query("user_id") String userId
        );

        /**
         * Same parameters and response type as getFollowers; only the path differs.
         */
        @GET("user/users-you-follow")
        Observable<ApiFollowResponse> getFollowing(
                @Query("app-id") String app_id,
                @Query("app-platform") String platform,
                @Query("app-version") String app_version,
                @Query("auth-galvezo-id") String auth_id,
                @Query("auth-galvezo-token") String auth_token,
                @Query("limit") int limit,
                @Query("older_than") String older_than,
                @Query("user_id") String userId
        );

        @FormUrlEncoded
        @POST("auth/galvezo-register")
        Observable<ApiBaseGenericResponse> postProfileUpdates (
        @Query("app-id") String appId,
        @Query("app-platform") String platform,
        @Query("app-version") String appVersion,
        @Query("auth-galvezo-id") String auth_id,
        @Query("auth-galvezo-token") String auth_token,
        @Field("first-name") String fnameChange,
        @Field("bio") String bioChange,
        @Field("email") String emailChange,
        @Field("password") String passwordChange
        );

        /**
         * Multipart POST to the same path as postProfileUpdates. The part name embeds a filename:
         * Retrofit writes it into Content-Disposition as name="user-image";
         * filename="picture.jpg", so the server receives a file part. The part's content type
         * comes from the RequestBody itself.
         */
        @Multipart
        @POST("auth/galvezo-register")
        Observable<ApiBaseGenericResponse> postProfileImageUpdate (
          @Query("app-id") String appId,
          @Query("app-platform") String platform,
          @Query("app-version") String appVersion,
          @Query("auth-galvezo-id") String auth_id,
          @Query("auth-galvezo-token") String auth_token,
          @Part ("user-image\"; filename=\"picture.jpg") RequestBody body
        );

        /**
         * A plain GET; any of huddleId, itemId or huddle_message_id passed as null is dropped from
         * the URL.
         */
        @GET("user/report")
        Observable<ApiBaseGenericResponse> submitContentReport(
                @Query("app-id") String appId,
                @Query("app-platform") String appPlatform,
                @Query("app-version") String appVersion,
                @Query("auth-galvezo-id") String authGalvezoId,
                @Query("auth-galvezo-token") String authGalvezoToken,
                @Query("huddle_id") String huddleId,
                @Query("itemId") String itemId,
                @Query("huddle_message_id") String huddle_message_id
        );

        /**
         * Each List becomes one repeated key per element. For example, likeId ["4","9"] gives
         * add[]=4&add[]=9, while a null or empty list adds nothing. This lets one call add and
         * remove likes and event groups together.
         */
        @GET("user/set-likes")
        Observable<ApiBaseGenericResponse> setUserLikes(
        @Query("app-id") String appId,
        @Query("app-platform") String platform,
        @Query("app-version") String appVersion,
        @Query("auth-galvezo-id") String auth_id,
        @Query("auth-galvezo-token") String auth_token,
        @Query("add[]") List<String> likeId,
        @Query("delete[]") List<String> unLikeId,
        @Query("add-eventgroups[]") List<String> addEvent,
        @Query("delete-eventgroups[]") List<String> unEvent
        );

	/**
	 * with_likes is declared first here, unlike the other methods, so it leads the query string;
	 * being an int, it is always sent.
	 */
	@GET ("eventgroup/get-tree")
	Observable<ApiUserLikesResponse> userLikes(
		@Query ("with_likes") int with_likes,
		@Query ("app-id") String appId,
		@Query ("app-platform") String platform,
		@Query ("app-version") String appVersion,
		@Query ("auth-galvezo-id") String auth_id,
		@Query ("auth-galvezo-token") String auth_token
	);

        /**
         * Fetches the profile for user_id using the usual trio and auth pair.
         */
        @GET ("user/profile")
        Observable<ApiUserProfileResponse> userProfile(
                @Query("app-id") String appId,
                @Query("app-platform") String platform,
                @Query("app-version") String appVersion,
                @Query("auth-galvezo-id") String auth_id,
                @Query("auth-galvezo-token") String auth_token,
                @Query("user_id") String user_id
        );


	/**
	 * Login sends the username and password as form fields in the POST body, while the app trio
	 * stays in the query string.
	 */
	@FormUrlEncoded
	@POST("auth/galvezo-login")
    rx.Observable<ApiUserCreation> loginUser(@Query("app-id") String appId , @Query("app-platform") String AppPlatform , @Query("app-version") String appVersion , @Field("auth-galvezo-username") String username ,
			@Field("auth-galvezo-password") String Password);

}
