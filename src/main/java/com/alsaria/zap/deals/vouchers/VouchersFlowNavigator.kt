package com.alsaria.zap.deals.vouchers

import com.alsaria.zap.deals.vouchers.details.VoucherDetailsFragment

/**
 * Navigation inside the vouchers flow; VouchersFlowFragment implements it and its child screens
 * reach it through their parent fragment.
 */
interface VouchersFlowNavigator {
    fun openVoucherDetails(voucherInitialInfo: VoucherDetailsFragment.Companion.InitialInfo)

    fun openSelectStation()

    fun openSelectOutlet(batchId: String, voucherId: String, forViewMode: Boolean)

    fun handleBack()

    fun goBack()
}
