/*
 * Renders each available-wallet state in the bottom wallet view, deriving flags from the current
 * wallet's type and the share setting, and routes payment-method changes back to the fragment.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import com.alsaria.zap.ui.view.CurrentWalletBottomView
import java.math.BigDecimal

internal class WalletStateCoroutine(
    private val view: CurrentWalletBottomView,
    private val fragment: ParkingDetailFragment,
) {
    suspend operator fun invoke(state: AvailableWalletState) {
        val wallet = state.currentWallet
        val isCreditCard = wallet.isCreditCard()
        val isExternal = wallet.isExternalWallet()
        val isCircle = wallet.isCircleWallet()
        // True only for a Setel-or-card wallet while sharing is on; it drives checkBalance and
        // isCardMaintenanceFlag.
        val isSharedSetelOrCard = wallet.isSetelOrCard() && state.isSetelShare
        // Circle wallets depend on the share state, other wallets only on their own type
        val checkBalance = if (isCircle) {
            !isSharedSetelOrCard
        } else {
            // Example: a credit card or external wallet gives false; any other non-circle wallet
            // gives true.
            !isCreditCard && !isExternal && !isCircle
        }
        with(view) {
            // A null selected duration binds an amount of zero.
            bindWallets(
                allWallets = state.wallets,
                amount = state.selectedDuration?.estimatedAmount ?: BigDecimal.ZERO,
                isFixedDuration = checkBalance,
                isCardMaintenanceFlag = !isSharedSetelOrCard,
                isCardShareCBD = !state.isSetelShare,
                isDisplayCircleWalletName = state.isDisplayCircleWalletName,
                walletOutageState = state.walletOutageState,
            )
            setOnChangePaymentMethod { fragment.showPaymentSelection() }
        }
    }
}
