package com.jallelor.sdk.flow2

import android.util.Size
import com.jallelor.sdk.utils.logTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class PreviewSizeCollector(
    private val scope: CoroutineScope,
    private val controller: PreviewController
) : FlowCollector<Size> {

    override suspend fun emit(value: Size) {
        // Only the log arguments are evaluated here; nothing is written out.
        scope.logTag()
        val message = "Camera previewSize received " + value
        scope.logTag()
        // emit does not return until the applier finishes on the context from Dispatchers.Main, so the next
        // size waits for the previous one.
        withContext(Dispatchers.Main) {
            PreviewSizeApplier(controller, value)()
        }
    }
}
