/*
 * Sends the entered PIN and the saved amount to circlesRepo.contributeToCircle inside
 * viewModelScope, with loading set on for the whole call. Success emits the PIN on pinSubmitted,
 * and a Failure goes to the inherited handleError.
 */
package com.alsaria.zap.pininput.usecases.circles

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.pininput.usecases.enterpin.EnterPinViewModel
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.savedStateValue
import app.remote.api.CirclesRepository
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.phone.PhoneSubmitViewModel

class CirclesSetMonthlyLimitVerifyPinViewModel @Inject constructor(
    accountRepo: AccountRepository,
    requestOtpDelegate: PhoneSubmitViewModel,
    private val circlesRepo: CirclesRepository,
    savedStateHandle: SavedStateHandle,
    featureManager: FeatureManager,
) : EnterPinViewModel(accountRepo, requestOtpDelegate, featureManager) {

    private val amount: BigDecimal by savedStateHandle.savedStateValue()

    /**
     * No replay, so a PIN emitted while no screen collects is dropped.
     */
    private val pinSubmittedEvents = MutableSharedFlow<String>()
    val pinSubmitted: SharedFlow<String> = pinSubmittedEvents.asSharedFlow()

    /**
     * Overloads the inherited parameterless submitPin; the base class's OTP flow stays callable
     * alongside this one.
     */
    fun submitPin(pin: String) {
        viewModelScope.launch {
            setLoading(true)
            val result = circlesRepo.contributeToCircle(pin, amount)
            if (result is Either.Value) {
                pinSubmittedEvents.emit(pin)
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
            // Runs after either branch, so loading ends on success and on Failure alike.
            setLoading(false)
        }
    }
}
