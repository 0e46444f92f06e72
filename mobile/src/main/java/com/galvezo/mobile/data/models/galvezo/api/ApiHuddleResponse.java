package com.galvezo.mobile.data.models.galvezo.api;

/**
 * Result of socialupdate/huddle-view: one ReportResponse or ReplayResponse, whose huddle carries
 * the page of comments. Same shape as ApiGenericResponse.
 */
public class ApiHuddleResponse extends ApiGenericResponse {

    public ApiHuddleResponse() {
    }

}
