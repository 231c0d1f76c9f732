package com.alsaria.zap.parking.onstreet.setuppage


/**
 * Orders active monthly pass sessions by their session end time; how a null endAt ranks depends on
 * compareValues.
 */
internal object EndAtComparator : Comparator<ParkingSetupState.ParkingOnStreetMonthlyPassActiveSession> {
    override fun compare(
        o1: ParkingSetupState.ParkingOnStreetMonthlyPassActiveSession,
        o2: ParkingSetupState.ParkingOnStreetMonthlyPassActiveSession,
    ): Int =
        compareValues(
            o1.parkingUserSession.endAt,
            o2.parkingUserSession.endAt,
        )
}
