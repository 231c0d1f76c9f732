package com.ixsafen.android.sdk.capture.ui.camera.document

import com.ixsafen.android.sdk.capture.internal.navigation.Screen

/**
 * The document capture screen of the capture flow; it ends with a [DocumentCaptureResult].
 */
class DocumentCaptureScreen : Screen {

    /** What the screen hands back to the flow; the flow checks for [Error]. */
    sealed class DocumentCaptureResult {
        class Error(val cause: Throwable) : DocumentCaptureResult()
    }
}
