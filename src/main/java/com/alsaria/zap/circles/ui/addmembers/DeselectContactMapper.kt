package com.alsaria.zap.circles.ui.addmembers

private object DeselectContactMapper : (AddMemberItem) -> AddMemberItem {
    override fun invoke(item: AddMemberItem): AddMemberItem {
        // Only call this on selected items; any other status makes this cast throw.
        val current = item.status as ContactSelectState.Selected
        return item.copy(
            status =
                current.copy(
                    highlighted = false,
                ),
        )
    }
}
