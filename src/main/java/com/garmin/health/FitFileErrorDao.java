/*
 * Writes and reads FitFileRecord rows in the fit_file_errors table through Room. Every write
 * (single or batch insert, and deletes by uid, by device, or by device and time window) runs on
 * Room's executor inside an explicit transaction and reports through a ListenableFuture, which
 * fails if the statement throws. Reads block the caller, except loadRecordsAsync. Each read
 * resolves column positions by name once, then builds one record per cursor row and sets its uid
 * afterwards. The three delete statements are compiled once in the constructor and reused, so each
 * use acquires the statement and later releases it.
 */
package com.garmin.health;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.guava.GuavaRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garmin.health.database.dtos.FitFileRecord;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FitFileErrorDao implements ActivityRecordStore {

	/**
	 * Every query and statement below runs against this database. It is also handed to the adapter
	 * and the prepared statements so they compile against it.
	 */
	private final RoomDatabase __db;
	private final EntityInsertionAdapter<FitFileRecord> __insertionAdapterOfFitFileRecord;
	/**
	 * A SharedSQLiteStatement keeps one compiled statement for reuse. Each acquire must be paired
	 * with a release, which the delete methods do in a finally block.
	 */
	private final SharedSQLiteStatement __preparedStmtOfDeleteByDevice;
	private final SharedSQLiteStatement __preparedStmtOfDeleteByUid;
	private final SharedSQLiteStatement __preparedStmtOfDeleteByDeviceRange;

	public FitFileErrorDao(final RoomDatabase __db) {
		this.__db = __db;
		// Binds one record into the twelve placeholders in the order of the column list in
		// createQuery, so positions must stay aligned. The read methods map the same columns back:
		// errorCount to is_encrypted, loggingFlag to is_logging_file, compressed to is_compressed
		// and creationNanos to id_timestamp.
		this.__insertionAdapterOfFitFileRecord = new EntityInsertionAdapter<FitFileRecord>(__db) {
			@Override
			protected void bind(final SupportSQLiteStatement statement,
					final FitFileRecord entity) {
				// Null content and message are bound as SQL NULL explicitly, because Android's
				// bindBlob and bindString reject null arguments.
				if (entity.getContent() == null) {
					statement.bindNull(1);
				} else {
					statement.bindBlob(1, entity.getContent());
				}
				statement.bindLong(2, entity.getDeviceId());
				statement.bindLong(3, entity.getStartTimestamp());
				statement.bindLong(4, entity.getEndTimestamp());
				statement.bindLong(5, entity.getLocalDateBegin());
				statement.bindLong(6, entity.getLocalDateEnd());
				statement.bindLong(7, entity.getCreationNanos());
				if (entity.getMessage() == null) {
					statement.bindNull(8);
				} else {
					statement.bindString(8, entity.getMessage());
				}
				statement.bindLong(9, entity.getErrorCount());
				statement.bindLong(10, entity.getLoggingFlag());
				statement.bindLong(11, entity.getCompressed());
				statement.bindLong(12, entity.getUid());
			}

			// OR ABORT makes a constraint conflict, such as a duplicate key, fail the statement
			// instead of replacing the existing row.
			@Override
			protected String createQuery() {
				// A uid of 0 is stored as NULL so that the database assigns a new one
				return "INSERT OR ABORT INTO `fit_file_errors` (`content`,`device_id`,`start_timestamp`,`end_timestamp`,`local_date_begin`,`local_date_end`,`id_timestamp`,`error`,`is_encrypted`,`is_logging_file`,`is_compressed`,`uid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
			}
		};
		this.__preparedStmtOfDeleteByDevice = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = "DELETE FROM fit_file_errors WHERE device_id = ?";
				return _query;
			}
		};
		this.__preparedStmtOfDeleteByUid = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = "DELETE FROM fit_file_errors WHERE uid = ?";
				return _query;
			}
		};
		this.__preparedStmtOfDeleteByDeviceRange = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				// Deletes only rows lying wholly inside the window, the same condition
				// getRecordsInRange reads with.
				final String _query = "DELETE FROM fit_file_errors WHERE device_id = ? AND start_timestamp >= ? AND end_timestamp <= ?";
				return _query;
			}
		};
	}

	/**
	 * Passing true runs the callable on Room's transaction executor. The explicit transaction
	 * commits only if insert returns; otherwise endTransaction rolls back and the future fails
	 * with the exception.
	 */
	@Override
	public ListenableFuture<Void> insertRecord(final FitFileRecord record) {
		return GuavaRoom.createListenableFuture(__db, true, () -> {
			__db.beginTransaction();
			try {
				__insertionAdapterOfFitFileRecord.insert(record);
				__db.setTransactionSuccessful();
				return null;
			} finally {
				__db.endTransaction();
			}
		});
	}

	/**
	 * Blocks the calling thread and returns only records fully inside [startTime, endTime],
	 * ordered by start_timestamp. With a window of 100 to 200, a record from 150 to 250 is left
	 * out because its end exceeds 200.
	 */
	@Override
	public List<FitFileRecord> getRecordsInRange(final long deviceId, final long startTime,
			final long endTime) {
		final String _sql = "SELECT * FROM fit_file_errors WHERE device_id = ? AND start_timestamp >= ? AND end_timestamp <= ? ORDER BY start_timestamp";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, deviceId);
		_argIndex = 2;
		_statement.bindLong(_argIndex, startTime);
		_argIndex = 3;
		_statement.bindLong(_argIndex, endTime);
		// Room rejects this blocking query when it is called from inside a suspending transaction.
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			// Positions are looked up by name once before the loop, so the column order of SELECT
			// * does not matter. A missing column throws IllegalArgumentException here.
			final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
			final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor,
					"device_id");
			final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor,
					"start_timestamp");
			final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor,
					"end_timestamp");
			final int _cursorIndexOfLocalDateBegin = CursorUtil.getColumnIndexOrThrow(_cursor,
					"local_date_begin");
			final int _cursorIndexOfLocalDateEnd = CursorUtil.getColumnIndexOrThrow(_cursor,
					"local_date_end");
			final int _cursorIndexOfCreationNanos = CursorUtil.getColumnIndexOrThrow(_cursor,
					"id_timestamp");
			final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
			final int _cursorIndexOfErrorCount = CursorUtil.getColumnIndexOrThrow(_cursor,
					"is_encrypted");
			final int _cursorIndexOfLoggingFlag = CursorUtil.getColumnIndexOrThrow(_cursor,
					"is_logging_file");
			final int _cursorIndexOfCompressed = CursorUtil.getColumnIndexOrThrow(_cursor,
					"is_compressed");
			final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
			// Sized to the row count up front so the list does not grow while it is filled.
			final List<FitFileRecord> _result = new ArrayList<FitFileRecord>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final FitFileRecord _item;
				final byte[] _tmpContent;
				if (_cursor.isNull(_cursorIndexOfContent)) {
					_tmpContent = null;
				} else {
					_tmpContent = _cursor.getBlob(_cursorIndexOfContent);
				}
				final long _tmpDeviceId;
				_tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
				final long _tmpStartTimestamp;
				_tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
				final long _tmpEndTimestamp;
				_tmpEndTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
				final int _tmpLocalDateBegin;
				_tmpLocalDateBegin = _cursor.getInt(_cursorIndexOfLocalDateBegin);
				final int _tmpLocalDateEnd;
				_tmpLocalDateEnd = _cursor.getInt(_cursorIndexOfLocalDateEnd);
				final long _tmpCreationNanos;
				_tmpCreationNanos = _cursor.getLong(_cursorIndexOfCreationNanos);
				final String _tmpMessage;
				if (_cursor.isNull(_cursorIndexOfMessage)) {
					_tmpMessage = null;
				} else {
					_tmpMessage = _cursor.getString(_cursorIndexOfMessage);
				}
				final int _tmpErrorCount;
				_tmpErrorCount = _cursor.getInt(_cursorIndexOfErrorCount);
				final int _tmpLoggingFlag;
				_tmpLoggingFlag = _cursor.getInt(_cursorIndexOfLoggingFlag);
				final int _tmpCompressed;
				_tmpCompressed = _cursor.getInt(_cursorIndexOfCompressed);
				// The constructor takes no uid, so it is set afterwards from the uid column.
				_item = new FitFileRecord(_tmpContent, _tmpDeviceId, _tmpStartTimestamp,
						_tmpEndTimestamp, _tmpLocalDateBegin, _tmpLocalDateEnd, _tmpCreationNanos,
						_tmpMessage, _tmpErrorCount, _tmpLoggingFlag, _tmpCompressed);
				_item.setUid(_cursor.getLong(_cursorIndexOfUid));
				_result.add(_item);
			}
			return _result;
		} finally {
			// Closing the cursor and returning the pooled query in finally keeps both from leaking
			// when a row fails to map.
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Blocks the caller and counts every row stored for the device, whatever its time range or
	 * error text.
	 */
	@Override
	public int countRecords(final long deviceId) {
		final String _sql = "SELECT COUNT(*) FROM fit_file_errors WHERE device_id = ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, deviceId);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _result;
			// COUNT(*) always yields one row, so a device with no rows gets 0 from the query
			// itself; the else branch only covers an empty cursor.
			if (_cursor.moveToFirst()) {
				_result = _cursor.getInt(0);
			} else {
				_result = 0;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Deletes the single row with this uid. An unknown uid deletes nothing and the future still
	 * succeeds.
	 */
	@Override
	public ListenableFuture<Void> deleteByUid(final long uid) {
		return GuavaRoom.createListenableFuture(__db, true, () -> {
			final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUid.acquire();
			int _argIndex = 1;
			_stmt.bindLong(_argIndex, uid);
			// Release sits in the outer finally, so the shared statement is returned even when the
			// delete or the commit throws.
			try {
				__db.beginTransaction();
				try {
					_stmt.executeUpdateDelete();
					__db.setTransactionSuccessful();
					return null;
				} finally {
					__db.endTransaction();
				}
			} finally {
				__preparedStmtOfDeleteByUid.release(_stmt);
			}
		});
	}

	/**
	 * All records go into one transaction. If any row aborts, endTransaction rolls back the whole
	 * batch and none is kept; an empty list inserts nothing.
	 */
	@Override
	public ListenableFuture<Void> insertRecords(final List<FitFileRecord> records) {
		return GuavaRoom.createListenableFuture(__db, true, () -> {
			__db.beginTransaction();
			try {
				__insertionAdapterOfFitFileRecord.insert(records);
				__db.setTransactionSuccessful();
				return null;
			} finally {
				__db.endTransaction();
			}
		});
	}

	/**
	 * Removes every row for the device, regardless of time or error text.
	 */
	@Override
	public ListenableFuture<Void> deleteByDevice(final long deviceId) {
		return GuavaRoom.createListenableFuture(__db, true, () -> {
			final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDevice.acquire();
			int _argIndex = 1;
			_stmt.bindLong(_argIndex, deviceId);
			try {
				__db.beginTransaction();
				try {
					_stmt.executeUpdateDelete();
					__db.setTransactionSuccessful();
					return null;
				} finally {
					__db.endTransaction();
				}
			} finally {
				__preparedStmtOfDeleteByDevice.release(_stmt);
			}
		});
	}

	@Override
	public ListenableFuture<Void> deleteRecordsInRange(final long deviceId, final long startTime,
			final long endTime) {
		return GuavaRoom.createListenableFuture(__db, true, () -> {
			// The three values fill the placeholders in the order of the DELETE text: device, then
			// lower bound on start, then upper bound on end.
			final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDeviceRange.acquire();
			int _argIndex = 1;
			_stmt.bindLong(_argIndex, deviceId);
			_argIndex = 2;
			_stmt.bindLong(_argIndex, startTime);
			_argIndex = 3;
			_stmt.bindLong(_argIndex, endTime);
			try {
				__db.beginTransaction();
				try {
					_stmt.executeUpdateDelete();
					__db.setTransactionSuccessful();
					return null;
				} finally {
					__db.endTransaction();
				}
			} finally {
				__preparedStmtOfDeleteByDeviceRange.release(_stmt);
			}
		});
	}

	/**
	 * Matches rows whose local_date_begin or local_date_end equals date. A record spanning dates
	 * 10 to 12 is not returned for date 11, since neither endpoint matches.
	 */
	@Override
	public List<FitFileRecord> getRecordsPage(final long deviceId, final int date) {
		final String _sql = "SELECT * FROM fit_file_errors WHERE device_id = ? AND (local_date_begin = ? OR local_date_end = ?) ORDER BY start_timestamp";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, deviceId);
		_argIndex = 2;
		// The same date fills both placeholders, because each ? in the OR needs its own binding.
		_statement.bindLong(_argIndex, (long) date);
		_argIndex = 3;
		_statement.bindLong(_argIndex, (long) date);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
			final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor,
					"device_id");
			final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor,
					"start_timestamp");
			final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor,
					"end_timestamp");
			final int _cursorIndexOfLocalDateBegin = CursorUtil.getColumnIndexOrThrow(_cursor,
					"local_date_begin");
			final int _cursorIndexOfLocalDateEnd = CursorUtil.getColumnIndexOrThrow(_cursor,
					"local_date_end");
			final int _cursorIndexOfCreationNanos = CursorUtil.getColumnIndexOrThrow(_cursor,
					"id_timestamp");
			final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
			final int _cursorIndexOfErrorCount = CursorUtil.getColumnIndexOrThrow(_cursor,
					"is_encrypted");
			final int _cursorIndexOfLoggingFlag = CursorUtil.getColumnIndexOrThrow(_cursor,
					"is_logging_file");
			final int _cursorIndexOfCompressed = CursorUtil.getColumnIndexOrThrow(_cursor,
					"is_compressed");
			final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
			final List<FitFileRecord> _result = new ArrayList<FitFileRecord>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final FitFileRecord _item;
				final byte[] _tmpContent;
				if (_cursor.isNull(_cursorIndexOfContent)) {
					_tmpContent = null;
				} else {
					_tmpContent = _cursor.getBlob(_cursorIndexOfContent);
				}
				final long _tmpDeviceId;
				_tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
				final long _tmpStartTimestamp;
				_tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
				final long _tmpEndTimestamp;
				_tmpEndTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
				final int _tmpLocalDateBegin;
				_tmpLocalDateBegin = _cursor.getInt(_cursorIndexOfLocalDateBegin);
				final int _tmpLocalDateEnd;
				_tmpLocalDateEnd = _cursor.getInt(_cursorIndexOfLocalDateEnd);
				final long _tmpCreationNanos;
				_tmpCreationNanos = _cursor.getLong(_cursorIndexOfCreationNanos);
				final String _tmpMessage;
				if (_cursor.isNull(_cursorIndexOfMessage)) {
					_tmpMessage = null;
				} else {
					_tmpMessage = _cursor.getString(_cursorIndexOfMessage);
				}
				final int _tmpErrorCount;
				_tmpErrorCount = _cursor.getInt(_cursorIndexOfErrorCount);
				final int _tmpLoggingFlag;
				_tmpLoggingFlag = _cursor.getInt(_cursorIndexOfLoggingFlag);
				final int _tmpCompressed;
				_tmpCompressed = _cursor.getInt(_cursorIndexOfCompressed);
				_item = new FitFileRecord(_tmpContent, _tmpDeviceId, _tmpStartTimestamp,
						_tmpEndTimestamp, _tmpLocalDateBegin, _tmpLocalDateEnd, _tmpCreationNanos,
						_tmpMessage, _tmpErrorCount, _tmpLoggingFlag, _tmpCompressed);
				_item.setUid(_cursor.getLong(_cursorIndexOfUid));
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Returns only rows whose error text is exactly STEP_COUNT_ERROR for the given device. The
	 * query has no ORDER BY, so the order is whatever SQLite returns.
	 */
	@Override
	public ListenableFuture<List<FitFileRecord>> loadRecordsAsync(final long id) {
		final String _sql = "SELECT * FROM fit_file_errors WHERE error = 'STEP_COUNT_ERROR' AND device_id = ?";
		final int _argCount = 1;
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
		int _argIndex = 1;
		// The argument is bound on the calling thread; only the query itself runs later on Room's
		// executor.
		_statement.bindLong(_argIndex, id);
		// Cancelling the returned future uses this signal to abort the running query.
		final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
		// false runs a plain read without a transaction.
		return GuavaRoom.createListenableFuture(__db, false, () -> {
			final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
			try {
				final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor,
						"content");
				final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor,
						"device_id");
				final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor,
						"start_timestamp");
				final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor,
						"end_timestamp");
				final int _cursorIndexOfLocalDateBegin = CursorUtil.getColumnIndexOrThrow(_cursor,
						"local_date_begin");
				final int _cursorIndexOfLocalDateEnd = CursorUtil.getColumnIndexOrThrow(_cursor,
						"local_date_end");
				final int _cursorIndexOfCreationNanos = CursorUtil.getColumnIndexOrThrow(_cursor,
						"id_timestamp");
				final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor,
						"error");
				final int _cursorIndexOfErrorCount = CursorUtil.getColumnIndexOrThrow(_cursor,
						"is_encrypted");
				final int _cursorIndexOfLoggingFlag = CursorUtil.getColumnIndexOrThrow(_cursor,
						"is_logging_file");
				final int _cursorIndexOfCompressed = CursorUtil.getColumnIndexOrThrow(_cursor,
						"is_compressed");
				final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
				final List<FitFileRecord> _result =
						new ArrayList<FitFileRecord>(_cursor.getCount());
				while (_cursor.moveToNext()) {
					final FitFileRecord _item;
					final byte[] _tmpContent;
					if (_cursor.isNull(_cursorIndexOfContent)) {
						_tmpContent = null;
					} else {
						_tmpContent = _cursor.getBlob(_cursorIndexOfContent);
					}
					final long _tmpDeviceId;
					_tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
					final long _tmpStartTimestamp;
					_tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
					final long _tmpEndTimestamp;
					_tmpEndTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
					final int _tmpLocalDateBegin;
					_tmpLocalDateBegin = _cursor.getInt(_cursorIndexOfLocalDateBegin);
					final int _tmpLocalDateEnd;
					_tmpLocalDateEnd = _cursor.getInt(_cursorIndexOfLocalDateEnd);
					final long _tmpCreationNanos;
					_tmpCreationNanos = _cursor.getLong(_cursorIndexOfCreationNanos);
					final String _tmpMessage;
					if (_cursor.isNull(_cursorIndexOfMessage)) {
						_tmpMessage = null;
					} else {
						_tmpMessage = _cursor.getString(_cursorIndexOfMessage);
					}
					final int _tmpErrorCount;
					_tmpErrorCount = _cursor.getInt(_cursorIndexOfErrorCount);
					final int _tmpLoggingFlag;
					_tmpLoggingFlag = _cursor.getInt(_cursorIndexOfLoggingFlag);
					final int _tmpCompressed;
					_tmpCompressed = _cursor.getInt(_cursorIndexOfCompressed);
					_item = new FitFileRecord(_tmpContent, _tmpDeviceId, _tmpStartTimestamp,
							_tmpEndTimestamp, _tmpLocalDateBegin, _tmpLocalDateEnd,
							_tmpCreationNanos, _tmpMessage, _tmpErrorCount, _tmpLoggingFlag,
							_tmpCompressed);
					_item.setUid(_cursor.getLong(_cursorIndexOfUid));
					_result.add(_item);
				}
				return _result;
			} finally {
				// Only the cursor is closed here. The query is passed to GuavaRoom with true so
				// that it is released once the future completes.
				_cursor.close();
			}
		}, _statement, true, _cancellationSignal);
	}

	/**
	 * Reads every row of every device into one list, content blobs included. Without ORDER BY, the
	 * row order is not fixed.
	 */
	@Override
	public List<FitFileRecord> getAllRecords() {
		final String _sql = "SELECT * FROM fit_file_errors";
		final int _argCount = 0;
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
			final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor,
					"device_id");
			final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor,
					"start_timestamp");
			final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor,
					"end_timestamp");
			final int _cursorIndexOfLocalDateBegin = CursorUtil.getColumnIndexOrThrow(_cursor,
					"local_date_begin");
			final int _cursorIndexOfLocalDateEnd = CursorUtil.getColumnIndexOrThrow(_cursor,
					"local_date_end");
			final int _cursorIndexOfCreationNanos = CursorUtil.getColumnIndexOrThrow(_cursor,
					"id_timestamp");
			final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
			final int _cursorIndexOfErrorCount = CursorUtil.getColumnIndexOrThrow(_cursor,
					"is_encrypted");
			final int _cursorIndexOfLoggingFlag = CursorUtil.getColumnIndexOrThrow(_cursor,
					"is_logging_file");
			final int _cursorIndexOfCompressed = CursorUtil.getColumnIndexOrThrow(_cursor,
					"is_compressed");
			final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
			final List<FitFileRecord> _result = new ArrayList<FitFileRecord>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final FitFileRecord _item;
				final byte[] _tmpContent;
				if (_cursor.isNull(_cursorIndexOfContent)) {
					_tmpContent = null;
				} else {
					_tmpContent = _cursor.getBlob(_cursorIndexOfContent);
				}
				final long _tmpDeviceId;
				_tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
				final long _tmpStartTimestamp;
				_tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
				final long _tmpEndTimestamp;
				_tmpEndTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
				final int _tmpLocalDateBegin;
				_tmpLocalDateBegin = _cursor.getInt(_cursorIndexOfLocalDateBegin);
				final int _tmpLocalDateEnd;
				_tmpLocalDateEnd = _cursor.getInt(_cursorIndexOfLocalDateEnd);
				final long _tmpCreationNanos;
				_tmpCreationNanos = _cursor.getLong(_cursorIndexOfCreationNanos);
				final String _tmpMessage;
				if (_cursor.isNull(_cursorIndexOfMessage)) {
					_tmpMessage = null;
				} else {
					_tmpMessage = _cursor.getString(_cursorIndexOfMessage);
				}
				final int _tmpErrorCount;
				_tmpErrorCount = _cursor.getInt(_cursorIndexOfErrorCount);
				final int _tmpLoggingFlag;
				_tmpLoggingFlag = _cursor.getInt(_cursorIndexOfLoggingFlag);
				final int _tmpCompressed;
				_tmpCompressed = _cursor.getInt(_cursorIndexOfCompressed);
				_item = new FitFileRecord(_tmpContent, _tmpDeviceId, _tmpStartTimestamp,
						_tmpEndTimestamp, _tmpLocalDateBegin, _tmpLocalDateEnd, _tmpCreationNanos,
						_tmpMessage, _tmpErrorCount, _tmpLoggingFlag, _tmpCompressed);
				_item.setUid(_cursor.getLong(_cursorIndexOfUid));
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Returns the shared immutable empty list, so adding to it throws
	 * UnsupportedOperationException.
	 */
	public static List<Class<?>> emptyClassList() {
		return Collections.emptyList();
	}
}
