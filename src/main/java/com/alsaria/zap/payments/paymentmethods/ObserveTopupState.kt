/*
 * Loads the fraud profile to decide whether the user may top up, then signals the view model. An
 * allowed user gets a default card event, a full block gets a banner message taken from a flag,
 * and a top-up-only block gets a restriction error. The loading indicator wraps the whole check
 * when requested.
 */
package com.alsaria.zap.payments.paymentmethods

import base.BaseViewModel
import com.dorvobex.mobile.R
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.launchdarkly.MultilingualText
import app.featureflags.FeatureFlag

internal class ObserveTopupState(
    private val loading: Boolean,
    private val viewModel: BaseViewModel,
    private val showError: Boolean,
    private val model: PaymentMethodViewModel,
) {
    suspend operator fun invoke() {
        if (loading) {
            viewModel.setLoading(true)
        }
        val result = model.accountRepository.loadFraudProfile()

        when (result) {
            is Either.Value -> {
                val value = result.value
                when {
                    !value.isUserBlockedFromTopup() -> {
                        model.defaultCardEvents.emit(Unit)
                    }

                    // This is checked after the top-up test, so it only sees blocked users; a user
                    // blocked from both gets the banner, not the restriction error.
                    value.isUserBlockedFromTopupAndCharge() -> {
                        // The message for a full block comes from a feature flag; nothing is shown without it
                        val featureManager: FeatureManager = model.featureManager
                        featureManager.getFlagValue(
                            FeatureFlag.TopupAndChargeBlockMessage,
                            clazz = MultilingualText::class.java,
                        )?.let { message ->
                            model.bannerMessageEvents.emit(message)
                        }
                    }

                    else -> {
                        model.handleError(DomainError.ResourceError(R.string.restriction_topup_block))
                    }
                }
            }

            is Either.Failure -> {
                val error = result.error
                // API errors still let the user go on
                if (error is DomainError.ApiError<*>) {
                    model.defaultCardEvents.emit(Unit)
                } else {
                    model.handleError(error)
                }
            }
        }

        // This runs after the branch above, so with showError set a failure also reaches the base
        // view model, on top of any model-level handling.
        if (showError && result is Either.Failure) {
            viewModel.handleError(result.error)
        }
        // Loading is cleared only after every event has been emitted.
        if (loading) {
            viewModel.setLoading(false)
        }
    }
}
