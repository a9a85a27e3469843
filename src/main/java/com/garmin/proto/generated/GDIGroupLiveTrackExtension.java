package com.garmin.proto.generated;

public final class GDIGroupLiveTrackExtension {
	private GDIGroupLiveTrackExtension() {
	}

	public static void registerAllExtensions(repack.com.google.protobuf.ExtensionRegistryLite registry) {
		registry.add(groupLiveTrackService);
	}

	public static void registerAllExtensions(repack.com.google.protobuf.ExtensionRegistry registry) {
		registerAllExtensions((repack.com.google.protobuf.ExtensionRegistryLite) registry);
	}

	public static final int GROUP_LIVE_TRACK_SERVICE_FIELD_NUMBER = 14;
	public static final repack.com.google.protobuf.GeneratedMessage.j<com.garmin.proto.generated.GDISmartProto.Smart, com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService> groupLiveTrackService = repack.com.google.protobuf.GeneratedMessage
			.a(com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService.class, com.garmin.proto.generated.GDIGroupLiveTrack.GroupLiveTrackService.getDefaultInstance());

	public static repack.com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	private static repack.com.google.protobuf.Descriptors.FileDescriptor descriptor;
	static {
		descriptor = repack.com.google.protobuf.Descriptors.FileDescriptor.a(new java.lang.String[] {""}, new repack.com.google.protobuf.Descriptors.FileDescriptor[] { com.garmin.proto.generated.GDISmartProto.getDescriptor(),
				com.garmin.proto.generated.GDIGroupLiveTrack.getDescriptor() });
		groupLiveTrackService.a(descriptor.m().get(0));
		com.garmin.proto.generated.GDISmartProto.getDescriptor();
		com.garmin.proto.generated.GDIGroupLiveTrack.getDescriptor();
	}
}
