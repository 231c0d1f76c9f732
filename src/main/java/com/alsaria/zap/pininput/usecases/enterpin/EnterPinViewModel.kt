package com.alsaria.zap.pininput.usecases.enterpin

import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlag
import app.phone.PhoneSubmitViewModel
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.InputValidator
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Open so screens that verify a PIN for a specific action can reuse the OTP request and PIN entry
 * flow, adding their own submit step.
 */
open class EnterPinViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val requestOtpDelegate: PhoneSubmitViewModel,
    featureManager: FeatureManager
) : BaseViewModel() {
    /**
     * Starts empty, so pinValidity first emits (false, "") until a PIN is entered.
     */
    private val enteredPin = MutableStateFlow("")

    // A PIN is complete once it has six digits
    val pinValidity: Flow<Pair<Boolean, String>> =
        enteredPin.map { (it.length == 6) to it }

    private val successMessages = MutableSharedFlow<String>()
    val successMessagesFlow = successMessages.asSharedFlow()
    /**
     * No replay: an event emitted while no collector is active is dropped, so the screen must be
     * collecting before submitPin runs. Emits on success despite the name: the screen receives the
     * phone number the OTP was sent to.
     */
    private val errorMessages = MutableSharedFlow<String>()
    val errorMessagesFlow = errorMessages.asSharedFlow()

    /**
     * Falls back to false, so the fingerprint option stays off when the flag has no value.
     */
    val fingerprintEnabled: Flow<Boolean> = featureManager.observeBoolean(
        FeatureFlag.APP_RISK_CONTROL_ACCOUNT_BIOMETRICS_PROMPT_ENABLED,
        false
    )

    fun submitPin() {
        viewModelScope.launch {
            setLoading(true)

            // The flag picks the branch: an OTP to the phone when the check is off, device trust by email
            // when it is on.
            val isPhoneCheckEnabled = requestOtpDelegate.isPhoneCheckEnabled()
            val account = accountRepo.observeAccountState()
            val result = if (!isPhoneCheckEnabled) {
                val formattedNumber = InputValidator.formatPhone(account.phone)
                accountRepo.sendOtp(formattedNumber, false, false).also {
                    if (it is Either.Value) {
                        errorMessages.emit(formattedNumber)
                    }
                }
            } else {
                // With no email on the account nothing is sent and loading ends, without a
                // Failure result.
                val email = account.email
                if (email == null) {
                    setLoading(false)
                    return@launch
                }
                accountRepo.sendEmailOtp(email, false).also {
                    if (it is Either.Value) {
                        successMessages.emit(email)
                    }
                }
            }

            // Only a Failure reaches handleError; any other result just ends loading.
            if (result is Either.Failure) {
                handleError(result.error)
            }

            // Skipped if an earlier step throws, which leaves loading set to true.
            setLoading(false)
        }
    }

    fun updateEnteredPin(enteredPin: String) {
        // Accepts any string; completeness is judged only by pinValidity.
        this.enteredPin.value = enteredPin
    }
}
