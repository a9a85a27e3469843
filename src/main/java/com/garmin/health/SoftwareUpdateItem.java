/*
 * Holds one software update record whose fields Gson fills from the JSON keys named in the
 * SerializedName annotations. Every field starts as null, so a key absent from the JSON stays null
 * and callers must check before use. Values are set either through with* methods, which return
 * this for chaining, or through void set* methods; both store the given object without copying it.
 * equals, hashCode and toString all cover the same fourteen fields.
 */
package com.garmin.health;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Model for a device software update record.
 */

public class SoftwareUpdateItem {
  @SerializedName("partNumber")
  private String partNumber = null;

  @SerializedName("productName")
  private String productName = null;

  @SerializedName("version")
  private String version = null;

  /**
   * The JSON key is isPrimaryFirmware while the field and its accessors use primaryFirmware;
   * Boolean rather than boolean lets an absent key show up as null.
   */
  @SerializedName("isPrimaryFirmware")
  private Boolean primaryFirmware = null;

  @SerializedName("dataType")
  private String dataType = null;

  @SerializedName("description")
  private String description = null;

  @SerializedName("locale")
  private String locale = null;

  @SerializedName("severity")
  private String severity = null;

  /**
   * Stays null until it is set or until addReleaseNotesItem first creates a list, so readers can
   * see null as well as an empty list.
   */
  @SerializedName("releaseNotes")
  private List<DeviceSoftwareUpdateReleaseNote> releaseNotes = null;

  @SerializedName("eulaUrl")
  private String eulaUrl = null;

  @SerializedName("deliverable")
  private DeviceSoftwareUpdateDeliverable deliverable = null;

  @SerializedName("installation")
  private DeviceSoftwareUpdateInstallation installation = null;

  @SerializedName("deliveryRestrictions")
  private List<String> deliveryRestrictions = null;

  @SerializedName("releaseState")
  private String releaseState = null;


  /**
   * Chained builder form of setPrimaryFirmware; it changes this instance in place rather than
   * making a new one.
   */
  public SoftwareUpdateItem withPrimaryFirmware(Boolean isPrimaryFirmware) {
    this.primaryFirmware = isPrimaryFirmware;
    return this;
  }

  public void setPrimaryFirmware(Boolean isPrimaryFirmware) {
    this.primaryFirmware = isPrimaryFirmware;
  }

  public SoftwareUpdateItem withDescription(String description) {
    this.description = description;
    return this;
  }

  public String getDescription() {
    return description;
  }

  public SoftwareUpdateItem withLocale(String locale) {
    this.locale = locale;
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass never equals
    // a plain SoftwareUpdateItem.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SoftwareUpdateItem deviceSoftwareUpdate = (SoftwareUpdateItem) o;
    // Objects.equals treats two nulls as equal, so two fresh items compare equal; the lists
    // compare element by element in order.
    return Objects.equals(this.partNumber, deviceSoftwareUpdate.partNumber) &&
        Objects.equals(this.productName, deviceSoftwareUpdate.productName) &&
        Objects.equals(this.version, deviceSoftwareUpdate.version) &&
        Objects.equals(this.primaryFirmware, deviceSoftwareUpdate.primaryFirmware) &&
        Objects.equals(this.dataType, deviceSoftwareUpdate.dataType) &&
        Objects.equals(this.description, deviceSoftwareUpdate.description) &&
        Objects.equals(this.locale, deviceSoftwareUpdate.locale) &&
        Objects.equals(this.severity, deviceSoftwareUpdate.severity) &&
        Objects.equals(this.releaseNotes, deviceSoftwareUpdate.releaseNotes) &&
        Objects.equals(this.eulaUrl, deviceSoftwareUpdate.eulaUrl) &&
        Objects.equals(this.deliverable, deviceSoftwareUpdate.deliverable) &&
        Objects.equals(this.installation, deviceSoftwareUpdate.installation) &&
        Objects.equals(this.deliveryRestrictions, deviceSoftwareUpdate.deliveryRestrictions) &&
        Objects.equals(this.releaseState, deviceSoftwareUpdate.releaseState);
  }


  public SoftwareUpdateItem withPartNumber(String partNumber) {
    this.partNumber = partNumber;
    return this;
  }

  public SoftwareUpdateItem withProductName(String productName) {
    this.productName = productName;
    return this;
  }

  public String getPartNumber() {
    return partNumber;
  }

  /**
   * Hashes the same fields that equals compares, keeping the two consistent; since every field is
   * mutable, changing an item while it is held in a HashSet or used as a HashMap key breaks
   * lookups.
   */
  @Override
  public int hashCode() {
    return Objects.hash(partNumber, productName, version, primaryFirmware, dataType, description, locale, severity, releaseNotes, eulaUrl, deliverable, installation, deliveryRestrictions, releaseState);
  }

  /**
   * productName
   *
   * @return productName
   **/

  public String getProductName() {
    return productName;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setEulaUrl(String eulaUrl) {
    this.eulaUrl = eulaUrl;
  }

  public void setLocale(String locale) {
    this.locale = locale;
  }

  public void setPartNumber(String partNumber) {
    this.partNumber = partNumber;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }

  public void setReleaseState(String releaseState) {
    this.releaseState = releaseState;
  }

  public void setSeverity(String severity) {
    this.severity = severity;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public SoftwareUpdateItem withSeverity(String severity) {
    this.severity = severity;
    return this;
  }


  public SoftwareUpdateItem withVersion(String version) {
    this.version = version;
    return this;
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    // The header reads DeviceSoftwareUpdate, so log output shows that name rather than this
    // class's.
    sb.append("class DeviceSoftwareUpdate {\n");

    // Each value passes through toIndentedString so that a multi-line nested value stays indented
    // under its label.
    sb.append("    partNumber: ").append(toIndentedString(partNumber)).append("\n");
    sb.append("    productName: ").append(toIndentedString(productName)).append("\n");
    sb.append("    version: ").append(toIndentedString(version)).append("\n");
    sb.append("    isPrimaryFirmware: ").append(toIndentedString(primaryFirmware)).append("\n");
    sb.append("    dataType: ").append(toIndentedString(dataType)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    locale: ").append(toIndentedString(locale)).append("\n");
    sb.append("    severity: ").append(toIndentedString(severity)).append("\n");
    sb.append("    releaseNotes: ").append(toIndentedString(releaseNotes)).append("\n");
    sb.append("    eulaUrl: ").append(toIndentedString(eulaUrl)).append("\n");
    sb.append("    deliverable: ").append(toIndentedString(deliverable)).append("\n");
    sb.append("    installation: ").append(toIndentedString(installation)).append("\n");
    sb.append("    deliveryRestrictions: ").append(toIndentedString(deliveryRestrictions)).append("\n");
    sb.append("    releaseState: ").append(toIndentedString(releaseState)).append("\n");
    sb.append("}");
    return sb.toString();
  }


  public String getDataType() {
    return dataType;
  }

  public SoftwareUpdateItem withDataType(String dataType) {
    this.dataType = dataType;
    return this;
  }

  /**
   * Returns the stored list itself, or null when none was set; changes made through it alter this
   * item.
   */
  public List<String> getDeliveryRestrictions() {
    return deliveryRestrictions;
  }

  /**
   * Stores the caller's list itself, so later changes the caller makes to that list show through
   * here.
   */
  public void setReleaseNotes(List<DeviceSoftwareUpdateReleaseNote> releaseNotes) {
    this.releaseNotes = releaseNotes;
  }

  public String getEulaUrl() {
    return eulaUrl;
  }

  public DeviceSoftwareUpdateInstallation getInstallation() {
    return installation;
  }

  public String getLocale() {
    return locale;
  }

  public SoftwareUpdateItem withReleaseState(String releaseState) {
    this.releaseState = releaseState;
    return this;
  }

  public void setDataType(String dataType) {
    this.dataType = dataType;
  }

  public List<DeviceSoftwareUpdateReleaseNote> getReleaseNotes() {
    return releaseNotes;
  }

  public String getReleaseState() {
    return releaseState;
  }

  public String getSeverity() {
    return severity;
  }

  public String getVersion() {
    return version;
  }

  /**
   * Returns null when the JSON carried no isPrimaryFirmware key, so unboxing the result straight
   * into a boolean would throw.
   */
  public java.lang.Boolean getPrimaryFirmware() {
    return primaryFirmware;
  }

  /**
   * Creates an ArrayList on first use and then appends. If a caller's list was stored by
   * setReleaseNotes or withReleaseNotes, the item is appended to that list, which must therefore
   * accept add.
   */
  public SoftwareUpdateItem addReleaseNotesItem(DeviceSoftwareUpdateReleaseNote releaseNotesItem) {
    if (this.releaseNotes == null) {
      this.releaseNotes = new ArrayList<DeviceSoftwareUpdateReleaseNote>();
    }
    this.releaseNotes.add(releaseNotesItem);
    return this;
  }

  /**
   * Replaces any list built up by addReleaseNotesItem; passing null returns the field to the
   * absent state.
   */
  public SoftwareUpdateItem withReleaseNotes(List<DeviceSoftwareUpdateReleaseNote> releaseNotes) {
    this.releaseNotes = releaseNotes;
    return this;
  }

  public void setDeliveryRestrictions(List<String> deliveryRestrictions) {
    this.deliveryRestrictions = deliveryRestrictions;
  }

  public SoftwareUpdateItem withEulaUrl(String eulaUrl) {
    this.eulaUrl = eulaUrl;
    return this;
  }

  /**
   * Get deliverable
   * @return deliverable
   **/

  public DeviceSoftwareUpdateDeliverable getDeliverable() {
    return deliverable;
  }

  public void setDeliverable(DeviceSoftwareUpdateDeliverable deliverable) {
    this.deliverable = deliverable;
  }

  public void setInstallation(DeviceSoftwareUpdateInstallation installation) {
    this.installation = installation;
  }

  public SoftwareUpdateItem withDeliverable(DeviceSoftwareUpdateDeliverable deliverable) {
    this.deliverable = deliverable;
    return this;
  }

  public SoftwareUpdateItem withInstallation(DeviceSoftwareUpdateInstallation installation) {
    this.installation = installation;
    return this;
  }

  /**
   * Replaces any restrictions added so far with the given list, which is stored without copying.
   */
  public SoftwareUpdateItem withDeliveryRestrictions(List<String> deliveryRestrictions) {
    this.deliveryRestrictions = deliveryRestrictions;
    return this;
  }

  /**
   * Uses the same create-on-first-use-then-append pattern as addReleaseNotesItem, applied to
   * deliveryRestrictions.
   */
  public SoftwareUpdateItem addDeliveryRestrictionsItem(String deliveryRestrictionsItem) {
    if (this.deliveryRestrictions == null) {
      this.deliveryRestrictions = new ArrayList<String>();
    }
    this.deliveryRestrictions.add(deliveryRestrictionsItem);
    return this;
  }


  /**
   * Returns the text null for a null value; otherwise returns the value's toString with four
   * spaces inserted after every newline, so a two-line value keeps its second line indented.
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
