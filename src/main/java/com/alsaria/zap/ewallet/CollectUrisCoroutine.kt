/*
 * Suspends the caller, handing every receiptUri emission to a UriFlowCollector for the fragment.
 */
package com.alsaria.zap.ewallet

internal suspend fun collectUris(fragment: PayWithQRTransactionDetailFragment): Unit =
    fragment.viewModel.receiptUri.collect(UriFlowCollector(fragment))
