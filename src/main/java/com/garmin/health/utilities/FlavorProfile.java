package com.garmin.health.utilities;

/**
 * Represents the various different profiles supported by the API.
 */
public enum FlavorProfile {
	/** Supported by Streaming flavors of the API */
	STREAMING,
	/** Supported by Syncing flavors of the API */
	SYNCING,
	/** Supported by Qualcomm flavors of the API */
	QUALCOMM,
	/** Supported by Core flavors of the API */
	CORE
}
