/*
 * Gives typed access to message number 299, whose twelve fields are declared once in the static
 * block. Every accessor names a field by its number constant and hands the work to Message2's get
 * and set helpers in the main field. Scalar fields use index 0. gun_name and ammunition_name take
 * a caller-supplied index and also offer count and array getters. Enum-typed fields are written as
 * the enum's code or value and read back through the matching fromCode or fromValue, giving null
 * when the field is absent.
 */
package com.garmin.health;

public class GunProfileMessage extends Message2 {

    public static final int GAUGE_NUM = 0;
    public static final int BARREL_LENGTH_NUM = 1;
    public static final int CHOKE_NUM = 2;
    public static final int SHELL_LENGTH_NUM = 3;
    public static final int SHOT_SIZE_NUM = 4;
    public static final int SHOT_WEIGHT_NUM = 5;
    public static final int SHOT_MATERIAL_NUM = 6;
    public static final int GUN_NAME_NUM = 7;
    public static final int AMMUNITION_NAME_NUM = 8;
    public static final int ID_NUM = 9;
    public static final int CHECKSUM_NUM = 252;
    public static final int PAD_NUM = 251;

    /**
     * A single schema shared by all instances; 299 is also the number the no-argument constructor
     * hands to MessageRegistry.
     */
    protected static final Message2 GUN_PROFILE = new Message2("gun_profile", 299);

    static {
        // gauge, choke and the three shot_ fields each carry their own BaseType and are read back
        // through a matching enum rather than as plain numbers.
        GUN_PROFILE.addField(
                new FieldDefinition(
                        "gauge",
                        GAUGE_NUM,
                        0,
                        1.0,
                        0.0,
                        "",
                        false,
                        BaseType.GAUGE
                )
        );

        // The "cm" string is the unit recorded for barrel_length; its accessors pass the value as
        // a Long.
        GUN_PROFILE.addField(
                new FieldDefinition(
                        "barrel_length",
                        BARREL_LENGTH_NUM,
                        134,
                        1.0,
                        0.0,
                        "cm",
                        false,
                        BaseType.UINT32
                )
        );

        GUN_PROFILE.addField(
                new FieldDefinition(
                        "choke",
                        CHOKE_NUM,
                        0,
                        1.0,
                        0.0,
                        "",
                        false,
                        BaseType.CHOKE
                )
        );

        // Carries the unit "mm"; accessors use Integer for this field, unlike the Long used for
        // barrel_length.
        GUN_PROFILE.addField(
                new FieldDefinition(
                        "shell_length",
                        SHELL_LENGTH_NUM,
                        132,
                        1.0,
                        0.0,
                        "mm",
                        false,
                        BaseType.UINT16
                )
        );

        GUN_PROFILE.addField(
                new FieldDefinition(
                        "shot_size",
                        SHOT_SIZE_NUM,
                        0,
                        1.0,
                        0.0,
                        "",
                        false,
                        BaseType.SHOT_SIZE
                )
        );

        GUN_PROFILE.addField(
                new FieldDefinition(
                        "shot_weight",
                        SHOT_WEIGHT_NUM,
                        0,
                        1.0,
                        0.0,
                        "",
                        false,
                        BaseType.SHOT_WEIGHT
                )
        );

        GUN_PROFILE.addField(
                new FieldDefinition(
                        "shot_material",
                        SHOT_MATERIAL_NUM,
                        0,
                        1.0,
                        0.0,
                        "",
                        false,
                        BaseType.SHOT_MATERIAL
                )
        );

        // Both name entries are STRING typed, and their accessors take a fieldIndex, unlike the
        // scalar fields, which are always at index 0.
        GUN_PROFILE.addField(
                new FieldDefinition(
                        "gun_name",
                        GUN_NAME_NUM,
                        7,
                        1.0,
                        0.0,
                        "",
                        false,
                        BaseType.STRING
                )
        );

        GUN_PROFILE.addField(
                new FieldDefinition(
                        "ammunition_name",
                        AMMUNITION_NAME_NUM,
                        7,
                        1.0,
                        0.0,
                        "",
                        false,
                        BaseType.STRING
                )
        );

        GUN_PROFILE.addField(
                new FieldDefinition(
                        "id",
                        ID_NUM,
                        134,
                        1.0,
                        0.0,
                        "",
                        false,
                        BaseType.UINT32
                )
        );

        // checksum and pad are written and read like ordinary fields; nothing here derives the
        // checksum.
        GUN_PROFILE.addField(
                new FieldDefinition(
                        "checksum",
                        CHECKSUM_NUM,
                        2,
                        1.0,
                        0.0,
                        "",
                        false,
                        BaseType.CHECKSUM
                )
        );

        GUN_PROFILE.addField(
                new FieldDefinition(
                        "pad",
                        PAD_NUM,
                        13,
                        1.0,
                        0.0,
                        "",
                        false,
                        BaseType.BYTE
                )
        );
    }

    /**
     * Constructs a {@code GunProfileMessage}
     */
    public GunProfileMessage() {
        // Starts from the message MessageRegistry builds for number 299 rather than from
        // GUN_PROFILE itself.
        super(MessageRegistry.createMessage(299));
    }

    /**
     * Constructs a populated {@code GunProfileMessage}
     */
    public GunProfileMessage(Message2 message) {
        // Wraps an existing Message2 as it is; this constructor checks neither its number nor its
        // fields.
        super(message);
    }

    /**
     * Returns one gun name at fieldIndex; getGunNameCount tells how many are stored, and
     * getGunNames returns them all at once.
     */
    public String getGunName(int fieldIndex) {
        return getFieldStringValue(GUN_NAME_NUM, fieldIndex, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes gauge.code, so a null gauge throws NullPointerException; getGauge maps the code back
     * with ResolutionCode.fromCode.
     */
    public void setGauge(ResolutionCode gauge) {
        setFieldValue(GAUGE_NUM, 0, gauge.code, FieldDefinition.MAIN_FIELD);
    }

    public void setBarrelLength(Long barrelLength) {
        setFieldValue(BARREL_LENGTH_NUM, 0, barrelLength, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stored as a Long at index 0 of field 9, matching the UINT32 type declared for it.
     */
    public void setId(Long id) {
        setFieldValue(ID_NUM, 0, id, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The index selects which of field 8's values is written, and getAmmunitionNameCount reports
     * how many exist.
     */
    public void setAmmunitionName(int fieldIndex, String ammunitionName) {
        setFieldValue(AMMUNITION_NAME_NUM, fieldIndex, ammunitionName, FieldDefinition.MAIN_FIELD);
    }

    public void setGunName(int fieldIndex, String gunName) {
        setFieldValue(GUN_NAME_NUM, fieldIndex, gunName, FieldDefinition.MAIN_FIELD);
    }

    public Long getBarrelLength() {
        return getFieldLongValue(BARREL_LENGTH_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads field 2 as a short; an absent value gives null, and any other code goes to
     * ShotgunDiscipline.fromCode.
     */
    public ShotgunDiscipline getChoke() {
        Short value = getFieldShortValue(CHOKE_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ShotgunDiscipline.fromCode(value);
    }

    public ResolutionCode getGauge() {
        Short value = getFieldShortValue(GAUGE_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ResolutionCode.fromCode(value);
    }

    public String[] getGunNames() {
        return getFieldStringValues(GUN_NAME_NUM, FieldDefinition.MAIN_FIELD);
    }

    public Long getId() {
        return getFieldLongValue(ID_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Count of stored ammunition names, from getNumFieldValues on field 8.
     */
    public int getAmmunitionNameCount() {
        return getNumFieldValues(AMMUNITION_NAME_NUM, FieldDefinition.MAIN_FIELD);
    }

    public int getGunNameCount() {
        return getNumFieldValues(GUN_NAME_NUM, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getShellLength() {
        return getFieldIntegerValue(SHELL_LENGTH_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Field 6 maps through BallastMaterial.fromCode, the enum whose code setShotMaterial writes.
     */
    public BallastMaterial getShotMaterial() {
        Short value = getFieldShortValue(SHOT_MATERIAL_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return BallastMaterial.fromCode(value);
    }

    /**
     * Example round trip: setShotSize(s) stores s.value at index 0 of field 4, and this getter
     * reads field 4 and returns ScaleValue.fromValue of that short, or null if it is unset.
     */
    public ScaleValue getShotSize() {
        Short value = getFieldShortValue(SHOT_SIZE_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return ScaleValue.fromValue(value);
    }

    /**
     * Field 5 goes through FractionType.fromValue, pairing with setShotWeight, which writes
     * shotWeight.value.
     */
    public FractionType getShotWeight() {
        Short value = getFieldShortValue(SHOT_WEIGHT_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return FractionType.fromValue(value);
    }

    public String getAmmunitionName(int fieldIndex) {
        return getFieldStringValue(AMMUNITION_NAME_NUM, fieldIndex, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores choke.code in field 2; like the other enum setters, it throws NullPointerException on
     * a null argument.
     */
    public void setChoke(ShotgunDiscipline choke) {
        setFieldValue(CHOKE_NUM, 0, choke.code, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM_NUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    /**
     * All ammunition names as an array, read through getFieldStringValues on field 8.
     */
    public String[] getAmmunitionNames() {
        return getFieldStringValues(AMMUNITION_NAME_NUM, FieldDefinition.MAIN_FIELD);
    }

    public void setShellLength(Integer shellLength) {
        setFieldValue(SHELL_LENGTH_NUM, 0, shellLength, FieldDefinition.MAIN_FIELD);
    }

    public void setShotSize(ScaleValue shotSize) {
        setFieldValue(SHOT_SIZE_NUM, 0, shotSize.value, FieldDefinition.MAIN_FIELD);
    }

    public void setShotWeight(FractionType shotWeight) {
        setFieldValue(SHOT_WEIGHT_NUM, 0, shotWeight.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes shotMaterial.code, so a null material throws NullPointerException before the field is
     * touched.
     */
    public void setShotMaterial(BallastMaterial shotMaterial) {
        setFieldValue(SHOT_MATERIAL_NUM, 0, shotMaterial.code, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(PAD_NUM, 0, pad, FieldDefinition.MAIN_FIELD);
    }
}
