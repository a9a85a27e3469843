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
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

public final class GDIEventSharingProto {
    private static final Descriptors.Descriptor internal_static_GDI_Proto_EventSharing_AlertSupportResponse_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_EventSharing_AlertSupportResponse_fieldAccessorTable;

    public interface AlertSupportResponseOrBuilder extends MessageOrBuilder {
        AlertType getSupportedAlerts(int index);

        int getSupportedAlertsCount();

        List<AlertType> getSupportedAlertsList();

        int getVersionNum(int index);

        int getVersionNumCount();

        List<Integer> getVersionNumList();
    }

    public static final class AlertSupportResponse extends GeneratedMessageV3 implements AlertSupportResponseOrBuilder {
        public static final int SUPPORTED_ALERTS_FIELD_NUMBER = 1;
        public static final int VERSION_NUM_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        /**
         * Converts stored numbers back to AlertType. A number without a constant maps to
         * ACTIVITY_START instead of null, so list views never yield null. Parsing keeps unknown
         * numbers out of supportedAlerts_, so this fallback only matters for values put in some
         * other way.
         */
        private static final Internal.ListAdapter.Converter<Integer, AlertType> supportedAlerts_converter_ = new Internal.ListAdapter.Converter<Integer, AlertType>() {                                         public AlertType convert(Integer integer) {
                AlertType result = AlertType.valueOf(integer);
                return  result == null ? AlertType.ACTIVITY_START : result;
            }            };
        private static final AlertSupportResponse DEFAULT_INSTANCE = new AlertSupportResponse();
        @Deprecated
        public static final Parser<AlertSupportResponse> PARSER = new AbstractParser<AlertSupportResponse>() {                                         public AlertSupportResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new AlertSupportResponse(input, extensionRegistry);
            }            };
        private byte memoizedIsInitialized = -1;
        /**
         * Alerts are stored as their wire numbers, not as enum constants. This lets writeTo and
         * equals work on plain integers.
         */
        private List<Integer> supportedAlerts_;
        private Internal.IntList versionNum_;

        private AlertSupportResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private AlertSupportResponse() {
            supportedAlerts_ = Collections.emptyList();
            versionNum_ = GeneratedMessageV3.emptyIntList();
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new AlertSupportResponse();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private AlertSupportResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                extensionRegistry.getClass();
            }
            UnknownFieldSet.Builder unknownFieldSet = UnknownFieldSet.o5();
            int mutable_bitField0_ = 0;
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.D();
                        if (tag != 0) {
                            // Tag 8 is field 1 in varint form, which is one alert per tag. Tag 10
                            // is the same field in packed form, so a writer may send either and
                            // both must be accepted.
                            if (tag == 8) {
                                int rawValue = input.l();
                                // Numbers with no AlertType constant are not dropped. They go into
                                // the unknown field set under field 1, so they survive a
                                // re-serialize but never appear in supportedAlerts_.
                                if (AlertType.valueOf(rawValue) == null) {
                                    unknownFieldSet.mergeVarintField(1, rawValue);
                                } else {
                                    // Bit 1 records that supportedAlerts_ has been swapped from
                                    // the shared empty list to a private ArrayList. Without this
                                    // check the first add would hit the immutable empty list.
                                    if ((mutable_bitField0_ & 1) == 0) {
                                        supportedAlerts_ = new ArrayList<>();
                                        mutable_bitField0_ |= 1;
                                    }
                                    supportedAlerts_.add(rawValue);
                                }
                            } else if (tag == 10) {
                                // A packed run is one length prefix followed by as many values as
                                // fit in that many bytes. The limit is pushed here and restored
                                // after the loop, so reading cannot run into the next field.
                                int length = input.u();
                                int oldLimit = input.d(length);
                                while (input.c() > 0) {
                                    int rawValue2 = input.l();
                                    if (AlertType.valueOf(rawValue2) == null) {
                                        unknownFieldSet.mergeVarintField(1, rawValue2);
                                    } else {
                                        if ((mutable_bitField0_ & 1) == 0) {
                                            supportedAlerts_ = new ArrayList<>();
                                            mutable_bitField0_ |= 1;
                                        }
                                        supportedAlerts_.add(rawValue2);
                                    }
                                }
                                // Restoring the previous limit must happen after the run is
                                // consumed. Otherwise later tags would be read against the packed
                                // run's shorter limit.
                                input.c(oldLimit);
                            } else if (tag == 16) {
                                if ((mutable_bitField0_ & 2) == 0) {
                                    versionNum_ = GeneratedMessageV3.newIntList();
                                    mutable_bitField0_ |= 2;
                                }
                                versionNum_.d(input.E());
                            } else if (tag == 18) {
                                int length2 = input.u();
                                int oldLimit2 = input.d(length2);
                                // The list is only allocated if the packed run holds at least one
                                // byte. A zero-length run then leaves versionNum_ as the shared
                                // empty list.
                                if ((mutable_bitField0_ & 2) == 0 && input.c() > 0) {
                                    versionNum_ = GeneratedMessageV3.newIntList();
                                    mutable_bitField0_ |= 2;
                                }
                                while (input.c() > 0) {
                                    versionNum_.d(input.E());
                                }
                                input.c(oldLimit2);
                            } else if (!parseUnknownField(input, unknownFieldSet, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            // Tag 0 means end of input, which is the normal exit.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached to the exception so that
                        // Builder.mergeFrom can still merge what was read before the failure.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    if ((mutable_bitField0_ & 1) != 0) {
                        supportedAlerts_ = Collections.unmodifiableList(supportedAlerts_);
                    }
                    if ((mutable_bitField0_ & 2) != 0) {
                        versionNum_.a();
                    }
                    this.unknownFields = unknownFieldSet.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            if ((mutable_bitField0_ & 1) != 0) {
                supportedAlerts_ = Collections.unmodifiableList(supportedAlerts_);
            }
            if ((mutable_bitField0_ & 2) != 0) {
                versionNum_.a();
            }
            this.unknownFields = unknownFieldSet.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertSupportResponse_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertSupportResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(AlertSupportResponse.class, AlertSupportResponse.Builder.class);
        }

        public List<AlertType> getSupportedAlertsList() {
            // This returns a live read-only view that converts on each access; it is not a copy.
            return new Internal.ListAdapter(this.supportedAlerts_, supportedAlerts_converter_);
        }

        public int getSupportedAlertsCount() {
            return this.supportedAlerts_.size();
        }

        public AlertType getSupportedAlerts(int index) {
            return supportedAlerts_converter_.convert(this.supportedAlerts_.get(index));
        }

        public List<Integer> getVersionNumList() {
            return this.versionNum_;
        }

        public int getVersionNumCount() {
            return this.versionNum_.size();
        }

        public int getVersionNum(int index) {
            return this.versionNum_.getInt(index);
        }

        public final boolean isInitialized() {
            // A value of -1 means not yet checked. The message has no required fields, so the
            // check always ends in true.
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

        public void writeTo(CodedOutputStream output) throws IOException {
            // Alerts are written one tag per value, in unpacked form, even though the parser also
            // accepts packed input.
            for (int i = 0; i < this.supportedAlerts_.size(); i++) {
                output.e(1, this.supportedAlerts_.get(i).intValue());
            }
            for (int i2 = 0; i2 < this.versionNum_.size(); i2++) {
                // Version numbers are likewise written as field 2, one tag per value.
                output.c(2, this.versionNum_.getInt(i2));
            }
            // Unknown fields go last. This includes alert numbers that parsing could not map to a
            // constant.
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            // The size is memoized on first call. -1 means not yet computed, which is safe because
            // the message is immutable once built.
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int dataSize = 0;
            for (int i = 0; i < this.supportedAlerts_.size(); i++) {
                dataSize += CodedOutputStream.c(this.supportedAlerts_.get(i).intValue());
            }
            // Each unpacked value carries a one-byte tag, because field numbers 1 and 2 with any
            // wire type fit in a single byte. For example, three alerts that each encode to one
            // byte give 3 + 3 = 6 bytes.
            int size2 = 0 + dataSize + (this.supportedAlerts_.size() * 1);
            int dataSize2 = 0;
            for (int i2 = 0; i2 < this.versionNum_.size(); i2++) {
                dataSize2 += CodedOutputStream.l(this.versionNum_.getInt(i2));
            }
            // The same one-byte-per-tag rule applies to field 2. It must stay in step with the
            // unpacked writing in writeTo.
            int size3 = size2 + dataSize2 + (getVersionNumList().size() * 1) + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AlertSupportResponse)) {
                return super.equals(obj);
            }
            AlertSupportResponse other = (AlertSupportResponse) obj;
            // Alerts are compared by their stored numbers. Unknown fields take part, so two
            // messages that differ only in unmapped alert values are not equal.
            return this.supportedAlerts_.equals(other.supportedAlerts_) && getVersionNumList().equals(other.getVersionNumList()) && this.unknownFields.equals(other.unknownFields);
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            // Fields are folded in only when non-empty. An empty list therefore hashes the same as
            // the default. A result of 0 is not cached, so such a hash is simply recomputed on
            // each call.
            int hash = getDescriptor().hashCode() + 779;
            if (getSupportedAlertsCount() > 0) {
                hash = (((hash * 37) + 1) * 53) + this.supportedAlerts_.hashCode();
            }
            if (getVersionNumCount() > 0) {
                hash = (((hash * 37) + 2) * 53) + getVersionNumList().hashCode();
            }
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static AlertSupportResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AlertSupportResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AlertSupportResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AlertSupportResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AlertSupportResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AlertSupportResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AlertSupportResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AlertSupportResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AlertSupportResponse parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static AlertSupportResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static AlertSupportResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AlertSupportResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public AlertSupportResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static AlertSupportResponse.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static AlertSupportResponse.Builder newBuilder(AlertSupportResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public AlertSupportResponse.Builder toBuilder() {
            // The default instance skips the merge, because merging it would change nothing.
            return this == DEFAULT_INSTANCE ? new AlertSupportResponse.Builder() : new AlertSupportResponse.Builder().mergeFrom(this);
        }

        protected AlertSupportResponse.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new AlertSupportResponse.Builder(parent);
        }

        public static AlertSupportResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<AlertSupportResponse> parser() {
            return PARSER;
        }

        public Parser<AlertSupportResponse> getParserForType() {
            return PARSER;
        }

        public AlertSupportResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AlertSupportResponseOrBuilder {
            private int bitField0_;
            private List<Integer> supportedAlerts_ = Collections.emptyList();
            private Internal.IntList versionNum_ = GeneratedMessageV3.emptyIntList();

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertSupportResponse_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertSupportResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(AlertSupportResponse.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                boolean useFieldBuilders = AlertSupportResponse.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.supportedAlerts_ = Collections.emptyList();
                // Clearing bit 1 (mask -2) marks supportedAlerts_ as shared again. The next edit
                // will then copy the list instead of writing into it.
                this.bitField0_ &= -2;
                this.versionNum_ = GeneratedMessageV3.emptyIntList();
                // Mask -3 clears bit 2, the ownership bit for versionNum_.
                this.bitField0_ &= -3;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertSupportResponse_descriptor;
            }

            public AlertSupportResponse getDefaultInstanceForType() {
                return AlertSupportResponse.getDefaultInstance();
            }

            public AlertSupportResponse build() {
                AlertSupportResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            /**
             * The builder's lists are frozen and handed to the message as they are, without a
             * copy. The ownership bits are then cleared, so any later builder edit copies first
             * and the built message never changes underneath its holder.
             */
            public AlertSupportResponse buildPartial() {
                AlertSupportResponse result = new AlertSupportResponse(this);
                if ((this.bitField0_ & 1) != 0) {
                    this.supportedAlerts_ = Collections.unmodifiableList(this.supportedAlerts_);
                    this.bitField0_ &= -2;
                }
                result.supportedAlerts_ = this.supportedAlerts_;
                if ((this.bitField0_ & 2) != 0) {
                    this.versionNum_.a();
                    this.bitField0_ &= -3;
                }
                result.versionNum_ = this.versionNum_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof AlertSupportResponse) {
                    return mergeFrom((AlertSupportResponse) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(AlertSupportResponse other) {
                // Merging the default instance is a no-op, so it is skipped.
                if (other == AlertSupportResponse.getDefaultInstance()) {
                    return this;
                }
                if (!other.supportedAlerts_.isEmpty()) {
                    // If this builder holds nothing yet, it borrows the other message's list
                    // instead of copying. The ownership bit is cleared so that a later add copies
                    // before writing.
                    if (this.supportedAlerts_.isEmpty()) {
                        this.supportedAlerts_ = other.supportedAlerts_;
                        this.bitField0_ &= -2;
                    } else {
                        ensureSupportedAlertsIsMutable();
                        this.supportedAlerts_.addAll(other.supportedAlerts_);
                    }
                    onChanged();
                }
                if (!other.versionNum_.isEmpty()) {
                    // This uses the same borrow-then-copy-on-write rule as for supportedAlerts_.
                    if (this.versionNum_.isEmpty()) {
                        this.versionNum_ = other.versionNum_;
                        this.bitField0_ &= -3;
                    } else {
                        ensureVersionNumIsMutable();
                        this.versionNum_.addAll(other.versionNum_);
                    }
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // If parsing fails, whatever was read is still merged into this builder before the
                // exception goes on. Fields parsed before the bad byte are therefore kept.
                AlertSupportResponse parsedMessage = null;
                AlertSupportResponse parsedMessage2;
                try {
                    try {
                        parsedMessage2 = AlertSupportResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (AlertSupportResponse) e.b();
                        throw e.n();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            private void ensureSupportedAlertsIsMutable() {
                // Copy-on-write: the list is copied only when this builder does not yet own it,
                // meaning it is empty, borrowed or frozen by buildPartial.
                if ((this.bitField0_ & 1) == 0) {
                    this.supportedAlerts_ = new ArrayList(this.supportedAlerts_);
                    this.bitField0_ |= 1;
                }
            }

            public List<AlertType> getSupportedAlertsList() {
                return new Internal.ListAdapter(this.supportedAlerts_, AlertSupportResponse.supportedAlerts_converter_);
            }

            public int getSupportedAlertsCount() {
                return this.supportedAlerts_.size();
            }

            public AlertType getSupportedAlerts(int index) {
                return AlertSupportResponse.supportedAlerts_converter_.convert(this.supportedAlerts_.get(index));
            }

            public Builder setSupportedAlerts(int index, AlertType value) {
                // A null value fails here with a NullPointerException before the list is touched.
                // The builder is left unchanged.
                if (value == null) {
                    value.getClass();
                }
                ensureSupportedAlertsIsMutable();
                // Only the wire number is stored, so any AlertType constant can be set. An index
                // outside the list throws from List.set.
                this.supportedAlerts_.set(index, Integer.valueOf(value.getNumber()));
                onChanged();
                return this;
            }

            public Builder addSupportedAlerts(AlertType value) {
                if (value == null) {
                    value.getClass();
                }
                ensureSupportedAlertsIsMutable();
                this.supportedAlerts_.add(Integer.valueOf(value.getNumber()));
                onChanged();
                return this;
            }

            /**
             * Values are added one by one. A null element throws partway through and leaves the
             * earlier elements added.
             */
            public Builder addAllSupportedAlerts(Iterable<? extends AlertType> values) {
                ensureSupportedAlertsIsMutable();
                for (AlertType value : values) {
                    this.supportedAlerts_.add(Integer.valueOf(value.getNumber()));
                }
                onChanged();
                return this;
            }

            public Builder clearSupportedAlerts() {
                // Points back to the shared empty list instead of clearing in place, because the
                // current list may be shared with a built message.
                this.supportedAlerts_ = Collections.emptyList();
                this.bitField0_ &= -2;
                onChanged();
                return this;
            }

            private void ensureVersionNumIsMutable() {
                if ((this.bitField0_ & 2) == 0) {
                    this.versionNum_ = GeneratedMessageV3.mutableCopy(this.versionNum_);
                    this.bitField0_ |= 2;
                }
            }

            public List<Integer> getVersionNumList() {
                // While this builder owns the list, callers get a read-only view, so they cannot
                // change it behind the ownership bit. A shared list is returned as it is.
                return (this.bitField0_ & 2) != 0 ? Collections.unmodifiableList(this.versionNum_) : this.versionNum_;
            }

            public int getVersionNumCount() {
                return this.versionNum_.size();
            }

            public int getVersionNum(int index) {
                return this.versionNum_.getInt(index);
            }

            public Builder setVersionNum(int index, int value) {
                ensureVersionNumIsMutable();
                this.versionNum_.setInt(index, value);
                onChanged();
                return this;
            }

            public Builder addVersionNum(int value) {
                ensureVersionNumIsMutable();
                this.versionNum_.d(value);
                onChanged();
                return this;
            }

            public Builder addAllVersionNum(Iterable<? extends Integer> values) {
                ensureVersionNumIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.versionNum_);
                onChanged();
                return this;
            }

            public Builder clearVersionNum() {
                // Replaced instead of cleared for the same sharing reason as clearSupportedAlerts.
                this.versionNum_ = GeneratedMessageV3.emptyIntList();
                this.bitField0_ &= -3;
                onChanged();
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }
        }
    }

    public interface AlertSupportRequestOrBuilder extends MessageOrBuilder {
    }
}
