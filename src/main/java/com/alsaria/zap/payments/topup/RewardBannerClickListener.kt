/*
 * Debounced handler for the reward banner. It always tracks a redeem-point click for the top-up
 * page, then chooses an action from the account's loyalty card status.
 */
package com.alsaria.zap.payments.topup

import android.view.View
import app.model.Account
import app.ui.DebouncedClickListener
import com.alsaria.zap.analytics.events.RewardBannerEvent
import com.alsaria.zap.model.launchdarkly.MesraLinkingBannerSettings
import my.setel.client.model.loyalty.StatusEnum

class RewardBannerClickListener(
    interval: Long,
    private val fragment: TopupSelectAmountFragment,
    private val account: Account?,
    private val settings: MesraLinkingBannerSettings?,
    private val linkPhysical: Boolean
) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(view: View) {
        fragment.analyticManager.trackEventModel(
            RewardBannerEvent.RedeemPointClick(
                source = "button",
                page = "topup"
            )
        )
        // With no account or no status, nothing further happens, but the click has already been
        // tracked.
        val status = account?.loyaltyCardStatus ?: return
        // A frozen or temporarily frozen card only shows a snackbar, an active card opens Mesra
        // redemption, and any other status does nothing.
        when (status) {
            StatusEnum.FROZEN -> fragment.showCardFrozenSnackbar()
            StatusEnum.TEMPORARILYFROZEN -> fragment.showCardTemporarilyFrozenSnackbar()
            StatusEnum.ISSUED -> {
                // A missing balance or threshold counts as 0, so showCardIssuedSnackbar always receives
                // numbers.
                val totalBalance = account.loyaltyTotalBalance ?: 0L
                val maxBalanceToShowLinkPhysical = settings?.maxPointsToShowLinkPhysical ?: 0
                // For example, a balance of 50 and a threshold of 100 are handed over unchanged
                // along with linkPhysical, and showCardIssuedSnackbar decides what to show.
                fragment.showCardIssuedSnackbar(totalBalance, maxBalanceToShowLinkPhysical, linkPhysical)
            }
            StatusEnum.ACTIVE -> {
                fragment.chatSupportOf.homeNavigationListener.showMesraRedemption()
            }
            else -> Unit
        }
    }
}
