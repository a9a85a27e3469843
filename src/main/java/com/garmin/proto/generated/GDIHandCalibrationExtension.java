/*
 * Registers the hand calibration service as an extension of the Smart message. At class load,
 * descriptorData is decoded into a file descriptor resolved against the Smart and hand calibration
 * descriptors. The handCalibrationService field, created earlier without a descriptor, is then
 * bound to that file's extension. Callers use the field to set or get the service on Smart
 * messages and pass a registry to registerAllExtensions so parsing keeps the field.
 */
package com.garmin.proto.generated;

public final class GDIHandCalibrationExtension {
  private GDIHandCalibrationExtension() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
    registry.add(handCalibrationService);
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // Without the cast, overload resolution picks the ExtensionRegistry version again, giving
    // endless recursion.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Field number this extension occupies in Smart; it must match the value inside the serialized
   * descriptor.
   */
  public static final int HAND_CALIBRATION_SERVICE_FIELD_NUMBER = 33;
  /**
   * <code>extend .Smart { ... }</code>
   */
  public static final
    com.google.protobuf.GeneratedMessage.GeneratedExtension<
      com.garmin.proto.generated.GDISmartProto.Smart,
      com.garmin.proto.generated.GDIHandCalibration.HandCalibrationService> handCalibrationService = com.google.protobuf.GeneratedMessage
          .newFileScopedGeneratedExtension(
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
      "\n hand_calibration_extension.proto\032\013smar" +
      "t.proto\032\026hand_calibration.proto:[\n\030hand_" +
      "calibration_service\022\006.Smart\030! \001(\01321.GDI." +
      "Proto.HandCalibration.HandCalibrationSer" +
      "viceB9\n\032com.garmin.proto.generatedB\033GDIH" +
      "andCalibrationExtension"
    };
    // The dependency array supplies the descriptors named inside descriptorData; building fails if
    // one is absent.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.garmin.proto.generated.GDISmartProto.getDescriptor(),
          com.garmin.proto.generated.GDIHandCalibration.getDescriptor(),
        });
    // The field is unusable for descriptor-based access until this binding runs.
    handCalibrationService.internalInit(
      descriptor.getExtensions().get(0));
    // Return values are unused; the calls only trigger initialization of the two dependency
    // classes.
    com.garmin.proto.generated.GDISmartProto.getDescriptor();
    com.garmin.proto.generated.GDIHandCalibration.getDescriptor();
  }
}
