/*
 * Builds a table from drawable resource field names to their integer ids by reading a generated
 * R$drawable class through reflection when the class loads, then maps each device model to one of
 * those names. The static initializer tries a fixed list of packages in order and fills the shared
 * drawableIds map from the first class it finds. getDeviceDrawableId only reads that map by name.
 * The JVM runs the initializer before any call to the method, so a failed probe makes the whole
 * class unusable.
 */
package com.garmin.health;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Final, with only static members: all state lives in the one shared map.
 */
public final class DeviceDrawables {
    /**
     * Order matters: if a class exists in com.garmin.health, it wins, and a class in
     * com.garmin.health.api is never read.
     */
    private static final String[] packageNames = new String[]{"com.garmin.health", "com.garmin.health.api"};
    /**
     * Keys are field names exactly as declared in the resource class, and values are their int
     * ids. The map is public and mutable, so an entry that any caller puts or removes changes what
     * getDeviceDrawableId returns on every later call.
     */
    public static Map<String, Integer> drawableIds = new HashMap<>();

    // Collects all drawable resource ids from the first R$drawable class that can be found.
    static {
        Class<?> cls;
        // i indexes packageNames. The loop exits with cls set to the first class that loads, or
        // with cls null once both entries have been tried.
        int i = 0;
        while (true) {
            // The bound 2 matches packageNames.length. An entry added to the array without raising
            // this bound would never be probed.
            if (i >= 2) {
                cls = null;
                break;
            }
            try {
                cls = Class.forName(packageNames[i] + ".R$drawable");
                break;
            } catch (ClassNotFoundException e) {
                // A missing class is the expected result for every package but one, so the loop
                // moves to the next candidate instead of failing.
                i++;
            }
        }
        if (cls != null) {
            try {
                for (Field field : cls.getFields()) {
                    // getFields returns public instance fields too. Only static fields can be read
                    // with the null receiver passed to getInt below.
                    if (Modifier.isStatic(field.getModifiers())) {
                        drawableIds.put(field.getName(), field.getInt(null));
                    }
                }
            } catch (Exception e2) {
                // A reflection failure ends the loop at that field and keeps the entries already
                // put. The class still initializes, so names the loop never reached later return
                // -1.
                e2.printStackTrace();
            }
        } else {
            // Thrown from a static initializer, this reaches the first user of the class as
            // ExceptionInInitializerError, and later uses fail with NoClassDefFoundError.
            throw new RuntimeException("Could not find resource class in any of the expected locations.");
        }
    }

    /**
     * Returns the drawable resource id for the given device model, or -1 if no matching drawable exists.
     */
    public static int getDeviceDrawableId(DeviceModel deviceModel) {
        // name() gives the enum constant's declared identifier, so renaming a constant sends it to
        // the default branch with no compile error. A null deviceModel throws NullPointerException
        // here.
        switch (deviceModel.name()) {
            // Grouped labels fall through to one shared return, so every variant listed together
            // resolves to the same image.
            case "VENU_SQ_2":
            case "VENU_SQ_2_MUSIC":
                // getOrDefault yields -1 only when the key is absent. For example, VENU_SQ_2_MUSIC
                // returns the stored "venusq2" id if that field exists, and -1 if it does not; it
                // does not fall back to the default device image.
                return drawableIds.getOrDefault("venusq2", -1).intValue();
            case "VENU_2_PLUS":
            case "D2_AIR_X10":
                return drawableIds.getOrDefault("venu2plus", -1).intValue();
            case "MARQ_2":
                return drawableIds.getOrDefault("marq2", -1).intValue();
            case "MARQ_ADVENTURER":
            case "MARQ_AVIATOR":
            case "MARQ_COMMANDER":
            case "MARQ_EXPEDITION":
                return drawableIds.getOrDefault("marqexpedition", -1).intValue();
            case "FORERUNNER_255_MUSIC":
            case "FORERUNNER_255":
            case "FORERUNNER_255S":
            case "FORERUNNER_255S_MUSIC":
                return drawableIds.getOrDefault("forerunner255", -1).intValue();
            case "VENU_2":
                return drawableIds.getOrDefault("venu2", -1).intValue();
            case "VENU_3":
                return drawableIds.getOrDefault("venu3", -1).intValue();
            case "ENDURO_2":
                return drawableIds.getOrDefault("enduro2", -1).intValue();
            case "INSTINCT_2X_SOLAR":
            case "INSTINCT_2S":
            case "INSTINCT_2":
                return drawableIds.getOrDefault("instinct2", -1).intValue();
            case "VIVOMOVE_LUXE":
                return drawableIds.getOrDefault("vivomoveluxe", -1).intValue();
            case "VIVOACTIVEHR":
                return drawableIds.getOrDefault("vivoactivehr", -1).intValue();
            case "VIVOACTIVE_3":
            case "VIVOACTIVE_3_MUSIC":
                return drawableIds.getOrDefault("vivoactive3", -1).intValue();
            case "VIVOACTIVE_4":
            case "VIVOACTIVE_4_LEGACY":
                return drawableIds.getOrDefault("vivoactive4", -1).intValue();
            case "VIVOACTIVE_5":
                return drawableIds.getOrDefault("vivoactive5", -1).intValue();
            case "FENIX_5_PLUS":
                return drawableIds.getOrDefault("fenix5plus", -1).intValue();
            case "FENIX_6S_PRO":
            case "FENIX_6S_PRO_SOLAR":
                return drawableIds.getOrDefault("fenix6spro", -1).intValue();
            case "FENIX_6X_PRO":
                return drawableIds.getOrDefault("fenix6xpro", -1).intValue();
            case "FORERUNNER_165":
            case "FORERUNNER_965":
                return drawableIds.getOrDefault("forerunner965", -1).intValue();
            case "FORERUNNER_245":
                return drawableIds.getOrDefault("forerunner245", -1).intValue();
            case "FORERUNNER_265":
                return drawableIds.getOrDefault("forerunner265", -1).intValue();
            case "FORERUNNER_645":
            case "FORERUNNER_645_MUSIC":
                return drawableIds.getOrDefault("forerunner645", -1).intValue();
            case "FORERUNNER_745":
                return drawableIds.getOrDefault("forerunner745", -1).intValue();
            case "FORERUNNER_945":
            case "FORERUNNER_945_LTE":
                return drawableIds.getOrDefault("forerunner945", -1).intValue();
            case "FORERUNNER_955":
                return drawableIds.getOrDefault("forerunner955", -1).intValue();
            case "VIVOFIT_1":
                return drawableIds.getOrDefault("vivofit1", -1).intValue();
            case "VIVOFIT_2":
                return drawableIds.getOrDefault("vivofit2", -1).intValue();
            case "VIVOFIT_3":
                return drawableIds.getOrDefault("vivofit3", -1).intValue();
            case "VIVOFIT_4":
                return drawableIds.getOrDefault("vivofit4", -1).intValue();
            case "VIVOSPORT":
                return drawableIds.getOrDefault("vivosport", -1).intValue();
            case "FORERUNNER_35":
                // Keys must match the field name character for character, so "forerunner_35" with
                // the underscore is a different entry from "forerunner35".
                return drawableIds.getOrDefault("forerunner_35", -1).intValue();
            case "FORERUNNER_45":
                return drawableIds.getOrDefault("forerunner_45", -1).intValue();
            case "FORERUNNER_55":
                return drawableIds.getOrDefault("forerunner_55", -1).intValue();
            case "MARQ_GUIDE":
                return drawableIds.getOrDefault("marqaviator", -1).intValue();
            case "INSTINCT_CROSSOVER":
                return drawableIds.getOrDefault("instinctcrossover", -1).intValue();
            case "MARQ_ATHLETE":
                return drawableIds.getOrDefault("marqathlete", -1).intValue();
            case "QUATIX_5":
                return drawableIds.getOrDefault("quatix5", -1).intValue();
            case "FENIX_5":
                return drawableIds.getOrDefault("fenix5", -1).intValue();
            case "FENIX_6":
                return drawableIds.getOrDefault("fenix6", -1).intValue();
            case "FENIX_7":
            case "FENIX_7S":
            case "FENIX_7X":
                // FENIX_7, FENIX_7S and FENIX_7X all look up "fenix7" and so return one identical
                // id.
                return drawableIds.getOrDefault("fenix7", -1).intValue();
            case "TACTIX_7":
                return drawableIds.getOrDefault("tactix7", -1).intValue();
            case "EPIX":
            case "EPIX_PRO":
                return drawableIds.getOrDefault("epix", -1).intValue();
            case "LILY":
                return drawableIds.getOrDefault("lily", -1).intValue();
            case "VENU":
                return drawableIds.getOrDefault("venu", -1).intValue();
            case "VIVOMOVE_3S":
                return drawableIds.getOrDefault("vivomove3s", -1).intValue();
            case "VIVOMOVE_HR":
                return drawableIds.getOrDefault("vivomovehr", -1).intValue();
            case "FENIX_INSTINCT_SOLAR":
            case "FENIX_INSTINCT":
                return drawableIds.getOrDefault("instinct", -1).intValue();
            case "TACTIX_CHARLIE":
                return drawableIds.getOrDefault("tactixcharlie", -1).intValue();
            case "VIVOMOVE_3":
                return drawableIds.getOrDefault("vivomove3", -1).intValue();
            case "MARQ_CAPTAIN":
                return drawableIds.getOrDefault("marqcaptain", -1).intValue();
            case "FENIX_6_PRO_SOLAR":
            case "FENIX_6_PRO":
                return drawableIds.getOrDefault("fenix6pro", -1).intValue();
            case "FORERUNNER_245_MUSIC":
                return drawableIds.getOrDefault("forerunner245m", -1).intValue();
            case "FENIX_7_PRO":
                return drawableIds.getOrDefault("fenix7pro", -1).intValue();
            case "FENIX_5S":
                return drawableIds.getOrDefault("fenix5s", -1).intValue();
            case "FENIX_5X":
                return drawableIds.getOrDefault("fenix5x", -1).intValue();
            case "FENIX_6S":
                return drawableIds.getOrDefault("fenix6s", -1).intValue();
            case "VIVOSMARTHR":
                return drawableIds.getOrDefault("vivosmarthr", -1).intValue();
            case "VIVOSMART_3":
                return drawableIds.getOrDefault("vivosmart3", -1).intValue();
            case "VIVOSMART_4":
                return drawableIds.getOrDefault("vivosmart4", -1).intValue();
            case "VIVOSMART_5":
                return drawableIds.getOrDefault("vivosmart5", -1).intValue();
            case "VENU_2S":
                return drawableIds.getOrDefault("venu2s", -1).intValue();
            case "VENU_SQ":
                return drawableIds.getOrDefault("venusq", -1).intValue();
            case "MARQ_DRIVER":
                return drawableIds.getOrDefault("marqdriver", -1).intValue();
            case "TACTIX_DELTA_SOLAR":
            case "TACTIX_DELTA":
                return drawableIds.getOrDefault("tactixdelta", -1).intValue();
            case "TACTIX_7_OLED":
                return drawableIds.getOrDefault("tactix7oled", -1).intValue();
            case "FENIX_5S_PLUS":
                return drawableIds.getOrDefault("fenix5splus", -1).intValue();
            case "FENIX_5X_PLUS":
                return drawableIds.getOrDefault("fenix5xplus", -1).intValue();
            case "VIVOACTIVE_4S":
                return drawableIds.getOrDefault("vivoactive4s", -1).intValue();
            case "VIVOMOVE_SPORT":
                return drawableIds.getOrDefault("vivomovesport", -1).intValue();
            case "VIVOMOVE_STYLE":
                return drawableIds.getOrDefault("vivomovestyle", -1).intValue();
            case "VIVOMOVE_TREND":
                return drawableIds.getOrDefault("vivomovetrend", -1).intValue();
            case "ENDURO":
                return drawableIds.getOrDefault("fenix6xprosolar", -1).intValue();
            // A model whose name appears in no case above gets the "defaultdevice" image, or -1 if
            // the resource class has no such field.
            default:
                return drawableIds.getOrDefault("defaultdevice", -1).intValue();
        }
    }
}
