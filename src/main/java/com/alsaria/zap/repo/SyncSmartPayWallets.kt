package com.alsaria.zap.repo

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.WalletType

/**
 * Syncs the stored SmartPay wallets with [wallets] and records the sync time.
 */
internal suspend fun syncSmartPayWallets(
    repository: WalletRepositoryImpl,
    wallets: List<Wallet>
) {
    // An empty list keeps no ids, so every stored SmartPay wallet is removed.
    repository.walletDao.clearWalletsOfType(
        type = WalletType.SMARTPAY,
        matchingIds = wallets.map { it.id }
    )
    wallets.forEach { repository.walletDao.saveWallet(it) }

    // Recorded only after clearing and saving run without throwing.
    repository.preferenceManager.putLong("KEY_FLEET_LAST_SYNC_TIMESTAMP", System.currentTimeMillis())
}
