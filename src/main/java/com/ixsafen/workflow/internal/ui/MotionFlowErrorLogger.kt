package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber
import functions.ValueConsumer

/**
 * Consumer for errors raised during the Motion flow; it only logs them.
 */
internal object MotionFlowErrorLogger : ValueConsumer<Throwable> {

    override fun accept(actualValue: Throwable) = logError(actualValue)

    fun logError(actualValue: Throwable) {
        Timber.e(actualValue, "Error happened during motion flow")
    }
}
