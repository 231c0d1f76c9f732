/*
 * Rx error consumer whose accept hands each throwable to logError, which logs it through Timber.e
 * with a fixed cancelled-result message.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Consumer
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

private object CancelledResultLogger : Consumer<Throwable> {
    fun logError(throwable: Throwable) {
        Timber.e(throwable, "Error in listening for cancelled result")
    }

    override fun accept(throwable: Throwable) = logError(throwable)
}
