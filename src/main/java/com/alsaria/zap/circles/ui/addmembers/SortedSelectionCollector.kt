package com.alsaria.zap.circles.ui.addmembers

import kotlinx.coroutines.flow.FlowCollector

class SortedSelectionCollector(
    private val collector: FlowCollector<List<AddMemberItem>>,
) : FlowCollector<List<AddMemberItem>> {
    override suspend fun emit(value: List<AddMemberItem>) {
        // Unchecked items are dropped before sorting, so every remaining item must hold a Selected
        // status for the comparator.
        val selected = value.filter { it.isChecked }
        val sorted = selected.sortedWith(SelectionTimeComparator())
        collector.emit(sorted)
    }
}
