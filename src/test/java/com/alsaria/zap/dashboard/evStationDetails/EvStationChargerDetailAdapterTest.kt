/*
 * Checks that a view holder from EvStationChargerDetailAdapter rebinds cleanly when reused. After
 * an occupied charger's row is bound, binding an available one must hide the second and fourth
 * texts and leave the image at full opacity. The holder is created against a bare FrameLayout
 * parent with view type 0.
 */
package com.alsaria.zap.dashboard.evStationDetails

import android.app.Application
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.ui.binding.ItemListBinding
import my.setel.client.model.ev_charging.ChargerStatusCounts
import my.setel.client.model.ev_charging.ChargingPointStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EvStationChargerDetailAdapterTest {

    @Test
    fun aRowReusedForAnAvailableChargerShowsNoMaintenanceCountAndNoDimming() {
        val holder = EvStationChargerDetailAdapter().onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)

        // The first bind uses mixed counts of one each, leaving the views in whatever state an
        // occupied row sets.
        holder.bind(EvStationChargerDetailItem(total = 3, status = ChargingPointStatus.OCCUPIED, chargerStatusCounts = ChargerStatusCounts(1, 1, 1)))
        // The second bind on the same holder stands in for recycling. Anything the first bind
        // turned on has to be turned off here.
        holder.bind(EvStationChargerDetailItem(total = 3, status = ChargingPointStatus.AVAILABLE, chargerStatusCounts = ChargerStatusCounts(available = 3)))

        val row = ItemListBinding.bind(holder.itemView)
        // The row is read back through ItemListBinding over the holder's item view: both texts
        // hidden and alpha exactly 1.
        assertEquals(listOf(false, false, 1f), listOf(row.textTwo.isVisible, row.textFour.isVisible, row.imageView.alpha))
    }
}
