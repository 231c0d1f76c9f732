package com.alsaria.zap.drive.addactivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.databinding.BottomSheetUpdateMileageBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.vehicle.Vehicle
import my.setel.client.model.vehicle_activities.CreateFuelActivityInput

/**
 * Sheet that records the odometer reading of a fuel purchase against the user's vehicle. A created
 * activity is sent back as a fragment result (request key "request_key_create_activity") with the
 * vehicle's name, and the sheet closes.
 */
class UpdateMileageFragment : BaseBottomSheetFragment() {
    private val viewModel: UpdateMileageViewModel by viewModels()
    private val binding: BottomSheetUpdateMileageBinding by viewBinding(BottomSheetUpdateMileageBinding::bind)
    private var selectedVehicle: Vehicle? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return BottomSheetUpdateMileageBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first vehicle is the one the reading is recorded against.
        viewModel.vehicles
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { vehicles ->
                selectedVehicle = vehicles.firstOrNull()
                binding.textVehicleName.text = selectedVehicle?.vehicleModel
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.responses
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { response ->
                setFragmentResult(
                    REQUEST_KEY_CREATE_ACTIVITY,
                    bundleOf(
                        BUNDLE_KEY_CREATE_ACTIVITY_RESULT to response,
                        BUNDLE_KEY_SELECTED_VEHICLE_NAME to selectedVehicle?.vehicleModel,
                    ),
                )
                dismiss()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Without a vehicle or a whole-number reading the tap does nothing.
        binding.buttonSubmit.setOnDebouncedClickListener {
            val vehicle = selectedVehicle ?: return@setOnDebouncedClickListener
            val odometer = binding.editTextOdometer.text?.toString()?.toIntOrNull() ?: return@setOnDebouncedClickListener
            viewModel.submitFuelActivity(vehicle.vehicleId, odometer, binding.checkboxFullTank.isChecked)
        }
    }

    companion object {
        const val REQUEST_KEY_CREATE_ACTIVITY = "request_key_create_activity"
        const val BUNDLE_KEY_CREATE_ACTIVITY_RESULT = "bundle_key_create_activity_result"
        const val BUNDLE_KEY_SELECTED_VEHICLE_NAME = "bundle_key_selected_vehicle_name"

        // The view model reads the input from its saved state under this name.
        fun newInstance(createFuelActivityInput: CreateFuelActivityInput) = UpdateMileageFragment().apply {
            arguments = bundleOf("createFuelActivityInput" to createFuelActivityInput)
        }
    }
}
