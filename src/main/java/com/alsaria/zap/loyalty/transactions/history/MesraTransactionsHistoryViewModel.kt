/*
 * Backs a loyalty transaction history screen. It exposes the repository's transactions as list
 * items, pages through history with a continuation token, resolves which transaction id to open
 * and reports maintenance state. Each emission of the transactions flow writes transactionCount
 * back into the view model, and loadMoreIfNeeded reads that count together with nextToken to
 * decide when to fetch. loadHistory(true) must run first, because loadMoreIfNeeded does nothing
 * while nextToken is null. Loading flags and errors go through BaseViewModel.
 */
package com.alsaria.zap.loyalty.transactions.history

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.loyalty.transactions.LoyaltyListItem
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import repository.MaintenanceRepository
import repository.MaintenanceState
import domain.LoyaltyTransactionModel
import app.featureflags.FeatureFlag
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class MesraTransactionsHistoryViewModel @Inject constructor(
    maintenanceRepo: MaintenanceRepository,
    private val accountRepo: AccountRepository,
    featureManager: FeatureManager,
) : BaseViewModel() {
    /**
     * Continuation token from the last page; it is null both before the first page and after the
     * last one.
     */
    private var nextToken: String? = null
    val maintenanceEnabled: Flow<Boolean> = MaintenanceEnabledFlow(maintenanceRepo.maintenanceState())
    /**
     * A cold flow, so every collector starts its own collection of the repository flow.
     */
    val transactions: Flow<List<LoyaltyListItem>> = TransactionsMappingFlow(accountRepo.loyaltyTransactions(), this)
    private var searchText: String = ""
    /**
     * Size of the last list emitted by transactions, before the empty-list substitution; it is 0
     * until the first emission.
     */
    private var transactionCount: Int = 0
    val featureEnabled = featureManager.isFeatureEnabled(FeatureFlag.Loyalty.TRANSACTIONS)
    private val selectedTransactionIdState = MutableStateFlow<String?>(null)
    val selectedTransactionIdFlow: Flow<String> = selectedTransactionIdState
        .asStateFlow()
        .filterNotNull()

    fun selectTransaction(loyaltyPresentationModel: LoyaltyListItem.Transaction) {
        // Clearing first makes a repeat selection of the same id a new value, since a StateFlow
        // ignores assignments equal to its current value.
        selectedTransactionIdState.value = null
        if (loyaltyPresentationModel.hasId()) {
            selectedTransactionIdState.value = loyaltyPresentationModel.id()
        } else {
            viewModelScope.launch {
                setLoading(true)
                // Only the returned id is published; on failure the selection stays null.
                when (val response = accountRepo.transactionDetails(loyaltyPresentationModel.id())) {
                    is Either.Failure -> showError(response.error)
                    is Either.Value -> {
                        selectedTransactionIdState.value = response.value.id
                    }
                }
                setLoading(false)
            }
        }
    }

    fun loadHistory(firstPage: Boolean = false) {
        if (firstPage) {
            // Dropping the token makes the request start again from the first page.
            nextToken = null
        }
        viewModelScope.launch {
            setLoading(true)
            // Only the returned page's token is kept here; the page's items are not read.
            when (val response = accountRepo.loyaltyTransactionsPage(BigDecimal(20), nextToken)) {
                is Either.Failure -> showError(response.error)
                is Either.Value -> {
                    nextToken = response.value.nextToken
                }
            }
            setLoading(false)
        }
    }

    // Requests the next page when not loading, more pages exist and the list is scrolled within 10 items of its end
    fun loadMoreIfNeeded(lastCompletelyVisibleItemPosition: Int) {
        if (!loadingState().value &&
            nextToken != null &&
            lastCompletelyVisibleItemPosition > 0 &&
            lastCompletelyVisibleItemPosition >= (transactionCount - 10)
        ) {
            loadHistory()
        }
    }

    fun setSearchText(text: String) {
        // Nothing is re-emitted; the value is read only when the transactions flow next produces
        // an empty list.
        searchText = text
    }

    private class MaintenanceEnabledFlow(
        private val flow: Flow<MaintenanceState>,
    ) : Flow<Boolean> {
        @Suppress("UNCHECKED_CAST", "RedundantSamConstructor")
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            return flow.collect(
                MaintenanceEnabledCollector(collector),
            )
        }

        private class MaintenanceEnabledCollector(
            private val collector: FlowCollector<Boolean>,
        ) : FlowCollector<MaintenanceState> {
            override suspend fun emit(value: MaintenanceState) {
                // Each state maps to one Boolean, so repeated states give repeated values.
                collector.emit(value.isEnabled())
            }
        }
    }

    private class TransactionsMappingFlow(
        private val flow: Flow<List<LoyaltyTransactionModel>>,
        private val model: MesraTransactionsHistoryViewModel,
    ) : Flow<List<LoyaltyListItem>> {
        @Suppress("UNCHECKED_CAST", "RedundantSamConstructor")
        override suspend fun collect(collector: FlowCollector<List<LoyaltyListItem>>) {
            return flow.collect(
                TransactionsMappingCollector(collector, model),
            )
        }

        private class TransactionsMappingCollector(
            private val collector: FlowCollector<List<LoyaltyListItem>>,
            private val model: MesraTransactionsHistoryViewModel,
        ) : FlowCollector<List<LoyaltyTransactionModel>> {
            override suspend fun emit(value: List<LoyaltyTransactionModel>) {
                // Set before mapping, so loadMoreIfNeeded sees the raw count even when the list is
                // empty.
                model.transactionCount = value.size
                collector.emit(
                    value
                        .map { it.toListItem(model.featureEnabled) }
                        .ifEmpty { listOf(LoyaltyListItem.Message(model.searchText)) },
                )
            }
        }
    }
}
