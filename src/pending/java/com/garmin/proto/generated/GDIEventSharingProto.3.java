package com.garmin.proto.generated;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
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

public final class GDIEventSharingProto {

    private static final Descriptors.Descriptor internal_static_GDI_Proto_EventSharing_SubscribeResponse_AlertStatusMessage_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_EventSharing_SubscribeResponse_AlertStatusMessage_fieldAccessorTable;

    public interface SubscribeResponseOrBuilder extends MessageOrBuilder {
        SubscribeResponse.AlertStatusMessage getAlertStatus(int index);

        int getAlertStatusCount();

        List<SubscribeResponse.AlertStatusMessage> getAlertStatusList();

        SubscribeResponse.AlertStatusMessageOrBuilder getAlertStatusOrBuilder(int index);

        List<? extends SubscribeResponse.AlertStatusMessageOrBuilder> getAlertStatusOrBuilderList();
    }

    public interface AlertMessageOrBuilder extends MessageOrBuilder {
        int getInterval();

        AlertType getType();

        boolean hasInterval();

        boolean hasType();
    }

    /**
     * The repeated alertStatus list holds one AlertStatusMessage for each entry in the response.
     */
    public static final class SubscribeResponse extends GeneratedMessageV3 implements SubscribeResponseOrBuilder {
        private static final SubscribeResponse DEFAULT_INSTANCE = new SubscribeResponse();
        @Deprecated
        public static final Parser<SubscribeResponse> PARSER = new AbstractParser<SubscribeResponse>() {
            @Override
            public SubscribeResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite ex) throws InvalidProtocolBufferException {
                return new SubscribeResponse(input, ex);
            }
        };
        private byte memoizedIsInitialized = -1;

        public interface AlertStatusMessageOrBuilder extends MessageOrBuilder {
            AlertStatusMessage.Status getSubscribeStatus();

            AlertMessage getType();

            AlertMessageOrBuilder getTypeOrBuilder();

            boolean hasSubscribeStatus();

            boolean hasType();
        }

        /**
         * AlertStatusMessage pairs a required subscribeStatus (field 1) with an optional type
         * (field 2, an AlertMessage).
         */
        public static final class AlertStatusMessage extends GeneratedMessageV3 implements AlertStatusMessageOrBuilder {
            private static final AlertStatusMessage DEFAULT_INSTANCE = new AlertStatusMessage();
            @Deprecated
            public static final Parser<AlertStatusMessage> PARSER = new AbstractParser<AlertStatusMessage>() {
                @Override
                public AlertStatusMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite ex) throws InvalidProtocolBufferException {
                    return new AlertStatusMessage(input, ex);
                }
            };
            private byte memoizedIsInitialized = -1;
            private int subscribeStatus_;
            private AlertMessage type_;
            /**
             * Bit 1 marks subscribeStatus present and bit 2 marks type present.
             */
            private int bitField0_;

            /**
             * Wire numbers are 0 for SUCCESS and 1 for FAIL.
             */
            public enum Status implements ProtocolMessageEnum {
                SUCCESS(0),
                FAIL(1);
                
                public static final int FAIL_VALUE = 1;
                public static final int SUCCESS_VALUE = 0;
                private static final Internal.EnumLiteMap<Status> internalValueMap = new Internal.EnumLiteMap<Status>() {
                    @Override
                    public Status findValueByNumber(int number) {
                        return Status.forNumber(number);
                    }
                };
                private static final Status[] VALUES = values();
                private final int value;

                private Status(int value) {
                    this.value = value;
                }

                /**
                 * Any number other than 0 or 1 returns null; callers treat null as an unrecognised
                 * value.
                 */
                public static Status forNumber(int value) {
                    if (value == 0) {
                        return SUCCESS;
                    }
                    if (value == 1) {
                        return FAIL;
                    }
                    return null;
                }

                @Override
                public final Descriptors.EnumDescriptor getDescriptorForType() {
                    return getDescriptor();
                }

                public static final Descriptors.EnumDescriptor getDescriptor() {
                    return (Descriptors.EnumDescriptor) AlertStatusMessage.getDescriptor().l().get(0);
                }

                public static Internal.EnumLiteMap<Status> internalGetValueMap() {
                    return internalValueMap;
                }

                @Override
                public final int getNumber() {
                    return this.value;
                }

                @Override
                public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                    return (Descriptors.EnumValueDescriptor) getDescriptor().n().get(ordinal());
                }

                @Deprecated
                public static Status valueOf(int value) {
                    return forNumber(value);
                }

                /**
                 * The descriptor's index picks from VALUES, which is valid only because
                 * declaration order matches descriptor order; a descriptor of another enum type is
                 * rejected.
                 */
                public static Status valueOf(Descriptors.EnumValueDescriptor desc) {
                    if (desc.l() == getDescriptor()) {
                        return VALUES[desc.g()];
                    }
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }
            }

            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AlertStatusMessageOrBuilder {
                private int bitField0_;
                private SingleFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> typeBuilder_;
                private AlertMessage type_;
                /**
                 * The builder starts at SUCCESS with its presence bit clear.
                 */
                private int subscribeStatus_ = Status.SUCCESS_VALUE;

                public static final Descriptors.Descriptor getDescriptor() {
                    return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_SubscribeResponse_AlertStatusMessage_descriptor;
                }

                /**
                 * Once created, the nested field builder owns the value and type_ is cleared;
                 * every accessor then reads through typeBuilder_ instead of type_.
                 */
                private SingleFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> getTypeFieldBuilder() {
                    if (this.typeBuilder_ == null) {
                        this.typeBuilder_ = new SingleFieldBuilderV3<>(getType(), getParentForChildren(), isClean());
                        this.type_ = null;
                    }
                    return this.typeBuilder_;
                }

                /**
                 * With alwaysUseFieldBuilders set, the nested builder is created up front, so
                 * type_ is never used in that mode.
                 */
                private void maybeForceBuilderInitialization() {
                    if (AlertStatusMessage.alwaysUseFieldBuilders) {
                        getTypeFieldBuilder();
                    }
                }

                public Builder clearSubscribeStatus() {
                    this.bitField0_ &= -2;
                    this.subscribeStatus_ = Status.SUCCESS_VALUE;
                    onChanged();
                    return this;
                }

                public Builder clearType() {
                    SingleFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> typeBuilder = this.typeBuilder_;
                    if (typeBuilder == null) {
                        this.type_ = null;
                        onChanged();
                    } else {
                        typeBuilder.c();
                    }
                    this.bitField0_ &= -3;
                    return this;
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_SubscribeResponse_AlertStatusMessage_descriptor;
                }

                /**
                 * A stored number that Status does not map reads back as SUCCESS rather than null.
                 */
                @Override
                public Status getSubscribeStatus() {
                    Status result = Status.valueOf(this.subscribeStatus_);
                    // For example, a stored value of 7 yields SUCCESS here, while
                    // hasSubscribeStatus reports whether the field was set at all.
                    return result == null ? Status.SUCCESS : result;
                }

                @Override
                public AlertMessage getType() {
                    SingleFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> typeBuilder = this.typeBuilder_;
                    if (typeBuilder != null) {
                        return typeBuilder.f();
                    }
                    AlertMessage alertMessage = this.type_;
                    return alertMessage == null ? AlertMessage.getDefaultInstance() : alertMessage;
                }

                /**
                 * Asking for the nested builder marks type as present, even if the caller never
                 * changes anything in it.
                 */
                public AlertMessage.Builder getTypeBuilder() {
                    this.bitField0_ |= 2;
                    onChanged();
                    return (AlertMessage.Builder) getTypeFieldBuilder().e();
                }

                @Override
                public AlertMessageOrBuilder getTypeOrBuilder() {
                    SingleFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> typeBuilder = this.typeBuilder_;
                    if (typeBuilder != null) {
                        return typeBuilder.g();
                    }
                    AlertMessage alertMessage = this.type_;
                    return alertMessage == null ? AlertMessage.getDefaultInstance() : alertMessage;
                }

                @Override
                public boolean hasSubscribeStatus() {
                    return (this.bitField0_ & 1) != 0;
                }

                @Override
                public boolean hasType() {
                    return (this.bitField0_ & 2) != 0;
                }

                @Override
                protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_SubscribeResponse_AlertStatusMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(AlertStatusMessage.class, Builder.class);
                }

                /**
                 * Only subscribeStatus is required; a message missing type still builds.
                 */
                @Override
                public final boolean isInitialized() {
                    if (!hasSubscribeStatus()) {
                        return false;
                    }
                    return true;
                }

                public Builder mergeType(AlertMessage alertMessage) {
                    SingleFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> typeBuilder = this.typeBuilder_;
                    if (typeBuilder == null) {
                        // When no type is held yet, or it is the shared default, the incoming
                        // message is taken as is; otherwise the two are merged field by field,
                        // later values winning.
                        if ((this.bitField0_ & 2) == 0 || this.type_ == null || this.type_ == AlertMessage.getDefaultInstance()) {
                            this.type_ = alertMessage;
                        } else {
                            this.type_ = AlertMessage.newBuilder(this.type_).mergeFrom(alertMessage).buildPartial();
                        }
                        onChanged();
                    } else {
                        typeBuilder.a(alertMessage);
                    }
                    this.bitField0_ |= 2;
                    return this;
                }

                /**
                 * Null is rejected with NullPointerException, leaving the builder unchanged.
                 */
                public Builder setSubscribeStatus(Status value) {
                    if (value != null) {
                        this.bitField0_ |= 1;
                        this.subscribeStatus_ = value.getNumber();
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                }

                /**
                 * A null message is rejected only when no field builder exists; otherwise the null
                 * goes to the field builder.
                 */
                public Builder setType(AlertMessage alertMessage) {
                    SingleFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> typeBuilder = this.typeBuilder_;
                    if (typeBuilder == null) {
                        if (alertMessage != null) {
                            this.type_ = alertMessage;
                            onChanged();
                        } else {
                            throw new NullPointerException();
                        }
                    } else {
                        typeBuilder.b(alertMessage);
                    }
                    this.bitField0_ |= 2;
                    return this;
                }

                @Override
                public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return super.addRepeatedField(field, value);
                }

                /**
                 * build throws if subscribeStatus was never set; buildPartial skips that check.
                 */
                @Override
                public AlertStatusMessage build() {
                    AlertStatusMessage result = buildPartial();
                    if (result.isInitialized()) {
                        return result;
                    }
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }

                /**
                 * Presence bits are copied bit for bit: bit 1 is subscribeStatus and bit 2 is
                 * type; the status number is copied even when its bit is clear, which leaves it at
                 * its default.
                 */
                @Override
                public AlertStatusMessage buildPartial() {
                    AlertStatusMessage result = new AlertStatusMessage(this);
                    int from_bitField0_ = this.bitField0_;
                    int to_bitField0_ = 0;
                    if ((from_bitField0_ & 1) != 0) {
                        // Writing 0 | 1 starts the result mask with only the status bit.
                        to_bitField0_ = 0 | 1;
                    }
                    result.subscribeStatus_ = this.subscribeStatus_;
                    if ((from_bitField0_ & 2) != 0) {
                        SingleFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> typeBuilder = this.typeBuilder_;
                        if (typeBuilder == null) {
                            result.type_ = this.type_;
                        } else {
                            result.type_ = typeBuilder.b();
                        }
                        to_bitField0_ |= 2;
                    }
                    result.bitField0_ = to_bitField0_;
                    onBuilt();
                    return result;
                }

                @Override
                public Builder clearField(Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                @Override
                public AlertStatusMessage getDefaultInstanceForType() {
                    return AlertStatusMessage.getDefaultInstance();
                }

                @Override
                public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return super.setField(field, value);
                }

                @Override
                public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                @Override
                public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                @Override
                public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                @Override
                public Message.Builder clone() {
                    return clone_2();
                }

                @Override
                public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

                /**
                 * Both fields return to their defaults and both presence bits are cleared (-2
                 * clears bit 1, -3 clears bit 2).
                 */
                @Override
                public Builder clear() {
                    super.clear();
                    this.subscribeStatus_ = Status.SUCCESS_VALUE;
                    this.bitField0_ &= -2;
                    SingleFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> typeBuilder = this.typeBuilder_;
                    if (typeBuilder == null) {
                        this.type_ = null;
                    } else {
                        typeBuilder.c();
                    }
                    this.bitField0_ &= -3;
                    return this;
                }

                private Builder() {
                    maybeForceBuilderInitialization();
                }

                private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                    super(builderParent);
                    maybeForceBuilderInitialization();
                }

                @Override
                public Builder mergeFrom(Message other) {
                    if (other instanceof AlertStatusMessage) {
                        return mergeFrom((AlertStatusMessage) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                /**
                 * Merging the shared default instance is a no-op, since it has no fields set.
                 */
                public Builder mergeFrom(AlertStatusMessage other) {
                    if (other == AlertStatusMessage.getDefaultInstance()) {
                        return this;
                    }
                    if (other.hasSubscribeStatus()) {
                        setSubscribeStatus(other.getSubscribeStatus());
                    }
                    if (other.hasType()) {
                        mergeType(other.getType());
                    }
                    mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                @Override
                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    AlertStatusMessage parsedMessage = null;
                    try {
                        try {
                            AlertStatusMessage parsedMessage2 = AlertStatusMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                            if (parsedMessage2 != null) {
                                mergeFrom(parsedMessage2);
                            }
                            return this;
                        } catch (InvalidProtocolBufferException e) {
                            // The partly parsed message attached to the exception is merged in the
                            // finally path below, so fields read before the error still reach this
                            // builder before the exception propagates.
                            parsedMessage = (AlertStatusMessage) e.b();
                            throw e.n();
                        }
                    } catch (Throwable th) {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                        throw th;
                    }
                }

                public Builder setType(AlertMessage.Builder builder) {
                    SingleFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> typeBuilder = this.typeBuilder_;
                    if (typeBuilder == null) {
                        this.type_ = builder.build();
                        onChanged();
                    } else {
                        typeBuilder.b(builder.build());
                    }
                    this.bitField0_ |= 2;
                    return this;
                }

                @Override
                public Builder clone_2() {
                    return super.clone_2();
                }
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            @Override
            public boolean hasSubscribeStatus() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public boolean hasType() {
                return (this.bitField0_ & 2) != 0;
            }

            /**
             * The hash is computed once and cached in memoizedHashCode; a computed value of 0 is
             * recomputed on every call because 0 means not yet cached.
             */
            @Override
            public int hashCode() {
                int hash;
                int hash2 = this.memoizedHashCode;
                if (hash2 != 0) {
                    return hash2;
                }
                // Only fields that are present take part, each mixed in with its field number (1
                // or 2), so an unset field and a field set to its default hash differently.
                hash = 779 + getDescriptor().hashCode();
                if (hasSubscribeStatus()) {
                    hash = (((hash * 37) + 1) * 53) + this.subscribeStatus_;
                }
                if (hasType()) {
                    hash = (((hash * 37) + 2) * 53) + getType().hashCode();
                }
                hash = (hash * 29) + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_SubscribeResponse_AlertStatusMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(AlertStatusMessage.class, Builder.class);
            }

            /**
             * The result is cached as a byte: -1 not yet checked, 0 false, 1 true; this is valid
             * because a built message does not change.
             */
            @Override
            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized == (byte) 1) {
                    return true;
                }
                if (isInitialized == (byte) 0) {
                    return false;
                }
                if (hasSubscribeStatus()) {
                    this.memoizedIsInitialized = (byte) 1;
                    return true;
                }
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }

            @Override
            protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new AlertStatusMessage();
            }

            /**
             * Only present fields are written, in field number order, followed by any unknown
             * fields kept from parsing.
             */
            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.e(1, this.subscribeStatus_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.e(2, getType());
                }
                this.unknownFields.writeTo(output);
            }

            public static Builder newBuilder(AlertStatusMessage prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            public static AlertStatusMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static AlertStatusMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static AlertStatusMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            @Override
            public AlertStatusMessage getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            /**
             * The default instance gives a fresh empty builder without merging.
             */
            @Override
            public Builder toBuilder() {
                if (this == DEFAULT_INSTANCE) {
                    return new Builder();
                }
                return new Builder().mergeFrom(this);
            }

            public static AlertStatusMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            public static AlertStatusMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            @Override
            protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new Builder(parent);
            }

            public static AlertStatusMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static AlertStatusMessage parseFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static AlertStatusMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static AlertStatusMessage parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static AlertStatusMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            private AlertStatusMessage() {
                this.subscribeStatus_ = 0;
            }

            private AlertStatusMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                // A null extension registry fails here, before any input is consumed.
                Objects.requireNonNull(extensionRegistry);
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // Tag 0 marks end of input; a tag that parseUnknownField rejects (an
                            // end-group tag) also ends the loop.
                            int tag = input.D();
                            if (tag != 0) {
                                // Tag 8 is field 1 as a varint (1 << 3 | 0); a number that Status
                                // does not know is kept in unknownFields under field 1 instead of
                                // being stored, so hasSubscribeStatus stays false and the raw
                                // number is still written back out.
                                if (tag == 8) {
                                    int rawValue = input.l();
                                    if (Status.valueOf(rawValue) == null) {
                                        unknownFields.mergeVarintField(1, rawValue);
                                    } else {
                                        this.bitField0_ |= 1;
                                        this.subscribeStatus_ = rawValue;
                                    }
                                } else if (tag == 18) {
                                    AlertMessage.Builder subBuilder = null;
                                    // The existing value is taken into a builder before the new
                                    // one is read, so fields set by an earlier occurrence survive
                                    // the merge.
                                    if ((this.bitField0_ & 2) != 0) {
                                        subBuilder = this.type_.toBuilder();
                                    }
                                    AlertMessage alertMessage = input.readMessage(AlertMessage.PARSER, extensionRegistry);
                                    this.type_ = alertMessage;
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(alertMessage);
                                        this.type_ = subBuilder.buildPartial();
                                    }
                                    this.bitField0_ |= 2;
                                } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }

            @Override
            public AlertMessage getType() {
                AlertMessage alertMessage = this.type_;
                return alertMessage == null ? AlertMessage.getDefaultInstance() : alertMessage;
            }

            @Override
            public AlertMessageOrBuilder getTypeOrBuilder() {
                AlertMessage alertMessage = this.type_;
                return alertMessage == null ? AlertMessage.getDefaultInstance() : alertMessage;
            }
        }
    }

    public interface SubscribeRequestOrBuilder extends MessageOrBuilder {
        AlertMessage getAlerts(int index);

        int getAlertsCount();

        List<AlertMessage> getAlertsList();

        AlertMessageOrBuilder getAlertsOrBuilder(int index);

        List<? extends AlertMessageOrBuilder> getAlertsOrBuilderList();

        int getTargetDistance();

        boolean hasTargetDistance();
    }

    /**
     * SubscribeRequest carries alerts as field 1 and targetDistance as field 2.
     */
    public static final class SubscribeRequest extends GeneratedMessageV3 implements SubscribeRequestOrBuilder {
        public static final int ALERTS_FIELD_NUMBER = 1;
        public static final int TARGET_DISTANCE_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
    }
}
