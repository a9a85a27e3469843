/*
 * Typed view of the round_results message, number 191, holding a player name and index, scores,
 * fairways hit, GIR count, putts and player count. The static block defines the fields on a
 * template, and every accessor reads or writes value index 0 of the main field by its constant.
 * The Java types follow the field sizes: UINT8 fields use Short, UINT16 fields use Integer, the
 * SINT16 total_game_score uses Short, and player_name uses String.
 */
package com.garmin.health;

import com.garmin.health.BaseType;

public class RoundResultsMesg extends Message2 {

   public static final int TIMESTAMP = 253;

   public static final int PLAYER_NAME = 0;

   public static final int PLAYER_INDEX = 1;

   public static final int OUT_SCORE = 2;

   public static final int IN_SCORE = 3;

   public static final int TOTAL_SCORE = 4;

   public static final int TOTAL_HANDICAP_SCORE = 5;

   public static final int TOTAL_GAME_SCORE = 6;

   public static final int FAIRWAYS_HIT = 7;

   public static final int GIR_COUNT = 8;

   public static final int TOTAL_PUTTS = 9;

   public static final int PLAYER_COUNT = 10;

   public static final int CHECKSUM = 252;

   public static final int PAD = 251;

   /**
    * Field definitions are added once in the static block below; their numbers must match the
    * constants above for the accessors to find them.
    */
   protected static final Message2 ROUND_RESULTS_MESG = new Message2("round_results", 191);

   static {
      ROUND_RESULTS_MESG.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
      ROUND_RESULTS_MESG.addField(new FieldDefinition("player_name", 0, 7, 1.0, 0.0, "", false, BaseType.STRING));
      // UINT8 spans 0 to 255, beyond Java byte's 127, so these fields are exposed as Short.
      ROUND_RESULTS_MESG.addField(new FieldDefinition("player_index", 1, 2, 1.0, 0.0, "", false, BaseType.UINT8));
      ROUND_RESULTS_MESG.addField(new FieldDefinition("out_score", 2, 2, 1.0, 0.0, "", false, BaseType.UINT8));
      ROUND_RESULTS_MESG.addField(new FieldDefinition("in_score", 3, 2, 1.0, 0.0, "", false, BaseType.UINT8));
      // UINT16 spans up to 65535, beyond Java short's 32767, so total_score and
      // total_handicap_score are exposed as Integer.
      ROUND_RESULTS_MESG.addField(new FieldDefinition("total_score", 4, 132, 1.0, 0.0, "", false, BaseType.UINT16));
      ROUND_RESULTS_MESG.addField(new FieldDefinition("total_handicap_score", 5, 132, 1.0, 0.0, "", false, BaseType.UINT16));
      // Signed 16-bit, so a Short holds the full range and negative game scores are kept.
      ROUND_RESULTS_MESG.addField(new FieldDefinition("total_game_score", 6, 131, 1.0, 0.0, "", false, BaseType.SINT16));
      ROUND_RESULTS_MESG.addField(new FieldDefinition("fairways_hit", 7, 2, 1.0, 0.0, "", false, BaseType.UINT8));
      ROUND_RESULTS_MESG.addField(new FieldDefinition("gir_count", 8, 2, 1.0, 0.0, "", false, BaseType.UINT8));
      ROUND_RESULTS_MESG.addField(new FieldDefinition("total_putts", 9, 2, 1.0, 0.0, "", false, BaseType.UINT8));
      ROUND_RESULTS_MESG.addField(new FieldDefinition("player_count", 10, 2, 1.0, 0.0, "", false, BaseType.UINT8));
      ROUND_RESULTS_MESG.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
      ROUND_RESULTS_MESG.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
   }

   public RoundResultsMesg() {
      // Builds a new message from the registry entry for 191, the same number given to the
      // template.
      super(MessageRegistry.createMessage(191));
   }

   public void setTimestamp(GarminTime2 timestamp) {
      // MAIN_FIELD as the last argument selects the main field, not a subfield.
      this.setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
   }

   public void setTotalScore(Integer totalScore) {
      this.setFieldValue(TOTAL_SCORE, 0, totalScore, FieldDefinition.MAIN_FIELD);
   }

   public void setFairwaysHit(Short fairwaysHit) {
      this.setFieldValue(FAIRWAYS_HIT, 0, fairwaysHit, FieldDefinition.MAIN_FIELD);
   }

   public void setGirCount(Short girCount) {
      this.setFieldValue(GIR_COUNT, 0, girCount, FieldDefinition.MAIN_FIELD);
   }

   public void setInScore(Short inScore) {
      this.setFieldValue(IN_SCORE, 0, inScore, FieldDefinition.MAIN_FIELD);
   }

   public void setOutScore(Short outScore) {
      this.setFieldValue(OUT_SCORE, 0, outScore, FieldDefinition.MAIN_FIELD);
   }

   public void setPlayerCount(Short playerCount) {
      this.setFieldValue(PLAYER_COUNT, 0, playerCount, FieldDefinition.MAIN_FIELD);
   }

   public GarminTime2 getTimestamp() {
      // Reads the stored seconds as a long and converts them back into a GarminTime2.
      return this.timestampToDateTime(this.getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
   }

   public void setPlayerIndex(Short playerIndex) {
      this.setFieldValue(PLAYER_INDEX, 0, playerIndex, FieldDefinition.MAIN_FIELD);
   }

   public void setTotalGameScore(Short totalGameScore) {
      // Accepts negative values, since total_game_score is SINT16.
      this.setFieldValue(TOTAL_GAME_SCORE, 0, totalGameScore, FieldDefinition.MAIN_FIELD);
   }

   public void setTotalPutts(Short totalPutts) {
      this.setFieldValue(TOTAL_PUTTS, 0, totalPutts, FieldDefinition.MAIN_FIELD);
   }

   public Short getChecksum() {
      return this.getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
   }

   public void setPlayerName(String playerName) {
      this.setFieldValue(PLAYER_NAME, 0, playerName, FieldDefinition.MAIN_FIELD);
   }

   public Short getGirCount() {
      return this.getFieldShortValue(GIR_COUNT, 0, FieldDefinition.MAIN_FIELD);
   }

   public Short getInScore() {
      return this.getFieldShortValue(IN_SCORE, 0, FieldDefinition.MAIN_FIELD);
   }

   public Short getOutScore() {
      return this.getFieldShortValue(OUT_SCORE, 0, FieldDefinition.MAIN_FIELD);
   }

   public Byte getPad() {
      return this.getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
   }

   public Short getPlayerCount() {
      return this.getFieldShortValue(PLAYER_COUNT, 0, FieldDefinition.MAIN_FIELD);
   }

   public Short getPlayerIndex() {
      return this.getFieldShortValue(PLAYER_INDEX, 0, FieldDefinition.MAIN_FIELD);
   }

   public String getPlayerName() {
      return this.getFieldStringValue(PLAYER_NAME, 0, FieldDefinition.MAIN_FIELD);
   }

   public Short getTotalGameScore() {
      return this.getFieldShortValue(TOTAL_GAME_SCORE, 0, FieldDefinition.MAIN_FIELD);
   }

   public Integer getTotalHandicapScore() {
      // The Integer return matches the UINT16 definition, because total_handicap_score can exceed
      // 32767.
      return this.getFieldIntegerValue(TOTAL_HANDICAP_SCORE, 0, FieldDefinition.MAIN_FIELD);
   }

   public Short getTotalPutts() {
      return this.getFieldShortValue(TOTAL_PUTTS, 0, FieldDefinition.MAIN_FIELD);
   }

   public Integer getTotalScore() {
      return this.getFieldIntegerValue(TOTAL_SCORE, 0, FieldDefinition.MAIN_FIELD);
   }

   public RoundResultsMesg(Message2 mesg) {
      // Wraps an existing generic Message2 so its round results can be read through the typed
      // getters.
      super(mesg);
   }

   public void setTotalHandicapScore(Integer totalHandicapScore) {
      this.setFieldValue(TOTAL_HANDICAP_SCORE, 0, totalHandicapScore, FieldDefinition.MAIN_FIELD);
   }

   public void setChecksum(Short checksum) {
      // Sets checksum field 252 directly; nothing here computes it from the other fields.
      this.setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
   }

   public Short getFairwaysHit() {
      return this.getFieldShortValue(FAIRWAYS_HIT, 0, FieldDefinition.MAIN_FIELD);
   }

   public void setPad(Byte pad) {
      // Pad is field 251, stored as a single Byte.
      this.setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
   }
}
