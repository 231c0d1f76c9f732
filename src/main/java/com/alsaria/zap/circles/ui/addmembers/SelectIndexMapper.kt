package com.alsaria.zap.circles.ui.addmembers

/**
 * State-free mapper: marks the index of a specific phone number as selected.
 *
 * @param selectedPhone The specific phone number to mark as selected, or null
 *   to default to index 0.
 */
private class SelectIndexMapper(private val selectedPhone: String?) : (AddMemberItem) -> AddMemberItem {
    override fun invoke(item: AddMemberItem): AddMemberItem {
        // indexOf gives -1 when selectedPhone is not among phoneNumbers, and that -1 is stored as
        // is; the fallback to 0 applies only when selectedPhone is null.
        val idx = selectedPhone?.let { item.phoneNumbers.indexOf(it) } ?: 0
        return item.copy(
            status =
                ContactSelectState.Selected(
                    index = idx,
                ),
            highlighted = idx,
        )
    }
}
