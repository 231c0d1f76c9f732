/*
 * Debounced click handler that asks the fragment to refresh, with the debounce interval passed to
 * the base listener.
 */
package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail

import android.view.View
import app.ui.DebouncedClickListener

class RefreshClickListener(
    intervalMillis: Long,
    private val fragment: ParkingMonthlyPassDetailFragment
) : DebouncedClickListener(intervalMillis) {
    override fun onDebouncedClick(view: View) {
        fragment.refresh()
    }
}
