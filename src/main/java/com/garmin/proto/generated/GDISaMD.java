/*
 * Generated protocol-buffer bindings for one proto file: a message type (Service) with two
 * optional bytes fields and one optional string field, two enums of numbered constants, and two
 * bytes-valued extensions on the core feature-capability request and response messages. The static
 * initializer builds the file descriptor from its serialized form, with GDICore's descriptor as
 * its only dependency. It then derives the message descriptor and reflection table and binds both
 * extensions; the nested types fetch these descriptors by index when asked. A Service is produced
 * by Builder.buildPartial or by the stream constructor behind PARSER, and is written by writeTo.
 * Message and builder track field presence in a bit mask with the same layout, 0x1, 0x2 and 0x4
 * for fields 1, 2 and 3.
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
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

@SuppressWarnings({"deprecation"})
public final class GDISaMD {
    // Private so the outer class is never instantiated; it only holds static descriptors, the
    // extensions and the nested types.
    private GDISaMD() {
    }

    // Descriptor of the Service message, assigned once in the static block from the file's first
    // message type and returned by Service.getDescriptor and Builder.getDescriptor.
    private static final Descriptors.Descriptor
            internal_static_GDI_Proto_SaMD_Service_descriptor;
    // Reflection table built from the three accessor name stems; its accessors are resolved on
    // first use through ensureFieldAccessorsInitialized, called from both
    // internalGetFieldAccessorTable overrides.
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_SaMD_Service_fieldAccessorTable;
    // Not final, but assigned exactly once in the static block below; every descriptor lookup in
    // this file goes through it via getDescriptor.
    private static Descriptors.FileDescriptor descriptor;

    // Both extensions use field number 10, but they extend two different container messages, so
    // the numbers do not collide.
    public static final int REQUESTSAMDCAPABILITIES_FIELD_NUMBER = 10;
    // Extension whose value is raw bytes attached to the core capabilities request; it is created
    // unbound and only tied to its field descriptor at the end of the static block.
    public static final GeneratedMessage.GeneratedExtension<GDICore.FeatureCapabilitiesRequest, ByteString> requestSaMDCapabilities;
    public static final int RESPONSESAMDCAPABILITIES_FIELD_NUMBER = 10;
    public static final GeneratedMessage.GeneratedExtension<GDICore.FeatureCapabilitiesResponse, ByteString> responseSaMDCapabilities;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    // An extension registry must receive both extensions before the core capability messages are
    // parsed with it, or field 10 of those messages stays among their unknown fields instead of
    // reading as a typed extension.
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
        registry.add(requestSaMDCapabilities);
        registry.add(responseSaMDCapabilities);
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        // The cast changes the argument's static type, so this call selects the lite overload
        // rather than recursing into itself.
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    static {
        // The second argument is the default instance used for message-typed extensions; it is
        // null here because the value type is ByteString, not a message.
        requestSaMDCapabilities = GeneratedMessage.newFileScopedGeneratedExtension(ByteString.class, null);
        responseSaMDCapabilities = GeneratedMessage.newFileScopedGeneratedExtension(ByteString.class, null);

        // Parses the serialized descriptor and resolves its references against the dependency
        // array, which supplies the core file's descriptor so both extensions can name the core
        // request and response types as their containers.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{
                "\n\nsamd.proto\022\016GDI.Proto.SaMD\032\ncore.proto" +
                "\"j\n\007Service\022\035\n\025garmin_health_service\030\001 \001" +
                "(\014\022\023\n\013ecg_service\030\002 \001(\014\022+\n#garmin_health" +
                "_service_file_transfer\030\003 \001(\t*O\n\016Capabili" +
                "tyBits\022\031\n\025EMBEDDED_HEALTH_TOKEN\020\000\022\017\n\013ECG" +
                "_SERVICE\020\001\022\021\n\rFILE_TRANSFER\020\002*\237\001\n\022SaMDCo" +
                "mmonFailures\022\t\n\005OTHER\020\000\022\r\n\tNOT_READY\020\001\022\016" +
                "\n\nGHS_SERVER\020\002\022\031\n\025NO_NETWORK_CONNECTION\020" +
                "\003\022\025\n\021NO_UPLOAD_CONSENT\020\004\022\030\n\024NO_APP_AUTHO" +
                "RIZATION\020\005\022\023\n\017SAMDID_MISMATCH\020\006:K\n\027reque" +
                "stSaMDCapabilities\022*.GDI.Proto.Core.Feat" +
                "ureCapabilitiesRequest\030\n \001(\014:M\n\030response" +
                "SaMDCapabilities\022+.GDI.Proto.Core.Featur" +
                "eCapabilitiesResponse\030\n \001(\014B%\n\032com.garmi" +
                "n.proto.generatedB\007GDISaMD"}, new Descriptors.FileDescriptor[]{
                GDICore.getDescriptor(),
        });
        // Index 0 is the file's only message type; the enums and extensions are listed separately
        // and use their own index lists.
        internal_static_GDI_Proto_SaMD_Service_descriptor = getDescriptor().getMessageTypes().get(0);
        // Each stem must match the accessor names on Service and Builder (has, get and set plus
        // the stem), because the table finds the methods by name through reflection; a typo fails
        // when the accessors are first initialized.
        internal_static_GDI_Proto_SaMD_Service_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_GDI_Proto_SaMD_Service_descriptor,
                new String[]{"GarminHealthService", "EcgService", "GarminHealthServiceFileTransfer",});

        // Extension indices follow declaration order in the descriptor, request at 0 and response
        // at 1; swapping them would bind each extension to the other's container type.
        requestSaMDCapabilities.internalInit(descriptor.getExtensions().get(0));
        responseSaMDCapabilities.internalInit(descriptor.getExtensions().get(1));
        // Touches the core class so it is initialized after this file's descriptor is built; the
        // returned value is discarded.
        GDICore.getDescriptor();
    }

    // Read-only view of the three fields, implemented by both the immutable Service and its
    // mutable Builder so callers can read either one through the same type.
    public interface ServiceOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>optional bytes GarminHealthService = 1;</code>
         */
        boolean hasGarminHealthService();

        /**
         * <code>optional bytes GarminHealthService = 1;</code>
         */
        ByteString getGarminHealthService();

        /**
         * <code>optional bytes EcgService = 2;</code>
         */
        boolean hasEcgService();

        /**
         * <code>optional bytes EcgService = 2;</code>
         */
        ByteString getEcgService();

        /**
         * <code>optional string GarminHealthServiceFileTransfer = 3;</code>
         */
        boolean hasGarminHealthServiceFileTransfer();

        /**
         * <code>optional string GarminHealthServiceFileTransfer = 3;</code>
         */
        String getGarminHealthServiceFileTransfer();

        /**
         * <code>optional string GarminHealthServiceFileTransfer = 3;</code>
         */
        ByteString
        getGarminHealthServiceFileTransferBytes();
    }

    // Failure codes carried as enum numbers 0 to 6; each constant stores its wire number
    // explicitly instead of relying on its ordinal.
    public enum SaMDCommonFailures
            implements ProtocolMessageEnum {
        /**
         * <code>OTHER = 0;</code>
         */
        OTHER(0),
        /**
         * <code>NOT_READY = 1;</code>
         */
        NOT_READY(1),
        /**
         * <code>GHS_SERVER = 2;</code>
         */
        GHS_SERVER(2),
        /**
         * <code>NO_NETWORK_CONNECTION = 3;</code>
         */
        NO_NETWORK_CONNECTION(3),
        /**
         * <code>NO_UPLOAD_CONSENT = 4;</code>
         */
        NO_UPLOAD_CONSENT(4),
        /**
         * <code>NO_APP_AUTHORIZATION = 5;</code>
         */
        NO_APP_AUTHORIZATION(5),
        /**
         * <code>SAMDID_MISMATCH = 6;</code>
         */
        SAMDID_MISMATCH(6),
        /**
         * Terminates the constant list so the static fields and methods below can follow.
         */
        ;

        /**
         * <code>OTHER = 0;</code>
         */
        public static final int OTHER_VALUE = 0;
        /**
         * <code>NOT_READY = 1;</code>
         */
        public static final int NOT_READY_VALUE = 1;
        /**
         * <code>GHS_SERVER = 2;</code>
         */
        public static final int GHS_SERVER_VALUE = 2;
        /**
         * <code>NO_NETWORK_CONNECTION = 3;</code>
         */
        public static final int NO_NETWORK_CONNECTION_VALUE = 3;
        /**
         * <code>NO_UPLOAD_CONSENT = 4;</code>
         */
        public static final int NO_UPLOAD_CONSENT_VALUE = 4;
        /**
         * <code>NO_APP_AUTHORIZATION = 5;</code>
         */
        public static final int NO_APP_AUTHORIZATION_VALUE = 5;
        /**
         * <code>SAMDID_MISMATCH = 6;</code>
         */
        public static final int SAMDID_MISMATCH_VALUE = 6;

        /**
         * Returns the wire number stored at construction, not the ordinal; here the two coincide
         * because the constants are declared in number order.
         */
        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * Deprecated alias that only forwards to forNumber.
         */
        @Deprecated
        public static SaMDCommonFailures valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Maps a wire number to its constant and returns null for any number outside 0 to 6; for
         * example 3 gives NO_NETWORK_CONNECTION and 7 gives null, so callers must check for null.
         */
        public static SaMDCommonFailures forNumber(int value) {
            switch (value) {
                case 0:
                    return OTHER;
                case 1:
                    return NOT_READY;
                case 2:
                    return GHS_SERVER;
                case 3:
                    return NO_NETWORK_CONNECTION;
                case 4:
                    return NO_UPLOAD_CONSENT;
                case 5:
                    return NO_APP_AUTHORIZATION;
                case 6:
                    return SAMDID_MISMATCH;
                default:
                    return null;
            }
        }

        /**
         * Exposes the number-to-constant lookup that the protobuf runtime uses when it decodes
         * enum values.
         */
        public static Internal.EnumLiteMap<SaMDCommonFailures>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Anonymous map that delegates to forNumber, so it also returns null for unknown numbers.
         */
        private static final Internal.EnumLiteMap<SaMDCommonFailures>
                internalValueMap =
                new Internal.EnumLiteMap<SaMDCommonFailures>() {
                    @Override
                    public SaMDCommonFailures findValueByNumber(int number) {
                        return SaMDCommonFailures.forNumber(number);
                    }
                };

        @Override
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // Uses ordinal() as the index into the descriptor's values, which holds only while the
            // constants stay declared in the same order as in the proto file.
            return getDescriptor().getValues().get(ordinal());
        }

        @Override
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            // This enum is at index 1 of the file's enum types; CapabilityBits is at index 0, so a
            // wrong index would return the other enum's descriptor.
            return GDISaMD.getDescriptor().getEnumTypes().get(1);
        }

        /**
         * Cached once because values() returns a fresh array on each call; valueOf(descriptor)
         * indexes into it.
         */
        private static final SaMDCommonFailures[] VALUES = values();

        public static SaMDCommonFailures valueOf(
                Descriptors.EnumValueDescriptor desc) {
            // Compares descriptors by identity, so a value descriptor from any other enum type is
            // rejected with an exception instead of being mapped by index.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // The descriptor index equals the constant's ordinal; for example index 6 gives
            // SAMDID_MISMATCH.
            return VALUES[desc.getIndex()];
        }

        private final int value;

        private SaMDCommonFailures(int value) {
            this.value = value;
        }
    }

    // Enum of the capability constants 0, 1 and 2, built with the same pattern as
    // SaMDCommonFailures.
    public enum CapabilityBits
            implements ProtocolMessageEnum {
        /**
         * <code>EMBEDDED_HEALTH_TOKEN = 0;</code>
         */
        EMBEDDED_HEALTH_TOKEN(0),
        /**
         * <code>ECG_SERVICE = 1;</code>
         */
        ECG_SERVICE(1),
        /**
         * <code>FILE_TRANSFER = 2;</code>
         */
        FILE_TRANSFER(2),
        ;

        /**
         * <code>EMBEDDED_HEALTH_TOKEN = 0;</code>
         */
        public static final int EMBEDDED_HEALTH_TOKEN_VALUE = 0;
        /**
         * <code>ECG_SERVICE = 1;</code>
         */
        public static final int ECG_SERVICE_VALUE = 1;
        /**
         * <code>FILE_TRANSFER = 2;</code>
         */
        public static final int FILE_TRANSFER_VALUE = 2;

        @Override
        public final int getNumber() {
            return value;
        }

        @Deprecated
        public static CapabilityBits valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for any number other than 0, 1 or 2; for example 2 gives FILE_TRANSFER and
         * 3 gives null.
         */
        public static CapabilityBits forNumber(int value) {
            switch (value) {
                case 0:
                    return EMBEDDED_HEALTH_TOKEN;
                case 1:
                    return ECG_SERVICE;
                case 2:
                    return FILE_TRANSFER;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<CapabilityBits>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<CapabilityBits>
                internalValueMap =
                new Internal.EnumLiteMap<CapabilityBits>() {
                    @Override
                    public CapabilityBits findValueByNumber(int number) {
                        return CapabilityBits.forNumber(number);
                    }
                };

        @Override
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // Same ordinal-to-index mapping as in the failure enum, so declaration order must
            // match the descriptor.
            return getDescriptor().getValues().get(ordinal());
        }

        @Override
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            // Index 0 in the file's enum list, the counterpart of index 1 used by
            // SaMDCommonFailures.
            return GDISaMD.getDescriptor().getEnumTypes().get(0);
        }

        private static final CapabilityBits[] VALUES = values();

        public static CapabilityBits valueOf(
                Descriptors.EnumValueDescriptor desc) {
            // Identity check on the enum descriptor; a value from SaMDCommonFailures is rejected
            // here even when its index would be in range.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            return VALUES[desc.getIndex()];
        }

        private final int value;

        private CapabilityBits(int value) {
            this.value = value;
        }
    }

    // Immutable message with three optional fields; it is created by the builder, by the parsing
    // constructor, or as the shared default instance.
    public static final class Service extends
            GeneratedMessageV3 implements ServiceOrBuilder {
        public static final int GARMIN_HEALTH_SERVICE_FIELD_NUMBER = 1;
        public static final int ECG_SERVICE_FIELD_NUMBER = 2;
        public static final int GARMIN_HEALTH_SERVICE_FILE_TRANSFER_FIELD_NUMBER = 3;
        /**
         * Deprecated public field; parser() and getParserForType() return the same instance.
         */
        @Deprecated
        public static final Parser<Service>
                PARSER = new AbstractParser<Service>() {
            @Override
            public Service parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Each parse delegates to the stream constructor, which reads tags until end of
                // input.
                return new Service(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty instance with no presence bits set; newBuilder and getDefaultInstance both
         * start from it.
         */
        private static final Service DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new Service();
        }

        /**
         * Presence bits: 0x1 marks field 1, 0x2 field 2 and 0x4 field 3; a has-method reads only
         * its own bit, never the value.
         */
        private int bitField0_;
        private ByteString garminHealthService_;
        private ByteString ecgService_;
        /**
         * Holds either a String or the raw ByteString from the wire and swaps between the two as
         * callers read it; volatile so a cached conversion made on one thread is visible to
         * others.
         */
        private volatile Object garminHealthServiceFileTransfer_;
        /**
         * Tri-state cache for isInitialized: -1 not yet computed, 1 true, 0 false.
         */
        private byte memoizedIsInitialized = -1;

        // Use Service.newBuilder() to construct.
        private Service(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Field defaults, so absent fields read as empty bytes or an empty string instead of null.
         */
        private Service() {
            garminHealthService_ = ByteString.EMPTY;
            ecgService_ = ByteString.EMPTY;
            garminHealthServiceFileTransfer_ = "";
        }

        private Service(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Calls the no-argument constructor first so that fields missing from the input keep
            // their empty defaults.
            this();
            // A null registry is rejected before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder
                    unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at end of input, which ends the loop through case 0.
                    int tag = input.readTag();
                    // Case order does not matter in a Java switch; the default branch only handles
                    // tags not matched by 0, 10, 18 or 26.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unrecognized fields are kept in unknownFields so they are written
                            // back on serialization; a false return, given for an end-group tag,
                            // stops the loop.
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 shifted left by 3 and ORed with wire type 2
                        // (length-delimited); if the field repeats in the input, the last value
                        // wins.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            garminHealthService_ = input.readBytes();
                            break;
                        }
                        // Tag 18 is field 2 with wire type 2, handled the same way as field 1.
                        case 18: {
                            bitField0_ |= 0x00000002;
                            ecgService_ = input.readBytes();
                            break;
                        }
                        // Tag 26 is field 3 with wire type 2; the bytes are stored undecoded and
                        // only converted to a String, with a UTF-8 check, when
                        // getGarminHealthServiceFileTransfer is called.
                        case 26: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000004;
                            garminHealthServiceFileTransfer_ = bs;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception, so Builder.mergeFrom can
                // still merge what was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure is wrapped so every failure leaves this constructor as an
                // InvalidProtocolBufferException carrying the partial message.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even a partial message carries the
                // unknown fields read so far.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static Service getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return GDISaMD.internal_static_GDI_Proto_SaMD_Service_descriptor;
        }

        public static Builder newBuilder() {
            // toBuilder on the default instance returns a fresh empty Builder without merging
            // anything.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(
                com.garmin.proto.generated.GDISaMD.Service
                        prototype) {
            // Merges the prototype into a fresh builder; only the prototype's present fields and
            // its unknown fields are copied.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static com.garmin.proto.generated.GDISaMD.Service parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.garmin.proto.generated.GDISaMD.Service parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.garmin.proto.generated.GDISaMD.Service parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.garmin.proto.generated.GDISaMD.Service parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.garmin.proto.generated.GDISaMD.Service parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.garmin.proto.generated.GDISaMD.Service parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.garmin.proto.generated.GDISaMD.Service parseFrom(InputStream input)
                throws IOException {
            // parseWithIOException passes I/O errors through as IOException instead of wrapping
            // them.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static com.garmin.proto.generated.GDISaMD.Service parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static com.garmin.proto.generated.GDISaMD.Service parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix first and then parses exactly that many bytes, so
            // several messages can be read in sequence from one stream.
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static com.garmin.proto.generated.GDISaMD.Service parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static com.garmin.proto.generated.GDISaMD.Service parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static com.garmin.proto.generated.GDISaMD.Service parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Parser<Service> parser() {
            return PARSER;
        }

        @Override
        public Parser<Service> getParserForType() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public Service getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public Builder toBuilder() {
            // The default instance skips the merge because it has no presence bits and no unknown
            // fields to copy.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public boolean hasGarminHealthService() {
            // Presence is separate from the value: a field explicitly set to empty bytes has its
            // bit set and is still serialized.
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public ByteString getGarminHealthService() {
            return garminHealthService_;
        }

        @Override
        public boolean hasEcgService() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public ByteString getEcgService() {
            return ecgService_;
        }

        @Override
        public boolean hasGarminHealthServiceFileTransfer() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        @Override
        public String getGarminHealthServiceFileTransfer() {
            // Lazy decode with caching: bytes from the wire are decoded on each call until they
            // prove to be valid UTF-8, after which the String replaces them in the field.
            Object ref = garminHealthServiceFileTransfer_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                // Invalid UTF-8 is not cached, so the original bytes remain available unchanged
                // through getGarminHealthServiceFileTransferBytes.
                if (bs.isValidUtf8()) {
                    garminHealthServiceFileTransfer_ = s;
                }
                return s;
            }
        }

        @Override
        public ByteString
        getGarminHealthServiceFileTransferBytes() {
            Object ref = garminHealthServiceFileTransfer_;
            if (ref instanceof String) {
                // Reverse cache: a stored String is encoded to UTF-8 once, and the ByteString
                // replaces it for later calls.
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                garminHealthServiceFileTransfer_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public final boolean isInitialized() {
            // Service has no required fields, so the answer is always true once computed; the 0
            // branch is never reached here.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Only fields whose presence bit is set are written, in ascending field-number order.
            if (((bitField0_ & 0x00000001) != 0)) {
                output.writeBytes(1, garminHealthService_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                output.writeBytes(2, ecgService_);
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                // writeString accepts either form held in the field, String or ByteString, without
                // decoding the bytes first.
                GeneratedMessageV3.writeString(output, 3, garminHealthServiceFileTransfer_);
            }
            // Unknown fields kept from parsing are written after the known ones.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize of -1 means not yet computed; caching is sound because the fields do
            // not change after construction.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                size += CodedOutputStream
                        .computeBytesSize(1, garminHealthService_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += CodedOutputStream
                        .computeBytesSize(2, ecgService_);
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                // computeStringSize accepts either the String or ByteString form, like
                // writeString.
                size += GeneratedMessageV3.computeStringSize(3, garminHealthServiceFileTransfer_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Equality compares presence first and then value for each field, so an unset field and a
         * field set to empty bytes are not equal.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Service)) {
                // A non-Service argument goes to the superclass comparison instead of returning
                // false here.
                return super.equals(obj);
            }
            com.garmin.proto.generated.GDISaMD.Service
                    other =
                    (com.garmin.proto.generated.GDISaMD.Service) obj;

            if (hasGarminHealthService() != other.hasGarminHealthService()) {
                return false;
            }
            if (hasGarminHealthService()) {
                if (!getGarminHealthService()
                        .equals(other.getGarminHealthService())) {
                    return false;
                }
            }
            if (hasEcgService() != other.hasEcgService()) {
                return false;
            }
            if (hasEcgService()) {
                if (!getEcgService()
                        .equals(other.getEcgService())) {
                    return false;
                }
            }
            if (hasGarminHealthServiceFileTransfer() != other.hasGarminHealthServiceFileTransfer()) {
                return false;
            }
            if (hasGarminHealthServiceFileTransfer()) {
                // Field 3 is compared as decoded Strings, which may convert and cache the stored
                // bytes on both sides.
                if (!getGarminHealthServiceFileTransfer()
                        .equals(other.getGarminHealthServiceFileTransfer())) {
                    return false;
                }
            }
            // Unknown fields also take part, so two messages whose known fields match but whose
            // extra parsed fields differ are unequal.
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // 0 marks a hash not yet computed; a hash that happens to be 0 is recomputed on every
            // call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Each present field adds its field number and then its value, so the same bytes in
            // field 1 and in field 2 give different hashes.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasGarminHealthService()) {
                hash = (37 * hash) + GARMIN_HEALTH_SERVICE_FIELD_NUMBER;
                hash = (53 * hash) + getGarminHealthService().hashCode();
            }
            if (hasEcgService()) {
                hash = (37 * hash) + ECG_SERVICE_FIELD_NUMBER;
                hash = (53 * hash) + getEcgService().hashCode();
            }
            if (hasGarminHealthServiceFileTransfer()) {
                hash = (37 * hash) + GARMIN_HEALTH_SERVICE_FILE_TRANSFER_FIELD_NUMBER;
                hash = (53 * hash) + getGarminHealthServiceFileTransfer().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GDISaMD.internal_static_GDI_Proto_SaMD_Service_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(Service.class, Builder.class);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            // Used by the runtime to create a blank instance; it carries the same empty defaults
            // as the no-argument constructor.
            return new Service();
        }

        /**
         * Mutable builder with the same fields and bit layout as Service; buildPartial copies its
         * state into a new message.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements ServiceOrBuilder {
            private int bitField0_;
            private ByteString garminHealthService_ = ByteString.EMPTY;
            private ByteString ecgService_ = ByteString.EMPTY;
            /**
             * Holds a String when set through the String setter and a ByteString when set through
             * the bytes setter or merged from a parsed message.
             */
            private Object garminHealthServiceFileTransfer_ = "";

            // Construct using com.garmin.proto.generated.GDISaMD.Service.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return GDISaMD.internal_static_GDI_Proto_SaMD_Service_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return GDISaMD.internal_static_GDI_Proto_SaMD_Service_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(Service.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                // Resets each field to its empty default and clears its presence bit, so a cleared
                // builder builds a message equal to the default instance.
                super.clear();

                garminHealthService_ = ByteString.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000001);
                ecgService_ = ByteString.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000002);
                garminHealthServiceFileTransfer_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return GDISaMD.internal_static_GDI_Proto_SaMD_Service_descriptor;
            }

            @Override
            public com.garmin.proto.generated.GDISaMD.Service
            getDefaultInstanceForType() {
                return com.garmin.proto.generated.GDISaMD.Service.getDefaultInstance();
            }

            @Override
            public com.garmin.proto.generated.GDISaMD.Service build() {
                // isInitialized always returns true for this type, so build never throws the
                // uninitialized-message exception here.
                com.garmin.proto.generated.GDISaMD.Service
                        result =
                        buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder
                            .newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public com.garmin.proto.generated.GDISaMD.Service buildPartial() {
                // Values are copied whether or not they are set, but only the set presence bits
                // carry over; for example builder bits 0x5 give a message whose fields 1 and 3 are
                // present and whose field 2 is not.
                com.garmin.proto.generated.GDISaMD.Service
                        result =
                        new Service(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.garminHealthService_ = garminHealthService_;
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.ecgService_ = ecgService_;
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.garminHealthServiceFileTransfer_ = garminHealthServiceFileTransfer_;
                // The result's mask is assembled only from the three known bits, so any other bit
                // in the builder's mask is dropped.
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A Service takes the typed merge below; any other message goes through the
                // superclass's reflection-based merge.
                if (other instanceof com.garmin.proto.generated.GDISaMD.Service) {
                    return mergeFrom((com.garmin.proto.generated.GDISaMD.Service) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Fields present in other overwrite this builder's values, absent ones leave them
             * unchanged, and merging the default instance is a no-op.
             */
            public Builder mergeFrom(com.garmin.proto.generated.GDISaMD.Service other) {
                if (other == com.garmin.proto.generated.GDISaMD.Service.getDefaultInstance()) {
                    return this;
                }
                if (other.hasGarminHealthService()) {
                    setGarminHealthService(other.getGarminHealthService());
                }
                if (other.hasEcgService()) {
                    setEcgService(other.getEcgService());
                }
                if (other.hasGarminHealthServiceFileTransfer()) {
                    bitField0_ |= 0x00000004;
                    // Copies the stored object as is, String or ByteString, so merging does not
                    // force a UTF-8 decode.
                    garminHealthServiceFileTransfer_ = other.garminHealthServiceFileTransfer_;
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole message first, then merges it; on failure the partly read message is
             * still merged in the finally block before the exception propagates.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                com.garmin.proto.generated.GDISaMD.Service
                        parsedMessage =
                        null;
                try {
                    parsedMessage =
                            PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage =
                            (com.garmin.proto.generated.GDISaMD.Service) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying I/O error when the parse failure
                    // came from one.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasGarminHealthService() {
                return ((bitField0_ & 0x00000001) != 0);
            }

            @Override
            public ByteString getGarminHealthService() {
                return garminHealthService_;
            }

            /**
             * Null is rejected; any ByteString, including an empty one, sets the presence bit.
             */
            public Builder setGarminHealthService(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                garminHealthService_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears the bit and restores the default instance's value, which is empty bytes.
             */
            public Builder clearGarminHealthService() {
                bitField0_ = (bitField0_ & ~0x00000001);
                garminHealthService_ = getDefaultInstance().getGarminHealthService();
                onChanged();
                return this;
            }

            @Override
            public boolean hasEcgService() {
                return ((bitField0_ & 0x00000002) != 0);
            }

            @Override
            public ByteString getEcgService() {
                return ecgService_;
            }

            public Builder setEcgService(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                ecgService_ = value;
                onChanged();
                return this;
            }

            public Builder clearEcgService() {
                bitField0_ = (bitField0_ & ~0x00000002);
                ecgService_ = getDefaultInstance().getEcgService();
                onChanged();
                return this;
            }

            @Override
            public boolean hasGarminHealthServiceFileTransfer() {
                return ((bitField0_ & 0x00000004) != 0);
            }

            @Override
            public String getGarminHealthServiceFileTransfer() {
                Object ref = garminHealthServiceFileTransfer_;
                // Same decode-and-cache rule as the message getter: only valid UTF-8 replaces the
                // stored bytes.
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        garminHealthServiceFileTransfer_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getGarminHealthServiceFileTransferBytes() {
                Object ref = garminHealthServiceFileTransfer_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    garminHealthServiceFileTransfer_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected; the String is stored as is and encoded to bytes only when
             * serialized or requested as bytes.
             */
            public Builder setGarminHealthServiceFileTransfer(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                garminHealthServiceFileTransfer_ = value;
                onChanged();
                return this;
            }

            public Builder clearGarminHealthServiceFileTransfer() {
                bitField0_ = (bitField0_ & ~0x00000004);
                // Restores the default instance's value, an empty string, alongside the cleared
                // bit.
                garminHealthServiceFileTransfer_ = getDefaultInstance().getGarminHealthServiceFileTransfer();
                onChanged();
                return this;
            }

            /**
             * Stores the bytes without checking them as UTF-8; the check happens only when the
             * field is later read as a String.
             */
            public Builder setGarminHealthServiceFileTransferBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                garminHealthServiceFileTransfer_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
