package com.alsaria.zap.deals.vouchers.list.model

/**
 * A row of the voucher lists: one of the user's vouchers, or the help row that ends the list.
 */
sealed interface MyVoucher {

    /**
     * A voucher as its row shows it: the title, the merchant's logo and name, an optional
     * subtitle and an optional line telling when it expires. Rows are matched by [id].
     */
    data class VoucherPresentationModel(
        val id: String,
        val title: String?,
        val logoUrl: String?,
        val subtitle: String?,
        val expirationInfo: String?,
        val name: String?,
    ) : MyVoucher

    data object NeedHelpItem : MyVoucher
}
