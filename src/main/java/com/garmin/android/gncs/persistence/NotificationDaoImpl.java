/*
 * Stores notification records in the notification_info table and reads them back through Room's
 * runtime classes. Writes bind each entity field by position into a column whose name often
 * differs from the field, and every reader maps the same columns back to the same fields, so the
 * insert list and the readers must change together. Single-row writes and the two bulk deletes
 * each run in their own transaction. Reads use a pooled RoomSQLiteQuery and a cursor that are both
 * released in a finally block. Status strings stored through NotificationConverters drive which
 * rows the lifecycle queries pick.
 */
package com.garmin.android.gncs.persistence;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garmin.android.gncs.NotificationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no per-call state: each method opens and closes its own cursor or transaction on the
 * shared database. The only state kept across calls is the set of prepared adapters and statements
 * built once in the constructor.
 */
public final class NotificationDaoImpl implements NotificationDao {

	/**
	 * The database that every query, insert and delete in this class runs against. Transactions
	 * are begun and ended on it directly.
	 */
	private final RoomDatabase database;
	/**
	 * Used only by save. Its SQL text and bind order are fixed in the constructor, and the bind
	 * slot numbers there are what tie entity fields to table columns.
	 */
	private final EntityInsertionAdapter<NotificationInfo> insertionAdapter;
	/**
	 * Used only by delete. It removes rows by the cacheKey column, which is the column save fills
	 * from the entity's uniqueKey.
	 */
	private final EntityDeletionOrUpdateAdapter<NotificationInfo> deletionAdapter;
	/**
	 * Reused by every call to deleteByCategory. It is acquired, bound and released per call, so
	 * its single parameter is overwritten each time.
	 */
	private final SharedSQLiteStatement deleteByTypeStatement;
	/**
	 * Reused by every call to deleteRemovedBefore, which binds the cutoff time as its only
	 * parameter.
	 */
	private final SharedSQLiteStatement pruneStatement;

	/**
	 * Builds the two entity adapters and two shared statements against the given database. Each
	 * object's SQL comes from its createQuery override, and the bind indexes used later must line
	 * up with the placeholders in that SQL.
	 */
	public NotificationDaoImpl(final RoomDatabase db) {
		this.database = db;
		// Bind slot n fills the nth column named in createQuery below. Field names and column
		// names differ for most slots, so the pairing is purely positional: moving a column in the
		// SQL without moving its bind, or the reverse, silently stores a field under another
		// column.
		this.insertionAdapter = new EntityInsertionAdapter<NotificationInfo>(db) {
			@Override
			protected void bind(final SupportSQLiteStatement statement, final NotificationInfo entity) {
				// Null text fields are stored as NULL; the converter results are never null.
				statement.bindString(1, NotificationConverters.toStatusString(entity.status));
				// Slot 2, the statusTimestamp column. deleteRemovedBefore compares this value
				// against its cutoff.
				statement.bindLong(2, entity.statusTimestamp);
				// Slot 3 goes to the title column, one of the few slots where the field and column
				// names agree.
				if (entity.title == null) statement.bindNull(3); else statement.bindString(3, entity.title);
				// The entity's text field lands in the subTitle column, and every reader reads
				// subTitle back into text.
				if (entity.text == null) statement.bindNull(4); else statement.bindString(4, entity.text);
				// The subText field is stored in the message column.
				if (entity.subText == null) statement.bindNull(5); else statement.bindString(5, entity.subText);
				// The ticker field is stored in the positiveAction column.
				if (entity.ticker == null) statement.bindNull(6); else statement.bindString(6, entity.ticker);
				// The bigText field is stored in the negativeAction column.
				if (entity.bigText == null) statement.bindNull(7); else statement.bindString(7, entity.bigText);
				// The entity's groupKey field goes into the phoneNumber column, not into the
				// groupKey column; that column receives conversationKey in slot 15.
				if (entity.groupKey == null) statement.bindNull(8); else statement.bindString(8, entity.groupKey);
				// The uniqueKey field fills cacheKey, the column that delete and findByUniqueKey
				// match on.
				if (entity.uniqueKey == null) statement.bindNull(9); else statement.bindString(9, entity.uniqueKey);
				// The localId field fills cacheId, the column that findById matches and
				// getMaxLocalId takes the maximum of.
				statement.bindLong(10, entity.localId);
				// The int notificationId is widened to long for binding and read back with getInt.
				statement.bindLong(11, (long)entity.notificationId);
				if (entity.notificationKey == null) statement.bindNull(12); else statement.bindString(12, entity.notificationKey);
				if (entity.packageName == null) statement.bindNull(13); else statement.bindString(13, entity.packageName);
				// The channelId field is stored in the tag column.
				if (entity.channelId == null) statement.bindNull(14); else statement.bindString(14, entity.channelId);
				// The conversationKey field is stored in the groupKey column, which
				// getByConversationKey, isGroupDismissed, isLastInConversation, countByName and
				// getAllByConversationKey filter on.
				if (entity.conversationKey == null) statement.bindNull(15); else statement.bindString(15, entity.conversationKey);
				// The contactName field goes to overrideGroupKey, which countByName and
				// getAllByConversationKey also match against the caller's key.
				if (entity.contactName == null) statement.bindNull(16); else statement.bindString(16, entity.contactName);
				// The category is stored as its converter string in the type column. The category
				// queries bind the same converter output, so a stored row and a query argument for
				// the same category compare as equal text.
				statement.bindString(17, NotificationConverters.toCategoryString(entity.category));
				statement.bindLong(18, entity.postTime);
				// The lastUpdateTime field fills the `when` column, which getAllNotifications
				// sorts by.
				statement.bindLong(19, entity.lastUpdateTime);
				// The priority field is stored in the visibility column.
				statement.bindLong(20, (long)entity.priority);
				// The visibility field is stored in the positiveActionIndex column.
				statement.bindLong(21, (long)entity.visibility);
				// The progress field is stored in the negativeActionIndex column.
				statement.bindLong(22, (long)entity.progress);
				// The flags field fills notificationFlags, the column whose bit 512 the
				// conversation queries test.
				statement.bindLong(23, (long)entity.flags);
				// The importance field is stored in the eventFlags column.
				statement.bindLong(24, (long)entity.importance);
				// The progressMax field is stored in the extraFlags column.
				statement.bindLong(25, (long)entity.progressMax);
				// The ringtone field lands in the column named category, which is a different
				// column from type, where the category itself is kept.
				if (entity.ringtone == null) statement.bindNull(26); else statement.bindString(26, entity.ringtone);
				// The progressValue field is stored in the priority column.
				statement.bindLong(27, (long)entity.progressValue);
				// The lightColor field fills the numEvents column, which getCategoryCount sums per
				// category.
				statement.bindLong(28, (long)entity.lightColor);
				// The isRelayed boolean fills isGroup as 1 or 0. getByConversationKey filters on
				// isGroup = 1, so only rows saved with isRelayed true can be returned there.
				statement.bindLong(29, entity.isRelayed ? 1 : 0);
				// The replyText field is stored in the tickerText column.
				if (entity.replyText == null) statement.bindNull(30); else statement.bindString(30, entity.replyText);
				// The actions collection is flattened to one string by the converter, and readers
				// rebuild it with NotificationConverters.toActions.
				statement.bindString(31, NotificationConverters.toActionsString(entity.actions));
			}

			@Override
			protected String createQuery() {
				// With OR REPLACE, an insert that clashes with an existing row on a primary key or
				// unique constraint deletes that row and writes the new one instead of failing.
				// Every column name is backquoted, which is what lets `when`, an SQL keyword, be
				// used as a column here.
				return "INSERT OR REPLACE INTO `notification_info` (`status`,`statusTimestamp`,`title`,`subTitle`,`message`,`positiveAction`,`negativeAction`,`phoneNumber`,`cacheKey`,`cacheId`,`notificationId`,`notificationKey`,`packageName`,`tag`,`groupKey`,`overrideGroupKey`,`type`,`postTime`,`when`,`visibility`,`positiveActionIndex`,`negativeActionIndex`,`notificationFlags`,`eventFlags`,`extraFlags`,`category`,`priority`,`numEvents`,`isGroup`,`tickerText`,`actions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}
		};
		// Room's handle(entity) binds the entity through bind below, runs the DELETE, and returns
		// the number of rows removed.
		this.deletionAdapter = new EntityDeletionOrUpdateAdapter<NotificationInfo>(db) {
			@Override
			protected void bind(final SupportSQLiteStatement statement, final NotificationInfo entity) {
				// Only the uniqueKey is bound, because the cacheKey column holds that value.
				// Unlike the insert binding, there is no null branch here, so a non-null uniqueKey
				// is expected.
				statement.bindString(1, entity.uniqueKey);
			}

			@Override
			protected String createQuery() {
				// Removes every row whose cacheKey equals the bound key. When no row matches,
				// nothing changes and no error is raised.
				return "DELETE FROM `notification_info` WHERE `cacheKey` = ?";
			}
		};
		// One compiled statement shared across calls; the type value is bound fresh on each use.
		this.deleteByTypeStatement = new SharedSQLiteStatement(db) {
			@Override
			public String createQuery() {
				// Removes every row of one category, whatever its status, because the type column
				// stores the category's converter string.
				return "DELETE FROM notification_info WHERE type = ?";
			}
		};
		// Statement behind deleteRemovedBefore, built once and rebound with a new cutoff on each
		// call.
		this.pruneStatement = new SharedSQLiteStatement(db) {
			@Override
			public String createQuery() {
				// Deletes only rows whose status is REMOVED or DNS and whose statusTimestamp is
				// strictly below the cutoff. With a cutoff of 1000, a REMOVED row stamped 999 is
				// deleted, one stamped exactly 1000 is kept, and a NEW row stamped 5 is kept
				// whatever its age.
				return "DELETE FROM notification_info WHERE status IN ('REMOVED', 'DNS') AND statusTimestamp < ?";
			}
		};
	}

	// No additional type converter classes are required.
	public static List<Class<?>> emptyClassList() {
		// Collections.emptyList returns a shared immutable list, so a caller that tries to add to
		// it gets an UnsupportedOperationException.
		return Collections.emptyList();
	}

	/**
	 * Writes one record through the insertion adapter. Because of OR REPLACE, saving a record
	 * whose keys clash with an existing row replaces that row rather than adding a second one.
	 */
	@Override
	public void save(final NotificationInfo info) {
		// Room's guard against running this blocking call inside a suspending (coroutine)
		// transaction; it runs before any transaction is opened here.
		this.database.assertNotSuspendingTransaction();
		// The insert is wrapped in its own transaction. If insert throws, setTransactionSuccessful
		// is skipped, endTransaction rolls the work back, and the exception reaches the caller.
		this.database.beginTransaction();
		try {
			this.insertionAdapter.insert(info);
			// Marks the transaction for commit. It must come after the insert and before
			// endTransaction, or the row is rolled back.
			this.database.setTransactionSuccessful();
		} finally {
			// Runs on success and on failure alike, so every begun transaction is ended even when
			// the insert throws.
			this.database.endTransaction();
		}
	}

	/**
	 * Removes the stored row whose cacheKey equals the entity's uniqueKey. Every other field of
	 * the passed entity is ignored.
	 */
	@Override
	public void delete(final NotificationInfo info) {
		// Same coroutine-transaction guard as in save, checked before the transaction is opened.
		this.database.assertNotSuspendingTransaction();
		// Same begin, mark successful, end-in-finally sequence as save: a throw from the adapter
		// rolls back and propagates.
		this.database.beginTransaction();
		try {
			// The row count returned by handle is dropped, so deleting an absent record looks the
			// same to the caller as deleting a present one.
			this.deletionAdapter.handle(info);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	/**
	 * Returns every row whose status is REMOVED, in whatever order SQLite yields them, since the
	 * query has no ORDER BY.
	 */
	@Override
	public List<NotificationInfo> getRemovedNotifications() {
		// Takes a query object from Room's pool with zero argument slots. It is handed back to the
		// pool in the finally block and must not be used after that.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notification_info WHERE status = 'REMOVED'", 0);
		this.database.assertNotSuspendingTransaction();
		// The false argument asks Room not to copy the cursor into memory, and null means no
		// cancellation signal. The cursor stays open until the finally block closes it.
		Cursor cursor = DBUtil.query(this.database, query, false, null);
		try {
			// Each column position is looked up once by name before the loop, and a name missing
			// from the result set throws right away. These names must match the column list of the
			// insert SQL exactly.
			int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "status");
			int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "statusTimestamp");
			int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
			int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "subTitle");
			int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
			int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "positiveAction");
			int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "negativeAction");
			int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
			int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "cacheKey");
			int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "cacheId");
			int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "notificationId");
			int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "notificationKey");
			int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
			int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
			int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "groupKey");
			int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "overrideGroupKey");
			int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
			int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "postTime");
			int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "when");
			int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
			int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "positiveActionIndex");
			int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "negativeActionIndex");
			int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "notificationFlags");
			int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "eventFlags");
			int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "extraFlags");
			int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "category");
			int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
			int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor, "numEvents");
			int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor, "isGroup");
			int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor, "tickerText");
			int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursor, "actions");
			// The list is pre-sized from the cursor's row count. With no matching rows it stays
			// empty, and an empty list, never null, is returned.
			ArrayList<NotificationInfo> arrayList = new ArrayList<>(cursor.getCount());
			// The cursor starts before the first row, so moveToNext both advances and ends the
			// loop once the rows run out.
			while (cursor.moveToNext()) {
				// A new NotificationInfo is created for each row; every field is taken from the
				// row and none is kept from an earlier row.
				NotificationInfo notificationInfo = new NotificationInfo();
				// Turns the stored status string back into the status value with the same
				// converter family that save used.
				notificationInfo.status = NotificationConverters.toStatus(cursor.getString(columnIndexOrThrow));
				notificationInfo.statusTimestamp = cursor.getLong(columnIndexOrThrow2);
				notificationInfo.title = cursor.getString(columnIndexOrThrow3);
				// The subTitle column is read into text, the reverse of bind slot 4. Every later
				// assignment follows the same reversal of the insert slots.
				notificationInfo.text = cursor.getString(columnIndexOrThrow4);
				notificationInfo.subText = cursor.getString(columnIndexOrThrow5);
				notificationInfo.ticker = cursor.getString(columnIndexOrThrow6);
				notificationInfo.bigText = cursor.getString(columnIndexOrThrow7);
				notificationInfo.groupKey = cursor.getString(columnIndexOrThrow8);
				// The cacheKey column restores uniqueKey, and cacheId on the next line restores
				// localId.
				notificationInfo.uniqueKey = cursor.getString(columnIndexOrThrow9);
				notificationInfo.localId = cursor.getLong(columnIndexOrThrow10);
				notificationInfo.notificationId = cursor.getInt(columnIndexOrThrow11);
				notificationInfo.notificationKey = cursor.getString(columnIndexOrThrow12);
				notificationInfo.packageName = cursor.getString(columnIndexOrThrow13);
				notificationInfo.channelId = cursor.getString(columnIndexOrThrow14);
				notificationInfo.conversationKey = cursor.getString(columnIndexOrThrow15);
				notificationInfo.contactName = cursor.getString(columnIndexOrThrow16);
				// The type column is converted back to the category. The ringtone is read
				// separately from the column named category further down.
				notificationInfo.category = NotificationConverters.toCategory(cursor.getString(columnIndexOrThrow17));
				notificationInfo.postTime = cursor.getLong(columnIndexOrThrow18);
				notificationInfo.lastUpdateTime = cursor.getLong(columnIndexOrThrow19);
				notificationInfo.priority = cursor.getInt(columnIndexOrThrow20);
				notificationInfo.visibility = cursor.getInt(columnIndexOrThrow21);
				notificationInfo.progress = cursor.getInt(columnIndexOrThrow22);
				notificationInfo.flags = cursor.getInt(columnIndexOrThrow23);
				notificationInfo.importance = cursor.getInt(columnIndexOrThrow24);
				notificationInfo.progressMax = cursor.getInt(columnIndexOrThrow25);
				notificationInfo.ringtone = cursor.getString(columnIndexOrThrow26);
				notificationInfo.progressValue = cursor.getInt(columnIndexOrThrow27);
				notificationInfo.lightColor = cursor.getInt(columnIndexOrThrow28);
				// isGroup holds 1 or 0 from save; any nonzero value is read as true.
				notificationInfo.isRelayed = cursor.getInt(columnIndexOrThrow29) != 0;
				notificationInfo.replyText = cursor.getString(columnIndexOrThrow30);
				// Rebuilds the actions from the single string column that save wrote with
				// toActionsString.
				notificationInfo.actions = NotificationConverters.toActions(cursor.getString(columnIndexOrThrow31));
				arrayList.add(notificationInfo);
			}
			return arrayList;
		} finally {
			// The cursor is closed before the query is released, on success and on failure alike,
			// so neither the cursor nor the pooled query is left held.
			cursor.close();
			query.release();
		}
	}

	/**
	 * Deletes every row of the given category in one statement and one transaction.
	 */
	@Override
	public void deleteByCategory(final NotificationInfo.NotificationCategory notificationType) {
		this.database.assertNotSuspendingTransaction();
		// Takes the shared compiled statement; calls that overlap may be given a separate
		// statement instead of waiting for this one.
		SupportSQLiteStatement statement = this.deleteByTypeStatement.acquire();
		// Binds the same converter string that save writes into the type column, so the WHERE
		// clause matches exactly the rows saved with this category.
		statement.bindString(1, NotificationConverters.toCategoryString(notificationType));
		try {
			// The transaction begins inside the outer try, so the statement is released even if
			// beginning, running or ending the transaction throws.
			this.database.beginTransaction();
			try {
				// The number of rows deleted is returned by executeUpdateDelete but not used;
				// deleting a category with no rows is not an error.
				statement.executeUpdateDelete();
				this.database.setTransactionSuccessful();
			} finally {
				this.database.endTransaction();
			}
		} finally {
			// Hands the statement back so later calls can reuse it; skipping this would keep it
			// held and push later calls onto new statements.
			this.deleteByTypeStatement.release(statement);
		}
	}

	/**
	 * Returns the largest cacheId, that is the largest localId stored by save.
	 */
	@Override
	public int getMaxLocalId() {
		// An aggregate without GROUP BY yields exactly one row, so moveToFirst succeeds even on an
		// empty table.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT MAX(cacheId) FROM notification_info", 0);
		this.database.assertNotSuspendingTransaction();
		// Starts at 0, the value returned if the cursor has no row.
		int result = 0;
		Cursor cursor = DBUtil.query(this.database, query, false, null);
		try {
			if (cursor.moveToFirst()) {
				// Column 0 is the only result column, MAX(cacheId), read as an int.
				result = cursor.getInt(0);
			}
		} finally {
			cursor.close();
			query.release();
		}
		return result;
	}

	@Override
	public void deleteRemovedBefore(final long pruneDate) {
		this.database.assertNotSuspendingTransaction();
		SupportSQLiteStatement statement = this.pruneStatement.acquire();
		// The cutoff is compared with statusTimestamp using a plain numeric less-than, so it must
		// use the same time unit and origin as the stored timestamps.
		statement.bindLong(1, pruneDate);
		try {
			this.database.beginTransaction();
			// Same transaction and release nesting as deleteByCategory; the deleted row count is
			// not reported.
			try {
				statement.executeUpdateDelete();
				this.database.setTransactionSuccessful();
			} finally {
				this.database.endTransaction();
			}
		} finally {
			// Returns the prune statement to the shared pool for the next call.
			this.pruneStatement.release(statement);
		}
	}

	/**
	 * Looks up one record by the cacheKey column, which holds the entity's uniqueKey.
	 */
	@Override
	public NotificationInfo findByUniqueKey(final String cacheKey) {
		// One argument slot is reserved for the key that is bound on the next line.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notification_info WHERE cacheKey = ?", 1);
		// The key is bound as a string with no null branch, so a non-null key is expected.
		query.bindString(1, cacheKey);
		this.database.assertNotSuspendingTransaction();
		Cursor cursor = DBUtil.query(this.database, query, false, null);
		try {
			int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "status");
			int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "statusTimestamp");
			int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
			int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "subTitle");
			int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
			int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "positiveAction");
			int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "negativeAction");
			int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
			int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "cacheKey");
			int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "cacheId");
			int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "notificationId");
			int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "notificationKey");
			int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
			int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
			int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "groupKey");
			int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "overrideGroupKey");
			int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
			int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "postTime");
			int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "when");
			int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
			int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "positiveActionIndex");
			int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "negativeActionIndex");
			int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "notificationFlags");
			int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "eventFlags");
			int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "extraFlags");
			int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "category");
			int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
			int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor, "numEvents");
			int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor, "isGroup");
			int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor, "tickerText");
			int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursor, "actions");

			final NotificationInfo notificationInfo;
			// Only the first row is used. No match returns null, and if several rows shared the
			// key, the rest would be ignored.
			if (cursor.moveToFirst()) {
				notificationInfo = new NotificationInfo();
				notificationInfo.status = NotificationConverters.toStatus(cursor.getString(columnIndexOrThrow));
				notificationInfo.statusTimestamp = cursor.getLong(columnIndexOrThrow2);
				notificationInfo.title = cursor.getString(columnIndexOrThrow3);
				notificationInfo.text = cursor.getString(columnIndexOrThrow4);
				notificationInfo.subText = cursor.getString(columnIndexOrThrow5);
				notificationInfo.ticker = cursor.getString(columnIndexOrThrow6);
				notificationInfo.bigText = cursor.getString(columnIndexOrThrow7);
				notificationInfo.groupKey = cursor.getString(columnIndexOrThrow8);
				notificationInfo.uniqueKey = cursor.getString(columnIndexOrThrow9);
				notificationInfo.localId = cursor.getLong(columnIndexOrThrow10);
				notificationInfo.notificationId = cursor.getInt(columnIndexOrThrow11);
				notificationInfo.notificationKey = cursor.getString(columnIndexOrThrow12);
				notificationInfo.packageName = cursor.getString(columnIndexOrThrow13);
				notificationInfo.channelId = cursor.getString(columnIndexOrThrow14);
				notificationInfo.conversationKey = cursor.getString(columnIndexOrThrow15);
				notificationInfo.contactName = cursor.getString(columnIndexOrThrow16);
				notificationInfo.category = NotificationConverters.toCategory(cursor.getString(columnIndexOrThrow17));
				notificationInfo.postTime = cursor.getLong(columnIndexOrThrow18);
				notificationInfo.lastUpdateTime = cursor.getLong(columnIndexOrThrow19);
				notificationInfo.priority = cursor.getInt(columnIndexOrThrow20);
				notificationInfo.visibility = cursor.getInt(columnIndexOrThrow21);
				notificationInfo.progress = cursor.getInt(columnIndexOrThrow22);
				notificationInfo.flags = cursor.getInt(columnIndexOrThrow23);
				notificationInfo.importance = cursor.getInt(columnIndexOrThrow24);
				notificationInfo.progressMax = cursor.getInt(columnIndexOrThrow25);
				notificationInfo.ringtone = cursor.getString(columnIndexOrThrow26);
				notificationInfo.progressValue = cursor.getInt(columnIndexOrThrow27);
				notificationInfo.lightColor = cursor.getInt(columnIndexOrThrow28);
				notificationInfo.isRelayed = cursor.getInt(columnIndexOrThrow29) != 0;
				notificationInfo.replyText = cursor.getString(columnIndexOrThrow30);
				notificationInfo.actions = NotificationConverters.toActions(cursor.getString(columnIndexOrThrow31));
			} else {
				// No matching row leads to a null result instead of an exception, so callers must
				// check for null.
				notificationInfo = null;
			}
			return notificationInfo;
		} finally {
			// Cursor and query are freed even when a column lookup or a converter throws.
			cursor.close();
			query.release();
		}
	}

	/**
	 * Looks up one record by the cacheId column, which holds the entity's localId.
	 */
	@Override
	public NotificationInfo findById(final long cacheId) {
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notification_info WHERE cacheId = ?", 1);
		// The id is bound as a long, the same type save used for localId.
		query.bindLong(1, cacheId);
		this.database.assertNotSuspendingTransaction();
		Cursor cursor = DBUtil.query(this.database, query, false, null);
		try {
			int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "status");
			int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "statusTimestamp");
			int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
			int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "subTitle");
			int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
			int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "positiveAction");
			int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "negativeAction");
			int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
			int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "cacheKey");
			int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "cacheId");
			int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "notificationId");
			int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "notificationKey");
			int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
			int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
			int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "groupKey");
			int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "overrideGroupKey");
			int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
			int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "postTime");
			int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "when");
			int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
			int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "positiveActionIndex");
			int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "negativeActionIndex");
			int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "notificationFlags");
			int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "eventFlags");
			int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "extraFlags");
			int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "category");
			int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
			int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor, "numEvents");
			int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor, "isGroup");
			int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor, "tickerText");
			int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursor, "actions");
			final NotificationInfo notificationInfo;
			// Same single-row rule as findByUniqueKey: the first match is mapped, and no match
			// gives null.
			if (cursor.moveToFirst()) {
				notificationInfo = new NotificationInfo();
				notificationInfo.status = NotificationConverters.toStatus(cursor.getString(columnIndexOrThrow));
				notificationInfo.statusTimestamp = cursor.getLong(columnIndexOrThrow2);
				notificationInfo.title = cursor.getString(columnIndexOrThrow3);
				notificationInfo.text = cursor.getString(columnIndexOrThrow4);
				notificationInfo.subText = cursor.getString(columnIndexOrThrow5);
				notificationInfo.ticker = cursor.getString(columnIndexOrThrow6);
				notificationInfo.bigText = cursor.getString(columnIndexOrThrow7);
				notificationInfo.groupKey = cursor.getString(columnIndexOrThrow8);
				notificationInfo.uniqueKey = cursor.getString(columnIndexOrThrow9);
				notificationInfo.localId = cursor.getLong(columnIndexOrThrow10);
				notificationInfo.notificationId = cursor.getInt(columnIndexOrThrow11);
				notificationInfo.notificationKey = cursor.getString(columnIndexOrThrow12);
				notificationInfo.packageName = cursor.getString(columnIndexOrThrow13);
				notificationInfo.channelId = cursor.getString(columnIndexOrThrow14);
				notificationInfo.conversationKey = cursor.getString(columnIndexOrThrow15);
				notificationInfo.contactName = cursor.getString(columnIndexOrThrow16);
				notificationInfo.category = NotificationConverters.toCategory(cursor.getString(columnIndexOrThrow17));
				notificationInfo.postTime = cursor.getLong(columnIndexOrThrow18);
				notificationInfo.lastUpdateTime = cursor.getLong(columnIndexOrThrow19);
				notificationInfo.priority = cursor.getInt(columnIndexOrThrow20);
				notificationInfo.visibility = cursor.getInt(columnIndexOrThrow21);
				notificationInfo.progress = cursor.getInt(columnIndexOrThrow22);
				notificationInfo.flags = cursor.getInt(columnIndexOrThrow23);
				notificationInfo.importance = cursor.getInt(columnIndexOrThrow24);
				notificationInfo.progressMax = cursor.getInt(columnIndexOrThrow25);
				notificationInfo.ringtone = cursor.getString(columnIndexOrThrow26);
				notificationInfo.progressValue = cursor.getInt(columnIndexOrThrow27);
				notificationInfo.lightColor = cursor.getInt(columnIndexOrThrow28);
				notificationInfo.isRelayed = cursor.getInt(columnIndexOrThrow29) != 0;
				notificationInfo.replyText = cursor.getString(columnIndexOrThrow30);
				notificationInfo.actions = NotificationConverters.toActions(cursor.getString(columnIndexOrThrow31));
			} else {
				// A missing id gives null to the caller.
				notificationInfo = null;
			}
			return notificationInfo;
		} finally {
			// Both resources are freed in the same order as in the other readers.
			cursor.close();
			query.release();
		}
	}

	/**
	 * Returns every row of one category regardless of status, unlike getActiveNotifications, which
	 * also filters on status.
	 */
	@Override
	public List<NotificationInfo> getByCategory(final NotificationInfo.NotificationCategory notificationType) {
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notification_info WHERE type = ?", 1);
		// Converts the category with the same function save uses for the type column, so the text
		// comparison matches stored rows.
		query.bindString(1, NotificationConverters.toCategoryString(notificationType));
		this.database.assertNotSuspendingTransaction();
		Cursor cursor = DBUtil.query(this.database, query, false, null);
		try {
			int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "status");
			int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "statusTimestamp");
			int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
			int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "subTitle");
			int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
			int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "positiveAction");
			int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "negativeAction");
			int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
			int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "cacheKey");
			int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "cacheId");
			int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "notificationId");
			int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "notificationKey");
			int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
			int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
			int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "groupKey");
			int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "overrideGroupKey");
			int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
			int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "postTime");
			int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "when");
			int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
			int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "positiveActionIndex");
			int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "negativeActionIndex");
			int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "notificationFlags");
			int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "eventFlags");
			int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "extraFlags");
			int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "category");
			int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
			int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor, "numEvents");
			int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor, "isGroup");
			int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor, "tickerText");
			int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursor, "actions");
			// Empty when the category has no rows; the list is never null.
			ArrayList<NotificationInfo> arrayList = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				NotificationInfo notificationInfo = new NotificationInfo();
				notificationInfo.status = NotificationConverters.toStatus(cursor.getString(columnIndexOrThrow));
				notificationInfo.statusTimestamp = cursor.getLong(columnIndexOrThrow2);
				notificationInfo.title = cursor.getString(columnIndexOrThrow3);
				notificationInfo.text = cursor.getString(columnIndexOrThrow4);
				notificationInfo.subText = cursor.getString(columnIndexOrThrow5);
				notificationInfo.ticker = cursor.getString(columnIndexOrThrow6);
				notificationInfo.bigText = cursor.getString(columnIndexOrThrow7);
				notificationInfo.groupKey = cursor.getString(columnIndexOrThrow8);
				notificationInfo.uniqueKey = cursor.getString(columnIndexOrThrow9);
				notificationInfo.localId = cursor.getLong(columnIndexOrThrow10);
				notificationInfo.notificationId = cursor.getInt(columnIndexOrThrow11);
				notificationInfo.notificationKey = cursor.getString(columnIndexOrThrow12);
				notificationInfo.packageName = cursor.getString(columnIndexOrThrow13);
				notificationInfo.channelId = cursor.getString(columnIndexOrThrow14);
				notificationInfo.conversationKey = cursor.getString(columnIndexOrThrow15);
				notificationInfo.contactName = cursor.getString(columnIndexOrThrow16);
				notificationInfo.category = NotificationConverters.toCategory(cursor.getString(columnIndexOrThrow17));
				notificationInfo.postTime = cursor.getLong(columnIndexOrThrow18);
				notificationInfo.lastUpdateTime = cursor.getLong(columnIndexOrThrow19);
				notificationInfo.priority = cursor.getInt(columnIndexOrThrow20);
				notificationInfo.visibility = cursor.getInt(columnIndexOrThrow21);
				notificationInfo.progress = cursor.getInt(columnIndexOrThrow22);
				notificationInfo.flags = cursor.getInt(columnIndexOrThrow23);
				notificationInfo.importance = cursor.getInt(columnIndexOrThrow24);
				notificationInfo.progressMax = cursor.getInt(columnIndexOrThrow25);
				notificationInfo.ringtone = cursor.getString(columnIndexOrThrow26);
				notificationInfo.progressValue = cursor.getInt(columnIndexOrThrow27);
				notificationInfo.lightColor = cursor.getInt(columnIndexOrThrow28);
				notificationInfo.isRelayed = cursor.getInt(columnIndexOrThrow29) != 0;
				notificationInfo.replyText = cursor.getString(columnIndexOrThrow30);
				notificationInfo.actions = NotificationConverters.toActions(cursor.getString(columnIndexOrThrow31));
				arrayList.add(notificationInfo);
			}
			return arrayList;
		} finally {
			cursor.close();
			query.release();
		}
	}

	/**
	 * Adds up the numEvents column over all rows of the category, rather than counting rows.
	 * numEvents holds what save wrote from lightColor in slot 28; two rows holding 3 and 4 give 7.
	 */
	@Override
	public int getCategoryCount(final NotificationInfo.NotificationCategory notificationType) {
		// SUM without GROUP BY yields one row even when no row has the category.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT SUM(numEvents) FROM notification_info WHERE type = ?", 1);
		query.bindString(1, NotificationConverters.toCategoryString(notificationType));
		this.database.assertNotSuspendingTransaction();
		// Starts at 0, the value returned if the cursor yields no row.
		int result = 0;
		Cursor cursor = DBUtil.query(this.database, query, false, null);
		try {
			if (cursor.moveToFirst()) {
				// Reads the single aggregate column as an int.
				result = cursor.getInt(0);
			}
		} finally {
			cursor.close();
			query.release();
		}
		return result;
	}

	/**
	 * Counts rows whose groupKey column or overrideGroupKey column equals the argument, which are
	 * the conversationKey and contactName fields of the stored entities.
	 */
	@Override
	public int countByName(final String groupKey) {
		// The same value fills both placeholders. A row that matches on both columns is still
		// counted once, because COUNT(*) counts rows, not matches.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM notification_info WHERE groupKey = ? OR overrideGroupKey = ?", 2);
		// Both bindings take the argument as a string with no null branch, so a non-null key is
		// expected.
		query.bindString(1, groupKey);
		query.bindString(2, groupKey);
		this.database.assertNotSuspendingTransaction();
		int result = 0;
		Cursor cursor = DBUtil.query(this.database, query, false, null);
		try {
			// COUNT(*) always yields one row, so the result is that row's count, 0 when nothing
			// matches.
			if (cursor.moveToFirst()) {
				result = cursor.getInt(0);
			}
		} finally {
			cursor.close();
			query.release();
		}
		return result;
	}

	/**
	 * Returns every stored row whatever its status or category, sorted by the `when` column.
	 */
	@Override
	public List<NotificationInfo> getAllNotifications() {
		// `when` is backquoted because WHEN is an SQL keyword. Sorting is ascending by the
		// lastUpdateTime saved there, and rows with equal values come back in no guaranteed order.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notification_info ORDER BY `when`", 0);
		this.database.assertNotSuspendingTransaction();
		Cursor cursor = DBUtil.query(this.database, query, false, null);
		try {
			int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "status");
			int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "statusTimestamp");
			int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
			int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "subTitle");
			int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
			int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "positiveAction");
			int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "negativeAction");
			int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
			int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "cacheKey");
			int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "cacheId");
			int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "notificationId");
			int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "notificationKey");
			int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
			int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
			int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "groupKey");
			int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "overrideGroupKey");
			int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
			int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "postTime");
			int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "when");
			int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
			int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "positiveActionIndex");
			int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "negativeActionIndex");
			int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "notificationFlags");
			int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "eventFlags");
			int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "extraFlags");
			int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "category");
			int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
			int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor, "numEvents");
			int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor, "isGroup");
			int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor, "tickerText");
			int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursor, "actions");
			// Empty table gives an empty list, not null.
			ArrayList<NotificationInfo> arrayList = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				NotificationInfo notificationInfo = new NotificationInfo();
				notificationInfo.status = NotificationConverters.toStatus(cursor.getString(columnIndexOrThrow));
				notificationInfo.statusTimestamp = cursor.getLong(columnIndexOrThrow2);
				notificationInfo.title = cursor.getString(columnIndexOrThrow3);
				notificationInfo.text = cursor.getString(columnIndexOrThrow4);
				notificationInfo.subText = cursor.getString(columnIndexOrThrow5);
				notificationInfo.ticker = cursor.getString(columnIndexOrThrow6);
				notificationInfo.bigText = cursor.getString(columnIndexOrThrow7);
				notificationInfo.groupKey = cursor.getString(columnIndexOrThrow8);
				notificationInfo.uniqueKey = cursor.getString(columnIndexOrThrow9);
				notificationInfo.localId = cursor.getLong(columnIndexOrThrow10);
				notificationInfo.notificationId = cursor.getInt(columnIndexOrThrow11);
				notificationInfo.notificationKey = cursor.getString(columnIndexOrThrow12);
				notificationInfo.packageName = cursor.getString(columnIndexOrThrow13);
				notificationInfo.channelId = cursor.getString(columnIndexOrThrow14);
				notificationInfo.conversationKey = cursor.getString(columnIndexOrThrow15);
				notificationInfo.contactName = cursor.getString(columnIndexOrThrow16);
				notificationInfo.category = NotificationConverters.toCategory(cursor.getString(columnIndexOrThrow17));
				notificationInfo.postTime = cursor.getLong(columnIndexOrThrow18);
				notificationInfo.lastUpdateTime = cursor.getLong(columnIndexOrThrow19);
				notificationInfo.priority = cursor.getInt(columnIndexOrThrow20);
				notificationInfo.visibility = cursor.getInt(columnIndexOrThrow21);
				notificationInfo.progress = cursor.getInt(columnIndexOrThrow22);
				notificationInfo.flags = cursor.getInt(columnIndexOrThrow23);
				notificationInfo.importance = cursor.getInt(columnIndexOrThrow24);
				notificationInfo.progressMax = cursor.getInt(columnIndexOrThrow25);
				notificationInfo.ringtone = cursor.getString(columnIndexOrThrow26);
				notificationInfo.progressValue = cursor.getInt(columnIndexOrThrow27);
				notificationInfo.lightColor = cursor.getInt(columnIndexOrThrow28);
				notificationInfo.isRelayed = cursor.getInt(columnIndexOrThrow29) != 0;
				notificationInfo.replyText = cursor.getString(columnIndexOrThrow30);
				notificationInfo.actions = NotificationConverters.toActions(cursor.getString(columnIndexOrThrow31));
				arrayList.add(notificationInfo);
			}
			return arrayList;
		} finally {
			cursor.close();
			query.release();
		}
	}

	/**
	 * Returns the rows of one category that are still live, meaning a status of NEW, NEW_SILENT or
	 * UPDATED.
	 */
	@Override
	public List<NotificationInfo> getActiveNotifications(final NotificationInfo.NotificationCategory notificationType) {
		// Both the category and the status set must match; REMOVED, DNS and DISMISSED rows of the
		// category are left out.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notification_info WHERE type = ? AND status IN ('NEW', 'NEW_SILENT', 'UPDATED')", 1);
		// Uses the same category-to-string conversion as save, so equal categories compare as
		// equal text.
		query.bindString(1, NotificationConverters.toCategoryString(notificationType));
		this.database.assertNotSuspendingTransaction();
		Cursor cursor = DBUtil.query(this.database, query, false, null);
		try {
			int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "status");
			int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "statusTimestamp");
			int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
			int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "subTitle");
			int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
			int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "positiveAction");
			int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "negativeAction");
			int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
			int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "cacheKey");
			int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "cacheId");
			int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "notificationId");
			int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "notificationKey");
			int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
			int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
			int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "groupKey");
			int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "overrideGroupKey");
			int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
			int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "postTime");
			int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "when");
			int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
			int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "positiveActionIndex");
			int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "negativeActionIndex");
			int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "notificationFlags");
			int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "eventFlags");
			int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "extraFlags");
			int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "category");
			int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
			int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor, "numEvents");
			int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor, "isGroup");
			int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor, "tickerText");
			int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursor, "actions");
			// A category with no live rows gives an empty list.
			ArrayList<NotificationInfo> arrayList = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				NotificationInfo notificationInfo = new NotificationInfo();
				notificationInfo.status = NotificationConverters.toStatus(cursor.getString(columnIndexOrThrow));
				notificationInfo.statusTimestamp = cursor.getLong(columnIndexOrThrow2);
				notificationInfo.title = cursor.getString(columnIndexOrThrow3);
				notificationInfo.text = cursor.getString(columnIndexOrThrow4);
				notificationInfo.subText = cursor.getString(columnIndexOrThrow5);
				notificationInfo.ticker = cursor.getString(columnIndexOrThrow6);
				notificationInfo.bigText = cursor.getString(columnIndexOrThrow7);
				notificationInfo.groupKey = cursor.getString(columnIndexOrThrow8);
				notificationInfo.uniqueKey = cursor.getString(columnIndexOrThrow9);
				notificationInfo.localId = cursor.getLong(columnIndexOrThrow10);
				notificationInfo.notificationId = cursor.getInt(columnIndexOrThrow11);
				notificationInfo.notificationKey = cursor.getString(columnIndexOrThrow12);
				notificationInfo.packageName = cursor.getString(columnIndexOrThrow13);
				notificationInfo.channelId = cursor.getString(columnIndexOrThrow14);
				notificationInfo.conversationKey = cursor.getString(columnIndexOrThrow15);
				notificationInfo.contactName = cursor.getString(columnIndexOrThrow16);
				notificationInfo.category = NotificationConverters.toCategory(cursor.getString(columnIndexOrThrow17));
				notificationInfo.postTime = cursor.getLong(columnIndexOrThrow18);
				notificationInfo.lastUpdateTime = cursor.getLong(columnIndexOrThrow19);
				notificationInfo.priority = cursor.getInt(columnIndexOrThrow20);
				notificationInfo.visibility = cursor.getInt(columnIndexOrThrow21);
				notificationInfo.progress = cursor.getInt(columnIndexOrThrow22);
				notificationInfo.flags = cursor.getInt(columnIndexOrThrow23);
				notificationInfo.importance = cursor.getInt(columnIndexOrThrow24);
				notificationInfo.progressMax = cursor.getInt(columnIndexOrThrow25);
				notificationInfo.ringtone = cursor.getString(columnIndexOrThrow26);
				notificationInfo.progressValue = cursor.getInt(columnIndexOrThrow27);
				notificationInfo.lightColor = cursor.getInt(columnIndexOrThrow28);
				notificationInfo.isRelayed = cursor.getInt(columnIndexOrThrow29) != 0;
				notificationInfo.replyText = cursor.getString(columnIndexOrThrow30);
				notificationInfo.actions = NotificationConverters.toActions(cursor.getString(columnIndexOrThrow31));
				arrayList.add(notificationInfo);
			}
			return arrayList;
		} finally {
			cursor.close();
			query.release();
		}
	}

	/**
	 * Returns live rows of every category: only statuses NEW, NEW_SILENT and UPDATED.
	 * getAllNotifications is the read that returns every row.
	 */
	@Override
	public List<NotificationInfo> getAll() {
		// No arguments are bound; the status set is written into the SQL text itself.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notification_info WHERE status IN ('NEW', 'NEW_SILENT', 'UPDATED')", 0);
		this.database.assertNotSuspendingTransaction();
		Cursor cursor = DBUtil.query(this.database, query, false, null);
		try {
			int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "status");
			int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "statusTimestamp");
			int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
			int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "subTitle");
			int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
			int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "positiveAction");
			int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "negativeAction");
			int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
			int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "cacheKey");
			int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "cacheId");
			int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "notificationId");
			int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "notificationKey");
			int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
			int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
			int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "groupKey");
			int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "overrideGroupKey");
			int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
			int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "postTime");
			int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "when");
			int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
			int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "positiveActionIndex");
			int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "negativeActionIndex");
			int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "notificationFlags");
			int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "eventFlags");
			int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "extraFlags");
			int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "category");
			int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
			int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor, "numEvents");
			int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor, "isGroup");
			int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor, "tickerText");
			int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursor, "actions");
			// Sized from the cursor count; empty when nothing is live.
			ArrayList<NotificationInfo> arrayList = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				NotificationInfo notificationInfo = new NotificationInfo();
				notificationInfo.status = NotificationConverters.toStatus(cursor.getString(columnIndexOrThrow));
				notificationInfo.statusTimestamp = cursor.getLong(columnIndexOrThrow2);
				notificationInfo.title = cursor.getString(columnIndexOrThrow3);
				notificationInfo.text = cursor.getString(columnIndexOrThrow4);
				notificationInfo.subText = cursor.getString(columnIndexOrThrow5);
				notificationInfo.ticker = cursor.getString(columnIndexOrThrow6);
				notificationInfo.bigText = cursor.getString(columnIndexOrThrow7);
				notificationInfo.groupKey = cursor.getString(columnIndexOrThrow8);
				notificationInfo.uniqueKey = cursor.getString(columnIndexOrThrow9);
				notificationInfo.localId = cursor.getLong(columnIndexOrThrow10);
				notificationInfo.notificationId = cursor.getInt(columnIndexOrThrow11);
				notificationInfo.notificationKey = cursor.getString(columnIndexOrThrow12);
				notificationInfo.packageName = cursor.getString(columnIndexOrThrow13);
				notificationInfo.channelId = cursor.getString(columnIndexOrThrow14);
				notificationInfo.conversationKey = cursor.getString(columnIndexOrThrow15);
				notificationInfo.contactName = cursor.getString(columnIndexOrThrow16);
				notificationInfo.category = NotificationConverters.toCategory(cursor.getString(columnIndexOrThrow17));
				notificationInfo.postTime = cursor.getLong(columnIndexOrThrow18);
				notificationInfo.lastUpdateTime = cursor.getLong(columnIndexOrThrow19);
				notificationInfo.priority = cursor.getInt(columnIndexOrThrow20);
				notificationInfo.visibility = cursor.getInt(columnIndexOrThrow21);
				notificationInfo.progress = cursor.getInt(columnIndexOrThrow22);
				notificationInfo.flags = cursor.getInt(columnIndexOrThrow23);
				notificationInfo.importance = cursor.getInt(columnIndexOrThrow24);
				notificationInfo.progressMax = cursor.getInt(columnIndexOrThrow25);
				notificationInfo.ringtone = cursor.getString(columnIndexOrThrow26);
				notificationInfo.progressValue = cursor.getInt(columnIndexOrThrow27);
				notificationInfo.lightColor = cursor.getInt(columnIndexOrThrow28);
				notificationInfo.isRelayed = cursor.getInt(columnIndexOrThrow29) != 0;
				notificationInfo.replyText = cursor.getString(columnIndexOrThrow30);
				notificationInfo.actions = NotificationConverters.toActions(cursor.getString(columnIndexOrThrow31));
				arrayList.add(notificationInfo);
			}
			return arrayList;
		} finally {
			cursor.close();
			query.release();
		}
	}

	/**
	 * Returns every row whose groupKey or overrideGroupKey column equals the key, whatever its
	 * status. Those columns hold the conversationKey and contactName fields.
	 */
	@Override
	public List<NotificationInfo> getAllByConversationKey(final String groupKey) {
		// Same WHERE clause as countByName, so the size of this list equals the count that
		// countByName returns for the same key.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notification_info WHERE groupKey = ? OR overrideGroupKey = ?", 2);
		// Both placeholders get the same string, bound with no null branch.
		query.bindString(1, groupKey);
		query.bindString(2, groupKey);
		this.database.assertNotSuspendingTransaction();
		Cursor cursor = DBUtil.query(this.database, query, false, null);
		try {
			int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "status");
			int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "statusTimestamp");
			int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
			int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "subTitle");
			int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
			int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "positiveAction");
			int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "negativeAction");
			int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
			int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "cacheKey");
			int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "cacheId");
			int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "notificationId");
			int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "notificationKey");
			int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
			int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
			int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "groupKey");
			int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "overrideGroupKey");
			int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
			int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "postTime");
			int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "when");
			int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
			int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "positiveActionIndex");
			int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "negativeActionIndex");
			int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "notificationFlags");
			int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "eventFlags");
			int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "extraFlags");
			int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "category");
			int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
			int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor, "numEvents");
			int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor, "isGroup");
			int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor, "tickerText");
			int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursor, "actions");
			// An unknown key gives an empty list.
			ArrayList<NotificationInfo> arrayList = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				NotificationInfo notificationInfo = new NotificationInfo();
				notificationInfo.status = NotificationConverters.toStatus(cursor.getString(columnIndexOrThrow));
				notificationInfo.statusTimestamp = cursor.getLong(columnIndexOrThrow2);
				notificationInfo.title = cursor.getString(columnIndexOrThrow3);
				notificationInfo.text = cursor.getString(columnIndexOrThrow4);
				notificationInfo.subText = cursor.getString(columnIndexOrThrow5);
				notificationInfo. ticker = cursor.getString(columnIndexOrThrow6);
				notificationInfo.bigText = cursor.getString(columnIndexOrThrow7);
				notificationInfo.groupKey = cursor.getString(columnIndexOrThrow8);
				notificationInfo.uniqueKey = cursor.getString(columnIndexOrThrow9);
				notificationInfo.localId = cursor.getLong(columnIndexOrThrow10);
				notificationInfo.notificationId = cursor.getInt(columnIndexOrThrow11);
				notificationInfo.notificationKey = cursor.getString(columnIndexOrThrow12);
				notificationInfo.packageName = cursor.getString(columnIndexOrThrow13);
				notificationInfo.channelId = cursor.getString(columnIndexOrThrow14);
				notificationInfo.conversationKey = cursor.getString(columnIndexOrThrow15);
				notificationInfo.contactName = cursor.getString(columnIndexOrThrow16);
				notificationInfo.category = NotificationConverters.toCategory(cursor.getString(columnIndexOrThrow17));
				notificationInfo.postTime = cursor.getLong(columnIndexOrThrow18);
				notificationInfo.lastUpdateTime = cursor.getLong(columnIndexOrThrow19);
				notificationInfo.priority = cursor.getInt(columnIndexOrThrow20);
				notificationInfo.visibility = cursor.getInt(columnIndexOrThrow21);
				notificationInfo.progress = cursor.getInt(columnIndexOrThrow22);
				notificationInfo.flags = cursor.getInt(columnIndexOrThrow23);
				notificationInfo.importance = cursor.getInt(columnIndexOrThrow24);
				notificationInfo.progressMax = cursor.getInt(columnIndexOrThrow25);
				notificationInfo.ringtone = cursor.getString(columnIndexOrThrow26);
				notificationInfo.progressValue = cursor.getInt(columnIndexOrThrow27);
				notificationInfo.lightColor = cursor.getInt(columnIndexOrThrow28);
				notificationInfo.isRelayed = cursor.getInt(columnIndexOrThrow29) != 0;
				notificationInfo.replyText = cursor.getString(columnIndexOrThrow30);
				notificationInfo.actions = NotificationConverters.toActions(cursor.getString(columnIndexOrThrow31));
				arrayList.add(notificationInfo);
			}
			return arrayList;
		} finally {
			cursor.close();
			query.release();
		}
	}

	/**
	 * Returns every row saved with this package name, whatever its status or category.
	 */
	@Override
	public List<NotificationInfo> getByPackageName(final String packageName) {
		// packageName is one of the columns whose name matches its entity field.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notification_info WHERE packageName = ?", 1);
		// Bound as a string with no null branch, so a non-null package name is expected.
		query.bindString(1, packageName);
		this.database.assertNotSuspendingTransaction();
		Cursor cursor = DBUtil.query(this.database, query, false, null);
		try {
			int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "status");
			int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "statusTimestamp");
			int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
			int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "subTitle");
			int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "message");
			int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "positiveAction");
			int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "negativeAction");
			int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
			int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "cacheKey");
			int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "cacheId");
			int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "notificationId");
			int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "notificationKey");
			int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
			int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
			int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "groupKey");
			int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "overrideGroupKey");
			int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
			int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "postTime");
			int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "when");
			int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
			int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "positiveActionIndex");
			int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "negativeActionIndex");
			int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "notificationFlags");
			int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "eventFlags");
			int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "extraFlags");
			int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "category");
			int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
			int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor, "numEvents");
			int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor, "isGroup");
			int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor, "tickerText");
			int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursor, "actions");
			// No rows for the package give an empty list.
			ArrayList<NotificationInfo> arrayList = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				NotificationInfo notificationInfo = new NotificationInfo();
				notificationInfo.status = NotificationConverters.toStatus(cursor.getString(columnIndexOrThrow));
				notificationInfo.statusTimestamp = cursor.getLong(columnIndexOrThrow2);
				notificationInfo.title = cursor.getString(columnIndexOrThrow3);
				notificationInfo.text = cursor.getString(columnIndexOrThrow4);
				notificationInfo.subText = cursor.getString(columnIndexOrThrow5);
				notificationInfo. ticker = cursor.getString(columnIndexOrThrow6);
				notificationInfo.bigText = cursor.getString(columnIndexOrThrow7);
				notificationInfo.groupKey = cursor.getString(columnIndexOrThrow8);
				notificationInfo.uniqueKey = cursor.getString(columnIndexOrThrow9);
				notificationInfo.localId = cursor.getLong(columnIndexOrThrow10);
				notificationInfo.notificationId = cursor.getInt(columnIndexOrThrow11);
				notificationInfo.notificationKey = cursor.getString(columnIndexOrThrow12);
				notificationInfo.packageName = cursor.getString(columnIndexOrThrow13);
				notificationInfo.channelId = cursor.getString(columnIndexOrThrow14);
				notificationInfo.conversationKey = cursor.getString(columnIndexOrThrow15);
				notificationInfo.contactName = cursor.getString(columnIndexOrThrow16);
				notificationInfo.category = NotificationConverters.toCategory(cursor.getString(columnIndexOrThrow17));
				notificationInfo.postTime = cursor.getLong(columnIndexOrThrow18);
				notificationInfo.lastUpdateTime = cursor.getLong(columnIndexOrThrow19);
				notificationInfo.priority = cursor.getInt(columnIndexOrThrow20);
				notificationInfo.visibility = cursor.getInt(columnIndexOrThrow21);
				notificationInfo.progress = cursor.getInt(columnIndexOrThrow22);
				notificationInfo.flags = cursor.getInt(columnIndexOrThrow23);
				notificationInfo.importance = cursor.getInt(columnIndexOrThrow24);
				notificationInfo.progressMax = cursor.getInt(columnIndexOrThrow25);
				notificationInfo.ringtone = cursor.getString(columnIndexOrThrow26);
				notificationInfo.progressValue = cursor.getInt(columnIndexOrThrow27);
				notificationInfo.lightColor = cursor.getInt(columnIndexOrThrow28);
				notificationInfo.isRelayed = cursor.getInt(columnIndexOrThrow29) != 0;
				notificationInfo.replyText = cursor.getString(columnIndexOrThrow30);
				notificationInfo.actions = NotificationConverters.toActions(cursor.getString(columnIndexOrThrow31));
				arrayList.add(notificationInfo);
			}
			return arrayList;
		} finally {
			cursor.close();
			query.release();
		}
	}

	/**
	 * Returns rows whose status is NEW or NEW_SILENT. UPDATED rows, which getAll includes, are
	 * left out here.
	 */
	@Override
	public List<NotificationInfo> getNewNotifications() {
		// The pooled query is handed to queryRows, which runs it, maps the rows and releases the
		// query.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notification_info WHERE status IN ('NEW', 'NEW_SILENT')", 0);
		return queryRows(query);
	}

	/**
	 * The group summary of a conversation: a relayed record with the group summary flag (512).
	 */
	@Override
	public NotificationInfo getByConversationKey(final String conversationKey) {
		// The mask test keeps only rows with bit 512 set: flags 513 gives 513 & 512 = 512 and
		// matches, while flags 256 gives 0 and does not. LIMIT 1 means at most one row comes back.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notification_info WHERE groupKey = ? AND isGroup = 1 AND (notificationFlags & 512) = 512 LIMIT 1", 1);
		// A null key is bound as NULL. Since groupKey = NULL is never true in SQL, a null key
		// always gives no row.
		if (conversationKey == null) query.bindNull(1); else query.bindString(1, conversationKey);
		// queryRows asserts the transaction context, maps the rows and releases the query.
		List<NotificationInfo> rows = queryRows(query);
		// Empty means no summary matched, so the caller gets null.
		return rows.isEmpty() ? null : rows.get(0);
	}

	/**
	 * True when at least one row of the conversation, found through the groupKey column, has
	 * status DISMISSED.
	 */
	@Override
	public boolean isGroupDismissed(final String conversationKey) {
		// COUNT(*) yields one row, so the result is never missing; 0 means no dismissed row.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM notification_info WHERE groupKey = ? AND status = 'DISMISSED'", 1);
		// A null key is bound as NULL, matches nothing, counts 0, and so returns false.
		if (conversationKey == null) query.bindNull(1); else query.bindString(1, conversationKey);
		// Any positive count means dismissed: one DISMISSED row among many NEW rows still gives
		// true.
		return queryInt(query) > 0;
	}

	/**
	 * True when no record of the conversation other than group summaries is still new or updated.
	 */
	@Override
	public boolean isLastInConversation(final String conversationKey) {
		// Rows with bit 512 set are skipped: flags 528 gives 528 & 512 = 512 and is excluded,
		// while flags 16 gives 0 and is counted if its status is live. A conversation left with
		// only a NEW row flagged 528 therefore counts 0.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM notification_info WHERE groupKey = ? AND (notificationFlags & 512) = 0 AND status IN ('NEW', 'NEW_SILENT', 'UPDATED')", 1);
		// A null key matches no row, counts 0, and so returns true.
		if (conversationKey == null) query.bindNull(1); else query.bindString(1, conversationKey);
		// Zero counted rows means nothing else is live in the conversation; a single counted row
		// gives false.
		return queryInt(query) == 0;
	}

	/**
	 * Runs a single-value query and returns the first column of the first row as an int, or 0 when
	 * there is no row. The query is always released, so callers must not reuse it afterwards.
	 */
	private int queryInt(final RoomSQLiteQuery query) {
		// Same coroutine-transaction guard that the other read methods perform before querying.
		this.database.assertNotSuspendingTransaction();
		Cursor cursor = DBUtil.query(this.database, query, false, null);
		try {
			// The ternary picks 0 when the cursor is empty; aggregate queries always give one row,
			// so the first branch is the usual one.
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} finally {
			// The cursor is closed and the query released even when reading throws.
			cursor.close();
			query.release();
		}
	}

	/**
	 * Maps every row of any SELECT * on notification_info to entities, then releases the query. It
	 * uses the same column-to-field pairing as the other readers but looks up each column index by
	 * name inside the loop, so the lookups repeat for every row.
	 */
	private List<NotificationInfo> queryRows(final RoomSQLiteQuery query) {
		// Checked before the cursor is opened, as in the other readers.
		this.database.assertNotSuspendingTransaction();
		Cursor cursor = DBUtil.query(this.database, query, false, null);
		try {
			// Pre-sized from the row count; no rows give an empty list, not null.
			ArrayList<NotificationInfo> rows = new ArrayList<>(cursor.getCount());
			// Advances from before the first row and stops when the rows run out.
			while (cursor.moveToNext()) {
				NotificationInfo info = new NotificationInfo();
				// The status column is read back through the converter, exactly as in the other
				// readers.
				info.status = NotificationConverters.toStatus(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "status")));
				info.statusTimestamp = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "statusTimestamp"));
				info.title = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title"));
				// subTitle restores text, mirroring bind slot 4; each following line reverses one
				// insert slot.
				info.text = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "subTitle"));
				info.subText = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "message"));
				info.ticker = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "positiveAction"));
				info.bigText = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "negativeAction"));
				info.groupKey = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber"));
				info.uniqueKey = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "cacheKey"));
				info.localId = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "cacheId"));
				info.notificationId = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "notificationId"));
				info.notificationKey = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "notificationKey"));
				info.packageName = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "packageName"));
				info.channelId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "tag"));
				// The groupKey column restores conversationKey, and overrideGroupKey on the next
				// line restores contactName.
				info.conversationKey = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "groupKey"));
				info.contactName = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "overrideGroupKey"));
				// The type column restores the category; the column named category restores
				// ringtone further down.
				info.category = NotificationConverters.toCategory(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "type")));
				info.postTime = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "postTime"));
				info.lastUpdateTime = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "when"));
				info.priority = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "visibility"));
				info.visibility = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "positiveActionIndex"));
				info.progress = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "negativeActionIndex"));
				info.flags = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "notificationFlags"));
				info.importance = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "eventFlags"));
				info.progressMax = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "extraFlags"));
				info.ringtone = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "category"));
				info.progressValue = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "priority"));
				// numEvents restores lightColor, the value getCategoryCount sums.
				info.lightColor = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "numEvents"));
				// Nonzero isGroup becomes isRelayed true, matching the 1 or 0 that save writes.
				info.isRelayed = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isGroup")) != 0;
				info.replyText = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "tickerText"));
				// Rebuilds the actions from their stored string form.
				info.actions = NotificationConverters.toActions(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "actions")));
				// Each row is appended in cursor order. Queries here have no ORDER BY, so that
				// order is whatever SQLite yields.
				rows.add(info);
			}
			return rows;
		} finally {
			// Closes the cursor, then returns the query to Room's pool, on both success and
			// failure.
			cursor.close();
			query.release();
		}
	}
}
