package app.roaming

import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.CurrencySign
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.formatCurrencyFloat
import my.setel.client.model.ev_charging.RoamingFee

internal object RoamingFeeFormatter {

    /**
     * Builds a "percentage + flat rate" summary from a [RoamingFee], leaving out missing, non-positive
     * or unformattable parts. Returns null when no part remains.
     */
    @JvmStatic
    fun summarize(roamingFee: RoamingFee): String? {
        val parts = buildList<String> {
            // A null, zero or negative percentage is skipped.
            roamingFee.percentage?.takeIf { it > 0f }?.let {
                it.formatCurrencyFloat(
                    format = PrefixFormat.NoPrefix,
                    precision = CurrencyPrecision.IntegerOrOneDecimal,
                    sign = CurrencySign.ABSOLUTE_VALUE,
                )?.let { formatted -> add(formatted + "%") }
            }
            // The flat rate allows up to two decimals, while the percentage allows at most one.
            roamingFee.flatRate?.takeIf { it > 0f }?.let {
                it.formatCurrencyFloat(
                    format = PrefixFormat.NoSpace,
                    precision = CurrencyPrecision.IntegerOrTwoDecimals,
                    sign = CurrencySign.ABSOLUTE_VALUE,
                )?.let { formatted -> add(formatted) }
            }
        }
        // The percentage always comes before the flat rate. An empty list yields null, never an
        // empty string.
        return parts.takeIf { it.isNotEmpty() }?.joinToString(" + ")
    }
}
