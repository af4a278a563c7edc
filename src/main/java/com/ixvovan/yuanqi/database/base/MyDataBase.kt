package com.ixvovan.yuanqi.database.base

import androidx.room.Database
import androidx.room.RoomDatabase
import app.limit.dao.LimitDao
import app.limit.dao.LockDao
import com.ixvovan.yuanqi.App
import com.ixvovan.yuanqi.database.table.LimitEntity
import com.ixvovan.yuanqi.database.table.LockEntity

/** The app's Room database over the lock and limit tables; MyDataBase_Impl implements it. */
@Database(entities = [LockEntity::class, LimitEntity::class], version = 1, exportSchema = false)
abstract class MyDataBase : RoomDatabase() {
    abstract fun lockDao(): LockDao

    abstract fun limitDao(): LimitDao

    companion object {
        fun getInstance(): MyDataBase = App.instance.dataBase
    }
}
