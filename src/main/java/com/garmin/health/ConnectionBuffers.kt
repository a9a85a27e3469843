/*
 * Holds up to four optional byte blocks tied to one fixed connection id.
 */
package com.garmin.health

class ConnectionBuffers(
    val connectionId: String,
    var firstBlock: ByteArray? = null,
    var secondBlock: ByteArray? = null,
    var thirdBlock: ByteArray? = null,
    var fourthBlock: ByteArray? = null
)
