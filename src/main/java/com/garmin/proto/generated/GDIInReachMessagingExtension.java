package com.garmin.proto.generated;

public final class GDIInReachMessagingExtension {
  private GDIInReachMessagingExtension() {}
  public static void registerAllExtensions(
      repack.com.google.protobuf.ExtensionRegistryLite registry) {
    registry.add(inreachMessagingService);
  }
  public static void registerAllExtensions(
      repack.com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (repack.com.google.protobuf.ExtensionRegistryLite) registry);
  }
  public static final int INREACH_MESSAGING_SERVICE_FIELD_NUMBER = 29;
  /**
   * <code>extend .Smart { ... }</code>
   */
  public static final
    repack.com.google.protobuf.GeneratedMessage.j<
      com.garmin.proto.generated.GDISmartProto.Smart,
      com.garmin.proto.generated.GDIInReachMessaging.InReachMessagingService> inreachMessagingService = repack.com.google.protobuf.GeneratedMessage
          .a(
        com.garmin.proto.generated.GDIInReachMessaging.InReachMessagingService.class,
        com.garmin.proto.generated.GDIInReachMessaging.InReachMessagingService.getDefaultInstance());

  public static repack.com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static repack.com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    java.lang.String[] descriptorData = {
      ""
    };
    descriptor = repack.com.google.protobuf.Descriptors.FileDescriptor
      .a(descriptorData,
        new repack.com.google.protobuf.Descriptors.FileDescriptor[] {
          com.garmin.proto.generated.GDISmartProto.getDescriptor(),
          com.garmin.proto.generated.GDIInReachMessaging.getDescriptor(),
        });
    inreachMessagingService.a(
      descriptor.m().get(0));
    com.garmin.proto.generated.GDISmartProto.getDescriptor();
    com.garmin.proto.generated.GDIInReachMessaging.getDescriptor();
  }
}
