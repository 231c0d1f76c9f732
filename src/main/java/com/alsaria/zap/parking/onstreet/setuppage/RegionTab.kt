/*
 * One region tab's name, selection state and new-location-onboarded flag.
 */
package com.alsaria.zap.parking.onstreet.setuppage

internal data class RegionTab(
    val region: String,
    val isSelected: Boolean,
    val hasNewLocationOnboarded: Boolean,
)
