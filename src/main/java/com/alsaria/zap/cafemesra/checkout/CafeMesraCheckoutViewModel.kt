/*
 * Runs a cafe checkout screen. It prices the cart, asks the repository for an order quotation when
 * an offer or staff discount applies, checks the user's purchase restriction and wallet balance,
 * and starts wallet top-ups. Cart items, the store and the chosen offer live in CafeMesraRepo and
 * are read fresh on each access, while cartTotal, restriction and purchaseLimit are held here and
 * feed each other. checkInsufficientBalance relies on cartTotal and purchaseLimit. Those are set
 * by applyQuotation or updateCartTotal and the restriction check they trigger, so pricing has to
 * finish before checkStoreEligibility leads there. Results reach the screen through one-shot
 * shared flows and the displayAmount state flow.
 */
package com.alsaria.zap.cafemesra.checkout

import com.alsaria.zap.utils.formatCurrencyDecimal
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.CafeMesraEvent
import com.alsaria.zap.cafemesra.offer.OfferListItem
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.ewallet.model.PurchaseLimitType
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.launchdarkly.CafeMesraAutoApplyOfferSettings
import com.alsaria.zap.parking.onstreet.parkingdetail.InsufficientBalanceData
import com.alsaria.zap.payments.topup.TopupCardData
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.payments.topup.toSourceMeta
import com.alsaria.zap.payments.topup.toTopupCardData
import com.alsaria.zap.repo.CafeMesraRepo
import com.alsaria.zap.repo.WalletOutageState
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.Quadruple
import app.featureflags.FeatureFlag
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import my.setel.client.model.blacklist.StateRestrictionResponse
import my.setel.client.model.blacklist.UserAccumulationType
import my.setel.client.model.payments.CreateWalletTopupInput
import my.setel.client.model.store_orders.CafeMesraOrderQuotationDto
import my.setel.client.model.stores.Catalogue
import my.setel.client.model.stores.Store
import my.setel.client.model.stores.StoreItem
import payqr.PurchaseLimit
import repository.CustomerLimitationRepository
import repository.MaintenanceRepository
import repository.TransactionsRepository

/**
 * paymentTransactionRepo is only read while hasPendingTopup and paymentMethodsAvailable are
 * initialised, so it stays a plain constructor parameter rather than a field.
 */
class CafeMesraCheckoutViewModel @Inject constructor(
    private val walletRepo: WalletRepository,
    private val blacklistRepo: CustomerLimitationRepository,
    private val cafeMesraRepo: CafeMesraRepo,
    private val maintenanceRepo: MaintenanceRepository,
    private val locationRequester: LocationRequester,
    paymentTransactionRepo: TransactionsRepository,
    private val featureManager: FeatureManager,
    private val analyticManager: AnalyticManager
) : BaseViewModel() {

    /**
     * setOffer sets this flag, and every successful quotation in checkoutTask resets it to false.
     * While it is still true, a failed quotation clears the offer without tracking OfferRemoved or
     * emitting checkoutFailed.
     */
    private var autoApplied: Boolean = false

    /** Whether the offer in use was applied on its own (the auto-apply offer). */
    val isAutoApplied: Boolean
        get() = autoApplied
    /**
     * Only applyQuotation writes this, so it reflects the last quotation that was applied, not one
     * that failed.
     */
    var isStaffDiscount: Boolean = false
        private set
    /**
     * Changed only through setProcessing and not read anywhere here, so the caller decides what it
     * means.
     */
    var isProcessing: Boolean = false
        private set

    /**
     * Combines the non-null wallet list, the payment outage state and the two feature flags into
     * one Quadruple in that order. It starts as an empty list, null and two false flags, and stops
     * collecting five seconds after the last subscriber leaves.
     */
    val walletsState: StateFlow<Quadruple<List<Wallet>, WalletOutageState?, Boolean, Boolean>> =
        combine(
            walletRepo.observeWalletList().filterNotNull(),
            walletRepo.observePaymentState(),
            featureManager.observeBoolean(FeatureFlag.CircleDisplayCircleWalletName),
            featureManager.observeBoolean(FeatureFlag.CafeMesraCardPaymentToggle),
            ::Quadruple,
        ).stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = Quadruple(
                emptyList(),
                null,
                false,
                false
            )
        )

    /**
     * Null until computePurchaseLimit runs or a restriction refresh fails. PurchaseLimit.None
     * means no limit applies.
     */
    private var purchaseLimit: PurchaseLimit? = null
    /**
     * This is the amount checked against the balance and the limits. After updateCartTotal it is
     * the sum of item prices; after applyQuotation it is the quotation's grandTotalAmount.
     */
    private var cartTotal: BigDecimal = BigDecimal.ZERO
    private val _insufficientBalance = MutableSharedFlow<InsufficientBalanceData>()
    val insufficientBalance = _insufficientBalance.asSharedFlow()

    /**
     * Carries chargeLimit, chargeAccumulation, singleTransactionLimit and the limit type, in that
     * order. It is emitted by checkInsufficientBalance when a limit applies.
     */
    private val _purchaseLimitFlow =
        MutableSharedFlow<Quadruple<BigDecimal?, BigDecimal?, BigDecimal?, PurchaseLimitType>>()
    val purchaseLimitFlow = _purchaseLimitFlow.asSharedFlow()
    /**
     * Emitted when the order may go ahead: directly when no offer is set, or after a payment-flow
     * quotation succeeds.
     */
    private val _checkoutSuccess = MutableSharedFlow<Unit>()
    val checkoutSuccess = _checkoutSuccess.asSharedFlow()

    /**
     * Starts as the offline summary of whatever cart the repository holds when the view model is
     * built, formatted without a space after the currency prefix. updateCartTotal and
     * applyQuotation replace it later.
     */
    private val _displayAmount =
        MutableStateFlow<CheckoutSummary>(
            CheckoutSummary.Offline(
                cartItems.fold(BigDecimal.valueOf(0)) { total, item ->
                    total.add(item.getPriceOfQuantity())
                }.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            )
        )
    val displayAmount = _displayAmount.asStateFlow()

    /**
     * Exposes the transaction repository's loading state unchanged, with no mapping.
     */
    val paymentMethodsAvailable: StateFlow<Boolean> =
        paymentTransactionRepo.getLoadingState()

    /** Whether a top-up is still pending, which keeps a new one from starting. */
    val hasPendingTopup: StateFlow<Boolean> = paymentTransactionRepo.getPendingTransaction()
        .map { it != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Asks the repository to fetch the wallet once. checkoutTask and checkInsufficientBalance both
     * suspend until observeWallet yields a non-null wallet.
     */
    init {
        viewModelScope.launch {
            walletRepo.fetchWallet()
        }
    }

    /**
     * Emitted only by restrictionLoadTask, carrying the loaded restriction's
     * isUserBlockedFromTopup result.
     */
    private val _blockedFromTopup = MutableSharedFlow<Boolean>()
    val blockedFromTopup = _blockedFromTopup.asSharedFlow()
    /**
     * Cached restriction. Once it is loaded, checkRestrictions recomputes the limit from it
     * instead of fetching again; refreshRestriction replaces it.
     */
    private var restriction: StateRestrictionResponse? = null
    private val _topupCardData = MutableSharedFlow<TopupCardData>()
    val topupCardData = _topupCardData.asSharedFlow()
    /**
     * Emitted by storeEligibilityTask when the repository reports the store as not available.
     */
    private val _orderPlaced = MutableSharedFlow<Unit>()
    val orderPlaced = _orderPlaced.asSharedFlow()
    /**
     * Emitted only when a quotation fails for an offer that was neither auto-applied nor a staff
     * discount.
     */
    private val _checkoutFailed = MutableSharedFlow<Unit>()
    val checkoutFailed = _checkoutFailed.asSharedFlow()

    val featureEnabled: StateFlow<Boolean> =
        featureManager.observeBoolean(FeatureFlag.CafeMesraOfferDisplay)
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Read from the repository on every access, so it follows the latest catalogue, and is empty
     * when none is loaded.
     */
    private val catalogues: List<Catalogue>
        get() = cafeMesraRepo.storeCatalogue?.catalogues
            ?: emptyList()

    /**
     * Read from the repository on every access, so setCartItems and clearCart take effect here
     * immediately.
     */
    val cartItems: List<StoreItem>
        get() = cafeMesraRepo.storeItems ?: emptyList()

    val store: Store?
        get() = cafeMesraRepo.store
    /**
     * The coroutine of the running startCheckout. A second call while it is active is dropped
     * rather than queued.
     */
    private var processingJob: Job? = null

    /**
     * Only stores the list. cartTotal and displayAmount keep their old values until
     * updateCartTotal runs.
     */
    fun setCartItems(cartItems: List<StoreItem>?) {
        cafeMesraRepo.storeItems = cartItems
    }

    /**
     * The offer is stored in the repository, where buildCreateOrderInput and logCheckoutSummary
     * can read it. Only the auto-apply mark is kept here.
     */
    fun setOffer(offer: OfferListItem.Offer?, isAutoApply: Boolean = false) {
        cafeMesraRepo.offer = offer
        autoApplied = isAutoApply
    }

    fun logCheckoutScreen() {
        val currentStore = store
        analyticManager.trackEventModel(
            CafeMesraEvent.CheckoutPrompt(
                storeId = currentStore?.storeId,
                storeName = currentStore?.name
            )
        )
    }

    /**
     * When a Discount summary is showing, orderValue is the quotation's totalAmount (or cartTotal
     * if that is absent) and the discount comes from the quotation; otherwise they are cartTotal
     * and zero. cartAmount is always cartTotal, which after applyQuotation is already the quoted
     * grand total.
     */
    private fun logCheckoutSummary() {
        val currentStore = store

        var total = cartTotal
        var discountAmount: BigDecimal? = BigDecimal.ZERO
        val displayAmount = this.displayAmount.value
        if (displayAmount is CheckoutSummary.Discount) {
            total = displayAmount.cafeMesraOrderQuotationDto.totalAmount ?: cartTotal
            discountAmount = displayAmount.cafeMesraOrderQuotationDto.discountAmount
        }

        analyticManager.trackEventModel(
            CafeMesraEvent.CheckoutSubmit(
                storeId = currentStore?.storeId,
                storeName = currentStore?.name,
                itemCount = cartItems.size,
                cartAmount = cartTotal,
                orderValue = total,
                discountAmount = discountAmount,
                offerCodes = listOfNotNull(cafeMesraRepo.offer?.code)
            )
        )
    }

    fun logCartItemEvent(storeItem: StoreItem, isAddToCart: Boolean = false) {
        // The category is the first catalogue whose id matches the item's catalogueId. If none
        // matches, catalogueName is sent as null.
        val category = catalogues.firstOrNull { it.catalogueId == storeItem.catalogueId }
        val currentStore = store
        analyticManager.trackEventModel(
            CafeMesraEvent.UpdateCartItem(
                isAddToCart = isAddToCart,
                itemId = storeItem.itemId,
                itemName = storeItem.name,
                storeId = currentStore?.storeId,
                storeName = currentStore?.name,
                catalogueName = category?.catalogueName
            )
        )
    }

    fun setProcessing(processing: Boolean) {
        isProcessing = processing
    }

    /**
     * Reads each flag once with first(), then takes the first case that matches: an offer already
     * chosen, then the auto-apply offer from the settings, then the staff discount. Otherwise the
     * offer is cleared and the cart repriced. For example, with offer display off and staff
     * discount on, a staff-discount quotation is requested whether or not an offer is set.
     */
    fun checkAutoApplyOffer() {
        viewModelScope.launch {
            val offerDisplayFeatureEnabled = featureManager.observeBoolean(
                FeatureFlag.CafeMesraOfferDisplay
            ).first()

            val autoApplyOfferSettings = featureManager.observeValue(
                FeatureFlag.APP_EXPERIENCE_AUTO_APPLY_OFFER,
                null,
                CafeMesraAutoApplyOfferSettings::class.java,
            ).first()

            val staffDiscountFeatureEnabled = featureManager.observeBoolean(
                FeatureFlag.CafeMesraStaffDiscount
            ).first()

            if (offerDisplayFeatureEnabled && !cafeMesraRepo.offer?.code.isNullOrEmpty()
            ) {
                startCheckout()
            } else if (
                offerDisplayFeatureEnabled &&
                autoApplyOfferSettings != null && autoApplyOfferSettings.enable == true
            ) {
                // The default offer carries only the code from the settings. setOffer marks it
                // auto-applied, so a failed quotation for it stays silent.
                val defaultOffer = OfferListItem.Offer(
                    code = autoApplyOfferSettings.offerCode
                )
                setOffer(defaultOffer, isAutoApply = true)
                startCheckout()
            } else if (staffDiscountFeatureEnabled) {
                startCheckout(isStaffDiscount = true)
            } else {
                clearOffer()
            }
        }
    }

    /**
     * Dropped while an earlier checkout job is active or the cart is empty. handleErrors is false,
     * so a failed quotation is handled only by the offer logic in checkoutTask, never by
     * handleError.
     */
    fun startCheckout(isPaymentFlow: Boolean = false, isStaffDiscount: Boolean = false) {
        val activeJob = processingJob
        if (activeJob?.isActive == true) {
            return
        }
        if (cartItems.isEmpty()) {
            return
        }

        processingJob = viewModelScope.launch {
            checkoutTask(
                loading = true,
                handleErrors = false,
                isPaymentFlow,
                isStaffDiscount
            )
        }
    }

    fun refreshRestriction() {
        viewModelScope.launch {
            restrictionLoadTask(loading = true, handleErrors = true)
        }
    }

    fun checkStoreEligibility() {
        viewModelScope.launch {
            storeEligibilityTask(loading = true, handleErrors = true)
        }
    }

    fun clearCart() {
        cafeMesraRepo.clearCart()
    }

    /**
     * grandTotalAmount is asserted non-null here. It becomes cartTotal, so the limit check started
     * at once by checkRestrictions, and any later balance check, use the quoted amount.
     */
    fun applyQuotation(
        orderQuotation: CafeMesraOrderQuotationDto,
        isStaffDiscount: Boolean = false
    ) {
        this.isStaffDiscount = isStaffDiscount
        cartTotal = orderQuotation.grandTotalAmount!!
        viewModelScope.launch {
            _displayAmount.emit(CheckoutSummary.Discount(orderQuotation))
        }
        checkRestrictions()
    }

    /**
     * Removing the offer also reprices the cart from item prices through updateCartTotal, which
     * rechecks restrictions.
     */
    fun clearOffer() {
        cafeMesraRepo.offer = null
        updateCartTotal()
    }

    /**
     * Sums getPriceOfQuantity over the current items. For example, items returning 7.00 and 5.50
     * give 12.50, and an empty cart gives zero.
     */
    fun updateCartTotal() {
        var total: BigDecimal = BigDecimal.valueOf(0)
        cartItems.forEach {
            total = total.add(it.getPriceOfQuantity())
        }
        cartTotal = total

        // The emit runs in a coroutine while checkRestrictions below is called straight away.
        // cartTotal is already assigned, so the limit is computed from the new total either way.
        viewModelScope.launch {
            _displayAmount.emit(
                CheckoutSummary.Offline(
                    cartTotal.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                )
            )
        }

        checkRestrictions()
    }

    /**
     * The first call fetches the restriction without a loader or error handling. Later calls reuse
     * the cached one and only recompute the limit, with the loader shown.
     */
    fun checkRestrictions() {
        val currentRestriction = restriction
        if (currentRestriction == null) {
            viewModelScope.launch {
                restrictionRefreshTask(loading = false, handleErrors = false)
            }
        } else {
            reloadPurchaseLimit()
        }
    }

    private fun reloadPurchaseLimit() {
        viewModelScope.launch {
            setLoading(true)
            computePurchaseLimit()
            setLoading(false)
        }
    }

    /**
     * Picks a limit from the accumulation that exceededMaxTransactionAmount returns for cartTotal.
     * A null restriction, a null accumulation or an unlisted accumulation type all end as
     * PurchaseLimit.None.
     */
    private fun computePurchaseLimit() {
        val currentRestriction = restriction
        val accumulation = currentRestriction?.exceededMaxTransactionAmount(cartTotal)
        val limit = if (currentRestriction != null && accumulation != null) {
            when (accumulation.type) {
                UserAccumulationType.DAILY -> {
                    val maxTransactionAmount =
                        restriction?.accumulation?.maxTransactionAmount
                    // Compares cartTotal against the restriction's own accumulation maximum. With
                    // a maximum of 50.00 and a cartTotal of 60.00, the single-transaction limit is
                    // chosen before the count and charge cases. The non-null assertion requires
                    // that maximum to be present for daily accumulations.
                    if (cartTotal > maxTransactionAmount!!) {
                        PurchaseLimit.SingleTransactionLimit(
                            singleTransactionLimit = accumulation.maxTransactionAmount
                        )
                    } else if (accumulation.isAccumulationCount()) {
                        PurchaseLimit.DailyTransactionCount()
                    } else {
                        PurchaseLimit.DailyCharge(
                            chargeLimit = accumulation.chargeLimit,
                            chargeAccumulation = accumulation.chargeAccumulation
                        )
                    }
                }

                UserAccumulationType.MONTHLY -> {
                    PurchaseLimit.Monthly(
                        chargeLimit = accumulation.chargeLimit,
                        chargeAccumulation = accumulation.chargeAccumulation
                    )
                }

                UserAccumulationType.ANNUALLY -> {
                    PurchaseLimit.Annually(
                        chargeLimit = accumulation.chargeLimit,
                        chargeAccumulation = accumulation.chargeAccumulation
                    )
                }

                else -> {
                    null
                }
            }
        } else {
            null
        }
        purchaseLimit = limit ?: PurchaseLimit.None
    }

    /**
     * Builds the order input from the server name of the first non-null wallet's type, so the task
     * suspends until a wallet is known.
     */
    private suspend fun checkoutTask(
        loading: Boolean,
        handleErrors: Boolean,
        isPaymentFlow: Boolean,
        isStaffDiscount: Boolean
    ) {
        if (loading) {
            setLoading(true)
        }
        val createOrderInput = cafeMesraRepo.buildCreateOrderInput(
            WalletType.getServerName(walletRepo.observeWallet().filterNotNull().first().type)
        )

        val result = cafeMesraRepo.createOrderQuotation(createOrderInput)
        if (result is Either.Value) {
            val orderQuotation = result.value
            // Any successful quotation clears the auto-applied mark, so a later failure for the
            // same offer is reported.
            autoApplied = false
            // In payment-flow mode the quotation is not shown; its success alone lets payment
            // continue.
            if (isPaymentFlow) {
                _checkoutSuccess.emit(Unit)
            } else {
                // A quotation that fails isValidAmount drops the offer and reprices the cart from
                // item prices instead of showing a discount.
                if (orderQuotation.isValidAmount()) {
                    applyQuotation(orderQuotation, isStaffDiscount)
                } else {
                    clearOffer()
                }
            }
        }
        if (result is Either.Failure) {
            // Failures for an auto-applied offer or a staff discount are silent. For any other
            // failure the removal is tracked and checkoutFailed is emitted. In every failure case
            // the offer is then cleared.
            if (!autoApplied && !isStaffDiscount) {
                val voucherRemovedEvent = CafeMesraEvent.OfferRemoved(
                    removalType = "automatic"
                )
                analyticManager.trackEventModel(voucherRemovedEvent)

                _checkoutFailed.emit(Unit)
            }
            clearOffer()
        }
        if (handleErrors && result is Either.Failure) {
            handleError(result.error)
        }
        if (loading) {
            setLoading(false)
        }
    }

    /**
     * Unlike restrictionRefreshTask, it does not recompute purchaseLimit. It only caches the
     * restriction and reports whether top-ups are blocked.
     */
    private suspend fun restrictionLoadTask(loading: Boolean, handleErrors: Boolean) {
        if (loading) {
            setLoading(true)
        }
        val result = blacklistRepo.readCurrentUserRestriction()
        if (result is Either.Value) {
            restriction = result.value
            _blockedFromTopup.emit(result.value.isUserBlockedFromTopup())
        }
        if (handleErrors && result is Either.Failure) {
            handleError(result.error)
        }
        if (loading) {
            setLoading(false)
        }
    }

    // Without a readable restriction the checkout is treated as having no purchase limit
    private suspend fun restrictionRefreshTask(loading: Boolean, handleErrors: Boolean) {
        if (loading) {
            setLoading(true)
        }
        val result = blacklistRepo.readCurrentUserRestriction()
        if (result is Either.Value) {
            restriction = result.value
            // The limit is computed from the restriction just loaded and the current cartTotal.
            computePurchaseLimit()
        }
        if (result is Either.Failure) {
            purchaseLimit = PurchaseLimit.None
        }
        if (handleErrors && result is Either.Failure) {
            handleError(result.error)
        }
        if (loading) {
            setLoading(false)
        }
    }

    /**
     * Only an available store continues to the balance check; an unavailable one emits
     * orderPlaced. Failures reach handleError and produce no emission.
     */
    private suspend fun storeEligibilityTask(loading: Boolean, handleErrors: Boolean) {
        if (loading) {
            setLoading(true)
        }
        val result = cafeMesraRepo.isStoreAvailable(storeId = store?.storeId ?: "")
        if (result is Either.Value) {
            if (result.value) {
                checkInsufficientBalance()
            } else {
                _orderPlaced.emit(Unit)
            }
        }
        if (handleErrors && result is Either.Failure) {
            handleError(result.error)
        }
        if (loading) {
            setLoading(false)
        }
    }

    /**
     * The summary is logged synchronously, before the coroutine starts, using the cartTotal and
     * displayAmount current at the call. A wallet with no balance counts as zero.
     */
    fun checkInsufficientBalance() {
        logCheckoutSummary()

        viewModelScope.launch {
            val wallet = walletRepo.observeWallet().filterNotNull().first()
            val walletBalance: BigDecimal = wallet.balance ?: BigDecimal.ZERO
            val isInsufficientBalance = cartTotal > walletBalance

            val currentPurchaseLimit = purchaseLimit
            // Any value other than PurchaseLimit.None, null included, takes this branch and skips
            // the balance check entirely, so a limit takes precedence over insufficient balance.
            if (currentPurchaseLimit != PurchaseLimit.None) {
                val limitType = when (currentPurchaseLimit) {
                    is PurchaseLimit.DailyCharge -> {
                        PurchaseLimitType.DAILY_CHARGE
                    }

                    is PurchaseLimit.Monthly -> {
                        PurchaseLimitType.MONTHLY
                    }

                    is PurchaseLimit.Annually -> {
                        PurchaseLimitType.ANNUALLY
                    }

                    is PurchaseLimit.SingleTransactionLimit -> {
                        PurchaseLimitType.SINGLE_TRANSACTION_LIMIT
                    }

                    else -> {
                        PurchaseLimitType.DAILY_TRANSACTION_COUNT
                    }
                }

                // The three amounts are read from the limit as they stand and sent along with the
                // type for the screen to explain the limit.
                _purchaseLimitFlow.emit(
                    Quadruple(
                        currentPurchaseLimit?.chargeLimit,
                        currentPurchaseLimit?.chargeAccumulation,
                        currentPurchaseLimit?.singleTransactionLimit,
                        limitType
                    )
                )
            } else {
                // Insufficient balance and using setel wallet
                if (wallet.isSetel && isInsufficientBalance) {
                    // For example, a cartTotal of 12.50 against a balance of 10.00 on a wallet
                    // with isSetel true emits the full 12.50 as inputAmount, not the 2.50 gap.
                    val balanceDue = cartTotal
                    val paymentMethod = walletRepo.observeSelectedPaymentMethod().first()
                    _insufficientBalance.emit(
                        InsufficientBalanceData(
                            inputAmount = balanceDue,
                            wallet = wallet,
                            paymentMethod = paymentMethod,
                            isCardMaintenance = maintenanceRepo.observeState().value.isStations
                        )
                    )
                } else if (cafeMesraRepo.offer != null) {
                    // With an offer set, the cart is quoted again in payment-flow mode.
                    // checkoutSuccess then comes from checkoutTask only if that quotation
                    // succeeds, and the call is dropped while another checkout job is active.
                    startCheckout(isPaymentFlow = true)
                } else {
                    _checkoutSuccess.emit(Unit)
                }
            }
        }
    }

    /**
     * Uses the last known location value without waiting for a fresh one. A null payment method
     * sends a null id in the input.
     */
    fun topupWallet(paymentMethod: PaymentMethod?, amountTopup: BigDecimal) {
        val currentLocation = locationRequester.userLocationFlow.value
        val input = CreateWalletTopupInput(
            paymentMethod?.id,
            amountTopup,
            currentLocation.latitudeText,
            currentLocation.longitudeText,
            TopupSource.CAFE_MESRA.toSourceMeta()
        )

        viewModelScope.launch {
            topupTask(
                loading = false,
                handleErrors = true,
                input
            )
        }
    }

    /**
     * A successful response is turned into card data together with the requested amount and
     * emitted for the screen to continue the top-up. Failures go to handleError, since topupWallet
     * passes handleErrors as true.
     */
    private suspend fun topupTask(loading: Boolean, handleErrors: Boolean, input: CreateWalletTopupInput) {
        if (loading) {
            setLoading(true)
        }
        val result = walletRepo.topupViaCreditCard(input)
        if (result is Either.Value) {
            val response = result.value
            val topupCardData = response.toTopupCardData(input.amount)
            _topupCardData.emit(topupCardData)
        }
        if (handleErrors && result is Either.Failure) {
            handleError(result.error)
        }
        if (loading) {
            setLoading(false)
        }
    }
}
