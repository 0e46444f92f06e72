/*
 * Holds advertising settings read from JSON by Jackson: on/off switches, unit IDs, a frequency and
 * a limit, a size, and flyer placement. Each field is tied to its JSON key by @JsonProperty on the
 * field and on its accessors. Any key not listed lands in additionalProperties, so reading and
 * then writing an object keeps unknown keys. The with* methods set one value and return the same
 * object, so calls can be chained.
 */
package com.galvezo.mobile.data.models.galvezo;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * NON_NULL drops only null values on output; the primitive ints and booleans are always written,
 * as 0 or false when never set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "GADInt",
    "GADIntID",
    "GADFreq",
    "GADLimit",
    "width",
    "height",
    "permaAd",
    "adUnitID",
    "GADBanner",
    "GADBannerUnitID",
    "FBNativeInCell",
    "FlyerRow",
    "FlyerID"
})
public class Adverts {


  // The explicit names matter. Jackson's default naming would lower-case the leading capitals of
  // accessors such as getGADIntID, so the JSON keys would no longer match the server's.
  @JsonProperty("GADInt")
  private boolean GADInt;
  @JsonProperty("GADIntID")
  private String GADIntID;
  // A key absent from the JSON leaves an int at 0 and a boolean at false, so a missing key cannot
  // be told apart from an explicit 0 or false.
  @JsonProperty("GADFreq")
  private int GADFreq;
  @JsonProperty("GADLimit")
  private int GADLimit;
  @JsonProperty("width")
  private int width;
  @JsonProperty("height")
  private int height;
  @JsonProperty("permaAd")
  private boolean permaAd;
  @JsonProperty("adUnitID")
  private String adUnitID;
  @JsonProperty("GADBanner")
  private boolean GADBanner;
  @JsonProperty("GADBannerUnitID")
  private String GADBannerUnitID;
  @JsonProperty("FBNativeInCell")
  private boolean FBNativeInCell;
  @JsonProperty("FlyerRow")
  private int FlyerRow;
  @JsonProperty("FlyerID")
  private String FlyerID;
  // Not a JSON property itself: it is filled through the any-setter and written back out through
  // the any-getter below.
  @JsonIgnore
  private Map<String, Object> additionalProperties = new HashMap<String, Object>();

  /**
   * No args constructor for use in serialization
   */
  public Adverts() {
  }

  // Sets all thirteen fields in declaration order, and additionalProperties starts empty. GADFreq,
  // GADLimit, width and height are four ints in a row, so swapped arguments compile silently.
  public Adverts(boolean GADInt,
      String GADIntID,
      int GADFreq,
      int GADLimit,
      int width,
      int height,
      boolean permaAd,
      String adUnitID,
      boolean GADBanner,
      String GADBannerUnitID,
      boolean FBNativeInCell,
      int FlyerRow,
      String FlyerID) {
    this.GADInt = GADInt;
    this.GADIntID = GADIntID;
    this.GADFreq = GADFreq;
    this.GADLimit = GADLimit;
    this.width = width;
    this.height = height;
    this.permaAd = permaAd;
    this.adUnitID = adUnitID;
    this.GADBanner = GADBanner;
    this.GADBannerUnitID = GADBannerUnitID;
    this.FBNativeInCell = FBNativeInCell;
    this.FlyerRow = FlyerRow;
    this.FlyerID = FlyerID;
  }

  /**
   * @return The GADInt
   */
  @JsonProperty("GADInt")
  public boolean isGADInt() {
    return GADInt;
  }

  /**
   * @param GADInt The GADInt
   */
  @JsonProperty("GADInt")
  public void setGADInt(boolean GADInt) {
    this.GADInt = GADInt;
  }

  // Does the same assignment as setGADInt but returns this. For example, new
  // Adverts().withGADInt(true).withGADFreq(3) builds and fills an object in one expression.
  public Adverts withGADInt(boolean GADInt) {
    this.GADInt = GADInt;
    return this;
  }

  /**
   * @return The GADIntID
   */
  @JsonProperty("GADIntID")
  public String getGADIntID() {
    return GADIntID;
  }

  /**
   * @param GADIntID The GADIntID
   */
  @JsonProperty("GADIntID")
  public void setGADIntID(String GADIntID) {
    this.GADIntID = GADIntID;
  }

  public Adverts withGADIntID(String GADIntID) {
    this.GADIntID = GADIntID;
    return this;
  }

  /**
   * @return The GADFreq
   */
  @JsonProperty("GADFreq")
  public int getGADFreq() {
    return GADFreq;
  }

  /**
   * @param GADFreq The GADFreq
   */
  @JsonProperty("GADFreq")
  public void setGADFreq(int GADFreq) {
    this.GADFreq = GADFreq;
  }

  public Adverts withGADFreq(int GADFreq) {
    this.GADFreq = GADFreq;
    return this;
  }

  /**
   * @return The GADLimit
   */
  @JsonProperty("GADLimit")
  public int getGADLimit() {
    return GADLimit;
  }

  /**
   * @param GADLimit The GADLimit
   */
  @JsonProperty("GADLimit")
  public void setGADLimit(int GADLimit) {
    this.GADLimit = GADLimit;
  }

  public Adverts withGADLimit(int GADLimit) {
    this.GADLimit = GADLimit;
    return this;
  }

  /**
   * @return The width
   */
  @JsonProperty("width")
  public int getWidth() {
    return width;
  }

  /**
   * @param width The width
   */
  @JsonProperty("width")
  public void setWidth(int width) {
    this.width = width;
  }

  public Adverts withWidth(int width) {
    this.width = width;
    return this;
  }

  /**
   * @return The height
   */
  @JsonProperty("height")
  public int getHeight() {
    return height;
  }

  /**
   * @param height The height
   */
  @JsonProperty("height")
  public void setHeight(int height) {
    this.height = height;
  }

  public Adverts withHeight(int height) {
    this.height = height;
    return this;
  }

  /**
   * @return The permaAd
   */
  @JsonProperty("permaAd")
  public boolean isPermaAd() {
    return permaAd;
  }

  /**
   * @param permaAd The permaAd
   */
  @JsonProperty("permaAd")
  public void setPermaAd(boolean permaAd) {
    this.permaAd = permaAd;
  }

  public Adverts withPermaAd(boolean permaAd) {
    this.permaAd = permaAd;
    return this;
  }

  /**
   * @return The adUnitID
   */
  @JsonProperty("adUnitID")
  public String getAdUnitID() {
    return adUnitID;
  }

  /**
   * @param adUnitID The adUnitID
   */
  @JsonProperty("adUnitID")
  public void setAdUnitID(String adUnitID) {
    this.adUnitID = adUnitID;
  }

  public Adverts withAdUnitID(String adUnitID) {
    this.adUnitID = adUnitID;
    return this;
  }

  /**
   * @return The GADBanner
   */
  @JsonProperty("GADBanner")
  public boolean isGADBanner() {
    return GADBanner;
  }

  /**
   * @param GADBanner The GADBanner
   */
  @JsonProperty("GADBanner")
  public void setGADBanner(boolean GADBanner) {
    this.GADBanner = GADBanner;
  }

  public Adverts withGADBanner(boolean GADBanner) {
    this.GADBanner = GADBanner;
    return this;
  }

  /**
   * @return The GADBannerUnitID
   */
  @JsonProperty("GADBannerUnitID")
  public String getGADBannerUnitID() {
    return GADBannerUnitID;
  }

  /**
   * @param GADBannerUnitID The GADBannerUnitID
   */
  @JsonProperty("GADBannerUnitID")
  public void setGADBannerUnitID(String GADBannerUnitID) {
    this.GADBannerUnitID = GADBannerUnitID;
  }

  public Adverts withGADBannerUnitID(String GADBannerUnitID) {
    this.GADBannerUnitID = GADBannerUnitID;
    return this;
  }

  /**
   * @return The FBNativeInCell
   */
  @JsonProperty("FBNativeInCell")
  public boolean isFBNativeInCell() {
    return FBNativeInCell;
  }

  /**
   * @param FBNativeInCell The FBNativeInCell
   */
  @JsonProperty("FBNativeInCell")
  public void setFBNativeInCell(boolean FBNativeInCell) {
    this.FBNativeInCell = FBNativeInCell;
  }

  public Adverts withFBNativeInCell(boolean FBNativeInCell) {
    this.FBNativeInCell = FBNativeInCell;
    return this;
  }

  /**
   * @return The FlyerRow
   */
  @JsonProperty("FlyerRow")
  public int getFlyerRow() {
    return FlyerRow;
  }

  /**
   * @param FlyerRow The FlyerRow
   */
  @JsonProperty("FlyerRow")
  public void setFlyerRow(int FlyerRow) {
    this.FlyerRow = FlyerRow;
  }

  public Adverts withFlyerRow(int FlyerRow) {
    this.FlyerRow = FlyerRow;
    return this;
  }

  /**
   * @return The FlyerID
   */
  @JsonProperty("FlyerID")
  public String getFlyerID() {
    return FlyerID;
  }

  /**
   * @param FlyerID The FlyerID
   */
  @JsonProperty("FlyerID")
  public void setFlyerID(String FlyerID) {
    this.FlyerID = FlyerID;
  }

  public Adverts withFlyerID(String FlyerID) {
    this.FlyerID = FlyerID;
    return this;
  }

  @Override
  public String toString() {
    // Reflection lists every field, the additionalProperties map included.
    return ToStringBuilder.reflectionToString(this);
  }

  // Returns the live map rather than a copy, so changes made by a caller appear in later
  // serialization.
  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  // Jackson calls this once per JSON key that has no matching property; a repeated key overwrites
  // the earlier value because this is a plain HashMap put.
  @JsonAnySetter
  public void setAdditionalProperty(String name, Object value) {
    this.additionalProperties.put(name, value);
  }

  // Chainable form of setAdditionalProperty; putting an existing name again replaces its value.
  public Adverts withAdditionalProperty(String name, Object value) {
    this.additionalProperties.put(name, value);
    return this;
  }

}
