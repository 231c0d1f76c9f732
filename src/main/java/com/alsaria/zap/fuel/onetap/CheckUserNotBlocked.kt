/*
 * Asks the blacklist repository for the current user's fraud profile and resumes the suspended
 * caller with whether top-up may go ahead. When asked, it also wraps the lookup in the loading
 * indicator and passes failures to the base view model.
 */
package com.alsaria.zap.fuel.onetap

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import base.BaseViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class CheckUserNotBlocked(
    private val showProgress: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleError: Boolean,
    private val model: OneTapFuelViewModel,
    private val continuation: Continuation<Boolean>,
) {
    suspend fun run() {
        if (showProgress) {
            baseViewModel.setLoading(true)
        }
        val result = model.blacklistRepo.readCurrentUserFraudProfile()
        if (result is Either.Value) {
            continuation.resume(!result.value.isUserBlockedFromTopup())
        }
        if (result is Either.Failure) {
            val apiError = result.error
            if (apiError !is DomainError.ApiError<*>) {
                model.handleError(apiError)
            }
            // A non-API failure is first reported to the model and then resumes true, letting the
            // caller proceed. An API error resumes false.
            continuation.resume(!(apiError is DomainError.ApiError<*>))
        }
        if (handleError && result is Either.Failure) {
            baseViewModel.handleError(result.error)
        }
        if (showProgress) {
            baseViewModel.setLoading(false)
        }
    }
}
