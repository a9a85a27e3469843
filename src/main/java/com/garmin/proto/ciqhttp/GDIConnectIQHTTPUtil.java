/*
 * Helpers for Connect IQ HTTP messages carried as protobuf extensions. One pair attaches a
 * CapabilitiesRequest to a FeatureCapabilitiesRequest builder and reads a CapabilitiesResponse
 * back out of a FeatureCapabilitiesResponse; another pair wraps a ConnectIQHTTPService in a Smart
 * message and reads it back. registerExtensions prepares a registry so parsed messages expose
 * these extensions.
 */
package com.garmin.proto.ciqhttp;

import com.garmin.proto.generated.GDIConnectIQHTTPExtension;
import com.garmin.proto.generated.GDIConnectIQHTTPProto;
import com.garmin.proto.generated.GDIConnectIQHTTPProto.CapabilitiesRequest;
import com.garmin.proto.generated.GDIConnectIQHTTPProto.CapabilitiesResponse;
import com.garmin.proto.generated.GDIConnectIQHTTPProto.ConnectIQHTTPService;
import com.garmin.proto.generated.GDICore.FeatureCapabilitiesRequest;
import com.garmin.proto.generated.GDICore.FeatureCapabilitiesResponse;
import com.garmin.proto.generated.GDISmartProto.Smart;

import com.google.protobuf.ExtensionRegistryLite;

@SuppressWarnings("UnusedDeclaration")
public class GDIConnectIQHTTPUtil {

	/** Utility class */
	private GDIConnectIQHTTPUtil() {
	}

	// region Application Methods
	@Deprecated
	public static void setAppFeatureCapabilities(FeatureCapabilitiesRequest.Builder builder, CapabilitiesRequest request) {
		builder.setExtension(CapabilitiesRequest.connectIqRequest, request);
	}

	public static void setAppFeatureCapabilities(FeatureCapabilitiesRequest.Builder builder,
			CapabilitiesRequest.Builder capabilitiesRequestBuilder) {

		// The nested request is built now, so later changes to capabilitiesRequestBuilder do not
		// reach the outer builder.
		builder.setExtension(CapabilitiesRequest.connectIqRequest, capabilitiesRequestBuilder.build());
	}

	public static CapabilitiesResponse getDeviceFeatureCapabilities(FeatureCapabilitiesResponse response) {
		// The response must not be null; one without the extension yields null.
		if (response.hasExtension(CapabilitiesResponse.connectIqRequest)) {
			return response.getExtension(CapabilitiesResponse.connectIqRequest);
		}
		return null;
	}
	// endregion Application Methods

	// region Device Methods
	public static ConnectIQHTTPService getService(Smart smart) {
		if (smart != null && smart.hasExtension(GDIConnectIQHTTPExtension.connectIqHttpService)) {
			return smart.getExtension(GDIConnectIQHTTPExtension.connectIqHttpService);
		}
		return null;
	}
	// endregion Device Methods

	// region Common Methods
	public static Smart createSmart(ConnectIQHTTPService.Builder builder) {
		// Builds the service first and delegates to the one-argument overload, so the Smart holds
		// the builder's state at this moment.
		return createSmart(builder.build());
	}

	@Deprecated
	public static Smart createSmart(ConnectIQHTTPService service) {
		Smart.Builder builder = Smart.newBuilder();
		setService(builder, service);
		return builder.build();
	}

	/**
	 * Registers the extensions of both generated classes; parsing with a registry that lacks them
	 * leaves these fields unread, so hasExtension reports false.
	 */
	public static void registerExtensions(ExtensionRegistryLite registry) {
		GDIConnectIQHTTPProto.registerAllExtensions(registry);
		GDIConnectIQHTTPExtension.registerAllExtensions(registry);
	}

	@Deprecated
	public static void setService(Smart.Builder builder, ConnectIQHTTPService service) {
		builder.setExtension(GDIConnectIQHTTPExtension.connectIqHttpService, service);
	}
	//endregion Common Methods
}
