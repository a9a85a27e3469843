package com.garmin.health;

/**
 * Typed view of message 189: one import-mode field plus the shared checksum and pad fields.
 */
public class FileImportMessage  extends Message2 {

  // Field numbers
  public static final int IMPORT_MODE = 0;
  public static final int CHECKSUM = 252;
  public static final int PAD = 251;

  protected static final Message2 FILE_IMPORT_TYPE;
  static {
    // The id 189 must match the one the no-argument constructor looks up.
    FILE_IMPORT_TYPE = new Message2("file_import", 189);
    FILE_IMPORT_TYPE.addField(new FieldDefinition("import_mode", 0, 0, 1.0, 0, "", false, BaseType.FILE_IMPORT_MODE));
    FILE_IMPORT_TYPE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0, "", false, BaseType.CHECKSUM));
    FILE_IMPORT_TYPE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0, "", false, BaseType.BYTE));
  }


  /**
   * Constructor for the FileImport message.
   */
  public FileImportMessage() {
    // The registry must already hold id 189 when this constructor runs.
    super(MessageRegistry.createMessage(189));
  }

  /**
   * Puts the field "importMode" into the Message
   *
   * @param _importMode
   *      An instance of {@link MergeMode}
   */
  public void setImportMode(MergeMode _importMode) {
    // Encoded with getCode and decoded with fromCode; a null mode throws.
    setFieldValue(IMPORT_MODE, 0, _importMode.getCode(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "importMode" from the Message
   *
   * @return
   *       An instance of {@link MergeMode}, or null if field not present
   */
  public MergeMode getImportMode() {
    // A null raw value means the field is absent, and the getter returns null.
    Short rawValue = getFieldShortValue(IMPORT_MODE, 0, FieldDefinition.MAIN_FIELD);
    if (null == rawValue) {
      return null;
    }
    return MergeMode.fromCode(rawValue);
  }

  /**
   * Puts the field "checksum" into the Message
   */
  public void setChecksum(Short _checksum) {
    setFieldValue(CHECKSUM, 0, _checksum, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "checksum" from the Message
   */
  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Puts the field "pad" into the Message
   */
  public void setPad(Byte _pad) {
    setFieldValue(PAD, 0, _pad, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "pad" from the Message
   */
  public Byte getPad() {
    return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Wraps a given template message in place of the registered definition.
   */
  public FileImportMessage(Message2 _templateMessage) {
    super(_templateMessage);
  }

}
