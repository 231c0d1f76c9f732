/*
 * Rx error consumer for ErrorResult streams: accept passes each throwable straight to logError,
 * which writes it through Timber.e at error level.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Consumer
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

private object ErrorResultSubscriptionLogger : Consumer<Throwable> {
    fun logError(throwable: Throwable) {
        Timber.e(throwable, "Error in listening for ErrorResult")
    }

    override fun accept(throwable: Throwable) = logError(throwable)
}
