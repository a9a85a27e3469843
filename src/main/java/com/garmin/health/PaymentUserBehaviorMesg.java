/*
 * Gives typed get and set methods over a message record whose fields are described by the template
 * MESG, built once in the static block. The no-argument constructor asks MessageRegistry for a new
 * message 293, and the other constructor wraps an existing Message2. Enum-valued fields are stored
 * as numbers: getters read a Short and convert it with the enum's fromCode or fromValue, and
 * setters write the enum's code or value. The two card-list fields hold several strings addressed
 * by index, and every other field uses index 0.
 */
package com.garmin.health;

/**
 * Typed view of message 293 (payment_user_behavior). Field numbers below match the definitions
 * built in the static block; every getter and setter passes MAIN_FIELD as the sub-field index.
 */
public class PaymentUserBehaviorMesg extends Message2 {
   public static final int TIMESTAMP = 253;
   public static final int PAYMENT_EVENT = 0;
   public static final int PAYMENT_POPUP = 1;
   public static final int WALLET_STATUS = 2;
   public static final int PAYMENT_ENTRY_POINT = 3;
   public static final int CARD_TYPE = 4;
   public static final int ACTIVE_CARD_COUNT = 5;
   public static final int INACTIVE_CARD_COUNT = 6;
   public static final int TRANSIT_PROVIDER = 7;
   public static final int TOPUP_TIME = 8;
   public static final int TRANSACTION_TIME = 9;
   public static final int EXPRESS_STATUS = 10;
   public static final int ALIPAY_STATE = 11;
   public static final int ACTIVE_CARD_LIST = 12;
   public static final int INACTIVE_CARD_LIST = 13;
   public static final int WECHATPAY_STATE = 14;
   public static final int CHECKSUM = 252;
   public static final int PAD = 251;
   /**
    * Holds 18 definitions whose names and numbers match the constants above. It is assigned once,
    * at the end of the static block.
    */
   protected static final Message2 MESG;

   /**
    * Takes fresh storage from MessageRegistry.createMessage(293) and passes it to super.
    */
   public PaymentUserBehaviorMesg() {
      super(MessageRegistry.createMessage(293));
   }

   /**
    * Returns null when the field has no value instead of calling fromValue. The other enum getters
    * follow the same pattern.
    */
   public TransitProvider getTransitProvider() {
      Short value = this.getFieldShortValue(TRANSIT_PROVIDER, 0, FieldDefinition.MAIN_FIELD);
      return value == null ? null : TransitProvider.fromValue(value);
   }

   public DeviceLockState getWalletStatus() {
      Short value = this.getFieldShortValue(WALLET_STATUS, 0, FieldDefinition.MAIN_FIELD);
      return value == null ? null : DeviceLockState.fromCode(value);
   }

   public Short getWechatpayState() {
      return this.getFieldShortValue(WECHATPAY_STATE, 0, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Stores the time as whole seconds from getSeconds. A null timestamp throws
    * NullPointerException.
    */
   public void setTimestamp(GarminTime2 timestamp) {
      this.setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
   }

   public void setPaymentEvent(Long paymentEvent) {
      this.setFieldValue(PAYMENT_EVENT, 0, paymentEvent, FieldDefinition.MAIN_FIELD);
   }

   public void setTopupTime(Long topupTime) {
      this.setFieldValue(TOPUP_TIME, 0, topupTime, FieldDefinition.MAIN_FIELD);
   }

   public void setTransactionTime(Long transactionTime) {
      this.setFieldValue(TRANSACTION_TIME, 0, transactionTime, FieldDefinition.MAIN_FIELD);
   }

   public void setInactiveCardCount(Short count) {
      this.setFieldValue(INACTIVE_CARD_COUNT, 0, count, FieldDefinition.MAIN_FIELD);
   }

   public void setWechatpayState(Short state) {
      this.setFieldValue(WECHATPAY_STATE, 0, state, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Reads the stored seconds back and turns them into a time value with the inherited
    * timestampToDateTime.
    */
   public GarminTime2 getTimestamp() {
      Long seconds = this.getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD);
      return this.timestampToDateTime(seconds);
   }

   /**
    * Writes one card string at the given index of the multi-valued list field.
    */
   public void setActiveCardList(int index, String card) {
      this.setFieldValue(ACTIVE_CARD_LIST, index, card, FieldDefinition.MAIN_FIELD);
   }

   public Short getActiveCardCount() {
      return this.getFieldShortValue(ACTIVE_CARD_COUNT, 0, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Returns every stored card string at once, while getActiveCardItem reads a single index.
    */
   public String[] getActiveCardList() {
      return this.getFieldStringValues(ACTIVE_CARD_LIST, FieldDefinition.MAIN_FIELD);
   }

   public Short getAlipayState() {
      return this.getFieldShortValue(ALIPAY_STATE, 0, FieldDefinition.MAIN_FIELD);
   }

   public CardType getCardType() {
      Short value = this.getFieldShortValue(CARD_TYPE, 0, FieldDefinition.MAIN_FIELD);
      return value == null ? null : CardType.fromCode(value);
   }

   public Short getChecksum() {
      return this.getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
   }

   public ExpressCardState getExpressStatus() {
      Short value = this.getFieldShortValue(EXPRESS_STATUS, 0, FieldDefinition.MAIN_FIELD);
      return value == null ? null : ExpressCardState.fromValue(value);
   }

   public Short getInactiveCardCount() {
      return this.getFieldShortValue(INACTIVE_CARD_COUNT, 0, FieldDefinition.MAIN_FIELD);
   }

   public String[] getInactiveCardList() {
      return this.getFieldStringValues(INACTIVE_CARD_LIST, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Counts the values held by the list field itself. ACTIVE_CARD_COUNT is a separate field, and
    * nothing in this class keeps the two equal.
    */
   public int getActiveCardListSize() {
      return this.getNumFieldValues(ACTIVE_CARD_LIST, FieldDefinition.MAIN_FIELD);
   }

   public int getInactiveCardListSize() {
      return this.getNumFieldValues(INACTIVE_CARD_LIST, FieldDefinition.MAIN_FIELD);
   }

   public Byte getPad() {
      return this.getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
   }

   public ControlMenuType getPaymentEntryPoint() {
      Short value = this.getFieldShortValue(PAYMENT_ENTRY_POINT, 0, FieldDefinition.MAIN_FIELD);
      return value == null ? null : ControlMenuType.fromValue(value);
   }

   public Long getPaymentEvent() {
      return this.getFieldLongValue(PAYMENT_EVENT, 0, FieldDefinition.MAIN_FIELD);
   }

   public PaymentEventType getPaymentPopup() {
      Short value = this.getFieldShortValue(PAYMENT_POPUP, 0, FieldDefinition.MAIN_FIELD);
      return value == null ? null : PaymentEventType.fromCode(value);
   }

   public Long getTopupTime() {
      return this.getFieldLongValue(TOPUP_TIME, 0, FieldDefinition.MAIN_FIELD);
   }

   public Long getTransactionTime() {
      return this.getFieldLongValue(TRANSACTION_TIME, 0, FieldDefinition.MAIN_FIELD);
   }

   /**
    * Wraps an existing Message2 so these typed methods can read and write its fields.
    */
   public PaymentUserBehaviorMesg(Message2 mesg) {
      super(mesg);
   }

   /**
    * Writes popup.code, so a null argument throws NullPointerException. The other enum setters
    * behave the same way.
    */
   public void setPaymentPopup(PaymentEventType popup) {
      this.setFieldValue(PAYMENT_POPUP, 0, popup.code, FieldDefinition.MAIN_FIELD);
   }

   public void setActiveCardCount(Short count) {
      this.setFieldValue(ACTIVE_CARD_COUNT, 0, count, FieldDefinition.MAIN_FIELD);
   }

   public void setAlipayState(Short state) {
      this.setFieldValue(ALIPAY_STATE, 0, state, FieldDefinition.MAIN_FIELD);
   }

   public void setChecksum(Short checksum) {
      this.setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
   }

   /**
    * index picks which element of the inactive list is written, matching getInactiveCardItem and
    * getInactiveCardListSize.
    */
   public void setInactiveCardList(int index, String card) {
      this.setFieldValue(INACTIVE_CARD_LIST, index, card, FieldDefinition.MAIN_FIELD);
   }

   public String getActiveCardItem(int index) {
      return this.getFieldStringValue(ACTIVE_CARD_LIST, index, FieldDefinition.MAIN_FIELD);
   }

   public void setWalletStatus(DeviceLockState status) {
      this.setFieldValue(WALLET_STATUS, 0, status.code, FieldDefinition.MAIN_FIELD);
   }

   public void setPaymentEntryPoint(ControlMenuType entryPoint) {
      this.setFieldValue(PAYMENT_ENTRY_POINT, 0, entryPoint.value, FieldDefinition.MAIN_FIELD);
   }

   public void setCardType(CardType cardType) {
      this.setFieldValue(CARD_TYPE, 0, cardType.code, FieldDefinition.MAIN_FIELD);
   }

   public void setTransitProvider(TransitProvider provider) {
      this.setFieldValue(TRANSIT_PROVIDER, 0, provider.value, FieldDefinition.MAIN_FIELD);
   }

   public void setExpressStatus(ExpressCardState status) {
      this.setFieldValue(EXPRESS_STATUS, 0, status.code, FieldDefinition.MAIN_FIELD);
   }

   public String getInactiveCardItem(int index) {
      // Reads one inactive card by index, where getInactiveCardList returns them all.
      return this.getFieldStringValue(INACTIVE_CARD_LIST, index, FieldDefinition.MAIN_FIELD);
   }

   public void setPad(Byte pad) {
      this.setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
   }

   static {
      // type is reassigned only when the next field's type differs. So active_card_count and
      // inactive_card_count share UINT8, topup_time and transaction_time share UINT32, and both
      // card lists share STRING.
      Message2 mesg = new Message2("payment_user_behavior", 293);
      BaseType type = BaseType.DATE_TIME;
      mesg.addField(new FieldDefinition("timestamp", 253, 134, 1.0D, 0.0D, "", false, type));
      type = BaseType.UINT32Z;
      mesg.addField(new FieldDefinition("payment_event", 0, 140, 1.0D, 0.0D, "", false, type));
      type = BaseType.PAYMENT_POPUP;
      mesg.addField(new FieldDefinition("payment_popup", 1, 0, 1.0D, 0.0D, "", false, type));
      type = BaseType.WALLET_STATUS;
      mesg.addField(new FieldDefinition("wallet_status", 2, 0, 1.0D, 0.0D, "", false, type));
      type = BaseType.PAYMENT_ENTRY_POINT;
      mesg.addField(new FieldDefinition("payment_entry_point", 3, 0, 1.0D, 0.0D, "", false, type));
      type = BaseType.CARD_TYPE;
      mesg.addField(new FieldDefinition("card_type", 4, 0, 1.0D, 0.0D, "", false, type));
      type = BaseType.UINT8;
      mesg.addField(new FieldDefinition("active_card_count", 5, 2, 1.0D, 0.0D, "", false, type));
      mesg.addField(new FieldDefinition("inactive_card_count", 6, 2, 1.0D, 0.0D, "", false, type));
      type = BaseType.TRANSIT_PROVIDER;
      mesg.addField(new FieldDefinition("transit_provider", 7, 0, 1.0D, 0.0D, "", false, type));
      type = BaseType.UINT32;
      mesg.addField(new FieldDefinition("topup_time", 8, 134, 1.0D, 0.0D, "", false, type));
      mesg.addField(new FieldDefinition("transaction_time", 9, 134, 1.0D, 0.0D, "", false, type));
      type = BaseType.EXPRESS_STATUS;
      mesg.addField(new FieldDefinition("express_status", 10, 0, 1.0D, 0.0D, "", false, type));
      type = BaseType.ALIPAY_STATE;
      mesg.addField(new FieldDefinition("alipay_state", 11, 2, 1.0D, 0.0D, "", false, type));
      type = BaseType.STRING;
      mesg.addField(new FieldDefinition("active_card_list", 12, 7, 1.0D, 0.0D, "", false, type));
      mesg.addField(new FieldDefinition("inactive_card_list", 13, 7, 1.0D, 0.0D, "", false, type));
      type = BaseType.WECHATPAY_STATE;
      mesg.addField(new FieldDefinition("wechatpay_state", 14, 2, 1.0D, 0.0D, "", false, type));
      type = BaseType.CHECKSUM;
      mesg.addField(new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "", false, type));
      type = BaseType.BYTE;
      mesg.addField(new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "", false, type));
      MESG = mesg;
   }
}
