package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.host

import androidx.fragment.app.Fragment

/**
 * The motion (active video capture) step of the capture flow; it ends with a [AvcHostResult].
 */
class MotionHostFragment : Fragment() {

    /** What the fragment hands back to the flow; the flow checks for [Error]. */
    sealed class AvcHostResult {
        class Error(val cause: Throwable) : AvcHostResult()
    }
}
