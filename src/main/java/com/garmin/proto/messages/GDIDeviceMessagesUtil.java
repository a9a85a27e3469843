/*
 * Static helpers that put a DeviceMessageService into a Smart message as a protobuf extension and
 * take it back out. The builder-based createSmart builds the service and delegates to the
 * message-based overload, which calls setService on a fresh Smart builder. For a parsed Smart,
 * getService finds the service only when the parser's registry was prepared with
 * registerExtensions.
 */
package com.garmin.proto.messages;

import com.garmin.proto.generated.GDIDeviceMessages;
import com.garmin.proto.generated.GDIDeviceMessagesExtension;
import com.garmin.proto.generated.GDISmartProto;

import com.google.protobuf.ExtensionRegistryLite;

public class GDIDeviceMessagesUtil {
    private GDIDeviceMessagesUtil() {
    }

    public static void registerExtensions(ExtensionRegistryLite extensionRegistry) {
        GDIDeviceMessagesExtension.registerAllExtensions(extensionRegistry);
    }

    /**
     * Builds the service, then follows the same path as the deprecated overload.
     */
    public static GDISmartProto.Smart createSmart(GDIDeviceMessages.DeviceMessageService.Builder messageServiceBuilder) {
        return createSmart(messageServiceBuilder.build());
    }

    @Deprecated
    public static GDISmartProto.Smart createSmart(GDIDeviceMessages.DeviceMessageService messageService) {
        GDISmartProto.Smart.Builder builder = GDISmartProto.Smart.newBuilder();
        setService(builder, messageService);
        return builder.build();
    }

    /**
     * Returns null for a null Smart or one without the extension, so callers must check before
     * use.
     */
    public static GDIDeviceMessages.DeviceMessageService getService(GDISmartProto.Smart smart) {
        GDIDeviceMessages.DeviceMessageService result = null;
        if (smart != null && smart.hasExtension(GDIDeviceMessagesExtension.deviceMessageService)) {
            result = smart.getExtension(GDIDeviceMessagesExtension.deviceMessageService);
        }
        return result;
    }

    /**
     * setExtension replaces any service already set on this builder.
     */
    @Deprecated
    public static void setService(GDISmartProto.Smart.Builder smartBuilder, GDIDeviceMessages.DeviceMessageService messageService) {
        smartBuilder.setExtension(GDIDeviceMessagesExtension.deviceMessageService, messageService);
    }
}
