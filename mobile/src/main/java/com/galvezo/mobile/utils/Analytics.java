/*
 * Sends user and technical analytics events to Flurry, the Facebook app events logger and the
 * application's Google Analytics tracker. Callers pick a constant from the Event or Technical
 * enum. The send methods read that constant's stored strings and build the hits from them. Each
 * Event carries a Flurry event name plus a Google category, action and label. Each Technical
 * carries only a Google action and label, and its category is always the TECHNICAL string.
 */
package com.galvezo.mobile.utils;

import com.facebook.appevents.AppEventsLogger;
import com.galvezo.mobile.application.GalvezoApplication;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.HitBuilders;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Analytics {

    /**
     * Category and action strings used by the SETTINGS_TERMS constant, and TECHNICAL is the fixed
     * category for every technical hit.
     */
    static String USER = "User";
    static String USER_CLICK = "Click";

    static String TECHNICAL = "Technical";

    /**
     * Sends one event to all three services: Flurry and Facebook both get the Flurry event name,
     * and Google gets the constant's category, action and label.
     */
    public static void sendUserEvent(Event event) {
        FlurryAgent.logEvent(event.toFlurryEvent());
        AppEventsLogger facebookEventLogger = AppEventsLogger.newLogger(GalvezoApplication.getApplicationCtx());
        facebookEventLogger.logEvent(event.toFlurryEvent());
        GalvezoApplication.getApplication().getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory(event.googleCatId)
                .setAction(event.googleActionId)
                .setLabel(event.googleLabel)
                .build());
    }

    /**
     * Unlike sendUserEvent, this skips Facebook and uses param as the Google label in place of the
     * constant's own label; Flurry still gets only the event name, so param never reaches it.
     */
    public static void sendUserEventWithParam(Event event, String param) {
        FlurryAgent.logEvent(event.toFlurryEvent());
        GalvezoApplication.getApplication().getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory(event.googleCatId)
                .setAction(event.googleActionId)
                .setLabel(param)
                .build());
    }

    /**
     * Technical hits go only to Google, under the shared TECHNICAL category.
     */
    public static void sendTechnicalEvent(Technical t) {
        GalvezoApplication.getApplication().getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory(TECHNICAL)
                .setAction(t.toGoogleActionId())
                .setLabel(t.toGoogleLabelId())
                .build());
    }

    /**
     * Each constant lists its Flurry name, Google category, Google action and Google label, in
     * that order; an empty label string is sent as is.
     */
    public enum Event {

        //Launch page

        APP_LAUNCH("Launch app", "Launch", "app", "9.0.3"),
        STARTUP_PICKTEAMS("StartUp - Pick your teams - Teams chosen", "StartUp", "Pick your teams", "Teams chosen"),
        STARTUP_PICKTEAMS_SKIPPED("StartUp - Pick your teams - Skipped", "StartUp", "Pick your teams", "Skipped"),
        STARTUP_LOGIN("StartUp - Log in now tapped", "StartUp", "Login", "Tapped"),
        STARTUP_LOGIN_SIGNIN("StartUp - Sign in with galvezo tapped", "StartUp", "Login", "galvezo auth"),

        INVITATION_TOTAL("Invite - Sent", "Invite", "Sent", ""),

        REPLAY_MORE("Replay Cell - See more", "Replay Cell", "See more", ""),

        // replay cell

        REPLAYORNEWS_USERNAMETAPPED("ReplayOrNews Cell - Tapped username", "ReplayOrNews Cell", "Tapped username", ""),
        REPLAYORNEWS_REPORTTAPPED("ReplayOrNews Cell - Tapped report", "ReplayOrNews Cell", "Tapped report", ""),
        REPLAYORNEWS_CONTENTREPORTED("ReplayOrNews Cell - Reported content", "ReplayOrNews Cell", "Reported content", ""),
        REPLAYORNEWS_SOUNDUNMUTE("ReplayOrNews Cell - Sound un-mute", "ReplayOrNews Cell", "Sound un-mute", ""),
        REPLAYORNEWS_SOUNDMUTE("ReplayOrNews Cell - Sound mute", "ReplayOrNews Cell", "Sound mute", ""),

        // comment

        ADDCOMMENT_POST("AddComment - Post a comment", "AddComment", "Post", ""),

        //Terms

        SETTINGS_TERMS("Settings - Terms tapped", USER, USER_CLICK, "Settings - Terms tapped");

        private final String flurryEvent;
        private final String googleCatId;
        private final String googleActionId; //Action Taken
        private final String googleLabel;

        Event(String flurryEvent, String googleCatId, String googleActionId, String googleLabel) {
            this.flurryEvent = flurryEvent;
            this.googleCatId = googleCatId;
            this.googleActionId = googleActionId;
            this.googleLabel = googleLabel;
        }

        public String toFlurryEvent() {

            return flurryEvent;

        }

        /**
         * Reflection-based output lists every field, which is convenient when logging which event
         * was sent.
         */
        @Override
        public String toString() {

            return ToStringBuilder.reflectionToString(this);

        }

    }

    /**
     * Technical events have no Flurry name, so only Google action and label are stored.
     */
    public enum Technical {

        CARD_LOAD_ERROR("Connection", "Error Page");

        private final String googleActionId;
        private final String googleLabel;

        Technical(String googleActionId, String googleLabel) {
            this.googleActionId = googleActionId;
            this.googleLabel = googleLabel;
        }

        public String toGoogleActionId() {

            return googleActionId;
        }

        public String toGoogleLabelId() {

            return googleLabel;

        }

        @Override
        public String toString() {

            return ToStringBuilder.reflectionToString(this);

        }

    }
}
