/*
 * Wraps a device-status service in a Smart message as a protobuf extension and reads it back.
 * createSmart builds the service, stores it through setService and builds the Smart message.
 * getService finds the service in parsed bytes only if registerExtensions was applied to the
 * registry used for parsing; otherwise protobuf keeps the extension as unknown data.
 */
package com.garmin.proto.devicestatus;

import com.garmin.proto.generated.GDIDeviceStatus;
import com.garmin.proto.generated.GDIDeviceStatusExtension;
import com.garmin.proto.generated.GDISmartProto;

import com.google.protobuf.ExtensionRegistryLite;

public class GDIDeviceStatusUtil {

    private GDIDeviceStatusUtil() {
    }

    /**
     * Registers this service's extensions with the given {@link ExtensionRegistryLite}.
     *
     * @param registry the registry to which to register
     */
    public static void registerExtensions(ExtensionRegistryLite registry)
    {
        GDIDeviceStatusExtension.registerAllExtensions(registry);
    }

    /**
     * Package-private, so only code in this package can attach a service to an existing builder.
     */
    static void setService(GDISmartProto.Smart.Builder smartBuilder, GDIDeviceStatus.DeviceStatusService deviceStatusService){
        smartBuilder.setExtension(GDIDeviceStatusExtension.deviceStatusService, deviceStatusService);
    }

    public static GDISmartProto.Smart createSmart(GDIDeviceStatus.DeviceStatusService.Builder deviceStatusServiceBuilder){
        GDISmartProto.Smart.Builder smartBuilder = GDISmartProto.Smart.newBuilder();
        // build() throws if the service builder lacks required fields, so no Smart message is
        // produced in that case.
        setService(smartBuilder, deviceStatusServiceBuilder.build());
        return smartBuilder.build();
    }

    public static GDIDeviceStatus.DeviceStatusService getService(GDISmartProto.Smart smart){
        // Yields null both for a null message and for one that does not carry this extension.
        if(smart != null && smart.hasExtension(GDIDeviceStatusExtension.deviceStatusService))
            return smart.getExtension(GDIDeviceStatusExtension.deviceStatusService);
        else
            return null;
    }
}
