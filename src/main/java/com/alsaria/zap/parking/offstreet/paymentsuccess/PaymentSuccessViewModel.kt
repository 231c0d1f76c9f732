/*
 * Drives the screen shown after an off-street parking payment. It takes the parking session from
 * the navigation arguments, or fetches it by order id, and loads the Mesra points earned on the
 * order with a bounded retry. It also lets the user download or resend the receipt and submit a
 * rating with feedback. Session, points state and loyalty tier live in state flows the UI
 * observes. setRating must run before submitComment, because the stored rating decides whether the
 * comment is sent and whether an in-app review is requested.
 */
package com.alsaria.zap.parking.offstreet.paymentsuccess

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.documents.DocumentStorage
import app.featureflags.FeatureFlag
import app.model.ParkingTransactionSubmittedRating
import com.google.gson.Gson
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.ParkingEvent
import com.alsaria.zap.deals.main.LoyaltyTier
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.InAppReviewRating
import com.alsaria.zap.payments.streetparking.StreetParkingReviewViewModel
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.ParkingRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.ui.view.MesraPointsState
import com.alsaria.zap.usecase.download.DocumentFile
import com.alsaria.zap.utils.tickerFlow
import java.io.File
import java.io.InputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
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
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import my.setel.client.model.feedbacks.FeedbackTopicEnum
import my.setel.client.model.loyalty.TransactionDto
import my.setel.client.model.parking.ResponseParkingUserSession
import my.setel.client.model.parking.Session
import repository.FeedbackRepository
import repository.LoyaltyRepository
import repository.TiersRepository
import repository.TransactionsRepository

class PaymentSuccessViewModel @Inject constructor(
    private val parkingRepo: ParkingRepo,
    private val accountRepo: AccountRepository,
    private val loyaltyRepo: LoyaltyRepository,
    private val walletRepo: WalletRepository,
    private val tiersRepo: TiersRepository,
    private val feedbacksRepo: FeedbackRepository,
    private val analyticManager: AnalyticManager,
    private val paymentTransactionRepo: TransactionsRepository,
    featureManager: FeatureManager,
    handle: SavedStateHandle,
    private val documentsDir: File,
) : StreetParkingReviewViewModel(accountRepo) {

    private val navArgs = ParkingPaymentSuccessFragmentArgs.fromSavedStateHandle(handle)
    private val orderId = navArgs.sessionId
    /**
     * Parsed from the JSON navigation argument; when this is null, init fetches the session by
     * orderId instead.
     */
    private var userSession =
        Gson().fromJson(navArgs.responseParkingUserSession, ResponseParkingUserSession::class.java)

    private val _session = MutableStateFlow(userSession?.session)
    val session = _session.asStateFlow()

    private val _receiptEmail = MutableSharedFlow<String?>()
    val receiptEmail = _receiptEmail.asSharedFlow()

    private val _mesraPointsState = MutableStateFlow<MesraPointsState?>(null)

    private val _loyaltyTier = MutableStateFlow(LoyaltyTier())

    /**
     * Emits nothing until a points state has been set, because of filterNotNull; the tier side
     * starts from a default LoyaltyTier until loadUserTier replaces it.
     */
    val combinedMesraState =
        combine(_mesraPointsState.asStateFlow().filterNotNull(), _loyaltyTier) { a, b ->
            a to b
        }

    private val _retrySignal = MutableSharedFlow<Unit>()
    val retrySignal = _retrySignal.asSharedFlow()

    private var timeoutJob: Job? = null

    /**
     * Stays -1 until setRating is called, so submitComment depends on that call happening first.
     */
    private var rating: Int = -1
    private val _isLowRating = MutableStateFlow(false)
    val isLowRating = _isLowRating.asStateFlow()
    private val _isSubmitting = MutableStateFlow(false)
    val isSubmitting = _isSubmitting.asStateFlow()
    private val comment = MutableStateFlow("")

    private val _orderCheck = MutableStateFlow(false)
    val orderCheck = _orderCheck.asStateFlow()

    private val inAppReviewRating = featureManager.getValue(
        featureFlag = FeatureFlag.APP_AFFILIATE_PARKING_IN_APP_REVIEW_RATING,
        fallback = InAppReviewRating(),
        clazz = InAppReviewRating::class.java,
    )

    /**
     * Here `length` is the comment text itself: a low rating needs a non-empty comment, and any
     * other rating can always be submitted.
     */
    val canSubmit: Flow<Boolean> = combine(_isLowRating, comment) { condition, length ->
        if (condition) length.isNotEmpty() else true
    }

    /**
     * Counts responses that came back without an amount, across every updateMesraPoints call; it
     * is never reset.
     */
    private var retryCount = 0

    var points: BigDecimal? = null
        private set

    private val receiptStorage = DocumentStorage(baseDir = documentsDir)

    init {
        // Runs on its own, so neither wallet fetch nor sync delays the session or points loading
        // below.
        viewModelScope.launch {
            walletRepo.fetchWallet()
            paymentTransactionRepo.syncPendingTransactions()
        }

        // The network fetch happens only when the navigation arguments yielded no session.
        if (userSession == null) {
            viewModelScope.launch {
                setLoading(true)
                when (val response = parkingRepo.fetchUserSessionById(orderId)) {
                    is Either.Value -> {
                        _session.value = response.value.session
                    }

                    is Either.Failure -> handleError(response.error)
                }
                setLoading(false)
            }
        }

        viewModelScope.launch {
            val acc = accountRepo.observeAccountState()
            if (acc.hasMesraId) {
                // Setting LOADING starts the first transaction fetch for this order.
                updateMesraPoints(MesraPointsState.LOADING)
            } else {
                _mesraPointsState.value = MesraPointsState.NO_MESRA_CARD
            }
        }

        viewModelScope.launch {
            // orderCheck becomes true when no rating has been saved for this order; sendFeedback
            // saves one.
            val isNoRating = parkingRepo.loadRating(orderId) == null
            _orderCheck.emit(isNoRating)
        }
    }

    private fun onTransactionResult(transaction: TransactionDto?) {
        if (transaction?.amount == null) {
            // Post-increment: the first missing amount shows LOADING and reloads, the second shows
            // RETRY and reloads, and the third and later give FAIL with no further reload.
            when (retryCount++) {
                0 -> showStateThenReset(MesraPointsState.LOADING)

                1 -> showStateThenReset(MesraPointsState.RETRY)

                else -> _mesraPointsState.value = MesraPointsState.FAIL
            }
        } else if (transaction.amount > BigDecimal.ZERO) {
            loadUserTier()
            // Rounds to whole points with banker's rounding, so 12.5 becomes 12 and 13.5 becomes
            // 14.
            points = transaction.amount.setScale(0, RoundingMode.HALF_EVEN)
            _mesraPointsState.value = MesraPointsState.SUCCESS
        } else {
            // A zero or negative amount is treated the same as having no Mesra card.
            _mesraPointsState.value = MesraPointsState.NO_MESRA_CARD
        }
    }

    private fun loadUserTier() {
        viewModelScope.launch {
            // On failure the tier keeps its previous value, so the combined flow still emits with
            // the default tier.
            when (val response = tiersRepo.getCurrentUserTier()) {
                is Either.Value -> _loyaltyTier.value = response.value
                is Either.Failure -> handleError(response.error)
            }
        }
    }

    /**
     * Receives the unfiltered comment, so analytics gets the text even when submitComment sent
     * empty feedback to the server.
     */
    private suspend fun sendFeedback(comment: String) {
        analyticManager.trackEventModel(
            ParkingEvent.AutomatedParkingSubmitRating(
                sessionID = session.value?.id.orEmpty(),
                locationId = session.value?.locationId.orEmpty(),
                locationName = session.value?.locationName.orEmpty(),
                plateNumber = session.value?.plateNumber.orEmpty(),
                rating = rating,
                feedback = comment
            )
        )
        analyticManager.trackEventModel(ParkingEvent.FeedbackSubmitRating(rating))

        // Saving the rating locally makes later loadRating calls for this order non-null.
        parkingRepo.saveRating(
            ParkingTransactionSubmittedRating(sessionId = orderId, rating = rating)
        )
    }

    // Shows the state now and reloads the points for it again after three seconds.
    private fun showStateThenReset(state: MesraPointsState) {
        _mesraPointsState.value = state
        // Cancels any earlier pending reload so at most one timer is active; take(1) limits it to
        // a single reload.
        timeoutJob?.cancel()
        timeoutJob = tickerFlow(3.seconds)
            .take(1)
            .onEach { updateMesraPoints(state) }
            .launchIn(viewModelScope)
    }

    fun downloadReceipt() {
        // Returns without any feedback when the badge state has no account id.
        val accountId = accountRepo.badgeState.value?.accountId ?: return
        viewModelScope.launch {
            setLoading(true)
            when (val response = walletRepo.downloadReceipt(accountId, orderId, "ParkingOrder")) {
                is Either.Value -> {
                    // The file name is built by receiptStorage from the session creation date,
                    // which may be null.
                    val filename = (session.value?.createdAt).formatDate()
                    // A null response body skips saving.
                    response.value?.byteStream()?.saveReceipt(filename)
                }

                is Either.Failure -> handleError(response.error)
            }
            setLoading(false)
        }
    }

    fun getReceiptFiles(): SharedFlow<DocumentFile> = receiptStorage.documents

    fun updateMesraPoints(pointsState: MesraPointsState) {
        viewModelScope.launch {
            // The state is shown before the fetch, so the UI reflects it while loading; a failed
            // fetch goes straight to FAIL without counting toward retryCount.
            _mesraPointsState.value = pointsState

            when (val response = loyaltyRepo.fetchTransaction(orderId)) {
                is Either.Value -> onTransactionResult(response.value)
                is Either.Failure -> {
                    _mesraPointsState.value = MesraPointsState.FAIL
                }
            }
        }
    }

    fun retry() {
        // Only signals observers of retrySignal; nothing is reloaded here.
        viewModelScope.launch { _retrySignal.emit(Unit) }
    }

    fun resendReceipt() {
        viewModelScope.launch {
            setLoading(true)
            val response = walletRepo.resendParkingOrder(orderId)
            when (response) {
                is Either.Value -> _receiptEmail.emit(response.value.email)
                is Either.Failure -> {
                    // Emits null on failure so observers always receive exactly one result for
                    // each resend.
                    _receiptEmail.emit(null)
                }
            }
            if (response is Either.Failure) handleError(response.error)
            setLoading(false)
        }
    }

    /**
     * Saves the receipt to a file.
     *
     * @receiver The input stream containing the receipt data.
     * @param filename The desired filename for the saved receipt.
     */
    suspend fun InputStream.saveReceipt(filename: String) {
        // Inside with, `this` is the storage, so the stream has to be referenced through
        // this@saveReceipt.
        with(receiptStorage) {
            saveDocument(inputStream = this@saveReceipt, filename = filename)
        }
    }

    fun submitComment(comment: String) {
        // The comment is kept only for ratings of 6 or below, the same threshold as setRating; a
        // rating of 8 sends empty feedback.
        val feedback = if (rating <= 6) comment else ""
        viewModelScope.launch {
            setLoading(true)
            val response = feedbacksRepo.submitFeedback(
                topic = FeedbackTopicEnum.AUTOMATED_PARKING,
                feedback = feedback,
                npsRating = rating,
                referenceId = session.value?.id.orEmpty(),
            )
            when (response) {
                is Either.Failure -> {
                    // The submitting flag is set only after a response arrives, not while the
                    // request is running.
                    _isSubmitting.value = false
                }

                is Either.Value -> {
                    _isSubmitting.value = true
                    sendFeedback(comment)
                    // The flag supplies the threshold, with a default of 9: a rating of 9 with the
                    // flag enabled requests a review, and 8 does not.
                    val ratingThreshold = inAppReviewRating?.ratingSubmitted ?: 9
                    if (rating >= ratingThreshold &&
                        inAppReviewRating?.isEnabled() == true
                    ) {
                        requestInAppReview()
                    }
                }
            }
            // Errors are handled after the state update, and loading is cleared on both paths.
            if (response is Either.Failure) handleError(response.error)
            setLoading(false)
        }
    }

    fun Date?.formatDate(): String = receiptStorage.buildReceiptFileName(this)

    fun setRating(rating: Int) {
        this.rating = rating
        // This must match the 6 used in submitComment, or canSubmit and the feedback actually sent
        // would disagree.
        _isLowRating.value = rating <= 6
    }

    fun setComment(comment: String) {
        this.comment.value = comment
    }
}
