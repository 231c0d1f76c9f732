package com.alsaria.zap.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/**
 * A string of digits with thousands separators ("1234567" gives "1,234,567"); any other text is
 * returned as it is.
 */
fun String.formatDigitsAsNumber(): String =
    toBigIntegerOrNull()?.let { NumberFormat.getNumberInstance(Locale.US).format(it) } ?: this

/**
 * The number with thousands separators: at [decimals] fraction digits when they are given (12.5
 * with 2 gives "12.50"), else with its own fraction less trailing zeros (1234.50 gives "1,234.5").
 */
fun BigDecimal.formatNumber(decimals: Int? = null): String {
    val value = if (decimals != null) setScale(decimals, RoundingMode.HALF_UP) else stripTrailingZeros()
    return NumberFormat.getNumberInstance(Locale.US).apply {
        minimumFractionDigits = value.scale().coerceAtLeast(0)
        maximumFractionDigits = minimumFractionDigits
    }.format(value)
}

/**
 * The amount at the two decimals of money, rounded half up.
 */
fun BigDecimal.toMoneyScale(): BigDecimal = setScale(2, RoundingMode.HALF_UP)

/**
 * The volume with its litre unit ("40 L"); [rounded] drops the decimals, half up.
 */
fun BigDecimal.toUnitLitresString(rounded: Boolean = false): String =
    "${(if (rounded) setScale(0, RoundingMode.HALF_UP) else this).toPlainString()} L"

/**
 * Each space-separated word with its first letter upper case and the rest lower case.
 */
fun String.toTitleCase(): String =
    split(" ").joinToString(" ") { word -> word.lowercase().replaceFirstChar { it.titlecase() } }

/**
 * Minutes of the day as a clock time in the app's time pattern: 480 gives "8:00 AM".
 */
fun Int.formatMinutes(locale: Locale = Locale.getDefault()): String {
    val hours = this / 60 % 24
    val minutes = this % 60
    val hour12 = if (hours % 12 == 0) 12 else hours % 12
    val amPm = if (hours < 12) "AM" else "PM"
    return String.format(locale, "%d:%02d %s", hour12, minutes, amPm)
}
