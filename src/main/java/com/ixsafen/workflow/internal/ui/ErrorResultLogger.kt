/*
 * Internal Rx error consumer in which accept forwards each throwable to logError, which logs it
 * through Timber.e with an ErrorResult message.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Consumer
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

internal object ErrorResultLogger : Consumer<Throwable> {
    fun logError(throwable: Throwable) {
        Timber.e(throwable, "Error in listening for ErrorResult")
    }

    override fun accept(throwable: Throwable) = logError(throwable)
}
