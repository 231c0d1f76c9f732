/*
 * Text field that takes at most four digits from a phone keypad, with a GroupingTextWatcher
 * configured for groups of 2 and 2 and a "/" separator.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.ui.DigitsOnlyFilter
import app.ui.GroupingTextWatcher

class CardExpiryEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(
    context,
    attrs
) {
    /**
     * If any inserted character is not a digit, the whole insertion is dropped, so pasting "12a4"
     * adds nothing; returning null keeps the input as typed.
     */
    private val digitFilter =
        InputFilter { sequence: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->
            for (i in start until end) {
                if (!Character.isDigit(sequence[i])) {
                    return@InputFilter ""
                }
            }

            null
        }

    init {
        inputType = InputType.TYPE_CLASS_PHONE

        filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(4),
            digitFilter,
            DigitsOnlyFilter()
        )

        addTextChangedListener(GroupingTextWatcher(arrayOf(2, 2), "/"))
    }
}
