/*
 * Private Rx error consumer whose accept delegates to logError, which records the throwable
 * through Timber.e under a fixed ErrorResult-listening message.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Consumer
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

private object ErrorResultStreamLogger : Consumer<Throwable> {
    fun logError(throwable: Throwable) {
        Timber.e(throwable, "Error in listening for ErrorResult")
    }

    override fun accept(throwable: Throwable) = logError(throwable)
}
