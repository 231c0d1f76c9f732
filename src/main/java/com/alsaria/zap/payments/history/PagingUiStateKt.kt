/*
 * Turns Paging load states and the adapter's current item count into the flags a history screen
 * uses to choose its view.
 */
package com.alsaria.zap.payments.history

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.alsaria.zap.payments.history.selectdate.adapter.PaymentHistoryAdapter

fun CombinedLoadStates.toPagingUiState(adapter: PaymentHistoryAdapter): PagingUiState {
    val isDataLoading = refresh is LoadState.Loading
    val isDataAppending = append is LoadState.Loading

    // Empty and success both need the source refresh to be idle, and differ only on item count.
    val isListEmpty = source.refresh is LoadState.NotLoading && adapter.itemCount == 0
    val isListSuccess = source.refresh is LoadState.NotLoading && adapter.itemCount != 0
    // A failed refresh while rows are still shown leaves isError false.
    val isError = refresh is LoadState.Error && adapter.itemCount == 0
    return PagingUiState(
        isDataLoading,
        isDataAppending,
        isListEmpty,
        isListSuccess,
        isError
    )
}
