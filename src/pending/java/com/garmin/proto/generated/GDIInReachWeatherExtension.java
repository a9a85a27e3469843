package com.garmin.proto.generated;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;

public final class GDIInReachWeatherExtension {
  private GDIInReachWeatherExtension() {}
  
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
    registry.add(inreachWeatherService);
  }
  
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }
  public static final  int INREACH_WEATHER_SERVICE_FIELD_NUMBER = 34;
  /**
   * <pre>
   ****
   * the SMART InReach Weather service extension definition
   * </pre>
   */
  public static final  com.google.protobuf.GeneratedMessage.j<
      com.garmin.proto.generated.GDISmartProto.Smart, GDIInReachWeather.InReachWeatherService> inreachWeatherService = GeneratedMessage
          .a(
              GDIInReachWeather.InReachWeatherService.class,
              GDIInReachWeather.InReachWeatherService.getDefaultInstance());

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
        GDIInReachWeather.getDescriptor(),
      };
    descriptor = Descriptors.FileDescriptor
      .a(
        descriptorData, dependencies);
    inreachWeatherService.a(descriptor.m().get(0));
    GDISmartProto.getDescriptor();
    GDIInReachWeather.getDescriptor();
  }
}
