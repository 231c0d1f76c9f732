/*
 * Holds two nullable strings, top and bottom, each defaulting to empty.
 */
package com.alsaria.zap.model.launchdarkly

data class SharingOptionsMediaColour(
    val top: String? = "",
    val bottom: String? = ""
)
