package com.garmin.proto.sms;

import com.garmin.proto.generated.GDICore;
import com.garmin.proto.generated.GDISmartProto;
import com.garmin.proto.generated.GDISmsNotificationExtension;
import com.garmin.proto.generated.GDISmsNotificationProto;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Helper class for configuring and handling all SmsNotificationService proto messages.
 */

public class GDISmsNotificationUtil {

    /**
     * Static helpers only, so instantiation is blocked.
     */
    private GDISmsNotificationUtil() {
        //Private Constructor
    }

    /**
     * Create a Smart message carrying the given SmsNotificationService as its extension
     *
     * @param smsNotificationServiceBuilder SmsNotificationService message builder
     * @return the built Smart message
     */
    public static GDISmartProto.Smart createSmart(GDISmsNotificationProto.SmsNotificationService.Builder smsNotificationServiceBuilder) {
        // The Smart builder starts empty, so the returned Smart carries only the
        // SmsNotificationService extension.
        GDISmartProto.Smart.Builder smartBuilder = GDISmartProto.Smart.newBuilder();
        // The service builder is built here, so later changes to the caller's builder do not reach
        // the returned Smart.
        setService(smartBuilder, smsNotificationServiceBuilder.build());
        return smartBuilder.build();
    }

    /**
     * Helper method to get the SmsNotificationService value from the extension data of the given Smart message
     *
     * @param smart the Smart message, may be null
     * @return SmsNotificationService message if found, null otherwise
     */
    public static GDISmsNotificationProto.SmsNotificationService getService(GDISmartProto.Smart smart) {
        // Returns null rather than the extension's default instance, both for a null Smart and for
        // one without this extension.
        return smart != null && smart.hasExtension(GDISmsNotificationExtension.smsNotificationService) ?
                smart.getExtension(GDISmsNotificationExtension.smsNotificationService) :
                null;
    }

    /**
     * Add the SmsNotification extensions to the given registry
     *
     * @param extensionRegistry the registry that will be modified to contain the SmsNotification extensions
     */
    public static void registerExtensions(ExtensionRegistryLite extensionRegistry) {
        // Must run on the registry before Smart messages are parsed with it. Otherwise the
        // extension is not recognised and getService returns null.
        GDISmsNotificationExtension.registerAllExtensions(extensionRegistry);
        GDISmsNotificationProto.registerAllExtensions(extensionRegistry);
    }

    /**
     * Adds the app's SMS capabilities to the given FeatureCapabilitiesRequest
     *
     * @param gdiCorefeatureCapabilitiesBuilder feature capabilities builder containing all GDICore related info
     * @param responseBuilder capability request message builder
     */
    public static void setAppFeatureCapabilities(GDICore.FeatureCapabilitiesRequest.Builder gdiCorefeatureCapabilitiesBuilder,
                                                  GDISmsNotificationProto.CapabilitiesRequest.Builder responseBuilder) {
        // Builds the caller's request and replaces any value already set for this extension on the
        // feature builder.
        gdiCorefeatureCapabilitiesBuilder.setExtension(GDISmsNotificationProto.CapabilitiesRequest.messagesCapabilityRequest, responseBuilder.build());
    }

    /**
     * Helper method to get the CapabilitiesResponse from the extension data of the given FeatureCapabilitiesResponse message
     *
     * @param response an instance of a FeatureCapabilitiesResponse message
     * @return a CapabilitiesResponse message if found, null otherwise
     */
    public static GDISmsNotificationProto.CapabilitiesResponse getDeviceFeatureCapabilities(GDICore.FeatureCapabilitiesResponse response) {
        // Unlike getService there is no null check here, so response must not be null. Returns
        // null when the device sent no SMS capabilities.
        return response.hasExtension(GDISmsNotificationProto.CapabilitiesResponse.messagesCapabilityResponse) ?
                response.getExtension(GDISmsNotificationProto.CapabilitiesResponse.messagesCapabilityResponse) :
                null;
    }

    /**
     * Helper method to set SmsNotificationService message in the extension data of the given Smart message
     *
     * @param smartBuilder the Smart message builder
     * @param smsNotificationService the value to set as the extension
     */
    static void setService(GDISmartProto.Smart.Builder smartBuilder, GDISmsNotificationProto.SmsNotificationService smsNotificationService) {
        // Package-private, used by createSmart. Overwrites any SmsNotificationService already set
        // on the builder.
        smartBuilder.setExtension(GDISmsNotificationExtension.smsNotificationService, smsNotificationService);
    }
}
