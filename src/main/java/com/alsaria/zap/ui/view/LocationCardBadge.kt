/*
 * Shows a single line of text over a card, and the text can come from XML or code. The text
 * property writes through to the bound title view, so the stored value and the displayed text stay
 * the same.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.TextOverlayBinding
import com.alsaria.zap.R

class LocationCardBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding: TextOverlayBinding =
        TextOverlayBinding.inflate(LayoutInflater.from(context), this, true)

    var text: String? = null
        set(value) {
            // The bound view is updated before the field, and null clears the shown text.
            binding.titleText.text = value
            field = value
        }

    init {
        val attributesArray = context.obtainStyledAttributes(attrs, R.styleable.LocationCardBadge)

        with(attributesArray) {
            // Assigning through the property runs its setter, so the XML text is displayed. If the
            // attribute is missing, getString returns null and the text is cleared.
            text = getString(R.styleable.LocationCardBadge_text)
            recycle()
        }
    }
}
