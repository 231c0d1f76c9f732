/*
 * Pairs a description text with a flag marking information rows.
 */
package com.alsaria.zap.settings.security.lockaccount.landing

data class LockAccountItem(
    val description: String,
    val isInformationType: Boolean,
)
