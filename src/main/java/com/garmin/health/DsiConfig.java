/*
 * Describes a message layout numbered 0x28 (40) and wraps one message of that layout with typed
 * getters and setters. A static initializer builds the shared layout once. It adds a version
 * field, then three raw byte fields (data_5, data_6, data_15) whose ordered component lists point
 * at the numbers of the typed fields added after them, and finally checksum and pad. Instances
 * keep no state of their own: each accessor forwards to an inherited Message2 method keyed by
 * field number, and every accessor passes 0xFFFF as its last argument. Fields that recur among the
 * components get indexed and array accessors, while single ones are read or written at index 0.
 */
package com.garmin.health;

/**
 * All message data lives in the Message2 superclass. This class adds only constants, the static
 * layout and thin forwarding methods, so what happens on a missing field, a bad index or a null
 * value is decided by those inherited methods, not here.
 */
public class DsiConfig extends Message2 {
   /**
    * The int constants give field numbers in decimal, but the accessors below never read them;
    * they parse their own hex strings instead. So dcoCal 113 and the "71" in getDcoCal and
    * setDcoCal (0x71 = 7*16 + 1 = 113) must be changed together, or the constant and the accessors
    * will name different fields.
    */
   public static final int dcoCal=113;
   public static final int bc1Cal=114;
   public static final int fuseKey=115;
   /**
    * checksum 252 (0xFC) and pad 251 (0xFB) sit well above the 101–136 range of the other typed
    * fields, and they are the last two fields the static block adds.
    */
   public static final int checksum=252;
   public static final int pad=251;
   /**
    * Being static, this one layout is shared by every DsiConfig. Java runs the static block below
    * during class initialization, which completes before the first instance is built. Being
    * protected, it is reachable from subclasses and from this package.
    */
   static protected final Message2 definition=new Message2("dsi_config",Integer.parseInt("28", 16));
   /**
    * data5, data6 and data15 (5, 6 and 15) are the only fields given components, and together with
    * pad they are the only BYTE fields, so their accessors deal in Byte values and Byte arrays.
    */
   public static final int data6=6;
   /**
    * accelCfg (130, 0x82) appears three times in a row in data_15's component list. That is why it
    * has getAccelCfgAt, getAccelCfgArray and setAccelCfgAt rather than a plain single-value
    * getter.
    */
   public static final int accelCfg=130;
   public static final int tempCalTemperature=119;
   /**
    * accelDelta (109, 0x6d), like accelVariance (108, 0x6c), is among the most repeated component
    * targets: three entries each in data_5 and data_6, and 27 in data_15 (3 in the opening runs
    * plus 3 in each of 8 blocks).
    */
   public static final int accelDelta=109;
   public static final int temperatureVariance=120;
   public static final int serialNumberCrc=117;
   public static final int accelVariance=108;
   /**
    * The five shift-bit constants run 132–136 (0x84–0x88), and data_15 lists them as consecutive
    * components in that same order, once each, right after accel_cfg_version.
    */
   public static final int temperatureShiftBits=135;
   public static final int hardwareMajorVersion=102;
   public static final int tempCalMinTemperature=125;
   /**
    * The four temp_cal time constants 126–129 (0x7e–0x81) are the only fields given the unit "s".
    * Their getters return Integer because a UINT16 can reach 65,535, above Short.MAX_VALUE of
    * 32,767.
    */
   public static final int tempCalHighTime=128;
   public static final int tempCalMaxTemperature=124;
   public static final int accelOffsetShiftBits=133;
   public static final int serialNumber=104;
   public static final int data5=5;
   /**
    * accelOffsetShift (122, 0x7a) appears only in data_15, three times in each of its eight
    * repeated blocks, so 24 entries in all. That is why only indexed and array accessors exist for
    * it.
    */
   public static final int accelOffsetShift=122;
   public static final int accelCfgVersion=131;
   public static final int accelSens=106;
   public static final int tempCalTotalTime=129;
   public static final int tempCalLowTime=126;
   public static final int tempCalRiseTime=127;
   public static final int speedSlopeAdjust=111;
   /**
    * version (0) is the first field added. This matters because the static block then addresses
    * data_5, data_6 and data_15 by list position counted from it.
    */
   public static final int version=0;
   public static final int temperatureDelta=121;
   public static final int accelSensShiftBits=132;
   public static final int accelVarianceShiftBits=134;
   public static final int speedOffsetAdjust=112;
   public static final int accelOffset=105;
   public static final int mfgTestBits=118;
   public static final int calTemperature=110;
   public static final int accelTempSlope=107;
   public static final int controlBits=101;
   public static final int data15=15;
   public static final int temperatureOffset=123;
   public static final int configCrc=116;
   public static final int temperatureVarianceShiftBits=136;
   public static final int hardwareMinorVersion=103;
   // Builds the field layout of the message; the data_* byte fields are split into packed components.
   static  {
      // Field 0 goes first, and the later fields.get(1), get(2) and get(3) calls rely on version
      // holding position 0. Inserting another addField above the data fields would attach their
      // components to the wrong field. The third argument tracks the base type throughout: every
      // UINT16 here passes 0x84, every UINT8 0x02, every SINT16 0x83, every SINT32 0x85 and every
      // BYTE 0x0D. A type change must therefore change both arguments together.
      definition.addField(new FieldDefinition("version",Integer.parseInt("0", 16),Integer.parseInt("84", 16),1.0,0,"",false,BaseType.UINT16));
      // data_5 is added second, so it is the field that the 35 fields.get(1) component lines below
      // extend. Apart from its name and number 5, its arguments match data_6 and data_15.
      definition.addField(new FieldDefinition("data_5",Integer.parseInt("5", 16),Integer.parseInt("D", 16),1,0,"",false,BaseType.BYTE));
      // Each ComponentDefinition names a target field number first; here 0x76 is 118,
      // mfg_test_bits. Components are appended in the order these add calls run, so reordering the
      // lines changes the sequence stored for data_5.
      ComponentDefinition cd0=new ComponentDefinition(Integer.parseInt("76", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(1).components.add(cd0);
      // Hardware minor (0x67 = 103) is listed before major (0x66 = 102). In all three lists, these
      // two hardware version components are the only ones whose third argument is 4 rather than 8,
      // 0x10 or 0x20.
      ComponentDefinition cd1=new ComponentDefinition(Integer.parseInt("67", 16),false,Integer.parseInt("4", 16),1.0,0);
      definition.fields.get(1).components.add(cd1);
      ComponentDefinition cd2=new ComponentDefinition(Integer.parseInt("66", 16),false,Integer.parseInt("4", 16),1.0,0);
      definition.fields.get(1).components.add(cd2);
      // This is the first of three identical runs over 0x69–0x6d: accel_offset 105, accel_sens
      // 106, accel_temp_slope 107, accel_variance 108 and accel_delta 109. The repetition gives
      // each of these targets three entries in data_5, which matches their indexed At, Array and
      // setter forms.
      ComponentDefinition cd3=new ComponentDefinition(Integer.parseInt("69", 16),false,Integer.parseInt("20", 16),1.0,0);
      definition.fields.get(1).components.add(cd3);
      // accel_sens shares the third argument 0x20 with accel_offset. Those two are the only SINT32
      // typed fields, and serial_number (UINT32Z) is the only other target given 0x20.
      ComponentDefinition cd4=new ComponentDefinition(Integer.parseInt("6a", 16),false,Integer.parseInt("20", 16),1.0,0);
      definition.fields.get(1).components.add(cd4);
      // accel_temp_slope (0x6b) gets 0x10, the value used for every SINT16 and UINT16 target in
      // these lists, while the byte-sized accel_variance and accel_delta entries that follow get
      // 8.
      ComponentDefinition cd5=new ComponentDefinition(Integer.parseInt("6b", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(1).components.add(cd5);
      ComponentDefinition cd6=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(1).components.add(cd6);
      ComponentDefinition cd7=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(1).components.add(cd7);
      // Second run of the same five accel targets; after it, each has two entries in data_5.
      ComponentDefinition cd8=new ComponentDefinition(Integer.parseInt("69", 16),false,Integer.parseInt("20", 16),1.0,0);
      definition.fields.get(1).components.add(cd8);
      ComponentDefinition cd9=new ComponentDefinition(Integer.parseInt("6a", 16),false,Integer.parseInt("20", 16),1.0,0);
      definition.fields.get(1).components.add(cd9);
      ComponentDefinition cd10=new ComponentDefinition(Integer.parseInt("6b", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(1).components.add(cd10);
      ComponentDefinition cd11=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(1).components.add(cd11);
      ComponentDefinition cd12=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(1).components.add(cd12);
      // Third and last accel run, bringing each of the five targets to three entries in data_5.
      ComponentDefinition cd13=new ComponentDefinition(Integer.parseInt("69", 16),false,Integer.parseInt("20", 16),1.0,0);
      definition.fields.get(1).components.add(cd13);
      ComponentDefinition cd14=new ComponentDefinition(Integer.parseInt("6a", 16),false,Integer.parseInt("20", 16),1.0,0);
      definition.fields.get(1).components.add(cd14);
      ComponentDefinition cd15=new ComponentDefinition(Integer.parseInt("6b", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(1).components.add(cd15);
      ComponentDefinition cd16=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(1).components.add(cd16);
      ComponentDefinition cd17=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(1).components.add(cd17);
      // Four alternating pairs of speed_slope_adjust (0x6f = 111) and speed_offset_adjust (0x70 =
      // 112) follow, giving each four entries. These are the two SINT8 fields whose accessors
      // return Float.
      ComponentDefinition cd18=new ComponentDefinition(Integer.parseInt("6f", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(1).components.add(cd18);
      ComponentDefinition cd19=new ComponentDefinition(Integer.parseInt("70", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(1).components.add(cd19);
      ComponentDefinition cd20=new ComponentDefinition(Integer.parseInt("6f", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(1).components.add(cd20);
      ComponentDefinition cd21=new ComponentDefinition(Integer.parseInt("70", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(1).components.add(cd21);
      ComponentDefinition cd22=new ComponentDefinition(Integer.parseInt("6f", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(1).components.add(cd22);
      ComponentDefinition cd23=new ComponentDefinition(Integer.parseInt("70", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(1).components.add(cd23);
      ComponentDefinition cd24=new ComponentDefinition(Integer.parseInt("6f", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(1).components.add(cd24);
      ComponentDefinition cd25=new ComponentDefinition(Integer.parseInt("70", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(1).components.add(cd25);
      // cal_temperature (0x6e = 110) appears once per list, so its getter and setter use index 0.
      // In data_5 and data_6 it directly follows the speed pairs; in data_15 it comes only after
      // the eight temperature blocks.
      ComponentDefinition cd26=new ComponentDefinition(Integer.parseInt("6e", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(1).components.add(cd26);
      // bc1_cal (0x72 = 114) is listed before dco_cal (0x71 = 113). The stored sequence follows
      // the add order, not field-number order, and data_6 and data_15 repeat the same swap.
      ComponentDefinition cd27=new ComponentDefinition(Integer.parseInt("72", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(1).components.add(cd27);
      ComponentDefinition cd28=new ComponentDefinition(Integer.parseInt("71", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(1).components.add(cd28);
      // control_bits (0x65 = 101), the lowest typed field number, comes near the end of the list
      // rather than first, with third argument 0x10 for its UINT16 type.
      ComponentDefinition cd29=new ComponentDefinition(Integer.parseInt("65", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(1).components.add(cd29);
      ComponentDefinition cd30=new ComponentDefinition(Integer.parseInt("FF", 16),false,Integer.parseInt("8", 16),1,0);
      definition.fields.get(1).components.add(cd30);
      // fuse_key, config_crc and serial_number_crc (0x73–0x75, 115–117) follow in number order,
      // once each, with third arguments 8, 0x10 and 0x10.
      ComponentDefinition cd31=new ComponentDefinition(Integer.parseInt("73", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(1).components.add(cd31);
      ComponentDefinition cd32=new ComponentDefinition(Integer.parseInt("74", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(1).components.add(cd32);
      ComponentDefinition cd33=new ComponentDefinition(Integer.parseInt("75", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(1).components.add(cd33);
      // serial_number (0x68 = 104) closes data_5, with 0x20 as its third argument.
      ComponentDefinition cd34=new ComponentDefinition(Integer.parseInt("68", 16),false,Integer.parseInt("20", 16),1.0,0);
      definition.fields.get(1).components.add(cd34);
      // data_6 gets a component list identical entry for entry to data_5's: 35 components, with
      // cd35–cd69 mirroring cd0–cd34. The two lists stay alike only as long as every edit is made
      // to both.
      definition.addField(new FieldDefinition("data_6",Integer.parseInt("6", 16),Integer.parseInt("D", 16),1,0,"",false,BaseType.BYTE));
      ComponentDefinition cd35=new ComponentDefinition(Integer.parseInt("76", 16),false,Integer.parseInt("8", 16),1.0,0);
      // Index 2 relies on data_6 being the third addField call, after version and data_5.
      definition.fields.get(2).components.add(cd35);
      ComponentDefinition cd36=new ComponentDefinition(Integer.parseInt("67", 16),false,Integer.parseInt("4", 16),1.0,0);
      definition.fields.get(2).components.add(cd36);
      ComponentDefinition cd37=new ComponentDefinition(Integer.parseInt("66", 16),false,Integer.parseInt("4", 16),1.0,0);
      definition.fields.get(2).components.add(cd37);
      // The three accel runs repeat here exactly as in data_5, giving each accel target three
      // entries in data_6.
      ComponentDefinition cd38=new ComponentDefinition(Integer.parseInt("69", 16),false,Integer.parseInt("20", 16),1.0,0);
      definition.fields.get(2).components.add(cd38);
      ComponentDefinition cd39=new ComponentDefinition(Integer.parseInt("6a", 16),false,Integer.parseInt("20", 16),1.0,0);
      definition.fields.get(2).components.add(cd39);
      ComponentDefinition cd40=new ComponentDefinition(Integer.parseInt("6b", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(2).components.add(cd40);
      ComponentDefinition cd41=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(2).components.add(cd41);
      ComponentDefinition cd42=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(2).components.add(cd42);
      ComponentDefinition cd43=new ComponentDefinition(Integer.parseInt("69", 16),false,Integer.parseInt("20", 16),1.0,0);
      definition.fields.get(2).components.add(cd43);
      ComponentDefinition cd44=new ComponentDefinition(Integer.parseInt("6a", 16),false,Integer.parseInt("20", 16),1.0,0);
      definition.fields.get(2).components.add(cd44);
      ComponentDefinition cd45=new ComponentDefinition(Integer.parseInt("6b", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(2).components.add(cd45);
      ComponentDefinition cd46=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(2).components.add(cd46);
      ComponentDefinition cd47=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(2).components.add(cd47);
      ComponentDefinition cd48=new ComponentDefinition(Integer.parseInt("69", 16),false,Integer.parseInt("20", 16),1.0,0);
      definition.fields.get(2).components.add(cd48);
      ComponentDefinition cd49=new ComponentDefinition(Integer.parseInt("6a", 16),false,Integer.parseInt("20", 16),1.0,0);
      definition.fields.get(2).components.add(cd49);
      ComponentDefinition cd50=new ComponentDefinition(Integer.parseInt("6b", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(2).components.add(cd50);
      ComponentDefinition cd51=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(2).components.add(cd51);
      ComponentDefinition cd52=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(2).components.add(cd52);
      // The same four speed_slope/speed_offset pairs as data_5.
      ComponentDefinition cd53=new ComponentDefinition(Integer.parseInt("6f", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(2).components.add(cd53);
      ComponentDefinition cd54=new ComponentDefinition(Integer.parseInt("70", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(2).components.add(cd54);
      ComponentDefinition cd55=new ComponentDefinition(Integer.parseInt("6f", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(2).components.add(cd55);
      ComponentDefinition cd56=new ComponentDefinition(Integer.parseInt("70", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(2).components.add(cd56);
      ComponentDefinition cd57=new ComponentDefinition(Integer.parseInt("6f", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(2).components.add(cd57);
      ComponentDefinition cd58=new ComponentDefinition(Integer.parseInt("70", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(2).components.add(cd58);
      ComponentDefinition cd59=new ComponentDefinition(Integer.parseInt("6f", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(2).components.add(cd59);
      ComponentDefinition cd60=new ComponentDefinition(Integer.parseInt("70", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(2).components.add(cd60);
      // From cal_temperature on, the data_6 tail matches data_5's, including the
      // bc1_cal-before-dco_cal order.
      ComponentDefinition cd61=new ComponentDefinition(Integer.parseInt("6e", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(2).components.add(cd61);
      ComponentDefinition cd62=new ComponentDefinition(Integer.parseInt("72", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(2).components.add(cd62);
      ComponentDefinition cd63=new ComponentDefinition(Integer.parseInt("71", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(2).components.add(cd63);
      ComponentDefinition cd64=new ComponentDefinition(Integer.parseInt("65", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(2).components.add(cd64);
      ComponentDefinition cd65=new ComponentDefinition(Integer.parseInt("FF", 16),false,Integer.parseInt("8", 16),1,0);
      definition.fields.get(2).components.add(cd65);
      ComponentDefinition cd66=new ComponentDefinition(Integer.parseInt("73", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(2).components.add(cd66);
      ComponentDefinition cd67=new ComponentDefinition(Integer.parseInt("74", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(2).components.add(cd67);
      ComponentDefinition cd68=new ComponentDefinition(Integer.parseInt("75", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(2).components.add(cd68);
      ComponentDefinition cd69=new ComponentDefinition(Integer.parseInt("68", 16),false,Integer.parseInt("20", 16),1.0,0);
      definition.fields.get(2).components.add(cd69);
      // data_15 opens like the other two data fields. It then replaces their single
      // cal_temperature entry with eight 12-entry temperature blocks, and adds the temp_cal
      // timing, accel_cfg and shift-bit targets. Its list holds 148 components, against 35 for
      // data_5 and data_6.
      definition.addField(new FieldDefinition("data_15",Integer.parseInt("F", 16),Integer.parseInt("D", 16),1,0,"",false,BaseType.BYTE));
      ComponentDefinition cd70=new ComponentDefinition(Integer.parseInt("76", 16),false,Integer.parseInt("8", 16),1.0,0);
      // Index 3 relies on data_15 being the fourth field added, following the same position rule
      // as data_5 and data_6.
      definition.fields.get(3).components.add(cd70);
      ComponentDefinition cd71=new ComponentDefinition(Integer.parseInt("67", 16),false,Integer.parseInt("4", 16),1.0,0);
      definition.fields.get(3).components.add(cd71);
      ComponentDefinition cd72=new ComponentDefinition(Integer.parseInt("66", 16),false,Integer.parseInt("4", 16),1.0,0);
      definition.fields.get(3).components.add(cd72);
      // These are the same three accel runs as in data_5. They give accel_variance and accel_delta
      // their first three data_15 entries before the blocks add 24 more.
      ComponentDefinition cd73=new ComponentDefinition(Integer.parseInt("69", 16),false,Integer.parseInt("20", 16),1.0,0);
      definition.fields.get(3).components.add(cd73);
      ComponentDefinition cd74=new ComponentDefinition(Integer.parseInt("6a", 16),false,Integer.parseInt("20", 16),1.0,0);
      definition.fields.get(3).components.add(cd74);
      ComponentDefinition cd75=new ComponentDefinition(Integer.parseInt("6b", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd75);
      ComponentDefinition cd76=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd76);
      ComponentDefinition cd77=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd77);
      ComponentDefinition cd78=new ComponentDefinition(Integer.parseInt("69", 16),false,Integer.parseInt("20", 16),1.0,0);
      definition.fields.get(3).components.add(cd78);
      ComponentDefinition cd79=new ComponentDefinition(Integer.parseInt("6a", 16),false,Integer.parseInt("20", 16),1.0,0);
      definition.fields.get(3).components.add(cd79);
      ComponentDefinition cd80=new ComponentDefinition(Integer.parseInt("6b", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd80);
      ComponentDefinition cd81=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd81);
      ComponentDefinition cd82=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd82);
      ComponentDefinition cd83=new ComponentDefinition(Integer.parseInt("69", 16),false,Integer.parseInt("20", 16),1.0,0);
      definition.fields.get(3).components.add(cd83);
      ComponentDefinition cd84=new ComponentDefinition(Integer.parseInt("6a", 16),false,Integer.parseInt("20", 16),1.0,0);
      definition.fields.get(3).components.add(cd84);
      ComponentDefinition cd85=new ComponentDefinition(Integer.parseInt("6b", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd85);
      ComponentDefinition cd86=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd86);
      ComponentDefinition cd87=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd87);
      // The same four speed pairs as in data_5 and data_6.
      ComponentDefinition cd88=new ComponentDefinition(Integer.parseInt("6f", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd88);
      ComponentDefinition cd89=new ComponentDefinition(Integer.parseInt("70", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd89);
      ComponentDefinition cd90=new ComponentDefinition(Integer.parseInt("6f", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd90);
      ComponentDefinition cd91=new ComponentDefinition(Integer.parseInt("70", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd91);
      ComponentDefinition cd92=new ComponentDefinition(Integer.parseInt("6f", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd92);
      ComponentDefinition cd93=new ComponentDefinition(Integer.parseInt("70", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd93);
      ComponentDefinition cd94=new ComponentDefinition(Integer.parseInt("6f", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd94);
      ComponentDefinition cd95=new ComponentDefinition(Integer.parseInt("70", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd95);
      // This is the first of eight identical 12-entry blocks. Each holds temp_cal_temperature
      // (0x77 = 119), temperature_variance (0x78 = 120) and temperature_delta (0x79 = 121), then
      // accel_offset_shift (0x7a = 122), accel_variance and accel_delta three times each. Over
      // eight blocks that gives 8 entries to each of the first three targets and 24 to each of the
      // others.
      ComponentDefinition cd96=new ComponentDefinition(Integer.parseInt("77", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd96);
      ComponentDefinition cd97=new ComponentDefinition(Integer.parseInt("78", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd97);
      ComponentDefinition cd98=new ComponentDefinition(Integer.parseInt("79", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd98);
      // The triple 0x7a entries in each block are the only place accel_offset_shift appears
      // anywhere, with third argument 0x10 for its SINT16 type.
      ComponentDefinition cd99=new ComponentDefinition(Integer.parseInt("7a", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd99);
      ComponentDefinition cd100=new ComponentDefinition(Integer.parseInt("7a", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd100);
      ComponentDefinition cd101=new ComponentDefinition(Integer.parseInt("7a", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd101);
      // Within each block, accel_variance (0x6c) and then accel_delta (0x6d) come three times in a
      // row, each with third argument 8.
      ComponentDefinition cd102=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd102);
      ComponentDefinition cd103=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd103);
      ComponentDefinition cd104=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd104);
      ComponentDefinition cd105=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd105);
      ComponentDefinition cd106=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd106);
      ComponentDefinition cd107=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd107);
      // Block 2 of 8; temp_cal_temperature now has two entries and accel_offset_shift six.
      ComponentDefinition cd108=new ComponentDefinition(Integer.parseInt("77", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd108);
      ComponentDefinition cd109=new ComponentDefinition(Integer.parseInt("78", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd109);
      ComponentDefinition cd110=new ComponentDefinition(Integer.parseInt("79", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd110);
      ComponentDefinition cd111=new ComponentDefinition(Integer.parseInt("7a", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd111);
      ComponentDefinition cd112=new ComponentDefinition(Integer.parseInt("7a", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd112);
      ComponentDefinition cd113=new ComponentDefinition(Integer.parseInt("7a", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd113);
      ComponentDefinition cd114=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd114);
      ComponentDefinition cd115=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd115);
      ComponentDefinition cd116=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd116);
      ComponentDefinition cd117=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd117);
      ComponentDefinition cd118=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd118);
      ComponentDefinition cd119=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd119);
      // Block 3 of 8; running totals are three temp_cal_temperature entries and nine
      // accel_offset_shift entries.
      ComponentDefinition cd120=new ComponentDefinition(Integer.parseInt("77", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd120);
      ComponentDefinition cd121=new ComponentDefinition(Integer.parseInt("78", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd121);
      ComponentDefinition cd122=new ComponentDefinition(Integer.parseInt("79", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd122);
      ComponentDefinition cd123=new ComponentDefinition(Integer.parseInt("7a", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd123);
      ComponentDefinition cd124=new ComponentDefinition(Integer.parseInt("7a", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd124);
      ComponentDefinition cd125=new ComponentDefinition(Integer.parseInt("7a", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd125);
      ComponentDefinition cd126=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd126);
      ComponentDefinition cd127=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd127);
      ComponentDefinition cd128=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd128);
      ComponentDefinition cd129=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd129);
      ComponentDefinition cd130=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd130);
      ComponentDefinition cd131=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd131);
      // Block 4 of 8; totals reach four and twelve.
      ComponentDefinition cd132=new ComponentDefinition(Integer.parseInt("77", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd132);
      ComponentDefinition cd133=new ComponentDefinition(Integer.parseInt("78", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd133);
      ComponentDefinition cd134=new ComponentDefinition(Integer.parseInt("79", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd134);
      ComponentDefinition cd135=new ComponentDefinition(Integer.parseInt("7a", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd135);
      ComponentDefinition cd136=new ComponentDefinition(Integer.parseInt("7a", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd136);
      ComponentDefinition cd137=new ComponentDefinition(Integer.parseInt("7a", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd137);
      ComponentDefinition cd138=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd138);
      ComponentDefinition cd139=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd139);
      ComponentDefinition cd140=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd140);
      ComponentDefinition cd141=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd141);
      ComponentDefinition cd142=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd142);
      ComponentDefinition cd143=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd143);
      // Block 5 of 8; totals reach five and fifteen.
      ComponentDefinition cd144=new ComponentDefinition(Integer.parseInt("77", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd144);
      ComponentDefinition cd145=new ComponentDefinition(Integer.parseInt("78", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd145);
      ComponentDefinition cd146=new ComponentDefinition(Integer.parseInt("79", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd146);
      ComponentDefinition cd147=new ComponentDefinition(Integer.parseInt("7a", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd147);
      ComponentDefinition cd148=new ComponentDefinition(Integer.parseInt("7a", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd148);
      ComponentDefinition cd149=new ComponentDefinition(Integer.parseInt("7a", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd149);
      ComponentDefinition cd150=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd150);
      ComponentDefinition cd151=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd151);
      ComponentDefinition cd152=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd152);
      ComponentDefinition cd153=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd153);
      ComponentDefinition cd154=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd154);
      ComponentDefinition cd155=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd155);
      // Block 6 of 8; totals reach six and eighteen.
      ComponentDefinition cd156=new ComponentDefinition(Integer.parseInt("77", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd156);
      ComponentDefinition cd157=new ComponentDefinition(Integer.parseInt("78", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd157);
      ComponentDefinition cd158=new ComponentDefinition(Integer.parseInt("79", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd158);
      ComponentDefinition cd159=new ComponentDefinition(Integer.parseInt("7a", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd159);
      ComponentDefinition cd160=new ComponentDefinition(Integer.parseInt("7a", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd160);
      ComponentDefinition cd161=new ComponentDefinition(Integer.parseInt("7a", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd161);
      ComponentDefinition cd162=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd162);
      ComponentDefinition cd163=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd163);
      ComponentDefinition cd164=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd164);
      ComponentDefinition cd165=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd165);
      ComponentDefinition cd166=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd166);
      ComponentDefinition cd167=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd167);
      // Block 7 of 8; totals reach seven and twenty-one.
      ComponentDefinition cd168=new ComponentDefinition(Integer.parseInt("77", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd168);
      ComponentDefinition cd169=new ComponentDefinition(Integer.parseInt("78", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd169);
      ComponentDefinition cd170=new ComponentDefinition(Integer.parseInt("79", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd170);
      ComponentDefinition cd171=new ComponentDefinition(Integer.parseInt("7a", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd171);
      ComponentDefinition cd172=new ComponentDefinition(Integer.parseInt("7a", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd172);
      ComponentDefinition cd173=new ComponentDefinition(Integer.parseInt("7a", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd173);
      ComponentDefinition cd174=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd174);
      ComponentDefinition cd175=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd175);
      ComponentDefinition cd176=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd176);
      ComponentDefinition cd177=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd177);
      ComponentDefinition cd178=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd178);
      ComponentDefinition cd179=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd179);
      // Block 8 of 8, the last. It brings temp_cal_temperature, temperature_variance and
      // temperature_delta to eight entries each, and accel_offset_shift to 24.
      ComponentDefinition cd180=new ComponentDefinition(Integer.parseInt("77", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd180);
      ComponentDefinition cd181=new ComponentDefinition(Integer.parseInt("78", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd181);
      ComponentDefinition cd182=new ComponentDefinition(Integer.parseInt("79", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd182);
      ComponentDefinition cd183=new ComponentDefinition(Integer.parseInt("7a", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd183);
      ComponentDefinition cd184=new ComponentDefinition(Integer.parseInt("7a", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd184);
      ComponentDefinition cd185=new ComponentDefinition(Integer.parseInt("7a", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd185);
      ComponentDefinition cd186=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd186);
      ComponentDefinition cd187=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd187);
      ComponentDefinition cd188=new ComponentDefinition(Integer.parseInt("6c", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd188);
      ComponentDefinition cd189=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd189);
      ComponentDefinition cd190=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd190);
      ComponentDefinition cd191=new ComponentDefinition(Integer.parseInt("6d", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd191);
      // After the blocks, cal_temperature appears once. It is followed by temperature_offset and
      // the temp_cal max, min, low, rise, high and total fields (0x7b–0x81, 123–129), in number
      // order and all with 0x10.
      ComponentDefinition cd204=new ComponentDefinition(Integer.parseInt("6e", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd204);
      ComponentDefinition cd205=new ComponentDefinition(Integer.parseInt("7b", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd205);
      ComponentDefinition cd206=new ComponentDefinition(Integer.parseInt("7c", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd206);
      ComponentDefinition cd207=new ComponentDefinition(Integer.parseInt("7d", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd207);
      ComponentDefinition cd208=new ComponentDefinition(Integer.parseInt("7e", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd208);
      ComponentDefinition cd209=new ComponentDefinition(Integer.parseInt("7f", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd209);
      ComponentDefinition cd210=new ComponentDefinition(Integer.parseInt("80", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd210);
      ComponentDefinition cd211=new ComponentDefinition(Integer.parseInt("81", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd211);
      // The same bc1_cal-before-dco_cal order as the other two lists.
      ComponentDefinition cd212=new ComponentDefinition(Integer.parseInt("72", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd212);
      ComponentDefinition cd213=new ComponentDefinition(Integer.parseInt("71", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd213);
      // accel_cfg (0x82 = 130) is listed three times, which gives it indexed accessors. 0x83–0x88
      // then follow once each.
      ComponentDefinition cd214=new ComponentDefinition(Integer.parseInt("82", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd214);
      ComponentDefinition cd215=new ComponentDefinition(Integer.parseInt("82", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd215);
      ComponentDefinition cd216=new ComponentDefinition(Integer.parseInt("82", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd216);
      ComponentDefinition cd217=new ComponentDefinition(Integer.parseInt("83", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd217);
      ComponentDefinition cd218=new ComponentDefinition(Integer.parseInt("84", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd218);
      ComponentDefinition cd219=new ComponentDefinition(Integer.parseInt("85", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd219);
      ComponentDefinition cd220=new ComponentDefinition(Integer.parseInt("86", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd220);
      ComponentDefinition cd221=new ComponentDefinition(Integer.parseInt("87", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd221);
      ComponentDefinition cd222=new ComponentDefinition(Integer.parseInt("88", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd222);
      ComponentDefinition cd223=new ComponentDefinition(Integer.parseInt("FF", 16),false,Integer.parseInt("8", 16),1,0);
      definition.fields.get(3).components.add(cd223);
      // control_bits sits between two 0xFF entries here, whereas data_5 and data_6 have one 0xFF
      // entry directly after it.
      ComponentDefinition cd224=new ComponentDefinition(Integer.parseInt("65", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd224);
      ComponentDefinition cd225=new ComponentDefinition(Integer.parseInt("FF", 16),false,Integer.parseInt("8", 16),1,0);
      definition.fields.get(3).components.add(cd225);
      // From fuse_key to serial_number, this tail matches data_5 and data_6 entry for entry.
      ComponentDefinition cd226=new ComponentDefinition(Integer.parseInt("73", 16),false,Integer.parseInt("8", 16),1.0,0);
      definition.fields.get(3).components.add(cd226);
      ComponentDefinition cd227=new ComponentDefinition(Integer.parseInt("74", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd227);
      ComponentDefinition cd228=new ComponentDefinition(Integer.parseInt("75", 16),false,Integer.parseInt("10", 16),1.0,0);
      definition.fields.get(3).components.add(cd228);
      ComponentDefinition cd229=new ComponentDefinition(Integer.parseInt("68", 16),false,Integer.parseInt("20", 16),1.0,0);
      definition.fields.get(3).components.add(cd229);
      // From here on, no field gets components. Their numbers 0x65–0x88 (101–136) run without gaps
      // in add order, and they are exactly the targets the component lists above refer to.
      definition.addField(new FieldDefinition("control_bits",Integer.parseInt("65", 16),Integer.parseInt("84", 16),1.0,0,"",false,BaseType.UINT16));
      definition.addField(new FieldDefinition("hardware_major_version",Integer.parseInt("66", 16),Integer.parseInt("2", 16),1.0,0,"",false,BaseType.UINT8));
      definition.addField(new FieldDefinition("hardware_minor_version",Integer.parseInt("67", 16),Integer.parseInt("2", 16),1.0,0,"",false,BaseType.UINT8));
      // UINT32Z values can reach 4,294,967,295, beyond Integer.MAX_VALUE (2,147,483,647), so
      // getSerialNumber returns Long and setSerialNumber takes Long. 0x8C is used as a third
      // argument only here.
      definition.addField(new FieldDefinition("serial_number",Integer.parseInt("68", 16),Integer.parseInt("8C", 16),1.0,0,"",false,BaseType.UINT32Z));
      // accel_offset and accel_sens are SINT32 with 0x85. Their getters return Integer, which
      // holds the full signed 32-bit range.
      definition.addField(new FieldDefinition("accel_offset",Integer.parseInt("69", 16),Integer.parseInt("85", 16),1.0,0,"",false,BaseType.SINT32));
      definition.addField(new FieldDefinition("accel_sens",Integer.parseInt("6a", 16),Integer.parseInt("85", 16),1.0,0,"",false,BaseType.SINT32));
      // SINT16 fields such as accel_temp_slope fit Java's short exactly, so their accessors use
      // Short.
      definition.addField(new FieldDefinition("accel_temp_slope",Integer.parseInt("6b", 16),Integer.parseInt("83", 16),1.0,0,"",false,BaseType.SINT16));
      // UINT8 fields span 0–255, past Byte.MAX_VALUE of 127. That is why accessors for
      // accel_variance and the other UINT8 fields use Short rather than Byte.
      definition.addField(new FieldDefinition("accel_variance",Integer.parseInt("6c", 16),Integer.parseInt("2", 16),1.0,0,"",false,BaseType.UINT8));
      definition.addField(new FieldDefinition("accel_delta",Integer.parseInt("6d", 16),Integer.parseInt("2", 16),1.0,0,"",false,BaseType.UINT8));
      definition.addField(new FieldDefinition("cal_temperature",Integer.parseInt("6e", 16),Integer.parseInt("83", 16),1.0,0,"",false,BaseType.SINT16));
      // speed_slope_adjust and speed_offset_adjust are the only fields whose fourth argument
      // differs from 1 (512.0 and 256.0) and the only ones with units "%" and "m/s". Their
      // accessors deal in Float, unlike every other typed field, and they are the only fields
      // paired with 0x01 and SINT8.
      definition.addField(new FieldDefinition("speed_slope_adjust",Integer.parseInt("6f", 16),Integer.parseInt("1", 16),512.0,0,"%",false,BaseType.SINT8));
      definition.addField(new FieldDefinition("speed_offset_adjust",Integer.parseInt("70", 16),Integer.parseInt("1", 16),256.0,0,"m/s",false,BaseType.SINT8));
      // dco_cal, bc1_cal and fuse_key each appear once per data list. They are read and written at
      // index 0 as Short.
      definition.addField(new FieldDefinition("dco_cal",Integer.parseInt("71", 16),Integer.parseInt("2", 16),1.0,0,"",false,BaseType.UINT8));
      definition.addField(new FieldDefinition("bc1_cal",Integer.parseInt("72", 16),Integer.parseInt("2", 16),1.0,0,"",false,BaseType.UINT8));
      definition.addField(new FieldDefinition("fuse_key",Integer.parseInt("73", 16),Integer.parseInt("2", 16),1.0,0,"",false,BaseType.UINT8));
      // config_crc and serial_number_crc are UINT16, so their accessors use Integer: 65,535
      // exceeds Short.MAX_VALUE of 32,767.
      definition.addField(new FieldDefinition("config_crc",Integer.parseInt("74", 16),Integer.parseInt("84", 16),1.0,0,"",false,BaseType.UINT16));
      definition.addField(new FieldDefinition("serial_number_crc",Integer.parseInt("75", 16),Integer.parseInt("84", 16),1.0,0,"",false,BaseType.UINT16));
      // mfg_test_bits (0x76) is the first component of all three data lists and is reached through
      // single-value accessors at index 0.
      definition.addField(new FieldDefinition("mfg_test_bits",Integer.parseInt("76", 16),Integer.parseInt("2", 16),1.0,0,"",false,BaseType.UINT8));
      // temp_cal_temperature is SINT16 and repeated eight times in data_15, so it has At, Array
      // and setter-with-index forms. temp_cal_max_temperature and temp_cal_min_temperature, added
      // below, appear once and keep to index 0.
      definition.addField(new FieldDefinition("temp_cal_temperature",Integer.parseInt("77", 16),Integer.parseInt("83", 16),1.0,0,"",false,BaseType.SINT16));
      definition.addField(new FieldDefinition("temperature_variance",Integer.parseInt("78", 16),Integer.parseInt("2", 16),1.0,0,"",false,BaseType.UINT8));
      definition.addField(new FieldDefinition("temperature_delta",Integer.parseInt("79", 16),Integer.parseInt("2", 16),1.0,0,"",false,BaseType.UINT8));
      // accel_offset_shift is SINT16 (0x83) and is reachable only through data_15's blocks; the
      // other data fields never list it.
      definition.addField(new FieldDefinition("accel_offset_shift",Integer.parseInt("7a", 16),Integer.parseInt("83", 16),1.0,0,"",false,BaseType.SINT16));
      definition.addField(new FieldDefinition("temperature_offset",Integer.parseInt("7b", 16),Integer.parseInt("83", 16),1.0,0,"",false,BaseType.SINT16));
      definition.addField(new FieldDefinition("temp_cal_max_temperature",Integer.parseInt("7c", 16),Integer.parseInt("83", 16),1.0,0,"",false,BaseType.SINT16));
      definition.addField(new FieldDefinition("temp_cal_min_temperature",Integer.parseInt("7d", 16),Integer.parseInt("83", 16),1.0,0,"",false,BaseType.SINT16));
      // The four timing fields carry unit "s" and type UINT16. Each appears once in data_15 and is
      // read at index 0 as Integer.
      definition.addField(new FieldDefinition("temp_cal_low_time",Integer.parseInt("7e", 16),Integer.parseInt("84", 16),1.0,0,"s",false,BaseType.UINT16));
      definition.addField(new FieldDefinition("temp_cal_rise_time",Integer.parseInt("7f", 16),Integer.parseInt("84", 16),1.0,0,"s",false,BaseType.UINT16));
      definition.addField(new FieldDefinition("temp_cal_high_time",Integer.parseInt("80", 16),Integer.parseInt("84", 16),1.0,0,"s",false,BaseType.UINT16));
      definition.addField(new FieldDefinition("temp_cal_total_time",Integer.parseInt("81", 16),Integer.parseInt("84", 16),1.0,0,"s",false,BaseType.UINT16));
      // accel_cfg is UINT8 and listed three times, while accel_cfg_version after it appears once.
      definition.addField(new FieldDefinition("accel_cfg",Integer.parseInt("82", 16),Integer.parseInt("2", 16),1.0,0,"",false,BaseType.UINT8));
      definition.addField(new FieldDefinition("accel_cfg_version",Integer.parseInt("83", 16),Integer.parseInt("2", 16),1.0,0,"",false,BaseType.UINT8));
      // The five shift-bit fields are UINT8, one entry each, with Short getters at index 0.
      definition.addField(new FieldDefinition("accel_sens_shift_bits",Integer.parseInt("84", 16),Integer.parseInt("2", 16),1.0,0,"",false,BaseType.UINT8));
      definition.addField(new FieldDefinition("accel_offset_shift_bits",Integer.parseInt("85", 16),Integer.parseInt("2", 16),1.0,0,"",false,BaseType.UINT8));
      definition.addField(new FieldDefinition("accel_variance_shift_bits",Integer.parseInt("86", 16),Integer.parseInt("2", 16),1.0,0,"",false,BaseType.UINT8));
      definition.addField(new FieldDefinition("temperature_shift_bits",Integer.parseInt("87", 16),Integer.parseInt("2", 16),1.0,0,"",false,BaseType.UINT8));
      definition.addField(new FieldDefinition("temperature_variance_shift_bits",Integer.parseInt("88", 16),Integer.parseInt("2", 16),1.0,0,"",false,BaseType.UINT8));
      // checksum uses BaseType.CHECKSUM with the same 0x02 as the UINT8 fields, and getChecksum
      // and setChecksum handle it as a Short.
      definition.addField(new FieldDefinition("checksum",Integer.parseInt("FC", 16),Integer.parseInt("2", 16),1.0,0,"",false,BaseType.CHECKSUM));
      // pad is the last field and the only BYTE field without components. getPad and setPad reach
      // it at index 0.
      definition.addField(new FieldDefinition("pad",Integer.parseInt("FB", 16),Integer.parseInt("D", 16),1,0,"",false,BaseType.BYTE));
   }
   /**
    * Asks MessageRegistry.createMessage for message number 0x28 (40), the same number definition
    * is built with, and wraps the returned message. Keep the two numbers equal so that this
    * wrapper and its layout name the same message.
    */
   public DsiConfig () {
      super(MessageRegistry.createMessage(Integer.parseInt("28", 16)));
   }
   /**
    * Returns the whole of data_15 (field 15) as a Byte array. getData15At reads one element and
    * setData15 writes one.
    */
   public Byte[] getData15() {
      return getFieldByteValues(Integer.parseInt("F", 16),Integer.parseInt("FFFF", 16));
   }
   /**
    * The data_5 counterpart of getData15, for field 5.
    */
   public Byte[] getData5() {
      return getFieldByteValues(Integer.parseInt("5", 16),Integer.parseInt("FFFF", 16));
   }
   /**
    * The data_6 counterpart, for field 6.
    */
   public Byte[] getData6() {
      return getFieldByteValues(Integer.parseInt("6", 16),Integer.parseInt("FFFF", 16));
   }
   /**
    * accel_sens is SINT32, so each entry comes back as an Integer. The index selects among its
    * repeated entries, of which data_5 and data_6 each list three.
    */
   public Integer getAccelSensAt(int index) {
      return getFieldIntegerValue(Integer.parseInt("6a", 16),index,Integer.parseInt("FFFF", 16));
   }
   /**
    * accel_temp_slope entries are SINT16 and come back as Short. Each data list gives it three
    * entries to choose from by index.
    */
   public Short getAccelTempSlopeAt(int index) {
      return getFieldShortValue(Integer.parseInt("6b", 16),index,Integer.parseInt("FFFF", 16));
   }
   /**
    * Single-valued, so it is read at index 0. The UINT8 value comes back as a Short so that
    * 128–255 stay positive.
    */
   public Short getHardwareMajorVersion() {
      return getFieldShortValue(Integer.parseInt("66", 16),0,Integer.parseInt("FFFF", 16));
   }
   /**
    * Returns one byte of data_15 at the given index, boxed as Byte.
    */
   public Byte getData15At(int index) {
      return getFieldByteValue(Integer.parseInt("F", 16),index,Integer.parseInt("FFFF", 16));
   }
   /**
    * Returns one byte of data_5 at the given index.
    */
   public Byte getData5At(int index) {
      return getFieldByteValue(Integer.parseInt("5", 16),index,Integer.parseInt("FFFF", 16));
   }
   /**
    * Returns one byte of data_6 at the given index.
    */
   public Byte getData6At(int index) {
      return getFieldByteValue(Integer.parseInt("6", 16),index,Integer.parseInt("FFFF", 16));
   }
   /**
    * Returns the int from getNumFieldValues for field 0x6d, not a stored accel_delta value. The
    * values themselves come from getAccelDeltaAt and getAccelDeltaArray.
    */
   public int getAccelDelta() {
      return getNumFieldValues(Integer.parseInt("6d", 16),Integer.parseInt("FFFF", 16));
   }
   /**
    * Same pattern for accel_offset (0x69): this returns the int from getNumFieldValues, while
    * getAccelOffsetAt and getAccelOffsetArray return the Integer values.
    */
   public int getAccelOffset() {
      return getNumFieldValues(Integer.parseInt("69", 16),Integer.parseInt("FFFF", 16));
   }
   /**
    * temp_cal_temperature is SINT16 and is returned as Short. The index picks among its eight
    * data_15 entries.
    */
   public Short getTempCalTemperatureAt(int index) {
      return getFieldShortValue(Integer.parseInt("77", 16),index,Integer.parseInt("FFFF", 16));
   }
   /**
    * temperature_delta is UINT8 but returned as Short, which can hold 200, a value a signed Java
    * byte would show as -56 (200 - 256).
    */
   public Short getTemperatureDeltaAt(int index) {
      return getFieldShortValue(Integer.parseInt("79", 16),index,Integer.parseInt("FFFF", 16));
   }
   /**
    * Despite the "Value" suffix, this returns getNumFieldValues for field 0x6a rather than an
    * accel_sens entry; use getAccelSensAt for an element.
    */
   public int getAccelSensValue() {
      return getNumFieldValues(Integer.parseInt("6a", 16),Integer.parseInt("FFFF", 16));
   }
   /**
    * Returns getNumFieldValues for accel_temp_slope (0x6b); element values come from
    * getAccelTempSlopeAt or getAccelTempSlopeArray.
    */
   public int getAccelTempSlopeValue() {
      return getNumFieldValues(Integer.parseInt("6b", 16),Integer.parseInt("FFFF", 16));
   }
   /**
    * Returns getNumFieldValues for accel_variance (0x6c), the field listed 27 times in data_15's
    * components.
    */
   public int getAccelVariance() {
      return getNumFieldValues(Integer.parseInt("6c", 16),Integer.parseInt("FFFF", 16));
   }
   /**
    * Returns getNumFieldValues for field 15; the bytes themselves come from getData15 or
    * getData15At.
    */
   public int getData15Value() {
      return getNumFieldValues(Integer.parseInt("F", 16),Integer.parseInt("FFFF", 16));
   }
   /**
    * Returns getNumFieldValues for field 5, paired with getData5 and getData5At for the bytes.
    */
   public int getData5Value() {
      return getNumFieldValues(Integer.parseInt("5", 16),Integer.parseInt("FFFF", 16));
   }
   /**
    * Returns getNumFieldValues for field 6, paired with getData6 and getData6At.
    */
   public int getData6Value() {
      return getNumFieldValues(Integer.parseInt("6", 16),Integer.parseInt("FFFF", 16));
   }
   /**
    * Returns an int from getNumFieldValues for field 0x70. The scaled Float values of
    * speed_offset_adjust come from getSpeedOffsetAdjustAt and getSpeedOffsetAdjustArray.
    */
   public int getSpeedOffsetAdjust() {
      return getNumFieldValues(Integer.parseInt("70", 16),Integer.parseInt("FFFF", 16));
   }
   /**
    * Returns an int from getNumFieldValues for field 0x6f. The Float values of speed_slope_adjust
    * come from the At and Array getters.
    */
   public int getSpeedSlopeAdjust() {
      return getNumFieldValues(Integer.parseInt("6f", 16),Integer.parseInt("FFFF", 16));
   }
   /**
    * Returns getNumFieldValues for temp_cal_temperature (0x77); the Short entries come from
    * getTempCalTemperatureAt.
    */
   public int getTempCalTemperature() {
      return getNumFieldValues(Integer.parseInt("77", 16),Integer.parseInt("FFFF", 16));
   }
   /**
    * Returns getNumFieldValues for temperature_delta (0x79), not a delta value.
    */
   public int getTemperatureDelta() {
      return getNumFieldValues(Integer.parseInt("79", 16),Integer.parseInt("FFFF", 16));
   }
   /**
    * Returns getNumFieldValues for temperature_variance (0x78); its entries come from
    * getTemperatureVarianceAt or the Array form.
    */
   public int getTemperatureVariance() {
      return getNumFieldValues(Integer.parseInt("78", 16),Integer.parseInt("FFFF", 16));
   }
   /**
    * pad is single-valued and read at index 0 as a boxed Byte.
    */
   public Byte getPad() {
      return getFieldByteValue(Integer.parseInt("FB", 16),0,Integer.parseInt("FFFF", 16));
   }
   /**
    * Index 0, because serial_number appears once, at the end of each data list. The result is a
    * Long to cover the UINT32Z range.
    */
   public Long getSerialNumber() {
      return getFieldLongValue(Integer.parseInt("68", 16),0,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes one byte of data_15 at the given index. As with the other data setters, the name lacks
    * "At" but the index is required.
    */
   public void setData15(int index,Byte val) {
      setFieldValue(Integer.parseInt("F", 16),index,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * serial_number_crc is UINT16 and returned as Integer, since values above 32,767 do not fit a
    * Short.
    */
   public Integer getSerialNumberCrc() {
      return getFieldIntegerValue(Integer.parseInt("75", 16),0,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes one byte of data_5 at the given index.
    */
   public void setData5(int index,Byte val) {
      setFieldValue(Integer.parseInt("5", 16),index,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Returns all speed_offset_adjust entries as Float, the type this layout uses for the two
    * fields whose fourth argument is not 1.
    */
   public Float[] getSpeedOffsetAdjustArray() {
      return getFieldFloatValues(Integer.parseInt("70", 16),Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes one byte of data_6 at the given index.
    */
   public void setData6(int index,Byte val) {
      setFieldValue(Integer.parseInt("6", 16),index,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Returns all speed_slope_adjust entries as Float; each data list gives the field four entries.
    */
   public Float[] getSpeedSlopeAdjustArray() {
      return getFieldFloatValues(Integer.parseInt("6f", 16),Integer.parseInt("FFFF", 16));
   }
   /**
    * An indexed setter even though the name lacks "At"; it is the write side of
    * getAccelTempSlopeAt, with a Short for the SINT16 value.
    */
   public void setAccelTempSlope(int index,Short val) {
      setFieldValue(Integer.parseInt("6b", 16),index,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * temp_cal_high_time (0x80) is single-valued; it is read at index 0 as Integer for its UINT16
    * range.
    */
   public Integer getTempCalHighTime() {
      return getFieldIntegerValue(Integer.parseInt("80", 16),0,Integer.parseInt("FFFF", 16));
   }
   /**
    * Takes a Short so callers can pass the full UINT8 range 0–255 for accel_variance. The index
    * selects among its repeated entries.
    */
   public void setAccelVariance(int index,Short val) {
      setFieldValue(Integer.parseInt("6c", 16),index,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * temp_cal_low_time (0x7e), read at index 0 as Integer.
    */
   public Integer getTempCalLowTime() {
      return getFieldIntegerValue(Integer.parseInt("7e", 16),0,Integer.parseInt("FFFF", 16));
   }
   /**
    * bc1_cal has one entry per data list, so the setter writes index 0 and takes a Short for the
    * UINT8 range.
    */
   public void setBc1Cal(Short val) {
      setFieldValue(Integer.parseInt("72", 16),0,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * temp_cal_max_temperature is SINT16, single-valued, and read at index 0.
    */
   public Short getTempCalMaxTemperature() {
      return getFieldShortValue(Integer.parseInt("7c", 16),0,Integer.parseInt("FFFF", 16));
   }
   /**
    * cal_temperature appears once in each data list, so this setter writes index 0 with a SINT16
    * Short.
    */
   public void setCalTemperature(Short val) {
      setFieldValue(Integer.parseInt("6e", 16),0,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * temp_cal_min_temperature, the SINT16 partner of the max getter above, read at index 0.
    */
   public Short getTempCalMinTemperature() {
      return getFieldShortValue(Integer.parseInt("7d", 16),0,Integer.parseInt("FFFF", 16));
   }
   /**
    * version is UINT16, so the setter takes an Integer, wide enough for values up to 65,535.
    */
   public void setVersion(Integer val) {
      setFieldValue(Integer.parseInt("0", 16),0,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * temp_cal_rise_time (0x7f), read at index 0 as Integer.
    */
   public Integer getTempCalRiseTime() {
      return getFieldIntegerValue(Integer.parseInt("7f", 16),0,Integer.parseInt("FFFF", 16));
   }
   /**
    * dco_cal is UINT8 and single-valued; the setter writes index 0 with a Short.
    */
   public void setDcoCal(Short val) {
      setFieldValue(Integer.parseInt("71", 16),0,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Returns every temp_cal_temperature entry as a Short array, covering the eight data_15 blocks.
    */
   public Short[] getTempCalTemperatureArray() {
      return getFieldShortValues(Integer.parseInt("77", 16),Integer.parseInt("FFFF", 16));
   }
   /**
    * fuse_key is UINT8, written at index 0 with a Short.
    */
   public void setFuseKey(Short val) {
      setFieldValue(Integer.parseInt("73", 16),0,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * temp_cal_total_time (0x81), the last of the four "s" fields, read at index 0 as Integer.
    */
   public Integer getTempCalTotalTime() {
      return getFieldIntegerValue(Integer.parseInt("81", 16),0,Integer.parseInt("FFFF", 16));
   }
   /**
    * Returns all temperature_delta entries. Short is used because the UINT8 values can exceed
    * Byte.MAX_VALUE.
    */
   public Short[] getTemperatureDeltaArray() {
      return getFieldShortValues(Integer.parseInt("79", 16),Integer.parseInt("FFFF", 16));
   }
   /**
    * hardware_major_version has one entry per data list, so the setter writes index 0.
    */
   public void setHardwareMajorVersion(Short val) {
      setFieldValue(Integer.parseInt("66", 16),0,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * temperature_offset is SINT16 and appears once in data_15; it is read at index 0.
    */
   public Short getTemperatureOffset() {
      return getFieldShortValue(Integer.parseInt("7b", 16),0,Integer.parseInt("FFFF", 16));
   }
   /**
    * hardware_minor_version is written at index 0, like its major counterpart.
    */
   public void setHardwareMinorVersion(Short val) {
      setFieldValue(Integer.parseInt("67", 16),0,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Returns all accel_delta entries as Short, whether they come from the opening runs or the
    * data_15 blocks.
    */
   public Short[] getAccelDeltaArray() {
      return getFieldShortValues(Integer.parseInt("6d", 16),Integer.parseInt("FFFF", 16));
   }
   /**
    * temperature_shift_bits (0x87) is UINT8 and read at index 0 as Short.
    */
   public Short getTemperatureShiftBits() {
      return getFieldShortValue(Integer.parseInt("87", 16),0,Integer.parseInt("FFFF", 16));
   }
   /**
    * Returns every accel_offset entry as Integer, the type used for the SINT32 fields.
    */
   public Integer[] getAccelOffsetArray() {
      return getFieldIntegerValues(Integer.parseInt("69", 16),Integer.parseInt("FFFF", 16));
   }
   /**
    * Returns all temperature_variance entries, eight per data_15, as Short.
    */
   public Short[] getTemperatureVarianceArray() {
      return getFieldShortValues(Integer.parseInt("78", 16),Integer.parseInt("FFFF", 16));
   }
   /**
    * Returns every accel_offset_shift entry, 24 in data_15, as SINT16 Short values.
    */
   public Short[] getAccelOffsetShiftArray() {
      return getFieldShortValues(Integer.parseInt("7a", 16),Integer.parseInt("FFFF", 16));
   }
   /**
    * temperature_variance_shift_bits (0x88) is the last of the shift-bit fields, read at index 0.
    */
   public Short getTemperatureVarianceShiftBits() {
      return getFieldShortValue(Integer.parseInt("88", 16),0,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes temperature_offset at index 0 as a SINT16 Short.
    */
   public void setTemperatureOffset(Short val) {
      setFieldValue(Integer.parseInt("7b", 16),0,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Reads field 0, the first field in the layout, at index 0. The UINT16 value comes back as
    * Integer.
    */
   public Integer getVersion() {
      return getFieldIntegerValue(Integer.parseInt("0", 16),0,Integer.parseInt("FFFF", 16));
   }
   /**
    * Returns every accel_sens entry as Integer, three per data_5 or data_6 list.
    */
   public Integer[] getAccelSensArray() {
      return getFieldIntegerValues(Integer.parseInt("6a", 16),Integer.parseInt("FFFF", 16));
   }
   /**
    * accel_sens_shift_bits (0x84), read at index 0 as Short.
    */
   public Short getAccelSensShiftBits() {
      return getFieldShortValue(Integer.parseInt("84", 16),0,Integer.parseInt("FFFF", 16));
   }
   /**
    * Returns all accel_temp_slope entries as Short, matching its SINT16 type.
    */
   public Short[] getAccelTempSlopeArray() {
      return getFieldShortValues(Integer.parseInt("6b", 16),Integer.parseInt("FFFF", 16));
   }
   /**
    * Returns all accel_variance entries as Short, so that UINT8 values above 127 stay positive.
    */
   public Short[] getAccelVarianceArray() {
      return getFieldShortValues(Integer.parseInt("6c", 16),Integer.parseInt("FFFF", 16));
   }
   /**
    * accel_variance_shift_bits (0x86), read at index 0.
    */
   public Short getAccelVarianceShiftBits() {
      return getFieldShortValue(Integer.parseInt("86", 16),0,Integer.parseInt("FFFF", 16));
   }
   /**
    * bc1_cal, read at index 0 as Short.
    */
   public Short getBc1Cal() {
      return getFieldShortValue(Integer.parseInt("72", 16),0,Integer.parseInt("FFFF", 16));
   }
   /**
    * cal_temperature, read at index 0; it is SINT16, so a Short holds it without loss.
    */
   public Short getCalTemperature() {
      return getFieldShortValue(Integer.parseInt("6e", 16),0,Integer.parseInt("FFFF", 16));
   }
   /**
    * Reads field 0xFC (252) at index 0 as a Short, the same numeric path the UINT8 getters use.
    */
   public Short getChecksum() {
      return getFieldShortValue(Integer.parseInt("FC", 16),0,Integer.parseInt("FFFF", 16));
   }
   /**
    * config_crc is UINT16 and returned as Integer.
    */
   public Integer getConfigCrc() {
      return getFieldIntegerValue(Integer.parseInt("74", 16),0,Integer.parseInt("FFFF", 16));
   }
   /**
    * control_bits is UINT16 and returned as Integer, read at index 0.
    */
   public Integer getControlBits() {
      return getFieldIntegerValue(Integer.parseInt("65", 16),0,Integer.parseInt("FFFF", 16));
   }
   /**
    * Wraps an existing Message2 rather than asking the registry for one. The shown code passes
    * parent straight to super without checking its message number.
    */
   public DsiConfig (Message2 parent) {
      super(parent);
   }
   /**
    * Reads one accel_delta entry by index, as a Short.
    */
   public Short getAccelDeltaAt(int index) {
      return getFieldShortValue(Integer.parseInt("6d", 16),index,Integer.parseInt("FFFF", 16));
   }
   /**
    * Reads one accel_offset entry by index as Integer; each data list gives three to choose from.
    */
   public Integer getAccelOffsetAt(int index) {
      return getFieldIntegerValue(Integer.parseInt("69", 16),index,Integer.parseInt("FFFF", 16));
   }
   /**
    * Reads one of the 24 accel_offset_shift entries by index.
    */
   public Short getAccelOffsetShiftAt(int index) {
      return getFieldShortValue(Integer.parseInt("7a", 16),index,Integer.parseInt("FFFF", 16));
   }
   /**
    * dco_cal, read at index 0 as Short.
    */
   public Short getDcoCal() {
      return getFieldShortValue(Integer.parseInt("71", 16),0,Integer.parseInt("FFFF", 16));
   }
   /**
    * fuse_key, read at index 0 as Short.
    */
   public Short getFuseKey() {
      return getFieldShortValue(Integer.parseInt("73", 16),0,Integer.parseInt("FFFF", 16));
   }
   /**
    * Reads one accel_variance entry by index as a Short.
    */
   public Short getAccelVarianceAt(int index) {
      return getFieldShortValue(Integer.parseInt("6c", 16),index,Integer.parseInt("FFFF", 16));
   }
   /**
    * hardware_minor_version, read at index 0 as Short.
    */
   public Short getHardwareMinorVersion() {
      return getFieldShortValue(Integer.parseInt("67", 16),0,Integer.parseInt("FFFF", 16));
   }
   /**
    * mfg_test_bits, the first component target in every data list, read at index 0.
    */
   public Short getMfgTestBits() {
      return getFieldShortValue(Integer.parseInt("76", 16),0,Integer.parseInt("FFFF", 16));
   }
   /**
    * Returns getNumFieldValues for accel_cfg (0x82) rather than a value; the three entries come
    * from getAccelCfgAt or getAccelCfgArray.
    */
   public int getAccelCfg() {
      return getNumFieldValues(Integer.parseInt("82", 16),Integer.parseInt("FFFF", 16));
   }
   /**
    * Reads one speed_offset_adjust entry as Float, choosing among its four entries by index.
    */
   public Float getSpeedOffsetAdjustAt(int index) {
      return getFieldFloatValue(Integer.parseInt("70", 16),index,Integer.parseInt("FFFF", 16));
   }
   /**
    * Reads one speed_slope_adjust entry as Float.
    */
   public Float getSpeedSlopeAdjustAt(int index) {
      return getFieldFloatValue(Integer.parseInt("6f", 16),index,Integer.parseInt("FFFF", 16));
   }
   /**
    * Returns getNumFieldValues for accel_offset_shift (0x7a), not one of its Short entries.
    */
   public int getAccelOffsetShift() {
      return getNumFieldValues(Integer.parseInt("7a", 16),Integer.parseInt("FFFF", 16));
   }
   /**
    * Reads one temperature_variance entry by index as a Short.
    */
   public Short getTemperatureVarianceAt(int index) {
      return getFieldShortValue(Integer.parseInt("78", 16),index,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes one accel_offset entry at the given index with a SINT32 Integer.
    */
   public void setAccelOffset(int index,Integer val) {
      setFieldValue(Integer.parseInt("69", 16),index,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes control_bits at index 0; Integer covers its UINT16 range.
    */
   public void setControlBits(Integer val) {
      setFieldValue(Integer.parseInt("65", 16),0,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes serial_number_crc at index 0 as Integer.
    */
   public void setSerialNumberCrc(Integer val) {
      setFieldValue(Integer.parseInt("75", 16),0,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes temp_cal_high_time at index 0 as Integer.
    */
   public void setTempCalHighTime(Integer val) {
      setFieldValue(Integer.parseInt("80", 16),0,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes temp_cal_low_time at index 0 as Integer.
    */
   public void setTempCalLowTime(Integer val) {
      setFieldValue(Integer.parseInt("7e", 16),0,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes one of the eight temp_cal_temperature entries, chosen by index.
    */
   public void setTempCalTemperatureAt(int index,Short val) {
      setFieldValue(Integer.parseInt("77", 16),index,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes one temperature_delta entry; a Short is used so that values up to 255 can be passed.
    */
   public void setTemperatureDeltaAt(int index,Short val) {
      setFieldValue(Integer.parseInt("79", 16),index,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes one temperature_variance entry at the given index.
    */
   public void setTemperatureVarianceAt(int index,Short val) {
      setFieldValue(Integer.parseInt("78", 16),index,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Returns all three accel_cfg entries as Short.
    */
   public Short[] getAccelCfgArray() {
      return getFieldShortValues(Integer.parseInt("82", 16),Integer.parseInt("FFFF", 16));
   }
   /**
    * accel_cfg_version appears once, after the accel_cfg triple, and is read at index 0.
    */
   public Short getAccelCfgVersion() {
      return getFieldShortValue(Integer.parseInt("83", 16),0,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes mfg_test_bits at index 0.
    */
   public void setMfgTestBits(Short val) {
      setFieldValue(Integer.parseInt("76", 16),0,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes temp_cal_max_temperature at index 0 as a SINT16 Short.
    */
   public void setTempCalMaxTemperature(Short val) {
      setFieldValue(Integer.parseInt("7c", 16),0,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes temp_cal_min_temperature at index 0.
    */
   public void setTempCalMinTemperature(Short val) {
      setFieldValue(Integer.parseInt("7d", 16),0,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * accel_offset_shift_bits (0x85), read at index 0.
    */
   public Short getAccelOffsetShiftBits() {
      return getFieldShortValue(Integer.parseInt("85", 16),0,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes temperature_shift_bits at index 0.
    */
   public void setTemperatureShiftBits(Short val) {
      setFieldValue(Integer.parseInt("87", 16),0,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes temperature_variance_shift_bits at index 0.
    */
   public void setTemperatureVarianceShiftBits(Short val) {
      setFieldValue(Integer.parseInt("88", 16),0,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Reads one of the three accel_cfg entries by index.
    */
   public Short getAccelCfgAt(int index) {
      return getFieldShortValue(Integer.parseInt("82", 16),index,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes one speed_offset_adjust entry as a Float. It is indexed despite lacking the "At"
    * suffix that setSpeedSlopeAdjustAt has.
    */
   public void setSpeedOffsetAdjust(int index,Float val) {
      setFieldValue(Integer.parseInt("70", 16),index,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes serial_number at index 0; the Long parameter carries the full UINT32Z range.
    */
   public void setSerialNumber(Long val) {
      setFieldValue(Integer.parseInt("68", 16),0,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes one of the 24 accel_offset_shift entries, chosen by index.
    */
   public void setAccelOffsetShiftAt(int index,Short val) {
      setFieldValue(Integer.parseInt("7a", 16),index,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes accel_sens_shift_bits at index 0.
    */
   public void setAccelSensShiftBits(Short val) {
      setFieldValue(Integer.parseInt("84", 16),0,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes accel_variance_shift_bits at index 0.
    */
   public void setAccelVarianceShiftBits(Short val) {
      setFieldValue(Integer.parseInt("86", 16),0,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes temp_cal_rise_time at index 0 as Integer.
    */
   public void setTempCalRiseTime(Integer val) {
      setFieldValue(Integer.parseInt("7f", 16),0,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes temp_cal_total_time at index 0 as Integer.
    */
   public void setTempCalTotalTime(Integer val) {
      setFieldValue(Integer.parseInt("81", 16),0,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes field 0xFC at index 0 with a Short, like the UINT8 setters.
    */
   public void setChecksum(Short val) {
      setFieldValue(Integer.parseInt("FC", 16),0,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes config_crc at index 0 as Integer.
    */
   public void setConfigCrc(Integer val) {
      setFieldValue(Integer.parseInt("74", 16),0,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes one accel_sens entry by index. It is indexed despite the name lacking "At".
    */
   public void setAccelSens(int index,Integer val) {
      setFieldValue(Integer.parseInt("6a", 16),index,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes accel_offset_shift_bits at index 0.
    */
   public void setAccelOffsetShiftBits(Short val) {
      setFieldValue(Integer.parseInt("85", 16),0,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes one of the three accel_cfg entries at the given index.
    */
   public void setAccelCfgAt(int index,Short val) {
      setFieldValue(Integer.parseInt("82", 16),index,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes one accel_delta entry at the given index as Short.
    */
   public void setAccelDeltaAt(int index,Short val) {
      setFieldValue(Integer.parseInt("6d", 16),index,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes the single pad byte at index 0.
    */
   public void setPad(Byte val) {
      setFieldValue(Integer.parseInt("FB", 16),0,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes one speed_slope_adjust entry as a Float at the given index.
    */
   public void setSpeedSlopeAdjustAt(int index,Float val) {
      setFieldValue(Integer.parseInt("6f", 16),index,val,Integer.parseInt("FFFF", 16));
   }
   /**
    * Writes accel_cfg_version at index 0 as a Short.
    */
   public void setAccelCfgVersion(Short val) {
      setFieldValue(Integer.parseInt("83", 16),0,val,Integer.parseInt("FFFF", 16));
   }
}
