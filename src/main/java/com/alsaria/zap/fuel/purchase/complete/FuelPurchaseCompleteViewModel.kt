/*
 * Drives the screen shown after a fuel purchase, built around one receipt held in saved state. The
 * init block chains off that receipt: it starts observing the station, loads vehicles when a fuel
 * type is known, fetches the wallet, picks the Mesra points state from the account and receipt,
 * and requests carbon emission data. Feature flags feed several eagerly started state flows for
 * banners, upsell, e-invoice and membership-card visibility. The rating path runs in order:
 * setRating, then submitRatingComment, then tracking, then onRatingSubmitted, which may call
 * showAppReviewPrompt. That last step emits one prompt kind on a shared flow.
 */
package com.alsaria.zap.fuel.purchase.complete

import analytics.api.TopicHolder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import carbon.CarbonEmissionDetails
import carbon.CarbonEmissionRepository
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.AnalyticsVendor
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.events.RatingEvent
import com.alsaria.zap.analytics.services.braze.BrazeUserGateway
import com.alsaria.zap.pelraro.domain.CarbonEmissionServiceType
import com.alsaria.zap.dashboard.advertisingBanner.AdvertisingBannerRule
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.inappreview.InAppReviewSelection
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.launchdarkly.AdvertisingBannerSettings
import com.alsaria.zap.model.launchdarkly.CarbonFootprint
import com.alsaria.zap.model.launchdarkly.InAppReviewRating
import com.alsaria.zap.model.launchdarkly.PetrolCreditCardUpsellSettings
import com.alsaria.zap.model.launchdarkly.RatingRepromptInterval
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.ui.presentationmodel.ReceiptPresentationModel
import com.alsaria.zap.ui.view.MesraPointsState
import com.alsaria.zap.ui.view.mesrapoint.MesraMembershipTier
import com.alsaria.zap.usecase.download.DocumentFile
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.utils.savedStateValue
import app.documents.DocumentStorage
import repository.FeedbackRepository
import app.featureflags.FeatureFlag
import app.remote.api.FuelPurchaseRepository
import logging.Logger
import java.io.File
import java.io.InputStream
import java.util.Date
import java.util.concurrent.TimeUnit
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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import my.setel.client.model.orders.EInvoiceInstructionSetting
import my.setel.client.model.store_orders.OrderDto
import my.setel.client.model.vehicle_activities.CreateFuelActivityInput

class FuelPurchaseCompleteViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    internal val fuelRepo: FuelPurchaseRepository,
    private val stationRepo: StationRepo,
    internal val vehicleRepo: VehicleRepo,
    private val shopInCarRepo: ShopInCarRepo,
    private val pelraRoRepo: CarbonEmissionRepository,
    internal val feedbacksRepo: FeedbackRepository,
    private val walletRepo: WalletRepository,
    private val featureManager: FeatureManager,
    private val analyticManager: AnalyticManager,
    private val advertisingImpressionTracker: TopicHolder,
    private val brazeService: BrazeUserGateway,
    handle: SavedStateHandle,
    private val documentsDir: File
) : BaseViewModel() {
    private val fileRepo = DocumentStorage(documentsDir)

    /**
     * Backed by the saved-state handle, so the receipt survives process recreation; init reads it
     * during construction.
     */
    var receipt: ReceiptPresentationModel by handle.savedStateValue()

    /**
     * Holds this initial station value until the observer started in init emits the receipt's
     * station.
     */
    internal val station = MutableStateFlow(Station.mock)
    val stationFlow: StateFlow<Station> = station

    /**
     * Stays -1 until setRating is called, so a submission without a prior setRating reports -1.
     */
    private var selectedRating: Int = -1

    private val isRatingSubmitted = MutableStateFlow(false)
    val isRatingSubmittedState = isRatingSubmitted.asStateFlow()

    private val showCommentField = MutableStateFlow(false)
    val showCommentFieldState = showCommentField.asStateFlow()

    private val _carbonEmissionState = MutableStateFlow<Pair<CarbonEmissionDetails, String>?>(null)
    val carbonEmissionState = _carbonEmissionState.asStateFlow()

    private val _resendState = MutableStateFlow<ReviewState>(ReviewState.Empty)
    val resendState = _resendState.asStateFlow()

    /**
     * Read once at construction; when the flag has no value the threshold object is built with 8.
     */
    val inAppReview: InAppReviewRating =
        featureManager.getValue(FeatureFlag.APP_IN_APP_REVIEW_FUEL_RATING, null, InAppReviewRating::class.java)
            ?: InAppReviewRating(8)

    private val _appReviewPrompts = MutableSharedFlow<AppReviewPromptEnum>()
    val appReviewPromptFlow = _appReviewPrompts.asSharedFlow()

    private val _mesraMembershipTiers = MutableStateFlow<List<MesraMembershipTier>?>(null)
    val mesraTiersList = _mesraMembershipTiers.asStateFlow()

    /**
     * Exposes the first payment method in the observed list, or null when the list is empty; eager
     * sharing starts collection as soon as the view model exists.
     */
    val defaultPaymentMethodFlow: StateFlow<PaymentMethod?> = walletRepo.observePaymentMethods()
        .map { paymentMethods -> paymentMethods.firstOrNull() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Counts attempts made by retryLoyaltyTransactions and is never reset, so the limit of
     * maxRetry applies over the whole view model lifetime.
     */
    private var retries: Int = 0

    private val maxRetry = 3

    private val _uiState = MutableStateFlow(DriveScreenState())
    val uiStateValue: StateFlow<DriveScreenState> = _uiState

    /**
     * Null verification events are dropped, so nothing is emitted until a real event arrives.
     */
    val hasLinkedAccount: Flow<Boolean> = accountRepo.getVerificationEvents()
        .filterNotNull()
        .map { it.isVerified }

    // Whether the Mesra points section is shown
    private val isInteractive = MutableStateFlow(true)
    val interactiveState = isInteractive.asStateFlow()

    private val _mesraPointsState = MutableStateFlow<MesraPointsState?>(null)
    val mesraPointsCurrentState = _mesraPointsState.asStateFlow()

    private val _mesraPointsRetries = MutableSharedFlow<Unit>()
    val mesraPointsRetryFlow: SharedFlow<Unit> = _mesraPointsRetries

    /**
     * Null flag values are filtered out, so the state keeps its previous value, starting from
     * false.
     */
    val featureEnabledFlow = featureManager
        .observeValue(FeatureFlag.APP_FUEL_SUCCESS_MESRA_MEMBERSHIP_CARD, null, Boolean::class.javaObjectType)
        .filterNotNull()
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val isPetrolUpsellEnabled: Flow<PetrolCreditCardUpsellSettings> = featureManager
        .observeValue(FeatureFlag.APP_RETAIL_FUEL_SUCCESS_ENABLE_PCC_UPSELL, null, PetrolCreditCardUpsellSettings::class.java)
        .filterNotNull()

    val eInvoiceSettings: Flow<EInvoiceInstructionSetting> = featureManager
        .observeValue(FeatureFlag.RetailFuelOrderEinvoicingInstruction, null, EInvoiceInstructionSetting::class.java)
        .filterNotNull()

    /**
     * A banner is allowed whenever banner settings exist. The first home banner is attached only
     * when content-config selection is on, so an empty banner list or a disabled selection both
     * give a null banner.
     */
    val advertisingBannerState = combine(
        featureManager.observeValue(
            FeatureFlag.APP_EXPERIENCE_FUEL_COMPLETED_ADVERTISING_BANNER,
            null,
            AdvertisingBannerSettings::class.java
        ),
        featureManager.observeBoolean(FeatureFlag.AdvertisingContentConfigSelection),
        brazeService.observeHomeBanners()
    ) { bannerSettings, isContentConfigSelection, homeBanners ->
        AdvertisingBannerRule(
            bannerSettings != null,
            if (isContentConfigSelection) homeBanners.firstOrNull() else null
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = AdvertisingBannerRule()
    )

    val receiptDocuments: SharedFlow<DocumentFile>
        get() = fileRepo.documents

    init {
        observeStation(receipt.stationId)
        advertisingImpressionTracker.clearTopic()
        // Vehicle loading needs a fuel type, taken either from the grade lookup or from a
        // non-blank fuel type code.
        if (receipt.findFuelTypeByGrade() != null || !receipt.fuelTypeCode.isNullOrBlank()) {
            loadLoyaltyIfEnabled()
        }

        viewModelScope.launch {
            walletRepo.fetchWallet()
        }
        viewModelScope.launch {
            val accountState = accountRepo.observeAccountState()
            // Points are shown only for accounts with a Mesra ID whose receipt neither hides nor
            // disables loyalty points.
            val isShowComponent = accountState.hasMesraId() &&
                !receipt.isLoyaltyPointsHidden &&
                !receipt.isLoyaltyDisabled
            isInteractive.value = isShowComponent
            // Branch order matters. Hidden points fail first; a missing loyalty transaction id
            // then starts polling; a membership gives SUCCESS and copies the tiers; otherwise a
            // successful loyalty result means NO_MESRA_CARD and anything else FAIL.
            _mesraPointsState.value = when {
                !isShowComponent -> MesraPointsState.FAIL
                receipt.loyaltyTransactionId.isNullOrEmpty() -> {
                    retryLoyaltyTransactions()
                    MesraPointsState.LOADING
                }
                receipt.membership != null -> {
                    _mesraMembershipTiers.value = receipt.mesraMembershipTiers
                    MesraPointsState.SUCCESS
                }
                else -> {
                    if (receipt.isLoyaltyIsSuccess) MesraPointsState.NO_MESRA_CARD else MesraPointsState.FAIL
                }
            }
        }
        loadCarbonEmission(receipt.orderId, receipt.fuelQuantity)
    }

    /**
     * Member extension, so it can only be called on a stream from inside this view model's scope.
     */
    suspend fun InputStream.saveReceiptFile(filename: String) {
        fileRepo.saveDocument(this, filename)
    }

    /**
     * Sends the rating as a people property to Mixpanel and Braze, then logs a rating event. A
     * null badge state counts as not eKYC-verified, and a missing current station gives an empty
     * station id.
     */
    private fun trackRatingSubmitted() {
        analyticManager.trackPeopleEvent(
            eventProperty = EventParam.PEOPLE_FUEL_LAST_NPS_RATING,
            value = selectedRating,
            analyticServices = listOf(AnalyticsVendor.MixpanelAnalytics, AnalyticsVendor.BrazeAnalytics)
        )
        val eligibleForSubsidyAndEKYCed = accountRepo.getBadgeState().value?.isEligibleForSubsidyAndEKYCed() ?: false

        analyticManager.trackEventModel(
            RatingEvent.SubmitRating(
                rating = selectedRating,
                orderId = receipt.orderId,
                stationId = stationRepo.getCurrentStation()?.id.orEmpty(),
                ratingSource = RatingEvent.RatingSource.FUEL,
                isEligibleForSubsidy = isEligibleForSubsidy(),
                isEkycVerified = eligibleForSubsidyAndEKYCed,
                isPfcc = receipt.isPfcc,
                isPcc = receipt.isPcc
            )
        )
    }

    private fun observeStation(stationId: String) {
        viewModelScope.launch {
            stationRepo
                .observeStation(stationId)
                .collect {
                    station.value = it
                }
        }
    }

    /**
     * The rating counts as submitted before the threshold check. When the flag sets no threshold,
     * 8 is used: a rating of 9 opens the review prompt flow and a 7 does not.
     */
    private fun onRatingSubmitted() {
        viewModelScope.launch {
            isRatingSubmitted.value = true
            val ratingSubmittedSetting = inAppReview.ratingSubmitted ?: 8
            if (selectedRating >= ratingSubmittedSetting) {
                showAppReviewPrompt()
            }
        }
    }

    /**
     * Ratings below 8 need a comment. For example, 7 shows the comment field and 9 hides it; both
     * store the rating.
     */
    fun setRating(rating: Int) {
        if (rating < 8) {
            selectedRating = rating
            showCommentField.value = true
        } else {
            selectedRating = rating
            showCommentField.value = false
        }
    }

    fun setShopInCarTimestamp(time: Long) = shopInCarRepo.setOrderTimestamp(time)
    fun getShopInCarTimestamp(): Long = shopInCarRepo.getOrderTimestamp()

    fun getOrder(): OrderDto? = shopInCarRepo.order

    /**
     * Emits a new pair whenever either the order or the points visibility changes.
     */
    fun observeOrderWithMesraPoints(): Flow<Pair<OrderDto, Boolean>> =
        combine(shopInCarRepo.observeOrder(), interactiveState, ::Pair)

    /**
     * Only an explicit true in the flag turns tracking on, so a null counts as off. Failed lookups
     * leave the state null, and successes pair the emission details with the receipt's fuel
     * quantity string.
     */
    private fun loadCarbonEmission(orderId: String, fuelQuantity: String) {
        val carbonFootprint = featureManager
            .getValue(FeatureFlag.CarbonFootprintForFuelling, null, CarbonFootprint::class.java)
            ?: CarbonFootprint()

        if (carbonFootprint.isShowCarbonTracking == true) {
            viewModelScope.launch {
                val result = pelraRoRepo.getCarbonEmission(
                    orderId,
                    CarbonEmissionServiceType.FUEL_ORDER
                )
                if (result is Either.Value) {
                    _carbonEmissionState.emit(Pair(result.value, fuelQuantity))
                }
            }
        }
    }

    /**
     * Returns early when the mileage flag is off; otherwise it loads vehicles with the loading
     * indicator shown.
     */
    private fun loadLoyaltyIfEnabled() {
        if (!featureManager.isEnabled(FeatureFlag.VehiclesMileagesHomeUpdateMileage)) return
        viewModelScope.safeExec(showLoading = true) {
            vehicleRepo.loadVehicles()
        }
    }

    /**
     * Reads the vehicle list's current value without waiting for a load, so an empty list leaves
     * the UI state unchanged. A vehicle without a name goes through handleError rather than
     * marking a connection.
     */
    fun loadVehicleName() {
        viewModelScope.launch {
            try {
                val vehicle =
                    vehicleRepo.getVehiclesFlow().value.firstOrNull() ?: return@launch
                val vehicleName =
                    vehicle.name ?: throw Exception("Vehicle model is null")
                _uiState.value = _uiState.value.copy(
                    isVehicleConnected = true,
                    vehicleModel = vehicleName
                )
            } catch (e: Exception) {
                handleError(DomainError.SystemException(e))
            }
        }
    }

    /**
     * When the receipt has no completion time, the current time is used. The fuel type prefers the
     * grade's API key over the raw fuel type code.
     */
    fun buildFuelActivityInput(): CreateFuelActivityInput {
        val orderId = receipt.orderId
        val transactionCompletedAt = receipt.transactionCompletedAt?.let { DateUtils2.formatIsoDateTime(it) }
            ?: DateUtils2.formatIsoDateTime(Date())
        val fuelType = receipt.findFuelTypeByGrade()?.apiKey ?: receipt.fuelTypeCode
        val totalAmount = receipt.totalAmount

        return CreateFuelActivityInput(
            transactionCompletedAt = transactionCompletedAt,
            fuelType = fuelType,
            totalAmount = totalAmount,
            orderId = orderId
        )
    }

    /**
     * Each call raises the counter before checking it. The first call sets LOADING and waits 1 s,
     * the second sets RETRY and waits 2 s, and the third waits 3 s. The fourth call sees 4 > 3 and
     * sets FAIL without reading the order.
     */
    private fun retryLoyaltyTransactions() {
        if (++retries <= maxRetry) {
            _mesraPointsState.value = when (retries) {
                1 -> MesraPointsState.LOADING
                else -> MesraPointsState.RETRY
            }
            viewModelScope.launch {
                Logger.log("Get loyalty transaction ($retries times)")
                delay(retries.seconds)
                viewModelScope.safeExec(showLoading = false) {
                    fuelRepo.readOrder(receipt.orderId)
                }
            }
        } else {
            Logger.log("Get loyalty transaction FAIL")
            _mesraPointsState.value = MesraPointsState.FAIL
        }
    }

    fun isEligibleForSubsidy(): Boolean = fuelRepo.getSubsidyInfo().isEligible()

    /**
     * Stores the user's rating prompt choice on the account, with the loading indicator only when
     * requested.
     */
    fun setRatingStatus(status: String, showLoading: Boolean) {
        viewModelScope.safeExec(showLoading = showLoading) {
            accountRepo.updateAppStoreRatingPrompt(status)
        }
    }

    /**
     * Returns without emitting when no user attributes are loaded. An empty or null stored choice
     * leads to the bottom sheet. A present choice leads to STORE, IN_APP or NONE, decided by days
     * since the last store prompt; if the interval flag is disabled the result is always NONE.
     */
    fun showAppReviewPrompt() {
        val userAttributes = accountRepo.getBadgeState().value?.userAttributes ?: return
        val appReviewRating = userAttributes.appStoreRatingPromptAndroid
        // A missing timestamp becomes 0, which makes the elapsed time the whole span since the
        // epoch, so any day interval is met.
        val lastStorePromptedTimestamp = userAttributes.appLastStoreRatingPromptAndroidTimestamp ?: 0L
        if (!appReviewRating.isNullOrEmpty()) {
            val inAppReview = featureManager
                .getValue(FeatureFlag.APP_FUEL_ORDER_RATING_REPROMPT_INTERVAL, null, RatingRepromptInterval::class.java)
                ?: RatingRepromptInterval()
            if (inAppReview.enabled.not()) {
                viewModelScope.launch { _appReviewPrompts.emit(AppReviewPromptEnum.NONE) }
                return
            }
            // The timestamp is compared in seconds. For example, now at 1,000,000 s and a last
            // prompt at 136,000 s gives 864,000 s, which is 10 days; with a NOW interval of 7 and
            // a stored NOW choice, STORE is emitted.
            val timeDifferenceInSeconds = (System.currentTimeMillis() / 1000) - lastStorePromptedTimestamp
            // Days since the last store rating prompt
            val timeDifferenceInDays = TimeUnit.SECONDS.toDays(timeDifferenceInSeconds)
            viewModelScope.launch {
                if (timeDifferenceInDays >= inAppReview.daysIntervalNow && appReviewRating == InAppReviewSelection.NOW.value) {
                    _appReviewPrompts.emit(AppReviewPromptEnum.STORE)

                } else if (timeDifferenceInDays >= inAppReview.daysIntervalLaterOrClose && appReviewRating != InAppReviewSelection.NOW.value) {
                    _appReviewPrompts.emit(AppReviewPromptEnum.IN_APP)
                } else {
                    _appReviewPrompts.emit(AppReviewPromptEnum.NONE)
                }
            }
        } else {
            viewModelScope.launch { _appReviewPrompts.emit(AppReviewPromptEnum.BOTTOM_SHEET) }
        }
    }

    /**
     * A retry signal is emitted only when the receipt has a membership and loyalty is not
     * disabled.
     */
    fun emitMesraPointsRetry() {
        viewModelScope.launch {
            if (receipt.membership != null && receipt.isLoyaltyDisabled.not())
            _mesraPointsRetries.emit(Unit)
        }
    }

    fun refreshShopInCart() {
        shopInCarRepo.refreshCart()
    }
    /**
     * Reloads the receipt's order with the loading indicator shown.
     */
    fun refreshReceiptOrder() {
        viewModelScope.safeExec(showLoading = true) {
            fuelRepo.readOrder(receipt.orderId)
        }
    }

    fun setResendState(state: ReviewState) {
        _resendState.value = state
    }

    /**
     * The loading indicator wraps the whole call. Only a status equal to "sent", ignoring case,
     * gives Success with the returned email; any other status or a failure gives Error.
     */
    fun resendReceiptEmail() {
        viewModelScope.launch {
            setLoading(true)
            when (val result = fuelRepo.resendFuelReceipt(receipt.orderId)) {
                is Either.Value -> {
                    if (result.value.status.equals("sent", true)) _resendState.value = ReviewState.Success(result.value.email)
                    else _resendState.value = ReviewState.Error
                }
                is Either.Failure -> {
                    _resendState.value = ReviewState.Error
                }
            }
            setLoading(false)
        }
    }

    /**
     * Feedback is sent only when a comment exists and the field is showing, that is, for ratings
     * below 8. Tracking and the submitted state follow the submission inside the same block.
     * Otherwise they run at once without sending feedback.
     */
    fun submitRatingComment(comment: String) {
        if (comment.isNotEmpty() && showCommentField.value) {
            viewModelScope.safeExec(showLoading = true) {
                feedbacksRepo.submitOrderFeedback(
                    orderId = receipt.orderId,
                    rating = selectedRating,
                    feedbackText = comment
                )
                trackRatingSubmitted()
                onRatingSubmitted()
            }
        } else {
            trackRatingSubmitted()
            onRatingSubmitted()
        }
    }

    /**
     * Brings the storage object's date formatter into scope through with, so a null date can also
     * be formatted.
     */
    fun Date?.formatDate(): String = with(fileRepo) { toDisplayDate() }
}
