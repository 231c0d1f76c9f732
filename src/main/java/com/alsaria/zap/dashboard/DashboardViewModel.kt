package com.alsaria.zap.dashboard

import com.alsaria.zap.model.Either
import com.alsaria.zap.R
import app.dashboard.home.FuelStage
import com.alsaria.zap.model.launchdarkly.PromotionHomePageSettings
import com.alsaria.zap.model.launchdarkly.ShopHomePageSettings
import base.BaseViewModel
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.model.FuelSubsidySettings
import com.alsaria.zap.repo.VehicleRepo
import app.dashboard.home.BannerState
import app.dashboard.home.QuotaState
import app.dashboard.home.QuotaState.QuotaErrorState
import app.dashboard.home.QuotaState.QuotaIdleState
import app.dashboard.home.QuotaState.QuotaLoadingState
import app.dashboard.home.QuotaState.QuotaSuccessState
import app.dashboard.home.StationRow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import my.setel.client.model.parking.streetparking.ParkingUserSession
import repository.CustomerLimitationRepository
import repository.DunningRepository
import repository.CatalogueRepository
import repository.PromotionsRepository
import repository.TransactionsRepository
import app.remote.api.FuelPurchaseRepository
import com.alsaria.zap.fuel.purchase.OrderStatusTracker
import com.alsaria.zap.network.services.LoyaltyRepository
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.ParkingRepo
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StreetParkingRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.data.repo.FuelRepoImpl.Companion.toFuelProgressStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import my.setel.client.model.catalogues.CatalogueDto
import my.setel.client.model.payments.InfoDunningResponse
import my.setel.client.model.setel_web.Promotion
import my.setel.client.model.store_orders.OrderDto
import java.math.BigDecimal
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.model.Account
import com.alsaria.zap.utils.Quadruple
import com.alsaria.zap.model.launchdarkly.MesraLinkingBannerSettings
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.dashboard.model.PlaceRow
import com.alsaria.zap.data.repo.FuelRepoImpl
import com.alsaria.zap.manager.WifiState
import com.alsaria.zap.model.launchdarkly.OneTapFuelVariableConfig
import com.alsaria.zap.payments.history.ReceiptDestination
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.OneTapFuelDto
import my.setel.client.model.parking.streetparking.StreetParkingData
import my.setel.client.model.payments.TransactionDto
import payqr.toPresentationModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import my.setel.client.model.vehicle.Vehicle
import javax.inject.Inject
import app.featureflags.FeatureFlag
import com.alsaria.zap.dashboard.miniapp.MiniAppListItem
import com.alsaria.zap.dashboard.miniapp.MiniAppRule
import com.alsaria.zap.dashboard.miniapp.toMiniApp
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.launchdarkly.DynamicFeatureTileSettings
import com.alsaria.zap.model.launchdarkly.TilesCategorySettings
import com.alsaria.zap.utils.locale.AppLanguage
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.ExperienceEvent
import com.alsaria.zap.dashboard.promotion.ItemPromotion
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.dashboard.advertisingBanner.AdvertisingBannerRule
import com.alsaria.zap.dashboard.alrovio.PersonalisedAlroVioRule
import app.dashboard.home.MultiNBARule
import app.dashboard.home.VehicleState
import my.setel.client.model.blacklist.CoolingPeriodDto
import com.alsaria.zap.parking.onstreet.selectparkinglocation.SelectParkingLocationAction
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.repo.CafeMesraRepo
import com.alsaria.zap.cafemesra.storelisting.StoreListState
import kotlinx.coroutines.flow.StateFlow
import app.dashboard.home.ActivityCardNBARule
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.shareIn
import com.alsaria.zap.model.launchdarkly.FuellingOutageSetting
import android.os.Bundle
import android.os.Parcelable
import app.dashboard.home.FloatingActionButtonContent
import app.dashboard.home.toFloatingButtonContentFromSettings
import com.alsaria.zap.model.launchdarkly.FloatingActionButtonSettings
import com.alsaria.zap.dashboard.activityCard.ActivityCard
import com.alsaria.zap.home.PaymentOutcome
import dashboardstate.NearbyStationState
import com.alsaria.zap.fuel.purchase.FuelPurchaseState
import com.alsaria.zap.ui.presentationmodel.ReceiptPresentationModel
import repository.EvChargingSessionState
import repository.EvChargingSessionStore
import repository.MaintenanceRepository
import repository.MaintenanceState
import com.alsaria.zap.repo.WalletOutageState
import com.alsaria.zap.analytics.services.braze.BrazeUserGateway
import com.alsaria.zap.model.experience.toNextBestActionContent
import com.alsaria.zap.model.launchdarkly.AdvertisingBannerSettings
import com.alsaria.zap.model.launchdarkly.AlroVioSettings
import com.alsaria.zap.model.launchdarkly.MultiNBASettings
import repository.UserPreferencesRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import repository.FuelSubsidyRepository
import com.alsaria.zap.dashboard.activityCard.toActivityCards
import com.alsaria.zap.model.launchdarkly.SetelAINBA
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.StationRepo
import app.ui.GeoUtils
import my.setel.client.model.stations.SyncStationsSuccess
import org.norvevik.g.maps.model.LatLng

class DashboardViewModel @Inject constructor(
    internal val streetParkingRepo: StreetParkingRepo,
    internal val vehicleRepo: VehicleRepo,
    internal val eventBus: CustomerLimitationRepository,
    private val settingsRepo: DunningRepository,
    internal val fuelOrderRepo: AccountRepository,
    internal val pricingRepo: FuelSubsidyRepository,
    internal val authRepo: TransactionsRepository,
    internal val configRepo: LoyaltyRepository,
    private val promotionsRepo: PromotionsRepository,
    internal val shopInCarRepo: ShopInCarRepo,
    private val catalogueRepo: CatalogueRepository,
    private val parkingRepo: ParkingRepo,
    internal val parkingSessionRepo: ParkingRepo,
    private val fuelPurchaseRepository: FuelPurchaseRepository,
    private val purchaseHelper: OrderStatusTracker,
    internal val walletRepo: WalletRepository,
    internal val featureManager: FeatureManager,
    private val analyticManager: AnalyticManager,
    internal val cafeMesraRepo: CafeMesraRepo,
    internal val evChargingRepo: EvChargingSessionStore,
    internal val maintenanceRepo: MaintenanceRepository,
    private val brazeService: BrazeUserGateway,
    private val preferencesRepo: UserPreferencesRepository,
    internal val stationRepo: StationRepo,
    private val locationRequester: LocationRequester,
) : BaseViewModel() {
    private val receiptFlow = MutableSharedFlow<Unit>()
    internal val walletLoadingFlow = MutableStateFlow(false)
    internal val promotionsFlow = MutableStateFlow<List<Promotion>?>(null)
    internal val catalogue = MutableStateFlow<CatalogueDto?>(null)
    internal val loadingFlow = MutableStateFlow(false)
    internal val mutableLocationName = MutableStateFlow<String?>(null)
    internal val hasLoyaltyCardError = MutableStateFlow(false)
    internal var currentOrder: OrderDto? = null
    internal val actionEvents = MutableSharedFlow<DashboardAction>()
    internal val navigationEvents = MutableSharedFlow<DashboardAction>()
    internal val selectedStationId = MutableSharedFlow<String>()
    internal val dunningFlow = MutableSharedFlow<InfoDunningResponse>()

    // The banner's copy of dunningFlow keeps the last result for a view made after it came (the
    // dashboard's view is made again on the way back from another screen of the graph); the
    // reminder sheet reads dunningFlow itself, once.
    private val dunningState = dunningFlow.shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)
    internal val dunningPromptFlow = MutableStateFlow(false)

    /** The last connectivity state, compared with the next one to refresh after a reconnect. */
    internal var userSessionManager: WifiState = WifiState.Available()
    private var shopInCarPollingJob: Job? = null

    /** Reports a promotion whose card the user sees whole on the dashboard. */
    fun onPromotionCompletelyVisible(item: ItemPromotion) {
        if (item is ItemPromotion.Promotion) {
            analyticManager.trackEventModel(ExperienceEvent.PromotionsHomePageImpression(item.id, item.title))
        }
    }

    /** Shows the loyalty card's error state (true) or clears it. */
    internal fun setErrorState(hasError: Boolean) {
        hasLoyaltyCardError.value = hasError
    }

    /** Whether the dunning prompt may be shown. */
    private fun promptIfNeeded(canPrompt: Boolean) {
        dunningPromptFlow.value = canPrompt
    }

    /** Polls the current shop-in-car order again after a while, replacing an earlier schedule. */
    internal fun scheduleShopInCarPolling() {
        shopInCarPollingJob?.cancel()
        shopInCarPollingJob = viewModelScope.launch {
            delay(SHOP_IN_CAR_POLLING_MILLIS)
            currentOrder?.orderId?.let { loadOrder(false, this@DashboardViewModel, false, it) }
        }
    }

    /** Reloads the dashboard's data: the loyalty card, the promotions' state and the latest transactions. */
    internal fun reloadDashboard() {
        viewModelScope.launch { reload(false, this@DashboardViewModel, false) }
    }

    /** Whether the app holds the location permission, as the screen last reported it; null until then. */
    private val locationPermissionGranted = MutableStateFlow<Boolean?>(null)

    /** Whether the location prompt asking for precise location (turning on Wi-Fi) shows. */
    internal val preciseLocationPrompt = MutableStateFlow(false)

    /** Requests to load the stations near the user again. */
    internal val nearbyStationsRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The flag that the screen's lifecycle sets (see setInForeground and onScreenResumed). */
    internal val inForeground = MutableStateFlow(false)

    /** Takes the location permission state that the screen knows; without one, the last state stays. */
    fun initialize(hasLocationPermission: Boolean? = null) {
        hasLocationPermission?.let { locationPermissionGranted.value = it }
    }

    /** Emits whether the precise-location prompt shows. */
    fun preciseLocationFlow(): Flow<Boolean> = preciseLocationPrompt

    /** Emits true while the enable-location cards show, that is while the location permission is missing. */
    fun locationEnabledFlow(): Flow<Boolean> = locationPermissionGranted.filterNotNull().map { !it }.distinctUntilChanged()

    fun refreshNearbyStations() {
        nearbyStationsRequests.tryEmit(Unit)
    }

    /** Reloads the dashboard's data with the personalised videos, the next best actions and the subsidy quota. */
    fun refreshDiscovery() {
        reloadDashboard()
        refreshSubsidyQuota()
        loadPersonalisedContent()
    }

    fun setInForeground(value: Boolean) {
        inForeground.value = value
    }

    fun onScreenResumed() {
        inForeground.value = true
    }

    /** Drops what was fetched for the previous session, then reloads. */
    private suspend fun resetSessionAndRefresh() {
        currentOrder = null
        setErrorState(false)
        reloadDashboard()
    }

    /** Refreshes the active sessions and orders after a reconnect. */
    private suspend fun refreshAll() {
        parkingFetchContinuation(false, this, false)
        earliestOrderFetchContinuation(false, this, false)
        refreshAndEmit(false, this, false)
    }

    /**
     * Each loader pairs setLoading(true) and setLoading(false) under the same showLoader flag, so
     * the indicator is only touched when the caller asked for it.
     */
    private suspend fun setPopupHidden(showLoader: Boolean, state: BaseViewModel, showError: Boolean) {
        if (showLoader) state.setLoading(true)
        val result = fuelOrderRepo.setUserAttributes(
            hashMapOf<String, Any>(
                "app_retail_fuel_order_hide_popup_credit_debit_preauth_explainer" to true
            )
        )
        // A failure is dropped silently when showError is false; the loader is still turned off
        // afterwards.
        if (result is Either.Failure && showError) state.handleError(result.error)
        if (showLoader) state.setLoading(false)
    }


    private suspend fun reload(showLoader: Boolean, state: BaseViewModel, showError: Boolean) {
        if (showLoader) state.setLoading(true)
        when (val result = authRepo.getIndexTransactions()) {
            is Either.Value -> {}
            is Either.Failure -> {
                if (showError) state.handleError(result.error)
            }
        }
        if (showLoader) state.setLoading(false)
    }


    private suspend fun readCard(showLoader: Boolean, state: BaseViewModel, showError: Boolean) {
        if (showLoader) state.setLoading(true)
        val result = configRepo.readCard()
        when (result) {
            is Either.Value -> {
                reloadDashboard()
            }
            is Either.Failure -> setErrorState(true)
        }
        if (showError && result is Either.Failure) state.handleError(result.error)
        if (showLoader) state.setLoading(false)
    }

    private suspend fun loadPromotions(
        showLoader: Boolean,
        state: BaseViewModel,
        showError: Boolean,
        settings: PromotionHomePageSettings
    ) {
        if (showLoader) state.setLoading(true)
        walletLoadingFlow.value = true
        val result = promotionsRepo.getLatestPromotions(settings.maxItems)
        when (result) {
            is Either.Value -> {
                promotionsFlow.value = result.value
            }
            is Either.Failure -> promotionsFlow.value = null
        }
        // The wallet loading flag is cleared only after promotionsFlow has its new value, so
        // observers never see loading end with stale promotions.
        walletLoadingFlow.value = false
        if (showError && result is Either.Failure) state.handleError(result.error)
        if (showLoader) state.setLoading(false)
    }


    private suspend fun loadOrder(showLoader: Boolean, state: BaseViewModel, showError: Boolean, orderId: String) {
        if (showLoader) state.setLoading(true)
        val result = shopInCarRepo.fetchOrderDetails(orderId)
        when (result) {
            is Either.Value -> {
                val order = result.value
                // Polling is scheduled before currentOrder is replaced and published.
                scheduleShopInCarPolling()
                currentOrder = order

                // Publish
                shopInCarRepo.publishOrder(currentOrder)
            }
            is Either.Failure -> {
                // On failure the cleared order is still published, so listeners drop the previous
                // order instead of keeping it.
                currentOrder = null
                shopInCarRepo.publishOrder(currentOrder)
            }
        }
        if (showError && result is Either.Failure) state.handleError(result.error)
        if (showLoader) state.setLoading(false)
    }

    private suspend fun loadCatalogue(
        showLoader: Boolean,
        state: BaseViewModel,
        showError: Boolean,
        settings: ShopHomePageSettings
    ) {
        if (showLoader) state.setLoading(true)
        // Absent catalogue settings fall back to an empty tenant, an empty slug and at most 10
        // items, so the fetch is still attempted rather than skipped.
        val result = catalogueRepo.getCatalogue(
            settings.catalogue?.tenantId ?: "",
            settings.catalogue?.catalogueSlug ?: "",
            settings.catalogue?.maxItems ?: 10
        )
        when (result) {
            is Either.Value -> {
                catalogue.value = result.value.catalogue
            }
            is Either.Failure -> {
                catalogue.value = null
            }
        }
        // This clears the shared loading flag on success and failure alike; it is never set to
        // true in this method.
        loadingFlow.value = false
        if (showError && result is Either.Failure) state.handleError(result.error)
        if (showLoader) state.setLoading(false)
    }

    private suspend fun refreshAndEmit(showLoader: Boolean, state: BaseViewModel, showError: Boolean) {
        if (showLoader) state.setLoading(true)
        val result = authRepo.fetchLatestTransactions()
        when (result) {
            is Either.Value -> if (result.value.isNotEmpty()) actionEvents.emit(
                DashboardAction.CheckDuitNowPendingTransaction
            )
            is Either.Failure -> {}
        }
        if (showError && result is Either.Failure) state.handleError(result.error)
        if (showLoader) state.setLoading(false)
    }

    private suspend fun refreshCoolingPeriod(
        showLoading: Boolean,
        handleError: Boolean,
    ) {
        // Loading is cleared only after the call returns; if the call throws, it stays set.
        if (showLoading) setLoading(true)

        when (val result = eventBus.getCoolingPeriod()) {
            is Either.Failure -> if (handleError) handleError(result.error)
            is Either.Value -> Unit
        }

        if (showLoading) setLoading(false)
    }

    private suspend fun selectVehicle(
        showLoading: Boolean,
        handleError: Boolean,
        vehicleNumber: String,
    ) {
        if (showLoading) setLoading(true)

        val result = vehicleRepo.setPrimaryVehicle(vehicleNumber)
        // A successful update emits the selected vehicle's number, and nothing is emitted when
        // there is no selected vehicle or its number is null. A failure emits on the receipt flow
        // whether or not errors are handled.
        when (result) {
            is Either.Value -> vehicleRepo.getSelectedVehicle()?.vehicleNumber?.let { selectedStationId.emit(it) }
            is Either.Failure -> receiptFlow.emit(Unit)
        }

        if (handleError) {
            when (result) {
                is Either.Failure -> handleError(result.error)
                is Either.Value -> Unit
            }
        }

        if (showLoading) setLoading(false)
    }

    private suspend fun checkDunning(
        showLoading: Boolean,
        handleError: Boolean,
    ) {
        if (showLoading) setLoading(true)

        when (val result = settingsRepo.checkUserDunning()) {
            is Either.Value -> {
                // The prompt flag is true only when isDunning is exactly false; a null isDunning
                // counts as neither dunning nor clear.
                promptIfNeeded(result.value?.isDunning == false)
                // The two second wait always runs before a dunning result is emitted, and the
                // loading state stays on for that time when shown.
                delay(2.toDuration(DurationUnit.SECONDS))
                result.value?.takeIf { it.isDunning == true }?.let { dunningFlow.emit(it) }
            }

            is Either.Failure -> {
                if (handleError) handleError(result.error)
            }
        }

        if (showLoading) setLoading(false)
    }

    private suspend fun emitParkingSessionPrice(
        parkingUserSession: ParkingUserSession?,
        price: BigDecimal,
        isShowExtendDurationDialog: Boolean,
    ) {
        // If the given session is null, the first cached session is used with the same price; if
        // the cache is also empty, nothing is emitted.
        parkingUserSession
            ?.copy(totalAmount = price)
            ?.let { navigationEvents.emit(DashboardAction.ShowOnStreetParkingSuccess(it, isShowExtendDurationDialog)) }
            ?: streetParkingRepo.sessionsFlow.value.firstOrNull()
                ?.copy(totalAmount = price)
                ?.let { navigationEvents.emit(DashboardAction.ShowOnStreetParkingSuccess(it, isShowExtendDurationDialog)) }
    }

    private fun selectPreferredLocation(
        current: UserLocation,
        candidate: UserLocation,
    ): UserLocation =
        when {
            // A default location is always replaced; otherwise the candidate wins only on a
            // significant change.
            current.isDefaultLocation -> candidate
            candidate.isSignificantChangeFrom(current) -> candidate
            else -> current
        }

    private fun mapSubsidyState(
        quotaState: QuotaState,
        charging: Boolean,
        config: FuelSubsidySettings,
    ): BannerState {
        return when {
            // When the action bar is disabled in the settings, the banner is hidden whatever the
            // quota or charging state.
            !config.displaySubsidyActionBar -> BannerState.Hidden
            // This branch is checked before the plain success branch, so an eligible quota while
            // charging shows the outage error instead of the quota.
            charging && quotaState is QuotaSuccessState && quotaState.isEligible -> BannerState.Error(isInternetOutage = true)
            quotaState is QuotaIdleState || quotaState is QuotaLoadingState -> BannerState.Loading
            quotaState is QuotaSuccessState -> {
                when {
                    !quotaState.isEligible -> BannerState.NotEligible
                    else ->
                        BannerState.Success(
                            quotaAvailable = quotaState.quotaAvailable,
                            isUnlimitedQuota = config.quotaDisplayMode == FuelSubsidySettings.QuotaDisplayMode.UNLIMITED,
                            actionBarTitle = config.actionBarTitle,
                        )
                }
            }

            quotaState is QuotaErrorState -> BannerState.Error(isInternetOutage = false)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private companion object {
        const val SHOP_IN_CAR_POLLING_MILLIS = 10_000L

        private class FlowArrayFactory(private val flows: Array<Flow<*>>) : () -> Array<Any?> {
            /**
             * Builds an empty slot array sized to the flow count, one slot per flow.
             */
            override operator fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
        }

        private class DistanceComparator : Comparator<StationRow> {
            override fun compare(
                a: StationRow,
                b: StationRow,
            ): Int = compareValues(a.distance, b.distance)
        }
    }

    private suspend fun streetParkingFetchContinuation(
        showLoading: Boolean,
        baseViewModel: BaseViewModel?,
        handleErrors: Boolean,
        streetParkingId: String,
        vehicle: String,
        source: String,
    ) {
        if (showLoading) baseViewModel?.setLoading(true)
        val res = this.streetParkingRepo.fetchStreetParkingData(streetParkingId)
        when (res) {
            is Either.Value -> this.navigationEvents.emit(
                DashboardAction.ShowOnStreetParkingDetail(res.value.copy(vehicleNumber = vehicle), source)
            )
            else -> {}
        }
        // Errors are reported only when the caller asks, and only after any success event has been
        // emitted.
        if (handleErrors && res is Either.Failure<*>) {
            baseViewModel?.handleError(res.error)
        }
        // Loading is turned off only if this call turned it on, which keeps calls without a loader
        // from hiding another call's spinner.
        if (showLoading) baseViewModel?.setLoading(false)
    }
    private suspend fun managerStateContinuation(newState: WifiState) {
        // A session reset and full refresh happen only when the previous state was Unavailable or
        // Weak and the new one is Available, so a repeated Available does not refresh again.
        if (this.userSessionManager is WifiState.Unavailable || this.userSessionManager is WifiState.Weak) {
            if (newState is WifiState.Available) {
                this.resetSessionAndRefresh()
                this.refreshAll()
            }
        }
        // The stored state is updated after the check, so the check above still sees the previous
        // state.
        this.userSessionManager = newState
    }
    private suspend fun parkingFetchContinuation(showLoading: Boolean, baseViewModel: BaseViewModel?, handleErrors: Boolean) {
        if (showLoading) baseViewModel?.setLoading(true)
        val res = this.parkingRepo.refreshActiveSession()
        if (handleErrors && res is Either.Failure<*>) {
            baseViewModel?.handleError(res.error)
        }
        if (showLoading) baseViewModel?.setLoading(false)
    }
    // Picks the order with the earliest creation time and resumes tracking it.
    private suspend fun earliestOrderFetchContinuation(
        showLoading: Boolean,
        baseViewModel: BaseViewModel?,
        handleErrors: Boolean,
    ) {
        if (showLoading) baseViewModel?.setLoading(true)
        val res = this.fuelPurchaseRepository.getReadOrders()
        when (res) {
            is Either.Value -> this.mutableLocationName.value = res.value.takeIf { it.isNotEmpty() }?.minByOrNull { it.createdAt!!.getTime() }?.let { order ->
                this.fuelPurchaseRepository.setOrderId(order.orderId)
                this.fuelPurchaseRepository.updateFuelOrderStatus(order.toFuelProgressStatus())
                this.purchaseHelper.start(
                    viewModel = this,
                    orderId = order.orderId!!,
                    onLocalTimedOut = EmptyAction,
                    onPollingFallback = NoOpCallback,
                )
                order.orderId!!
            } ?: run {
                this.fuelPurchaseRepository.setOrderId(null)
                null
            }
            is Either.Failure<*> -> {
                // On failure the order id and location name are cleared, so no earlier order stays
                // selected.
                res.error
                this.fuelPurchaseRepository.setOrderId(null)
                this.mutableLocationName.value = null
            }
        }
        if (handleErrors && res is Either.Failure<*>) {
            baseViewModel?.handleError(res.error)
        }
        if (showLoading) baseViewModel?.setLoading(false)
    }
    private suspend fun payWithQrHistoryContinuation(showLoading: Boolean, baseViewModel: BaseViewModel?, handleErrors: Boolean) {
        if (showLoading) baseViewModel?.setLoading(true)
        val res = this.authRepo.fetchLatestTransactions()
        when (res) {
            is Either.Value -> {
                // The newest stored transaction is matched to the fetched list by referenceId to
                // get its type. With no stored transaction, no receipt is read.
                val latest = this.authRepo.getIndexTransactionsState().value.firstOrNull()
                val typeEnum = TransactionDto.TypeEnum.Companion.fromValue(res.value.find { it.referenceId == latest?.referenceId }?.type?.value)
                latest?.referenceId?.let { refId ->
                    val paymentReceipt = this.walletRepo.readPayWithScanQRHistory(refId, typeEnum)
                    // A receipt event is emitted only when the receipt read succeeds. A failed
                    // read here is never passed to handleError.
                    if (paymentReceipt is Either.Value) {
                        val model = paymentReceipt.value.toPresentationModel()
                        this.actionEvents.emit(
                            DashboardAction.EWalletReceipt(
                                ReceiptDestination.EWallet(
                                    data = model,
                                ),
                            ),
                        )
                    }
                }
            }
            else -> {}
        }
        if (handleErrors && res is Either.Failure<*>) {
            baseViewModel?.handleError(res.error)
        }
        if (showLoading) baseViewModel?.setLoading(false)
    }
    /** The mini-app tiles and their categories as the remote flags give them. */
    internal val miniAppRule: Flow<MiniAppRule> = combine(
        featureManager.observeValue(FeatureFlag.APP_EXPERIENCE_HOMEPAGE_TILES_DYNAMIC, emptyList()),
        featureManager.observeValue(FeatureFlag.APP_EXPERIENCE_TILES_CATEGORY, TilesCategorySettings()),
    ) { tiles, tilesCategory ->
        MiniAppRule(
            dynamicTiles = tiles.orEmpty().mapNotNull { featureManager.convertValue(it, DynamicFeatureTileSettings::class.java) },
            tilesCategory = tilesCategory ?: TilesCategorySettings(),
        )
    }

    /** The enabled tiles of the rule, as list items in the app language. */
    fun visibleMiniApps(rule: MiniAppRule, appLanguage: AppLanguage): List<MiniAppListItem.MiniApp> =
        rule.dynamicTiles.filter { it.isEnabled() }.map { it.toMiniApp(appLanguage) }

    internal val selectPrimaryVehicleEvents =
        MutableSharedFlow<Pair<List<Vehicle>, SelectPrimaryVehicleMessageType>>()

    /** The vehicles and the message with which the dashboard opens the primary-vehicle sheet. */
    fun selectPrimaryVehicle(): SharedFlow<Pair<List<Vehicle>, SelectPrimaryVehicleMessageType>> =
        selectPrimaryVehicleEvents.asSharedFlow()

    /** The latest dunning state with whether the dunning banner is on (its setting, as the pay tab's banner reads it). */
    fun dunningEvents(): Flow<Pair<InfoDunningResponse, Boolean>> =
        combine(dunningState, featureManager.observeBoolean(FeatureFlag.APP_ENABLE_DUNNING), ::Pair)

    object EmptyAction : () -> Unit {
        fun doNothing() {}
        override fun invoke() {
            EmptyAction.doNothing()
        }
    }
    // region station details (StationDetailsFragment shares this view model with the activity)

    /** Outcomes of the checks before fuelling at a station; DashboardResultNavigator handles them. */
    internal val activityFlow = MutableSharedFlow<FuelStage>()

    /** Station ids for which the registered-card alert shows before fuelling. */
    internal val vehicleIdEvents = MutableSharedFlow<String>()

    /** The station that the station details screen shows. */
    internal val detailsStationId = MutableStateFlow<String?>(null)

    /** Whether the user has seen the fuelling onboarding, after which the pump can be unlocked directly. */
    internal var hasSeenOnboarding: Boolean = false

    /**
     * Runs the checks before fuelling at [stationId] and emits the outcome on activityFlow: a user
     * blocked from charging stops at Fraud, an order in progress at HasActiveOrder, else Passed.
     */
    private fun checkBeforeFuelling(stationId: String) {
        viewModelScope.launch {
            setLoading(true)
            val profile = eventBus.readCurrentUserFraudProfile()
            val order = currentOrder
            val stage = when {
                profile is Either.Value && profile.value.isUserBlockedFromCharge() -> FuelStage.Fraud(R.string.common_blocked_user)
                order != null -> FuelStage.HasActiveOrder(order.orderId)
                else -> FuelStage.Passed(stationId, showSafetyInfo = false, selectedPump = null)
            }
            setLoading(false)
            activityFlow.emit(stage)
        }
    }

    /** Runs the checks again for the selected station. */
    internal fun refresh() {
        detailsStationId.value?.let { refreshDefaults(it) }
    }

    // endregion

    private inner class RefreshFlagCollector : FlowCollector<Boolean> {
        suspend fun onRefreshFlag(refresh: Boolean) {
            val shouldRefresh = this@DashboardViewModel.parkingSessionRepo.shouldRefresh()
            if (refresh && shouldRefresh) {
                // This refresh runs in its own coroutine with no loader and no error handling, so
                // it never blocks the flow collector. Both the flag and the repo must agree.
                this@DashboardViewModel.viewModelScope.launch { this@DashboardViewModel.parkingFetchContinuation(false, this@DashboardViewModel, false) }
            }
        }
        override suspend fun emit(value: Boolean) = onRefreshFlag(value)
    }
    private class PlaceRowComparator<T> : Comparator<Any> {
        /**
         * Both arguments must be PlaceRow, or the cast throws. Rows are ordered by distance.
         */
        override fun compare(first: Any, second: Any): Int = compareValues((first as PlaceRow).distance, (second as PlaceRow).distance)
    }
    class OneTapFuelEnabledPredicate {
        suspend operator fun invoke(config: OneTapFuelVariableConfig, account: Account?): Boolean {
            if (!config.enabled) {
                return false
            } else {
                // A null account or null settings counts as disabled. The remote config switch is
                // checked first.
                return account?.oneTapFuelSettings?.enabled == true
            }
        }
    }

    // region state and events that the dashboard screen reads

    /** The stations near the user, as the station collectors last stored them. */
    internal val stations = MutableStateFlow<List<Station>>(emptyList())

    fun getStationsFlow(): MutableStateFlow<List<Station>> = stations

    /** The topics of the advertising banners whose impression the screen already reported. */
    val impressedBannerTopics: MutableSet<String> = mutableSetOf()

    /** The advertising banners of their setting, or the home banners when content selection is on and has any. */
    internal val advertisingBannerState: StateFlow<AdvertisingBannerRule> = combine(
        featureManager.observeValue(FeatureFlag.APP_EXPERIENCE_HOMEPAGE_ADVERTISING_BANNER, null, AdvertisingBannerSettings::class.java),
        featureManager.observeBoolean(FeatureFlag.AdvertisingContentConfigSelection),
        brazeService.observeHomeBanners(),
        AdvertisingBannerMapper(),
    ).stateIn(viewModelScope, SharingStarted.Eagerly, AdvertisingBannerRule())

    fun advertisingBanners(): Flow<AdvertisingBannerRule> = advertisingBannerState

    /** The page the advertising banner pager showed when the screen paused. */
    internal var advertisingBannerPosition: Int = 0

    fun saveAdvertisingBannerPosition(position: Int) {
        advertisingBannerPosition = position
    }

    /** Where the user left the draggable floating button, as its x and y translation. */
    internal var coordinates: Pair<Float, Float>? = null

    fun saveDraggableCoordinates(translation: Pair<Float, Float>) {
        coordinates = translation
    }

    /** The personalised video cards. */
    internal val alroVioRuleState = MutableStateFlow(PersonalisedAlroVioRule())

    fun alroVioRules(): Flow<PersonalisedAlroVioRule> = alroVioRuleState

    /** Whether the next best actions are being fetched. */
    private val nbaLoading = MutableStateFlow(false)

    /** The next-best-action campaigns: the personalised ones with their setting and the user's preference. */
    internal val nbaRuleState: StateFlow<MultiNBARule> = combine(
        featureManager.observeBoolean(FeatureFlag.APP_EXPERIENCE_NBA_ACTIVITY_DISPLAY),
        featureManager.observeValue(FeatureFlag.APP_EXPERIENCE_MULTI_NEXT_BEST_ACTION, null, MultiNBASettings::class.java),
        preferencesRepo.observePersonalisedNba().map { it?.toNextBestActionContent() },
        preferencesRepo.observeNbaStatus(),
        nbaLoading,
        NextBestActionMapper(),
    ).stateIn(viewModelScope, SharingStarted.Eagerly, MultiNBARule())

    init {
        loadPersonalisedContent()
    }

    // region the home card's subsidy quota banner (MemberDetailsLoader)

    /** The subsidy member's quota as MemberDetailsLoader last loaded it; idle before the first load. */
    internal val dashboardState = MutableStateFlow<QuotaState>(QuotaIdleState)

    /** The subsidy quota banner: the loaded quota, mapped with the charging flag and the subsidy settings; it loads the quota when collected. */
    fun subsidyBannerState(): Flow<BannerState> = combine(
        dashboardState,
        evChargingInProgress,
        featureManager.observeValue(FeatureFlag.APP_FUEL_SUBSIDY, FuelSubsidySettings(), FuelSubsidySettings::class.java).filterNotNull(),
    ) { quota, charging, settings -> mapSubsidyState(quota, charging, settings) }
        .onStart { refreshSubsidyQuota() }

    /** Loads the signed-in member's subsidy details into the quota state. */
    private suspend fun loadSubsidyQuota(showLoading: Boolean, handleErrors: Boolean) =
        MemberDetailsLoader(showLoading, this, handleErrors, this, fuelOrderRepo.observeAccountState())()

    // endregion

    /**
     * Fetches the personalised videos and next best actions whose settings are on; each section
     * shows loading meanwhile.
     */
    private fun loadPersonalisedContent() {
        viewModelScope.launch {
            val videoSettings = featureManager.observeValue(FeatureFlag.APP_EXPERIENCE_HOMEPAGE_VIDEO_ONBOARDING, null, AlroVioSettings::class.java).first()
            if (videoSettings?.enable == true) {
                alroVioRuleState.value = AlroVioStateMapper.createState(videoSettings, null, true)
                val videos = preferencesRepo.getAlroVio()
                alroVioRuleState.value = AlroVioStateMapper.createState(videoSettings, (videos as? Either.Value)?.value, false)
            }
        }
        viewModelScope.launch {
            val nbaSettings = featureManager.observeValue(FeatureFlag.APP_EXPERIENCE_MULTI_NEXT_BEST_ACTION, null, MultiNBASettings::class.java).first()
            if (nbaSettings?.enable == true) {
                nbaLoading.value = true
                preferencesRepo.setShuffleFrequency(nbaSettings.shuffleFrequencyInMinute)
                nbaLoading.value = false
            }
        }
    }

    fun nbaRuleEvents(): Flow<MultiNBARule> = nbaRuleState

    /** The primary one of the user's vehicles, null when none is primary. */
    fun primaryVehicle(): Flow<Vehicle?> = PrimaryVehicleFlow(vehicleRepo.getVehiclesFlow())

    /** Whether the last load of the vehicles failed (see LoadVehiclesCoroutine). */
    internal val vehicleErrorState = MutableStateFlow(false)

    fun setVehicleErrorState(hasError: Boolean) {
        vehicleErrorState.value = hasError
    }

    /** Clears the vehicle bar's error once the vehicles loaded again. */
    fun refreshVehicleSection() {
        vehicleErrorState.value = false
    }

    /** The vehicle bar: the primary vehicle with the whole list, or the error of the last load. */
    fun vehicleState(): Flow<VehicleState> = combine(vehicleRepo.getVehiclesFlow(), vehicleErrorState) { vehicles, hasError ->
        if (hasError) {
            VehicleState.Error(isInternetOutage = isOffline())
        } else {
            VehicleState.Success(vehicles.firstOrNull { it.isPrimaryVehicle == true }, vehicles)
        }
    }

    /** The number of the vehicle that selectVehicle just made primary. */
    fun snackbarSuccessEvents(): Flow<String> = selectedStationId

    /** A primary-vehicle update that failed in selectVehicle. */
    fun snackbarErrorEvents(): Flow<Unit> = receiptFlow

    internal val addVehicleEventsFlow = MutableSharedFlow<Unit>()

    /** Asks the screen to open the add-vehicle page. */
    fun addVehicleEvents(): SharedFlow<Unit> = addVehicleEventsFlow.asSharedFlow()

    /**
     * Opens the primary-vehicle sheet over the user's vehicles, naming the given vehicle as the
     * updated one, or the add-vehicle page when the user has no vehicle.
     */
    fun showVehicleSelectOrAddVehicle(vehicle: Vehicle? = null) {
        viewModelScope.launch {
            val vehicles = vehicleRepo.getVehiclesFlow().value
            if (vehicles.isEmpty()) {
                addVehicleEventsFlow.emit(Unit)
            } else {
                val messageType = vehicle?.vehicleNumber
                    ?.let { SelectPrimaryVehicleMessageType.PrimaryVehicleUpdated(it) }
                    ?: SelectPrimaryVehicleMessageType.None
                selectPrimaryVehicleEvents.emit(vehicles to messageType)
            }
        }
    }

    /** Whether the live-chat session was opened once already. */
    private var sessionInitialized = false

    fun isInitialized(): Boolean = sessionInitialized

    fun setInitialized(initialized: Boolean) {
        sessionInitialized = initialized
    }

    /** The user's cooling period, null when none applies. */
    fun coolingPeriodEvents(): Flow<CoolingPeriodDto?> = eventBus.observeCoolingPeriod()

    /** Whether a top-up is still pending. */
    fun topupEvents(): Flow<Boolean> = authRepo.getPendingTransaction().map { it != null }.distinctUntilChanged()

    /** A top-up that the user's restriction blocks (see walletTopupCheck). */
    internal val campaignEvents = MutableSharedFlow<Unit>()

    /** A top-up asked for while another is pending (see walletTopupCheck). */
    internal val dismissEvents = MutableSharedFlow<Unit>()

    /** A top-up of the Setel wallet that may go ahead (see walletTopupCheck). */
    internal val refreshShopEvents = MutableSharedFlow<Unit>()

    /** A top-up of a gift-card wallet (see walletTopupCheck). */
    internal val paymentEventsFlow = MutableSharedFlow<Unit>()

    fun mesraTaskEvents(): Flow<Unit> = campaignEvents

    fun pendingTopupEvents(): Flow<Unit> = dismissEvents

    fun topupEntryEvents(): Flow<Unit> = refreshShopEvents

    fun giftCardEvents(): Flow<Unit> = paymentEventsFlow

    /** The repository of the user's restrictions. */
    internal fun getRepository(): CustomerLimitationRepository = eventBus

    /** The station id that the wallets' load picked (see LoadWalletsJob). */
    internal val stationIdsFlow = MutableSharedFlow<String>()

    fun stationSelections(): SharedFlow<String> = stationIdsFlow.asSharedFlow()

    /** Whether a parking session is running. */
    fun hasActiveParkingSession(): Boolean = streetParkingRepo.sessionsFlow.value.isNotEmpty()

    /** What the screen does with a picked parking location (see StreetParkingSessionLoader). */
    internal val selectLocationEventFlow = MutableSharedFlow<SelectParkingLocationAction>()

    fun parkingSessionEvents(): SharedFlow<SelectParkingLocationAction> = selectLocationEventFlow.asSharedFlow()

    /** Offers the user's running session for the picked parking location, or a new session there. */
    fun handleStreetParkingData(streetParkingData: StreetParkingData) {
        viewModelScope.launch { StreetParkingSessionLoader(true, true, streetParkingData) }
    }

    /** Whether the dashboard shows the parking preview card. */
    internal var isShowingPreview: Boolean = true

    fun setPreviewVisible(visible: Boolean) {
        isShowingPreview = visible
    }

    /** Refreshes the loyalty card and the latest transactions. */
    fun refreshBalance() {
        viewModelScope.launch { readCard(false, this@DashboardViewModel, false) }
    }

    /** Refreshes the active parking session and the open fuel orders. */
    fun refreshCards() {
        viewModelScope.launch { refreshAll() }
    }

    /** Reloads the running parking sessions. */
    fun refreshParkingSessions() {
        viewModelScope.launch { parkingFetchContinuation(false, this@DashboardViewModel, false) }
    }

    /** Whether the device had no connection at the last connectivity change. */
    fun isOffline(): Boolean = userSessionManager is WifiState.Unavailable

    /** Drops the shop-in-car order that the user cancelled and stops polling it. */
    fun clearCurrentOrderInfo() {
        shopInCarPollingJob?.cancel()
        currentOrder = null
        shopInCarRepo.publishOrder(null)
    }

    /** The payment card that the user is asked to check again, null when none. */
    internal val cardToRevalidate = MutableStateFlow<PaymentMethod?>(null)

    fun getCardToRevalidate(): StateFlow<PaymentMethod?> = cardToRevalidate

    /** The cards whose check-again sheet was shown in this session. */
    private val revalidationShownCardIds = mutableSetOf<String>()

    /** Whether the check-again sheet may open for the card: once per card. */
    fun shouldRevalidateCard(card: PaymentMethod): Boolean = card.id !in revalidationShownCardIds

    fun markCardRevalidationShown(cardId: String) {
        revalidationShownCardIds.add(cardId)
    }

    /** Whether the user may not pay, from the fraud profile check. */
    internal val mesraCardHasUsers = MutableSharedFlow<Boolean>()

    fun restrictedPaymentEvents(): Flow<Boolean> = mesraCardHasUsers

    /**
     * The signed-in dashboard's account checks, once per screen: the dunning state (its banner and
     * reminder sheet read dunningFlow) and the fraud profile (restrictedPaymentEvents).
     */
    fun checkAccount() {
        viewModelScope.launch { checkDunning(showLoading = false, handleError = false) }
        viewModelScope.launch { fraudProfileCheck(this@DashboardViewModel, true, this@DashboardViewModel, false) }
    }

    /**
     * The Mesra card's account, its linking banner setting, whether physical-card linking is on and
     * whether redemption is under maintenance: what the wallet bar's tap reads.
     */
    fun loyaltyBannerEvents(): Flow<Quadruple<Account?, MesraLinkingBannerSettings?, Boolean, Boolean>> = combine(
        fuelOrderRepo.badgeFlow,
        featureManager.observeValue(FeatureFlag.MESRA_LINKING_BANNER, null, MesraLinkingBannerSettings::class.java),
        featureManager.observeBoolean(FeatureFlag.APP_LOYALTY_MEMBER_SWITCH_TO_PHYSICAL),
        maintenanceRepo.observeState().map { it.isRedeemLoyalty },
        MesraTupleConstructor(),
    )

    /** Analytics of the pending payment transactions shown among the activity cards. */
    internal var isPaymentTransactionsDisplayed: Boolean = false
    internal var pendingPaymentTransactionsCount: Int = 0
    internal var lastPendingPaymentTransactionId: String? = null

    /** Loads the shop's catalogue for the dashboard again, when its setting is given. */
    fun refreshCatalogue() {
        val settings = featureManager.getValue(
            FeatureFlag.PersonalisationShopHomepage,
            clazz = ShopHomePageSettings::class.java,
        ) ?: return
        viewModelScope.launch { loadCatalogue(false, this@DashboardViewModel, false, settings) }
    }

    /** Keeps the Cafe Mesra stores near the user for the store picker, which reads them from the repository. */
    fun setFnbStores(stores: List<StoreListState.Store>) {
        cafeMesraRepo.storeList = stores
    }

    /** Whether an EV charging session is running, as the screen last learnt from the session state. */
    internal val evChargingInProgress = MutableStateFlow(false)

    fun setEvChargingInProgress(inProgress: Boolean) {
        evChargingInProgress.value = inProgress
    }

    /** The user's Mesra points as the last balance load gave them (see LoadLoyaltyBalanceCoroutine). */
    internal val loyaltyPoints = MutableStateFlow<Long?>(null)

    fun setLoyaltyPoints(points: Long) {
        loyaltyPoints.value = points
    }

    /** Clears the loyalty card's error once its balance loaded again. */
    fun refreshLoyaltySection() {
        setErrorState(false)
    }

    /** Stops the card pre-authorisation notice from showing again, as the user asked. */
    fun hidePreAuthNotice() {
        viewModelScope.launch { setPopupHidden(false, this@DashboardViewModel, false) }
    }

    /**
     * The answer to the prompt about the one-tap fuel that was turned on for the user (confirm or
     * not now): the settings are kept as they stand and saved as the user's own, as the one-tap
     * settings screen saves them, so the account no longer reads as auto-enabled.
     */
    fun autoEnableOneTapFuelPreAuth() {
        val settings = fuelOrderRepo.badgeState.value?.oneTapFuelSettings ?: return
        viewModelScope.launch {
            fuelOrderRepo.linkOneTapFuel(
                OneTapFuelDto(
                    enabled = settings.enabled,
                    type = settings.type?.value,
                    value = settings.value,
                    isFullTank = settings.isFullTank,
                    fuelType = settings.fuelType,
                ),
            )
        }
    }

    /** Shows the parking success page for the session, or the first running one, with the given amount as its total. */
    fun updateParkingSession(
        price: BigDecimal,
        isShowExtendDurationDialog: Boolean,
        parkingUserSession: ParkingUserSession?,
    ) {
        viewModelScope.launch { emitParkingSessionPrice(parkingUserSession, price, isShowExtendDurationDialog) }
    }

    // endregion

    // region the home tab's station, pump, banners and events (DiscoveryFragment)

    /** The station the one-tap card is on; null until one is picked or the nearby ones arrive. */
    internal var selectedStation: Station? = null

    /** The pump picked on the one-tap card. */
    internal var selectedPumpId: String? = null

    /** Whether the one-tap card's full-tank option is on. */
    internal var isFullTankSelected: Boolean = false

    /** The picked station's id, else the nearest one's, else empty. */
    fun getStationId(): String = (selectedStation ?: stations.value.firstOrNull())?.id.orEmpty()

    fun getLastSelectedPump(): String = selectedPumpId.orEmpty()

    /**
     * Picks the station among the nearby ones and as the one station details shows; a pick by the
     * user is handed on to the screen.
     */
    fun selectStation(stationId: String, showLoading: Boolean = false, isUserSelected: Boolean = false) {
        detailsStationId.value = stationId
        selectedStation = stations.value.firstOrNull { it.id == stationId } ?: selectedStation
        if (isUserSelected) viewModelScope.launch { stationIdsFlow.emit(stationId) }
    }

    /**
     * Reloads the dashboard's defaults (wallets, cards, stations), first picking the given station
     * and running the checks before fuelling there. The show flags say which sheet the screen asked
     * for after the reload; they are kept for it.
     */
    fun refreshDefaults(
        stationId: String? = null,
        isFromRefresh: Boolean = false,
        isFromDashboard: Boolean = false,
        showSwitchPaymentMethod: Boolean = false,
        showOneTapFuelSettings: Boolean = false,
    ) {
        stationId?.let { selectStation(it, isFromRefresh, isFromDashboard) }
        stationId?.let { checkBeforeFuelling(it) }
        reloadDashboard()
        refreshNearbyStations()
    }

    /** The nearby stations as the station card shows them. */
    fun nearbyStationState(): Flow<NearbyStationState> = stations.map { list ->
        if (list.isEmpty()) NearbyStationState.Empty else NearbyStationState.Success(list)
    }

    /** Whether the dashboard's loading finished (true ends the pull-to-refresh spinner). */
    fun pumpsLoadingState(): Flow<Boolean> = loadingFlow.map { !it }

    /** The receipt bar: the latest transaction the dashboard loaded (see refreshAndEmit). */
    fun receiptBannerState(): Flow<ReceiptState> = authRepo.getIndexTransactionsState().map { list ->
        list.firstOrNull()?.let {
            ReceiptState.Success(
                ReceiptState.Summary(
                    title = it.stationName ?: it.merchantName.orEmpty(),
                    amount = it.amount.toPlainString(),
                    subtitle = it.createdAt.toString(),
                ),
            )
        } ?: ReceiptState.Loading
    }

    /** A receipt the screen is to open; null when there is none. */
    internal val receiptDestinationState = MutableStateFlow<ReceiptDestination?>(null)

    fun receiptDestinations(): Flow<ReceiptDestination?> = receiptDestinationState

    /** The one-tap payments' outcomes, as the fuel order tracker reports them. */
    internal val paymentOutcomeFlow = MutableSharedFlow<PaymentOutcome>()

    fun paymentOutcomes(): Flow<PaymentOutcome> = paymentOutcomeFlow

    /** The Cafe Mesra stores near the user, as the store loader keeps them. */
    internal val storesState = MutableStateFlow<List<StoreListState.Store>>(emptyList())

    fun storesFlow(): Flow<List<StoreListState.Store>> = storesState

    internal val storeUnavailableFlow = MutableSharedFlow<Unit>()

    fun storeUnavailableEvents(): Flow<Unit> = storeUnavailableFlow

    /** Asks for the subsidy quota again (the banner's refresh). */
    fun refreshSubsidyQuota() {
        viewModelScope.launch { loadSubsidyQuota(false, false) }
    }

    /** The quota dialog's refresh: loads the quota again with the loader and its errors shown. */
    suspend fun requestSubsidyUpdate() {
        loadSubsidyQuota(true, true)
    }

    /** Shows the success page of the first running parking session with its extend sheet. */
    fun extendParkingSession() {
        viewModelScope.launch {
            streetParkingRepo.sessionsFlow.value.firstOrNull()?.let {
                navigationEvents.emit(DashboardAction.ShowOnStreetParkingSuccess(it, true))
            }
        }
    }

    /** As extendParkingSession, for the one running session whose remaining duration the card shows. */
    fun updateParkingDuration(durationRemain: BigDecimal?) {
        extendParkingSession()
    }

    /** A pending payment's card: its receipt in payment history. */
    fun handlePaymentTransaction(pendingPaymentTransaction: app.model.PaymentTransaction) {
        lastPendingPaymentTransactionId = pendingPaymentTransaction.id
        viewModelScope.launch { actionEvents.emit(DashboardAction.ShowPaymentHistory) }
    }

    /** The DuitNow card: asks for the primary vehicle when the user has several. */
    fun checkMultipleVehicles() {
        showVehicleSelectOrAddVehicle()
    }

    /** The session is reset and the dashboard loaded again when the screen leaves. */
    fun resetDashboard() {
        setInitialized(false)
    }

    /** The preview follows the location permission at creation. */
    fun onPreviewToggled(hasLocationPermission: Boolean) {
        setPreviewVisible(!hasLocationPermission)
    }

    /** The fuelling outage setting; while it is on, the one-tap card's button does nothing. */
    val fuellingOutageSettingFlow: StateFlow<FuellingOutageSetting> =
        featureManager
            .observeValue(
                FeatureFlag.APP_FUELLING_OUTAGE,
                FuellingOutageSetting(),
                FuellingOutageSetting::class.java,
            )
            .filterNotNull()
            .stateIn(viewModelScope, SharingStarted.Eagerly, FuellingOutageSetting())

    /** The scroll states of the dashboard's horizontal lists, by key, kept across the screen's views. */
    val savedParcelables: MutableMap<String, Parcelable?> = mutableMapOf()

    /** Makes the picked vehicle the primary one (the vehicle sheet's choice). */
    fun selectVehicle(vehicleNumber: String) {
        viewModelScope.launch { selectVehicle(true, true, vehicleNumber) }
    }

    fun onEvChargingActive() {
        setEvChargingInProgress(true)
    }

    fun onEvChargingFinished(elapsedTimeSeconds: Long?) {
        setEvChargingInProgress(false)
    }

    // endregion

    // region the home tab's floating button, cards and one-shot events (DiscoveryFragment)

    /** Set once the user closed the floating button; it stays closed while the view model lives. */
    internal val floatingButtonClosed = MutableStateFlow(false)

    /** The floating button of its setting, unless the user closed it. */
    fun bannerEvents(): Flow<Pair<Boolean, FloatingActionButtonContent>> = floatingButtonClosed.map { closed ->
        val content = featureManager.getValue(
            FeatureFlag.APP_HOME_FLOATING_ACTION_BUTTON,
            clazz = FloatingActionButtonSettings::class.java,
        )?.toFloatingButtonContentFromSettings()
        (!closed && content != null) to (content ?: FloatingActionButtonContent())
    }

    fun onFloatingButtonClosed() {
        floatingButtonClosed.value = true
    }

    /** The links the screen opens (the floating button's). */
    internal val deeplinkFlow = MutableSharedFlow<String>()

    fun deeplinkEvents(): Flow<String> = deeplinkFlow

    fun onFloatingButtonClicked(url: String) {
        if (url.isBlank()) return
        viewModelScope.launch { deeplinkFlow.emit(url) }
    }

    /** The activity cards the dashboard shows, as their loaders keep them. */
    internal val activityCardList = MutableStateFlow<List<ActivityCard>>(emptyList())

    fun activityCards(): Flow<List<ActivityCard>> = activityCardList

    /** The next-best-action cards shown among the activity cards: the personalised ones as cards, with the rule's state and the Setel AI setting. */
    internal val activityCardNbaRule: StateFlow<ActivityCardNBARule> = combine(
        nbaRuleState,
        preferencesRepo.observePersonalisedNba(),
        featureManager.observeValue(FeatureFlag.APP_EXPERIENCE_NBA_SETEL_AI, null, SetelAINBA::class.java),
    ) { rule, nbas, setelAi ->
        ActivityCardNBARule(
            rule.isSettingEnabled,
            rule.title,
            nbas.orEmpty().toActivityCards(),
            rule.isPreferenceEnabled,
            rule.isLoading,
            rule.isNewDisplayEnabled,
            setelAi?.isEnabled == true,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ActivityCardNBARule())

    /** The activity cards with their next-best-action cards; the list shows while either has any. */
    fun activityCardsLoaded(): Flow<Triple<Boolean, List<ActivityCard>, ActivityCardNBARule>> =
        combine(activityCardList, activityCardNbaRule) { cards, rule ->
            Triple(cards.isNotEmpty() || rule.isRuleActive(), cards, rule)
        }

    /** Whether there is a next-best-action campaign to show. */
    fun nbaEvents(): Flow<Boolean> = nbaRuleState.map { it.campaigns.isNotEmpty() }

    /** The wallets card: loading while the wallet loader runs, then the wallets the repository holds. */
    fun activityCardState(): Flow<WalletsUiState> =
        combine(walletLoadingFlow, walletRepo.observeWalletList()) { loading, wallets ->
            when {
                loading -> WalletsUiState.WalletsLoading
                wallets == null -> WalletsUiState.WalletsIdle
                else -> WalletsUiState.WalletsSuccess(WalletsViewInfo(wallets = wallets))
            }
        }

    internal val snackbarFlagFlow = MutableSharedFlow<Unit>()
    internal val snackbarNameFlow = MutableSharedFlow<String>()
    internal val refreshFlow = MutableSharedFlow<Unit>()
    internal val slideToActFlow = MutableSharedFlow<Unit>()
    internal val noActivityFlow = MutableSharedFlow<Unit>()
    internal val emailChangeFlow = MutableSharedFlow<String>()
    internal val trustedDeviceFlow = MutableSharedFlow<Boolean>()
    internal val paymentMethodFlow = MutableStateFlow<PaymentMethod?>(null)

    fun snackbarFlagEvents(): Flow<Unit> = snackbarFlagFlow

    fun snackbarNameEvents(): Flow<String> = snackbarNameFlow

    fun refreshEvents(): Flow<Unit> = refreshFlow

    fun slideToActEvents(): Flow<Unit> = slideToActFlow

    fun noActivityEvents(): Flow<Unit> = noActivityFlow

    fun emailChangeEvents(): Flow<String> = emailChangeFlow

    fun trustedDeviceEvents(): Flow<Boolean> = trustedDeviceFlow

    fun paymentMethodEvents(): Flow<PaymentMethod?> = paymentMethodFlow

    /** The promotion tickers start again when the screen asks for a refresh. */
    fun startPromoTimer() {
        viewModelScope.launch { refreshFlow.emit(Unit) }
    }

    /** A new app version was taken or skipped: the dashboard loads again. */
    fun onPopUpdateResult() {
        reloadDashboard()
    }

    /** The auto-reload card's payment method changed: the cards load again. */
    fun onAutoReloadUpdatePaymentMethod() {
        refreshCards()
    }

    /** The shop-in-car order was placed: the current order is polled. */
    fun handleAutoAssistanceFlow() {
        scheduleShopInCarPolling()
    }

    /** The trusted-device sheet's result: a linked device reloads the dashboard. */
    fun onTrustedDeviceResult(bundle: Bundle) {
        reloadDashboard()
    }

    /** The fnb store picked for a cross-sell order; one no longer near the user is reported unavailable. */
    fun handleStoreSelectionForCrossSellOrder(storeId: String) {
        if (cafeMesraRepo.storeList.none { it.id == storeId }) {
            viewModelScope.launch { storeUnavailableFlow.emit(Unit) }
        }
    }

    // endregion

    // region the home tab's EV session and fuel receipt (DiscoveryFragment)

    /** The EV charging session as the repository holds it, with whether a charge counts as in progress. */
    private val evSessionStateFlow: StateFlow<Pair<EvChargingSessionState, Boolean>?> =
        combine(evChargingRepo.observeSessionState(), evChargingInProgress) { state, inProgress -> PairConstructorRef(state, inProgress) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun evSessionState(): StateFlow<Pair<EvChargingSessionState, Boolean>?> = evSessionStateFlow

    init {
        // The running session is read again each time the screen comes back.
        viewModelScope.launch { inForeground.collect(DashboardSessionCollector(this@DashboardViewModel)) }
    }

    /** The receipt of the fuel order that the dashboard tracks, once the order completes; null before. */
    fun fuelReceiptEvents(): Flow<ReceiptPresentationModel?> =
        fuelPurchaseRepository.fuelAmountFlow.map { (it.status as? FuelPurchaseState.Complete)?.receipt }

    /**
     * The wallet card's load as the notice banner reads it: loading while the wallet loader runs,
     * then the wallets that the repository holds with their outages; a payments maintenance takes
     * the wallets down (guess).
     */
    private val walletLoadResult: Flow<WalletLoadResult> = combine(
        walletLoadingFlow,
        walletRepo.observeWalletList(),
        walletRepo.observePaymentState(),
        maintenanceRepo.observeState(),
    ) { loading, wallets, outageState, maintenance ->
        val loadingState = when {
            loading -> WalletsLoadingState.LOADING
            wallets == null -> WalletsLoadingState.IDLE
            else -> WalletsLoadingState.SUCCESS
        }
        combine(loadingState, WalletBundle(wallets.orEmpty(), outageState), maintenance.isPaymentsOrKiple)
    }

    /** The maintenance state, with the wallet outage when it touches the selected wallet. */
    fun walletOutageEvents(): Flow<Pair<MaintenanceState, WalletOutageState?>> =
        combine(maintenanceRepo.observeState(), walletLoadResult) { state, result -> WalletSelectionLambda()(state, result) }

    // endregion

    // places screen
    /** A station whose payment the places screen asks the user to confirm for cardless SmartPay; nothing emits one yet. */
    internal val cardlessPaymentPrompt = MutableSharedFlow<String>()

    // region the nearby stations (DiscoveryFragment's refreshNearbyStations)

    /** Where the last nearby stations' fetch stood; null before the first one. */
    private val nearbyStationsOrigin = MutableStateFlow<LatLng?>(null)

    /** The nearby stations' fetch: syncs the app's stations, which `stations` then keeps nearest to the given point first. */
    internal suspend fun fetchNearbyStations(latitude: Double, longitude: Double): Either<DomainError, SyncStationsSuccess> {
        nearbyStationsOrigin.value = LatLng(latitude, longitude)
        return stationRepo.syncStations()
    }

    init {
        // Each request fetches at the user's last location (see LoadNearbyStationsLambda).
        viewModelScope.launch {
            nearbyStationsRequests.collect {
                val location = locationRequester.userLocationFlow.value
                LoadNearbyStationsLambda(false, this@DashboardViewModel, false, this@DashboardViewModel, location.latitude, location.longitude)(this)
            }
        }
        // From the first fetch on, the stored stations reach `stations` nearest first.
        viewModelScope.launch {
            nearbyStationsOrigin.filterNotNull().first()
            combine(stationRepo.observeStationList(), nearbyStationsOrigin.filterNotNull()) { list, origin ->
                list.orEmpty().sortedBy { GeoUtils.distanceBetween(origin, it.latLng) }
            }.collect(StationsCollector(this@DashboardViewModel))
        }
    }

    // endregion
}
