package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber
import functions.ValueConsumer

/**
 * Consumer for errors while listening to Motion errors; logs and does not rethrow.
 */
internal object MotionErrorLogger : ValueConsumer<Throwable> {
    override fun accept(actualValue: Throwable) = logError(actualValue)

    fun logError(actualValue: Throwable) {
        Timber.e(actualValue, "Failed to listen to Motion errors")
    }
}
