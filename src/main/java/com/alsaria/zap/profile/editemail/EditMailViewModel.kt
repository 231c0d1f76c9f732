/*
 * Keeps an edited email address, derives whether it may be submitted, then sends the update and
 * records the outcome. setEmail feeds the email state that CanSubmitFlow watches; each change
 * re-runs validation, which updates emailValidFlow, and compares the value with the loaded
 * account's email. submit updates the account; on success it tracks analytics and requests a
 * verification email, and on failure handleDomainError fills serverErrorFlow or reports the error
 * before tracking a failure event.
 */
package com.alsaria.zap.profile.editemail

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.utils.InputValidator
import com.alsaria.zap.Constants
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.AccountServiceError
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import gj.BaseProfileViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.launch
import com.alsaria.zap.analytics.AnalyticManager
import wg.AnalyticsEvent

class EditMailViewModel @Inject constructor(
    accountRepo: AccountRepository,
    private val analytics: AnalyticManager,
) : BaseProfileViewModel(accountRepo) {
    /**
     * Starts as an empty string, so the first validation pass fails; null is accepted and is also
     * treated as invalid.
     */
    private val email: MutableStateFlow<String?> = MutableStateFlow("")
    fun setEmail(email: String?) {
        this.email.value = email
    }

    /**
     * Starts true so no invalid-email state is exposed before validateEmail first runs.
     */
    private val emailValid: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val emailValidFlow: StateFlow<Boolean> = emailValid.asStateFlow()

    /**
     * Receives only a server's field-level email message; other errors go to reportDomainError
     * instead.
     */
    private val serverError: MutableStateFlow<String?> = MutableStateFlow(null)
    val serverErrorFlow: StateFlow<String?> = serverError.asStateFlow()

    private suspend fun saveEmail(newEmail: String?) {
        // A null email means nothing was sent, so no account fetch or tracking happens.
        if (newEmail == null) return

        // Fetched after the update so the tracked id, type and status come from the current
        // account.
        val account = accountRepo.fetchAccount()

        analytics.trackEmailUpdated(account.id, account.type, newEmail, account.status)
    }

    private suspend fun handleDomainError(domainError: DomainError) {
        // Falls back to an empty string when no account state is loaded.
        val oldEmail = accountStateFlow.value?.email ?: ""
        var errorMessage = ""
        when (domainError) {
            is DomainError.ApiError -> {
                // The cast requires every ApiError reaching here to carry an AccountServiceError
                // payload.
                val serviceError = domainError.error as AccountServiceError
                // Only the first email message from the server is used.
                if (serviceError.errors?.email?.firstOrNull() != null) {
                    // Field-level validation message is shown inline instead of the generic error
                    errorMessage = serviceError.errors.email.firstOrNull() ?: ""
                    serverError.value = errorMessage
                } else {
                    errorMessage = domainError.errorMessage
                    reportDomainError(domainError)
                }
            }

            else -> {
                errorMessage = domainError.errorMessage
                reportDomainError(domainError)
            }
        }
        val newPhone = email.value!!
        analytics.trackEventModel(
            AnalyticsEvent.ChangePhoneFailedEvent(
                "email",
                oldEmail,
                newPhone,
                domainError.errorCode,
                errorMessage,
            ),
        )
    }

    override val canSubmit: Flow<Boolean> =
        CanSubmitFlow(
            arrayOf(
                email,
            ),
            this,
        )

    /**
     * Combines the given flows and, on every emission from any of them, ignores the emitted values
     * and re-reads the model's state instead.
     */
    private class CanSubmitFlow(
        private val flows: Array<Flow<String?>>,
        private val model: EditMailViewModel,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            return combineTransform<String?, Boolean>(
                *flows,
            ) { _ ->
                val allValid = model.validateEmail() and model.hasEmailChanged()
                emit(allValid)
            }.collect(collector)
        }
    }

    /**
     * A null email is stored and returned as invalid.
     */
    private fun validateEmail(): Boolean {
        emailValid.value =
            email.value?.let {
                InputValidator.isValidEmail(it)
            } ?: false
        return emailValid.value
    }

    private fun hasEmailChanged(): Boolean {
        val initialAccount = accountFlow.value
        if (initialAccount != null) {
            // Null or empty counts as invalid; if no account is loaded the method returns false
            // whatever the input.
            val emailInValid = email.value?.isEmpty() != false
            if (email.value != initialAccount.email && !emailInValid) {
                return true
            }
        }
        return false
    }

    fun sendVerificationEmail() {
        viewModelScope.launch {
            // A successful request moves the flow state to the sent-success value; a failure is
            // only reported.
            val response = accountRepo.requestEmailVerification()
            if (response is Either.Value) {
                response.value
                setFlowState(Constants.UserProfileFlowState.EMAIL_VALIDATION_SENT_SUCCESS)
            }
            if (response is Either.Failure) {
                reportDomainError(response.error)
            }
        }
    }

    fun submit() {
        viewModelScope.launch {
            // Loading is set before the request and cleared after whichever result branch runs.
            setLoading(true)
            val result =
                accountRepo.updateAccount(
                    email = email.value,
                )
            if (result is Either.Value) {
                result.value
                saveEmail(email.value)
                val oldPhone = accountStateFlow.value?.email ?: ""
                val newPhone = email.value!!
                analytics.trackEventModel(
                    AnalyticsEvent.ChangePhoneSuccessEvent("email", oldPhone, newPhone),
                )
                // Launches its own coroutine, so submit clears loading without waiting for the
                // verification request.
                sendVerificationEmail()
            }
            if (result is Either.Failure) {
                handleDomainError(result.error)
            }
            setLoading(false)
        }
    }
}
