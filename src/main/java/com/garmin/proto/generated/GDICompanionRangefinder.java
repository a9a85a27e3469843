/*
 * Defines a protocol-buffer message for one rangefinder reading, with five optional scalar fields:
 * measured distance, a locked flag, plays-like distance, flat distance and device pitch. It also
 * registers that message as an extension of the event-sharing AlertNotification. At class load,
 * static initializers build the file descriptor, then the message descriptor, then the reflection
 * accessor table, in that order. Bytes are read through PARSER into the private stream
 * constructor, and values are assembled in Builder and copied out by buildPartial. The parser,
 * builder, writer, equals and hashCode all use the same five presence bits in bitField0_.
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
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

public final class GDICompanionRangefinder {
    /**
     * The serialized file descriptor is rebuilt at class load, with the event-sharing descriptor
     * as its dependency. Static initializers run in textual order, so this assignment must stay
     * above the message-descriptor lookup below; otherwise getDescriptor() would return null
     * there.
     */
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{
                "\n\033companion_rangefinder.proto\022\036GDI.Proto" +
                ".CompanionRangefinder\032\023event_sharing.pro" +
                "to\"\257\002\n\"RangefinderMeasurementNotificatio" +
                "n\022\031\n\021measured_distance\030\001 \001(\002\022\023\n\013flag_loc" +
                "ked\030\002 \001(\010\022\033\n\023plays_like_distance\030\003 \001(\002\022\025" +
                "\n\rflat_distance\030\004 \001(\002\022\024\n\014device_pitch\030\005 " +
                "\001(\0022\216\001\n\027rangefinder_measurement\022).GDI.Pr" +
                "oto.EventSharing.AlertNotification\030d \001(\013" +
                "2B.GDI.Proto.CompanionRangefinder.Rangef" +
                "inderMeasurementNotificationB5\n\032com.garm" +
                "in.proto.generatedB\027GDICompanionRangefin" +
                "der"},
            new Descriptors.FileDescriptor[]{GDIEventSharingProto.getDescriptor()});
    /**
     * Takes the first message type of the file. getMessageTypes() follows declaration order, so
     * adding a message ahead of this one in the schema would shift the index.
     */
    private static final Descriptors.Descriptor
            internal_static_GDI_Proto_CompanionRangefinder_RangefinderMeasurementNotification_descriptor = (Descriptors.Descriptor) getDescriptor()
            .getMessageTypes().get(0);
    /**
     * Left unassigned here and filled in the static block, once the message descriptor above
     * exists.
     */
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_GDI_Proto_CompanionRangefinder_RangefinderMeasurementNotification_fieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * ExtensionRegistry is a subclass of ExtensionRegistryLite, so the cast only routes the call
     * to the lite overload, which does the real registration.
     */
    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
        // Registers this file's extension. An AlertNotification parsed with this registry then
        // exposes the rangefinder payload as a typed message instead of leaving it among its
        // unknown fields.
        extensionRegistryLite.add(RangefinderMeasurementNotification.rangefinderMeasurement);
    }

    static {
        // Camel-case property names in field-number order 1 to 5. The accessor table pairs each
        // name with the descriptor field at the same position to find the get, set and has methods
        // reflectively, so this order must match the schema.
        String[] strArr = {"MeasuredDistance", "FlagLocked", "PlaysLikeDistance", "FlatDistance", "DevicePitch"};
        internal_static_GDI_Proto_CompanionRangefinder_RangefinderMeasurementNotification_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_GDI_Proto_CompanionRangefinder_RangefinderMeasurementNotification_descriptor, strArr);
        // Touches the event-sharing descriptor so that class is initialized along with this one.
        GDIEventSharingProto.getDescriptor();
    }

    private GDICompanionRangefinder() {
    }

    /**
     * Read-only view shared by the message and its Builder, so a finished notification and one
     * still being built can be read through one type. Each get method returns 0.0 or false for an
     * absent field, and only the matching has method tells absence apart from a real zero.
     */
    public interface RangefinderMeasurementNotificationOrBuilder extends MessageOrBuilder {
        float getDevicePitch();

        boolean getFlagLocked();

        float getFlatDistance();

        float getMeasuredDistance();

        float getPlaysLikeDistance();

        boolean hasDevicePitch();

        boolean hasFlagLocked();

        boolean hasFlatDistance();

        boolean hasMeasuredDistance();

        boolean hasPlaysLikeDistance();
    }

    /**
     * Immutable message holding one reading. bitField0_ records which of the five optional fields
     * were present when it was parsed or built. Callers must check hasX to tell a missing value
     * from a stored 0.0 or false.
     */
    public static final class RangefinderMeasurementNotification extends GeneratedMessageV3 implements
            RangefinderMeasurementNotificationOrBuilder {
        /**
         * Field numbers from the schema. The parse tags below are (number << 3) | wire type, so
         * field 1 as a 32-bit float (wire type 5) gives 13, and field 2 as a varint bool gives 16.
         */
        public static final int DEVICE_PITCH_FIELD_NUMBER = 5;
        public static final int FLAG_LOCKED_FIELD_NUMBER = 2;
        public static final int FLAT_DISTANCE_FIELD_NUMBER = 4;
        public static final int MEASURED_DISTANCE_FIELD_NUMBER = 1;
        public static final int PLAYS_LIKE_DISTANCE_FIELD_NUMBER = 3;
        /**
         * Number of the extension field on AlertNotification. The extension object below is
         * resolved by its index inside this message's descriptor, not by this constant.
         */
        public static final int RANGEFINDER_MEASUREMENT_FIELD_NUMBER = 1007;
        private static final long serialVersionUID = 0;
        /**
         * Shared empty instance. It must be created before rangefinderMeasurement below, whose
         * initializer calls getDefaultInstance(), and toBuilder and mergeFrom compare against it
         * by identity.
         */
        private static final RangefinderMeasurementNotification DEFAULT_INSTANCE = new RangefinderMeasurementNotification();
        @Deprecated
        public static final Parser<RangefinderMeasurementNotification> PARSER = new AbstractParser<RangefinderMeasurementNotification>() {
            // Each parse runs the private stream constructor. "Partial" means no required-field
            // check is made at this step.
            public RangefinderMeasurementNotification parsePartialFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new RangefinderMeasurementNotification(input, extensionRegistryLite);
            }
        };
        /**
         * Message-scoped extension of AlertNotification, taken as index 0 of the extensions
         * declared inside this message's descriptor. The default instance passed last is the
         * prototype used to create the payload when the extension is read.
         */
        public static final GeneratedMessage.GeneratedExtension<GDIEventSharingProto.AlertNotification, RangefinderMeasurementNotification> rangefinderMeasurement = GeneratedMessage.newMessageScopedGeneratedExtension(
                getDefaultInstance(), 0, RangefinderMeasurementNotification.class, getDefaultInstance());
        /**
         * Cached isInitialized result: -1 means not yet computed and 1 means initialized. Both
         * constructors start it at -1.
         */
        private byte memoizedIsInitialized;
        /**
         * Presence bits: 1 measured distance, 2 locked flag, 4 plays-like distance, 8 flat
         * distance, 16 device pitch.
         */
        private int bitField0_;
        private float devicePitch_;
        private float flatDistance_;
        private float measuredDistance_;
        private boolean flagLocked_;
        private float playsLikeDistance_;

        /**
         * Used by buildPartial, which fills the values and bitField0_ directly after the
         * superclass constructor takes the builder's unknown fields.
         */
        private RangefinderMeasurementNotification(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        /**
         * Produces the default instance, with no presence bits set and every value 0.0 or false.
         */
        private RangefinderMeasurementNotification() {
            this.memoizedIsInitialized = (byte) -1;
        }

        private RangefinderMeasurementNotification(CodedInputStream input,
                ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            // The call exists only to throw NullPointerException right away when the registry is
            // null.
            extensionRegistryLite.getClass();
            // Collects tags this class does not recognize, so they survive a round trip through
            // writeTo.
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // readTag returns 0 at the end of the input, which ends the loop.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 13) {
                            // Each known tag sets its presence bit, then reads the value. If a
                            // field appears twice in the input, the later value overwrites the
                            // earlier one, so the last occurrence wins. Tags 29, 37 and 45 are
                            // fields 3, 4 and 5 as 32-bit floats.
                            this.bitField0_ |= 1;
                            this.measuredDistance_ = input.readFloat();
                        } else if (tag == 16) {
                            this.bitField0_ |= 2;
                            this.flagLocked_ = input.readBool();
                        } else if (tag == 29) {
                            this.bitField0_ |= 4;
                            this.playsLikeDistance_ = input.readFloat();
                        } else if (tag == 37) {
                            this.bitField0_ |= 8;
                            this.flatDistance_ = input.readFloat();
                        } else if (tag == 45) {
                            this.bitField0_ |= 16;
                            this.devicePitch_ = input.readFloat();
                        } else if (!parseUnknownField(input, newBuilder, extensionRegistryLite, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching the partly filled message lets Builder.mergeFrom keep the
                        // fields read before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        // Other I/O failures are wrapped, so the one checked exception type also
                        // carries the partial message.
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // Runs on any failure, so the unfinished message handed to the caller has its
                    // unknown fields set and its extensions frozen before the exception
                    // propagates.
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            // The normal path ends with the same finalization as the failure path.
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_GDI_Proto_CompanionRangefinder_RangefinderMeasurementNotification_descriptor;
        }

        public static Parser<RangefinderMeasurementNotification> parser() {
            return PARSER;
        }

        public static RangefinderMeasurementNotification parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static RangefinderMeasurementNotification parseFrom(ByteString bytes,
                ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static RangefinderMeasurementNotification parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr);
        }

        public static RangefinderMeasurementNotification parseFrom(byte[] bArr,
                ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr, extensionRegistryLite);
        }

        /**
         * The byte-array, ByteString and ByteBuffer overloads throw only
         * InvalidProtocolBufferException. The stream overloads go through parseWithIOException, so
         * a real read error surfaces as a plain IOException.
         */
        public static RangefinderMeasurementNotification parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        /**
         * Reads a varint length prefix, then exactly that many bytes, so several messages can
         * share one stream. It returns null when the stream is already at its end.
         */
        public static RangefinderMeasurementNotification parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static RangefinderMeasurementNotification parseFrom(InputStream input,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistryLite);
        }

        public static RangefinderMeasurementNotification parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RangefinderMeasurementNotification parseFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistryLite);
        }

        /**
         * Mutable builder with its own copy of the five values and presence bits. buildPartial
         * copies them into a new message, so later setter calls don't change messages already
         * built.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
                RangefinderMeasurementNotificationOrBuilder {
            private int bitField0_;
            private float devicePitch_;
            private boolean flagLocked_;
            private float flatDistance_;
            private float measuredDistance_;
            private float playsLikeDistance_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Used when this builder is nested in a parent builder, which onChanged then notifies.
             */
            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return GDICompanionRangefinder.internal_static_GDI_Proto_CompanionRangefinder_RangefinderMeasurementNotification_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                // ensureFieldAccessorsInitialized binds the accessors on first use and returns the
                // same table afterwards.
                return GDICompanionRangefinder.internal_static_GDI_Proto_CompanionRangefinder_RangefinderMeasurementNotification_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        RangefinderMeasurementNotification.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                // This message has no nested message fields, so there are no field builders to create.
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Resets values and presence together. ~31 removes the low five bits (1+2+4+8+16 = 31)
             * in one step, so every has method returns false afterwards.
             */
            public Builder clear() {
                super.clear();
                this.measuredDistance_ = 0.0f;
                this.flagLocked_ = false;
                this.playsLikeDistance_ = 0.0f;
                this.flatDistance_ = 0.0f;
                this.devicePitch_ = 0.0f;
                this.bitField0_ &= ~31;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return GDICompanionRangefinder.internal_static_GDI_Proto_CompanionRangefinder_RangefinderMeasurementNotification_descriptor;
            }

            public RangefinderMeasurementNotification getDefaultInstanceForType() {
                return RangefinderMeasurementNotification.getDefaultInstance();
            }

            /**
             * Differs from buildPartial only by throwing when the new message's isInitialized
             * reports false.
             */
            public RangefinderMeasurementNotification build() {
                RangefinderMeasurementNotification notification = buildPartial();
                if (!notification.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(notification);
                }
                return notification;
            }

            public RangefinderMeasurementNotification buildPartial() {
                RangefinderMeasurementNotification notification = new RangefinderMeasurementNotification(this);
                // Only fields marked present are copied. For example, fromBits 5 (bits 1 and 4)
                // copies measured distance and plays-like distance, leaves the other three at
                // their defaults and gives the new message bits 5.
                int fromBits = this.bitField0_;
                int toBits = 0;
                if ((fromBits & 1) != 0) {
                    notification.measuredDistance_ = this.measuredDistance_;
                    toBits |= 1;
                }
                if ((fromBits & 2) != 0) {
                    notification.flagLocked_ = this.flagLocked_;
                    toBits |= 2;
                }
                if ((fromBits & 4) != 0) {
                    notification.playsLikeDistance_ = this.playsLikeDistance_;
                    toBits |= 4;
                }
                if ((fromBits & 8) != 0) {
                    notification.flatDistance_ = this.flatDistance_;
                    toBits |= 8;
                }
                if ((fromBits & 16) != 0) {
                    notification.devicePitch_ = this.devicePitch_;
                    toBits |= 16;
                }
                notification.bitField0_ = toBits;
                onBuilt();
                return notification;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            /**
             * A message of this type takes the typed path. Any other Message goes through the
             * superclass merge, which matches fields by descriptor.
             */
            public Builder mergeFrom(Message message) {
                if (message instanceof RangefinderMeasurementNotification) {
                    return mergeFrom((RangefinderMeasurementNotification) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(RangefinderMeasurementNotification notification) {
                // Merging the default instance would copy nothing, since it has no presence bits,
                // so the identity check returns early.
                if (notification == RangefinderMeasurementNotification.getDefaultInstance()) {
                    return this;
                }
                // Only present fields overwrite this builder's values. Merging a message that sets
                // just flat distance keeps every other value already in the builder.
                if (notification.hasMeasuredDistance()) {
                    setMeasuredDistance(notification.getMeasuredDistance());
                }
                if (notification.hasFlagLocked()) {
                    setFlagLocked(notification.getFlagLocked());
                }
                if (notification.hasPlaysLikeDistance()) {
                    setPlaysLikeDistance(notification.getPlaysLikeDistance());
                }
                if (notification.hasFlatDistance()) {
                    setFlatDistance(notification.getFlatDistance());
                }
                if (notification.hasDevicePitch()) {
                    setDevicePitch(notification.getDevicePitch());
                }
                // The source's unknown fields are merged in rather than replacing the builder's
                // own, and onChanged then notifies any parent builder.
                mergeUnknownFields(notification.unknownFields);
                onChanged();
                return this;
            }

            /**
             * The message has no required fields, so a builder of it can always be built.
             */
            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistryLite) throws IOException {
                // On a parse error, the partly read message is taken from the exception and merged
                // in the outer catch, so the builder keeps every field read before the failure.
                // The exception, or its unwrapped IOException cause, is still thrown.
                RangefinderMeasurementNotification notification = null;
                try {
                    try {
                        RangefinderMeasurementNotification rangefinderMeasurementNotification = RangefinderMeasurementNotification.PARSER.parsePartialFrom(
                                input, extensionRegistryLite);
                        if (rangefinderMeasurementNotification != null) {
                            mergeFrom(rangefinderMeasurementNotification);
                        }
                        return this;
                    } catch (InvalidProtocolBufferException e) {
                        notification = (RangefinderMeasurementNotification) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (notification != null) {
                        mergeFrom(notification);
                    }
                    throw th;
                }
            }

            public boolean hasMeasuredDistance() {
                return (this.bitField0_ & 1) != 0;
            }

            public float getMeasuredDistance() {
                return this.measuredDistance_;
            }

            /**
             * Setting a value marks it present even when it is 0.0, so the field is then
             * serialized and hasMeasuredDistance returns true.
             */
            public Builder setMeasuredDistance(float f) {
                this.bitField0_ |= 1;
                this.measuredDistance_ = f;
                onChanged();
                return this;
            }

            /**
             * Clearing drops the presence bit and restores 0.0, so the field is no longer written
             * out.
             */
            public Builder clearMeasuredDistance() {
                this.bitField0_ &= ~1;
                this.measuredDistance_ = 0.0f;
                onChanged();
                return this;
            }

            public boolean hasFlagLocked() {
                return (this.bitField0_ & 2) != 0;
            }

            public boolean getFlagLocked() {
                return this.flagLocked_;
            }

            public Builder setFlagLocked(boolean z) {
                this.bitField0_ |= 2;
                this.flagLocked_ = z;
                onChanged();
                return this;
            }

            /**
             * clearFlagLocked differs from setFlagLocked(false): both leave getFlagLocked false,
             * but only the setter keeps the field present and serialized.
             */
            public Builder clearFlagLocked() {
                this.bitField0_ &= ~2;
                this.flagLocked_ = false;
                onChanged();
                return this;
            }

            public boolean hasPlaysLikeDistance() {
                return (this.bitField0_ & 4) != 0;
            }

            public float getPlaysLikeDistance() {
                return this.playsLikeDistance_;
            }

            /**
             * Same pattern as the other setters, using bit 4.
             */
            public Builder setPlaysLikeDistance(float f) {
                this.bitField0_ |= 4;
                this.playsLikeDistance_ = f;
                onChanged();
                return this;
            }

            public Builder clearPlaysLikeDistance() {
                this.bitField0_ &= ~4;
                this.playsLikeDistance_ = 0.0f;
                onChanged();
                return this;
            }

            public boolean hasFlatDistance() {
                return (this.bitField0_ & 8) != 0;
            }

            public float getFlatDistance() {
                return this.flatDistance_;
            }

            public Builder setFlatDistance(float f) {
                this.bitField0_ |= 8;
                this.flatDistance_ = f;
                onChanged();
                return this;
            }

            public Builder clearFlatDistance() {
                this.bitField0_ &= ~8;
                this.flatDistance_ = 0.0f;
                onChanged();
                return this;
            }

            public boolean hasDevicePitch() {
                return (this.bitField0_ & 16) != 0;
            }

            public float getDevicePitch() {
                return this.devicePitch_;
            }

            /**
             * Bit 16 is the highest presence bit, and the last one covered by the mask in clear.
             */
            public Builder setDevicePitch(float f) {
                this.bitField0_ |= 16;
                this.devicePitch_ = f;
                onChanged();
                return this;
            }

            public Builder clearDevicePitch() {
                this.bitField0_ &= ~16;
                this.devicePitch_ = 0.0f;
                onChanged();
                return this;
            }

            /**
             * Both pass straight to the superclass; the Builder return type keeps call chains
             * typed.
             */
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Parsed messages return the set built in the stream constructor; built messages return
         * the one taken from their builder.
         */
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_GDI_Proto_CompanionRangefinder_RangefinderMeasurementNotification_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    RangefinderMeasurementNotification.class, Builder.class);
        }

        public boolean hasMeasuredDistance() {
            return (this.bitField0_ & 1) != 0;
        }

        public float getMeasuredDistance() {
            return this.measuredDistance_;
        }

        public boolean hasFlagLocked() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean getFlagLocked() {
            return this.flagLocked_;
        }

        public boolean hasPlaysLikeDistance() {
            return (this.bitField0_ & 4) != 0;
        }

        public float getPlaysLikeDistance() {
            return this.playsLikeDistance_;
        }

        public boolean hasFlatDistance() {
            return (this.bitField0_ & 8) != 0;
        }

        public float getFlatDistance() {
            return this.flatDistance_;
        }

        public boolean hasDevicePitch() {
            return (this.bitField0_ & 16) != 0;
        }

        public float getDevicePitch() {
            return this.devicePitch_;
        }

        /**
         * The first call stores 1 and returns true, since this message declares no required fields
         * to verify.
         */
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes present fields in field-number order, then the unknown fields. A parsed message
         * with unrecognized tags therefore emits them after the known ones.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeFloat(1, this.measuredDistance_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeBool(2, this.flagLocked_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeFloat(3, this.playsLikeDistance_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeFloat(4, this.flatDistance_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeFloat(5, this.devicePitch_);
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * A memoizedSize of -1 means the size is not yet computed, and the cache stays valid
         * because the message is immutable. Each float costs 5 bytes (a 1-byte tag plus 4 fixed
         * bytes) and the bool costs 2, so all five fields present give 4*5+2 = 22 bytes plus the
         * unknown fields.
         */
        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int i2 = 0;
            if ((this.bitField0_ & 1) != 0) {
                i2 = 0 + CodedOutputStream.computeFloatSize(1, this.measuredDistance_);
            }
            if ((this.bitField0_ & 2) != 0) {
                i2 += CodedOutputStream.computeBoolSize(2, this.flagLocked_);
            }
            if ((this.bitField0_ & 4) != 0) {
                i2 += CodedOutputStream.computeFloatSize(3, this.playsLikeDistance_);
            }
            if ((this.bitField0_ & 8) != 0) {
                i2 += CodedOutputStream.computeFloatSize(4, this.flatDistance_);
            }
            if ((this.bitField0_ & 16) != 0) {
                i2 += CodedOutputStream.computeFloatSize(5, this.devicePitch_);
            }
            int serializedSize = i2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        /**
         * Compares presence first, then the value, field by field. Floats are compared by bit
         * pattern through floatToIntBits, so two NaNs with equal bits count as equal, while 0.0
         * and -0.0 do not. An argument of another type falls back to the superclass comparison.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RangefinderMeasurementNotification)) {
                return super.equals(obj);
            }
            RangefinderMeasurementNotification notification = (RangefinderMeasurementNotification) obj;
            if (hasMeasuredDistance() != notification.hasMeasuredDistance()) {
                return false;
            }
            if ((hasMeasuredDistance() && Float.floatToIntBits(getMeasuredDistance()) != Float.floatToIntBits(
                    notification.getMeasuredDistance())) || hasFlagLocked() != notification.hasFlagLocked()) {
                return false;
            }
            if ((hasFlagLocked() && getFlagLocked() != notification.getFlagLocked()) || hasPlaysLikeDistance() != notification.hasPlaysLikeDistance()) {
                return false;
            }
            if ((hasPlaysLikeDistance() && Float.floatToIntBits(getPlaysLikeDistance()) != Float.floatToIntBits(
                    notification.getPlaysLikeDistance())) || hasFlatDistance() != notification.hasFlatDistance()) {
                return false;
            }
            if ((hasFlatDistance() && Float.floatToIntBits(getFlatDistance()) != Float.floatToIntBits(
                    notification.getFlatDistance())) || hasDevicePitch() != notification.hasDevicePitch()) {
                return false;
            }
            // For the last field, when pitch is absent or equal, equality comes down to the
            // unknown fields.
            if (!hasDevicePitch() || Float.floatToIntBits(getDevicePitch()) == Float.floatToIntBits(
                    notification.getDevicePitch())) {
                return this.unknownFields.equals(notification.unknownFields);
            }
            return false;
        }

        /**
         * Cached in memoizedHashCode, where 0 means not computed, so a hash that comes out as
         * exactly 0 is recomputed on every call. Each present field mixes in its number and value,
         * so presence affects the hash as it affects equals.
         */
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode = getDescriptor().hashCode() + 779;
            if (hasMeasuredDistance()) {
                hashCode = (((hashCode * 37) + 1) * 53) + Float.floatToIntBits(getMeasuredDistance());
            }
            if (hasFlagLocked()) {
                hashCode = (((hashCode * 37) + 2) * 53) + Internal.hashBoolean(getFlagLocked());
            }
            if (hasPlaysLikeDistance()) {
                hashCode = (((hashCode * 37) + 3) * 53) + Float.floatToIntBits(getPlaysLikeDistance());
            }
            if (hasFlatDistance()) {
                hashCode = (((hashCode * 37) + 4) * 53) + Float.floatToIntBits(getFlatDistance());
            }
            if (hasDevicePitch()) {
                hashCode = (((hashCode * 37) + 5) * 53) + Float.floatToIntBits(getDevicePitch());
            }
            // Unknown fields are mixed in last, matching their place in equals.
            int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode2;
            return hashCode2;
        }

        /**
         * Called by the runtime to create an instance reflectively; it returns a message with no
         * fields set.
         */
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedArgument) {
            return new RangefinderMeasurementNotification();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * DEFAULT_INSTANCE.toBuilder() returns a plain new Builder, because toBuilder
         * special-cases the default instance.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(RangefinderMeasurementNotification notification) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(notification);
        }

        public Builder toBuilder() {
            // The default instance has nothing to copy, so it skips the merge. Any other message
            // is merged into a fresh builder.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static RangefinderMeasurementNotification getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Buffer overloads, like the byte-array ones, report only InvalidProtocolBufferException.
         */
        public static RangefinderMeasurementNotification parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static RangefinderMeasurementNotification parseFrom(ByteBuffer byteBuffer,
                ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        /**
         * Same length-prefixed read as the overload without a registry, but extensions inside the
         * message can be resolved.
         */
        public static RangefinderMeasurementNotification parseDelimitedFrom(InputStream input,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistryLite);
        }

        /**
         * Returns the same PARSER as parser(), so reflective and static parsing go through one
         * constructor path.
         */
        public Parser<RangefinderMeasurementNotification> getParserForType() {
            return PARSER;
        }

        public RangefinderMeasurementNotification getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }
}
