/*
 * Base for every item that can appear in a response payload. Jackson reads each item's type value
 * and builds the subclass mapped to that name, so callers receive concrete objects while holding
 * BaseResponse references. All items share source, type and uniqid. The class is abstract, so only
 * its subclasses are ever instantiated.
 */
package com.galvezo.mobile.data.models.galvezo.api;

import com.galvezo.mobile.data.models.galvezo.news.InstagramResponse;
import com.galvezo.mobile.data.models.galvezo.news.NewsResponse;
import com.galvezo.mobile.data.models.galvezo.news.TwitterResponse;
import com.galvezo.mobile.data.models.galvezo.replay.Fixture;
import com.galvezo.mobile.data.models.galvezo.replay.ReplayResponse;
import com.galvezo.mobile.data.models.galvezo.report.ReportResponse;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"source", "type", "uniqid"})
@JsonSubTypes({
    // Each name is one of the TYPE_ constants below. For example, a type of "tweet" yields a
    // TwitterResponse and "social-update" yields a ReplayResponse. A type value outside these six
    // has no subclass to map to. visible = true also passes the type value to setType, so
    // getType() returns the same name that chose the class.
    @JsonSubTypes.Type(value = ReportResponse.class, name = BaseResponse.TYPE_REPORT),
    @JsonSubTypes.Type(value = ReplayResponse.class, name = BaseResponse.TYPE_SOCIALUPDATE),
    @JsonSubTypes.Type(value = Fixture.class, name = BaseResponse.TYPE_FIXTURE),
    @JsonSubTypes.Type(value = NewsResponse.class, name = BaseResponse.TYPE_NEWS),
    @JsonSubTypes.Type(value = TwitterResponse.class, name = BaseResponse.TYPE_TWEET),
        @JsonSubTypes.Type(value = InstagramResponse.class, name = BaseResponse.TYPE_INSTAGRAM)
})
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXTERNAL_PROPERTY,
        property = "type",
        visible = true)
public abstract class BaseResponse {

    // The SOURCE_ values describe the source field and take no part in choosing the subtype; only
    // the TYPE_ values appear in the mapping above.
    public static final String SOURCE_REPLAY_VIDEO = "socialupdatevideo";
    public static final String SOURCE_REPLAY_PHOTO = "socialupdatephoto";
    public static final String SOURCE_REPORT_VIDEO = "replay-report-video";
    public static final String SOURCE_REPORT_PHOTO = "replay-report-photo";
    // The annotation above reads these constants, so changing a TYPE_ string changes which JSON
    // type value selects the matching subclass.
    public static final String TYPE_REPORT = "replay-report";
    public static final String TYPE_SOCIALUPDATE = "social-update";
    public static final String TYPE_FIXTURE = "fixture";
    public static final String TYPE_NEWS = "news";
    public static final String TYPE_TWEET = "tweet";
    public static final String TYPE_INSTAGRAM = "instagram";

    @JsonProperty("source")
    private String source;
    @JsonProperty("type")
    private String type;
    @JsonProperty("uniqid")
    private String uniqid;

    /**
     * No args constructor for use in serialization
     *
     */
    public BaseResponse() {
    }

    /**
     *
     * @param type
     * @param uniqid
     * @param source
     */
    public BaseResponse(String source, String type, String uniqid) {
        // Only sets the fields; it does not check that type matches the concrete subclass being
        // built.
        this.source = source;
        this.type = type;
        this.uniqid = uniqid;
    }

    /**
     * @return The type
     */
    @JsonProperty("type")
    public String getType() {
        return type;
    }

    /**
     * @param type The type
     */
    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return The source
     */
    @JsonProperty("source")
    public String getSource() {
        return source;
    }

    /**
     * @param source The source
     */
    @JsonProperty("source")
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * @return The uniqid
     */
    @JsonProperty("uniqid")
    public String getUniqid() {
        return uniqid;
    }

    /**
     * @param uniqid The uniqid
     */
    @JsonProperty("uniqid")
    public void setUniqid(String uniqid) {
        this.uniqid = uniqid;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
