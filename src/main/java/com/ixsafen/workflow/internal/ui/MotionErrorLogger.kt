/*
 * Rx error consumer that logs each received throwable at error level through Timber with a fixed
 * Motion message.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber
import io.reactivex.rxjava3.functions.Consumer

internal object MotionErrorLogger : Consumer<Throwable> {
    override fun accept(actualValue: Throwable) = logError(actualValue)

    fun logError(actualValue: Throwable) {
        Timber.e(actualValue, "Failed to listen to Motion errors")
    }
}
