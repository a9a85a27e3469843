/*
 * Fields are reached by number through the inherited Message2 accessors. The map field holds many
 * values that are read and written by index, and default_to_last is stored as a short and exposed
 * as a DisplayMode. A new instance comes from MessageRegistry.createMessage(254) or wraps an
 * existing Message2. The static pagesMap, filled in the static block, holds the field definitions
 * under the same numbers as the constants.
 */
package com.garmin.health;

/**
 * Typed view over the generic message built for message number 254. Each field is read and written
 * by number, always at sub-field MAIN_FIELD.
 */
public class PagesMessage extends Message2 {
   public static final int MESSAGE_INDEX_FIELD = 254;
   public static final int MAP_FIELD = 0;
   public static final int DEFAULT_TO_LAST_FIELD = 1;
   public static final int CHECKSUM_FIELD = 252;
   public static final int PAD_FIELD = 251;
   protected static final Message2 pagesMap = new Message2("pages_map", 254);

   public PagesMessage() {
      super(MessageRegistry.createMessage(254));
   }

   public void setMessageIndex(Integer messageIndex) {
      this.setFieldValue(MESSAGE_INDEX_FIELD, 0, messageIndex, FieldDefinition.MAIN_FIELD);
   }

   public void setChecksum(Short checksum) {
      this.setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
   }

   public Short getChecksum() {
      return this.getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
   }

   public DisplayMode getDefaultToLast() {
      Short defaultToLast = this.getFieldShortValue(DEFAULT_TO_LAST_FIELD, 0, FieldDefinition.MAIN_FIELD);
      // A missing value stays null instead of being passed to DisplayMode.fromValue.
      return defaultToLast == null ? null : DisplayMode.fromValue(defaultToLast);
   }

   public Short[] getMap() {
      return this.getFieldShortValues(MAP_FIELD, FieldDefinition.MAIN_FIELD);
   }

   public Integer getMessageIndex() {
      return this.getFieldIntegerValue(MESSAGE_INDEX_FIELD, 0, FieldDefinition.MAIN_FIELD);
   }

   public int getMapValue() {
      // Returns how many values the map field holds, as counted by getNumFieldValues.
      return this.getNumFieldValues(MAP_FIELD, FieldDefinition.MAIN_FIELD);
   }

   public Byte getPad() {
      return this.getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
   }

   public Short getMapAt(int index) {
      // index picks one value of the map field; every other field is accessed at index 0.
      return this.getFieldShortValue(MAP_FIELD, index, FieldDefinition.MAIN_FIELD);
   }

   public PagesMessage(Message2 msg) {
      super(msg);
   }

   public void setMapAt(int index, Short map) {
      this.setFieldValue(MAP_FIELD, index, map, FieldDefinition.MAIN_FIELD);
   }

   public void setDefaultToLast(DisplayMode defaultToLast) {
      // defaultToLast must be non-null, since its short value is what gets stored.
      this.setFieldValue(DEFAULT_TO_LAST_FIELD, 0, Short.valueOf(defaultToLast.value), FieldDefinition.MAIN_FIELD);
   }

   public void setPad(Byte pad) {
      this.setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
   }

   static {
      // The second argument of each definition is the field number the accessors use, e.g. 0 for
      // map and 252 for checksum.
      pagesMap.addField(new FieldDefinition("message_index", 254, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
      pagesMap.addField(new FieldDefinition("map", 0, 2, 1.0, 0.0, "", false, BaseType.UINT8));
      pagesMap.addField(new FieldDefinition("default_to_last", 1, 0, 1.0, 0.0, "", false, BaseType.BOOL));
      pagesMap.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
      pagesMap.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
   }
}
