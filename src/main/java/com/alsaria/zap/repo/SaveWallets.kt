/*
 * Saves the given wallets one at a time through the wallet DAO, in list order.
 */
package com.alsaria.zap.repo

import com.alsaria.zap.db.model.Wallet

/**
 * Saves each of [wallets].
 */
internal suspend fun saveWallets(
    wallets: ArrayList<Wallet>,
    repository: WalletRepositoryImpl
) {
    wallets.forEach {
        repository.walletDao.saveWallet(it)
    }
}
