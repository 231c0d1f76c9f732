package com.alsaria.zap.circles.ui.addmembers

/**
 * State-free predicate: matches items belonging to the given [phone] group.
 *
 * @param phone The contact id keying this contact group.
 */
internal class PhoneMatchPredicate(private val phone: String) : (PhoneContactViewState) -> Boolean {
    /**
     * Matches on exact string equality of the contact id.
     */
    override fun invoke(item: PhoneContactViewState): Boolean = item.id == phone
}
