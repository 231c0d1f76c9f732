package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber
import io.reactivex.rxjava3.functions.Consumer

internal object CancelledResultErrorLogger : Consumer<Throwable> {

    /**
     * Forwards to logError, so the same logging also works as a plain call.
     */
    override fun accept(actualValue: Throwable) = logError(actualValue)

    fun logError(actualValue: Throwable) {
        Timber.e(actualValue, "Error in listening for cancelled result")
    }
}
