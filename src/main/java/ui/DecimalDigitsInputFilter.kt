package ui

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets an amount field take at most [digitsBeforeDecimal] digits before the decimal point and
 * [digitsAfterDecimal] after it; an edit that would break either limit is dropped.
 */
class DecimalDigitsInputFilter(
    private val digitsBeforeDecimal: Int,
    private val digitsAfterDecimal: Int,
) : InputFilter {

    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val result = dest.substring(0, dstart) + source.substring(start, end) + dest.substring(dend)
        val whole = result.substringBefore('.')
        val fraction = if ('.' in result) result.substringAfter('.') else ""
        val fits = whole.length <= digitsBeforeDecimal && fraction.length <= digitsAfterDecimal &&
            result.count { it == '.' } <= 1
        return if (fits) null else ""
    }
}
