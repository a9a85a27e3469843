package com.garmin.proto.generated;

public final class GDIHSADataExtension {
  private GDIHSADataExtension() {}
  public static void registerAllExtensions(
      repack.com.google.protobuf.ExtensionRegistryLite registry) {
    registry.add(hsaDataService);
  }
  public static void registerAllExtensions(
      repack.com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (repack.com.google.protobuf.ExtensionRegistryLite) registry);
  }
  public static final int HSA_DATA_SERVICE_FIELD_NUMBER = 20;
  /**
   * <code>extend .Smart { ... }</code>
   */
  public static final
    repack.com.google.protobuf.GeneratedMessage.j<
      com.garmin.proto.generated.GDISmartProto.Smart,
      com.garmin.proto.generated.GDIHSAData.HSADataService> hsaDataService = repack.com.google.protobuf.GeneratedMessage
          .a(
        com.garmin.proto.generated.GDIHSAData.HSADataService.class,
        com.garmin.proto.generated.GDIHSAData.HSADataService.getDefaultInstance());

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
          com.garmin.proto.generated.GDIHSAData.getDescriptor(),
        });
    hsaDataService.a(
      descriptor.m().get(0));
    com.garmin.proto.generated.GDISmartProto.getDescriptor();
    com.garmin.proto.generated.GDIHSAData.getDescriptor();
  }
}
