package com.garmin.proto.core;

import com.garmin.proto.generated.GDICore;
import com.garmin.proto.generated.GDICoreExtension;
import com.garmin.proto.generated.GDISmartProto;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * All-purpose utility methods for working with the Core service.
 */
public class GDICoreUtil {

    private GDICoreUtil() { }

    /**
     * Create a {@link GDISmartProto.Smart} message wrapping the given service.
     * This method is deprecated. It is recommended to
     * use {@link #createSmart(GDICore.CoreService.Builder)} instead.
     *
     * @param coreService The service to wrap.
     * @return A {@link GDISmartProto.Smart} message containing the given service.
     */
    @Deprecated
    public static GDISmartProto.Smart createSmart(GDICore.CoreService coreService) {

        GDISmartProto.Smart.Builder smartBuilder = GDISmartProto.Smart.newBuilder();
        setService(smartBuilder, coreService);
        return smartBuilder.build();
    }

    /**
     * Retrieves the {@link GDICore.CoreService} out of a given {@link GDISmartProto.Smart} message.
     *
     * @param smart The given {@link GDISmartProto.Smart} message.
     * @return The {@link GDICore.CoreService} instance from the {@link GDISmartProto.Smart} message, or <code>null</code>.
     */
    public static GDICore.CoreService getService(GDISmartProto.Smart smart) {
        if(smart != null && smart.hasExtension(GDICoreExtension.coreService)) {
            return smart.getExtension(GDICoreExtension.coreService);
        } else {
            return null;
        }
    }

    /**
     * Registers this service's extensions with the given {@link ExtensionRegistryLite}.
     *
     * @param registry the registry to which to register
     */
    public static void registerExtensions(ExtensionRegistryLite registry)
    {
        GDICoreExtension.registerAllExtensions(registry);
    }

    /**
     * Sets the given service on the given builder. This
     * method is deprecated. It is recommended to
     * use {@link #createSmart(GDICore.CoreService.Builder)} instead.
     *
     * @param smartBuilder The builder to set the service on.
     * @param coreService The service to set on the given builder.
     */
    @Deprecated
    static public void setService(GDISmartProto.Smart.Builder smartBuilder, GDICore.CoreService coreService) {

        smartBuilder.setExtension(GDICoreExtension.coreService, coreService);
    }

    /**
     * Create a {@link GDISmartProto.Smart} message wrapping the given service.
     *
     * @param coreServiceBuilder The builder for the service to wrap.
     * @return A {@link GDISmartProto.Smart} message containing the given service.
     */
    public static GDISmartProto.Smart createSmart(GDICore.CoreService.Builder coreServiceBuilder) {
        return createSmart(coreServiceBuilder.build());
    }
}
