/*
 * Reads and changes data-logging settings on a connected accelerometer device by sending
 * protocol-buffer requests through a MessageClient and turning the replies into status objects or
 * configuration results. Each public request method first rejects a null or unconnected device
 * synchronously, then submits a task to an executor kept per device address. That task checks busy
 * and support conditions, sends one request and blocks on the reply. The outcome goes to the
 * caller's callback on the io executor, while the returned Void future only shows whether the task
 * itself threw. Per-source logging state travels over either an HSA generic request or a GDI
 * fit-log request, chosen from bits of the sync sequence stored for the device.
 * fetchAllLoggingStatuses captures those states and restoreLoggingStatuses replays them.
 */
package com.garmin.health.customlog;

import android.util.Pair;

import com.garmin.health.ConnectionState;
import com.garmin.health.AsyncUtils;
import com.garmin.health.AccelerometerDevice;
import com.garmin.health.Persistence;
import com.garmin.health.MessageClient;
import com.garmin.health.GarminLogger;
import com.garmin.health.proto.HSAProto;
import com.garmin.health.settings.SupportStatus;
import com.garmin.health.FitLogHelper;
import com.garmin.proto.generated.GDIHSAData;
import com.google.common.base.Function;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeoutException;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Holds no per-request state of its own: each call builds its request, sends it through the shared
 * MessageClient and waits on a fresh SettableFuture, so calls share only the static executor map
 * and the injected collaborators.
 */
public class LoggingConfigManager {

    private static final GarminLogger log = GarminLogger.forClass(LoggingConfigManager.class);
    /**
     * Transport for every request. Each method passes it a new SettableFuture and then waits on
     * that future for the device's reply.
     */
    private final MessageClient manager;
    /**
     * Tested with the device address before each request is sent. While it returns true the
     * request is answered with a busy-syncing result instead, even when shouldOverride is set.
     */
    private final Predicate<String> isDownloadingLoggedData;
    /**
     * Source of the stored record whose sync sequence decides between HSA and GDI requests for
     * per-source logging state.
     */
    private final Persistence.RecordApi database;

    /**
     * Static, so all instances share one executor per address. Entries are created by executorFor,
     * and nothing in this class removes them.
     */
    private static final Map<String, ListeningExecutorService> executorsByAddress = new ConcurrentHashMap<>();

    /**
     * Support states treated as setup still in progress. A device reporting any of them gets
     * BUSY_SETUP unless the caller overrides; the actigraphy methods take no override and always
     * apply this check.
     */
    private static final EnumSet<SupportStatus> busySupportStatuses = EnumSet.of(SupportStatus.DISCONNECTED_UNKNOWN, SupportStatus.RECONNECTING_UNKNOWN, SupportStatus.WAITING_UNKNOWN);

    /**
     * Stores the collaborators without checks, so a null argument only shows up when a request
     * first uses it.
     */
    public LoggingConfigManager(MessageClient manager, Predicate<String> isDownloadingLoggedData, Persistence.RecordApi database) {
        this.manager = manager;
        this.isDownloadingLoggedData = isDownloadingLoggedData;
        this.database = database;
    }

    /**
     * Queries one source's logging state with an HSA generic request of id 5 that carries only the
     * source type, then blocks until the reply arrives. It is called from inside an executor task,
     * so the blocking get holds that task. A failed reply future makes get throw
     * ExecutionException, which fails the task. The reply is read only if its status is OK, its id
     * echoes 5 and it carries data; for example, a reply with status OK but id 6 falls through to
     * ERROR_UNKNOWN.
     */
    private LegacyLoggingStatus fetchLoggingStatusHsa(AccelerometerDevice d, DataSource source) throws Exception {
        HSAProto.HSAFitLogSourceConfig.SourceType sourceType = FitLogHelper.toHsaSourceType(source);

        HSAProto.HSAFitLogSourceConfig.Builder configBuilder = HSAProto.HSAFitLogSourceConfig.newBuilder()
                .setSource(sourceType);
        HSAProto.HSAFitLogSourceConfig logConfig;
        logConfig = configBuilder.build();

        GDIHSAData.HSAGenericRequest.Builder requestBuilder = GDIHSAData.HSAGenericRequest.newBuilder()
                .setId(5)
                .setData(logConfig.toByteString());

        SettableFuture<GDIHSAData.HSAGenericResponse> responseFuture = SettableFuture.create();
        manager.sendRequestAsync(d.address(), d.unitId(), requestBuilder, responseFuture);

        return Futures.transform(responseFuture, new Function<GDIHSAData.HSAGenericResponse, LegacyLoggingStatus>() {
            @Override public LegacyLoggingStatus apply(GDIHSAData.HSAGenericResponse data) {
                // A null reply becomes a status with interval 0 rather than an exception.
                if (data == null) return new LegacyLoggingStatus(source, LegacyLoggingStatus.State.ERROR_UNKNOWN_NULL_RESPONSE, 0);
                if (data.hasStatus() && data.getStatus() == GDIHSAData.HSAGenericResponse.ResponseStatus.OK && data.hasId() && data.getId() == 5 && data.hasData()) {
                    try {
                        // The data bytes are parsed as the same source-config message type that
                        // was sent, now holding the device's current state and interval.
                        HSAProto.HSAFitLogSourceConfig parsedData = HSAProto.HSAFitLogSourceConfig.parseFrom(data.getData());
                        return new LegacyLoggingStatus(source, parsedData.getState() ? LegacyLoggingStatus.State.LOGGING_ON : LegacyLoggingStatus.State.LOGGING_OFF, parsedData.getProcessingInterval());
                    } catch (InvalidProtocolBufferException e) {
                        log.error("Error getting Logging State", e);
                        // Unparseable data is logged and reported as ERROR_UNKNOWN, so the task
                        // still completes normally.
                        return new LegacyLoggingStatus(source, LegacyLoggingStatus.State.ERROR_UNKNOWN, 0);
                    }
                } else if (data.hasStatus() && data.getStatus() == GDIHSAData.HSAGenericResponse.ResponseStatus.ERROR) {
                    // An explicit ERROR status is read as the device rejecting the source
                    // parameters.
                    return new LegacyLoggingStatus(source, LegacyLoggingStatus.State.ERROR_BAD_PARAMETERS, 0);
                }
                // Any other status, or an OK reply without a matching id or data, ends here.
                return new LegacyLoggingStatus(source, LegacyLoggingStatus.State.ERROR_UNKNOWN, 0);
            }
        }, AsyncUtils.getIoExecutor()).get();
    }


    /**
     * Reads the logging state of one source and passes it to cb exactly once. For a null or
     * disconnected device the call is synchronous; otherwise cb runs from the io executor when the
     * per-address task ends. The returned future fails in those two early cases and when the task
     * throws. Busy, unavailable and error statuses that the task returns still complete it with
     * null, so callers must read outcomes from cb. shouldOverride skips the missing-support and
     * unsupported-source checks but not the syncing check.
     */
    public ListenableFuture<Void> requestLoggingStatus(AccelerometerDevice d, DataSource source, Consumer<LegacyLoggingStatus> cb, boolean shouldOverride) {
        if (d == null) {
            // A null device is reported here as bad parameters. The zero-crossing, actigraphy and
            // accelerometer methods report DEVICE_DISCONNECTED for the same case.
            cb.accept(new LegacyLoggingStatus(source, LegacyLoggingStatus.State.ERROR_BAD_PARAMETERS, 0));
            return Futures.immediateFailedFuture(new IllegalArgumentException("Device does not exist."));
        }
        if (d.connectionState() != ConnectionState.CONNECTED) {
            // This status is built with the constructor that takes no interval, unlike the busy
            // and unavailable results below.
            cb.accept(new LegacyLoggingStatus(source, LegacyLoggingStatus.State.ERROR_DEVICE_DISCONNECTED));
            return Futures.immediateFailedFuture(new IllegalArgumentException("Device is not connected."));
        }

        // Runs on the executor kept for this device's address.
        ListenableFuture<LegacyLoggingStatus> loggingStatus = executorFor(d.address()).submit(() -> {
            // The supported types are read inside the task, so they reflect the device when the
            // task runs, not when it was queued.
            final Set<DataSource> supported = FitLogHelper.INSTANCE.toDataSources(d.supportedLoggingTypes());
            // A null supported set is taken to mean setup is not finished. With shouldOverride
            // true this check is skipped, and the null set is never dereferenced because the later
            // contains call is guarded by shouldOverride too.
            if (!shouldOverride && supported == null) {
                return new LegacyLoggingStatus(source, LegacyLoggingStatus.State.BUSY_SETUP, 0);
            }

            // Checked after the setup check, so a device that is both unset and syncing reports
            // BUSY_SETUP.
            if (isDownloadingLoggedData.test(d.address())) {
                return new LegacyLoggingStatus(source, LegacyLoggingStatus.State.BUSY_SYNCING, 0);
            }

            // A source missing from the supported set is refused without anything being sent to
            // the device.
            if (!shouldOverride && !supported.contains(source)) {
                return new LegacyLoggingStatus(source, LegacyLoggingStatus.State.LOGGING_TYPE_UNAVAILABLE, 0);
            }

            // Futures.getChecked blocks on the database lookup and rethrows any failure as
            // Exception, which fails the task. FitLogHelper.BitFlags.isBit5Set on the stored
            // record's sync sequence selects the HSA path.
            if (FitLogHelper.BitFlags.isBit5Set(Futures.getChecked(database.getRecordByName(d.address()), Exception.class).getSyncSequence())) {
                // Use HSA if the device supports it
                log.info("Getting logging state of %s using HSA Protocol Buffers...", source.name());
                return fetchLoggingStatusHsa(d, source);
            } else
            if (FitLogHelper.getDefaultSources().contains(source)) {
                // otherwise use GDI if the HSA protocol is not supported
                log.info("Getting logging state of %s using GDI Protocol Buffers...", source.name());
                // GDI is used only for sources in FitLogHelper's default set. Any other source
                // ends as LOGGING_TYPE_UNAVAILABLE with a warning.
                return fetchLoggingStatusGdi(d, source);
            } else {
                log.warn("Tried to get the logging state of %s but the device reports that it does not support the protocols to make the request."
                        , source.name());
                return new LegacyLoggingStatus(source, LegacyLoggingStatus.State.LOGGING_TYPE_UNAVAILABLE, 0);
            }
        });
        // This callback is registered before the transform below, and both run on the io executor.
        // The callback and the Void future therefore complete independently, with no set order
        // between them.
        Futures.addCallback(loggingStatus, new FutureCallback<LegacyLoggingStatus>() {
            @Override public void onSuccess(LegacyLoggingStatus result) {
                cb.accept(result); }
            @Override public void onFailure(Throwable t) {
                // Failures of the executor task arrive wrapped by the blocking get, so a timeout is
                // matched through isTimeout.
                if (isTimeout(t))
                    cb.accept(new LegacyLoggingStatus(source, LegacyLoggingStatus.State.ERROR_TIMEOUT));
                else
                    cb.accept(new LegacyLoggingStatus(source, t));
            }
        }, AsyncUtils.getIoExecutor());
        // Maps the status to null, so the caller's future carries only completion or failure.
        return Futures.transform(loggingStatus, new Function<LegacyLoggingStatus, Void>() {
            @Override
            public Void apply(LegacyLoggingStatus input) {
                return null;
            }
        }, AsyncUtils.getIoExecutor());
    }

    /**
     * Reads the device's zero-crossing deadband setting with an HSA generic request of id 2 that
     * carries no data. cb receives either a configuration with a null error, or a null
     * configuration with an error. Support is judged from loggingConfigurationSupportStatus, and
     * shouldOverride skips the busy-setup and not-supported checks but never the syncing check. As
     * in the other config methods, cb gets one call on every path, and the returned future fails
     * only for the early device checks or a task exception.
     */
    public ListenableFuture<Void> getZeroCrossingConfig(AccelerometerDevice d, BiConsumer<ZeroCrossingConfiguration, LoggingError> cb, boolean shouldOverride) {
        if (d == null) {
            // A null device gets the same DEVICE_DISCONNECTED error as an unconnected one, so cb
            // cannot tell the two apart.
            cb.accept(null, LoggingError.DEVICE_DISCONNECTED);
            return Futures.immediateFailedFuture(new IllegalArgumentException("Device does not exist."));
        }
        if (d.connectionState() != ConnectionState.CONNECTED) {
            cb.accept(null, LoggingError.DEVICE_DISCONNECTED);
            return Futures.immediateFailedFuture(new IllegalArgumentException("Device is not connected."));
        }

        // Runs on the executor kept for this device's address.
        ListenableFuture<Pair<ZeroCrossingConfiguration, LoggingError>> configResult = executorFor(d.address()).submit(() -> {
            // Read once, so both support checks below see the same value.
            SupportStatus status = d.loggingConfigurationSupportStatus();
            if (!shouldOverride && busySupportStatuses.contains(status)) {
                return zeroCrossingResult(null, LoggingError.BUSY_SETUP);
            }

            if (isDownloadingLoggedData.test(d.address())) {
                return zeroCrossingResult(null, LoggingError.BUSY_SYNCING);
            }

            if (!shouldOverride && status == SupportStatus.NOT_SUPPORTED) {
                return zeroCrossingResult(null, LoggingError.TYPE_UNAVAILABLE);
            }

            // Id 2 with no payload. getActigraphyConfig and getAccelerometerSleep send this same
            // request and read different fields of the reply.
            GDIHSAData.HSAGenericRequest.Builder requestBuilder = GDIHSAData.HSAGenericRequest.newBuilder()
                    .setId(2);
            SettableFuture<GDIHSAData.HSAGenericResponse> responseFuture = SettableFuture.create();
            manager.sendRequestAsync(d.address(), d.unitId(), requestBuilder, responseFuture);

            return Futures.transform(responseFuture, new Function<GDIHSAData.HSAGenericResponse, Pair<ZeroCrossingConfiguration, LoggingError>>() {
                @Override
                public Pair<ZeroCrossingConfiguration, LoggingError> apply(GDIHSAData.HSAGenericResponse data) {
                    // A null reply, and below any reply that is not OK with id 2 and data, both
                    // map to UNKNOWN_NULL_RESPONSE, so callers cannot tell them apart.
                    if (data == null) return zeroCrossingResult(null, LoggingError.UNKNOWN_NULL_RESPONSE);
                    if (data.hasStatus() && data.getStatus() == GDIHSAData.HSAGenericResponse.ResponseStatus.OK
                            && data.hasId() && data.getId() == 2 && data.hasData()) {
                        try {
                            HSAProto.HSAFitLogConfig parsedData = HSAProto.HSAFitLogConfig.parseFrom(data.getData());
                            if (parsedData == null) {
                                log.warn("ZeroCrossing GetHSAFitLogConfig response was successful, but the parsed data was null. " +
                                        "This could happen if there has never been a config set on the device.");
                                return zeroCrossingResult(null, LoggingError.UNKNOWN_NULL_RESPONSE);
                            }
                            // The deadband is narrowed to short. A value above 32767 wraps; for
                            // example, 40000 becomes 40000 minus 65536, which is -25536.
                            return zeroCrossingResult(new ZeroCrossingConfiguration((short) parsedData.getZcrossDeadbandMg(), parsedData.getZcrossDeadbandEnable()), null);
                        } catch (InvalidProtocolBufferException e) {
                            log.error("Error setting ZeroCrossing Deadband", e);
                            return zeroCrossingResult(null, LoggingError.UNKNOWN_WITH_EXCEPTION);
                        }
                    } else {
                        return zeroCrossingResult(null, LoggingError.UNKNOWN_NULL_RESPONSE);
                    }
                }
            }, AsyncUtils.getIoExecutor()).get();
        });
        // Unpacks the pair into cb's two arguments. A null pair is reported as
        // UNKNOWN_NULL_RESPONSE.
        Futures.addCallback(configResult, new FutureCallback<Pair<ZeroCrossingConfiguration, LoggingError>>() {
            @Override public void onSuccess(Pair<ZeroCrossingConfiguration, LoggingError> result) {
                if (result == null) cb.accept(null, LoggingError.UNKNOWN_NULL_RESPONSE);
                else cb.accept(result.first, result.second);
            }
            @Override public void onFailure(Throwable t) {
                // A timeout is told apart from other failures only through isTimeout, which looks
                // no deeper than one cause.
                if (isTimeout(t)) {
                    log.error("Error setting ZeroCrossing Deadband: Request Timed Out");
                    cb.accept(null, LoggingError.TIMEOUT);
                }
                else {
                    log.error("Error setting ZeroCrossing Deadband", t);
                    cb.accept(null, LoggingError.UNKNOWN_WITH_EXCEPTION);
                }
            }
        }, AsyncUtils.getIoExecutor());
        // Discards the pair, so the caller's future only signals that the task finished.
        return Futures.transform(configResult, new Function<Pair<ZeroCrossingConfiguration, LoggingError>, Void>() {
            @Override
            public Void apply(Pair<ZeroCrossingConfiguration, LoggingError> input) {
                return null;
            }
        }, AsyncUtils.getIoExecutor());
    }

    /**
     * Queries one source's logging state with a GDI fit-log config request naming the source;
     * requestLoggingStatus uses it when the HSA bit is not set for the device. A source with no
     * GDI type gets ERROR_BAD_PARAMETERS before anything is sent. Like the HSA variant, it blocks
     * the calling task until the reply future completes, and a failed reply surfaces as
     * ExecutionException from get.
     */
    private LegacyLoggingStatus fetchLoggingStatusGdi(AccelerometerDevice d, DataSource source) throws Exception {
        GDIHSAData.HSAFitLogConfig.SourceType sourceType = FitLogHelper.toGdiSourceType(source);
        // This return uses the constructor without an interval, unlike the error returns inside
        // the transform.
        if (sourceType == null) return new LegacyLoggingStatus(source, LegacyLoggingStatus.State.ERROR_BAD_PARAMETERS);

        GDIHSAData.HSAFitLogConfig.Builder configBuilder = GDIHSAData.HSAFitLogConfig.newBuilder()
                .setSource(sourceType);
        GDIHSAData.HSAFitLogConfigRequest.Builder requestBuilder = GDIHSAData.HSAFitLogConfigRequest.newBuilder()
                .setConfig(configBuilder);

        SettableFuture<GDIHSAData.HSAFitLogConfigResponse> responseFuture = SettableFuture.create();
        manager.sendRequestAsync(d.address(), d.unitId(), requestBuilder, responseFuture);
        return Futures.transform(responseFuture, new Function<GDIHSAData.HSAFitLogConfigResponse, LegacyLoggingStatus>() {
            @Override
            public LegacyLoggingStatus apply(GDIHSAData.HSAFitLogConfigResponse data) {
                if (data == null) return new LegacyLoggingStatus(source, LegacyLoggingStatus.State.ERROR_UNKNOWN_NULL_RESPONSE, 0);
                // Only OK and ERROR are handled. Any other status value leaves the switch and
                // falls through to ERROR_UNKNOWN below.
                switch (data.getStatus()) {
                    case OK:
                        // The echoed config gives the state as a boolean plus the interval; for
                        // example, state true with interval 60 yields LOGGING_ON with 60.
                        return new LegacyLoggingStatus(source, data.getConfig().getState() ? LegacyLoggingStatus.State.LOGGING_ON :
                                LegacyLoggingStatus.State.LOGGING_OFF, data.getConfig().getProcessingInterval());
                    case ERROR:
                        return new LegacyLoggingStatus(source, LegacyLoggingStatus.State.ERROR_BAD_PARAMETERS, 0);
                }
                return new LegacyLoggingStatus(source, LegacyLoggingStatus.State.ERROR_UNKNOWN, 0);
            }
        }, AsyncUtils.getIoExecutor()).get();
    }

    /**
     * Writes three actigraphy configurations in one HSA generic request of id 3 and reports the
     * configuration list the device sends back. Unlike the zero-crossing and accelerometer
     * methods, it takes no override and reads dataLoggingSupportStatus. It always applies the
     * busy-setup, syncing and not-supported checks, in that order. Each of the three arguments is
     * converted by toActigraphyProto, which dereferences it, so none may be null.
     */
    public ListenableFuture<Void> setActigraphyConfig(AccelerometerDevice d, ActigraphyConfiguration actigraphyConfiguration1, ActigraphyConfiguration actigraphyConfiguration2, ActigraphyConfiguration actigraphyConfiguration3, BiConsumer<List<ActigraphyConfiguration>, LoggingError> cb) {
        if (d == null) {
            cb.accept(null, LoggingError.DEVICE_DISCONNECTED);
            return Futures.immediateFailedFuture(new IllegalArgumentException("Device does not exist."));
        }
        if (d.connectionState() != ConnectionState.CONNECTED) {
            cb.accept(null, LoggingError.DEVICE_DISCONNECTED);
            return Futures.immediateFailedFuture(new IllegalArgumentException("Device is not connected."));
        }

        // Runs on the executor kept for this device's address.
        ListenableFuture<Pair<List<ActigraphyConfiguration>, LoggingError>> configResult = executorFor(d.address()).submit(() -> {
            // Support comes from dataLoggingSupportStatus here, not from
            // loggingConfigurationSupportStatus as in the zero-crossing and accelerometer methods.
            SupportStatus status = d.dataLoggingSupportStatus();
            if (busySupportStatuses.contains(status)) {
                return actigraphyResult(null, LoggingError.BUSY_SETUP);
            }

            if (isDownloadingLoggedData.test(d.address())) {
                return actigraphyResult(null, LoggingError.BUSY_SYNCING);
            }

            if (status == SupportStatus.NOT_SUPPORTED) {
                return actigraphyResult(null, LoggingError.TYPE_UNAVAILABLE);
            }

            HSAProto.HSAFitLogConfig.Builder configBuilder = HSAProto.HSAFitLogConfig.newBuilder();
            // Entries are added in argument order, so the first configuration is the first element
            // of the repeated field.
            configBuilder.addActigraphyConfig(toActigraphyProto(actigraphyConfiguration1));
            configBuilder.addActigraphyConfig(toActigraphyProto(actigraphyConfiguration2));
            configBuilder.addActigraphyConfig(toActigraphyProto(actigraphyConfiguration3));

            // Serialized here because the generic request carries its payload as raw bytes.
            ByteString serializedConfig = configBuilder.build().toByteString();

            // Id 3 is the same set request that setZeroCrossingDeadband and setAccelerometerSleep
            // use. Each of them sends a config with only its own fields filled.
            GDIHSAData.HSAGenericRequest.Builder requestBuilder = GDIHSAData.HSAGenericRequest.newBuilder()
                    .setId(3)
                    .setData(serializedConfig);

            SettableFuture<GDIHSAData.HSAGenericResponse> responseFuture = SettableFuture.create();
            manager.sendRequestAsync(d.address(), d.unitId(), requestBuilder, responseFuture);

            return Futures.transform(responseFuture, new Function<GDIHSAData.HSAGenericResponse, Pair<List<ActigraphyConfiguration>, LoggingError>>() {
                @Override
                public Pair<List<ActigraphyConfiguration>, LoggingError> apply(GDIHSAData.HSAGenericResponse data) {
                    if (data == null) return actigraphyResult(null, LoggingError.UNKNOWN_NULL_RESPONSE);
                    if (data.hasStatus() && data.getStatus() == GDIHSAData.HSAGenericResponse.ResponseStatus.OK
                            && data.hasId() && data.getId() == 3 && data.hasData()) {
                        try {
                            HSAProto.HSAFitLogConfig parsedData = HSAProto.HSAFitLogConfig.parseFrom(data.getData());
                            if (parsedData == null) {
                                log.warn("Actigraphy SetHSAFitLogConfig response was successful, but the parsed data was null. " +
                                        "This could happen if there has never been a config set on the device and you sent a bad or empty configuration.");
                                return actigraphyResult(null, LoggingError.UNKNOWN_NULL_RESPONSE);
                            }
                            List<ActigraphyConfiguration> result = new ArrayList<>();
                            // The result mirrors the device's reply, which may differ in length
                            // from the three entries sent. An empty reply list gives an empty
                            // result with no error.
                            for (HSAProto.HSAActigraphyConfig actigraphyConfig : parsedData.getActigraphyConfigList()) {
                                result.add(new ActigraphyConfiguration(actigraphyConfig));
                            }
                            return actigraphyResult(result, null);
                        } catch (InvalidProtocolBufferException e) {
                            log.error("Error setting Actigraphy", e);
                            return actigraphyResult(null, LoggingError.UNKNOWN_WITH_EXCEPTION);
                        }
                    } else {
                        // A reply that is not OK, has a mismatched id or carries no data is
                        // reported as UNKNOWN_NULL_RESPONSE, the same as a null reply.
                        return actigraphyResult(null, LoggingError.UNKNOWN_NULL_RESPONSE);
                    }
                }
            }, AsyncUtils.getIoExecutor()).get();
        });
        // cb receives the list with a null error on success, or null with the error otherwise.
        Futures.addCallback(configResult, new FutureCallback<Pair<List<ActigraphyConfiguration>, LoggingError>>() {
            @Override public void onSuccess(Pair<List<ActigraphyConfiguration>, LoggingError> result) {
                if (result == null) cb.accept(null, LoggingError.UNKNOWN_NULL_RESPONSE);
                else cb.accept(result.first, result.second);
            }
            @Override public void onFailure(Throwable t) {
                if (isTimeout(t)) {
                    log.error("Error setting Actigraphy: Request Timed Out");
                    cb.accept(null, LoggingError.TIMEOUT);
                }
                else {
                    log.error("Error setting Actigraphy", t);
                    cb.accept(null, LoggingError.UNKNOWN_WITH_EXCEPTION);
                }
            }
        }, AsyncUtils.getIoExecutor());
        // Discards the pair; the caller's future only tells whether the task ran without throwing.
        return Futures.transform(configResult, new Function<Pair<List<ActigraphyConfiguration>, LoggingError>, Void>() {
            @Override
            public Void apply(Pair<List<ActigraphyConfiguration>, LoggingError> input) {
                return null;
            }
        }, AsyncUtils.getIoExecutor());
    }

    /**
     * Sets one source's logging state and interval with an HSA generic request of id 6, blocks
     * until the reply arrives, and returns the state the device echoes rather than the one
     * requested. It is public and does no connection, busy or interval check of its own.
     * setLoggingState calls it from the per-address executor task after those checks. The reply
     * must be OK with id 6 and data to be read; an ERROR status maps to ERROR_BAD_PARAMETERS and
     * anything else to ERROR_UNKNOWN.
     */
    public LegacyLoggingStatus setLoggingStateHsa(AccelerometerDevice d, DataSource source, boolean enabled, int processingInterval) throws Exception {
        HSAProto.HSAFitLogSourceConfig.SourceType sourceType = FitLogHelper.toHsaSourceType(source);

        // The interval is sent as given. Unlike the GDI path, no FitLogHelper.isSampleAllowed
        // check runs first.
        HSAProto.HSAFitLogSourceConfig.Builder configBuilder = HSAProto.HSAFitLogSourceConfig.newBuilder()
                .setSource(sourceType)
                .setState(enabled)
                .setProcessingInterval(processingInterval);
        HSAProto.HSAFitLogSourceConfig logConfig;
        logConfig = configBuilder.build();

        GDIHSAData.HSAGenericRequest.Builder requestBuilder = GDIHSAData.HSAGenericRequest.newBuilder()
                .setId(6)
                .setData(logConfig.toByteString());

        SettableFuture<GDIHSAData.HSAGenericResponse> responseFuture = SettableFuture.create();
        // The request is sent before the transform is attached; the SettableFuture holds the reply
        // until the transform reads it.
        manager.sendRequestAsync(d.address(), d.unitId(), requestBuilder, responseFuture);

        return Futures.transform(responseFuture, new Function<GDIHSAData.HSAGenericResponse, LegacyLoggingStatus>() {
            @Override public LegacyLoggingStatus apply(GDIHSAData.HSAGenericResponse data) {
                if (data == null) return new LegacyLoggingStatus(source, LegacyLoggingStatus.State.ERROR_UNKNOWN_NULL_RESPONSE, 0);
                if (data.hasStatus() && data.getStatus() == GDIHSAData.HSAGenericResponse.ResponseStatus.OK && data.hasId() && data.getId() == 6 && data.hasData()) {
                    try {
                        HSAProto.HSAFitLogSourceConfig parsedData = HSAProto.HSAFitLogSourceConfig.parseFrom(data.getData());
                        // Reports the device's stored values. For example, if a request for
                        // interval 30 is echoed back with 60, the returned status carries 60.
                        return new LegacyLoggingStatus(source, parsedData.getState() ? LegacyLoggingStatus.State.LOGGING_ON : LegacyLoggingStatus.State.LOGGING_OFF, parsedData.getProcessingInterval());
                    } catch (InvalidProtocolBufferException e) {
                        log.error("Error setting Logging State", e);
                        return new LegacyLoggingStatus(source, LegacyLoggingStatus.State.ERROR_UNKNOWN, 0);
                    }
                } else if (data.hasStatus() && data.getStatus() == GDIHSAData.HSAGenericResponse.ResponseStatus.ERROR) {
                    return new LegacyLoggingStatus(source, LegacyLoggingStatus.State.ERROR_BAD_PARAMETERS, 0);
                }
                return new LegacyLoggingStatus(source, LegacyLoggingStatus.State.ERROR_UNKNOWN, 0);
            }
        }, AsyncUtils.getIoExecutor()).get();
    }

    /**
     * Collects the current logging status of every DataSource value from the device, blocking the
     * caller while it steps through them, and returns what was collected. It first probes the
     * device with a heart-rate status request. It returns an empty list unless that probe yields a
     * non-null status with no exception. Every request passes shouldOverride as true, so support
     * checks are skipped, but a device that is syncing still answers BUSY_SYNCING.
     */
    public List<LegacyLoggingStatus> fetchAllLoggingStatuses(AccelerometerDevice device) {
        List<LegacyLoggingStatus> loggingStatuses = new ArrayList<>();

        final SettableFuture<Boolean> checkingConnection = SettableFuture.create();
        // Request the heart rate logging status first to check that the device answers.
        requestLoggingStatus(device, DataSource.HEART_RATE, (status) -> checkingConnection.set(status != null && status.getException() == null), true);
        // The callback sets a boxed boolean, which autoboxing maps to the canonical Boolean.TRUE
        // or Boolean.FALSE, so the identity comparison matches a true result. A null from
        // getOrNull also leads to the empty list.
        if (Boolean.TRUE != AsyncUtils.getOrNull(checkingConnection)) {
            // No usable answer from the device.
            return Collections.emptyList();
        }

        // Sources are handled one after another, in enum declaration order.
        for (DataSource dataSource : DataSource.values()) {
            final SettableFuture<Void> checked = SettableFuture.create();
            // The status reaches the list through the callback on the io executor. Nothing here
            // waits for this particular callback.
            requestLoggingStatus(device, dataSource, loggingStatuses::add, true);
            // After each status request, the same source is set to disabled with interval 0, and
            // the loop waits on that call's callback before moving on. Both calls go to the same
            // per-address executor, and the status task is submitted first.
            setLoggingState(device, dataSource, false, 0, status -> checked.set(null), true);
            AsyncUtils.getOrNull(checked);
        }

        // Logs every collected entry before null entries are dropped.
        loggingStatuses.stream().forEach(status -> log.debug("Caching logging setting: %s", status.toString()));
        // Returns a new list holding only the non-null entries.
        return loggingStatuses.stream().filter(Objects::nonNull).collect(Collectors.toList());
    }

    /**
     * Reads the device's actigraphy configuration list with the id 2 HSA generic request. It
     * applies the same checks as setActigraphyConfig: no override, dataLoggingSupportStatus, then
     * busy-setup, syncing and not-supported. On a valid reply, each actigraphy entry in the parsed
     * config becomes one ActigraphyConfiguration, in reply order.
     */
    public ListenableFuture<Void> getActigraphyConfig(AccelerometerDevice d, BiConsumer<List<ActigraphyConfiguration>, LoggingError> cb) {
        if (d == null) {
            cb.accept(null, LoggingError.DEVICE_DISCONNECTED);
            return Futures.immediateFailedFuture(new IllegalArgumentException("Device does not exist."));
        }
        if (d.connectionState() != ConnectionState.CONNECTED) {
            cb.accept(null, LoggingError.DEVICE_DISCONNECTED);
            return Futures.immediateFailedFuture(new IllegalArgumentException("Device is not connected."));
        }

        // Runs on the executor kept for this device's address.
        ListenableFuture<Pair<List<ActigraphyConfiguration>, LoggingError>> configResult = executorFor(d.address()).submit(() -> {
            // Read once so the busy and not-supported checks below agree.
            SupportStatus status = d.dataLoggingSupportStatus();
            if (busySupportStatuses.contains(status)) {
                return actigraphyResult(null, LoggingError.BUSY_SETUP);
            }

            if (isDownloadingLoggedData.test(d.address())) {
                return actigraphyResult(null, LoggingError.BUSY_SYNCING);
            }

            if (status == SupportStatus.NOT_SUPPORTED) {
                return actigraphyResult(null, LoggingError.TYPE_UNAVAILABLE);
            }

            // No payload is needed, since the id alone names the read request.
            GDIHSAData.HSAGenericRequest.Builder requestBuilder = GDIHSAData.HSAGenericRequest.newBuilder()
                    .setId(2);

            SettableFuture<GDIHSAData.HSAGenericResponse> responseFuture = SettableFuture.create();
            manager.sendRequestAsync(d.address(), d.unitId(), requestBuilder, responseFuture);

            return Futures.transform(responseFuture, new Function<GDIHSAData.HSAGenericResponse, Pair<List<ActigraphyConfiguration>, LoggingError>>() {
                @Override
                public Pair<List<ActigraphyConfiguration>, LoggingError> apply(GDIHSAData.HSAGenericResponse data) {
                    if (data == null) return actigraphyResult(null, LoggingError.UNKNOWN_NULL_RESPONSE);
                    if (data.hasStatus() && data.getStatus() == GDIHSAData.HSAGenericResponse.ResponseStatus.OK
                            && data.hasId() && data.getId() == 2 && data.hasData()) {
                        try {
                            HSAProto.HSAFitLogConfig parsedData = HSAProto.HSAFitLogConfig.parseFrom(data.getData());
                            if (parsedData == null) {
                                log.warn("Actigraphy GetHSAFitLogConfig response was successful, but the parsed data was null. " +
                                        "This could happen if there has never been a config set on the device.");
                                return actigraphyResult(null, LoggingError.UNKNOWN_NULL_RESPONSE);
                            }
                            // Logs the whole parsed config at info level before converting it.
                            log.info("HSA Config Result: %s", parsedData.toString());
                            List<ActigraphyConfiguration> result = new ArrayList<>();
                            for (HSAProto.HSAActigraphyConfig actigraphyConfig : parsedData.getActigraphyConfigList()) {
                                result.add(new ActigraphyConfiguration(actigraphyConfig));
                            }
                            return actigraphyResult(result, null);
                        } catch (InvalidProtocolBufferException e) {
                            log.error("Error setting Actigraphy", e);
                            return actigraphyResult(null, LoggingError.UNKNOWN_WITH_EXCEPTION);
                        }
                    } else {
                        // Any reply that is not OK with id 2 and data is folded into
                        // UNKNOWN_NULL_RESPONSE.
                        return actigraphyResult(null, LoggingError.UNKNOWN_NULL_RESPONSE);
                    }
                }
            }, AsyncUtils.getIoExecutor()).get();
        });
        // cb receives the list with a null error on success, or null with an error; a null pair is
        // also mapped to UNKNOWN_NULL_RESPONSE.
        Futures.addCallback(configResult, new FutureCallback<Pair<List<ActigraphyConfiguration>, LoggingError>>() {
            @Override public void onSuccess(Pair<List<ActigraphyConfiguration>, LoggingError> result) {
                if (result == null) cb.accept(null, LoggingError.UNKNOWN_NULL_RESPONSE);
                else cb.accept(result.first, result.second);
            }
            @Override public void onFailure(Throwable t) {
                if (isTimeout(t)) {
                    log.error("Error setting Actigraphy: Request Timed Out");
                    cb.accept(null, LoggingError.TIMEOUT);
                }
                else {
                    log.error("Error setting Actigraphy", t);
                    cb.accept(null, LoggingError.UNKNOWN_WITH_EXCEPTION);
                }
            }
        }, AsyncUtils.getIoExecutor());
        return Futures.transform(configResult, new Function<Pair<List<ActigraphyConfiguration>, LoggingError>, Void>() {
            @Override
            public Void apply(Pair<List<ActigraphyConfiguration>, LoggingError> input) {
                return null;
            }
        }, AsyncUtils.getIoExecutor());
    }

    /**
     * Converts one actigraphy configuration to its protocol-buffer form. It copies each IIR
     * filter's five coefficients, then pads the filter list to at least two entries. The filter
     * list is iterated directly, so it must not be null. Each of the four threshold fields is set
     * only when non-null, and is otherwise left unset in the message. For example, a configuration
     * with one filter and only an energy threshold yields two filters, the second with b0 of 1 and
     * the rest 0, and only the energy threshold field set.
     */
    private HSAProto.HSAActigraphyConfig toActigraphyProto(ActigraphyConfiguration actigraphyConfiguration) {
        List<HSAProto.HSAActigraphyFilterConfig> filterResultList = new ArrayList<>();
        for (IIRFilterSpecification specification : actigraphyConfiguration.getIirFilterSpecificationList()) {
            filterResultList.add(HSAProto.HSAActigraphyFilterConfig.newBuilder()
                    .setA1(specification.getA1())
                    .setA2(specification.getA2())
                    .setB0(specification.getB0())
                    .setB1(specification.getB1())
                    .setB2(specification.getB2())
                    .build());
        }
        // Pad to two filters with pass-through entries.
        int numNeeded = 2 - filterResultList.size();
        // With two or more filters, numNeeded is zero or negative and the loop adds nothing, so
        // extra filters are kept, not trimmed. With no filters, two pass-through entries are
        // added.
        for (int i = 0; i < numNeeded; ++i) {
            filterResultList.add(HSAProto.HSAActigraphyFilterConfig.newBuilder()
                    .setA1(0f)
                    .setA2(0f)
                    .setB0(1f)
                    .setB1(0f)
                    .setB2(0f)
                    .build());
        }
        // Each of the four scalar fields below is guarded on its own, so any mix of set and unset
        // thresholds is allowed.
        HSAProto.HSAActigraphyConfig.Builder builder = HSAProto.HSAActigraphyConfig.newBuilder();
        if (actigraphyConfiguration.getEnergyThreshold() != null)
            builder.setEnergyThresholdMg(actigraphyConfiguration.getEnergyThreshold());
        if (actigraphyConfiguration.getFilterBeforeMagnitude() != null)
            builder.setFilterBeforeMag(actigraphyConfiguration.getFilterBeforeMagnitude());
        if (actigraphyConfiguration.getTimeAboveThreshold_threshold() != null)
            builder.setTatThresholdMg(actigraphyConfiguration.getTimeAboveThreshold_threshold());
        if (actigraphyConfiguration.getZeroCrossingThreshold() != null)
            builder.setZcrossThresholdMg(actigraphyConfiguration.getZeroCrossingThreshold());
        // Filters go in input order, followed by any padding entries.
        builder.addAllFilter(filterResultList);
        return builder.build();
    }

    /**
     * Switches the zero-crossing deadband on or off and sets its value with the id 3 HSA generic
     * request, then reports the configuration echoed in the reply. The sent config fills only the
     * deadband fields. The same id carries actigraphy and accelerometer settings from the other
     * set methods. The checks match getZeroCrossingConfig: shouldOverride skips busy-setup and
     * not-supported but not syncing.
     */
    public ListenableFuture<Void> setZeroCrossingDeadband(AccelerometerDevice d, boolean enabled, Short deadband, BiConsumer<ZeroCrossingConfiguration, LoggingError> cb, boolean shouldOverride) {
        if (d == null) {
            cb.accept(null, LoggingError.DEVICE_DISCONNECTED);
            return Futures.immediateFailedFuture(new IllegalArgumentException("Device does not exist."));
        }
        if (d.connectionState() != ConnectionState.CONNECTED) {
            cb.accept(null, LoggingError.DEVICE_DISCONNECTED);
            return Futures.immediateFailedFuture(new IllegalArgumentException("Device is not connected."));
        }

        // Runs on the executor kept for this device's address.
        ListenableFuture<Pair<ZeroCrossingConfiguration, LoggingError>> configResult = executorFor(d.address()).submit(() -> {
            SupportStatus status = d.loggingConfigurationSupportStatus();
            if (!shouldOverride && busySupportStatuses.contains(status)) {
                return zeroCrossingResult(null, LoggingError.BUSY_SETUP);
            }

            if (isDownloadingLoggedData.test(d.address())) {
                return zeroCrossingResult(null, LoggingError.BUSY_SYNCING);
            }

            if (!shouldOverride && status == SupportStatus.NOT_SUPPORTED) {
                return zeroCrossingResult(null, LoggingError.TYPE_UNAVAILABLE);
            }

            // A null deadband is sent as 50. For example, setZeroCrossingDeadband(d, true, null,
            // cb, false) requests an enabled deadband of 50.
            HSAProto.HSAFitLogConfig.Builder configBuilder = HSAProto.HSAFitLogConfig.newBuilder()
                    .setZcrossDeadbandEnable(enabled)
                    .setZcrossDeadbandMg(deadband == null ? 50 : deadband);
            HSAProto.HSAFitLogConfig logConfig;
            logConfig = configBuilder.build();

            GDIHSAData.HSAGenericRequest.Builder requestBuilder = GDIHSAData.HSAGenericRequest.newBuilder()
                    .setId(3)
                    .setData(logConfig.toByteString());

            SettableFuture<GDIHSAData.HSAGenericResponse> responseFuture = SettableFuture.create();
            manager.sendRequestAsync(d.address(), d.unitId(), requestBuilder, responseFuture);

            return Futures.transform(responseFuture, new Function<GDIHSAData.HSAGenericResponse, Pair<ZeroCrossingConfiguration, LoggingError>>() {
                @Override
                public Pair<ZeroCrossingConfiguration, LoggingError> apply(GDIHSAData.HSAGenericResponse data) {
                    if (data == null) return zeroCrossingResult(null, LoggingError.UNKNOWN_NULL_RESPONSE);
                    // The id must echo 3, the id of this set request, and the reply must carry
                    // data.
                    if (data.hasStatus() && data.getStatus() == GDIHSAData.HSAGenericResponse.ResponseStatus.OK
                            && data.hasId() && data.getId() == 3 && data.hasData()) {
                        try {
                            HSAProto.HSAFitLogConfig parsedData = HSAProto.HSAFitLogConfig.parseFrom(data.getData());
                            if (parsedData == null) {
                                log.warn("ZeroCrossing Deadband SetHSAFitLogConfig response was successful, but the parsed data was null. " +
                                        "This could happen if there has never been a config set on the device and you sent a bad or empty configuration.");
                                return zeroCrossingResult(null, LoggingError.UNKNOWN_NULL_RESPONSE);
                            }
                            // The reply's value is narrowed to short, as in getZeroCrossingConfig,
                            // and the enable flag comes from the reply rather than the argument.
                            return zeroCrossingResult(new ZeroCrossingConfiguration((short) parsedData.getZcrossDeadbandMg(), parsedData.getZcrossDeadbandEnable()), null);
                        } catch (InvalidProtocolBufferException e) {
                            log.error("Error setting ZeroCrossing Deadband", e);
                            return zeroCrossingResult(null, LoggingError.UNKNOWN_WITH_EXCEPTION);
                        }
                    } else {
                        return zeroCrossingResult(null, LoggingError.UNKNOWN_NULL_RESPONSE);
                    }
                }
            }, AsyncUtils.getIoExecutor()).get();
        });
        // cb gets the echoed configuration with a null error, or null with the error that ended
        // the task.
        Futures.addCallback(configResult, new FutureCallback<Pair<ZeroCrossingConfiguration, LoggingError>>() {
            @Override public void onSuccess(Pair<ZeroCrossingConfiguration, LoggingError> result) {
                if (result == null) cb.accept(null, LoggingError.UNKNOWN_NULL_RESPONSE);
                else cb.accept(result.first, result.second);
            }
            @Override public void onFailure(Throwable t) {
                if (isTimeout(t)) {
                    log.error("Error setting ZeroCrossing Deadband: Request Timed Out");
                    cb.accept(null, LoggingError.TIMEOUT);
                }
                else {
                    log.error("Error setting ZeroCrossing Deadband", t);
                    cb.accept(null, LoggingError.UNKNOWN_WITH_EXCEPTION);
                }
            }
        }, AsyncUtils.getIoExecutor());
        return Futures.transform(configResult, new Function<Pair<ZeroCrossingConfiguration, LoggingError>, Void>() {
            @Override
            public Void apply(Pair<ZeroCrossingConfiguration, LoggingError> input) {
                return null;
            }
        }, AsyncUtils.getIoExecutor());
    }

    /**
     * Sets whether the accelerometer may sleep, using the id 3 HSA generic request with only the
     * allow-sleep field filled, and reports the value the device echoes. The checks follow the
     * zero-crossing methods: loggingConfigurationSupportStatus, with shouldOverride skipping the
     * busy-setup and not-supported checks but never the syncing check.
     */
    public ListenableFuture<Void> setAccelerometerSleep(AccelerometerDevice d, boolean allowSleep, BiConsumer<AccelerometerConfiguration, LoggingError> cb, boolean shouldOverride) {
        if (d == null) {
            cb.accept(null, LoggingError.DEVICE_DISCONNECTED);
            return Futures.immediateFailedFuture(new IllegalArgumentException("Device does not exist."));
        }
        if (d.connectionState() != ConnectionState.CONNECTED) {
            cb.accept(null, LoggingError.DEVICE_DISCONNECTED);
            return Futures.immediateFailedFuture(new IllegalArgumentException("Device is not connected."));
        }

        // Runs on the executor kept for this device's address.
        ListenableFuture<Pair<AccelerometerConfiguration, LoggingError>> configResult = executorFor(d.address()).submit(() -> {
            SupportStatus status = d.loggingConfigurationSupportStatus();
            if (!shouldOverride && busySupportStatuses.contains(status)) {
                return accelerometerResult(null, LoggingError.BUSY_SETUP);
            }

            if (isDownloadingLoggedData.test(d.address())) {
                return accelerometerResult(null, LoggingError.BUSY_SYNCING);
            }

            if (!shouldOverride && status == SupportStatus.NOT_SUPPORTED) {
                return accelerometerResult(null, LoggingError.TYPE_UNAVAILABLE);
            }

            // Only the allow-sleep field is set, so this config carries no deadband or actigraphy
            // values.
            HSAProto.HSAFitLogConfig.Builder configBuilder = HSAProto.HSAFitLogConfig.newBuilder()
                    .setAccelAllowSleep(allowSleep);
            HSAProto.HSAFitLogConfig logConfig;
            logConfig = configBuilder.build();

            GDIHSAData.HSAGenericRequest.Builder requestBuilder = GDIHSAData.HSAGenericRequest.newBuilder()
                    .setId(3)
                    .setData(logConfig.toByteString());

            SettableFuture<GDIHSAData.HSAGenericResponse> responseFuture = SettableFuture.create();
            manager.sendRequestAsync(d.address(), d.unitId(), requestBuilder, responseFuture);

            return Futures.transform(responseFuture, new Function<GDIHSAData.HSAGenericResponse, Pair<AccelerometerConfiguration, LoggingError>>() {
                @Override
                public Pair<AccelerometerConfiguration, LoggingError> apply(GDIHSAData.HSAGenericResponse data) {
                    if (data == null) return accelerometerResult(null, LoggingError.UNKNOWN_NULL_RESPONSE);
                    if (data.hasStatus() && data.getStatus() == GDIHSAData.HSAGenericResponse.ResponseStatus.OK
                            && data.hasId() && data.getId() == 3 && data.hasData()) {
                        try {
                            HSAProto.HSAFitLogConfig parsedData = HSAProto.HSAFitLogConfig.parseFrom(data.getData());
                            if (parsedData == null) {
                                log.warn("Accelerometer Sleep SetHSAFitLogConfig response was successful, but the parsed data was null. " +
                                        "This could happen if there has never been a config set on the device and you sent a bad or empty configuration.");
                                return accelerometerResult(null, LoggingError.UNKNOWN_NULL_RESPONSE);
                            }
                            log.info("Set accelerometer configuration returned %b", parsedData.getAccelAllowSleep());
                            // The configuration is built from the reply, not from allowSleep, so
                            // it reflects what the device reports.
                            return accelerometerResult(new AccelerometerConfiguration(parsedData.getAccelAllowSleep()), null);
                        } catch (InvalidProtocolBufferException e) {
                            log.error("Error setting Accel Sleep Configuration.", e);
                            return accelerometerResult(null, LoggingError.UNKNOWN_WITH_EXCEPTION);
                        }
                    } else {
                        return accelerometerResult(null, LoggingError.UNKNOWN_NULL_RESPONSE);
                    }
                }
            }, AsyncUtils.getIoExecutor()).get();
        });
        Futures.addCallback(configResult, new FutureCallback<Pair<AccelerometerConfiguration, LoggingError>>() {
            @Override public void onSuccess(Pair<AccelerometerConfiguration, LoggingError> result) {
                if (result == null) cb.accept(null, LoggingError.UNKNOWN_NULL_RESPONSE);
                else cb.accept(result.first, result.second);
            }
            // A timeout and any other failure each log and give cb a null configuration with a
            // distinct error.
            @Override public void onFailure(Throwable t) {
                if (isTimeout(t)) {
                    log.error("Error setting Accelerometer Sleep Configuration: Request Timed Out");
                    cb.accept(null, LoggingError.TIMEOUT);
                }
                else {
                    log.error("Error setting Accelerometer Sleep Configuration.", t);
                    cb.accept(null, LoggingError.UNKNOWN_WITH_EXCEPTION);
                }
            }
        }, AsyncUtils.getIoExecutor());
        return Futures.transform(configResult, new Function<Pair<AccelerometerConfiguration, LoggingError>, Void>() {
            @Override
            public Void apply(Pair<AccelerometerConfiguration, LoggingError> result) {
                return null;
            }
        }, AsyncUtils.getIoExecutor());
    }

    /**
     * Reads the allow-sleep setting with the shared id 2 HSA request and passes it to cb as an
     * AccelerometerConfiguration. It uses the same checks and callback pattern as
     * setAccelerometerSleep.
     */
    public ListenableFuture<Void> getAccelerometerSleep(AccelerometerDevice d, BiConsumer<AccelerometerConfiguration, LoggingError> cb, boolean shouldOverride) {
        if (d == null) {
            cb.accept(null, LoggingError.DEVICE_DISCONNECTED);
            return Futures.immediateFailedFuture(new IllegalArgumentException("Device does not exist."));
        }
        if (d.connectionState() != ConnectionState.CONNECTED) {
            cb.accept(null, LoggingError.DEVICE_DISCONNECTED);
            return Futures.immediateFailedFuture(new IllegalArgumentException("Device is not connected."));
        }

        // Runs on the executor kept for this device's address.
        ListenableFuture<Pair<AccelerometerConfiguration, LoggingError>> configResult = executorFor(d.address()).submit(() -> {
            SupportStatus status = d.loggingConfigurationSupportStatus();
            if (!shouldOverride && busySupportStatuses.contains(status)) {
                return accelerometerResult(null, LoggingError.BUSY_SETUP);
            }

            if (isDownloadingLoggedData.test(d.address())) {
                return accelerometerResult(null, LoggingError.BUSY_SYNCING);
            }

            if (!shouldOverride && status == SupportStatus.NOT_SUPPORTED) {
                return accelerometerResult(null, LoggingError.TYPE_UNAVAILABLE);
            }

            // The same id 2 read that the zero-crossing and actigraphy getters send; only the
            // allow-sleep field of the reply is used.
            GDIHSAData.HSAGenericRequest.Builder requestBuilder = GDIHSAData.HSAGenericRequest.newBuilder()
                    .setId(2);

            SettableFuture<GDIHSAData.HSAGenericResponse> responseFuture = SettableFuture.create();
            manager.sendRequestAsync(d.address(), d.unitId(), requestBuilder, responseFuture);

            return Futures.transform(responseFuture, new Function<GDIHSAData.HSAGenericResponse, Pair<AccelerometerConfiguration, LoggingError>>() {
                @Override
                public Pair<AccelerometerConfiguration, LoggingError> apply(GDIHSAData.HSAGenericResponse data) {
                    if (data == null) return accelerometerResult(null, LoggingError.UNKNOWN_NULL_RESPONSE);
                    if (data.hasStatus() && data.getStatus() == GDIHSAData.HSAGenericResponse.ResponseStatus.OK
                            && data.hasId() && data.getId() == 2 && data.hasData()) {
                        try {
                            HSAProto.HSAFitLogConfig parsedData = HSAProto.HSAFitLogConfig.parseFrom(data.getData());
                            if (parsedData == null) {
                                log.warn("Accelerometer GetHSAFitLogConfig response was successful, but the parsed data was null. " +
                                        "This could happen if there has never been a config set on the device.");
                                return accelerometerResult(null, LoggingError.UNKNOWN_NULL_RESPONSE);
                            }
                            log.info("Get accelerometer configuration returned %b", parsedData.getAccelAllowSleep());
                            // Only the allow-sleep flag is taken from the reply; the other config
                            // fields are ignored.
                            return accelerometerResult(new AccelerometerConfiguration(parsedData.getAccelAllowSleep()), null);
                        } catch (InvalidProtocolBufferException e) {
                            log.error("Error setting Accel Sleep Configuration.", e);
                            return accelerometerResult(null, LoggingError.UNKNOWN_WITH_EXCEPTION);
                        }
                    } else {
                        return accelerometerResult(null, LoggingError.UNKNOWN_NULL_RESPONSE);
                    }
                }
            }, AsyncUtils.getIoExecutor()).get();
        });
        Futures.addCallback(configResult, new FutureCallback<Pair<AccelerometerConfiguration, LoggingError>>() {
            @Override public void onSuccess(Pair<AccelerometerConfiguration, LoggingError> result) {
                if (result == null) cb.accept(null, LoggingError.UNKNOWN_NULL_RESPONSE);
                else cb.accept(result.first, result.second);
            }
            @Override public void onFailure(Throwable t) {
                if (isTimeout(t)) {
                    log.error("Error setting Accelerometer Sleep Configuration: Request Timed Out");
                    cb.accept(null, LoggingError.TIMEOUT);
                }
                else {
                    log.error("Error setting Accelerometer Sleep Configuration.", t);
                    cb.accept(null, LoggingError.UNKNOWN_WITH_EXCEPTION);
                }
            }
        }, AsyncUtils.getIoExecutor());
        return Futures.transform(configResult, new Function<Pair<AccelerometerConfiguration, LoggingError>, Void>() {
            @Override
            public Void apply(Pair<AccelerometerConfiguration, LoggingError> result) {
                return null;
            }
        }, AsyncUtils.getIoExecutor());
    }

    /**
     * Pairs a result with an error for cb. Every caller in this class leaves exactly one of the
     * two null.
     */
    private Pair<ZeroCrossingConfiguration, LoggingError> zeroCrossingResult(ZeroCrossingConfiguration result, LoggingError error) {
        return new Pair<>(result, error);
    }

    /**
     * Same result-or-error pairing, for accelerometer settings.
     */
    private Pair<AccelerometerConfiguration, LoggingError> accelerometerResult(AccelerometerConfiguration result, LoggingError error) {
        return new Pair<>(result, error);
    }

    /**
     * Same result-or-error pairing, for actigraphy configuration lists.
     */
    private Pair<List<ActigraphyConfiguration>, LoggingError> actigraphyResult(List<ActigraphyConfiguration> result, LoggingError error) {
        return new Pair<>(result, error);
    }

    /**
     * Looks only at the throwable and its direct cause. For example, an ExecutionException whose
     * cause is a TimeoutException matches, but one wrapped a second time does not. A null cause is
     * handled, since instanceof on null is false.
     */
    private static boolean isTimeout(Throwable t) {
        return t instanceof TimeoutException || t.getCause() instanceof TimeoutException;
    }

    /**
     * Sets one source's logging state and interval and passes the resulting status to cb once. It
     * follows the same early checks, per-address task and callback pattern as
     * requestLoggingStatus. The protocol is chosen by isBit6Set on the stored sync sequence, a
     * different bit from the one requestLoggingStatus tests, so a device may be read over one
     * protocol and written over the other. The returned future completes with null even when the
     * status reports an error.
     */
    public ListenableFuture<Void> setLoggingState(AccelerometerDevice d, DataSource source, boolean enabled, int interval, Consumer<LegacyLoggingStatus> cb, boolean shouldOverride) {
        if (d == null) {
            cb.accept(new LegacyLoggingStatus(source, LegacyLoggingStatus.State.ERROR_BAD_PARAMETERS, 0));
            return Futures.immediateFailedFuture(new IllegalArgumentException("Device does not exist."));
        }
        if (d.connectionState() != ConnectionState.CONNECTED) {
            cb.accept(new LegacyLoggingStatus(source, LegacyLoggingStatus.State.ERROR_DEVICE_DISCONNECTED));
            return Futures.immediateFailedFuture(new IllegalArgumentException("Device is not connected."));
        }

        // Runs on the executor kept for this device's address.
        ListenableFuture<LegacyLoggingStatus> loggingStatus = executorFor(d.address()).submit(() -> {
            // Read inside the task, as in requestLoggingStatus, so the set reflects the device at
            // run time.
            final Set<DataSource> supported = FitLogHelper.INSTANCE.toDataSources(d.supportedLoggingTypes());
            if (!shouldOverride && supported == null) {
                return new LegacyLoggingStatus(source, LegacyLoggingStatus.State.BUSY_SETUP, 0);
            }

            // Checked even when shouldOverride is true, so no state change is sent while logged
            // data is downloading.
            if (isDownloadingLoggedData.test(d.address())) {
                return new LegacyLoggingStatus(source, LegacyLoggingStatus.State.BUSY_SYNCING, 0);
            }

            if (!shouldOverride && !supported.contains(source)) {
                return new LegacyLoggingStatus(source, LegacyLoggingStatus.State.LOGGING_TYPE_UNAVAILABLE, 0);
            }

            // The stored record is fetched on every call, so a change to its sync sequence takes
            // effect on the next request.
            if (FitLogHelper.BitFlags.isBit6Set(Futures.getChecked(database.getRecordByName(d.address()), Exception.class).getSyncSequence())) {
                // Use HSA if the device supports it
                log.info("Setting logging state of %s using HSA Protocol Buffers...", source.name());
                return setLoggingStateHsa(d, source, enabled, interval);
            } else if (FitLogHelper.getDefaultSources().contains(source)) {
                // otherwise use GDI if the HSA protocol is not supported
                log.info("Setting logging state of %s using GDI Protocol Buffers...", source.name());
                // GDI is tried only for sources in FitLogHelper's default set.
                return setLoggingStateGdi(d, source, enabled, interval);
            } else {
                // Logged at verbose level here, where the read path logs a warning.
                log.verbose("Tried to set the logging state of %s but the device reports that it does not support the protocols to make the request."
                        , source.name());
                return new LegacyLoggingStatus(source, LegacyLoggingStatus.State.LOGGING_TYPE_UNAVAILABLE, 0);
            }
        });
        Futures.addCallback(loggingStatus, new FutureCallback<LegacyLoggingStatus>() {
            @Override public void onSuccess(LegacyLoggingStatus result) {
                cb.accept(result); }
            @Override public void onFailure(Throwable t) {
                if (isTimeout(t))
                    cb.accept(new LegacyLoggingStatus(source, LegacyLoggingStatus.State.ERROR_TIMEOUT));
                else
                    cb.accept(new LegacyLoggingStatus(source, t));
            }
        }, AsyncUtils.getIoExecutor());
        // Reduces the status to null, so errors reach the caller only through cb.
        return Futures.transform(loggingStatus, new Function<LegacyLoggingStatus, Void>() {
            @Override
            public Void apply(LegacyLoggingStatus input) {
                return null;
            }
        }, AsyncUtils.getIoExecutor());
    }

    /**
     * Sets one source's logging state over the GDI fit-log request, blocks until the reply, and
     * returns the state and interval held in the reply's config. It returns ERROR_BAD_PARAMETERS
     * without sending anything when FitLogHelper.isSampleAllowed rejects the interval for the
     * source, or when the source has no GDI type. Like setLoggingStateHsa, it is public and does
     * no connection or busy check of its own.
     */
    public LegacyLoggingStatus setLoggingStateGdi(AccelerometerDevice d, DataSource source, boolean enabled, int interval) throws Exception {
        GDIHSAData.HSAFitLogConfig.SourceType sourceType = FitLogHelper.toGdiSourceType(source);

        // The interval check comes first in this condition, so isSampleAllowed is called even for
        // a source with no GDI type.
        if (!FitLogHelper.isSampleAllowed(source, interval) || sourceType == null) {
            return new LegacyLoggingStatus(source, LegacyLoggingStatus.State.ERROR_BAD_PARAMETERS);
        }

        GDIHSAData.HSAFitLogConfig.Builder configBuilder = GDIHSAData.HSAFitLogConfig.newBuilder()
                .setSource(sourceType)
                .setProcessingInterval(interval)
                .setState(enabled);

        GDIHSAData.HSAFitLogConfigRequest.Builder requestBuilder = GDIHSAData.HSAFitLogConfigRequest.newBuilder()
                .setConfig(configBuilder);

        SettableFuture<GDIHSAData.HSAFitLogConfigResponse> responseFuture = SettableFuture.create();
        manager.sendRequestAsync(d.address(), d.unitId(), requestBuilder, responseFuture);

        return Futures.transform(responseFuture, new Function<GDIHSAData.HSAFitLogConfigResponse, LegacyLoggingStatus>() {
            @Override
            public LegacyLoggingStatus apply(GDIHSAData.HSAFitLogConfigResponse data) {
                if (data == null) {
                    return new LegacyLoggingStatus(source, LegacyLoggingStatus.State.ERROR_UNKNOWN_NULL_RESPONSE);
                }
                // The reply status is not examined; state and interval are read from its config
                // field, so a reply without a config reads as that message's defaults.
                return data.getConfig().getState() ? new LegacyLoggingStatus(source, LegacyLoggingStatus.State.LOGGING_ON, data.getConfig().getProcessingInterval()) :
                        new LegacyLoggingStatus(source, LegacyLoggingStatus.State.LOGGING_OFF, data.getConfig().getProcessingInterval());
            }
        }, AsyncUtils.getIoExecutor()).get();
    }

    /**
     * Returns the executor kept for the device with the given address, creating it on first use.
     * @param macAddress Address of the device.
     * @return The executor used for logging requests to that device.
     */
    public static ListeningExecutorService executorFor(String macAddress) {
        // Each new address gets an executor from AsyncUtils.newSerialExecutor. Later calls with
        // the same address string return that same instance, while an address that differs only in
        // case gets its own.
        if (!executorsByAddress.containsKey(macAddress))
            executorsByAddress.put(macAddress, AsyncUtils.newSerialExecutor());
        return executorsByAddress.get(macAddress);
    }

    /**
     * Replays saved statuses, such as those returned by fetchAllLoggingStatuses, by calling
     * setLoggingState with override for each entry that has a source and no exception. The work
     * runs as one task on the io executor and the method returns at once, so the caller is not
     * told when restoring ends or whether it succeeded. Any state other than LOGGING_ON, including
     * error and busy states, is replayed as disabled.
     */
    public void restoreLoggingStatuses(AccelerometerDevice d, List<LegacyLoggingStatus> status) {
        // Restores each cached setting on the io executor, waiting for one to finish before the next.
        AsyncUtils.getIoExecutor().execute(() -> {
            for (LegacyLoggingStatus setting : status) {
                // Entries that carried an exception, or that have no source, are skipped without
                // any request.
                if (setting.getException() == null && setting.getSource() != null) {
                    log.debug("Re-enabling Logging Data: %s", setting.toString());
                    SettableFuture<Void> loggingEnabled = SettableFuture.create();
                    // A source with no default interval is always set with interval 1, whatever
                    // interval was saved. Otherwise a null saved interval falls back to the
                    // default; for example, a LOGGING_ON entry with a null interval and a default
                    // of 60 is sent as enabled with 60.
                    if (setting.getSource().defaultInterval() == null) {
                        setLoggingState(d, setting.getSource(), setting.getState() == LegacyLoggingStatus.State.LOGGING_ON, 1, s -> loggingEnabled.set(null), true);
                    } else
                        setLoggingState(d, setting.getSource(), setting.getState() == LegacyLoggingStatus.State.LOGGING_ON, (setting.getInterval() == null ? setting.getSource().defaultInterval() : setting.getInterval()), s -> loggingEnabled.set(null), true);
                    // The result of getOrNull is ignored, so the loop moves on to the next entry
                    // once it returns, whatever the set call reported.
                    AsyncUtils.getOrNull(loggingEnabled);
                }
            }
        });
    }
}
