/*
 * Backs the in-car shop checkout screen. Most cart, store, fuel and vehicle state lives in
 * shopInCarRepo, and this class reads that state to work out subtotals and totals. It checks those
 * totals against the user's purchase restriction and the first active wallet, then reports the
 * outcome through flows the screen collects. Construction does four things: it loads the plastic
 * bag item, follows the minimum fuel amount flag, fetches wallets and, when cooking gas is in the
 * cart, fetches the waiting area. Cart changes enter through triggerDebouncedUpdate, and the
 * discount quote follows from there. Totals pass through recalculateTotal and updateTotal into
 * checkAccumulationLimit, whose verdict arrives on accumulationEventsFlow. validatePayment and
 * startWalletTopup report on payValidationResults, topupCardFlow or walletUpdateFlow.
 */
package com.alsaria.zap.shopincar.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.CirclesEvent
import com.alsaria.zap.analytics.events.StoreEvent
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.domain.entity.circles.CardStatus
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.fuel.purchase.select.FuelPurchaseMinimumAmount
import com.alsaria.zap.fuel.purchase.select.PayValidationResult
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.payments.topup.TopupCardData
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.payments.topup.toSourceMeta
import com.alsaria.zap.payments.topup.toTopupCardData
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.shopincar.catalogue.StoreItemCartEvent
import com.alsaria.zap.shopincar.order.FuelAmount
import com.alsaria.zap.shopincar.order.PlasticBagPreference
import com.alsaria.zap.shopincar.order.WalletInfo
import com.alsaria.zap.shopincar.order.toWalletInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.remote.api.CirclesRepository
import app.remote.api.FuelPurchaseRepository
import app.featureflags.FeatureFlag
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import my.setel.client.model.blacklist.StateRestrictionResponse
import my.setel.client.model.blacklist.UserAccumulationType
import my.setel.client.model.payments.CreateWalletTopupInput
import my.setel.client.model.payments.ScreenName
import my.setel.client.model.store_orders.DiscountCalculationResultDto
import my.setel.client.model.stores.CatalogueTypeEnum
import my.setel.client.model.stores.DiscountType
import my.setel.client.model.stores.Store
import my.setel.client.model.stores.StoreItem
import my.setel.client.model.stores.StoreToggleEnum
import my.setel.client.model.stores.StoreTriggerEventEnum
import my.setel.client.model.stores.WaitingArea
import my.setel.client.model.vehicle.Vehicle
import payqr.PurchaseLimit
import repository.CustomerLimitationRepository
import repository.MaintenanceRepository
import repository.MaintenanceState
import repository.TransactionsRepository

/**
 * Several repositories and the MutableSharedFlows below are internal rather than private. This
 * instance is itself passed to CalculateDiscountCoroutine and userRestrictionLoader, so those
 * helpers receive the whole view model.
 */
@HiltViewModel
internal class ShopInCarCheckoutViewModel @Inject constructor(
    internal val stationRepo: StationRepo,
    internal val walletRepo: WalletRepository,
    private val circlesRepo: CirclesRepository,
    maintenanceRepo: MaintenanceRepository,
    private val accountRepo: AccountRepository,
    internal val blacklistRepo: CustomerLimitationRepository,
    internal val shopInCarRepo: ShopInCarRepo,
    private val vehicleRepo: VehicleRepo,
    paymentTransactionRepo: TransactionsRepository,
    private val fuelRepo: FuelPurchaseRepository,
    private val featureManager: FeatureManager,
    private val analyticManager: AnalyticManager,
    private val locationRequester: LocationRequester,
) : BaseViewModel() {

    /**
     * Pairs the wallet list (null becomes empty) with the circle wallet-name flag. Until the first
     * emission the value is an empty list and false, so findFirstValidWallet returns null and
     * getWalletBalance returns zero. WhileSubscribed(5000) keeps the upstream running for five
     * seconds after the last collector leaves; after that, value keeps its last result.
     */
    val walletsState: StateFlow<Pair<List<Wallet>, Boolean>> =
        combine(
            walletRepo.observeWalletList(),
            featureManager.observeBoolean(FeatureFlag.CircleDisplayCircleWalletName),
        ) { list, isEnabled -> list.orEmpty() to isEnabled }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList<Wallet>() to false,
        )

    /**
     * Written by fetchWaitingArea and validatePayment. It is not used by updateAmountWithLoading,
     * which goes through setLoading instead.
     */
    private val loadingState = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loadingState.asStateFlow()

    /**
     * None of these MutableSharedFlows has replay, so a result emitted while nothing collects is
     * lost rather than delivered later.
     */
    private val payValidationEvents = MutableSharedFlow<PayValidationResult>()
    val payValidationResults: SharedFlow<PayValidationResult> = payValidationEvents.asSharedFlow()

    /**
     * checkAccumulationLimit emits exactly one value here per call, and PurchaseLimit.None means
     * no limit applies.
     */
    internal val accumulationEvents = MutableSharedFlow<PurchaseLimit>()
    val accumulationEventsFlow: SharedFlow<PurchaseLimit> = accumulationEvents.asSharedFlow()

    // State Holders
    var topupAmount: BigDecimal = BigDecimal.ZERO
        /**
         * Only startWalletTopup writes this, and it does so before the request is sent. The value
         * therefore holds the requested amount whether the top-up succeeds or fails.
         */
        private set

    var pendingAmount: BigDecimal = BigDecimal.ZERO

    /**
     * recalculateTotal sets this to the plain sum of cart item prices, without the pending item or
     * fuel.
     */
    var displayTotal: BigDecimal = BigDecimal.ZERO

    /**
     * Both flags are read once at construction, so a flag change during the screen's life is not
     * seen. This one reads the optional packaging flag and controls whether the pending item's
     * price counts in getCurrentItemPrice.
     */
    private val isDiscountEnabled = featureManager.isEnabled(FeatureFlag.APP_RETAIL_STORE_ORDER_CONCIERGE_OPTIONAL_PACKAGING)
    /**
     * Reads the support-discounts flag. addCartEvent reports a discount type and the combo
     * catalogue name only while this is true.
     */
    private val isComboEnabled = featureManager.isEnabled(FeatureFlag.APP_RETAIL_STORE_CONCIERGE_SUPPORT_DISCOUNTS)

    /**
     * Holds the default until the flag flow in init delivers a value, and then holds the latest
     * distinct value.
     */
    var minimumFuelPurchase: FuelPurchaseMinimumAmount = FuelPurchaseMinimumAmount()

    // Cart items to trigger discount calculation
    internal val cartItemsEvents = MutableSharedFlow<List<StoreItem>>()
    /**
     * Its only consumer is the debounced pipeline started in init.
     */
    private val cartItemsFlow: SharedFlow<List<StoreItem>> = cartItemsEvents.asSharedFlow()

    // Discount calculation results
    internal val discountCalculationEvents = MutableSharedFlow<DiscountCalculationResultDto>()
    private val discountCalculationFlow: SharedFlow<DiscountCalculationResultDto> =
        discountCalculationEvents.asSharedFlow()

    // Wallet update events
    internal val walletUpdateEvents = MutableSharedFlow<Boolean>()
    /**
     * startWalletTopup emits false here when creating the top-up fails.
     */
    val walletUpdateFlow: SharedFlow<Boolean> = walletUpdateEvents.asSharedFlow()

    val maintenanceStatus: StateFlow<MaintenanceState> = maintenanceRepo.observeState()

    // Wallet topup events
    internal val topupCardEvents = MutableSharedFlow<TopupCardData>()
    /**
     * Receives the card data for a top-up request that succeeded, built with the requested amount.
     */
    val topupCardFlow: SharedFlow<TopupCardData> = topupCardEvents.asSharedFlow()

    /**
     * Comes from the transactions repository and is separate from isLoading.
     */
    val transactionInProgress: StateFlow<Boolean> = paymentTransactionRepo.getLoadingState()

    /**
     * Stays null until recalculateTotal runs; getSubtotal treats null as zero.
     */
    var cartTotal: BigDecimal? = null

    /**
     * When non-null, getTotalAmount uses this in place of the repository's fuel amount.
     */
    var selectedFuelAmount: FuelAmount? = null

    /**
     * Filled asynchronously by init and fetchWaitingArea, so a read made just after construction
     * can still see null. It is also null when the station has no active cooking gas cage or the
     * read failed.
     */
    var waitingArea: WaitingArea? = null

    internal var cartItemCount: Int = 0

    var isProcessing: Boolean = false

    var isPendingOrder: Boolean = false

    // Set when the top-up was started from the insufficient balance dialog: the checkout validates
    // again when the top-up screen returns.
    var recheckWalletBalanceAfterReloadSuccess: Boolean = false

    // Set when the vehicle selector or save screen was opened from the pay button: a chosen
    // vehicle then continues the checkout.
    var isNewVehicleShownOnCheckout: Boolean = false

    // Whether the customer added the optional plastic bag (the pending item).
    var isPlasticBagSelected: Boolean
        get() = shopInCarRepo.hasPendingItem
        set(value) {
            // The flag lives in shopInCarRepo, so every reader of the repository sees the same
            // choice.
            shopInCarRepo.hasPendingItem = value
        }

    /**
     * Null until updateTotal loads it or setStateRestriction supplies it. While it is null,
     * checkAccumulationLimit can only emit PurchaseLimit.None.
     */
    internal var stateRestriction: StateRestrictionResponse? = null

    init {
        // Without a current store, pendingItem keeps whatever value it had.
        getStore()?.let { store ->
            shopInCarRepo.pendingItem = shopInCarRepo.getPlasticBagItem(store)
        }
        // The flag value is parsed into FuelPurchaseMinimumAmount, with the default as fallback.
        // filterNotNull and distinctUntilChanged mean the field changes only when a new non-null
        // value arrives.
        featureManager.observeValue(
            FeatureFlag.RetailFuelOrderMinimumFuelOrderAmount,
            FuelPurchaseMinimumAmount(),
            FuelPurchaseMinimumAmount::class.java,
        ).filterNotNull()
            .distinctUntilChanged()
            .onEach { fuelPurchaseMinimumAmount ->
                minimumFuelPurchase = fuelPurchaseMinimumAmount
            }.launchIn(viewModelScope)

        // Initialize waiting area immediately if cooking gas is in cart
        if (hasCookingGasItem()) {
            // Launched so that construction does not wait on the network.
            viewModelScope.launch {
                waitingArea = fetchCookingGasWaitingArea()
            }
        }

        // Set up debounced flow for cart item processing
        cartItemsFlow
            .distinctUntilChanged()
            .debounce(1000)
            .onEach { cartItems ->
                processCartItems(cartItems)
            }
            .launchIn(viewModelScope)

        // Each of these runs in its own coroutine, so neither call waits for the other.
        viewModelScope.launch {
            walletRepo.fetchWallet()
        }

        viewModelScope.launch {
            walletRepo.shouldShowScreen(ScreenName.D2M)
        }
    }

    /**
     * Reads the location flow's current value at call time. The coordinates go into the input as
     * strings, and the payment method id is null when no method is given.
     */
    private fun buildTopupInput(
        paymentMethod: PaymentMethod?,
        amountTopup: BigDecimal,
    ): CreateWalletTopupInput {
        val location = locationRequester.userLocationFlow.value
        return CreateWalletTopupInput(
            paymentMethod?.id,
            amountTopup,
            location.latitude.toString(),
            location.longitude.toString(),
            TopupSource.SHOP_IN_CAR_CHECKOUT.toSourceMeta(),
        )
    }

    // Send cart items to the debounced flow or process them right away
    fun triggerDebouncedUpdate(debounce: Boolean) {
        viewModelScope.launch {
            // The cart is read inside the coroutine, so the list reflects the repository at launch
            // time rather than at the call.
            val cartItems = getCartItems()
            // The discount quote's retry count (read by CalculateDiscountCoroutine) starts again.
            cartItemCount = 0
            if (debounce) {
                // Queued lists pass distinctUntilChanged and then a one-second debounce. A list
                // equal to the previous one is dropped, and of lists arriving less than a second
                // apart only the last is quoted. For example, three taps 300 ms apart give one
                // quote, one second after the third tap.
                cartItemsEvents.emit(cartItems)
            } else {
                processCartItems(cartItems)
            }
        }
    }

    /**
     * Returns at once, because the quote runs in a new coroutine. Both the debounced pipeline and
     * the immediate path end here.
     */
    internal fun processCartItems(cartItems: List<StoreItem>) {
        viewModelScope.launch {
            // Without a current store nothing is quoted and nothing is emitted on
            // discountCalculationFlow.
            val store = getStore() ?: return@launch
            // The quote sets the totals and discount that the summary shows, then emits the result.
            CalculateDiscountCoroutine(false, this@ShopInCarCheckoutViewModel, false, this@ShopInCarCheckoutViewModel, cartItems).execute()
        }
    }

    /**
     * Emits PurchaseLimit.None when stateRestriction is null or when exceededMaxTransactionAmount
     * returns null for the amount. Otherwise the returned message's type picks which limit is
     * reported.
     */
    internal suspend fun checkAccumulationLimit(amount: BigDecimal) {
        // Check if exceeds global maximum transaction amount
        val errorMessage =
            stateRestriction?.exceededMaxTransactionAmount(amount)
        errorMessage?.let {
            // Emit appropriate error state based on accumulation type
            val state = when (it.type) {
                // For example, with accumulation.maxTransactionAmount at 500, an amount of 600
                // gives SingleTransactionLimit. An amount of 400 gives DailyTransactionCount when
                // the message counts transactions, and DailyCharge otherwise.
                UserAccumulationType.DAILY -> {
                    // Check single transaction limit first
                    if (amount > stateRestriction?.accumulation?.maxTransactionAmount!!) {
                        PurchaseLimit.SingleTransactionLimit(
                            singleTransactionLimit = it.maxTransactionAmount,
                        )
                    } else {
                        if (errorMessage.isAccumulationCount()) {
                            PurchaseLimit.DailyTransactionCount()
                        } else {
                            PurchaseLimit.DailyCharge(
                                chargeLimit = it.chargeLimit,
                                chargeAccumulation = it.chargeAccumulation,
                            )
                        }
                    }
                }

                UserAccumulationType.MONTHLY -> {
                    // An exceeded monthly limit is reported only while the risk-control flag is
                    // on; with the flag off it becomes None.
                    if (isFeatureEnabledForLimit()) {
                        PurchaseLimit.Monthly(
                            chargeLimit = it.chargeLimit,
                            chargeAccumulation = it.chargeAccumulation,
                        )
                    } else {
                        PurchaseLimit.None
                    }
                }

                else -> {
                    // Any type other than DAILY or MONTHLY is reported as an annual limit, under
                    // the same flag rule as monthly.
                    if (isFeatureEnabledForLimit()) {
                        PurchaseLimit.Annually(
                            chargeLimit = it.chargeLimit,
                            chargeAccumulation = it.chargeAccumulation,
                        )
                    } else {
                        PurchaseLimit.None
                    }
                }
            }
            accumulationEvents.emit(state)
        } ?: run {
            accumulationEvents.emit(PurchaseLimit.None)
        }
    }

    /**
     * Unlike isDiscountEnabled and isComboEnabled, this flag is read again on every call.
     */
    private fun isFeatureEnabledForLimit(): Boolean {
        return featureManager.isEnabled(FeatureFlag.APP_RISK_CONTROL_FRAUD_PROFILE_MONTHLY_ANNUAL_LIMIT_ENABLE)
    }

    /**
     * Each access asks the repository again; nothing is cached here.
     */
    val vehicleStates: StateFlow<List<Vehicle>>
        get() = vehicleRepo.getVehiclesFlow()

    val selectedVehicleState: StateFlow<Vehicle?>
        get() = shopInCarRepo.vehicleFlow

    val hasVehicle: Boolean
        get() = selectedVehicleState.value != null

    fun getVehicleCount(): Int = vehicleStates.value.size

    // CALCULATION METHODS
    fun sumItemPrices(): BigDecimal {
        // Computes the same sum as recalculateTotal but stores nothing.
        return getCartItems().sumOf { it.getPriceOfQuantity() }
    }

    /**
     * Gives the pending (plastic bag) item's price with tax, which getSubtotal adds to the cart
     * total. The result is zero when the packaging flag is on and one-tap is off, or when there is
     * no pending item. isPlasticBagSelected is not consulted.
     */
    private fun getCurrentItemPrice(): BigDecimal {
        if (isDiscountEnabled && !isOneTapEnabled()) return BigDecimal.ZERO
        return getFirstStoreItem()?.priceWithTax ?: BigDecimal.ZERO
    }

    fun isFullTank(): Boolean = fuelRepo.fuelAmount.isFullTank

    // Reads the user's restriction; walletUpdateFlow then tells whether top-up is blocked.
    fun onTopUpClicked() {
        viewModelScope.launch {
            userRestrictionLoader(true, this@ShopInCarCheckoutViewModel, true, this@ShopInCarCheckoutViewModel)
        }
    }

    fun hasActiveFuelOrder(): Boolean {
        // True only when the fuel order id is neither null nor empty.
        return !fuelRepo.fuelAmount.orderId.isNullOrEmpty()
    }

    private fun setCartLocked(value: Boolean) {
        shopInCarRepo.setCartActive(value)
    }

    /**
     * The first call loads the user's restriction without showing loading. If that read fails,
     * nothing is emitted and stateRestriction stays null, so the next call tries the read again.
     */
    fun updateTotal(amount: BigDecimal) {
        if (stateRestriction == null) {
            viewModelScope.launch {
                val result = blacklistRepo.readCurrentUserRestriction()
                if (result is Either.Value) {
                    stateRestriction = result.value
                    checkAccumulationLimit(amount)
                }
            }
        } else {
            updateAmountWithLoading(amount)
        }
    }

    /**
     * Wraps the limit check in the base class's loading toggle.
     */
    private fun updateAmountWithLoading(newTotal: BigDecimal) {
        viewModelScope.launch {
            setLoading(true)
            checkAccumulationLimit(newTotal)
            setLoading(false)
        }
    }

    // CONSOLIDATED CALCULATIONS
    fun recalculateTotal() {
        // For example, if getPriceOfQuantity gives 7.00 and 5.00 for two items, cartTotal and
        // displayTotal both become 12.00. updateTotal then receives getTotalAmount, which may add
        // the pending item and fuel.
        val total = getCartItems().sumOf { it.getPriceOfQuantity() }
        cartTotal = total
        displayTotal = total
        val newTotalAmount = getTotalAmount()
        updateTotal(newTotalAmount)
    }

    fun getSubtotal(): BigDecimal {
        var subtotal = cartTotal ?: BigDecimal.ZERO
        subtotal += getCurrentItemPrice()
        return subtotal
    }

    /**
     * Fuel is added only when the trigger is SHOP_WHILE_FUELLING and the repository's checkout
     * flow is disabled, since isShopWhileFuelling requires both the trigger and the enabled flow.
     * For example, with a subtotal of 12.20 and a fuel amount of 50, the result is 62.20; with the
     * flow enabled it is 12.20.
     */
    fun getTotalAmount(): BigDecimal {
        val isFuellingTrigger =
            getTriggerEvent() == StoreTriggerEventEnum.SHOP_WHILE_FUELLING && !isShopWhileFuelling()
        if (isFuellingTrigger) {
            val fuelAmount = (selectedFuelAmount?.amount ?: getFuelAmount().amount)
            return fuelAmount + getSubtotal()
        } else {
            return getSubtotal()
        }
    }

    fun isShopOnly(): Boolean {
        return getTriggerEvent() == StoreTriggerEventEnum.SHOP_ONLY
    }

    fun isFuellingTrigger(): Boolean {
        return getTriggerEvent() == StoreTriggerEventEnum.SHOP_WHILE_FUELLING
    }

    /**
     * Both checks compare the total with the first active wallet's balance, which is zero when
     * there is no wallet. This one relies on WalletInfo.isSetelWallet; isWalletTopupRequired
     * relies on Wallet.isSetel. For example, a total of 62.20 against a balance of 50 needs a
     * top-up if the wallet qualifies.
     */
    fun isTopupRequired(): Boolean {
        return getTotalAmount() > getWalletBalance() && getWalletInfo().isSetelWallet
    }

    fun isWalletTopupRequired(): Boolean {
        return getTotalAmount() > getWalletBalance() && findFirstValidWallet()?.isSetel == true
    }

    /**
     * An event that isSameEventAs an existing one is ignored, so analytics fire only once per
     * distinct event. The catalogue name is the combo value for combo items while combo support is
     * on. Otherwise it is the matching catalogue's name in the current store's cart, or an empty
     * string when no catalogue matches.
     */
    fun addCartEvent(storeItemCartEvent: StoreItemCartEvent) {
        val isAlreadyAdded =
            getCartEvents().any { it.isSameEventAs(storeItemCartEvent) }
        if (!isAlreadyAdded) {
            val discountType = if (isComboEnabled) storeItemCartEvent.storeItem.getDiscountType() else null
            val storeCatalogue = shopInCarRepo.storeCarts.find { it.storeId == getStore()?.storeId }
            val isForCombo = discountType == DiscountType.COMBO
            val catalogueName = if (isForCombo) {
                CatalogueTypeEnum.COMBO.value
            } else {
                storeCatalogue?.catalogues
                    ?.firstOrNull { it.catalogueId == storeItemCartEvent.storeItem.catalogueId }?.catalogueName
                    ?: ""
            }
            getCartEvents().add(storeItemCartEvent)
            analyticManager.trackEventModel(
                StoreEvent.UpdateItemInCart(
                    storeItemCartEvent.isAddToCart,
                    storeItemCartEvent.storeItem,
                    getStore(),
                    getTriggerEvent(),
                    discountType,
                    catalogueName,
                    isShopWhileFuelling(),
                ),
            )
        }
    }

    /**
     * Shows loading for the whole read and replaces waitingArea even when the result is null.
     */
    fun fetchWaitingArea() {
        viewModelScope.launch {
            loadingState.value = true
            waitingArea = fetchCookingGasWaitingArea()
            loadingState.value = false
        }
    }

    // The first active cooking gas cage of the current station, all areas read as one page; null
    // when there is none or the read fails.
    private suspend fun fetchCookingGasWaitingArea(): WaitingArea? {
        // An empty station id is sent when there is no current station.
        val result = shopInCarRepo.fetchWaitingAreas(stationRepo.currentStation?.id.orEmpty(), page = 1, limit = Int.MAX_VALUE)
        // The area must be both a cooking gas cage and ON, and the first such area in list order
        // wins.
        return if (result is Either.Value) result.value.find { it.isCookingGasCage && it.status == StoreToggleEnum.ON } else null
    }

    fun clearItemQuantities() {
        // Replaces the map with a new empty one rather than clearing the existing map.
        shopInCarRepo.storeItemsByStore = LinkedHashMap()
    }

    fun isOneTapEnabled(): Boolean {
        return shopInCarRepo.oneTapEnabled
    }

    /**
     * The checks run in order against the first active wallet. A card in maintenance cannot pay. A
     * card at a store that is not isMesraStore (true when there is no store) can pay only while
     * the QSR exception flag is off. A shared (isSetelShare) wallet can pay only with circle
     * support on and isSetelOrCard true. Smartpay, cardless Smartpay and gift card wallets cannot
     * pay. Every other case, including having no active wallet, returns true.
     */
    fun canPayWithWallet(): Boolean {
        if (findFirstValidWallet()?.isCard == true && findFirstValidWallet()?.isMaintenance == true) return false
        if (findFirstValidWallet()?.isCard == true && !isMesraStore()) return !featureManager.isEnabled(FeatureFlag.APP_RETAIL_STORE_ORDER_CONCIERGE_CARDTERUS_QSR_EXCEPTION)
        return if (findFirstValidWallet()?.isSetelShare == true) {
            if (isWalletFeatureEnabled()) {
                findFirstValidWallet()?.isSetelOrCard == true
            } else {
                false
            }
        } else if (findFirstValidWallet()?.isCardlessSmartpay == true ||
            findFirstValidWallet()?.isSmartpay == true ||
            findFirstValidWallet()?.isGiftCard == true
        ) {
            false
        } else {
            true
        }
    }

    fun isWalletFeatureEnabled(): Boolean {
        return featureManager.isEnabled(FeatureFlag.APP_RETAIL_STORE_ORDER_CONCIERGE_SUPPORT_CIRCLE)
    }

    /**
     * Only the first list emission is used; setVehicle receives null when no vehicle is marked
     * primary.
     */
    fun loadSelectedVehicle() {
        viewModelScope.launch {
            // Collect the first emission and cancel further listening
            val selectedVehicle = vehicleRepo.getVehicleListFlow()
                .map { vehicles -> vehicles.firstOrNull { it.isPrimaryVehicle == true } }
                .first()
            shopInCarRepo.setVehicle(selectedVehicle)
        }
    }

    /**
     * The cart is locked after the plate is set. A RINGGIT amount stores its amount and a LITRES
     * amount stores its value. A null adjustment leaves the fuel amount unchanged. Payment pending
     * is cleared in every case.
     */
    fun selectVehicle(vehicleNumber: String, adjustedFuelAmount: FuelAmount?) {
        shopInCarRepo.vehiclePlate = vehicleNumber
        setCartLocked(true)

        if (adjustedFuelAmount != null) {
            when (adjustedFuelAmount.type) {
                FuelAmountType.RINGGIT -> fuelRepo.setFuelAmount(adjustedFuelAmount.amount)
                FuelAmountType.LITRES -> fuelRepo.setFuelAmount(adjustedFuelAmount.value)
            }
        }
        setPaymentPending(false)
    }

    // HELPER FUNCTIONS
    fun isMesraStore(): Boolean = getStore()?.isMesra ?: true

    fun isComboOn(): Boolean = isComboEnabled

    /**
     * Changing this affects getCurrentItemPrice and therefore every subtotal and total.
     */
    fun setStoreFlag(oneTap: Boolean) {
        shopInCarRepo.oneTapEnabled = oneTap
    }

    fun getDiscountCalculationFlow(): SharedFlow<DiscountCalculationResultDto> {
        return discountCalculationFlow
    }

    fun getStore(): Store? = shopInCarRepo.currentStore
    fun getCartItems(): List<StoreItem> = shopInCarRepo.cartItems ?: emptyList()
    /**
     * Callers need shopInCarRepo.fuelAmount to be set, because a null value throws here.
     */
    fun getFuelAmount(): FuelAmount = shopInCarRepo.fuelAmount!!
    fun getPlasticBagPreference(): PlasticBagPreference = shopInCarRepo.plasticBagPreference
    fun getFirstStoreItem(): StoreItem? = shopInCarRepo.pendingItem
    private fun getCartEvents(): MutableList<StoreItemCartEvent> = shopInCarRepo.catalogueSections
    private fun getCheckoutStartTime(): Long = shopInCarRepo.lastSyncTime
    /**
     * A stored trigger wins. Without one, SHOP_ONLY is chosen when there is no fuel amount and
     * SHOP_WHILE_FUELLING when there is.
     */
    fun getTriggerEvent(): StoreTriggerEventEnum = shopInCarRepo.triggerEvent ?: if (shopInCarRepo.fuelAmount == null) StoreTriggerEventEnum.SHOP_ONLY else StoreTriggerEventEnum.SHOP_WHILE_FUELLING

    fun hasCookingGasItem(): Boolean {
        val cartItems = getCartItems()
        if (cartItems.isEmpty()) {
            return false
        }
        return cartItems.any { it.isCookingGasItem }
    }

    // UTILITY FUNCTIONS
    fun findFirstValidWallet(): Wallet? {
        // Returns the first wallet with isActive in list order. Balance, wallet info, top-up
        // checks, payment checks and validatePayment all go through this.
        val list = walletsState.value.first
        return list.firstOrNull { it.isActive }
    }

    fun getElapsedSeconds(): Long {
        val currentTime = System.currentTimeMillis()
        val checkoutStartTime = getCheckoutStartTime()
        // The difference is truncated to whole seconds; for example, 90,500 ms gives 90.
        return TimeUnit.MILLISECONDS.toSeconds(currentTime - checkoutStartTime)
    }

    fun getWalletBalance(): BigDecimal {
        return findFirstValidWallet()?.balance ?: BigDecimal.ZERO
    }

    /**
     * Each call builds a new LiveData from the repository flow.
     */
    fun getPaymentMethodLiveData(): LiveData<PaymentMethod?> = walletRepo.observeSelectedPaymentMethod().asLiveData()

    fun getWalletInfo(): WalletInfo {
        return findFirstValidWallet()?.toWalletInfo() ?: WalletInfo()
    }

    /**
     * Suspends until readWallet returns, then resumes with the wallet's balance, or with zero on
     * failure. With zero, any positive subtotal leads to OwnerInsufficientBalance.
     */
    private suspend fun getOwnerWalletBalance(ownerWalletId: String): BigDecimal = suspendCoroutine { continuation ->
        viewModelScope.launch {
            val result = walletRepo.readWallet(ownerWalletId)
            continuation.resume(if (result is Either.Value) result.value.balance else BigDecimal.ZERO)
        }
    }

    /**
     * Returns the repository's storeSyncValid flag.
     */
    fun isAutoSelectedVehicle() = shopInCarRepo.storeSyncValid

    fun setStateRestriction(stateRestriction: StateRestrictionResponse?) {
        this.stateRestriction = stateRestriction
    }

    fun setCartItems(cartItems: List<StoreItem>?) {
        shopInCarRepo.cartItems = cartItems
    }

    fun setPaymentPending(pending: Boolean) {
        shopInCarRepo.paymentPending = pending
    }

    fun setFuelTotal(amount: BigDecimal) {
        shopInCarRepo.cartTotal = amount
    }

    fun setPlasticBagPreference(value: PlasticBagPreference) {
        shopInCarRepo.plasticBagPreference = value
    }

    /**
     * With no active wallet nothing is emitted. A wallet that is not shared goes straight to
     * ParkingSuccess. A shared wallet must pass these checks in order: still present, not blocked,
     * within the circle's monthly limit, owner card usable, and owner balance enough. The first
     * check that fails emits its result and stops.
     */
    fun validatePayment() {
        viewModelScope.launch {
            val selectedWallet = findFirstValidWallet() ?: return@launch
            if (selectedWallet.isSetelShare) {
                loadingState.value = true
                walletRepo.clearCachedData()
                // From here on, the presence, blocked state and owner id come from latestWallet,
                // not from the selectedWallet read before the refresh.
                val latestWallet = walletRepo.getActiveWallet()
                if (latestWallet == null) {
                    payValidationEvents.emit(PayValidationResult.CardRemoved)
                    loadingState.value = false
                    return@launch
                }
                if (latestWallet.isBlocked) {
                    payValidationEvents.emit(PayValidationResult.CardBlocked)
                    loadingState.value = false
                    return@launch
                }

                var circleName = ""

                val circleResult = circlesRepo.getCircle()
                if (circleResult is Either.Value) {
                    val circle: SetelCircle = circleResult.value
                    circleName = circle.ownerName
                    // The member is matched to the signed-in account id.
                    val member = circle.members.first { it.userId == accountRepo.observeAccountState().accountId }
                    val spentAmount = member.accumulation
                    // The limit is the smaller of the flag value and the circle's monthly limit.
                    // For example, with a flag of 1000, a monthly limit of 800 and 750 already
                    // spent, the remaining amount is 50. A subtotal of 62.20 then gives
                    // SetelShareReachedMonthlyLimit.
                    val spendingLimit = BigDecimal(
                        featureManager.getFloat(FeatureFlag.CircleMaxSpendingLimit).toString(),
                    ).min(circle.circlesChargeLimit.monthly)
                    val remainingAmount = spendingLimit - spentAmount
                    if (getSubtotal() > remainingAmount) {
                        loadingState.value = false
                        payValidationEvents.emit(PayValidationResult.SetelShareReachedMonthlyLimit)
                        return@launch
                    }
                    if (circle.paymentMethod.type.isCardTerus() && circle.paymentMethod.cardStatus != CardStatus.ACTIVE) {
                        loadingState.value = false
                        payValidationEvents.emit(PayValidationResult.CannotProcessOwnerCard(circleName))
                        return@launch
                    }
                }
                // A failed circle read goes to handleError, and no validation result is emitted.
                if (circleResult is Either.Failure) {
                    loadingState.value = false
                    handleError(circleResult.error)
                    return@launch
                }

                // The owner balance check is skipped for VISA and MASTER card wallets.
                if (selectedWallet.type != WalletType.VISA_CARD && selectedWallet.type != WalletType.MASTER_CARD) {
                    val ownerBalance = getOwnerWalletBalance(latestWallet.id)
                    // The owner balance is compared with the subtotal, but the analytics event
                    // reports getTotalAmount.
                    if (ownerBalance < getSubtotal()) {
                        loadingState.value = false
                        analyticManager.trackEventModel(
                            CirclesEvent.InsufficientBalance(ownerBalance.toFloat(), getTotalAmount().toFloat()),
                        )
                        payValidationEvents.emit(PayValidationResult.OwnerInsufficientBalance(circleName))
                        return@launch
                    }
                }
                loadingState.value = false
            }
            payValidationEvents.emit(PayValidationResult.ParkingSuccess)
        }
    }

    @Suppress("ktlint:standard:max-line-length")
    fun isDiscountOn() = isDiscountEnabled

    /**
     * True only when the trigger is SHOP_WHILE_FUELLING and the repository's checkout flow is
     * enabled.
     */
    fun isShopWhileFuelling(): Boolean =
        isFuellingTrigger() && shopInCarRepo.isCheckoutFlowEnabled()

    fun isShopTriggerActive(): Boolean = isShopOnly() || isShopWhileFuelling()

    fun startWalletTopup(paymentMethod: PaymentMethod?, amountTopup: BigDecimal) {
        val topupInput = buildTopupInput(paymentMethod, amountTopup)
        // topupAmount is set before the request starts. Success emits card data on topupCardFlow,
        // and any other result emits false on walletUpdateFlow.
        topupAmount = topupInput.amount
        viewModelScope.launch {
            val result = walletRepo.topupViaCreditCard(topupInput)
            if (result is Either.Value) {
                topupCardEvents.emit(result.value.toTopupCardData(topupInput.amount))
            } else {
                walletUpdateEvents.emit(false)
            }
        }
    }
}
