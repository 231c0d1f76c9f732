package com.alsaria.zap.circles.ui.addmembers

/**
 * Holds no state, so one instance can be shared.
 */
private object IsSelectedPredicate : (AddMemberItem) -> Boolean {
    override fun invoke(item: AddMemberItem): Boolean = item.isSelected
}
