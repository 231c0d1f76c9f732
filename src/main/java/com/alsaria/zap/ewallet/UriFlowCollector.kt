/*
 * Each emitted URI starts the fragment's create-document flow; the URI value itself is ignored.
 */
package com.alsaria.zap.ewallet

import kotlinx.coroutines.flow.FlowCollector
import java.net.URI

internal class UriFlowCollector(
    private val fragment: PayWithQRTransactionDetailFragment,
) : FlowCollector<URI> {
    override suspend fun emit(value: URI) {
        fragment.launchCreateDocument()
    }
}
