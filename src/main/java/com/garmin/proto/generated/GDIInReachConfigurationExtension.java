/*
 * Exposes the inReach configuration Service as an extension of Smart. The static initializer turns
 * descriptorData into a file descriptor that imports the Smart and inReach configuration
 * descriptors. It then binds inreachConfigurationService to the first extension in that file.
 * registerAllExtensions gives the field to a registry so a Smart parsed with that registry exposes
 * the Service instead of leaving it as unknown bytes.
 */
package com.garmin.proto.generated;

public final class GDIInReachConfigurationExtension {
  private GDIInReachConfigurationExtension() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
    registry.add(inreachConfigurationService);
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast is required: ExtensionRegistry is the more specific type, so an uncast call would
    // call this method again forever.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Extension tag within Smart; encoded messages rely on it staying unchanged.
   */
  public static final int INREACH_CONFIGURATION_SERVICE_FIELD_NUMBER = 50;
  /**
   * <code>extend .Smart { ... }</code>
   */
  public static final
    com.google.protobuf.GeneratedMessage.GeneratedExtension<
      com.garmin.proto.generated.GDISmartProto.Smart,
      com.garmin.proto.generated.GDIInReachConfiguration.Service> inreachConfigurationService = com.google.protobuf.GeneratedMessage
          .newFileScopedGeneratedExtension(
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
      "\n%inreach_configuration_extension.proto\032" +
      "\013smart.proto\032\033inreach_configuration.prot" +
      "o:V\n\035inreach_configuration_service\022\006.Sma" +
      "rt\0302 \001(\0132\'.GDI.Proto.InReachConfiguratio" +
      "n.ServiceB>\n\032com.garmin.proto.generatedB" +
      " GDIInReachConfigurationExtension"
    };
    // The decoded descriptor needs both listed dependencies to resolve the types it refers to.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.garmin.proto.generated.GDISmartProto.getDescriptor(),
          com.garmin.proto.generated.GDIInReachConfiguration.getDescriptor(),
        });
    // get(0) is the only extension this file declares, so the field gets its descriptor here.
    inreachConfigurationService.internalInit(
      descriptor.getExtensions().get(0));
    // The returned descriptors are thrown away; the calls serve only to initialize those classes.
    com.garmin.proto.generated.GDISmartProto.getDescriptor();
    com.garmin.proto.generated.GDIInReachConfiguration.getDescriptor();
  }
}
