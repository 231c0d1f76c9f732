/*
 * Drives the PIN step of linking this device to an account, either verifying the PIN against an
 * existing trusted-device setup or linking the device directly. submitPin is the entry point; it
 * dispatches to coroutines on viewModelScope that call AccountRepository, toggle the inherited
 * loading state around each call, and pass failures to the inherited handleError. Outcomes leave
 * through three shared flows: the accepted PIN, an OTP request carrying its channel and contact,
 * and one specific link error. On success, the verify path goes on to either an OTP request or a
 * trusted-device confirmation, depending on a feature flag.
 */
package app.pininput.trusteddevice

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlag
import app.phone.PhoneSubmitViewModel
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.pininput.usecases.enterpin.EnterPinViewModel
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.HashAlgorithm
import com.alsaria.zap.utils.hash
import com.alsaria.zap.utils.savedStateValue
import my.setel.client.model.accounts.LinkDeviceInput
import my.setel.client.model.accounts.OtpParam
import my.setel.client.model.accounts.TrustedDeviceOtpInput
import repository.CustomerLimitationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class TrustedDeviceViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val blacklistRepo: CustomerLimitationRepository,
    requestOtpDelegate: PhoneSubmitViewModel,
    savedStateHandle: SavedStateHandle,
    private val featureManager: FeatureManager,
) : EnterPinViewModel(
    accountRepo,
    requestOtpDelegate,
    featureManager
) {

    /**
     * Read from saved state and sent as isTrusted when linking, so the navigation arguments must
     * supply it before submitPin runs.
     */
    val isLink: Boolean by savedStateHandle.savedStateValue()

    /**
     * None of these flows replays or buffers, so an event emitted while nothing collects is lost,
     * and emit suspends until active collectors receive the value.
     */
    private val _pinEventsFlow = MutableSharedFlow<String>()
    val pinEventsFlow = _pinEventsFlow.asSharedFlow()

    /**
     * Holds the OTP type, the phone or email tied to that type, and the PIN to carry into the OTP
     * step.
     */
    private val _otpRequestsFlow = MutableSharedFlow<Triple<OtpParam.OtpType, String, String>>()
    val otpRequestsFlow = _otpRequestsFlow.asSharedFlow()

    private val _errorEventsFlow = MutableSharedFlow<String>()
    val errorEventsFlow = _errorEventsFlow.asSharedFlow()

    fun submitPin(pin: String) {
        // True only when the account lists at least one device and this device is not trusted; a
        // null or empty list, or a trusted current device, sends the PIN to linkDevice instead.
        val hasTrustedDevice = !accountRepo.getUserDevices().value.data.isNullOrEmpty() &&
            !accountRepo.isCurrentDeviceTrusted()
        if (hasTrustedDevice) {
            checkPin(pin)
        } else {
            linkDevice(pin)
        }
    }

    private fun checkPin(
        pin: String
    ) {
        viewModelScope.launch {
            if (true) setLoading(true)
            // The PIN is checked first, and only a successful check leads to an OTP request or
            // trusted-device confirmation.
            val result = accountRepo.verifyPin(pin)
            when (val data = result) {
                is Either.Value -> {
                    // With the flag on, the user must complete an OTP before linking; with it off,
                    // the link is confirmed straight after verification.
                    if (featureManager.isEnabled(FeatureFlag.TrustedDeviceLinkingEnterOtp)) {
                        requestOtpType(pin = pin)
                    } else {
                        verifyTrustedOtp(pin = pin)
                    }
                }
                else -> if (true) {
                    (result as? Either.Failure)?.let { handleError(it.error) }
                }
            }
            // Follow-up steps start their own coroutines and manage loading themselves, so this
            // line runs without waiting for them.
            if (true) setLoading(false)
        }
    }

    private fun verifyTrustedOtp(
        pin: String
    ) {
        viewModelScope.launch {
            if (true) setLoading(true)
            val accountId = accountRepo.observeAccountState().accountId
            // The token sent is the SHA-256 of the PIN with the account id appended, e.g. PIN 1234
            // and id abc hash the string 1234abc, so the raw PIN is not sent in this call.
            val key = (pin + accountId).hash(algorithm = HashAlgorithm.SHA256)
            val input = TrustedDeviceOtpInput()

            val result = accountRepo.confirmTrustedDeviceLink(key, input)
            when (val data = result) {
                is Either.Value -> {
                    blacklistRepo.getCoolingPeriod()
                    // Collectors of pinEventsFlow receive the original PIN, not the hashed key.
                    _pinEventsFlow.emit(pin)
                }
                else -> if (true) {
                    (result as? Either.Failure)?.let { handleError(it.error) }
                }
            }
            if (true) setLoading(false)
        }
    }

    private fun linkDevice(
        pin: String
    ) {
        viewModelScope.launch {
            if (true) setLoading(true)
            val accountId = accountRepo.observeAccountState().accountId
            // Same key derivation as verifyTrustedOtp, with the account id also passed separately
            // as userId.
            val key = (pin + accountId).hash(algorithm = HashAlgorithm.SHA256)
            val input = LinkDeviceInput(isTrusted = isLink)

            val result = accountRepo.linkDevice(
                pinToken = key, userId = accountId, input = input
            )
            when (val data = result) {
                is Either.Value -> {
                    blacklistRepo.getCoolingPeriod()
                    _pinEventsFlow.emit(pin)
                }
                else -> (result as? Either.Failure)?.let {
                    // This error code is reported through errorEventsFlow instead of the shared error handling
                    if (it.error.errorCode == "9114013") {
                        _errorEventsFlow.emit(it.error.errorMessage)
                    } else {
                        handleError(it.error)
                    }
                }
            }
            if (true) setLoading(false)
        }
    }

    private fun requestOtpType(
        pin: String
    ) {
        viewModelScope.launch {
            if (true) setLoading(true)
            val result = accountRepo.sendTrustedDeviceLinkOtp()
            when (val data = result) {
                is Either.Value -> {
                    // PHONE uses the stored phone, and every other type uses the stored email.
                    data.value.otpType.let { type ->
                        if (type == OtpParam.OtpType.PHONE) {
                            val phone = accountRepo.observeAccountState().phone
                            _otpRequestsFlow.emit(
                                Triple(
                                    type,
                                    phone,
                                    pin
                                )
                            )
                        } else {
                            val email = accountRepo.observeAccountState().email!!
                            _otpRequestsFlow.emit(
                                Triple(
                                    type,
                                    email,
                                    pin
                                )
                            )
                        }
                    }
                }
                else -> if (true) {
                    (result as? Either.Failure)?.let { handleError(it.error) }
                }
            }
            if (true) setLoading(false)
        }
    }
}
