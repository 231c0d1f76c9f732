/*
 * Rx predicate over untyped values that lets through only
 * DocumentCaptureScreen.DocumentCaptureResult.Error results.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Predicate
import com.ixsafen.android.sdk.capture.ui.camera.document.DocumentCaptureScreen

internal object DocumentCaptureErrorFilter : Predicate<Any> {
    /**
     * A type check, so a null-free value of another type simply yields false.
     */
    override fun test(actualValue: Any) =
        actualValue is DocumentCaptureScreen.DocumentCaptureResult.Error
}
