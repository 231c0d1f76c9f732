/*
 * Wraps the Material text input layout so its floating hint shows in upper case when the field has
 * text, focus or a shown error, and in its original case otherwise. The caller's hint is kept in
 * hintText and every displayed form is derived from it. The EditText is hooked up each time the
 * view attaches.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import com.alsaria.zap.R
import java.util.Locale

/**
 * [TextInputLayout] that automatically uppercase hint text when it has content, focus or an error message.
 */
class TextInputLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
) : com.google.android.material.textfield.TextInputLayout(context, attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Original-case hint, taken from any hint set during inflation, or empty when there is none.
     */
    private var hintText: String = hint?.toString() ?: ""

    private val textWatcher = HintTextWatcher(this)

    private fun hasError(): Boolean = isErrorEnabled && error != null

    private fun bindEditText() {
        editText?.let { text ->
            text.setOnFocusChangeListener { v, hasFocus ->
                onFocusChanged(text, v, hasFocus)
            }
            // Removing the watcher first keeps a single registration when the view is attached
            // again.
            text.removeTextChangedListener(textWatcher)
            text.addTextChangedListener(textWatcher)
        }
    }

    private fun onFocusChanged(text: EditText, v: View, hasFocus: Boolean) {
        updateHint(text.text, hasFocus)
    }

    fun updateHint(text: CharSequence, hasFocus: Boolean) {
        // For example, hint "Email" with empty text and focus shows "EMAIL", and losing focus with
        // no text or error shows "Email" again.
        if (isHintEnabled && (text.isNotEmpty() || hasFocus || hasError())) {
            // Calls super so the upper-case form is displayed without overwriting hintText through
            // the override below.
            super.setHint(hintText.uppercase(Locale.getDefault()))
        } else {
            super.setHint(hintText)
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        typeface = ResourcesCompat.getFont(context, R.font.text_input_layout_font)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindEditText()
    }

    override fun setHint(hint: CharSequence?) {
        if (!hint.isNullOrEmpty()) {
            hintText = hint.toString()
            super.setHint(hintText)
        }
    }
}
