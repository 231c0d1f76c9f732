/*
 * Drives the store purchase result screen. It restores a receipt from saved state, decides how
 * loyalty points are shown, follows any fuel order attached to the receipt, and handles the rating
 * and feedback steps. At startup the account's Mesra status picks between publishing the receipt
 * at once and reloading the store order until points arrive. That reload path ends in
 * publishReceipt, which sets the receipt and the payment flag together. Rating flows through
 * setRating, then submitComment, then requestFeedbackRefresh, whose refresh event drives
 * inAppReviewRating.
 */
package com.alsaria.zap.cstore.purchase

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlag
import app.model2.CurrentFuelOrder
import app.remote.api.FuelPurchaseRepository
import com.google.gson.Gson
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.RatingEvent
import com.alsaria.zap.cstore.receipt.StoreReceiptDto
import com.alsaria.zap.deals.main.LoyaltyTier
import com.alsaria.zap.fuel.purchase.FuelPurchaseState
import com.alsaria.zap.fuel.purchase.OrderStatusTracker
import com.alsaria.zap.fuel.purchase.complete.InAppReviewEnum
import com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentBreakdownData
import com.alsaria.zap.inappreview.InAppReviewSelection
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.launchdarkly.InAppReviewRating
import com.alsaria.zap.model.toFuelSubsidyPaymentBreakdownData
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.ui.view.MesraPointsState
import com.alsaria.zap.utils.savedStateOptionalValue
import com.alsaria.zap.utils.savedStateValue
import base.BaseViewModel
import my.setel.client.model.feedbacks.FeedbackTopicEnum
import my.setel.client.model.fuel_pricing.FuelPriceDto
import my.setel.client.model.orders.EInvoiceInstructionSetting
import org.norvevik.g.utils.GlobalEnvSetting
import repository.FeedbackRepository
import repository.StoreOrderRepo
import repository.TiersRepository
import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CStorePurchaseViewModel @Inject constructor(
    val accountRepository: AccountRepository,
    private val fuelRepository: FuelPurchaseRepository,
    private val storeOrderRepository: StoreOrderRepo,
    private val tiersRepository: TiersRepository,
    private val featureManager: FeatureManager,
    private val analyticManager: AnalyticManager,
    private val feedbacksRepository: FeedbackRepository,
    private val walletRepository: WalletRepository,
    private val fuelStatusFetcher: OrderStatusTracker,
    handle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Required saved-state entry holding the receipt as JSON; it must be declared before
     * receiptState because property initializers run top to bottom.
     */
    private var receiptDtoJson: String by handle.savedStateValue()
    /**
     * Parsed once at construction; loadStoreOrder later replaces it with a copy carrying the
     * reloaded receipt.
     */
    private var receiptState: StoreReceiptDto = Gson().fromJson(receiptDtoJson, StoreReceiptDto::class.java)

    /**
     * Stays null until updateMesraPoints reaches a loyalty result, then holds the points rounded
     * to a whole number.
     */
    var earnedPoints: BigDecimal? = null
        private set
    /**
     * Counts the evaluations that found no points: 0 shows LOADING and retries, 1 shows RETRY and
     * retries, anything higher fails, so the store order is reloaded at most twice.
     */
    private var loyaltyRetryCount = 0

    /**
     * Null when the key is absent; isSplitPayment treats null as false.
     */
    private var splitPayment: Boolean? by handle.savedStateOptionalValue("isSplitPayment")

    private var fromHistory: Boolean? by handle.savedStateOptionalValue("isFromHistory")

    /**
     * Written only by publishReceipt, from the receipt's charge result.
     */
    private val mutablePaymentCompleted = MutableStateFlow(false)

    private var contentShown = false

    /**
     * -1 means no rating yet. That is below RATING_THRESHOLD and below the flag threshold default
     * of 9, so no review path fires.
     */
    private var submittedRating = -1
    var feedbackSubmitting = false

    /**
     * Null until publishReceipt; fuelSubsidyBreakdown waits for the first non-null value.
     */
    private val mutableReceipt = MutableStateFlow<StoreReceiptDto?>(null)

    val receipt = mutableReceipt.asStateFlow()

    private val mutableMesraPointsState = MutableStateFlow(MesraPointsState.LOADING)

    val mesraPointsState = mutableMesraPointsState.asStateFlow()

    private val mutableHasMesraCard = MutableStateFlow(false)

    val hasMesraCard = mutableHasMesraCard.asStateFlow()

    /**
     * Set true when a refresh is requested and reset to false only when feedback submission fails.
     */
    private val mutableUnderReview = MutableStateFlow(false)
    val underReview = mutableUnderReview.asStateFlow()

    private val mutableReviewOption = MutableStateFlow(InAppReviewEnum.NOT_SET)

    val reviewOption = mutableReviewOption.asStateFlow()

    /**
     * True while the chosen rating is below RATING_THRESHOLD, which lets submitComment send the
     * text.
     */
    private val mutableShowComment = MutableStateFlow(false)

    val showComment = mutableShowComment.asStateFlow()

    val eInvoiceInstruction =
        featureManager.observeValue(
            FeatureFlag.RetailFuelOrderEinvoicingInstruction,
            null,
            EInvoiceInstructionSetting::class.java,
        ).filterNotNull()

    /**
     * Read once at construction, unlike inAppReviewRating, which observes the same flag. It is
     * false when the flag is missing or disabled.
     */
    private val inAppReviewEnabled =
        featureManager.getValue(
            FeatureFlag.APP_IN_APP_REVIEW_STORE_RATING,
            null,
            InAppReviewRating::class.java,
        )?.isEnabled() == true

    /**
     * Has no replay, so combine in inAppReviewRating emits nothing until requestFeedbackRefresh
     * emits while it is collected.
     */
    private val refreshEvents = MutableSharedFlow<Unit>()

    /**
     * Re-evaluated on each refresh. For example, with ratingSubmitted null the threshold is 9, so
     * a rating of 9 with no stored prompt choice emits the flag config, while a rating of 8 yields
     * null, which is filtered out.
     */
    val inAppReviewRating =
        combine(
            featureManager.observeValue(
                FeatureFlag.APP_IN_APP_REVIEW_STORE_RATING,
                null,
                InAppReviewRating::class.java,
            )
                .filterNotNull(),
            refreshEvents,
        ) { rating, _ ->
            val ratingThreshold = rating.ratingSubmitted ?: 9
            // A missing or blank attribute counts as not selected; otherwise only a stored value
            // other than NOW qualifies.
            val notSelectedNow = accountRepository.badgeState.value?.userAttributes?.appStoreRatingPromptAndroid
                ?.takeIf { it.isNotBlank() }
                ?.let { it != InAppReviewSelection.NOW.value } ?: true
            if (submittedRating >= ratingThreshold && notSelectedNow) {
                rating
            } else {
                null
            }
        }.filterNotNull().distinctUntilChanged()

    /**
     * Keeps the default LoyaltyTier when loadUserTier fails.
     */
    private val mutableDealsState = MutableStateFlow(LoyaltyTier())
    val dealsState = mutableDealsState.asStateFlow()

    private val fuelPurchaseEvents = fuelRepository.fuelAmountFlow

    /**
     * Emits null when the receipt has no fuel item. Otherwise it emits the breakdown, the fuel
     * item and the server subsidy info. It starts eagerly, so its initial value is null.
     */
    val fuelSubsidyBreakdown = combine(
        fuelPurchaseEvents,
        receipt.filterNotNull(),
        accountRepository.badgeState
    ) { order, receiptDto, account ->
        val storeFuelItem = receiptDto.receipt.fuel ?: return@combine null
        val orderResponse = order.responseBody
        val walletTypeDetails = orderResponse?.paymentMetaData
        val paymentProvider = orderResponse?.paymentProvider?.lowercase()
        // For example, a provider "CARD" is lowercased to "card", so the card brand picks the
        // wallet; any unmatched name falls back to OTHERS.
        val walletType = when (paymentProvider) {
            "card" -> {
                // Card payments are matched by card brand
                WalletType.entries.find { it.serverName == walletTypeDetails?.cardBrand?.lowercase() }
            }
            else -> {
                WalletType.entries.find { it.serverName == paymentProvider }
            }
        } ?: WalletType.OTHERS

        // Gov subsidy fuel breakdown
        val fuelBreakdownData =
            if (orderResponse?.subsidyInfo == null && orderResponse?.fuelSubsidy != null) {
                orderResponse.fuelSubsidy!!.toFuelSubsidyPaymentBreakdownData(
                    walletType,
                    walletTypeDetails?.lastFourDigits,
                )
            } else {
                FuelSubsidyPaymentBreakdownData(
                    totalFuelAmount = storeFuelItem.monetaryAmount,
                    userPaidAmount = storeFuelItem.monetaryAmount,
                    nonSubsidisedVolume = storeFuelItem.fuelDetails?.volumeQuantity ?: ZERO,
                    nonSubsidisedPrice = storeFuelItem.fuelDetails?.fuelPrice ?: ZERO,
                    governmentSubsidisedPrice = storeFuelItem.fuelDetails?.priceDiff ?: ZERO,
                    isSubsidisedOrder = false,
                    walletType = walletType,
                    cardLastFourDigits = walletTypeDetails?.lastFourDigits,
                    totalFuelVolume = storeFuelItem.fuelDetails?.volumeQuantity ?: ZERO,
                    isSubsidisedStoreOrder = account?.isEligibleForSubsidyAndEKYCed == true &&
                        storeFuelItem.fuelGrade == FuelPriceDto.FuelTypeEnum.PRIMAX_95,
                )
            }
        return@combine Triple(fuelBreakdownData, storeFuelItem, order.responseBody?.subsidyInfo)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // Cleared before setupFuelOrder assigns this receipt's fuel order id to the repository.
        fuelRepository.clear()
        viewModelScope.launch {
            // A missing Mesra id skips the whole points lookup and publishes the receipt through
            // the NO_MESRA_CARD state.
            mutableHasMesraCard.value = accountRepository.observeAccountState().hasMesraId

            if (mutableHasMesraCard.value) {
                updateMesraPoints()
            } else {
                setMesraPointsState(MesraPointsState.NO_MESRA_CARD)
            }
        }

        // Runs independently of the points lookup; the result is not read here.
        viewModelScope.launch {
            walletRepository.fetchWallet()
        }

        // Tracking starts only when the receipt contains a fuel item.
        if (hasFuelOrder()) {
            setupFuelOrder()
        }
    }

    fun isSetelSharePayment(): Boolean = receiptState.receipt.paymentProvider == WalletType.getServerName(
        WalletType.SETEL_SHARE,
        true,
    )

    fun hasFuelOrder() = receiptState.receipt.fuel != null

    fun isSplitPayment(): Boolean = splitPayment == true

    fun isFromHistory(): Boolean = fromHistory == true

    fun paymentCompleted(): StateFlow<Boolean> = mutablePaymentCompleted

    fun isContentShown(): Boolean = contentShown

    fun setContentShown(shown: Boolean) {
        contentShown = shown
    }

    /**
     * Stops the tracker once the order is complete or fails with zero completion. This happens
     * only while the returned flow is collected, and identical consecutive orders are skipped.
     */
    fun observeFuelPurchaseEvents(): Flow<CurrentFuelOrder> {
        return fuelPurchaseEvents.distinctUntilChanged().onEach {
            when (it.status) {
                is FuelPurchaseState.Complete,
                is FuelPurchaseState.ZeroCompletionError,
                -> fuelStatusFetcher.stop()
                else -> Unit
            }
        }
    }

    /**
     * The emit runs in a coroutine, so the fallback below may run before the refresh is delivered.
     * The fallback applies only for ratings of 8 or more when the flag-driven review is off.
     */
    private fun requestFeedbackRefresh() {
        viewModelScope.launch {
            mutableUnderReview.value = true
            refreshEvents.emit(Unit)
        }

        if (submittedRating >= RATING_THRESHOLD && !inAppReviewEnabled) {
            updateReviewOption()
        }
    }

    /**
     * Failures are ignored and dealsState keeps its previous value.
     */
    private fun loadUserTier() {
        viewModelScope.launch {
            tiersRepository.getCurrentUserTier().also {
                when (it) {
                    is Either.Value -> mutableDealsState.value = it.value
                    else -> Unit
                }
            }
        }
    }

    /**
     * Checked in order: Setel Share payments and fuel-only receipts show no points. Missing points
     * are retried unless the loyalty error code marks them pending. Pending points fall through to
     * zero.
     */
    private fun updateMesraPoints() {
        if (receiptState.receipt.paymentProvider == WalletType.getServerName(
                WalletType.SETEL_SHARE,
                true,
            )
        ) {
            setMesraPointsState(MesraPointsState.NO_MESRA_CARD)
            return
        }

        if (receiptState.toStoreProducts().isEmpty() && hasFuelOrder()) {
            setMesraPointsState(MesraPointsState.NO_MESRA_CARD)
            publishReceipt()
            return
        }

        val loyalty = receiptState.receipt.loyalty
        val pointsEarned = loyalty?.petronas?.earnedPoints
        val errorCode = receiptState.receipt.storeOrderStates?.loyalty?.errorCode
        val isLoyaltyPending = errorCode == "1005201"

        if (pointsEarned == null && !isLoyaltyPending) {
            // Post-increment compares the old count, so the first call sees 0 and leaves the
            // counter at 1.
            when (loyaltyRetryCount++) {
                0 -> {
                    setMesraPointsState(MesraPointsState.LOADING)
                    retryMesraPointsAfterDelay()
                }
                1 -> {
                    setMesraPointsState(MesraPointsState.RETRY)
                    retryMesraPointsAfterDelay()
                }
                else -> {
                    setMesraPointsState(MesraPointsState.FAIL)
                    publishReceipt()
                }
            }

            return
        }

        loadUserTier()
        // HALF_EVEN rounding: 12.5 becomes 12, 13.5 becomes 14, and null becomes 0.
        earnedPoints = pointsEarned?.setScale(0, RoundingMode.HALF_EVEN) ?: ZERO

        // Zero points are shown with the NO_MESRA_CARD state.
        if (earnedPoints!! > ZERO) {
            setMesraPointsState(MesraPointsState.SUCCESS)
        } else {
            setMesraPointsState(MesraPointsState.NO_MESRA_CARD)
        }
    }

    /**
     * Without an order id nothing is reloaded, and updateMesraPoints is not called again.
     */
    private fun loadStoreOrder() {
        val storeOrderId = receiptState.orderId ?: return

        viewModelScope.launch {
            storeOrderRepository.readStoreOrder(storeOrderId)
                .let { receipt ->
                    when (receipt) {
                        is Either.Value -> {
                            // Only the inner receipt is replaced, so orderId and the other outer
                            // fields keep their values.
                            receiptState = receiptState.copy(receipt = receipt.value)
                            updateMesraPoints()
                        }
                        is Either.Failure -> {
                            handleError(receipt.error)
                            // Re-evaluating after a failure still advances loyaltyRetryCount, so
                            // the retries end.
                            updateMesraPoints()
                        }
                    }
                }
        }
    }

    /**
     * Requires the receipt's orderId and retailerId to be non-null.
     */
    private fun trackRatingEvent() {
        analyticManager.trackEventModel(
            RatingEvent.SubmitRating(
                rating = submittedRating,
                orderId = receiptState.receipt.orderId!!,
                stationId = receiptState.receipt.retailerId!!,
                source = RatingEvent.RatingSource.CSTORE,
            ),
        )
    }

    /**
     * Waits three seconds before reloading; loadStoreOrder then calls updateMesraPoints, which
     * closes the retry loop.
     */
    private fun retryMesraPointsAfterDelay() {
        viewModelScope.launch {
            delay(3.seconds)
            loadStoreOrder()
        }
    }

    /**
     * Terminal states publish the receipt before the state changes, so observers of SUCCESS, FAIL
     * or NO_MESRA_CARD already find the receipt set.
     */
    private fun setMesraPointsState(mesraPointsState: MesraPointsState) {
        when (mesraPointsState) {
            MesraPointsState.SUCCESS, MesraPointsState.FAIL, MesraPointsState.NO_MESRA_CARD -> publishReceipt()
            else -> Unit
        }

        mutableMesraPointsState.value = mesraPointsState
    }

    private fun publishReceipt() {
        // The payment flag and the receipt are set together, so both reflect the same
        // receiptState.
        mutablePaymentCompleted.value = receiptState.isSuccessfulCharge
        mutableReceipt.value = receiptState
    }

    private fun setupFuelOrder() {
        val fuelItem = receiptState.receipt.fuel ?: return
        fuelRepository.setOrderId(fuelItem.orderId)
        // Starts the tracker with this view model and empty callbacks; stopFuelStatusPolling or a
        // terminal status stops it.
        fuelStatusFetcher.start(this, fuelItem.orderId, {}, {})
    }

    fun stopFuelStatusPolling() {
        fuelStatusFetcher.stop()
    }

    /**
     * The network path runs only for a non-empty comment while the comment box is shown. Otherwise
     * the rating is tracked and a refresh is requested with no feedback sent.
     */
    fun submitComment(comment: String) {
        if (comment.isNotEmpty() && mutableShowComment.value) {
            viewModelScope.launch {
                setLoading(true)
                feedbacksRepository.submitFeedback(
                    topic = FeedbackTopicEnum.CSTORE,
                    feedback = comment,
                    npsRating = submittedRating,
                    referenceId = receiptState.receipt.orderId!!,
                ).let {
                    when (it) {
                        is Either.Failure -> {
                            // A failed submission skips tracking and the refresh, so the review
                            // flow does not advance.
                            mutableUnderReview.value = false
                            handleError(it.error)
                        }
                        is Either.Value -> {
                            trackRatingEvent()
                            requestFeedbackRefresh()
                        }
                    }
                }
                // Loading is cleared after either result.
                setLoading(false)
            }
        } else {
            trackRatingEvent()
            requestFeedbackRefresh()
        }
    }

    /**
     * Writes the status under the user attribute key; a success needs no local change, and the
     * loading indicator wraps the call only when requested.
     */
    fun submitAppStoreRating(status: String, showLoading: Boolean) {
        viewModelScope.launch {
            if (showLoading) setLoading(true)
            val response = accountRepository.setUserAttributes(
                hashMapOf<String, Any>("app_store_rating_prompt_android" to status),
            )
            when (response) {
                is Either.Failure -> handleError(response.error)
                is Either.Value -> {
                    // do nothing
                }
            }
            if (showLoading) setLoading(false)
        }
    }

    fun setRating(rating: Int) {
        // For example, 7 shows the comment box and 8 hides it.
        submittedRating = rating
        mutableShowComment.value = submittedRating < RATING_THRESHOLD
    }

    /**
     * Acts only when the flag is on and badge attributes are loaded. GMS builds always get GOOGLE.
     * Otherwise no stored status gives OTHERS, LATER gives OTHERS after more than 30 days, and any
     * other status leaves the option unchanged.
     */
    fun updateReviewOption() {
        if (featureManager.isEnabled(FeatureFlag.CustomerDataPlatformAttributeAppRatingPrompt)) {
            accountRepository.badgeState.value?.userAttributes?.let {
                if (GlobalEnvSetting.isGms()) {
                    mutableReviewOption.value = InAppReviewEnum.GOOGLE
                } else if (it.appRateStatus.isNullOrEmpty()) {
                    mutableReviewOption.value = InAppReviewEnum.OTHERS
                } else if (it.appRateStatus == InAppReviewSelection.LATER.value) {
                    // A missing timestamp counts as 0, so the elapsed time spans decades and
                    // OTHERS is chosen.
                    val lastPromptSeconds = it.appLastPromptTimestamp ?: 0
                    val currentTimeSeconds = System.currentTimeMillis() / 1000
                    val elapsed = currentTimeSeconds - lastPromptSeconds

                    val days = TimeUnit.SECONDS.toDays(elapsed)

                    // For example, a prompt 31 days ago gives OTHERS, while exactly 30 days leaves
                    // the option unchanged.
                    if (days > 30) {
                        mutableReviewOption.value = InAppReviewEnum.OTHERS
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Ratings below this show the comment box; ratings at or above it may use the
         * updateReviewOption fallback. This is separate from the flag's own threshold.
         */
        private const val RATING_THRESHOLD = 8
    }
}
