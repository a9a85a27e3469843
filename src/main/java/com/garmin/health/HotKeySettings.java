/*
 * Typed wrapper over Message2 for message number 354, holding twenty hot key slots plus a checksum
 * and a pad. Each slot's field number is its zero-based index: hot key 1 is field 0 and hot key 20
 * is field 19. Getters map the stored short to AppShortcut with fromShort and return null when the
 * slot is empty. Setters write AppShortcut.getValue and throw NullPointerException on a null
 * argument, because they call getValue first. The static template and the no-argument constructor
 * both use the number 354.
 */
package com.garmin.health;

/**
 * Message describing hot key settings on the device.
 */
public class HotKeySettings extends Message2 {
  /**
   * These _INDEX constants serve as field numbers, not array positions; changing one points its
   * accessors at a field other than the one the template defines.
   */
  public static final int HOT_KEY_1_INDEX = 0;
  public static final int HOT_KEY_2_INDEX = 1;
  public static final int HOT_KEY_3_INDEX = 2;
  public static final int HOT_KEY_4_INDEX = 3;
  public static final int HOT_KEY_5_INDEX = 4;
  public static final int HOT_KEY_6_INDEX = 5;
  public static final int HOT_KEY_7_INDEX = 6;
  public static final int HOT_KEY_8_INDEX = 7;
  public static final int HOT_KEY_9_INDEX = 8;
  public static final int HOT_KEY_10_INDEX = 9;
  public static final int HOT_KEY_11_INDEX = 10;
  public static final int HOT_KEY_12_INDEX = 11;
  public static final int HOT_KEY_13_INDEX = 12;
  public static final int HOT_KEY_14_INDEX = 13;
  public static final int HOT_KEY_15_INDEX = 14;
  public static final int HOT_KEY_16_INDEX = 15;
  public static final int HOT_KEY_17_INDEX = 16;
  public static final int HOT_KEY_18_INDEX = 17;
  public static final int HOT_KEY_19_INDEX = 18;
  public static final int HOT_KEY_20_INDEX = 19;
  /**
   * The checksum and pad use field numbers 252 and 251, as in the other message classes here.
   */
  public static final int CHECKSUM_ID = 252;

  public static final int PAD_ID = 251;


  /**
   * Template with 22 definitions: hot_key_1 to hot_key_20, all of type BaseType.HOT_KEY, followed
   * by the checksum and the pad.
   */
  static final protected Message2 HOT_KEY_MESSAGE;
  static {
    // The number 354 here must stay aligned with the number the constructor passes to
    // MessageRegistry.createMessage.
    HOT_KEY_MESSAGE = new Message2("hot_key_settings",354);
    HOT_KEY_MESSAGE.addField(new FieldDefinition("hot_key_1",0,0,1.0,0.0,"",false,BaseType.HOT_KEY));
    HOT_KEY_MESSAGE.addField(new FieldDefinition("hot_key_2",1,0,1.0,0.0,"",false,BaseType.HOT_KEY));
    HOT_KEY_MESSAGE.addField(new FieldDefinition("hot_key_3",2,0,1.0,0.0,"",false,BaseType.HOT_KEY));
    HOT_KEY_MESSAGE.addField(new FieldDefinition("hot_key_4",3,0,1.0,0.0,"",false,BaseType.HOT_KEY));
    HOT_KEY_MESSAGE.addField(new FieldDefinition("hot_key_5",4,0,1.0,0.0,"",false,BaseType.HOT_KEY));
    HOT_KEY_MESSAGE.addField(new FieldDefinition("hot_key_6",5,0,1.0,0.0,"",false,BaseType.HOT_KEY));
    HOT_KEY_MESSAGE.addField(new FieldDefinition("hot_key_7",6,0,1.0,0.0,"",false,BaseType.HOT_KEY));
    HOT_KEY_MESSAGE.addField(new FieldDefinition("hot_key_8",7,0,1.0,0.0,"",false,BaseType.HOT_KEY));
    HOT_KEY_MESSAGE.addField(new FieldDefinition("hot_key_9",8,0,1.0,0.0,"",false,BaseType.HOT_KEY));
    HOT_KEY_MESSAGE.addField(new FieldDefinition("hot_key_10",9,0,1.0,0.0,"",false,BaseType.HOT_KEY));
    HOT_KEY_MESSAGE.addField(new FieldDefinition("hot_key_11",10,0,1.0,0.0,"",false,BaseType.HOT_KEY));
    HOT_KEY_MESSAGE.addField(new FieldDefinition("hot_key_12",11,0,1.0,0.0,"",false,BaseType.HOT_KEY));
    HOT_KEY_MESSAGE.addField(new FieldDefinition("hot_key_13",12,0,1.0,0.0,"",false,BaseType.HOT_KEY));
    HOT_KEY_MESSAGE.addField(new FieldDefinition("hot_key_14",13,0,1.0,0.0,"",false,BaseType.HOT_KEY));
    HOT_KEY_MESSAGE.addField(new FieldDefinition("hot_key_15",14,0,1.0,0.0,"",false,BaseType.HOT_KEY));
    HOT_KEY_MESSAGE.addField(new FieldDefinition("hot_key_16",15,0,1.0,0.0,"",false,BaseType.HOT_KEY));
    HOT_KEY_MESSAGE.addField(new FieldDefinition("hot_key_17",16,0,1.0,0.0,"",false,BaseType.HOT_KEY));
    HOT_KEY_MESSAGE.addField(new FieldDefinition("hot_key_18",17,0,1.0,0.0,"",false,BaseType.HOT_KEY));
    HOT_KEY_MESSAGE.addField(new FieldDefinition("hot_key_19",18,0,1.0,0.0,"",false,BaseType.HOT_KEY));
    HOT_KEY_MESSAGE.addField(new FieldDefinition("hot_key_20",19,0,1.0,0.0,"",false,BaseType.HOT_KEY));
    HOT_KEY_MESSAGE.addField(new FieldDefinition("checksum",252,2,1.0,0.0,"",false,BaseType.CHECKSUM));
    HOT_KEY_MESSAGE.addField(new FieldDefinition("pad",251,13,1.0,0.0,"",false,BaseType.BYTE));
  }

  /**
   * Wraps whatever MessageRegistry.createMessage returns for number 354.
   */
  public HotKeySettings() {
    super(MessageRegistry.createMessage(354));
  }

  /**
   * Hot key 5 reads field 4; a stored short is converted by AppShortcut.fromShort, and a missing
   * one gives null.
   */
  public AppShortcut getHotKey5() {
    Short value = getFieldShortValue(HOT_KEY_5_INDEX,0,FieldDefinition.MAIN_FIELD);
    return value == null?null: AppShortcut.fromShort(value);
  }

  public AppShortcut getHotKey6() {
    Short value = getFieldShortValue(HOT_KEY_6_INDEX,0,FieldDefinition.MAIN_FIELD);
    return value == null?null: AppShortcut.fromShort(value);
  }

  public AppShortcut getHotKey7() {
    Short value = getFieldShortValue(HOT_KEY_7_INDEX,0,FieldDefinition.MAIN_FIELD);
    return value == null?null: AppShortcut.fromShort(value);
  }

  public AppShortcut getHotKey8() {
    Short value = getFieldShortValue(HOT_KEY_8_INDEX,0,FieldDefinition.MAIN_FIELD);
    return value == null?null: AppShortcut.fromShort(value);
  }

  public AppShortcut getHotKey9() {
    Short value = getFieldShortValue(HOT_KEY_9_INDEX,0,FieldDefinition.MAIN_FIELD);
    return value == null?null: AppShortcut.fromShort(value);
  }

  /**
   * The pad is field 251, read as a Byte.
   */
  public Byte getPad() {
    return getFieldByteValue(PAD_ID,0,FieldDefinition.MAIN_FIELD);
  }

  /**
   * Hot key 1 writes field 0 with the shortcut's getValue code, so a later getHotKey1 returns
   * AppShortcut.fromShort of that code.
   */
  public void setHotKey1(AppShortcut hotKey1) {
    setFieldValue(HOT_KEY_1_INDEX,0,hotKey1.getValue(),FieldDefinition.MAIN_FIELD);
  }

  /**
   * Hot key 10 writes field 9, one less than the key number, as for every slot.
   */
  public void setHotKey10(AppShortcut hotKey10) {
    setFieldValue(HOT_KEY_10_INDEX,0,hotKey10.getValue(),FieldDefinition.MAIN_FIELD);
  }

  public void setHotKey11(AppShortcut hotKey11) {
    setFieldValue(HOT_KEY_11_INDEX,0,hotKey11.getValue(),FieldDefinition.MAIN_FIELD);
  }

  public void setHotKey12(AppShortcut hotKey12) {
    setFieldValue(HOT_KEY_12_INDEX,0,hotKey12.getValue(),FieldDefinition.MAIN_FIELD);
  }

  public void setHotKey13(AppShortcut hotKey13) {
    setFieldValue(HOT_KEY_13_INDEX,0,hotKey13.getValue(),FieldDefinition.MAIN_FIELD);
  }

  public void setHotKey14(AppShortcut hotKey14) {
    setFieldValue(HOT_KEY_14_INDEX,0,hotKey14.getValue(),FieldDefinition.MAIN_FIELD);
  }

  public void setHotKey15(AppShortcut hotKey15) {
    setFieldValue(HOT_KEY_15_INDEX,0,hotKey15.getValue(),FieldDefinition.MAIN_FIELD);
  }

  public void setHotKey16(AppShortcut hotKey16) {
    setFieldValue(HOT_KEY_16_INDEX,0,hotKey16.getValue(),FieldDefinition.MAIN_FIELD);
  }

  public void setHotKey17(AppShortcut hotKey17) {
    setFieldValue(HOT_KEY_17_INDEX,0,hotKey17.getValue(),FieldDefinition.MAIN_FIELD);
  }

  public void setHotKey18(AppShortcut hotKey18) {
    setFieldValue(HOT_KEY_18_INDEX,0,hotKey18.getValue(),FieldDefinition.MAIN_FIELD);
  }

  /**
   * Hot key 19 writes field 18.
   */
  public void setHotKey19(AppShortcut hotKey19) {
    setFieldValue(HOT_KEY_19_INDEX,0,hotKey19.getValue(),FieldDefinition.MAIN_FIELD);
  }

  /**
   * Field 0 is read as a Short before the enum conversion.
   */
  public AppShortcut getHotKey1() {
    Short value = getFieldShortValue(HOT_KEY_1_INDEX,0,FieldDefinition.MAIN_FIELD);
    return value == null?null: AppShortcut.fromShort(value);
  }

  public AppShortcut getHotKey10() {
    Short value = getFieldShortValue(HOT_KEY_10_INDEX,0,FieldDefinition.MAIN_FIELD);
    return value == null?null: AppShortcut.fromShort(value);
  }

  /**
   * Hot key 3 writes field 2.
   */
  public void setHotKey3(AppShortcut hotKey3) {
    setFieldValue(HOT_KEY_3_INDEX,0,hotKey3.getValue(),FieldDefinition.MAIN_FIELD);
  }

  public void setHotKey4(AppShortcut hotKey4) {
    setFieldValue(HOT_KEY_4_INDEX,0,hotKey4.getValue(),FieldDefinition.MAIN_FIELD);
  }

  public void setHotKey5(AppShortcut hotKey5) {
    setFieldValue(HOT_KEY_5_INDEX,0,hotKey5.getValue(),FieldDefinition.MAIN_FIELD);
  }

  public void setHotKey6(AppShortcut hotKey6) {
    setFieldValue(HOT_KEY_6_INDEX,0,hotKey6.getValue(),FieldDefinition.MAIN_FIELD);
  }

  public void setHotKey7(AppShortcut hotKey7) {
    setFieldValue(HOT_KEY_7_INDEX,0,hotKey7.getValue(),FieldDefinition.MAIN_FIELD);
  }

  public void setHotKey8(AppShortcut hotKey8) {
    setFieldValue(HOT_KEY_8_INDEX,0,hotKey8.getValue(),FieldDefinition.MAIN_FIELD);
  }

  public void setHotKey9(AppShortcut hotKey9) {
    setFieldValue(HOT_KEY_9_INDEX,0,hotKey9.getValue(),FieldDefinition.MAIN_FIELD);
  }

  /**
   * Hot key 18 reads field 17.
   */
  public AppShortcut getHotKey18() {
    Short value = getFieldShortValue(HOT_KEY_18_INDEX,0,FieldDefinition.MAIN_FIELD);
    return value == null?null: AppShortcut.fromShort(value);
  }

  public AppShortcut getHotKey19() {
    Short value = getFieldShortValue(HOT_KEY_19_INDEX,0,FieldDefinition.MAIN_FIELD);
    return value == null?null: AppShortcut.fromShort(value);
  }

  public AppShortcut getHotKey2() {
    Short value = getFieldShortValue(HOT_KEY_2_INDEX,0,FieldDefinition.MAIN_FIELD);
    return value == null?null: AppShortcut.fromShort(value);
  }

  /**
   * Hot key 20 reads field 19, the highest slot number in the template.
   */
  public AppShortcut getHotKey20() {
    Short value = getFieldShortValue(HOT_KEY_20_INDEX,0,FieldDefinition.MAIN_FIELD);
    return value == null?null: AppShortcut.fromShort(value);
  }

  public AppShortcut getHotKey3() {
    Short value = getFieldShortValue(HOT_KEY_3_INDEX,0,FieldDefinition.MAIN_FIELD);
    return value == null?null: AppShortcut.fromShort(value);
  }

  public AppShortcut getHotKey4() {
    Short value = getFieldShortValue(HOT_KEY_4_INDEX,0,FieldDefinition.MAIN_FIELD);
    return value == null?null: AppShortcut.fromShort(value);
  }

  /**
   * Wraps an existing Message2 so its hot key fields can be read and written through these
   * accessors.
   */
  public HotKeySettings(Message2 message) {
    super(message);
  }

  public void setPad(Byte pad) {
    setFieldValue(PAD_ID,0,pad,FieldDefinition.MAIN_FIELD);
  }

  /**
   * The checksum is stored as given under field 252; nothing in this class computes it.
   */
  public void setChecksum(Short checksum) {
    setFieldValue(CHECKSUM_ID,0,checksum,FieldDefinition.MAIN_FIELD);
  }

  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM_ID,0,FieldDefinition.MAIN_FIELD);
  }

  /**
   * Hot key 11 reads field 10.
   */
  public AppShortcut getHotKey11() {
    Short value = getFieldShortValue(HOT_KEY_11_INDEX,0,FieldDefinition.MAIN_FIELD);
    return value == null?null: AppShortcut.fromShort(value);
  }

  public AppShortcut getHotKey12() {
    Short value = getFieldShortValue(HOT_KEY_12_INDEX,0,FieldDefinition.MAIN_FIELD);
    return value == null?null: AppShortcut.fromShort(value);
  }

  public AppShortcut getHotKey13() {
    Short value = getFieldShortValue(HOT_KEY_13_INDEX,0,FieldDefinition.MAIN_FIELD);
    return value == null?null: AppShortcut.fromShort(value);
  }

  public AppShortcut getHotKey14() {
    Short value = getFieldShortValue(HOT_KEY_14_INDEX,0,FieldDefinition.MAIN_FIELD);
    return value == null?null: AppShortcut.fromShort(value);
  }

  public AppShortcut getHotKey15() {
    Short value = getFieldShortValue(HOT_KEY_15_INDEX,0,FieldDefinition.MAIN_FIELD);
    return value == null?null: AppShortcut.fromShort(value);
  }

  public AppShortcut getHotKey16() {
    Short value = getFieldShortValue(HOT_KEY_16_INDEX,0,FieldDefinition.MAIN_FIELD);
    return value == null?null: AppShortcut.fromShort(value);
  }

  public AppShortcut getHotKey17() {
    Short value = getFieldShortValue(HOT_KEY_17_INDEX,0,FieldDefinition.MAIN_FIELD);
    return value == null?null: AppShortcut.fromShort(value);
  }

  /**
   * Hot key 2 writes field 1.
   */
  public void setHotKey2(AppShortcut hotKey2) {
    setFieldValue(HOT_KEY_2_INDEX,0,hotKey2.getValue(),FieldDefinition.MAIN_FIELD);
  }

  /**
   * Hot key 20 writes field 19; like every setter here it dereferences its argument, so null
   * throws NullPointerException.
   */
  public void setHotKey20(AppShortcut hotKey20) {
    setFieldValue(HOT_KEY_20_INDEX,0,hotKey20.getValue(),FieldDefinition.MAIN_FIELD);
  }
}
