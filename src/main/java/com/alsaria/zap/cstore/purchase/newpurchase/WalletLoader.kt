/*
 * Reads the current wallet and emits it on the unsupported-payment-method flow.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

class WalletLoader(private val model: PayTabViewModel) {
    suspend fun load() {
        val wallet = model.getCurrentWallet()
        model._unsupportedPaymentMethod.emit(wallet)
    }
}
