/*
 * Maps each acclimatization state to its numeric code and back. fromValue checks every constant in
 * turn and returns INVALID (255) when no code matches.
 */
package com.garmin.health;

/**
 * Acclimatization
 * 
 */
public enum Acclimatization {

	DEACCLIMATIZING((short) 0), 

	ACCLIMATIZING((short) 1), 

	ACCLIMATIZED((short) 2), 

	INVALID((short) 255);

	protected short value;
	private Acclimatization(short value) {
		this.value = value;
	}
	public static Acclimatization fromValue(java.lang.Short value) {
		for (Acclimatization obj : Acclimatization.values()) {
			if (value == obj.value) {
				return obj;
			}
		}
		return INVALID;
	}

	public static String toName(Acclimatization type) {
		return type.name();
	}
	public short getValue() {
		return value;
	}
}
