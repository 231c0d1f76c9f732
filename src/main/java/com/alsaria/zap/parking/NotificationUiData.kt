/*
 * Describes one banner: string resource ids, optional format arguments and a style.
 */
package com.alsaria.zap.parking

import com.alsaria.zap.ui.view.NotificationStyle

data class NotificationUiData(
    val messageResId: Int,
    val actionTextId: Int?,
    val messageArgs: List<String>?,
    val type: NotificationStyle
)
