package com.ixsafen.workflow.internal.ui

import functions.ValuePredicate
import com.ixsafen.android.sdk.capture.ui.camera.liveness.capture.LivenessCaptureScreen

/**
 * Matches only the Error variant of a liveness capture result; successful results fail the test.
 */
object LivenessErrorFilter : ValuePredicate<Any> {
    override fun test(it: Any): Boolean {
        return it is LivenessCaptureScreen.LivenessCaptureResult.Error
    }
}
