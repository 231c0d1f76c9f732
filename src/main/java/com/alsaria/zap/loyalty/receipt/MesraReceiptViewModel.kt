/*
 * Loads one loyalty transaction by the id kept in saved state and exposes it to the receipt screen
 * as several derived flows. The init block reads the first emitted transaction, stores it in a
 * nullable state flow and then logs a view event. Header, action and details flows each map every
 * stored transaction through their own mapper, while the UI state flow also waits for a feature
 * flag and the account's eligibility. No flow emits before that first load finishes.
 */
package com.alsaria.zap.loyalty.receipt

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.featureflags.FeatureFlag
import pi.AutoTopupState
import pi.MesraReceiptDetails
import pi.MesraReceiptDetailsMapper
import pi.MesraReceiptHeader
import pi.NotificationComponentState
import pi.NotificationEvent
import pi.NotificationEventMapper
import pi.ReceiptStateCombiner
import qh.LoyaltyTransactionModel
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import wg.ContactListHelper

class MesraReceiptViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val analyticManager: AnalyticManager,
    featureManager: FeatureManager,
    handle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Read through the saved-state delegate; only the init block uses it, as the key for the
     * transaction lookup.
     */
    private val transactionId: String by handle.savedStateValue()

    /**
     * Null means not loaded yet; every public flow filters null out, so collectors wait until this
     * is set.
     */
    private val receiptState = MutableStateFlow<LoyaltyTransactionModel?>(value = null)

    /**
     * Each collector runs its own collection of the state flow and gets the current transaction at
     * once if it is already set.
     */
    val headerFlow: Flow<MesraReceiptHeader> = object : Flow<MesraReceiptHeader> {
        override suspend fun collect(collector: FlowCollector<MesraReceiptHeader>) {
            receiptState
                .filterNotNull()
                .collect { value ->
                    collector.emit(value = NotificationComponentState.toHeader(state = value))
                }
        }
    }

    val actionFlow: Flow<NotificationEvent> = object : Flow<NotificationEvent> {
        override suspend fun collect(collector: FlowCollector<NotificationEvent>) {
            receiptState
                .filterNotNull()
                .collect { value ->
                    collector.emit(value = NotificationEventMapper.toEvent(transaction = value))
                }
        }
    }

    val detailsFlow: Flow<MesraReceiptDetails> = object : Flow<MesraReceiptDetails> {
        override suspend fun collect(collector: FlowCollector<MesraReceiptDetails>) {
            receiptState
                .filterNotNull()
                .collect { value ->
                    collector.emit(value = MesraReceiptDetailsMapper.toDetails(state = value))
                }
        }
    }

    /**
     * combine emits only after all three sources have emitted once; after that, a change in any
     * one of them is combined with the latest values of the other two.
     */
    val uiStateFlow: Flow<AutoTopupState> = combine(
        receiptState.filterNotNull(),
        featureManager.observeFlag(FeatureFlag.MesraReceipt.KEY),
        flow {
            // The account flow is collected separately for each collector of uiStateFlow.
            accountRepo.accountFlow()
                .filterNotNull()
                .collect { account ->
                    emit(value = account.isMesraEligible())
                }
        },
    ) { transaction, isFeatureOn, isEligible ->
        ReceiptStateCombiner.combine(
            transaction = transaction,
            isFeatureOn = isFeatureOn,
            isEligible = isEligible,
        )
    }

    init {
        viewModelScope.launch {
            // Only the first emission is used, so later changes to this transaction never reach
            // the screen. If the flow completes without emitting, firstOrNull() returns null, the
            // state stays null and nothing is tracked.
            val transaction = accountRepo
                .loyaltyTransactionFlow(transactionId)
                .firstOrNull() ?: return@launch

            // This single assignment releases all four public flows at once.
            receiptState.value = transaction

            // The event is sent after the state is set, with the same transaction the screen
            // shows.
            analyticManager.trackEventModel(
                ContactListHelper.ReceiptViewed(
                    transactionState = transaction
                )
            )
        }
    }
}
