/*
 * Reads the current user's restriction and emits whether they are blocked from top-up; failures
 * are reported only when showError is set.
 */
package com.alsaria.zap.payments.paymentmethods

import base.BaseViewModel

internal suspend fun refreshRestriction(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    showError: Boolean,
    viewModel: PaymentMethodsViewModel,
) {
    if (showLoading) { baseViewModel.setLoading(true) }
    viewModel.blacklistRepository.readCurrentUserRestriction()
        .onValue { viewModel.booleanEvents.emit(it.isUserBlockedFromTopup) }
        .onFailure { if (showError) baseViewModel.handleError(it) }
    if (showLoading) { baseViewModel.setLoading(false) }
}
