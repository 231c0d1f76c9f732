package com.alsaria.zap.inbox

import com.daimajia.swipe.SwipeLayout

/**
 * `openLayout` holds at most one layout, and `swipeLayouts` holds every layout that the adapter
 * has created.
 */
class OpenSwipeTracker {
    val swipeLayouts: MutableList<SwipeLayout> = mutableListOf()
    var openLayout: SwipeLayout? = null

    /**
     * `close()` is called on every registered layout except the one passed in. Identity is decided by
     * `!=`.
     */
    fun closeOthers(swipeLayout: SwipeLayout) {
        swipeLayouts.forEach {
            if (it != swipeLayout) it.close()
        }
    }

    /**
     * Does nothing when no layout is tracked. This call leaves `openLayout` set.
     */
    fun closeOpen() {
        openLayout?.close()
    }
}
