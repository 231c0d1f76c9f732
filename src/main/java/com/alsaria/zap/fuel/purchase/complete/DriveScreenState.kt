/*
 * Immutable screen state: a visibility flag, off by default, and an optional vehicle name.
 */
package com.alsaria.zap.fuel.purchase.complete

data class DriveScreenState(val isVisible: Boolean = false, val vehicleName: String? = null)
