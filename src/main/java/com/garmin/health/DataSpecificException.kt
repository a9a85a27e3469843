/*
 * An OperationException always tagged DATA_SPECIFIC_ERROR, carrying a numeric source and code that
 * also appear in its message.
 */
package com.garmin.health

open class DataSpecificException(val source: Int, val code: Int) :
    OperationException(
        ErrorCode.DATA_SPECIFIC_ERROR,
        "Data specific device exception, source=$source, code=$code"
    ) {

    companion object {
        const val SOURCE_LINK: Int = 1
        const val CODE_LINK: Int = 1
        const val SOURCE_DEVICE = 2
        const val CODE_DEVICE = 2
        const val CODE_UNKNOWN = 1
    }
}
