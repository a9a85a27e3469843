/*
 * Holds a message outcome as a success flag, an optional error code and an optional Smart proto
 * payload.
 */
package com.garmin.health

import com.garmin.proto.generated.GDISmartProto

/**
 * With no arguments it reports success with no error or payload; smart is var, so it can be set
 * after construction.
 */
data class MessageResult(val successful: Boolean = true,
                         val error: Int? = null,
                         var smart: GDISmartProto.Smart? = null) {

    companion object {
        const val RESULT_CODE_1 = 1
        const val RESULT_CODE_2 = 2
        const val RESULT_CODE_3 = 3
        const val RESULT_CODE_4 = 4
        const val RESULT_CODE_5 = 5

        // Source-only marker for the result codes above
        @Retention(AnnotationRetention.SOURCE)
        internal annotation class SourceRetained
    }
}
