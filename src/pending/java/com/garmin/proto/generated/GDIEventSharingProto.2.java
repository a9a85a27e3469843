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
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

/**
 * Holds the descriptors for the EventSharing SubscribeResponse messages; the static fields are
 * read by getDescriptor and the accessor table, so they must be set before any message in this
 * class is built or parsed.
 */
public final class GDIEventSharingProto {
    private static final Descriptors.Descriptor internal_static_GDI_Proto_EventSharing_SubscribeResponse_AlertStatusMessage_descriptor;
    private static final Descriptors.Descriptor internal_static_GDI_Proto_EventSharing_SubscribeResponse_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_EventSharing_SubscribeResponse_fieldAccessorTable;

    public interface AlertMessageOrBuilder extends MessageOrBuilder {
        int getInterval();

        AlertType getType();

        boolean hasInterval();

        boolean hasType();
    }

    public interface SubscribeResponseOrBuilder extends MessageOrBuilder {
        SubscribeResponse.AlertStatusMessage getAlertStatus(int i);

        int getAlertStatusCount();

        List<SubscribeResponse.AlertStatusMessage> getAlertStatusList();

        SubscribeResponse.AlertStatusMessageOrBuilder getAlertStatusOrBuilder(int i);

        List<? extends SubscribeResponse.AlertStatusMessageOrBuilder> getAlertStatusOrBuilderList();
    }

    public static final class SubscribeResponse extends GeneratedMessageV3 implements SubscribeResponseOrBuilder {
        /**
         * Shared empty response; mergeFrom compares against it by identity to skip work.
         */
        private static final SubscribeResponse DEFAULT_INSTANCE = new SubscribeResponse();
        @Deprecated
        public static final Parser<SubscribeResponse> PARSER = new AbstractParser<SubscribeResponse>() {
            public SubscribeResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SubscribeResponse(input, extensionRegistry);
            }
        };
        private List<AlertStatusMessage> alertStatus_;

        public interface AlertStatusMessageOrBuilder extends MessageOrBuilder {
            AlertStatusMessage.Status getSubscribeStatus();

            AlertMessage getType();

            AlertMessageOrBuilder getTypeOrBuilder();

            boolean hasSubscribeStatus();

            boolean hasType();
        }

        public static final class AlertStatusMessage extends GeneratedMessageV3 implements AlertStatusMessageOrBuilder {
            public static final int SUBSCRIBE_STATUS_FIELD_NUMBER = 1;
            public static final int TYPE_FIELD_NUMBER = 2;
            private static final AlertStatusMessage DEFAULT_INSTANCE = new AlertStatusMessage();
            @Deprecated
            public static final Parser<AlertStatusMessage> PARSER = new AbstractParser<AlertStatusMessage>() {
                public AlertStatusMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new AlertStatusMessage(input, extensionRegistry);
                }
            };
            private static final long serialVersionUID = 0L;
            private int bitField0_;
            /**
             * -1 means the initialized check has not run yet; a cached result is kept after the
             * first check.
             */
            private byte memoizedIsInitialized = -1;
            private int subscribeStatus_;
            private AlertMessage type_;

            private AlertStatusMessage(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_SubscribeResponse_AlertStatusMessage_descriptor;
            }

            /**
             * Starts from the default instance, so a new builder has no fields set.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static AlertStatusMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return (AlertStatusMessage) PARSER.parseFrom(data);
            }

            /**
             * Reads a length prefix first, so it consumes exactly one message from a stream
             * carrying several.
             */
            public static AlertStatusMessage parseDelimitedFrom(InputStream input) throws IOException {
                return (AlertStatusMessage) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static Parser<AlertStatusMessage> parser() {
                return PARSER;
            }

            /**
             * Presence is compared before value, so an unset field never equals a set field with
             * the default value; unknown fields must match too.
             */
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                // Other types fall back to the superclass comparison rather than returning false
                // directly.
                if (!(obj instanceof AlertStatusMessage)) {
                    return super.equals(obj);
                }
                AlertStatusMessage other = (AlertStatusMessage) obj;
                if (hasSubscribeStatus() != other.hasSubscribeStatus()) {
                    return false;
                }
                if (hasSubscribeStatus() && this.subscribeStatus_ != other.subscribeStatus_) {
                    return false;
                }
                if (hasType() != other.hasType()) {
                    return false;
                }
                if (hasType() && !getType().equals(other.getType())) {
                    return false;
                }
                return this.unknownFields.equals(other.unknownFields);
            }

            /**
             * Size is memoized; -1 means not yet computed. Only fields whose presence bit is set
             * are counted: bit 1 for subscribe status (field 1), bit 2 for type (field 2), plus
             * unknown fields.
             */
            public int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                }
                int size2 = 0;
                if ((this.bitField0_ & 1) != 0) {
                    size2 += CodedOutputStream.computeEnumSize(1, this.subscribeStatus_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    size2 += CodedOutputStream.computeMessageSize(2, getType());
                }
                this.memoizedSize = size2 + this.unknownFields.getSerializedSize();
                return this.memoizedSize;
            }

            // Unknown enum values read as SUCCESS
            public Status getSubscribeStatus() {
                // An enum number this code does not know maps to SUCCESS, so callers cannot tell
                // an unrecognized status from a real success; hasSubscribeStatus still reports
                // whether one was sent.
                Status result = Status.valueOf(this.subscribeStatus_);
                return result == null ? Status.SUCCESS : result;
            }

            public Parser<AlertStatusMessage> getParserForType() {
                return PARSER;
            }

            public static AlertStatusMessage getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder<SubscribeResponse.Builder> implements SubscribeResponseOrBuilder {
            private List<AlertStatusMessage> alertStatus_;
            private RepeatedFieldBuilderV3<AlertStatusMessage, AlertStatusMessage.Builder, AlertStatusMessageOrBuilder> alertStatusBuilder_;
            private int bitField0_;

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.alertStatus_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_SubscribeResponse_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_SubscribeResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(SubscribeResponse.class, Builder.class);
            }

            private Builder() {
                this.alertStatus_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            /**
             * When the runtime forces field builders, the repeated field builder is created
             * eagerly so the plain list path is never used.
             */
            private void maybeForceBuilderInitialization() {
                if (SubscribeResponse.alwaysUseFieldBuilders) {
                    getAlertStatusFieldBuilder();
                }
            }

            public Builder clear() {
                super.clear();
                // Clears bit 0 because the shared empty list is not owned and must be copied
                // before any add.
                if (this.alertStatusBuilder_ == null) {
                    this.alertStatus_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.alertStatusBuilder_.clear();
                }
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_SubscribeResponse_descriptor;
            }

            public SubscribeResponse getDefaultInstanceForType() {
                return SubscribeResponse.getDefaultInstance();
            }

            /**
             * Throws when any entry is uninitialized; buildPartial skips that check.
             */
            public SubscribeResponse build() {
                SubscribeResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            public SubscribeResponse buildPartial() {
                SubscribeResponse result = new SubscribeResponse(this);
                if (this.alertStatusBuilder_ == null) {
                    // Freezes a privately owned list and gives up ownership, so the built message
                    // and this builder may share it; the next edit here copies it again instead of
                    // altering the built message.
                    if ((this.bitField0_ & 1) != 0) {
                        this.alertStatus_ = Collections.unmodifiableList(this.alertStatus_);
                        this.bitField0_ &= -2;
                    }
                    result.alertStatus_ = this.alertStatus_;
                } else {
                    result.alertStatus_ = this.alertStatusBuilder_.build();
                }
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof SubscribeResponse) {
                    return mergeFrom((SubscribeResponse) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(SubscribeResponse other) {
                // Merging the default instance changes nothing, so change notification is skipped.
                if (other == SubscribeResponse.getDefaultInstance()) {
                    return this;
                }
                if (this.alertStatusBuilder_ == null) {
                    if (!other.alertStatus_.isEmpty()) {
                        // When this list is empty the other message's immutable list is reused as
                        // is; clearing bit 0 forces ensureAlertStatusIsMutable to copy before any
                        // write.
                        if (this.alertStatus_.isEmpty()) {
                            this.alertStatus_ = other.alertStatus_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureAlertStatusIsMutable();
                            this.alertStatus_.addAll(other.alertStatus_);
                        }
                        onChanged();
                    }
                } else if (!other.alertStatus_.isEmpty()) {
                    if (this.alertStatusBuilder_.isEmpty()) {
                        this.alertStatusBuilder_.dispose();
                        this.alertStatusBuilder_ = null;
                        this.alertStatus_ = other.alertStatus_;
                        this.bitField0_ &= -2;
                        this.alertStatusBuilder_ = SubscribeResponse.alwaysUseFieldBuilders ? getAlertStatusFieldBuilder() : null;
                    } else {
                        this.alertStatusBuilder_.addAllMessages(other.alertStatus_);
                    }
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * A response is initialized only when every entry is; an empty list counts as
             * initialized.
             */
            public final boolean isInitialized() {
                for (int i = 0; i < getAlertStatusCount(); i++) {
                    if (!getAlertStatus(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SubscribeResponse parsedMessage = null;
                try {
                    parsedMessage = SubscribeResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was parsed before the failure
                    parsedMessage = (SubscribeResponse) e.getUnfinishedMessage();
                    // Rethrows the underlying IOException when the parse error was caused by one,
                    // otherwise the protocol exception itself.
                    throw e.unwrapIOException();
                } finally {
                    // Merges the partial result even when an exception is in flight, so entries
                    // parsed before the error end up in this builder before the exception
                    // propagates.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureAlertStatusIsMutable() {
                // Bit 0 set means alertStatus_ is a private ArrayList; otherwise it may be an
                // empty or unmodifiable list shared with a built message and must be copied before
                // mutation.
                if ((this.bitField0_ & 1) == 0) {
                    this.alertStatus_ = new ArrayList(this.alertStatus_);
                    this.bitField0_ |= 1;
                }
            }

            /**
             * Returns a read-only view, so callers cannot bypass ensureAlertStatusIsMutable.
             */
            public List<AlertStatusMessage> getAlertStatusList() {
                if (this.alertStatusBuilder_ == null) {
                    return Collections.unmodifiableList(this.alertStatus_);
                }
                return this.alertStatusBuilder_.getMessageList();
            }

            public int getAlertStatusCount() {
                if (this.alertStatusBuilder_ == null) {
                    return this.alertStatus_.size();
                }
                return this.alertStatusBuilder_.getCount();
            }

            public AlertStatusMessage getAlertStatus(int index) {
                if (this.alertStatusBuilder_ == null) {
                    return (AlertStatusMessage) this.alertStatus_.get(index);
                }
                return (AlertStatusMessage) this.alertStatusBuilder_.getMessage(index);
            }

            /**
             * Without a field builder a null value is rejected here; with one, the null check is
             * left to the field builder.
             */
            public Builder setAlertStatus(int index, AlertStatusMessage value) {
                if (this.alertStatusBuilder_ != null) {
                    this.alertStatusBuilder_.setMessage(index, value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    ensureAlertStatusIsMutable();
                    this.alertStatus_.set(index, value);
                    onChanged();
                }
                return this;
            }

            /**
             * The given builder is built immediately, so later changes to it do not reach this
             * list.
             */
            public Builder setAlertStatus(int index, AlertStatusMessage.Builder builderForValue) {
                if (this.alertStatusBuilder_ == null) {
                    ensureAlertStatusIsMutable();
                    this.alertStatus_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.alertStatusBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAlertStatus(AlertStatusMessage value) {
                if (this.alertStatusBuilder_ != null) {
                    this.alertStatusBuilder_.addMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    ensureAlertStatusIsMutable();
                    this.alertStatus_.add(value);
                    onChanged();
                }
                return this;
            }

            public Builder addAlertStatus(int index, AlertStatusMessage value) {
                if (this.alertStatusBuilder_ != null) {
                    this.alertStatusBuilder_.addMessage(index, value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    ensureAlertStatusIsMutable();
                    this.alertStatus_.add(index, value);
                    onChanged();
                }
                return this;
            }

            public Builder addAlertStatus(AlertStatusMessage.Builder builderForValue) {
                if (this.alertStatusBuilder_ == null) {
                    ensureAlertStatusIsMutable();
                    this.alertStatus_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.alertStatusBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addAlertStatus(int index, AlertStatusMessage.Builder builderForValue) {
                if (this.alertStatusBuilder_ == null) {
                    ensureAlertStatusIsMutable();
                    this.alertStatus_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.alertStatusBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllAlertStatus(Iterable<? extends AlertStatusMessage> values) {
                if (this.alertStatusBuilder_ == null) {
                    ensureAlertStatusIsMutable();
                    // Goes through the library helper so the values are added to the mutable copy
                    // made just above.
                    AbstractMessageLite.Builder.addAll((Iterable) values, (List) this.alertStatus_);
                    onChanged();
                } else {
                    this.alertStatusBuilder_.addAllMessages((Iterable) values);
                }
                return this;
            }

            public Builder clearAlertStatus() {
                if (this.alertStatusBuilder_ == null) {
                    this.alertStatus_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    this.alertStatusBuilder_.clear();
                }
                return this;
            }

            public Builder removeAlertStatus(int index) {
                if (this.alertStatusBuilder_ == null) {
                    ensureAlertStatusIsMutable();
                    this.alertStatus_.remove(index);
                    onChanged();
                } else {
                    this.alertStatusBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Asking for a nested builder switches this builder permanently to the field builder
             * representation.
             */
            public AlertStatusMessage.Builder getAlertStatusBuilder(int index) {
                return (AlertStatusMessage.Builder) getAlertStatusFieldBuilder().getBuilder(index);
            }

            public AlertStatusMessageOrBuilder getAlertStatusOrBuilder(int index) {
                if (this.alertStatusBuilder_ == null) {
                    return (AlertStatusMessageOrBuilder) this.alertStatus_.get(index);
                }
                return (AlertStatusMessageOrBuilder) this.alertStatusBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends AlertStatusMessageOrBuilder> getAlertStatusOrBuilderList() {
                if (this.alertStatusBuilder_ != null) {
                    return this.alertStatusBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.alertStatus_);
            }

            public AlertStatusMessage.Builder addAlertStatusBuilder() {
                return (AlertStatusMessage.Builder) getAlertStatusFieldBuilder().addBuilder(AlertStatusMessage.getDefaultInstance());
            }

            public AlertStatusMessage.Builder addAlertStatusBuilder(int index) {
                return (AlertStatusMessage.Builder) getAlertStatusFieldBuilder().addBuilder(index, AlertStatusMessage.getDefaultInstance());
            }

            public List<AlertStatusMessage.Builder> getAlertStatusBuilderList() {
                return getAlertStatusFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<AlertStatusMessage, AlertStatusMessage.Builder, AlertStatusMessageOrBuilder> getAlertStatusFieldBuilder() {
                if (this.alertStatusBuilder_ == null) {
                    // Hands the current list to the field builder, passing whether it is already a
                    // private copy (bit 0) so the builder copies it only when it is still shared;
                    // from here on the plain list is null and every accessor must go through
                    // alertStatusBuilder_.
                    this.alertStatusBuilder_ = new RepeatedFieldBuilderV3<>(this.alertStatus_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                    this.alertStatus_ = null;
                }
                return this.alertStatusBuilder_;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }

        public static SubscribeResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SubscribeResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        private SubscribeResponse() {
            this.alertStatus_ = Collections.emptyList();
        }

        private SubscribeResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected up front rather than failing inside a nested
            // readMessage.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited nested
                    // message; tag 0 means end of input.
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // field 1: repeated alert status entries
                        if ((mutable_bitField0_ & 1) == 0) {
                            this.alertStatus_ = new ArrayList<>();
                            mutable_bitField0_ |= 1;
                        }
                        this.alertStatus_.add(input.readMessage(AlertStatusMessage.PARSER, extensionRegistry));
                    } else if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly built message so callers such as Builder.mergeFrom can
                // recover the entries read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                // Plain I/O errors are wrapped the same way, so the caller always gets an
                // InvalidProtocolBufferException carrying the partial message.
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so the list is frozen even when parsing stopped
                // early; when no entry was read the shared empty list from the no-arg constructor
                // stays in place.
                if ((mutable_bitField0_ & 1) != 0) {
                    this.alertStatus_ = Collections.unmodifiableList(this.alertStatus_);
                }
                this.unknownFields = unknownFields2.build();
                makeExtensionsImmutable();
            }
        }
    }

}
