package com.garmin.proto.generated;

import java.io.IOException;
import java.util.List;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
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

public final class GDIEventSharingProto
{
	public interface SubscribeResponseOrBuilder extends MessageOrBuilder
	{
		SubscribeResponse.AlertStatusMessage getAlertStatus(int index);

		int getAlertStatusCount();

		List<SubscribeResponse.AlertStatusMessage> getAlertStatusList();

		SubscribeResponse.AlertStatusMessageOrBuilder getAlertStatusOrBuilder(int index);

		List<? extends SubscribeResponse.AlertStatusMessageOrBuilder> getAlertStatusOrBuilderList();
	}

	public interface SubscribeRequestOrBuilder extends MessageOrBuilder
	{
		AlertMessage getAlerts(int index);

		int getAlertsCount();

		List<AlertMessage> getAlertsList();

		AlertMessageOrBuilder getAlertsOrBuilder(int index);

		List<? extends AlertMessageOrBuilder> getAlertsOrBuilderList();

		int getTargetDistance();

		/**
		 * Reports whether targetDistance was set, since the getter alone cannot tell an unset
		 * field from a zero value.
		 */
		boolean hasTargetDistance();
	}

	public interface EventSharingServiceOrBuilder extends MessageOrBuilder
	{
		AlertNotification getAlertNotification();

		AlertNotificationOrBuilder getAlertNotificationOrBuilder();

		SubscribeRequest getSubscribeRequest();

		SubscribeRequestOrBuilder getSubscribeRequestOrBuilder();

		SubscribeResponse getSubscribeResponse();

		SubscribeResponseOrBuilder getSubscribeResponseOrBuilder();

		AlertSupportRequest getSupportRequest();

		AlertSupportRequestOrBuilder getSupportRequestOrBuilder();

		AlertSupportResponse getSupportResponse();

		AlertSupportResponseOrBuilder getSupportResponseOrBuilder();

		boolean hasAlertNotification();

		boolean hasSubscribeRequest();

		boolean hasSubscribeResponse();

		boolean hasSupportRequest();

		boolean hasSupportResponse();
	}

	public interface AlertSupportRequestOrBuilder extends MessageOrBuilder
	{
	}

	/**
	 * AlertNotification is extendable, so extension fields can arrive beyond the ones listed here.
	 */
	public interface AlertNotificationOrBuilder extends GeneratedMessageV3.ExtendableMessageOrBuilder<AlertNotification>
	{
		ActivityAlertDetails getActivityDetails();

		ActivityAlertDetailsOrBuilder getActivityDetailsOrBuilder();

		AlertType getAlertType(int index);

		int getAlertTypeCount();

		List<AlertType> getAlertTypeList();

		boolean hasActivityDetails();
	}

	public static final class EventSharingService extends GeneratedMessageV3 implements EventSharingServiceOrBuilder
	{
		/**
		 * New code should use the parser accessor instead of this field; it parses without
		 * checking required fields, so the result may be partial.
		 */
		@Deprecated
		public static final Parser<EventSharingService> PARSER = new AbstractParser<EventSharingService>() {
			@Override
			public EventSharingService parsePartialFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
							throws InvalidProtocolBufferException {
				return new EventSharingService(input, extensionRegistry);
			}
		};
		private AlertSupportResponse supportResponse_;
		private int bitField0_;
		private AlertSupportRequest supportRequest_;
		private AlertNotification alertNotification_;
		private SubscribeResponse subscribeResponse_;
		private SubscribeRequest subscribeRequest_;

		public static final class Builder extends GeneratedMessageV3.Builder<EventSharingService.Builder>
				implements EventSharingServiceOrBuilder
		{
			private SingleFieldBuilderV3<AlertNotification, AlertNotification.Builder, AlertNotificationOrBuilder> alertNotificationBuilder_;
			private AlertNotification alertNotification_;
			// Presence bits: 1 subscribeRequest, 2 subscribeResponse, 4 alertNotification, 8 supportRequest, 0x10 supportResponse
			private int bitField0_;
			private SingleFieldBuilderV3<SubscribeRequest, SubscribeRequest.Builder, SubscribeRequestOrBuilder> subscribeRequestBuilder_;
			private SubscribeRequest subscribeRequest_;
			private SingleFieldBuilderV3<SubscribeResponse, SubscribeResponse.Builder, SubscribeResponseOrBuilder> subscribeResponseBuilder_;
			private SubscribeResponse subscribeResponse_;
			private SingleFieldBuilderV3<AlertSupportRequest, AlertSupportRequest.Builder, AlertSupportRequestOrBuilder> supportRequestBuilder_;
			private AlertSupportRequest supportRequest_;
			private SingleFieldBuilderV3<AlertSupportResponse, AlertSupportResponse.Builder, AlertSupportResponseOrBuilder> supportResponseBuilder_;
			private AlertSupportResponse supportResponse_;

			@Override
			public EventSharingService.Builder clearField(Descriptors.FieldDescriptor field) {
				return super.clearField(field);
			}

			@Override
			public EventSharingService getDefaultInstanceForType() {
				return EventSharingService.getDefaultInstance();
			}

			@Override
			public EventSharingService.Builder setField(Descriptors.FieldDescriptor field, Object value) {
				return super.setField(field, value);
			}

			@Override
			public EventSharingService.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
				return super.setRepeatedField(field, index, value);
			}

			@Override
			public final EventSharingService.Builder setUnknownFields(
					final UnknownFieldSet unknownFields) {
				return super.setUnknownFields(unknownFields);
			}

			@Override
			public EventSharingService.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
				return super.clearOneof(oneof);
			}

			@Override
			public final EventSharingService.Builder mergeUnknownFields(
					final UnknownFieldSet unknownFields) {
				return super.mergeUnknownFields(unknownFields);
			}

			/**
			 * Each submessage is reset through its nested builder when one exists, so that builder
			 * stays usable; otherwise the plain field is dropped. The presence bit is cleared
			 * either way.
			 */
			@Override
			public EventSharingService.Builder clear() {
				super.clear();
				SingleFieldBuilderV3<SubscribeRequest, SubscribeRequest.Builder, SubscribeRequestOrBuilder> subscribeRequestBuilder_ = this.subscribeRequestBuilder_;
				if (subscribeRequestBuilder_ == null) {
					subscribeRequest_ = null;
				} else {
					subscribeRequestBuilder_.clear();
				}
				// Clearing bit 1 marks subscribeRequest absent; the bits cleared below map the
				// same way as the presence-bit comment on bitField0_.
				bitField0_ &= ~1;
				SingleFieldBuilderV3<SubscribeResponse, SubscribeResponse.Builder, SubscribeResponseOrBuilder> subscribeResponseBuilder_ = this.subscribeResponseBuilder_;
				if (subscribeResponseBuilder_ == null) {
					subscribeResponse_ = null;
				} else {
					subscribeResponseBuilder_.clear();
				}
				bitField0_ &= ~2;
				SingleFieldBuilderV3<AlertNotification, AlertNotification.Builder, AlertNotificationOrBuilder> alertNotificationBuilder_ = this.alertNotificationBuilder_;
				if (alertNotificationBuilder_ == null) {
					alertNotification_ = null;
				} else {
					alertNotificationBuilder_.clear();
				}
				bitField0_ &= ~4;
				SingleFieldBuilderV3<AlertSupportRequest, AlertSupportRequest.Builder, AlertSupportRequestOrBuilder> supportRequestBuilder_ = this.supportRequestBuilder_;
				if (supportRequestBuilder_ == null) {
					supportRequest_ = null;
				} else {
					supportRequestBuilder_.clear();
				}
				bitField0_ &= ~8;
				SingleFieldBuilderV3<AlertSupportResponse, AlertSupportResponse.Builder, AlertSupportResponseOrBuilder> supportResponseBuilder_ = this.supportResponseBuilder_;
				if (supportResponseBuilder_ == null) {
					supportResponse_ = null;
				} else {
					supportResponseBuilder_.clear();
				}
				bitField0_ &= ~0x10;
				return this;
			}

			@Override
			public EventSharingService.Builder clone() {
				return super.clone();
			}

			/**
			 * Only another EventSharingService takes the typed path; any other message goes
			 * through the reflective merge in the superclass.
			 */
			@Override
			public EventSharingService.Builder mergeFrom(Message other) {
				if (other instanceof EventSharingService) {
					return mergeFrom((EventSharingService) other);
				}
				super.mergeFrom(other);
				return this;
			}

			public EventSharingService.Builder mergeFrom(EventSharingService other) {
				// Merging the shared default instance adds nothing, so it returns early without
				// touching fields or calling onChanged.
				if (other == EventSharingService.getDefaultInstance()) {
					return this;
				}
				// Each submessage merges only when the other side has it set, so an absent field
				// never clears one already set here.
				if (other.hasSubscribeRequest()) {
					mergeSubscribeRequest(other.getSubscribeRequest());
				}
				if (other.hasSubscribeResponse()) {
					mergeSubscribeResponse(other.getSubscribeResponse());
				}
				if (other.hasAlertNotification()) {
					mergeAlertNotification(other.getAlertNotification());
				}
				if (other.hasSupportRequest()) {
					mergeSupportRequest(other.getSupportRequest());
				}
				if (other.hasSupportResponse()) {
					mergeSupportResponse(other.getSupportResponse());
				}
				// Unknown fields from the other message are kept, so data from newer schema
				// versions survives a merge.
				this.mergeUnknownFields(other.unknownFields);
				onChanged();
				return this;
			}

			/**
			 * Builds the given builder at once, so later edits to builderForValue do not reach
			 * this message. The presence bit is set on both paths.
			 */
			public EventSharingService.Builder setAlertNotification(AlertNotification.Builder builderForValue) {
				SingleFieldBuilderV3<AlertNotification, AlertNotification.Builder, AlertNotificationOrBuilder> alertNotificationBuilder_ = this.alertNotificationBuilder_;
				if (alertNotificationBuilder_ == null) {
					alertNotification_ = builderForValue.build();
					// onChanged fires only on the plain-field path; setMessage on the nested
					// builder is expected to signal the change itself.
					onChanged();
				} else {
					// When a nested builder exists the value must go through it, or the field and
					// the builder would disagree on the current value.
					alertNotificationBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 4;
				return this;
			}

			public EventSharingService.Builder setSubscribeRequest(SubscribeRequest.Builder builderForValue) {
				SingleFieldBuilderV3<SubscribeRequest, SubscribeRequest.Builder, SubscribeRequestOrBuilder> subscribeRequestBuilder_ = this.subscribeRequestBuilder_;
				if (subscribeRequestBuilder_ == null) {
					subscribeRequest_ = builderForValue.build();
					onChanged();
				} else {
					subscribeRequestBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 1;
				return this;
			}

			public EventSharingService.Builder setSubscribeResponse(SubscribeResponse.Builder builderForValue) {
				SingleFieldBuilderV3<SubscribeResponse, SubscribeResponse.Builder, SubscribeResponseOrBuilder> subscribeResponseBuilder_ = this.subscribeResponseBuilder_;
				if (subscribeResponseBuilder_ == null) {
					subscribeResponse_ = builderForValue.build();
					onChanged();
				} else {
					subscribeResponseBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 2;
				return this;
			}

			public EventSharingService.Builder setSupportRequest(AlertSupportRequest.Builder builderForValue) {
				SingleFieldBuilderV3<AlertSupportRequest, AlertSupportRequest.Builder, AlertSupportRequestOrBuilder> supportRequestBuilder_ = this.supportRequestBuilder_;
				if (supportRequestBuilder_ == null) {
					supportRequest_ = builderForValue.build();
					onChanged();
				} else {
					supportRequestBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 8;
				return this;
			}

			public EventSharingService.Builder setSupportResponse(AlertSupportResponse.Builder builderForValue) {
				SingleFieldBuilderV3<AlertSupportResponse, AlertSupportResponse.Builder, AlertSupportResponseOrBuilder> supportResponseBuilder_ = this.supportResponseBuilder_;
				if (supportResponseBuilder_ == null) {
					supportResponse_ = builderForValue.build();
					onChanged();
				} else {
					supportResponseBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x10;
				return this;
			}

			// On a parse failure, whatever was read before the error is still merged before rethrowing.
			@Override
			public EventSharingService.Builder mergeFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
							throws IOException {
				EventSharingService partial = null;
				EventSharingService parsed;
				try {
					try {
						parsed = EventSharingService.PARSER.parsePartialFrom(input, extensionRegistry);
					} catch (InvalidProtocolBufferException e) {
						// The partial message is kept so the outer handler can merge it before the
						// exception leaves this method; only InvalidProtocolBufferException
						// carries one, so other failures merge nothing.
						partial = (EventSharingService) e.getUnfinishedMessage();
						// unwrapIOException surfaces an underlying I/O error as itself, so callers
						// can tell a broken stream from malformed bytes.
						throw e.unwrapIOException();
					}
				} catch (Throwable t) {
					if (partial != null) {
						mergeFrom(partial);
					}
					throw t;
				}
				// A null parse result is skipped rather than merged, so this builder stays
				// unchanged when nothing was read.
				if (parsed != null) {
					mergeFrom(parsed);
				}
				return this;
			}
		}
	}

	/**
	 * Wire numbers are fixed; each constant's number must match its _VALUE constant and its case
	 * in forNumber.
	 */
	public enum AlertType implements ProtocolMessageEnum
	{
		ACTIVITY_START(0),
		ACTIVITY_STOP(1),
		ACTIVITY_DISTANCE(2),
		ACTIVITY_TIME(3),
		ACTIVITY_AUTO_LAP(4),
		ACTIVITY_MANUAL_LAP(5),
		ACTIVITY_TRANSITION(6),
		SWITCHER_STATUS_CHANGE(7),
		LAUNCH_MONITOR(8),
		NAVIGATION_UPDATE(9),
		BREAK_PLANNER_STATE_CHANGE(10),
		DRIVING_STATE_CHANGE(11),
		BLUETOOTH_CLASSIC_STATE_CHANGE(12),
		GOLF_STATE_CHANGE(13),
		RANGEFINDER_MEASUREMENT(14),
		XERO_CHRONOGRAPH(15),
		GOLF_CLUB_STATUS_CHANGE(16),
		DIVE_READINESS_CHANGE(17);

		public static final int ACTIVITY_AUTO_LAP_VALUE = 4;
		public static final int ACTIVITY_DISTANCE_VALUE = 2;
		public static final int ACTIVITY_MANUAL_LAP_VALUE = 5;
		public static final int ACTIVITY_START_VALUE = 0;
		public static final int ACTIVITY_STOP_VALUE = 1;
		public static final int ACTIVITY_TIME_VALUE = 3;
		public static final int ACTIVITY_TRANSITION_VALUE = 6;
		public static final int BLUETOOTH_CLASSIC_STATE_CHANGE_VALUE = 12;
		public static final int BREAK_PLANNER_STATE_CHANGE_VALUE = 10;
		public static final int DIVE_READINESS_CHANGE_VALUE = 17;
		public static final int DRIVING_STATE_CHANGE_VALUE = 11;
		public static final int GOLF_CLUB_STATUS_CHANGE_VALUE = 16;
		public static final int GOLF_STATE_CHANGE_VALUE = 13;
		public static final int LAUNCH_MONITOR_VALUE = 8;
		public static final int NAVIGATION_UPDATE_VALUE = 9;
		public static final int RANGEFINDER_MEASUREMENT_VALUE = 14;
		public static final int SWITCHER_STATUS_CHANGE_VALUE = 7;
		public static final int XERO_CHRONOGRAPH_VALUE = 15;
		private static final Internal.EnumLiteMap<AlertType> internalValueMap = new Internal.EnumLiteMap<AlertType>() {
			@Override
			public AlertType findValueByNumber(int number) {
				return AlertType.forNumber(number);
			}
		};
		/**
		 * values() is cached once because each call to it copies the array.
		 */
		private static final AlertType[] VALUES = values();
		private final int value;

		AlertType(int value) {
			this.value = value;
		}

		/**
		 * Returns null for any number outside 0 to 17, so callers must handle values that this
		 * enum does not define.
		 */
		public static AlertType forNumber(int value) {
			switch (value) {
				case 0:
					return ACTIVITY_START;
				case 1:
					return ACTIVITY_STOP;
				case 2:
					return ACTIVITY_DISTANCE;
				case 3:
					return ACTIVITY_TIME;
				case 4:
					return ACTIVITY_AUTO_LAP;
				case 5:
					return ACTIVITY_MANUAL_LAP;
				case 6:
					return ACTIVITY_TRANSITION;
				case 7:
					return SWITCHER_STATUS_CHANGE;
				case 8:
					return LAUNCH_MONITOR;
				case 9:
					return NAVIGATION_UPDATE;
				case 10:
					return BREAK_PLANNER_STATE_CHANGE;
				case 11:
					return DRIVING_STATE_CHANGE;
				case 12:
					return BLUETOOTH_CLASSIC_STATE_CHANGE;
				case 13:
					return GOLF_STATE_CHANGE;
				case 14:
					return RANGEFINDER_MEASUREMENT;
				case 15:
					return XERO_CHRONOGRAPH;
				case 16:
					return GOLF_CLUB_STATUS_CHANGE;
				case 17:
					return DIVE_READINESS_CHANGE;
				default:
					return null;
			}
		}

		public static final Descriptors.EnumDescriptor getDescriptor() {
			// This is the first enum declared in the file's descriptor; adding an enum before it
			// would shift this index.
			return GDIEventSharingProto.getDescriptor().getEnumTypes().get(0);
		}

		public static Internal.EnumLiteMap<AlertType> internalGetValueMap() {
			return internalValueMap;
		}

		@Override
		public final Descriptors.EnumDescriptor getDescriptorForType() {
			return getDescriptor();
		}

		@Override
		public final int getNumber() {
			return value;
		}

		@Override
		public final Descriptors.EnumValueDescriptor getValueDescriptor() {
			// Relies on the declaration order matching the descriptor's value order, so reordering
			// the constants would return the wrong descriptor.
			return getDescriptor().getValues().get(ordinal());
		}

		/**
		 * Kept only as an alias of forNumber, with the same null result for unknown numbers.
		 */
		@Deprecated
		public static AlertType valueOf(int value) {
			return forNumber(value);
		}

		public static AlertType valueOf(Descriptors.EnumValueDescriptor desc) {
			if (desc.getType() != getDescriptor()) {
				throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
			}
			// Indexes by the descriptor's position, which matches the ordinal only while the
			// constants stay in declaration order.
			return VALUES[desc.getIndex()];
		}
	}

	public interface AlertSupportResponseOrBuilder extends MessageOrBuilder
	{
		AlertType getSupportedAlerts(int index);

		int getSupportedAlertsCount();

		List<AlertType> getSupportedAlertsList();

		int getVersionNum(int index);

		int getVersionNumCount();

		List<Integer> getVersionNumList();
	}
}
