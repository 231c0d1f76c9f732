package com.alsaria.zap.circles.ui.addmembers

import com.alsaria.zap.utils.mapIf

internal object ToggleMemberSelection : (List<AddMemberItem>) -> List<AddMemberItem> {
    override fun invoke(list: List<AddMemberItem>): List<AddMemberItem> {
        // Marks every unselected item, so every item ends up selected.
        return list.mapIf(IsNotSelectedFilter, MarkMemberSelected)
    }
}
