package app.ui

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps only the digits of what is typed or pasted; input that is all digits passes unchanged.
 */
class DigitsOnlyFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        val digits = source.subSequence(start, end).filter { it.isDigit() }
        return if (digits.length == end - start) null else digits
    }
}
