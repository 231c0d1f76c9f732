/*
 * Runs a corporate sign-in screen. It holds the typed username and password and turns either a
 * Microsoft credential login or a supplied access token into a session. Both paths end in
 * createSession, which opens the session, adds the segment, sets the corporate-login flag and
 * emits on loginSuccessFlow. Failures arrive as string resource ids on errorFlow or go through
 * showError, and isLoading is true while an attempt runs.
 */
package com.alsaria.zap.corporatelogin

import androidx.lifecycle.SavedStateHandle
import com.alsaria.zap.utils.InputValidator
import androidx.lifecycle.viewModelScope
import com.dorvobex.mobile.R
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.MicrosoftIdentifyPlatformError
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.model.launchdarkly.CorporateLoginSettings
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.TwinTowersRepository
import com.alsaria.zap.repo.VariablesRepository
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import wg.AnalyticsEvents

class CorporateLoginViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val twinTowersRepo: TwinTowersRepository,
    private val variablesRepo: VariablesRepository,
    private val analyticManager: AnalyticManager,
    handle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * loginWithMicrosoft force-unwraps tenantId and clientId from these settings, so both must be
     * non-null before it is called.
     */
    private val settings: CorporateLoginSettings by handle.savedStateValue()

    private val username = MutableStateFlow("")
    private val password = MutableStateFlow("")

    private val loading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loading.asStateFlow()

    /**
     * Eager sharing keeps the value current even with no collector, starting at false. A
     * 6-character password keeps it false whatever the username is, and 7 characters or more
     * leaves the result to the email check.
     */
    val canSubmit: StateFlow<Boolean> = username.combine(password) { username, password ->
        InputValidator.isValidEmail(username) &&
            password.length >= 7
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        false,
    )

    /**
     * With no replay or buffer, an emit made while nothing collects is lost, so the screen must be
     * collecting before a login attempt ends.
     */
    private val errors = MutableSharedFlow<Int>()
    val errorFlow: SharedFlow<Int> = errors.asSharedFlow()

    private val loginSuccess = MutableSharedFlow<Unit>()
    val loginSuccessFlow: SharedFlow<Unit> = loginSuccess.asSharedFlow()

    init {
        // Runs once for each ViewModel instance, not on each recomposition or resubscription.
        analyticManager.trackEventModel(AnalyticsEvents.LoginScreen)
    }

    fun loginWithMicrosoft() {
        viewModelScope.launch {
            loading.value = true

            val result = accountRepo.authenticateMicrosoft(
                settings.tenantId!!,
                settings.clientId!!,
                settings.clientSecret,
                username.value,
                password.value,
            )
            // createSession runs inside the coroutine, so loading stays true until the session,
            // segment and flag steps finish.
            result.onSuccess {
                createSession(refreshToken = it.refreshToken)
            }

            result.onFailure {
                analyticManager.trackEventModel(AnalyticsEvents.LoginError(it))
                // Only Microsoft identity platform API errors are mapped by code. Code 50126 goes
                // through showError instead of errorFlow, and unlisted codes fall back to the
                // generic message.
                if (it is DomainError.ApiError && it.error is MicrosoftIdentifyPlatformError) {
                    when (it.errorCode) {
                        "50053" -> errors.emit(R.string.corporate_login_error_50053)
                        "50126" -> showError(DomainError.StringError(ViewError.ResourceError(R.string.corporate_login_error_50126)))
                        "65001" -> errors.emit(R.string.corporate_login_error_65001)
                        "65005" -> errors.emit(R.string.corporate_login_error_65005)
                        else -> {
                            errors.emit(R.string.corporate_login_error_others)
                        }
                    }
                } else {
                    showError(it)
                }
            }
            loading.value = false
        }
    }

    /**
     * Skips the Microsoft call and builds the session straight from a token obtained elsewhere.
     */
    fun submitAccessToken(accessToken: String) {
        viewModelScope.launch {
            setLoading(true)
            createSession(accessToken = accessToken)
            setLoading(false)
        }
    }

    // Creates a session from whichever token is given, then adds the segment and marks the login as done.
    private suspend fun createSession(
        accessToken: String? = null,
        refreshToken: String? = null,
    ) {
        try {
            // An access token wins when both are given. With neither, the IllegalStateException is
            // not a ServiceException, so the catch below does not handle it.
            val sessionResponse = accessToken?.let {
                twinTowersRepo.createSessionWithAccessToken(it)
            } ?: refreshToken?.let {
                twinTowersRepo.createSessionWithRefreshToken(it)
            } ?: throw IllegalStateException("Either token cannot be null")
            // Each step's failure is rethrown as ServiceException. A failed session therefore
            // skips addSegment, and the flag and success event happen only after both steps
            // succeed.
            sessionResponse.onFailure {
                throw ServiceException("createSession", it)
            }
            twinTowersRepo.addSegment().onFailure {
                throw ServiceException("addSegment", it)
            }
            variablesRepo.setCorporateLoggedIn(true)
            analyticManager.trackEventModel(AnalyticsEvents.LoginSuccess)
            loginSuccess.emit(Unit)
        } catch (e: ServiceException) {
            analyticManager.trackEventModel(AnalyticsEvents.LoginError(e.domainError, e.service))
            errors.emit(R.string.corporate_login_error_others)
        }
    }

    fun setUsername(input: String) {
        username.value = input
    }

    fun setPassword(input: String) {
        password.value = input
    }

    /**
     * Carries the failing step's label and the domain error together, so the catch block can
     * report both to analytics.
     */
    private class ServiceException(val service: String, val domainError: DomainError) : Exception(domainError.errorMessage)
}
