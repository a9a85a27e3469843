package com.garmin.android.lib.connectdevicesync;

import android.util.SparseArray;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *  Constants related to Device Sync Manager
 */
public final class SyncConstants {

    // Hide constructor
    private SyncConstants(){}

    /**
     *  All sync-related service actions use this prefix
     */
    public final static String SYNC_PREFIX = "SYNC_";

    /**
     * All file digest hashes must use this prefix
     */
    public final static String SYNC_HASH_PREFIX = "SYNC#";

    /**
     * Describes the status of a file as a result of sync
     *
     */
    public enum FileSyncStatus {
        /**
         * getValue returns these strings rather than the constant names. Code that stores or
         * compares them depends on the exact text.
         */
        RECEIVED("received"),
        ERROR("error_sync");

        private final String value;

        private FileSyncStatus(String newValue) {
           value = newValue; 
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Reasons for a sync being denied
     *
     */
    public enum SyncDeniedReason {
        /**
         * These name the reasons a manual sync is refused. One of them is expected with
         * ACTION_SYNC_REQUEST_DENIED under EXTRA_SYNC_REQUEST_STATUS.
         */
        DENIED_DEVICE_HANDSHAKE_NOT_COMPLETED,
        DENIED_SYNC_CURRENTLY_IN_PROGRESS,
        DENIED_INVALID_USER_CREDENTIAL,
        DENIED_DEVICE_NOT_CONNECTED,
        DENIED_NO_INTERNET_CONNECTIVITY,
        DENIED_APP_WILL_HANDLE_SYNC
    }

    // Constants related to uploading
    public static final String UPLOADS_PATH = "/uploads";
    /**
     * This is a subdirectory of UPLOADS_PATH, as is REGULAR_UPLOADS_PATH, so changing the parent
     * means changing both of them too.
     */
    public static final String GUARANTEED_UPLOADS_PATH = "/uploads/guaranteed";

    /**
     * All non-guaranteed uploads should be transferred to this directory, 
     * unless otherwise explicitly specified
     */
    public static final String REGULAR_UPLOADS_PATH = "/uploads/regular";

    // Constants related to downloading
    public static final String DOWNLOADS_PATH = "/downloads";

    /**
     * Every prefixed broadcast key is this package name followed by the key's own name. Changing
     * it changes every action and extra string that is built from it.
     */
    private static final String PACKAGE_PREFIX = "com.garmin.android.lib.connectdevicesync.";

    /**
     * A receiver reports one of these for a failed ACTION_FILE_READY transfer. DEFAULT_FAILURE
     * covers any case that has no more specific entry.
     */
    public enum FileTransferError {

        FILE_NOT_FOUND,
        FILE_IO_EXCEPTION,
        CAN_NOT_READ_FROM_FILE,
        FILE_DATA_TRANSFER_FAILED,

        /** 
         * The ACTION_FILE_READY broadcast receiver should return this failure 
         * if, during the data transfer process, they discover that the remote 
         * device has disconnected.  This is distinct from 
         * FILE_DATA_TRANSFER_FAILED because it indicates a known failure 
         * scenario.
         */
        REMOTE_DEVICE_DISCONNECTED,

        /**
         * The ACTION_FILE_READY broadcast receiver should return this failure
         * if the remote device has sent an ABORT FILE TRANSFER response
         */
        REMOTE_DEVICE_ABORT_FILE_TRANSFER,

        /**
         * The ACTION_FILE_READY broadcast receiver should return this failure
         * if the remote device has sent an CRC ERROR response
         */
        REMOTE_DEVICE_CRC_ERROR,

        /**
         * The ACTION_FILE_READY broadcast receiver should return this failure
         * if the remote device has sent an ERROR NOT ENOUGH SPACE response
         */
        REMOTE_DEVICE_NOT_ENOUGH_SPACE,

        /**
         * The ACTION_FILE_READY broadcast receiver should return this failure
         * if the remote device has sent an ERROR CAN NOT CREATE FILE response
         */
        REMOTE_DEVICE_CAN_NOT_CREATE_FILE,

        /**
         * The ACTION_FILE_READY broadcast receiver should return this failure
         * if the remote device has sent an ERROR CAN NOT WRITE TO FILE response
         */
        REMOTE_DEVICE_CAN_NOT_WRITE_TO_FILE,

        /**
         * The ACTION_FILE_READY broadcast receiver should return this failure
         * if the remote device has sent an ERROR NOT READY response
         */
        REMOTE_DEVICE_NOT_READY,

        /**
         * The ACTION_FILE_READY broadcast receiver should return this failure
         * if the remote device has sent an ERROR INVALID REQUEST response
         */
        REMOTE_DEVICE_INVALID_REQUEST,

        /**
         * The ACTION_FILE_READY broadcast receiver should return this failure
         * if the remote device has sent an ERROR NO SLOTS FOR FILE TYPE response
         */
        REMOTE_DEVICE_NO_SLOTS_FOR_FILE_TYPE,

        /**
         * The ACTION_FILE_READY broadcast receiver should return this failure
         * if the remote device has sent an ERROR NOT ENOUGH SPACE FOR FILE TYPE response
         */
        REMOTE_DEVICE_NOT_ENOUGH_SPACE_FOR_FILE_TYPE,

        /**
         * The ACTION_FILE_READY broadcast receiver should return this failure
         * if the remote device has sent an ERROR SILENT SYNC PAUSED response
         */
        REMOTE_DEVICE_SILENT_SYNC_PAUSED,

        /**
         * This is the catch-all for failures that match none of the entries above.
         */
        DEFAULT_FAILURE
    }

    public enum SyncFailureReason {

        /**
         * DEFAULT uses -1 so it cannot clash with the 100-based codes, yet it carries the same
         * message as SERVER_ENDPOINTS_NOT_FOUND. Use getFailureCode, not getValue, to tell the two
         * apart.
         */
        DEFAULT(-1, "server end points are not available"),
        SERVER_ENDPOINTS_NOT_FOUND(100, "server end points are not available"),
        INVALID_SERVER_ENDPOINT(101, "Invalid server endpoint"), 
        SERVER_PROCESS_TOO_LONG(102, " Server process is too long"), 
        SERVER_PROCESS_TIMEOUT(103, "Server process timed out"), 
        NO_RESPONSE_ON_UPLOAD_CONFIG(104, "No response on upload config"), 
        OMT_EXCEPTION_MESSAGE(105, "OMT exception"), 
        EMPTY_SERVER_ENDPOINTS_DEFINITION(106, "Empty server endpoint definition"),
        TEMP_FILE_READ_FAILED(107, "Temp file read failed"), 
        DOWNLOAD_QUEUE_BROWSE_FAILED(108, "Download queue browse failed"), 
        DEVICE_MESSAGE_DOWNLOAD_FAILED(109, "Device message download failed"), 
        INVALID_MESSAGE_DOWNLOAD_RESPONSE(110, "Invalid message download response"), 
        FIT_FILE_CONTENT_NOT_FOUND(111, "Fit file content not found"), 
        INVALID_SOFTWARE_UPDATE_FILE_URL(112, "Invalid software updare file url"),
        SOFTWARE_UPDATE_FILE_DOWNLOAD_FAILED(113, "Software update file download failed"),
        CONTENT_DOES_NOT_EXIST(114, "Content does not exist"),
        TEMP_FILE_WRITE_FAILED(115, "Temp file write failed"),

        /**
         * Codes continue in sequence. getFailureCode is what goes out with the overall failure
         * broadcast, so existing numbers must not be reused or renumbered.
         */
        INVALID_USER_CREDENTIAL(116, "Invalid user credential"),
        SERVER_FAILURE_RESPONSE_RECEIVED(117, "Server failure response received"),
        UNEXPECTED_SERVER_RESPONSE(118, "Unexpected server response"),
        EMPTY_SERVER_RESPONSE(119, "Empty server response"),
        JSON_EXCEPTION(120, "JSON exception"),
        NO_NETWORK_CONNECTIVITY(121, "No network connectivity"),
        REMOTE_DEVICE_EXCEPTION(122, "Remote device exception"),
        INTERNAL_EXCEPTION(123, "Internal exception"),
        SYNC_CANCELLED(124, "Sync cancelled"),

        SYNC_NOT_ENABLED(125, "Sync not enabled"),
        SYNC_STATUS_CHECK_FAILED(126, "Sync Status API check failed"),

        SOFTWARE_UPDATE_FILE_DOWNLOAD_CANCELLED(127, "Software update file download cancelled");

        /**
         * These tags are public, static and not final, so any caller can reassign them, and
         * getErrorTag returns whatever they hold at that moment.
         */
        public static String APP_ERROR_TAG = "APP";
        public static String DEVICE_ERROR_TAG = "DEVICE";
        public static String SERVER_ERROR_TAG = "SERVER";

        private String exceptionDetails;

        private int failureCode;
        private final String value;

        /**
         * Enum constants are single shared instances, so exceptionDetails is one mutable slot per
         * reason for the whole process. A value set by one sync stays visible to every later
         * reader of that constant until it is overwritten.
         */
        private SyncFailureReason(int code, String value) {
            this.failureCode = code;
            this.value = value;
            this.exceptionDetails = null;
        }

        public String getExceptionDetails() {
            return exceptionDetails;
        }

        public int getFailureCode() {
            return this.failureCode;
        }

        public String getValue() {
            return value;
        }

        /**
         * This changes the shared constant, not a per-failure copy. Two failures that report the
         * same reason overwrite each other's details.
         */
        public void setExceptionDetails(String exceptionDetails) {
            this.exceptionDetails = exceptionDetails;
        }

        /**
         * Groups a reason by where it came from. Every reason not listed here, including DEFAULT
         * and the temp file, FIT content and software download reasons, falls through to
         * DEVICE_ERROR_TAG. A new constant is therefore tagged DEVICE unless it is added to a
         * case. A null argument throws NullPointerException from the switch.
         */
        public static String getErrorTag(SyncFailureReason failure) {

            switch(failure) {

                case SERVER_ENDPOINTS_NOT_FOUND:
                case INVALID_SERVER_ENDPOINT:
                case SERVER_PROCESS_TOO_LONG:
                case SERVER_PROCESS_TIMEOUT:
                case NO_RESPONSE_ON_UPLOAD_CONFIG:
                case OMT_EXCEPTION_MESSAGE:
                case EMPTY_SERVER_ENDPOINTS_DEFINITION:
                case INVALID_USER_CREDENTIAL:
                case SERVER_FAILURE_RESPONSE_RECEIVED:
                case UNEXPECTED_SERVER_RESPONSE:
                case EMPTY_SERVER_RESPONSE:
                case DOWNLOAD_QUEUE_BROWSE_FAILED:
                case DEVICE_MESSAGE_DOWNLOAD_FAILED:
                case INVALID_SOFTWARE_UPDATE_FILE_URL:
                case NO_NETWORK_CONNECTIVITY:
                case SYNC_NOT_ENABLED:
                case SYNC_STATUS_CHECK_FAILED:
                    return SERVER_ERROR_TAG;
                case SYNC_CANCELLED:
                case INTERNAL_EXCEPTION:
                    return APP_ERROR_TAG;
                default:
                    return DEVICE_ERROR_TAG;
            }
        }

        /**
         * Matches the constant name, such as "JSON_EXCEPTION", not the text from getValue(), and
         * the match is case-sensitive. valueOf throws IllegalArgumentException for an unknown name
         * and NullPointerException for null. Both are swallowed, so the caller gets
         * defaultFailureReason, which may itself be null.
         */
        public static SyncFailureReason parseOrDefault(String name, SyncFailureReason defaultFailureReason) {

            SyncFailureReason reason = null;
            try {
                reason = SyncFailureReason.valueOf(name);
            } catch (Exception e) { }
            if (reason == null) {
                reason = defaultFailureReason;
            }
            return reason;
        }
    }

    /**
     *  Provides intent keys for sync broadcasts
     *
     */
    public final class SyncBroadcastKeys {

        /**
         * Total download failure count
         */
        public final static String EXTRA_DOWNLOAD_PARTIAL_FAILURE_COUNT = PACKAGE_PREFIX + "EXTRA_DOWNLOAD_PARTIAL_FAILURE_COUNT";

        /**
         * Source of first download failure
         */
        public final static String EXTRA_DOWNLOAD_FAILURE_SOURCE = PACKAGE_PREFIX + "EXTRA_DOWNLOAD_FAILURE_SOURCE";

        /**
         * First download failure reason
         */
        public final static String EXTRA_DOWNLOAD_FAILURE_TYPE = PACKAGE_PREFIX + "EXTRA_DOWNLOAD_FAILURE_TYPE";

        /**
         * First download failure details
         */
        public final static String EXTRA_DOWNLOAD_FAILURE_DETAIL = PACKAGE_PREFIX + "EXTRA_DOWNLOAD_FAILURE_DETAIL";

        /**
         * First download failure stack trace
         */
        public final static String EXTRA_DOWNLOAD_FAILURE_TRACE = PACKAGE_PREFIX + "EXTRA_DOWNLOAD_FAILURE_TRACE";

        public final static String EXTRA_SOFTWARE_TRANSFER_RESULT = PACKAGE_PREFIX + "EXTRA_SOFTWARE_TRANSFER_RESULT";

        public final static String EXTRA_TIME_SYNC_STATUS = PACKAGE_PREFIX + "EXTRA_TIME_SYNC_STATUS";
        public final static String EXTRA_TIME_SYNC_FAILURE_TYPE = PACKAGE_PREFIX + "EXTRA_TIME_SYNC_FAILURE_TYPE";
        public final static String EXTRA_TIME_SYNC_FAILURE_DETAIL = PACKAGE_PREFIX + "EXTRA_TIME_SYNC_FAILURE_DETAIL";
        public final static String EXTRA_TIME_SYNC_FAILURE_TRACE = PACKAGE_PREFIX + "EXTRA_TIME_SYNC_FAILURE_TRACE";

        public final static String EXTRA_DEVICE_SYNC_FINISH_TIME = PACKAGE_PREFIX + "EXTRA_DEVICE_SYNC_FINISH_TIME";

        public final static String EXTRA_EXECUTION_WARNING = PACKAGE_PREFIX + "EXTRA_EXECUTION_WARNING";

        // Action for indicating that a manual sync request has been denied
        public final static String ACTION_SYNC_REQUEST_DENIED = PACKAGE_PREFIX + "ACTION_SYNC_REQUEST_DENIED";
        /**
         * This carries the reason the sync request was refused, sent with
         * ACTION_SYNC_REQUEST_DENIED.
         */
        public final static String EXTRA_SYNC_REQUEST_STATUS = PACKAGE_PREFIX + "EXTRA_SYNC_REQUEST_STATUS";

        /**
         * This flag indicates whether the SyncLib is allowed to download and install 
         * software updates when it discovers one is available.
         * @deprecated
         * Not in use, see {@link SyncConstants.SyncBroadcastKeys#EXTRA_SOFTWARE_UPDATE_MODE}
         */
        @Deprecated
        public final static String EXTRA_SUPPRESS_SOFTWARE_DOWNLOAD = PACKAGE_PREFIX + "EXTRA_SUPPRESS_SOFTWARE_DOWNLOAD";

        /**
         * Value flag indicates whether the SyncLib is allowed to download 
         * and install software updates when it discovers one is available.
         * By default, it is set to "normal" which downloads software updates when avaiable.
         * If set to "block", then we won't watchfor any software updates.
         * If "force", then we will force a software update
         */
        public final static String EXTRA_SOFTWARE_UPDATE_MODE = PACKAGE_PREFIX + "EXTRA_SOFTWARE_UPDATE_MODE";

        /**
         * SyncLib is processing a downloaded file right now
         */
        public final static String ACTION_FILE_PROCESSING_STARTED = PACKAGE_PREFIX + "ACTION_FILE_PROCESSING_STARTED";

        /**
         * SyncLib finished running file processing
         */
        public final static String ACTION_FILE_PROCESSING_FINISHED = PACKAGE_PREFIX + "ACTION_FILE_PROCESSING_FINISHED";

        /**
         * Contains the type of file that is being processed.
         */
        public final static String EXTRA_FILE_DATA_TYPE = PACKAGE_PREFIX + "EXTRA_FILE_DATA_TYPE";

        /**
         * Contains an additional sub-type of the file that is being processed, if any.
         * Not all files will have subtypes.
         */
        public final static String EXTRA_FILE_DATA_SUB_TYPE = PACKAGE_PREFIX + "EXTRA_FILE_DATA_SUB_TYPE";

        /**
         * SyncLib is processing a downloaded message right now
         */
        public final static String ACTION_MESSAGE_PROCESSING_STARTED = PACKAGE_PREFIX + "ACTION_MESSAGE_PROCESSING_STARTED";

        /**
         * SyncLib finished running message processing
         */
        public final static String ACTION_MESSAGE_PROCESSING_FINISHED = PACKAGE_PREFIX + "ACTION_MESSAGE_PROCESSING_FINISHED";

        /**
         * Extra for the type of the message
         */
        public final static String EXTRA_MESSAGE_TYPE = PACKAGE_PREFIX + "EXTRA_MESSAGE_TYPE";

        /**
         * Extra for the id of the message
         */
        public final static String EXTRA_MESSAGE_ID = PACKAGE_PREFIX + "EXTRA_MESSAGE_ID";

        /**
         * Inform the UI that the application installation failed.
         *
         */
        public final static String ACTION_APP_INSTALLATION_FAILED = PACKAGE_PREFIX + "action.ACTION_APP_INSTALLATION_FAILED";

        /**
         * A Reason Code identifying the reason of failure
         */
        public final static String EXTRA_APP_INSTALL_FAILURE_REASON = PACKAGE_PREFIX + "extra.EXTRA_APP_INSTALL_FAILURE_REASON";

        public final static String ACTION_DEVICE_SYNC_STARTED = PACKAGE_PREFIX + "ACTION_DEVICE_SYNC_STARTED";

        public final static String EXTRA_DOWNLOAD_BITMASK = PACKAGE_PREFIX + "EXTRA_DOWNLOAD_BITMASK";

        public final static String ACTION_DEVICE_SYNC_TRANSFER_PROGRESS = PACKAGE_PREFIX + "ACTION_DEVICE_SYNC_TRANSFER_PROGRESS";

        public final static String EXTRA_TOTAL_PROGRESS_BY_FILE_SIZE = PACKAGE_PREFIX + "EXTRA_TOTAL_PROGRESS_BY_FILE_SIZE";

        public final static String EXTRA_PROCESSING_SOFTWARE_UPDATE = PACKAGE_PREFIX + "EXTRA_PROCESSING_SOFTWARE_UPDATE";

        public final static String ACTION_DEVICE_SYNC_FINISHED = PACKAGE_PREFIX + "ACTION_DEVICE_SYNC_FINISHED";

        public final static String EXTRA_OVERALL_STATUS = PACKAGE_PREFIX + "EXTRA_OVERALL_STATUS";

        /**
         * This carries a SyncFailureReason failure code, such as 121 for NO_NETWORK_CONNECTIVITY.
         */
        public final static String EXTRA_OVERALL_FAILURE_CODE = PACKAGE_PREFIX + "EXTRA_OVERALL_FAILURE_CODE";

        /**
         * An optional extra key which details the upload error code returned by
         * the server.
         */ 
        public final static String EXTRA_SPECIAL_CASE_RESPONSE_ERROR_CODE = PACKAGE_PREFIX + "extra.EXTRA_SPECIAL_CASE_RESPONSE_ERROR_CODE";

        public final static String EXTRA_UPLOAD_STATUS = PACKAGE_PREFIX + "EXTRA_UPLOAD_STATUS";

        public final static String EXTRA_UPLOAD_SUCCESS_REASON = PACKAGE_PREFIX + "EXTRA_UPLOAD_SUCCESS_REASON";

        public final static String EXTRA_UPLOAD_FAILURE_SOURCE = PACKAGE_PREFIX + "EXTRA_UPLOAD_FAILURE_SOURCE";
        public final static String EXTRA_UPLOAD_FAILURE_TYPE = PACKAGE_PREFIX + "EXTRA_UPLOAD_FAILURE_TYPE";
        public final static String EXTRA_UPLOAD_FAILURE_DETAIL = PACKAGE_PREFIX + "EXTRA_UPLOAD_FAILURE_DETAIL";
        public final static String EXTRA_UPLOAD_FAILURE_TRACE = PACKAGE_PREFIX + "EXTRA_UPLOAD_FAILURE_TRACE";

        public final static String EXTRA_DOWNLOAD_STATUS = PACKAGE_PREFIX + "EXTRA_DOWNLOAD_STATUS";
        public final static String EXTRA_DOWNLOAD_SUCCESS_REASON = PACKAGE_PREFIX + "EXTRA_DOWNLOAD_SUCCESS_REASON";

        public final static String EXTRA_REMOTE_DEVICE_ID = PACKAGE_PREFIX + "EXTRA_REMOTE_DEVICE_ID";
        /**
         * Unlike the keys around it, this one does not use PACKAGE_PREFIX. Senders and receivers
         * must use this exact literal.
         */
        public final static String EXTRA_REMOTE_DEVICE_UNIT_ID = "com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_UNIT_ID";
        public final static String EXTRA_REMOTE_DEVICE_MAC_ADDRESS = PACKAGE_PREFIX + "EXTRA_REMOTE_DEVICE_MAC_ADDRESS";
        public final static String EXTRA_REMOTE_DEVICE_FULL_NAME = PACKAGE_PREFIX + "EXTRA_REMOTE_DEVICE_FULL_NAME";

        public final static String EXTRA_PROGRESS_VISIBILITY = PACKAGE_PREFIX + "EXTRA_PROGRESS_VISIBILITY";

        /**
         * These two keys have no package prefix at all, so they are the bare names.
         */
        public final static String EXTRA_GC_SERVER_RESULT = "EXTRA_GC_SERVER_RESULT";
        public final static String EXTRA_GC_SERVER_RESPONSE_CODE = "EXTRA_GC_SERVER_RESPONSE_CODE";

        /**
         * This key uses another package's prefix, so it must stay identical to the string used on
         * the other side.
         */
        public final static String EXTRA_SOURCE_PACKAGE = "com.garmin.android.deviceinterface.utils.EXTRA_SOURCE_PACKAGE";
    }

    /**
     * Values for the software update mode
     *
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TransferPolicy {
        /**
         * These are the values for EXTRA_SOFTWARE_UPDATE_MODE. With SOURCE retention the
         * annotation is gone at runtime, and only the string constants remain.
         */
        String NORMAL_MODE = "Normal";
        String BLOCK_MODE = "Block";
        String FORCE_MODE = "Force";
    }

    /**
     *  Provides intent keys for file-ready broadcasts
     *
     */
    final public static class FileReadyBroadcastKeys {
        public final static String ACTION_FILE_READY = PACKAGE_PREFIX + "ACTION_FILE_READY";

        public final static String EXTRA_SYNC_DEVICE_PROFILE = PACKAGE_PREFIX + "EXTRA_SYNC_DEVICE_PROFILE";

        public final static String EXTRA_ITEM_ID = PACKAGE_PREFIX + "EXTRA_ITEM_ID";
        public final static String EXTRA_FILE_SIZE = PACKAGE_PREFIX + "EXTRA_FILE_SIZE";
        /**
         * This is the same string as SyncBroadcastKeys.EXTRA_FILE_DATA_TYPE, so an extra put under
         * either constant is read by both.
         */
        public final static String EXTRA_FILE_DATA_TYPE = PACKAGE_PREFIX + "EXTRA_FILE_DATA_TYPE";
        /**
         * This is the same string as SyncBroadcastKeys.EXTRA_FILE_DATA_SUB_TYPE.
         */
        public final static String EXTRA_FILE_DATA_SUB_TYPE = PACKAGE_PREFIX + "EXTRA_FILE_DATA_SUB_TYPE";

        /**
         * This string differs from SyncBroadcastKeys.EXTRA_DOWNLOAD_BITMASK by the extra
         * underscore, so the two are separate keys and cannot be used interchangeably.
         */
        public final static String EXTRA_DOWNLOAD_BIT_MASK = PACKAGE_PREFIX + "EXTRA_DOWNLOAD_BIT_MASK";
    }

    /**
     * Provides intent keys for upload/download broadcasts
     */
    public final class TransferBroadcastKeys {
        /**
         * These keys are package-private and insert an "action." or "extra." segment after
         * PACKAGE_PREFIX. They only match strings built the same way.
         */
        static final String ACTION_UPLOAD_PREPARED = PACKAGE_PREFIX + "action.ACTION_UPLOAD_PREPARED";
        static final String ACTION_UPLOAD_EXECUTED = PACKAGE_PREFIX + "action.ACTION_UPLOAD_EXECUTED";
        static final String ACTION_UPLOAD_DEVICE_TRANSFER_PROGRESS = PACKAGE_PREFIX + "action.ACTION_UPLOAD_DEVICE_TRANSFER_PROGRESS";
        static final String ACTION_UPLOAD_CANCELLED = PACKAGE_PREFIX + "action.ACTION_UPLOAD_CANCELLED";

        static final String ACTION_DOWNLOAD_PREPARED = PACKAGE_PREFIX + "action.ACTION_DOWNLOAD_PREPARED";
        static final String ACTION_DOWNLOAD_EXECUTED = PACKAGE_PREFIX + "action.ACTION_DOWNLOAD_EXECUTED";
        static final String ACTION_DOWNLOAD_DEVICE_TRANSFER_PROGRESS = PACKAGE_PREFIX + "action.ACTION_DOWNLOAD_DEVICE_TRANSFER_PROGRESS";

        static final String ACTION_DOWNLOAD_SOFTWARE_UPDATE_TRANSFER_START = PACKAGE_PREFIX + "action.ACTION_DOWNLOAD_SOFTWARE_UPDATE_TRANSFER_START";
        static final String ACTION_DOWNLOAD_SOFTWARE_UPDATE_TRANSFER_COMPLETE = PACKAGE_PREFIX + "action.ACTION_DOWNLOAD_SOFTWARE_UPDATE_TRANSFER_COMPLETE";

        static final String ACTION_CANCELLED = PACKAGE_PREFIX + "action.ACTION_CANCELLED";

        static final String EXTRA_NAME_FILE_NAME = PACKAGE_PREFIX + "extra.EXTRA_NAME_FILE_NAME";

        static final String EXTRA_NAME_TOTAL_FILE_SIZE = PACKAGE_PREFIX + "extra.EXTRA_NAME_TOTAL_FILE_SIZE";
        static final String EXTRA_NAME_CUMULATIVE_FILE_SIZE = PACKAGE_PREFIX + "extra.EXTRA_NAME_CUMULATIVE_FILE_SIZE";

        static final String EXTRA_NAME_TOTAL_FILE_COUNT = PACKAGE_PREFIX + "extra.EXTRA_NAME_TOTAL_FILE_COUNT";
        static final String EXTRA_NAME_CUMULATIVE_FILE_COUNT = PACKAGE_PREFIX + "extra.EXTRA_NAME_CUMULATIVE_FILE_COUNT";

        static final String EXTRA_NAME_FAILURE_REASON = PACKAGE_PREFIX + "extra.EXTRA_NAME_FAILURE_REASON";
    }

    /**
     * Enum for specifying visibility of transfer progress
     *
     */
    public enum ProgressVisibility {
        /**
         * Progress is shown initially when we find
         * data for download and intended to show it
         * until download is finished.
         */
        SHOW_PROGRESS_ONLY_WHEN_FILES_FOUND(0),

        /**
         * Progress is shown immediately once sync begins
         */
        ALWAYS_SHOW_PROGRESS(1),

        /**
         * No progress is shown at all.
         */
        INVISIBLE(2);

        private final int value;

        ProgressVisibility(int value) {
            this.value= value;
        }

        /**
         * Maps the numeric value back to its constant, for example 2 to INVISIBLE. It is sized to
         * the number of constants. Enum static fields are initialised after the constants exist,
         * so values() is already complete when the static block below runs.
         */
        private static final SparseArray<ProgressVisibility> lookupByValue= new SparseArray<>(values().length);

        static {
            // Each numeric value must be unique. A duplicate would silently replace the earlier
            // entry in the map.
            for (ProgressVisibility visibility : values()) {
                lookupByValue.put(visibility.value, visibility);
            }
        }

        /**
         * The narrowing cast keeps only the low 8 bits. The current values 0 to 2 fit, but any
         * value above 127 would come out negative.
         */
        public byte getValueByte() {
            return (byte)value;
        }

        /**
         * Matches the constant name, such as "INVISIBLE", not the numeric value. A null or unknown
         * string makes valueOf throw, the exception is swallowed, and defaultType is returned,
         * which may itself be null.
         */
        public static ProgressVisibility parseOrDefault(String typeStr, ProgressVisibility defaultType) {
            ProgressVisibility type = null;
            try {
                type = ProgressVisibility.valueOf(typeStr);
            } catch (Exception e) { }
            if (type == null) {
                type = defaultType;
            }
            return type;
        }

    }

    /**
     * Defining flag used in Transfer State
     *
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TransferStateFlags {
        /**
         * With SOURCE retention the annotation adds no runtime check, so plain ints outside 0 to 2
         * are still accepted anywhere these flags are used.
         */
        int STATE_PENDING = 0;
        int STATE_RUNNING = 1;
        int STATE_DONE = 2;
    }

    /**
     * Defining flag indicating the state in which the platform can currently operate.
     * 
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SyncStateFlags {
        /**
         * These are plain ints with no runtime checking, in the same way as TransferStateFlags.
         */
        int STATE_IDLE = 0;
        int STATE_ACTIVE = 1;
        int STATE_PAUSED = 2;
    }

}
