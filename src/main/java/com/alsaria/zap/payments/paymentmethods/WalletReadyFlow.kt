/*
 * Maps a wallet flow to a Boolean flow that emits true once per wallet. Each collect call restarts
 * the source through a new WalletReadyCollector.
 */
package com.alsaria.zap.payments.paymentmethods

import com.alsaria.zap.db.model.Wallet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WalletReadyFlow(
    private val source: Flow<Wallet>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(WalletReadyCollector(collector))
    }
}
