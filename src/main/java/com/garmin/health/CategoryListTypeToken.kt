/*
 * Captures the generic type List<Int> so Gson can parse JSON integer arrays into it.
 */
package com.garmin.health

import com.google.common.reflect.TypeToken

internal class CategoryListTypeToken : TypeToken<List<Int>>()
