/*
 * A contact's selection is either Unselected, or Selected with an order index, the time it was
 * selected and a mark for removal.
 */
package com.alsaria.zap.circles.ui.addmembers

sealed class SelectState {

    data object Unselected : SelectState()

    data class Selected(
        val index: Int = 0,
        val selectedTimestamp: Long = System.currentTimeMillis(),
        val isMarkedForRemovingFromSelected: Boolean = false,
    ) : SelectState()
}
