/*
 * Defines the calls of a health-device service and carries them across processes over an Android
 * Binder. A caller gets an instance from HealthServiceStub.asInterface. In the same process that
 * is the local object; otherwise it is a Proxy that writes the DESCRIPTOR token and the arguments
 * into a Parcel, sends them under a numbered transaction code and reads back an exception header
 * and a result. On the serving side, onTransact checks the token, reads the arguments in the same
 * order, calls the method a subclass supplies and writes the answer back. ParcelHelper gives both
 * sides one encoding for nullable parcelables and lists, and DefaultImpl answers every call with
 * false, null or nothing.
 */
package com.garmin.health;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.garmin.device.realtime.RealTimeDataType;
import com.garmin.device.realtime.listeners.IRealTimeDataListener;
import com.garmin.health.usb.UsbDeviceInfo;

import java.util.List;

public interface GarminHealthServiceStub extends IInterface {
    /**
     * Every Proxy request starts with this string as its interface token, and onTransact checks
     * it. It is also the key under which the stub registers itself for queryLocalInterface, so
     * both processes must hold the same value.
     */
    String DESCRIPTOR = "com.garmin.health.RemoteGHService";

    /**
     * Sent as transaction 16. The listener crosses as a binder, and the boolean comes back as an
     * int, where any nonzero value is read as true.
     */
    boolean addEventListener(DeviceConnectionStateListener2 listener) throws RemoteException;

    /**
     * Sent as transaction 10, with the same layout as addEventListener: one listener binder out
     * and one 1/0 int back.
     */
    boolean addListener(DevicePairedStateListener2 listener) throws RemoteException;

    /**
     * Sent as transaction 12. The listener is rebuilt on the serving side through
     * SyncListener2.SyncListenerStub rather than a class named Stub.
     */
    boolean addStatusListener(SyncListener2 listener) throws RemoteException;

    /**
     * Sent as transaction 18. The callback binder goes first and the device info second, behind a
     * 1/0 presence marker. The GHException comes back behind the same kind of marker, so either
     * object may be null.
     */
    GHException attachUsbDevice(UsbTransportCallback delegate, UsbDeviceInfo deviceInfo) throws RemoteException;

    /**
     * Sent as transaction 21, with arguments in the order address, minTimeNs, maxTimeNs, callback.
     * The reply holds no value, only the exception header.
     */
    void fetchRecords(String address, long minTimeNs, long maxTimeNs, Consumer2 callback) throws RemoteException;

    /**
     * Sent as transaction 22, with the same layout as fetchRecords. The two calls differ only in
     * their code.
     */
    void fetchSamples(String address, long minTimeNs, long maxTimeNs, Consumer2 callback) throws RemoteException;

    /**
     * Sent as transaction 20: a string and then the callback binder. The reply carries nothing
     * beyond the exception header.
     */
    void fetchSummaries(String address, Consumer2 callback) throws RemoteException;

    /**
     * Sent as transaction 28 with no arguments after the token. The reply holds a binder, which
     * the proxy wraps through DeviceDefinitionInterface.Stub.asInterface.
     */
    DeviceDefinitionInterface getDeviceService() throws RemoteException;

    /**
     * Sent as transaction 7. The address goes out as a string, and the device comes back as a
     * binder that may be null.
     */
    IDevice getDeviceByAddress(String address) throws RemoteException;

    /**
     * Sent as transaction 6 with no arguments. The result travels as a string list, and a null
     * list reaches the caller as null rather than as an empty list.
     */
    List<String> getDeviceAddresses() throws RemoteException;

    /**
     * Sent as transaction 9. The address goes out as a string, and the result comes back as a
     * binder wrapped by FutureWrapper.Stub.
     */
    FutureWrapper getDeviceSession(String address) throws RemoteException;

    /**
     * Sent as transaction 27 with no arguments. The result is a binder wrapped by
     * ProbeInterface.Stub.
     */
    ProbeInterface getHealthService() throws RemoteException;

    /**
     * Sent as transaction 29 with no arguments. The result is a binder wrapped by
     * RequestManagerInterface.RequestManagerStub.
     */
    RequestManagerInterface getSettingsService() throws RemoteException;

    /**
     * Sent as transaction 25 in the order logType, minTimeNs, maxTimeNs. There is no address and
     * no callback, so the answer returns directly as a 1/0 int.
     */
    boolean hasLogs(String logType, long minTimeNs, long maxTimeNs) throws RemoteException;

    /**
     * Sent as transaction 26 with no arguments. The answer is a 1/0 int.
     */
    boolean isInitialized() throws RemoteException;

    /**
     * Sent as transaction 24 in the order address, logType, minTimeNs, maxTimeNs, callback. The
     * reply holds only the exception header.
     */
    void queryLogRange(String address, String logType, long minTimeNs, long maxTimeNs, Consumer2 callback) throws RemoteException;

    /**
     * Sent as transaction 23 in the order address, logType, minTimeNs, maxTimeNs, aggregationType,
     * callback. The three strings are told apart only by their position.
     */
    void queryLogs(String address, String logType, long minTimeNs, long maxTimeNs, String aggregationType, Consumer2 callback) throws RemoteException;

    /**
     * Sent as transaction 4: the listener binder, then the types as a count-prefixed list in which
     * each element carries a presence marker.
     */
    GHException registerRealTimeListener(IRealTimeDataListener listener, List<RealTimeDataType> types) throws RemoteException;

    /**
     * Sent as transaction 15. The callback binder goes out, and a 1/0 int comes back.
     */
    boolean registerScanner(DeviceScannerCallback callback) throws RemoteException;

    /**
     * Sent as transaction 17, with the same layout as addEventListener.
     */
    boolean removeEventListener(DeviceConnectionStateListener2 listener) throws RemoteException;

    /**
     * Sent as transaction 11, with the same layout as addListener.
     */
    boolean removeListener(DevicePairedStateListener2 listener) throws RemoteException;

    /**
     * Sent as transaction 13. The listener is rebuilt through SyncListener2.SyncListenerStub, as
     * in addStatusListener.
     */
    boolean removeStatusListener(SyncListener2 listener) throws RemoteException;

    /**
     * Sent as transaction 19. The device info goes out behind a presence marker, and the boolean
     * comes back as a 1/0 int.
     */
    boolean requestUsbAccess(UsbDeviceInfo usbInfo) throws RemoteException;

    /**
     * Sent as transaction 31. Bytes travel in both directions as length-prefixed arrays, and a
     * null array on either side arrives as null.
     */
    byte[] sendRawCommand(byte[] commandBytes) throws RemoteException;

    /**
     * Sent as transaction 30. The delegate crosses as a binder, and the reply holds no value.
     */
    void setCompanionDelegate(CompanionDeviceDelegate companionDeviceDelegate) throws RemoteException;

    /**
     * Sent as transaction 8: two callback binders, then the device behind a presence marker. A
     * null bleDevice is sent as a lone 0 and arrives as null.
     */
    void startScan(Consumer2 callback, PairingCallbackTarget scanCallback, ScannedBleDevice bleDevice) throws RemoteException;

    /**
     * Sent as transaction 3: the address string, then the types list. The GHException result comes
     * back behind a presence marker.
     */
    GHException startRealTimeData(String address, List<RealTimeDataType> types) throws RemoteException;

    /**
     * Sent as transaction 2, with the same layout as startRealTimeData.
     */
    GHException stopRealTimeData(String address, List<RealTimeDataType> types) throws RemoteException;

    /**
     * Sent as transaction 5, with the same layout as registerRealTimeListener.
     */
    GHException unregisterRealTimeListener(IRealTimeDataListener listener, List<RealTimeDataType> types) throws RemoteException;

    /**
     * Sent as transaction 1. The only argument is one long, and a 1/0 int comes back.
     */
    boolean unregisterClient(long clientId) throws RemoteException;

    /**
     * Sent as transaction 14, with the same layout as registerScanner.
     */
    boolean unregisterScanner(DeviceScannerCallback callback) throws RemoteException;

    /**
     * This is the serving-side base class: a subclass supplies the interface methods, and this
     * class turns incoming Binder transactions into calls on them. Its static asInterface is the
     * client entry point and chooses between the local object and a Proxy.
     */
    abstract class HealthServiceStub extends Binder implements GarminHealthServiceStub {
        /**
         * Requests are routed only by these codes, and onTransact and Proxy must agree on them.
         * Each of the 31 methods has a distinct code from 1 to 31, so renumbering one side without
         * the other would send arguments to the wrong method.
         */
        static final int TRANSACTION_addEventListener = 16;
        static final int TRANSACTION_addListener = 10;
        static final int TRANSACTION_addStatusListener = 12;
        static final int TRANSACTION_attachUsbDevice = 18;
        static final int TRANSACTION_fetchRecords = 21;
        static final int TRANSACTION_fetchSamples = 22;
        static final int TRANSACTION_fetchSummaries = 20;
        static final int TRANSACTION_getDeviceAddresses = 6;
        static final int TRANSACTION_getDeviceByAddress = 7;
        static final int TRANSACTION_getDeviceService = 28;
        static final int TRANSACTION_getDeviceSession = 9;
        static final int TRANSACTION_getHealthService = 27;
        static final int TRANSACTION_getSettingsService = 29;
        static final int TRANSACTION_hasLogs = 25;
        static final int TRANSACTION_isInitialized = 26;
        static final int TRANSACTION_queryLogRange = 24;
        static final int TRANSACTION_queryLogs = 23;
        static final int TRANSACTION_registerRealTimeListener = 4;
        static final int TRANSACTION_registerScanner = 15;
        static final int TRANSACTION_removeEventListener = 17;
        static final int TRANSACTION_removeListener = 11;
        static final int TRANSACTION_removeStatusListener = 13;
        static final int TRANSACTION_requestUsbAccess = 19;
        static final int TRANSACTION_sendRawCommand = 31;
        static final int TRANSACTION_setCompanionDelegate = 30;
        static final int TRANSACTION_startRealTimeData = 3;
        static final int TRANSACTION_startScan = 8;
        static final int TRANSACTION_stopRealTimeData = 2;
        static final int TRANSACTION_unregisterClient = 1;
        static final int TRANSACTION_unregisterRealTimeListener = 5;
        static final int TRANSACTION_unregisterScanner = 14;

        /**
         * Registering under DESCRIPTOR lets queryLocalInterface on this binder return the object
         * itself within the same process. Without it, asInterface would wrap even a local stub in
         * a Proxy.
         */
        public HealthServiceStub() {
            attachInterface(this, GarminHealthServiceStub.DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder from this process that was registered under
         * DESCRIPTOR with an object of this type gives that object, so its calls skip parceling.
         * Any other binder is wrapped in a new Proxy, which turns every call into a transaction.
         */
        public static GarminHealthServiceStub asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof test guards the cast: an object registered under the same descriptor
            // but of another type is handled as remote.
            if (iin == null || !(iin instanceof GarminHealthServiceStub)) {
                return new HealthServiceStub.Proxy(obj);
            }
            return (GarminHealthServiceStub) iin;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Every code in this range, which includes all 31 cases below, must begin with the
            // DESCRIPTOR token. enforceInterface reads the token and throws on a mismatch, so a
            // request meant for another interface never reaches the switch.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(DESCRIPTOR);
            }
            // Interface transaction: answer with the descriptor
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Each case calls its method before writeNoException, so if the implementation throws,
            // the success header is never written. On the Proxy side, readException runs before
            // the result is read, so the header must come before the value.
            switch (code) {
                case 1:
                    // The long is the only argument. The boolean result is written as an int, for
                    // example true as 1 and false as 0.
                    long _arg0 = data.readLong();
                    boolean _result2 = unregisterClient(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result2 ? 1 : 0);
                    return true;
                case 2:
                    String _arg02 = data.readString();
                    // createTypedArrayList reads the format that ParcelHelper.writeParcelableList
                    // writes: a count of -1 gives null, and otherwise each element comes behind
                    // its own 1/0 marker. For example, two types arrive as 2, 1, first type, 1,
                    // second type.
                    List<RealTimeDataType> _arg1 = data.createTypedArrayList(RealTimeDataType.CREATOR);
                    GHException _result3 = stopRealTimeData(_arg02, _arg1);
                    reply.writeNoException();
                    // The flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which tells the
                    // object it is being written as a return value. A null GHException goes out as
                    // a single 0 marker.
                    ParcelHelper.writeParcelable(reply, _result3, 1);
                    return true;
                case 3:
                    String _arg03 = data.readString();
                    List<RealTimeDataType> _arg12 = data.createTypedArrayList(RealTimeDataType.CREATOR);
                    GHException _result4 = startRealTimeData(_arg03, _arg12);
                    reply.writeNoException();
                    ParcelHelper.writeParcelable(reply, _result4, 1);
                    return true;
                case 4:
                    // The listener arrives as a raw binder and is reached through the wrapper that
                    // IRealTimeDataListener.Stub.asInterface returns for it.
                    IRealTimeDataListener _arg04 = IRealTimeDataListener.Stub.asInterface(data.readStrongBinder());
                    List<RealTimeDataType> _arg13 = data.createTypedArrayList(RealTimeDataType.CREATOR);
                    GHException _result5 = registerRealTimeListener(_arg04, _arg13);
                    reply.writeNoException();
                    ParcelHelper.writeParcelable(reply, _result5, 1);
                    return true;
                case 5:
                    IRealTimeDataListener _arg05 = IRealTimeDataListener.Stub.asInterface(data.readStrongBinder());
                    List<RealTimeDataType> _arg14 = data.createTypedArrayList(RealTimeDataType.CREATOR);
                    GHException _result6 = unregisterRealTimeListener(_arg05, _arg14);
                    reply.writeNoException();
                    ParcelHelper.writeParcelable(reply, _result6, 1);
                    return true;
                case 6:
                    // No arguments follow the token. writeStringList writes -1 for a null list, so
                    // the Proxy receives null rather than an empty list.
                    List<String> _result7 = getDeviceAddresses();
                    reply.writeNoException();
                    reply.writeStringList(_result7);
                    return true;
                case 7:
                    String _arg06 = data.readString();
                    IDevice _result8 = getDeviceByAddress(_arg06);
                    reply.writeNoException();
                    // writeStrongInterface sends the binder of the result, or a null binder when
                    // the result is null.
                    reply.writeStrongInterface(_result8);
                    return true;
                case 8:
                    Consumer2 _arg07 = Consumer2.Stub.asInterface(data.readStrongBinder());
                    PairingCallbackTarget _arg15 = PairingCallbackTarget.Stub.asInterface(data.readStrongBinder());
                    // The device is optional: a 0 marker from the Proxy gives null here, and the
                    // method must accept that.
                    ScannedBleDevice _arg2 = ParcelHelper.readParcelable(data, ScannedBleDevice.CREATOR);
                    startScan(_arg07, _arg15, _arg2);
                    // No value follows the header; the caller learns only whether the call
                    // succeeded or threw.
                    reply.writeNoException();
                    return true;
                case 9:
                    String _arg08 = data.readString();
                    FutureWrapper _result9 = getDeviceSession(_arg08);
                    reply.writeNoException();
                    reply.writeStrongInterface(_result9);
                    return true;
                case 10:
                    DevicePairedStateListener2 _arg09 = DevicePairedStateListener2.Stub.asInterface(data.readStrongBinder());
                    boolean _result10 = addListener(_arg09);
                    reply.writeNoException();
                    reply.writeInt(_result10 ? 1 : 0);
                    return true;
                case 11:
                    DevicePairedStateListener2 _arg010 = DevicePairedStateListener2.Stub.asInterface(data.readStrongBinder());
                    boolean _result11 = removeListener(_arg010);
                    reply.writeNoException();
                    reply.writeInt(_result11 ? 1 : 0);
                    return true;
                case 12:
                    SyncListener2 _arg011 = SyncListener2.SyncListenerStub.asInterface(data.readStrongBinder());
                    boolean _result12 = addStatusListener(_arg011);
                    reply.writeNoException();
                    reply.writeInt(_result12 ? 1 : 0);
                    return true;
                case 13:
                    SyncListener2 _arg012 = SyncListener2.SyncListenerStub.asInterface(data.readStrongBinder());
                    boolean _result13 = removeStatusListener(_arg012);
                    reply.writeNoException();
                    reply.writeInt(_result13 ? 1 : 0);
                    return true;
                case 14:
                    DeviceScannerCallback _arg013 = DeviceScannerCallback.Stub.asInterface(data.readStrongBinder());
                    boolean _result14 = unregisterScanner(_arg013);
                    reply.writeNoException();
                    reply.writeInt(_result14 ? 1 : 0);
                    return true;
                // From here on the cases use the named constants. Cases 1 to 14 use bare numbers,
                // each equal to the constant of the method it calls.
                case TRANSACTION_registerScanner /* 15 */:
                    DeviceScannerCallback _arg014 = DeviceScannerCallback.Stub.asInterface(data.readStrongBinder());
                    boolean _result15 = registerScanner(_arg014);
                    reply.writeNoException();
                    reply.writeInt(_result15 ? 1 : 0);
                    return true;
                case TRANSACTION_addEventListener /* 16 */:
                    DeviceConnectionStateListener2 _arg015 = DeviceConnectionStateListener2.DeviceConnectionStateListenerStub.asInterface(data.readStrongBinder());
                    boolean _result16 = addEventListener(_arg015);
                    reply.writeNoException();
                    reply.writeInt(_result16 ? 1 : 0);
                    return true;
                case TRANSACTION_removeEventListener /* 17 */:
                    DeviceConnectionStateListener2 _arg016 = DeviceConnectionStateListener2.DeviceConnectionStateListenerStub.asInterface(data.readStrongBinder());
                    boolean _result17 = removeEventListener(_arg016);
                    reply.writeNoException();
                    reply.writeInt(_result17 ? 1 : 0);
                    return true;
                case TRANSACTION_attachUsbDevice /* 18 */:
                    UsbTransportCallback _arg017 = UsbTransportCallback.Stub.asInterface(data.readStrongBinder());
                    // The device info is read after the callback binder, the same order in which
                    // attachUsbDevice in Proxy writes them.
                    UsbDeviceInfo _arg16 = ParcelHelper.readParcelable(data, UsbDeviceInfo.CREATOR);
                    GHException _result18 = attachUsbDevice(_arg017, _arg16);
                    reply.writeNoException();
                    ParcelHelper.writeParcelable(reply, _result18, 1);
                    return true;
                case TRANSACTION_requestUsbAccess /* 19 */:
                    UsbDeviceInfo _arg018 = ParcelHelper.readParcelable(data, UsbDeviceInfo.CREATOR);
                    boolean _result19 = requestUsbAccess(_arg018);
                    reply.writeNoException();
                    reply.writeInt(_result19 ? 1 : 0);
                    return true;
                case TRANSACTION_fetchSummaries /* 20 */:
                    String _arg019 = data.readString();
                    Consumer2 _arg17 = Consumer2.Stub.asInterface(data.readStrongBinder());
                    fetchSummaries(_arg019, _arg17);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_fetchRecords /* 21 */:
                    String _arg020 = data.readString();
                    // The longs are read as min and then max. Swapping the order on either side
                    // would invert the range without any error.
                    long _arg18 = data.readLong();
                    long _arg22 = data.readLong();
                    Consumer2 _arg3 = Consumer2.Stub.asInterface(data.readStrongBinder());
                    fetchRecords(_arg020, _arg18, _arg22, _arg3);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_fetchSamples /* 22 */:
                    String _arg021 = data.readString();
                    long _arg19 = data.readLong();
                    long _arg23 = data.readLong();
                    Consumer2 _arg32 = Consumer2.Stub.asInterface(data.readStrongBinder());
                    fetchSamples(_arg021, _arg19, _arg23, _arg32);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_queryLogs /* 23 */:
                    String _arg022 = data.readString();
                    // The second string is the log type. The third string, read after both longs,
                    // is the aggregation type.
                    String _arg110 = data.readString();
                    long _arg24 = data.readLong();
                    long _arg33 = data.readLong();
                    String _arg4 = data.readString();
                    Consumer2 _arg5 = Consumer2.Stub.asInterface(data.readStrongBinder());
                    queryLogs(_arg022, _arg110, _arg24, _arg33, _arg4, _arg5);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_queryLogRange /* 24 */:
                    String _arg023 = data.readString();
                    String _arg111 = data.readString();
                    long _arg25 = data.readLong();
                    long _arg34 = data.readLong();
                    Consumer2 _arg42 = Consumer2.Stub.asInterface(data.readStrongBinder());
                    queryLogRange(_arg023, _arg111, _arg25, _arg34, _arg42);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_hasLogs /* 25 */:
                    // hasLogs takes no address, so the first string read here is the log type.
                    String _arg024 = data.readString();
                    long _arg112 = data.readLong();
                    long _arg26 = data.readLong();
                    boolean _result20 = hasLogs(_arg024, _arg112, _arg26);
                    reply.writeNoException();
                    reply.writeInt(_result20 ? 1 : 0);
                    return true;
                case TRANSACTION_isInitialized /* 26 */:
                    // Only the token precedes this call; nothing else is read from data.
                    boolean _result21 = isInitialized();
                    reply.writeNoException();
                    reply.writeInt(_result21 ? 1 : 0);
                    return true;
                case TRANSACTION_getHealthService /* 27 */:
                    ProbeInterface _result22 = getHealthService();
                    reply.writeNoException();
                    reply.writeStrongInterface(_result22);
                    return true;
                case TRANSACTION_getDeviceService /* 28 */:
                    DeviceDefinitionInterface _result23 = getDeviceService();
                    reply.writeNoException();
                    reply.writeStrongInterface(_result23);
                    return true;
                case TRANSACTION_getSettingsService /* 29 */:
                    RequestManagerInterface _result24 = getSettingsService();
                    reply.writeNoException();
                    reply.writeStrongInterface(_result24);
                    return true;
                case TRANSACTION_setCompanionDelegate /* 30 */:
                    CompanionDeviceDelegate _arg025 = CompanionDeviceDelegate.Stub.asInterface(data.readStrongBinder());
                    setCompanionDelegate(_arg025);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_sendRawCommand /* 31 */:
                    // createByteArray gives null when the Proxy sent a null array, so the
                    // implementation can receive null here.
                    byte[] _arg026 = data.createByteArray();
                    byte[] _result25 = sendRawCommand(_arg026);
                    reply.writeNoException();
                    // writeByteArray writes the length and then the bytes, or -1 for a null
                    // result, which createByteArray on the Proxy side turns back into null.
                    reply.writeByteArray(_result25);
                    return true;
                default:
                    // Codes without a case here go to Binder's own handling, which answers its
                    // built-in codes and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * This is the client side for a binder in another process. Each method fills a fresh
         * request Parcel, calls transact with flags 0 so that it waits for the reply, and decodes
         * the answer. The binder is its only state.
         */
        private static class Proxy implements GarminHealthServiceStub {
            /**
             * This binder is the target of every transact and is what asBinder returns.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Returns the same DESCRIPTOR that each method writes as its token.
             */
            public String getInterfaceDescriptor() {
                return GarminHealthServiceStub.DESCRIPTOR;
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public boolean addEventListener(DeviceConnectionStateListener2 listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // This stays false unless the reply carries a nonzero int. Any exception escapes
                // before it is returned.
                boolean _result = false;
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    _data.writeStrongInterface(listener);
                    this.remote.transact(HealthServiceStub.TRANSACTION_addEventListener, _data, _reply, 0);
                    // readException consumes the header that writeNoException wrote. If the remote
                    // side reported an exception instead, it throws before the result int is read.
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    // The Parcels go back to the pool only after the result has been read out of
                    // the reply; reading after recycle would see reused memory.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public boolean addListener(DevicePairedStateListener2 listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    _data.writeStrongInterface(listener);
                    // The literal 10 must stay equal to TRANSACTION_addListener, since onTransact
                    // sends case 10 to addListener.
                    this.remote.transact(10, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public boolean addStatusListener(SyncListener2 listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    _data.writeStrongInterface(listener);
                    // The literal 12 must stay equal to TRANSACTION_addStatusListener, whose case
                    // rebuilds the listener through SyncListenerStub.
                    this.remote.transact(12, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public GHException attachUsbDevice(UsbTransportCallback delegate, UsbDeviceInfo device) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    _data.writeStrongInterface(delegate);
                    ParcelHelper.writeParcelable(_data, device, 0);
                    this.remote.transact(HealthServiceStub.TRANSACTION_attachUsbDevice, _data, _reply, 0);
                    _reply.readException();
                    // The reply's GHException is read behind its presence marker, so a 0 marker
                    // gives null and nothing more is consumed.
                    return ParcelHelper.readParcelable(_reply, GHException.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public void fetchRecords(String address, long minTimeNs, long maxTimeNs, Consumer2 callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    _data.writeString(address);
                    _data.writeLong(minTimeNs);
                    _data.writeLong(maxTimeNs);
                    _data.writeStrongInterface(callback);
                    this.remote.transact(HealthServiceStub.TRANSACTION_fetchRecords, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public void fetchSamples(String address, long minTimeNs, long maxTimeNs, Consumer2 callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    _data.writeString(address);
                    _data.writeLong(minTimeNs);
                    _data.writeLong(maxTimeNs);
                    _data.writeStrongInterface(callback);
                    this.remote.transact(HealthServiceStub.TRANSACTION_fetchSamples, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public void fetchSummaries(String data_set, Consumer2 callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    _data.writeString(data_set);
                    _data.writeStrongInterface(callback);
                    this.remote.transact(HealthServiceStub.TRANSACTION_fetchSummaries, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public DeviceDefinitionInterface getDeviceService() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    this.remote.transact(HealthServiceStub.TRANSACTION_getDeviceService, _data, _reply, 0);
                    _reply.readException();
                    return DeviceDefinitionInterface.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public IDevice getDeviceByAddress(String address) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    _data.writeString(address);
                    this.remote.transact(7, _data, _reply, 0);
                    _reply.readException();
                    return IDevice.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public List<String> getDeviceAddresses() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    this.remote.transact(6, _data, _reply, 0);
                    _reply.readException();
                    // createStringArrayList builds a new list before the reply is recycled, and a
                    // -1 count from the server gives null.
                    return _reply.createStringArrayList();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public FutureWrapper getDeviceSession(String address) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    _data.writeString(address);
                    // The literal 9 must stay equal to TRANSACTION_getDeviceSession.
                    this.remote.transact(9, _data, _reply, 0);
                    _reply.readException();
                    return FutureWrapper.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public ProbeInterface getHealthService() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    // Sends only the token and wraps the returned binder through
                    // ProbeInterface.Stub.
                    this.remote.transact(HealthServiceStub.TRANSACTION_getHealthService, _data, _reply, 0);
                    _reply.readException();
                    return ProbeInterface.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public RequestManagerInterface getSettingsService() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    // Sends only the token. The returned binder is wrapped through
                    // RequestManagerStub, the wrapper this interface uses.
                    this.remote.transact(HealthServiceStub.TRANSACTION_getSettingsService, _data, _reply, 0);
                    _reply.readException();
                    return RequestManagerInterface.RequestManagerStub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public boolean hasLogs(String data_set, long minTimeNs, long maxTimeNs) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    _data.writeString(data_set);
                    _data.writeLong(minTimeNs);
                    _data.writeLong(maxTimeNs);
                    this.remote.transact(HealthServiceStub.TRANSACTION_hasLogs, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public boolean isInitialized() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    this.remote.transact(HealthServiceStub.TRANSACTION_isInitialized, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public void queryLogRange(String address, String loggingType, long minTimeNs, long maxTimeNs, Consumer2 callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    _data.writeString(address);
                    _data.writeString(loggingType);
                    _data.writeLong(minTimeNs);
                    _data.writeLong(maxTimeNs);
                    _data.writeStrongInterface(callback);
                    this.remote.transact(HealthServiceStub.TRANSACTION_queryLogRange, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public void queryLogs(String address, String loggingType, long minTimeNs, long maxTimeNs, String order, Consumer2 callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    _data.writeString(address);
                    _data.writeString(loggingType);
                    _data.writeLong(minTimeNs);
                    _data.writeLong(maxTimeNs);
                    _data.writeString(order);
                    _data.writeStrongInterface(callback);
                    this.remote.transact(HealthServiceStub.TRANSACTION_queryLogs, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public GHException registerRealTimeListener(IRealTimeDataListener listener, List<RealTimeDataType> types) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    _data.writeStrongInterface(listener);
                    ParcelHelper.writeParcelableList(_data, types, 0);
                    this.remote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    return ParcelHelper.readParcelable(_reply, GHException.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public boolean registerScanner(DeviceScannerCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    _data.writeStrongInterface(callback);
                    this.remote.transact(HealthServiceStub.TRANSACTION_registerScanner, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public boolean removeEventListener(DeviceConnectionStateListener2 listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    _data.writeStrongInterface(listener);
                    this.remote.transact(HealthServiceStub.TRANSACTION_removeEventListener, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public boolean removeListener(DevicePairedStateListener2 listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    _data.writeStrongInterface(listener);
                    // The literal 11 must stay equal to TRANSACTION_removeListener.
                    this.remote.transact(11, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public boolean removeStatusListener(SyncListener2 listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    _data.writeStrongInterface(listener);
                    // The literal 13 must stay equal to TRANSACTION_removeStatusListener.
                    this.remote.transact(13, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public boolean requestUsbAccess(UsbDeviceInfo device) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    // A null device is written as a single 0, and readParcelable in case 19 turns
                    // that back into null.
                    ParcelHelper.writeParcelable(_data, device, 0);
                    this.remote.transact(HealthServiceStub.TRANSACTION_requestUsbAccess, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public void setCompanionDelegate(CompanionDeviceDelegate delegate) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    _data.writeStrongInterface(delegate);
                    this.remote.transact(HealthServiceStub.TRANSACTION_setCompanionDelegate, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public byte[] sendRawCommand(byte[] commandBytes) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    _data.writeByteArray(commandBytes);
                    this.remote.transact(HealthServiceStub.TRANSACTION_sendRawCommand, _data, _reply, 0);
                    _reply.readException();
                    return _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public void startScan(Consumer2 callback, PairingCallbackTarget scanner_callback, ScannedBleDevice filter) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    _data.writeStrongInterface(callback);
                    _data.writeStrongInterface(scanner_callback);
                    ParcelHelper.writeParcelable(_data, filter, 0);
                    this.remote.transact(8, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public GHException startRealTimeData(String deviceAddress, List<RealTimeDataType> dataTypes) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    _data.writeString(deviceAddress);
                    ParcelHelper.writeParcelableList(_data, dataTypes, 0);
                    this.remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    return ParcelHelper.readParcelable(_reply, GHException.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public GHException stopRealTimeData(String address, List<RealTimeDataType> sensors) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    _data.writeString(address);
                    ParcelHelper.writeParcelableList(_data, sensors, 0);
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    return ParcelHelper.readParcelable(_reply, GHException.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public GHException unregisterRealTimeListener(IRealTimeDataListener listener, List<RealTimeDataType> types) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    _data.writeStrongInterface(listener);
                    ParcelHelper.writeParcelableList(_data, types, 0);
                    this.remote.transact(5, _data, _reply, 0);
                    _reply.readException();
                    return ParcelHelper.readParcelable(_reply, GHException.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public boolean unregisterClient(long clientId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    _data.writeLong(clientId);
                    this.remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.garmin.health.GarminHealthServiceStub
            public boolean unregisterScanner(DeviceScannerCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result = false;
                try {
                    _data.writeInterfaceToken(GarminHealthServiceStub.DESCRIPTOR);
                    _data.writeStrongInterface(callback);
                    this.remote.transact(14, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Both sides share this one nullable encoding. An object is a 1 marker followed by its
         * fields, or a single 0 for null. A list adds a leading count, with -1 for a null list,
         * and must stay readable by Parcel.createTypedArrayList, which onTransact uses for
         * incoming lists.
         */
        static class ParcelHelper {
            /**
             * Reads the presence int. If it is nonzero, the creator builds the object from the
             * bytes that follow; if it is zero, the result is null and nothing further is
             * consumed.
             */
            private static <T> T readParcelable(Parcel src, Parcelable.Creator<T> creator) {
                if (src.readInt() != 0) {
                    return creator.createFromParcel(src);
                }
                return null;
            }

            /**
             * Writes 1 and then the object, or just 0 for null. The flags are passed through to
             * writeToParcel, with 0 for arguments and 1 for return values in this file.
             */
            private static <T extends Parcelable> void writeParcelable(Parcel dst, T parcelable, int writeImpactFlags) {
                if (parcelable != null) {
                    dst.writeInt(1);
                    parcelable.writeToParcel(dst, writeImpactFlags);
                    return;
                }
                dst.writeInt(0);
            }

            /**
             * For example, a list [a, null] is written as 2, 1, fields of a, 0. A null list is a
             * lone -1, which reads back as null, while an empty list writes 0 and reads back as an
             * empty list.
             */
            private static <T extends Parcelable> void writeParcelableList(Parcel dst, List<T> parcelables, int writeImpactFlags) {
                if (parcelables == null) {
                    dst.writeInt(-1);
                    return;
                }
                int size = parcelables.size();
                dst.writeInt(size);
                // Elements are fetched by index, and each one gets its own marker, so null entries
                // inside a list survive the trip.
                for (int i = 0; i < size; i++) {
                    T parcelable = parcelables.get(i);
                    writeParcelable(dst, parcelable, writeImpactFlags);
                }
            }
        }
    }

    /**
     * Every method here returns a fixed answer: false for booleans, null for objects and arrays,
     * and no action for void calls. asBinder also returns null, so this object has no binder to
     * pass to another process.
     */
    class DefaultImpl implements GarminHealthServiceStub {
        @Override // com.garmin.health.GarminHealthServiceStub
        public boolean addEventListener(DeviceConnectionStateListener2 listener) throws RemoteException {
            return false;
        }

        @Override // com.garmin.health.GarminHealthServiceStub
        public boolean addListener(DevicePairedStateListener2 listener) throws RemoteException {
            return false;
        }

        @Override // com.garmin.health.GarminHealthServiceStub
        public boolean addStatusListener(SyncListener2 listener) throws RemoteException {
            return false;
        }

        @Override // com.garmin.health.GarminHealthServiceStub
        public GHException attachUsbDevice(UsbTransportCallback delegate, UsbDeviceInfo device) throws RemoteException {
            // A real server's null result also reaches a proxy caller as null, so this answer
            // cannot be told apart from such a result by its value alone.
            return null;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // com.garmin.health.GarminHealthServiceStub
        public void fetchRecords(String data_set, long minTimeNs, long maxTimeNs, Consumer2 callback) throws RemoteException {
        }

        @Override // com.garmin.health.GarminHealthServiceStub
        public void fetchSamples(String data_set, long minTimeNs, long maxTimeNs, Consumer2 callback) throws RemoteException {
        }

        @Override // com.garmin.health.GarminHealthServiceStub
        public void fetchSummaries(String data_set, Consumer2 callback) throws RemoteException {
        }

        @Override // com.garmin.health.GarminHealthServiceStub
        public DeviceDefinitionInterface getDeviceService() throws RemoteException {
            return null;
        }

        @Override // com.garmin.health.GarminHealthServiceStub
        public IDevice getDeviceByAddress(String deviceAddress) throws RemoteException {
            return null;
        }

        @Override // com.garmin.health.GarminHealthServiceStub
        public List<String> getDeviceAddresses() throws RemoteException {
            // Returning null here matches what a proxy caller sees when the server sends a null
            // list, not an empty one.
            return null;
        }

        @Override // com.garmin.health.GarminHealthServiceStub
        public FutureWrapper getDeviceSession(String address) throws RemoteException {
            return null;
        }

        @Override // com.garmin.health.GarminHealthServiceStub
        public ProbeInterface getHealthService() throws RemoteException {
            return null;
        }

        @Override // com.garmin.health.GarminHealthServiceStub
        public RequestManagerInterface getSettingsService() throws RemoteException {
            return null;
        }

        @Override // com.garmin.health.GarminHealthServiceStub
        public boolean hasLogs(String data_set, long minTimeNs, long maxTimeNs) throws RemoteException {
            return false;
        }

        @Override // com.garmin.health.GarminHealthServiceStub
        public boolean isInitialized() throws RemoteException {
            // A caller that checks this before other calls sees this object as never ready.
            return false;
        }

        @Override // com.garmin.health.GarminHealthServiceStub
        public void queryLogRange(String address, String loggingType, long minTimeNs, long maxTimeNs, Consumer2 callback) throws RemoteException {
        }

        @Override // com.garmin.health.GarminHealthServiceStub
        public void queryLogs(String address, String loggingType, long minTimeNs, long maxTimeNs, String order, Consumer2 callback) throws RemoteException {
        }

        @Override // com.garmin.health.GarminHealthServiceStub
        public GHException registerRealTimeListener(IRealTimeDataListener listener, List<RealTimeDataType> types) throws RemoteException {
            return null;
        }

        @Override // com.garmin.health.GarminHealthServiceStub
        public boolean registerScanner(DeviceScannerCallback callback) throws RemoteException {
            return false;
        }

        @Override // com.garmin.health.GarminHealthServiceStub
        public boolean removeEventListener(DeviceConnectionStateListener2 listener) throws RemoteException {
            return false;
        }

        @Override // com.garmin.health.GarminHealthServiceStub
        public boolean removeListener(DevicePairedStateListener2 listener) throws RemoteException {
            return false;
        }

        @Override // com.garmin.health.GarminHealthServiceStub
        public boolean removeStatusListener(SyncListener2 listener) throws RemoteException {
            return false;
        }

        @Override // com.garmin.health.GarminHealthServiceStub
        public boolean requestUsbAccess(UsbDeviceInfo device) throws RemoteException {
            return false;
        }

        @Override // com.garmin.health.GarminHealthServiceStub
        public void setCompanionDelegate(CompanionDeviceDelegate delegate) throws RemoteException {
        }

        @Override // com.garmin.health.GarminHealthServiceStub
        public byte[] sendRawCommand(byte[] commandBytes) throws RemoteException {
            // Returning null matches what a proxy caller gets when the server writes a null array.
            return null;
        }

        @Override // com.garmin.health.GarminHealthServiceStub
        public void startScan(Consumer2 callback, PairingCallbackTarget scanner_callback, ScannedBleDevice filter) throws RemoteException {
        }

        @Override // com.garmin.health.GarminHealthServiceStub
        public GHException startRealTimeData(String deviceAddress, List<RealTimeDataType> dataTypes) throws RemoteException {
            return null;
        }

        @Override // com.garmin.health.GarminHealthServiceStub
        public GHException stopRealTimeData(String address, List<RealTimeDataType> sensors) throws RemoteException {
            return null;
        }

        @Override // com.garmin.health.GarminHealthServiceStub
        public GHException unregisterRealTimeListener(IRealTimeDataListener listener, List<RealTimeDataType> types) throws RemoteException {
            return null;
        }

        @Override // com.garmin.health.GarminHealthServiceStub
        public boolean unregisterClient(long clientId) throws RemoteException {
            return false;
        }

        @Override // com.garmin.health.GarminHealthServiceStub
        public boolean unregisterScanner(DeviceScannerCallback callback) throws RemoteException {
            return false;
        }
    }
}
