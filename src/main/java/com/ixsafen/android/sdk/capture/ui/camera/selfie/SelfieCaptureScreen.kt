package com.ixsafen.android.sdk.capture.ui.camera.selfie

import com.ixsafen.android.sdk.capture.internal.navigation.Screen

/**
 * The selfie capture screen of the capture flow; it ends with a [SelfieCaptureResult].
 */
class SelfieCaptureScreen : Screen {

    /** What the screen hands back to the flow; the flow checks for [Error]. */
    sealed class SelfieCaptureResult {
        class Error(val cause: Throwable) : SelfieCaptureResult()
    }
}
