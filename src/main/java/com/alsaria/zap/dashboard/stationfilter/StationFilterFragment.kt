/*
 * Builds a station filter screen with four lists of station features, two as icon grids and two as
 * vertical check lists. Each list is fed by its own flow from StationFilterViewModel, and tapping
 * an item sends that feature back to the view model through toggleFeature. The clear button resets
 * the filters and is enabled only while some feature is on. The apply button passes the source
 * screen from the fragment arguments to applyFilters and then leaves the screen.
 */
package com.alsaria.zap.dashboard.stationfilter

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.getScreenWidth
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentStationFilterBinding
import com.alsaria.zap.db.model.StationFeature
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class StationFilterFragment : BaseScreenFragment(R.layout.fragment_station_filter) {
    private val binding by viewBinding(FragmentStationFilterBinding::bind)

    /**
     * Stored in the fragment arguments by newInstance and read back when applying, so it must be
     * set before the fragment is shown.
     */
    private var sourceScreen by argument<StationFilterSourceScreen>()

    override val viewModel: StationFilterViewModel by viewModels()

    /**
     * The icon adapters fill the grid lists and the check adapters fill the linear lists; every
     * adapter sends a tapped feature straight to toggleFeature.
     */
    private val servicesAdapter = StationFeatureIconAdapter { viewModel.toggleFeature(it) }
    private val facilitiesAdapter = StationFeatureIconAdapter { viewModel.toggleFeature(it) }
    private val fuelAdapter = StationFeatureCheckAdapter { viewModel.toggleFeature(it) }
    private val fnbAdapter = StationFeatureCheckAdapter { viewModel.toggleFeature(it) }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar("")

        // fourthList shows the services and firstList shows the facilities, each in a grid whose
        // column count is worked out once, when the view is created.
        binding.fourthList.apply {
            // With no item animator, each list submitted after a toggle is redrawn without change
            // animations.
            itemAnimator = null
            layoutManager =
                GridLayoutManager(
                    context,
                    calculateSpanCount(this),
                )
            adapter = servicesAdapter
        }

        binding.firstList.apply {
            itemAnimator = null
            layoutManager =
                GridLayoutManager(
                    context,
                    calculateSpanCount(this),
                )
            adapter = facilitiesAdapter
        }

        binding.thirdList.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = fuelAdapter
        }

        binding.secondList.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = fnbAdapter
        }

        binding.secondaryButton.setOnClickListener { viewModel.clearFilters() }

        // applyFilters runs before the back press, so the filters are handed over before this
        // screen closes.
        binding.primaryButton.setOnClickListener {
            viewModel.applyFilters(sourceScreen)
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.isAnyFeatureEnabled.asLiveData().observe(viewLifecycleOwner) {
            binding.secondaryButton.isEnabled = it
        }

        // Each call pairs a feature flow with its adapter and its section title.
        launchFeatureCollection(viewModel.setelServices, servicesAdapter, binding.textSetelServices)
        launchFeatureCollection(viewModel.facilities, facilitiesAdapter, binding.textFacilities)
        launchFeatureCollection(viewModel.fuelFeatures, fuelAdapter, binding.textFuel)
        launchFeatureCollection(viewModel.fnbFeatures, fnbAdapter, binding.textFnb)
    }

    private fun <T : RecyclerView.ViewHolder> launchFeatureCollection(
        featuresFlow: Flow<List<StationFeature>>,
        adapter: StationFeatureAdapter<T>,
        textView: TextView,
    ) = viewLifecycleOwner.lifecycleScope.launch {
        // Collection runs only while the fragment's view is at least STARTED, and it restarts on each
        // return to that state, so the adapters get the latest list again.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            featuresFlow.collect {
                adapter.submitList(it)
                textView.isVisible = it.isNotEmpty()
                // The section title is the typeName of the list's first feature, and an empty list
                // hides the title and clears its text.
                textView.text = if (it.isEmpty()) null else it[0].typeName
            }
        }
    }

    // Number of icon columns that fit into the screen width minus the side padding.
    private fun calculateSpanCount(view: View): Int {
        // Example: a 1080 px screen at 3x density gives 96 px of padding, and with a 200 px icon
        // width (1080 - 96) / 200 = 4 columns, since integer division rounds down.
        view.context?.run {
            val screenWidth = getScreenWidth()
            val padding = 16.dpToPx * 2
            val childWidth = view.resources.getDimensionPixelSize(R.dimen.station_filter_icon_width)
            return (screenWidth - padding) / childWidth
        }
        // Used only when the view has no context.
        return 4
    }

    companion object {
        /**
         * Creates the fragment with its source screen already stored in its arguments.
         */
        fun newInstance(sourceScreen: StationFilterSourceScreen) =
            StationFilterFragment().apply {
                this.sourceScreen = sourceScreen
            }
    }
}
