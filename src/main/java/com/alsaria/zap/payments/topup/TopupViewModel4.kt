/*
 * Runs a bank top-up screen on a three-minute countdown that starts as soon as the view model is
 * built, raising a warning flag with 90 seconds left, clearing it at 5, and turning loading on
 * when time runs out. Cancelling and submitting read the source and top-up details from saved
 * state, log analytics events and emit results on a shared flow. Cancelling also stops the timer
 * and asks the wallet repository to cancel by reference id. Title and transaction updates are
 * exposed as flows for the UI.
 */
package com.alsaria.zap.payments.topup

import android.os.CountDownTimer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.TopupEvent
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.savedStateValue
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.payments.TransactionDto
import repository.TransactionsRepository

class TopupViewModel4 @Inject constructor(
    private val analytics: AnalyticManager,
    private val walletRepository: WalletRepository,
    private val paymentTransactionRepository: TransactionsRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    val transactionFlow: SharedFlow<TransactionDto> = paymentTransactionRepository.getTransactionUpdates()

    private val _loading = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = _loading.asStateFlow()

    private val _warning = MutableStateFlow(false)
    val warningFlow: StateFlow<Boolean> = _warning.asStateFlow()

    /**
     * Counts down 180 seconds in one-second ticks; when it finishes it only turns loading on and
     * emits no result.
     */
    private val countDownTimer = object : CountDownTimer(180_000, 1_000) {
        override fun onTick(miliSecond: Long) {
            // Whole seconds left, truncated: a tick at 90,400 ms gives 90 and raises the warning,
            // and one at 5,700 ms gives 5 and clears it; other ticks leave it unchanged.
            val sec = (miliSecond / 1000).toInt()
            val shouldShowWarning = sec == 90
            val resetWarning = sec == 5
            viewModelScope.launch {
                when {
                    shouldShowWarning -> _warning.value = true
                    resetWarning -> _warning.value = false
                }
            }
        }

        override fun onFinish() {
            _loading.value = true
        }
    }

    /**
     * This block must stay below countDownTimer, since Kotlin runs initializers in declaration
     * order and the timer would not exist yet.
     */
    init {
        startTimer()
    }

    // Saved state entries are looked up by property name
    private val source by savedStateHandle.savedStateValue<TopupSource>()
    private val bankTopupDetails by savedStateHandle.savedStateValue<BankTopupDetails>()

    /**
     * Neither flow replays, so events emitted while nothing collects are dropped.
     */
    private val _state = MutableSharedFlow<TopupFlowState>()
    private val _nav = MutableSharedFlow<Unit>()

    internal val resultEventsFlow: SharedFlow<TopupFlowState> = _state.asSharedFlow()
    val navigationEventsFlow: SharedFlow<Unit> = _nav.asSharedFlow()

    private val _titleFlow = MutableStateFlow("")
    val titleFlow: StateFlow<String> = _titleFlow.asStateFlow()

    private fun startTimer() {
        countDownTimer.start()
    }

    fun stopTimer() {
        countDownTimer.cancel()
    }

    override fun onCleared() {
        stopTimer()
        super.onCleared()
    }

    fun cancelTopup() {
        // Without a reference id, nothing is tracked, the timer keeps running and no request is
        // made.
        val referenceId = bankTopupDetails.referenceId ?: return

        analytics.trackEventModel(
            TopupEvent.CancelTopup(
                source = source,
                topupInput = bankTopupDetails.topupInput,
                referenceId = bankTopupDetails.referenceId
            )
        )

        // Stopping the timer first keeps onFinish from turning loading on while the cancel request
        // runs.
        stopTimer()

        viewModelScope.launch {
            setLoading(true)

            val result = walletRepository.cancelTopup(referenceId)
            if (result is Either.Value) {
                _state.emit(TopupFlowState.UserCancelled)
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }

            // This runs after either outcome, so loading is cleared whether the cancel succeeded
            // or failed.
            setLoading(false)
        }
    }

    fun submitContent(content: String) {
        viewModelScope.launch {
            // Emits the amount from the saved top-up details before logging the event as
            // successful.
            _state.emit(
                TopupFlowState.BankSubmitted(
                    bankTopupDetails.topupInput.topupAmount.amount
                )
            )

            analytics.trackEventModel(
                TopupEvent.TopupProcess(
                    source = source,
                    isSuccessful = true,
                    topupInput = bankTopupDetails.topupInput
                )
            )
        }
    }

    fun setTitle(title: String) {
        _titleFlow.value = title
    }
}
