/*
 * Reads the balance from each wallet and sends it downstream. A missing balance is sent as zero,
 * so consumers never see null.
 */
package com.alsaria.zap.payments.topup

import com.alsaria.zap.db.model.Wallet
import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector

internal class WalletBalanceCollector(
    private val downstream: FlowCollector<BigDecimal>
) : FlowCollector<Wallet> {

    override suspend fun emit(value: Wallet) {
        downstream.emit(value.balance ?: BigDecimal.ZERO)
    }
}
