/*
 * For each emitted wallet list, forwards downstream the first wallet flagged isSmartpay, or null
 * when the list is empty or has none.
 */
package com.alsaria.zap.ev.session.select

import com.alsaria.zap.db.model.Wallet
import kotlinx.coroutines.flow.FlowCollector

class PrimaryWalletCollector(
    private val downstream: FlowCollector<Wallet?>,
) : FlowCollector<List<Wallet>> {
    override suspend fun emit(value: List<Wallet>) {
        val smartpayWallet = value.firstOrNull { it.isSmartpay }
        downstream.emit(smartpayWallet)
    }
}
