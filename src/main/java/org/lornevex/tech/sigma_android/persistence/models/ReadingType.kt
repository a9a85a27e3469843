/*
 * Lists reading kinds, each paired with a lowercase string value, such as STEP with "step".
 */
package org.lornevex.tech.sigma_android.persistence.models

enum class ReadingType(val value: String) {
    BBI("bbi"),
    STEP("step"),
    SPO2("spo2"),
    RESP("resp"),
    HR15("hr15"),
    HR60("hr60"),
    GPS("gps"),
    STRESS("stress"),
    BATTERY("battery")
}
