/*
 * Shows vehicle brands for the user to pick from: a four-column grid of popular brands and a full
 * list, each filled from the view model's flows while the view is started. A tap in either list
 * opens the models screen, passing on the vehicle type and origin tag that newInstance stored as
 * arguments. Collapsing the app bar fades the header and brings in the toolbar title.
 */
package com.alsaria.zap.drive.addvehicle

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentVehicleBrandsBinding
import com.alsaria.zap.drive.VehicleType
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.viewBinding
import kotlin.math.abs
import kotlinx.coroutines.launch
import my.setel.client.model.vehicle_directory.VehicleBrand
import extensions.addFragment

class VehicleBrandsFragment : BaseScreenFragment(R.layout.fragment_vehicle_brands) {
    private val binding by viewBinding(FragmentVehicleBrandsBinding::bind)
    override val viewModel: AddVehicleBrandViewModel by viewModels()

    /**
     * Both adapters call onBrandSelected, so a tap in either list navigates the same way.
     */
    private val brandsAdapter = VehicleBrandsAdapter(
        isPopular = false,
        onBrandSelected = ::onBrandSelected,
    )

    private val popularBrandsAdapter = VehicleBrandsAdapter(
        isPopular = true,
        onBrandSelected = ::onBrandSelected,
    )

    /**
     * Stored in the fragment's arguments; it must be set through newInstance before a brand is
     * selected, because onBrandSelected reads it.
     */
    private var vehicleType: VehicleType by argument()
    private var processOriginFragmentTag: String? by nullableArgument()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, offset -> onAppBarOffsetChanged(appBar, offset) })
        binding.toolbar.setNavigationOnClickListener(::onBackClicked)
        binding.thirdText.text = getString(R.string.add_driving_license_step, "1", "4")

        binding.recyclerViewPopularBrands.run {
            layoutManager = GridLayoutManager(context, 4)
            adapter = popularBrandsAdapter
        }

        binding.firstList.adapter = brandsAdapter

        // Collection runs only while the view is at least STARTED and restarts on each return, so
        // the adapter is updated only while the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.brands.collect { brands ->
                    brandsAdapter.submitList(brands)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.popularBrands.collect {
                    // An empty emission leaves the popular section as it was, so it stays hidden
                    // until the first non-empty list and is never hidden again afterwards.
                    if (it.isEmpty()) return@collect
                    binding.textPopular.isVisible = true
                    binding.recyclerViewPopularBrands.isVisible = true
                    popularBrandsAdapter.submitList(it)
                }
            }
        }
    }

    private fun onBrandSelected(brand: VehicleBrand) {
        requireActivity().addFragment(
            VehicleModelsFragment.newInstance(vehicleType, brand, processOriginFragmentTag),
            addToBackStack = true,
        )
    }

    // Fades the top layout while collapsing; once fully collapsed, shows the shadow and the toolbar title.
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, offset: Int) = with(binding) {
        // With a totalScrollRange of 200, an offset of -50 gives an alpha of 0.75, and -200 gives
        // 0, which is the fully collapsed case below.
        layoutTop.alpha = (1 - abs(offset) / appBarLayout.totalScrollRange.toFloat())
        if (abs(offset) == appBarLayout.totalScrollRange) {
            layoutTop.isVisible = false
            appBarShadow.isVisible = true
            // Starts the fade-in only from zero, so repeated callbacks at full collapse don't
            // restart the animation.
            if (fourthText.alpha == 0f) {
                fourthText.animate().alpha(1f).setDuration(100L)
            }
        } else {
            layoutTop.isVisible = true
            appBarShadow.isVisible = false
            if (fourthText.alpha == 0f) return@with
            // Resets the title to invisible at once, so the next full collapse fades it in again.
            fourthText.alpha = 0f
        }
    }

    private fun onBackClicked(v: View) {
        // Going through the dispatcher lets any registered back callbacks handle the press before
        // the default back behaviour.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    companion object {
        fun newInstance(
            vehicleType: VehicleType,
            processOriginFragmentTag: String?,
        ) = VehicleBrandsFragment().apply {
            this.vehicleType = vehicleType
            this.processOriginFragmentTag = processOriginFragmentTag
        }
    }
}
