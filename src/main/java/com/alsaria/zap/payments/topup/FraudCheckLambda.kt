/*
 * Decides whether a top-up may go ahead by reading the user's fraud profile, then resumes the
 * waiting caller with that answer. After resuming, it optionally reports failures and turns off
 * the loading indicator. model.loadingState wraps only the repository call, while baseViewModel
 * loading, if requested, wraps the whole run.
 */
package com.alsaria.zap.payments.topup

import base.BaseViewModel
import com.dorvobex.mobile.R
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.launchdarkly.MultilingualText
import app.featureflags.FeatureFlag
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

@Suppress("UnusedParameter")
private suspend fun checkFraud(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    showError: Boolean,
    model: TopupViewModel,
    continuation: Continuation<Boolean>,
) {
    if (showLoading) {
        baseViewModel.setLoading(true)
    }

    model.loadingState.value = true
    val result = model.accountRepo.getFraudProfile()
    model.loadingState.value = false

    // An unblocked user gets true. A blocked user gets false, together with either the
    // feature-flag message (emitted only if present) or the top-up restriction error. A failure
    // that is an ApiError still gives true. Any other failure goes through model.handleError and
    // gives false.
    val canProceed = when (result) {
        is Either.Value -> {
            if (!result.value.isUserBlockedFromTopup) {
                true
            } else {
                if (result.value.isUserBlockedFromTopupAndCharge) {
                    val message = model.featureManager.getFeature(
                        FeatureFlag.TopupAndChargeBlockedMessage,
                        MultilingualText::class.java,
                    )

                    message?.let { model.messageEvents.emit(it) }
                } else {
                    model.handleError(
                        DomainError.ResourceError(
                            R.string.restriction_topup_block,
                        ),
                    )
                }

                false
            }
        }

        is Either.Failure -> {
            if (result.error is DomainError.ApiError<*>) {
                true
            } else {
                model.handleError(result.error)
                false
            }
        }

        else -> true
    }

    // The waiting caller goes on while the remaining error handling still runs here.
    continuation.resume(canProceed)

    // With showError set, an ApiError failure is reported only here. Any other failure has already
    // reached model.handleError as well.
    if (showError && result is Either.Failure) {
        baseViewModel.handleError(result.error)
    }

    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
