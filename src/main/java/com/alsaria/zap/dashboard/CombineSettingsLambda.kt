/*
 * Turns the latest values of seven combined settings flows into a pair of the mall carpark
 * settings and a flag for whether the parking entry is enabled. The values array is read by fixed
 * position, so the flows must come in this exact order and type, or a cast throws.
 */
package com.alsaria.zap.dashboard

import app.model.Account
import app.model.parking.ParkingOffStreetSetting
import com.alsaria.zap.parking.ParkingMoreSettings
import com.alsaria.zap.parking.onstreet.ParkingOnStreetSetting
import kotlinx.coroutines.flow.FlowCollector

class CombineSettingsLambda {
    suspend operator fun invoke(
        collector: FlowCollector<Pair<ParkingMoreSettings, Boolean>>,
        values: Array<Any?>,
    ) {
        @Suppress("UNCHECKED_CAST")
        collector.emit(
            Pair(
                values[0] as ParkingMoreSettings, // carpark mall settings
                let {
                    val carparkEnabled = values[1] as ParkingOffStreetSetting // carpark feature config
                    val onstreetSettings = values[2] as ParkingOnStreetSetting // onstreet settings
                    // An account counts as banned from a feature only when it is non-null and its
                    // id is in that feature's list, so a null account is never banned.
                    val mallCarparkBannedAccountIds =
                        values[3] as List<String> // mall carpark banned client ids
                    val onStreetBannedAccountIds =
                        values[4] as List<String> // on street banned client ids
                    val carparkEnabledBannedAccountIds =
                        values[5] as List<String> // on carpark enabled banned client ids
                    val account = values[6] as Account? // account
                    val isMallCarparkBanned =
                        account != null && mallCarparkBannedAccountIds.contains(account.accountId)
                    val isOnStreetParkingBanned =
                        account != null && onStreetBannedAccountIds.contains(account.accountId)
                    val isOnCarparkBanned =
                        account != null && carparkEnabledBannedAccountIds.contains(account.accountId)
                    val isCarparkEnabled =
                        carparkEnabled.enabled && !isMallCarparkBanned
                    val isOnStreetParkingEnabled =
                        onstreetSettings.enabled && !isOnStreetParkingBanned
                    // With no account, isOnCarparkBanned is false, so newRule is true and the
                    // result equals the mall settings' enabled flag. The flag turns false only
                    // when the account is on the carpark-enabled ban list and both features are
                    // disabled or banned.
                    val newRule =
                        isCarparkEnabled || isOnStreetParkingEnabled || !isOnCarparkBanned

                    val carparkMallSettings = values[0] as ParkingMoreSettings
                    carparkMallSettings.enabled && newRule
                },
            )
        )
    }
}
