/*
 * Loads the wallet's expiring transactions once, when the view model is created, and publishes
 * them as screen rows: two header rows followed by one row per transaction. The latest list is
 * held in a state flow. A transaction-detail lookup reports the fetched id through a one-off
 * message flow instead. Both coroutines call setLoading(true) before the repository call and
 * setLoading(false) after it, and pass any failure to handleError.
 */
package com.alsaria.zap.expirywallet

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.formatDate
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.payments.ExpiryTransactionDto
import repository.TransactionsRepository

class ExpiringBalanceViewModel @Inject constructor(
    private val paymentTransactionRepo: TransactionsRepository,
    private val walletRepo: WalletRepository
) : BaseViewModel() {
    private val mutableBalances = MutableStateFlow<List<ExpiringBalanceItem>>(emptyList())
    internal val balances: StateFlow<List<ExpiringBalanceItem>> = mutableBalances.asStateFlow()
    /**
     * No replay is configured, so an id emitted while nothing is collecting is dropped. The screen
     * must be collecting before it requests details.
     */
    private val mutableMessages = MutableSharedFlow<String>()
    val messages: SharedFlow<String> = mutableMessages.asSharedFlow()

    init {
        loadBalances()
    }

    private fun loadBalances() {
        viewModelScope.launch {
            setLoading(true)
            when (val result = walletRepo.readExpiryTransaction()) {
                is Either.Value -> {
                    // A null transaction list leaves the current rows unchanged, which is the
                    // empty initial list on first load, and is not treated as an error.
                    result.value.expiryTransactions?.let { transactions ->
                        // Both headers come before the expiring balance rows
                        val list = buildList {
                            add(ExpiringBalanceItem.ContentHeader)
                            add(ExpiringBalanceItem.StickyHeader)
                            addAll(transactions.map { it.toPresentationModel() })
                        }
                        // The whole list is replaced. An empty transaction list still gives two
                        // rows, the content header and the sticky header.
                        mutableBalances.value = list
                    }
                }

                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }

    /**
     * The expiry date is formatted with the UK locale; a null expiryDate stays null.
     */
    private fun ExpiryTransactionDto.toPresentationModel() =
        ExpiringBalanceItem.ExpiringBalancePresentationModel(
            transactionId,
            amount,
            expiryDate?.formatDate(locale = Locale.UK),
            expiredIn,
            message
        )

    /**
     * On success this emits the id carried by the fetched transaction, not the argument.
     */
    fun requestTransactionDetails(id: String) {
        viewModelScope.launch {
            setLoading(true)
            when (val result = paymentTransactionRepo.fetchTransaction(id)) {
                is Either.Value -> mutableMessages.emit(result.value.id)
                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }
}
