/*
 * Exposes the inherited database holders deviceDatabase, loggingDatabase and databases through
 * adapter objects, creating a new anonymous adapter on each getter call. Most adapter methods
 * forward straight to a DAO and return its ListenableFuture. Device XML writes and reads instead
 * pass a SettableContinuation that wraps a SettableFuture, which callers then await. The find
 * methods block on their futures and turn any failure into null, and deleteData uses
 * findDeviceByAddress to extend the inherited deletion to the fit file store. The start, stop and
 * destroy hooks do nothing.
 */
package com.garmin.health;

import android.content.Context;
import android.util.Pair;

import com.garmin.health.database.AbstractGHDatabaseManager;
import com.garmin.health.database.dtos.FitFile;
import com.garmin.health.database.dtos.FitFileRecord;
import com.garmin.health.internal.InitArgs;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;

import kotlin.Unit;

public class HealthDataServiceImpl extends HealthDataServiceBase implements CustomLogReader {
  private static final GarminLogger LOG2 = GarminLogger.forClass(HealthDataServiceImpl.class);

  /**
   * Passes only initArgs and databaseSet to the base class, which supplies the database fields
   * used below.
   */
  public HealthDataServiceImpl(Context context, InitArgs initArgs, HealthDataServiceBase.DatabaseSet databaseSet) {
    super(initArgs,databaseSet);
  }

  @Override
  public Persistence.ProfileApi getDeviceSettingsApi() {
    // Each call builds a fresh adapter. Its methods call deviceDatabase.getDatabase() on every use
    // rather than holding on to a DAO.
    return new Persistence.ProfileApi() {
      @Override
      public ListenableFuture<Void> insertProfile(DeviceSettingsDto deviceSettingsDto) {
        return deviceDatabase.getDatabase().getDeviceSettingsDao().insert(deviceSettingsDto);
      }

      @Override
      public ListenableFuture<Void> updateProfile(DeviceSettingsDto deviceSettingsDto) {
        return deviceDatabase.getDatabase().getDeviceSettingsDao().update(deviceSettingsDto);
      }

      @Override
      public ListenableFuture<DeviceSettingsDto> getProfile(long id) {
        return deviceDatabase.getDatabase().getDeviceSettingsDao().getById(id);
      }
    };
  }

  @Override
  public Persistence.RecordApi getSupportDeviceApi() {
    return new Persistence.RecordApi() {
      @Override
      public ListenableFuture<List<Entity>> getAllRecords() {
        return deviceDatabase.getDatabase().getDeviceFeatureSupportDao().getAllRecords();
      }

      @Override
      public ListenableFuture<Void> deleteRecordByName(String deviceAddress) {
        return deviceDatabase.getDatabase().getDeviceFeatureSupportDao().deleteRecordByName(deviceAddress);
      }

      @Override
      public void clearRecord(String name) {
        // Returns nothing, so callers cannot await or observe when the clear completes.
        deviceDatabase.getDatabase().getDeviceFeatureSupportDao().clearRecord(name);
      }

      @Override
      public ListenableFuture<Entity> getRecordByName(String name) {
        return deviceDatabase.getDatabase().getDeviceFeatureSupportDao().getRecordByName(name);
      }

      @Override
      public ListenableFuture<Void> updateRecord(Entity value) {
        return deviceDatabase.getDatabase().getDeviceFeatureSupportDao().updateRecord(value);
      }

      @Override
      public ListenableFuture<Void> insertRecord(Entity value) {
        return deviceDatabase.getDatabase().getDeviceFeatureSupportDao().insertRecord(value);
      }
    };
  }


  @Override
  public FitFileStore.FitFileListener getFileApi() {
    // Returns a new DeviceServiceInner with this service as its enclosing instance.
    return new DeviceServiceInner(this);
  }

  @Override
  public Persistence.DeviceApi getSettingsApi() {
    return new Persistence.DeviceApi() {
      @Override
      public ListenableFuture<Void> saveDeviceConfig(CustomLogConfig value) {
        return loggingDatabase.getLoggingDatabase().getLoggingSettingsDao().save(value);
      }

      @Override
      public ListenableFuture<CustomLogConfig> getDeviceConfig(String macAddress, String loggingTypeName) {
        return loggingDatabase.getLoggingDatabase().getLoggingSettingsDao().find(macAddress, loggingTypeName);
      }

      @Override
      public ListenableFuture<Void> setDeviceEnabled(
          CoreDevice device, boolean dirty) {
        // Stores true as 1 and false as 0, keyed by both unit id and address. isDevicePaired reads
        // the value back through getLoggingSettingDirty with the same keys.
        return deviceDatabase
            .getDatabase()
            .getDeviceInfoDao()
            .updateLoggingSetting(device.unitId(), device.address(), dirty ? 1 : 0);
      }

      @Override
      public ListenableFuture<Void> removeDeviceConfig(String macAddress, String loggingTypeName) {
        return loggingDatabase.getLoggingDatabase().getLoggingSettingsDao().remove(macAddress, loggingTypeName);
      }

      @Override
      public ListenableFuture<Boolean> isDevicePaired(CoreDevice device) {
        // Maps the stored flag on the IO executor and gives true only for a non-null 1, so a
        // stored 0 or a null result gives false.
        return Futures.transform(
            deviceDatabase
                .getDatabase()
                .getDeviceInfoDao()
                .getLoggingSettingDirty(device.unitId(), device.address()),
            value -> value != null && value == 1,
            AsyncUtils.getIoExecutor());
      }
    };
  }

  @Override
  public Persistence.PayloadApi getFileTransferApi() {
    return new Persistence.PayloadApi() {
      @Override
      public ListenableFuture<?> putPayload(long unitNumber, byte[] deviceXmlBytes) {
        // resultFuture is wrapped in the continuation given to insert and is returned at once.
        // Nothing else here sets it, so it completes only through that continuation.
        final SettableFuture<Unit> resultFuture = SettableFuture.create();
        deviceDatabase
            .getDatabase()
            .getDeviceXmlDao()
            .insert(
                new DeviceXmlDto(unitNumber, deviceXmlBytes, null),
                new HealthDataServiceBase.SettableContinuation<>(resultFuture));
        return resultFuture;
      }

      @Override
      public ListenableFuture<?> putPayloadWithName(
          long unitId, byte[] deviceXmlBytes, String name) {
        final SettableFuture<Unit> resultFuture = SettableFuture.create();
        deviceDatabase
            .getDatabase()
            .getDeviceXmlDao()
            .insert(
                new DeviceXmlDto(unitId, deviceXmlBytes, name),
                new HealthDataServiceBase.SettableContinuation<>(resultFuture));
        return resultFuture;
      }
    };
  }

  @Override
  public Persistence.PayloadFileApi getDeviceXmlApi() {
    return new Persistence.PayloadFileApi() {
      @Override
      public ListenableFuture<Pair<byte[], String>> getPayload(long unitNumber) {
        // Uses the same continuation bridge as the writes, here carrying the DTO that getById
        // produces.
        final SettableFuture<DeviceXmlDto> resultFuture = SettableFuture.create();
        deviceDatabase
            .getDatabase()
            .getDeviceXmlDao()
            .getById(
                unitNumber, new HealthDataServiceBase.SettableContinuation<>(resultFuture));
        return Futures.transform(
            resultFuture,
            value -> {
              // A null DTO maps to a null Pair rather than a failed future. Otherwise the pair
              // holds the stored bytes and uuid.
              if (value == null) {
                return null;
              } else {
                return new Pair<>(value.getXmlBytes(), value.getUuid());
              }
            },
            AsyncUtils.getIoExecutor());
      }

      @Override
      public ListenableFuture<?> deletePayload(long unitNumber) {
        // Deletion goes through putPayloadWithName with a zero-length array and a null uuid
        // instead of a separate delete call.
        return putPayloadWithName(unitNumber, new byte[0], null);
      }

      @Override
      public ListenableFuture<?> putPayload(long unitNumber, byte[] deviceXmlBytes) {
        // Delegates with a null uuid, so both put methods share one write path.
        return putPayloadWithName(unitNumber, deviceXmlBytes, null);
      }

      @Override
      public ListenableFuture<?> putPayloadWithName(long unitNumber, byte[] deviceXmlBytes, String uuid) {
        final SettableFuture<Unit> resultFuture = SettableFuture.create();
        final DeviceXmlDto deviceXml = new DeviceXmlDto(unitNumber, deviceXmlBytes, uuid);
        deviceDatabase
            .getDatabase()
            .getDeviceXmlDao()
            .insert(
                deviceXml, new HealthDataServiceBase.SettableContinuation<>(resultFuture));
        return resultFuture;
      }
    };
  }

  /**
   * Uses the databases holder, not deviceDatabase, for fit file storage.
   */
  public FitFileStore.FitFileCallback getFitFileApi() {
    return new FitFileStore.FitFileCallback() {

      @Override
      public ListenableFuture<Void> saveFitFile(FitFile fitFile) {
        return databases.getDatabase().fitFileDao().insert(fitFile);
      }

      @Override
      public void markProcessed(long deviceDbId, long timestamp) {
        // Returns nothing, so the mark cannot be awaited.
        databases.getDatabase().fitFileDao().markProcessed(deviceDbId, timestamp);
      }

      @Override
      public ListenableFuture<Void> saveFitFileData(FitFileRecord file) {
        // Record data goes to fitErrorDao's insertRecord, not to fitFileDao.
        return databases.getDatabase().fitErrorDao().insertRecord(file);
      }
    };
  }

  @Override
  public DeviceDatabaseDelegate getDeviceManager() {
    return deviceDatabase;
  }

  @Override
  public Persistence.NoteApi getDeviceListApi() {
    return new Persistence.NoteApi() {

      @Override
      public ListenableFuture<List<DeviceInfoDto>> getNotesByName(String name) {
        return deviceDatabase.getDatabase().getDeviceInfoDao().getByMacAddress(name);
      }

      @Override
      public ListenableFuture<List<DeviceInfoDto>> getNotes() {
        return deviceDatabase.getDatabase().getDeviceInfoDao().getAll();
      }
    };
  }

  /**
   * Blocks the calling thread until the DAO query finishes. The results are re-checked for an
   * exact, case-sensitive MAC match: for [A, B] where only B's address equals deviceAddress, B is
   * returned. Any failure, including a null MAC that throws inside the transform, ends in the
   * catch and returns null. A null result therefore means either no match or an error.
   */
  public DeviceInfoDto findDeviceByAddress(String deviceAddress) {
    try {
      return Futures.getChecked(
          Futures.transform(
              deviceDatabase.getDatabase().getDeviceInfoDao().getByMacAddress(deviceAddress),
              devices -> {
                if (devices != null && !devices.isEmpty()) {
                  for (final DeviceInfoDto device : devices) {
                    if (device.getMacAddress().equals(deviceAddress)) {
                      return device;
                    }
                  }
                }
                return null;
              },
              AsyncUtils.getIoExecutor()),
          Exception.class);
    } catch (Exception e) {
      return null;
    }
  }

  @Override
  public boolean deleteData(String deviceAddress, long startTimestamp, long endTimestamp) {
    // The inherited deletion runs first, and its result is what this method returns, whether or
    // not the range deletion below happens.
    boolean result = super.deleteData(deviceAddress, startTimestamp, endTimestamp);

    DeviceInfoDto device = findDeviceByAddress(deviceAddress);
    // Range deletion needs a known device and a non-empty range. For example, start 100 and end
    // 100 skips it, as does an unknown address.
    if (device != null && startTimestamp < endTimestamp) {
      databases.deleteInRange(device.getUnitId(), startTimestamp, endTimestamp);
    }
    return result;
  }

  @Override
  public Persistence.KeyValueStore getBondingApi() {
    return new Persistence.KeyValueStore() {

      // getBlob reads through getLtk, getSecondaryBlob through getEdiv and getTertiaryBlob through
      // getRandomNumber. All three are keyed by the same address that putBlobs passes to
      // saveBondKeys.
      @Override
      public void putBlobs(String address, byte[] blob1, byte[] blob2, byte[] blob3) {
        deviceDatabase.saveBondKeys(address, blob1, blob2, blob3);
      }

      @Override
      public byte[] getSecondaryBlob(String address) {
        return deviceDatabase.getEdiv(address);
      }

      @Override
      public byte[] getTertiaryBlob(String address) {
        return deviceDatabase.getRandomNumber(address);
      }

      @Override
      public byte[] getBlob(String address) {
        return deviceDatabase.getLtk(address);
      }
    };
  }

  public static DatabaseSet createDatabases(Context context, InitArgs initArgs)
      throws GarminHealthInitializationException {
    // Static factory. It passes the declared initialization exception from DatabaseSet
    // construction on to the caller.
    return new DatabaseSet(context, initArgs);
  }

  /**
   * The lifecycle hooks are empty, so no start or stop work happens in this class.
   */
  @Override
  public void onStart(Context context) {}

  @Override
  public void onStop(Context context) {}

  @Override
  public void onDestroy(Context context) {}

  public DeviceInfoDto findDeviceById(long deviceNumber) {
    try {
      // Blocks on the unit-id lookup and returns null on any failure, so null does not tell a
      // missing device apart from an error.
      return Futures.getChecked(
          deviceDatabase.getDatabase().getDeviceInfoDao().getByUnitId(deviceNumber), Exception.class);
    } catch (Exception e) {
      return null;
    }
  }

  public ListenableFuture<Void> unpairDevice(String address, boolean shouldKeepDataOnUnpair) {
    // Returns loggingDatabase's future directly and passes the keep-data flag through unchanged.
    return loggingDatabase.clearData(address, shouldKeepDataOnUnpair);
  }

  public void deleteUnitData(long unitNumber) {
    // Calls a static method on AbstractGHDatabaseManager instead of using an instance field, and
    // returns no future to wait on.
    AbstractGHDatabaseManager.deleteForDevice(unitNumber);
  }
}
