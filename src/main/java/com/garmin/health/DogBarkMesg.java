/*
 * Typed view over message 283, "dog_bark_quality_factor", with four fields: a timestamp, a
 * QualityRating, a checksum and a pad byte, each read and written at field index 0. The timestamp
 * is stored as seconds and converted back with timestampToDateTime. The rating is stored from its
 * value and read back with QualityRating.fromCode, giving null when absent. The no-argument
 * constructor requests a new message 283 from MessageRegistry.
 */
package com.garmin.health;

public class DogBarkMesg extends Message2
{
    public static final int TIMESTAMP = 253;

    public static final int BARK_QUALITY_FACTOR = 0;

    public static final int CHECKSUM = 252;

    public static final int PAD = 251;

    protected static final Message2 DOG_BARK_QUALITY_FACTOR = new Message2("dog_bark_quality_factor", 283);
    static
    {
        DOG_BARK_QUALITY_FACTOR.addField(new FieldDefinition( "timestamp", 253, 134, 1.0D, 0.0D, "", false, BaseType.DATE_TIME));
        DOG_BARK_QUALITY_FACTOR.addField(new FieldDefinition( "bark_quality_factor", 0, 0, 1.0D, 0.0D, "", false, BaseType.BARK_QUALITY_FACTOR));
        DOG_BARK_QUALITY_FACTOR.addField(new FieldDefinition( "checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
        DOG_BARK_QUALITY_FACTOR.addField(new FieldDefinition( "pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
    }

    public DogBarkMesg()
    {
        super(MessageRegistry.createMessage(283));
    }

    public void setTimestamp( GarminTime2 timestamp)
    {
        this.setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setBarkQualityFactor( QualityRating barkQualityFactor)
    {
        // A null barkQualityFactor throws NullPointerException when its value is read.
        this.setFieldValue(BARK_QUALITY_FACTOR, 0, barkQualityFactor.value, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum( Short checksum)
    {
        this.setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setPad( Byte pad)
    {
        this.setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getTimestamp()
    {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    public QualityRating getBarkQualityFactor()
    {
        Short val = getFieldShortValue(BARK_QUALITY_FACTOR, 0, FieldDefinition.MAIN_FIELD);
        // Null means the field is absent; any stored number is passed to fromCode.
        return val == null ? null : QualityRating.fromCode(val);
    }

    public Short getChecksum()
    {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad()
    {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public DogBarkMesg(Message2 msg)
    {
        super(msg);
    }
}
