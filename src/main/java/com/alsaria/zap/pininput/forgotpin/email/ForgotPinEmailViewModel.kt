/*
 * Drives the screen where the user enters a one-time code emailed after forgetting their PIN. A
 * 60-second countdown starts when the view model is created and restarts after each successful
 * resend. verifyOtp hands codes of six or more characters to submitOtp, which calls the repository
 * and reports the outcome through the shared flows. The email shown on screen comes from saved
 * state and is masked before display.
 */
package com.alsaria.zap.pininput.forgotpin.email

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.savedStateValue
import com.alsaria.zap.utils.tickerFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.SessionVerifyOtpOutputDTO
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

@HiltViewModel
class ForgotPinEmailViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Read from saved state through the delegate and used only for display. verifyOtp and
     * resendOtp take the email as a parameter instead.
     */
    private var email by savedStateHandle.savedStateValue<String>()

    /**
     * Keeps the running ticker so a restart or onCleared can cancel it, which leaves at most one
     * countdown active.
     */
    private var countdownJob: Job? = null

    /**
     * Stays null until the first tick, then counts from 59 down to 0.
     */
    private val mutableCountdown = MutableStateFlow<Int?>(null)
    val countdown = mutableCountdown.asStateFlow()

    private val mutableErrorEvents = MutableSharedFlow<Unit>()
    val errorEvents = mutableErrorEvents.asSharedFlow()

    private val mutableResendEvents = MutableSharedFlow<Unit>()
    val resendEvents = mutableResendEvents.asSharedFlow()

    private val mutableVerifySuccess = MutableSharedFlow<SessionVerifyOtpOutputDTO>()
    val verifySuccess = mutableVerifySuccess.asSharedFlow()

    init {
        startCountdown()
    }

    override fun onCleared() {
        countdownJob?.cancel()
        super.onCleared()
    }

    fun getMaskedEmail(): String {
        return maskEmail(email)
    }

    fun verifyOtp(otpPin: String, email: String) {
        viewModelScope.launch {
            if (otpPin == "0") mutableErrorEvents.emit(Unit)
            // Shorter input is ignored. submitOtp launches its own coroutine, so the resend event
            // below is emitted without waiting for the verification result.
            if (otpPin.length >= 6) {
                submitOtp(email, otpPin)
                mutableResendEvents.emit(Unit)
            }
        }
    }

    fun resendOtp(email: String) {
        viewModelScope.launch {
            setLoading(true)
            val result = accountRepository.sendEmailOtp(email, true)
            if (result is Either.Value) {
                mutableErrorEvents.emit(Unit)
                startCountdown()
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }
    }

    private fun submitOtp(email: String, otpPin: String) {
        viewModelScope.launch {
            setLoading(true)
            // Loading is cleared after either branch finishes.
            when (val result = accountRepository.verifyEmailOtp(email, otpPin)) {
                is Either.Value -> {
                    mutableVerifySuccess.emit(result.value)
                }
                is Either.Failure -> {
                    val error = result.error
                    mutableErrorEvents.emit(Unit)
                    handleError(error)
                }
            }
            setLoading(false)
        }
    }

    private fun startCountdown() {
        // The counter is local to each call, so a restart begins again at 60. The first tick comes
        // after 500 ms and shows 59, and 0 arrives about 59.5 s later.
        var timerCounter = 60 // 1min

        countdownJob?.cancel()
        countdownJob = tickerFlow(1.seconds, initialDelay = 500.milliseconds)
            .onEach {
                timerCounter -= 1

                if (timerCounter == 0) {
                    // Cancelling does not stop this block, so the assignment below still publishes
                    // 0.
                    countdownJob?.cancel()
                }

                mutableCountdown.value = timerCounter
            }.launchIn(viewModelScope)
    }

    private fun maskEmail(email: String): String {
        var charsToKeep = 3
        val atIndex = email.indexOf('@')
        // Too short a local part: mask all of it
        if (charsToKeep >= atIndex) charsToKeep = 0
        val length = atIndex - charsToKeep
        val prefix = email.substring(0, charsToKeep)
        val stars = "*".repeat(length)
        val suffix = email.substring(charsToKeep + length)
        return "$prefix$stars$suffix"
    }
}
