/*
 * Asks the view model to validate the selected amount and opens auto top-up only when
 * validateSelection returns true.
 */
package com.alsaria.zap.payments.topup

suspend fun confirmBalanceCoroutine(fragment: TopupSelectAmountFragment) {
    val targetAmount = fragment.viewModel.validateSelection()
    if (targetAmount) {
        fragment.chatSupportOf.homeNavigationListener.showAutoTopup()
    }
}
