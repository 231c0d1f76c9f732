package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber
import functions.ValueConsumer

/**
 * Consumer for errors while handling the face capture processor outcome; it only logs them.
 */
internal object FaceCaptureErrorLogger : ValueConsumer<Throwable> {

    override fun accept(actualValue: Throwable) = logError(actualValue)

    fun logError(actualValue: Throwable) {
        Timber.e(actualValue, "Error happened during handling face capturing processor outcome")
    }
}
