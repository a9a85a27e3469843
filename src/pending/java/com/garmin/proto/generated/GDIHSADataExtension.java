package com.garmin.proto.generated;

public final class GDIHSADataExtension {
  private GDIHSADataExtension() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
    registry.add(hsaDataService);
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  public static final int HSA_DATA_SERVICE_FIELD_NUMBER = 20;
  /**
   * <code>extend .Smart { ... }</code>
   */
  public static final
    com.google.protobuf.GeneratedMessage.j<
      com.garmin.proto.generated.GDISmartProto.Smart,
      com.garmin.proto.generated.GDIHSAData.HSADataService> hsaDataService = com.google.protobuf.GeneratedMessage
          .a(
        com.garmin.proto.generated.GDIHSAData.HSADataService.class,
        com.garmin.proto.generated.GDIHSAData.HSADataService.getDefaultInstance());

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
          com.garmin.proto.generated.GDIHSAData.getDescriptor(),
        });
    hsaDataService.a(
      descriptor.m().get(0));
    com.garmin.proto.generated.GDISmartProto.getDescriptor();
    com.garmin.proto.generated.GDIHSAData.getDescriptor();
  }
}
