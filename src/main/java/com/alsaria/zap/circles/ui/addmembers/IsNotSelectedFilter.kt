package com.alsaria.zap.circles.ui.addmembers

/**
 * True for unselected items, so mapWhere touches only those entries.
 */
internal object IsNotSelectedFilter : (PhoneContactViewState) -> Boolean {
    override fun invoke(it: PhoneContactViewState): Boolean {
        return !it.isSelected
    }
}
