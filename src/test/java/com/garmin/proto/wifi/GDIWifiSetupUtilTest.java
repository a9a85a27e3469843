package com.garmin.proto.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.garmin.proto.core.GDICoreUtil;
import com.garmin.proto.generated.GDICore;
import com.garmin.proto.generated.GDISmartProto;
import com.garmin.proto.generated.GDIWifiSetup;

import com.google.protobuf.ExtensionRegistry;

import org.junit.Test;

public class GDIWifiSetupUtilTest {

    @Test
    public void capabilitiesSetByTheAppAreReadBackAfterParsing() throws Exception {
        GDICore.FeatureCapabilitiesRequest.Builder request = GDICore.FeatureCapabilitiesRequest.newBuilder();
        GDIWifiSetupUtil.setFeatureCapabilities(request, GDIWifiSetup.CapabilitiesRequest.newBuilder().setServiceVersion(3));
        byte[] wire = GDICoreUtil.createSmart(GDICore.CoreService.newBuilder().setFeatureCapabilitiesRequest(request)).toByteArray();

        // The registry a connection builds: the core service and what the wifi helper registers.
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        GDICoreUtil.registerExtensions(registry);
        GDIWifiSetupUtil.registerExtensions(registry);
        GDICore.FeatureCapabilitiesRequest received =
                GDICoreUtil.getService(GDISmartProto.Smart.parseFrom(wire, registry)).getFeatureCapabilitiesRequest();

        GDIWifiSetup.CapabilitiesRequest capabilities = received.getExtension(GDIWifiSetup.CapabilitiesRequest.wifiSetupRequest);
        assertNotNull(capabilities);
        assertEquals(3, capabilities.getServiceVersion());
    }
}
