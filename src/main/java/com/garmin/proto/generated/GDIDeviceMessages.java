/*
 * Defines five protocol buffer message types and the file descriptor that describes them.
 * DeviceMessageService is an envelope with four optional sub-messages: a subscribe notification,
 * an unsubscribe notification, a request and a response. Each message is immutable and is read
 * field by field from a CodedInputStream in a private constructor that its PARSER calls. It is
 * created or changed only through its nested Builder, whose buildPartial copies values and
 * presence bits into a new message. Each optional field's presence is one bit in bitField0_, and
 * each string field holds either a String or a ByteString that the getters convert on demand. The
 * outer class builds the file descriptor once during static initialisation and sets up the
 * per-type descriptors and accessor tables that the library uses for reflective access.
 */
package com.garmin.proto.generated;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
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

/**
 * Holds the file-level descriptor and the per-message descriptors and accessor tables that every
 * nested message and builder reads. It is never instantiated and has no per-instance state.
 */
public final class GDIDeviceMessages {
   /**
    * Builds the file descriptor from one serialized descriptor string. The dependency array is
    * empty because the messages refer only to one another. This must run before any later line
    * that calls getDescriptor, and Java ensures that because static initialisers run in textual
    * order.
    */
   private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{
                "\n\025device_messages.proto\022\030GDI.Proto.Devic" +
                "eMessages\"\324\002\n\024DeviceMessageService\022T\n\021me" +
                "ssage_subscribe\030\001 \001(\01329.GDI.Proto.Device" +
                "Messages.CIQMessageSubscribeNotification" +
                "\022X\n\023message_unsubscribe\030\002 \001(\0132;.GDI.Prot" +
                "o.DeviceMessages.CIQMessageUnsubscribeNo" +
                "tification\022D\n\017message_request\030\003 \001(\0132+.GD" +
                "I.Proto.DeviceMessages.CIQMessageRequest" +
                "\022F\n\020message_response\030\004 \001(\0132,.GDI.Proto.D" +
                "eviceMessages.CIQMessageResponse\"8\n\037CIQM" +
                "essageSubscribeNotification\022\025\n\rlast_even" +
                "t_id\030\001 \001(\t\"#\n!CIQMessageUnsubscribeNotif" +
                "ication\"F\n\021CIQMessageRequest\022\020\n\010event_id" +
                "\030\001 \001(\t\022\016\n\006app_id\030\002 \001(\t\022\017\n\007payload\030\003 \001(\t\"" +
                "\217\001\n\022CIQMessageResponse\022\020\n\010event_id\030\001 \001(\t" +
                "\022C\n\006status\030\002 \001(\01623.GDI.Proto.DeviceMessa" +
                "ges.CIQMessageResponse.Status\"\"\n\006Status\022" +
                "\013\n\007SUCCESS\020\000\022\013\n\007FAILURE\020\001B/\n\032com.garmin." +
                "proto.generatedB\021GDIDeviceMessages"}, new Descriptors.FileDescriptor[0]);
   /**
    * Message types are looked up by position in the file descriptor: index 0 is
    * DeviceMessageService, and indices 1 to 4 are assigned in the static block. These indices must
    * match the order in which the descriptor lists its types.
    */
   private static final Descriptors.Descriptor internal_static_GDI_Proto_DeviceMessages_DeviceMessageService_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
   /**
    * The accessor tables are filled in the static block. Each one maps camel-case field names to
    * the reflective has, get, set and clear methods of a message and its Builder.
    */
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_DeviceMessages_DeviceMessageService_fieldAccessorTable;
   private static final Descriptors.Descriptor internal_static_GDI_Proto_DeviceMessages_CIQMessageSubscribeNotification_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_DeviceMessages_CIQMessageSubscribeNotification_fieldAccessorTable;
   private static final Descriptors.Descriptor internal_static_GDI_Proto_DeviceMessages_CIQMessageUnsubscribeNotification_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_DeviceMessages_CIQMessageUnsubscribeNotification_fieldAccessorTable;
   private static final Descriptors.Descriptor internal_static_GDI_Proto_DeviceMessages_CIQMessageRequest_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_DeviceMessages_CIQMessageRequest_fieldAccessorTable;
   private static final Descriptors.Descriptor internal_static_GDI_Proto_DeviceMessages_CIQMessageResponse_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_DeviceMessages_CIQMessageResponse_fieldAccessorTable;

   /**
    * Private, so no instance can be made; every member is static.
    */
   private GDIDeviceMessages() {
   }

   /**
    * Returns the shared file descriptor. Every nested type reaches its own descriptor through it,
    * so it must be set before any nested type is used.
    */
   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   /**
    * Delegates to the lite overload, which is empty because none of these types declares extension
    * fields, so registering adds nothing to the registry.
    */
   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   static {
      // The name array must list fields in the descriptor's field order and match the accessor
      // names on the classes. For example, "MessageSubscribe" resolves to hasMessageSubscribe,
      // getMessageSubscribe and the Builder's setMessageSubscribe. A misspelt name only fails when
      // the table is first used through ensureFieldAccessorsInitialized.
      internal_static_GDI_Proto_DeviceMessages_DeviceMessageService_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_GDI_Proto_DeviceMessages_DeviceMessageService_descriptor, new String[]{"MessageSubscribe", "MessageUnsubscribe", "MessageRequest", "MessageResponse"});
      // Indices 1 through 4 fetch the remaining message types. Each descriptor is assigned before
      // its table is built because the table constructor reads it.
      internal_static_GDI_Proto_DeviceMessages_CIQMessageSubscribeNotification_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(1);
      internal_static_GDI_Proto_DeviceMessages_CIQMessageSubscribeNotification_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_GDI_Proto_DeviceMessages_CIQMessageSubscribeNotification_descriptor, new String[]{"LastEventId"});
      internal_static_GDI_Proto_DeviceMessages_CIQMessageUnsubscribeNotification_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(2);
      // The name array is empty because CIQMessageUnsubscribeNotification has no fields. The table
      // still exists so that reflective access works the same for every type.
      internal_static_GDI_Proto_DeviceMessages_CIQMessageUnsubscribeNotification_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_GDI_Proto_DeviceMessages_CIQMessageUnsubscribeNotification_descriptor, new String[0]);
      internal_static_GDI_Proto_DeviceMessages_CIQMessageRequest_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(3);
      // Three names for event id, app id and payload, in field number order 1, 2, 3.
      internal_static_GDI_Proto_DeviceMessages_CIQMessageRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_GDI_Proto_DeviceMessages_CIQMessageRequest_descriptor, new String[]{"EventId", "AppId", "Payload"});
      internal_static_GDI_Proto_DeviceMessages_CIQMessageResponse_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(4);
      // Two names for the two fields, event id and status, in field number order.
      internal_static_GDI_Proto_DeviceMessages_CIQMessageResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_GDI_Proto_DeviceMessages_CIQMessageResponse_descriptor, new String[]{"EventId", "Status"});
   }

   /**
    * Read-only view shared by CIQMessageResponse and its Builder, so code can inspect either one
    * without knowing which it holds.
    */
   public interface CIQMessageResponseOrBuilder extends MessageOrBuilder {
      boolean hasEventId();

      String getEventId();

      ByteString getEventIdBytes();

      boolean hasStatus();

      CIQMessageResponse.Status getStatus();
   }

   /**
    * Immutable message with an optional string event id (field 1) and an optional Status enum
    * (field 2). The presence of each is recorded in bits 1 and 2 of bitField0_. This lets an
    * explicitly set SUCCESS be told apart from an unset status, even though both read back as
    * SUCCESS.
    */
   public static final class CIQMessageResponse extends GeneratedMessageV3 implements CIQMessageResponseOrBuilder {
      private static final long serialVersionUID = 0L;
      /**
       * Bit 1 set means the event id is present, and bit 2 means the status is present. Only the
       * parse constructor and Builder.buildPartial write this field.
       */
      private int bitField0_;
      public static final int EVENT_ID_FIELD_NUMBER = 1;
      /**
       * Holds either a String or a ByteString. It is volatile so that a getter's cached conversion
       * becomes visible to other threads reading the same message.
       */
      private volatile Object eventId_;
      public static final int STATUS_FIELD_NUMBER = 2;
      /**
       * Raw enum number. The parse constructor stores only 0 or 1 here; other numbers are diverted
       * and leave this at its default 0.
       */
      private int status_;
      /**
       * -1 means not yet computed, 1 means true and 0 means false; isInitialized reads and fills
       * it.
       */
      private byte memoizedIsInitialized;
      /**
       * Shared empty instance with no presence bits set. Getters on DeviceMessageService return it
       * for an unset response, and newBuilder starts from it.
       */
      private static final CIQMessageResponse DEFAULT_INSTANCE = new CIQMessageResponse();
      @Deprecated
      public static final Parser<CIQMessageResponse> PARSER = new AbstractParser<CIQMessageResponse>() {
         public CIQMessageResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new CIQMessageResponse(input, extensionRegistry);
         }
      };

      /**
       * Used by buildPartial. The base constructor takes the builder's unknown fields, and
       * buildPartial assigns the typed fields and bits right after construction.
       */
      private CIQMessageResponse(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      /**
       * Sets the field defaults, an empty event id and status number 0, with no presence bits.
       * DEFAULT_INSTANCE and every parse start from this state.
       */
      private CIQMessageResponse() {
         this.memoizedIsInitialized = -1;
         this.eventId_ = "";
         this.status_ = 0;
      }

      /**
       * Hook through which the base class obtains a fresh empty instance.
       */
      protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new CIQMessageResponse();
      }

      /**
       * Reads tags until end of input. Each tag packs field number and wire type as (number << 3)
       * | type, so 10 is field 1 length-delimited ((1 << 3) | 2) and 16 is field 2 varint ((2 <<
       * 3) | 0). A known field number arriving with a different wire type does not match either
       * case and falls to the default branch.
       */
      private CIQMessageResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         // A null registry is rejected up front, even though this message has no extensions.
         if (extensionRegistry == null) {
            throw new NullPointerException();
         }

         // Collects every field this class does not handle, so that it is written back out
         // unchanged by writeTo.
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
         try {
            boolean done = false;
            while (!done) {
               // readTag returns 0 at end of input, which ends the loop.
               int tag = input.readTag();
               switch (tag) {
               case 0:
                  done = true;
                  break;
               case 10: {
                  // Stores the raw bytes without checking UTF-8; decoding is deferred to
                  // getEventId. If field 1 appears again, the later bytes overwrite the earlier
                  // ones.
                  ByteString bs = input.readBytes();
                  this.bitField0_ |= 1;
                  this.eventId_ = bs;
                  break;
               }
               case 16: {
                  // Only numbers with a Status constant, 0 and 1, set bit 2 and reach status_. For
                  // a number such as 7, hasStatus stays false and getStatus reads SUCCESS.
                  int rawValue = input.readEnum();
                  if (CIQMessageResponse.Status.valueOf(rawValue) == null) {
                     // unrecognized enum values are kept as unknown fields
                     unknownFields.mergeVarintField(2, rawValue);
                  } else {
                     this.bitField0_ |= 2;
                     this.status_ = rawValue;
                  }
                  break;
               }
               default:
                  // parseUnknownField returns false for an end-group tag, which also stops the
                  // loop. Any other unexpected tag is consumed and recorded.
                  if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Attaching this partly filled message lets Builder.mergeFrom keep the fields that
            // were read before the error.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            // Plain I/O failures are wrapped, so callers of the parser see one exception type that
            // also carries the unfinished message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
         } finally {
            // Runs on success and on failure, so even an unfinished message has a built
            // unknown-field set and immutable extensions.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }
      }

      /**
       * Returns the set built at the end of parsing or, for a message made by a builder, the set
       * the builder passed in.
       */
      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return GDIDeviceMessages.internal_static_GDI_Proto_DeviceMessages_CIQMessageResponse_descriptor;
      }

      /**
       * ensureFieldAccessorsInitialized resolves the reflective accessors for this message and
       * Builder pair on first use, then returns the same table on later calls.
       */
      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return GDIDeviceMessages.internal_static_GDI_Proto_DeviceMessages_CIQMessageResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(CIQMessageResponse.class, GDIDeviceMessages.CIQMessageResponse.Builder.class);
      }

      /**
       * True only when field 1 was parsed or set. An explicitly empty event id still counts as
       * present, while an absent one also reads as an empty string.
       */
      public boolean hasEventId() {
         return (this.bitField0_ & 1) != 0;
      }

      /**
       * Converts lazily. A ByteString from parsing is decoded on each call until it proves to be
       * valid UTF-8, and only then is the decoded String cached in its place. Invalid bytes
       * therefore stay stored for output, and each call returns a decoding with replacement
       * characters.
       */
      public String getEventId() {
         Object ref = this.eventId_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.eventId_ = s;
            }

            return s;
         }
      }

      /**
       * Mirror of getEventId: a String is encoded to UTF-8 once and the ByteString is cached in
       * its place. Alternating calls to the two getters therefore switch the stored form back and
       * forth.
       */
      public ByteString getEventIdBytes() {
         Object ref = this.eventId_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.eventId_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasStatus() {
         return (this.bitField0_ & 2) != 0;
      }

      /**
       * Any number without a Status constant reads as SUCCESS, the constant for 0. For example,
       * status_ 1 gives FAILURE, while both an unset status and an explicit SUCCESS give SUCCESS,
       * so use hasStatus to tell those two apart.
       */
      public CIQMessageResponse.Status getStatus() {
         CIQMessageResponse.Status result = CIQMessageResponse.Status.valueOf(this.status_);
         return result == null ? CIQMessageResponse.Status.SUCCESS : result;
      }

      /**
       * No field is required, so the answer is true. The first call records 1 so later calls
       * return without further work.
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

      /**
       * Writes present fields in field number order, then the unknown fields. writeString accepts
       * either stored form of eventId_. Absent fields are omitted entirely, so a message with
       * nothing set writes only its unknown fields, possibly zero bytes.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         if ((this.bitField0_ & 1) != 0) {
            GeneratedMessageV3.writeString(output, 1, this.eventId_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeEnum(2, this.status_);
         }

         this.unknownFields.writeTo(output);
      }

      /**
       * Cached in memoizedSize, where -1 means not yet computed; the cache holds because the
       * message never changes after construction. For example, event id "abc" costs 1 tag byte + 1
       * length byte + 3 = 5 and status FAILURE costs 1 + 1 = 2, for a total of 7 with no unknown
       * fields.
       */
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) != 0) {
               size += GeneratedMessageV3.computeStringSize(1, this.eventId_);
            }

            if ((this.bitField0_ & 2) != 0) {
               size += CodedOutputStream.computeEnumSize(2, this.status_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      /**
       * Compares presence first, then values for present fields, then unknown fields. Event ids
       * are compared as decoded Strings and status as raw numbers. An object of another class goes
       * to the base comparison.
       */
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof CIQMessageResponse)) {
            return super.equals(obj);
         } else {
            CIQMessageResponse other = (CIQMessageResponse)obj;
            if (this.hasEventId() != other.hasEventId()) {
               return false;
            } else if (this.hasEventId() && !this.getEventId().equals(other.getEventId())) {
               return false;
            } else if (this.hasStatus() != other.hasStatus()) {
               return false;
            } else if (this.hasStatus() && this.status_ != other.status_) {
               return false;
            } else {
               return this.unknownFields.equals(other.unknownFields);
            }
         }
      }

      /**
       * Cached in memoizedHashCode, where 0 means not computed, so a hash that happens to be 0 is
       * recomputed on every call. Each present field mixes in its number (37 * hash + n) before
       * its value (53 * hash + value). For example, status FAILURE adds 37 * h + 2 and then 53
       * times that plus 1.
       */
      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            if (this.hasEventId()) {
               hash = 37 * hash + 1;
               hash = 53 * hash + this.getEventId().hashCode();
            }

            if (this.hasStatus()) {
               hash = 37 * hash + 2;
               hash = 53 * hash + this.status_;
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      /**
       * The in-memory overloads delegate to PARSER, which also checks that the result is
       * initialized. Malformed or truncated input surfaces as InvalidProtocolBufferException.
       */
      public static CIQMessageResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (CIQMessageResponse)PARSER.parseFrom(data);
      }

      public static CIQMessageResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (CIQMessageResponse)PARSER.parseFrom(data, extensionRegistry);
      }

      public static CIQMessageResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (CIQMessageResponse)PARSER.parseFrom(data);
      }

      public static CIQMessageResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (CIQMessageResponse)PARSER.parseFrom(data, extensionRegistry);
      }

      public static CIQMessageResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (CIQMessageResponse)PARSER.parseFrom(data);
      }

      public static CIQMessageResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (CIQMessageResponse)PARSER.parseFrom(data, extensionRegistry);
      }

      /**
       * Stream overloads go through parseWithIOException, so an IOException from the stream itself
       * reaches the caller unwrapped.
       */
      public static CIQMessageResponse parseFrom(InputStream input) throws IOException {
         return (CIQMessageResponse)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static CIQMessageResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (CIQMessageResponse)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      /**
       * Reads a varint length prefix and then exactly that many bytes, so several messages can
       * follow one another on one stream. It returns null when the stream is already at its end.
       */
      public static CIQMessageResponse parseDelimitedFrom(InputStream input) throws IOException {
         return (CIQMessageResponse)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static CIQMessageResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (CIQMessageResponse)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static CIQMessageResponse parseFrom(CodedInputStream input) throws IOException {
         return (CIQMessageResponse)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static CIQMessageResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (CIQMessageResponse)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      /**
       * Returns a new empty builder, ignoring this instance's values; use toBuilder to start from
       * them.
       */
      public GDIDeviceMessages.CIQMessageResponse.Builder newBuilderForType() {
         return newBuilder();
      }

      /**
       * Starts from DEFAULT_INSTANCE, whose toBuilder returns an empty Builder without performing
       * a merge.
       */
      public static GDIDeviceMessages.CIQMessageResponse.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      /**
       * Copies only the prototype's present fields and its unknown fields into the new Builder.
       */
      public static GDIDeviceMessages.CIQMessageResponse.Builder newBuilder(CIQMessageResponse prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * The identity check avoids an empty merge for the default instance; any other instance is
       * merged field by field.
       */
      public GDIDeviceMessages.CIQMessageResponse.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new GDIDeviceMessages.CIQMessageResponse.Builder() : (new GDIDeviceMessages.CIQMessageResponse.Builder()).mergeFrom(this);
      }

      /**
       * Used when this message is a field of a parent builder; changes made through the new
       * builder are reported to that parent.
       */
      protected GDIDeviceMessages.CIQMessageResponse.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         GDIDeviceMessages.CIQMessageResponse.Builder builder = new GDIDeviceMessages.CIQMessageResponse.Builder(parent);
         return builder;
      }

      public static CIQMessageResponse getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<CIQMessageResponse> parser() {
         return PARSER;
      }

      public Parser<CIQMessageResponse> getParserForType() {
         return PARSER;
      }

      public CIQMessageResponse getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      /**
       * Mutable counterpart with the same two fields and the same presence bits. build and
       * buildPartial capture its state in a new immutable message, and the builder can keep
       * changing afterwards without affecting messages already built.
       */
      public static final class Builder extends GeneratedMessageV3.Builder<GDIDeviceMessages.CIQMessageResponse.Builder> implements CIQMessageResponseOrBuilder {
         /**
          * Same bit layout as the message: bit 1 for event id and bit 2 for status.
          */
         private int bitField0_;
         private Object eventId_ = "";
         private int status_ = 0;

         public static final Descriptors.Descriptor getDescriptor() {
            return GDIDeviceMessages.internal_static_GDI_Proto_DeviceMessages_CIQMessageResponse_descriptor;
         }

         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GDIDeviceMessages.internal_static_GDI_Proto_DeviceMessages_CIQMessageResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(CIQMessageResponse.class, GDIDeviceMessages.CIQMessageResponse.Builder.class);
         }

         private Builder() {
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }

         }

         /**
          * Resets each field to its default and clears its bit. The masks -2 and -3 equal ~1 and
          * ~2, so each removes exactly one field's bit. super.clear() also drops the unknown
          * fields.
          */
         public GDIDeviceMessages.CIQMessageResponse.Builder clear() {
            super.clear();
            this.eventId_ = "";
            this.bitField0_ &= -2;
            this.status_ = 0;
            this.bitField0_ &= -3;
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return GDIDeviceMessages.internal_static_GDI_Proto_DeviceMessages_CIQMessageResponse_descriptor;
         }

         public CIQMessageResponse getDefaultInstanceForType() {
            return GDIDeviceMessages.CIQMessageResponse.getDefaultInstance();
         }

         /**
          * buildPartial does the work. The isInitialized check cannot fail for this type because
          * it has no required fields.
          */
         public CIQMessageResponse build() {
            CIQMessageResponse result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * Values are copied even when their bit is clear, but only set bits reach the result, so
          * an unset field reads back as its default. onBuilt then informs the base builder that a
          * message was produced.
          */
         public CIQMessageResponse buildPartial() {
            CIQMessageResponse result = new CIQMessageResponse(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
               to_bitField0_ |= 1;
            }

            result.eventId_ = this.eventId_;
            if ((from_bitField0_ & 2) != 0) {
               to_bitField0_ |= 2;
            }

            result.status_ = this.status_;
            result.bitField0_ = to_bitField0_;
            this.onBuilt();
            return result;
         }

         public GDIDeviceMessages.CIQMessageResponse.Builder clone() {
            return (GDIDeviceMessages.CIQMessageResponse.Builder)super.clone();
         }

         /**
          * This override and the ones below only narrow the base implementation's return type to
          * this Builder.
          */
         public GDIDeviceMessages.CIQMessageResponse.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (GDIDeviceMessages.CIQMessageResponse.Builder)super.setField(field, value);
         }

         public GDIDeviceMessages.CIQMessageResponse.Builder clearField(Descriptors.FieldDescriptor field) {
            return (GDIDeviceMessages.CIQMessageResponse.Builder)super.clearField(field);
         }

         public GDIDeviceMessages.CIQMessageResponse.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (GDIDeviceMessages.CIQMessageResponse.Builder)super.clearOneof(oneof);
         }

         public GDIDeviceMessages.CIQMessageResponse.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (GDIDeviceMessages.CIQMessageResponse.Builder)super.setRepeatedField(field, index, value);
         }

         public GDIDeviceMessages.CIQMessageResponse.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (GDIDeviceMessages.CIQMessageResponse.Builder)super.addRepeatedField(field, value);
         }

         public final GDIDeviceMessages.CIQMessageResponse.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         public final GDIDeviceMessages.CIQMessageResponse.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }

         /**
          * Dispatches to the typed merge when it can. Any other Message goes to the reflective
          * merge in the base class, which rejects a message of a different type.
          */
         public GDIDeviceMessages.CIQMessageResponse.Builder mergeFrom(Message other) {
            if (other instanceof CIQMessageResponse) {
               return this.mergeFrom((CIQMessageResponse)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         /**
          * Each field present in other overwrites this builder's value and sets its bit, fields
          * absent in other are left alone, and unknown fields are combined. For example, merging
          * {status: FAILURE} into {event id "a"} gives a builder holding both.
          */
         public GDIDeviceMessages.CIQMessageResponse.Builder mergeFrom(CIQMessageResponse other) {
            if (other == GDIDeviceMessages.CIQMessageResponse.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasEventId()) {
                  this.bitField0_ |= 1;
                  // Takes the stored object as it is, String or ByteString, so no UTF-8 conversion
                  // happens during the merge.
                  this.eventId_ = other.eventId_;
                  this.onChanged();
               }

               if (other.hasStatus()) {
                  // Goes through setStatus, which stores the constant's number and sets bit 2.
                  this.setStatus(other.getStatus());
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         /**
          * Always true because no field is required.
          */
         public final boolean isInitialized() {
            return true;
         }

         /**
          * Parses a whole message and merges it in. If parsing fails, the part read before the
          * error is still merged in the finally block before the underlying exception is thrown.
          * The builder can therefore be left partly updated after an exception.
          */
         public GDIDeviceMessages.CIQMessageResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            CIQMessageResponse parsedMessage = null;

            try {
               parsedMessage = GDIDeviceMessages.CIQMessageResponse.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (CIQMessageResponse)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public boolean hasEventId() {
            return (this.bitField0_ & 1) != 0;
         }

         /**
          * Same lazy decoding as the message getter: the String replaces stored bytes only when
          * they are valid UTF-8.
          */
         public String getEventId() {
            Object ref = this.eventId_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               if (bs.isValidUtf8()) {
                  this.eventId_ = s;
               }

               return s;
            } else {
               return (String)ref;
            }
         }

         /**
          * Encodes a stored String once and caches the ByteString, so the next getEventId call
          * decodes it again.
          */
         public ByteString getEventIdBytes() {
            Object ref = this.eventId_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.eventId_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         /**
          * Rejects null with NullPointerException. An empty string is accepted and counts as
          * present, so hasEventId returns true and the field is written with zero length.
          */
         public GDIDeviceMessages.CIQMessageResponse.Builder setEventId(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.eventId_ = value;
               this.onChanged();
               return this;
            }
         }

         /**
          * Resets to the default instance's value, an empty string, and clears bit 1 so the field
          * is omitted on output.
          */
         public GDIDeviceMessages.CIQMessageResponse.Builder clearEventId() {
            this.bitField0_ &= -2;
            this.eventId_ = GDIDeviceMessages.CIQMessageResponse.getDefaultInstance().getEventId();
            this.onChanged();
            return this;
         }

         /**
          * Stores the bytes without UTF-8 validation. Invalid bytes are kept exactly as given and
          * are decoded, with replacement characters, only when getEventId is called.
          */
         public GDIDeviceMessages.CIQMessageResponse.Builder setEventIdBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.eventId_ = value;
               this.onChanged();
               return this;
            }
         }

         public boolean hasStatus() {
            return (this.bitField0_ & 2) != 0;
         }

         /**
          * Same mapping as the message: any number without a Status constant reads as SUCCESS.
          */
         public CIQMessageResponse.Status getStatus() {
            CIQMessageResponse.Status result = CIQMessageResponse.Status.valueOf(this.status_);
            return result == null ? CIQMessageResponse.Status.SUCCESS : result;
         }

         /**
          * Stores the constant's number, so FAILURE becomes 1, and marks the field present.
          */
         public GDIDeviceMessages.CIQMessageResponse.Builder setStatus(CIQMessageResponse.Status value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 2;
               this.status_ = value.getNumber();
               this.onChanged();
               return this;
            }
         }

         /**
          * Resets the number to 0 and clears bit 2, so getStatus returns SUCCESS but hasStatus
          * returns false.
          */
         public GDIDeviceMessages.CIQMessageResponse.Builder clearStatus() {
            this.bitField0_ &= -3;
            this.status_ = 0;
            this.onChanged();
            return this;
         }
      }

      /**
       * Two values, SUCCESS = 0 and FAILURE = 1. The declaration order must match the descriptor's
       * value order, because getValueDescriptor and valueOf(EnumValueDescriptor) index by
       * position.
       */
      public static enum Status implements ProtocolMessageEnum {
         SUCCESS(0),
         FAILURE(1);

         public static final int SUCCESS_VALUE = 0;
         public static final int FAILURE_VALUE = 1;
         /**
          * Lookup object the library uses to turn wire numbers into constants; it defers to
          * forNumber.
          */
         private static final Internal.EnumLiteMap<GDIDeviceMessages.CIQMessageResponse.Status> internalValueMap = new Internal.EnumLiteMap<GDIDeviceMessages.CIQMessageResponse.Status>() {
            public GDIDeviceMessages.CIQMessageResponse.Status findValueByNumber(int number) {
               return GDIDeviceMessages.CIQMessageResponse.Status.forNumber(number);
            }
         };
         /**
          * Cached copy of values(), so valueOf(EnumValueDescriptor) does not allocate a new array
          * on each call.
          */
         private static final GDIDeviceMessages.CIQMessageResponse.Status[] VALUES = values();
         private final int value;

         /**
          * Marked deprecated; it is an alias for forNumber and returns null for an unknown number
          * rather than throwing.
          */
         @Deprecated
         public static GDIDeviceMessages.CIQMessageResponse.Status valueOf(int value) {
            return forNumber(value);
         }

         /**
          * Returns null for any number other than 0 and 1. getStatus and the parse constructor
          * rely on that null to detect values without a constant.
          */
         public static GDIDeviceMessages.CIQMessageResponse.Status forNumber(int value) {
            switch(value) {
            case 0:
               return SUCCESS;
            case 1:
               return FAILURE;
            default:
               return null;
            }
         }

         public static Internal.EnumLiteMap<GDIDeviceMessages.CIQMessageResponse.Status> internalGetValueMap() {
            return internalValueMap;
         }

         public final int getNumber() {
            return this.value;
         }

         /**
          * Uses the constant's ordinal as the index into the descriptor's values, so FAILURE, with
          * ordinal 1, maps to the second entry.
          */
         public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.ordinal());
         }

         public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
         }

         /**
          * Status is the only enum nested in CIQMessageResponse, so it sits at index 0.
          */
         public static final Descriptors.EnumDescriptor getDescriptor() {
            return (Descriptors.EnumDescriptor)GDIDeviceMessages.CIQMessageResponse.getDescriptor().getEnumTypes().get(0);
         }

         /**
          * Rejects a descriptor of another enum type with IllegalArgumentException, then maps its
          * index into VALUES; index 1 gives FAILURE.
          */
         public static GDIDeviceMessages.CIQMessageResponse.Status valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
               throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
               return VALUES[desc.getIndex()];
            }
         }

         /**
          * Stores the wire number that getNumber returns.
          */
         private Status(int value) {
            this.value = value;
         }
      }
   }

   /**
    * Read-only view of a CIQMessageRequest or its Builder: three optional strings, each with has,
    * String and ByteString accessors.
    */
   public interface CIQMessageRequestOrBuilder extends MessageOrBuilder {
      boolean hasEventId();

      String getEventId();

      ByteString getEventIdBytes();

      boolean hasAppId();

      String getAppId();

      ByteString getAppIdBytes();

      boolean hasPayload();

      String getPayload();

      ByteString getPayloadBytes();
   }

   /**
    * Immutable message with three optional string fields: event id (1), app id (2) and payload
    * (3), tracked by presence bits 1, 2 and 4. Each field stores a String or a ByteString and
    * converts on demand, as CIQMessageResponse does with its event id.
    */
   public static final class CIQMessageRequest extends GeneratedMessageV3 implements CIQMessageRequestOrBuilder {
      private static final long serialVersionUID = 0L;
      /**
       * Bit 1 marks event id, bit 2 app id and bit 4 payload; a value of 7 means all three are
       * present.
       */
      private int bitField0_;
      public static final int EVENT_ID_FIELD_NUMBER = 1;
      /**
       * Each string slot is volatile, so a getter's cached conversion is seen by other threads
       * sharing the message.
       */
      private volatile Object eventId_;
      public static final int APP_ID_FIELD_NUMBER = 2;
      private volatile Object appId_;
      public static final int PAYLOAD_FIELD_NUMBER = 3;
      private volatile Object payload_;
      private byte memoizedIsInitialized;
      /**
       * Shared empty instance with all three strings empty and no bits set.
       */
      private static final CIQMessageRequest DEFAULT_INSTANCE = new CIQMessageRequest();
      @Deprecated
      public static final Parser<CIQMessageRequest> PARSER = new AbstractParser<CIQMessageRequest>() {
         public CIQMessageRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new CIQMessageRequest(input, extensionRegistry);
         }
      };

      /**
       * Used by buildPartial, which fills the three fields and the bits after this constructor
       * returns.
       */
      private CIQMessageRequest(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      /**
       * Defaults all three strings to empty, the values read back when a field is absent.
       */
      private CIQMessageRequest() {
         this.memoizedIsInitialized = -1;
         this.eventId_ = "";
         this.appId_ = "";
         this.payload_ = "";
      }

      protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new CIQMessageRequest();
      }

      /**
       * Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2, length-delimited: (1 << 3) | 2
       * = 10, (2 << 3) | 2 = 18, (3 << 3) | 2 = 26. Any other tag, including a known field number
       * with a different wire type, goes to the unknown fields.
       */
      private CIQMessageRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         }

         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
         try {
            boolean done = false;
            while (!done) {
               int tag = input.readTag();
               switch (tag) {
               case 0:
                  done = true;
                  break;
               case 10: {
                  // Raw bytes are kept as read, and a later occurrence of the same field replaces
                  // them; the same holds for app id and payload below.
                  ByteString bs = input.readBytes();
                  this.bitField0_ |= 1;
                  this.eventId_ = bs;
                  break;
               }
               case 18: {
                  ByteString bs = input.readBytes();
                  this.bitField0_ |= 2;
                  this.appId_ = bs;
                  break;
               }
               case 26: {
                  ByteString bs = input.readBytes();
                  this.bitField0_ |= 4;
                  this.payload_ = bs;
                  break;
               }
               default:
                  if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Carries the partly parsed request, so a builder merge can keep the fields read so
            // far.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
         } finally {
            // Runs whether parsing finished or failed, so an unfinished message still has its
            // unknown fields set.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return GDIDeviceMessages.internal_static_GDI_Proto_DeviceMessages_CIQMessageRequest_descriptor;
      }

      /**
       * Resolves reflective accessors once for this message and Builder pair, using the names
       * "EventId", "AppId" and "Payload".
       */
      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return GDIDeviceMessages.internal_static_GDI_Proto_DeviceMessages_CIQMessageRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(CIQMessageRequest.class, GDIDeviceMessages.CIQMessageRequest.Builder.class);
      }

      public boolean hasEventId() {
         return (this.bitField0_ & 1) != 0;
      }

      /**
       * Decodes stored bytes and caches the String only when they are valid UTF-8; otherwise each
       * call decodes again.
       */
      public String getEventId() {
         Object ref = this.eventId_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.eventId_ = s;
            }

            return s;
         }
      }

      /**
       * Encodes a stored String once and caches the ByteString, so the two getters each switch the
       * stored form to the one last requested.
       */
      public ByteString getEventIdBytes() {
         Object ref = this.eventId_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.eventId_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasAppId() {
         return (this.bitField0_ & 2) != 0;
      }

      /**
       * Same conversion rule for the app id: the String replaces stored bytes only if they are
       * valid UTF-8.
       */
      public String getAppId() {
         Object ref = this.appId_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.appId_ = s;
            }

            return s;
         }
      }

      public ByteString getAppIdBytes() {
         Object ref = this.appId_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.appId_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Bit 4 marks the payload present; an empty payload that was set explicitly still returns
       * true.
       */
      public boolean hasPayload() {
         return (this.bitField0_ & 4) != 0;
      }

      /**
       * The payload is treated as text. Non-UTF-8 bytes decode with replacement characters, and
       * the original bytes stay stored for output.
       */
      public String getPayload() {
         Object ref = this.payload_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.payload_ = s;
            }

            return s;
         }
      }

      public ByteString getPayloadBytes() {
         Object ref = this.payload_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.payload_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Nothing is required, so the first call records 1 and every call returns true.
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

      /**
       * Fields are written in number order 1, 2, 3, each only when its bit is set, followed by the
       * unknown fields.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         if ((this.bitField0_ & 1) != 0) {
            GeneratedMessageV3.writeString(output, 1, this.eventId_);
         }

         if ((this.bitField0_ & 2) != 0) {
            GeneratedMessageV3.writeString(output, 2, this.appId_);
         }

         if ((this.bitField0_ & 4) != 0) {
            GeneratedMessageV3.writeString(output, 3, this.payload_);
         }

         this.unknownFields.writeTo(output);
      }

      /**
       * Example: event id "e1" (1 + 1 + 2 = 4), app id "a" (1 + 1 + 1 = 3) and payload "xyz" (1 +
       * 1 + 3 = 5) total 12 bytes. A string of 128 bytes or more needs a two-byte length prefix.
       */
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) != 0) {
               size += GeneratedMessageV3.computeStringSize(1, this.eventId_);
            }

            if ((this.bitField0_ & 2) != 0) {
               size += GeneratedMessageV3.computeStringSize(2, this.appId_);
            }

            if ((this.bitField0_ & 4) != 0) {
               size += GeneratedMessageV3.computeStringSize(3, this.payload_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      /**
       * Presence must match for each field and present values must be equal as decoded Strings.
       * Because decoding uses replacement characters, two different invalid byte sequences can
       * decode to the same text and compare equal.
       */
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof CIQMessageRequest)) {
            return super.equals(obj);
         } else {
            CIQMessageRequest other = (CIQMessageRequest)obj;
            if (this.hasEventId() != other.hasEventId()) {
               return false;
            } else if (this.hasEventId() && !this.getEventId().equals(other.getEventId())) {
               return false;
            } else if (this.hasAppId() != other.hasAppId()) {
               return false;
            } else if (this.hasAppId() && !this.getAppId().equals(other.getAppId())) {
               return false;
            } else if (this.hasPayload() != other.hasPayload()) {
               return false;
            } else if (this.hasPayload() && !this.getPayload().equals(other.getPayload())) {
               return false;
            } else {
               return this.unknownFields.equals(other.unknownFields);
            }
         }
      }

      /**
       * Field numbers 1, 2 and 3 are mixed in before each present value, so swapping the app id
       * and payload texts changes the hash. The result is cached in memoizedHashCode.
       */
      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            if (this.hasEventId()) {
               hash = 37 * hash + 1;
               hash = 53 * hash + this.getEventId().hashCode();
            }

            if (this.hasAppId()) {
               hash = 37 * hash + 2;
               hash = 53 * hash + this.getAppId().hashCode();
            }

            if (this.hasPayload()) {
               hash = 37 * hash + 3;
               hash = 53 * hash + this.getPayload().hashCode();
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      /**
       * In-memory overloads throw InvalidProtocolBufferException for malformed or truncated input.
       */
      public static CIQMessageRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (CIQMessageRequest)PARSER.parseFrom(data);
      }

      public static CIQMessageRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (CIQMessageRequest)PARSER.parseFrom(data, extensionRegistry);
      }

      public static CIQMessageRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (CIQMessageRequest)PARSER.parseFrom(data);
      }

      public static CIQMessageRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (CIQMessageRequest)PARSER.parseFrom(data, extensionRegistry);
      }

      public static CIQMessageRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (CIQMessageRequest)PARSER.parseFrom(data);
      }

      public static CIQMessageRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (CIQMessageRequest)PARSER.parseFrom(data, extensionRegistry);
      }

      /**
       * Stream overloads let stream I/O errors surface as a plain IOException.
       */
      public static CIQMessageRequest parseFrom(InputStream input) throws IOException {
         return (CIQMessageRequest)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static CIQMessageRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (CIQMessageRequest)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      /**
       * Reads one length-prefixed request, so repeated calls read consecutive requests from the
       * same stream.
       */
      public static CIQMessageRequest parseDelimitedFrom(InputStream input) throws IOException {
         return (CIQMessageRequest)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static CIQMessageRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (CIQMessageRequest)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static CIQMessageRequest parseFrom(CodedInputStream input) throws IOException {
         return (CIQMessageRequest)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static CIQMessageRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (CIQMessageRequest)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public GDIDeviceMessages.CIQMessageRequest.Builder newBuilderForType() {
         return newBuilder();
      }

      /**
       * An empty builder with all three fields unset.
       */
      public static GDIDeviceMessages.CIQMessageRequest.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      /**
       * Only the prototype's present fields are copied, along with its unknown fields.
       */
      public static GDIDeviceMessages.CIQMessageRequest.Builder newBuilder(CIQMessageRequest prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * The default instance yields an empty builder directly; any other instance is merged into a
       * new builder.
       */
      public GDIDeviceMessages.CIQMessageRequest.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new GDIDeviceMessages.CIQMessageRequest.Builder() : (new GDIDeviceMessages.CIQMessageRequest.Builder()).mergeFrom(this);
      }

      protected GDIDeviceMessages.CIQMessageRequest.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         GDIDeviceMessages.CIQMessageRequest.Builder builder = new GDIDeviceMessages.CIQMessageRequest.Builder(parent);
         return builder;
      }

      public static CIQMessageRequest getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<CIQMessageRequest> parser() {
         return PARSER;
      }

      public Parser<CIQMessageRequest> getParserForType() {
         return PARSER;
      }

      public CIQMessageRequest getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      /**
       * Mutable form of CIQMessageRequest. Setters reject null and set the field's bit, and clear
       * methods reset the field to empty and drop the bit.
       */
      public static final class Builder extends GeneratedMessageV3.Builder<GDIDeviceMessages.CIQMessageRequest.Builder> implements CIQMessageRequestOrBuilder {
         /**
          * Same bit layout as the message: 1 for event id, 2 for app id, 4 for payload.
          */
         private int bitField0_;
         private Object eventId_ = "";
         private Object appId_ = "";
         private Object payload_ = "";

         public static final Descriptors.Descriptor getDescriptor() {
            return GDIDeviceMessages.internal_static_GDI_Proto_DeviceMessages_CIQMessageRequest_descriptor;
         }

         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GDIDeviceMessages.internal_static_GDI_Proto_DeviceMessages_CIQMessageRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(CIQMessageRequest.class, GDIDeviceMessages.CIQMessageRequest.Builder.class);
         }

         private Builder() {
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }

         }

         /**
          * The masks -2, -3 and -5 equal ~1, ~2 and ~4, and each clears one field's presence bit
          * while leaving the others unchanged.
          */
         public GDIDeviceMessages.CIQMessageRequest.Builder clear() {
            super.clear();
            this.eventId_ = "";
            this.bitField0_ &= -2;
            this.appId_ = "";
            this.bitField0_ &= -3;
            this.payload_ = "";
            this.bitField0_ &= -5;
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return GDIDeviceMessages.internal_static_GDI_Proto_DeviceMessages_CIQMessageRequest_descriptor;
         }

         public CIQMessageRequest getDefaultInstanceForType() {
            return GDIDeviceMessages.CIQMessageRequest.getDefaultInstance();
         }

         /**
          * Cannot throw for this type because the message has no required fields.
          */
         public CIQMessageRequest build() {
            CIQMessageRequest result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * Presence is copied bit by bit. For example, from_bitField0_ 5 (event id and payload)
          * gives to_bitField0_ 5; the app id value is still copied but reads as absent.
          */
         public CIQMessageRequest buildPartial() {
            CIQMessageRequest result = new CIQMessageRequest(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
               to_bitField0_ |= 1;
            }

            result.eventId_ = this.eventId_;
            if ((from_bitField0_ & 2) != 0) {
               to_bitField0_ |= 2;
            }

            result.appId_ = this.appId_;
            if ((from_bitField0_ & 4) != 0) {
               to_bitField0_ |= 4;
            }

            result.payload_ = this.payload_;
            result.bitField0_ = to_bitField0_;
            this.onBuilt();
            return result;
         }

         public GDIDeviceMessages.CIQMessageRequest.Builder clone() {
            return (GDIDeviceMessages.CIQMessageRequest.Builder)super.clone();
         }

         /**
          * This override and those below only narrow the base class's return type to this Builder.
          */
         public GDIDeviceMessages.CIQMessageRequest.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (GDIDeviceMessages.CIQMessageRequest.Builder)super.setField(field, value);
         }

         public GDIDeviceMessages.CIQMessageRequest.Builder clearField(Descriptors.FieldDescriptor field) {
            return (GDIDeviceMessages.CIQMessageRequest.Builder)super.clearField(field);
         }

         public GDIDeviceMessages.CIQMessageRequest.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (GDIDeviceMessages.CIQMessageRequest.Builder)super.clearOneof(oneof);
         }

         public GDIDeviceMessages.CIQMessageRequest.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (GDIDeviceMessages.CIQMessageRequest.Builder)super.setRepeatedField(field, index, value);
         }

         public GDIDeviceMessages.CIQMessageRequest.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (GDIDeviceMessages.CIQMessageRequest.Builder)super.addRepeatedField(field, value);
         }

         public final GDIDeviceMessages.CIQMessageRequest.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         public final GDIDeviceMessages.CIQMessageRequest.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }

         /**
          * Typed merge for a CIQMessageRequest; any other Message goes to the base class's
          * reflective merge.
          */
         public GDIDeviceMessages.CIQMessageRequest.Builder mergeFrom(Message other) {
            if (other instanceof CIQMessageRequest) {
               return this.mergeFrom((CIQMessageRequest)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         /**
          * Present fields of other overwrite this builder's values, and absent ones leave existing
          * values in place. For example, merging {payload "p"} into {event id "e", payload "q"}
          * gives event id "e" and payload "p".
          */
         public GDIDeviceMessages.CIQMessageRequest.Builder mergeFrom(CIQMessageRequest other) {
            if (other == GDIDeviceMessages.CIQMessageRequest.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasEventId()) {
                  this.bitField0_ |= 1;
                  // Copies the stored object as it is, so a ByteString stays undecoded.
                  this.eventId_ = other.eventId_;
                  this.onChanged();
               }

               if (other.hasAppId()) {
                  this.bitField0_ |= 2;
                  this.appId_ = other.appId_;
                  this.onChanged();
               }

               if (other.hasPayload()) {
                  this.bitField0_ |= 4;
                  this.payload_ = other.payload_;
                  this.onChanged();
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         /**
          * On failure, whatever was parsed before the error is merged in the finally block, and
          * then the underlying exception propagates. The builder can be partly updated when this
          * throws.
          */
         public GDIDeviceMessages.CIQMessageRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            CIQMessageRequest parsedMessage = null;

            try {
               parsedMessage = GDIDeviceMessages.CIQMessageRequest.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (CIQMessageRequest)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public boolean hasEventId() {
            return (this.bitField0_ & 1) != 0;
         }

         /**
          * Same lazy decoding as the message getter, caching the String only for valid UTF-8.
          */
         public String getEventId() {
            Object ref = this.eventId_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               if (bs.isValidUtf8()) {
                  this.eventId_ = s;
               }

               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getEventIdBytes() {
            Object ref = this.eventId_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.eventId_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         /**
          * An empty string is accepted and counts as present; only null is rejected.
          */
         public GDIDeviceMessages.CIQMessageRequest.Builder setEventId(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.eventId_ = value;
               this.onChanged();
               return this;
            }
         }

         /**
          * Resets to the default instance's empty string and clears bit 1.
          */
         public GDIDeviceMessages.CIQMessageRequest.Builder clearEventId() {
            this.bitField0_ &= -2;
            this.eventId_ = GDIDeviceMessages.CIQMessageRequest.getDefaultInstance().getEventId();
            this.onChanged();
            return this;
         }

         /**
          * Stores the bytes without checking UTF-8; decoding happens only if getEventId is called.
          */
         public GDIDeviceMessages.CIQMessageRequest.Builder setEventIdBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.eventId_ = value;
               this.onChanged();
               return this;
            }
         }

         public boolean hasAppId() {
            return (this.bitField0_ & 2) != 0;
         }

         /**
          * Decodes stored app id bytes, caching the String only when they are valid UTF-8.
          */
         public String getAppId() {
            Object ref = this.appId_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               if (bs.isValidUtf8()) {
                  this.appId_ = s;
               }

               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getAppIdBytes() {
            Object ref = this.appId_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.appId_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         /**
          * Marks bit 2 and keeps the String as given; it is encoded to UTF-8 only when written or
          * when getAppIdBytes is called.
          */
         public GDIDeviceMessages.CIQMessageRequest.Builder setAppId(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 2;
               this.appId_ = value;
               this.onChanged();
               return this;
            }
         }

         /**
          * Resets to an empty string and clears bit 2, so the app id is omitted on output.
          */
         public GDIDeviceMessages.CIQMessageRequest.Builder clearAppId() {
            this.bitField0_ &= -3;
            this.appId_ = GDIDeviceMessages.CIQMessageRequest.getDefaultInstance().getAppId();
            this.onChanged();
            return this;
         }

         /**
          * Stores raw app id bytes and marks bit 2; invalid UTF-8 is not rejected here.
          */
         public GDIDeviceMessages.CIQMessageRequest.Builder setAppIdBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 2;
               this.appId_ = value;
               this.onChanged();
               return this;
            }
         }

         public boolean hasPayload() {
            return (this.bitField0_ & 4) != 0;
         }

         /**
          * Decodes stored payload bytes, caching the String only when they are valid UTF-8.
          */
         public String getPayload() {
            Object ref = this.payload_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               if (bs.isValidUtf8()) {
                  this.payload_ = s;
               }

               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getPayloadBytes() {
            Object ref = this.payload_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.payload_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         /**
          * Marks bit 4; an empty payload still counts as present and is written with zero length.
          */
         public GDIDeviceMessages.CIQMessageRequest.Builder setPayload(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 4;
               this.payload_ = value;
               this.onChanged();
               return this;
            }
         }

         /**
          * Resets to an empty string and clears bit 4.
          */
         public GDIDeviceMessages.CIQMessageRequest.Builder clearPayload() {
            this.bitField0_ &= -5;
            this.payload_ = GDIDeviceMessages.CIQMessageRequest.getDefaultInstance().getPayload();
            this.onChanged();
            return this;
         }

         /**
          * Stores raw payload bytes and marks bit 4 without checking UTF-8.
          */
         public GDIDeviceMessages.CIQMessageRequest.Builder setPayloadBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 4;
               this.payload_ = value;
               this.onChanged();
               return this;
            }
         }
      }
   }

   /**
    * No accessors, because CIQMessageUnsubscribeNotification has no fields; the view offers only
    * what MessageOrBuilder provides.
    */
   public interface CIQMessageUnsubscribeNotificationOrBuilder extends MessageOrBuilder {
   }

   /**
    * Message with no fields, so anything it carries is unknown fields, and two instances are equal
    * exactly when their unknown fields are equal. Inside DeviceMessageService its presence is
    * tracked by bit 2.
    */
   public static final class CIQMessageUnsubscribeNotification extends GeneratedMessageV3 implements CIQMessageUnsubscribeNotificationOrBuilder {
      private static final long serialVersionUID = 0L;
      private byte memoizedIsInitialized;
      /**
       * Shared empty instance; getMessageUnsubscribe returns it when the field is unset.
       */
      private static final CIQMessageUnsubscribeNotification DEFAULT_INSTANCE = new CIQMessageUnsubscribeNotification();
      @Deprecated
      public static final Parser<CIQMessageUnsubscribeNotification> PARSER = new AbstractParser<CIQMessageUnsubscribeNotification>() {
         public CIQMessageUnsubscribeNotification parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new CIQMessageUnsubscribeNotification(input, extensionRegistry);
         }
      };

      private CIQMessageUnsubscribeNotification(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private CIQMessageUnsubscribeNotification() {
         this.memoizedIsInitialized = -1;
      }

      protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new CIQMessageUnsubscribeNotification();
      }

      /**
       * Every tag goes to the unknown fields, because there are no known ones. The loop ends on
       * tag 0 at end of input, or when parseUnknownField reports an end-group tag.
       */
      private CIQMessageUnsubscribeNotification(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         }

         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
         try {
            boolean done = false;
            while (!done) {
               int tag = input.readTag();
               // The || short-circuits, so parseUnknownField is not called for tag 0.
               if (tag == 0 || !this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Attaches the partial instance so a builder merge keeps any unknown fields read
            // before the error.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
         } finally {
            // Runs whether parsing finished or failed.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return GDIDeviceMessages.internal_static_GDI_Proto_DeviceMessages_CIQMessageUnsubscribeNotification_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return GDIDeviceMessages.internal_static_GDI_Proto_DeviceMessages_CIQMessageUnsubscribeNotification_fieldAccessorTable.ensureFieldAccessorsInitialized(CIQMessageUnsubscribeNotification.class, GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder.class);
      }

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

      /**
       * Only unknown fields are written, so an instance without any serialises to zero bytes.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         this.unknownFields.writeTo(output);
      }

      /**
       * The size equals the unknown fields' size, 0 for an instance built from an empty builder,
       * and is cached after the first call.
       */
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      /**
       * Equality depends only on unknown fields once the classes match.
       */
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof CIQMessageUnsubscribeNotification)) {
            return super.equals(obj);
         } else {
            CIQMessageUnsubscribeNotification other = (CIQMessageUnsubscribeNotification)obj;
            return this.unknownFields.equals(other.unknownFields);
         }
      }

      /**
       * Only the descriptor and the unknown fields feed the hash, so all instances without unknown
       * fields share one hash value.
       */
      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      /**
       * Delegates to PARSER; empty input yields an instance equal to the default.
       */
      public static CIQMessageUnsubscribeNotification parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (CIQMessageUnsubscribeNotification)PARSER.parseFrom(data);
      }

      public static CIQMessageUnsubscribeNotification parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (CIQMessageUnsubscribeNotification)PARSER.parseFrom(data, extensionRegistry);
      }

      public static CIQMessageUnsubscribeNotification parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (CIQMessageUnsubscribeNotification)PARSER.parseFrom(data);
      }

      public static CIQMessageUnsubscribeNotification parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (CIQMessageUnsubscribeNotification)PARSER.parseFrom(data, extensionRegistry);
      }

      public static CIQMessageUnsubscribeNotification parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (CIQMessageUnsubscribeNotification)PARSER.parseFrom(data);
      }

      public static CIQMessageUnsubscribeNotification parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (CIQMessageUnsubscribeNotification)PARSER.parseFrom(data, extensionRegistry);
      }

      /**
       * Stream overloads let I/O errors surface as a plain IOException.
       */
      public static CIQMessageUnsubscribeNotification parseFrom(InputStream input) throws IOException {
         return (CIQMessageUnsubscribeNotification)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static CIQMessageUnsubscribeNotification parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (CIQMessageUnsubscribeNotification)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      /**
       * Reads one length-prefixed instance; a zero length prefix gives an empty instance.
       */
      public static CIQMessageUnsubscribeNotification parseDelimitedFrom(InputStream input) throws IOException {
         return (CIQMessageUnsubscribeNotification)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static CIQMessageUnsubscribeNotification parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (CIQMessageUnsubscribeNotification)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static CIQMessageUnsubscribeNotification parseFrom(CodedInputStream input) throws IOException {
         return (CIQMessageUnsubscribeNotification)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static CIQMessageUnsubscribeNotification parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (CIQMessageUnsubscribeNotification)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder newBuilderForType() {
         return newBuilder();
      }

      /**
       * Returns an empty builder from DEFAULT_INSTANCE.
       */
      public static GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder newBuilder(CIQMessageUnsubscribeNotification prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * The default instance yields a plain empty builder; any other instance has its unknown
       * fields merged in.
       */
      public GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder() : (new GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder()).mergeFrom(this);
      }

      protected GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder builder = new GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder(parent);
         return builder;
      }

      public static CIQMessageUnsubscribeNotification getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<CIQMessageUnsubscribeNotification> parser() {
         return PARSER;
      }

      public Parser<CIQMessageUnsubscribeNotification> getParserForType() {
         return PARSER;
      }

      public CIQMessageUnsubscribeNotification getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      /**
       * Builder with no field state of its own; it only gathers unknown fields through merges and
       * parsing.
       */
      public static final class Builder extends GeneratedMessageV3.Builder<GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder> implements CIQMessageUnsubscribeNotificationOrBuilder {
         public static final Descriptors.Descriptor getDescriptor() {
            return GDIDeviceMessages.internal_static_GDI_Proto_DeviceMessages_CIQMessageUnsubscribeNotification_descriptor;
         }

         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GDIDeviceMessages.internal_static_GDI_Proto_DeviceMessages_CIQMessageUnsubscribeNotification_fieldAccessorTable.ensureFieldAccessorsInitialized(CIQMessageUnsubscribeNotification.class, GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder.class);
         }

         private Builder() {
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }

         }

         /**
          * Only the base state, including unknown fields, needs clearing.
          */
         public GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder clear() {
            super.clear();
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return GDIDeviceMessages.internal_static_GDI_Proto_DeviceMessages_CIQMessageUnsubscribeNotification_descriptor;
         }

         public CIQMessageUnsubscribeNotification getDefaultInstanceForType() {
            return GDIDeviceMessages.CIQMessageUnsubscribeNotification.getDefaultInstance();
         }

         /**
          * Cannot throw because there are no required fields.
          */
         public CIQMessageUnsubscribeNotification build() {
            CIQMessageUnsubscribeNotification result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * Creates the message from the builder's unknown fields and nothing else.
          */
         public CIQMessageUnsubscribeNotification buildPartial() {
            CIQMessageUnsubscribeNotification result = new CIQMessageUnsubscribeNotification(this);
            this.onBuilt();
            return result;
         }

         public GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder clone() {
            return (GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder)super.clone();
         }

         public GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder)super.setField(field, value);
         }

         public GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder clearField(Descriptors.FieldDescriptor field) {
            return (GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder)super.clearField(field);
         }

         public GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder)super.clearOneof(oneof);
         }

         public GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder)super.setRepeatedField(field, index, value);
         }

         public GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder)super.addRepeatedField(field, value);
         }

         public final GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         public final GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }

         public GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder mergeFrom(Message other) {
            if (other instanceof CIQMessageUnsubscribeNotification) {
               return this.mergeFrom((CIQMessageUnsubscribeNotification)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         /**
          * The default instance is skipped because it holds nothing; any other instance
          * contributes only its unknown fields.
          */
         public GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder mergeFrom(CIQMessageUnsubscribeNotification other) {
            if (other == GDIDeviceMessages.CIQMessageUnsubscribeNotification.getDefaultInstance()) {
               return this;
            } else {
               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         /**
          * On failure, the partial result is merged in the finally block before the exception
          * propagates.
          */
         public GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            CIQMessageUnsubscribeNotification parsedMessage = null;

            try {
               parsedMessage = GDIDeviceMessages.CIQMessageUnsubscribeNotification.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (CIQMessageUnsubscribeNotification)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }
      }
   }

   /**
    * Read-only view over the single optional last event id string.
    */
   public interface CIQMessageSubscribeNotificationOrBuilder extends MessageOrBuilder {
      boolean hasLastEventId();

      String getLastEventId();

      ByteString getLastEventIdBytes();
   }

   /**
    * Immutable message with one optional string, the last event id, in field 1 with presence bit
    * 1. It is stored as a String or a ByteString and converted on demand.
    */
   public static final class CIQMessageSubscribeNotification extends GeneratedMessageV3 implements CIQMessageSubscribeNotificationOrBuilder {
      private static final long serialVersionUID = 0L;
      /**
       * Only bit 1 is used, marking the last event id present.
       */
      private int bitField0_;
      public static final int LAST_EVENT_ID_FIELD_NUMBER = 1;
      /**
       * Volatile so a cached String or ByteString conversion is seen by other threads sharing the
       * message.
       */
      private volatile Object lastEventId_;
      private byte memoizedIsInitialized;
      /**
       * Shared empty instance; getMessageSubscribe returns it when the field is unset.
       */
      private static final CIQMessageSubscribeNotification DEFAULT_INSTANCE = new CIQMessageSubscribeNotification();
      @Deprecated
      public static final Parser<CIQMessageSubscribeNotification> PARSER = new AbstractParser<CIQMessageSubscribeNotification>() {
         public CIQMessageSubscribeNotification parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new CIQMessageSubscribeNotification(input, extensionRegistry);
         }
      };

      private CIQMessageSubscribeNotification(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      /**
       * Starts with an empty id and no presence bit, the state every parse begins from.
       */
      private CIQMessageSubscribeNotification() {
         this.memoizedIsInitialized = -1;
         this.lastEventId_ = "";
      }

      protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new CIQMessageSubscribeNotification();
      }

      /**
       * Only tag 10, field 1 length-delimited, is recognised. Every other tag goes to the unknown
       * fields, and a repeated field 1 keeps the last value read.
       */
      private CIQMessageSubscribeNotification(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         }

         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
         try {
            boolean done = false;
            while (!done) {
               int tag = input.readTag();
               switch (tag) {
               case 0:
                  done = true;
                  break;
               case 10: {
                  // Stored as raw bytes; UTF-8 is checked only later, when getLastEventId decodes
                  // them.
                  ByteString bs = input.readBytes();
                  this.bitField0_ |= 1;
                  this.lastEventId_ = bs;
                  break;
               }
               default:
                  if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Attaches the partly parsed message so a builder merge keeps what was read.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
         } finally {
            // Runs on both success and failure, so the unknown fields are always set.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return GDIDeviceMessages.internal_static_GDI_Proto_DeviceMessages_CIQMessageSubscribeNotification_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return GDIDeviceMessages.internal_static_GDI_Proto_DeviceMessages_CIQMessageSubscribeNotification_fieldAccessorTable.ensureFieldAccessorsInitialized(CIQMessageSubscribeNotification.class, GDIDeviceMessages.CIQMessageSubscribeNotification.Builder.class);
      }

      /**
       * True only when field 1 was read or set; an explicitly empty id still counts.
       */
      public boolean hasLastEventId() {
         return (this.bitField0_ & 1) != 0;
      }

      /**
       * Decodes stored bytes and caches the String only when they are valid UTF-8.
       */
      public String getLastEventId() {
         Object ref = this.lastEventId_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.lastEventId_ = s;
            }

            return s;
         }
      }

      /**
       * Encodes a stored String once and caches the ByteString in its place.
       */
      public ByteString getLastEventIdBytes() {
         Object ref = this.lastEventId_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.lastEventId_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * No required field, so the result is true and is cached as 1.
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

      /**
       * An absent id writes nothing, while a present empty id writes a tag byte and a zero length,
       * 2 bytes in all.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         if ((this.bitField0_ & 1) != 0) {
            GeneratedMessageV3.writeString(output, 1, this.lastEventId_);
         }

         this.unknownFields.writeTo(output);
      }

      /**
       * For example, an id of 10 ASCII characters costs 1 + 1 + 10 = 12 bytes; the result is
       * cached in memoizedSize.
       */
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) != 0) {
               size += GeneratedMessageV3.computeStringSize(1, this.lastEventId_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      /**
       * Presence must match and, when present, the decoded ids must be equal, followed by the
       * unknown fields.
       */
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof CIQMessageSubscribeNotification)) {
            return super.equals(obj);
         } else {
            CIQMessageSubscribeNotification other = (CIQMessageSubscribeNotification)obj;
            if (this.hasLastEventId() != other.hasLastEventId()) {
               return false;
            } else if (this.hasLastEventId() && !this.getLastEventId().equals(other.getLastEventId())) {
               return false;
            } else {
               return this.unknownFields.equals(other.unknownFields);
            }
         }
      }

      /**
       * Mixes in field number 1 and then the id's String hash when present; the result is cached.
       */
      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            if (this.hasLastEventId()) {
               hash = 37 * hash + 1;
               hash = 53 * hash + this.getLastEventId().hashCode();
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      /**
       * In-memory overloads delegate to PARSER and throw InvalidProtocolBufferException on
       * malformed input.
       */
      public static CIQMessageSubscribeNotification parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (CIQMessageSubscribeNotification)PARSER.parseFrom(data);
      }

      public static CIQMessageSubscribeNotification parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (CIQMessageSubscribeNotification)PARSER.parseFrom(data, extensionRegistry);
      }

      public static CIQMessageSubscribeNotification parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (CIQMessageSubscribeNotification)PARSER.parseFrom(data);
      }

      public static CIQMessageSubscribeNotification parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (CIQMessageSubscribeNotification)PARSER.parseFrom(data, extensionRegistry);
      }

      public static CIQMessageSubscribeNotification parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (CIQMessageSubscribeNotification)PARSER.parseFrom(data);
      }

      public static CIQMessageSubscribeNotification parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (CIQMessageSubscribeNotification)PARSER.parseFrom(data, extensionRegistry);
      }

      /**
       * Stream overloads let I/O errors from the stream surface unwrapped.
       */
      public static CIQMessageSubscribeNotification parseFrom(InputStream input) throws IOException {
         return (CIQMessageSubscribeNotification)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static CIQMessageSubscribeNotification parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (CIQMessageSubscribeNotification)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      /**
       * Reads a varint length and then that many bytes, allowing consecutive messages on one
       * stream.
       */
      public static CIQMessageSubscribeNotification parseDelimitedFrom(InputStream input) throws IOException {
         return (CIQMessageSubscribeNotification)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static CIQMessageSubscribeNotification parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (CIQMessageSubscribeNotification)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static CIQMessageSubscribeNotification parseFrom(CodedInputStream input) throws IOException {
         return (CIQMessageSubscribeNotification)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static CIQMessageSubscribeNotification parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (CIQMessageSubscribeNotification)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public GDIDeviceMessages.CIQMessageSubscribeNotification.Builder newBuilderForType() {
         return newBuilder();
      }

      /**
       * Empty builder starting from DEFAULT_INSTANCE.
       */
      public static GDIDeviceMessages.CIQMessageSubscribeNotification.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static GDIDeviceMessages.CIQMessageSubscribeNotification.Builder newBuilder(CIQMessageSubscribeNotification prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * The default instance gives a plain empty builder; others are merged in.
       */
      public GDIDeviceMessages.CIQMessageSubscribeNotification.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new GDIDeviceMessages.CIQMessageSubscribeNotification.Builder() : (new GDIDeviceMessages.CIQMessageSubscribeNotification.Builder()).mergeFrom(this);
      }

      protected GDIDeviceMessages.CIQMessageSubscribeNotification.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         GDIDeviceMessages.CIQMessageSubscribeNotification.Builder builder = new GDIDeviceMessages.CIQMessageSubscribeNotification.Builder(parent);
         return builder;
      }

      public static CIQMessageSubscribeNotification getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<CIQMessageSubscribeNotification> parser() {
         return PARSER;
      }

      public Parser<CIQMessageSubscribeNotification> getParserForType() {
         return PARSER;
      }

      public CIQMessageSubscribeNotification getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      /**
       * Mutable form with the single last event id field; its setters reject null and mark bit 1.
       */
      public static final class Builder extends GeneratedMessageV3.Builder<GDIDeviceMessages.CIQMessageSubscribeNotification.Builder> implements CIQMessageSubscribeNotificationOrBuilder {
         private int bitField0_;
         private Object lastEventId_ = "";

         public static final Descriptors.Descriptor getDescriptor() {
            return GDIDeviceMessages.internal_static_GDI_Proto_DeviceMessages_CIQMessageSubscribeNotification_descriptor;
         }

         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GDIDeviceMessages.internal_static_GDI_Proto_DeviceMessages_CIQMessageSubscribeNotification_fieldAccessorTable.ensureFieldAccessorsInitialized(CIQMessageSubscribeNotification.class, GDIDeviceMessages.CIQMessageSubscribeNotification.Builder.class);
         }

         private Builder() {
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }

         }

         /**
          * -2 equals ~1, so this clears the single presence bit; super.clear() drops unknown
          * fields.
          */
         public GDIDeviceMessages.CIQMessageSubscribeNotification.Builder clear() {
            super.clear();
            this.lastEventId_ = "";
            this.bitField0_ &= -2;
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return GDIDeviceMessages.internal_static_GDI_Proto_DeviceMessages_CIQMessageSubscribeNotification_descriptor;
         }

         public CIQMessageSubscribeNotification getDefaultInstanceForType() {
            return GDIDeviceMessages.CIQMessageSubscribeNotification.getDefaultInstance();
         }

         /**
          * Cannot throw for this type because nothing is required.
          */
         public CIQMessageSubscribeNotification build() {
            CIQMessageSubscribeNotification result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * The value is always copied but bit 1 only when set, so a cleared id reads as absent.
          */
         public CIQMessageSubscribeNotification buildPartial() {
            CIQMessageSubscribeNotification result = new CIQMessageSubscribeNotification(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
               to_bitField0_ |= 1;
            }

            result.lastEventId_ = this.lastEventId_;
            result.bitField0_ = to_bitField0_;
            this.onBuilt();
            return result;
         }

         public GDIDeviceMessages.CIQMessageSubscribeNotification.Builder clone() {
            return (GDIDeviceMessages.CIQMessageSubscribeNotification.Builder)super.clone();
         }

         public GDIDeviceMessages.CIQMessageSubscribeNotification.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (GDIDeviceMessages.CIQMessageSubscribeNotification.Builder)super.setField(field, value);
         }

         public GDIDeviceMessages.CIQMessageSubscribeNotification.Builder clearField(Descriptors.FieldDescriptor field) {
            return (GDIDeviceMessages.CIQMessageSubscribeNotification.Builder)super.clearField(field);
         }

         public GDIDeviceMessages.CIQMessageSubscribeNotification.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (GDIDeviceMessages.CIQMessageSubscribeNotification.Builder)super.clearOneof(oneof);
         }

         public GDIDeviceMessages.CIQMessageSubscribeNotification.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (GDIDeviceMessages.CIQMessageSubscribeNotification.Builder)super.setRepeatedField(field, index, value);
         }

         public GDIDeviceMessages.CIQMessageSubscribeNotification.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (GDIDeviceMessages.CIQMessageSubscribeNotification.Builder)super.addRepeatedField(field, value);
         }

         public final GDIDeviceMessages.CIQMessageSubscribeNotification.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         public final GDIDeviceMessages.CIQMessageSubscribeNotification.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }

         public GDIDeviceMessages.CIQMessageSubscribeNotification.Builder mergeFrom(Message other) {
            if (other instanceof CIQMessageSubscribeNotification) {
               return this.mergeFrom((CIQMessageSubscribeNotification)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         /**
          * A present last event id in other overwrites this builder's value, and unknown fields
          * are combined.
          */
         public GDIDeviceMessages.CIQMessageSubscribeNotification.Builder mergeFrom(CIQMessageSubscribeNotification other) {
            if (other == GDIDeviceMessages.CIQMessageSubscribeNotification.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasLastEventId()) {
                  this.bitField0_ |= 1;
                  // Copies the stored object as it is, avoiding any UTF-8 conversion during the
                  // merge.
                  this.lastEventId_ = other.lastEventId_;
                  this.onChanged();
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         /**
          * The partial result of a failed parse is still merged in before the exception
          * propagates.
          */
         public GDIDeviceMessages.CIQMessageSubscribeNotification.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            CIQMessageSubscribeNotification parsedMessage = null;

            try {
               parsedMessage = GDIDeviceMessages.CIQMessageSubscribeNotification.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (CIQMessageSubscribeNotification)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public boolean hasLastEventId() {
            return (this.bitField0_ & 1) != 0;
         }

         /**
          * Same lazy decoding as the message getter: the String is cached only for valid UTF-8.
          */
         public String getLastEventId() {
            Object ref = this.lastEventId_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               if (bs.isValidUtf8()) {
                  this.lastEventId_ = s;
               }

               return s;
            } else {
               return (String)ref;
            }
         }

         /**
          * Encodes a stored String once and caches the ByteString.
          */
         public ByteString getLastEventIdBytes() {
            Object ref = this.lastEventId_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.lastEventId_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         /**
          * An empty string is accepted and counts as present; null throws NullPointerException.
          */
         public GDIDeviceMessages.CIQMessageSubscribeNotification.Builder setLastEventId(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.lastEventId_ = value;
               this.onChanged();
               return this;
            }
         }

         /**
          * Resets to the default's empty string and clears bit 1, so the id is omitted on output.
          */
         public GDIDeviceMessages.CIQMessageSubscribeNotification.Builder clearLastEventId() {
            this.bitField0_ &= -2;
            this.lastEventId_ = GDIDeviceMessages.CIQMessageSubscribeNotification.getDefaultInstance().getLastEventId();
            this.onChanged();
            return this;
         }

         /**
          * Stores raw bytes without UTF-8 checking and marks bit 1.
          */
         public GDIDeviceMessages.CIQMessageSubscribeNotification.Builder setLastEventIdBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.lastEventId_ = value;
               this.onChanged();
               return this;
            }
         }
      }
   }

   /**
    * Read-only view over the four optional sub-messages. Each get method returns the default
    * instance when the field is unset, and on a Builder the OrBuilder getters may return a live
    * nested builder.
    */
   public interface DeviceMessageServiceOrBuilder extends MessageOrBuilder {
      boolean hasMessageSubscribe();

      GDIDeviceMessages.CIQMessageSubscribeNotification getMessageSubscribe();

      GDIDeviceMessages.CIQMessageSubscribeNotificationOrBuilder getMessageSubscribeOrBuilder();

      boolean hasMessageUnsubscribe();

      GDIDeviceMessages.CIQMessageUnsubscribeNotification getMessageUnsubscribe();

      GDIDeviceMessages.CIQMessageUnsubscribeNotificationOrBuilder getMessageUnsubscribeOrBuilder();

      boolean hasMessageRequest();

      CIQMessageRequest getMessageRequest();

      CIQMessageRequestOrBuilder getMessageRequestOrBuilder();

      boolean hasMessageResponse();

      CIQMessageResponse getMessageResponse();

      CIQMessageResponseOrBuilder getMessageResponseOrBuilder();
   }

   /**
    * Envelope message with four optional sub-message fields: subscribe (1), unsubscribe (2),
    * request (3) and response (4), tracked by presence bits 1, 2, 4 and 8. Each field is
    * independent, so a single envelope can carry any combination of them, including none or all
    * four.
    */
   public static final class DeviceMessageService extends GeneratedMessageV3 implements DeviceMessageServiceOrBuilder {
      private static final long serialVersionUID = 0L;
      /**
       * Bits 1, 2, 4 and 8 mark subscribe, unsubscribe, request and response; for example, 12
       * means request and response are present.
       */
      private int bitField0_;
      public static final int MESSAGE_SUBSCRIBE_FIELD_NUMBER = 1;
      /**
       * Null until parsed or built with the field set; the getters substitute the default instance
       * for null.
       */
      private GDIDeviceMessages.CIQMessageSubscribeNotification messageSubscribe_;
      public static final int MESSAGE_UNSUBSCRIBE_FIELD_NUMBER = 2;
      private GDIDeviceMessages.CIQMessageUnsubscribeNotification messageUnsubscribe_;
      public static final int MESSAGE_REQUEST_FIELD_NUMBER = 3;
      private CIQMessageRequest messageRequest_;
      public static final int MESSAGE_RESPONSE_FIELD_NUMBER = 4;
      private CIQMessageResponse messageResponse_;
      private byte memoizedIsInitialized;
      /**
       * Shared empty envelope with no sub-messages set.
       */
      private static final DeviceMessageService DEFAULT_INSTANCE = new DeviceMessageService();
      @Deprecated
      public static final Parser<DeviceMessageService> PARSER = new AbstractParser<DeviceMessageService>() {
         public DeviceMessageService parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new DeviceMessageService(input, extensionRegistry);
         }
      };

      private DeviceMessageService(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      /**
       * Leaves all four sub-messages null and no bits set.
       */
      private DeviceMessageService() {
         this.memoizedIsInitialized = -1;
      }

      protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new DeviceMessageService();
      }

      /**
       * Tags 10, 18, 26 and 34 are fields 1 to 4 with the length-delimited wire type. Each body is
       * read by the sub-message's PARSER through readMessage, which confines reading to the
       * embedded length.
       */
      private DeviceMessageService(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         }

         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
         try {
            boolean done = false;
            while (!done) {
               int tag = input.readTag();
               switch (tag) {
               case 0:
                  done = true;
                  break;
               case 10: {
                  // A builder of the earlier value is taken only when bit 1 is already set, that
                  // is, when field 1 appeared before in the input.
                  GDIDeviceMessages.CIQMessageSubscribeNotification.Builder subBuilder = null;
                  if ((this.bitField0_ & 1) != 0) {
                     subBuilder = this.messageSubscribe_.toBuilder();
                  }

                  this.messageSubscribe_ = input.readMessage(GDIDeviceMessages.CIQMessageSubscribeNotification.PARSER, extensionRegistry);
                  // a repeated occurrence is merged into the earlier value
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.messageSubscribe_);
                     // buildPartial skips the initialization check, which these types would pass
                     // in any case.
                     this.messageSubscribe_ = subBuilder.buildPartial();
                  }

                  // The bit is set only after reading, so the check above reflects whether this
                  // field occurred earlier.
                  this.bitField0_ |= 1;
                  break;
               }
               case 18: {
                  GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder subBuilder = null;
                  if ((this.bitField0_ & 2) != 0) {
                     subBuilder = this.messageUnsubscribe_.toBuilder();
                  }

                  // Same pattern as field 1, keyed on bit 2; the notification parsed here holds
                  // only unknown fields.
                  this.messageUnsubscribe_ = input.readMessage(GDIDeviceMessages.CIQMessageUnsubscribeNotification.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.messageUnsubscribe_);
                     this.messageUnsubscribe_ = subBuilder.buildPartial();
                  }

                  this.bitField0_ |= 2;
                  break;
               }
               case 26: {
                  CIQMessageRequest.Builder subBuilder = null;
                  if ((this.bitField0_ & 4) != 0) {
                     subBuilder = this.messageRequest_.toBuilder();
                  }

                  // Same pattern for the request, keyed on bit 4. A second request merges field by
                  // field, so its present strings replace the first one's.
                  this.messageRequest_ = input.readMessage(CIQMessageRequest.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.messageRequest_);
                     this.messageRequest_ = subBuilder.buildPartial();
                  }

                  this.bitField0_ |= 4;
                  break;
               }
               case 34: {
                  CIQMessageResponse.Builder subBuilder = null;
                  if ((this.bitField0_ & 8) != 0) {
                     subBuilder = this.messageResponse_.toBuilder();
                  }

                  // Same pattern for the response, keyed on bit 8.
                  this.messageResponse_ = input.readMessage(CIQMessageResponse.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.messageResponse_);
                     this.messageResponse_ = subBuilder.buildPartial();
                  }

                  this.bitField0_ |= 8;
                  break;
               }
               default:
                  // Any other tag is kept as an unknown field; an end-group tag ends the loop.
                  if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Attaches the partly parsed envelope, including any sub-messages finished before the
            // error.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
         } finally {
            // Runs on success and on failure.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return GDIDeviceMessages.internal_static_GDI_Proto_DeviceMessages_DeviceMessageService_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return GDIDeviceMessages.internal_static_GDI_Proto_DeviceMessages_DeviceMessageService_fieldAccessorTable.ensureFieldAccessorsInitialized(DeviceMessageService.class, GDIDeviceMessages.DeviceMessageService.Builder.class);
      }

      /**
       * True only when field 1 was read or set, even if the sub-message itself is empty.
       */
      public boolean hasMessageSubscribe() {
         return (this.bitField0_ & 1) != 0;
      }

      /**
       * Returns the stored sub-message or, when it is null, the shared default, so callers never
       * get null. Use hasMessageSubscribe to tell an unset field from an empty one.
       */
      public GDIDeviceMessages.CIQMessageSubscribeNotification getMessageSubscribe() {
         return this.messageSubscribe_ == null ? GDIDeviceMessages.CIQMessageSubscribeNotification.getDefaultInstance() : this.messageSubscribe_;
      }

      public GDIDeviceMessages.CIQMessageSubscribeNotificationOrBuilder getMessageSubscribeOrBuilder() {
         return this.messageSubscribe_ == null ? GDIDeviceMessages.CIQMessageSubscribeNotification.getDefaultInstance() : this.messageSubscribe_;
      }

      public boolean hasMessageUnsubscribe() {
         return (this.bitField0_ & 2) != 0;
      }

      /**
       * Never null; returns the default notification when unset.
       */
      public GDIDeviceMessages.CIQMessageUnsubscribeNotification getMessageUnsubscribe() {
         return this.messageUnsubscribe_ == null ? GDIDeviceMessages.CIQMessageUnsubscribeNotification.getDefaultInstance() : this.messageUnsubscribe_;
      }

      public GDIDeviceMessages.CIQMessageUnsubscribeNotificationOrBuilder getMessageUnsubscribeOrBuilder() {
         return this.messageUnsubscribe_ == null ? GDIDeviceMessages.CIQMessageUnsubscribeNotification.getDefaultInstance() : this.messageUnsubscribe_;
      }

      public boolean hasMessageRequest() {
         return (this.bitField0_ & 4) != 0;
      }

      /**
       * Never null; an unset request reads as a request with empty strings.
       */
      public CIQMessageRequest getMessageRequest() {
         return this.messageRequest_ == null ? CIQMessageRequest.getDefaultInstance() : this.messageRequest_;
      }

      public CIQMessageRequestOrBuilder getMessageRequestOrBuilder() {
         return this.messageRequest_ == null ? CIQMessageRequest.getDefaultInstance() : this.messageRequest_;
      }

      public boolean hasMessageResponse() {
         return (this.bitField0_ & 8) != 0;
      }

      /**
       * Never null; an unset response reads as one with empty event id and status SUCCESS.
       */
      public CIQMessageResponse getMessageResponse() {
         return this.messageResponse_ == null ? CIQMessageResponse.getDefaultInstance() : this.messageResponse_;
      }

      public CIQMessageResponseOrBuilder getMessageResponseOrBuilder() {
         return this.messageResponse_ == null ? CIQMessageResponse.getDefaultInstance() : this.messageResponse_;
      }

      /**
       * No type in this file has required fields, so the result is true and is cached after the
       * first call.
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

      /**
       * Each present sub-message is written as a tag, a length prefix and its own bytes, in field
       * order, followed by the unknown fields.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         if ((this.bitField0_ & 1) != 0) {
            output.writeMessage(1, this.getMessageSubscribe());
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeMessage(2, this.getMessageUnsubscribe());
         }

         if ((this.bitField0_ & 4) != 0) {
            output.writeMessage(3, this.getMessageRequest());
         }

         if ((this.bitField0_ & 8) != 0) {
            output.writeMessage(4, this.getMessageResponse());
         }

         this.unknownFields.writeTo(output);
      }

      /**
       * computeMessageSize adds a tag and length prefix to the sub-message's own size. For
       * example, a 12-byte subscribe notification costs 1 + 1 + 12 = 14, and an empty unsubscribe
       * notification costs 2.
       */
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) != 0) {
               size += CodedOutputStream.computeMessageSize(1, this.getMessageSubscribe());
            }

            if ((this.bitField0_ & 2) != 0) {
               size += CodedOutputStream.computeMessageSize(2, this.getMessageUnsubscribe());
            }

            if ((this.bitField0_ & 4) != 0) {
               size += CodedOutputStream.computeMessageSize(3, this.getMessageRequest());
            }

            if ((this.bitField0_ & 8) != 0) {
               size += CodedOutputStream.computeMessageSize(4, this.getMessageResponse());
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      /**
       * Sub-messages are compared with their own equals, so the comparison is deep. Presence must
       * also match, so an unset field differs from a field set to an empty sub-message.
       */
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof DeviceMessageService)) {
            return super.equals(obj);
         } else {
            DeviceMessageService other = (DeviceMessageService)obj;
            if (this.hasMessageSubscribe() != other.hasMessageSubscribe()) {
               return false;
            } else if (this.hasMessageSubscribe() && !this.getMessageSubscribe().equals(other.getMessageSubscribe())) {
               return false;
            } else if (this.hasMessageUnsubscribe() != other.hasMessageUnsubscribe()) {
               return false;
            } else if (this.hasMessageUnsubscribe() && !this.getMessageUnsubscribe().equals(other.getMessageUnsubscribe())) {
               return false;
            } else if (this.hasMessageRequest() != other.hasMessageRequest()) {
               return false;
            } else if (this.hasMessageRequest() && !this.getMessageRequest().equals(other.getMessageRequest())) {
               return false;
            } else if (this.hasMessageResponse() != other.hasMessageResponse()) {
               return false;
            } else if (this.hasMessageResponse() && !this.getMessageResponse().equals(other.getMessageResponse())) {
               return false;
            } else {
               return this.unknownFields.equals(other.unknownFields);
            }
         }
      }

      /**
       * Mixes in each present field's number and then its sub-message's hash; the result is cached
       * in memoizedHashCode.
       */
      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            if (this.hasMessageSubscribe()) {
               hash = 37 * hash + 1;
               hash = 53 * hash + this.getMessageSubscribe().hashCode();
            }

            if (this.hasMessageUnsubscribe()) {
               hash = 37 * hash + 2;
               hash = 53 * hash + this.getMessageUnsubscribe().hashCode();
            }

            if (this.hasMessageRequest()) {
               hash = 37 * hash + 3;
               hash = 53 * hash + this.getMessageRequest().hashCode();
            }

            if (this.hasMessageResponse()) {
               hash = 37 * hash + 4;
               hash = 53 * hash + this.getMessageResponse().hashCode();
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      /**
       * In-memory overloads delegate to PARSER and throw InvalidProtocolBufferException for
       * malformed input, including malformed nested messages.
       */
      public static DeviceMessageService parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (DeviceMessageService)PARSER.parseFrom(data);
      }

      public static DeviceMessageService parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (DeviceMessageService)PARSER.parseFrom(data, extensionRegistry);
      }

      public static DeviceMessageService parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (DeviceMessageService)PARSER.parseFrom(data);
      }

      public static DeviceMessageService parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (DeviceMessageService)PARSER.parseFrom(data, extensionRegistry);
      }

      public static DeviceMessageService parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (DeviceMessageService)PARSER.parseFrom(data);
      }

      public static DeviceMessageService parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (DeviceMessageService)PARSER.parseFrom(data, extensionRegistry);
      }

      /**
       * Stream overloads let I/O errors from the stream surface as a plain IOException.
       */
      public static DeviceMessageService parseFrom(InputStream input) throws IOException {
         return (DeviceMessageService)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static DeviceMessageService parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (DeviceMessageService)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      /**
       * Reads one length-prefixed envelope, allowing several on the same stream.
       */
      public static DeviceMessageService parseDelimitedFrom(InputStream input) throws IOException {
         return (DeviceMessageService)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static DeviceMessageService parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (DeviceMessageService)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static DeviceMessageService parseFrom(CodedInputStream input) throws IOException {
         return (DeviceMessageService)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static DeviceMessageService parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (DeviceMessageService)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public GDIDeviceMessages.DeviceMessageService.Builder newBuilderForType() {
         return newBuilder();
      }

      /**
       * Empty builder with no sub-messages set.
       */
      public static GDIDeviceMessages.DeviceMessageService.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      /**
       * Merges the prototype's present sub-messages into an empty builder through the mergeMessage
       * methods.
       */
      public static GDIDeviceMessages.DeviceMessageService.Builder newBuilder(DeviceMessageService prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * The default instance yields a plain empty builder; any other instance is merged in.
       */
      public GDIDeviceMessages.DeviceMessageService.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new GDIDeviceMessages.DeviceMessageService.Builder() : (new GDIDeviceMessages.DeviceMessageService.Builder()).mergeFrom(this);
      }

      protected GDIDeviceMessages.DeviceMessageService.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         GDIDeviceMessages.DeviceMessageService.Builder builder = new GDIDeviceMessages.DeviceMessageService.Builder(parent);
         return builder;
      }

      public static DeviceMessageService getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<DeviceMessageService> parser() {
         return PARSER;
      }

      public Parser<DeviceMessageService> getParserForType() {
         return PARSER;
      }

      public DeviceMessageService getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      /**
       * Builder for the envelope. Each sub-message is held either as a plain message in its
       * messageX_ field or, once a nested builder has been requested, by a SingleFieldBuilderV3 in
       * messageXBuilder_. Only one of the pair is in use at a time, and every accessor checks
       * which.
       */
      public static final class Builder extends GeneratedMessageV3.Builder<GDIDeviceMessages.DeviceMessageService.Builder> implements DeviceMessageServiceOrBuilder {
         private int bitField0_;
         /**
          * Used only while messageSubscribeBuilder_ is null; it is set to null once the field
          * builder takes over.
          */
         private GDIDeviceMessages.CIQMessageSubscribeNotification messageSubscribe_;
         /**
          * Created lazily by getMessageSubscribeFieldBuilder. Once it exists it owns the value and
          * reports changes to this builder.
          */
         private SingleFieldBuilderV3<GDIDeviceMessages.CIQMessageSubscribeNotification, GDIDeviceMessages.CIQMessageSubscribeNotification.Builder, GDIDeviceMessages.CIQMessageSubscribeNotificationOrBuilder> messageSubscribeBuilder_;
         private GDIDeviceMessages.CIQMessageUnsubscribeNotification messageUnsubscribe_;
         private SingleFieldBuilderV3<GDIDeviceMessages.CIQMessageUnsubscribeNotification, GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder, GDIDeviceMessages.CIQMessageUnsubscribeNotificationOrBuilder> messageUnsubscribeBuilder_;
         private CIQMessageRequest messageRequest_;
         private SingleFieldBuilderV3<CIQMessageRequest, CIQMessageRequest.Builder, CIQMessageRequestOrBuilder> messageRequestBuilder_;
         private CIQMessageResponse messageResponse_;
         private SingleFieldBuilderV3<CIQMessageResponse, CIQMessageResponse.Builder, CIQMessageResponseOrBuilder> messageResponseBuilder_;

         public static final Descriptors.Descriptor getDescriptor() {
            return GDIDeviceMessages.internal_static_GDI_Proto_DeviceMessages_DeviceMessageService_descriptor;
         }

         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GDIDeviceMessages.internal_static_GDI_Proto_DeviceMessages_DeviceMessageService_fieldAccessorTable.ensureFieldAccessorsInitialized(DeviceMessageService.class, GDIDeviceMessages.DeviceMessageService.Builder.class);
         }

         private Builder() {
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
         }

         /**
          * When the library's alwaysUseFieldBuilders flag is set, all four field builders are
          * created at once, so the plain fields are never used.
          */
         private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
               this.getMessageSubscribeFieldBuilder();
               this.getMessageUnsubscribeFieldBuilder();
               this.getMessageRequestFieldBuilder();
               this.getMessageResponseFieldBuilder();
            }

         }

         /**
          * Each field is reset in whichever form currently holds it, and field builders are
          * emptied rather than dropped. The masks -2, -3, -5 and -9 equal ~1, ~2, ~4 and ~8.
          */
         public GDIDeviceMessages.DeviceMessageService.Builder clear() {
            super.clear();
            if (this.messageSubscribeBuilder_ == null) {
               this.messageSubscribe_ = null;
            } else {
               this.messageSubscribeBuilder_.clear();
            }

            this.bitField0_ &= -2;
            if (this.messageUnsubscribeBuilder_ == null) {
               this.messageUnsubscribe_ = null;
            } else {
               this.messageUnsubscribeBuilder_.clear();
            }

            this.bitField0_ &= -3;
            if (this.messageRequestBuilder_ == null) {
               this.messageRequest_ = null;
            } else {
               this.messageRequestBuilder_.clear();
            }

            this.bitField0_ &= -5;
            if (this.messageResponseBuilder_ == null) {
               this.messageResponse_ = null;
            } else {
               this.messageResponseBuilder_.clear();
            }

            this.bitField0_ &= -9;
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return GDIDeviceMessages.internal_static_GDI_Proto_DeviceMessages_DeviceMessageService_descriptor;
         }

         public GDIDeviceMessages.DeviceMessageService getDefaultInstanceForType() {
            return GDIDeviceMessages.DeviceMessageService.getDefaultInstance();
         }

         /**
          * Cannot throw here because no nested type has required fields.
          */
         public GDIDeviceMessages.DeviceMessageService build() {
            GDIDeviceMessages.DeviceMessageService result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * For each set bit, the sub-message is taken from the plain field or from its field
          * builder. Unset fields are not copied at all and stay null in the result, where the
          * getters map them to defaults.
          */
         public GDIDeviceMessages.DeviceMessageService buildPartial() {
            GDIDeviceMessages.DeviceMessageService result = new GDIDeviceMessages.DeviceMessageService(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
               if (this.messageSubscribeBuilder_ == null) {
                  result.messageSubscribe_ = this.messageSubscribe_;
               } else {
                  result.messageSubscribe_ = (GDIDeviceMessages.CIQMessageSubscribeNotification)this.messageSubscribeBuilder_.build();
               }

               to_bitField0_ |= 1;
            }

            if ((from_bitField0_ & 2) != 0) {
               if (this.messageUnsubscribeBuilder_ == null) {
                  result.messageUnsubscribe_ = this.messageUnsubscribe_;
               } else {
                  result.messageUnsubscribe_ = (GDIDeviceMessages.CIQMessageUnsubscribeNotification)this.messageUnsubscribeBuilder_.build();
               }

               to_bitField0_ |= 2;
            }

            if ((from_bitField0_ & 4) != 0) {
               if (this.messageRequestBuilder_ == null) {
                  result.messageRequest_ = this.messageRequest_;
               } else {
                  result.messageRequest_ = (CIQMessageRequest)this.messageRequestBuilder_.build();
               }

               to_bitField0_ |= 4;
            }

            if ((from_bitField0_ & 8) != 0) {
               if (this.messageResponseBuilder_ == null) {
                  result.messageResponse_ = this.messageResponse_;
               } else {
                  result.messageResponse_ = (CIQMessageResponse)this.messageResponseBuilder_.build();
               }

               to_bitField0_ |= 8;
            }

            result.bitField0_ = to_bitField0_;
            this.onBuilt();
            return result;
         }

         public GDIDeviceMessages.DeviceMessageService.Builder clone() {
            return (GDIDeviceMessages.DeviceMessageService.Builder)super.clone();
         }

         /**
          * This override and those below only narrow the base class's return type to this Builder.
          */
         public GDIDeviceMessages.DeviceMessageService.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (GDIDeviceMessages.DeviceMessageService.Builder)super.setField(field, value);
         }

         public GDIDeviceMessages.DeviceMessageService.Builder clearField(Descriptors.FieldDescriptor field) {
            return (GDIDeviceMessages.DeviceMessageService.Builder)super.clearField(field);
         }

         public GDIDeviceMessages.DeviceMessageService.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (GDIDeviceMessages.DeviceMessageService.Builder)super.clearOneof(oneof);
         }

         public GDIDeviceMessages.DeviceMessageService.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (GDIDeviceMessages.DeviceMessageService.Builder)super.setRepeatedField(field, index, value);
         }

         public GDIDeviceMessages.DeviceMessageService.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (GDIDeviceMessages.DeviceMessageService.Builder)super.addRepeatedField(field, value);
         }

         public final GDIDeviceMessages.DeviceMessageService.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         public final GDIDeviceMessages.DeviceMessageService.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }

         /**
          * Typed merge for a DeviceMessageService; any other Message uses the base class's
          * reflective merge.
          */
         public GDIDeviceMessages.DeviceMessageService.Builder mergeFrom(Message other) {
            if (other instanceof DeviceMessageService) {
               return this.mergeFrom((DeviceMessageService)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         /**
          * Each present sub-message is merged into any existing one through the mergeMessage
          * methods rather than replacing it, so nested fields combine. For example, merging a
          * request holding only payload "p" into one holding event id "e" gives a request with
          * both.
          */
         public GDIDeviceMessages.DeviceMessageService.Builder mergeFrom(DeviceMessageService other) {
            if (other == GDIDeviceMessages.DeviceMessageService.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasMessageSubscribe()) {
                  this.mergeMessageSubscribe(other.getMessageSubscribe());
               }

               if (other.hasMessageUnsubscribe()) {
                  this.mergeMessageUnsubscribe(other.getMessageUnsubscribe());
               }

               if (other.hasMessageRequest()) {
                  this.mergeMessageRequest(other.getMessageRequest());
               }

               if (other.hasMessageResponse()) {
                  this.mergeMessageResponse(other.getMessageResponse());
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         /**
          * On failure, the sub-messages parsed so far are merged in before the exception
          * propagates.
          */
         public GDIDeviceMessages.DeviceMessageService.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            DeviceMessageService parsedMessage = null;

            try {
               parsedMessage = GDIDeviceMessages.DeviceMessageService.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (DeviceMessageService)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public boolean hasMessageSubscribe() {
            return (this.bitField0_ & 1) != 0;
         }

         /**
          * Reads from whichever holder is active and returns the default notification when there
          * is no value.
          */
         public GDIDeviceMessages.CIQMessageSubscribeNotification getMessageSubscribe() {
            if (this.messageSubscribeBuilder_ == null) {
               return this.messageSubscribe_ == null ? GDIDeviceMessages.CIQMessageSubscribeNotification.getDefaultInstance() : this.messageSubscribe_;
            } else {
               return (GDIDeviceMessages.CIQMessageSubscribeNotification)this.messageSubscribeBuilder_.getMessage();
            }
         }

         /**
          * Replaces any existing value outright, unlike mergeMessageSubscribe, and sets bit 1 in
          * both branches.
          */
         public GDIDeviceMessages.DeviceMessageService.Builder setMessageSubscribe(GDIDeviceMessages.CIQMessageSubscribeNotification value) {
            if (this.messageSubscribeBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.messageSubscribe_ = value;
               this.onChanged();
            } else {
               this.messageSubscribeBuilder_.setMessage(value);
            }

            this.bitField0_ |= 1;
            return this;
         }

         /**
          * Builds builderForValue immediately, so later changes to that builder do not reach this
          * field.
          */
         public GDIDeviceMessages.DeviceMessageService.Builder setMessageSubscribe(GDIDeviceMessages.CIQMessageSubscribeNotification.Builder builderForValue) {
            if (this.messageSubscribeBuilder_ == null) {
               this.messageSubscribe_ = builderForValue.build();
               this.onChanged();
            } else {
               this.messageSubscribeBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 1;
            return this;
         }

         /**
          * If a non-default value is already present, the two are merged field by field; otherwise
          * value replaces it. For example, an existing last event id "a" merged with a
          * notification that has no id keeps "a".
          */
         public GDIDeviceMessages.DeviceMessageService.Builder mergeMessageSubscribe(GDIDeviceMessages.CIQMessageSubscribeNotification value) {
            if (this.messageSubscribeBuilder_ == null) {
               if ((this.bitField0_ & 1) != 0 && this.messageSubscribe_ != null && this.messageSubscribe_ != GDIDeviceMessages.CIQMessageSubscribeNotification.getDefaultInstance()) {
                  this.messageSubscribe_ = GDIDeviceMessages.CIQMessageSubscribeNotification.newBuilder(this.messageSubscribe_).mergeFrom(value).buildPartial();
               } else {
                  this.messageSubscribe_ = value;
               }

               this.onChanged();
            } else {
               this.messageSubscribeBuilder_.mergeFrom(value);
            }

            this.bitField0_ |= 1;
            return this;
         }

         /**
          * Drops the value in whichever holder is active and clears bit 1; a field builder, if
          * any, stays attached but empty.
          */
         public GDIDeviceMessages.DeviceMessageService.Builder clearMessageSubscribe() {
            if (this.messageSubscribeBuilder_ == null) {
               this.messageSubscribe_ = null;
               this.onChanged();
            } else {
               this.messageSubscribeBuilder_.clear();
            }

            this.bitField0_ &= -2;
            return this;
         }

         /**
          * Marks the field present before handing out a nested builder, so the field is written
          * even if the caller changes nothing. Edits to the returned builder show up in this
          * builder's output.
          */
         public GDIDeviceMessages.CIQMessageSubscribeNotification.Builder getMessageSubscribeBuilder() {
            this.bitField0_ |= 1;
            this.onChanged();
            return (GDIDeviceMessages.CIQMessageSubscribeNotification.Builder)this.getMessageSubscribeFieldBuilder().getBuilder();
         }

         /**
          * Returns a live view from the field builder when one exists, otherwise the stored
          * message or the default.
          */
         public GDIDeviceMessages.CIQMessageSubscribeNotificationOrBuilder getMessageSubscribeOrBuilder() {
            if (this.messageSubscribeBuilder_ != null) {
               return (GDIDeviceMessages.CIQMessageSubscribeNotificationOrBuilder)this.messageSubscribeBuilder_.getMessageOrBuilder();
            } else {
               return this.messageSubscribe_ == null ? GDIDeviceMessages.CIQMessageSubscribeNotification.getDefaultInstance() : this.messageSubscribe_;
            }
         }

         /**
          * Seeds the field builder with the current value and then sets the plain field to null,
          * which switches every later accessor to the field-builder path. The parent and isClean
          * state are passed so that nested changes are reported upward.
          */
         private SingleFieldBuilderV3<GDIDeviceMessages.CIQMessageSubscribeNotification, GDIDeviceMessages.CIQMessageSubscribeNotification.Builder, GDIDeviceMessages.CIQMessageSubscribeNotificationOrBuilder> getMessageSubscribeFieldBuilder() {
            if (this.messageSubscribeBuilder_ == null) {
               this.messageSubscribeBuilder_ = new SingleFieldBuilderV3<>(this.getMessageSubscribe(), this.getParentForChildren(), this.isClean());
               this.messageSubscribe_ = null;
            }

            return this.messageSubscribeBuilder_;
         }

         public boolean hasMessageUnsubscribe() {
            return (this.bitField0_ & 2) != 0;
         }

         /**
          * Reads from the active holder, falling back to the default notification.
          */
         public GDIDeviceMessages.CIQMessageUnsubscribeNotification getMessageUnsubscribe() {
            if (this.messageUnsubscribeBuilder_ == null) {
               return this.messageUnsubscribe_ == null ? GDIDeviceMessages.CIQMessageUnsubscribeNotification.getDefaultInstance() : this.messageUnsubscribe_;
            } else {
               return (GDIDeviceMessages.CIQMessageUnsubscribeNotification)this.messageUnsubscribeBuilder_.getMessage();
            }
         }

         /**
          * Replaces the unsubscribe notification and sets bit 2.
          */
         public GDIDeviceMessages.DeviceMessageService.Builder setMessageUnsubscribe(GDIDeviceMessages.CIQMessageUnsubscribeNotification value) {
            if (this.messageUnsubscribeBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.messageUnsubscribe_ = value;
               this.onChanged();
            } else {
               this.messageUnsubscribeBuilder_.setMessage(value);
            }

            this.bitField0_ |= 2;
            return this;
         }

         /**
          * Builds the given builder now, so later edits to it have no effect here.
          */
         public GDIDeviceMessages.DeviceMessageService.Builder setMessageUnsubscribe(GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder builderForValue) {
            if (this.messageUnsubscribeBuilder_ == null) {
               this.messageUnsubscribe_ = builderForValue.build();
               this.onChanged();
            } else {
               this.messageUnsubscribeBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 2;
            return this;
         }

         /**
          * Merging two notifications that have no fields combines only their unknown fields; with
          * nothing present yet, value is stored as it is.
          */
         public GDIDeviceMessages.DeviceMessageService.Builder mergeMessageUnsubscribe(GDIDeviceMessages.CIQMessageUnsubscribeNotification value) {
            if (this.messageUnsubscribeBuilder_ == null) {
               if ((this.bitField0_ & 2) != 0 && this.messageUnsubscribe_ != null && this.messageUnsubscribe_ != GDIDeviceMessages.CIQMessageUnsubscribeNotification.getDefaultInstance()) {
                  this.messageUnsubscribe_ = GDIDeviceMessages.CIQMessageUnsubscribeNotification.newBuilder(this.messageUnsubscribe_).mergeFrom(value).buildPartial();
               } else {
                  this.messageUnsubscribe_ = value;
               }

               this.onChanged();
            } else {
               this.messageUnsubscribeBuilder_.mergeFrom(value);
            }

            this.bitField0_ |= 2;
            return this;
         }

         /**
          * Clears the value in the active holder and bit 2 via the mask -3.
          */
         public GDIDeviceMessages.DeviceMessageService.Builder clearMessageUnsubscribe() {
            if (this.messageUnsubscribeBuilder_ == null) {
               this.messageUnsubscribe_ = null;
               this.onChanged();
            } else {
               this.messageUnsubscribeBuilder_.clear();
            }

            this.bitField0_ &= -3;
            return this;
         }

         /**
          * Sets bit 2 and hands out a nested builder whose edits flow back into this one.
          */
         public GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder getMessageUnsubscribeBuilder() {
            this.bitField0_ |= 2;
            this.onChanged();
            return (GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder)this.getMessageUnsubscribeFieldBuilder().getBuilder();
         }

         /**
          * Live view from the field builder when present, otherwise the stored notification or the
          * default.
          */
         public GDIDeviceMessages.CIQMessageUnsubscribeNotificationOrBuilder getMessageUnsubscribeOrBuilder() {
            if (this.messageUnsubscribeBuilder_ != null) {
               return (GDIDeviceMessages.CIQMessageUnsubscribeNotificationOrBuilder)this.messageUnsubscribeBuilder_.getMessageOrBuilder();
            } else {
               return this.messageUnsubscribe_ == null ? GDIDeviceMessages.CIQMessageUnsubscribeNotification.getDefaultInstance() : this.messageUnsubscribe_;
            }
         }

         /**
          * Seeds from the current value, then sets the plain field to null so accessors use the
          * field builder from now on.
          */
         private SingleFieldBuilderV3<GDIDeviceMessages.CIQMessageUnsubscribeNotification, GDIDeviceMessages.CIQMessageUnsubscribeNotification.Builder, GDIDeviceMessages.CIQMessageUnsubscribeNotificationOrBuilder> getMessageUnsubscribeFieldBuilder() {
            if (this.messageUnsubscribeBuilder_ == null) {
               this.messageUnsubscribeBuilder_ = new SingleFieldBuilderV3<>(this.getMessageUnsubscribe(), this.getParentForChildren(), this.isClean());
               this.messageUnsubscribe_ = null;
            }

            return this.messageUnsubscribeBuilder_;
         }

         public boolean hasMessageRequest() {
            return (this.bitField0_ & 4) != 0;
         }

         /**
          * Reads from the active holder; an unset request reads as one with three empty strings.
          */
         public CIQMessageRequest getMessageRequest() {
            if (this.messageRequestBuilder_ == null) {
               return this.messageRequest_ == null ? CIQMessageRequest.getDefaultInstance() : this.messageRequest_;
            } else {
               return (CIQMessageRequest)this.messageRequestBuilder_.getMessage();
            }
         }

         /**
          * Replaces the whole request and sets bit 4; unlike mergeMessageRequest, fields absent in
          * value are not kept from the old request.
          */
         public GDIDeviceMessages.DeviceMessageService.Builder setMessageRequest(CIQMessageRequest value) {
            if (this.messageRequestBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.messageRequest_ = value;
               this.onChanged();
            } else {
               this.messageRequestBuilder_.setMessage(value);
            }

            this.bitField0_ |= 4;
            return this;
         }

         /**
          * Builds builderForValue immediately and stores the snapshot.
          */
         public GDIDeviceMessages.DeviceMessageService.Builder setMessageRequest(CIQMessageRequest.Builder builderForValue) {
            if (this.messageRequestBuilder_ == null) {
               this.messageRequest_ = builderForValue.build();
               this.onChanged();
            } else {
               this.messageRequestBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 4;
            return this;
         }

         /**
          * With a non-default request present, fields present in value overwrite the existing ones
          * and the rest are kept. For example, {event id "e", app id "x"} merged with {app id "y"}
          * gives event id "e" and app id "y".
          */
         public GDIDeviceMessages.DeviceMessageService.Builder mergeMessageRequest(CIQMessageRequest value) {
            if (this.messageRequestBuilder_ == null) {
               if ((this.bitField0_ & 4) != 0 && this.messageRequest_ != null && this.messageRequest_ != CIQMessageRequest.getDefaultInstance()) {
                  this.messageRequest_ = CIQMessageRequest.newBuilder(this.messageRequest_).mergeFrom(value).buildPartial();
               } else {
                  this.messageRequest_ = value;
               }

               this.onChanged();
            } else {
               this.messageRequestBuilder_.mergeFrom(value);
            }

            this.bitField0_ |= 4;
            return this;
         }

         /**
          * Clears the request in the active holder and bit 4 via the mask -5.
          */
         public GDIDeviceMessages.DeviceMessageService.Builder clearMessageRequest() {
            if (this.messageRequestBuilder_ == null) {
               this.messageRequest_ = null;
               this.onChanged();
            } else {
               this.messageRequestBuilder_.clear();
            }

            this.bitField0_ &= -5;
            return this;
         }

         /**
          * Sets bit 4 first, so an untouched nested builder still yields a present, empty request.
          */
         public CIQMessageRequest.Builder getMessageRequestBuilder() {
            this.bitField0_ |= 4;
            this.onChanged();
            return (CIQMessageRequest.Builder)this.getMessageRequestFieldBuilder().getBuilder();
         }

         /**
          * Live view of the nested builder when one exists, otherwise the stored request or the
          * default.
          */
         public CIQMessageRequestOrBuilder getMessageRequestOrBuilder() {
            if (this.messageRequestBuilder_ != null) {
               return (CIQMessageRequestOrBuilder)this.messageRequestBuilder_.getMessageOrBuilder();
            } else {
               return this.messageRequest_ == null ? CIQMessageRequest.getDefaultInstance() : this.messageRequest_;
            }
         }

         /**
          * Seeds from getMessageRequest, then sets the plain field to null so later reads go
          * through the field builder.
          */
         private SingleFieldBuilderV3<CIQMessageRequest, CIQMessageRequest.Builder, CIQMessageRequestOrBuilder> getMessageRequestFieldBuilder() {
            if (this.messageRequestBuilder_ == null) {
               this.messageRequestBuilder_ = new SingleFieldBuilderV3<>(this.getMessageRequest(), this.getParentForChildren(), this.isClean());
               this.messageRequest_ = null;
            }

            return this.messageRequestBuilder_;
         }

         public boolean hasMessageResponse() {
            return (this.bitField0_ & 8) != 0;
         }

         /**
          * Reads from the active holder; an unset response reads with empty event id and status
          * SUCCESS.
          */
         public CIQMessageResponse getMessageResponse() {
            if (this.messageResponseBuilder_ == null) {
               return this.messageResponse_ == null ? CIQMessageResponse.getDefaultInstance() : this.messageResponse_;
            } else {
               return (CIQMessageResponse)this.messageResponseBuilder_.getMessage();
            }
         }

         /**
          * Replaces the whole response and sets bit 8.
          */
         public GDIDeviceMessages.DeviceMessageService.Builder setMessageResponse(CIQMessageResponse value) {
            if (this.messageResponseBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.messageResponse_ = value;
               this.onChanged();
            } else {
               this.messageResponseBuilder_.setMessage(value);
            }

            this.bitField0_ |= 8;
            return this;
         }

         /**
          * Builds builderForValue immediately and stores the snapshot.
          */
         public GDIDeviceMessages.DeviceMessageService.Builder setMessageResponse(CIQMessageResponse.Builder builderForValue) {
            if (this.messageResponseBuilder_ == null) {
               this.messageResponse_ = builderForValue.build();
               this.onChanged();
            } else {
               this.messageResponseBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 8;
            return this;
         }

         /**
          * With a non-default response present, a status present in value overwrites the old one
          * and an absent status is kept. For example, {event id "e", status FAILURE} merged with
          * {event id "f"} gives event id "f" and status FAILURE.
          */
         public GDIDeviceMessages.DeviceMessageService.Builder mergeMessageResponse(CIQMessageResponse value) {
            if (this.messageResponseBuilder_ == null) {
               if ((this.bitField0_ & 8) != 0 && this.messageResponse_ != null && this.messageResponse_ != CIQMessageResponse.getDefaultInstance()) {
                  this.messageResponse_ = CIQMessageResponse.newBuilder(this.messageResponse_).mergeFrom(value).buildPartial();
               } else {
                  this.messageResponse_ = value;
               }

               this.onChanged();
            } else {
               this.messageResponseBuilder_.mergeFrom(value);
            }

            this.bitField0_ |= 8;
            return this;
         }

         /**
          * Clears the response in the active holder and bit 8 via the mask -9.
          */
         public GDIDeviceMessages.DeviceMessageService.Builder clearMessageResponse() {
            if (this.messageResponseBuilder_ == null) {
               this.messageResponse_ = null;
               this.onChanged();
            } else {
               this.messageResponseBuilder_.clear();
            }

            this.bitField0_ &= -9;
            return this;
         }

         /**
          * Sets bit 8 and returns a nested builder whose edits appear in this builder's output.
          */
         public CIQMessageResponse.Builder getMessageResponseBuilder() {
            this.bitField0_ |= 8;
            this.onChanged();
            return (CIQMessageResponse.Builder)this.getMessageResponseFieldBuilder().getBuilder();
         }

         /**
          * Live view of the nested builder when present, otherwise the stored response or the
          * default.
          */
         public CIQMessageResponseOrBuilder getMessageResponseOrBuilder() {
            if (this.messageResponseBuilder_ != null) {
               return (CIQMessageResponseOrBuilder)this.messageResponseBuilder_.getMessageOrBuilder();
            } else {
               return this.messageResponse_ == null ? CIQMessageResponse.getDefaultInstance() : this.messageResponse_;
            }
         }

         /**
          * Seeds from getMessageResponse, then sets the plain field to null, so from here on only
          * the field builder holds the response.
          */
         private SingleFieldBuilderV3<CIQMessageResponse, CIQMessageResponse.Builder, CIQMessageResponseOrBuilder> getMessageResponseFieldBuilder() {
            if (this.messageResponseBuilder_ == null) {
               this.messageResponseBuilder_ = new SingleFieldBuilderV3<>(this.getMessageResponse(), this.getParentForChildren(), this.isClean());
               this.messageResponse_ = null;
            }

            return this.messageResponseBuilder_;
         }
      }
   }
}
