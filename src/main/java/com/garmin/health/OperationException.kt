/*
 * Exception tagged with an ErrorCode whose message is the code name plus detail, falling back to
 * the cause's or its cause's message.
 */
package com.garmin.health

open class OperationException(val failure: ErrorCode, val detail: String?, cause: Exception? = null): Exception("${failure.name}: ${detail ?: cause?.message ?: cause?.cause?.message}", cause) {

    constructor(failure: ErrorCode): this(failure, null, null)

    constructor(failure: ErrorCode, cause: Exception?): this(failure, cause?.message, cause)
}
