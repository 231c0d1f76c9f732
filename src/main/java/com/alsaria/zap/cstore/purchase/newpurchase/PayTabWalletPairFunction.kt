/*
 * Pairs two wallets in the given order; combine keeps only the first.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.alsaria.zap.db.model.Wallet

object PayTabWalletPairFunction {
    suspend operator fun invoke(primary: Wallet, secondary: Wallet): Pair<Wallet, Wallet> {
        return Pair(primary, secondary)
    }
}
