/*
 * Reads the current user's restriction before a top-up and signals the next step through the view
 * model's event flows. Blocked users trigger campaignEvents. Otherwise the wallet type picks the
 * event. The base loading flag wraps the whole check when setLoading is true.
 */
package com.alsaria.zap.dashboard

import base.BaseViewModel
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType

internal suspend fun walletTopupCheck(
    viewModel: DashboardViewModel,
    wallet: Wallet,
    setLoading: Boolean,
    base: BaseViewModel,
    showError: Boolean,
) {
    if (setLoading) base.setLoading(true)
    val stateRestriction =
        viewModel.getRepository().readCurrentUserRestriction()

    if (stateRestriction is Either.Value) {
        if (stateRestriction.value.isUserBlockedFromTopup()) {
            viewModel.campaignEvents.emit(Unit)
        } else {
            // Wallet types other than SETEL and GIFT_CARD emit no event.
            when (wallet.type) {
                WalletType.SETEL -> {
                    // A pending transaction takes precedence: refreshShopEvents fires only when
                    // none is pending.
                    if (viewModel.authRepo.getPendingTransaction().value != null) {
                        viewModel.dismissEvents.emit(Unit)
                    } else {
                        viewModel.refreshShopEvents.emit(Unit)
                    }
                }

                WalletType.GIFT_CARD -> viewModel.paymentEventsFlow.emit(Unit)
                else -> Unit
            }
        }
    }
    // A failed read emits no event at all, and the error is shown only when showError is true.
    if (showError && stateRestriction is Either.Failure) base.handleError(stateRestriction.error)

    if (setLoading) base.setLoading(false)
}
