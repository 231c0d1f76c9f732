/*
 * Holds the edit-email screen's state: the typed email, a validity flag and a field error message,
 * each exposed as a read-only state flow. canSubmit recomputes whenever the email or the account
 * changes, and refreshes the validity flag while doing so. saveEmail sends the email to the
 * repository. On success it updates the analytics profile, logs a success event and requests a
 * confirmation email. On failure it puts email-specific errors in errorFlow, passes other errors
 * to handleError, and logs a failure event.
 */
package com.alsaria.zap.profile.editemail

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.Constants
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.AccountEvent
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.AccountServiceError
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.InputValidator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.ReadAccountSuccess
import app.account.BaseEditNameViewModel
import javax.inject.Inject

class EditEmailViewModel @Inject constructor(
    accountRepo: AccountRepository,
    private val analytics: AnalyticManager
) : BaseEditNameViewModel(accountRepo) {

    /**
     * Starts empty, so canSubmit stays false until a different, valid address is typed; null is
     * treated like empty.
     */
    private val _emailFlow = MutableStateFlow<String?>("")
    val emailFlow = _emailFlow.asStateFlow()

    private val _validFlow = MutableStateFlow(true)
    val validFlow = _validFlow.asStateFlow()

    private val _errorFlow = MutableStateFlow<String?>(null)
    val errorFlow = _errorFlow.asStateFlow()

    // `and` evaluates both checks so the validity state is always refreshed
    val canSubmit: Flow<Boolean> = combine(_emailFlow, account) { _, _ -> isEmailValid() and isEmailChanged() }


    fun setEmail(email: String?) {
        _emailFlow.value = email
    }

    val email: String get() = _emailFlow.value ?: ""

    private fun isEmailValid(): Boolean {
        // A null email counts as invalid; the result is stored before returning so validFlow
        // observers see it.
        _validFlow.value = (_emailFlow.value?.let { InputValidator.isValidEmail(it) } == true)
        return _validFlow.value
    }

    private fun isEmailChanged(): Boolean {
        val account = account.value
        return if (account is ReadAccountSuccess) {
            !_emailFlow.value.isNullOrEmpty() && _emailFlow.value != account.email
        } else {
            false
        }
    }

    fun sendVerificationEmail() {
        viewModelScope.launch {
            // Success emits EMAIL_VALIDATION_SENT_SUCCESS; a failure goes to handleError.
            when (val result = accountRepo.sendConfirmationEmail()) {
                is Either.Value -> emitProfileState(Constants.UserProfileFlowState.EMAIL_VALIDATION_SENT_SUCCESS)
                is Either.Failure -> handleError(result.error)
            }
        }
    }


    fun saveEmail() {
        viewModelScope.launch {
            setLoading(true)
            // Loading is cleared after either branch; the verification email is sent in its own
            // coroutine, so that request is not awaited.
            when (val result = accountRepo.updateAccount(email = _emailFlow.value)) {
                is Either.Value -> {
                    updateEmail(_emailFlow.value)

                    analytics.trackEventModel(
                        AccountEvent.UpdateProfileSuccess(
                            "email",
                            accountState.value?.email
                                ?: "",
                            _emailFlow.value!!
                        )
                    )

                    sendVerificationEmail()
                }

                is Either.Failure -> handleUpdateError(result.error)
            }
            setLoading(false)
        }
    }

    private suspend fun updateEmail(newEmail: String?) {
        // A null email skips the analytics profile update; otherwise the current account's id,
        // name and phone are sent along with the new email.
        if (newEmail != null) {
            val currentAccount = accountRepo.observeAccountState()
            analytics.updateUserProfile(
                currentAccount.accountId, currentAccount.name,
                newEmail, currentAccount.phone
            )
        }
    }

    private suspend fun handleUpdateError(domainError: DomainError) {
        val message: String
        val accountEmail = accountState.value?.email ?: ""

        if (domainError is DomainError.ApiError<*>) {
            // The API error payload is cast to AccountServiceError; the first email-field message,
            // if any, is shown in errorFlow instead of going through handleError.
            val accountError = domainError.error as AccountServiceError
            val emailError = accountError.errors?.email?.firstOrNull()
            if (emailError != null) {
                message = emailError
                _errorFlow.value = message
            } else {
                message = domainError.errorMessage
                handleError(domainError)
            }
        } else {
            message = domainError.errorMessage
            handleError(domainError)
        }

        // The failure event carries the message chosen above: either the email-field error or the
        // domain error's own message.
        analytics.trackEventModel(
            AccountEvent.UpdateProfileFailed(
                "email",
                accountEmail,
                _emailFlow.value!!,
                domainError.errorCode,
                message
            )
        )
    }
}
