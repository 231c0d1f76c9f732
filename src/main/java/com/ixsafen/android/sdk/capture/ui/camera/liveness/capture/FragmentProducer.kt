package com.ixsafen.android.sdk.capture.ui.camera.liveness.capture

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment whose view models are requested.
 */
internal class FragmentProducer(private val thisViewModels : Fragment) : () -> Fragment {
    /**
     * Always returns the same fragment instance given at construction, never a new one.
     */
    override fun invoke() : Fragment {
        return thisViewModels
    }
}
