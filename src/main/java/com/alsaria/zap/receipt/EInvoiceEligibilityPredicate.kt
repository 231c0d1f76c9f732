package com.alsaria.zap.receipt

import com.alsaria.zap.data.entity.SetelReceipt
import my.setel.client.model.orders.EInvoiceInstructionSetting

/**
 * Whether an e-invoice can be requested for the given receipt.
 *
 * - Bills & Reloads / Bills & Reloads Refund: always eligible.
 * - Store: eligible only if [EInvoiceInstructionSetting.cstore] is true.
 */
internal fun eInvoiceEligible(receipt: SetelReceipt, setting: EInvoiceInstructionSetting): Boolean = when (receipt) {
    is SetelReceipt.BillsReloads,
    is SetelReceipt.BillsReloadsRefund -> true
    is SetelReceipt.Store -> setting.cstore
    else -> false
}
