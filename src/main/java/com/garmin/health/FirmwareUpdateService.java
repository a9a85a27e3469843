package com.garmin.health;

import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

/**
 * Each method takes a Kotlin Continuation and returns Object: either the result or the coroutine
 * suspension marker.
 */
public interface FirmwareUpdateService {
    ServerEnvironment getSessionProvider();

    Object downloadFileRequest(
            long deviceId,
            long fileId,
            String environmentName,
            String softwareVersion,
            Continuation<? super HttpResponse> continuation
    );

    Object uploadFile(
            long deviceId,
            String environmentName,
            ByteStream dataSource,
            String fileName,
            List<Pair<String, String>> headers,
            boolean failIfExists,
            String fileNameInEnvironment,
            Continuation<? super HttpResponse> continuation
    );

    Object deleteFile(long deviceId,
                      String environmentName,
                      String deviceRegistrationId,
                      Continuation<? super HttpResponse> continuation);

    Object getFileInfo(long deviceId,
                       String environmentName,
                       Continuation<? super HttpResponse> continuation);

    Object checkDeviceFirmwareUpdate(long deviceId,
                                     byte[] firmwareArray,
                                     boolean isOperator,
                                     boolean forceCheck,
                                     String softwareVersion,
                                     Continuation<? super DeviceSoftwareUpdateResponse> continuation
    ) throws SoftwareUpdateCheckException;

    Object renameFile(long deviceId,
                      String environmentName,
                      String oldName,
                      Continuation<? super HttpResponse> continuation);

    Object moveFile(long deviceId,
                    String environmentName,
                    String deviceRegistrationId,
                    Continuation<? super HttpResponse> continuation);

    public static final class DefaultImpls {
        /**
         * Fills in default arguments: each set bit in mask replaces the caller's value with its
         * default before the real call.
         */
        public static Object checkDeviceFirmwareUpdate$default(FirmwareUpdateService service, long deviceId, byte[] firmwareArray, boolean isOperator, boolean forceCheck, String softwareVersion, Continuation continuation, int mask, Object handler) throws SoftwareUpdateCheckException {
            // A non-null handler means a super call with defaults, which this path does not
            // support.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkDeviceFirmwareUpdate");
            } else {
                // Bit 4 is isOperator, bit 8 forceCheck and bit 16 softwareVersion; for example
                // mask 12 resets both flags to false.
                if ((mask & 4) != 0) {
                    isOperator = false;
                }

                if ((mask & 8) != 0) {
                    forceCheck = false;
                }

                if ((mask & 16) != 0) {
                    softwareVersion = null;
                }

                // deviceId, firmwareArray and the continuation are always passed through
                // unchanged.
                return service.checkDeviceFirmwareUpdate(deviceId, firmwareArray, isOperator, forceCheck, softwareVersion, continuation);
            }
        }
    }
}
