/*
 * Keeps a fixed table of map and waypoint symbol ids, 0 through 185, each paired with an
 * upper-case name, and converts between the two. The SYMBOL_ constants hold the ids. A static
 * block, run once when the class loads, copies each constant into the private SYMBOL_NAMES map
 * together with its name. getSymbolName looks up a name by id and answers an empty string for
 * unknown ids. getSymbolId scans the map for an exact name and falls back to DEFAULT_SYMBOL_ID. No
 * method writes to the map after class initialization, so both lookups always see the same 186
 * entries.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * Map symbols.
 * Identifies the symbols available for use for map and other point locations such as waypoints
 */
public class MapSymbols {

    /**
     * Declarations run in rows whose ids step by 52. Ids 26 to 29 each lead a row of four, such as
     * 26, 78, 130 and 182. Ids 30 to 51 lead rows of three, and 0 to 25 lead rows of four again.
     * The static block lists the same ids in ascending order, which is the easier place to spot a
     * gap or a clash.
     */
    public static final int SYMBOL_DANGER = 26;
    public static final int SYMBOL_TUNNEL = 78;
    public static final int SYMBOL_TRACKS = 130;
    public static final int SYMBOL_ELK_WALLOW = 182;
    public static final int SYMBOL_STORE = 27;
    public static final int SYMBOL_ULTRALIGHT = 79;
    public static final int SYMBOL_TREED_QUARRY = 131;
    public static final int SYMBOL_SHED_ANTLERS = 183;
    /**
     * The registered names keep their digits as "DIVE1" and "DIVE2", with no separator, and
     * getSymbolId needs that exact form.
     */
    public static final int SYMBOL_DIVE1 = 28;
    public static final int SYMBOL_ZOO = 80;
    public static final int SYMBOL_TREE_STAND = 132;
    public static final int SYMBOL_TURKEY = 184;
    public static final int SYMBOL_DIVE2 = 29;
    public static final int SYMBOL_GEOCACHE = 81;
    public static final int SYMBOL_TRUCK = 133;
    public static final int SYMBOL_LOST_PHONE = 185;
    /**
     * From here each row holds three ids, for example 30, 82 and 134; a fourth would be 186, one
     * past 185, the highest id any constant uses.
     */
    public static final int SYMBOL_DRINKING_WATER = 30;
    public static final int SYMBOL_GEOCACHE_FOUND = 82;
    public static final int SYMBOL_UPLAND_GAME = 134;
    /**
     * This is not a symbol id: getSymbolId returns it when no name matches, and the static block
     * registers no name under this constant. Callers can compare a result from getSymbolId against
     * it to detect an unknown name.
     */
    public static final int DEFAULT_SYMBOL_ID = InvalidValues.INVALID_INT;
    public static final int SYMBOL_FACILITY = 31;
    public static final int SYMBOL_BLUE_FLAG = 83;
    public static final int SYMBOL_WATERFOWL = 135;
    public static final int SYMBOL_FASTFOOD = 32;
    public static final int SYMBOL_BLUE_PIN = 84;
    public static final int SYMBOL_WATER_SOURCE = 136;
    public static final int SYMBOL_FISH = 33;
    public static final int SYMBOL_BIKE_SIGN = 85;
    public static final int SYMBOL_MARINA = 137;
    public static final int SYMBOL_FITNESS = 34;
    public static final int SYMBOL_ICESKATE = 86;
    public static final int SYMBOL_STOP = 138;
    public static final int SYMBOL_FOREST = 35;
    public static final int SYMBOL_SNOWSKI = 87;
    public static final int SYMBOL_PIN_YLLW = 139;
    public static final int SYMBOL_FUEL = 36;
    public static final int SYMBOL_RADIO_BEACON = 88;
    public static final int SYMBOL_FLAG_YLLW = 140;
    public static final int SYMBOL_GLIDER = 37;
    public static final int SYMBOL_HORN = 89;
    public static final int SYMBOL_CRICLE_YLLW = 141;
    public static final int SYMBOL_GOLF = 38;
    public static final int SYMBOL_BEACH = 90;
    public static final int SYMBOL_TRIANGLE_YLLW = 142;
    public static final int SYMBOL_LODGING = 39;
    public static final int SYMBOL_BUOY = 91;
    public static final int SYMBOL_SQUARE_YLLW = 143;
    public static final int SYMBOL_DEER = 40;
    public static final int SYMBOL_WRECKER = 92;
    public static final int SYMBOL_STRT_INT = 144;
    public static final int SYMBOL_INFO = 41;
    public static final int SYMBOL_BUOY_AMBER = 93;
    public static final int SYMBOL_RED_CIRCLE = 145;
    public static final int SYMBOL_FACES = 42;
    public static final int SYMBOL_BUOY_BLACK = 94;
    public static final int SYMBOL_GREEN_CIRCLE = 146;
    public static final int SYMBOL_LIGHT = 43;
    public static final int SYMBOL_BUOY_BLUE = 95;
    public static final int SYMBOL_BLUE_CIRCLE = 147;
    public static final int SYMBOL_MAN_OVER_BOARD = 44;
    public static final int SYMBOL_BUOY_GREEN_WHITE = 96;
    public static final int SYMBOL_SM_YLLW_CIRCLE = 148;
    public static final int SYMBOL_FIRST_AID = 45;
    public static final int SYMBOL_BUOY_GREEN = 97;
    public static final int SYMBOL_SM_RED_CIRCLE = 149;
    public static final int SYMBOL_MINE = 46;
    public static final int SYMBOL_BUOY_GREEN_RED = 98;
    public static final int SYMBOL_SM_GREEN_CIRCLE = 150;
    public static final int SYMBOL_MOVIE = 47;
    public static final int SYMBOL_BUOY_ORANGE = 99;
    public static final int SYMBOL_SM_BLUE_CIRCLE = 151;
    public static final int SYMBOL_MUSEUM = 48;
    public static final int SYMBOL_BUOY_RED_GREEN = 100;
    public static final int SYMBOL_RED_A = 152;
    public static final int SYMBOL_OIL_FIELD = 49;
    public static final int SYMBOL_BUOY_RED_WHITE = 101;
    public static final int SYMBOL_RED_B = 153;
    public static final int SYMBOL_PARACHUTE = 50;
    public static final int SYMBOL_BUOY_RED = 102;
    public static final int SYMBOL_RED_C = 154;
    public static final int SYMBOL_PARK = 51;
    public static final int SYMBOL_BUOY_VIOLET = 103;
    public static final int SYMBOL_RED_D = 155;
    /**
     * Id 0, the lowest, leads the row 0, 52, 104 and 156; each id from 0 to 25 leads one of these
     * four-id rows.
     */
    public static final int SYMBOL_AIRPORT = 0;
    public static final int SYMBOL_PARKING = 52;
    public static final int SYMBOL_BUOY_WHITE = 104;
    public static final int SYMBOL_BLUE_1 = 156;
    public static final int SYMBOL_AMUSEMENT_PARK = 1;
    public static final int SYMBOL_PHARMACY = 53;
    public static final int SYMBOL_BUOY_WHITE_GREEN = 105;
    public static final int SYMBOL_BLUE_2 = 157;
    public static final int SYMBOL_ANCHOR = 2;
    public static final int SYMBOL_PICNIC = 54;
    public static final int SYMBOL_BUOY_WHITE_RED = 106;
    public static final int SYMBOL_BLUE_3 = 158;
    public static final int SYMBOL_BALL = 3;
    public static final int SYMBOL_PIZZA = 55;
    public static final int SYMBOL_BADGE = 107;
    public static final int SYMBOL_BLUE_4 = 159;
    public static final int SYMBOL_DOLLAR = 4;
    public static final int SYMBOL_POST_OFFICE = 56;
    public static final int SYMBOL_BELL = 108;
    public static final int SYMBOL_BLUE_TRIANGLE = 160;
    public static final int SYMBOL_MUG = 5;
    public static final int SYMBOL_RV_PARK = 57;
    public static final int SYMBOL_GREEN_BLOCK = 109;
    public static final int SYMBOL_GREEN_TRIANGLE = 161;
    public static final int SYMBOL_BLUE_BLOCK = 6;
    public static final int SYMBOL_HOUSE = 58;
    public static final int SYMBOL_RED_BLOCK = 110;
    public static final int SYMBOL_RED_TRIANGLE = 162;
    public static final int SYMBOL_BOAT_RAMP = 7;
    public static final int SYMBOL_RESTRICTED = 59;
    public static final int SYMBOL_FOOD_ASIAN = 111;
    public static final int SYMBOL_ALERT = 163;
    public static final int SYMBOL_BOWLING = 8;
    public static final int SYMBOL_KNIFE = 60;
    public static final int SYMBOL_FOOD_DELI = 112;
    public static final int SYMBOL_SNOW_MOBILE = 164;
    public static final int SYMBOL_BRIDGE = 9;
    public static final int SYMBOL_RESTROOMS = 61;
    public static final int SYMBOL_FOOD_ITALIAN = 113;
    public static final int SYMBOL_WIND_TURBINE = 165;
    public static final int SYMBOL_BUILDING = 10;
    public static final int SYMBOL_WEIGH_STATION = 62;
    public static final int SYMBOL_FOOD_SEAFOOD = 114;
    public static final int SYMBOL_CAMP_FIRE = 166;
    public static final int SYMBOL_CAMP = 11;
    public static final int SYMBOL_SCENIC = 63;
    public static final int SYMBOL_FOOD_STEAK = 115;
    public static final int SYMBOL_BINOCULARS = 167;
    public static final int SYMBOL_CAR = 12;
    public static final int SYMBOL_SCHOOL = 64;
    public static final int SYMBOL_GREEN_FLAG = 116;
    public static final int SYMBOL_KAYAK = 168;
    public static final int SYMBOL_CAR_RENTAL = 13;
    public static final int SYMBOL_WRECK = 65;
    public static final int SYMBOL_RED_FLAG = 117;
    public static final int SYMBOL_CANOE = 169;
    public static final int SYMBOL_CAR_REPAIR = 14;
    public static final int SYMBOL_SHOPPING_CART = 66;
    public static final int SYMBOL_GREEN_PIN = 118;
    public static final int SYMBOL_SHELTER = 170;
    public static final int SYMBOL_CEMETERY = 15;
    public static final int SYMBOL_SHORT_TOWER = 67;
    public static final int SYMBOL_RED_PIN = 119;
    public static final int SYMBOL_XSKI = 171;
    public static final int SYMBOL_CHURCH = 16;
    public static final int SYMBOL_SHOWERS = 68;
    public static final int SYMBOL_ATV = 120;
    public static final int SYMBOL_HUNTING = 172;
    public static final int SYMBOL_LARGE_CITY = 17;
    public static final int SYMBOL_SKIING = 69;
    public static final int SYMBOL_BIG_GAME = 121;
    public static final int SYMBOL_HORSE_TRACKS = 173;
    public static final int SYMBOL_MEDIUM_CITY = 18;
    public static final int SYMBOL_STADIUM = 70;
    public static final int SYMBOL_BLIND = 122;
    public static final int SYMBOL_TREE = 174;
    public static final int SYMBOL_SMALL_CITY = 19;
    public static final int SYMBOL_SUMMIT = 71;
    public static final int SYMBOL_BLOOD_TRAIL = 123;
    public static final int SYMBOL_LIGHTHOUSE = 175;
    public static final int SYMBOL_CIVIL = 20;
    public static final int SYMBOL_SWIMMING = 72;
    public static final int SYMBOL_COVER = 124;
    public static final int SYMBOL_PRIVATE = 176;
    public static final int SYMBOL_CONTROLLED = 21;
    public static final int SYMBOL_TALL_TOWER = 73;
    public static final int SYMBOL_COVEY = 125;
    public static final int SYMBOL_CIRCLE_X = 177;
    public static final int SYMBOL_GAS_PLUS = 22;
    public static final int SYMBOL_PHONE = 74;
    public static final int SYMBOL_FOOD_SOURCE = 126;
    public static final int SYMBOL_CREEK_CROSSING = 178;
    public static final int SYMBOL_CROSSING = 23;
    public static final int SYMBOL_TOLL_BOOTH = 75;
    public static final int SYMBOL_FURBEARER = 127;
    public static final int SYMBOL_DEER_SIGN_SCRAPE = 179;
    public static final int SYMBOL_DAM = 24;
    public static final int SYMBOL_TRAIL_HEAD = 76;
    public static final int SYMBOL_LODGE = 128;
    public static final int SYMBOL_DEER_SIGN_RUB = 180;
    public static final int SYMBOL_SKULL = 25;
    public static final int SYMBOL_TRUCK_STOP = 77;
    public static final int SYMBOL_SMALL_GAME = 129;
    /**
     * SYMBOL_ELK, 181, closes the row led by 25 (25, 77, 129, 181). It is the last constant
     * declared but not the highest id.
     */
    public static final int SYMBOL_ELK = 181;

    /**
     * Each key is a symbol id, and each value is the constant's name without the SYMBOL_ prefix.
     * The static block must stay below this declaration. Java runs static initializers in source
     * order and rejects a simple-name use of a static field before the field is declared.
     */
    private static final Map<Integer, String> SYMBOL_NAMES = new HashMap<>();

    /**
     * Uses two map lookups: containsKey decides whether the id is known, then get fetches the
     * name. An int argument is boxed to Integer. An id with no entry yields "" rather than null,
     * and so does null, since no null key is ever put. Example: 26 gives "DANGER", and 186 gives
     * "".
     */
    public static String getSymbolName(Integer symbolId) {
        if (SYMBOL_NAMES.containsKey(symbolId)) {
            return SYMBOL_NAMES.get(symbolId);
        } else {
            return "";
        }
    }

    /**
     * Scans every entry and compares with String.equals, so matching is exact and case-sensitive.
     * "DANGER" gives 26, while "danger" or "SYMBOL_DANGER" gives DEFAULT_SYMBOL_ID. All 186 names
     * differ, so at most one entry matches, and HashMap iteration order cannot change the answer.
     * A null name matches nothing, because it is the argument to equals, not the receiver.
     */
    public static Integer getSymbolId(String symbolName) {
        for (Map.Entry<Integer, String> lookupEntry : SYMBOL_NAMES.entrySet()) {
            if (lookupEntry.getValue().equals(symbolName)) {
                return lookupEntry.getKey();
            }
        }

        // Reached for an empty, null or unregistered name; the result is boxed to Integer and is
        // never null.
        return DEFAULT_SYMBOL_ID;
    }

    static {
        // Runs once on class load, after SYMBOL_NAMES exists. Entries go in by ascending id, 0
        // through 185, one put per constant, and each string is the constant's name with SYMBOL_
        // removed. A new symbol needs both a constant and a put here. Without the put,
        // getSymbolName returns "" for the new id and getSymbolId cannot find its name.
        SYMBOL_NAMES.put(SYMBOL_AIRPORT, "AIRPORT");
        SYMBOL_NAMES.put(SYMBOL_AMUSEMENT_PARK, "AMUSEMENT_PARK");
        SYMBOL_NAMES.put(SYMBOL_ANCHOR, "ANCHOR");
        SYMBOL_NAMES.put(SYMBOL_BALL, "BALL");
        SYMBOL_NAMES.put(SYMBOL_DOLLAR, "DOLLAR");
        SYMBOL_NAMES.put(SYMBOL_MUG, "MUG");
        SYMBOL_NAMES.put(SYMBOL_BLUE_BLOCK, "BLUE_BLOCK");
        SYMBOL_NAMES.put(SYMBOL_BOAT_RAMP, "BOAT_RAMP");
        SYMBOL_NAMES.put(SYMBOL_BOWLING, "BOWLING");
        SYMBOL_NAMES.put(SYMBOL_BRIDGE, "BRIDGE");
        SYMBOL_NAMES.put(SYMBOL_BUILDING, "BUILDING");
        SYMBOL_NAMES.put(SYMBOL_CAMP, "CAMP");
        SYMBOL_NAMES.put(SYMBOL_CAR, "CAR");
        SYMBOL_NAMES.put(SYMBOL_CAR_RENTAL, "CAR_RENTAL");
        SYMBOL_NAMES.put(SYMBOL_CAR_REPAIR, "CAR_REPAIR");
        SYMBOL_NAMES.put(SYMBOL_CEMETERY, "CEMETERY");
        SYMBOL_NAMES.put(SYMBOL_CHURCH, "CHURCH");
        SYMBOL_NAMES.put(SYMBOL_LARGE_CITY, "LARGE_CITY");
        SYMBOL_NAMES.put(SYMBOL_MEDIUM_CITY, "MEDIUM_CITY");
        SYMBOL_NAMES.put(SYMBOL_SMALL_CITY, "SMALL_CITY");
        SYMBOL_NAMES.put(SYMBOL_CIVIL, "CIVIL");
        SYMBOL_NAMES.put(SYMBOL_CONTROLLED, "CONTROLLED");
        SYMBOL_NAMES.put(SYMBOL_GAS_PLUS, "GAS_PLUS");
        SYMBOL_NAMES.put(SYMBOL_CROSSING, "CROSSING");
        SYMBOL_NAMES.put(SYMBOL_DAM, "DAM");
        SYMBOL_NAMES.put(SYMBOL_SKULL, "SKULL");
        // HashMap.put replaces any earlier value for the same key, so a repeated id here would
        // silently drop a name. Each id from 0 to 185 appears exactly once.
        SYMBOL_NAMES.put(SYMBOL_DANGER, "DANGER");
        SYMBOL_NAMES.put(SYMBOL_STORE, "STORE");
        SYMBOL_NAMES.put(SYMBOL_DIVE1, "DIVE1");
        SYMBOL_NAMES.put(SYMBOL_DIVE2, "DIVE2");
        SYMBOL_NAMES.put(SYMBOL_DRINKING_WATER, "DRINKING_WATER");
        SYMBOL_NAMES.put(SYMBOL_FACILITY, "FACILITY");
        SYMBOL_NAMES.put(SYMBOL_FASTFOOD, "FASTFOOD");
        SYMBOL_NAMES.put(SYMBOL_FISH, "FISH");
        SYMBOL_NAMES.put(SYMBOL_FITNESS, "FITNESS");
        SYMBOL_NAMES.put(SYMBOL_FOREST, "FOREST");
        SYMBOL_NAMES.put(SYMBOL_FUEL, "FUEL");
        SYMBOL_NAMES.put(SYMBOL_GLIDER, "GLIDER");
        SYMBOL_NAMES.put(SYMBOL_GOLF, "GOLF");
        SYMBOL_NAMES.put(SYMBOL_LODGING, "LODGING");
        SYMBOL_NAMES.put(SYMBOL_DEER, "DEER");
        SYMBOL_NAMES.put(SYMBOL_INFO, "INFO");
        SYMBOL_NAMES.put(SYMBOL_FACES, "FACES");
        SYMBOL_NAMES.put(SYMBOL_LIGHT, "LIGHT");
        SYMBOL_NAMES.put(SYMBOL_MAN_OVER_BOARD, "MAN_OVER_BOARD");
        SYMBOL_NAMES.put(SYMBOL_FIRST_AID, "FIRST_AID");
        SYMBOL_NAMES.put(SYMBOL_MINE, "MINE");
        SYMBOL_NAMES.put(SYMBOL_MOVIE, "MOVIE");
        SYMBOL_NAMES.put(SYMBOL_MUSEUM, "MUSEUM");
        SYMBOL_NAMES.put(SYMBOL_OIL_FIELD, "OIL_FIELD");
        SYMBOL_NAMES.put(SYMBOL_PARACHUTE, "PARACHUTE");
        SYMBOL_NAMES.put(SYMBOL_PARK, "PARK");
        SYMBOL_NAMES.put(SYMBOL_PARKING, "PARKING");
        SYMBOL_NAMES.put(SYMBOL_PHARMACY, "PHARMACY");
        SYMBOL_NAMES.put(SYMBOL_PICNIC, "PICNIC");
        SYMBOL_NAMES.put(SYMBOL_PIZZA, "PIZZA");
        SYMBOL_NAMES.put(SYMBOL_POST_OFFICE, "POST_OFFICE");
        SYMBOL_NAMES.put(SYMBOL_RV_PARK, "RV_PARK");
        SYMBOL_NAMES.put(SYMBOL_HOUSE, "HOUSE");
        // Names are upper case, with underscores between words, exactly as in the constants.
        // getSymbolName hands back these strings unchanged, so any display formatting is up to the
        // caller.
        SYMBOL_NAMES.put(SYMBOL_RESTRICTED, "RESTRICTED");
        SYMBOL_NAMES.put(SYMBOL_KNIFE, "KNIFE");
        SYMBOL_NAMES.put(SYMBOL_RESTROOMS, "RESTROOMS");
        SYMBOL_NAMES.put(SYMBOL_WEIGH_STATION, "WEIGH_STATION");
        SYMBOL_NAMES.put(SYMBOL_SCENIC, "SCENIC");
        SYMBOL_NAMES.put(SYMBOL_SCHOOL, "SCHOOL");
        SYMBOL_NAMES.put(SYMBOL_WRECK, "WRECK");
        SYMBOL_NAMES.put(SYMBOL_SHOPPING_CART, "SHOPPING_CART");
        SYMBOL_NAMES.put(SYMBOL_SHORT_TOWER, "SHORT_TOWER");
        SYMBOL_NAMES.put(SYMBOL_SHOWERS, "SHOWERS");
        SYMBOL_NAMES.put(SYMBOL_SKIING, "SKIING");
        SYMBOL_NAMES.put(SYMBOL_STADIUM, "STADIUM");
        SYMBOL_NAMES.put(SYMBOL_SUMMIT, "SUMMIT");
        SYMBOL_NAMES.put(SYMBOL_SWIMMING, "SWIMMING");
        SYMBOL_NAMES.put(SYMBOL_TALL_TOWER, "TALL_TOWER");
        SYMBOL_NAMES.put(SYMBOL_PHONE, "PHONE");
        SYMBOL_NAMES.put(SYMBOL_TOLL_BOOTH, "TOLL_BOOTH");
        SYMBOL_NAMES.put(SYMBOL_TRAIL_HEAD, "TRAIL_HEAD");
        SYMBOL_NAMES.put(SYMBOL_TRUCK_STOP, "TRUCK_STOP");
        SYMBOL_NAMES.put(SYMBOL_TUNNEL, "TUNNEL");
        SYMBOL_NAMES.put(SYMBOL_ULTRALIGHT, "ULTRALIGHT");
        SYMBOL_NAMES.put(SYMBOL_ZOO, "ZOO");
        SYMBOL_NAMES.put(SYMBOL_GEOCACHE, "GEOCACHE");
        SYMBOL_NAMES.put(SYMBOL_GEOCACHE_FOUND, "GEOCACHE_FOUND");
        SYMBOL_NAMES.put(SYMBOL_BLUE_FLAG, "BLUE_FLAG");
        SYMBOL_NAMES.put(SYMBOL_BLUE_PIN, "BLUE_PIN");
        SYMBOL_NAMES.put(SYMBOL_BIKE_SIGN, "BIKE_SIGN");
        SYMBOL_NAMES.put(SYMBOL_ICESKATE, "ICESKATE");
        SYMBOL_NAMES.put(SYMBOL_SNOWSKI, "SNOWSKI");
        SYMBOL_NAMES.put(SYMBOL_RADIO_BEACON, "RADIO_BEACON");
        SYMBOL_NAMES.put(SYMBOL_HORN, "HORN");
        SYMBOL_NAMES.put(SYMBOL_BEACH, "BEACH");
        // BUOY (91) and the BUOY_ names from 93 to 106 are separate entries. getSymbolId compares
        // whole strings, so "BUOY" never matches a coloured variant.
        SYMBOL_NAMES.put(SYMBOL_BUOY, "BUOY");
        SYMBOL_NAMES.put(SYMBOL_WRECKER, "WRECKER");
        SYMBOL_NAMES.put(SYMBOL_BUOY_AMBER, "BUOY_AMBER");
        SYMBOL_NAMES.put(SYMBOL_BUOY_BLACK, "BUOY_BLACK");
        SYMBOL_NAMES.put(SYMBOL_BUOY_BLUE, "BUOY_BLUE");
        SYMBOL_NAMES.put(SYMBOL_BUOY_GREEN_WHITE, "BUOY_GREEN_WHITE");
        SYMBOL_NAMES.put(SYMBOL_BUOY_GREEN, "BUOY_GREEN");
        SYMBOL_NAMES.put(SYMBOL_BUOY_GREEN_RED, "BUOY_GREEN_RED");
        SYMBOL_NAMES.put(SYMBOL_BUOY_ORANGE, "BUOY_ORANGE");
        SYMBOL_NAMES.put(SYMBOL_BUOY_RED_GREEN, "BUOY_RED_GREEN");
        SYMBOL_NAMES.put(SYMBOL_BUOY_RED_WHITE, "BUOY_RED_WHITE");
        SYMBOL_NAMES.put(SYMBOL_BUOY_RED, "BUOY_RED");
        SYMBOL_NAMES.put(SYMBOL_BUOY_VIOLET, "BUOY_VIOLET");
        SYMBOL_NAMES.put(SYMBOL_BUOY_WHITE, "BUOY_WHITE");
        SYMBOL_NAMES.put(SYMBOL_BUOY_WHITE_GREEN, "BUOY_WHITE_GREEN");
        SYMBOL_NAMES.put(SYMBOL_BUOY_WHITE_RED, "BUOY_WHITE_RED");
        SYMBOL_NAMES.put(SYMBOL_BADGE, "BADGE");
        SYMBOL_NAMES.put(SYMBOL_BELL, "BELL");
        SYMBOL_NAMES.put(SYMBOL_GREEN_BLOCK, "GREEN_BLOCK");
        SYMBOL_NAMES.put(SYMBOL_RED_BLOCK, "RED_BLOCK");
        SYMBOL_NAMES.put(SYMBOL_FOOD_ASIAN, "FOOD_ASIAN");
        SYMBOL_NAMES.put(SYMBOL_FOOD_DELI, "FOOD_DELI");
        SYMBOL_NAMES.put(SYMBOL_FOOD_ITALIAN, "FOOD_ITALIAN");
        SYMBOL_NAMES.put(SYMBOL_FOOD_SEAFOOD, "FOOD_SEAFOOD");
        SYMBOL_NAMES.put(SYMBOL_FOOD_STEAK, "FOOD_STEAK");
        SYMBOL_NAMES.put(SYMBOL_GREEN_FLAG, "GREEN_FLAG");
        SYMBOL_NAMES.put(SYMBOL_RED_FLAG, "RED_FLAG");
        SYMBOL_NAMES.put(SYMBOL_GREEN_PIN, "GREEN_PIN");
        SYMBOL_NAMES.put(SYMBOL_RED_PIN, "RED_PIN");
        SYMBOL_NAMES.put(SYMBOL_ATV, "ATV");
        SYMBOL_NAMES.put(SYMBOL_BIG_GAME, "BIG_GAME");
        SYMBOL_NAMES.put(SYMBOL_BLIND, "BLIND");
        SYMBOL_NAMES.put(SYMBOL_BLOOD_TRAIL, "BLOOD_TRAIL");
        SYMBOL_NAMES.put(SYMBOL_COVER, "COVER");
        SYMBOL_NAMES.put(SYMBOL_COVEY, "COVEY");
        SYMBOL_NAMES.put(SYMBOL_FOOD_SOURCE, "FOOD_SOURCE");
        SYMBOL_NAMES.put(SYMBOL_FURBEARER, "FURBEARER");
        SYMBOL_NAMES.put(SYMBOL_LODGE, "LODGE");
        SYMBOL_NAMES.put(SYMBOL_SMALL_GAME, "SMALL_GAME");
        SYMBOL_NAMES.put(SYMBOL_TRACKS, "TRACKS");
        SYMBOL_NAMES.put(SYMBOL_TREED_QUARRY, "TREED_QUARRY");
        SYMBOL_NAMES.put(SYMBOL_TREE_STAND, "TREE_STAND");
        // TRUCK (133) and TRUCK_STOP (77) are distinct names; a prefix of a name never matches in
        // getSymbolId.
        SYMBOL_NAMES.put(SYMBOL_TRUCK, "TRUCK");
        SYMBOL_NAMES.put(SYMBOL_UPLAND_GAME, "UPLAND_GAME");
        SYMBOL_NAMES.put(SYMBOL_WATERFOWL, "WATERFOWL");
        SYMBOL_NAMES.put(SYMBOL_WATER_SOURCE, "WATER_SOURCE");
        SYMBOL_NAMES.put(SYMBOL_MARINA, "MARINA");
        SYMBOL_NAMES.put(SYMBOL_STOP, "STOP");
        SYMBOL_NAMES.put(SYMBOL_PIN_YLLW, "PIN_YLLW");
        SYMBOL_NAMES.put(SYMBOL_FLAG_YLLW, "FLAG_YLLW");
        SYMBOL_NAMES.put(SYMBOL_CRICLE_YLLW, "CRICLE_YLLW");
        SYMBOL_NAMES.put(SYMBOL_TRIANGLE_YLLW, "TRIANGLE_YLLW");
        SYMBOL_NAMES.put(SYMBOL_SQUARE_YLLW, "SQUARE_YLLW");
        SYMBOL_NAMES.put(SYMBOL_STRT_INT, "STRT_INT");
        SYMBOL_NAMES.put(SYMBOL_RED_CIRCLE, "RED_CIRCLE");
        SYMBOL_NAMES.put(SYMBOL_GREEN_CIRCLE, "GREEN_CIRCLE");
        SYMBOL_NAMES.put(SYMBOL_BLUE_CIRCLE, "BLUE_CIRCLE");
        SYMBOL_NAMES.put(SYMBOL_SM_YLLW_CIRCLE, "SM_YLLW_CIRCLE");
        SYMBOL_NAMES.put(SYMBOL_SM_RED_CIRCLE, "SM_RED_CIRCLE");
        SYMBOL_NAMES.put(SYMBOL_SM_GREEN_CIRCLE, "SM_GREEN_CIRCLE");
        SYMBOL_NAMES.put(SYMBOL_SM_BLUE_CIRCLE, "SM_BLUE_CIRCLE");
        // RED_A to RED_D and BLUE_1 to BLUE_4 take the consecutive ids 152 to 159, so a caller
        // stepping through ids meets them in this order.
        SYMBOL_NAMES.put(SYMBOL_RED_A, "RED_A");
        SYMBOL_NAMES.put(SYMBOL_RED_B, "RED_B");
        SYMBOL_NAMES.put(SYMBOL_RED_C, "RED_C");
        SYMBOL_NAMES.put(SYMBOL_RED_D, "RED_D");
        SYMBOL_NAMES.put(SYMBOL_BLUE_1, "BLUE_1");
        SYMBOL_NAMES.put(SYMBOL_BLUE_2, "BLUE_2");
        SYMBOL_NAMES.put(SYMBOL_BLUE_3, "BLUE_3");
        SYMBOL_NAMES.put(SYMBOL_BLUE_4, "BLUE_4");
        SYMBOL_NAMES.put(SYMBOL_BLUE_TRIANGLE, "BLUE_TRIANGLE");
        SYMBOL_NAMES.put(SYMBOL_GREEN_TRIANGLE, "GREEN_TRIANGLE");
        SYMBOL_NAMES.put(SYMBOL_RED_TRIANGLE, "RED_TRIANGLE");
        SYMBOL_NAMES.put(SYMBOL_ALERT, "ALERT");
        SYMBOL_NAMES.put(SYMBOL_SNOW_MOBILE, "SNOW_MOBILE");
        SYMBOL_NAMES.put(SYMBOL_WIND_TURBINE, "WIND_TURBINE");
        SYMBOL_NAMES.put(SYMBOL_CAMP_FIRE, "CAMP_FIRE");
        SYMBOL_NAMES.put(SYMBOL_BINOCULARS, "BINOCULARS");
        SYMBOL_NAMES.put(SYMBOL_KAYAK, "KAYAK");
        SYMBOL_NAMES.put(SYMBOL_CANOE, "CANOE");
        SYMBOL_NAMES.put(SYMBOL_SHELTER, "SHELTER");
        SYMBOL_NAMES.put(SYMBOL_XSKI, "XSKI");
        SYMBOL_NAMES.put(SYMBOL_HUNTING, "HUNTING");
        SYMBOL_NAMES.put(SYMBOL_HORSE_TRACKS, "HORSE_TRACKS");
        SYMBOL_NAMES.put(SYMBOL_TREE, "TREE");
        SYMBOL_NAMES.put(SYMBOL_LIGHTHOUSE, "LIGHTHOUSE");
        SYMBOL_NAMES.put(SYMBOL_PRIVATE, "PRIVATE");
        SYMBOL_NAMES.put(SYMBOL_CIRCLE_X, "CIRCLE_X");
        SYMBOL_NAMES.put(SYMBOL_CREEK_CROSSING, "CREEK_CROSSING");
        SYMBOL_NAMES.put(SYMBOL_DEER_SIGN_SCRAPE, "DEER_SIGN_SCRAPE");
        SYMBOL_NAMES.put(SYMBOL_DEER_SIGN_RUB, "DEER_SIGN_RUB");
        // Ids 181 to 185 come from two places: 182 to 185 from the rows declared at the top of the
        // constants, and 181 from the last row.
        SYMBOL_NAMES.put(SYMBOL_ELK, "ELK");
        SYMBOL_NAMES.put(SYMBOL_ELK_WALLOW, "ELK_WALLOW");
        SYMBOL_NAMES.put(SYMBOL_SHED_ANTLERS, "SHED_ANTLERS");
        SYMBOL_NAMES.put(SYMBOL_TURKEY, "TURKEY");
        // 185 is the highest id registered, so getSymbolName maps any id above it, or any negative
        // id, to "".
        SYMBOL_NAMES.put(SYMBOL_LOST_PHONE, "LOST_PHONE");
    }
}
