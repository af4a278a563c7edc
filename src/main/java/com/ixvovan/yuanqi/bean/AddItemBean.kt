package com.ixvovan.yuanqi.bean

/** The "+" tile at the end of an app grid. */
class AddItemBean
