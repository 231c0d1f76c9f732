/*
 * Rx error consumer that logs each throwable through Timber at error level with a fixed
 * face-capture message.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber
import io.reactivex.rxjava3.functions.Consumer

internal object FaceCaptureErrorLogger : Consumer<Throwable> {

    override fun accept(actualValue: Throwable) = logError(actualValue)

    fun logError(actualValue: Throwable) {
        Timber.e(actualValue, "Error happened during handling face capturing processor outcome")
    }
}
