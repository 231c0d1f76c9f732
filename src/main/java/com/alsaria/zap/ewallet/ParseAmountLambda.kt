/*
 * Parses the typed amount and pairs it with the wallet list, keeping the list only when some
 * wallet is active.
 */
package com.alsaria.zap.ewallet

import com.alsaria.zap.db.model.Wallet
import java.math.BigDecimal

internal class ParseAmountLambda {
    suspend operator fun invoke(wallets: List<Wallet>, amountString: String): Pair<List<Wallet>, BigDecimal> {
        // Unparseable input such as "12a" becomes zero rather than failing.
        val amount = amountString.toBigDecimalOrNull() ?: BigDecimal.ZERO

        val currentWallet = wallets.find { it.isActive }

        // Without an active wallet no wallets are passed on
        return if (currentWallet == null) {
            Pair(emptyList(), amount)
        } else {
            Pair(wallets, amount)
        }
    }
}
