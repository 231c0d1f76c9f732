/*
 * Derives, from one set of latest combined values, the settings plus a flag for showing the new
 * icon. Values are read by position, so the flows must supply settings, off-street, on-street,
 * three id lists and the account in that order.
 */
package com.alsaria.zap.dashboard

import app.model.Account
import app.model.parking.ParkingOffStreetSetting
import com.alsaria.zap.parking.ParkingMoreSettings
import com.alsaria.zap.parking.onstreet.ParkingOnStreetSetting
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CombineParkingSettingsTransform(
    collector: FlowCollector<Pair<ParkingMoreSettings, Boolean>>,
    values: Array<Any?>
) {
    val pmSettings = values[0] as ParkingMoreSettings
    val offStreet = values[1] as ParkingOffStreetSetting
    val onStreet = values[2] as ParkingOnStreetSetting
    val vouchers = values[3] as List<String>
    val expired = values[4] as List<String>
    val smartParking = values[5] as List<String>
    val updatedAccount = values[6] as Account?

    val isAppliedVoucher = updatedAccount != null && vouchers.contains(updatedAccount.accountId)
    val isExpired = updatedAccount != null && expired.contains(updatedAccount.accountId)
    val isSmartParking = updatedAccount != null && smartParking.contains(updatedAccount.accountId)
    val isOffStreetVoucherApplied = offStreet.enabled && !isAppliedVoucher
    val isOnStreetVoucherApplied = onStreet.enabled && !isExpired

    // The icon is never shown when isShowNewIcon is false, whatever the other flags say.
    val showNew = pmSettings.isShowNewIcon && (isOffStreetVoucherApplied || isOnStreetVoucherApplied || !isSmartParking)
    collector.emit(Pair(pmSettings, showNew))
}
