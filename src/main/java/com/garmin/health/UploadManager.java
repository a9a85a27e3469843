/*
 * Picks server endpoints for a device and uploads files to them. A lazily created singleton holds
 * an endpoint store, an immediate strategy, a guaranteed strategy and an optional delivery
 * override taken from ServerClient at construction. getAllowedEndpoints reads the store's endpoint
 * set, removes exclusions from a registered EndpointProvider or otherwise from ServerClient's data
 * callback, then keeps only the requested endpoints. upload resolves one endpoint per file type
 * and sub type, checks the file, and sends it through the override's sync item when there is one,
 * otherwise through the strategy matching the delivery type. shutdown clears both staging
 * directories and resets the override.
 */
package com.garmin.health;

import android.content.Context;
import android.text.TextUtils;

import com.garmin.android.lib.connectdevicesync.SyncConstants;

import java.io.File;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

public class UploadManager {

    private static final String TAG = "SYNC#UploadManager";

    /**
     * Built on the first getInstance call and kept afterwards; the Context given to later calls is
     * not used.
     */
    private static UploadManager instance;

    private final UploadEndpointConfig2 endpointStore;

    private final ImmediateUploadStrategy fileUploader;
    private final GuaranteedUploadStrategy batchUploader;
    private final DeviceFileProvider deliveryOverride;
    private final Logger logger;

    private UploadManager(Context context) {
        fileUploader = new ImmediateUploadStrategy(context);
        batchUploader = new GuaranteedUploadStrategy(context);
        // Fetched once here; when ServerClient supplies none, upload always falls through to the
        // two built-in strategies.
        deliveryOverride = ServerClient.getListener();
        if (deliveryOverride != null) {
            deliveryOverride.initialize(context);
        }

        endpointStore = UploadEndpointConfig2.getInstance(context);
        logger = LogManager.getLogger(TAG);
    }

    /**
     * Only the first call's context builds the instance; later calls return that instance whatever
     * context they pass.
     */
    public static UploadManager getInstance(Context context) {
        if (instance == null) {
            instance = new UploadManager(context);
        }

        return instance;
    }

    /**
     * Null until setEndpointProvider is called; while null, exclusions come from ServerClient's
     * data callback instead.
     */
    private EndpointProvider endpointProvider;

    /**
     * Fetch available endpoints and filter results based on the supplier and requester filters
     * @param deviceUnitId Remote device id
     * @return Set of available, consumer filtered endpoints
     * @throws ConnectDeviceSyncException if no endpoints are available for the device
     */
    public Set<String> getAllowedEndpoints(long deviceUnitId) throws ConnectDeviceSyncException {

        // The filters below change this set object in place; no copy is made here.
        Set<String> endpoints = endpointStore.getUploadEndpointSet(deviceUnitId);
        if (endpoints == null || endpoints.size() == 0) {
            // The message is the template followed by " (unitId)" and, when the store reports
            // details, "; " plus those details.
            StringBuilder msg = new StringBuilder();
            msg.append(UploadMessage.NO_SERVER_ENDPOINTS.getMessage());
            msg.append(" (");
            msg.append(deviceUnitId);
            msg.append(")");
            SyncConstants.SyncFailureReason rc = getEndpointStatus(deviceUnitId);
            String detailM = rc != null ? rc.getExceptionDetails() : null;
            if (detailM != null && !TextUtils.isEmpty(detailM)) {
                msg.append("; ");
                msg.append(detailM);
            }
            // Only a stored error matching NO_RESPONSE_ON_UPLOAD_CONFIG is reported as that
            // reason; any other error, or none, becomes SERVER_ENDPOINTS_NOT_FOUND.
            if (rc != null && rc.getFailureCode() == SyncConstants.SyncFailureReason.NO_RESPONSE_ON_UPLOAD_CONFIG.getFailureCode()) {
                throw new ConnectDeviceSyncException(SyncConstants.SyncFailureReason.NO_RESPONSE_ON_UPLOAD_CONFIG, msg.toString());
            } else {
                throw new ConnectDeviceSyncException(SyncConstants.SyncFailureReason.SERVER_ENDPOINTS_NOT_FOUND, msg.toString());
            }
        }

        // Filter out consumer (app) unwanted endpoints (provider)
        if (endpointProvider != null) {
            // The provider's list names endpoints to drop, not to add.
            List<String> excluded = endpointProvider.getEndpoints(deviceUnitId);
            if (excluded != null && excluded.size() > 0) {
                endpoints.removeAll(excluded);
            }
        } else {
            List<String> excluded = ServerClient.getDataCallback().getLabels(deviceUnitId);
            if (excluded != null && excluded.size() > 0) {
                endpoints.removeAll(excluded);
            }
        }

        // Keep only the requested endpoints, if any are given
        List<String> requested = ServerClient.getDataCallback().getEndpoints(deviceUnitId);
        // Intersection: endpoints {a,b} with requested [a] leave {a}. A null or empty request list
        // leaves the set unchanged. If no endpoint survives, an empty set is returned without an
        // exception.
        if (requested != null && requested.size() > 0) {
            endpoints.retainAll(requested);
        }

        return endpoints;
    }

    /**
     * Upload file
     * @param deviceUnitId Associated remote device
     * @param file Work on this file
     * @param item Associated meta-data
     * @param deliveryType Define how the upload is handled (expedited, normal...)
     * @param callback Device sync handler used for the endpoint lookup
     * @return Result of the upload
     * @throws ConnectDeviceSyncException if the file is invalid or no endpoint is found
     */
    public FileUploadResult upload(long deviceUnitId, File file, FileItem item, DeliveryType deliveryType, DeviceSyncHandler2 callback) throws ConnectDeviceSyncException {
        // item must be non-null; it is read before any check.
        byte fileType = item.fileDataType;
        byte fileSubType = item.fileDataSubType;

        // The endpoint is looked up before the file is checked, so the lookup runs even for an
        // invalid file.
        String endpoint = endpointStore.getUploadEndpoint(callback, deviceUnitId, fileType, fileSubType);
        if (file == null || !file.isFile()) {
            // With a null file the name placeholder is filled with null.
            final String msg = String.format(UploadMessage.INVALID_INPUT_FILE.getMessage(), file == null ? null : file.getName());
            logger.debug(msg);
            throw new ConnectDeviceSyncException(SyncConstants.SyncFailureReason.TEMP_FILE_READ_FAILED, msg);
        }

        // A null or empty endpoint skips the upload and drops to the error path below.
        if (!TextUtils.isEmpty(endpoint)) {
            // The override may return null for an item; that case falls through to the delivery
            // type.
            SyncItem fileWrapper = deliveryOverride != null ? deliveryOverride.createSyncItem(item) : null;

            final FileUploadResult result;
            if (fileWrapper != null) {
                // An uploader supplied for this item takes precedence
                result = fileWrapper.uploadItem(deviceUnitId, file, endpoint, item);
            } else if (deliveryType == DeliveryType.IMMEDIATE) {
                result = fileUploader.uploadItem(deviceUnitId, file, endpoint, item);
            } else {
                result = batchUploader.uploadItem(deviceUnitId, file, endpoint, item);
            }

            return result;
        }

        StringBuilder msg = new StringBuilder();
        // Placeholders take the absolute path, unit id and sub type in that order, e.g.
        // "/tmp/a.fit", 42 and 3.
        msg.append(String.format(UploadMessage.NO_SERVER_ENDPOINTS.getMessage(), file.getAbsolutePath(), deviceUnitId, fileSubType));
        // When the store has error details, they are appended after a single space.
        SyncConstants.SyncFailureReason rc = endpointStore.getConfigError(deviceUnitId);
        String detailM = rc != null ? rc.getExceptionDetails() : null;
        if (detailM != null && !TextUtils.isEmpty(detailM)) {
            msg.append(" ");
            msg.append(detailM);
        }
        logger.error(msg.toString());
        throw new ConnectDeviceSyncException(SyncConstants.SyncFailureReason.SERVER_ENDPOINTS_NOT_FOUND, msg.toString());
    }

    public void setEndpointProvider(EndpointProvider provider) {
        this.endpointProvider = provider;
    }

    /**
     * Returns the response body text as the id, or null when there is no result.
     */
    public String getResultId(FileUploadResult result) {
        String id = null;
        if (result != null) {
            id = result.getBodyText();
        }
        return id;
    }

    /**
     * Returns -1 when there is no result, otherwise the response code.
     */
    public int getResultCode(FileUploadResult result) {
        int code = -1;
        if (result != null) {
            code = result.getResponseCode();
        }
        return code;
    }

    private SyncConstants.SyncFailureReason getEndpointStatus(long deviceUnitId) {
        return endpointStore.getConfigError(deviceUnitId);
    }

    /**
     * Clears the queued uploader's staging directory, then the immediate uploader's. The singleton
     * instance itself is kept.
     */
    public void shutdown() {
        batchUploader.clearStagingDir();
        fileUploader.clearStagingDir();

        // The override is reset only after both staging directories are cleared.
        if (deliveryOverride != null) {
            deliveryOverride.reset();
        }
    }

    /**
     * upload tests only for IMMEDIATE; every other value takes the guaranteed strategy.
     */
    public enum DeliveryType {
        DEFAULT,
        IMMEDIATE,
        GUARANTEED
    }

    public interface EndpointProvider {
        List<String> getEndpoints(long unitId);
    }

    /**
     * Format templates; String.format fills their placeholders where they are used, e.g. upload
     * fills NO_SERVER_ENDPOINTS with path, unit id and sub type.
     */
    public enum UploadMessage {
        NO_SERVER_ENDPOINTS("Failed uploading file (%s). Unable to get the server endpoints for this unit (%d) and sub type (%d) combination."),
        INVALID_INPUT_FILE("Failed uploading file (%s). Invalid input file."),
        INVALID_SERVER_ENDPOINT("Invalid server endpoint (%s)"),
        INVALID_USER_CREDENTIAL("Failed uploading files. Invalid user credential."),
        INVALID_FILE_DESCRIPTOR("Failed uploading file (%s). Invalid remote device ID (%d), fileType (%d), or fileSubType (%d)."),
        SERVER_PROCESS_TOO_LONG("Failed uploading file. Server took too long to process the uploaded file (%s)."),
        STATUS_CHECK_NEEDED("File (%s) was uploaded but not yet processed. Will check status at %s in %d milliseconds."),
        FILE_SKIPPED_EMPTY("File (%s) is skipped. Reason=%d (Empty content)."),
        FILE_SKIPPED_PREVIOUSLY_UPLOADED("File (%s) is skipped. Reason=%d (Previously uploaded)."),
        FILE_UPLOADED_WITH_CAVEAT("File (%s) was uploaded with a caveat. Reason=%d."),
        UNABLE_TO_PROCESS_FILE("Server is not able to process the uploaded file (%s). Reason=%d."),
        SERVER_PROCESS_TIMEOUT("File (%s) was uploaded and awaiting processing. Reason=%d (%s)"),
        GC_EXCEPTION("Failed uploading file (%s). Reason=%d (%s)."),
        NO_NETWORK_CONNECTIVITY("Failed uploading file (%s). Reason=No network connectivity.")
        ;

        private final String value;

        UploadMessage(String msg) {
            this.value = msg;
        }

        public String getMessage() {
            return value;
        }
    }

}
