/*
 * Rx error consumer that logs each throwable through Timber.e as an error in finishing the flow;
 * accept delegates to logError.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Consumer
import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

private object FlowFinishErrorLogger : Consumer<Throwable> {
    fun logError(throwable: Throwable) {
        Timber.e(throwable, "Error in finishing flow")
    }

    override fun accept(throwable: Throwable) = logError(throwable)
}
