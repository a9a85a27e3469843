/*
 * Static helpers for the GNCS service: they wrap it into a Smart message as a protobuf extension,
 * unwrap it, and read or write the GNCS capabilities extension on the core feature-capabilities
 * request and response. The registry used to parse incoming messages must first receive
 * registerExtensions. Otherwise the extensions are not recognized on parsed messages, and
 * getService and getGncsFeatureCapabilities return null. Reads report an absent extension as null
 * instead of throwing.
 */
package com.garmin.proto.gncs;

import com.garmin.proto.generated.GDICore;
import com.garmin.proto.generated.GDIGNCS;
import com.garmin.proto.generated.GDIGNCSExtension;
import com.garmin.proto.generated.GDISmartProto;

import com.google.protobuf.ExtensionRegistryLite;

public class GDIGncsUtil {

    private GDIGncsUtil() {
    }

    /**
     * Both registrations are needed: gncsService is declared in GDIGNCSExtension, while the
     * capabilities extensions belong to GDIGNCS types.
     */
    public static void registerExtensions(ExtensionRegistryLite extensionRegistry) {
        // register GDIGNCS extensions
        GDIGNCS.registerAllExtensions(extensionRegistry);

        // register GDIGNCSExtension extensions
        GDIGNCSExtension.registerAllExtensions(extensionRegistry);
    }

    /**
     * The builder is built here, and the returned Smart carries the service as its only populated
     * field.
     */
    public static GDISmartProto.Smart createSmart(GDIGNCS.Service.Builder serviceBuilder) {
        return GDISmartProto.Smart.newBuilder()
                .setExtension(GDIGNCSExtension.gncsService, serviceBuilder.build())
                .build();
    }

    /**
     * A null Smart and a Smart without the extension both give null, so callers cannot tell the
     * two cases apart.
     */
    public static GDIGNCS.Service getService(GDISmartProto.Smart smart) {
        if (smart != null && smart.hasExtension(GDIGNCSExtension.gncsService)) {
            return smart.getExtension(GDIGNCSExtension.gncsService);
        } else {
            return null;
        }
    }

    /**
     * Map "this" field to our (de)coding library
     */
    public static GDIGNCS.CapabilitiesResponse getGncsFeatureCapabilities(GDICore.FeatureCapabilitiesResponse featureCapabilities) {
        // featureCapabilities must not be null; the result stays null unless the gncs extension is
        // present.
        GDIGNCS.CapabilitiesResponse capabilitiesResponse = null;
        if (featureCapabilities.hasExtension(GDIGNCS.CapabilitiesResponse.gncs)) {
            capabilitiesResponse = featureCapabilities.getExtension(GDIGNCS.CapabilitiesResponse.gncs);
        }
        return capabilitiesResponse;
    }

    /**
     * Map "this" field to our (de)coding library
     *
     * @deprecated - use the method accepting a builder as argument
     */
    @Deprecated
    public static void setGncsFeatureCapabilities(GDICore.FeatureCapabilitiesRequest.Builder featureCapabilitiesBuilder, GDIGNCS.CapabilitiesRequest capabilitiesRequest) {
        featureCapabilitiesBuilder.setExtension(GDIGNCS.CapabilitiesRequest.gncs, capabilitiesRequest);
    }

    /**
     * Map "this" field to our (de)coding library
     */
    public static void setGncsFeatureCapabilities(GDICore.FeatureCapabilitiesRequest.Builder featureCapabilitiesBuilder, GDIGNCS.CapabilitiesRequest.Builder capabilitiesRequestBuilder) {
        // The request is built at call time, so later changes to the builder do not alter the
        // value stored in featureCapabilitiesBuilder.
        featureCapabilitiesBuilder.setExtension(GDIGNCS.CapabilitiesRequest.gncs, capabilitiesRequestBuilder.build());
    }
}
