/*
 * Row state for one circle member; isSelected is true only when selectState is Selected.
 */
package com.alsaria.zap.circles.ui.removemembers

data class CircleMemberViewState(
    val id: String,
    val name: String,
    val phoneNumbers: String,
    val selectState: SelectState,
    val enabled: Boolean,
) {
    val isSelected: Boolean
        get() = selectState is SelectState.Selected
}
