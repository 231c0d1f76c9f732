/*
 * Rx mapping function that turns a DocumentCaptured fragment event into the DocumentCaptureResult
 * it carries, by reading its result property.
 */
package com.ixsafen.workflow.internal.ui

import io.reactivex.rxjava3.functions.Function
import com.ixsafen.android.sdk.capture.ui.camera.document.DocumentCaptureScreen
import flow.FlowEvent

internal object DocumentCaptureResultMapper
    : Function<FlowEvent.FragmentResult.DocumentCaptured, DocumentCaptureScreen.DocumentCaptureResult> {

    // Delegates to extractResult, which can also be called directly without the Function
    // interface.
    override fun apply(actualValue: FlowEvent.FragmentResult.DocumentCaptured) = extractResult(actualValue)

    fun extractResult(actualValue: FlowEvent.FragmentResult.DocumentCaptured) = actualValue.result
}
