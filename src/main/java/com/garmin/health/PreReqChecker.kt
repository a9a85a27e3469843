/*
 * Checks Bluetooth and location prerequisites and asks the PermissionFlow to prompt for the one
 * that is missing. resolve reports that gap as a ScanResultCode, or null when nothing is missing.
 * When a prompt returns, the host passes its request code to handleRequestResult, which maps it to
 * a PreReqStatus and reruns resolve once the prompted item is in place. The callback variants
 * route these outcomes to a PreReqCallback.
 */
package com.garmin.health

/**
 * Checks that all requirements (Bluetooth, Location, Permissions) are met.
 */
class PreReqChecker(private val callback: PermissionFlow) {
  /**
   * Built on first use by invoking PreReqLoggerProvider.
   */
  private val logger by lazy(PreReqLoggerProvider)

  /**
   * This method verifies that all prerequisites are met and returns a [ScanResultCode] if not. It
   * presents the appropriate prompts depending on what is missing.
   */
  fun resolve(context: AppHost): ScanResultCode? =
      when (BluetoothAvailabilityChecker.checkBluetoothAvailability(logger, context.context) ?:
          return null) {
        // Each call prompts for only the single status the availability check reports and returns
        // its reason at once; the outcome arrives later through handleRequestResult.
        PermissionStatus.BLUETOOTH_NO_PERMISSION -> {
          callback.requestPermissions(context)
          PermissionStatus.BLUETOOTH_NO_PERMISSION.reason
        }

        PermissionStatus.BLUETOOTH_NOT_ENABLED -> {
          callback.requestBluetoothEnable(context)
          PermissionStatus.BLUETOOTH_NOT_ENABLED.reason
        }

        PermissionStatus.LOCATION_NO_PERMISSION -> {
          callback.showLocationPermissionRationale(context)
          PermissionStatus.LOCATION_NO_PERMISSION.reason
        }

        PermissionStatus.LOCATION_NOT_ENABLED -> {
          callback.requestEnableLocation(context)
          PermissionStatus.LOCATION_NOT_ENABLED.reason
        }
      }

  /**
   * A null from resolve means nothing is missing; any code becomes the failure.
   */
  fun resolveWithCallback(context: AppHost, callback: PreReqCallback) {
    when (val failure = resolve(context)) {
      null -> callback.onSuccess()
      else -> callback.onFailure(failure)
    }
  }

  /**
   * Returns false only for a request code the flow does not own, so the host can route it
   * elsewhere; a known code reaches exactly one callback method.
   */
  fun handleResultWithCallback(
      context: AppHost,
      requestCode: Int,
      callback: PreReqCallback
  ): Boolean {
    when (val result = handleRequestResult(context, requestCode)) {
      null -> return false

      else -> {
        if (result == PreReqStatus.RESOLVED) {
          callback.onSuccess()
        } else if (result.hasScanResult) {
          // The non-null assertion relies on hasScanResult; statuses without a scan result go to
          // onRetry.
          callback.onFailure(result.toScanResult!!)
        } else {
          callback.onRetry(result)
        }
        return true
      }
    }
  }

  /**
   * This method processes the result of the permission and bluetooth enable requests and either
   * returns a status telling that a request is still in progress, returns a failure status, or
   * resolves the prerequisites again.
   *
   * Returns null when the request code is unknown.
   */
  fun handleRequestResult(context: AppHost, requestCode: Int): PreReqStatus? {
      // A branch yields null when the prompted item is now in place, and the trailing elvis reruns
      // resolve, which may start the next prompt. For example, once Bluetooth is enabled but
      // location is off, resolve asks to enable location and fromScanResult turns that code into
      // the returned status.
      return when (requestCode) {
        callback.getEnableRequestCode() -> {
          if (!BluetoothPermissions.isBluetoothEnabled()) {
            logger.error("handleBluetoothEnableResult: BT still not enabled")
            // While the flow still wants a rationale shown, the request counts as in progress, not
            // as a rejection.
            if (callback.shouldShowRationale(context)) PreReqStatus.BLUETOOTH_RESOLVE_IN_PROGRESS
            else PreReqStatus.USER_REJECTED_BLUETOOTH_ENABLE
          } else null
        }

        callback.getLocationRequestCode() -> {
          if (!BluetoothPermissions.isBluetoothEnabled()) {
            logger.error("handleBluetoothDeniedResult: BT still not enabled")
            PreReqStatus.USER_REJECTED_BLUETOOTH_ENABLE
          } else null
        }

        callback.getEnableButtonCode() -> {
          if (!BluetoothPermissions.isLocationEnabled(context.context)) {
            logger.error("handleLocationEnableResult: Location still not enabled")
            PreReqStatus.USER_REJECTED_LOCATION_ENABLE
          } else null
        }

        callback.getLocationPermissionCode() -> {
          when {
            BluetoothPermissions.hasLocationPermission(context.context) -> null
            // A recorded denial is final; otherwise handlePermissionRequest decides, true keeping
            // the request in progress and false ending it as not enabled.
            BluetoothPermissions.wasLocationPermissionDenied(context) -> {
              logger.error("handleLocationPermissionResult: Location permission wasn't enabled")
              PreReqStatus.USER_REJECTED_LOCATION_PERMISSION
            }

            callback.handlePermissionRequest(context) -> {
              PreReqStatus.LOCATION_RESOLVE_IN_PROGRESS
            }

            else -> PreReqStatus.USER_DID_NOT_ENABLE_LOCATION_PERMISSION
          }
        }

        callback.getSettingsCode() -> {
          if (!BluetoothPermissions.hasLocationPermission(context.context)) {
            logger.error("handleLocationDeniedResult: Location permission still not enabled")
            PreReqStatus.USER_DID_NOT_ENABLE_LOCATION_PERMISSION
          } else null
        }

        callback.getBluetoothRequestCode() -> {
          when {
            BluetoothPermissions.hasBluetoothPermissions(context.context) -> null
            BluetoothPermissions.wasBluetoothPermissionDenied(context) -> {
              logger.error(
                  "handleBluetoothScanPermissionResult: Bluetooth permission wasn't enabled")
              PreReqStatus.USER_REJECTED_BLUETOOTH_PERMISSION
            }

            callback.handlePermissionRequest(context) -> {
              // if we're still missing a permission, just wait for the next handler
              return PreReqStatus.BLUETOOTH_RESOLVE_IN_PROGRESS
            }

            else -> {
              logger.error(
                  "handleBluetoothScanPermissionResult: Bluetooth permission wasn't enabled")
              PreReqStatus.USER_REJECTED_BLUETOOTH_PERMISSION
            }
          }
        }

        callback.getLocationPermissionRequestCode() -> {
          if (!BluetoothPermissions.hasBluetoothPermissions(context.context)) {
            logger.error("handleBluetoothPermissionDeniedResult: Bluetooth permission still not enabled")
            PreReqStatus.USER_REJECTED_BLUETOOTH_PERMISSION
          } else null
        }

        else -> return null
      } ?: PreReqStatus.fromScanResult(resolve(context))
  }

  /**
   * Receives the outcome: success, a retryable status, or a final failure, which implementers may
   * leave as the no-op default.
   */
  interface PreReqCallback {
    /**
     * Called when the prerequisites are met.
     */
    fun onSuccess()

    fun onRetry(status: PreReqStatus)

    /**
     * Called when the prerequisite could not be resolved.
     */
    fun onFailure(failure: ScanResultCode): Unit = Unit
  }
}
