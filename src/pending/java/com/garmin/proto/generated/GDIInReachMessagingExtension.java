package com.garmin.proto.generated;

public final class GDIInReachMessagingExtension {
  private GDIInReachMessagingExtension() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
    registry.add(inreachMessagingService);
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  public static final int INREACH_MESSAGING_SERVICE_FIELD_NUMBER = 29;
  /**
   * <code>extend .Smart { ... }</code>
   */
  public static final
    com.google.protobuf.GeneratedMessage.j<
      com.garmin.proto.generated.GDISmartProto.Smart,
      com.garmin.proto.generated.GDIInReachMessaging.InReachMessagingService> inreachMessagingService = com.google.protobuf.GeneratedMessage
          .a(
        com.garmin.proto.generated.GDIInReachMessaging.InReachMessagingService.class,
        com.garmin.proto.generated.GDIInReachMessaging.InReachMessagingService.getDefaultInstance());

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    java.lang.String[] descriptorData = {
      ""
    };
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .a(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.garmin.proto.generated.GDISmartProto.getDescriptor(),
          com.garmin.proto.generated.GDIInReachMessaging.getDescriptor(),
        });
    inreachMessagingService.a(
      descriptor.m().get(0));
    com.garmin.proto.generated.GDISmartProto.getDescriptor();
    com.garmin.proto.generated.GDIInReachMessaging.getDescriptor();
  }
}
