package com.alsaria.zap.circles.ui.addmembers

import com.alsaria.zap.utils.mapIf

internal object UpdateAllMemberSelection : (List<AddMemberItem>) -> List<AddMemberItem> {
    override fun invoke(list: List<AddMemberItem>): List<AddMemberItem> {
        // NotSelectedPredicate is not shown; only items it matches are unmarked, the rest pass
        // through.
        return list.mapIf(NotSelectedPredicate, UnmarkMemberSelected)
    }
}
