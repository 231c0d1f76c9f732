package com.alsaria.zap.payments.history

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.payments.history.filter.TransactionFilter
import com.alsaria.zap.payments.history.selectdate.ItemDate
import com.alsaria.zap.payments.history.sendemail.SendEmailInput
import com.alsaria.zap.payments.history.sendemail.SendOptions
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.CafeMesraRepo
import com.alsaria.zap.repo.ParkingRepo
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.repo.StreetParkingRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.Quintuple
import com.alsaria.zap.utils.daysAgo
import com.alsaria.zap.utils.endOfDay
import com.alsaria.zap.utils.formatIsoDateTime
import com.alsaria.zap.utils.startOfDay
import app.featureflags.FeatureFlag
import app.model.PaymentTransaction
import my.setel.client.model.payments.EmailStatementDto
import my.setel.client.model.payments.IndexTransactionsDto
import my.setel.client.model.payments.TransactionDto
import app.remote.api.AutoAssistanceRepository
import app.remote.api.CirclesRepository
import app.remote.api.FuelPurchaseRepository
import repository.EvChargingSessionStore
import repository.MaintenanceRepository
import repository.MaintenanceState
import repository.StoreOrderRepo
import repository.TollSessionRepository
import repository.TransactionsRepository
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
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
    private val walletRepo: WalletRepository,
    private val stationRepo: StationRepo,
    private val circlesRepo: CirclesRepository,
    private val parkingRepo: ParkingRepo,
    private val streetParkingRepo: StreetParkingRepo,
    private val paymentTransactionRepo: TransactionsRepository,
    private val evChargingRepo: EvChargingSessionStore,
    private val autoAssistanceRepo: AutoAssistanceRepository,
    private val analyticManager: AnalyticManager,
    private val cafeMesraRepo: CafeMesraRepo,
    private val featureManager: FeatureManager,
    maintenanceRepo: MaintenanceRepository,
    private val storeOrderRepo: StoreOrderRepo,
    private val shopInCarRepo: ShopInCarRepo,
    private val tollRepo: TollSessionRepository,
) : BaseViewModel() {
    // region State Flows
    private val itemDateState = MutableStateFlow(
        ItemDate(
            ItemDate.DateType.LAST_180_DAYS
        )
    )
    val itemDateFlow: StateFlow<ItemDate> = itemDateState.asStateFlow()

    private val transactionFilterState = MutableStateFlow<TransactionFilter>(TransactionFilter.None)
    val transactionFilterFlow: StateFlow<TransactionFilter> = transactionFilterState.asStateFlow()

    /**
     * No replay buffer: emit suspends until a collector takes the event, and events sent with no
     * collector active are not replayed later.
     */
    private val transactionEvents = MutableSharedFlow<ReceiptDestination>()
    val transactionEventsFlow = transactionEvents.asSharedFlow()

    private val refreshRequests = MutableSharedFlow<Unit>()
    val refreshRequestsFlow = refreshRequests.asSharedFlow()

    /**
     * Defaults to the user's own history; setSource switches to a circle member.
     */
    private val sourceState = MutableStateFlow<HistorySource>(HistorySource.PaymentHistory)
    private val sourceFlow: StateFlow<HistorySource> = sourceState.asStateFlow()

    private val navigationEvents = MutableSharedFlow<Unit>()
    val navigationEventsFlow = navigationEvents.asSharedFlow()

    private val circleSelections = MutableSharedFlow<SetelCircle>()
    val circleSelectionsFlow = circleSelections.asSharedFlow()

    // endregion

    // region Derived State
    val isLoggedIn = accountRepo.userAttributesFlow().map { it != null }

    /**
     * The two inputs are combined only to re-emit on change; the option offered is always
     * LAST_180_DAYS.
     */
    val sendEmailOptions = itemDateFlow.combine(transactionFilterFlow) { _, _ ->
        SendOptions.LAST_180_DAYS
    }

    /**
     * Any change to maintenance state, date range, filter, source or the receipt-compose flag
     * restarts paging; flatMapLatest cancels the previous pager so stale pages never reach the
     * list.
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
            if (maintenanceState == MaintenanceState.Active) {
                // While maintenance is active the list is shown empty instead of querying the
                // repository.
                flowOf(PagingData.empty())
            } else {
                // A Circles source scopes the query to that member's id; the default payment
                // history passes null.
                paymentTransactionRepo.getPagedTransactions(
                    itemDate,
                    transactionFilter,
                    (source as? HistorySource.Circles)?.memberId,
                    isReceiptComposeEnabled,
                )
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), PagingData.empty())

    /**
     * Started eagerly so the item list is collected from creation and survives having no
     * subscriber; it starts as an empty list.
     */
    val transactionList = paymentTransactionRepo
        .observeTransactionItems()
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = emptyList())
    // endregion

    // region Helper Methods

    private fun isReceiptFlowEnabled(): Boolean {
        // Despite its name, this reads the RewardDelayTransaction flag; when true, several
        // handlers emit a locally built receipt instead of fetching one.
        return featureManager.getBoolean(FeatureFlag.APP_REWARDS_DELAY_TRANSACTION)
    }
    // endregion

    // region Receipt Handlers
    private fun sendAutoAssistanceReceipt(paymentTransaction: PaymentTransaction) {
        // Missing either id opens nothing; no event or error is shown.
        val orderId = paymentTransaction.partnerOrderId ?: return
        val subRecipientId = paymentTransaction.subRecipientId ?: return

        viewModelScope.launch  {
            // The receipt is built with the two ids crossed: subRecipientId becomes orderId and
            // partnerOrderId becomes the job.
            transactionEvents.emit(
                ReceiptDestination.SetelReceiptData(
                    SetelReceipt.AutoAssistance(
                        orderId = subRecipientId,
                        autoAssistanceOrderJob = orderId,
                    )
                )
            )
        }
    }

    private fun sendBillsReloadReceipt(
        paymentTransaction: PaymentTransaction,
        refundTransactionType: TransactionDto.TypeEnum? = null,
    ) {
        val billsReloadsOrderId = paymentTransaction.subRecipientId ?: return

        viewModelScope.launch {
            // Only an explicit REFUND type selects the refund receipt; null or any other type
            // gives the normal receipt.
            val receipt = if (refundTransactionType == TransactionDto.TypeEnum.REFUND) {
                SetelReceipt.BillsReloadsRefund(
                    billsReloadsOrderId = billsReloadsOrderId,
                    paymentMethod = paymentTransaction.paymentMethodData,
                )
            } else {
                SetelReceipt.BillsReloads(
                    billsReloadsOrderId = billsReloadsOrderId,
                    paymentMethod = paymentTransaction.paymentMethodData,
                )
            }
            transactionEvents.emit(ReceiptDestination.SetelReceiptData(receipt))
        }
    }

    private fun sendCardPaymentReceipt(paymentTransaction: PaymentTransaction) {
        val transactionId = paymentTransaction.transactionId ?: return

        viewModelScope.launch {
            // Wraps the fetch so a loading indicator shows and failures go to the shared error
            // handling rather than crashing the scope.
            launchWithLoading(showLoading = true, handleError = true) {
                val receipt = paymentTransactionRepo.getCardPaymentReceipt(transactionId)
                transactionEvents.emit(ReceiptDestination.SetelReceiptData(receipt))
            }
        }
    }

    private fun sendCheckoutOrderReceipt(paymentTransaction: PaymentTransaction) {
        val transactionId = paymentTransaction.transactionId ?: return
        val partnerOrderId = paymentTransaction.subRecipientId ?: return

        // With the flag on, only ids are sent and no network call is made here; with it off, the
        // full receipt is fetched by the shop order id.
        if (isReceiptFlowEnabled()) {
            viewModelScope.launch {
                transactionEvents.emit(
                    ReceiptDestination.SetelReceiptData(
                        SetelReceipt.CheckoutOrder(
                            orderId = transactionId,
                            shopOrderId = partnerOrderId,
                        )
                    )
                )
            }
        } else {
            launchWithLoading(showLoading = true, handleError = true) {
                val receipt = storeOrderRepo.getCheckoutOrderReceipt(partnerOrderId)
                transactionEvents.emit(ReceiptDestination.SetelReceiptData(receipt))
            }
        }
    }

    private fun sendTypedReceipt(
        paymentTransaction: PaymentTransaction,
        type: TransactionDto.TypeEnum? = null,
    ) {
        // The transaction id is used as the charging session id.
        val sessionId = paymentTransaction.transactionId ?: return
        launchWithLoading(showLoading = true, handleError = true) {
            val receipt = evChargingRepo.getChargingReceipt(sessionId, paymentTransaction, type)
            transactionEvents.emit(ReceiptDestination.SetelReceiptData(receipt))
        }
    }

    private fun sendFuelReceipt(
        paymentTransaction: PaymentTransaction,
        isSubsidyFuelling: Boolean = false,
        type: TransactionDto.TypeEnum? = null,
    ) {
        val subRecipientId = paymentTransaction.subRecipientId ?: return

        launchWithLoading(showLoading = true, handleError = true) {
            val receipt = fuelRepo.getFuelReceipt(subRecipientId, type, isSubsidyFuelling)
            transactionEvents.emit(ReceiptDestination.SetelReceiptData(receipt))
        }
    }

    private fun sendWalletReceipt(paymentTransaction: PaymentTransaction) {
        val transactionId = paymentTransaction.transactionId ?: return
        launchWithLoading(showLoading = true, handleError = true) {
            val receipt = walletRepo.getWalletReceipt(transactionId, paymentTransaction)
            transactionEvents.emit(ReceiptDestination.SetelReceiptData(receipt))
        }
    }

    private fun sendPosReceipt(paymentTransaction: PaymentTransaction) {
        val referenceId = paymentTransaction.subRecipientId ?: return
        launchWithLoading(showLoading = true, handleError = true) {
            val receipt = stationRepo.getPosReceipt(referenceId)
            transactionEvents.emit(ReceiptDestination.SetelReceiptData(receipt))
        }
    }

    private fun sendIndexedOrderReceipt(paymentTransaction: PaymentTransaction) {
        val referenceId = paymentTransaction.partnerOrderId ?: return
        val transactionId = paymentTransaction.subRecipientId ?: return
        val referenceType = paymentTransaction.referenceType

        if (isReceiptFlowEnabled()) {
            viewModelScope.launch {
                // A null reference type and any type other than POS_CDS both produce an OPT order
                // receipt.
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
                val receipt = stationRepo.getIndexedOrderReceipt(referenceId, transactionId, referenceType)
                transactionEvents.emit(ReceiptDestination.SetelReceiptData(receipt))
            }
        }
    }

    private fun sendOffStreetParkingReceipt(paymentTransaction: PaymentTransaction) {
        val parkingSessionId = paymentTransaction.transactionId ?: return
        // Both ids are required even though the flag-on path uses only the short code.
        val shortCode = paymentTransaction.subRecipientId ?: return

        if (isReceiptFlowEnabled()) {
            viewModelScope.launch {
                transactionEvents.emit(
                    ReceiptDestination.SetelReceiptData(
                        SetelReceipt.OffStreetParking(shortCode = shortCode)
                    )
                )
            }
        } else {
            launchWithLoading(showLoading = true, handleError = true) {
                val receipt = parkingRepo.getParkingReceipt(parkingSessionId, shortCode)
                transactionEvents.emit(ReceiptDestination.SetelReceiptData(receipt))
            }
        }
    }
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
                val receipt = streetParkingRepo.getStreetParkingReceipt(parkingOrderId)
                transactionEvents.emit(ReceiptDestination.SetelReceiptData(receipt))
            }
        }
    }

    private fun sendPosOrderReceipt(paymentTransaction: PaymentTransaction) {
        val transactionId = paymentTransaction.partnerOrderId ?: return
        val partnerOrderId = paymentTransaction.subRecipientId ?: return

        if (isReceiptFlowEnabled()) {
            viewModelScope.launch {
                transactionEvents.emit(
                    ReceiptDestination.SetelReceiptData(
                        SetelReceipt.PosOrder(
                            orderId = transactionId,
                            shopOrderId = partnerOrderId
                        )
                    )
                )
            }
        } else {
            launchWithLoading(showLoading = true, handleError = true) {
                val receipt = stationRepo.getPosOrderReceipt(transactionId, partnerOrderId)
                transactionEvents.emit(ReceiptDestination.SetelReceiptData(receipt))
            }
        }
    }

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
     * Inside each type the checks are evaluated top to bottom and the first match picks the
     * receipt, so reordering changes which receipt a transaction opens.
     */
    private fun routePaymentTransaction(paymentTransaction: PaymentTransaction) {
        when (paymentTransaction.type) {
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

            TransactionDto.TypeEnum.PURCHASE, TransactionDto.TypeEnum.PURCHASE_EXTERNAL ->
                when {
                    paymentTransaction.isCashTopup() -> sendWalletReceipt(
                        paymentTransaction
                    )

                    // Fuel orders are caught before static QR and e-wallet checks, so they always
                    // use the generic receipt.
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

                    // Subsidy fuelling passes true so the fuel receipt is requested in subsidy
                    // mode.
                    paymentTransaction.isSubsidyFuelling() -> sendFuelReceipt(paymentTransaction, true)

                    paymentTransaction.isWalletTransfer() -> sendWalletTransferReceipt(
                        paymentTransaction
                    )

                    paymentTransaction.isReferencePayment() -> sendReferenceReceipt(
                        paymentTransaction
                    )

                    paymentTransaction.isFuelPayment() -> sendFuelReceipt(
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
            // Refunds with no matching check open nothing.
            TransactionDto.TypeEnum.REFUND -> when {
                // E-wallet and DuitNow-transfer refunds reuse the fuel receipt lookup but tagged
                // as REFUND.
                paymentTransaction.isEwalletPayment() || paymentTransaction.isDuitNowTransfer() -> sendFuelReceipt(
                    paymentTransaction = paymentTransaction,
                    isSubsidyFuelling = false,
                    type = TransactionDto.TypeEnum.REFUND
                )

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

            TransactionDto.TypeEnum.TOPUP, TransactionDto.TypeEnum.TOPUP_REFUND -> sendTopUpReceipt(
                paymentTransaction
            )

            TransactionDto.TypeEnum.SUB_WALLET_ADJUSTMENT -> sendTopUpReceipt(
                paymentTransaction
            )

            // Only DuitNow transfers pass the TRANSFER type; other transfers fetch the fuel
            // receipt untyped.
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

    private fun sendGenericReceipt(paymentTransaction: PaymentTransaction) {
        val orderId = paymentTransaction.transactionId ?: return
        launchWithLoading(showLoading = true, handleError = true) {
            val receipt = shopInCarRepo.getReceipt(orderId, paymentTransaction)
            transactionEvents.emit(ReceiptDestination.SetelReceiptData(receipt))
        }
    }

    private fun sendReferenceReceipt(paymentTransaction: PaymentTransaction) {
        val subRecipientId = paymentTransaction.subRecipientId ?: return

        viewModelScope.launch {
            // Launched without launchWithLoading, so no loading indicator is shown and a failure
            // here is not routed to the shared error handling.
            val receipt = cafeMesraRepo.getOrderReceipt(subRecipientId, paymentTransaction)
            transactionEvents.emit(ReceiptDestination.SetelReceiptData(receipt))
        }
    }

    private fun sendWalletTransferReceipt(paymentTransaction: PaymentTransaction) {
        val subRecipientId = paymentTransaction.subRecipientId ?: return

        launchWithLoading(showLoading = true, handleError = true) {
            val receipt = walletRepo.getTransferReceipt(subRecipientId)
            transactionEvents.emit(ReceiptDestination.SetelReceiptData(receipt))
        }
    }

    private fun sendStoreReceipt(paymentTransaction: PaymentTransaction) {
        val orderId = paymentTransaction.transactionId ?: return

        if (isReceiptFlowEnabled()) {
            viewModelScope.launch {
                transactionEvents.emit(
                    ReceiptDestination.SetelReceiptData(
                        SetelReceipt.Store(
                            transactionId = orderId,
                            descriptor = paymentTransaction.descriptor,
                        )
                    )
                )
            }
        } else {
            launchWithLoading(showLoading = true, handleError = true) {
                val receipt = storeOrderRepo.getStoreReceipt(orderId, paymentTransaction)
                transactionEvents.emit(ReceiptDestination.SetelReceiptData(receipt))
            }
        }
    }

    private fun sendTollReceipt(paymentTransaction: PaymentTransaction) {
        val tollSessionId = paymentTransaction.subRecipientId ?: return

        viewModelScope.launch {
            transactionEvents.emit(
                ReceiptDestination.SetelReceiptData(
                    SetelReceipt.Toll(tollSessionId = tollSessionId)
                )
            )
        }
    }

    private fun sendTopUpReceipt(paymentTransaction: PaymentTransaction) {
        // The "f_" prefix is stripped from the id before it is used as the receipt number or
        // top-up lookup key; every occurrence is removed, not just a leading one.
        val transactionId = paymentTransaction.id.replace("f_", "")
        // A refunded bills reload is built locally only when the receipt flow flag is on; every
        // other top-up, adjustment or external refund fetches its receipt from the wallet
        // repository.
        if (paymentTransaction.isRefundedBillsReload() && isReceiptFlowEnabled()) {
            viewModelScope.launch {
                transactionEvents.emit(
                    ReceiptDestination.SetelReceiptData(
                        SetelReceipt.TopUp(receiptNumber = transactionId)
                    )
                )
            }
        } else {
            launchWithLoading(showLoading = true, handleError = true) {
                val receipt = walletRepo.getTopUpReceipt(transactionId)
                transactionEvents.emit(ReceiptDestination.SetelReceiptData(receipt))
            }
        }
    }
    // endregion

    // region Public Methods

    /**
     * Open a transaction and navigate to its receipt.
     */
    fun openTransaction(paymentTransaction: PaymentTransaction) {
        // Branch order matters: statement, DuitNow-completed or indexed-order checks win before
        // external-integrator and type-based routing, so a transaction matching several is handled
        // by the first.
        when {
            paymentTransaction.isStatementSent() -> {
                viewModelScope.launch {
                    // Also runs without the loading or error wrapper.
                    val receipt = paymentTransactionRepo.getStatementReceipt(paymentTransaction)
                    transactionEvents.emit(ReceiptDestination.SetelReceiptData(receipt))
                }
            }

            // Navigate to the indexed order receipt
            paymentTransaction.isDuitNowCompleted() || paymentTransaction.isIndexedOrder() -> {
                sendIndexedOrderReceipt(paymentTransaction)
            }

            // A null flags object counts as not an external integrator payment and falls through
            // to type routing.
            paymentTransaction.flags?.isExternalIntegratorPayment() == true -> {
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
     * Fetches the circle for the member and publishes it for the screen to act on.
     */
    fun loadMemberTransactions(memberId: String) {
        launchWithLoading(showLoading = true, handleError = true) {
            val circle = circlesRepo.getCircle(memberId)
            circleSelections.emit(circle)
        }
    }

    /**
     * Send statement email for the chosen period.
     */
    fun sendStatementEmail(sendEmailInput: SendEmailInput) {
        // Both options request a "custom" range; only CURRENT_SEARCH adds the active type and
        // filter.
        val dataRequest = when (sendEmailInput.sendOptions) {
            // Starts 180 days ago and ends at the end of today, matching the default date range.
            SendOptions.LAST_180_DAYS -> EmailStatementDto(
                "custom",
                startDate = daysAgo(180).formatIsoDateTime(),
                endDate = Date().endOfDay().formatIsoDateTime(),
                email = sendEmailInput.email,
            )

            SendOptions.CURRENT_SEARCH -> {
                val itemDate = itemDateState.value
                // A missing fromDate sends a null start; a missing toDate falls back to the end of
                // today.
                EmailStatementDto(
                    "custom",
                    startDate = itemDate.fromDate?.startOfDay()?.formatIsoDateTime(),
                    endDate = itemDate.toDate?.endOfDay()?.formatIsoDateTime()
                        ?: Date().endOfDay().formatIsoDateTime(),
                    email = sendEmailInput.email,
                    type = transactionFilterFlow.value.getType().value,
                    filter = transactionFilterFlow.value.getSetelShareFilter()
                )
            }
        }

        // Navigation is emitted only after the email request returns without throwing.
        launchWithLoading(showLoading = true, handleError = true) {
            paymentTransactionRepo.sendEmailStatement(dataRequest)
            navigationEvents.emit(Unit)
        }
    }

    fun setTransactionFilter(transactionFilter: TransactionFilter) {
        transactionFilterState.value = transactionFilter
    }

    fun setItemDate(itemDate: ItemDate) {
        itemDateState.value = itemDate
    }

    fun setSource(source: HistorySource) {
        sourceState.value = source
    }

    fun getMemberId(): String? {
        // Returns null when there is no account state.
        return accountRepo.accountState.value?.memberId
    }
    // endregion

    // region Nested Types

    /**
     * Sources for payment history display.
     */
    sealed class HistorySource {
        data object PaymentHistory : HistorySource()

        /**
         * Holds the member whose transactions are shown.
         */
        data class Circles(val memberId: String) : HistorySource()
    }
    // endregion
}
