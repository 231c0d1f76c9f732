package com.alsaria.zap.circles.ui.addmembers

/**
 * Returns a copy with the flag set and leaves the input item unchanged.
 */
internal object MarkMemberSelected : (AddMemberItem) -> AddMemberItem {
    override fun invoke(it: AddMemberItem): AddMemberItem {
        return it.copy(isSelected = true)
    }
}
