package com.garmin.proto.credentials;

import com.garmin.proto.generated.GDICredentials;
import com.garmin.proto.generated.GDICredentialsExtension;
import com.garmin.proto.generated.GDISmartProto;

import com.google.protobuf.ExtensionRegistryLite;

public class GDICredentialsUtil {

    private GDICredentialsUtil() {
    }

    /**
     * Create a {@link GDISmartProto.Smart} message wrapping the given service.
     * This method is deprecated. It is recommended to
     * use {@link #createSmart(GDICredentials.CredentialsService.Builder)} instead.
     *
     * @param credentialsService The service to wrap.
     * @return A {@link GDISmartProto.Smart} message containing the given service.
     */
    @Deprecated
    public static GDISmartProto.Smart createSmart(GDICredentials.CredentialsService credentialsService) {

        GDISmartProto.Smart.Builder smartBuilder = GDISmartProto.Smart.newBuilder();
        setService(smartBuilder, credentialsService);
        return smartBuilder.build();
    }

    /**
     * Retrieves the {@link GDICredentials.CredentialsService} out of a given {@link GDISmartProto.Smart} message.
     *
     * @param smart The given {@link GDISmartProto.Smart} message.
     * @return The {@link GDICredentials.CredentialsService} instance from the {@link GDISmartProto.Smart} message, or <code>null</code>.
     */
    public static GDICredentials.CredentialsService getService(GDISmartProto.Smart smart) {
        if (smart != null && smart.hasExtension(GDICredentialsExtension.credentialsService))
            return smart.getExtension(GDICredentialsExtension.credentialsService);
        else
            return null;
    }

    /**
     * Registers this service's extensions with the given {@link ExtensionRegistryLite}.
     *
     * @param registry the registry to which to register
     */
    public static void registerExtensions(ExtensionRegistryLite registry) {
        GDICredentialsExtension.registerAllExtensions(registry);
    }

    /**
     * Sets the given service on the given builder. This
     * method is deprecated. It is recommended to
     * use {@link #createSmart(GDICredentials.CredentialsService.Builder)} instead.
     *
     * @param smartBuilder       The builder to set the service on.
     * @param credentialsService The service to set on the given builder.
     */
    @Deprecated
    static public void setService(GDISmartProto.Smart.Builder smartBuilder, GDICredentials.CredentialsService credentialsService) {
        smartBuilder.setExtension(GDICredentialsExtension.credentialsService, credentialsService);
    }

    /**
     * Create a {@link GDISmartProto.Smart} message wrapping the given service.
     *
     * @param credentialsServiceBuilder The builder for the service to wrap.
     * @return A {@link GDISmartProto.Smart} message containing the given service.
     */
    public static GDISmartProto.Smart createSmart(GDICredentials.CredentialsService.Builder credentialsServiceBuilder) {
        return createSmart(credentialsServiceBuilder.build());
    }
}
