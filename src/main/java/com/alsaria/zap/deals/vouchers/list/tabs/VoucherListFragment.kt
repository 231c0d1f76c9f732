/*
 * Shows a user's vouchers as a paged list, with concrete subclasses supplying the adapter and
 * starting paging through setupPaging, which feeds submitPagingData. Incoming voucher DTOs are
 * mapped to presentation models, and a help footer is appended after the last voucher. The
 * adapter's load states drive the refresh spinner, error reporting and the empty view. The adapter
 * is refreshed on a successful redemption event from the shared flow view model, on
 * pull-to-refresh, and when connectivity returns while the outage layout is shown.
 */
package com.alsaria.zap.deals.vouchers.list.tabs

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.SupportEvent
import com.alsaria.zap.databinding.FragmentVoucherListBinding
import app.vouchers.redemption.StationSharedViewModel
import com.alsaria.zap.deals.vouchers.VoucherRedemptionStatus
import com.alsaria.zap.deals.vouchers.VouchersFlowFragment
import com.alsaria.zap.deals.vouchers.VouchersFlowNavigator
import com.alsaria.zap.deals.vouchers.details.VoucherDetailsFragment
import com.alsaria.zap.deals.vouchers.list.model.MyVoucher
import com.alsaria.zap.deals.vouchers.list.model.VoucherItemMapper
import com.alsaria.zap.manager.WifiState
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.PagingException
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.vouchers.UserVoucherDto

abstract class VoucherListFragment : BaseScreenFragment(R.layout.fragment_voucher_list) {

    private val binding: FragmentVoucherListBinding by viewBinding(FragmentVoucherListBinding::bind)

    // Shared with the enclosing vouchers flow
    private val flowViewModel: StationSharedViewModel by viewModels(
        ownerProducer = { navigator as VouchersFlowFragment }
    )

    /**
     * Open so subclasses can replace it; by default it logs a support-chat event tagged with the
     * outlet id, then starts live chat. It is used by both the empty-state text and the load-state
     * footer.
     */
    open val onShopClick: () -> Unit = {
        analyticManager.trackEventModel(SupportEvent.SupportChatStarted(flowViewModel.outletId, "my_vouchers"))
        navigationListener.startLiveChat()
    }

    abstract val adapter: MyVouchersAdapter
    /**
     * Resolved on each access as the grandparent fragment; the cast throws if that fragment is
     * missing or is not a VouchersFlowNavigator.
     */
    private val navigator: VouchersFlowNavigator get() = parentFragment?.parentFragment as VouchersFlowNavigator

    abstract fun setupPaging()

    private fun observeRedemptions() {
        flowViewModel.eventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { redemption ->
                if (redemption.status == VoucherRedemptionStatus.REDEMPTION_SUCCESS) {
                    adapter.refresh()
                }
                // Runs for every event, not only successful ones, so no event is handled a second
                // time.
                flowViewModel.clearEvents()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override val isScreenSecure: Boolean get() = true

    suspend fun submitPagingData(pagingData: PagingData<UserVoucherDto>) {
        adapter.submitData(
            pagingData
                .map {
                    VoucherItemMapper.map(it, requireContext())
                }
                .insertSeparators { before: MyVoucher.VoucherPresentationModel?, after: MyVoucher.VoucherPresentationModel? ->
                    if (after == null && before != null) {
                        // The list footer
                        MyVoucher.NeedHelpItem
                    } else {
                        null
                    }
                },
        )
    }

    fun openVoucherDetails(voucher: MyVoucher.VoucherPresentationModel) {
        val info = VoucherDetailsFragment.Companion.InitialInfo(
            voucherId = voucher.id,
            voucherTitle = voucher.title,
            merchantTitle = voucher.name,
            iconUrl = voucher.logoUrl,
        )
        navigator.openVoucherDetails(info)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeRedemptions()

        binding.refreshLayout.setOnRefreshListener {
            adapter.refresh()
        }
        binding.emptyText.setOnClickListener {
            onShopClick()
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The wrapped adapter adds a load-state footer that shares the same shop-click action.
            adapter = this@VoucherListFragment.adapter.withLoadStateFooter(NeedHelpLoadStateAdapter(onShopClick))
            applyInsetter {
                type(navigationBars = true, statusBars = true) {
                    padding(bottom = true)
                }
            }
        }

        // Called after the RecyclerView has its adapter, so the first page has somewhere to
        // render.
        setupPaging()

        // Reflects the paging load states in the refresh indicator, error handling and empty view
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadStates ->
                binding.refreshLayout.isRefreshing = loadStates.refresh is LoadState.Loading ||
                    loadStates.append is LoadState.Loading

                if (loadStates.refresh is LoadState.Error || loadStates.append is LoadState.Error) {
                    // A refresh error takes precedence over an append error; only PagingException
                    // carrying a domain error is reported.
                    val error = ((loadStates.refresh as? LoadState.Error) ?: (loadStates.append as? LoadState.Error))?.error
                    (error as? PagingException)?.domainError?.let { domainError ->
                        handleDomainError(domainError)
                    }
                }

                // Keeps an already visible empty view during a reload instead of hiding it until
                // the refresh finishes.
                if (loadStates.refresh is LoadState.Loading && binding.layoutNoVouchers.visibility == View.VISIBLE) {
                    binding.layoutNoVouchers.visibility = View.VISIBLE
                } else {
                    // Otherwise the empty view appears only once refresh has settled with zero
                    // items, whether it succeeded or failed.
                    binding.layoutNoVouchers.visibility =
                        if (loadStates.refresh !is LoadState.Loading && adapter.itemCount == 0) View.VISIBLE else View.GONE
                }
                binding.recyclerView.visibility = if (binding.layoutNoVouchers.visibility != View.GONE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }

        connectivityManager.connectionState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { wifiState ->
                if (binding.layoutInternetOutage.isVisible && wifiState is WifiState.Available) {
                    adapter.refresh()
                }
                binding.outageView.setStatus(wifiState)
                binding.layoutInternetOutage.visibility = when (connectivityManager.isConnected()) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun handleDomainError(domainError: DomainError) {
        // Offline errors are dropped here; every other domain error goes to the base handler.
        if (!connectivityManager.isOfflineError(domainError)) {
            super.handleDomainError(domainError)
        }
    }
}
