/*
 * Gson-mapped model holding a list of software update items and an access level string, each bound
 * to a JSON key by SerializedName. Fields can be filled through setters, fluent with-methods or
 * addUpdatesItem. equals, hashCode and toString all use both fields.
 */
package com.garmin.health;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Model class for a device software update response.
 */
public class DeviceSoftwareUpdateResponse   {
  /**
   * Stays null until it is deserialized, set, or created by the first addUpdatesItem call.
   */
  @SerializedName("updates")
  private List<SoftwareUpdateItem> updates = null;

  @SerializedName("accessLevel")
  private String accessLevel = null;

  /**
   * Creates the list lazily on first use and returns this, so calls can be chained.
   */
  public DeviceSoftwareUpdateResponse addUpdatesItem(SoftwareUpdateItem updatesItem) {
    if (this.updates == null) {
      this.updates = new ArrayList<SoftwareUpdateItem>();
    }
    this.updates.add(updatesItem);
    return this;
  }

   /**
   * Get updates
   * @return updates
  **/
  public List<SoftwareUpdateItem> getUpdates() {
    return updates;
  }

  public void setUpdates(List<SoftwareUpdateItem> updates) {
    this.updates = updates;
  }

  /**
   * Stores the given list reference directly, so later changes to that list show through
   * getUpdates.
   */
  public DeviceSoftwareUpdateResponse withUpdates(List<SoftwareUpdateItem> updates) {
    this.updates = updates;
    return this;
  }

   /**
   * Get accessLevel
   * @return accessLevel
  **/
  public String getAccessLevel() {
    return accessLevel;
  }

  public void setAccessLevel(String accessLevel) {
    this.accessLevel = accessLevel;
  }

  public DeviceSoftwareUpdateResponse withAccessLevel(String accessLevel) {
    this.accessLevel = accessLevel;
    return this;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DeviceSoftwareUpdateResponse deviceSoftwareUpdateResponse = (DeviceSoftwareUpdateResponse) o;
    // Objects.equals treats two null fields as equal, so two empty responses compare equal.
    return Objects.equals(this.updates, deviceSoftwareUpdateResponse.updates) &&
        Objects.equals(this.accessLevel, deviceSoftwareUpdateResponse.accessLevel);
  }

  @Override
  public int hashCode() {
    return Objects.hash(updates, accessLevel);
  }


  @Override
  public String toString() {
    return "class DeviceSoftwareUpdateResponse {\n" +
            "    updates: " + toIndentedString(updates) + "\n" +
            "    accessLevel: " + toIndentedString(accessLevel) + "\n" +
            "}";
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // For example, "a\nb" becomes "a\n    b", which keeps nested toString output aligned inside
    // the braces.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
