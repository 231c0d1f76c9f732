/*
 * Runs checkout for an in-car shop order. It reads and writes cart, vehicle, fuel and store state
 * through ShopInCarRepo, loads wallets and account restrictions, and publishes results to the
 * screen. Most actions launch in viewModelScope and report back by emitting on a
 * MutableSharedFlow, so a result only reaches the screen if a collector is active at that moment.
 * The total payable is built from cartTotal, the amount from getFuelMinimumAmountOrZero and, while
 * fuelling, the fuel ringgit amount. That sum feeds the restriction limit checks and payment
 * validation, which reuse the cached restriction response once it is loaded.
 */
package com.alsaria.zap.shopincar.checkout

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import java.math.BigDecimal
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import my.setel.client.model.blacklist.StateRestrictionResponse
import my.setel.client.model.stores.StoreItem
import my.setel.client.model.vehicle.Vehicle
import restriction.RestrictionEvent
import com.alsaria.zap.analytics.AnalyticManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.alsaria.zap.analytics.events.StoreEvent
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.domain.entity.circles.CardStatus
import com.alsaria.zap.domain.entity.circles.CirclesMember
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.fuel.purchase.select.FuelPurchaseMinimumAmount
import com.alsaria.zap.fuel.purchase.select.PayValidationResult
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.payments.topup.TopupCardData
import com.alsaria.zap.payments.topup.TopupFragment
import com.alsaria.zap.payments.topup.createWalletTopupInfoInput
import repository.MaintenanceRepository
import repository.MaintenanceState
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StationRepo
import repository.TransactionsRepository
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.shopincar.catalogue.CatalogueItemCartEvent
import com.alsaria.zap.shopincar.order.FuelAmount
import com.alsaria.zap.shopincar.order.PlasticBagPreference
import com.alsaria.zap.shopincar.order.WalletInfo
import com.alsaria.zap.shopincar.order.WalletInfoFactory
import app.featureflags.FeatureFlag
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import my.setel.client.model.blacklist.UserAccumulationType
import my.setel.client.model.payments.CreateWalletTopupInput
import my.setel.client.model.payments.ScreenName
import my.setel.client.model.store_orders.DiscountCalculationResultDto
import my.setel.client.model.stores.CatalogueTypeEnum
import my.setel.client.model.stores.DiscountType
import my.setel.client.model.stores.Store
import my.setel.client.model.stores.StoreTriggerEventEnum
import my.setel.client.model.stores.WaitingArea
import app.remote.api.CirclesRepository
import repository.FuelRepository
import restriction.LoadRestrictionFailedEvent
import tracking.AnalyticsEventData

/**
 * Checkout state for a shop-in-car order. Cart, vehicle, fuel and selection state is kept in
 * ShopInCarRepo, while totals, fuel amount, waiting area and the cached restriction response
 * live only in this view model.
 */
class ShopInCarCheckoutViewModel @Inject constructor(
    internal val stationRepo: StationRepo,
    private val walletRepo: WalletRepository,
    private val circlesRepo: CirclesRepository,
    private val maintenanceRepo: MaintenanceRepository,
    internal val accountRepo: AccountRepository,
    internal val shopInCarRepo: ShopInCarRepo,
    private val vehicleRepo: VehicleRepo,
    private val paymentTransactionRepo: TransactionsRepository,
    private val fuelRepo: FuelRepository,
    private val featureManager: FeatureManager,
    private val preferenceManager: PreferenceManager,
    private val analyticManager: AnalyticManager,
    private val locationRequester: LocationRequester,
    val cartItems: List<StoreItem>,
    private val syncCartUseCase: SyncCartUseCase,
) : BaseViewModel() {
    /**
     * These shared flows have no replay, so an emission made before the screen subscribes is
     * dropped, and emit suspends until every active collector has taken the value.
     */
    private val cartItemsEvents = MutableSharedFlow<List<StoreItem>>()
    val cartItemsFlow: Flow<List<StoreItem>> = cartItemsEvents
    private val primaryVehicleEvents = MutableSharedFlow<Vehicle?>()
    val primaryVehicle: Flow<Vehicle?> = primaryVehicleEvents
    private val restrictionWithAmountEvents = MutableSharedFlow<RestrictionEvent>()
    val restrictionWithAmount: Flow<RestrictionEvent> = restrictionWithAmountEvents
    private val busyEvents = MutableSharedFlow<Boolean>()
    val isBusy: Flow<Boolean> = busyEvents

    /**
     * combine emits only after both sources have emitted once. Because busyEvents has no replay,
     * wallets appear here only after some busy value has been emitted, for example by
     * getRestrictionState.
     */
    val walletsWithTopUpState: Flow<Pair<List<Wallet>, Boolean>> =
        combine(walletRepo.observeWallets(), busyEvents, ::Pair)

    private val incompleteProfileEvents = MutableSharedFlow<Unit>()
    val incompleteProfileEvent: Flow<Unit> = incompleteProfileEvents

    private val syncCartFailedEvents = MutableSharedFlow<Unit>()
    val syncCartFailedEvent: Flow<Unit> = syncCartFailedEvents

    /**
     * Set by getRestrictionState, getRestrictionStateWithAmount, checkLimitWithLoading, the init
     * block for cooking gas carts and setRestrictionResponse. While it is null,
     * checkLimitWithLoading fetches it before checking.
     */
    var restrictionResponse: StateRestrictionResponse? = null

    /**
     * Reads the balance of the given wallet; a failed read resolves to zero.
     */
    suspend fun getWalletBalance(
        walletId: String,
        showLoading: Boolean = true,
        handleFailure: Boolean = true,
    ): BigDecimal = suspendCoroutine { continuation ->
        viewModelScope.launch {
            if (showLoading) {
                setLoading(true)
            }
            val result = walletRepo.readWallet(walletId)
            if (result is Either.Value) {
                // Resuming here lets the caller continue while this launched block is still
                // running, so the caller may already have the balance before handleError and the
                // final setLoading(false) run.
                continuation.resume(result.value.balance)
            }
            if (result is Either.Failure) {
                continuation.resume(BigDecimal.ZERO)
            }
            if (handleFailure && result is Either.Failure) {
                handleError(result.error)
            }
            if (showLoading) {
                setLoading(false)
            }
        }
    }

    fun getCartItems(doTriggerSync: Boolean = true) {
        viewModelScope.launch {
            // True only syncs, and nothing is sent to cartItemsFlow. False emits the stored list
            // without syncing.
            if (doTriggerSync) {
                syncCart(cartItems)
            } else {
                cartItemsEvents.emit(cartItems)
            }
        }
    }

    fun getPrimaryVehicle() {
        viewModelScope.launch {
            // Collects for as long as the vehicles flow stays open and re-emits on each change:
            // the first primary vehicle, or null when none is primary. Calling this twice starts
            // two collectors.
            accountRepo.vehicles()
                .map { vehicles -> vehicles.firstOrNull { it.isPrimaryVehicle() == true } }
                .collect { primaryVehicleEvents.emit(it) }
        }
    }

    /**
     * Loads the restriction state and notifies whether the user is blocked from top-up.
     */
    fun getRestrictionState(showLoading: Boolean = true, handleFailure: Boolean = true) {
        viewModelScope.launch {
            if (showLoading) {
                setLoading(true)
            }
            val result = accountRepo.getRestrictionState()
            if (result is Either.Value) {
                // The response is cached for later limit checks, and its top-up block flag is sent
                // as the busy value seen by isBusy and walletsWithTopUpState.
                restrictionResponse = result.value
                busyEvents.emit(result.value.isUserBlockedFromTopup)
            }
            if (handleFailure && result is Either.Failure) {
                handleError(result.error)
            }
            if (showLoading) {
                setLoading(false)
            }
        }
    }

    /**
     * Loads the restriction state and checks the given amount against it.
     *
     * When the restriction state can't be loaded, a load failure event is emitted.
     */
    fun getRestrictionStateWithAmount(
        amount: BigDecimal,
        showLoading: Boolean = true,
        handleFailure: Boolean = true,
    ) {
        viewModelScope.launch {
            if (showLoading) {
                setLoading(true)
            }
            val result = accountRepo.getRestrictionState()
            if (result is Either.Value) {
                restrictionResponse = result.value
                // checkTransactionLimit emits the top-up block flag when the amount is within the
                // maximum, and an ExceedsTransactionalLimitEvent when it is above it.
                checkTransactionLimit(amount)
            }
            // The load failure event is emitted even when handleFailure is false; handleFailure
            // only decides whether handleError also runs.
            if (result is Either.Failure) {
                restrictionWithAmountEvents.emit(RestrictionEvent.LoadRestrictionFailedEvent)
            }
            if (handleFailure && result is Either.Failure) {
                handleError(result.error)
            }
            if (showLoading) {
                setLoading(false)
            }
        }
    }

    /**
     * Only IncompleteProfile and Failure reach the screen, each as a one-shot Unit event; any
     * other result is dropped here.
     */
    internal fun syncCart(cart: List<StoreItem>) {
        viewModelScope.launch {
            val result = syncCartUseCase.invoke(cart)

            when (result) {
                SyncCartUseCase.Result.IncompleteProfile -> incompleteProfileEvents.emit(Unit)
                SyncCartUseCase.Result.Failure -> syncCartFailedEvents.emit(Unit)
                else -> Unit
            }
        }
    }

    private suspend fun checkTransactionLimit(amount: BigDecimal) {
        // Kotlin's <= on BigDecimal uses compareTo, so scale is ignored. With a maximum of 100.00,
        // an amount of 100 passes, and 100.01 emits the exceeded event carrying 100.00.
        if (amount <= restrictionResponse!!.maximumAllowedTransactionAmount) {
            checkTopUpBusy()
        } else {
            restrictionWithAmountEvents.emit(RestrictionEvent.ExceedsTransactionalLimitEvent(restrictionResponse!!.maximumAllowedTransactionAmount))
        }
    }

    private suspend fun checkTopUpBusy() {
        // Emits nothing when no response is cached.
        restrictionResponse?.isUserBlockedFromTopup()?.let {
            busyEvents.emit(it)
        }
    }

    /**
     * Written by recalculateCartTotals and setCartTotal. getCartSubtotalOrZero treats null as
     * zero.
     */
    internal var cartTotal: BigDecimal? = null

    /**
     * A local lock flag, written by setVehicleLocked and read by getCheckoutInProgress. It is
     * separate from the repository flag that setCheckoutInProgress writes.
     */
    private var checkoutInProgress = false

    /**
     * getTotalPayable prefers this value over the repository's fuel amount.
     */
    private var fuelAmount: FuelAmount? = null
    internal var transactionCount: Int = 0
    internal var waitingArea: WaitingArea? = null
    private var hasPendingUpdate = false

    /**
     * The upstream is kept alive for 5 seconds after the last subscriber leaves. Until the first
     * emission, the value is an empty list with the flag off, which makes selectedWallet null.
     */
    val walletsState: StateFlow<Pair<List<Wallet>, Boolean>> =
        walletRepo.getWalletsFlow()
            .combine(featureManager.isFeatureEnabledFlow(FeatureFlag.ParkingPaymentFlag)) { wallets, parkingFlag ->
                wallets to parkingFlag
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList<Wallet>() to false)

    private val _loading = MutableStateFlow<Boolean>(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    private val _payValidationFlow = MutableSharedFlow<PayValidationResult>()
    val payValidationFlow = _payValidationFlow.asSharedFlow()

    /**
     * Receives every result of emitTransactionLimitStatus, including Default when no limit is
     * exceeded.
     */
    private val _restrictionFlow = MutableSharedFlow<LoadRestrictionFailedEvent>()
    val restrictionFlow = _restrictionFlow.asSharedFlow()

    /**
     * Only stored and returned here; getTotalPayable computes its own figure.
     */
    internal var payableAmount = BigDecimal.ZERO

    private var cartSubtotal = BigDecimal.ZERO
    
    /**
     * Holds the amount of the last top-up request; getLastTopupAmount returns it.
     */
    private var cartTotalValue: BigDecimal = BigDecimal.ZERO

    /**
     * Both flags are read once at construction, so later flag changes don't reach this instance.
     */
    val fuelPurchaseEnabled = featureManager.isFeatureEnabled(FeatureFlag.ShopInCarFuelPurchase)
    val discountEnabled = featureManager.isFeatureEnabled(FeatureFlag.ShopInCarDiscount)
    internal var minimumFuelAmount = FuelPurchaseMinimumAmount()

    /**
     * Feeds the debounced discount pipeline set up in init; loadCart(true) emits here.
     */
    private val _cartItemsFlow = MutableSharedFlow<List<StoreItem>?>()

    private val _discountFlow = MutableSharedFlow<DiscountCalculationResultDto>()
    val discountFlow = _discountFlow.asSharedFlow()

    private val _busyEvent = MutableSharedFlow<Boolean>()
    val busyFlow = _busyEvent.asSharedFlow()

    val maintenanceState: StateFlow<MaintenanceState> = maintenanceRepo.getMaintenanceState()

    private val _topupFlow = MutableSharedFlow<TopupCardData>()
    val topupFlow = _topupFlow.asSharedFlow()

    val paymentTransactionState: StateFlow<Boolean> = paymentTransactionRepo.paymentInProgressFlow()

    fun setCartItems(cartItems: List<StoreItem>?) {
        shopInCarRepo.setCartItems(cartItems)
    }

    fun getCartTotal(): BigDecimal? = cartTotal

    fun setCartTotal(total: BigDecimal?) {
        cartTotal = total
    }

    fun getTransactionCountValue(): Int = vehicleList.value.size

    /**
     * Fetched again from the repository on each access.
     */
    val vehicles: StateFlow<Vehicle?> get() = shopInCarRepo.getSelectedVehicle()

    fun hasSelectedVehicle(): Boolean = vehicles.value != null

    /**
     * Overwrites both cartTotal and cartSubtotal with the sum of item prices, so any value from
     * setCartSubtotal is replaced. It then checks the payable total against the restriction
     * limits.
     */
    fun recalculateCartTotals() {
        val total = calculateCartTotal()
        cartTotal = total
        cartSubtotal = total
        checkLimitWithLoading(getTotalPayable())
    }

    fun topUpWallet(paymentMethod: PaymentMethod?, amountTopup: BigDecimal) {
        val request = buildTopupInput(paymentMethod, amountTopup)
        // The amount is stored before the launch, so getLastTopupAmount returns it even when
        // createTopup fails.
        cartTotalValue = request.amount
        launchWithState(false, true) {
            _topupFlow.emit(walletRepo.createTopup(request))
        }
    }

    fun getLastTopupAmount(): BigDecimal = cartTotalValue

    fun confirmVehicle(vehicleNumber: String, adjustedFuelAmount: FuelAmount?) {
        shopInCarRepo.setVehicleNumber(vehicleNumber)
        // Marks checkout as started in the repository, passes the fuel amount to fuelRepo in its
        // own unit and then sets the vehicle-confirmed flag to false.
        setCheckoutInProgress(true)

        // A null amount, or a type other than RINGGIT or LITRES, leaves the amount in fuelRepo
        // unchanged.
        adjustedFuelAmount?.let { amount ->
            when (amount.type) {
                FuelAmountType.RINGGIT -> fuelRepo.setFuelAmount(amount.ringgitAmount)
                FuelAmountType.LITRES -> fuelRepo.setFuelAmount(amount.litresAmount)
                else -> Unit
            }
        }
        setVehicleConfirmed(false)
    }

    fun isPaymentBlocked(): Boolean {
        // The checks run in order and the first match wins. A credit card with isMesraEnabled is
        // never blocked. Any other credit card at a store where isStoreMesra is false is blocked
        // unless CardPaymentAllStations is on.
        if (selectedWallet?.isCreditCard == true && selectedWallet?.isMesraEnabled == true) {
            return false
        }

        if (selectedWallet?.isCreditCard == true && !isStoreMesra()) {
            return !featureManager.isFeatureEnabled(FeatureFlag.CardPaymentAllStations)
        }

        // Circles wallets are blocked only when multi-vehicle is on and the wallet is vehicle
        // restricted. Prepaid, corporate and fleet wallets pass. Everything else is blocked,
        // including a credit card at a store where isStoreMesra is true and no selected wallet at
        // all.
        return when {
            selectedWallet?.isCircles == true -> isMultiVehicleEnabled() && selectedWallet?.isVehicleRestricted == true
            selectedWallet?.isPrepaid == true -> false
            selectedWallet?.isCorporate == true -> false
            selectedWallet?.isFleet == true -> false
            else -> true
        }
    }

    /**
     * A missing store counts as true, so isPaymentBlocked skips its credit card store branch.
     */
    fun isStoreMesra(): Boolean = store?.isMesra ?: true

    fun isFuellingCartOnly(): Boolean =
        getStoreTriggerEvent() == StoreTriggerEventEnum.SHOP_WHILE_FUELLING && shopInCarRepo.isFuellingCartOnly()

    fun isCartOnlyCheckout(): Boolean = isShopOnly() || isFuellingCartOnly()

    fun clearSelections() {
        // Replaces the selections with a new empty map instead of clearing the existing one.
        shopInCarRepo.setItemSelections(mutableMapOf())
    }

    fun getPaymentResult(): androidx.lifecycle.MutableLiveData<Boolean> = stationRepo.getPaymentResult()

    fun resetPaymentResult() {
        // MutableLiveData.setValue has to be called on the main thread.
        getPaymentResult().setValue(null)
    }

    /**
     * The cartItems constructor property already compiles to a getCartItems() getter, so this
     * method gets another JVM name. It returns the repository's cart, not the constructor list,
     * and an empty list when the repository has none.
     */
    @JvmName("getStoredCartItems")
    fun getCartItems(): List<StoreItem> =
        shopInCarRepo.getCartItems() ?: listOf<StoreItem>()

    val store: Store? get() = shopInCarRepo.getStore()

    fun getStoreItem(): StoreItem? = shopInCarRepo.getStoreItem()

    /**
     * The first wallet marked selected in walletsState's current value. It is null before the
     * first emission or when no wallet is selected.
     */
    val selectedWallet: Wallet?
        get() = walletsState.value.first.firstOrNull { it.isSelected }

    /**
     * Reads the cached selected wallet without a repository call, and returns zero when no wallet
     * is selected.
     */
    fun getWalletBalance(): BigDecimal =
        selectedWallet?.balance ?: BigDecimal.ZERO

    fun getDefaultPaymentMethod(): LiveData<PaymentMethod> =
        accountRepo.getDefaultPaymentMethodFlow().asLiveData()

    fun setCartAmount(amount: BigDecimal) {
        shopInCarRepo.setCartAmount(amount)
    }

    /**
     * Whole seconds since the repository's session start, truncated; a start 90500 ms ago gives
     * 90.
     */
    fun getElapsedSeconds(): Long = TimeUnit.MILLISECONDS.toSeconds(
        System.currentTimeMillis() - getSessionStartTime()
    )

    fun setCheckoutFlag(inProgress: Boolean) {
        shopInCarRepo.setCheckoutFlag(inProgress)
    }

    fun isMultiVehicleEnabled(): Boolean =
        featureManager.isFeatureEnabled(FeatureFlag.MultiVehicle)

    /**
     * True when the total payable is above the selected balance and the wallet allows top-up. For
     * example, 30.00 payable against a balance of 25.00 gives true when canTopUp is set.
     */
    fun hasInsufficientWallet() =
        getTotalPayable() > getWalletBalance() && getWalletInfo().canTopUp

    /**
     * True when the total payable is above the selected balance and the wallet has auto-reload on.
     */
    fun hasWalletCoveringShortfall() =
        getTotalPayable() > getWalletBalance() && selectedWallet?.isAutoReload == true

    // cart item details
    fun calculateCartTotal() =
        BigDecimal.valueOf(0).run {
            // Sums priceOfQuantity over the repository's cart, not the constructor list; an empty
            // cart gives 0.
            var value = this
            for (storeItem in getCartItems()) {
                value += storeItem.priceOfQuantity
            }
            value
        }

    fun isShopOnly(): Boolean =
        getStoreTriggerEvent() == StoreTriggerEventEnum.SHOP_ONLY

    fun isShopWhileFuelling(): Boolean =
        getStoreTriggerEvent() == StoreTriggerEventEnum.SHOP_WHILE_FUELLING


    fun loadCart(debounce: Boolean) {
        viewModelScope.launch {
            val cartItems = getCartItems()
            // With debounce set, calls within one second of each other lead to a single discount
            // calculation. Otherwise the discount is calculated at once.
            if (debounce) {
                _cartItemsFlow.emit(cartItems)
            } else {
                calculateDiscount(cartItems)
            }
        }
    }

    fun createOrder() {
        launchWithState(true, true) {
            // The counter goes up before the order call, so it counts attempts whether or not the
            // order succeeds. The Boolean result goes to busyFlow.
            transactionCount++
            _busyEvent.emit(shopInCarRepo.createOrder())
        }
    }

    fun selectDefaultVehicle() {
        viewModelScope.launch {
            // Waits for the first non-empty vehicle list and takes its first entry, which need not
            // be the primary vehicle. If the list never fills, this stays suspended until
            // viewModelScope is cancelled.
            val vehicle = vehicleRepo.getVehicleListFlow().mapNotNull { it.firstOrNull() }.first()
            shopInCarRepo.setVehicle(vehicle)
        }
    }

    fun getMinimumFuelAmount(): FuelPurchaseMinimumAmount = minimumFuelAmount

    fun setMinimumFuelAmount(amount: FuelPurchaseMinimumAmount) {
        minimumFuelAmount = amount
    }

    fun isCookingGasItem(): Boolean = getCartItems().any { it.isCookingGasItem }

    fun setVehicleLocked(locked: Boolean) {
        checkoutInProgress = locked
    }

    fun setCartSubtotal(subtotal: BigDecimal) {
        cartSubtotal = subtotal
    }

    fun setVehicleConfirmed(confirmed: Boolean) {
        shopInCarRepo.setVehicleConfirmed(confirmed)
    }

    fun hasFuelAccess() =
        fuelRepo.getFuelOrderState().isInProgress()

    fun isSelfServiceEnabled(): Boolean =
        shopInCarRepo.isSelfServiceEnabled()

    suspend fun fetchOwnerWalletBalance(ownerWalletId: String): BigDecimal {
        // Turns the launched fetch into a suspend call. The caller resumes with the balance, or
        // gets a CancellationException when fetchBalance throws, and the original exception is
        // then rethrown inside the launched block.
        return suspendCancellableCoroutine { continuation ->
            launchWithState(false, true) {
                val balance = try {
                    accountRepo.fetchBalance(ownerWalletId)
                } catch (e: Exception) {
                    continuation.cancel()
                    throw e
                }
                continuation.resume(balance)
            }
        }
    }

    fun checkLimitWithLoading(amount: BigDecimal) {
        // Fetches and caches a response only when none is cached. Otherwise the cached response is
        // reused without a repository call until setRestrictionResponse or one of the fetchers
        // replaces it.
        if (restrictionResponse == null) {
            launchWithState(false, false) {
                restrictionResponse = accountRepo.getStateRestriction()
                emitTransactionLimitStatus(amount)
            }
        } else {
            checkLimit(amount)
        }
    }

    private fun checkLimit(amount: BigDecimal) {
        viewModelScope.launch {
            // Loading is shown around the check even though no request is made.
            setLoading(true)
            emitTransactionLimitStatus(amount)
            setLoading(false)
        }
    }

    fun getCheckoutCartSubtotal(): BigDecimal = cartSubtotal

    fun getCheckoutInProgress(): Boolean = checkoutInProgress

    /**
     * The restrictionResponse property already compiles to a setter with this name, so this method
     * gets another JVM name.
     */
    @JvmName("updateRestrictionResponse")
    fun setRestrictionResponse(response: StateRestrictionResponse?) {
        restrictionResponse = response
    }

    fun setPlasticBagPreference(pref: PlasticBagPreference) {
        shopInCarRepo.setPlasticBagPreference(pref)
    }

    fun getPlasticBagPreference(): PlasticBagPreference {
        return shopInCarRepo.getPlasticBagPreference()
    }

    fun getFuelAmount(): FuelAmount? = fuelAmount

    fun setFuelAmount(amount: FuelAmount?) {
        fuelAmount = amount
    }

    fun getWaitingArea(): WaitingArea? = waitingArea

    fun setWaitingArea(area: WaitingArea?) {
        waitingArea = area
    }

    /**
     * Throws when the repository holds no fuel amount.
     */
    fun requireFuelAmount(): FuelAmount =
        shopInCarRepo.getFuelAmount()!!

    fun setHasPendingUpdate(hasUpdate: Boolean) {
        hasPendingUpdate = hasUpdate
    }

    fun getHasPendingUpdate(): Boolean = hasPendingUpdate

    /**
     * Outside SHOP_WHILE_FUELLING, or when only the cart is paid while fuelling, the total is the
     * cart part alone. Otherwise the fuel ringgit amount is added, taken from the local fuelAmount
     * first and then from the repository. For example, cartTotal 12.50 plus 0 plus 50.00 of fuel
     * gives 62.50.
     */
    fun getTotalPayable(): BigDecimal = if (getStoreTriggerEvent() != StoreTriggerEventEnum.SHOP_WHILE_FUELLING || isFuellingCartOnly()) {
        getCartSubtotalOrZero()
    } else {
        (fuelAmount?.ringgitAmount ?: requireFuelAmount().ringgitAmount).add(getCartSubtotalOrZero())
    }

    /**
     * cartTotal plus getFuelMinimumAmountOrZero, with a null cartTotal counting as zero.
     */
    fun getCartSubtotalOrZero(): BigDecimal = (cartTotal ?: BigDecimal.ZERO).add(getFuelMinimumAmountOrZero())

    /**
     * Zero while fuel purchase is enabled and the cart is unlocked. Otherwise it is the store
     * item's priceWithTax, or zero when there is no store item. For example, with the flag off, a
     * 20.00 cart and a 5.00 store item give a subtotal of 25.00.
     */
    private fun getFuelMinimumAmountOrZero(): BigDecimal = if (fuelPurchaseEnabled && !isCartLocked()) {
        BigDecimal.ZERO
    } else {
        getStoreItem()?.priceWithTax ?: BigDecimal.ZERO
    }

    fun validatePayment() {
        viewModelScope.launch {
            // Returns without emitting when no wallet is selected, so a collector of
            // payValidationFlow gets no result. Only circles wallets are checked below; any other
            // wallet goes straight to Valid.
            val wallet = selectedWallet ?: return@launch

            if (wallet.isCircles) {
                _loading.value = true
                // Wallets are refreshed before reading, so the owner wallet and its blocked flag
                // come from fresh data.
                walletRepo.refreshWallets()
                val ownerWallet = walletRepo.getCirclesOwnerWallet()

                if (ownerWallet == null) {
                    _payValidationFlow.emit(PayValidationResult.NoWalletFound)
                    _loading.value = false
                    return@launch
                }

                if (ownerWallet.isBlocked) {
                    _payValidationFlow.emit(PayValidationResult.WalletBlocked)
                    _loading.value = false
                    return@launch
                }

                // Stays empty only on the failure path, which returns before circleId is used.
                var circleId = ""
                when (val orderResult = circlesRepo.getCircle()) {
                    is Either.Value -> {
                        val circle: SetelCircle = orderResult.value
                        circleId = circle.id

                        // first throws NoSuchElementException when the current profile is not a
                        // member of the circle.
                        val member: CirclesMember = circle.members.first { it.userId == accountRepo.getProfile().id }
                        val totalShare = member.spentAmount

                        // check the cart total against the share of the circle limit that is still unused
                        val setelShare = minOf(
                            BigDecimal(featureManager.getFloat(FeatureFlag.CirclesSpendLimit).toString()),
                            circle.spendingLimit.amount
                        )

                        // The remaining share is the smaller of the CirclesSpendLimit value and
                        // the circle's own limit, minus what this member has spent. With limits of
                        // 500 and 300 and 280 spent, 20 remains, so a 25.00 subtotal is rejected
                        // and a 20.00 subtotal passes.
                        if ((setelShare - totalShare) < getCartSubtotalOrZero()) {
                            _loading.value = false
                            _payValidationFlow.emit(PayValidationResult.InsufficientSetelShareBalance)
                            return@launch
                        }

                        // check if this is blocked card
                        if (circle.card.type.isCardTerus && circle.card.status != CardStatus.ACTIVE) {
                            _loading.value = false
                            _payValidationFlow.emit(PayValidationResult.CardTerusBlocked(circleId))
                            return@launch
                        }
                    }
                    is Either.Failure -> {
                        _loading.value = false
                        handleError(orderResult.error)
                        return@launch
                    }
                }

                // Visa and Mastercard circles wallets skip the owner balance check; other types
                // compare the owner wallet's balance with the subtotal.
                if (wallet.type != WalletType.VISA_CARD && wallet.type != WalletType.MASTER_CARD) {
                    // This suspends until launchWithState runs the fetch block. A failed fetch
                    // cancels the validation, and launchWithState reports the error.
                    val available = fetchOwnerWalletBalance(ownerWallet.ownerWalletId)

                    // The check uses the subtotal, while the analytics event reports
                    // getTotalPayable as the required amount.
                    if (available < getCartSubtotalOrZero()) {
                        _loading.value = false
                        analyticManager.trackEventModel(
                            AnalyticsEventData.InsufficientBalance(available.toFloat(), getTotalPayable().toFloat())
                        )
                        _payValidationFlow.emit(PayValidationResult.InsufficientCircleBalance(circleId))
                        return@launch
                    }
                }
                _loading.value = false
            }

            // Reached by wallets that are not circles wallets, and by circles wallets that pass
            // every check.
            _payValidationFlow.emit(PayValidationResult.Valid)
        }
    }

    /**
     * The repository's stored trigger event wins. Without one, a repository fuel amount selects
     * SHOP_WHILE_FUELLING, and no fuel amount selects SHOP_ONLY.
     */
    fun getStoreTriggerEvent(): StoreTriggerEventEnum =
        shopInCarRepo.getStoreTriggerEvent() ?: if (shopInCarRepo.getFuelAmount() == null) {
            StoreTriggerEventEnum.SHOP_ONLY
        } else {
            StoreTriggerEventEnum.SHOP_WHILE_FUELLING
        }

    /**
     * Falls back to a default WalletInfo when no wallet is selected.
     */
    fun getWalletInfo() = selectedWallet?.let { WalletInfoFactory.from(it) } ?: WalletInfo()

    fun handleCartItemEvent(storeItemCartEvent: CatalogueItemCartEvent, cartItems: List<StoreItem>) {
        // CartUpdated is tracked before the duplicate check, so a repeated add event is still
        // reported there.
        if (storeItemCartEvent.isAdd) {
            analyticManager.trackEventModel(StoreEvent.CartUpdated(storeItemCartEvent.storeItem, cartItems))
        }

        // Events already recorded in the repository's list return here, so ItemCartChanged is sent
        // once per distinct event.
        if (cartItemsWithTotal.any { it.isSameEvent(storeItemCartEvent) }) {
            return
        }

        // With discounts disabled the type is null, so the catalogue name lookup is used instead
        // of COMBO.
        val discountType = storeItemCartEvent.storeItem.takeIf { discountEnabled }?.discountType

        val catalogues = shopInCarRepo.getStoreCatalogues().firstOrNull {
            it.storeId == store?.storeId
        }?.catalogues ?: listOf()

        // COMBO items report the COMBO catalogue value. Other items report the name of the
        // catalogue in the current store with a matching id, or an empty string when none matches.
        val catalogue = if (discountType == DiscountType.COMBO) {
            CatalogueTypeEnum.COMBO.value
        } else {
            catalogues.firstOrNull {
                it.catalogueId == storeItemCartEvent.storeItem.catalogueId
            }?.catalogueName ?: ""
        }

        // Recorded before tracking so that the same event later returns at the duplicate check.
        cartItemsWithTotal.add(storeItemCartEvent)
        analyticManager.trackEventModel(
            StoreEvent.ItemCartChanged(
                storeItemCartEvent.isAdd,
                storeItemCartEvent.storeItem,
                store,
                getStoreTriggerEvent(),
                discountType,
                catalogue,
                isFuellingCartOnly()
            )
        )
    }

    fun isCartLocked(): Boolean =
        shopInCarRepo.isCartLocked()

    // Emits the exceeded limit, or the default event when no limit is exceeded
    private suspend fun emitTransactionLimitStatus(amount: BigDecimal) {
        // No cached response, or a null result from exceededMaxTransactionAmount, emits Default.
        val exceededLimit = restrictionResponse?.exceededMaxTransactionAmount(amount)
        if (exceededLimit == null) {
            _restrictionFlow.emit(LoadRestrictionFailedEvent.Default)
            return
        }

        val event = when (exceededLimit.type) {
            UserAccumulationType.DAILY -> {
                // Under DAILY, an amount above the accumulation's maxTransactionAmount is reported
                // first, for example 600 against 500. Count-based limits come next, then the daily
                // charge limit.
                if (amount.compareTo(restrictionResponse?.accumulation?.maxTransactionAmount) > 0) {
                    LoadRestrictionFailedEvent.MaxTransactionExceeded(
                        maxTransactionAmount = exceededLimit.maxTransactionAmount
                    )
                } else if (exceededLimit.isAccumulationCount()) {
                    LoadRestrictionFailedEvent.AccumulationCountExceeded()
                } else {
                    LoadRestrictionFailedEvent.DailyLimitExceeded(
                        exceededLimit.chargeLimit,
                        exceededLimit.chargeAccumulation
                    )
                }
            }
            UserAccumulationType.MONTHLY -> {
                // MONTHLY and other limit types are detailed only when AccumulationLimitDetails is
                // on; otherwise they become Default.
                if (isFuelCartOnlyHelper()) {
                    LoadRestrictionFailedEvent.MonthlyLimitExceeded(
                        exceededLimit.chargeLimit,
                        exceededLimit.chargeAccumulation
                    )
                } else {
                    LoadRestrictionFailedEvent.Default
                }
            }
            else -> {
                if (isFuelCartOnlyHelper()) {
                    LoadRestrictionFailedEvent.LimitExceeded(
                        exceededLimit.chargeLimit,
                        exceededLimit.chargeAccumulation
                    )
                } else {
                    LoadRestrictionFailedEvent.Default
                }
            }
        }

        _restrictionFlow.emit(event)
    }

    private fun getSessionStartTime() =
        shopInCarRepo.getSessionStartTime()

    private fun isFuelCartOnlyHelper(): Boolean =
        featureManager.isFeatureEnabled(FeatureFlag.AccumulationLimitDetails)

    private fun buildTopupInput(
        paymentMethod: PaymentMethod?,
        amountTopup: BigDecimal
    ): CreateWalletTopupInput {
        // Uses the requester's current location value, so the request carries the last known
        // location.
        val location: UserLocation = locationRequester.getUserLocation().value
        return CreateWalletTopupInput().apply {
            creditCardId = paymentMethod?.cardId
            amount = amountTopup
            latitude = location.latitude
            longitude = location.longitude
            meta = createWalletTopupInfoInput(TopupFragment.Source.SHOP_IN_CAR_CHECKOUT)
        }
    }

    /**
     * Read from the repository on each access.
     */
    private val cartItemsWithTotal get() = shopInCarRepo.getTrackedCartEvents()

    val vehicleList: StateFlow<List<Vehicle>> get() = vehicleRepo.getVehicleState()

    init {
        // All properties above are initialized before this block runs. The store's saved cart is
        // restored first, and with no store nothing is restored.
        store?.let { shopInCarRepo.setCurrentCart(shopInCarRepo.getStoredCart(it)) }

        // Keeps minimumFuelAmount in step with the config for the life of viewModelScope, skipping
        // null values.
        featureManager.getConfigFlow(
            FeatureFlag.MinimumFuelAmount,
            FuelPurchaseMinimumAmount(),
            FuelPurchaseMinimumAmount::class.java
        ).filterNotNull()
            .onEach { minimum -> setMinimumFuelAmount(minimum) }
            .launchIn(viewModelScope)

        // Runs after the cart is restored because isCookingGasItem reads the repository cart.
        // Cooking gas carts load the restriction response up front so that later limit checks can
        // reuse it.
        if (isCookingGasItem()) {
            launchWithState(false, true) {
                restrictionResponse = accountRepo.getStateRestriction()
            }
        }

        // Waits for a 1000 ms pause between emissions; three loadCart(true) calls 300 ms apart
        // lead to one calculation, 1000 ms after the last call.
        _cartItemsFlow
            .filterNotNull()
            .debounce(1000L)
            .onEach { cart -> calculateDiscount(cart) }
            .launchIn(viewModelScope)

        // Launched separately so that a slow profile sync does not hold up the wallet config load.
        viewModelScope.launch {
            accountRepo.syncUserProfile()
        }
        viewModelScope.launch {
            walletRepo.loadWalletConfig(ScreenName.D2M)
        }
    }

    fun setPayableAmount(amount: BigDecimal) {
        payableAmount = amount
    }

    fun getPayableAmount(): BigDecimal = payableAmount

    /**
     * Results go to discountFlow. loadCart(false) calls this directly, and loadCart(true) reaches
     * it through the debounce pipeline.
     */
    private fun calculateDiscount(cartItems: List<StoreItem>) {
        launchWithState(true, false) {
            _discountFlow.emit(shopInCarRepo.calculateDiscount(cartItems))
        }
    }

    /**
     * Writes the repository flag, not the local checkoutInProgress that getCheckoutInProgress
     * reads.
     */
    internal fun setCheckoutInProgress(started: Boolean) {
        shopInCarRepo.setCheckoutInProgress(started)
    }
}
