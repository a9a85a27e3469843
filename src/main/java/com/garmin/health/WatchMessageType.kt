package com.garmin.health

enum class WatchMessageType(
    val code: Short,
) {
    // Commands and responses
    WC_SCAN(1),
    /**
     * Each response code is the negative of its command code, so WR_SCAN is -1 for WC_SCAN's 1.
     */
    WR_SCAN(-1),
    WC_CONNECT(2),
    WR_CONNECT(-2),
    WC_DISCONNECT(3),
    WR_DISCONNECT(-3),
    WC_RETRIEVE(4),
    WR_RETRIEVE(-4),
    WC_SETC(5),
    WR_SETC(-5),
    WC_QUERYC(6),
    WR_QUERYC(-6),
    WC_WSUPPORT(7),
    WR_WSUPPORT(-7),
    WC_TSUPPORT(8),
    WR_TSUPPORT(-8),
    WC_SYNC(9),
    WR_SYNC(-9),

    // Error
    BAD_REQUEST(Short.MAX_VALUE),
    /**
     * The Short result of the subtraction is an Int, so it must be converted back; the value is
     * 32766.
     */
    ERROR((Short.MAX_VALUE - 1).toShort()),
    ;

    companion object {
        /**
         * associateBy keeps the last entry for a repeated code, so codes must stay unique for
         * fromCode to stay correct.
         */
        private val codeMap = entries.associateBy { it.code }

        /**
         * Converts a short code to its corresponding enum constant.
         * @param code The short value representing the message type
         * @return The corresponding [WatchMessageType], or null if not found
         */
        fun fromCode(code: Short): WatchMessageType? {
            return codeMap[code]
        }

        /**
         * Lists every WC_ entry and none of the error types; a new command has to be added here by
         * hand.
         */
        val commandTypes =
            setOf(
                WC_CONNECT,
                WC_SCAN,
                WC_DISCONNECT,
                WC_RETRIEVE,
                WC_SETC,
                WC_QUERYC,
                WC_WSUPPORT,
                WC_TSUPPORT,
                WC_SYNC,
            )

        val responseTypes =
            setOf(
                WR_CONNECT,
                WR_SCAN,
                WR_DISCONNECT,
                WR_RETRIEVE,
                WR_SETC,
                WR_QUERYC,
                WR_WSUPPORT,
                WR_TSUPPORT,
                WR_SYNC,
            )
    }
}
