package com.alsaria.zap.ui.view

import android.text.Editable
import android.text.TextWatcher

/**
 * Refreshes the hint of [layout] after each edit of its field, so that the hint's case follows
 * the text.
 */
internal class HintTextWatcher(private val layout: TextInputLayout) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        layout.updateHint(s ?: "", layout.editText?.hasFocus() == true)
    }
}
