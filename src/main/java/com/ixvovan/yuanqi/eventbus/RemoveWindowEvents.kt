package com.ixvovan.yuanqi.eventbus

/** Posted on EventBus to make DefaultService remove its lock overlay. */
class RemoveWindowEvents
