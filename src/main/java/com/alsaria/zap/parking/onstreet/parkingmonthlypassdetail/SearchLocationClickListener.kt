/*
 * On a debounced click, chooses one of two destinations according to whether the fragment's
 * street-parking data reports isEZKLSmartParkZone. The zone case opens the monthly pass location
 * screen with the user location, the street-parking data, the ZONE_COVERAGE source and the
 * selected zone from the nav args. Otherwise it opens on-street search scoped by the council given
 * at construction, with the MONTHLY_PASS source.
 */
package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail

import android.view.View
import com.alsaria.zap.utils.navigateIfReachable
import androidx.navigation.fragment.findNavController
import app.ui.DebouncedClickListener
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import my.setel.client.model.parking.streetparking.Council

class SearchLocationClickListener(
    intervalMillis: Long,
    private val fragment: ParkingMonthlyPassDetailFragment,
    private val council: Council?
) : DebouncedClickListener(intervalMillis) {
    override fun onDebouncedClick(view: View) {
        if (fragment.getStreetParkingDataOf().isEZKLSmartParkZone()) {
            // The location, street-parking data and selected zone are all read from the fragment
            // at click time.
            fragment.findNavController().navigateIfReachable(
                ParkingMonthlyPassDetailFragmentDirections.actionParkingMonthlyPassDetailFragmentToParkingMonthlyPassLocationFragment(
                    location = fragment.viewModel.getUserLocation(),
                    streetParkingData = fragment.getStreetParkingDataOf(),
                    source = ParkingOnStreetSetupPageFragment.Source.ZONE_COVERAGE,
                    selectedZone = fragment.getNavArgsFor().selectedZone
                )
            )
        } else {
            // The council is fixed when the listener is built, not re-read at click time; when it
            // is null, councilId, councilName and masterCouncilName are all passed as null.
            fragment.findNavController().navigateIfReachable(
                ParkingMonthlyPassDetailFragmentDirections.actionParkingMonthlyPassDetailFragmentToSearchParkingOnStreetFragment(
                    fragment.viewModel.getUserLocation(),
                    councilId = council?.councilId,
                    councilName = council?.name,
                    source = ParkingOnStreetSetupPageFragment.Source.MONTHLY_PASS,
                    masterCouncilName = council?.masterCouncilName
                )
            )
        }
    }
}
