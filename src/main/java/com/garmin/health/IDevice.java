/*
 * Declares the device calls a client can make across processes and carries both ends of the Binder
 * plumbing. On the service side, Stub.onTransact unpacks each incoming Parcel by transaction code,
 * calls the implementation and writes the result. On the client side, Stub.Proxy packs the
 * arguments, transacts and unpacks the reply. Each call is a blocking round trip (flags 0): the
 * token and arguments go out, and the reply comes back with an exception header followed by the
 * result. Nothing in a parcel names its values, so Stub and Proxy must write and read them in the
 * same order and with the same types. A nullable parcelable travels as an int flag, 1 or 0, and
 * the object follows only after a 1.
 */
package com.garmin.health;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.garmin.device.realtime.AccelerometerSamplingRate;
import com.garmin.device.realtime.RealTimeDataType;
import com.garmin.health.customlog.ActigraphyConfiguration;
import com.garmin.health.customlog.LoggingType;
import com.garmin.health.settings.ConnectIqItem;
import com.garmin.health.settings.SupportStatus;

import java.util.List;

/**
 * Binder contract of one device held by the health service: its state, and the requests a client
 * makes of it. The int-returning requests answer through the Consumer2 callback; their return
 * value only says that the answer is pending. Both processes must agree on DESCRIPTOR and on the
 * transaction codes.
 */
public interface IDevice extends IInterface {
    /**
     * Proxy writes this first into every request, and Stub's enforceInterface checks it.
     * queryLocalInterface also looks it up, so changing it in one process alone makes every call
     * fail.
     */
    String DESCRIPTOR = "com.garmin.health.IDevice";

    String address() throws RemoteException;

    SupportStatus batteryPercentageSupportStatus() throws RemoteException;

    SupportStatus connectIqLaunchSupportStatus() throws RemoteException;

    ConnectionState connectionState() throws RemoteException;

    SupportStatus dataLoggingSupportStatus() throws RemoteException;

    int firmwareVersion() throws RemoteException;

    String friendlyName() throws RemoteException;

    int image() throws RemoteException;

    SupportStatus getSensorSupportStatus() throws RemoteException;

    /**
     * May be null. In that case the reply carries only a 0 flag and Proxy returns null.
     */
    DeviceModel model() throws RemoteException;

    SupportStatus notificationSupportStatus() throws RemoteException;

    /**
     * Returns an object reference rather than data: the reply holds a binder, which the client
     * wraps back into a SyncCompletion2.
     */
    SyncCompletion2 requestSync() throws RemoteException;

    SetupState setupState() throws RemoteException;

    /**
     * A null list arrives as null, because writeTypedList writes -1 for it and
     * createTypedArrayList returns null on -1.
     */
    List<LoggingType> supportedLoggingTypes() throws RemoteException;

    long unitId() throws RemoteException;

    int cancelSync(Consumer2 callback) throws RemoteException;

    int cancelLogging(Consumer2 callback) throws RemoteException;

    int removeListener(Consumer2 callback) throws RemoteException;

    /**
     * zeroCrossEnabled crosses as int 1 or 0, and threshold is passed unchanged. Neither side
     * checks its range.
     */
    int setDeadband(boolean zeroCrossEnabled, int threshold, Consumer2 callback) throws RemoteException;

    int cancelAlerts(Consumer2 callback) throws RemoteException;

    /**
     * Each configuration is flagged separately, so any of the three may be null independently of
     * the others.
     */
    int configureActigraphy(ActigraphyConfiguration gxConfiguration, ActigraphyConfiguration rightConfiguration, ActigraphyConfiguration leftConfiguration, Consumer2 callback) throws RemoteException;

    int setAllowSleep(boolean allowSleep, Consumer2 callback) throws RemoteException;

    /**
     * The error comes back as a parcelable value rather than being thrown, and it is null when the
     * service writes a 0 flag.
     */
    GHException getLastError() throws RemoteException;

    /**
     * Unlike the other requests that take a callback, this one writes the callback before the
     * item, and Stub reads them in that order.
     */
    int launchConnectIqApp(Consumer2 callback, ConnectIqItem connectiqItem) throws RemoteException;

    int addListener(Consumer2 callback) throws RemoteException;

    /**
     * type may be null, because it travels behind a presence flag; the same holds for the next two
     * requests.
     */
    int startLogging(LoggingType type, Consumer2 listener) throws RemoteException;

    int enableLogging(LoggingType type, boolean enable, int interval, Consumer2 listener) throws RemoteException;

    int setLoggingEnabled(LoggingType type, boolean enable, Consumer2 listener) throws RemoteException;

    /**
     * Sent as int 1 or 0 and read back as true for any non-zero value.
     */
    boolean isDownloadingLoggedData() throws RemoteException;

    /**
     * The only void request. The proxy still waits for the reply, so a failure on the service side
     * is rethrown to the caller.
     */
    void samplingFrequency(AccelerometerSamplingRate frequency) throws RemoteException;

    List<RealTimeDataType> supportedRealTimeTypes() throws RemoteException;

    /**
     * Base class for the service side: subclasses implement the IDevice methods, and the Binder
     * runtime delivers remote calls to onTransact on a binder thread. Callers in the same process
     * never get there, because asInterface hands them this object and their calls run directly on
     * their own thread without parceling.
     */
    abstract class Stub extends Binder implements IDevice {
        /**
         * Codes 1 to 31 start at IBinder.FIRST_CALL_TRANSACTION, and each must mean the same
         * method in both processes. If two processes disagree on a number, the service runs the
         * wrong case without noticing.
         */
        static final int TRANSACTION_address = 1;
        static final int TRANSACTION_batteryPercentageSupportStatus = 2;
        static final int TRANSACTION_connectIqLaunchSupportStatus = 3;
        static final int TRANSACTION_connectionState = 4;
        static final int TRANSACTION_dataLoggingSupportStatus = 5;
        static final int TRANSACTION_firmwareVersion = 6;
        static final int TRANSACTION_friendlyName = 7;
        static final int TRANSACTION_image = 8;
        static final int TRANSACTION_getSensorSupportStatus = 9;
        static final int TRANSACTION_model = 10;
        static final int TRANSACTION_notificationSupportStatus = 11;
        static final int TRANSACTION_requestSync = 12;
        static final int TRANSACTION_setupState = 13;
        static final int TRANSACTION_supportedLoggingTypes = 14;
        static final int TRANSACTION_unitId = 15;
        static final int TRANSACTION_cancelSync = 16;
        static final int TRANSACTION_cancelLogging = 17;
        static final int TRANSACTION_removeListener = 18;
        static final int TRANSACTION_setDeadband = 19;
        static final int TRANSACTION_cancelAlerts = 20;
        static final int TRANSACTION_configureActigraphy = 21;
        static final int TRANSACTION_setAllowSleep = 22;
        static final int TRANSACTION_getLastError = 23;
        static final int TRANSACTION_launchConnectIqApp = 24;
        static final int TRANSACTION_addListener = 25;
        static final int TRANSACTION_startLogging = 26;
        static final int TRANSACTION_enableLogging = 27;
        static final int TRANSACTION_setLoggingEnabled = 28;
        static final int TRANSACTION_isDownloadingLoggedData = 29;
        static final int TRANSACTION_samplingFrequency = 30;
        static final int TRANSACTION_supportedRealTimeTypes = 31;

        public Stub() {
            // Registers this object under DESCRIPTOR, so that queryLocalInterface in asInterface
            // finds it within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when it lives in this process, and a
         * Proxy that marshals every call otherwise.
         */
        public static IDevice asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Non-null only for a binder that lives in this process and attached DESCRIPTOR. A
            // binder from another process answers null here.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IDevice) {
                return (IDevice) iin;
            }
            // A fresh Proxy is built on each call, so two calls on the same binder give separate
            // but equivalent proxies.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only application codes carry the token. enforceInterface consumes it and throws
            // SecurityException on a mismatch, and it must run before any argument is read because
            // the token sits first in the parcel.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            // INTERFACE_TRANSACTION lies outside the call range and carries no token. It only
            // reports DESCRIPTOR to whoever asks.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_address: {
                    // Each case calls the subclass's implementation directly on the binder thread
                    // and then writes its result. A null address goes out as a null string.
                    String _result = address();
                    // writeNoException must come before every result. Proxy calls readException
                    // first, and that consumes this header before the value is read.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_batteryPercentageSupportStatus: {
                    SupportStatus _result = batteryPercentageSupportStatus();
                    reply.writeNoException();
                    // Written with ParcelUtils.writeEnum, and Proxy reads it with readEnum and
                    // SupportStatus.class. The support-status queries differ only in their code.
                    ParcelUtils.writeEnum(reply, _result);
                    return true;
                }
                case TRANSACTION_connectIqLaunchSupportStatus: {
                    SupportStatus _result = connectIqLaunchSupportStatus();
                    reply.writeNoException();
                    ParcelUtils.writeEnum(reply, _result);
                    return true;
                }
                case TRANSACTION_connectionState: {
                    ConnectionState _result = connectionState();
                    reply.writeNoException();
                    ParcelUtils.writeEnum(reply, _result);
                    return true;
                }
                case TRANSACTION_dataLoggingSupportStatus: {
                    SupportStatus _result = dataLoggingSupportStatus();
                    reply.writeNoException();
                    ParcelUtils.writeEnum(reply, _result);
                    return true;
                }
                case TRANSACTION_firmwareVersion: {
                    int _result = firmwareVersion();
                    reply.writeNoException();
                    // A plain int needs no presence flag, and Proxy reads it back with readInt.
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_friendlyName: {
                    String _result = friendlyName();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_image: {
                    int _result = image();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getSensorSupportStatus: {
                    SupportStatus _result = getSensorSupportStatus();
                    reply.writeNoException();
                    ParcelUtils.writeEnum(reply, _result);
                    return true;
                }
                case TRANSACTION_model: {
                    DeviceModel _result = model();
                    reply.writeNoException();
                    // Sends a 1 flag followed by the model, or a lone 0. Proxy reads the flag
                    // before deciding whether to call DeviceModel.CREATOR.
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 0);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_notificationSupportStatus: {
                    SupportStatus _result = notificationSupportStatus();
                    reply.writeNoException();
                    ParcelUtils.writeEnum(reply, _result);
                    return true;
                }
                case TRANSACTION_requestSync: {
                    SyncCompletion2 _result = requestSync();
                    reply.writeNoException();
                    // Sends the SyncCompletion2's binder rather than its contents, so the client
                    // can call into the object the service created. A null result writes a null
                    // binder.
                    reply.writeStrongInterface(_result);
                    return true;
                }
                case TRANSACTION_setupState: {
                    SetupState _result = setupState();
                    // SetupState uses the same ParcelUtils enum encoding as the status queries.
                    reply.writeNoException();
                    ParcelUtils.writeEnum(reply, _result);
                    return true;
                }
                case TRANSACTION_supportedLoggingTypes: {
                    List<LoggingType> _result = supportedLoggingTypes();
                    reply.writeNoException();
                    // Writes the size and then each element, or -1 for a null list, which Proxy's
                    // createTypedArrayList turns back into null.
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_unitId: {
                    long _result = unitId();
                    reply.writeNoException();
                    // Eight bytes, which Proxy reads with readLong to match.
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_cancelSync: {
                    // The callback arrives as a binder and is wrapped by
                    // Consumer2.Stub.asInterface before the call. The int answer is written only
                    // after the method returns.
                    Consumer2 _arg0 = Consumer2.Stub.asInterface(data.readStrongBinder());
                    int _result = cancelSync(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_cancelLogging: {
                    // For requests that take only a callback, the payload is just the token
                    // followed by one binder.
                    Consumer2 _arg0 = Consumer2.Stub.asInterface(data.readStrongBinder());
                    int _result = cancelLogging(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_removeListener: {
                    Consumer2 _arg0 = Consumer2.Stub.asInterface(data.readStrongBinder());
                    int _result = removeListener(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setDeadband: {
                    // Arguments are read in the order Proxy wrote them: flag, threshold, callback.
                    // Any non-zero int counts as true.
                    boolean _arg0 = data.readInt() != 0;
                    int _arg1 = data.readInt();
                    Consumer2 _arg2 = Consumer2.Stub.asInterface(data.readStrongBinder());
                    int _result = setDeadband(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_cancelAlerts: {
                    Consumer2 _arg0 = Consumer2.Stub.asInterface(data.readStrongBinder());
                    int _result = cancelAlerts(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_configureActigraphy: {
                    // Three flagged parcelables come in a fixed order: gx, right, left. A 0 flag
                    // yields null and reads nothing more for that slot, so flags 0, 1, 0 give
                    // null, a right configuration and null.
                    ActigraphyConfiguration _arg0 = data.readInt() != 0 ? ActigraphyConfiguration.CREATOR.createFromParcel(data) : null;
                    ActigraphyConfiguration _arg1 = data.readInt() != 0 ? ActigraphyConfiguration.CREATOR.createFromParcel(data) : null;
                    ActigraphyConfiguration _arg2 = data.readInt() != 0 ? ActigraphyConfiguration.CREATOR.createFromParcel(data) : null;
                    Consumer2 _arg3 = Consumer2.Stub.asInterface(data.readStrongBinder());
                    int _result = configureActigraphy(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setAllowSleep: {
                    boolean _arg0 = data.readInt() != 0;
                    // The boolean comes before the callback, as Proxy writes it.
                    Consumer2 _arg1 = Consumer2.Stub.asInterface(data.readStrongBinder());
                    int _result = setAllowSleep(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getLastError: {
                    // The error is sent as a flagged parcelable value and is not thrown, so
                    // writeNoException still comes first.
                    GHException _result = getLastError();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 0);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_launchConnectIqApp: {
                    Consumer2 _arg0 = Consumer2.Stub.asInterface(data.readStrongBinder());
                    // The callback comes first and the flagged item after it, which reverses the
                    // other requests and matches the order Proxy writes.
                    ConnectIqItem _arg1 = data.readInt() != 0 ? ConnectIqItem.CREATOR.createFromParcel(data) : null;
                    int _result = launchConnectIqApp(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_addListener: {
                    // addListener and removeListener share this payload, so the code alone decides
                    // which one runs.
                    Consumer2 _arg0 = Consumer2.Stub.asInterface(data.readStrongBinder());
                    int _result = addListener(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_startLogging: {
                    // LoggingType travels as a parcelable behind a presence flag, so startLogging
                    // may receive null.
                    LoggingType _arg0 = data.readInt() != 0 ? LoggingType.CREATOR.createFromParcel(data) : null;
                    Consumer2 _arg1 = Consumer2.Stub.asInterface(data.readStrongBinder());
                    int _result = startLogging(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_enableLogging: {
                    // Reads the flag and type, then enable, interval and callback. The next case
                    // has the same layout without the interval, so these two codes must stay
                    // distinct.
                    LoggingType _arg0 = data.readInt() != 0 ? LoggingType.CREATOR.createFromParcel(data) : null;
                    boolean _arg1 = data.readInt() != 0;
                    int _arg2 = data.readInt();
                    Consumer2 _arg3 = Consumer2.Stub.asInterface(data.readStrongBinder());
                    int _result = enableLogging(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setLoggingEnabled: {
                    LoggingType _arg0 = data.readInt() != 0 ? LoggingType.CREATOR.createFromParcel(data) : null;
                    boolean _arg1 = data.readInt() != 0;
                    Consumer2 _arg2 = Consumer2.Stub.asInterface(data.readStrongBinder());
                    int _result = setLoggingEnabled(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_isDownloadingLoggedData: {
                    boolean _result = isDownloadingLoggedData();
                    reply.writeNoException();
                    // A boolean goes as int 1 or 0, and Proxy treats any non-zero value as true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_samplingFrequency: {
                    // samplingFrequency returns nothing, so the reply holds only the no-exception
                    // header.
                    AccelerometerSamplingRate _arg0 = ParcelUtils.readEnum(data, AccelerometerSamplingRate.class);
                    samplingFrequency(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_supportedRealTimeTypes: {
                    List<RealTimeDataType> _result = supportedRealTimeTypes();
                    reply.writeNoException();
                    // Uses the same list encoding as supportedLoggingTypes, with RealTimeDataType
                    // elements.
                    reply.writeTypedList(_result);
                    return true;
                }
                default:
                    // Unknown codes go to Binder.onTransact, which handles the standard system
                    // codes and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side IDevice over a remote binder. Each method makes one blocking transact with
         * its matching code and writes its arguments in the order the Stub case reads them.
         */
        private static class Proxy implements IDevice {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, so passing a proxy on hands over the service object
                // rather than the proxy.
                return remote;
            }

            @Override
            public String address() throws RemoteException {
                // obtain takes parcels from a shared pool. The finally block returns both to the
                // pool, even when transact or readException throws, and it runs only after the
                // result has been read.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token goes first because enforceInterface reads it before any argument.
                    data.writeInterfaceToken(DESCRIPTOR);
                    // flags 0 makes this a two-way call that blocks until the Stub has replied. A
                    // dead service process shows up here as DeadObjectException, a
                    // RemoteException.
                    remote.transact(TRANSACTION_address, data, reply, 0);
                    // Rethrows an exception that the service side recorded in the reply. Otherwise
                    // it consumes the zero header so the result can be read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public SupportStatus batteryPercentageSupportStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_batteryPercentageSupportStatus, data, reply, 0);
                    reply.readException();
                    // readEnum is given SupportStatus.class so it can rebuild the value
                    // ParcelUtils.writeEnum wrote.
                    return ParcelUtils.readEnum(reply, SupportStatus.class);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public SupportStatus connectIqLaunchSupportStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_connectIqLaunchSupportStatus, data, reply, 0);
                    reply.readException();
                    // The reply has the same shape as the other support-status queries; only
                    // TRANSACTION_connectIqLaunchSupportStatus tells the Stub which status to
                    // answer.
                    return ParcelUtils.readEnum(reply, SupportStatus.class);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ConnectionState connectionState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_connectionState, data, reply, 0);
                    reply.readException();
                    // Read with ConnectionState.class, which matches the enum the Stub case wrote.
                    return ParcelUtils.readEnum(reply, ConnectionState.class);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public SupportStatus dataLoggingSupportStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_dataLoggingSupportStatus, data, reply, 0);
                    reply.readException();
                    // Dispatched as code 5. A swapped code would return another support status of
                    // the same type, with no error raised.
                    return ParcelUtils.readEnum(reply, SupportStatus.class);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int firmwareVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_firmwareVersion, data, reply, 0);
                    reply.readException();
                    // One int with no presence flag, as the Stub wrote it.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String friendlyName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_friendlyName, data, reply, 0);
                    reply.readException();
                    // May be null, because readString returns null for a string the Stub wrote as
                    // null.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int image() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_image, data, reply, 0);
                    reply.readException();
                    // image travels as a bare int and is read the same way as firmwareVersion.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public SupportStatus getSensorSupportStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getSensorSupportStatus, data, reply, 0);
                    reply.readException();
                    // Code 9 selects the sensor status, and the decoding is shared with the other
                    // SupportStatus reads.
                    return ParcelUtils.readEnum(reply, SupportStatus.class);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DeviceModel model() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_model, data, reply, 0);
                    reply.readException();
                    // Flag 0 returns null without touching DeviceModel.CREATOR, and flag 1 means
                    // the model's fields follow.
                    return reply.readInt() != 0 ? DeviceModel.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public SupportStatus notificationSupportStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_notificationSupportStatus, data, reply, 0);
                    reply.readException();
                    // Notification support status is answered and decoded like the other
                    // SupportStatus queries.
                    return ParcelUtils.readEnum(reply, SupportStatus.class);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public SyncCompletion2 requestSync() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_requestSync, data, reply, 0);
                    reply.readException();
                    // The reply holds a binder rather than a value, and
                    // SyncCompletion2.Stub.asInterface wraps it into the returned object.
                    return SyncCompletion2.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public SetupState setupState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_setupState, data, reply, 0);
                    reply.readException();
                    // Decoded with SetupState.class, the enum the Stub case wrote.
                    return ParcelUtils.readEnum(reply, SetupState.class);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<LoggingType> supportedLoggingTypes() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_supportedLoggingTypes, data, reply, 0);
                    reply.readException();
                    // Builds a new list with LoggingType.CREATOR, or returns null if the Stub
                    // wrote a null list.
                    return reply.createTypedArrayList(LoggingType.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long unitId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_unitId, data, reply, 0);
                    reply.readException();
                    // Read as a long, eight bytes, to match the Stub's writeLong.
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int cancelSync(Consumer2 callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Sends the callback as a binder, so the service can keep it and call it after
                    // this transaction has returned.
                    data.writeStrongInterface(callback);
                    remote.transact(TRANSACTION_cancelSync, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int cancelLogging(Consumer2 callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same payload as cancelSync, the token and then the callback binder; only the
                    // code differs.
                    data.writeStrongInterface(callback);
                    remote.transact(TRANSACTION_cancelLogging, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int removeListener(Consumer2 callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The payload is the token plus the callback binder, as for addListener, and
                    // only the code tells the two apart.
                    data.writeStrongInterface(callback);
                    remote.transact(TRANSACTION_removeListener, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setDeadband(boolean zeroCrossEnabled, int threshold, Consumer2 callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Written as 1 or 0. The order boolean, threshold, callback must match the
                    // Stub's reads.
                    data.writeInt(zeroCrossEnabled ? 1 : 0);
                    data.writeInt(threshold);
                    data.writeStrongInterface(callback);
                    remote.transact(TRANSACTION_setDeadband, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int cancelAlerts(Consumer2 callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Sends the token and callback only, and code 20 selects cancelAlerts.
                    data.writeStrongInterface(callback);
                    remote.transact(TRANSACTION_cancelAlerts, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int configureActigraphy(ActigraphyConfiguration gxConfiguration, ActigraphyConfiguration rightConfiguration, ActigraphyConfiguration leftConfiguration, Consumer2 callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Each configuration gets its own flag. For example, if only right is set, the
                    // parcel holds 0, then 1 and right's fields, then 0, then the callback.
                    if (gxConfiguration != null) {
                        data.writeInt(1);
                        gxConfiguration.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (rightConfiguration != null) {
                        data.writeInt(1);
                        rightConfiguration.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (leftConfiguration != null) {
                        data.writeInt(1);
                        leftConfiguration.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStrongInterface(callback);
                    remote.transact(TRANSACTION_configureActigraphy, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setAllowSleep(boolean allowSleep, Consumer2 callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // allowSleep goes as 1 or 0 ahead of the callback, which is the order the Stub
                    // case reads.
                    data.writeInt(allowSleep ? 1 : 0);
                    data.writeStrongInterface(callback);
                    remote.transact(TRANSACTION_setAllowSleep, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public GHException getLastError() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getLastError, data, reply, 0);
                    reply.readException();
                    // The flag comes first: 0 returns null, and 1 means a GHException follows and
                    // is rebuilt as a value rather than thrown.
                    return reply.readInt() != 0 ? GHException.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int launchConnectIqApp(Consumer2 callback, ConnectIqItem connectiqItem) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The callback is written before the item, the reverse of the other methods
                    // that take a callback, to match the Stub case.
                    data.writeStrongInterface(callback);
                    if (connectiqItem != null) {
                        data.writeInt(1);
                        connectiqItem.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_launchConnectIqApp, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int addListener(Consumer2 callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Sends the token and callback binder, and the service side may keep this
                    // binder for later calls.
                    data.writeStrongInterface(callback);
                    remote.transact(TRANSACTION_addListener, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int startLogging(LoggingType type, Consumer2 listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null type is sent as a lone 0 flag and reaches the service as null.
                    if (type != null) {
                        data.writeInt(1);
                        type.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStrongInterface(listener);
                    remote.transact(TRANSACTION_startLogging, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int enableLogging(LoggingType type, boolean enable, int interval, Consumer2 listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (type != null) {
                        data.writeInt(1);
                        type.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(enable ? 1 : 0);
                    // interval is passed as given, and neither side checks its range.
                    data.writeInt(interval);
                    data.writeStrongInterface(listener);
                    remote.transact(TRANSACTION_enableLogging, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int setLoggingEnabled(LoggingType type, boolean enable, Consumer2 listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (type != null) {
                        data.writeInt(1);
                        type.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Same layout as enableLogging without the interval. Code 28 rather than 27
                    // tells the Stub which layout to read.
                    data.writeInt(enable ? 1 : 0);
                    data.writeStrongInterface(listener);
                    remote.transact(TRANSACTION_setLoggingEnabled, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isDownloadingLoggedData() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_isDownloadingLoggedData, data, reply, 0);
                    reply.readException();
                    // Any non-zero int reads as true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void samplingFrequency(AccelerometerSamplingRate frequency) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The enum is written with ParcelUtils.writeEnum, and the Stub reads it with
                    // readEnum and AccelerometerSamplingRate.class.
                    ParcelUtils.writeEnum(data, frequency);
                    remote.transact(TRANSACTION_samplingFrequency, data, reply, 0);
                    // Nothing comes back, but the exception header is still read so that a failure
                    // on the service side is rethrown here.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<RealTimeDataType> supportedRealTimeTypes() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_supportedRealTimeTypes, data, reply, 0);
                    reply.readException();
                    // Built with RealTimeDataType.CREATOR, and a list the Stub wrote as null comes
                    // back as null.
                    return reply.createTypedArrayList(RealTimeDataType.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
