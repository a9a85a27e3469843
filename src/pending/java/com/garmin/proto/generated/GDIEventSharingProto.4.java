package com.garmin.proto.generated;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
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
import com.google.protobuf.UnknownFieldSet;

public final class GDIEventSharingProto {
  private static final Descriptors.Descriptor internal_static_GDI_Proto_EventSharing_SubscribeRequest_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_EventSharing_SubscribeRequest_fieldAccessorTable;

  public interface SubscribeRequestOrBuilder extends MessageOrBuilder {
    AlertMessage getAlerts(int index);

    int getAlertsCount();

    List<AlertMessage> getAlertsList();

    AlertMessageOrBuilder getAlertsOrBuilder(int index);

    List<? extends AlertMessageOrBuilder> getAlertsOrBuilderList();

    int getTargetDistance();

    boolean hasTargetDistance();
  }

  public interface AlertMessageOrBuilder extends MessageOrBuilder {
    int getInterval();

    AlertType getType();

    boolean hasInterval();

    boolean hasType();
  }

  public static final class SubscribeRequest extends GeneratedMessageV3 implements SubscribeRequestOrBuilder {
    private static final SubscribeRequest DEFAULT_INSTANCE = new SubscribeRequest();
    @Deprecated
    public static final Parser<SubscribeRequest> PARSER = new AbstractParser<SubscribeRequest>() {
      public SubscribeRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new SubscribeRequest(input, extensionRegistry);
      }
    };
    private int bitField0_;
    private List<AlertMessage> alerts_;
    private byte memoizedIsInitialized = -1;
    private int targetDistance_;

    private SubscribeRequest(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private SubscribeRequest() {
      this.alerts_ = Collections.emptyList();
    }

    /**
     * Parses one message off the wire. A null registry gets a NullPointerException before any
     * bytes are read. The loop ends on tag 0, which marks end of input, or when parseUnknownField
     * returns false, which signals an end-group tag.
     */
    private SubscribeRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry != null) {
        boolean done = false;
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
          while (!done) {
            int tag = input.D();
            if (tag != 0) {
              // field 1 (alerts), length-delimited
              if (tag == 10) {
                // Bit 0x1 of mutable_bitField0_ records that alerts_ has been swapped from the
                // shared empty list to a private ArrayList. The swap happens once, on the first
                // alert, so a message with no alerts keeps the empty list and allocates nothing.
                if ((mutable_bitField0_ & 0x00000001) == 0) {
                  this.alerts_ = new ArrayList<>();
                  mutable_bitField0_ |= 0x00000001;
                }
                this.alerts_.add(input.readMessage(AlertMessage.PARSER, extensionRegistry));
              // field 2 (target distance), varint
              } else if (tag == 16) {
                // Presence is tracked separately from the value, so a target distance of 0 that
                // arrives on the wire still counts as set. If the tag repeats, the last value read
                // wins.
                this.bitField0_ |= 1;
                this.targetDistance_ = input.E();
              } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                break;
              }
            } else {
              break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The partly built message is attached to the exception, so callers can inspect whatever
          // fields were read before the failure.
          throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
          throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
        } finally {
          // This runs on both success and failure. The list is frozen only if this parse created
          // it, because the default empty list is already unmodifiable. The unknown fields are
          // kept as well, so bytes from fields this class does not recognise survive being written
          // back out.
          if ((mutable_bitField0_ & 0x1) == 0x1) {
            this.alerts_ = Collections.unmodifiableList(this.alerts_);
          }
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
        return;
      }
      throw new NullPointerException();
    }

    public static SubscribeRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return internal_static_GDI_Proto_EventSharing_SubscribeRequest_descriptor;
    }

    public static SubscribeRequest.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static SubscribeRequest.Builder newBuilder(SubscribeRequest prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static SubscribeRequest parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static SubscribeRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static SubscribeRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static SubscribeRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SubscribeRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static SubscribeRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SubscribeRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static SubscribeRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SubscribeRequest parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static SubscribeRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static SubscribeRequest parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static SubscribeRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Parser<SubscribeRequest> parser() {
      return PARSER;
    }

    /**
     * Equality is field by field: the alerts in order, then target distance. Target distance
     * counts only when both sides have it set, so two instances without it are equal whatever
     * their stored ints are. Unknown fields must also match.
     */
    public boolean equals(Object obj) {
      boolean z = true;
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof SubscribeRequest)) {
        return super.equals(obj);
      }
      SubscribeRequest other = (SubscribeRequest) obj;
      if (!getAlertsList().equals(other.getAlertsList())) {
        return false;
      }
      if (hasTargetDistance() != other.hasTargetDistance()) {
        z = false;
      } else if (hasTargetDistance() && getTargetDistance() != other.getTargetDistance()) {
        z = false;
      }
      if (!this.unknownFields.equals(other.unknownFields)) {
        return false;
      }
      return z;
    }

    public AlertMessage getAlerts(int index) {
      return this.alerts_.get(index);
    }

    public int getAlertsCount() {
      return this.alerts_.size();
    }

    public List<AlertMessage> getAlertsList() {
      return this.alerts_;
    }

    public AlertMessageOrBuilder getAlertsOrBuilder(int index) {
      return this.alerts_.get(index);
    }

    public List<? extends AlertMessageOrBuilder> getAlertsOrBuilderList() {
      return this.alerts_;
    }

    public SubscribeRequest getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public Parser<SubscribeRequest> getParserForType() {
      return PARSER;
    }

    /**
     * The size is cached in memoizedSize, where -1 means not yet computed. This is sound only
     * because the message is immutable once built. Each alert is counted with its tag and length
     * prefix. Target distance adds bytes only when its presence bit is set.
     */
    public int getSerializedSize() {
      int size;
      int i = this.memoizedSize;
      if (i != -1) {
        return i;
      }
      int size2 = 0;
      for (int i2 = 0; i2 < this.alerts_.size(); i2++) {
        size2 += CodedOutputStream.c(1, this.alerts_.get(i2));
      }
      if ((this.bitField0_ & 1) == 1) {
        size = size2 + CodedOutputStream.l(2, this.targetDistance_);
      } else {
        size = size2;
      }
      int size3 = size + this.unknownFields.getSerializedSize();
      this.memoizedSize = size3;
      return size3;
    }

    public int getTargetDistance() {
      return this.targetDistance_;
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    public boolean hasTargetDistance() {
      return (this.bitField0_ & 1) == 1;
    }

    /**
     * The hash is cached in memoizedHashCode, where 0 means not yet computed. A hash that really
     * does come out as 0 is simply recomputed each time. Each field number (1 and 2) is mixed in
     * only when that field is present, which keeps the hash consistent with equals.
     */
    public int hashCode() {
      int hash;
      int i = this.memoizedHashCode;
      if (i != 0) {
        return i;
      }
      int hash2 = (19 * 41) + getDescriptor().hashCode();
      if (getAlertsCount() > 0) {
        hash2 = (53 * ((37 * hash2) + 1)) + getAlertsList().hashCode();
      }
      if (hasTargetDistance()) {
        hash = (53 * ((37 * hash2) + 2)) + getTargetDistance();
      } else {
        hash = hash2;
      }
      int hash3 = (hash * 29) + this.unknownFields.hashCode();
      this.memoizedHashCode = hash3;
      return hash3;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_SubscribeRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(SubscribeRequest.class, Builder.class);
    }

    /**
     * This message declares no required fields, so once the check runs it always ends up true. The
     * byte still caches the answer: -1 means unknown, 1 means true, 0 means false.
     */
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

    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new SubscribeRequest();
    }

    public SubscribeRequest.Builder newBuilderForType() {
      return newBuilder();
    }

    protected SubscribeRequest.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new SubscribeRequest.Builder(parent);
    }

    /**
     * The default instance gets a fresh, empty Builder rather than a merge, because merging from
     * the default would add nothing.
     */
    public SubscribeRequest.Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new SubscribeRequest.Builder() : new SubscribeRequest.Builder().mergeFrom(this);
    }

    /**
     * Fields are written in field-number order, with alerts first. Target distance is written only
     * when it is present. Unknown fields go last, so parsing the output and writing it again gives
     * back the same bytes, and the byte count matches getSerializedSize.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      for (int i = 0; i < this.alerts_.size(); i++) {
        output.e(1, this.alerts_.get(i));
      }
      if ((this.bitField0_ & 1) == 1) {
        output.c(2, this.targetDistance_);
      }
      this.unknownFields.writeTo(output);
    }
  }
}
