/*
 * Enumerates file kinds by short code; fromCode scans every constant in declaration order and
 * returns INVALID when no code matches.
 */
package com.garmin.health;

public enum FileType {
	FIRMWARE((short) 1),
	BMP((short) 2),
	JPG((short) 3),
	DSI_CONFIG((short) 4),
	MEMORY_DUMP((short) 5),
	IMAGE_CUBE((short) 6),
	LOG((short) 7),
	XML((short) 8),
	FIT((short) 128),
	INVALID((short) 255);

	protected short code;

	FileType(short code) {
		this.code = code;
	}

	public short getCode() {
		return code;
	}

	public static FileType fromCode(Short code) {
		for (FileType v : FileType.values()) {
			// The Short argument is unboxed here, so a null code throws.
			if (code == v.getCode()) {
				return v;
			}
		}
		return INVALID;
	}

	public static String toName(FileType value) {
		return value.name();
	}
}
