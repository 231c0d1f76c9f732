/*
 * Forwards each received wallet's balance downstream, substituting zero when the balance is null.
 */
package com.alsaria.zap.payments.paymentmethods

import com.alsaria.zap.db.model.Wallet
import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector

internal class WalletBalanceCollector(
    private val collector: FlowCollector<BigDecimal>,
) : FlowCollector<Wallet> {
    override suspend fun emit(value: Wallet) {
        val wallet = value
        // A null balance becomes a zero BigDecimal, so downstream never receives null.
        val balance = (wallet.balance ?: BigDecimal(0))
        collector.emit(balance)
    }
}
