package com.ixrerex.analytics

import com.ixrerex.commons.log.Log

/** Takes the SDK's analytics events; each one goes to the SDK's log. */
object Analytics {
    private const val TAG = "Analytics"

    fun add(event: MobileEvent) {
        if (event.error != null) {
            Log.w(TAG, "${event.kind}: ${event.name}", event.error)
        } else {
            Log.d(TAG, "${event.kind}: ${event.name} ${event.metaInfo.orEmpty()}")
        }
    }
}
