/*
 * Runs the one-time-password step of a mobile-number change, using the phone and NRIC held in
 * saved state. A 60-second countdown starts when the view model is created and restarts after each
 * successful SMS or voice resend. Pin input is verified once it reaches six characters. Submitting
 * the number change is a separate public call. Each repository call sets loading on before it and
 * off after it. Failures are tracked as change-phone-number errors on screen "otp", and results go
 * out through one-shot shared flows.
 */
package com.alsaria.zap.profile.otp

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.AccountEvent
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.ChangeMobileNumberDto

class OtpViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val analyticManager: AnalyticManager,
    handle: SavedStateHandle,
) : BaseViewModel() {

    private val phone: String by handle.savedStateValue()
    private val nric: String by handle.savedStateValue()

    /**
     * Read fresh on each access, so analytics events carry a null userId whenever the badge state
     * is null.
     */
    private val accountId: String? get() = accountRepo.badgeState.value?.accountId

    /**
     * Kept so a resend can cancel the running timer; otherwise two loops would both write
     * _countdown.
     */
    private var countdownJob: Job? = null

    private val _pin = MutableStateFlow("")
    val pin: StateFlow<String> = _pin.asStateFlow()

    /**
     * Without replay or buffer, an emit while nothing collects is dropped, so these results reach
     * only screens already collecting.
     */
    private val _otpSent = MutableSharedFlow<Boolean>()
    val otpSent: SharedFlow<Boolean> = _otpSent.asSharedFlow()

    private val _otpVerified = MutableSharedFlow<Boolean>()
    val otpVerified: SharedFlow<Boolean> = _otpVerified.asSharedFlow()

    private val _countdown = MutableStateFlow(60)
    val countdown: StateFlow<Int> = _countdown.asStateFlow()

    private val _numberChanged = MutableSharedFlow<Boolean>()
    val numberChanged: SharedFlow<Boolean> = _numberChanged.asSharedFlow()

    init {
        startCountdown()
    }

    fun requestVoiceOtp() = sendOtp(true)
    fun requestSmsOtp() = sendOtp(false)

    private fun sendOtp(isVoice: Boolean) {
        viewModelScope.launch {
            setLoading(true)
            // Both resend buttons pass isResend = true; only the channel differs.
            when (val result = accountRepo.sendOtp(phone = phone, isVoice = isVoice, isResend = true)) {
                is Either.Value -> {
                    _otpSent.emit(isVoice)
                    // Old digits are cleared so they are not checked against the newly sent code.
                    clearPin()
                    startCountdown()
                }
                is Either.Failure -> {
                    analyticManager.trackEventModel(
                        AccountEvent.AccountChangePhoneNumberError(
                            userId = accountId,
                            errorMessage = result.error.errorMessage,
                            screenName = "otp",
                        )
                    )
                    handleError(result.error)
                }
            }
            setLoading(false)
        }
    }

    fun onPinEntered(newPin: String) {
        // The raw input is stored first, so a "0" is briefly visible in pin before being reset.
        _pin.value = newPin
        // A pin of "0" clears the input
        if (newPin == "0") {
            clearPin()
            return
        }
        // For example, "12345" does nothing and "123456" starts verification; every further entry
        // of six or more characters launches another verification.
        if (newPin.length >= 6) {
            verifyOtp(newPin)
        }
    }

    private fun verifyOtp(pinCode: String) {
        viewModelScope.launch {
            setLoading(true)
            when (val result = accountRepo.verifyOtp(phone, pinCode)) {
                is Either.Value -> _otpVerified.emit(true)
                is Either.Failure -> {
                    analyticManager.trackEventModel(
                        AccountEvent.AccountChangePhoneNumberError(
                            userId = accountId,
                            errorMessage = result.error.errorMessage,
                            screenName = "otp",
                        )
                    )
                    // The false result is emitted before handleError runs, the reverse of the
                    // order used in submitNumberChange.
                    _otpVerified.emit(false)
                    handleError(result.error)
                }
            }
            setLoading(false)
        }
    }

    fun submitNumberChange() {
        viewModelScope.launch {
            setLoading(true)
            when (val result = accountRepo.changeMobileNumber(ChangeMobileNumberDto(phone, nric))) {
                is Either.Value -> {
                    // The analytics profile gets the new phone before success is emitted to
                    // observers.
                    updatePhone(phone)
                    _numberChanged.emit(true)
                }
                is Either.Failure -> {
                    analyticManager.trackEventModel(
                        AccountEvent.AccountChangePhoneNumberError(
                            userId = accountId,
                            errorMessage = result.error.errorMessage,
                            screenName = "otp",
                        )
                    )
                    handleError(result.error)
                    _numberChanged.emit(false)
                }
            }
            setLoading(false)
        }
    }

    fun clearPin() {
        _pin.value = ""
    }

    private fun startCountdown() {
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            // This emits 61 values, 60 down to 0, with one second after each, so it finishes after
            // about 61 s and leaves 0 in place.
            for (i in 60 downTo 0) {
                _countdown.value = i
                delay(1.seconds)
            }
        }
    }

    /**
     * This copies the account's id, name and email from observeAccountState and replaces only the
     * phone in the analytics profile.
     */
    private suspend fun updatePhone(mobileNumber: String?) {
        if (mobileNumber != null) {
            val account = accountRepo.observeAccountState()
            analyticManager.updateUserProfile(
                userId = account.accountId,
                userName = account.name,
                userEmail = account.email,
                userPhone = mobileNumber,
            )
        }
    }
}
