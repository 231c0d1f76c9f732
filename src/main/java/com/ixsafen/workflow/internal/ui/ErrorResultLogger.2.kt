package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumer for errors while listening for the error result; it only logs them.
 */
internal object ErrorResultLogger : Consumer<Throwable> {

    override fun accept(actualValue: Throwable) = logError(actualValue)

    fun logError(actualValue: Throwable) {
        Timber.e(actualValue, "Error in listening for ErrorResult")
    }
}
