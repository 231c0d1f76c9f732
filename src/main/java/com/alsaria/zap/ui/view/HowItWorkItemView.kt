/*
 * Inflates an icon-and-text row and fills its title, subtitle and icon once from attrSet16 layout
 * attributes; nothing in this view updates them afterwards.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.IconTextItemBinding
import app.di2.StyleableAttrs

class HowItWorkItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    private val binding = IconTextItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.attrSet16)

        val contentText = typedArray.getString(SUBTITLE)
        val titleText = typedArray.getString(TITLE)
        val icon = typedArray.getDrawable(ICON)

        binding.subtitleText.text = contentText
        binding.titleText.text = titleText
        binding.icon.setImageDrawable(icon)

        typedArray.recycle()
    }

    companion object {
        // TypedArray Attributes
        private const val SUBTITLE = 2
        private const val TITLE = 0
        private const val ICON = 1
    }
}
