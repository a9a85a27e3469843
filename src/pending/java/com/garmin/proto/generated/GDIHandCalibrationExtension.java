package com.garmin.proto.generated;

public final class GDIHandCalibrationExtension {
  private GDIHandCalibrationExtension() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
    registry.add(handCalibrationService);
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  public static final int HAND_CALIBRATION_SERVICE_FIELD_NUMBER = 33;
  /**
   * <code>extend .Smart { ... }</code>
   */
  public static final
    com.google.protobuf.GeneratedMessage.j<
      com.garmin.proto.generated.GDISmartProto.Smart,
      com.garmin.proto.generated.GDIHandCalibration.HandCalibrationService> handCalibrationService = com.google.protobuf.GeneratedMessage
          .a(
        com.garmin.proto.generated.GDIHandCalibration.HandCalibrationService.class,
        com.garmin.proto.generated.GDIHandCalibration.HandCalibrationService.getDefaultInstance());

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
          com.garmin.proto.generated.GDIHandCalibration.getDescriptor(),
        });
    handCalibrationService.a(
      descriptor.m().get(0));
    com.garmin.proto.generated.GDISmartProto.getDescriptor();
    com.garmin.proto.generated.GDIHandCalibration.getDescriptor();
  }
}
