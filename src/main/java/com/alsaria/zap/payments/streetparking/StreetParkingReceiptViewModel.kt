/*
 * Backs a street parking receipt screen. It reads a reference id and the parking order from the
 * saved state, and on creation loads the rewards transaction and the user's existing feedback for
 * that reference. Timeline, account badge and loyalty flows are combined into the charge shown on
 * the receipt. A downloaded receipt's bytes go to a DocumentStorage, whose documents flow the
 * screen collects. For feedback, updateRating must run before submitFeedback, because the stored
 * rating decides both the comment shown and what is posted.
 */
package com.alsaria.zap.payments.streetparking

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.StreetParkingEvent
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.launchdarkly.InAppReviewRating
import com.alsaria.zap.model.toLoyaltyTransactionModel
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.usecase.download.DocumentFile
import com.alsaria.zap.utils.isWithinDuration
import com.alsaria.zap.utils.savedStateValue
import app.documents.DocumentStorage
import app.model.LoyaltyTransaction
import app.featureflags.FeatureFlag
import repository.FeedbackRepository
import repository.LoyaltyRepository
import repository.TransactionsRepository
import java.io.File
import java.io.InputStream
import java.util.Date
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import my.setel.client.model.feedbacks.FeedbackTopicEnum
import my.setel.client.model.parking.streetparking.ReceiptOrderStreetParkingResponse
import my.setel.client.model.payments.IndexTransactionsDto
import my.setel.client.model.payments.TimelineTransactionDto

class StreetParkingReceiptViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val loyaltyRepo: LoyaltyRepository,
    private val transactionRepo: TransactionsRepository,
    private val featureManager: FeatureManager,
    private val walletRepo: WalletRepository,
    private val feedbacksRepo: FeedbackRepository,
    private val analyticManager: AnalyticManager,
    handle: SavedStateHandle,
    private val documentsDir: File,
) : StreetParkingReviewViewModel(accountRepo) {

    private val documentStorage = DocumentStorage(documentsDir)
    /**
     * Delegated reads from the SavedStateHandle; init already uses referenceId, so both values
     * must be in the saved state before construction.
     */
    private val referenceId by handle.savedStateValue<String>()
    private val data by handle.savedStateValue<ReceiptOrderStreetParkingResponse>()

    // Receipt-specific state flows
    private val mutableTimelineTransactions = MutableStateFlow<List<TimelineTransactionDto>>(emptyList())

    /**
     * The first value is true only when the badge is present and its email is verified; a null
     * badge counts as false. Sharing starts eagerly, so the pair is (false, null) until both
     * sources emit.
     */
    val eligibilityAndMessage: StateFlow<Pair<Boolean, String?>> = combine(
        accountRepo.badgeFlow.map { it?.emailVerified ?: false },
        featureManager.observeString(FeatureFlag.ReceiptMessage),
        ::Pair,
    ).stateIn(viewModelScope, SharingStarted.Eagerly, Pair(false, null))

    private val mutableLoyaltyTransaction = MutableStateFlow<LoyaltyTransaction?>(null)

    private val mutableResendEmail = MutableSharedFlow<String?>()
    val resendEmail: SharedFlow<String?> = mutableResendEmail.asSharedFlow()

    private val mutableIndexTransaction = MutableStateFlow<IndexTransactionsDto?>(null)

    /**
     * Stays -1 until updateRating is called, and submitFeedback posts whatever value it holds.
     */
    private var selectedRating = -1

    private val mutableFeedbackSubmitted = MutableStateFlow(false)
    val isFeedbackSubmitted: StateFlow<Boolean> = mutableFeedbackSubmitted.asStateFlow()

    private val mutableShowComment = MutableStateFlow(false)
    val showComment: StateFlow<Boolean> = mutableShowComment.asStateFlow()

    private val mutableCanSubmitReview = MutableStateFlow(false)
    val canSubmitReview: StateFlow<Boolean> = mutableCanSubmitReview.asStateFlow()

    /**
     * Read once at construction, with a default-built InAppReviewRating as the fallback; later
     * flag changes are not seen.
     */
    private val inAppReviewRating: InAppReviewRating? = featureManager.getValue(
        FeatureFlag.InAppReviewRatingConfig,
        InAppReviewRating(),
        InAppReviewRating::class.java,
    )

    private val mutableComment = MutableStateFlow("")

    // Submitting is allowed when no comment is asked for or a comment has been written
    val isSubmitEnabled: Flow<Boolean> = combine(mutableShowComment, mutableComment) { showComment, comment ->
        !showComment || comment.isNotBlank()
    }

    init {
        // Load the rewards transaction on init
        loadRewardsTransaction(referenceId)

        // Check if feedback can be submitted on init
        viewModelScope.launch {
            setLoading(true)
            // A non-empty list means feedback already exists for this reference, so it is passed
            // as "already submitted" and turns canSubmitReview off.
            feedbacksRepo.getUserFeedbacks(referenceId).fold({
                updateCanSubmitReview(it.isNotEmpty())
            }, {
                handleError(it)
            })
            setLoading(false)
        }
    }

    // Combined state for charge and loyalty transaction
    val chargeAndLoyalty = combine(
        mutableTimelineTransactions,
        accountRepo.badgeFlow,
        mutableLoyaltyTransaction,
    ) { transactions, account, loyaltyTransaction ->
        if (account == null) return@combine null
        // Only the first CHARGE entry is used; with no such entry, or no account, the combined
        // state stays null.
        val chargeDto = transactions.firstOrNull { it.type == TimelineTransactionDto.TimelineTypeEnum.CHARGE } ?: return@combine null
        // For example, with circleId set and circleOwnerId equal to the account id the charge is
        // the owner's; with circleId set and any other owner it is a member's; with a null
        // circleId both flags are false.
        val isCircleOwner = chargeDto.circleId != null && chargeDto.circleOwnerId == account.accountId
        val isCircleMember = chargeDto.circleId != null && chargeDto.circleOwnerId != account.accountId
        ChargeTransaction(chargeDto, isCircleOwner, isCircleMember) to loyaltyTransaction
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Receipt documents flow
    fun getDocumentFiles(): SharedFlow<DocumentFile> = documentStorage.documents

    // Receipt-specific methods
    fun promptPinless() {
        viewModelScope.launch {
            accountRepo.refreshAccount()
        }
    }

    fun downloadReceipt(referenceId: String, type: String) {
        // With no account id in the badge state the download returns at once, without setting
        // loading or reporting an error.
        val accountId = currentAccountId() ?: return
        viewModelScope.launch {
            setLoading(true)
            walletRepo.downloadReceipt(accountId, referenceId, type).fold({
                // The file name comes from the order's start time, not from the referenceId
                // argument; a null response body skips the save.
                val filename = data.startAt.receiptFileName()
                it?.byteStream()?.saveReceiptStream(filename)
            }, {
                handleError(it)
            })
            setLoading(false)
        }
    }

    private fun loadRewardsTransaction(referenceId: String) {
        viewModelScope.launch {
            setLoading(true)
            transactionRepo.getRewardsTransactionsByReference(referenceId).fold({
                // An empty list emits null, so no transaction is kept for this reference
                // and loading is still turned off.
                mutableIndexTransaction.emit(it.firstOrNull())
            }, {
                // Errors are ignored here
            })
            setLoading(false)
        }
    }

    fun loadTransactions(referenceId: String) {
        viewModelScope.launch {
            setLoading(true)
            transactionRepo.fetchTimeline(orderId = referenceId).fold({
                // Replacing the list makes chargeAndLoyalty recompute its charge from the new
                // timeline.
                mutableTimelineTransactions.value = it
            }, {
                handleError(it)
            })
            setLoading(false)
        }
    }

    fun loadLoyaltyTransaction(id: String) {
        viewModelScope.launch {
            loyaltyRepo.fetchTransaction(id).fold({
                // A null result emits null, which clears any loyalty transaction shown before.
                mutableLoyaltyTransaction.emit(it?.toLoyaltyTransactionModel())
            }, {
                // Do nothing
            })
        }
    }

    fun resendReceipt(referenceId: String) {
        viewModelScope.launch {
            setLoading(true)
            walletRepo.resendStreetParkingOrder(referenceId).fold({
                // resendEmail keeps no replay, so a screen that is not collecting at this moment
                // misses the email; a null emission marks a failed resend.
                mutableResendEmail.emit(it.email)
            }, {
                mutableResendEmail.emit(null)
                handleError(it)
            })
            setLoading(false)
        }
    }

    fun submitFeedback(feedback: String) {
        // Rating 6 posts the written comment, while rating 7 or higher posts an empty string,
        // matching the threshold in updateRating.
        val postedFeedback = if (selectedRating < 7) {
            feedback
        } else {
            ""
        }
        viewModelScope.launch {
            setLoading(true)
            feedbacksRepo.submitFeedback(
                topic = FeedbackTopicEnum.STREET_PARKING,
                feedback = postedFeedback,
                npsRating = selectedRating,
                referenceId = referenceId,
            ).fold({
                // Analytics receive the comment as typed, even when the empty string was posted.
                trackFeedbackCompleted(feedback)
                markFeedbackSubmitted()

                // Request in-app review once the feedback is marked as submitted
                if (selectedRating >= (inAppReviewRating?.ratingSubmitted ?: 9)) {
                    if (inAppReviewRating?.isEnabled() == true) {
                        requestInAppReview()
                    }
                }
            }, {
                handleError(it)
            })
            setLoading(false)
        }
    }

    fun updateRating(rating: Int) {
        selectedRating = rating
        // Below 7 a comment box is shown, and isSubmitEnabled then requires a non-blank comment.
        mutableShowComment.value = rating < 7
    }

    fun updateComment(comment: String) {
        mutableComment.value = comment
    }

    private fun markFeedbackSubmitted() {
        mutableFeedbackSubmitted.value = true
    }

    /**
     * Null until the account badge has loaded.
     */
    private fun currentAccountId(): String? = accountRepo.badgeState.value?.accountId

    private fun trackFeedbackCompleted(feedback: String?) {
        analyticManager.trackEventModel(
            StreetParkingEvent.StreetParkingSubmitRating(
                accountRepo.badgeState.value?.accountId ?: "",
                data.referenceId,
                data.vehicleNumber ?: "",
                data.council?.name ?: "",
                data.parkingLocationName ?: "",
                data.parkingType.toString(),
                selectedRating.toString(),
                feedback ?: "",
            )
        )
        analyticManager.trackEventModel(StreetParkingEvent.FeedbackSubmitRating(selectedRating))
    }

    private fun updateCanSubmitReview(isFeedbackSubmitted: Boolean) {
        // Checked against the parking end time with a two-day window
        val withinReviewWindow = isWithinDuration(Date(), 2.toDuration(DurationUnit.DAYS), data.endAt)
        // Review is allowed only when no feedback exists yet and the order's end time passes the
        // two-day check.
        mutableCanSubmitReview.value = !isFeedbackSubmitted && withinReviewWindow
    }

    /**
     * Member extension, so it can only be called inside this view model, where it writes through
     * the shared documentStorage.
     */
    suspend fun InputStream.saveReceiptStream(filename: String) =
        documentStorage.saveDocument(this, filename)

    fun Date?.receiptFileName(): String = documentStorage.buildReceiptFileName(this)

    /**
     * Pairs the CHARGE timeline entry with the circle role worked out in chargeAndLoyalty.
     */
    data class ChargeTransaction(
        val transaction: TimelineTransactionDto,
        val isCircleOwner: Boolean,
        val isCircleMember: Boolean,
    )
}
