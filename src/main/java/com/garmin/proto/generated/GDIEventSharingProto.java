package com.garmin.proto.generated;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class GDIEventSharingProto {

    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] {
                "\n\023event_sharing.proto\022\026GDI.Proto.EventSh" +
                "aring\"\366\002\n\023EventSharingService\022C\n\021subscri" +
                "be_request\030\001 \001(\0132(.GDI.Proto.EventSharin" +
                "g.SubscribeRequest\022E\n\022subscribe_response" +
                "\030\002 \001(\0132).GDI.Proto.EventSharing.Subscrib" +
                "eResponse\022E\n\022alert_notification\030\003 \001(\0132)." +
                "GDI.Proto.EventSharing.AlertNotification" +
                "\022D\n\017support_request\030\004 \001(\0132+.GDI.Proto.Ev" +
                "entSharing.AlertSupportRequest\022F\n\020suppor" +
                "t_response\030\005 \001(\0132,.GDI.Proto.EventSharin" +
                "g.AlertSupportResponse\"Q\n\014AlertMessage\022/" +
                "\n\004type\030\001 \001(\0162!.GDI.Proto.EventSharing.Al" +
                "ertType\022\020\n\010interval\030\002 \001(\r\";\n\005Sport\022\026\n\016sp" +
                "ort_fit_type\030\001 \001(\r\022\032\n\022sport_fit_sub_type" +
                "\030\002 \001(\r\"\360\002\n\024ActivityAlertDetails\022\026\n\016total" +
                "_distance\030\001 \001(\r\022\022\n\ntotal_time\030\002 \001(\r\022\020\n\010l" +
                "ap_time\030\003 \001(\r\022\024\n\014average_pace\030\004 \001(\r\0221\n\ns" +
                "port_type\030\005 \001(\0132\035.GDI.Proto.EventSharing" +
                ".Sport\022\027\n\017est_finish_time\030\006 \001(\r\022\022\n\nlap_n" +
                "umber\030\007 \001(\r\022\024\n\014session_dist\030\010 \001(\r\022\024\n\014ses" +
                "sion_time\030\t \001(\r\022\022\n\nlocal_time\030\n \001(\r\0226\n\017l" +
                "ast_sport_type\030\013 \001(\0132\035.GDI.Proto.EventSh" +
                "aring.Sport\022\025\n\rinterval_dist\030\014 \001(\r\022\025\n\rin" +
                "terval_time\030\r \001(\r\"a\n\020SubscribeRequest\0224\n" +
                "\006alerts\030\001 \003(\0132$.GDI.Proto.EventSharing.A" +
                "lertMessage\022\027\n\017target_distance\030\002 \001(\r\"\025\n\023" +
                "AlertSupportRequest\"\262\002\n\021SubscribeRespons" +
                "e\022R\n\014alert_status\030\001 \003(\0132<.GDI.Proto.Even" +
                "tSharing.SubscribeResponse.AlertStatusMe" +
                "ssage\032\310\001\n\022AlertStatusMessage\022]\n\020subscrib" +
                "e_status\030\001 \002(\0162C.GDI.Proto.EventSharing." +
                "SubscribeResponse.AlertStatusMessage.Sta" +
                "tus\0222\n\004type\030\002 \001(\0132$.GDI.Proto.EventShari" +
                "ng.AlertMessage\"\037\n\006Status\022\013\n\007SUCCESS\020\000\022\010" +
                "\n\004FAIL\020\001\"h\n\024AlertSupportResponse\022;\n\020supp" +
                "orted_alerts\030\001 \003(\0162!.GDI.Proto.EventShar" +
                "ing.AlertType\022\023\n\013version_num\030\002 \003(\r\"\234\001\n\021A" +
                "lertNotification\0225\n\nalert_type\030\001 \003(\0162!.G" +
                "DI.Proto.EventSharing.AlertType\022F\n\020activ" +
                "ity_details\030\002 \001(\0132,.GDI.Proto.EventShari" +
                "ng.ActivityAlertDetails*\010\010d\020\200\200\200\200\002*\314\003\n\tAl" +
                "ertType\022\022\n\016ACTIVITY_START\020\000\022\021\n\rACTIVITY_" +
                "STOP\020\001\022\025\n\021ACTIVITY_DISTANCE\020\002\022\021\n\rACTIVIT" +
                "Y_TIME\020\003\022\025\n\021ACTIVITY_AUTO_LAP\020\004\022\027\n\023ACTIV" +
                "ITY_MANUAL_LAP\020\005\022\027\n\023ACTIVITY_TRANSITION\020" +
                "\006\022\032\n\026SWITCHER_STATUS_CHANGE\020\007\022\022\n\016LAUNCH_" +
                "MONITOR\020\010\022\025\n\021NAVIGATION_UPDATE\020\t\022\036\n\032BREA" +
                "K_PLANNER_STATE_CHANGE\020\n\022\030\n\024DRIVING_STAT" +
                "E_CHANGE\020\013\022\"\n\036BLUETOOTH_CLASSIC_STATE_CH" +
                "ANGE\020\014\022\025\n\021GOLF_STATE_CHANGE\020\r\022\033\n\027RANGEFI" +
                "NDER_MEASUREMENT\020\016\022\024\n\020XERO_CHRONOGRAPH\020\017" +
                "\022\033\n\027GOLF_CLUB_STATUS_CHANGE\020\020\022\031\n\025DIVE_RE" +
                "ADINESS_CHANGE\020\021B2\n\032com.garmin.proto.gen" +
                "eratedB\024GDIEventSharingProto"},
            new Descriptors.FileDescriptor[0]);
    private static final Descriptors.Descriptor internal_static_GDI_Proto_EventSharing_EventSharingService_descriptor = getDescriptor()
            .getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_EventSharing_EventSharingService_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_GDI_Proto_EventSharing_AlertMessage_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_EventSharing_AlertMessage_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_GDI_Proto_EventSharing_Sport_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_EventSharing_Sport_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_GDI_Proto_EventSharing_ActivityAlertDetails_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_EventSharing_ActivityAlertDetails_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_GDI_Proto_EventSharing_SubscribeRequest_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_EventSharing_SubscribeRequest_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_GDI_Proto_EventSharing_AlertSupportRequest_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_EventSharing_AlertSupportRequest_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_GDI_Proto_EventSharing_SubscribeResponse_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_EventSharing_SubscribeResponse_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_GDI_Proto_EventSharing_SubscribeResponse_AlertStatusMessage_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_EventSharing_SubscribeResponse_AlertStatusMessage_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_GDI_Proto_EventSharing_AlertSupportResponse_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_EventSharing_AlertSupportResponse_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_GDI_Proto_EventSharing_AlertNotification_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_GDI_Proto_EventSharing_AlertNotification_fieldAccessorTable;

    static {
        String[] serviceFieldNames = { "SubscribeRequest", "SubscribeResponse", "AlertNotification", "SupportRequest",
                "SupportResponse" };
        internal_static_GDI_Proto_EventSharing_EventSharingService_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_GDI_Proto_EventSharing_EventSharingService_descriptor, serviceFieldNames);
        internal_static_GDI_Proto_EventSharing_AlertMessage_descriptor = getDescriptor().getMessageTypes().get(1);
        String[] alertMessageFieldNames = { "Type", "Interval" };
        internal_static_GDI_Proto_EventSharing_AlertMessage_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_GDI_Proto_EventSharing_AlertMessage_descriptor, alertMessageFieldNames);
        internal_static_GDI_Proto_EventSharing_Sport_descriptor = getDescriptor().getMessageTypes().get(2);
        String[] sportFieldNames = { "SportFitType", "SportFitSubType" };
        internal_static_GDI_Proto_EventSharing_Sport_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_GDI_Proto_EventSharing_Sport_descriptor, sportFieldNames);
        internal_static_GDI_Proto_EventSharing_ActivityAlertDetails_descriptor = getDescriptor().getMessageTypes().get(3);
        String[] activityAlertDetailsFieldNames = { "TotalDistance", "TotalTime", "LapTime", "AveragePace", "SportType",
                "EstFinishTime", "LapNumber", "SessionDist", "SessionTime", "LocalTime", "LastSportType", "IntervalDist",
                "IntervalTime" };
        internal_static_GDI_Proto_EventSharing_ActivityAlertDetails_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_GDI_Proto_EventSharing_ActivityAlertDetails_descriptor, activityAlertDetailsFieldNames);
        internal_static_GDI_Proto_EventSharing_SubscribeRequest_descriptor = getDescriptor().getMessageTypes().get(4);
        String[] subscribeRequestFieldNames = { "Alerts", "TargetDistance" };
        internal_static_GDI_Proto_EventSharing_SubscribeRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_GDI_Proto_EventSharing_SubscribeRequest_descriptor, subscribeRequestFieldNames);
        internal_static_GDI_Proto_EventSharing_AlertSupportRequest_descriptor = getDescriptor().getMessageTypes().get(5);
        String[] alertSupportRequestFieldNames = new String[0];
        internal_static_GDI_Proto_EventSharing_AlertSupportRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_GDI_Proto_EventSharing_AlertSupportRequest_descriptor, alertSupportRequestFieldNames);
        internal_static_GDI_Proto_EventSharing_SubscribeResponse_descriptor = getDescriptor().getMessageTypes().get(6);
        String[] subscribeResponseFieldNames = { "AlertStatus" };
        internal_static_GDI_Proto_EventSharing_SubscribeResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_GDI_Proto_EventSharing_SubscribeResponse_descriptor, subscribeResponseFieldNames);
        internal_static_GDI_Proto_EventSharing_SubscribeResponse_AlertStatusMessage_descriptor = internal_static_GDI_Proto_EventSharing_SubscribeResponse_descriptor
                .getNestedTypes().get(0);
        String[] alertStatusMessageFieldNames = { "SubscribeStatus", "Type" };
        internal_static_GDI_Proto_EventSharing_SubscribeResponse_AlertStatusMessage_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_GDI_Proto_EventSharing_SubscribeResponse_AlertStatusMessage_descriptor,
                alertStatusMessageFieldNames);
        internal_static_GDI_Proto_EventSharing_AlertSupportResponse_descriptor = getDescriptor().getMessageTypes().get(7);
        String[] alertSupportResponseFieldNames = { "SupportedAlerts", "VersionNum" };
        internal_static_GDI_Proto_EventSharing_AlertSupportResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_GDI_Proto_EventSharing_AlertSupportResponse_descriptor, alertSupportResponseFieldNames);
        internal_static_GDI_Proto_EventSharing_AlertNotification_descriptor = getDescriptor().getMessageTypes().get(8);
        String[] alertNotificationFieldNames = { "AlertType", "ActivityDetails" };
        internal_static_GDI_Proto_EventSharing_AlertNotification_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_GDI_Proto_EventSharing_AlertNotification_descriptor, alertNotificationFieldNames);
    }

    private GDIEventSharingProto() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry extensionregistry) {
        GDIEventSharingProto.registerAllExtensions((ExtensionRegistryLite) extensionregistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionlite) {
    }

    public static interface SubscribeResponseOrBuilder extends MessageOrBuilder {

        SubscribeResponse.AlertStatusMessage getAlertStatus(int i);

        int getAlertStatusCount();

        List<SubscribeResponse.AlertStatusMessage> getAlertStatusList();

        SubscribeResponse.AlertStatusMessageOrBuilder getAlertStatusOrBuilder(int i);

        List<? extends SubscribeResponse.AlertStatusMessageOrBuilder> getAlertStatusOrBuilderList();
}

    public static final class SubscribeResponse extends GeneratedMessageV3 implements SubscribeResponseOrBuilder {

        public interface AlertStatusMessageOrBuilder extends MessageOrBuilder {

            AlertStatusMessage.Status getSubscribeStatus();

            AlertMessage getType();

            AlertMessageOrBuilder getTypeOrBuilder();

            boolean hasSubscribeStatus();

            boolean hasType();
}

        public static final int ALERT_STATUS_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final SubscribeResponse DEFAULT_INSTANCE = new SubscribeResponse();
        @Deprecated
        public static final Parser<SubscribeResponse> PARSER = new AbstractParser<SubscribeResponse>() {
            @Override
            public SubscribeResponse parsePartialFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
                    throws InvalidProtocolBufferException {
                return new SubscribeResponse(codedinputstream, extensionregistrylite);
            }
        };
        private byte memoizedIsInitialized = -1;
        private List<AlertStatusMessage> alertStatus_;

        private SubscribeResponse(GeneratedMessageV3.Builder<?> generatedmessagev3_builder) {
            super(generatedmessagev3_builder);
        }

        public static SubscribeResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_SubscribeResponse_descriptor;
        }

        public static SubscribeResponse.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static SubscribeResponse parseDelimitedFrom(InputStream inputstream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputstream);
        }

        public static SubscribeResponse parseFrom(ByteBuffer bytebuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytebuffer);
        }

        public static Parser<SubscribeResponse> parser() {
            return PARSER;
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof SubscribeResponse)) {
                return super.equals(object);
            }
            SubscribeResponse other = (SubscribeResponse) object;
            if (!this.getAlertStatusList().equals(other.getAlertStatusList())) {
                return false;
            }
            if (!this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public AlertStatusMessage getAlertStatus(int i) {
            return this.alertStatus_.get(i);
        }

        @Override
        public int getAlertStatusCount() {
            return this.alertStatus_.size();
        }

        @Override
        public List<AlertStatusMessage> getAlertStatusList() {
            return this.alertStatus_;
        }

        @Override
        public AlertStatusMessageOrBuilder getAlertStatusOrBuilder(int i) {
            return this.alertStatus_.get(i);
        }

        @Override
        public List<? extends AlertStatusMessageOrBuilder> getAlertStatusOrBuilderList() {
            return this.alertStatus_;
        }

        @Override
        public Parser<SubscribeResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int j = 0;
            for (int k = 0; k < this.alertStatus_.size(); ++k) {
                j += CodedOutputStream.computeMessageSize(1, this.alertStatus_.get(k));
            }
            return this.memoizedSize = j + this.unknownFields.getSerializedSize();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            // 779 = 41 * 19, the usual protobuf hash seed
            int j = getDescriptor().hashCode() + 779;
            return this.memoizedHashCode = (this.getAlertStatusCount() > 0
                    ? (j * 37 + 1) * 53 + this.getAlertStatusList().hashCode() : j) * 29 + this.unknownFields.hashCode();
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_SubscribeResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(SubscribeResponse.class, SubscribeResponse.Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte b0 = this.memoizedIsInitialized;
            if (b0 == 1) {
                return true;
            }
            if (b0 == 0) {
                return false;
            }
            for (int i = 0; i < this.getAlertStatusCount(); ++i) {
                if (!this.getAlertStatus(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedprivateparameter) {
            return new SubscribeResponse();
        }

        @Override
        public void writeTo(CodedOutputStream codedoutputstream) throws IOException {
            for (int i = 0; i < this.alertStatus_.size(); ++i) {
                codedoutputstream.writeMessage(1, this.alertStatus_.get(i));
            }
            this.unknownFields.writeTo(codedoutputstream);
        }

        public static SubscribeResponse.Builder newBuilder(SubscribeResponse gdieventsharingproto_subscriberesponse) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(gdieventsharingproto_subscriberesponse);
        }

        public static SubscribeResponse parseFrom(ByteBuffer bytebuffer, ExtensionRegistryLite extensionregistrylite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytebuffer, extensionregistrylite);
        }

        public static SubscribeResponse parseDelimitedFrom(InputStream inputstream, ExtensionRegistryLite extensionregistrylite)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputstream, extensionregistrylite);
        }

        public static SubscribeResponse parseFrom(ByteString bytestring) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytestring);
        }

        @Override
        public SubscribeResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public SubscribeResponse.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new SubscribeResponse.Builder()
                    : new SubscribeResponse.Builder().mergeFrom(this);
        }

        public static SubscribeResponse parseFrom(ByteString bytestring, ExtensionRegistryLite extensionregistrylite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytestring, extensionregistrylite);
        }

        @Override
        public SubscribeResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static SubscribeResponse parseFrom(byte[] abyte) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(abyte);
        }

        @Override
        protected SubscribeResponse.Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderparent) {
            return new SubscribeResponse.Builder(builderparent);
        }

        public static SubscribeResponse parseFrom(byte[] abyte, ExtensionRegistryLite extensionregistrylite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(abyte, extensionregistrylite);
        }

        public static SubscribeResponse parseFrom(InputStream inputstream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputstream);
        }

        public static SubscribeResponse parseFrom(InputStream inputstream, ExtensionRegistryLite extensionregistrylite)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputstream, extensionregistrylite);
        }

        public static final class AlertStatusMessage extends GeneratedMessageV3 implements AlertStatusMessageOrBuilder {
            public static final int SUBSCRIBE_STATUS_FIELD_NUMBER = 1;
            public static final int TYPE_FIELD_NUMBER = 2;
            private static final AlertStatusMessage DEFAULT_INSTANCE = new AlertStatusMessage();
            @Deprecated
            public static final Parser<AlertStatusMessage> PARSER = new AbstractParser<AlertStatusMessage>() {
                public AlertStatusMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new AlertStatusMessage(input, extensionRegistry);
                }
            };
            private static final long serialVersionUID = 0L;
            private int bitField0_;
            /**
             * -1 means the initialized check has not run yet; a cached result is kept after the
             * first check.
             */
            private byte memoizedIsInitialized = -1;
            private int subscribeStatus_;
            private AlertMessage type_;

            private AlertStatusMessage(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_SubscribeResponse_AlertStatusMessage_descriptor;
            }

            /**
             * Starts from the default instance, so a new builder has no fields set.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static AlertStatusMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return (AlertStatusMessage) PARSER.parseFrom(data);
            }

            /**
             * Reads a length prefix first, so it consumes exactly one message from a stream
             * carrying several.
             */
            public static AlertStatusMessage parseDelimitedFrom(InputStream input) throws IOException {
                return (AlertStatusMessage) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static Parser<AlertStatusMessage> parser() {
                return PARSER;
            }

            /**
             * Presence is compared before value, so an unset field never equals a set field with
             * the default value; unknown fields must match too.
             */
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                // Other types fall back to the superclass comparison rather than returning false
                // directly.
                if (!(obj instanceof AlertStatusMessage)) {
                    return super.equals(obj);
                }
                AlertStatusMessage other = (AlertStatusMessage) obj;
                if (hasSubscribeStatus() != other.hasSubscribeStatus()) {
                    return false;
                }
                if (hasSubscribeStatus() && this.subscribeStatus_ != other.subscribeStatus_) {
                    return false;
                }
                if (hasType() != other.hasType()) {
                    return false;
                }
                if (hasType() && !getType().equals(other.getType())) {
                    return false;
                }
                return this.unknownFields.equals(other.unknownFields);
            }

            /**
             * Size is memoized; -1 means not yet computed. Only fields whose presence bit is set
             * are counted: bit 1 for subscribe status (field 1), bit 2 for type (field 2), plus
             * unknown fields.
             */
            public int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                }
                int size2 = 0;
                if ((this.bitField0_ & 1) != 0) {
                    size2 += CodedOutputStream.computeEnumSize(1, this.subscribeStatus_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    size2 += CodedOutputStream.computeMessageSize(2, getType());
                }
                this.memoizedSize = size2 + this.unknownFields.getSerializedSize();
                return this.memoizedSize;
            }

            // Unknown enum values read as SUCCESS
            public Status getSubscribeStatus() {
                // An enum number this code does not know maps to SUCCESS, so callers cannot tell
                // an unrecognized status from a real success; hasSubscribeStatus still reports
                // whether one was sent.
                Status result = Status.valueOf(this.subscribeStatus_);
                return result == null ? Status.SUCCESS : result;
            }

            public Parser<AlertStatusMessage> getParserForType() {
                return PARSER;
            }

            public static AlertStatusMessage getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Wire numbers are 0 for SUCCESS and 1 for FAIL.
             */
            public enum Status implements ProtocolMessageEnum {
                SUCCESS(0),
                FAIL(1);
                
                public static final int FAIL_VALUE = 1;
                public static final int SUCCESS_VALUE = 0;
                private static final Internal.EnumLiteMap<Status> internalValueMap = new Internal.EnumLiteMap<Status>() {
                    @Override
                    public Status findValueByNumber(int number) {
                        return Status.forNumber(number);
                    }
                };
                private static final Status[] VALUES = values();
                private final int value;

                private Status(int value) {
                    this.value = value;
                }

                /**
                 * Any number other than 0 or 1 returns null; callers treat null as an unrecognised
                 * value.
                 */
                public static Status forNumber(int value) {
                    if (value == 0) {
                        return SUCCESS;
                    }
                    if (value == 1) {
                        return FAIL;
                    }
                    return null;
                }

                @Override
                public final Descriptors.EnumDescriptor getDescriptorForType() {
                    return getDescriptor();
                }

                public static final Descriptors.EnumDescriptor getDescriptor() {
                    return (Descriptors.EnumDescriptor) AlertStatusMessage.getDescriptor().getEnumTypes().get(0);
                }

                public static Internal.EnumLiteMap<Status> internalGetValueMap() {
                    return internalValueMap;
                }

                @Override
                public final int getNumber() {
                    return this.value;
                }

                @Override
                public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                    return (Descriptors.EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
                }

                @Deprecated
                public static Status valueOf(int value) {
                    return forNumber(value);
                }

                /**
                 * The descriptor's index picks from VALUES, which is valid only because
                 * declaration order matches descriptor order; a descriptor of another enum type is
                 * rejected.
                 */
                public static Status valueOf(Descriptors.EnumValueDescriptor desc) {
                    if (desc.getType() == getDescriptor()) {
                        return VALUES[desc.getIndex()];
                    }
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }
            }

            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AlertStatusMessageOrBuilder {
                private int bitField0_;
                private SingleFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> typeBuilder_;
                private AlertMessage type_;
                /**
                 * The builder starts at SUCCESS with its presence bit clear.
                 */
                private int subscribeStatus_ = Status.SUCCESS_VALUE;

                public static final Descriptors.Descriptor getDescriptor() {
                    return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_SubscribeResponse_AlertStatusMessage_descriptor;
                }

                /**
                 * Once created, the nested field builder owns the value and type_ is cleared;
                 * every accessor then reads through typeBuilder_ instead of type_.
                 */
                private SingleFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> getTypeFieldBuilder() {
                    if (this.typeBuilder_ == null) {
                        this.typeBuilder_ = new SingleFieldBuilderV3<>(getType(), getParentForChildren(), isClean());
                        this.type_ = null;
                    }
                    return this.typeBuilder_;
                }

                /**
                 * With alwaysUseFieldBuilders set, the nested builder is created up front, so
                 * type_ is never used in that mode.
                 */
                private void maybeForceBuilderInitialization() {
                    if (AlertStatusMessage.alwaysUseFieldBuilders) {
                        getTypeFieldBuilder();
                    }
                }

                public Builder clearSubscribeStatus() {
                    this.bitField0_ &= -2;
                    this.subscribeStatus_ = Status.SUCCESS_VALUE;
                    onChanged();
                    return this;
                }

                public Builder clearType() {
                    SingleFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> typeBuilder = this.typeBuilder_;
                    if (typeBuilder == null) {
                        this.type_ = null;
                        onChanged();
                    } else {
                        typeBuilder.clear();
                    }
                    this.bitField0_ &= -3;
                    return this;
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_SubscribeResponse_AlertStatusMessage_descriptor;
                }

                /**
                 * A stored number that Status does not map reads back as SUCCESS rather than null.
                 */
                @Override
                public Status getSubscribeStatus() {
                    Status result = Status.valueOf(this.subscribeStatus_);
                    // For example, a stored value of 7 yields SUCCESS here, while
                    // hasSubscribeStatus reports whether the field was set at all.
                    return result == null ? Status.SUCCESS : result;
                }

                @Override
                public AlertMessage getType() {
                    SingleFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> typeBuilder = this.typeBuilder_;
                    if (typeBuilder != null) {
                        return typeBuilder.getMessage();
                    }
                    AlertMessage alertMessage = this.type_;
                    return alertMessage == null ? AlertMessage.getDefaultInstance() : alertMessage;
                }

                /**
                 * Asking for the nested builder marks type as present, even if the caller never
                 * changes anything in it.
                 */
                public AlertMessage.Builder getTypeBuilder() {
                    this.bitField0_ |= 2;
                    onChanged();
                    return (AlertMessage.Builder) getTypeFieldBuilder().getBuilder();
                }

                @Override
                public AlertMessageOrBuilder getTypeOrBuilder() {
                    SingleFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> typeBuilder = this.typeBuilder_;
                    if (typeBuilder != null) {
                        return typeBuilder.getMessageOrBuilder();
                    }
                    AlertMessage alertMessage = this.type_;
                    return alertMessage == null ? AlertMessage.getDefaultInstance() : alertMessage;
                }

                @Override
                public boolean hasSubscribeStatus() {
                    return (this.bitField0_ & 1) != 0;
                }

                @Override
                public boolean hasType() {
                    return (this.bitField0_ & 2) != 0;
                }

                @Override
                protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_SubscribeResponse_AlertStatusMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(AlertStatusMessage.class, Builder.class);
                }

                /**
                 * Only subscribeStatus is required; a message missing type still builds.
                 */
                @Override
                public final boolean isInitialized() {
                    if (!hasSubscribeStatus()) {
                        return false;
                    }
                    return true;
                }

                public Builder mergeType(AlertMessage alertMessage) {
                    SingleFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> typeBuilder = this.typeBuilder_;
                    if (typeBuilder == null) {
                        // When no type is held yet, or it is the shared default, the incoming
                        // message is taken as is; otherwise the two are merged field by field,
                        // later values winning.
                        if ((this.bitField0_ & 2) == 0 || this.type_ == null || this.type_ == AlertMessage.getDefaultInstance()) {
                            this.type_ = alertMessage;
                        } else {
                            this.type_ = AlertMessage.newBuilder(this.type_).mergeFrom(alertMessage).buildPartial();
                        }
                        onChanged();
                    } else {
                        typeBuilder.mergeFrom(alertMessage);
                    }
                    this.bitField0_ |= 2;
                    return this;
                }

                /**
                 * Null is rejected with NullPointerException, leaving the builder unchanged.
                 */
                public Builder setSubscribeStatus(Status value) {
                    if (value != null) {
                        this.bitField0_ |= 1;
                        this.subscribeStatus_ = value.getNumber();
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                }

                /**
                 * A null message is rejected only when no field builder exists; otherwise the null
                 * goes to the field builder.
                 */
                public Builder setType(AlertMessage alertMessage) {
                    SingleFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> typeBuilder = this.typeBuilder_;
                    if (typeBuilder == null) {
                        if (alertMessage != null) {
                            this.type_ = alertMessage;
                            onChanged();
                        } else {
                            throw new NullPointerException();
                        }
                    } else {
                        typeBuilder.setMessage(alertMessage);
                    }
                    this.bitField0_ |= 2;
                    return this;
                }

                @Override
                public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return super.addRepeatedField(field, value);
                }

                /**
                 * build throws if subscribeStatus was never set; buildPartial skips that check.
                 */
                @Override
                public AlertStatusMessage build() {
                    AlertStatusMessage result = buildPartial();
                    if (result.isInitialized()) {
                        return result;
                    }
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }

                /**
                 * Presence bits are copied bit for bit: bit 1 is subscribeStatus and bit 2 is
                 * type; the status number is copied even when its bit is clear, which leaves it at
                 * its default.
                 */
                @Override
                public AlertStatusMessage buildPartial() {
                    AlertStatusMessage result = new AlertStatusMessage(this);
                    int from_bitField0_ = this.bitField0_;
                    int to_bitField0_ = 0;
                    if ((from_bitField0_ & 1) != 0) {
                        // Writing 0 | 1 starts the result mask with only the status bit.
                        to_bitField0_ = 0 | 1;
                    }
                    result.subscribeStatus_ = this.subscribeStatus_;
                    if ((from_bitField0_ & 2) != 0) {
                        SingleFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> typeBuilder = this.typeBuilder_;
                        if (typeBuilder == null) {
                            result.type_ = this.type_;
                        } else {
                            result.type_ = typeBuilder.build();
                        }
                        to_bitField0_ |= 2;
                    }
                    result.bitField0_ = to_bitField0_;
                    onBuilt();
                    return result;
                }

                @Override
                public Builder clearField(Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                @Override
                public AlertStatusMessage getDefaultInstanceForType() {
                    return AlertStatusMessage.getDefaultInstance();
                }

                @Override
                public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return super.setField(field, value);
                }

                @Override
                public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                @Override
                public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                @Override
                public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                @Override
                public Builder clone() {
                    return super.clone();
                }

                @Override
                public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

                /**
                 * Both fields return to their defaults and both presence bits are cleared (-2
                 * clears bit 1, -3 clears bit 2).
                 */
                @Override
                public Builder clear() {
                    super.clear();
                    this.subscribeStatus_ = Status.SUCCESS_VALUE;
                    this.bitField0_ &= -2;
                    SingleFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> typeBuilder = this.typeBuilder_;
                    if (typeBuilder == null) {
                        this.type_ = null;
                    } else {
                        typeBuilder.clear();
                    }
                    this.bitField0_ &= -3;
                    return this;
                }

                private Builder() {
                    maybeForceBuilderInitialization();
                }

                private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                    super(builderParent);
                    maybeForceBuilderInitialization();
                }

                @Override
                public Builder mergeFrom(Message other) {
                    if (other instanceof AlertStatusMessage) {
                        return mergeFrom((AlertStatusMessage) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                /**
                 * Merging the shared default instance is a no-op, since it has no fields set.
                 */
                public Builder mergeFrom(AlertStatusMessage other) {
                    if (other == AlertStatusMessage.getDefaultInstance()) {
                        return this;
                    }
                    if (other.hasSubscribeStatus()) {
                        setSubscribeStatus(other.getSubscribeStatus());
                    }
                    if (other.hasType()) {
                        mergeType(other.getType());
                    }
                    mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                @Override
                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    AlertStatusMessage parsedMessage = null;
                    try {
                        try {
                            AlertStatusMessage parsedMessage2 = AlertStatusMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                            if (parsedMessage2 != null) {
                                mergeFrom(parsedMessage2);
                            }
                            return this;
                        } catch (InvalidProtocolBufferException e) {
                            // The partly parsed message attached to the exception is merged in the
                            // finally path below, so fields read before the error still reach this
                            // builder before the exception propagates.
                            parsedMessage = (AlertStatusMessage) e.getUnfinishedMessage();
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable th) {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                        throw th;
                    }
                }

                public Builder setType(AlertMessage.Builder builder) {
                    SingleFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> typeBuilder = this.typeBuilder_;
                    if (typeBuilder == null) {
                        this.type_ = builder.build();
                        onChanged();
                    } else {
                        typeBuilder.setMessage(builder.build());
                    }
                    this.bitField0_ |= 2;
                    return this;
                }

        private void buildPartial0(com.garmin.proto.generated.GDIEventSharingProto.SubscribeResponse.AlertStatusMessage result) {
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) != 0)) {
            result.subscribeStatus_ = subscribeStatus_;
            to_bitField0_ |= 0x00000001;
          }
          if (((from_bitField0_ & 0x00000002) != 0)) {
            result.type_ = typeBuilder_ == null
                ? type_
                : typeBuilder_.build();
            to_bitField0_ |= 0x00000002;
          }
          result.bitField0_ |= to_bitField0_;
        }
}

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            @Override
            public boolean hasSubscribeStatus() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public boolean hasType() {
                return (this.bitField0_ & 2) != 0;
            }

            /**
             * The hash is computed once and cached in memoizedHashCode; a computed value of 0 is
             * recomputed on every call because 0 means not yet cached.
             */
            @Override
            public int hashCode() {
                int hash;
                int hash2 = this.memoizedHashCode;
                if (hash2 != 0) {
                    return hash2;
                }
                // Only fields that are present take part, each mixed in with its field number (1
                // or 2), so an unset field and a field set to its default hash differently.
                hash = 779 + getDescriptor().hashCode();
                if (hasSubscribeStatus()) {
                    hash = (((hash * 37) + 1) * 53) + this.subscribeStatus_;
                }
                if (hasType()) {
                    hash = (((hash * 37) + 2) * 53) + getType().hashCode();
                }
                hash = (hash * 29) + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_SubscribeResponse_AlertStatusMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(AlertStatusMessage.class, Builder.class);
            }

            /**
             * The result is cached as a byte: -1 not yet checked, 0 false, 1 true; this is valid
             * because a built message does not change.
             */
            @Override
            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized == (byte) 1) {
                    return true;
                }
                if (isInitialized == (byte) 0) {
                    return false;
                }
                if (hasSubscribeStatus()) {
                    this.memoizedIsInitialized = (byte) 1;
                    return true;
                }
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }

            @Override
            protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new AlertStatusMessage();
            }

            /**
             * Only present fields are written, in field number order, followed by any unknown
             * fields kept from parsing.
             */
            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeEnum(1, this.subscribeStatus_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeMessage(2, getType());
                }
                this.unknownFields.writeTo(output);
            }

            public static Builder newBuilder(AlertStatusMessage prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            public static AlertStatusMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static AlertStatusMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static AlertStatusMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            @Override
            public AlertStatusMessage getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            /**
             * The default instance gives a fresh empty builder without merging.
             */
            @Override
            public Builder toBuilder() {
                if (this == DEFAULT_INSTANCE) {
                    return new Builder();
                }
                return new Builder().mergeFrom(this);
            }

            public static AlertStatusMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            public static AlertStatusMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            @Override
            protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new Builder(parent);
            }

            public static AlertStatusMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static AlertStatusMessage parseFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static AlertStatusMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static AlertStatusMessage parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static AlertStatusMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            private AlertStatusMessage() {
                this.subscribeStatus_ = 0;
            }

            private AlertStatusMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                // A null extension registry fails here, before any input is consumed.
                Objects.requireNonNull(extensionRegistry);
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // Tag 0 marks end of input; a tag that parseUnknownField rejects (an
                            // end-group tag) also ends the loop.
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 8 is field 1 as a varint (1 << 3 | 0); a number that Status
                                // does not know is kept in unknownFields under field 1 instead of
                                // being stored, so hasSubscribeStatus stays false and the raw
                                // number is still written back out.
                                if (tag == 8) {
                                    int rawValue = input.readEnum();
                                    if (Status.valueOf(rawValue) == null) {
                                        unknownFields.mergeVarintField(1, rawValue);
                                    } else {
                                        this.bitField0_ |= 1;
                                        this.subscribeStatus_ = rawValue;
                                    }
                                } else if (tag == 18) {
                                    AlertMessage.Builder subBuilder = null;
                                    // The existing value is taken into a builder before the new
                                    // one is read, so fields set by an earlier occurrence survive
                                    // the merge.
                                    if ((this.bitField0_ & 2) != 0) {
                                        subBuilder = this.type_.toBuilder();
                                    }
                                    AlertMessage alertMessage = input.readMessage(AlertMessage.PARSER, extensionRegistry);
                                    this.type_ = alertMessage;
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(alertMessage);
                                        this.type_ = subBuilder.buildPartial();
                                    }
                                    this.bitField0_ |= 2;
                                } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }

            @Override
            public AlertMessage getType() {
                AlertMessage alertMessage = this.type_;
                return alertMessage == null ? AlertMessage.getDefaultInstance() : alertMessage;
            }

            @Override
            public AlertMessageOrBuilder getTypeOrBuilder() {
                AlertMessage alertMessage = this.type_;
                return alertMessage == null ? AlertMessage.getDefaultInstance() : alertMessage;
            }
}

        public static final class Builder extends GeneratedMessageV3.Builder<SubscribeResponse.Builder> implements SubscribeResponseOrBuilder {
            private List<AlertStatusMessage> alertStatus_;
            private RepeatedFieldBuilderV3<AlertStatusMessage, AlertStatusMessage.Builder, AlertStatusMessageOrBuilder> alertStatusBuilder_;
            private int bitField0_;

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.alertStatus_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_SubscribeResponse_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_SubscribeResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(SubscribeResponse.class, Builder.class);
            }

            private Builder() {
                this.alertStatus_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            /**
             * When the runtime forces field builders, the repeated field builder is created
             * eagerly so the plain list path is never used.
             */
            private void maybeForceBuilderInitialization() {
                if (SubscribeResponse.alwaysUseFieldBuilders) {
                    getAlertStatusFieldBuilder();
                }
            }

            public Builder clear() {
                super.clear();
                // Clears bit 0 because the shared empty list is not owned and must be copied
                // before any add.
                if (this.alertStatusBuilder_ == null) {
                    this.alertStatus_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.alertStatusBuilder_.clear();
                }
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_SubscribeResponse_descriptor;
            }

            public SubscribeResponse getDefaultInstanceForType() {
                return SubscribeResponse.getDefaultInstance();
            }

            /**
             * Throws when any entry is uninitialized; buildPartial skips that check.
             */
            public SubscribeResponse build() {
                SubscribeResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            public SubscribeResponse buildPartial() {
                SubscribeResponse result = new SubscribeResponse(this);
                if (this.alertStatusBuilder_ == null) {
                    // Freezes a privately owned list and gives up ownership, so the built message
                    // and this builder may share it; the next edit here copies it again instead of
                    // altering the built message.
                    if ((this.bitField0_ & 1) != 0) {
                        this.alertStatus_ = Collections.unmodifiableList(this.alertStatus_);
                        this.bitField0_ &= -2;
                    }
                    result.alertStatus_ = this.alertStatus_;
                } else {
                    result.alertStatus_ = this.alertStatusBuilder_.build();
                }
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof SubscribeResponse) {
                    return mergeFrom((SubscribeResponse) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(SubscribeResponse other) {
                // Merging the default instance changes nothing, so change notification is skipped.
                if (other == SubscribeResponse.getDefaultInstance()) {
                    return this;
                }
                if (this.alertStatusBuilder_ == null) {
                    if (!other.alertStatus_.isEmpty()) {
                        // When this list is empty the other message's immutable list is reused as
                        // is; clearing bit 0 forces ensureAlertStatusIsMutable to copy before any
                        // write.
                        if (this.alertStatus_.isEmpty()) {
                            this.alertStatus_ = other.alertStatus_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureAlertStatusIsMutable();
                            this.alertStatus_.addAll(other.alertStatus_);
                        }
                        onChanged();
                    }
                } else if (!other.alertStatus_.isEmpty()) {
                    if (this.alertStatusBuilder_.isEmpty()) {
                        this.alertStatusBuilder_.dispose();
                        this.alertStatusBuilder_ = null;
                        this.alertStatus_ = other.alertStatus_;
                        this.bitField0_ &= -2;
                        this.alertStatusBuilder_ = SubscribeResponse.alwaysUseFieldBuilders ? getAlertStatusFieldBuilder() : null;
                    } else {
                        this.alertStatusBuilder_.addAllMessages(other.alertStatus_);
                    }
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * A response is initialized only when every entry is; an empty list counts as
             * initialized.
             */
            public final boolean isInitialized() {
                for (int i = 0; i < getAlertStatusCount(); i++) {
                    if (!getAlertStatus(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SubscribeResponse parsedMessage = null;
                try {
                    parsedMessage = SubscribeResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was parsed before the failure
                    parsedMessage = (SubscribeResponse) e.getUnfinishedMessage();
                    // Rethrows the underlying IOException when the parse error was caused by one,
                    // otherwise the protocol exception itself.
                    throw e.unwrapIOException();
                } finally {
                    // Merges the partial result even when an exception is in flight, so entries
                    // parsed before the error end up in this builder before the exception
                    // propagates.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureAlertStatusIsMutable() {
                // Bit 0 set means alertStatus_ is a private ArrayList; otherwise it may be an
                // empty or unmodifiable list shared with a built message and must be copied before
                // mutation.
                if ((this.bitField0_ & 1) == 0) {
                    this.alertStatus_ = new ArrayList(this.alertStatus_);
                    this.bitField0_ |= 1;
                }
            }

            /**
             * Returns a read-only view, so callers cannot bypass ensureAlertStatusIsMutable.
             */
            public List<AlertStatusMessage> getAlertStatusList() {
                if (this.alertStatusBuilder_ == null) {
                    return Collections.unmodifiableList(this.alertStatus_);
                }
                return this.alertStatusBuilder_.getMessageList();
            }

            public int getAlertStatusCount() {
                if (this.alertStatusBuilder_ == null) {
                    return this.alertStatus_.size();
                }
                return this.alertStatusBuilder_.getCount();
            }

            public AlertStatusMessage getAlertStatus(int index) {
                if (this.alertStatusBuilder_ == null) {
                    return (AlertStatusMessage) this.alertStatus_.get(index);
                }
                return (AlertStatusMessage) this.alertStatusBuilder_.getMessage(index);
            }

            /**
             * Without a field builder a null value is rejected here; with one, the null check is
             * left to the field builder.
             */
            public Builder setAlertStatus(int index, AlertStatusMessage value) {
                if (this.alertStatusBuilder_ != null) {
                    this.alertStatusBuilder_.setMessage(index, value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    ensureAlertStatusIsMutable();
                    this.alertStatus_.set(index, value);
                    onChanged();
                }
                return this;
            }

            /**
             * The given builder is built immediately, so later changes to it do not reach this
             * list.
             */
            public Builder setAlertStatus(int index, AlertStatusMessage.Builder builderForValue) {
                if (this.alertStatusBuilder_ == null) {
                    ensureAlertStatusIsMutable();
                    this.alertStatus_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.alertStatusBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAlertStatus(AlertStatusMessage value) {
                if (this.alertStatusBuilder_ != null) {
                    this.alertStatusBuilder_.addMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    ensureAlertStatusIsMutable();
                    this.alertStatus_.add(value);
                    onChanged();
                }
                return this;
            }

            public Builder addAlertStatus(int index, AlertStatusMessage value) {
                if (this.alertStatusBuilder_ != null) {
                    this.alertStatusBuilder_.addMessage(index, value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    ensureAlertStatusIsMutable();
                    this.alertStatus_.add(index, value);
                    onChanged();
                }
                return this;
            }

            public Builder addAlertStatus(AlertStatusMessage.Builder builderForValue) {
                if (this.alertStatusBuilder_ == null) {
                    ensureAlertStatusIsMutable();
                    this.alertStatus_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.alertStatusBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addAlertStatus(int index, AlertStatusMessage.Builder builderForValue) {
                if (this.alertStatusBuilder_ == null) {
                    ensureAlertStatusIsMutable();
                    this.alertStatus_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.alertStatusBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllAlertStatus(Iterable<? extends AlertStatusMessage> values) {
                if (this.alertStatusBuilder_ == null) {
                    ensureAlertStatusIsMutable();
                    // Goes through the library helper so the values are added to the mutable copy
                    // made just above.
                    AbstractMessageLite.Builder.addAll((Iterable) values, (List) this.alertStatus_);
                    onChanged();
                } else {
                    this.alertStatusBuilder_.addAllMessages((Iterable) values);
                }
                return this;
            }

            public Builder clearAlertStatus() {
                if (this.alertStatusBuilder_ == null) {
                    this.alertStatus_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    this.alertStatusBuilder_.clear();
                }
                return this;
            }

            public Builder removeAlertStatus(int index) {
                if (this.alertStatusBuilder_ == null) {
                    ensureAlertStatusIsMutable();
                    this.alertStatus_.remove(index);
                    onChanged();
                } else {
                    this.alertStatusBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Asking for a nested builder switches this builder permanently to the field builder
             * representation.
             */
            public AlertStatusMessage.Builder getAlertStatusBuilder(int index) {
                return (AlertStatusMessage.Builder) getAlertStatusFieldBuilder().getBuilder(index);
            }

            public AlertStatusMessageOrBuilder getAlertStatusOrBuilder(int index) {
                if (this.alertStatusBuilder_ == null) {
                    return (AlertStatusMessageOrBuilder) this.alertStatus_.get(index);
                }
                return (AlertStatusMessageOrBuilder) this.alertStatusBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends AlertStatusMessageOrBuilder> getAlertStatusOrBuilderList() {
                if (this.alertStatusBuilder_ != null) {
                    return this.alertStatusBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.alertStatus_);
            }

            public AlertStatusMessage.Builder addAlertStatusBuilder() {
                return (AlertStatusMessage.Builder) getAlertStatusFieldBuilder().addBuilder(AlertStatusMessage.getDefaultInstance());
            }

            public AlertStatusMessage.Builder addAlertStatusBuilder(int index) {
                return (AlertStatusMessage.Builder) getAlertStatusFieldBuilder().addBuilder(index, AlertStatusMessage.getDefaultInstance());
            }

            public List<AlertStatusMessage.Builder> getAlertStatusBuilderList() {
                return getAlertStatusFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<AlertStatusMessage, AlertStatusMessage.Builder, AlertStatusMessageOrBuilder> getAlertStatusFieldBuilder() {
                if (this.alertStatusBuilder_ == null) {
                    // Hands the current list to the field builder, passing whether it is already a
                    // private copy (bit 0) so the builder copies it only when it is still shared;
                    // from here on the plain list is null and every accessor must go through
                    // alertStatusBuilder_.
                    this.alertStatusBuilder_ = new RepeatedFieldBuilderV3<>(this.alertStatus_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                    this.alertStatus_ = null;
                }
                return this.alertStatusBuilder_;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

      private void buildPartialRepeatedFields(com.garmin.proto.generated.GDIEventSharingProto.SubscribeResponse result) {
        if (alertStatusBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0)) {
            alertStatus_ = java.util.Collections.unmodifiableList(alertStatus_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.alertStatus_ = alertStatus_;
        } else {
          result.alertStatus_ = alertStatusBuilder_.build();
        }
      }

      private void buildPartial0(com.garmin.proto.generated.GDIEventSharingProto.SubscribeResponse result) {
        int from_bitField0_ = bitField0_;
      }
}

        public static SubscribeResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SubscribeResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        private SubscribeResponse() {
            this.alertStatus_ = Collections.emptyList();
        }

        private SubscribeResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected up front rather than failing inside a nested
            // readMessage.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited nested
                    // message; tag 0 means end of input.
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // field 1: repeated alert status entries
                        if ((mutable_bitField0_ & 1) == 0) {
                            this.alertStatus_ = new ArrayList<>();
                            mutable_bitField0_ |= 1;
                        }
                        this.alertStatus_.add(input.readMessage(AlertStatusMessage.PARSER, extensionRegistry));
                    } else if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly built message so callers such as Builder.mergeFrom can
                // recover the entries read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                // Plain I/O errors are wrapped the same way, so the caller always gets an
                // InvalidProtocolBufferException carrying the partial message.
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so the list is frozen even when parsing stopped
                // early; when no entry was read the shared empty list from the no-arg constructor
                // stays in place.
                if ((mutable_bitField0_ & 1) != 0) {
                    this.alertStatus_ = Collections.unmodifiableList(this.alertStatus_);
                }
                this.unknownFields = unknownFields2.build();
                makeExtensionsImmutable();
            }
        }
}

    public interface AlertMessageOrBuilder extends MessageOrBuilder {
        int getInterval();

        AlertType getType();

        boolean hasInterval();

        boolean hasType();
}

    public interface SubscribeRequestOrBuilder extends MessageOrBuilder {
        AlertMessage getAlerts(int index);

        int getAlertsCount();

        List<AlertMessage> getAlertsList();

        AlertMessageOrBuilder getAlertsOrBuilder(int index);

        List<? extends AlertMessageOrBuilder> getAlertsOrBuilderList();

        int getTargetDistance();

        boolean hasTargetDistance();
}

    /**
     * SubscribeRequest carries alerts as field 1 and targetDistance as field 2.
     */
    public static final class SubscribeRequest extends GeneratedMessageV3 implements SubscribeRequestOrBuilder {
        public static final int ALERTS_FIELD_NUMBER = 1;
        public static final int TARGET_DISTANCE_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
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
            int tag = input.readTag();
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
                this.targetDistance_ = input.readUInt32();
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
        size2 += CodedOutputStream.computeMessageSize(1, this.alerts_.get(i2));
      }
      if ((this.bitField0_ & 1) == 1) {
        size = size2 + CodedOutputStream.computeUInt32Size(2, this.targetDistance_);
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
        output.writeMessage(1, this.alerts_.get(i));
      }
      if ((this.bitField0_ & 1) == 1) {
        output.writeUInt32(2, this.targetDistance_);
      }
      this.unknownFields.writeTo(output);
    }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements com.garmin.proto.generated.GDIEventSharingProto.SubscribeRequestOrBuilder {
            private RepeatedFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> alertsBuilder_;
            private List<AlertMessage> alerts_;
            private int bitField0_;
            private int targetDistance_;

            private Builder() {
                // Starts with the shared immutable empty list and bit 1 clear, so no ArrayList is
                // allocated until the first edit.
                this.alerts_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_SubscribeRequest_descriptor;
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.alerts_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // When the runtime forces field builders, the alerts field builder is created up
                // front, so alerts_ is null from construction on.
                if (SubscribeRequest.alwaysUseFieldBuilders) {
                    getAlertsFieldBuilder();
                }
            }

            @Override
            public final boolean isInitialized() {
                // The builder always reports itself initialized. build() relies on the result's
                // own isInitialized check.
                return true;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_SubscribeRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(SubscribeRequest.class, Builder.class);
            }

            @Override
            public Builder clear() {
                super.clear();
                RepeatedFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> alertsBuilder = this.alertsBuilder_;
                if (alertsBuilder == null) {
                    this.alerts_ = Collections.emptyList();
                    // -2 is every bit except bit 1. Clearing it marks the fresh empty list as not
                    // owned, so the next edit copies it.
                    this.bitField0_ &= -2;
                } else {
                    alertsBuilder.clear();
                }
                this.targetDistance_ = 0;
                // -3 is every bit except bit 2, which drops targetDistance presence.
                this.bitField0_ &= -3;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_SubscribeRequest_descriptor;
            }

            @Override
            public SubscribeRequest getDefaultInstanceForType() {
                return SubscribeRequest.getDefaultInstance();
            }

            @Override
            public SubscribeRequest build() {
                SubscribeRequest result = buildPartial();
                if (!result.isInitialized()) {
                    // Reached only when the built message reports missing required data.
                    // buildPartial itself never throws for that reason.
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public SubscribeRequest buildPartial() {
                SubscribeRequest result = new SubscribeRequest(this);
                // The builder's bits are read once here. Bit 1 (list ownership) is builder-only,
                // and bit 2 (targetDistance) maps to bit 1 of the message.
                int fromBitField0_ = this.bitField0_;
                RepeatedFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> alertsBuilder = this.alertsBuilder_;
                if (alertsBuilder == null) {
                    if ((fromBitField0_ & 1) != 0) {
                        // Freezes the list before the message gets it, and clears bit 1 so the
                        // next edit on this builder copies first. Without both steps, a later
                        // addAlerts would change an already built message.
                        this.alerts_ = Collections.unmodifiableList(this.alerts_);
                        this.bitField0_ &= -2;
                    }
                    result.alerts_ = this.alerts_;
                } else {
                    result.alerts_ = alertsBuilder.build();
                }
                // The message only tracks presence of targetDistance, in its lowest bit.
                int toBitField0_ = 0;
                if ((fromBitField0_ & 2) != 0) {
                    result.targetDistance_ = this.targetDistance_;
                    toBitField0_ = 1;
                }
                result.bitField0_ = toBitField0_;
                // Notifies the builder machinery that a message was produced. This is needed so
                // later changes mark a parent builder as changed again.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            private void ensureAlertsIsMutable() {
                // Bit 1 means alerts_ is a private ArrayList. When it is clear, the list may be
                // the shared empty list or another message's unmodifiable list. Such a list is
                // copied before it is mutated.
                if ((this.bitField0_ & 1) == 0) {
                    this.alerts_ = new ArrayList<>(this.alerts_);
                    this.bitField0_ |= 1;
                }
            }

            @Override
            public List<AlertMessage> getAlertsList() {
                RepeatedFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> alertsBuilder = this.alertsBuilder_;
                if (alertsBuilder == null) {
                    // Wrapped so callers cannot mutate the builder's internal list through the
                    // returned view.
                    return Collections.unmodifiableList(this.alerts_);
                }
                return alertsBuilder.getMessageList();
            }

            @Override
            public int getAlertsCount() {
                RepeatedFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> alertsBuilder = this.alertsBuilder_;
                if (alertsBuilder == null) {
                    return this.alerts_.size();
                }
                return alertsBuilder.getCount();
            }

            @Override
            public AlertMessage getAlerts(int index) {
                RepeatedFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> alertsBuilder = this.alertsBuilder_;
                if (alertsBuilder == null) {
                    return this.alerts_.get(index);
                }
                return alertsBuilder.getMessage(index);
            }

            public Builder setAlerts(int index, AlertMessage value) {
                if (this.alertsBuilder_ == null) {
                    // The null check applies only on the plain-list path. When a field builder
                    // exists, null handling is left to RepeatedFieldBuilderV3.
                    Objects.requireNonNull(value);
                    ensureAlertsIsMutable();
                    this.alerts_.set(index, value);
                    onChanged();
                } else {
                    this.alertsBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setAlerts(int index, AlertMessage.Builder builderForValue) {
                RepeatedFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> alertsBuilder = this.alertsBuilder_;
                if (alertsBuilder == null) {
                    ensureAlertsIsMutable();
                    this.alerts_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    alertsBuilder.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAlerts(AlertMessage value) {
                if (this.alertsBuilder_ == null) {
                    Objects.requireNonNull(value);
                    ensureAlertsIsMutable();
                    this.alerts_.add(value);
                    onChanged();
                } else {
                    this.alertsBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addAlerts(int index, AlertMessage value) {
                if (this.alertsBuilder_ == null) {
                    Objects.requireNonNull(value);
                    ensureAlertsIsMutable();
                    this.alerts_.add(index, value);
                    onChanged();
                } else {
                    this.alertsBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addAlerts(AlertMessage.Builder builderForValue) {
                RepeatedFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> alertsBuilder = this.alertsBuilder_;
                if (alertsBuilder == null) {
                    ensureAlertsIsMutable();
                    this.alerts_.add(builderForValue.build());
                    onChanged();
                } else {
                    alertsBuilder.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addAlerts(int index, AlertMessage.Builder builderForValue) {
                RepeatedFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> alertsBuilder = this.alertsBuilder_;
                if (alertsBuilder == null) {
                    ensureAlertsIsMutable();
                    this.alerts_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    alertsBuilder.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllAlerts(Iterable<? extends AlertMessage> values) {
                RepeatedFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> alertsBuilder = this.alertsBuilder_;
                if (alertsBuilder == null) {
                    ensureAlertsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.alerts_);
                    onChanged();
                } else {
                    alertsBuilder.addAllMessages(values);
                }
                return this;
            }

            public Builder clearAlerts() {
                RepeatedFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> alertsBuilder = this.alertsBuilder_;
                if (alertsBuilder == null) {
                    this.alerts_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    alertsBuilder.clear();
                }
                return this;
            }

            public Builder removeAlerts(int index) {
                RepeatedFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> alertsBuilder = this.alertsBuilder_;
                if (alertsBuilder == null) {
                    ensureAlertsIsMutable();
                    this.alerts_.remove(index);
                    onChanged();
                } else {
                    alertsBuilder.remove(index);
                }
                return this;
            }

            /**
             * Any builder-returning accessor switches this builder into field-builder mode for
             * good. Later edits then go through alertsBuilder_.
             */
            public AlertMessage.Builder getAlertsBuilder(int index) {
                return getAlertsFieldBuilder().getBuilder(index);
            }

            @Override
            public AlertMessageOrBuilder getAlertsOrBuilder(int index) {
                RepeatedFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> alertsBuilder = this.alertsBuilder_;
                if (alertsBuilder == null) {
                    return this.alerts_.get(index);
                }
                return alertsBuilder.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends AlertMessageOrBuilder> getAlertsOrBuilderList() {
                RepeatedFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> alertsBuilder = this.alertsBuilder_;
                if (alertsBuilder != null) {
                    return alertsBuilder.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.alerts_);
            }

            public AlertMessage.Builder addAlertsBuilder() {
                // Appends a default AlertMessage and returns its live builder. Edits to that
                // builder show up in this request until build.
                return getAlertsFieldBuilder().addBuilder(AlertMessage.getDefaultInstance());
            }

            public AlertMessage.Builder addAlertsBuilder(int index) {
                return getAlertsFieldBuilder().addBuilder(index, AlertMessage.getDefaultInstance());
            }

            public List<AlertMessage.Builder> getAlertsBuilderList() {
                return getAlertsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<AlertMessage, AlertMessage.Builder, AlertMessageOrBuilder> getAlertsFieldBuilder() {
                if (this.alertsBuilder_ == null) {
                    // Hands the current list to a new field builder, passing bit 1 so it knows
                    // whether the list is this builder's own mutable copy. From here on the field
                    // builder owns the alerts, and alerts_ stays null. Every accessor must
                    // therefore test alertsBuilder_ before touching alerts_.
                    this.alertsBuilder_ = new RepeatedFieldBuilderV3<>(this.alerts_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                    // Dropping the reference keeps two copies of the alerts from drifting apart. A
                    // stray read of alerts_ after this point throws a NullPointerException instead
                    // of returning stale data.
                    this.alerts_ = null;
                }
                return this.alertsBuilder_;
            }

            @Override
            public boolean hasTargetDistance() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public int getTargetDistance() {
                return this.targetDistance_;
            }

            /**
             * Presence is recorded separately from the value. Setting 0 makes hasTargetDistance
             * true, while clearTargetDistance makes it false with the same value of 0.
             */
            public Builder setTargetDistance(int value) {
                this.bitField0_ |= 2;
                this.targetDistance_ = value;
                onChanged();
                return this;
            }

            public Builder clearTargetDistance() {
                this.bitField0_ &= -3;
                this.targetDistance_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Dispatches to the typed merge when possible. Other Message types fall back to
                // the reflective merge in the superclass.
                if (other instanceof SubscribeRequest) {
                    return mergeFrom((SubscribeRequest) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(SubscribeRequest other) {
                // Merging the default instance changes nothing, so it returns early. It also skips
                // the trailing onChanged call.
                if (other == SubscribeRequest.getDefaultInstance()) {
                    return this;
                }
                if (this.alertsBuilder_ == null) {
                    if (!other.alerts_.isEmpty()) {
                        if (this.alerts_.isEmpty()) {
                            // Reuses the other message's list without copying it; that list was
                            // frozen when the other message was built. Bit 1 is cleared, so a
                            // later add still copies first.
                            this.alerts_ = other.alerts_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureAlertsIsMutable();
                            this.alerts_.addAll(other.alerts_);
                        }
                        onChanged();
                    }
                } else if (!other.alerts_.isEmpty()) {
                    // An empty field builder is thrown away in favour of the other message's list.
                    // This avoids wrapping each element in a builder. A builder is recreated only
                    // when alwaysUseFieldBuilders demands it.
                    if (this.alertsBuilder_.isEmpty()) {
                        this.alertsBuilder_.dispose();
                        this.alertsBuilder_ = null;
                        this.alerts_ = other.alerts_;
                        this.bitField0_ &= -2;
                        // Reads the field before it is reassigned. getAlertsFieldBuilder sees null
                        // and wraps the just-adopted list.
                        this.alertsBuilder_ = SubscribeRequest.alwaysUseFieldBuilders ? getAlertsFieldBuilder() : null;
                    } else {
                        this.alertsBuilder_.addAllMessages(other.alerts_);
                    }
                }
                // Only a set targetDistance is copied. An unset field in the other message never
                // overwrites a value set here, even though its getter would return 0.
                if (other.hasTargetDistance()) {
                    setTargetDistance(other.getTargetDistance());
                }
                mergeUnknownFields(other.unknownFields);
                // Fires even when only unknown fields changed, so a parent builder sees the merge.
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SubscribeRequest parsedMessage = null;
                try {
                    parsedMessage = SubscribeRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Keeps whatever was parsed before the error. The finally block merges it into
                    // this builder before the exception propagates, so a truncated stream still
                    // leaves the fields read so far.
                    parsedMessage = (SubscribeRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    // Null when parsing failed before any message object existed. In that case
                    // nothing is merged.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

      private void buildPartialRepeatedFields(com.garmin.proto.generated.GDIEventSharingProto.SubscribeRequest result) {
        if (alertsBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0)) {
            alerts_ = java.util.Collections.unmodifiableList(alerts_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.alerts_ = alerts_;
        } else {
          result.alerts_ = alertsBuilder_.build();
        }
      }

      private void buildPartial0(com.garmin.proto.generated.GDIEventSharingProto.SubscribeRequest result) {
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.targetDistance_ = targetDistance_;
          to_bitField0_ |= 0x00000001;
        }
        result.bitField0_ |= to_bitField0_;
      }
}
}

    public interface SportOrBuilder extends MessageOrBuilder {
        int getSportFitSubType();

        int getSportFitType();

        boolean hasSportFitSubType();

        boolean hasSportFitType();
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
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return com.garmin.proto.generated.GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_EventSharingService_descriptor;
      }

      // Construct using com.garmin.proto.generated.GDIEventSharingProto.EventSharingService.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getSubscribeRequestFieldBuilder();
          getSubscribeResponseFieldBuilder();
          getAlertNotificationFieldBuilder();
          getSupportRequestFieldBuilder();
          getSupportResponseFieldBuilder();
        }
      }

      private void buildPartial0(com.garmin.proto.generated.GDIEventSharingProto.EventSharingService result) {
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.subscribeRequest_ = subscribeRequestBuilder_ == null
              ? subscribeRequest_
              : subscribeRequestBuilder_.build();
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.subscribeResponse_ = subscribeResponseBuilder_ == null
              ? subscribeResponse_
              : subscribeResponseBuilder_.build();
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.alertNotification_ = alertNotificationBuilder_ == null
              ? alertNotification_
              : alertNotificationBuilder_.build();
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.supportRequest_ = supportRequestBuilder_ == null
              ? supportRequest_
              : supportRequestBuilder_.build();
          to_bitField0_ |= 0x00000008;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.supportResponse_ = supportResponseBuilder_ == null
              ? supportResponse_
              : supportResponseBuilder_.build();
          to_bitField0_ |= 0x00000010;
        }
        result.bitField0_ |= to_bitField0_;
      }
      /**
       * <code>optional .GDI.Proto.EventSharing.SubscribeRequest subscribe_request = 1;</code>
       */
      public Builder clearSubscribeRequest() {
        bitField0_ = (bitField0_ & ~0x00000001);
        subscribeRequest_ = null;
        if (subscribeRequestBuilder_ != null) {
          subscribeRequestBuilder_.dispose();
          subscribeRequestBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>optional .GDI.Proto.EventSharing.SubscribeRequest subscribe_request = 1;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          com.garmin.proto.generated.GDIEventSharingProto.SubscribeRequest, com.garmin.proto.generated.GDIEventSharingProto.SubscribeRequest.Builder, com.garmin.proto.generated.GDIEventSharingProto.SubscribeRequestOrBuilder> 
          getSubscribeRequestFieldBuilder() {
        if (subscribeRequestBuilder_ == null) {
          subscribeRequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.garmin.proto.generated.GDIEventSharingProto.SubscribeRequest, com.garmin.proto.generated.GDIEventSharingProto.SubscribeRequest.Builder, com.garmin.proto.generated.GDIEventSharingProto.SubscribeRequestOrBuilder>(
                  getSubscribeRequest(),
                  getParentForChildren(),
                  isClean());
          subscribeRequest_ = null;
        }
        return subscribeRequestBuilder_;
      }
      /**
       * <code>optional .GDI.Proto.EventSharing.SubscribeResponse subscribe_response = 2;</code>
       */
      public Builder clearSubscribeResponse() {
        bitField0_ = (bitField0_ & ~0x00000002);
        subscribeResponse_ = null;
        if (subscribeResponseBuilder_ != null) {
          subscribeResponseBuilder_.dispose();
          subscribeResponseBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>optional .GDI.Proto.EventSharing.SubscribeResponse subscribe_response = 2;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          com.garmin.proto.generated.GDIEventSharingProto.SubscribeResponse, com.garmin.proto.generated.GDIEventSharingProto.SubscribeResponse.Builder, com.garmin.proto.generated.GDIEventSharingProto.SubscribeResponseOrBuilder> 
          getSubscribeResponseFieldBuilder() {
        if (subscribeResponseBuilder_ == null) {
          subscribeResponseBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.garmin.proto.generated.GDIEventSharingProto.SubscribeResponse, com.garmin.proto.generated.GDIEventSharingProto.SubscribeResponse.Builder, com.garmin.proto.generated.GDIEventSharingProto.SubscribeResponseOrBuilder>(
                  getSubscribeResponse(),
                  getParentForChildren(),
                  isClean());
          subscribeResponse_ = null;
        }
        return subscribeResponseBuilder_;
      }
      /**
       * <code>optional .GDI.Proto.EventSharing.AlertNotification alert_notification = 3;</code>
       */
      public Builder clearAlertNotification() {
        bitField0_ = (bitField0_ & ~0x00000004);
        alertNotification_ = null;
        if (alertNotificationBuilder_ != null) {
          alertNotificationBuilder_.dispose();
          alertNotificationBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>optional .GDI.Proto.EventSharing.AlertNotification alert_notification = 3;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          com.garmin.proto.generated.GDIEventSharingProto.AlertNotification, com.garmin.proto.generated.GDIEventSharingProto.AlertNotification.Builder, com.garmin.proto.generated.GDIEventSharingProto.AlertNotificationOrBuilder> 
          getAlertNotificationFieldBuilder() {
        if (alertNotificationBuilder_ == null) {
          alertNotificationBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.garmin.proto.generated.GDIEventSharingProto.AlertNotification, com.garmin.proto.generated.GDIEventSharingProto.AlertNotification.Builder, com.garmin.proto.generated.GDIEventSharingProto.AlertNotificationOrBuilder>(
                  getAlertNotification(),
                  getParentForChildren(),
                  isClean());
          alertNotification_ = null;
        }
        return alertNotificationBuilder_;
      }
      /**
       * <code>optional .GDI.Proto.EventSharing.AlertSupportRequest support_request = 4;</code>
       */
      public Builder clearSupportRequest() {
        bitField0_ = (bitField0_ & ~0x00000008);
        supportRequest_ = null;
        if (supportRequestBuilder_ != null) {
          supportRequestBuilder_.dispose();
          supportRequestBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>optional .GDI.Proto.EventSharing.AlertSupportRequest support_request = 4;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          com.garmin.proto.generated.GDIEventSharingProto.AlertSupportRequest, com.garmin.proto.generated.GDIEventSharingProto.AlertSupportRequest.Builder, com.garmin.proto.generated.GDIEventSharingProto.AlertSupportRequestOrBuilder> 
          getSupportRequestFieldBuilder() {
        if (supportRequestBuilder_ == null) {
          supportRequestBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.garmin.proto.generated.GDIEventSharingProto.AlertSupportRequest, com.garmin.proto.generated.GDIEventSharingProto.AlertSupportRequest.Builder, com.garmin.proto.generated.GDIEventSharingProto.AlertSupportRequestOrBuilder>(
                  getSupportRequest(),
                  getParentForChildren(),
                  isClean());
          supportRequest_ = null;
        }
        return supportRequestBuilder_;
      }
      /**
       * <code>optional .GDI.Proto.EventSharing.AlertSupportResponse support_response = 5;</code>
       */
      public Builder clearSupportResponse() {
        bitField0_ = (bitField0_ & ~0x00000010);
        supportResponse_ = null;
        if (supportResponseBuilder_ != null) {
          supportResponseBuilder_.dispose();
          supportResponseBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>optional .GDI.Proto.EventSharing.AlertSupportResponse support_response = 5;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          com.garmin.proto.generated.GDIEventSharingProto.AlertSupportResponse, com.garmin.proto.generated.GDIEventSharingProto.AlertSupportResponse.Builder, com.garmin.proto.generated.GDIEventSharingProto.AlertSupportResponseOrBuilder> 
          getSupportResponseFieldBuilder() {
        if (supportResponseBuilder_ == null) {
          supportResponseBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.garmin.proto.generated.GDIEventSharingProto.AlertSupportResponse, com.garmin.proto.generated.GDIEventSharingProto.AlertSupportResponse.Builder, com.garmin.proto.generated.GDIEventSharingProto.AlertSupportResponseOrBuilder>(
                  getSupportResponse(),
                  getParentForChildren(),
                  isClean());
          supportResponse_ = null;
        }
        return supportResponseBuilder_;
      }
}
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
  private static final long serialVersionUID = 0L;
    // Use EventSharingService.newBuilder() to construct.
    private EventSharingService(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private EventSharingService() {
    }

    private EventSharingService(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry != null) {
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
          while (true) {
            int tag = input.readTag();
            if (tag != 0) {
              if (tag == 10) {
                SubscribeRequest.Builder subBuilder = null;
                if ((this.bitField0_ & 0x01) != 0) {
                  subBuilder = this.subscribeRequest_.toBuilder();
                }
                this.subscribeRequest_ = input.readMessage(SubscribeRequest.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.subscribeRequest_);
                  this.subscribeRequest_ = subBuilder.buildPartial();
                }
                this.bitField0_ |= 0x01;
              } else if (tag == 18) {
                SubscribeResponse.Builder subBuilder = null;
                if ((this.bitField0_ & 0x02) != 0) {
                  subBuilder = this.subscribeResponse_.toBuilder();
                }
                this.subscribeResponse_ = input.readMessage(SubscribeResponse.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.subscribeResponse_);
                  this.subscribeResponse_ = subBuilder.buildPartial();
                }
                this.bitField0_ |= 0x02;
              } else if (tag == 26) {
                AlertNotification.Builder subBuilder = null;
                if ((this.bitField0_ & 0x04) != 0) {
                  subBuilder = this.alertNotification_.toBuilder();
                }
                this.alertNotification_ = input.readMessage(AlertNotification.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.alertNotification_);
                  this.alertNotification_ = subBuilder.buildPartial();
                }
                this.bitField0_ |= 0x04;
              } else if (tag == 34) {
                AlertSupportRequest.Builder subBuilder = null;
                if ((this.bitField0_ & 0x08) != 0) {
                  subBuilder = this.supportRequest_.toBuilder();
                }
                this.supportRequest_ = input.readMessage(AlertSupportRequest.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.supportRequest_);
                  this.supportRequest_ = subBuilder.buildPartial();
                }
                this.bitField0_ |= 0x08;
              } else if (tag == 42) {
                AlertSupportResponse.Builder subBuilder = null;
                if ((this.bitField0_ & 0x10) != 0) {
                  subBuilder = this.supportResponse_.toBuilder();
                }
                this.supportResponse_ = input.readMessage(AlertSupportResponse.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.supportResponse_);
                  this.supportResponse_ = subBuilder.buildPartial();
                }
                this.bitField0_ |= 0x10;
              } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                break;
              }
            } else {
              break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
          throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
        } finally {
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
        return;
      }
      throw new NullPointerException();
    }

    @java.lang.Override
    @SuppressWarnings({"unused"})
    protected java.lang.Object newInstance(
        UnusedPrivateParameter unused) {
      return new EventSharingService();
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.garmin.proto.generated.GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_EventSharingService_descriptor;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.garmin.proto.generated.GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_EventSharingService_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.garmin.proto.generated.GDIEventSharingProto.EventSharingService.class, com.garmin.proto.generated.GDIEventSharingProto.EventSharingService.Builder.class);
    }
    public static final int SUBSCRIBE_REQUEST_FIELD_NUMBER = 1;
    /**
     * <code>optional .GDI.Proto.EventSharing.SubscribeRequest subscribe_request = 1;</code>
     * @return Whether the subscribeRequest field is set.
     */
    @java.lang.Override
    public boolean hasSubscribeRequest() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional .GDI.Proto.EventSharing.SubscribeRequest subscribe_request = 1;</code>
     * @return The subscribeRequest.
     */
    @java.lang.Override
    public com.garmin.proto.generated.GDIEventSharingProto.SubscribeRequest getSubscribeRequest() {
      return subscribeRequest_ == null ? com.garmin.proto.generated.GDIEventSharingProto.SubscribeRequest.getDefaultInstance() : subscribeRequest_;
    }
    /**
     * <code>optional .GDI.Proto.EventSharing.SubscribeRequest subscribe_request = 1;</code>
     */
    @java.lang.Override
    public com.garmin.proto.generated.GDIEventSharingProto.SubscribeRequestOrBuilder getSubscribeRequestOrBuilder() {
      return subscribeRequest_ == null ? com.garmin.proto.generated.GDIEventSharingProto.SubscribeRequest.getDefaultInstance() : subscribeRequest_;
    }

    public static final int SUBSCRIBE_RESPONSE_FIELD_NUMBER = 2;
    /**
     * <code>optional .GDI.Proto.EventSharing.SubscribeResponse subscribe_response = 2;</code>
     * @return Whether the subscribeResponse field is set.
     */
    @java.lang.Override
    public boolean hasSubscribeResponse() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional .GDI.Proto.EventSharing.SubscribeResponse subscribe_response = 2;</code>
     * @return The subscribeResponse.
     */
    @java.lang.Override
    public com.garmin.proto.generated.GDIEventSharingProto.SubscribeResponse getSubscribeResponse() {
      return subscribeResponse_ == null ? com.garmin.proto.generated.GDIEventSharingProto.SubscribeResponse.getDefaultInstance() : subscribeResponse_;
    }
    /**
     * <code>optional .GDI.Proto.EventSharing.SubscribeResponse subscribe_response = 2;</code>
     */
    @java.lang.Override
    public com.garmin.proto.generated.GDIEventSharingProto.SubscribeResponseOrBuilder getSubscribeResponseOrBuilder() {
      return subscribeResponse_ == null ? com.garmin.proto.generated.GDIEventSharingProto.SubscribeResponse.getDefaultInstance() : subscribeResponse_;
    }

    public static final int ALERT_NOTIFICATION_FIELD_NUMBER = 3;
    /**
     * <code>optional .GDI.Proto.EventSharing.AlertNotification alert_notification = 3;</code>
     * @return Whether the alertNotification field is set.
     */
    @java.lang.Override
    public boolean hasAlertNotification() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional .GDI.Proto.EventSharing.AlertNotification alert_notification = 3;</code>
     * @return The alertNotification.
     */
    @java.lang.Override
    public com.garmin.proto.generated.GDIEventSharingProto.AlertNotification getAlertNotification() {
      return alertNotification_ == null ? com.garmin.proto.generated.GDIEventSharingProto.AlertNotification.getDefaultInstance() : alertNotification_;
    }
    /**
     * <code>optional .GDI.Proto.EventSharing.AlertNotification alert_notification = 3;</code>
     */
    @java.lang.Override
    public com.garmin.proto.generated.GDIEventSharingProto.AlertNotificationOrBuilder getAlertNotificationOrBuilder() {
      return alertNotification_ == null ? com.garmin.proto.generated.GDIEventSharingProto.AlertNotification.getDefaultInstance() : alertNotification_;
    }

    public static final int SUPPORT_REQUEST_FIELD_NUMBER = 4;
    /**
     * <code>optional .GDI.Proto.EventSharing.AlertSupportRequest support_request = 4;</code>
     * @return Whether the supportRequest field is set.
     */
    @java.lang.Override
    public boolean hasSupportRequest() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional .GDI.Proto.EventSharing.AlertSupportRequest support_request = 4;</code>
     * @return The supportRequest.
     */
    @java.lang.Override
    public com.garmin.proto.generated.GDIEventSharingProto.AlertSupportRequest getSupportRequest() {
      return supportRequest_ == null ? com.garmin.proto.generated.GDIEventSharingProto.AlertSupportRequest.getDefaultInstance() : supportRequest_;
    }
    /**
     * <code>optional .GDI.Proto.EventSharing.AlertSupportRequest support_request = 4;</code>
     */
    @java.lang.Override
    public com.garmin.proto.generated.GDIEventSharingProto.AlertSupportRequestOrBuilder getSupportRequestOrBuilder() {
      return supportRequest_ == null ? com.garmin.proto.generated.GDIEventSharingProto.AlertSupportRequest.getDefaultInstance() : supportRequest_;
    }

    public static final int SUPPORT_RESPONSE_FIELD_NUMBER = 5;
    /**
     * <code>optional .GDI.Proto.EventSharing.AlertSupportResponse support_response = 5;</code>
     * @return Whether the supportResponse field is set.
     */
    @java.lang.Override
    public boolean hasSupportResponse() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional .GDI.Proto.EventSharing.AlertSupportResponse support_response = 5;</code>
     * @return The supportResponse.
     */
    @java.lang.Override
    public com.garmin.proto.generated.GDIEventSharingProto.AlertSupportResponse getSupportResponse() {
      return supportResponse_ == null ? com.garmin.proto.generated.GDIEventSharingProto.AlertSupportResponse.getDefaultInstance() : supportResponse_;
    }
    /**
     * <code>optional .GDI.Proto.EventSharing.AlertSupportResponse support_response = 5;</code>
     */
    @java.lang.Override
    public com.garmin.proto.generated.GDIEventSharingProto.AlertSupportResponseOrBuilder getSupportResponseOrBuilder() {
      return supportResponse_ == null ? com.garmin.proto.generated.GDIEventSharingProto.AlertSupportResponse.getDefaultInstance() : supportResponse_;
    }

    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (hasSubscribeResponse()) {
        if (!getSubscribeResponse().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasAlertNotification()) {
        if (!getAlertNotification().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeMessage(1, getSubscribeRequest());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeMessage(2, getSubscribeResponse());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeMessage(3, getAlertNotification());
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.writeMessage(4, getSupportRequest());
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        output.writeMessage(5, getSupportResponse());
      }
      getUnknownFields().writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getSubscribeRequest());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getSubscribeResponse());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getAlertNotification());
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getSupportRequest());
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, getSupportResponse());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof com.garmin.proto.generated.GDIEventSharingProto.EventSharingService)) {
        return super.equals(obj);
      }
      com.garmin.proto.generated.GDIEventSharingProto.EventSharingService other = (com.garmin.proto.generated.GDIEventSharingProto.EventSharingService) obj;

      if (hasSubscribeRequest() != other.hasSubscribeRequest()) return false;
      if (hasSubscribeRequest()) {
        if (!getSubscribeRequest()
            .equals(other.getSubscribeRequest())) return false;
      }
      if (hasSubscribeResponse() != other.hasSubscribeResponse()) return false;
      if (hasSubscribeResponse()) {
        if (!getSubscribeResponse()
            .equals(other.getSubscribeResponse())) return false;
      }
      if (hasAlertNotification() != other.hasAlertNotification()) return false;
      if (hasAlertNotification()) {
        if (!getAlertNotification()
            .equals(other.getAlertNotification())) return false;
      }
      if (hasSupportRequest() != other.hasSupportRequest()) return false;
      if (hasSupportRequest()) {
        if (!getSupportRequest()
            .equals(other.getSupportRequest())) return false;
      }
      if (hasSupportResponse() != other.hasSupportResponse()) return false;
      if (hasSupportResponse()) {
        if (!getSupportResponse()
            .equals(other.getSupportResponse())) return false;
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasSubscribeRequest()) {
        hash = (37 * hash) + SUBSCRIBE_REQUEST_FIELD_NUMBER;
        hash = (53 * hash) + getSubscribeRequest().hashCode();
      }
      if (hasSubscribeResponse()) {
        hash = (37 * hash) + SUBSCRIBE_RESPONSE_FIELD_NUMBER;
        hash = (53 * hash) + getSubscribeResponse().hashCode();
      }
      if (hasAlertNotification()) {
        hash = (37 * hash) + ALERT_NOTIFICATION_FIELD_NUMBER;
        hash = (53 * hash) + getAlertNotification().hashCode();
      }
      if (hasSupportRequest()) {
        hash = (37 * hash) + SUPPORT_REQUEST_FIELD_NUMBER;
        hash = (53 * hash) + getSupportRequest().hashCode();
      }
      if (hasSupportResponse()) {
        hash = (37 * hash) + SUPPORT_RESPONSE_FIELD_NUMBER;
        hash = (53 * hash) + getSupportResponse().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static com.garmin.proto.generated.GDIEventSharingProto.EventSharingService parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.garmin.proto.generated.GDIEventSharingProto.EventSharingService parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.garmin.proto.generated.GDIEventSharingProto.EventSharingService parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.garmin.proto.generated.GDIEventSharingProto.EventSharingService parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.garmin.proto.generated.GDIEventSharingProto.EventSharingService parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.garmin.proto.generated.GDIEventSharingProto.EventSharingService parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.garmin.proto.generated.GDIEventSharingProto.EventSharingService parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.garmin.proto.generated.GDIEventSharingProto.EventSharingService parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.garmin.proto.generated.GDIEventSharingProto.EventSharingService parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static com.garmin.proto.generated.GDIEventSharingProto.EventSharingService parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.garmin.proto.generated.GDIEventSharingProto.EventSharingService parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.garmin.proto.generated.GDIEventSharingProto.EventSharingService parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.garmin.proto.generated.GDIEventSharingProto.EventSharingService prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    // @@protoc_insertion_point(class_scope:GDI.Proto.EventSharing.EventSharingService)
    private static final com.garmin.proto.generated.GDIEventSharingProto.EventSharingService DEFAULT_INSTANCE = new com.garmin.proto.generated.GDIEventSharingProto.EventSharingService();

    public static com.garmin.proto.generated.GDIEventSharingProto.EventSharingService getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<EventSharingService> parser() {
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<EventSharingService> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public com.garmin.proto.generated.GDIEventSharingProto.EventSharingService getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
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
            UnknownFieldSet.Builder unknownFieldSet = UnknownFieldSet.newBuilder();
            int mutable_bitField0_ = 0;
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 8 is field 1 in varint form, which is one alert per tag. Tag 10
                            // is the same field in packed form, so a writer may send either and
                            // both must be accepted.
                            if (tag == 8) {
                                int rawValue = input.readEnum();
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
                                int length = input.readRawVarint32();
                                int oldLimit = input.pushLimit(length);
                                while (input.getBytesUntilLimit() > 0) {
                                    int rawValue2 = input.readEnum();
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
                                input.popLimit(oldLimit);
                            } else if (tag == 16) {
                                if ((mutable_bitField0_ & 2) == 0) {
                                    versionNum_ = GeneratedMessageV3.newIntList();
                                    mutable_bitField0_ |= 2;
                                }
                                versionNum_.addInt(input.readUInt32());
                            } else if (tag == 18) {
                                int length2 = input.readRawVarint32();
                                int oldLimit2 = input.pushLimit(length2);
                                // The list is only allocated if the packed run holds at least one
                                // byte. A zero-length run then leaves versionNum_ as the shared
                                // empty list.
                                if ((mutable_bitField0_ & 2) == 0 && input.getBytesUntilLimit() > 0) {
                                    versionNum_ = GeneratedMessageV3.newIntList();
                                    mutable_bitField0_ |= 2;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    versionNum_.addInt(input.readUInt32());
                                }
                                input.popLimit(oldLimit2);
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
                        versionNum_.makeImmutable();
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
                versionNum_.makeImmutable();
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
                output.writeEnum(1, this.supportedAlerts_.get(i).intValue());
            }
            for (int i2 = 0; i2 < this.versionNum_.size(); i2++) {
                // Version numbers are likewise written as field 2, one tag per value.
                output.writeUInt32(2, this.versionNum_.getInt(i2));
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
                dataSize += CodedOutputStream.computeEnumSizeNoTag(this.supportedAlerts_.get(i).intValue());
            }
            // Each unpacked value carries a one-byte tag, because field numbers 1 and 2 with any
            // wire type fit in a single byte. For example, three alerts that each encode to one
            // byte give 3 + 3 = 6 bytes.
            int size2 = 0 + dataSize + (this.supportedAlerts_.size() * 1);
            int dataSize2 = 0;
            for (int i2 = 0; i2 < this.versionNum_.size(); i2++) {
                dataSize2 += CodedOutputStream.computeUInt32SizeNoTag(this.versionNum_.getInt(i2));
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
                    this.versionNum_.makeImmutable();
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
                        parsedMessage = (AlertSupportResponse) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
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
                this.versionNum_.addInt(value);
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

      private void buildPartialRepeatedFields(com.garmin.proto.generated.GDIEventSharingProto.AlertSupportResponse result) {
        if (((bitField0_ & 0x00000001) != 0)) {
          supportedAlerts_ = java.util.Collections.unmodifiableList(supportedAlerts_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.supportedAlerts_ = supportedAlerts_;
        if (((bitField0_ & 0x00000002) != 0)) {
          versionNum_.makeImmutable();
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.versionNum_ = versionNum_;
      }

      private void buildPartial0(com.garmin.proto.generated.GDIEventSharingProto.AlertSupportResponse result) {
        int from_bitField0_ = bitField0_;
      }
}
}

    public interface ActivityAlertDetailsOrBuilder
        extends MessageOrBuilder
    {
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

    public static final class AlertSupportRequest
        extends GeneratedMessageV3
        implements AlertSupportRequestOrBuilder
    {
        private static final long serialVersionUID = 0L;
        private AlertSupportRequest(GeneratedMessageV3.Builder<?> builder) { super(builder); }
        private AlertSupportRequest() { }
        public static AlertSupportRequest getDefaultInstance() { return AlertSupportRequest.DEFAULT_INSTANCE; }
        public AlertSupportRequest getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
        public static final Descriptors.Descriptor getDescriptor() { return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertSupportRequest_descriptor; }
        /**
         * The accessor table is set up lazily for this class and its builder the first time
         * reflection needs it.
         */
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() { return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertSupportRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(AlertSupportRequest.class , AlertSupportRequest.Builder.class); }
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) { return new AlertSupportRequest(); }
        public final UnknownFieldSet getUnknownFields() { return unknownFields; }
        /**
         * The value -1 means not yet computed, 0 means false and 1 means true. The cache is valid
         * only because a built message never changes.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized()
        {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) { return true; }
            if (isInitialized == 0) { return false; }
            // There are no required fields, so the first call always settles on true.
            memoizedIsInitialized = 1;
            return true;
        }
        public void writeTo(CodedOutputStream output) throws IOException { unknownFields.writeTo(output); }
        /**
         * A cached size of -1 means not yet computed. The size is only that of the unknown fields,
         * which matches exactly what writeTo emits.
         */
        public int getSerializedSize() { int memoizedSize = this.memoizedSize; if (memoizedSize != -1) return memoizedSize; memoizedSize = 0; memoizedSize += unknownFields.getSerializedSize(); this.memoizedSize = memoizedSize; return memoizedSize;}
        public boolean equals(final Object obj)
        {
            if (obj == this) { return true; }
            // Objects of another type fall back to the superclass comparison instead of returning
            // false directly.
            if (!(obj instanceof AlertSupportRequest)) { return super.equals(obj); }
            final AlertSupportRequest other = (AlertSupportRequest) obj;
            if (!unknownFields.equals(other.unknownFields)) { return false; }
            return true;
        }
        public int hashCode()
        {
            // A hash of 0 counts as not yet computed. A message whose hash really works out to 0
            // is recomputed on every call, with the same result.
            if (memoizedHashCode != 0) { return memoizedHashCode; }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }
        public static AlertSupportRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }
        public static AlertSupportRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }
        public static AlertSupportRequest parseFrom(ByteString data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }
        public static AlertSupportRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }
        public static AlertSupportRequest parseFrom(byte[] data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }
        public static AlertSupportRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }
        public static AlertSupportRequest parseFrom(InputStream input) throws IOException { return GeneratedMessageV3.parseWithIOException(PARSER, input); }
        public static AlertSupportRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry); }
        public static AlertSupportRequest parseDelimitedFrom(InputStream input) throws IOException { return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input); }
        public static AlertSupportRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry); }
        public static AlertSupportRequest parseFrom(CodedInputStream input) throws IOException { return GeneratedMessageV3.parseWithIOException(PARSER, input); }
        public static AlertSupportRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
        public static Builder newBuilder(AlertSupportRequest prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
        /**
         * The default instance has nothing to copy, so it gets a fresh builder without a merge.
         */
        public Builder toBuilder() { return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this); }
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) { Builder builder = new Builder(parent); return builder; }
        public static Parser<AlertSupportRequest> parser() { return PARSER; }
        public Parser<AlertSupportRequest> getParserForType() { return PARSER; }
        private static final AlertSupportRequest DEFAULT_INSTANCE;
        @Deprecated
        public static final Parser<AlertSupportRequest> PARSER;

        private AlertSupportRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            this();
            // A null registry is rejected before any byte is read, rather than failing partway
            // through parsing.
            if (extensionRegistry == null)
                throw new NullPointerException();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try
            {
                boolean done = false;
                while (!done)
                {
                    int tag = input.readTag();
                    switch (tag)
                    {
                        // A tag of 0 stops the loop.
                        case 0:
                            done = true;
                            break;
                        default:
                        {
                            // The message declares no fields, so every tag lands here and is kept
                            // in unknownFields. That keeps them round-tripping through writeTo and
                            // getSerializedSize. A false result ends the loop without an error.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
                            {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e)
            {
                // Attaching this message lets a caller recover the fields parsed before the error
                // instead of losing them.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e)
            {
                // A plain I/O failure is wrapped, so callers of the parser only ever see
                // InvalidProtocolBufferException. The partial message is attached here as well.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally
            {
                // This runs on success and on failure alike. The unknown fields read so far stay
                // attached to the unfinished message that travels with the exception.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final class Builder
            extends GeneratedMessageV3.Builder<Builder>
            implements AlertSupportRequestOrBuilder
        {
            public static final Descriptors.Descriptor getDescriptor() { return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertSupportRequest_descriptor; }
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() { return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertSupportRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(AlertSupportRequest.class , Builder.class); }
            private Builder() { maybeForceBuilderInitialization(); }
            private Builder(GeneratedMessageV3.BuilderParent parent)
            {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * The branch is empty because this message has no nested message fields that need
             * field builders.
             */
            private void maybeForceBuilderInitialization() { if (GeneratedMessageV3.alwaysUseFieldBuilders){ } }
            public final boolean isInitialized() { return true; }
            public Builder clear()
            {
                super.clear();
                return this;
            }
            public Descriptors.Descriptor getDescriptorForType() { return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertSupportRequest_descriptor; }
            public AlertSupportRequest getDefaultInstanceForType() { return AlertSupportRequest.getDefaultInstance(); }
            public AlertSupportRequest build()
            {
                AlertSupportRequest result = buildPartial();
                // Because isInitialized always returns true here, this check never throws for this
                // type.
                if (!result.isInitialized()){ throw newUninitializedMessageException(result); }
                return result;
            }
            public AlertSupportRequest buildPartial()
            {
                AlertSupportRequest result = new AlertSupportRequest(this);
                onBuilt();
                return result;
            }
            public Builder clone() { return super.clone(); }
            public Builder setField(Descriptors.FieldDescriptor field, Object value) { return super.setField(field, value); }
            public Builder clearField(Descriptors.FieldDescriptor field) { return super.clearField(field); }
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) { return super.clearOneof(oneof); }
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) { return super.setRepeatedField(field, index, value); }
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) { return super.addRepeatedField(field, value); }
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) { return super.setUnknownFields(unknownFields); }
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) { return super.mergeUnknownFields(unknownFields); }
            public Builder mergeFrom(Message other)
            {
                // Messages of another type go through the generic descriptor-based merge instead
                // of the typed overload.
                if (other instanceof AlertSupportRequest) { return mergeFrom((AlertSupportRequest) other); } else
                {
                    super.mergeFrom(other);
                    return this;
                }
            }
            public Builder mergeFrom(AlertSupportRequest other)
            {
                // Merging the default instance changes nothing, so it returns early and skips
                // onChanged.
                if (other == AlertSupportRequest.getDefaultInstance())
                    return this;
                // Only unknown fields exist to merge. They are combined with any already held
                // rather than replacing them.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
            {
                AlertSupportRequest parsedMessage = null;
                // The merge sits in the finally block, so whatever was parsed before a failure is
                // still merged into this builder. The exception still reaches the caller
                // afterwards.
                try { parsedMessage = AlertSupportRequest.PARSER.parsePartialFrom(input, extensionRegistry); } catch (InvalidProtocolBufferException e) { parsedMessage = (AlertSupportRequest) e.getUnfinishedMessage(); throw e.unwrapIOException(); } finally { if (parsedMessage != null) { mergeFrom(parsedMessage); } }
                return this;
            }
}
        static
        {
            // The default instance must exist before any builder is made, since newBuilder starts
            // from it.
            DEFAULT_INSTANCE = new AlertSupportRequest();
            PARSER = new AbstractParser<AlertSupportRequest>()
            {
                public AlertSupportRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
                {
                    return new AlertSupportRequest(input, extensionRegistry);
                }
            };
        }
}

    public static final class AlertNotification
        extends GeneratedMessageV3.ExtendableMessage<AlertNotification>
        implements AlertNotificationOrBuilder
    {
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        private AlertNotification(GeneratedMessageV3.ExtendableBuilder<AlertNotification, ?> builder) { super(builder); }
        public static AlertNotification getDefaultInstance() { return AlertNotification.DEFAULT_INSTANCE; }
        public AlertNotification getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
        public static final Descriptors.Descriptor getDescriptor() { return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertNotification_descriptor; }
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() { return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertNotification_fieldAccessorTable.ensureFieldAccessorsInitialized(AlertNotification.class , AlertNotification.Builder.class); }
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) { return new AlertNotification(); }
        public final UnknownFieldSet getUnknownFields() { return unknownFields; }
        public static final int ALERT_TYPE_FIELD_NUMBER = 1;
        // Unknown enum numbers read back as ACTIVITY_START.
        private static final Internal.ListAdapter.Converter<Integer, AlertType> alertType_converter_ = new Internal.ListAdapter.Converter<Integer, AlertType>()
        {
            public AlertType convert(Integer from)
            {
                AlertType result = AlertType.valueOf(from);
                return result == null ? AlertType.ACTIVITY_START : result;
            }
        };
        private List<Integer> alertType_;
        /**
         * This is a live converting view over the stored numbers. Each read passes through the
         * converter, so nothing is copied up front.
         */
        public List<AlertType> getAlertTypeList() { return new Internal.ListAdapter<Integer, AlertType>(alertType_, alertType_converter_); }
        public int getAlertTypeCount() { return alertType_.size(); }
        /**
         * An index outside 0 to size minus 1 fails with the list's own index exception.
         */
        public AlertType getAlertType(int index) { return alertType_converter_.convert(alertType_.get(index)); }
        public static final int ACTIVITY_DETAILS_FIELD_NUMBER = 2;
        private ActivityAlertDetails activityDetails_;
        /**
         * Bit 0x1 of bitField0_ records whether activityDetails was set. It is kept apart from the
         * null check on the field itself.
         */
        public boolean hasActivityDetails() { return (bitField0_ & 0x00000001) != 0; }
        /**
         * The getter never returns null. An unset field reads as the default instance, so callers
         * must use hasActivityDetails to tell absent from empty.
         */
        public ActivityAlertDetails getActivityDetails() { return activityDetails_ == null ? ActivityAlertDetails.getDefaultInstance() : activityDetails_; }
        public ActivityAlertDetailsOrBuilder getActivityDetailsOrBuilder() { return activityDetails_ == null ? ActivityAlertDetails.getDefaultInstance() : activityDetails_; }
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized()
        {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1){ return true; }
            if (isInitialized == 0) { return false; }
            // A present nested message must itself be initialized. A failure is cached as 0, so
            // later calls return false at once.
            if (hasActivityDetails() && !getActivityDetails().isInitialized())
            {
                memoizedIsInitialized = 0;
                return false;
            }
            // Registered extensions are checked too, after the ordinary fields.
            if (!extensionsAreInitialized())
            {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }
        // Extensions are written last, up to the highest allowed field number.
        public void writeTo(CodedOutputStream output) throws IOException { GeneratedMessageV3.ExtendableMessage<AlertNotification>.ExtensionWriter extensionWriter = newExtensionWriter(); for (int i = 0; i < alertType_.size(); i++) { output.writeEnum(1, alertType_.get(i)); } if ((bitField0_ & 0x00000001) != 0) { output.writeMessage(2, getActivityDetails()); } extensionWriter.writeUntil(536870912, output);     unknownFields.writeTo(output); }
        public int getSerializedSize()
        {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) return memoizedSize;
            memoizedSize = 0;
            {
                int dataSize = 0;
                for (int i = 0; i < alertType_.size(); i++) { dataSize += CodedOutputStream.computeEnumSizeNoTag(alertType_.get(i)); }
                memoizedSize += dataSize;
                // Each entry adds one tag byte for field 1. For example, three alert types add 3
                // bytes on top of the summed sizes of their values.
                memoizedSize += 1 * alertType_.size();
            }
            // The details count only when bit 0x1 is set, matching the condition in writeTo.
            if ((bitField0_ & 0x00000001) != 0) { memoizedSize += CodedOutputStream.computeMessageSize(2, getActivityDetails()); }
            // Extensions and unknown fields are added last, in the same order writeTo writes them.
            memoizedSize += extensionsSerializedSize();
            memoizedSize += unknownFields.getSerializedSize();
            this.memoizedSize = memoizedSize;
            return memoizedSize;
        }
        public boolean equals(final Object obj)
        {
            if (obj == this) { return true; }
            if (!(obj instanceof AlertNotification)) { return super.equals(obj); }
            final AlertNotification other = (AlertNotification) obj;
            // The stored numbers are compared directly. Two unrecognised numbers that both read
            // back as ACTIVITY_START still make messages unequal.
            if (!alertType_.equals(other.alertType_)) { return false; }
            // Presence is compared first, so an unset field and a set-but-empty field are not
            // equal.
            if (hasActivityDetails() != other.hasActivityDetails()) { return false; }
            if (hasActivityDetails()) { if (!getActivityDetails().equals(other.getActivityDetails())) { return false; } }
            if (!unknownFields.equals(other.unknownFields)) { return false; }
            // Extension values take part in equality, so two messages that differ only in
            // extensions are unequal.
            if (!getExtensionFields().equals(other.getExtensionFields())) { return false; }
            return true;
        }
        public int hashCode()
        {
            if (memoizedHashCode != 0) { return memoizedHashCode; }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // An empty list adds nothing, so it hashes the same as a list that was never filled.
            // Mixing in the field number keeps equal values in different fields from colliding.
            if (getAlertTypeCount() > 0)
            {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + alertType_.hashCode();
            }
            if (hasActivityDetails()) { hash = (37 * hash) + 2; hash = (53 * hash) + getActivityDetails().hashCode(); }
            // Extension fields are folded in so the hash stays consistent with equals, which also
            // compares them.
            hash = AbstractMessage.hashFields(hash, getExtensionFields());
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }
        public static AlertNotification parseFrom(ByteBuffer data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }
        public static AlertNotification parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }
        public static AlertNotification parseFrom(ByteString data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }
        public static AlertNotification parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }
        public static AlertNotification parseFrom(byte[] data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }
        public static AlertNotification parseDelimitedFrom(InputStream input) throws IOException { return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input); }
        public static AlertNotification parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
        public static Builder newBuilder(AlertNotification prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }
        /**
         * The default instance has nothing to copy, so it gets a fresh builder without a merge.
         */
        public Builder toBuilder() { return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this); }
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) { Builder builder = new Builder(parent); return builder; }
        public static Parser<AlertNotification> parser() { return PARSER; }
        public Parser<AlertNotification> getParserForType() { return PARSER; }
        private static final AlertNotification DEFAULT_INSTANCE;
        @Deprecated
        public static final Parser<AlertNotification> PARSER;

        static
        {
            // The default instance is created before the parser, because builders and
            // getDefaultInstance depend on it during class setup.
            DEFAULT_INSTANCE = new AlertNotification();
            PARSER = new AbstractParser<AlertNotification>()
            {
                public AlertNotification parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
                {
                    // Each parse builds a new message from the stream. The registry is passed
                    // through so that known extensions are recognised.
                    return new AlertNotification(input, extensionRegistry);
                }
            };
        }

        /**
         * In this builder, bit 1 (value 1) of bitField0_ means alertType_ is a private mutable
         * copy owned by the builder. Bit 2 means activityDetails has been set. Masks -2 and -3
         * clear those bits respectively.
         */
        public static final class Builder extends GeneratedMessageV3.ExtendableBuilder<AlertNotification, AlertNotification.Builder> implements AlertNotificationOrBuilder {
            private SingleFieldBuilderV3<ActivityAlertDetails, ActivityAlertDetails.Builder, ActivityAlertDetailsOrBuilder> activityDetailsBuilder_;
            private ActivityAlertDetails activityDetails_;
            private int bitField0_;
            private List<Integer> alertType_ = Collections.emptyList();

            public static final Descriptors.Descriptor getDescriptor() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertNotification_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertNotification_fieldAccessorTable.ensureFieldAccessorsInitialized(AlertNotification.class, AlertNotification.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // When alwaysUseFieldBuilders is set, the nested field builder is created eagerly
                // so that parent change tracking is wired up from the start.
                if (AlertNotification.alwaysUseFieldBuilders) {
                    getActivityDetailsFieldBuilder();
                }
            }

            @Override
            public AlertNotification.Builder clear() {
                super.clear();
                this.alertType_ = Collections.emptyList();
                // clear resets the alert list to the shared empty list and drops ownership, then
                // clears activityDetails and its presence bit.
                this.bitField0_ &= -2;
                SingleFieldBuilderV3<ActivityAlertDetails, ActivityAlertDetails.Builder, ActivityAlertDetailsOrBuilder> fieldBuilder = this.activityDetailsBuilder_;
                if (fieldBuilder == null) {
                    this.activityDetails_ = null;
                } else {
                    // With a field builder present, the value is cleared through it so that parent
                    // notifications keep working.
                    fieldBuilder.clear();
                }
                this.bitField0_ &= -3;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertNotification_descriptor;
            }

            @Override
            public AlertNotification getDefaultInstanceForType() {
                return AlertNotification.getDefaultInstance();
            }

            @Override
            public AlertNotification build() {
                AlertNotification result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
            }

            @Override
            public AlertNotification buildPartial() {
                // The presence bits are read before the list handling below clears bit 1.
                int from_bitField0_ = this.bitField0_;
                AlertNotification result = new AlertNotification(this);
                if ((this.bitField0_ & 1) != 0) {
                    // The list is handed to the message read-only and ownership is given up. The
                    // next edit through this builder copies it first, so the built message never
                    // changes afterwards.
                    this.alertType_ = Collections.unmodifiableList(this.alertType_);
                    this.bitField0_ &= -2;
                }
                result.alertType_ = this.alertType_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 2) != 0) {
                    SingleFieldBuilderV3<ActivityAlertDetails, ActivityAlertDetails.Builder, ActivityAlertDetailsOrBuilder> fieldBuilder = this.activityDetailsBuilder_;
                    if (fieldBuilder == null) {
                        result.activityDetails_ = this.activityDetails_;
                    } else {
                        result.activityDetails_ = fieldBuilder.build();
                    }
                    // Builder bit 2 for activityDetails maps to message bit 1, because the message
                    // has no list-ownership bit.
                    to_bitField0_ = 0 | 1;
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public AlertNotification.Builder mergeFrom(Message other) {
                if (other instanceof AlertNotification) {
                    return mergeFrom((AlertNotification) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public AlertNotification.Builder mergeFrom(AlertNotification other) {
                // Merging the default instance changes nothing and fires no change notification.
                if (other == AlertNotification.getDefaultInstance()) {
                    return this;
                }
                if (!other.alertType_.isEmpty()) {
                    // When this list is empty, the other message's read-only list is shared
                    // without copying. Ownership is cleared so that a later edit copies before
                    // writing.
                    if (this.alertType_.isEmpty()) {
                        this.alertType_ = other.alertType_;
                        this.bitField0_ &= -2;
                    } else {
                        // When both lists are non-empty, the other's values are appended after
                        // this builder's own. Duplicates are kept.
                        ensureAlertTypeIsMutable();
                        this.alertType_.addAll(other.alertType_);
                    }
                    onChanged();
                }
                if (other.hasActivityDetails()) {
                    mergeActivityDetails(other.getActivityDetails());
                }
                mergeExtensionFields(other);
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public AlertNotification.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AlertNotification parsedMessage = null;
                try {
                    parsedMessage = AlertNotification.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Whatever was parsed before the failure is still merged by the finally block,
                    // and then the exception is rethrown.
                    parsedMessage = (AlertNotification) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureAlertTypeIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    // Copy-on-write: the current list may be a shared read-only list, either the
                    // empty list or one taken from a message.
                    this.alertType_ = new ArrayList<>(this.alertType_);
                    this.bitField0_ |= 1;
                }
            }

            @Override
            public List<AlertType> getAlertTypeList() {
                // This returns a converting view over the current backing list, not a snapshot.
                return new Internal.ListAdapter<>(this.alertType_, AlertNotification.alertType_converter_);
            }

            @Override
            public int getAlertTypeCount() {
                return this.alertType_.size();
            }

            @Override
            public AlertType getAlertType(int index) {
                Internal.ListAdapter.Converter<Integer, AlertType> converter = AlertNotification.alertType_converter_;
                return converter.convert(this.alertType_.get(index));
            }

            public AlertNotification.Builder setAlertType(int index, AlertType value) {
                if (value != null) {
                    // The list is made mutable before set, so an out-of-range index fails on the
                    // copy and not on a shared list.
                    ensureAlertTypeIsMutable();
                    this.alertType_.set(index, Integer.valueOf(value.getNumber()));
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public AlertNotification.Builder addAlertType(AlertType value) {
                if (value != null) {
                    ensureAlertTypeIsMutable();
                    this.alertType_.add(Integer.valueOf(value.getNumber()));
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public AlertNotification.Builder addAllAlertType(Iterable<? extends AlertType> values) {
                // A null element fails inside the loop. Elements added before it stay in the list.
                ensureAlertTypeIsMutable();
                for (AlertType value : values) {
                    this.alertType_.add(Integer.valueOf(value.getNumber()));
                }
                onChanged();
                return this;
            }

            public AlertNotification.Builder clearAlertType() {
                this.alertType_ = Collections.emptyList();
                this.bitField0_ &= -2;
                onChanged();
                return this;
            }

            @Override
            public boolean hasActivityDetails() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public ActivityAlertDetails getActivityDetails() {
                SingleFieldBuilderV3<ActivityAlertDetails, ActivityAlertDetails.Builder, ActivityAlertDetailsOrBuilder> fieldBuilder = this.activityDetailsBuilder_;
                if (fieldBuilder == null) {
                    ActivityAlertDetails activityAlertDetails = this.activityDetails_;
                    // An unset field reads as the default instance, never null. hasActivityDetails
                    // is the way to tell unset from default.
                    return activityAlertDetails == null ? ActivityAlertDetails.getDefaultInstance() : activityAlertDetails;
                }
                return fieldBuilder.getMessage();
            }

            public AlertNotification.Builder setActivityDetails(ActivityAlertDetails value) {
                SingleFieldBuilderV3<ActivityAlertDetails, ActivityAlertDetails.Builder, ActivityAlertDetailsOrBuilder> fieldBuilder = this.activityDetailsBuilder_;
                if (fieldBuilder == null) {
                    if (value != null) {
                        this.activityDetails_ = value;
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    fieldBuilder.setMessage(value);
                }
                this.bitField0_ |= 2;
                return this;
            }

            public AlertNotification.Builder setActivityDetails(ActivityAlertDetails.Builder builderForValue) {
                SingleFieldBuilderV3<ActivityAlertDetails, ActivityAlertDetails.Builder, ActivityAlertDetailsOrBuilder> fieldBuilder = this.activityDetailsBuilder_;
                if (fieldBuilder == null) {
                    // The nested builder is built now. Later edits to builderForValue do not reach
                    // this message.
                    this.activityDetails_ = builderForValue.build();
                    onChanged();
                } else {
                    fieldBuilder.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 2;
                return this;
            }

            public AlertNotification.Builder mergeActivityDetails(ActivityAlertDetails value) {
                SingleFieldBuilderV3<ActivityAlertDetails, ActivityAlertDetails.Builder, ActivityAlertDetailsOrBuilder> fieldBuilder = this.activityDetailsBuilder_;
                if (fieldBuilder == null) {
                    // If the field is unset or holds the default instance, the incoming value
                    // replaces it. Otherwise the two are merged field by field.
                    if ((this.bitField0_ & 2) != 0) {
                        ActivityAlertDetails activityAlertDetails = this.activityDetails_;
                        if (activityAlertDetails != null && activityAlertDetails != ActivityAlertDetails.getDefaultInstance()) {
                            this.activityDetails_ = ActivityAlertDetails.newBuilder(this.activityDetails_).mergeFrom(value).buildPartial();
                        } else {
                            this.activityDetails_ = value;
                        }
                    } else {
                        this.activityDetails_ = value;
                    }
                    onChanged();
                } else {
                    fieldBuilder.mergeFrom(value);
                }
                this.bitField0_ |= 2;
                return this;
            }

            public AlertNotification.Builder clearActivityDetails() {
                SingleFieldBuilderV3<ActivityAlertDetails, ActivityAlertDetails.Builder, ActivityAlertDetailsOrBuilder> fieldBuilder = this.activityDetailsBuilder_;
                if (fieldBuilder == null) {
                    this.activityDetails_ = null;
                    onChanged();
                } else {
                    fieldBuilder.clear();
                }
                this.bitField0_ &= -3;
                return this;
            }

            public ActivityAlertDetails.Builder getActivityDetailsBuilder() {
                // Asking for the nested builder marks the field present even if the builder is
                // never modified.
                this.bitField0_ |= 2;
                onChanged();
                return getActivityDetailsFieldBuilder().getBuilder();
            }

            @Override
            public ActivityAlertDetailsOrBuilder getActivityDetailsOrBuilder() {
                SingleFieldBuilderV3<ActivityAlertDetails, ActivityAlertDetails.Builder, ActivityAlertDetailsOrBuilder> fieldBuilder = this.activityDetailsBuilder_;
                if (fieldBuilder != null) {
                    return fieldBuilder.getMessageOrBuilder();
                }
                ActivityAlertDetails activityAlertDetails = this.activityDetails_;
                return activityAlertDetails == null ? ActivityAlertDetails.getDefaultInstance() : activityAlertDetails;
            }

            private SingleFieldBuilderV3<ActivityAlertDetails, ActivityAlertDetails.Builder, ActivityAlertDetailsOrBuilder> getActivityDetailsFieldBuilder() {
                if (this.activityDetailsBuilder_ == null) {
                    // Once the field builder exists it owns the value, and activityDetails_ is
                    // nulled. Every accessor branches on whether the field builder is present.
                    this.activityDetailsBuilder_ = new SingleFieldBuilderV3<>(getActivityDetails(), getParentForChildren(), isClean());
                    this.activityDetails_ = null;
                }
                return this.activityDetailsBuilder_;
            }

            @Override
            public final boolean isInitialized() {
                // The message is initialized only if the set details message and all extensions
                // are initialized.
                if (hasActivityDetails() && !getActivityDetails().isInitialized()) {
                    return false;
                }
                return extensionsAreInitialized();
            }

            @Override
            public AlertNotification.Builder clone() {
                return (AlertNotification.Builder) super.clone();
            }

            @Override
            public final AlertNotification.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (AlertNotification.Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final AlertNotification.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (AlertNotification.Builder) super.mergeUnknownFields(unknownFields);
            }

            @Override
            public <Type> AlertNotification.Builder setExtension(GeneratedMessage.GeneratedExtension<AlertNotification, Type> extension, Type value) {
                return (AlertNotification.Builder) super.setExtension(extension, value);
            }

            @Override
            public <Type> AlertNotification.Builder setExtension(GeneratedMessage.GeneratedExtension<AlertNotification, List<Type>> extension, int index, Type value) {
                return (AlertNotification.Builder) super.setExtension(extension, index, value);
            }

            @Override
            public <Type> AlertNotification.Builder addExtension(GeneratedMessage.GeneratedExtension<AlertNotification, List<Type>> extension, Type value) {
                return (AlertNotification.Builder) super.addExtension(extension, value);
            }

            @Override
            public <Type> AlertNotification.Builder clearExtension(GeneratedMessage.GeneratedExtension<AlertNotification, Type> extension) {
                return (AlertNotification.Builder) super.clearExtension(extension);
            }

            @Override
            public AlertNotification.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (AlertNotification.Builder) super.clearOneof(oneof);
            }

            @Override
            public AlertNotification.Builder clearField(Descriptors.FieldDescriptor field) {
                return (AlertNotification.Builder) super.clearField(field);
            }

            @Override
            public AlertNotification.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (AlertNotification.Builder) super.setField(field, value);
            }

            @Override
            public AlertNotification.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (AlertNotification.Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public AlertNotification.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (AlertNotification.Builder) super.addRepeatedField(field, value);
            }

      private void buildPartialRepeatedFields(com.garmin.proto.generated.GDIEventSharingProto.AlertNotification result) {
        if (((bitField0_ & 0x00000001) != 0)) {
          alertType_ = java.util.Collections.unmodifiableList(alertType_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.alertType_ = alertType_;
      }

      private void buildPartial0(com.garmin.proto.generated.GDIEventSharingProto.AlertNotification result) {
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.activityDetails_ = activityDetailsBuilder_ == null
              ? activityDetails_
              : activityDetailsBuilder_.build();
          to_bitField0_ |= 0x00000001;
        }
        result.bitField0_ |= to_bitField0_;
      }
}

        private AlertNotification(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            boolean alertTypeMutable = false;
            try {
                while (!done) {
                    // A tag of 0 means the input is exhausted.
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        int rawValue = input.readEnum();
                        // An enum number with no AlertType constant is not dropped. It is kept in
                        // the unknown fields under field number 1, so it survives re-serialization
                        // but is left out of getAlertTypeCount and getAlertTypeList.
                        if (AlertType.valueOf(rawValue) == null) {
                            unknownFieldsBuilder.mergeVarintField(1, rawValue);
                        } else {
                            if (!alertTypeMutable) {
                                // The list is allocated only once a known value arrives. A message
                                // with no alert types keeps the shared empty list.
                                this.alertType_ = new ArrayList<>();
                                alertTypeMutable = true;
                            }
                            this.alertType_.add(Integer.valueOf(rawValue));
                        }
                    } else if (tag == 10) {
                        // Packed encoding of the repeated enum field
                        int oldLimit = input.pushLimit(input.readRawVarint32());
                        while (input.getBytesUntilLimit() > 0) {
                            int rawValue = input.readEnum();
                            // Unknown numbers inside a packed run go to the unknown fields one by
                            // one, in the same way as the unpacked form.
                            if (AlertType.valueOf(rawValue) == null) {
                                unknownFieldsBuilder.mergeVarintField(1, rawValue);
                                continue;
                            }
                            if (!alertTypeMutable) {
                                this.alertType_ = new ArrayList<>();
                                alertTypeMutable = true;
                            }
                            this.alertType_.add(Integer.valueOf(rawValue));
                        }
                        input.popLimit(oldLimit);
                    } else if (tag == 18) {
                        ActivityAlertDetails.Builder subBuilder = null;
                        // Message bit 1 records that field 2 was already read. A repeated
                        // occurrence of field 2 on the wire is merged into the earlier value
                        // rather than replacing it.
                        if ((this.bitField0_ & 1) != 0) {
                            subBuilder = this.activityDetails_.toBuilder();
                        }
                        this.activityDetails_ = input.readMessage(ActivityAlertDetails.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.activityDetails_);
                            this.activityDetails_ = subBuilder.buildPartial();
                        }
                        this.bitField0_ |= 1;
                    } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partially filled message travels with the exception so that callers can
                // still merge what was read.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // The list is frozen even when parsing fails. The unfinished message attached to
                // the exception then never exposes a mutable list.
                if (alertTypeMutable) {
                    this.alertType_ = Collections.unmodifiableList(this.alertType_);
                }
                // Unknown fields and extensions are sealed in the same finally block, on both
                // success and failure.
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * An empty message shares the immutable empty list.
         */
        private AlertNotification() {
            this.alertType_ = Collections.emptyList();
        }

        /**
         * All parseFrom variants go through PARSER. A failure surfaces as an exception rather than
         * a partial result.
         */
        public static AlertNotification parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AlertNotification parseFrom(InputStream input) throws IOException {
            return (AlertNotification) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AlertNotification parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AlertNotification) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AlertNotification parseFrom(CodedInputStream input) throws IOException {
            return (AlertNotification) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AlertNotification parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AlertNotification) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
}

    public static final class AlertMessage extends GeneratedMessageV3 implements AlertMessageOrBuilder {
        public static final int INTERVAL_FIELD_NUMBER = 2;
        public static final int TYPE_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final AlertMessage DEFAULT_INSTANCE = new AlertMessage();
        @Deprecated
        public static final Parser<AlertMessage> PARSER = new AbstractParser<AlertMessage>() {
            @Override
            public AlertMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new AlertMessage(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private int type_;
        private int bitField0_;
        private int interval_;

        private AlertMessage(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private AlertMessage() {
            this.type_ = 0;
        }

        private AlertMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // Fails fast with a NullPointerException on a null registry, before any input is read.
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            // Reads tags until end of input (tag 0) or a tag that ends a group. A repeated field
            // keeps its last value, and each set also sets its presence bit.
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            int rawValue = input.readEnum();
                            // An unrecognized number leaves type_ and its presence bit untouched,
                            // so hasType() stays false. The raw number still goes out again
                            // through unknownFields when the message is written.
                            if (AlertType.valueOf(rawValue) == null) {
                                // Unrecognized enum values are kept as unknown varint fields.
                                unknownFieldsBuilder.mergeVarintField(1, rawValue);
                            } else {
                                this.bitField0_ |= 1;
                                this.type_ = rawValue;
                            }
                        } else if (tag == 16) {
                            this.bitField0_ |= 2;
                            // The value is read as unsigned 32 bits into a signed int, so values
                            // above 2147483647 come back negative from getInterval().
                            this.interval_ = input.readUInt32();
                        } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly read message is attached to the exception so
                        // Builder.mergeFrom can still merge whatever fields were read before the
                        // failure.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

        public static AlertMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertMessage_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AlertMessage prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Parser<AlertMessage> parser() {
            return PARSER;
        }

        public static AlertMessage parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static AlertMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
        }

        public static AlertMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static AlertMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistry);
        }

        public static AlertMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static AlertMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistry);
        }

        public static AlertMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static AlertMessage parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistry);
        }

        public static AlertMessage parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static AlertMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistry);
        }

        public static AlertMessage parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AlertMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AlertMessage)) {
                return super.equals(obj);
            }
            AlertMessage other = (AlertMessage) obj;
            // Presence is compared before value, so an explicitly set type of 0 is not equal to an
            // unset type even though both read back as ACTIVITY_START.
            if (hasType() != other.hasType()) {
                return false;
            }
            if (hasType() && this.type_ != other.type_) {
                return false;
            }
            if (hasInterval() != other.hasInterval()) {
                return false;
            }
            if (hasInterval() && getInterval() != other.getInterval()) {
                return false;
            }
            // Unknown fields take part in equality, so two messages with the same known fields but
            // different preserved unknown data are not equal.
            return this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            // Zero means "not yet computed". If the hash really comes out as 0, it is recomputed
            // on every call, which is slow but still correct.
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hash = getDescriptor().hashCode() + 779;
            if (hasType()) {
                // Each field mixes in its field number and then its value: type 3 adds
                // ((h*37)+1)*53+3. The fixed multipliers have to stay as they are so equal
                // messages keep hashing the same.
                hash = (((hash * 37) + 1) * 53) + this.type_;
            }
            if (hasInterval()) {
                hash = (((hash * 37) + 2) * 53) + getInterval();
            }
            int result = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        @Override
        public AlertMessage getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getInterval() {
            return this.interval_;
        }

        @Override
        public Parser<AlertMessage> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            // A memoized size of -1 means not yet computed. The message is immutable, so the first
            // result stays valid.
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int serializedSize;
            // Only fields whose presence bit is set are counted. This must match writeTo exactly,
            // or a length prefix would disagree with the bytes written.
            if ((this.bitField0_ & 1) != 0) {
                serializedSize = CodedOutputStream.computeEnumSize(1, this.type_);
            } else {
                serializedSize = 0;
            }
            if ((this.bitField0_ & 2) != 0) {
                serializedSize += CodedOutputStream.computeUInt32Size(2, this.interval_);
            }
            int totalSize = serializedSize + this.unknownFields.getSerializedSize();
            this.memoizedSize = totalSize;
            return totalSize;
        }

        @Override
        public AlertType getType() {
            AlertType type = AlertType.valueOf(this.type_);
            // The stored number is returned as ACTIVITY_START when it is not a known constant.
            // That also covers the unset default 0.
            return type == null ? AlertType.ACTIVITY_START : type;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public boolean hasInterval() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public boolean hasType() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertMessage_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(AlertMessage.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            // Caches the result: 1 means initialized, 0 means not, and -1 means not yet checked.
            // This message has no required fields, so it always ends up true.
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new AlertMessage();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            // Copying the default instance would give nothing, so a fresh Builder is returned
            // directly.
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields go out in field-number order, then the unknown fields. Unset fields are
            // skipped entirely, not written as zero.
            if ((this.bitField0_ & 1) != 0) {
                output.writeEnum(1, this.type_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(2, this.interval_);
            }
            this.unknownFields.writeTo(output);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AlertMessageOrBuilder {
            private int bitField0_;
            private int interval_;
            private int type_ = 0;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // This message has no nested message fields, so there are no field builders to create.
                boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertMessage_descriptor;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertMessage_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_AlertMessage_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(AlertMessage.class, Builder.class);
            }

            public Builder clearInterval() {
                // The presence bit and the value are both reset, so hasInterval() turns false and
                // getInterval() returns 0.
                this.bitField0_ &= ~2;
                this.interval_ = 0;
                onChanged();
                return this;
            }

            public Builder clearType() {
                this.bitField0_ &= ~1;
                this.type_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getInterval() {
                return this.interval_;
            }

            @Override
            public AlertType getType() {
                AlertType type = AlertType.valueOf(this.type_);
                return type == null ? AlertType.ACTIVITY_START : type;
            }

            @Override
            public boolean hasInterval() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public boolean hasType() {
                return (this.bitField0_ & 1) != 0;
            }

            public Builder setInterval(int interval) {
                this.bitField0_ |= 2;
                this.interval_ = interval;
                onChanged();
                return this;
            }

            public Builder setType(AlertType type) {
                // Throws a NullPointerException on null before any state changes, so a failed call
                // leaves the builder as it was.
                type.getClass();
                this.bitField0_ |= 1;
                // Only the wire number is stored. getType() maps it back and gives ACTIVITY_START
                // for an unknown number.
                this.type_ = type.getNumber();
                onChanged();
                return this;
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public AlertMessage build() {
                AlertMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public AlertMessage buildPartial() {
                // The Builder's unknown fields are handed over by the super constructor. Only the
                // declared fields and presence bits are copied below.
                AlertMessage result = new AlertMessage(this);
                int fromBitField0 = this.bitField0_;
                int toBitField0;
                if ((fromBitField0 & 1) != 0) {
                    toBitField0 = 1;
                } else {
                    toBitField0 = 0;
                }
                // type_ is copied even when unset, but the result's presence bit follows only bit
                // 1. An unset type therefore reads as unset, whatever value it holds.
                result.type_ = this.type_;
                if ((fromBitField0 & 2) != 0) {
                    result.interval_ = this.interval_;
                    toBitField0 |= 2;
                }
                // The result gets fresh bits built from the set fields, so builder-only bits never
                // leak into it.
                result.bitField0_ = toBitField0;
                onBuilt();
                return result;
            }

            @Override
            public Builder clear() {
                // The base class is cleared first, which also drops unknown fields. Then each
                // field and both presence bits (mask 3) are reset.
                super.clear();
                this.type_ = 0;
                this.interval_ = 0;
                this.bitField0_ &= ~3;
                return this;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public AlertMessage getDefaultInstanceForType() {
                return AlertMessage.getDefaultInstance();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof AlertMessage) {
                    return mergeFrom((AlertMessage) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(AlertMessage other) {
                // Merging the default instance changes nothing, so this returns early without
                // firing onChanged.
                if (other == AlertMessage.getDefaultInstance()) {
                    return this;
                }
                // Only fields set in the other message overwrite this builder. Unset fields in the
                // other message leave existing values alone.
                if (other.hasType()) {
                    // The value goes through getType(), so an out-of-range stored number would be
                    // merged as ACTIVITY_START.
                    setType(other.getType());
                }
                if (other.hasInterval()) {
                    setInterval(other.getInterval());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                AlertMessage unfinishedMessage = null;
                AlertMessage parsedMessage;
                try {
                    try {
                        parsedMessage = AlertMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // The fields read before the parse error are kept here so they can be
                        // merged before the exception is rethrown.
                        unfinishedMessage = (AlertMessage) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // On failure, the partial result is still merged into this builder. The
                    // builder reflects the bytes read even though the call throws.
                    if (unfinishedMessage != null) {
                        mergeFrom(unfinishedMessage);
                    }
                    throw th;
                }
                // The builder is only changed when parsing succeeded or left a partial message
                // behind.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

      private void buildPartial0(com.garmin.proto.generated.GDIEventSharingProto.AlertMessage result) {
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.type_ = type_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.interval_ = interval_;
          to_bitField0_ |= 0x00000002;
        }
        result.bitField0_ |= to_bitField0_;
      }
}
}

    /**
     * Carries activity alert values. Thirteen optional fields each have their own presence bit in
     * bitField0_, and two of them (sport type and last sport type) hold nested Sport messages.
     */
    public static final class ActivityAlertDetails extends GeneratedMessageV3 implements ActivityAlertDetailsOrBuilder {
        public static final int AVERAGE_PACE_FIELD_NUMBER = 4;
        public static final int EST_FINISH_TIME_FIELD_NUMBER = 6;
        public static final int INTERVAL_DIST_FIELD_NUMBER = 12;
        public static final int INTERVAL_TIME_FIELD_NUMBER = 13;
        public static final int LAP_NUMBER_FIELD_NUMBER = 7;
        public static final int LAP_TIME_FIELD_NUMBER = 3;
        public static final int LAST_SPORT_TYPE_FIELD_NUMBER = 11;
        public static final int LOCAL_TIME_FIELD_NUMBER = 10;
        public static final int SESSION_DIST_FIELD_NUMBER = 8;
        public static final int SESSION_TIME_FIELD_NUMBER = 9;
        public static final int SPORT_TYPE_FIELD_NUMBER = 5;
        public static final int TOTAL_DISTANCE_FIELD_NUMBER = 1;
        public static final int TOTAL_TIME_FIELD_NUMBER = 2;
        private static final ActivityAlertDetails DEFAULT_INSTANCE = new ActivityAlertDetails();
        @Deprecated
        public static final Parser<ActivityAlertDetails> PARSER = new AbstractParser<ActivityAlertDetails>() {
            @Override
            public ActivityAlertDetails parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new ActivityAlertDetails(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private int averagePace_;
        private int bitField0_;
        private int estFinishTime_;
        private int intervalDist_;
        private int intervalTime_;
        private int lapNumber_;
        private int lapTime_;
        private Sport lastSportType_;
        private int localTime_;
        private byte memoizedIsInitialized = -1;
        private int sessionDist_;
        private int sessionTime_;
        private Sport sportType_;
        private int totalDistance_;
        private int totalTime_;

        /**
         * The Builder's fields are not copied by this constructor itself. Only the state handled
         * by the superclass is taken over.
         */
        private ActivityAlertDetails(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public static ActivityAlertDetails getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_ActivityAlertDetails_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static ActivityAlertDetails parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static ActivityAlertDetails parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static Parser<ActivityAlertDetails> parser() {
            return PARSER;
        }

        /**
         * Every field is compared by presence first and then by value, so an unset field never
         * equals a field set to 0.
         */
        public boolean equals(Object obj) {
            boolean totalDistanceEqual;
            boolean totalTimeEqual;
            boolean lapTimeEqual;
            boolean averagePaceEqual;
            boolean sportTypeEqual;
            boolean estFinishTimeEqual;
            boolean lapNumberEqual;
            boolean sessionDistEqual;
            boolean sessionTimeEqual;
            boolean localTimeEqual;
            boolean lastSportTypeEqual;
            boolean intervalDistEqual;
            boolean intervalTimeEqual;
            boolean result;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ActivityAlertDetails)) {
                return super.equals(obj);
            }
            ActivityAlertDetails activityAlertDetails = (ActivityAlertDetails) obj;
            if (hasTotalDistance() != activityAlertDetails.hasTotalDistance()) {
                totalDistanceEqual = false;
            } else if (!hasTotalDistance() || getTotalDistance() == activityAlertDetails.getTotalDistance()) {
                totalDistanceEqual = true;
            } else {
                totalDistanceEqual = false;
            }
            if (hasTotalTime() != activityAlertDetails.hasTotalTime()) {
                totalTimeEqual = false;
            } else if (!hasTotalTime() || getTotalTime() == activityAlertDetails.getTotalTime()) {
                totalTimeEqual = true;
            } else {
                totalTimeEqual = false;
            }
            if (hasLapTime() != activityAlertDetails.hasLapTime()) {
                lapTimeEqual = false;
            } else if (!hasLapTime() || getLapTime() == activityAlertDetails.getLapTime()) {
                lapTimeEqual = true;
            } else {
                lapTimeEqual = false;
            }
            if (hasAveragePace() != activityAlertDetails.hasAveragePace()) {
                averagePaceEqual = false;
            } else if (!hasAveragePace() || getAveragePace() == activityAlertDetails.getAveragePace()) {
                averagePaceEqual = true;
            } else {
                averagePaceEqual = false;
            }
            // The nested Sport values are compared with equals, not by reference, so separately
            // parsed but identical sports count as equal.
            if (hasSportType() != activityAlertDetails.hasSportType()) {
                sportTypeEqual = false;
            } else if (!hasSportType() || getSportType().equals(activityAlertDetails.getSportType())) {
                sportTypeEqual = true;
            } else {
                sportTypeEqual = false;
            }
            if (hasEstFinishTime() != activityAlertDetails.hasEstFinishTime()) {
                estFinishTimeEqual = false;
            } else if (!hasEstFinishTime() || getEstFinishTime() == activityAlertDetails.getEstFinishTime()) {
                estFinishTimeEqual = true;
            } else {
                estFinishTimeEqual = false;
            }
            if (hasLapNumber() != activityAlertDetails.hasLapNumber()) {
                lapNumberEqual = false;
            } else if (!hasLapNumber() || getLapNumber() == activityAlertDetails.getLapNumber()) {
                lapNumberEqual = true;
            } else {
                lapNumberEqual = false;
            }
            if (hasSessionDist() != activityAlertDetails.hasSessionDist()) {
                sessionDistEqual = false;
            } else if (!hasSessionDist() || getSessionDist() == activityAlertDetails.getSessionDist()) {
                sessionDistEqual = true;
            } else {
                sessionDistEqual = false;
            }
            if (hasSessionTime() != activityAlertDetails.hasSessionTime()) {
                sessionTimeEqual = false;
            } else if (!hasSessionTime() || getSessionTime() == activityAlertDetails.getSessionTime()) {
                sessionTimeEqual = true;
            } else {
                sessionTimeEqual = false;
            }
            if (hasLocalTime() != activityAlertDetails.hasLocalTime()) {
                localTimeEqual = false;
            } else if (!hasLocalTime() || getLocalTime() == activityAlertDetails.getLocalTime()) {
                localTimeEqual = true;
            } else {
                localTimeEqual = false;
            }
            if (hasLastSportType() != activityAlertDetails.hasLastSportType()) {
                lastSportTypeEqual = false;
            } else if (!hasLastSportType() || getLastSportType().equals(activityAlertDetails.getLastSportType())) {
                lastSportTypeEqual = true;
            } else {
                lastSportTypeEqual = false;
            }
            if (hasIntervalDist() != activityAlertDetails.hasIntervalDist()) {
                intervalDistEqual = false;
            } else if (!hasIntervalDist() || getIntervalDist() == activityAlertDetails.getIntervalDist()) {
                intervalDistEqual = true;
            } else {
                intervalDistEqual = false;
            }
            if (hasIntervalTime() != activityAlertDetails.hasIntervalTime()) {
                intervalTimeEqual = false;
            } else if (!hasIntervalTime() || getIntervalTime() == activityAlertDetails.getIntervalTime()) {
                intervalTimeEqual = true;
            } else {
                intervalTimeEqual = false;
            }
            // All thirteen fields and the unknown fields must match. Any one mismatch makes the
            // messages unequal.
            if (!totalDistanceEqual || !totalTimeEqual || !lapTimeEqual || !averagePaceEqual || !sportTypeEqual
                    || !estFinishTimeEqual || !lapNumberEqual || !sessionDistEqual || !sessionTimeEqual
                    || !localTimeEqual || !lastSportTypeEqual || !intervalDistEqual || !intervalTimeEqual
                    || !this.unknownFields.equals(activityAlertDetails.unknownFields)) {
                result = false;
            } else {
                result = true;
            }
            return result;
        }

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
                    fieldBuilder.clear();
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
                    fieldBuilder.clear();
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
          sportTypeBuilder_.clear();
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
          lastSportTypeBuilder_.clear();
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
            result.sportType_ = sportTypeBuilder_.build();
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
            result.lastSportType_ = lastSportTypeBuilder_.build();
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
          parsedMessage = (ActivityAlertDetails) e.getUnfinishedMessage();
          // Rethrow the exception wrapped from e; the finally block below still merges whatever
          // partial message was recovered into this builder before the exception leaves.
          throw e.unwrapIOException();
        } finally {
          // parsedMessage stays null if the parser threw before any message object existed, and in
          // that case nothing is merged.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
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
      @Override
      public boolean hasAveragePace() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      public Builder setAveragePace(int value) {
        bitField0_ |= 0x00000008;
        averagePace_ = value;
        onChanged();
        return this;
      }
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
          return sportTypeBuilder_.getMessage();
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
          sportTypeBuilder_.setMessage(value);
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
          sportTypeBuilder_.setMessage(builderForValue.build());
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
          sportTypeBuilder_.mergeFrom(value);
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
        return getSportTypeFieldBuilder().getBuilder();
      }
      @Override
      public SportOrBuilder getSportTypeOrBuilder() {
        // With a field builder, this returns the live view, which may be a builder rather than a
        // message, so it can change after this call.
        if (sportTypeBuilder_ != null) {
          return sportTypeBuilder_.getMessageOrBuilder();
        } else {
          return sportType_ == null ?
              GDIEventSharingProto.Sport.getDefaultInstance() : sportType_;
        }
      }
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
          return lastSportTypeBuilder_.getMessage();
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
          lastSportTypeBuilder_.setMessage(value);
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
          lastSportTypeBuilder_.setMessage(builderForValue.build());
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
          lastSportTypeBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      public Sport.Builder getLastSportTypeBuilder() {
        // Asking for the nested builder marks lastSportType present even if it is never edited.
        bitField0_ |= 0x00000400;
        onChanged();
        return getLastSportTypeFieldBuilder().getBuilder();
      }
      @Override
      public SportOrBuilder getLastSportTypeOrBuilder() {
        if (lastSportTypeBuilder_ != null) {
          return lastSportTypeBuilder_.getMessageOrBuilder();
        } else {
          return lastSportType_ == null ?
              GDIEventSharingProto.Sport.getDefaultInstance() : lastSportType_;
        }
      }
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

      private void buildPartial0(com.garmin.proto.generated.GDIEventSharingProto.ActivityAlertDetails result) {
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
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.sportType_ = sportTypeBuilder_ == null
              ? sportType_
              : sportTypeBuilder_.build();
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
          result.lastSportType_ = lastSportTypeBuilder_ == null
              ? lastSportType_
              : lastSportTypeBuilder_.build();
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
        result.bitField0_ |= to_bitField0_;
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
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 marks the end of the input, and the loop stops.
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0_ |= 1;
                            this.totalDistance_ = input.readUInt32();
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            this.totalTime_ = input.readUInt32();
                            break;
                        case 24:
                            this.bitField0_ |= 4;
                            this.lapTime_ = input.readUInt32();
                            break;
                        case 32:
                            this.bitField0_ |= 8;
                            this.averagePace_ = input.readUInt32();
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
                            this.estFinishTime_ = input.readUInt32();
                            break;
                        case 56:
                            this.bitField0_ |= 64;
                            this.lapNumber_ = input.readUInt32();
                            break;
                        case 64:
                            this.bitField0_ |= 128;
                            this.sessionDist_ = input.readUInt32();
                            break;
                        case 72:
                            this.bitField0_ |= 256;
                            this.sessionTime_ = input.readUInt32();
                            break;
                        case 80:
                            this.bitField0_ |= 512;
                            this.localTime_ = input.readUInt32();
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
                            this.intervalDist_ = input.readUInt32();
                            break;
                        case 104:
                            this.bitField0_ |= 4096;
                            this.intervalTime_ = input.readUInt32();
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
            int iL = (this.bitField0_ & 1) != 0 ? CodedOutputStream.computeUInt32Size(1, this.totalDistance_) + 0 : 0;
            if ((this.bitField0_ & 2) != 0) {
                iL += CodedOutputStream.computeUInt32Size(2, this.totalTime_);
            }
            if ((this.bitField0_ & 4) != 0) {
                iL += CodedOutputStream.computeUInt32Size(3, this.lapTime_);
            }
            if ((this.bitField0_ & 8) != 0) {
                iL += CodedOutputStream.computeUInt32Size(4, this.averagePace_);
            }
            if ((this.bitField0_ & 16) != 0) {
                iL += CodedOutputStream.computeMessageSize(5, getSportType());
            }
            if ((this.bitField0_ & 32) != 0) {
                iL += CodedOutputStream.computeUInt32Size(6, this.estFinishTime_);
            }
            if ((this.bitField0_ & 64) != 0) {
                iL += CodedOutputStream.computeUInt32Size(7, this.lapNumber_);
            }
            if ((this.bitField0_ & 128) != 0) {
                iL += CodedOutputStream.computeUInt32Size(8, this.sessionDist_);
            }
            if ((this.bitField0_ & 256) != 0) {
                iL += CodedOutputStream.computeUInt32Size(9, this.sessionTime_);
            }
            if ((this.bitField0_ & 512) != 0) {
                iL += CodedOutputStream.computeUInt32Size(10, this.localTime_);
            }
            if ((this.bitField0_ & 0x400) != 0) {
                iL += CodedOutputStream.computeMessageSize(11, getLastSportType());
            }
            if ((this.bitField0_ & 2048) != 0) {
                iL += CodedOutputStream.computeUInt32Size(12, this.intervalDist_);
            }
            if ((this.bitField0_ & 4096) != 0) {
                iComputeMessageSize = CodedOutputStream.computeUInt32Size(13, this.intervalTime_);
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
                output.writeUInt32(1, this.totalDistance_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(2, this.totalTime_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeUInt32(3, this.lapTime_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeUInt32(4, this.averagePace_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeMessage(5, getSportType());
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeUInt32(6, this.estFinishTime_);
            }
            if ((this.bitField0_ & 64) != 0) {
                output.writeUInt32(7, this.lapNumber_);
            }
            if ((this.bitField0_ & 128) != 0) {
                output.writeUInt32(8, this.sessionDist_);
            }
            if ((this.bitField0_ & 256) != 0) {
                output.writeUInt32(9, this.sessionTime_);
            }
            if ((this.bitField0_ & 512) != 0) {
                output.writeUInt32(10, this.localTime_);
            }
            if ((this.bitField0_ & 0x400) != 0) {
                output.writeMessage(11, getLastSportType());
            }
            if ((this.bitField0_ & 2048) != 0) {
                output.writeUInt32(12, this.intervalDist_);
            }
            if ((this.bitField0_ & 4096) != 0) {
                output.writeUInt32(13, this.intervalTime_);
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
   * Protobuf type {@code GDI.Proto.EventSharing.Sport}
   */
  public static final class Sport extends
      com.google.protobuf.GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:GDI.Proto.EventSharing.Sport)
      SportOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use Sport.newBuilder() to construct.
    private Sport(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private Sport() {
    }

    @java.lang.Override
    @SuppressWarnings({"unused"})
    protected java.lang.Object newInstance(
        UnusedPrivateParameter unused) {
      return new Sport();
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.garmin.proto.generated.GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_Sport_descriptor;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.garmin.proto.generated.GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_Sport_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.garmin.proto.generated.GDIEventSharingProto.Sport.class, com.garmin.proto.generated.GDIEventSharingProto.Sport.Builder.class);
    }

    private int bitField0_;
    public static final int SPORT_FIT_TYPE_FIELD_NUMBER = 1;
    private int sportFitType_ = 0;
    /**
     * <code>optional uint32 sport_fit_type = 1;</code>
     * @return Whether the sportFitType field is set.
     */
    @java.lang.Override
    public boolean hasSportFitType() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional uint32 sport_fit_type = 1;</code>
     * @return The sportFitType.
     */
    @java.lang.Override
    public int getSportFitType() {
      return sportFitType_;
    }

    public static final int SPORT_FIT_SUB_TYPE_FIELD_NUMBER = 2;
    private int sportFitSubType_ = 0;
    /**
     * <code>optional uint32 sport_fit_sub_type = 2;</code>
     * @return Whether the sportFitSubType field is set.
     */
    @java.lang.Override
    public boolean hasSportFitSubType() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional uint32 sport_fit_sub_type = 2;</code>
     * @return The sportFitSubType.
     */
    @java.lang.Override
    public int getSportFitSubType() {
      return sportFitSubType_;
    }

    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeUInt32(1, sportFitType_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeUInt32(2, sportFitSubType_);
      }
      getUnknownFields().writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(1, sportFitType_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, sportFitSubType_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof com.garmin.proto.generated.GDIEventSharingProto.Sport)) {
        return super.equals(obj);
      }
      com.garmin.proto.generated.GDIEventSharingProto.Sport other = (com.garmin.proto.generated.GDIEventSharingProto.Sport) obj;

      if (hasSportFitType() != other.hasSportFitType()) return false;
      if (hasSportFitType()) {
        if (getSportFitType()
            != other.getSportFitType()) return false;
      }
      if (hasSportFitSubType() != other.hasSportFitSubType()) return false;
      if (hasSportFitSubType()) {
        if (getSportFitSubType()
            != other.getSportFitSubType()) return false;
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasSportFitType()) {
        hash = (37 * hash) + SPORT_FIT_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + getSportFitType();
      }
      if (hasSportFitSubType()) {
        hash = (37 * hash) + SPORT_FIT_SUB_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + getSportFitSubType();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static com.garmin.proto.generated.GDIEventSharingProto.Sport parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.garmin.proto.generated.GDIEventSharingProto.Sport parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.garmin.proto.generated.GDIEventSharingProto.Sport parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.garmin.proto.generated.GDIEventSharingProto.Sport parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.garmin.proto.generated.GDIEventSharingProto.Sport parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.garmin.proto.generated.GDIEventSharingProto.Sport parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.garmin.proto.generated.GDIEventSharingProto.Sport parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.garmin.proto.generated.GDIEventSharingProto.Sport parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.garmin.proto.generated.GDIEventSharingProto.Sport parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static com.garmin.proto.generated.GDIEventSharingProto.Sport parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.garmin.proto.generated.GDIEventSharingProto.Sport parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.garmin.proto.generated.GDIEventSharingProto.Sport parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.garmin.proto.generated.GDIEventSharingProto.Sport prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code GDI.Proto.EventSharing.Sport}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:GDI.Proto.EventSharing.Sport)
        com.garmin.proto.generated.GDIEventSharingProto.SportOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return com.garmin.proto.generated.GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_Sport_descriptor;
      }

      @java.lang.Override
      protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.garmin.proto.generated.GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_Sport_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.garmin.proto.generated.GDIEventSharingProto.Sport.class, com.garmin.proto.generated.GDIEventSharingProto.Sport.Builder.class);
      }

      // Construct using com.garmin.proto.generated.GDIEventSharingProto.Sport.newBuilder()
      private Builder() {

      }

      private Builder(
          com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);

      }
      @java.lang.Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        sportFitType_ = 0;
        sportFitSubType_ = 0;
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.garmin.proto.generated.GDIEventSharingProto.internal_static_GDI_Proto_EventSharing_Sport_descriptor;
      }

      @java.lang.Override
      public com.garmin.proto.generated.GDIEventSharingProto.Sport getDefaultInstanceForType() {
        return com.garmin.proto.generated.GDIEventSharingProto.Sport.getDefaultInstance();
      }

      @java.lang.Override
      public com.garmin.proto.generated.GDIEventSharingProto.Sport build() {
        com.garmin.proto.generated.GDIEventSharingProto.Sport result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public com.garmin.proto.generated.GDIEventSharingProto.Sport buildPartial() {
        com.garmin.proto.generated.GDIEventSharingProto.Sport result = new com.garmin.proto.generated.GDIEventSharingProto.Sport(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      private void buildPartial0(com.garmin.proto.generated.GDIEventSharingProto.Sport result) {
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.sportFitType_ = sportFitType_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.sportFitSubType_ = sportFitSubType_;
          to_bitField0_ |= 0x00000002;
        }
        result.bitField0_ |= to_bitField0_;
      }

      @java.lang.Override
      public Builder clone() {
        return super.clone();
      }
      @java.lang.Override
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return super.setField(field, value);
      }
      @java.lang.Override
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @java.lang.Override
      public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @java.lang.Override
      public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, java.lang.Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @java.lang.Override
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return super.addRepeatedField(field, value);
      }
      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.garmin.proto.generated.GDIEventSharingProto.Sport) {
          return mergeFrom((com.garmin.proto.generated.GDIEventSharingProto.Sport)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(com.garmin.proto.generated.GDIEventSharingProto.Sport other) {
        if (other == com.garmin.proto.generated.GDIEventSharingProto.Sport.getDefaultInstance()) return this;
        if (other.hasSportFitType()) {
          setSportFitType(other.getSportFitType());
        }
        if (other.hasSportFitSubType()) {
          setSportFitSubType(other.getSportFitSubType());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        return true;
      }

      @java.lang.Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        if (extensionRegistry == null) {
          throw new java.lang.NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8: {
                sportFitType_ = input.readUInt32();
                bitField0_ |= 0x00000001;
                break;
              } // case 8
              case 16: {
                sportFitSubType_ = input.readUInt32();
                bitField0_ |= 0x00000002;
                break;
              } // case 16
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        } finally {
          onChanged();
        } // finally
        return this;
      }
      private int bitField0_;

      private int sportFitType_ ;
      /**
       * <code>optional uint32 sport_fit_type = 1;</code>
       * @return Whether the sportFitType field is set.
       */
      @java.lang.Override
      public boolean hasSportFitType() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>optional uint32 sport_fit_type = 1;</code>
       * @return The sportFitType.
       */
      @java.lang.Override
      public int getSportFitType() {
        return sportFitType_;
      }
      /**
       * <code>optional uint32 sport_fit_type = 1;</code>
       * @param value The sportFitType to set.
       * @return This builder for chaining.
       */
      public Builder setSportFitType(int value) {
        
        sportFitType_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 sport_fit_type = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearSportFitType() {
        bitField0_ = (bitField0_ & ~0x00000001);
        sportFitType_ = 0;
        onChanged();
        return this;
      }

      private int sportFitSubType_ ;
      /**
       * <code>optional uint32 sport_fit_sub_type = 2;</code>
       * @return Whether the sportFitSubType field is set.
       */
      @java.lang.Override
      public boolean hasSportFitSubType() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>optional uint32 sport_fit_sub_type = 2;</code>
       * @return The sportFitSubType.
       */
      @java.lang.Override
      public int getSportFitSubType() {
        return sportFitSubType_;
      }
      /**
       * <code>optional uint32 sport_fit_sub_type = 2;</code>
       * @param value The sportFitSubType to set.
       * @return This builder for chaining.
       */
      public Builder setSportFitSubType(int value) {
        
        sportFitSubType_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 sport_fit_sub_type = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearSportFitSubType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        sportFitSubType_ = 0;
        onChanged();
        return this;
      }
      @java.lang.Override
      public final Builder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @java.lang.Override
      public final Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:GDI.Proto.EventSharing.Sport)
    }

    // @@protoc_insertion_point(class_scope:GDI.Proto.EventSharing.Sport)
    private static final com.garmin.proto.generated.GDIEventSharingProto.Sport DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new com.garmin.proto.generated.GDIEventSharingProto.Sport();
    }

    public static com.garmin.proto.generated.GDIEventSharingProto.Sport getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @java.lang.Deprecated public static final com.google.protobuf.Parser<Sport>
        PARSER = new com.google.protobuf.AbstractParser<Sport>() {
      @java.lang.Override
      public Sport parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (com.google.protobuf.UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (java.io.IOException e) {
          throw new com.google.protobuf.InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
    };

    public static com.google.protobuf.Parser<Sport> parser() {
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<Sport> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public com.garmin.proto.generated.GDIEventSharingProto.Sport getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }
}
