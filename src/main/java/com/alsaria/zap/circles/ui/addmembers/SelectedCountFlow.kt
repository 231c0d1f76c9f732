/*
 * Exposes a contact-list flow as a count flow: each collection collects the source again, emitting
 * one selected count per list.
 */
package com.alsaria.zap.circles.ui.addmembers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedCountFlow(
    private val flow: Flow<List<PhoneContactViewState>>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(
            SelectedCountCollector(
                collector = collector,
            ),
        )
    }
}
