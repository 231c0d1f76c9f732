/*
 * Loads one loyalty transaction, using the id from saved state, and turns it into several flows
 * for a receipt screen. The init block takes the first value from the repository, stores it in a
 * nullable state flow and logs an analytics view event. Each public flow drops the starting null,
 * so none of them emits until that load finishes. The status flow also waits for a feature flag
 * value and an account badge.
 */
package com.alsaria.zap.loyalty.receipt

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.MesraEvent
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.savedStateValue
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.model.LoyaltyTransaction
import loyalty.receipt.toMesraReceiptBody
import loyalty.receipt.toMesraReceiptFooter
import loyalty.receipt.toReceiptHeader
import loyalty.receipt.toReceiptStatus
import repository.LoyaltyRepository

class ReceiptViewModel @Inject constructor(
    accountRepo: AccountRepository,
    private val loyaltyRepository: LoyaltyRepository,
    private val analytics: AnalyticManager,
    featureManager: FeatureManager,
    handle: SavedStateHandle
) : BaseViewModel() {

    private val transactionId: String by handle.savedStateValue()

    private val receiptState = MutableStateFlow<LoyaltyTransaction?>(null)

    val items = receiptState.filterNotNull().map { it.toReceiptHeader() }
    val summary = receiptState.filterNotNull().map { it.toMesraReceiptBody() }
    val details = receiptState.filterNotNull().map { it.toMesraReceiptFooter() }

    /**
     * Recomputed when the transaction, the flag or the badge's active state changes, but only
     * after all three have emitted once.
     */
    val uiState = combine(
        receiptState.filterNotNull(),
        featureManager.observeBoolean(FeatureFlag.APP_LOYALTY_POINTS_PROCESSING_STATUS),
        accountRepo.badgeFlow.filterNotNull().map { it.isActive }
    ) { tx, isEnabled, isActive ->
        tx.toReceiptStatus(isEnabled, isActive)
    }

    init {
        viewModelScope.launch {
            // Only the first emission is taken, so later changes to this transaction never reach
            // the screen.
            val tx = loyaltyRepository.observeTransaction(transactionId).first()
            receiptState.value = tx
            analytics.trackEventModel(MesraEvent.MesraTransactionDetailsView(tx))
        }
    }
}
