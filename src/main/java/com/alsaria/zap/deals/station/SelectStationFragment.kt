/*
 * Lists stations for the user to pick one, and hands the choice back through a view model owned by
 * the parent fragment. When the view is created, it copies the parent's current station id into
 * its own view model. It then observes that model's station rows and passes each list to the
 * adapter. On every resume it asks the view model to observe location and refresh the stations.
 * Picking a station stores it in the shared model and triggers back navigation.
 */
package com.alsaria.zap.deals.station

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.viewBinding
import app.ui.binding.FragmentSelectStationBinding
import app.dashboard.home.StationRow
import app.vouchers.redemption.StationSharedViewModel

class SelectStationFragment : BaseFragment(R.layout.fragment_select_station) {
    private val binding by viewBinding(FragmentSelectStationBinding::bind)

    private val viewModel: SelectStationViewModel by viewModels()
    /**
     * Scoping this view model to the parent fragment lets the parent read the chosen station after
     * this screen closes.
     */
    private val sharedViewModel: StationSharedViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )

    private val adapter =
        SelectStationAdapter {
            pickStation(it)
        }

    private fun pickStation(station: StationRow) {
        this.sharedViewModel.setStation(station)
        // The station is stored before navigating back, so the parent already has the choice when
        // this screen is dismissed.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        viewModel.observeLocation()
        viewModel.refreshStations()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(getString(R.string.select_station_title))
        binding.toolbarView.getToolbar()?.apply {
            setNavigationIcon(R.drawable.ic_navigation_cancel_full)
        }

        binding.recyclerView.adapter = adapter

        viewModel.selectedStationId = sharedViewModel.station.value?.id
        viewModel.stationRows
            .asLiveData()
            .observe(viewLifecycleOwner) { rows ->
                showStations(rows)
            }
    }

    private fun showStations(rows: List<StationRow>) {
        // The spinner stays visible whenever the emitted list is empty, including when a refresh
        // returns no stations.
        binding.progressBar.isVisible = rows.isEmpty()
        adapter.submitList(rows)
    }

    companion object {
        fun newInstance() = SelectStationFragment()
    }
}
