/*
 * Emits true downstream for every wallet received, ignoring the wallet's contents; nothing is
 * emitted before the first wallet arrives.
 */
package com.alsaria.zap.payments.paymentmethods

import com.alsaria.zap.db.model.Wallet
import kotlinx.coroutines.flow.FlowCollector

internal class WalletReadyCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Wallet> {
    override suspend fun emit(value: Wallet) {
        collector.emit(true)
    }
}
