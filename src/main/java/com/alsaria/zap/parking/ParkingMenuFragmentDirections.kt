/*
 * Builds the navigation actions from the parking menu to the on-street and off-street parking
 * graphs. The on-street action carries a source argument that defaults to hourly parking. The
 * off-street action carries no arguments.
 */
package com.alsaria.zap.parking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment.Source
import java.io.Serializable

/**
 * The constructor is private, so only the companion factories are used.
 */
class ParkingMenuFragmentDirections private constructor() {
    private data class ParkingOnstreetSetupAction(
        val source: Source = Source.HOURLY_PARKING
    ) : NavDirections {
        override val actionId: Int = R.id.action_parking_menu_fragment_to_nav_graph_parking_onstreet

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // Source goes under the "source" key as Parcelable if it implements that, else as
                // Serializable. If it is neither, the bundle stays empty.
                if (Parcelable::class.java.isAssignableFrom(Source::class.java)) {
                    bundle.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Source::class.java)) {
                    bundle.putSerializable("source", this.source as Serializable)
                }
                return bundle
            }

        override fun toString(): String =
            "ActionParkingMenuFragmentToNavGraphParkingOnstreet(source=$source)"
    }

    companion object {
        fun actionParkingMenuFragmentToNavGraphParkingOnstreet(
            source: Source = Source.HOURLY_PARKING
        ): NavDirections = ParkingOnstreetSetupAction(source)

        fun actionParkingMenuFragmentToNavGraphParkingOffstreet(): NavDirections = ActionOnlyNavDirections(R.id.action_parking_menu_fragment_to_nav_graph_parking_offstreet)
    }
}
