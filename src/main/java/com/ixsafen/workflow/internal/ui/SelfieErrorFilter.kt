/*
 * Rx predicate that keeps only SelfieCaptureResult.Error values, so other selfie results and
 * unrelated objects are dropped.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Predicate
import com.ixsafen.android.sdk.capture.ui.camera.selfie.SelfieCaptureScreen

object SelfieErrorFilter : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return it is SelfieCaptureScreen.SelfieCaptureResult.Error
    }
}
