/*
 * Placement is either in progress, or failed with text and outlet availability.
 */
package com.alsaria.zap.cafemesra.checkout

sealed interface PlaceOrderState {
    data object PlacingOrder : PlaceOrderState
    data class Error(val title: String, val description: String, val isOutletAvailable: Boolean) : PlaceOrderState
}
