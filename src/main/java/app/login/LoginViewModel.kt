/*
 * Drives phone-number login by one-time code. verifyOtp sends the entered code to
 * AccountRepository, and handleAccountState then routes the verified account state in one of three
 * ways: a token login through handleSessionState, immediate session creation through
 * startLoginWithToken, or an emission to results so the screen can continue on its own. The screen
 * observes three shared flows, loadingState, results and otpLimit, and loading is toggled through
 * setLoading. requestOtp resends codes and resets lastOtpSentAt, which secondsUntilResend reads to
 * count down a 60-second wait. Every success and failure path records an analytics event.
 */
package app.login

import android.os.Build
import account.AccountAuthWrapper
import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlag
import app.model.Account
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.events.AuthEvent
import com.alsaria.zap.manager.Clock
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.GuestModeManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.launchdarkly.OtpMaintenanceBannerSettings
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.InputValidator
import com.alsaria.zap.utils.DateUtils2.formatIsoDateTime
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.SessionVerifyOtpOutputDTO
import my.setel.client.model.accounts.SessionVerifyOtpOutputDTO.AccountStateEnum
import prefs.AppSharedPreference

class LoginViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val preferenceManager: PreferenceManager,
    private val analyticManager: AnalyticManager,
    private val timeManager: Clock,
    private val appSharedPreference: AppSharedPreference,
    private val featureManager: FeatureManager,
    private val guestModeManager: GuestModeManager
) : BaseViewModel() {

    /**
     * Seeded at construction, so the resend countdown starts as if a code had just been sent when
     * this view model was created. setLastOtpSentAt moves it later.
     */
    private var lastOtpSentAt: Long = timeManager.getCurrentTimeMillis()

    // Phone number verification state
    private val _loadingState = MutableSharedFlow<Boolean>()
    /**
     * Despite its name, this emits the isVoice flag after a successful resend, not a loading
     * value.
     */
    val loadingState = _loadingState.asSharedFlow()
    private val _results = MutableSharedFlow<OtpLoginConfirmState>()
    /**
     * Carries the outcome of each verification or login step. Emissions made while nobody is
     * collecting are dropped, because the flow has no replay.
     */
    val results = _results.asSharedFlow()
    private val _otpLimit = MutableSharedFlow<Unit>()
    /**
     * Fires only when token login fails with one specific API error code, in place of the generic
     * error handling.
     */
    val otpLimit = _otpLimit.asSharedFlow()

    /**
     * Goes up on every requestOtp call before the network result is known, so failed resends are
     * counted too.
     */
    var resendCount = 0
        private set

    val secondsUntilResend: Int
        get() {
            // Example: the code was sent at 10_000 ms and now is 25_500 ms, so 15 seconds have
            // passed and 45 is returned. A negative difference, as when the clock moves backwards,
            // or one of 60 seconds or more, yields 0.
            val secondsSinceOtpSent = ((timeManager.getCurrentTimeMillis().minus(lastOtpSentAt)) / 1000).toInt()
            val waitTime = 60
            return if (secondsSinceOtpSent in 0 until waitTime) waitTime - secondsSinceOtpSent else 0
        }

    /**
     * Collection starts at once in viewModelScope. Until the feature flag delivers a value,
     * readers see a default settings object rather than null. Null can still arrive later, since
     * the fallback passed to observeValue is null.
     */
    val maintenanceBanner: StateFlow<OtpMaintenanceBannerSettings?> =
        featureManager.observeValue(
            featureFlag = FeatureFlag.APP_EXPERIENCE_SMS_OTP_MAINTENANCE_BANNER,
            fallback = null,
            javaClazz = OtpMaintenanceBannerSettings::class.java
        ).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = OtpMaintenanceBannerSettings()
        )

    /**
     * Also called by requestOtp after a successful resend, which restarts the countdown.
     */
    fun setLastOtpSentAt(time: Long) {
        lastOtpSentAt = time
    }

    /**
     * Verify the OTP entered for the given phone number
     */
    fun verifyOtp(phone: String, otpPin: String) {
        // The formatted number is reused for the request, the analytics events and every emitted
        // state.
        val formattedPhone = InputValidator.formatPhone(phone)
        viewModelScope.launch {
            setLoading(true)
            // On success, loading stays on, and the branch chosen in handleAccountState or its
            // follow-up coroutines clears it. On failure, loading is cleared here and
            // success=false is emitted.
            accountRepo.verifyPhoneOtp(formattedPhone, otpPin).fold(
                {
                    trackOtpSent(formattedPhone)
                    handleAccountState(formattedPhone, it)
                },
                {
                    trackOtpSendError(formattedPhone, it)
                    handleError(it)
                    setLoading(false)
                    _results.emit(
                        OtpLoginConfirmState(
                            success = false,
                            phone = formattedPhone
                        )
                    )
                }
            )
        }
    }

    /**
     * Stores the phone hint and the device SDK level before branching, so both are saved for every
     * verified account state.
     */
    private fun handleAccountState(phone: String, dto: SessionVerifyOtpOutputDTO) {
        preferenceManager.putAsString("KEY_PHONE_HINT", phone)
        appSharedPreference.setLoggedInOsVersion(Build.VERSION.SDK_INT)
        when (dto.accountState) {
            AccountStateEnum.WALLET_LINKED,
            AccountStateEnum.WALLET_NOT_REGISTERED,
            AccountStateEnum.SET_PROMO_CODE,
            AccountStateEnum.CREATING_WALLET -> {
                // If app approval is required, emit state and pass the raw dto along.
                if (dto.approval?.required == true) {
                    setLoading(false)
                    viewModelScope.launch {
                        _results.emit(
                            OtpLoginConfirmState(
                                success = true,
                                accountState = dto.accountState,
                                phone = phone,
                                phoneToken = dto.phoneToken!!,
                                otpToken = dto.otpToken,
                                data = dto,
                            )
                        )
                    }
                    return
                }
                // Create new session
                handleSessionState(phone, dto, dto.accountState)
            }

            AccountStateEnum.CREATE_ACCOUNT -> {
                // New account
                val allowSkipRegistration = featureManager.getBoolean(FeatureFlag.APP_EXPERIENCE_REGISTRATION_OPTIONAL_NAME_EMAIL)
                if (allowSkipRegistration) {
                    startLoginWithToken(phone = phone, phoneToken = dto.phoneToken!!, otpToken = dto.otpToken)
                } else {
                    setLoading(false)
                    viewModelScope.launch {
                        _results.emit(
                            OtpLoginConfirmState(
                                success = true,
                                accountState = dto.accountState,
                                phone = phone,
                                phoneToken = dto.phoneToken!!,
                                otpToken = dto.otpToken
                            )
                        )
                    }
                }

            }
        }
    }

    /**
     * Logs in with the phone and OTP tokens. On success it records login analytics and clears
     * loading. It emits a result only for the four wallet states, which are the only ones
     * handleAccountState passes in.
     */
    fun handleSessionState(
        phone: String,
        data: SessionVerifyOtpOutputDTO,
        accountState: AccountStateEnum,
    ) {
        viewModelScope.launch {
            accountRepo.loginWithToken(phone = phone, phoneToken = data.phoneToken!!, otpToken = data.otpToken).fold(
                {
                    onLoginComplete(it)
                    setLoading(false)
                    when (accountState) {
                        AccountStateEnum.WALLET_LINKED,
                        AccountStateEnum.WALLET_NOT_REGISTERED,
                        AccountStateEnum.SET_PROMO_CODE,
                        AccountStateEnum.CREATING_WALLET -> {
                            _results.emit(
                                OtpLoginConfirmState(
                                    success = true,
                                    accountState = accountState,
                                    phone = phone,
                                )
                            )
                        }

                        else -> {}
                    }
                },
                {
                    // This API error code is sent to otpLimit instead of handleError. Both paths
                    // then track the failure and clear loading.
                    if (it is DomainError.ApiError<*> && it.errorCode == "9106058") {
                        _otpLimit.emit(Unit)
                    } else {
                        handleError(it)
                    }
                    trackSessionError(it)
                    setLoading(false)
                },
            )
        }
    }

    /**
     * Create session after otp is confirmed for new phone user
     */
    private fun startLoginWithToken(phone: String, phoneToken: String, otpToken: String) {
        // The anonymous analytics id takes precedence over a guest id. If neither applies, null is
        // sent.
        val distinctId = when {
            analyticManager.isDistinctIdAnonymous() -> analyticManager.distinctId
            guestModeManager.isGuestUser() -> guestModeManager.getGuestId()
            else -> null
        }
        viewModelScope.launch {
            val result = accountRepo.createSessionWithOtp(
                phoneNumber = phone,
                email = null,
                optIntoReceiveMarketingFromZap = false,
                fullName = null,
                identityToken = phoneToken,
                code = otpToken,
                adjustParams = analyticManager.adjustParams,
                distinctId = distinctId,
            )
            // Loading is cleared before the result is examined, so it ends up off on both paths. A
            // failure emits nothing to results.
            setLoading(false)
            result.fold(
                onSuccess = {
                    onLoginSuccess(it.account, it.distinctId)
                    _results.emit(
                        OtpLoginConfirmState(
                            success = true,
                            accountState = it.state,
                            phone = phone
                        )
                    )
                },
                onFailure = {
                    trackVerifyError(it, phone)
                    handleError(it)
                }
            )
        }
    }

    /**
     * Call/Send SMS for given phone number
     */
    fun requestOtp(phone: String, isVoice: Boolean = false) {
        // The counter changes right away, before the coroutine starts.
        resendCount += 1
        viewModelScope.launch {
            setLoading(true)

            // Every request made here is flagged as a resend, whether it goes by SMS or by voice
            // call.
            accountRepo.sendPhoneOtp(phone, isVoice = isVoice, isResend = true).fold(
                onSuccess = {
                    trackOtpRequested(phone, isVoice)
                    setLastOtpSentAt(timeManager.getCurrentTimeMillis())
                    _loadingState.emit(isVoice)
                },
                onFailure = {
                    trackCallError(phone, it, isVoice)
                    handleError(it)
                },
            )
            // Runs after either branch of the fold, so loading is always turned off once the
            // request finishes.
            setLoading(false)
        }
    }

    // Tracking methods
    private fun trackOtpSendError(phone: String, error: DomainError) {
        val event = AuthEvent.ConfirmOtpFailure(phone, error)
        analyticManager.trackEventModel(event)
    }

    private fun trackOtpSent(phone: String) {
        val event = AuthEvent.ConfirmOtpSuccess(phone)
        analyticManager.trackEventModel(event)
    }

    /** Call this when creating a session for a new user fails */
    private fun trackVerifyError(error: DomainError, phone: String) {
        // Name and email are passed as null because this path creates the account without them.
        val event = AuthEvent.RegistrationFormSubmitFailure(phone, null, null, error)
        analyticManager.trackEventModel(event)
    }

    /**
     * Used after creating a new account. It identifies the user with switchUser, while
     * onLoginComplete uses login for existing accounts.
     */
    private fun onLoginSuccess(account: Account, distinctId: String) {
        guestModeManager.disableGuestMode()
        analyticManager.switchUser(account.accountId, account.name, account.email, account.phone, distinctId)
        analyticManager.trackEventModel(
            AuthEvent.RegistrationFormSubmitSuccess(
                phone = account.phone,
                accountName = account.name,
                email = account.email
            )
        )
    }

    /** Call this when logging in with the token fails */
    private fun trackSessionError(error: DomainError) {
        val event = AuthEvent.LoginFailure(error)
        analyticManager.trackEventModel(event)
    }

    /**
     * Besides identifying the user, it stamps the latest login time in ISO form and increments the
     * login count on the analytics profile.
     */
    private fun onLoginComplete(data: AccountAuthWrapper) {
        guestModeManager.disableGuestMode()
        val account = data.account
        analyticManager.login(account.accountId, account.name, account.email, account.phone, data.distinctId)
        analyticManager.trackEventModel(AuthEvent.LoginSuccess)
        analyticManager.trackPeopleEvent(EventParam.PEOPLE_LOGIN_LATEST, formatIsoDateTime(Date()))
        analyticManager.incrementPeopleProperty(EventParam.PEOPLE_LOGIN_COUNT)
    }

    /** Call this when an otp resend request fails */
    private fun trackCallError(phone: String, error: DomainError, isVoice: Boolean) {
        val event = AuthEvent.ResendOtpFailure(phone, isVoice, error)
        analyticManager.trackEventModel(event)
    }

    /** Call this on otp request success */
    private fun trackOtpRequested(phone: String, isVoice: Boolean) = analyticManager.trackEventModel(
        AuthEvent.ResendOtpSuccess(phone, isVoice)
    )
}
