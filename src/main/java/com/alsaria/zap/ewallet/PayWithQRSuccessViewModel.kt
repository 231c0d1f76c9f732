/*
 * Backs a pay-with-QR success screen by loading a receipt, an optional fuel subsidy breakdown and
 * loyalty details, and by sending the user's rating and feedback. Each load runs in its own
 * viewModelScope coroutine and publishes into a private mutable flow, exposed read-only to the UI.
 * Receipt results are one-off events on a shared flow, while loyalty, subsidy, prompt and
 * submission status are held in state flows. The rating stored by setRating is read later by
 * submitFeedback, so setRating is expected to be called first.
 */
package com.alsaria.zap.ewallet

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.ewallet.model.LoyaltyInfoState
import com.alsaria.zap.fuelsubsidy.FuelSubsidyBreakdown
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.toLoyaltyTransactionModel
import com.alsaria.zap.payments.history.ReceiptDestination
import com.alsaria.zap.repo.AccountRepository
import repository.FeedbackRepository
import repository.FuelSubsidyRepository
import repository.LoyaltyRepository
import repository.TransactionsRepository
import com.alsaria.zap.repo.WalletRepository
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.feedbacks.FeedbackTopicEnum
import my.setel.client.model.payments.QRCodeTransactionType
import my.setel.client.model.payments.TimelineTransactionDto
import my.setel.client.model.payments.TransactionDto
import payqr.toPresentationModel

class PayWithQRSuccessViewModel @Inject constructor(
    private val walletRepo: WalletRepository,
    private val accountRepo: AccountRepository,
    private val loyaltyRepo: LoyaltyRepository,
    private val transactionRepo: TransactionsRepository,
    private val fuelSubsidyRepo: FuelSubsidyRepository,
    private val feedbacksRepo: FeedbackRepository
) : BaseViewModel() {

    /**
     * A shared flow with no replay, so a receipt emitted while nothing is collecting is not
     * delivered later.
     */
    private val transactionEventsFlow = MutableSharedFlow<ReceiptDestination.EWallet>()
    val transactionEvents = transactionEventsFlow.asSharedFlow()
    /**
     * Remains Loading whenever loadLoyaltyInfo emits nothing, for example on a failed timeline
     * fetch, a timeline with no CHARGE entry, or a transaction belonging to another member's
     * circle.
     */
    private val loyaltyInfoFlow = MutableStateFlow<LoyaltyInfoState>(LoyaltyInfoState.Loading)
    val loyaltyInfo = loyaltyInfoFlow.asStateFlow()
    private val fuelSubsidyBreakdownFlow = MutableStateFlow<FuelSubsidyBreakdown?>(null)
    val fuelSubsidyBreakdown = fuelSubsidyBreakdownFlow.asStateFlow()

    /**
     * Stays -1 until setRating is called; a value below 8 makes submitFeedback include the written
     * feedback.
     */
    private var rating = -1
    private val feedbackSubmittedFlow = MutableStateFlow(false)
    val feedbackSubmitted = feedbackSubmittedFlow.asStateFlow()
    private val showFeedbackPromptFlow = MutableStateFlow(false)
    val showFeedbackPrompt = showFeedbackPromptFlow.asStateFlow()

    fun loadTransactionDetail(referenceId: String, type: TransactionDto.TypeEnum?) {
        viewModelScope.launch {
            // Loading is cleared at the end whether the fetch succeeded or failed, since both
            // checks fall through to setLoading(false).
            setLoading(true)
            val result = walletRepo.readPayWithScanQRHistory(referenceId = referenceId, type = type)
            if (result is Either.Value) {
                transactionEventsFlow.emit(
                    ReceiptDestination.EWallet(result.value.toPresentationModel())
                )
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }
    }

    fun loadFuelSubsidy(id: String) {
        viewModelScope.launch {
            val result = fuelSubsidyRepo.getSubsidyBreakdownById(id)
            if (result is Either.Value) {
                // A failure is ignored here, so the breakdown keeps its previous value, which
                // starts as null.
                fuelSubsidyBreakdownFlow.value = result.value.toFuelSubsidyBreakdown()
            }
        }
    }

    fun loadLoyaltyInfo(id: String) {
        viewModelScope.launch {
            val result = transactionRepo.fetchTimeline(transactionId = id)
            if (result is Either.Value) {
                // Only the first CHARGE entry is used; if there is none, nothing is emitted.
                result.value.firstOrNull {
                    it.type == TimelineTransactionDto.TimelineTypeEnum.CHARGE
                }?.let { transaction ->
                    if (transaction.metaData?.loyaltyInfo?.errorCode == "1005201") {
                        loyaltyInfoFlow.emit(
                            LoyaltyInfoState.Failed(errorType = LoyaltyInfoState.Failed.ErrorType.HIT_POINTS_CAP)
                        )
                        return@let
                    }

                    // Loyalty details are only loaded when the transaction is not from another member's circle
                    if (transaction.circleId == null || transaction.circleOwnerId == accountRepo.badgeState.value?.accountId) {
                        val loyaltyInfo = loyaltyRepo.fetchTransaction(id)
                        if (loyaltyInfo is Either.Value) {
                            // A successful response with a null payload emits nothing, leaving the
                            // state unchanged.
                            loyaltyInfo.value?.let {
                                loyaltyInfoFlow.emit(LoyaltyInfoState.Success(it.toLoyaltyTransactionModel()))
                            }
                        }

                        if (loyaltyInfo is Either.Failure) {
                            loyaltyInfoFlow.emit(
                                LoyaltyInfoState.Failed(errorType = LoyaltyInfoState.Failed.ErrorType.GENERAL)
                            )
                        }
                    }
                }
            }
        }
    }

    fun submitFeedback(transactionId: String, transactionType: QRCodeTransactionType, feedback: String) {
        viewModelScope.launch {
            setLoading(true)
            // Any transaction type other than DUITNOW or TPA is filed under the direct merchant QR
            // topic.
            val feedbackTypeEnum = when (transactionType) {
                QRCodeTransactionType.DUITNOW -> FeedbackTopicEnum.DUITNOW_QR
                QRCodeTransactionType.TPA -> FeedbackTopicEnum.SHOW_QR_VIA_TPA
                else -> FeedbackTopicEnum.DIRECT_MERCHANT_QR
            }

            // With a rating of 9, the text is dropped and null is sent; with a rating of 5 or the
            // default of -1, the text is sent.
            val userMessage = if (rating < 8) feedback else null
            val result = feedbacksRepo.submitFeedback(
                feedbackTypeEnum,
                userMessage,
                rating,
                transactionId
            )
            if (result is Either.Value) {
                feedbackSubmittedFlow.emit(true)
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }
    }

    fun setRating(rating: Int) {
        this.rating = rating
        // Uses the same below-8 threshold as submitFeedback, so the prompt appears exactly when
        // written feedback would be sent.
        showFeedbackPromptFlow.value = rating < 8
    }
}
