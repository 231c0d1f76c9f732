/*
 * Delegates pairing a region tab with a flag to ParkingOnStreetSetupPageViewModel.pairTabWithFlag,
 * unchanged.
 */
package com.alsaria.zap.parking.onstreet.setuppage

object PairFactory {
    suspend fun pairWithFlag(
        regionTab: RegionTabState,
        flag: Boolean,
    ): Pair<RegionTabState, Boolean> {
        return ParkingOnStreetSetupPageViewModel.pairTabWithFlag(regionTab, flag)
    }
}
