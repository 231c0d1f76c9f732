/*
 * Pairs a wallet list with a flag, unchanged, so it can serve as a suspend two-argument combining
 * function.
 */
package com.alsaria.zap.shopincar.checkout

import com.alsaria.zap.db.model.Wallet

object ToPairFunction {
    suspend fun combine(wallets: List<Wallet>, flag: Boolean): Pair<List<Wallet>, Boolean> =
        wallets to flag
}
