/*
 * Packs an event-sharing service into a Smart message and unpacks it again. createSmart and
 * setService write the service under the eventSharing extension, and getService reads it back. For
 * parsed bytes, the read works only after registerExtensions has added that extension to the
 * parsing registry.
 */
package com.garmin.proto.eventsharing;

import com.garmin.proto.generated.GDIEventSharingExtension;
import com.garmin.proto.generated.GDIEventSharingProto;
import com.garmin.proto.generated.GDISmartProto;

import com.google.protobuf.ExtensionRegistryLite;

public class GDIEventSharingUtil {

    private GDIEventSharingUtil() { }

    public static GDISmartProto.Smart createSmart(GDIEventSharingProto.EventSharingService.Builder eventSharingServiceBuilder) {

        GDISmartProto.Smart.Builder smartBuilder = GDISmartProto.Smart.newBuilder();
        setService(smartBuilder, eventSharingServiceBuilder.build());
        return smartBuilder.build();
    }

    public static GDIEventSharingProto.EventSharingService getService(GDISmartProto.Smart smart){
        // A null message and a message without the extension both give null rather than an
        // exception.
        if(smart != null && smart.hasExtension(GDIEventSharingExtension.eventSharing))
            return smart.getExtension(GDIEventSharingExtension.eventSharing);
        else
            return null;
    }

    public static void registerExtensions(ExtensionRegistryLite registry)
    {
        GDIEventSharingExtension.registerAllExtensions(registry);
    }

    /**
     * Package-private; outside callers reach it only through createSmart.
     */
    static void setService(GDISmartProto.Smart.Builder smartBuilder, GDIEventSharingProto.EventSharingService eventSharingService){
        smartBuilder.setExtension(GDIEventSharingExtension.eventSharing, eventSharingService);
    }
}
