package com.ixvovan.yuanqi

import android.app.Application
import androidx.room.Room
import com.ixvovan.yuanqi.database.base.MyDataBase

/** The application: holds the context and the database opened on it. */
class App : Application() {
    val dataBase: MyDataBase by lazy {
        Room.databaseBuilder(this, MyDataBase::class.java, "yuanqi.db").allowMainThreadQueries().build()
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: App
    }
}
