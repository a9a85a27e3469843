package com.garmin.health

import com.google.gson.annotations.SerializedName

/**
 * Request body carrying a list of generic analytic events.
 */
data class GenericAnalyticEventRequest(
    @SerializedName("GenericAnalyticEvents")
    var events: List<GenericAnalyticEvent>,
)
