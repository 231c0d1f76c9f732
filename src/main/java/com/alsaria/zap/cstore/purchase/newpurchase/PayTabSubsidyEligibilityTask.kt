/*
 * Derives the pay-tab banner for a wallet from the card acceptance state.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.WalletType

suspend fun payTabSubsidyEligibilityTask(wallet: Wallet, state: CardTerusAcceptance?): PayTabBanner {
    val banner = state?.payTabBanner
    if (banner != null && banner.isEnabled == true) {
        // Only card wallets qualify while the banner is enabled
        val eligible = wallet.type == WalletType.MASTER_CARD || wallet.type == WalletType.VISA_CARD
        // The description is kept even when a non-card wallet turns the banner off.
        return PayTabBanner(isEnabled = eligible, description = banner.description)
    }
    // A null state, a null banner, or an isEnabled of false or null all give a disabled banner
    // with no description.
    return PayTabBanner(isEnabled = false)
}
