package com.garmin.health;

/**
 * Each constant carries a fixed short code, and fromCode maps a code back by linear search. The
 * codes are not contiguous: 75 and 76 are unused and INVALID sits at 255, so ordinal() must never
 * stand in for the code.
 */
public enum ScreenType
{
    /** Custom Screen for data field configuration 1. */
   CUSTOM1((short) 0),
    /** Custom Screen for data field configuration 2. */
   CUSTOM2((short) 1),
    /** Custom Screen for data field configuration 3. */
   CUSTOM3((short) 2),
    /** Custom Screen for data field configuration 4. */
   CUSTOM4((short) 3),
    /** Custom Screen for data field configuration 5. */
   CUSTOM5((short) 4),
    /** Custom Screen for data field configuration 6. */
   CUSTOM6((short) 5),
    /** Custom Screen for data field configuration 7. */
   CUSTOM7((short) 6),
    /** Custom Screen for data field configuration 8. */
   CUSTOM8((short) 7),
    /** Custom Screen for data field configuration 9. */
   CUSTOM9((short) 8),
    /** Custom Screen for data field configuration 10. */
   CUSTOM10((short) 9),
    /** Custom Screen for data field configuration 11. */
   CUSTOM11((short) 10),
    /** Custom Screen for data field configuration 12. */
   CUSTOM12((short) 11),
    /** Custom Screen for data field configuration 13. */
   CUSTOM13((short) 12),
    /** Custom Screen for data field configuration 14. */
   CUSTOM14((short) 13),
    /** Custom Screen for data field configuration 15. */
   CUSTOM15((short) 14),
    /** Custom Screen for data field configuration 16. */
   CUSTOM16((short) 15),
    /** Custom Screen for data field configuration 17. */
   CUSTOM17((short) 16),
    /** Custom Screen for data field configuration 18. */
   CUSTOM18((short) 17),
    /** Custom Screen for data field configuration 19. */
   CUSTOM19((short) 18),
    /** Custom Screen for data field configuration 20. */
   CUSTOM20((short) 19),
   /**
    * Codes 0 to 19 belong to CUSTOM1 to CUSTOM20, each one less than its suffix. This entry starts
    * the named screens at 20.
    */
   SWIM_REST((short) 20),
    /** Clock. */
   CLOCK((short) 21),
    /** Fixed Graph Heart Rate. */
   HEART_RATE_GRAPHICAL((short) 22),
    /** Simple Heart Rate. */
   HEART_RATE((short) 23),
    /** Power. */
   POWER((short)24),
    /** Map. */
   MAP((short)25),
    /** Virtual Partner. */
   VIRTUAL_PARTNER((short)26),
    /** Running Dynamics Form 1. */
   RUNNING_DYNAMICS_1((short)27),
    /** Running Dynamics Form 2. */
   RUNNING_DYNAMICS_2((short)28),
    /** Drill Logger. */
   DRILL_LOG((short)29),
    /** Music Controls. */
   MUSIC_CONTROLS((short)30),
    /** Race Target. */
   RACE_TARGET((short)31),
    /** Lap Summary Banner. */
   LAP_BANNER((short)32),
    /** Ski Run screen. */
   SKI_RUN((short)33),
    /** Ski Totals screen. */
   SKI_TOTALS((short)34),
    /** Compass. */
   COMPASS((short)35),
    /** Run/Walk. */
   RUN_WALK((short)36),
    /** Multisport Transition. */
   MULTISPORT_TRANSITION((short)37),
    /** Workout screen. */
   WORKOUT((short)38),
   /** Workout start banner screen. */
   WORKOUT_START((short)39),
    /** Workout transition between sets and steps. */
   WORKOUT_TRANSITION((short)40),
    /** VIRB remote screen. */
   VIRB((short)41),
    /** Metronome. */
   METRONOME((short)42),
    /** Total Time. */
   TOTAL_TIME((short)43),
    /** Elevation Plot. */
   ELEVATION_PLOT((short)44),
    /** ABC. */
   ABC((short)45),
    /** Barometer Plot. */
   BARO_PLOT((short)46),
    /** Compass Navigation. */
   COMPASS_NAVIGATION((short)47),
    /** Map Navigation. */
   MAP_NAVIGATION((short)48),
    /** Future Plot. */
   FUTURE_PLOT((short)49),
    /** Navigation One. */
   NAV_1((short)50),
    /** Navigation Two. */
   NAV_2((short)51),
    /** Navigation Three. */
   NAV_3((short)52),
    /** Navigation Four. */
   NAV_4((short)53),
    /** Dual Grid. */
   DUAL_GRID((short)54),
    /** Segment Virtual Partner Map.  */
   SEGMENT_VP_MAP((short)55),
    /** Segment Virtual Partner Data.  */
   SEGMENT_VP_DATA((short)56),
    /** GroupTrack Leader List. */
   GROUPTRACK_LIST((short)57),
    /** eBike. */
   EBIKE((short)58),
    /** Trainer Resistance. */
   TRAINER_RESISTANCE((short)59),
    /** Trainer Power. */
   TRAINER_POWER((short)60),
    /** List of course points. */
   COURSE_DATA((short)61),
    /** Course profile with course points highlighted. */
   COURSE_POINTS((short)62),
    /** Cycling Dynamics. */
   CYCLING_DYNAMICS((short)63),
    /** Bike light control. */
   BIKE_LIGHT_CONTROL((short)64),
    /** Auto virtual partner. */
   AUTO_VIRTUAL_PARTNER((short)65),
    /** Add new field screen. */
   ADD_NEW((short)66),
    /** OHR Debug 1. */
   OHR_DEBUG_1((short)67),
    /** OHR Debug 2. */
   OHR_DEBUG_2((short)68),
    /** HSI. */
   FLY_HSI((short)69),
    /** Flying Instruments. */
   FLY_INSTRUMENTS((short)70),
    /** Nearest. */
   FLY_NRST((short)71),
    /** Waypoint Editing. */
   FLY_WPT((short)72),
    /** Workout Notes. */
   WORKOUT_NOTES((short)73),
    /** Lap Summary. */
   LAP_SUMMARY((short)74),
    /** Dive Data. */
   DIVE_DATA((short)77),
    /** Dive Compass. */
   DIVE_COMPASS((short)78),
    /** Dive Gauge. */
   GAUGE_DIVE_DATA((short)79),
    /** Set screen. */
   SET((short)80),
    /** Next Workout Step Notes. */
   WORKOUT_NOTES_NEXT_STEP((short)81),
    /** Breathing. */
   BREATHING((short)82),
    /** Apnea Dive Data (e.g. depth, ascent rate, etc.). */
   APNEA_DIVE_DATA((short)83),
    /** Dive date and time. */
   DIVE_TIME_DATE((short)84),
    /** Weather. */
   WEATHER((short)85),
    /** Smart Notifications. */
   SMART_NOTIFICATIONS((short)86),
    /** Auto Set. */
   AUTO_SET((short)87),
    /** ClimbPro. */
   CLIMB_PRO((short)88),
    /** Cycling Aero Dynamics. */
   CYCLING_AERO_DYNAMICS((short)89),
    /** InReach. */
   INREACH((short)90),
   /** Pulse OX. */
   SPO2((short)91),
    /** ConnExt screen 1. */
   CONNEXT_1((short)92),
    /** ConnExt screen 2. */
   CONNEXT_2((short)93),
    /** ConnExt screen 3. */
   CONNEXT_3((short)94),
    /** Shimano Steps. */
   SHIMANO_STEPS((short)95),
   /**
    * Codes here follow on directly from SHIMANO_STEPS, so any entry added must take a code no
    * other constant uses, or fromCode returns whichever duplicate comes first.
    */
   FBT_DEBUG_1((short)96),
   FBT_DEBUG_2((short)97),
    /** Dive Stopwatch. */
   DIVE_STOPWATCH((short)98),
    /** Videos */
   VIDEO((short)99),
    /** Sail Race Start Timer. */
   SAIL_RACE_START_TIMER((short)100),
    /** Tack Assist. */
   TACK_ASSIST((short)101),
    /** Expedition screens. */
   EXPEDITION_1((short)102),
   /**
    * Shares the expedition group with EXPEDITION_1, and EXPEDITION_3 sits far later at 164, so
    * numbering does not follow naming.
    */
   EXPEDITION_2((short)103),
    /** Active Climb. */
   ACTIVE_CLIMB((short)104),
    /** PacePro. */
   PACEPRO((short)105),
    /** Dive Tanks. */
   DIVE_TANK_PODS((short)106),
    /** Home. */
   HOME((short)107),
    /** Loop Editing. */
   EDIT_LOOP((short)108),
   /**
    * Stands apart from INTERVAL_TIMER at 124; the two constants carry separate codes.
    */
   INTERVAL((short)109),
   /** current target route */
   CURRENT_ROUTE((short)110),
   /** last active route in navigation menu*/
   LAST_ROUTE((short)111),
   /** number of routes*/
   TOTAL_ROUTES((short)112),
    /** MTB. */
   MTB((short)113),
    /** Custom Screen for data field configuration 1. */
   DIVE_CUSTOM_1((short)114),
    /** Custom Screen for data field configuration 2. */
   DIVE_CUSTOM_2((short)115),
    /** Custom Screen for data field configuration 3. */
   DIVE_CUSTOM_3((short)116),
    /** Custom Screen for data field configuration 4. */
   DIVE_CUSTOM_4((short)117),
    /** Custom Screen for data field configuration 5. */
   DIVE_CUSTOM_5((short)118),
    /** Health Monitor. */
   HEALTH_MONITOR_1((short)119),
   /**
    * FISH, HUNT and HUNT_FISH at 145 are three distinct codes, and a combined value does not
    * decompose into the other two.
    */
   FISH((short)120),
   HUNT((short)121),
   TRACK_RUN((short)122),
   /**
    * The code is written as 123 with a space after the cast, in the same style as the entries
    * after it.
    */
   ULTRA_REST((short) 123),
    /** Interval Timer. */
   INTERVAL_TIMER((short)124),
    /** Power Guidance */
   POWER_GUIDANCE((short)125),
    /** Up Ahead */
   UP_AHEAD((short)126),
   /**
    * 127 is the largest value a signed byte can hold; codes from 128 onward still fit in the short
    * field.
    */
   STAMINA((short)127),
    /** Solar. */
   SOLAR((short) 128),
    /** Speed Pro. */
   SPEED_PRO((short) 129),
   /**
    * The FLY_ screens are spread across 69 to 72, 130, 133 to 135 and 168 to 172, not kept in one
    * block.
    */
   FLY_TIME((short) 130),
    /** Trucker workout screen. */
   TRUCKER_WORKOUT((short) 131),
   ADVENTURE_RACE((short) 132),
   FLY_ALTIMETER((short) 133),
   FLY_USER_TIMER((short) 134),
   FLY_CALCULATOR((short) 135),
   /**
    * APNEA_SURFACE_1 to _5 take the consecutive codes 136 to 140, so the suffix plus 135 gives the
    * code.
    */
   APNEA_SURFACE_1((short) 136),
   APNEA_SURFACE_2((short) 137),
   APNEA_SURFACE_3((short) 138),
   APNEA_SURFACE_4((short) 139),
   APNEA_SURFACE_5((short) 140),
    /** Upcoming Workout Steps */
   WORKOUT_UPCOMING_STEPS((short) 141),
   /**
    * Codes continue one by one from 141, so a gap here would change nothing in fromCode, which
    * only matches values.
    */
   SLEEP_TIMER((short) 142),
   HIIT((short) 143),
   DONE((short) 144),
   HUNT_FISH((short) 145),
   TRAINER_GRADE((short) 146),
   DIVE_MAP((short) 147),
   MEDITATION((short) 148),
    /** Bike Camera Control screen. */
   BIKE_CAMERA_CONTROL((short) 149),
   RUN_POWER((short) 150),
    /** Wakeboard Run screen. */
   WAKEBOARD_RUN((short) 151),
   /**
    * ANCHOR is written without a space after the cast, but its code of 152 fits the sequence.
    */
   ANCHOR((short)152),
   SAIL_EXPEDITION_1((short) 153),
   SAIL_EXPEDITION_2((short) 154),
   WAKEBOARD_TOTALS((short) 155),
    /** Total number of routes and total time. */
   TOTAL_ROUTES_TIME((short) 156),
    /** Videogaming screen. */
   VIDEO_GAMING_1((short)157),
    /** Videogaming screen. */
   VIDEO_GAMING_2((short)158),
    /** Videogaming screen. */
   VIDEO_GAMING_3((short)159),
    /** Videogaming screen. */
   VIDEO_GAMING_4((short)160),
    /** Videogaming screen. */
   VIDEO_GAMING_5((short)161),
    /** Group Ride. */
   GROUP_RIDE((short) 162),
    /** Power Chart. */
   POWER_CHART((short) 163),
    /** Expedition 3. */
   EXPEDITION_3((short) 164),
   /** Trolling motor status*/
   TROLLING_MOTOR((short) 165),
   /** Trolling motor remote control*/
   TROLLING_MOTOR_CTRL((short) 166),
    /** Obstacle Course Race. */
   OBSTACLE_COURSE_RACE((short) 167),
   /**
    * FLY_CUSTOM_1 to _5 take codes 168 to 172, so the suffix plus 167 gives the code.
    */
   FLY_CUSTOM_1((short) 168),
   FLY_CUSTOM_2((short) 169),
   FLY_CUSTOM_3((short) 170),
   FLY_CUSTOM_4((short) 171),
   FLY_CUSTOM_5((short) 172),
   /** Trolling motor, more controls*/
   TROLLING_MOTOR_MORE((short) 173),
   /**
    * The trolling motor screens take 165, 166 and 173 to 175, interleaved with other groups.
    */
   TROLLING_MOTOR_MOVE_JOG((short) 174),
   TROLLING_MOTOR_THROTTLE_SPEED((short) 175),
   DIVE_DIVER_DASHBOARD((short) 176),
   /**
    * VIDEO_GAMING_6 to _10 take codes 177 to 181, apart from _1 to _5 at 157 to 161.
    */
   VIDEO_GAMING_6((short) 177),
   VIDEO_GAMING_7((short) 178),
   VIDEO_GAMING_8((short) 179),
   VIDEO_GAMING_9((short) 180),
   VIDEO_GAMING_10((short) 181),
   /**
    * Sentinel returned by fromCode when no constant matches. It is also a real constant, so it can
    * appear in values().
    */
   INVALID((short) 255);

   /**
    * Not final and protected, so code in this package can reassign it; fromCode reads the current
    * value.
    */
   protected short code;

   ScreenType(short code) {
       this.code = code;
   }

   /**
    * The boxed Short is unboxed when compared, so a null code throws NullPointerException instead
    * of returning INVALID. An unknown code, for example 75, falls through to INVALID.
    */
   public static ScreenType fromCode(Short code) {
      for (ScreenType value: ScreenType.values()) {
         if (code == value.code) {
            return value;
         }
      }
      return INVALID;
   }

   public short getCode() {
      return code;
   }

   /**
    * Returns the constant name, for example "CLOCK", not the code, so a stored key keeps working
    * only while the constant keeps its name.
    */
   public static String toKey(ScreenType type) {
      return type.name();
   }
}
