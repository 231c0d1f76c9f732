package com.ixsafen.workflow.internal.ui

import functions.ValueConsumer
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

/**
 * Error callback for finishing the flow; logs the throwable and swallows it.
 */
private object FlowFinishErrorLogger : ValueConsumer<Throwable> {
    fun logError(throwable: Throwable) {
        Timber.e(throwable, "Error in finishing flow")
    }

    override fun accept(throwable: Throwable) = logError(throwable)
}
