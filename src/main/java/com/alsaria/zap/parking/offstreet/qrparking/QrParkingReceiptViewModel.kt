/*
 * Backs a QR parking receipt screen, driven by the PaymentEvent read from the fragment's
 * saved-state arguments. Its referenceId keys every backend call here: the Mesra points lookup,
 * receipt resend, receipt download and feedback, and calls that need it return early when it is
 * null. Points loading starts in init, then loadMesraPoints, handleTransaction and
 * setStateAfterDelay poll through a shared pendingJob and retryCount until points arrive or
 * polling fails. setRating and setComment feed canSubmit, and submitFeedback may then request an
 * in-app review.
 */
package com.alsaria.zap.parking.offstreet.qrparking

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.documents.DocumentStorage
import app.featureflags.FeatureFlag
import app.model.Account
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.ParkingEvent
import com.alsaria.zap.db.model.PaymentEvent
import com.alsaria.zap.deals.main.LoyaltyTier
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.launchdarkly.InAppReviewRating
import com.alsaria.zap.payments.streetparking.StreetParkingReviewViewModel
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.ui.view.MesraPointsState
import com.alsaria.zap.usecase.download.DocumentFile
import com.alsaria.zap.utils.tickerFlow
import repository.FeedbackRepository
import repository.LoyaltyRepository
import repository.TiersRepository
import my.setel.client.model.feedbacks.FeedbackTopicEnum
import my.setel.client.model.loyalty.TransactionDto
import java.io.File
import java.io.InputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class QrParkingReceiptViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val loyaltyRepo: LoyaltyRepository,
    private val walletRepo: WalletRepository,
    private val tiersRepo: TiersRepository,
    private val feedbacksRepo: FeedbackRepository,
    private val analyticManager: AnalyticManager,
    featureManager: FeatureManager,
    handle: SavedStateHandle,
    private val documentsDir: File,
) : StreetParkingReviewViewModel(accountRepo) {

    val paymentEvent: PaymentEvent = QRParkingReceiptFragmentArgs.fromSavedStateHandle(handle).responsePaymentEvent

    private val emailEvents = MutableSharedFlow<String?>()
    val emailEventsShared = emailEvents.asSharedFlow()

    private val commentRequiredState = MutableStateFlow(false)
    val commentRequiredShared: StateFlow<Boolean> = commentRequiredState.asStateFlow()

    private val submittingState = MutableStateFlow(false)
    val submittingShared: StateFlow<Boolean> = submittingState.asStateFlow()

    private val commentText = MutableStateFlow("")

    /**
     * Emits whether feedback may be sent: a rating of 4 with an empty comment gives false, while a
     * rating of 8 gives true whatever the comment.
     */
    val canSubmit = combine(
        commentRequiredState,
        commentText,
    ) { isCommentRequired, comment ->
        !isCommentRequired || comment.isNotEmpty()
    }

    /**
     * Stays -1 until setRating is called; submitFeedback and the analytics event send this value
     * as it stands.
     */
    private var rating = -1
    val currentRating: Int
        get() = rating

    /**
     * Holds the single scheduled poll for points; it is cancelled before a new one starts and on
     * any fetch result, so two pollers never run at once.
     */
    private var pendingJob: Job? = null

    private val inAppReviewRating: InAppReviewRating? =
        featureManager.getValue(FeatureFlag.QrInAppReviewRatingFlag, InAppReviewRating(), InAppReviewRating::class.java)

    var amount: BigDecimal? = null
        private set
    private val mesraPointsState = MutableStateFlow<MesraPointsState?>(null)
    private val tierState = MutableStateFlow(LoyaltyTier())

    /**
     * filterNotNull holds back emission until the first points state is set, then pairs it with
     * the latest tier, which stays the default LoyaltyTier until loadTier succeeds.
     */
    val combinedMesraPoints = combine(
        mesraPointsState.asStateFlow().filterNotNull(),
        tierState,
    ) { pointsState, tier ->
        Pair(pointsState, tier)
    }

    /**
     * Counts fetches that returned no amount; nothing in this class resets it, so the FAIL limit
     * spans the whole screen.
     */
    private var retryCount = 0

    private val retryEvents = MutableSharedFlow<Unit>()
    val retryEventsShared = retryEvents.asSharedFlow()

    /**
     * Receipts are saved under documentsDir, and documentFiles exposes the storage's documents
     * flow to observers.
     */
    private val documentCache = DocumentStorage(cacheDir = documentsDir)
    val documentFiles: SharedFlow<DocumentFile>
        get() = documentCache.documents

    init {
        viewModelScope.launch {
            walletRepo.fetchWallet()
        }

        viewModelScope.launch {
            // Without a Mesra id no loyalty fetch is made and the screen goes straight to
            // NO_MESRA_CARD.
            val account = accountRepo.observeAccountState()
            if (account.hasMesraId()) {
                loadMesraPoints(MesraPointsState.LOADING)
            } else {
                mesraPointsState.value = MesraPointsState.NO_MESRA_CARD
            }
        }
    }

    /**
     * Runs on every successful fetch and first cancels any pending poll. Post-increment picks the
     * case: the first null amount gives LOADING and a new poll, the second gives RETRY and a poll,
     * the third gives FAIL with no further poll.
     */
    private fun handleTransaction(it: TransactionDto) {
        pendingJob?.cancel()
        // Points not available yet: poll twice more, then fail.
        if (it.amount == null) {
            when (retryCount++) {
                0 -> {
                    setStateAfterDelay(MesraPointsState.LOADING)
                }
                1 -> {
                    setStateAfterDelay(MesraPointsState.RETRY)
                }
                else -> mesraPointsState.value = MesraPointsState.FAIL
            }
            return
        }

        // Zero or negative points count as NO_MESRA_CARD. Positive points are rounded to whole
        // numbers with HALF_EVEN, so 12.5 becomes 12 and 13.5 becomes 14, and the tier is fetched
        // only in this case.
        if (it.amount > BigDecimal.ZERO) {
            loadTier()
            amount = it.amount.setScale(0, RoundingMode.HALF_EVEN)
            mesraPointsState.value = MesraPointsState.SUCCESS
        } else {
            mesraPointsState.value = MesraPointsState.NO_MESRA_CARD
        }
    }

    private fun loadTier() {
        viewModelScope.launch {
            tiersRepo
                .getCurrentUserTier()
                .onSuccess { tierState.value = it }
                .onError { handleError(it) }
        }
    }

    /**
     * Only emits to retryEventsShared and changes no state here.
     */
    fun emitRetry() {
        viewModelScope.launch {
            retryEvents.emit(Unit)
        }
    }

    /**
     * Observers get the email on success or null on failure, so either outcome ends a pending
     * wait. The loading flag brackets the call.
     */
    fun resendReceipt() {
        val enquiryId = paymentEvent.referenceId ?: return
        viewModelScope.launch {
            setLoading(true)

            walletRepo.resendQRParkingOrder(enquiryId)
                .onSuccess { emailEvents.emit(it.email) }
                .onError {
                    emailEvents.emit(null)
                    handleError(it)
                }

            setLoading(false)
        }
    }

    /**
     * Both helpers are member extensions, so they can be called only in this class's scope, and
     * they delegate to documentCache.
     */
    suspend fun InputStream.saveReceiptStream(filename: String) {
        return documentCache.saveDocument(this, filename)
    }

    fun Date?.formatReceiptDate(): String {
        return documentCache.buildReceiptFileName(this)
    }

    /**
     * With the threshold of 6, ratings of 6 or less require a comment and 7 or more do not, which
     * updates canSubmit at once.
     */
    fun setRating(value: Int) {
        rating = value
        commentRequiredState.value = value <= COMMENT_REQUIRED_THRESHOLD
    }

    fun setComment(comment: String) {
        commentText.value = comment
    }

    fun submitFeedback(comment: String) {
        // The comment is sent only for low ratings; a rating of 8 with text sends an empty
        // comment, though logFeedbackEvent still records the full text.
        val commentParam = if (rating <= COMMENT_REQUIRED_THRESHOLD) comment else ""

        viewModelScope.launch {
            setLoading(true)

            feedbacksRepo.submitFeedback(
                category = FeedbackTopicEnum.QR_PARKING,
                comment = commentParam,
                rating = rating,
                transactionRef = paymentEvent.referenceId.orEmpty(),
            ).onSuccess {
                submittingState.value = true
                logFeedbackEvent(comment)

                // The flag's threshold applies, or 9 if the flag gives none. With 9, a rating of 9
                // or more requests a review, and only when the flag is enabled.
                val threshold = inAppReviewRating?.ratingSubmitted
                    ?: DEFAULT_RATING_SUBMITTED

                if (rating >= threshold) {
                    if (inAppReviewRating?.isEnabled() == true) {
                        requestInAppReview()
                    }
                }
            }.onError {
                submittingState.value = false
                handleError(it)
            }

            setLoading(false)
        }
    }

    fun downloadReceipt() {
        val enquiryId = paymentEvent.referenceId ?: return
        viewModelScope.launch {
            setLoading(true)

            walletRepo.downloadQRPaymentReceipt(enquiryId).onSuccess {
                // The file name comes from the parking end time, and formatReceiptDate also takes
                // a null date when meta or duration is missing.
                it.byteStream().saveReceiptStream(paymentEvent.meta?.duration?.endTime.formatReceiptDate())
            }.onError { handleError(it) }

            setLoading(false)
        }
    }

    private fun logFeedbackEvent(comment: String) {
        // Reads the current badge snapshot once; with no account the event carries an empty user
        // id.
        val account: Account? = accountRepo.badgeState.value
        val accountId: String = account?.accountId.orEmpty()

        analyticManager.trackEventModel(
            ParkingEvent.QrFeedbackRating(
                userId = accountId,
                transactionId = paymentEvent.referenceId.orEmpty(),
                parkingLocation = paymentEvent.meta?.name.orEmpty(),
                rating = rating,
                comment = comment,
            ),
        )
    }

    /**
     * Shows the state at once, then each tick of tickerFlow (every QUERY_MESRA_POINTS_DELAY)
     * fetches again with that same state. The next handleTransaction or fetch error cancels this
     * job.
     */
    private fun setStateAfterDelay(state: MesraPointsState) {
        mesraPointsState.value = state

        pendingJob?.cancel()

        pendingJob = tickerFlow(QUERY_MESRA_POINTS_DELAY)
            .onEach {
                loadMesraPoints(state)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Sets the given state before the request, so a retry shows LOADING or RETRY while it runs.
     * Any error cancels polling and ends in FAIL.
     */
    fun loadMesraPoints(state: MesraPointsState) {
        val enquiryId = paymentEvent.referenceId ?: return

        viewModelScope.launch {
            mesraPointsState.value = state

            loyaltyRepo.fetchTransaction(enquiryId)
                .onSuccess { handleTransaction(it) }
                .onError {
                    pendingJob?.cancel()
                    mesraPointsState.value = MesraPointsState.FAIL
                }
        }
    }

    private companion object {
        const val COMMENT_REQUIRED_THRESHOLD = 6

        const val DEFAULT_RATING_SUBMITTED = 9

        val QUERY_MESRA_POINTS_DELAY = 3.seconds
    }
}
