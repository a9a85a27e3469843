/*
 * Describes the training-page message layout once in static state and gives typed access to one
 * instance of it. The static block fills TRAINING_PAGES with one definition per field. Each getter
 * or setter then addresses a field by its number, using element 0 for single-valued fields and a
 * caller-supplied index for the repeated zone and display fields. Enum getters map the stored
 * Short through a fromValue or fromCode lookup and return null when the field is absent. Enum
 * setters store the enum's numeric member.
 */
package com.garmin.health;

/**
 * Typed view over the "training_pages" message (number 14); each accessor reads or writes one
 * field by its field number, always with sub-field MAIN_FIELD for the main field.
 */
public class TrainingPageMesg extends Message2 {
  /**
   * The accessors and the static definitions pass field numbers as literals rather than reading
   * these constants, so changing a number means editing all three places.
   */
  public static final int MessageIndexField = 254;
  public static final int EnabledField = 1;
  public static final int NumZonesField = 3;
  public static final int FieldZoneField = 4;
  public static final int FieldDisplayField = 5;
  public static final int NameField = 6;
  public static final int FieldDisplayExtField = 7;
  public static final int LayoutField = 8;
  public static final int OrderField = 9;
  public static final int DataScreenTypeField = 10;
  public static final int VisibilityModeField = 11;
  public static final int HiddenField = 12;
  public static final int TrainingPageVisibilityBitsField = 13;
  public static final int ChecksumField = 252;
  public static final int PadField = 251;

  /**
   * Built once at class load and named "training_pages" with message number 14, the same number
   * the no-argument constructor passes to MessageRegistry.
   */
  protected static final Message2 TRAINING_PAGES = new Message2("training_pages", 14);

  static {
    // Each call registers one field by name and number with scale 1.0, offset 0.0, no units and a
    // BaseType; these numbers must match the literals used by the accessors below.
    TRAINING_PAGES.addField(new FieldDefinition("message_index", 254, 132, 1.0f, 0.0f, "", false, BaseType.MESSAGE_INDEX));
    TRAINING_PAGES.addField(new FieldDefinition("enabled", 1, 0, 1.0f, 0.0f, "", false, BaseType.BOOL));
    TRAINING_PAGES.addField(new FieldDefinition("num_zones", 3, 2, 1.0f, 0.0f, "", false, BaseType.UINT8));
    TRAINING_PAGES.addField(new FieldDefinition("field_zone", 4, 2, 1.0f, 0.0f, "", false, BaseType.UINT8));
    TRAINING_PAGES.addField(new FieldDefinition("field_display", 5, 0, 1.0f, 0.0f, "", false, BaseType.DISPLAY_FIELD));
    TRAINING_PAGES.addField(new FieldDefinition("name", 6, 7, 1.0f, 0.0f, "", false, BaseType.STRING));
    TRAINING_PAGES.addField(new FieldDefinition("field_display_ext", 7, 132, 1.0f, 0.0f, "", false, BaseType.DISPLAY_FIELD_EXTENDED));
    TRAINING_PAGES.addField(new FieldDefinition("layout", 8, 0, 1.0f, 0.0f, "", false, BaseType.TRAINING_PAGE_LAYOUT));
    TRAINING_PAGES.addField(new FieldDefinition("order", 9, 2, 1.0f, 0.0f, "", false, BaseType.UINT8));
    TRAINING_PAGES.addField(new FieldDefinition("data_screen_type", 10, 0, 1.0f, 0.0f, "", false, BaseType.DATA_SCREEN));
    TRAINING_PAGES.addField(new FieldDefinition("visibility_mode", 11, 0, 1.0f, 0.0f, "", false, BaseType.VISIBILITY_MODE));
    TRAINING_PAGES.addField(new FieldDefinition("hidden", 12, 0, 1.0f, 0.0f, "", false, BaseType.BOOL));
    TRAINING_PAGES.addField(new FieldDefinition("training_page_visibility_bits", 13, 10, 1.0f, 0.0f, "", false, BaseType.TRAINING_PAGE_VISIBILITY_BITS));
    TRAINING_PAGES.addField(new FieldDefinition("checksum", 252, 2, 1.0f, 0.0f, "", false, BaseType.CHECKSUM));
    TRAINING_PAGES.addField(new FieldDefinition("pad", 251, 13, 1.0f, 0.0f, "", false, BaseType.BYTE));
  }

  public TrainingPageMesg() {
    // Asks MessageRegistry for a message with number 14, the number TRAINING_PAGES is declared
    // with.
    super(MessageRegistry.createMessage(14));
  }

  public TrainingPageMesg(Message2 message) {
    // Wraps an already built message; this constructor adds no check that its number is 14.
    super(message);
  }

  public ActivationPolicy getVisibilityMode() {
    // Field 11 is read as a Short and mapped to ActivationPolicy; an absent field yields null
    // without calling fromValue.
    Short value = getFieldShortValue(11, 0, FieldDefinition.MAIN_FIELD);
      return value == null ?null: ActivationPolicy.fromValue(value);
  }
  public void setEnabled(DisplayMode value) {
    // Stores the enum's numeric value as element 0 of field 1; a null argument throws
    // NullPointerException when value.value is read.
    setFieldValue(1, 0, value.value, FieldDefinition.MAIN_FIELD);
  }
  public void setHidden(DisplayMode value) {
    setFieldValue(12, 0, value.value, FieldDefinition.MAIN_FIELD);
  }
  public void setChecksum(Short value) {
    setFieldValue(252, 0, value, FieldDefinition.MAIN_FIELD);
  }
  public ScreenType getDataScreenType() {
    Short value = getFieldShortValue(10, 0, FieldDefinition.MAIN_FIELD);
      return value == null ?null: ScreenType.fromCode(value);
  }
  /**
   * The index selects one element of the repeated field 4, so index 0 addresses the first stored
   * zone value.
   */
  public void setFieldZone(int index, Short value) {
    setFieldValue(4, index, value, FieldDefinition.MAIN_FIELD);
  }
  public void setFieldDisplay(int index, MetricType value) {
    // Writes the MetricType's code into element index of field 5; getFieldDisplay maps it back
    // with fromCode.
    setFieldValue(5, index,value.code, FieldDefinition.MAIN_FIELD);
  }
  public void setFieldDisplayExt(int index, Integer value) {
    setFieldValue(7, index, value, FieldDefinition.MAIN_FIELD);
  }
  public void setLayout(PageLayout value) {
    setFieldValue(8, 0, value.value, FieldDefinition.MAIN_FIELD);
  }
  public Integer getFieldDisplayExt(int index) {
    return getFieldIntegerValue(7, index, FieldDefinition.MAIN_FIELD);
  }
  public Short getFieldZone(int index) {
    return getFieldShortValue(4, index, FieldDefinition.MAIN_FIELD);
  }
  /**
   * Overrides the inherited getName, so on this class it returns the string held in field 6.
   */
  @Override
  public String getName() {
    return getFieldStringValue(6, 0, FieldDefinition.MAIN_FIELD);
  }
  public Short getChecksum() {
    return getFieldShortValue(252, 0, FieldDefinition.MAIN_FIELD);
  }

  public void setName(String value) {
    setFieldValue(6, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public MetricType getFieldDisplay(int index) {
    // Reads element index of field 5 and converts it with MetricType.fromCode, returning null when
    // that element is absent.
    Short value= getFieldShortValue(5, index, FieldDefinition.MAIN_FIELD);
      return value == null ?null: MetricType.fromCode(value);
  }

  public DisplayMode getEnabled() {
    Short value = getFieldShortValue(1, 0, FieldDefinition.MAIN_FIELD);
      return value == null ?null:DisplayMode.fromValue(value);
  }

  public MetricType[] getFieldDisplays() {
    // Converts each stored code of field 5 in order, so the returned array has one MetricType per
    // stored value.
    Short temparray[] = getFieldShortValues(5, FieldDefinition.MAIN_FIELD);
    MetricType result[] = new MetricType[temparray.length];
    for (int i = 0; i < temparray.length; i++) {
      result[i] = MetricType.fromCode(temparray[i] );
    }
    return result;
  }
  public Integer[] getFieldDisplayExts() {
    return getFieldIntegerValues(7, FieldDefinition.MAIN_FIELD);
  }

  public Short[] getFieldZones() {
    return getFieldShortValues(4, FieldDefinition.MAIN_FIELD);
  }
  public DisplayMode getHidden() {
    Short value = getFieldShortValue(12, 0, FieldDefinition.MAIN_FIELD);
      return value == null ?null:DisplayMode.fromValue(value);
  }

  public PageLayout getLayout() {
    Short val = getFieldShortValue(8, 0, FieldDefinition.MAIN_FIELD);
      return val == null?null: PageLayout.fromValue(val);
  }

  public Integer getMessageIndex() {
    // Field 254 is read as an Integer, wider than the Short used for most fields here.
    return getFieldIntegerValue(254, 0, FieldDefinition.MAIN_FIELD);
  }

  public int getFieldDisplayCount() {
    // Counts the values currently held in field 5; for example, this returns 3 when three display
    // codes are stored.
    return getNumFieldValues(5, FieldDefinition.MAIN_FIELD);
  }

  public int getFieldDisplayExtCount() {
    return getNumFieldValues(7, FieldDefinition.MAIN_FIELD);
  }

  public int getFieldZoneCount() {
    return getNumFieldValues(4, FieldDefinition.MAIN_FIELD);
  }

  public Short getNumZones() {
    return getFieldShortValue(3, 0, FieldDefinition.MAIN_FIELD);
  }

  public Short getOrder() {
    return getFieldShortValue(9, 0, FieldDefinition.MAIN_FIELD);
  }

  public Byte getPad() {
    // Field 251 is read as a single Byte at element 0.
    return getFieldByteValue(251, 0, FieldDefinition.MAIN_FIELD);
  }

  public Short getTrainingPageVisibilityBits() {
    // The visibility bits come back as a raw Short, with no enum mapping applied.
    return getFieldShortValue(13, 0, FieldDefinition.MAIN_FIELD);
  }

  public void setDataScreenType(ScreenType value) {
    // Stores ScreenType's code member, which getDataScreenType maps back with fromCode.
    setFieldValue(10, 0, value.code, FieldDefinition.MAIN_FIELD);
  }

  public void setVisibilityMode(ActivationPolicy value) {
    // Writes the ActivationPolicy's value into field 11, where getVisibilityMode reads it back.
    setFieldValue(11, 0, value.value, FieldDefinition.MAIN_FIELD);
  }

  public void setMessageIndex(Integer value) {
    // The Integer is handed to setFieldValue as is, including when it is null.
    setFieldValue(254, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public void setNumZones(Short value) {
    setFieldValue(3, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public void setOrder(Short value) {
    setFieldValue(9, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public void setPad(Byte value) {
    setFieldValue(251, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public void setTrainingPageVisibilityBits(Short value) {
    // Stores the raw Short in field 13 without conversion, matching getTrainingPageVisibilityBits.
    setFieldValue(13, 0, value, FieldDefinition.MAIN_FIELD);
  }
}
