package com.alsaria.zap.dashboard.stationlist

import android.os.Bundle
import android.view.View
import android.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsaria.zap.R
import com.alsaria.zap.dashboard.stationfilter.StationFilterSourceScreen
import com.alsaria.zap.databinding.FragmentStationListBinding
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Lists the active stations sorted by distance. A row selects the station and opens its details;
 * the filter button opens the station filter, and the search field narrows the rows by name.
 * The view model reads its arguments (StationListFragmentArgs) from the saved state handle.
 */
class StationListFragment : BaseScreenFragment(R.layout.fragment_station_list) {
    private val binding by viewBinding(FragmentStationListBinding::bind)

    override val viewModel: StationListViewModel by viewModels()

    private val stationsAdapter = StationListAdapter { viewModel.selectStation(it) }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarRes(R.string.places_nearby_stations)

        // Only on first creation, so a rotation does not queue the sync again.
        if (savedInstanceState == null) {
            viewModel.syncWorkers()
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = stationsAdapter
        }

        binding.layoutFilterButton.setOnClickListener {
            navigationListener.showStationFilter(StationFilterSourceScreen.Others)
        }

        binding.buttonSearch.setOnClickListener { viewModel.setSearchVisible(true) }

        binding.searchView.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean = false

                override fun onQueryTextChange(newText: String?): Boolean {
                    viewModel.setSearchQuery(newText.orEmpty())
                    return true
                }
            },
        )
        binding.searchView.setOnCloseListener {
            viewModel.setSearchQuery("")
            viewModel.setSearchVisible(false)
            false
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.stationRows
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { stationsAdapter.submitList(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.stationCount
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { count ->
                // The badge is hidden when no filter is on.
                binding.textFilterCount.isVisible = count > 0
                binding.textFilterCount.text = count.toString()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.searchVisibleFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { visible ->
                binding.searchView.isVisible = visible
                binding.buttonSearch.isVisible = !visible
                if (visible) {
                    binding.searchView.isIconified = false
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The id is emitted once the station is loaded and selected.
        viewModel.stationSelectionFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { stationId ->
                findNavController().navigate(
                    StationListFragmentDirections.actionGlobalStationDetailsFragment(stationId, false),
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
