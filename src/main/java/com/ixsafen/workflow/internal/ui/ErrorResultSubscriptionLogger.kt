package com.ixsafen.workflow.internal.ui

import functions.ValueConsumer
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

/**
 * Error callback for an ErrorResult subscription; logs with the same message as ErrorResultLogger,
 * so log lines alone cannot tell them apart.
 */
private object ErrorResultSubscriptionLogger : ValueConsumer<Throwable> {
    fun logError(throwable: Throwable) {
        Timber.e(throwable, "Error in listening for ErrorResult")
    }

    override fun accept(throwable: Throwable) = logError(throwable)
}
