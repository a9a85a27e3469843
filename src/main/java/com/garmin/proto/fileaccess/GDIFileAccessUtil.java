/*
 * Converts between a file-access Service and the Smart message that carries it as an extension.
 * Both createSmart overloads end in the deprecated one, which fills a fresh Smart builder through
 * setService and builds it, and getService reverses this. A parsed message exposes the service
 * only if registerExtensions ran on its registry first.
 */
package com.garmin.proto.fileaccess;

import com.garmin.proto.generated.GDIFileAccess;
import com.garmin.proto.generated.GDIFileAccessExtension;
import com.garmin.proto.generated.GDISmartProto;

import com.google.protobuf.ExtensionRegistryLite;

public class GDIFileAccessUtil {

    private GDIFileAccessUtil() { }

    @Deprecated
    public static GDISmartProto.Smart createSmart(GDIFileAccess.Service fileAccessService) {

        GDISmartProto.Smart.Builder smartBuilder = GDISmartProto.Smart.newBuilder();
        setService(smartBuilder, fileAccessService);
        return smartBuilder.build();
    }

    public static GDISmartProto.Smart createSmart(GDIFileAccess.Service.Builder fileAccessService) {
        // Building here throws if the service builder is missing required fields, before any Smart
        // message is made.
        return createSmart(fileAccessService.build());
    }

    public static GDIFileAccess.Service getService(GDISmartProto.Smart smart){
        // Returns null for a null message or for one without the file-access extension.
        if(smart != null && smart.hasExtension(GDIFileAccessExtension.fileAccessService))
            return smart.getExtension(GDIFileAccessExtension.fileAccessService);
        else
            return null;
    }

    /**
     * Registers this service's extensions with the given {@link ExtensionRegistryLite}.
     *
     * @param registry the registry to which to register
     */
    public static void registerExtensions(ExtensionRegistryLite registry)
    {
        GDIFileAccessExtension.registerAllExtensions(registry);
    }

    @Deprecated
    static public void setService(GDISmartProto.Smart.Builder smartBuilder, GDIFileAccess.Service fileAccessService){
        // Setting the extension again replaces any service already stored on this builder.
        smartBuilder.setExtension(GDIFileAccessExtension.fileAccessService, fileAccessService);
    }
}
