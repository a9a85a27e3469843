/*
 * Lists spec version constants, each tied to a short code, and provides a lookup from code to
 * constant. Codes run from 0 to 68 without gaps in declaration order, so every constant except
 * INVALID has a code equal to its ordinal, and INVALID alone uses 255.
 */
package com.garmin.health;

public enum SpecVersion {
	_5_1((short)0),
	_5_2((short)1),
	_5_3((short)2),
	_5_4((short)3),
	_5_5((short)4),
	_5_6((short)5),
	_5_7((short)6),
	_5_8((short)7),
	_5_9((short)8),
	_5_10((short)9),
	_5_10A((short)10),
	_5_10B((short)11),
	_5_10C((short)12),
	_5_10D((short)13),
	_5_11((short)14),
	_5_11A((short)15),
	_5_11B((short)16),
	_5_11C((short)17),
	_5_11D((short)18),
	_5_12((short)19),
	_5_12A((short)20),
	_5_12B((short)21),
	_5_12C((short)22),
	_5_12D((short)23),
	_5_13((short)24),
	_5_13A((short)25),
	_5_13B((short)26),
	_5_13C((short)27),
	_5_13D((short)28),
	_5_14((short)29),
	_5_14A((short)30),
	_5_14B((short)31),
	_5_14C((short)32),
	_5_14D((short)33),
	_5_15((short)34),
	_5_15A((short)35),
	_5_15B((short)36),
	_5_15C((short)37),
	_5_15D((short)38),
	_5_1_MINUS((short)39),
	_5_1_PLUS((short)40),
	_5_2_MINUS((short)41),
	_5_2_PLUS((short)42),
	_5_3_MINUS((short)43),
	_5_3_PLUS((short)44),
	_5_4_MINUS((short)45),
	_5_4_PLUS((short)46),
	_5_5_MINUS((short)47),
	_5_5_PLUS((short)48),
	_5_6_MINUS((short)49),
	_5_6_PLUS((short)50),
	_5_7_MINUS((short)51),
	_5_7_PLUS((short)52),
	_5_8_MINUS((short)53),
	_5_8_PLUS((short)54),
	_5_9_MINUS((short)55),
	_5_9_PLUS((short)56),
	_5_10_MINUS((short)57),
	_5_10_PLUS((short)58),
	_5_11_MINUS((short)59),
	_5_11_PLUS((short)60),
	_5_12_MINUS((short)61),
	_5_12_PLUS((short)62),
	_5_13_MINUS((short)63),
	_5_13_PLUS((short)64),
	_5_14_MINUS((short)65),
	_5_14_PLUS((short)66),
	_5_15_MINUS((short)67),
	_5_15_PLUS((short)68),

	INVALID((short)255);

	protected short code;

	SpecVersion(short code)
	{
		this.code = code;
	}

	public static SpecVersion fromCode(Short code) {
		SpecVersion[] versions = values();
		int count = versions.length;

		// Matches on the code field, not the ordinal, so the lookup still works if the constants
		// are reordered. For example, 12 gives _5_10C, 69 gives INVALID because no constant holds
		// it, and 255 gives INVALID by direct match; a null code throws NullPointerException when
		// unboxed.
		for(int index = 0; index < count; ++index) {
			SpecVersion version = versions[index];
			if ((short)code == version.code) {
				return version;
			}
		}

		return INVALID;
	}

	public short getCode() {
		return this.code;
	}

	public static String nameOf(SpecVersion type) {
		return type.name();
	}
}
