package com.garmin.health;

/**
 * Metric types that can be shown in the activity screen.<br>
 **/
public enum MetricType
{
    /** The calories metric type */
    CALORIES                         ((short) 0),
    
    /** The calories fat metric type */
    CALORIES_FAT                     ((short) 1),
    
    /** The course PT distance metric type */
    COURSE_PT_DIST                   ((short) 2),
    
    /** The cadence metric type */
    CADENCE                          ((short) 3),
    
    /** The cadence avg metric type */
    CADENCE_AVG                      ((short) 4),
    
    /** The cadence lap metric type */
    CADENCE_LAP                      ((short) 5),
    
    /** The distance metric type */
    DISTANCE                         ((short) 6),
    
    /** The distance lap metric type */
    DISTANCE_LAP                     ((short) 7),
    
    /** The distance nautical metric type */
    DISTANCE_NAUTICAL                ((short) 8),
    
    /** The elevation metric type */
    ELEVATION                        ((short) 9),
    
    /** The GPS accuracy metric type */
    GPS_ACCURACY                     ((short) 10),
    
    /** The grade metric type */
    GRADE                            ((short) 11),
    
    /** The heading metric type */
    HEADING                          ((short) 12),
    
    /** The heart rate metric type */
    HEART_RATE                       ((short) 13),
    
    /** The heart rate avg metric type */
    HEART_RATE_AVG                   ((short) 14),
    
    /** The heart rate lap metric type */
    HEART_RATE_LAP                   ((short) 15),
    
    /** The heart rate percent max metric type */
    HEART_RATE_PERCENT_MAX           ((short) 16),
    
    /** The heart rate percent max avg metric type */
    HEART_RATE_PERCENT_MAX_AVG       ((short) 17),
    
    /** The heart rate percent max lap metric type */
    HEART_RATE_PERCENT_MAX_LAP       ((short) 18),
    
    /** The heart rate percent reserve metric type */
    HEART_RATE_PERCENT_RESERVE       ((short) 19),
    
    /** The heart rate percent reserve avg metric type */
    HEART_RATE_PERCENT_RESERVE_AVG   ((short) 20),
    
    /** The heart rate percent reserve lap metric type */
    HEART_RATE_PERCENT_RESERVE_LAP   ((short) 21),
    
    /** The heart rate zone number metric type */
    HEART_RATE_ZONE_NUMBER           ((short) 22),
    
    /** The heart rate graph metric type */
    HEART_RATE_GRAPH                 ((short) 23),
    
    /** The laps metric type */
    LAPS                             ((short) 24),
    
    /** The multisport time metric type */
    MULTISPORT_TIME                  ((short) 25),
    
    /** The multisport dist metric type */
    MULTISPORT_DIST                  ((short) 26),
    
    /** The nav dist to destination metric type */
    NAV_DIST_TO_DESTINATION          ((short) 27),
    
    /** The nav time to destination metric type */
    NAV_TIME_TO_DESTINATION          ((short) 28),
    
    /** The nav dist to next metric type */
    NAV_DIST_TO_NEXT                 ((short) 29),
    
    /** The nav time to next metric type */
    NAV_TIME_TO_NEXT                 ((short) 30),
    
    /** The nav wpt at destination metric type */
    NAV_WPT_AT_DESTINATION           ((short) 31),
    
    /** The nav wpt at next metric type */
    NAV_WPT_AT_NEXT                  ((short) 32),
    
    /** The pace metric type */
    PACE                             ((short) 33),
    
    /** The pace avg metric type */
    PACE_AVG                         ((short) 34),
    
    /** The pace lap metric type */
    PACE_LAP                         ((short) 35),
    
    /** The power metric type */
    POWER                            ((short) 36),
    
    /** The power avg metric type */
    POWER_AVG                        ((short) 37),
    
    /** The power kj metric type */
    POWER_KJ                         ((short) 38),
    
    /** The power lap metric type */
    POWER_LAP                        ((short) 39),
    
    /** The power max metric type */
    POWER_MAX                        ((short) 40),
    
    /** The power max lap metric type */
    POWER_MAX_LAP                    ((short) 41),
    
    /** The power percent ftp metric type */
    POWER_PERCENT_FTP                ((short) 42),
    
    /** The power zone metric type */
    POWER_ZONE                       ((short) 43),
    
    /** The resistance metric type */
    RESISTANCE                       ((short) 44),
    
    /** The steps metric type */
    STEPS                            ((short) 45),
    
    /** The steps avg metric type */
    STEPS_AVG                        ((short) 46),
    
    /** The steps lap metric type */
    STEPS_LAP                        ((short) 47),
    
    /** The speed metric type */
    SPEED                            ((short) 48),
    
    /** The speed avg metric type */
    SPEED_AVG                        ((short) 49),
    
    /** The speed lap metric type */
    SPEED_LAP                        ((short) 50),
    
    /** The speed nautical metric type */
    SPEED_NAUTICAL                   ((short) 51),
    
    /** The sport metric type */
    SPORT                            ((short) 52),
    
    /** The sunrise metric type */
    SUNRISE                          ((short) 53),
    
    /** The sunset metric type */
    SUNSET                           ((short) 54),
    
    /** The time elapsed metric type */
    TIME_ELAPSED                     ((short) 55),
    
    /** The time metric type */
    TIME                             ((short) 56),
    
    /** The time avglap metric type */
    TIME_AVGLAP                      ((short) 57),
    
    /** The time lap metric type */
    TIME_LAP                         ((short) 58),
    
    /** The time of day metric type */
    TIME_OF_DAY                      ((short) 59),
    
    /** The total ascent metric type */
    TOTAL_ASCENT                     ((short) 60),
    
    /** The total descent metric type */
    TOTAL_DESCENT                    ((short) 61),
    
    /** The virtual partner dist metric type */
    VIRTUAL_PARTNER_DIST             ((short) 62),
    
    /** The virtual partner time metric type */
    VIRTUAL_PARTNER_TIME             ((short) 63),
    
    /** The workout cals to go metric type */
    WORKOUT_CALS_TO_GO               ((short) 64),
    
    /** The workout dist to go metric type */
    WORKOUT_DIST_TO_GO               ((short) 65),
    
    /** The workout hr to go metric type */
    WORKOUT_HR_TO_GO                 ((short) 66),
    
    /** The workout reps to go metric type */
    WORKOUT_REPS_TO_GO               ((short) 67),
    
    /** The workout time to go metric type */
    WORKOUT_TIME_TO_GO               ((short) 68),
    
    /** The sdm reception metric type */
    SDM_RECEPTION                    ((short) 69),
    
    /** The hrm reception metric type */
    HRM_RECEPTION                    ((short) 70),
    
    /** The bike speed reception metric type */
    BIKE_SPEED_RECEPTION             ((short) 71),
    
    /** The bike cadence reception metric type */
    BIKE_CADENCE_RECEPTION           ((short) 72),
    
    /** The bike speed cadence reception metric type */
    BIKE_SPEED_CADENCE_RECEPTION     ((short) 73),
    
    /** The bike power reception metric type */
    BIKE_POWER_RECEPTION             ((short) 74),
    
    /** The fitness equipment reception metric type */
    FITNESS_EQUIPMENT_RECEPTION      ((short) 75),
    
    /** The weight scale reception metric type */
    WEIGHT_SCALE_RECEPTION           ((short) 76),
    
    /** The vertical speed metric type */
    VERTICAL_SPEED                   ((short) 77),
    
    /** The temperature metric type */
    TEMPERATURE                      ((short) 78),
    
    /** The power 3 s avg metric type */
    POWER_3S_AVG                     ((short) 79),
    
    /** The power 30 s avg metric type */
    POWER_30S_AVG                    ((short) 80),
    
    /** The training peaks np metric type */
    TRAINING_PEAKS_NP                ((short) 81),
    
    /** The training peaks tss metric type */
    TRAINING_PEAKS_TSS               ((short) 82),
    
    /** The training peaks if metric type */
    TRAINING_PEAKS_IF                ((short) 83),
    
    /** The distance last lap metric type */
    DISTANCE_LAST_LAP                ((short) 84),
    
    /** The pace last lap metric type */
    PACE_LAST_LAP                    ((short) 85),
    
    /** The speed last lap metric type */
    SPEED_LAST_LAP                   ((short) 86),
    
    /** The time last lap metric type */
    TIME_LAST_LAP                    ((short) 87),
    
    /** The vertical speed avg metric type */
    VERTICAL_SPEED_AVG               ((short) 88),
    
    /** The speed zone metric type */
    SPEED_ZONE                       ((short) 89),
    
    /** The pace zone metric type */
    PACE_ZONE                        ((short) 90),
    
    /** The speed max metric type */
    SPEED_MAX                        ((short) 91),
    
    /** The bearing metric type */
    BEARING                          ((short) 92),
    
    /** The nav eta at destination metric type */
    NAV_ETA_AT_DESTINATION           ((short) 93),
    
    /** The nav eta at next metric type */
    NAV_ETA_AT_NEXT                  ((short) 94),
    
    /** The odometer metric type */
    ODOMETER                         ((short) 95),
    
    /** The battery gauge metric type */
    BATTERY_GAUGE                    ((short) 96),
    
    /** The GPS gauge metric type */
    GPS_GAUGE                        ((short) 97),
    
    /** The watts per kg metric type */
    WATTS_PER_KG                     ((short) 98),
    
    /** The training effect metric type */
    TRAINING_EFFECT                  ((short) 99),
    
    /** The power avg last lap metric type */
    POWER_AVG_LAST_LAP               ((short) 100),
    
    /** The power max last lap metric type */
    POWER_MAX_LAST_LAP               ((short) 101),
    
    /** The lengths metric type */
    LENGTHS                          ((short) 102),
    
    /** The swim efficiency metric type */
    SWIM_EFFICIENCY                  ((short) 103),
    
    /** The stroke type metric type */
    STROKE_TYPE                      ((short) 104),
    
    /** The swim efficiency avg metric type */
    SWIM_EFFICIENCY_AVG              ((short) 105),
    
    /** The speed zone lap metric type */
    SPEED_ZONE_LAP                   ((short) 106),
    
    /** The pace zone lap metric type */
    PACE_ZONE_LAP                    ((short) 107),
    
    /** The cycles last lap metric type */
    CYCLES_LAST_LAP                  ((short) 108),
    
    /** The lap summary calories metric type */
    LAP_SUMMARY_CALORIES             ((short) 109),
    
    /** The lap summary calories fat metric type */
    LAP_SUMMARY_CALORIES_FAT         ((short) 110),
    
    /** The lap summary speed avg metric type */
    LAP_SUMMARY_SPEED_AVG            ((short) 111),
    
    /** The lap summary speed max metric type */
    LAP_SUMMARY_SPEED_MAX            ((short) 112),
    
    /** The lap summary power avg metric type */
    LAP_SUMMARY_POWER_AVG            ((short) 113),
    
    /** The lap summary power max metric type */
    LAP_SUMMARY_POWER_MAX            ((short) 114),
    
    /** The lap summary total ascent metric type */
    LAP_SUMMARY_TOTAL_ASCENT         ((short) 115),
    
    /** The lap summary total descent metric type */
    LAP_SUMMARY_TOTAL_DESCENT        ((short) 116),
    
    /** The lap summary heart rate avg metric type */
    LAP_SUMMARY_HEART_RATE_AVG       ((short) 117),
    
    /** The lap summary cycles avg metric type */
    LAP_SUMMARY_CYCLES_AVG           ((short) 118),
    
    /** The efficiency set metric type */
    EFFICIENCY_SET                   ((short) 119),
    
    /** The efficiency last set metric type */
    EFFICIENCY_LAST_SET              ((short) 120),
    
    /** The length set metric type */
    LENGTH_SET                       ((short) 121),
    
    /** The length last set metric type */
    LENGTH_LAST_SET                  ((short) 122),
    
    /** The pace last length metric type */
    PACE_LAST_LENGTH                 ((short) 123),
    
    /** The pace set metric type */
    PACE_SET                         ((short) 124),
    
    /** The pace last set metric type */
    PACE_LAST_SET                    ((short) 125),
    
    /** The strokes metric type */
    STROKES                          ((short) 126),
    
    /** The stroke distance average metric type */
    STROKE_DISTANCE_AVERAGE          ((short) 127),
    
    /** The stroke distance set metric type */
    STROKE_DISTANCE_SET              ((short) 128),
    
    /** The stroke distance last set metric type */
    STROKE_DISTANCE_LAST_SET         ((short) 129),
    
    /** The distance set metric type */
    DISTANCE_SET                     ((short) 130),
    
    /** The distance last set metric type */
    DISTANCE_LAST_SET                ((short) 131),
    
    /** The stroke rate avg metric type */
    STROKE_RATE_AVG                  ((short) 132),
    
    /** The stroke rate set metric type */
    STROKE_RATE_SET                  ((short) 133),
    
    /** The stroke rate last set metric type */
    STROKE_RATE_LAST_SET             ((short) 134),
    
    /** The stroke rate last length metric type */
    STROKE_RATE_LAST_LENGTH          ((short) 135),
    
    /** The strokes average metric type */
    STROKES_AVERAGE                  ((short) 136),
    
    /** The strokes last length metric type */
    STROKES_LAST_LENGTH              ((short) 137),
    
    /** The strokes set metric type */
    STROKES_SET                      ((short) 138),
    
    /** The strokes last set metric type */
    STROKES_LAST_SET                 ((short) 139),
    
    /** The time set metric type */
    TIME_SET                         ((short) 140),
    
    /** The time last set metric type */
    TIME_LAST_SET                    ((short) 141),
    
    /** The swolf avg metric type */
    SWOLF_AVG                        ((short) 142),
    
    /** The swolf last length metric type */
    SWOLF_LAST_LENGTH                ((short) 143),
    
    /** The swolf set metric type */
    SWOLF_SET                        ((short) 144),
    
    /** The swolf last set metric type */
    SWOLF_LAST_SET                   ((short) 145),
    
    /** The power 10 s avg metric type */
    POWER_10S_AVG                    ((short) 146),
    
    /** The training peaks np lap metric type */
    TRAINING_PEAKS_NP_LAP            ((short) 147),
    
    /** The training peaks np last lap metric type */
    TRAINING_PEAKS_NP_LAST_LAP       ((short) 148),
    
    /** The left right balance metric type */
    LEFT_RIGHT_BALANCE               ((short) 149),
    
    /** The left right balance avg metric type */
    LEFT_RIGHT_BALANCE_AVG           ((short) 150),
    
    /** The left right balance avg lap metric type */
    LEFT_RIGHT_BALANCE_AVG_LAP       ((short) 151),
    
    /** The steps last lap metric type */
    STEPS_LAST_LAP                   ((short) 152),
    
    /** The time last length metric type */
    TIME_LAST_LENGTH                 ((short) 153),
    
    /** The vector state metric type */
    VECTOR_STATE                     ((short) 154),
    
    /** The vector status metric type */
    VECTOR_STATUS                    ((short) 155),
    
    /** The debug state metric type */
    DEBUG_STATE                      ((short) 156),
    
    /** The debug state lap error metric type */
    DEBUG_STATE_LAP_ERROR            ((short) 157),
    
    /** The lap summary training peaks np metric type */
    LAP_SUMMARY_TRAINING_PEAKS_NP    ((short) 158),
    
    /** The left right balance 3 s avg metric type */
    LEFT_RIGHT_BALANCE_3S_AVG        ((short) 159),
    
    /** The left right balance 10 s avg metric type */
    LEFT_RIGHT_BALANCE_10S_AVG       ((short) 160),
    
    /** The left right balance 30 s avg metric type */
    LEFT_RIGHT_BALANCE_30S_AVG       ((short) 161),
    
    /** The date metric type */
    DATE                             ((short) 162),
    
    /** The stroke type last set metric type */
    STROKE_TYPE_LAST_SET             ((short) 163),
    
    /** The stroke type last length metric type */
    STROKE_TYPE_LAST_LENGTH          ((short) 164),
    
    /** The heart rate last lap metric type */
    HEART_RATE_LAST_LAP              ((short) 165),
    
    /** The vector status 2 metric type */
    VECTOR_STATUS_2                  ((short) 166),
    
    /** The vector status 3 metric type */
    VECTOR_STATUS_3                  ((short) 167),
    
    /** The strokes per length last set metric type */
    STROKES_PER_LENGTH_LAST_SET      ((short) 168),
    
    /** The interval rest times metric type */
    INTERVAL_REST_TIMES              ((short) 169),
    
    /** The vertical oscillation metric type */
    VERTICAL_OSCILLATION             ((short) 170),
    
    /** The vertical oscillation avg metric type */
    VERTICAL_OSCILLATION_AVG         ((short) 171),
    
    /** The vertical oscillation lap metric type */
    VERTICAL_OSCILLATION_LAP         ((short) 172),
    
    /** The ground contact time metric type */
    GROUND_CONTACT_TIME              ((short) 173),
    
    /** The ground contact time avg metric type */
    GROUND_CONTACT_TIME_AVG          ((short) 174),
    
    /** The ground contact time lap metric type */
    GROUND_CONTACT_TIME_LAP          ((short) 175),
    
    /** The pedal smoothness metric type */
    PEDAL_SMOOTHNESS                 ((short) 176),
    
    /** The torque effectiveness metric type */
    TORQUE_EFFECTIVENESS             ((short) 177),
    
    /** The gears metric type */
    GEARS                            ((short) 178),
    
    /** The front gear metric type */
    FRONT_GEAR                       ((short) 179),
    
    /** The rear gear metric type */
    REAR_GEAR                        ((short) 180),
    
    /** The gear battery metric type */
    GEAR_BATTERY                     ((short) 181),
    
    /** The gear ratio metric type */
    GEAR_RATIO                       ((short) 182),
    
    /** The pedal smoothness lap metric type */
    PEDAL_SMOOTHNESS_LAP             ((short) 183),
    
    /** The pedal smoothness last lap metric type */
    PEDAL_SMOOTHNESS_LAST_LAP        ((short) 184),
    
    /** The torque effectiveness lap metric type */
    TORQUE_EFFECTIVENESS_LAP         ((short) 185),
    
    /** The torque effectiveness last lap metric type */
    TORQUE_EFFECTIVENESS_LAST_LAP    ((short) 186),
    
    /** The heart rate percent max last lap metric type */
    HEART_RATE_PERCENT_MAX_LAST_LAP  ((short) 187),
    
    /** The heart rate percent reserve last lap metric type */
    HEART_RATE_PERCENT_RESERVE_LAST_LAP ((short) 188),
    
    /** The speed zone last lap metric type */
    SPEED_ZONE_LAST_LAP              ((short) 189),
    
    /** The pace zone last lap metric type */
    PACE_ZONE_LAST_LAP               ((short) 190),
    
    /** The left right balance avg last lap metric type */
    LEFT_RIGHT_BALANCE_AVG_LAST_LAP  ((short) 191),
    
    /** The vertical oscillation last lap metric type */
    VERTICAL_OSCILLATION_LAST_LAP    ((short) 192),
    
    /** The ground contact time last lap metric type */
    GROUND_CONTACT_TIME_LAST_LAP     ((short) 193),
    
    /** The strokes per length set metric type */
    STROKES_PER_LENGTH_SET           ((short) 194),
    
    /** The interval plus rest time metric type */
    INTERVAL_PLUS_REST_TIME          ((short) 195),
    
    /** The estimated finish time metric type */
    ESTIMATED_FINISH_TIME            ((short) 196),
    
    /** The distance remaining metric type */
    DISTANCE_REMAINING               ((short) 197),
    
    /** The time in hr zone 0 metric type */
    TIME_IN_HR_ZONE_0                ((short) 198),
    
    /** The time in hr zone 1 metric type */
    TIME_IN_HR_ZONE_1                ((short) 199),
    
    /** The time in hr zone 2 metric type */
    TIME_IN_HR_ZONE_2                ((short) 200),
    
    /** The time in hr zone 3 metric type */
    TIME_IN_HR_ZONE_3                ((short) 201),
    
    /** The time in hr zone 4 metric type */
    TIME_IN_HR_ZONE_4                ((short) 202),
    
    /** The time in hr zone 5 metric type */
    TIME_IN_HR_ZONE_5                ((short) 203),
    
    /** The time in hr zone 6 metric type */
    TIME_IN_HR_ZONE_6                ((short) 204),
    
    /** The stroke rate metric type */
    STROKE_RATE                      ((short) 205),
    
    /** The time in power zone 0 metric type */
    TIME_IN_POWER_ZONE_0             ((short) 206),
    
    /** The time in power zone 1 metric type */
    TIME_IN_POWER_ZONE_1             ((short) 207),
    
    /** The time in power zone 2 metric type */
    TIME_IN_POWER_ZONE_2             ((short) 208),
    
    /** The time in power zone 3 metric type */
    TIME_IN_POWER_ZONE_3             ((short) 209),
    
    /** The time in power zone 4 metric type */
    TIME_IN_POWER_ZONE_4             ((short) 210),
    
    /** The time in power zone 5 metric type */
    TIME_IN_POWER_ZONE_5             ((short) 211),
    
    /** The time in power zone 6 metric type */
    TIME_IN_POWER_ZONE_6             ((short) 212),
    
    /** The time in power zone 7 metric type */
    TIME_IN_POWER_ZONE_7             ((short) 213),
    
    /** The temperature high metric type */
    TEMPERATURE_HIGH                 ((short) 214),
    
    /** The temperature low metric type */
    TEMPERATURE_LOW                  ((short) 215),
    
    /** The connectiq metric type */
    CONNECTIQ                        ((short) 216),
    
    /** The last session time metric type */
    LAST_SESSION_TIME                ((short) 217),
    
    /** The last session distance metric type */
    LAST_SESSION_DISTANCE            ((short) 218),
    
    /** The ascent average metric type */
    ASCENT_AVERAGE                   ((short) 219),
    
    /** The descent average metric type */
    DESCENT_AVERAGE                  ((short) 220),
    
    /** The ascent max metric type */
    ASCENT_MAX                       ((short) 221),
    
    /** The descent max metric type */
    DESCENT_MAX                      ((short) 222),
    
    /** The ascent lap metric type */
    ASCENT_LAP                       ((short) 223),
    
    /** The descent lap metric type */
    DESCENT_LAP                      ((short) 224),
    
    /** The ascent last lap metric type */
    ASCENT_LAST_LAP                  ((short) 225),
    
    /** The descent last lap metric type */
    DESCENT_LAST_LAP                 ((short) 226),
    
    /** The elevation minimum metric type */
    ELEVATION_MINIMUM                ((short) 227),
    
    /** The elevation maximum metric type */
    ELEVATION_MAXIMUM                ((short) 228),
    
    /** The elevation GPS metric type */
    ELEVATION_GPS                    ((short) 229),
    
    /** The vertical distance destination metric type */
    VERTICAL_DISTANCE_DESTINATION    ((short) 230),
    
    /** The ambient pressure metric type */
    AMBIENT_PRESSURE                 ((short) 231),
    
    /** The normal pressure metric type */
    NORMAL_PRESSURE                  ((short) 232),
    
    /** The glide ratio metric type */
    GLIDE_RATIO                      ((short) 233),
    
    /** The glide ratio to target metric type */
    GLIDE_RATIO_TO_TARGET            ((short) 234),
    
    /** The vertical speed to target metric type */
    VERTICAL_SPEED_TO_TARGET         ((short) 235),
    
    /** The course metric type */
    COURSE                           ((short) 236),
    
    /** The GPS heading metric type */
    GPS_HEADING                      ((short) 237),
    
    /** The compass heading metric type */
    COMPASS_HEADING                  ((short) 238),
    
    /** The off course metric type */
    OFF_COURSE                       ((short) 239),
    
    /** The location metric type */
    LOCATION                         ((short) 240),
    
    /** The destination location metric type */
    DESTINATION_LOCATION             ((short) 241),
    
    /** The latitude longitude metric type */
    LATITUDE_LONGITUDE               ((short) 242),
    
    /** The velocity made good metric type */
    VELOCITY_MADE_GOOD               ((short) 243),
    
    /** The GPS BDS gauge metric type */
    GPS_BDS_GAUGE                    ((short) 244),
    
    /** The active calories metric type */
    ACTIVE_CALORIES                  ((short) 245),
    
    /** The dist to next fork metric type */
    DIST_TO_NEXT_FORK                ((short) 246),
    
    /** An invalid metric type */
    INVALID                          ((short) 255);
    
    /**
     * Initialize the metric type with an internal code value
     * 
     * @param code internal code value
     */
    MetricType(short code)
    {
        // Stores the numeric code that fromCode matches against; each constant is given a distinct
        // code so lookup by code is unambiguous.
        this.code = code;
    }
    
    /**
     * Linear scan over all constants, returning the first whose code equals the argument; a code
     * that matches no constant (for example 247 through 254) yields INVALID rather than null. The
     * argument is a boxed Short, so comparing it with the primitive code unboxes it, and a null
     * argument throws NullPointerException instead of returning INVALID.
     */
    public static MetricType fromCode(Short code)
    {
        for(MetricType metric : values())
        {
            // Unboxing makes this a numeric comparison, not a reference comparison, so any Short
            // holding the same value matches.
            if(code == metric.code)
            {
                return metric;
            }
        }
        
        // Reached for every unmatched code, including 255 itself only if INVALID were removed;
        // callers can rely on a non-null result for any non-null input.
        return INVALID;
    }
    
    /**
     * Returns the raw code, the inverse of fromCode: fromCode(x.getCode()) gives back x for every
     * constant because the codes are distinct.
     */
    public short getCode()
    {
        return this.code;
    }
    
    /**
     * Return a string of the given MetricType variable, use valueOf(string) to reverse.
     * <p>
     * 
     * @param  MetricType_variable The particular MetricType variable whose string returned
     * @return                     String representation of the MetricType
     */
    public static String nameOf(MetricType MetricType_variable)
    {
        // Returns the constant's declared identifier, so renaming a constant changes this string
        // and breaks any stored names later passed to valueOf. A null argument throws
        // NullPointerException.
        return MetricType_variable.name();
    }
    
    /**
     * Not final and visible to the package, so it could be reassigned; fromCode depends on these
     * values staying distinct.
     */
    protected short code;
}
