/*
 * Drives the last stage of a GrabPay top-up. It turns the charge statuses and payment errors
 * reported by the caller into TopupFlowState events, and cancels the top-up on the server when the
 * user backs out. Every event goes through eventFlow, which the UI collects through emitEvents.
 */
package com.alsaria.zap.payments.topup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.WalletRepository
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
    private val walletRepo: WalletRepository,
    handle: SavedStateHandle,
) : BaseViewModel() {

  // Bound to the SavedStateHandle; every GrabPay event carries the top-up amount read from here.
  private val grabPayTopupDetails by handle.savedStateValue<GrabPayTopupDetails>()

  // Built with no replay and no buffer, so emit suspends until current collectors take the event,
  // and an event emitted while nothing collects is lost.
  private val eventFlow = MutableSharedFlow<TopupFlowState>()
  fun emitEvents() = eventFlow.asSharedFlow()

  fun cancelGrabPayTopup() {
    // With no reference id the call returns before launching, so no loading state is set and no
    // event is emitted.
    val referenceId = grabPayTopupDetails.referenceId ?: return
    viewModelScope.launch {
      setLoading(true)
      when (val result = walletRepo.cancelTopup(referenceId)) {
        is Either.Value -> {
          eventFlow.emit(
              TopupFlowState.UserCancelled,
          )
        }
        is Either.Failure -> handleError(result.error)
      }
      // Reached after both the success branch and the failure branch.
      setLoading(false)
    }
  }

  fun handleChargeStatus(chargeStatus: String) {
    viewModelScope.launch {
      // Statuses not listed here are ignored and emit nothing. A user cancel cancels the top-up
      // on the server first.
      when (chargeStatus) {
        "cancelled" -> eventFlow.emit(TopupFlowState.GrabPayCancelled)
        "processing" ->
            eventFlow.emit(TopupFlowState.GrabPayProcessing(grabPayTopupDetails.topupInput.topupAmount.amount))
        "success" ->
            eventFlow.emit(TopupFlowState.GrabPaySuccess(grabPayTopupDetails.topupInput.topupAmount.amount))
        "failed" ->
            eventFlow.emit(TopupFlowState.GrabPayFailure(grabPayTopupDetails.topupInput.topupAmount.amount))
        "user_canceled" -> cancelGrabPayTopup()
      }
    }
  }

  fun onPaymentError(error: String?) {
    viewModelScope.launch {
      if (error == "user_canceled") {
        // cancelGrabPayTopup launches its own coroutine, so this one ends without waiting for the
        // server call.
        cancelGrabPayTopup()
      } else {
        // Any other error, null included, becomes a failure event with the top-up amount.
        eventFlow.emit(TopupFlowState.GrabPayFailure(grabPayTopupDetails.topupInput.topupAmount.amount))
      }
    }
  }
}
