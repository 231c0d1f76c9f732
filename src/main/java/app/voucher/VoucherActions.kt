/*
 * Callbacks to open a voucher by batch and voucher id with an isViewMode flag, or to dismiss.
 */
package app.voucher

interface VoucherActions {
    fun openVoucher(batchId: String, voucherId: String, isViewMode: Boolean)
    fun dismiss()
}
