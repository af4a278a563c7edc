/*
 * Supplies Room with the database's schema and its DAO objects. createOpenHelper builds an open
 * helper whose delegate creates, drops and opens the `lock` and `limit` tables.
 * createInvalidationTracker tells Room which tables to watch, and clearAllTables empties both in
 * one transaction. The two DAO getters build their implementations over this database, so the
 * column names in the DDL have to match what those DAOs read and write.
 */
package com.ixvovan.yuanqi.database.base;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.limit.dao.LimitDao;
import app.limit.dao.LimitDaoImpl;
import app.limit.dao.LockDao;
import app.limit.dao.LockDaoImpl;

/**
 * Room implementation of MyDataBase, written by hand (no annotation processor runs here). Room
 * finds it by name; it creates both tables with the columns the DAOs read.
 */
public final class MyDataBase_Impl extends MyDataBase {
  /**
   * Filled by lockDao on its first call and returned on later calls; volatile so a reference
   * written on one thread is seen on others.
   */
  private volatile LockDao _lockDao;

  private volatile LimitDao _limitDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate's 1 is the schema version and matches version = 1 on @Database; Room records
    // "yuanqi-1" as the schema identity and compares it when the file is opened again.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Columns follow LockEntity's properties in order: Long times and Int flags become
        // INTEGER, the comma lists become TEXT, and NOT NULL matches the non-null Kotlin types.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `lockStartTimeStamp` INTEGER NOT NULL, `lockEndTimeStamp` INTEGER NOT NULL, `suspendEndTimeStamp` INTEGER NOT NULL, `suspendStartTimeStamp` INTEGER NOT NULL, `isRepeat` INTEGER NOT NULL, `weeks` TEXT NOT NULL, `isActivate` INTEGER NOT NULL, `isLimitUpdate` INTEGER NOT NULL, `whiteListApp` TEXT NOT NULL, `updateTimeStamp` INTEGER NOT NULL, `startVibrator` INTEGER NOT NULL, `endVibrator` INTEGER NOT NULL)");
        // Backquotes let the SQL keyword LIMIT serve as a table name; the columns follow
        // LimitEntity in order.
        db.execSQL("CREATE TABLE IF NOT EXISTS `limit` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `limitStartTimeStamp` INTEGER NOT NULL, `limitEndTimeStamp` INTEGER NOT NULL, `limitUseTimeStamp` INTEGER NOT NULL, `updateStartTimeStamp` INTEGER NOT NULL, `updateEndTimeStamp` INTEGER NOT NULL, `useTime` INTEGER NOT NULL, `weeks` TEXT NOT NULL, `whiteListApp` TEXT NOT NULL, `isActivate` INTEGER NOT NULL, `isForceUpdate` INTEGER NOT NULL, `updateTimeStamp` INTEGER NOT NULL)");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `lock`");
        db.execSQL("DROP TABLE IF EXISTS `limit`");
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Room's own queries and its open check read mDatabase, so it is set on each open before
        // the tracker sets itself up on this connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }
    }, "yuanqi-1");
    // The file name comes from the builder's configuration, and the callback above runs the create
    // and open steps for that file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only changes to the tables named here reach observers, so a new entity's table has to be
    // added here as well as to the DDL.
    return new InvalidationTracker(this, "lock", "limit");
  }

  @Override
  public void clearAllTables() {
    // Obtaining the writable database first opens the file, creating the tables if needed, before
    // the transaction starts.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If either DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls
      // back, so the two tables are emptied together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `lock`");
      _db.execSQL("DELETE FROM `limit`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public LockDao lockDao() {
    // The first call builds the DAO over this database, and later calls reuse that instance.
    if (_lockDao == null) {
      _lockDao = new LockDaoImpl(this);
    }
    return _lockDao;
  }

  @Override
  public LimitDao limitDao() {
    if (_limitDao == null) {
      _limitDao = new LimitDaoImpl(this);
    }
    return _limitDao;
  }
}
