/*
 * Defines four protocol buffer message types (ScPoint, UUID, Locale and DataTransferItem) and four
 * enums, all bound at class load to one file descriptor parsed from an embedded serialized schema.
 * Each message records which fields are set in a bit mask, reads itself field by field in a tag
 * loop, writes only the set fields, and caches its size, hash and required-field check. Each
 * message has a nested Builder with the same fields and bits, and build() copies them into a new
 * message but throws when a field that isInitialized requires is missing. The enums turn wire
 * numbers into constants with forNumber, which gives null for numbers they do not define.
 */
package com.garmin.proto.generated;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

/**
 * Holds the shared schema plus the descriptor and accessor table for each message. The nested
 * message and builder classes read these static members, so Java initializes this outer class
 * before any of them can return a descriptor or reflection accessor.
 */
public final class GDIDataTypes {
    /**
     * Built once from the serialized schema below, with no dependency files, as the empty array
     * shows. It is declared before the static block, so under Java's textual initialization order
     * it is already set when that block calls getDescriptor(). If it were moved below the block,
     * getDescriptor() would return null there.
     */
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{
                "\n\020data_types.proto\022\023GDI.Proto.DataTypes\"" +
                "#\n\007ScPoint\022\013\n\003lat\030\001 \002(\021\022\013\n\003lon\030\002 \002(\021\";\n\004" +
                "UUID\022\030\n\020most_significant\030\001 \002(\006\022\031\n\021least_" +
                "significant\030\002 \002(\006\"5\n\006Locale\022\025\n\rlanguage_" +
                "code\030\001 \002(\t\022\024\n\014country_code\030\002 \001(\t\",\n\020Data" +
                "TransferItem\022\n\n\002id\030\001 \002(\r\022\014\n\004size\030\002 \002(\r*\222" +
                "\001\n\nGPSFixType\022\025\n\021FORCE_NO_SOLUTION\020\001\022\017\n\013" +
                "NO_SOLUTION\020\002\022\022\n\016DEAD_RECKONING\020\003\022\t\n\005TWO" +
                "_D\020\004\022\013\n\007THREE_D\020\005\022\026\n\022TWO_D_DIFFERENTIAL\020" +
                "\006\022\030\n\024THREE_D_DIFFERENTIAL\020\007*\360\010\n\tLanguage" +
                "s\022\013\n\007UNKNOWN\020\000\022\r\n\tAFRIKAANS\020\001\022\014\n\010ALBANIA" +
                "N\020\002\022\n\n\006ARABIC\020\003\022\014\n\010ARMENIAN\020\004\022\017\n\013AZERBAI" +
                "JANI\020\005\022\n\n\006BASQUE\020\006\022\016\n\nBELARUSIAN\020\007\022\013\n\007BE" +
                "NGALI\020\010\022\013\n\007BOSNIAN\020\t\022\r\n\tBULGARIAN\020\n\022\013\n\007C" +
                "ATALAN\020\013\022\026\n\022CHINESE_SIMPLIFIED\020\014\022!\n\035CHIN" +
                "ESE_TRADITIONAL_HONG_KONG\020\r\022\036\n\032CHINESE_T" +
                "RADITIONAL_TAIWAN\020\016\022\014\n\010CROATIAN\020\017\022\t\n\005CZE" +
                "CH\020\020\022\n\n\006DANISH\020\021\022\t\n\005DUTCH\020\022\022\016\n\nENGLISH_U" +
                "K\020\023\022\016\n\nENGLISH_US\020\024\022\r\n\tESPERANTO\020\025\022\014\n\010ES" +
                "TONIAN\020\026\022\013\n\007FAROESE\020\027\022\014\n\010FILIPINO\020\030\022\013\n\007F" +
                "INNISH\020\031\022\021\n\rFRENCH_CANADA\020\032\022\021\n\rFRENCH_FR" +
                "ANCE\020\033\022\013\n\007FRISIAN\020\034\022\014\n\010GALICIAN\020\035\022\014\n\010GEO" +
                "RGIAN\020\036\022\n\n\006GERMAN\020\037\022\t\n\005GREEK\020 \022\n\n\006HEBREW" +
                "\020!\022\t\n\005HINDI\020\"\022\r\n\tHUNGARIAN\020#\022\r\n\tICELANDI" +
                "C\020$\022\016\n\nINDONESIAN\020%\022\t\n\005IRISH\020&\022\013\n\007ITALIA" +
                "N\020\'\022\014\n\010JAPANESE\020(\022\t\n\005KHMER\020)\022\n\n\006KOREAN\020*" +
                "\022\013\n\007KURDISH\020+\022\t\n\005LATIN\020,\022\013\n\007LATVIAN\020-\022\016\n" +
                "\nLITHUANIAN\020.\022\016\n\nMACEDONIAN\020/\022\t\n\005MALAY\0200" +
                "\022\r\n\tMALAYALAM\0201\022\n\n\006NEPALI\0202\022\024\n\020NORWEGIAN" +
                "_BOKMAL\0203\022\025\n\021NORWEGIAN_NYNORSK\0204\022\n\n\006PASH" +
                "TO\0205\022\013\n\007PERSIAN\0206\022\n\n\006POLISH\0207\022\025\n\021PORTUGU" +
                "ESE_BRAZIL\0208\022\027\n\023PORTUGUESE_PORTUGAL\0209\022\013\n" +
                "\007PUNJABI\020:\022\014\n\010ROMANIAN\020;\022\013\n\007RUSSIAN\020<\022\013\n" +
                "\007SERBIAN\020=\022\n\n\006SLOVAK\020>\022\r\n\tSLOVENIAN\020?\022\013\n" +
                "\007SPANISH\020@\022\021\n\rSPANISH_SPAIN\020A\022\013\n\007SWAHILI" +
                "\020B\022\013\n\007SWEDISH\020C\022\t\n\005TAMIL\020D\022\n\n\006TELUGU\020E\022\010" +
                "\n\004THAI\020F\022\013\n\007TURKISH\020G\022\r\n\tUKRAINIAN\020H\022\016\n\n" +
                "VIETNAMESE\020I\022\t\n\005WELSH\020J\022\025\n\021ENGLISH_AUSTR" +
                "ALIA\020K*(\n\020CoordinateSystem\022\t\n\005WGS84\020\000\022\t\n" +
                "\005GCJ02\020\001*\234\002\n\020CompassDirection\022\t\n\005NORTH\020\000" +
                "\022\023\n\017NORTH_NORTHEAST\020\001\022\r\n\tNORTHEAST\020\002\022\022\n\016" +
                "EAST_NORTHEAST\020\003\022\010\n\004EAST\020\004\022\022\n\016EAST_SOUTH" +
                "EAST\020\005\022\r\n\tSOUTHEAST\020\006\022\023\n\017SOUTH_SOUTHEAST" +
                "\020\007\022\t\n\005SOUTH\020\010\022\023\n\017SOUTH_SOUTHWEST\020\t\022\r\n\tSO" +
                "UTHWEST\020\n\022\022\n\016WEST_SOUTHWEST\020\013\022\010\n\004WEST\020\014\022" +
                "\022\n\016WEST_NORTHWEST\020\r\022\r\n\tNORTHWEST\020\016\022\023\n\017NO" +
                "RTH_NORTHWEST\020\017B*\n\032com.garmin.proto.gene" +
                "ratedB\014GDIDataTypes"},
            new Descriptors.FileDescriptor[0]);
    /**
     * Schema and reflection tables for each message, assigned exactly once in the static block
     * below because they are final. The message and builder classes return them from
     * getDescriptor() and internalGetFieldAccessorTable().
     */
    private static final Descriptors.Descriptor internal_static_GDI_Proto_DataTypes_DataTransferItem_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_DataTypes_DataTransferItem_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_GDI_Proto_DataTypes_Locale_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_DataTypes_Locale_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_GDI_Proto_DataTypes_ScPoint_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_DataTypes_ScPoint_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_GDI_Proto_DataTypes_UUID_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_DataTypes_UUID_fieldAccessorTable;

    static {
        // Message types are taken by position in the file descriptor, so index 0 must be the
        // ScPoint entry. The string array gives the camel-case field names that the accessor table
        // uses to find methods such as getLat, hasLat and setLat by reflection.
        internal_static_GDI_Proto_DataTypes_ScPoint_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_GDI_Proto_DataTypes_ScPoint_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_GDI_Proto_DataTypes_ScPoint_descriptor,
                new String[]{"Lat", "Lon"});
        // Index 1 is bound to UUID. MostSignificant and LeastSignificant must match the accessor
        // names in UUID and its Builder, or the method lookup fails when the table is first
        // prepared.
        internal_static_GDI_Proto_DataTypes_UUID_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_GDI_Proto_DataTypes_UUID_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_GDI_Proto_DataTypes_UUID_descriptor,
                new String[]{"MostSignificant", "LeastSignificant"});
        // Index 2 is bound to Locale. The table pairs names with fields by position, so
        // LanguageCode goes with the first field and CountryCode with the second.
        internal_static_GDI_Proto_DataTypes_Locale_descriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_GDI_Proto_DataTypes_Locale_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_GDI_Proto_DataTypes_Locale_descriptor,
                new String[]{"LanguageCode", "CountryCode"});
        // Index 3 is bound to DataTransferItem; Id and Size pair by position with its first and
        // second fields.
        internal_static_GDI_Proto_DataTypes_DataTransferItem_descriptor = getDescriptor().getMessageTypes().get(3);
        internal_static_GDI_Proto_DataTypes_DataTransferItem_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_GDI_Proto_DataTypes_DataTransferItem_descriptor,
                new String[]{"Id", "Size"});
    }

    /**
     * Private because the class only groups static members and is never instantiated.
     */
    private GDIDataTypes() {}

    /**
     * Returns the descriptor built at class load. The static block indexes into its message list,
     * and each enum's getDescriptor() indexes into its enum list.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Widens the full registry to its lite supertype and delegates, so both overloads reach the
     * same method.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * The body is empty, so calling either overload leaves the registry unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {}

    /**
     * Read-only view shared by DataTransferItem and its Builder, so callers can inspect either one
     * without knowing which they hold. Both implementations return 0 from a getter whose has
     * method is false.
     */
    public interface DataTransferItemOrBuilder extends MessageOrBuilder {
        int getId();

        int getSize();

        boolean hasId();

        boolean hasSize();
    }

    /**
     * Language constants carried as enum values on the wire. Here every constant's number equals
     * its ordinal (UNKNOWN is 0, ENGLISH_AUSTRALIA is 75), so the index-based lookups below line
     * up with the numbers.
     */
    public enum Languages implements ProtocolMessageEnum {
        UNKNOWN(0),
        AFRIKAANS(1),
        ALBANIAN(2),
        ARABIC(3),
        ARMENIAN(4),
        AZERBAIJANI(5),
        BASQUE(6),
        BELARUSIAN(7),
        BENGALI(8),
        BOSNIAN(9),
        BULGARIAN(10),
        CATALAN(11),
        CHINESE_SIMPLIFIED(12),
        CHINESE_TRADITIONAL_HONG_KONG(13),
        CHINESE_TRADITIONAL_TAIWAN(14),
        CROATIAN(15),
        CZECH(16),
        DANISH(17),
        DUTCH(18),
        ENGLISH_UK(19),
        ENGLISH_US(20),
        ESPERANTO(21),
        ESTONIAN(22),
        FAROESE(23),
        FILIPINO(24),
        FINNISH(25),
        FRENCH_CANADA(26),
        FRENCH_FRANCE(27),
        FRISIAN(28),
        GALICIAN(29),
        GEORGIAN(30),
        GERMAN(31),
        GREEK(32),
        HEBREW(33),
        HINDI(34),
        HUNGARIAN(35),
        ICELANDIC(36),
        INDONESIAN(37),
        IRISH(38),
        ITALIAN(39),
        JAPANESE(40),
        KHMER(41),
        KOREAN(42),
        KURDISH(43),
        LATIN(44),
        LATVIAN(45),
        LITHUANIAN(46),
        MACEDONIAN(47),
        MALAY(48),
        MALAYALAM(49),
        NEPALI(50),
        NORWEGIAN_BOKMAL(51),
        NORWEGIAN_NYNORSK(52),
        PASHTO(53),
        PERSIAN(54),
        POLISH(55),
        PORTUGUESE_BRAZIL(56),
        PORTUGUESE_PORTUGAL(57),
        PUNJABI(58),
        ROMANIAN(59),
        RUSSIAN(60),
        SERBIAN(61),
        SLOVAK(62),
        SLOVENIAN(63),
        SPANISH(64),
        SPANISH_SPAIN(65),
        SWAHILI(66),
        SWEDISH(67),
        TAMIL(68),
        TELUGU(69),
        THAI(70),
        TURKISH(71),
        UKRAINIAN(72),
        VIETNAMESE(73),
        WELSH(74),
        ENGLISH_AUSTRALIA(75);
        
        /**
         * Number constants usable as switch case labels, where getNumber() calls cannot appear.
         * They are listed by name rather than by number, so ENGLISH_AUSTRALIA_VALUE (75) sits
         * among the E entries.
         */
        public static final int AFRIKAANS_VALUE = 1;
        public static final int ALBANIAN_VALUE = 2;
        public static final int ARABIC_VALUE = 3;
        public static final int ARMENIAN_VALUE = 4;
        public static final int AZERBAIJANI_VALUE = 5;
        public static final int BASQUE_VALUE = 6;
        public static final int BELARUSIAN_VALUE = 7;
        public static final int BENGALI_VALUE = 8;
        public static final int BOSNIAN_VALUE = 9;
        public static final int BULGARIAN_VALUE = 10;
        public static final int CATALAN_VALUE = 11;
        public static final int CHINESE_SIMPLIFIED_VALUE = 12;
        public static final int CHINESE_TRADITIONAL_HONG_KONG_VALUE = 13;
        public static final int CHINESE_TRADITIONAL_TAIWAN_VALUE = 14;
        public static final int CROATIAN_VALUE = 15;
        public static final int CZECH_VALUE = 16;
        public static final int DANISH_VALUE = 17;
        public static final int DUTCH_VALUE = 18;
        public static final int ENGLISH_AUSTRALIA_VALUE = 75;
        public static final int ENGLISH_UK_VALUE = 19;
        public static final int ENGLISH_US_VALUE = 20;
        public static final int ESPERANTO_VALUE = 21;
        public static final int ESTONIAN_VALUE = 22;
        public static final int FAROESE_VALUE = 23;
        public static final int FILIPINO_VALUE = 24;
        public static final int FINNISH_VALUE = 25;
        public static final int FRENCH_CANADA_VALUE = 26;
        public static final int FRENCH_FRANCE_VALUE = 27;
        public static final int FRISIAN_VALUE = 28;
        public static final int GALICIAN_VALUE = 29;
        public static final int GEORGIAN_VALUE = 30;
        public static final int GERMAN_VALUE = 31;
        public static final int GREEK_VALUE = 32;
        public static final int HEBREW_VALUE = 33;
        public static final int HINDI_VALUE = 34;
        public static final int HUNGARIAN_VALUE = 35;
        public static final int ICELANDIC_VALUE = 36;
        public static final int INDONESIAN_VALUE = 37;
        public static final int IRISH_VALUE = 38;
        public static final int ITALIAN_VALUE = 39;
        public static final int JAPANESE_VALUE = 40;
        public static final int KHMER_VALUE = 41;
        public static final int KOREAN_VALUE = 42;
        public static final int KURDISH_VALUE = 43;
        public static final int LATIN_VALUE = 44;
        public static final int LATVIAN_VALUE = 45;
        public static final int LITHUANIAN_VALUE = 46;
        public static final int MACEDONIAN_VALUE = 47;
        public static final int MALAYALAM_VALUE = 49;
        public static final int MALAY_VALUE = 48;
        public static final int NEPALI_VALUE = 50;
        public static final int NORWEGIAN_BOKMAL_VALUE = 51;
        public static final int NORWEGIAN_NYNORSK_VALUE = 52;
        public static final int PASHTO_VALUE = 53;
        public static final int PERSIAN_VALUE = 54;
        public static final int POLISH_VALUE = 55;
        public static final int PORTUGUESE_BRAZIL_VALUE = 56;
        public static final int PORTUGUESE_PORTUGAL_VALUE = 57;
        public static final int PUNJABI_VALUE = 58;
        public static final int ROMANIAN_VALUE = 59;
        public static final int RUSSIAN_VALUE = 60;
        public static final int SERBIAN_VALUE = 61;
        public static final int SLOVAK_VALUE = 62;
        public static final int SLOVENIAN_VALUE = 63;
        public static final int SPANISH_SPAIN_VALUE = 65;
        public static final int SPANISH_VALUE = 64;
        public static final int SWAHILI_VALUE = 66;
        public static final int SWEDISH_VALUE = 67;
        public static final int TAMIL_VALUE = 68;
        public static final int TELUGU_VALUE = 69;
        public static final int THAI_VALUE = 70;
        public static final int TURKISH_VALUE = 71;
        public static final int UKRAINIAN_VALUE = 72;
        public static final int UNKNOWN_VALUE = 0;
        public static final int VIETNAMESE_VALUE = 73;
        public static final int WELSH_VALUE = 74;
        /**
         * Adapter that internalGetValueMap() hands to the runtime for number-to-constant lookup.
         * It delegates to forNumber and so shares its null result for unknown numbers.
         */
        private static final Internal.EnumLiteMap<Languages> internalValueMap = new Internal.EnumLiteMap<Languages>() {
            public Languages findValueByNumber(int n) {
                return Languages.forNumber(n);
            }
        };
        /**
         * Cached copy of values(). In Java, values() returns a fresh array on every call;
         * valueOf(EnumValueDescriptor) indexes into this one instead.
         */
        private static final Languages[] VALUES = values();
        private final int value;

        /**
         * Stores the wire number given in each constant's declaration, which getNumber() returns.
         */
        Languages(int value) {
            this.value = value;
        }

        /**
         * Maps a wire number to its constant through an explicit switch, so the mapping does not
         * depend on declaration order. Any number outside 0..75, such as 76 or -1, returns null,
         * and callers must check for that before using the result.
         */
        public static Languages forNumber(int n) {
            switch (n) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return AFRIKAANS;
                case 2:
                    return ALBANIAN;
                case 3:
                    return ARABIC;
                case 4:
                    return ARMENIAN;
                case 5:
                    return AZERBAIJANI;
                case 6:
                    return BASQUE;
                case 7:
                    return BELARUSIAN;
                case 8:
                    return BENGALI;
                case 9:
                    return BOSNIAN;
                case 10:
                    return BULGARIAN;
                case 11:
                    return CATALAN;
                case 12:
                    return CHINESE_SIMPLIFIED;
                case 13:
                    return CHINESE_TRADITIONAL_HONG_KONG;
                case 14:
                    return CHINESE_TRADITIONAL_TAIWAN;
                case 15:
                    return CROATIAN;
                case 16:
                    return CZECH;
                case 17:
                    return DANISH;
                case 18:
                    return DUTCH;
                case 19:
                    return ENGLISH_UK;
                case 20:
                    return ENGLISH_US;
                case 21:
                    return ESPERANTO;
                case 22:
                    return ESTONIAN;
                case 23:
                    return FAROESE;
                case 24:
                    return FILIPINO;
                case 25:
                    return FINNISH;
                case 26:
                    return FRENCH_CANADA;
                case 27:
                    return FRENCH_FRANCE;
                case 28:
                    return FRISIAN;
                case 29:
                    return GALICIAN;
                case 30:
                    return GEORGIAN;
                case 31:
                    return GERMAN;
                case 32:
                    return GREEK;
                case 33:
                    return HEBREW;
                case 34:
                    return HINDI;
                case 35:
                    return HUNGARIAN;
                case 36:
                    return ICELANDIC;
                case 37:
                    return INDONESIAN;
                case 38:
                    return IRISH;
                case 39:
                    return ITALIAN;
                case 40:
                    return JAPANESE;
                case 41:
                    return KHMER;
                case 42:
                    return KOREAN;
                case 43:
                    return KURDISH;
                case 44:
                    return LATIN;
                case 45:
                    return LATVIAN;
                case 46:
                    return LITHUANIAN;
                case 47:
                    return MACEDONIAN;
                case 48:
                    return MALAY;
                case 49:
                    return MALAYALAM;
                case 50:
                    return NEPALI;
                case 51:
                    return NORWEGIAN_BOKMAL;
                case 52:
                    return NORWEGIAN_NYNORSK;
                case 53:
                    return PASHTO;
                case 54:
                    return PERSIAN;
                case 55:
                    return POLISH;
                case 56:
                    return PORTUGUESE_BRAZIL;
                case 57:
                    return PORTUGUESE_PORTUGAL;
                case 58:
                    return PUNJABI;
                case 59:
                    return ROMANIAN;
                case 60:
                    return RUSSIAN;
                case 61:
                    return SERBIAN;
                case 62:
                    return SLOVAK;
                case 63:
                    return SLOVENIAN;
                case 64:
                    return SPANISH;
                case 65:
                    return SPANISH_SPAIN;
                case 66:
                    return SWAHILI;
                case 67:
                    return SWEDISH;
                case 68:
                    return TAMIL;
                case 69:
                    return TELUGU;
                case 70:
                    return THAI;
                case 71:
                    return TURKISH;
                case 72:
                    return UKRAINIAN;
                case 73:
                    return VIETNAMESE;
                case 74:
                    return WELSH;
                case 75:
                    return ENGLISH_AUSTRALIA;
                default:
                    return null;
            }
        }

        /**
         * Fetches this enum's schema at index 1 of the file's enum list, so the schema must
         * declare it second, after GPSFixType at index 0.
         */
        public static final Descriptors.EnumDescriptor getDescriptor() {
            return GDIDataTypes.getDescriptor().getEnumTypes().get(1);
        }

        /**
         * Gives runtime code that decodes enum fields the lookup adapter defined above.
         */
        public static Internal.EnumLiteMap<Languages> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Deprecated alias of forNumber that behaves identically, including the null result for
         * unknown numbers.
         */
        @Deprecated
        public static Languages valueOf(int n) {
            return Languages.forNumber(n);
        }

        /**
         * Converts a reflection value descriptor back to a constant. The identity check throws
         * IllegalArgumentException for a descriptor from any other enum. The position lookup
         * assumes the constants are declared in the same order as the schema's values; for
         * example, the descriptor at index 20 yields ENGLISH_US.
         */
        public static Languages valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() == Languages.getDescriptor()) {
                return VALUES[desc.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }

        /**
         * Instance-level route to the same schema that the static getDescriptor() returns.
         */
        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return Languages.getDescriptor();
        }

        /**
         * Returns the wire number, not the ordinal; anything that writes this enum out uses this
         * value.
         */
        @Override
        public final int getNumber() {
            return this.value;
        }

        /**
         * Looks up the value by ordinal rather than by number. This works because declaration
         * order matches the schema's value order; reordering the constants would return the wrong
         * descriptor.
         */
        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return Languages.getDescriptor().getValues().get(this.ordinal());
        }
    }

    /**
     * Read view shared by Locale and its Builder. Each string field is offered both as decoded
     * text and as raw UTF-8 bytes, and the implementations keep whichever form was produced last.
     */
    public interface LocaleOrBuilder extends MessageOrBuilder {
        String getCountryCode();

        ByteString getCountryCodeBytes();

        String getLanguageCode();

        ByteString getLanguageCodeBytes();

        boolean hasCountryCode();

        boolean hasLanguageCode();
    }

    /**
     * Sixteen constants numbered 0 to 15 in declaration order, so for this enum number and ordinal
     * coincide.
     */
    public enum CompassDirection implements ProtocolMessageEnum {
        NORTH(0),
        NORTH_NORTHEAST(1),
        NORTHEAST(2),
        EAST_NORTHEAST(3),
        EAST(4),
        EAST_SOUTHEAST(5),
        SOUTHEAST(6),
        SOUTH_SOUTHEAST(7),
        SOUTH(8),
        SOUTH_SOUTHWEST(9),
        SOUTHWEST(10),
        WEST_SOUTHWEST(11),
        WEST(12),
        WEST_NORTHWEST(13),
        NORTHWEST(14),
        NORTH_NORTHWEST(15);
        
        /**
         * Switch-friendly number constants in alphabetical order, which differs from numeric
         * order: EAST_VALUE is 4 but follows EAST_SOUTHEAST_VALUE, which is 5.
         */
        public static final int EAST_NORTHEAST_VALUE = 3;
        public static final int EAST_SOUTHEAST_VALUE = 5;
        public static final int EAST_VALUE = 4;
        public static final int NORTHEAST_VALUE = 2;
        public static final int NORTHWEST_VALUE = 14;
        public static final int NORTH_NORTHEAST_VALUE = 1;
        public static final int NORTH_NORTHWEST_VALUE = 15;
        public static final int NORTH_VALUE = 0;
        public static final int SOUTHEAST_VALUE = 6;
        public static final int SOUTHWEST_VALUE = 10;
        public static final int SOUTH_SOUTHEAST_VALUE = 7;
        public static final int SOUTH_SOUTHWEST_VALUE = 9;
        public static final int SOUTH_VALUE = 8;
        public static final int WEST_NORTHWEST_VALUE = 13;
        public static final int WEST_SOUTHWEST_VALUE = 11;
        public static final int WEST_VALUE = 12;
        /**
         * Runtime lookup adapter backed by forNumber, so unknown numbers give null here too.
         */
        private static final Internal.EnumLiteMap<CompassDirection> internalValueMap = new Internal.EnumLiteMap<CompassDirection>() {
            public CompassDirection findValueByNumber(int n) {
                return CompassDirection.forNumber(n);
            }
        };
        /**
         * Cached values() array used by valueOf(EnumValueDescriptor) so that each call avoids a
         * fresh array copy.
         */
        private static final CompassDirection[] VALUES = values();
        private final int value;

        CompassDirection(int value) {
            this.value = value;
        }

        /**
         * Switch-based lookup that covers exactly 0..15; any other number, such as 16, returns
         * null.
         */
        public static CompassDirection forNumber(int n) {
            switch (n) {
                case 0:
                    return NORTH;
                case 1:
                    return NORTH_NORTHEAST;
                case 2:
                    return NORTHEAST;
                case 3:
                    return EAST_NORTHEAST;
                case 4:
                    return EAST;
                case 5:
                    return EAST_SOUTHEAST;
                case 6:
                    return SOUTHEAST;
                case 7:
                    return SOUTH_SOUTHEAST;
                case 8:
                    return SOUTH;
                case 9:
                    return SOUTH_SOUTHWEST;
                case 10:
                    return SOUTHWEST;
                case 11:
                    return WEST_SOUTHWEST;
                case 12:
                    return WEST;
                case 13:
                    return WEST_NORTHWEST;
                case 14:
                    return NORTHWEST;
                case 15:
                    return NORTH_NORTHWEST;
                default:
                    return null;
            }
        }

        /**
         * Schema lookup at enum index 3, the last of the file's four enums.
         */
        public static final Descriptors.EnumDescriptor getDescriptor() {
            return GDIDataTypes.getDescriptor().getEnumTypes().get(3);
        }

        public static Internal.EnumLiteMap<CompassDirection> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Deprecated alias of forNumber with the same null result for numbers outside 0..15.
         */
        @Deprecated
        public static CompassDirection valueOf(int n) {
            return CompassDirection.forNumber(n);
        }

        /**
         * Applies the same identity check and position lookup as in Languages; for example, a
         * descriptor at index 8 returns SOUTH.
         */
        public static CompassDirection valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() == CompassDirection.getDescriptor()) {
                return VALUES[desc.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return CompassDirection.getDescriptor();
        }

        /**
         * Returns the declared number, which for this enum happens to equal the ordinal.
         */
        @Override
        public final int getNumber() {
            return this.value;
        }

        /**
         * Position lookup by ordinal, which relies on the constants staying in schema order.
         */
        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return CompassDirection.getDescriptor().getValues().get(this.ordinal());
        }
    }

    /**
     * Read view shared by ScPoint and its Builder. Both coordinates are signed ints and read as 0
     * while unset.
     */
    public interface ScPointOrBuilder extends MessageOrBuilder {
        int getLat();

        int getLon();

        boolean hasLat();

        boolean hasLon();
    }

    /**
     * Two-value enum numbered 0 and 1; forNumber returns null for every other number.
     */
    public enum CoordinateSystem implements ProtocolMessageEnum {
        WGS84(0),
        GCJ02(1);
        
        public static final int GCJ02_VALUE = 1;
        public static final int WGS84_VALUE = 0;
        /**
         * Lookup adapter for the runtime that delegates to forNumber.
         */
        private static final Internal.EnumLiteMap<CoordinateSystem> internalValueMap = new Internal.EnumLiteMap<CoordinateSystem>() {
            public CoordinateSystem findValueByNumber(int n) {
                return CoordinateSystem.forNumber(n);
            }
        };
        /**
         * Cached values() array for descriptor-based lookup.
         */
        private static final CoordinateSystem[] VALUES = values();
        private final int value;

        CoordinateSystem(int value) {
            this.value = value;
        }

        /**
         * Only 0 and 1 map to constants; for example, 2 returns null.
         */
        public static CoordinateSystem forNumber(int n) {
            switch (n) {
                case 0:
                    return WGS84;
                case 1:
                    return GCJ02;
                default:
                    return null;
            }
        }

        /**
         * Schema lookup at enum index 2 of the file, between Languages and CompassDirection.
         */
        public static final Descriptors.EnumDescriptor getDescriptor() {
            return GDIDataTypes.getDescriptor().getEnumTypes().get(2);
        }

        public static Internal.EnumLiteMap<CoordinateSystem> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Deprecated alias of forNumber.
         */
        @Deprecated
        public static CoordinateSystem valueOf(int n) {
            return CoordinateSystem.forNumber(n);
        }

        /**
         * Rejects descriptors of other enums with IllegalArgumentException, then maps index 0 to
         * WGS84 and index 1 to GCJ02.
         */
        public static CoordinateSystem valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() == CoordinateSystem.getDescriptor()) {
                return VALUES[desc.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return CoordinateSystem.getDescriptor();
        }

        /**
         * Returns the declared number, 0 or 1.
         */
        @Override
        public final int getNumber() {
            return this.value;
        }

        /**
         * Uses the ordinal as the schema position, so the two constants must stay in declaration
         * order.
         */
        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return CoordinateSystem.getDescriptor().getValues().get(this.ordinal());
        }
    }

    /**
     * Read view shared by UUID and its Builder. The two halves are full 64-bit longs and read as
     * 0L while unset.
     */
    public interface UUIDOrBuilder extends MessageOrBuilder {
        long getLeastSignificant();

        long getMostSignificant();

        boolean hasLeastSignificant();

        boolean hasMostSignificant();
    }

    /**
     * Unlike the other enums, numbering starts at 1, so each constant's number is its ordinal plus
     * one: FORCE_NO_SOLUTION is 1 at ordinal 0, and THREE_D_DIFFERENTIAL is 7 at ordinal 6. No
     * constant carries 0.
     */
    public enum GPSFixType implements ProtocolMessageEnum {
        FORCE_NO_SOLUTION(1),
        NO_SOLUTION(2),
        DEAD_RECKONING(3),
        TWO_D(4),
        THREE_D(5),
        TWO_D_DIFFERENTIAL(6),
        THREE_D_DIFFERENTIAL(7);
        
        public static final int DEAD_RECKONING_VALUE = 3;
        public static final int FORCE_NO_SOLUTION_VALUE = 1;
        public static final int NO_SOLUTION_VALUE = 2;
        public static final int THREE_D_DIFFERENTIAL_VALUE = 7;
        public static final int THREE_D_VALUE = 5;
        public static final int TWO_D_DIFFERENTIAL_VALUE = 6;
        public static final int TWO_D_VALUE = 4;
        /**
         * Runtime lookup adapter that shares forNumber's null result for 0 and for numbers above
         * 7.
         */
        private static final Internal.EnumLiteMap<GPSFixType> internalValueMap = new Internal.EnumLiteMap<GPSFixType>() {
            public GPSFixType findValueByNumber(int n) {
                return GPSFixType.forNumber(n);
            }
        };
        /**
         * Cached values() array for descriptor-based lookup.
         */
        private static final GPSFixType[] VALUES = values();
        private final int value;

        GPSFixType(int value) {
            this.value = value;
        }

        /**
         * Only 1..7 map to constants. 0, which the other enums here use for their first value,
         * returns null for this type.
         */
        public static GPSFixType forNumber(int n) {
            switch (n) {
                case 1:
                    return FORCE_NO_SOLUTION;
                case 2:
                    return NO_SOLUTION;
                case 3:
                    return DEAD_RECKONING;
                case 4:
                    return TWO_D;
                case 5:
                    return THREE_D;
                case 6:
                    return TWO_D_DIFFERENTIAL;
                case 7:
                    return THREE_D_DIFFERENTIAL;
                default:
                    return null;
            }
        }

        /**
         * Index 0: this enum comes first in the file's schema even though this class declares it
         * last, so the lookup goes by schema position, not by where the enum sits in this class.
         */
        public static final Descriptors.EnumDescriptor getDescriptor() {
            return GDIDataTypes.getDescriptor().getEnumTypes().get(0);
        }

        public static Internal.EnumLiteMap<GPSFixType> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Deprecated alias of forNumber, so valueOf(0) also returns null.
         */
        @Deprecated
        public static GPSFixType valueOf(int n) {
            return GPSFixType.forNumber(n);
        }

        /**
         * desc.getIndex() is a position, not a number: the descriptor at index 0 gives
         * FORCE_NO_SOLUTION, whose number is 1.
         */
        public static GPSFixType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() == GPSFixType.getDescriptor()) {
                return VALUES[desc.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return GPSFixType.getDescriptor();
        }

        /**
         * Returns the stored number, which is always one more than the ordinal, so write this
         * value out rather than ordinal().
         */
        @Override
        public final int getNumber() {
            return this.value;
        }

        /**
         * Uses the ordinal as the position, so THREE_D (ordinal 4, number 5) maps to the fifth
         * value descriptor.
         */
        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return GPSFixType.getDescriptor().getValues().get(this.ordinal());
        }
    }

    /**
     * Message with two unsigned 32-bit values, id and size, each written as a varint, and both
     * required by isInitialized. An instance comes from the parsing constructor or from
     * Builder.buildPartial, and the class offers no setters to change it afterwards.
     */
    public static final class DataTransferItem
    extends GeneratedMessageV3
    implements DataTransferItemOrBuilder {
        /**
         * Shared empty instance with no bits set. newBuilder(), toBuilder() and the builder's
         * mergeFrom compare against it by identity as a shortcut.
         */
        private static final DataTransferItem DEFAULT_INSTANCE;
        /**
         * Wire field numbers, which form the tags checked in the parsing loop: field 1 as a varint
         * is (1 << 3) | 0 = 8, and field 2 is 16.
         */
        public static final int ID_FIELD_NUMBER = 1;
        public static final int SIZE_FIELD_NUMBER = 2;
        /**
         * Public parser marked deprecated, with parser() as the accessor; the static block creates
         * it after DEFAULT_INSTANCE.
         */
        @Deprecated
        public static final Parser<DataTransferItem> PARSER;
        private static final long serialVersionUID = 0L;
        /**
         * Presence bits: 1 marks id as set and 2 marks size. The getters alone cannot tell an
         * unset field from an explicit 0.
         */
        private int bitField0_;
        /**
         * Cached result of isInitialized: -1 means not yet computed, 0 means a required field is
         * missing, and 1 means complete.
         */
        private byte memoizedIsInitialized;
        private int id_;
        private int size_;

        static {
            DEFAULT_INSTANCE = new DataTransferItem();
            // Each parse runs the stream constructor. parsePartialFrom does not check required
            // fields; AbstractParser's parseFrom entry points check them afterwards and throw if
            // id or size is missing.
            PARSER = new AbstractParser<DataTransferItem>(){

                @Override
                public DataTransferItem parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return new DataTransferItem(codedInputStream, extensionRegistryLite);
                }
            };
        }

        /**
         * Used for DEFAULT_INSTANCE, for newInstance and as the first step of the parsing
         * constructor; the fields stay 0 with no presence bits.
         */
        private DataTransferItem() {
            this.memoizedIsInitialized = -1;
        }

        /**
         * Builder-side constructor. buildPartial assigns the field values and bits after this
         * returns.
         */
        private DataTransferItem(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        /**
         * Reads fields until the end of input or an end-group tag. A field that occurs more than
         * once is overwritten, so the last id in the stream wins. Unrecognized tags go into the
         * unknown field set rather than being dropped.
         */
        private DataTransferItem(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            // Dereferences the registry only so that a null registry throws NullPointerException
            // here, before any reading.
            extensionRegistryLite.getClass();
            UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // A tag packs the field number and wire type as (number << 3) | type;
                        // readTag returns 0 once the input is exhausted.
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            // Tag 8 is field 1 with varint type, so the presence bit is recorded
                            // and id is read.
                            if (tag == 8) {
                                this.bitField0_ |= 1;
                                this.id_ = codedInputStream.readUInt32();
                                continue;
                            }
                            // Tag 16 is field 2 with varint type. Each continue restarts the loop
                            // without reaching the line that sets done.
                            if (tag == 16) {
                                this.bitField0_ |= 2;
                                this.size_ = codedInputStream.readUInt32();
                                continue;
                            }
                            // Any other tag is copied into the unknown set. A false return, as on
                            // an end-group tag, falls through and stops the loop.
                            if (this.parseUnknownField(codedInputStream, builder, extensionRegistryLite, tag)) continue;
                        }
                        done = true;
                    }
                    catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                        // Attaches this partly read message to the exception, so a builder's
                        // mergeFrom can keep what was read before the failure.
                        throw invalidProtocolBufferException.setUnfinishedMessage(this);
                    }
                    catch (IOException ioException) {
                        // Wraps other I/O failures so callers see one exception type that carries
                        // the same partial message.
                        throw new InvalidProtocolBufferException(ioException).setUnfinishedMessage(this);
                    }
                }
                catch (Throwable throwable) {
                    // Runs on every failure path, so the partial message handed out with the
                    // exception still has its unknown fields in place.
                    this.unknownFields = builder.build();
                    this.makeExtensionsImmutable();
                    throw throwable;
                }
            }
            // Normal completion: the collected unknown fields are built into an immutable set for
            // this message.
            this.unknownFields = builder.build();
            this.makeExtensionsImmutable();
        }

        public static DataTransferItem getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_GDI_Proto_DataTypes_DataTransferItem_descriptor;
        }

        /**
         * Starts from the default instance, which toBuilder turns into an empty Builder without
         * copying anything.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Returns a builder pre-filled with every set field and with the unknown fields of the
         * argument.
         */
        public static Builder newBuilder(DataTransferItem dataTransferItem) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(dataTransferItem);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes as one message, so several
         * messages can sit back to back in one stream.
         */
        public static DataTransferItem parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static DataTransferItem parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        /**
         * The ByteBuffer, ByteString and byte-array overloads go straight to PARSER and report
         * only InvalidProtocolBufferException.
         */
        public static DataTransferItem parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static DataTransferItem parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static DataTransferItem parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static DataTransferItem parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        /**
         * Stream forms go through parseWithIOException, which unwraps an IOException held inside
         * InvalidProtocolBufferException so the caller sees the original I/O error.
         */
        public static DataTransferItem parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static DataTransferItem parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static DataTransferItem parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static DataTransferItem parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static DataTransferItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DataTransferItem parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static Parser<DataTransferItem> parser() {
            return PARSER;
        }

        /**
         * Compares presence before values, so a message with id explicitly set to 0 differs from
         * one where id was never set, even though both getId() calls return 0. Unknown fields
         * count as well, so equal fields with different unrecognized data are unequal. Objects of
         * other classes fall back to the descriptor-based comparison in the superclass.
         */
        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof DataTransferItem)) {
                return super.equals(object);
            }
            DataTransferItem other = (DataTransferItem)object;
            if (this.hasId() != other.hasId()) {
                return false;
            }
            if (this.hasId() && this.getId() != other.getId()) {
                return false;
            }
            if (this.hasSize() != other.hasSize()) {
                return false;
            }
            if (this.hasSize() && this.getSize() != other.getSize()) {
                return false;
            }
            return this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public DataTransferItem getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns 0 when unset; hasId() tells that case apart from a real 0.
         */
        public int getId() {
            return this.id_;
        }

        public Parser<DataTransferItem> getParserForType() {
            return PARSER;
        }

        /**
         * Adds up the encoded size of the set fields and the unknown fields, and caches it in
         * memoizedSize, where -1 means not yet computed. Example: id 5 costs 1 tag byte plus 1
         * value byte = 2, and size 300 costs 1 tag byte plus 2 value bytes = 3, so 5 bytes before
         * unknown fields.
         */
        @Override
        public int getSerializedSize() {
            int total;
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) != 0) {
                size = 0 + CodedOutputStream.computeUInt32Size(1, this.id_);
            }
            total = size;
            if ((this.bitField0_ & 2) != 0) {
                total = size + CodedOutputStream.computeUInt32Size(2, this.size_);
            }
            this.memoizedSize = total += this.unknownFields.getSerializedSize();
            return total;
        }

        /**
         * Returns 0 when unset; hasSize() tells that case apart from a real 0.
         */
        public int getSize() {
            return this.size_;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads bit 1 of bitField0_, which the parsing constructor and buildPartial set.
         */
        public boolean hasId() {
            boolean isSet = (this.bitField0_ & 1) != 0;
            return isSet;
        }

        /**
         * Reads bit 2 of bitField0_.
         */
        public boolean hasSize() {
            boolean isSet = (this.bitField0_ & 2) != 0;
            return isSet;
        }

        /**
         * Mixes the descriptor hash, each set field's number and value, and the unknown fields,
         * then caches the result; 0 in memoizedHashCode means not computed. With id 7 set and size
         * unset, the id step is (h * 37 + 1) * 53 + 7, where h is the descriptor hash plus 779,
         * and the size step is skipped. An unset field and a field set to 0 therefore hash
         * differently.
         */
        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = DataTransferItem.getDescriptor().hashCode() + 779;
            int result = hash;
            if (this.hasId()) {
                result = (hash * 37 + 1) * 53 + this.getId();
            }
            hash = result;
            if (this.hasSize()) {
                hash = (result * 37 + 2) * 53 + this.getSize();
            }
            this.memoizedHashCode = hash = hash * 29 + this.unknownFields.hashCode();
            return hash;
        }

        /**
         * Binds the reflection accessors to this class and its Builder on the first call; later
         * calls return the table already prepared.
         */
        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_GDI_Proto_DataTypes_DataTransferItem_fieldAccessorTable.ensureFieldAccessorsInitialized(DataTransferItem.class, Builder.class);
        }

        /**
         * Both fields are required, so this returns false if either presence bit is clear. The
         * answer is cached because the message does not change; for example, a message parsed from
         * only a tag 8 entry stores 0 here on the first call.
         */
        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            if (!this.hasId()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!this.hasSize()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Runtime hook that returns a fresh empty instance; the argument is ignored.
         */
        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new DataTransferItem();
        }

        @Override
        public Builder newBuilderForType() {
            return DataTransferItem.newBuilder();
        }

        /**
         * Creates a builder attached to a parent, so its changes can be reported upward through
         * onChanged().
         */
        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * The default instance yields a fresh empty Builder; any other instance has its set fields
         * and unknown fields merged into a new one.
         */
        @Override
        public Builder toBuilder() {
            Builder builder = this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
            return builder;
        }

        /**
         * Writes the fields in number order and then the unknown fields, under the same conditions
         * as getSerializedSize, so the bytes written match the cached size. An unset field is left
         * out entirely; without id, no tag 8 appears in the output.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputStream.writeUInt32(1, this.id_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputStream.writeUInt32(2, this.size_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        /**
         * Mutable counterpart with its own copies of the fields and presence bits. Setters set
         * bits, clear methods unset them, and build or buildPartial copy the current state into a
         * new DataTransferItem.
         */
        public static final class Builder
        extends GeneratedMessageV3.Builder<Builder>
        implements DataTransferItemOrBuilder {
            private int bitField0_;
            private int id_;
            private int size_;

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_GDI_Proto_DataTypes_DataTransferItem_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                return super.addRepeatedField(fieldDescriptor, object);
            }

            /**
             * Throws the runtime's uninitialized-message exception when id or size was never set;
             * otherwise returns the same object buildPartial made.
             */
            @Override
            public DataTransferItem build() {
                DataTransferItem dataTransferItem = this.buildPartial();
                if (dataTransferItem.isInitialized()) {
                    return dataTransferItem;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(dataTransferItem);
            }

            /**
             * Copies only the fields whose bits are set and builds the target's bit mask from
             * them. With bitField0_ equal to 2, only size_ is copied, id_ stays 0, and the result
             * has bitField0_ 2, so it fails isInitialized. Missing required fields are allowed
             * here; only build() rejects them.
             */
            @Override
            public DataTransferItem buildPartial() {
                int toBitField0;
                DataTransferItem dataTransferItem = new DataTransferItem(this);
                int fromBitField0 = this.bitField0_;
                int setBits = 0;
                if ((fromBitField0 & 1) != 0) {
                    dataTransferItem.id_ = this.id_;
                    setBits = 0 | 1;
                }
                toBitField0 = setBits;
                if ((fromBitField0 & 2) != 0) {
                    dataTransferItem.size_ = this.size_;
                    toBitField0 = setBits | 2;
                }
                dataTransferItem.bitField0_ = toBitField0;
                this.onBuilt();
                return dataTransferItem;
            }

            /**
             * Resets the base state, such as unknown fields, then each value and its bit. -2 is
             * the mask ~1 and -3 is ~2, so each step clears one presence bit and keeps the other.
             */
            @Override
            public Builder clear() {
                super.clear();
                this.id_ = 0;
                this.bitField0_ &= -2;
                this.size_ = 0;
                this.bitField0_ &= -3;
                return this;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            /**
             * Clears bit 1 and zeroes id_, then calls onChanged() so an attached parent learns of
             * the change.
             */
            public Builder clearId() {
                this.bitField0_ &= -2;
                this.id_ = 0;
                this.onChanged();
                return this;
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            /**
             * Clears bit 2 with mask -3 and zeroes size_; after this, build() fails until size is
             * set again.
             */
            public Builder clearSize() {
                this.bitField0_ &= -3;
                this.size_ = 0;
                this.onChanged();
                return this;
            }

            /**
             * Returns a separate builder with the same field values and bits.
             */
            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public DataTransferItem getDefaultInstanceForType() {
                return DataTransferItem.getDefaultInstance();
            }

            /**
             * Reads the outer class's static descriptor directly, the same object the message's
             * getDescriptor() returns.
             */
            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GDIDataTypes.internal_static_GDI_Proto_DataTypes_DataTransferItem_descriptor;
            }

            @Override
            public int getId() {
                return this.id_;
            }

            @Override
            public int getSize() {
                return this.size_;
            }

            @Override
            public boolean hasId() {
                boolean isSet = (this.bitField0_ & 1) != 0;
                return isSet;
            }

            @Override
            public boolean hasSize() {
                boolean isSet = (this.bitField0_ & 2) != 0;
                return isSet;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDIDataTypes.internal_static_GDI_Proto_DataTypes_DataTransferItem_fieldAccessorTable.ensureFieldAccessorsInitialized(DataTransferItem.class, Builder.class);
            }

            /**
             * Not cached, because the builder can still change; both presence bits must be set.
             */
            @Override
            public final boolean isInitialized() {
                if (!this.hasId()) {
                    return false;
                }
                return this.hasSize();
            }

            /**
             * Takes the typed path for a DataTransferItem. Any other message goes to the
             * reflection-based merge in the superclass, which matches fields by descriptor.
             */
            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof DataTransferItem) {
                    return this.mergeFrom((DataTransferItem)message);
                }
                super.mergeFrom(message);
                return this;
            }

            /**
             * Overwrites only the fields set in the argument and keeps the rest: merging {size 9}
             * into a builder holding {id 4, size 1} gives {id 4, size 9}. Merging the default
             * instance returns at once, since it has no set fields and no unknown fields.
             */
            public Builder mergeFrom(DataTransferItem dataTransferItem) {
                if (dataTransferItem == DataTransferItem.getDefaultInstance()) {
                    return this;
                }
                if (dataTransferItem.hasId()) {
                    this.setId(dataTransferItem.getId());
                }
                if (dataTransferItem.hasSize()) {
                    this.setSize(dataTransferItem.getSize());
                }
                this.mergeUnknownFields(dataTransferItem.unknownFields);
                this.onChanged();
                return this;
            }

            /**
             * Parses a whole message first, then merges it. On failure, the partly read message
             * attached to the exception is still merged before rethrowing, so fields read before
             * the error stay in the builder; unwrapIOException rethrows a wrapped I/O error as its
             * original type.
             */
            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                DataTransferItem dataTransferItem = null;
                DataTransferItem parsedItem;
                try {
                    try {
                        parsedItem = DataTransferItem.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    }
                    catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                        dataTransferItem = (DataTransferItem)invalidProtocolBufferException.getUnfinishedMessage();
                        throw invalidProtocolBufferException.unwrapIOException();
                    }
                }
                catch (Throwable throwable) {
                    if (dataTransferItem != null) {
                        this.mergeFrom(dataTransferItem);
                    }
                    throw throwable;
                }
                if (parsedItem != null) {
                    this.mergeFrom(parsedItem);
                }
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            /**
             * Accepts any int because the field is unsigned 32-bit on the wire: -1 is written as
             * the varint for 4294967295, five bytes long, and reads back as -1.
             */
            public Builder setId(int n) {
                this.bitField0_ |= 1;
                this.id_ = n;
                this.onChanged();
                return this;
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                return super.setField(fieldDescriptor, object);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int n, Object object) {
                return super.setRepeatedField(fieldDescriptor, n, object);
            }

            /**
             * Uses the same encoding as setId and sets bit 2, so hasSize() becomes true even for a
             * 0 argument.
             */
            public Builder setSize(int n) {
                this.bitField0_ |= 2;
                this.size_ = n;
                this.onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }
        }

    }

    /**
     * Message with a language code that isInitialized requires and an optional country code, both
     * UTF-8 strings. Each string field holds either a String or a ByteString and is converted
     * lazily on access. The volatile fields make a cached conversion visible to other threads that
     * read the same message.
     */
    public static final class Locale
    extends GeneratedMessageV3
    implements LocaleOrBuilder {
        private static final Locale DEFAULT_INSTANCE;
        /**
         * Field numbers that make up the parser's tags: field 1 with length-delimited type is (1
         * << 3) | 2 = 10, and field 2 is 18.
         */
        public static final int COUNTRY_CODE_FIELD_NUMBER = 2;
        public static final int LANGUAGE_CODE_FIELD_NUMBER = 1;
        @Deprecated
        public static final Parser<Locale> PARSER;
        private static final long serialVersionUID = 0L;
        /**
         * Bit 1 marks languageCode_ as set and bit 2 marks countryCode_.
         */
        private int bitField0_;
        /**
         * Holds either a String or a ByteString of UTF-8 bytes; each getter replaces one form with
         * the other and caches it.
         */
        private volatile Object countryCode_;
        private volatile Object languageCode_;
        private byte memoizedIsInitialized;

        static {
            DEFAULT_INSTANCE = new Locale();
            PARSER = new AbstractParser<Locale>(){

                @Override
                public Locale parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return new Locale(codedInputStream, extensionRegistryLite);
                }
            };
        }

        /**
         * Starts both strings as empty text, so the getters never see null even when the fields
         * are unset.
         */
        private Locale() {
            this.memoizedIsInitialized = -1;
            this.languageCode_ = "";
            this.countryCode_ = "";
        }

        /**
         * Builder-side constructor; buildPartial assigns the strings and bits afterwards.
         */
        private Locale(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        /**
         * Uses the same tag loop as the other messages, but stores strings as raw ByteString
         * without checking UTF-8; decoding waits until a getter asks for text.
         */
        private Locale(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            extensionRegistryLite.getClass();
            UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1, length-delimited. The bytes are read before the
                            // presence bit is set, so a failed read leaves bit 1 clear.
                            if (tag == 10) {
                                ByteString byteString = codedInputStream.readBytes();
                                this.bitField0_ = 1 | this.bitField0_;
                                this.languageCode_ = byteString;
                                continue;
                            }
                            // Tag 18 is field 2, length-delimited; a later occurrence replaces the
                            // earlier bytes.
                            if (tag == 18) {
                                ByteString byteString = codedInputStream.readBytes();
                                this.bitField0_ |= 2;
                                this.countryCode_ = byteString;
                                continue;
                            }
                            // Other tags are kept as unknown fields; a false return ends the loop.
                            if (this.parseUnknownField(codedInputStream, builder, extensionRegistryLite, tag)) continue;
                        }
                        done = true;
                    }
                    catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                        // Attaches the partly read Locale, with whatever strings were read, to the
                        // exception.
                        throw invalidProtocolBufferException.setUnfinishedMessage(this);
                    }
                    catch (IOException ioException) {
                        // Converts plain I/O failures into the parser's exception type, with the
                        // same partial message attached.
                        throw new InvalidProtocolBufferException(ioException).setUnfinishedMessage(this);
                    }
                }
                catch (Throwable throwable) {
                    // Builds the unknown set even on failure, so the partial message is complete
                    // enough to merge.
                    this.unknownFields = builder.build();
                    this.makeExtensionsImmutable();
                    throw throwable;
                }
            }
            // Normal completion: the unknown fields are built into this message.
            this.unknownFields = builder.build();
            this.makeExtensionsImmutable();
        }

        public static Locale getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_GDI_Proto_DataTypes_Locale_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the argument's stored string objects as they are, without decoding them.
         */
        public static Builder newBuilder(Locale locale) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(locale);
        }

        /**
         * Reads one length-prefixed Locale, so several can follow each other in a stream.
         */
        public static Locale parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static Locale parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        /**
         * The buffer and byte overloads report malformed input only as
         * InvalidProtocolBufferException.
         */
        public static Locale parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static Locale parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static Locale parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static Locale parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        /**
         * Stream overloads surface the underlying IOException, not a wrapped one.
         */
        public static Locale parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static Locale parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static Locale parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static Locale parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static Locale parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Locale parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static Parser<Locale> parser() {
            return PARSER;
        }

        /**
         * Compares decoded strings, so the same text held as a String in one message and as a
         * ByteString in the other still counts as equal. Presence is checked first, so an
         * explicitly empty country code differs from an absent one.
         */
        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof Locale)) {
                return super.equals(object);
            }
            Locale other = (Locale)object;
            if (this.hasLanguageCode() != other.hasLanguageCode()) {
                return false;
            }
            if (this.hasLanguageCode() && !this.getLanguageCode().equals(other.getLanguageCode())) {
                return false;
            }
            if (this.hasCountryCode() != other.hasCountryCode()) {
                return false;
            }
            if (this.hasCountryCode() && !this.getCountryCode().equals(other.getCountryCode())) {
                return false;
            }
            return this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public Locale getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Decodes the stored bytes on the first call and caches the String only when the bytes are
         * valid UTF-8. Invalid bytes are decoded again on every call, with replacement characters,
         * and the ByteString is kept, so the original bytes are still written out.
         */
        @Override
        public String getCountryCode() {
            Object object = this.countryCode_;
            if (object instanceof String) {
                return (String)object;
            }
            ByteString bytes = (ByteString)object;
            String string = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                this.countryCode_ = string;
            }
            return string;
        }

        /**
         * Encodes a held String once and swaps in the ByteString, so later calls and serialization
         * reuse the bytes. This drops the cached String, so a later getCountryCode() decodes
         * again.
         */
        @Override
        public ByteString getCountryCodeBytes() {
            Object object = this.countryCode_;
            if (object instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)object);
                this.countryCode_ = bytes;
                return bytes;
            }
            return (ByteString)object;
        }

        /**
         * Same lazy decode as getCountryCode: when the stored bytes spell "en", the first call
         * returns "en" and stores it, so later calls skip decoding.
         */
        @Override
        public String getLanguageCode() {
            Object object = this.languageCode_;
            if (object instanceof String) {
                return (String)object;
            }
            ByteString bytes = (ByteString)object;
            String string = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                this.languageCode_ = string;
            }
            return string;
        }

        /**
         * Same String-to-bytes swap as getCountryCodeBytes, for the language code.
         */
        @Override
        public ByteString getLanguageCodeBytes() {
            Object object = this.languageCode_;
            if (object instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)object);
                this.languageCode_ = bytes;
                return bytes;
            }
            return (ByteString)object;
        }

        public Parser<Locale> getParserForType() {
            return PARSER;
        }

        /**
         * computeStringSize accepts either form held in the field. Example: language "en" costs 1
         * tag byte, 1 length byte and 2 data bytes = 4; adding country "US" gives 8, before
         * unknown fields. The total is cached in memoizedSize.
         */
        @Override
        public int getSerializedSize() {
            int total;
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) != 0) {
                size = 0 + GeneratedMessageV3.computeStringSize(1, this.languageCode_);
            }
            total = size;
            if ((this.bitField0_ & 2) != 0) {
                total = size + GeneratedMessageV3.computeStringSize(2, this.countryCode_);
            }
            this.memoizedSize = total += this.unknownFields.getSerializedSize();
            return total;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads bit 2, which is set by tag 18 while parsing or by the builder's country setters.
         */
        @Override
        public boolean hasCountryCode() {
            boolean isSet = (this.bitField0_ & 2) != 0;
            return isSet;
        }

        /**
         * Reads bit 1, the bit that isInitialized requires.
         */
        @Override
        public boolean hasLanguageCode() {
            boolean isSet = (this.bitField0_ & 1) != 0;
            return isSet;
        }

        /**
         * Hashes the decoded text, which can cache the String form as a side effect. Like equals,
         * it keys on presence: an unset country code adds nothing, while an empty but set one adds
         * a field step.
         */
        @Override
        public int hashCode() {
            int result;
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = Locale.getDescriptor().hashCode() + 779;
            if (this.hasLanguageCode()) {
                hash = (hash * 37 + 1) * 53 + this.getLanguageCode().hashCode();
            }
            result = hash;
            if (this.hasCountryCode()) {
                result = (hash * 37 + 2) * 53 + this.getCountryCode().hashCode();
            }
            this.memoizedHashCode = result = result * 29 + this.unknownFields.hashCode();
            return result;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_GDI_Proto_DataTypes_Locale_fieldAccessorTable.ensureFieldAccessorsInitialized(Locale.class, Builder.class);
        }

        /**
         * Only the language code is required, so a message without a country code still passes.
         * The result is cached in memoizedIsInitialized.
         */
        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            if (!this.hasLanguageCode()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Locale();
        }

        @Override
        public Builder newBuilderForType() {
            return Locale.newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * The default instance yields an empty Builder; any other Locale has its stored strings
         * copied into a new one.
         */
        @Override
        public Builder toBuilder() {
            Builder builder = this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
            return builder;
        }

        /**
         * writeString writes whichever form the field holds, so bytes kept from parsing are
         * written back unchanged, even when they are not valid UTF-8.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                GeneratedMessageV3.writeString(codedOutputStream, 1, this.languageCode_);
            }
            if ((this.bitField0_ & 2) != 0) {
                GeneratedMessageV3.writeString(codedOutputStream, 2, this.countryCode_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        /**
         * Builder with the same String-or-ByteString fields, which start as empty strings with no
         * presence bits.
         */
        public static final class Builder
        extends GeneratedMessageV3.Builder<Builder>
        implements LocaleOrBuilder {
            private int bitField0_;
            private Object countryCode_;
            private Object languageCode_;

            /**
             * Initializes both strings to "" before any setter runs, so buildPartial never copies
             * a null reference.
             */
            private Builder() {
                this.languageCode_ = "";
                this.countryCode_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.languageCode_ = "";
                this.countryCode_ = "";
                this.maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_GDI_Proto_DataTypes_Locale_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                return super.addRepeatedField(fieldDescriptor, object);
            }

            @Override
            public Locale build() {
                // Throws when the language code bit is clear; the country code may be absent.
                Locale locale = this.buildPartial();
                if (locale.isInitialized()) {
                    return locale;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(locale);
            }

            /**
             * Copies both string references unconditionally but copies the bits selectively. An
             * unset field holds "", set by the constructors and the clear methods, so the message
             * gets the same empty default while hasX() reports false.
             */
            @Override
            public Locale buildPartial() {
                int toBitField0;
                Locale locale = new Locale(this);
                int fromBitField0 = this.bitField0_;
                int setBits = 0;
                if ((fromBitField0 & 1) != 0) {
                    setBits = 0 | 1;
                }
                locale.languageCode_ = this.languageCode_;
                toBitField0 = setBits;
                if ((fromBitField0 & 2) != 0) {
                    toBitField0 = setBits | 2;
                }
                locale.countryCode_ = this.countryCode_;
                locale.bitField0_ = toBitField0;
                this.onBuilt();
                return locale;
            }

            /**
             * Resets the base state and then each string to "" with its bit cleared; -2 and -3 are
             * the masks ~1 and ~2.
             */
            @Override
            public Builder clear() {
                super.clear();
                this.languageCode_ = "";
                this.bitField0_ &= -2;
                this.countryCode_ = "";
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Restores the default instance's value, an empty string, rather than null, so the
             * getters keep returning text.
             */
            public Builder clearCountryCode() {
                this.bitField0_ &= -3;
                this.countryCode_ = Locale.getDefaultInstance().getCountryCode();
                this.onChanged();
                return this;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            /**
             * Clears bit 1 and restores the empty default; after this, build() fails because the
             * language code is required.
             */
            public Builder clearLanguageCode() {
                this.bitField0_ &= -2;
                this.languageCode_ = Locale.getDefaultInstance().getLanguageCode();
                this.onChanged();
                return this;
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Locale getDefaultInstanceForType() {
                return Locale.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GDIDataTypes.internal_static_GDI_Proto_DataTypes_Locale_descriptor;
            }

            /**
             * Same lazy decode and cache as the message getter, on the builder's own field.
             */
            @Override
            public String getCountryCode() {
                Object object = this.countryCode_;
                if (!(object instanceof String)) {
                    ByteString bytes = (ByteString)object;
                    String string = bytes.toStringUtf8();
                    if (bytes.isValidUtf8()) {
                        this.countryCode_ = string;
                    }
                    return string;
                }
                return (String)object;
            }

            /**
             * Encodes text once and keeps the bytes, replacing the String in the builder's field.
             */
            @Override
            public ByteString getCountryCodeBytes() {
                Object object = this.countryCode_;
                if (object instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)object);
                    this.countryCode_ = bytes;
                    return bytes;
                }
                return (ByteString)object;
            }

            /**
             * Decodes held bytes and caches the text only when it is valid UTF-8.
             */
            @Override
            public String getLanguageCode() {
                Object object = this.languageCode_;
                if (!(object instanceof String)) {
                    ByteString bytes = (ByteString)object;
                    String string = bytes.toStringUtf8();
                    if (bytes.isValidUtf8()) {
                        this.languageCode_ = string;
                    }
                    return string;
                }
                return (String)object;
            }

            /**
             * Returns the stored bytes, or encodes and caches a held String first.
             */
            @Override
            public ByteString getLanguageCodeBytes() {
                Object object = this.languageCode_;
                if (object instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)object);
                    this.languageCode_ = bytes;
                    return bytes;
                }
                return (ByteString)object;
            }

            @Override
            public boolean hasCountryCode() {
                boolean isSet = (this.bitField0_ & 2) != 0;
                return isSet;
            }

            @Override
            public boolean hasLanguageCode() {
                boolean isSet = (this.bitField0_ & 1) != 0;
                return isSet;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDIDataTypes.internal_static_GDI_Proto_DataTypes_Locale_fieldAccessorTable.ensureFieldAccessorsInitialized(Locale.class, Builder.class);
            }

            /**
             * Uncached check that only the language code bit is set.
             */
            @Override
            public final boolean isInitialized() {
                return this.hasLanguageCode();
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof Locale) {
                    return this.mergeFrom((Locale)message);
                }
                super.mergeFrom(message);
                return this;
            }

            /**
             * Copies the other message's stored object as it is, String or ByteString, without
             * decoding; fields absent in the argument keep their builder values. Unknown fields
             * are merged, not replaced.
             */
            public Builder mergeFrom(Locale locale) {
                if (locale == Locale.getDefaultInstance()) {
                    return this;
                }
                if (locale.hasLanguageCode()) {
                    this.bitField0_ |= 1;
                    this.languageCode_ = locale.languageCode_;
                    this.onChanged();
                }
                if (locale.hasCountryCode()) {
                    this.bitField0_ |= 2;
                    this.countryCode_ = locale.countryCode_;
                    this.onChanged();
                }
                this.mergeUnknownFields(locale.unknownFields);
                this.onChanged();
                return this;
            }

            /**
             * Merges a fully parsed Locale. On error, it first merges the partial message carried
             * by the exception, then rethrows.
             */
            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Locale locale = null;
                Locale parsedLocale;
                try {
                    try {
                        parsedLocale = Locale.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    }
                    catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                        locale = (Locale)invalidProtocolBufferException.getUnfinishedMessage();
                        throw invalidProtocolBufferException.unwrapIOException();
                    }
                }
                catch (Throwable throwable) {
                    if (locale != null) {
                        this.mergeFrom(locale);
                    }
                    throw throwable;
                }
                if (parsedLocale != null) {
                    this.mergeFrom(parsedLocale);
                }
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            /**
             * Throws NullPointerException for null and leaves the bits and value untouched; any
             * non-null text, including "", marks the field present.
             */
            public Builder setCountryCode(String string) {
                if (string != null) {
                    this.bitField0_ |= 2;
                    this.countryCode_ = string;
                    this.onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Stores the bytes without checking UTF-8. getCountryCode() decodes them later and
             * caches the text only when they are valid.
             */
            public Builder setCountryCodeBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 2;
                    this.countryCode_ = byteString;
                    this.onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                return super.setField(fieldDescriptor, object);
            }

            /**
             * Same null rejection as setCountryCode; sets bit 1, which build() needs.
             */
            public Builder setLanguageCode(String string) {
                if (string != null) {
                    this.bitField0_ |= 1;
                    this.languageCode_ = string;
                    this.onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Stores raw bytes for the language code and marks it present, so build() then
             * succeeds even if the bytes are not valid UTF-8.
             */
            public Builder setLanguageCodeBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 1;
                    this.languageCode_ = byteString;
                    this.onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int n, Object object) {
                return super.setRepeatedField(fieldDescriptor, n, object);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }
        }

    }

    /**
     * Message with two signed 32-bit coordinates, lat and lon, both required by isInitialized.
     * They are encoded as zigzag varints (sint32), so small negative values stay short on the
     * wire.
     */
    public static final class ScPoint
    extends GeneratedMessageV3
    implements ScPointOrBuilder {
        private static final ScPoint DEFAULT_INSTANCE;
        /**
         * Both fields use varint wire type, so the tags are again 8 for field 1 and 16 for field
         * 2.
         */
        public static final int LAT_FIELD_NUMBER = 1;
        public static final int LON_FIELD_NUMBER = 2;
        @Deprecated
        public static final Parser<ScPoint> PARSER;
        private static final long serialVersionUID = 0L;
        /**
         * Bit 1 marks lat_ as set and bit 2 marks lon_.
         */
        private int bitField0_;
        private int lat_;
        private int lon_;
        /**
         * Cached isInitialized result: -1 unknown, 0 incomplete, 1 complete.
         */
        private byte memoizedIsInitialized;

        static {
            DEFAULT_INSTANCE = new ScPoint();
            PARSER = new AbstractParser<ScPoint>(){

                @Override
                public ScPoint parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return new ScPoint(codedInputStream, extensionRegistryLite);
                }
            };
        }

        private ScPoint() {
            this.memoizedIsInitialized = -1;
        }

        private ScPoint(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        /**
         * Reads the two coordinates in a tag loop; readSInt32 undoes the zigzag mapping, turning
         * wire value 1 back into -1 and 2 into 1.
         */
        private ScPoint(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            extensionRegistryLite.getClass();
            UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            // Tag 8 carries lat; a later occurrence overwrites the earlier value.
                            if (tag == 8) {
                                this.bitField0_ |= 1;
                                this.lat_ = codedInputStream.readSInt32();
                                continue;
                            }
                            // Tag 16 carries lon.
                            if (tag == 16) {
                                this.bitField0_ |= 2;
                                this.lon_ = codedInputStream.readSInt32();
                                continue;
                            }
                            // Unrecognized tags are preserved in the unknown set and written back
                            // by writeTo.
                            if (this.parseUnknownField(codedInputStream, builder, extensionRegistryLite, tag)) continue;
                        }
                        done = true;
                    }
                    catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                        // Hands the partly read point to the caller through the exception.
                        throw invalidProtocolBufferException.setUnfinishedMessage(this);
                    }
                    catch (IOException ioException) {
                        throw new InvalidProtocolBufferException(ioException).setUnfinishedMessage(this);
                    }
                }
                catch (Throwable throwable) {
                    // Builds the unknown set even on failure, so the attached partial point is
                    // usable.
                    this.unknownFields = builder.build();
                    this.makeExtensionsImmutable();
                    throw throwable;
                }
            }
            this.unknownFields = builder.build();
            this.makeExtensionsImmutable();
        }

        public static ScPoint getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_GDI_Proto_DataTypes_ScPoint_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Returns a builder holding every set coordinate of the argument.
         */
        public static Builder newBuilder(ScPoint scPoint) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(scPoint);
        }

        /**
         * Reads a varint length first, then one ScPoint of exactly that many bytes.
         */
        public static ScPoint parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static ScPoint parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        /**
         * Buffer and byte inputs report malformed data as InvalidProtocolBufferException only.
         */
        public static ScPoint parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static ScPoint parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static ScPoint parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static ScPoint parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        /**
         * Stream inputs unwrap I/O errors back to IOException.
         */
        public static ScPoint parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static ScPoint parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static ScPoint parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static ScPoint parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static ScPoint parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ScPoint parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static Parser<ScPoint> parser() {
            return PARSER;
        }

        /**
         * Presence is compared first, so a point with lat explicitly 0 is not equal to one with
         * lat unset; unknown fields must also match.
         */
        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof ScPoint)) {
                return super.equals(object);
            }
            ScPoint other = (ScPoint)object;
            if (this.hasLat() != other.hasLat()) {
                return false;
            }
            if (this.hasLat() && this.getLat() != other.getLat()) {
                return false;
            }
            if (this.hasLon() != other.hasLon()) {
                return false;
            }
            if (this.hasLon() && this.getLon() != other.getLon()) {
                return false;
            }
            return this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public ScPoint getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns 0 when unset, which is indistinguishable from a real 0 without hasLat().
         */
        public int getLat() {
            return this.lat_;
        }

        /**
         * Returns 0 when unset; check hasLon().
         */
        public int getLon() {
            return this.lon_;
        }

        public Parser<ScPoint> getParserForType() {
            return PARSER;
        }

        /**
         * Zigzag maps n to 2n for n >= 0 and to -2n - 1 for n < 0, so -1 becomes 1 and costs one
         * value byte, while -65 becomes 129 and needs two. With lat -1 and lon 100 (zigzag 200,
         * two bytes), the total is 2 + 3 = 5 bytes before unknown fields.
         */
        @Override
        public int getSerializedSize() {
            int total;
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) != 0) {
                size = 0 + CodedOutputStream.computeSInt32Size(1, this.lat_);
            }
            total = size;
            if ((this.bitField0_ & 2) != 0) {
                total = size + CodedOutputStream.computeSInt32Size(2, this.lon_);
            }
            this.memoizedSize = total += this.unknownFields.getSerializedSize();
            return total;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads bit 1, set by tag 8 or by the builder's setLat.
         */
        public boolean hasLat() {
            boolean isSet = (this.bitField0_ & 1) != 0;
            return isSet;
        }

        /**
         * Reads bit 2, set by tag 16 or by setLon.
         */
        public boolean hasLon() {
            boolean isSet = (this.bitField0_ & 2) != 0;
            return isSet;
        }

        /**
         * Same mixing scheme as the other messages: the descriptor hash plus 779, then (h * 37 +
         * number) * 53 + value for each set coordinate, then the unknown fields, cached while
         * nonzero.
         */
        @Override
        public int hashCode() {
            int result;
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = ScPoint.getDescriptor().hashCode() + 779;
            result = hash;
            if (this.hasLat()) {
                result = (hash * 37 + 1) * 53 + this.getLat();
            }
            hash = result;
            if (this.hasLon()) {
                hash = (result * 37 + 2) * 53 + this.getLon();
            }
            this.memoizedHashCode = hash = hash * 29 + this.unknownFields.hashCode();
            return hash;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_GDI_Proto_DataTypes_ScPoint_fieldAccessorTable.ensureFieldAccessorsInitialized(ScPoint.class, Builder.class);
        }

        /**
         * Both coordinates are required, and the first answer is cached in memoizedIsInitialized.
         */
        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            if (!this.hasLat()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!this.hasLon()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new ScPoint();
        }

        @Override
        public Builder newBuilderForType() {
            return ScPoint.newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            Builder builder = this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
            return builder;
        }

        /**
         * Writes lat, then lon, then the unknown fields, under the same bit conditions that
         * getSerializedSize counts.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputStream.writeSInt32(1, this.lat_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputStream.writeSInt32(2, this.lon_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        /**
         * Mutable builder for ScPoint with its own coordinates and presence bits.
         */
        public static final class Builder
        extends GeneratedMessageV3.Builder<Builder>
        implements ScPointOrBuilder {
            private int bitField0_;
            private int lat_;
            private int lon_;

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_GDI_Proto_DataTypes_ScPoint_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                return super.addRepeatedField(fieldDescriptor, object);
            }

            @Override
            public ScPoint build() {
                // Throws when either coordinate was never set.
                ScPoint scPoint = this.buildPartial();
                if (scPoint.isInitialized()) {
                    return scPoint;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(scPoint);
            }

            /**
             * Copies only the set coordinates and their bits; with only bit 1 set, the result has
             * lat but lon_ 0 and no bit 2.
             */
            @Override
            public ScPoint buildPartial() {
                int toBitField0;
                ScPoint scPoint = new ScPoint(this);
                int fromBitField0 = this.bitField0_;
                int setBits = 0;
                if ((fromBitField0 & 1) != 0) {
                    scPoint.lat_ = this.lat_;
                    setBits = 0 | 1;
                }
                toBitField0 = setBits;
                if ((fromBitField0 & 2) != 0) {
                    scPoint.lon_ = this.lon_;
                    toBitField0 = setBits | 2;
                }
                scPoint.bitField0_ = toBitField0;
                this.onBuilt();
                return scPoint;
            }

            /**
             * Clears the base state and both coordinates; masks -2 and -3 clear bits 1 and 2.
             */
            @Override
            public Builder clear() {
                super.clear();
                this.lat_ = 0;
                this.bitField0_ &= -2;
                this.lon_ = 0;
                this.bitField0_ &= -3;
                return this;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            /**
             * Unsets lat with mask -2 and zeroes it, then notifies any parent via onChanged().
             */
            public Builder clearLat() {
                this.bitField0_ &= -2;
                this.lat_ = 0;
                this.onChanged();
                return this;
            }

            /**
             * Unsets lon with mask -3 and zeroes it.
             */
            public Builder clearLon() {
                this.bitField0_ &= -3;
                this.lon_ = 0;
                this.onChanged();
                return this;
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public ScPoint getDefaultInstanceForType() {
                return ScPoint.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GDIDataTypes.internal_static_GDI_Proto_DataTypes_ScPoint_descriptor;
            }

            @Override
            public int getLat() {
                return this.lat_;
            }

            @Override
            public int getLon() {
                return this.lon_;
            }

            @Override
            public boolean hasLat() {
                boolean isSet = (this.bitField0_ & 1) != 0;
                return isSet;
            }

            @Override
            public boolean hasLon() {
                boolean isSet = (this.bitField0_ & 2) != 0;
                return isSet;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDIDataTypes.internal_static_GDI_Proto_DataTypes_ScPoint_fieldAccessorTable.ensureFieldAccessorsInitialized(ScPoint.class, Builder.class);
            }

            /**
             * Uncached; both coordinate bits must be set.
             */
            @Override
            public final boolean isInitialized() {
                if (!this.hasLat()) {
                    return false;
                }
                return this.hasLon();
            }

            @Override
            public Builder mergeFrom(Message message) {
                // Typed fast path; other message types go through the descriptor-based merge in
                // the superclass.
                if (message instanceof ScPoint) {
                    return this.mergeFrom((ScPoint)message);
                }
                super.mergeFrom(message);
                return this;
            }

            /**
             * Overwrites only the coordinates set in the argument: merging {lon 5} into {lat 3,
             * lon 1} gives {lat 3, lon 5}. The default instance is skipped at once.
             */
            public Builder mergeFrom(ScPoint scPoint) {
                if (scPoint == ScPoint.getDefaultInstance()) {
                    return this;
                }
                if (scPoint.hasLat()) {
                    this.setLat(scPoint.getLat());
                }
                if (scPoint.hasLon()) {
                    this.setLon(scPoint.getLon());
                }
                this.mergeUnknownFields(scPoint.unknownFields);
                this.onChanged();
                return this;
            }

            /**
             * Parses, then merges. On error, the partial point from the exception is merged before
             * rethrowing.
             */
            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                ScPoint scPoint = null;
                ScPoint parsedPoint;
                try {
                    try {
                        parsedPoint = ScPoint.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    }
                    catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                        scPoint = (ScPoint)invalidProtocolBufferException.getUnfinishedMessage();
                        throw invalidProtocolBufferException.unwrapIOException();
                    }
                }
                catch (Throwable throwable) {
                    if (scPoint != null) {
                        this.mergeFrom(scPoint);
                    }
                    throw throwable;
                }
                if (parsedPoint != null) {
                    this.mergeFrom(parsedPoint);
                }
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                return super.setField(fieldDescriptor, object);
            }

            /**
             * Accepts any int from Integer.MIN_VALUE to Integer.MAX_VALUE; the two extremes zigzag
             * to the largest unsigned values and take five bytes each.
             */
            public Builder setLat(int n) {
                this.bitField0_ |= 1;
                this.lat_ = n;
                this.onChanged();
                return this;
            }

            /**
             * Same range and encoding as setLat; sets bit 2.
             */
            public Builder setLon(int n) {
                this.bitField0_ |= 2;
                this.lon_ = n;
                this.onChanged();
                return this;
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int n, Object object) {
                return super.setRepeatedField(fieldDescriptor, n, object);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }
        }

    }

    /**
     * Message with two 64-bit halves, both required by isInitialized, each sent as fixed64, which
     * is always eight bytes whatever the value.
     */
    public static final class UUID
    extends GeneratedMessageV3
    implements UUIDOrBuilder {
        private static final UUID DEFAULT_INSTANCE;
        /**
         * Tags use wire type 1 for 64-bit fixed values: field 1 gives (1 << 3) | 1 = 9 and field 2
         * gives 17.
         */
        public static final int LEAST_SIGNIFICANT_FIELD_NUMBER = 2;
        public static final int MOST_SIGNIFICANT_FIELD_NUMBER = 1;
        @Deprecated
        public static final Parser<UUID> PARSER;
        private static final long serialVersionUID = 0L;
        /**
         * Bit 1 marks mostSignificant_ and bit 2 marks leastSignificant_; the fields are declared
         * here in a different order from that numbering.
         */
        private int bitField0_;
        private long leastSignificant_;
        private byte memoizedIsInitialized;
        private long mostSignificant_;

        static {
            DEFAULT_INSTANCE = new UUID();
            PARSER = new AbstractParser<UUID>(){

                @Override
                public UUID parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return new UUID(codedInputStream, extensionRegistryLite);
                }
            };
        }

        private UUID() {
            this.memoizedIsInitialized = -1;
        }

        private UUID(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        /**
         * Reads the halves in a tag loop; each readFixed64 consumes exactly eight little-endian
         * bytes.
         */
        private UUID(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            extensionRegistryLite.getClass();
            UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            // Tag 9 carries the most significant half.
                            if (tag == 9) {
                                this.bitField0_ |= 1;
                                this.mostSignificant_ = codedInputStream.readFixed64();
                                continue;
                            }
                            // Tag 17 carries the least significant half.
                            if (tag == 17) {
                                this.bitField0_ |= 2;
                                this.leastSignificant_ = codedInputStream.readFixed64();
                                continue;
                            }
                            // Other tags are kept as unknown fields; a false return stops the
                            // loop.
                            if (this.parseUnknownField(codedInputStream, builder, extensionRegistryLite, tag)) continue;
                        }
                        done = true;
                    }
                    catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                        // Attaches the partly read UUID to the exception for builder merges.
                        throw invalidProtocolBufferException.setUnfinishedMessage(this);
                    }
                    catch (IOException ioException) {
                        throw new InvalidProtocolBufferException(ioException).setUnfinishedMessage(this);
                    }
                }
                catch (Throwable throwable) {
                    // Builds the unknown set on failure too, before the exception leaves.
                    this.unknownFields = builder.build();
                    this.makeExtensionsImmutable();
                    throw throwable;
                }
            }
            this.unknownFields = builder.build();
            this.makeExtensionsImmutable();
        }

        public static UUID getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_GDI_Proto_DataTypes_UUID_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Returns a builder holding every set half of the argument.
         */
        public static Builder newBuilder(UUID uuid) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(uuid);
        }

        /**
         * Reads one length-prefixed UUID from the stream.
         */
        public static UUID parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static UUID parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        /**
         * Buffer and byte inputs report errors as InvalidProtocolBufferException.
         */
        public static UUID parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static UUID parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static UUID parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static UUID parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        /**
         * Stream inputs surface the underlying IOException.
         */
        public static UUID parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static UUID parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static UUID parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static UUID parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static UUID parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UUID parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static Parser<UUID> parser() {
            return PARSER;
        }

        /**
         * Compares presence, then values, then unknown fields; a UUID with both halves set to 0
         * differs from one with neither set.
         */
        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof UUID)) {
                return super.equals(object);
            }
            UUID other = (UUID)object;
            if (this.hasMostSignificant() != other.hasMostSignificant()) {
                return false;
            }
            if (this.hasMostSignificant() && this.getMostSignificant() != other.getMostSignificant()) {
                return false;
            }
            if (this.hasLeastSignificant() != other.hasLeastSignificant()) {
                return false;
            }
            if (this.hasLeastSignificant() && this.getLeastSignificant() != other.getLeastSignificant()) {
                return false;
            }
            return this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public UUID getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns 0L when unset; use hasLeastSignificant() to tell.
         */
        public long getLeastSignificant() {
            return this.leastSignificant_;
        }

        /**
         * Returns 0L when unset; use hasMostSignificant() to tell.
         */
        public long getMostSignificant() {
            return this.mostSignificant_;
        }

        public Parser<UUID> getParserForType() {
            return PARSER;
        }

        /**
         * Each set half costs 1 tag byte plus 8 data bytes = 9, so a complete UUID with no unknown
         * fields is 18 bytes whatever the values, including 0 and -1.
         */
        @Override
        public int getSerializedSize() {
            int total;
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) != 0) {
                size = 0 + CodedOutputStream.computeFixed64Size(1, this.mostSignificant_);
            }
            total = size;
            if ((this.bitField0_ & 2) != 0) {
                total = size + CodedOutputStream.computeFixed64Size(2, this.leastSignificant_);
            }
            this.memoizedSize = total += this.unknownFields.getSerializedSize();
            return total;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads bit 2, which belongs to field 2.
         */
        public boolean hasLeastSignificant() {
            boolean isSet = (this.bitField0_ & 2) != 0;
            return isSet;
        }

        /**
         * Reads bit 1, which belongs to field 1.
         */
        public boolean hasMostSignificant() {
            boolean isSet = (this.bitField0_ & 1) != 0;
            return isSet;
        }

        /**
         * Internal.hashLong folds each long to 32 bits by XORing its high and low halves; for
         * example, 0x100000001L folds to 0. The rest follows the same field-by-field mixing as the
         * other messages and is cached while nonzero.
         */
        @Override
        public int hashCode() {
            int result;
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = UUID.getDescriptor().hashCode() + 779;
            result = hash;
            if (this.hasMostSignificant()) {
                result = (hash * 37 + 1) * 53 + Internal.hashLong(this.getMostSignificant());
            }
            hash = result;
            if (this.hasLeastSignificant()) {
                hash = (result * 37 + 2) * 53 + Internal.hashLong(this.getLeastSignificant());
            }
            this.memoizedHashCode = hash = hash * 29 + this.unknownFields.hashCode();
            return hash;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_GDI_Proto_DataTypes_UUID_fieldAccessorTable.ensureFieldAccessorsInitialized(UUID.class, Builder.class);
        }

        /**
         * Both halves are required; the first result is cached in memoizedIsInitialized.
         */
        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            if (!this.hasMostSignificant()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!this.hasLeastSignificant()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new UUID();
        }

        @Override
        public Builder newBuilderForType() {
            return UUID.newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            Builder builder = this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
            return builder;
        }

        /**
         * Writes the most significant half, then the least significant half, then the unknown
         * fields, matching the size computed above.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputStream.writeFixed64(1, this.mostSignificant_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputStream.writeFixed64(2, this.leastSignificant_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        /**
         * Mutable builder for UUID with its own halves and presence bits.
         */
        public static final class Builder
        extends GeneratedMessageV3.Builder<Builder>
        implements UUIDOrBuilder {
            private int bitField0_;
            private long leastSignificant_;
            private long mostSignificant_;

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_GDI_Proto_DataTypes_UUID_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                return super.addRepeatedField(fieldDescriptor, object);
            }

            @Override
            public UUID build() {
                // Throws when either half was never set.
                UUID uuid = this.buildPartial();
                if (uuid.isInitialized()) {
                    return uuid;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(uuid);
            }

            /**
             * Copies only the set halves and their bits; with only bit 2 set, mostSignificant_
             * stays 0L and the result fails isInitialized.
             */
            @Override
            public UUID buildPartial() {
                int toBitField0;
                UUID uuid = new UUID(this);
                int fromBitField0 = this.bitField0_;
                int setBits = 0;
                if ((fromBitField0 & 1) != 0) {
                    uuid.mostSignificant_ = this.mostSignificant_;
                    setBits = 0 | 1;
                }
                toBitField0 = setBits;
                if ((fromBitField0 & 2) != 0) {
                    uuid.leastSignificant_ = this.leastSignificant_;
                    toBitField0 = setBits | 2;
                }
                uuid.bitField0_ = toBitField0;
                this.onBuilt();
                return uuid;
            }

            /**
             * Clears the base state, then each half with its bit, using masks -2 and -3.
             */
            @Override
            public Builder clear() {
                super.clear();
                this.mostSignificant_ = 0L;
                this.bitField0_ &= -2;
                this.leastSignificant_ = 0L;
                this.bitField0_ &= -3;
                return this;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            /**
             * Clears bit 2 and zeroes the least significant half.
             */
            public Builder clearLeastSignificant() {
                this.bitField0_ &= -3;
                this.leastSignificant_ = 0L;
                this.onChanged();
                return this;
            }

            /**
             * Clears bit 1 and zeroes the most significant half.
             */
            public Builder clearMostSignificant() {
                this.bitField0_ &= -2;
                this.mostSignificant_ = 0L;
                this.onChanged();
                return this;
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public UUID getDefaultInstanceForType() {
                return UUID.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GDIDataTypes.internal_static_GDI_Proto_DataTypes_UUID_descriptor;
            }

            @Override
            public long getLeastSignificant() {
                return this.leastSignificant_;
            }

            @Override
            public long getMostSignificant() {
                return this.mostSignificant_;
            }

            @Override
            public boolean hasLeastSignificant() {
                boolean isSet = (this.bitField0_ & 2) != 0;
                return isSet;
            }

            @Override
            public boolean hasMostSignificant() {
                boolean isSet = (this.bitField0_ & 1) != 0;
                return isSet;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDIDataTypes.internal_static_GDI_Proto_DataTypes_UUID_fieldAccessorTable.ensureFieldAccessorsInitialized(UUID.class, Builder.class);
            }

            /**
             * Uncached; both half bits must be set.
             */
            @Override
            public final boolean isInitialized() {
                if (!this.hasMostSignificant()) {
                    return false;
                }
                return this.hasLeastSignificant();
            }

            @Override
            public Builder mergeFrom(Message message) {
                // Typed fast path; other message types go through the descriptor-based merge.
                if (message instanceof UUID) {
                    return this.mergeFrom((UUID)message);
                }
                super.mergeFrom(message);
                return this;
            }

            /**
             * Overwrites only the halves set in the argument and keeps the rest. The default
             * instance is skipped at once.
             */
            public Builder mergeFrom(UUID uuid) {
                if (uuid == UUID.getDefaultInstance()) {
                    return this;
                }
                if (uuid.hasMostSignificant()) {
                    this.setMostSignificant(uuid.getMostSignificant());
                }
                if (uuid.hasLeastSignificant()) {
                    this.setLeastSignificant(uuid.getLeastSignificant());
                }
                this.mergeUnknownFields(uuid.unknownFields);
                this.onChanged();
                return this;
            }

            /**
             * Parses, then merges. On error, the partial UUID from the exception is merged before
             * rethrowing.
             */
            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                UUID uuid = null;
                UUID parsedUuid;
                try {
                    try {
                        parsedUuid = UUID.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    }
                    catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                        uuid = (UUID)invalidProtocolBufferException.getUnfinishedMessage();
                        throw invalidProtocolBufferException.unwrapIOException();
                    }
                }
                catch (Throwable throwable) {
                    if (uuid != null) {
                        this.mergeFrom(uuid);
                    }
                    throw throwable;
                }
                if (parsedUuid != null) {
                    this.mergeFrom(parsedUuid);
                }
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                return super.setField(fieldDescriptor, object);
            }

            /**
             * Stores any long. Signed values are written bit for bit, so -1L goes out as eight
             * 0xFF bytes and reads back as -1L.
             */
            public Builder setLeastSignificant(long value) {
                this.bitField0_ |= 2;
                this.leastSignificant_ = value;
                this.onChanged();
                return this;
            }

            /**
             * Same encoding as setLeastSignificant; sets bit 1.
             */
            public Builder setMostSignificant(long value) {
                this.bitField0_ |= 1;
                this.mostSignificant_ = value;
                this.onChanged();
                return this;
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int n, Object object) {
                return super.setRepeatedField(fieldDescriptor, n, object);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }
        }

    }

}
