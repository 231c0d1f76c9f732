/*
 * Holds one member item's id, full name and view type as a value compared by its fields.
 */
package com.alsaria.zap.circles.ui.mycircle

data class MemberItemViewState(
    val id: String,
    val fullName: String,
    val type: MemberItemViewType,
)
