/*
 * Registers and initializes a protobuf extension that attaches an InReachTrackingService message
 * to the Smart message. A static initializer builds this file's descriptor from serialized
 * descriptor data plus the descriptors of the Smart and InReachTracking files it depends on. It
 * then binds the extension object to the first extension that descriptor declares. Callers add the
 * extension to a registry before parsing Smart messages, so the field is decoded as a typed
 * message rather than kept as unknown data.
 */
package com.garmin.proto.generated;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;

public final class GDIInReachTrackingExtension {
  private GDIInReachTrackingExtension() {}
  
  /**
   * Both overloads end here: the full ExtensionRegistry is cast to its lite supertype, so one add
   * call serves either kind of registry.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
    registry.add(inreachTrackingService);
  }
  
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }
  /**
   * Exposed as a constant for callers; the extension object itself takes its number from the
   * descriptor built in the static block.
   */
  public static final  int INREACH_TRACKING_SERVICE_FIELD_NUMBER = 28;
  /**
   * <pre>
   ****
   * the SMART InReach Tracking service extension definition
   * </pre>
   *
   * @return extension definition with SMART instance as input
   */
  public static final  com.google.protobuf.GeneratedMessage.GeneratedExtension<
      com.garmin.proto.generated.GDISmartProto.Smart, GDIInReachTracking.InReachTrackingService> inreachTrackingService = GeneratedMessage
          .newFileScopedGeneratedExtension(
              GDIInReachTracking.InReachTrackingService.class,
              GDIInReachTracking.InReachTrackingService.getDefaultInstance());

  /**
   * Returns the descriptor assigned in the static block below, which runs during class
   * initialization before normal callers can reach this method.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor of the .proto file, split into concatenated literals and handed
    // unchanged to the protobuf runtime; any edit must keep it a valid encoded descriptor.
    String[] descriptorData = {
      "\n inreach_tracking_extension.proto\032\013smar" +
      "t.proto\032\026inreach_tracking.proto:[\n\030inrea" +
      "ch_tracking_service\022\006.Smart\030\034 \001(\01321.GDI." +
      "Proto.InReachTracking.InReachTrackingSer" +
      "viceB9\n\032com.garmin.proto.generatedB\033GDII" +
      "nReachTrackingExtension"
    };
    // The dependencies are built first because the extension names both the Smart type it extends
    // and the message type it carries; each getDescriptor call initializes that class.
    Descriptors.FileDescriptor[] dependencies = new Descriptors.FileDescriptor[] {
        GDISmartProto.getDescriptor(),
        GDIInReachTracking.getDescriptor(),
      };
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(
        descriptorData, dependencies);
    // The extension was created without a descriptor in its field initializer; this links it to
    // the first declared extension, and without it the extension cannot be used.
    inreachTrackingService.internalInit(descriptor.getExtensions().get(0));
    // These calls only make sure the dependency classes are initialized; their results are
    // discarded.
    GDISmartProto.getDescriptor();
    GDIInReachTracking.getDescriptor();
  }
}
