/*
 * Maps one contact to a copy whose Selected status has its removal mark cleared, with every other
 * field unchanged.
 */
package com.alsaria.zap.circles.ui.addmembers

private object DeselectContactMapper : (PhoneContactViewState) -> PhoneContactViewState {
    override fun invoke(item: PhoneContactViewState): PhoneContactViewState {
        // Throws ClassCastException unless the item is already Selected.
        val current = item.selectState as SelectState.Selected
        return item.copy(
            selectState =
                current.copy(
                    isMarkedForRemovingFromSelected = false,
                ),
        )
    }
}
