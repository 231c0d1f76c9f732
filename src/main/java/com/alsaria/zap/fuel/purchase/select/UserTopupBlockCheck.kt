/*
 * Reads the current user's fraud profile in the view model's scope and suspends the caller until a
 * top-up permission result is known. Loading and error reporting go through the given
 * BaseViewModel.
 */
package com.alsaria.zap.fuel.purchase.select

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

suspend fun PumpSelectViewModel.userTopupBlockCheck(
    showLoading: Boolean = true,
    baseViewModel: BaseViewModel,
    handleErrors: Boolean = true
): Boolean = suspendCoroutine { continuation ->
    // The caller is resumed as soon as the result is known; error handling and
    // hiding the loading state continue afterwards.
    viewModelScope.launch {
        if (showLoading) baseViewModel.setLoading(true)
        val result = blacklistRepo.readCurrentUserFraudProfile()
        // A user who is not blocked yields true. An ApiError counts as blocked and yields false.
        // Any other failure goes to handleError and yields true.
        val isNotUserBlocked = when (result) {
            is Either.Failure -> {
                val err = result.error
                val isApiError = err is DomainError.ApiError<*>
                if (!isApiError) {
                    handleError(err)
                }
                !isApiError
            }

            is Either.Value -> {
                !result.value.isUserBlockedFromTopup()
            }
        }
        continuation.resume(isNotUserBlocked)
        if (handleErrors && result is Either.Failure) {
            baseViewModel.handleError(result.error)
        }
        if (showLoading) baseViewModel.setLoading(false)
    }
}
