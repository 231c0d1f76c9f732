package com.alsaria.zap.circles.ui.addmembers

/**
 * True for unselected items, so mapIf touches only those entries.
 */
internal object IsNotSelectedFilter : (AddMemberItem) -> Boolean {
    override fun invoke(it: AddMemberItem): Boolean {
        return !it.isSelected
    }
}
