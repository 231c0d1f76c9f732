/*
 * Forwards each image from the collected flow to the fragment's applyValidations, suspending the
 * collector until that call returns.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import com.ixsafen.android.sdk.capture.internal.camera.IxsafenImage
import kotlinx.coroutines.flow.FlowCollector

internal class ApplyValidationsCollector(private val fragment: DocumentCaptureFragment) : FlowCollector<IxsafenImage> {
    override suspend fun emit(value: IxsafenImage) = fragment.applyValidations(value)
}
