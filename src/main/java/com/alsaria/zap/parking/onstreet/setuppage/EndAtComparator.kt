package com.alsaria.zap.parking.onstreet.setuppage

import sorting.ComparisonUtils

/**
 * Orders active monthly pass sessions by their session end time; how a null endAt ranks depends on
 * ComparisonUtils.compareValues.
 */
internal object EndAtComparator : Comparator<ParkingSetupState.ParkingOnStreetMonthlyPassActiveSession> {
    override fun compare(
        o1: ParkingSetupState.ParkingOnStreetMonthlyPassActiveSession,
        o2: ParkingSetupState.ParkingOnStreetMonthlyPassActiveSession,
    ): Int =
        ComparisonUtils.compareValues(
            o1.parkingUserSession.endAt,
            o2.parkingUserSession.endAt,
        )
}
