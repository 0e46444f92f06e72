/*
 * Collects the string constants that name data and messages: DataMap keys for a fixture's fields,
 * request values, and response values for games, errors and likes. Every value begins with
 * "/galvezo/", and no two values are the same.
 */
package com.galvezo.mobile.utils;

public class MessageConstants {

    /* ***
     * Key-Value constants
     */
    public static final String KEY_EVENT_NAME = "/galvezo/key_event_name";
    /**
     * Of these keys, only KEY_EVENT_NAME is read in the code here, by FixtureViewHolder, as a
     * String from a DataMap.
     */
    public static final String KEY_TIME_START = "/galvezo/key_time_start";
    public static final String KEY_HOME_IMAGE = "/galvezo/key_home_image";
    public static final String KEY_AWAY_IMAGE = "/galvezo/key_away_image";
    public static final String KEY_HOME_NAME = "/galvezo/key_home_name";
    public static final String KEY_AWAY_NAME = "/galvezo/key_away_name";
    public static final String KEY_HOME_SCORE = "/galvezo/key_home_score";
    public static final String KEY_AWAY_SCORE = "/galvezo/key_away_score";
    public static final String KEY_IN_FUTURE = "/galvezo/key_in_future";
    public static final String KEY_PERCENTAGE_PLAYED = "/galvezo/key_percentage_played";
    public static final String KEY_FIXTURE_LIST = "/galvezo/key_fixture_list";

    /* ***
     * Request messages
     */
    public static final String GET_LATEST_GAMES = "/galvezo/get_latest_games";
    /**
     * Request values are kept distinct from every key and from every response value below.
     */
    public static final String OPEN_GALVEZO_APP =  "/galvezo/open_galvezo_app";

    /* ***
     * Some basic responses constants
     */
    public static final String GAMES_RESPONSE =     "/galvezo/games_response";
    public static final String ERROR_ACCESSING_DATA =     "/galvezo/error_access";
    public static final String ADMIN_ERROR =     "/galvezo/admin_error";

    /* ***
     * Responses for liking
     */
    public static final String LIKES_REFRESHED =   "/galvezo/likes_refreshed";
    public static final String LIKES_NONE =   "/galvezo/likes_none";

}
