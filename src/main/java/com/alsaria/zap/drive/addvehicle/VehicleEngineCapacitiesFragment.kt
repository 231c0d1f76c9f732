/*
 * Lets the user choose an engine capacity as one step in adding a vehicle, then opens the
 * vehicle-number step. The vehicle type, brand, model and an optional origin tag come in through
 * newInstance. The view model's engine-capacity stream fills the list. A row tap or the skip
 * button both go through onEngineCapacitySelected, which carries all of these values forward. A
 * collapsing app bar fades the top layout out and swaps in a secondary title once it is fully
 * collapsed.
 */
package com.alsaria.zap.drive.addvehicle

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.appbar.AppBarLayout
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentVehicleEngineCapacityBinding
import com.alsaria.zap.drive.VehicleType
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.viewBinding
import app.ui.DebouncedClickListener
import app.ui.HtmlTextUtils
import extensions.addFragment
import kotlin.math.abs
import kotlinx.coroutines.launch
import my.setel.client.model.vehicle_directory.VehicleBrand
import my.setel.client.model.vehicle_directory.VehicleEngineCapacity
import my.setel.client.model.vehicle_directory.VehicleModel

class VehicleEngineCapacitiesFragment : BaseScreenFragment(R.layout.fragment_vehicle_engine_capacity) {

    private val binding: FragmentVehicleEngineCapacityBinding by viewBinding(FragmentVehicleEngineCapacityBinding::bind)

    /**
     * These are set only in newInstance, so create the fragment through it before it is shown.
     */
    private var vehicleType: VehicleType by argument()
    private var vehicleBrand: VehicleBrand by argument()
    private var vehicleModel: VehicleModel by argument()
    private var processOriginFragmentTag: String? by nullableArgument()

    private val viewModelLazy = viewModels<AddVehicleModelViewModel>()

    override val viewModel: AddVehicleModelViewModel
        get() = viewModelLazy.value

    /**
     * The selection handler is passed to the adapter as a method reference, so list picks and the
     * skip button share one path.
     */
    private var adapter = VehicleEngineCapacitiesAdapter(::onEngineCapacitySelected)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Alpha falls linearly with collapse; for example, with a scroll range of 200 and an
        // offset of -50, alpha is 1 - 50/200 = 0.75, and at -200 it is 0.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            binding.layoutTop.alpha =
                1f - abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange

            when (abs(verticalOffset)) {
                appBarLayout.totalScrollRange -> {
                    binding.layoutTop.isVisible = false
                    binding.appBarShadow.isVisible = true

                    // The fade-in starts only from fully transparent, so repeated callbacks at
                    // full collapse do not restart the 100 ms animation.
                    if (binding.secondText.alpha == 0f) {
                        binding.secondText
                            .animate()
                            .alpha(1f)
                            .setDuration(100L)
                    }
                }
                else -> {
                    binding.layoutTop.isVisible = true
                    binding.appBarShadow.isVisible = false

                    // Resetting to 0 on any partial collapse lets the next full collapse run the
                    // fade-in again.
                    if (binding.secondText.alpha != 0f) {
                        binding.secondText.alpha = 0f
                    }
                }
            }
        })

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.firstText.text =
            getString(R.string.vehicle_engine_capacity_title, "3", "4")
        binding.fourthText.text = HtmlTextUtils.fromHtml(getString(R.string.vehicle_engine_capacity_four))
        // The 800 ms interval is handed to DebouncedClickListener for the sample sheet.
        binding.fourthText.setOnClickListener(object : DebouncedClickListener(
            interval = 800L
        ) {
            override fun onDebouncedClick(view: View) {
                val fragment = EngineCapacitySampleBottomSheetDialogFragment.newInstance()
                fragment.show(childFragmentManager, null)
            }
        })

        binding.recyclerView.adapter = adapter

        binding.buttonSkip.setOnClickListener(object : DebouncedClickListener(
            interval = 800L
        ) {
            override fun onDebouncedClick(view: View) {
                // Skipping passes a null capacity to the next step.
                onEngineCapacitySelected(null)
            }
        })

        // Collection runs only while the fragment is at least STARTED, and each emitted list
        // replaces the adapter's contents.
        viewLifecycleOwner.lifecycleScope.launch {
            // Repeats on the fragment's own lifecycle, launched in the view lifecycle scope
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.engineCapacities.collect { capacities ->
                    adapter.submitList(capacities)
                }
            }
        }
    }

    /**
     * The next step is added to the activity's back stack, so pressing back returns to this list.
     */
    private fun onEngineCapacitySelected(vehicleEngineCapacity: VehicleEngineCapacity?) {
        VehicleNumberFragment.newInstance(
            vehicleType,
            vehicleBrand,
            vehicleModel,
            vehicleEngineCapacity,
            processOriginFragmentTag
        ).also { requireActivity().addFragment(it, addToBackStack = true) }
    }

    companion object {
        fun newInstance(
            vehicleType: VehicleType,
            vehicleBrand: VehicleBrand,
            vehicleModel: VehicleModel,
            processOriginFragmentTag: String?,
        ): VehicleEngineCapacitiesFragment {
            return VehicleEngineCapacitiesFragment().also {
                it.vehicleType = vehicleType
                it.vehicleBrand = vehicleBrand
                it.vehicleModel = vehicleModel
                it.processOriginFragmentTag = processOriginFragmentTag
            }
        }
    }
}
