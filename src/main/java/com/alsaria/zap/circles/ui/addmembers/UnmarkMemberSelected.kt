package com.alsaria.zap.circles.ui.addmembers

/**
 * Returns a copy with the flag cleared and leaves the input item unchanged.
 */
internal object UnmarkMemberSelected : (AddMemberItem) -> AddMemberItem {
    override fun invoke(it: AddMemberItem): AddMemberItem {
        return it.copy(isSelected = false)
    }
}
