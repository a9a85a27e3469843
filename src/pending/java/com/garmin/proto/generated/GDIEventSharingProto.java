package com.garmin.proto.generated;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

public final class GDIEventSharingProto {

    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] { "" },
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
        String[] activityAlertDetailsFieldNames = { "TotalDistance", "TotalTime", "", "AveragePace", "SportType",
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
    }

}
