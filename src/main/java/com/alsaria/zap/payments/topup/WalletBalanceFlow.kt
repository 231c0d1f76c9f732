/*
 * Builds a flow of wallet balances by collecting wallets through WalletBalanceCollector, one
 * balance per wallet.
 */
package com.alsaria.zap.payments.topup

import com.alsaria.zap.db.model.Wallet
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Suppress("FunctionName")
internal fun WalletBalanceFlow(
    source: Flow<Wallet>
): Flow<BigDecimal> = flow {
    source.collect(
        WalletBalanceCollector(this)
    )
}
