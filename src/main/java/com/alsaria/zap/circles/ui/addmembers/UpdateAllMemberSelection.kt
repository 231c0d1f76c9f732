package com.alsaria.zap.circles.ui.addmembers

import com.alsaria.zap.utils.mapWhere

internal object UpdateAllMemberSelection : (List<PhoneContactViewState>) -> List<PhoneContactViewState> {
    override fun invoke(list: List<PhoneContactViewState>): List<PhoneContactViewState> {
        // Only unselected items are enabled again; the rest pass through.
        return list.mapWhere(IsNotSelectedFilter, UnmarkMemberSelected)
    }
}
