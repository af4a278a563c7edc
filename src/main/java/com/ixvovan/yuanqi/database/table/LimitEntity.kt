package com.ixvovan.yuanqi.database.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An app-use limit. Times are milliseconds since midnight; weeks and whiteListApp are
 * comma-terminated lists; the Int flags are 0 or 1.
 */
@Entity(tableName = "limit")
data class LimitEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var name: String = "",
    var limitStartTimeStamp: Long = 0,
    var limitEndTimeStamp: Long = 0,
    var limitUseTimeStamp: Long = 0,
    var updateStartTimeStamp: Long = 0,
    var updateEndTimeStamp: Long = 0,
    var useTime: Long = 0,
    var weeks: String = "",
    var whiteListApp: String = "",
    var isActivate: Int = 0,
    var isForceUpdate: Int = 0,
    var updateTimeStamp: Long = 0
)
