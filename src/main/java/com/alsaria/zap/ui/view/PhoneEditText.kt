/*
 * Restricts a phone field to digits, at most ten characters, with no zero at the very start. The
 * first filter strips leading zeros from text inserted at position 0, and the length filter then
 * caps the result.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class PhoneEditText(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatEditText(
    context,
    attrs,
) {
    private val digitFilter =
        InputFilter { source, start, end, dest, dstart, dend ->
            filterLeadingZeros(source, start, end, dest, dstart, dend)
        }

    init {
        inputType = InputType.TYPE_CLASS_PHONE
        // Filters run in array order, so zeros are stripped before the length limit of 10 is
        // applied.
        filters =
            arrayOf(
                digitFilter,
                InputFilter.LengthFilter(10),
            )
        // Limits typed characters to the ten digits.
        keyListener =
            DigitsKeyListener.getInstance("0123456789")
    }

    /**
     * Returns null to keep the insertion as is. If the insertion lands at position 0, it returns
     * the source with all leading zeros removed. For example, pasting 0050 into an empty field
     * inserts 50, and typing 0 there inserts nothing. Zeros inserted after position 0 are kept.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun filterLeadingZeros(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        var result: String = source.toString()
        if (dstart == 0 && source.startsWith("0")) {
            while (result.startsWith("0")) {
                result = result.substring(1)
            }
            return result
        } else {
            return null
        }
    }
}
