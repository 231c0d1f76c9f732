/*
 * Asks the account repository to send a confirmation email, with loading shown during the call and
 * any failure passed to the base view model's error handling.
 */
package com.alsaria.zap.profile.sendemailsuccess

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class SendEmailValidateSuccessViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
) : BaseViewModel() {

    fun validateEmail() {
        viewModelScope.launch {
            setLoading(true)
            // Only a failure is acted on; any other result is ignored.
            when (val result = accountRepo.sendConfirmationEmail()) {
                is Either.Failure -> handleError(result.error)
                else -> {}
            }
            // Runs after either branch, so loading also ends when a failure was handled.
            setLoading(false)
        }
    }
}
