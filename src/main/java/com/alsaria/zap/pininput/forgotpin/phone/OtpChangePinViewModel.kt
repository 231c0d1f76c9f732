/*
 * Drives an OTP entry screen for changing a PIN: it holds the typed code, verifies it through
 * AccountRepository once six characters arrive, resends the code by SMS or voice call, and runs a
 * sixty-second countdown. The phone number read from the saved state handle is used by both
 * repository calls. Successful resends clear the pin and restart the countdown, while failures
 * from either call go to handleError.
 */
package com.alsaria.zap.pininput.forgotpin.phone

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import my.setel.client.model.accounts.VerifyOtpOutputDTO
import base.BaseViewModel

class OtpChangePinViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    handle: SavedStateHandle,
) : BaseViewModel() {

    private val phone: String by handle.savedStateValue()

    private val mutablePin = MutableStateFlow("")
    val pin: StateFlow<String> = mutablePin.asStateFlow()

    /**
     * Carries true after a voice-call resend and false after an SMS resend; with no replay, an
     * event emitted while nothing collects is dropped.
     */
    private val mutableResendRequested = MutableSharedFlow<Boolean>()
    val resendRequested: SharedFlow<Boolean> = mutableResendRequested.asSharedFlow()

    private val mutableVerifyResult = MutableSharedFlow<VerifyOtpOutputDTO>()
    val verifyResult: SharedFlow<VerifyOtpOutputDTO> = mutableVerifyResult.asSharedFlow()

    private val mutableCountdown = MutableStateFlow(COUNTDOWN_SECONDS)
    val countdown: StateFlow<Int> = mutableCountdown.asStateFlow()

    /**
     * Kept so restartCountdown can cancel a running countdown before starting a new one, leaving
     * only one ticker writing to countdown.
     */
    private var countdownJob: Job? = null

    init {
        restartCountdown()
    }

    fun clearPin() {
        mutablePin.value = ""
    }

    fun requestVoiceOtp() = resendOtp(voiceCall = true)

    fun requestSmsOtp() = resendOtp(voiceCall = false)

    /**
     * The new text is published first; "0" is then reset to empty, and six or more characters
     * trigger verifyOtp, so typing "123456" sends that code.
     */
    fun onPinChanged(pin: String) {
        mutablePin.value = pin

        when {
            pin == "0" -> { clearPin() }
            pin.length >= PIN_LENGTH -> { verifyOtp(pin) }
            else -> Unit
        }
    }

    private fun resendOtp(voiceCall: Boolean) {
        viewModelScope.launch {
            setLoading(true)

            val result = accountRepository.sendOtp(phone = phone, isVoice = voiceCall, isResend = true)
            if (result is Either.Value) {
                mutableResendRequested.emit(voiceCall)
                clearPin()
                restartCountdown()
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }

            setLoading(false)
        }
    }

    private fun restartCountdown() {
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            // Writes 61 values, 60 down to 0, one per second, so the count reaches 0 after 60
            // seconds.
            for (remaining in COUNTDOWN_SECONDS downTo 0) {
                mutableCountdown.value = remaining
                delay(1.seconds)
            }
        }
    }

    private fun verifyOtp(pin: String) {
        viewModelScope.launch {
            setLoading(true)

            val result = accountRepository.verifyOtp(phone, pin)
            if (result is Either.Value) {
                mutableVerifyResult.emit(result.value)
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }

            setLoading(false)
        }
    }

    companion object {
        /**
         * Code length at which onPinChanged starts verification.
         */
        const val PIN_LENGTH = 6
        const val COUNTDOWN_SECONDS = 60
    }
}
