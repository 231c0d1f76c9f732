/*
 * Debounced click handler that opens a fixed help page through CustomTabsHelper using the
 * fragment's activity; requireActivity throws if the fragment is not attached when the click
 * fires.
 */
package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail

import android.view.View
import app.ui.DebouncedClickListener
import com.alsaria.zap.utils.CustomTabsHelper

class HelpLinkClickListener(
    intervalMillis: Long, private val fragment: ParkingMonthlyPassDetailFragment
) : DebouncedClickListener(intervalMillis) {
    override fun onDebouncedClick(view: View) {
        CustomTabsHelper.openUrl(
            fragment.requireActivity(),
            "https://help.parking.example/topics/24447227733517/street_parking"
        )
    }
}
