/*
 * Reads the current user's fraud profile and resumes the supplied continuation with true when a
 * top-up may go ahead, or false when the user is blocked or the check fails with a non-API error.
 * refreshState stays true only for the duration of the repository call. Loading is cleared only
 * after the continuation has been resumed.
 */
package com.alsaria.zap.payments.topup

import app.featureflags.FeatureFlag
import com.alsaria.zap.R
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.launchdarkly.MultilingualText
import base.BaseViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Checks the user's fraud profile and resumes [resultContinuation] with whether a top-up is allowed.
 */
class FraudProfileCheckCoroutine(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val reportErrors: Boolean,
    private val viewModel: TopupViewModel,
    private val resultContinuation: Continuation<Boolean>
) {
    suspend fun run() {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }
        viewModel.refreshState.value = true
        val fraudProfileResult = viewModel.blacklistRepo.readCurrentUserFraudProfile()
        viewModel.refreshState.value = false
        if (fraudProfileResult is Either.Value) {
            val fraudProfileStatus = fraudProfileResult.value

            if (fraudProfileStatus.isUserBlockedFromTopup()) {
                // Users blocked from both top-up and charge get the flag's MultilingualText,
                // emitted only when getValue returns non-null. Other blocked users get the
                // fraud-check resource error instead.
                if (fraudProfileStatus.isUserBlockedFromTopupAndCharge())
                    viewModel.featureManager.getValue(
                        FeatureFlag.TopupBlockedAndChargeMessage,
                        clazz = MultilingualText::class.java
                    )?.let {
                        viewModel.multilingualEvents.emit(it)
                    }
                else
                    viewModel.handleError(DomainError.ResourceError(R.string.topup_error_message_fraud_profile_check))
                resultContinuation.resume(false)
            } else {
                resultContinuation.resume(true)
            }
        }
        if (fraudProfileResult is Either.Failure) {
            val error = fraudProfileResult.error
            // An ApiError lets the top-up continue, while any other failure is shown through
            // viewModel and denies it.
            if (error is DomainError.ApiError<*>)
                resultContinuation.resume(true)
            else {
                viewModel.handleError(error)
                resultContinuation.resume(false)
            }
        }
        // This runs after the continuation has resumed. For a non-API failure it reports the error
        // in addition to the viewModel.handleError call above.
        if (reportErrors) {
            (fraudProfileResult as? Either.Failure)?.let {
                baseViewModel.handleError(it.error)
            }
        }
        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
