/*
 * Static helpers that store a RealtimeSettingsService in a Smart message through a protobuf
 * extension and read it back. createSmart builds the service and passes it to setService on a new
 * Smart builder. Decoding the service from received bytes requires registering the extension with
 * registerExtensions first; otherwise getService returns null.
 */
package com.garmin.proto.realtimesettings;

import com.garmin.proto.generated.GDIRealtimeSettingsExtension;
import com.garmin.proto.generated.GDIRealtimeSettingsProto;
import com.garmin.proto.generated.GDISmartProto;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * RealtTimeSettings Util
 */
public class GDIRealTimeSettingsUtil {

    private GDIRealTimeSettingsUtil() {
    }

    public static void registerExtensions(ExtensionRegistryLite extensionRegistry) {
        GDIRealtimeSettingsExtension.registerAllExtensions(extensionRegistry);
    }


    /**
     * The service is built before the Smart builder is created, and the resulting Smart has only
     * this extension set.
     */
    public static GDISmartProto.Smart createSmart(GDIRealtimeSettingsProto.RealtimeSettingsService.Builder timeSyncServiceBuilder) {
        GDIRealtimeSettingsProto.RealtimeSettingsService service = timeSyncServiceBuilder.build();

        GDISmartProto.Smart.Builder builder = GDISmartProto.Smart.newBuilder();
        setService(builder, service);
        return builder.build();
    }

    @Deprecated
    public static void setService(GDISmartProto.Smart.Builder smartBuilder, GDIRealtimeSettingsProto.RealtimeSettingsService service) {
        smartBuilder.setExtension(GDIRealtimeSettingsExtension.realtimeSettingsService, service);
    }

    /**
     * Null results mean either a null Smart or a Smart without the extension.
     */
    public static GDIRealtimeSettingsProto.RealtimeSettingsService getService(GDISmartProto.Smart smart) {
        GDIRealtimeSettingsProto.RealtimeSettingsService service = null;
        if (smart != null && smart.hasExtension(GDIRealtimeSettingsExtension.realtimeSettingsService)) {
            service = smart.getExtension(GDIRealtimeSettingsExtension.realtimeSettingsService);
        }

        return service;
    }
}
