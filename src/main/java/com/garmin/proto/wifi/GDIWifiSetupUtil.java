package com.garmin.proto.wifi;

import com.garmin.proto.generated.GDICore;
import com.garmin.proto.generated.GDISmartProto;
import com.garmin.proto.generated.GDIWifiSetup;
import com.garmin.proto.generated.GDIWifiSetupExtension;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Helper class for configuring and handling all WifiSetupService proto messages.
 */
public class GDIWifiSetupUtil {

    /**
     * Static helpers only, so instantiation is blocked.
     */
    private GDIWifiSetupUtil() {
        //Private Constructor
    }

    /**
     * Create a Smart message carrying the given WifiSetupService as its extension
     *
     * @param wifiSetupServiceBuilder WifiSetupService message builder
     * @return the built Smart message
     */
    public static GDISmartProto.Smart createSmart(GDIWifiSetup.WifiSetupService.Builder wifiSetupServiceBuilder) {
        // The Smart builder starts empty, so the returned Smart carries only the WifiSetupService
        // extension.
        GDISmartProto.Smart.Builder smartBuilder = GDISmartProto.Smart.newBuilder();
        // The service builder is built here, so later changes to the caller's builder do not reach
        // the returned Smart.
        setService(smartBuilder, wifiSetupServiceBuilder.build());
        return smartBuilder.build();
    }

    /**
     * Helper method to get the WifiSetupService value from the extension data of the given Smart message
     *
     * @param smart the Smart message
     * @return WifiSetupService message if found, null otherwise
     */
    public static GDIWifiSetup.WifiSetupService getService(GDISmartProto.Smart smart) {
        // Returns null rather than the extension's default instance, both for a null Smart and for
        // one without this extension.
        return smart != null && smart.hasExtension(GDIWifiSetupExtension.wifiSetupService) ? smart.getExtension(GDIWifiSetupExtension.wifiSetupService) : null;
    }

    /**
     * Add the WifiSetup extensions to the given registry
     *
     * @param extensionRegistry the registry that will be modified to contain the WifiSetup extensions
     */
    public static void registerExtensions(ExtensionRegistryLite extensionRegistry) {
        // Must run on the registry before Smart messages are parsed with it. Otherwise the
        // extension is not recognised and getService returns null.
        GDIWifiSetupExtension.registerAllExtensions(extensionRegistry);
        GDIWifiSetup.registerAllExtensions(extensionRegistry);
    }

    /**
     * Method is responsible for adding the device's wireless capabilities enabling the wireless functions
     * Set the capabilities on the given FeatureCapabilitiesRequest message
     *
     * @deprecated Use the variant taking a CapabilitiesRequest.Builder
     * @param feature the feature capabilities of the device
     * @param capabilitiesRequest capabilities request that has been created
     */
    @Deprecated
    public static void setFeatureCapabilities(GDICore.FeatureCapabilitiesRequest.Builder feature, GDIWifiSetup.CapabilitiesRequest capabilitiesRequest) {
        // Both overloads write the same extension, so whichever call runs last wins. This one
        // takes an already built message.
        feature.setExtension(GDIWifiSetup.CapabilitiesRequest.wifiSetupRequest, capabilitiesRequest);
    }

    /**
     * Method is responsible for adding the device's wireless capabilities enabling the wireless functions
     * Set the capabilities on the given FeatureCapabilitiesRequest message
     *
     * @param featureBuilder the Feature Capabilities to build and which will be modified to contain the Capabilities Request
     * @param capabilitiesRequestBuilder capabilities request that has been created
     */
    public static void setFeatureCapabilities(GDICore.FeatureCapabilitiesRequest.Builder featureBuilder, GDIWifiSetup.CapabilitiesRequest.Builder capabilitiesRequestBuilder) {
        // Builds the caller's request and replaces any value already set for this extension on the
        // feature builder.
        featureBuilder.setExtension(GDIWifiSetup.CapabilitiesRequest.wifiSetupRequest, capabilitiesRequestBuilder.build());
    }

    /**
     * Helper method to get the CapabilitiesResponse from the extension data of the given FeatureCapabilitiesResponse message
     *
     * @param response an instance of a FeatureCapabilitiesResponse message
     * @return a CapabilitiesResponse message if found, null otherwise
     */
    public static GDIWifiSetup.CapabilitiesResponse getFeatureCapabilities(GDICore.FeatureCapabilitiesResponse response) {
        // There is no null check here, so response must not be null. Returns null when the device
        // sent no WiFi setup capabilities.
        return response.hasExtension(GDIWifiSetup.CapabilitiesResponse.wifiSetupResponse) ? response.getExtension(GDIWifiSetup.CapabilitiesResponse.wifiSetupResponse) : null;
    }

    /**
     * Helper method to set WifiSetupService message in the extension data of the given Smart message
     *
     * @param smart the Smart message builder
     * @param wifiSetupService the value to set as the extension
     */
    static void setService(GDISmartProto.Smart.Builder smart, GDIWifiSetup.WifiSetupService wifiSetupService) {
        // Package-private, used by createSmart. Overwrites any WifiSetupService already set on the
        // builder.
        smart.setExtension(GDIWifiSetupExtension.wifiSetupService, wifiSetupService);
    }
}
