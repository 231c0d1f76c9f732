/*
 * Hands each document capture result from the collected flow to the fragment's
 * processCaptureResult, one emission at a time.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import kotlinx.coroutines.flow.FlowCollector

internal class CaptureResultCollector(
    private val fragment: DocumentCaptureFragment
) : FlowCollector<DocumentCaptureScreen.DocumentCaptureResult> {
    override suspend fun emit(value: DocumentCaptureScreen.DocumentCaptureResult) = fragment.processCaptureResult(value)
}
