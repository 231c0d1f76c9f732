/*
 * Holds one badge's display data, read by the badge gallery adapter for binding and diffing.
 */
package com.alsaria.zap.badges.gallery

data class Badge(
    val id: String,
    val iconUrl: String,
    val title: String,
    val isSubmitted: Boolean,
    val progressPercent: Int?,
    val periodIndex: Int?,
    val isExpired: Boolean,
)
