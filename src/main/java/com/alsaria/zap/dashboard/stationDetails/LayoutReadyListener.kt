/*
 * Waits for the first layout pass in which the view has a real size, then unregisters itself and,
 * once the fragment is resumed, stacks the header row vertically if the icon image has zero width.
 */
package com.alsaria.zap.dashboard.stationDetails

import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.alsaria.zap.R
import extensions.launchWhenResumed
import ui.setMargins

class LayoutReadyListener(
    private val view: View,
    private val fragment: StationDetailsFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Layout callbacks can arrive before measurement, so returning here keeps the listener
        // registered until both dimensions are positive.
        if (view.measuredWidth <= 0 || view.measuredHeight <= 0) return

        // Removing itself here makes the adjustment run once instead of on every later layout.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val layout = view as ConstraintLayout
        fragment.launchWhenResumed {
            with(fragment.binding) {
                // Stack the header vertically when the icon got no width
                if (iconImage.width == 0) {
                    headerRow.orientation = LinearLayout.VERTICAL
                    textStationAvailability.setMargins(
                        bottom = layout.resources.getDimension(R.dimen.margin_small).toInt(),
                    )
                }
            }
        }
    }
}
