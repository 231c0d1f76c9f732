/*
 * Runs the screen where the user types an email: each edit updates the email state, and submit
 * sends that text to the account repository in a coroutine. On success it copies the new email
 * into the analytics user profile, emits true on deleteEvents and logs a success event. On failure
 * it hands the error to handleSubmitError, which logs a failure event. The error state holds an
 * email message from the server and is cleared by the next edit. The screen reads the read-only
 * StateFlow and SharedFlow views, and only this class writes the mutable flows behind them.
 */
package com.alsaria.zap.profile.deleteaccount.enteremail

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope

import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.AccountEvent
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.AccountServiceError
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.InputValidator

import base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class EnterEmailViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val analyticManager: AnalyticManager,
) : BaseViewModel() {
    private val mutableEmail: MutableStateFlow<TextFieldValue> = MutableStateFlow(TextFieldValue(""))
    val email: StateFlow<TextFieldValue> = mutableEmail.asStateFlow()
    private val mutableLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()
    private val mutableError: MutableStateFlow<String?> = MutableStateFlow(null)
    val error: StateFlow<String?> = mutableError.asStateFlow()
    /**
     * With no replay, an event emitted while nothing collects is lost, and emit waits for any
     * active collectors.
     */
    private val mutableDeleteEvents: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val deleteEvents: SharedFlow<Boolean> = mutableDeleteEvents.asSharedFlow()

    fun onEmailChanged(email: TextFieldValue) {
        mutableEmail.value = email
        mutableLoading.value = InputValidator.isValidEmail(email.text)

        // The check skips a needless write, and any error on screen is cleared as soon as the text
        // changes.
        if (mutableError.value != null) {
            mutableError.value = null
        }
    }

    fun submit() {
        viewModelScope.launch {
            setLoading(true)
            val result = accountRepo.updateAccount(email = email.value.text)
            if (result is Either.Value) {
                changeEmail(mutableEmail.value.text)
                mutableDeleteEvents.emit(true)
                analyticManager.trackEventModel(AccountEvent.UpdateProfileSuccess("email", "", mutableEmail.value.text))
            }
            if (result is Either.Failure) {
                handleSubmitError(result.error)
            }
            setLoading(false)
        }
    }

    private suspend fun handleSubmitError(domainError: DomainError) {
        // For API errors the message is the first email error from the server, which is also put
        // into the error state; if there is none, it becomes an empty string. Other errors go to
        // the base handler instead.
        val errorMessage = if (domainError is DomainError.ApiError<*>) {
            (domainError.error as AccountServiceError).errors?.email?.firstOrNull()?.also {
                mutableError.value = it
            }.orEmpty()
        } else {
            domainError.errorMessage.also { handleError(domainError) }
        }
        analyticManager.trackEventModel(
            AccountEvent.UpdateProfileFailed(
                updateType = "email",
                oldProfile = "",
                newProfile = email.value.text,
                errorCode = domainError.errorCode,
                errorMessage = errorMessage,
            ),
        )
    }

    private suspend fun changeEmail(newEmail: String?) {
        // A null email skips the analytics profile update.
        if (newEmail == null) return

        accountRepo.observeAccountState().let { account ->
            analyticManager.updateUserProfile(
                userId = account.accountId,
                userName = account.name,
                userEmail = newEmail,
                userPhone = account.phone,
            )
        }
    }
}
