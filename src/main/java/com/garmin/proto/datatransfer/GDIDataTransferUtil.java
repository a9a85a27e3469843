/*
 * Wraps a data transfer service message in a Smart message as a protobuf extension, and unwraps it
 * again. getService only finds the extension if registerExtensions was called on the registry used
 * to parse the Smart. Otherwise protobuf keeps the extension as an unknown field and getService
 * returns null.
 */
package com.garmin.proto.datatransfer;

import com.garmin.proto.generated.GDIDataTransferExtension;
import com.garmin.proto.generated.GDIDataTransferProto;
import com.garmin.proto.generated.GDISmartProto;

import com.google.protobuf.ExtensionRegistryLite;

public class GDIDataTransferUtil {

    private GDIDataTransferUtil() { }

    public static GDISmartProto.Smart createSmart(GDIDataTransferProto.DataTransferService.Builder dataTransferServiceBuilder) {
        // The builder is built at call time, so later changes to it do not reach the returned
        // Smart.
        return GDISmartProto.Smart.newBuilder()
                .setExtension(GDIDataTransferExtension.dataTransferService, dataTransferServiceBuilder.build())
                .build();
    }

    public static GDIDataTransferProto.DataTransferService getService(GDISmartProto.Smart smart) {
        // A null Smart and a Smart without the extension both give null.
        if (smart != null && smart.hasExtension(GDIDataTransferExtension.dataTransferService)) {
            return smart.getExtension(GDIDataTransferExtension.dataTransferService);
        } else {
            return null;
        }
    }

    public static void registerExtensions(ExtensionRegistryLite registry) {
        GDIDataTransferExtension.registerAllExtensions(registry);
    }
}
