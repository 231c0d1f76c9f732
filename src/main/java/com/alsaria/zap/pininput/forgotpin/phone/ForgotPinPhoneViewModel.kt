/*
 * Runs the code-entry step of PIN recovery for a phone number. Input reaches pinState through
 * onPinEntered; a value of six or more characters goes to AccountRepository.verifyOtp, and a
 * success is published on verified. On a successful resend, requestOtp announces the channel on
 * otpSent, empties the input and restarts the countdown that init first starts.
 */
package com.alsaria.zap.pininput.forgotpin.phone

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.savedStateValue
import dagger.hilt.android.lifecycle.HiltViewModel
import base.BaseViewModel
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
import my.setel.client.model.accounts.VerifyOtpOutputDTO

@HiltViewModel
class ForgotPinPhoneViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    private val phone by savedStateHandle.savedStateValue<String>()
    private val pinState = MutableStateFlow("")
    val pinFlow = pinState.asStateFlow()

    /**
     * Neither event flow replays, so values emitted while nothing collects are dropped; true means
     * voice, false means SMS.
     */
    private val otpSentEvents = MutableSharedFlow<Boolean>()
    val otpSent = otpSentEvents.asSharedFlow()

    private val verifiedEvents = MutableSharedFlow<VerifyOtpOutputDTO>()
    val verified = verifiedEvents.asSharedFlow()

    private val countdownState = MutableStateFlow(60)
    val countdownFlow = countdownState.asStateFlow()
    private var countdownJob: Job? = null

    init {
        startCountdown()
    }

    fun getAccountPhone(): String? = accountRepository.badgeState.value?.accountId

    /**
     * The value is stored before the checks, so "0" appears briefly and is then cleared; "123456"
     * or anything longer starts verification.
     */
    fun onPinEntered(pin: String) {
        pinState.value = pin
        when {
            pin == "0" -> clearPin()
            pin.length >= 6 -> verifyOtp(pin)
        }
    }

    fun requestVoiceOtp() {
        requestOtp(true)
    }

    fun requestSmsOtp() {
        requestOtp(false)
    }

    fun clearPin() {
        pinState.value = ""
    }

    // Counts down from 60 to 0, one step per second
    private fun startCountdown() {
        // Cancelling first keeps a single countdown running, so a resend restarts from 60 instead
        // of two loops writing the same state.
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            with(countdownState) {
                // The range is inclusive: 61 values, with 0 published after about 60 seconds and
                // held until the next restart.
                for (i in 60 downTo 0) {
                    value = i
                    delay(1.seconds)
                }
            }
        }
    }

    private fun verifyOtp(otpPin: String) {
        viewModelScope.launch {
            setLoading(true)
            when (val result = accountRepository.verifyOtp(phone, otpPin)) {
                is Either.Value -> verifiedEvents.emit(result.value)
                is Either.Failure -> handleError(result.error)
            }

            // Because emit waits for active collectors, loading stays on until they have received
            // the result.
            setLoading(false)
        }
    }

    private fun requestOtp(isVoice: Boolean) {
        viewModelScope.launch {
            setLoading(true)
            when (val result = accountRepository.sendOtp(phone, isVoice, true)) {
                is Either.Value -> {
                    otpSentEvents.emit(isVoice)
                    clearPin()
                    startCountdown()
                }
                is Either.Failure -> {
                    handleError(result.error)
                }
            }
            setLoading(false)
        }
    }
}
