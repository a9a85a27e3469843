package com.garmin.proto.generated;

import java.io.IOException;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

/**
 * Holder for the EventSharing messages. The accessor table must be initialized before reflective
 * field access through the builders works.
 */
public final class GDIEventSharingProto {
  private static final GeneratedMessageV3.FieldAccessorTable
    internal_static_GDI_Proto_EventSharing_ActivityAlertDetails_fieldAccessorTable;

  public interface SportOrBuilder extends MessageOrBuilder {
    int getSportFitSubType();

    int getSportFitType();

    boolean hasSportFitSubType();

    boolean hasSportFitType();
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
   * Protobuf type {@code GDI_Proto.EventSharing.ActivityAlertDetails}
   */
  public static final class ActivityAlertDetails extends
      GeneratedMessageV3 implements
      ActivityAlertDetailsOrBuilder {
    /**
     * Presence bits, one per field, in the same order as the Builder's bitField0_. An int holds up
     * to 32 optional fields, and 13 are used here.
     */
    private int bitField0_;
    private int totalDistance_;
    private int totalTime_;
    private int lapTime_;
    private int averagePace_;
    private Sport sportType_;
    private int estFinishTime_;
    private int lapNumber_;
    private int sessionDist_;
    private int sessionTime_;
    private int localTime_;
    private Sport lastSportType_;
    private int intervalDist_;
    private int intervalTime_;

    @Deprecated
    public static final Parser<ActivityAlertDetails> PARSER =
        new AbstractParser<ActivityAlertDetails>() {
      @Override
      public ActivityAlertDetails parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
          // Parsing goes through the message's stream constructor. Required fields are not checked
          // here.
          return new ActivityAlertDetails(input, extensionRegistry);
        }
      };

    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        ActivityAlertDetailsOrBuilder {
      @Override
      protected GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_ActivityAlertDetails_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ActivityAlertDetails.class, ActivityAlertDetails.Builder.class);
      }

      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        // Builders created with a parent report changes to it through onChanged.
        super(parent);
        maybeForceBuilderInitialization();
      }
      @Override
      public Builder clear() {
        // Every scalar goes back to 0 and its presence bit is cleared, which makes the has*
        // methods report false afterwards. Bit layout: 0x1 totalDistance through 0x1000
        // intervalTime, in declaration order.
        super.clear();
        totalDistance_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        totalTime_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        lapTime_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        averagePace_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        // With a live field builder it is cleared in place rather than dropped, so any
        // Sport.Builder already handed out stays attached to this builder.
        if (sportTypeBuilder_ == null) {
          sportType_ = null;
        } else {
          sportTypeBuilder_.c();
        }
        // The presence bit is cleared on both paths, whether or not a field builder exists.
        bitField0_ = (bitField0_ & ~0x00000010);
        estFinishTime_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        lapNumber_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        sessionDist_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        sessionTime_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        localTime_ = 0;
        bitField0_ = (bitField0_ & ~0x00000200);
        if (lastSportTypeBuilder_ == null) {
          lastSportType_ = null;
        } else {
          lastSportTypeBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000400);
        intervalDist_ = 0;
        bitField0_ = (bitField0_ & ~0x00000800);
        intervalTime_ = 0;
        bitField0_ = (bitField0_ & ~0x00001000);
        return this;
      }

      @Override
      public ActivityAlertDetails getDefaultInstanceForType() {
        return ActivityAlertDetails.getDefaultInstance();
      }

      @Override
      public ActivityAlertDetails build() {
        ActivityAlertDetails result = buildPartial();
        // Only the nested Sport messages can make this fail; isInitialized checks them only when
        // their presence bit is set.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public ActivityAlertDetails buildPartial() {
        ActivityAlertDetails result = new ActivityAlertDetails(this);
        // Presence bits are copied one by one, so the result has a field only when this builder
        // set it. Unset fields keep the message's own defaults. For example, with bitField0_ =
        // 0x11 only totalDistance and sportType are copied, and the result's bitField0_ is 0x11.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.totalDistance_ = totalDistance_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.totalTime_ = totalTime_;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.lapTime_ = lapTime_;
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.averagePace_ = averagePace_;
          to_bitField0_ |= 0x00000008;
        }
        // When a field builder is in use, the sub-message is built from it; otherwise the stored
        // reference is shared as is.
        if (((from_bitField0_ & 0x00000010) != 0)) {
          if (sportTypeBuilder_ == null) {
            result.sportType_ = sportType_;
          } else {
            result.sportType_ = sportTypeBuilder_.b();
          }
          to_bitField0_ |= 0x00000010;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.estFinishTime_ = estFinishTime_;
          to_bitField0_ |= 0x00000020;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.lapNumber_ = lapNumber_;
          to_bitField0_ |= 0x00000040;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          result.sessionDist_ = sessionDist_;
          to_bitField0_ |= 0x00000080;
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          result.sessionTime_ = sessionTime_;
          to_bitField0_ |= 0x00000100;
        }
        if (((from_bitField0_ & 0x00000200) != 0)) {
          result.localTime_ = localTime_;
          to_bitField0_ |= 0x00000200;
        }
        if (((from_bitField0_ & 0x00000400) != 0)) {
          if (lastSportTypeBuilder_ == null) {
            result.lastSportType_ = lastSportType_;
          } else {
            result.lastSportType_ = lastSportTypeBuilder_.b();
          }
          to_bitField0_ |= 0x00000400;
        }
        if (((from_bitField0_ & 0x00000800) != 0)) {
          result.intervalDist_ = intervalDist_;
          to_bitField0_ |= 0x00000800;
        }
        if (((from_bitField0_ & 0x00001000) != 0)) {
          result.intervalTime_ = intervalTime_;
          to_bitField0_ |= 0x00001000;
        }
        // Presence is assigned in one step after every copy, so the result's has* methods match
        // exactly the fields copied above.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        // A message of any other type falls back to the reflective, descriptor-based merge in the
        // superclass.
        if (other instanceof ActivityAlertDetails) {
          return mergeFrom((ActivityAlertDetails)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ActivityAlertDetails other) {
        // Merging the default instance changes nothing, so the unknown-field merge and the
        // onChanged notification are skipped.
        if (other == ActivityAlertDetails.getDefaultInstance()) return this;
        if (other.hasTotalDistance()) {
          setTotalDistance(other.getTotalDistance());
        }
        if (other.hasTotalTime()) {
          setTotalTime(other.getTotalTime());
        }
        if (other.hasLapTime()) {
          setLapTime(other.getLapTime());
        }
        if (other.hasAveragePace()) {
          setAveragePace(other.getAveragePace());
        }
        // Message-typed fields are merged recursively, while scalar fields from other simply
        // overwrite this builder's values.
        if (other.hasSportType()) {
          mergeSportType(other.getSportType());
        }
        if (other.hasEstFinishTime()) {
          setEstFinishTime(other.getEstFinishTime());
        }
        if (other.hasLapNumber()) {
          setLapNumber(other.getLapNumber());
        }
        if (other.hasSessionDist()) {
          setSessionDist(other.getSessionDist());
        }
        if (other.hasSessionTime()) {
          setSessionTime(other.getSessionTime());
        }
        if (other.hasLocalTime()) {
          setLocalTime(other.getLocalTime());
        }
        if (other.hasLastSportType()) {
          mergeLastSportType(other.getLastSportType());
        }
        if (other.hasIntervalDist()) {
          setIntervalDist(other.getIntervalDist());
        }
        if (other.hasIntervalTime()) {
          setIntervalTime(other.getIntervalTime());
        }
        // Unknown fields from other are kept alongside this builder's own unknown fields, so
        // unrecognized data survives a merge.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // An unset sub-message never blocks initialization; a present one must itself be
        // initialized.
        if (hasSportType()) {
          if (!getSportType().isInitialized()) {
            return false;
          }
        }
        if (hasLastSportType()) {
          if (!getLastSportType().isInitialized()) {
            return false;
          }
        }
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ActivityAlertDetails parsedMessage = null;
        try {
          // parsePartialFrom skips the required-field check, so this builder may end up holding a
          // message that build() would later reject.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Keep whatever was read before the error, then rethrow.
          parsedMessage = (ActivityAlertDetails) e.b();
          // Rethrow the exception wrapped from e; the finally block below still merges whatever
          // partial message was recovered into this builder before the exception leaves.
          throw e.n();
        } finally {
          // parsedMessage stays null if the parser threw before any message object existed, and in
          // that case nothing is merged.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private int totalDistance_ ;
      @Override
      public boolean hasTotalDistance() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      @Override
      public int getTotalDistance() {
        return totalDistance_;
      }
      public Builder setTotalDistance(int value) {
        // Setting any scalar, even to 0, marks it present, and 0 is then distinguishable from
        // unset through hasTotalDistance.
        bitField0_ |= 0x00000001;
        totalDistance_ = value;
        onChanged();
        return this;
      }

      private int totalTime_ ;
      @Override
      public boolean hasTotalTime() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      @Override
      public int getTotalTime() {
        return totalTime_;
      }
      public Builder setTotalTime(int value) {
        bitField0_ |= 0x00000002;
        totalTime_ = value;
        onChanged();
        return this;
      }

      private int lapTime_ ;
      @Override
      public boolean hasLapTime() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      @Override
      public int getLapTime() {
        return lapTime_;
      }
      public Builder setLapTime(int value) {
        bitField0_ |= 0x00000004;
        lapTime_ = value;
        onChanged();
        return this;
      }

      private int averagePace_ ;
      @Override
      public boolean hasAveragePace() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      @Override
      public int getAveragePace() {
        return averagePace_;
      }
      public Builder setAveragePace(int value) {
        bitField0_ |= 0x00000008;
        averagePace_ = value;
        onChanged();
        return this;
      }

      private Sport sportType_ ;
      private SingleFieldBuilderV3<
          Sport, Sport.Builder, SportOrBuilder> sportTypeBuilder_;
      @Override
      public boolean hasSportType() {
        return ((bitField0_ & 0x00000010) != 0);
      }
      @Override
      public Sport getSportType() {
        if (sportTypeBuilder_ == null) {
          // An unset field reads as the shared default Sport instance, never null.
          return sportType_ == null ? GDIEventSharingProto.Sport.getDefaultInstance() : sportType_;
        } else {
          return sportTypeBuilder_.f();
        }
      }
      public Builder setSportType(Sport value) {
        if (sportTypeBuilder_ == null) {
          // Null is rejected here only on the direct path; when a field builder exists, null
          // handling is left to it.
          if (value == null) {
            throw new NullPointerException();
          }
          sportType_ = value;
          onChanged();
        } else {
          sportTypeBuilder_.b(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      public Builder setSportType(
          Sport.Builder builderForValue) {
        if (sportTypeBuilder_ == null) {
          // The given builder is built at call time, so later edits to builderForValue do not
          // reach this field.
          sportType_ = builderForValue.build();
          onChanged();
        } else {
          sportTypeBuilder_.b(builderForValue.build());
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      public Builder mergeSportType(Sport value) {
        if (sportTypeBuilder_ == null) {
          // Merge field by field only when a real, non-default value is already present; otherwise
          // the incoming value simply replaces the old one. A set flag on a default instance is
          // treated the same as unset.
          if (((bitField0_ & 0x00000010) != 0) &&
            sportType_ != null &&
            sportType_ != GDIEventSharingProto.Sport.getDefaultInstance()) {
            sportType_ =
              GDIEventSharingProto.Sport.newBuilder(sportType_).mergeFrom(value).buildPartial();
          } else {
            sportType_ = value;
          }
          onChanged();
        } else {
          // Once a field builder exists, it owns the value, and sportType_ is no longer read by
          // getSportType or buildPartial.
          sportTypeBuilder_.a(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * From this point the value is held by the field builder, and the sportType_ reference is
       * bypassed.
       */
      public Sport.Builder getSportTypeBuilder() {
        // Asking for the nested builder marks the field present even if the caller never modifies
        // it.
        bitField0_ |= 0x00000010;
        onChanged();
        return getSportTypeFieldBuilder().e();
      }
      @Override
      public SportOrBuilder getSportTypeOrBuilder() {
        // With a field builder, this returns the live view, which may be a builder rather than a
        // message, so it can change after this call.
        if (sportTypeBuilder_ != null) {
          return sportTypeBuilder_.g();
        } else {
          return sportType_ == null ?
              GDIEventSharingProto.Sport.getDefaultInstance() : sportType_;
        }
      }

      private int estFinishTime_ ;
      @Override
      public boolean hasEstFinishTime() {
        return ((bitField0_ & 0x00000020) != 0);
      }
      @Override
      public int getEstFinishTime() {
        return estFinishTime_;
      }
      public Builder setEstFinishTime(int value) {
        bitField0_ |= 0x00000020;
        estFinishTime_ = value;
        onChanged();
        return this;
      }

      private int lapNumber_ ;
      @Override
      public boolean hasLapNumber() {
        return ((bitField0_ & 0x00000040) != 0);
      }
      @Override
      public int getLapNumber() {
        return lapNumber_;
      }
      public Builder setLapNumber(int value) {
        bitField0_ |= 0x00000040;
        lapNumber_ = value;
        onChanged();
        return this;
      }

      private int sessionDist_ ;
      @Override
      public boolean hasSessionDist() {
        return ((bitField0_ & 0x00000080) != 0);
      }
      @Override
      public int getSessionDist() {
        return sessionDist_;
      }
      public Builder setSessionDist(int value) {
        bitField0_ |= 0x00000080;
        sessionDist_ = value;
        onChanged();
        return this;
      }

      private int sessionTime_ ;
      @Override
      public boolean hasSessionTime() {
        return ((bitField0_ & 0x00000100) != 0);
      }
      @Override
      public int getSessionTime() {
        return sessionTime_;
      }
      public Builder setSessionTime(int value) {
        bitField0_ |= 0x00000100;
        sessionTime_ = value;
        onChanged();
        return this;
      }

      private int localTime_ ;
      @Override
      public boolean hasLocalTime() {
        return ((bitField0_ & 0x00000200) != 0);
      }
      @Override
      public int getLocalTime() {
        return localTime_;
      }
      public Builder setLocalTime(int value) {
        bitField0_ |= 0x00000200;
        localTime_ = value;
        onChanged();
        return this;
      }

      private Sport lastSportType_ ;
      private SingleFieldBuilderV3<
          Sport, Sport.Builder, SportOrBuilder> lastSportTypeBuilder_;
      @Override
      public boolean hasLastSportType() {
        return ((bitField0_ & 0x00000400) != 0);
      }
      @Override
      public Sport getLastSportType() {
        if (lastSportTypeBuilder_ == null) {
          // An unset lastSportType reads as the default Sport instance, never null.
          return lastSportType_ == null ? GDIEventSharingProto.Sport.getDefaultInstance() : lastSportType_;
        } else {
          return lastSportTypeBuilder_.f();
        }
      }
      public Builder setLastSportType(Sport value) {
        if (lastSportTypeBuilder_ == null) {
          // Null is rejected only when no field builder is active.
          if (value == null) {
            throw new NullPointerException();
          }
          lastSportType_ = value;
          onChanged();
        } else {
          lastSportTypeBuilder_.b(value);
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      public Builder setLastSportType(
          Sport.Builder builderForValue) {
        if (lastSportTypeBuilder_ == null) {
          // Built immediately, so later changes to builderForValue are not seen here.
          lastSportType_ = builderForValue.build();
          onChanged();
        } else {
          lastSportTypeBuilder_.b(builderForValue.build());
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      public Builder mergeLastSportType(Sport value) {
        if (lastSportTypeBuilder_ == null) {
          // Same merge rule as sportType: field-by-field merge only onto a present, non-default
          // value, otherwise plain replacement.
          if (((bitField0_ & 0x00000400) != 0) &&
            lastSportType_ != null &&
            lastSportType_ != GDIEventSharingProto.Sport.getDefaultInstance()) {
            lastSportType_ =
              GDIEventSharingProto.Sport.newBuilder(lastSportType_).mergeFrom(value).buildPartial();
          } else {
            lastSportType_ = value;
          }
          onChanged();
        } else {
          // Once a field builder exists, it owns the value, and lastSportType_ is no longer read.
          lastSportTypeBuilder_.a(value);
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      public Sport.Builder getLastSportTypeBuilder() {
        // Asking for the nested builder marks lastSportType present even if it is never edited.
        bitField0_ |= 0x00000400;
        onChanged();
        return getLastSportTypeFieldBuilder().e();
      }
      @Override
      public SportOrBuilder getLastSportTypeOrBuilder() {
        if (lastSportTypeBuilder_ != null) {
          return lastSportTypeBuilder_.g();
        } else {
          return lastSportType_ == null ?
              GDIEventSharingProto.Sport.getDefaultInstance() : lastSportType_;
        }
      }

      private int intervalDist_ ;
      @Override
      public boolean hasIntervalDist() {
        return ((bitField0_ & 0x00000800) != 0);
      }
      @Override
      public int getIntervalDist() {
        return intervalDist_;
      }
      public Builder setIntervalDist(int value) {
        bitField0_ |= 0x00000800;
        intervalDist_ = value;
        onChanged();
        return this;
      }

      private int intervalTime_ ;
      @Override
      public boolean hasIntervalTime() {
        return ((bitField0_ & 0x00001000) != 0);
      }
      @Override
      public int getIntervalTime() {
        return intervalTime_;
      }
      public Builder setIntervalTime(int value) {
        bitField0_ |= 0x00001000;
        intervalTime_ = value;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

  }
}
