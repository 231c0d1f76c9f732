/*
 * Checks that the DBKL zone adapter clears a recycled card's area row. One holder is bound to a
 * zone that allows two zone ids and then to one that allows only its own, and the row must end
 * with a single child.
 */
package com.alsaria.zap.parking.onstreet.zoneselection

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import app.ui.binding.CardPanelBinding
import com.alsaria.zap.R
import my.setel.client.model.parking.streetparking.DbklZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DbklZoneSelectionAdapterTest {

    /** A card recycled for another zone lists only that zone's areas. */
    @Test
    fun aCardRecycledForAnotherZoneListsOnlyItsAreas() {
        // Both callbacks do nothing, because only the card's views are inspected.
        val adapter = DbklZoneSelectionAdapter({ _, _ -> }, {})
        adapter.submitList(
            listOf(
                DbklZone(zoneId = 1, zoneName = "Zone 1", allowedZoneIds = listOf(1, 2)),
                DbklZone(zoneId = 2, zoneName = "Zone 2", allowedZoneIds = listOf(2)),
            ),
        )
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Zap))
        // The same holder is bound at position 0 and then at position 1, so Zone 1's two allowed
        // ids must be gone from firstRow when its children are counted.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))

        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)

        assertEquals(1, CardPanelBinding.bind(holder.itemView).firstRow.childCount)
    }
}
