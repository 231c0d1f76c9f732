package com.alsaria.zap.cstore.purchase.newpurchase

import kotlinx.coroutines.flow.first

class WalletLoader(private val model: PayTabViewModel) {
    suspend fun load() {
        // Takes only the current wallet, so later changes are not pushed by this loader.
        val wallet = model.walletFlow.first()
        model.updateWallet(wallet)
    }
}
