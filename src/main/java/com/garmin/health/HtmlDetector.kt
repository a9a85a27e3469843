@file:JvmName("HtmlDetector")

package com.garmin.health

import java.nio.charset.Charset
import java.util.Locale

/**
 * Returns true if the bytes do not look like an HTML page.
 */
fun ByteArray.isNotHtml(): Boolean {
    // Uppercasing makes the check case-insensitive, so "<html" also counts as HTML.
    val text = String(this, Charset.defaultCharset()).uppercase(Locale.getDefault())
    return !text.contains("<!DOCTYPE HTML") && !text.contains("<HTML")
}
