/*
 * Suspending wrapper returning the saved credit cards from the wallet repository as-is.
 */
package com.alsaria.zap.payments.topup

import com.alsaria.zap.repo.WalletRepository

internal suspend fun FetchCreditCardsCoroutine(walletRepository: WalletRepository) =
    walletRepository.fetchSavedCreditCards()
