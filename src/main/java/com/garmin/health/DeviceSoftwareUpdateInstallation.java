/*
 * Holds the data for one device software update installation, with eight fields that map to JSON
 * keys through Gson SerializedName and stay null until set. Each field has a getter, a fluent
 * setter that returns this for chaining, and a void setter that writes the same field.
 * addInstructionsItem builds the instruction list one item at a time. equals and hashCode cover
 * the same eight fields, and toString prints them one per line through formatFieldValue.
 */
package com.garmin.health;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A device software update installation
*/
public class DeviceSoftwareUpdateInstallation {
  /**
   * The SerializedName key, not the Java field name, decides the JSON name, so renaming a field
   * leaves the JSON unchanged but editing a key does not.
   */
  @SerializedName("isProductInstalled")
  private Boolean isProductInstalled = null;

  @SerializedName("isReinstall")
  private Boolean isReinstall = null;

  @SerializedName("path")
  private String path = null;

  @SerializedName("fileName")
  private String fileName = null;

  @SerializedName("order")
  private Integer order = null;

  /**
   * Stays null rather than empty until setInstructions or addInstructionsItem assigns it.
   */
  @SerializedName("instructions")
  private List<String> instructions = null;

  @SerializedName("isRestartRequired")
  private Boolean isRestartRequired = null;

  @SerializedName("isDelta")
  private Boolean isDelta = null;


  public String getFileName() {
        return this.fileName;
    }
  /**
   * Fluent form returns this so calls chain, e.g. new
   * DeviceSoftwareUpdateInstallation().setProductInstalled(true).setOrder(2).
   */
  public DeviceSoftwareUpdateInstallation setProductInstalled(Boolean isProductInstalled) {
    this.isProductInstalled = isProductInstalled;
    return this;
  }

   /**
   * Get isProductInstalled
   * @return isProductInstalled
  **/

  
  public Boolean getIsProductInstalled() {
    return isProductInstalled;
  }

  public void setIsProductInstalled(Boolean isProductInstalled) {
    this.isProductInstalled = isProductInstalled;
  }

  public DeviceSoftwareUpdateInstallation setReinstall(Boolean isReinstall) {
    this.isReinstall = isReinstall;
    return this;
  }

   /**
   * Get isReinstall
   * @return isReinstall
  **/

  
  public Boolean getIsReinstall() {
    return isReinstall;
  }

  public void setIsReinstall(Boolean isReinstall) {
    this.isReinstall = isReinstall;
  }

  public String getPath() {
        return this.path;
    }
  public void setPath(String path) {
        this.path = path;
    }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // The getClass comparison means a subclass instance never equals an instance of this class,
    // which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DeviceSoftwareUpdateInstallation deviceSoftwareUpdateInstallation = (DeviceSoftwareUpdateInstallation) o;
    // Objects.equals treats two nulls as equal, so two freshly built objects compare equal;
    // instructions compare element by element through List.equals.
    return Objects.equals(this.isProductInstalled, deviceSoftwareUpdateInstallation.isProductInstalled) &&
        Objects.equals(this.isReinstall, deviceSoftwareUpdateInstallation.isReinstall) &&
        Objects.equals(this.path, deviceSoftwareUpdateInstallation.path) &&
        Objects.equals(this.fileName, deviceSoftwareUpdateInstallation.fileName) &&
        Objects.equals(this.order, deviceSoftwareUpdateInstallation.order) &&
        Objects.equals(this.instructions, deviceSoftwareUpdateInstallation.instructions) &&
        Objects.equals(this.isRestartRequired, deviceSoftwareUpdateInstallation.isRestartRequired) &&
        Objects.equals(this.isDelta, deviceSoftwareUpdateInstallation.isDelta);
  }

  public Boolean getIsRestartRequired() {
    return isRestartRequired;
  }

  @Override
  public int hashCode() {
    // Hashes the same eight fields that equals compares, so equal objects give equal hashes; a new
    // field must be added to both methods.
    return Objects.hash(isProductInstalled, isReinstall, path, fileName, order, instructions, isRestartRequired, isDelta);
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class DeviceSoftwareUpdateInstallation {\n");
    
    // Each value passes through formatFieldValue so that a multi-line nested toString stays
    // indented under its label.
    sb.append("    isProductInstalled: ").append(formatFieldValue(isProductInstalled)).append("\n");
    sb.append("    isReinstall: ").append(formatFieldValue(isReinstall)).append("\n");
    sb.append("    path: ").append(formatFieldValue(path)).append("\n");
    sb.append("    fileName: ").append(formatFieldValue(fileName)).append("\n");
    sb.append("    order: ").append(formatFieldValue(order)).append("\n");
    sb.append("    instructions: ").append(formatFieldValue(instructions)).append("\n");
    sb.append("    isRestartRequired: ").append(formatFieldValue(isRestartRequired)).append("\n");
    sb.append("    isDelta: ").append(formatFieldValue(isDelta)).append("\n");
    sb.append("}");
    return sb.toString();
  }
  public DeviceSoftwareUpdateInstallation setOrder(Integer order) {
    this.order = order;
    return this;
  }

   /**
   * Get order
   * @return order
  **/

  
  public Integer getOrder() {
    return order;
  }

  public void setOrderValue(Integer order) {
    this.order = order;
  }

  public DeviceSoftwareUpdateInstallation setFileName(String fileName) {
    this.fileName = fileName;
    return this;
  }

  public DeviceSoftwareUpdateInstallation setPathFluent(String path) {
        this.path = path;
        return this;
    }
  public void setFileNameVoid(String fileName) {
    this.fileName = fileName;
  }

  public DeviceSoftwareUpdateInstallation setIsRestartRequiredFluent(Boolean isRestartRequired) {
    this.isRestartRequired = isRestartRequired;
    return this;
  }

  public void setIsRestartRequiredVoid(Boolean isRestartRequired) {
    this.isRestartRequired = isRestartRequired;
  }

  public DeviceSoftwareUpdateInstallation setIsDelta(Boolean isDelta) {
    this.isDelta = isDelta;
    return this;
  }

   /**
   * Get isDelta
   * @return isDelta
  **/

  
  public Boolean getIsDelta() {
    return isDelta;
  }

  public void setIsDeltaValue(Boolean isDelta) {
    this.isDelta = isDelta;
  }

  /**
   * Stores the caller's list itself, so later changes to that list show through getInstructions
   * and affect equals and hashCode.
   */
  public DeviceSoftwareUpdateInstallation setInstructions(List<String> instructions) {
    this.instructions = instructions;
    return this;
  }

  public DeviceSoftwareUpdateInstallation addInstructionsItem(String instructionsItem) {
    // Creates the list on the first item; after that, items are appended to whatever list is held,
    // including one passed to setInstructions.
    if (this.instructions == null) {
      this.instructions = new ArrayList<String>();
    }
    this.instructions.add(instructionsItem);
    return this;
  }

   /**
   * Get instructions
   * @return instructions
  **/

  
  public List<String> getInstructions() {
    // Returns the held list itself, or null when no instructions were set.
    return instructions;
  }

  public void setInstructionsValue(List<String> instructions) {
    this.instructions = instructions;
  }


  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String formatFieldValue(Object value) {
    // A null value prints as the text null instead of throwing.
    if (value == null) {
      return "null";
    }
    // Each newline gains four spaces after it, so "a\nb" becomes "a\n    b"; the first line needs
    // none because the label precedes it.
    return value.toString().replace("\n", "\n    ");
  }

}
