package app.pininput.trusteddevice

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.manager.Clock
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.HashAlgorithm
import com.alsaria.zap.utils.hash
import my.setel.client.model.accounts.OtpParam
import my.setel.client.model.accounts.TrustedDeviceOtpInput
import repository.CustomerLimitationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Backs LinkTrustedDeviceOtpFragment: the code that the PIN screen had
 * sent (TrustedDeviceViewModel.requestOtpType) is confirmed with the PIN's key, as
 * TrustedDeviceViewModel confirms the link without a code, and a new code can be asked for once
 * the resend wait is over.
 */
class LinkTrustedDeviceOtpViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val blacklistRepo: CustomerLimitationRepository,
    private val timeManager: Clock,
) : BaseViewModel() {

    /** The PIN screen sent the first code just before this screen opened. */
    private var lastOtpSentAt: Long = timeManager.getCurrentTimeMillis()

    private val _resendSuccess = MutableSharedFlow<Unit>()
    val resendSuccess = _resendSuccess.asSharedFlow()

    /** Emits the raw PIN once the code is confirmed, for the PIN screen's submit path. */
    private val _otpVerified = MutableSharedFlow<String>()
    val otpVerified = _otpVerified.asSharedFlow()

    /** Seconds left of the 60-second wait since the last code was sent; 0 once a resend is allowed. */
    val resendCountdown: Int
        get() {
            val secondsSinceOtpSent = ((timeManager.getCurrentTimeMillis() - lastOtpSentAt) / 1000).toInt()
            return if (secondsSinceOtpSent in 0 until 60) 60 - secondsSinceOtpSent else 0
        }

    /** Shows only the last four characters of the phone number the code went to. */
    fun mask(contact: String): String =
        "*".repeat((contact.length - 4).coerceAtLeast(0)) + contact.takeLast(4)

    fun verifyOtp(otpType: OtpParam.OtpType, otp: String, pin: String) {
        viewModelScope.launch {
            setLoading(true)
            val accountId = accountRepo.observeAccountState().accountId
            // The same key as TrustedDeviceViewModel sends: SHA-256 of the PIN and the account id.
            val key = (pin + accountId).hash(algorithm = HashAlgorithm.SHA256)
            val result = accountRepo.confirmTrustedDeviceLink(key, TrustedDeviceOtpInput(otpType = otpType, otp = otp))
            when (result) {
                is Either.Value -> {
                    blacklistRepo.getCoolingPeriod()
                    _otpVerified.emit(pin)
                }
                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }

    fun resendOtp() {
        viewModelScope.launch {
            setLoading(true)
            when (val result = accountRepo.sendTrustedDeviceLinkOtp()) {
                is Either.Value -> {
                    lastOtpSentAt = timeManager.getCurrentTimeMillis()
                    _resendSuccess.emit(Unit)
                }
                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }
}
