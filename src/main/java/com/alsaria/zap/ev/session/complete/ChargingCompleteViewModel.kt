/*
 * Drives the screen shown after an EV charging session ends. It holds the session details, loads
 * the Mesra points earned on the payment with timed retries, and handles receipt download and
 * resend, the carbon emission lookup and rating feedback. The session comes from saved state or,
 * when that is absent, is fetched by id in init, and the payment reference read from it feeds the
 * points lookup. A points lookup runs refreshTransaction and then handleTransaction, which may
 * schedule another lookup through showMesraPointsTemporarily. Receipt bytes flow from
 * downloadReceipt into pdfInputStream and out through writePdf, so a download must succeed before
 * writing.
 */
package com.alsaria.zap.ev.session.complete

import android.os.ParcelFileDescriptor
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.pelraro.domain.CarbonEmissionServiceType
import com.alsaria.zap.deals.main.UserTier
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.InAppReviewRating
import com.alsaria.zap.payments.streetparking.StreetParkingBaseViewModel
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.EvChargingRepository
import repository.FeedbackRepository
import repository.TiersRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.ui.view.MesraPointsState
import com.alsaria.zap.utils.objectState
import com.alsaria.zap.utils.stringState
import ih.CarbonEmission
import ih.PelraRoRepository
import app.featureflags.FeatureFlag
import java.io.InputStream
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import my.setel.client.model.ev_charging.ReadEvChargingSessionSuccess
import my.setel.client.model.feedbacks.FeedbackTopicEnum
import my.setel.client.model.loyalty.TransactionDto
import wg.AnalyticsEvents2
import com.alsaria.zap.analytics.AnalyticManager

class ChargingCompleteViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val evChargingRepo: EvChargingRepository,
    private val tiersRepo: TiersRepository,
    handle: SavedStateHandle,
    private val pelraRoRepo: PelraRoRepository,
    private val feedbacksRepo: FeedbackRepository,
    private val walletRepo: WalletRepository,
    private val analyticManager: AnalyticManager,
    private val featureManager: FeatureManager,
) : StreetParkingBaseViewModel(accountRepo) {
    /**
     * Both are read through the saved-state handle; a null session object makes init fetch the
     * session by sessionId.
     */
    private val sessionId by handle.stringState()
    private val readEvChargingSessionSuccess by handle.objectState<ReadEvChargingSessionSuccess?>()
    /**
     * Set only by a successful downloadReceipt and consumed by writePdf; reading it before any
     * download has finished throws, which writePdf catches and passes to CrashReporter.
     */
    lateinit var pdfInputStream: InputStream

    /**
     * Read from the shown session at each lookup, so a session fetched by id in init is looked up
     * by its own reference; empty while no session is known.
     */
    private val paymentReferenceId get() = _sessionSuccessFlow.value?.paymentTransaction?.referenceId.orEmpty()

    /**
     * Seeded from saved state, so when a session was passed in the screen has it at once and init
     * skips the fetch.
     */
    private val _sessionSuccessFlow = MutableStateFlow(readEvChargingSessionSuccess)
    val sessionSuccessFlow = _sessionSuccessFlow.asStateFlow()

    /**
     * This and the other MutableSharedFlow events here have no replay or buffer, so emit waits for
     * active collectors and an event emitted while none collect is dropped.
     */
    private val _dismissEvents = MutableSharedFlow<Unit>()
    val dismissEvents = _dismissEvents.asSharedFlow()

    /**
     * Pairs the last fetched emission with the score the caller passed in; stays null until a
     * fetch succeeds.
     */
    private val _carbonEmission = MutableStateFlow<Pair<CarbonEmission, Float>?>(null)
    val carbonEmission = _carbonEmission.asStateFlow()

    private val _receiptDownloaded = MutableSharedFlow<Unit>()
    val receiptDownloaded = _receiptDownloaded.asSharedFlow()

    private val _resendReceiptEmail = MutableSharedFlow<String>()
    val resendReceiptEmail = _resendReceiptEmail.asSharedFlow()

    /**
     * Stays -1 until setRating is called; that is the value submitFeedback and the analytics event
     * send if the user never rates.
     */
    private var rating = -1

    private val _ratingPrompt = MutableStateFlow(false)
    val ratingPrompt = _ratingPrompt.asStateFlow()

    private val _lowRating = MutableStateFlow(false)
    val lowRating = _lowRating.asStateFlow()

    /**
     * Uses a default-constructed InAppReviewRating when the flag gives no value; submitFeedback
     * still guards for null.
     */
    private val inAppReviewRating: InAppReviewRating? = featureManager.getFeature<InAppReviewRating>(
        FeatureFlag.InAppReviewRatingFlag,
        InAppReviewRating(),
        InAppReviewRating::class.java,
    )

    //region Feedback
    private val _feedbackSubmitting = MutableStateFlow(false)
    private val _comment = MutableStateFlow("")
    /**
     * Only a low rating makes a comment mandatory: with rating 6 and comment "  " this is false,
     * with rating 8 and an empty comment it is true.
     */
    private val commentValid = combine(_lowRating, _comment) { low, c -> if (low) c.isNotBlank() else true }
    /**
     * First is whether the comment is acceptable, second whether a submission is in flight; Lazily
     * starts on the first subscriber and reports false to false until the sources emit.
     */
    val submitFlags = combine(commentValid, _feedbackSubmitting) { a, b -> a to b }
        .stateIn(viewModelScope, SharingStarted.Lazily, false to false)
    //endregion

    //region Mesra
    private val _mesraPointsState = MutableStateFlow<MesraPointsState?>(null)
    private val _userTier = MutableStateFlow(UserTier())

    /**
     * Emits nothing until the points state has been set once; the tier starts as a default
     * UserTier and changes only after refreshTier succeeds.
     */
    val uiState = _mesraPointsState.asStateFlow().filterNotNull()
        .combine(_userTier) { state, tier -> state to tier }
    /**
     * Whole points after rounding, or zero for the special error code; null until a lookup
     * succeeds.
     */
    var mesraAmount: BigDecimal? = null
        private set
    /**
     * Counts lookups that came back without an amount; together with the first lookup this allows
     * at most three lookups before FAIL.
     */
    private var mesraRetryCount = 0
    //endregion

    init {
        if (readEvChargingSessionSuccess == null) {
            viewModelScope.launch {
                setLoading(true)
                // On failure the flow stays null and the error goes to handleError; loading is
                // cleared in both cases.
                val sessionSuccessResult = evChargingRepo.getSession(sessionId)
                if (sessionSuccessResult is Either.Value) {
                    _sessionSuccessFlow.value = sessionSuccessResult.value
                }
                if (sessionSuccessResult is Either.Failure) {
                    handleError(sessionSuccessResult.error)
                }
                setLoading(false)
            }
        }

        // Runs alongside the session fetch, not after it.
        viewModelScope.launch {
            val account = accountRepo.getAccount()

            // Without a Mesra card no transaction lookup is made.
            if (!account.hasMesraCard()) {
                _mesraPointsState.value = MesraPointsState.NO_MESRA_CARD
                return@launch
            }

            _mesraPointsState.value = MesraPointsState.LOADING
            // Waits three seconds before the first lookup; refreshTransaction reads
            // paymentReferenceId when it runs, so it uses whichever session the flow holds at that
            // moment.
            delay(3.seconds)
            refreshTransaction()
        }
    }

    private fun showRatingPrompt() {
        viewModelScope.launch {
            _ratingPrompt.value = true
        }
    }

    private fun handleTransaction(transactionDto: TransactionDto) {
        // Branches are tried in order, and a zero or negative amount falls through to
        // NO_MESRA_CARD.
        when {
            // Checked first, so this error code yields SUCCESS with zero points even if an amount
            // is present.
            transactionDto.errorCode == "1005201" -> {
                refreshTier()
                mesraAmount = BigDecimal.ZERO
                _mesraPointsState.value = MesraPointsState.SUCCESS
            }

            transactionDto.amount == null -> {
                // The post-increment compares the old count: the first missing amount shows
                // LOADING and retries after three seconds, the second shows RETRY and retries
                // again, the third sets FAIL.
                when (mesraRetryCount++) {
                    0 -> showMesraPointsTemporarily(MesraPointsState.LOADING)
                    1 -> showMesraPointsTemporarily(MesraPointsState.RETRY)
                    else -> _mesraPointsState.value = MesraPointsState.FAIL
                }
            }

            // A positive amount refreshes the tier and is rounded half to even, so 12.5 becomes 12
            // and 13.5 becomes 14.
            transactionDto.amount > BigDecimal.ZERO -> {
                refreshTier()
                // Round to 0 decimal places using banker's rounding
                mesraAmount = transactionDto.amount.setScale(0, RoundingMode.HALF_EVEN)
                _mesraPointsState.value = MesraPointsState.SUCCESS
            }

            else -> _mesraPointsState.value = MesraPointsState.NO_MESRA_CARD
        }
    }

    private fun refreshTier() {
        viewModelScope.launch {
            // A failed tier lookup keeps the previous tier.
            when (val result = tiersRepo.getCurrentUserTier()) {
                is Either.Failure -> handleError(result.error)
                is Either.Value -> _userTier.value = result.value
            }
        }
    }

    private fun trackFeedback(feedback: String) {
        val station = readEvChargingSessionSuccess?.station
        // Sends the current rating as text, so an unrated submission is tracked with score "-1".
        analyticManager.trackEventModel(
            AnalyticsEvents2.FeedbackEvent(
                sessionId = sessionId,
                stationName = station?.name,
                vendorType = station?.vendorType,
                score = rating.toString(),
                feedback = feedback,
                appVersionName = "1.148.3",
                platform = "Android",
            ),
        )
    }

    /**
     * Shows a placeholder state, waits three seconds and looks up again; the next
     * handleTransaction call decides whether the cycle continues.
     */
    private fun showMesraPointsTemporarily(tempState: MesraPointsState) {
        viewModelScope.launch {
            _mesraPointsState.value = tempState
            delay(3.seconds)
            refreshTransaction()
        }
    }

    fun downloadReceipt(referenceId: String, type: String) {
        // Without a loaded account this returns before loading is set, and no event is emitted.
        val userId = accountRepo.accountFlow.value?.userId ?: return
        viewModelScope.launch {
            setLoading(true)
            when (val result = walletRepo.downloadReceipt(userId, referenceId, type)) {
                is Either.Failure -> {
                    handleError(result.error)
                }

                is Either.Value -> {
                    // The stream is stored before the event, so collectors reacting to
                    // receiptDownloaded find it set.
                    pdfInputStream = result.value.byteStream()
                    _receiptDownloaded.emit(Unit)
                }
            }
            setLoading(false)
        }
    }

    fun fetchCarbonEmission(sessionId: String, score: Float) {
        viewModelScope.launch {
            // The score is not sent to the repository, only paired with the result; a failure
            // keeps the previous value.
            when (val result = pelraRoRepo.getCarbonEmission(sessionId, CarbonEmissionServiceType.EV_CHARGING)) {
                is Either.Value -> _carbonEmission.emit(result.value to score)
                is Either.Failure -> {
                    // do nothing
                }
            }
        }
    }

    fun refreshTransaction() {
        viewModelScope.launch {
            // Any failure sets FAIL directly, without using the retry counter.
            when (val result = accountRepo.getTransaction(paymentReferenceId)) {
                is Either.Value -> handleTransaction(result.value)
                is Either.Failure -> _mesraPointsState.value = MesraPointsState.FAIL
            }
        }
    }

    fun dismiss() {
        viewModelScope.launch {
            _dismissEvents.emit(Unit)
        }
    }

    fun writePdf(parcelFileDescriptor: ParcelFileDescriptor) {
        // Runs on the IO dispatcher because it reads the whole PDF into memory and writes it to
        // the descriptor in one step.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Write the PDF data to the file
                val fileOutputStream = ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor)
                // Both use blocks close their streams, so the descriptor is closed and
                // pdfInputStream is spent; a second writePdf without a new download fails and is
                // reported.
                fileOutputStream.use { pdfInputStream.use { input -> fileOutputStream.write(input.readBytes()) } }
            } catch (e: Exception) {
                CrashReporter.report(e)
            }
        }
    }

    fun resendReceipt(referenceId: String) {
        viewModelScope.launch {
            setLoading(true)
            when (val result = walletRepo.resendReceipt(referenceId)) {
                is Either.Failure -> {
                    handleError(result.error)
                }

                is Either.Value -> {
                    // Emits the address the receipt was sent to so the screen can show it.
                    _resendReceiptEmail.emit(result.value.email)
                }
            }
            setLoading(false)
        }
    }

    //region Feedback Actions
    fun submitFeedback(feedback: String) {
        // Set before launching so submitFlags reports the in-flight state at once; both result
        // branches clear it.
        _feedbackSubmitting.value = true
        viewModelScope.launch {
            when (
                val result = feedbacksRepo.submitFeedback(
                    topicCode = FeedbackTopicEnum.EV_CHARGING,
                    message = feedback,
                    rating = rating,
                    sessionId = sessionId,
                )
            ) {
                is Either.Failure -> {
                    _feedbackSubmitting.value = false
                    handleError(result.error)
                }

                is Either.Value -> {
                    // Track feedback
                    _feedbackSubmitting.value = false
                    trackFeedback(feedback)

                    // The prompt is raised after any successful submission, whatever the rating.
                    showRatingPrompt()

                    // Falls back to 9 when no threshold is configured; with threshold 9, ratings
                    // of 9 and 10 can trigger the review and 8 cannot.
                    val minRatingThreshold = inAppReviewRating?.ratingSubmitted ?: 9

                    // Ask for an in-app review when the rating reaches the configured threshold
                    if (rating >= minRatingThreshold && inAppReviewRating?.isEnabled() == true) {
                        requestInAppReview()
                    }
                }
            }
        }
    }

    fun setRating(rating: Int) {
        this.rating = rating
        // A rating below 7 counts as low, which makes a non-blank comment required through
        // commentValid; 7 or more lifts the requirement.
        _lowRating.value = rating < 7
    }

    fun onCommentChanged(comment: String) {
        _comment.value = comment
    }
    //endregion
}
