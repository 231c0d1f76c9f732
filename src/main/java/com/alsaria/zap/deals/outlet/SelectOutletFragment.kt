/*
 * Shows a searchable, paged list of outlets and redeems a voucher at the outlet the user picks.
 * Tapping a row stores the outlet in OutletListViewModel and opens a confirm bottom sheet.
 * Confirming passes the stored outlet id to a StationSharedViewModel, which is shared with the
 * parent fragment when there is one. That view model's redemption events drive the progress
 * indicator, navigation back and error handling. The adapter's load states drive the
 * pull-to-refresh spinner and paging errors.
 */
package com.alsaria.zap.deals.outlet

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentSelectOutletBinding
import com.alsaria.zap.deals.vouchers.VoucherRedemptionStatus
import com.alsaria.zap.deals.vouchers.details.confirm.ConfirmVoucherBottomSheetFragment
import com.alsaria.zap.deals.vouchers.details.confirm.ConfirmVoucherBottomSheetFragment.OnConfirmListener
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.PagingException
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.lazyNone
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.OnApplyInsetsListener
import dev.chrisbanes.insetter.ViewState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.vouchers.redemption.StationSharedViewModel
import app.ui.DebouncedQueryListener

/**
 * onConfirm and onCancel below are this fragment's OnConfirmListener callbacks for the confirm
 * sheet.
 */
class SelectOutletFragment : BaseScreenFragment(R.layout.fragment_qhs_select_outlet), OnConfirmListener {

    private val binding: FragmentSelectOutletBinding by viewBinding(FragmentSelectOutletBinding::bind)
    override val viewModel: OutletListViewModel by viewModels()
    /**
     * Scoped to the parent fragment if present, otherwise to this fragment, so a parent can
     * observe the same redemption state.
     */
    private val voucherViewModel: StationSharedViewModel by viewModels(ownerProducer = { getViewModelStoreOwner() })
    /**
     * The three arguments are written only through newInstance and read later as fragment
     * arguments.
     */
    private var batchId by argument<String>()
    private var voucherId by argument<String>()
    private var isViewMode by argument<Boolean>()
    /**
     * Built lazily on first access, which happens in onViewCreated, so isViewMode has already been
     * restored from the arguments.
     */
    private val adapter: OutletsPagedAdapter by lazyNone { createAdapter() }

    /**
     * Redemption errors reuse the cancel path to drop the selection.
     */
    private fun resetSelection() {
        this.onCancel()
    }

    companion object {

        fun newInstance(batchId: String, voucherId: String, isViewMode: Boolean) =
            SelectOutletFragment().apply {
                this.batchId = batchId
                this.voucherId = voucherId
                this.isViewMode = isViewMode
            }
    }

    private fun createAdapter(): OutletsPagedAdapter {
        return OutletsPagedAdapter(isViewMode) { outlet -> onOutletSelected(outlet) }
    }

    /**
     * The outlet is stored before the dialog is scheduled so that onConfirm can read it back from
     * the view model.
     */
    private fun onOutletSelected(outlet: OutletListPresentationModel) {
        viewModel.setSelectedOutlet(outlet)
        scheduleConfirmDialog(outlet.title)
    }

    /**
     * With no parent fragment the voucher view model lives only as long as this fragment.
     */
    private fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return parentFragment ?: this
    }

    private suspend fun submitPagingData(pagingData: PagingData<OutletListPresentationModel>) {
        adapter.submitData(pagingData)
    }

    private fun onNavigationClick(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun refreshOutlets() {
        adapter.refresh()
    }

    /**
     * The SearchView's inner text field is looked up by its framework id, then given the app font,
     * 16sp size and primary_115 colour.
     */
    private fun styleSearchView() {
        val searchText = binding.searchView.findViewById<View>(
            resources.getIdentifier(
                "android:id/search_src_text",
                null,
                null
            )
        ) as TextView
        searchText.typeface = ResourcesCompat.getFont(requireActivity(), R.font.proxima_nova_regular)
        searchText.textSize = 16f
        searchText.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.primary_115,
                null
            )
        )

        // Update the query listener
        binding.searchView.setOnQueryTextListener(
            DebouncedQueryListener(lifecycleScope) { onSearchQueryChanged(it) }
        )
    }

    /**
     * The query reaches this method after DebouncedQueryListener, not on every keystroke.
     */
    private fun onSearchQueryChanged(query: String?) {
        viewModel.setQuery(query)
    }

    /**
     * Focus is cleared first, then the sheet is shown 100 ms later under the tag "confirm_dialog"
     * in the child fragment manager.
     */
    private fun scheduleConfirmDialog(outletName: String) {
        binding.searchView.clearFocus()
        binding.searchView.postDelayed({
            ConfirmVoucherBottomSheetFragment.newInstance(outletName, false)
                .show(childFragmentManager, "confirm_dialog")
        }, 100)
    }

    override fun onConfirm() {
        // If no outlet is selected, redeemVoucher is still called, with a null outlet id. `also`
        // runs for a null value as well.
        viewModel.selectedOutlet.value?.id
            .also { voucherViewModel.redeemVoucher(voucherId, it) }
    }

    /**
     * After the selection is cleared, notifyDataSetChanged rebinds every row so none keeps showing
     * the old choice.
     */
    override fun onCancel() {
        viewModel.setSelectedOutlet(null)
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The query is reset on every view creation, before the paging flow below is collected.
        viewModel.setQuery(null)

        // Apply window inset to toolbar
        Insetter.builder().setOnApplyInsetsListener(object : OnApplyInsetsListener {
            // Only the top padding changes, to the system window top inset, and the other three
            // paddings are kept.
            override fun onApplyInsets(view: View, insets: WindowInsetsCompat, initialState: ViewState) {
                val toolbar = binding.toolbar
                toolbar.setPadding(toolbar.paddingLeft, insets.systemWindowInsetTop, toolbar.paddingRight, toolbar.paddingBottom)
            }
        }).applyToView(binding.toolbar)

        // Click listener for toolbar navigation
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }

        // Set toolbar title depending on view mode
        if (isViewMode) {
            binding.toolbar.title = getString(R.string.your_outlets)
        } else {
            binding.toolbar.title = getString(R.string.select_outlet)
        }

        // Setup recyclerview
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_divider_medium)!!)
        }
        recyclerView.addItemDecoration(dividerItemDecoration)
        recyclerView.adapter = adapter

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // With rows 3 onward on screen the first position is 3, giving elevation 16. At
                // the top it is 0, giving 0. An empty list returns -1, which also gives 16.
                val firstVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager)
                    .findFirstVisibleItemPosition()
                if (firstVisibleItemPosition != 0) {
                    binding.appBar.elevation = 16f
                } else {
                    binding.appBar.elevation = 0f
                }
            }
        })

        // Observe paging data flow
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a pending submitData when the view model emits a new
            // PagingData, such as after a query change.
            viewModel.getPagingFlow().collectLatest { pagingData ->
                submitPagingData(pagingData)
            }
        }

        // A swipe reloads the adapter's data from the start.
        binding.refreshLayout.setOnRefreshListener { refreshOutlets() }

        with(voucherViewModel) {
            // flowWithLifecycle collects events only while the view lifecycle is at least STARTED,
            // so events are not handled while the view is stopped.
            eventsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    when (it.status) {
                        VoucherRedemptionStatus.REDEMPTION_START -> setProgressVisible(true)

                        VoucherRedemptionStatus.REDEMPTION_SUCCESS -> {
                            setProgressVisible(false)
                            // A successful redemption leaves this screen through the same back
                            // dispatcher as the toolbar arrow.
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }

                        VoucherRedemptionStatus.REDEMPTION_ERROR -> {
                            setProgressVisible(false)
                            showErrorMessage(it.errorMessage)
                            // After an error the selection is cleared so the user can choose
                            // again.
                            resetSelection()
                        }
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The spinner shows while either the refresh or the append load is in progress.
            adapter.loadStateFlow.collectLatest { loadStates ->
                binding.refreshLayout.isRefreshing =
                    loadStates.refresh is LoadState.Loading || loadStates.append is LoadState.Loading

                if (loadStates.refresh is LoadState.Error || loadStates.append is LoadState.Error) {
                    // If both loads failed, the refresh error wins; the append cast is reached
                    // only when refresh is not an Error, so the enclosing check makes append one.
                    val errorState = (loadStates.refresh as? LoadState.Error) ?: (loadStates.append as LoadState.Error)
                    val pagingException: PagingException = errorState.error as PagingException
                    // The paging error is unwrapped to its DomainError and passed to the base
                    // screen's handler.
                    val error: DomainError = pagingException.domainError
                    handleDomainError(error)
                }
            }
        }

        // Style the search view
        styleSearchView()
    }
}
