/*
 * Turns a flow of wallet lists into a flow of single wallets by wrapping each subscriber's
 * collector in a PrimaryWalletCollector.
 */
package com.alsaria.zap.ev.session.select

import com.alsaria.zap.db.model.Wallet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrimaryWalletFlow(
    private val flow: Flow<List<Wallet>>,
) : Flow<Wallet?> {
    override suspend fun collect(collector: FlowCollector<Wallet?>) {
        flow.collect(PrimaryWalletCollector(collector))
    }
}
