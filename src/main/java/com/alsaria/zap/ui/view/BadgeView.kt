/*
 * Badge view with a single text child whose label and tint come from a BadgeType. Setting type
 * runs applyType, which picks a style and a string for that type, reads backgroundTint from the
 * style and applies both to the text. init reads the type attribute by ordinal, so a badge without
 * it shows NEW.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.alsaria.zap.R
import app.ui.binding.SingleTextBinding2

class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    private val binding = SingleTextBinding2.inflate(LayoutInflater.from(context), this, true)

    /**
     * The ERROR initializer does not run the setter, so the badge is only styled once init assigns
     * a type.
     */
    var type: BadgeType = BadgeType.ERROR
        set(value) {
            field = value
            applyType()
        }

    private fun applyType() {
        val (styleId, textId) = when (type) {
            BadgeType.NEW -> R.style.Zap_Badge_Yellow to R.string.badge_new
            BadgeType.ERROR -> R.style.Zap_Badge_Red to R.string.badge_error
            BadgeType.INFO -> R.style.Zap_Badge_Blue to R.string.badge_info
            BadgeType.SUCCESS -> R.style.Zap_Badge_Green to R.string.badge_success
            BadgeType.WARNING -> R.style.Zap_Badge_Orange to R.string.badge_warning
            BadgeType.INACTIVE -> R.style.Zap_Badge_Gray to R.string.badge_inactive
            BadgeType.ENABLED -> R.style.Zap_Badge_Green to R.string.badge_enabled
            BadgeType.DISABLED -> R.style.Zap_Badge_Gray to R.string.badge_disabled
        }

        // We read the new background color from the style and apply it
        val array = context.obtainStyledAttributes(styleId, intArrayOf(android.R.attr.backgroundTint))
        try {
            // Index 0 is the only attribute requested. A style without backgroundTint gives black,
            // and recycle runs in finally even if reading fails. ENABLED and SUCCESS share the
            // green style, and DISABLED and INACTIVE share the gray one.
            binding.text.backgroundTintList = ColorStateList.valueOf(array.getColor(0, Color.BLACK))
        } finally {
            array.recycle()
        }

        binding.text.text = context.getString(textId)
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.BadgeView)
        try {
            type = BadgeType.values()[array.getInt(R.styleable.BadgeView_type, 0)]
        } finally {
            array.recycle()
        }
    }
}
