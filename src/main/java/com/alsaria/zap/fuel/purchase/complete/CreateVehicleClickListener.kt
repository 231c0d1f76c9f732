/*
 * Opens vehicle onboarding on a debounced click, and reloads the vehicle name when onboarding
 * reports through the fragment result API that a vehicle was created.
 */
package com.alsaria.zap.fuel.purchase.complete

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import app.ui.DebouncedClickListener
import extensions.addFragment
import com.alsaria.zap.drive.onboarding.DriveOnboardingFragment

internal class CreateVehicleClickListener(
    interval: Long,
    private val fragment: FuelCompleteFragment,
) : DebouncedClickListener(interval) {

    /**
     * The listener is set on the parent fragment if there is one, else on this fragment; an absent
     * flag reads as false, leaving the name unchanged.
     */
    override fun onDebouncedClick(view: View) {
        (fragment.parentFragment ?: fragment).setFragmentResultListener(
            "request_key_create_vehicle",
        ) { _, result ->
            if (result.getBoolean("bundle_key_vehicle_created", false)) {
                fragment.viewModel.loadVehicleName()
            }
        }

        fragment.requireActivity().addFragment(DriveOnboardingFragment.newInstance(true))
    }
}
