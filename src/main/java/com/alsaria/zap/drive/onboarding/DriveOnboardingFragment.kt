package com.alsaria.zap.drive.onboarding

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Entry of the drive (vehicle) flow. Callers add it to the activity's back stack under its class
 * name, and the drive screen pops back to it inclusively. The flag tells whether the flow returns
 * to the screen that opened it once a vehicle is created.
 */
class DriveOnboardingFragment : Fragment() {

    val shouldReturnToPreviousFragment: Boolean
        get() = arguments?.getBoolean(ARG_RETURN_TO_PREVIOUS, false) ?: false

    companion object {
        private const val ARG_RETURN_TO_PREVIOUS = "arg_return_to_previous"

        fun newInstance(shouldReturnToPreviousFragment: Boolean) = DriveOnboardingFragment().apply {
            arguments = bundleOf(ARG_RETURN_TO_PREVIOUS to shouldReturnToPreviousFragment)
        }
    }
}
