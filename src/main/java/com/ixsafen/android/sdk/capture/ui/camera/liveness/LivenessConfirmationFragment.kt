package com.ixsafen.android.sdk.capture.ui.camera.liveness

import androidx.fragment.app.Fragment

/**
 * The liveness video confirmation step of the capture flow; it ends with a [LivenessConfirmationResult].
 */
class LivenessConfirmationFragment : Fragment() {

    /** What the fragment hands back to the flow. */
    interface LivenessConfirmationResult
}
