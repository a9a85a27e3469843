package com.garmin.proto.generated;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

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
import com.google.protobuf.UnknownFieldSet;

public final class GDIEventSharingProto
{
    private static final Descriptors.Descriptor internal_static_GDI_Proto_EventSharing_AlertSupportRequest_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_EventSharing_AlertSupportRequest_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_GDI_Proto_EventSharing_AlertNotification_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_EventSharing_AlertNotification_fieldAccessorTable;

    public interface AlertSupportRequestOrBuilder
        extends MessageOrBuilder
    {
    }

    public interface ActivityAlertDetailsOrBuilder
        extends MessageOrBuilder
    {
        int getAveragePace();
        int getEstFinishTime();
        int getIntervalDist();
        int getIntervalTime();
        int getLapNumber();
        int getLapTime();
        Sport getLastSportType();
        SportOrBuilder getLastSportTypeOrBuilder();
        int getLocalTime();
        int getSessionDist();
        int getSessionTime();
        Sport getSportType();
        SportOrBuilder getSportTypeOrBuilder();
        int getTotalDistance();
        int getTotalTime();
        boolean hasAveragePace();
        boolean hasEstFinishTime();
        boolean hasIntervalDist();
        boolean hasIntervalTime();
        boolean hasLapNumber();
        boolean hasLapTime();
        boolean hasLastSportType();
        boolean hasLocalTime();
        boolean hasSessionDist();
        boolean hasSessionTime();
        boolean hasSportType();
        boolean hasTotalDistance();
        boolean hasTotalTime();
    }

    public static final class AlertSupportRequest
        extends GeneratedMessageV3
        implements AlertSupportRequestOrBuilder
    {
        private static final long serialVersionUID = 0L;
        private AlertSupportRequest(GeneratedMessageV3.Builder<?> builder) { super(builder); }
        private AlertSupportRequest() { }
        public static AlertSupportRequest getDefaultInstance() { return AlertSupportRequest.DEFAULT_INSTANCE; }
        public AlertSupportRequest getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
        public static final Descriptors.Descriptor getDescriptor() { return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertSupportRequest_descriptor; }
        /**
         * The accessor table is set up lazily for this class and its builder the first time
         * reflection needs it.
         */
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() { return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertSupportRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(AlertSupportRequest.class , AlertSupportRequest.Builder.class); }
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) { return new AlertSupportRequest(); }
        public final UnknownFieldSet getUnknownFields() { return unknownFields; }
        /**
         * The value -1 means not yet computed, 0 means false and 1 means true. The cache is valid
         * only because a built message never changes.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized()
        {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) { return true; }
            if (isInitialized == 0) { return false; }
            // There are no required fields, so the first call always settles on true.
            memoizedIsInitialized = 1;
            return true;
        }
        public void writeTo(CodedOutputStream output) throws IOException { unknownFields.writeTo(output); }
        /**
         * A cached size of -1 means not yet computed. The size is only that of the unknown fields,
         * which matches exactly what writeTo emits.
         */
        public int getSerializedSize() { int memoizedSize = this.memoizedSize; if (memoizedSize != -1) return memoizedSize; memoizedSize = 0; memoizedSize += unknownFields.getSerializedSize(); this.memoizedSize = memoizedSize; return memoizedSize;}
        public boolean equals(final Object obj)
        {
            if (obj == this) { return true; }
            // Objects of another type fall back to the superclass comparison instead of returning
            // false directly.
            if (!(obj instanceof AlertSupportRequest)) { return super.equals(obj); }
            final AlertSupportRequest other = (AlertSupportRequest) obj;
            if (!unknownFields.equals(other.unknownFields)) { return false; }
            return true;
        }
        public int hashCode()
        {
            // A hash of 0 counts as not yet computed. A message whose hash really works out to 0
            // is recomputed on every call, with the same result.
            if (memoizedHashCode != 0) { return memoizedHashCode; }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }
        public static AlertSupportRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }
        public static AlertSupportRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }
        public static AlertSupportRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }
        public static AlertSupportRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }
        public static AlertSupportRequest parseFrom(byte[] data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }
        public static AlertSupportRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }
        public static AlertSupportRequest parseFrom(InputStream input) throws IOException { return GeneratedMessageV3.parseWithIOException(PARSER, input); }
        public static AlertSupportRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry); }
        public static AlertSupportRequest parseDelimitedFrom(InputStream input) throws IOException { return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input); }
        public static AlertSupportRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry); }
        public static AlertSupportRequest parseFrom(CodedInputStream input) throws IOException { return GeneratedMessageV3.parseWithIOException(PARSER, input); }
        public static AlertSupportRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
        public static Builder newBuilder(AlertSupportRequest prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
        /**
         * The default instance has nothing to copy, so it gets a fresh builder without a merge.
         */
        public Builder toBuilder() { return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this); }
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) { Builder builder = new Builder(parent); return builder; }
        public static Parser<AlertSupportRequest> parser() { return PARSER; }
        public Parser<AlertSupportRequest> getParserForType() { return PARSER; }
        private static final AlertSupportRequest DEFAULT_INSTANCE;
        @Deprecated
        public static final Parser<AlertSupportRequest> PARSER;

        private AlertSupportRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            this();
            // A null registry is rejected before any byte is read, rather than failing partway
            // through parsing.
            if (extensionRegistry == null)
                throw new NullPointerException();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try
            {
                boolean done = false;
                while (!done)
                {
                    int tag = input.D();
                    switch (tag)
                    {
                        // A tag of 0 stops the loop.
                        case 0:
                            done = true;
                            break;
                        default:
                        {
                            // The message declares no fields, so every tag lands here and is kept
                            // in unknownFields. That keeps them round-tripping through writeTo and
                            // getSerializedSize. A false result ends the loop without an error.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
                            {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e)
            {
                // Attaching this message lets a caller recover the fields parsed before the error
                // instead of losing them.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e)
            {
                // A plain I/O failure is wrapped, so callers of the parser only ever see
                // InvalidProtocolBufferException. The partial message is attached here as well.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally
            {
                // This runs on success and on failure alike. The unknown fields read so far stay
                // attached to the unfinished message that travels with the exception.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final class Builder
            extends GeneratedMessageV3.Builder<Builder>
            implements AlertSupportRequestOrBuilder
        {
            public static final Descriptors.Descriptor getDescriptor() { return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertSupportRequest_descriptor; }
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() { return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertSupportRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(AlertSupportRequest.class , Builder.class); }
            private Builder() { maybeForceBuilderInitialization(); }
            private Builder(GeneratedMessageV3.BuilderParent parent)
            {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * The branch is empty because this message has no nested message fields that need
             * field builders.
             */
            private void maybeForceBuilderInitialization() { if (GeneratedMessageV3.alwaysUseFieldBuilders){ } }
            public final boolean isInitialized() { return true; }
            public Builder clear()
            {
                super.clear();
                return this;
            }
            public Descriptors.Descriptor getDescriptorForType() { return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertSupportRequest_descriptor; }
            public AlertSupportRequest getDefaultInstanceForType() { return AlertSupportRequest.getDefaultInstance(); }
            public AlertSupportRequest build()
            {
                AlertSupportRequest result = buildPartial();
                // Because isInitialized always returns true here, this check never throws for this
                // type.
                if (!result.isInitialized()){ throw newUninitializedMessageException(result); }
                return result;
            }
            public AlertSupportRequest buildPartial()
            {
                AlertSupportRequest result = new AlertSupportRequest(this);
                onBuilt();
                return result;
            }
            public Builder clone() { return super.clone(); }
            public Builder setField(Descriptors.FieldDescriptor field, Object value) { return super.setField(field, value); }
            public Builder clearField(Descriptors.FieldDescriptor field) { return super.clearField(field); }
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) { return super.clearOneof(oneof); }
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) { return super.setRepeatedField(field, index, value); }
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) { return super.addRepeatedField(field, value); }
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) { return super.setUnknownFields(unknownFields); }
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) { return super.mergeUnknownFields(unknownFields); }
            public Builder mergeFrom(Message other)
            {
                // Messages of another type go through the generic descriptor-based merge instead
                // of the typed overload.
                if (other instanceof AlertSupportRequest) { return mergeFrom((AlertSupportRequest) other); } else
                {
                    super.mergeFrom(other);
                    return this;
                }
            }
            public Builder mergeFrom(AlertSupportRequest other)
            {
                // Merging the default instance changes nothing, so it returns early and skips
                // onChanged.
                if (other == AlertSupportRequest.getDefaultInstance())
                    return this;
                // Only unknown fields exist to merge. They are combined with any already held
                // rather than replacing them.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
            {
                AlertSupportRequest parsedMessage = null;
                // The merge sits in the finally block, so whatever was parsed before a failure is
                // still merged into this builder. The exception still reaches the caller
                // afterwards.
                try { parsedMessage = AlertSupportRequest.PARSER.parsePartialFrom(input, extensionRegistry); } catch (InvalidProtocolBufferException e) { parsedMessage = (AlertSupportRequest) e.b(); throw e.n(); } finally { if (parsedMessage != null) { mergeFrom(parsedMessage); } }
                return this;
            }
        }
        static
        {
            // The default instance must exist before any builder is made, since newBuilder starts
            // from it.
            DEFAULT_INSTANCE = new AlertSupportRequest();
            PARSER = new AbstractParser<AlertSupportRequest>()
            {
                public AlertSupportRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
                {
                    return new AlertSupportRequest(input, extensionRegistry);
                }
            };
        }
    }

    public interface AlertNotificationOrBuilder
        extends GeneratedMessageV3.ExtendableMessageOrBuilder<AlertNotification>
    {
        AlertType getAlertType(int index);
        int getAlertTypeCount();
        List<AlertType> getAlertTypeList();
        boolean hasActivityDetails();
        ActivityAlertDetails getActivityDetails();
        ActivityAlertDetailsOrBuilder getActivityDetailsOrBuilder();
    }

    public static final class AlertNotification
        extends GeneratedMessageV3.ExtendableMessage<AlertNotification>
        implements AlertNotificationOrBuilder
    {
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        private AlertNotification(GeneratedMessageV3.ExtendableBuilder<AlertNotification, ?> builder) { super(builder); }
        public static AlertNotification getDefaultInstance() { return AlertNotification.DEFAULT_INSTANCE; }
        public AlertNotification getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
        public static final Descriptors.Descriptor getDescriptor() { return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertNotification_descriptor; }
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() { return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertNotification_fieldAccessorTable.ensureFieldAccessorsInitialized(AlertNotification.class , AlertNotification.Builder.class); }
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) { return new AlertNotification(); }
        public final UnknownFieldSet getUnknownFields() { return unknownFields; }
        public static final int ALERT_TYPE_FIELD_NUMBER = 1;
        // Unknown enum numbers read back as ACTIVITY_START.
        private static final Internal.ListAdapter.Converter<Integer, AlertType> alertType_converter_ = new Internal.ListAdapter.Converter<Integer, AlertType>()
        {
            public AlertType convert(Integer from)
            {
                AlertType result = AlertType.valueOf(from);
                return result == null ? AlertType.ACTIVITY_START : result;
            }
        };
        private List<Integer> alertType_;
        /**
         * This is a live converting view over the stored numbers. Each read passes through the
         * converter, so nothing is copied up front.
         */
        public List<AlertType> getAlertTypeList() { return new Internal.ListAdapter<Integer, AlertType>(alertType_, alertType_converter_); }
        public int getAlertTypeCount() { return alertType_.size(); }
        /**
         * An index outside 0 to size minus 1 fails with the list's own index exception.
         */
        public AlertType getAlertType(int index) { return alertType_converter_.convert(alertType_.get(index)); }
        public static final int ACTIVITY_DETAILS_FIELD_NUMBER = 2;
        private ActivityAlertDetails activityDetails_;
        /**
         * Bit 0x1 of bitField0_ records whether activityDetails was set. It is kept apart from the
         * null check on the field itself.
         */
        public boolean hasActivityDetails() { return (bitField0_ & 0x00000001) != 0; }
        /**
         * The getter never returns null. An unset field reads as the default instance, so callers
         * must use hasActivityDetails to tell absent from empty.
         */
        public ActivityAlertDetails getActivityDetails() { return activityDetails_ == null ? ActivityAlertDetails.getDefaultInstance() : activityDetails_; }
        public ActivityAlertDetailsOrBuilder getActivityDetailsOrBuilder() { return activityDetails_ == null ? ActivityAlertDetails.getDefaultInstance() : activityDetails_; }
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized()
        {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1){ return true; }
            if (isInitialized == 0) { return false; }
            // A present nested message must itself be initialized. A failure is cached as 0, so
            // later calls return false at once.
            if (hasActivityDetails() && !getActivityDetails().isInitialized())
            {
                memoizedIsInitialized = 0;
                return false;
            }
            // Registered extensions are checked too, after the ordinary fields.
            if (!extensionsAreInitialized())
            {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }
        // Extensions are written last, up to the highest allowed field number.
        public void writeTo(CodedOutputStream output) throws IOException { GeneratedMessageV3.ExtendableMessage<AlertNotification>.ExtensionWriter extensionWriter = newExtensionWriter(); for (int i = 0; i < alertType_.size(); i++) { output.e(1, alertType_.get(i)); } if ((bitField0_ & 0x00000001) != 0) { output.e(2, getActivityDetails()); } extensionWriter.writeUntil(536870912, output);     unknownFields.writeTo(output); }
        public int getSerializedSize()
        {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) return memoizedSize;
            memoizedSize = 0;
            {
                int dataSize = 0;
                for (int i = 0; i < alertType_.size(); i++) { dataSize += CodedOutputStream.c(alertType_.get(i)); }
                memoizedSize += dataSize;
                // Each entry adds one tag byte for field 1. For example, three alert types add 3
                // bytes on top of the summed sizes of their values.
                memoizedSize += 1 * alertType_.size();
            }
            // The details count only when bit 0x1 is set, matching the condition in writeTo.
            if ((bitField0_ & 0x00000001) != 0) { memoizedSize += CodedOutputStream.c(2, getActivityDetails()); }
            // Extensions and unknown fields are added last, in the same order writeTo writes them.
            memoizedSize += extensionsSerializedSize();
            memoizedSize += unknownFields.getSerializedSize();
            this.memoizedSize = memoizedSize;
            return memoizedSize;
        }
        public boolean equals(final Object obj)
        {
            if (obj == this) { return true; }
            if (!(obj instanceof AlertNotification)) { return super.equals(obj); }
            final AlertNotification other = (AlertNotification) obj;
            // The stored numbers are compared directly. Two unrecognised numbers that both read
            // back as ACTIVITY_START still make messages unequal.
            if (!alertType_.equals(other.alertType_)) { return false; }
            // Presence is compared first, so an unset field and a set-but-empty field are not
            // equal.
            if (hasActivityDetails() != other.hasActivityDetails()) { return false; }
            if (hasActivityDetails()) { if (!getActivityDetails().equals(other.getActivityDetails())) { return false; } }
            if (!unknownFields.equals(other.unknownFields)) { return false; }
            // Extension values take part in equality, so two messages that differ only in
            // extensions are unequal.
            if (!getExtensionFields().equals(other.getExtensionFields())) { return false; }
            return true;
        }
        public int hashCode()
        {
            if (memoizedHashCode != 0) { return memoizedHashCode; }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // An empty list adds nothing, so it hashes the same as a list that was never filled.
            // Mixing in the field number keeps equal values in different fields from colliding.
            if (getAlertTypeCount() > 0)
            {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + alertType_.hashCode();
            }
            if (hasActivityDetails()) { hash = (37 * hash) + 2; hash = (53 * hash) + getActivityDetails().hashCode(); }
            // Extension fields are folded in so the hash stays consistent with equals, which also
            // compares them.
            hash = AbstractMessage.hashFields(hash, getExtensionFields());
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }
        public static AlertNotification parseFrom(ByteBuffer data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }
        public static AlertNotification parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }
        public static AlertNotification parseFrom(ByteString data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }
        public static AlertNotification parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }
        public static AlertNotification parseFrom(byte[] data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }
        public static AlertNotification parseDelimitedFrom(InputStream input) throws IOException { return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input); }
        public static AlertNotification parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
        public static Builder newBuilder(AlertNotification prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
        /**
         * The default instance has nothing to copy, so it gets a fresh builder without a merge.
         */
        public Builder toBuilder() { return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this); }
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) { Builder builder = new Builder(parent); return builder; }
        public static Parser<AlertNotification> parser() { return PARSER; }
        public Parser<AlertNotification> getParserForType() { return PARSER; }
        private static final AlertNotification DEFAULT_INSTANCE;
        @Deprecated
        public static final Parser<AlertNotification> PARSER;

        static
        {
            // The default instance is created before the parser, because builders and
            // getDefaultInstance depend on it during class setup.
            DEFAULT_INSTANCE = new AlertNotification();
            PARSER = new AbstractParser<AlertNotification>()
            {
                public AlertNotification parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
                {
                    // Each parse builds a new message from the stream. The registry is passed
                    // through so that known extensions are recognised.
                    return new AlertNotification(input, extensionRegistry);
                }
            };
        }
    }
}
