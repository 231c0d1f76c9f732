/*
 * Restricts an edit text to digits typed on a phone keypad, caps its length at 17 characters and
 * hands grouping to a GroupingTextWatcher with groups of 6, 6 and 5 separated by a space.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.ui.GroupingTextWatcher

class GiftCardEditText(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatEditText(context, attrs) {

    /**
     * Returning null keeps the inserted text; one non-digit anywhere in the inserted range drops
     * the whole insertion, so pasting '12a4' adds nothing.
     */
    private val digitFilter = InputFilter { source, start, end, _, _, _ ->
        // Allow only numeric input
        for (i in start until end) {
            if (!source[i].isDigit()) {
                return@InputFilter ""
            }
        }
        null
    }

    init {
        // Set input type to phone keypad
        inputType = InputType.TYPE_CLASS_PHONE
        // length filter = 6+6+5
        filters = arrayOf(
            InputFilter.LengthFilter(17),
            digitFilter,
        )
        // 6+6+5 - Bind the GroupingTextWatcher to this EditText
        val groupSizes = arrayOf(6, 6, 5)
        addTextChangedListener(GroupingTextWatcher(groupSizes, " "))
    }
}
