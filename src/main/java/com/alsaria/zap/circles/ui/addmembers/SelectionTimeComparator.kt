package com.alsaria.zap.circles.ui.addmembers

class SelectionTimeComparator : Comparator<AddMemberItem> {
    override fun compare(
        a: AddMemberItem?,
        b: AddMemberItem?,
    ): Int {
        // Both items must be non-null and Selected, or this throws; earlier selectedAt sorts
        // first.
        val aTime = (a!!.status as ContactSelectState.Selected).selectedAt
        val bTime = (b!!.status as ContactSelectState.Selected).selectedAt
        return compareValues(aTime, bTime)
    }
}
