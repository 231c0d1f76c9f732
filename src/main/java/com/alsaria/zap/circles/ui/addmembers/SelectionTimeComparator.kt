package com.alsaria.zap.circles.ui.addmembers

class SelectionTimeComparator : Comparator<PhoneContactViewState> {
    override fun compare(
        a: PhoneContactViewState,
        b: PhoneContactViewState,
    ): Int {
        // Both items must be Selected, or this throws; earlier selectedTimestamp sorts first.
        val aTime = (a.selectState as SelectState.Selected).selectedTimestamp
        val bTime = (b.selectState as SelectState.Selected).selectedTimestamp
        return compareValues(aTime, bTime)
    }
}
