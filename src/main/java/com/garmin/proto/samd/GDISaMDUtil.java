/*
 * Wraps ECG and health service messages into a Smart through an intermediate SaMD service whose
 * fields hold each message as serialized bytes, and unwraps that SaMD service again. Also reads
 * and writes raw SaMD capability bytes on the core feature-capabilities messages. The inner
 * payloads are never parsed here: a caller takes getService's result and decodes the relevant byte
 * field itself. Before parsing, registerExtensions must be applied so both the samdService
 * extension and the capability extensions are recognized.
 */
package com.garmin.proto.samd;

import com.garmin.proto.generated.GDICore;
import com.garmin.proto.generated.GDIGarminHealth;
import com.garmin.proto.generated.GDISaMD;
import com.garmin.proto.generated.GDISaMDExtension;
import com.garmin.proto.generated.GDISmartProto;
import com.garmin.proto.generated.SaMDEcg;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * SaMD Util
 */
public class GDISaMDUtil {

    private GDISaMDUtil() {
    }

    /**
     * Two sources are registered: samdService from GDISaMDExtension and the capability extensions
     * declared in GDISaMD.
     */
    public static void registerExtensions(ExtensionRegistryLite extensionRegistry) {
        GDISaMDExtension.registerAllExtensions(extensionRegistry);
        GDISaMD.registerAllExtensions(extensionRegistry);
    }

    /**
     * Shared final step of both public createSmart overloads: the SaMD service becomes the Smart's
     * only set extension.
     */
    private static GDISmartProto.Smart createSmart(GDISaMD.Service service) {
        return GDISmartProto.Smart.newBuilder()
                .setExtension(GDISaMDExtension.samdService, service)
                .build();
    }

    /**
     * The ECG service is serialized with toByteString and stored in the ecgService field. The
     * Smart therefore carries it as opaque bytes, which a reader must parse as SaMDEcg.Service.
     */
    public static GDISmartProto.Smart createSmart(SaMDEcg.Service.Builder samdServiceBuilder) {
        return createSmart(GDISaMD.Service.newBuilder()
                .setEcgService(samdServiceBuilder.build().toByteString())
                .build());
    }

    /**
     * Same path as the ECG overload, except the bytes go into the garminHealthService field.
     */
    public static GDISmartProto.Smart createSmart(GDIGarminHealth.Service.Builder samdServiceBuilder) {
        return createSmart(GDISaMD.Service.newBuilder()
                .setGarminHealthService(samdServiceBuilder.build().toByteString())
                .build());
    }

    /**
     * Null is returned when smart is null or the samdService extension is missing.
     */
    public static GDISaMD.Service getService(GDISmartProto.Smart smart) {
        GDISaMD.Service ecgService = null;
        if (smart != null && smart.hasExtension(GDISaMDExtension.samdService)) {
            ecgService = smart.getExtension(GDISaMDExtension.samdService);
        }
        return ecgService;
    }

    /**
     * Map "this" field to our (de)coding library
     */
    public static ByteString getSaMDFeatureCapabilities(GDICore.FeatureCapabilitiesResponse featureCapabilities) {
        // featureCapabilities must not be null; the method returns the raw capability bytes
        // without parsing them.
        ByteString samdResponseCapabilities = null;
        if (featureCapabilities.hasExtension(GDISaMD.responseSaMDCapabilities)) {
            samdResponseCapabilities = featureCapabilities.getExtension(GDISaMD.responseSaMDCapabilities);
            // A present but empty value is reported as absent: zero bytes give null, while a
            // 3-byte value is returned unchanged.
            if (samdResponseCapabilities.isEmpty()) {
                samdResponseCapabilities = null;
            }
        }
        return samdResponseCapabilities;
    }

    /**
     * Map "this" field to our (de)coding library
     */
    public static void setAppSaMDFeatureCapabilities(GDICore.FeatureCapabilitiesRequest.Builder featureCapabilitiesBuilder, ByteString samdRequestCapabilities) {
        // The bytes are stored as given, with no check of their content; an existing value on the
        // builder is replaced.
        featureCapabilitiesBuilder.setExtension(GDISaMD.requestSaMDCapabilities, samdRequestCapabilities);
    }
}
