/*
 * Turns a user's raw lifetime statistics into display strings for a refer-a-friend share card.
 * toShareableAttributes reads each nullable attribute, parses the registration date and sends each
 * number to a private formatter. The formatters share formatCompactNumber with a 10000.0 threshold
 * and stripDecimalZeros. Those given Resources wrap the result in plural or string resources, and
 * the others return bare text, with or without "RM".
 */
package com.alsaria.zap.referfriend.shareableattributes

import com.alsaria.zap.utils.formatDate
import com.alsaria.zap.utils.formatCompactNumber
import android.content.res.Resources
import android.text.format.DateUtils
import com.alsaria.zap.R
import com.alsaria.zap.utils.DateUtils2
import app.model.UserAttributes
import java.text.DecimalFormatSymbols
import java.util.Date
import java.util.Locale

/**
 * Builds a regex from the current locale's decimal separator followed by "0", or "00" when
 * isDoubleDigits is true, and deletes every match; with "." as separator, "2.0" becomes "2".
 */
fun String.stripDecimalZeros(isDoubleDigits: Boolean = false) =
    replace(Regex("[${DecimalFormatSymbols.getInstance(Locale.getDefault()).decimalSeparator}]${if (isDoubleDigits) "00" else "0"}"), "")

fun Date.formatMonthYear() =
    this.formatDate("MMM yyyy")

/**
 * Branch order matters: the zero-or-null check with resources comes first so a zero count still
 * gets a plural label, while without resources it falls back to emptyText.
 */
private fun formatCount(
    value: Double?,
    emptyText: String = "",
    resources: Resources? = null
) = when {
    (value == 0.0 || value == null) && (resources != null) ->
        resources.getQuantityString(R.plurals.refer_a_friend_share_quantity, 0, "0")
    value == 0.0 || value == null -> emptyText
    value == 1.0 && resources != null -> resources.getQuantityString(R.plurals.refer_a_friend_share_quantity, 1, "1")
    // Quantity 2 is passed whatever the real value, so every count other than zero or one uses the
    // same plural form, filled with the compactly formatted number.
    resources != null -> resources.getQuantityString(
        R.plurals.refer_a_friend_share_quantity,
        2,
        value.formatCompactNumber(minimumValue = 10000.0)
    )
    else -> value.formatCompactNumber(minimumValue = 10000.0)
}

/**
 * Zero and null both give "RM0"; other values get "RM" before a one-digit compact figure, so a
 * compact result of 5.0 ends as "RM5".
 */
private fun formatRinggit(value: Double?) =
    if (value != 0.0 && value != null) {
        "RM".plus(value.formatCompactNumber(minimumValue = 10000.0, digits = 1).stripDecimalZeros())
    } else {
        "RM0"
    }

private fun formatDaysSince(date: Date?, resources: Resources): String {
    // Today is checked before the day count, so a date from today shows the "today" text rather
    // than a number.
    if (date != null && DateUtils.isToday(date.time)) {
        return resources.getString(R.string.refer_a_friend_share_today)
    }
    val daysSince = date?.let { DateUtils2.daysSince(it).toInt() }
    return when {
        daysSince == null -> ""
        // Zero and one both take the singular form with "1", so a date that is not today but
        // counts as 0 days still reads as one day; other counts, e.g. 5, use the plural.
        daysSince != 0 && daysSince != 1 ->
            resources.getQuantityString(
                R.plurals.refer_a_friend_share_day_quantity,
                2,
                daysSince.toDouble().formatCompactNumber(minimumValue = 10000.0)
            )
        else -> resources.getQuantityString(
            R.plurals.refer_a_friend_share_day_quantity,
            1,
            "1"
        )
    }
}

private fun formatRinggitWithLabel(value: Double?, resources: Resources): String =
    if (value != 0.0 && value != null) {
        resources.getString(
            R.string.refer_a_friend_share_ringgit_average,
            value.formatCompactNumber(minimumValue = 10000.0, digits = 1).stripDecimalZeros()
        )
    } else {
        resources.getString(R.string.refer_a_friend_share_ringgit_average, "0")
    }

private fun formatAmountPlain(value: Double?) =
    if (value != 0.0 && value != null) {
        value.formatCompactNumber(minimumValue = 10000.0, digits = 1).stripDecimalZeros()
    } else {
        "0"
    }

/**
 * Below 10000 the decimal form is used and a separator plus "00" is stripped; from 10000 up the
 * one-digit form is used and a single trailing zero is stripped.
 */
private fun formatRinggitCompact(value: Double?, resources: Resources): String =
    when {
        (value == 0.0 || value == null) -> resources.getString(R.string.refer_a_friend_share_ringgit_compact, "RM0")
        value < 10000 -> "RM"
            .plus(value.formatCompactNumber(minimumValue = 10000.0, isDecimal = true).stripDecimalZeros(true))
            .let { s -> resources.getString(R.string.refer_a_friend_share_ringgit_compact, s) }
        else -> "RM"
            .plus(value.formatCompactNumber(minimumValue = 10000.0, digits = 1).stripDecimalZeros())
            .let { s -> resources.getString(R.string.refer_a_friend_share_ringgit_compact, s) }
    }

/**
 * The registration date is parsed from "yyyy-MM-dd" twice, once for the "MMM yyyy" label and once
 * for the day count; a null date gives empty strings for both.
 */
fun UserAttributes.toShareableAttributes(resources: Resources) = UserShareableAttributes(
    accountRegisteredDate = accountRegisterCompleteDate?.let {
        DateUtils2.parseDate(
            it,
            "yyyy-MM-dd"
        )
    }?.formatMonthYear()
        ?: "",
    accountRegisteredDayCount = formatDaysSince(
        accountRegisterCompleteDate?.let {
            DateUtils2.parseDate(it, "yyyy-MM-dd")
        },
        resources
    ),
    fuelPurchaseTotalAmount = fuelOrderLifetimeValue?.let { formatRinggit(it) } ?: "",
    fuelPurchaseTotalCount = fuelOrderLifetimeSuccessCount?.let { formatCount(it, "0", resources) }
        ?: "",
    fuelOrderLifetimeSubsidyValue = fuelOrderLifetimeSubsidyValue?.let { formatRinggit(it) } ?: "",
    storePurchaseTotalAmount = storeOrderLifetimeValue?.let { formatRinggit(it) }.toString(),
    storePurchaseTotalCount = storeOrderLifetimeSuccessCount?.let { formatCount(it, resources = resources) } ?: "",
    topupTotalAmount = paymentLifetimeTopupValue?.let { formatRinggit(it) }.toString(),
    topupTotalCount = paymentLifetimeTopupSuccessCount?.let { formatCount(it, resources = resources) } ?: "",
    referralsTotalCount = rewardReferralRegisterCount?.let { formatCount(it, "0") } ?: "",
    badgesTotalCount = badgeLifetimeUnlockedCount?.let { formatCount(it, "0") } ?: "",
    referralCode = rewardReferralCode ?: "",
    nonFuelLifetimePurchaseAmount = accountAttributeTagNonFuelLifetimePurchaseAmount?.let { formatRinggit(it) }.toString(),
    lifetimeEarnedPoint = accountAttributeTagLifetimeEarnedPoint?.let { formatAmountPlain(it) }.toString(),
    lifetimeEarnedBonusPoint = accountAttributeTagLifetimeEarnedBonusPoint?.let { formatRinggitWithLabel(it, resources) }.toString(),
    lifetimePointValue = accountAttributeTagLifetimePointValue?.let { formatRinggitCompact(it, resources) }.toString(),
    lifetimeCashbackEarned = accountAttributeTagLifetimeCashbackEarned?.let { formatRinggit(it) }.toString()
)
