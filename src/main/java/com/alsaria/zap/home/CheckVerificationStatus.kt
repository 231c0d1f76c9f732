/*
 * Fetches the latest verification and tells the home screen where to go: HomeEventWithArgs with
 * the card details only when verification is approved, HomeEventNone otherwise. A failed fetch
 * emits no event and is shown only when showErrorDialog is set.
 */
package com.alsaria.zap.home

import base.BaseViewModel
import com.alsaria.zap.model.Either

suspend fun HomeViewModel.checkVerificationStatus(
    base: BaseViewModel,
    showBlockingLoadingIndicator: Boolean = true,
    showErrorDialog: Boolean = false,
    cardNumber: String? = null,
    expiryDate: String? = null,
) {
    if (showBlockingLoadingIndicator) {
        base.setLoading(true)
    }

    val res = accountRepo.fetchLatestVerification()
    when (res) {
        is Either.Value -> {
            // Null data counts as not approved, because isApproved() != true also holds for null.
            if (res.value.hasNotVerified || res.value.data?.isApproved() != true) {
                homeNavEvents.emit(HomeEventNone)
            } else {
                homeNavEvents.emit(HomeEventWithArgs(cardNumber.orEmpty(), expiryDate.orEmpty()))
            }
        }
        else -> {
            // ignore
        }
    }

    if (showErrorDialog) {
        when (res) {
            is Either.Failure -> base.handleError(res.error)
            else -> {}
        }
    }

    if (showBlockingLoadingIndicator) {
        base.setLoading(false)
    }
}
