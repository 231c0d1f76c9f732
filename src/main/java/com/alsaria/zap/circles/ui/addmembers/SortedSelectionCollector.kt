package com.alsaria.zap.circles.ui.addmembers

import kotlinx.coroutines.flow.FlowCollector

class SortedSelectionCollector(
    private val collector: FlowCollector<List<PhoneContactViewState>>,
) : FlowCollector<List<PhoneContactViewState>> {
    override suspend fun emit(value: List<PhoneContactViewState>) {
        // Unselected items are dropped before sorting, so every remaining item must hold a Selected
        // status for the comparator.
        val selected = value.filter { it.isSelected }
        val sorted = selected.sortedWith(SelectionTimeComparator())
        collector.emit(sorted)
    }
}
