/*
 * Holds the protobuf schema for a ValueScale message, which pairs a 64-bit value with a
 * DurationUnit scale, and the Java types for it built on GeneratedMessageV3. The file descriptor
 * is built once from an embedded serialized schema, and the ValueScale descriptor and reflection
 * accessor table are taken from it, so these static fields must stay in declaration order.
 * ValueScale instances are immutable: they come from PARSER, which reads the wire format tag by
 * tag, or from Builder.build, which copies the builder's fields and presence bits. The message and
 * its builder expose the same reads through ValueScaleOrBuilder, and each tracks which fields are
 * set in a bitField0_ mask.
 */
package com.garmin.health;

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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

public final class ValueScaleProto {
   /**
    * Built from the embedded serialized schema with an empty dependency array; descriptor and
    * fieldAccessorTable below read from it, so it must be initialised first.
    */
   private static com.google.protobuf.Descriptors.FileDescriptor fileDescriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{
         "\n\021value_scale.proto\"W\n\nValueScale\022\022\n\005val" +
         "ue\030\001 \001(\003H\000\210\001\001\022!\n\005scale\030\002 \001(\0162\r.DurationU" +
         "nitH\001\210\001\001B\010\n\006_valueB\010\n\006_scale*f\n\014Duration" +
         "Unit\022\010\n\004DAYS\020\000\022\t\n\005HOURS\020\001\022\013\n\007MINUTES\020\002\022\013" +
         "\n\007SECONDS\020\003\022\020\n\014MILLISECONDS\020\004\022\t\n\005TICKS\020\005" +
         "\022\n\n\006MINMAX\020\017B$\n\021com.garmin.healthB\017Value" +
         "ScaleProtob\006proto3"}, new com.google.protobuf.Descriptors.FileDescriptor[0]);
   /**
    * The ValueScale message is the first message type in the file, hence index 0.
    */
   private static final com.google.protobuf.Descriptors.Descriptor descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
   /**
    * Reflection accessors are resolved by these names; the table is completed lazily by
    * ensureFieldAccessorsInitialized in internalGetFieldAccessorTable.
    */
   private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, new String[]{"Value", "Scale", "Value", "Scale"});

   private ValueScaleProto() {
   }

   /**
    * Forwards to the lite overload, which registers nothing because the schema declares no
    * extensions.
    */
   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
      return fileDescriptor;
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   /**
    * Each constant carries its wire number; UNRECOGNIZED (-1) stands for any number read from the
    * wire that none of the other constants has.
    */
   public static enum DurationUnit implements com.google.protobuf.ProtocolMessageEnum {
      DAYS(0),
      HOURS(1),
      MINUTES(2),
      SECONDS(3),
      MILLISECONDS(4),
      TICKS(5),
      MINMAX(15),
      UNRECOGNIZED(-1);

      public static final int DAYS_VALUE = 0;
      public static final int HOURS_VALUE = 1;
      public static final int MILLISECONDS_VALUE = 4;
      public static final int MINMAX_VALUE = 15;
      public static final int MINUTES_VALUE = 2;
      public static final int SECONDS_VALUE = 3;
      public static final int TICKS_VALUE = 5;
      /**
       * Lets protobuf runtime code look up constants by wire number; it delegates to forNumber, so
       * unknown numbers give null.
       */
      private static final com.google.protobuf.Internal.EnumLiteMap<DurationUnit> internalValueMap = new com.google.protobuf.Internal.EnumLiteMap<DurationUnit>() {
         public ValueScaleProto.DurationUnit findValueByNumber(int number) {
            return ValueScaleProto.DurationUnit.forNumber(number);
         }
      };
      /**
       * Cached once so valueOf(EnumValueDescriptor) can index constants without cloning the array
       * on every call.
       */
      private static final DurationUnit[] VALUES = values();
      private final int value;

      private DurationUnit(int value) {
         this.value = value;
      }

      /**
       * Maps a wire number to its constant by testing each known number in turn. For example 15
       * returns MINMAX and 3 returns SECONDS, while 6 and -1 return null; UNRECOGNIZED is never
       * returned here, so callers must handle null.
       */
      public static ValueScaleProto.DurationUnit forNumber(int value) {
         if (value != 15) {
            if (value != 0) {
               if (value != 1) {
                  if (value != 2) {
                     if (value != 3) {
                        if (value != 4) {
                           return value != 5 ? null : TICKS;
                        } else {
                           return MILLISECONDS;
                        }
                     } else {
                        return SECONDS;
                     }
                  } else {
                     return MINUTES;
                  }
               } else {
                  return HOURS;
               }
            } else {
               return DAYS;
            }
         } else {
            return MINMAX;
         }
      }

      public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
         // DurationUnit is the first enum type in the file descriptor.
         return (Descriptors.EnumDescriptor)ValueScaleProto.getDescriptor().getEnumTypes().get(0);
      }

      public static com.google.protobuf.Internal.EnumLiteMap<ValueScaleProto.DurationUnit> getInternalValueMap() {
         return internalValueMap;
      }

      @Deprecated
      public static ValueScaleProto.DurationUnit valueOf(int value) {
         return forNumber(value);
      }

      /**
       * Rejects descriptors of another enum type. It relies on the constants being declared in the
       * same order as the descriptor's values, so descriptor index 2 gives VALUES[2], MINUTES.
       */
      public static ValueScaleProto.DurationUnit valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
         if (desc.getType() == getDescriptor()) {
            return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
         } else {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
         }
      }

      public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
         return getDescriptor();
      }

      /**
       * UNRECOGNIZED has no real wire number, so asking for it throws instead of returning -1.
       */
      public final int getNumber() {
         if (this != UNRECOGNIZED) {
            return this.value;
         } else {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         }
      }

      /**
       * Indexes the descriptor's values by ordinal, which needs declaration order to match the
       * schema order.
       */
      public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
         if (this != UNRECOGNIZED) {
            return (com.google.protobuf.Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.ordinal());
         } else {
            throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
         }
      }
   }

   /**
    * Immutable message with an int64 value (field 1) and a DurationUnit scale stored as its raw
    * number (field 2), each with its own presence bit.
    */
   public static final class ValueScale extends GeneratedMessageV3 implements ValueScaleProto.ValueScaleOrBuilder {
      public static final int SCALE_FIELD_NUMBER = 2;
      /**
       * Instance with no fields set; newBuilder and toBuilder start from it, and mergeFrom treats
       * it as a no-op source.
       */
      private static final ValueScaleProto.ValueScale DEFAULT_INSTANCE = new ValueScaleProto.ValueScale();
      /**
       * Every parse entry point goes through this parser, which runs the stream-reading
       * constructor.
       */
      private static final Parser<ValueScaleProto.ValueScale> PARSER = new AbstractParser<ValueScaleProto.ValueScale>() {
         public ValueScaleProto.ValueScale parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ValueScaleProto.ValueScale(input, extensionRegistry);
         }
      };
      public static final int VALUE_FIELD_NUMBER = 1;
      private static final long serialVersionUID = 0L;
      /**
       * Presence mask: bit 0x1 means value was set, bit 0x2 means scale was set. A field's stored
       * number alone cannot show presence, since 0 is also the unset default.
       */
      private int bitField0_;
      /**
       * Cache for isInitialized: -1 not yet checked, 1 known true.
       */
      private byte memoizedIsInitialized;
      /**
       * Raw enum number, kept even when DurationUnit has no constant for it, so unknown numbers
       * survive a round trip.
       */
      private int scale_;
      private long value_;

      private ValueScale() {
         this.memoizedIsInitialized = -1;
         this.scale_ = 0;
      }

      private ValueScale(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      /**
       * Reads tags until tag 0 (end of input) or until parseUnknownField returns false. A tag is
       * (field number << 3) | wire type, so 8 is field 1 as a varint and 16 is field 2 as a
       * varint. Other tags are kept in the unknown-field set.
       */
      private ValueScale(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         // getClass() serves as a null check: a null registry throws NullPointerException before
         // any input is read.
         extensionRegistry.getClass();
         UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
         boolean done = false;

         try {
            while(!done) {
               int tag = input.readTag();
               if (tag != 0) {
                  if (tag == 8) {
                     this.bitField0_ |= 1;
                     this.value_ = input.readInt64();
                  } else if (tag == 16) {
                     int rawScale = input.readEnum();
                     // The presence bit is set and the raw number stored even when forNumber has
                     // no constant for it.
                     this.bitField0_ |= 2;
                     this.scale_ = rawScale;
                  } else if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                     done = true;
                  }
               } else {
                  done = true;
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Attaches the partly read message so callers such as Builder.mergeFrom can keep the
            // fields read before the error.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            // Any other I/O failure is wrapped so callers only need to handle
            // InvalidProtocolBufferException, still carrying the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
         } finally {
            // Runs in finally so the unknown fields are in place even on failure, keeping the
            // partial message usable.
            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
         }

      }

      public static final Descriptors.Descriptor getDescriptor() {
         return ValueScaleProto.descriptor;
      }

      public static ValueScaleProto.ValueScale getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static ValueScaleProto.ValueScale parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static ValueScaleProto.ValueScale parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static ValueScaleProto.ValueScale parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static ValueScaleProto.ValueScale parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static ValueScaleProto.ValueScale parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static ValueScaleProto.ValueScale parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static ValueScaleProto.ValueScale parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static ValueScaleProto.ValueScale parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static ValueScaleProto.ValueScale parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static ValueScaleProto.ValueScale parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static ValueScaleProto.ValueScale parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static ValueScaleProto.ValueScale parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Parser<ValueScaleProto.ValueScale> parser() {
         return PARSER;
      }

      /**
       * Two messages are equal only if they agree on presence for each field, on the values of the
       * fields that are set, and on unknown fields. The raw scale numbers are compared, so two
       * different unknown numbers are not equal.
       */
      public boolean equals(final Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof ValueScaleProto.ValueScale)) {
            return super.equals(obj);
         } else {
            ValueScaleProto.ValueScale other = (ValueScaleProto.ValueScale)obj;
            if (this.hasValue() != other.hasValue()) {
               return false;
            } else if (this.hasValue() && this.getValue() != other.getValue()) {
               return false;
            } else if (this.hasScale() != other.hasScale()) {
               return false;
            } else if (this.hasScale() && this.scale_ != other.scale_) {
               return false;
            } else {
               return this.unknownFields.equals(other.unknownFields);
            }
         }
      }

      public Parser<ValueScaleProto.ValueScale> getParserForType() {
         return PARSER;
      }

      /**
       * The size is cached in memoizedSize, with -1 meaning not yet computed; it must count
       * exactly what writeTo emits. For example, value 1 with scale 15 gives 2 bytes for field 1
       * (tag plus varint) and 2 for field 2, 4 in all before unknown fields.
       */
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) != 0) {
               size = 0 + CodedOutputStream.computeInt64Size(1, this.value_);
            }

            int total = size;
            if ((this.bitField0_ & 2) != 0) {
               total = size + CodedOutputStream.computeEnumSize(2, this.scale_);
            }

            size = total + this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      /**
       * Numbers with no DurationUnit constant come back as UNRECOGNIZED rather than null. For
       * example, scale_ 7 gives UNRECOGNIZED while getScaleValue still returns 7. An unset scale
       * reads as 0, DAYS, so check hasScale first.
       */
      public ValueScaleProto.DurationUnit getScale() {
         ValueScaleProto.DurationUnit unit = ValueScaleProto.DurationUnit.valueOf(this.scale_);
         ValueScaleProto.DurationUnit result = unit;
         if (unit == null) {
            result = ValueScaleProto.DurationUnit.UNRECOGNIZED;
         }

         return result;
      }

      public int getScaleValue() {
         return this.scale_;
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      /**
       * Returns 0 when value is unset; hasValue tells the two cases apart.
       */
      public long getValue() {
         return this.value_;
      }

      public boolean hasScale() {
         boolean result;
         if ((this.bitField0_ & 2) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasValue() {
         boolean result;
         if ((this.bitField0_ & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      /**
       * Cached in memoizedHashCode, with 0 meaning not yet computed. Each field that is set mixes
       * in its field number and its value, so presence affects the hash in the same way equals
       * compares it.
       */
      public int hashCode() {
         int hash = this.memoizedHashCode;
         if (hash != 0) {
            return hash;
         } else {
            hash = 779 + getDescriptor().hashCode();
            if (this.hasValue()) {
               hash = hash * 37 + 1;
               hash = hash * 53 + com.google.protobuf.Internal.hashLong(this.getValue());
            }

            if (this.hasScale()) {
               hash = hash * 37 + 2;
               hash = hash * 53 + this.scale_;
            }

            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return ValueScaleProto.fieldAccessorTable.ensureFieldAccessorsInitialized(ValueScaleProto.ValueScale.class, ValueScaleProto.ValueScale.Builder.class);
      }

      /**
       * The message has no required fields, so the first check resolves to true and caches 1.
       */
      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized == 1) {
            return true;
         } else if (isInitialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public ValueScaleProto.ValueScale getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      /**
       * Starts from the default instance, so the builder has no fields set.
       */
      public static ValueScaleProto.ValueScale.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static ValueScaleProto.ValueScale.Builder newBuilder(ValueScaleProto.ValueScale prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public ValueScaleProto.ValueScale.Builder newBuilderForType() {
         return newBuilder();
      }

      protected ValueScaleProto.ValueScale.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         return new ValueScaleProto.ValueScale.Builder(parent);
      }

      protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new ValueScaleProto.ValueScale();
      }

      /**
       * The default instance has nothing to copy and gets a fresh builder; any other instance has
       * its set fields and unknown fields merged in.
       */
      public ValueScaleProto.ValueScale.Builder toBuilder() {
         Builder builder;
         if (this == DEFAULT_INSTANCE) {
            builder = new ValueScaleProto.ValueScale.Builder();
         } else {
            builder = (new ValueScaleProto.ValueScale.Builder()).mergeFrom(this);
         }

         return builder;
      }

      /**
       * Writes only the fields that are set, in field-number order, then the unknown fields;
       * getSerializedSize must stay in step with this.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         if ((this.bitField0_ & 1) != 0) {
            output.writeInt64(1, this.value_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeEnum(2, this.scale_);
         }

         this.unknownFields.writeTo(output);
      }

      /**
       * Mutable counterpart with its own presence mask, using the same bits as the message.
       */
      public static final class Builder extends GeneratedMessageV3.Builder<ValueScaleProto.ValueScale.Builder> implements ValueScaleProto.ValueScaleOrBuilder {
         private int bitField0_;
         private int scale_ = 0;
         private long value_;

         private Builder() {
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
         }

         public static final Descriptors.Descriptor getDescriptor() {
            return ValueScaleProto.descriptor;
         }

         /**
          * Has no effect, since the message has no nested message fields needing builders.
          */
         private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
               ;
            }

         }

         public ValueScaleProto.ValueScale.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         public ValueScaleProto.ValueScale build() {
            ValueScaleProto.ValueScale result = this.buildPartial();
            if (!result.isInitialized()) {
               throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            return result;
         }

         /**
          * Copies value only if its bit is set. scale_ is copied as is, but its presence bit is
          * carried over only when set. The result is a new object, so the builder stays usable
          * after building.
          */
         public ValueScaleProto.ValueScale buildPartial() {
            ValueScaleProto.ValueScale result = new ValueScaleProto.ValueScale(this);
            int fromBitField0 = this.bitField0_;
            int toBitField0 = 0;
            if ((fromBitField0 & 1) != 0) {
               result.value_ = this.value_;
               toBitField0 |= 1;
            }

            if ((fromBitField0 & 2) != 0) {
               toBitField0 |= 2;
            }

            result.scale_ = this.scale_;
            result.bitField0_ = toBitField0;
            this.onBuilt();
            return result;
         }

         /**
          * -2 is ~0x1 and -3 is ~0x2, so each mask clears just one field's presence bit after its
          * stored value is reset.
          */
         public ValueScaleProto.ValueScale.Builder clear() {
            super.clear();
            this.value_ = 0L;
            this.bitField0_ &= -2;
            this.scale_ = 0;
            this.bitField0_ &= -3;
            return this;
         }

         public ValueScaleProto.ValueScale.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
         }

         public ValueScaleProto.ValueScale.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         /**
          * Resets to 0 and drops the presence bit, so hasScale becomes false rather than reading
          * DAYS as set.
          */
         public ValueScaleProto.ValueScale.Builder clearScale() {
            this.bitField0_ &= -3;
            this.scale_ = 0;
            this.onChanged();
            return this;
         }

         public ValueScaleProto.ValueScale.Builder clearValue() {
            this.bitField0_ &= -2;
            this.value_ = 0L;
            this.onChanged();
            return this;
         }

         public ValueScaleProto.ValueScale.Builder clone() {
            return super.clone();
         }

         public ValueScaleProto.ValueScale getDefaultInstanceForType() {
            return ValueScaleProto.ValueScale.getDefaultInstance();
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return ValueScaleProto.descriptor;
         }

         public ValueScaleProto.DurationUnit getScale() {
            ValueScaleProto.DurationUnit unit = ValueScaleProto.DurationUnit.valueOf(this.scale_);
            ValueScaleProto.DurationUnit result = unit;
            if (unit == null) {
               result = ValueScaleProto.DurationUnit.UNRECOGNIZED;
            }

            return result;
         }

         public int getScaleValue() {
            return this.scale_;
         }

         public long getValue() {
            return this.value_;
         }

         public boolean hasScale() {
            boolean result;
            if ((this.bitField0_ & 2) != 0) {
               result = true;
            } else {
               result = false;
            }

            return result;
         }

         public boolean hasValue() {
            boolean result;
            if ((this.bitField0_ & 1) != 0) {
               result = true;
            } else {
               result = false;
            }

            return result;
         }

         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ValueScaleProto.fieldAccessorTable.ensureFieldAccessorsInitialized(ValueScaleProto.ValueScale.class, ValueScaleProto.ValueScale.Builder.class);
         }

         public final boolean isInitialized() {
            return true;
         }

         /**
          * Fields set in other overwrite this builder's values, and fields unset in other leave
          * them alone. Scale is copied as its raw number, so unknown numbers are kept. Merging the
          * default instance returns at once.
          */
         public ValueScaleProto.ValueScale.Builder mergeFrom(ValueScaleProto.ValueScale other) {
            if (other == ValueScaleProto.ValueScale.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasValue()) {
                  this.setValue(other.getValue());
               }

               if (other.hasScale()) {
                  this.setScaleValue(other.getScaleValue());
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         /**
          * If parsing fails, the finally block merges the partly read message before the exception
          * leaves, so fields read before the error stay in this builder. unwrapIOException gives
          * back the underlying IOException where there is one.
          */
         public ValueScaleProto.ValueScale.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ValueScaleProto.ValueScale unfinished = null;

            ValueScaleProto.ValueScale parsed;
            try {
               parsed = ValueScaleProto.ValueScale.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               unfinished = (ValueScaleProto.ValueScale)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (unfinished != null) {
                  this.mergeFrom(unfinished);
               }

            }

            if (parsed != null) {
               this.mergeFrom(parsed);
            }

            return this;
         }

         /**
          * Another ValueScale takes the field-by-field path; any other Message goes through the
          * reflection-based merge in the superclass.
          */
         public ValueScaleProto.ValueScale.Builder mergeFrom(Message other) {
            if (other instanceof ValueScaleProto.ValueScale) {
               return this.mergeFrom((ValueScaleProto.ValueScale)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public final ValueScaleProto.ValueScale.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }

         public ValueScaleProto.ValueScale.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public ValueScaleProto.ValueScale.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public ValueScaleProto.ValueScale.Builder setScale(ValueScaleProto.DurationUnit value) {
            // getClass() throws NullPointerException on a null argument. UNRECOGNIZED cannot be
            // stored this way, since its getNumber throws; setScaleValue takes raw numbers.
            value.getClass();
            this.bitField0_ |= 2;
            this.scale_ = value.getNumber();
            this.onChanged();
            return this;
         }

         /**
          * Accepts any int, including numbers with no DurationUnit constant, which later read back
          * as UNRECOGNIZED from getScale.
          */
         public ValueScaleProto.ValueScale.Builder setScaleValue(int value) {
            this.bitField0_ |= 2;
            this.scale_ = value;
            this.onChanged();
            return this;
         }

         public final ValueScaleProto.ValueScale.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         public ValueScaleProto.ValueScale.Builder setValue(long value) {
            this.bitField0_ |= 1;
            this.value_ = value;
            this.onChanged();
            return this;
         }
      }
   }

   /**
    * Read view shared by ValueScale and its Builder, so code can query either without knowing
    * which it holds.
    */
   public interface ValueScaleOrBuilder extends MessageOrBuilder {
      ValueScaleProto.DurationUnit getScale();

      int getScaleValue();

      long getValue();

      boolean hasScale();

      boolean hasValue();
   }
}
