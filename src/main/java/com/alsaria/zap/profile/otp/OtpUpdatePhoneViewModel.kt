/*
 * Drives a phone OTP screen: it holds the entered pin, verifies it against the phone read from
 * saved state, and lets the user request a new code by SMS or voice. A 60-second countdown starts
 * at construction and restarts after each successful resend. Verification results, resend results
 * and lockout are sent out as one-shot shared flows, while the pin and countdown are state flows.
 * Loading is switched on around each repository call.
 */
package com.alsaria.zap.profile.otp

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.VerifyOtpOutputDTO
import base.BaseViewModel

class OtpUpdatePhoneViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    handle: SavedStateHandle,
) : BaseViewModel() {
    private val phone: String by handle.savedStateValue()
    /**
     * Counts only failures with error code "0303003" and is not reset here, so the lockout event
     * fires on the third such failure and again on each later one.
     */
    private var failedAttempts = 0
    private val pinState = MutableStateFlow("")
    val pinFlow = pinState.asStateFlow()
    private val otpRequestResults = MutableSharedFlow<Boolean>()
    val otpRequestResultsFlow = otpRequestResults.asSharedFlow()
    private val verifyResults = MutableSharedFlow<VerifyOtpOutputDTO>()
    val verifyResultsFlow = verifyResults.asSharedFlow()
    private val lockedEvents = MutableSharedFlow<Unit>()
    val lockedEventsFlow = lockedEvents.asSharedFlow()
    private val countdownState = MutableStateFlow(60)
    val countdownFlow = countdownState.asStateFlow()

    private var countdownJob: Job? = null

    init {
        startCountdown()
    }

    /**
     * Cancelling the previous job first stops two loops from writing countdownState at once; the
     * loop sets 61 values, 60 down to 0, one second apart.
     */
    private fun startCountdown() {
        // Cancel any existing countdown
        countdownJob?.cancel()

        // Start new countdown
        countdownJob = viewModelScope.launch {
            for (timeLeft in 60 downTo 0) {
                countdownState.value = timeLeft
                delay(1.seconds)
            }
        }
    }

    fun onPinChanged(pin: String) {
        pinState.value = pin

        when {
            // A pin of exactly "0" clears the field instead of being verified.
            pin == "0" -> clearPin()
            // Verification starts at 6 or more characters, so each further change past six
            // launches another verify call.
            pin.length >= 6 ->
                verifyPin(pin)
        }
    }

    fun clearPin() {
        pinState.value = ""
    }

    private fun verifyPin(otpPin: String) {
        viewModelScope.launch {
            setLoading(true)
            val result = accountRepo.verifyOtp(phone, otpPin)
            when {
                result is Either.Value -> {
                    verifyResults.emit(result.value)
                }
            }
            when {
                result is Either.Failure && result.error.errorCode == "0303003" -> {
                    failedAttempts++
                    if (failedAttempts >= 3) {
                        lockedEvents.emit(Unit)
                    }
                }
            }
            // A failure goes to handleError even when it was also counted toward lockout above.
            when (result) {
                is Either.Failure -> handleError(result.error)
                else -> {}
            }
            setLoading(false)
        }
    }

    private fun requestOtp(isVoice: Boolean) {
        viewModelScope.launch {
            setLoading(true)
            val result = accountRepo.sendOtp(phone, isVoice, true)
            when {
                result is Either.Value -> {
                    // Emits which channel was used, true for voice and false for SMS; the pin is
                    // cleared and the countdown restarted only on success.
                    otpRequestResults.emit(isVoice)
                    clearPin()
                    startCountdown() // Restart the countdown timer
                }
            }
            when (result) {
                is Either.Failure -> handleError(result.error)
                else -> {}
            }
            setLoading(false)
        }
    }

    fun requestVoiceOtp() = requestOtp(true)
    fun requestSmsOtp() = requestOtp(false)
}
