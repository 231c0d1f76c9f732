/*
 * Backs a payment history screen by turning the selected date range, filter, history source,
 * maintenance state and a feature flag into a paged transaction stream, and by turning a tapped
 * transaction into a single ReceiptDestination event. Date, filter and source live in
 * MutableStateFlows that the public setters replace, and each new combination restarts the paging
 * query through flatMapLatest. Opening a transaction runs openTransaction, then
 * routePaymentTransaction, then one send handler. That handler either emits an id-only receipt
 * event or loads the order from a repository inside launchWithLoading before emitting a detailed
 * destination. Events travel on MutableSharedFlows with no replay, so an event emitted while
 * nothing collects is lost.
 */
package com.alsaria.zap.payments.history

import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.payments.history.filter.TransactionFilter
import com.alsaria.zap.payments.history.selectdate.ItemDate
import com.alsaria.zap.payments.history.sendemail.SendOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.model.PaymentTransaction
import my.setel.client.model.payments.EmailStatementDto
import app.receipt.toTransactionReceipt
import repository.MaintenanceState
import com.alsaria.zap.analytics.events.PaymentEvent
import com.alsaria.zap.model.toReceiptPresentationModel
import my.setel.client.model.payments.IndexTransactionsDto
import my.setel.client.model.payments.TransactionDto
import payqr.toPresentationModel
import com.alsaria.zap.cstore.receipt.StoreReceiptDto
import com.alsaria.zap.shopincar.receipt.ShopInCarReceiptDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import my.setel.client.model.payments.CheckoutMerchantDetailDto
import my.setel.client.model.payments.CheckoutOrderItemDto
import my.setel.client.model.payments.CheckoutReceiptOrderResponse
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.payments.history.sendemail.SendEmailInput
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.CafeMesraRepo
import com.alsaria.zap.repo.ParkingRepo
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.repo.StreetParkingRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.Quintuple
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.utils.endOfDay
import com.alsaria.zap.utils.startOfDay
import app.featureflags.FeatureFlag
import app.remote.api.AutoAssistanceRepository
import app.remote.api.CirclesRepository
import app.remote.api.FuelPurchaseRepository
import repository.EvChargingSessionStore
import repository.MaintenanceRepository
import repository.StoreOrderRepo
import repository.TollSessionRepository
import repository.TransactionsRepository
import java.math.BigDecimal
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch




/**
 * ViewModel for the Payment History Screen.
 *
 * Handles loading, filtering, and emailing of transaction history for both setel and circles members
 *
 */
class PaymentHistoryViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val fuelRepo: FuelPurchaseRepository,
    internal val walletRepo: WalletRepository,
    private val stationRepo: StationRepo,
    private val circlesRepo: CirclesRepository,
    private val parkingRepo: ParkingRepo,
    private val streetParkingRepo: StreetParkingRepo,
    internal val paymentTransactionRepo: TransactionsRepository,
    internal val evChargingRepo: EvChargingSessionStore,
    private val autoAssistanceRepo: AutoAssistanceRepository,
    internal val analyticManager: AnalyticManager,
    internal val cafeMesraRepo: CafeMesraRepo,
    private val featureManager: FeatureManager,
    maintenanceRepo: MaintenanceRepository,
    private val storeOrderRepo: StoreOrderRepo,
    private val shopInCarRepo: ShopInCarRepo,
    private val tollRepo: TollSessionRepository,
) : BaseViewModel() {
    // Bundles the latest query inputs into one value whenever any of them changes
    private fun combineQueryInputs(
        maintenanceStates: Flow<MaintenanceState>,
        itemDates: Flow<ItemDate>,
        filters: Flow<TransactionFilter>,
        sources: Flow<HistorySource>,
        refreshes: Flow<Boolean>,
    ): Flow<Quintuple<MaintenanceState, ItemDate, TransactionFilter, HistorySource, Boolean>> =
        combine(maintenanceStates, itemDates, filters, sources, refreshes, ::Quintuple)

    // Offers the 180-day statement only when no filter is set and that range is selected
    private fun resolveSendOptions(
        date: ItemDate,
        filter: TransactionFilter,
    ) = if (filter is TransactionFilter.None && date.dateType == ItemDate.DateType.LAST_180_DAYS) {
        // Chosen only when both conditions hold, for example filter None with the default
        // LAST_180_DAYS date. sendStatementEmail then builds a fixed range ending today and
        // ignores itemDateState.
        SendOptions.LAST_180_DAYS
    } else {
        // Any other case lands here, for example a custom range with filter None, or LAST_180_DAYS
        // with any filter set. The email then uses the current date range plus the filter's type
        // and share flag.
        SendOptions.CURRENT_SEARCH
    }

    /**
     * Fetches one transaction by id and maps it to a top-up style destination; a Failure emits
     * nothing. Loading and errors go through the passed BaseViewModel. Every caller in this class
     * passes showLoading false and showError true, and wraps the call in
     * launchWithLoading(showLoading = true, handleError = true).
     */
    private suspend fun fetchTransactionDetail(
        baseViewModel: BaseViewModel,
        showLoading: Boolean,
        showError: Boolean,
        transactionId: String,
    ) {
        if (showLoading) baseViewModel.setLoading(true)
        val transaction = paymentTransactionRepo.fetchTransaction(transactionId = transactionId)
        if (transaction is Either.Value) {
            transactionEvents.emit(
                when {
                    // The when branches are tried top to bottom, so if a transaction satisfied
                    // both a rewards check and isTopup, the earlier rewards branch would pick the
                    // destination.
                    transaction.value.isRewardsTopup() ->
                        ReceiptDestination.CashBack(transactionId = transaction.value.id)
                    transaction.value.isRewardsWithExpiry() ->
                        ReceiptDestination.ExpiryTopup(transactionId = transaction.value.id)
                    // This is the only branch that passes the whole transaction; the others pass
                    // just its id.
                    transaction.value.isTopup() ->
                        ReceiptDestination.NewTopup(paymentTransaction = transaction.value)
                    transaction.value.isEbeliaAdjustment() ->
                        ReceiptDestination.EBeliaCredit(transactionId = transaction.value.id)
                    transaction.value.isMadaniAdjustment() ->
                        ReceiptDestination.EMadaniCredit(transactionId = transaction.value.id)
                    else ->
                        ReceiptDestination.Topup(transactionId = transaction.value.id)
                },
            )
        }
        // Error reporting is gated by showError and goes to the passed view model rather than to
        // this one.
        if (showError && transaction is Either.Failure) {
            baseViewModel.handleError(transaction.error)
        }
        if (showLoading) baseViewModel.setLoading(false)
    }

    /**
     * If toTransactionReceipt returns null, no event is emitted and the caller gets no signal.
     */
    private suspend fun emitReceiptEvent(transaction: PaymentTransaction) {
        transaction.toTransactionReceipt()?.let { receipt ->
            transactionEvents.emit(ReceiptDestination.SetelReceiptData(receipt))
        }
    }

    /**
     * Removes a circle member, then re-reads the circle and publishes it on circleSelections. A
     * failed removal emits a navigation event and, when showError is true, reports the error. A
     * failed re-read after a successful removal emits nothing.
     */
    private suspend fun removeCircleMember(
        baseViewModel: BaseViewModel,
        showLoading: Boolean,
        showError: Boolean,
        memberId: String,
    ) {
        if (showLoading) baseViewModel.setLoading(true)
        val result = circlesRepo.removeMember(memberId = memberId)
        if (result is Either.Value) {
            // The circle is fetched again instead of being edited locally, so the emitted value is
            // whatever the repository returns after the removal.
            val circle = circlesRepo.getCircle()
            if (circle is Either.Value) {
                circleSelections.emit(circle.value)
            }
        }
        if (result is Either.Failure) {
            navigationEvents.emit(Unit)
        }
        if (showError && result is Either.Failure) {
            baseViewModel.handleError(result.error)
        }
        if (showLoading) baseViewModel.setLoading(false)
    }

    /**
     * Sends the statement request. On success it emits refreshRequests before navigationEvents, so
     * a collector of both sees the refresh first. A Failure emits neither event.
     */
    private suspend fun sendEmailStatement(
        baseViewModel: BaseViewModel,
        showLoading: Boolean,
        showError: Boolean,
        emailStatementDto: EmailStatementDto,
    ) {
        if (showLoading) baseViewModel.setLoading(true)
        when (val result = paymentTransactionRepo.sendEmail(emailStatementDto)) {
            is Either.Value -> {
                refreshRequests.emit(Unit)
                navigationEvents.emit(Unit)
            }
            is Either.Failure -> if (showError) baseViewModel.handleError(result.error)
        }
        if (showLoading) baseViewModel.setLoading(false)
    }

    /**
     * Reads pay-with-scan history by payment id and optional type, then emits an EWallet
     * destination carrying isSubsidyFuelling. It uses this view model's own setLoading and
     * handleError. Callers pass a null, REFUND or TRANSFER type.
     */
    private suspend fun loadPayWithScanQr(
        showLoading: Boolean,
        showError: Boolean,
        paymentId: String,
        type: TransactionDto.TypeEnum?,
        isSubsidyFuelling: Boolean,
    ) {
        if (showLoading) setLoading(true)
        // Arguments are positional, so swapping paymentId and type here would change the
        // repository query.
        val result = walletRepo.readPayWithScanQRHistory(
            paymentId,
            type,
        )
        if (result is Either.Value) transactionEvents.emit(
            value = ReceiptDestination.EWallet(
                result.value.toPresentationModel(),
                isSubsidyFuelling,
            ),
        )
        if (showError && result is Either.Failure) handleError(result.error)
        if (showLoading) setLoading(false)
    }

    /**
     * Refreshes the order and builds its receipt model from the transaction's wallet balance and
     * descriptor. On success it records a dunning analytics event, and only then emits a Fuel
     * destination.
     */
    private suspend fun loadOrderReceipt(
        showLoading: Boolean,
        showError: Boolean,
        orderId: String,
        transaction: PaymentTransaction,
    ) {
        if (showLoading) setLoading(true)
        val result = fuelRepo.refreshOrder(orderId)
        if (result is Either.Value) {
            val uiModel = result.value.toReceiptPresentationModel(
                transaction.walletBalance,
                transaction.descriptor,
            )
            // Comparing with true treats a null isDunningInProgress as false, so no analytics
            // event is sent.
            if (transaction.isDunningInProgress == true) {
                analyticManager.trackEventModel(PaymentEvent.ReceiptDunningAction(PaymentEvent.DunningSource.PAYMENT_HISTORY))
            }
            // A null isDunningTransaction becomes false through the elvis operator.
            transactionEvents.emit(
                ReceiptDestination.Fuel(
                    uiModel,
                    transaction.isDunningTransaction ?: false,
                ),
            )
        }
        if (showError && result is Either.Failure) {
            handleError(result.error)
        }
        if (showLoading) setLoading(false)
    }

    /**
     * One of two loadCheckoutReceipt overloads. This three-argument form (Boolean, Boolean,
     * String) reads the checkout order and emits Insurance. The call loadCheckoutReceipt(false,
     * true, id) in sendCheckoutOrderReceipt resolves here, not to the BaseViewModel overload.
     */
    private suspend fun loadCheckoutReceipt(
        showLoading: Boolean,
        showError: Boolean,
        orderId: String,
    ) {
        if (showLoading) setLoading(true)
        val result = walletRepo.readCheckoutOrder(orderId)
        if (result is Either.Value) transactionEvents.emit(
            value = ReceiptDestination.Insurance(
                result.value,
                orderId,
            ),
        )
        if (showError && result is Either.Failure) handleError(result.error)
        if (showLoading) setLoading(false)
    }

    /**
     * Reads the OPT order by id, then emits it with orderId and referenceType.
     * sendIndexedOrderReceipt passes partnerOrderId as id and subRecipientId as orderId.
     */
    private suspend fun loadOptReceipt(
        showLoading: Boolean,
        showError: Boolean,
        id: String,
        orderId: String,
        referenceType: IndexTransactionsDto.ReferenceType?,
    ) {
        if (showLoading) setLoading(true)
        val result = walletRepo.readOPTOrder(id)
        if (result is Either.Value) transactionEvents.emit(
            value = ReceiptDestination.OPTOrder(
                result.value,
                orderId,
                referenceType,
            ),
        )
        if (showError && result is Either.Failure) handleError(result.error)
        if (showLoading) setLoading(false)
    }

    /**
     * Looks up the parking session by id, which the caller fills with the transaction id. The
     * caller's short code travels along as orderId.
     */
    private suspend fun loadParkingSession(
        showLoading: Boolean,
        showError: Boolean,
        id: String,
        orderId: String,
    ) {
        if (showLoading) setLoading(true)
        val result = parkingRepo.fetchUserSessionById(id)
        if (result is Either.Value) transactionEvents.emit(
            value = ReceiptDestination.OffStreetParking(
                result.value,
                orderId,
            ),
        )
        if (showError && result is Either.Failure) handleError(result.error)
        if (showLoading) setLoading(false)
    }

    /**
     * Fetches the street parking receipt by orderId, which the caller fills with subRecipientId,
     * and emits it with that same id.
     */
    private suspend fun loadStreetParkingReceipt(
        showLoading: Boolean,
        showError: Boolean,
        orderId: String,
    ) {
        if (showLoading) setLoading(true)
        val result = streetParkingRepo.fetchReceipt(orderId)
        if (result is Either.Value) transactionEvents.emit(
            value = ReceiptDestination.OnStreetParking(
                result.value,
                orderId,
            ),
        )
        if (showError && result is Either.Failure) handleError(result.error)
        if (showLoading) setLoading(false)
    }

    /**
     * The Boolean parameter handleError only gates the report; the report itself is sent to
     * baseViewModel.handleError explicitly. sendPosReceipt passes subRecipientId as both ids.
     * sendPosOrderReceipt passes partnerOrderId as orderId and subRecipientId as referenceId.
     */
    private suspend fun loadPosReceipt(
        showLoading: Boolean,
        baseViewModel: BaseViewModel,
        handleError: Boolean,
        orderId: String,
        referenceId: String,
    ) {
        if (showLoading) baseViewModel.setLoading(true)

        when (val currentData = walletRepo.readPOSOrder(orderId)) {
            is Either.Value -> {
                transactionEvents.emit(
                    ReceiptDestination.PosOrder(
                        currentData.value,
                        referenceId,
                    ),
                )
            }
            is Either.Failure -> if (handleError) baseViewModel.handleError(currentData.error)
        }

        if (showLoading) baseViewModel.setLoading(false)
    }

    /**
     * Loads order details by orderId, which sendGenericReceipt fills with the transaction id. It
     * looks up the order's station, then wraps order, station and descriptor in
     * ShopInCarReceiptDto.
     */
    private suspend fun loadShopInCarReceipt(
        showLoading: Boolean,
        baseViewModel: BaseViewModel,
        handleError: Boolean,
        orderId: String,
        transaction: PaymentTransaction,
    ) {
        if (showLoading) baseViewModel.setLoading(true)

        when (val currentData = shopInCarRepo.fetchOrderDetails(orderId)) {
            is Either.Value -> {
                // A null stationId skips the lookup, and null is passed into the DTO as the
                // station.
                val station = currentData.value.stationId?.let { stationRepo.getStation(it) }
                val result = ShopInCarReceiptDto(currentData.value, station, transaction.descriptor)
                transactionEvents.emit(
                    ReceiptDestination.ShopInCar(result),
                )
            }
            is Either.Failure -> if (handleError) baseViewModel.handleError(currentData.error)
        }

        if (showLoading) baseViewModel.setLoading(false)
    }


    /**
     * Builds a checkout receipt locally from transaction fields with no network call. It uses one
     * item priced at the transaction amount and three zero BigDecimal values, and emits
     * SmartpayAutoTopupOrder with that same item and transaction.
     */
    private suspend fun buildShopInCarCheckout(
        transaction: PaymentTransaction,
        referenceId: String,
    ) {
        // A null merchantName becomes an empty item name, while CheckoutMerchantDetailDto below
        // receives the raw, possibly null, value.
        val item =
            CheckoutOrderItemDto(
                transaction.merchantName.orEmpty(),
                null,
                totalDiscountedPrice = transaction.amount.toBigDecimal(),
            )

        // Arguments are positional, so each value lands in whichever field the constructor's
        // parameter order gives it; reordering these lines changes the receipt.
        val result =
            CheckoutReceiptOrderResponse(
                transaction.referenceId.orEmpty(),
                transaction.createdAt,
                transaction.amount.toBigDecimal(),
                null,
                transaction.userId.orEmpty(),
                transaction.referenceType?.value.orEmpty(),
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                listOf(item),
                CheckoutMerchantDetailDto(
                    transaction.merchantName,
                    null,
                ),
                transaction.subMerchantName,
                transaction.isSmartpayTopup(),
            )
        transactionEvents.emit(
            ReceiptDestination.SmartpayAutoTopupOrder(
                result,
                referenceId,
                item,
                transaction,
            ),
        )
    }


    /**
     * Overload distinguished by the BaseViewModel second parameter. It reads the same checkout
     * order as the three-argument version but emits SmartpayTopupOrder instead of Insurance.
     */
    private suspend fun loadCheckoutReceipt(
        showLoading: Boolean,
        baseViewModel: BaseViewModel,
        handleError: Boolean,
        orderId: String,
    ) {
        if (showLoading) baseViewModel.setLoading(true)

        when (val finalData = walletRepo.readCheckoutOrder(orderId)) {
            is Either.Value -> {
                transactionEvents.emit(
                    ReceiptDestination.SmartpayTopupOrder(
                        finalData.value,
                        orderId,
                    ),
                )
            }
            is Either.Failure -> if (handleError) baseViewModel.handleError(finalData.error)
        }

        if (showLoading) baseViewModel.setLoading(false)
    }

    /**
     * Reads the store order, resolves its station from retailerId, and emits a Store destination
     * built from wallet balance, order, station and descriptor. A Failure is reported only when
     * handleError is true.
     */
    private suspend fun loadCStoreReceipt(
        showLoading: Boolean,
        baseViewModel: BaseViewModel,
        handleError: Boolean,
        orderId: String,
        transaction: PaymentTransaction,
    ) {
        if (showLoading) baseViewModel.setLoading(true)
        when (
            val finalData = storeOrderRepo.readStoreOrder(orderId)
        ) {
            is Either.Value -> {
                // A null retailerId becomes an empty string and is still passed to getStation. The
                // value named stationId holds that lookup's result. withContext returns to the
                // caller's dispatcher before the emit below.
                val stationId = withContext(Dispatchers.IO) { stationRepo.getStation(finalData.value.retailerId.orEmpty()) }
                val result = StoreReceiptDto(transaction.walletBalance, finalData.value, stationId, transaction.descriptor)
                transactionEvents.emit(
                    ReceiptDestination.Store(result),
                )
            }
            is Either.Failure -> if (handleError) baseViewModel.handleError(finalData.error)
        }
        if (showLoading) baseViewModel.setLoading(false)
    }

    // region State Flows
    private val itemDateState = MutableStateFlow(
        ItemDate(
            ItemDate.DateType.LAST_180_DAYS
        )
    )
    /**
     * Starts at LAST_180_DAYS, so with the default None filter resolveSendOptions offers
     * LAST_180_DAYS until the user changes either value.
     */
    val itemDateFlow: StateFlow<ItemDate> = itemDateState.asStateFlow()

    /**
     * Replaced only through setTransactionFilter. sendStatementEmail reads its type and
     * setelShareFilter at call time.
     */
    private val transactionFilterState = MutableStateFlow<TransactionFilter>(TransactionFilter.None)
    val transactionFilterFlow: StateFlow<TransactionFilter> = transactionFilterState.asStateFlow()

    /**
     * Receipt navigation events. With the default setup (no replay, no buffer), an emit with no
     * collector is dropped, and with collectors it suspends until each has taken the value.
     */
    private val transactionEvents = MutableSharedFlow<ReceiptDestination>()
    val transactionEventsFlow = transactionEvents.asSharedFlow()

    /**
     * Emitted once after each successful statement email request.
     */
    private val refreshRequests = MutableSharedFlow<Unit>()
    val refreshRequestsFlow = refreshRequests.asSharedFlow()

    /**
     * PaymentHistory by default; a Circles value with a member id switches pagedTransactions to
     * the per-member query.
     */
    private val sourceState = MutableStateFlow<HistorySource>(HistorySource.PaymentHistory)
    private val sourceFlow: StateFlow<HistorySource> = sourceState.asStateFlow()

    /**
     * Carries no data. It fires after a successful statement email and after a failed member
     * removal.
     */
    private val navigationEvents = MutableSharedFlow<Unit>()
    val navigationEventsFlow = navigationEvents.asSharedFlow()

    /**
     * Receives circles fetched by loadMemberTransactions and after a successful member removal.
     */
    private val circleSelections = MutableSharedFlow<SetelCircle>()
    val circleSelectionsFlow = circleSelections.asSharedFlow()

    // endregion

    // region Derived State
    val isLoggedIn = accountRepo.badgeFlow.map { it?.userAttributes != null }

    /**
     * The option offered follows the selected date range and the active filter.
     */
    val sendEmailOptions = itemDateFlow.combine(transactionFilterFlow) { date, filter ->
        resolveSendOptions(date, filter)
    }

    /**
     * Any change among the five inputs yields a new tuple, and distinctUntilChanged drops one
     * equal to the last. flatMapLatest cancels the running paging flow and starts a new one, so
     * changing the filter mid-load discards the old query. WhileSubscribed(5000) keeps the
     * upstream alive for five seconds after the last collector leaves, and collectors start from
     * empty data.
     */
    val pagedTransactions: StateFlow<PagingData<PaymentTransaction>> = combine(
        maintenanceRepo.observeState(),
        itemDateFlow,
        transactionFilterFlow,
        sourceFlow,
        featureManager.observeBoolean(FeatureFlag.APP_ANDROID_RECEIPT_COMPOSE),
        ::Quintuple,
    )
        .distinctUntilChanged()
        .flatMapLatest { (maintenanceState, itemDate, transactionFilter, source, isReceiptComposeEnabled) ->
            if (maintenanceState.isPayments) {
                // While maintenance covers payments, the repository is not queried and the list is
                // empty.
                flowOf(PagingData.empty())
            } else {
                // Every enum entry except UNKNOWN is requested, so a new entry is included
                // automatically.
                val types = TransactionDto.TypeEnum.entries.filter { it != TransactionDto.TypeEnum.UNKNOWN }
                // Any source other than Circles gives null here, so PaymentHistory falls through
                // to the date-and-filter query.
                val memberId = (source as? HistorySource.Circles)?.memberId
                if (memberId != null) {
                    // The member query takes no date, filter or flag. Changing those while Circles
                    // is selected still restarts the flow, but with the same arguments.
                    paymentTransactionRepo.getTransactionPagesForMember(types, memberId)
                } else {
                    // resolveDate and getCustomDate are evaluated once per input change, so their
                    // results hold until the next change.
                    paymentTransactionRepo.getTransactionPages(
                        types,
                        itemDate.resolveDate(),
                        itemDate.getCustomDate(),
                        transactionFilter,
                        isReceiptComposeEnabled,
                    )
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), PagingData.empty())

    /**
     * Eagerly starts collecting when the view model is built and keeps collecting for the life of
     * viewModelScope, starting from an empty list.
     */
    val transactionList = paymentTransactionRepo
        .observeTransactionItems()
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = emptyList())
    // endregion

    // region Helper Methods

    private fun isReceiptFlowEnabled(): Boolean {
        // Reads the flag's current value at each call rather than observing it. When true, most
        // handlers emit an id-only receipt event instead of loading the order here.
        return featureManager.getBoolean(FeatureFlag.APP_REWARDS_DELAY_TRANSACTION)
    }
    // endregion

    // region Receipt Handlers
    private fun sendAutoAssistanceReceipt(paymentTransaction: PaymentTransaction) {
        // Returns without emitting if either id is missing. Note the crossing: subRecipientId
        // becomes the receipt's orderId, and partnerOrderId becomes its partnerOrderId.
        val orderId = paymentTransaction.partnerOrderId ?: return
        val subRecipientId = paymentTransaction.subRecipientId ?: return

        viewModelScope.launch  {
            transactionEvents.emit(
                ReceiptDestination.SetelReceiptData(
                    SetelReceipt.AutoAssistance(
                        orderId = subRecipientId,
                        partnerOrderId = orderId,
                    )
                )
            )
        }
    }

    /**
     * Chooses the refund receipt only when REFUND is passed; the default null gives the plain
     * bills receipt. No repository is called here.
     */
    private fun sendBillsReloadReceipt(
        paymentTransaction: PaymentTransaction,
        refundTransactionType: TransactionDto.TypeEnum? = null,
    ) {
        val billsReloadsOrderId = paymentTransaction.subRecipientId ?: return

        viewModelScope.launch {
            // Only the REFUND branch of routePaymentTransaction passes REFUND; the CAPTURE and
            // PURCHASE branches use the default.
            val receipt = if (refundTransactionType == TransactionDto.TypeEnum.REFUND) {
                SetelReceipt.BillsReloadsRefund(
                    orderId = billsReloadsOrderId,
                )
            } else {
                SetelReceipt.BillsReloads(
                    orderId = billsReloadsOrderId,
                )
            }
            transactionEvents.emit(ReceiptDestination.SetelReceiptData(receipt))
        }
    }

    /**
     * Wraps launchWithLoading in viewModelScope.launch, unlike sendWalletReceipt, which calls it
     * directly. Both end in fetchTransactionDetail with the transaction id.
     */
    private fun sendCardPaymentReceipt(paymentTransaction: PaymentTransaction) {
        val transactionId = paymentTransaction.id ?: return

        viewModelScope.launch {
            launchWithLoading(showLoading = true, handleError = true) {
                fetchTransactionDetail(this@PaymentHistoryViewModel, false, true, transactionId)
            }
        }
    }

    /**
     * Needs both the transaction id and subRecipientId, even though only the flag-on path uses the
     * transaction id. With the flag off, the three-argument loadCheckoutReceipt emits Insurance.
     */
    private fun sendCheckoutOrderReceipt(paymentTransaction: PaymentTransaction) {
        val transactionId = paymentTransaction.id ?: return
        val partnerOrderId = paymentTransaction.subRecipientId ?: return

        if (isReceiptFlowEnabled()) {
            viewModelScope.launch {
                transactionEvents.emit(
                    ReceiptDestination.SetelReceiptData(
                        SetelReceipt.CheckoutOrder(
                            orderId = transactionId,
                            referenceId = partnerOrderId,
                        )
                    )
                )
            }
        } else {
            launchWithLoading(showLoading = true, handleError = true) {
                loadCheckoutReceipt(false, true, partnerOrderId)
            }
        }
    }

    /**
     * Reads a session from evChargingRepo keyed by the transaction id. A Failure always goes to
     * handleError, because there is no showError gate. isRefundTransaction is true only when
     * REFUND is passed, and a null isDunningTransaction counts as false.
     */
    private fun sendTypedReceipt(
        paymentTransaction: PaymentTransaction,
        type: TransactionDto.TypeEnum? = null,
    ) {
        val sessionId = paymentTransaction.id ?: return
        launchWithLoading(showLoading = true, handleError = true) {
            when (val result = evChargingRepo.readSession(sessionId)) {
                is Either.Value -> transactionEvents.emit(ReceiptDestination.EVCharging(
                    result.value,
                    sessionId,
                    paymentTransaction.isDunningTransaction == true,
                    isRefundTransaction = type == TransactionDto.TypeEnum.REFUND,
                    transactionId = paymentTransaction.id,
                ))
                is Either.Failure -> handleError(result.error)
            }
        }
    }

    /**
     * Uses subRecipientId as the payment id. It defaults to no subsidy and a null type, which
     * openTransaction's external-integrator path and most routing branches rely on.
     */
    private fun sendFuelReceipt(
        paymentTransaction: PaymentTransaction,
        isSubsidyFuelling: Boolean = false,
        type: TransactionDto.TypeEnum? = null,
    ) {
        val subRecipientId = paymentTransaction.subRecipientId ?: return

        launchWithLoading(showLoading = true, handleError = true) {
            loadPayWithScanQr(false, true, subRecipientId, type, isSubsidyFuelling)
        }
    }

    /**
     * Same fetch as sendCardPaymentReceipt but without the extra launch. A missing id returns
     * before any loading starts.
     */
    private fun sendWalletReceipt(paymentTransaction: PaymentTransaction) {
        val transactionId = paymentTransaction.id ?: return
        launchWithLoading(showLoading = true, handleError = true) {
            fetchTransactionDetail(this@PaymentHistoryViewModel, false, true, transactionId)
        }
    }

    /**
     * Always loads the POS order regardless of the feature flag, using subRecipientId as both the
     * order id and the reference id.
     */
    private fun sendPosReceipt(paymentTransaction: PaymentTransaction) {
        val referenceId = paymentTransaction.subRecipientId ?: return
        launchWithLoading(showLoading = true, handleError = true) {
            loadPosReceipt(false, this@PaymentHistoryViewModel, true, referenceId, referenceId)
        }
    }

    /**
     * The local names cross the fields: referenceId holds partnerOrderId and transactionId holds
     * subRecipientId. With the flag off, loadOptReceipt reads the OPT order keyed by
     * partnerOrderId.
     */
    private fun sendIndexedOrderReceipt(paymentTransaction: PaymentTransaction) {
        val referenceId = paymentTransaction.partnerOrderId ?: return
        val transactionId = paymentTransaction.subRecipientId ?: return
        val referenceType = paymentTransaction.referenceType

        if (isReceiptFlowEnabled()) {
            viewModelScope.launch {
                // Both a null type and the else branch give OPTOrder, so only POS_CDS selects
                // PosCdsOrder.
                val receipt = if (referenceType == null) {
                    SetelReceipt.OPTOrder(orderId = referenceId, referenceId = transactionId)
                } else {
                    when (referenceType) {
                        IndexTransactionsDto.ReferenceType.POS_CDS -> SetelReceipt.PosCdsOrder(
                            orderId = referenceId,
                            referenceId = transactionId
                        )

                        else -> SetelReceipt.OPTOrder(
                            orderId = referenceId,
                            referenceId = transactionId
                        )
                    }
                }
                transactionEvents.emit(ReceiptDestination.SetelReceiptData(receipt))
            }
        } else {
            launchWithLoading(showLoading = true, handleError = true) {
                loadOptReceipt(false, true, referenceId, transactionId, referenceType)
            }
        }
    }

    /**
     * Both ids must be present even though the flag-on path sends only the short code, so a
     * missing transaction id suppresses the receipt on either path.
     */
    private fun sendOffStreetParkingReceipt(paymentTransaction: PaymentTransaction) {
        val parkingSessionId = paymentTransaction.id ?: return
        val shortCode = paymentTransaction.subRecipientId ?: return

        if (isReceiptFlowEnabled()) {
            viewModelScope.launch {
                transactionEvents.emit(
                    ReceiptDestination.SetelReceiptData(
                        SetelReceipt.OffStreetParking(orderId = shortCode)
                    )
                )
            }
        } else {
            launchWithLoading(showLoading = true, handleError = true) {
                loadParkingSession(false, true, parkingSessionId, shortCode)
            }
        }
    }
    /**
     * subRecipientId is the only id needed. The flag decides between an id-only receipt event and
     * loadStreetParkingReceipt.
     */
    private fun sendOnStreetParkingReceipt(paymentTransaction: PaymentTransaction) {
        val parkingOrderId = paymentTransaction.subRecipientId ?: return

        if (isReceiptFlowEnabled()) {
            viewModelScope.launch {
                transactionEvents.emit(
                    ReceiptDestination.SetelReceiptData(
                        SetelReceipt.OnStreetParking(
                            orderId = parkingOrderId,
                        )
                    )
                )
            }
        } else {
            launchWithLoading(showLoading = true, handleError = true) {
                loadStreetParkingReceipt(false, true, parkingOrderId)
            }
        }
    }

    /**
     * partnerOrderId is stored as transactionId and becomes the POS order id on both paths;
     * subRecipientId becomes the reference.
     */
    private fun sendPosOrderReceipt(paymentTransaction: PaymentTransaction) {
        val transactionId = paymentTransaction.partnerOrderId ?: return
        val partnerOrderId = paymentTransaction.subRecipientId ?: return

        if (isReceiptFlowEnabled()) {
            viewModelScope.launch {
                transactionEvents.emit(
                    ReceiptDestination.SetelReceiptData(
                        SetelReceipt.PosOrder(
                            orderId = transactionId,
                            referenceId = partnerOrderId
                        )
                    )
                )
            }
        } else {
            launchWithLoading(showLoading = true, handleError = true) {
                loadPosReceipt(false, this@PaymentHistoryViewModel, true, transactionId, partnerOrderId)
            }
        }
    }

    /**
     * Always emits an id-only QR parking receipt with no flag check and no loading.
     */
    private fun sendQrParkingReceipt(paymentTransaction: PaymentTransaction) {
        val parkingOrderId = paymentTransaction.subRecipientId ?: return

        viewModelScope.launch {
            transactionEvents.emit(
                ReceiptDestination.SetelReceiptData(
                    SetelReceipt.QRParking(orderId = parkingOrderId)
                )
            )
        }
    }

    /**
     * Dispatches on transaction type, then on predicates tried in order, so the first match wins.
     * Fallbacks differ: CAPTURE falls to sendGenericReceipt, PURCHASE to sendStoreReceipt, and
     * REFUND and unlisted types do nothing.
     */
    private fun routePaymentTransaction(paymentTransaction: PaymentTransaction) {
        when (paymentTransaction.type) {
            // CAPTURE checks a shorter predicate list than PURCHASE; anything else goes to the
            // shop-in-car style load.
            TransactionDto.TypeEnum.CAPTURE -> {
                when {
                    paymentTransaction.isCashTopup() -> sendWalletReceipt(
                        paymentTransaction
                    )

                    paymentTransaction.isTopup() -> sendTypedReceipt(
                        paymentTransaction
                    )

                    paymentTransaction.isOnStreetParkingOrder() -> sendOnStreetParkingReceipt(
                        paymentTransaction
                    )

                    paymentTransaction.isDuitNow() -> sendCardPaymentReceipt(
                        paymentTransaction
                    )

                    paymentTransaction.isEvCharging() -> sendBillsReloadReceipt(
                        paymentTransaction
                    )

                    else -> sendGenericReceipt(paymentTransaction)
                }
            }

            // Both purchase types share one chain. Because isCashTopup is checked first, a cash
            // top-up never reaches the later isTopup branch.
            TransactionDto.TypeEnum.PURCHASE, TransactionDto.TypeEnum.PURCHASE_EXTERNAL ->
                when {
                    paymentTransaction.isCashTopup() -> sendWalletReceipt(
                        paymentTransaction
                    )

                    // A fuel order goes to sendGenericReceipt, which loads through
                    // loadShopInCarReceipt, and not to sendFuelReceipt.
                    paymentTransaction.isFuelOrder() -> sendGenericReceipt(paymentTransaction)
                    paymentTransaction.isStaticQrFuelling() -> sendFuelReceipt(
                        paymentTransaction
                    )

                    paymentTransaction.isEwalletPayment() -> sendFuelReceipt(
                        paymentTransaction
                    )

                    paymentTransaction.isCheckoutOrder() -> sendCheckoutOrderReceipt(
                        paymentTransaction
                    )

                    paymentTransaction.isPosOrder() -> sendPosReceipt(
                        paymentTransaction
                    )

                    paymentTransaction.isConciergeOrder() -> sendPosOrderReceipt(
                        paymentTransaction
                    )

                    paymentTransaction.isDealOrder() -> sendTollReceipt(
                        paymentTransaction
                    )

                    paymentTransaction.isOptOrder() -> sendOffStreetParkingReceipt(
                        paymentTransaction
                    )

                    paymentTransaction.isOnStreetParkingOrder() -> sendOnStreetParkingReceipt(
                        paymentTransaction
                    )

                    paymentTransaction.isTopup() -> sendTypedReceipt(
                        paymentTransaction
                    )

                    paymentTransaction.isEwalletPaymentDynamicQr() -> sendAutoAssistanceReceipt(
                        paymentTransaction
                    )

                    paymentTransaction.isDuitNowTransferOut() -> sendWalletTransferReceipt(
                        paymentTransaction
                    )

                    paymentTransaction.isCafeMesraOrder() -> sendReferenceReceipt(
                        paymentTransaction
                    )

                    paymentTransaction.isFuelItem() -> sendFuelReceipt(
                        paymentTransaction
                    )

                    paymentTransaction.isDuitNow() -> sendCardPaymentReceipt(
                        paymentTransaction
                    )

                    paymentTransaction.isEvCharging() -> sendBillsReloadReceipt(
                        paymentTransaction
                    )

                    else -> sendStoreReceipt(paymentTransaction)
                }
            // An unmatched refund emits nothing and shows no loading, so tapping it has no visible
            // effect.
            TransactionDto.TypeEnum.REFUND -> when {
                paymentTransaction.isEwalletPayment() || paymentTransaction.isDuitNowTransfer() -> sendFuelReceipt(
                    paymentTransaction = paymentTransaction,
                    isSubsidyFuelling = false,
                    type = TransactionDto.TypeEnum.REFUND
                )

                // External refunds share the top-up path, which strips the id before fetching.
                paymentTransaction.isExternalRefund() -> sendTopUpReceipt(
                    paymentTransaction
                )

                paymentTransaction.isTopup() -> sendTypedReceipt(
                    paymentTransaction = paymentTransaction,
                    type = TransactionDto.TypeEnum.REFUND
                )

                paymentTransaction.isEvCharging() -> sendBillsReloadReceipt(
                    paymentTransaction,
                    refundTransactionType = TransactionDto.TypeEnum.REFUND
                )

                else -> Unit
            }

            // Top-up and top-up refund rows go to the same handler with no predicate checks.
            TransactionDto.TypeEnum.TOPUP, TransactionDto.TypeEnum.TOPUP_REFUND -> sendTopUpReceipt(
                paymentTransaction
            )

            // Sub-wallet adjustments also use sendTopUpReceipt, and fetchTransactionDetail then
            // picks EBelia or EMadani from the fetched transaction.
            TransactionDto.TypeEnum.SUB_WALLET_ADJUSTMENT -> sendTopUpReceipt(
                paymentTransaction
            )

            // Every transfer ends in sendFuelReceipt; only a DuitNow transfer passes the TRANSFER
            // type to the history read.
            TransactionDto.TypeEnum.TRANSFER -> {
                if (paymentTransaction.isDuitNowTransfer()) {
                    sendFuelReceipt(
                        paymentTransaction,
                        type = TransactionDto.TypeEnum.TRANSFER
                    )
                } else {
                    sendFuelReceipt(paymentTransaction)
                }
            }

            else -> Unit
        }
    }

    /**
     * Passes the transaction id as the order id to loadShopInCarReceipt, which reports failures
     * through this view model.
     */
    private fun sendGenericReceipt(paymentTransaction: PaymentTransaction) {
        val orderId = paymentTransaction.id ?: return
        launchWithLoading(showLoading = true, handleError = true) {
            loadShopInCarReceipt(false, this@PaymentHistoryViewModel, true, orderId, paymentTransaction)
        }
    }

    /**
     * Shows no loading and reports no error, so a Failure from cafeMesraRepo leaves no trace on
     * screen.
     */
    private fun sendReferenceReceipt(paymentTransaction: PaymentTransaction) {
        val subRecipientId = paymentTransaction.subRecipientId ?: return

        viewModelScope.launch {
            val result = cafeMesraRepo.fetchOrder(subRecipientId)
            if (result is Either.Value) transactionEvents.emit(ReceiptDestination.CafeMesra(result.value))
        }
    }

    /**
     * Always reads history with the TRANSFER type and no subsidy.
     */
    private fun sendWalletTransferReceipt(paymentTransaction: PaymentTransaction) {
        val subRecipientId = paymentTransaction.subRecipientId ?: return

        launchWithLoading(showLoading = true, handleError = true) {
            loadPayWithScanQr(false, true, subRecipientId, TransactionDto.TypeEnum.TRANSFER, false)
        }
    }

    /**
     * With the flag on, emits a Store receipt carrying the descriptor. With it off,
     * loadCStoreReceipt reads the store order by transaction id.
     */
    private fun sendStoreReceipt(paymentTransaction: PaymentTransaction) {
        val orderId = paymentTransaction.id ?: return

        if (isReceiptFlowEnabled()) {
            viewModelScope.launch {
                transactionEvents.emit(
                    ReceiptDestination.SetelReceiptData(
                        SetelReceipt.Store(
                            orderId = orderId,
                            descriptor = paymentTransaction.descriptor,
                        )
                    )
                )
            }
        } else {
            launchWithLoading(showLoading = true, handleError = true) {
                loadCStoreReceipt(false, this@PaymentHistoryViewModel, true, orderId, paymentTransaction)
            }
        }
    }

    /**
     * Always emits an id-only toll receipt keyed by subRecipientId, with no flag check.
     */
    private fun sendTollReceipt(paymentTransaction: PaymentTransaction) {
        val tollSessionId = paymentTransaction.subRecipientId ?: return

        viewModelScope.launch {
            transactionEvents.emit(
                ReceiptDestination.SetelReceiptData(
                    SetelReceipt.Toll(orderId = tollSessionId)
                )
            )
        }
    }

    /**
     * replace removes every occurrence of the literal, not just a leading one; for example "f_123"
     * becomes "123". The id-only path needs both the refunded-bills check and the flag; otherwise
     * the stripped id goes to fetchTransactionDetail.
     */
    private fun sendTopUpReceipt(paymentTransaction: PaymentTransaction) {
        val transactionId = paymentTransaction.id.replace("f_", "")
        if (paymentTransaction.isRefundedBillsReload() && isReceiptFlowEnabled()) {
            viewModelScope.launch {
                transactionEvents.emit(
                    ReceiptDestination.SetelReceiptData(
                        SetelReceipt.TopUp(transactionId = transactionId)
                    )
                )
            }
        } else {
            launchWithLoading(showLoading = true, handleError = true) {
                fetchTransactionDetail(this@PaymentHistoryViewModel, false, true, transactionId)
            }
        }
    }
    // endregion

    // region Public Methods

    /**
     * Open a transaction and navigate to its receipt.
     */
    fun openTransaction(paymentTransaction: PaymentTransaction) {
        // Branch order matters: DuitNow-completed or indexed-order checks win before
        // external-integrator and type-based routing, so a transaction matching several is handled
        // by the first.
        when {
            // Navigate to the indexed order receipt
            paymentTransaction.isDuitNowCompleted() || paymentTransaction.isPosCds() -> {
                sendIndexedOrderReceipt(paymentTransaction)
            }

            // A null flags object counts as not external, because the comparison is with true.
            paymentTransaction.flags?.isExternalIntegratorPayment == true -> {
                // Dynamic QR parking gets an id-only receipt; every other external-integrator
                // payment goes through sendFuelReceipt with default arguments.
                if (paymentTransaction.isDynamicQrParking()) {
                    sendQrParkingReceipt(paymentTransaction)
                } else {
                    sendFuelReceipt(paymentTransaction)
                }
            }

            else -> routePaymentTransaction(paymentTransaction)
        }
    }

    /**
     * Fetches the current circle and emits it on circleSelections. A Failure emits nothing here.
     */
    fun loadMemberTransactions(memberId: String) {
        launchWithLoading(showLoading = true, handleError = true) {
            val circle = circlesRepo.getCircle()
            if (circle is Either.Value) circleSelections.emit(circle.value)
        }
    }

    /**
     * Send statement email for the chosen period.
     */
    fun sendStatementEmail(sendEmailInput: SendEmailInput) {
        // For LAST_180_DAYS, the range runs from DateUtils2.daysAgo(180) to the end of today, with
        // no filter fields set.
        val dataRequest = when (sendEmailInput.sendOptions) {
            SendOptions.LAST_180_DAYS -> EmailStatementDto(
                "custom",
                startDate = DateUtils2.formatIsoDateTime(DateUtils2.daysAgo(180)),
                endDate = DateUtils2.formatIsoDateTime(Date().endOfDay()),
                email = sendEmailInput.email,
            )

            // itemDateState and the filter are read once here, so changes made while the request
            // runs do not alter it.
            SendOptions.CURRENT_SEARCH -> {
                val itemDate = itemDateState.value
                // A null fromDate leaves startDate null, while a null toDate falls back to the end
                // of today.
                EmailStatementDto(
                    "custom",
                    startDate = itemDate.fromDate?.startOfDay()?.let(DateUtils2::formatIsoDateTime),
                    endDate = itemDate.toDate?.endOfDay()?.let(DateUtils2::formatIsoDateTime)
                        ?: DateUtils2.formatIsoDateTime(Date().endOfDay()),
                    email = sendEmailInput.email,
                    referenceType = transactionFilterFlow.value.type.value,
                    isCircleTransaction = transactionFilterFlow.value.setelShareFilter
                )
            }
        }

        // Navigation is emitted only when the email request succeeds.
        launchWithLoading(showLoading = true, handleError = true) {
            sendEmailStatement(this@PaymentHistoryViewModel, false, true, dataRequest)
        }
    }

    /**
     * A MutableStateFlow ignores a value equal to its current one, so re-setting the same filter
     * does not restart pagedTransactions.
     */
    fun setTransactionFilter(transactionFilter: TransactionFilter) {
        transactionFilterState.value = transactionFilter
    }

    /**
     * A new date restarts the paging query through flatMapLatest; an equal one is ignored.
     */
    fun setItemDate(itemDate: ItemDate) {
        itemDateState.value = itemDate
    }

    /**
     * Switching to Circles makes pagedTransactions ignore date and filter until the source changes
     * back.
     */
    fun setSource(source: HistorySource) {
        sourceState.value = source
    }

    /**
     * Reads the badge snapshot at call time and returns null when there is no badge.
     */
    fun getMemberId(): String? {
        return accountRepo.badgeState.value?.accountId
    }
    // endregion

    // region Nested Types

    /**
     * Sources for payment history display.
     */
    sealed class HistorySource {
        /**
         * The default source; it leads pagedTransactions to the date-and-filter query.
         */
        data object PaymentHistory : HistorySource()

        /**
         * Its memberId alone selects the per-member paging query.
         */
        data class Circles(val memberId: String) : HistorySource()
    }
    // endregion
}
