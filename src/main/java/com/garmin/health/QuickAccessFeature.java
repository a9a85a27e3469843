package com.garmin.health;

/**
 * The Enum QuickAccessFeature.
 */
public enum QuickAccessFeature {

   /** The train workouts. */
   TRAIN_WORKOUTS((short)0),
   /** The train intervals. */
   TRAIN_INTERVALS((short)1),
   /** The train segments. */
   TRAIN_SEGMENTS((short)2),
   /** The train lt workout. */
   TRAIN_LT_WORKOUT((short)3),
   /** The train ftp workout. */
   TRAIN_FTP_WORKOUT((short)4),
   /** The train set target. */
   TRAIN_SET_TARGET((short)5),
   /** The train race activity. */
   TRAIN_RACE_ACTIVITY((short)6),
   /** The train workout calendar. */
   TRAIN_WORKOUT_CALENDAR((short)7),
   /** The nav flight plans. */
   NAV_FLIGHT_PLANS((short)8),
   /** The nav map points. */
   NAV_MAP_POINTS((short)9),
   /** The nav around me. */
   NAV_AROUND_ME((short)10),
   /** The nav back to start. */
   NAV_BACK_TO_START((short)11),
   /** The nav courses. */
   NAV_COURSES((short)12),
   /** The nav rtr. */
   NAV_RTR((short)13),
   /** The nav activities. */
   NAV_ACTIVITIES((short)14),
   /** The nav saved locations. */
   NAV_SAVED_LOCATIONS((short)15),
   /** The nav hot zones. */
   NAV_HOT_ZONES((short)16),
   /** The nav mob. */
   NAV_MOB((short)17),
   /** The nav signt n go. */
   NAV_SIGNT_N_GO((short)18),
   /** The nav coordinates. */
   NAV_COORDINATES((short)19),
   /** The nav map. */
   NAV_MAP((short)20),
   /** The train pacepro plans. */
   TRAIN_PACEPRO_PLANS((short)21),
   /** The train critical swim speed. */
   TRAIN_CRITICAL_SWIM_SPEED((short)22),
   /** The nav cycling course. */
   NAV_CYCLING_COURSE((short)23),
   /** The train grinding fitness test. */
   TRAIN_GRINDING_FITNESS_TEST((short)24),
   /** The train grinding race simulator. */
   TRAIN_GRINDING_RACE_SIMULATOR((short)25),
   /** The save location. */
   SAVE_LOCATION((short)26),
   /** The power guide. */
   POWER_GUIDE((short)27),
   /** The invalid. */
   INVALID((short)0xFF);

   /** The value. */
   protected short value;

   /**
    * Each constant carries the code used on the wire. Codes 0 to 27 are contiguous, and 0xFF (255)
    * marks INVALID.
    */
   QuickAccessFeature(short value) {
      this.value = value;
   }

   /**
    * From value.
    * 
    * @param value the value
    * @return the quick access feature
    */
   public static QuickAccessFeature fromValue(java.lang.Short value) {
      // Linear scan over all constants. A code that no constant matches falls through to INVALID
      // instead of throwing.
      for(QuickAccessFeature type:QuickAccessFeature.values()) {
         // The boxed Short is unboxed here, so a null argument throws NullPointerException rather
         // than returning INVALID.
         if(value == type.value)
            return type;
      }
      // Also returned for any code between 28 and 254.
      return INVALID;
   }

   /**
    * Gets the value.
    * 
    * @return the value
    */
   public short getValue() {
      // The raw wire code, for example 21 for TRAIN_PACEPRO_PLANS.
      return value;
   }

   /**
    * Name of.
    * 
    * @param type the type
    * @return the string
    */
   public static String nameOf(QuickAccessFeature type) {
      // Returns the Java constant name, not the wire code. A null type throws
      // NullPointerException.
      return type.name();
   }
}
