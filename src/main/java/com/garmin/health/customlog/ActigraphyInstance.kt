/*
 * Names three actigraphy instances, which Gson serializes as actigraphy1 to actigraphy3. Each
 * instance carries a Short number, and the companion functions map instances to and from Int
 * values 1 to 3.
 */
package com.garmin.health.customlog

import com.google.gson.annotations.SerializedName

enum class ActigraphyInstance(instanceVal: Short) {
    @SerializedName("actigraphy1")
    ACTIGRAPHY_1(1),
    @SerializedName("actigraphy2")
    ACTIGRAPHY_2(2),
    @SerializedName("actigraphy3")
    ACTIGRAPHY_3(3);

    val instance = instanceVal
    companion object {
        /**
         * Only 1, 2 and 3 map to an instance, so 3 gives ACTIGRAPHY_3. Any other Int throws
         * IllegalArgumentException.
         */
        fun getInstanceFromInt(instance: Int): ActigraphyInstance {
            return when (instance) {
                1 -> ACTIGRAPHY_1
                2 -> ACTIGRAPHY_2
                3 -> ACTIGRAPHY_3
                else -> throw IllegalArgumentException("Integer is out of range.  Range is 0-4.")
            }
        }

        /**
         * Returns the same number as the instance field, but as an Int instead of a Short.
         */
        fun getIntFromInstance(instance: ActigraphyInstance): Int {
            return when (instance) {
                ACTIGRAPHY_1 -> 1
                ACTIGRAPHY_2 -> 2
                ACTIGRAPHY_3 -> 3
            }
        }
    }
}
