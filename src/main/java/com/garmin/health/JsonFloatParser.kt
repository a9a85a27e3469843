/*
 * Scans a numeric JSON-like text one character at a time, collecting each number into a token and
 * handing it to emit with a running array index and position. For example, "[[1,2],[3]]" emits
 * (0,0,1), (0,1,2) and (1,0,3).
 */
package com.garmin.health

import java.io.IOException

/**
 * Parses arrays of numbers, emitting (array index, index within the array, value) for each number.
 */
@Suppress("NestedBlockDepth")
@Throws(IOException::class)
fun parseNumberArrays(json: String, emit: (Int, Int, Float) -> Unit) {
    // Whitespace is removed first, so "1 2" becomes the single token "12".
    val stripped = json.filter { !it.isWhitespace() }
    val length = stripped.length
    var pos = 0
    var token = ""
    var arrayIdx = 0
    var floatIdx = 0
    while (pos < length) {
        val c = stripped[pos]
        when {
            c == '[' -> {
                if (!token.isEmpty()) {
                    val f = token.toFloat()
                    emit(arrayIdx, floatIdx, f)
                    ++floatIdx
                    token = ""
                }
                // indexOf returns the first '[' in the whole text, not this one, so for text
                // starting with '[' this reset never runs.
                if (stripped.indexOf(c) != 0) {
                    floatIdx = 0
                }
            }
            // Each ']' advances arrayIdx, including the outermost one.
            c == ']' || c == ',' -> {
                if (!token.isEmpty()) {
                    // A token that is not a number makes toFloat throw NumberFormatException.
                    val f = token.toFloat()
                    emit(arrayIdx, floatIdx, f)
                    ++floatIdx
                    token = ""
                }
                if (c == ']') {
                    ++arrayIdx
                    floatIdx = 0
                }
            }
            else -> {
                token += c
            }
        }
        ++pos
    }
}
