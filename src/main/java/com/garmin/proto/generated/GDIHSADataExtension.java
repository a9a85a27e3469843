/*
 * Makes the HSA data service available as an extension field of Smart. Loading the class decodes
 * the descriptorData array into a file descriptor that depends on the Smart and HSA data
 * descriptors. It then attaches the hsaDataService field to that file's single extension, and
 * registerAllExtensions adds that same field to whichever registry a parser will use.
 */
package com.garmin.proto.generated;

public final class GDIHSADataExtension {
  private GDIHSADataExtension() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
    registry.add(hsaDataService);
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // Casting forces the Lite overload; an uncast call would pick this overload again and recurse
    // indefinitely.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Tag of the extension inside Smart; changing it would break reading previously encoded
   * messages.
   */
  public static final int HSA_DATA_SERVICE_FIELD_NUMBER = 20;
  /**
   * <code>extend .Smart { ... }</code>
   */
  public static final
    com.google.protobuf.GeneratedMessage.GeneratedExtension<
      com.garmin.proto.generated.GDISmartProto.Smart,
      com.garmin.proto.generated.GDIHSAData.HSADataService> hsaDataService = com.google.protobuf.GeneratedMessage
          .newFileScopedGeneratedExtension(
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
      "\n\030hsa_data_extension.proto\032\013smart.proto\032" +
      "\016hsa_data.proto:C\n\020hsa_data_service\022\006.Sm" +
      "art\030\024 \001(\0132!.GDI.Proto.HSAData.HSADataSer" +
      "viceB1\n\032com.garmin.proto.generatedB\023GDIH" +
      "SADataExtension"
    };
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.garmin.proto.generated.GDISmartProto.getDescriptor(),
          com.garmin.proto.generated.GDIHSAData.getDescriptor(),
        });
    // Index 0 works because the descriptor declares exactly one extension, this service.
    hsaDataService.internalInit(
      descriptor.getExtensions().get(0));
    // Results are ignored; the calls exist only to make sure these dependency classes have
    // finished loading.
    com.garmin.proto.generated.GDISmartProto.getDescriptor();
    com.garmin.proto.generated.GDIHSAData.getDescriptor();
  }
}
