package com.garmin.health;

import android.content.ContentValues;
import android.util.Pair;

import com.garmin.health.customlog.LoggingType;
import com.garmin.health.database.dtos.ActigraphyDto;
import com.garmin.health.database.dtos.EnhancedBBIDto;
import com.garmin.health.database.dtos.FitFile;
import com.garmin.health.database.dtos.HeartRateLog;
import com.garmin.health.database.dtos.HeartRateVariabilityLog;
import com.garmin.health.database.dtos.PulseOxLog;
import com.garmin.health.database.dtos.RawAccelerometerLog;
import com.garmin.health.database.dtos.RawEcgLog;
import com.garmin.health.database.dtos.RawGyroscopeLog;
import com.garmin.health.database.dtos.RawPpgLog;
import com.garmin.health.database.dtos.RespirationLog;
import com.garmin.health.database.dtos.StepLog;
import com.garmin.health.database.dtos.StressLog;
import com.garmin.health.database.dtos.WristStatusDto;
import com.garmin.health.database.dtos.ZeroCrossingLog;
import com.garmin.health.settings.UserSettings;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Persistence APIs.
 */
public interface Persistence {

    class LoggedDataHandler extends com.garmin.health.LoggedDataHandler { }

    interface ApiException {
        Throwable writeRecords(LoggingType loggingType, List<ContentValues> data);
    }

    interface LogWriteErrorHandler {
        Throwable insertWristStatus(List<WristStatusDto> wristStatus);
        Throwable insertGyroscope(List<RawGyroscopeLog> rawGyroscopeLog);
        Throwable insertAccelerometer(List<RawAccelerometerLog> rawAccelerometerLogs);
        Throwable insertPulseOx(List<PulseOxLog> pulseOxLogs);
        Throwable insertEcg(List<RawEcgLog> rawEcgLogs);
        Throwable insertPpg(List<RawPpgLog> rawPpgLogs);
        Throwable insertActigraphy(List<ActigraphyDto> actigraphyDtos);
        Throwable insertZeroCrossing(List<ZeroCrossingLog> zeroCrossingLogs);
        Throwable insertHeartRateVariability(List<HeartRateVariabilityLog> hrvLogs);
        Throwable insertSteps(List<StepLog> steps);
        Throwable insertEnhancedBbi(List<EnhancedBBIDto> enhancedBbi);
        Throwable insertRespiration(List<RespirationLog> respiration);
        Throwable insertHeartRate(List<HeartRateLog> heartRate);
        Throwable insertStress(List<StressLog> stress);
    }

    interface UserSettingsApi {

        ListenableFuture<UserSettings> getUserSettings(long id);
        ListenableFuture<UserSettings> getUserSettings(long id, DeviceModel model);
    }

    interface ProfileApi {

        /**
         * Inserts a profile
         *
         * @param profile profile object
         * @return ListenableFuture which emits result in observer callbacks
         */
        ListenableFuture<Void> insertProfile(DeviceSettingsDto profile);

        /**
         * Gets a profile by id
         *
         * @param id profile id
         * @return ListenableFuture which emits result in observer callbacks
         */
        ListenableFuture<DeviceSettingsDto> getProfile(long id);


        /**
         * Updates a profile
         *
         * @param profile profile object
         * @return ListenableFuture which emits result in observer callbacks
         */
        ListenableFuture<Void> updateProfile(DeviceSettingsDto profile);

    }

    interface NoteApi {

        /**
         * Gets all notes
         *
         * @return ListenableFuture which emits resulting values in observer callbacks
         */
        ListenableFuture<List<DeviceInfoDto>> getNotes();

        /**
         * Gets all notes for the given name
         *
         * @param name name to be used when querying for notes
         *
         * @return ListenableFuture which emits resulting values in observer callbacks
         */
        ListenableFuture<List<DeviceInfoDto>> getNotesByName(String name);

    }

    interface RecordApi {

        /**
         * Gets a list of all records
         *
         * @return ListenableFuture which emits result of query in observer callbacks
         */
        ListenableFuture<List<Entity>> getAllRecords();

        /**
         * Insert a record
         *
         * @param record record to insert
         * @return ListenableFuture which emits result in observer callbacks
         */
        ListenableFuture<Void> insertRecord(Entity record);

        /**
         * Get the record matching the supplied name
         *
         * @param name name to use when querying for the record
         * @return ListenableFuture which emits result of query in observer callbacks
         */
        ListenableFuture<Entity> getRecordByName(String name);

        /**
         * Update an existing record
         *
         * @param record record to be updated
         * @return ListenableFuture which emits result in observer callbacks
         */
        ListenableFuture<Void> updateRecord(Entity record);

        /**
         * Delete the record with the matching name
         *
         * @param name name of the record to delete
         * @return ListenableFuture which emits result in observer callbacks
         */
        ListenableFuture<Void> deleteRecordByName(String name);

        /**
         * Clears the record with the matching name
         *
         * @param name name of the record
         */
        void clearRecord(String name);

    }

    interface PayloadFileApi extends PayloadApi {

        /**
         * Gets payload with given id
         *
         * @param id payload id
         * @return ListenableFuture which emits result in observer callbacks
         */
        ListenableFuture<Pair<byte[], String>> getPayload(long id);

        /**
         * Deletes payload with given id
         *
         * @param id payload id
         * @return ListenableFuture which emits result in observer callbacks
         */
        ListenableFuture<?> deletePayload(long id);

    }

    interface PayloadApi {

        /**
         * Puts provided payload with given id
         *
         * @param id payload id
         * @param payload payload to be put in
         * @return ListenableFuture which emits result in observer callbacks
         */
		ListenableFuture<?> putPayload(long id, byte[] payload);

        /**
         * Puts provided payload with given id and name
         *
         * @param id payload id
         * @param payload payload to be put in
         * @return ListenableFuture which emits result in observer callbacks
         */
        ListenableFuture<?> putPayloadWithName(long id, byte[] payload, String name);
    }

    interface DeviceApi {

        ListenableFuture<Boolean> isDevicePaired(CoreDevice coreDevice);

        ListenableFuture<Void> setDeviceEnabled(CoreDevice coreDevice, boolean enabled);

        ListenableFuture<Void> saveDeviceConfig(CustomLogConfig customLogConfig);

        ListenableFuture<Void> removeDeviceConfig(String macAddress, String loggingTypeName);

        ListenableFuture<CustomLogConfig> getDeviceConfig(String macAddress, String loggingTypeName);

    }

    interface ExtendedIdApi extends IdLookupApi {

        ListenableFuture<Void> setNamedValue(long id, String value);

        ListenableFuture<Void> setNamedValueWithTag(long id, String value, String tag);
    }

    interface IdLookupApi {
        ListenableFuture<Long> lookupId(Long deviceId, String logId);
    }
    interface KeyValueStore
    {
        public void putBlobs(String key, byte[] blob, byte[] blob2, byte[] blob3);
        public byte[] getBlob(String key);
        public byte[] getSecondaryBlob(String key);
        public byte[] getTertiaryBlob(String key);
    }

    interface FlagApi {
        ListenableFuture<Boolean> hasKey(String key);

        ListenableFuture<Void> setLongValue(String key, long value);

        ListenableFuture<Long> getLongValue(String key);
    }

    interface FitFileApi {
        /**
         * Get a fit file dto with given identifier
         * @param fitFileId the identifier of the fit file dto
         * @return fit file dto
         */
        @Nullable
        FitFile getFitFile(long fitFileId);

        /**
         * Get a fit file dto by its timestamps
         *
         * @param startTimestamp The start timestamp
         * @param endTimestamp The end timestamp
         * @return fit file dto
         */
        @Nullable
        FitFile getFitFileByTime(long startTimestamp, long endTimestamp);

        /**
         * Get a list of fit file dtos
         *
         * @param notId the current fit file dto ID
         * @param numberOfFiles Maximum number of records to return
         *
         * @return list of fit file dto records
         * */
        List<FitFile> getFitFiles(long notId, int numberOfFiles);

        /**
         * Get the number of fit files
         *
         * @param notId the current fit file dto ID
         *
         * @return the number of fit files.
         */
        int countFitFiles(long notId);

        /**
         * Get one page of fit files.
         *
         * @param notId the current fit file dto ID
         * @param startIndex the start position of the page (offset in the list)
         *
         * @return a list of fit file dtos
         */
        List<FitFile> getFitFilesPage(long notId, int startIndex);


        /** Gets pending device files
         *
         * @return list of device files
         */
        List<FitFile> getPendingFitFiles(long pageSize);

        /** Gets unsynced fit files
         *
         * @return list of fit file dtos
         */
        List<FitFile> getUnsyncedFitFiles(long pageSize);

    }
}
