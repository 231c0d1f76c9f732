/*
 * Drives the screen shown after a convenience-store purchase: it restores the receipt from saved
 * state, works out the Mesra points result and collects a rating and optional comment. On init it
 * reads the account; with a Mesra ID it checks the receipt for earned points, re-reading the store
 * order after a delay up to twice before giving up. The receipt is only pushed to receiptFlow once
 * the points state is final, so the UI sees both together. Rating calls go setRating, then
 * submitComment, whose finish step emits a submit event that feeds ratingFlow and may pick an
 * in-app review path.
 */
package com.alsaria.zap.cstore.purchase

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.alsaria.zap.analytics.events.RatingEvent
import com.alsaria.zap.cstore.receipt.StoreReceiptDto
import com.alsaria.zap.deals.main.LoyaltyTier
import com.alsaria.zap.fuel.purchase.complete.InAppReviewEnum
import com.alsaria.zap.inappreview.InAppReviewSelection
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.launchdarkly.InAppReviewRating
import com.alsaria.zap.repo.AccountRepository
import repository.FeedbackRepository
import repository.StoreOrderRepo
import repository.TiersRepository
import com.alsaria.zap.ui.view.MesraPointsState
import com.alsaria.zap.utils.savedStateValue
import app.featureflags.FeatureFlag
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import my.setel.client.model.feedbacks.FeedbackTopicEnum
import org.norvevik.g.utils.GlobalEnvSetting
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds

class StorePurchaseSuccessViewModel @Inject constructor(
    val accountRepo: AccountRepository,
    private val tiersRepo: TiersRepository,
    private val featureManager: FeatureManager,
    private val analyticManager: AnalyticManager,
    private val feedbacksRepo: FeedbackRepository,
    private val storeOrderRepo: StoreOrderRepo,
    handle: SavedStateHandle,
) : BaseViewModel() {
    private val receiptDtoJson: String by handle.savedStateValue()

    /**
     * Parsed once from the saved JSON; it is a var because loadStoreOrder swaps in a freshly read
     * inner receipt on each retry.
     */
    private var receipt: StoreReceiptDto = Gson().fromJson(
        receiptDtoJson,
        StoreReceiptDto::class.java,
    )

    private val receiptState = MutableStateFlow<StoreReceiptDto?>(null)
    val receiptFlow = receiptState.asStateFlow()
    private val mesraPointsState = MutableStateFlow(MesraPointsState.LOADING)
    val mesraPointsStateFlow = mesraPointsState.asStateFlow()
    private val hasMesraCardState = MutableStateFlow(false)
    val hasMesraCard = hasMesraCardState.asStateFlow()
    /**
     * Stays -1 until setRating is called, so a submit before that never passes the rating
     * thresholds.
     */
    private var rating: Int = -1
    private val feedbackSubmittedState = MutableStateFlow(false)
    val feedbackSubmittedFlow = feedbackSubmittedState.asStateFlow()
    private val inAppReviewState = MutableStateFlow(InAppReviewEnum.NOT_SET)
    val inAppReviewFlow = inAppReviewState.asStateFlow()
    private val lowRatingState = MutableStateFlow(false)
    val lowRatingFlow = lowRatingState.asStateFlow()
    /**
     * Read once at construction, so a later flag change does not alter the fallback check in
     * finishFeedback.
     */
    private val inAppReviewEnabled =
        featureManager.getValue(FeatureFlag.InAppReviewRatingFlag, clazz = InAppReviewRating::class.java)?.isEnabled()
            ?: false
    private val submitEvents = MutableSharedFlow<Unit>()
    /**
     * combine emits nothing until the flag has a non-null value and at least one submit event has
     * arrived. It then re-checks on each new flag value or submit, passing the flag through only
     * when rating is at least ratingSubmitted (9 if unset) and the stored Android prompt choice is
     * blank or differs from NOW. distinctUntilChanged drops a repeat of an equal flag value.
     */
    val ratingFlow = featureManager.observeValue(FeatureFlag.InAppReviewRatingFlag, null, InAppReviewRating::class.java)
        .filterNotNull()
        .combine(submitEvents) { inAppRating: InAppReviewRating, _ ->
            val rateThreshold = inAppRating.ratingSubmitted ?: 9
            val inAppReviewSelection = accountRepo.badgeState.value?.userAttributes?.appStoreRatingPromptAndroid
            val checkInAppReviewChoice =
                inAppReviewSelection.isNullOrBlank() || inAppReviewSelection != InAppReviewSelection.NOW.value
            if (rating >= rateThreshold && checkInAppReviewChoice) inAppRating else null
        }
        .filterNotNull()
        .distinctUntilChanged()

    init {
        viewModelScope.launch {
            val account = accountRepo.observeAccountState()
            val hasMesraCard = account.hasMesraId
            hasMesraCardState.value = hasMesraCard
            if (hasMesraCard) {
                updateMesraPointsState()
            } else {
                setMesraPointsState(MesraPointsState.NO_MESRA_CARD)
            }
        }

        viewModelScope.launch {
            accountRepo.fetchAccount()
        }
    }

    private val dealsState = MutableStateFlow(LoyaltyTier())
    val dealsStateFlow: StateFlow<LoyaltyTier> = dealsState

    private var pointsRetryCount = 0
    var earnedPoints: BigDecimal? = null
        private set
    var isReviewShown = false

    private fun loadUserTier() {
        viewModelScope.launch {
            val tierEither = tiersRepo.getCurrentUserTier()

            if (tierEither is Either.Value) {
                dealsState.value = tierEither.value
            }
        }
    }

    private fun updateMesraPointsState() {
        // Share-wallet payments skip points entirely; NO_MESRA_CARD also publishes the receipt.
        if (receipt.receipt.paymentProvider == WalletType.getServerName(WalletType.SETEL_SHARE, true)) {
            setMesraPointsState(MesraPointsState.NO_MESRA_CARD)
            return
        }
        val earnedPoints = receipt.receipt.loyalty?.petronas?.earnedPoints
        // True when the loyalty step timed out; that case skips retries and falls to the else
        // branch with null points, ending as NO_MESRA_CARD.
        val errorCode =
            receipt.receipt.storeOrderStates?.loyalty?.errorCode == PETRONAS_TIMEOUT_ERROR_CODE
        if (earnedPoints == null && !errorCode) {
            // The count grows on every pass without points: pass 1 shows LOADING and retries, pass
            // 2 shows RETRY and retries, pass 3 and later end in FAIL.
            pointsRetryCount++
            when (pointsRetryCount) {
                1 -> {
                    setMesraPointsState(MesraPointsState.LOADING)
                    scheduleRetry()
                }

                2 -> {
                    setMesraPointsState(MesraPointsState.RETRY)
                    scheduleRetry()
                }

                else -> {
                    setMesraPointsState(MesraPointsState.FAIL)
                    publishReceipt()
                }
            }
        } else {
            loadUserTier()
            // Whole points with banker's rounding, e.g. 12.5 becomes 12 and 13.5 becomes 14;
            // missing points count as zero.
            this.earnedPoints = earnedPoints?.setScale(0, RoundingMode.HALF_EVEN) ?: BigDecimal.ZERO
            // Zero points are shown as NO_MESRA_CARD rather than SUCCESS.
            if (this.earnedPoints!! > BigDecimal.ZERO) {
                setMesraPointsState(MesraPointsState.SUCCESS)
            } else {
                setMesraPointsState(MesraPointsState.NO_MESRA_CARD)
            }
        }
    }

    private fun loadStoreOrder() {
        // With no order ID nothing is re-read, so a scheduled retry never re-evaluates and the
        // state stays LOADING or RETRY.
        receipt.orderId?.let {
            viewModelScope.launch {
                val either = storeOrderRepo.readStoreOrder(it)
                if (either is Either.Value) {
                    // Only the inner receipt is replaced; the outer fields, including orderId, are
                    // kept.
                    receipt = receipt.copy(receipt = either.value)
                    updateMesraPointsState()
                }

                if (either is Either.Failure) {
                    handleError(either.error)
                    // Re-evaluating after a failed read still advances the retry count, so
                    // repeated read errors end in FAIL.
                    updateMesraPointsState()
                }
            }
        }
    }

    private fun logRatingEvent() {
        // Throws if the receipt lacks an order ID or retailer ID.
        analyticManager.trackEventModel(
            RatingEvent.SubmitRating(
                rating = rating,
                orderId = receipt.receipt.orderId!!,
                stationId = receipt.receipt.retailerId!!,
                source = RatingEvent.RatingSource.CSTORE,
            ),
        )
    }

    private fun scheduleRetry() {
        viewModelScope.launch {
            // Two retries mean FAIL comes no sooner than two delays after the first check, plus
            // the read times.
            delay(RETRY_DELAY)
            loadStoreOrder()
        }
    }

    private fun setMesraPointsState(state: MesraPointsState) {
        // Only final states publish the receipt; LOADING and RETRY leave receiptFlow unchanged,
        // null until a first publish.
        when (state) {
            MesraPointsState.SUCCESS,
            MesraPointsState.FAIL,
            MesraPointsState.NO_MESRA_CARD,
            -> publishReceipt()

            else -> {
                // no-op
            }
        }
        mesraPointsState.value = state
    }

    private fun publishReceipt() {
        receiptState.value = receipt
    }

    private fun finishFeedback() {
        viewModelScope.launch {
            // Marks feedback done before the submit event, so observers of the two flows see the
            // submitted state first.
            feedbackSubmittedState.value = true
            submitEvents.emit(Unit)
        }

        // When the flag-driven review is off, a rating of at least 8 falls back to showInAppReview
        // directly.
        if (rating >= RATING_THRESHOLD && !inAppReviewEnabled) showInAppReview()
    }

    fun submitComment(comment: String) {
        // Feedback is only sent for a non-empty comment with a low rating; any other case just
        // logs the rating and finishes.
        if (comment.isNotEmpty() && lowRatingState.value) {
            viewModelScope.launch {
                setLoading(true)
                val result = feedbacksRepo.submitFeedback(
                    topic = FeedbackTopicEnum.CSTORE,
                    feedback = comment,
                    npsRating = rating,
                    referenceId = receipt.receipt.orderId!!,
                )

                when (result) {
                    is Either.Value -> {
                        logRatingEvent()
                        finishFeedback()
                    }

                    is Either.Failure -> {
                        // A failed send leaves the screen unfinished, so the user can submit
                        // again.
                        feedbackSubmittedState.value = false
                        handleError(result.error)
                    }

                    else -> Unit
                }
                setLoading(false)
            }
        } else {
            logRatingEvent()
            finishFeedback()
        }
    }

    /**
     * Stores the user's prompt choice as an account attribute; loading is toggled only when
     * withLoading is true, and failures go to handleError.
     */
    fun submitRatingPrompt(status: String, withLoading: Boolean) {
        viewModelScope.launch {
            if (withLoading) setLoading(true)

            val result = accountRepo.setUserAttributes(
                hashMapOf("app_store_rating_prompt_android" to status),
            )

            if (result is Either.Failure) {
                handleError(result.error)
            }

            if (withLoading) setLoading(false)
        }
    }

    fun setRating(rating: Int) {
        this.rating = rating
        // Ratings below 8 count as low, e.g. 7 is low and 8 is not.
        lowRatingState.value = rating < RATING_THRESHOLD
    }

    fun showInAppReview() {
        // Needs the Mesra flag and loaded user attributes; otherwise inAppReviewFlow is left as it
        // was.
        if (!featureManager.isEnabled(FeatureFlag.MesraFeatureFlag)) return

        val account = accountRepo.badgeState.value
        account?.userAttributes?.let { vehicle ->
            if (GlobalEnvSetting.isGms()) {
                inAppReviewState.value = InAppReviewEnum.GOOGLE
            } else {
                val choiceText = vehicle.appRateStatus
                // A missing timestamp counts as 0, so a LATER choice without one is treated as
                // long past and leads to OTHERS.
                val choiceTimestamp = vehicle.appLastPromptTimestamp ?: 0L
                if (choiceText.isNullOrEmpty()) {
                    inAppReviewState.value = InAppReviewEnum.OTHERS
                } else if (choiceText == InAppReviewSelection.LATER.value) {
                    // Compared in seconds, matching the stored prompt timestamp.
                    val nowTimestamp = System.currentTimeMillis() / 1000
                    val diffSeconds = nowTimestamp - choiceTimestamp
                    val diffDays = TimeUnit.SECONDS.toDays(diffSeconds)
                    // Strictly over 30 whole days: 31 days since the prompt gives OTHERS, exactly
                    // 30 does not, and choices other than empty or LATER change nothing.
                    if (diffDays > 30L) {
                        inAppReviewState.value = InAppReviewEnum.OTHERS
                    }
                }
            }
        }
    }

    companion object {
        private val RETRY_DELAY = 3.seconds

        /**
         * Loyalty error code that ends retries and yields NO_MESRA_CARD.
         */
        private const val PETRONAS_TIMEOUT_ERROR_CODE = "1005201"

        /**
         * Splits low ratings, which accept a comment, from high ones that may lead to an in-app
         * review.
         */
        private const val RATING_THRESHOLD = 8
    }
}
