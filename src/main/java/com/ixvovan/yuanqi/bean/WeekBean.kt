package com.ixvovan.yuanqi.bean

/** A week day by its one-character name ("一" Monday … "日" Sunday), ticked or not. */
data class WeekBean(val name: String, var checked: Boolean = false)
