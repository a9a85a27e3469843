/*
 * Turns one raw field value into display text, and also holds numbered groups of raw code
 * constants. valueToString cuts the incoming long down to an int and to a short, picks a per-type
 * lookup by switching on the base type, and passes that lookup the width it expects: the whole
 * long, the int, the short, or, in one case, a byte. Many short-based cases first run the short
 * through the type's getByValue, fromValue or fromCode before asking for a name. Any empty result
 * is replaced by the decimal text of the original long. The method keeps no state of its own, so
 * its calls do not depend on one another or on their order.
 */
package com.garmin.health;

/**
 * Various ways to interpret the raw values in a field
 */
public class FieldTypes
{
    /**
     * Raw value constants, in groups; each group ends with 0xFFFE and 0xFFFF.
     */
    public class Constants {
        /**
         * In every group the number after the second underscore equals the value in decimal:
         * GROUP_1_2 is 0x02, which is 2, and GROUP_1_65535 is 0xFFFF, which is 65535. Group 1
         * holds the ordinary codes 0, 1 and 2 and then the top pair, five constants in all.
         */
        public final static int GROUP_1_0 = 0x00;
        /**
         * These are static final ints with constant initialisers, so they are compile-time
         * constants. Java copies such constants into every class that reads them, so a class that
         * uses one must be rebuilt after a value here changes. They are read through the class
         * name, with no Constants instance needed.
         */
        public final static int GROUP_1_1 = 0x01;
        public final static int GROUP_1_2 = 0x02;
        /**
         * Within a 16-bit value, 0xFFFE and 0xFFFF are the two highest codes; narrowed to a short,
         * they become -2 and -1.
         */
        public final static int GROUP_1_65534 = 0xFFFE;
        /**
         * As an int this is 65535, but a value cut to a short reads -1, so comparing the two
         * fails: (short) 0xFFFF == GROUP_1_65535 is -1 == 65535, which is false. Compare an int
         * against these constants, or mask a short with 0xFFFF first.
         */
        public final static int GROUP_1_65535 = 0xFFFF;

        /**
         * Group 2 has only 0 and 1 before the top pair. The same small values repeat across
         * groups, so GROUP_2_1 and GROUP_3_1 are both 1, and a raw value on its own cannot show
         * which group it belongs to.
         */
        public final static int GROUP_2_0 = 0x00;
        public final static int GROUP_2_1 = 0x01;
        public final static int GROUP_2_65534 = 0xFFFE;
        public final static int GROUP_2_65535 = 0xFFFF;

        /**
         * Group 3 has the same layout as group 1, 0 to 2 plus the top pair, so GROUP_3_2 ==
         * GROUP_1_2 is true.
         */
        public final static int GROUP_3_0 = 0x00;
        public final static int GROUP_3_1 = 0x01;
        public final static int GROUP_3_2 = 0x02;
        public final static int GROUP_3_65534 = 0xFFFE;
        public final static int GROUP_3_65535 = 0xFFFF;

        /**
         * Group 4 runs from 0 to 3, six constants in all. No constant in the group covers 4
         * through 65533, which leaves 65530 codes between its last ordinary code and 0xFFFE.
         */
        public final static int GROUP_4_0 = 0x00;
        public final static int GROUP_4_1 = 0x01;
        public final static int GROUP_4_2 = 0x02;
        public final static int GROUP_4_3 = 0x03;
        public final static int GROUP_4_65534 = 0xFFFE;
        public final static int GROUP_4_65535 = 0xFFFF;

        /**
         * Group 5 has the two-code layout of group 2, four constants in all.
         */
        public final static int GROUP_5_0 = 0x00;
        public final static int GROUP_5_1 = 0x01;
        public final static int GROUP_5_65534 = 0xFFFE;
        public final static int GROUP_5_65535 = 0xFFFF;

        /**
         * Groups 6 and 7 both run from 0 to 2 before the top pair, five constants each.
         */
        public final static int GROUP_6_0 = 0x00;
        public final static int GROUP_6_1 = 0x01;
        public final static int GROUP_6_2 = 0x02;
        public final static int GROUP_6_65534 = 0xFFFE;
        public final static int GROUP_6_65535 = 0xFFFF;

        public final static int GROUP_7_0 = 0x00;
        public final static int GROUP_7_1 = 0x01;
        public final static int GROUP_7_2 = 0x02;
        public final static int GROUP_7_65534 = 0xFFFE;
        public final static int GROUP_7_65535 = 0xFFFF;

        /**
         * Group 8 holds only 0 and 1, the smallest range in this table. Every group starts at 0,
         * so no group is empty of ordinary codes.
         */
        public final static int GROUP_8_0 = 0x00;
        public final static int GROUP_8_1 = 0x01;
        public final static int GROUP_8_65534 = 0xFFFE;
        public final static int GROUP_8_65535 = 0xFFFF;

        /**
         * Groups 9 through 12 all run from 0 to 2 with five constants each, so GROUP_9_2,
         * GROUP_10_2, GROUP_11_2 and GROUP_12_2 are all 2.
         */
        public final static int GROUP_9_0 = 0x00;
        public final static int GROUP_9_1 = 0x01;
        public final static int GROUP_9_2 = 0x02;
        public final static int GROUP_9_65534 = 0xFFFE;
        public final static int GROUP_9_65535 = 0xFFFF;

        public final static int GROUP_10_0 = 0x00;
        public final static int GROUP_10_1 = 0x01;
        public final static int GROUP_10_2 = 0x02;
        public final static int GROUP_10_65534 = 0xFFFE;
        public final static int GROUP_10_65535 = 0xFFFF;

        public final static int GROUP_11_0 = 0x00;
        public final static int GROUP_11_1 = 0x01;
        public final static int GROUP_11_2 = 0x02;
        public final static int GROUP_11_65534 = 0xFFFE;
        public final static int GROUP_11_65535 = 0xFFFF;

        public final static int GROUP_12_0 = 0x00;
        public final static int GROUP_12_1 = 0x01;
        public final static int GROUP_12_2 = 0x02;
        public final static int GROUP_12_65534 = 0xFFFE;
        public final static int GROUP_12_65535 = 0xFFFF;

        /**
         * Group 13 holds only 0 and 1. As in every group, the values climb by exactly one before
         * the jump to 0xFFFE.
         */
        public final static int GROUP_13_0 = 0x00;
        public final static int GROUP_13_1 = 0x01;
        public final static int GROUP_13_65534 = 0xFFFE;
        public final static int GROUP_13_65535 = 0xFFFF;

        /**
         * Group 14 runs from 0 to 2, five constants.
         */
        public final static int GROUP_14_0 = 0x00;
        public final static int GROUP_14_1 = 0x01;
        public final static int GROUP_14_2 = 0x02;
        public final static int GROUP_14_65534 = 0xFFFE;
        public final static int GROUP_14_65535 = 0xFFFF;

        /**
         * Group 15 holds only 0 and 1, four constants.
         */
        public final static int GROUP_15_0 = 0x00;
        public final static int GROUP_15_1 = 0x01;
        public final static int GROUP_15_65534 = 0xFFFE;
        public final static int GROUP_15_65535 = 0xFFFF;

        /**
         * Group 16 runs from 0 to 2, five constants.
         */
        public final static int GROUP_16_0 = 0x00;
        public final static int GROUP_16_1 = 0x01;
        public final static int GROUP_16_2 = 0x02;
        public final static int GROUP_16_65534 = 0xFFFE;
        public final static int GROUP_16_65535 = 0xFFFF;

        /**
         * Group 17 is the first to pass five ordinary codes. It runs from 0x00 to 0x06, which
         * gives seven codes plus the top pair, nine constants in all.
         */
        public final static int GROUP_17_0 = 0x00;
        public final static int GROUP_17_1 = 0x01;
        public final static int GROUP_17_2 = 0x02;
        public final static int GROUP_17_3 = 0x03;
        public final static int GROUP_17_4 = 0x04;
        public final static int GROUP_17_5 = 0x05;
        public final static int GROUP_17_6 = 0x06;
        public final static int GROUP_17_65534 = 0xFFFE;
        public final static int GROUP_17_65535 = 0xFFFF;

        /**
         * Groups 18 and 19 each run from 0 to 3, six constants apiece.
         */
        public final static int GROUP_18_0 = 0x00;
        public final static int GROUP_18_1 = 0x01;
        public final static int GROUP_18_2 = 0x02;
        public final static int GROUP_18_3 = 0x03;
        public final static int GROUP_18_65534 = 0xFFFE;
        public final static int GROUP_18_65535 = 0xFFFF;

        public final static int GROUP_19_0 = 0x00;
        public final static int GROUP_19_1 = 0x01;
        public final static int GROUP_19_2 = 0x02;
        public final static int GROUP_19_3 = 0x03;
        public final static int GROUP_19_65534 = 0xFFFE;
        public final static int GROUP_19_65535 = 0xFFFF;

        /**
         * Groups 20 to 23 share one shape, 0 to 5 with eight constants each, so GROUP_20_5,
         * GROUP_21_5, GROUP_22_5 and GROUP_23_5 are all 5.
         */
        public final static int GROUP_20_0 = 0x00;
        public final static int GROUP_20_1 = 0x01;
        public final static int GROUP_20_2 = 0x02;
        public final static int GROUP_20_3 = 0x03;
        public final static int GROUP_20_4 = 0x04;
        public final static int GROUP_20_5 = 0x05;
        public final static int GROUP_20_65534 = 0xFFFE;
        public final static int GROUP_20_65535 = 0xFFFF;

        public final static int GROUP_21_0 = 0x00;
        public final static int GROUP_21_1 = 0x01;
        public final static int GROUP_21_2 = 0x02;
        public final static int GROUP_21_3 = 0x03;
        public final static int GROUP_21_4 = 0x04;
        public final static int GROUP_21_5 = 0x05;
        public final static int GROUP_21_65534 = 0xFFFE;
        public final static int GROUP_21_65535 = 0xFFFF;

        public final static int GROUP_22_0 = 0x00;
        public final static int GROUP_22_1 = 0x01;
        public final static int GROUP_22_2 = 0x02;
        public final static int GROUP_22_3 = 0x03;
        public final static int GROUP_22_4 = 0x04;
        public final static int GROUP_22_5 = 0x05;
        public final static int GROUP_22_65534 = 0xFFFE;
        public final static int GROUP_22_65535 = 0xFFFF;

        public final static int GROUP_23_0 = 0x00;
        public final static int GROUP_23_1 = 0x01;
        public final static int GROUP_23_2 = 0x02;
        public final static int GROUP_23_3 = 0x03;
        public final static int GROUP_23_4 = 0x04;
        public final static int GROUP_23_5 = 0x05;
        public final static int GROUP_23_65534 = 0xFFFE;
        public final static int GROUP_23_65535 = 0xFFFF;

        /**
         * Group 24 runs from 0 to 2, five constants.
         */
        public final static int GROUP_24_0 = 0x00;
        public final static int GROUP_24_1 = 0x01;
        public final static int GROUP_24_2 = 0x02;
        public final static int GROUP_24_65534 = 0xFFFE;
        public final static int GROUP_24_65535 = 0xFFFF;

        /**
         * Groups 25, 26 and 27 each run from 0 to 4, seven constants apiece, with 0x04 as the last
         * value before 0xFFFE.
         */
        public final static int GROUP_25_0 = 0x00;
        public final static int GROUP_25_1 = 0x01;
        public final static int GROUP_25_2 = 0x02;
        public final static int GROUP_25_3 = 0x03;
        public final static int GROUP_25_4 = 0x04;
        public final static int GROUP_25_65534 = 0xFFFE;
        public final static int GROUP_25_65535 = 0xFFFF;

        public final static int GROUP_26_0 = 0x00;
        public final static int GROUP_26_1 = 0x01;
        public final static int GROUP_26_2 = 0x02;
        public final static int GROUP_26_3 = 0x03;
        public final static int GROUP_26_4 = 0x04;
        public final static int GROUP_26_65534 = 0xFFFE;
        public final static int GROUP_26_65535 = 0xFFFF;

        public final static int GROUP_27_0 = 0x00;
        public final static int GROUP_27_1 = 0x01;
        public final static int GROUP_27_2 = 0x02;
        public final static int GROUP_27_3 = 0x03;
        public final static int GROUP_27_4 = 0x04;
        public final static int GROUP_27_65534 = 0xFFFE;
        public final static int GROUP_27_65535 = 0xFFFF;

        /**
         * Groups 28 and 29 hold only 0 and 1, four constants each.
         */
        public final static int GROUP_28_0 = 0x00;
        public final static int GROUP_28_1 = 0x01;
        public final static int GROUP_28_65534 = 0xFFFE;
        public final static int GROUP_28_65535 = 0xFFFF;

        public final static int GROUP_29_0 = 0x00;
        public final static int GROUP_29_1 = 0x01;
        public final static int GROUP_29_65534 = 0xFFFE;
        public final static int GROUP_29_65535 = 0xFFFF;

        /**
         * Group 30 runs from 0 to 3, six constants.
         */
        public final static int GROUP_30_0 = 0x00;
        public final static int GROUP_30_1 = 0x01;
        public final static int GROUP_30_2 = 0x02;
        public final static int GROUP_30_3 = 0x03;
        public final static int GROUP_30_65534 = 0xFFFE;
        public final static int GROUP_30_65535 = 0xFFFF;

        /**
         * Groups 31 and 32 both run from 0 to 4, seven constants each.
         */
        public final static int GROUP_31_0 = 0x00;
        public final static int GROUP_31_1 = 0x01;
        public final static int GROUP_31_2 = 0x02;
        public final static int GROUP_31_3 = 0x03;
        public final static int GROUP_31_4 = 0x04;
        public final static int GROUP_31_65534 = 0xFFFE;
        public final static int GROUP_31_65535 = 0xFFFF;

        public final static int GROUP_32_0 = 0x00;
        public final static int GROUP_32_1 = 0x01;
        public final static int GROUP_32_2 = 0x02;
        public final static int GROUP_32_3 = 0x03;
        public final static int GROUP_32_4 = 0x04;
        public final static int GROUP_32_65534 = 0xFFFE;
        public final static int GROUP_32_65535 = 0xFFFF;

        /**
         * Group 33 holds 47 ordinary codes. Past 0x09 the hex and decimal forms differ, so
         * GROUP_33_10 is 0x0A and GROUP_33_26 is 0x1A, and the suffix still gives the decimal
         * value.
         */
        public final static int GROUP_33_0 = 0x00;
        public final static int GROUP_33_1 = 0x01;
        public final static int GROUP_33_2 = 0x02;
        public final static int GROUP_33_3 = 0x03;
        public final static int GROUP_33_4 = 0x04;
        public final static int GROUP_33_5 = 0x05;
        public final static int GROUP_33_6 = 0x06;
        public final static int GROUP_33_7 = 0x07;
        public final static int GROUP_33_8 = 0x08;
        public final static int GROUP_33_9 = 0x09;
        public final static int GROUP_33_10 = 0x0A;
        public final static int GROUP_33_11 = 0x0B;
        public final static int GROUP_33_12 = 0x0C;
        public final static int GROUP_33_13 = 0x0D;
        public final static int GROUP_33_14 = 0x0E;
        public final static int GROUP_33_15 = 0x0F;
        public final static int GROUP_33_16 = 0x10;
        public final static int GROUP_33_17 = 0x11;
        public final static int GROUP_33_18 = 0x12;
        public final static int GROUP_33_19 = 0x13;
        public final static int GROUP_33_20 = 0x14;
        public final static int GROUP_33_21 = 0x15;
        public final static int GROUP_33_22 = 0x16;
        public final static int GROUP_33_23 = 0x17;
        public final static int GROUP_33_24 = 0x18;
        public final static int GROUP_33_25 = 0x19;
        public final static int GROUP_33_26 = 0x1A;
        public final static int GROUP_33_27 = 0x1B;
        public final static int GROUP_33_28 = 0x1C;
        public final static int GROUP_33_29 = 0x1D;
        public final static int GROUP_33_30 = 0x1E;
        public final static int GROUP_33_31 = 0x1F;
        /**
         * From here the values pass 0x1F: GROUP_33_32 is 0x20, because 2 × 16 = 32. The run still
         * grows by exactly one per constant.
         */
        public final static int GROUP_33_32 = 0x20;
        public final static int GROUP_33_33 = 0x21;
        public final static int GROUP_33_34 = 0x22;
        public final static int GROUP_33_35 = 0x23;
        public final static int GROUP_33_36 = 0x24;
        public final static int GROUP_33_37 = 0x25;
        public final static int GROUP_33_38 = 0x26;
        public final static int GROUP_33_39 = 0x27;
        public final static int GROUP_33_40 = 0x28;
        public final static int GROUP_33_41 = 0x29;
        public final static int GROUP_33_42 = 0x2A;
        public final static int GROUP_33_43 = 0x2B;
        public final static int GROUP_33_44 = 0x2C;
        public final static int GROUP_33_45 = 0x2D;
        public final static int GROUP_33_46 = 0x2E;
        /**
         * Values in this group run without gaps from 0x00 to 0x2E, which is 47 entries before the
         * two reserved ones.
         */
        public final static int GROUP_33_65534 = 0xFFFE;
        public final static int GROUP_33_65535 = 0xFFFF;

        /**
         * Group 34 holds only 0 and 1.
         */
        public final static int GROUP_34_0 = 0x00;
        public final static int GROUP_34_1 = 0x01;
        public final static int GROUP_34_65534 = 0xFFFE;
        public final static int GROUP_34_65535 = 0xFFFF;

        /**
         * Group 35 runs from 0 to 4, seven constants.
         */
        public final static int GROUP_35_0 = 0x00;
        public final static int GROUP_35_1 = 0x01;
        public final static int GROUP_35_2 = 0x02;
        public final static int GROUP_35_3 = 0x03;
        public final static int GROUP_35_4 = 0x04;
        public final static int GROUP_35_65534 = 0xFFFE;
        public final static int GROUP_35_65535 = 0xFFFF;

        /**
         * Groups 36, 37 and 38 each run from 0 to 2, five constants apiece.
         */
        public final static int GROUP_36_0 = 0x00;
        public final static int GROUP_36_1 = 0x01;
        public final static int GROUP_36_2 = 0x02;
        public final static int GROUP_36_65534 = 0xFFFE;
        public final static int GROUP_36_65535 = 0xFFFF;

        public final static int GROUP_37_0 = 0x00;
        public final static int GROUP_37_1 = 0x01;
        public final static int GROUP_37_2 = 0x02;
        public final static int GROUP_37_65534 = 0xFFFE;
        public final static int GROUP_37_65535 = 0xFFFF;

        public final static int GROUP_38_0 = 0x00;
        public final static int GROUP_38_1 = 0x01;
        public final static int GROUP_38_2 = 0x02;
        public final static int GROUP_38_65534 = 0xFFFE;
        public final static int GROUP_38_65535 = 0xFFFF;

        /**
         * Group 39 runs from 0 to 4, seven constants.
         */
        public final static int GROUP_39_0 = 0x00;
        public final static int GROUP_39_1 = 0x01;
        public final static int GROUP_39_2 = 0x02;
        public final static int GROUP_39_3 = 0x03;
        public final static int GROUP_39_4 = 0x04;
        public final static int GROUP_39_65534 = 0xFFFE;
        public final static int GROUP_39_65535 = 0xFFFF;

        /**
         * Group 40 runs from 0 to 3, six constants.
         */
        public final static int GROUP_40_0 = 0x00;
        public final static int GROUP_40_1 = 0x01;
        public final static int GROUP_40_2 = 0x02;
        public final static int GROUP_40_3 = 0x03;
        public final static int GROUP_40_65534 = 0xFFFE;
        public final static int GROUP_40_65535 = 0xFFFF;

        /**
         * Group 41 holds only 0 and 1.
         */
        public final static int GROUP_41_0 = 0x00;
        public final static int GROUP_41_1 = 0x01;
        public final static int GROUP_41_65534 = 0xFFFE;
        public final static int GROUP_41_65535 = 0xFFFF;

        /**
         * Groups 42, 43 and 44 each run from 0 to 4, seven constants apiece.
         */
        public final static int GROUP_42_0 = 0x00;
        public final static int GROUP_42_1 = 0x01;
        public final static int GROUP_42_2 = 0x02;
        public final static int GROUP_42_3 = 0x03;
        public final static int GROUP_42_4 = 0x04;
        public final static int GROUP_42_65534 = 0xFFFE;
        public final static int GROUP_42_65535 = 0xFFFF;

        public final static int GROUP_43_0 = 0x00;
        public final static int GROUP_43_1 = 0x01;
        public final static int GROUP_43_2 = 0x02;
        public final static int GROUP_43_3 = 0x03;
        public final static int GROUP_43_4 = 0x04;
        public final static int GROUP_43_65534 = 0xFFFE;
        public final static int GROUP_43_65535 = 0xFFFF;

        public final static int GROUP_44_0 = 0x00;
        public final static int GROUP_44_1 = 0x01;
        public final static int GROUP_44_2 = 0x02;
        public final static int GROUP_44_3 = 0x03;
        public final static int GROUP_44_4 = 0x04;
        public final static int GROUP_44_65534 = 0xFFFE;
        public final static int GROUP_44_65535 = 0xFFFF;

        /**
         * Group 45 runs from 0x00 to 0x0B, twelve ordinary codes plus the top pair, fourteen
         * constants in all. GROUP_45_11 is 0x0B, which is 11.
         */
        public final static int GROUP_45_0 = 0x00;
        public final static int GROUP_45_1 = 0x01;
        public final static int GROUP_45_2 = 0x02;
        public final static int GROUP_45_3 = 0x03;
        public final static int GROUP_45_4 = 0x04;
        public final static int GROUP_45_5 = 0x05;
        public final static int GROUP_45_6 = 0x06;
        public final static int GROUP_45_7 = 0x07;
        public final static int GROUP_45_8 = 0x08;
        public final static int GROUP_45_9 = 0x09;
        public final static int GROUP_45_10 = 0x0A;
        public final static int GROUP_45_11 = 0x0B;
        public final static int GROUP_45_65534 = 0xFFFE;
        public final static int GROUP_45_65535 = 0xFFFF;

        /**
         * Group 46 runs from 0 to 4, seven constants.
         */
        public final static int GROUP_46_0 = 0x00;
        public final static int GROUP_46_1 = 0x01;
        public final static int GROUP_46_2 = 0x02;
        public final static int GROUP_46_3 = 0x03;
        public final static int GROUP_46_4 = 0x04;
        public final static int GROUP_46_65534 = 0xFFFE;
        public final static int GROUP_46_65535 = 0xFFFF;

        /**
         * Group 47 holds only 0 and 1.
         */
        public final static int GROUP_47_0 = 0x00;
        public final static int GROUP_47_1 = 0x01;
        public final static int GROUP_47_65534 = 0xFFFE;
        public final static int GROUP_47_65535 = 0xFFFF;

        /**
         * Group 48 runs from 0 to 2, five constants.
         */
        public final static int GROUP_48_0 = 0x00;
        public final static int GROUP_48_1 = 0x01;
        public final static int GROUP_48_2 = 0x02;
        public final static int GROUP_48_65534 = 0xFFFE;
        public final static int GROUP_48_65535 = 0xFFFF;

        /**
         * Groups 49, 50 and 51 each run from 0 to 4, seven constants apiece.
         */
        public final static int GROUP_49_0 = 0x00;
        public final static int GROUP_49_1 = 0x01;
        public final static int GROUP_49_2 = 0x02;
        public final static int GROUP_49_3 = 0x03;
        public final static int GROUP_49_4 = 0x04;
        public final static int GROUP_49_65534 = 0xFFFE;
        public final static int GROUP_49_65535 = 0xFFFF;

        public final static int GROUP_50_0 = 0x00;
        public final static int GROUP_50_1 = 0x01;
        public final static int GROUP_50_2 = 0x02;
        public final static int GROUP_50_3 = 0x03;
        public final static int GROUP_50_4 = 0x04;
        public final static int GROUP_50_65534 = 0xFFFE;
        public final static int GROUP_50_65535 = 0xFFFF;

        public final static int GROUP_51_0 = 0x00;
        public final static int GROUP_51_1 = 0x01;
        public final static int GROUP_51_2 = 0x02;
        public final static int GROUP_51_3 = 0x03;
        public final static int GROUP_51_4 = 0x04;
        public final static int GROUP_51_65534 = 0xFFFE;
        public final static int GROUP_51_65535 = 0xFFFF;

        /**
         * Group 52 has the same 0x00 to 0x0B span as group 45, so GROUP_52_k == GROUP_45_k for
         * every k from 0 to 11.
         */
        public final static int GROUP_52_0 = 0x00;
        public final static int GROUP_52_1 = 0x01;
        public final static int GROUP_52_2 = 0x02;
        public final static int GROUP_52_3 = 0x03;
        public final static int GROUP_52_4 = 0x04;
        public final static int GROUP_52_5 = 0x05;
        public final static int GROUP_52_6 = 0x06;
        public final static int GROUP_52_7 = 0x07;
        public final static int GROUP_52_8 = 0x08;
        public final static int GROUP_52_9 = 0x09;
        public final static int GROUP_52_10 = 0x0A;
        public final static int GROUP_52_11 = 0x0B;
        public final static int GROUP_52_65534 = 0xFFFE;
        public final static int GROUP_52_65535 = 0xFFFF;

        /**
         * Groups 53, 54 and 55 each hold just 0 and 1, four constants apiece.
         */
        public final static int GROUP_53_0 = 0x00;
        public final static int GROUP_53_1 = 0x01;
        public final static int GROUP_53_65534 = 0xFFFE;
        public final static int GROUP_53_65535 = 0xFFFF;

        public final static int GROUP_54_0 = 0x00;
        public final static int GROUP_54_1 = 0x01;
        public final static int GROUP_54_65534 = 0xFFFE;
        public final static int GROUP_54_65535 = 0xFFFF;

        public final static int GROUP_55_0 = 0x00;
        public final static int GROUP_55_1 = 0x01;
        public final static int GROUP_55_65534 = 0xFFFE;
        public final static int GROUP_55_65535 = 0xFFFF;

        /**
         * Group 56 runs from 0 to 2, five constants.
         */
        public final static int GROUP_56_0 = 0x00;
        public final static int GROUP_56_1 = 0x01;
        public final static int GROUP_56_2 = 0x02;
        public final static int GROUP_56_65534 = 0xFFFE;
        public final static int GROUP_56_65535 = 0xFFFF;

        /**
         * Group 57 runs from 0 to 8, nine ordinary codes and eleven constants in all.
         */
        public final static int GROUP_57_0 = 0x00;
        public final static int GROUP_57_1 = 0x01;
        public final static int GROUP_57_2 = 0x02;
        public final static int GROUP_57_3 = 0x03;
        public final static int GROUP_57_4 = 0x04;
        public final static int GROUP_57_5 = 0x05;
        public final static int GROUP_57_6 = 0x06;
        public final static int GROUP_57_7 = 0x07;
        public final static int GROUP_57_8 = 0x08;
        public final static int GROUP_57_65534 = 0xFFFE;
        public final static int GROUP_57_65535 = 0xFFFF;

        /**
         * Group 58 runs from 0x00 to 0x0E, fifteen ordinary codes. GROUP_58_14 is 0x0E, which is
         * 14, the last value before 0xFFFE.
         */
        public final static int GROUP_58_0 = 0x00;
        public final static int GROUP_58_1 = 0x01;
        public final static int GROUP_58_2 = 0x02;
        public final static int GROUP_58_3 = 0x03;
        public final static int GROUP_58_4 = 0x04;
        public final static int GROUP_58_5 = 0x05;
        public final static int GROUP_58_6 = 0x06;
        public final static int GROUP_58_7 = 0x07;
        public final static int GROUP_58_8 = 0x08;
        public final static int GROUP_58_9 = 0x09;
        public final static int GROUP_58_10 = 0x0A;
        public final static int GROUP_58_11 = 0x0B;
        public final static int GROUP_58_12 = 0x0C;
        public final static int GROUP_58_13 = 0x0D;
        public final static int GROUP_58_14 = 0x0E;
        public final static int GROUP_58_65534 = 0xFFFE;
        public final static int GROUP_58_65535 = 0xFFFF;

        /**
         * Groups 59 and 60 each run from 0 to 5, eight constants apiece.
         */
        public final static int GROUP_59_0 = 0x00;
        public final static int GROUP_59_1 = 0x01;
        public final static int GROUP_59_2 = 0x02;
        public final static int GROUP_59_3 = 0x03;
        public final static int GROUP_59_4 = 0x04;
        public final static int GROUP_59_5 = 0x05;
        public final static int GROUP_59_65534 = 0xFFFE;
        public final static int GROUP_59_65535 = 0xFFFF;

        public final static int GROUP_60_0 = 0x00;
        public final static int GROUP_60_1 = 0x01;
        public final static int GROUP_60_2 = 0x02;
        public final static int GROUP_60_3 = 0x03;
        public final static int GROUP_60_4 = 0x04;
        public final static int GROUP_60_5 = 0x05;
        public final static int GROUP_60_65534 = 0xFFFE;
        public final static int GROUP_60_65535 = 0xFFFF;

        /**
         * Group 61 runs from 0 to 8, the same span as group 57, eleven constants.
         */
        public final static int GROUP_61_0 = 0x00;
        public final static int GROUP_61_1 = 0x01;
        public final static int GROUP_61_2 = 0x02;
        public final static int GROUP_61_3 = 0x03;
        public final static int GROUP_61_4 = 0x04;
        public final static int GROUP_61_5 = 0x05;
        public final static int GROUP_61_6 = 0x06;
        public final static int GROUP_61_7 = 0x07;
        public final static int GROUP_61_8 = 0x08;
        public final static int GROUP_61_65534 = 0xFFFE;
        public final static int GROUP_61_65535 = 0xFFFF;

        /**
         * Groups 62 and 63 each run from 0 to 5, like groups 59 and 60.
         */
        public final static int GROUP_62_0 = 0x00;
        public final static int GROUP_62_1 = 0x01;
        public final static int GROUP_62_2 = 0x02;
        public final static int GROUP_62_3 = 0x03;
        public final static int GROUP_62_4 = 0x04;
        public final static int GROUP_62_5 = 0x05;
        public final static int GROUP_62_65534 = 0xFFFE;
        public final static int GROUP_62_65535 = 0xFFFF;

        public final static int GROUP_63_0 = 0x00;
        public final static int GROUP_63_1 = 0x01;
        public final static int GROUP_63_2 = 0x02;
        public final static int GROUP_63_3 = 0x03;
        public final static int GROUP_63_4 = 0x04;
        public final static int GROUP_63_5 = 0x05;
        public final static int GROUP_63_65534 = 0xFFFE;
        public final static int GROUP_63_65535 = 0xFFFF;

        /**
         * Group 64 shares the longest run in this table with group 79. At the top, GROUP_64_54 is
         * 0x36, because 3 × 16 + 6 = 54.
         */
        public final static int GROUP_64_0 = 0x00;
        public final static int GROUP_64_1 = 0x01;
        public final static int GROUP_64_2 = 0x02;
        public final static int GROUP_64_3 = 0x03;
        public final static int GROUP_64_4 = 0x04;
        public final static int GROUP_64_5 = 0x05;
        public final static int GROUP_64_6 = 0x06;
        public final static int GROUP_64_7 = 0x07;
        public final static int GROUP_64_8 = 0x08;
        public final static int GROUP_64_9 = 0x09;
        public final static int GROUP_64_10 = 0x0A;
        public final static int GROUP_64_11 = 0x0B;
        public final static int GROUP_64_12 = 0x0C;
        public final static int GROUP_64_13 = 0x0D;
        public final static int GROUP_64_14 = 0x0E;
        public final static int GROUP_64_15 = 0x0F;
        public final static int GROUP_64_16 = 0x10;
        public final static int GROUP_64_17 = 0x11;
        public final static int GROUP_64_18 = 0x12;
        public final static int GROUP_64_19 = 0x13;
        public final static int GROUP_64_20 = 0x14;
        public final static int GROUP_64_21 = 0x15;
        public final static int GROUP_64_22 = 0x16;
        public final static int GROUP_64_23 = 0x17;
        public final static int GROUP_64_24 = 0x18;
        public final static int GROUP_64_25 = 0x19;
        public final static int GROUP_64_26 = 0x1A;
        public final static int GROUP_64_27 = 0x1B;
        public final static int GROUP_64_28 = 0x1C;
        public final static int GROUP_64_29 = 0x1D;
        public final static int GROUP_64_30 = 0x1E;
        public final static int GROUP_64_31 = 0x1F;
        /**
         * GROUP_64_32 is 0x20, which is 2 × 16 = 32, so the rule that the suffix equals the value
         * still holds this far up.
         */
        public final static int GROUP_64_32 = 0x20;
        public final static int GROUP_64_33 = 0x21;
        public final static int GROUP_64_34 = 0x22;
        public final static int GROUP_64_35 = 0x23;
        public final static int GROUP_64_36 = 0x24;
        public final static int GROUP_64_37 = 0x25;
        public final static int GROUP_64_38 = 0x26;
        public final static int GROUP_64_39 = 0x27;
        public final static int GROUP_64_40 = 0x28;
        public final static int GROUP_64_41 = 0x29;
        public final static int GROUP_64_42 = 0x2A;
        public final static int GROUP_64_43 = 0x2B;
        public final static int GROUP_64_44 = 0x2C;
        public final static int GROUP_64_45 = 0x2D;
        public final static int GROUP_64_46 = 0x2E;
        public final static int GROUP_64_47 = 0x2F;
        public final static int GROUP_64_48 = 0x30;
        public final static int GROUP_64_49 = 0x31;
        public final static int GROUP_64_50 = 0x32;
        public final static int GROUP_64_51 = 0x33;
        public final static int GROUP_64_52 = 0x34;
        public final static int GROUP_64_53 = 0x35;
        public final static int GROUP_64_54 = 0x36;
        /**
         * This group runs from 0x00 to 0x36 with no gaps, which is 55 entries.
         */
        public final static int GROUP_64_65534 = 0xFFFE;
        public final static int GROUP_64_65535 = 0xFFFF;

        /**
         * Groups 65 and 66 each run from 0 to 2, five constants apiece.
         */
        public final static int GROUP_65_0 = 0x00;
        public final static int GROUP_65_1 = 0x01;
        public final static int GROUP_65_2 = 0x02;
        public final static int GROUP_65_65534 = 0xFFFE;
        public final static int GROUP_65_65535 = 0xFFFF;

        public final static int GROUP_66_0 = 0x00;
        public final static int GROUP_66_1 = 0x01;
        public final static int GROUP_66_2 = 0x02;
        public final static int GROUP_66_65534 = 0xFFFE;
        public final static int GROUP_66_65535 = 0xFFFF;

        /**
         * Group 67 runs from 0 to 3, six constants.
         */
        public final static int GROUP_67_0 = 0x00;
        public final static int GROUP_67_1 = 0x01;
        public final static int GROUP_67_2 = 0x02;
        public final static int GROUP_67_3 = 0x03;
        public final static int GROUP_67_65534 = 0xFFFE;
        public final static int GROUP_67_65535 = 0xFFFF;

        /**
         * Group 68 runs from 0 to 2, five constants.
         */
        public final static int GROUP_68_0 = 0x00;
        public final static int GROUP_68_1 = 0x01;
        public final static int GROUP_68_2 = 0x02;
        public final static int GROUP_68_65534 = 0xFFFE;
        public final static int GROUP_68_65535 = 0xFFFF;

        /**
         * Group 69 runs from 0 to 4, seven constants.
         */
        public final static int GROUP_69_0 = 0x00;
        public final static int GROUP_69_1 = 0x01;
        public final static int GROUP_69_2 = 0x02;
        public final static int GROUP_69_3 = 0x03;
        public final static int GROUP_69_4 = 0x04;
        public final static int GROUP_69_65534 = 0xFFFE;
        public final static int GROUP_69_65535 = 0xFFFF;

        /**
         * Groups 70 and 71 each run from 0 to 2.
         */
        public final static int GROUP_70_0 = 0x00;
        public final static int GROUP_70_1 = 0x01;
        public final static int GROUP_70_2 = 0x02;
        public final static int GROUP_70_65534 = 0xFFFE;
        public final static int GROUP_70_65535 = 0xFFFF;

        public final static int GROUP_71_0 = 0x00;
        public final static int GROUP_71_1 = 0x01;
        public final static int GROUP_71_2 = 0x02;
        public final static int GROUP_71_65534 = 0xFFFE;
        public final static int GROUP_71_65535 = 0xFFFF;

        /**
         * Groups 72 and 73 each hold only 0 and 1.
         */
        public final static int GROUP_72_0 = 0x00;
        public final static int GROUP_72_1 = 0x01;
        public final static int GROUP_72_65534 = 0xFFFE;
        public final static int GROUP_72_65535 = 0xFFFF;

        public final static int GROUP_73_0 = 0x00;
        public final static int GROUP_73_1 = 0x01;
        public final static int GROUP_73_65534 = 0xFFFE;
        public final static int GROUP_73_65535 = 0xFFFF;

        /**
         * Groups 74 and 75 each run from 0 to 4, seven constants apiece.
         */
        public final static int GROUP_74_0 = 0x00;
        public final static int GROUP_74_1 = 0x01;
        public final static int GROUP_74_2 = 0x02;
        public final static int GROUP_74_3 = 0x03;
        public final static int GROUP_74_4 = 0x04;
        public final static int GROUP_74_65534 = 0xFFFE;
        public final static int GROUP_74_65535 = 0xFFFF;

        public final static int GROUP_75_0 = 0x00;
        public final static int GROUP_75_1 = 0x01;
        public final static int GROUP_75_2 = 0x02;
        public final static int GROUP_75_3 = 0x03;
        public final static int GROUP_75_4 = 0x04;
        public final static int GROUP_75_65534 = 0xFFFE;
        public final static int GROUP_75_65535 = 0xFFFF;

        /**
         * Groups 76 and 77 each hold only 0 and 1.
         */
        public final static int GROUP_76_0 = 0x00;
        public final static int GROUP_76_1 = 0x01;
        public final static int GROUP_76_65534 = 0xFFFE;
        public final static int GROUP_76_65535 = 0xFFFF;

        public final static int GROUP_77_0 = 0x00;
        public final static int GROUP_77_1 = 0x01;
        public final static int GROUP_77_65534 = 0xFFFE;
        public final static int GROUP_77_65535 = 0xFFFF;

        /**
         * Group 78 runs from 0x00 to 0x0A, eleven ordinary codes and thirteen constants.
         * GROUP_78_10 is 0x0A, which is 10.
         */
        public final static int GROUP_78_0 = 0x00;
        public final static int GROUP_78_1 = 0x01;
        public final static int GROUP_78_2 = 0x02;
        public final static int GROUP_78_3 = 0x03;
        public final static int GROUP_78_4 = 0x04;
        public final static int GROUP_78_5 = 0x05;
        public final static int GROUP_78_6 = 0x06;
        public final static int GROUP_78_7 = 0x07;
        public final static int GROUP_78_8 = 0x08;
        public final static int GROUP_78_9 = 0x09;
        public final static int GROUP_78_10 = 0x0A;
        public final static int GROUP_78_65534 = 0xFFFE;
        public final static int GROUP_78_65535 = 0xFFFF;

        /**
         * Group 79 matches group 64 entry for entry, so GROUP_79_k == GROUP_64_k for every k from
         * 0 to 54, and the top pairs match as well. A raw value alone cannot show which of these
         * two groups it came from.
         */
        public final static int GROUP_79_0 = 0x00;
        public final static int GROUP_79_1 = 0x01;
        public final static int GROUP_79_2 = 0x02;
        public final static int GROUP_79_3 = 0x03;
        public final static int GROUP_79_4 = 0x04;
        public final static int GROUP_79_5 = 0x05;
        public final static int GROUP_79_6 = 0x06;
        public final static int GROUP_79_7 = 0x07;
        public final static int GROUP_79_8 = 0x08;
        public final static int GROUP_79_9 = 0x09;
        public final static int GROUP_79_10 = 0x0A;
        public final static int GROUP_79_11 = 0x0B;
        public final static int GROUP_79_12 = 0x0C;
        public final static int GROUP_79_13 = 0x0D;
        public final static int GROUP_79_14 = 0x0E;
        public final static int GROUP_79_15 = 0x0F;
        public final static int GROUP_79_16 = 0x10;
        public final static int GROUP_79_17 = 0x11;
        public final static int GROUP_79_18 = 0x12;
        public final static int GROUP_79_19 = 0x13;
        public final static int GROUP_79_20 = 0x14;
        public final static int GROUP_79_21 = 0x15;
        public final static int GROUP_79_22 = 0x16;
        public final static int GROUP_79_23 = 0x17;
        public final static int GROUP_79_24 = 0x18;
        public final static int GROUP_79_25 = 0x19;
        public final static int GROUP_79_26 = 0x1A;
        public final static int GROUP_79_27 = 0x1B;
        public final static int GROUP_79_28 = 0x1C;
        public final static int GROUP_79_29 = 0x1D;
        public final static int GROUP_79_30 = 0x1E;
        public final static int GROUP_79_31 = 0x1F;
        public final static int GROUP_79_32 = 0x20;
        public final static int GROUP_79_33 = 0x21;
        public final static int GROUP_79_34 = 0x22;
        public final static int GROUP_79_35 = 0x23;
        public final static int GROUP_79_36 = 0x24;
        public final static int GROUP_79_37 = 0x25;
        public final static int GROUP_79_38 = 0x26;
        public final static int GROUP_79_39 = 0x27;
        public final static int GROUP_79_40 = 0x28;
        public final static int GROUP_79_41 = 0x29;
        public final static int GROUP_79_42 = 0x2A;
        public final static int GROUP_79_43 = 0x2B;
        public final static int GROUP_79_44 = 0x2C;
        public final static int GROUP_79_45 = 0x2D;
        public final static int GROUP_79_46 = 0x2E;
        public final static int GROUP_79_47 = 0x2F;
        public final static int GROUP_79_48 = 0x30;
        public final static int GROUP_79_49 = 0x31;
        public final static int GROUP_79_50 = 0x32;
        public final static int GROUP_79_51 = 0x33;
        public final static int GROUP_79_52 = 0x34;
        public final static int GROUP_79_53 = 0x35;
        public final static int GROUP_79_54 = 0x36;
        /**
         * This group also runs from 0x00 to 0x36, the same span as group 64.
         */
        public final static int GROUP_79_65534 = 0xFFFE;
        public final static int GROUP_79_65535 = 0xFFFF;

        /**
         * Groups 80 and 81 each run from 0 to 2, five constants apiece. This closes 81 groups, and
         * each one ends in the same 0xFFFE and 0xFFFF pair.
         */
        public final static int GROUP_80_0 = 0x00;
        public final static int GROUP_80_1 = 0x01;
        public final static int GROUP_80_2 = 0x02;
        public final static int GROUP_80_65534 = 0xFFFE;
        public final static int GROUP_80_65535 = 0xFFFF;

        public final static int GROUP_81_0 = 0x00;
        public final static int GROUP_81_1 = 0x01;
        public final static int GROUP_81_2 = 0x02;
        public final static int GROUP_81_65534 = 0xFFFE;
        public final static int GROUP_81_65535 = 0xFFFF;
    }

    /**
     * Converts one raw field value to display text for the given base type; the result is never
     * null, and it falls back to the decimal number when no name is found.
     */
    public static String valueToString(final BaseType baseType, final long value) {
        // The narrowing casts keep only the low bits: a value of 0x1FFFE gives intValue 0x1FFFE
        // but shortValue 0xFFFE, which reads as -2 in a short.
        int     intValue = (int) value;
        // Most lookups take this short, so anything wider than 16 bits is cut before lookup; for
        // example 0x10001 is looked up as 1.
        short   shortValue = (short) intValue;
        // The empty string is the "no name found" marker that the return statement checks for, so
        // a lookup that returns "" also ends up showing the number.
        String  retVal = "";

        // Any base type without a case here, such as the plain numeric types from fromId, leaves
        // retVal empty and so prints as a number.
        switch (baseType) {
        // A null baseType makes the enum switch throw NullPointerException before any case runs.
        // Each case ends in break; without one, control would fall into the next case and that
        // case's lookup would overwrite retVal. Listing a constant twice is a compile error, so
        // each base type has at most one case, and only one lookup runs per call. Here, a raw
        // 0xFFFE reaches File.getByValue as -2.
        case FILE:
            // Types that call getByValue first turn the short into their own constant before
            // naming it; an unknown raw value therefore depends on what getByValue returns for it.
            retVal = File.getStringFromValue(File.getByValue(shortValue));
            break;

        // For example, a raw 0x12345 reaches MesgNum as 74565, where the short would have kept
        // only 0x2345, which is 9029.
        case MESG_NUM:
            // Message numbers use the full int rather than the short, so values above 16 bits keep
            // their identity.
            retVal = MesgNum.getStringFromValue(intValue);
            break;

        // Checksum takes the short with no converting step. Bit 15 becomes the sign bit, so a raw
        // 0x8001 arrives as -32767.
        case CHECKSUM:
            retVal = Checksum.getStringFromValue(shortValue);
            break;

        // Flags also travel as the short. A raw 0x00FF stays 255 because it fits below the sign
        // bit, while 0xFF00 arrives as -256.
        case FILE_FLAGS:
            retVal = FileFlags.getStringFromValue(shortValue);
            break;

        // Like FILE, this case converts the short with getByValue before naming it. What that
        // converter yields for an unknown code decides whether the numeric fallback appears.
        case MESG_COUNT:
            retVal = MesgCount.getStringFromValue(MesgCount.getByValue(shortValue));
            break;

        // A raw 0x100000001 reaches the formatter whole, where the int cast would have kept only
        // 1.
        case ALARM_DAYS_SET:
            // The day set gets the untruncated long, so every bit of the raw value can reach the
            // formatter.
            retVal = AlarmDaysSet.getStringFromValue(value);
            break;

        // For example, a raw 0x80000000 is 2147483648 as this long but -2147483648 as the int.
        case DATE_TIME:
            // Date-time values are passed as the full long because a 32-bit count would go
            // negative in an int once it passes 0x7FFFFFFF.
            retVal = DateTime.getStringFromValue(value);
            break;

        case LOCAL_DATE_TIME:
            // The same reason as the line above applies here, for local time.
            retVal = LocalDateTime.getStringFromValue(value);
            break;

        // Message index receives the int, so a raw 0xFFFF is 65535 here; as the short it would
        // have been -1.
        case MESSAGE_INDEX:
            retVal = MessageIndex.getStringFromValue(intValue);
            break;

        // Device index receives the short with no converter. Values from 0 to 32767 pass
        // unchanged, and 0x8000 and above arrive negative.
        case DEVICE_INDEX:
            retVal = DeviceIndex.getStringFromValue(shortValue);
            break;

        // Gender converts with fromValue rather than getByValue. Whether an unknown code ends in
        // the numeric fallback depends on what that method returns.
        case GENDER:
            retVal = Gender.getStringFromValue(Gender.fromValue(shortValue));
            break;

        // Unlike GENDER just above, this type converts with getByValue, so the two paths need not
        // treat the same raw code alike.
        case NON_ALGORITHM_GENDER:
            retVal = NonAlgorithmGender.getStringFromValue(NonAlgorithmGender.getByValue(shortValue));
            break;

        // Language cuts the value to the short before getByValue. A raw 0x10002 is looked up as 2,
        // but if no name comes back it prints as 65538, because the fallback uses the original
        // long.
        case LANGUAGE:
            retVal = Language.getStringFromValue(Language.getByValue(shortValue));
            break;

        case LANGUAGE_BITS_0:
            // The numbered bit-group types take the short directly, with no getByValue step.
            retVal = LanguageBits0.getStringFromValue(shortValue);
            break;
        // Each numbered bit type has its own case and its own break even where no blank line
        // separates them. The five cases run from _0 to _4, and all of them take the short.
        case LANGUAGE_BITS_1:
            retVal = LanguageBits1.getStringFromValue(shortValue);
            break;
        case LANGUAGE_BITS_2:
            retVal = LanguageBits2.getStringFromValue(shortValue);
            break;
        case LANGUAGE_BITS_3:
            retVal = LanguageBits3.getStringFromValue(shortValue);
            break;
        case LANGUAGE_BITS_4:
            retVal = LanguageBits4.getStringFromValue(shortValue);
            break;

        // Time zone goes through the short and getByValue. A raw 0xFFFF reaches getByValue as -1,
        // while the fallback, if taken, prints 65535.
        case TIME_ZONE:
            retVal = TimeZone.getStringFromValue(TimeZone.getByValue(shortValue));
            break;

        // The four display cases here, for measure, heart, power and position, each cut the value
        // to the short and convert with getByValue before naming.
        case DISPLAY_MEASURE:
            retVal = DisplayMeasure.getStringFromValue(DisplayMeasure.getByValue(shortValue));
            break;

        case DISPLAY_HEART:
            retVal = DisplayHeart.getStringFromValue(DisplayHeart.getByValue(shortValue));
            break;

        case DISPLAY_POWER:
            retVal = DisplayPower.getStringFromValue(DisplayPower.getByValue(shortValue));
            break;

        case DISPLAY_POSITION:
            retVal = DisplayPosition.getStringFromValue(DisplayPosition.getByValue(shortValue));
            break;

        // Alert duration, alert target and delta target below all use the short-plus-getByValue
        // path. A raw 0x0003 reaches each of them as 3.
        case ALERT_DURATION:
            retVal = AlertDuration.getStringFromValue(AlertDuration.getByValue(shortValue));
            break;

        case ALERT_TARGET:
            retVal = AlertTarget.getStringFromValue(AlertTarget.getByValue(shortValue));
            break;

        case DELTA_TARGET:
            retVal = DeltaTarget.getStringFromValue(DeltaTarget.getByValue(shortValue));
            break;

        case SWITCH:
            retVal = Switch.getStringFromValue(Switch.getByValue(shortValue));
            break;

        // Sport and sub sport both take the short. A raw 0x0102 is 258 in either case, because it
        // fits below the sign bit.
        case SPORT:
            retVal = Sport.getStringFromValue(Sport.getByValue(shortValue));
            break;

        case SUB_SPORT:
            retVal = SubSport.getStringFromValue(SubSport.getByValue(shortValue));
            break;

        case SPORT_EVENT:
            retVal = SportEvent.getStringFromValue(SportEvent.getByValue(shortValue));
            break;

        // The activity, intensity, session trigger and autolap trigger cases below all follow the
        // short-plus-getByValue path.
        case ACTIVITY:
            retVal = Activity.getStringFromValue(Activity.getByValue(shortValue));
            break;

        case INTENSITY:
            retVal = Intensity.getStringFromValue(Intensity.getByValue(shortValue));
            break;

        case SESSION_TRIGGER:
            retVal = SessionTrigger.getStringFromValue(SessionTrigger.getByValue(shortValue));
            break;

        case AUTOLAP_TRIGGER:
            retVal = AutolapTrigger.getStringFromValue(AutolapTrigger.getByValue(shortValue));
            break;

        // Lap trigger converts with fromCode, a third converter name beside getByValue and
        // fromValue. What fromCode returns for an unknown code decides whether the numeric
        // fallback appears.
        case LAP_TRIGGER:
            retVal = LapTrigger.getStringFromValue(LapTrigger.fromCode(shortValue));
            break;

        case AUTO_START_TIMER_TRIGGER:
            retVal = AutoStartTimerTrigger.getStringFromValue(AutoStartTimerTrigger.getByValue(shortValue));
            break;

        case TIME_MODE:
            retVal = TimeMode.getStringFromValue(TimeMode.getByValue(shortValue));
            break;

        case ALARM_MODE:
            retVal = AlarmMode.getStringFromValue(AlarmMode.getByValue(shortValue));
            break;

        // Backlight mode converts with fromValue, while the time, alarm and date mode cases around
        // it use getByValue.
        case BACKLIGHT_MODE:
            retVal = BacklightMode.getStringFromValue(BacklightMode.fromValue(shortValue));
            break;

        case DATE_MODE:
            retVal = DateMode.getStringFromValue(DateMode.getByValue(shortValue));
            break;

        // Backlight timeout passes the short straight through, while the simplified timeout in the
        // next case converts it with getByValue first.
        case BACKLIGHT_TIMEOUT:
            retVal = BacklightTimeout.getStringFromValue(shortValue);
            break;

        case SIMPLIFIED_BACKLIGHT_TIMEOUT:
            retVal = SimplifiedBacklightTimeout.getStringFromValue(SimplifiedBacklightTimeout.getByValue(shortValue));
            break;

        case MAP_ORIENTATION:
            retVal = MapOrientation.getStringFromValue(MapOrientation.getByValue(shortValue));
            break;

        // Event and event type both narrow to the short. A raw 0x1_0004 is looked up as 4 in
        // either case.
        case EVENT:
            retVal = Event.getStringFromValue(Event.getByValue(shortValue));
            break;

        case EVENT_TYPE:
            retVal = EventType.getStringFromValue(EventType.getByValue(shortValue));
            break;

        case INCIDENT_DETECTION_ACTION:
            retVal = IncidentDetectionAction.getStringFromValue(IncidentDetectionAction.getByValue(shortValue));
            break;

        case TIMER_TRIGGER:
            retVal = TimerTrigger.getStringFromValue(TimerTrigger.getByValue(shortValue));
            break;

        case FITNESS_EQUIPMENT_STATE:
            retVal = FitnessEquipmentState.getStringFromValue(FitnessEquipmentState.getByValue(shortValue));
            break;

        case TONE:
            retVal = Tone.getStringFromValue(Tone.getByValue(shortValue));
            break;

        case AUTOSCROLL:
            retVal = Autoscroll.getStringFromValue(Autoscroll.getByValue(shortValue));
            break;

        case BEZEL_SENSITIVITY:
            retVal = BezelSensitivity.getStringFromValue(BezelSensitivity.getByValue(shortValue));
            break;

        case RECORD_TIME:
            retVal = RecordTime.getStringFromValue(RecordTime.getByValue(shortValue));
            break;

        // Display field uses the short, so a raw 0x12345 is looked up as 9029.
        // DISPLAY_FIELD_EXTENDED below would see 74565 for the same value.
        case DISPLAY_FIELD:
            retVal = DisplayField.getStringFromValue(DisplayField.getByValue(shortValue));
            break;

        case DISPLAY_FIELD_EXTENDED:
            // The extended display field uses the int, so its range is not limited to 16 bits as
            // DISPLAY_FIELD is.
            retVal = DisplayFieldExtended.getStringFromValue(intValue);
            break;

        case ALERT_MODE:
            retVal = AlertMode.getStringFromValue(AlertMode.getByValue(shortValue));
            break;

        case ACTIVITY_CLASS:
            retVal = ActivityClass.getStringFromValue(ActivityClass.getByValue(shortValue));
            break;

        case AUTO_PAUSE:
            retVal = AutoPause.getStringFromValue(AutoPause.getByValue(shortValue));
            break;

        // Heart-rate and power zone calculations both go through the short and getByValue.
        case HR_ZONE_CALC:
            retVal = HrZoneCalc.getStringFromValue(HrZoneCalc.getByValue(shortValue));
            break;

        case PWR_ZONE_CALC:
            retVal = PwrZoneCalc.getStringFromValue(PwrZoneCalc.getByValue(shortValue));
            break;

        // A single calorie source uses the short, so a raw 0x10003 is looked up as 3 here.
        // CALORIE_SOURCES below receives 65539 for the same value.
        case CALORIE_SOURCE:
            retVal = CalorieSource.getStringFromValue(CalorieSource.getByValue(shortValue));
            break;

        case CALORIE_SOURCES:
            // The calorie source set uses the int, while the single CALORIE_SOURCE above goes
            // through the short.
            retVal = CalorieSources.getStringFromValue(intValue);
            break;

        // The eight sport bit cases, _0 to _7, each take the short directly. A raw 0xFF arrives as
        // 255, and 0xFFFF would arrive as -1.
        case SPORT_BITS_0:
            retVal = SportBits0.getStringFromValue(shortValue);
            break;
        case SPORT_BITS_1:
            retVal = SportBits1.getStringFromValue(shortValue);
            break;
        case SPORT_BITS_2:
            retVal = SportBits2.getStringFromValue(shortValue);
            break;
        case SPORT_BITS_3:
            retVal = SportBits3.getStringFromValue(shortValue);
            break;
        case SPORT_BITS_4:
            retVal = SportBits4.getStringFromValue(shortValue);
            break;
        case SPORT_BITS_5:
            retVal = SportBits5.getStringFromValue(shortValue);
            break;
        case SPORT_BITS_6:
            retVal = SportBits6.getStringFromValue(shortValue);
            break;
        case SPORT_BITS_7:
            retVal = SportBits7.getStringFromValue(shortValue);
            break;

        // The workout step duration, target, swim instruction, swim drill and estimated duration
        // cases all narrow to the short and convert with getByValue.
        case WKT_STEP_DURATION:
            retVal = WktStepDuration.getStringFromValue(WktStepDuration.getByValue(shortValue));
            break;

        case WKT_STEP_TARGET:
            retVal = WktStepTarget.getStringFromValue(WktStepTarget.getByValue(shortValue));
            break;

        case WKT_STEP_SWIM_INSTRUCTION:
            retVal = WktStepSwimInstruction.getStringFromValue(WktStepSwimInstruction.getByValue(shortValue));
            break;

        case WKT_STEP_SWIM_DRILL:
            retVal = WktStepSwimDrill.getStringFromValue(WktStepSwimDrill.getByValue(shortValue));
            break;

        case WKT_ESTIMATED_DURATION:
            retVal = WktEstimatedDuration.getStringFromValue(WktEstimatedDuration.getByValue(shortValue));
            break;

        // Goal, goal recurrence and goal source share the short-plus-getByValue path.
        case GOAL:
            retVal = Goal.getStringFromValue(Goal.getByValue(shortValue));
            break;

        case GOAL_RECURRENCE:
            retVal = GoalRecurrence.getStringFromValue(GoalRecurrence.getByValue(shortValue));
            break;

        case GOAL_SOURCE:
            retVal = GoalSource.getStringFromValue(GoalSource.getByValue(shortValue));
            break;

        case SCHEDULE:
            retVal = Schedule.getStringFromValue(Schedule.getByValue(shortValue));
            break;

        // The three training plan cases, for type, difficulty and method, each convert the short
        // with getByValue.
        case TRAINING_PLAN_TYPE:
            retVal = TrainingPlanType.getStringFromValue(TrainingPlanType.getByValue(shortValue));
            break;

        case TRAINING_PLAN_DIFFICULTY:
            retVal = TrainingPlanDifficulty.getStringFromValue(TrainingPlanDifficulty.getByValue(shortValue));
            break;

        case TRAINING_PLAN_METHOD:
            retVal = TrainingPlanMethod.getStringFromValue(TrainingPlanMethod.getByValue(shortValue));
            break;

        case COURSE_POINT:
            retVal = CoursePoint.getStringFromValue(CoursePoint.getByValue(shortValue));
            break;

        case MANUFACTURER:
            // Manufacturer, product and partner ids are passed as int so that ids above 0x7FFF do
            // not turn negative.
            retVal = Manufacturer.getStringFromValue(intValue);
            break;

        // Product ids also take the int. A raw 0x8000 stays 32768, where the short would have been
        // -32768.
        case GARMIN_PRODUCT:
            retVal = GarminProduct.getStringFromValue(intValue);
            break;

        // Partner ids take the int for the same reason as the product case above.
        case GARMIN_PARTNER:
            retVal = GarminPartner.getStringFromValue(intValue);
            break;

        // The device type goes straight to its lookup as the short, with no converter step.
        case ANTPLUS_DEVICE_TYPE:
            retVal = AntplusDeviceType.getStringFromValue(shortValue);
            break;

        case ANT_NETWORK:
            retVal = AntNetwork.getStringFromValue(AntNetwork.getByValue(shortValue));
            break;

        case WORKOUT_CAPABILITIES:
            // Capability and flag sets receive the whole long so that high bits are kept for the
            // formatter.
            retVal = WorkoutCapabilities.getStringFromValue(value);
            break;

        // Battery status takes the short directly, so a raw 0x0104 arrives as 260.
        case BATTERY_STATUS:
            retVal = BatteryStatus.getStringFromValue(shortValue);
            break;

        // Debug event type converts with getByValue, unlike PEDAL_POSITION_TRUTH below, which
        // takes the short directly.
        case DEBUG_EVENT_TYPE:
            retVal = DebugEventType.getStringFromValue(DebugEventType.getByValue(shortValue));
            break;

        case PEDAL_POSITION_TRUTH:
            retVal = PedalPositionTruth.getStringFromValue(shortValue);
            break;

        case DEBUG_STATE:
            retVal = DebugState.getStringFromValue(DebugState.getByValue(shortValue));
            break;

        case INERTIAL_EVENT_TYPE:
            retVal = InertialEventType.getStringFromValue(InertialEventType.getByValue(shortValue));
            break;

        case AUTO_START:
            retVal = AutoStart.getStringFromValue(AutoStart.getByValue(shortValue));
            break;

        // The HRM event type converts with fromValue, while the debug sample cases around it use
        // getByValue.
        case HRM_EVENT_TYPE:
            retVal = HrmEventType.getStringFromValue(HrmEventType.fromValue(shortValue));
            break;

        case DEBUG_SAMPLE_TYPE:
            retVal = DebugSampleType.getStringFromValue(DebugSampleType.getByValue(shortValue));
            break;

        case DEBUG_SAMPLE_STATUS_TYPE:
            retVal = DebugSampleStatusType.getStringFromValue(DebugSampleStatusType.getByValue(shortValue));
            break;

        case BIKE_DATA_TYPE:
            retVal = BikeDataType.getStringFromValue(BikeDataType.getByValue(shortValue));
            break;

        case HR_TYPE:
            retVal = HrType.getStringFromValue(HrType.getByValue(shortValue));
            break;

        // Course capabilities take the whole long. A raw 0xFFFFFFFF stays 4294967295 here, where
        // the int would read -1.
        case COURSE_CAPABILITIES:
            retVal = CourseCapabilities.getStringFromValue(value);
            break;

        case WEIGHT:
            // Weight takes the int, so a raw value such as 0xFFFE stays 65534 instead of becoming
            // -2.
            retVal = Weight.getStringFromValue(intValue);
            break;

        // Workout heart rate receives the whole long, so bits above 32 are not dropped. A raw
        // 0x100000064 keeps all 33 bits, where the int would keep only 0x64.
        case WORKOUT_HR:
            retVal = WorkoutHr.getStringFromValue(value);
            break;

        // Workout power takes the long as well, matching the heart-rate case above.
        case WORKOUT_POWER:
            retVal = WorkoutPower.getStringFromValue(value);
            break;

        // Debug system flags get the full long, so flag bits above bit 31 can still reach the
        // formatter.
        case DEBUG_SYSTEM_FLAGS:
            retVal = DebugSystemFlags.getStringFromValue(value);
            break;

        // BP status converts with getByValue, while SDM_STATUS in the next case passes the short
        // directly.
        case BP_STATUS:
            retVal = BpStatus.getStringFromValue(BpStatus.getByValue(shortValue));
            break;

        case SDM_STATUS:
            retVal = SdmStatus.getStringFromValue(shortValue);
            break;

        // The user local id takes the int, so 0xFFFF is 65535 here rather than -1.
        case USER_LOCAL_ID:
            retVal = UserLocalId.getStringFromValue(intValue);
            break;

        // SDM session flags receive the whole long, the same width as the other flag-set cases.
        case SDM_SESSION_FLAGS:
            retVal = SdmSessionFlags.getStringFromValue(value);
            break;

        // The glucose cases from marker type through period each cut the value to the short and
        // convert with getByValue. A raw 0x0002 arrives as 2 in each.
        case GLUCOSE_MARKER_TYPE:
            retVal = GlucoseMarkerType.getStringFromValue(GlucoseMarkerType.getByValue(shortValue));
            break;

        case GLUCOSE_INFLUENCER_TYPE:
            retVal = GlucoseInfluencerType.getStringFromValue(GlucoseInfluencerType.getByValue(shortValue));
            break;

        case GLUCOSE_CALORIES_SUBTYPE:
            retVal = GlucoseCaloriesSubtype.getStringFromValue(GlucoseCaloriesSubtype.getByValue(shortValue));
            break;

        case GLUCOSE_MEDICATION_SUBTYPE:
            retVal = GlucoseMedicationSubtype.getStringFromValue(GlucoseMedicationSubtype.getByValue(shortValue));
            break;

        case GLUCOSE_HEALTH_SUBTYPE:
            retVal = GlucoseHealthSubtype.getStringFromValue(GlucoseHealthSubtype.getByValue(shortValue));
            break;

        case GLUCOSE_MEASUREMENT_TYPE:
            retVal = GlucoseMeasurementType.getStringFromValue(GlucoseMeasurementType.getByValue(shortValue));
            break;

        case GLUCOSE_TESTER:
            retVal = GlucoseTester.getStringFromValue(GlucoseTester.getByValue(shortValue));
            break;

        case GLUCOSE_SAMPLE_LOCATION:
            retVal = GlucoseSampleLocation.getStringFromValue(GlucoseSampleLocation.getByValue(shortValue));
            break;

        case GLUCOSE_PERIOD:
            retVal = GlucosePeriod.getStringFromValue(GlucosePeriod.getByValue(shortValue));
            break;

        // Storage location follows the short-plus-getByValue path.
        case STORAGE_LOCATION:
            retVal = StorageLocation.getStringFromValue(StorageLocation.getByValue(shortValue));
            break;

        case QUESTION:
            retVal = Question.getStringFromValue(Question.getByValue(shortValue));
            break;

        // The map settings cases that follow, from guidance to zoom level, text size and routing
        // mode, all convert the short with getByValue.
        case MAP_GUIDANCE:
            retVal = MapGuidance.getStringFromValue(MapGuidance.getByValue(shortValue));
            break;

        case MAP_PROFILE_MODE:
            retVal = MapProfileMode.getStringFromValue(MapProfileMode.getByValue(shortValue));
            break;

        case MAP_DETAIL:
            retVal = MapDetail.getStringFromValue(MapDetail.getByValue(shortValue));
            break;

        case MAP_COLOR_MODE:
            retVal = MapColorMode.getStringFromValue(MapColorMode.getByValue(shortValue));
            break;

        case SHADED_RELIEF:
            retVal = ShadedRelief.getStringFromValue(ShadedRelief.getByValue(shortValue));
            break;

        case ZOOM_LEVEL:
            retVal = ZoomLevel.getStringFromValue(ZoomLevel.getByValue(shortValue));
            break;

        case TEXT_SIZE:
            retVal = TextSize.getStringFromValue(TextSize.getByValue(shortValue));
            break;

        case ROUTING_MODE:
            retVal = RoutingMode.getStringFromValue(RoutingMode.getByValue(shortValue));
            break;

        case GUIDANCE_MODE:
            retVal = GuidanceMode.getStringFromValue(GuidanceMode.getByValue(shortValue));
            break;

        // Routing avoidance takes the int, unlike the short-based routing and guidance modes
        // beside it. A raw 0x10001 is 65537 here rather than 1.
        case ROUTING_AVOIDANCE:
            retVal = RoutingAvoidance.getStringFromValue(intValue);
            break;

        case RECALCULATE_MODE:
            retVal = RecalculateMode.getStringFromValue(RecalculateMode.getByValue(shortValue));
            break;

        // Display mode and swim stroke in the next case both convert with fromValue rather than
        // getByValue.
        case DISPLAY_MODE:
            retVal = DisplayMode.getStringFromValue(DisplayMode.fromValue(shortValue));
            break;

        case SWIM_STROKE:
            retVal = SwimStroke.getStringFromValue(SwimStroke.fromValue(shortValue));
            break;

        case SWIM_STRAIGHTNESS_CALCULATION:
            retVal = SwimStraightnessCalculation.getStringFromValue(SwimStraightnessCalculation.getByValue(shortValue));
            break;

        // Activity type converts with fromCode, while activity subtype and activity level below
        // use getByValue.
        case ACTIVITY_TYPE:
            retVal = ActivityType.getStringFromValue(ActivityType.fromCode(shortValue));
            break;

        case ACTIVITY_SUBTYPE:
            retVal = ActivitySubtype.getStringFromValue(ActivitySubtype.getByValue(shortValue));
            break;

        case ACTIVITY_LEVEL:
            retVal = ActivityLevel.getStringFromValue(ActivityLevel.getByValue(shortValue));
            break;

        // Side converts with fromCode, which sets its handling of unknown codes apart from the
        // getByValue cases.
        case SIDE:
            retVal = Side.getStringFromValue(Side.fromCode(shortValue));
            break;

        case SWIM_DEBUG_EVENT_TYPE:
            retVal = SwimDebugEventType.getStringFromValue(SwimDebugEventType.getByValue(shortValue));
            break;

        // Graph series type and motion type both receive the int, so no 16-bit cut is made for
        // them.
        case GRAPH_SERIES_TYPE:
            retVal = GraphSeriesType.getStringFromValue(intValue);
            break;

        case MOTION_TYPE:
            retVal = MotionType.getStringFromValue(intValue);
            break;

        case PRESSURE_MEASURE:
            retVal = PressureMeasure.getStringFromValue(PressureMeasure.getByValue(shortValue));
            break;

        case DSI_MOTION_EVENT_TYPE:
            retVal = DsiMotionEventType.getStringFromValue(DsiMotionEventType.getByValue(shortValue));
            break;

        // Plain balance takes the short and LEFT_RIGHT_BALANCE_100 below takes the int, so a raw
        // 0x8064 is -32668 here but 32868 there.
        case LEFT_RIGHT_BALANCE:
            retVal = LeftRightBalance.getStringFromValue(shortValue);
            break;

        case LEFT_RIGHT_BALANCE_100:
            retVal = LeftRightBalance100.getStringFromValue(intValue);
            break;

        // The location symbol takes the int, so a raw 0x10000 is 65536 here; the short would have
        // cut it to 0.
        case LOCATION_SYMBOL:
            retVal = LocationSymbol.getStringFromValue(intValue);
            break;

        case LENGTH_TYPE:
            retVal = LengthType.getStringFromValue(LengthType.getByValue(shortValue));
            break;

        // The five spindle cases, from core status to calibration state, each convert the short
        // with getByValue.
        case SPINDLE_CORE_STATUS:
            retVal = SpindleCoreStatus.getStringFromValue(SpindleCoreStatus.getByValue(shortValue));
            break;

        case SPINDLE_CORE_STATE:
            retVal = SpindleCoreState.getStringFromValue(SpindleCoreState.getByValue(shortValue));
            break;

        case SPINDLE_TEMPERATURE_CAL_OPTION:
            retVal = SpindleTemperatureCalOption.getStringFromValue(SpindleTemperatureCalOption.getByValue(shortValue));
            break;

        case SPINDLE_CAL_CMD_TYPE:
            retVal = SpindleCalCmdType.getStringFromValue(SpindleCalCmdType.getByValue(shortValue));
            break;

        case SPINDLE_CAL_STATE:
            retVal = SpindleCalState.getStringFromValue(SpindleCalState.getByValue(shortValue));
            break;

        case VECTOR_COMMAND:
            retVal = VectorCommand.getStringFromValue(VectorCommand.getByValue(shortValue));
            break;

        // Personal record takes the int, while PR_FLAGS in the next case gets the whole long.
        case PERSONAL_RECORD:
            retVal = PersonalRecord.getStringFromValue(intValue);
            break;

        case PR_FLAGS:
            retVal = PrFlags.getStringFromValue(value);
            break;

        case VECTOR_FILE:
            retVal = VectorFile.getStringFromValue(VectorFile.getByValue(shortValue));
            break;

        // Day of week converts the short with getByValue. DAY_OF_WEEK_BITS further down takes the
        // full long instead.
        case DAY_OF_WEEK:
            retVal = DayOfWeek.getStringFromValue(DayOfWeek.getByValue(shortValue));
            break;

        case BIKE_IMAGE:
            retVal = BikeImage.getStringFromValue(BikeImage.getByValue(shortValue));
            break;

        // Connectivity capabilities receive the untruncated long, like the other capability sets.
        case CONNECTIVITY_CAPABILITIES:
            retVal = ConnectivityCapabilities.getStringFromValue(value);
            break;

        // The four weather cases, report, status, severity and severe type, all take the
        // short-plus-getByValue path.
        case WEATHER_REPORT:
            retVal = WeatherReport.getStringFromValue(WeatherReport.getByValue(shortValue));
            break;

        case WEATHER_STATUS:
            retVal = WeatherStatus.getStringFromValue(WeatherStatus.getByValue(shortValue));
            break;

        case WEATHER_SEVERITY:
            retVal = WeatherSeverity.getStringFromValue(WeatherSeverity.getByValue(shortValue));
            break;

        case WEATHER_SEVERE_TYPE:
            retVal = WeatherSevereType.getStringFromValue(WeatherSevereType.getByValue(shortValue));
            break;

        // Time into day gets the long, so a raw 0x100000000 stays 4294967296 here, where the int
        // cast would read 0.
        case TIME_INTO_DAY:
            retVal = TimeIntoDay.getStringFromValue(value);
            break;

        // Local time into day takes the long for the same reason as the case above.
        case LOCALTIME_INTO_DAY:
            retVal = LocaltimeIntoDay.getStringFromValue(value);
            break;

        case GLUCOSE_RISING_ALERT:
            retVal = GlucoseRisingAlert.getStringFromValue(GlucoseRisingAlert.getByValue(shortValue));
            break;

        case GLUCOSE_FALLING_ALERT:
            retVal = GlucoseFallingAlert.getStringFromValue(GlucoseFallingAlert.getByValue(shortValue));
            break;

        // HR status takes the short with no converter step.
        case HR_STATUS:
            retVal = HrStatus.getStringFromValue(shortValue);
            break;

        case STROKE_TYPE:
            retVal = StrokeType.getStringFromValue(StrokeType.getByValue(shortValue));
            break;

        case GARMIN_FILE_PURPOSE:
            retVal = GarminFilePurpose.getStringFromValue(GarminFilePurpose.getByValue(shortValue));
            break;

        // Handedness converts with fromCode, while body location in the next case uses getByValue.
        case HANDEDNESS:
            retVal = Handedness.getStringFromValue(Handedness.fromCode(shortValue));
            break;

        case BODY_LOCATION:
            retVal = BodyLocation.getStringFromValue(BodyLocation.getByValue(shortValue));
            break;

        // Wheel size takes the int, so a raw 0xFFFE reads 65534 here rather than -2.
        case LEV_WHEEL_SIZE:
            retVal = LevWheelSize.getStringFromValue(intValue);
            break;

        case CYCLES_GOAL:
            retVal = CyclesGoal.getStringFromValue(CyclesGoal.getByValue(shortValue));
            break;

        // The four segment cases, lap status, leaderboard type, delete status and selection type,
        // convert the short with getByValue.
        case SEGMENT_LAP_STATUS:
            retVal = SegmentLapStatus.getStringFromValue(SegmentLapStatus.getByValue(shortValue));
            break;

        case SEGMENT_LEADERBOARD_TYPE:
            retVal = SegmentLeaderboardType.getStringFromValue(SegmentLeaderboardType.getByValue(shortValue));
            break;

        case SEGMENT_DELETE_STATUS:
            retVal = SegmentDeleteStatus.getStringFromValue(SegmentDeleteStatus.getByValue(shortValue));
            break;

        case SEGMENT_SELECTION_TYPE:
            retVal = SegmentSelectionType.getStringFromValue(SegmentSelectionType.getByValue(shortValue));
            break;

        // Remote action, video and audio recording mode, and ANT channel type all take the short
        // directly, with no converter.
        case REMOTE_ACTION:
            retVal = RemoteAction.getStringFromValue(shortValue);
            break;

        case VIDEO_RECORDING_MODE:
            retVal = VideoRecordingMode.getStringFromValue(shortValue);
            break;

        case AUDIO_RECORDING_MODE:
            retVal = AudioRecordingMode.getStringFromValue(shortValue);
            break;

        case ANT_CHANNEL_TYPE:
            retVal = AntChannelType.getStringFromValue(shortValue);
            break;

        // Segment capabilities receive the whole long.
        case SEGMENT_CAPABILITIES:
            retVal = SegmentCapabilities.getStringFromValue(value);
            break;

        case GPS_MODE:
            retVal = GpsMode.getStringFromValue(GpsMode.getByValue(shortValue));
            break;

        // Vivohub settings take the short directly.
        case VIVOHUB_SETTINGS:
            retVal = VivohubSettings.getStringFromValue(shortValue);
            break;

        // Source type converts with fromCode.
        case SOURCE_TYPE:
            retVal = SourceType.getStringFromValue(SourceType.fromCode(shortValue));
            break;

        // Local and BLE device types both take the short directly. A raw 0x8000 reaches each of
        // them as -32768.
        case LOCAL_DEVICE_TYPE:
            retVal = LocalDeviceType.getStringFromValue(shortValue);
            break;

        case BLE_DEVICE_TYPE:
            retVal = BleDeviceType.getStringFromValue(shortValue);
            break;

        // Compare ANT_CHANNEL_TYPE above, which gets the short: a raw 0x12345 reaches this lookup
        // as 74565 but would reach the channel type lookup as 9029.
        case ANT_CHANNEL_ID:
            retVal = AntChannelId.getStringFromValue(value);
            // The channel id is passed as the untruncated long.
            break;

        case DISPLAY_ORIENTATION:
            retVal = DisplayOrientation.getStringFromValue(DisplayOrientation.getByValue(shortValue));
            break;

        // Device condition bits take the short directly, with no converter.
        case DEVICE_CONDITION_BITS_0:
            retVal = DeviceConditionBits0.getStringFromValue(shortValue);
            break;

        case SMART_SLEEP_WINDOW:
            retVal = SmartSleepWindow.getStringFromValue(SmartSleepWindow.getByValue(shortValue));
            break;

        case GESTURE_DETECTION_MODE:
            retVal = GestureDetectionMode.getStringFromValue(GestureDetectionMode.getByValue(shortValue));
            break;

        case GESTURE_SENSITIVITY:
            retVal = GestureSensitivity.getStringFromValue(GestureSensitivity.getByValue(shortValue));
            break;

        case WORKOUT_EQUIPMENT:
            retVal = WorkoutEquipment.getStringFromValue(WorkoutEquipment.getByValue(shortValue));
            break;

        case TARGET_MODE:
            retVal = TargetMode.getStringFromValue(TargetMode.getByValue(shortValue));
            break;

        case PHONE_NOTIFICATION_FILTER_MODE:
            retVal = PhoneNotificationFilterMode.getStringFromValue(PhoneNotificationFilterMode.getByValue(shortValue));
            break;

        // The watchface cases, from mode through layouts, tick style, background and data, each
        // convert the short with getByValue.
        case WATCHFACE_MODE:
            retVal = WatchfaceMode.getStringFromValue(WatchfaceMode.getByValue(shortValue));
            break;

        case DIGITAL_WATCHFACE_LAYOUT:
            retVal = DigitalWatchfaceLayout.getStringFromValue(DigitalWatchfaceLayout.getByValue(shortValue));
            break;

        case ANALOG_WATCHFACE_LAYOUT:
            retVal = AnalogWatchfaceLayout.getStringFromValue(AnalogWatchfaceLayout.getByValue(shortValue));
            break;

        case DIGITAL_TICK_STYLE:
            retVal = DigitalTickStyle.getStringFromValue(DigitalTickStyle.getByValue(shortValue));
            break;

        case DIGITAL_WATCHFACE_DATA:
            retVal = DigitalWatchfaceData.getStringFromValue(DigitalWatchfaceData.getByValue(shortValue));
            break;

        case ANALOG_WATCHFACE_BACKGROUND:
            retVal = AnalogWatchfaceBackground.getStringFromValue(AnalogWatchfaceBackground.getByValue(shortValue));
            break;

        case ANALOG_WATCHFACE_DATA:
            retVal = AnalogWatchfaceData.getStringFromValue(AnalogWatchfaceData.getByValue(shortValue));
            break;

        // User notice type 0 takes the short directly.
        case USER_NOTICE_TYPE_0:
            retVal = UserNoticeType0.getStringFromValue(shortValue);
            break;

        case RIDER_POSITION_TYPE:
            retVal = RiderPositionType.getStringFromValue(RiderPositionType.getByValue(shortValue));
            break;

        case POWER_PHASE_TYPE:
            retVal = PowerPhaseType.getStringFromValue(PowerPhaseType.getByValue(shortValue));
            break;

        case CAMERA_EVENT_TYPE:
            retVal = CameraEventType.getStringFromValue(CameraEventType.getByValue(shortValue));
            break;

        case TRAINING_PAGE_LAYOUT:
            retVal = TrainingPageLayout.getStringFromValue(TrainingPageLayout.getByValue(shortValue));
            break;

        case RIDER_POSITION:
            retVal = RiderPosition.getStringFromValue(RiderPosition.getByValue(shortValue));
            break;

        // Sensor type converts with fromCode, while golf club in the next case uses getByValue.
        case SENSOR_TYPE:
            retVal = SensorType.getStringFromValue(SensorType.fromCode(shortValue));
            break;

        case GOLF_CLUB:
            retVal = GolfClub.getStringFromValue(GolfClub.getByValue(shortValue));
            break;

        // Shaft flex converts with fromValue.
        case SHAFT_FLEX:
            retVal = ShaftFlex.getStringFromValue(ShaftFlex.fromValue(shortValue));
            break;

        case TRACK_COLOR:
            retVal = TrackColor.getStringFromValue(TrackColor.getByValue(shortValue));
            break;

        // The four bike light cases for network config, light, beam and mode use getByValue on the
        // short. The settings bits case after them takes the int.
        case BIKE_LIGHT_NETWORK_CONFIG_TYPE:
            retVal = BikeLightNetworkConfigType.getStringFromValue(BikeLightNetworkConfigType.getByValue(shortValue));
            break;

        case BIKE_LIGHT_LIGHT_TYPE:
            retVal = BikeLightLightType.getStringFromValue(BikeLightLightType.getByValue(shortValue));
            break;

        case BIKE_LIGHT_BEAM_TYPE:
            retVal = BikeLightBeamType.getStringFromValue(BikeLightBeamType.getByValue(shortValue));
            break;

        case BIKE_LIGHT_MODE_TYPE:
            retVal = BikeLightModeType.getStringFromValue(BikeLightModeType.getByValue(shortValue));
            break;

        // Bike light settings bits and comm timeout type in the next case both take the int. A raw
        // 0x10002 stays 65538 for each of them.
        case BIKE_LIGHT_SETTINGS_BITS:
            retVal = BikeLightSettingsBits.getStringFromValue(intValue);
            break;

        case COMM_TIMEOUT_TYPE:
            retVal = CommTimeoutType.getStringFromValue(intValue);
            break;

        case ALTIMETER_SOURCE:
            retVal = AltimeterSource.getStringFromValue(AltimeterSource.getByValue(shortValue));
            break;

        // Both HRM capability bit cases take the short directly, so flag bit 15 arrives as the
        // sign bit: 0x8000 is -32768.
        case HRM_CAPABILITY_BITS:
            retVal = HrmCapabilityBits.getStringFromValue(shortValue);
            break;

        case GARMIN_HRM_CAPABILITY_BITS:
            retVal = GarminHrmCapabilityBits.getStringFromValue(shortValue);
            break;

        case CAMERA_ORIENTATION_TYPE:
            retVal = CameraOrientationType.getStringFromValue(CameraOrientationType.getByValue(shortValue));
            break;

        // Field config applicability and field scope both take the short directly.
        case FIELD_CONFIG_APPLICABILITY:
            retVal = FieldConfigApplicability.getStringFromValue(shortValue);
            break;

        case FIELD_SCOPE:
            retVal = FieldScope.getStringFromValue(shortValue);
            break;

        case ATTITUDE_STAGE:
            retVal = AttitudeStage.getStringFromValue(AttitudeStage.getByValue(shortValue));
            break;

        // Attitude validity takes the int, while the attitude stage case above converts the short.
        case ATTITUDE_VALIDITY:
            retVal = AttitudeValidity.getStringFromValue(intValue);
            break;

        case FILE_IMPORT_MODE:
            retVal = FileImportMode.getStringFromValue(FileImportMode.getByValue(shortValue));
            break;

        case FLIGHT_TIMER:
            retVal = FlightTimer.getStringFromValue(FlightTimer.getByValue(shortValue));
            break;

        case FLASHLIGHT_ACTIVATION:
            retVal = FlashlightActivation.getStringFromValue(FlashlightActivation.getByValue(shortValue));
            break;

        // The seven golf cases, from scoring type through training type, each convert the short
        // with getByValue.
        case GOLF_SCORING_TYPE:
            retVal = GolfScoringType.getStringFromValue(GolfScoringType.getByValue(shortValue));
            break;

        case GOLF_FAIRWAY_TYPE:
            retVal = GolfFairwayType.getStringFromValue(GolfFairwayType.getByValue(shortValue));
            break;

        case GOLF_SHOT_CONFIDENCE_LEVEL:
            retVal = GolfShotConfidenceLevel.getStringFromValue(GolfShotConfidenceLevel.getByValue(shortValue));
            break;

        case GOLF_GREEN_USED_TYPE:
            retVal = GolfGreenUsedType.getStringFromValue(GolfGreenUsedType.getByValue(shortValue));
            break;

        case GOLF_AUTO_SHOT_TYPE:
            retVal = GolfAutoShotType.getStringFromValue(GolfAutoShotType.getByValue(shortValue));
            break;

        case GOLF_SHOT_TYPE:
            retVal = GolfShotType.getStringFromValue(GolfShotType.getByValue(shortValue));
            break;

        case GOLF_TRAINING_TYPE:
            retVal = GolfTrainingType.getStringFromValue(GolfTrainingType.getByValue(shortValue));
            break;

        case BACKLIGHT_SETTING:
            retVal = BacklightSetting.getStringFromValue(BacklightSetting.getByValue(shortValue));
            break;

        case AUTO_FLY:
            retVal = AutoFly.getStringFromValue(AutoFly.getByValue(shortValue));
            break;

        case SENSOR_SOURCE_USAGE:
            retVal = SensorSourceUsage.getStringFromValue(SensorSourceUsage.getByValue(shortValue));
            break;

        case AUTO_SYNC_FREQUENCY:
            retVal = AutoSyncFrequency.getStringFromValue(AutoSyncFrequency.getByValue(shortValue));
            break;

        case DISPLAY_OPTIONS:
            retVal = DisplayOptions.getStringFromValue(DisplayOptions.getByValue(shortValue));
            break;

        // The four ANT-FS file cases, file types and the log, XML and firmware subtypes, convert
        // the short with getByValue.
        case GARMIN_ANTFS_FILE_TYPES:
            retVal = GarminAntfsFileTypes.getStringFromValue(GarminAntfsFileTypes.getByValue(shortValue));
            break;

        case GARMIN_ANTFS_FILE_SUBTYPE_LOG:
            retVal = GarminAntfsFileSubtypeLog.getStringFromValue(GarminAntfsFileSubtypeLog.getByValue(shortValue));
            break;

        case GARMIN_ANTFS_FILE_SUBTYPE_XML:
            retVal = GarminAntfsFileSubtypeXml.getStringFromValue(GarminAntfsFileSubtypeXml.getByValue(shortValue));
            break;

        case GARMIN_ANTFS_FILE_SUBTYPE_FIRMWARE:
            retVal = GarminAntfsFileSubtypeFirmware.getStringFromValue(GarminAntfsFileSubtypeFirmware.getByValue(shortValue));
            break;

        // The five EXD cases for layout, display type, data units, qualifiers and descriptors
        // follow the short-plus-getByValue path.
        case EXD_LAYOUT:
            retVal = ExdLayout.getStringFromValue(ExdLayout.getByValue(shortValue));
            break;

        case EXD_DISPLAY_TYPE:
            retVal = ExdDisplayType.getStringFromValue(ExdDisplayType.getByValue(shortValue));
            break;

        case EXD_DATA_UNITS:
            retVal = ExdDataUnits.getStringFromValue(ExdDataUnits.getByValue(shortValue));
            break;

        case EXD_QUALIFIERS:
            retVal = ExdQualifiers.getStringFromValue(ExdQualifiers.getByValue(shortValue));
            break;

        case EXD_DESCRIPTORS:
            retVal = ExdDescriptors.getStringFromValue(ExdDescriptors.getByValue(shortValue));
            break;

        // Both phone notification filter bit cases take the short directly.
        case PHONE_NOTIFICATION_FILTER_0:
            retVal = PhoneNotificationFilter0.getStringFromValue(shortValue);
            break;

        case PHONE_NOTIFICATION_FILTER_1:
            retVal = PhoneNotificationFilter1.getStringFromValue(shortValue);
            break;

        // The three bike radar cases, side, halo and tone frequency, convert the short with
        // getByValue.
        case BIKE_RADAR_VEHICLES_DISPLAY_SIDE:
            retVal = BikeRadarVehiclesDisplaySide.getStringFromValue(BikeRadarVehiclesDisplaySide.getByValue(shortValue));
            break;

        case BIKE_RADAR_HALO_DISPLAY:
            retVal = BikeRadarHaloDisplay.getStringFromValue(BikeRadarHaloDisplay.getByValue(shortValue));
            break;

        case BIKE_RADAR_TONE_FREQUENCY:
            retVal = BikeRadarToneFrequency.getStringFromValue(BikeRadarToneFrequency.getByValue(shortValue));
            break;

        // Auto activity detect receives the whole long.
        case AUTO_ACTIVITY_DETECT:
            retVal = AutoActivityDetect.getStringFromValue(value);
            break;

        // Supported operational modes, autoscroll modes and time modes take the short directly.
        // Screen layouts in between take the long.
        case SUPPORTED_EXD_OPERATIONAL_MODES:
            retVal = SupportedExdOperationalModes.getStringFromValue(shortValue);
            break;

        case SUPPORTED_AUTOSCROLL_MODES:
            retVal = SupportedAutoscrollModes.getStringFromValue(shortValue);
            break;

        // Screen layouts get the long, unlike their short-based neighbours, so a raw 0x1_0000_0000
        // stays nonzero here.
        case SUPPORTED_EXD_SCREEN_LAYOUTS:
            retVal = SupportedExdScreenLayouts.getStringFromValue(value);
            break;

        case SUPPORTED_TIME_MODES:
            retVal = SupportedTimeModes.getStringFromValue(shortValue);
            break;

        // Month takes the short directly.
        case MONTH:
            retVal = Month.getStringFromValue(shortValue);
            break;

        case WHRM_ANT_DEVICE_DATA_TYPE:
            retVal = WhrmAntDeviceDataType.getStringFromValue(WhrmAntDeviceDataType.getByValue(shortValue));
            break;

        // The base type takes the short, while FIT_BASE_UNIT below takes the int.
        case FIT_BASE_TYPE:
            retVal = FitBaseType.getStringFromValue(shortValue);
            break;

        case TURN_TYPE:
            retVal = TurnType.getStringFromValue(TurnType.getByValue(shortValue));
            break;

        case BIKE_LIGHT_BEAM_ANGLE_MODE:
            retVal = BikeLightBeamAngleMode.getStringFromValue(shortValue);
            break;

        case MEMORY_TRANSFER_TYPE:
            retVal = MemoryTransferType.getStringFromValue(shortValue);
            break;

        // Radar targets, threat level and threat side all take the short directly.
        case RADAR_TARGETS:
            retVal = RadarTargets.getStringFromValue(shortValue);
            break;

        case RADAR_THREAT_LEVEL:
            retVal = RadarThreatLevel.getStringFromValue(shortValue);
            break;

        case RADAR_THREAT_SIDE:
            retVal = RadarThreatSide.getStringFromValue(shortValue);
            break;

        // Audio prompt capabilities get the whole long.
        case AUDIO_PROMPT_CAPABILITIES:
            retVal = AudioPromptCapabilities.getStringFromValue(value);
            break;

        // The base unit takes the int, so a raw 0x8000 stays 32768 rather than -32768.
        case FIT_BASE_UNIT:
            retVal = FitBaseUnit.getStringFromValue(intValue);
            break;

        // Battery save mode alerts get the untruncated long.
        case BATTERY_SAVE_MODE_ALERTS:
            retVal = BatterySaveModeAlerts.getStringFromValue(value);
            break;

        case DEVICE_INFO_CALIBRATION_STATE:
            retVal = DeviceInfoCalibrationState.getStringFromValue(shortValue);
            break;

        case GROUPTRACK_ACTIVITY_VIEWING_TYPE:
            retVal = GrouptrackActivityViewingType.getStringFromValue(shortValue);
            break;

        case ACTIVITY_PROFILE_INDEX:
            retVal = ActivityProfileIndex.getStringFromValue(shortValue);
            break;

        case POWER_ZONE_MODE:
            retVal = PowerZoneMode.getStringFromValue(PowerZoneMode.getByValue(shortValue));
            break;

        case POWER_CONSERVATION_MODE:
            retVal = PowerConservationMode.getStringFromValue(shortValue);
            break;

        case VIDEO_RESOLUTION:
            retVal = VideoResolution.getStringFromValue(shortValue);
            break;

        // Video overlay bits take the long, while video resolution just above takes the short.
        case VIDEO_OVERLAY_BITS:
            retVal = VideoOverlayBits.getStringFromValue(value);
            break;

        // Case status and avatar both take the short directly.
        case CASE_STATUS:
            retVal = CaseStatus.getStringFromValue(shortValue);
            break;

        case AVATAR:
            retVal = Avatar.getStringFromValue(shortValue);
            break;

        case DATA_SCREEN:
            retVal = DataScreen.getStringFromValue(DataScreen.getByValue(shortValue));
            break;

        case GOAL_NOTIFICATION:
            retVal = GoalNotification.getStringFromValue(GoalNotification.getByValue(shortValue));
            break;

        // Dog correction type takes the short directly, while dog correction source below converts
        // it with getByValue.
        case DOG_CORRECTION_TYPE:
            retVal = DogCorrectionType.getStringFromValue(shortValue);
            break;

        case DOG_CORRECTION_SOURCE:
            retVal = DogCorrectionSource.getStringFromValue(DogCorrectionSource.getByValue(shortValue));
            break;

        case PRODUCT_CATEGORY:
            retVal = ProductCategory.getStringFromValue(ProductCategory.getByValue(shortValue));
            break;

        // Set type takes the short directly.
        case SET_TYPE:
            retVal = SetType.getStringFromValue(shortValue);
            break;

        // Movement type gets the whole long.
        case MOVEMENT_TYPE:
            retVal = MovementType.getStringFromValue(value);
            break;

        case TOUCH_SENSITIVITY_TYPE:
            retVal = TouchSensitivityType.getStringFromValue(TouchSensitivityType.getByValue(shortValue));
            break;

        case POWER_CONTROLS_ITEM:
            retVal = PowerControlsItem.getStringFromValue(PowerControlsItem.getByValue(shortValue));
            break;

        // Watchface data type, data layout and training effect type take the short directly.
        case WATCHFACE_DATA_TYPE:
            retVal = WatchfaceDataType.getStringFromValue(shortValue);
            break;

        case WATCHFACE_DATA_LAYOUT:
            retVal = WatchfaceDataLayout.getStringFromValue(shortValue);
            break;

        case TRAINING_EFFECT_TYPE:
            retVal = TrainingEffectType.getStringFromValue(shortValue);
            break;

        case TIME_SOURCE:
            retVal = TimeSource.getStringFromValue(TimeSource.getByValue(shortValue));
            break;

        case LIVETRACK_MESSAGE:
            retVal = LivetrackMessage.getStringFromValue(LivetrackMessage.getByValue(shortValue));
            break;

        case NAV_ALERT_TYPE:
            retVal = NavAlertType.getStringFromValue(NavAlertType.getByValue(shortValue));
            break;

        // The three training history cases, status, VO2max trend and load trend, convert the short
        // with getByValue.
        case TRAINING_HISTORY_TRAINING_STATUS:
            retVal = TrainingHistoryTrainingStatus.getStringFromValue(TrainingHistoryTrainingStatus.getByValue(shortValue));
            break;

        case TRAINING_HISTORY_VO2MAX_TREND:
            retVal = TrainingHistoryVo2maxTrend.getStringFromValue(TrainingHistoryVo2maxTrend.getByValue(shortValue));
            break;

        case TRAINING_HISTORY_TRAINING_LOAD_TREND:
            retVal = TrainingHistoryTrainingLoadTrend.getStringFromValue(TrainingHistoryTrainingLoadTrend.getByValue(shortValue));
            break;

        case FIRSTBEAT_ANALYZER_METHOD:
            retVal = FirstbeatAnalyzerMethod.getStringFromValue(FirstbeatAnalyzerMethod.getByValue(shortValue));
            break;

        case MAX_MET_CATEGORY:
            retVal = MaxMetCategory.getStringFromValue(MaxMetCategory.getByValue(shortValue));
            break;

        case COACHING:
            retVal = Coaching.getStringFromValue(Coaching.getByValue(shortValue));
            break;

        case BAT_MATERIAL:
            retVal = BatMaterial.getStringFromValue(BatMaterial.getByValue(shortValue));
            break;

        case VIBRATION_INTENSITY:
            retVal = VibrationIntensity.getStringFromValue(VibrationIntensity.getByValue(shortValue));
            break;

        case SEGMENT_PAGE_TYPE:
            retVal = SegmentPageType.getStringFromValue(SegmentPageType.getByValue(shortValue));
            break;

        case MAP_TYPE:
            retVal = MapType.getStringFromValue(MapType.getByValue(shortValue));
            break;

        case EXERCISE_CATEGORY:
            // Exercise category and exercise name lookups all take the int, so their codes are not
            // narrowed to 16 bits.
            retVal = ExerciseCategory.getStringFromValue(intValue);
            break;

        // The exercise name lookups that follow all get the int. A raw 0x10005 stays 65541, where
        // the short would look up 5.
        case BENCH_PRESS_EXERCISE_NAME:
            retVal = BenchPressExerciseName.getStringFromValue(intValue);
            break;

        case CALF_RAISE_EXERCISE_NAME:
            retVal = CalfRaiseExerciseName.getStringFromValue(intValue);
            break;

        case CARDIO_EXERCISE_NAME:
            retVal = CardioExerciseName.getStringFromValue(intValue);
            break;

        case CARRY_EXERCISE_NAME:
            retVal = CarryExerciseName.getStringFromValue(intValue);
            break;

        case CHOP_EXERCISE_NAME:
            retVal = ChopExerciseName.getStringFromValue(intValue);
            break;

        case CORE_EXERCISE_NAME:
            retVal = CoreExerciseName.getStringFromValue(intValue);
            break;

        case CRUNCH_EXERCISE_NAME:
            retVal = CrunchExerciseName.getStringFromValue(intValue);
            break;

        case CURL_EXERCISE_NAME:
            retVal = CurlExerciseName.getStringFromValue(intValue);
            break;

        case DEADLIFT_EXERCISE_NAME:
            retVal = DeadliftExerciseName.getStringFromValue(intValue);
            break;

        case FLYE_EXERCISE_NAME:
            retVal = FlyeExerciseName.getStringFromValue(intValue);
            break;

        case HIP_RAISE_EXERCISE_NAME:
            retVal = HipRaiseExerciseName.getStringFromValue(intValue);
            break;

        case HIP_STABILITY_EXERCISE_NAME:
            retVal = HipStabilityExerciseName.getStringFromValue(intValue);
            break;

        case HIP_SWING_EXERCISE_NAME:
            retVal = HipSwingExerciseName.getStringFromValue(intValue);
            break;

        case HYPEREXTENSION_EXERCISE_NAME:
            retVal = HyperextensionExerciseName.getStringFromValue(intValue);
            break;

        case LATERAL_RAISE_EXERCISE_NAME:
            retVal = LateralRaiseExerciseName.getStringFromValue(intValue);
            break;

        case LEG_CURL_EXERCISE_NAME:
            retVal = LegCurlExerciseName.getStringFromValue(intValue);
            break;

        case LEG_RAISE_EXERCISE_NAME:
            retVal = LegRaiseExerciseName.getStringFromValue(intValue);
            break;

        case LUNGE_EXERCISE_NAME:
            retVal = LungeExerciseName.getStringFromValue(intValue);
            break;

        case OLYMPIC_LIFT_EXERCISE_NAME:
            retVal = OlympicLiftExerciseName.getStringFromValue(intValue);
            break;

        case PLANK_EXERCISE_NAME:
            retVal = PlankExerciseName.getStringFromValue(intValue);
            break;

        case PLYO_EXERCISE_NAME:
            retVal = PlyoExerciseName.getStringFromValue(intValue);
            break;

        case PULL_UP_EXERCISE_NAME:
            retVal = PullUpExerciseName.getStringFromValue(intValue);
            break;

        case PUSH_UP_EXERCISE_NAME:
            retVal = PushUpExerciseName.getStringFromValue(intValue);
            break;

        case ROW_EXERCISE_NAME:
            retVal = RowExerciseName.getStringFromValue(intValue);
            break;

        case SHOULDER_PRESS_EXERCISE_NAME:
            retVal = ShoulderPressExerciseName.getStringFromValue(intValue);
            break;

        case SHOULDER_STABILITY_EXERCISE_NAME:
            retVal = ShoulderStabilityExerciseName.getStringFromValue(intValue);
            break;

        case SHRUG_EXERCISE_NAME:
            retVal = ShrugExerciseName.getStringFromValue(intValue);
            break;

        case SIT_UP_EXERCISE_NAME:
            retVal = SitUpExerciseName.getStringFromValue(intValue);
            break;

        case SQUAT_EXERCISE_NAME:
            retVal = SquatExerciseName.getStringFromValue(intValue);
            break;

        case TOTAL_BODY_EXERCISE_NAME:
            retVal = TotalBodyExerciseName.getStringFromValue(intValue);
            break;

        case MOVE_EXERCISE_NAME:
            retVal = MoveExerciseName.getStringFromValue(intValue);
            break;

        case POSE_EXERCISE_NAME:
            retVal = PoseExerciseName.getStringFromValue(intValue);
            break;

        case TRICEPS_EXTENSION_EXERCISE_NAME:
            retVal = TricepsExtensionExerciseName.getStringFromValue(intValue);
            break;

        case WARM_UP_EXERCISE_NAME:
            retVal = WarmUpExerciseName.getStringFromValue(intValue);
            break;

        case RUN_EXERCISE_NAME:
            retVal = RunExerciseName.getStringFromValue(intValue);
            break;

        case BIKE_EXERCISE_NAME:
            retVal = BikeExerciseName.getStringFromValue(intValue);
            break;

        // Cardio sensors name also takes the int.
        case CARDIO_SENSORS_NAME:
            retVal = CardioSensorsName.getStringFromValue(intValue);
            break;

        // Sensor tech type converts the short, while SENSOR_TECH_BITS in the next case takes the
        // int.
        case SENSOR_TECH_TYPE:
            retVal = SensorTechType.getStringFromValue(SensorTechType.getByValue(shortValue));
            break;

        case SENSOR_TECH_BITS:
            retVal = SensorTechBits.getStringFromValue(intValue);
            break;

        case MUSIC_SOURCE:
            retVal = MusicSource.getStringFromValue(MusicSource.getByValue(shortValue));
            break;

        case MUSIC_PLAYER_EVENT:
            retVal = MusicPlayerEvent.getStringFromValue(MusicPlayerEvent.getByValue(shortValue));
            break;

        case TONE_FREQUENCY:
            retVal = ToneFrequency.getStringFromValue(ToneFrequency.getByValue(shortValue));
            break;

        case GOLF_ROUND_TYPE:
            retVal = GolfRoundType.getStringFromValue(GolfRoundType.getByValue(shortValue));
            break;

        case GOLF_ROUND_PRIVACY_TYPE:
            retVal = GolfRoundPrivacyType.getStringFromValue(GolfRoundPrivacyType.getByValue(shortValue));
            break;

        case GOLF_TEE_BOX:
            retVal = GolfTeeBox.getStringFromValue(GolfTeeBox.getByValue(shortValue));
            break;

        // Sensor location converts with fromCode, as does display theme a few cases below.
        case SENSOR_LOCATION:
            retVal = SensorLocation.getStringFromValue(SensorLocation.fromCode(shortValue));
            break;

        case SCREEN_TIMEOUT:
            retVal = ScreenTimeout.getStringFromValue(ScreenTimeout.getByValue(shortValue));
            break;

        case DISPLAY_THEME:
            retVal = DisplayTheme.getStringFromValue(DisplayTheme.fromCode(shortValue));
            break;

        case GLANCE_MODE_LAYOUT:
            retVal = GlanceModeLayout.getStringFromValue(GlanceModeLayout.getByValue(shortValue));
            break;

        case VISIBILITY_MODE:
            retVal = VisibilityMode.getStringFromValue(VisibilityMode.getByValue(shortValue));
            break;

        // Temperature calibration bin status takes the short directly.
        case TEMP_CAL_BIN_STATUS:
            retVal = TempCalBinStatus.getStringFromValue(shortValue);
            break;

        case DOG_CONTAINMENT_EVENT:
            retVal = DogContainmentEvent.getStringFromValue(DogContainmentEvent.getByValue(shortValue));
            break;

        case MARINE_CHART_MODE:
            retVal = MarineChartMode.getStringFromValue(MarineChartMode.getByValue(shortValue));
            break;

        case MARINE_SYMBOL_SET:
            retVal = MarineSymbolSet.getStringFromValue(MarineSymbolSet.getByValue(shortValue));
            break;

        // Record sync status takes the int.
        case RECORD_SYNC_STATUS:
            retVal = RecordSyncStatus.getStringFromValue(intValue);
            break;

        // Water type converts with fromValue.
        case WATER_TYPE:
            retVal = WaterType.getStringFromValue(WaterType.fromValue(shortValue));
            break;

        case TISSUE_MODEL_TYPE:
            retVal = TissueModelType.getStringFromValue(TissueModelType.getByValue(shortValue));
            break;

        // The dive gas status, alert and alarm type cases convert the short with getByValue.
        case DIVE_GAS_STATUS:
            retVal = DiveGasStatus.getStringFromValue(DiveGasStatus.getByValue(shortValue));
            break;

        case DIVE_ALERT:
            retVal = DiveAlert.getStringFromValue(DiveAlert.getByValue(shortValue));
            break;

        case DIVE_ALARM_TYPE:
            retVal = DiveAlarmType.getStringFromValue(DiveAlarmType.getByValue(shortValue));
            break;

        case NAV_EVENT:
            retVal = NavEvent.getStringFromValue(NavEvent.getByValue(shortValue));
            break;

        case SETTINGS_CHANGE_TYPE:
            retVal = SettingsChangeType.getStringFromValue(SettingsChangeType.getByValue(shortValue));
            break;

        // The three automotive cases, gear, turn indicator and axle lock, follow the
        // short-plus-getByValue path.
        case AUTOMOTIVE_GEAR_SETTING:
            retVal = AutomotiveGearSetting.getStringFromValue(AutomotiveGearSetting.getByValue(shortValue));
            break;

        case AUTOMOTIVE_TURN_INDICATOR:
            retVal = AutomotiveTurnIndicator.getStringFromValue(AutomotiveTurnIndicator.getByValue(shortValue));
            break;

        case AUTOMOTIVE_AXLE_LOCK_STATUS:
            retVal = AutomotiveAxleLockStatus.getStringFromValue(AutomotiveAxleLockStatus.getByValue(shortValue));
            break;

        case MONITORING_DATA_SOURCE:
            retVal = MonitoringDataSource.getStringFromValue(MonitoringDataSource.getByValue(shortValue));
            break;

        case REP_COUNT_ENABLED:
            retVal = RepCountEnabled.getStringFromValue(RepCountEnabled.getByValue(shortValue));
            break;

        case LANGUAGE_DIALECT:
            retVal = LanguageDialect.getStringFromValue(LanguageDialect.getByValue(shortValue));
            break;

        // The fitness audio prompt cases convert the short with getByValue.
        case FITNESS_AUDIO_PROMPT_TYPE_PACE_SPEED:
            retVal = FitnessAudioPromptTypePaceSpeed.getStringFromValue(FitnessAudioPromptTypePaceSpeed.getByValue(shortValue));
            break;

        case FITNESS_AUDIO_PROMPT_TYPE_HEART_RATE:
            retVal = FitnessAudioPromptTypeHeartRate.getStringFromValue(FitnessAudioPromptTypeHeartRate.getByValue(shortValue));
            break;

        case FITNESS_AUDIO_PROMPT_FREQUENCY:
            retVal = FitnessAudioPromptFrequency.getStringFromValue(FitnessAudioPromptFrequency.getByValue(shortValue));
            break;

        case AUTO_LOCK_MODE:
            retVal = AutoLockMode.getStringFromValue(AutoLockMode.getByValue(shortValue));
            break;

        case NAVIGATION_PROMPT_MODE:
            retVal = NavigationPromptMode.getStringFromValue(NavigationPromptMode.getByValue(shortValue));
            break;

        case DIVE_BACKLIGHT_MODE:
            retVal = DiveBacklightMode.getStringFromValue(DiveBacklightMode.getByValue(shortValue));
            break;

        case BATTING_MODE:
            retVal = BattingMode.getStringFromValue(BattingMode.getByValue(shortValue));
            break;

        case BATTER_PICTURE_TYPE:
            retVal = BatterPictureType.getStringFromValue(BatterPictureType.getByValue(shortValue));
            break;

        case SWING_DETECT_SENSITIVITY:
            retVal = SwingDetectSensitivity.getStringFromValue(SwingDetectSensitivity.getByValue(shortValue));
            break;

        // The byte range is -128 to 127, so a raw 0x7F stays 127 while 0x80 becomes -128.
        case BODY_BATTERY_STATUS:
            // Only this case narrows to a byte, so a raw 0x1FF is looked up as -1.
            retVal = BodyBatteryStatus.getStringFromValue((byte) intValue);
            break;

        // Sleep level converts the short with getByValue, a wider input than the byte used just
        // above.
        case SLEEP_LEVEL:
            retVal = SleepLevel.getStringFromValue(SleepLevel.getByValue(shortValue));
            break;

        // SPO2 mode takes the short directly, while measurement type below converts it with
        // getByValue.
        case SPO2_MODE:
            retVal = Spo2Mode.getStringFromValue(shortValue);
            break;

        case SPO2_MEASUREMENT_TYPE:
            retVal = Spo2MeasurementType.getStringFromValue(Spo2MeasurementType.getByValue(shortValue));
            break;

        case SMART_NOTIFICATION_TIMEOUT:
            retVal = SmartNotificationTimeout.getStringFromValue(SmartNotificationTimeout.getByValue(shortValue));
            break;

        case DGNSS_SOLUTION_TYPE:
            retVal = DgnssSolutionType.getStringFromValue(DgnssSolutionType.getByValue(shortValue));
            break;

        case ACTIVE_MINUTES_CALC_METHOD:
            retVal = ActiveMinutesCalcMethod.getStringFromValue(ActiveMinutesCalcMethod.getByValue(shortValue));
            break;

        case AUTO_CLIMB_MODE:
            retVal = AutoClimbMode.getStringFromValue(AutoClimbMode.getByValue(shortValue));
            break;

        case ACCLIMATIZATION_TREND:
            retVal = AcclimatizationTrend.getStringFromValue(AcclimatizationTrend.getByValue(shortValue));
            break;

        case APP_OPTIONS_ITEM:
            retVal = AppOptionsItem.getStringFromValue(AppOptionsItem.getByValue(shortValue));
            break;

        case POWER_CURVE:
            retVal = PowerCurve.getStringFromValue(PowerCurve.getByValue(shortValue));
            break;

        case BARK_QUALITY_FACTOR:
            retVal = BarkQualityFactor.getStringFromValue(BarkQualityFactor.getByValue(shortValue));
            break;

        case END_REASON:
            retVal = EndReason.getStringFromValue(EndReason.getByValue(shortValue));
            break;

        case HYDRATION_UNITS:
            retVal = HydrationUnits.getStringFromValue(HydrationUnits.getByValue(shortValue));
            break;

        case CCR_SETPOINT_SWITCH_MODE:
            retVal = CcrSetpointSwitchMode.getStringFromValue(CcrSetpointSwitchMode.getByValue(shortValue));
            break;

        case DIVE_GAS_MODE:
            retVal = DiveGasMode.getStringFromValue(DiveGasMode.getByValue(shortValue));
            break;

        case SYSTEM_POPUP:
            retVal = SystemPopup.getStringFromValue(SystemPopup.getByValue(shortValue));
            break;

        case SYSTEM_EVENT:
            // These event types get the full long, not the short that the other single-value types
            // use.
            retVal = SystemEvent.getStringFromValue(value);
            break;

        // The music event gets the whole long, while the music popup after it goes through the
        // short and getByValue.
        case MUSIC_EVENT:
            retVal = MusicEvent.getStringFromValue(value);
            break;

        case MUSIC_POPUP:
            retVal = MusicPopup.getStringFromValue(MusicPopup.getByValue(shortValue));
            break;

        case MUSIC_ENTRY_POINT:
            retVal = MusicEntryPoint.getStringFromValue(MusicEntryPoint.getByValue(shortValue));
            break;

        case HEADPHONE_PAIRING_ENTRY_POINT:
            retVal = HeadphonePairingEntryPoint.getStringFromValue(HeadphonePairingEntryPoint.getByValue(shortValue));
            break;

        // Music category converts with fromCode.
        case MUSIC_CATEGORY:
            retVal = MusicCategory.getStringFromValue(MusicCategory.fromCode(shortValue));
            break;

        // The payment event gets the long, while the payment popup and wallet status cases below
        // use the short.
        case PAYMENT_EVENT:
            retVal = PaymentEvent.getStringFromValue(value);
            break;

        case PAYMENT_POPUP:
            retVal = PaymentPopup.getStringFromValue(PaymentPopup.getByValue(shortValue));
            break;

        case WALLET_STATUS:
            retVal = WalletStatus.getStringFromValue(WalletStatus.getByValue(shortValue));
            break;

        case PAYMENT_ENTRY_POINT:
            retVal = PaymentEntryPoint.getStringFromValue(PaymentEntryPoint.getByValue(shortValue));
            break;

        // Card type converts with fromCode.
        case CARD_TYPE:
            retVal = CardType.getStringFromValue(CardType.fromCode(shortValue));
            break;

        case TRAINING_BALANCE_FEEDBACK_PHRASE:
            retVal = TrainingBalanceFeedbackPhrase.getStringFromValue(TrainingBalanceFeedbackPhrase.getByValue(shortValue));
            break;

        case TRAINING_HISTORY_VO2MAX_TREND_SPORT:
            retVal = TrainingHistoryVo2maxTrendSport.getStringFromValue(TrainingHistoryVo2maxTrendSport.getByValue(shortValue));
            break;

        case TRAINING_EFFECT_LABEL:
            retVal = TrainingEffectLabel.getStringFromValue(TrainingEffectLabel.getByValue(shortValue));
            break;

        case BIKE_POSITION:
            retVal = BikePosition.getStringFromValue(BikePosition.getByValue(shortValue));
            break;

        case BIKE_EQUIPMENT:
            retVal = BikeEquipment.getStringFromValue(BikeEquipment.getByValue(shortValue));
            break;

        case FITNESS_AUDIO_PROMPT_TYPE_POWER:
            retVal = FitnessAudioPromptTypePower.getStringFromValue(FitnessAudioPromptTypePower.getByValue(shortValue));
            break;

        case TRANSIT_PROVIDER:
            retVal = TransitProvider.getStringFromValue(TransitProvider.getByValue(shortValue));
            break;

        // The shooting cases, from mode through gauge, choke, shot size, weight and material,
        // break type, clay direction, trap round and projectile type, convert the short with
        // getByValue.
        case SPORT_SHOOTING_MODE:
            retVal = SportShootingMode.getStringFromValue(SportShootingMode.getByValue(shortValue));
            break;

        case GAUGE:
            retVal = Gauge.getStringFromValue(Gauge.getByValue(shortValue));
            break;

        case CHOKE:
            retVal = Choke.getStringFromValue(Choke.getByValue(shortValue));
            break;

        case SHOT_SIZE:
            retVal = ShotSize.getStringFromValue(ShotSize.getByValue(shortValue));
            break;

        case SHOT_WEIGHT:
            retVal = ShotWeight.getStringFromValue(ShotWeight.getByValue(shortValue));
            break;

        case SHOT_MATERIAL:
            retVal = ShotMaterial.getStringFromValue(ShotMaterial.getByValue(shortValue));
            break;

        case BREAK_TYPE:
            retVal = BreakType.getStringFromValue(BreakType.getByValue(shortValue));
            break;

        case CLAY_DIRECTION:
            retVal = ClayDirection.getStringFromValue(ClayDirection.getByValue(shortValue));
            break;

        case TRAP_ROUND:
            retVal = TrapRound.getStringFromValue(TrapRound.getByValue(shortValue));
            break;

        case PROJECTILE_TYPE:
            retVal = ProjectileType.getStringFromValue(ProjectileType.getByValue(shortValue));
            break;

        // The Favero product takes the int, so ids above 0x7FFF stay positive.
        case FAVERO_PRODUCT:
            retVal = FaveroProduct.getStringFromValue(intValue);
            break;

        case MUSIC_OPTION_ENTRY_POINT:
            retVal = MusicOptionEntryPoint.getStringFromValue(MusicOptionEntryPoint.getByValue(shortValue));
            break;

        case MUSIC_SOURCE_ENTRY_POINT:
            retVal = MusicSourceEntryPoint.getStringFromValue(MusicSourceEntryPoint.getByValue(shortValue));
            break;

        case HYDRATION_ALERT_FREQUENCY:
            retVal = HydrationAlertFrequency.getStringFromValue(HydrationAlertFrequency.getByValue(shortValue));
            break;

        case TRAINING_STATUS_FEEDBACK_PHRASE:
            retVal = TrainingStatusFeedbackPhrase.getStringFromValue(TrainingStatusFeedbackPhrase.getByValue(shortValue));
            break;

        case TRAINING_STATUS_2_FEEDBACK_PHRASE:
            retVal = TrainingStatus2FeedbackPhrase.getStringFromValue(TrainingStatus2FeedbackPhrase.getByValue(shortValue));
            break;

        case ACWR_STATUS:
            retVal = AcwrStatus.getStringFromValue(AcwrStatus.getByValue(shortValue));
            break;

        case ACWR_STATUS_FEEDBACK:
            retVal = AcwrStatusFeedback.getStringFromValue(AcwrStatusFeedback.getByValue(shortValue));
            break;

        case COLOR:
            retVal = Color.getStringFromValue(Color.getByValue(shortValue));
            break;

        case PHONE_NOTIFICATION_PRIVACY_MODE:
            retVal = PhoneNotificationPrivacyMode.getStringFromValue(PhoneNotificationPrivacyMode.getByValue(shortValue));
            break;

        case MUSIC_CHANNELS:
            retVal = MusicChannels.getStringFromValue(MusicChannels.getByValue(shortValue));
            break;

        case SPLIT_TYPE:
            retVal = SplitType.getStringFromValue(SplitType.getByValue(shortValue));
            break;

        case PACE_BAND_SPLIT_SEGMENTATION:
            retVal = PaceBandSplitSegmentation.getStringFromValue(PaceBandSplitSegmentation.getByValue(shortValue));
            break;

        case SPLIT_TRIGGER:
            retVal = SplitTrigger.getStringFromValue(SplitTrigger.getByValue(shortValue));
            break;

        case SPLIT_SCORE_CARD_STATUS:
            retVal = SplitScoreCardStatus.getStringFromValue(SplitScoreCardStatus.getByValue(shortValue));
            break;

        // Training page visibility bits take the short directly.
        case TRAINING_PAGE_VISIBILITY_BITS:
            retVal = TrainingPageVisibilityBits.getStringFromValue(shortValue);
            break;

        case TRAINING_PAGE_VISIBILITY_CONDITION_TYPE:
            retVal = TrainingPageVisibilityConditionType.getStringFromValue(TrainingPageVisibilityConditionType.getByValue(shortValue));
            break;

        // GPS source gets the whole long.
        case GPS_SOURCE:
            retVal = GpsSource.getStringFromValue(value);
            break;

        case CLIMB_PRO_EVENT:
            retVal = ClimbProEvent.getStringFromValue(ClimbProEvent.getByValue(shortValue));
            break;

        case CLIMB_PRO_MODE:
            retVal = ClimbProMode.getStringFromValue(ClimbProMode.getByValue(shortValue));
            break;

        case CLIMB_PRO_CYCLING_DIFFICULTY:
            retVal = ClimbProCyclingDifficulty.getStringFromValue(ClimbProCyclingDifficulty.getByValue(shortValue));
            break;

        case CLIMB_PRO_CYCLING_TERRAIN_TYPE:
            retVal = ClimbProCyclingTerrainType.getStringFromValue(ClimbProCyclingTerrainType.getByValue(shortValue));
            break;

        // Solar charge status bits take the int.
        case SOLAR_CHARGE_STATUS_BITS:
            retVal = SolarChargeStatusBits.getStringFromValue(intValue);
            break;

        // Blood efficiency mode takes the short directly.
        case BLOOD_EFFICIENCY_MODE:
            retVal = BloodEfficiencyMode.getStringFromValue(shortValue);
            break;

        case GAS_CONSUMPTION_RATE_TYPE:
            retVal = GasConsumptionRateType.getStringFromValue(GasConsumptionRateType.getByValue(shortValue));
            break;

        case CONNECTED_GPS:
            retVal = ConnectedGps.getStringFromValue(ConnectedGps.getByValue(shortValue));
            break;

        case HND_CAL_TYPE:
            retVal = HndCalType.getStringFromValue(HndCalType.getByValue(shortValue));
            break;

        // The calibration event gets the long, while HND_CAL_TYPE just above takes the short.
        case HND_CAL_EVENT:
            retVal = HndCalEvent.getStringFromValue(value);
            break;

        case EXPRESS_STATUS:
            retVal = ExpressStatus.getStringFromValue(ExpressStatus.getByValue(shortValue));
            break;

        // The MCT event gets the long, while MCT_POPUP below goes through the short.
        case MCT_EVENT:
            retVal = MctEvent.getStringFromValue(value);
            break;

        case MCT_POPUP:
            retVal = MctPopup.getStringFromValue(MctPopup.getByValue(shortValue));
            break;

        // The low battery alert gets the whole long.
        case LOW_BATTERY_ALERT:
            retVal = LowBatteryAlert.getStringFromValue(value);
            break;

        case CLIMB_PRO_DETECTION:
            retVal = ClimbProDetection.getStringFromValue(ClimbProDetection.getByValue(shortValue));
            break;

        case ALERT_DURATION_CUSTOM_TYPE:
            retVal = AlertDurationCustomType.getStringFromValue(AlertDurationCustomType.getByValue(shortValue));
            break;

        // Alipay state takes the short directly.
        case ALIPAY_STATE:
            retVal = AlipayState.getStringFromValue(shortValue);
            break;

        // The twelve grading scale cases, from CLIMB_GRADING_SCALE to DANKYU_GRADING_SCALE, each
        // convert the short with getByValue.
        case CLIMB_GRADING_SCALE:
            retVal = ClimbGradingScale.getStringFromValue(ClimbGradingScale.getByValue(shortValue));
            break;

        case YDS_GRADING_SCALE:
            retVal = YdsGradingScale.getStringFromValue(YdsGradingScale.getByValue(shortValue));
            break;

        case UIAA_GRADING_SCALE:
            retVal = UiaaGradingScale.getStringFromValue(UiaaGradingScale.getByValue(shortValue));
            break;

        case FRENCH_GRADING_SCALE:
            retVal = FrenchGradingScale.getStringFromValue(FrenchGradingScale.getByValue(shortValue));
            break;

        case BRITISH_ADJECTIVAL_GRADING_SCALE:
            retVal = BritishAdjectivalGradingScale.getStringFromValue(BritishAdjectivalGradingScale.getByValue(shortValue));
            break;

        case BRITISH_TECHNICAL_GRADING_SCALE:
            retVal = BritishTechnicalGradingScale.getStringFromValue(BritishTechnicalGradingScale.getByValue(shortValue));
            break;

        case EWBANK_GRADING_SCALE:
            retVal = EwbankGradingScale.getStringFromValue(EwbankGradingScale.getByValue(shortValue));
            break;

        case BRAZILIAN_GRADING_SCALE:
            retVal = BrazilianGradingScale.getStringFromValue(BrazilianGradingScale.getByValue(shortValue));
            break;

        case SAXON_GRADING_SCALE:
            retVal = SaxonGradingScale.getStringFromValue(SaxonGradingScale.getByValue(shortValue));
            break;

        case VERMIN_GRADING_SCALE:
            retVal = VerminGradingScale.getStringFromValue(VerminGradingScale.getByValue(shortValue));
            break;

        case FONT_GRADING_SCALE:
            retVal = FontGradingScale.getStringFromValue(FontGradingScale.getByValue(shortValue));
            break;

        case DANKYU_GRADING_SCALE:
            retVal = DankyuGradingScale.getStringFromValue(DankyuGradingScale.getByValue(shortValue));
            break;

        case EXD_BRIGHTNESS_TYPE:
            retVal = ExdBrightnessType.getStringFromValue(ExdBrightnessType.getByValue(shortValue));
            break;

        case EXD_OPERATIONAL_MODE_TYPE:
            retVal = ExdOperationalModeType.getStringFromValue(ExdOperationalModeType.getByValue(shortValue));
            break;

        case SPLIT_STATUS:
            retVal = SplitStatus.getStringFromValue(SplitStatus.getByValue(shortValue));
            break;

        case AIR_QUALITY_TYPE:
            retVal = AirQualityType.getStringFromValue(AirQualityType.getByValue(shortValue));
            break;

        case NEXT_WORKOUT_INPUT_SRC:
            retVal = NextWorkoutInputSrc.getStringFromValue(NextWorkoutInputSrc.getByValue(shortValue));
            break;

        // PR rep exercise takes the short directly, while muscle group below converts it with
        // getByValue.
        case PR_REP_EXERCISE:
            retVal = PrRepExercise.getStringFromValue(shortValue);
            break;

        case MUSCLE_GROUP:
            retVal = MuscleGroup.getStringFromValue(MuscleGroup.getByValue(shortValue));
            break;

        // The banded through treadmill exercise name cases all get the int. A raw 0x12345 stays
        // 74565.
        case BANDED_EXERCISES_EXERCISE_NAME:
            retVal = BandedExercisesExerciseName.getStringFromValue(intValue);
            break;

        case BATTLE_ROPE_EXERCISE_NAME:
            retVal = BattleRopeExerciseName.getStringFromValue(intValue);
            break;

        case ELLIPTICAL_EXERCISE_NAME:
            retVal = EllipticalExerciseName.getStringFromValue(intValue);
            break;

        case FLOOR_CLIMB_EXERCISE_NAME:
            retVal = FloorClimbExerciseName.getStringFromValue(intValue);
            break;

        case INDOOR_BIKE_EXERCISE_NAME:
            retVal = IndoorBikeExerciseName.getStringFromValue(intValue);
            break;

        case INDOOR_ROW_EXERCISE_NAME:
            retVal = IndoorRowExerciseName.getStringFromValue(intValue);
            break;

        case LADDER_EXERCISE_NAME:
            retVal = LadderExerciseName.getStringFromValue(intValue);
            break;

        case SANDBAG_EXERCISE_NAME:
            retVal = SandbagExerciseName.getStringFromValue(intValue);
            break;

        case SLED_EXERCISE_NAME:
            retVal = SledExerciseName.getStringFromValue(intValue);
            break;

        case SLEDGE_HAMMER_EXERCISE_NAME:
            retVal = SledgeHammerExerciseName.getStringFromValue(intValue);
            break;

        case STAIR_STEPPER_EXERCISE_NAME:
            retVal = StairStepperExerciseName.getStringFromValue(intValue);
            break;

        case STRETCH_EXERCISE_NAME:
            retVal = StretchExerciseName.getStringFromValue(intValue);
            break;

        case SUSPENSION_EXERCISE_NAME:
            retVal = SuspensionExerciseName.getStringFromValue(intValue);
            break;

        case TIRE_EXERCISE_NAME:
            retVal = TireExerciseName.getStringFromValue(intValue);
            break;

        case TREADMILL_EXERCISE_NAME:
            retVal = TreadmillExerciseName.getStringFromValue(intValue);
            break;

        case TAP_SENSITIVITY:
            retVal = TapSensitivity.getStringFromValue(TapSensitivity.getByValue(shortValue));
            break;

        case WIRELESS_SENSOR_TYPE:
            retVal = WirelessSensorType.getStringFromValue(WirelessSensorType.getByValue(shortValue));
            break;

        case WKT_STEP_DIRECTION:
            retVal = WktStepDirection.getStringFromValue(WktStepDirection.getByValue(shortValue));
            break;

        case SLEEP_SOURCE:
            retVal = SleepSource.getStringFromValue(SleepSource.getByValue(shortValue));
            break;

        case ALARM_LABEL:
            retVal = AlarmLabel.getStringFromValue(AlarmLabel.getByValue(shortValue));
            break;

        case RUNNING_TRACK_TYPE:
            retVal = RunningTrackType.getStringFromValue(RunningTrackType.getByValue(shortValue));
            break;

        case RADAR_THREAT_LEVEL_TYPE:
            retVal = RadarThreatLevelType.getStringFromValue(RadarThreatLevelType.getByValue(shortValue));
            break;

        case COURSE_RECALCULATE_MODE:
            retVal = CourseRecalculateMode.getStringFromValue(CourseRecalculateMode.getByValue(shortValue));
            break;

        case ECG_CLASSIFICATION:
            retVal = EcgClassification.getStringFromValue(EcgClassification.getByValue(shortValue));
            break;

        // ECG symptoms get the whole long, while ECG classification just above takes the short.
        case ECG_SYMPTOMS:
            retVal = EcgSymptoms.getStringFromValue(value);
            break;

        // The map event gets the long.
        case MAP_EVENT:
            retVal = MapEvent.getStringFromValue(value);
            break;

        case ALARM_TYPE:
            retVal = AlarmType.getStringFromValue(AlarmType.getByValue(shortValue));
            break;

        case ALARM_ICON:
            retVal = AlarmIcon.getStringFromValue(AlarmIcon.getByValue(shortValue));
            break;

        case DAILY_SUGGESTED_WORKOUT_RUNNING_TARGET_TYPE:
            retVal = DailySuggestedWorkoutRunningTargetType.getStringFromValue(DailySuggestedWorkoutRunningTargetType.getByValue(shortValue));
            break;

        case DAILY_SUGGESTED_WORKOUT_CYCLING_TARGET_TYPE:
            retVal = DailySuggestedWorkoutCyclingTargetType.getStringFromValue(DailySuggestedWorkoutCyclingTargetType.getByValue(shortValue));
            break;

        case DAILY_SUGGESTED_WORKOUT_DAILY_PREFERENCE_TYPE:
            retVal = DailySuggestedWorkoutDailyPreferenceType.getStringFromValue(DailySuggestedWorkoutDailyPreferenceType.getByValue(shortValue));
            break;

        case SCHOOL_MODE:
            retVal = SchoolMode.getStringFromValue(SchoolMode.getByValue(shortValue));
            break;

        // Day of week bits take the full long, unlike DAY_OF_WEEK, which cuts to the short.
        case DAY_OF_WEEK_BITS:
            retVal = DayOfWeekBits.getStringFromValue(value);
            break;

        // The outdoor bike and indoor run exercise names take the int, like the other exercise
        // name cases.
        case BIKE_OUTDOOR_EXERCISE_NAME:
            retVal = BikeOutdoorExerciseName.getStringFromValue(intValue);
            break;

        case RUN_INDOOR_EXERCISE_NAME:
            retVal = RunIndoorExerciseName.getStringFromValue(intValue);
            break;

        case SLEEP_ASSESSMENT_FEEDBACK:
            retVal = SleepAssessmentFeedback.getStringFromValue(SleepAssessmentFeedback.getByValue(shortValue));
            break;

        case SLEEP_ASSESSMENT_INSIGHT:
            retVal = SleepAssessmentInsight.getStringFromValue(SleepAssessmentInsight.getByValue(shortValue));
            break;

        case SLEEP_ASSESSMENT_PERSONALIZED_INSIGHT:
            retVal = SleepAssessmentPersonalizedInsight.getStringFromValue(SleepAssessmentPersonalizedInsight.getByValue(shortValue));
            break;

        // The three sleep need feedback cases take the short directly.
        case SLEEP_NEED_FEEDBACK:
            retVal = SleepNeedFeedback.getStringFromValue(shortValue);
            break;

        case SLEEP_NEED_FEEDBACK_TRAINING:
            retVal = SleepNeedFeedbackTraining.getStringFromValue(shortValue);
            break;

        case SLEEP_NEED_FEEDBACK_ADJUSTMENT:
            retVal = SleepNeedFeedbackAdjustment.getStringFromValue(shortValue);
            break;

        case NAP_PERIOD_FEEDBACK:
            retVal = NapPeriodFeedback.getStringFromValue(NapPeriodFeedback.getByValue(shortValue));
            break;

        case NAP_SOURCE:
            retVal = NapSource.getStringFromValue(NapSource.getByValue(shortValue));
            break;

        case DOG_TRACKER_GPS_FIX_TYPE:
            retVal = DogTrackerGpsFixType.getStringFromValue(DogTrackerGpsFixType.getByValue(shortValue));
            break;

        case DOG_TYPE:
            retVal = DogType.getStringFromValue(DogType.getByValue(shortValue));
            break;

        case DOG_STATUS:
            retVal = DogStatus.getStringFromValue(DogStatus.getByValue(shortValue));
            break;

        case DOG_TRAINING_TYPE:
            retVal = DogTrainingType.getStringFromValue(DogTrainingType.getByValue(shortValue));
            break;

        // PMIC charging status converts with fromValue.
        case PMIC_CHARGING_STATUS:
            retVal = PmicChargingStatus.getStringFromValue(PmicChargingStatus.fromValue(shortValue));
            break;

        case SCREEN_BRIGHTNESS:
            retVal = ScreenBrightness.getStringFromValue(ScreenBrightness.getByValue(shortValue));
            break;

        case SELF_EVALUATION_MODE:
            retVal = SelfEvaluationMode.getStringFromValue(SelfEvaluationMode.getByValue(shortValue));
            break;

        case HOT_KEY:
            retVal = HotKey.getStringFromValue(HotKey.getByValue(shortValue));
            break;

        // Battery estimate bits and Wechatpay state take the short directly.
        case BATTERY_ESTIMATE_BITS:
            retVal = BatteryEstimateBits.getStringFromValue(shortValue);
            break;

        case WECHATPAY_STATE:
            retVal = WechatpayState.getStringFromValue(shortValue);
            break;

        // Solar quality bits and both algorithm cases below take the int.
        case SOLAR_QUALITY_BITS:
            retVal = SolarQualityBits.getStringFromValue(intValue);
            break;

        case ALGORITHM_TYPE:
            retVal = AlgorithmType.getStringFromValue(intValue);
            break;

        case ALGORITHM_RUNS_ON:
            retVal = AlgorithmRunsOn.getStringFromValue(intValue);
            break;

        case FLASHLIGHT_STROBE_MODE:
            retVal = FlashlightStrobeMode.getStringFromValue(FlashlightStrobeMode.getByValue(shortValue));
            break;

        case FLASHLIGHT_STROBE_SPEED:
            retVal = FlashlightStrobeSpeed.getStringFromValue(FlashlightStrobeSpeed.getByValue(shortValue));
            break;

        case FLASHLIGHT_STROBE_COLOR:
            retVal = FlashlightStrobeColor.getStringFromValue(FlashlightStrobeColor.getByValue(shortValue));
            break;

        case MEAN_MAX_DURATION_TYPE:
            retVal = MeanMaxDurationType.getStringFromValue(MeanMaxDurationType.getByValue(shortValue));
            break;

        case MEAN_MAX_VALUE_TYPE:
            retVal = MeanMaxValueType.getStringFromValue(MeanMaxValueType.getByValue(shortValue));
            break;

        case POWER_GUIDANCE_AERO_PROFILE:
            retVal = PowerGuidanceAeroProfile.getStringFromValue(PowerGuidanceAeroProfile.getByValue(shortValue));
            break;

        case POWER_GUIDANCE_TERRAIN_PROFILE:
            retVal = PowerGuidanceTerrainProfile.getStringFromValue(PowerGuidanceTerrainProfile.getByValue(shortValue));
            break;

        case CLIMB_PRO_CYCLING_GRADE_DIFFICULTY:
            retVal = ClimbProCyclingGradeDifficulty.getStringFromValue(ClimbProCyclingGradeDifficulty.getByValue(shortValue));
            break;

        case STAMINA_DURATION_DISPLAY_TYPE:
            retVal = StaminaDurationDisplayType.getStringFromValue(StaminaDurationDisplayType.getByValue(shortValue));
            break;

        case SPORTING_EVENT_DURATION_TYPE:
            retVal = SportingEventDurationType.getStringFromValue(SportingEventDurationType.getByValue(shortValue));
            break;

        case SPORTING_EVENT_GOAL_TYPE:
            retVal = SportingEventGoalType.getStringFromValue(SportingEventGoalType.getByValue(shortValue));
            break;

        case SPORTING_EVENT_UPDATE_OPERATION:
            retVal = SportingEventUpdateOperation.getStringFromValue(SportingEventUpdateOperation.getByValue(shortValue));
            break;

        case SPORTING_EVENT_PRIORITY:
            retVal = SportingEventPriority.getStringFromValue(SportingEventPriority.getByValue(shortValue));
            break;

        case SPORTING_EVENT_CATEGORY:
            retVal = SportingEventCategory.getStringFromValue(SportingEventCategory.getByValue(shortValue));
            break;

        case SPORTING_EVENT_ATTENDANCE_TYPE:
            retVal = SportingEventAttendanceType.getStringFromValue(SportingEventAttendanceType.getByValue(shortValue));
            break;

        // BBP state and BBP mode take the short directly.
        case BBP_STATE:
            retVal = BbpState.getStringFromValue(shortValue);
            break;

        case BBP_MODE:
            retVal = BbpMode.getStringFromValue(shortValue);
            break;

        case ACTIVITY_TOUCH_MODE:
            retVal = ActivityTouchMode.getStringFromValue(ActivityTouchMode.getByValue(shortValue));
            break;

        case TOUCH_TYPE:
            retVal = TouchType.getStringFromValue(TouchType.getByValue(shortValue));
            break;

        // The five sonar cases, packet id, heading, message type, message source and ack type,
        // convert the short with getByValue.
        case SONAR_PACKET_ID:
            retVal = SonarPacketId.getStringFromValue(SonarPacketId.getByValue(shortValue));
            break;

        case SONAR_HEADING:
            retVal = SonarHeading.getStringFromValue(SonarHeading.getByValue(shortValue));
            break;

        case SONAR_MESSAGE_TYPE:
            retVal = SonarMessageType.getStringFromValue(SonarMessageType.getByValue(shortValue));
            break;

        case SONAR_MESSAGE_SOURCE:
            retVal = SonarMessageSource.getStringFromValue(SonarMessageSource.getByValue(shortValue));
            break;

        case SONAR_ACK_TYPE:
            retVal = SonarAckType.getStringFromValue(SonarAckType.getByValue(shortValue));
            break;

        case UNDERWATER_WAYPOINT_TYPE:
            retVal = UnderwaterWaypointType.getStringFromValue(UnderwaterWaypointType.getByValue(shortValue));
            break;

        case MAX_MET_SPEED_SOURCE:
            retVal = MaxMetSpeedSource.getStringFromValue(MaxMetSpeedSource.getByValue(shortValue));
            break;

        case MAX_MET_HEART_RATE_SOURCE:
            retVal = MaxMetHeartRateSource.getStringFromValue(MaxMetHeartRateSource.getByValue(shortValue));
            break;

        case DO_NOT_DISTURB_SETTING:
            retVal = DoNotDisturbSetting.getStringFromValue(DoNotDisturbSetting.getByValue(shortValue));
            break;

        // The LHA readiness cases from here to the jetlag severity case all convert the short with
        // getByValue.
        case LHA_TRAINING_READINESS_LEVEL:
            retVal = LhaTrainingReadinessLevel.getStringFromValue(LhaTrainingReadinessLevel.getByValue(shortValue));
            break;

        case LHA_TRAINING_READINESS_FEEDBACK_SHORT:
            retVal = LhaTrainingReadinessFeedbackShort.getStringFromValue(LhaTrainingReadinessFeedbackShort.getByValue(shortValue));
            break;

        case LHA_TRAINING_READINESS_FEEDBACK_LONG:
            retVal = LhaTrainingReadinessFeedbackLong.getStringFromValue(LhaTrainingReadinessFeedbackLong.getByValue(shortValue));
            break;

        case LHA_TRAINING_READINESS_FACTOR_FEEDBACK:
            retVal = LhaTrainingReadinessFactorFeedback.getStringFromValue(LhaTrainingReadinessFactorFeedback.getByValue(shortValue));
            break;

        case LHA_INPUT_CONTEXT:
            retVal = LhaInputContext.getStringFromValue(LhaInputContext.getByValue(shortValue));
            break;

        case LHA_DIVE_READINESS_FEEDBACK_PHRASE:
            retVal = LhaDiveReadinessFeedbackPhrase.getStringFromValue(LhaDiveReadinessFeedbackPhrase.getByValue(shortValue));
            break;

        case LHA_DIVE_READINESS_CLASSIFICATION:
            retVal = LhaDiveReadinessClassification.getStringFromValue(LhaDiveReadinessClassification.getByValue(shortValue));
            break;

        case LHA_DIVE_READINESS_FACTOR_CLASSIFICATION:
            retVal = LhaDiveReadinessFactorClassification.getStringFromValue(LhaDiveReadinessFactorClassification.getByValue(shortValue));
            break;

        case LHA_DIVE_READINESS_SLEEP_QUALITY:
            retVal = LhaDiveReadinessSleepQuality.getStringFromValue(LhaDiveReadinessSleepQuality.getByValue(shortValue));
            break;

        case LHA_DIVE_READINESS_JETLAG_SEVERITY:
            retVal = LhaDiveReadinessJetlagSeverity.getStringFromValue(LhaDiveReadinessJetlagSeverity.getByValue(shortValue));
            break;

        case HRV_STATUS:
            retVal = HrvStatus.getStringFromValue(HrvStatus.getByValue(shortValue));
            break;

        case HRV_STATUS_FEEDBACK:
            retVal = HrvStatusFeedback.getStringFromValue(HrvStatusFeedback.getByValue(shortValue));
            break;

        case MORNING_REPORT_CARD_TYPE:
            retVal = MorningReportCardType.getStringFromValue(MorningReportCardType.getByValue(shortValue));
            break;

        case RECOVERY_TIME_CHANGE:
            retVal = RecoveryTimeChange.getStringFromValue(RecoveryTimeChange.getByValue(shortValue));
            break;

        case OLED_BRIGHTNESS_CURVE:
            retVal = OledBrightnessCurve.getStringFromValue(OledBrightnessCurve.getByValue(shortValue));
            break;

        case GH_PARTNER_DATA_TYPE:
            retVal = GhPartnerDataType.getStringFromValue(GhPartnerDataType.getByValue(shortValue));
            break;

        case NO_FLY_TIME_MODE:
            retVal = NoFlyTimeMode.getStringFromValue(NoFlyTimeMode.getByValue(shortValue));
            break;

        case AUTO_PAUSE_BEHAVIOR:
            retVal = AutoPauseBehavior.getStringFromValue(AutoPauseBehavior.getByValue(shortValue));
            break;

        case PORSCHE_MODEL:
            retVal = PorscheModel.getStringFromValue(PorscheModel.getByValue(shortValue));
            break;

        // Distance unit converts with fromCode, while speed unit in the next case uses fromValue.
        case DISTANCE_UNIT:
            retVal = DistanceUnit.getStringFromValue(DistanceUnit.fromCode(shortValue));
            break;

        case SPEED_UNIT:
            retVal = SpeedUnit.getStringFromValue(SpeedUnit.fromValue(shortValue));
            break;

        // Jet lag notification bits get the whole long.
        case JET_LAG_NOTIFICATION_TYPE_BITS:
            retVal = JetLagNotificationTypeBits.getStringFromValue(value);
            break;

        case VIDEO_GAMING_GAME_TYPE:
            retVal = VideoGamingGameType.getStringFromValue(VideoGamingGameType.getByValue(shortValue));
            break;

        case AUTO_SAVE_MODE:
            retVal = AutoSaveMode.getStringFromValue(AutoSaveMode.getByValue(shortValue));
            break;

        case RUN_POWER_DATA_SOURCE:
            retVal = RunPowerDataSource.getStringFromValue(RunPowerDataSource.getByValue(shortValue));
            break;

        case ROUTE_NAVIGATION_TRANSITION_MODE:
            retVal = RouteNavigationTransitionMode.getStringFromValue(RouteNavigationTransitionMode.getByValue(shortValue));
            break;

        case BACKCOUNTRY_SKI_MODE:
            retVal = BackcountrySkiMode.getStringFromValue(BackcountrySkiMode.getByValue(shortValue));
            break;

        case HILL_SCORE_TREND:
            retVal = HillScoreTrend.getStringFromValue(HillScoreTrend.getByValue(shortValue));
            break;

        case HILL_SCORE_CLASSIFICATION:
            retVal = HillScoreClassification.getStringFromValue(HillScoreClassification.getByValue(shortValue));
            break;

        case HILL_SCORE_FEEDBACK:
            retVal = HillScoreFeedback.getStringFromValue(HillScoreFeedback.getByValue(shortValue));
            break;

        case ENDURANCE_SCORE_CLASSIFICATION:
            retVal = EnduranceScoreClassification.getStringFromValue(EnduranceScoreClassification.getByValue(shortValue));
            break;

        case ENDURANCE_SCORE_FEEDBACK:
            retVal = EnduranceScoreFeedback.getStringFromValue(EnduranceScoreFeedback.getByValue(shortValue));
            break;

        case ENDURANCE_SCORE_CONTRIBUTOR_GROUP:
            retVal = EnduranceScoreContributorGroup.getStringFromValue(EnduranceScoreContributorGroup.getByValue(shortValue));
            break;

        // Common activity features get the untruncated long.
        case COMMON_ACTIVITY_FEATURES:
            retVal = CommonActivityFeatures.getStringFromValue(value);
            break;

        case STRESS_ALERTS:
            retVal = StressAlerts.getStringFromValue(StressAlerts.getByValue(shortValue));
            break;

        case BODY_BATTERY_EVENT_FEEDBACK:
            retVal = BodyBatteryEventFeedback.getStringFromValue(BodyBatteryEventFeedback.getByValue(shortValue));
            break;

        case BODY_BATTERY_EVENT_TYPE:
            retVal = BodyBatteryEventType.getStringFromValue(BodyBatteryEventType.getByValue(shortValue));
            break;

        // Body battery level converts the short, while BODY_BATTERY_STATUS above cuts to a byte.
        case BODY_BATTERY_LEVEL:
            retVal = BodyBatteryLevel.getStringFromValue(BodyBatteryLevel.getByValue(shortValue));
            break;

        case BODY_BATTERY_DYNAMIC_FEEDBACK_TYPE:
            retVal = BodyBatteryDynamicFeedbackType.getStringFromValue(BodyBatteryDynamicFeedbackType.getByValue(shortValue));
            break;

        // The LONG and SHORT feedback cases here both receive the int, whatever their names say.
        case BODY_BATTERY_DYNAMIC_FEEDBACK_LONG:
            retVal = BodyBatteryDynamicFeedbackLong.getStringFromValue(intValue);
            break;

        case BODY_BATTERY_DYNAMIC_FEEDBACK_SHORT:
            retVal = BodyBatteryDynamicFeedbackShort.getStringFromValue(intValue);
            break;

        case BODY_BATTERY_EVENT_FEEDBACK_SHORT:
            retVal = BodyBatteryEventFeedbackShort.getStringFromValue(BodyBatteryEventFeedbackShort.getByValue(shortValue));
            break;

        case TRIP_RECORDING_MODE:
            retVal = TripRecordingMode.getStringFromValue(TripRecordingMode.getByValue(shortValue));
            break;

        case TRIP_RESET_MODE:
            retVal = TripResetMode.getStringFromValue(TripResetMode.getByValue(shortValue));
            break;

        case OBSTACLE_DETECT_MODE:
            retVal = ObstacleDetectMode.getStringFromValue(ObstacleDetectMode.getByValue(shortValue));
            break;

        case RED_SHIFT_DISPLAY:
            retVal = RedShiftDisplay.getStringFromValue(RedShiftDisplay.getByValue(shortValue));
            break;

        case RED_SHIFT_COLOR:
            retVal = RedShiftColor.getStringFromValue(RedShiftColor.getByValue(shortValue));
            break;

        case JUMP_ROPE_MODE:
            retVal = JumpRopeMode.getStringFromValue(JumpRopeMode.getByValue(shortValue));
            break;

        case TRACKING_SESSION_TYPE:
            retVal = TrackingSessionType.getStringFromValue(TrackingSessionType.getByValue(shortValue));
            break;

        // The four subwave cases, message id, direction, data type and version index, convert the
        // short with getByValue.
        case SUBWAVE_MSG_ID:
            retVal = SubwaveMsgId.getStringFromValue(SubwaveMsgId.getByValue(shortValue));
            break;

        case SUBWAVE_MSG_DIRECTION:
            retVal = SubwaveMsgDirection.getStringFromValue(SubwaveMsgDirection.getByValue(shortValue));
            break;

        case SUBWAVE_MESSAGE_DATA_TYPE:
            retVal = SubwaveMessageDataType.getStringFromValue(SubwaveMessageDataType.getByValue(shortValue));
            break;

        case SUBWAVE_VERSION_INDEX:
            retVal = SubwaveVersionIndex.getStringFromValue(SubwaveVersionIndex.getByValue(shortValue));
            break;

        case DIVE_SECTION_TYPE:
            retVal = DiveSectionType.getStringFromValue(DiveSectionType.getByValue(shortValue));
            break;

        // Apnea discipline, the last named case, converts with fromValue.
        case APNEA_DISCIPLINE:
            retVal = ApneaDiscipline.getStringFromValue(ApneaDiscipline.fromValue(shortValue));
            break;

        // After the switch, an empty retVal is replaced by String.valueOf on the untouched long,
        // not on the int or the short. So a raw 0x10001 under a short-based type prints 65537 even
        // though the lookup saw 1, and -1L prints -1.
        default:
            // Nothing is assigned on this path, which leads to the numeric fallback below.
            break;
        }

        // Fall back to the plain number when no name is known
        return retVal.equals("") ? String.valueOf(value) : retVal;
    }
}
