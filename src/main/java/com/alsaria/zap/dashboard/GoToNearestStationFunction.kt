/*
 * Turns the fragment's go-to-nearest-station navigation into a five-argument function value.
 * invoke takes the positional p0 to p4 and maps them by name to coupon, coordinates, station type,
 * optional logo, and whether to open the charging stations menu.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.ui.fragment.GoToNearestStationBottomSheetFragment.StationType
import org.norvevik.g.maps.model.LatLng

internal class GoToNearestStationFunction(
    private val receiver: DiscoveryBaseFragment,
) : Function5<String, LatLng, StationType, String?, Boolean, Unit> {
    override fun invoke(
        p0: String,
        p1: LatLng,
        p2: StationType,
        p3: String?,
        p4: Boolean,
    ) = goToNearestStation(
        coupon = p0,
        coordinates = p1,
        stationType = p2,
        stationLogo = p3,
        openChargingStationsMenu = p4,
    )

    fun goToNearestStation(
        coupon: String,
        coordinates: LatLng,
        stationType: StationType,
        stationLogo: String?,
        openChargingStationsMenu: Boolean,
    ) {
        // Arguments are passed in the order they arrive. This order must stay matched to the
        // fragment method's parameter order.
        receiver.goToNearestStation(
            coupon,
            coordinates,
            stationType,
            stationLogo,
            openChargingStationsMenu,
        )
    }
}
