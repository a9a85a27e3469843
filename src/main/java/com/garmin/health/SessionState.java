package com.garmin.health;

/**
 * The states that a logging session can be in.
 */
public enum SessionState {
	/**
	 * disabled = 0, disconnected = 1, searching = 2, ready = 3, logging = 4, paused = 5, data = 6, error = 7
	 */
	DISABLED((short) 0),
	DISCONNECTED((short) 1),
	SEARCHING((short) 2),
	READY((short) 3),
	LOGGING((short) 4),
	PAUSED((short) 5),
	DATA((short) 6),
	ERROR((short) 7),
	INVALID((short) 255);

	/**
	 * Linear scan by code. Codes outside 0 to 7 map to INVALID.
	 */
	public static SessionState fromCode(Short aCode) {
		for (SessionState v : values()) {
			if (aCode == v.code) {
				return v;
			}
		}
		return INVALID;
	}

	/**
	 * Codes must stay unique for fromCode to find each state.
	 */
	protected short code;
	SessionState(short aCode) { this.code = aCode; }
	public short getCode() { return code; }

	public static String nameOf(SessionState aValue) {
		return aValue.name();
	}
}
