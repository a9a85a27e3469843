package com.garmin.proto.generated;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

public final class GDIEventSharingProto {
    private static final Descriptors.Descriptor internal_static_GDI_Proto_EventSharing_SubscribeRequest_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_EventSharing_SubscribeRequest_fieldAccessorTable;

    public interface AlertMessageOrBuilder extends MessageOrBuilder {
        int getInterval();

        AlertType getType();

        boolean hasInterval();

        boolean hasType();
    }

    public static final class SubscribeRequest extends GeneratedMessageV3 implements SubscribeRequestOrBuilder {
        /**
         * Direct use of PARSER is marked deprecated.
         */
        @Deprecated
        public static final Parser<SubscribeRequest> PARSER = new AbstractParser<SubscribeRequest>() {
            @Override
            public SubscribeRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                // Parsing builds the message directly from the stream. parsePartialFrom does not
                // check initialization.
                return new SubscribeRequest(input, extensionRegistry);
            }
        };
        private List<AlertMessage> alerts_;
        private int bitField0_;
        private int targetDistance_;

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements com.garmin.proto.generated.GDIEventSharingProto.SubscribeRequestOrBuilder {
            private RepeatedFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> alertsBuilder_;
            private List<AlertMessage> alerts_;
            private int bitField0_;
            private int targetDistance_;

            private Builder() {
                // Starts with the shared immutable empty list and bit 1 clear, so no ArrayList is
                // allocated until the first edit.
                this.alerts_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_SubscribeRequest_descriptor;
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.alerts_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // When the runtime forces field builders, the alerts field builder is created up
                // front, so alerts_ is null from construction on.
                if (SubscribeRequest.alwaysUseFieldBuilders) {
                    getAlertsFieldBuilder();
                }
            }

            @Override
            public final boolean isInitialized() {
                // The builder always reports itself initialized. build() relies on the result's
                // own isInitialized check.
                return true;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_SubscribeRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(SubscribeRequest.class, Builder.class);
            }

            @Override
            public Builder clear() {
                super.clear();
                RepeatedFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> alertsBuilder = this.alertsBuilder_;
                if (alertsBuilder == null) {
                    this.alerts_ = Collections.emptyList();
                    // -2 is every bit except bit 1. Clearing it marks the fresh empty list as not
                    // owned, so the next edit copies it.
                    this.bitField0_ &= -2;
                } else {
                    alertsBuilder.clear();
                }
                this.targetDistance_ = 0;
                // -3 is every bit except bit 2, which drops targetDistance presence.
                this.bitField0_ &= -3;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_SubscribeRequest_descriptor;
            }

            @Override
            public SubscribeRequest getDefaultInstanceForType() {
                return SubscribeRequest.getDefaultInstance();
            }

            @Override
            public SubscribeRequest build() {
                SubscribeRequest result = buildPartial();
                if (!result.isInitialized()) {
                    // Reached only when the built message reports missing required data.
                    // buildPartial itself never throws for that reason.
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public SubscribeRequest buildPartial() {
                SubscribeRequest result = new SubscribeRequest(this);
                // The builder's bits are read once here. Bit 1 (list ownership) is builder-only,
                // and bit 2 (targetDistance) maps to bit 1 of the message.
                int fromBitField0_ = this.bitField0_;
                RepeatedFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> alertsBuilder = this.alertsBuilder_;
                if (alertsBuilder == null) {
                    if ((fromBitField0_ & 1) != 0) {
                        // Freezes the list before the message gets it, and clears bit 1 so the
                        // next edit on this builder copies first. Without both steps, a later
                        // addAlerts would change an already built message.
                        this.alerts_ = Collections.unmodifiableList(this.alerts_);
                        this.bitField0_ &= -2;
                    }
                    result.alerts_ = this.alerts_;
                } else {
                    result.alerts_ = alertsBuilder.build();
                }
                // The message only tracks presence of targetDistance, in its lowest bit.
                int toBitField0_ = 0;
                if ((fromBitField0_ & 2) != 0) {
                    result.targetDistance_ = this.targetDistance_;
                    toBitField0_ = 1;
                }
                result.bitField0_ = toBitField0_;
                // Notifies the builder machinery that a message was produced. This is needed so
                // later changes mark a parent builder as changed again.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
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
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            private void ensureAlertsIsMutable() {
                // Bit 1 means alerts_ is a private ArrayList. When it is clear, the list may be
                // the shared empty list or another message's unmodifiable list. Such a list is
                // copied before it is mutated.
                if ((this.bitField0_ & 1) == 0) {
                    this.alerts_ = new ArrayList<>(this.alerts_);
                    this.bitField0_ |= 1;
                }
            }

            @Override
            public List<AlertMessage> getAlertsList() {
                RepeatedFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> alertsBuilder = this.alertsBuilder_;
                if (alertsBuilder == null) {
                    // Wrapped so callers cannot mutate the builder's internal list through the
                    // returned view.
                    return Collections.unmodifiableList(this.alerts_);
                }
                return alertsBuilder.getMessageList();
            }

            @Override
            public int getAlertsCount() {
                RepeatedFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> alertsBuilder = this.alertsBuilder_;
                if (alertsBuilder == null) {
                    return this.alerts_.size();
                }
                return alertsBuilder.getCount();
            }

            @Override
            public AlertMessage getAlerts(int index) {
                RepeatedFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> alertsBuilder = this.alertsBuilder_;
                if (alertsBuilder == null) {
                    return this.alerts_.get(index);
                }
                return alertsBuilder.getMessage(index);
            }

            public Builder setAlerts(int index, AlertMessage value) {
                if (this.alertsBuilder_ == null) {
                    // The null check applies only on the plain-list path. When a field builder
                    // exists, null handling is left to RepeatedFieldBuilderV3.
                    Objects.requireNonNull(value);
                    ensureAlertsIsMutable();
                    this.alerts_.set(index, value);
                    onChanged();
                } else {
                    this.alertsBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setAlerts(int index, AlertMessage.Builder builderForValue) {
                RepeatedFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> alertsBuilder = this.alertsBuilder_;
                if (alertsBuilder == null) {
                    ensureAlertsIsMutable();
                    this.alerts_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    alertsBuilder.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAlerts(AlertMessage value) {
                if (this.alertsBuilder_ == null) {
                    Objects.requireNonNull(value);
                    ensureAlertsIsMutable();
                    this.alerts_.add(value);
                    onChanged();
                } else {
                    this.alertsBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addAlerts(int index, AlertMessage value) {
                if (this.alertsBuilder_ == null) {
                    Objects.requireNonNull(value);
                    ensureAlertsIsMutable();
                    this.alerts_.add(index, value);
                    onChanged();
                } else {
                    this.alertsBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addAlerts(AlertMessage.Builder builderForValue) {
                RepeatedFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> alertsBuilder = this.alertsBuilder_;
                if (alertsBuilder == null) {
                    ensureAlertsIsMutable();
                    this.alerts_.add(builderForValue.build());
                    onChanged();
                } else {
                    alertsBuilder.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addAlerts(int index, AlertMessage.Builder builderForValue) {
                RepeatedFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> alertsBuilder = this.alertsBuilder_;
                if (alertsBuilder == null) {
                    ensureAlertsIsMutable();
                    this.alerts_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    alertsBuilder.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllAlerts(Iterable<? extends AlertMessage> values) {
                RepeatedFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> alertsBuilder = this.alertsBuilder_;
                if (alertsBuilder == null) {
                    ensureAlertsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.alerts_);
                    onChanged();
                } else {
                    alertsBuilder.addAllMessages(values);
                }
                return this;
            }

            public Builder clearAlerts() {
                RepeatedFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> alertsBuilder = this.alertsBuilder_;
                if (alertsBuilder == null) {
                    this.alerts_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    alertsBuilder.clear();
                }
                return this;
            }

            public Builder removeAlerts(int index) {
                RepeatedFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> alertsBuilder = this.alertsBuilder_;
                if (alertsBuilder == null) {
                    ensureAlertsIsMutable();
                    this.alerts_.remove(index);
                    onChanged();
                } else {
                    alertsBuilder.remove(index);
                }
                return this;
            }

            /**
             * Any builder-returning accessor switches this builder into field-builder mode for
             * good. Later edits then go through alertsBuilder_.
             */
            public AlertMessage.Builder getAlertsBuilder(int index) {
                return getAlertsFieldBuilder().getBuilder(index);
            }

            @Override
            public AlertMessageOrBuilder getAlertsOrBuilder(int index) {
                RepeatedFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> alertsBuilder = this.alertsBuilder_;
                if (alertsBuilder == null) {
                    return this.alerts_.get(index);
                }
                return alertsBuilder.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends AlertMessageOrBuilder> getAlertsOrBuilderList() {
                RepeatedFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> alertsBuilder = this.alertsBuilder_;
                if (alertsBuilder != null) {
                    return alertsBuilder.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.alerts_);
            }

            public AlertMessage.Builder addAlertsBuilder() {
                // Appends a default AlertMessage and returns its live builder. Edits to that
                // builder show up in this request until build.
                return getAlertsFieldBuilder().addBuilder(AlertMessage.getDefaultInstance());
            }

            public AlertMessage.Builder addAlertsBuilder(int index) {
                return getAlertsFieldBuilder().addBuilder(index, AlertMessage.getDefaultInstance());
            }

            public List<AlertMessage.Builder> getAlertsBuilderList() {
                return getAlertsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> getAlertsFieldBuilder() {
                if (this.alertsBuilder_ == null) {
                    // Hands the current list to a new field builder, passing bit 1 so it knows
                    // whether the list is this builder's own mutable copy. From here on the field
                    // builder owns the alerts, and alerts_ stays null. Every accessor must
                    // therefore test alertsBuilder_ before touching alerts_.
                    this.alertsBuilder_ = new RepeatedFieldBuilderV3<>(this.alerts_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                    // Dropping the reference keeps two copies of the alerts from drifting apart. A
                    // stray read of alerts_ after this point throws a NullPointerException instead
                    // of returning stale data.
                    this.alerts_ = null;
                }
                return this.alertsBuilder_;
            }

            @Override
            public boolean hasTargetDistance() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public int getTargetDistance() {
                return this.targetDistance_;
            }

            /**
             * Presence is recorded separately from the value. Setting 0 makes hasTargetDistance
             * true, while clearTargetDistance makes it false with the same value of 0.
             */
            public Builder setTargetDistance(int value) {
                this.bitField0_ |= 2;
                this.targetDistance_ = value;
                onChanged();
                return this;
            }

            public Builder clearTargetDistance() {
                this.bitField0_ &= -3;
                this.targetDistance_ = 0;
                onChanged();
                return this;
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
                // Dispatches to the typed merge when possible. Other Message types fall back to
                // the reflective merge in the superclass.
                if (other instanceof SubscribeRequest) {
                    return mergeFrom((SubscribeRequest) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(SubscribeRequest other) {
                // Merging the default instance changes nothing, so it returns early. It also skips
                // the trailing onChanged call.
                if (other == SubscribeRequest.getDefaultInstance()) {
                    return this;
                }
                if (this.alertsBuilder_ == null) {
                    if (!other.alerts_.isEmpty()) {
                        if (this.alerts_.isEmpty()) {
                            // Reuses the other message's list without copying it; that list was
                            // frozen when the other message was built. Bit 1 is cleared, so a
                            // later add still copies first.
                            this.alerts_ = other.alerts_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureAlertsIsMutable();
                            this.alerts_.addAll(other.alerts_);
                        }
                        onChanged();
                    }
                } else if (!other.alerts_.isEmpty()) {
                    // An empty field builder is thrown away in favour of the other message's list.
                    // This avoids wrapping each element in a builder. A builder is recreated only
                    // when alwaysUseFieldBuilders demands it.
                    if (this.alertsBuilder_.isEmpty()) {
                        this.alertsBuilder_.dispose();
                        this.alertsBuilder_ = null;
                        this.alerts_ = other.alerts_;
                        this.bitField0_ &= -2;
                        // Reads the field before it is reassigned. getAlertsFieldBuilder sees null
                        // and wraps the just-adopted list.
                        this.alertsBuilder_ = SubscribeRequest.alwaysUseFieldBuilders ? getAlertsFieldBuilder() : null;
                    } else {
                        this.alertsBuilder_.addAllMessages(other.alerts_);
                    }
                }
                // Only a set targetDistance is copied. An unset field in the other message never
                // overwrites a value set here, even though its getter would return 0.
                if (other.hasTargetDistance()) {
                    setTargetDistance(other.getTargetDistance());
                }
                mergeUnknownFields(other.unknownFields);
                // Fires even when only unknown fields changed, so a parent builder sees the merge.
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SubscribeRequest parsedMessage = null;
                try {
                    parsedMessage = SubscribeRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Keeps whatever was parsed before the error. The finally block merges it into
                    // this builder before the exception propagates, so a truncated stream still
                    // leaves the fields read so far.
                    parsedMessage = (SubscribeRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    // Null when parsing failed before any message object existed. In that case
                    // nothing is merged.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }
    }

    public interface SubscribeRequestOrBuilder extends MessageOrBuilder {
        AlertMessage getAlerts(int i);

        int getAlertsCount();

        List<AlertMessage> getAlertsList();

        AlertMessageOrBuilder getAlertsOrBuilder(int i);

        List<? extends AlertMessageOrBuilder> getAlertsOrBuilderList();

        int getTargetDistance();

        boolean hasTargetDistance();
    }

    public interface SportOrBuilder extends MessageOrBuilder {
        int getSportFitSubType();

        int getSportFitType();

        boolean hasSportFitSubType();

        boolean hasSportFitType();
    }
}
