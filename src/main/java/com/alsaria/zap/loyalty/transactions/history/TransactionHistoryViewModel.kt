/*
 * Drives a loyalty transaction history screen by paging transactions from the repository, exposing
 * them as list items and reporting which transaction the user opened. Fetches only advance
 * nextToken, while the list itself arrives through the repository's observed transactions in
 * transactionsFlow. shownItemCount is updated only while transactionsFlow is collected, so
 * loadMoreIfNeeded depends on that flow being observed. Selection clears the id first, then sets
 * it directly or after a successful fetch.
 */
package com.alsaria.zap.loyalty.transactions.history

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.loyalty.transactions.LoyaltyHistory
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import app.featureflags.FeatureFlag
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import repository.LoyaltyRepository
import repository.MaintenanceRepository

internal class TransactionHistoryViewModel @Inject constructor(
    maintenanceRepo: MaintenanceRepository,
    loyaltyRepo: LoyaltyRepository,
    featureManager: FeatureManager,
) : BaseViewModel() {

    private val loyaltyRepository = loyaltyRepo
    val wildCardFlow: Flow<Boolean> = maintenanceRepo.observeState().map { it.isLoyalty }

    private var searchText: String = ""
    private val featureEnabled = featureManager.isEnabled(FeatureFlag.APP_LOYALTY_POINTS_PROCESSING_STATUS)

    /**
     * Stays 0 until transactionsFlow first emits, and counts the empty-message item, so an empty
     * result gives 1.
     */
    private var shownItemCount: Int = 0

    // An empty result is shown as a single message item carrying the current search text
    val transactionsFlow: Flow<List<LoyaltyHistory>> = loyaltyRepo.observeTransactions().map { results ->
        results
            .map { it.toListItem(featureEnabled) }
            .ifEmpty { listOf(LoyaltyHistory.EmptyListMessage(searchText)) }
            .also { shownItemCount = it.size }
    }

    val isFeatureEnabled: Boolean get() = featureEnabled

    private val selectedTransactionId: MutableStateFlow<String?> = MutableStateFlow(null)
    val selectedTransactionIdFlow: Flow<String> = selectedTransactionId.asStateFlow().filterNotNull()

    private var nextToken: String? = null

    /**
     * A null nextToken after any response blocks loadMoreIfNeeded, so firstPage is the way to page
     * again from the start.
     */
    fun loadTransactions(firstPage: Boolean = false) {
        if (firstPage) {
            nextToken = null
        }

        viewModelScope.launch {
            setLoading(true)
            val response = loyaltyRepository.fetchTransactions(perPage = BigDecimal(20), nextToken = nextToken)
            if (response is Either.Value) {
                // A null value also clears nextToken, which ends paging.
                nextToken = response.value?.nextToken
            }
            if (response is Either.Failure) {
                handleError(response.error)
            }
            setLoading(false)
        }
    }

    fun selectTransaction(
        loyaltyPresentationModel: LoyaltyHistory.LoyaltyTransaction,
    ) {
        // Resetting to null first lets selecting the same id again produce a new emission, since
        // the state flow skips equal values.
        selectedTransactionId.value = null

        if (loyaltyPresentationModel.isExternal) {
            selectedTransactionId.value = loyaltyPresentationModel.id
            return
        }

        viewModelScope.launch {
            setLoading(true)
            val trxResponse = loyaltyRepository.fetchTransaction(loyaltyPresentationModel.id)
            if (trxResponse is Either.Value) {
                // A null value leaves the selection null, which filterNotNull hides from
                // collectors.
                selectedTransactionId.value = trxResponse.value?.id
            }
            if (trxResponse is Either.Failure) {
                handleError(trxResponse.error)
            }
            setLoading(false)
        }
    }

    fun loadMoreIfNeeded(
        lastCompletelyVisibleItemPosition: Int,
    ) {
        if (!getLoadingEvent().value && nextToken != null && lastCompletelyVisibleItemPosition > 0) {
            // totalItems is the size of the list last emitted by transactionsFlow.
            val totalItems = shownItemCount
            // Request the next page once the list is scrolled to within 10 items of its end
            val visibleToLoad = totalItems - 10
            // With 25 shown items the threshold is 15, so position 15 or beyond loads the next
            // page; with fewer than 11 items any positive position does.
            if (lastCompletelyVisibleItemPosition >= visibleToLoad) loadTransactions()
        }
    }

    /**
     * Read only when the next empty result is mapped, and it triggers no fetch itself.
     */
    fun setSearchText(text: String) {
        searchText = text
    }
}
