/*
 * Re-reads the current user's fraud profile, optionally inside a loading indicator, and reacts to
 * it: an unblocked user triggers a reload event, a user blocked from both top-up and charge gets
 * the flag-driven banner message, and any other blocked user gets a generic error. Where failures
 * go depends on showError.
 */
package com.alsaria.zap.payments.paymentmethods

import app.featureflags.FeatureFlag

import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.launchdarkly.MultilingualText

import base.BaseViewModel

internal suspend fun refreshFraudProfile(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    showError: Boolean,
    viewModel: PaymentMethodsViewModel,
) {
    if (showLoading) { baseViewModel.setLoading(true) }
    val response = viewModel.blacklistRepo.readCurrentUserFraudProfile()
    response.onValue {
        when {
            // Checked first, so the later branches only run for users blocked from top-up.
            !it.isUserBlockedFromTopup() -> viewModel.reloadEvents.emit(Unit)
            it.isUserBlockedFromTopupAndCharge() -> {
                val message = viewModel.featureManager.getValue(
                    FeatureFlag.BlockedFromTopupAndChargeMessage,
                    clazz = MultilingualText::class.java,
                )
                if (message != null) {
                    viewModel._bannerMessageFlow.emit(message)
                }
            }

            else -> {
                viewModel.handleError(DomainError.ResourceError(my.setel.shell.core.R.string.core_something_went_wrong))
            }
        }
    }
    response.onFailure {
        // API errors always trigger a reload, and with showError set they are also reported
        // through the base view model below.
        if (it is DomainError.ApiError<*>) {
            viewModel.reloadEvents.emit(Unit)
        } else if (!showError) {
            viewModel.handleError(it)
        }
    }
    // With showError, failures are reported here through the base view model.
    if (showError) {
        response.onFailure { baseViewModel.handleError(it) }
    }
    if (showLoading) { baseViewModel.setLoading(false) }
}
