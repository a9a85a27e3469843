/*
 * Wraps an optional int, prints it as hex or as "Unused" when it is null, and compares by value
 * alone.
 */
package com.garmin.health

class RequestHeader(val value: Int?) {

    companion object {
        const val MAX_VALUE = 31
    }

    val valueOrNull: Int?
        get() = value

    /**
     * The default argument copies the current value, while passing null explicitly yields an
     * unused header.
     */
    fun withValue(value: Int? = this.value): RequestHeader {
        return RequestHeader(value)
    }

    /**
     * For example, 31 prints as 1f.
     */
    override fun toString(): String {
        return value?.let { Integer.toHexString(it) } ?: "Unused"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestHeader) return false
        return value == other.value
    }

    override fun hashCode(): Int {

        return value?.hashCode() ?: 0
    }
}
