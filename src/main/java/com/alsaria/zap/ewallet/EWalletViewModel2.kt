/*
 * ViewModel for an e-wallet transaction detail screen. It loads a QR payment receipt, a fuel
 * subsidy breakdown and loyalty points info, and submits a rating with feedback. Each load
 * launches a coroutine in viewModelScope, calls a repository that returns Either, and publishes
 * the result through a private mutable flow exposed read-only. The rating lives in a field set by
 * updateRating and read by submitQrFeedback, so until updateRating is called a submission sends
 * -1.
 */
package com.alsaria.zap.ewallet

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.ewallet.model.LoyaltyInfoState
import com.alsaria.zap.fuelsubsidy.FuelSubsidyBreakdown
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.toLoyaltyTransactionModel
import com.alsaria.zap.payments.history.ReceiptDestination
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.feedbacks.FeedbackTopicEnum
import my.setel.client.model.payments.QRCodeTransactionType
import my.setel.client.model.payments.TimelineTransactionDto
import my.setel.client.model.payments.TransactionDto
import payqr.toPresentationModel
import repository.FeedbackRepository
import repository.FuelSubsidyRepository
import repository.LoyaltyRepository
import repository.TransactionsRepository

class EWalletViewModel2 @Inject constructor(
    private val walletRepo: WalletRepository,
    private val accountRepo: AccountRepository,
    private val loyaltyRepo: LoyaltyRepository,
    private val transactionRepo: TransactionsRepository,
    private val fuelSubsidyRepo: FuelSubsidyRepository,
    private val feedbacksRepo: FeedbackRepository,
) : BaseViewModel() {

    /**
     * With no replay, a receipt event emitted while nothing is collecting is dropped, so the
     * screen must be collecting before loadPayWithQrDetail finishes.
     */
    private val paymentDetailEventsMutable: MutableSharedFlow<ReceiptDestination.EWallet> = MutableSharedFlow()
    val paymentDetailEvents = paymentDetailEventsMutable.asSharedFlow()

    /**
     * Stays in LoadingState whenever loadLoyaltyInfo returns without emitting: a failed detail
     * call, no CHARGE entry, or a circle charge owned by another account.
     */
    private val loyaltyInfoMutable = MutableStateFlow<LoyaltyInfoState>(LoyaltyInfoState.LoadingState)
    val loyaltyInfo = loyaltyInfoMutable.asStateFlow()

    /**
     * Null until loadFuelSubsidy succeeds; a failed fetch leaves it null and raises no error.
     */
    private val fuelSubsidyMutable = MutableStateFlow<FuelSubsidyBreakdown?>(null)
    private val fuelSubsidy = fuelSubsidyMutable.asStateFlow()
    val fuelSubsidyBreakdown: StateFlow<FuelSubsidyBreakdown?>
        get() = fuelSubsidy

    /**
     * Holds -1 until updateRating is called.
     */
    private var rating = -1
    private val feedbackSubmittedMutable = MutableStateFlow(false)
    val feedbackSubmitted = feedbackSubmittedMutable.asStateFlow()

    private val lowRatingMutable = MutableStateFlow(false)
    val lowRating = lowRatingMutable.asStateFlow()

    fun updateRating(rating: Int) {
        this.rating = rating
        // A rating of 7 gives true and 8 gives false, the same cutoff submitQrFeedback uses to
        // decide whether to send the message.
        lowRatingMutable.value = rating < 8
    }

    fun loadPayWithQrDetail(
        referenceId: String,
        type: TransactionDto.TypeEnum?,
    ) {
        viewModelScope.launch {
            // setLoading(false) runs after either outcome, so the indicator clears whether the
            // call succeeds or fails.
            setLoading(true)
            val response = walletRepo.readPayWithScanQRHistory(referenceId, type)
            if (response is Either.Value) {
                val model = response.value.toPresentationModel()
                paymentDetailEventsMutable.emit(ReceiptDestination.EWallet(model))
            }
            if (response is Either.Failure) {
                handleError(response.error)
            }
            setLoading(false)
        }
    }

    fun loadFuelSubsidy(id: String) {
        viewModelScope.launch {
            val response = fuelSubsidyRepo.fetchFuelSubsidyBreakdown(id)
            if (response is Either.Value) {
                fuelSubsidyMutable.value = response.value.toFuelSubsidyBreakdown()
            }
        }
    }

    fun loadLoyaltyInfo(id: String) {
        viewModelScope.launch {
            val response = transactionRepo.getTransactionDetail(id)
            if (response is Either.Value) {
                // Only the first CHARGE entry in the timeline is used; if there is none, nothing
                // is emitted.
                val feeTransaction = response.value.firstOrNull { it.type == TimelineTransactionDto.TimelineTypeEnum.CHARGE }
                feeTransaction?.let {
                    // Display failed state if error code is hit points cap error
                    val hitPointsCapErrorCode = "1005201"
                    val errorCode = it.metaData?.loyaltyInfo?.errorCode
                    // This check runs before the circle ownership check, so a capped charge
                    // reports HIT_POINTS_CAP even when it belongs to someone else's circle.
                    if (errorCode == hitPointsCapErrorCode) {
                        loyaltyInfoMutable.emit(LoyaltyInfoState.Failed(LoyaltyInfoState.Failed.ErrorType.HIT_POINTS_CAP))
                        return@launch
                    }
                    // If badgeState holds null, any non-null circleOwnerId differs from it, so the
                    // method returns without fetching.
                    if (it.circleId != null && it.circleOwnerId != accountRepo.badgeState.value?.accountId) {
                        return@launch
                    }
                    // The loyalty transaction is fetched with the same id as the transaction
                    // detail.
                    val loyaltyResponse = loyaltyRepo.fetchLoyaltyTransaction(id)
                    if (loyaltyResponse is Either.Value) {
                        loyaltyInfoMutable.emit(
                            LoyaltyInfoState.SuccessState(loyaltyResponse.value.toLoyaltyTransactionModel()),
                        )
                    }
                    if (loyaltyResponse is Either.Failure) {
                        loyaltyInfoMutable.emit(LoyaltyInfoState.Failed(LoyaltyInfoState.Failed.ErrorType.GENERAL))
                    }
                }
            }
        }
    }

    fun submitQrFeedback(
        transactionId: String,
        transactionType: QRCodeTransactionType,
        feedback: String,
    ) {
        viewModelScope.launch {
            setLoading(true)
            // Any type other than DUITNOW or TPA, including new enum values, falls back to the
            // direct merchant topic.
            val topic = when (transactionType) {
                QRCodeTransactionType.DUITNOW -> FeedbackTopicEnum.DUITNOW_QR
                QRCodeTransactionType.TPA -> FeedbackTopicEnum.SHOW_QR_VIA_TPA
                else -> FeedbackTopicEnum.DIRECT_MERCHANT_QR
            }
            // only allow to fill in message if rating < 8
            val message = if (rating < 8) {
                feedback
            } else {
                null
            }
            // The rating is sent as stored, even when it is -1.
            val response = feedbacksRepo.submitFeedback(
                topic = topic,
                message = message,
                rating = rating,
                transactionId = transactionId,
            )
            if (response is Either.Value) {
                // Nothing here sets feedbackSubmitted back to false.
                feedbackSubmittedMutable.emit(true)
            }
            if (response is Either.Failure) {
                handleError(response.error)
            }
            setLoading(false)
        }
    }
}
