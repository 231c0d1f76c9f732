/*
 * Checks under Robolectric that the monthly-pass council adapter resets a recycled row's buy
 * button. One view holder is bound first to a council under maintenance and then to a ready one,
 * and the button must end enabled.
 */
package com.alsaria.zap.parking.onstreet.setuppage

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import app.ui.binding.MiniButtonBinding
import com.alsaria.zap.R
import my.setel.client.model.parking.streetparking.Council
import my.setel.client.model.parking.streetparking.StreetParkingData.CouncilStatusEnum
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParkingOnStreetMonthlyPassCouncilAdapterTest {

    /** A row recycled from a council under maintenance to an open one lets the pass be bought again. */
    @Test
    fun aRowRecycledForAnOpenCouncilCanBuyItsPass() {
        // The click callback does nothing, because only the row's state after binding is checked.
        val adapter = ParkingOnStreetMonthlyPassCouncilAdapter {}
        adapter.submitList(
            listOf(
                CouncilSelection.ParkingCouncilSelection(Council(name = "Closed", status = CouncilStatusEnum.MAINTENANCE)),
                CouncilSelection.ParkingCouncilSelection(Council(name = "Open", status = CouncilStatusEnum.READY)),
            ),
        )
        // Rows are inflated into this parent, so the parent wraps the application context in
        // Theme_Zap to give the row layout the app theme.
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Zap))
        // One holder is made from the first item's view type and reused for both positions, which
        // is what turns the second bind into a recycle.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))

        adapter.onBindViewHolder(holder, 0)
        // The order is the point: the maintenance state bound at position 0 must not stay once
        // position 1 is bound.
        adapter.onBindViewHolder(holder, 1)

        assertTrue(MiniButtonBinding.bind(holder.itemView).miniButton.enable)
    }
}
