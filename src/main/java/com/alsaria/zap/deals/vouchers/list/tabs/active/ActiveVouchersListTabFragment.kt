/*
 * Runs the active-vouchers tab by giving the base VoucherListFragment its own VouchersViewModel
 * and a MyVouchersAdapter flagged as active. It also streams the view model's paging data into
 * that list.
 */
package com.alsaria.zap.deals.vouchers.list.tabs.active

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.di.viewmodel.VouchersViewModel
import com.alsaria.zap.deals.vouchers.list.model.MyVoucher
import com.alsaria.zap.deals.vouchers.list.tabs.MyVouchersAdapter
import com.alsaria.zap.deals.vouchers.list.tabs.VoucherListFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ActiveVouchersListTabFragment : VoucherListFragment() {

    /**
     * The fragment-scoped VouchersViewModel is created lazily on first access through the
     * viewModel override.
     */
    private val viewModelDelegate by viewModels<VouchersViewModel>()

    /**
     * Active styling is on for this tab only; clicks open voucher details and shop clicks come from
     * the shared base fragment.
     */
    private val vouchersAdapter = MyVouchersAdapter(
        onVoucherClick = ::handleVoucherClick,
        onNeedHelpClick = onShopClick,
        isActiveVoucherList = true,
    )

    override fun setupPaging() {
        // Collection is bound to the view lifecycle, so it stops when the view is destroyed, and
        // collectLatest cancels any pending submit once newer paging data arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.vouchers.collectLatest { pagingData -> submitPagingData(pagingData) }
        }
    }

    override val adapter: MyVouchersAdapter get() = vouchersAdapter

    override val viewModel: VouchersViewModel get() = viewModelDelegate

    private fun handleVoucherClick(voucher: MyVoucher.VoucherPresentationModel) = openVoucherDetails(voucher)

    companion object {
        fun newInstance(): ActiveVouchersListTabFragment =
            ActiveVouchersListTabFragment()
    }
}
