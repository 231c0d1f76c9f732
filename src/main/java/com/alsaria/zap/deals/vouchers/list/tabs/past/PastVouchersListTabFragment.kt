/*
 * Fills the past-vouchers tab from the paged vouchers of PastVouchersListViewModel and opens a
 * voucher's details when its row is tapped. The base VoucherListFragment reaches the adapter and
 * view model through the two overridden properties.
 */
package com.alsaria.zap.deals.vouchers.list.tabs.past

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.deals.vouchers.list.model.MyVoucher
import com.alsaria.zap.deals.vouchers.list.tabs.MyVouchersAdapter
import com.alsaria.zap.deals.vouchers.list.tabs.VoucherListFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The tab of used and expired vouchers; its rows are shown greyed out.
 */
class PastVouchersListTabFragment : VoucherListFragment() {

    /**
     * Kept under its own name because the overridden viewModel property below must return this
     * concrete type.
     */
    private val viewModelDelegate by viewModels<PastVouchersListViewModel>()

    private val vouchersAdapter = MyVouchersAdapter(
        onVoucherClick = ::handleVoucherClick,
        onNeedHelpClick = onShopClick,
        isActiveVoucherList = false,
    )

    /**
     * collectLatest drops the submission of an older page set when a newer one arrives. The
     * collecting job ends with the view's lifecycle, not the fragment's.
     */
    override fun setupPaging() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.vouchers.collectLatest { pagingData -> submitPagingData(pagingData) }
        }
    }

    override val adapter: MyVouchersAdapter get() = vouchersAdapter

    override val viewModel: PastVouchersListViewModel get() = viewModelDelegate

    private fun handleVoucherClick(voucher: MyVoucher.VoucherPresentationModel) = openVoucherDetails(voucher)

    companion object {
        // Takes no arguments, since the tab needs none.
        fun newInstance(): PastVouchersListTabFragment =
            PastVouchersListTabFragment()
    }
}
