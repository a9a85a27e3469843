/*
 * Toggle which parts of HTTP traffic every LoggingInterceptor on a client records. The HTTP_EVENTS
 * part also switches HttpEventListenerFactory.enabled, which lives on the factory type and so is
 * shared by all clients.
 */
package com.garmin.health

import okhttp3.OkHttpClient

@Synchronized
fun OkHttpClient.disableField(field: HttpTrafficPart) {
    interceptors.filterIsInstance(LoggingInterceptor::class.java).forEach {
        it.removeField(field)
    }

    if (field == HttpTrafficPart.HTTP_EVENTS) {
        HttpEventListenerFactory.enabled = false
    }
}

fun OkHttpClient.enableField(field: HttpTrafficPart) {
    interceptors.filterIsInstance(LoggingInterceptor::class.java).forEach {
        it.addField(field)
    }

    if (field == HttpTrafficPart.HTTP_EVENTS) {
        HttpEventListenerFactory.enabled = true
    }
}

fun OkHttpClient.setEnabledFields(fields: Set<HttpTrafficPart> = LoggingInterceptor.defaultFields) {
    interceptors.filterIsInstance(LoggingInterceptor::class.java).forEach {
        it.setFields(fields)
    }


    // Turns events off whenever the given set lacks HTTP_EVENTS, including the default set if it
    // does.
    HttpEventListenerFactory.enabled = fields.contains(HttpTrafficPart.HTTP_EVENTS)
}
