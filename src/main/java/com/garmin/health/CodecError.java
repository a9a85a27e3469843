/*
 * Four codec failure kinds: two buffer overruns, early frame end, unknown state.
 */
package com.garmin.health;

public enum CodecError {
	DECODE_BUFFER_OVERRUN, ENCODE_BUFFER_OVERRUN, UNEXPECTED_END_OF_FRAME, UNKNOWN_STATE
}
