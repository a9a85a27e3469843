package com.garmin.proto.generated;

public final class GDIInReachContactSyncExtension {
  private GDIInReachContactSyncExtension() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
    registry.add(inreachContactSyncService);
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  public static final int INREACH_CONTACT_SYNC_SERVICE_FIELD_NUMBER = 32;
  /**
   * <code>extend .Smart { ... }</code>
   */
  public static final
    com.google.protobuf.GeneratedMessage.j<
      com.garmin.proto.generated.GDISmartProto.Smart,
      com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService> inreachContactSyncService = com.google.protobuf.GeneratedMessage
          .a(
        com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService.class,
        com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService.getDefaultInstance());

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
          com.garmin.proto.generated.GDIInReachContactSync.getDescriptor(),
        });
    inreachContactSyncService.a(
      descriptor.m().get(0));
    com.garmin.proto.generated.GDISmartProto.getDescriptor();
    com.garmin.proto.generated.GDIInReachContactSync.getDescriptor();
  }
}
