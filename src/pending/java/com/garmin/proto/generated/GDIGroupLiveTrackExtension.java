package com.garmin.proto.generated;

public final class GDIGroupLiveTrackExtension {
	private GDIGroupLiveTrackExtension() {
	}

	public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
		registry.add(groupLiveTrackService);
	}

	public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
		registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
	}

	public static final int GROUP_LIVE_TRACK_SERVICE_FIELD_NUMBER = 14;
	public static final com.google.protobuf.GeneratedMessage.j<com.garmin.proto.generated.GDISmartProto.Smart, com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService> groupLiveTrackService = com.google.protobuf.GeneratedMessage
			.a(com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService.class, com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService.getDefaultInstance());

	public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
	static {
		descriptor = com.google.protobuf.Descriptors.FileDescriptor.a(new java.lang.String[] {""}, new com.google.protobuf.Descriptors.FileDescriptor[] { com.garmin.proto.generated.GDISmartProto.getDescriptor(),
				com.garmin.proto.generated.GDIGroupLiveTrack.getDescriptor() });
		groupLiveTrackService.a(descriptor.m().get(0));
		com.garmin.proto.generated.GDISmartProto.getDescriptor();
		com.garmin.proto.generated.GDIGroupLiveTrack.getDescriptor();
	}
}
