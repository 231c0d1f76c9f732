/*
 * A card-number input that accepts only digit insertions and groups the text in blocks of four
 * separated by spaces. After every change it shows a Visa or Mastercard icon at the end, but only
 * when the number passes the Luhn test and matches that brand's pattern. The end drawable also
 * serves as state: estimatedCvvLength reads it back.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import com.alsaria.zap.R
import com.alsaria.zap.utils.CardUtils
import com.alsaria.zap.utils.dpToPx
import drawables.DrawableUtils
import app.ui.GroupingTextWatcher

class CreditCardEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : AppCompatEditText(context, attrs) {

    /**
     * Wraps filterDigits so it can run as an InputFilter next to the length limit.
     */
    private val cardNumberFilter = InputFilter { source, start, end, dest, dstart, dend ->
        filterDigits(source, start, end, dest, dstart, dend)
    }

    init {
        inputType = InputType.TYPE_CLASS_PHONE
        // Filters run in array order, so the length limit is applied before the digit check.
        filters = arrayOf(InputFilter.LengthFilter(16), cardNumberFilter)

        addTextChangedListener(GroupingTextWatcher(arrayOf(4, 4, 4, 4), delimiter = " "))

        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s == null) return

                val number = s.toString()
                // Luhn is checked first; a number that fails it gets no icon even if it matches a
                // brand pattern.
                val cardIcon = if (CardUtils.passLuhnTest(number)) {
                    when {
                        CardUtils.REGEX_VISA.matches(number) -> ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_visa_mini, null
                        )

                        CardUtils.REGEX_MASTER.matches(number) -> ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_master_mini,
                            null
                        )

                        else -> null
                    }
                } else null

                // Resized to a fixed box so the icon size does not depend on the drawable's own
                // dimensions; stays null when no brand matched.
                val drawableEnd = cardIcon?.let {
                    DrawableUtils.resize(
                        drawable = cardIcon,
                        context = context,
                        width = dpToPx(40),
                        height = dpToPx(25)
                    )
                }

                // Passing null for the end slot clears any icon shown after an earlier edit.
                setCompoundDrawablesWithIntrinsicBounds(null, null, drawableEnd, null)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

        })
    }

    /**
     * Rejects the whole inserted chunk by returning an empty replacement if any character is not a
     * digit; returning null keeps the input as typed. For example, pasting "12a4" inserts nothing,
     * while "1234" goes through.
     */
    private fun filterDigits(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        for (i in start until end) {
            val char = source[i]
            if (!char.isDigit()) {
                return ""
            }
        }
        return null
    }

    private fun hasCardIcon(): Boolean {
        // Index 2 of compoundDrawables is the end (right) slot that afterTextChanged fills.
        return compoundDrawables[2] != null
    }

    /**
     * 3 while a Visa or Mastercard icon is shown, otherwise 4, which also covers an incomplete
     * number or one that fails Luhn.
     */
    val estimatedCvvLength: Int get() = if (hasCardIcon()) 3 else 4
}
