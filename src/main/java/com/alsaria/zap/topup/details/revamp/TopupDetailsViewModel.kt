/*
 * Builds the state for a top-up transaction details screen from a transaction id held in saved
 * state. The init block starts two loads: the transaction and its timeline. Results land in
 * private state flows that feed the public flows. The UI reads `transactionFlow`, `canRefundFlow`,
 * `idleFlow`, `timelineTransactionFlow` and `receiptEmails`. Once a refund transaction has been
 * fetched by `refundTransaction`, it replaces the original in every derived flow.
 */
package com.alsaria.zap.topup.details.revamp

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.model.PaymentTransaction
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.ui.adapter.TransactionSubType
import com.alsaria.zap.utils.savedStateValue
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import my.setel.client.model.payments.IndexTransactionsDto
import my.setel.client.model.payments.TimelineTransactionDto
import my.setel.client.model.payments.TransactionDto
import repository.TransactionsRepository

class TopupDetailsViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val walletRepo: WalletRepository,
    private val paymentTransactionRepo: TransactionsRepository,
    handle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Read through the `savedStateValue` delegate on each access; both init loads use it.
     */
    private val transactionId: String by handle.savedStateValue()

    /**
     * False when `badgeState` emits null; true only for a non-null badge whose `emailVerified` is
     * true.
     */
    private val pendingRefundFlow = accountRepo.badgeState.map { it?.emailVerified ?: false }

    /**
     * Written only by `refundTransaction`; while null, `transactionFlow` shows `transactionState`.
     */
    private val refundResultState = MutableStateFlow<PaymentTransaction?>(null)
    private val transactionState = MutableStateFlow<PaymentTransaction?>(null)

    // A loaded refund transaction takes precedence over the original one.
    val transactionFlow: Flow<PaymentTransaction?> =
        transactionState.combine(refundResultState) { transaction, refund ->
            refund ?: transaction
        }.distinctUntilChanged()

    private val loadingState = MutableStateFlow(false)
    /**
     * Has no replay, so an email emitted while nothing collects is not kept for later collectors.
     */
    private val receiptEmailEvents = MutableSharedFlow<String?>()
    val receiptEmails = receiptEmailEvents.asSharedFlow()

    /**
     * Yields false until a transaction loads. A settled TOPUP with subtype TOPUP_CREDIT_CARD,
     * non-voucher reference and `pendingRefundFlow` true yields true. The same transaction in
     * PENDING status yields false.
     */
    val canRefundFlow: Flow<Boolean> = transactionFlow.combine(pendingRefundFlow) { transaction, pendingRefund ->
        transaction?.let {
            pendingRefund &&
                it.status != TransactionDto.StatusEnum.PENDING &&
                it.type == TransactionDto.TypeEnum.TOPUP &&
                it.referenceType != IndexTransactionsDto.ReferenceType.VOUCHERS &&
                TransactionSubType.fromValue(it.subtype) in listOf(
                    TransactionSubType.TOPUP_BANK_ACCOUNT,
                    TransactionSubType.TOPUP_CREDIT_CARD,
                    TransactionSubType.AUTO_TOPUP,
                    TransactionSubType.TOPUP_REFUND_DIGITAL_WALLET,
                    TransactionSubType.TOPUP_DIGITAL_WALLET,
                )
        } ?: false
    }

    /**
     * True only when both `pendingRefundFlow` and `loadingState` are false.
     */
    val idleFlow: Flow<Boolean> = pendingRefundFlow.combine(loadingState) { pending, loading -> !pending && !loading }

    private val timelineState = MutableStateFlow<List<TimelineTransactionDto>>(emptyList())
    /**
     * `filterNotNull` holds back emissions until a transaction exists. A settled or pending top-up
     * looks for the TOPUP_REFUND timeline entry, and any other transaction looks for TOPUP. It
     * emits null when the timeline has no entry of that type.
     */
    val timelineTransactionFlow: Flow<TimelineTransactionDto?> = transactionFlow
        .filterNotNull()
        .combine(timelineState) { transaction, timeline ->
            val timelineType = when {
                transaction.isTopupSettled() || transaction.isTopupPending() -> TimelineTransactionDto.TimelineTypeEnum.TOPUP_REFUND
                else -> TimelineTransactionDto.TimelineTypeEnum.TOPUP
            }
            timeline.firstOrNull { it.type == timelineType }
        }

    /**
     * Both loads are launched as separate coroutines, so their results may arrive in either order.
     */
    init {
        loadTimeline()
        loadTransaction(transactionId)
    }

    private fun loadTimeline() {
        viewModelScope.launch {
            setLoading(true)
            // The timeline is looked up by `transactionId` alone, with null passed as the first
            // argument.
            val result = paymentTransactionRepo.fetchTimeline(null, transactionId)
            if (result is Either.Value) {
                timelineState.value = result.value
            }
            (result as? Either.Failure)?.error?.let { handleError(it) }
            setLoading(false)
        }
    }

    private fun loadTransaction(id: String) {
        viewModelScope.launch {
            setLoading(true)
            val result = paymentTransactionRepo.fetchTransaction(id)
            if (result is Either.Value) {
                transactionState.value = result.value
            }
            (result as? Either.Failure)?.error?.let { handleError(it) }
            setLoading(false)
        }
    }

    fun resendReceipt(transactionId: String) {
        viewModelScope.launch {
            setLoading(true)
            val result = walletRepo.resendTopupReceipt(transactionId)
            if (result is Either.Value) {
                val receipt = result.value
                val status = receipt.status
                // Compared ignoring case, so "SENT" or "Sent" emits the receipt email; any other
                // status emits null.
                val email = if (status.equals("sent", true)) receipt.email else null
                receiptEmailEvents.emit(email)
            }
            (result as? Either.Failure)?.error?.let { handleError(it) }
            setLoading(false)
        }
    }

    /**
     * Fetches the refund by its own id; a successful result switches every derived flow to the
     * refund transaction.
     */
    fun refundTransaction(refundTransactionId: String) {
        viewModelScope.launch {
            setLoading(true)
            val result = paymentTransactionRepo.fetchTransaction(refundTransactionId)
            if (result is Either.Value) {
                refundResultState.emit(result.value)
            }
            (result as? Either.Failure)?.error?.let { handleError(it) }
            setLoading(false)
        }
        // Launched right after the fetch coroutine starts, not after it finishes, so the timeline
        // may reload before the refund result lands.
        loadTimeline()
    }

    /**
     * Sets `loadingState` to true, which turns `idleFlow` false.
     */
    fun emitRefreshSignal() {
        viewModelScope.launch {
            loadingState.emit(true)
        }
    }

    /**
     * The result of `refreshAccount` is not inspected here, and no loading toggle wraps the call.
     */
    fun refreshAccount() {
        viewModelScope.launch {
            accountRepo.refreshAccount()
        }
    }
}
