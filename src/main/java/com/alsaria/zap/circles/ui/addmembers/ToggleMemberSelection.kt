package com.alsaria.zap.circles.ui.addmembers

import com.alsaria.zap.utils.mapWhere

internal object ToggleMemberSelection : (List<PhoneContactViewState>) -> List<PhoneContactViewState> {
    override fun invoke(list: List<PhoneContactViewState>): List<PhoneContactViewState> {
        // Disables every unselected item; selected items pass unchanged.
        return list.mapWhere(IsNotSelectedFilter, MarkMemberSelected)
    }
}
