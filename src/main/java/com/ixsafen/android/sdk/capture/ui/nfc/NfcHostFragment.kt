package com.ixsafen.android.sdk.capture.ui.nfc

import androidx.fragment.app.Fragment

/**
 * The NFC chip reading step of the capture flow; it ends with a [NfcHostResult].
 */
class NfcHostFragment : Fragment() {

    /** What the fragment hands back to the flow. */
    interface NfcHostResult
}
