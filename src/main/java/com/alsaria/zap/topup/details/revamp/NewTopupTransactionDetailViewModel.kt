/*
 * Backs a top-up transaction detail screen by loading one transaction and its timeline for the
 * saved transactionId, then exposing them and derived flags as flows for the UI to collect. A
 * fetched transaction lands in transactionDetailFlow. One fetched by refundTransaction lands in
 * detailState and takes precedence, and both feed transactionFlow, from which the
 * refund-eligibility and timeline-entry flows derive. Top-up permission comes from the account
 * repository's badge state and gates both the refund flag and enabledFlow. Receipt resend results
 * are pushed as one-shot events.
 */
package com.alsaria.zap.topup.details.revamp

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.repo.AccountRepository
import repository.TransactionsRepository
import com.alsaria.zap.ui.adapter.TransactionSubType
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import my.setel.client.model.payments.IndexTransactionsDto
import my.setel.client.model.payments.TimelineTransactionDto
import my.setel.client.model.payments.TransactionDto
import domain.PaymentTransaction
import base.BaseViewModel

class NewTopupTransactionDetailViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val paymentTransactionRepo: TransactionsRepository,
    handle: SavedStateHandle,
) : BaseViewModel() {

    private val transactionId by handle.savedStateValue<String>()

    /**
     * A null badge state maps to false, so top-up counts as not allowed until the account state
     * says otherwise.
     */
    private val accountFlow = accountRepo.badgeState
        .map { it?.isTopupAllowed ?: false }

    /**
     * Holds the transaction fetched by refundTransaction; while it is non-null it overrides
     * transactionDetailFlow.
     */
    private val detailState = MutableStateFlow<PaymentTransaction?>(null)
    private val transactionDetailFlow = MutableStateFlow<PaymentTransaction?>(null)
    /**
     * Both sources are StateFlows starting at null, so this emits null at once, and
     * distinctUntilChanged drops consecutive equal values.
     */
    private val transactionFlow = transactionDetailFlow.combine(detailState) { fetchDetail, detailState ->
        detailState ?: fetchDetail
    }.distinctUntilChanged()

    private val loadingState = MutableStateFlow(false)
    /**
     * With no replay, a value emitted while nobody collects is dropped, so the UI must be
     * collecting before resendReceipt finishes.
     */
    private val refundEmailEvents = MutableSharedFlow<String?>()
    private val refundEmailFlow = refundEmailEvents.asSharedFlow()


    /**
     * A null transaction gives false, and all five checks must hold otherwise. Example: a
     * completed TOPUP that is not voucher-referenced, with a credit-card subtype and top-up
     * allowed, yields true; the same transaction with PENDING status yields false.
     */
    private val canRefundFlow = transactionFlow.combine(accountFlow) { it, isEnabled ->
        if (it == null) {
            false
        } else {
            val statusRequirement = it.status != TransactionDto.StatusEnum.PENDING
            val typeRequirement = it.type == TransactionDto.TypeEnum.TOPUP
            val referenceTypeRequirement = it.referenceType != IndexTransactionsDto.ReferenceType.VOUCHERS
            // fromValue maps the raw subtype string, and any value outside these five fails the
            // check.
            val subTypeRequirement = listOf(
                TransactionSubType.TOPUP_BANK_ACCOUNT,
                TransactionSubType.TOPUP_CREDIT_CARD,
                TransactionSubType.AUTO_TOPUP,
                TransactionSubType.TOPUP_REFUND_DIGITAL_WALLET,
                TransactionSubType.TOPUP_DIGITAL_WALLET
            ).contains(TransactionSubType.fromValue(it.subType))

            isEnabled && statusRequirement && typeRequirement && referenceTypeRequirement && subTypeRequirement
        }
    }

    /**
     * accountFlow is true when top-up is allowed, so this emits true only when top-up is allowed
     * and nothing is loading.
     */
    private val enabledFlow: Flow<Boolean> =
        accountFlow.combine(loadingState) { isTopupAllowed, isLoading ->
            isTopupAllowed && !isLoading
        }

    private val timelineFlow = MutableStateFlow<List<TimelineTransactionDto>>(emptyList())


    // Timeline entry of the refund, or of the top-up when the transaction is not refunded
    private val refundTimelineFlow = transactionFlow.filterNotNull()
        .combine(timelineFlow) { transaction, timeline ->
            val refundTimeline = if (transaction.isRefunded || transaction.isRefundInProgress) {
                TimelineTransactionDto.TimelineTypeEnum.TOPUP_REFUND
            } else {
                TimelineTransactionDto.TimelineTypeEnum.TOPUP
            }
            // Null when the timeline has no entry of the chosen type, which includes the empty
            // list before loadTimeline succeeds.
            timeline.firstOrNull() { it.type == refundTimeline }
        }

    /**
     * Both loads run as separate coroutines, so their completion order is not fixed.
     */
    init {
        loadTimeline()
        loadTransaction(transactionId)
    }

    /**
     * On success it emits the returned email when the status equals "sent" ignoring case, and null
     * otherwise, so collectors can tell a sent receipt from one that was not sent.
     */
    fun resendReceipt() {
        viewModelScope.launch {
            setLoading(true)

            val result = accountRepo.resendReceipt(transactionId)
            result.onValue {
                if (it.status.equals("sent", true)) {
                    refundEmailEvents.emit(it.email)
                } else {
                    refundEmailEvents.emit(null)
                }
            }.onFailure { handleError(it) }

            setLoading(false)
        }
    }

    /**
     * Sets loadingState to true, which makes enabledFlow emit false while it stays true.
     */
    fun showRefundDialog() {
        viewModelScope.launch {
            loadingState.emit(true)
        }
    }

    fun getRefundEmailEvents(): SharedFlow<String?> = refundEmailFlow

    fun getTransactionDetails(): Flow<PaymentTransaction?> = transactionFlow

    fun getEnabledFlow(): Flow<Boolean> = enabledFlow

    fun getRefundTimelineFlow(): Flow<TimelineTransactionDto?> = refundTimelineFlow

    fun getCanRefundFlow(): Flow<Boolean> = canRefundFlow

    /**
     * Fetches the refund transaction by its own id and stores it in detailState, so
     * transactionFlow switches to it.
     */
    fun refundTransaction(refundTransactionId: String) {
        viewModelScope.launch {
            setLoading(true)

            val result = paymentTransactionRepo.fetchTransaction(refundTransactionId)
            result.onValue {
                detailState.emit(it)
            }.onFailure { handleError(it) }

            setLoading(false)
        }
        // Called outside the launched coroutine, so the timeline reload starts at once rather than
        // after the refund fetch.
        loadTimeline()
    }

    /**
     * Reads the current top-up flag once and refreshes the account only when that flag is false.
     */
    fun checkRefundStatus() {
        viewModelScope.launch {
            val isRefundEnabled = accountFlow.first()
            if (!isRefundEnabled) {
                accountRepo.refreshAccount()
            }
        }
    }


    /**
     * On failure the error goes to handleError and the previous timeline list stays in place.
     */
    private fun loadTimeline() {
        viewModelScope.launch {
            setLoading(true)
            paymentTransactionRepo.fetchTimeline(null, transactionId).onValue {
                timelineFlow.value = it
            }.onFailure { error -> handleError(error) }
            setLoading(false)
        }
    }

    /**
     * On failure transactionDetailFlow stays null, so refundTimelineFlow emits nothing and
     * canRefundFlow stays false unless detailState is set.
     */
    private fun loadTransaction(id: String) {
        viewModelScope.launch {
            setLoading(true)
            paymentTransactionRepo.fetchTransaction(id).onValue {
                transactionDetailFlow.value = it
            }.onFailure { error -> handleError(error) }
            setLoading(false)
        }
    }
}
