/*
 * Drives the screen shown after an off-street parking payment. It loads the session, polls the
 * loyalty transaction for points earned, handles the receipt and collects a rating. A loyalty
 * fetch goes to handleTransaction. Empty results restart a 3-second ticker through
 * scheduleStateReset until success, no card or FAIL, and success also loads the user tier for
 * mesraPointsTierFlow. downloadReceipt must succeed before savePdf has a stream to write.
 * setRating and setComment feed submitEnabled, and sendFeedback posts the rating before recording
 * analytics and storing it locally under the session id.
 */
package com.alsaria.zap.parking.offstreet.paymentsuccess

import android.os.ParcelFileDescriptor
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import logging.Logger
import com.alsaria.zap.deals.main.UserTier
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.launchdarkly.InAppReviewRating
import com.alsaria.zap.payments.streetparking.StreetParkingBaseViewModel
import com.alsaria.zap.repo.AccountRepository
import repository.FeedbackRepository
import com.alsaria.zap.repo.ParkingRepo
import repository.TiersRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.ui.view.MesraPointsState
import com.alsaria.zap.utils.SavedStateDelegates
import com.alsaria.zap.utils.tickerFlow
import app.featureflags.FeatureFlag
import my.setel.client.model.feedbacks.FeedbackTopicEnum
import my.setel.client.model.loyalty.TransactionDto
import my.setel.client.model.parking.ResponseParkingUserSession
import domain.ParkingOrderData
import com.alsaria.zap.analytics.AnalyticManager
import events.AnalyticsEvent2
import java.io.InputStream
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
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

class ParkingPaymentSuccessViewModel
@Inject
constructor(
    private val parkingRepo: ParkingRepo,
    private val accountRepo: AccountRepository,
    private val walletRepo: WalletRepository,
    private val tiersRepo: TiersRepository,
    private val feedbacksRepo: FeedbackRepository,
    private val analyticManager: AnalyticManager,
    private val featureManager: FeatureManager,
    handle: SavedStateHandle,
) : StreetParkingBaseViewModel(accountRepo) {

    // Points earned, rounded to a whole number with HALF_EVEN, so 12.5 becomes 12 and 13.5 becomes
    // 14. It is set only when a transaction amount is positive and stays null otherwise.
    var amount: BigDecimal? = null
        private set

    // Counts loyalty responses that came back with a null amount and is never reset. The first
    // such response polls in LOADING, the second polls in RETRY, and the third and any later one
    // give FAIL.
    private var mesraPointRetryCount = 0
    // Holds the ticker job from scheduleStateReset. Any handled response, a fetch failure or a new
    // schedule cancels it.
    private var job: Job? = null

    // Backed by SavedStateHandle. It serves as the order id for the loyalty fetch, the receipt
    // calls and the locally stored rating.
    private var sessionId: String by SavedStateDelegates.stringArg(handle)
    // Null when the caller passed no session, in which case init fetches the session by sessionId
    // instead.
    var responseParkingUserSession: ResponseParkingUserSession? by SavedStateDelegates.nullableArg(handle)
        private set
    // Stays -1 until setRating is called.
    private var rating = -1

    // Starts from the passed-in session, if any, and is replaced by the session that init fetches
    // when none was passed.
    private val _sessionState = MutableStateFlow(responseParkingUserSession?.session)
    val sessionFlow = _sessionState.asStateFlow()

    // Gets the resent receipt's email on success and null on failure. With no replay, emissions
    // made while nothing collects are dropped.
    private val _pdfResultState = MutableSharedFlow<String?>()
    val emailState = _pdfResultState.asSharedFlow()

    private val _pdfDownloadState = MutableSharedFlow<Boolean>()
    val downloadState = _pdfDownloadState.asSharedFlow()

    private val _mesraPointsState = MutableStateFlow<MesraPointsState?>(null)
    private val _tierState = MutableStateFlow(UserTier())
    // filterNotNull holds back output until a points state is first set. combine re-emits when the
    // tier arrives, so SUCCESS is first paired with the default UserTier() and then with the
    // loaded one.
    val mesraPointsTierFlow: Flow<Pair<MesraPointsState, UserTier>> =
        _mesraPointsState
            .asStateFlow()
            .filterNotNull()
            .combine(_tierState) { mesraPointsState, tier -> mesraPointsState to tier }

    private val _isRefresh = MutableSharedFlow<Unit>()
    val isRefresh = _isRefresh.asSharedFlow()

    private val _isLowerRating = MutableStateFlow(false)
    val isLowerRating = _isLowerRating.asStateFlow()

    private val _isFeedbackLoading = MutableStateFlow(false)
    val isFeedbackLoading = _isFeedbackLoading.asStateFlow()
    private val _comment = MutableStateFlow("")

    private val _isDataAvailable = MutableStateFlow(false)
    val isDataAvailable = _isDataAvailable.asStateFlow()

    // Read once at construction, with a default-built InAppReviewRating passed as the fallback.
    private val appRating: InAppReviewRating? =
        featureManager.getJsonFlag(FeatureFlag.InAppReview.RATING, InAppReviewRating(), InAppReviewRating::class.java)

    // Cancels polling first so each response is judged alone. A null amount may start a new
    // ticker, a positive amount is success, and zero or a negative amount counts as no card.
    private fun handleTransaction(it: TransactionDto) {
        job?.cancel()
        when {
            it.amount == null -> {
                when (mesraPointRetryCount++) {
                    0 -> {
                        scheduleStateReset(MesraPointsState.LOADING)
                    }
                    1 -> {
                        scheduleStateReset(MesraPointsState.RETRY)
                    }
                    else -> {
                        _mesraPointsState.value = MesraPointsState.FAIL
                    }
                }
            }

            it.amount > BigDecimal.ZERO -> {
                loadUserTier()
                amount = it.amount.setScale(0, RoundingMode.HALF_EVEN)
                _mesraPointsState.value = MesraPointsState.SUCCESS
            }

            else -> {
                _mesraPointsState.value = MesraPointsState.NO_MESRA_CARD
            }
        }
    }

    // Runs on its own. A failure goes to handleError and leaves the default tier in place, so the
    // points state is unaffected.
    private fun loadUserTier() {
        viewModelScope.launch {
            tiersRepo.getCurrentUserTier().fold(
                onValue = {
                    _tierState.value = it
                },
                onFailure = {
                    handleError(it)
                },
            )
        }
    }

    // These launches are independent coroutines, and nothing orders their completion relative to
    // each other.
    init {
        viewModelScope.launch {
            accountRepo.refreshProfile()
        }

        // Fetch the session when none was passed in
        if (responseParkingUserSession == null) {
            viewModelScope.launch {
                setLoading(true)
                // The loading indicator wraps only this fetch, and failure leaves sessionFlow
                // null.
                val result = parkingRepo.getUserSession(sessionId)
                result.onValue {
                    _sessionState.value = it.session
                }
                result.onFailure { handleError(it) }
                setLoading(false)
            }
        }

        viewModelScope.launch {
            val account = accountRepo.getAccount()
            // Only cardholders start the loyalty fetch. Others go straight to NO_MESRA_CARD and
            // never poll.
            if (account.hasMesraCard()) {
                loadMesraPoints(MesraPointsState.LOADING)
            } else {
                _mesraPointsState.value = MesraPointsState.NO_MESRA_CARD
            }
        }

        // Data is available when no rating has been saved for this session yet
        viewModelScope.launch {
            val offStreetItem = parkingRepo.getParkingOrderData(sessionId)
            _isDataAvailable.emit(offStreetItem == null)
        }
    }

    // Sets the state at once, then polls the loyalty transaction every 3 seconds until the next
    // fetch returns, failed or not, or a new schedule replaces this job; cancelling the previous
    // job keeps only one ticker running.
    private fun scheduleStateReset(state: MesraPointsState) {
        // Each tick passes the same state to loadMesraPoints, which sets it again, so the UI keeps
        // showing LOADING or RETRY while polling.
        _mesraPointsState.value = state
        job?.cancel()
        job =
            3.toDuration(DurationUnit.SECONDS)
                .tickerFlow()
                .onEach { loadMesraPoints(state) }
                .launchIn(viewModelScope)
    }

    // Returns without a call when the cached account has no customer id yet. A success stores the
    // stream and emits true on downloadState.
    fun downloadReceipt() {
        val accountId = accountRepo.observeAccount().value?.customerId() ?: return
        viewModelScope.launch {
            setLoading(true)
            walletRepo.getReceiptPdf(
                customerId = accountId,
                orderId = sessionId,
                orderType = "ParkingOrder",
            ).fold(
                onValue = {
                    pdfInputStream = it.byteStream()
                    _pdfDownloadState.emit(true)
                },
                onFailure = {
                    handleError(it)
                },
            )
            setLoading(false)
        }
    }

    // Replaced on every successful download. savePdf reads it to the end and closes it, so each
    // save needs a fresh download.
    private lateinit var pdfInputStream: InputStream

    // Sets the given state before fetching. A failed fetch stops polling and goes straight to
    // FAIL, and it does not count toward the retries.
    fun loadMesraPoints(state: MesraPointsState) {
        viewModelScope.launch {
            _mesraPointsState.value = state
            accountRepo.getLoyaltyTransaction(sessionArg = sessionId).fold(
                onValue = {
                    handleTransaction(it)
                },
                onFailure = {
                    job?.cancel()
                    _mesraPointsState.value = MesraPointsState.FAIL
                },
            )
        }
    }

    fun requestRefresh() {
        viewModelScope.launch {
            _isRefresh.emit(Unit)
        }
    }

    // Does nothing until a download has succeeded. Closing the AutoCloseOutputStream also closes
    // the descriptor, and the whole PDF is read into memory before writing.
    fun savePdf(pfd: ParcelFileDescriptor) {
        if (!::pdfInputStream.isInitialized)
            return

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val fos = ParcelFileDescriptor.AutoCloseOutputStream(pfd)
                fos.use { pdfInputStream.use { input -> fos.write(input.readBytes()) } }
            } catch (e: Exception) {
                // Errors are only logged and reported, and nothing is emitted to the UI.
                Logger.d(e, "Error when save parking order")
                CrashReporter.report(e)
            }
        }
    }

    // The loading indicator is cleared after either branch has emitted.
    fun resendReceipt() {
        viewModelScope.launch {
            setLoading(true)
            walletRepo.resendReceipt(orderId = sessionId)
                .fold(
                    onValue = {
                        _pdfResultState.emit(it.email)
                    },
                    onFailure = {
                        _pdfResultState.emit(null)
                        handleError(it)
                    },
                )
            setLoading(false)
        }
    }

    fun sendFeedback(comment: String) {
        val descriptionArgs =
            if (rating <= 6) {
                comment
            } else {
                ""
            }

        viewModelScope.launch {
            setLoading(true)
            // This shadows the saved-state session id with the id from the passed-in session,
            // falling back to the saved-state id when no session was passed in.
            val sessionId = responseParkingUserSession?.session?.id ?: this@ParkingPaymentSuccessViewModel.sessionId
            // On success, submitFeedback runs before the app-review check. The local val rating
            // holds the threshold and shadows the field, which is why the field is reached through
            // this@. For example, with ratingSubmitted unset the threshold is 9, so a rating of 9
            // triggers the review when the flag is enabled and a rating of 8 does not.
            feedbacksRepo
                .sendFeedback(
                    topic = FeedbackTopicEnum.AUTOMATED_PARKING,
                    description = descriptionArgs,
                    rating = rating,
                    orderId = sessionId,
                )
                .fold(
                    onValue = {
                        _isFeedbackLoading.value = true
                        submitFeedback(comment)

                        val rating = appRating?.ratingSubmitted ?: 9
                        val shouldShowAppRating = this@ParkingPaymentSuccessViewModel.rating >= rating

                        if (shouldShowAppRating && appRating?.isEnabled() == true) {
                            triggerAppReview()
                        }
                    },
                    onFailure = {
                        _isFeedbackLoading.value = false
                        handleError(it)
                    },
                )
            // Runs after either branch, including after the suspend call in submitFeedback.
            setLoading(false)
        }
    }

    // Ratings of 6 or less count as low and require a comment before submit is enabled, and the
    // same cut-off in sendFeedback sends that comment as the description.
    fun setRating(rating: Int) {
        this.rating = rating
        _isLowerRating.value = rating <= 6
    }

    // Only feeds submitEnabled. sendFeedback takes its comment as a parameter rather than reading
    // this value.
    fun setComment(comment: String) {
        _comment.value = comment
    }

    private suspend fun submitFeedback(comment: String) {
        // Reads only the passed-in session. When init fetched the session instead, these event
        // fields go out as empty strings.
        val parkingSession = responseParkingUserSession?.session
        analyticManager.trackEventModel(
            AnalyticsEvent2.ParkingFeedback(
                sessionId = parkingSession?.id.orEmpty(),
                locationId = parkingSession?.locationId.orEmpty(),
                locationName = parkingSession?.locationName.orEmpty(),
                plateNo = parkingSession?.plateNumber.orEmpty(),
                rating = rating,
                description = comment,
            ),
        )
        analyticManager.trackEventModel(AnalyticsEvent2.ParkingRating(rating = rating))
        // Keyed by the saved-state sessionId, which is the same id init passes to
        // getParkingOrderData.
        parkingRepo.saveParkingOrderData(ParkingOrderData(sessionId = sessionId, rating = rating))
    }

    // For example, rating 4 with an empty comment gives false, rating 4 with "ok" gives true, and
    // rating 8 gives true whatever the comment. Before any rating is set, the low-rating flag is
    // false, so submit starts enabled.
    val submitEnabled =
        combine(_isLowerRating, _comment) { isLowRating, comments ->
            !isLowRating || comments.isNotEmpty()
        }
}
