package com.alsaria.zap.profile.sendemailsuccess

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SendEmailViewModel @Inject constructor(
    private val accountRepo: AccountRepository
) : BaseViewModel() {

    /**
     * Calls sendConfirmationEmail on the repository; only a failure is surfaced, and a success changes no
     * state here.
     */
    fun resendVerificationEmail() {
        viewModelScope.launch {
            setLoading(true)

            val result = accountRepo.sendConfirmationEmail()
            if (result is Either.Failure) {
                handleError(result.error)
            }

            // Runs after either outcome, so the loading indicator always clears.
            setLoading(false)
        }
    }
}
