/*
 * Shows one deal catalog as a paged grid with a sort picker. The catalog id and source are
 * required arguments, and the name is optional. If a name is passed, it becomes the toolbar title
 * at once. Otherwise the view model fetches the catalog, and its non-null state later sets the
 * title. Each title shown also sends a catalogue-view analytics event. Picking a different sort
 * reloads the catalog with that order and refreshes the adapter. The adapter's load state drives
 * the pull-to-refresh spinner and the error messages.
 */
package com.alsaria.zap.deals.catalog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.databinding.FragmentDealsCatalogBinding
import com.alsaria.zap.deals.main.DealPresentationModel
import com.alsaria.zap.deals.main.SourceEnum
import com.alsaria.zap.domain.SortOrder
import com.alsaria.zap.model.errors.PagingException
import com.alsaria.zap.ui.dialog.SelectionBottomSheetDialogFragment
import com.alsaria.zap.ui.dialog.SelectionBottomSheetDialogFragment.SelectionItem
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.lazyNone
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.ui.DebouncedClickListener
import app.deals.Catalogue

class DealsCatalogFragment : BaseScreenFragment(R.layout.fragment_deals_catalog) {

    private val binding by viewBinding(FragmentDealsCatalogBinding::bind)
    override val viewModel: CatalogDealsViewModel by viewModels()

    /**
     * Throws IllegalStateException with the given message if the id argument is missing.
     */
    private val catalogId: String by lazyNone {
        checkNotNull(arguments?.getString(ARG_CATALOG_ID)) {
            "arg_catalog_id param not passed"
        }
    }
    /**
     * A null name means the title has to come from the fetched catalog.
     */
    private val catalogName: String? by lazyNone {
        arguments?.getString(ARG_CATALOG_NAME)
    }
    /**
     * Required for the analytics event, so a missing or null source throws on the first track.
     */
    private val source: SourceEnum by lazyNone {
        checkNotNull(requireArguments().getParcelable<SourceEnum>(ARG_SOURCE)) {
            "arg_source param not passed"
        }
    }
    private val adapter = CatalogDealsAdapter(::onDealClicked)

    private lateinit var defaultString: String
    private lateinit var lowToHighString: String
    private lateinit var highToLowString: String
    /**
     * Holds the sort dialog's checked state between openings. It is replaced as a whole on each
     * selection, never changed in place.
     */
    private lateinit var selectionItems: List<SelectionItem>

    // Sort derived from the first checked selection item
    private val selectedSort: Sort
        get() {
            // An item that is checked but is the default one matches neither branch, so the loop
            // keeps scanning. For example, if default and high-to-low are both checked, the result
            // is HIGH_TO_LOW. If no item is checked, the result is DEFAULT.
            for (item in selectionItems) {
                if (item.isChecked) {
                    val name = item.name
                    if (name == lowToHighString) {
                        return Sort.LOW_TO_HIGH
                    }
                    if (name == highToLowString) {
                        return Sort.HIGH_TO_LOW
                    }
                }
            }
            return Sort.DEFAULT
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(top = true)
            }
        }

        binding.recyclerViewCategoryDeals.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(bottom = true)
            }
        }

        binding.buttonSort.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                margin(bottom = true)
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The catalog fetch runs only when no name was passed. The page load below always runs.
        catalogName?.let {
            showTitle(it)
        } ?: viewModel.fetchCatalog(catalogId)
        viewModel.loadCatalog(catalogId)

        setupRecyclerView()

        // These strings must be set before selectionItems is built and before selectedSort is
        // read, since both compare item names against them.
        defaultString = getString(R.string.deal_sort_default)
        lowToHighString = getString(R.string.deal_sort_low_to_high)
        highToLowString = getString(R.string.deal_sort_high_to_low)

        selectionItems = listOf(
            SelectionItem(defaultString, true),
            SelectionItem(lowToHighString, false),
            SelectionItem(highToLowString, false)
        )

        binding.buttonSort.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(v: View) {
                // The dialog is built from the current selectionItems each time, so it reopens
                // with the last choice checked.
                SelectionBottomSheetDialogFragment.newInstance(
                    getString(R.string.filter_lowercase),
                    selectionItems
                ).setOnSelectionClickListener { selection ->
                    val current = selectedSort
                    // A checked selection unchecks every other item, which keeps at most one
                    // checked. An unchecked selection leaves the others alone, so unchecking the
                    // only checked item gives DEFAULT. For example, picking low-to-high from the
                    // initial list gives [default false, low true, high false], and the sort moves
                    // from DEFAULT to LOW_TO_HIGH.
                    selectionItems = selectionItems.map { v ->
                        if (v.name == selection.name) {
                            selection
                        } else if (selection.isChecked) {
                            SelectionItem(v.name, false)
                        } else {
                            v
                        }
                    }
                    val updated = selectedSort
                    // Choosing the sort that is already active causes no reload.
                    if (current != updated) {
                        viewModel.loadCatalog(catalogId, updated.toSortOrder())
                        adapter.refresh()
                    }
                }.show(childFragmentManager, "SelectionBottomSheetDialogFragment")
            }
        })

        // This is tied to viewLifecycleOwner, so it stops collecting when the view is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished submitData when new PagingData arrives, for
            // example after a sort change.
            viewModel.pagingData.collectLatest { adapter.submitData(it) }
        }

        // Each non-null state sets the title through showTitle, so it also logs an analytics
        // event.
        viewModel.state.filterNotNull().asLiveData().observe(viewLifecycleOwner, ::onTitleChanged)

        binding.refreshLayout.setOnRefreshListener { adapter.refresh() }

        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadState ->
                binding.refreshLayout.isRefreshing = loadState.refresh is LoadState.Loading ||
                    loadState.append is LoadState.Loading
                if (loadState.refresh is LoadState.Error || loadState.append is LoadState.Error) {
                    // Only a refresh error that is a PagingException with a domain error gives a
                    // specific message. Append errors and any other exception show the generic
                    // error string.
                    val error = (loadState.refresh as? LoadState.Error)
                        ?.error as? PagingException
                    error?.domainError?.let {
                        showErrorMessage(it.errorMessage)
                    } ?: showErrorMessage(getString(R.string.error_une))
                }
            }
        }
    }

    private fun showTitle(title: String) {
        binding.toolbar.title = title
        trackCatalogueView(title)
    }

    private fun trackCatalogueView(catalogueName: String) {
        // The source value is the one passed to newInstance, not the screen's own.
        analyticManager.trackEvent(
            EventName.APP_DEALS_VIEW_CATALOGUE,
            mapOf(
                EventParam.SOURCE to source.toEventValue().toString(),
                EventParam.DEAL_CATALOGUE_NAME to catalogueName
            )
        )
    }

    private fun setupRecyclerView() {
        binding.recyclerViewCategoryDeals.apply {
            adapter = this@DealsCatalogFragment.adapter

            val scrollListener: RecyclerView.OnScrollListener =
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // The cast assumes the list uses a GridLayoutManager and throws otherwise.
                        val layoutManager = recyclerView.layoutManager as GridLayoutManager

                        // The app bar gets elevation once the first item scrolls off screen, and
                        // goes flat again when item 0 is the first visible one.
                        if (layoutManager.findFirstVisibleItemPosition() != 0) {
                            binding.appBar.elevation = 16F
                        } else {
                            binding.appBar.elevation = 0F
                        }
                    }
                }

            this.addOnScrollListener(scrollListener)
        }
    }

    //region Listeners
    private fun onDealClicked(deal: DealPresentationModel) {
        // Deals opened here always report CATALOGUE_PAGE as their source, whatever source opened
        // this screen.
        navigationListener.homeNavigationListener.showDealDetails(
            SourceEnum.CATALOGUE_PAGE,
            deal.id
        )
    }

    private fun onTitleChanged(deal: Catalogue) {
        showTitle(deal.title)
    }
    //endregion

    /**
     * Sort enum
     * DESC: High to low
     * ASC: Low to high
     * DEFAULT: default
     */
    enum class Sort {
        DEFAULT, HIGH_TO_LOW, LOW_TO_HIGH;

        /**
         * The when is exhaustive, so any new constant must be given a SortOrder here.
         */
        fun toSortOrder(): SortOrder = when (this) {
            DEFAULT -> SortOrder.DEFAULT
            LOW_TO_HIGH -> SortOrder.ASC
            HIGH_TO_LOW -> SortOrder.DESC
        }
    }

    companion object {
        // Fragment arguments
        private const val ARG_CATALOG_ID = "arg_catalog_id"
        private const val ARG_CATALOG_NAME = "arg_catalog_name"
        private const val ARG_SOURCE = "arg_source"

        /**
         * Create a new instance of DealsCatalogFragment for the given catalog.
         *
         * @param catalogId Catalog Id
         * @param catalogName Catalog Name
         * @param eventSource Source
         */
        fun newInstance(
            eventSource: SourceEnum,
            catalogId: String,
            catalogName: String? = null
        ): DealsCatalogFragment = DealsCatalogFragment().apply {
            // A null name is still put in the bundle, so the lookup returns null and the catalog
            // gets fetched. The source is read back with getParcelable.
            arguments = bundleOf(
                ARG_CATALOG_ID to catalogId,
                ARG_CATALOG_NAME to catalogName,
                ARG_SOURCE to eventSource
            )
        }
    }
}
