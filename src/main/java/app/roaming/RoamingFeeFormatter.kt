package app.roaming

import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.formatRate
import my.setel.client.model.ev_charging.RoamingFee

internal object RoamingFeeFormatter {

    /**
     * Builds a "percentage + flat rate" summary from a [RoamingFee], leaving out missing, non-positive
     * or unformattable parts. Returns null when no part remains.
     */
    @JvmStatic
    fun summarize(roamingFee: RoamingFee): String? {
        val parts = buildList<String> {
            // A null, zero or negative percentage is skipped, as is one that formatRate turns into
            // null.
            roamingFee.percentage?.takeIf { it > 0f }?.let {
                it.formatRate(
                    prefixFormat = PrefixFormat.NoPrefix,
                    currencyPrecision = CurrencyPrecision.IntegerOrOneDecimal,
                    showSign = false,
                )?.let { formatted -> add(formatted + "%") }
            }
            // The flat rate allows up to two decimals, while the percentage allows at most one.
            roamingFee.flatRate?.takeIf { it > 0f }?.let {
                it.formatRate(
                    prefixFormat = PrefixFormat.NoSpace,
                    currencyPrecision = CurrencyPrecision.IntegerOrTwoDecimals,
                    showSign = false,
                )?.let { formatted -> add(formatted) }
            }
        }
        // The percentage always comes before the flat rate. An empty list yields null, never an
        // empty string.
        return parts.takeIf { it.isNotEmpty() }?.joinToString(" + ")
    }
}
