/*
 * Typed view of the stamina_potential_true_up record, message number 357. A static block adds
 * these fields to the shared STAMINA_POTENTIAL_TRUE_UP template: timestamp, two percentage
 * potentials, a recovery time in minutes, checksum and pad. Instances wrap a Message2. Every
 * accessor forwards to Message2 by field number and FieldDefinition.MAIN_FIELD at index 0, and the
 * timestamp is converted to and from GarminTime2.
 */
package com.garmin.health;

import com.garmin.health.BaseType;

public class StaminaTrueUpMessage extends Message2 {
  protected static final Message2 STAMINA_POTENTIAL_TRUE_UP = new Message2(
      "stamina_potential_true_up", 357);
  public static final int LOAD_BASED_STAMINA_POTENTIAL = 0;
  public static final int DISTANCE_BASED_STAMINA_POTENTIAL = 1;
  public static final int LATEST_RECOVERY_TIME = 2;
  public static final int CHECKSUM = 252;
  public static final int PAD = 251;
  public static final int TIMESTAMP = 253;

  static {
    STAMINA_POTENTIAL_TRUE_UP
        .addField(new FieldDefinition("timestamp", 253, 134, 1.0D, 0.0D, "", false,
                                      BaseType.DATE_TIME));
    // One local variable is reused for every definition. Each definition is built and passed to
    // addField before the variable is overwritten. The order of the addField calls therefore fixes
    // the order of the template's fields: timestamp first, then fields 0, 1, 2, 252 and 251.
    FieldDefinition fieldDefinition = new FieldDefinition(
        "load_based_stamina_potential", 0, 2, 1.0D, 0.0D, "%", false,
        BaseType.UINT8);
    STAMINA_POTENTIAL_TRUE_UP.addField(fieldDefinition);
    fieldDefinition = new FieldDefinition("distance_based_stamina_potential", 1,
                                          2, 1.0D, 0.0D, "%", false,
                                          BaseType.UINT8);
    STAMINA_POTENTIAL_TRUE_UP.addField(fieldDefinition);
    fieldDefinition = new FieldDefinition("latest_recovery_time", 2, 132, 1.0D,
                                          0.0D, "minutes", false, BaseType.UINT16);
    STAMINA_POTENTIAL_TRUE_UP.addField(fieldDefinition);
    fieldDefinition = new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "",
                                          false, BaseType.CHECKSUM);
    STAMINA_POTENTIAL_TRUE_UP.addField(fieldDefinition);
    fieldDefinition = new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "", false,
                                          BaseType.BYTE);
    STAMINA_POTENTIAL_TRUE_UP.addField(fieldDefinition);
  }

  /**
   * Builds a new message from registry entry 357, which matches the template. The class name and
   * the template name differ, so search by the number when tracing it.
   */
  public StaminaTrueUpMessage() {
    super(MessageRegistry.createMessage(357));
  }

  public StaminaTrueUpMessage(Message2 message) {
    super(message);
  }

  public Short getDistanceBasedStaminaPotential() {
    return getFieldShortValue(DISTANCE_BASED_STAMINA_POTENTIAL, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * latest_recovery_time is a UINT16 in minutes with scale 1 and offset 0, and it is returned as
   * an Integer.
   */
  public Integer getLatestRecoveryTime() {
    return getFieldIntegerValue(LATEST_RECOVERY_TIME, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * The load-based and distance-based potentials are UINT8 percentages, returned as Short.
   */
  public Short getLoadBasedStaminaPotential() {
    return getFieldShortValue(LOAD_BASED_STAMINA_POTENTIAL, 0, FieldDefinition.MAIN_FIELD);
  }

  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public Byte getPad() {
    return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
  }

  public GarminTime2 getTimestamp() {
    return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
  }

  public void setDistanceBasedStaminaPotential(
      Short distanceBasedStaminaPotential) {
    setFieldValue(DISTANCE_BASED_STAMINA_POTENTIAL, 0, distanceBasedStaminaPotential, FieldDefinition.MAIN_FIELD);
  }

  public void setLatestRecoveryTime(Integer latestRecoveryTime) {
    setFieldValue(LATEST_RECOVERY_TIME, 0, latestRecoveryTime, FieldDefinition.MAIN_FIELD);
  }

  public void setLoadBasedStaminaPotential(Short loadBasedStaminaPotential) {
    setFieldValue(LOAD_BASED_STAMINA_POTENTIAL, 0, loadBasedStaminaPotential, FieldDefinition.MAIN_FIELD);
  }

  public void setChecksum(Short checksum) {
    setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
  }

  public void setPad(Byte pad) {
    setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Writes timestamp.getSeconds() as the raw value; a null timestamp throws NullPointerException.
   */
  public void setTimestamp(GarminTime2 timestamp) {
    setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
  }
}
