/*
 * Debounced click listener that opens navigation to the stored latitude and longitude through
 * navigateWithGoogleMaps.
 */
package com.alsaria.zap.cafemesra.checkout

import android.view.View
import app.ui.DebouncedClickListener
import com.alsaria.zap.utils.navigateWithGoogleMaps

class LocationClickListener(
    debounceTime: Long,
    private val fragment: CafeMesraCheckoutFragment,
    private val latitude: Double,
    private val longitude: Double
) : DebouncedClickListener(debounceTime) {

    override fun onDebouncedClick(view: View) {
        // requireContext throws if the fragment is no longer attached when the click arrives.
        fragment.requireContext().navigateWithGoogleMaps(latitude, longitude)
    }
}
