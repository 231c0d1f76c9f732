package com.ixrerex.commons.log

/** Log lines about the SDK's server calls. */
object LogUtils {
    @JvmStatic
    fun logServerRequest(callName: String, request: String) {
        Log.v(callName, "Request: $request")
    }
}
