/*
 * Bridges CameraController callbacks into a PreviewScope. Most events are handed to the scope by
 * launching a coroutine, so the callback returns without waiting for the work to finish. Release
 * is forwarded directly, and capture failures are only logged.
 */
package com.jallelor.sdk.floating

import android.util.Size
import com.jallelor.sdk.cameray.CameraController
import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.cameray.CameraHandle
import com.jallelor.sdk.cameray.MeasureResult
import com.jallelor.sdk.logging.IPLog
import com.jallelor.sdk.utils.logTag
import kotlinx.coroutines.launch

class PreviewListener internal constructor(private val rp: PreviewScope) : CameraController.Listener {

    override fun onReleased() {
        // Runs directly on the calling thread rather than in a launched coroutine.
        rp.cameraCallback.onCameraReleased()
    }

    override fun onPreviewReady(handle: CameraHandle, size: Size) {
        rp.launch { rp.notifyPreviewReady(size, handle) }
    }

    override fun onTorchState(enabled: Boolean) {
        rp.launch { rp.setTorch(enabled) }
    }

    override fun onError(e: Exception) {
        rp.launch { rp.reportError(e) }
    }

    override fun onCaptureFailed(state: CameraController.State, e: Exception?) {
        // Capture failures go only to the log and the stack trace, never to reportError.
        IPLog.d(logTag(this), state.toString())
        e?.printStackTrace()
    }

    override fun onFrame(frame: CameraFrame?) {
        // A null frame is passed on unchanged.
        rp.launch { rp.sendFrame(frame) }
    }

    override fun onStarted(result: MeasureResult) {
        rp.launch { rp.notifyStarted(result) }
    }
}
