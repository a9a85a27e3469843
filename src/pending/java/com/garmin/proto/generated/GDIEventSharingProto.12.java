package com.garmin.proto.generated;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

/**
 * Outer holder for the GDI.Proto.EventSharing messages. It keeps each message's descriptor and its
 * reflection accessor table in static fields.
 */
public final class GDIEventSharingProto {

    /**
     * Descriptor for ActivityAlertDetails. Builder.getDescriptor and getDescriptorForType both
     * return it, so they always describe the same message.
     */
    private static final Descriptors.Descriptor internal_static_GDI_Proto_EventSharing_ActivityAlertDetails_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_EventSharing_ActivityAlertDetails_fieldAccessorTable;

    /**
     * Immutable message with thirteen optional fields. Each field has one presence bit in
     * bitField0_, and a field is written, hashed or reported by has...() only when its bit is set.
     * Bit map: 1 totalDistance, 2 totalTime, 4 lapTime, 8 averagePace, 16 sportType, 32
     * estFinishTime, 64 lapNumber, 128 sessionDist, 256 sessionTime, 512 localTime, 0x400
     * lastSportType, 2048 intervalDist, 4096 intervalTime.
     */
    public static final class ActivityAlertDetails extends GeneratedMessageV3 implements ActivityAlertDetailsOrBuilder {

        /**
         * Shared empty message. toBuilder, newBuilder(prototype) and getDefaultInstanceForType
         * rely on this one instance.
         */
        private static final ActivityAlertDetails DEFAULT_INSTANCE = new ActivityAlertDetails();

        @Deprecated
        public static final Parser<ActivityAlertDetails> PARSER = new AbstractParser<ActivityAlertDetails>() {
            @Override
            public ActivityAlertDetails parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new ActivityAlertDetails(input, extensionRegistryLite);
            }
        };
        private int averagePace_;
        /**
         * Presence bits for the fields, as mapped above the class. A zero value with its bit clear
         * counts as absent, so it is never written.
         */
        private int bitField0_;
        private int estFinishTime_;
        private int intervalDist_;
        private int intervalTime_;
        private int lapNumber_;
        private int lapTime_;
        private Sport lastSportType_;
        private int localTime_;
        /**
         * Tri-state cache for isInitialized: -1 means not yet computed, 0 means false, 1 means
         * true.
         */
        private byte memoizedIsInitialized = -1;
        private int sessionDist_;
        private int sessionTime_;
        private Sport sportType_;
        private int totalDistance_;
        private int totalTime_;

        /**
         * Mutable builder. Its bitField0_ uses the same bit layout as the message, so the masks in
         * the clear methods must stay in step with the message's has...() checks.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ActivityAlertDetailsOrBuilder {
            private int averagePace_;
            private int bitField0_;
            private int estFinishTime_;
            private SingleFieldBuilderV3<Sport, Sport.Builder, SportOrBuilder> lastSportTypeBuilder_;
            private Sport lastSportType_;
            private int lapNumber_;
            private int lapTime_;
            private int sessionDist_;
            private int sessionTime_;
            private int intervalDist_;
            private int intervalTime_;
            private int localTime_;
            private SingleFieldBuilderV3<Sport, Sport.Builder, SportOrBuilder> sportTypeBuilder_;
            private Sport sportType_;
            private int totalDistance_;
            private int totalTime_;

            public static final Descriptors.Descriptor getDescriptor() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_ActivityAlertDetails_descriptor;
            }

            /**
             * Creates the nested builder lazily. Once it exists, the value lives only in the
             * builder and lastSportType_ is set to null. After that point, code must read the
             * value through the builder, not the field.
             */
            private SingleFieldBuilderV3<Sport, Sport.Builder, SportOrBuilder> getLastSportTypeFieldBuilder() {
                if (this.lastSportTypeBuilder_ == null) {
                    this.lastSportTypeBuilder_ = new SingleFieldBuilderV3<>(getLastSportType(), getParentForChildren(), isClean());
                    this.lastSportType_ = null;
                }
                return this.lastSportTypeBuilder_;
            }

            /**
             * Same lazy hand-over as for lastSportType: after this runs, sportType_ is null and
             * the builder holds the value.
             */
            private SingleFieldBuilderV3<Sport, Sport.Builder, SportOrBuilder> getSportTypeFieldBuilder() {
                if (this.sportTypeBuilder_ == null) {
                    this.sportTypeBuilder_ = new SingleFieldBuilderV3<>(getSportType(), getParentForChildren(), isClean());
                    this.sportType_ = null;
                }
                return this.sportTypeBuilder_;
            }

            /**
             * When the library's alwaysUseFieldBuilders flag is set, both nested builders are
             * created up front instead of on first use.
             */
            private void maybeForceBuilderInitialization() {
                if (ActivityAlertDetails.alwaysUseFieldBuilders) {
                    getSportTypeFieldBuilder();
                    getLastSportTypeFieldBuilder();
                }
            }

            public Builder clearAveragePace() {
                // -9 is ~8, so only the averagePace bit is cleared. Every clear method masks with
                // the complement of its own field's bit.
                this.bitField0_ &= -9;
                this.averagePace_ = 0;
                onChanged();
                return this;
            }

            public Builder clearEstFinishTime() {
                // -33 is ~32, the estFinishTime bit.
                this.bitField0_ &= -33;
                this.estFinishTime_ = 0;
                onChanged();
                return this;
            }

            public Builder clearIntervalDist() {
                // -2049 is ~2048, the intervalDist bit.
                this.bitField0_ &= -2049;
                this.intervalDist_ = 0;
                onChanged();
                return this;
            }

            public Builder clearIntervalTime() {
                this.bitField0_ &= -4097;
                this.intervalTime_ = 0;
                onChanged();
                return this;
            }

            public Builder clearLapNumber() {
                this.bitField0_ &= -65;
                this.lapNumber_ = 0;
                onChanged();
                return this;
            }

            public Builder clearLapTime() {
                this.bitField0_ &= -5;
                this.lapTime_ = 0;
                onChanged();
                return this;
            }

            /**
             * Clears through whichever holder currently owns the value: the plain field, or the
             * nested builder once one has been created.
             */
            public Builder clearLastSportType() {
                SingleFieldBuilderV3<Sport, Sport.Builder, SportOrBuilder> fieldBuilder = this.lastSportTypeBuilder_;
                if (fieldBuilder == null) {
                    this.lastSportType_ = null;
                    onChanged();
                } else {
                    fieldBuilder.c();
                }
                // ~0x400 drops the lastSportType bit. This mask is written in a different form
                // from the negative constants used elsewhere, but it works the same way.
                this.bitField0_ &= ~0x400;
                return this;
            }

            public Builder clearLocalTime() {
                this.bitField0_ &= -513;
                this.localTime_ = 0;
                onChanged();
                return this;
            }

            public Builder clearSessionDist() {
                this.bitField0_ &= -129;
                this.sessionDist_ = 0;
                onChanged();
                return this;
            }

            public Builder clearSessionTime() {
                this.bitField0_ &= -257;
                this.sessionTime_ = 0;
                onChanged();
                return this;
            }

            public Builder clearSportType() {
                SingleFieldBuilderV3<Sport, Sport.Builder, SportOrBuilder> fieldBuilder = this.sportTypeBuilder_;
                if (fieldBuilder == null) {
                    this.sportType_ = null;
                    onChanged();
                } else {
                    fieldBuilder.c();
                }
                // -17 is ~16, the sportType bit.
                this.bitField0_ &= -17;
                return this;
            }

            public Builder clearTotalDistance() {
                // -2 is ~1, the totalDistance bit. Clearing it sets the value to 0 as well, so an
                // absent field reads as 0.
                this.bitField0_ &= -2;
                this.totalDistance_ = 0;
                onChanged();
                return this;
            }

            public Builder clearTotalTime() {
                this.bitField0_ &= -3;
                this.totalTime_ = 0;
                onChanged();
                return this;
            }

            @Override // com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetailsOrBuilder
            public int getAveragePace() {
                return this.averagePace_;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_ActivityAlertDetails_descriptor;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }
        }

        /**
         * Gives all scalar fields zero defaults. The message fields stay null, and their getters
         * map null to Sport's default instance.
         */
        private ActivityAlertDetails() {
            this.totalDistance_ = 0;
            this.totalTime_ = 0;
            this.lapTime_ = 0;
            this.averagePace_ = 0;
            this.estFinishTime_ = 0;
            this.lapNumber_ = 0;
            this.sessionDist_ = 0;
            this.sessionTime_ = 0;
            this.localTime_ = 0;
            this.intervalDist_ = 0;
            this.intervalTime_ = 0;
        }

        /**
         * Wire parser. A tag equals field number × 8 + wire type. Example: 8 is field 1 as a
         * varint, 42 is 5×8+2, which is field 5 length-delimited, and 90 is 11×8+2, which is field
         * 11. A scalar that appears more than once keeps the last value read.
         */
        private ActivityAlertDetails(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            // Calling getClass() here makes a null registry fail at once with
            // NullPointerException, before any input is read.
            extensionRegistryLite.getClass();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.D();
                    switch (tag) {
                        // Tag 0 marks the end of the input, and the loop stops.
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0_ |= 1;
                            this.totalDistance_ = input.E();
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            this.totalTime_ = input.E();
                            break;
                        case 24:
                            this.bitField0_ |= 4;
                            this.lapTime_ = input.E();
                            break;
                        case 32:
                            this.bitField0_ |= 8;
                            this.averagePace_ = input.E();
                            break;
                        case 42: {
                            Sport.Builder subBuilder = null;
                            // If sportType already appeared earlier in the stream, the new
                            // occurrence is merged into the earlier one rather than replacing it.
                            // This is protobuf's rule for a repeated embedded message.
                            if ((this.bitField0_ & 16) != 0) {
                                subBuilder = this.sportType_.toBuilder();
                            }
                            this.sportType_ = input.readMessage(Sport.PARSER, extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.sportType_);
                                this.sportType_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 16;
                            break;
                        }
                        case 48:
                            this.bitField0_ |= 32;
                            this.estFinishTime_ = input.E();
                            break;
                        case 56:
                            this.bitField0_ |= 64;
                            this.lapNumber_ = input.E();
                            break;
                        case 64:
                            this.bitField0_ |= 128;
                            this.sessionDist_ = input.E();
                            break;
                        case 72:
                            this.bitField0_ |= 256;
                            this.sessionTime_ = input.E();
                            break;
                        case 80:
                            this.bitField0_ |= 512;
                            this.localTime_ = input.E();
                            break;
                        case 90: {
                            Sport.Builder subBuilder = null;
                            // Same merge rule for lastSportType when field 11 occurs more than
                            // once.
                            if ((this.bitField0_ & 0x400) != 0) {
                                subBuilder = this.lastSportType_.toBuilder();
                            }
                            this.lastSportType_ = input.readMessage(Sport.PARSER, extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.lastSportType_);
                                this.lastSportType_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 0x400;
                            break;
                        }
                        case 96:
                            this.bitField0_ |= 2048;
                            this.intervalDist_ = input.E();
                            break;
                        case 104:
                            this.bitField0_ |= 4096;
                            this.intervalTime_ = input.E();
                            break;
                        default:
                            // Unrecognised tags are kept in unknownFields so they are written back
                            // out unchanged. A false return, such as on an end-group tag, stops
                            // parsing.
                            if (!parseUnknownField(input, unknownFields, extensionRegistryLite, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The error carries the partly filled message, so callers can still inspect the
                // fields that were read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs even when parsing fails, so the unfinished message attached to the
                // exception also has its unknown fields set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static ActivityAlertDetails parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ActivityAlertDetails parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistryLite);
        }

        @Override // com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetailsOrBuilder
        public int getAveragePace() {
            return this.averagePace_;
        }

        @Override // com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetailsOrBuilder
        public int getEstFinishTime() {
            return this.estFinishTime_;
        }

        @Override // com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetailsOrBuilder
        public int getIntervalDist() {
            return this.intervalDist_;
        }

        @Override // com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetailsOrBuilder
        public int getIntervalTime() {
            return this.intervalTime_;
        }

        @Override // com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetailsOrBuilder
        public int getLapNumber() {
            return this.lapNumber_;
        }

        @Override // com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetailsOrBuilder
        public int getLapTime() {
            return this.lapTime_;
        }

        /**
         * Never returns null. An unset field yields Sport's default instance, so use
         * hasLastSportType() to tell "absent" apart from "empty".
         */
        @Override // com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetailsOrBuilder
        public Sport getLastSportType() {
            Sport sport = this.lastSportType_;
            return sport == null ? Sport.getDefaultInstance() : sport;
        }

        @Override // com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetailsOrBuilder
        public SportOrBuilder getLastSportTypeOrBuilder() {
            Sport sport = this.lastSportType_;
            return sport == null ? Sport.getDefaultInstance() : sport;
        }

        @Override // com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetailsOrBuilder
        public int getLocalTime() {
            return this.localTime_;
        }

        @Override
        public Parser<ActivityAlertDetails> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int iComputeMessageSize;
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            // The fields are sized in the same order and under the same presence bits that writeTo
            // uses. If the two ever disagree, delimited output breaks.
            int iL = (this.bitField0_ & 1) != 0 ? CodedOutputStream.l(1, this.totalDistance_) + 0 : 0;
            if ((this.bitField0_ & 2) != 0) {
                iL += CodedOutputStream.l(2, this.totalTime_);
            }
            if ((this.bitField0_ & 4) != 0) {
                iL += CodedOutputStream.l(3, this.lapTime_);
            }
            if ((this.bitField0_ & 8) != 0) {
                iL += CodedOutputStream.l(4, this.averagePace_);
            }
            if ((this.bitField0_ & 16) != 0) {
                iL += CodedOutputStream.c(5, getSportType());
            }
            if ((this.bitField0_ & 32) != 0) {
                iL += CodedOutputStream.l(6, this.estFinishTime_);
            }
            if ((this.bitField0_ & 64) != 0) {
                iL += CodedOutputStream.l(7, this.lapNumber_);
            }
            if ((this.bitField0_ & 128) != 0) {
                iL += CodedOutputStream.l(8, this.sessionDist_);
            }
            if ((this.bitField0_ & 256) != 0) {
                iL += CodedOutputStream.l(9, this.sessionTime_);
            }
            if ((this.bitField0_ & 512) != 0) {
                iL += CodedOutputStream.l(10, this.localTime_);
            }
            if ((this.bitField0_ & 0x400) != 0) {
                iL += CodedOutputStream.c(11, getLastSportType());
            }
            if ((this.bitField0_ & 2048) != 0) {
                iL += CodedOutputStream.l(12, this.intervalDist_);
            }
            if ((this.bitField0_ & 4096) != 0) {
                iComputeMessageSize = CodedOutputStream.l(13, this.intervalTime_);
            } else {
                iComputeMessageSize = 0;
            }
            // Unknown fields count toward the size because writeTo emits them too.
            int iSerializedSize = iL + iComputeMessageSize + this.unknownFields.getSerializedSize();
            this.memoizedSize = iSerializedSize;
            return iSerializedSize;
        }

        @Override // com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetailsOrBuilder
        public int getSessionDist() {
            return this.sessionDist_;
        }

        @Override // com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetailsOrBuilder
        public int getSessionTime() {
            return this.sessionTime_;
        }

        /**
         * Never returns null. Check hasSportType() to see whether the field was actually sent.
         */
        @Override // com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetailsOrBuilder
        public Sport getSportType() {
            Sport sport = this.sportType_;
            return sport == null ? Sport.getDefaultInstance() : sport;
        }

        @Override // com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetailsOrBuilder
        public SportOrBuilder getSportTypeOrBuilder() {
            Sport sport = this.sportType_;
            return sport == null ? Sport.getDefaultInstance() : sport;
        }

        @Override // com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetailsOrBuilder
        public int getTotalDistance() {
            return this.totalDistance_;
        }

        @Override // com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetailsOrBuilder
        public int getTotalTime() {
            return this.totalTime_;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override // com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetailsOrBuilder
        public boolean hasAveragePace() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override // com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetailsOrBuilder
        public boolean hasEstFinishTime() {
            return (this.bitField0_ & 32) != 0;
        }

        @Override // com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetailsOrBuilder
        public boolean hasIntervalDist() {
            return (this.bitField0_ & 2048) != 0;
        }

        @Override // com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetailsOrBuilder
        public boolean hasIntervalTime() {
            return (this.bitField0_ & 4096) != 0;
        }

        @Override // com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetailsOrBuilder
        public boolean hasLapNumber() {
            return (this.bitField0_ & 64) != 0;
        }

        @Override // com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetailsOrBuilder
        public boolean hasLapTime() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override // com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetailsOrBuilder
        public boolean hasLastSportType() {
            return (this.bitField0_ & 0x400) != 0;
        }

        @Override // com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetailsOrBuilder
        public boolean hasLocalTime() {
            return (this.bitField0_ & 512) != 0;
        }

        @Override // com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetailsOrBuilder
        public boolean hasSessionDist() {
            return (this.bitField0_ & 128) != 0;
        }

        @Override // com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetailsOrBuilder
        public boolean hasSessionTime() {
            return (this.bitField0_ & 256) != 0;
        }

        @Override // com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetailsOrBuilder
        public boolean hasSportType() {
            return (this.bitField0_ & 16) != 0;
        }

        @Override // com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetailsOrBuilder
        public boolean hasTotalDistance() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override // com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetailsOrBuilder
        public boolean hasTotalTime() {
            return (this.bitField0_ & 2) != 0;
        }

        /**
         * 0 is the "not yet computed" marker. A hash that really equals 0 is therefore recomputed
         * on every call, though the result stays the same.
         */
        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            // The seed of 779 is folded with the descriptor's hash. Each present field then
            // contributes 37 × its number and 53 × its value, so the same value in a different
            // field gives a different hash.
            int iHashCode = 779 + getDescriptor().hashCode();
            if (hasTotalDistance()) {
                iHashCode = (((iHashCode * 37) + 1) * 53) + getTotalDistance();
            }
            if (hasTotalTime()) {
                iHashCode = (((iHashCode * 37) + 2) * 53) + getTotalTime();
            }
            if (hasLapTime()) {
                iHashCode = (((iHashCode * 37) + 3) * 53) + getLapTime();
            }
            if (hasAveragePace()) {
                iHashCode = (((iHashCode * 37) + 4) * 53) + getAveragePace();
            }
            if (hasSportType()) {
                iHashCode = (((iHashCode * 37) + 5) * 53) + getSportType().hashCode();
            }
            if (hasEstFinishTime()) {
                iHashCode = (((iHashCode * 37) + 6) * 53) + getEstFinishTime();
            }
            if (hasLapNumber()) {
                iHashCode = (((iHashCode * 37) + 7) * 53) + getLapNumber();
            }
            if (hasSessionDist()) {
                iHashCode = (((iHashCode * 37) + 8) * 53) + getSessionDist();
            }
            if (hasSessionTime()) {
                iHashCode = (((iHashCode * 37) + 9) * 53) + getSessionTime();
            }
            if (hasLocalTime()) {
                iHashCode = (((iHashCode * 37) + 10) * 53) + getLocalTime();
            }
            if (hasLastSportType()) {
                iHashCode = (((iHashCode * 37) + 11) * 53) + getLastSportType().hashCode();
            }
            if (hasIntervalDist()) {
                iHashCode = (((iHashCode * 37) + 12) * 53) + getIntervalDist();
            }
            if (hasIntervalTime()) {
                iHashCode = (((iHashCode * 37) + 13) * 53) + getIntervalTime();
            }
            // Unknown fields take part in the hash, matching their part in equality and
            // serialization.
            int iHashCode2 = (iHashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = iHashCode2;
            return iHashCode2;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // The accessor table is bound to the message and builder classes on first use.
            // Reflection-based access goes through this call.
            return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_ActivityAlertDetails_fieldAccessorTable.ensureFieldAccessorsInitialized(ActivityAlertDetails.class, Builder.class);
        }

        /**
         * The message is initialized only if every nested Sport that is present is itself
         * initialized. The answer is cached in memoizedIsInitialized.
         */
        @Override
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            // An absent sportType is not checked, because the default instance never makes this
            // false.
            if (hasSportType() && !getSportType().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
            if (hasLastSportType() && !getLastSportType().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new ActivityAlertDetails();
        }

        /**
         * Writes fields in ascending field number and only when their presence bit is set,
         * followed by the unknown fields. The order and the bits must match getSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.c(1, this.totalDistance_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.c(2, this.totalTime_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.c(3, this.lapTime_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.c(4, this.averagePace_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.e(5, getSportType());
            }
            if ((this.bitField0_ & 32) != 0) {
                output.c(6, this.estFinishTime_);
            }
            if ((this.bitField0_ & 64) != 0) {
                output.c(7, this.lapNumber_);
            }
            if ((this.bitField0_ & 128) != 0) {
                output.c(8, this.sessionDist_);
            }
            if ((this.bitField0_ & 256) != 0) {
                output.c(9, this.sessionTime_);
            }
            if ((this.bitField0_ & 512) != 0) {
                output.c(10, this.localTime_);
            }
            if ((this.bitField0_ & 0x400) != 0) {
                output.e(11, getLastSportType());
            }
            if ((this.bitField0_ & 2048) != 0) {
                output.c(12, this.intervalDist_);
            }
            if ((this.bitField0_ & 4096) != 0) {
                output.c(13, this.intervalTime_);
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Merges the prototype into a fresh builder. Only fields that are present in the prototype
         * are carried over.
         */
        public static Builder newBuilder(ActivityAlertDetails prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public ActivityAlertDetails getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to merge, so it skips mergeFrom and returns an
            // empty builder.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static ActivityAlertDetails parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ActivityAlertDetails parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistryLite);
        }

        public static ActivityAlertDetails parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistryLite);
        }

        public static ActivityAlertDetails parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ActivityAlertDetails parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ActivityAlertDetails parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static ActivityAlertDetails parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static ActivityAlertDetails parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }
    }

    /**
     * Read view shared by the message and its builder. Each int getter returns 0 when its field is
     * absent, so pair it with the matching has...() check.
     */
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
     * Read view of the nested Sport message used by sportType and lastSportType.
     */
    public interface SportOrBuilder extends MessageOrBuilder {

        int getSportFitSubType();

        int getSportFitType();

        boolean hasSportFitSubType();

        boolean hasSportFitType();
    }
}
