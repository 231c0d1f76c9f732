/*
 * Backs the screen shown after a fuel purchase, built around a receipt kept in the saved state
 * handle. At construction it starts watching the receipt's station and loads the vehicle summary
 * when the receipt names a fuel type. It also refreshes the account, decides Mesra points
 * eligibility, polls the order for its loyalty transaction when the receipt has none, and fetches
 * carbon emission details. User actions drive the rest: setRating then submitFeedback feed
 * analytics and the review prompt flows, downloadReceiptPdf must finish before
 * writePdfToDescriptor, and resendReceipt reports through resendStatus. Most outputs are state or
 * shared flows, several derived from feature flags and started eagerly in viewModelScope.
 */
package com.alsaria.zap.fuel.purchase.complete

import android.os.ParcelFileDescriptor
import com.alsaria.zap.analytics.services.braze.BrazeUserGateway
import com.alsaria.zap.dashboard.advertisingBanner.AdvertisingBannerRule
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.model.launchdarkly.AdvertisingBannerSettings
import com.alsaria.zap.model.launchdarkly.PetrolCreditCardUpsellSettings
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.usecase.download.DocumentFile
import app.documents.DocumentStorage
import java.io.File
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import my.setel.client.model.orders.EInvoiceInstructionSetting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import logging.Logger
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.events.RatingEvent
import com.alsaria.zap.pelraro.domain.CarbonEmissionServiceType
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.launchdarkly.InAppReviewRating
import com.alsaria.zap.model.toReceiptPresentationModel
import com.alsaria.zap.repo.AccountRepository
import repository.FeedbackRepository
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.ui.presentationmodel.ReceiptPresentationModel
import com.alsaria.zap.ui.view.MesraPointsState
import com.alsaria.zap.ui.view.mesrapoint.MesraMembershipTier
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.utils.savedStateValue
import app.remote.api.FuelPurchaseRepository
import carbon.CarbonEmissionDetails
import carbon.CarbonEmissionRepository
import app.featureflags.FeatureFlag
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticsVendor
import com.alsaria.zap.analytics.AnalyticManager
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import my.setel.client.model.feedbacks.FeedbackTopicEnum
import my.setel.client.model.orders.ChargeStatusData
import my.setel.client.model.store_orders.OrderDto
import my.setel.client.model.vehicle_activities.CreateFuelActivityInput
import org.norvevik.g.utils.GlobalEnvSetting

class FuelCompleteViewModel @Inject constructor(
    internal val accountRepo: AccountRepository,
    internal val fuelRepo: FuelPurchaseRepository,
    private val stationRepo: StationRepo,
    internal val vehicleRepo: VehicleRepo,
    private val shopInCarRepo: ShopInCarRepo,
    private val pelraRoRepo: CarbonEmissionRepository,
    internal val feedbacksRepo: FeedbackRepository,
    private val featureManager: FeatureManager,
    private val analyticManager: AnalyticManager,
    handle: SavedStateHandle,
    private val walletRepo: WalletRepository,
    private val brazeService: BrazeUserGateway,
    documentsDir: File,
) : BaseViewModel() {

    /**
     * Reassigned when loyalty polling returns an order with a loyalty transaction, so reads after
     * that see the refreshed order rather than the one the screen opened with.
     */
    var receipt: ReceiptPresentationModel by handle.savedStateValue()
    internal val _station = MutableStateFlow(Station.empty())
    val stationState: StateFlow<Station> = _station

    /**
     * Holds -1 until setRating is called, so threshold checks against PROMOTER_THRESHOLD fail
     * before any rating is given.
     */
    internal var lastRating = -1
    internal val _loading = MutableStateFlow<Boolean>(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    private val _inAppReviewPrompt = MutableStateFlow(InAppReviewEnum.NOT_SET)
    val inAppReviewPrompt: StateFlow<InAppReviewEnum> = _inAppReviewPrompt.asStateFlow()

    private val _commentRequired = MutableStateFlow(false)
    val commentRequired: StateFlow<Boolean> = _commentRequired.asStateFlow()

    private val _receiptResult = MutableStateFlow<Pair<CarbonEmissionDetails, String>?>(null)
    val receiptResult: StateFlow<Pair<CarbonEmissionDetails, String>?> = _receiptResult.asStateFlow()

    private val _resendStatus = MutableStateFlow<ReviewState>(ReviewState.Empty)
    val resendStatus: StateFlow<ReviewState> = _resendStatus.asStateFlow()

    /**
     * Read once at construction; requestRatingPrompt only falls back to updateInAppReviewPrompt
     * when this is false.
     */
    private val inAppReviewEnabled =
        featureManager.getValue(FeatureFlag.InAppReview, null, InAppReviewRating::class.java)?.isEnabled() == true

    /**
     * Has no replay, so a trigger emitted while nothing collects inAppReviewRatings is dropped
     * rather than held.
     */
    private val ratingTrigger = MutableSharedFlow<Unit>()

    // Emits the rating config when the submitted rating reaches its threshold and no plate number is set.
    val inAppReviewRatings: Flow<InAppReviewRating> = combine(
        featureManager.observeValue(FeatureFlag.InAppReview)
            .filterNotNull(),
        ratingTrigger,
    ) { flag, _ ->
        if (flag.ratingSubmitted != null && lastRating >= flag.ratingSubmitted) {
            // Reads the user's app-store rating prompt attribute; any non-blank value suppresses
            // the emission. Because of distinctUntilChanged, a second trigger with an equal flag
            // value emits nothing new.
            val plate = accountRepo.badgeState.value?.userAttributes?.appStoreRatingPromptAndroid
            if (plate.isNullOrBlank()) flag else null
        } else null
    }
        .filterNotNull()
        .distinctUntilChanged()

    /**
     * Counts attempts across recursive calls and is never reset, so polling runs at most three
     * times per view model.
     */
    private var retryCount = 0
    private val maxLoyaltyRetries = 3

    private val _pdfReady = MutableSharedFlow<Unit>()
    val pdfReady: SharedFlow<Unit> = _pdfReady.asSharedFlow()

    /**
     * Set only by downloadReceiptPdf; reading it before that has completed throws, and
     * writePdfToDescriptor closes it after one use.
     */
    lateinit var pdfInputStream: InputStream

    internal val vehicleSummary = MutableStateFlow(DriveScreenState())

    /**
     * Drops null badge states, so this stays silent until the account badge has loaded.
     */
    val receiptAvailable: Flow<Boolean> = accountRepo.badgeFlow
        .filterNotNull()
        .map { it.emailVerified }

    /**
     * Starts true so the screen treats the user as eligible until init has checked the account.
     */
    private val _mesraEligible = MutableStateFlow(true)

    val mesraEligible: StateFlow<Boolean> = _mesraEligible.asStateFlow()

    private val _mesraPointsState = MutableStateFlow<MesraPointsState?>(null)
    val mesraPoints: StateFlow<MesraPointsState?> = _mesraPointsState.asStateFlow()

    private val _mesraSuccessEvents = MutableSharedFlow<Unit>()
    val mesraSuccessEvents: SharedFlow<Unit> = _mesraSuccessEvents

    init {
        // Properties declared below this init block are not yet initialized while it runs, in
        // Kotlin's declaration order.
        observeStation(receipt.stationId)
        // The vehicle summary is only relevant when the receipt identifies a fuel, either by grade
        // lookup or by a non-blank fuelType string.
        if (receipt.findFuelTypeByGrade() != null || !receipt.fuelType.isNullOrBlank()) {
            loadVehicleIfEnabled()
        }
        viewModelScope.launch {
            accountRepo.refreshAccount()
        }
        viewModelScope.launch {
            val account = accountRepo.observeAccountState()
            // Eligibility needs both a Mesra id on the account and a charge that did not fail;
            // either missing shows FAIL straight away.
            val eligible = account.hasMesraId && receipt.chargeStatus != ChargeStatusData.ChargeStatus.FAILED
            _mesraEligible.value = eligible
            if (!eligible) {
                _mesraPointsState.value = MesraPointsState.FAIL
            } else if (receipt.loyaltyTransactionId.isNullOrEmpty()) {
                // Polling is only started when the receipt lacks a loyalty transaction id; with an
                // id present the points state is derived directly from the receipt below.
                fetchLoyaltyTransactionWithRetry()
                _mesraPointsState.value = MesraPointsState.LOADING
            } else {
                // Points earned give SUCCESS; a successful loyalty call without points gives
                // NO_MESRA_CARD; anything else is FAIL.
                _mesraPointsState.value = when {
                    receipt.mesraPointsEarned != null -> MesraPointsState.SUCCESS
                    receipt.loyaltyIsSuccess -> MesraPointsState.NO_MESRA_CARD
                    else -> MesraPointsState.FAIL
                }
            }
        }
        // The second argument is passed as receipt.fuelQuantity and ends up as the second element
        // of the emitted pair.
        loadCarbonEmission(receipt.orderId, receipt.fuelQuantity)
    }

    private fun loadCarbonEmission(orderId: String, orderNumber: String) {
        viewModelScope.launch {
            // A failure result is ignored here, leaving receiptResult at null.
            val emission = pelraRoRepo.getEmissionDetails(
                orderId,
                CarbonEmissionServiceType.FUEL_ORDER,
            )

            if (emission is Either.Value) {
                // Publishes the emission details paired with the string argument; only a
                // successful result reaches the screen.
                _receiptResult.emit(emission.value to orderNumber)
            }
        }
    }

    private fun observeStation(stationId: String) {
        viewModelScope.launch {
            // Null emissions are skipped, so the station keeps its last known value, or
            // Station.empty() if none has arrived.
            stationRepo.observeStation(stationId).collect { station ->
                station?.let { _station.value = it }
            }
        }
    }

    // Polls the order with a growing delay until its loyalty transaction is available.
    private fun fetchLoyaltyTransactionWithRetry() {
        // Attempts wait 1, 2 and 3 seconds before each refresh; the fourth call logs and sets FAIL
        // without another request.
        retryCount++
        if (retryCount > maxLoyaltyRetries) {
            Logger.log("Get loyalty transaction FAIL")
            _mesraPointsState.value = MesraPointsState.FAIL
            return
        }
        // The first attempt shows LOADING and later ones RETRY, so the screen can tell a first try
        // from a repeat.
        _mesraPointsState.value = if (retryCount == 1) MesraPointsState.LOADING else MesraPointsState.RETRY
        viewModelScope.launch {
            Logger.log("Get loyalty transaction ($retryCount times)")
            // The wait grows with the attempt number: retryCount 2 waits two seconds before
            // refreshing the order.
            delay(retryCount.toDuration(DurationUnit.SECONDS))
            viewModelScope.launch {
                when (val result = fuelRepo.refreshOrder(receipt.orderId)) {
                    is Either.Value -> {
                        val orderModel = result.value
                        if (orderModel.loyaltyTransaction != null) {
                            Logger.log("Get loyalty transaction DONE")
                            // Replaces the saved receipt with the refreshed order so later reads,
                            // such as emitMesraSuccess, see the new points.
                            receipt = orderModel.toReceiptPresentationModel()
                            _mesraPointsState.value = when {
                                receipt.mesraPointsEarned != null -> MesraPointsState.SUCCESS
                                receipt.loyaltyIsSuccess -> MesraPointsState.NO_MESRA_CARD
                                else -> MesraPointsState.FAIL
                            }
                        } else {
                            // The order loaded but has no loyalty transaction yet, so another,
                            // longer wait is scheduled.
                            fetchLoyaltyTransactionWithRetry()
                        }
                    }
                    is Either.Failure -> {
                        // Schedules the next attempt before reporting the error, so a failed
                        // request still counts toward the three-attempt limit.
                        fetchLoyaltyTransactionWithRetry()
                        handleError(result.error)
                    }
                }
            }
        }
    }

    val vehicleSummaryState: StateFlow<DriveScreenState> = vehicleSummary

    /**
     * Each read builds a new combined flow pairing the shop-in-car order with current Mesra
     * eligibility.
     */
    val orderWithMesraEligibility: Flow<Pair<OrderDto?, Boolean>>
        get() = combine(shopInCarRepo.orderFlow, mesraEligible, ::Pair)

    val shopInCarTimestamp: Long get() = shopInCarRepo.orderTimestamp

    fun emitMesraSuccess() {
        viewModelScope.launch {
            // Only fires when points were earned on a charge that did not fail; otherwise callers
            // get no event.
            if (receipt.mesraPointsEarned != null && receipt.chargeStatus != ChargeStatusData.ChargeStatus.FAILED) {
                _mesraSuccessEvents.emit(Unit)
            }
        }
    }

    fun setShopInCarTimestamp(timestamp: Long) {
        shopInCarRepo.orderTimestamp = timestamp
    }

    fun refreshShopInCar() {
        // Re-emits the currently held order so collectors of orderFlow receive it again.
        shopInCarRepo.publishOrder(shopInCarRepo.order)
    }

    private fun loadVehicleIfEnabled() {
        // With the vehicle flag off the summary stays hidden at its default state.
        if (!featureManager.isEnabled(FeatureFlag.VehicleFeatureFlag)) return
        viewModelScope.launch {
            setLoading(true)
            when (val result = vehicleRepo.loadVehicles()) {
                is Either.Value -> {
                    if (result.value.isEmpty()) {
                        // With no vehicles saved, the summary is still shown but with an empty
                        // name.
                        vehicleSummary.value = vehicleSummary.value.copy(isVisible = true, vehicleName = "")
                    } else {
                        // Runs in its own coroutine, so setLoading(false) below can happen before
                        // the vehicle name is filled in.
                        loadVehicleName()
                    }
                }
                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }

    fun updateInAppReviewPrompt() {
        // No prompt unless the Mesra flag is on, user attributes are loaded and the user has at
        // least three successful fuel orders.
        if (!featureManager.isEnabled(FeatureFlag.MesraFeatureFlag)) return
        val vehicle = accountRepo.badgeState.value?.userAttributes ?: return
        if ((vehicle.fuelOrderLifetimeSuccessCount?.toInt() ?: 0) < 3) return
        // On devices with Google services the in-app review flow is used without checking earlier
        // prompt answers.
        if (GlobalEnvSetting.isGms()) {
            _inAppReviewPrompt.value = InAppReviewEnum.GOOGLE
        } else {
            val reviewStatus = vehicle.appRateStatus
            val reviewTimestamp = vehicle.appLastPromptTimestamp
            // A user never asked before gets the store prompt.
            if (reviewStatus.isNullOrEmpty()) {
                _inAppReviewPrompt.value = InAppReviewEnum.OTHERS
            } else {
                if (reviewStatus == "later") {
                    // Elapsed seconds since the last prompt, since the stored timestamp is
                    // compared against seconds. A null timestamp counts from zero, giving a very
                    // large span.
                    val currentTimestamp = System.currentTimeMillis() / 1000 - (reviewTimestamp ?: 0L)
                    // Thirty-one days ago gives 2,678,400 seconds, which is 31 days, so the prompt
                    // shows; exactly 30 days does not. Any status other than "later" leaves the
                    // prompt unchanged.
                    if (TimeUnit.SECONDS.toDays(currentTimestamp) > 30) {
                        _inAppReviewPrompt.value = InAppReviewEnum.OTHERS
                    }
                }
            }
        }
    }

    fun loadVehicleName() {
        viewModelScope.launch {
            try {
                // Uses the current value of the vehicles flow; with no vehicle the summary is left
                // as it was.
                val vehicle = vehicleRepo.getVehiclesFlow().value.firstOrNull() ?: return@launch
                // A vehicle without a model is reported through handleError instead of showing a
                // blank name.
                val name = vehicle.vehicleModel ?: throw IllegalStateException("Vehicle model is null")
                vehicleSummary.value = vehicleSummary.value.copy(isVisible = true, vehicleName = name)
            } catch (e: Exception) {
                handleError(DomainError.SystemException(e))
            }
        }
    }

    fun buildFuelActivityInput(): CreateFuelActivityInput {
        val orderId = receipt.orderId
        // Falls back to the current time when the receipt has no completion time.
        val purchaseDate = receipt.transactionCompletedAt?.let(DateUtils2::formatIsoDateTime)
            ?: DateUtils2.formatIsoDateTime(Date())
        // The grade lookup's API key wins; the raw fuelType string is used only when no grade
        // matches.
        val productCode = receipt.findFuelTypeByGrade()?.apiKey ?: receipt.fuelType
        // Litres are truncated to whole numbers: "12.75" gives 12, and a non-numeric quantity
        // gives null.
        val volume = receipt.fuelQuantity.toBigDecimalOrNull()?.toInt()
        return CreateFuelActivityInput(
            fuelType = productCode,
            noOfLiters = volume,
            activityDate = purchaseDate,
            orderId = orderId,
        )
    }

    fun downloadReceiptPdf() {
        viewModelScope.launch {
            setLoading(true)
            when (val result = fuelRepo.getFuelReceipt(receipt.orderId)) {
                is Either.Value -> {
                    // The stream is kept until writePdfToDescriptor is called after the screen
                    // receives pdfReady.
                    pdfInputStream = result.value.byteStream()
                    _pdfReady.emit(Unit)
                }
                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }

    fun resendReceipt() {
        viewModelScope.launch {
            setLoading(true)
            when (val result = fuelRepo.resendFuelReceipt(receipt.orderId)) {
                is Either.Value -> {
                    // Only a status of "sent", in any letter case, counts as success; the returned
                    // email may be missing and becomes an empty string.
                    if (result.value.status.equals("sent", ignoreCase = true)) {
                        _resendStatus.value = ReviewState.Success(result.value.email.orEmpty())
                    } else {
                        _resendStatus.value = ReviewState.Error
                    }
                }
                is Either.Failure -> {
                    _resendStatus.value = ReviewState.Error
                }
            }
            setLoading(false)
        }
    }

    fun getShopOrder(): OrderDto? {
        return shopInCarRepo.order
    }

    fun writePdfToDescriptor(parcelFileDescriptor: ParcelFileDescriptor) {
        // Runs on the IO dispatcher because it copies the whole PDF, read fully into memory, into
        // the file descriptor.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Closing this stream also closes the parcel file descriptor, and use closes it
                // and the input stream when the copy ends.
                val output = ParcelFileDescriptor.AutoCloseOutputStream(parcelFileDescriptor)
                output.use { pdfInputStream.use { input -> output.write(input.readBytes()) } }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                handleError(DomainError.SystemException(e))
            } catch (e: IOException) {
                e.printStackTrace()
                handleError(DomainError.SystemException(e))
            }
        }
    }

    fun submitFeedback(comment: String) {
        // Feedback is sent to the server only when a comment was typed and the rating made a
        // comment required; a rating of 8 or more with a comment skips the request.
        if (comment.isNotEmpty() && commentRequired.value) {
            viewModelScope.launch {
                setLoading(true)
                when (val result = feedbacksRepo.submitFeedback(FeedbackTopicEnum.FUELLING, comment, lastRating, receipt.orderId)) {
                    is Either.Value -> {
                        // Analytics and the rating prompt follow only a successful submission; on
                        // failure the user stays on the feedback step.
                        sendRatingAnalytics()
                        requestRatingPrompt()
                    }
                    is Either.Failure -> {
                        _loading.value = false
                        handleError(result.error)
                    }
                }
                setLoading(false)
            }
        } else {
            sendRatingAnalytics()
            requestRatingPrompt()
        }
    }

    internal fun requestRatingPrompt() {
        // Marks the rating as submitted before the prompt logic so the screen can move on even if
        // no prompt follows.
        _isRatingSubmitted.value = true
        viewModelScope.launch {
            _loading.value = true
            // Suspends until current collectors of inAppReviewRatings have taken the trigger.
            ratingTrigger.emit(Unit)
            // Promoter ratings use the local prompt rules only when the InAppReview flag is not
            // enabled; otherwise inAppReviewRatings decides.
            if (lastRating >= PROMOTER_THRESHOLD && !inAppReviewEnabled) {
                updateInAppReviewPrompt()
            }
            _loading.value = false
        }
    }

    internal fun sendRatingAnalytics() {
        // Records the rating as a people property for both Mixpanel and Braze before the rating
        // event itself.
        analyticManager.trackPeopleEvent(
            EventParam.PEOPLE_FUEL_LAST_NPS_RATING,
            lastRating,
            listOf(AnalyticsVendor.MixpanelAnalytics, AnalyticsVendor.BrazeAnalytics),
        )
        val orderId = receipt.orderId
        // Uses the repository's current station, or an empty id when none is set.
        val stationId = stationRepo.currentStation?.id.orEmpty()
        analyticManager.trackEventModel(
            RatingEvent.SubmitRating(
                lastRating,
                orderId,
                stationId,
                RatingEvent.RatingSource.FUEL,
                fuelRepo.fuelAmount.isOneTapFuel,
            ),
        )
    }

    fun submitAppRatingPrompt(status: String, showLoading: Boolean) {
        viewModelScope.launch {
            if (showLoading) setLoading(true)
            val rating = HashMap<String, Any>()
            // Stored as a user attribute under this key with the given status value.
            rating["app_store_rating_prompt_android"] = status

            val result = accountRepo.setUserAttributes(rating)
            // Success needs no further handling; only failures are reported.
            if (result is Either.Failure) handleError(result.error)
            if (showLoading) setLoading(false)
        }
    }

    fun setRating(rating: Int) {
        lastRating = rating
        // Ratings 0 to 7 require a comment; 8 and above do not.
        _commentRequired.value = rating < PROMOTER_THRESHOLD
    }

    // Read by the receipt screen (FuelCompleteFragment); carried over from FuelPurchaseCompleteViewModel.
    internal val fileRepo = DocumentStorage(documentsDir)

    val documentFile: SharedFlow<DocumentFile>
        get() = fileRepo.documents

    private val _events = MutableSharedFlow<FuelCompleteEvent>()
    val events: SharedFlow<FuelCompleteEvent> = _events.asSharedFlow()

    private val _isRatingSubmitted = MutableStateFlow(false)
    val isRatingSubmitted: StateFlow<Boolean> = _isRatingSubmitted.asStateFlow()

    private val _showMesraPointsBreakdown = MutableSharedFlow<Unit>()
    val showMesraPointsBreakdown: SharedFlow<Unit> = _showMesraPointsBreakdown.asSharedFlow()

    /**
     * Falls back to a rating config built from PROMOTER_THRESHOLD when the flag has no value.
     */
    val inAppReviewRating: InAppReviewRating =
        featureManager.getValue(FeatureFlag.APP_IN_APP_REVIEW_FUEL_RATING, null, InAppReviewRating::class.java)
            ?: InAppReviewRating(PROMOTER_THRESHOLD)

    // GOOGLE asks for the in-app review flow and OTHERS for the store page; NOT_SET asks for none.
    val appReviewPrompt: Flow<AppReviewPromptEnum> = inAppReviewPrompt.map { prompt ->
        when (prompt) {
            InAppReviewEnum.GOOGLE -> AppReviewPromptEnum.IN_APP
            InAppReviewEnum.OTHERS -> AppReviewPromptEnum.STORE
            InAppReviewEnum.NOT_SET -> AppReviewPromptEnum.NONE
        }
    }

    /**
     * Exposes only the first payment method, or null when the list is empty; collection starts at
     * construction.
     */
    val paymentMethod: StateFlow<PaymentMethod?> = walletRepo.observePaymentMethods()
        .map { paymentMethods -> paymentMethods.firstOrNull() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Null flag values are dropped, so this stays false until the flag delivers a value.
     */
    val isFeatureEnabled: StateFlow<Boolean> = featureManager
        .observeValue(FeatureFlag.APP_FUEL_SUCCESS_MESRA_MEMBERSHIP_CARD, null, Boolean::class.javaObjectType)
        .filterNotNull()
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val petrolUpsell: Flow<PetrolCreditCardUpsellSettings> = featureManager
        .observeValue(FeatureFlag.APP_RETAIL_FUEL_SUCCESS_ENABLE_PCC_UPSELL, null, PetrolCreditCardUpsellSettings::class.java)
        .filterNotNull()

    val invoiceInstruction: Flow<EInvoiceInstructionSetting> = featureManager
        .observeValue(FeatureFlag.RetailFuelOrderEinvoicingInstruction, null, EInvoiceInstructionSetting::class.java)
        .filterNotNull()

    /**
     * Holds the default rule until all three sources have emitted at least once.
     */
    val advertisingBanner: StateFlow<AdvertisingBannerRule> = combine(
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
            if (isContentConfigSelection) homeBanners.firstOrNull()?.let { listOf(it) } else null
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = AdvertisingBannerRule()
    )

    val isOneTapFuel: Boolean
        get() = fuelRepo.fuelAmount.isOneTapFuel

    // The membership tiers of the receipt, for the tier card.
    val mesraTiers: StateFlow<List<MesraMembershipTier>?> = MutableStateFlow(receipt.mesraMembershipTiers).asStateFlow()

    // The key of the main view model that the screen shares with its bound children: the order.
    val localLocalModelStoreId: String
        get() = receipt.orderId

    fun setReviewState(state: ReviewState) {
        // Lets the screen reset or set the resend result directly, for example back to Empty after
        // showing it.
        _resendStatus.value = state
    }

    fun onMesraPointsClicked() {
        viewModelScope.launch { _showMesraPointsBreakdown.emit(Unit) }
    }

    companion object {
        /**
         * Ratings at or above this count as promoters: no comment is required and the review
         * prompt may follow.
         */
        const val PROMOTER_THRESHOLD = 8
    }
}
