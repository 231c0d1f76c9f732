/*
 * Turns a click into a back press on the host activity's dispatcher.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import android.view.View
import app.ui.DebouncedClickListener

internal class BackPressClickListener(
    id: Long,
    private val fragment: ParkingDetailFragment,
) : DebouncedClickListener(id) {
    override fun onDebouncedClick(view: View) {
        // requireActivity throws if the fragment is detached.
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
