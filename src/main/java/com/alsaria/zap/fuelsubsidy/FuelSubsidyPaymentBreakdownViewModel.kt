/*
 * Backs the fuel subsidy payment breakdown dialog by reading its dialog state and flags from the
 * SavedStateHandle, running an optional per-second countdown exposed as a StateFlow, and sending a
 * consent analytics event when the user acts. The countdown starts from init only when showTimer
 * is set. Its coroutine is cancelled by cancelCountdown and again in onCleared. trackCtaAction
 * combines the saved state with the account badge state from AccountRepository, so it needs no
 * earlier call beyond construction.
 */
package com.alsaria.zap.fuelsubsidy

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.FuelEvent
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.savedStateOptionalValue
import com.alsaria.zap.utils.savedStateValue
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FuelSubsidyPaymentBreakdownViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val analyticManager: AnalyticManager,
    handle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Backed by the SavedStateHandle through delegates; only source may be absent, so it alone is
     * nullable.
     */
    private var dialogState by handle.savedStateValue<FuelSubsidyPaymentBreakdownDialogState>()
    private var showTimer by handle.savedStateValue<Boolean>()
    private var isOneTap by handle.savedStateValue<Boolean>()
    private var source by handle.savedStateOptionalValue<String>()

    private var countdownJob: Job? = null
    /**
     * Holds null until the first countdown tick, and keeps its last value after cancellation
     * because nothing resets it.
     */
    private val mutableCountdown = MutableStateFlow<Int?>(null)
    val countdown = mutableCountdown.asStateFlow()

    init {
        if (showTimer) startCountdown()
    }

    // Emits 15 down to 0, one value per second.
    private fun startCountdown() {
        // Cancelling any previous job first keeps two loops from writing to the same flow.
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            for (second in 15 downTo 0) {
                mutableCountdown.value = second
                delay(1000)
            }
        }
    }

    fun cancelCountdown() {
        countdownJob?.cancel()
    }

    fun trackCtaAction(ctaAction: String) {
        // The error fields are null for every state except SystemUnavailable.
        val errorCode =
            (dialogState as? FuelSubsidyPaymentBreakdownDialogState.SystemUnavailable)?.errorCode
        val errorMessage =
            (dialogState as? FuelSubsidyPaymentBreakdownDialogState.SystemUnavailable)?.errorMessage
        val state = dialogState
        val data = state.data
        // The account may be null; eligibility then reports false, while enableSubsidy passes the
        // null through.
        val account = accountRepo.badgeState.value
        analyticManager.trackEventModel(
            FuelEvent.FuelOrderSubsidyConsent(
                remainingQuota = data.remainingSubsidy,
                paymentMethod = data.walletType.serverName,
                amountEntered = data.totalFuelAmount,
                litreEntered = data.totalFuelVolume,
                subsidisedAmount = data.governmentSubsidisedAmount,
                subsidisedLitre = data.subsidisedVolume,
                action = ctaAction,
                subsidyInfo = state.subsidyInfo,
                isEligibleSubsidy = account?.isEligibleForSubsidyAndEKYCed ?: false,
                partialSubsidy = state is FuelSubsidyPaymentBreakdownDialogState.HasPartialCalculation,
                enableSubsidy = account?.isSubsidy,
                fuelInStore = showTimer,
                isOneTap = isOneTap,
                errorCode = errorCode,
                errorMessage = errorMessage,
                source = source
            )
        )
    }

    override fun onCleared() {
        cancelCountdown()
        super.onCleared()
    }
}
