package com.alsaria.zap.deals.vouchers.list.tabs.active

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.di.viewmodel.VouchersViewModel
import model.MyVoucher
import com.alsaria.zap.deals.vouchers.list.tabs.MyVouchersAdapter
import com.alsaria.zap.deals.vouchers.list.tabs.VoucherListFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ActiveVouchersListTabFragment : VoucherListFragment() {

    private val viewModelDelegate by viewModels<VouchersViewModel>()

    /**
     * Cached mode is on for this tab only; clicks open voucher details and shop clicks come from
     * the shared base fragment.
     */
    private val adapter = MyVouchersAdapter(
        voucherClick = ::handleVoucherClick,
        shopClick = getOnShopClick(),
        useCachedMode = true,
    )

    override fun setupPaging() {
        lifecycleScope.launch {
            // collectLatest drops the previous paging stream when a new one arrives, so stale
            // pages are never submitted after a refresh.
            getViewModel().getVouchers().collectLatest { pagingData -> submitPagingData(pagingData) }
        }
    }

    override fun getAdapter(): MyVouchersAdapter = adapter

    override fun getViewModel(): VouchersViewModel = viewModelDelegate

    private fun handleVoucherClick(voucher: MyVoucher.VoucherItem) = openVoucherDetails(voucher)

    companion object {
        // Takes no arguments, so the tab needs no bundle to restore.
        fun newInstance(): ActiveVouchersListTabFragment =
            ActiveVouchersListTabFragment()
    }
}
