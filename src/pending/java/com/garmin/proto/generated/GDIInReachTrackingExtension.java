package com.garmin.proto.generated;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;

public final class GDIInReachTrackingExtension {
  private GDIInReachTrackingExtension() {}
  
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
    registry.add(inreachTrackingService);
  }
  
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }
  public static final  int INREACH_TRACKING_SERVICE_FIELD_NUMBER = 28;
  /**
   * <pre>
   ****
   * the SMART InReach Tracking service extension definition
   * </pre>
   *
   * @return extension definition with SMART instance as input
   */
  public static final  com.google.protobuf.GeneratedMessage.j<
      com.garmin.proto.generated.GDISmartProto.Smart, GDIInReachTracking.InReachTrackingService> inreachTrackingService = GeneratedMessage
          .a(
              GDIInReachTracking.InReachTrackingService.class,
              GDIInReachTracking.InReachTrackingService.getDefaultInstance());

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      ""
    };
    Descriptors.FileDescriptor[] dependencies = new Descriptors.FileDescriptor[] {
        GDISmartProto.getDescriptor(),
        GDIInReachTracking.getDescriptor(),
      };
    descriptor = Descriptors.FileDescriptor
      .a(
        descriptorData, dependencies);
    inreachTrackingService.a(descriptor.m().get(0));
    GDISmartProto.getDescriptor();
    GDIInReachTracking.getDescriptor();
  }
}
