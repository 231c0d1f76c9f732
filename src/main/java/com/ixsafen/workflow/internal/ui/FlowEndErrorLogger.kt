/*
 * Rx error consumer that logs each throwable through Timber.e as a failure to end the flow; accept
 * only calls logError.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Consumer
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

private object FlowEndErrorLogger : Consumer<Throwable> {
    fun logError(throwable: Throwable) {
        Timber.e(throwable, "Failed to end the flow")
    }

    override fun accept(throwable: Throwable) = logError(throwable)
}
