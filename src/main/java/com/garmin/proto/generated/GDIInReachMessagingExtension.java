/*
 * Attaches the inReach messaging service to Smart as an extension. Class loading decodes
 * descriptorData into a file descriptor built on the Smart and inReach messaging descriptors. It
 * then binds inreachMessagingService, declared earlier without a descriptor, to that file's sole
 * extension. registerAllExtensions supplies the same field to a registry, which a parser must have
 * for a Smart message to yield the service rather than unknown fields.
 */
package com.garmin.proto.generated;

public final class GDIInReachMessagingExtension {
  private GDIInReachMessagingExtension() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
    registry.add(inreachMessagingService);
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // Casting to the Lite type is what stops this call from re-entering the same overload
    // endlessly.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Field number used for this service in Smart; altering it breaks compatibility with existing
   * encodings.
   */
  public static final int INREACH_MESSAGING_SERVICE_FIELD_NUMBER = 29;
  /**
   * <code>extend .Smart { ... }</code>
   */
  public static final
    com.google.protobuf.GeneratedMessage.GeneratedExtension<
      com.garmin.proto.generated.GDISmartProto.Smart,
      com.garmin.proto.generated.GDIInReachMessaging.InReachMessagingService> inreachMessagingService = com.google.protobuf.GeneratedMessage
          .newFileScopedGeneratedExtension(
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
      "\n!inreach_messaging_extension.proto\032\013sma" +
      "rt.proto\032\027inreach_messaging.proto:^\n\031inr" +
      "each_messaging_service\022\006.Smart\030\035 \001(\01323.G" +
      "DI.Proto.InReachMessaging.InReachMessagi" +
      "ngServiceB:\n\032com.garmin.proto.generatedB" +
      "\034GDIInReachMessagingExtension"
    };
    // Descriptor building needs the Smart and messaging descriptors listed here to resolve type
    // references.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.garmin.proto.generated.GDISmartProto.getDescriptor(),
          com.garmin.proto.generated.GDIInReachMessaging.getDescriptor(),
        });
    // Index 0 is the only extension in this file, so the field receives its descriptor here.
    inreachMessagingService.internalInit(
      descriptor.getExtensions().get(0));
    // Results are discarded; the calls only force the dependency classes to initialize.
    com.garmin.proto.generated.GDISmartProto.getDescriptor();
    com.garmin.proto.generated.GDIInReachMessaging.getDescriptor();
  }
}
