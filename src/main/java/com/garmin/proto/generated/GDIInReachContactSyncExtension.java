/*
 * Adds the inReach contact sync service to Smart as an extension field. When the class loads,
 * descriptorData is turned into a file descriptor that depends on the Smart and inReach contact
 * sync descriptors. The inreachContactSyncService field, first made without descriptor
 * information, is bound to that file's extension. registerAllExtensions puts the field into a
 * registry so parsed Smart messages can return the service through getExtension.
 */
package com.garmin.proto.generated;

public final class GDIInReachContactSyncExtension {
  private GDIInReachContactSyncExtension() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
    registry.add(inreachContactSyncService);
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast routes to the Lite overload; calling without it would select this overload again
    // and loop until the stack runs out.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Tag of the contact sync service inside Smart; it is part of the wire format.
   */
  public static final int INREACH_CONTACT_SYNC_SERVICE_FIELD_NUMBER = 32;
  /**
   * <code>extend .Smart { ... }</code>
   */
  public static final
    com.google.protobuf.GeneratedMessage.GeneratedExtension<
      com.garmin.proto.generated.GDISmartProto.Smart,
      com.garmin.proto.generated.GDIInReachContactSync.InReachContactSyncService> inreachContactSyncService = com.google.protobuf.GeneratedMessage
          .newFileScopedGeneratedExtension(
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
      "\n$inreach_contact_sync_extension.proto\032\013" +
      "smart.proto\032\032inreach_contact_sync.proto:" +
      "e\n\034inreach_contact_sync_service\022\006.Smart\030" +
      "  \001(\01327.GDI.Proto.InReachContactSync.InR" +
      "eachContactSyncServiceB<\n\032com.garmin.pro" +
      "to.generatedB\036GDIInReachContactSyncExten" +
      "sion"
    };
    // Resolving fails if a named dependency descriptor is not among those passed here.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.garmin.proto.generated.GDISmartProto.getDescriptor(),
          com.garmin.proto.generated.GDIInReachContactSync.getDescriptor(),
        });
    // Binding occurs after the descriptor exists; before this the extension lacks descriptor data.
    inreachContactSyncService.internalInit(
      descriptor.getExtensions().get(0));
    // Values are discarded; each call just makes sure its class is initialized.
    com.garmin.proto.generated.GDISmartProto.getDescriptor();
    com.garmin.proto.generated.GDIInReachContactSync.getDescriptor();
  }
}
