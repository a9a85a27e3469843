/*
 * Defines protobuf messages for a sport-profile setup exchange: a wrapper holding up to three
 * optional sub-messages, a request with no fields, a response and a notification that each carry
 * an ordered list of Sport entries, and the Sport entry with three required fields. Bytes enter
 * through each type's PARSER and streaming constructor; new values go through a nested Builder
 * whose buildPartial copies fields and presence bits into an immutable message. All types read
 * their descriptors and reflection tables from statics of the outer class, resolved by index.
 * Presence lives in bitField0_ masks; validation, size and hash results are cached per instance.
 */
package com.garmin.proto.generated;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

/**
 * Holds the file-level descriptor and the per-message descriptor and accessor tables that every
 * nested type reads; its constructor is private, so it is never instantiated.
 */
public final class GDISportProfileSetup {
    /**
     * Built once at class load from the embedded serialized descriptor with an empty dependency
     * array, so this schema resolves without any other descriptor file. Every getDescriptor in the
     * nested classes, and all reflective access, ends up at this object, so the field numbers and
     * types hard-coded in the parsers and writers below must agree with it.
     */
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{
                "\n\031sport_profile_setup.proto\022\033GDI.Proto.S" +
                "portProfileSetup\"\276\002\n\030SportProfileSetupSe" +
                "rvice\022\\\n\034supported_sport_list_request\030\001 " +
                "\001(\01326.GDI.Proto.SportProfileSetup.Suppor" +
                "tedSportListRequest\022^\n\035supported_sport_l" +
                "ist_response\030\002 \001(\01327.GDI.Proto.SportProf" +
                "ileSetup.SupportedSportListResponse\022d\n s" +
                "elected_sport_list_notification\030\003 \001(\0132:." +
                "GDI.Proto.SportProfileSetup.SelectedSpor" +
                "tListNotification\"\033\n\031SupportedSportListR" +
                "equest\"o\n\032SupportedSportListResponse\0221\n\005" +
                "sport\030\001 \003(\0132\".GDI.Proto.SportProfileSetu" +
                "p.Sport\022\036\n\026profile_setup_complete\030\002 \001(\010\"" +
                "R\n\035SelectedSportListNotification\0221\n\005spor" +
                "t\030\001 \003(\0132\".GDI.Proto.SportProfileSetup.Sp" +
                "ort\"L\n\005Sport\022\026\n\016sport_fit_type\030\001 \002(\r\022\032\n\022" +
                "sport_fit_sub_type\030\002 \002(\r\022\017\n\007enabled\030\003 \002(" +
                "\010B2\n\032com.garmin.proto.generatedB\024GDISpor" +
                "tProfileSetup"},
            new Descriptors.FileDescriptor[0]);
    /**
     * Message types are looked up by position: 0 here, then 1 to 4 for the request, response,
     * notification and Sport. These indices depend on the declaration order inside the descriptor,
     * so a different order would pair a class with another message's descriptor.
     */
    private static final Descriptors.Descriptor internal_static_GDI_Proto_SportProfileSetup_SportProfileSetupService_descriptor = getDescriptor().getMessageTypes().get(0);
    /**
     * The strings are property stems; the runtime turns each into has, get, set and clear method
     * names when it binds the table, so they must match the accessors on the wrapper and its
     * Builder exactly.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_SportProfileSetup_SportProfileSetupService_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_GDI_Proto_SportProfileSetup_SportProfileSetupService_descriptor,
            new String[]{"SupportedSportListRequest", "SupportedSportListResponse", "SelectedSportListNotification"});
    private static final Descriptors.Descriptor internal_static_GDI_Proto_SportProfileSetup_SupportedSportListRequest_descriptor = getDescriptor().getMessageTypes().get(1);
    /**
     * Empty stem array, since the request message has no fields to reflect over.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_SportProfileSetup_SupportedSportListRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_GDI_Proto_SportProfileSetup_SupportedSportListRequest_descriptor, new String[0]);
    private static final Descriptors.Descriptor internal_static_GDI_Proto_SportProfileSetup_SupportedSportListResponse_descriptor = getDescriptor().getMessageTypes().get(2);
    /**
     * Stems for the repeated Sport list and the optional completion flag, in field-number order.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_SportProfileSetup_SupportedSportListResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_GDI_Proto_SportProfileSetup_SupportedSportListResponse_descriptor,
            new String[]{"Sport", "ProfileSetupComplete"});
    private static final Descriptors.Descriptor internal_static_GDI_Proto_SportProfileSetup_SelectedSportListNotification_descriptor = getDescriptor().getMessageTypes().get(3);
    /**
     * A single stem for the repeated Sport list.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_SportProfileSetup_SelectedSportListNotification_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_GDI_Proto_SportProfileSetup_SelectedSportListNotification_descriptor, new String[]{"Sport"});
    private static final Descriptors.Descriptor internal_static_GDI_Proto_SportProfileSetup_Sport_descriptor = getDescriptor().getMessageTypes().get(4);
    /**
     * Stems for the three required Sport fields, in field-number order 1, 2, 3.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_SportProfileSetup_Sport_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_GDI_Proto_SportProfileSetup_Sport_descriptor,
            new String[]{"SportFitType", "SportFitSubType", "Enabled"});

    /**
     * Private so nothing creates an instance; the class only carries statics.
     */
    private GDISportProfileSetup() {
    }

    /**
     * Returns the shared descriptor built in the static initializer above; nested classes index
     * into its message types.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Forwards to the lite overload so both registry kinds share one path.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Has an empty body, so calling it leaves the registry as it was.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Wrapper that carries at most one of each: a request, a response and a notification, each
     * optional and tracked by its own bit. Instances never change after construction; all edits go
     * through Builder, which produces a new instance.
     */
    public static final class SportProfileSetupService extends GeneratedMessageV3 implements SportProfileSetupServiceOrBuilder {
        private static final long serialVersionUID = 0;
        /**
         * Field numbers used on the wire; combined with the length-delimited wire type 2 they give
         * the tag values 10, 18 and 26 that the streaming constructor switches on.
         */
        public static final int SELECTED_SPORT_LIST_NOTIFICATION_FIELD_NUMBER = 3;
        public static final int SUPPORTED_SPORT_LIST_REQUEST_FIELD_NUMBER = 1;
        public static final int SUPPORTED_SPORT_LIST_RESPONSE_FIELD_NUMBER = 2;
        /**
         * Empty shared instance with no bits set; getters hand it out in place of null, and
         * toBuilder and the typed mergeFrom test identity against it to skip work.
         */
        private static final SportProfileSetupService DEFAULT_INSTANCE = new SportProfileSetupService();
        /**
         * All parseFrom overloads funnel into this parser. parsePartialFrom skips the
         * required-field check; the runtime's parseFrom entry points apply it afterwards and throw
         * InvalidProtocolBufferException when a nested Sport is incomplete.
         */
        @Deprecated
        public static final Parser<SportProfileSetupService> PARSER = new AbstractParser<SportProfileSetupService>() {
            @Override
            public SportProfileSetupService parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SportProfileSetupService(input, extensionRegistry);
            }
        };
        /**
         * Presence bits: 1 request, 2 response, 4 notification. A field counts as set only by its
         * bit, so getters, writeTo, equals and hashCode all test the bit rather than the
         * reference.
         */
        private int bitField0_;
        private SelectedSportListNotification selectedSportListNotification_;
        private SupportedSportListRequest supportedSportListRequest_;
        private SupportedSportListResponse supportedSportListResponse_;
        /**
         * Cache for isInitialized: -1 not computed yet, 0 false, 1 true; the value cannot go stale
         * because the message does not change after construction.
         */
        private byte memoizedIsInitialized;

        /**
         * Used only by Builder.buildPartial, which fills fields and bitField0_ right after this
         * returns; the super call takes the builder's unknown fields.
         */
        private SportProfileSetupService(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        /**
         * Leaves all references null and bitField0_ at zero, the state held by DEFAULT_INSTANCE
         * and by newInstance results.
         */
        private SportProfileSetupService() {
            this.memoizedIsInitialized = -1;
        }

        /**
         * Fills this fresh instance directly from the stream, one tag at a time, until the input
         * ends or an end-group tag is met; unrecognised tags are kept so writeTo can emit them
         * again.
         */
        private SportProfileSetupService(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // A null registry fails here at once instead of deep inside a nested readMessage.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Collects unrecognised fields during the loop and is built in the finally block, so
            // even a failed parse leaves unknownFields non-null on the partial message.
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // Each tag is the field number shifted left three bits, ORed with the wire
                    // type, so each case value fixes both the field and how its bytes are laid
                    // out.
                    int tag = input.readTag();
                    switch (tag) {
                        // tag 0 marks the end of the input
                        case 0:
                            done = true;
                            break;
                        // Tag 10 = 1<<3 | 2, field 1 as a length-delimited message. If this field
                        // already appeared earlier in the same stream, the old and new values are
                        // merged rather than the new one replacing the old.
                        case 10: {
                            SupportedSportListRequest.Builder subBuilder = null;
                            if ((this.bitField0_ & 1) != 0) {
                                subBuilder = this.supportedSportListRequest_.toBuilder();
                            }
                            // readMessage reads the length prefix, parses exactly that many bytes
                            // with the request parser, and leaves the stream right after them.
                            this.supportedSportListRequest_ = input.readMessage(SupportedSportListRequest.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                // Merging the new value on top of the earlier one keeps fields
                                // that only the earlier occurrence had, while fields present in
                                // both take the later value.
                                subBuilder.mergeFrom(this.supportedSportListRequest_);
                                this.supportedSportListRequest_ = subBuilder.buildPartial();
                            }
                            // Set only after the read succeeds, so an exception inside readMessage
                            // leaves this field marked absent on the partial message.
                            this.bitField0_ |= 1;
                            break;
                        }
                        // Tag 18 = 2<<3 | 2: the response, merged with any earlier occurrence and
                        // marked with bit 2.
                        case 18: {
                            SupportedSportListResponse.Builder subBuilder = null;
                            if ((this.bitField0_ & 2) != 0) {
                                subBuilder = this.supportedSportListResponse_.toBuilder();
                            }
                            this.supportedSportListResponse_ = input.readMessage(SupportedSportListResponse.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.supportedSportListResponse_);
                                this.supportedSportListResponse_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 2;
                            break;
                        }
                        // Tag 26 = 3<<3 | 2: the notification, handled the same way with bit 4; a
                        // second occurrence appends its Sport entries after the first one's.
                        case 26: {
                            SelectedSportListNotification.Builder subBuilder = null;
                            if ((this.bitField0_ & 4) != 0) {
                                subBuilder = this.selectedSportListNotification_.toBuilder();
                            }
                            this.selectedSportListNotification_ = input.readMessage(SelectedSportListNotification.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.selectedSportListNotification_);
                                this.selectedSportListNotification_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 4;
                            break;
                        }
                        // Any other tag goes to the unknown set, including a known field number
                        // that arrives with another wire type. parseUnknownField returns false on
                        // an end-group tag, which ends this message.
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches this partly filled instance so Builder.mergeFrom(CodedInputStream) can
                // still merge what was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O errors are wrapped into the protobuf exception type, carrying the same
                // partial instance.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so the unknown fields read so far are never
                // lost from the partial message.
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GDISportProfileSetup.internal_static_GDI_Proto_SportProfileSetup_SportProfileSetupService_descriptor;
        }

        public static SportProfileSetupService getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Goes through the default instance, whose toBuilder returns a blank Builder without a
         * merge.
         */
        public static SportProfileSetupService.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies every present field of prototype into a blank Builder; prototype itself is not
         * modified.
         */
        public static SportProfileSetupService.Builder newBuilder(SportProfileSetupService prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Stream overloads use parseWithIOException, which unwraps a protobuf exception caused by
         * an IOException so callers see the original I/O error.
         */
        public static SportProfileSetupService parseFrom(InputStream input) throws IOException {
            return (SportProfileSetupService) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SportProfileSetupService parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (SportProfileSetupService) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint byte count first and parses only that many bytes, so several messages can
         * follow each other on one stream; returns null when the stream is already at its end.
         */
        public static SportProfileSetupService parseDelimitedFrom(InputStream input) throws IOException {
            return (SportProfileSetupService) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static SportProfileSetupService parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (SportProfileSetupService) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Parses from the stream's current position up to its end or current limit.
         */
        public static SportProfileSetupService parseFrom(CodedInputStream input) throws IOException {
            return (SportProfileSetupService) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SportProfileSetupService parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (SportProfileSetupService) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * In-memory overloads call the parser directly; a result with an incomplete Sport inside
         * makes them throw InvalidProtocolBufferException instead of returning.
         */
        public static SportProfileSetupService parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (SportProfileSetupService) PARSER.parseFrom(data);
        }

        public static SportProfileSetupService parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SportProfileSetupService) PARSER.parseFrom(data, extensionRegistry);
        }

        public static SportProfileSetupService parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (SportProfileSetupService) PARSER.parseFrom(data);
        }

        public static SportProfileSetupService parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SportProfileSetupService) PARSER.parseFrom(data, extensionRegistry);
        }

        public static SportProfileSetupService parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (SportProfileSetupService) PARSER.parseFrom(data);
        }

        public static SportProfileSetupService parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SportProfileSetupService) PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Accessor for PARSER, whose direct field use is marked deprecated.
         */
        public static Parser<SportProfileSetupService> parser() {
            return PARSER;
        }

        /**
         * Holds fields read from the wire that this schema does not map; writeTo appends them
         * after the known fields.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads bit 1. The getter below returns the empty default when this is false, so only this
         * method tells an absent request from an empty one.
         */
        @Override
        public boolean hasSupportedSportListRequest() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Never returns null: an unset field yields
         * SupportedSportListRequest.getDefaultInstance().
         */
        @Override
        public SupportedSportListRequest getSupportedSportListRequest() {
            return this.supportedSportListRequest_ == null ? SupportedSportListRequest.getDefaultInstance() : this.supportedSportListRequest_;
        }

        /**
         * On a built message the stored instance serves as its own read view, so this returns the
         * same object as the getter.
         */
        @Override
        public SupportedSportListRequestOrBuilder getSupportedSportListRequestOrBuilder() {
            return this.supportedSportListRequest_ == null ? SupportedSportListRequest.getDefaultInstance() : this.supportedSportListRequest_;
        }

        @Override
        public boolean hasSupportedSportListResponse() {
            return (this.bitField0_ & 2) != 0;
        }

        /**
         * Returns the empty default when unset; check hasSupportedSportListResponse before
         * treating an empty Sport list as one that was sent.
         */
        @Override
        public SupportedSportListResponse getSupportedSportListResponse() {
            return this.supportedSportListResponse_ == null ? SupportedSportListResponse.getDefaultInstance() : this.supportedSportListResponse_;
        }

        @Override
        public SupportedSportListResponseOrBuilder getSupportedSportListResponseOrBuilder() {
            return this.supportedSportListResponse_ == null ? SupportedSportListResponse.getDefaultInstance() : this.supportedSportListResponse_;
        }

        @Override
        public boolean hasSelectedSportListNotification() {
            return (this.bitField0_ & 4) != 0;
        }

        /**
         * Same null-free rule for the notification field, backed by bit 4.
         */
        @Override
        public SelectedSportListNotification getSelectedSportListNotification() {
            return this.selectedSportListNotification_ == null ? SelectedSportListNotification.getDefaultInstance() : this.selectedSportListNotification_;
        }

        @Override
        public SelectedSportListNotificationOrBuilder getSelectedSportListNotificationOrBuilder() {
            return this.selectedSportListNotification_ == null ? SelectedSportListNotification.getDefaultInstance() : this.selectedSportListNotification_;
        }

        /**
         * True when every present sub-message that has required content is itself complete; the
         * request is skipped because it has no fields. Computed once, then answered from the
         * cache. Example: a response holding one Sport without its enabled field makes this return
         * false and store 0.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else if (this.hasSupportedSportListResponse() && !this.getSupportedSportListResponse().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (this.hasSelectedSportListNotification() && !this.getSelectedSportListNotification().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Writes each present field in ascending field-number order, then the unknown fields.
         * Presence alone decides, so a present but empty request still costs its tag and a zero
         * length.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeMessage(1, this.getSupportedSportListRequest());
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeMessage(2, this.getSupportedSportListResponse());
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeMessage(3, this.getSelectedSportListNotification());
            }

            this.unknownFields.writeTo(output);
        }

        /**
         * Cached in memoizedSize, where -1 means not computed; the total must equal exactly what
         * writeTo emits, because enclosing messages use it as the length prefix.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) != 0) {
                    // Counts tag, length varint and body. Example: an empty request costs 1 + 1 +
                    // 0 = 2 bytes.
                    size += CodedOutputStream.computeMessageSize(1, this.getSupportedSportListRequest());
                }

                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputStream.computeMessageSize(2, this.getSupportedSportListResponse());
                }

                if ((this.bitField0_ & 4) != 0) {
                    size += CodedOutputStream.computeMessageSize(3, this.getSelectedSportListNotification());
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        /**
         * Equal when each field has the same presence and, where present, equal values, and the
         * unknown fields match. An object of another type falls through to the superclass
         * comparison.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof SportProfileSetupService)) {
                return super.equals(obj);
            } else {
                SportProfileSetupService other = (SportProfileSetupService) obj;
                if (this.hasSupportedSportListRequest() != other.hasSupportedSportListRequest()) {
                    return false;
                } else if (this.hasSupportedSportListRequest() && !this.getSupportedSportListRequest().equals(other.getSupportedSportListRequest())) {
                    return false;
                } else if (this.hasSupportedSportListResponse() != other.hasSupportedSportListResponse()) {
                    return false;
                } else if (this.hasSupportedSportListResponse() && !this.getSupportedSportListResponse().equals(other.getSupportedSportListResponse())) {
                    return false;
                } else if (this.hasSelectedSportListNotification() != other.hasSelectedSportListNotification()) {
                    return false;
                } else if (this.hasSelectedSportListNotification() && !this.getSelectedSportListNotification().equals(other.getSelectedSportListNotification())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        /**
         * Mixes the descriptor, then for each present field its number and value hash, then the
         * unknown fields. The result is cached in memoizedHashCode, where 0 means not computed, so
         * a hash that works out to 0 is recomputed on every call.
         */
        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                if (this.hasSupportedSportListRequest()) {
                    // The field number is mixed in before the value, so the same sub-message under
                    // another field yields a different hash.
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getSupportedSportListRequest().hashCode();
                }

                if (this.hasSupportedSportListResponse()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getSupportedSportListResponse().hashCode();
                }

                if (this.hasSelectedSportListNotification()) {
                    hash = 37 * hash + 3;
                    hash = 53 * hash + this.getSelectedSportListNotification().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        /**
         * Binds the shared accessor table to this class and its Builder on first use; later calls
         * return the already bound table.
         */
        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GDISportProfileSetup.internal_static_GDI_Proto_SportProfileSetup_SportProfileSetupService_fieldAccessorTable.ensureFieldAccessorsInitialized(SportProfileSetupService.class, SportProfileSetupService.Builder.class);
        }

        @Override
        public Parser<SportProfileSetupService> getParserForType() {
            return PARSER;
        }

        @Override
        public SportProfileSetupService getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The default instance gets a blank Builder directly, since merging it would change
         * nothing; any other instance is copied in through mergeFrom.
         */
        @Override
        public SportProfileSetupService.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new SportProfileSetupService.Builder() : (new SportProfileSetupService.Builder()).mergeFrom(this);
        }

        @Override
        public SportProfileSetupService.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Creates a Builder nested under parent, so its edits notify that parent through
         * onChanged.
         */
        @Override
        protected SportProfileSetupService.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            SportProfileSetupService.Builder builder = new SportProfileSetupService.Builder(parent);
            return builder;
        }

        /**
         * Lets the runtime create a blank instance reflectively, with no fields set.
         */
        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new SportProfileSetupService();
        }

        /**
         * Mutable counterpart of the wrapper. Each sub-message is held either as a plain message
         * in its field or, once a nested builder has been requested, inside a SingleFieldBuilderV3
         * that owns it from then on; the plain field is set to null at that switch, so every
         * accessor branches on whether the field builder exists.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<SportProfileSetupService.Builder> implements SportProfileSetupServiceOrBuilder {
            /**
             * Same layout as the message: 1 request, 2 response, 4 notification.
             */
            private int bitField0_;
            private SupportedSportListRequest supportedSportListRequest_;
            /**
             * Null until getSupportedSportListRequestFieldBuilder creates it; afterwards
             * supportedSportListRequest_ stays null and this holds the value.
             */
            private SingleFieldBuilderV3<SupportedSportListRequest, SupportedSportListRequest.Builder, SupportedSportListRequestOrBuilder> supportedSportListRequestBuilder_;
            private SupportedSportListResponse supportedSportListResponse_;
            private SingleFieldBuilderV3<SupportedSportListResponse, SupportedSportListResponse.Builder, SupportedSportListResponseOrBuilder> supportedSportListResponseBuilder_;
            private SelectedSportListNotification selectedSportListNotification_;
            private SingleFieldBuilderV3<SelectedSportListNotification, SelectedSportListNotification.Builder, SelectedSportListNotificationOrBuilder> selectedSportListNotificationBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return GDISportProfileSetup.internal_static_GDI_Proto_SportProfileSetup_SportProfileSetupService_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDISportProfileSetup.internal_static_GDI_Proto_SportProfileSetup_SportProfileSetupService_fieldAccessorTable.ensureFieldAccessorsInitialized(SportProfileSetupService.class, SportProfileSetupService.Builder.class);
            }

            /**
             * Starts with every field unset; field builders are made here only when
             * alwaysUseFieldBuilders is on.
             */
            private Builder() {
                this.supportedSportListRequest_ = null;
                this.supportedSportListResponse_ = null;
                this.selectedSportListNotification_ = null;
                this.maybeForceBuilderInitialization();
            }

            /**
             * Receives a parent so edits made here are reported to the enclosing builder.
             */
            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.supportedSportListRequest_ = null;
                this.supportedSportListResponse_ = null;
                this.selectedSportListNotification_ = null;
                this.maybeForceBuilderInitialization();
            }

            /**
             * When the runtime flag alwaysUseFieldBuilders is set, creates all three field
             * builders at once, so the nested-builder path is taken from the start.
             */
            private void maybeForceBuilderInitialization() {
                if (SportProfileSetupService.alwaysUseFieldBuilders) {
                    this.getSupportedSportListRequestFieldBuilder();
                    this.getSupportedSportListResponseFieldBuilder();
                    this.getSelectedSportListNotificationFieldBuilder();
                }

            }

            /**
             * Resets each field through whichever storage is active and clears its bit. The masks
             * -2, -3 and -5 are ~1, ~2 and ~4, so each clears exactly one bit.
             */
            @Override
            public SportProfileSetupService.Builder clear() {
                super.clear();
                if (this.supportedSportListRequestBuilder_ == null) {
                    this.supportedSportListRequest_ = null;
                } else {
                    this.supportedSportListRequestBuilder_.clear();
                }

                this.bitField0_ &= -2;
                if (this.supportedSportListResponseBuilder_ == null) {
                    this.supportedSportListResponse_ = null;
                } else {
                    this.supportedSportListResponseBuilder_.clear();
                }

                this.bitField0_ &= -3;
                if (this.selectedSportListNotificationBuilder_ == null) {
                    this.selectedSportListNotification_ = null;
                } else {
                    this.selectedSportListNotificationBuilder_.clear();
                }

                this.bitField0_ &= -5;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GDISportProfileSetup.internal_static_GDI_Proto_SportProfileSetup_SportProfileSetupService_descriptor;
            }

            @Override
            public SportProfileSetupService getDefaultInstanceForType() {
                return SportProfileSetupService.getDefaultInstance();
            }

            /**
             * Same as buildPartial, but throws UninitializedMessageException when a present
             * response or notification holds an incomplete Sport.
             */
            @Override
            public SportProfileSetupService build() {
                SportProfileSetupService result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Copies each present field into a new message and rebuilds the presence bits from
             * scratch into toBitField0_. Fields whose bit is clear stay null in the result, so its
             * getters return defaults for them.
             */
            @Override
            public SportProfileSetupService buildPartial() {
                SportProfileSetupService result = new SportProfileSetupService(this);
                int fromBitField0_ = this.bitField0_;
                int toBitField0_ = 0;
                if ((fromBitField0_ & 1) != 0) {
                    toBitField0_ |= 1;
                    if (this.supportedSportListRequestBuilder_ == null) {
                        result.supportedSportListRequest_ = this.supportedSportListRequest_;
                    } else {
                        // With a nested builder active the plain field is null, so the value comes
                        // from the field builder instead.
                        result.supportedSportListRequest_ = this.supportedSportListRequestBuilder_.build();
                    }
                }

                if ((fromBitField0_ & 2) != 0) {
                    if (this.supportedSportListResponseBuilder_ == null) {
                        result.supportedSportListResponse_ = this.supportedSportListResponse_;
                    } else {
                        result.supportedSportListResponse_ = this.supportedSportListResponseBuilder_.build();
                    }

                    toBitField0_ |= 2;
                }

                if ((fromBitField0_ & 4) != 0) {
                    if (this.selectedSportListNotificationBuilder_ == null) {
                        result.selectedSportListNotification_ = this.selectedSportListNotification_;
                    } else {
                        result.selectedSportListNotification_ = this.selectedSportListNotificationBuilder_.build();
                    }

                    toBitField0_ |= 4;
                }

                result.bitField0_ = toBitField0_;
                // Tells the runtime a build happened, so the next edit notifies the parent again.
                this.onBuilt();
                return result;
            }

            @Override
            public SportProfileSetupService.Builder clone() {
                return (SportProfileSetupService.Builder) super.clone();
            }

            /**
             * The reflective setters and clearers here only narrow the return type; the superclass
             * does the work through the field accessor table.
             */
            @Override
            public SportProfileSetupService.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (SportProfileSetupService.Builder) super.setField(field, value);
            }

            @Override
            public SportProfileSetupService.Builder clearField(Descriptors.FieldDescriptor field) {
                return (SportProfileSetupService.Builder) super.clearField(field);
            }

            @Override
            public SportProfileSetupService.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (SportProfileSetupService.Builder) super.clearOneof(oneof);
            }

            @Override
            public SportProfileSetupService.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (SportProfileSetupService.Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public SportProfileSetupService.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (SportProfileSetupService.Builder) super.addRepeatedField(field, value);
            }

            /**
             * A message of this exact type takes the typed path below; any other message is merged
             * reflectively field by field by the superclass.
             */
            @Override
            public SportProfileSetupService.Builder mergeFrom(Message other) {
                if (other instanceof SportProfileSetupService) {
                    return this.mergeFrom((SportProfileSetupService) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merges only fields present in other, each through its merge method, so sub-messages
             * combine instead of being replaced. The default instance is skipped outright because
             * it has nothing set.
             */
            public SportProfileSetupService.Builder mergeFrom(SportProfileSetupService other) {
                if (other == SportProfileSetupService.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasSupportedSportListRequest()) {
                        this.mergeSupportedSportListRequest(other.getSupportedSportListRequest());
                    }

                    if (other.hasSupportedSportListResponse()) {
                        this.mergeSupportedSportListResponse(other.getSupportedSportListResponse());
                    }

                    if (other.hasSelectedSportListNotification()) {
                        this.mergeSelectedSportListNotification(other.getSelectedSportListNotification());
                    }

                    // Unknown fields of other are added to this builder's own.
                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Same rule as the message's check, but computed on every call because the builder can
             * still change.
             */
            @Override
            public final boolean isInitialized() {
                if (this.hasSupportedSportListResponse() && !this.getSupportedSportListResponse().isInitialized()) {
                    return false;
                } else {
                    return !this.hasSelectedSportListNotification() || this.getSelectedSportListNotification().isInitialized();
                }
            }

            /**
             * Parses one whole message and merges it in. If parsing fails, whatever was read
             * before the error is still merged, then the exception is rethrown, so the builder can
             * hold partial data after a failure.
             */
            @Override
            public SportProfileSetupService.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SportProfileSetupService parsedMessage = null;

                try {
                    parsedMessage = (SportProfileSetupService) SportProfileSetupService.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SportProfileSetupService) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when one caused the
                    // failure, otherwise this exception.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            @Override
            public boolean hasSupportedSportListRequest() {
                return (this.bitField0_ & 1) != 0;
            }

            /**
             * Reads through the field builder when one exists, otherwise the plain field, giving
             * the empty default when unset.
             */
            @Override
            public SupportedSportListRequest getSupportedSportListRequest() {
                if (this.supportedSportListRequestBuilder_ == null) {
                    return this.supportedSportListRequest_ == null ? SupportedSportListRequest.getDefaultInstance() : this.supportedSportListRequest_;
                } else {
                    return this.supportedSportListRequestBuilder_.getMessage();
                }
            }

            /**
             * Replaces the current value, unlike mergeSupportedSportListRequest. On the
             * plain-field path a null value throws NullPointerException before anything changes.
             */
            public SportProfileSetupService.Builder setSupportedSportListRequest(SupportedSportListRequest value) {
                if (this.supportedSportListRequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.supportedSportListRequest_ = value;
                    this.onChanged();
                } else {
                    this.supportedSportListRequestBuilder_.setMessage(value);
                }

                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Builds builderForValue immediately, so later edits to that builder do not reach this
             * field.
             */
            public SportProfileSetupService.Builder setSupportedSportListRequest(SupportedSportListRequest.Builder builderForValue) {
                if (this.supportedSportListRequestBuilder_ == null) {
                    this.supportedSportListRequest_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.supportedSportListRequestBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 1;
                return this;
            }

            /**
             * If a non-default request is already present, combines it with value through a
             * temporary builder; otherwise value simply takes the slot, which also covers the
             * first assignment. Either way bit 1 ends up set.
             */
            public SportProfileSetupService.Builder mergeSupportedSportListRequest(SupportedSportListRequest value) {
                if (this.supportedSportListRequestBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 0 && this.supportedSportListRequest_ != null && this.supportedSportListRequest_ != SupportedSportListRequest.getDefaultInstance()) {
                        this.supportedSportListRequest_ = SupportedSportListRequest.newBuilder(this.supportedSportListRequest_).mergeFrom(value).buildPartial();
                    } else {
                        this.supportedSportListRequest_ = value;
                    }

                    this.onChanged();
                } else {
                    this.supportedSportListRequestBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Drops the value through the active storage and clears bit 1 with mask -2.
             */
            public SportProfileSetupService.Builder clearSupportedSportListRequest() {
                if (this.supportedSportListRequestBuilder_ == null) {
                    this.supportedSportListRequest_ = null;
                    this.onChanged();
                } else {
                    this.supportedSportListRequestBuilder_.clear();
                }

                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Sets bit 1 before any edit and switches to field-builder storage for good, so just
             * calling this makes the request appear in the next build.
             */
            public SupportedSportListRequest.Builder getSupportedSportListRequestBuilder() {
                this.bitField0_ |= 1;
                this.onChanged();
                return (SupportedSportListRequest.Builder) this.getSupportedSportListRequestFieldBuilder().getBuilder();
            }

            /**
             * Returns the field builder's live view when one exists, so reads reflect edits made
             * through getSupportedSportListRequestBuilder.
             */
            @Override
            public SupportedSportListRequestOrBuilder getSupportedSportListRequestOrBuilder() {
                if (this.supportedSportListRequestBuilder_ != null) {
                    return (SupportedSportListRequestOrBuilder) this.supportedSportListRequestBuilder_.getMessageOrBuilder();
                } else {
                    return this.supportedSportListRequest_ == null ? SupportedSportListRequest.getDefaultInstance() : this.supportedSportListRequest_;
                }
            }

            /**
             * Creates the field builder on first use, seeded with the current value or the empty
             * default, then nulls the plain field so only one place holds the value.
             */
            private SingleFieldBuilderV3<SupportedSportListRequest, SupportedSportListRequest.Builder, SupportedSportListRequestOrBuilder> getSupportedSportListRequestFieldBuilder() {
                if (this.supportedSportListRequestBuilder_ == null) {
                    this.supportedSportListRequestBuilder_ = new SingleFieldBuilderV3<>(this.getSupportedSportListRequest(), this.getParentForChildren(), this.isClean());
                    this.supportedSportListRequest_ = null;
                }

                return this.supportedSportListRequestBuilder_;
            }

            @Override
            public boolean hasSupportedSportListResponse() {
                return (this.bitField0_ & 2) != 0;
            }

            /**
             * Same two-storage lookup as the request getter, for bit 2.
             */
            @Override
            public SupportedSportListResponse getSupportedSportListResponse() {
                if (this.supportedSportListResponseBuilder_ == null) {
                    return this.supportedSportListResponse_ == null ? SupportedSportListResponse.getDefaultInstance() : this.supportedSportListResponse_;
                } else {
                    return this.supportedSportListResponseBuilder_.getMessage();
                }
            }

            /**
             * Replaces the response outright and sets bit 2; the merge method combines Sport lists
             * instead.
             */
            public SportProfileSetupService.Builder setSupportedSportListResponse(SupportedSportListResponse value) {
                if (this.supportedSportListResponseBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.supportedSportListResponse_ = value;
                    this.onChanged();
                } else {
                    this.supportedSportListResponseBuilder_.setMessage(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            /**
             * builderForValue.build() throws when any Sport in it lacks a required field, so this
             * overload only stores a complete response; the message overload stores whatever it is
             * given.
             */
            public SportProfileSetupService.Builder setSupportedSportListResponse(SupportedSportListResponse.Builder builderForValue) {
                if (this.supportedSportListResponseBuilder_ == null) {
                    this.supportedSportListResponse_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.supportedSportListResponseBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 2;
                return this;
            }

            /**
             * For a response already present, merging appends value's Sport entries after the
             * existing ones and takes value's flag only if value has it set. Otherwise value takes
             * the slot as is.
             */
            public SportProfileSetupService.Builder mergeSupportedSportListResponse(SupportedSportListResponse value) {
                if (this.supportedSportListResponseBuilder_ == null) {
                    if ((this.bitField0_ & 2) != 0 && this.supportedSportListResponse_ != null && this.supportedSportListResponse_ != SupportedSportListResponse.getDefaultInstance()) {
                        this.supportedSportListResponse_ = SupportedSportListResponse.newBuilder(this.supportedSportListResponse_).mergeFrom(value).buildPartial();
                    } else {
                        this.supportedSportListResponse_ = value;
                    }

                    this.onChanged();
                } else {
                    this.supportedSportListResponseBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Clears bit 2 with mask -3 after dropping the value.
             */
            public SportProfileSetupService.Builder clearSupportedSportListResponse() {
                if (this.supportedSportListResponseBuilder_ == null) {
                    this.supportedSportListResponse_ = null;
                    this.onChanged();
                } else {
                    this.supportedSportListResponseBuilder_.clear();
                }

                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Marks the response present and returns its nested builder; edits to it reach this
             * wrapper's next build.
             */
            public SupportedSportListResponse.Builder getSupportedSportListResponseBuilder() {
                this.bitField0_ |= 2;
                this.onChanged();
                return (SupportedSportListResponse.Builder) this.getSupportedSportListResponseFieldBuilder().getBuilder();
            }

            @Override
            public SupportedSportListResponseOrBuilder getSupportedSportListResponseOrBuilder() {
                if (this.supportedSportListResponseBuilder_ != null) {
                    return (SupportedSportListResponseOrBuilder) this.supportedSportListResponseBuilder_.getMessageOrBuilder();
                } else {
                    return this.supportedSportListResponse_ == null ? SupportedSportListResponse.getDefaultInstance() : this.supportedSportListResponse_;
                }
            }

            /**
             * First-use creation of the response field builder, seeded from the current value,
             * after which the plain field is null.
             */
            private SingleFieldBuilderV3<SupportedSportListResponse, SupportedSportListResponse.Builder, SupportedSportListResponseOrBuilder> getSupportedSportListResponseFieldBuilder() {
                if (this.supportedSportListResponseBuilder_ == null) {
                    this.supportedSportListResponseBuilder_ = new SingleFieldBuilderV3<>(this.getSupportedSportListResponse(), this.getParentForChildren(), this.isClean());
                    this.supportedSportListResponse_ = null;
                }

                return this.supportedSportListResponseBuilder_;
            }

            @Override
            public boolean hasSelectedSportListNotification() {
                return (this.bitField0_ & 4) != 0;
            }

            /**
             * Returns the empty notification when bit 4 is clear and no field builder exists.
             */
            @Override
            public SelectedSportListNotification getSelectedSportListNotification() {
                if (this.selectedSportListNotificationBuilder_ == null) {
                    return this.selectedSportListNotification_ == null ? SelectedSportListNotification.getDefaultInstance() : this.selectedSportListNotification_;
                } else {
                    return this.selectedSportListNotificationBuilder_.getMessage();
                }
            }

            /**
             * Replaces the notification outright and sets bit 4; null throws on the plain-field
             * path.
             */
            public SportProfileSetupService.Builder setSelectedSportListNotification(SelectedSportListNotification value) {
                if (this.selectedSportListNotificationBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.selectedSportListNotification_ = value;
                    this.onChanged();
                } else {
                    this.selectedSportListNotificationBuilder_.setMessage(value);
                }

                this.bitField0_ |= 4;
                return this;
            }

            /**
             * As with the response overload, build() throws if any Sport in the given builder is
             * incomplete.
             */
            public SportProfileSetupService.Builder setSelectedSportListNotification(SelectedSportListNotification.Builder builderForValue) {
                if (this.selectedSportListNotificationBuilder_ == null) {
                    this.selectedSportListNotification_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.selectedSportListNotificationBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 4;
                return this;
            }

            /**
             * An already present notification gets value's Sport entries appended after its own,
             * in order.
             */
            public SportProfileSetupService.Builder mergeSelectedSportListNotification(SelectedSportListNotification value) {
                if (this.selectedSportListNotificationBuilder_ == null) {
                    if ((this.bitField0_ & 4) != 0 && this.selectedSportListNotification_ != null && this.selectedSportListNotification_ != SelectedSportListNotification.getDefaultInstance()) {
                        this.selectedSportListNotification_ = SelectedSportListNotification.newBuilder(this.selectedSportListNotification_).mergeFrom(value).buildPartial();
                    } else {
                        this.selectedSportListNotification_ = value;
                    }

                    this.onChanged();
                } else {
                    this.selectedSportListNotificationBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Clears bit 4 with mask -5 after dropping the value.
             */
            public SportProfileSetupService.Builder clearSelectedSportListNotification() {
                if (this.selectedSportListNotificationBuilder_ == null) {
                    this.selectedSportListNotification_ = null;
                    this.onChanged();
                } else {
                    this.selectedSportListNotificationBuilder_.clear();
                }

                this.bitField0_ &= -5;
                return this;
            }

            /**
             * Marks the notification present and hands out its nested builder; from here on the
             * field builder owns the value.
             */
            public SelectedSportListNotification.Builder getSelectedSportListNotificationBuilder() {
                this.bitField0_ |= 4;
                this.onChanged();
                return (SelectedSportListNotification.Builder) this.getSelectedSportListNotificationFieldBuilder().getBuilder();
            }

            @Override
            public SelectedSportListNotificationOrBuilder getSelectedSportListNotificationOrBuilder() {
                if (this.selectedSportListNotificationBuilder_ != null) {
                    return (SelectedSportListNotificationOrBuilder) this.selectedSportListNotificationBuilder_.getMessageOrBuilder();
                } else {
                    return this.selectedSportListNotification_ == null ? SelectedSportListNotification.getDefaultInstance() : this.selectedSportListNotification_;
                }
            }

            /**
             * Seeds the notification field builder from the current value and nulls the plain
             * field.
             */
            private SingleFieldBuilderV3<SelectedSportListNotification, SelectedSportListNotification.Builder, SelectedSportListNotificationOrBuilder> getSelectedSportListNotificationFieldBuilder() {
                if (this.selectedSportListNotificationBuilder_ == null) {
                    this.selectedSportListNotificationBuilder_ = new SingleFieldBuilderV3<>(this.getSelectedSportListNotification(), this.getParentForChildren(), this.isClean());
                    this.selectedSportListNotification_ = null;
                }

                return this.selectedSportListNotificationBuilder_;
            }

            /**
             * Replaces this builder's unknown fields wholesale; mergeUnknownFields below adds to
             * them instead.
             */
            @Override
            public final SportProfileSetupService.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (SportProfileSetupService.Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final SportProfileSetupService.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (SportProfileSetupService.Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Read-only accessors shared by the message and its Builder, so code that only reads can take
     * either.
     */
    public interface SportProfileSetupServiceOrBuilder extends MessageOrBuilder {
        boolean hasSupportedSportListRequest();

        SupportedSportListRequest getSupportedSportListRequest();

        SupportedSportListRequestOrBuilder getSupportedSportListRequestOrBuilder();

        boolean hasSupportedSportListResponse();

        SupportedSportListResponse getSupportedSportListResponse();

        SupportedSportListResponseOrBuilder getSupportedSportListResponseOrBuilder();

        boolean hasSelectedSportListNotification();

        SelectedSportListNotification getSelectedSportListNotification();

        SelectedSportListNotificationOrBuilder getSelectedSportListNotificationOrBuilder();
    }

    /**
     * Message with no declared fields. Anything on the wire is kept as unknown fields, and those
     * alone decide its size, equality and hash.
     */
    public static final class SupportedSportListRequest extends GeneratedMessageV3 implements SupportedSportListRequestOrBuilder {
        private static final long serialVersionUID = 0;
        /**
         * Empty shared instance; also what the wrapper returns when its request field is unset.
         */
        private static final SupportedSportListRequest DEFAULT_INSTANCE = new SupportedSportListRequest();
        /**
         * Parses any bytes, keeping all of them as unknown fields.
         */
        @Deprecated
        public static final Parser<SupportedSportListRequest> PARSER = new AbstractParser<SupportedSportListRequest>() {
            @Override
            public SupportedSportListRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SupportedSportListRequest(input, extensionRegistry);
            }
        };
        /**
         * Same -1/0/1 cache as the other messages; only -1 and 1 are ever stored here.
         */
        private byte memoizedIsInitialized;

        private SupportedSportListRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private SupportedSportListRequest() {
            this.memoizedIsInitialized = -1;
        }

        /**
         * Every non-zero tag is unknown to this type, so the loop only copies fields into the
         * unknown set until the input ends.
         */
        private SupportedSportListRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // Rejects a null registry before reading anything.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // tag 0 marks the end of the input
                        case 0:
                            done = true;
                            break;
                        // parseUnknownField returns false on an end-group tag, which stops the
                        // loop.
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial instance still carries the unknown fields read so far, set in the
                // finally block below.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GDISportProfileSetup.internal_static_GDI_Proto_SportProfileSetup_SupportedSportListRequest_descriptor;
        }

        public static SupportedSportListRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Builds from the default instance, giving a blank Builder.
         */
        public static SupportedSportListRequest.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static SupportedSportListRequest.Builder newBuilder(SupportedSportListRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Uses the same IOException unwrapping as the wrapper's stream overloads.
         */
        public static SupportedSportListRequest parseFrom(InputStream input) throws IOException {
            return (SupportedSportListRequest) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SupportedSportListRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (SupportedSportListRequest) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Length-prefixed variant; in this format an empty request occupies a single zero length
         * byte.
         */
        public static SupportedSportListRequest parseDelimitedFrom(InputStream input) throws IOException {
            return (SupportedSportListRequest) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static SupportedSportListRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (SupportedSportListRequest) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SupportedSportListRequest parseFrom(CodedInputStream input) throws IOException {
            return (SupportedSportListRequest) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SupportedSportListRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (SupportedSportListRequest) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SupportedSportListRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (SupportedSportListRequest) PARSER.parseFrom(data);
        }

        public static SupportedSportListRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SupportedSportListRequest) PARSER.parseFrom(data, extensionRegistry);
        }

        public static SupportedSportListRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (SupportedSportListRequest) PARSER.parseFrom(data);
        }

        public static SupportedSportListRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SupportedSportListRequest) PARSER.parseFrom(data, extensionRegistry);
        }

        public static SupportedSportListRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (SupportedSportListRequest) PARSER.parseFrom(data);
        }

        public static SupportedSportListRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SupportedSportListRequest) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Parser<SupportedSportListRequest> parser() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Nothing can be missing, so the first call stores 1 and later calls return it.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Only unknown fields are written, so an instance parsed from empty input serializes to
         * zero bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            this.unknownFields.writeTo(output);
        }

        /**
         * Equals the unknown-field size; cached after the first call.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        /**
         * Two requests are equal exactly when their unknown fields are equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof SupportedSportListRequest)) {
                return super.equals(obj);
            } else {
                SupportedSportListRequest other = (SupportedSportListRequest) obj;
                return this.unknownFields.equals(other.unknownFields);
            }
        }

        /**
         * Mixes only the descriptor and the unknown fields, so all requests without unknown fields
         * hash alike.
         */
        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GDISportProfileSetup.internal_static_GDI_Proto_SportProfileSetup_SupportedSportListRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(SupportedSportListRequest.class, SupportedSportListRequest.Builder.class);
        }

        @Override
        public Parser<SupportedSportListRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public SupportedSportListRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Blank Builder for the default instance, otherwise one that copies this request's unknown
         * fields.
         */
        @Override
        public SupportedSportListRequest.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new SupportedSportListRequest.Builder() : (new SupportedSportListRequest.Builder()).mergeFrom(this);
        }

        @Override
        public SupportedSportListRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected SupportedSportListRequest.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            SupportedSportListRequest.Builder builder = new SupportedSportListRequest.Builder(parent);
            return builder;
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new SupportedSportListRequest();
        }

        /**
         * Builder with no fields of its own; clear, buildPartial and mergeFrom only touch the
         * unknown fields kept by the superclass.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<SupportedSportListRequest.Builder> implements SupportedSportListRequestOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return GDISportProfileSetup.internal_static_GDI_Proto_SportProfileSetup_SupportedSportListRequest_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDISportProfileSetup.internal_static_GDI_Proto_SportProfileSetup_SupportedSportListRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(SupportedSportListRequest.class, SupportedSportListRequest.Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            /**
             * The flag check has an empty body because this type has no field builders to create.
             */
            private void maybeForceBuilderInitialization() {
                if (SupportedSportListRequest.alwaysUseFieldBuilders) {
                }

            }

            /**
             * Only the superclass state, including unknown fields, is reset.
             */
            @Override
            public SupportedSportListRequest.Builder clear() {
                super.clear();
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GDISportProfileSetup.internal_static_GDI_Proto_SportProfileSetup_SupportedSportListRequest_descriptor;
            }

            @Override
            public SupportedSportListRequest getDefaultInstanceForType() {
                return SupportedSportListRequest.getDefaultInstance();
            }

            /**
             * isInitialized on the result always holds for this type, so this returns the
             * buildPartial result.
             */
            @Override
            public SupportedSportListRequest build() {
                SupportedSportListRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * The superclass constructor carries the unknown fields over; there is nothing else to
             * copy.
             */
            @Override
            public SupportedSportListRequest buildPartial() {
                SupportedSportListRequest result = new SupportedSportListRequest(this);
                this.onBuilt();
                return result;
            }

            @Override
            public SupportedSportListRequest.Builder clone() {
                return (SupportedSportListRequest.Builder) super.clone();
            }

            @Override
            public SupportedSportListRequest.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (SupportedSportListRequest.Builder) super.setField(field, value);
            }

            @Override
            public SupportedSportListRequest.Builder clearField(Descriptors.FieldDescriptor field) {
                return (SupportedSportListRequest.Builder) super.clearField(field);
            }

            @Override
            public SupportedSportListRequest.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (SupportedSportListRequest.Builder) super.clearOneof(oneof);
            }

            @Override
            public SupportedSportListRequest.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (SupportedSportListRequest.Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public SupportedSportListRequest.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (SupportedSportListRequest.Builder) super.addRepeatedField(field, value);
            }

            @Override
            public SupportedSportListRequest.Builder mergeFrom(Message other) {
                if (other instanceof SupportedSportListRequest) {
                    return this.mergeFrom((SupportedSportListRequest) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merging another request only adds its unknown fields; the default instance is
             * skipped.
             */
            public SupportedSportListRequest.Builder mergeFrom(SupportedSportListRequest other) {
                if (other == SupportedSportListRequest.getDefaultInstance()) {
                    return this;
                } else {
                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Constant true, as no field can be missing.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses into a new request and merges its unknown fields; on failure, fields read
             * before the error are merged before the rethrow.
             */
            @Override
            public SupportedSportListRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SupportedSportListRequest parsedMessage = null;

                try {
                    parsedMessage = (SupportedSportListRequest) SupportedSportListRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SupportedSportListRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            @Override
            public final SupportedSportListRequest.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (SupportedSportListRequest.Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final SupportedSportListRequest.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (SupportedSportListRequest.Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Declares nothing beyond MessageOrBuilder, as the request has no fields.
     */
    public interface SupportedSportListRequestOrBuilder extends MessageOrBuilder {
    }

    /**
     * Response with an ordered list of Sport entries and an optional completion flag. In the built
     * message bit 1 of bitField0_ marks the flag as present; the list has no bit, so an empty list
     * and a missing list look the same.
     */
    public static final class SupportedSportListResponse extends GeneratedMessageV3 implements SupportedSportListResponseOrBuilder {
        private static final long serialVersionUID = 0;
        /**
         * Each Sport is written under field 1 as its own length-delimited entry with tag 10; the
         * flag is field 2, a varint with tag 16.
         */
        public static final int SPORT_FIELD_NUMBER = 1;
        public static final int PROFILE_SETUP_COMPLETE_FIELD_NUMBER = 2;
        /**
         * Empty shared instance: no Sport entries and the flag absent.
         */
        private static final SupportedSportListResponse DEFAULT_INSTANCE = new SupportedSportListResponse();
        /**
         * Every parse entry point ends in the streaming constructor below.
         */
        @Deprecated
        public static final Parser<SupportedSportListResponse> PARSER = new AbstractParser<SupportedSportListResponse>() {
            @Override
            public SupportedSportListResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SupportedSportListResponse(input, extensionRegistry);
            }
        };
        private int bitField0_;
        /**
         * Starts as the shared empty list; after parsing or building it is the list handed over,
         * which a Builder may also reference.
         */
        private List<Sport> sport_;
        /**
         * Meaningful only when bit 1 is set; otherwise false.
         */
        private boolean profileSetupComplete_;
        private byte memoizedIsInitialized;

        /**
         * Used by Builder.buildPartial, which then sets sport_ and bitField0_.
         */
        private SupportedSportListResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        /**
         * Sets the shared empty list so getters never see null.
         */
        private SupportedSportListResponse() {
            this.memoizedIsInitialized = -1;
            this.sport_ = Collections.emptyList();
        }

        /**
         * Reads Sport entries and the flag from the stream into this instance; entries are
         * appended in the order they arrive.
         */
        private SupportedSportListResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Local bit 1 records that this parse created its own ArrayList, so the first entry
            // allocates it and the finally block knows to wrap it.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // tag 0 marks the end of the input
                        case 0:
                            done = true;
                            break;
                        // Tag 10 = 1<<3 | 2. Each occurrence is one Sport, parsed partially, so an
                        // entry missing a required field is still added here and only caught later
                        // by isInitialized.
                        case 10:
                            if ((mutable_bitField0_ & 1) == 0) {
                                this.sport_ = new ArrayList<>();
                                mutable_bitField0_ |= 1;
                            }

                            this.sport_.add(input.readMessage(Sport.PARSER, extensionRegistry));
                            break;
                        // Tag 16 = 2<<3 | 0, a varint. A later occurrence overwrites an earlier
                        // one, and any non-zero varint reads as true.
                        case 16:
                            this.bitField0_ |= 1;
                            this.profileSetupComplete_ = input.readBool();
                            break;
                        // Unrecognised tags are kept for writeTo; an end-group tag ends the loop.
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial instance carries the entries read so far, wrapped unmodifiable by
                // the finally block.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Wraps the list only if this parse created it, leaving the shared empty list as
                // it is; this also runs on failure, so a partial message cannot be mutated through
                // getSportList either.
                if ((mutable_bitField0_ & 1) != 0) {
                    this.sport_ = Collections.unmodifiableList(this.sport_);
                }

                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GDISportProfileSetup.internal_static_GDI_Proto_SportProfileSetup_SupportedSportListResponse_descriptor;
        }

        public static SupportedSportListResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Blank Builder from the default instance.
         */
        public static SupportedSportListResponse.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies prototype's list and flag into a blank Builder; because that Builder starts
         * empty, the list is shared rather than copied until the first edit.
         */
        public static SupportedSportListResponse.Builder newBuilder(SupportedSportListResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static SupportedSportListResponse parseFrom(InputStream input) throws IOException {
            return (SupportedSportListResponse) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SupportedSportListResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (SupportedSportListResponse) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed response; the prefix lets a caller read several from one
         * stream in sequence.
         */
        public static SupportedSportListResponse parseDelimitedFrom(InputStream input) throws IOException {
            return (SupportedSportListResponse) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static SupportedSportListResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (SupportedSportListResponse) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SupportedSportListResponse parseFrom(CodedInputStream input) throws IOException {
            return (SupportedSportListResponse) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SupportedSportListResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (SupportedSportListResponse) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Fails with InvalidProtocolBufferException when any Sport in the data lacks a required
         * field.
         */
        public static SupportedSportListResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (SupportedSportListResponse) PARSER.parseFrom(data);
        }

        public static SupportedSportListResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SupportedSportListResponse) PARSER.parseFrom(data, extensionRegistry);
        }

        public static SupportedSportListResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (SupportedSportListResponse) PARSER.parseFrom(data);
        }

        public static SupportedSportListResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SupportedSportListResponse) PARSER.parseFrom(data, extensionRegistry);
        }

        public static SupportedSportListResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (SupportedSportListResponse) PARSER.parseFrom(data);
        }

        public static SupportedSportListResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SupportedSportListResponse) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Parser<SupportedSportListResponse> parser() {
            return PARSER;
        }

        /**
         * Fields not mapped by this schema; kept so they are written back out unchanged.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Returns the held list object itself, not a copy.
         */
        @Override
        public List<Sport> getSportList() {
            return this.sport_;
        }

        /**
         * The same list typed as read views; each Sport is its own SportOrBuilder.
         */
        @Override
        public List<? extends SportOrBuilder> getSportOrBuilderList() {
            return this.sport_;
        }

        /**
         * Zero for the default instance and for any response sent without entries.
         */
        @Override
        public int getSportCount() {
            return this.sport_.size();
        }

        /**
         * List.get semantics: an index outside 0 to getSportCount()-1 throws
         * IndexOutOfBoundsException.
         */
        @Override
        public Sport getSport(int index) {
            return (Sport) this.sport_.get(index);
        }

        @Override
        public SportOrBuilder getSportOrBuilder(int index) {
            return (SportOrBuilder) this.sport_.get(index);
        }

        /**
         * Reads bit 1, the message-side presence bit for the flag.
         */
        @Override
        public boolean hasProfileSetupComplete() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Returns false both when the flag is absent and when it was sent as false;
         * hasProfileSetupComplete tells these apart.
         */
        @Override
        public boolean getProfileSetupComplete() {
            return this.profileSetupComplete_;
        }

        /**
         * Walks every Sport and fails on the first one missing any of its three required fields;
         * an empty list passes. The flag is optional and never checked. The answer is cached.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                for (int i = 0; i < this.getSportCount(); ++i) {
                    if (!this.getSport(i).isInitialized()) {
                        this.memoizedIsInitialized = 0;
                        return false;
                    }
                }

                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Writes each Sport under field 1 in list order, then the flag if present, then unknown
         * fields.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.sport_.size(); ++i) {
                output.writeMessage(1, this.sport_.get(i));
            }

            if ((this.bitField0_ & 1) != 0) {
                output.writeBool(2, this.profileSetupComplete_);
            }

            this.unknownFields.writeTo(output);
        }

        /**
         * Example: one Sport with three values below 128 has a 6-byte body, so its entry costs 1
         * tag + 1 length + 6 = 8 bytes; a present flag adds 1 tag + 1 value = 2, for 10 in all.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;

                for (int i = 0; i < this.sport_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(1, this.sport_.get(i));
                }

                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputStream.computeBoolSize(2, this.profileSetupComplete_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        /**
         * Lists compare element by element in order, so the same entries in another order are not
         * equal; the flag compares by presence first, then by value.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof SupportedSportListResponse)) {
                return super.equals(obj);
            } else {
                SupportedSportListResponse other = (SupportedSportListResponse) obj;
                if (!this.getSportList().equals(other.getSportList())) {
                    return false;
                } else if (this.hasProfileSetupComplete() != other.hasProfileSetupComplete()) {
                    return false;
                } else if (this.hasProfileSetupComplete() && this.getProfileSetupComplete() != other.getProfileSetupComplete()) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        /**
         * Hash over descriptor, list, flag and unknown fields, cached after the first call.
         */
        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                // The list is mixed in only when non-empty, matching equals, for which an empty
                // list is the only absent state.
                if (this.getSportCount() > 0) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getSportList().hashCode();
                }

                if (this.hasProfileSetupComplete()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + Internal.hashBoolean(this.getProfileSetupComplete());
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GDISportProfileSetup.internal_static_GDI_Proto_SportProfileSetup_SupportedSportListResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(SupportedSportListResponse.class, SupportedSportListResponse.Builder.class);
        }

        @Override
        public Parser<SupportedSportListResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public SupportedSportListResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Blank Builder for the default instance; otherwise the Builder starts out sharing this
         * response's list.
         */
        @Override
        public SupportedSportListResponse.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new SupportedSportListResponse.Builder() : (new SupportedSportListResponse.Builder()).mergeFrom(this);
        }

        @Override
        public SupportedSportListResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected SupportedSportListResponse.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            SupportedSportListResponse.Builder builder = new SupportedSportListResponse.Builder(parent);
            return builder;
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new SupportedSportListResponse();
        }

        /**
         * Builder for the response. Its bit layout differs from the message: bit 1 means sport_ is
         * a private ArrayList this builder may mutate, bit 2 means the flag is set, and
         * buildPartial moves bit 2 to message bit 1. Until a nested Sport builder is requested the
         * list lives in sport_; afterwards a RepeatedFieldBuilderV3 owns it and sport_ is null.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<SupportedSportListResponse.Builder> implements SupportedSportListResponseOrBuilder {
            /**
             * 1 = sport_ is privately owned and mutable, 2 = completion flag present.
             */
            private int bitField0_;
            /**
             * May be an immutable list shared with a message; ensureSportIsMutable copies it
             * before the first change.
             */
            private List<Sport> sport_;
            /**
             * Null until getSportFieldBuilder creates it.
             */
            private RepeatedFieldBuilderV3<Sport, Sport.Builder, SportOrBuilder> sportBuilder_;
            /**
             * Meaningful only when bit 2 is set.
             */
            private boolean profileSetupComplete_;

            public static final Descriptors.Descriptor getDescriptor() {
                return GDISportProfileSetup.internal_static_GDI_Proto_SportProfileSetup_SupportedSportListResponse_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDISportProfileSetup.internal_static_GDI_Proto_SportProfileSetup_SupportedSportListResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(SupportedSportListResponse.class, SupportedSportListResponse.Builder.class);
            }

            /**
             * Starts with the shared empty list and bit 1 clear, so the first add copies into a
             * new ArrayList.
             */
            private Builder() {
                this.sport_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.sport_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            /**
             * Creates the list field builder up front only when alwaysUseFieldBuilders is set.
             */
            private void maybeForceBuilderInitialization() {
                if (SupportedSportListResponse.alwaysUseFieldBuilders) {
                    this.getSportFieldBuilder();
                }

            }

            /**
             * Resets the list to the shared empty one and drops ownership, or clears the field
             * builder when one is active; then clears the flag and bit 2 with mask -3.
             */
            @Override
            public SupportedSportListResponse.Builder clear() {
                super.clear();
                if (this.sportBuilder_ == null) {
                    this.sport_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.sportBuilder_.clear();
                }

                this.profileSetupComplete_ = false;
                this.bitField0_ &= -3;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GDISportProfileSetup.internal_static_GDI_Proto_SportProfileSetup_SupportedSportListResponse_descriptor;
            }

            @Override
            public SupportedSportListResponse getDefaultInstanceForType() {
                return SupportedSportListResponse.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException when any Sport lacks a required field;
             * buildPartial returns the message anyway.
             */
            @Override
            public SupportedSportListResponse build() {
                SupportedSportListResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Hands the list to the message wrapped unmodifiable and clears bit 1, so builder and
             * message now share it and the builder must copy before its next change. Example:
             * bitField0_ = 3 (owned list, flag set) gives the message bitField0_ = 1 and leaves
             * the builder at 2.
             */
            @Override
            public SupportedSportListResponse buildPartial() {
                SupportedSportListResponse result = new SupportedSportListResponse(this);
                // Captured before the list step clears bit 1; only its bit 2 is read below.
                int fromBitField0_ = this.bitField0_;
                if (this.sportBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        this.sport_ = Collections.unmodifiableList(this.sport_);
                        this.bitField0_ &= -2;
                    }

                    result.sport_ = this.sport_;
                } else {
                    // The field builder produces the list of built Sports itself.
                    result.sport_ = this.sportBuilder_.build();
                }

                int toBitField0_ = 0;
                // Builder bit 2 becomes message bit 1.
                if ((fromBitField0_ & 2) != 0) {
                    result.profileSetupComplete_ = this.profileSetupComplete_;
                    toBitField0_ |= 1;
                }

                result.bitField0_ = toBitField0_;
                this.onBuilt();
                return result;
            }

            @Override
            public SupportedSportListResponse.Builder clone() {
                return (SupportedSportListResponse.Builder) super.clone();
            }

            @Override
            public SupportedSportListResponse.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (SupportedSportListResponse.Builder) super.setField(field, value);
            }

            @Override
            public SupportedSportListResponse.Builder clearField(Descriptors.FieldDescriptor field) {
                return (SupportedSportListResponse.Builder) super.clearField(field);
            }

            @Override
            public SupportedSportListResponse.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (SupportedSportListResponse.Builder) super.clearOneof(oneof);
            }

            @Override
            public SupportedSportListResponse.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (SupportedSportListResponse.Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public SupportedSportListResponse.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (SupportedSportListResponse.Builder) super.addRepeatedField(field, value);
            }

            /**
             * A response takes the typed path; any other message is merged reflectively by the
             * superclass.
             */
            @Override
            public SupportedSportListResponse.Builder mergeFrom(Message other) {
                if (other instanceof SupportedSportListResponse) {
                    return this.mergeFrom((SupportedSportListResponse) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Appends other's Sport entries after the current ones and overwrites the flag only
             * when other has it set. Example: this holds [A] and other holds [B, C], so the result
             * is [A, B, C].
             */
            public SupportedSportListResponse.Builder mergeFrom(SupportedSportListResponse other) {
                if (other == SupportedSportListResponse.getDefaultInstance()) {
                    return this;
                } else {
                    if (this.sportBuilder_ == null) {
                        if (!other.sport_.isEmpty()) {
                            // With nothing of its own yet, this builder adopts other's immutable
                            // list without copying and clears bit 1, so the next edit copies it
                            // first.
                            if (this.sport_.isEmpty()) {
                                this.sport_ = other.sport_;
                                this.bitField0_ &= -2;
                            } else {
                                // Otherwise the list is made private first, then other's entries
                                // are appended.
                                this.ensureSportIsMutable();
                                this.sport_.addAll(other.sport_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.sport_.isEmpty()) {
                        // An empty field builder is disposed and other's list adopted, the same
                        // shortcut as the plain path; a field builder is recreated only when
                        // alwaysUseFieldBuilders requires it.
                        if (this.sportBuilder_.isEmpty()) {
                            this.sportBuilder_.dispose();
                            this.sportBuilder_ = null;
                            this.sport_ = other.sport_;
                            this.bitField0_ &= -2;
                            this.sportBuilder_ = SupportedSportListResponse.alwaysUseFieldBuilders ? this.getSportFieldBuilder() : null;
                        } else {
                            // A non-empty field builder gets other's entries appended as new
                            // elements.
                            this.sportBuilder_.addAllMessages(other.sport_);
                        }
                    }

                    // Copying the flag through the setter also sets bit 2.
                    if (other.hasProfileSetupComplete()) {
                        this.setProfileSetupComplete(other.getProfileSetupComplete());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Checks every Sport, reading through the field builder when one is active; not
             * cached, since the builder can still change.
             */
            @Override
            public final boolean isInitialized() {
                for (int i = 0; i < this.getSportCount(); ++i) {
                    if (!this.getSport(i).isInitialized()) {
                        return false;
                    }
                }

                return true;
            }

            /**
             * Parses one response and appends its entries; on failure, entries read before the
             * error are merged before the rethrow.
             */
            @Override
            public SupportedSportListResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SupportedSportListResponse parsedMessage = null;

                try {
                    parsedMessage = (SupportedSportListResponse) SupportedSportListResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SupportedSportListResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            /**
             * Copy-on-write: when bit 1 is clear the list may be shared, so it is copied into a
             * new ArrayList and bit 1 is set. Every method that mutates sport_ in place calls this
             * first, which keeps lists held by built messages unchanged.
             */
            private void ensureSportIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.sport_ = new ArrayList<>(this.sport_);
                    this.bitField0_ |= 1;
                }

            }

            /**
             * An unmodifiable view of the current list, or the field builder's built list when one
             * is active.
             */
            @Override
            public List<Sport> getSportList() {
                return this.sportBuilder_ == null ? Collections.unmodifiableList(this.sport_) : this.sportBuilder_.getMessageList();
            }

            /**
             * Count from whichever storage is active.
             */
            @Override
            public int getSportCount() {
                return this.sportBuilder_ == null ? this.sport_.size() : this.sportBuilder_.getCount();
            }

            @Override
            public Sport getSport(int index) {
                return this.sportBuilder_ == null ? (Sport) this.sport_.get(index) : (Sport) this.sportBuilder_.getMessage(index);
            }

            /**
             * Replaces the entry at index after taking ownership of the list; an index outside the
             * list throws IndexOutOfBoundsException.
             */
            public SupportedSportListResponse.Builder setSport(int index, Sport value) {
                if (this.sportBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureSportIsMutable();
                    this.sport_.set(index, value);
                    this.onChanged();
                } else {
                    this.sportBuilder_.setMessage(index, value);
                }

                return this;
            }

            /**
             * builderForValue.build() throws if the Sport lacks any required field, so only
             * complete entries enter this way; the Sport overload stores whatever it is given.
             */
            public SupportedSportListResponse.Builder setSport(int index, Sport.Builder builderForValue) {
                if (this.sportBuilder_ == null) {
                    this.ensureSportIsMutable();
                    this.sport_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.sportBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            /**
             * Appends to the end; on the plain-list path null throws NullPointerException before
             * the list is touched.
             */
            public SupportedSportListResponse.Builder addSport(Sport value) {
                if (this.sportBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureSportIsMutable();
                    this.sport_.add(value);
                    this.onChanged();
                } else {
                    this.sportBuilder_.addMessage(value);
                }

                return this;
            }

            /**
             * Inserts at index and shifts later entries right; index may equal the size to append.
             */
            public SupportedSportListResponse.Builder addSport(int index, Sport value) {
                if (this.sportBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureSportIsMutable();
                    this.sport_.add(index, value);
                    this.onChanged();
                } else {
                    this.sportBuilder_.addMessage(index, value);
                }

                return this;
            }

            /**
             * Builds the given builder at once, which throws for an incomplete Sport, and appends
             * the result.
             */
            public SupportedSportListResponse.Builder addSport(Sport.Builder builderForValue) {
                if (this.sportBuilder_ == null) {
                    this.ensureSportIsMutable();
                    this.sport_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.sportBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * Builds, then inserts at index, shifting later entries right.
             */
            public SupportedSportListResponse.Builder addSport(int index, Sport.Builder builderForValue) {
                if (this.sportBuilder_ == null) {
                    this.ensureSportIsMutable();
                    this.sport_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.sportBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            /**
             * Appends every element of values in iteration order after taking ownership of the
             * list.
             */
            public SupportedSportListResponse.Builder addAllSport(Iterable<? extends Sport> values) {
                if (this.sportBuilder_ == null) {
                    this.ensureSportIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.sport_);
                    this.onChanged();
                } else {
                    this.sportBuilder_.addAllMessages(values);
                }

                return this;
            }

            /**
             * Swaps in the shared empty list instead of clearing in place, because the current
             * list may be shared with a built message; ownership bit 1 is dropped with mask -2.
             */
            public SupportedSportListResponse.Builder clearSport() {
                if (this.sportBuilder_ == null) {
                    this.sport_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else {
                    this.sportBuilder_.clear();
                }

                return this;
            }

            /**
             * Takes ownership first, so removal never alters a list a message still holds; later
             * entries shift left.
             */
            public SupportedSportListResponse.Builder removeSport(int index) {
                if (this.sportBuilder_ == null) {
                    this.ensureSportIsMutable();
                    this.sport_.remove(index);
                    this.onChanged();
                } else {
                    this.sportBuilder_.remove(index);
                }

                return this;
            }

            /**
             * Switches the list to field-builder storage for good and returns a nested builder
             * whose edits show in later builds.
             */
            public Sport.Builder getSportBuilder(int index) {
                return (Sport.Builder) this.getSportFieldBuilder().getBuilder(index);
            }

            @Override
            public SportOrBuilder getSportOrBuilder(int index) {
                return this.sportBuilder_ == null ? (SportOrBuilder) this.sport_.get(index) : (SportOrBuilder) this.sportBuilder_.getMessageOrBuilder(index);
            }

            /**
             * Read views from the field builder when active, otherwise an unmodifiable view of the
             * plain list.
             */
            @Override
            public List<? extends SportOrBuilder> getSportOrBuilderList() {
                return this.sportBuilder_ != null ? this.sportBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.sport_);
            }

            /**
             * Appends an entry seeded from the empty Sport; until its three required fields are
             * set, build() of this response throws.
             */
            public Sport.Builder addSportBuilder() {
                return (Sport.Builder) this.getSportFieldBuilder().addBuilder(Sport.getDefaultInstance());
            }

            /**
             * Inserts an empty Sport builder at index, with the same required-field caveat.
             */
            public Sport.Builder addSportBuilder(int index) {
                return (Sport.Builder) this.getSportFieldBuilder().addBuilder(index, Sport.getDefaultInstance());
            }

            /**
             * Returns the nested builders for all entries, creating the field builder if needed.
             */
            public List<Sport.Builder> getSportBuilderList() {
                return this.getSportFieldBuilder().getBuilderList();
            }

            /**
             * Hands the current list to a new RepeatedFieldBuilderV3 along with whether it is
             * privately owned, so the field builder knows whether to copy before changing it, then
             * nulls sport_ so the field builder is the only store.
             */
            private RepeatedFieldBuilderV3<Sport, Sport.Builder, SportOrBuilder> getSportFieldBuilder() {
                if (this.sportBuilder_ == null) {
                    this.sportBuilder_ = new RepeatedFieldBuilderV3<>(this.sport_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
                    this.sport_ = null;
                }

                return this.sportBuilder_;
            }

            /**
             * Builder bit 2, not bit 1, tracks the flag here.
             */
            @Override
            public boolean hasProfileSetupComplete() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public boolean getProfileSetupComplete() {
                return this.profileSetupComplete_;
            }

            /**
             * Setting false still marks the flag present, so false is written to the wire.
             */
            public SupportedSportListResponse.Builder setProfileSetupComplete(boolean value) {
                this.bitField0_ |= 2;
                this.profileSetupComplete_ = value;
                this.onChanged();
                return this;
            }

            /**
             * Clears bit 2 with mask -3 and restores false; the flag is then left out of the next
             * build.
             */
            public SupportedSportListResponse.Builder clearProfileSetupComplete() {
                this.bitField0_ &= -3;
                this.profileSetupComplete_ = false;
                this.onChanged();
                return this;
            }

            @Override
            public final SupportedSportListResponse.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (SupportedSportListResponse.Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final SupportedSportListResponse.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (SupportedSportListResponse.Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Read accessors for the response, shared by the message and its Builder.
     */
    public interface SupportedSportListResponseOrBuilder extends MessageOrBuilder {
        List<Sport> getSportList();

        Sport getSport(int index);

        int getSportCount();

        List<? extends SportOrBuilder> getSportOrBuilderList();

        SportOrBuilder getSportOrBuilder(int index);

        boolean hasProfileSetupComplete();

        boolean getProfileSetupComplete();
    }

    /**
     * One sport entry with three required fields, two unsigned 32-bit numbers and a boolean, with
     * presence bits 1, 2 and 4. It counts as valid only when all three bits are set; parsing
     * accepts incomplete entries and leaves the check to isInitialized and build.
     */
    public static final class Sport extends GeneratedMessageV3 implements SportOrBuilder {
        private static final long serialVersionUID = 0;
        /**
         * 1 sportFitType_, 2 sportFitSubType_, 4 enabled_.
         */
        private int bitField0_;
        public static final int SPORT_FIT_TYPE_FIELD_NUMBER = 1;
        /**
         * Held in a signed int, so a wire value above 2147483647 reads back negative; writeUInt32
         * sends the same 32 bits, so values survive a round trip.
         */
        private int sportFitType_;
        public static final int SPORT_FIT_SUB_TYPE_FIELD_NUMBER = 2;
        /**
         * Same unsigned-in-signed storage as sportFitType_.
         */
        private int sportFitSubType_;
        public static final int ENABLED_FIELD_NUMBER = 3;
        /**
         * Meaningful only when bit 4 is set.
         */
        private boolean enabled_;
        private byte memoizedIsInitialized;
        /**
         * Has no bits set, so it fails isInitialized; it serves as an empty value and builder
         * seed, not as a valid entry.
         */
        private static final Sport DEFAULT_INSTANCE = new Sport();
        /**
         * Used by the list-holding messages to read each entry with readMessage.
         */
        @Deprecated
        public static final Parser<Sport> PARSER = new AbstractParser<Sport>() {
            @Override
            public Sport parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Sport(input, extensionRegistry);
            }
        };

        private Sport(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        /**
         * All values zero or false and no bits set.
         */
        private Sport() {
            this.memoizedIsInitialized = -1;
        }

        /**
         * Reads the three scalar fields; each tag sets its bit and overwrites any earlier value
         * for that field.
         */
        private Sport(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // Rejects a null registry before reading.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // tag 0 marks the end of the input
                        case 0:
                            done = true;
                            break;
                        // Tag 8 = 1<<3 | 0, a varint holding the type.
                        case 8:
                            this.bitField0_ |= 1;
                            this.sportFitType_ = input.readUInt32();
                            break;
                        // Tag 16 = 2<<3 | 0, the sub-type.
                        case 16:
                            this.bitField0_ |= 2;
                            this.sportFitSubType_ = input.readUInt32();
                            break;
                        // Tag 24 = 3<<3 | 0; any non-zero varint reads as true.
                        case 24:
                            this.bitField0_ |= 4;
                            this.enabled_ = input.readBool();
                            break;
                        // A known field sent with another wire type lands here, leaving its bit
                        // clear, which later fails the required-field check.
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partial Sport keeps the fields and bits read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GDISportProfileSetup.internal_static_GDI_Proto_SportProfileSetup_Sport_descriptor;
        }

        public static Sport getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Blank Builder with no fields set.
         */
        public static Sport.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Sport.Builder newBuilder(Sport prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Sport parseFrom(InputStream input) throws IOException {
            return (Sport) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Sport parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Sport) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Sport parseDelimitedFrom(InputStream input) throws IOException {
            return (Sport) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Sport parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Sport) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Sport parseFrom(CodedInputStream input) throws IOException {
            return (Sport) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Sport parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Sport) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Sport parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Sport) PARSER.parseFrom(data);
        }

        public static Sport parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Sport) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Sport parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Sport) PARSER.parseFrom(data);
        }

        public static Sport parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Sport) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Sport parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Sport) PARSER.parseFrom(data);
        }

        public static Sport parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Sport) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Parser<Sport> parser() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads bit 1.
         */
        @Override
        public boolean hasSportFitType() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Returns 0 when absent; check hasSportFitType to tell a real 0 from a missing value.
         */
        @Override
        public int getSportFitType() {
            return this.sportFitType_;
        }

        @Override
        public boolean hasSportFitSubType() {
            return (this.bitField0_ & 2) != 0;
        }

        /**
         * Returns 0 when absent, like the type getter.
         */
        @Override
        public int getSportFitSubType() {
            return this.sportFitSubType_;
        }

        @Override
        public boolean hasEnabled() {
            return (this.bitField0_ & 4) != 0;
        }

        /**
         * Returns false when absent; hasEnabled tells that apart from an explicit false.
         */
        @Override
        public boolean getEnabled() {
            return this.enabled_;
        }

        /**
         * Requires all three bits; the first missing one stores 0 in the cache. Example:
         * bitField0_ = 3 (enabled absent) passes the first two tests and fails the third.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else if (!this.hasSportFitType()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasSportFitSubType()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasEnabled()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Writes only present fields in field order, so an incomplete Sport still serializes;
         * nothing here enforces the required fields.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.sportFitType_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(2, this.sportFitSubType_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeBool(3, this.enabled_);
            }

            this.unknownFields.writeTo(output);
        }

        /**
         * Example: type 1, sub-type 300, enabled true gives 2 + 3 + 2 = 7 bytes, since 300 needs a
         * two-byte varint.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputStream.computeUInt32Size(1, this.sportFitType_);
                }

                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputStream.computeUInt32Size(2, this.sportFitSubType_);
                }

                if ((this.bitField0_ & 4) != 0) {
                    size += CodedOutputStream.computeBoolSize(3, this.enabled_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        /**
         * Compares presence and then value for each field, then the unknown fields.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Sport)) {
                return super.equals(obj);
            } else {
                Sport other = (Sport) obj;
                if (this.hasSportFitType() != other.hasSportFitType()) {
                    return false;
                } else if (this.hasSportFitType() && this.getSportFitType() != other.getSportFitType()) {
                    return false;
                } else if (this.hasSportFitSubType() != other.hasSportFitSubType()) {
                    return false;
                } else if (this.hasSportFitSubType() && this.getSportFitSubType() != other.getSportFitSubType()) {
                    return false;
                } else if (this.hasEnabled() != other.hasEnabled()) {
                    return false;
                } else if (this.hasEnabled() && this.getEnabled() != other.getEnabled()) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        /**
         * Hash over descriptor, present fields and unknown fields, cached after the first call.
         */
        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                if (this.hasSportFitType()) {
                    hash = 37 * hash + 1;
                    // The raw int is added directly; overflow in these multiplications wraps, as
                    // Java int arithmetic defines.
                    hash = 53 * hash + this.getSportFitType();
                }

                if (this.hasSportFitSubType()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getSportFitSubType();
                }

                if (this.hasEnabled()) {
                    hash = 37 * hash + 3;
                    // The boolean is mapped to an int through Internal.hashBoolean before mixing.
                    hash = 53 * hash + Internal.hashBoolean(this.getEnabled());
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GDISportProfileSetup.internal_static_GDI_Proto_SportProfileSetup_Sport_fieldAccessorTable.ensureFieldAccessorsInitialized(Sport.class, Sport.Builder.class);
        }

        @Override
        public Parser<Sport> getParserForType() {
            return PARSER;
        }

        @Override
        public Sport getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Blank Builder for the default instance, otherwise one holding this Sport's present
         * fields and bits.
         */
        @Override
        public Sport.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Sport.Builder() : (new Sport.Builder()).mergeFrom(this);
        }

        @Override
        public Sport.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Sport.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Sport.Builder builder = new Sport.Builder(parent);
            return builder;
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Sport();
        }

        /**
         * Builder for Sport with the same bit layout as the message. All fields are scalars, so
         * there are no field builders and buildPartial copies values directly.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Sport.Builder> implements SportOrBuilder {
            private int bitField0_;
            private int sportFitType_;
            private int sportFitSubType_;
            private boolean enabled_;

            public static final Descriptors.Descriptor getDescriptor() {
                return GDISportProfileSetup.internal_static_GDI_Proto_SportProfileSetup_Sport_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDISportProfileSetup.internal_static_GDI_Proto_SportProfileSetup_Sport_fieldAccessorTable.ensureFieldAccessorsInitialized(Sport.class, Sport.Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            /**
             * The flag check has an empty body because Sport has no message fields that would need
             * field builders.
             */
            private void maybeForceBuilderInitialization() {
                if (Sport.alwaysUseFieldBuilders) {
                }

            }

            /**
             * Resets each value and its bit in field order; masks -2, -3 and -5 clear bits 1, 2
             * and 4.
             */
            @Override
            public Sport.Builder clear() {
                super.clear();
                this.sportFitType_ = 0;
                this.bitField0_ &= -2;
                this.sportFitSubType_ = 0;
                this.bitField0_ &= -3;
                this.enabled_ = false;
                this.bitField0_ &= -5;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GDISportProfileSetup.internal_static_GDI_Proto_SportProfileSetup_Sport_descriptor;
            }

            @Override
            public Sport getDefaultInstanceForType() {
                return Sport.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException unless all three fields were set; buildPartial
             * returns an incomplete Sport instead.
             */
            @Override
            public Sport build() {
                Sport result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Copies each present value together with its bit, so the result has exactly the
             * builder's presence.
             */
            @Override
            public Sport buildPartial() {
                Sport result = new Sport(this);
                int fromBitField0_ = this.bitField0_;
                int toBitField0_ = 0;
                if ((fromBitField0_ & 1) != 0) {
                    result.sportFitType_ = this.sportFitType_;
                    toBitField0_ |= 1;
                }

                if ((fromBitField0_ & 2) != 0) {
                    result.sportFitSubType_ = this.sportFitSubType_;
                    toBitField0_ |= 2;
                }

                if ((fromBitField0_ & 4) != 0) {
                    result.enabled_ = this.enabled_;
                    toBitField0_ |= 4;
                }

                result.bitField0_ = toBitField0_;
                this.onBuilt();
                return result;
            }

            @Override
            public Sport.Builder clone() {
                return (Sport.Builder) super.clone();
            }

            @Override
            public Sport.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Sport.Builder) super.setField(field, value);
            }

            @Override
            public Sport.Builder clearField(Descriptors.FieldDescriptor field) {
                return (Sport.Builder) super.clearField(field);
            }

            @Override
            public Sport.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Sport.Builder) super.clearOneof(oneof);
            }

            @Override
            public Sport.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Sport.Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Sport.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Sport.Builder) super.addRepeatedField(field, value);
            }

            /**
             * A Sport takes the typed path; any other message is merged reflectively by the
             * superclass.
             */
            @Override
            public Sport.Builder mergeFrom(Message other) {
                if (other instanceof Sport) {
                    return this.mergeFrom((Sport) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Overwrites only fields present in other, each through its setter so the bit is set
             * too; fields absent in other keep this builder's values.
             */
            public Sport.Builder mergeFrom(Sport other) {
                if (other == Sport.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasSportFitType()) {
                        this.setSportFitType(other.getSportFitType());
                    }

                    if (other.hasSportFitSubType()) {
                        this.setSportFitSubType(other.getSportFitSubType());
                    }

                    if (other.hasEnabled()) {
                        this.setEnabled(other.getEnabled());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Same three-bit rule as the message, evaluated fresh on each call.
             */
            @Override
            public final boolean isInitialized() {
                if (!this.hasSportFitType()) {
                    return false;
                } else if (!this.hasSportFitSubType()) {
                    return false;
                } else {
                    return this.hasEnabled();
                }
            }

            /**
             * Parses one Sport and merges its present fields; on failure, what was read before the
             * error is merged before the rethrow.
             */
            @Override
            public Sport.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Sport parsedMessage = null;

                try {
                    parsedMessage = (Sport) Sport.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Sport) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            @Override
            public boolean hasSportFitType() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public int getSportFitType() {
                return this.sportFitType_;
            }

            /**
             * Any int is accepted, including negative ones, which go out as their unsigned 32-bit
             * pattern.
             */
            public Sport.Builder setSportFitType(int value) {
                this.bitField0_ |= 1;
                this.sportFitType_ = value;
                this.onChanged();
                return this;
            }

            /**
             * Clears bit 1 with mask -2, so the Sport fails isInitialized until the field is set
             * again.
             */
            public Sport.Builder clearSportFitType() {
                this.bitField0_ &= -2;
                this.sportFitType_ = 0;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasSportFitSubType() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public int getSportFitSubType() {
                return this.sportFitSubType_;
            }

            /**
             * Marks presence even for 0, so 0 is written and satisfies the required-field check.
             */
            public Sport.Builder setSportFitSubType(int value) {
                this.bitField0_ |= 2;
                this.sportFitSubType_ = value;
                this.onChanged();
                return this;
            }

            /**
             * Clears bit 2 with mask -3 and resets to 0.
             */
            public Sport.Builder clearSportFitSubType() {
                this.bitField0_ &= -3;
                this.sportFitSubType_ = 0;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasEnabled() {
                return (this.bitField0_ & 4) != 0;
            }

            @Override
            public boolean getEnabled() {
                return this.enabled_;
            }

            /**
             * Setting false still sets bit 4, which satisfies the required-field check.
             */
            public Sport.Builder setEnabled(boolean value) {
                this.bitField0_ |= 4;
                this.enabled_ = value;
                this.onChanged();
                return this;
            }

            /**
             * Clears bit 4 with mask -5 and resets to false.
             */
            public Sport.Builder clearEnabled() {
                this.bitField0_ &= -5;
                this.enabled_ = false;
                this.onChanged();
                return this;
            }

            @Override
            public final Sport.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Sport.Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Sport.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Sport.Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Read accessors for Sport shared by the message and its Builder.
     */
    public interface SportOrBuilder extends MessageOrBuilder {
        boolean hasSportFitType();

        int getSportFitType();

        boolean hasSportFitSubType();

        int getSportFitSubType();

        boolean hasEnabled();

        boolean getEnabled();
    }

    /**
     * Notification holding only an ordered list of Sport entries under field 1. The built message
     * has no presence bits, so an empty list and an absent list cannot be told apart.
     */
    public static final class SelectedSportListNotification extends GeneratedMessageV3 implements SelectedSportListNotificationOrBuilder {
        private static final long serialVersionUID = 0;
        /**
         * With the length-delimited wire type this gives tag 10 for each entry.
         */
        public static final int SPORT_FIELD_NUMBER = 1;
        /**
         * Shared empty list by default; the parser or buildPartial replaces it with the list it
         * collected.
         */
        private List<Sport> sport_;
        private byte memoizedIsInitialized;
        /**
         * Empty shared instance, also returned by the wrapper when its notification field is
         * unset.
         */
        private static final SelectedSportListNotification DEFAULT_INSTANCE = new SelectedSportListNotification();
        /**
         * All parse entry points reach the streaming constructor through this parser.
         */
        @Deprecated
        public static final Parser<SelectedSportListNotification> PARSER = new AbstractParser<SelectedSportListNotification>() {
            @Override
            public SelectedSportListNotification parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SelectedSportListNotification(input, extensionRegistry);
            }
        };

        private SelectedSportListNotification(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        /**
         * Sets the shared empty list so getters never see null.
         */
        private SelectedSportListNotification() {
            this.memoizedIsInitialized = -1;
            this.sport_ = Collections.emptyList();
        }

        /**
         * Appends each Sport in arrival order; entries are parsed partially, so incomplete ones
         * are kept for isInitialized to reject.
         */
        private SelectedSportListNotification(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Local bit 1 records that this parse allocated its own ArrayList.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // tag 0 marks the end of the input
                        case 0:
                            done = true;
                            break;
                        // Tag 10 = 1<<3 | 2; the first entry replaces the shared empty list with a
                        // new ArrayList.
                        case 10:
                            if ((mutable_bitField0_ & 1) == 0) {
                                this.sport_ = new ArrayList<>();
                                mutable_bitField0_ |= 1;
                            }

                            this.sport_.add(input.readMessage(Sport.PARSER, extensionRegistry));
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Wraps the list only if this parse created it; runs on failure too, so the
                // partial message's list is unmodifiable as well.
                if ((mutable_bitField0_ & 1) != 0) {
                    this.sport_ = Collections.unmodifiableList(this.sport_);
                }

                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GDISportProfileSetup.internal_static_GDI_Proto_SportProfileSetup_SelectedSportListNotification_descriptor;
        }

        public static SelectedSportListNotification getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static SelectedSportListNotification.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static SelectedSportListNotification.Builder newBuilder(SelectedSportListNotification prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static SelectedSportListNotification parseFrom(InputStream input) throws IOException {
            return (SelectedSportListNotification) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SelectedSportListNotification parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (SelectedSportListNotification) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SelectedSportListNotification parseDelimitedFrom(InputStream input) throws IOException {
            return (SelectedSportListNotification) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static SelectedSportListNotification parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (SelectedSportListNotification) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SelectedSportListNotification parseFrom(CodedInputStream input) throws IOException {
            return (SelectedSportListNotification) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SelectedSportListNotification parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (SelectedSportListNotification) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SelectedSportListNotification parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (SelectedSportListNotification) PARSER.parseFrom(data);
        }

        public static SelectedSportListNotification parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SelectedSportListNotification) PARSER.parseFrom(data, extensionRegistry);
        }

        public static SelectedSportListNotification parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (SelectedSportListNotification) PARSER.parseFrom(data);
        }

        public static SelectedSportListNotification parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SelectedSportListNotification) PARSER.parseFrom(data, extensionRegistry);
        }

        public static SelectedSportListNotification parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (SelectedSportListNotification) PARSER.parseFrom(data);
        }

        public static SelectedSportListNotification parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SelectedSportListNotification) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Parser<SelectedSportListNotification> parser() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Returns the held list object itself rather than a copy.
         */
        @Override
        public List<Sport> getSportList() {
            return this.sport_;
        }

        @Override
        public List<? extends SportOrBuilder> getSportOrBuilderList() {
            return this.sport_;
        }

        /**
         * Zero for the default instance and for a notification sent with no entries.
         */
        @Override
        public int getSportCount() {
            return this.sport_.size();
        }

        @Override
        public Sport getSport(int index) {
            return (Sport) this.sport_.get(index);
        }

        @Override
        public SportOrBuilder getSportOrBuilder(int index) {
            return (SportOrBuilder) this.sport_.get(index);
        }

        /**
         * Valid when every Sport has all three required fields; an empty list passes. The answer
         * is cached.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                for (int i = 0; i < this.getSportCount(); ++i) {
                    if (!this.getSport(i).isInitialized()) {
                        this.memoizedIsInitialized = 0;
                        return false;
                    }
                }

                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * An empty list writes only the unknown fields, so an empty notification serializes to
         * zero bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.sport_.size(); ++i) {
                output.writeMessage(1, this.sport_.get(i));
            }

            this.unknownFields.writeTo(output);
        }

        /**
         * Example: two Sports with all values below 128 cost 8 bytes each, 16 in all.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;

                for (int i = 0; i < this.sport_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(1, this.sport_.get(i));
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        /**
         * Lists compare element by element in order, then unknown fields.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof SelectedSportListNotification)) {
                return super.equals(obj);
            } else {
                SelectedSportListNotification other = (SelectedSportListNotification) obj;
                if (!this.getSportList().equals(other.getSportList())) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                // The list is mixed in only when non-empty, consistent with equals.
                if (this.getSportCount() > 0) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getSportList().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GDISportProfileSetup.internal_static_GDI_Proto_SportProfileSetup_SelectedSportListNotification_fieldAccessorTable.ensureFieldAccessorsInitialized(SelectedSportListNotification.class, SelectedSportListNotification.Builder.class);
        }

        @Override
        public Parser<SelectedSportListNotification> getParserForType() {
            return PARSER;
        }

        @Override
        public SelectedSportListNotification getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Blank Builder for the default instance; otherwise the Builder starts out sharing this
         * notification's list.
         */
        @Override
        public SelectedSportListNotification.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new SelectedSportListNotification.Builder() : (new SelectedSportListNotification.Builder()).mergeFrom(this);
        }

        @Override
        public SelectedSportListNotification.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected SelectedSportListNotification.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            SelectedSportListNotification.Builder builder = new SelectedSportListNotification.Builder(parent);
            return builder;
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new SelectedSportListNotification();
        }

        /**
         * Builder for the notification. Bit 1 of bitField0_ is its only bit and means sport_ is
         * privately owned; the message has no bits, so buildPartial copies none.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<SelectedSportListNotification.Builder> implements SelectedSportListNotificationOrBuilder {
            private int bitField0_;
            /**
             * May be shared with a built message until ensureSportIsMutable copies it.
             */
            private List<Sport> sport_;
            /**
             * Null until getSportFieldBuilder creates it; afterwards sport_ is null.
             */
            private RepeatedFieldBuilderV3<Sport, Sport.Builder, SportOrBuilder> sportBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return GDISportProfileSetup.internal_static_GDI_Proto_SportProfileSetup_SelectedSportListNotification_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDISportProfileSetup.internal_static_GDI_Proto_SportProfileSetup_SelectedSportListNotification_fieldAccessorTable.ensureFieldAccessorsInitialized(SelectedSportListNotification.class, SelectedSportListNotification.Builder.class);
            }

            /**
             * Shared empty list and no ownership, so the first edit allocates a private copy.
             */
            private Builder() {
                this.sport_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.sport_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            /**
             * Creates the field builder up front only when alwaysUseFieldBuilders is set.
             */
            private void maybeForceBuilderInitialization() {
                if (SelectedSportListNotification.alwaysUseFieldBuilders) {
                    this.getSportFieldBuilder();
                }

            }

            /**
             * Swaps in the shared empty list and drops ownership, or clears the active field
             * builder.
             */
            @Override
            public SelectedSportListNotification.Builder clear() {
                super.clear();
                if (this.sportBuilder_ == null) {
                    this.sport_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.sportBuilder_.clear();
                }

                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GDISportProfileSetup.internal_static_GDI_Proto_SportProfileSetup_SelectedSportListNotification_descriptor;
            }

            @Override
            public SelectedSportListNotification getDefaultInstanceForType() {
                return SelectedSportListNotification.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException when any Sport lacks a required field.
             */
            @Override
            public SelectedSportListNotification build() {
                SelectedSportListNotification result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Wraps an owned list unmodifiable and drops ownership before handing it over, so the
             * next edit here copies instead of changing the message's list.
             */
            @Override
            public SelectedSportListNotification buildPartial() {
                SelectedSportListNotification result = new SelectedSportListNotification(this);
                if (this.sportBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        this.sport_ = Collections.unmodifiableList(this.sport_);
                        this.bitField0_ &= -2;
                    }

                    result.sport_ = this.sport_;
                } else {
                    result.sport_ = this.sportBuilder_.build();
                }

                this.onBuilt();
                return result;
            }

            @Override
            public SelectedSportListNotification.Builder clone() {
                return (SelectedSportListNotification.Builder) super.clone();
            }

            @Override
            public SelectedSportListNotification.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (SelectedSportListNotification.Builder) super.setField(field, value);
            }

            @Override
            public SelectedSportListNotification.Builder clearField(Descriptors.FieldDescriptor field) {
                return (SelectedSportListNotification.Builder) super.clearField(field);
            }

            @Override
            public SelectedSportListNotification.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (SelectedSportListNotification.Builder) super.clearOneof(oneof);
            }

            @Override
            public SelectedSportListNotification.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (SelectedSportListNotification.Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public SelectedSportListNotification.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (SelectedSportListNotification.Builder) super.addRepeatedField(field, value);
            }

            /**
             * A notification takes the typed path; any other message is merged reflectively by the
             * superclass.
             */
            @Override
            public SelectedSportListNotification.Builder mergeFrom(Message other) {
                if (other instanceof SelectedSportListNotification) {
                    return this.mergeFrom((SelectedSportListNotification) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Appends other's entries after this builder's own, keeping order; the default
             * instance is skipped.
             */
            public SelectedSportListNotification.Builder mergeFrom(SelectedSportListNotification other) {
                if (other == SelectedSportListNotification.getDefaultInstance()) {
                    return this;
                } else {
                    if (this.sportBuilder_ == null) {
                        if (!other.sport_.isEmpty()) {
                            // An empty builder adopts other's list without copying and clears
                            // ownership, so the next edit copies first.
                            if (this.sport_.isEmpty()) {
                                this.sport_ = other.sport_;
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureSportIsMutable();
                                this.sport_.addAll(other.sport_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.sport_.isEmpty()) {
                        // An empty field builder is disposed and other's list adopted; the field
                        // builder returns only when alwaysUseFieldBuilders requires it.
                        if (this.sportBuilder_.isEmpty()) {
                            this.sportBuilder_.dispose();
                            this.sportBuilder_ = null;
                            this.sport_ = other.sport_;
                            this.bitField0_ &= -2;
                            this.sportBuilder_ = SelectedSportListNotification.alwaysUseFieldBuilders ? this.getSportFieldBuilder() : null;
                        } else {
                            this.sportBuilder_.addAllMessages(other.sport_);
                        }
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Checks every Sport through whichever storage is active; not cached.
             */
            @Override
            public final boolean isInitialized() {
                for (int i = 0; i < this.getSportCount(); ++i) {
                    if (!this.getSport(i).isInitialized()) {
                        return false;
                    }
                }

                return true;
            }

            /**
             * Parses one notification and appends its entries; entries read before a failure are
             * still merged before the rethrow.
             */
            @Override
            public SelectedSportListNotification.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SelectedSportListNotification parsedMessage = null;

                try {
                    parsedMessage = (SelectedSportListNotification) SelectedSportListNotification.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SelectedSportListNotification) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            /**
             * Copy-on-write step: copies a possibly shared list into a new ArrayList and sets bit
             * 1 before any in-place change.
             */
            private void ensureSportIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.sport_ = new ArrayList<>(this.sport_);
                    this.bitField0_ |= 1;
                }

            }

            /**
             * An unmodifiable view of the plain list, or the field builder's list when active.
             */
            @Override
            public List<Sport> getSportList() {
                return this.sportBuilder_ == null ? Collections.unmodifiableList(this.sport_) : this.sportBuilder_.getMessageList();
            }

            @Override
            public int getSportCount() {
                return this.sportBuilder_ == null ? this.sport_.size() : this.sportBuilder_.getCount();
            }

            @Override
            public Sport getSport(int index) {
                return this.sportBuilder_ == null ? (Sport) this.sport_.get(index) : (Sport) this.sportBuilder_.getMessage(index);
            }

            /**
             * Replaces the entry at index after taking ownership; null throws on the plain-list
             * path.
             */
            public SelectedSportListNotification.Builder setSport(int index, Sport value) {
                if (this.sportBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureSportIsMutable();
                    this.sport_.set(index, value);
                    this.onChanged();
                } else {
                    this.sportBuilder_.setMessage(index, value);
                }

                return this;
            }

            /**
             * build() on the given builder throws if the Sport is incomplete.
             */
            public SelectedSportListNotification.Builder setSport(int index, Sport.Builder builderForValue) {
                if (this.sportBuilder_ == null) {
                    this.ensureSportIsMutable();
                    this.sport_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.sportBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            /**
             * Appends after taking ownership; null throws on the plain-list path.
             */
            public SelectedSportListNotification.Builder addSport(Sport value) {
                if (this.sportBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureSportIsMutable();
                    this.sport_.add(value);
                    this.onChanged();
                } else {
                    this.sportBuilder_.addMessage(value);
                }

                return this;
            }

            /**
             * Inserts at index, shifting later entries right; index may equal the size.
             */
            public SelectedSportListNotification.Builder addSport(int index, Sport value) {
                if (this.sportBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureSportIsMutable();
                    this.sport_.add(index, value);
                    this.onChanged();
                } else {
                    this.sportBuilder_.addMessage(index, value);
                }

                return this;
            }

            /**
             * Builds the given Sport builder, which must have all three fields, and appends it.
             */
            public SelectedSportListNotification.Builder addSport(Sport.Builder builderForValue) {
                if (this.sportBuilder_ == null) {
                    this.ensureSportIsMutable();
                    this.sport_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.sportBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public SelectedSportListNotification.Builder addSport(int index, Sport.Builder builderForValue) {
                if (this.sportBuilder_ == null) {
                    this.ensureSportIsMutable();
                    this.sport_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.sportBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            /**
             * Appends all values in iteration order after taking ownership.
             */
            public SelectedSportListNotification.Builder addAllSport(Iterable<? extends Sport> values) {
                if (this.sportBuilder_ == null) {
                    this.ensureSportIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.sport_);
                    this.onChanged();
                } else {
                    this.sportBuilder_.addAllMessages(values);
                }

                return this;
            }

            /**
             * Replaces the list with the shared empty one instead of clearing in place, since a
             * built message may still hold the old list.
             */
            public SelectedSportListNotification.Builder clearSport() {
                if (this.sportBuilder_ == null) {
                    this.sport_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else {
                    this.sportBuilder_.clear();
                }

                return this;
            }

            /**
             * Takes ownership first so a message's list is never altered; later entries shift
             * left.
             */
            public SelectedSportListNotification.Builder removeSport(int index) {
                if (this.sportBuilder_ == null) {
                    this.ensureSportIsMutable();
                    this.sport_.remove(index);
                    this.onChanged();
                } else {
                    this.sportBuilder_.remove(index);
                }

                return this;
            }

            /**
             * Switches to field-builder storage for good and returns the live nested builder at
             * index.
             */
            public Sport.Builder getSportBuilder(int index) {
                return (Sport.Builder) this.getSportFieldBuilder().getBuilder(index);
            }

            @Override
            public SportOrBuilder getSportOrBuilder(int index) {
                return this.sportBuilder_ == null ? (SportOrBuilder) this.sport_.get(index) : (SportOrBuilder) this.sportBuilder_.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends SportOrBuilder> getSportOrBuilderList() {
                return this.sportBuilder_ != null ? this.sportBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.sport_);
            }

            /**
             * Appends an empty Sport builder; build() of this notification throws until its three
             * fields are set.
             */
            public Sport.Builder addSportBuilder() {
                return (Sport.Builder) this.getSportFieldBuilder().addBuilder(Sport.getDefaultInstance());
            }

            public Sport.Builder addSportBuilder(int index) {
                return (Sport.Builder) this.getSportFieldBuilder().addBuilder(index, Sport.getDefaultInstance());
            }

            public List<Sport.Builder> getSportBuilderList() {
                return this.getSportFieldBuilder().getBuilderList();
            }

            /**
             * Creates the field builder from the current list, passing the ownership bit so it
             * copies a shared list before changing it, then nulls sport_.
             */
            private RepeatedFieldBuilderV3<Sport, Sport.Builder, SportOrBuilder> getSportFieldBuilder() {
                if (this.sportBuilder_ == null) {
                    this.sportBuilder_ = new RepeatedFieldBuilderV3<>(this.sport_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
                    this.sport_ = null;
                }

                return this.sportBuilder_;
            }

            /**
             * Replaces the unknown fields wholesale rather than merging them.
             */
            @Override
            public final SelectedSportListNotification.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (SelectedSportListNotification.Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final SelectedSportListNotification.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (SelectedSportListNotification.Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Read accessors for the notification, shared by the message and its Builder.
     */
    public interface SelectedSportListNotificationOrBuilder extends MessageOrBuilder {
        List<Sport> getSportList();

        Sport getSport(int index);

        int getSportCount();

        List<? extends SportOrBuilder> getSportOrBuilderList();

        SportOrBuilder getSportOrBuilder(int index);
    }
}
