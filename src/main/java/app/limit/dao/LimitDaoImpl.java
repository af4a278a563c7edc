/*
 * Carries out each LimitDao call against the `limit` table of one RoomDatabase. Writes go through
 * three adapters built once in the constructor, each pairing an SQL statement with a bind method
 * that copies entity fields into numbered parameters. Every write runs in its own transaction,
 * which commits only when the adapter returns without throwing. Reads bind their argument, open a
 * cursor and resolve column positions by name once. They turn each row into a LimitEntity through
 * the same thirteen-argument constructor, and always close the cursor and release the statement in
 * finally.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.ixvovan.yuanqi.database.table.LimitEntity;

public final class LimitDaoImpl implements LimitDao {
  /**
   * Database every read and write runs against; the three adapters are built over this same
   * instance.
   */
  private final RoomDatabase __db;

  /**
   * Fills the INSERT statement; bind parameters 1 to 13 must follow the column list in its
   * createQuery.
   */
  private final EntityInsertionAdapter<LimitEntity> __insertionAdapterOfLimitEntity;

  /**
   * Binds only the id, so a delete removes whatever row has that id, whatever the entity's other
   * fields hold.
   */
  private final EntityDeletionOrUpdateAdapter<LimitEntity> __deletionAdapterOfLimitEntity;

  /**
   * Binds all thirteen columns, then the id again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<LimitEntity> __updateAdapterOfLimitEntity;

  /**
   * Builds the adapters once, so each later write reuses them instead of rebuilding its SQL and
   * bind logic.
   */
  public LimitDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLimitEntity = new EntityInsertionAdapter<LimitEntity>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final LimitEntity entity) {
        statement.bindLong(1, entity.getId());
        // Nullable text fields go through bindNull rather than bindString, which takes a non-null
        // value; name, weeks and whiteListApp are handled this way, and the rest are primitives
        // bound directly.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getLimitStartTimeStamp());
        statement.bindLong(4, entity.getLimitEndTimeStamp());
        statement.bindLong(5, entity.getLimitUseTimeStamp());
        statement.bindLong(6, entity.getUpdateStartTimeStamp());
        statement.bindLong(7, entity.getUpdateEndTimeStamp());
        statement.bindLong(8, entity.getUseTime());
        if (entity.getWeeks() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getWeeks());
        }
        if (entity.getWhiteListApp() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getWhiteListApp());
        }
        // isActivate and isForceUpdate return int values, widened to long for bindLong; reads turn
        // them back with getInt.
        statement.bindLong(11, entity.isActivate());
        statement.bindLong(12, entity.isForceUpdate());
        statement.bindLong(13, entity.getUpdateTimeStamp());
      }

      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity built with id 0 is inserted
        // without an explicit key, and SQLite assigns one if id is an INTEGER PRIMARY KEY. Any
        // other id is inserted as is. A clash on a unique key aborts the statement with an
        // exception, which leaves the surrounding transaction unmarked, so insert rolls it back.
        return "INSERT OR ABORT INTO `limit` (`id`,`name`,`limitStartTimeStamp`,`limitEndTimeStamp`,`limitUseTimeStamp`,`updateStartTimeStamp`,`updateEndTimeStamp`,`useTime`,`weeks`,`whiteListApp`,`isActivate`,`isForceUpdate`,`updateTimeStamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfLimitEntity = new EntityDeletionOrUpdateAdapter<LimitEntity>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final LimitEntity entity) {
        statement.bindLong(1, entity.getId());
      }

      @Override
      public String createQuery() {
        // Deleting an id that has no row changes nothing and raises no error.
        return "DELETE FROM `limit` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfLimitEntity = new EntityDeletionOrUpdateAdapter<LimitEntity>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final LimitEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getLimitStartTimeStamp());
        statement.bindLong(4, entity.getLimitEndTimeStamp());
        statement.bindLong(5, entity.getLimitUseTimeStamp());
        statement.bindLong(6, entity.getUpdateStartTimeStamp());
        statement.bindLong(7, entity.getUpdateEndTimeStamp());
        statement.bindLong(8, entity.getUseTime());
        if (entity.getWeeks() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getWeeks());
        }
        if (entity.getWhiteListApp() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getWhiteListApp());
        }
        statement.bindLong(11, entity.isActivate());
        statement.bindLong(12, entity.isForceUpdate());
        statement.bindLong(13, entity.getUpdateTimeStamp());
        // Parameter 14 fills the WHERE clause; SET writes the same id back to column id, so the
        // row keeps its key.
        statement.bindLong(14, entity.getId());
      }

      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash throw; an entity whose id has no row updates nothing
        // and raises no error.
        return "UPDATE OR ABORT `limit` SET `id` = ?,`name` = ?,`limitStartTimeStamp` = ?,`limitEndTimeStamp` = ?,`limitUseTimeStamp` = ?,`updateStartTimeStamp` = ?,`updateEndTimeStamp` = ?,`useTime` = ?,`weeks` = ?,`whiteListApp` = ?,`isActivate` = ?,`isForceUpdate` = ?,`updateTimeStamp` = ? WHERE `id` = ?";
      }
    };
  }

  /**
   * Every field maps to a long, int or String column directly, so no type converters are needed
   * and the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<LimitEntity> getAll() {
    // Ascending order by updateTimeStamp; rows with equal stamps come back in no fixed order.
    final String _sql = "select * from `limit` order by updateTimeStamp";
    // Acquired with zero bind arguments from a shared pool, so the statement must be handed back
    // with release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast when called from inside a suspending transaction, where this blocking query is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    // false keeps the cursor as opened instead of copying it into memory, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException instead of letting the loop read the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLimitStartTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "limitStartTimeStamp");
      final int _cursorIndexOfLimitEndTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "limitEndTimeStamp");
      final int _cursorIndexOfLimitUseTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "limitUseTimeStamp");
      final int _cursorIndexOfUpdateStartTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateStartTimeStamp");
      final int _cursorIndexOfUpdateEndTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateEndTimeStamp");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "useTime");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfWhiteListApp = CursorUtil.getColumnIndexOrThrow(_cursor, "whiteListApp");
      final int _cursorIndexOfIsActivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivate");
      final int _cursorIndexOfIsForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isForceUpdate");
      final int _cursorIndexOfUpdateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeStamp");
      // Sized from the row count so the list does not grow while filling; an empty table yields an
      // empty list, not null.
      final List<LimitEntity> _result = new ArrayList<LimitEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LimitEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        // Nullable text columns are checked with isNull first, so a SQL NULL becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpLimitStartTimeStamp;
        _tmpLimitStartTimeStamp = _cursor.getLong(_cursorIndexOfLimitStartTimeStamp);
        final long _tmpLimitEndTimeStamp;
        _tmpLimitEndTimeStamp = _cursor.getLong(_cursorIndexOfLimitEndTimeStamp);
        final long _tmpLimitUseTimeStamp;
        _tmpLimitUseTimeStamp = _cursor.getLong(_cursorIndexOfLimitUseTimeStamp);
        final long _tmpUpdateStartTimeStamp;
        _tmpUpdateStartTimeStamp = _cursor.getLong(_cursorIndexOfUpdateStartTimeStamp);
        final long _tmpUpdateEndTimeStamp;
        _tmpUpdateEndTimeStamp = _cursor.getLong(_cursorIndexOfUpdateEndTimeStamp);
        final long _tmpUseTime;
        _tmpUseTime = _cursor.getLong(_cursorIndexOfUseTime);
        final String _tmpWeeks;
        if (_cursor.isNull(_cursorIndexOfWeeks)) {
          _tmpWeeks = null;
        } else {
          _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        }
        final String _tmpWhiteListApp;
        if (_cursor.isNull(_cursorIndexOfWhiteListApp)) {
          _tmpWhiteListApp = null;
        } else {
          _tmpWhiteListApp = _cursor.getString(_cursorIndexOfWhiteListApp);
        }
        final int _tmpIsActivate;
        _tmpIsActivate = _cursor.getInt(_cursorIndexOfIsActivate);
        final int _tmpIsForceUpdate;
        _tmpIsForceUpdate = _cursor.getInt(_cursorIndexOfIsForceUpdate);
        final long _tmpUpdateTimeStamp;
        _tmpUpdateTimeStamp = _cursor.getLong(_cursorIndexOfUpdateTimeStamp);
        // Arguments must follow LimitEntity's constructor order; swapping two long or two int
        // values would still compile, so the order has to be kept by hand.
        _item = new LimitEntity(_tmpId,_tmpName,_tmpLimitStartTimeStamp,_tmpLimitEndTimeStamp,_tmpLimitUseTimeStamp,_tmpUpdateStartTimeStamp,_tmpUpdateEndTimeStamp,_tmpUseTime,_tmpWeeks,_tmpWhiteListApp,_tmpIsActivate,_tmpIsForceUpdate,_tmpUpdateTimeStamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement run even when a column lookup or
      // read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LimitEntity> searchByApp(final String app) {
    // '%' || ? || '%' makes a substring match: app "com.a" matches whiteListApp "com.a,com.b" and
    // also "xcom.ab". A '%' or '_' inside app still acts as a LIKE wildcard.
    final String _sql = "select * from `limit` where whiteListApp LIKE '%' || ? || '%' order by updateTimeStamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null app binds NULL, so the concatenation becomes NULL. LIKE NULL is never true, so the
    // result is an empty list.
    if (app == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, app);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLimitStartTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "limitStartTimeStamp");
      final int _cursorIndexOfLimitEndTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "limitEndTimeStamp");
      final int _cursorIndexOfLimitUseTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "limitUseTimeStamp");
      final int _cursorIndexOfUpdateStartTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateStartTimeStamp");
      final int _cursorIndexOfUpdateEndTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateEndTimeStamp");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "useTime");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfWhiteListApp = CursorUtil.getColumnIndexOrThrow(_cursor, "whiteListApp");
      final int _cursorIndexOfIsActivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivate");
      final int _cursorIndexOfIsForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isForceUpdate");
      final int _cursorIndexOfUpdateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeStamp");
      // Same row mapping as getAll; the two must change together if LimitEntity's columns change.
      final List<LimitEntity> _result = new ArrayList<LimitEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LimitEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpLimitStartTimeStamp;
        _tmpLimitStartTimeStamp = _cursor.getLong(_cursorIndexOfLimitStartTimeStamp);
        final long _tmpLimitEndTimeStamp;
        _tmpLimitEndTimeStamp = _cursor.getLong(_cursorIndexOfLimitEndTimeStamp);
        final long _tmpLimitUseTimeStamp;
        _tmpLimitUseTimeStamp = _cursor.getLong(_cursorIndexOfLimitUseTimeStamp);
        final long _tmpUpdateStartTimeStamp;
        _tmpUpdateStartTimeStamp = _cursor.getLong(_cursorIndexOfUpdateStartTimeStamp);
        final long _tmpUpdateEndTimeStamp;
        _tmpUpdateEndTimeStamp = _cursor.getLong(_cursorIndexOfUpdateEndTimeStamp);
        final long _tmpUseTime;
        _tmpUseTime = _cursor.getLong(_cursorIndexOfUseTime);
        final String _tmpWeeks;
        if (_cursor.isNull(_cursorIndexOfWeeks)) {
          _tmpWeeks = null;
        } else {
          _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        }
        final String _tmpWhiteListApp;
        if (_cursor.isNull(_cursorIndexOfWhiteListApp)) {
          _tmpWhiteListApp = null;
        } else {
          _tmpWhiteListApp = _cursor.getString(_cursorIndexOfWhiteListApp);
        }
        final int _tmpIsActivate;
        _tmpIsActivate = _cursor.getInt(_cursorIndexOfIsActivate);
        final int _tmpIsForceUpdate;
        _tmpIsForceUpdate = _cursor.getInt(_cursorIndexOfIsForceUpdate);
        final long _tmpUpdateTimeStamp;
        _tmpUpdateTimeStamp = _cursor.getLong(_cursorIndexOfUpdateTimeStamp);
        _item = new LimitEntity(_tmpId,_tmpName,_tmpLimitStartTimeStamp,_tmpLimitEndTimeStamp,_tmpLimitUseTimeStamp,_tmpUpdateStartTimeStamp,_tmpUpdateEndTimeStamp,_tmpUseTime,_tmpWeeks,_tmpWhiteListApp,_tmpIsActivate,_tmpIsForceUpdate,_tmpUpdateTimeStamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LimitEntity getLimitById(final String id) {
    // The id arrives as a String and is bound as text, unlike the adapters, which bind id as a
    // long.
    final String _sql = "select * from `limit` where id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL matches no row, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLimitStartTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "limitStartTimeStamp");
      final int _cursorIndexOfLimitEndTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "limitEndTimeStamp");
      final int _cursorIndexOfLimitUseTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "limitUseTimeStamp");
      final int _cursorIndexOfUpdateStartTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateStartTimeStamp");
      final int _cursorIndexOfUpdateEndTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateEndTimeStamp");
      final int _cursorIndexOfUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "useTime");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfWhiteListApp = CursorUtil.getColumnIndexOrThrow(_cursor, "whiteListApp");
      final int _cursorIndexOfIsActivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivate");
      final int _cursorIndexOfIsForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isForceUpdate");
      final int _cursorIndexOfUpdateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeStamp");
      final LimitEntity _result;
      // Only the first row is read; when nothing matches, moveToFirst is false and the method
      // returns null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpLimitStartTimeStamp;
        _tmpLimitStartTimeStamp = _cursor.getLong(_cursorIndexOfLimitStartTimeStamp);
        final long _tmpLimitEndTimeStamp;
        _tmpLimitEndTimeStamp = _cursor.getLong(_cursorIndexOfLimitEndTimeStamp);
        final long _tmpLimitUseTimeStamp;
        _tmpLimitUseTimeStamp = _cursor.getLong(_cursorIndexOfLimitUseTimeStamp);
        final long _tmpUpdateStartTimeStamp;
        _tmpUpdateStartTimeStamp = _cursor.getLong(_cursorIndexOfUpdateStartTimeStamp);
        final long _tmpUpdateEndTimeStamp;
        _tmpUpdateEndTimeStamp = _cursor.getLong(_cursorIndexOfUpdateEndTimeStamp);
        final long _tmpUseTime;
        _tmpUseTime = _cursor.getLong(_cursorIndexOfUseTime);
        final String _tmpWeeks;
        if (_cursor.isNull(_cursorIndexOfWeeks)) {
          _tmpWeeks = null;
        } else {
          _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        }
        final String _tmpWhiteListApp;
        if (_cursor.isNull(_cursorIndexOfWhiteListApp)) {
          _tmpWhiteListApp = null;
        } else {
          _tmpWhiteListApp = _cursor.getString(_cursorIndexOfWhiteListApp);
        }
        final int _tmpIsActivate;
        _tmpIsActivate = _cursor.getInt(_cursorIndexOfIsActivate);
        final int _tmpIsForceUpdate;
        _tmpIsForceUpdate = _cursor.getInt(_cursorIndexOfIsForceUpdate);
        final long _tmpUpdateTimeStamp;
        _tmpUpdateTimeStamp = _cursor.getLong(_cursorIndexOfUpdateTimeStamp);
        _result = new LimitEntity(_tmpId,_tmpName,_tmpLimitStartTimeStamp,_tmpLimitEndTimeStamp,_tmpLimitUseTimeStamp,_tmpUpdateStartTimeStamp,_tmpUpdateEndTimeStamp,_tmpUseTime,_tmpWeeks,_tmpWhiteListApp,_tmpIsActivate,_tmpIsForceUpdate,_tmpUpdateTimeStamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final LimitEntity limit) {
    __db.assertNotSuspendingTransaction();
    // The transaction commits only if setTransactionSuccessful is reached; an exception from
    // handle skips it, and endTransaction then rolls back.
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is dropped here, so the caller cannot
      // tell whether a row existed.
      __deletionAdapterOfLimitEntity.handle(limit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final LimitEntity limit) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This insert call returns nothing, so a caller passing id 0 does not learn the key SQLite
      // assigned.
      __insertionAdapterOfLimitEntity.insert(limit);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits or rolls back and must run on every path, so the connection is not
      // left inside an open transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LimitEntity limit) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches by id only; the count of updated rows is discarded, so a missing row goes
      // unnoticed by the caller.
      __updateAdapterOfLimitEntity.handle(limit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
