/*
 * Enumerates supported device models as constants that travel through Android Parcels by their
 * name string. Three unmodifiable sets group the vivofit, vivosmart and vivoactive models for
 * membership checks. Apart from the constants, a small static map pairs two integer ids with
 * names. getNameById and getIdByName look that map up in each direction, falling back to an empty
 * string or DEFAULT_ID.
 */
package com.garmin.health;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public enum DeviceModel implements Parcelable {
    D2_AIR_X10,
    ENDURO,
    ENDURO_2,
    EPIX,
    EPIX_PRO,
    FENIX_5,
    FENIX_5S,
    FENIX_5S_PLUS,
    FENIX_5X,
    FENIX_5X_PLUS,
    FENIX_5_PLUS,
    FENIX_6,
    FENIX_6S,
    FENIX_6S_PRO,
    FENIX_6S_PRO_SOLAR,
    FENIX_6X_PRO,
    FENIX_6_PRO,
    FENIX_6_PRO_SOLAR,
    FENIX_7,
    FENIX_7S,
    FENIX_7X,
    FENIX_7_PRO,
    FENIX_INSTINCT,
    FENIX_INSTINCT_SOLAR,
    FORERUNNER_165,
    FORERUNNER_245,
    FORERUNNER_245_MUSIC,
    FORERUNNER_255,
    FORERUNNER_255S,
    FORERUNNER_255S_MUSIC,
    FORERUNNER_255_MUSIC,
    FORERUNNER_265,
    FORERUNNER_35,
    FORERUNNER_45,
    FORERUNNER_55,
    FORERUNNER_645,
    FORERUNNER_645_MUSIC,
    FORERUNNER_745,
    FORERUNNER_945,
    FORERUNNER_945_LTE,
    FORERUNNER_955,
    FORERUNNER_965,
    INDEX_S2_SMART_SCALE,
    INSTINCT_2,
    INSTINCT_2S,
    INSTINCT_2X_SOLAR,
    INSTINCT_CROSSOVER,
    LILY,
    MARQ_2,
    MARQ_ADVENTURER,
    MARQ_ATHLETE,
    MARQ_AVIATOR,
    MARQ_CAPTAIN,
    MARQ_COMMANDER,
    MARQ_DRIVER,
    MARQ_EXPEDITION,
    MARQ_GUIDE,
    QUATIX_5,
    TACTIX_7,
    TACTIX_7_OLED,
    TACTIX_CHARLIE,
    TACTIX_DELTA,
    TACTIX_DELTA_SOLAR,
    VENU,
    VENU_2,
    VENU_2S,
    VENU_2_PLUS,
    VENU_3,
    VENU_SQ,
    VENU_SQ_2,
    VENU_SQ_2_MUSIC,
    VIVOACTIVEHR,
    VIVOACTIVE_3,
    VIVOACTIVE_3_MUSIC,
    VIVOACTIVE_4,
    VIVOACTIVE_4S,
    VIVOACTIVE_4_LEGACY,
    VIVOACTIVE_5,
    VIVOFIT_1,
    VIVOFIT_2,
    VIVOFIT_3,
    VIVOFIT_4,
    VIVOMOVE_3,
    VIVOMOVE_3S,
    VIVOMOVE_HR,
    VIVOMOVE_LUXE,
    VIVOMOVE_SPORT,
    VIVOMOVE_STYLE,
    VIVOMOVE_TREND,
    VIVOSMARTHR,
    VIVOSMART_3,
    VIVOSMART_4,
    VIVOSMART_5,
    VIVOSPORT;

    /**
     * Each wrapper rejects add or remove with UnsupportedOperationException, so the groupings stay
     * fixed. The EnumSet underneath iterates in declaration order.
     */
    public static final Set<DeviceModel> VIVOFIT_FAMILY = Collections.unmodifiableSet(EnumSet.of(VIVOFIT_1, VIVOFIT_2, VIVOFIT_3, VIVOFIT_4));
    public static final Set<DeviceModel> VIVOSMART_FAMILY = Collections.unmodifiableSet(EnumSet.of(VIVOSMARTHR, VIVOSMART_3, VIVOSMART_4, VIVOSMART_5));
    public static final Set<DeviceModel> VIVOACTIVE_FAMILY = Collections.unmodifiableSet(EnumSet.of(VIVOACTIVEHR, VIVOACTIVE_3, VIVOACTIVE_3_MUSIC, VIVOACTIVE_4, VIVOACTIVE_4S, VIVOACTIVE_4_LEGACY, VIVOACTIVE_5));

    /**
     * Android finds this field by the name CREATOR when rebuilding a DeviceModel from a Parcel, so
     * the field must keep that name.
     */
    public static final Creator<DeviceModel> CREATOR = new DeviceModelCreator();

    /**
     * These ids key namesById and are not enum ordinals. Their names are not constants of this
     * enum, so DeviceModel.valueOf would reject them.
     */
    public static final int ASSIOMA_UNO_ID = 10;
    public static final int ASSIOMA_DUO_ID = 12;
    public static final int DEFAULT_ID = Constants.INVALID_ID;

    /**
     * Filled once by the static block below and only read afterwards; it holds just the two
     * entries put there.
     */
    private static final Map<Integer, String> namesById = new HashMap<>();
    static {
		namesById.put(ASSIOMA_UNO_ID, "ASSIOMA_UNO");
		namesById.put(ASSIOMA_DUO_ID, "ASSIOMA_DUO");
    }

    /**
     * A null or unknown id, e.g. 11, fails containsKey and yields the empty string rather than
     * null; 10 yields ASSIOMA_UNO.
     */
    public static String getNameById(Integer id) {
        return (namesById.containsKey(id) ? namesById.get(id) : "");
    }

    /**
     * Scans the entries in a loop, calling equals on the stored value, so a null name matches
     * nothing and returns DEFAULT_ID. The match is case-sensitive: ASSIOMA_DUO returns 12, while a
     * differently cased name returns DEFAULT_ID.
     */
    public static Integer getIdByName(String name) {
        for (Map.Entry<Integer, String> entry : namesById.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return DEFAULT_ID;
    }

    /**
     * The model's name as the service's notifications show it.
     */
    public String simpleName() {
        return name();
    }

    @Override
    public int describeContents() {
        // Nothing written holds file descriptors, so no content flags are set.
        return 0;
    }

    /**
     * Writes the constant's name, which {@link DeviceModelCreator} reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
