/*
 * Drives the OTP confirmation step of phone login. verifyOtp normalizes the number and checks the
 * code, then handleVerifyOtpResponse branches on the returned account state: it emits an event for
 * the screen, logs in with the phone and OTP tokens, or creates an account. Outcomes reach the UI
 * through two shared flows, one for login results and one for successful resends. The success and
 * failure of every repository call is also reported to the analytics manager. sendOtp requests a
 * fresh code and restarts the 60-second cooldown that getRemainingSeconds measures from
 * lastRequestTime.
 */
package com.alsaria.zap.auth.confirm

import android.os.Build
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.GuestModeManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.manager.Clock
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.manager.PhoneNumberNormalizerImpl
import account.AccountAuthWrapper
import app.featureflags.FeatureFlag
import prefs.AppSharedPreference
import app.login.OtpLoginConfirmState
import app.model.Account
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.AuthEvent
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.SessionVerifyOtpOutputDTO
import my.setel.client.model.accounts.SessionVerifyOtpOutputDTO.AccountStateEnum

/**
 * The account repository makes all the session and OTP calls, and every success or failure of
 * those calls is tracked through the analytics manager.
 */
class OtpLoginConfirmViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val preferenceManager: PreferenceManager,
    private val analyticManager: AnalyticManager,
    private val timeManager: Clock,
    private val appSharedPreference: AppSharedPreference,
    private val featureManager: FeatureManager,
    private val guestModeManager: GuestModeManager,
) : BaseViewModel() {

    /**
     * Registers a new account from the verified phone and OTP tokens, sending no email or name and
     * opting out of marketing; it is only reached from the CREATE_ACCOUNT branch when the
     * AutoCreateAccount flag is on.
     */
    private fun createAccount(
        phone: String,
        phoneToken: String,
        otpToken: String,
    ) {
        // Picks the identity sent with the request: the anonymous analytics id takes priority over
        // the guest id, and when neither applies the field is null.
        val distinctId: String? = when {
            analyticManager.isDistinctIdAnonymous() -> analyticManager.distinctId
            guestModeManager.isGuestUser() -> guestModeManager.getGuestId()
            else -> null
        }

        viewModelScope.launch {
            val result = accountRepository.createSessionWithOtp(
                phoneNumber = phone,
                email = null,
                optIntoReceiveMarketingFromZap = false,
                fullName = null,
                identityToken = phoneToken,
                code = otpToken,
                adjustParams = analyticManager.adjustParams,
                distinctId = distinctId,
            )
            // Loading is cleared before branching, so both success and failure leave it off.
            setLoading(false)
            when (result) {
                is Either.Value -> {
                    // The analytics identity is switched to the new account before the screen
                    // receives the success event.
                    handleLoginSuccess(result.value.account, result.value.distinctId)
                    _otpLoginEvents.emit(
                        OtpLoginConfirmState(
                            success = true,
                            accountState = result.value.state,
                            phone = phone,
                        ),
                    )
                }
                is Either.Failure -> {
                    // The failure is tracked as a registration form failure and then passed to the
                    // shared error handling.
                    emitPhoneError(result.error, phone)
                    handleError(result.error)
                }
            }
        }
    }

    /**
     * These shared flows are created without replay, so an event emitted while no collector is
     * active is not delivered later.
     */
    private val _voiceOtpEvents = MutableSharedFlow<Boolean>()
    /**
     * Carries the isVoice flag of each resend that succeeded.
     */
    val voiceOtpEvents: SharedFlow<Boolean> = _voiceOtpEvents.asSharedFlow()
    private val _otpLoginEvents = MutableSharedFlow<OtpLoginConfirmState>()
    val otpLoginEvents: SharedFlow<OtpLoginConfirmState> = _otpLoginEvents.asSharedFlow()
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()
    /**
     * Counts resend attempts, including failed ones, because sendOtp increments it before the
     * request is made.
     */
    private var resendCount = 0
    /**
     * Starts at construction time, so the cooldown runs from when this view model is created until
     * a successful resend resets it.
     */
    private var lastRequestTime = timeManager.getCurrentTimeMillis()

    private fun emitLoginFailure(phone: String, error: DomainError) =
        analyticManager.trackEventModel(AuthEvent.ConfirmOtpFailure(phone, error))

    /**
     * Records ResendOtpSuccess together with whether the code was requested by voice.
     */
    private fun emitOtpRequested(phone: String, isVoice: Boolean) =
        analyticManager.trackEventModel(AuthEvent.ResendOtpSuccess(phone, isVoice))

    /**
     * Records a RegistrationFormSubmitFailure with only the phone and error set; it is used when
     * account creation fails.
     */
    private fun emitPhoneError(error: DomainError, phone: String) {
        analyticManager.trackEventModel(AuthEvent.RegistrationFormSubmitFailure(phone, null, null, error))
    }

    private fun emitVoiceError(phone: String, error: DomainError, isVoice: Boolean) =
        analyticManager.trackEventModel(AuthEvent.ResendOtpFailure(phone, isVoice, error))

    private fun emitGenericError(error: DomainError) =
        analyticManager.trackEventModel(AuthEvent.LoginFailure(error))

    /**
     * Records ConfirmOtpSuccess once verifyPhoneOtp has accepted the code.
     */
    private fun emitOtpSent(phone: String) = analyticManager.trackEventModel(AuthEvent.ConfirmOtpSuccess(phone))

    /**
     * Completes account creation. It leaves guest mode, switches the analytics user to the new
     * account using the distinct id from the creation response, and records a registration success
     * with the account's phone, name and email.
     */
    private fun handleLoginSuccess(account: Account, distinctId: String) {
        guestModeManager.disableGuestMode()

        analyticManager.switchUser(
            userId = account.accountId,
            userName = account.name,
            userEmail = account.email,
            userPhone = account.phone,
            distinctId = distinctId,
        )
        analyticManager.trackEventModel(
            AuthEvent.RegistrationFormSubmitSuccess(
                phone = account.phone,
                accountName = account.name,
                email = account.email,
            ),
        )
    }

    /**
     * Leaves guest mode before identifying the user, then records the login event and updates two
     * people properties.
     */
    private fun trackLogin(accountLoginData: AccountAuthWrapper) {
        guestModeManager.disableGuestMode()

        val account = accountLoginData.account
        // Unlike account creation, this identifies a returning user (no alias of the anonymous id),
        // and it uses the distinct id from the login response.
        analyticManager.login(
            userId = account.accountId,
            userName = account.name,
            userEmail = account.email,
            userPhone = account.phone,
            distinctId = accountLoginData.distinctId,
        )
        analyticManager.trackEventModel(AuthEvent.LoginSuccess)
        // Stores today's date, formatted by DateUtils2, as the latest login, and the next line
        // increments the login count.
        analyticManager.trackPeopleEvent(EventParam.PEOPLE_LOGIN_LATEST, DateUtils2.formatDate(Date()))
        analyticManager.incrementPeopleProperty(EventParam.PEOPLE_LOGIN_COUNT)
    }

    fun getResendCountValue(): Int = resendCount

    /**
     * This is public so callers can restart the cooldown from a given time; sendOtp calls it after
     * each successful resend.
     */
    fun setLastRequestTime(time: Long) {
        lastRequestTime = time
    }

    // Seconds left of the 60-second resend cooldown since the last OTP request
    fun getRemainingSeconds(): Int {
        // For example, a request made 15,400 ms ago gives an elapsed value of 15 and leaves 45
        // seconds. At 60 seconds or more, or when elapsed is negative, the result is 0.
        val elapsed = ((timeManager.getCurrentTimeMillis() - lastRequestTime) / 1000).toInt()
        return if (elapsed in 0..59) 60 - elapsed else 0
    }

    fun sendOtp(phone: String, isVoice: Boolean = false) {
        // The count is incremented synchronously, before the coroutine starts, so
        // getResendCountValue already reflects the attempt while the request is in flight.
        resendCount++
        viewModelScope.launch {
            setLoading(true)
            // The request is always sent as a resend; the cooldown restarts and voiceOtpEvents
            // fires only on success.
            when (val result = accountRepository.sendPhoneOtp(phone, isVoice, isResend = true)) {
                is Either.Value -> {
                    emitOtpRequested(phone, isVoice)
                    setLastRequestTime(timeManager.getCurrentTimeMillis())
                    _voiceOtpEvents.emit(isVoice)
                }
                is Either.Failure -> {
                    emitVoiceError(phone, result.error, isVoice)
                    handleError(result.error)
                }
            }
            // This runs after either branch, so loading is cleared whether the resend succeeded or
            // failed.
            setLoading(false)
        }
    }

    private fun handleVerifyOtpResponse(phone: String, dto: SessionVerifyOtpOutputDTO) {
        // The phone hint and OS SDK level are saved on every successful verification, before the
        // account state is examined.
        preferenceManager.putAsString("KEY_PHONE_HINT", phone)
        appSharedPreference.setLoggedInOsVersion(Build.VERSION.SDK_INT)

        // States other than the four handled here get no event and no follow-up call.
        when (dto.accountState) {
            AccountStateEnum.WALLET_LINKED,
            AccountStateEnum.WALLET_NOT_REGISTERED,
            AccountStateEnum.SET_PROMO_CODE,
            -> {
                val approval = dto.approval
                // When approval is required, no login is attempted here; the full response goes to
                // the screen inside the event, and phoneToken must be non-null because !! throws
                // otherwise.
                if (approval?.required == true) {
                    setLoading(false)
                    viewModelScope.launch {
                        _otpLoginEvents.emit(
                            OtpLoginConfirmState(
                                success = true,
                                accountState = dto.accountState,
                                phone = phone,
                                phoneToken = dto.phoneToken!!,
                                otpToken = dto.otpToken,
                                data = dto,
                            ),
                        )
                    }
                } else {
                    // When no approval is required (approval is null or required is not true), the
                    // user is logged in straight away with the tokens.
                    loginWithPhoneToken(phone, dto, dto.accountState)
                }
            }
            AccountStateEnum.CREATE_ACCOUNT -> {
                // With the flag on, the account is created directly; otherwise the tokens are
                // handed to the screen in an event that carries no data.
                if (featureManager.isEnabled(FeatureFlag.AutoCreateAccount)) {
                    createAccount(
                        phone = phone,
                        phoneToken = dto.phoneToken!!,
                        otpToken = dto.otpToken,
                    )
                } else {
                    setLoading(false)
                    viewModelScope.launch {
                        _otpLoginEvents.emit(
                            OtpLoginConfirmState(
                                success = true,
                                accountState = dto.accountState,
                                phone = phone,
                                phoneToken = dto.phoneToken!!,
                                otpToken = dto.otpToken,
                            ),
                        )
                    }
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    fun verifyOtp(phone: String, otpPin: String) {
        // The normalized number shadows the parameter and is used for the request, the analytics
        // events and the emitted states alike.
        val phone = PhoneNumberNormalizerImpl().normalizePhoneNumber(phone)
        viewModelScope.launch {
            setLoading(true)
            when (
                val result = accountRepository.verifyPhoneOtp(
                    phone = phone,
                    otp = otpPin,
                )
            ) {
                is Either.Value -> {
                    // Loading stays on here; clearing it is left to the branches in
                    // handleVerifyOtpResponse and the calls they start.
                    emitOtpSent(phone)

                    handleVerifyOtpResponse(phone, result.value)
                }
                is Either.Failure -> {
                    // A rejected code is tracked and handled, then reported to the screen as
                    // success = false with only the phone set.
                    emitLoginFailure(phone, result.error)
                    handleError(result.error)
                    setLoading(false)
                    _otpLoginEvents.emit(
                        OtpLoginConfirmState(
                            success = false,
                            phone = phone,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Exchanges the phone and OTP tokens for a session, and data.phoneToken must be non-null. It
     * is public and is also called from handleVerifyOtpResponse when no approval is needed.
     */
    fun loginWithPhoneToken(
        phone: String,
        data: SessionVerifyOtpOutputDTO,
        accountState: AccountStateEnum,
    ) {
        viewModelScope.launch {
            when (
                val result =
                    accountRepository.loginWithToken(
                        phone = phone,
                        phoneToken = data.phoneToken!!,
                        otpToken = data.otpToken,
                    )
            ) {
                is Either.Value -> {
                    trackLogin(result.value)
                    // Only the three wallet-related states produce a success event after login,
                    // and accountState is the caller's argument rather than a value re-read from
                    // data.
                    when (accountState) {
                        AccountStateEnum.WALLET_LINKED,
                        AccountStateEnum.WALLET_NOT_REGISTERED,
                        AccountStateEnum.SET_PROMO_CODE,
                        -> _otpLoginEvents.emit(
                            OtpLoginConfirmState(
                                success = true,
                                accountState = accountState,
                                phone = phone,
                            ),
                        )
                        else -> {
                            // do nothing
                        }
                    }
                }
                is Either.Failure -> {
                    // The failure is reported as a generic login failure, not as an OTP failure.
                    emitGenericError(result.error)
                    setLoading(false)
                    handleError(result.error)
                }
            }
        }
    }

    override fun onCleared() {
        _loading.value = true
        super.onCleared()
    }
}
