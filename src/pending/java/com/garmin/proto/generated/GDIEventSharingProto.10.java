package com.garmin.proto.generated;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

public final class GDIEventSharingProto {
    private static final Descriptors.Descriptor internal_static_GDI_Proto_EventSharing_AlertNotification_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_EventSharing_AlertNotification_fieldAccessorTable;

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

    public interface AlertMessageOrBuilder extends MessageOrBuilder {
        int getInterval();

        AlertType getType();

        boolean hasInterval();

        boolean hasType();
    }

    public interface AlertNotificationOrBuilder extends GeneratedMessageV3.ExtendableMessageOrBuilder<AlertNotification> {
        ActivityAlertDetails getActivityDetails();

        ActivityAlertDetailsOrBuilder getActivityDetailsOrBuilder();

        AlertType getAlertType(int index);

        int getAlertTypeCount();

        List<AlertType> getAlertTypeList();

        boolean hasActivityDetails();
    }

    /**
     * A repeated AlertType field (1) and an optional ActivityAlertDetails (2), plus extensions.
     * Values not recognized by this schema are preserved as unknown fields.
     */
    public static final class AlertNotification extends GeneratedMessageV3.ExtendableMessage<AlertNotification> implements AlertNotificationOrBuilder {
        private int bitField0_;
        private ActivityAlertDetails activityDetails_;
        private List<Integer> alertType_;
        // Unknown enum numbers fall back to ACTIVITY_START
        private static final Internal.ListAdapter.Converter<Integer, AlertType> alertType_converter_ = new Internal.ListAdapter.Converter<Integer, AlertType>() {
            @Override
            public AlertType convert(Integer id) {
                // This converter is applied on every read through the list views. The stored
                // integers are never rewritten.
                AlertType result = AlertType.valueOf(id.intValue());
                return result == null ? AlertType.ACTIVITY_START : result;
            }
        };
        @Deprecated
        public static final Parser<AlertNotification> PARSER = new AbstractParser<AlertNotification>() {
            @Override
            public AlertNotification parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new AlertNotification(input, extensionRegistry);
            }
        };

        /**
         * In this builder, bit 1 (value 1) of bitField0_ means alertType_ is a private mutable
         * copy owned by the builder. Bit 2 means activityDetails has been set. Masks -2 and -3
         * clear those bits respectively.
         */
        public static final class Builder extends GeneratedMessageV3.ExtendableBuilder<AlertNotification, AlertNotification.Builder> implements AlertNotificationOrBuilder {
            private SingleFieldBuilderV3<ActivityAlertDetails, ActivityAlertDetails.Builder, ActivityAlertDetailsOrBuilder> activityDetailsBuilder_;
            private ActivityAlertDetails activityDetails_;
            private int bitField0_;
            private List<Integer> alertType_ = Collections.emptyList();

            public static final Descriptors.Descriptor getDescriptor() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertNotification_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertNotification_fieldAccessorTable.ensureFieldAccessorsInitialized(AlertNotification.class, AlertNotification.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.b parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // When alwaysUseFieldBuilders is set, the nested field builder is created eagerly
                // so that parent change tracking is wired up from the start.
                if (AlertNotification.alwaysUseFieldBuilders) {
                    getActivityDetailsFieldBuilder();
                }
            }

            @Override
            public AlertNotification.Builder clear() {
                super.clear();
                this.alertType_ = Collections.emptyList();
                // clear resets the alert list to the shared empty list and drops ownership, then
                // clears activityDetails and its presence bit.
                this.bitField0_ &= -2;
                SingleFieldBuilderV3<ActivityAlertDetails, ActivityAlertDetails.Builder, ActivityAlertDetailsOrBuilder> fieldBuilder = this.activityDetailsBuilder_;
                if (fieldBuilder == null) {
                    this.activityDetails_ = null;
                } else {
                    // With a field builder present, the value is cleared through it so that parent
                    // notifications keep working.
                    fieldBuilder.clear();
                }
                this.bitField0_ &= -3;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertNotification_descriptor;
            }

            @Override
            public AlertNotification getDefaultInstanceForType() {
                return AlertNotification.getDefaultInstance();
            }

            @Override
            public AlertNotification build() {
                AlertNotification result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
            }

            @Override
            public AlertNotification buildPartial() {
                // The presence bits are read before the list handling below clears bit 1.
                int from_bitField0_ = this.bitField0_;
                AlertNotification result = new AlertNotification(this);
                if ((this.bitField0_ & 1) != 0) {
                    // The list is handed to the message read-only and ownership is given up. The
                    // next edit through this builder copies it first, so the built message never
                    // changes afterwards.
                    this.alertType_ = Collections.unmodifiableList(this.alertType_);
                    this.bitField0_ &= -2;
                }
                result.alertType_ = this.alertType_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 2) != 0) {
                    SingleFieldBuilderV3<ActivityAlertDetails, ActivityAlertDetails.Builder, ActivityAlertDetailsOrBuilder> fieldBuilder = this.activityDetailsBuilder_;
                    if (fieldBuilder == null) {
                        result.activityDetails_ = this.activityDetails_;
                    } else {
                        result.activityDetails_ = fieldBuilder.build();
                    }
                    // Builder bit 2 for activityDetails maps to message bit 1, because the message
                    // has no list-ownership bit.
                    to_bitField0_ = 0 | 1;
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public AlertNotification.Builder mergeFrom(Message other) {
                if (other instanceof AlertNotification) {
                    return mergeFrom((AlertNotification) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public AlertNotification.Builder mergeFrom(AlertNotification other) {
                // Merging the default instance changes nothing and fires no change notification.
                if (other == AlertNotification.getDefaultInstance()) {
                    return this;
                }
                if (!other.alertType_.isEmpty()) {
                    // When this list is empty, the other message's read-only list is shared
                    // without copying. Ownership is cleared so that a later edit copies before
                    // writing.
                    if (this.alertType_.isEmpty()) {
                        this.alertType_ = other.alertType_;
                        this.bitField0_ &= -2;
                    } else {
                        // When both lists are non-empty, the other's values are appended after
                        // this builder's own. Duplicates are kept.
                        ensureAlertTypeIsMutable();
                        this.alertType_.addAll(other.alertType_);
                    }
                    onChanged();
                }
                if (other.hasActivityDetails()) {
                    mergeActivityDetails(other.getActivityDetails());
                }
                mergeExtensionFields(other);
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public AlertNotification.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AlertNotification parsedMessage = null;
                try {
                    parsedMessage = AlertNotification.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Whatever was parsed before the failure is still merged by the finally block,
                    // and then the exception is rethrown.
                    parsedMessage = (AlertNotification) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureAlertTypeIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    // Copy-on-write: the current list may be a shared read-only list, either the
                    // empty list or one taken from a message.
                    this.alertType_ = new ArrayList<>(this.alertType_);
                    this.bitField0_ |= 1;
                }
            }

            @Override
            public List<AlertType> getAlertTypeList() {
                // This returns a converting view over the current backing list, not a snapshot.
                return new Internal.ListAdapter<>(this.alertType_, AlertNotification.alertType_converter_);
            }

            @Override
            public int getAlertTypeCount() {
                return this.alertType_.size();
            }

            @Override
            public AlertType getAlertType(int index) {
                Internal.ListAdapter.Converter<Integer, AlertType> converter = AlertNotification.alertType_converter_;
                return converter.convert(this.alertType_.get(index));
            }

            public AlertNotification.Builder setAlertType(int index, AlertType value) {
                if (value != null) {
                    // The list is made mutable before set, so an out-of-range index fails on the
                    // copy and not on a shared list.
                    ensureAlertTypeIsMutable();
                    this.alertType_.set(index, Integer.valueOf(value.getNumber()));
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public AlertNotification.Builder addAlertType(AlertType value) {
                if (value != null) {
                    ensureAlertTypeIsMutable();
                    this.alertType_.add(Integer.valueOf(value.getNumber()));
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public AlertNotification.Builder addAllAlertType(Iterable<? extends AlertType> values) {
                // A null element fails inside the loop. Elements added before it stay in the list.
                ensureAlertTypeIsMutable();
                for (AlertType value : values) {
                    this.alertType_.add(Integer.valueOf(value.getNumber()));
                }
                onChanged();
                return this;
            }

            public AlertNotification.Builder clearAlertType() {
                this.alertType_ = Collections.emptyList();
                this.bitField0_ &= -2;
                onChanged();
                return this;
            }

            @Override
            public boolean hasActivityDetails() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public ActivityAlertDetails getActivityDetails() {
                SingleFieldBuilderV3<ActivityAlertDetails, ActivityAlertDetails.Builder, ActivityAlertDetailsOrBuilder> fieldBuilder = this.activityDetailsBuilder_;
                if (fieldBuilder == null) {
                    ActivityAlertDetails activityAlertDetails = this.activityDetails_;
                    // An unset field reads as the default instance, never null. hasActivityDetails
                    // is the way to tell unset from default.
                    return activityAlertDetails == null ? ActivityAlertDetails.getDefaultInstance() : activityAlertDetails;
                }
                return fieldBuilder.getMessage();
            }

            public AlertNotification.Builder setActivityDetails(ActivityAlertDetails value) {
                SingleFieldBuilderV3<ActivityAlertDetails, ActivityAlertDetails.Builder, ActivityAlertDetailsOrBuilder> fieldBuilder = this.activityDetailsBuilder_;
                if (fieldBuilder == null) {
                    if (value != null) {
                        this.activityDetails_ = value;
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    fieldBuilder.setMessage(value);
                }
                this.bitField0_ |= 2;
                return this;
            }

            public AlertNotification.Builder setActivityDetails(ActivityAlertDetails.Builder builderForValue) {
                SingleFieldBuilderV3<ActivityAlertDetails, ActivityAlertDetails.Builder, ActivityAlertDetailsOrBuilder> fieldBuilder = this.activityDetailsBuilder_;
                if (fieldBuilder == null) {
                    // The nested builder is built now. Later edits to builderForValue do not reach
                    // this message.
                    this.activityDetails_ = builderForValue.build();
                    onChanged();
                } else {
                    fieldBuilder.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 2;
                return this;
            }

            public AlertNotification.Builder mergeActivityDetails(ActivityAlertDetails value) {
                SingleFieldBuilderV3<ActivityAlertDetails, ActivityAlertDetails.Builder, ActivityAlertDetailsOrBuilder> fieldBuilder = this.activityDetailsBuilder_;
                if (fieldBuilder == null) {
                    // If the field is unset or holds the default instance, the incoming value
                    // replaces it. Otherwise the two are merged field by field.
                    if ((this.bitField0_ & 2) != 0) {
                        ActivityAlertDetails activityAlertDetails = this.activityDetails_;
                        if (activityAlertDetails != null && activityAlertDetails != ActivityAlertDetails.getDefaultInstance()) {
                            this.activityDetails_ = ActivityAlertDetails.newBuilder(this.activityDetails_).mergeFrom(value).buildPartial();
                        } else {
                            this.activityDetails_ = value;
                        }
                    } else {
                        this.activityDetails_ = value;
                    }
                    onChanged();
                } else {
                    fieldBuilder.mergeFrom(value);
                }
                this.bitField0_ |= 2;
                return this;
            }

            public AlertNotification.Builder clearActivityDetails() {
                SingleFieldBuilderV3<ActivityAlertDetails, ActivityAlertDetails.Builder, ActivityAlertDetailsOrBuilder> fieldBuilder = this.activityDetailsBuilder_;
                if (fieldBuilder == null) {
                    this.activityDetails_ = null;
                    onChanged();
                } else {
                    fieldBuilder.clear();
                }
                this.bitField0_ &= -3;
                return this;
            }

            public ActivityAlertDetails.Builder getActivityDetailsBuilder() {
                // Asking for the nested builder marks the field present even if the builder is
                // never modified.
                this.bitField0_ |= 2;
                onChanged();
                return getActivityDetailsFieldBuilder().getBuilder();
            }

            @Override
            public ActivityAlertDetailsOrBuilder getActivityDetailsOrBuilder() {
                SingleFieldBuilderV3<ActivityAlertDetails, ActivityAlertDetails.Builder, ActivityAlertDetailsOrBuilder> fieldBuilder = this.activityDetailsBuilder_;
                if (fieldBuilder != null) {
                    return fieldBuilder.getMessageOrBuilder();
                }
                ActivityAlertDetails activityAlertDetails = this.activityDetails_;
                return activityAlertDetails == null ? ActivityAlertDetails.getDefaultInstance() : activityAlertDetails;
            }

            private SingleFieldBuilderV3<ActivityAlertDetails, ActivityAlertDetails.Builder, ActivityAlertDetailsOrBuilder> getActivityDetailsFieldBuilder() {
                if (this.activityDetailsBuilder_ == null) {
                    // Once the field builder exists it owns the value, and activityDetails_ is
                    // nulled. Every accessor branches on whether the field builder is present.
                    this.activityDetailsBuilder_ = new SingleFieldBuilderV3<>(getActivityDetails(), getParentForChildren(), isClean());
                    this.activityDetails_ = null;
                }
                return this.activityDetailsBuilder_;
            }

            @Override
            public final boolean isInitialized() {
                // The message is initialized only if the set details message and all extensions
                // are initialized.
                if (hasActivityDetails() && !getActivityDetails().isInitialized()) {
                    return false;
                }
                return extensionsAreInitialized();
            }

            @Override
            public AlertNotification.Builder clone() {
                return (AlertNotification.Builder) super.clone();
            }

            @Override
            public final AlertNotification.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (AlertNotification.Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final AlertNotification.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (AlertNotification.Builder) super.mergeUnknownFields(unknownFields);
            }

            @Override
            public <Type> AlertNotification.Builder setExtension(GeneratedMessage.GeneratedExtension<AlertNotification, Type> extension, Type value) {
                return (AlertNotification.Builder) super.setExtension(extension, value);
            }

            @Override
            public <Type> AlertNotification.Builder setExtension(GeneratedMessage.GeneratedExtension<AlertNotification, List<Type>> extension, int index, Type value) {
                return (AlertNotification.Builder) super.setExtension(extension, index, value);
            }

            @Override
            public <Type> AlertNotification.Builder addExtension(GeneratedMessage.GeneratedExtension<AlertNotification, List<Type>> extension, Type value) {
                return (AlertNotification.Builder) super.addExtension(extension, value);
            }

            @Override
            public <Type> AlertNotification.Builder clearExtension(GeneratedMessage.GeneratedExtension<AlertNotification, ?> extension) {
                return (AlertNotification.Builder) super.clearExtension(extension);
            }

            @Override
            public AlertNotification.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (AlertNotification.Builder) super.clearOneof(oneof);
            }

            @Override
            public AlertNotification.Builder clearField(Descriptors.FieldDescriptor field) {
                return (AlertNotification.Builder) super.clearField(field);
            }

            @Override
            public AlertNotification.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (AlertNotification.Builder) super.setField(field, value);
            }

            @Override
            public AlertNotification.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (AlertNotification.Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public AlertNotification.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (AlertNotification.Builder) super.addRepeatedField(field, value);
            }
        }

        private AlertNotification(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            boolean alertTypeMutable = false;
            try {
                while (!done) {
                    // A tag of 0 means the input is exhausted.
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        int rawValue = input.readEnum();
                        // An enum number with no AlertType constant is not dropped. It is kept in
                        // the unknown fields under field number 1, so it survives re-serialization
                        // but is left out of getAlertTypeCount and getAlertTypeList.
                        if (AlertType.valueOf(rawValue) == null) {
                            unknownFieldsBuilder.mergeVarintField(1, rawValue);
                        } else {
                            if (!alertTypeMutable) {
                                // The list is allocated only once a known value arrives. A message
                                // with no alert types keeps the shared empty list.
                                this.alertType_ = new ArrayList<>();
                                alertTypeMutable = true;
                            }
                            this.alertType_.add(Integer.valueOf(rawValue));
                        }
                    } else if (tag == 10) {
                        // Packed encoding of the repeated enum field
                        int oldLimit = input.pushLimit(input.readRawVarint32());
                        while (input.getBytesUntilLimit() > 0) {
                            int rawValue = input.readEnum();
                            // Unknown numbers inside a packed run go to the unknown fields one by
                            // one, in the same way as the unpacked form.
                            if (AlertType.valueOf(rawValue) == null) {
                                unknownFieldsBuilder.mergeVarintField(1, rawValue);
                                continue;
                            }
                            if (!alertTypeMutable) {
                                this.alertType_ = new ArrayList<>();
                                alertTypeMutable = true;
                            }
                            this.alertType_.add(Integer.valueOf(rawValue));
                        }
                        input.popLimit(oldLimit);
                    } else if (tag == 18) {
                        ActivityAlertDetails.Builder subBuilder = null;
                        // Message bit 1 records that field 2 was already read. A repeated
                        // occurrence of field 2 on the wire is merged into the earlier value
                        // rather than replacing it.
                        if ((this.bitField0_ & 1) != 0) {
                            subBuilder = this.activityDetails_.toBuilder();
                        }
                        this.activityDetails_ = input.readMessage(ActivityAlertDetails.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.activityDetails_);
                            this.activityDetails_ = subBuilder.buildPartial();
                        }
                        this.bitField0_ |= 1;
                    } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partially filled message travels with the exception so that callers can
                // still merge what was read.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // The list is frozen even when parsing fails. The unfinished message attached to
                // the exception then never exposes a mutable list.
                if (alertTypeMutable) {
                    this.alertType_ = Collections.unmodifiableList(this.alertType_);
                }
                // Unknown fields and extensions are sealed in the same finally block, on both
                // success and failure.
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * An empty message shares the immutable empty list.
         */
        private AlertNotification() {
            this.alertType_ = Collections.emptyList();
        }

        /**
         * All parseFrom variants go through PARSER. A failure surfaces as an exception rather than
         * a partial result.
         */
        public static AlertNotification parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AlertNotification parseFrom(InputStream input) throws IOException {
            return (AlertNotification) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AlertNotification parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AlertNotification) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AlertNotification parseFrom(CodedInputStream input) throws IOException {
            return (AlertNotification) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AlertNotification parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AlertNotification) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
    }
}
