/*
 * Typed accessors for message 381, whose template MESG in the static block defines four fields:
 * message index, layer type, checksum and pad. The no-argument constructor takes a new message
 * from MessageRegistry.createMessage(381), and the other wraps an existing Message2. Every
 * accessor reads or writes value index 0 of the main field, so each field holds a single value
 * here.
 */
package com.garmin.health;

public class PremiumMapLayersMesg extends Message2 {
   public static final int MESSAGE_INDEX = 254;
   public static final int LAYER_TYPE = 0;
   public static final int CHECKSUM = 252;
   public static final int PAD = 251;
   protected static final Message2 MESG;

   public PremiumMapLayersMesg() {
      super(MessageRegistry.createMessage(381));
   }

   public void setLayerType(Integer layerType) {
      this.setFieldValue(LAYER_TYPE, 0, layerType, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Writes field 254, which the static block defines with BaseType.MESSAGE_INDEX rather than a
    * plain integer type.
    */
   public void setMessageIndex(Integer messageIndex) {
      this.setFieldValue(MESSAGE_INDEX, 0, messageIndex, FieldDefinition.MAIN_FIELD);
   }

   public Short getChecksum() {
      return this.getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
   }

   public Integer getLayerType() {
      return this.getFieldIntegerValue(LAYER_TYPE, 0, FieldDefinition.MAIN_FIELD);
   }

   public Integer getMessageIndex() {
      return this.getFieldIntegerValue(MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
   }

   public Byte getPad() {
      return this.getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
   }

   public PremiumMapLayersMesg(Message2 mesg) {
      super(mesg);
   }

   public void setPad(Byte pad) {
      this.setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
   }

   public void setChecksum(Short checksum) {
      this.setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
   }

   static {
      Message2 mesg = new Message2("premium_map_layers", 381);
      // message_index and layer_type share the same third argument but differ in base type:
      // MESSAGE_INDEX versus UINT16.
      mesg.addField(new FieldDefinition("message_index", 254, 132, 1.0D, 0.0D, "", false, BaseType.MESSAGE_INDEX));
      mesg.addField(new FieldDefinition("layer_type", 0, 132, 1.0D, 0.0D, "", false, BaseType.UINT16));
      mesg.addField(new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
      mesg.addField(new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
      MESG = mesg;
   }
}
