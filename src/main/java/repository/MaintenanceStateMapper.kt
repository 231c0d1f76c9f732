/*
 * Converts a country maintenance DTO into MaintenanceState, picking one announcement period and
 * copying service, vendor and feature flags, with any null field read as not under maintenance.
 */
package repository

import my.setel.client.model.maintenance.CountrySystemMaintenanceStateDto
import my.setel.client.model.maintenance.FutureMaintenancePeriodDto

internal fun CountrySystemMaintenanceStateDto.toMaintenanceState(
    debugMode: Boolean,
): MaintenanceState {
    // A system-wide period takes precedence over an Android-only one
    val scopedAnnouncement = futureMaintenancePeriods?.firstOrNull {
        it.scope == FutureMaintenancePeriodDto.ScopeEnum.SYSTEMWIDE
    } ?: futureMaintenancePeriods?.firstOrNull {
        // If there is no system-wide period, the first Android one is used; periods of any other
        // scope are ignored, and a null list gives no announcement.
        it.scope == FutureMaintenancePeriodDto.ScopeEnum.ANDROID
    }

    val maintenanceAnnouncement = scopedAnnouncement?.let {
        MaintenanceAnnouncement(
            text = it.announcementText,
            backgroundColourHex = it.announcementColourHex,
            localeTexts = it.announcementLocaleTexts
        )
    }

    // In debug mode every flag stays false but the announcement is kept.
    if (debugMode) {
        return MaintenanceState(
            announcement = maintenanceAnnouncement
        )
    }

    // isGlobalLocker is set when any of the three sources is exactly true; for example, isAndroid
    // null, isEntireSystem false and services.isAccounts true gives true. Every other flag
    // defaults to false when its group or field is null.
    return MaintenanceState(
        isGlobalLocker = isAndroid == true || isEntireSystem == true || services?.isAccounts == true,
        isPayments = services?.isPayments ?: false,
        isRewards = services?.isRewards ?: false,
        isKiple = vendors?.isKiple ?: false,
        isLoyalty = services?.isLoyalty ?: false,
        isCardTrend = vendors?.isCardtrendLms ?: false,
        isRedeemLoyalty = features?.isRedeemLoyaltyPoints ?: false,
        isOrders = services?.isOrders ?: false,
        isStoreOrders = services?.isStoreOrders ?: false,
        isVendors = vendors?.isPos ?: false,
        isVendorSapura = vendors?.isPosSapura ?: false,
        isVendorSentinel = vendors?.isPosSentinel ?: false,
        isVendorSetel = vendors?.isPosSetel ?: false,
        isStations = services?.isStations ?: false,
        isTopupCard = features?.isTopUpWithCard ?: false,
        isTopupBank = features?.isTopUpWithBank ?: false,
        announcement = maintenanceAnnouncement,
    )
}
