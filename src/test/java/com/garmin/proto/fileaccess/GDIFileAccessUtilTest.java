package com.garmin.proto.fileaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garmin.proto.core.GDICoreUtil;
import com.garmin.proto.generated.GDICore;
import com.garmin.proto.generated.GDIDataTypes;
import com.garmin.proto.generated.GDIFileAccess;
import com.garmin.proto.generated.GDISmartProto;

import com.google.protobuf.ExtensionRegistry;

import org.junit.Test;

public class GDIFileAccessUtilTest {

    @Test
    public void requestSurvivesTheWireAndIsFoundOnlyInItsOwnService() throws Exception {
        GDIFileAccess.Service.Builder service = GDIFileAccess.Service.newBuilder()
                .setPullItemRequest(GDIFileAccess.PullItemDataRequest.newBuilder()
                        .setItem(GDIFileAccess.ItemReference.newBuilder()
                                .setUid(GDIDataTypes.UUID.newBuilder().setMostSignificant(-2L).setLeastSignificant(9L))
                                .setDataType(GDIFileAccess.DataType.newBuilder()
                                        .setFormat(GDIFileAccess.DataType.Format.GDXML_DATA_TYPE)
                                        .setGdxmlString("FIT_TYPE_4"))
                                .setDataSize(5000L))
                        .setPriority(2)
                        .addSupportedTransports(GDIFileAccess.TransportProtocol.MULTILINK_TRANSPORT_PIPE)
                        .setOffset(128L));
        byte[] wire = GDIFileAccessUtil.createSmart(service).toByteArray();

        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        GDIFileAccessUtil.registerExtensions(registry);
        GDICoreUtil.registerExtensions(registry);
        GDISmartProto.Smart received = GDISmartProto.Smart.parseFrom(wire, registry);

        assertEquals(service.build(), GDIFileAccessUtil.getService(received));
        assertNull(GDICoreUtil.getService(received));

        GDISmartProto.Smart core = GDICoreUtil.createSmart(GDICore.CoreService.newBuilder()
                .setSyncRequest(GDICore.SyncRequest.newBuilder().setUseThisConnection(true)));
        assertNull(GDIFileAccessUtil.getService(GDISmartProto.Smart.parseFrom(core.toByteArray(), registry)));
    }
}
