package com.ixsafen.workflow.internal.ui

import functions.ValuePredicate
import com.ixsafen.android.sdk.capture.ui.camera.selfie.SelfieCaptureScreen

/**
 * Matches only the Error variant of a selfie capture result.
 */
object SelfieErrorFilter : ValuePredicate<Any> {
    override fun test(it: Any): Boolean {
        return it is SelfieCaptureScreen.SelfieCaptureResult.Error
    }
}
