/*
 * Fetches saved credit cards and hands that same result back to the caller; on success it saves
 * them as payment methods, refreshes vehicles and syncs them as VISA_CARD wallets, and on failure
 * it sets autoAssistFlow to ERROR.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.toPaymentMethod
import com.alsaria.zap.model.toWalletList
import com.alsaria.zap.utils.toArrayList
import my.setel.client.model.payments.CreditCardSuccessDto

/**
 * Refreshes user-saved payment methods.
 */
internal suspend fun DashboardViewModel.loadPaymentMethods(): Either<DomainError, List<CreditCardSuccessDto>> =
    walletRepo.fetchSavedCreditCards().also { result ->
        when (result) {
            is Either.Value -> {
                // Store the fetched cards as payment methods
                val paymentMethods = result.value.map { it.toPaymentMethod() }
                // The saved payment methods and the synced wallets both come from this same mapped
                // list, in that order.
                walletRepo.savePaymentMethods(paymentMethods)

                vehicleRepo.refresh()

                val wallets = paymentMethods.toArrayList().toWalletList()

                walletRepo.syncWallets(wallets, WalletType.VISA_CARD)
            }

            is Either.Failure -> {
                result.error
                // The failure still reaches the caller through the returned Either.
                autoAssistFlow.value = WalletsLoadingState.ERROR
            }
        }
    }
