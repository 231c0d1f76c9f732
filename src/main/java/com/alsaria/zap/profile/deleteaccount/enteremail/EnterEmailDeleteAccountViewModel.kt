/*
 * Holds an email string, checks its format as it changes, and submits it to the account
 * repository. setEmail writes a private state flow; collecting emailValidityFlow re-validates on
 * each emission and mirrors the result into emailValidState. submitEmail runs in viewModelScope,
 * brackets the repository update with loading state, and on success refreshes analytics identity,
 * emits a success event and tracks it. On failure it sends the error either to the email field
 * message or to the base handler, then tracks the failure.
 */
package com.alsaria.zap.profile.deleteaccount.enteremail

import com.alsaria.zap.utils.InputValidator
import com.alsaria.zap.analytics.AnalyticManager
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.AccountServiceError
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import events.AnalyticsEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class EnterEmailDeleteAccountViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val analyticsManager: AnalyticManager
) : BaseViewModel() {

    /**
     * Starts as an empty string, so the first collection of emailValidityFlow validates "" at
     * once; a null set later maps to false.
     */
    private val email = MutableStateFlow<String?>("")

    private val _emailValid = MutableStateFlow(false)
    val emailValidState: StateFlow<Boolean> = _emailValid.asStateFlow()

    private val _emailError = MutableStateFlow<String?>(null)
    val emailErrorState: StateFlow<String?> = _emailError.asStateFlow()

    /**
     * Has no replay or buffer, so a success emitted while nothing collects is dropped.
     */
    private val _successEvents = MutableSharedFlow<Boolean>()
    val successEventsFlow: SharedFlow<Boolean> = _successEvents.asSharedFlow()

    fun setEmail(email: String?) {
        this.email.value = email
    }

    /**
     * Cold flow: validation runs only while something collects it, and each collector starts its
     * own pass over email.
     */
    val emailValidityFlow: Flow<Boolean> = EmailValidityFlow(email, this)

    fun submitEmail() {
        viewModelScope.launch {
            setLoading(true)
            val accountResult = accountRepository.updateAccount(email = email.value)
            if (accountResult is Either.Value) {
                // Runs before the success event, so the event waits for getAccount and identify to
                // finish.
                callUpdateEmail(email.value)
                _successEvents.emit(true)
                analyticsManager.trackEventModel(
                    AnalyticsEvent.ChangePhoneSuccessEvent(
                        field = "email",
                        details = "",
                        value = email.value!!
                    )
                )
            }
            if (accountResult is Either.Failure) {
                callHandleDomainError(accountResult.error)
            }
            setLoading(false)
        }
    }

    /**
     * An ApiError payload is cast to AccountServiceError and only its first email message reaches
     * emailErrorState; other errors go to handleError. If an ApiError carries no email message,
     * the tracked errorMessage stays "".
     */
    private suspend fun callHandleDomainError(domainError: DomainError) {
        var errorMessage = ""
        if (domainError is DomainError.ApiError) {
            val accountServiceError = domainError.error as AccountServiceError
            accountServiceError.errors?.email?.firstOrNull()?.let { errorMsg ->
                errorMessage = errorMsg
                _emailError.value = errorMsg
            }
        } else {
            errorMessage = domainError.errorMessage
            handleError(domainError)
        }
        analyticsManager.trackEventModel(
            AnalyticsEvent.ChangePhoneFailedEvent(
                field = "email",
                details = "",
                value = email.value!!,
                errorCode = domainError.errorCode,
                errorMessage = errorMessage
            )
        )
    }

    /**
     * Skips the account fetch when newEmail is null; a non-null account is sent to identify with
     * the new email in place of the stored one.
     */
    private suspend fun callUpdateEmail(newEmail: String?) {
        newEmail?.let {
            accountRepository.getAccount()
        }?.let { accountEntity ->
            analyticsManager.identify(
                accountEntity.userId(),
                accountEntity.phoneNumber(),
                newEmail,
                accountEntity.fullName()
            )
        }
    }

    class EmailValidityFlow(
        private val emailFlow: Flow<String?>,
        private val viewModel: EnterEmailDeleteAccountViewModel
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            emailFlow.collect(
                EmailValidityCollector(
                    collector,
                    viewModel
                )
            )
        }

        class EmailValidityCollector(
            private val collector: FlowCollector<Boolean>,
            private val model: EnterEmailDeleteAccountViewModel
        ) : FlowCollector<String?> {

            // Validates the current email state rather than the emitted value
            override suspend fun emit(value: String?) {
                // A null email gives false without calling isValidEmail.
                model._emailValid.value = model.email.value?.let {
                    InputValidator.isValidEmail(it)
                } ?: false
                // Downstream receives the value just stored, so this flow and emailValidState
                // report the same result.
                collector.emit(model._emailValid.value)
            }
        }
    }
}
