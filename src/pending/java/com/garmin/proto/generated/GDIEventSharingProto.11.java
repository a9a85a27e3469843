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
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

public final class GDIEventSharingProto {
    private static final Descriptors.Descriptor internal_static_GDI_Proto_EventSharing_ActivityAlertDetails_descriptor;

    private static final Descriptors.Descriptor internal_static_GDI_Proto_EventSharing_AlertMessage_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_EventSharing_AlertMessage_fieldAccessorTable;

    public interface SportOrBuilder extends MessageOrBuilder {
        int getSportFitSubType();

        int getSportFitType();

        boolean hasSportFitSubType();

        boolean hasSportFitType();
    }

    public interface AlertMessageOrBuilder extends MessageOrBuilder {
        int getInterval();

        AlertType getType();

        boolean hasInterval();

        boolean hasType();
    }

    public static final class AlertMessage extends GeneratedMessageV3 implements AlertMessageOrBuilder {
        public static final int INTERVAL_FIELD_NUMBER = 2;
        public static final int TYPE_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final AlertMessage DEFAULT_INSTANCE = new AlertMessage();
        @Deprecated
        public static final Parser<AlertMessage> PARSER = new AbstractParser<AlertMessage>() {
            @Override
            public AlertMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new AlertMessage(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private int type_;
        private int bitField0_;
        private int interval_;

        private AlertMessage(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private AlertMessage() {
            this.type_ = 0;
        }

        private AlertMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // Fails fast with a NullPointerException on a null registry, before any input is read.
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            // Reads tags until end of input (tag 0) or a tag that ends a group. A repeated field
            // keeps its last value, and each set also sets its presence bit.
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            int rawValue = input.readEnum();
                            // An unrecognized number leaves type_ and its presence bit untouched,
                            // so hasType() stays false. The raw number still goes out again
                            // through unknownFields when the message is written.
                            if (AlertType.valueOf(rawValue) == null) {
                                // Unrecognized enum values are kept as unknown varint fields.
                                unknownFieldsBuilder.mergeVarintField(1, rawValue);
                            } else {
                                this.bitField0_ |= 1;
                                this.type_ = rawValue;
                            }
                        } else if (tag == 16) {
                            this.bitField0_ |= 2;
                            // The value is read as unsigned 32 bits into a signed int, so values
                            // above 2147483647 come back negative from getInterval().
                            this.interval_ = input.readUInt32();
                        } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly read message is attached to the exception so
                        // Builder.mergeFrom can still merge whatever fields were read before the
                        // failure.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

        public static AlertMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertMessage_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AlertMessage prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Parser<AlertMessage> parser() {
            return PARSER;
        }

        public static AlertMessage parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static AlertMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
        }

        public static AlertMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static AlertMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistry);
        }

        public static AlertMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static AlertMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistry);
        }

        public static AlertMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static AlertMessage parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistry);
        }

        public static AlertMessage parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static AlertMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistry);
        }

        public static AlertMessage parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AlertMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AlertMessage)) {
                return super.equals(obj);
            }
            AlertMessage other = (AlertMessage) obj;
            // Presence is compared before value, so an explicitly set type of 0 is not equal to an
            // unset type even though both read back as ACTIVITY_START.
            if (hasType() != other.hasType()) {
                return false;
            }
            if (hasType() && this.type_ != other.type_) {
                return false;
            }
            if (hasInterval() != other.hasInterval()) {
                return false;
            }
            if (hasInterval() && getInterval() != other.getInterval()) {
                return false;
            }
            // Unknown fields take part in equality, so two messages with the same known fields but
            // different preserved unknown data are not equal.
            return this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            // Zero means "not yet computed". If the hash really comes out as 0, it is recomputed
            // on every call, which is slow but still correct.
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hash = getDescriptor().hashCode() + 779;
            if (hasType()) {
                // Each field mixes in its field number and then its value: type 3 adds
                // ((h*37)+1)*53+3. The fixed multipliers have to stay as they are so equal
                // messages keep hashing the same.
                hash = (((hash * 37) + 1) * 53) + this.type_;
            }
            if (hasInterval()) {
                hash = (((hash * 37) + 2) * 53) + getInterval();
            }
            int result = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        @Override
        public AlertMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getInterval() {
            return this.interval_;
        }

        @Override
        public Parser<AlertMessage> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            // A memoized size of -1 means not yet computed. The message is immutable, so the first
            // result stays valid.
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int serializedSize;
            // Only fields whose presence bit is set are counted. This must match writeTo exactly,
            // or a length prefix would disagree with the bytes written.
            if ((this.bitField0_ & 1) != 0) {
                serializedSize = CodedOutputStream.computeEnumSize(1, this.type_);
            } else {
                serializedSize = 0;
            }
            if ((this.bitField0_ & 2) != 0) {
                serializedSize += CodedOutputStream.computeUInt32Size(2, this.interval_);
            }
            int totalSize = serializedSize + this.unknownFields.getSerializedSize();
            this.memoizedSize = totalSize;
            return totalSize;
        }

        @Override
        public AlertType getType() {
            AlertType type = AlertType.valueOf(this.type_);
            // The stored number is returned as ACTIVITY_START when it is not a known constant.
            // That also covers the unset default 0.
            return type == null ? AlertType.ACTIVITY_START : type;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public boolean hasInterval() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public boolean hasType() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertMessage_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(AlertMessage.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            // Caches the result: 1 means initialized, 0 means not, and -1 means not yet checked.
            // This message has no required fields, so it always ends up true.
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new AlertMessage();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            // Copying the default instance would give nothing, so a fresh Builder is returned
            // directly.
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields go out in field-number order, then the unknown fields. Unset fields are
            // skipped entirely, not written as zero.
            if ((this.bitField0_ & 1) != 0) {
                output.writeEnum(1, this.type_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(2, this.interval_);
            }
            this.unknownFields.writeTo(output);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AlertMessageOrBuilder {
            private int bitField0_;
            private int interval_;
            private int type_ = 0;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // This message has no nested message fields, so there are no field builders to create.
                boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertMessage_descriptor;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertMessage_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertMessage_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(AlertMessage.class, Builder.class);
            }

            public Builder clearInterval() {
                // The presence bit and the value are both reset, so hasInterval() turns false and
                // getInterval() returns 0.
                this.bitField0_ &= ~2;
                this.interval_ = 0;
                onChanged();
                return this;
            }

            public Builder clearType() {
                this.bitField0_ &= ~1;
                this.type_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getInterval() {
                return this.interval_;
            }

            @Override
            public AlertType getType() {
                AlertType type = AlertType.valueOf(this.type_);
                return type == null ? AlertType.ACTIVITY_START : type;
            }

            @Override
            public boolean hasInterval() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public boolean hasType() {
                return (this.bitField0_ & 1) != 0;
            }

            public Builder setInterval(int interval) {
                this.bitField0_ |= 2;
                this.interval_ = interval;
                onChanged();
                return this;
            }

            public Builder setType(AlertType type) {
                // Throws a NullPointerException on null before any state changes, so a failed call
                // leaves the builder as it was.
                type.getClass();
                this.bitField0_ |= 1;
                // Only the wire number is stored. getType() maps it back and gives ACTIVITY_START
                // for an unknown number.
                this.type_ = type.getNumber();
                onChanged();
                return this;
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public AlertMessage build() {
                AlertMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public AlertMessage buildPartial() {
                // The Builder's unknown fields are handed over by the super constructor. Only the
                // declared fields and presence bits are copied below.
                AlertMessage result = new AlertMessage(this);
                int fromBitField0 = this.bitField0_;
                int toBitField0;
                if ((fromBitField0 & 1) != 0) {
                    toBitField0 = 1;
                } else {
                    toBitField0 = 0;
                }
                // type_ is copied even when unset, but the result's presence bit follows only bit
                // 1. An unset type therefore reads as unset, whatever value it holds.
                result.type_ = this.type_;
                if ((fromBitField0 & 2) != 0) {
                    result.interval_ = this.interval_;
                    toBitField0 |= 2;
                }
                // The result gets fresh bits built from the set fields, so builder-only bits never
                // leak into it.
                result.bitField0_ = toBitField0;
                onBuilt();
                return result;
            }

            @Override
            public Builder clear() {
                // The base class is cleared first, which also drops unknown fields. Then each
                // field and both presence bits (mask 3) are reset.
                super.clear();
                this.type_ = 0;
                this.interval_ = 0;
                this.bitField0_ &= ~3;
                return this;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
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
            public AlertMessage getDefaultInstanceForType() {
                return AlertMessage.getDefaultInstance();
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
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof AlertMessage) {
                    return mergeFrom((AlertMessage) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(AlertMessage other) {
                // Merging the default instance changes nothing, so this returns early without
                // firing onChanged.
                if (other == AlertMessage.getDefaultInstance()) {
                    return this;
                }
                // Only fields set in the other message overwrite this builder. Unset fields in the
                // other message leave existing values alone.
                if (other.hasType()) {
                    // The value goes through getType(), so an out-of-range stored number would be
                    // merged as ACTIVITY_START.
                    setType(other.getType());
                }
                if (other.hasInterval()) {
                    setInterval(other.getInterval());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                AlertMessage unfinishedMessage = null;
                AlertMessage parsedMessage;
                try {
                    try {
                        parsedMessage = AlertMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // The fields read before the parse error are kept here so they can be
                        // merged before the exception is rethrown.
                        unfinishedMessage = (AlertMessage) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // On failure, the partial result is still merged into this builder. The
                    // builder reflects the bytes read even though the call throws.
                    if (unfinishedMessage != null) {
                        mergeFrom(unfinishedMessage);
                    }
                    throw th;
                }
                // The builder is only changed when parsing succeeded or left a partial message
                // behind.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    public interface ActivityAlertDetailsOrBuilder extends MessageOrBuilder {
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

    /**
     * Carries activity alert values. Thirteen optional fields each have their own presence bit in
     * bitField0_, and two of them (sport type and last sport type) hold nested Sport messages.
     */
    public static final class ActivityAlertDetails extends GeneratedMessageV3 implements ActivityAlertDetailsOrBuilder {
        public static final int AVERAGE_PACE_FIELD_NUMBER = 4;
        public static final int EST_FINISH_TIME_FIELD_NUMBER = 6;
        public static final int INTERVAL_DIST_FIELD_NUMBER = 12;
        public static final int INTERVAL_TIME_FIELD_NUMBER = 13;
        public static final int LAP_NUMBER_FIELD_NUMBER = 7;
        public static final int LAP_TIME_FIELD_NUMBER = 3;
        public static final int LAST_SPORT_TYPE_FIELD_NUMBER = 11;
        public static final int LOCAL_TIME_FIELD_NUMBER = 10;
        public static final int SESSION_DIST_FIELD_NUMBER = 8;
        public static final int SESSION_TIME_FIELD_NUMBER = 9;
        public static final int SPORT_TYPE_FIELD_NUMBER = 5;
        public static final int TOTAL_DISTANCE_FIELD_NUMBER = 1;
        public static final int TOTAL_TIME_FIELD_NUMBER = 2;
        private static final ActivityAlertDetails DEFAULT_INSTANCE = new ActivityAlertDetails();
        @Deprecated
        public static final Parser<ActivityAlertDetails> PARSER = new AbstractParser<ActivityAlertDetails>() {
            @Override
            public ActivityAlertDetails parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new ActivityAlertDetails(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private int averagePace_;
        private int bitField0_;
        private int estFinishTime_;
        private int intervalDist_;
        private int intervalTime_;
        private int lapNumber_;
        private int lapTime_;
        private Sport lastSportType_;
        private int localTime_;
        private byte memoizedIsInitialized = -1;
        private int sessionDist_;
        private int sessionTime_;
        private Sport sportType_;
        private int totalDistance_;
        private int totalTime_;

        /**
         * The Builder's fields are not copied by this constructor itself. Only the state handled
         * by the superclass is taken over.
         */
        private ActivityAlertDetails(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public static ActivityAlertDetails getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_ActivityAlertDetails_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static ActivityAlertDetails parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static ActivityAlertDetails parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static Parser<ActivityAlertDetails> parser() {
            return PARSER;
        }

        /**
         * Every field is compared by presence first and then by value, so an unset field never
         * equals a field set to 0.
         */
        public boolean equals(Object obj) {
            boolean totalDistanceEqual;
            boolean totalTimeEqual;
            boolean lapTimeEqual;
            boolean averagePaceEqual;
            boolean sportTypeEqual;
            boolean estFinishTimeEqual;
            boolean lapNumberEqual;
            boolean sessionDistEqual;
            boolean sessionTimeEqual;
            boolean localTimeEqual;
            boolean lastSportTypeEqual;
            boolean intervalDistEqual;
            boolean intervalTimeEqual;
            boolean result;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ActivityAlertDetails)) {
                return super.equals(obj);
            }
            ActivityAlertDetails activityAlertDetails = (ActivityAlertDetails) obj;
            if (hasTotalDistance() != activityAlertDetails.hasTotalDistance()) {
                totalDistanceEqual = false;
            } else if (!hasTotalDistance() || getTotalDistance() == activityAlertDetails.getTotalDistance()) {
                totalDistanceEqual = true;
            } else {
                totalDistanceEqual = false;
            }
            if (hasTotalTime() != activityAlertDetails.hasTotalTime()) {
                totalTimeEqual = false;
            } else if (!hasTotalTime() || getTotalTime() == activityAlertDetails.getTotalTime()) {
                totalTimeEqual = true;
            } else {
                totalTimeEqual = false;
            }
            if (hasLapTime() != activityAlertDetails.hasLapTime()) {
                lapTimeEqual = false;
            } else if (!hasLapTime() || getLapTime() == activityAlertDetails.getLapTime()) {
                lapTimeEqual = true;
            } else {
                lapTimeEqual = false;
            }
            if (hasAveragePace() != activityAlertDetails.hasAveragePace()) {
                averagePaceEqual = false;
            } else if (!hasAveragePace() || getAveragePace() == activityAlertDetails.getAveragePace()) {
                averagePaceEqual = true;
            } else {
                averagePaceEqual = false;
            }
            // The nested Sport values are compared with equals, not by reference, so separately
            // parsed but identical sports count as equal.
            if (hasSportType() != activityAlertDetails.hasSportType()) {
                sportTypeEqual = false;
            } else if (!hasSportType() || getSportType().equals(activityAlertDetails.getSportType())) {
                sportTypeEqual = true;
            } else {
                sportTypeEqual = false;
            }
            if (hasEstFinishTime() != activityAlertDetails.hasEstFinishTime()) {
                estFinishTimeEqual = false;
            } else if (!hasEstFinishTime() || getEstFinishTime() == activityAlertDetails.getEstFinishTime()) {
                estFinishTimeEqual = true;
            } else {
                estFinishTimeEqual = false;
            }
            if (hasLapNumber() != activityAlertDetails.hasLapNumber()) {
                lapNumberEqual = false;
            } else if (!hasLapNumber() || getLapNumber() == activityAlertDetails.getLapNumber()) {
                lapNumberEqual = true;
            } else {
                lapNumberEqual = false;
            }
            if (hasSessionDist() != activityAlertDetails.hasSessionDist()) {
                sessionDistEqual = false;
            } else if (!hasSessionDist() || getSessionDist() == activityAlertDetails.getSessionDist()) {
                sessionDistEqual = true;
            } else {
                sessionDistEqual = false;
            }
            if (hasSessionTime() != activityAlertDetails.hasSessionTime()) {
                sessionTimeEqual = false;
            } else if (!hasSessionTime() || getSessionTime() == activityAlertDetails.getSessionTime()) {
                sessionTimeEqual = true;
            } else {
                sessionTimeEqual = false;
            }
            if (hasLocalTime() != activityAlertDetails.hasLocalTime()) {
                localTimeEqual = false;
            } else if (!hasLocalTime() || getLocalTime() == activityAlertDetails.getLocalTime()) {
                localTimeEqual = true;
            } else {
                localTimeEqual = false;
            }
            if (hasLastSportType() != activityAlertDetails.hasLastSportType()) {
                lastSportTypeEqual = false;
            } else if (!hasLastSportType() || getLastSportType().equals(activityAlertDetails.getLastSportType())) {
                lastSportTypeEqual = true;
            } else {
                lastSportTypeEqual = false;
            }
            if (hasIntervalDist() != activityAlertDetails.hasIntervalDist()) {
                intervalDistEqual = false;
            } else if (!hasIntervalDist() || getIntervalDist() == activityAlertDetails.getIntervalDist()) {
                intervalDistEqual = true;
            } else {
                intervalDistEqual = false;
            }
            if (hasIntervalTime() != activityAlertDetails.hasIntervalTime()) {
                intervalTimeEqual = false;
            } else if (!hasIntervalTime() || getIntervalTime() == activityAlertDetails.getIntervalTime()) {
                intervalTimeEqual = true;
            } else {
                intervalTimeEqual = false;
            }
            // All thirteen fields and the unknown fields must match. Any one mismatch makes the
            // messages unequal.
            if (!totalDistanceEqual || !totalTimeEqual || !lapTimeEqual || !averagePaceEqual || !sportTypeEqual
                    || !estFinishTimeEqual || !lapNumberEqual || !sessionDistEqual || !sessionTimeEqual
                    || !localTimeEqual || !lastSportTypeEqual || !intervalDistEqual || !intervalTimeEqual
                    || !this.unknownFields.equals(activityAlertDetails.unknownFields)) {
                result = false;
            } else {
                result = true;
            }
            return result;
        }
    }
}
