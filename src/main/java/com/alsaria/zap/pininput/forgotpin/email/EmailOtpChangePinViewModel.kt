/*
 * Runs the email one-time-code step of changing a PIN. On creation it starts a 60-second
 * countdown, published through countdown. It verifies a submitted code and resends codes through
 * AccountRepository. Outcomes go out as one-shot SharedFlow events (otpError, success,
 * verifiedSession), with loading state and failures passed to setLoading and handleError. The
 * stored email is only used for masking, while submitOtp and resendOtp take the address as a
 * parameter.
 */
package com.alsaria.zap.pininput.forgotpin.email

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.savedStateValue
import com.alsaria.zap.utils.tickerFlow
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.accounts.SessionVerifyOtpOutputDTO

class EmailOtpChangePinViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    handle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Holds the running ticker so that a restart or onCleared can cancel it, which keeps one
     * countdown active at a time.
     */
    private var timerJob: Job? = null

    private var email: String by handle.savedStateValue()

    /**
     * Null until the first tick, then the seconds remaining.
     */
    private val _countdown = MutableStateFlow<Int?>(null)
    val countdown: StateFlow<Int?> = _countdown.asStateFlow()
    /**
     * These flows have no replay or buffer, so an event emitted while nothing collects is dropped.
     */
    private val _otpError = MutableSharedFlow<Unit>()
    val otpError: SharedFlow<Unit> = _otpError.asSharedFlow()
    private val _success = MutableSharedFlow<Unit>()
    val success: SharedFlow<Unit> = _success.asSharedFlow()
    private val _verifiedSession = MutableSharedFlow<SessionVerifyOtpOutputDTO>()
    val verifiedSession: SharedFlow<SessionVerifyOtpOutputDTO> = _verifiedSession.asSharedFlow()

    init {
        startCountdown()
    }

    fun getMaskedEmail(): String {
        return maskEmail(email)
    }

    fun submitOtp(otpPin: String, email: String) {
        viewModelScope.launch {
            if (otpPin == "0") {
                _otpError.emit(Unit)
            }

            // verifyPin only launches a coroutine and returns, so success is emitted without
            // waiting for the verification result.
            if (otpPin.length >= 6) {
                verifyPin(email, otpPin)
                _success.emit(Unit)
            }
        }
    }

    fun resendOtp(email: String) {
        viewModelScope.launch {
            setLoading(true)
            val response = accountRepo.sendEmailOtp(email, isResend = true)
            // A successful resend restarts the countdown from 60.
            response.onValue {
                _otpError.emit(Unit)
                startCountdown()
            }

            response.onFailure { handleError(it) }
            setLoading(false)
        }
    }

    private fun verifyPin(email: String, otpPin: String) {
        viewModelScope.launch {
            setLoading(true)
            val response = accountRepo.verifyEmailOtp(email, otpPin)
            response.onValue {
                _verifiedSession.emit(it)
            }

            // A failed verification both signals otpError and reaches handleError through the next
            // block.
            response.onFailure {
                _otpError.emit(Unit)
            }

            response.onFailure { handleError(it) }
            setLoading(false)
        }
    }

    private fun startCountdown() {
        // The ticker lambda captures totalTime. The first tick, 500 ms in, publishes 59, and the
        // 60th tick publishes 0.
        var totalTime = 60 // seconds

        timerJob?.cancel()

        timerJob = tickerFlow(
            period = 1.seconds,
            initialDelay = 500.milliseconds
        )
            .onEach {
                totalTime--
                if (totalTime == 0) {
                    // Cancelling does not interrupt this block, so 0 is still published before the
                    // ticker stops.
                    timerJob?.cancel()
                }

                _countdown.value = totalTime
            }
            .launchIn(viewModelScope)
    }

    // Shows at most the first three characters before '@' and masks the rest of the local part.
    private fun maskEmail(email: String): String {
        val emailStartIndex = email.indexOf('@')
        val visibleEmailEnd = 3
        val maskStartIndex = if (emailStartIndex > visibleEmailEnd) visibleEmailEnd else 0
        val maskLength = emailStartIndex - maskStartIndex

        return email.substring(0, maskStartIndex) +
            "*".repeat(maskLength) +
            email.substring(maskStartIndex + maskLength)
    }

    /**
     * Stops the ticker before the scope is torn down.
     */
    override fun onCleared() {
        timerJob?.cancel()
        super.onCleared()
    }
}
