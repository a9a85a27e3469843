package com.garmin.proto.generated;
import java.util.List;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

public final class GDIEventSharingProto {
  /**
   * The descriptor at index 0 must stay the EventSharingService message type. The builder's
   * getDescriptorForType and accessor table both rely on it.
   */
  private static final Descriptors.Descriptor
    internal_static_GDI_Proto_EventSharing_EventSharingService_descriptor =
      getDescriptor().getMessageTypes().get(0);
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_GDI_Proto_EventSharing_EventSharingService_fieldAccessorTable;

  public interface SubscribeResponseOrBuilder
      extends
      MessageOrBuilder {

    List<SubscribeResponse.AlertStatusMessage> 
        getAlertStatusList();
    SubscribeResponse.AlertStatusMessage getAlertStatus(int index);
    int getAlertStatusCount();
    List<? extends SubscribeResponse.AlertStatusMessageOrBuilder> 
        getAlertStatusOrBuilderList();
    SubscribeResponse.AlertStatusMessageOrBuilder getAlertStatusOrBuilder(
        int index);
  }
  public interface SubscribeRequestOrBuilder
      extends
      MessageOrBuilder {

    List<AlertMessage> 
        getAlertsList();
    AlertMessage getAlerts(int index);
    int getAlertsCount();
    List<? extends AlertMessageOrBuilder> 
        getAlertsOrBuilderList();
    AlertMessageOrBuilder getAlertsOrBuilder(
        int index);

    /**
     * targetDistance has explicit presence, so a value of 0 can be told apart from an unset field
     * through hasTargetDistance.
     */
    boolean hasTargetDistance();
    int getTargetDistance();
  }
  public interface EventSharingServiceOrBuilder
      extends
      MessageOrBuilder {

    boolean hasSubscribeRequest();
    SubscribeRequest getSubscribeRequest();
    SubscribeRequestOrBuilder getSubscribeRequestOrBuilder();

    boolean hasSubscribeResponse();
    SubscribeResponse getSubscribeResponse();
    SubscribeResponseOrBuilder getSubscribeResponseOrBuilder();

    boolean hasAlertNotification();
    AlertNotification getAlertNotification();
    AlertNotificationOrBuilder getAlertNotificationOrBuilder();

    boolean hasSupportRequest();
    AlertSupportRequest getSupportRequest();
    AlertSupportRequestOrBuilder getSupportRequestOrBuilder();

    boolean hasSupportResponse();
    AlertSupportResponse getSupportResponse();
    AlertSupportResponseOrBuilder getSupportResponseOrBuilder();
  }
  /**
   * This is a wrapper message with five optional sub-messages, each tracked by its own presence
   * bit in bitField0_.
   */
  public  static final class EventSharingService extends
      GeneratedMessageV3 implements
      EventSharingServiceOrBuilder {
    private AlertSupportResponse supportResponse_;
    // Presence bits: 1 subscribeRequest, 2 subscribeResponse, 4 alertNotification,
    // 8 supportRequest, 0x10 supportResponse.
    private int bitField0_;
    private AlertSupportRequest supportRequest_;
    private AlertNotification alertNotification_;
    private SubscribeResponse subscribeResponse_;
    private SubscribeRequest subscribeRequest_;

    /**
     * The builder holds each sub-message either as a plain value or through a lazily created field
     * builder, never both at once.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
        EventSharingServiceOrBuilder {
      // Same presence bits as the message's bitField0_.
      private int bitField0_;

      private SubscribeRequest subscribeRequest_;
      private SingleFieldBuilderV3<
          SubscribeRequest, SubscribeRequest.Builder, SubscribeRequestOrBuilder> subscribeRequestBuilder_;
      @Override
      public boolean hasSubscribeRequest() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      @Override
      public SubscribeRequest getSubscribeRequest() {
        if (subscribeRequestBuilder_ == null) {
          // An unset field reads as the shared default instance, never as null, but
          // hasSubscribeRequest still reports false.
          return subscribeRequest_ == null ? SubscribeRequest.getDefaultInstance() : subscribeRequest_;
        } else {
          return subscribeRequestBuilder_.getMessage();
        }
      }
      public SubscribeRequest.Builder getSubscribeRequestBuilder() {
        // Asking for the nested builder marks the field present even if nothing is set on it. A
        // later build will then carry an empty SubscribeRequest instead of leaving the field
        // absent.
        bitField0_ |= 0x00000001;
        onChanged();
        return getSubscribeRequestFieldBuilder().getBuilder();
      }
      @Override
      public SubscribeRequestOrBuilder getSubscribeRequestOrBuilder() {
        if (subscribeRequestBuilder_ != null) {
          return subscribeRequestBuilder_.getMessageOrBuilder();
        } else {
          return subscribeRequest_ == null ?
              SubscribeRequest.getDefaultInstance() : subscribeRequest_;
        }
      }
      public Builder setSubscribeRequest(SubscribeRequest value) {
        if (subscribeRequestBuilder_ == null) {
          // The explicit null check applies only on the plain-field path. On the builder path,
          // setMessage handles the null.
          if (value == null) {
            throw new NullPointerException();
          }
          subscribeRequest_ = value;
          onChanged();
        } else {
          subscribeRequestBuilder_.setMessage(value);
        }
        // The presence bit is set after either path, so a set via the nested builder also counts
        // as present.
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder mergeSubscribeRequest(SubscribeRequest value) {
        if (subscribeRequestBuilder_ == null) {
          // A merge only combines fields when a real, non-default value is already present.
          // Otherwise the incoming value simply replaces the field, so merging into an empty field
          // costs no copy.
          if (((bitField0_ & 0x00000001) != 0) &&
              subscribeRequest_ != null &&
              subscribeRequest_ != SubscribeRequest.getDefaultInstance()) {
            // Merging goes through a fresh builder and buildPartial, so the stored message is
            // replaced rather than changed in place, and required-field checks are skipped here.
            subscribeRequest_ =
              SubscribeRequest.newBuilder(subscribeRequest_).mergeFrom(value).buildPartial();
          } else {
            subscribeRequest_ = value;
          }
          onChanged();
        } else {
          // Once a nested field builder exists it owns the value, and subscribeRequest_ is no
          // longer read. Every access must therefore check the builder first.
          subscribeRequestBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }

      private SubscribeResponse subscribeResponse_;
      private SingleFieldBuilderV3<
          SubscribeResponse, SubscribeResponse.Builder, SubscribeResponseOrBuilder> subscribeResponseBuilder_;
      @Override
      public boolean hasSubscribeResponse() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      @Override
      public SubscribeResponse getSubscribeResponse() {
        if (subscribeResponseBuilder_ == null) {
          return subscribeResponse_ == null ? SubscribeResponse.getDefaultInstance() : subscribeResponse_;
        } else {
          return subscribeResponseBuilder_.getMessage();
        }
      }
      public SubscribeResponse.Builder getSubscribeResponseBuilder() {
        // Like getSubscribeRequestBuilder, this marks subscribeResponse present even if the
        // returned builder is left empty.
        bitField0_ |= 0x00000002;
        onChanged();
        return getSubscribeResponseFieldBuilder().getBuilder();
      }
      @Override
      public SubscribeResponseOrBuilder getSubscribeResponseOrBuilder() {
        if (subscribeResponseBuilder_ != null) {
          return subscribeResponseBuilder_.getMessageOrBuilder();
        } else {
          return subscribeResponse_ == null ?
              SubscribeResponse.getDefaultInstance() : subscribeResponse_;
        }
      }
      public Builder setSubscribeResponse(SubscribeResponse value) {
        if (subscribeResponseBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          subscribeResponse_ = value;
          onChanged();
        } else {
          subscribeResponseBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder mergeSubscribeResponse(SubscribeResponse value) {
        if (subscribeResponseBuilder_ == null) {
          // The same merge rule as subscribeRequest applies, guarded by presence bit 2.
          if (((bitField0_ & 0x00000002) != 0) &&
              subscribeResponse_ != null &&
              subscribeResponse_ != SubscribeResponse.getDefaultInstance()) {
            subscribeResponse_ =
              SubscribeResponse.newBuilder(subscribeResponse_).mergeFrom(value).buildPartial();
          } else {
            subscribeResponse_ = value;
          }
          onChanged();
        } else {
          subscribeResponseBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }

      private AlertSupportRequest supportRequest_;
      private SingleFieldBuilderV3<
          AlertSupportRequest, AlertSupportRequest.Builder, AlertSupportRequestOrBuilder> supportRequestBuilder_;
      @Override
      public boolean hasSupportRequest() {
        // supportRequest uses bit 8. Bit 4 belongs to alertNotification, so the bits do not follow
        // the order of the fields in this file.
        return ((bitField0_ & 0x00000008) != 0);
      }
      @Override
      public AlertSupportRequest getSupportRequest() {
        if (supportRequestBuilder_ == null) {
          return supportRequest_ == null ? AlertSupportRequest.getDefaultInstance() : supportRequest_;
        } else {
          return supportRequestBuilder_.getMessage();
        }
      }
      public Builder setSupportRequest(AlertSupportRequest value) {
        if (supportRequestBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          supportRequest_ = value;
          onChanged();
        } else {
          supportRequestBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }

      public Builder mergeSupportRequest(AlertSupportRequest value) {
        if (supportRequestBuilder_ == null) {
          if (((bitField0_ & 0x00000008) != 0) &&
              supportRequest_ != null &&
              supportRequest_ != AlertSupportRequest.getDefaultInstance()) {
            supportRequest_ =
              AlertSupportRequest.newBuilder(supportRequest_).mergeFrom(value).buildPartial();
          } else {
            supportRequest_ = value;
          }
          onChanged();
        } else {
          supportRequestBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      public AlertSupportRequest.Builder getSupportRequestBuilder() {
        // Requesting this builder marks supportRequest present.
        bitField0_ |= 0x00000008;
        onChanged();
        return getSupportRequestFieldBuilder().getBuilder();
      }
      @Override
      public AlertSupportRequestOrBuilder getSupportRequestOrBuilder() {
        if (supportRequestBuilder_ != null) {
          return supportRequestBuilder_.getMessageOrBuilder();
        } else {
          return supportRequest_ == null ?
              AlertSupportRequest.getDefaultInstance() : supportRequest_;
        }
      }

      private AlertSupportResponse supportResponse_;
      private SingleFieldBuilderV3<
          AlertSupportResponse, AlertSupportResponse.Builder, AlertSupportResponseOrBuilder> supportResponseBuilder_;
      @Override
      public boolean hasSupportResponse() {
        return ((bitField0_ & 0x00000010) != 0);
      }
      @Override
      public AlertSupportResponse getSupportResponse() {
        if (supportResponseBuilder_ == null) {
          return supportResponse_ == null ? AlertSupportResponse.getDefaultInstance() : supportResponse_;
        } else {
          return supportResponseBuilder_.getMessage();
        }
      }
      public Builder setSupportResponse(AlertSupportResponse value) {
        if (supportResponseBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          supportResponse_ = value;
          onChanged();
        } else {
          supportResponseBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }

      public Builder mergeSupportResponse(AlertSupportResponse value) {
        if (supportResponseBuilder_ == null) {
          // The same merge rule applies, guarded by presence bit 0x10.
          if (((bitField0_ & 0x00000010) != 0) &&
              supportResponse_ != null &&
              supportResponse_ != AlertSupportResponse.getDefaultInstance()) {
            supportResponse_ =
              AlertSupportResponse.newBuilder(supportResponse_).mergeFrom(value).buildPartial();
          } else {
            supportResponse_ = value;
          }
          onChanged();
        } else {
          supportResponseBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }

      public AlertSupportResponse.Builder getSupportResponseBuilder() {
        // Requesting this builder marks supportResponse present.
        bitField0_ |= 0x00000010;
        onChanged();
        return getSupportResponseFieldBuilder().getBuilder();
      }
      @Override
      public AlertSupportResponseOrBuilder getSupportResponseOrBuilder() {
        if (supportResponseBuilder_ != null) {
          return supportResponseBuilder_.getMessageOrBuilder();
        } else {
          return supportResponse_ == null ?
              AlertSupportResponse.getDefaultInstance() : supportResponse_;
        }
      }
      @Override
      public final boolean isInitialized() {
        // Only subscribeResponse and alertNotification are checked, and only when their presence
        // bits are set. An absent field counts as initialized, and the other three fields never
        // make the builder uninitialized.
        if (hasSubscribeResponse()) {
          if (!getSubscribeResponse().isInitialized()) {
            return false;
          }
        }
        if (hasAlertNotification()) {
          if (!getAlertNotification().isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * This constructor is used when the message is nested in a parent builder, so changes here
       * are reported to the parent through onChanged.
       */
      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_EventSharingService_descriptor;
      }

      @Override
      protected GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        // The accessor table is filled on first use for these two classes. Reflection-based access
        // depends on this table.
        return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_EventSharingService_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                EventSharingService.class, EventSharingService.Builder.class);
      }

      /**
       * build differs from buildPartial only in throwing when isInitialized fails on the result,
       * so callers that must accept incomplete data should use buildPartial.
       */
      @Override
      public EventSharingService build() {
        EventSharingService result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public EventSharingService buildPartial() {
        EventSharingService result = new EventSharingService(this);
        // buildPartial copies only the fields whose presence bit is set in the builder, so an
        // unset field stays null in the message and its bit stays clear. The message's bitField0_
        // is rebuilt from scratch rather than copied, which keeps the two bit sets in step field
        // by field.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          if (subscribeRequestBuilder_ == null) {
            result.subscribeRequest_ = subscribeRequest_;
          } else {
            result.subscribeRequest_ = subscribeRequestBuilder_.build();
          }
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          if (subscribeResponseBuilder_ == null) {
            result.subscribeResponse_ = subscribeResponse_;
          } else {
            result.subscribeResponse_ = subscribeResponseBuilder_.build();
          }
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          if (alertNotificationBuilder_ == null) {
            result.alertNotification_ = alertNotification_;
          } else {
            result.alertNotification_ = alertNotificationBuilder_.build();
          }
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          if (supportRequestBuilder_ == null) {
            result.supportRequest_ = supportRequest_;
          } else {
            result.supportRequest_ = supportRequestBuilder_.build();
          }
          to_bitField0_ |= 0x00000008;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          if (supportResponseBuilder_ == null) {
            result.supportResponse_ = supportResponse_;
          } else {
            result.supportResponse_ = supportResponseBuilder_.build();
          }
          to_bitField0_ |= 0x00000010;
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * This override only narrows the return type so that calls can be chained.
       */
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }

      private AlertNotification alertNotification_;
      private SingleFieldBuilderV3<
          AlertNotification, AlertNotification.Builder, AlertNotificationOrBuilder> alertNotificationBuilder_;
      @Override
      public boolean hasAlertNotification() {
        // alertNotification owns bit 4, which fills the gap between subscribeResponse (2) and
        // supportRequest (8).
        return ((bitField0_ & 0x00000004) != 0);
      }
      @Override
      public AlertNotification getAlertNotification() {
        if (alertNotificationBuilder_ == null) {
          return alertNotification_ == null ? AlertNotification.getDefaultInstance() : alertNotification_;
        } else {
          return alertNotificationBuilder_.getMessage();
        }
      }
      public Builder setAlertNotification(AlertNotification value) {
        if (alertNotificationBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          alertNotification_ = value;
          onChanged();
        } else {
          alertNotificationBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }

      public Builder mergeAlertNotification(AlertNotification value) {
        if (alertNotificationBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0) &&
              alertNotification_ != null &&
              alertNotification_ != AlertNotification.getDefaultInstance()) {
            alertNotification_ =
              AlertNotification.newBuilder(alertNotification_).mergeFrom(value).buildPartial();
          } else {
            alertNotification_ = value;
          }
          onChanged();
        } else {
          alertNotificationBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }

      public AlertNotification.Builder getAlertNotificationBuilder() {
        // Requesting this builder marks alertNotification present, and that turns on the nested
        // isInitialized check in isInitialized.
        bitField0_ |= 0x00000004;
        onChanged();
        return getAlertNotificationFieldBuilder().getBuilder();
      }
      @Override
      public AlertNotificationOrBuilder getAlertNotificationOrBuilder() {
        if (alertNotificationBuilder_ != null) {
          return alertNotificationBuilder_.getMessageOrBuilder();
        } else {
          return alertNotification_ == null ?
              AlertNotification.getDefaultInstance() : alertNotification_;
        }
      }

    }
  }

  /**
   * AlertNotification is extendable, so it may carry extension fields beyond the ones listed here.
   */
  public interface AlertNotificationOrBuilder extends
      GeneratedMessageV3.ExtendableMessageOrBuilder<
        AlertNotification> {

    List<AlertType> getAlertTypeList();
    int getAlertTypeCount();
    AlertType getAlertType(int index);

    boolean hasActivityDetails();
    ActivityAlertDetails getActivityDetails();
    ActivityAlertDetailsOrBuilder getActivityDetailsOrBuilder();
  }

  /**
   * AlertSupportRequest declares no fields of its own.
   */
  public interface AlertSupportRequestOrBuilder extends
      MessageOrBuilder {
  }

  public interface AlertSupportResponseOrBuilder extends
      MessageOrBuilder {

    List<Integer> getVersionNumList();
    int getVersionNumCount();
    int getVersionNum(int index);

    List<AlertType> getSupportedAlertsList();
    int getSupportedAlertsCount();
    AlertType getSupportedAlerts(int index);
  }

}
