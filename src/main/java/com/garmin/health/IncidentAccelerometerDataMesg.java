/*
 * Typed view over a generic Message2 for message number 380: a static block registers six field
 * definitions on a shared type descriptor, and each getter or setter reads or writes one of those
 * fields by its field number. Single values use index 0, and samples takes a caller-given index.
 * Instances either start from the registry's message 380 or wrap an existing Message2.
 */
package com.garmin.health;

public class IncidentAccelerometerDataMesg extends Message2 {
  /**
   * These field numbers must equal the ones passed to FieldDefinition in the static block, since
   * the accessors look fields up by these numbers.
   */
  public static final int MESSAGE_INDEX_FIELD_NUM = 254;
  public static final int PARENT_INDEX_FIELD_NUM = 0;
  public static final int SAMPLE_CNT_FIELD_NUM = 1;
  public static final int SAMPLES_FIELD_NUM = 2;
  public static final int CHECKSUM_FIELD_NUM = 252;
  public static final int PAD_FIELD_NUM = 251;
  /**
   * Declared above the static block, so it is already constructed when the block's addField calls
   * run; moving the block above it would make addField hit null.
   */
  protected static final Message2 incidentAccelerometerDataMesgType = new Message2("incident_accelerometer_data", 380);
  
  public void setMessageIndex(Integer message_index) {
    setFieldValue(MESSAGE_INDEX_FIELD_NUM, 0, message_index, FieldDefinition.MAIN_FIELD);
  }
  
  public void setParentIndex(Integer parentIndex) { setFieldValue(PARENT_INDEX_FIELD_NUM, 0, parentIndex, FieldDefinition.MAIN_FIELD); }
  
  public void setSampleCnt(Short sampleCnt)
  {
    setFieldValue(SAMPLE_CNT_FIELD_NUM, 0, sampleCnt, FieldDefinition.MAIN_FIELD);
  }
  
  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  public Integer getMessageIndex()
  {
    return getFieldIntegerValue(MESSAGE_INDEX_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Counts the stored sample values; nothing in this class ties this count to the separately set
   * sample_cnt field.
   */
  public int getSamplesCount() {
    return getNumFieldValues(SAMPLES_FIELD_NUM, FieldDefinition.MAIN_FIELD);
  }
  
  public Byte getPad()
  {
    return getFieldByteValue(PAD_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  public Integer getParentIndex() {
    return getFieldIntegerValue(PARENT_INDEX_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  public Short getSampleCnt() {
    return getFieldShortValue(SAMPLE_CNT_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  public Integer[] getSamples() {
    return getFieldIntegerValues(SAMPLES_FIELD_NUM, FieldDefinition.MAIN_FIELD);
  }
  
  public Integer getSamples(int i)
  {
    return getFieldIntegerValue(SAMPLES_FIELD_NUM, i, FieldDefinition.MAIN_FIELD);
  }
  
  static
  {
    BaseType messageIndexType;
    BaseType parentIndexType;
    BaseType sampleCntType;
    BaseType samplesType;
    BaseType checksumType;
    // Both index fields share the MESSAGE_INDEX base type.
    parentIndexType = messageIndexType = BaseType.MESSAGE_INDEX;
    sampleCntType = BaseType.UINT8;
    samplesType = BaseType.UINT16;
    checksumType = BaseType.CHECKSUM;
    incidentAccelerometerDataMesgType.addField(new FieldDefinition("message_index", 254, 132, 1.0D, 0.0D, "", false, messageIndexType));
    incidentAccelerometerDataMesgType.addField(new FieldDefinition("parent_index", 0, 132, 1.0D, 0.0D, "", false, parentIndexType));
    incidentAccelerometerDataMesgType.addField(new FieldDefinition("sample_cnt", 1, 2, 1.0D, 0.0D, "", false, sampleCntType));
    // samples is the only field this class reads as an array or writes by element index.
    incidentAccelerometerDataMesgType.addField(new FieldDefinition("samples", 2, 132, 1.0D, 0.0D, "", false, samplesType));
    incidentAccelerometerDataMesgType.addField(new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "", false, checksumType));
    BaseType padType = BaseType.BYTE;
    incidentAccelerometerDataMesgType.addField(new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "", false, padType));
  }
  
  public IncidentAccelerometerDataMesg()
  {
    // Starts from the registry's message 380, the same number given to the static type descriptor.
    super(MessageRegistry.createMessage(380));
  }
  
  public IncidentAccelerometerDataMesg(Message2 message) {
    super(message);
  }
  
  public void setSamples(int i, Integer samples)
  {
    setFieldValue(SAMPLES_FIELD_NUM, i, samples, FieldDefinition.MAIN_FIELD);
  }
  
  public void setChecksum(Short checksum)
  {
    setFieldValue(CHECKSUM_FIELD_NUM, 0, checksum, FieldDefinition.MAIN_FIELD);
  }
  
  public void setPad(Byte pad) {
    setFieldValue(PAD_FIELD_NUM, 0, pad, FieldDefinition.MAIN_FIELD);
  }
}
