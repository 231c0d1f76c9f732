package com.alsaria.zap.payments.topup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import repository.TransactionsRepository
import com.alsaria.zap.utils.savedStateValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import base.BaseViewModel

@HiltViewModel
class TopupGrabPayProcessViewModel
@Inject
constructor(
    private val paymentTransactionRepo: TransactionsRepository,
    private val accountRepo: AccountRepository,
    handle: SavedStateHandle,
) : BaseViewModel() {

  private val grabPayTopupDetails by handle.savedStateValue<GrabPayTopupDetails>()

  // No replay buffer: an event emitted while nothing collects suspends the emitter until a
  // collector arrives, and is not kept for later collectors.
  private val eventFlow = MutableSharedFlow<TopupEvent>()
  val events = eventFlow.asSharedFlow()

  fun startCharge() {
    // With no charge URL the call returns before launching, so no loading state is set and no
    // event is emitted.
    val chargeUrl = grabPayTopupDetails.chargeUrl ?: return
    viewModelScope.launch {
      setLoading(true)
      when (val result = accountRepo.chargeGrabPayTopup(chargeUrl)) {
        is Either.Value -> {
          eventFlow.emit(
              TopupEvent.Completed,
          )
        }
        is Either.Failure -> handleError(result.error)
      }
      // Runs after either branch, so loading is cleared on both success and failure.
      setLoading(false)
    }
  }

  fun handleChargeStatus(chargeStatus: String) {
    viewModelScope.launch {
      // Statuses not listed here are ignored and emit nothing. A user cancel restarts the charge
      // instead of ending the flow.
      when (chargeStatus) {
        "cancelled" -> eventFlow.emit(TopupEvent.Cancelled)
        "processing" ->
            eventFlow.emit(TopupEvent.Processing(grabPayTopupDetails.topup.amount.value))
        "success" ->
            eventFlow.emit(TopupEvent.Success(grabPayTopupDetails.topup.amount.value))
        "failed" ->
            eventFlow.emit(TopupEvent.Failed(grabPayTopupDetails.topup.amount.value))
        "user_canceled" -> startCharge()
      }
    }
  }

  fun handleChargeError(error: String?) {
    viewModelScope.launch {
      // A null or any other error string is reported as a failed top-up for the stored amount.
      if (error == "user_canceled") {
        startCharge()
      } else {
        eventFlow.emit(TopupEvent.Failed(grabPayTopupDetails.topup.amount.value))
      }
    }
  }
}
