/*
 * Defines integer ids for yoga poses and converts between an id and its name in both directions.
 * Standard poses take ids 0 to 86, and wheelchair variants take 87 to 113. Both lookups read the
 * single POSE_NAMES map, whose names are the constant names without the POSE_ prefix. Unmatched
 * input yields an empty string or UNKNOWN_POSE rather than an exception.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static members, so callers use it through the class name and never need an instance.
 */
public class YogaPoseConstants {
    /**
     * Standard pose ids are written in hex and run without gaps from 0x00 here to 0x56, one per
     * constant.
     */
    public static final int POSE_ALL_FOURS = 0x00;
    public static final int POSE_ANKLE_TO_KNEE = 0x01;
    public static final int POSE_BABY_COBRA = 0x02;
    public static final int POSE_BOAT = 0x03;
    public static final int POSE_BOUND_ANGLE = 0x04;
    public static final int POSE_BOUND_SEATED_SINGLE_LEG_FORWARD_BEND = 0x05;
    public static final int POSE_BOW = 0x06;
    public static final int POSE_BOWED_HALF_MOON = 0x07;
    public static final int POSE_BRIDGE = 0x08;
    public static final int POSE_CAT = 0x09;
    public static final int POSE_CHAIR = 0x0A;
    public static final int POSE_CHILDS = 0x0B;
    public static final int POSE_CORPSE = 0x0C;
    public static final int POSE_COW_FACE = 0x0D;
    public static final int POSE_COW = 0x0E;
    public static final int POSE_DEVOTIONAL_WARRIOR = 0x0F;
    public static final int POSE_DOLPHIN_PLANK = 0x10;
    public static final int POSE_DOLPHIN = 0x11;
    public static final int POSE_DOWN_DOG_KNEE_TO_NOSE = 0x12;
    public static final int POSE_DOWN_DOG_SPLIT = 0x13;
    public static final int POSE_DOWN_DOG_SPLIT_OPEN_HIP_BENT_KNEE = 0x14;
    public static final int POSE_DOWNWARD_FACING_DOG = 0x15;
    public static final int POSE_EAGLE = 0x16;
    public static final int POSE_EASY_SEATED = 0x17;
    public static final int POSE_EXTENDED_PUPPY = 0x18;
    public static final int POSE_EXTENDED_SIDE_ANGLE = 0x19;
    public static final int POSE_FISH = 0x1A;
    public static final int POSE_FOUR_LIMBED_STAFF = 0x1B;
    public static final int POSE_FULL_SPLIT = 0x1C;
    public static final int POSE_GATE = 0x1D;
    public static final int POSE_HALF_CHAIR_HALF_ANKLE_TO_KNEE = 0x1E;
    public static final int POSE_HALF_MOON = 0x1F;
    public static final int POSE_HEAD_TO_KNEE = 0x20;
    public static final int POSE_HERON = 0x21;
    public static final int POSE_HEROS = 0x22;
    public static final int POSE_HIGH_LUNGE = 0x23;
    public static final int POSE_KNEES_CHEST_CHIN = 0x24;
    public static final int POSE_LIZARD = 0x25;
    public static final int POSE_LOCUST = 0x26;
    public static final int POSE_LOW_LUNGE = 0x27;
    public static final int POSE_LOW_LUNGE_TWIST = 0x28;
    public static final int POSE_LOW_LUNGE_WITH_KNEE_DOWN = 0x29;
    public static final int POSE_MERMAID = 0x2A;
    /**
     * Hex and decimal differ throughout this block: 0x2B is 43, so getPoseId("MOUNTAIN") returns
     * 43 and getPoseName(43) returns "MOUNTAIN".
     */
    public static final int POSE_MOUNTAIN = 0x2B;
    public static final int POSE_ONE_LEGGED_DOWNWARD_FACING_POSE_OPEN_HIP_BENT_KNEE = 0x2C;
    public static final int POSE_ONE_LEGGED_PIGEON = 0x2D;
    public static final int POSE_PEACEFUL_WARRIOR = 0x2E;
    public static final int POSE_PLANK = 0x2F;
    public static final int POSE_PLOW = 0x30;
    public static final int POSE_RECLINED_HAND_TO_FOOT = 0x31;
    public static final int POSE_REVOLVED_HALF_MOON = 0x32;
    public static final int POSE_REVOLVED_HEAD_TO_KNEE = 0x33;
    public static final int POSE_REVOLVED_TRIANGLE = 0x34;
    public static final int POSE_RUNNERS_LUNGE = 0x35;
    public static final int POSE_SEATED_EASY_SIDE_BEND = 0x36;
    public static final int POSE_SEATED_EASY_TWIST = 0x37;
    public static final int POSE_SEATED_LONG_LEG_FORWARD_BEND = 0x38;
    public static final int POSE_SEATED_WIDE_LEG_FORWARD_BEND = 0x39;
    public static final int POSE_SHOULDER_STAND = 0x3A;
    public static final int POSE_SIDE_BOAT = 0x3B;
    public static final int POSE_SIDE_PLANK = 0x3C;
    public static final int POSE_SPHINX = 0x3D;
    public static final int POSE_SQUAT_OPEN_ARM_TWIST = 0x3E;
    public static final int POSE_SQUAT_PALM_PRESS = 0x3F;
    public static final int POSE_STAFF = 0x40;
    public static final int POSE_STANDING_ARMS_UP = 0x41;
    public static final int POSE_STANDING_FORWARD_BEND_HALFWAY_UP = 0x42;
    public static final int POSE_STANDING_FORWARD_BEND = 0x43;
    public static final int POSE_STANDING_SIDE_OPENER = 0x44;
    public static final int POSE_STANDING_SINGLE_LEG_FORWARD_BEND = 0x45;
    public static final int POSE_STANDING_SPLIT = 0x46;
    public static final int POSE_STANDING_WIDE_LEG_FORWARD_BEND = 0x47;
    public static final int POSE_STANDING_WIDE_LEG_FORWARD_BEND_WITH_TWIST = 0x48;
    public static final int POSE_SUPINE_SPINAL_TWIST = 0x49;
    public static final int POSE_TABLE_TOP = 0x4A;
    public static final int POSE_THREAD_THE_NEEDLE = 0x4B;
    public static final int POSE_THUNDERBOLT = 0x4C;
    public static final int POSE_THUNDERBOLT_POSE_BOTH_SIDES_ARM_STRETCH = 0x4D;
    public static final int POSE_TREE = 0x4E;
    public static final int POSE_TRIANGLE = 0x4F;
    public static final int POSE_UP_DOG = 0x50;
    public static final int POSE_UPWARD_FACING_PLANK = 0x51;
    public static final int POSE_WARRIOR_ONE = 0x52;
    public static final int POSE_WARRIOR_THREE = 0x53;
    public static final int POSE_WARRIOR_TWO = 0x54;
    public static final int POSE_WHEEL = 0x55;
    /**
     * 0x56 is 86, the highest standard id. The wheelchair ids below continue at 87 in decimal, so
     * the two ranges never overlap.
     */
    public static final int POSE_WIDE_SIDE_LUNGE = 0x56;

    /**
     * The first wheelchair group runs from 87 to 101 with no gaps, written in decimal rather than
     * hex.
     */
    public static final int POSE_DEEP_BREATHING_WHEELCHAIR = 87;
    public static final int POSE_DEEP_BREATHING_LOW_WHEELCHAIR = 88;
    public static final int POSE_DEEP_BREATHING_MID_WHEELCHAIR = 89;
    public static final int POSE_DEEP_BREATHING_HIGH_WHEELCHAIR = 90;
    public static final int POSE_PRAYER_WHEELCHAIR = 91;
    public static final int POSE_OVERHEAD_PRAYER_WHEELCHAIR = 92;
    public static final int POSE_CACTUS_WHEELCHAIR = 93;
    public static final int POSE_BREATHING_PUNCHES_WHEELCHAIR = 94;
    public static final int POSE_BREATHING_PUNCHES_EXTENDED_WHEELCHAIR = 95;
    public static final int POSE_BREATHING_PUNCHES_OVERHEAD_WHEELCHAIR = 96;
    public static final int POSE_BREATHING_PUNCHES_OVERHEAD_AND_DOWN_WHEELCHAIR = 97;
    public static final int POSE_BREATHING_PUNCHES_SIDE_WHEELCHAIR = 98;
    public static final int POSE_BREATHING_PUNCHES_EXTENDED_SIDE_WHEELCHAIR = 99;
    public static final int POSE_BREATHING_PUNCHES_OVERHEAD_SIDE_WHEELCHAIR = 100;
    public static final int POSE_BREATHING_PUNCHES_OVERHEAD_AND_DOWN_SIDE_WHEELCHAIR = 101;

    /**
     * The second wheelchair group continues straight on from 102 to 113. A new pose added after it
     * would take 114 to keep the ids unique.
     */
    public static final int POSE_LEFT_HAND_BACK_WHEELCHAIR = 102;
    public static final int POSE_TRIANGLE_WHEELCHAIR = 103;
    public static final int POSE_THREAD_THE_NEEDLE_WHEELCHAIR = 104;
    public static final int POSE_NECK_FLEXION_AND_EXTENSION_WHEELCHAIR = 105;
    public static final int POSE_NECK_LATERAL_FLEXION_WHEELCHAIR = 106;
    public static final int POSE_SPINE_FLEXION_AND_EXTENSION_WHEELCHAIR = 107;
    public static final int POSE_SPINE_ROTATION_WHEELCHAIR = 108;
    public static final int POSE_SPINE_LATERAL_FLEXION_WHEELCHAIR = 109;
    public static final int POSE_ALTERNATIVE_SKIING_WHEELCHAIR = 110;
    public static final int POSE_REACH_FORWARD_WHEELCHAIR = 111;
    public static final int POSE_WARRIOR_WHEELCHAIR = 112;
    public static final int POSE_REVERSE_WARRIOR_WHEELCHAIR = 113;

    /**
     * getPoseId returns this when no name matches. Its value comes from
     * InvalidValues.INVALID_SHORT, and no put below uses this constant.
     */
    public static final int UNKNOWN_POSE = InvalidValues.INVALID_SHORT;

    /**
     * Double-brace initialisation creates an anonymous HashMap subclass that is filled once, when
     * the class is loaded. It holds 114 entries, one per pose constant, and every name is
     * distinct, so the reverse lookup in getPoseId finds at most one match.
     */
    private static final Map<Integer, String> POSE_NAMES = new HashMap<Integer, String>() {{
        // Keys are the constants themselves, so renumbering a constant moves its name along with
        // it. A new pose needs both a constant and a put here, or getPoseName returns an empty
        // string for it and getPoseId never finds it.
        put(POSE_ALL_FOURS, "ALL_FOURS");
        put(POSE_ANKLE_TO_KNEE, "ANKLE_TO_KNEE");
        put(POSE_BABY_COBRA, "BABY_COBRA");
        put(POSE_BOAT, "BOAT");
        put(POSE_BOUND_ANGLE, "BOUND_ANGLE");
        put(POSE_BOUND_SEATED_SINGLE_LEG_FORWARD_BEND, "BOUND_SEATED_SINGLE_LEG_FORWARD_BEND");
        put(POSE_BOW, "BOW");
        put(POSE_BOWED_HALF_MOON, "BOWED_HALF_MOON");
        put(POSE_BRIDGE, "BRIDGE");
        put(POSE_CAT, "CAT");
        put(POSE_CHAIR, "CHAIR");
        put(POSE_CHILDS, "CHILDS");
        put(POSE_CORPSE, "CORPSE");
        put(POSE_COW_FACE, "COW_FACE");
        put(POSE_COW, "COW");
        put(POSE_DEVOTIONAL_WARRIOR, "DEVOTIONAL_WARRIOR");
        put(POSE_DOLPHIN_PLANK, "DOLPHIN_PLANK");
        put(POSE_DOLPHIN, "DOLPHIN");
        put(POSE_DOWN_DOG_KNEE_TO_NOSE, "DOWN_DOG_KNEE_TO_NOSE");
        put(POSE_DOWN_DOG_SPLIT, "DOWN_DOG_SPLIT");
        put(POSE_DOWN_DOG_SPLIT_OPEN_HIP_BENT_KNEE, "DOWN_DOG_SPLIT_OPEN_HIP_BENT_KNEE");
        put(POSE_DOWNWARD_FACING_DOG, "DOWNWARD_FACING_DOG");
        put(POSE_EAGLE, "EAGLE");
        put(POSE_EASY_SEATED, "EASY_SEATED");
        put(POSE_EXTENDED_PUPPY, "EXTENDED_PUPPY");
        put(POSE_EXTENDED_SIDE_ANGLE, "EXTENDED_SIDE_ANGLE");
        put(POSE_FISH, "FISH");
        put(POSE_FOUR_LIMBED_STAFF, "FOUR_LIMBED_STAFF");
        put(POSE_FULL_SPLIT, "FULL_SPLIT");
        put(POSE_GATE, "GATE");
        put(POSE_HALF_CHAIR_HALF_ANKLE_TO_KNEE, "HALF_CHAIR_HALF_ANKLE_TO_KNEE");
        put(POSE_HALF_MOON, "HALF_MOON");
        put(POSE_HEAD_TO_KNEE, "HEAD_TO_KNEE");
        put(POSE_HERON, "HERON");
        put(POSE_HEROS, "HEROS");
        put(POSE_HIGH_LUNGE, "HIGH_LUNGE");
        put(POSE_KNEES_CHEST_CHIN, "KNEES_CHEST_CHIN");
        put(POSE_LIZARD, "LIZARD");
        put(POSE_LOCUST, "LOCUST");
        put(POSE_LOW_LUNGE, "LOW_LUNGE");
        put(POSE_LOW_LUNGE_TWIST, "LOW_LUNGE_TWIST");
        put(POSE_LOW_LUNGE_WITH_KNEE_DOWN, "LOW_LUNGE_WITH_KNEE_DOWN");
        put(POSE_MERMAID, "MERMAID");
        put(POSE_MOUNTAIN, "MOUNTAIN");
        put(POSE_ONE_LEGGED_DOWNWARD_FACING_POSE_OPEN_HIP_BENT_KNEE, "ONE_LEGGED_DOWNWARD_FACING_POSE_OPEN_HIP_BENT_KNEE");
        put(POSE_ONE_LEGGED_PIGEON, "ONE_LEGGED_PIGEON");
        put(POSE_PEACEFUL_WARRIOR, "PEACEFUL_WARRIOR");
        put(POSE_PLANK, "PLANK");
        put(POSE_PLOW, "PLOW");
        put(POSE_RECLINED_HAND_TO_FOOT, "RECLINED_HAND_TO_FOOT");
        put(POSE_REVOLVED_HALF_MOON, "REVOLVED_HALF_MOON");
        put(POSE_REVOLVED_HEAD_TO_KNEE, "REVOLVED_HEAD_TO_KNEE");
        put(POSE_REVOLVED_TRIANGLE, "REVOLVED_TRIANGLE");
        put(POSE_RUNNERS_LUNGE, "RUNNERS_LUNGE");
        put(POSE_SEATED_EASY_SIDE_BEND, "SEATED_EASY_SIDE_BEND");
        put(POSE_SEATED_EASY_TWIST, "SEATED_EASY_TWIST");
        put(POSE_SEATED_LONG_LEG_FORWARD_BEND, "SEATED_LONG_LEG_FORWARD_BEND");
        put(POSE_SEATED_WIDE_LEG_FORWARD_BEND, "SEATED_WIDE_LEG_FORWARD_BEND");
        put(POSE_SHOULDER_STAND, "SHOULDER_STAND");
        put(POSE_SIDE_BOAT, "SIDE_BOAT");
        put(POSE_SIDE_PLANK, "SIDE_PLANK");
        put(POSE_SPHINX, "SPHINX");
        put(POSE_SQUAT_OPEN_ARM_TWIST, "SQUAT_OPEN_ARM_TWIST");
        put(POSE_SQUAT_PALM_PRESS, "SQUAT_PALM_PRESS");
        put(POSE_STAFF, "STAFF");
        put(POSE_STANDING_ARMS_UP, "STANDING_ARMS_UP");
        put(POSE_STANDING_FORWARD_BEND_HALFWAY_UP, "STANDING_FORWARD_BEND_HALFWAY_UP");
        put(POSE_STANDING_FORWARD_BEND, "STANDING_FORWARD_BEND");
        put(POSE_STANDING_SIDE_OPENER, "STANDING_SIDE_OPENER");
        put(POSE_STANDING_SINGLE_LEG_FORWARD_BEND, "STANDING_SINGLE_LEG_FORWARD_BEND");
        put(POSE_STANDING_SPLIT, "STANDING_SPLIT");
        put(POSE_STANDING_WIDE_LEG_FORWARD_BEND, "STANDING_WIDE_LEG_FORWARD_BEND");
        put(POSE_STANDING_WIDE_LEG_FORWARD_BEND_WITH_TWIST, "STANDING_WIDE_LEG_FORWARD_BEND_WITH_TWIST");
        put(POSE_SUPINE_SPINAL_TWIST, "SUPINE_SPINAL_TWIST");
        put(POSE_TABLE_TOP, "TABLE_TOP");
        put(POSE_THREAD_THE_NEEDLE, "THREAD_THE_NEEDLE");
        put(POSE_THUNDERBOLT, "THUNDERBOLT");
        put(POSE_THUNDERBOLT_POSE_BOTH_SIDES_ARM_STRETCH, "THUNDERBOLT_POSE_BOTH_SIDES_ARM_STRETCH");
        put(POSE_TREE, "TREE");
        put(POSE_TRIANGLE, "TRIANGLE");
        put(POSE_UP_DOG, "UP_DOG");
        put(POSE_UPWARD_FACING_PLANK, "UPWARD_FACING_PLANK");
        put(POSE_WARRIOR_ONE, "WARRIOR_ONE");
        put(POSE_WARRIOR_THREE, "WARRIOR_THREE");
        put(POSE_WARRIOR_TWO, "WARRIOR_TWO");
        put(POSE_WHEEL, "WHEEL");
        put(POSE_WIDE_SIDE_LUNGE, "WIDE_SIDE_LUNGE");

        // The wheelchair names keep the _WHEELCHAIR suffix from their constants, so "TRIANGLE" and
        // "TRIANGLE_WHEELCHAIR" map to 0x4F (79) and 103 respectively.
        put(POSE_DEEP_BREATHING_WHEELCHAIR, "DEEP_BREATHING_WHEELCHAIR");
        put(POSE_DEEP_BREATHING_LOW_WHEELCHAIR, "DEEP_BREATHING_LOW_WHEELCHAIR");
        put(POSE_DEEP_BREATHING_MID_WHEELCHAIR, "DEEP_BREATHING_MID_WHEELCHAIR");
        put(POSE_DEEP_BREATHING_HIGH_WHEELCHAIR, "DEEP_BREATHING_HIGH_WHEELCHAIR");
        put(POSE_PRAYER_WHEELCHAIR, "PRAYER_WHEELCHAIR");
        put(POSE_OVERHEAD_PRAYER_WHEELCHAIR, "OVERHEAD_PRAYER_WHEELCHAIR");
        put(POSE_CACTUS_WHEELCHAIR, "CACTUS_WHEELCHAIR");
        put(POSE_BREATHING_PUNCHES_WHEELCHAIR, "BREATHING_PUNCHES_WHEELCHAIR");
        put(POSE_BREATHING_PUNCHES_EXTENDED_WHEELCHAIR, "BREATHING_PUNCHES_EXTENDED_WHEELCHAIR");
        put(POSE_BREATHING_PUNCHES_OVERHEAD_WHEELCHAIR, "BREATHING_PUNCHES_OVERHEAD_WHEELCHAIR");
        put(POSE_BREATHING_PUNCHES_OVERHEAD_AND_DOWN_WHEELCHAIR, "BREATHING_PUNCHES_OVERHEAD_AND_DOWN_WHEELCHAIR");
        put(POSE_BREATHING_PUNCHES_SIDE_WHEELCHAIR, "BREATHING_PUNCHES_SIDE_WHEELCHAIR");
        put(POSE_BREATHING_PUNCHES_EXTENDED_SIDE_WHEELCHAIR, "BREATHING_PUNCHES_EXTENDED_SIDE_WHEELCHAIR");
        put(POSE_BREATHING_PUNCHES_OVERHEAD_SIDE_WHEELCHAIR, "BREATHING_PUNCHES_OVERHEAD_SIDE_WHEELCHAIR");
        put(POSE_BREATHING_PUNCHES_OVERHEAD_AND_DOWN_SIDE_WHEELCHAIR, "BREATHING_PUNCHES_OVERHEAD_AND_DOWN_SIDE_WHEELCHAIR");

        // This group's entries mirror the constants from 102 to 113 one for one, completing the
        // 114 keys.
        put(POSE_LEFT_HAND_BACK_WHEELCHAIR, "LEFT_HAND_BACK_WHEELCHAIR");
        put(POSE_TRIANGLE_WHEELCHAIR, "TRIANGLE_WHEELCHAIR");
        put(POSE_THREAD_THE_NEEDLE_WHEELCHAIR, "THREAD_THE_NEEDLE_WHEELCHAIR");
        put(POSE_NECK_FLEXION_AND_EXTENSION_WHEELCHAIR, "NECK_FLEXION_AND_EXTENSION_WHEELCHAIR");
        put(POSE_NECK_LATERAL_FLEXION_WHEELCHAIR, "NECK_LATERAL_FLEXION_WHEELCHAIR");
        put(POSE_SPINE_FLEXION_AND_EXTENSION_WHEELCHAIR, "SPINE_FLEXION_AND_EXTENSION_WHEELCHAIR");
        put(POSE_SPINE_ROTATION_WHEELCHAIR, "SPINE_ROTATION_WHEELCHAIR");
        put(POSE_SPINE_LATERAL_FLEXION_WHEELCHAIR, "SPINE_LATERAL_FLEXION_WHEELCHAIR");
        put(POSE_ALTERNATIVE_SKIING_WHEELCHAIR, "ALTERNATIVE_SKIING_WHEELCHAIR");
        put(POSE_REACH_FORWARD_WHEELCHAIR, "REACH_FORWARD_WHEELCHAIR");
        put(POSE_WARRIOR_WHEELCHAIR, "WARRIOR_WHEELCHAIR");
        put(POSE_REVERSE_WARRIOR_WHEELCHAIR, "REVERSE_WARRIOR_WHEELCHAIR");
    }};

    /**
     * Looks up a boxed id and returns an empty string, never null, for any id without an entry.
     * For example, getPoseName(0x4E) gives "TREE", while getPoseName(200) or a null id gives "". A
     * HashMap reports false for containsKey(null) when no null key was put.
     */
    public static String getPoseName(Integer posID) {
        return POSE_NAMES.containsKey(posID) ? POSE_NAMES.get(posID) : "";
    }

    /**
     * Reverse lookup by a linear scan over all 114 entries, since the map is keyed only by id.
     * getPoseId("TREE") returns 0x4E, which is 78.
     */
    public static Integer getPoseId(String poseName) {
        for (Map.Entry<Integer, String> pose : POSE_NAMES.entrySet()) {
            // The comparison is exact and case-sensitive, so "tree" or " TREE" fails to match.
            // Stored names are never null, so a null poseName simply matches nothing.
            if (pose.getValue().equals(poseName)) {
                return pose.getKey();
            }
        }
        // Reached for any unmatched name, including null and the empty string that getPoseName
        // returns for unknown ids.
        return UNKNOWN_POSE;
    }
}
