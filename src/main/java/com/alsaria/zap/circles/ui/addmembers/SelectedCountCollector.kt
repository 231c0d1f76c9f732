package com.alsaria.zap.circles.ui.addmembers

import kotlinx.coroutines.flow.FlowCollector

class SelectedCountCollector(
    private val collector: FlowCollector<Int>,
) : FlowCollector<List<AddMemberItem>> {
    override suspend fun emit(value: List<AddMemberItem>) {
        // Counts checked items, not isSelected, so the count can differ from IsSelectedPredicate.
        collector.emit(value.filter { it.isChecked }.size)
    }
}
