/*
 * Defines the protocol buffer message types for a calendar exchange. A CalendarEventsRequest
 * selects a time window, which event fields to include, and length and count limits. A
 * CalendarEventsResponse carries a status enum and a list of CalendarEvent entries, and a
 * CalendarService envelope holds at most one request and one response. All four types are bound at
 * class load to message descriptors taken by position from one shared file descriptor. Each
 * message is immutable and is assembled through its nested Builder, whose buildPartial copies the
 * builder state and presence bits into a new message. Bytes enter through each type's PARSER,
 * which reads tag by tag in a private constructor, and leave through writeTo, which emits present
 * fields in field-number order followed by any unknown fields kept from parsing.
 */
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
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

/**
 * Holder class that cannot be instantiated. It owns the shared file descriptor and the per-message
 * descriptors and reflection tables, kept in private static fields that the nested message classes
 * read directly.
 */
public final class GDICalendarProto {
    /**
     * Built once from the serialized descriptor text, with an empty dependency array. Every
     * message descriptor below is looked up from this object by position. Static field
     * initializers run in textual order, so this field must stay above the descriptor fields that
     * call getDescriptor(), or they would see null and fail during class initialization.
     */
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
            new String[]{
                "\n\016calendar.proto\022\022GDI.Proto.Calendar\"\253\001\n" +
                "\017CalendarService\022J\n\027calendar_events_requ" +
                "est\030\001 \001(\0132).GDI.Proto.Calendar.CalendarE" +
                "ventsRequest\022L\n\030calendar_events_response" +
                "\030\002 \001(\0132*.GDI.Proto.Calendar.CalendarEven" +
                "tsResponse\"\376\002\n\025CalendarEventsRequest\022\022\n\n" +
                "start_date\030\001 \001(\003\022\020\n\010end_date\030\002 \001(\003\022\031\n\021in" +
                "clude_organizer\030\003 \001(\010\022\025\n\rinclude_title\030\004" +
                " \001(\010\022\030\n\020include_location\030\005 \001(\010\022\033\n\023includ" +
                "e_description\030\006 \001(\010\022\032\n\022include_start_dat" +
                "e\030\007 \001(\010\022\030\n\020include_end_date\030\010 \001(\010\022\027\n\017inc" +
                "lude_all_day\030\t \001(\010\022\034\n\024max_organizer_leng" +
                "th\030\n \001(\005\022\030\n\020max_title_length\030\013 \001(\005\022\033\n\023ma" +
                "x_location_length\030\014 \001(\005\022\036\n\026max_descripti" +
                "on_length\030\r \001(\005\022\022\n\nmax_events\030\016 \001(\005\"\345\001\n\026" +
                "CalendarEventsResponse\022I\n\006status\030\001 \001(\01629" +
                ".GDI.Proto.Calendar.CalendarEventsRespon" +
                "se.ResponseStatus\0221\n\006events\030\002 \003(\0132!.GDI." +
                "Proto.Calendar.CalendarEvent\"M\n\016Response" +
                "Status\022\033\n\027UNKNOWN_RESPONSE_STATUS\020\000\022\006\n\002O" +
                "K\020\001\022\026\n\022INVALID_DATE_RANGE\020\002\"\256\001\n\rCalendar" +
                "Event\022\021\n\torganizer\030\001 \001(\t\022\r\n\005title\030\002 \001(\t\022" +
                "\020\n\010location\030\003 \001(\t\022\023\n\013description\030\004 \001(\t\022\022" +
                "\n\nstart_date\030\005 \001(\003\022\020\n\010end_date\030\006 \001(\003\022\017\n\007" +
                "all_day\030\007 \001(\010\022\035\n\025reminder_time_in_secs\030\010" +
                " \003(\005B.\n\032com.garmin.proto.generatedB\020GDIC" +
                "alendarProto"}, new Descriptors.FileDescriptor[0]);
    /**
     * Index 0 selects the first message type in the descriptor. The indices 0 to 3 used here and
     * in the static block must follow the declaration order inside the descriptor, or a class
     * would be bound to another message's fields and the reflection tables would look up the wrong
     * accessors.
     */
    private static final Descriptors.Descriptor internal_static_GDI_Proto_Calendar_CalendarService_descriptor = (Descriptors.Descriptor) getDescriptor()
            .getMessageTypes().get(0);
    /**
     * The accessor tables and the remaining descriptors are declared final but assigned in the
     * static block below, after the request descriptor at index 0 already exists. Every one of
     * them must be assigned exactly once there for the class to compile.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_Calendar_CalendarService_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_GDI_Proto_Calendar_CalendarEventsRequest_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_Calendar_CalendarEventsRequest_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_GDI_Proto_Calendar_CalendarEventsResponse_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_Calendar_CalendarEventsResponse_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_GDI_Proto_Calendar_CalendarEvent_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_Calendar_CalendarEvent_fieldAccessorTable;

    static {
        // The camel-case names are given in the order of the descriptor's fields. The accessor
        // table derives method names from them, such as getCalendarEventsRequest and
        // hasCalendarEventsRequest, and finds those methods on the message and builder classes.
        // Renaming an accessor without updating this list breaks reflective access such as
        // getField and setField.
        String[] serviceFieldNames = {"CalendarEventsRequest", "CalendarEventsResponse"};
        // The table is built here but binds to concrete classes only on the first
        // internalGetFieldAccessorTable call, through ensureFieldAccessorsInitialized.
        internal_static_GDI_Proto_Calendar_CalendarService_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_GDI_Proto_Calendar_CalendarService_descriptor, serviceFieldNames);
        // Index 1 must be the request type, since the request accessor table below and
        // CalendarEventsRequest.getDescriptor both depend on this lookup.
        internal_static_GDI_Proto_Calendar_CalendarEventsRequest_descriptor = (Descriptors.Descriptor) getDescriptor()
                .getMessageTypes().get(1);
        // Fourteen names, one per request field, in the descriptor's field order. That order
        // matches the numbers 1 to 14 in the FIELD_NUMBER constants of CalendarEventsRequest, from
        // StartDate at 1 to MaxEvents at 14.
        String[] requestFieldNames = {"StartDate", "EndDate", "IncludeOrganizer", "IncludeTitle", "IncludeLocation",
                "IncludeDescription", "IncludeStartDate", "IncludeEndDate", "IncludeAllDay", "MaxOrganizerLength",
                "MaxTitleLength", "MaxLocationLength", "MaxDescriptionLength", "MaxEvents"};
        internal_static_GDI_Proto_Calendar_CalendarEventsRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_GDI_Proto_Calendar_CalendarEventsRequest_descriptor, requestFieldNames);
        // Index 2 must be the response type; ResponseStatus also reads its enum descriptor from
        // the descriptor resolved here.
        internal_static_GDI_Proto_Calendar_CalendarEventsResponse_descriptor = (Descriptors.Descriptor) getDescriptor()
                .getMessageTypes().get(2);
        // Status comes first as field 1 and Events second as field 2, matching the FIELD_NUMBER
        // constants of CalendarEventsResponse.
        String[] responseFieldNames = {"Status", "Events"};
        internal_static_GDI_Proto_Calendar_CalendarEventsResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_GDI_Proto_Calendar_CalendarEventsResponse_descriptor, responseFieldNames);
        // Index 3 must be the event type, the last message looked up from the file descriptor.
        internal_static_GDI_Proto_Calendar_CalendarEvent_descriptor = (Descriptors.Descriptor) getDescriptor()
                .getMessageTypes().get(3);
        // Eight names for the eight CalendarEvent fields in field order. ReminderTimeInSecs is the
        // repeated one, so the table expects list-style accessors such as
        // getReminderTimeInSecsCount and getReminderTimeInSecsList for it.
        String[] eventFieldNames = {"Organizer", "Title", "Location", "Description", "StartDate", "EndDate", "AllDay",
                "ReminderTimeInSecs"};
        internal_static_GDI_Proto_Calendar_CalendarEvent_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_GDI_Proto_Calendar_CalendarEvent_descriptor, eventFieldNames);
    }

    /**
     * Private so the holder class is never instantiated; only its static members are used.
     */
    private GDICalendarProto() {
    }

    /**
     * Returns the shared file descriptor. The static block and every nested getDescriptor method
     * derive their message descriptors from this object, so it is available as soon as the class
     * is initialized.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Casts the full registry down to the lite overload, so both entry points do the same work.
     */
    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    /**
     * The body is empty, so registering this file adds nothing to the given registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    /**
     * Read-only view shared by CalendarService and its Builder, so code can read either a built
     * message or one that is still being assembled through the same methods.
     */
    public interface CalendarServiceOrBuilder extends MessageOrBuilder {
        CalendarEventsRequest getCalendarEventsRequest();

        CalendarEventsRequestOrBuilder getCalendarEventsRequestOrBuilder();

        CalendarEventsResponse getCalendarEventsResponse();

        CalendarEventsResponseOrBuilder getCalendarEventsResponseOrBuilder();

        /**
         * The has methods report the presence bits. The get methods of both implementations fall
         * back to the default instance when no value is held, so callers should test presence with
         * these methods rather than comparing a getter result with null.
         */
        boolean hasCalendarEventsRequest();

        boolean hasCalendarEventsResponse();
    }

    /**
     * Envelope message with two optional sub-messages, the request under field 1 and the response
     * under field 2. Their presence is tracked in bits 1 and 2 of bitField0_, independent of
     * whether the stored sub-message is empty.
     */
    public static final class CalendarService extends GeneratedMessageV3 implements CalendarServiceOrBuilder {
        /**
         * Field numbers used in wire tags: tag 10 is (1 << 3) | 2 and tag 18 is (2 << 3) | 2, both
         * with wire type 2, the length-delimited form that nested messages use.
         */
        public static final int CALENDAR_EVENTS_REQUEST_FIELD_NUMBER = 1;
        public static final int CALENDAR_EVENTS_RESPONSE_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        /**
         * Shared empty message built by the no-argument constructor. toBuilder and mergeFrom
         * compare against it by identity to skip needless work, and getDefaultInstanceForType
         * returns it.
         */
        private static final CalendarService DEFAULT_INSTANCE = new CalendarService();
        /**
         * Every parseFrom and parseDelimitedFrom overload funnels into this parser. It builds a
         * message through the private stream constructor; parser() is the non-deprecated way to
         * reach it.
         */
        @Deprecated
        public static final Parser<CalendarService> PARSER = new AbstractParser<CalendarService>() {
            @Override
            public CalendarService parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // parsePartialFrom does no required-field check; the parseFrom entry points add
                // one, which can never fail here because isInitialized returns true.
                return new CalendarService(input, extensionRegistry);
            }
        };
        /**
         * Cache for isInitialized: -1 means not yet computed and 1 means known to be initialized.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Null until a response is parsed into this message or copied in by buildPartial; the
         * getters substitute the default instance for null.
         */
        private CalendarEventsResponse calendarEventsResponse_;
        /**
         * Presence bits: 1 for the request, 2 for the response. getSerializedSize, writeTo and the
         * has methods all test these bits rather than null checks on the fields.
         */
        private int bitField0_;
        /**
         * Null until parsed or copied in by buildPartial, the same as the response field.
         */
        private CalendarEventsRequest calendarEventsRequest_;

        /**
         * Used by buildPartial. The fields stay null and the bits stay zero here, and buildPartial
         * then fills in only what the builder holds.
         */
        private CalendarService(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * The same object that getDefaultInstanceForType returns and that the merge methods
         * compare against by identity.
         */
        public static CalendarService getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Reads the descriptor resolved during the outer class's static initialization; static, so
         * it works without an instance.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return GDICalendarProto.internal_static_GDI_Proto_Calendar_CalendarService_descriptor;
        }

        /**
         * Goes through toBuilder on the default instance, which returns a fresh Builder without
         * merging anything.
         */
        public static CalendarService.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Expects a varint length prefix before the message bytes, the framing used by
         * writeDelimitedTo, so several messages can follow one another on a single stream.
         */
        public static CalendarService parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        /**
         * Parses the buffer's bytes as one complete message; the overloads below differ only in
         * input type and in whether an extension registry is passed.
         */
        public static CalendarService parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        /**
         * Preferred accessor for the parser, since the PARSER field itself is marked deprecated.
         */
        public static Parser<CalendarService> parser() {
            return PARSER;
        }

        /**
         * Two messages are equal when each field has the same presence and, if present, an equal
         * value, and their unknown fields match. A request explicitly set to the empty message
         * therefore differs from an unset one.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CalendarService)) {
                // Objects that are not a CalendarService are left to the superclass comparison
                // instead of simply returning false.
                return super.equals(obj);
            }
            CalendarService calendarService = (CalendarService) obj;
            // Presence is compared first, so a present empty request and an absent request are not
            // equal even though both getters return an equal empty message.
            if (hasCalendarEventsRequest() != calendarService.hasCalendarEventsRequest()) {
                return false;
            }
            if (hasCalendarEventsRequest() && !getCalendarEventsRequest().equals(calendarService.getCalendarEventsRequest())) {
                return false;
            }
            if (hasCalendarEventsResponse() != calendarService.hasCalendarEventsResponse()) {
                return false;
            }
            if (hasCalendarEventsResponse() && !getCalendarEventsResponse().equals(calendarService.getCalendarEventsResponse())) {
                return false;
            }
            // Unknown fields take part in equality, so two messages that differ only in fields
            // this code does not recognize are not equal.
            return this.unknownFields.equals(calendarService.unknownFields);
        }

        /**
         * Substitutes the default instance for an absent request, so a caller reading an unset
         * field gets an empty message rather than null. Use hasCalendarEventsRequest to tell an
         * absent request from a present empty one.
         */
        @Override
        public CalendarEventsRequest getCalendarEventsRequest() {
            CalendarEventsRequest calendarEventsRequest = this.calendarEventsRequest_;
            return calendarEventsRequest == null ? CalendarEventsRequest.getDefaultInstance() : calendarEventsRequest;
        }

        /**
         * Gives the same object as getCalendarEventsRequest, since a built message serves as its
         * own read-only view.
         */
        @Override
        public CalendarEventsRequestOrBuilder getCalendarEventsRequestOrBuilder() {
            CalendarEventsRequest calendarEventsRequest = this.calendarEventsRequest_;
            return calendarEventsRequest == null ? CalendarEventsRequest.getDefaultInstance() : calendarEventsRequest;
        }

        /**
         * The default instance stands in for an absent response, the same way as for the request.
         */
        @Override
        public CalendarEventsResponse getCalendarEventsResponse() {
            CalendarEventsResponse calendarEventsResponse = this.calendarEventsResponse_;
            return calendarEventsResponse == null ? CalendarEventsResponse.getDefaultInstance() : calendarEventsResponse;
        }

        /**
         * Like getCalendarEventsResponse; a built message needs no separate builder view.
         */
        @Override
        public CalendarEventsResponseOrBuilder getCalendarEventsResponseOrBuilder() {
            CalendarEventsResponse calendarEventsResponse = this.calendarEventsResponse_;
            return calendarEventsResponse == null ? CalendarEventsResponse.getDefaultInstance() : calendarEventsResponse;
        }

        /**
         * Used by the runtime when parsing nested occurrences of this type; returns the same
         * PARSER as parser().
         */
        @Override
        public Parser<CalendarService> getParserForType() {
            return PARSER;
        }

        /**
         * Sums the sizes of the present fields and the unknown fields and caches the total in
         * memoizedSize, where -1 marks a size not yet computed. Caching is valid because a built
         * message does not change afterwards.
         */
        @Override
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int size;
            if ((this.bitField0_ & 1) != 0) {
                // computeMessageSize counts the tag, the length varint and the nested message's
                // own size. For example, a request of 5 bytes costs 1 + 1 + 5 = 7 bytes.
                size = CodedOutputStream.computeMessageSize(1, getCalendarEventsRequest());
            } else {
                size = 0;
            }
            // The response adds its own tag, length and body the same way, and the unknown fields
            // are added last, matching the order in writeTo.
            return this.memoizedSize = ((this.bitField0_ & 2) != 0
                    ? size + CodedOutputStream.computeMessageSize(2, getCalendarEventsResponse())
                    : size) + this.unknownFields.getSerializedSize();
        }

        /**
         * Holds fields read from the wire that this type does not recognize; writeTo sends them
         * back out unchanged.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * True only when the request was parsed from input or set through a builder, even if it is
         * the empty message.
         */
        @Override
        public boolean hasCalendarEventsRequest() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public boolean hasCalendarEventsResponse() {
            return (this.bitField0_ & 2) != 0;
        }

        /**
         * Starts from the descriptor hash plus 779 and folds in each present field as (hash * 37 +
         * fieldNumber) * 53 + valueHash, then multiplies by 29 and adds the unknown fields' hash.
         * The result is cached, and 0 counts as not yet computed.
         */
        @Override
        public int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = getDescriptor().hashCode() + 779;
            if (hasCalendarEventsRequest()) {
                // Example: with a seed of 879 and a request whose hash is 5, this gives (879 * 37
                // + 1) * 53 + 5 = 1723777.
                hash = (hash * 37 + 1) * 53 + getCalendarEventsRequest().hashCode();
            }
            // The response uses field number 2 in the same formula; absent fields are skipped,
            // matching equals, which ignores absent values.
            return this.memoizedHashCode = (hasCalendarEventsResponse()
                    ? (hash * 37 + 2) * 53 + getCalendarEventsResponse().hashCode() : hash) * 29
                    + this.unknownFields.hashCode();
        }

        /**
         * Binds the shared accessor table to this class and its Builder on first use. Reflective
         * getField, setField and hasField calls all go through it.
         */
        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GDICalendarProto.internal_static_GDI_Proto_Calendar_CalendarService_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(CalendarService.class, CalendarService.Builder.class);
        }

        /**
         * No field is required, so nothing is checked. The first call caches 1 and every call
         * returns true, which means build never rejects this type.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Hook the protobuf runtime calls to obtain an empty instance through the no-argument
         * constructor.
         */
        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new CalendarService();
        }

        /**
         * Writes present fields in field-number order, then the unknown fields kept from parsing.
         * A parsed message therefore round-trips bytes it does not understand, and the output
         * length equals getSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputStream.writeMessage(1, getCalendarEventsRequest());
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputStream.writeMessage(2, getCalendarEventsResponse());
            }
            // Unknown fields always go last, after the known fields, whatever their original
            // position in the input.
            this.unknownFields.writeTo(codedOutputStream);
        }

        /**
         * Starts from an empty builder and merges the prototype, so only the prototype's present
         * fields and unknown fields are copied.
         */
        public static CalendarService.Builder newBuilder(CalendarService calendarService) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(calendarService);
        }

        /**
         * Same as parseFrom(ByteBuffer), but a registry is passed on; this message declares no
         * extension fields for it to resolve.
         */
        public static CalendarService parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        /**
         * Reads a length-prefixed message with a registry, like the one-argument
         * parseDelimitedFrom.
         */
        public static CalendarService parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        /**
         * Parses the exact bytes of the ByteString as one message.
         */
        public static CalendarService parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        @Override
        public CalendarService getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The default instance has nothing to copy, so it skips the merge and returns an empty
         * builder.
         */
        @Override
        public CalendarService.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new CalendarService.Builder()
                    : new CalendarService.Builder().mergeFrom(this);
        }

        public static CalendarService parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        @Override
        public CalendarService.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Parses a byte array holding exactly one message; trailing bytes would be read as more
         * fields.
         */
        public static CalendarService parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * Creates a builder attached to a parent builder, which is how a nested builder reports
         * its changes up to the builder that contains it.
         */
        @Override
        protected CalendarService.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new CalendarService.Builder(parent);
        }

        public static CalendarService parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        /**
         * Reads the whole stream as one message, unlike parseDelimitedFrom, which reads only a
         * length-prefixed part.
         */
        public static CalendarService parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static CalendarService parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        /**
         * Reads from a CodedInputStream the caller already has, so the caller controls limits and
         * position.
         */
        public static CalendarService parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static CalendarService parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        /**
         * Used for DEFAULT_INSTANCE and as the first step of the parsing constructor; both
         * sub-message fields stay null and the bits stay zero.
         */
        private CalendarService() {
        }

        /**
         * Reads tags until the end of input or an end-group tag, filling fields and presence bits
         * as it goes. Anything it does not recognize is stored in unknownFields, so no input byte
         * is silently dropped.
         */
        private CalendarService(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            this();
            // Calling getClass on the registry throws NullPointerException at once when null is
            // passed, before any byte is read.
            extensionRegistryLite.getClass();
            // Unknown fields are collected in a builder and frozen at the end, on the success path
            // or the failure path.
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            // Stays 0 while fields remain; set to 1 only when the stream reports no further field
            // for this message.
            int done = 0;
            while (done == 0) {
                try {
                    try {
                        // readTag returns 0 at the end of the input, which skips every branch
                        // below and reaches done = 1.
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            CalendarEventsResponse.Builder responseBuilder = null;
                            CalendarEventsRequest.Builder requestBuilder = null;
                            // Tag 10 is field 1 with the length-delimited wire type.
                            if (tag == 10) {
                                // When the request already appeared earlier in the same input, the
                                // new occurrence is merged into it rather than replacing it, as
                                // protobuf does for a message field that repeats. For example, a
                                // first copy setting startDate and a second setting endDate yield
                                // one request with both.
                                if ((this.bitField0_ & 1) != 0) {
                                    requestBuilder = this.calendarEventsRequest_.toBuilder();
                                }
                                // readMessage parses the nested request with its own PARSER,
                                // bounded by the length prefix, and assigns it at once; the merge
                                // below then combines it with any earlier copy.
                                CalendarEventsRequest calendarEventsRequest = this.calendarEventsRequest_ = codedInputStream
                                        .readMessage(CalendarEventsRequest.PARSER, extensionRegistryLite);
                                // A builder exists only when an earlier copy was present; merging
                                // the new copy on top lets later values win field by field.
                                if (requestBuilder != null) {
                                    requestBuilder.mergeFrom(calendarEventsRequest);
                                    this.calendarEventsRequest_ = requestBuilder.buildPartial();
                                }
                                // The bit is set only after the nested message was read, so a
                                // failure inside it leaves the bit as it was.
                                this.bitField0_ |= 1;
                                continue;
                            }
                            // Tag 18 is field 2, the response, which gets the same merge-on-repeat
                            // handling as the request.
                            if (tag == 18) {
                                if ((this.bitField0_ & 2) != 0) {
                                    responseBuilder = this.calendarEventsResponse_.toBuilder();
                                }
                                CalendarEventsResponse calendarEventsResponse = this.calendarEventsResponse_ = codedInputStream
                                        .readMessage(CalendarEventsResponse.PARSER, extensionRegistryLite);
                                if (responseBuilder != null) {
                                    responseBuilder.mergeFrom(calendarEventsResponse);
                                    this.calendarEventsResponse_ = responseBuilder.buildPartial();
                                }
                                this.bitField0_ |= 2;
                                continue;
                            }
                            // parseUnknownField keeps the field's bytes for re-serialization and
                            // returns false on an end-group tag, which ends this message.
                            if (parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        // Reached on tag 0 or when parseUnknownField returns false, and stops the
                        // loop.
                        done = 1;
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled message, so callers such as Builder.mergeFrom
                        // can keep what was read before the failure.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Wraps a plain I/O failure in the protobuf exception type, with the same
                        // partial message attached.
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // Without this line a failed parse would leave unknownFields at its initial
                    // value and drop everything collected so far.
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            // Success path: freezes the collected unknown fields, which are then part of equals,
            // hashCode and writeTo.
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

        /**
         * Mutable counterpart of CalendarService. Each sub-message is held either as a plain
         * message field or, once a nested builder has been requested, inside a
         * SingleFieldBuilderV3. The plain field is nulled when the field builder takes over, so
         * each accessor checks the field builder first.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<CalendarService.Builder>
                implements CalendarServiceOrBuilder {
            /**
             * Presence bits with the same layout as the message: 1 for the request, 2 for the
             * response.
             */
            private int bitField0_;
            /**
             * Null until getCalendarEventsRequestBuilder or the runtime flag forces it to exist;
             * after that it holds the request, and calendarEventsRequest_ stays null.
             */
            private SingleFieldBuilderV3<CalendarEventsRequest, CalendarEventsRequest.Builder, CalendarEventsRequestOrBuilder> calendarEventsRequestBuilder_;
            private CalendarEventsRequest calendarEventsRequest_;
            private SingleFieldBuilderV3<CalendarEventsResponse, CalendarEventsResponse.Builder, CalendarEventsResponseOrBuilder> calendarEventsResponseBuilder_;
            private CalendarEventsResponse calendarEventsResponse_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Creates the field builder lazily, seeding it with the current value or the default
             * instance and linking it to this builder so nested edits mark this builder changed.
             * From then on the plain field is no longer read.
             */
            private SingleFieldBuilderV3<CalendarEventsRequest, CalendarEventsRequest.Builder, CalendarEventsRequestOrBuilder> getCalendarEventsRequestFieldBuilder() {
                if (this.calendarEventsRequestBuilder_ == null) {
                    this.calendarEventsRequestBuilder_ = new SingleFieldBuilderV3<>(getCalendarEventsRequest(),
                            getParentForChildren(), isClean());
                    // Nulling the plain field leaves one holder of the value, so later reads
                    // cannot see a stale copy.
                    this.calendarEventsRequest_ = null;
                }
                return this.calendarEventsRequestBuilder_;
            }

            /**
             * Same lazy creation and hand-over for the response.
             */
            private SingleFieldBuilderV3<CalendarEventsResponse, CalendarEventsResponse.Builder, CalendarEventsResponseOrBuilder> getCalendarEventsResponseFieldBuilder() {
                if (this.calendarEventsResponseBuilder_ == null) {
                    this.calendarEventsResponseBuilder_ = new SingleFieldBuilderV3<>(getCalendarEventsResponse(),
                            getParentForChildren(), isClean());
                    this.calendarEventsResponse_ = null;
                }
                return this.calendarEventsResponseBuilder_;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return GDICalendarProto.internal_static_GDI_Proto_Calendar_CalendarService_descriptor;
            }

            /**
             * When the runtime flag alwaysUseFieldBuilders is set, both field builders are created
             * up front instead of lazily; otherwise nothing happens.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getCalendarEventsRequestFieldBuilder();
                    getCalendarEventsResponseFieldBuilder();
                }
            }

            /**
             * Drops the value from whichever holder is active and clears presence bit 1, so
             * getCalendarEventsRequest falls back to the default instance.
             */
            public CalendarService.Builder clearCalendarEventsRequest() {
                SingleFieldBuilderV3<CalendarEventsRequest, CalendarEventsRequest.Builder, CalendarEventsRequestOrBuilder> fieldBuilder = this.calendarEventsRequestBuilder_;
                if (fieldBuilder == null) {
                    this.calendarEventsRequest_ = null;
                    onChanged();
                } else {
                    fieldBuilder.clear();
                }
                // The bit is cleared on both paths, since a field builder that was cleared still
                // exists but no longer counts as present.
                this.bitField0_ &= ~1;
                return this;
            }

            /**
             * Same as clearCalendarEventsRequest, but for the response and bit 2.
             */
            public CalendarService.Builder clearCalendarEventsResponse() {
                SingleFieldBuilderV3<CalendarEventsResponse, CalendarEventsResponse.Builder, CalendarEventsResponseOrBuilder> fieldBuilder = this.calendarEventsResponseBuilder_;
                if (fieldBuilder == null) {
                    this.calendarEventsResponse_ = null;
                    onChanged();
                } else {
                    fieldBuilder.clear();
                }
                this.bitField0_ &= ~2;
                return this;
            }

            /**
             * Reads through the field builder when one exists, which yields its current state as a
             * message; otherwise substitutes the default instance for null.
             */
            @Override
            public CalendarEventsRequest getCalendarEventsRequest() {
                SingleFieldBuilderV3<CalendarEventsRequest, CalendarEventsRequest.Builder, CalendarEventsRequestOrBuilder> fieldBuilder = this.calendarEventsRequestBuilder_;
                if (fieldBuilder == null) {
                    CalendarEventsRequest calendarEventsRequest = this.calendarEventsRequest_;
                    return calendarEventsRequest == null ? CalendarEventsRequest.getDefaultInstance() : calendarEventsRequest;
                }
                return fieldBuilder.getMessage();
            }

            /**
             * Marks the request present before handing out its nested builder, so the field counts
             * as set even if the caller never changes it. Edits made through the returned builder
             * appear in the next build.
             */
            public CalendarEventsRequest.Builder getCalendarEventsRequestBuilder() {
                // The bit is set before the field builder is created, so a request obtained this
                // way is written out even when left empty.
                this.bitField0_ |= 1;
                onChanged();
                return (CalendarEventsRequest.Builder) getCalendarEventsRequestFieldBuilder().getBuilder();
            }

            /**
             * Returns a live view when a field builder exists, so reading a nested field does not
             * force a build of the nested message.
             */
            @Override
            public CalendarEventsRequestOrBuilder getCalendarEventsRequestOrBuilder() {
                SingleFieldBuilderV3<CalendarEventsRequest, CalendarEventsRequest.Builder, CalendarEventsRequestOrBuilder> fieldBuilder = this.calendarEventsRequestBuilder_;
                if (fieldBuilder != null) {
                    return fieldBuilder.getMessageOrBuilder();
                }
                CalendarEventsRequest calendarEventsRequest = this.calendarEventsRequest_;
                return calendarEventsRequest == null ? CalendarEventsRequest.getDefaultInstance() : calendarEventsRequest;
            }

            /**
             * Same lookup order as the request getter: field builder first, then the plain field,
             * then the default instance.
             */
            @Override
            public CalendarEventsResponse getCalendarEventsResponse() {
                SingleFieldBuilderV3<CalendarEventsResponse, CalendarEventsResponse.Builder, CalendarEventsResponseOrBuilder> fieldBuilder = this.calendarEventsResponseBuilder_;
                if (fieldBuilder == null) {
                    CalendarEventsResponse calendarEventsResponse = this.calendarEventsResponse_;
                    return calendarEventsResponse == null ? CalendarEventsResponse.getDefaultInstance() : calendarEventsResponse;
                }
                return fieldBuilder.getMessage();
            }

            /**
             * Marks the response present and returns its nested builder, like
             * getCalendarEventsRequestBuilder.
             */
            public CalendarEventsResponse.Builder getCalendarEventsResponseBuilder() {
                this.bitField0_ |= 2;
                onChanged();
                return (CalendarEventsResponse.Builder) getCalendarEventsResponseFieldBuilder().getBuilder();
            }

            /**
             * Returns the field builder's view when there is one, avoiding a build.
             */
            @Override
            public CalendarEventsResponseOrBuilder getCalendarEventsResponseOrBuilder() {
                SingleFieldBuilderV3<CalendarEventsResponse, CalendarEventsResponse.Builder, CalendarEventsResponseOrBuilder> fieldBuilder = this.calendarEventsResponseBuilder_;
                if (fieldBuilder != null) {
                    return fieldBuilder.getMessageOrBuilder();
                }
                CalendarEventsResponse calendarEventsResponse = this.calendarEventsResponse_;
                return calendarEventsResponse == null ? CalendarEventsResponse.getDefaultInstance() : calendarEventsResponse;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GDICalendarProto.internal_static_GDI_Proto_Calendar_CalendarService_descriptor;
            }

            /**
             * Reflects calls to set, merge and getBuilder, not whether the held message has any
             * content.
             */
            @Override
            public boolean hasCalendarEventsRequest() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public boolean hasCalendarEventsResponse() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDICalendarProto.internal_static_GDI_Proto_Calendar_CalendarService_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(CalendarService.class, CalendarService.Builder.class);
            }

            /**
             * Merges field by field only when a non-default request is already present; otherwise
             * the argument simply becomes the value. For example, merging a request with maxEvents
             * 10 into one holding startDate 5 gives both fields, while merging into an empty
             * builder stores the argument itself.
             */
            public CalendarService.Builder mergeCalendarEventsRequest(CalendarEventsRequest calendarEventsRequest) {
                SingleFieldBuilderV3<CalendarEventsRequest, CalendarEventsRequest.Builder, CalendarEventsRequestOrBuilder> fieldBuilder = this.calendarEventsRequestBuilder_;
                if (fieldBuilder == null) {
                    CalendarEventsRequest current;
                    // The identity check against the default instance skips building a merge for
                    // an empty placeholder and stores the argument directly instead.
                    if ((this.bitField0_ & 1) != 0 && (current = this.calendarEventsRequest_) != null
                            && current != CalendarEventsRequest.getDefaultInstance()) {
                        this.calendarEventsRequest_ = CalendarEventsRequest.newBuilder(this.calendarEventsRequest_)
                                .mergeFrom(calendarEventsRequest).buildPartial();
                    } else {
                        // Stored without copying; that is only sound because messages are
                        // immutable.
                        this.calendarEventsRequest_ = calendarEventsRequest;
                    }
                    onChanged();
                } else {
                    fieldBuilder.mergeFrom(calendarEventsRequest);
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Same merge rule as for the request, applied to the response under bit 2.
             */
            public CalendarService.Builder mergeCalendarEventsResponse(CalendarEventsResponse calendarEventsResponse) {
                SingleFieldBuilderV3<CalendarEventsResponse, CalendarEventsResponse.Builder, CalendarEventsResponseOrBuilder> fieldBuilder = this.calendarEventsResponseBuilder_;
                if (fieldBuilder == null) {
                    CalendarEventsResponse current;
                    if ((this.bitField0_ & 2) != 0 && (current = this.calendarEventsResponse_) != null
                            && current != CalendarEventsResponse.getDefaultInstance()) {
                        this.calendarEventsResponse_ = CalendarEventsResponse.newBuilder(this.calendarEventsResponse_)
                                .mergeFrom(calendarEventsResponse).buildPartial();
                    } else {
                        this.calendarEventsResponse_ = calendarEventsResponse;
                    }
                    onChanged();
                } else {
                    fieldBuilder.mergeFrom(calendarEventsResponse);
                }
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Replaces any existing request outright, with no merge.
             */
            public CalendarService.Builder setCalendarEventsRequest(CalendarEventsRequest calendarEventsRequest) {
                SingleFieldBuilderV3<CalendarEventsRequest, CalendarEventsRequest.Builder, CalendarEventsRequestOrBuilder> fieldBuilder = this.calendarEventsRequestBuilder_;
                if (fieldBuilder == null) {
                    // On the plain-field path a null argument throws NullPointerException here,
                    // before any state changes.
                    calendarEventsRequest.getClass();
                    this.calendarEventsRequest_ = calendarEventsRequest;
                    onChanged();
                } else {
                    fieldBuilder.setMessage(calendarEventsRequest);
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Replaces any existing response outright, rejecting null the same way.
             */
            public CalendarService.Builder setCalendarEventsResponse(CalendarEventsResponse calendarEventsResponse) {
                SingleFieldBuilderV3<CalendarEventsResponse, CalendarEventsResponse.Builder, CalendarEventsResponseOrBuilder> fieldBuilder = this.calendarEventsResponseBuilder_;
                if (fieldBuilder == null) {
                    calendarEventsResponse.getClass();
                    this.calendarEventsResponse_ = calendarEventsResponse;
                    onChanged();
                } else {
                    fieldBuilder.setMessage(calendarEventsResponse);
                }
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Builder owned by a parent builder, created through newBuilderForType(parent); it
             * reports changes to that parent.
             */
            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Reflective operations like this one are passed straight to the superclass, which
             * uses the accessor table; the override only narrows the return type.
             */
            @Override
            public CalendarService.Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            /**
             * Because the message's isInitialized returns true for any content, build gives the
             * same result as buildPartial.
             */
            @Override
            public CalendarService build() {
                CalendarService calendarService = buildPartial();
                if (!calendarService.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(calendarService);
                }
                return calendarService;
            }

            /**
             * Copies each present sub-message into a new CalendarService, building nested field
             * builders where they exist. Only the presence bits of fields actually set are copied,
             * so absent fields stay null in the message and read as default instances.
             */
            @Override
            public CalendarService buildPartial() {
                CalendarService calendarService = new CalendarService(this);
                // Reads the builder bits once; the message gets a fresh bit set built only from
                // fields that are present.
                int fromBitField0 = this.bitField0_;
                int toBitField0;
                // An absent request is not copied even if a value was held, so a cleared field
                // cannot reappear in the built message.
                if ((fromBitField0 & 1) != 0) {
                    SingleFieldBuilderV3<CalendarEventsRequest, CalendarEventsRequest.Builder, CalendarEventsRequestOrBuilder> requestFieldBuilder = this.calendarEventsRequestBuilder_;
                    if (requestFieldBuilder == null) {
                        calendarService.calendarEventsRequest_ = this.calendarEventsRequest_;
                    } else {
                        calendarService.calendarEventsRequest_ = requestFieldBuilder.build();
                    }
                    // Bit 1 in the message means the request is present, the same meaning as in
                    // the builder.
                    toBitField0 = 1;
                } else {
                    toBitField0 = 0;
                }
                if ((fromBitField0 & 2) != 0) {
                    SingleFieldBuilderV3<CalendarEventsResponse, CalendarEventsResponse.Builder, CalendarEventsResponseOrBuilder> responseFieldBuilder = this.calendarEventsResponseBuilder_;
                    if (responseFieldBuilder == null) {
                        calendarService.calendarEventsResponse_ = this.calendarEventsResponse_;
                    } else {
                        calendarService.calendarEventsResponse_ = responseFieldBuilder.build();
                    }
                    toBitField0 |= 2;
                }
                // The message never receives bits other than 1 and 2.
                calendarService.bitField0_ = toBitField0;
                onBuilt();
                return calendarService;
            }

            @Override
            public CalendarService.Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            @Override
            public CalendarService getDefaultInstanceForType() {
                return CalendarService.getDefaultInstance();
            }

            /**
             * Reflective set goes through the accessor table, which in turn calls the typed
             * setters of this builder.
             */
            @Override
            public CalendarService.Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            @Override
            public CalendarService.Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public final CalendarService.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public CalendarService.Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            @Override
            public final CalendarService.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            /**
             * Resets both fields and their bits after the superclass reset, leaving the builder
             * equivalent to a new one. Existing field builders are cleared in place rather than
             * dropped.
             */
            @Override
            public CalendarService.Builder clear() {
                // The superclass reset runs first, before the fields of this builder are cleared.
                super.clear();
                SingleFieldBuilderV3<CalendarEventsRequest, CalendarEventsRequest.Builder, CalendarEventsRequestOrBuilder> requestFieldBuilder = this.calendarEventsRequestBuilder_;
                if (requestFieldBuilder == null) {
                    this.calendarEventsRequest_ = null;
                } else {
                    requestFieldBuilder.clear();
                }
                this.bitField0_ &= ~1;
                SingleFieldBuilderV3<CalendarEventsResponse, CalendarEventsResponse.Builder, CalendarEventsResponseOrBuilder> responseFieldBuilder = this.calendarEventsResponseBuilder_;
                if (responseFieldBuilder == null) {
                    this.calendarEventsResponse_ = null;
                } else {
                    responseFieldBuilder.clear();
                }
                this.bitField0_ &= ~2;
                return this;
            }

            /**
             * Returns a builder copy whose later edits do not affect this builder.
             */
            @Override
            public CalendarService.Builder clone() {
                return super.clone();
            }

            /**
             * Takes the typed fast path for a CalendarService and falls back to the superclass's
             * reflective merge for any other message.
             */
            @Override
            public CalendarService.Builder mergeFrom(Message message) {
                if (message instanceof CalendarService) {
                    return mergeFrom((CalendarService) message);
                }
                super.mergeFrom(message);
                return this;
            }

            /**
             * Merges present sub-messages recursively instead of overwriting them, then appends
             * the source's unknown fields. Merging the default instance changes nothing.
             */
            public CalendarService.Builder mergeFrom(CalendarService calendarService) {
                // An identity check only: an empty message that is not the shared default instance
                // still goes through the merge steps below.
                if (calendarService == CalendarService.getDefaultInstance()) {
                    return this;
                }
                if (calendarService.hasCalendarEventsRequest()) {
                    mergeCalendarEventsRequest(calendarService.getCalendarEventsRequest());
                }
                if (calendarService.hasCalendarEventsResponse()) {
                    mergeCalendarEventsResponse(calendarService.getCalendarEventsResponse());
                }
                // Unknown fields from both sides are kept, the source's after this builder's.
                mergeUnknownFields(calendarService.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Builds the given nested builder now, so later edits to that builder do not reach
             * this one.
             */
            public CalendarService.Builder setCalendarEventsRequest(CalendarEventsRequest.Builder builder) {
                SingleFieldBuilderV3<CalendarEventsRequest, CalendarEventsRequest.Builder, CalendarEventsRequestOrBuilder> fieldBuilder = this.calendarEventsRequestBuilder_;
                if (fieldBuilder == null) {
                    this.calendarEventsRequest_ = builder.build();
                    onChanged();
                } else {
                    fieldBuilder.setMessage(builder.build());
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Like the request overload: the nested builder is built immediately and its later
             * changes are not seen.
             */
            public CalendarService.Builder setCalendarEventsResponse(CalendarEventsResponse.Builder builder) {
                SingleFieldBuilderV3<CalendarEventsResponse, CalendarEventsResponse.Builder, CalendarEventsResponseOrBuilder> fieldBuilder = this.calendarEventsResponseBuilder_;
                if (fieldBuilder == null) {
                    this.calendarEventsResponse_ = builder.build();
                    onChanged();
                } else {
                    fieldBuilder.setMessage(builder.build());
                }
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Parses a whole CalendarService and merges it in. If parsing fails midway, whatever
             * was read before the error is merged before the exception is rethrown, so the builder
             * may then hold a partial result.
             */
            @Override
            public CalendarService.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                    throws IOException {
                CalendarService calendarService = null;
                CalendarService parsedService;
                try {
                    try {
                        // The whole input is parsed into a separate message first, and only then
                        // merged, so a failure cannot leave a half-applied field.
                        parsedService = CalendarService.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        // The partial message attached by the parsing constructor, which may
                        // contain some fields but not all.
                        calendarService = (CalendarService) e.getUnfinishedMessage();
                        // unwrapIOException rethrows the original IOException when the protobuf
                        // exception only wrapped one, so callers see the real I/O failure.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (calendarService != null) {
                        mergeFrom(calendarService);
                    }
                    throw th;
                }
                // On success the parsed message is merged with the same rules as
                // mergeFrom(CalendarService).
                if (parsedService != null) {
                    mergeFrom(parsedService);
                }
                return this;
            }

            /**
             * Nothing is required, so the builder is always ready to build.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    /**
     * Read view of the response, shared by the message and its builder; the list accessors give
     * indexed and whole-list access to the events.
     */
    public interface CalendarEventsResponseOrBuilder extends MessageOrBuilder {
        CalendarEvent getEvents(int index);

        int getEventsCount();

        List<CalendarEvent> getEventsList();

        CalendarEventOrBuilder getEventsOrBuilder(int index);

        List<? extends CalendarEventOrBuilder> getEventsOrBuilderList();

        CalendarEventsResponse.ResponseStatus getStatus();

        /**
         * Presence of the status only; events have no has method, and an empty list stands for
         * absent.
         */
        boolean hasStatus();
    }

    /**
     * Response carrying an optional status enum (field 1, bit 1) and a repeated list of
     * CalendarEvent messages (field 2). The list has no presence bit and is simply empty when
     * absent.
     */
    public static final class CalendarEventsResponse extends GeneratedMessageV3
            implements CalendarEventsResponseOrBuilder {
        /**
         * Wire tags are 8 for the status, (1 << 3) with varint type 0, and 18 for each event, (2
         * << 3) | 2 with the length-delimited type.
         */
        public static final int EVENTS_FIELD_NUMBER = 2;
        public static final int STATUS_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        /**
         * Empty response with status 0 and an empty event list, compared by identity in toBuilder
         * and the merge methods.
         */
        private static final CalendarEventsResponse DEFAULT_INSTANCE = new CalendarEventsResponse();
        @Deprecated
        public static final Parser<CalendarEventsResponse> PARSER = new AbstractParser<CalendarEventsResponse>() {
            @Override
            public CalendarEventsResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new CalendarEventsResponse(input, extensionRegistry);
            }
        };
        /**
         * Cache for isInitialized: -1 unknown, 1 known true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Raw enum number. The parser stores only numbers known to ResponseStatus and sends
         * unrecognized ones to unknownFields.
         */
        private int status_;
        /**
         * Immutable list in a built or parsed message; the shared empty list means no events were
         * present.
         */
        private List<CalendarEvent> events_;
        /**
         * Only bit 1, status presence, is used in the message.
         */
        private int bitField0_;

        /**
         * Leaves status_ at 0 and events_ null until buildPartial assigns both, which it always
         * does.
         */
        private CalendarEventsResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public static CalendarEventsResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Resolved through the outer class's static block at index 2.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return GDICalendarProto.internal_static_GDI_Proto_Calendar_CalendarEventsResponse_descriptor;
        }

        /**
         * Returns a fresh builder through toBuilder on the default instance.
         */
        public static CalendarEventsResponse.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Reads one length-prefixed response from a stream that may hold several.
         */
        public static CalendarEventsResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static CalendarEventsResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static Parser<CalendarEventsResponse> parser() {
            return PARSER;
        }

        /**
         * Status is compared by presence and number, and events by list equality, so both the
         * order and the count of events matter.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CalendarEventsResponse)) {
                return super.equals(obj);
            }
            CalendarEventsResponse calendarEventsResponse = (CalendarEventsResponse) obj;
            if (hasStatus() != calendarEventsResponse.hasStatus()) {
                return false;
            }
            // Compares raw numbers, not enum constants; both sides can only hold known numbers
            // after parsing.
            if (hasStatus() && this.status_ != calendarEventsResponse.status_) {
                return false;
            }
            // No presence check is needed for the list: an absent list and an empty one are the
            // same value.
            if (!getEventsList().equals(calendarEventsResponse.getEventsList())) {
                return false;
            }
            return this.unknownFields.equals(calendarEventsResponse.unknownFields);
        }

        /**
         * Throws IndexOutOfBoundsException for an index outside 0 to getEventsCount() - 1.
         */
        @Override
        public CalendarEvent getEvents(int i) {
            return this.events_.get(i);
        }

        /**
         * Zero when the response carries no events.
         */
        @Override
        public int getEventsCount() {
            return this.events_.size();
        }

        /**
         * Returns the message's own immutable list, not a copy, so callers cannot change it.
         */
        @Override
        public List<CalendarEvent> getEventsList() {
            return this.events_;
        }

        /**
         * A built event is its own read-only view.
         */
        @Override
        public CalendarEventOrBuilder getEventsOrBuilder(int i) {
            return this.events_.get(i);
        }

        /**
         * The same immutable list, typed as views.
         */
        @Override
        public List<? extends CalendarEventOrBuilder> getEventsOrBuilderList() {
            return this.events_;
        }

        @Override
        public Parser<CalendarEventsResponse> getParserForType() {
            return PARSER;
        }

        /**
         * Counts one enum tag and value when the status is present, plus each event's tag, length
         * prefix and body. For example, status OK and two events of 10 bytes each give 2 + 12 + 12
         * = 26 bytes before unknown fields.
         */
        @Override
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int statusBit = this.bitField0_ & 1;
            int index = 0;
            int size;
            if (statusBit != 0) {
                size = CodedOutputStream.computeEnumSize(1, this.status_);
            } else {
                size = 0;
            }
            // Events are summed one by one because each has its own tag and length prefix; there
            // is no shared prefix for the list.
            for (; index < this.events_.size(); index++) {
                size += CodedOutputStream.computeMessageSize(2, this.events_.get(index));
            }
            // Cached the same way as in the other messages, with -1 marking not computed.
            return this.memoizedSize = size + this.unknownFields.getSerializedSize();
        }

        /**
         * Maps the stored number through forNumber and returns UNKNOWN_RESPONSE_STATUS for
         * anything unrecognized, so it never returns null. An unset status also reads as
         * UNKNOWN_RESPONSE_STATUS, because status_ defaults to 0.
         */
        @Override
        public ResponseStatus getStatus() {
            ResponseStatus valueOf = ResponseStatus.valueOf(this.status_);
            return valueOf == null ? ResponseStatus.UNKNOWN_RESPONSE_STATUS : valueOf;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Distinguishes a status explicitly set to UNKNOWN_RESPONSE_STATUS from one never set;
         * both read the same through getStatus.
         */
        @Override
        public boolean hasStatus() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Uses the same seed and mixing as CalendarService.hashCode, with the raw status number as
         * the value hash.
         */
        @Override
        public int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = getDescriptor().hashCode() + 779;
            if (hasStatus()) {
                hash = (hash * 37 + 1) * 53 + this.status_;
            }
            // Events contribute only when the list is non-empty, consistent with equals treating
            // an absent list and an empty one alike.
            return this.memoizedHashCode = (getEventsCount() > 0 ? (hash * 37 + 2) * 53 + getEventsList().hashCode() : hash)
                    * 29 + this.unknownFields.hashCode();
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GDICalendarProto.internal_static_GDI_Proto_Calendar_CalendarEventsResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(CalendarEventsResponse.class, CalendarEventsResponse.Builder.class);
        }

        /**
         * Neither field is required, so the first call caches 1 and every call returns true.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new CalendarEventsResponse();
        }

        /**
         * Writes the status if present, then each event as its own field-2 entry in list order, so
         * parsing restores the same order.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputStream.writeEnum(1, this.status_);
            }
            for (int i = 0; i < this.events_.size(); i++) {
                codedOutputStream.writeMessage(2, this.events_.get(i));
            }
            // Unknown fields, including a status number that was not recognized during parsing,
            // are written last.
            this.unknownFields.writeTo(codedOutputStream);
        }

        /**
         * Copies only what the prototype holds; its event list is adopted without copying by the
         * builder's merge.
         */
        public static CalendarEventsResponse.Builder newBuilder(CalendarEventsResponse calendarEventsResponse) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(calendarEventsResponse);
        }

        public static CalendarEventsResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static CalendarEventsResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static CalendarEventsResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        @Override
        public CalendarEventsResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The default instance has nothing to merge, so a plain new builder is returned.
         */
        @Override
        public CalendarEventsResponse.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new CalendarEventsResponse.Builder()
                    : new CalendarEventsResponse.Builder().mergeFrom(this);
        }

        public static CalendarEventsResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        /**
         * Equivalent to the static newBuilder(); used by the runtime when it only has an instance.
         */
        @Override
        public CalendarEventsResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static CalendarEventsResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * Creates a builder attached to a parent, used when this response is edited as part of a
         * CalendarService builder.
         */
        @Override
        protected CalendarEventsResponse.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new CalendarEventsResponse.Builder(parent);
        }

        public static CalendarEventsResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static CalendarEventsResponse parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static CalendarEventsResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static CalendarEventsResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static CalendarEventsResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        /**
         * Starts with status 0 and a shared empty list, which the parser replaces only when the
         * first event arrives.
         */
        private CalendarEventsResponse() {
            this.status_ = 0;
            this.events_ = Collections.emptyList();
        }

        /**
         * Reads the status and events tag by tag; events accumulate in arrival order and
         * unrecognized data goes to unknownFields.
         */
        private CalendarEventsResponse(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            this();
            // Throws NullPointerException for a null registry before reading.
            extensionRegistryLite.getClass();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            int done = 0;
            // Bit 2 here records that this parse created its own ArrayList, which must be frozen
            // afterwards; it is separate from the message's bitField0_.
            int mutableBitField0_ = 0;
            while (done == 0) {
                try {
                    try {
                        // A tag of 0 signals the end of the input and ends the loop.
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            // Tag 8 is the status, sent as a varint enum; if it appears more than
                            // once, the last known value wins.
                            if (tag == 8) {
                                int rawValue = codedInputStream.readEnum();
                                // A number ResponseStatus does not know, say 7, is kept as unknown
                                // varint field 1 instead of being stored. hasStatus then stays
                                // false, but writeTo still emits the number through the unknown
                                // fields.
                                if (ResponseStatus.valueOf(rawValue) == null) {
                                    unknownFieldsBuilder.mergeVarintField(1, rawValue);
                                    continue;
                                }
                                this.bitField0_ = 1 | this.bitField0_;
                                this.status_ = rawValue;
                                continue;
                            }
                            // Tag 18 is one event message, appended after those already read.
                            if (tag == 18) {
                                // The list is allocated on the first event only, so a response
                                // without events keeps the shared empty list.
                                if ((mutableBitField0_ & 2) == 0) {
                                    this.events_ = new ArrayList<>();
                                    mutableBitField0_ = 2;
                                }
                                // Each event is parsed with CalendarEvent's parser within the
                                // bounds of its length prefix.
                                this.events_.add(codedInputStream.readMessage(CalendarEvent.PARSER, extensionRegistryLite));
                                continue;
                            }
                            // Anything else, including a status sent with the wrong wire type, is
                            // kept as an unknown field.
                            if (parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (InvalidProtocolBufferException e) {
                        // The partial response goes with the exception, holding the events read so
                        // far.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // Freezes the list even on failure, so the partial message attached to the
                    // exception cannot be changed by the caller.
                    if ((mutableBitField0_ & 2) != 0) {
                        this.events_ = Collections.unmodifiableList(this.events_);
                    }
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            // On success the ArrayList is wrapped as unmodifiable, keeping the message immutable.
            if ((mutableBitField0_ & 2) != 0) {
                this.events_ = Collections.unmodifiableList(this.events_);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

        /**
         * Wire values of the response status. The number from getNumber is what the status field
         * carries, and forNumber maps it back.
         */
        public enum ResponseStatus implements ProtocolMessageEnum {
            /**
             * Number 0 is also what getStatus reports when no status was set or when the stored
             * number is unknown.
             */
            UNKNOWN_RESPONSE_STATUS(0),
            OK(1),
            /**
             * Declaration order matters: getValueDescriptor uses ordinal() as the descriptor
             * index.
             */
            INVALID_DATE_RANGE(2);

            /**
             * Plain int copies of the numbers, usable in switch statements and constant
             * expressions.
             */
            public static final int INVALID_DATE_RANGE_VALUE = 2;
            public static final int OK_VALUE = 1;
            public static final int UNKNOWN_RESPONSE_STATUS_VALUE = 0;
            /**
             * Lookup by number used by the runtime. It delegates to forNumber, so an unknown
             * number maps to null.
             */
            private static final Internal.EnumLiteMap<ResponseStatus> internalValueMap = new Internal.EnumLiteMap<ResponseStatus>() {
                @Override
                public ResponseStatus findValueByNumber(int i) {
                    return ResponseStatus.forNumber(i);
                }
            };
            /**
             * Cached copy of values(), so valueOf(EnumValueDescriptor) can index it without
             * allocating a fresh array on each call.
             */
            private static final ResponseStatus[] VALUES = values();
            /**
             * The wire number, fixed per constant and returned by getNumber.
             */
            private final int value;

            ResponseStatus(int value) {
                this.value = value;
            }

            /**
             * Returns the constant for 0, 1 or 2 and null for any other number; for example
             * forNumber(3) is null, so callers must handle null.
             */
            public static ResponseStatus forNumber(int i) {
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            return null;
                        }
                        return INVALID_DATE_RANGE;
                    }
                    return OK;
                }
                return UNKNOWN_RESPONSE_STATUS;
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                // This enum is enum type 0 of the response descriptor; adding another nested enum
                // before it would change this index.
                return (Descriptors.EnumDescriptor) CalendarEventsResponse.getDescriptor().getEnumTypes().get(0);
            }

            /**
             * Used by the runtime to turn wire numbers into constants.
             */
            public static Internal.EnumLiteMap<ResponseStatus> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            /**
             * The value written to the wire for this constant; setStatus stores exactly this.
             */
            @Override
            public final int getNumber() {
                return this.value;
            }

            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                // Uses ordinal() as the descriptor index, so the constants must stay in the
                // descriptor's value order.
                return (Descriptors.EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
            }

            /**
             * Same as forNumber, kept under the older name.
             */
            @Deprecated
            public static ResponseStatus valueOf(int i) {
                return forNumber(i);
            }

            /**
             * Rejects a value descriptor from another enum type with IllegalArgumentException;
             * otherwise maps by the descriptor's position in VALUES.
             */
            public static ResponseStatus valueOf(Descriptors.EnumValueDescriptor valueDescriptor) {
                if (valueDescriptor.getType() != getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }
                return VALUES[valueDescriptor.getIndex()];
            }
        }

        /**
         * Builder for the response. The event list lives either in events_, copied on first write,
         * or in a RepeatedFieldBuilderV3 once any nested event builder is requested. events_ is
         * set to null when the field builder takes over, so accessors check the field builder
         * first.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<CalendarEventsResponse.Builder>
                implements CalendarEventsResponseOrBuilder {
            /**
             * Bit 1: the status is present. Bit 2: events_ is a private mutable copy that can be
             * changed in place; when bit 2 is clear, events_ may be shared with a built message
             * and must be copied before any change.
             */
            private int bitField0_;
            /**
             * Created on first request for an event builder; from then on the list lives here and
             * events_ is null.
             */
            private RepeatedFieldBuilderV3<CalendarEvent, CalendarEvent.Builder, CalendarEventOrBuilder> eventsBuilder_;
            /**
             * Raw status number; 0 until setStatus is called, and reset to 0 by clear and
             * clearStatus.
             */
            private int status_ = 0;
            /**
             * Starts as the shared immutable empty list with bit 2 clear, so the first add makes a
             * copy.
             */
            private List<CalendarEvent> events_ = Collections.emptyList();

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Copy-on-write step: the first change after a build, or after adopting another
             * message's list, copies the list so the earlier owner keeps its contents. For
             * example, after building with two events, addEvents copies those two and appends a
             * third, leaving the built message with two.
             */
            private void ensureEventsIsMutable() {
                if ((this.bitField0_ & 2) == 0) {
                    this.events_ = new ArrayList<>(this.events_);
                    this.bitField0_ |= 2;
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return GDICalendarProto.internal_static_GDI_Proto_Calendar_CalendarEventsResponse_descriptor;
            }

            /**
             * Moves the list into a RepeatedFieldBuilderV3, passing bit 2 to say whether the list
             * is already a private copy. From then on every event accessor goes through the field
             * builder.
             */
            private RepeatedFieldBuilderV3<CalendarEvent, CalendarEvent.Builder, CalendarEventOrBuilder> getEventsFieldBuilder() {
                if (this.eventsBuilder_ == null) {
                    this.eventsBuilder_ = new RepeatedFieldBuilderV3<>(this.events_, (this.bitField0_ & 2) != 0,
                            getParentForChildren(), isClean());
                    // Nulling the plain list makes the field builder the only holder, so stale
                    // reads cannot happen.
                    this.events_ = null;
                }
                return this.eventsBuilder_;
            }

            /**
             * Creates the events field builder up front only when the runtime flag demands it.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getEventsFieldBuilder();
                }
            }

            /**
             * Appends the items in iteration order through whichever holder is active, copying a
             * shared list first.
             */
            public CalendarEventsResponse.Builder addAllEvents(Iterable<? extends CalendarEvent> iterable) {
                RepeatedFieldBuilderV3<CalendarEvent, CalendarEvent.Builder, CalendarEventOrBuilder> fieldBuilder = this.eventsBuilder_;
                if (fieldBuilder == null) {
                    ensureEventsIsMutable();
                    AbstractMessageLite.Builder.addAll(iterable, this.events_);
                    onChanged();
                } else {
                    fieldBuilder.addAllMessages(iterable);
                }
                return this;
            }

            /**
             * Appends one event; on the plain-list path a null event throws NullPointerException
             * before the list is copied.
             */
            public CalendarEventsResponse.Builder addEvents(CalendarEvent calendarEvent) {
                RepeatedFieldBuilderV3<CalendarEvent, CalendarEvent.Builder, CalendarEventOrBuilder> fieldBuilder = this.eventsBuilder_;
                if (fieldBuilder == null) {
                    calendarEvent.getClass();
                    ensureEventsIsMutable();
                    this.events_.add(calendarEvent);
                    onChanged();
                } else {
                    fieldBuilder.addMessage(calendarEvent);
                }
                return this;
            }

            /**
             * Switches to the field builder and appends a default event whose builder is returned;
             * edits to it show up in later builds.
             */
            public CalendarEvent.Builder addEventsBuilder() {
                return (CalendarEvent.Builder) getEventsFieldBuilder().addBuilder(CalendarEvent.getDefaultInstance());
            }

            /**
             * Replaces the list with the shared empty list and drops the private-copy bit, since
             * the shared empty list must not be modified in place.
             */
            public CalendarEventsResponse.Builder clearEvents() {
                RepeatedFieldBuilderV3<CalendarEvent, CalendarEvent.Builder, CalendarEventOrBuilder> fieldBuilder = this.eventsBuilder_;
                if (fieldBuilder == null) {
                    this.events_ = Collections.emptyList();
                    this.bitField0_ &= ~2;
                    onChanged();
                } else {
                    fieldBuilder.clear();
                }
                return this;
            }

            /**
             * Drops the presence bit and resets the number to 0, so getStatus reads
             * UNKNOWN_RESPONSE_STATUS again.
             */
            public CalendarEventsResponse.Builder clearStatus() {
                this.bitField0_ &= ~1;
                this.status_ = 0;
                onChanged();
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GDICalendarProto.internal_static_GDI_Proto_Calendar_CalendarEventsResponse_descriptor;
            }

            /**
             * Reads from the plain list or the field builder, whichever currently holds the
             * events.
             */
            @Override
            public CalendarEvent getEvents(int i) {
                RepeatedFieldBuilderV3<CalendarEvent, CalendarEvent.Builder, CalendarEventOrBuilder> fieldBuilder = this.eventsBuilder_;
                if (fieldBuilder == null) {
                    return this.events_.get(i);
                }
                return fieldBuilder.getMessage(i);
            }

            /**
             * Forces the switch to the field builder and returns the builder for the event at the
             * index, so that event can be edited in place.
             */
            public CalendarEvent.Builder getEventsBuilder(int i) {
                return (CalendarEvent.Builder) getEventsFieldBuilder().getBuilder(i);
            }

            /**
             * Also forces the field builder; the returned builders edit the events held by this
             * response builder.
             */
            public List<CalendarEvent.Builder> getEventsBuilderList() {
                return getEventsFieldBuilder().getBuilderList();
            }

            /**
             * Counts from whichever holder is active, so it is right before and after the switch
             * to the field builder.
             */
            @Override
            public int getEventsCount() {
                RepeatedFieldBuilderV3<CalendarEvent, CalendarEvent.Builder, CalendarEventOrBuilder> fieldBuilder = this.eventsBuilder_;
                if (fieldBuilder == null) {
                    return this.events_.size();
                }
                return fieldBuilder.getCount();
            }

            /**
             * Wraps the plain list as unmodifiable, so callers cannot bypass the copy-on-write
             * step by editing it.
             */
            @Override
            public List<CalendarEvent> getEventsList() {
                RepeatedFieldBuilderV3<CalendarEvent, CalendarEvent.Builder, CalendarEventOrBuilder> fieldBuilder = this.eventsBuilder_;
                if (fieldBuilder == null) {
                    return Collections.unmodifiableList(this.events_);
                }
                return fieldBuilder.getMessageList();
            }

            @Override
            public CalendarEventOrBuilder getEventsOrBuilder(int i) {
                RepeatedFieldBuilderV3<CalendarEvent, CalendarEvent.Builder, CalendarEventOrBuilder> fieldBuilder = this.eventsBuilder_;
                if (fieldBuilder == null) {
                    return this.events_.get(i);
                }
                return fieldBuilder.getMessageOrBuilder(i);
            }

            /**
             * Returns views from the field builder when it exists; otherwise an unmodifiable wrap
             * of the plain list.
             */
            @Override
            public List<? extends CalendarEventOrBuilder> getEventsOrBuilderList() {
                RepeatedFieldBuilderV3<CalendarEvent, CalendarEvent.Builder, CalendarEventOrBuilder> fieldBuilder = this.eventsBuilder_;
                if (fieldBuilder != null) {
                    return fieldBuilder.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.events_);
            }

            /**
             * Same mapping as the message: unknown or unset numbers read as
             * UNKNOWN_RESPONSE_STATUS.
             */
            @Override
            public ResponseStatus getStatus() {
                ResponseStatus valueOf = ResponseStatus.valueOf(this.status_);
                return valueOf == null ? ResponseStatus.UNKNOWN_RESPONSE_STATUS : valueOf;
            }

            @Override
            public boolean hasStatus() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDICalendarProto.internal_static_GDI_Proto_Calendar_CalendarEventsResponse_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(CalendarEventsResponse.class, CalendarEventsResponse.Builder.class);
            }

            /**
             * Copies first if the list is shared, then removes the entry at the index, shifting
             * later events down.
             */
            public CalendarEventsResponse.Builder removeEvents(int i) {
                RepeatedFieldBuilderV3<CalendarEvent, CalendarEvent.Builder, CalendarEventOrBuilder> fieldBuilder = this.eventsBuilder_;
                if (fieldBuilder == null) {
                    ensureEventsIsMutable();
                    this.events_.remove(i);
                    onChanged();
                } else {
                    fieldBuilder.remove(i);
                }
                return this;
            }

            /**
             * Replaces the event at an existing index; a null event is rejected on the plain path
             * before copying.
             */
            public CalendarEventsResponse.Builder setEvents(int i, CalendarEvent calendarEvent) {
                RepeatedFieldBuilderV3<CalendarEvent, CalendarEvent.Builder, CalendarEventOrBuilder> fieldBuilder = this.eventsBuilder_;
                if (fieldBuilder == null) {
                    calendarEvent.getClass();
                    ensureEventsIsMutable();
                    this.events_.set(i, calendarEvent);
                    onChanged();
                } else {
                    fieldBuilder.setMessage(i, calendarEvent);
                }
                return this;
            }

            /**
             * Stores the enum's number and marks it present; a null status throws
             * NullPointerException before any change.
             */
            public CalendarEventsResponse.Builder setStatus(ResponseStatus responseStatus) {
                responseStatus.getClass();
                this.bitField0_ |= 1;
                this.status_ = responseStatus.getNumber();
                onChanged();
                return this;
            }

            @Override
            public CalendarEventsResponse.Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            /**
             * isInitialized of the response returns true for any content, so build gives the same
             * result as buildPartial.
             */
            @Override
            public CalendarEventsResponse build() {
                CalendarEventsResponse calendarEventsResponse = buildPartial();
                if (!calendarEventsResponse.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(calendarEventsResponse);
                }
                return calendarEventsResponse;
            }

            /**
             * Copies the status and its presence bit, then hands the event list to the message. On
             * the plain path the list is frozen and the private-copy bit cleared, so builder and
             * message share one immutable list until the builder's next change copies it.
             */
            @Override
            public CalendarEventsResponse buildPartial() {
                CalendarEventsResponse calendarEventsResponse = new CalendarEventsResponse(this);
                int fromBitField0 = this.bitField0_;
                // Only bit 1 is carried over, because bit 2 of the builder is list bookkeeping,
                // not presence.
                int toBitField0 = (fromBitField0 & 1) != 0 ? 1 : 0;
                // Copied even when unset; the value is then 0, the same as the message's Java
                // default.
                calendarEventsResponse.status_ = this.status_;
                RepeatedFieldBuilderV3<CalendarEvent, CalendarEvent.Builder, CalendarEventOrBuilder> fieldBuilder = this.eventsBuilder_;
                if (fieldBuilder == null) {
                    if ((fromBitField0 & 2) != 0) {
                        // Freezing the builder's own list rather than copying it avoids a copy on
                        // every build; the clear bit forces a copy on the next edit.
                        this.events_ = Collections.unmodifiableList(this.events_);
                        this.bitField0_ &= ~2;
                    }
                    calendarEventsResponse.events_ = this.events_;
                } else {
                    // The field builder produces its own immutable list of built events.
                    calendarEventsResponse.events_ = fieldBuilder.build();
                }
                calendarEventsResponse.bitField0_ = toBitField0;
                onBuilt();
                return calendarEventsResponse;
            }

            @Override
            public CalendarEventsResponse.Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            @Override
            public CalendarEventsResponse getDefaultInstanceForType() {
                return CalendarEventsResponse.getDefaultInstance();
            }

            @Override
            public CalendarEventsResponse.Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            @Override
            public CalendarEventsResponse.Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i,
                    Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public final CalendarEventsResponse.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            /**
             * Inserts a default event at the index and returns its builder, switching to the field
             * builder.
             */
            public CalendarEvent.Builder addEventsBuilder(int i) {
                return (CalendarEvent.Builder) getEventsFieldBuilder().addBuilder(i, CalendarEvent.getDefaultInstance());
            }

            @Override
            public CalendarEventsResponse.Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            @Override
            public final CalendarEventsResponse.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            /**
             * Resets the status to 0 and empties the events after the superclass reset; an
             * existing field builder is cleared in place, not dropped.
             */
            @Override
            public CalendarEventsResponse.Builder clear() {
                super.clear();
                this.status_ = 0;
                this.bitField0_ &= ~1;
                RepeatedFieldBuilderV3<CalendarEvent, CalendarEvent.Builder, CalendarEventOrBuilder> fieldBuilder = this.eventsBuilder_;
                if (fieldBuilder == null) {
                    // Back to the shared empty list, with bit 2 cleared so it is never written to.
                    this.events_ = Collections.emptyList();
                    this.bitField0_ &= ~2;
                } else {
                    fieldBuilder.clear();
                }
                return this;
            }

            @Override
            public CalendarEventsResponse.Builder clone() {
                return super.clone();
            }

            /**
             * Typed fast path for a CalendarEventsResponse; any other message goes through the
             * reflective merge of the superclass.
             */
            @Override
            public CalendarEventsResponse.Builder mergeFrom(Message message) {
                if (message instanceof CalendarEventsResponse) {
                    return mergeFrom((CalendarEventsResponse) message);
                }
                super.mergeFrom(message);
                return this;
            }

            /**
             * Inserts at the index, shifting later events. On the plain path this follows
             * List.add(index, element): an index equal to the count appends and a larger one
             * throws.
             */
            public CalendarEventsResponse.Builder addEvents(int i, CalendarEvent calendarEvent) {
                RepeatedFieldBuilderV3<CalendarEvent, CalendarEvent.Builder, CalendarEventOrBuilder> fieldBuilder = this.eventsBuilder_;
                if (fieldBuilder == null) {
                    calendarEvent.getClass();
                    ensureEventsIsMutable();
                    this.events_.add(i, calendarEvent);
                    onChanged();
                } else {
                    fieldBuilder.addMessage(i, calendarEvent);
                }
                return this;
            }

            /**
             * Builds the given builder now and stores the result, so later edits to that builder
             * are not reflected here.
             */
            public CalendarEventsResponse.Builder setEvents(int i, CalendarEvent.Builder builder) {
                RepeatedFieldBuilderV3<CalendarEvent, CalendarEvent.Builder, CalendarEventOrBuilder> fieldBuilder = this.eventsBuilder_;
                if (fieldBuilder == null) {
                    ensureEventsIsMutable();
                    this.events_.set(i, builder.build());
                    onChanged();
                } else {
                    fieldBuilder.setMessage(i, builder.build());
                }
                return this;
            }

            /**
             * Overwrites the status when the source has one and appends the source's events after
             * the current ones, then appends the source's unknown fields.
             */
            public CalendarEventsResponse.Builder mergeFrom(CalendarEventsResponse calendarEventsResponse) {
                if (calendarEventsResponse == CalendarEventsResponse.getDefaultInstance()) {
                    return this;
                }
                if (calendarEventsResponse.hasStatus()) {
                    // Goes through setStatus, so the presence bit is set and the number is taken
                    // from the mapped constant.
                    setStatus(calendarEventsResponse.getStatus());
                }
                if (this.eventsBuilder_ == null) {
                    if (!calendarEventsResponse.events_.isEmpty()) {
                        // With no events yet, the builder adopts the source's immutable list
                        // without copying and clears bit 2, so any later change copies it first.
                        if (this.events_.isEmpty()) {
                            this.events_ = calendarEventsResponse.events_;
                            this.bitField0_ &= ~2;
                        } else {
                            // With existing events, a private copy is ensured before the source's
                            // events are appended.
                            ensureEventsIsMutable();
                            this.events_.addAll(calendarEventsResponse.events_);
                        }
                        onChanged();
                    }
                } else if (!calendarEventsResponse.events_.isEmpty()) {
                    // With an empty field builder, the builder is disposed and the source list
                    // adopted in the same way; a field builder is recreated only when the runtime
                    // always uses them.
                    if (this.eventsBuilder_.isEmpty()) {
                        this.eventsBuilder_.dispose();
                        this.eventsBuilder_ = null;
                        this.events_ = calendarEventsResponse.events_;
                        this.bitField0_ &= ~2;
                        this.eventsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getEventsFieldBuilder() : null;
                    } else {
                        // A non-empty field builder appends the source events as further entries.
                        this.eventsBuilder_.addAllMessages(calendarEventsResponse.events_);
                    }
                }
                mergeUnknownFields(calendarEventsResponse.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Builds the given builder immediately and appends the result.
             */
            public CalendarEventsResponse.Builder addEvents(CalendarEvent.Builder builder) {
                RepeatedFieldBuilderV3<CalendarEvent, CalendarEvent.Builder, CalendarEventOrBuilder> fieldBuilder = this.eventsBuilder_;
                if (fieldBuilder == null) {
                    ensureEventsIsMutable();
                    this.events_.add(builder.build());
                    onChanged();
                } else {
                    fieldBuilder.addMessage(builder.build());
                }
                return this;
            }

            public CalendarEventsResponse.Builder addEvents(int i, CalendarEvent.Builder builder) {
                RepeatedFieldBuilderV3<CalendarEvent, CalendarEvent.Builder, CalendarEventOrBuilder> fieldBuilder = this.eventsBuilder_;
                if (fieldBuilder == null) {
                    ensureEventsIsMutable();
                    this.events_.add(i, builder.build());
                    onChanged();
                } else {
                    fieldBuilder.addMessage(i, builder.build());
                }
                return this;
            }

            /**
             * Parses a whole response and merges it in; on failure, the events and status read
             * before the error are merged before the exception is rethrown.
             */
            @Override
            public CalendarEventsResponse.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                    throws IOException {
                CalendarEventsResponse calendarEventsResponse = null;
                CalendarEventsResponse parsedResponse;
                try {
                    try {
                        // Parsing into a separate message first keeps the builder unchanged until
                        // the parse either completes or fails.
                        parsedResponse = CalendarEventsResponse.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        // The partial response attached by the parsing constructor, with its event
                        // list already frozen.
                        calendarEventsResponse = (CalendarEventsResponse) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (calendarEventsResponse != null) {
                        mergeFrom(calendarEventsResponse);
                    }
                    throw th;
                }
                if (parsedResponse != null) {
                    mergeFrom(parsedResponse);
                }
                return this;
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * No field is required, so this builder is always ready to build.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    /**
     * Read view of the request. Each field has a getter and a has method, the getter returning the
     * field's default when the field is unset.
     */
    public interface CalendarEventsRequestOrBuilder extends MessageOrBuilder {
        long getEndDate();

        boolean getIncludeAllDay();

        boolean getIncludeDescription();

        boolean getIncludeEndDate();

        boolean getIncludeLocation();

        boolean getIncludeOrganizer();

        boolean getIncludeStartDate();

        boolean getIncludeTitle();

        int getMaxDescriptionLength();

        int getMaxEvents();

        int getMaxLocationLength();

        int getMaxOrganizerLength();

        int getMaxTitleLength();

        long getStartDate();

        /**
         * The has methods let callers distinguish an explicit value equal to the default, such as
         * includeTitle set to true, from an unset field.
         */
        boolean hasEndDate();

        boolean hasIncludeAllDay();

        boolean hasIncludeDescription();

        boolean hasIncludeEndDate();

        boolean hasIncludeLocation();

        boolean hasIncludeOrganizer();

        boolean hasIncludeStartDate();

        boolean hasIncludeTitle();

        boolean hasMaxDescriptionLength();

        boolean hasMaxEvents();

        boolean hasMaxLocationLength();

        boolean hasMaxOrganizerLength();

        boolean hasMaxTitleLength();

        boolean hasStartDate();
    }

    /**
     * Request message with fourteen optional scalar fields: a start and an end value as 64-bit
     * integers, seven inclusion flags and five 32-bit limits. Each field owns one presence bit, 1
     * << (fieldNumber - 1), from bit 1 for field 1 up to bit 8192 for field 14.
     */
    public static final class CalendarEventsRequest extends GeneratedMessageV3 implements CalendarEventsRequestOrBuilder {
        /**
         * Every field uses the varint wire type, so its tag is fieldNumber << 3; for example field
         * 2 gives tag 16 and field 14 gives tag 112.
         */
        public static final int END_DATE_FIELD_NUMBER = 2;
        public static final int INCLUDE_ALL_DAY_FIELD_NUMBER = 9;
        public static final int INCLUDE_DESCRIPTION_FIELD_NUMBER = 6;
        public static final int INCLUDE_END_DATE_FIELD_NUMBER = 8;
        public static final int INCLUDE_LOCATION_FIELD_NUMBER = 5;
        public static final int INCLUDE_ORGANIZER_FIELD_NUMBER = 3;
        public static final int INCLUDE_START_DATE_FIELD_NUMBER = 7;
        public static final int INCLUDE_TITLE_FIELD_NUMBER = 4;
        public static final int MAX_DESCRIPTION_LENGTH_FIELD_NUMBER = 13;
        public static final int MAX_EVENTS_FIELD_NUMBER = 14;
        public static final int MAX_LOCATION_LENGTH_FIELD_NUMBER = 12;
        public static final int MAX_ORGANIZER_LENGTH_FIELD_NUMBER = 10;
        public static final int MAX_TITLE_LENGTH_FIELD_NUMBER = 11;
        public static final int START_DATE_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        /**
         * Built by the no-argument constructor, so it reports the non-zero defaults for the three
         * flags and maxEvents.
         */
        private static final CalendarEventsRequest DEFAULT_INSTANCE = new CalendarEventsRequest();
        @Deprecated
        public static final Parser<CalendarEventsRequest> PARSER = new AbstractParser<CalendarEventsRequest>() {
            @Override
            public CalendarEventsRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new CalendarEventsRequest(input, extensionRegistry);
            }
        };
        /**
         * Cache for isInitialized: -1 unknown, 1 known true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Non-zero defaults: includeTitle_, includeLocation_ and includeStartDate_ start true and
         * maxEvents_ starts at 100 in the no-argument constructor; the remaining fields default to
         * false or 0.
         */
        private boolean includeTitle_;
        private boolean includeLocation_;
        private boolean includeStartDate_;
        private int maxEvents_;
        /**
         * Fourteen presence bits, one per field, tested by the has methods, getSerializedSize and
         * writeTo.
         */
        private int bitField0_;
        private int maxDescriptionLength_;
        private int maxLocationLength_;
        private int maxTitleLength_;
        private int maxOrganizerLength_;
        private boolean includeAllDay_;
        private boolean includeEndDate_;
        private boolean includeDescription_;
        private boolean includeOrganizer_;
        private long endDate_;
        private long startDate_;

        /**
         * Runs no field defaults, so every field starts at the Java default. buildPartial
         * therefore copies the four fields with non-zero defaults unconditionally.
         */
        private CalendarEventsRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public static CalendarEventsRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GDICalendarProto.internal_static_GDI_Proto_Calendar_CalendarEventsRequest_descriptor;
        }

        /**
         * Returns a builder whose fields start at the same defaults as the message.
         */
        public static CalendarEventsRequest.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static CalendarEventsRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static CalendarEventsRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static Parser<CalendarEventsRequest> parser() {
            return PARSER;
        }

        /**
         * Compares each of the fourteen fields by presence, then by value, and finally the unknown
         * fields. An includeTitle explicitly set to true differs from the unset default true.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CalendarEventsRequest)) {
                return super.equals(obj);
            }
            CalendarEventsRequest calendarEventsRequest = (CalendarEventsRequest) obj;
            if (hasStartDate() != calendarEventsRequest.hasStartDate()) {
                return false;
            }
            // Values are compared only when both sides have the field, so an unset field's stored
            // default never affects the result.
            if (hasStartDate() && getStartDate() != calendarEventsRequest.getStartDate()) {
                return false;
            }
            if (hasEndDate() != calendarEventsRequest.hasEndDate()) {
                return false;
            }
            if (hasEndDate() && getEndDate() != calendarEventsRequest.getEndDate()) {
                return false;
            }
            if (hasIncludeOrganizer() != calendarEventsRequest.hasIncludeOrganizer()) {
                return false;
            }
            if (hasIncludeOrganizer() && getIncludeOrganizer() != calendarEventsRequest.getIncludeOrganizer()) {
                return false;
            }
            if (hasIncludeTitle() != calendarEventsRequest.hasIncludeTitle()) {
                return false;
            }
            if (hasIncludeTitle() && getIncludeTitle() != calendarEventsRequest.getIncludeTitle()) {
                return false;
            }
            if (hasIncludeLocation() != calendarEventsRequest.hasIncludeLocation()) {
                return false;
            }
            if (hasIncludeLocation() && getIncludeLocation() != calendarEventsRequest.getIncludeLocation()) {
                return false;
            }
            if (hasIncludeDescription() != calendarEventsRequest.hasIncludeDescription()) {
                return false;
            }
            if (hasIncludeDescription() && getIncludeDescription() != calendarEventsRequest.getIncludeDescription()) {
                return false;
            }
            if (hasIncludeStartDate() != calendarEventsRequest.hasIncludeStartDate()) {
                return false;
            }
            if (hasIncludeStartDate() && getIncludeStartDate() != calendarEventsRequest.getIncludeStartDate()) {
                return false;
            }
            if (hasIncludeEndDate() != calendarEventsRequest.hasIncludeEndDate()) {
                return false;
            }
            if (hasIncludeEndDate() && getIncludeEndDate() != calendarEventsRequest.getIncludeEndDate()) {
                return false;
            }
            if (hasIncludeAllDay() != calendarEventsRequest.hasIncludeAllDay()) {
                return false;
            }
            if (hasIncludeAllDay() && getIncludeAllDay() != calendarEventsRequest.getIncludeAllDay()) {
                return false;
            }
            if (hasMaxOrganizerLength() != calendarEventsRequest.hasMaxOrganizerLength()) {
                return false;
            }
            if (hasMaxOrganizerLength() && getMaxOrganizerLength() != calendarEventsRequest.getMaxOrganizerLength()) {
                return false;
            }
            if (hasMaxTitleLength() != calendarEventsRequest.hasMaxTitleLength()) {
                return false;
            }
            if (hasMaxTitleLength() && getMaxTitleLength() != calendarEventsRequest.getMaxTitleLength()) {
                return false;
            }
            if (hasMaxLocationLength() != calendarEventsRequest.hasMaxLocationLength()) {
                return false;
            }
            if (hasMaxLocationLength() && getMaxLocationLength() != calendarEventsRequest.getMaxLocationLength()) {
                return false;
            }
            if (hasMaxDescriptionLength() != calendarEventsRequest.hasMaxDescriptionLength()) {
                return false;
            }
            if (hasMaxDescriptionLength() && getMaxDescriptionLength() != calendarEventsRequest.getMaxDescriptionLength()) {
                return false;
            }
            if (hasMaxEvents() != calendarEventsRequest.hasMaxEvents()) {
                return false;
            }
            if (hasMaxEvents() && getMaxEvents() != calendarEventsRequest.getMaxEvents()) {
                return false;
            }
            // Unknown fields take part in equality, as in the other messages.
            return this.unknownFields.equals(calendarEventsRequest.unknownFields);
        }

        /**
         * Returns 0 when unset; hasEndDate tells an explicit 0 apart from an absent value.
         */
        @Override
        public long getEndDate() {
            return this.endDate_;
        }

        /**
         * Returns false when unset.
         */
        @Override
        public boolean getIncludeAllDay() {
            return this.includeAllDay_;
        }

        @Override
        public boolean getIncludeDescription() {
            return this.includeDescription_;
        }

        @Override
        public boolean getIncludeEndDate() {
            return this.includeEndDate_;
        }

        /**
         * Returns true when unset, from the constructor default.
         */
        @Override
        public boolean getIncludeLocation() {
            return this.includeLocation_;
        }

        @Override
        public boolean getIncludeOrganizer() {
            return this.includeOrganizer_;
        }

        /**
         * Returns true when unset, like includeTitle and includeLocation.
         */
        @Override
        public boolean getIncludeStartDate() {
            return this.includeStartDate_;
        }

        /**
         * Returns true when unset, from the constructor default.
         */
        @Override
        public boolean getIncludeTitle() {
            return this.includeTitle_;
        }

        /**
         * Returns 0 when unset; there is no check that a set value is positive.
         */
        @Override
        public int getMaxDescriptionLength() {
            return this.maxDescriptionLength_;
        }

        /**
         * Returns 100 when unset, the default from the constructor.
         */
        @Override
        public int getMaxEvents() {
            return this.maxEvents_;
        }

        @Override
        public int getMaxLocationLength() {
            return this.maxLocationLength_;
        }

        @Override
        public int getMaxOrganizerLength() {
            return this.maxOrganizerLength_;
        }

        @Override
        public int getMaxTitleLength() {
            return this.maxTitleLength_;
        }

        @Override
        public Parser<CalendarEventsRequest> getParserForType() {
            return PARSER;
        }

        /**
         * Adds a tag byte plus a varint for each present field. int64 and int32 values use plain
         * varints, so a negative value takes 10 bytes, while maxEvents 100 takes 1 + 1 = 2 bytes.
         */
        @Override
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int size;
            if ((this.bitField0_ & 1) != 0) {
                // A startDate of 300, for example, needs a 2-byte varint, so the field costs 3
                // bytes with its tag.
                size = CodedOutputStream.computeInt64Size(1, this.startDate_);
            } else {
                size = 0;
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputStream.computeInt64Size(2, this.endDate_);
            }
            if ((this.bitField0_ & 4) != 0) {
                // Each present flag costs exactly 2 bytes: one tag byte and a single byte for 0 or
                // 1.
                size += CodedOutputStream.computeBoolSize(3, this.includeOrganizer_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputStream.computeBoolSize(4, this.includeTitle_);
            }
            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputStream.computeBoolSize(5, this.includeLocation_);
            }
            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputStream.computeBoolSize(6, this.includeDescription_);
            }
            if ((this.bitField0_ & 64) != 0) {
                size += CodedOutputStream.computeBoolSize(7, this.includeStartDate_);
            }
            if ((this.bitField0_ & 128) != 0) {
                size += CodedOutputStream.computeBoolSize(8, this.includeEndDate_);
            }
            if ((this.bitField0_ & 256) != 0) {
                size += CodedOutputStream.computeBoolSize(9, this.includeAllDay_);
            }
            if ((this.bitField0_ & 512) != 0) {
                // The limits are int32 fields, so a value up to 127 costs 2 bytes in all and a
                // negative value costs 11 with its tag.
                size += CodedOutputStream.computeInt32Size(10, this.maxOrganizerLength_);
            }
            if ((this.bitField0_ & 1024) != 0) {
                size += CodedOutputStream.computeInt32Size(11, this.maxTitleLength_);
            }
            if ((this.bitField0_ & 2048) != 0) {
                size += CodedOutputStream.computeInt32Size(12, this.maxLocationLength_);
            }
            if ((this.bitField0_ & 4096) != 0) {
                size += CodedOutputStream.computeInt32Size(13, this.maxDescriptionLength_);
            }
            // The last field and the unknown fields are added together and the total is cached,
            // with -1 marking not computed.
            return this.memoizedSize = ((this.bitField0_ & 8192) != 0
                    ? size + CodedOutputStream.computeInt32Size(14, this.maxEvents_) : size)
                    + this.unknownFields.getSerializedSize();
        }

        /**
         * Returns 0 when unset; hasStartDate distinguishes an explicit 0.
         */
        @Override
        public long getStartDate() {
            return this.startDate_;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Each has method tests the single bit 1 << (fieldNumber - 1) for its field; here field 2
         * uses bit 2.
         */
        @Override
        public boolean hasEndDate() {
            return (this.bitField0_ & 2) != 0;
        }

        /**
         * Field 9 uses bit 256.
         */
        @Override
        public boolean hasIncludeAllDay() {
            return (this.bitField0_ & 256) != 0;
        }

        @Override
        public boolean hasIncludeDescription() {
            return (this.bitField0_ & 32) != 0;
        }

        @Override
        public boolean hasIncludeEndDate() {
            return (this.bitField0_ & 128) != 0;
        }

        @Override
        public boolean hasIncludeLocation() {
            return (this.bitField0_ & 16) != 0;
        }

        @Override
        public boolean hasIncludeOrganizer() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public boolean hasIncludeStartDate() {
            return (this.bitField0_ & 64) != 0;
        }

        @Override
        public boolean hasIncludeTitle() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override
        public boolean hasMaxDescriptionLength() {
            return (this.bitField0_ & 4096) != 0;
        }

        /**
         * Field 14 uses bit 8192, the highest bit in use.
         */
        @Override
        public boolean hasMaxEvents() {
            return (this.bitField0_ & 8192) != 0;
        }

        @Override
        public boolean hasMaxLocationLength() {
            return (this.bitField0_ & 2048) != 0;
        }

        @Override
        public boolean hasMaxOrganizerLength() {
            return (this.bitField0_ & 512) != 0;
        }

        @Override
        public boolean hasMaxTitleLength() {
            return (this.bitField0_ & 1024) != 0;
        }

        /**
         * Field 1 uses bit 1.
         */
        @Override
        public boolean hasStartDate() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Each present field is folded in with its field number; booleans and longs go through
         * Internal.hashBoolean and Internal.hashLong, while ints are added as they are. Absent
         * fields are skipped, matching equals.
         */
        @Override
        public int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = getDescriptor().hashCode() + 779;
            if (hasStartDate()) {
                hash = (hash * 37 + 1) * 53 + Internal.hashLong(getStartDate());
            }
            if (hasEndDate()) {
                hash = (hash * 37 + 2) * 53 + Internal.hashLong(getEndDate());
            }
            if (hasIncludeOrganizer()) {
                hash = (hash * 37 + 3) * 53 + Internal.hashBoolean(getIncludeOrganizer());
            }
            if (hasIncludeTitle()) {
                hash = (hash * 37 + 4) * 53 + Internal.hashBoolean(getIncludeTitle());
            }
            if (hasIncludeLocation()) {
                hash = (hash * 37 + 5) * 53 + Internal.hashBoolean(getIncludeLocation());
            }
            if (hasIncludeDescription()) {
                hash = (hash * 37 + 6) * 53 + Internal.hashBoolean(getIncludeDescription());
            }
            if (hasIncludeStartDate()) {
                hash = (hash * 37 + 7) * 53 + Internal.hashBoolean(getIncludeStartDate());
            }
            if (hasIncludeEndDate()) {
                hash = (hash * 37 + 8) * 53 + Internal.hashBoolean(getIncludeEndDate());
            }
            if (hasIncludeAllDay()) {
                hash = (hash * 37 + 9) * 53 + Internal.hashBoolean(getIncludeAllDay());
            }
            if (hasMaxOrganizerLength()) {
                hash = (hash * 37 + 10) * 53 + getMaxOrganizerLength();
            }
            if (hasMaxTitleLength()) {
                hash = (hash * 37 + 11) * 53 + getMaxTitleLength();
            }
            if (hasMaxLocationLength()) {
                hash = (hash * 37 + 12) * 53 + getMaxLocationLength();
            }
            if (hasMaxDescriptionLength()) {
                hash = (hash * 37 + 13) * 53 + getMaxDescriptionLength();
            }
            // The last field and the unknown fields are combined as in the other messages, and the
            // result is cached, with 0 meaning not yet computed.
            return this.memoizedHashCode = (hasMaxEvents() ? (hash * 37 + 14) * 53 + getMaxEvents() : hash) * 29
                    + this.unknownFields.hashCode();
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GDICalendarProto.internal_static_GDI_Proto_Calendar_CalendarEventsRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(CalendarEventsRequest.class, CalendarEventsRequest.Builder.class);
        }

        /**
         * No field is required, so the first call caches 1 and every call returns true.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new CalendarEventsRequest();
        }

        /**
         * Writes only present fields, in field-number order, so a field left at its default is not
         * sent, whatever that default is.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                // writeInt64 emits a plain varint; negative values take 10 bytes, as counted by
                // computeInt64Size.
                codedOutputStream.writeInt64(1, this.startDate_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputStream.writeInt64(2, this.endDate_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputStream.writeBool(3, this.includeOrganizer_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputStream.writeBool(4, this.includeTitle_);
            }
            if ((this.bitField0_ & 16) != 0) {
                codedOutputStream.writeBool(5, this.includeLocation_);
            }
            if ((this.bitField0_ & 32) != 0) {
                codedOutputStream.writeBool(6, this.includeDescription_);
            }
            if ((this.bitField0_ & 64) != 0) {
                codedOutputStream.writeBool(7, this.includeStartDate_);
            }
            if ((this.bitField0_ & 128) != 0) {
                codedOutputStream.writeBool(8, this.includeEndDate_);
            }
            if ((this.bitField0_ & 256) != 0) {
                codedOutputStream.writeBool(9, this.includeAllDay_);
            }
            if ((this.bitField0_ & 512) != 0) {
                codedOutputStream.writeInt32(10, this.maxOrganizerLength_);
            }
            if ((this.bitField0_ & 1024) != 0) {
                codedOutputStream.writeInt32(11, this.maxTitleLength_);
            }
            if ((this.bitField0_ & 2048) != 0) {
                codedOutputStream.writeInt32(12, this.maxLocationLength_);
            }
            if ((this.bitField0_ & 4096) != 0) {
                codedOutputStream.writeInt32(13, this.maxDescriptionLength_);
            }
            if ((this.bitField0_ & 8192) != 0) {
                codedOutputStream.writeInt32(14, this.maxEvents_);
            }
            // Unknown fields go last, after field 14.
            this.unknownFields.writeTo(codedOutputStream);
        }

        /**
         * Copies only the prototype's present fields, through the builder's setters.
         */
        public static CalendarEventsRequest.Builder newBuilder(CalendarEventsRequest calendarEventsRequest) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(calendarEventsRequest);
        }

        public static CalendarEventsRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static CalendarEventsRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static CalendarEventsRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        @Override
        public CalendarEventsRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The default instance has nothing to copy, so a plain new builder is returned.
         */
        @Override
        public CalendarEventsRequest.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new CalendarEventsRequest.Builder()
                    : new CalendarEventsRequest.Builder().mergeFrom(this);
        }

        public static CalendarEventsRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        @Override
        public CalendarEventsRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public static CalendarEventsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        @Override
        protected CalendarEventsRequest.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new CalendarEventsRequest.Builder(parent);
        }

        public static CalendarEventsRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static CalendarEventsRequest parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static CalendarEventsRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static CalendarEventsRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static CalendarEventsRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        /**
         * Sets the four non-zero defaults. It is used for DEFAULT_INSTANCE and as the starting
         * state of parsing, so fields absent from the input keep these values.
         */
        private CalendarEventsRequest() {
            this.includeTitle_ = true;
            this.includeLocation_ = true;
            this.includeStartDate_ = true;
            this.maxEvents_ = 100;
        }

        /**
         * Reads fields by tag, setting the presence bit and value for each; fields absent from the
         * input keep the constructor defaults but stay marked as absent.
         */
        private CalendarEventsRequest(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            this();
            // Throws NullPointerException for a null registry before any byte is read.
            extensionRegistryLite.getClass();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            int done = 0;
            while (done == 0) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        // Each case is a tag with wire type 0 (varint): fieldNumber << 3, for
                        // example 8 for field 1 and 112 for field 14.
                        switch (tag) {
                            // Tag 0 marks the end of the input; leaving the switch sets done.
                            case 0:
                                break;
                            case 8:
                                // The bit is set before the read; if the read fails, the exception
                                // carries this partial message with the bit already set.
                                this.bitField0_ |= 1;
                                // A field that repeats keeps the last value read, the usual
                                // protobuf rule for scalar fields.
                                this.startDate_ = codedInputStream.readInt64();
                                continue;
                            case 16:
                                this.bitField0_ |= 2;
                                this.endDate_ = codedInputStream.readInt64();
                                continue;
                            case 24:
                                this.bitField0_ |= 4;
                                // readBool treats any non-zero varint as true.
                                this.includeOrganizer_ = codedInputStream.readBool();
                                continue;
                            case 32:
                                this.bitField0_ |= 8;
                                this.includeTitle_ = codedInputStream.readBool();
                                continue;
                            case 40:
                                this.bitField0_ |= 16;
                                this.includeLocation_ = codedInputStream.readBool();
                                continue;
                            case 48:
                                this.bitField0_ |= 32;
                                this.includeDescription_ = codedInputStream.readBool();
                                continue;
                            case 56:
                                this.bitField0_ |= 64;
                                this.includeStartDate_ = codedInputStream.readBool();
                                continue;
                            case 64:
                                this.bitField0_ |= 128;
                                this.includeEndDate_ = codedInputStream.readBool();
                                continue;
                            case 72:
                                this.bitField0_ |= 256;
                                this.includeAllDay_ = codedInputStream.readBool();
                                continue;
                            case 80:
                                this.bitField0_ |= 512;
                                this.maxOrganizerLength_ = codedInputStream.readInt32();
                                continue;
                            case 88:
                                this.bitField0_ |= 1024;
                                this.maxTitleLength_ = codedInputStream.readInt32();
                                continue;
                            case 96:
                                this.bitField0_ |= 2048;
                                this.maxLocationLength_ = codedInputStream.readInt32();
                                continue;
                            case 104:
                                this.bitField0_ |= 4096;
                                this.maxDescriptionLength_ = codedInputStream.readInt32();
                                continue;
                            case 112:
                                this.bitField0_ |= 8192;
                                // Negative or zero values are accepted as read; no range check
                                // happens during parsing.
                                this.maxEvents_ = codedInputStream.readInt32();
                                continue;
                            // Other tags, including a known field sent with an unexpected wire
                            // type, such as field 1 with tag 10, go to unknown fields.
                            default:
                                // A false result means an end-group tag, which ends this message
                                // like tag 0 does.
                                if (!parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag)) {
                                    break;
                                }
                                continue;
                        }
                        done = 1;
                    } catch (InvalidProtocolBufferException e) {
                        // The partially read request goes with the exception.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // Frozen on failure as well, so the partial message is complete apart from its
                    // missing fields.
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

        /**
         * Builder with the same fields, defaults and presence bits as the message. Every setter
         * marks its bit, and every clear method restores the default and clears the bit.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<CalendarEventsRequest.Builder>
                implements CalendarEventsRequestOrBuilder {
            /**
             * Presence bits with the same layout as the message: 1 << (fieldNumber - 1).
             */
            private int bitField0_;
            private long endDate_;
            private boolean includeAllDay_;
            private boolean includeDescription_;
            private boolean includeEndDate_;
            private boolean includeOrganizer_;
            private int maxDescriptionLength_;
            private int maxLocationLength_;
            private int maxOrganizerLength_;
            private int maxTitleLength_;
            private long startDate_;
            /**
             * Builder defaults mirror the message's no-argument constructor, so unset fields read
             * the same in the builder as in a built message.
             */
            private boolean includeTitle_ = true;
            private boolean includeLocation_ = true;
            private boolean includeStartDate_ = true;
            /**
             * The default of 100 must also be restored by clear and clearMaxEvents, and both do
             * so.
             */
            private int maxEvents_ = 100;

            /**
             * No message-typed fields exist here, so the forced initialization step has nothing to
             * create.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return GDICalendarProto.internal_static_GDI_Proto_Calendar_CalendarEventsRequest_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    // no message fields to initialize
                }
            }

            /**
             * Clears bit 2 and resets to 0, the Java default, which the message also reports when
             * unset.
             */
            public CalendarEventsRequest.Builder clearEndDate() {
                this.bitField0_ &= ~2;
                this.endDate_ = 0;
                onChanged();
                return this;
            }

            /**
             * Resets to false, the unset value.
             */
            public CalendarEventsRequest.Builder clearIncludeAllDay() {
                this.bitField0_ &= ~256;
                this.includeAllDay_ = false;
                onChanged();
                return this;
            }

            public CalendarEventsRequest.Builder clearIncludeDescription() {
                this.bitField0_ &= ~32;
                this.includeDescription_ = false;
                onChanged();
                return this;
            }

            public CalendarEventsRequest.Builder clearIncludeEndDate() {
                this.bitField0_ &= ~128;
                this.includeEndDate_ = false;
                onChanged();
                return this;
            }

            /**
             * Restores the default true, not false, so reads after clearing match an unset
             * message.
             */
            public CalendarEventsRequest.Builder clearIncludeLocation() {
                this.bitField0_ &= ~16;
                this.includeLocation_ = true;
                onChanged();
                return this;
            }

            public CalendarEventsRequest.Builder clearIncludeOrganizer() {
                this.bitField0_ &= ~4;
                this.includeOrganizer_ = false;
                onChanged();
                return this;
            }

            /**
             * Restores the default true, matching the message constructor.
             */
            public CalendarEventsRequest.Builder clearIncludeStartDate() {
                this.bitField0_ &= ~64;
                this.includeStartDate_ = true;
                onChanged();
                return this;
            }

            /**
             * Restores the default true, so clearing and never setting give the same reads.
             */
            public CalendarEventsRequest.Builder clearIncludeTitle() {
                this.bitField0_ &= ~8;
                this.includeTitle_ = true;
                onChanged();
                return this;
            }

            public CalendarEventsRequest.Builder clearMaxDescriptionLength() {
                this.bitField0_ &= ~4096;
                this.maxDescriptionLength_ = 0;
                onChanged();
                return this;
            }

            /**
             * Restores 100, the default from the constructor.
             */
            public CalendarEventsRequest.Builder clearMaxEvents() {
                this.bitField0_ &= ~8192;
                this.maxEvents_ = 100;
                onChanged();
                return this;
            }

            public CalendarEventsRequest.Builder clearMaxLocationLength() {
                this.bitField0_ &= ~2048;
                this.maxLocationLength_ = 0;
                onChanged();
                return this;
            }

            public CalendarEventsRequest.Builder clearMaxOrganizerLength() {
                this.bitField0_ &= ~512;
                this.maxOrganizerLength_ = 0;
                onChanged();
                return this;
            }

            public CalendarEventsRequest.Builder clearMaxTitleLength() {
                this.bitField0_ &= ~1024;
                this.maxTitleLength_ = 0;
                onChanged();
                return this;
            }

            /**
             * Clears bit 1 and resets to 0.
             */
            public CalendarEventsRequest.Builder clearStartDate() {
                this.bitField0_ &= ~1;
                this.startDate_ = 0;
                onChanged();
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GDICalendarProto.internal_static_GDI_Proto_Calendar_CalendarEventsRequest_descriptor;
            }

            @Override
            public long getEndDate() {
                return this.endDate_;
            }

            @Override
            public boolean getIncludeAllDay() {
                return this.includeAllDay_;
            }

            @Override
            public boolean getIncludeDescription() {
                return this.includeDescription_;
            }

            @Override
            public boolean getIncludeEndDate() {
                return this.includeEndDate_;
            }

            @Override
            public boolean getIncludeLocation() {
                return this.includeLocation_;
            }

            @Override
            public boolean getIncludeOrganizer() {
                return this.includeOrganizer_;
            }

            @Override
            public boolean getIncludeStartDate() {
                return this.includeStartDate_;
            }

            @Override
            public boolean getIncludeTitle() {
                return this.includeTitle_;
            }

            @Override
            public int getMaxDescriptionLength() {
                return this.maxDescriptionLength_;
            }

            @Override
            public int getMaxEvents() {
                return this.maxEvents_;
            }

            @Override
            public int getMaxLocationLength() {
                return this.maxLocationLength_;
            }

            @Override
            public int getMaxOrganizerLength() {
                return this.maxOrganizerLength_;
            }

            @Override
            public int getMaxTitleLength() {
                return this.maxTitleLength_;
            }

            @Override
            public long getStartDate() {
                return this.startDate_;
            }

            @Override
            public boolean hasEndDate() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public boolean hasIncludeAllDay() {
                return (this.bitField0_ & 256) != 0;
            }

            @Override
            public boolean hasIncludeDescription() {
                return (this.bitField0_ & 32) != 0;
            }

            @Override
            public boolean hasIncludeEndDate() {
                return (this.bitField0_ & 128) != 0;
            }

            @Override
            public boolean hasIncludeLocation() {
                return (this.bitField0_ & 16) != 0;
            }

            @Override
            public boolean hasIncludeOrganizer() {
                return (this.bitField0_ & 4) != 0;
            }

            @Override
            public boolean hasIncludeStartDate() {
                return (this.bitField0_ & 64) != 0;
            }

            @Override
            public boolean hasIncludeTitle() {
                return (this.bitField0_ & 8) != 0;
            }

            @Override
            public boolean hasMaxDescriptionLength() {
                return (this.bitField0_ & 4096) != 0;
            }

            @Override
            public boolean hasMaxEvents() {
                return (this.bitField0_ & 8192) != 0;
            }

            @Override
            public boolean hasMaxLocationLength() {
                return (this.bitField0_ & 2048) != 0;
            }

            @Override
            public boolean hasMaxOrganizerLength() {
                return (this.bitField0_ & 512) != 0;
            }

            @Override
            public boolean hasMaxTitleLength() {
                return (this.bitField0_ & 1024) != 0;
            }

            @Override
            public boolean hasStartDate() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDICalendarProto.internal_static_GDI_Proto_Calendar_CalendarEventsRequest_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(CalendarEventsRequest.class, CalendarEventsRequest.Builder.class);
            }

            /**
             * Any value is accepted, including 0 and negative numbers; presence is recorded
             * separately, so an explicit 0 is still sent on the wire.
             */
            public CalendarEventsRequest.Builder setEndDate(long j) {
                this.bitField0_ |= 2;
                this.endDate_ = j;
                onChanged();
                return this;
            }

            /**
             * Setting false still marks the field present, so the false value is written out.
             */
            public CalendarEventsRequest.Builder setIncludeAllDay(boolean z) {
                this.bitField0_ |= 256;
                this.includeAllDay_ = z;
                onChanged();
                return this;
            }

            public CalendarEventsRequest.Builder setIncludeDescription(boolean z) {
                this.bitField0_ |= 32;
                this.includeDescription_ = z;
                onChanged();
                return this;
            }

            public CalendarEventsRequest.Builder setIncludeEndDate(boolean z) {
                this.bitField0_ |= 128;
                this.includeEndDate_ = z;
                onChanged();
                return this;
            }

            /**
             * Setting true, the default, still marks the field present, so the value is sent and
             * equals sees a difference from an unset request.
             */
            public CalendarEventsRequest.Builder setIncludeLocation(boolean z) {
                this.bitField0_ |= 16;
                this.includeLocation_ = z;
                onChanged();
                return this;
            }

            public CalendarEventsRequest.Builder setIncludeOrganizer(boolean z) {
                this.bitField0_ |= 4;
                this.includeOrganizer_ = z;
                onChanged();
                return this;
            }

            public CalendarEventsRequest.Builder setIncludeStartDate(boolean z) {
                this.bitField0_ |= 64;
                this.includeStartDate_ = z;
                onChanged();
                return this;
            }

            public CalendarEventsRequest.Builder setIncludeTitle(boolean z) {
                this.bitField0_ |= 8;
                this.includeTitle_ = z;
                onChanged();
                return this;
            }

            /**
             * No range check; 0 and negative limits are stored and sent as given.
             */
            public CalendarEventsRequest.Builder setMaxDescriptionLength(int i) {
                this.bitField0_ |= 4096;
                this.maxDescriptionLength_ = i;
                onChanged();
                return this;
            }

            /**
             * No range check: a count of 0 or a negative count is stored and sent as given.
             */
            public CalendarEventsRequest.Builder setMaxEvents(int i) {
                this.bitField0_ |= 8192;
                this.maxEvents_ = i;
                onChanged();
                return this;
            }

            public CalendarEventsRequest.Builder setMaxLocationLength(int i) {
                this.bitField0_ |= 2048;
                this.maxLocationLength_ = i;
                onChanged();
                return this;
            }

            public CalendarEventsRequest.Builder setMaxOrganizerLength(int i) {
                this.bitField0_ |= 512;
                this.maxOrganizerLength_ = i;
                onChanged();
                return this;
            }

            public CalendarEventsRequest.Builder setMaxTitleLength(int i) {
                this.bitField0_ |= 1024;
                this.maxTitleLength_ = i;
                onChanged();
                return this;
            }

            /**
             * Marks field 1 present with the given value; an explicit 0 is still sent.
             */
            public CalendarEventsRequest.Builder setStartDate(long j) {
                this.bitField0_ |= 1;
                this.startDate_ = j;
                onChanged();
                return this;
            }

            @Override
            public CalendarEventsRequest.Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            /**
             * isInitialized of the request returns true for any content, so build gives the same
             * result as buildPartial.
             */
            @Override
            public CalendarEventsRequest build() {
                CalendarEventsRequest calendarEventsRequest = buildPartial();
                if (!calendarEventsRequest.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(calendarEventsRequest);
                }
                return calendarEventsRequest;
            }

            /**
             * Copies each present field together with its bit into a new request. The three
             * default-true flags and maxEvents are copied even when unset, because the message
             * constructor used here skips the defaults; without that, an unset includeTitle would
             * read false and maxEvents 0 in the built message.
             */
            @Override
            public CalendarEventsRequest buildPartial() {
                CalendarEventsRequest calendarEventsRequest = new CalendarEventsRequest(this);
                // Builder bits are read once; the message's bit set is rebuilt from them, field by
                // field.
                int fromBitField0 = this.bitField0_;
                int toBitField0;
                if ((fromBitField0 & 1) != 0) {
                    calendarEventsRequest.startDate_ = this.startDate_;
                    toBitField0 = 1;
                } else {
                    toBitField0 = 0;
                }
                if ((fromBitField0 & 2) != 0) {
                    calendarEventsRequest.endDate_ = this.endDate_;
                    toBitField0 |= 2;
                }
                if ((fromBitField0 & 4) != 0) {
                    calendarEventsRequest.includeOrganizer_ = this.includeOrganizer_;
                    toBitField0 |= 4;
                }
                // The presence bit for includeTitle is copied here, but the value is copied below
                // in every case.
                if ((fromBitField0 & 8) != 0) {
                    toBitField0 |= 8;
                }
                // Copied outside the bit check, so an unset includeTitle reads the builder
                // default, true.
                calendarEventsRequest.includeTitle_ = this.includeTitle_;
                if ((fromBitField0 & 16) != 0) {
                    toBitField0 |= 16;
                }
                // Copied outside the bit check for the same reason, so an unset includeLocation
                // reads true.
                calendarEventsRequest.includeLocation_ = this.includeLocation_;
                if ((fromBitField0 & 32) != 0) {
                    calendarEventsRequest.includeDescription_ = this.includeDescription_;
                    toBitField0 |= 32;
                }
                if ((fromBitField0 & 64) != 0) {
                    toBitField0 |= 64;
                }
                // Copied unconditionally, so an unset includeStartDate reads true.
                calendarEventsRequest.includeStartDate_ = this.includeStartDate_;
                if ((fromBitField0 & 128) != 0) {
                    calendarEventsRequest.includeEndDate_ = this.includeEndDate_;
                    toBitField0 |= 128;
                }
                if ((fromBitField0 & 256) != 0) {
                    calendarEventsRequest.includeAllDay_ = this.includeAllDay_;
                    toBitField0 |= 256;
                }
                if ((fromBitField0 & 512) != 0) {
                    calendarEventsRequest.maxOrganizerLength_ = this.maxOrganizerLength_;
                    toBitField0 |= 512;
                }
                if ((fromBitField0 & 1024) != 0) {
                    calendarEventsRequest.maxTitleLength_ = this.maxTitleLength_;
                    toBitField0 |= 1024;
                }
                if ((fromBitField0 & 2048) != 0) {
                    calendarEventsRequest.maxLocationLength_ = this.maxLocationLength_;
                    toBitField0 |= 2048;
                }
                if ((fromBitField0 & 4096) != 0) {
                    calendarEventsRequest.maxDescriptionLength_ = this.maxDescriptionLength_;
                    toBitField0 |= 4096;
                }
                // Bit 8192 for maxEvents is added only if set, while the value itself is copied in
                // every case.
                int finalBitField0 = (fromBitField0 & 8192) != 0 ? toBitField0 | 8192 : toBitField0;
                calendarEventsRequest.maxEvents_ = this.maxEvents_;
                // The message gets exactly the bits of the fields set in the builder, nothing
                // else.
                calendarEventsRequest.bitField0_ = finalBitField0;
                onBuilt();
                return calendarEventsRequest;
            }

            @Override
            public CalendarEventsRequest.Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            @Override
            public CalendarEventsRequest getDefaultInstanceForType() {
                return CalendarEventsRequest.getDefaultInstance();
            }

            @Override
            public CalendarEventsRequest.Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            @Override
            public CalendarEventsRequest.Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i,
                    Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public final CalendarEventsRequest.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public CalendarEventsRequest.Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            @Override
            public final CalendarEventsRequest.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            /**
             * Restores every default, including the three true flags and 100 for maxEvents, and
             * clears all fourteen presence bits, since ~16383 masks out bits 1 through 8192.
             */
            @Override
            public CalendarEventsRequest.Builder clear() {
                // The superclass reset runs first, before the field defaults are restored.
                super.clear();
                this.startDate_ = 0;
                // Reads the bits before the field resets; the assignments in between do not touch
                // them.
                int i = this.bitField0_;
                this.endDate_ = 0;
                this.includeOrganizer_ = false;
                this.includeTitle_ = true;
                this.includeLocation_ = true;
                this.includeDescription_ = false;
                this.includeStartDate_ = true;
                this.includeEndDate_ = false;
                this.includeAllDay_ = false;
                this.maxOrganizerLength_ = 0;
                this.maxTitleLength_ = 0;
                this.maxLocationLength_ = 0;
                this.maxDescriptionLength_ = 0;
                this.maxEvents_ = 100;
                // 16383 is 2^14 - 1, exactly the fourteen presence bits, so any higher bit is left
                // as it was.
                this.bitField0_ = (~16383) & i;
                return this;
            }

            @Override
            public CalendarEventsRequest.Builder clone() {
                return super.clone();
            }

            /**
             * Typed fast path for a CalendarEventsRequest; other message types go through the
             * reflective merge.
             */
            @Override
            public CalendarEventsRequest.Builder mergeFrom(Message message) {
                if (message instanceof CalendarEventsRequest) {
                    return mergeFrom((CalendarEventsRequest) message);
                }
                super.mergeFrom(message);
                return this;
            }

            /**
             * Copies each field present in the source through its setter, so the source's values
             * win and their presence bits are set here too; fields absent in the source keep this
             * builder's values.
             */
            public CalendarEventsRequest.Builder mergeFrom(CalendarEventsRequest calendarEventsRequest) {
                // An identity check only: a different empty request still runs through the checks
                // below and merges nothing but its unknown fields.
                if (calendarEventsRequest == CalendarEventsRequest.getDefaultInstance()) {
                    return this;
                }
                if (calendarEventsRequest.hasStartDate()) {
                    setStartDate(calendarEventsRequest.getStartDate());
                }
                if (calendarEventsRequest.hasEndDate()) {
                    setEndDate(calendarEventsRequest.getEndDate());
                }
                if (calendarEventsRequest.hasIncludeOrganizer()) {
                    setIncludeOrganizer(calendarEventsRequest.getIncludeOrganizer());
                }
                if (calendarEventsRequest.hasIncludeTitle()) {
                    setIncludeTitle(calendarEventsRequest.getIncludeTitle());
                }
                if (calendarEventsRequest.hasIncludeLocation()) {
                    setIncludeLocation(calendarEventsRequest.getIncludeLocation());
                }
                if (calendarEventsRequest.hasIncludeDescription()) {
                    setIncludeDescription(calendarEventsRequest.getIncludeDescription());
                }
                if (calendarEventsRequest.hasIncludeStartDate()) {
                    setIncludeStartDate(calendarEventsRequest.getIncludeStartDate());
                }
                if (calendarEventsRequest.hasIncludeEndDate()) {
                    setIncludeEndDate(calendarEventsRequest.getIncludeEndDate());
                }
                if (calendarEventsRequest.hasIncludeAllDay()) {
                    setIncludeAllDay(calendarEventsRequest.getIncludeAllDay());
                }
                if (calendarEventsRequest.hasMaxOrganizerLength()) {
                    setMaxOrganizerLength(calendarEventsRequest.getMaxOrganizerLength());
                }
                if (calendarEventsRequest.hasMaxTitleLength()) {
                    setMaxTitleLength(calendarEventsRequest.getMaxTitleLength());
                }
                if (calendarEventsRequest.hasMaxLocationLength()) {
                    setMaxLocationLength(calendarEventsRequest.getMaxLocationLength());
                }
                if (calendarEventsRequest.hasMaxDescriptionLength()) {
                    setMaxDescriptionLength(calendarEventsRequest.getMaxDescriptionLength());
                }
                if (calendarEventsRequest.hasMaxEvents()) {
                    setMaxEvents(calendarEventsRequest.getMaxEvents());
                }
                // The source's unknown fields are appended after this builder's.
                mergeUnknownFields(calendarEventsRequest.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Parses a whole request and merges it in; if parsing fails, the fields read before
             * the error are merged and the exception is rethrown.
             */
            @Override
            public CalendarEventsRequest.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                    throws IOException {
                CalendarEventsRequest calendarEventsRequest = null;
                CalendarEventsRequest parsedRequest;
                try {
                    try {
                        // The parse runs into a separate message, so the builder changes only
                        // through the merges below.
                        parsedRequest = CalendarEventsRequest.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        // The partial request attached by the parsing constructor.
                        calendarEventsRequest = (CalendarEventsRequest) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (calendarEventsRequest != null) {
                        mergeFrom(calendarEventsRequest);
                    }
                    throw th;
                }
                if (parsedRequest != null) {
                    mergeFrom(parsedRequest);
                }
                return this;
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * No field is required, so the builder is always ready to build.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    /**
     * Read view of an event. Each string field has a String getter and a Bytes getter over the
     * same stored value, and the reminder list has indexed and whole-list access.
     */
    public interface CalendarEventOrBuilder extends MessageOrBuilder {
        boolean getAllDay();

        String getDescription();

        ByteString getDescriptionBytes();

        long getEndDate();

        String getLocation();

        ByteString getLocationBytes();

        String getOrganizer();

        ByteString getOrganizerBytes();

        /**
         * The list values are plain ints; the indexed getter avoids boxing.
         */
        int getReminderTimeInSecs(int index);

        int getReminderTimeInSecsCount();

        List<Integer> getReminderTimeInSecsList();

        long getStartDate();

        String getTitle();

        ByteString getTitleBytes();

        /**
         * Presence is tracked for the seven singular fields only; the reminder list is absent
         * exactly when it is empty.
         */
        boolean hasAllDay();

        boolean hasDescription();

        boolean hasEndDate();

        boolean hasLocation();

        boolean hasOrganizer();

        boolean hasStartDate();

        boolean hasTitle();
    }

    /**
     * One calendar entry: four optional strings (fields 1 to 4, bits 1 to 8), two 64-bit values
     * and a flag (fields 5 to 7, bits 16 to 64), and a repeated list of 32-bit values in field 8
     * with no presence bit.
     */
    public static final class CalendarEvent extends GeneratedMessageV3 implements CalendarEventOrBuilder {
        /**
         * Tags follow (fieldNumber << 3) | wireType: 10, 18, 26 and 34 for the strings, 40, 48 and
         * 56 for the scalars, and 64 for each unpacked reminder.
         */
        public static final int ALL_DAY_FIELD_NUMBER = 7;
        public static final int DESCRIPTION_FIELD_NUMBER = 4;
        public static final int END_DATE_FIELD_NUMBER = 6;
        public static final int LOCATION_FIELD_NUMBER = 3;
        public static final int ORGANIZER_FIELD_NUMBER = 1;
        public static final int REMINDER_TIME_IN_SECS_FIELD_NUMBER = 8;
        public static final int START_DATE_FIELD_NUMBER = 5;
        public static final int TITLE_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        /**
         * Empty event with empty strings and an empty reminder list; clearDescription and the
         * other string clear methods read their reset value from it.
         */
        private static final CalendarEvent DEFAULT_INSTANCE = new CalendarEvent();
        @Deprecated
        public static final Parser<CalendarEvent> PARSER = new AbstractParser<CalendarEvent>() {
            @Override
            public CalendarEvent parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new CalendarEvent(input, extensionRegistry);
            }
        };
        /**
         * Cache for isInitialized: -1 unknown, 1 known true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Holds either a String or the ByteString read from the wire. The getters convert lazily
         * and cache the converted form, and volatile makes the swapped reference visible to other
         * threads.
         */
        private volatile Object organizer_;
        private volatile Object title_;
        private volatile Object location_;
        private volatile Object description_;
        /**
         * Immutable once the message is built or parsed; empty when no reminders were present.
         */
        private Internal.IntList reminderTimeInSecs_;
        /**
         * Bits 1 to 64 mark the seven singular fields; the reminder list needs no bit.
         */
        private int bitField0_;
        private boolean allDay_;
        private long endDate_;
        private long startDate_;

        /**
         * Leaves the string fields and the list null; buildPartial assigns all five in every case,
         * so a built message never exposes null there.
         */
        private CalendarEvent(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public static CalendarEvent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GDICalendarProto.internal_static_GDI_Proto_Calendar_CalendarEvent_descriptor;
        }

        public static CalendarEvent.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static CalendarEvent parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static CalendarEvent parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static Parser<CalendarEvent> parser() {
            return PARSER;
        }

        /**
         * Strings are compared after decoding through the String getters, so a ByteString value
         * and an equal String value compare equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CalendarEvent)) {
                return super.equals(obj);
            }
            CalendarEvent calendarEvent = (CalendarEvent) obj;
            if (hasOrganizer() != calendarEvent.hasOrganizer()) {
                return false;
            }
            // Calling getOrganizer here may decode and cache the stored bytes as a side effect.
            if (hasOrganizer() && !getOrganizer().equals(calendarEvent.getOrganizer())) {
                return false;
            }
            if (hasTitle() != calendarEvent.hasTitle()) {
                return false;
            }
            if (hasTitle() && !getTitle().equals(calendarEvent.getTitle())) {
                return false;
            }
            if (hasLocation() != calendarEvent.hasLocation()) {
                return false;
            }
            if (hasLocation() && !getLocation().equals(calendarEvent.getLocation())) {
                return false;
            }
            if (hasDescription() != calendarEvent.hasDescription()) {
                return false;
            }
            if (hasDescription() && !getDescription().equals(calendarEvent.getDescription())) {
                return false;
            }
            if (hasStartDate() != calendarEvent.hasStartDate()) {
                return false;
            }
            // Scalars are compared only when both sides have the field.
            if (hasStartDate() && getStartDate() != calendarEvent.getStartDate()) {
                return false;
            }
            if (hasEndDate() != calendarEvent.hasEndDate()) {
                return false;
            }
            if (hasEndDate() && getEndDate() != calendarEvent.getEndDate()) {
                return false;
            }
            if (hasAllDay() != calendarEvent.hasAllDay()) {
                return false;
            }
            if (hasAllDay() && getAllDay() != calendarEvent.getAllDay()) {
                return false;
            }
            // The list is compared in order, so reminders [60, 300] differ from [300, 60].
            if (!getReminderTimeInSecsList().equals(calendarEvent.getReminderTimeInSecsList())) {
                return false;
            }
            return this.unknownFields.equals(calendarEvent.unknownFields);
        }

        @Override
        public boolean getAllDay() {
            return this.allDay_;
        }

        /**
         * Decodes a stored ByteString as UTF-8 on first read. The decoded String replaces the
         * bytes only if they are valid UTF-8; invalid bytes stay stored so writeTo sends them
         * unchanged, while each read returns a decoding with replacement characters.
         */
        @Override
        public String getDescription() {
            Object obj = this.description_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String s = byteString.toStringUtf8();
            // Without this check, invalid bytes would be replaced by their lossy decoding and the
            // original bytes could not be sent again.
            if (byteString.isValidUtf8()) {
                this.description_ = s;
            }
            return s;
        }

        /**
         * Encodes a stored String to UTF-8 once and keeps the bytes in its place; a later String
         * read decodes them again and may swap back.
         */
        @Override
        public ByteString getDescriptionBytes() {
            Object obj = this.description_;
            if (obj instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String) obj);
                this.description_ = byteString;
                return byteString;
            }
            return (ByteString) obj;
        }

        /**
         * Returns 0 when unset; hasEndDate distinguishes an explicit 0.
         */
        @Override
        public long getEndDate() {
            return this.endDate_;
        }

        /**
         * Same lazy decoding and caching as getDescription, applied to the location.
         */
        @Override
        public String getLocation() {
            Object obj = this.location_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String s = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.location_ = s;
            }
            return s;
        }

        /**
         * Same caching of the encoded form as getDescriptionBytes.
         */
        @Override
        public ByteString getLocationBytes() {
            Object obj = this.location_;
            if (obj instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String) obj);
                this.location_ = byteString;
                return byteString;
            }
            return (ByteString) obj;
        }

        /**
         * Same lazy decoding and caching as getDescription, applied to the organizer.
         */
        @Override
        public String getOrganizer() {
            Object obj = this.organizer_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String s = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.organizer_ = s;
            }
            return s;
        }

        /**
         * Encodes and caches like the other Bytes getters.
         */
        @Override
        public ByteString getOrganizerBytes() {
            Object obj = this.organizer_;
            if (obj instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String) obj);
                this.organizer_ = byteString;
                return byteString;
            }
            return (ByteString) obj;
        }

        @Override
        public Parser<CalendarEvent> getParserForType() {
            return PARSER;
        }

        /**
         * getInt avoids boxing; the index must be below getReminderTimeInSecsCount().
         */
        @Override
        public int getReminderTimeInSecs(int i) {
            return this.reminderTimeInSecs_.getInt(i);
        }

        @Override
        public int getReminderTimeInSecsCount() {
            return this.reminderTimeInSecs_.size();
        }

        /**
         * Returns the message's own immutable list, so callers cannot change it.
         */
        @Override
        public List<Integer> getReminderTimeInSecsList() {
            return this.reminderTimeInSecs_;
        }

        /**
         * Strings are sized from whichever form is stored, and each reminder adds its own varint.
         * For example, reminders 60 and 300 give data sizes 1 + 2 = 3, or 5 bytes with their tags.
         */
        @Override
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int organizerBit = this.bitField0_ & 1;
            int index = 0;
            int computeStringSize;
            if (organizerBit != 0) {
                // computeStringSize accepts both String and ByteString, so sizing does not force a
                // conversion of the stored value.
                computeStringSize = GeneratedMessageV3.computeStringSize(1, this.organizer_);
            } else {
                computeStringSize = 0;
            }
            if ((this.bitField0_ & 2) != 0) {
                computeStringSize += GeneratedMessageV3.computeStringSize(2, this.title_);
            }
            if ((this.bitField0_ & 4) != 0) {
                computeStringSize += GeneratedMessageV3.computeStringSize(3, this.location_);
            }
            if ((this.bitField0_ & 8) != 0) {
                computeStringSize += GeneratedMessageV3.computeStringSize(4, this.description_);
            }
            // The scalars use the same varint sizing as the request's fields.
            if ((this.bitField0_ & 16) != 0) {
                computeStringSize += CodedOutputStream.computeInt64Size(5, this.startDate_);
            }
            if ((this.bitField0_ & 32) != 0) {
                computeStringSize += CodedOutputStream.computeInt64Size(6, this.endDate_);
            }
            if ((this.bitField0_ & 64) != 0) {
                computeStringSize += CodedOutputStream.computeBoolSize(7, this.allDay_);
            }
            int dataSize = 0;
            for (; index < this.reminderTimeInSecs_.size(); index++) {
                // computeInt32SizeNoTag gives only the varint length; a negative reminder takes 10
                // bytes.
                dataSize += CodedOutputStream.computeInt32SizeNoTag(this.reminderTimeInSecs_.getInt(index));
            }
            // one tag byte per reminder value
            return this.memoizedSize = computeStringSize + dataSize + getReminderTimeInSecsList().size()
                    + this.unknownFields.getSerializedSize();
        }

        @Override
        public long getStartDate() {
            return this.startDate_;
        }

        /**
         * Same lazy decoding and caching as getDescription, applied to the title.
         */
        @Override
        public String getTitle() {
            Object obj = this.title_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String s = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.title_ = s;
            }
            return s;
        }

        /**
         * Encodes and caches the title bytes like the other Bytes getters.
         */
        @Override
        public ByteString getTitleBytes() {
            Object obj = this.title_;
            if (obj instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String) obj);
                this.title_ = byteString;
                return byteString;
            }
            return (ByteString) obj;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Field 7 uses bit 64.
         */
        @Override
        public boolean hasAllDay() {
            return (this.bitField0_ & 64) != 0;
        }

        @Override
        public boolean hasDescription() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override
        public boolean hasEndDate() {
            return (this.bitField0_ & 32) != 0;
        }

        @Override
        public boolean hasLocation() {
            return (this.bitField0_ & 4) != 0;
        }

        /**
         * Field 1 uses bit 1; the four string fields occupy bits 1 to 8.
         */
        @Override
        public boolean hasOrganizer() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public boolean hasStartDate() {
            return (this.bitField0_ & 16) != 0;
        }

        @Override
        public boolean hasTitle() {
            return (this.bitField0_ & 2) != 0;
        }

        /**
         * String fields hash their decoded text, matching equals, and the same seed and mixing as
         * the other messages is used.
         */
        @Override
        public int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = getDescriptor().hashCode() + 779;
            if (hasOrganizer()) {
                hash = (hash * 37 + 1) * 53 + getOrganizer().hashCode();
            }
            if (hasTitle()) {
                hash = (hash * 37 + 2) * 53 + getTitle().hashCode();
            }
            if (hasLocation()) {
                hash = (hash * 37 + 3) * 53 + getLocation().hashCode();
            }
            if (hasDescription()) {
                hash = (hash * 37 + 4) * 53 + getDescription().hashCode();
            }
            if (hasStartDate()) {
                hash = (hash * 37 + 5) * 53 + Internal.hashLong(getStartDate());
            }
            if (hasEndDate()) {
                hash = (hash * 37 + 6) * 53 + Internal.hashLong(getEndDate());
            }
            if (hasAllDay()) {
                hash = (hash * 37 + 7) * 53 + Internal.hashBoolean(getAllDay());
            }
            // The list contributes only when it is non-empty, matching equals.
            return this.memoizedHashCode = (getReminderTimeInSecsCount() > 0
                    ? (hash * 37 + 8) * 53 + getReminderTimeInSecsList().hashCode() : hash) * 29
                    + this.unknownFields.hashCode();
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GDICalendarProto.internal_static_GDI_Proto_Calendar_CalendarEvent_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(CalendarEvent.class, CalendarEvent.Builder.class);
        }

        /**
         * No field is required, so the first call caches 1 and every call returns true.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new CalendarEvent();
        }

        /**
         * Writes the strings in their stored form and each reminder as its own field-8 varint
         * entry, with tag 64 per value; the parser accepts this form and the length-delimited
         * form.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                // writeString accepts the stored Object as either String or ByteString, so no
                // conversion is forced.
                GeneratedMessageV3.writeString(codedOutputStream, 1, this.organizer_);
            }
            if ((this.bitField0_ & 2) != 0) {
                GeneratedMessageV3.writeString(codedOutputStream, 2, this.title_);
            }
            if ((this.bitField0_ & 4) != 0) {
                GeneratedMessageV3.writeString(codedOutputStream, 3, this.location_);
            }
            if ((this.bitField0_ & 8) != 0) {
                GeneratedMessageV3.writeString(codedOutputStream, 4, this.description_);
            }
            if ((this.bitField0_ & 16) != 0) {
                codedOutputStream.writeInt64(5, this.startDate_);
            }
            if ((this.bitField0_ & 32) != 0) {
                codedOutputStream.writeInt64(6, this.endDate_);
            }
            if ((this.bitField0_ & 64) != 0) {
                codedOutputStream.writeBool(7, this.allDay_);
            }
            for (int i = 0; i < this.reminderTimeInSecs_.size(); i++) {
                codedOutputStream.writeInt32(8, this.reminderTimeInSecs_.getInt(i));
            }
            // Unknown fields come last, after all reminders.
            this.unknownFields.writeTo(codedOutputStream);
        }

        /**
         * Copies only the prototype's present fields and its reminders, in stored form.
         */
        public static CalendarEvent.Builder newBuilder(CalendarEvent calendarEvent) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(calendarEvent);
        }

        public static CalendarEvent parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static CalendarEvent parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static CalendarEvent parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        @Override
        public CalendarEvent getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The default instance has nothing to copy, so a plain new builder is returned.
         */
        @Override
        public CalendarEvent.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new CalendarEvent.Builder() : new CalendarEvent.Builder().mergeFrom(this);
        }

        public static CalendarEvent parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        @Override
        public CalendarEvent.Builder newBuilderForType() {
            return newBuilder();
        }

        public static CalendarEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        @Override
        protected CalendarEvent.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new CalendarEvent.Builder(parent);
        }

        public static CalendarEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static CalendarEvent parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static CalendarEvent parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static CalendarEvent parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static CalendarEvent parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        /**
         * Empty strings and the shared empty int list; parsing starts from these, so absent string
         * fields read as empty.
         */
        private CalendarEvent() {
            this.organizer_ = "";
            this.title_ = "";
            this.location_ = "";
            this.description_ = "";
            this.reminderTimeInSecs_ = GeneratedMessageV3.emptyIntList();
        }

        /**
         * Reads the event's fields by tag; strings are kept as raw bytes, and reminders are
         * accepted one per tag or as a length-delimited run.
         */
        private CalendarEvent(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            this();
            // Throws NullPointerException for a null registry before reading.
            extensionRegistryLite.getClass();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            int done = 0;
            // Bit 128 here means this parse created its own reminder list, which must be frozen at
            // the end.
            int mutableBitField0_ = 0;
            while (done == 0) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            // Tags 10, 18, 26 and 34 are the four strings, fields 1 to 4,
                            // length-delimited. The raw bytes are stored without decoding, leaving
                            // UTF-8 handling to the getters.
                            if (tag == 10) {
                                ByteString byteString = codedInputStream.readBytes();
                                this.bitField0_ = 1 | this.bitField0_;
                                this.organizer_ = byteString;
                                continue;
                            }
                            if (tag == 18) {
                                ByteString byteString = codedInputStream.readBytes();
                                this.bitField0_ |= 2;
                                this.title_ = byteString;
                                continue;
                            }
                            if (tag == 26) {
                                ByteString byteString = codedInputStream.readBytes();
                                this.bitField0_ |= 4;
                                this.location_ = byteString;
                                continue;
                            }
                            if (tag == 34) {
                                ByteString byteString = codedInputStream.readBytes();
                                this.bitField0_ |= 8;
                                this.description_ = byteString;
                                continue;
                            }
                            // Tags 40, 48 and 56 are fields 5 to 7 as varints; if one repeats, the
                            // last value wins.
                            if (tag == 40) {
                                this.bitField0_ |= 16;
                                this.startDate_ = codedInputStream.readInt64();
                                continue;
                            }
                            if (tag == 48) {
                                this.bitField0_ |= 32;
                                this.endDate_ = codedInputStream.readInt64();
                                continue;
                            }
                            if (tag == 56) {
                                this.bitField0_ |= 64;
                                this.allDay_ = codedInputStream.readBool();
                                continue;
                            }
                            // Tag 64 is one reminder as a single varint. The list is allocated on
                            // the first value, and mutableBitField0_ bit 128 marks it for
                            // freezing.
                            if (tag == 64) {
                                if ((mutableBitField0_ & 128) == 0) {
                                    this.reminderTimeInSecs_ = GeneratedMessageV3.newIntList();
                                    mutableBitField0_ = 128;
                                }
                                this.reminderTimeInSecs_.addInt(codedInputStream.readInt32());
                                continue;
                            }
                            // Reads a length, limits the stream to that many bytes and decodes
                            // int32 varints until the limit; for example bytes 3, 60, 172, 2 hold
                            // length 3 and the values 60 and 300.
                            if (tag == 66) {
                                // packed encoding of the reminder list
                                int oldLimit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                                // An empty run allocates nothing, so the shared empty list stays
                                // in place.
                                if ((mutableBitField0_ & 128) == 0 && codedInputStream.getBytesUntilLimit() > 0) {
                                    this.reminderTimeInSecs_ = GeneratedMessageV3.newIntList();
                                    mutableBitField0_ = 128;
                                }
                                // Values from a run are appended after any read earlier, so single
                                // and run forms can mix in one input.
                                while (codedInputStream.getBytesUntilLimit() > 0) {
                                    this.reminderTimeInSecs_.addInt(codedInputStream.readInt32());
                                }
                                // Restores the outer limit, so fields after the run are read
                                // normally.
                                codedInputStream.popLimit(oldLimit);
                                continue;
                            }
                            // Any other tag is kept in unknownFields; a false result means an
                            // end-group tag and ends the message.
                            if (parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (InvalidProtocolBufferException e) {
                        // The partial event goes with the exception.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // Freezes the reminder list on failure as well, so the partial message cannot
                    // be changed.
                    if ((mutableBitField0_ & 128) != 0) {
                        this.reminderTimeInSecs_.makeImmutable();
                    }
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            // On success the list is made immutable, keeping the message immutable.
            if ((mutableBitField0_ & 128) != 0) {
                this.reminderTimeInSecs_.makeImmutable();
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

        /**
         * Builder for an event: strings kept as String or ByteString like the message, scalars
         * with presence bits 1 to 64, and the reminder list with copy-on-write tracked by bit 128.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<CalendarEvent.Builder>
                implements CalendarEventOrBuilder {
            private boolean allDay_;
            /**
             * Bits 1 to 64 are presence; bit 128 means reminderTimeInSecs_ is a private mutable
             * copy.
             */
            private int bitField0_;
            private long endDate_;
            private long startDate_;
            private Object organizer_ = "";
            private Object title_ = "";
            private Object location_ = "";
            private Object description_ = "";
            /**
             * Shared immutable empty list until the first change; bit 128 set means this builder
             * owns a private mutable copy.
             */
            private Internal.IntList reminderTimeInSecs_ = GeneratedMessageV3.emptyIntList();

            /**
             * No message-typed fields exist here, so forced initialization creates nothing.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * mutableCopy makes a private list before the first change, so a list shared with a
             * built message or adopted from a merge is not edited in place.
             */
            private void ensureReminderTimeInSecsIsMutable() {
                if ((this.bitField0_ & 128) == 0) {
                    this.reminderTimeInSecs_ = GeneratedMessageV3.mutableCopy(this.reminderTimeInSecs_);
                    this.bitField0_ |= 128;
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return GDICalendarProto.internal_static_GDI_Proto_Calendar_CalendarEvent_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    // no message fields to initialize
                }
            }

            /**
             * Copies a shared list first, then appends every value in iteration order.
             */
            public CalendarEvent.Builder addAllReminderTimeInSecs(Iterable<? extends Integer> iterable) {
                ensureReminderTimeInSecsIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, this.reminderTimeInSecs_);
                onChanged();
                return this;
            }

            /**
             * Copies a shared list first, then appends one value.
             */
            public CalendarEvent.Builder addReminderTimeInSecs(int i) {
                ensureReminderTimeInSecsIsMutable();
                this.reminderTimeInSecs_.addInt(i);
                onChanged();
                return this;
            }

            /**
             * Clears bit 64 and resets to false.
             */
            public CalendarEvent.Builder clearAllDay() {
                this.bitField0_ &= ~64;
                this.allDay_ = false;
                onChanged();
                return this;
            }

            /**
             * Resets to the default instance's value, the empty string, and clears bit 8.
             */
            public CalendarEvent.Builder clearDescription() {
                this.bitField0_ &= ~8;
                this.description_ = CalendarEvent.getDefaultInstance().getDescription();
                onChanged();
                return this;
            }

            /**
             * Clears bit 32 and resets to 0.
             */
            public CalendarEvent.Builder clearEndDate() {
                this.bitField0_ &= ~32;
                this.endDate_ = 0;
                onChanged();
                return this;
            }

            public CalendarEvent.Builder clearLocation() {
                this.bitField0_ &= ~4;
                this.location_ = CalendarEvent.getDefaultInstance().getLocation();
                onChanged();
                return this;
            }

            public CalendarEvent.Builder clearOrganizer() {
                this.bitField0_ &= ~1;
                this.organizer_ = CalendarEvent.getDefaultInstance().getOrganizer();
                onChanged();
                return this;
            }

            /**
             * Puts back the shared empty list and drops bit 128, so the next add copies it first.
             */
            public CalendarEvent.Builder clearReminderTimeInSecs() {
                this.reminderTimeInSecs_ = GeneratedMessageV3.emptyIntList();
                this.bitField0_ &= ~128;
                onChanged();
                return this;
            }

            public CalendarEvent.Builder clearStartDate() {
                this.bitField0_ &= ~16;
                this.startDate_ = 0;
                onChanged();
                return this;
            }

            public CalendarEvent.Builder clearTitle() {
                this.bitField0_ &= ~2;
                this.title_ = CalendarEvent.getDefaultInstance().getTitle();
                onChanged();
                return this;
            }

            @Override
            public boolean getAllDay() {
                return this.allDay_;
            }

            /**
             * Same lazy UTF-8 decoding as the message getter, caching the String in the builder
             * only when the bytes are valid UTF-8.
             */
            @Override
            public String getDescription() {
                Object obj = this.description_;
                if (!(obj instanceof String)) {
                    ByteString byteString = (ByteString) obj;
                    String s = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.description_ = s;
                    }
                    return s;
                }
                return (String) obj;
            }

            /**
             * Encodes a stored String once and keeps the bytes in its place, like the message
             * getter.
             */
            @Override
            public ByteString getDescriptionBytes() {
                Object obj = this.description_;
                if (obj instanceof String) {
                    ByteString byteString = ByteString.copyFromUtf8((String) obj);
                    this.description_ = byteString;
                    return byteString;
                }
                return (ByteString) obj;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GDICalendarProto.internal_static_GDI_Proto_Calendar_CalendarEvent_descriptor;
            }

            @Override
            public long getEndDate() {
                return this.endDate_;
            }

            /**
             * Same decoding and caching as getDescription, for the location.
             */
            @Override
            public String getLocation() {
                Object obj = this.location_;
                if (!(obj instanceof String)) {
                    ByteString byteString = (ByteString) obj;
                    String s = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.location_ = s;
                    }
                    return s;
                }
                return (String) obj;
            }

            @Override
            public ByteString getLocationBytes() {
                Object obj = this.location_;
                if (obj instanceof String) {
                    ByteString byteString = ByteString.copyFromUtf8((String) obj);
                    this.location_ = byteString;
                    return byteString;
                }
                return (ByteString) obj;
            }

            /**
             * Same decoding and caching as getDescription, for the organizer.
             */
            @Override
            public String getOrganizer() {
                Object obj = this.organizer_;
                if (!(obj instanceof String)) {
                    ByteString byteString = (ByteString) obj;
                    String s = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.organizer_ = s;
                    }
                    return s;
                }
                return (String) obj;
            }

            @Override
            public ByteString getOrganizerBytes() {
                Object obj = this.organizer_;
                if (obj instanceof String) {
                    ByteString byteString = ByteString.copyFromUtf8((String) obj);
                    this.organizer_ = byteString;
                    return byteString;
                }
                return (ByteString) obj;
            }

            /**
             * Reads the current list, whether it is private or still shared.
             */
            @Override
            public int getReminderTimeInSecs(int i) {
                return this.reminderTimeInSecs_.getInt(i);
            }

            @Override
            public int getReminderTimeInSecsCount() {
                return this.reminderTimeInSecs_.size();
            }

            /**
             * Wraps a private mutable copy as unmodifiable; otherwise it returns the list as is,
             * which is the shared empty list or one already frozen.
             */
            @Override
            public List<Integer> getReminderTimeInSecsList() {
                return (this.bitField0_ & 128) != 0 ? Collections.unmodifiableList(this.reminderTimeInSecs_)
                        : this.reminderTimeInSecs_;
            }

            @Override
            public long getStartDate() {
                return this.startDate_;
            }

            /**
             * Same decoding and caching as getDescription, for the title.
             */
            @Override
            public String getTitle() {
                Object obj = this.title_;
                if (!(obj instanceof String)) {
                    ByteString byteString = (ByteString) obj;
                    String s = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.title_ = s;
                    }
                    return s;
                }
                return (String) obj;
            }

            @Override
            public ByteString getTitleBytes() {
                Object obj = this.title_;
                if (obj instanceof String) {
                    ByteString byteString = ByteString.copyFromUtf8((String) obj);
                    this.title_ = byteString;
                    return byteString;
                }
                return (ByteString) obj;
            }

            @Override
            public boolean hasAllDay() {
                return (this.bitField0_ & 64) != 0;
            }

            @Override
            public boolean hasDescription() {
                return (this.bitField0_ & 8) != 0;
            }

            @Override
            public boolean hasEndDate() {
                return (this.bitField0_ & 32) != 0;
            }

            @Override
            public boolean hasLocation() {
                return (this.bitField0_ & 4) != 0;
            }

            @Override
            public boolean hasOrganizer() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public boolean hasStartDate() {
                return (this.bitField0_ & 16) != 0;
            }

            @Override
            public boolean hasTitle() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDICalendarProto.internal_static_GDI_Proto_Calendar_CalendarEvent_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(CalendarEvent.class, CalendarEvent.Builder.class);
            }

            /**
             * Setting false still marks the field present, so it is written out.
             */
            public CalendarEvent.Builder setAllDay(boolean z) {
                this.bitField0_ |= 64;
                this.allDay_ = z;
                onChanged();
                return this;
            }

            /**
             * Stores the String as given and rejects null with NullPointerException; encoding to
             * UTF-8 happens on write or on a Bytes read.
             */
            public CalendarEvent.Builder setDescription(String str) {
                str.getClass();
                this.bitField0_ |= 8;
                this.description_ = str;
                onChanged();
                return this;
            }

            /**
             * Stores the bytes without checking UTF-8; getDescription later decodes them and keeps
             * the bytes if they are invalid.
             */
            public CalendarEvent.Builder setDescriptionBytes(ByteString byteString) {
                byteString.getClass();
                this.bitField0_ |= 8;
                this.description_ = byteString;
                onChanged();
                return this;
            }

            /**
             * Any value is accepted; an explicit 0 is still sent, because presence is recorded
             * separately.
             */
            public CalendarEvent.Builder setEndDate(long j) {
                this.bitField0_ |= 32;
                this.endDate_ = j;
                onChanged();
                return this;
            }

            /**
             * Stores the String and marks field 3 present; null is rejected.
             */
            public CalendarEvent.Builder setLocation(String str) {
                str.getClass();
                this.bitField0_ |= 4;
                this.location_ = str;
                onChanged();
                return this;
            }

            /**
             * Stores raw bytes for field 3 without a UTF-8 check.
             */
            public CalendarEvent.Builder setLocationBytes(ByteString byteString) {
                byteString.getClass();
                this.bitField0_ |= 4;
                this.location_ = byteString;
                onChanged();
                return this;
            }

            /**
             * Stores the String and marks field 1 present; null is rejected.
             */
            public CalendarEvent.Builder setOrganizer(String str) {
                str.getClass();
                this.bitField0_ |= 1;
                this.organizer_ = str;
                onChanged();
                return this;
            }

            /**
             * Stores raw bytes for field 1 without a UTF-8 check.
             */
            public CalendarEvent.Builder setOrganizerBytes(ByteString byteString) {
                byteString.getClass();
                this.bitField0_ |= 1;
                this.organizer_ = byteString;
                onChanged();
                return this;
            }

            /**
             * Replaces the value at the given index after making the list private.
             */
            public CalendarEvent.Builder setReminderTimeInSecs(int index, int value) {
                ensureReminderTimeInSecsIsMutable();
                this.reminderTimeInSecs_.setInt(index, value);
                onChanged();
                return this;
            }

            /**
             * Marks field 5 present; an explicit 0 is still sent.
             */
            public CalendarEvent.Builder setStartDate(long j) {
                this.bitField0_ |= 16;
                this.startDate_ = j;
                onChanged();
                return this;
            }

            /**
             * Stores the String and marks field 2 present; null is rejected.
             */
            public CalendarEvent.Builder setTitle(String str) {
                str.getClass();
                this.bitField0_ |= 2;
                this.title_ = str;
                onChanged();
                return this;
            }

            /**
             * Stores raw bytes for field 2 without a UTF-8 check.
             */
            public CalendarEvent.Builder setTitleBytes(ByteString byteString) {
                byteString.getClass();
                this.bitField0_ |= 2;
                this.title_ = byteString;
                onChanged();
                return this;
            }

            @Override
            public CalendarEvent.Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            /**
             * isInitialized of the event returns true for any content, so build gives the same
             * result as buildPartial.
             */
            @Override
            public CalendarEvent build() {
                CalendarEvent calendarEvent = buildPartial();
                if (!calendarEvent.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(calendarEvent);
                }
                return calendarEvent;
            }

            /**
             * Copies the presence bits of present fields. The four strings are copied even when
             * unset, because the message constructor used here leaves them null, and unset builder
             * values are the empty string.
             */
            @Override
            public CalendarEvent buildPartial() {
                CalendarEvent calendarEvent = new CalendarEvent(this);
                int fromBitField0 = this.bitField0_;
                int toBitField0;
                if ((fromBitField0 & 1) != 0) {
                    toBitField0 = 1;
                } else {
                    toBitField0 = 0;
                }
                // Stored form is passed on as is, String or ByteString, without conversion.
                calendarEvent.organizer_ = this.organizer_;
                if ((fromBitField0 & 2) != 0) {
                    toBitField0 |= 2;
                }
                calendarEvent.title_ = this.title_;
                if ((fromBitField0 & 4) != 0) {
                    toBitField0 |= 4;
                }
                calendarEvent.location_ = this.location_;
                if ((fromBitField0 & 8) != 0) {
                    toBitField0 |= 8;
                }
                calendarEvent.description_ = this.description_;
                // Scalars are copied only when present; an absent one keeps the Java default 0 or
                // false, which is also its unset value.
                if ((fromBitField0 & 16) != 0) {
                    calendarEvent.startDate_ = this.startDate_;
                    toBitField0 |= 16;
                }
                if ((fromBitField0 & 32) != 0) {
                    calendarEvent.endDate_ = this.endDate_;
                    toBitField0 |= 32;
                }
                if ((fromBitField0 & 64) != 0) {
                    calendarEvent.allDay_ = this.allDay_;
                    toBitField0 |= 64;
                }
                // Freezes the reminder list and clears bit 128, so message and builder share it
                // until the builder's next change copies it.
                if ((this.bitField0_ & 128) != 0) {
                    this.reminderTimeInSecs_.makeImmutable();
                    this.bitField0_ &= ~128;
                }
                calendarEvent.reminderTimeInSecs_ = this.reminderTimeInSecs_;
                // The message receives only bits 1 to 64; bit 128 is builder bookkeeping.
                calendarEvent.bitField0_ = toBitField0;
                onBuilt();
                return calendarEvent;
            }

            @Override
            public CalendarEvent.Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            @Override
            public CalendarEvent getDefaultInstanceForType() {
                return CalendarEvent.getDefaultInstance();
            }

            @Override
            public CalendarEvent.Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            @Override
            public CalendarEvent.Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public final CalendarEvent.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public CalendarEvent.Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            @Override
            public final CalendarEvent.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            /**
             * ~127 clears presence bits 1 through 64; bit 128 is cleared after the list is
             * replaced, so the shared empty list is not written to.
             */
            @Override
            public CalendarEvent.Builder clear() {
                // The superclass reset runs first, before the fields are restored.
                super.clear();
                this.organizer_ = "";
                // Reads the bits before the field resets; the assignments in between do not change
                // them.
                int i = this.bitField0_;
                this.title_ = "";
                this.location_ = "";
                this.description_ = "";
                this.startDate_ = 0;
                this.endDate_ = 0;
                this.allDay_ = false;
                this.bitField0_ = (~127) & i;
                this.reminderTimeInSecs_ = GeneratedMessageV3.emptyIntList();
                this.bitField0_ &= ~128;
                return this;
            }

            @Override
            public CalendarEvent.Builder clone() {
                return super.clone();
            }

            /**
             * Typed fast path for a CalendarEvent; other message types use the reflective merge.
             */
            @Override
            public CalendarEvent.Builder mergeFrom(Message message) {
                if (message instanceof CalendarEvent) {
                    return mergeFrom((CalendarEvent) message);
                }
                super.mergeFrom(message);
                return this;
            }

            /**
             * String fields are copied in their stored form, String or ByteString, with no
             * conversion; scalars go through their setters, and the source's reminders are
             * appended after the existing ones.
             */
            public CalendarEvent.Builder mergeFrom(CalendarEvent calendarEvent) {
                // An identity check only: a different empty event still runs through the steps
                // below.
                if (calendarEvent == CalendarEvent.getDefaultInstance()) {
                    return this;
                }
                if (calendarEvent.hasOrganizer()) {
                    this.bitField0_ |= 1;
                    this.organizer_ = calendarEvent.organizer_;
                    onChanged();
                }
                if (calendarEvent.hasTitle()) {
                    this.bitField0_ |= 2;
                    this.title_ = calendarEvent.title_;
                    onChanged();
                }
                if (calendarEvent.hasLocation()) {
                    this.bitField0_ |= 4;
                    this.location_ = calendarEvent.location_;
                    onChanged();
                }
                if (calendarEvent.hasDescription()) {
                    this.bitField0_ |= 8;
                    this.description_ = calendarEvent.description_;
                    onChanged();
                }
                if (calendarEvent.hasStartDate()) {
                    setStartDate(calendarEvent.getStartDate());
                }
                if (calendarEvent.hasEndDate()) {
                    setEndDate(calendarEvent.getEndDate());
                }
                if (calendarEvent.hasAllDay()) {
                    setAllDay(calendarEvent.getAllDay());
                }
                // An empty source list changes nothing, and no copy is made.
                if (!calendarEvent.reminderTimeInSecs_.isEmpty()) {
                    // An empty builder list adopts the source's immutable list without copying;
                    // the cleared bit makes a later change copy it first.
                    if (this.reminderTimeInSecs_.isEmpty()) {
                        this.reminderTimeInSecs_ = calendarEvent.reminderTimeInSecs_;
                        this.bitField0_ &= ~128;
                    } else {
                        // A non-empty builder list is made private before the source values are
                        // appended, so reminders [60] merged with [300] give [60, 300].
                        ensureReminderTimeInSecsIsMutable();
                        this.reminderTimeInSecs_.addAll(calendarEvent.reminderTimeInSecs_);
                    }
                    onChanged();
                }
                // The source's unknown fields are appended after this builder's.
                mergeUnknownFields(calendarEvent.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Parses a whole event and merges it in; if parsing fails, the fields read before the
             * error are merged and the exception is rethrown.
             */
            @Override
            public CalendarEvent.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                    throws IOException {
                CalendarEvent calendarEvent = null;
                CalendarEvent parsedEvent;
                try {
                    try {
                        // Parsing into a separate message keeps this builder unchanged until the
                        // merge below.
                        parsedEvent = CalendarEvent.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        // The partial event attached by the parsing constructor, with its reminder
                        // list already frozen.
                        calendarEvent = (CalendarEvent) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (calendarEvent != null) {
                        mergeFrom(calendarEvent);
                    }
                    throw th;
                }
                if (parsedEvent != null) {
                    mergeFrom(parsedEvent);
                }
                return this;
            }

            /**
             * Builder owned by a parent builder, such as one created through addEventsBuilder of a
             * response builder.
             */
            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * No field is required, so this builder is always ready to build.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }
}
