/*
 * Adds a verify step to the enter-PIN view model. verifyPin runs the account check in
 * viewModelScope and sets the shared loading state around it. On success it pushes the PIN into a
 * shared flow that the screen collects.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import app.phone.PhoneSubmitViewModel
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.pininput.SecurityType
import com.alsaria.zap.pininput.usecases.enterpin.EnterPinViewModel
import com.alsaria.zap.repo.AccountRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Verifies the PIN (typed or confirmed by fingerprint) against the account and hands each
 * verified PIN back to the screen through verifiedPinFlow.
 */
class PinVerifyViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    requestOtpDelegate: PhoneSubmitViewModel,
    featureManager: FeatureManager,
) : EnterPinViewModel(accountRepo, requestOtpDelegate, featureManager) {

    /**
     * This flow has no replay and no buffer. While a collector is active, emit waits until the
     * collector takes the PIN. A PIN verified while nothing collects is lost.
     */
    private val verifiedPins = MutableSharedFlow<String>()

    fun verifiedPinFlow(): Flow<String> = verifiedPins.asSharedFlow()

    fun verifyPin(
        pin: String,
        securityType: SecurityType,
    ) {
        viewModelScope.launch {
            setLoading(true)
            accountRepo.verifyPin(pin).onValue {
                verifiedPins.emit(pin)
            }.onFailure { error ->
                handleError(error)
            }
            // This line runs after either branch, so loading clears on both success and failure.
            setLoading(false)
        }
    }
}
