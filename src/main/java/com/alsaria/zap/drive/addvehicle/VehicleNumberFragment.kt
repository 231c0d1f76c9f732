package com.alsaria.zap.drive.addvehicle

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentVehicleNumberBinding
import com.alsaria.zap.drive.VehicleType
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.launch
import my.setel.client.model.vehicle_directory.VehicleBrand
import my.setel.client.model.vehicle_directory.VehicleEngineCapacity
import my.setel.client.model.vehicle_directory.VehicleModel

/**
 * The last step of adding a vehicle: the plate number. The type, brand, model and engine capacity
 * chosen on the screens before travel in the arguments, where the view model reads them.
 */
class VehicleNumberFragment : BaseScreenFragment(R.layout.fragment_vehicle_number) {

    private val binding by viewBinding(FragmentVehicleNumberBinding::bind)

    override val viewModel by viewModels<AddVehicleViewModel>()

    private var vehicleType: VehicleType by argument()
    private var vehicleBrand: VehicleBrand by argument()
    private var vehicleModel: VehicleModel by argument()
    private var vehicleEngineCapacity: VehicleEngineCapacity? by nullableArgument()
    private var processOriginFragmentTag: String? by nullableArgument()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.textSteps.text = getString(R.string.add_vehicle_steps, "4", "4")

        binding.buttonSave.setOnDebouncedClickListener {
            // A blank plate is sent as null.
            viewModel.submitVehicle(binding.editTextVehicleNumber.text?.toString()?.trim()?.ifBlank { null })
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sharedVehicleFlow.collect { onVehicleAdded() }
            }
        }
    }

    /**
     * Closes the add-vehicle screens (each step is on the back stack under its class name) back to
     * the one that started the flow, or without its tag back to before the brand step, then tells
     * the screen that opened the flow (on the activity's fragment manager, where every step is
     * added) that a vehicle was created; what its listener opens comes after the close.
     */
    private fun onVehicleAdded() {
        val originTag = processOriginFragmentTag
        if (originTag != null) {
            parentFragmentManager.popBackStack(originTag, 0)
        } else {
            parentFragmentManager.popBackStack(VehicleBrandsFragment::class.java.canonicalName, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        setFragmentResult("request_key_create_vehicle", bundleOf("bundle_key_vehicle_created" to true))
    }

    companion object {
        fun newInstance(
            vehicleType: VehicleType,
            vehicleBrand: VehicleBrand,
            vehicleModel: VehicleModel,
            vehicleEngineCapacity: VehicleEngineCapacity?,
            processOriginFragmentTag: String?,
        ) = VehicleNumberFragment().apply {
            this.vehicleType = vehicleType
            this.vehicleBrand = vehicleBrand
            this.vehicleModel = vehicleModel
            this.vehicleEngineCapacity = vehicleEngineCapacity
            this.processOriginFragmentTag = processOriginFragmentTag
        }
    }
}
