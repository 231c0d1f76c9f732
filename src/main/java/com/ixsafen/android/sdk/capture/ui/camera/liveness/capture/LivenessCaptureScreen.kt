package com.ixsafen.android.sdk.capture.ui.camera.liveness.capture

import com.ixsafen.android.sdk.capture.internal.navigation.Screen

/**
 * The face video (liveness) capture screen of the capture flow; it ends with a [LivenessCaptureResult].
 */
class LivenessCaptureScreen : Screen {

    /** What the screen hands back to the flow; the flow checks for [Error]. */
    sealed class LivenessCaptureResult {
        class Error(val cause: Throwable) : LivenessCaptureResult()
    }
}
