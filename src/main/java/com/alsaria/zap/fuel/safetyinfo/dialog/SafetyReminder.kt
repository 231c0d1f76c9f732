/*
 * Pairs a reminder's description text with an image resource id.
 */
package com.alsaria.zap.fuel.safetyinfo.dialog

data class SafetyReminder(
    val description: String,
    val imageRes: Int,
)
