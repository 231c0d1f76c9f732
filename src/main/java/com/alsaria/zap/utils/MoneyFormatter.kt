/*
 * Turns numbers into display strings for money, compact counts, distances and phone numbers.
 * Double and Float amounts become BigDecimal through their decimal string and then share
 * formatCurrencyDecimal. That function lays out the unsigned digits and chooses the sign
 * separately before filling a prefix template. Most formatters follow the default locale, but
 * kilometre distances and grouped longs use US grouping.
 */
package com.alsaria.zap.utils

import android.content.Context
import com.alsaria.zap.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.pow

object MoneyFormatter {
    fun formatPhoneNumber(phone: String): String {
        val phonePrefix = "60"
        // Only the leading "6" is dropped, so "60123456789" becomes "0123456789" before spacing.
        val fPhone = if (phone.startsWith(phonePrefix)) {
            phone.removePrefix("6")
        } else phone

        // Adds a space after each three-character run, then another space after each
        // eight-character run of that spaced text.
        return fPhone
            .replace("...".toRegex(), "$0 ")
            .replace("........".toRegex(), "$0 ")
    }
}

fun BigDecimal?.formatCurrencyOrPlaceholder(
    format: PrefixFormat = PrefixFormat.NoPrefix,
    precision: CurrencyPrecision = CurrencyPrecision.TwoDecimals,
    showThousandSeparator: Boolean = true,
    placeholder: String = "...",
    compact: Boolean = false
): String {
    // A null receiver yields placeholder; otherwise a minus appears only for negatives.
    return this?.formatCurrencyDecimal(
        format = format,
        precision = precision,
        sign = CurrencySign.SHOW_IF_NEGATIVE,
        showThousandSeparator = showThousandSeparator,
        compact = compact,
        locale = Locale.getDefault()
    ) ?: placeholder
}

fun BigDecimal.formatWithThousandsSeparator(): String {
    // toBigInteger drops the fraction without rounding, so 1234.99 prints as "1,234" under comma
    // grouping.
    return String.format(Locale.getDefault(), "%,d", this.toBigInteger())
}

fun String.trimTrailingDecimalZeros(): String {
    val decimalSeparator = DecimalFormatSymbols.getInstance(Locale.getDefault()).decimalSeparator
    // The first alternative removes the separator and zeros when only zeros follow it, so "12.00"
    // becomes "12". The second, through lookbehind, trims zeros after another fraction digit, so
    // "12.50" becomes "12.5".
    val optionalZerosTrimmedAfterDecimal = "\\${decimalSeparator}0*$"
    val unnecessaryZerosAfterDecimal = "(?<=\\${decimalSeparator}[0-9]{1,10})0+$"
    val regex = "$optionalZerosTrimmedAfterDecimal|$unnecessaryZerosAfterDecimal".toRegex()
    return regex.replace(this, "")
}

fun Double.formatCompactNumber(
    minimumValue: Double = 0.0,
    digits: Int = 0,
    roundingMode: RoundingMode = RoundingMode.DOWN,
    isDecimal: Boolean = false
): String {
    // Values below minimumValue skip the suffix, and by default that includes every negative.
    if (this >= minimumValue) {
        val value = this
        val suffix = charArrayOf('K', 'M', 'B', 'T')
        // Tries T (1000^4) down to K, so the largest base reached wins; 1500000.0 gives "1.5M"
        // with digits 1 and "1M" with the defaults.
        for (i in suffix.indices.reversed()) {
            val base = 1000.0.pow(i + 1.0)
            if (value <= -base || value >= base) {
                return "${(value / base).roundToPlainStringDouble(digits, roundingMode)}${suffix[i]}"
            }
        }
    }

    val locale = Locale.getDefault()

    val format = if (isDecimal) {
        "%,.2f"
    } else "%,d"

    // Without isDecimal, toInt cuts toward zero, so 999.9 prints as "999".
    return String.format(
        locale,
        format,
        if (isDecimal) this else this.toInt()
    )
}

fun Double.formatCurrencyDouble(
    format: PrefixFormat = PrefixFormat.NoPrefix,
    precision: CurrencyPrecision = CurrencyPrecision.TwoDecimals,
    sign: CurrencySign = CurrencySign.SHOW_IF_NEGATIVE,
    showThousandSeparator: Boolean = true,
    locale: Locale = Locale.getDefault()
): String {
    // The decimal string keeps 0.1 as 0.1 instead of the binary expansion BigDecimal(Double)
    // yields.
    return BigDecimal(this.toString()).formatCurrencyDecimal(
        format = format,
        precision = precision,
        sign = sign,
        showThousandSeparator = showThousandSeparator,
        locale = locale
    )
}

fun Float.formatCurrencyFloat(
    format: PrefixFormat = PrefixFormat.NoPrefix,
    precision: CurrencyPrecision = CurrencyPrecision.TwoDecimals,
    sign: CurrencySign = CurrencySign.SHOW_IF_NEGATIVE,
    showThousandSeparator: Boolean = true,
    locale: Locale = Locale.getDefault()
): String {
    return BigDecimal(this.toString()).formatCurrencyDecimal(
        format = format,
        precision = precision,
        sign = sign,
        showThousandSeparator = showThousandSeparator,
        locale = locale
    )
}

fun BigDecimal.formatCurrencyDecimal(
    format: PrefixFormat = PrefixFormat.NoPrefix,
    precision: CurrencyPrecision = CurrencyPrecision.TwoDecimals,
    sign: CurrencySign = CurrencySign.SHOW_IF_NEGATIVE,
    showThousandSeparator: Boolean = true,
    compact: Boolean = false,
    locale: Locale = Locale.getDefault()
): String {
    // Only values above 1000 are compacted, e.g. 2540 becomes "2.5k"; 1000 and negatives take the
    // regular path.
    val formattedNumber = if (compact && this.toDouble() > 1000) {
        // If the number is over 1000, format it in kilos
        "${DecimalFormat("#.#").format(this.toDouble() / 1000)}k"
    } else {
        if (showThousandSeparator) {
            // Rounded by precision, then shown with exactly precision.scale fraction digits and
            // locale grouping.
            val valueToDisplay = precision.applyPrecision(this).toDouble()
            val formatter = NumberFormat.getNumberInstance(locale).apply {
                minimumFractionDigits = precision.scale
                maximumFractionDigits = precision.scale
                roundingMode = precision.roundingMode
            }
            formatter.format(valueToDisplay)
        } else precision.applyPrecision(this).toPlainString()
    }.removePrefix("-")

    val negativeSign = when (sign) {
        CurrencySign.ABSOLUTE_VALUE -> ""
        // SHOW_NEGATIVE adds a minus whatever the sign; SHOW_ALWAYS shows "+" for zero.
        CurrencySign.SHOW_NEGATIVE -> "-"
        CurrencySign.SHOW_ALWAYS -> if (this >= BigDecimal.ZERO) "+" else "-"
        CurrencySign.SHOW_IF_NEGATIVE -> if (this < BigDecimal.ZERO) "-" else ""
    }

    // Digits go in as the first argument and the sign as the second; trim drops edge whitespace.
    return String.format(locale, format.format, formattedNumber, negativeSign).trim()
}

fun Long.formatDistanceMeters(precision: Int = 2): String {
    val floatValue = this.toFloat()
    // Below 900 m prints whole metres; from 900 on it prints kilometres, so 950 gives "0.95 km".
    if (floatValue < 900) {
        return String.format("%.0f m", floatValue)
    } else {
        return String.format("%.${precision}f km", (floatValue / 1000))
    }
}

fun Double?.formatDistanceLocalized(context: Context, scale: Int = 2): String {
    if (this == null) {
        return ""
    }
    // Metres round half-even to scale digits, so 123.456 gives "123.46".
    if (this < 900) {
        val formattedDistance = this.roundToPlainStringDouble(scale)
        return context.getString(R.string.long_distance_meters_formatter, formattedDistance)
    } else {
        val formatter = NumberFormat.getNumberInstance(Locale.US).apply {
            minimumFractionDigits = scale
            maximumFractionDigits = scale
        }
        // 12345.0 becomes 12.345, which rounds half-even to "12.34".
        val formattedDistance =
            formatter.format(BigDecimal((this / 1000).toString()).setScale(scale, RoundingMode.HALF_EVEN))
                .toString()
        return context.getString(R.string.long_distance_km_formatter, formattedDistance)
    }
}

fun Double.roundToPlainStringDouble(
    precision: Int = 0,
    roundingMode: RoundingMode = RoundingMode.HALF_EVEN
): String {
    return BigDecimal(this.toString()).scaleToPlainString(precision, roundingMode)
}

fun Float.roundToPlainStringFloat(
    precision: Int = 0,
    roundingMode: RoundingMode = RoundingMode.HALF_EVEN
): String {
    return BigDecimal(this.toString()).scaleToPlainString(precision, roundingMode)
}

fun BigDecimal.scaleToPlainString(
    precision: Int = 0,
    roundingMode: RoundingMode = RoundingMode.HALF_EVEN
): String {
    return this.setScale(precision, roundingMode).toPlainString()
}

fun BigDecimal.formatStrippedPlainString(
    precision: Int = 0,
    roundingMode: RoundingMode = RoundingMode.HALF_EVEN
): String {
    // Whole values lose the fraction, so 2.000 gives "2"; others round to precision and shed
    // zeros, so 2.456 gives "2.46".
    return if (this.stripTrailingZeros().scale() <= 0) {
        this.setScale(0).toPlainString()
    } else {
        this.setScale(precision, roundingMode).stripTrailingZeros().toPlainString()
    }
}

fun BigDecimal.formatWithTemplate(
    format: LabelFormat = LabelFormat.WithSpace,
    stripTrailingZeros: Boolean = false,
    precision: Int = 2
): String {
    val amount = if (stripTrailingZeros) {
        formatStrippedPlainString(precision = precision)
    } else this.scaleToPlainString(precision = precision)
    return String.format(format.format, amount)
}

fun Long?.formatGroupedLong(negative: Boolean = false): String {
    return if (this != null) {
        // The minus comes only from the flag, without checking the value's sign; null prints "-".
        val negativeSign = if (negative) "-" else ""
        val formatter = NumberFormat.getNumberInstance(Locale.US)
        "$negativeSign${formatter.format(this)}"
    } else {
        "-"
    }
}
