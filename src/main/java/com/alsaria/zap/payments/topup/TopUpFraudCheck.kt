/*
 * Decides whether the current user may top up by reading their fraud profile. A blocked user is
 * told why and gets false. An API error on the read still allows the top-up, and any other failure
 * blocks it. Loading and optional error reporting surround the read, and the result is returned
 * once both are finished.
 */
package com.alsaria.zap.payments.topup

import base.BaseViewModel
import com.alsaria.zap.R
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.launchdarkly.MultilingualText
import app.featureflags.FeatureFlag

internal class TopUpFraudCheck(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val reportError: Boolean,
    private val viewModel: TopupViewModel2
) {

    /**
     * Returns true when the top-up may go ahead.
     */
    suspend fun check(): Boolean {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }
        return viewModel.customerLimitationRepository.readCurrentUserFraudProfile()
            .let { result ->
                val isAllowedTopUp = when (result) {
                    is Either.Value -> {
                        val fraudProfile = result.value
                        if (fraudProfile.isUserBlockedFromTopup()) {
                            // A block on both top-up and charge gets the message from the feature
                            // flag through fraudMessageFlow. If the flag gives no text, nothing is
                            // shown, but the result is still false.
                            if (fraudProfile.isUserBlockedFromTopupAndCharge()) {
                                viewModel.featureManager.getValue(
                                    FeatureFlag.TopupAndChargeBlockedMessage,
                                    clazz = MultilingualText::class.java
                                )?.let {
                                    viewModel.fraudMessageFlow.emit(it)
                                }
                            } else {
                                // This branch covers a top-up-only block.
                                viewModel.showError(
                                    DomainError.ResourceError(R.string.restricted_for_topup_only)
                                )
                            }
                            false
                        } else {
                            true
                        }
                    }

                    is Either.Failure -> {
                        val error = result.error
                        // API errors do not block the top-up
                        if (error is DomainError.ApiError<*>) {
                            true
                        } else {
                            viewModel.showError(error)
                            false
                        }
                    }
                }

                // This runs for every failure, ApiError included, so a top-up can be allowed and
                // still reported as an error.
                if (reportError && result is Either.Failure) {
                    baseViewModel.showError(result.error)
                }

                if (showLoading) {
                    baseViewModel.setLoading(false)
                }

                // For example, a profile blocked from top-up but not from charge shows the
                // restricted message and returns false here.
                isAllowedTopUp
            }
    }
}
