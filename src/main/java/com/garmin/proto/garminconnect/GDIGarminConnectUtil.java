/*
 * Puts a service message into a Smart message, and client capabilities into a feature capabilities
 * request, as protobuf extensions. It also reads the service and the server capabilities back out.
 * Both readers depend on registerExtensions having been called on the registry used to parse the
 * incoming message. Otherwise the extensions stay unknown fields and the readers return null.
 */
package com.garmin.proto.garminconnect;

import com.garmin.proto.generated.GDICore;
import com.garmin.proto.generated.GDIGarminConnect;
import com.garmin.proto.generated.GDIGarminConnectExtension;
import com.garmin.proto.generated.GDISmartProto;

import com.google.protobuf.ExtensionRegistryLite;

public class GDIGarminConnectUtil {

    private GDIGarminConnectUtil() { }

    public static GDISmartProto.Smart createSmart(GDIGarminConnect.Service.Builder garminConnectServiceBuilder) {
        // The builder is built at call time, so later changes to it do not reach the returned
        // Smart.
        return GDISmartProto.Smart.newBuilder()
                .setExtension(GDIGarminConnectExtension.garminConnectService, garminConnectServiceBuilder.build())
                .build();
    }

    public static GDIGarminConnect.Service getService(GDISmartProto.Smart smart) {
        // A null Smart and a Smart without the service extension both give null.
        if (smart != null && smart.hasExtension(GDIGarminConnectExtension.garminConnectService)) {
            return smart.getExtension(GDIGarminConnectExtension.garminConnectService);
        } else {
            return null;
        }
    }

    public static void registerExtensions(ExtensionRegistryLite registry) {
        GDIGarminConnectExtension.registerAllExtensions(registry);
        // The second call registers the extensions declared inside this message set, including the
        // capability extensions used by the two methods below.
        GDIGarminConnect.registerAllExtensions(registry);
    }

    public static void setAppGarminConnectFeatureCapabilities(GDICore.FeatureCapabilitiesRequest.Builder featureCapabilitiesBuilder,
                                                              GDIGarminConnect.ClientFeatureCapabilities.Builder clientCapabilitiesBuilder) {
        // The client builder is built here, and the result is stored on the request builder, which
        // the caller still has to build and send.
        featureCapabilitiesBuilder.setExtension(GDIGarminConnect.ClientFeatureCapabilities.garminConnectRequest, clientCapabilitiesBuilder.build());
    }

    public static GDIGarminConnect.ServerFeatureCapabilities getGarminConnectFeatureCapabilities(GDICore.FeatureCapabilitiesResponse response) {
        // Returns null when the response carries no capabilities extension.
        return response.hasExtension(GDIGarminConnect.ServerFeatureCapabilities.garminConnectResponse) ?
                response.getExtension(GDIGarminConnect.ServerFeatureCapabilities.garminConnectResponse) :
                null;
    }
}
