/*
 * Lists the parking zones that the ZoneSelectionViewModel emits and routes a card's taps to either
 * the monthly pass detail screen or the location screen. Both routes use the ZONE_COVERAGE source.
 * Street parking data and location come from this screen's navigation arguments. The adapter is a
 * fragment field that outlives each view, so the RecyclerView drops it when the view lifecycle is
 * destroyed.
 */
package com.alsaria.zap.parking.onstreet.zoneselection

import android.os.Bundle
import com.alsaria.zap.utils.navigateIfReachable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentDbklParkingZoneSelectionBinding
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.parking.streetparking.DbklZone
import my.setel.client.model.parking.streetparking.StreetParkingData
import my.setel.client.model.parking.streetparking.ZoneMapping
import app.ui.DebouncedClickListener

class DbklZoneSelectionFragment : BaseScreenFragment(R.layout.fragment_dbkl_parking_zone_selection) {

    private val binding by viewBinding(FragmentDbklParkingZoneSelectionBinding::bind)
    override val viewModel: ZoneSelectionViewModel by viewModels()

    private val navArgs: DbklZoneSelectionFragmentArgs by navArgs()

    // In order to have access to street parking data
    private val streetParkingData: StreetParkingData by lazy {
        resolveStreetParkingData()
    }

    private fun resolveStreetParkingData(): StreetParkingData {
        return navArgs.streetParkingData
    }

    /**
     * The adapter is created with the fragment, not the view, so it is reused when the view is
     * recreated.
     */
    private val adapter =
        DbklZoneSelectionAdapter(
            { zone, zoneMap ->
                navigateToMonthlyPassDetail(zone, zoneMap)
            },
            { zone ->
                navigateToMonthlyPassLocation(zone)
            }
        )

    /**
     * Only the council is passed in a fresh StreetParkingData, while the location route passes the
     * full object. The adapter's id-to-name map travels wrapped in a ZoneMapping.
     */
    private fun navigateToMonthlyPassDetail(selectedZone: DbklZone, zoneIdNameMap: Map<Int, String>) {
        findNavController().navigateIfReachable(
            DbklZoneSelectionFragmentDirections.actionDbklZoneSelectionFragmentToParkingMonthlyPassDetailFragment(
                source = ParkingOnStreetSetupPageFragment.Source.ZONE_COVERAGE,
                streetParkingData = StreetParkingData(council = streetParkingData.council),
                selectedZone = selectedZone,
                zoneMapping = ZoneMapping(zoneIdNameMap)
            )
        )
    }

    /**
     * The arguments are positional: the location from this screen's nav args, the full street
     * parking data, the source, then the zone.
     */
    private fun navigateToMonthlyPassLocation(selectedZone: DbklZone) {
        findNavController().navigateIfReachable(
            DbklZoneSelectionFragmentDirections.actionDbklZoneSelectionFragmentToParkingMonthlyPassLocationFragment(
                navArgs.location,
                streetParkingData,
                ParkingOnStreetSetupPageFragment.Source.ZONE_COVERAGE,
                selectedZone
            )
        )
    }

    /**
     * Going through the dispatcher lets any registered back callbacks run before the default back
     * behaviour.
     */
    private fun onBackClicked(v: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            onBackClicked(it)
        }

        // Taps are debounced for 800 ms, and the help page opens as a mini app with a localized
        // title.
        binding.textHelp.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(v: View) {
                MiniAppArgument(
                    "https://help.example/topics/24447227733517/street_parking",
                    getString(R.string.mini_app_page_title_help)
                ).openMiniApp()
            }
        })

        binding.recyclerView.apply {
            adapter = this@DbklZoneSelectionFragment.adapter
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
        // The RecyclerView is captured in a local, so the observer below clears its adapter
        // without going through binding.
        val recyclerView = binding.recyclerView
        // Detaching the adapter when the view is destroyed stops the longer-lived adapter from
        // keeping the old view reachable.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                recyclerView.adapter = null
            }
        })

        // The flow is collected only while the view lifecycle is at least STARTED, and collection
        // is cancelled with the view. Each emission also rebuilds the adapter's id-to-name map
        // through submitList.
        viewModel.zones.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            adapter.submitList(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
