/*
 * On a debounced click, registers a result listener, then opens the mileage update screen. A
 * readable create response in the result updates the vehicle name and fuel efficiency; otherwise
 * the generic error is shown.
 */
package com.alsaria.zap.fuel.purchase.complete

import android.os.Build
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import app.ui.DebouncedClickListener
import extensions.addFragment
import com.alsaria.zap.R
import com.alsaria.zap.drive.addactivity.UpdateMileageFragment
import my.setel.client.model.vehicle_activities.CreateFuelActivityResponse

internal class UpdateMileageClickListener(
    interval: Long,
    private val fragment: FuelCompleteFragment,
) : DebouncedClickListener(interval) {

    /**
     * The listener is registered on the parent fragment if there is one, else on this fragment,
     * before the screen is added.
     */
    override fun onDebouncedClick(view: View) {
        (fragment.parentFragment ?: fragment).setFragmentResultListener(
            "request_key_create_activity",
        ) { _, result ->
            val createResponse = try {
                // From Android 13 (API 33) the typed getParcelable overload is used; older
                // versions use the deprecated untyped one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getParcelable(
                        "bundle_key_create_activity_result",
                        CreateFuelActivityResponse::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable<CreateFuelActivityResponse>("bundle_key_create_activity_result")
                }
            } catch (e: Exception) {
                // Any exception while reading is treated as no response, so it ends in the error
                // branch.
                null
            }
            if (createResponse != null) {
                // getString gives null when the key is absent, and that null is assigned as the
                // text.
                val vehicleName = result.getString("bundle_key_selected_vehicle_name")
                fragment.binding.vehicleNameText.text = vehicleName
                fragment.bindFuelEfficiency(createResponse)
            } else {
                fragment.showErrorMessage(
                    fragment.getString(R.string.error_generic_message),
                )
            }
        }

        // The fuel activity input is read from the view model at click time.
        fragment.requireActivity().addFragment(UpdateMileageFragment.newInstance(fragment.viewModel.buildFuelActivityInput()))
    }
}
