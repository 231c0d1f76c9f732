package com.alsaria.zap.payments.topup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.savedStateOptionalValue
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class TopupViewModel @Inject constructor(
    private val walletRepo: WalletRepository,
    handle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Read from the saved state, so the details survive process death; every handler below reads
     * it, so it must be present before any charge status or payment error arrives.
     */
    private val grabPayTopupDetails: GrabPayTopupDetails by handle.savedStateOptionalValue()

    /**
     * No replay and no buffer: emit suspends until collectors take the event, and nothing is held
     * for a screen that subscribes later.
     */
    private val mutableEvents = MutableSharedFlow<TopupState>()

    val events: SharedFlow<TopupState> = mutableEvents.asSharedFlow()

    /**
     * Only the five listed status strings act; any other value, including an empty one, is ignored
     * without an event.
     */
    fun handleChargeStatus(chargeStatus: String) {
        viewModelScope.launch {
            when (chargeStatus) {
                "success" -> mutableEvents.emit(
                    TopupState.GrabPaySuccess(
                        grabPayTopupDetails.topupInput.amount.toDollars(),
                    ),
                )

                "failed" -> mutableEvents.emit(
                    TopupState.GrabPayFailure(
                        grabPayTopupDetails.topupInput.amount.toDollars(),
                    ),
                )

                "user_canceled" -> cancelGrabPayTopup()
                "processing" -> mutableEvents.emit(
                    TopupState.GrabPayProcessing(grabPayTopupDetails.topupInput.amount.toDollars()),
                )

                "cancelled" -> mutableEvents.emit(TopupState.GrabPayCancelled)
            }
        }
    }

    fun cancelGrabPayTopup() {
        // With no reference id there is nothing to cancel on the server, so no loading state and
        // no event are produced.
        val referenceId = grabPayTopupDetails.referenceId ?: return
        viewModelScope.launch {
            setLoading(true)
            when (val result = walletRepo.cancelTopup(referenceId)) {
                is Either.Value -> mutableEvents.emit(TopupState.UserCancelled)
                is Either.Failure -> handleError(result.error)
            }
            // Runs after either branch, so loading is cleared on both success and failure.
            setLoading(false)
        }
    }

    fun onPaymentError(error: String?) {
        viewModelScope.launch {
            // Mirrors the "user_canceled" status so both paths cancel the same way.
            if (error == "user_canceled") {
                cancelGrabPayTopup()
            } else {
                mutableEvents.emit(
                    TopupState.GrabPayFailure(grabPayTopupDetails.topupInput.amount.toDollars()),
                )
            }
        }
    }
}
