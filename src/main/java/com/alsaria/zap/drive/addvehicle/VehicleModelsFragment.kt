/*
 * Shows the vehicle models for a chosen brand and type as step 2 of 4 of adding a vehicle. The
 * models come from the view model's flow, which is collected into a list adapter while the view is
 * at least started. Type, brand and the optional origin tag are set by newInstance and passed on
 * with the tapped model to VehicleEngineCapacitiesFragment. An app bar listener fades the top
 * layout as the bar collapses and swaps it for a shadow and title once fully collapsed.
 */
package com.alsaria.zap.drive.addvehicle

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentVehicleModelsBinding
import com.alsaria.zap.drive.VehicleType
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.viewBinding
import kotlin.math.abs
import kotlinx.coroutines.launch
import my.setel.client.model.vehicle_directory.VehicleBrand
import my.setel.client.model.vehicle_directory.VehicleModel
import extensions.addFragment

class VehicleModelsFragment : BaseScreenFragment(R.layout.fragment_vehicle_models) {

    private val binding by viewBinding(FragmentVehicleModelsBinding::bind)

    override val viewModel by viewModels<AddVehicleModelListViewModel>()

    private var vehicleType: VehicleType by argument()

    private var vehicleBrand: VehicleBrand by argument()

    private var processOriginFragmentTag: String? by nullableArgument()

    /**
     * Created with the fragment rather than the view; each row tap is routed to onModelSelected.
     */
    private val adapter = VehicleModelsAdapter { onModelSelected(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            binding.layoutTop.alpha = 1 - (abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange)
            // The bar is fully collapsed when the offset's magnitude equals the whole scroll
            // range.
            if (abs(verticalOffset) == appBarLayout.totalScrollRange) {
                binding.layoutTop.isVisible = false
                binding.appBarShadow.isVisible = true
                // Collapsed
                if (binding.textView2.alpha == 0f) {
                    // Fades in only from fully hidden, so repeated collapsed callbacks do not
                    // restart the animation.
                    binding.textView2.animate().alpha(1f).setDuration(100L)
                }
            } else {
                binding.layoutTop.isVisible = true
                binding.appBarShadow.isVisible = false
                // Not collapsed
                if (binding.textView2.alpha == 0f) return@OnOffsetChangedListener
                binding.textView2.alpha = 0f
            }
        })
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.textView1.text = getString(R.string.add_vehicle_steps, "2", "4")

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@VehicleModelsFragment.adapter
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so no
            // list is submitted to a stopped view.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.models
                    .collect {
                        adapter.submitList(it)
                    }
            }
        }
    }

    private fun onModelSelected(vehicleModel: VehicleModel) {
        val fragment = VehicleEngineCapacitiesFragment.newInstance(
            vehicleType = vehicleType,
            vehicleBrand = vehicleBrand,
            vehicleModel = vehicleModel,
            processOriginFragmentTag = processOriginFragmentTag
        )
        // Added to the back stack so that going back returns to this model list.
        requireActivity().addFragment(fragment, addToBackStack = true)
    }

    companion object {
        fun newInstance(
            vehicleType: VehicleType,
            vehicleBrand: VehicleBrand,
            processOriginFragmentTag: String?
        ) = VehicleModelsFragment().apply {
            this.vehicleType = vehicleType
            this.vehicleBrand = vehicleBrand
            this.processOriginFragmentTag = processOriginFragmentTag
        }
    }
}
