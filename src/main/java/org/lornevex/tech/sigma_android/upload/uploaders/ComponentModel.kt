/*
 * Sensor component record; format is a fixed body property, excluded from equals.
 */
package org.lornevex.tech.sigma_android.upload.uploaders

data class ComponentModel (
    val id: String,
    val type: String,
    val name: String
) {
    val format = "SCALAR"
}
