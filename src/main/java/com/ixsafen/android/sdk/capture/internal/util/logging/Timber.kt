package com.ixsafen.android.sdk.capture.internal.util.logging

import android.util.Log

/** Logging of the capture SDK: a throwable with a message, written through android.util.Log. */
object Timber {
    private const val TAG = "IxsafenCapture"

    @JvmStatic
    fun e(throwable: Throwable, message: String) {
        Log.e(TAG, message, throwable)
    }

    @JvmStatic
    fun i(throwable: Throwable, message: String) {
        Log.i(TAG, message, throwable)
    }
}
