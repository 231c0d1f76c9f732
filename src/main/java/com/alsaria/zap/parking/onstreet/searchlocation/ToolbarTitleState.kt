package com.alsaria.zap.parking.onstreet.searchlocation

/**
 * Toolbar title state - either string resource or dynamic text.
 */
data class ToolbarTitleState(
    val stringResId: Int? = null,
    val dynamicText: String? = null,
)
