/*
 * Backs an email-verification screen. It holds the email text field, checks it against a pattern
 * on every edit, and on submit either updates the account email and then asks for a confirmation
 * email, or only asks for the confirmation when the email is unchanged. State flows expose the
 * field, its validity, whether to show an error and the confirmation result. Shared flows carry
 * repository errors and caller-supplied messages. The account email is read from the repository's
 * badgeFlow, and init seeds the field from its first value.
 */
package com.alsaria.zap.settings.emailverification

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import base.BaseViewModel
import state.AccountState
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class EmailVerificationViewModel @Inject constructor(
    val accountRepo: AccountRepository,
) : BaseViewModel() {

    /**
     * Stays null until a confirmation request finishes, then holds Success or Error wrapping the
     * repository error.
     */
    private val mutableAccountState = MutableStateFlow<AccountState?>(null)
    val accountState: StateFlow<AccountState?> = mutableAccountState.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until collectors take the value, and a value emitted
     * while none are collecting is dropped.
     */
    private val mutableErrors = MutableSharedFlow<DomainError>()
    val errors: SharedFlow<DomainError> = mutableErrors.asSharedFlow()

    /**
     * Stays null until the init coroutine reads the first account email, and becomes blank text if
     * that email is null.
     */
    private val mutableEmailField = MutableStateFlow<TextFieldValue?>(null)
    val emailField: StateFlow<TextFieldValue?> = mutableEmailField.asStateFlow()

    private val mutableShowEmailError = MutableStateFlow<Boolean>(false)
    val showEmailError: StateFlow<Boolean> = mutableShowEmailError.asStateFlow()

    private val mutableEmailValid = MutableStateFlow<Boolean>(false)
    val emailValid: StateFlow<Boolean> = mutableEmailValid.asStateFlow()

    private val mutableErrorMessages = MutableSharedFlow<String>()
    val errorMessages: SharedFlow<String> = mutableErrorMessages.asSharedFlow()

    /**
     * first() on this flow suspends until badgeFlow emits at least once.
     */
    private fun accountEmail(): Flow<String?> =
        accountRepo.badgeFlow.map { it?.email }.distinctUntilChanged()

    init {
        // Load the initial text field value from the account email
        viewModelScope.launch {
            mutableEmailField.value =
                TextFieldValue(accountEmail().first() ?: "")
        }
    }

    /**
     * Sends a confirmation email and records the outcome in accountState, with setLoading called
     * around the request.
     */
    private fun refreshAccount() {
        viewModelScope.launch {
            setLoading(true)
            val result = accountRepo.sendConfirmationEmail()
            if (result is Either.Value) {
                mutableAccountState.value = AccountState.Success()
            }
            if (result is Either.Failure) {
                mutableAccountState.value = AccountState.Error(result.error)
            }
            setLoading(false)
        }
    }

    fun onEmailChanged(emailTextField: TextFieldValue) {
        mutableEmailField.value = emailTextField
        val email = emailTextField.text
        val matches = Pattern.compile("[a-zA-Z0-9\\+\\.\\%\\-\\_]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")
            .matcher(email).matches()
        mutableEmailValid.value = matches
        // An empty or blank field hides the error, yet emailValid stays false.
        mutableShowEmailError.value = !matches && !email.isBlank()
    }

    fun submitEmail(email: String) {
        viewModelScope.launch {
            // Only update the account when the email differs from the current one
            if (email != accountEmail().first()) {
                // refreshAccount only launches its own coroutine, so setLoading(false) below runs
                // without waiting for the confirmation request.
                viewModelScope.launch {
                    setLoading(true)
                    val result = accountRepo.updateAccount(email = email)
                    if (result is Either.Value) {
                        refreshAccount()
                    }
                    if (result is Either.Failure) {
                        mutableErrors.emit(result.error)
                    }
                    setLoading(false)
                }
            } else {
                // If the email is unchanged, updateAccount is skipped and only the confirmation is
                // sent.
                refreshAccount()
            }
        }
    }

    fun emitErrorMessage(errorMessage: String) {
        // Launched because emit suspends until collectors receive the message.
        viewModelScope.launch {
            mutableErrorMessages.emit(errorMessage)
        }
    }
}
