/*
 * Declares the group live track service as an extension of Smart and ties it to a file descriptor
 * built when the class loads. The static block decodes a serialized descriptor against the Smart
 * and group live track descriptors, then binds the extension field to that file's first extension.
 * registerAllExtensions hands the field to a registry so parsers can recognize it.
 */
package com.garmin.proto.generated;

public final class GDIGroupLiveTrackExtension {
	private GDIGroupLiveTrackExtension() {
	}

	public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
		registry.add(groupLiveTrackService);
	}

	public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
		// The cast selects the Lite overload; without it the call would resolve to this same
		// method and recurse until the stack overflows.
		registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
	}

	/**
	 * Tag number under which the service is stored inside a Smart message.
	 */
	public static final int GROUP_LIVE_TRACK_SERVICE_FIELD_NUMBER = 14;
	public static final com.google.protobuf.GeneratedMessage.GeneratedExtension<com.garmin.proto.generated.GDISmartProto.Smart, com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService> groupLiveTrackService = com.google.protobuf.GeneratedMessage
			.newFileScopedGeneratedExtension(com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService.class, com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService.getDefaultInstance());

	public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
	static {
		descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new java.lang.String[] {
                "\n group_live_track_extension.proto\032\013smar" +
                "t.proto\032\026group_live_track.proto:Y\n\030group" +
                "_live_track_service\022\006.Smart\030\016 \001(\0132/.GDI." +
                "Proto.GroupLiveTrack.GroupLiveTrackServi" +
                "ceB8\n\032com.garmin.proto.generatedB\032GDIGro" +
                "upLiveTrackExtension"}, new com.google.protobuf.Descriptors.FileDescriptor[] { com.garmin.proto.generated.GDISmartProto.getDescriptor(),
				com.garmin.proto.generated.GDIGroupLiveTrack.getDescriptor() });
		// Static fields initialize in textual order, so the extension object already exists here
		// but has no descriptor until this call.
		groupLiveTrackService.internalInit(descriptor.getExtensions().get(0));
		// Return values are discarded; these calls only ensure both dependency classes are
		// initialized.
		com.garmin.proto.generated.GDISmartProto.getDescriptor();
		com.garmin.proto.generated.GDIGroupLiveTrack.getDescriptor();
	}
}
