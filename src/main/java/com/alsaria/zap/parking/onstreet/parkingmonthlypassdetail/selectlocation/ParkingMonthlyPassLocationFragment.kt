/*
 * Shows a paged, searchable list of parking locations for a monthly pass and opens the pass detail
 * screen when one is tapped. On view creation it passes the location state to the view model,
 * installs a back handler, sets up the toolbar and search view, then starts collecting flows.
 * Search text goes to the view model, whose paging data is submitted to the adapter. The adapter's
 * load states drive the progress indicator and, together with page updates, the sticky zone
 * headers, which only the zone coverage source gets; isDecorationAdded records whether that
 * decoration is currently attached.
 */
package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail.selectlocation

import android.os.Bundle
import android.view.View
import android.widget.SearchView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import app.ui.GeoUtils
import app.ui.binding.FragmentParkingMonthlyPassLocationBinding
import com.alsaria.zap.R
import com.alsaria.zap.parking.onstreet.searchlocation.ParkingSearchPage
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment.Source
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.NavigationType
import com.alsaria.zap.utils.addOnBackPressedCallback
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.decoration.ItemProvider
import ui.decoration.StickyHeaderDecoration

class ParkingMonthlyPassLocationFragment : BaseScreenFragment(R.layout.fragment_parking_monthly_pass_location) {
    private val binding by viewBinding(FragmentParkingMonthlyPassLocationBinding::bind)
    override val viewModel by viewModels<ParkingMonthlyPassLocationViewModel>()
    private val navArgs by navArgs<ParkingMonthlyPassLocationFragmentArgs>()
    private val streetParkingData by lazy { navArgs.streetParkingData }
    private val source by lazy { navArgs.source }
    /**
     * Created once per fragment instance and reused if the view is recreated, so one adapter
     * serves every RecyclerView this fragment inflates.
     */
    private val adapter by lazy { createAdapter() }
    private val itemDecoration by lazy { createItemDecoration() }
    /**
     * Mirrors whether itemDecoration is attached to the current RecyclerView, so add and remove
     * calls are never repeated.
     */
    private var isDecorationAdded = false

    /**
     * Read afresh on every access, so it reflects the location state at the moment of the call.
     */
    private val shouldUseCompactLayout: Boolean
        get() = GeoUtils.isLocationEnabled(requireActivity())

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated view has a new RecyclerView without the decoration, so the flag must start
        // false again.
        isDecorationAdded = false
        viewModel.setLocationEnabled(shouldUseCompactLayout)
        addOnBackPressedCallback { handleBackPressed(this) }
        setupViews()
        observeFlows()
    }

    private fun setupViews() {
        with(binding) {
            headerView.getToolbar()?.apply {
                when (source) {
                    Source.ZONE_COVERAGE -> {
                        // Prefers the zone passed in the navigation arguments and falls back to
                        // the zone stored in streetParkingData; the title gets no zone name when
                        // both are null.
                        title =
                            getString(
                                R.string.parking_choose_national_preferred_title,
                                navArgs.selectedZone?.zoneName ?: streetParkingData.ezklSmartParkZone?.zoneName,
                            )
                        headerView.setNavigationType(NavigationType.BACK)
                    }

                    else -> {
                        title = streetParkingData.council?.masterCouncilName
                    }
                }
                // Clears the search field's focus before dispatching back, so focus is not left in
                // the field during navigation.
                setNavigationOnClickListener {
                    headerView.getSearchView()?.clearFocus()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
            headerView.getSearchView()?.apply {
                queryHint = getString(R.string.parking_search_hint)
                setOnQueryTextListener(
                    object : SearchView.OnQueryTextListener {
                        // Returning false leaves submit handling to the SearchView, because
                        // filtering already happens on every text change.
                        override fun onQueryTextSubmit(query: String?): Boolean = false

                        override fun onQueryTextChange(newText: String?): Boolean {
                            viewModel.setSearchQuery(newText)
                            return true
                        }
                    },
                )
            }
            // The full progress indicator shows only while a refresh loads into an empty list, so
            // later refreshes keep the current items visible.
            recyclerSearchMonthlyPass.adapter = adapter.also { adapter ->
                adapter.loadStateFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { loadStates ->
                    showProgress(loadStates.refresh is LoadState.Loading && adapter.itemCount == 0, null)
                }.launchIn(viewLifecycleOwner.lifecycleScope)
            }
        }
    }

    private fun observeFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished submitData when newer paging data arrives, such as
            // after a new search query.
            viewModel.pagingData.collectLatest {
                adapter.submitData(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Any load-state or page update triggers a re-check; the combined value itself is not
            // used.
            combine(adapter.loadStateFlow, adapter.onPagesUpdatedFlow) { loadStates, _ -> loadStates }.collectLatest {
                updateDecoration()
            }
        }
    }

    private fun updateDecoration() {
        val listView = binding.recyclerSearchMonthlyPass
        if (!isZoneCoverage) {
            removeDecoration()
            return
        }

        // The decoration is needed only when at least one loaded item is an on-street entry.
        val hasEzklItems =
            adapter.snapshot().items.any { it is ParkingSearchPage.SearchParkingOnStreet } && adapter.itemCount > 0

        // Adds the decoration when items appear, removes it when they vanish, and otherwise
        // redraws headers so they match changed data.
        if (hasEzklItems && !isDecorationAdded) {
            listView.addItemDecoration(itemDecoration)
            isDecorationAdded = true
        } else if (!hasEzklItems && isDecorationAdded) {
            removeDecoration()
        } else if (hasEzklItems && isDecorationAdded) {
            listView.invalidateItemDecorations()
        }
    }

    private fun removeDecoration() {
        if (isDecorationAdded) {
            binding.recyclerSearchMonthlyPass.removeItemDecoration(itemDecoration)
            isDecorationAdded = false
        }
    }

    /**
     * The callback removes itself first; otherwise onBackPressed would call it again and never
     * reach the default back handling.
     */
    private fun handleBackPressed(callback: OnBackPressedCallback) {
        callback.remove()
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun createAdapter() =
        ParkingMonthlyPassLocationAdapter(
            onItemClick = { streetParkingData ->
                findNavController().navigate(
                    ParkingMonthlyPassLocationFragmentDirections
                        .actionParkingMonthlyPassLocationFragmentToParkingMonthlyPassDetailFragment(
                            source = source,
                            streetParkingData = streetParkingData,
                        ),
                )
            },
            source = source,
        )

    /**
     * A missing item is never a header; the first item always is. Between two on-street items a
     * header starts when the zone differs from the previous item's zone, so zones A, A, B give
     * headers at positions 0 and 2. Any other pairing of item types gives no header.
     */
    private fun createItemDecoration() =
        StickyHeaderDecoration(
            isHeaderCondition = { itemProvider: ItemProvider<ParkingSearchPage>, index: Int ->
                val item = itemProvider.getItemOrNull(index) ?: return@StickyHeaderDecoration false
                val previousItem = itemProvider.getItemOrNull(index - 1) ?: return@StickyHeaderDecoration true
                if (item is ParkingSearchPage.SearchParkingOnStreet &&
                    previousItem is ParkingSearchPage.SearchParkingOnStreet
                ) {
                    item.streetParkingData.isSameDbklZone(previousItem.streetParkingData.ezklSmartParkZone?.zoneId)
                        .not()
                } else {
                    false
                }
            },
            headerTextGenerator = {
                if (it is ParkingSearchPage.SearchParkingOnStreet) {
                    // The header text is the item's zone name; items without a zone, and other
                    // item types, get an empty string.
                    it.streetParkingData.ezklSmartParkZone?.zoneName.orEmpty()
                } else {
                    ""
                }
            },
            itemProvider = adapter,
            isSticky = true,
        )

    private val isZoneCoverage: Boolean
        get() = source == Source.ZONE_COVERAGE
}
