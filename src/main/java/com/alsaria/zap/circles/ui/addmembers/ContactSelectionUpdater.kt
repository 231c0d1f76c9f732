package com.alsaria.zap.circles.ui.addmembers

/**
 * A pure-function state update that toggles the items sharing the given [phone]
 * and clears the removal mark of every other selected item.
 *
 * @param phone The contact id keying this contact group.
 */
private class ContactSelectionUpdater(private val phone: String) : (List<PhoneContactViewState>) -> List<PhoneContactViewState> {
    /**
     * Items are rebuilt with copy and never changed in place, so the list passed in stays as it
     * was; every non-matching item that is selected loses its removal mark.
     */
    override fun invoke(list: List<PhoneContactViewState>): List<PhoneContactViewState> =
        list.map { item ->
            when {
                item.id == phone -> {
                    when {
                        // A matching item that is already marked becomes Unselected instead of
                        // being marked again.
                        item.isMarkedForRemovingFromSelected -> {
                            item.copy(
                                selectState = SelectState.Unselected,
                            )
                        }
                        else -> {
                            // Mark the matching contact for removal.
                            val current = item.selectState as SelectState.Selected
                            item.copy(
                                selectState =
                                    current.copy(
                                        isMarkedForRemovingFromSelected = true,
                                    ),
                            )
                        }
                    }
                }
                item.isSelected -> {
                    // Selected items from other phone groups must hold a Selected status, or this
                    // cast throws.
                    val current = item.selectState as SelectState.Selected
                    item.copy(
                        selectState =
                            current.copy(
                                isMarkedForRemovingFromSelected = false,
                            ),
                    )
                }
                else -> item
            }
        }
}
