/*
 * Opens the purchase receipt on a debounced click. The feature flag is read on each click, so a
 * flag change takes effect without recreating the listener.
 */
package com.alsaria.zap.cstore.purchase

import android.view.View
import com.alsaria.zap.cstore.receipt.StoreReceiptDto
import com.alsaria.zap.payments.history.ReceiptDestination
import app.featureflags.FeatureFlag
import app.receipt.toStoreReceipt
import app.ui.DebouncedClickListener

class PaymentHistoryClickListener(
    timeout: Long,
    private val fragment: StorePurchaseSuccessFragment,
    private val receipt: StoreReceiptDto,
) : DebouncedClickListener(timeout) {
    override fun onDebouncedClick(view: View) {
        val isAndroidComposeReceiptEnable = fragment.featureManager.isEnabled(
            FeatureFlag.APP_ANDROID_RECEIPT_COMPOSE,
        )

        // With the flag on, the DTO is converted to a store receipt marked as preloaded and shown
        // through the payment receipt screen. Otherwise the raw DTO goes to the C-store receipt
        // screen.
        if (isAndroidComposeReceiptEnable) {
            fragment.navigator
                .showPaymentReceipt(
                    receipt = ReceiptDestination.SetelReceiptData(
                        receipt.toStoreReceipt(isPreloaded = true),
                    ),
                )
        } else {
            fragment.navigator
                .showCStoreReceipt(receipt)
        }
    }
}
