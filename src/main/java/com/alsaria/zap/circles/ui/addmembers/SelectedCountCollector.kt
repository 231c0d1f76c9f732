/*
 * Turns each emitted contact list into its number of selected contacts and passes that count on;
 * an empty list gives 0.
 */
package com.alsaria.zap.circles.ui.addmembers

import kotlinx.coroutines.flow.FlowCollector

class SelectedCountCollector(
    private val collector: FlowCollector<Int>,
) : FlowCollector<List<PhoneContactViewState>> {
    override suspend fun emit(value: List<PhoneContactViewState>) {
        // Counts selected items, as IsSelectedPredicate matches them.
        collector.emit(value.filter { it.isSelected }.size)
    }
}
