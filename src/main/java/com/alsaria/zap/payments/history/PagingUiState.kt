/*
 * Holds five flags describing a paged list's loading, content and error state.
 */
package com.alsaria.zap.payments.history

data class PagingUiState(
    val isDataLoading: Boolean,
    val isDataAppending: Boolean,
    val isListEmpty: Boolean,
    val isListSuccess: Boolean,
    val isError: Boolean
)
