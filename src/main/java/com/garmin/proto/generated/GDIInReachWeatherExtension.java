/*
 * Defines the protobuf extension that carries an InReachWeatherService message inside a Smart
 * message. A static block decodes the embedded file descriptor against the Smart and
 * InReachWeather descriptors, then attaches the extension object to the first extension in it. The
 * registerAllExtensions overloads let a parser recognize the field, so it is decoded as a typed
 * message.
 */
package com.garmin.proto.generated;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;

public final class GDIInReachWeatherExtension {
  private GDIInReachWeatherExtension() {}
  
  /**
   * The full-registry overload casts down and delegates here, so this add call is the single
   * registration point.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
    registry.add(inreachWeatherService);
  }
  
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }
  /**
   * Constant for callers; the registered extension reads its tag from the descriptor decoded
   * below.
   */
  public static final  int INREACH_WEATHER_SERVICE_FIELD_NUMBER = 34;
  /**
   * <pre>
   ****
   * the SMART InReach Weather service extension definition
   * </pre>
   */
  public static final  com.google.protobuf.GeneratedMessage.GeneratedExtension<
      com.garmin.proto.generated.GDISmartProto.Smart, GDIInReachWeather.InReachWeatherService> inreachWeatherService = GeneratedMessage
          .newFileScopedGeneratedExtension(
              GDIInReachWeather.InReachWeatherService.class,
              GDIInReachWeather.InReachWeatherService.getDefaultInstance());

  /**
   * The value is set during class initialization by the static block.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Encoded descriptor bytes stored as concatenated string literals and parsed by the protobuf
    // runtime.
    String[] descriptorData = {
      "\n\037inreach_weather_extension.proto\032\013smart" +
      ".proto\032\025inreach_weather.proto:X\n\027inreach" +
      "_weather_service\022\006.Smart\030\" \001(\0132/.GDI.Pro" +
      "to.InReachWeather.InReachWeatherServiceB" +
      "8\n\032com.garmin.proto.generatedB\032GDIInReac" +
      "hWeatherExtension"
    };
    // Smart and InReachWeather descriptors must exist before this file's descriptor can resolve
    // the types its extension refers to.
    Descriptors.FileDescriptor[] dependencies = new Descriptors.FileDescriptor[] {
        GDISmartProto.getDescriptor(),
        GDIInReachWeather.getDescriptor(),
      };
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(
        descriptorData, dependencies);
    // Until this call the extension has no descriptor; index 0 selects the first extension
    // declared in this file.
    inreachWeatherService.internalInit(descriptor.getExtensions().get(0));
    GDISmartProto.getDescriptor();
    GDIInReachWeather.getDescriptor();
  }
}
