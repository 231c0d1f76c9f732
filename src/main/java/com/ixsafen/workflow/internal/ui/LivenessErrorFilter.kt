/*
 * Rx predicate that is true only when the value is the LivenessCaptureResult.Error case; other
 * liveness results and unrelated objects fail.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Predicate
import com.ixsafen.android.sdk.capture.ui.camera.liveness.capture.LivenessCaptureScreen

object LivenessErrorFilter : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return it is LivenessCaptureScreen.LivenessCaptureResult.Error
    }
}
