package com.ixsafen.android.sdk.capture.ui.proofOfAddress.host

import androidx.fragment.app.Fragment

/**
 * The proof of address step of the capture flow; it ends with a [PoaResult].
 */
class PoaHostFragment : Fragment() {

    /** What the fragment hands back to the flow. */
    interface PoaResult
}
