package com.garmin.proto.generated;

public final class GDIInReachConfigurationExtension {
  private GDIInReachConfigurationExtension() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
    registry.add(inreachConfigurationService);
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  public static final int INREACH_CONFIGURATION_SERVICE_FIELD_NUMBER = 50;
  /**
   * <code>extend .Smart { ... }</code>
   */
  public static final
    com.google.protobuf.GeneratedMessage.j<
      com.garmin.proto.generated.GDISmartProto.Smart,
      com.garmin.proto.generated.GDIInReachConfiguration.Service> inreachConfigurationService = com.google.protobuf.GeneratedMessage
          .a(
        com.garmin.proto.generated.GDIInReachConfiguration.Service.class,
        com.garmin.proto.generated.GDIInReachConfiguration.Service.getDefaultInstance());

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
          com.garmin.proto.generated.GDIInReachConfiguration.getDescriptor(),
        });
    inreachConfigurationService.a(
      descriptor.m().get(0));
    com.garmin.proto.generated.GDISmartProto.getDescriptor();
    com.garmin.proto.generated.GDIInReachConfiguration.getDescriptor();
  }
}
