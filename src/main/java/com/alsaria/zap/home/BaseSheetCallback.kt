/*
 * Declares a one-method callback that implementers use to react when a sheet is dismissed.
 */
package com.alsaria.zap.home

interface BaseSheetCallback {
    fun onSheetDismissed()
}
