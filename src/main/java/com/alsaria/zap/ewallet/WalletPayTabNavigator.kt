/*
 * Prepares for moving to the pay tab by clearing the wallet session and then, if a wallet is
 * selected, saving it as the last used payment method for the pay tab.
 */
package com.alsaria.zap.ewallet

import base.BaseViewModel
import com.alsaria.zap.repo.WalletRepository
import my.setel.client.model.payments.ScreenName
import app.model.LastUsedPaymentMethod
import javax.inject.Inject

class WalletPayTabNavigator @Inject constructor(
    private val walletRepo: WalletRepository,
) : BaseViewModel() {
    suspend fun navigateToPayTab() {
        walletRepo.clearWalletSession()
        walletRepo.getSelectedWallet()?.let { wallet ->
            val paymentMethod = LastUsedPaymentMethod(
                screen = ScreenName.PAY_TAB,
                paymentMethodId = wallet.id,
            )
            walletRepo.updateLastUsedPaymentMethod(paymentMethod)
        }
    }
}
