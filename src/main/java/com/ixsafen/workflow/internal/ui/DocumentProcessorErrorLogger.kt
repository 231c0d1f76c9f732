/*
 * Rx error consumer that logs every throwable it receives through Timber at error level with a
 * fixed document-processor message.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber
import io.reactivex.rxjava3.functions.Consumer

internal object DocumentProcessorErrorLogger : Consumer<Throwable> {

    override fun accept(actualValue: Throwable) = logError(actualValue)

    fun logError(actualValue: Throwable) {
        Timber.e(actualValue, "Error during handling document processor outcome")
    }
}
