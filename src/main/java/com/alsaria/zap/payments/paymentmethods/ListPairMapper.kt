/*
 * Pairs a wallet outage state with a card-item list, in that order, without changing either value.
 */
package com.alsaria.zap.payments.paymentmethods

import com.alsaria.zap.repo.WalletOutageState

internal object ListPairMapper {
    suspend operator fun invoke(first: WalletOutageState, second: List<CreditCardItem>): Pair<WalletOutageState, List<CreditCardItem>> = Pair(first, second)
}
