/*
 * Persists LockEntity rows in the SQLite table `lock`, mapping each entity to fourteen columns and
 * back. Writes go through three statement adapters built once in the constructor, each pairing an
 * SQL string with a bind method; insert, update and delete each run one adapter inside their own
 * transaction. Reads acquire a pooled query, look up column positions by name, and rebuild
 * entities through LockEntity's constructor. They then close the cursor and release the query in a
 * finally block. All methods share one RoomDatabase handle and run synchronously on the calling
 * thread.
 */
package app.limit.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvovan.yuanqi.database.table.LockEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LockDaoImpl implements LockDao {
  /**
   * Shared by the three adapters and every query; the write methods begin and end their
   * transactions on it.
   */
  private final RoomDatabase database;

  /**
   * Binds all fourteen columns; its placeholder order must match the column list in its SQL
   * string, or values land in the wrong columns.
   */
  private final EntityInsertionAdapter<LockEntity> insertAdapter;

  /**
   * Binds only the id, so deletion depends on that field alone.
   */
  private final EntityDeletionOrUpdateAdapter<LockEntity> deleteAdapter;

  /**
   * Binds fifteen values: the fourteen columns in SET order, then the id again for the WHERE
   * clause.
   */
  private final EntityDeletionOrUpdateAdapter<LockEntity> updateAdapter;

  public LockDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<LockEntity>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which for an INTEGER PRIMARY KEY column lets
        // SQLite pick a new id; any other id is stored as given. OR ABORT makes a constraint
        // conflict, such as a duplicate id, fail with an exception instead of replacing the row.
        return "INSERT OR ABORT INTO `lock` (`id`,`name`,`lockStartTimeStamp`,`lockEndTimeStamp`,`suspendEndTimeStamp`,`suspendStartTimeStamp`,`isRepeat`,`weeks`,`isActivate`,`isLimitUpdate`,`whiteListApp`,`updateTimeStamp`,`startVibrator`,`endVibrator`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LockEntity value) {
        // Indices are 1-based and follow the column list: id is 1, name is 2, and so on up to
        // endVibrator at 14.
        statement.bindLong(1, value.getId());
        // The nullable text fields (name, weeks, whiteListApp) are bound as SQL NULL when absent;
        // the numeric fields are always bound as integers.
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        statement.bindLong(3, value.getLockStartTimeStamp());
        statement.bindLong(4, value.getLockEndTimeStamp());
        statement.bindLong(5, value.getSuspendEndTimeStamp());
        statement.bindLong(6, value.getSuspendStartTimeStamp());
        // The flag-like fields are stored as integer values, not as Java booleans.
        statement.bindLong(7, value.isRepeat());
        if (value.getWeeks() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getWeeks());
        }
        statement.bindLong(9, value.isActivate());
        statement.bindLong(10, value.isLimitUpdate());
        if (value.getWhiteListApp() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getWhiteListApp());
        }
        statement.bindLong(12, value.getUpdateTimeStamp());
        statement.bindLong(13, value.getStartVibrator());
        statement.bindLong(14, value.getEndVibrator());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<LockEntity>(database) {
      @Override
      public String createQuery() {
        // Rows are matched by id only; the other fields of the passed entity are ignored, and an
        // id with no row deletes nothing without error.
        return "DELETE FROM `lock` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LockEntity value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<LockEntity>(database) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including id, which is set to the same value the WHERE clause
        // matches, so the key does not change.
        return "UPDATE OR ABORT `lock` SET `id` = ?,`name` = ?,`lockStartTimeStamp` = ?,`lockEndTimeStamp` = ?,`suspendEndTimeStamp` = ?,`suspendStartTimeStamp` = ?,`isRepeat` = ?,`weeks` = ?,`isActivate` = ?,`isLimitUpdate` = ?,`whiteListApp` = ?,`updateTimeStamp` = ?,`startVibrator` = ?,`endVibrator` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LockEntity value) {
        statement.bindLong(1, value.getId());
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        statement.bindLong(3, value.getLockStartTimeStamp());
        statement.bindLong(4, value.getLockEndTimeStamp());
        statement.bindLong(5, value.getSuspendEndTimeStamp());
        statement.bindLong(6, value.getSuspendStartTimeStamp());
        statement.bindLong(7, value.isRepeat());
        if (value.getWeeks() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getWeeks());
        }
        statement.bindLong(9, value.isActivate());
        statement.bindLong(10, value.isLimitUpdate());
        if (value.getWhiteListApp() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getWhiteListApp());
        }
        statement.bindLong(12, value.getUpdateTimeStamp());
        statement.bindLong(13, value.getStartVibrator());
        statement.bindLong(14, value.getEndVibrator());
        // WHERE `id` = ?
        statement.bindLong(15, value.getId());
      }
    };
  }

  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public void insert(LockEntity data) {
    // Room check that throws when this blocking call is made inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(data);
      // Reached only if the insert did not throw; without it, endTransaction rolls the insert
      // back.
      database.setTransactionSuccessful();
    } finally {
      // Runs even on an exception and ends the transaction, so a failed insert leaves the table
      // unchanged.
      database.endTransaction();
    }
  }

  @Override
  public LockEntity getById(String id) {
    // A null id binds NULL, and `id = NULL` never matches in SQL, so getById(null) returns null.
    final String _sql = "select * from lock where id = ? ";
    // Taken from Room's statement pool with one argument slot; release() in the finally block
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Positions are resolved by name once, before any row is read; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLockStartTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lockStartTimeStamp");
      final int _cursorIndexOfLockEndTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lockEndTimeStamp");
      final int _cursorIndexOfSuspendEndTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "suspendEndTimeStamp");
      final int _cursorIndexOfSuspendStartTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "suspendStartTimeStamp");
      final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfIsActivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivate");
      final int _cursorIndexOfIsLimitUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isLimitUpdate");
      final int _cursorIndexOfWhiteListApp = CursorUtil.getColumnIndexOrThrow(_cursor, "whiteListApp");
      final int _cursorIndexOfUpdateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeStamp");
      final int _cursorIndexOfStartVibrator = CursorUtil.getColumnIndexOrThrow(_cursor, "startVibrator");
      final int _cursorIndexOfEndVibrator = CursorUtil.getColumnIndexOrThrow(_cursor, "endVibrator");
      final LockEntity _result;
      // Only the first row is read; with no matching row the method returns null rather than
      // throwing.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        // Only the three text columns are checked for NULL; the numeric columns are read directly
        // into primitives.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpLockStartTimeStamp;
        _tmpLockStartTimeStamp = _cursor.getLong(_cursorIndexOfLockStartTimeStamp);
        final long _tmpLockEndTimeStamp;
        _tmpLockEndTimeStamp = _cursor.getLong(_cursorIndexOfLockEndTimeStamp);
        final long _tmpSuspendEndTimeStamp;
        _tmpSuspendEndTimeStamp = _cursor.getLong(_cursorIndexOfSuspendEndTimeStamp);
        final long _tmpSuspendStartTimeStamp;
        _tmpSuspendStartTimeStamp = _cursor.getLong(_cursorIndexOfSuspendStartTimeStamp);
        final int _tmpIsRepeat;
        _tmpIsRepeat = _cursor.getInt(_cursorIndexOfIsRepeat);
        final String _tmpWeeks;
        if (_cursor.isNull(_cursorIndexOfWeeks)) {
          _tmpWeeks = null;
        } else {
          _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        }
        final int _tmpIsActivate;
        _tmpIsActivate = _cursor.getInt(_cursorIndexOfIsActivate);
        final int _tmpIsLimitUpdate;
        _tmpIsLimitUpdate = _cursor.getInt(_cursorIndexOfIsLimitUpdate);
        final String _tmpWhiteListApp;
        if (_cursor.isNull(_cursorIndexOfWhiteListApp)) {
          _tmpWhiteListApp = null;
        } else {
          _tmpWhiteListApp = _cursor.getString(_cursorIndexOfWhiteListApp);
        }
        final long _tmpUpdateTimeStamp;
        _tmpUpdateTimeStamp = _cursor.getLong(_cursorIndexOfUpdateTimeStamp);
        final int _tmpStartVibrator;
        _tmpStartVibrator = _cursor.getInt(_cursorIndexOfStartVibrator);
        final int _tmpEndVibrator;
        _tmpEndVibrator = _cursor.getInt(_cursorIndexOfEndVibrator);
        // Arguments follow LockEntity's constructor order, which here matches the column order;
        // swapping two long fields would still compile but would mix up the timestamps.
        _result = new LockEntity(_tmpId,_tmpName,_tmpLockStartTimeStamp,_tmpLockEndTimeStamp,_tmpSuspendEndTimeStamp,_tmpSuspendStartTimeStamp,_tmpIsRepeat,_tmpWeeks,_tmpIsActivate,_tmpIsLimitUpdate,_tmpWhiteListApp,_tmpUpdateTimeStamp,_tmpStartVibrator,_tmpEndVibrator);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both steps sit in finally, so the pooled query is returned even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(LockEntity data) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle() returns the number of rows deleted, which is discarded, so deleting a missing
      // entity is silent.
      deleteAdapter.handle(data);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<LockEntity> getAll() {
    // Rows come back in ascending updateTimeStamp order; rows with equal timestamps have no
    // defined order among themselves.
    final String _sql = "select * from lock order by updateTimeStamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLockStartTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lockStartTimeStamp");
      final int _cursorIndexOfLockEndTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lockEndTimeStamp");
      final int _cursorIndexOfSuspendEndTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "suspendEndTimeStamp");
      final int _cursorIndexOfSuspendStartTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "suspendStartTimeStamp");
      final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfIsActivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivate");
      final int _cursorIndexOfIsLimitUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isLimitUpdate");
      final int _cursorIndexOfWhiteListApp = CursorUtil.getColumnIndexOrThrow(_cursor, "whiteListApp");
      final int _cursorIndexOfUpdateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeStamp");
      final int _cursorIndexOfStartVibrator = CursorUtil.getColumnIndexOrThrow(_cursor, "startVibrator");
      final int _cursorIndexOfEndVibrator = CursorUtil.getColumnIndexOrThrow(_cursor, "endVibrator");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<LockEntity> _result = new ArrayList<LockEntity>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext() lands on row 0, and the
      // loop ends after the last row.
      while (_cursor.moveToNext()) {
        final LockEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpLockStartTimeStamp;
        _tmpLockStartTimeStamp = _cursor.getLong(_cursorIndexOfLockStartTimeStamp);
        final long _tmpLockEndTimeStamp;
        _tmpLockEndTimeStamp = _cursor.getLong(_cursorIndexOfLockEndTimeStamp);
        final long _tmpSuspendEndTimeStamp;
        _tmpSuspendEndTimeStamp = _cursor.getLong(_cursorIndexOfSuspendEndTimeStamp);
        final long _tmpSuspendStartTimeStamp;
        _tmpSuspendStartTimeStamp = _cursor.getLong(_cursorIndexOfSuspendStartTimeStamp);
        final int _tmpIsRepeat;
        _tmpIsRepeat = _cursor.getInt(_cursorIndexOfIsRepeat);
        final String _tmpWeeks;
        if (_cursor.isNull(_cursorIndexOfWeeks)) {
          _tmpWeeks = null;
        } else {
          _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        }
        final int _tmpIsActivate;
        _tmpIsActivate = _cursor.getInt(_cursorIndexOfIsActivate);
        final int _tmpIsLimitUpdate;
        _tmpIsLimitUpdate = _cursor.getInt(_cursorIndexOfIsLimitUpdate);
        final String _tmpWhiteListApp;
        if (_cursor.isNull(_cursorIndexOfWhiteListApp)) {
          _tmpWhiteListApp = null;
        } else {
          _tmpWhiteListApp = _cursor.getString(_cursorIndexOfWhiteListApp);
        }
        final long _tmpUpdateTimeStamp;
        _tmpUpdateTimeStamp = _cursor.getLong(_cursorIndexOfUpdateTimeStamp);
        final int _tmpStartVibrator;
        _tmpStartVibrator = _cursor.getInt(_cursorIndexOfStartVibrator);
        final int _tmpEndVibrator;
        _tmpEndVibrator = _cursor.getInt(_cursorIndexOfEndVibrator);
        _item = new LockEntity(_tmpId,_tmpName,_tmpLockStartTimeStamp,_tmpLockEndTimeStamp,_tmpSuspendEndTimeStamp,_tmpSuspendStartTimeStamp,_tmpIsRepeat,_tmpWeeks,_tmpIsActivate,_tmpIsLimitUpdate,_tmpWhiteListApp,_tmpUpdateTimeStamp,_tmpStartVibrator,_tmpEndVibrator);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(LockEntity data) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The affected row count is discarded, so updating an entity whose id has no row changes
      // nothing and reports nothing.
      updateAdapter.handle(data);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
