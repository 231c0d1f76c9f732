/*
 * Takes the first gift card that has a card number. If there is none, or it has no status, gift
 * card wallets are refreshed instead. Otherwise gift card wallets are cleared by this card's id
 * and the card is saved as a wallet.
 */
package com.alsaria.zap.repo

import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.toGifCardWallet
import my.setel.client.model.payments.Card
import my.setel.client.model.payments.PaymentMethodDto

/**
 * Syncs the stored gift card wallet with the gift card found in [paymentMethods].
 */
internal suspend fun syncGiftCardWallet(
    paymentMethods: List<PaymentMethodDto>,
    repository: WalletRepositoryImpl
) {
    val giftCard = paymentMethods
        .find { it.isGiftCard() && !it.card?.cardNumber.isNullOrEmpty() }

    val status = giftCard?.card?.status
    // A missing status is treated the same as no card, because the wallet is built from it.
    if (giftCard == null || status == null) {
        repository.refreshGiftCardWallets()
        return
    }

    // A null id is passed as an empty string.
    repository.walletDao.clearWalletsOfType(WalletType.GIFT_CARD, listOf(giftCard.id.orEmpty()))

    giftCard
        .toGifCardWallet(status)
        .let { repository.walletDao.saveWallet(it) }
}
