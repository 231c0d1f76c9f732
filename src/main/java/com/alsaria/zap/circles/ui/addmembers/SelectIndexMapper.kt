package com.alsaria.zap.circles.ui.addmembers

/**
 * State-free mapper: marks the index of a specific phone number as selected.
 *
 * @param selectedPhone The specific phone number to mark as selected, or null
 *   to default to index 0.
 */
internal class SelectIndexMapper(private val selectedPhone: String?) : (PhoneContactViewState) -> PhoneContactViewState {
    override fun invoke(item: PhoneContactViewState): PhoneContactViewState {
        // indexOf gives -1 when selectedPhone is not among phoneNumbers; that case, like a null
        // selectedPhone, falls back to 0.
        val idx = selectedPhone?.let { item.phoneNumbers.indexOf(it) }?.takeIf { it >= 0 } ?: 0
        return item.copy(
            selectState =
                SelectState.Selected(
                    index = idx,
                ),
            displayedPhoneIndex = idx,
        )
    }
}
