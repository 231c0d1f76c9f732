/*
 * Turns monthly parking input into at most two banners: a summons notice and a single monthly pass
 * notice. toBannerState builds each candidate with a private helper. It prefers the next-pass info
 * banner over the unable-to-buy error banner. It drops the summons banner whenever a pass banner
 * also exists.
 */
package com.alsaria.zap.parking

import com.alsaria.zap.utils.formatDate
import com.alsaria.zap.R
import com.alsaria.zap.ui.view.NotificationStyle
import com.alsaria.zap.utils.DateUtils2
import my.setel.client.model.parking.streetparking.NextMultiMonthlyPass

fun ParkingInput.MonthlyParkingInput.toBannerState(): BannerState {
    val summonBannerData = summonBanner(summonAmount)
    val nextPassBannerData = nextPassBanner(hasMonthlyPass, nextMultiPassAvailableDates)
    val buyNextPassBannerData = buyNextPassBanner(hasMonthlyPass, isAllowedToBuyNextPass)
    // Both pass helpers need hasMonthlyPass, so with no pass this is null. When next dates exist,
    // the info banner wins even if buying is disallowed.
    val monthlyPassBannerData = nextPassBannerData ?: buyNextPassBannerData

    // E.g. summonAmount 3, a pass, no next dates and buying disallowed yields only the error
    // banner.
    if (summonBannerData != null && monthlyPassBannerData != null) {
        // Only show the monthly pass banner if we have both
        return BannerState(monthlyPassInfoBannerData = monthlyPassBannerData)
    }

    return BannerState(
        summonBannerData = summonBannerData,
        monthlyPassInfoBannerData = monthlyPassBannerData
    )
}

private fun nextPassBanner(
    hasMonthlyPass: Boolean,
    nextMultiPassAvailableDates: List<NextMultiMonthlyPass>?
): NotificationUiData? =
    hasMonthlyPass
        .takeIf { it && nextMultiPassAvailableDates.isNullOrEmpty().not() }
        ?.let {
            // Only the first listed pass's start time is used. If it or the formatted date is
            // null, messageArgs is null.
            val startTime = nextMultiPassAvailableDates?.get(0)?.startTime
            val monthlyPassDate =
                startTime?.let { startTime -> DateUtils2.parseTimestamp(startTime) }
            val nextUsagePeriod = monthlyPassDate?.let { it.formatDate() }

            NotificationUiData(
                messageResId = R.string.parking_next_multi_monthly_pass_info_parking_detail,
                actionTextId = null,
                messageArgs = nextUsagePeriod?.let { listOf(it) },
                type = NotificationStyle.Info
            )
        }

private fun buyNextPassBanner(hasMonthlyPass: Boolean, isAllowedToBuyNextPass: Boolean): NotificationUiData? {
    return hasMonthlyPass
        .takeIf { it && !isAllowedToBuyNextPass }
        ?.let {
            NotificationUiData(
                messageResId = R.string.parking_info_unable_to_buy_next_monthly_pass,
                actionTextId = null,
                messageArgs = null,
                type = NotificationStyle.Error
            )
        }
}

private fun summonBanner(numberOfSummon: Int): NotificationUiData? {
    // Zero or negative counts give no banner. A count of 2 gives args ["2"] plus a view-details
    // action.
    if (numberOfSummon <= 0) return null

    return NotificationUiData(
        messageResId = R.string.parking_number_of_summon,
        actionTextId = R.string.parking_view_summon_details,
        messageArgs = listOf(numberOfSummon.toString()),
        type = NotificationStyle.Info
    )
}
