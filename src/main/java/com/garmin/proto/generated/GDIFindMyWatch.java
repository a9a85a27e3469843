/*
 * Defines five immutable protocol buffer message types and one status enum, plus the static schema
 * data they share. FindMyWatchRequest carries an optional integer timeout that falls back to 60.
 * FindMyWatchResponse and FindMyWatchCancelResponse each carry a status drawn from ResponseStatus.
 * FindMyWatchCancelRequest has no fields, and FindMyWatchService wraps up to four of the other
 * messages as numbered sub-messages. Every message type follows the same path: its PARSER runs a
 * private stream constructor that loops over wire tags, records presence in bitField0_, and keeps
 * unrecognised data as unknown fields. A nested Builder accumulates values, and buildPartial
 * copies them and their presence bits into a fresh immutable instance. All descriptors and
 * reflection tables come from one file descriptor, which class initialisation must create before
 * anything reads it.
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

public final class GDIFindMyWatch {
    /**
     * Built from an embedded serialized schema with an empty dependency array, so this schema
     * imports no other. It must stay the first static field. The descriptor and accessor-table
     * fields below call getDescriptor() from their initialisers, and Java runs static initialisers
     * in textual order, so moving this field below them would leave those calls reading null.
     */
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{
                "\n\023find_my_watch.proto\022\025GDI.Proto.FindMyW" +
                "atch\")\n\022FindMyWatchRequest\022\023\n\007timeout\030\001 " +
                "\001(\005:\00260\"L\n\023FindMyWatchResponse\0225\n\006status" +
                "\030\001 \001(\0162%.GDI.Proto.FindMyWatch.ResponseS" +
                "tatus\"\032\n\030FindMyWatchCancelRequest\"R\n\031Fin" +
                "dMyWatchCancelResponse\0225\n\006status\030\001 \001(\0162%" +
                ".GDI.Proto.FindMyWatch.ResponseStatus\"\246\002" +
                "\n\022FindMyWatchService\022?\n\014find_request\030\001 \001" +
                "(\0132).GDI.Proto.FindMyWatch.FindMyWatchRe" +
                "quest\022A\n\rfind_response\030\002 \001(\0132*.GDI.Proto" +
                ".FindMyWatch.FindMyWatchResponse\022G\n\016canc" +
                "el_request\030\003 \001(\0132/.GDI.Proto.FindMyWatch" +
                ".FindMyWatchCancelRequest\022C\n\017cancel_resp" +
                "onse\030\004 \001(\0132*.GDI.Proto.FindMyWatch.FindM" +
                "yWatchResponse*A\n\016ResponseStatus\022\033\n\027UNKN" +
                "OWN_RESPONSE_STATUS\020\000\022\006\n\002OK\020d\022\n\n\005ERROR\020\310" +
                "\001B,\n\032com.garmin.proto.generatedB\016GDIFind" +
                "MyWatch"},
            new Descriptors.FileDescriptor[0]);

    // Message descriptors and accessor tables, indexed in declaration order of the file descriptor.
    private static final Descriptors.Descriptor internal_static_GDI_Proto_FindMyWatch_FindMyWatchRequest_descriptor = (Descriptors.Descriptor) getDescriptor()
            .getMessageTypes().get(0);
    /**
     * Reflection calls such as getField and setField resolve the has, get and set methods by the
     * camel-case names in this array, so each name must match the accessor methods of the message
     * and builder. Binding to the concrete classes happens lazily in
     * ensureFieldAccessorsInitialized.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_FindMyWatch_FindMyWatchRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_GDI_Proto_FindMyWatch_FindMyWatchRequest_descriptor, new String[]{"Timeout"});
    private static final Descriptors.Descriptor internal_static_GDI_Proto_FindMyWatch_FindMyWatchResponse_descriptor = (Descriptors.Descriptor) getDescriptor()
            .getMessageTypes().get(1);
    /**
     * Lists the single status field. The response message and the cancel response message each
     * keep their own table, even though their field lists match.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_FindMyWatch_FindMyWatchResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_GDI_Proto_FindMyWatch_FindMyWatchResponse_descriptor, new String[]{"Status"});
    private static final Descriptors.Descriptor internal_static_GDI_Proto_FindMyWatch_FindMyWatchCancelRequest_descriptor = (Descriptors.Descriptor) getDescriptor()
            .getMessageTypes().get(2);
    /**
     * The name array is empty because the cancel request declares no fields, so reflective field
     * access on it has nothing to resolve.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_FindMyWatch_FindMyWatchCancelRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_GDI_Proto_FindMyWatch_FindMyWatchCancelRequest_descriptor, new String[0]);
    private static final Descriptors.Descriptor internal_static_GDI_Proto_FindMyWatch_FindMyWatchCancelResponse_descriptor = (Descriptors.Descriptor) getDescriptor()
            .getMessageTypes().get(3);
    /**
     * Index 3 belongs to the cancel response. It is looked up on its own, so its descriptor
     * differs from the one for index 1 even though both messages have the same shape.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_FindMyWatch_FindMyWatchCancelResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_GDI_Proto_FindMyWatch_FindMyWatchCancelResponse_descriptor, new String[]{"Status"});
    private static final Descriptors.Descriptor internal_static_GDI_Proto_FindMyWatch_FindMyWatchService_descriptor = (Descriptors.Descriptor) getDescriptor()
            .getMessageTypes().get(4);
    /**
     * The four names follow field numbers 1 to 4, which is the order the service message uses for
     * its bit masks 1, 2, 4 and 8.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_FindMyWatch_FindMyWatchService_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            internal_static_GDI_Proto_FindMyWatch_FindMyWatchService_descriptor,
            new String[]{"FindRequest", "FindResponse", "CancelRequest", "CancelResponse"});

    /**
     * Acts only as a holder for the nested types and static schema data, so the constructor is
     * private and the class is never instantiated.
     */
    private GDIFindMyWatch() {}

    /**
     * Returns the shared file descriptor. ResponseStatus.getDescriptor and every message-type
     * descriptor field look up their entries through this method.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        // The cast makes the compiler pick the ExtensionRegistryLite overload. Without it, this
        // call would resolve to the same method and recurse until the stack overflows.
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * The schema declares no extensions, so there is nothing to add to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite lite) {}

    /**
     * Implemented by both the immutable message and its Builder, so read-only code can accept
     * either one.
     */
    public interface FindMyWatchRequestOrBuilder extends MessageOrBuilder {
        boolean hasTimeout();

        /**
         * When the field is absent, this returns 60 rather than 0, so callers must use hasTimeout
         * to tell "set to 60" from "not set".
         */
        int getTimeout();
    }

    /**
     * Message holding one optional 32-bit integer at field number 1. Its value defaults to 60, and
     * its presence is tracked apart from its value.
     */
    public static final class FindMyWatchRequest extends GeneratedMessageV3 implements FindMyWatchRequestOrBuilder {
        private static final long serialVersionUID = 0;
        /**
         * Bit 0 (value 1) records whether timeout was parsed or set. The other bits are unused in
         * this type.
         */
        private int bitField0_;
        /**
         * Field number 1 combined with the varint wire type 0 gives the tag (1 << 3) | 0 = 8,
         * which the parse constructor matches.
         */
        public static final int TIMEOUT_FIELD_NUMBER = 1;
        private int timeout_;
        /**
         * Tri-state cache for isInitialized: -1 means not yet computed, 1 means initialized and 0
         * means not initialized.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Created through the no-arg constructor, so it has timeout 60 with the presence bit
         * clear. toBuilder and Builder.mergeFrom compare against it by identity to skip work, so
         * it must stay a single shared instance.
         */
        private static final GDIFindMyWatch.FindMyWatchRequest DEFAULT_INSTANCE = new GDIFindMyWatch.FindMyWatchRequest();
        @Deprecated
        public static final Parser<GDIFindMyWatch.FindMyWatchRequest> PARSER = new AbstractParser<GDIFindMyWatch.FindMyWatchRequest>() {
            public GDIFindMyWatch.FindMyWatchRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GDIFindMyWatch.FindMyWatchRequest(input, extensionRegistry);
            }
        };

        /**
         * Used only by Builder.buildPartial, which assigns timeout_ and bitField0_ right after
         * construction. Unknown fields are taken from the builder by the superclass.
         */
        private FindMyWatchRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private FindMyWatchRequest() {
            // Gives every instance made without a builder, including DEFAULT_INSTANCE and each
            // parsed message, a starting value of 60 before any input is read.
            timeout_ = 60;
        }

        /**
         * Lets the protobuf runtime create an empty instance reflectively. The parameter only
         * selects this overload.
         */
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new FindMyWatchRequest();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parses one message from the stream. Because this() runs first, input with no tag 8
         * leaves timeout at 60 with the presence bit clear.
         */
        private FindMyWatchRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any byte is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                boolean done = false;
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                try {
                    while(!done) {
                        // readTag returns 0 once the input, or the current length limit of an
                        // enclosing message, is exhausted. That 0 ends the loop.
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Only tag 8 is field 1 as a varint. Field 1 sent with another wire
                            // type, for example tag 13 (fixed32), does not match, so it is kept as
                            // an unknown field instead of being read as the timeout.
                            if (tag != 8) {
                                // parseUnknownField copies the field into the unknown set and
                                // returns false only on an end-group tag, which also terminates
                                // this message.
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                // If field 1 appears more than once, the last value wins. For the
                                // inputs 30 then 90, the result has timeout 90 and bit 0 set.
                                this.bitField0_ |= 1;
                                this.timeout_ = input.readInt32();
                            }
                        } else {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches this partially filled instance to the exception so that
                    // Builder.mergeFrom can recover the fields read before the failure.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Any other I/O failure is wrapped, so callers of the parser see only
                    // InvalidProtocolBufferException, still carrying the partial message.
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    // Runs on both success and failure, so unknown fields read before an error
                    // stay on the unfinished message attached to the exception.
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        /**
         * Static lookup of this type's descriptor, which is entry 0 of the file descriptor's
         * message types.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return GDIFindMyWatch.internal_static_GDI_Proto_FindMyWatch_FindMyWatchRequest_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds the shared accessor table to this class and its Builder the first time
            // reflection needs it, and returns the same table on later calls.
            return GDIFindMyWatch.internal_static_GDI_Proto_FindMyWatch_FindMyWatchRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(GDIFindMyWatch.FindMyWatchRequest.class, GDIFindMyWatch.FindMyWatchRequest.Builder.class);
        }

        public boolean hasTimeout() {
            // Tests bit 0, which only parsing, Builder.setTimeout or merging a present value can
            // set.
            return (this.bitField0_ & 1) != 0;
        }

        public int getTimeout() {
            return this.timeout_;
        }

        /**
         * No field of this type is checked, so the first call stores 1 and every call returns
         * true.
         */
        public final boolean isInitialized() {
            int size = this.memoizedIsInitialized;
            if (size == 1) {
                return true;
            } else if (size == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Writes field 1 only when its bit is set. A message holding 60 with the bit clear
         * therefore emits no bytes for it. Unknown fields are appended after the known field.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.timeout_);
            }

            this.unknownFields.writeTo(output);
        }

        /**
         * The result is cached in memoizedSize, where -1 means not computed. The instance does not
         * change after construction, so the cached value stays valid. Example: timeout 60 costs
         * computeInt32Size(1, 60) = 1 tag byte + 1 varint byte = 2 bytes. A negative value such as
         * -1 is sign-extended to a 10-byte varint, which makes 11 bytes.
         */
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputStream.computeInt32Size(1, this.timeout_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        /**
         * Objects of another class go to the superclass's descriptor-based comparison. For this
         * type, presence is compared before value, so a message with timeout explicitly set to 60
         * is not equal to the default instance, whose bit is clear.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof GDIFindMyWatch.FindMyWatchRequest)) {
                return super.equals(obj);
            } else {
                GDIFindMyWatch.FindMyWatchRequest other = (GDIFindMyWatch.FindMyWatchRequest)obj;
                if (this.hasTimeout() != other.hasTimeout()) {
                    return false;
                } else {
                    if (this.hasTimeout()) {
                        if (this.getTimeout() != other.getTimeout()) {
                            return false;
                        }
                    }

                    return !this.unknownFields.equals(other.unknownFields) ? false : true;
                }
            }
        }

        /**
         * Hashes the same facts equals compares: the seed 41, the descriptor, the field number and
         * value of a present field, and the unknown fields. The result is cached in
         * memoizedHashCode, with 0 meaning not computed, so a hash that happens to be 0 is
         * recomputed on each call.
         */
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                if (this.hasTimeout()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getTimeout();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        /**
         * The ByteBuffer, ByteString and byte[] overloads parse the whole input through PARSER and
         * report malformed data as InvalidProtocolBufferException. Each overload also has a
         * variant that takes an extension registry.
         */
        public static GDIFindMyWatch.FindMyWatchRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (GDIFindMyWatch.FindMyWatchRequest)PARSER.parseFrom(data);
        }

        public static GDIFindMyWatch.FindMyWatchRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GDIFindMyWatch.FindMyWatchRequest)PARSER.parseFrom(data, extensionRegistry);
        }

        public static GDIFindMyWatch.FindMyWatchRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (GDIFindMyWatch.FindMyWatchRequest)PARSER.parseFrom(data);
        }

        public static GDIFindMyWatch.FindMyWatchRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GDIFindMyWatch.FindMyWatchRequest)PARSER.parseFrom(data, extensionRegistry);
        }

        public static GDIFindMyWatch.FindMyWatchRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (GDIFindMyWatch.FindMyWatchRequest)PARSER.parseFrom(data);
        }

        public static GDIFindMyWatch.FindMyWatchRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GDIFindMyWatch.FindMyWatchRequest)PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream overloads go through parseWithIOException, so a read failure from the
         * underlying stream reaches the caller as its original IOException instead of a wrapped
         * parse error.
         */
        public static GDIFindMyWatch.FindMyWatchRequest parseFrom(InputStream input) throws IOException {
            return (GDIFindMyWatch.FindMyWatchRequest)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GDIFindMyWatch.FindMyWatchRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GDIFindMyWatch.FindMyWatchRequest)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then parses exactly that many bytes, so several
         * messages can be read one after another from the same stream.
         */
        public static GDIFindMyWatch.FindMyWatchRequest parseDelimitedFrom(InputStream input) throws IOException {
            return (GDIFindMyWatch.FindMyWatchRequest)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static GDIFindMyWatch.FindMyWatchRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GDIFindMyWatch.FindMyWatchRequest)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GDIFindMyWatch.FindMyWatchRequest parseFrom(CodedInputStream input) throws IOException {
            return (GDIFindMyWatch.FindMyWatchRequest)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GDIFindMyWatch.FindMyWatchRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GDIFindMyWatch.FindMyWatchRequest)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Instance-level way to get a fresh builder, used by the runtime when only an existing
         * instance of the type is at hand.
         */
        public GDIFindMyWatch.FindMyWatchRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Calling toBuilder on the default instance takes the branch that returns an empty Builder
         * without merging anything.
         */
        public static GDIFindMyWatch.FindMyWatchRequest.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from an empty builder and merges only the fields present in the prototype. A
         * prototype whose bit is clear leaves timeout at 60 with the bit clear.
         */
        public static GDIFindMyWatch.FindMyWatchRequest.Builder newBuilder(GDIFindMyWatch.FindMyWatchRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public GDIFindMyWatch.FindMyWatchRequest.Builder toBuilder() {
            // The identity check against DEFAULT_INSTANCE skips a merge that would copy nothing.
            // Any other instance, even one with no fields set, is merged field by field.
            return this == DEFAULT_INSTANCE ? new GDIFindMyWatch.FindMyWatchRequest.Builder() : (new GDIFindMyWatch.FindMyWatchRequest.Builder()).mergeFrom(this);
        }

        /**
         * Creates a builder tied to a parent builder, so edits to this nested builder mark the
         * parent as changed through onChanged.
         */
        protected GDIFindMyWatch.FindMyWatchRequest.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            GDIFindMyWatch.FindMyWatchRequest.Builder builder = new GDIFindMyWatch.FindMyWatchRequest.Builder(parent);
            return builder;
        }

        public GDIFindMyWatch.FindMyWatchRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static GDIFindMyWatch.FindMyWatchRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GDIFindMyWatch.FindMyWatchRequest> parser() {
            return PARSER;
        }

        public Parser<GDIFindMyWatch.FindMyWatchRequest> getParserForType() {
            return PARSER;
        }

        /**
         * Mutable counterpart of FindMyWatchRequest with its own timeout_ and presence bit. build
         * and buildPartial copy them into a new message, so later edits to the builder never reach
         * messages already built.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<GDIFindMyWatch.FindMyWatchRequest.Builder> implements GDIFindMyWatch.FindMyWatchRequestOrBuilder {
            private int bitField0_;
            private int timeout_;

            public static final Descriptors.Descriptor getDescriptor() {
                return GDIFindMyWatch.internal_static_GDI_Proto_FindMyWatch_FindMyWatchRequest_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDIFindMyWatch.internal_static_GDI_Proto_FindMyWatch_FindMyWatchRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(GDIFindMyWatch.FindMyWatchRequest.class, GDIFindMyWatch.FindMyWatchRequest.Builder.class);
            }

            /**
             * Starts at 60 to match the message default, so getTimeout on a new builder agrees
             * with getTimeout on the default instance.
             */
            private Builder() {
                this.timeout_ = 60;
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.timeout_ = 60;
                this.maybeForceBuilderInitialization();
            }

            /**
             * This type has no sub-message fields, so there are no nested field builders for the
             * runtime flag to force into existence.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            /**
             * super.clear() drops the unknown fields. The value then returns to 60, and & -2 (all
             * bits except bit 0) clears presence, restoring the state of a new builder.
             */
            public GDIFindMyWatch.FindMyWatchRequest.Builder clear() {
                super.clear();
                this.timeout_ = 60;
                this.bitField0_ &= -2;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return GDIFindMyWatch.internal_static_GDI_Proto_FindMyWatch_FindMyWatchRequest_descriptor;
            }

            public GDIFindMyWatch.FindMyWatchRequest getDefaultInstanceForType() {
                return GDIFindMyWatch.FindMyWatchRequest.getDefaultInstance();
            }

            /**
             * isInitialized on this message always returns true, so build never takes the throwing
             * branch for this type.
             */
            public GDIFindMyWatch.FindMyWatchRequest build() {
                GDIFindMyWatch.FindMyWatchRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Presence bit 0 is copied only if it is set, while timeout_ is copied either way. A
             * builder holding 60 with the bit clear therefore yields a message that reports 60 but
             * does not serialize the field. onBuilt lets the runtime track that the builder's
             * state has been published.
             */
            public GDIFindMyWatch.FindMyWatchRequest buildPartial() {
                GDIFindMyWatch.FindMyWatchRequest result = new GDIFindMyWatch.FindMyWatchRequest(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    to_bitField0_ |= 1;
                }

                result.timeout_ = this.timeout_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            /**
             * This and the overrides below only narrow the return type to this Builder, so chained
             * calls keep the concrete type. The work is done in the superclass.
             */
            public GDIFindMyWatch.FindMyWatchRequest.Builder clone() {
                return (GDIFindMyWatch.FindMyWatchRequest.Builder)super.clone();
            }

            public GDIFindMyWatch.FindMyWatchRequest.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (GDIFindMyWatch.FindMyWatchRequest.Builder)super.setField(field, value);
            }

            public GDIFindMyWatch.FindMyWatchRequest.Builder clearField(Descriptors.FieldDescriptor field) {
                return (GDIFindMyWatch.FindMyWatchRequest.Builder)super.clearField(field);
            }

            public GDIFindMyWatch.FindMyWatchRequest.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (GDIFindMyWatch.FindMyWatchRequest.Builder)super.clearOneof(oneof);
            }

            public GDIFindMyWatch.FindMyWatchRequest.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (GDIFindMyWatch.FindMyWatchRequest.Builder)super.setRepeatedField(field, index, value);
            }

            public GDIFindMyWatch.FindMyWatchRequest.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (GDIFindMyWatch.FindMyWatchRequest.Builder)super.addRepeatedField(field, value);
            }

            /**
             * Messages of this exact type take the typed merge below. Any other Message is merged
             * reflectively by the superclass, field by field through descriptors.
             */
            public GDIFindMyWatch.FindMyWatchRequest.Builder mergeFrom(Message other) {
                if (other instanceof GDIFindMyWatch.FindMyWatchRequest) {
                    return this.mergeFrom((GDIFindMyWatch.FindMyWatchRequest)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Only present fields overwrite. Example: a builder holding timeout 30 keeps 30 when
             * merged with a message whose bit is clear, and becomes 90 when merged with one
             * holding 90. Unknown fields are concatenated, and onChanged notifies any parent
             * builder.
             */
            public GDIFindMyWatch.FindMyWatchRequest.Builder mergeFrom(GDIFindMyWatch.FindMyWatchRequest other) {
                if (other == GDIFindMyWatch.FindMyWatchRequest.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasTimeout()) {
                        this.setTimeout(other.getTimeout());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Parses a complete message and merges it in. If parsing fails partway, the partial
             * message is taken from the exception and still merged in the finally block, so the
             * builder keeps every field read before the error is rethrown.
             */
            public GDIFindMyWatch.FindMyWatchRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GDIFindMyWatch.FindMyWatchRequest parsedMessage = null;

                try {
                    parsedMessage = (GDIFindMyWatch.FindMyWatchRequest)GDIFindMyWatch.FindMyWatchRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GDIFindMyWatch.FindMyWatchRequest)e.getUnfinishedMessage();
                    // If the parse error only wraps an I/O failure, the original IOException is
                    // thrown instead of the wrapper.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasTimeout() {
                return (this.bitField0_ & 1) != 0;
            }

            public int getTimeout() {
                return this.timeout_;
            }

            /**
             * Accepts any int, including 0 and negative values, and always sets the bit. Setting
             * 60 explicitly therefore still causes the field to be serialized.
             */
            public GDIFindMyWatch.FindMyWatchRequest.Builder setTimeout(int value) {
                this.bitField0_ |= 1;
                this.timeout_ = value;
                this.onChanged();
                return this;
            }

            /**
             * Clearing resets both the presence bit (& -2) and the value back to 60, so hasTimeout
             * and getTimeout match a fresh builder again.
             */
            public GDIFindMyWatch.FindMyWatchRequest.Builder clearTimeout() {
                this.bitField0_ &= -2;
                this.timeout_ = 60;
                this.onChanged();
                return this;
            }

            /**
             * Replaces the builder's unknown fields entirely, unlike mergeUnknownFields below,
             * which adds to them.
             */
            public final GDIFindMyWatch.FindMyWatchRequest.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (GDIFindMyWatch.FindMyWatchRequest.Builder)super.setUnknownFields(unknownFields);
            }

            public final GDIFindMyWatch.FindMyWatchRequest.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (GDIFindMyWatch.FindMyWatchRequest.Builder)super.mergeUnknownFields(unknownFields);
            }

            /**
             * This type has no required fields, so a builder is always ready to build.
             */
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    /**
     * For each of the four sub-messages, the interface offers a presence check, a message getter
     * and a getter that may return a live builder view.
     */
    public interface FindMyWatchServiceOrBuilder extends MessageOrBuilder {
        boolean hasFindRequest();

        GDIFindMyWatch.FindMyWatchRequest getFindRequest();

        GDIFindMyWatch.FindMyWatchRequestOrBuilder getFindRequestOrBuilder();

        boolean hasFindResponse();

        GDIFindMyWatch.FindMyWatchResponse getFindResponse();

        GDIFindMyWatch.FindMyWatchResponseOrBuilder getFindResponseOrBuilder();

        boolean hasCancelRequest();

        GDIFindMyWatch.FindMyWatchCancelRequest getCancelRequest();

        GDIFindMyWatch.FindMyWatchCancelRequestOrBuilder getCancelRequestOrBuilder();

        boolean hasCancelResponse();

        GDIFindMyWatch.FindMyWatchResponse getCancelResponse();

        GDIFindMyWatch.FindMyWatchResponseOrBuilder getCancelResponseOrBuilder();
    }

    /**
     * Container message with four optional sub-message fields numbered 1 to 4: find request, find
     * response, cancel request and cancel response. The find response and cancel response fields
     * are both typed as FindMyWatchResponse. Presence uses bits 1, 2, 4 and 8 of bitField0_.
     */
    public static final class FindMyWatchService extends GeneratedMessageV3 implements GDIFindMyWatch.FindMyWatchServiceOrBuilder {
        private static final long serialVersionUID = 0L;
        /**
         * Bits 1, 2, 4 and 8 mark fields 1 to 4 as present. A field may be non-null only while its
         * bit is set.
         */
        private int bitField0_;
        public static final int FIND_REQUEST_FIELD_NUMBER = 1;
        /**
         * Stays null until parsed or built. The getters substitute the default instance for null,
         * so readers never see null.
         */
        private GDIFindMyWatch.FindMyWatchRequest findRequest_;
        public static final int FIND_RESPONSE_FIELD_NUMBER = 2;
        private GDIFindMyWatch.FindMyWatchResponse findResponse_;
        public static final int CANCEL_REQUEST_FIELD_NUMBER = 3;
        private GDIFindMyWatch.FindMyWatchCancelRequest cancelRequest_;
        public static final int CANCEL_RESPONSE_FIELD_NUMBER = 4;
        private GDIFindMyWatch.FindMyWatchResponse cancelResponse_;
        private byte memoizedIsInitialized = -1;
        /**
         * Created with all four fields null and no bits set. toBuilder and Builder.mergeFrom
         * compare against it by identity.
         */
        private static final GDIFindMyWatch.FindMyWatchService DEFAULT_INSTANCE = new GDIFindMyWatch.FindMyWatchService();

        private FindMyWatchService(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private FindMyWatchService() {
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new GDIFindMyWatch.FindMyWatchService();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parses the container. Each sub-message is read through its own type's PARSER, limited to
         * the length given in the stream.
         */
        private FindMyWatchService(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                boolean done = false;
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                try {
                    while(!done) {
                        int tag = input.readTag();
                        GDIFindMyWatch.FindMyWatchRequest.Builder subBuilder;
                        GDIFindMyWatch.FindMyWatchResponse.Builder responseBuilder;
                        GDIFindMyWatch.FindMyWatchCancelRequest.Builder cancelRequestBuilder;
                        // Tags are (field number << 3) | 2, the length-delimited wire type: 10,
                        // 18, 26 and 34 for fields 1 to 4. Any other tag goes to the default
                        // branch.
                        switch(tag) {
                            case 0:
                                done = true;
                                continue;
                            // If field 1 was already seen, the earlier value becomes a builder and
                            // the new occurrence is merged on top, so repeated occurrences combine
                            // rather than replace. Example: a first request with timeout 30
                            // followed by an empty second one leaves timeout 30.
                            case 10:
                                subBuilder = null;
                                if ((this.bitField0_ & 1) != 0) {
                                    subBuilder = this.findRequest_.toBuilder();
                                }

                                // readMessage reads the length prefix, limits the input to that
                                // many bytes and parses the nested message with the given parser.
                                this.findRequest_ = (GDIFindMyWatch.FindMyWatchRequest)input.readMessage(GDIFindMyWatch.FindMyWatchRequest.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.findRequest_);
                                    this.findRequest_ = subBuilder.buildPartial();
                                }

                                this.bitField0_ |= 1;
                                break;
                            // Same merge-on-repeat handling as field 1, for the find response at
                            // field 2 and bit 2.
                            case 18:
                                responseBuilder = null;
                                if ((this.bitField0_ & 2) != 0) {
                                    responseBuilder = this.findResponse_.toBuilder();
                                }

                                this.findResponse_ = (GDIFindMyWatch.FindMyWatchResponse)input.readMessage(GDIFindMyWatch.FindMyWatchResponse.PARSER, extensionRegistry);
                                if (responseBuilder != null) {
                                    responseBuilder.mergeFrom(this.findResponse_);
                                    this.findResponse_ = responseBuilder.buildPartial();
                                }

                                this.bitField0_ |= 2;
                                break;
                            // Same handling for the cancel request at field 3 and bit 4. Its body
                            // normally holds only unknown fields, and repeated occurrences
                            // concatenate them.
                            case 26:
                                cancelRequestBuilder = null;
                                if ((this.bitField0_ & 4) != 0) {
                                    cancelRequestBuilder = this.cancelRequest_.toBuilder();
                                }

                                this.cancelRequest_ = (GDIFindMyWatch.FindMyWatchCancelRequest)input.readMessage(GDIFindMyWatch.FindMyWatchCancelRequest.PARSER, extensionRegistry);
                                if (cancelRequestBuilder != null) {
                                    cancelRequestBuilder.mergeFrom(this.cancelRequest_);
                                    this.cancelRequest_ = cancelRequestBuilder.buildPartial();
                                }

                                this.bitField0_ |= 4;
                                break;
                            // Field 4 reuses the responseBuilder variable and
                            // FindMyWatchResponse's parser, because the cancel response field is
                            // declared with that type. Its presence is bit 8.
                            case 34:
                                responseBuilder = null;
                                if ((this.bitField0_ & 8) != 0) {
                                    responseBuilder = this.cancelResponse_.toBuilder();
                                }

                                this.cancelResponse_ = (GDIFindMyWatch.FindMyWatchResponse)input.readMessage(GDIFindMyWatch.FindMyWatchResponse.PARSER, extensionRegistry);
                                if (responseBuilder != null) {
                                    responseBuilder.mergeFrom(this.cancelResponse_);
                                    this.cancelResponse_ = responseBuilder.buildPartial();
                                }

                                this.bitField0_ |= 8;
                                break;
                            // Tags for unknown field numbers, or known numbers sent with a
                            // different wire type, are kept in the unknown set.
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partially filled container, including sub-messages already read, travels
                    // with the exception.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    // Unknown fields read before a failure are kept on the unfinished message.
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GDIFindMyWatch.internal_static_GDI_Proto_FindMyWatch_FindMyWatchService_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GDIFindMyWatch.internal_static_GDI_Proto_FindMyWatch_FindMyWatchService_fieldAccessorTable.ensureFieldAccessorsInitialized(GDIFindMyWatch.FindMyWatchService.class, GDIFindMyWatch.FindMyWatchService.Builder.class);
        }

        public boolean hasFindRequest() {
            return (this.bitField0_ & 1) != 0;
        }

        public GDIFindMyWatch.FindMyWatchRequest getFindRequest() {
            // Substitutes the default instance for a null field, so callers can read nested values
            // without a null check. Use hasFindRequest to tell absent from empty.
            return this.findRequest_ == null ? GDIFindMyWatch.FindMyWatchRequest.getDefaultInstance() : this.findRequest_;
        }

        public GDIFindMyWatch.FindMyWatchRequestOrBuilder getFindRequestOrBuilder() {
            // On the immutable message, the OrBuilder view is simply the same stored instance, or
            // the default one.
            return this.findRequest_ == null ? GDIFindMyWatch.FindMyWatchRequest.getDefaultInstance() : this.findRequest_;
        }

        public boolean hasFindResponse() {
            return (this.bitField0_ & 2) != 0;
        }

        public GDIFindMyWatch.FindMyWatchResponse getFindResponse() {
            // Same null-to-default rule as getFindRequest, for field 2.
            return this.findResponse_ == null ? GDIFindMyWatch.FindMyWatchResponse.getDefaultInstance() : this.findResponse_;
        }

        public GDIFindMyWatch.FindMyWatchResponseOrBuilder getFindResponseOrBuilder() {
            return this.findResponse_ == null ? GDIFindMyWatch.FindMyWatchResponse.getDefaultInstance() : this.findResponse_;
        }

        public boolean hasCancelRequest() {
            return (this.bitField0_ & 4) != 0;
        }

        public GDIFindMyWatch.FindMyWatchCancelRequest getCancelRequest() {
            // Same null-to-default rule, for field 3.
            return this.cancelRequest_ == null ? GDIFindMyWatch.FindMyWatchCancelRequest.getDefaultInstance() : this.cancelRequest_;
        }

        public GDIFindMyWatch.FindMyWatchCancelRequestOrBuilder getCancelRequestOrBuilder() {
            return this.cancelRequest_ == null ? GDIFindMyWatch.FindMyWatchCancelRequest.getDefaultInstance() : this.cancelRequest_;
        }

        public boolean hasCancelResponse() {
            return (this.bitField0_ & 8) != 0;
        }

        public GDIFindMyWatch.FindMyWatchResponse getCancelResponse() {
            // Returns a FindMyWatchResponse, the declared type of field 4, falling back to that
            // type's default instance.
            return this.cancelResponse_ == null ? GDIFindMyWatch.FindMyWatchResponse.getDefaultInstance() : this.cancelResponse_;
        }

        public GDIFindMyWatch.FindMyWatchResponseOrBuilder getCancelResponseOrBuilder() {
            return this.cancelResponse_ == null ? GDIFindMyWatch.FindMyWatchResponse.getDefaultInstance() : this.cancelResponse_;
        }

        /**
         * None of the sub-message types declares a required field, so the first call stores 1 and
         * every call returns true.
         */
        public final boolean isInitialized() {
            int size = this.memoizedIsInitialized;
            if (size == 1) {
                return true;
            } else if (size == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Present fields are written in field-number order 1 to 4, each as a tag, a length and the
         * nested bytes, followed by any unknown fields.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeMessage(1, this.getFindRequest());
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeMessage(2, this.getFindResponse());
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeMessage(3, this.getCancelRequest());
            }

            if ((this.bitField0_ & 8) != 0) {
                output.writeMessage(4, this.getCancelResponse());
            }

            this.unknownFields.writeTo(output);
        }

        /**
         * Each present field costs a tag byte, a length varint and the nested size. Example: a
         * find request holding timeout 60 has a 2-byte body, so field 1 costs 1 + 1 + 2 = 4 bytes.
         * The result is cached in memoizedSize, with -1 meaning not computed.
         */
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputStream.computeMessageSize(1, this.getFindRequest());
                }

                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputStream.computeMessageSize(2, this.getFindResponse());
                }

                if ((this.bitField0_ & 4) != 0) {
                    size += CodedOutputStream.computeMessageSize(3, this.getCancelRequest());
                }

                if ((this.bitField0_ & 8) != 0) {
                    size += CodedOutputStream.computeMessageSize(4, this.getCancelResponse());
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        /**
         * For each of the four fields in turn, presence must match first, and only then are the
         * nested messages compared with their own equals. The unknown fields must also match.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof GDIFindMyWatch.FindMyWatchService)) {
                return super.equals(obj);
            } else {
                GDIFindMyWatch.FindMyWatchService other = (GDIFindMyWatch.FindMyWatchService)obj;
                if (this.hasFindRequest() != other.hasFindRequest()) {
                    return false;
                } else {
                    if (this.hasFindRequest()) {
                        if (!this.getFindRequest().equals(other.getFindRequest())) {
                            return false;
                        }
                    }

                    if (this.hasFindResponse() != other.hasFindResponse()) {
                        return false;
                    } else {
                        if (this.hasFindResponse()) {
                            if (!this.getFindResponse().equals(other.getFindResponse())) {
                                return false;
                            }
                        }

                        if (this.hasCancelRequest() != other.hasCancelRequest()) {
                            return false;
                        } else {
                            if (this.hasCancelRequest()) {
                                if (!this.getCancelRequest().equals(other.getCancelRequest())) {
                                    return false;
                                }
                            }

                            if (this.hasCancelResponse() != other.hasCancelResponse()) {
                                return false;
                            } else {
                                if (this.hasCancelResponse()) {
                                    if (!this.getCancelResponse().equals(other.getCancelResponse())) {
                                        return false;
                                    }
                                }

                                return !this.unknownFields.equals(other.unknownFields) ? false : true;
                            }
                        }
                    }
                }
            }
        }

        /**
         * Mixes in the field number and the nested hash of each present field, so the hash follows
         * the same facts as equals. It is cached with 0 as the not-computed marker.
         */
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                if (this.hasFindRequest()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getFindRequest().hashCode();
                }

                if (this.hasFindResponse()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getFindResponse().hashCode();
                }

                if (this.hasCancelRequest()) {
                    hash = 37 * hash + 3;
                    hash = 53 * hash + this.getCancelRequest().hashCode();
                }

                if (this.hasCancelResponse()) {
                    hash = 37 * hash + 4;
                    hash = 53 * hash + this.getCancelResponse().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        /**
         * Parses a whole container from memory. Malformed input surfaces as
         * InvalidProtocolBufferException.
         */
        public static GDIFindMyWatch.FindMyWatchService parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (GDIFindMyWatch.FindMyWatchService)PARSER.parseFrom(data);
        }

        public static GDIFindMyWatch.FindMyWatchService parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GDIFindMyWatch.FindMyWatchService)PARSER.parseFrom(data, extensionRegistry);
        }

        public static GDIFindMyWatch.FindMyWatchService parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (GDIFindMyWatch.FindMyWatchService)PARSER.parseFrom(data);
        }

        public static GDIFindMyWatch.FindMyWatchService parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GDIFindMyWatch.FindMyWatchService)PARSER.parseFrom(data, extensionRegistry);
        }

        public static GDIFindMyWatch.FindMyWatchService parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (GDIFindMyWatch.FindMyWatchService)PARSER.parseFrom(data);
        }

        public static GDIFindMyWatch.FindMyWatchService parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GDIFindMyWatch.FindMyWatchService)PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream overloads rethrow underlying read failures as IOException through
         * parseWithIOException.
         */
        public static GDIFindMyWatch.FindMyWatchService parseFrom(InputStream input) throws IOException {
            return (GDIFindMyWatch.FindMyWatchService)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GDIFindMyWatch.FindMyWatchService parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GDIFindMyWatch.FindMyWatchService)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several containers can
         * share one stream.
         */
        public static GDIFindMyWatch.FindMyWatchService parseDelimitedFrom(InputStream input) throws IOException {
            return (GDIFindMyWatch.FindMyWatchService)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static GDIFindMyWatch.FindMyWatchService parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GDIFindMyWatch.FindMyWatchService)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GDIFindMyWatch.FindMyWatchService parseFrom(CodedInputStream input) throws IOException {
            return (GDIFindMyWatch.FindMyWatchService)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GDIFindMyWatch.FindMyWatchService parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GDIFindMyWatch.FindMyWatchService)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public GDIFindMyWatch.FindMyWatchService.Builder newBuilderForType() {
            return newBuilder();
        }

        public static GDIFindMyWatch.FindMyWatchService.Builder newBuilder() {
            // Calling toBuilder on the default instance skips merging and returns an empty
            // Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static GDIFindMyWatch.FindMyWatchService.Builder newBuilder(GDIFindMyWatch.FindMyWatchService prototype) {
            // Each present field of the prototype is merged with mergeX, so nested content is
            // copied rather than shared through a builder.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public GDIFindMyWatch.FindMyWatchService.Builder toBuilder() {
            // The identity check against DEFAULT_INSTANCE avoids a merge that would copy nothing.
            return this == DEFAULT_INSTANCE ? new GDIFindMyWatch.FindMyWatchService.Builder() : (new GDIFindMyWatch.FindMyWatchService.Builder()).mergeFrom(this);
        }

        protected GDIFindMyWatch.FindMyWatchService.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            // Ties the new builder to a parent so nested edits propagate change notifications
            // upward.
            GDIFindMyWatch.FindMyWatchService.Builder builder = new GDIFindMyWatch.FindMyWatchService.Builder(parent);
            return builder;
        }

        public GDIFindMyWatch.FindMyWatchService getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static GDIFindMyWatch.FindMyWatchService getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Declared after DEFAULT_INSTANCE. Neither initialiser reads the other, so the order of
         * the two static fields does not matter here.
         */
        @Deprecated
        public static final Parser<GDIFindMyWatch.FindMyWatchService> PARSER = new AbstractParser<GDIFindMyWatch.FindMyWatchService>() {
            public GDIFindMyWatch.FindMyWatchService parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GDIFindMyWatch.FindMyWatchService(input, extensionRegistry);
            }
        };

        public static Parser<GDIFindMyWatch.FindMyWatchService> parser() {
            return PARSER;
        }

        public Parser<GDIFindMyWatch.FindMyWatchService> getParserForType() {
            return PARSER;
        }

        /**
         * Each sub-message is held in one of two forms: a plain message field, or a
         * SingleFieldBuilderV3 once nested editing is requested. After the field builder exists,
         * it owns the value and the plain field stays null, so every accessor below checks the
         * builder first.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<GDIFindMyWatch.FindMyWatchService.Builder> implements GDIFindMyWatch.FindMyWatchServiceOrBuilder {
            /**
             * Same bit layout as the message: 1, 2, 4 and 8 for fields 1 to 4.
             */
            private int bitField0_;
            private GDIFindMyWatch.FindMyWatchRequest findRequest_;
            /**
             * Created lazily by getFindRequestFieldBuilder. While it is null, findRequest_ holds
             * the value.
             */
            private SingleFieldBuilderV3<GDIFindMyWatch.FindMyWatchRequest, GDIFindMyWatch.FindMyWatchRequest.Builder, GDIFindMyWatch.FindMyWatchRequestOrBuilder> findRequestBuilder_;
            private GDIFindMyWatch.FindMyWatchResponse findResponse_;
            private SingleFieldBuilderV3<GDIFindMyWatch.FindMyWatchResponse, GDIFindMyWatch.FindMyWatchResponse.Builder, GDIFindMyWatch.FindMyWatchResponseOrBuilder> findResponseBuilder_;
            private GDIFindMyWatch.FindMyWatchCancelRequest cancelRequest_;
            private SingleFieldBuilderV3<GDIFindMyWatch.FindMyWatchCancelRequest, GDIFindMyWatch.FindMyWatchCancelRequest.Builder, GDIFindMyWatch.FindMyWatchCancelRequestOrBuilder> cancelRequestBuilder_;
            private GDIFindMyWatch.FindMyWatchResponse cancelResponse_;
            private SingleFieldBuilderV3<GDIFindMyWatch.FindMyWatchResponse, GDIFindMyWatch.FindMyWatchResponse.Builder, GDIFindMyWatch.FindMyWatchResponseOrBuilder> cancelResponseBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return GDIFindMyWatch.internal_static_GDI_Proto_FindMyWatch_FindMyWatchService_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDIFindMyWatch.internal_static_GDI_Proto_FindMyWatch_FindMyWatchService_fieldAccessorTable.ensureFieldAccessorsInitialized(GDIFindMyWatch.FindMyWatchService.class, GDIFindMyWatch.FindMyWatchService.Builder.class);
            }

            private Builder() {
                // Leaves all four fields in plain form unless the runtime flag asks for field
                // builders up front.
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // When the runtime flag is set, all four field builders are created immediately,
                // so every field starts in builder form.
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    this.getFindRequestFieldBuilder();
                    this.getFindResponseFieldBuilder();
                    this.getCancelRequestFieldBuilder();
                    this.getCancelResponseFieldBuilder();
                }

            }

            /**
             * For each field, the plain value is nulled or the existing field builder is cleared.
             * A field builder is cleared rather than dropped, so a nested builder obtained earlier
             * stays attached. The masks -2, -3, -5 and -9 are ~1, ~2, ~4 and ~8, which clear one
             * presence bit each.
             */
            public GDIFindMyWatch.FindMyWatchService.Builder clear() {
                super.clear();
                if (this.findRequestBuilder_ == null) {
                    this.findRequest_ = null;
                } else {
                    this.findRequestBuilder_.clear();
                }

                this.bitField0_ &= -2;
                if (this.findResponseBuilder_ == null) {
                    this.findResponse_ = null;
                } else {
                    this.findResponseBuilder_.clear();
                }

                this.bitField0_ &= -3;
                if (this.cancelRequestBuilder_ == null) {
                    this.cancelRequest_ = null;
                } else {
                    this.cancelRequestBuilder_.clear();
                }

                this.bitField0_ &= -5;
                if (this.cancelResponseBuilder_ == null) {
                    this.cancelResponse_ = null;
                } else {
                    this.cancelResponseBuilder_.clear();
                }

                this.bitField0_ &= -9;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return GDIFindMyWatch.internal_static_GDI_Proto_FindMyWatch_FindMyWatchService_descriptor;
            }

            public GDIFindMyWatch.FindMyWatchService getDefaultInstanceForType() {
                return GDIFindMyWatch.FindMyWatchService.getDefaultInstance();
            }

            /**
             * isInitialized on the container always returns true, so build never throws here.
             */
            public GDIFindMyWatch.FindMyWatchService build() {
                GDIFindMyWatch.FindMyWatchService result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Only fields whose bit is set are copied. Each comes from the plain value, or from
             * build() on its field builder when one exists, and fields with a clear bit stay null
             * in the result. The result's bits are rebuilt from the copied fields.
             */
            public GDIFindMyWatch.FindMyWatchService buildPartial() {
                GDIFindMyWatch.FindMyWatchService result = new GDIFindMyWatch.FindMyWatchService(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    if (this.findRequestBuilder_ == null) {
                        result.findRequest_ = this.findRequest_;
                    } else {
                        result.findRequest_ = (GDIFindMyWatch.FindMyWatchRequest)this.findRequestBuilder_.build();
                    }

                    to_bitField0_ |= 1;
                }

                if ((from_bitField0_ & 2) != 0) {
                    if (this.findResponseBuilder_ == null) {
                        result.findResponse_ = this.findResponse_;
                    } else {
                        result.findResponse_ = (GDIFindMyWatch.FindMyWatchResponse)this.findResponseBuilder_.build();
                    }

                    to_bitField0_ |= 2;
                }

                if ((from_bitField0_ & 4) != 0) {
                    if (this.cancelRequestBuilder_ == null) {
                        result.cancelRequest_ = this.cancelRequest_;
                    } else {
                        result.cancelRequest_ = (GDIFindMyWatch.FindMyWatchCancelRequest)this.cancelRequestBuilder_.build();
                    }

                    to_bitField0_ |= 4;
                }

                if ((from_bitField0_ & 8) != 0) {
                    if (this.cancelResponseBuilder_ == null) {
                        result.cancelResponse_ = this.cancelResponse_;
                    } else {
                        result.cancelResponse_ = (GDIFindMyWatch.FindMyWatchResponse)this.cancelResponseBuilder_.build();
                    }

                    to_bitField0_ |= 8;
                }

                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            /**
             * Like the overrides that follow, this only narrows the return type, and the
             * superclass does the work.
             */
            public GDIFindMyWatch.FindMyWatchService.Builder clone() {
                return (GDIFindMyWatch.FindMyWatchService.Builder)super.clone();
            }

            public GDIFindMyWatch.FindMyWatchService.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (GDIFindMyWatch.FindMyWatchService.Builder)super.setField(field, value);
            }

            public GDIFindMyWatch.FindMyWatchService.Builder clearField(Descriptors.FieldDescriptor field) {
                return (GDIFindMyWatch.FindMyWatchService.Builder)super.clearField(field);
            }

            public GDIFindMyWatch.FindMyWatchService.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (GDIFindMyWatch.FindMyWatchService.Builder)super.clearOneof(oneof);
            }

            public GDIFindMyWatch.FindMyWatchService.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (GDIFindMyWatch.FindMyWatchService.Builder)super.setRepeatedField(field, index, value);
            }

            public GDIFindMyWatch.FindMyWatchService.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (GDIFindMyWatch.FindMyWatchService.Builder)super.addRepeatedField(field, value);
            }

            /**
             * Containers of this type take the typed merge. Other Message types merge reflectively
             * through descriptors.
             */
            public GDIFindMyWatch.FindMyWatchService.Builder mergeFrom(Message other) {
                if (other instanceof GDIFindMyWatch.FindMyWatchService) {
                    return this.mergeFrom((GDIFindMyWatch.FindMyWatchService)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Each present field goes through its mergeX method, so nested messages combine with
             * what the builder already holds rather than replacing it. Unknown fields are
             * appended.
             */
            public GDIFindMyWatch.FindMyWatchService.Builder mergeFrom(GDIFindMyWatch.FindMyWatchService other) {
                if (other == GDIFindMyWatch.FindMyWatchService.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasFindRequest()) {
                        this.mergeFindRequest(other.getFindRequest());
                    }

                    if (other.hasFindResponse()) {
                        this.mergeFindResponse(other.getFindResponse());
                    }

                    if (other.hasCancelRequest()) {
                        this.mergeCancelRequest(other.getCancelRequest());
                    }

                    if (other.hasCancelResponse()) {
                        this.mergeCancelResponse(other.getCancelResponse());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * If a parse fails partway, the unfinished container is still merged before the error
             * propagates, so the builder keeps the sub-messages read so far.
             */
            public GDIFindMyWatch.FindMyWatchService.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GDIFindMyWatch.FindMyWatchService parsedMessage = null;

                try {
                    parsedMessage = (GDIFindMyWatch.FindMyWatchService)GDIFindMyWatch.FindMyWatchService.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GDIFindMyWatch.FindMyWatchService)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasFindRequest() {
                return (this.bitField0_ & 1) != 0;
            }

            /**
             * In builder form, returns the field builder's current message. In plain form, returns
             * the stored value or the default instance for null.
             */
            public GDIFindMyWatch.FindMyWatchRequest getFindRequest() {
                if (this.findRequestBuilder_ == null) {
                    return this.findRequest_ == null ? GDIFindMyWatch.FindMyWatchRequest.getDefaultInstance() : this.findRequest_;
                } else {
                    return (GDIFindMyWatch.FindMyWatchRequest)this.findRequestBuilder_.getMessage();
                }
            }

            /**
             * In plain form a null value throws NullPointerException before anything changes. In
             * both forms the presence bit is set afterwards.
             */
            public GDIFindMyWatch.FindMyWatchService.Builder setFindRequest(GDIFindMyWatch.FindMyWatchRequest value) {
                if (this.findRequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.findRequest_ = value;
                    this.onChanged();
                } else {
                    this.findRequestBuilder_.setMessage(value);
                }

                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Takes a snapshot by calling build() on the given builder. Later edits to that
             * builder are not seen here.
             */
            public GDIFindMyWatch.FindMyWatchService.Builder setFindRequest(GDIFindMyWatch.FindMyWatchRequest.Builder builderForValue) {
                if (this.findRequestBuilder_ == null) {
                    this.findRequest_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.findRequestBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 1;
                return this;
            }

            /**
             * In plain form, merges into a copy only when the field is present, non-null and not
             * the default instance. Otherwise the value replaces it. Example: a stored timeout 30
             * merged with a request whose bit is clear stays 30, and one holding 90 gives 90.
             */
            public GDIFindMyWatch.FindMyWatchService.Builder mergeFindRequest(GDIFindMyWatch.FindMyWatchRequest value) {
                if (this.findRequestBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 0 && this.findRequest_ != null && this.findRequest_ != GDIFindMyWatch.FindMyWatchRequest.getDefaultInstance()) {
                        this.findRequest_ = GDIFindMyWatch.FindMyWatchRequest.newBuilder(this.findRequest_).mergeFrom(value).buildPartial();
                    } else {
                        this.findRequest_ = value;
                    }

                    this.onChanged();
                } else {
                    this.findRequestBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Nulls the plain value, or clears the field builder while keeping it, and then clears
             * bit 1 with & -2.
             */
            public GDIFindMyWatch.FindMyWatchService.Builder clearFindRequest() {
                if (this.findRequestBuilder_ == null) {
                    this.findRequest_ = null;
                    this.onChanged();
                } else {
                    this.findRequestBuilder_.clear();
                }

                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Sets the presence bit before handing out the nested builder, even if the caller
             * never edits it. The field is then serialized as an empty nested message: a tag plus
             * a zero length, 2 bytes.
             */
            public GDIFindMyWatch.FindMyWatchRequest.Builder getFindRequestBuilder() {
                this.bitField0_ |= 1;
                this.onChanged();
                return (GDIFindMyWatch.FindMyWatchRequest.Builder)this.getFindRequestFieldBuilder().getBuilder();
            }

            /**
             * In builder form, returns a live view of the nested builder without building a
             * message.
             */
            public GDIFindMyWatch.FindMyWatchRequestOrBuilder getFindRequestOrBuilder() {
                if (this.findRequestBuilder_ != null) {
                    return (GDIFindMyWatch.FindMyWatchRequestOrBuilder)this.findRequestBuilder_.getMessageOrBuilder();
                } else {
                    return this.findRequest_ == null ? GDIFindMyWatch.FindMyWatchRequest.getDefaultInstance() : this.findRequest_;
                }
            }

            /**
             * The first call creates the field builder, seeded with the current value or the
             * default and wired to this builder as parent. It then nulls findRequest_, so from
             * here on the field builder is the only holder of the value for this builder's
             * lifetime.
             */
            private SingleFieldBuilderV3<GDIFindMyWatch.FindMyWatchRequest, GDIFindMyWatch.FindMyWatchRequest.Builder, GDIFindMyWatch.FindMyWatchRequestOrBuilder> getFindRequestFieldBuilder() {
                if (this.findRequestBuilder_ == null) {
                    this.findRequestBuilder_ = new SingleFieldBuilderV3(this.getFindRequest(), this.getParentForChildren(), this.isClean());
                    this.findRequest_ = null;
                }

                return this.findRequestBuilder_;
            }

            public boolean hasFindResponse() {
                return (this.bitField0_ & 2) != 0;
            }

            /**
             * Builder form takes priority. Otherwise the stored response is returned, or its
             * default instance when null.
             */
            public GDIFindMyWatch.FindMyWatchResponse getFindResponse() {
                if (this.findResponseBuilder_ == null) {
                    return this.findResponse_ == null ? GDIFindMyWatch.FindMyWatchResponse.getDefaultInstance() : this.findResponse_;
                } else {
                    return (GDIFindMyWatch.FindMyWatchResponse)this.findResponseBuilder_.getMessage();
                }
            }

            /**
             * Rejects null in plain form, then sets bit 2.
             */
            public GDIFindMyWatch.FindMyWatchService.Builder setFindResponse(GDIFindMyWatch.FindMyWatchResponse value) {
                if (this.findResponseBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.findResponse_ = value;
                    this.onChanged();
                } else {
                    this.findResponseBuilder_.setMessage(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Stores a built snapshot of the given builder and sets bit 2.
             */
            public GDIFindMyWatch.FindMyWatchService.Builder setFindResponse(GDIFindMyWatch.FindMyWatchResponse.Builder builderForValue) {
                if (this.findResponseBuilder_ == null) {
                    this.findResponse_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.findResponseBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Merges into a copy only when field 2 is present, non-null and not the default
             * instance. Otherwise the value replaces it. Either way bit 2 is set.
             */
            public GDIFindMyWatch.FindMyWatchService.Builder mergeFindResponse(GDIFindMyWatch.FindMyWatchResponse value) {
                if (this.findResponseBuilder_ == null) {
                    if ((this.bitField0_ & 2) != 0 && this.findResponse_ != null && this.findResponse_ != GDIFindMyWatch.FindMyWatchResponse.getDefaultInstance()) {
                        this.findResponse_ = GDIFindMyWatch.FindMyWatchResponse.newBuilder(this.findResponse_).mergeFrom(value).buildPartial();
                    } else {
                        this.findResponse_ = value;
                    }

                    this.onChanged();
                } else {
                    this.findResponseBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Clears the value or the field builder, then clears bit 2 with & -3 (~2).
             */
            public GDIFindMyWatch.FindMyWatchService.Builder clearFindResponse() {
                if (this.findResponseBuilder_ == null) {
                    this.findResponse_ = null;
                    this.onChanged();
                } else {
                    this.findResponseBuilder_.clear();
                }

                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Marks field 2 present before returning the nested builder, so merely asking for it
             * causes an empty response to be serialized.
             */
            public GDIFindMyWatch.FindMyWatchResponse.Builder getFindResponseBuilder() {
                this.bitField0_ |= 2;
                this.onChanged();
                return (GDIFindMyWatch.FindMyWatchResponse.Builder)this.getFindResponseFieldBuilder().getBuilder();
            }

            /**
             * Returns a live view in builder form, and the stored or default message otherwise.
             */
            public GDIFindMyWatch.FindMyWatchResponseOrBuilder getFindResponseOrBuilder() {
                if (this.findResponseBuilder_ != null) {
                    return (GDIFindMyWatch.FindMyWatchResponseOrBuilder)this.findResponseBuilder_.getMessageOrBuilder();
                } else {
                    return this.findResponse_ == null ? GDIFindMyWatch.FindMyWatchResponse.getDefaultInstance() : this.findResponse_;
                }
            }

            /**
             * Lazily switches field 2 to builder form and nulls the plain field, which is never
             * used again while the field builder exists.
             */
            private SingleFieldBuilderV3<GDIFindMyWatch.FindMyWatchResponse, GDIFindMyWatch.FindMyWatchResponse.Builder, GDIFindMyWatch.FindMyWatchResponseOrBuilder> getFindResponseFieldBuilder() {
                if (this.findResponseBuilder_ == null) {
                    this.findResponseBuilder_ = new SingleFieldBuilderV3(this.getFindResponse(), this.getParentForChildren(), this.isClean());
                    this.findResponse_ = null;
                }

                return this.findResponseBuilder_;
            }

            public boolean hasCancelRequest() {
                return (this.bitField0_ & 4) != 0;
            }

            /**
             * Returns the field builder's message if one exists, and otherwise the stored cancel
             * request or its default.
             */
            public GDIFindMyWatch.FindMyWatchCancelRequest getCancelRequest() {
                if (this.cancelRequestBuilder_ == null) {
                    return this.cancelRequest_ == null ? GDIFindMyWatch.FindMyWatchCancelRequest.getDefaultInstance() : this.cancelRequest_;
                } else {
                    return (GDIFindMyWatch.FindMyWatchCancelRequest)this.cancelRequestBuilder_.getMessage();
                }
            }

            /**
             * Rejects null in plain form, then sets bit 4.
             */
            public GDIFindMyWatch.FindMyWatchService.Builder setCancelRequest(GDIFindMyWatch.FindMyWatchCancelRequest value) {
                if (this.cancelRequestBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.cancelRequest_ = value;
                    this.onChanged();
                } else {
                    this.cancelRequestBuilder_.setMessage(value);
                }

                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Snapshots the given builder with build() and sets bit 4.
             */
            public GDIFindMyWatch.FindMyWatchService.Builder setCancelRequest(GDIFindMyWatch.FindMyWatchCancelRequest.Builder builderForValue) {
                if (this.cancelRequestBuilder_ == null) {
                    this.cancelRequest_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.cancelRequestBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Merge rule as for field 1, applied to field 3. Since the cancel request has no
             * fields, merging combines only unknown fields.
             */
            public GDIFindMyWatch.FindMyWatchService.Builder mergeCancelRequest(GDIFindMyWatch.FindMyWatchCancelRequest value) {
                if (this.cancelRequestBuilder_ == null) {
                    if ((this.bitField0_ & 4) != 0 && this.cancelRequest_ != null && this.cancelRequest_ != GDIFindMyWatch.FindMyWatchCancelRequest.getDefaultInstance()) {
                        this.cancelRequest_ = GDIFindMyWatch.FindMyWatchCancelRequest.newBuilder(this.cancelRequest_).mergeFrom(value).buildPartial();
                    } else {
                        this.cancelRequest_ = value;
                    }

                    this.onChanged();
                } else {
                    this.cancelRequestBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Clears the value or the field builder, then clears bit 4 with & -5 (~4).
             */
            public GDIFindMyWatch.FindMyWatchService.Builder clearCancelRequest() {
                if (this.cancelRequestBuilder_ == null) {
                    this.cancelRequest_ = null;
                    this.onChanged();
                } else {
                    this.cancelRequestBuilder_.clear();
                }

                this.bitField0_ &= -5;
                return this;
            }

            /**
             * Marks field 3 present before returning the nested builder, so an untouched result
             * still serializes as an empty cancel request.
             */
            public GDIFindMyWatch.FindMyWatchCancelRequest.Builder getCancelRequestBuilder() {
                this.bitField0_ |= 4;
                this.onChanged();
                return (GDIFindMyWatch.FindMyWatchCancelRequest.Builder)this.getCancelRequestFieldBuilder().getBuilder();
            }

            /**
             * Live builder view when one exists, otherwise the stored or default cancel request.
             */
            public GDIFindMyWatch.FindMyWatchCancelRequestOrBuilder getCancelRequestOrBuilder() {
                if (this.cancelRequestBuilder_ != null) {
                    return (GDIFindMyWatch.FindMyWatchCancelRequestOrBuilder)this.cancelRequestBuilder_.getMessageOrBuilder();
                } else {
                    return this.cancelRequest_ == null ? GDIFindMyWatch.FindMyWatchCancelRequest.getDefaultInstance() : this.cancelRequest_;
                }
            }

            /**
             * Lazily moves field 3 into builder form and nulls the plain field.
             */
            private SingleFieldBuilderV3<GDIFindMyWatch.FindMyWatchCancelRequest, GDIFindMyWatch.FindMyWatchCancelRequest.Builder, GDIFindMyWatch.FindMyWatchCancelRequestOrBuilder> getCancelRequestFieldBuilder() {
                if (this.cancelRequestBuilder_ == null) {
                    this.cancelRequestBuilder_ = new SingleFieldBuilderV3(this.getCancelRequest(), this.getParentForChildren(), this.isClean());
                    this.cancelRequest_ = null;
                }

                return this.cancelRequestBuilder_;
            }

            public boolean hasCancelResponse() {
                return (this.bitField0_ & 8) != 0;
            }

            /**
             * Field 4 is typed as FindMyWatchResponse, so this returns that type or its default
             * instance.
             */
            public GDIFindMyWatch.FindMyWatchResponse getCancelResponse() {
                if (this.cancelResponseBuilder_ == null) {
                    return this.cancelResponse_ == null ? GDIFindMyWatch.FindMyWatchResponse.getDefaultInstance() : this.cancelResponse_;
                } else {
                    return (GDIFindMyWatch.FindMyWatchResponse)this.cancelResponseBuilder_.getMessage();
                }
            }

            /**
             * Rejects null in plain form, then sets bit 8.
             */
            public GDIFindMyWatch.FindMyWatchService.Builder setCancelResponse(GDIFindMyWatch.FindMyWatchResponse value) {
                if (this.cancelResponseBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.cancelResponse_ = value;
                    this.onChanged();
                } else {
                    this.cancelResponseBuilder_.setMessage(value);
                }

                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Snapshots the given FindMyWatchResponse builder and sets bit 8.
             */
            public GDIFindMyWatch.FindMyWatchService.Builder setCancelResponse(GDIFindMyWatch.FindMyWatchResponse.Builder builderForValue) {
                if (this.cancelResponseBuilder_ == null) {
                    this.cancelResponse_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.cancelResponseBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Merges into a copy only when field 4 is present, non-null and not the default
             * instance. Otherwise the value replaces it.
             */
            public GDIFindMyWatch.FindMyWatchService.Builder mergeCancelResponse(GDIFindMyWatch.FindMyWatchResponse value) {
                if (this.cancelResponseBuilder_ == null) {
                    if ((this.bitField0_ & 8) != 0 && this.cancelResponse_ != null && this.cancelResponse_ != GDIFindMyWatch.FindMyWatchResponse.getDefaultInstance()) {
                        this.cancelResponse_ = GDIFindMyWatch.FindMyWatchResponse.newBuilder(this.cancelResponse_).mergeFrom(value).buildPartial();
                    } else {
                        this.cancelResponse_ = value;
                    }

                    this.onChanged();
                } else {
                    this.cancelResponseBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Clears the value or the field builder, then clears bit 8 with & -9 (~8).
             */
            public GDIFindMyWatch.FindMyWatchService.Builder clearCancelResponse() {
                if (this.cancelResponseBuilder_ == null) {
                    this.cancelResponse_ = null;
                    this.onChanged();
                } else {
                    this.cancelResponseBuilder_.clear();
                }

                this.bitField0_ &= -9;
                return this;
            }

            /**
             * Marks field 4 present before returning the nested builder.
             */
            public GDIFindMyWatch.FindMyWatchResponse.Builder getCancelResponseBuilder() {
                this.bitField0_ |= 8;
                this.onChanged();
                return (GDIFindMyWatch.FindMyWatchResponse.Builder)this.getCancelResponseFieldBuilder().getBuilder();
            }

            /**
             * Live view in builder form, otherwise the stored or default response.
             */
            public GDIFindMyWatch.FindMyWatchResponseOrBuilder getCancelResponseOrBuilder() {
                if (this.cancelResponseBuilder_ != null) {
                    return (GDIFindMyWatch.FindMyWatchResponseOrBuilder)this.cancelResponseBuilder_.getMessageOrBuilder();
                } else {
                    return this.cancelResponse_ == null ? GDIFindMyWatch.FindMyWatchResponse.getDefaultInstance() : this.cancelResponse_;
                }
            }

            /**
             * Lazily moves field 4 into builder form and nulls the plain field.
             */
            private SingleFieldBuilderV3<GDIFindMyWatch.FindMyWatchResponse, GDIFindMyWatch.FindMyWatchResponse.Builder, GDIFindMyWatch.FindMyWatchResponseOrBuilder> getCancelResponseFieldBuilder() {
                if (this.cancelResponseBuilder_ == null) {
                    this.cancelResponseBuilder_ = new SingleFieldBuilderV3(this.getCancelResponse(), this.getParentForChildren(), this.isClean());
                    this.cancelResponse_ = null;
                }

                return this.cancelResponseBuilder_;
            }

            /**
             * Replaces all unknown fields on the container builder, while mergeUnknownFields below
             * adds to them.
             */
            public final GDIFindMyWatch.FindMyWatchService.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (GDIFindMyWatch.FindMyWatchService.Builder)super.setUnknownFields(unknownFields);
            }

            public final GDIFindMyWatch.FindMyWatchService.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (GDIFindMyWatch.FindMyWatchService.Builder)super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Shared read view of the response and its builder. getStatus returns an enum constant, never
     * a raw number.
     */
    public interface FindMyWatchResponseOrBuilder extends MessageOrBuilder {
        boolean hasStatus();

        GDIFindMyWatch.ResponseStatus getStatus();
    }

    /**
     * Message holding one optional enum status at field number 1. The raw number is stored, and
     * presence is tracked in bit 0.
     */
    public static final class FindMyWatchResponse extends GeneratedMessageV3 implements GDIFindMyWatch.FindMyWatchResponseOrBuilder {
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int STATUS_FIELD_NUMBER = 1;
        /**
         * Holds the wire number, not an ordinal. It is 0 (UNKNOWN_RESPONSE_STATUS) until a
         * recognised status is read or set.
         */
        private int status_;
        private byte memoizedIsInitialized = -1;
        /**
         * Status 0 with the bit clear. Builder.mergeFrom compares against it by identity.
         */
        private static final GDIFindMyWatch.FindMyWatchResponse DEFAULT_INSTANCE = new GDIFindMyWatch.FindMyWatchResponse();
        @Deprecated
        public static final Parser<GDIFindMyWatch.FindMyWatchResponse> PARSER = new AbstractParser<GDIFindMyWatch.FindMyWatchResponse>() {
            public GDIFindMyWatch.FindMyWatchResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GDIFindMyWatch.FindMyWatchResponse(input, extensionRegistry);
            }
        };

        private FindMyWatchResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private FindMyWatchResponse() {
            // Starts at number 0, which getStatus maps to UNKNOWN_RESPONSE_STATUS.
            this.status_ = 0;
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new GDIFindMyWatch.FindMyWatchResponse();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parses the status. Only tag 8 (field 1, varint) is treated as the status, and every
         * other tag goes to the unknown set.
         */
        private FindMyWatchResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                boolean done = false;
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                try {
                    while(!done) {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag != 8) {
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                // The raw number is validated through forNumber before it is
                                // stored.
                                int rawValue = input.readEnum();
                                GDIFindMyWatch.ResponseStatus value = GDIFindMyWatch.ResponseStatus.valueOf(rawValue);
                                if (value == null) {
                                    // An unrecognised number, for example 150, is kept as varint
                                    // field 1 in the unknown set and the bit stays clear.
                                    // hasStatus is then false and getStatus gives
                                    // UNKNOWN_RESPONSE_STATUS, yet writeTo re-emits 150 through
                                    // the unknown fields.
                                    unknownFields.mergeVarintField(1, rawValue);
                                } else {
                                    this.bitField0_ |= 1;
                                    // A recognised number replaces any earlier one, so the last
                                    // valid occurrence wins.
                                    this.status_ = rawValue;
                                }
                            }
                        } else {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partially read response travels with the exception.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    // Unknown fields, including unrecognised status numbers, are kept even when
                    // parsing fails.
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GDIFindMyWatch.internal_static_GDI_Proto_FindMyWatch_FindMyWatchResponse_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GDIFindMyWatch.internal_static_GDI_Proto_FindMyWatch_FindMyWatchResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(GDIFindMyWatch.FindMyWatchResponse.class, GDIFindMyWatch.FindMyWatchResponse.Builder.class);
        }

        public boolean hasStatus() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Maps the stored number back to a constant, falling back to UNKNOWN_RESPONSE_STATUS for
         * any number forNumber does not know.
         */
        public GDIFindMyWatch.ResponseStatus getStatus() {
            GDIFindMyWatch.ResponseStatus result = GDIFindMyWatch.ResponseStatus.valueOf(this.status_);
            return result == null ? GDIFindMyWatch.ResponseStatus.UNKNOWN_RESPONSE_STATUS : result;
        }

        /**
         * No field of this type is checked, so the first call stores 1 and every call returns
         * true.
         */
        public final boolean isInitialized() {
            int size = this.memoizedIsInitialized;
            if (size == 1) {
                return true;
            } else if (size == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Writes the raw number only when bit 0 is set, and then the unknown fields.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeEnum(1, this.status_);
            }

            this.unknownFields.writeTo(output);
        }

        /**
         * Example: OK (100) is below 128, so it fits in one varint byte and the field costs 2
         * bytes. ERROR (200) needs two varint bytes, so it costs 3. The result is cached, with -1
         * meaning not computed.
         */
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputStream.computeEnumSize(1, this.status_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        /**
         * Compares presence first and then the raw numbers directly, without converting to enum
         * constants.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof GDIFindMyWatch.FindMyWatchResponse)) {
                return super.equals(obj);
            } else {
                GDIFindMyWatch.FindMyWatchResponse other = (GDIFindMyWatch.FindMyWatchResponse)obj;
                if (this.hasStatus() != other.hasStatus()) {
                    return false;
                } else {
                    if (this.hasStatus()) {
                        if (this.status_ != other.status_) {
                            return false;
                        }
                    }

                    return !this.unknownFields.equals(other.unknownFields) ? false : true;
                }
            }
        }

        /**
         * Mixes in the raw number rather than the enum's hash, so equal messages hash alike across
         * runs.
         */
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                if (this.hasStatus()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.status_;
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        /**
         * Whole-buffer parsing reports malformed input as InvalidProtocolBufferException.
         */
        public static GDIFindMyWatch.FindMyWatchResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (GDIFindMyWatch.FindMyWatchResponse)PARSER.parseFrom(data);
        }

        public static GDIFindMyWatch.FindMyWatchResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GDIFindMyWatch.FindMyWatchResponse)PARSER.parseFrom(data, extensionRegistry);
        }

        public static GDIFindMyWatch.FindMyWatchResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (GDIFindMyWatch.FindMyWatchResponse)PARSER.parseFrom(data);
        }

        public static GDIFindMyWatch.FindMyWatchResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GDIFindMyWatch.FindMyWatchResponse)PARSER.parseFrom(data, extensionRegistry);
        }

        public static GDIFindMyWatch.FindMyWatchResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (GDIFindMyWatch.FindMyWatchResponse)PARSER.parseFrom(data);
        }

        public static GDIFindMyWatch.FindMyWatchResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GDIFindMyWatch.FindMyWatchResponse)PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream overloads surface read failures as IOException.
         */
        public static GDIFindMyWatch.FindMyWatchResponse parseFrom(InputStream input) throws IOException {
            return (GDIFindMyWatch.FindMyWatchResponse)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GDIFindMyWatch.FindMyWatchResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GDIFindMyWatch.FindMyWatchResponse)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first, then that many bytes.
         */
        public static GDIFindMyWatch.FindMyWatchResponse parseDelimitedFrom(InputStream input) throws IOException {
            return (GDIFindMyWatch.FindMyWatchResponse)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static GDIFindMyWatch.FindMyWatchResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GDIFindMyWatch.FindMyWatchResponse)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GDIFindMyWatch.FindMyWatchResponse parseFrom(CodedInputStream input) throws IOException {
            return (GDIFindMyWatch.FindMyWatchResponse)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GDIFindMyWatch.FindMyWatchResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GDIFindMyWatch.FindMyWatchResponse)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public GDIFindMyWatch.FindMyWatchResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static GDIFindMyWatch.FindMyWatchResponse.Builder newBuilder() {
            // Calling toBuilder on the default instance yields an empty builder without a merge.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static GDIFindMyWatch.FindMyWatchResponse.Builder newBuilder(GDIFindMyWatch.FindMyWatchResponse prototype) {
            // Copies only a present status from the prototype.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public GDIFindMyWatch.FindMyWatchResponse.Builder toBuilder() {
            // The identity check avoids merging the default instance.
            return this == DEFAULT_INSTANCE ? new GDIFindMyWatch.FindMyWatchResponse.Builder() : (new GDIFindMyWatch.FindMyWatchResponse.Builder()).mergeFrom(this);
        }

        protected GDIFindMyWatch.FindMyWatchResponse.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            GDIFindMyWatch.FindMyWatchResponse.Builder builder = new GDIFindMyWatch.FindMyWatchResponse.Builder(parent);
            return builder;
        }

        public GDIFindMyWatch.FindMyWatchResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static GDIFindMyWatch.FindMyWatchResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GDIFindMyWatch.FindMyWatchResponse> parser() {
            return PARSER;
        }

        public Parser<GDIFindMyWatch.FindMyWatchResponse> getParserForType() {
            return PARSER;
        }

        /**
         * Mutable counterpart that stores the raw status number and its presence bit until build
         * copies them.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<GDIFindMyWatch.FindMyWatchResponse.Builder> implements GDIFindMyWatch.FindMyWatchResponseOrBuilder {
            private int bitField0_;
            private int status_;

            public static final Descriptors.Descriptor getDescriptor() {
                return GDIFindMyWatch.internal_static_GDI_Proto_FindMyWatch_FindMyWatchResponse_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDIFindMyWatch.internal_static_GDI_Proto_FindMyWatch_FindMyWatchResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(GDIFindMyWatch.FindMyWatchResponse.class, GDIFindMyWatch.FindMyWatchResponse.Builder.class);
            }

            private Builder() {
                // Starts at number 0, matching the message default.
                this.status_ = 0;
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.status_ = 0;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // There are no sub-message fields, so the runtime flag has nothing to force.
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            /**
             * Drops unknown fields, resets the number to 0 and clears bit 0 with & -2.
             */
            public GDIFindMyWatch.FindMyWatchResponse.Builder clear() {
                super.clear();
                this.status_ = 0;
                this.bitField0_ &= -2;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return GDIFindMyWatch.internal_static_GDI_Proto_FindMyWatch_FindMyWatchResponse_descriptor;
            }

            public GDIFindMyWatch.FindMyWatchResponse getDefaultInstanceForType() {
                return GDIFindMyWatch.FindMyWatchResponse.getDefaultInstance();
            }

            /**
             * isInitialized on the message always returns true, so build does not throw for this
             * type.
             */
            public GDIFindMyWatch.FindMyWatchResponse build() {
                GDIFindMyWatch.FindMyWatchResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Copies bit 0 only when set and the number unconditionally. A cleared builder
             * therefore yields status 0 that is not serialized.
             */
            public GDIFindMyWatch.FindMyWatchResponse buildPartial() {
                GDIFindMyWatch.FindMyWatchResponse result = new GDIFindMyWatch.FindMyWatchResponse(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    to_bitField0_ |= 1;
                }

                result.status_ = this.status_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public GDIFindMyWatch.FindMyWatchResponse.Builder clone() {
                return (GDIFindMyWatch.FindMyWatchResponse.Builder)super.clone();
            }

            public GDIFindMyWatch.FindMyWatchResponse.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (GDIFindMyWatch.FindMyWatchResponse.Builder)super.setField(field, value);
            }

            public GDIFindMyWatch.FindMyWatchResponse.Builder clearField(Descriptors.FieldDescriptor field) {
                return (GDIFindMyWatch.FindMyWatchResponse.Builder)super.clearField(field);
            }

            public GDIFindMyWatch.FindMyWatchResponse.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (GDIFindMyWatch.FindMyWatchResponse.Builder)super.clearOneof(oneof);
            }

            public GDIFindMyWatch.FindMyWatchResponse.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (GDIFindMyWatch.FindMyWatchResponse.Builder)super.setRepeatedField(field, index, value);
            }

            public GDIFindMyWatch.FindMyWatchResponse.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (GDIFindMyWatch.FindMyWatchResponse.Builder)super.addRepeatedField(field, value);
            }

            /**
             * Same-type messages use the typed merge. Others merge reflectively.
             */
            public GDIFindMyWatch.FindMyWatchResponse.Builder mergeFrom(Message other) {
                if (other instanceof GDIFindMyWatch.FindMyWatchResponse) {
                    return this.mergeFrom((GDIFindMyWatch.FindMyWatchResponse)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * A present status is copied through getStatus and setStatus, so the number stored is
             * the one getStatus maps to. Unknown fields, including any unrecognised status number,
             * are appended.
             */
            public GDIFindMyWatch.FindMyWatchResponse.Builder mergeFrom(GDIFindMyWatch.FindMyWatchResponse other) {
                if (other == GDIFindMyWatch.FindMyWatchResponse.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasStatus()) {
                        this.setStatus(other.getStatus());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * A failed parse still merges the unfinished response before the error is rethrown.
             */
            public GDIFindMyWatch.FindMyWatchResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GDIFindMyWatch.FindMyWatchResponse parsedMessage = null;

                try {
                    parsedMessage = (GDIFindMyWatch.FindMyWatchResponse)GDIFindMyWatch.FindMyWatchResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GDIFindMyWatch.FindMyWatchResponse)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasStatus() {
                return (this.bitField0_ & 1) != 0;
            }

            /**
             * Falls back to UNKNOWN_RESPONSE_STATUS for a number forNumber does not recognise.
             */
            public GDIFindMyWatch.ResponseStatus getStatus() {
                GDIFindMyWatch.ResponseStatus result = GDIFindMyWatch.ResponseStatus.valueOf(this.status_);
                return result == null ? GDIFindMyWatch.ResponseStatus.UNKNOWN_RESPONSE_STATUS : result;
            }

            /**
             * Rejects null. Otherwise it stores the constant's wire number, for example ERROR as
             * 200, and sets the bit.
             */
            public GDIFindMyWatch.FindMyWatchResponse.Builder setStatus(GDIFindMyWatch.ResponseStatus value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.status_ = value.getNumber();
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Resets to number 0 and clears bit 0 with & -2.
             */
            public GDIFindMyWatch.FindMyWatchResponse.Builder clearStatus() {
                this.bitField0_ &= -2;
                this.status_ = 0;
                this.onChanged();
                return this;
            }

            /**
             * Replaces the unknown fields, while mergeUnknownFields below adds to them.
             */
            public final GDIFindMyWatch.FindMyWatchResponse.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (GDIFindMyWatch.FindMyWatchResponse.Builder)super.setUnknownFields(unknownFields);
            }

            public final GDIFindMyWatch.FindMyWatchResponse.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (GDIFindMyWatch.FindMyWatchResponse.Builder)super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Has no accessors because the cancel request declares no fields.
     */
    public interface FindMyWatchCancelRequestOrBuilder extends MessageOrBuilder {
    }

    /**
     * Message with no declared fields. Everything it carries on the wire is held as unknown fields
     * and written back unchanged.
     */
    public static final class FindMyWatchCancelRequest extends GeneratedMessageV3 implements GDIFindMyWatch.FindMyWatchCancelRequestOrBuilder {
        private static final long serialVersionUID = 0L;
        private byte memoizedIsInitialized = -1;
        /**
         * Holds no unknown fields. Builder.mergeFrom compares against it by identity.
         */
        private static final GDIFindMyWatch.FindMyWatchCancelRequest DEFAULT_INSTANCE = new GDIFindMyWatch.FindMyWatchCancelRequest();
        @Deprecated
        public static final Parser<GDIFindMyWatch.FindMyWatchCancelRequest> PARSER = new AbstractParser<GDIFindMyWatch.FindMyWatchCancelRequest>() {
            public GDIFindMyWatch.FindMyWatchCancelRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GDIFindMyWatch.FindMyWatchCancelRequest(input, extensionRegistry);
            }
        };

        private FindMyWatchCancelRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private FindMyWatchCancelRequest() {
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new GDIFindMyWatch.FindMyWatchCancelRequest();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Every nonzero tag is stored as an unknown field. The loop stops at end of input (tag 0)
         * or at an end-group tag.
         */
        private FindMyWatchCancelRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                boolean done = false;
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                try {
                    while(!done) {
                        int tag = input.readTag();
                        if (tag == 0 || !this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partial message, holding whatever unknown fields were read, travels with
                    // the exception.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    // Unknown fields read before an error are kept on the unfinished message.
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GDIFindMyWatch.internal_static_GDI_Proto_FindMyWatch_FindMyWatchCancelRequest_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GDIFindMyWatch.internal_static_GDI_Proto_FindMyWatch_FindMyWatchCancelRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(GDIFindMyWatch.FindMyWatchCancelRequest.class, GDIFindMyWatch.FindMyWatchCancelRequest.Builder.class);
        }

        /**
         * There are no fields to check, so the first call stores 1 and every call returns true.
         */
        public final boolean isInitialized() {
            int size = this.memoizedIsInitialized;
            if (size == 1) {
                return true;
            } else if (size == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Only the unknown fields are written. An empty cancel request serializes to 0 bytes.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.unknownFields.writeTo(output);
        }

        /**
         * The size is just the unknown fields' size, for example 0 for an empty request. It is
         * cached, with -1 meaning not computed.
         */
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        /**
         * Two cancel requests are equal exactly when their unknown fields are equal.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof GDIFindMyWatch.FindMyWatchCancelRequest)) {
                return super.equals(obj);
            } else {
                GDIFindMyWatch.FindMyWatchCancelRequest other = (GDIFindMyWatch.FindMyWatchCancelRequest)obj;
                return !this.unknownFields.equals(other.unknownFields) ? false : true;
            }
        }

        /**
         * Mixes only the descriptor and the unknown fields, with 0 as the not-computed marker.
         */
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

        /**
         * Whole-buffer parse. Any well-formed input is accepted, with its content kept as unknown
         * fields.
         */
        public static GDIFindMyWatch.FindMyWatchCancelRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (GDIFindMyWatch.FindMyWatchCancelRequest)PARSER.parseFrom(data);
        }

        public static GDIFindMyWatch.FindMyWatchCancelRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GDIFindMyWatch.FindMyWatchCancelRequest)PARSER.parseFrom(data, extensionRegistry);
        }

        public static GDIFindMyWatch.FindMyWatchCancelRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (GDIFindMyWatch.FindMyWatchCancelRequest)PARSER.parseFrom(data);
        }

        public static GDIFindMyWatch.FindMyWatchCancelRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GDIFindMyWatch.FindMyWatchCancelRequest)PARSER.parseFrom(data, extensionRegistry);
        }

        public static GDIFindMyWatch.FindMyWatchCancelRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (GDIFindMyWatch.FindMyWatchCancelRequest)PARSER.parseFrom(data);
        }

        public static GDIFindMyWatch.FindMyWatchCancelRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GDIFindMyWatch.FindMyWatchCancelRequest)PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream overloads surface read failures as IOException.
         */
        public static GDIFindMyWatch.FindMyWatchCancelRequest parseFrom(InputStream input) throws IOException {
            return (GDIFindMyWatch.FindMyWatchCancelRequest)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GDIFindMyWatch.FindMyWatchCancelRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GDIFindMyWatch.FindMyWatchCancelRequest)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix, then that many bytes.
         */
        public static GDIFindMyWatch.FindMyWatchCancelRequest parseDelimitedFrom(InputStream input) throws IOException {
            return (GDIFindMyWatch.FindMyWatchCancelRequest)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static GDIFindMyWatch.FindMyWatchCancelRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GDIFindMyWatch.FindMyWatchCancelRequest)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GDIFindMyWatch.FindMyWatchCancelRequest parseFrom(CodedInputStream input) throws IOException {
            return (GDIFindMyWatch.FindMyWatchCancelRequest)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GDIFindMyWatch.FindMyWatchCancelRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GDIFindMyWatch.FindMyWatchCancelRequest)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public GDIFindMyWatch.FindMyWatchCancelRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public static GDIFindMyWatch.FindMyWatchCancelRequest.Builder newBuilder() {
            // Calling toBuilder on the default instance skips merging.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static GDIFindMyWatch.FindMyWatchCancelRequest.Builder newBuilder(GDIFindMyWatch.FindMyWatchCancelRequest prototype) {
            // Copies only the prototype's unknown fields, since there is nothing else to copy.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public GDIFindMyWatch.FindMyWatchCancelRequest.Builder toBuilder() {
            // Identity check against the shared empty instance.
            return this == DEFAULT_INSTANCE ? new GDIFindMyWatch.FindMyWatchCancelRequest.Builder() : (new GDIFindMyWatch.FindMyWatchCancelRequest.Builder()).mergeFrom(this);
        }

        protected GDIFindMyWatch.FindMyWatchCancelRequest.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            GDIFindMyWatch.FindMyWatchCancelRequest.Builder builder = new GDIFindMyWatch.FindMyWatchCancelRequest.Builder(parent);
            return builder;
        }

        public GDIFindMyWatch.FindMyWatchCancelRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static GDIFindMyWatch.FindMyWatchCancelRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GDIFindMyWatch.FindMyWatchCancelRequest> parser() {
            return PARSER;
        }

        public Parser<GDIFindMyWatch.FindMyWatchCancelRequest> getParserForType() {
            return PARSER;
        }

        /**
         * Builder whose only state is the unknown fields kept by its superclass.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<GDIFindMyWatch.FindMyWatchCancelRequest.Builder> implements GDIFindMyWatch.FindMyWatchCancelRequestOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return GDIFindMyWatch.internal_static_GDI_Proto_FindMyWatch_FindMyWatchCancelRequest_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDIFindMyWatch.internal_static_GDI_Proto_FindMyWatch_FindMyWatchCancelRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(GDIFindMyWatch.FindMyWatchCancelRequest.class, GDIFindMyWatch.FindMyWatchCancelRequest.Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            /**
             * There are no sub-message fields to create builders for.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            /**
             * Clearing drops the unknown fields, which is the only state.
             */
            public GDIFindMyWatch.FindMyWatchCancelRequest.Builder clear() {
                super.clear();
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return GDIFindMyWatch.internal_static_GDI_Proto_FindMyWatch_FindMyWatchCancelRequest_descriptor;
            }

            public GDIFindMyWatch.FindMyWatchCancelRequest getDefaultInstanceForType() {
                return GDIFindMyWatch.FindMyWatchCancelRequest.getDefaultInstance();
            }

            /**
             * isInitialized always returns true here, so build does not throw.
             */
            public GDIFindMyWatch.FindMyWatchCancelRequest build() {
                GDIFindMyWatch.FindMyWatchCancelRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Nothing is copied by this class. The superclass constructor takes the builder's
             * unknown fields.
             */
            public GDIFindMyWatch.FindMyWatchCancelRequest buildPartial() {
                GDIFindMyWatch.FindMyWatchCancelRequest result = new GDIFindMyWatch.FindMyWatchCancelRequest(this);
                this.onBuilt();
                return result;
            }

            public GDIFindMyWatch.FindMyWatchCancelRequest.Builder clone() {
                return (GDIFindMyWatch.FindMyWatchCancelRequest.Builder)super.clone();
            }

            public GDIFindMyWatch.FindMyWatchCancelRequest.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (GDIFindMyWatch.FindMyWatchCancelRequest.Builder)super.setField(field, value);
            }

            public GDIFindMyWatch.FindMyWatchCancelRequest.Builder clearField(Descriptors.FieldDescriptor field) {
                return (GDIFindMyWatch.FindMyWatchCancelRequest.Builder)super.clearField(field);
            }

            public GDIFindMyWatch.FindMyWatchCancelRequest.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (GDIFindMyWatch.FindMyWatchCancelRequest.Builder)super.clearOneof(oneof);
            }

            public GDIFindMyWatch.FindMyWatchCancelRequest.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (GDIFindMyWatch.FindMyWatchCancelRequest.Builder)super.setRepeatedField(field, index, value);
            }

            public GDIFindMyWatch.FindMyWatchCancelRequest.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (GDIFindMyWatch.FindMyWatchCancelRequest.Builder)super.addRepeatedField(field, value);
            }

            public GDIFindMyWatch.FindMyWatchCancelRequest.Builder mergeFrom(Message other) {
                if (other instanceof GDIFindMyWatch.FindMyWatchCancelRequest) {
                    return this.mergeFrom((GDIFindMyWatch.FindMyWatchCancelRequest)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * The identity check skips the shared empty instance. Any other request contributes
             * its unknown fields.
             */
            public GDIFindMyWatch.FindMyWatchCancelRequest.Builder mergeFrom(GDIFindMyWatch.FindMyWatchCancelRequest other) {
                if (other == GDIFindMyWatch.FindMyWatchCancelRequest.getDefaultInstance()) {
                    return this;
                } else {
                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * A failed parse still merges the unfinished request before rethrowing.
             */
            public GDIFindMyWatch.FindMyWatchCancelRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GDIFindMyWatch.FindMyWatchCancelRequest parsedMessage = null;

                try {
                    parsedMessage = (GDIFindMyWatch.FindMyWatchCancelRequest)GDIFindMyWatch.FindMyWatchCancelRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GDIFindMyWatch.FindMyWatchCancelRequest)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public final GDIFindMyWatch.FindMyWatchCancelRequest.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (GDIFindMyWatch.FindMyWatchCancelRequest.Builder)super.setUnknownFields(unknownFields);
            }

            public final GDIFindMyWatch.FindMyWatchCancelRequest.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (GDIFindMyWatch.FindMyWatchCancelRequest.Builder)super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Read view shared by the cancel response and its builder.
     */
    public interface FindMyWatchCancelResponseOrBuilder extends MessageOrBuilder {
        boolean hasStatus();

        GDIFindMyWatch.ResponseStatus getStatus();
    }

    /**
     * Same shape as FindMyWatchResponse but a distinct type with its own descriptor, entry 3.
     * Values of one type cannot be passed where the other is expected.
     */
    public static final class FindMyWatchCancelResponse extends GeneratedMessageV3 implements GDIFindMyWatch.FindMyWatchCancelResponseOrBuilder {
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int STATUS_FIELD_NUMBER = 1;
        /**
         * Raw wire number of the status, starting at 0 (UNKNOWN_RESPONSE_STATUS).
         */
        private int status_;
        private byte memoizedIsInitialized = -1;
        /**
         * Status 0 with the bit clear. Builder.mergeFrom compares against it by identity.
         */
        private static final GDIFindMyWatch.FindMyWatchCancelResponse DEFAULT_INSTANCE = new GDIFindMyWatch.FindMyWatchCancelResponse();
        @Deprecated
        public static final Parser<GDIFindMyWatch.FindMyWatchCancelResponse> PARSER = new AbstractParser<GDIFindMyWatch.FindMyWatchCancelResponse>() {
            public GDIFindMyWatch.FindMyWatchCancelResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GDIFindMyWatch.FindMyWatchCancelResponse(input, extensionRegistry);
            }
        };

        private FindMyWatchCancelResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private FindMyWatchCancelResponse() {
            this.status_ = 0;
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new GDIFindMyWatch.FindMyWatchCancelResponse();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads tag 8 as the status and sends every other tag to the unknown set.
         */
        private FindMyWatchCancelResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                boolean done = false;
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                try {
                    while(!done) {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag != 8) {
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                int rawValue = input.readEnum();
                                // Validates the raw number through forNumber before storing it.
                                GDIFindMyWatch.ResponseStatus value = GDIFindMyWatch.ResponseStatus.valueOf(rawValue);
                                if (value == null) {
                                    // An unrecognised number is preserved as unknown varint field
                                    // 1 and the bit stays clear, so it round-trips through writeTo
                                    // while getStatus reports UNKNOWN_RESPONSE_STATUS.
                                    unknownFields.mergeVarintField(1, rawValue);
                                } else {
                                    this.bitField0_ |= 1;
                                    // The last recognised occurrence wins.
                                    this.status_ = rawValue;
                                }
                            }
                        } else {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partial response is attached to the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    // Unknown fields read before a failure are kept.
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GDIFindMyWatch.internal_static_GDI_Proto_FindMyWatch_FindMyWatchCancelResponse_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GDIFindMyWatch.internal_static_GDI_Proto_FindMyWatch_FindMyWatchCancelResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(GDIFindMyWatch.FindMyWatchCancelResponse.class, GDIFindMyWatch.FindMyWatchCancelResponse.Builder.class);
        }

        public boolean hasStatus() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Any number that forNumber does not recognise maps to UNKNOWN_RESPONSE_STATUS.
         */
        public GDIFindMyWatch.ResponseStatus getStatus() {
            GDIFindMyWatch.ResponseStatus result = GDIFindMyWatch.ResponseStatus.valueOf(this.status_);
            return result == null ? GDIFindMyWatch.ResponseStatus.UNKNOWN_RESPONSE_STATUS : result;
        }

        /**
         * No field is checked, so the first call stores 1 and every call returns true.
         */
        public final boolean isInitialized() {
            int size = this.memoizedIsInitialized;
            if (size == 1) {
                return true;
            } else if (size == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Writes the raw number only when bit 0 is set, and then the unknown fields.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeEnum(1, this.status_);
            }

            this.unknownFields.writeTo(output);
        }

        /**
         * OK costs 2 bytes and ERROR costs 3, because 200 needs a two-byte varint. The result is
         * cached, with -1 meaning not computed.
         */
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputStream.computeEnumSize(1, this.status_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        /**
         * Compares presence, then raw numbers, then unknown fields.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof GDIFindMyWatch.FindMyWatchCancelResponse)) {
                return super.equals(obj);
            } else {
                GDIFindMyWatch.FindMyWatchCancelResponse other = (GDIFindMyWatch.FindMyWatchCancelResponse)obj;
                if (this.hasStatus() != other.hasStatus()) {
                    return false;
                } else {
                    if (this.hasStatus()) {
                        if (this.status_ != other.status_) {
                            return false;
                        }
                    }

                    return !this.unknownFields.equals(other.unknownFields) ? false : true;
                }
            }
        }

        /**
         * Mixes the field number and raw status into the hash, with 0 as the not-computed marker.
         */
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                if (this.hasStatus()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.status_;
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        /**
         * Whole-buffer parsing reports malformed input as InvalidProtocolBufferException.
         */
        public static GDIFindMyWatch.FindMyWatchCancelResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (GDIFindMyWatch.FindMyWatchCancelResponse)PARSER.parseFrom(data);
        }

        public static GDIFindMyWatch.FindMyWatchCancelResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GDIFindMyWatch.FindMyWatchCancelResponse)PARSER.parseFrom(data, extensionRegistry);
        }

        public static GDIFindMyWatch.FindMyWatchCancelResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (GDIFindMyWatch.FindMyWatchCancelResponse)PARSER.parseFrom(data);
        }

        public static GDIFindMyWatch.FindMyWatchCancelResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GDIFindMyWatch.FindMyWatchCancelResponse)PARSER.parseFrom(data, extensionRegistry);
        }

        public static GDIFindMyWatch.FindMyWatchCancelResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (GDIFindMyWatch.FindMyWatchCancelResponse)PARSER.parseFrom(data);
        }

        public static GDIFindMyWatch.FindMyWatchCancelResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GDIFindMyWatch.FindMyWatchCancelResponse)PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream overloads surface read failures as IOException.
         */
        public static GDIFindMyWatch.FindMyWatchCancelResponse parseFrom(InputStream input) throws IOException {
            return (GDIFindMyWatch.FindMyWatchCancelResponse)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GDIFindMyWatch.FindMyWatchCancelResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GDIFindMyWatch.FindMyWatchCancelResponse)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first.
         */
        public static GDIFindMyWatch.FindMyWatchCancelResponse parseDelimitedFrom(InputStream input) throws IOException {
            return (GDIFindMyWatch.FindMyWatchCancelResponse)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static GDIFindMyWatch.FindMyWatchCancelResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GDIFindMyWatch.FindMyWatchCancelResponse)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GDIFindMyWatch.FindMyWatchCancelResponse parseFrom(CodedInputStream input) throws IOException {
            return (GDIFindMyWatch.FindMyWatchCancelResponse)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GDIFindMyWatch.FindMyWatchCancelResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GDIFindMyWatch.FindMyWatchCancelResponse)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public GDIFindMyWatch.FindMyWatchCancelResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static GDIFindMyWatch.FindMyWatchCancelResponse.Builder newBuilder() {
            // Calling toBuilder on the default instance gives an empty builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static GDIFindMyWatch.FindMyWatchCancelResponse.Builder newBuilder(GDIFindMyWatch.FindMyWatchCancelResponse prototype) {
            // Copies only a present status from the prototype.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public GDIFindMyWatch.FindMyWatchCancelResponse.Builder toBuilder() {
            // Identity check avoids a needless merge.
            return this == DEFAULT_INSTANCE ? new GDIFindMyWatch.FindMyWatchCancelResponse.Builder() : (new GDIFindMyWatch.FindMyWatchCancelResponse.Builder()).mergeFrom(this);
        }

        protected GDIFindMyWatch.FindMyWatchCancelResponse.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            GDIFindMyWatch.FindMyWatchCancelResponse.Builder builder = new GDIFindMyWatch.FindMyWatchCancelResponse.Builder(parent);
            return builder;
        }

        public GDIFindMyWatch.FindMyWatchCancelResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static GDIFindMyWatch.FindMyWatchCancelResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GDIFindMyWatch.FindMyWatchCancelResponse> parser() {
            return PARSER;
        }

        public Parser<GDIFindMyWatch.FindMyWatchCancelResponse> getParserForType() {
            return PARSER;
        }

        /**
         * Holds the raw number and presence bit until buildPartial copies them.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<GDIFindMyWatch.FindMyWatchCancelResponse.Builder> implements GDIFindMyWatch.FindMyWatchCancelResponseOrBuilder {
            private int bitField0_;
            private int status_;

            public static final Descriptors.Descriptor getDescriptor() {
                return GDIFindMyWatch.internal_static_GDI_Proto_FindMyWatch_FindMyWatchCancelResponse_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDIFindMyWatch.internal_static_GDI_Proto_FindMyWatch_FindMyWatchCancelResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(GDIFindMyWatch.FindMyWatchCancelResponse.class, GDIFindMyWatch.FindMyWatchCancelResponse.Builder.class);
            }

            private Builder() {
                // Starts at number 0, matching the message default.
                this.status_ = 0;
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.status_ = 0;
                this.maybeForceBuilderInitialization();
            }

            /**
             * There are no sub-message fields to force.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            /**
             * Drops unknown fields, resets to 0 and clears bit 0 with & -2.
             */
            public GDIFindMyWatch.FindMyWatchCancelResponse.Builder clear() {
                super.clear();
                this.status_ = 0;
                this.bitField0_ &= -2;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return GDIFindMyWatch.internal_static_GDI_Proto_FindMyWatch_FindMyWatchCancelResponse_descriptor;
            }

            public GDIFindMyWatch.FindMyWatchCancelResponse getDefaultInstanceForType() {
                return GDIFindMyWatch.FindMyWatchCancelResponse.getDefaultInstance();
            }

            /**
             * isInitialized on the message returns true, so build does not throw.
             */
            public GDIFindMyWatch.FindMyWatchCancelResponse build() {
                GDIFindMyWatch.FindMyWatchCancelResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * The bit is copied only when set, while the number is copied either way.
             */
            public GDIFindMyWatch.FindMyWatchCancelResponse buildPartial() {
                GDIFindMyWatch.FindMyWatchCancelResponse result = new GDIFindMyWatch.FindMyWatchCancelResponse(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    to_bitField0_ |= 1;
                }

                result.status_ = this.status_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public GDIFindMyWatch.FindMyWatchCancelResponse.Builder clone() {
                return (GDIFindMyWatch.FindMyWatchCancelResponse.Builder)super.clone();
            }

            public GDIFindMyWatch.FindMyWatchCancelResponse.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (GDIFindMyWatch.FindMyWatchCancelResponse.Builder)super.setField(field, value);
            }

            public GDIFindMyWatch.FindMyWatchCancelResponse.Builder clearField(Descriptors.FieldDescriptor field) {
                return (GDIFindMyWatch.FindMyWatchCancelResponse.Builder)super.clearField(field);
            }

            public GDIFindMyWatch.FindMyWatchCancelResponse.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (GDIFindMyWatch.FindMyWatchCancelResponse.Builder)super.clearOneof(oneof);
            }

            public GDIFindMyWatch.FindMyWatchCancelResponse.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (GDIFindMyWatch.FindMyWatchCancelResponse.Builder)super.setRepeatedField(field, index, value);
            }

            public GDIFindMyWatch.FindMyWatchCancelResponse.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (GDIFindMyWatch.FindMyWatchCancelResponse.Builder)super.addRepeatedField(field, value);
            }

            /**
             * Same-type messages use the typed merge. Others merge reflectively.
             */
            public GDIFindMyWatch.FindMyWatchCancelResponse.Builder mergeFrom(Message other) {
                if (other instanceof GDIFindMyWatch.FindMyWatchCancelResponse) {
                    return this.mergeFrom((GDIFindMyWatch.FindMyWatchCancelResponse)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Copies a present status through the enum and appends unknown fields.
             */
            public GDIFindMyWatch.FindMyWatchCancelResponse.Builder mergeFrom(GDIFindMyWatch.FindMyWatchCancelResponse other) {
                if (other == GDIFindMyWatch.FindMyWatchCancelResponse.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasStatus()) {
                        this.setStatus(other.getStatus());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * A failed parse still merges the unfinished cancel response before rethrowing.
             */
            public GDIFindMyWatch.FindMyWatchCancelResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GDIFindMyWatch.FindMyWatchCancelResponse parsedMessage = null;

                try {
                    parsedMessage = (GDIFindMyWatch.FindMyWatchCancelResponse)GDIFindMyWatch.FindMyWatchCancelResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GDIFindMyWatch.FindMyWatchCancelResponse)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasStatus() {
                return (this.bitField0_ & 1) != 0;
            }

            /**
             * Unrecognised numbers fall back to UNKNOWN_RESPONSE_STATUS.
             */
            public GDIFindMyWatch.ResponseStatus getStatus() {
                GDIFindMyWatch.ResponseStatus result = GDIFindMyWatch.ResponseStatus.valueOf(this.status_);
                return result == null ? GDIFindMyWatch.ResponseStatus.UNKNOWN_RESPONSE_STATUS : result;
            }

            /**
             * Rejects null, then stores the wire number, for example OK as 100, and sets the bit.
             */
            public GDIFindMyWatch.FindMyWatchCancelResponse.Builder setStatus(GDIFindMyWatch.ResponseStatus value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.status_ = value.getNumber();
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Resets to 0 and clears bit 0.
             */
            public GDIFindMyWatch.FindMyWatchCancelResponse.Builder clearStatus() {
                this.bitField0_ &= -2;
                this.status_ = 0;
                this.onChanged();
                return this;
            }

            public final GDIFindMyWatch.FindMyWatchCancelResponse.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (GDIFindMyWatch.FindMyWatchCancelResponse.Builder)super.setUnknownFields(unknownFields);
            }

            public final GDIFindMyWatch.FindMyWatchCancelResponse.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (GDIFindMyWatch.FindMyWatchCancelResponse.Builder)super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Status codes whose wire numbers (0, 100, 200) differ from their ordinals (0, 1, 2).
     * getNumber gives the wire form, while ordinal indexes the descriptor's value list.
     */
    public static enum ResponseStatus implements ProtocolMessageEnum {
        UNKNOWN_RESPONSE_STATUS(0),
        OK(100),
        ERROR(200);

        /**
         * Plain int copies of the wire numbers, for use where a constant expression is needed,
         * such as switch labels.
         */
        public static final int UNKNOWN_RESPONSE_STATUS_VALUE = 0;
        public static final int OK_VALUE = 100;
        public static final int ERROR_VALUE = 200;
        /**
         * Number-to-constant lookup handed to the protobuf runtime through internalGetValueMap. It
         * delegates to forNumber, so unknown numbers give null.
         */
        private static final Internal.EnumLiteMap<GDIFindMyWatch.ResponseStatus> internalValueMap = new Internal.EnumLiteMap<GDIFindMyWatch.ResponseStatus>() {
            public GDIFindMyWatch.ResponseStatus findValueByNumber(int number) {
                return GDIFindMyWatch.ResponseStatus.forNumber(number);
            }
        };
        /**
         * Cached once because values() returns a new array on every call.
         * valueOf(EnumValueDescriptor) indexes into it.
         */
        private static final GDIFindMyWatch.ResponseStatus[] VALUES = values();
        private final int value;

        public final int getNumber() {
            return this.value;
        }

        @Deprecated
        public static GDIFindMyWatch.ResponseStatus valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for any unlisted number, for example 1 or 150. The parse constructors treat
         * that null as an unknown value and keep it in the unknown set.
         */
        public static GDIFindMyWatch.ResponseStatus forNumber(int value) {
            switch(value) {
                case 0:
                    return UNKNOWN_RESPONSE_STATUS;
                case 100:
                    return OK;
                case 200:
                    return ERROR;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<GDIFindMyWatch.ResponseStatus> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Rejects descriptors from any other enum type. It then indexes VALUES by the descriptor's
         * position, which relies on the constants being declared in the same order as the
         * descriptor lists them: UNKNOWN_RESPONSE_STATUS, OK, ERROR at 0, 1 and 2.
         */
        public static GDIFindMyWatch.ResponseStatus valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return VALUES[desc.getIndex()];
            }
        }

        /**
         * Uses ordinal as the index into the descriptor's values, so this depends on the same
         * declaration-order match as valueOf(EnumValueDescriptor).
         */
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.ordinal());
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * The file declares a single enum, so it is entry 0 of the file descriptor's enum types.
         */
        public static final Descriptors.EnumDescriptor getDescriptor() {
            return (Descriptors.EnumDescriptor)GDIFindMyWatch.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * Stores the wire number that getNumber returns and that writeEnum puts on the wire.
         */
        private ResponseStatus(int value) {
            this.value = value;
        }
    }
}
