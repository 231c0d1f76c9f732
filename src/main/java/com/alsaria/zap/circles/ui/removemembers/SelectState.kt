/*
 * Two-value selection flag that CircleMemberViewState reads through isSelected.
 */
package com.alsaria.zap.circles.ui.removemembers

sealed class SelectState {
    data object Selected : SelectState()
    data object Unselected : SelectState()
}
