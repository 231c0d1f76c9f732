package com.alsaria.zap.pininput.usecases.enterpin

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.utils.InputValidator
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.featureflags.FeatureFlag
import base.BaseViewModel
import ri.RequestOtpDelegate

/**
 * Open so screens that verify a PIN for a specific action can reuse the OTP request and PIN entry
 * flow, adding their own submit step.
 */
open class EnterPinViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val requestOtpDelegate: RequestOtpDelegate,
    private val featureManager: FeatureManager,
) : BaseViewModel() {

    /**
     * Starts empty, so pinValidity first reports false until onPinEntered is called.
     */
    private val pinInput = MutableStateFlow("")

    // Pairs the entered PIN with whether it has the full six digits
    val pinValidity: Flow<Pair<Boolean, String>> = pinInput.map { pin ->
        (pin.length == 6) to pin
    }

    /**
     * No replay: an event emitted while no collector is active is dropped, so the screen must be
     * collecting before requestOtp runs.
     */
    private val pinSuccessEvents = MutableSharedFlow<String>()
    val pinSuccess: SharedFlow<String> = pinSuccessEvents.asSharedFlow()

    private val failureEvents = MutableSharedFlow<String>()
    val failure: SharedFlow<String> = failureEvents.asSharedFlow()

    val pinFeatureEnabled: Flow<Boolean> = featureManager.featureFlow(FeatureFlag.PinEntry, false)

    fun requestOtp() {
        viewModelScope.launch {
            setLoading(true)
            val hasPin = requestOtpDelegate.hasPin()
            val account = accountRepo.currentAccount()
            // Without a PIN an OTP goes to the account's phone number; with one the stored PIN is
            // checked instead.
            val result = if (!hasPin) {
                val phoneNumber = InputValidator.formatPhone(account.phoneNumber())
                accountRepo.sendOtp(phoneNumber, false, false).also {
                    if (it is Either.Value) {
                        // Emits on success despite the name: the screen receives the phone number
                        // the OTP was sent to.
                        failureEvents.emit(phoneNumber)
                    }
                }
            } else {
                // Throws if the delegate reports a PIN but the account holds none.
                val pin = account.pin()!!
                accountRepo.checkPin(pin, false).also {
                    if (it is Either.Value) {
                        pinSuccessEvents.emit(pin)
                    }
                }
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
            // Not reached if a call throws, leaving loading set.
            setLoading(false)
        }
    }

    fun onPinEntered(enteredPin: String) {
        pinInput.value = enteredPin
    }
}
