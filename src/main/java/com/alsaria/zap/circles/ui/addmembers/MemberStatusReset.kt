package com.alsaria.zap.circles.ui.addmembers

/**
 * Returns a copy that is unselected; all other fields are kept.
 */
object MemberStatusReset : (PhoneContactViewState) -> PhoneContactViewState by {
    it.copy(selectState = SelectState.Unselected)
}
