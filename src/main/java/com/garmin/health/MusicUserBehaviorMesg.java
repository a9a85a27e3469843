/*
 * Describes the music_user_behavior message, number 292, as a static Message2 listing its fields,
 * and wraps a Message2 with typed accessors keyed by the field-number constants. Single-valued
 * accessors always use element 0. music_provider, hp_name, ciq_app_id and address take an element
 * index instead and also offer a whole-array getter and a getNumFieldValues wrapper. Enum-typed
 * accessors store the enum's numeric member as a Short on write and map it back on read, returning
 * null when no value is present.
 */
package com.garmin.health;

public class MusicUserBehaviorMesg extends Message2 {
    /**
     * Each constant must equal the number in the matching FieldDefinition in the static block;
     * timestamp, checksum and pad use the same numbers 253, 252 and 251 as EndOfFileMesg.
     */
    public static final int TIMESTAMP_FIELD = 253;
    public static final int MUSIC_EVENT_FIELD = 0;
    public static final int MUSIC_POPUP_FIELD = 1;
    public static final int MUSIC_SOURCE_FIELD = 2;
    public static final int MUSIC_ENTRY_POINT_FIELD = 3;
    public static final int HEADPHONE_PAIRING_ENTRY_POINT_FIELD = 4;
    public static final int MUSIC_CATEGORY_FIELD = 5;
    public static final int MUSIC_PROVIDER_FIELD = 6;
    public static final int CIQ_APP_ID_FIELD = 7;
    public static final int NUM_SONGS_FIELD = 8;
    public static final int HP_NAME_FIELD = 9;
    public static final int ADDRESS_FIELD = 10;
    public static final int MUSIC_OPTION_ENTRY_POINT_FIELD = 11;
    public static final int MUSIC_SOURCE_ENTRY_POINT_FIELD = 12;
    public static final int MUSIC_STORAGE_FIELD = 13;
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;

    /**
     * Declared with the same number 292 that the no-argument constructor passes to
     * MessageRegistry.createMessage.
     */
    protected static final Message2 PROFILE = new Message2(
        "music_user_behavior", 292);

    static {
        PROFILE.addField(new FieldDefinition(
            "timestamp", 253, 134, 1.0, 0.0, "",
            false, BaseType.DATE_TIME));

        // music_event has base type MUSIC_EVENT, yet its accessors exchange a raw Long, so no enum
        // conversion happens for it.
        PROFILE.addField(new FieldDefinition(
            "music_event", 0, 140, 1.0, 0.0, "",
            false, BaseType.MUSIC_EVENT));

        // Fields 1 to 5, 11 and 12 pair an enum base type with accessors that convert through a
        // Java enum's code or value member.
        PROFILE.addField(new FieldDefinition(
            "music_popup", 1, 0, 1.0, 0.0, "",
            false, BaseType.MUSIC_POPUP));

        PROFILE.addField(new FieldDefinition(
            "music_source", 2, 0, 1.0, 0.0, "",
            false, BaseType.MUSIC_SOURCE));

        PROFILE.addField(new FieldDefinition(
            "music_entry_point", 3, 0, 1.0, 0.0, "",
            false, BaseType.MUSIC_ENTRY_POINT));

        PROFILE.addField(new FieldDefinition(
            "headphone_pairing_entry_point", 4, 0, 1.0, 0.0, "",
            false, BaseType.HEADPHONE_PAIRING_ENTRY_POINT));

        PROFILE.addField(new FieldDefinition(
            "music_category", 5, 0, 1.0, 0.0, "",
            false, BaseType.MUSIC_CATEGORY));

        // music_provider and hp_name are STRING fields read and written by element index through
        // the index-taking accessors below.
        PROFILE.addField(new FieldDefinition(
            "music_provider", 6, 7, 1.0, 0.0, "",
            false, BaseType.STRING));

        // ciq_app_id and address are UINT8 arrays exposed as Short, which holds the full 0 to 255
        // range that a signed byte cannot.
        PROFILE.addField(new FieldDefinition(
            "ciq_app_id", 7, 2, 1.0, 0.0, "",
            false, BaseType.UINT8));

        // num_songs and music_storage are UINT32 and use Long, since values up to 4294967295
        // exceed int.
        PROFILE.addField(new FieldDefinition(
            "num_songs", 8, 134, 1.0, 0.0, "",
            false, BaseType.UINT32));

        PROFILE.addField(new FieldDefinition(
            "hp_name", 9, 7, 1.0, 0.0, "",
            false, BaseType.STRING));

        PROFILE.addField(new FieldDefinition(
            "address", 10, 2, 1.0, 0.0, "",
            false, BaseType.UINT8));

        PROFILE.addField(new FieldDefinition(
            "music_option_entry_point", 11, 0, 1.0, 0.0, "",
            false, BaseType.MUSIC_OPTION_ENTRY_POINT));

        PROFILE.addField(new FieldDefinition(
            "music_source_entry_point", 12, 0, 1.0, 0.0, "",
            false, BaseType.MUSIC_SOURCE_ENTRY_POINT));

        PROFILE.addField(new FieldDefinition(
            "music_storage", 13, 134, 1.0, 0.0, "",
            false, BaseType.UINT32));

        PROFILE.addField(new FieldDefinition(
            "checksum", 252, 2, 1.0, 0.0, "",
            false, BaseType.CHECKSUM));

        PROFILE.addField(new FieldDefinition(
            "pad", 251, 13, 1.0, 0.0, "",
            false, BaseType.BYTE));
    }

    public MusicUserBehaviorMesg() {
        super(MessageRegistry.createMessage(292));
    }

    /**
     * Wraps an already built Message2 instead of asking the registry for a fresh 292 message.
     */
    public MusicUserBehaviorMesg(Message2 mesg) {
        super(mesg);
    }

    public void setTimestamp(GarminTime2 timestamp) {
        // Every accessor passes MAIN_FIELD as its last argument, and field 253 is used for the
        // timestamp in every message type here; a null timestamp throws before anything is stored.
        this.setFieldValue(TIMESTAMP_FIELD, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getTimestamp() {
        return this.timestampToDateTime(this.getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
    }

    public void setMusicEvent(Long musicEvent) {
        this.setFieldValue(MUSIC_EVENT_FIELD, 0, musicEvent, FieldDefinition.MAIN_FIELD);
    }

    public Long getMusicEvent() {
        return this.getFieldLongValue(MUSIC_EVENT_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setMusicPopup(MusicSyncEvent musicPopup) {
        // Writes musicPopup.code boxed as a Short; a null enum throws NullPointerException before
        // setFieldValue is called.
        this.setFieldValue(MUSIC_POPUP_FIELD, 0, Short.valueOf(musicPopup.code), FieldDefinition.MAIN_FIELD);
    }

    public MusicSyncEvent getMusicPopup() {
        Short value = this.getFieldShortValue(MUSIC_POPUP_FIELD, 0, FieldDefinition.MAIN_FIELD);
        // A missing value yields null directly, so fromValue only sees codes actually stored in
        // the field.
        return value == null ? null : MusicSyncEvent.fromValue(value);
    }

    /**
     * The enums differ in member and lookup names (code or value, fromCode or fromValue); each
     * setter and getter pair uses the same enum, so a written value round-trips.
     */
    public void setMusicSource(MusicSourceType musicSource) {
        this.setFieldValue(MUSIC_SOURCE_FIELD, 0, Short.valueOf(musicSource.value), FieldDefinition.MAIN_FIELD);
    }

    public MusicSourceType getMusicSource() {
        Short value = this.getFieldShortValue(MUSIC_SOURCE_FIELD, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : MusicSourceType.fromValue(value);
    }

    public void setMusicEntryPoint(ShortcutType musicEntryPoint) {
        this.setFieldValue(MUSIC_ENTRY_POINT_FIELD, 0, Short.valueOf(musicEntryPoint.value), FieldDefinition.MAIN_FIELD);
    }

    public ShortcutType getMusicEntryPoint() {
        Short value = this.getFieldShortValue(MUSIC_ENTRY_POINT_FIELD, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : ShortcutType.fromValue(value);
    }

    public void setHeadphonePairingEntryPoint(PromptKind headphonePairingEntryPoint) {
        this.setFieldValue(HEADPHONE_PAIRING_ENTRY_POINT_FIELD, 0, Short.valueOf(headphonePairingEntryPoint.code), FieldDefinition.MAIN_FIELD);
    }

    public PromptKind getHeadphonePairingEntryPoint() {
        Short value = this.getFieldShortValue(HEADPHONE_PAIRING_ENTRY_POINT_FIELD, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : PromptKind.fromCode(value);
    }

    public void setMusicCategory(MusicCategory musicCategory) {
        this.setFieldValue(MUSIC_CATEGORY_FIELD, 0, Short.valueOf(musicCategory.code), FieldDefinition.MAIN_FIELD);
    }

    public MusicCategory getMusicCategory() {
        Short value = this.getFieldShortValue(MUSIC_CATEGORY_FIELD, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : MusicCategory.fromCode(value);
    }

    /**
     * Returns getNumFieldValues for music_provider rather than an element; it is the field-level
     * counterpart of getHpNameValue and getAddressValue.
     */
    public int getMusicProviderId() {
        return this.getNumFieldValues(MUSIC_PROVIDER_FIELD, FieldDefinition.MAIN_FIELD);
    }

    public void setMusicProvider(int musicProviderId, String musicProvider) {
        // The first argument selects the element within the field, unlike the single-valued
        // setters, which always pass 0.
        this.setFieldValue(MUSIC_PROVIDER_FIELD, musicProviderId, musicProvider, FieldDefinition.MAIN_FIELD);
    }

    public String getMusicProvider(int musicProviderId) {
        return this.getFieldStringValue(MUSIC_PROVIDER_FIELD, musicProviderId, FieldDefinition.MAIN_FIELD);
    }

    public String[] getMusicProviders() {
        // Returns every music_provider element at once; use the indexed getter to read a single
        // one.
        return this.getFieldStringValues(MUSIC_PROVIDER_FIELD, FieldDefinition.MAIN_FIELD);
    }

    public void setCiqAppId(int ciqAppIdId, Short ciqAppId) {
        // ciqAppIdId is the element index and ciqAppId the value stored there.
        this.setFieldValue(CIQ_APP_ID_FIELD, ciqAppIdId, ciqAppId, FieldDefinition.MAIN_FIELD);
    }

    public int getCiqAppIdValue() {
        // Same counting call as getMusicProviderId, applied to ciq_app_id.
        return this.getNumFieldValues(CIQ_APP_ID_FIELD, FieldDefinition.MAIN_FIELD);
    }

    public Short getCiqAppId(int ciqAppIdId) {
        return this.getFieldShortValue(CIQ_APP_ID_FIELD, ciqAppIdId, FieldDefinition.MAIN_FIELD);
    }

    public Short[] getCiqAppIds() {
        return this.getFieldShortValues(CIQ_APP_ID_FIELD, FieldDefinition.MAIN_FIELD);
    }

    public void setNumSongs(Long numSongs) {
        this.setFieldValue(NUM_SONGS_FIELD, 0, numSongs, FieldDefinition.MAIN_FIELD);
    }

    public Long getNumSongs() {
        return this.getFieldLongValue(NUM_SONGS_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public int getHpNameValue() {
        return this.getNumFieldValues(HP_NAME_FIELD, FieldDefinition.MAIN_FIELD);
    }

    public void setHpName(int hpNameId, String hpName) {
        // hpNameId selects the element; getHpNames returns the whole array.
        this.setFieldValue(HP_NAME_FIELD, hpNameId, hpName, FieldDefinition.MAIN_FIELD);
    }

    public String getHpName(int hpNameId) {
        return this.getFieldStringValue(HP_NAME_FIELD, hpNameId, FieldDefinition.MAIN_FIELD);
    }

    public String[] getHpNames() {
        return this.getFieldStringValues(HP_NAME_FIELD, FieldDefinition.MAIN_FIELD);
    }

    public int getAddressValue() {
        return this.getNumFieldValues(ADDRESS_FIELD, FieldDefinition.MAIN_FIELD);
    }

    public void setAddress(int addressId, Short address) {
        // addressId picks the element and address its Short value, which the field definition
        // declares as UINT8.
        this.setFieldValue(ADDRESS_FIELD, addressId, address, FieldDefinition.MAIN_FIELD);
    }

    public Short getAddress(int addressId) {
        return this.getFieldShortValue(ADDRESS_FIELD, addressId, FieldDefinition.MAIN_FIELD);
    }

    public Short[] getAddresses() {
        return this.getFieldShortValues(ADDRESS_FIELD, FieldDefinition.MAIN_FIELD);
    }

    public void setMusicOptionEntryPoint(ButtonEvent musicOptionEntryPoint) {
        // Stores ButtonEvent.code as a Short and reads it back through ButtonEvent.fromCode, so a
        // null enum throws on write.
        this.setFieldValue(MUSIC_OPTION_ENTRY_POINT_FIELD, 0, Short.valueOf(musicOptionEntryPoint.code), FieldDefinition.MAIN_FIELD);
    }

    public ButtonEvent getMusicOptionEntryPoint() {
        Short value = this.getFieldShortValue(MUSIC_OPTION_ENTRY_POINT_FIELD, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : ButtonEvent.fromCode(value);
    }

    public void setMusicSourceEntryPoint(MusicSourceEntryPoint musicSourceEntryPoint) {
        // Stores MusicSourceEntryPoint.value as a Short; the getter maps it back with fromValue
        // and returns null when unset.
        this.setFieldValue(MUSIC_SOURCE_ENTRY_POINT_FIELD, 0, Short.valueOf(musicSourceEntryPoint.value), FieldDefinition.MAIN_FIELD);
    }

    public MusicSourceEntryPoint getMusicSourceEntryPoint() {
        Short value = this.getFieldShortValue(MUSIC_SOURCE_ENTRY_POINT_FIELD, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : MusicSourceEntryPoint.fromValue(value);
    }

    public void setMusicStorage(Long musicStorage) {
        // Takes Long so the whole UINT32 range declared for music_storage fits.
        this.setFieldValue(MUSIC_STORAGE_FIELD, 0, musicStorage, FieldDefinition.MAIN_FIELD);
    }

    public Long getMusicStorage() {
        return this.getFieldLongValue(MUSIC_STORAGE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        // checksum and pad are declared with base types CHECKSUM and BYTE and are exposed as Short
        // and Byte, both at element 0.
        this.setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return this.getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        this.setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return this.getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }
}
