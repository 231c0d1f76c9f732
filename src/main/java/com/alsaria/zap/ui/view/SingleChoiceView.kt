package com.alsaria.zap.ui.view

import theme.resolveColor
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.di2.StyleableAttrs
import com.alsaria.zap.R

/**
 * A custom view that displays a single choice item with an icon or logo, primary text,
 * secondary text, a check icon, and optional hint text.
 *
 */
class SingleChoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    // Attributes
    private var icon: Drawable? = null
    private var primaryText: String? = null
    // Text color from a theme attribute
    private var primaryTextColor: Int = this.resolveColor(R.attr.textColorPrimary)
    private var secondaryText: String? = null
    private var isActive: Boolean = false
    private var hintText: String? = null
    private var hintTextColor: Int = ResourcesCompat.getColor(resources, R.color.color_hint_text, null)

    // Views
    private var iconView: ImageView? = null
    private var trailingIconView: ImageView? = null
    private var primaryTextView: TextView? = null
    private var secondaryTextView: TextView? = null
    private var activeIndicatorView: TextView? = null
    private var hintTextView: TextView? = null

    init {
        context.obtainStyledAttributes(attrs, StyleableAttrs.SingleChoiceView).apply {
            icon = getDrawable(1)
            primaryText = getString(6)
            primaryTextColor = getColor(
                2,
                this@SingleChoiceView.resolveColor(R.attr.textColorPrimary)
            )
            secondaryText = getString(3)
            isActive = getBoolean(0, false)
            hintText = getString(5)
            hintTextColor = getColor(
                4,
                ResourcesCompat.getColor(resources, R.color.color_hint_text, null)
            )
            recycle()
        }

        // Inflate the layout
        inflate(context, R.layout.layout_single_choice_item, this)

        // Get views references
        iconView = findViewById(R.id.icon)
        trailingIconView = findViewById(R.id.check_icon)
        primaryTextView = findViewById(R.id.primary_content)
        secondaryTextView = findViewById(R.id.secondary_content)
        activeIndicatorView = findViewById(R.id.active_indicator)
        hintTextView = findViewById(R.id.hint_text)

        // Allow clicks
        isClickable = true
        isFocusable = true

        // Initial update
        updateViews()
    }

    /**
     * Updates the views based on the custom attributes.
     */
    fun updateViews() {
        iconView?.setImageDrawable(icon)

        primaryTextView?.apply {
            text = primaryText
            setTextColor(primaryTextColor)
        }

        secondaryTextView?.apply {
            text = secondaryText
            // An empty but non-null secondary text still shows the view, unlike hint text which
            // hides when blank.
            visibility = if (secondaryText != null) View.VISIBLE else View.GONE
        }

        // Set active indicator visibility
        activeIndicatorView?.visibility = if (isActive) View.VISIBLE else View.GONE

        // Set hint text
        hintTextView?.apply {
            text = hintText
            visibility = if (!hintText.isNullOrBlank()) View.VISIBLE else View.GONE
            setTextColor(hintTextColor)
        }

        // Every setter funnels here, so one change redraws all parts.
        invalidate()
    }

    /**
     * Updates the hint text.
     *
     * @param hint The new hint text to display.
     * @param color The hint text color.
     */
    fun setHintText(hint: String?, color: Int = ResourcesCompat.getColor(resources, R.color.color_hint_text, null)) {
        hintText = hint
        hintTextColor = color
        updateViews()
    }

    /**
     * Updates the active state.
     *
     * @param isActive Whether the item should be marked as active.
     */
    fun setActiveText(isActive: Boolean) {
        this.isActive = isActive
        updateViews()
    }

    fun setPrimaryTextColor(color: Int) {
        this.primaryTextColor = color
        updateViews()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Selection does not change any field here; it only refreshes the views.
        updateViews()
    }
}
