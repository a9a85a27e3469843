/*
 * Room-backed RemoteQueryService over the known_addresses table, which pairs a mac_address string
 * with a unit_id number. submit writes one DeviceAddressKey through a prepared insert inside a
 * transaction. fetchNames lists every address stored for a unit, and fetchId finds the unit for an
 * address. Each method binds its arguments at once and returns a ListenableFuture from GuavaRoom,
 * so the SQL runs later inside the Callable that GuavaRoom executes.
 */
package com.garmin.health;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.guava.GuavaRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class KnownAddressDaoImpl implements RemoteQueryService {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<DeviceAddressKey> insertAdapter;

    public KnownAddressDaoImpl(final RoomDatabase __db) {
        this.database = __db;

        // INSERT OR REPLACE makes a row that conflicts with an existing one replace it instead of
        // failing the insert.
        this.insertAdapter = new EntityInsertionAdapter<DeviceAddressKey>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `known_addresses` (`mac_address`,`unit_id`) VALUES (?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final DeviceAddressKey entity) {
                // Bind positions are 1-based and follow the column list: address first, unit id
                // second.
                statement.bindString(1, entity.getAddress());
                statement.bindLong(2, entity.getUnitId());
            }
        };
    }

    @Override
    public ListenableFuture<Void> submit(final DeviceAddressKey key) {
        return GuavaRoom.createListenableFuture(database, true, new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // endTransaction in the finally block commits only if setTransactionSuccessful was
                // reached, so an exception from insert rolls the write back and fails the future.
                database.beginTransaction();
                try {
                    insertAdapter.insert(key);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
        });
    }

    @Override
    public ListenableFuture<List<String>> fetchNames(final long unitId) {
        final String _sql = "SELECT mac_address FROM known_addresses WHERE unit_id = ?";
        // The statement comes from Room's shared pool with one argument slot; the true passed with
        // it below asks GuavaRoom to release it when the future finishes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, unitId);
        // Cancelling the returned future triggers this signal, which stops the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return GuavaRoom.createListenableFuture(database, false, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
                try {
                    // When no rows match, the result is an empty list, never null.
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        _item = _cursor.getString(0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        }, _statement, true, _cancellationSignal);
    }

    @Override
    public ListenableFuture<Long> fetchId(final String address) {
        final String _sql = "SELECT unit_id FROM known_addresses WHERE mac_address = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, address);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return GuavaRoom.createListenableFuture(database, false, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
                try {
                    final Long _result;
                    // Both an empty result and a NULL column give null; when several rows share an
                    // address, only the first row's unit_id is returned.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0))
                            _result = null;
                        else
                            _result = _cursor.getLong(0);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        }, _statement, true, _cancellationSignal);
    }

    /**
     * Neither query needs type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
