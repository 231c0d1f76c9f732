/*
 * Rx mapping function that unwraps a SelfieCaptured event into its SelfieCaptureResult.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Function
import com.ixsafen.android.sdk.capture.ui.camera.selfie.SelfieCaptureScreen
import flow.FlowEvent

private object SelfieResultMapper :
    Function<FlowEvent.FragmentResult.SelfieCaptured, SelfieCaptureScreen.SelfieCaptureResult> {
    /**
     * A plain property read, so every result kind passes through, Error included.
     */
    override fun apply(it: FlowEvent.FragmentResult.SelfieCaptured): SelfieCaptureScreen.SelfieCaptureResult =
        it.result
}
