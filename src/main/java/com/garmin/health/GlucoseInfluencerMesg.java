/*
 * Typed view of the glucose_influencer message, number 63, with timestamp, type, subtype and
 * amount fields. Subtype and amount each carry named subfields, and the subfield index passed as
 * the last accessor argument chooses how the one stored value is read or written: for subtype, 0
 * is calories, 1 is medication and 2 is health; amount has only the calories and medication
 * subfields. Each subfield is tied by a condition to a value of field 0, the type field. Getters
 * convert subtype codes into NutritionMetric, InsulinType or HealthSubtype and the type code into
 * InfluencerType.
 */
package com.garmin.health;

import com.garmin.health.BaseType;

public class GlucoseInfluencerMesg extends Message2 {
   public static final int TIMESTAMP = 253;
   
   public static final int TYPE = 0;

   public static final int SUBTYPE = 1;

   public static final int AMOUNT = 2;

   public static final int CHECKSUM = 252;

   public static final int PAD = 251;

   protected static final Message2 GLUCOSE_INFLUENCER_MESG = new Message2("glucose_influencer", 63);

   static {
      GLUCOSE_INFLUENCER_MESG.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
      GLUCOSE_INFLUENCER_MESG.addField(new FieldDefinition("type", 0, 0, 1.0, 0.0, "", false, BaseType.GLUCOSE_INFLUENCER_TYPE));
      GLUCOSE_INFLUENCER_MESG.addField(new FieldDefinition("subtype", 1, 2, 1.0, 0.0, "", false, BaseType.UINT8));
      // fields.get counts fields in the order addField added them: timestamp 0, type 1, subtype 2,
      // amount 3. Inserting or reordering an addField above attaches these subfields to the wrong
      // field.
      GLUCOSE_INFLUENCER_MESG.fields.get(2).subFields.add(new ItemBase("calories_subtype", 0, 1.0, 0.0, ""));
      // Condition field 0 is the type field; calories_subtype is tied to type value 0, and the
      // next two subfields to 1 and 2.
      GLUCOSE_INFLUENCER_MESG.fields.get(2).subFields.get(0).addCondition(0, 0L);
      GLUCOSE_INFLUENCER_MESG.fields.get(2).subFields.add(new ItemBase("medication_subtype", 0, 1.0, 0.0, ""));
      GLUCOSE_INFLUENCER_MESG.fields.get(2).subFields.get(1).addCondition(0, 1L);
      GLUCOSE_INFLUENCER_MESG.fields.get(2).subFields.add(new ItemBase("health_subtype", 0, 1.0, 0.0, ""));
      GLUCOSE_INFLUENCER_MESG.fields.get(2).subFields.get(2).addCondition(0, 2L);
      // The subfields of amount are added after amount itself, so index 3 already exists when
      // fields.get(3) runs.
      GLUCOSE_INFLUENCER_MESG.addField(new FieldDefinition("amount", 2, 132, 1.0, 0.0, "", false, BaseType.UINT16));
      // Subfield positions follow add order, so amount has calories_amount at subfield 0 and
      // medication_amount at subfield 1.
      GLUCOSE_INFLUENCER_MESG.fields.get(3).subFields.add(new ItemBase("calories_amount", 132, 1.0, 0.0, "kcal"));
      GLUCOSE_INFLUENCER_MESG.fields.get(3).subFields.get(0).addCondition(0, 0L);
      GLUCOSE_INFLUENCER_MESG.fields.get(3).subFields.add(new ItemBase("medication_amount", 132, 1.0, 0.0, "units"));
      GLUCOSE_INFLUENCER_MESG.fields.get(3).subFields.get(1).addCondition(0, 1L);
      GLUCOSE_INFLUENCER_MESG.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
      GLUCOSE_INFLUENCER_MESG.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
   }

   public GlucoseInfluencerMesg() {
      super(MessageRegistry.createMessage(63));
   }

   public void setTimestamp(GarminTime2 timestamp) {
      // The getSeconds value is stored as the raw timestamp; a null timestamp throws
      // NullPointerException here.
      this.setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
   }

   public void setCaloriesAmount(Integer caloriesAmount) {
      // The last argument 0 picks subfield 0, calories_amount. 1 and 2 pick the medication and
      // health subfields, and MAIN_FIELD picks the raw field.
      this.setFieldValue(AMOUNT, 0, caloriesAmount, 0);
   }

   public void setSubtype(Short subtype) {
      this.setFieldValue(SUBTYPE, 0, subtype, FieldDefinition.MAIN_FIELD);
   }

   public GarminTime2 getTimestamp() {
      return this.timestampToDateTime(this.getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
   }

   public Integer getAmount() {
      return this.getFieldIntegerValue(AMOUNT, 0, FieldDefinition.MAIN_FIELD);
   }

   public Integer getCaloriesAmount() {
      // Reads the same stored value as getAmount, but through subfield 0 instead of the main
      // field.
      return this.getFieldIntegerValue(AMOUNT, 0, 0);
   }

   public NutritionMetric getCaloriesSubtype() {
      // Reads the subtype through subfield 0; the stored value is the same one getSubtype returns.
      Short value = this.getFieldShortValue(SUBTYPE, 0, 0);
      if(value == null) {
         return null;
      } else {
         return NutritionMetric.fromCode(value);
      }
   }

   public Short getChecksum() {
      return this.getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
   }

   public HealthSubtype getHealthSubtype() {
      // Subfield 2 is health_subtype, the third subfield added to subtype.
      Short value = this.getFieldShortValue(SUBTYPE, 0, 2);
      if(value == null) {
         return null;
      } else {
         return HealthSubtype.fromCode(value);
      }
   }

   public Integer getMedicationAmount() {
      // Subfield 1 of amount is medication_amount, paired with setMedicationAmount.
      return this.getFieldIntegerValue(AMOUNT, 0, 1);
   }

   public InsulinType getMedicationSubtype() {
      Short value = this.getFieldShortValue(SUBTYPE, 0, 1);
      if(value == null) {
         return null;
      } else {
         return InsulinType.fromCode(value);
      }
   }

   public Byte getPad() {
      return this.getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
   }

   public Short getSubtype() {
      return this.getFieldShortValue(SUBTYPE, 0, FieldDefinition.MAIN_FIELD);
   }

   public InfluencerType getType() {
      Short value = this.getFieldShortValue(TYPE, 0, FieldDefinition.MAIN_FIELD);
      if(value == null) {
         return null;
      } else {
         return InfluencerType.fromCode(value);
      }
   }

   public GlucoseInfluencerMesg(Message2 mesg) {
      super(mesg);
   }

   public void setType(InfluencerType type) {
      this.setFieldValue(TYPE, 0, Short.valueOf(type.code), FieldDefinition.MAIN_FIELD);
   }

   public void setChecksum(Short checksum) {
      this.setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
   }

   public void setMedicationAmount(Integer medicationAmount) {
      this.setFieldValue(AMOUNT, 0, medicationAmount, 1);
   }

   public void setCaloriesSubtype(NutritionMetric nutritionMetricAmount) {
      // Writes through subfield 0 using the enum's value field, while getCaloriesSubtype converts
      // back with NutritionMetric.fromCode.
      this.setFieldValue(SUBTYPE, 0, Short.valueOf(nutritionMetricAmount.value), 0);
   }

   public void setMedicationSubtype(InsulinType insulinSubType) {
      this.setFieldValue(SUBTYPE, 0, Short.valueOf(insulinSubType.code), 1);
   }

   public void setHealthSubtype(HealthSubtype healthSubtype) {
      this.setFieldValue(SUBTYPE, 0, Short.valueOf(healthSubtype.code), 2);
   }
   
   public void setAmount(Integer value) {
      // Writes the main amount field, not a subfield.
      this.setFieldValue(AMOUNT, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setPad(Byte pad) {
      this.setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
   }
}
