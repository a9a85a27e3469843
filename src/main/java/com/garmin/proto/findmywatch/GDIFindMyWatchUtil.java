package com.garmin.proto.findmywatch;

import com.garmin.proto.generated.GDIFindMyWatch;
import com.garmin.proto.generated.GDIFindMyWatchExtension;
import com.garmin.proto.generated.GDISmartProto;

import com.google.protobuf.ExtensionRegistryLite;

public class GDIFindMyWatchUtil {

    private GDIFindMyWatchUtil() {
    }

    /**
     * Create a {@link GDISmartProto.Smart} message wrapping the given service.
     * This method is deprecated. It is recommended to
     * use {@link #createSmart(GDIFindMyWatch.FindMyWatchService.Builder)} instead.
     *
     * @param findMyWatchService The service to wrap.
     * @return A {@link GDISmartProto.Smart} message containing the given service.
     */
    @Deprecated
    public static GDISmartProto.Smart createSmart(GDIFindMyWatch.FindMyWatchService findMyWatchService) {

        GDISmartProto.Smart.Builder smartBuilder = GDISmartProto.Smart.newBuilder();
        setService(smartBuilder, findMyWatchService);
        return smartBuilder.build();
    }

    /**
     * Retrieves the {@link GDIFindMyWatch.FindMyWatchService} out of a given {@link GDISmartProto.Smart} message.
     *
     * @param smart The given {@link GDISmartProto.Smart} message.
     * @return The {@link GDIFindMyWatch.FindMyWatchService} instance from the {@link GDISmartProto.Smart} message, or <code>null</code>.
     */
    public static GDIFindMyWatch.FindMyWatchService getService(GDISmartProto.Smart smart) {
        if (smart != null && smart.hasExtension(GDIFindMyWatchExtension.findMyWatchService))
            return smart.getExtension(GDIFindMyWatchExtension.findMyWatchService);
        else
            return null;
    }

    /**
     * Registers this service's extensions with the given {@link ExtensionRegistryLite}.
     *
     * @param registry the registry to which to register
     */
    public static void registerExtensions(ExtensionRegistryLite registry) {
        GDIFindMyWatchExtension.registerAllExtensions(registry);
    }

    /**
     * Sets the given service on the given builder. This
     * method is deprecated. It is recommended to
     * use {@link #createSmart(GDIFindMyWatch.FindMyWatchService.Builder)} instead.
     *
     * @param smartBuilder       The builder to set the service on.
     * @param findMyWatchService The service to set on the given builder.
     */
    @Deprecated
    static public void setService(GDISmartProto.Smart.Builder smartBuilder, GDIFindMyWatch.FindMyWatchService findMyWatchService) {
        smartBuilder.setExtension(GDIFindMyWatchExtension.findMyWatchService, findMyWatchService);
    }

    /**
     * Create a {@link GDISmartProto.Smart} message wrapping the given service.
     *
     * @param findMyWatchServiceBuilder The builder for the service to wrap.
     * @return A {@link GDISmartProto.Smart} message containing the given service.
     */
    public static GDISmartProto.Smart createSmart(GDIFindMyWatch.FindMyWatchService.Builder findMyWatchServiceBuilder) {
        return createSmart(findMyWatchServiceBuilder.build());
    }
}
