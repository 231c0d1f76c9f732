package com.alsaria.zap.drive.onboarding

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import app.navigation.NavigationListener
import com.alsaria.zap.drive.main.DriveMainFragment
import extensions.addFragment

/**
 * Entry of the drive (vehicle) flow. Callers add it to the activity under its class name; added to
 * the back stack, the drive screen pops back to it inclusively. The flag tells whether the flow returns
 * to the screen that opened it once a vehicle is created.
 *
 * It opens the add-vehicle flow. Returning, it steps aside at once, so the flow closes onto the
 * screen that opened it, whose own listener hears the created result (a second listener on the
 * same key would replace it). Otherwise it hears the result itself and goes on to the drive screen.
 */
class DriveOnboardingFragment : Fragment() {

    val shouldReturnToPreviousFragment: Boolean
        get() = arguments?.getBoolean(ARG_RETURN_TO_PREVIOUS, false) ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!shouldReturnToPreviousFragment) {
            setFragmentResultListener("request_key_create_vehicle") { _, bundle ->
                if (bundle.getBoolean("bundle_key_vehicle_created", false)) {
                    requireActivity().addFragment(DriveMainFragment.newInstance(), addToBackStack = true)
                }
            }
        }
        if (savedInstanceState != null) return
        (requireActivity() as NavigationListener).homeNavigationListener.showAddVehicle(shouldReturnToPreviousFragment)
        if (shouldReturnToPreviousFragment) parentFragmentManager.beginTransaction().remove(this).commit()
    }

    companion object {
        private const val ARG_RETURN_TO_PREVIOUS = "arg_return_to_previous"

        fun newInstance(shouldReturnToPreviousFragment: Boolean) = DriveOnboardingFragment().apply {
            arguments = bundleOf(ARG_RETURN_TO_PREVIOUS to shouldReturnToPreviousFragment)
        }
    }
}
