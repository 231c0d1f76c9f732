package com.alsaria.zap.repo

import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.toMultilingualText
import com.alsaria.zap.model.toSubWallet
import my.setel.client.model.payments.PaymentMethodDto
import my.setel.client.model.payments.SubWalletSettings

/**
 * Syncs the stored sub wallet with the sub wallet found in [paymentMethods].
 */
internal suspend fun syncSubWallet(
    paymentMethods: List<PaymentMethodDto>,
    settings: SubWalletSettings?,
    repository: WalletRepositoryImpl
) {
    val subWallet = paymentMethods
        .find { it.isSubWallet() }

    // A null settings object counts as disabled.
    if (settings?.isEnable != true || subWallet == null) {
        // either the feature is not enabled or the user does not have a sub wallet
        repository.switchWalletType(type = WalletType.SUB_WALLET)
        return
    }

    // A missing id is passed as an empty string rather than skipping the clear.
    repository.walletDao.clearWalletsOfType(
        type = WalletType.SUB_WALLET,
        matchingIds = listOf(subWallet.id.orEmpty())
    )

    // Name, icon and description come from the settings, not from the payment method.
    subWallet
        .toSubWallet(
            name = settings.name,
            walletIcon = settings.walletIcon,
            description = settings.description?.toMultilingualText()
        )
        .let { repository.walletDao.saveWallet(it) }
}
