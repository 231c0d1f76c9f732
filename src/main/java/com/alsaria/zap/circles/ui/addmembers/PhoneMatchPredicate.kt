package com.alsaria.zap.circles.ui.addmembers

/**
 * State-free predicate: matches items belonging to the given [phone] group.
 *
 * @param phone The primary phone number keying this contact group.
 */
private class PhoneMatchPredicate(private val phone: String) : (AddMemberItem) -> Boolean {
    /**
     * Matches on exact string equality, so "0123" and "+60123" fall into different groups.
     */
    override fun invoke(item: AddMemberItem): Boolean = item.phoneNumber == phone
}
