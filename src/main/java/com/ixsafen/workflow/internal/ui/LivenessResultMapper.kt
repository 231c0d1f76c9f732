/*
 * Rx mapping function that unwraps a FaceLivenessCaptured event into the LivenessCaptureResult it
 * carries.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Function
import com.ixsafen.android.sdk.capture.ui.camera.liveness.capture.LivenessCaptureScreen
import flow.FlowEvent

private object LivenessResultMapper :
    Function<FlowEvent.FragmentResult.FaceLivenessCaptured, LivenessCaptureScreen.LivenessCaptureResult> {
    /**
     * Returns the carried result with no filtering, so Error results pass through as well.
     */
    override fun apply(
        it: FlowEvent.FragmentResult.FaceLivenessCaptured
    ): LivenessCaptureScreen.LivenessCaptureResult =
        it.result
}
