/*
 * Result of an authentication attempt; message is empty unless given.
 */
package org.lornevex.tech.sigma_android.upload.uploaders

data class AuthState(
    val success: Boolean,
    val message: String = "",

)
