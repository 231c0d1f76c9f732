/*
 * Backs the screen shown after an EV charging session ends. The session comes either from saved
 * state or from a repository load by sessionId, and the payment reference found on it drives a
 * loyalty lookup for points earned. That lookup feeds a MesraPointsState that moves through
 * loading, retry, fail and success, re-polling every three seconds. The same model takes a rating
 * and comment for feedback, downloads and resends receipts, and fetches carbon emission details
 * when a flag allows it. Lasting UI state is exposed as StateFlows, and one-off events such as
 * close or an email address go out through SharedFlows.
 */
package com.alsaria.zap.ev.session.complete

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.documents.DocumentStorage
import app.featureflags.FeatureFlag
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.EvChargingEvent
import com.alsaria.zap.pelraro.domain.CarbonEmissionServiceType
import com.alsaria.zap.deals.main.LoyaltyTier
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.CarbonFootprint
import com.alsaria.zap.model.launchdarkly.InAppReviewRating
import com.alsaria.zap.payments.streetparking.StreetParkingReviewViewModel
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.ui.view.MesraPointsState
import com.alsaria.zap.usecase.download.DocumentFile
import com.alsaria.zap.utils.savedStateOptionalValue
import com.alsaria.zap.utils.savedStateValue
import repository.EvChargingSessionStore
import repository.FeedbackRepository
import repository.LoyaltyRepository
import repository.TiersRepository
import carbon.CarbonEmissionDetails
import carbon.CarbonEmissionRepository
import my.setel.client.model.ev_charging.ReadEvChargingSessionSuccess
import my.setel.client.model.feedbacks.FeedbackTopicEnum
import my.setel.client.model.loyalty.TransactionDto
import java.io.File
import java.io.InputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class EvSessionCompleteViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val loyaltyRepo: LoyaltyRepository,
    private val evChargingRepo: EvChargingSessionStore,
    private val tiersRepo: TiersRepository,
    handle: SavedStateHandle,
    private val pelraRoRepo: CarbonEmissionRepository,
    private val feedbacksRepo: FeedbackRepository,
    private val walletRepo: WalletRepository,
    private val analyticManager: AnalyticManager,
    featureManager: FeatureManager,
    private val documentsDir: File,
) : StreetParkingReviewViewModel(accountRepo) {

    /**
     * Read from saved state; used for the initial session load, feedback submission and analytics.
     */
    private val sessionId: String by handle.savedStateValue()
    /**
     * Session handed in through saved state, if any; when null, init loads it from the repository
     * instead.
     */
    private val readEvChargingSessionSuccess: ReadEvChargingSessionSuccess? by handle.savedStateOptionalValue()
    /**
     * Read from the shown session at each lookup, so a session loaded from the repository is
     * looked up by its own reference; empty while no session is known.
     */
    private val paymentReferenceId get() = _session.value?.paymentTransaction?.referenceId.orEmpty()

    /**
     * Rooted at documentsDir; saves receipt streams and builds their file names.
     */
    private val documentStorage = DocumentStorage(documentsDir)

    fun documentFiles(): SharedFlow<DocumentFile> = documentStorage.documents

    /**
     * Seeded with the handed-over session, so it stays null until the init load succeeds when none
     * was given.
     */
    private val _session = MutableStateFlow(readEvChargingSessionSuccess)
    val session: StateFlow<ReadEvChargingSessionSuccess?> = _session.asStateFlow()

    private val _close = MutableSharedFlow<Unit>()
    val close = _close.asSharedFlow()

    /**
     * Pairs the fetched details with the pounds value passed by the caller; stays null when the
     * flag is off or the fetch fails.
     */
    private val _emissions = MutableStateFlow<Pair<CarbonEmissionDetails, Float>?>(null)
    val emissions: StateFlow<Pair<CarbonEmissionDetails, Float>?> = _emissions.asStateFlow()

    /**
     * No replay, so an address emitted before the UI collects is not delivered later.
     */
    private val _emailMessage = MutableSharedFlow<String>()
    val emailMessage = _emailMessage.asSharedFlow()

    /**
     * -1 marks no rating chosen yet, and it is sent as is if feedback is submitted without calling
     * setRating.
     */
    private var _selectedRating = -1

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _showMessage = MutableStateFlow(false)
    val showMessage: StateFlow<Boolean> = _showMessage.asStateFlow()

    /**
     * A fresh InAppReviewRating is passed as the fallback when the flag has no value.
     */
    private val features =
        featureManager.getValue(
            FeatureFlag.APP_IN_APP_REVIEW_EV_CHARGIN_RATING,
            InAppReviewRating(),
            InAppReviewRating::class.java,
        )

    /**
     * A null flag value falls back to a default CarbonFootprint, so the field is never null here.
     */
    private val carbonFootprint =
        featureManager.getValue(
            FeatureFlag.CarbonFootprintForEvCharging,
            null,
            CarbonFootprint::class.java,
        ) ?: CarbonFootprint()

    private val _submitting = MutableStateFlow(false)
    private val _comment = MutableStateFlow("")

    /**
     * Submitting is allowed when the comment box is hidden or the comment has text; e.g. rating 5
     * shows the box, so a blank comment gives false.
     */
    private val _canSubmit =
        combine(_showMessage, _comment) { showMessage, comment ->
            !showMessage || comment.isNotBlank()
        }

    /**
     * Emits (canSubmit, submitting); Lazily starts the upstream combine only on the first
     * collector and then keeps it for the scope's life.
     */
    val enabled = combine(_canSubmit, _submitting) { canSubmit, submitting ->
        canSubmit to submitting
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Companion.Lazily,
        initialValue = false to false,
    )

    private val _mesraPointsState = MutableStateFlow<MesraPointsState?>(null)
    private val _points = MutableStateFlow(LoyaltyTier())
    /**
     * Emits nothing until the points state is first set non-null, then pairs each state with the
     * latest tier.
     */
    val points = _mesraPointsState
        .asStateFlow()
        .filterNotNull()
        .combine(_points) { state, points -> Pair(state, points) }

    init {
        // The load runs only when no session was handed in, so a passed session is never refreshed
        // here.
        if (readEvChargingSessionSuccess == null) {
            viewModelScope.launch {
                setLoading(true)
                // initial load
                when (val result = evChargingRepo.refreshSession(sessionId)) {
                    is Either.Value -> _session.value = result.value
                    is Either.Failure -> {
                        handleError(result.error)
                    }
                }
                setLoading(false)
            }
        }

        // Runs alongside the session load. Accounts without a Mesra ID skip the lookup entirely;
        // others show LOADING and wait three seconds before the first points poll.
        viewModelScope.launch {
            val account = accountRepo.observeAccountState()
            if (!account.hasMesraId) {
                _mesraPointsState.value = MesraPointsState.NO_MESRA_CARD
            } else {
                _mesraPointsState.value = MesraPointsState.LOADING
                delay(3.seconds)
                refreshSession()
            }
        }
    }

    /**
     * Set by applyTransaction: zero for the matched error code, or the rounded amount when it is
     * positive.
     */
    internal var mesraPoints: BigDecimal? = null

    fun getMesraPoints(): BigDecimal? = mesraPoints

    /**
     * Does nothing when the badge state has no account id. A null response body skips saving, and
     * the file name comes from the handed-over session's createdAt.
     */
    fun downloadReceipt(referenceId: String, type: String) {
        accountRepo.badgeState.value?.accountId?.let { accountId ->
            viewModelScope.launch {
                setLoading(true)

                when (val result = walletRepo.downloadReceipt(accountId, referenceId, type)) {
                    is Either.Value -> {
                        val dateString = formatCreatedAt(readEvChargingSessionSuccess?.createdAt)
                        result.value?.let { saveReceiptFile(stream = it.byteStream(), filename = dateString) }
                    }
                    is Either.Failure -> handleError(result.error)
                }

                setLoading(false)
            }
        }
    }

    private fun trackFeedback(feedback: String) {
        analyticManager.trackEventModel(
            EvChargingEvent.FeedbackCompleted(
                sessionId = sessionId,
                placeName = readEvChargingSessionSuccess?.station?.name,
                providerType = readEvChargingSessionSuccess?.station?.vendorType,
                ratingScore = _selectedRating.toString(),
                feedback = feedback,
                appVersion = "1.196.1",
                osName = "Android",
            ),
        )
    }

    /**
     * Runs only when isShowCarbonTracking is exactly true; null counts as off.
     */
    fun trackCarbonEmission(sessionId: String, carbonEmissionLbs: Float) {
        if (carbonFootprint.isShowCarbonTracking == true) {
            viewModelScope.launch {
                when (val carbonEmissionInfo = pelraRoRepo.getEmissionDetails(sessionId, CarbonEmissionServiceType.EV_CHARGING)) {
                    is Either.Value -> _emissions.emit(carbonEmissionInfo.value to carbonEmissionLbs)
                    // don't show error for carbon removal
                    is Either.Failure -> null
                }
            }
        }
    }

    suspend fun saveReceiptFile(stream: InputStream, filename: String) {
        documentStorage.saveDocument(stream, filename)
    }

    fun formatCreatedAt(date: Date?): String = documentStorage.buildReceiptFileName(date)

    /**
     * Sets submitting first, so enabled reports it before the request starts; both result branches
     * reset it.
     */
    fun submitFeedback(feedback: String) {
        _submitting.value = true

        viewModelScope.launch {
            when (val result = feedbacksRepo.submitFeedback(FeedbackTopicEnum.EV_CHARGING, feedback, _selectedRating, sessionId)) {
                is Either.Value -> {
                    _submitting.value = false
                    trackFeedback(feedback)
                    showFeedback()

                    // The threshold falls back to 9 when features is null; e.g. rating 9 against a
                    // threshold of 9 asks for a review if the flag is enabled.
                    val maxRating = features?.ratingSubmitted ?: 9
                    if (_selectedRating >= maxRating) {
                        features?.let {
                            if (it.isEnabled()) requestInAppReview()
                        }
                    }
                }
                is Either.Failure -> {
                    _submitting.value = false
                    handleError(result.error)
                }
            }
        }
    }

    /**
     * Counts responses with no amount; the success branches leave it as it is.
     */
    private var retryCount: Int = 0

    /**
     * Branch order matters: the error code is checked before the amount, and a zero or negative
     * amount ends in NO_MESRA_CARD.
     */
    private fun applyTransaction(transaction: TransactionDto) {
        when {
            transaction.errorCode == "1005201" -> {
                mesraPoints = BigDecimal.ZERO
                clearRetries()
                _mesraPointsState.value = MesraPointsState.SUCCESS
            }

            // Post-increment picks the case before counting. The first null amount shows LOADING
            // and polls again, the second shows RETRY and polls again, and the third and later set
            // FAIL with no further poll.
            transaction.amount == null -> when (retryCount++) {
                0 -> showPointsStateTemporarily(MesraPointsState.LOADING)
                1 -> showPointsStateTemporarily(MesraPointsState.RETRY)
                else -> _mesraPointsState.value = MesraPointsState.FAIL
            }

            transaction.amount > BigDecimal.ZERO -> {
                // Rounds to whole points with banker's rounding; e.g. 12.5 becomes 12 and 13.5
                // becomes 14.
                mesraPoints = transaction.amount.setScale(0, RoundingMode.HALF_EVEN)
                clearRetries()
                _mesraPointsState.value = MesraPointsState.SUCCESS
            }

            else -> _mesraPointsState.value = MesraPointsState.NO_MESRA_CARD
        }
    }

    /**
     * Sets the state, then re-polls after three seconds; refreshSession leads back into
     * applyTransaction, which closes the retry loop.
     */
    private fun showPointsStateTemporarily(state: MesraPointsState) {
        viewModelScope.launch {
            _mesraPointsState.value = state
            delay(3.seconds)
            refreshSession()
        }
    }

    /**
     * Loads the user's current tier into _points, which the points flow pairs with the state; a
     * failure goes to handleError.
     */
    private fun clearRetries() {
        viewModelScope.launch {
            when (val result = tiersRepo.getCurrentUserTier()) {
                is Either.Value -> _points.value = result.value
                is Either.Failure -> handleError(result.error)
            }
        }
    }

    /**
     * Ratings below 7 show the comment box, which makes a comment required through _canSubmit;
     * e.g. 6 shows it and 7 hides it.
     */
    fun setRating(rating: Int) {
        _selectedRating = rating
        _showMessage.value = rating < 7
    }

    fun setComment(comment: String) {
        _comment.value = comment
    }

    /**
     * Marks isLoading true once the feedback has been accepted.
     */
    private fun showFeedback() {
        viewModelScope.launch {
            _isLoading.value = true
        }
    }

    /**
     * The flow has no replay or buffer, so emit waits for current collectors, and the event is
     * dropped if none are collecting.
     */
    fun emitCloseEvent() {
        viewModelScope.launch {
            _close.emit(Unit)
        }
    }

    /**
     * Called by init and by the retry loop. A failure sets FAIL with no further poll, and a null
     * value leaves the state unchanged.
     */
    fun refreshSession() {
        viewModelScope.launch {
            when (val result = loyaltyRepo.fetchTransactionByReference(paymentReferenceId)) {
                is Either.Value -> result.value?.let { applyTransaction(it) }
                is Either.Failure -> _mesraPointsState.value = MesraPointsState.FAIL
            }
        }
    }

    /**
     * Emits the address the receipt was sent to, or an empty string when the response has none.
     */
    fun resendReceipt(referenceId: String) {
        viewModelScope.launch {
            setLoading(true)

            when (val result = walletRepo.resendEVChargingOrder(referenceId)) {
                is Either.Value -> _emailMessage.emit(result.value.email.orEmpty())
                is Either.Failure -> handleError(result.error)
            }

            setLoading(false)
        }
    }
}
