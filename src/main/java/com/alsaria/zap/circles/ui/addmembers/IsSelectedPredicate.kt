/*
 * Matches contacts whose isSelected is true, for filtering contact lists.
 */
package com.alsaria.zap.circles.ui.addmembers

private object IsSelectedPredicate : (PhoneContactViewState) -> Boolean {
    override fun invoke(item: PhoneContactViewState): Boolean = item.isSelected
}
