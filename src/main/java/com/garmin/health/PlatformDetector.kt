package com.garmin.health

import android.os.Build

/**
 * Detects whether the running device is a Harmony device and exposes the
 * OS name and version.
 *
 * On non-Harmony devices the standard Android platform and the Android release
 * are reported. On Harmony devices `Harmony` is reported together with the
 * platform version system property, falling back to the version exposed by
 * `ohos.system.version.SystemVersion`.
 *
 * All Harmony APIs are accessed reflectively.
 */
internal object PlatformDetector {

    private const val SYSTEM_CAPABILITY_CLASS = "ohos.utils.system.SystemCapability"
    private const val SYSTEM_VERSION_CLASS = "ohos.system.version.SystemVersion"
    private const val SYSTEM_PROPERTIES_CLASS = "android.os.SystemProperties"

    val osName: String by lazy {
        if (isHarmonyDevice()) "Harmony" else "Android"
    }

    val osVersion: String by lazy {
        if (isHarmonyDevice()) {
            // A blank or unreadable platform property falls back to SystemVersion, and that falls
            // back to the Android release.
            readPlatformVersion() ?: readSystemVersion()
        } else {
            Build.VERSION.RELEASE
        }
    }

    /**
     * Returns true when the Harmony system capability class exists and is loaded
     * by a class loader without a parent.
     */
    private fun isHarmonyDevice(): Boolean {
        // Any reflective failure, including a missing class or a security error, counts as a
        // non-Harmony device.
        return try {
            val capabilityClass = Class.forName(SYSTEM_CAPABILITY_CLASS)
            // A class with a null loader was loaded by the boot loader and counts as non-Harmony
            // here.
            val classLoader = capabilityClass.classLoader ?: return false
            // The check requires a loader without a parent, not just that the class exists.
            classLoader.parent == null
        } catch (_: Throwable) {
            false
        }
    }

    private fun readSystemVersion(): String {
        return runCatching {
            val cls = Class.forName(SYSTEM_VERSION_CLASS)
            val method = cls.getDeclaredMethod("getVersion")
            // getVersion is invoked as a static method, so null is passed as the receiver.
            method.invoke(null)?.toString()
        }.getOrNull() ?: Build.VERSION.RELEASE
    }

    private const val PLATFORM_VERSION_KEY = "hw_sc.build.platform.version"

    private fun readPlatformVersion(): String? {
        // runCatching turns every reflective failure into null so the caller can fall back.
        return runCatching {
            Class.forName(SYSTEM_PROPERTIES_CLASS)
                .getDeclaredMethod("get", String::class.java)
                .invoke(null, PLATFORM_VERSION_KEY)
                ?.toString()
                ?.takeIf { it.isNotBlank() }
        }.getOrNull()
    }
}
