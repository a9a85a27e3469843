/*
 * Describes a Bluetooth and location permission flow on an Android host: the interface's
 * request-code getters default to null, and most hooks default to doing nothing or returning
 * false, while requestBluetoothEnable defaults to a plain enable request. Builder collects
 * optional request codes and dialog strings through chained with calls, and build wraps it in
 * Dialog, which reads those values back on each call. Each Dialog method shows its dialog only
 * when every value it needs has been set, and otherwise falls back to the interface default or
 * throws. Dialog callbacks report through notifyResult, which prefers the builder callback and
 * then a PreReqCallback host.
 */
package com.garmin.health

/** A pliable bluetooth / location permission flow on Android */
public interface PermissionFlow {

    /** Request code for enabling bluetooth prompt, null to ignore */
    public fun getEnableRequestCode(): Int? = null

    /** Request code for bluetooth permissions prompt, null to ignore */
    public fun getBluetoothRequestCode(): Int? = null

    /** Request code for enabling location prompt, null to ignore */
    public fun getEnableButtonCode(): Int? = null

    /** Request code for location permissions prompt, null to ignore */
    public fun getLocationRequestCode(): Int? = null

    /** Request code for permission settings activity, null to ignore */
    public fun getSettingsCode(): Int? = null

    /** Request code, null to ignore */
    public fun getLocationPermissionCode(): Int? = null

    /** Request code for location permission dialog, null to ignore */
    public fun getLocationPermissionRequestCode(): Int? = null

    /** Callback for the result of a request. Does nothing by default. */
    public fun notifyResult(context: AppHost, result: PreReqStatus) {
    }

    /** Handle a permission request in the host, return true if the request was processed */
    public fun handlePermissionRequest(context: AppHost): Boolean = false

    /** Show the location permission rationale, return true if it was shown */
    public fun shouldShowRationale(context: AppHost): Boolean = false

    /** Prompt to open the app settings, return true if the request was processed */
    public fun requestEnableLocation(context: AppHost): Boolean = false

    /** Request to enable bluetooth */
    public fun requestBluetoothEnable(context: AppHost) {
        // Uses whatever getEnableRequestCode returns, so an implementation that overrides only
        // that getter changes the code used here; null is passed through unchanged.
        BluetoothPermissions.requestBluetoothEnable(context, requestCode = getEnableRequestCode())
    }

    /** Request required app android permissions in host */
    public fun requestPermissions(context: AppHost)

    /** Request location permissions in host */
    public fun showLocationPermissionRationale(context: AppHost)

    /** Show the dialog asking to enable location */
    public fun showEnableLocationDialog(context: AppHost)

    /** Builder for a dialog implementation of [PermissionFlow] */
    public class Builder {
        // When set, notifyResult hands every result to this, so the host's onRetry is never
        // reached.
        private var callback: ((PreReqStatus) -> Unit)? = null
        private var permissionTitle: String? = null
        private var permissionMessage: String? = null
        private var permissionNote: String? = null
        // Filled by withPermissionRationale, not withEnableDialog; it is the request code for both
        // the custom Bluetooth enable dialog and the default enable request.
        private var enableRequestCode: Int? = null
        private var enableMessage: String? = null
        private var enablePositive: String? = null
        private var enableNegative: String? = null
        // Filled by withEnableDialog and passed to the location settings dialog; null is allowed
        // and passed on as is.
        private var enableButtonCode: Int? = null
        private var locationRequestCode: Int? = null
        private var locationTitle: String? = null
        private var locationMessage: String? = null
        private var bluetoothRequestCode: Int? = null
        private var bluetoothTitle: String? = null
        private var bluetoothMessage: String? = null
        private var settingsMessage: String? = null
        private var settingsPositive: String? = null
        private var settingsNegative: String? = null
        private var settingsCode: Int? = null
        private var locationPermissionMessage: String? = null
        private var locationPermissionPositive: String? = null
        private var locationPermissionNegative: String? = null
        // Exposed through getLocationPermissionRequestCode and used by the settings dialog in
        // shouldShowRationale.
        private var locationPermissionCode: Int? = null

        /** Set the permission request code and messaging */
        public fun withPermissionRationale(
            requestCode: Int? = null,
            title: String? = null,
            message: String? = null,
            note: String? = null
        ): Builder {
            // Every argument is written even when left at its null default, so a second call
            // replaces all four earlier values, not only the ones passed.
            enableRequestCode = requestCode
            permissionTitle = title
            permissionMessage = message
            permissionNote = note
            return this
        }

        /** Set the enable dialog request code and messaging */
        public fun withEnableDialog(
            message: String,
            positive: String,
            negative: String,
            buttonCode: Int? = null
        ): Builder {
            enableButtonCode = buttonCode
            enableMessage = message
            enablePositive = positive
            enableNegative = negative
            return this
        }

        /** Set settings prompt messaging and request code */
        public fun withSettingsDialog(
            message: String,
            settingsButton: String,
            cancelButton: String,
            settingsCode: Int? = null
        ): Builder {
            settingsMessage = message
            settingsPositive = settingsButton
            settingsNegative = cancelButton
            // The qualifier is needed because the parameter has the same name; without it the
            // assignment would target the read-only parameter and not compile.
            this@Builder.settingsCode = settingsCode
            return this
        }

        /** Set the bluetooth permission request code and messaging */
        public fun withBluetoothEnable(
            requestCode: Int? = null,
            title: String? = null,
            message: String? = null
        ): Builder {
            // The request code defaults to null, and requestPermissions skips the Bluetooth step
            // unless it is non-null, so a code must be given for the title and message to be used.
            bluetoothRequestCode = requestCode
            bluetoothTitle = title
            bluetoothMessage = message
            return this
        }

        /** Set the location dialog request code and messaging */
        public fun withLocationDialog(
            requestCode: Int? = null,
            title: String? = null,
            message: String? = null
        ): Builder {
            // All three must be non-null for showLocationPermissionRationale to succeed; otherwise
            // that method throws.
            locationRequestCode = requestCode
            locationTitle = title
            locationMessage = message
            return this
        }

        /** Set the location permission prompt messaging and request code */
        public fun withLocationPermissionDialog(
            message: String,
            settingsButton: String,
            cancelButton: String,
            requestCode: Int? = null
        ): Builder {
            locationPermissionMessage = message
            locationPermissionPositive = settingsButton
            locationPermissionNegative = cancelButton
            this@Builder.locationPermissionCode = requestCode
            return this
        }

        /**
         * Define the callback to call when a permission result is returned
         */
        public fun withCallback(callback: (PreReqStatus) -> Unit): Builder {
            // The this qualifier picks the property over the parameter of the same name.
            this.callback = callback
            return this
        }

        /** Build the dialog permission flow */
        public fun build(): Dialog = Dialog(this)

        /** A dialog implementation of [PermissionFlow] */
        public open class Dialog(private val builder: Builder) : PermissionFlow {
            // Dialog keeps the builder itself, and each getter and dialog reads the builder's
            // values at call time, so changing the builder after build changes this flow.
            override fun getEnableRequestCode(): Int? = builder.enableRequestCode

            override fun getBluetoothRequestCode(): Int? = builder.bluetoothRequestCode

            override fun getEnableButtonCode(): Int? = builder.enableButtonCode

            override fun getLocationRequestCode(): Int? = builder.locationRequestCode

            override fun getSettingsCode(): Int? = builder.settingsCode

            override fun getLocationPermissionRequestCode(): Int? = builder.locationPermissionCode

            override fun requestEnableLocation(context: AppHost): Boolean {
                // Each nested let yields null as soon as a string is missing, and the elvis then
                // falls back to the interface default, false; when all three exist, return true
                // leaves the function from inside the inline lambdas. Example: if
                // withSettingsDialog was never called, nothing is shown and false comes back.
                return builder.settingsMessage?.let { message ->
                    builder.settingsPositive?.let { settings ->
                        builder.settingsNegative?.let { cancel ->
                            BluetoothPermissions.showAppSettingsPrompt(
                                context,
                                message,
                                settings,
                                cancel,
                                requestCode = builder.settingsCode,
                            ) { notifyResult(context, PreReqStatus.USER_DID_NOT_ENABLE_LOCATION_PERMISSION) }
                            return true
                        }
                    }
                } ?: super.requestEnableLocation(context)
            }

            override fun requestBluetoothEnable(context: AppHost) {
                // Shows the custom dialog only when withPermissionRationale set a title, message
                // and note; if any is null the return is skipped and the default plain enable
                // request runs with the same enableRequestCode.
                builder.permissionTitle?.let { title ->
                    builder.permissionMessage?.let { permission ->
                        builder.permissionNote?.let { note ->
                            BluetoothPermissions.showBluetoothEnableDialog(
                                context,
                                title,
                                permission,
                                note,
                                requestCode = builder.enableRequestCode
                            ) { notifyResult(context, PreReqStatus.USER_REJECTED_BLUETOOTH_ENABLE) }
                            return
                        }
                    }
                }
                super.requestBluetoothEnable(context)
            }

            override fun requestPermissions(context: AppHost) {
                // Asks for Bluetooth permissions only when withBluetoothEnable gave a request
                // code, title and message; otherwise the location rationale is shown instead.
                builder.bluetoothRequestCode?.let { requestCode ->
                    builder.bluetoothTitle?.let { bluetoothTitle ->
                        builder.bluetoothMessage?.let { message ->
                            BluetoothPermissions.ensureBluetoothPermissions(
                                context,
                                requestCode,
                                bluetoothTitle,
                                message
                            )
                            return
                        }
                    }
                }
                // Reached when the Bluetooth values are incomplete; this throws if the location
                // values are also missing, so a flow built with neither fails here.
                showLocationPermissionRationale(context)
            }

            override fun showLocationPermissionRationale(context: AppHost) {
                // Unlike the Bluetooth step there is no further fallback, so all three location
                // values are required.
                builder.locationRequestCode?.let { requestCode ->
                    builder.locationTitle?.let { title ->
                        builder.locationMessage?.let { message ->
                            BluetoothPermissions.ensureLocationPermissions(
                                context,
                                requestCode,
                                title,
                                message
                            )
                            return
                        }
                    }
                }
                throw IllegalArgumentException("Must supply locationPermission messaging strings in builder or override method")
            }

            override fun showEnableLocationDialog(context: AppHost) {
                // withEnableDialog sets all three strings together, so this succeeds once that
                // setter has run; the button code may still be null.
                builder.enableMessage?.let { message ->
                    builder.enablePositive?.let { positive ->
                        builder.enableNegative?.let { negative ->
                            BluetoothPermissions.showLocationSettingsDialog(
                                context,
                                message,
                                positive,
                                negative,
                                builder.enableButtonCode
                            ) { notifyResult(context, PreReqStatus.USER_REJECTED_LOCATION_ENABLE) }
                            return
                        }
                    }
                }
                throw IllegalArgumentException("Must supply enableLocation messaging strings in builder or override method")
            }

            override fun shouldShowRationale(context: AppHost): Boolean {
                // Shows an app settings dialog once withLocationPermissionDialog has been called,
                // reports USER_REJECTED_BLUETOOTH_PERMISSION through notifyResult from the
                // dialog's callback, and returns true; otherwise returns the default false without
                // showing anything.
                return builder.locationPermissionMessage?.let { message ->
                    builder.locationPermissionPositive?.let { settings ->
                        builder.locationPermissionNegative?.let { cancel ->
                            BluetoothPermissions.showAppSettingsDialog(
                                context,
                                message,
                                settings,
                                cancel,
                                builder.locationPermissionCode
                            ) { notifyResult(context, PreReqStatus.USER_REJECTED_BLUETOOTH_PERMISSION) }
                            return true
                        }
                    }
                } ?: super.shouldShowRationale(context)
            }

            override fun notifyResult(context: AppHost, result: PreReqStatus) {
                // invoke returns Unit, which is non-null, so the run block executes only when no
                // callback was set.
                builder.callback?.invoke(result) ?: run {
                    // The type check smart-casts the host so onRetry can be called; hosts that do
                    // not implement PreReqCallback fall to the interface default, which does
                    // nothing.
                    if (context is PreReqChecker.PreReqCallback) {
                        context.onRetry(result)
                    } else {
                        super.notifyResult(context, result)
                    }
                }
            }
        }
    }
}
