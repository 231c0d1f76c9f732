package com.alsaria.zap.circles.ui.addmembers

/**
 * A pure-function state update that toggles the items sharing the given [phone]
 * and clears the highlight of every other selected item.
 *
 * @param phone The primary phone number keying this contact group.
 */
private class ContactSelectionUpdater(private val phone: String) : (List<AddMemberItem>) -> List<AddMemberItem> {
    /**
     * Items are rebuilt with copy and never changed in place, so the list passed in stays as it
     * was; every non-matching item that is selected loses its highlight.
     */
    override fun invoke(list: List<AddMemberItem>): List<AddMemberItem> =
        list.map { item ->
            when {
                item.phoneNumber == phone -> {
                    when {
                        // A matching item that is already selected becomes Unavailable instead of
                        // being highlighted.
                        item.isSelected -> {
                            item.copy(
                                status = ContactSelectState.MemberStatus.Unavailable,
                            )
                        }
                        else -> {
                            // Highlight the matching contact.
                            val current = item.status as ContactSelectState.Selected
                            item.copy(
                                status =
                                    current.copy(
                                        highlighted = true,
                                    ),
                            )
                        }
                    }
                }
                item.isSelected -> {
                    // Selected items from other phone groups must hold a Selected status, or this
                    // cast throws.
                    val current = item.status as ContactSelectState.Selected
                    item.copy(
                        status =
                            current.copy(
                                highlighted = false,
                            ),
                    )
                }
                else -> item
            }
        }
}
