/*
 * Turns a wallet flow into a balance flow. Each collect call collects the source again through a
 * new WalletBalanceCollector, emitting one balance per wallet.
 */
package com.alsaria.zap.payments.paymentmethods

import com.alsaria.zap.db.model.Wallet
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WalletBalanceFlow(
    private val source: Flow<Wallet>,
) : Flow<BigDecimal> {
    override suspend fun collect(collector: FlowCollector<BigDecimal>) {
        source.collect(WalletBalanceCollector(collector))
    }
}
