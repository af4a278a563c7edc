package com.ixvovan.yuanqi.bean

import android.graphics.drawable.Drawable

/** An installed app as the lists show it; isSelected is its tick in the app picker. */
data class AppInfo(
    val packageName: String,
    val icon: Drawable,
    val label: String,
    var isSelected: Boolean = false
)
