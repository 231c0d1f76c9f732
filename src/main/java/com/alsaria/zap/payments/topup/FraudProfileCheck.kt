/*
 * Decides whether the current user may go on with a top-up by reading their fraud profile, inside
 * the base view model's loading state. The returned Boolean means allowed. Blocks are reported
 * through the amount view model's error handler or its message flow.
 */
package com.alsaria.zap.payments.topup

import base.BaseViewModel
import com.alsaria.zap.R
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.launchdarkly.MultilingualText
import app.featureflags.FeatureFlag

object FraudProfileCheck {
    suspend fun check(
        showLoading: Boolean,
        base: BaseViewModel,
        showError: Boolean,
        model: TopupSelectAmountViewModel,
    ): Boolean {
        if (showLoading) base.setLoading(true)
        val result = model.blacklistRepo.readCurrentUserFraudProfile()
        return when (result) {
            is Either.Value -> {
                when {
                    !result.value.isUserBlockedFromTopup() -> true
                    // Reached only for users blocked from top-up. The combined top-up-and-charge
                    // block emits the flag's multilingual message, when there is one, in place of
                    // the generic restriction error.
                    result.value.isUserBlockedFromTopupAndCharge() -> {
                        model.featureManager
                            .getValue(FeatureFlag.TopupAndChargeBlockedMessage, clazz = MultilingualText::class.java)
                            ?.let { model.messagesOf.emit(it) }
                        false
                    }
                    else -> {
                        model.handleError(DomainError.ResourceError(R.string.restriction_topup_block))
                        false
                    }
                }
            }
            is Either.Failure -> {
                when (result.error) {
                    // API failures do not block the top-up
                    is DomainError.ApiError<*> -> true
                    else -> {
                        model.handleError(result.error)
                        false
                    }
                }
            }
        }.also {
            // Runs after the decision is made. With showError set, every failure reaches
            // base.handleError, and API failures still allow the top-up. Other failures have
            // already gone to model.handleError.
            if (showError && result is Either.Failure) {
                base.handleError(result.error)
            }

            if (showLoading) base.setLoading(false)
        }
    }
}
