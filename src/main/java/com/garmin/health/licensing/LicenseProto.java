/*
 * Defines a protocol buffer message for a license, holding three repeated lists of feature
 * numbers, a byte-string signature and a 64-bit expiration value, plus three enums that name the
 * feature numbers. Bytes become a License through PARSER, whose parsePartialFrom runs the
 * streaming constructor; messages are assembled in memory through LicenseBuilder, whose
 * buildPartial hands its lists to a new License. The lists store raw integers, so numbers with no
 * enum constant survive a parse and a rewrite; the typed getters convert on read and map unknown
 * numbers to UNRECOGNIZED. The static block at the end builds the file descriptor that every
 * getDescriptor call and the reflective accessor table depend on.
 */
package com.garmin.health.licensing;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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

public final class LicenseProto {
    /**
     * The class is only a holder; the private constructor prevents instances, and all content is
     * reached through its nested types and static members.
     */
    private LicenseProto() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        // Returns the file descriptor assigned in the static block at the end; calling this static
        // method initializes the class first, so outside callers always see it already built.
        return descriptor;
    }

    /**
     * The body is empty because the message type declares no extensions, so any registry passed in
     * is left unchanged.
     */
    public static void registerAllExtensions(@SuppressWarnings("NullableProblems") ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(@SuppressWarnings("NullableProblems") ExtensionRegistry registry) {
        // The cast selects the ExtensionRegistryLite overload above, so this call does not recurse
        // into itself.
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view that both License and LicenseBuilder implement, so code can read either one
     * through a single type. Each repeated field is offered twice: as enum constants, where
     * numbers without a constant come back as UNRECOGNIZED, and as raw int values, which keep the
     * exact wire number.
     */
    public interface LicenseOrBuilder extends MessageOrBuilder {

        /**
         * repeated .EnabledFeature enabled_features = 1;
         */
        List<EnabledFeature> getEnabledFeaturesList();

        /**
         * repeated .EnabledFeature enabled_features = 1;
         */
        int getEnabledFeaturesCount();

        /**
         * repeated .EnabledFeature enabled_features = 1;
         */
        EnabledFeature getEnabledFeatures(int index);

        /**
         * repeated .EnabledFeature enabled_features = 1;
         */
        List<Integer> getEnabledFeaturesValueList();

        /**
         * repeated .EnabledFeature enabled_features = 1;
         */
        int getEnabledFeaturesValue(int index);

        /**
         * bytes signature = 2;
         */
        ByteString getSignature();

        /**
         * expiration = 3;
         */
        long getExpiration();

        /**
         * repeated .RealTimeFeature enabled_real_time_features = 4;
         */
        List<RealTimeFeature> getRealTimeFeaturesList();

        /**
         * repeated .RealTimeFeature enabled_real_time_features = 4;
         */
        int getRealTimeFeaturesCount();

        /**
         * repeated .RealTimeFeature enabled_real_time_features = 4;
         */
        RealTimeFeature getRealTimeFeatures(int index);

        /**
         * repeated .RealTimeFeature enabled_real_time_features = 4;
         */
        List<Integer> getRealTimeFeaturesValueList();

        /**
         * repeated .RealTimeFeature enabled_real_time_features = 4;
         */
        int getRealTimeFeaturesValue(int index);

        /**
         * repeated .LoggingFeature enabled_logging_features = 5;
         */
        List<LoggingFeature> getLoggingFeaturesList();

        /**
         * repeated .LoggingFeature enabled_logging_features = 5;
         */
        int getLoggingFeaturesCount();

        /**
         * repeated .LoggingFeature enabled_logging_features = 5;
         */
        LoggingFeature getLoggingFeatures(int index);

        /**
         * repeated .LoggingFeature enabled_logging_features = 5;
         */
        List<Integer> getLoggingFeaturesValueList();

        /**
         * repeated .LoggingFeature enabled_logging_features = 5;
         */
        int getLoggingFeaturesValue(int index);
    }

    /**
     * Protobuf type {@code License}
     */
    public static final class License extends
        GeneratedMessageV3 implements
        LicenseOrBuilder {

        /**
         * Field numbers act as keys on the wire and are mixed into hashCode; changing one changes
         * the encoding, so bytes written earlier would decode into a different field.
         */
        public static final int ENABLED_FEATURES_FIELD_NUMBER = 1;

        private static final long serialVersionUID = 0L;

        /**
         * The hard-coded tags 32 and 34 in the parse constructor and 34 in writeTo encode this
         * number as 4 × 8 plus wire type 0 or 2, so they must change together with it.
         */
        public static final int ENABLED_REAL_TIME_FEATURES_FIELD_NUMBER = 4;

        /**
         * The tags 40, 42 and the 42 written in writeTo encode this number the same way, as 5 × 8
         * plus wire type 0 or 2.
         */
        public static final int ENABLED_LOGGING_FEATURES_FIELD_NUMBER = 5;

        /**
         * Turns a stored raw number into an EnabledFeature for the typed getters. valueOf(int)
         * returns null for a number with no constant, and the null is replaced here; a stored 99,
         * for example, reads as UNRECOGNIZED while getEnabledFeaturesValue still returns 99.
         */
        private static final Internal.ListAdapter.Converter<Integer, EnabledFeature> enabledFeatureConverter =
            new Internal.ListAdapter.Converter<Integer, EnabledFeature>() {
                public EnabledFeature convert(Integer from) {
                    EnabledFeature result = LicenseProto.EnabledFeature.valueOf(from);
                    return result == null ? LicenseProto.EnabledFeature.UNRECOGNIZED : result;
                }
            };

        /**
         * Same mapping for the real-time list: numbers 0 to 11 give a constant, and any other
         * number, such as 12 or -1, yields UNRECOGNIZED instead of null.
         */
        private static final Internal.ListAdapter.Converter<Integer, RealTimeFeature> realTimeFeatureConverter =
            new Internal.ListAdapter.Converter<Integer, RealTimeFeature>() {
                public RealTimeFeature convert(Integer from) {
                    RealTimeFeature result = LicenseProto.RealTimeFeature.valueOf(from);
                    return result == null ? LicenseProto.RealTimeFeature.UNRECOGNIZED : result;
                }
            };

        /**
         * Same mapping for the logging list, where numbers 0 to 12 are known and every other
         * number becomes UNRECOGNIZED.
         */
        private static final Internal.ListAdapter.Converter<Integer, LoggingFeature> loggingFeatureConverter =
            new Internal.ListAdapter.Converter<Integer, LoggingFeature>() {
                public LoggingFeature convert(Integer from) {
                    LoggingFeature result = LicenseProto.LoggingFeature.valueOf(from);
                    return result == null ? LicenseProto.LoggingFeature.UNRECOGNIZED : result;
                }
            };

        /**
         * Fields 2 and 3 match tag 18 (2 × 8 plus length-delimited wire type 2) and tag 24 (3 × 8
         * plus varint wire type 0) in the parse constructor.
         */
        public static final int SIGNATURE_FIELD_NUMBER = 2;
        public static final int EXPIRATION_FIELD_NUMBER = 3;
        /**
         * Shared empty message with no list entries, an empty signature and expiration 0.
         * toBuilder and mergeLicense compare against it by identity to skip work.
         */
        private static final com.garmin.health.licensing.LicenseProto.License DEFAULT_INSTANCE = new License();
        /**
         * Every parseFrom overload funnels through this parser. The inherited parse methods call
         * parsePartialFrom, which runs the streaming constructor, and then wrap the result.
         */
        private static final Parser<License> PARSER = new AbstractParser<License>() {
            @SuppressWarnings("NullableProblems")
            public License parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
                return new License(input, extensionRegistry);
            }
        };
        /**
         * Byte length of the packed field-1 payload. getSerializedSize stores it and writeTo reads
         * it as the length prefix, so it holds a usable value only after getSerializedSize has run
         * on this instance.
         */
        private int enabledFeaturesMemoizedSerializedSize;
        /**
         * Raw enum numbers for field 1, kept in wire order with duplicates. The list is
         * unmodifiable once construction finishes and may contain numbers that have no
         * EnabledFeature constant.
         */
        private List<Integer> enabledFeatures_;
        /**
         * Packed payload lengths for fields 4 and 5, filled by getSerializedSize and read by
         * writeTo in the same way as enabledFeaturesMemoizedSerializedSize.
         */
        private int enabledRealTimeFeaturesMemoizedSerializedSize;
        private int enabledLoggingFeaturesMemoizedSerializedSize;
        /**
         * Holds ByteString.EMPTY when absent. An empty value is never written, so after a round
         * trip an absent signature and an empty one look the same.
         */
        private ByteString signature_;
        /**
         * Zero means unset: writeTo skips it and mergeLicense does not copy it, so an explicit 0
         * cannot be told apart from an absent value.
         */
        private long expiration_;
        /**
         * Raw numbers for fields 4 and 5, stored as integers so that numbers without a matching
         * constant are kept.
         */
        private List<Integer> enabledRealTimeFeatures_;
        private List<Integer> enabledLoggingFeatures_;
        /**
         * Cache for isInitialized: -1 means not yet checked, and 1 means checked and true.
         */
        private byte memoizedIsInitialized = -1;

        // Use License.newBuilder() to construct.
        private License(GeneratedMessageV3.Builder<?> builder) {
            // Leaves the fields at their Java defaults; buildPartial assigns every field right
            // after this constructor returns.
            super(builder);
        }

        private License() {
            // Uses empty lists and an empty signature instead of null, so the getters, equals and
            // getSerializedSize need no null checks on a message that was never parsed.
            enabledFeatures_ = Collections.emptyList();
            signature_ = ByteString.EMPTY;
            enabledRealTimeFeatures_ = Collections.emptyList();
            enabledLoggingFeatures_ = Collections.emptyList();
        }

        private License(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            // Starts from the default values, so any field missing from the input stays empty or
            // zero.
            this();
            // Raises a NullPointerException for a null registry before any input is read.
            extensionRegistry.getClass();
            // Bits 0x1, 0x2 and 0x4 record whether fields 1, 4 and 5 have been switched from the
            // shared empty list to a private ArrayList. The finally block uses the same bits to
            // decide which lists to wrap.
            int mutable_bitField0_ = 0;
            // Collects every field whose tag matches no case below, so that writeTo writes it back
            // out.
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left by three plus the wire type. readTag
                    // returns 0 at the end of input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Field 1 in unpacked form, one varint per tag. The list is allocated on
                        // the first element only, and later tags keep appending, so two STEPS
                        // entries both stay.
                        case 8: {
                            int rawValue = input.readEnum();
                            if ((mutable_bitField0_ & 0x00000001) == 0) {
                                enabledFeatures_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            enabledFeatures_.add(rawValue);
                            break;
                        }
                        // Field 1 in packed form: a length varint followed by that many bytes of
                        // enum varints, for example 02 02 05 adds 2 and 5. pushLimit caps reads at
                        // that length so the inner loop stops at the end of the run, and popLimit
                        // restores the outer limit. Packed and unpacked runs for the same field
                        // land in one list in arrival order.
                        case 10: {
                            int length = input.readRawVarint32();
                            int oldLimit = input.pushLimit(length);
                            while (input.getBytesUntilLimit() > 0) {
                                if ((mutable_bitField0_ & 0x00000001) == 0) {
                                    enabledFeatures_ = new ArrayList<>();
                                    mutable_bitField0_ |= 0x00000001;
                                }
                                enabledFeatures_.add(input.readEnum());
                            }
                            input.popLimit(oldLimit);
                            break;
                        }
                        // Field 2; if the tag appears more than once, the last value wins.
                        case 18: {
                            ByteString value = input.readBytes();
                            signature_ = value;
                            break;
                        }
                        // Field 3, read as a signed 64-bit varint; here too the last occurrence
                        // wins.
                        case 24: {
                            expiration_ = input.readInt64();
                            break;
                        }
                        // Field 4 in unpacked form, with the packed form in the next case; it
                        // follows the same pattern as field 1 but is tracked with bit 0x2.
                        case 32: {
                            int rawValue = input.readEnum();
                            if ((mutable_bitField0_ & 0x00000002) == 0) {
                                enabledRealTimeFeatures_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            enabledRealTimeFeatures_.add(rawValue);
                            break;
                        }
                        case 34: {
                            int length = input.readRawVarint32();
                            int oldLimit = input.pushLimit(length);
                            while (input.getBytesUntilLimit() > 0) {
                                if ((mutable_bitField0_ & 0x00000002) == 0) {
                                    enabledRealTimeFeatures_ = new ArrayList<>();
                                    mutable_bitField0_ |= 0x00000002;
                                }
                                enabledRealTimeFeatures_.add(input.readEnum());
                            }
                            input.popLimit(oldLimit);
                            break;
                        }
                        // Field 5, unpacked here and packed in the next case, tracked with bit
                        // 0x4.
                        case 40: {
                            int rawValue = input.readEnum();
                            if ((mutable_bitField0_ & 0x00000004) == 0) {
                                enabledLoggingFeatures_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            enabledLoggingFeatures_.add(rawValue);
                            break;
                        }
                        case 42: {
                            int length = input.readRawVarint32();
                            int oldLimit = input.pushLimit(length);
                            while (input.getBytesUntilLimit() > 0) {
                                if ((mutable_bitField0_ & 0x00000004) == 0) {
                                    enabledLoggingFeatures_ = new ArrayList<>();
                                    mutable_bitField0_ |= 0x00000004;
                                }
                                enabledLoggingFeatures_.add(input.readEnum());
                            }
                            input.popLimit(oldLimit);
                            break;
                        }
                        // Any other tag goes to unknownFields, including a known field number with
                        // an unexpected wire type, such as tag 16 for field 2 as a varint.
                        // parseUnknownField returns false on an end-group tag, and that also ends
                        // parsing.
                        default: {
                            if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partial message to the exception, so callers such as
                // LicenseBuilder.mergeFrom can recover the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Wraps other I/O failures so the constructor throws a single exception type,
                // which still carries the partial message.
                throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so even a partial message attached to an
                // exception holds unmodifiable lists and a built unknown-field set. Lists that
                // were never allocated are still the shared empty lists from the default
                // constructor and need no wrapping.
                if ((mutable_bitField0_ & 0x00000001) != 0) {
                    enabledFeatures_ = Collections.unmodifiableList(enabledFeatures_);
                }
                if ((mutable_bitField0_ & 0x00000002) != 0) {
                    enabledRealTimeFeatures_ = Collections.unmodifiableList(enabledRealTimeFeatures_);
                }
                if ((mutable_bitField0_ & 0x00000004) != 0) {
                    enabledLoggingFeatures_ = Collections.unmodifiableList(enabledLoggingFeatures_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Message descriptor taken at index 0 of the file descriptor, as set up in the static
            // block.
            return LicenseProto.internal_static_License_descriptor;
        }

        /**
         * The ByteBuffer, ByteString and byte[] overloads delegate to PARSER, which reads the
         * whole input and throws InvalidProtocolBufferException on malformed bytes.
         */
        public static License parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static License parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static License parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static License parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static License parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static License parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream overloads go through parseWithIOException, so an IOException from the stream
         * reaches the caller as itself rather than wrapped in a protocol-buffer exception.
         */
        public static License parseFrom(InputStream input)
            throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
        }

        public static License parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * be read one after another from one stream; if the stream is already at its end, the
         * library returns null.
         */
        public static License parseDelimitedFrom(InputStream input)
            throws IOException {
            return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
        }

        public static License parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static License parseFrom(
            CodedInputStream input)
            throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
        }

        public static License parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static LicenseBuilder newBuilder() {
            // toBuilder on the default instance takes its short path and returns an empty builder
            // without merging.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static LicenseBuilder newBuilder(License prototype) {
            // Copies prototype into a fresh builder through mergeLicense; the builder may share
            // prototype's lists until its first edit copies them.
            return DEFAULT_INSTANCE.toBuilder().mergeLicense(prototype);
        }

        public static License getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<License> parser() {
            return PARSER;
        }

        @SuppressWarnings("unused")
        protected Object newInstance(
            GeneratedMessageV3.UnusedPrivateParameter unused) {
            // Creates an empty message with the same defaults as the no-argument constructor.
            return new License();
        }

        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // On first use, ensureFieldAccessorsInitialized binds the names in the static accessor
            // table to the methods of this class and of LicenseBuilder; later calls return the
            // table already bound.
            return LicenseProto.internal_static_License_fieldAccessorTable.ensureFieldAccessorsInitialized(License.class, LicenseBuilder.class);
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        // repeated .EnabledFeature enabled_features = 1;
        public List<EnabledFeature> getEnabledFeaturesList() {
            // Wraps the raw list without copying it, and each get converts on access, so unknown
            // numbers read as UNRECOGNIZED.
            return new Internal.ListAdapter<>(enabledFeatures_, enabledFeatureConverter);
        }

        // repeated .EnabledFeature enabled_features = 1;
        public int getEnabledFeaturesCount() {
            return enabledFeatures_.size();
        }

        // repeated .EnabledFeature enabled_features = 1;
        public EnabledFeature getEnabledFeatures(int index) {
            // The index must lie between 0 and getEnabledFeaturesCount() - 1, or the underlying
            // list throws IndexOutOfBoundsException.
            return enabledFeatureConverter.convert(enabledFeatures_.get(index));
        }

        // repeated .EnabledFeature enabled_features = 1;
        public List<Integer> getEnabledFeaturesValueList() {
            // Returns the stored list itself. After parsing or building it is always either a
            // wrapped unmodifiable list or the shared empty list.
            return enabledFeatures_;
        }

        // repeated .EnabledFeature enabled_features = 1;
        public int getEnabledFeaturesValue(int index) {
            return enabledFeatures_.get(index);
        }

        // bytes signature = 2;
        public ByteString getSignature() {
            return signature_;
        }

        // expiration = 3;
        public long getExpiration() {
            return expiration_;
        }

        // repeated .RealTimeFeature enabled_real_time_features = 4;
        public List<RealTimeFeature> getRealTimeFeaturesList() {
            return new Internal.ListAdapter<>(enabledRealTimeFeatures_, realTimeFeatureConverter);
        }

        // repeated .RealTimeFeature enabled_real_time_features = 4;
        public int getRealTimeFeaturesCount() {
            return enabledRealTimeFeatures_.size();
        }

        // repeated .RealTimeFeature enabled_real_time_features = 4;
        public RealTimeFeature getRealTimeFeatures(int index) {
            // Converts only the requested element, so a raw value with no constant comes back as
            // UNRECOGNIZED here while getRealTimeFeaturesValue returns the number itself.
            return realTimeFeatureConverter.convert(enabledRealTimeFeatures_.get(index));
        }

        // repeated .RealTimeFeature enabled_real_time_features = 4;
        public List<Integer> getRealTimeFeaturesValueList() {
            return enabledRealTimeFeatures_;
        }

        // repeated .RealTimeFeature enabled_real_time_features = 4;
        public int getRealTimeFeaturesValue(int index) {
            return enabledRealTimeFeatures_.get(index);
        }

        // repeated .LoggingFeature enabled_logging_features = 5;
        public List<LoggingFeature> getLoggingFeaturesList() {
            // Same adapter pattern as getEnabledFeaturesList, using loggingFeatureConverter over
            // the raw field-5 list.
            return new Internal.ListAdapter<>(enabledLoggingFeatures_, loggingFeatureConverter);
        }

        // repeated .LoggingFeature enabled_logging_features = 5;
        public int getLoggingFeaturesCount() {
            return enabledLoggingFeatures_.size();
        }

        // repeated .LoggingFeature enabled_logging_features = 5;
        public LoggingFeature getLoggingFeatures(int index) {
            return loggingFeatureConverter.convert(enabledLoggingFeatures_.get(index));
        }

        // repeated .LoggingFeature enabled_logging_features = 5;
        public List<Integer> getLoggingFeaturesValueList() {
            return enabledLoggingFeatures_;
        }

        // repeated .LoggingFeature enabled_logging_features = 5;
        public int getLoggingFeaturesValue(int index) {
            return enabledLoggingFeatures_.get(index);
        }

        public final boolean isInitialized() {
            // The message has no required fields, so the first call only records success in
            // memoizedIsInitialized, and later calls return the cached answer.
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

        public void writeTo(CodedOutputStream output)
            throws IOException {
            // This call must come first, because it fills the three memoized payload lengths that
            // the packed length prefixes below are written from. Without them a reader would
            // misjudge where each packed run ends.
            getSerializedSize();
            // Writes tag 10 (field 1, wire type 2) and the payload length, then each raw number as
            // a varint; values [2, 5] give the bytes 0A 02 02 05. The prefix is skipped for an
            // empty list.
            if (getEnabledFeaturesList().size() > 0) {
                output.writeUInt32NoTag(10);
                output.writeUInt32NoTag(enabledFeaturesMemoizedSerializedSize);
            }
            for (int i = 0; i < enabledFeatures_.size(); i++) {
                output.writeEnumNoTag(enabledFeatures_.get(i));
            }
            // Default values are skipped, so an empty signature and an expiration of 0 produce no
            // bytes.
            if (!signature_.isEmpty()) {
                output.writeBytes(2, signature_);
            }
            if (expiration_ != 0L) {
                output.writeInt64(3, expiration_);
            }
            // Field 4 is written as tag 34 (4 × 8 + 2) plus its length, then its values, in the
            // same packed layout as field 1.
            if (getRealTimeFeaturesList().size() > 0) {
                output.writeUInt32NoTag(34);
                output.writeUInt32NoTag(enabledRealTimeFeaturesMemoizedSerializedSize);
            }
            for (int i = 0; i < enabledRealTimeFeatures_.size(); i++) {
                output.writeEnumNoTag(enabledRealTimeFeatures_.get(i));
            }
            // Field 5 uses tag 42 (5 × 8 + 2) with the same packed layout.
            if (getLoggingFeaturesList().size() > 0) {
                output.writeUInt32NoTag(42);
                output.writeUInt32NoTag(enabledLoggingFeaturesMemoizedSerializedSize);
            }
            for (int i = 0; i < enabledLoggingFeatures_.size(); i++) {
                output.writeEnumNoTag(enabledLoggingFeatures_.get(i));
            }
            // Unknown fields kept during parsing are written last, so a parse followed by a
            // rewrite keeps them, though after the known fields.
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            // memoizedSize is -1 until computed; caching is sound because a built License does not
            // change.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            {
                // A packed size is the sum of the varint lengths of the raw numbers, plus one byte
                // for tag 10 and the varint length of that sum when the list is not empty. For [2,
                // 5], dataSize is 2 and the field costs 2 + 1 + 1 = 4 bytes. A negative raw value
                // such as -1 costs 10 bytes, because enum values are encoded as sign-extended
                // varints.
                int dataSize = 0;
                for (int i = 0; i < enabledFeatures_.size(); i++) {
                    dataSize += CodedOutputStream
                        .computeEnumSizeNoTag(enabledFeatures_.get(i));
                }
                size += dataSize;
                if (!getEnabledFeaturesList().isEmpty()) {
                    size += 1;
                    size += CodedOutputStream
                        .computeUInt32SizeNoTag(dataSize);
                }
                // Saved for the length prefix in writeTo; for an empty list it is 0, and writeTo
                // writes no prefix at all.
                enabledFeaturesMemoizedSerializedSize = dataSize;
            }
            // computeBytesSize counts the tag, the length varint and the payload, so a 64-byte
            // signature takes 1 + 1 + 64 = 66 bytes.
            if (!signature_.isEmpty()) {
                size += CodedOutputStream
                    .computeBytesSize(2, signature_);
            }
            // An expiration of 1000 takes a 2-byte varint plus a 1-byte tag. A negative expiration
            // takes the full 10 varint bytes plus the tag.
            if (expiration_ != 0L) {
                size += CodedOutputStream
                    .computeInt64Size(3, expiration_);
            }
            {
                // Fields 4 and 5 follow the same packed-size rule as field 1. Their tags 34 and 42
                // also fit in a single byte, hence the constant 1.
                int dataSize = 0;
                for (int i = 0; i < enabledRealTimeFeatures_.size(); i++) {
                    dataSize += CodedOutputStream
                        .computeEnumSizeNoTag(enabledRealTimeFeatures_.get(i));
                }
                size += dataSize;
                if (!getRealTimeFeaturesList().isEmpty()) {
                    size += 1;
                    size += CodedOutputStream
                        .computeUInt32SizeNoTag(dataSize);
                }
                enabledRealTimeFeaturesMemoizedSerializedSize = dataSize;
            }
            {
                int dataSize = 0;
                for (int i = 0; i < enabledLoggingFeatures_.size(); i++) {
                    dataSize += CodedOutputStream
                        .computeEnumSizeNoTag(enabledLoggingFeatures_.get(i));
                }
                size += dataSize;
                if (!getLoggingFeaturesList().isEmpty()) {
                    size += 1;
                    size += CodedOutputStream
                        .computeUInt32SizeNoTag(dataSize);
                }
                enabledLoggingFeaturesMemoizedSerializedSize = dataSize;
            }
            // Unknown fields add their own encoded size, so the total matches exactly what writeTo
            // emits.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        public boolean equals(final Object obj) {
            // Compares the raw integer lists, so two messages with the same unknown enum number
            // are equal. Order and duplicates count, so [2, 5] differs from [5, 2].
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof License)) {
                // Any other Message type falls back to the inherited descriptor-and-field
                // comparison.
                return super.equals(obj);
            }
            License other = (License) obj;

            if (!enabledFeatures_.equals(other.enabledFeatures_)) {
                return false;
            }
            if (!getSignature()
                .equals(other.getSignature())) {
                return false;
            }
            if (getExpiration()
                != other.getExpiration()) {
                return false;
            }
            if (!enabledRealTimeFeatures_.equals(other.enabledRealTimeFeatures_)) {
                return false;
            }
            if (!enabledLoggingFeatures_.equals(other.enabledLoggingFeatures_)) {
                return false;
            }
            // Unknown fields count too, so a parsed message carrying extra unknown data is not
            // equal to one built without it.
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // A stored value of 0 means not yet computed, so a hash that happens to be 0 is
            // recomputed on each call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Mixes in the descriptor, then each field number with its value. Empty repeated
            // fields are skipped, while signature and expiration are always mixed in, which keeps
            // the result consistent with equals.
            int hash = 41;
            hash = hash * 19 + getDescriptor().hashCode();
            if (getEnabledFeaturesCount() > 0) {
                hash = hash * 37 + ENABLED_FEATURES_FIELD_NUMBER;
                hash = hash * 53 + enabledFeatures_.hashCode();
            }
            hash = hash * 37 + SIGNATURE_FIELD_NUMBER;
            hash = hash * 53 + getSignature().hashCode();
            hash = hash * 37 + EXPIRATION_FIELD_NUMBER;
            hash = hash * 53 + Internal.hashLong(
                getExpiration());
            if (getRealTimeFeaturesCount() > 0) {
                hash = hash * 37 + ENABLED_REAL_TIME_FEATURES_FIELD_NUMBER;
                hash = hash * 53 + enabledRealTimeFeatures_.hashCode();
            }
            if (getLoggingFeaturesCount() > 0) {
                hash = hash * 37 + ENABLED_LOGGING_FEATURES_FIELD_NUMBER;
                hash = hash * 53 + enabledLoggingFeatures_.hashCode();
            }
            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public Parser<License> getParserForType() {
            return PARSER;
        }

        public com.garmin.health.licensing.LicenseProto.License getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public LicenseBuilder newBuilderForType() {
            return newBuilder();
        }

        public LicenseBuilder toBuilder() {
            // For the default instance this returns a fresh empty builder; otherwise it returns a
            // builder preloaded through mergeLicense. Either way the message itself stays
            // unchanged.
            return this == DEFAULT_INSTANCE
                ? new LicenseBuilder() : new LicenseBuilder().mergeLicense(this);
        }

        protected LicenseBuilder newBuilderForType(
            GeneratedMessageV3.BuilderParent
                parent) {
            // Creates a builder attached to a parent builder, so that changes in this nested
            // builder are reported to the parent through onChanged.
            return new LicenseBuilder(parent);
        }

        /**
         * Protobuf type {@code License}
         */
        public static final class LicenseBuilder
            extends GeneratedMessageV3.Builder<
            LicenseBuilder> implements
            com.garmin.health.licensing.LicenseProto.LicenseOrBuilder {
            /**
             * Bits 0x1, 0x2 and 0x4 mark enabledFeatures_, enabledRealTimeFeatures_ and
             * enabledLoggingFeatures_ as private ArrayLists that this builder may modify in place.
             * While a bit is clear, the list may be shared with a License or be the shared empty
             * list, and it must be copied before any change.
             */
            private int bitField0_;
            /**
             * The lists start as the shared immutable empty list, and nothing is allocated until
             * the first add or set.
             */
            private List<Integer> enabledFeatures_ = Collections.emptyList();
            private ByteString signature_ = ByteString.EMPTY;
            private long expiration_;
            private List<Integer> enabledRealTimeFeatures_ = Collections.emptyList();
            private List<Integer> enabledLoggingFeatures_ = Collections.emptyList();

            // Construct using com.garmin.health.licensing.LicenseProto
            // .License.newBuilder()
            private LicenseBuilder() {
                maybeForceBuilderInitialization();
            }

            private LicenseBuilder(
                GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
            getDescriptor() {
                return internal_static_License_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
                }
            }

            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return LicenseProto.internal_static_License_fieldAccessorTable.ensureFieldAccessorsInitialized(License.class, LicenseBuilder.class);
            }

            /**
             * Resets every field to its default and clears all three ownership bits, so the next
             * list change allocates a new ArrayList instead of touching a list that a built
             * message may share.
             */
            public LicenseBuilder clear() {
                super.clear();
                enabledFeatures_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                signature_ = ByteString.EMPTY;
                expiration_ = 0L;
                enabledRealTimeFeatures_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                enabledLoggingFeatures_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return internal_static_License_descriptor;
            }

            public com.garmin.health.licensing.LicenseProto.License getDefaultInstanceForType() {
                return com.garmin.health.licensing.LicenseProto.License.getDefaultInstance();
            }

            public com.garmin.health.licensing.LicenseProto.License build() {
                // The exception is thrown only if isInitialized fails, which this message never
                // does because it has no required fields, so build and buildPartial behave alike
                // here.
                com.garmin.health.licensing.LicenseProto.License result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            public com.garmin.health.licensing.LicenseProto.License buildPartial() {
                // Hands the builder's lists to the new message without copying. Each owned list is
                // wrapped unmodifiable and its bit cleared, so the next edit on this builder
                // copies the list first and leaves the built message untouched; lists the builder
                // does not own are already immutable and are passed as they are.
                com.garmin.health.licensing.LicenseProto.License result =
                    new com.garmin.health.licensing.LicenseProto.License(
                        this);
                if (((bitField0_ & 0x00000001) != 0)) {
                    enabledFeatures_ = Collections.unmodifiableList(enabledFeatures_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.enabledFeatures_ = enabledFeatures_;
                result.signature_ = signature_;
                result.expiration_ = expiration_;
                if (((bitField0_ & 0x00000002) != 0)) {
                    enabledRealTimeFeatures_ = Collections.unmodifiableList(enabledRealTimeFeatures_);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.enabledRealTimeFeatures_ = enabledRealTimeFeatures_;
                if (((bitField0_ & 0x00000004) != 0)) {
                    enabledLoggingFeatures_ = Collections.unmodifiableList(enabledLoggingFeatures_);
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.enabledLoggingFeatures_ = enabledLoggingFeatures_;
                onBuilt();
                return result;
            }

            // repeated .EnabledFeature enabled_features = 1;
            public List<EnabledFeature> getEnabledFeaturesList() {
                // Returns a view over the current list. If a later edit replaces enabledFeatures_
                // with a copy, a view taken earlier keeps showing the old list.
                return new Internal.ListAdapter<>(enabledFeatures_, enabledFeatureConverter);
            }

            // repeated .EnabledFeature enabled_features = 1;
            public int getEnabledFeaturesCount() {
                return enabledFeatures_.size();
            }

            // repeated .EnabledFeature enabled_features = 1;
            public EnabledFeature getEnabledFeatures(int index) {
                return enabledFeatureConverter.convert(enabledFeatures_.get(index));
            }

            // repeated .EnabledFeature enabled_features = 1;
            public LicenseBuilder setEnabledFeatures(int index, EnabledFeature value) {
                // value.getClass() rejects null with a NullPointerException. getNumber then throws
                // IllegalArgumentException for UNRECOGNIZED, so that constant can never be stored.
                // The index must already exist in the list.
                value.getClass();
                ensureEnabledFeaturesIsMutable();
                enabledFeatures_.set(index, value.getNumber());
                onChanged();
                return this;
            }

            // repeated .EnabledFeature enabled_features = 1;
            public LicenseBuilder addEnabledFeatures(EnabledFeature value) {
                value.getClass();
                ensureEnabledFeaturesIsMutable();
                enabledFeatures_.add(value.getNumber());
                onChanged();
                return this;
            }

            // repeated .EnabledFeature enabled_features = 1;
            public LicenseBuilder addAllEnabledFeatures(
                Iterable<? extends EnabledFeature> values) {
                // Appends elements one at a time after the copy-on-write step. A null element or
                // UNRECOGNIZED throws partway through, leaving the earlier elements of values
                // already added.
                ensureEnabledFeaturesIsMutable();
                for (EnabledFeature value :
                    values) {
                    enabledFeatures_.add(value.getNumber());
                }
                onChanged();
                return this;
            }

            // repeated .EnabledFeature enabled_features = 1;
            public LicenseBuilder clearEnabledFeatures() {
                // Replaces the list instead of emptying it in place, because it may be shared with
                // a built License. Clearing the bit makes the next add allocate a new list.
                enabledFeatures_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            // repeated .EnabledFeature enabled_features = 1;
            public List<Integer> getEnabledFeaturesValueList() {
                // The result is wrapped so callers cannot modify, through it, the ArrayList this
                // builder may still own.
                return Collections.unmodifiableList(enabledFeatures_);
            }

            // repeated .EnabledFeature enabled_features = 1;
            public int getEnabledFeaturesValue(int index) {
                return enabledFeatures_.get(index);
            }

            // repeated .EnabledFeature enabled_features = 1;
            public LicenseBuilder setEnabledFeaturesValue(int index, int value) {
                // The raw-value setters accept any int, including a number with no constant such
                // as 99. Such a number reads back as UNRECOGNIZED through the typed getters but is
                // written to the wire unchanged.
                ensureEnabledFeaturesIsMutable();
                enabledFeatures_.set(index, value);
                onChanged();
                return this;
            }

            // repeated .EnabledFeature enabled_features = 1;
            public LicenseBuilder addEnabledFeaturesValue(int value) {
                ensureEnabledFeaturesIsMutable();
                enabledFeatures_.add(value);
                onChanged();
                return this;
            }

            // repeated .EnabledFeature enabled_features = 1;
            public LicenseBuilder addAllEnabledFeaturesValue(
                Iterable<Integer> values) {
                // Each element is unboxed, so a null entry in values throws NullPointerException
                // after the earlier entries have already been added.
                ensureEnabledFeaturesIsMutable();
                for (int value :
                    values) {
                    enabledFeatures_.add(value);
                }
                onChanged();
                return this;
            }

            public ByteString getSignature() {
                return signature_;
            }

            public LicenseBuilder setSignature(ByteString value) {
                // Checks for null before the assignment, so a null signature never reaches writeTo
                // or getSerializedSize.
                value.getClass();

                signature_ = value;
                onChanged();
                return this;
            }

            public LicenseBuilder clearSignature() {

                // Resets to the default instance's signature, ByteString.EMPTY, so the field is
                // left out when the message is written.
                signature_ = getDefaultInstance().getSignature();
                onChanged();
                return this;
            }

            public long getExpiration() {
                return expiration_;
            }

            public LicenseBuilder setExpiration(long value) {

                // Any long is accepted. Setting 0 has the same effect as clearing, since 0 is
                // neither written nor copied by mergeLicense.
                expiration_ = value;
                onChanged();
                return this;
            }

            public LicenseBuilder clearExpiration() {

                expiration_ = 0L;
                onChanged();
                return this;
            }

            // repeated .RealTimeFeature enabled_real_time_features = 4;
            public List<RealTimeFeature> getRealTimeFeaturesList() {
                // The real-time accessors mirror the enabled-feature ones, using bit 0x2 and
                // ensureRealTimeFeaturesIsMutable.
                return new Internal.ListAdapter<>(enabledRealTimeFeatures_, realTimeFeatureConverter);
            }

            // repeated .RealTimeFeature enabled_real_time_features = 4;
            public int getRealTimeFeaturesCount() {
                return enabledRealTimeFeatures_.size();
            }

            // repeated .RealTimeFeature enabled_real_time_features = 4;
            public RealTimeFeature getRealTimeFeatures(int index) {
                return realTimeFeatureConverter.convert(enabledRealTimeFeatures_.get(index));
            }

            // repeated .RealTimeFeature enabled_real_time_features = 4;
            public LicenseBuilder setRealTimeFeatures(int index, RealTimeFeature value) {
                // Applies the same null and UNRECOGNIZED checks as setEnabledFeatures before
                // touching the list.
                value.getClass();
                ensureRealTimeFeaturesIsMutable();
                enabledRealTimeFeatures_.set(index, value.getNumber());
                onChanged();
                return this;
            }

            // repeated .RealTimeFeature enabled_real_time_features = 4;
            public LicenseBuilder addRealTimeFeatures(RealTimeFeature value) {
                value.getClass();
                ensureRealTimeFeaturesIsMutable();
                enabledRealTimeFeatures_.add(value.getNumber());
                onChanged();
                return this;
            }

            // repeated .RealTimeFeature enabled_real_time_features = 4;
            public LicenseBuilder addAllRealTimeFeatures(
                Iterable<? extends RealTimeFeature> values) {
                ensureRealTimeFeaturesIsMutable();
                for (RealTimeFeature value :
                    values) {
                    enabledRealTimeFeatures_.add(value.getNumber());
                }
                onChanged();
                return this;
            }

            // repeated .RealTimeFeature enabled_real_time_features = 4;
            public LicenseBuilder clearRealTimeFeatures() {
                // Replaces the list rather than clearing it in place and drops bit 0x2, for the
                // same sharing reason as clearEnabledFeatures.
                enabledRealTimeFeatures_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }

            // repeated .RealTimeFeature enabled_real_time_features = 4;
            public List<Integer> getRealTimeFeaturesValueList() {
                return Collections.unmodifiableList(enabledRealTimeFeatures_);
            }

            // repeated .RealTimeFeature enabled_real_time_features = 4;
            public int getRealTimeFeaturesValue(int index) {
                return enabledRealTimeFeatures_.get(index);
            }

            // repeated .RealTimeFeature enabled_real_time_features = 4;
            public LicenseBuilder setRealTimeFeaturesValue(int index, int value) {
                ensureRealTimeFeaturesIsMutable();
                enabledRealTimeFeatures_.set(index, value);
                onChanged();
                return this;
            }

            // repeated .RealTimeFeature enabled_real_time_features = 4;
            public LicenseBuilder addRealTimeFeaturesValue(int value) {
                ensureRealTimeFeaturesIsMutable();
                enabledRealTimeFeatures_.add(value);
                onChanged();
                return this;
            }

            // repeated .RealTimeFeature enabled_real_time_features = 4;
            public LicenseBuilder addAllRealTimeFeaturesValue(
                Iterable<Integer> values) {
                ensureRealTimeFeaturesIsMutable();
                for (int value :
                    values) {
                    enabledRealTimeFeatures_.add(value);
                }
                onChanged();
                return this;
            }

            // repeated .LoggingFeature enabled_logging_features = 5;
            public List<LoggingFeature> getLoggingFeaturesList() {
                // The logging accessors follow the same pattern, with bit 0x4 and
                // ensureLoggingFeaturesIsMutable.
                return new Internal.ListAdapter<>(enabledLoggingFeatures_, loggingFeatureConverter);
            }

            // repeated .LoggingFeature enabled_logging_features = 5;
            public int getLoggingFeaturesCount() {
                return enabledLoggingFeatures_.size();
            }

            // repeated .LoggingFeature enabled_logging_features = 5;
            public LoggingFeature getLoggingFeatures(int index) {
                return loggingFeatureConverter.convert(enabledLoggingFeatures_.get(index));
            }

            // repeated .LoggingFeature enabled_logging_features = 5;
            public LicenseBuilder setLoggingFeatures(int index, LoggingFeature value) {
                value.getClass();
                ensureLoggingFeaturesIsMutable();
                enabledLoggingFeatures_.set(index, value.getNumber());
                onChanged();
                return this;
            }

            // repeated .LoggingFeature enabled_logging_features = 5;
            public LicenseBuilder addLoggingFeatures(LoggingFeature value) {
                // Rejects null and, through getNumber, UNRECOGNIZED before copying the list, so a
                // failed call leaves the builder's list as it was.
                value.getClass();
                ensureLoggingFeaturesIsMutable();
                enabledLoggingFeatures_.add(value.getNumber());
                onChanged();
                return this;
            }

            // repeated .LoggingFeature enabled_logging_features = 5;
            public LicenseBuilder addAllLoggingFeatures(
                Iterable<? extends LoggingFeature> values) {
                ensureLoggingFeaturesIsMutable();
                for (LoggingFeature value :
                    values) {
                    enabledLoggingFeatures_.add(value.getNumber());
                }
                onChanged();
                return this;
            }

            // repeated .LoggingFeature enabled_logging_features = 5;
            public LicenseBuilder clearLoggingFeatures() {
                // Drops bit 0x4, so the next change allocates a new list instead of writing into
                // one that may be shared.
                enabledLoggingFeatures_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
                return this;
            }

            // repeated .LoggingFeature enabled_logging_features = 5;
            public List<Integer> getLoggingFeaturesValueList() {
                return Collections.unmodifiableList(enabledLoggingFeatures_);
            }

            // repeated .LoggingFeature enabled_logging_features = 5;
            public int getLoggingFeaturesValue(int index) {
                return enabledLoggingFeatures_.get(index);
            }

            // repeated .LoggingFeature enabled_logging_features = 5;
            public LicenseBuilder setLoggingFeaturesValue(int index, int value) {
                ensureLoggingFeaturesIsMutable();
                enabledLoggingFeatures_.set(index, value);
                onChanged();
                return this;
            }

            // repeated .LoggingFeature enabled_logging_features = 5;
            public LicenseBuilder addLoggingFeaturesValue(int value) {
                ensureLoggingFeaturesIsMutable();
                enabledLoggingFeatures_.add(value);
                onChanged();
                return this;
            }

            // repeated .LoggingFeature enabled_logging_features = 5;
            public LicenseBuilder addAllLoggingFeaturesValue(
                Iterable<Integer> values) {
                ensureLoggingFeaturesIsMutable();
                for (int value :
                    values) {
                    enabledLoggingFeatures_.add(value);
                }
                onChanged();
                return this;
            }

            private void ensureEnabledFeaturesIsMutable() {
                // Copy-on-write: while the bit is clear, the current list may be immutable or
                // shared with a built License, so it is copied into a new ArrayList that this
                // builder then owns. After buildPartial, for example, addEnabledFeatures copies
                // [2, 5] before appending, so the built message still sees [2, 5].
                if (!((bitField0_ & 0x00000001) != 0)) {
                    enabledFeatures_ = new ArrayList<>(enabledFeatures_);
                    bitField0_ |= 0x00000001;
                }
            }

            public LicenseBuilder clone() {
                return super.clone();
            }

            /**
             * These overrides only narrow the return type to LicenseBuilder for chaining; the
             * inherited reflective implementation does the work through the field accessor table.
             */
            public LicenseBuilder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
                return super.setField(field, value);
            }

            public LicenseBuilder clearField(
                Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public LicenseBuilder clearOneof(
                Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public LicenseBuilder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public LicenseBuilder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
                return super.addRepeatedField(field, value);
            }

            public LicenseBuilder mergeFrom(Message other) {
                // A License goes through the field-aware mergeLicense, while any other Message
                // goes to the inherited reflective merge.
                if (other instanceof com.garmin.health.licensing.LicenseProto.License) {
                    return mergeLicense((com.garmin.health.licensing.LicenseProto.License) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public LicenseBuilder mergeLicense(com.garmin.health.licensing.LicenseProto.License other) {
                // Merging the default instance changes nothing, so the method returns before
                // onChanged is called.
                if (other == com.garmin.health.licensing.LicenseProto.License.getDefaultInstance()) {
                    return this;
                }
                // Repeated fields are concatenated. If this builder's list is empty, it adopts
                // other's unmodifiable list by reference and clears its bit, so a later edit
                // copies it; otherwise the entries are appended. A builder holding [2] merged with
                // [5, 2] ends up with [2, 5, 2].
                if (!other.enabledFeatures_.isEmpty()) {
                    if (enabledFeatures_.isEmpty()) {
                        enabledFeatures_ = other.enabledFeatures_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureEnabledFeaturesIsMutable();
                        enabledFeatures_.addAll(other.enabledFeatures_);
                    }
                    onChanged();
                }
                // Scalar fields follow last-non-default-wins: a signature other than
                // ByteString.EMPTY replaces this one, and so does a nonzero expiration. A 0 in
                // other never resets a value already set here.
                if (other.getSignature() != ByteString.EMPTY) {
                    setSignature(other.getSignature());
                }
                if (other.getExpiration() != 0L) {
                    setExpiration(other.getExpiration());
                }
                if (!other.enabledRealTimeFeatures_.isEmpty()) {
                    if (enabledRealTimeFeatures_.isEmpty()) {
                        enabledRealTimeFeatures_ = other.enabledRealTimeFeatures_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        ensureRealTimeFeaturesIsMutable();
                        enabledRealTimeFeatures_.addAll(other.enabledRealTimeFeatures_);
                    }
                    onChanged();
                }
                if (!other.enabledLoggingFeatures_.isEmpty()) {
                    if (enabledLoggingFeatures_.isEmpty()) {
                        enabledLoggingFeatures_ = other.enabledLoggingFeatures_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                    } else {
                        ensureLoggingFeaturesIsMutable();
                        enabledLoggingFeatures_.addAll(other.enabledLoggingFeatures_);
                    }
                    onChanged();
                }
                // Unknown fields are merged too, so fields this class does not recognize survive a
                // merge.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final LicenseBuilder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final LicenseBuilder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            /**
             * With no required fields, a builder is always ready to build.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole message from input and merges it into this builder. On a parse
             * failure the finally block still merges the partially read message before the
             * exception leaves, so fields read before the bad byte stay in the builder.
             */
            public LicenseBuilder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
                com.garmin.health.licensing.LicenseProto.License parsedMessage = null;
                try {
                    parsedMessage = com.garmin.health.licensing.LicenseProto.License.PARSER
                        .parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (com.garmin.health.licensing.LicenseProto.License) e.getUnfinishedMessage();
                    // unwrapIOException returns the underlying IOException when the stream itself
                    // failed, and otherwise the protocol-buffer exception.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeLicense(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureRealTimeFeaturesIsMutable() {
                // Copy-on-write for the real-time list, guarded by bit 0x2, following the same
                // rules as ensureEnabledFeaturesIsMutable.
                if (!((bitField0_ & 0x00000002) != 0)) {
                    enabledRealTimeFeatures_ = new ArrayList<>(enabledRealTimeFeatures_);
                    bitField0_ |= 0x00000002;
                }
            }

            private void ensureLoggingFeaturesIsMutable() {
                // Copy-on-write for the logging list, guarded by bit 0x4; every logging mutator
                // calls it before changing the list.
                if (!((bitField0_ & 0x00000004) != 0)) {
                    enabledLoggingFeatures_ = new ArrayList<>(enabledLoggingFeatures_);
                    bitField0_ |= 0x00000004;
                }
            }
        }
    }

    /**
     * Protobuf enum {@code EnabledFeature}
     */
    public enum EnabledFeature
        implements ProtocolMessageEnum {
        /**
         * <code>NONE = 0;</code>
         */
        NONE(0),
        /**
         * <code>RAW = 1;</code>
         */
        RAW(1),
        /**
         * <code>STEPS = 2;</code>
         */
        STEPS(2),
        /**
         * <code>CALORIES = 3;</code>
         */
        CALORIES(3),
        /**
         * <code>DISTANCE = 4;</code>
         */
        DISTANCE(4),
        /**
         * <code>HEART_RATE = 5;</code>
         */
        HEART_RATE(5),
        /**
         * <code>FLOORS_CLIMBED = 6;</code>
         */
        FLOORS_CLIMBED(6),
        /**
         * <code>INTENSITY_MINUTES = 7;</code>
         */
        INTENSITY_MINUTES(7),
        /**
         * <code>ACTIVITIES = 8;</code>
         */
        ACTIVITIES(8),
        /**
         * <code>MOVE_IQ = 9;</code>
         */
        MOVE_IQ(9),
        /**
         * <code>MOTION_INTENSITY = 10;</code>
         */
        MOTION_INTENSITY(10),
        /**
         * <code>STRESS = 11;</code>
         */
        STRESS(11),
        /**
         * <code>SLEEP = 12;</code>
         */
        SLEEP(12),
        /**
         * <code>ACCELEROMETER = 13;</code>
         */
        ACCELEROMETER(13),
        /**
         * <code>PULSE_OX = 14;</code>
         */
        PULSE_OX(14),
        /**
         * <code>RESPIRATION = 15;</code>
         */
        RESPIRATION(15),
        /**
         * <code>BIOMETRICS = 16;</code>
         */
        BIOMETRICS(16),
        /**
         * UNRECOGNIZED stands for any wire number outside 0 to 16. It must stay the last constant,
         * because getValueDescriptor and valueOf(EnumValueDescriptor) match constants to
         * descriptor values by position.
         */
        UNRECOGNIZED(-1),
        ;

        @Override
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // UNRECOGNIZED has no entry in the descriptor, so it is rejected instead of being
            // looked up. For the other constants the ordinal equals the descriptor index: STEPS,
            // for example, has ordinal 2 and index 2.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                    "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().getValues().get(ordinal());
        }

        @Override
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * <code>NONE = 0;</code>
         */
        public static final int NONE_VALUE = 0;
        /**
         * <code>RAW = 1;</code>
         */
        public static final int RAW_VALUE = 1;
        /**
         * <code>STEPS = 2;</code>
         */
        public static final int STEPS_VALUE = 2;
        /**
         * <code>CALORIES = 3;</code>
         */
        public static final int CALORIES_VALUE = 3;
        /**
         * <code>DISTANCE = 4;</code>
         */
        public static final int DISTANCE_VALUE = 4;
        /**
         * <code>HEART_RATE = 5;</code>
         */
        public static final int HEART_RATE_VALUE = 5;
        /**
         * <code>FLOORS_CLIMBED = 6;</code>
         */
        public static final int FLOORS_CLIMBED_VALUE = 6;
        /**
         * <code>INTENSITY_MINUTES = 7;</code>
         */
        public static final int INTENSITY_MINUTES_VALUE = 7;
        /**
         * <code>ACTIVITIES = 8;</code>
         */
        public static final int ACTIVITIES_VALUE = 8;
        /**
         * <code>MOVE_IQ = 9;</code>
         */
        public static final int MOVE_IQ_VALUE = 9;
        /**
         * <code>MOTION_INTENSITY = 10;</code>
         */
        public static final int MOTION_INTENSITY_VALUE = 10;
        /**
         * <code>STRESS = 11;</code>
         */
        public static final int STRESS_VALUE = 11;
        /**
         * <code>SLEEP = 12;</code>
         */
        public static final int SLEEP_VALUE = 12;
        /**
         * <code>ACCELEROMETER = 13;</code>
         */
        public static final int ACCELEROMETER_VALUE = 13;
        /**
         * <code>PULSE_OX = 14;</code>
         */
        public static final int PULSE_OX_VALUE = 14;
        /**
         * <code>RESPIRATION = 15;</code>
         */
        public static final int RESPIRATION_VALUE = 15;
        /**
         * <code>BIOMETRICS = 16;</code>
         */
        public static final int BIOMETRICS_VALUE = 16;
        /**
         * Number-to-constant lookup for the library's lite interfaces; like forNumber, it returns
         * null for unknown numbers.
         */
        private static final Internal.EnumLiteMap<EnabledFeature> internalValueMap =
            new Internal.EnumLiteMap<EnabledFeature>() {
                public EnabledFeature findValueByNumber(int number) {
                    return EnabledFeature.forNumber(number);
                }
            };
        /**
         * Holds a cached copy of values(), so valueOf(EnumValueDescriptor) does not allocate a new
         * array on each call.
         */
        private static final EnabledFeature[] VALUES = values();
        private final int value;

        EnabledFeature(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static EnabledFeature valueOf(int value) {
            // Behaves exactly like forNumber, including the null result for unknown numbers; the
            // converters in License rely on that null to substitute UNRECOGNIZED.
            return forNumber(value);
        }

        public static EnabledFeature forNumber(int value) {
            // Returns null rather than UNRECOGNIZED for numbers outside 0 to 16, so forNumber(17)
            // and forNumber(-1) both give null. Callers that need a non-null result map the null
            // themselves, as the License converters do.
            switch (value) {
                case 0:
                    return NONE;
                case 1:
                    return RAW;
                case 2:
                    return STEPS;
                case 3:
                    return CALORIES;
                case 4:
                    return DISTANCE;
                case 5:
                    return HEART_RATE;
                case 6:
                    return FLOORS_CLIMBED;
                case 7:
                    return INTENSITY_MINUTES;
                case 8:
                    return ACTIVITIES;
                case 9:
                    return MOVE_IQ;
                case 10:
                    return MOTION_INTENSITY;
                case 11:
                    return STRESS;
                case 12:
                    return SLEEP;
                case 13:
                    return ACCELEROMETER;
                case 14:
                    return PULSE_OX;
                case 15:
                    return RESPIRATION;
                case 16:
                    return BIOMETRICS;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<EnabledFeature>
        internalGetValueMap() {
            return internalValueMap;
        }

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            // Uses index 0 because EnabledFeature is the first enum type in the file descriptor;
            // RealTimeFeature and LoggingFeature use 1 and 2, so the indices depend on the
            // descriptor's enum order.
            return com.garmin.health.licensing.LicenseProto.getDescriptor().getEnumTypes().get(0);
        }

        public static EnabledFeature valueOf(
            Descriptors.EnumValueDescriptor desc) {
            // Descriptors from another enum type are rejected. An index of -1 maps to
            // UNRECOGNIZED, and any other index selects a constant from VALUES by position.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                    "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        @Override
        public final int getNumber() {
            // UNRECOGNIZED carries no real number, so asking for one throws; this is why the
            // builders' typed add and set methods can never store it.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    /**
     * Protobuf enum {@code RealTimeFeature}
     */
    public enum RealTimeFeature
        implements ProtocolMessageEnum {
        /**
         * <code>REAL_TIME_NONE = 0;</code>
         */
        REAL_TIME_NONE(0),
        /**
         * <code>REAL_TIME_HEART_RATE_VARIABILITY = 1;</code>
         */
        REAL_TIME_HEART_RATE_VARIABILITY(1),
        /**
         * <code>REAL_TIME_STEPS = 2;</code>
         */
        REAL_TIME_STEPS(2),
        /**
         * <code>REAL_TIME_CALORIES = 3;</code>
         */
        REAL_TIME_CALORIES(3),
        /**
         * <code>REAL_TIME_FLOORS_CLIMBED = 4;</code>
         */
        REAL_TIME_FLOORS_CLIMBED(4),
        /**
         * <code>REAL_TIME_INTENSITY_MINUTES = 5;</code>
         */
        REAL_TIME_INTENSITY_MINUTES(5),
        /**
         * <code>REAL_TIME_HEART_RATE = 6;</code>
         */
        REAL_TIME_HEART_RATE(6),
        /**
         * <code>REAL_TIME_STRESS = 7;</code>
         */
        REAL_TIME_STRESS(7),
        /**
         * <code>REAL_TIME_ACCELEROMETER = 8;</code>
         */
        REAL_TIME_ACCELEROMETER(8),
        /**
         * <code>REAL_TIME_PULSE_OX = 9;</code>
         */
        REAL_TIME_PULSE_OX(9),
        /**
         * <code>REAL_TIME_RESPIRATION = 10;</code>
         */
        REAL_TIME_RESPIRATION(10),
        /**
         * <code>REAL_TIME_BODY_BATTERY = 11;</code>
         */
        REAL_TIME_BODY_BATTERY(11),
        /**
         * UNRECOGNIZED covers every number outside 0 to 11 and follows the same rules as
         * EnabledFeature.UNRECOGNIZED: it must stay last, because the descriptor lookups match
         * constants by position.
         */
        UNRECOGNIZED(-1),
        ;

        @Override
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // UNRECOGNIZED has no descriptor entry, so only the known constants are mapped through
            // their ordinal.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                    "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().getValues().get(ordinal());
        }

        @Override
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * <code>REAL_TIME_NONE = 0;</code>
         */
        public static final int REAL_TIME_NONE_VALUE = 0;
        /**
         * <code>REAL_TIME_HEART_RATE_VARIABILITY = 1;</code>
         */
        public static final int REAL_TIME_HEART_RATE_VARIABILITY_VALUE = 1;
        /**
         * <code>REAL_TIME_STEPS = 2;</code>
         */
        public static final int REAL_TIME_STEPS_VALUE = 2;
        /**
         * <code>REAL_TIME_CALORIES = 3;</code>
         */
        public static final int REAL_TIME_CALORIES_VALUE = 3;
        /**
         * <code>REAL_TIME_FLOORS_CLIMBED = 4;</code>
         */
        public static final int REAL_TIME_FLOORS_CLIMBED_VALUE = 4;
        /**
         * <code>REAL_TIME_INTENSITY_MINUTES = 5;</code>
         */
        public static final int REAL_TIME_INTENSITY_MINUTES_VALUE = 5;
        /**
         * <code>REAL_TIME_HEART_RATE = 6;</code>
         */
        public static final int REAL_TIME_HEART_RATE_VALUE = 6;
        /**
         * <code>REAL_TIME_STRESS = 7;</code>
         */
        public static final int REAL_TIME_STRESS_VALUE = 7;
        /**
         * <code>REAL_TIME_ACCELEROMETER = 8;</code>
         */
        public static final int REAL_TIME_ACCELEROMETER_VALUE = 8;
        /**
         * <code>REAL_TIME_PULSE_OX = 9;</code>
         */
        public static final int REAL_TIME_PULSE_OX_VALUE = 9;
        /**
         * <code>REAL_TIME_RESPIRATION = 10;</code>
         */
        public static final int REAL_TIME_RESPIRATION_VALUE = 10;
        /**
         * <code>REAL_TIME_BODY_BATTERY = 11;</code>
         */
        public static final int REAL_TIME_BODY_BATTERY_VALUE = 11;
        /**
         * Lite-interface lookup that returns null for numbers without a constant, exactly like
         * forNumber.
         */
        private static final Internal.EnumLiteMap<RealTimeFeature> internalValueMap =
            new Internal.EnumLiteMap<RealTimeFeature>() {
                public RealTimeFeature findValueByNumber(int number) {
                    return RealTimeFeature.forNumber(number);
                }
            };
        /**
         * Cached values() array, indexed by descriptor position in valueOf(EnumValueDescriptor).
         */
        private static final RealTimeFeature[] VALUES = values();
        private final int value;

        RealTimeFeature(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static RealTimeFeature valueOf(int value) {
            // Same as forNumber, and returns null for unknown numbers; realTimeFeatureConverter
            // turns that null into UNRECOGNIZED.
            return forNumber(value);
        }

        public static RealTimeFeature forNumber(int value) {
            // Numbers 0 to 11 map to constants. Numbers 12 and higher, and all negative numbers,
            // return null.
            switch (value) {
                case 0:
                    return REAL_TIME_NONE;
                case 1:
                    return REAL_TIME_HEART_RATE_VARIABILITY;
                case 2:
                    return REAL_TIME_STEPS;
                case 3:
                    return REAL_TIME_CALORIES;
                case 4:
                    return REAL_TIME_FLOORS_CLIMBED;
                case 5:
                    return REAL_TIME_INTENSITY_MINUTES;
                case 6:
                    return REAL_TIME_HEART_RATE;
                case 7:
                    return REAL_TIME_STRESS;
                case 8:
                    return REAL_TIME_ACCELEROMETER;
                case 9:
                    return REAL_TIME_PULSE_OX;
                case 10:
                    return REAL_TIME_RESPIRATION;
                case 11:
                    return REAL_TIME_BODY_BATTERY;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<RealTimeFeature>
        internalGetValueMap() {
            return internalValueMap;
        }

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            // Uses index 1 because RealTimeFeature is the second enum type in the file descriptor.
            return com.garmin.health.licensing.LicenseProto.getDescriptor().getEnumTypes().get(1);
        }

        public static RealTimeFeature valueOf(
            Descriptors.EnumValueDescriptor desc) {
            // Same checks as EnabledFeature.valueOf: the wrong enum type throws, and index -1
            // gives UNRECOGNIZED.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                    "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        @Override
        public final int getNumber() {
            // Throws for UNRECOGNIZED, so setRealTimeFeatures and addRealTimeFeatures cannot store
            // it.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    /**
     * Protobuf enum {@code LoggingFeature}
     */
    public enum LoggingFeature
        implements ProtocolMessageEnum {
        /**
         * <code>LOGGING_NONE = 0;</code>
         */
        LOGGING_NONE(0),
        /**
         * <code>LOGGING_HEART_RATE_VARIABILITY = 1;</code>
         */
        LOGGING_HEART_RATE_VARIABILITY(1),
        /**
         * <code>LOGGING_ZERO_CROSSING = 2;</code>
         */
        LOGGING_ZERO_CROSSING(2),
        /**
         * <code>LOGGING_HEART_RATE = 3;</code>
         */
        LOGGING_HEART_RATE(3),
        /**
         * <code>LOGGING_STEPS = 4;</code>
         */
        LOGGING_STEPS(4),
        /**
         * <code>LOGGING_PULSE_OX = 5;</code>
         */
        LOGGING_PULSE_OX(5),
        /**
         * <code>LOGGING_PPG = 6;</code>
         */
        LOGGING_PPG(6),
        /**
         * <code>LOGGING_RESPIRATION = 7;</code>
         */
        LOGGING_RESPIRATION(7),
        /**
         * <code>LOGGING_STRESS = 8;</code>
         */
        LOGGING_STRESS(8),
        /**
         * <code>LOGGING_ACCELEROMETER = 9;</code>
         */
        LOGGING_ACCELEROMETER(9),
        /**
         * <code>LOGGING_GYROSCOPE = 10;</code>
         */
        LOGGING_GYROSCOPE(10),
        /**
         * <code>LOGGING_ACTIGRAPHY = 11;</code>
         */
        LOGGING_ACTIGRAPHY(11),
        /**
         * <code>LOGGING_ENHANCED_BBI = 12;</code>
         */
        LOGGING_ENHANCED_BBI(12),
        /**
         * UNRECOGNIZED covers every number outside 0 to 12 and must stay the last constant, so
         * that ordinals keep matching descriptor indices.
         */
        UNRECOGNIZED(-1),
        ;

        @Override
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // Only the known constants have descriptor entries, located by ordinal; UNRECOGNIZED
            // throws instead.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                    "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().getValues().get(ordinal());
        }

        @Override
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * <code>LOGGING_NONE = 0;</code>
         */
        public static final int LOGGING_NONE_VALUE = 0;
        /**
         * <code>LOGGING_HEART_RATE_VARIABILITY = 1;</code>
         */
        public static final int LOGGING_HEART_RATE_VARIABILITY_VALUE = 1;
        /**
         * <code>LOGGING_ZERO_CROSSING = 2;</code>
         */
        public static final int LOGGING_ZERO_CROSSING_VALUE = 2;
        /**
         * <code>LOGGING_HEART_RATE = 3;</code>
         */
        public static final int LOGGING_HEART_RATE_VALUE = 3;
        /**
         * <code>LOGGING_STEPS = 4;</code>
         */
        public static final int LOGGING_STEPS_VALUE = 4;
        /**
         * <code>LOGGING_PULSE_OX = 5;</code>
         */
        public static final int LOGGING_PULSE_OX_VALUE = 5;
        /**
         * <code>LOGGING_PPG = 6;</code>
         */
        public static final int LOGGING_PPG_VALUE = 6;
        /**
         * <code>LOGGING_RESPIRATION = 7;</code>
         */
        public static final int LOGGING_RESPIRATION_VALUE = 7;
        /**
         * <code>LOGGING_STRESS = 8;</code>
         */
        public static final int LOGGING_STRESS_VALUE = 8;
        /**
         * <code>LOGGING_ACCELEROMETER = 9;</code>
         */
        public static final int LOGGING_ACCELEROMETER_VALUE = 9;
        /**
         * <code>LOGGING_GYROSCOPE = 10;</code>
         */
        public static final int LOGGING_GYROSCOPE_VALUE = 10;
        /**
         * <code>LOGGING_ACTIGRAPHY = 11;</code>
         */
        public static final int LOGGING_ACTIGRAPHY_VALUE = 11;
        /**
         * <code>LOGGING_ENHANCED_BBI = 12;</code>
         */
        public static final int LOGGING_ENHANCED_BBI_VALUE = 12;
        /**
         * Lite-interface lookup that returns null for numbers without a constant, exactly like
         * forNumber.
         */
        private static final Internal.EnumLiteMap<LoggingFeature> internalValueMap =
            new Internal.EnumLiteMap<LoggingFeature>() {
                public LoggingFeature findValueByNumber(int number) {
                    return LoggingFeature.forNumber(number);
                }
            };
        /**
         * Cached values() array, so each descriptor lookup can index it without allocating.
         */
        private static final LoggingFeature[] VALUES = values();
        private final int value;

        LoggingFeature(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static LoggingFeature valueOf(int value) {
            // Delegates to forNumber, so unknown numbers give null, which loggingFeatureConverter
            // maps to UNRECOGNIZED.
            return forNumber(value);
        }

        public static LoggingFeature forNumber(int value) {
            // Numbers 0 to 12 map to constants; 13, negative numbers and anything larger return
            // null.
            switch (value) {
                case 0:
                    return LOGGING_NONE;
                case 1:
                    return LOGGING_HEART_RATE_VARIABILITY;
                case 2:
                    return LOGGING_ZERO_CROSSING;
                case 3:
                    return LOGGING_HEART_RATE;
                case 4:
                    return LOGGING_STEPS;
                case 5:
                    return LOGGING_PULSE_OX;
                case 6:
                    return LOGGING_PPG;
                case 7:
                    return LOGGING_RESPIRATION;
                case 8:
                    return LOGGING_STRESS;
                case 9:
                    return LOGGING_ACCELEROMETER;
                case 10:
                    return LOGGING_GYROSCOPE;
                case 11:
                    return LOGGING_ACTIGRAPHY;
                case 12:
                    return LOGGING_ENHANCED_BBI;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<LoggingFeature>
        internalGetValueMap() {
            return internalValueMap;
        }

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            // Uses index 2 because LoggingFeature is the third enum type in the file descriptor.
            return com.garmin.health.licensing.LicenseProto.getDescriptor().getEnumTypes().get(2);
        }

        public static LoggingFeature valueOf(
            Descriptors.EnumValueDescriptor desc) {
            // Rejects a descriptor from another enum type, and maps index -1 to UNRECOGNIZED.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                    "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        @Override
        public final int getNumber() {
            // Throws for UNRECOGNIZED, so setLoggingFeatures and addLoggingFeatures cannot store
            // it.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    }

    /**
     * Message descriptor for License, assigned once in the static block and returned by both
     * License.getDescriptor and LicenseBuilder.getDescriptor.
     */
    private static final Descriptors.Descriptor
        internal_static_License_descriptor;
    /**
     * Reflective accessor table, built in the static block; its names are bound to methods lazily
     * by ensureFieldAccessorsInitialized.
     */
    private static final
    GeneratedMessageV3.FieldAccessorTable
        internal_static_License_fieldAccessorTable;
    /**
     * Assigned once in the static block below and read through getDescriptor and the enums'
     * descriptor lookups.
     */
    private static Descriptors.FileDescriptor
        descriptor;

    static {
        // Holds the serialized descriptor of the whole file, split into string pieces and joined.
        // The nested classes depend on its order: the message at index 0, the enums at indices 0
        // to 2, and the enum values in declaration order.
        String[] descriptorData = {
            "\n\rlicense.proto\"\304\001\n\007License\022)\n\020enabled_f" +
            "eatures\030\001 \003(\0162\017.EnabledFeature\022\021\n\tsignat" +
            "ure\030\002 \001(\014\022\022\n\nexpiration\030\003 \001(\003\0224\n\032enabled" +
            "_real_time_features\030\004 \003(\0162\020.RealTimeFeat" +
            "ure\0221\n\030enabled_logging_features\030\005 \003(\0162\017." +
            "LoggingFeature*\221\002\n\016EnabledFeature\022\010\n\004NON" +
            "E\020\000\022\007\n\003RAW\020\001\022\t\n\005STEPS\020\002\022\014\n\010CALORIES\020\003\022\014\n" +
            "\010DISTANCE\020\004\022\016\n\nHEART_RATE\020\005\022\022\n\016FLOORS_CL" +
            "IMBED\020\006\022\025\n\021INTENSITY_MINUTES\020\007\022\016\n\nACTIVI" +
            "TIES\020\010\022\013\n\007MOVE_IQ\020\t\022\024\n\020MOTION_INTENSITY\020" +
            "\n\022\n\n\006STRESS\020\013\022\t\n\005SLEEP\020\014\022\021\n\rACCELEROMETE" +
            "R\020\r\022\014\n\010PULSE_OX\020\016\022\017\n\013RESPIRATION\020\017\022\016\n\nBI" +
            "OMETRICS\020\020*\323\002\n\017RealTimeFeature\022\022\n\016REAL_T" +
            "IME_NONE\020\000\022$\n REAL_TIME_HEART_RATE_VARIA" +
            "BILITY\020\001\022\023\n\017REAL_TIME_STEPS\020\002\022\026\n\022REAL_TI" +
            "ME_CALORIES\020\003\022\034\n\030REAL_TIME_FLOORS_CLIMBE" +
            "D\020\004\022\037\n\033REAL_TIME_INTENSITY_MINUTES\020\005\022\030\n\024" +
            "REAL_TIME_HEART_RATE\020\006\022\024\n\020REAL_TIME_STRE" +
            "SS\020\007\022\033\n\027REAL_TIME_ACCELEROMETER\020\010\022\026\n\022REA" +
            "L_TIME_PULSE_OX\020\t\022\031\n\025REAL_TIME_RESPIRATI" +
            "ON\020\n\022\032\n\026REAL_TIME_BODY_BATTERY\020\013*\304\002\n\016Log" +
            "gingFeature\022\020\n\014LOGGING_NONE\020\000\022\"\n\036LOGGING" +
            "_HEART_RATE_VARIABILITY\020\001\022\031\n\025LOGGING_ZER" +
            "O_CROSSING\020\002\022\026\n\022LOGGING_HEART_RATE\020\003\022\021\n\r" +
            "LOGGING_STEPS\020\004\022\024\n\020LOGGING_PULSE_OX\020\005\022\017\n" +
            "\013LOGGING_PPG\020\006\022\027\n\023LOGGING_RESPIRATION\020\007\022" +
            "\022\n\016LOGGING_STRESS\020\010\022\031\n\025LOGGING_ACCELEROM" +
            "ETER\020\t\022\025\n\021LOGGING_GYROSCOPE\020\n\022\026\n\022LOGGING" +
            "_ACTIGRAPHY\020\013\022\030\n\024LOGGING_ENHANCED_BBI\020\014B" +
            "+\n\033com.garmin.health.licensingB\014LicenseP" +
            "rotob\006proto3"
        };
        // Builds the FileDescriptor from descriptorData; the empty dependency array means no other
        // descriptor file is needed.
        descriptor = Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                });
        // Index 0, the same lookup that License.getDescriptor and the builder's descriptor methods
        // return.
        internal_static_License_descriptor =
            getDescriptor().getMessageTypes().get(0);
        // Lists one camel-case name per field, in the descriptor's field order. The reflective
        // machinery derives accessor method names from them, such as getRealTimeFeaturesList and
        // addRealTimeFeatures, so these strings must match the Java method names rather than the
        // wire field names.
        internal_static_License_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_License_descriptor,
            new String
                []{"EnabledFeatures", "Signature", "Expiration", "RealTimeFeatures", "LoggingFeatures",});
    }
}
