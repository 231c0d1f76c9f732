/*
 * A small rounded button that shows an optional icon, optional text and a loading animation,
 * configured from XML attributes in init. The icon size and margins depend on whether text is
 * present. The enable property restyles the inner container and blocks its clicks whenever it is
 * assigned. Listeners are attached to the inner container, not to this view, either directly or
 * through the debounced MiniButtonClickListener. showLoading and hideLoading keep the loading flag
 * and the animation in step.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.alsaria.zap.R
import com.alsaria.zap.utils.dpToPx
import app.ui.binding.LottieRowBinding

class MiniButtonComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * init matches the integer iconSize attribute against each constant's ordinal, so the
         * declaration order sets the mapping: 0 is small and 1 is big.
         */
        enum class MiniButtonType(value: Int) {
            ICON_SIZE_SMALL(0), ICON_SIZE_BIG(1)
        }
    }

    private val binding = LottieRowBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The initial true is stored without calling the setter. The XML value assigned in init does
     * go through it, which needs binding to be declared above.
     */
    var enable = true
        set(value) {
            field = value
            setEnableAction(enabled = value)
        }
    var buttonText: String? = ""
    var loading: Boolean = false

    var iconDrawable: Drawable? = null

    init {
        // Sizes are in dp converted to pixels. The text variants add a 4 dp end margin to separate
        // the icon from the label.
        val iconSmallParams = LayoutParams(12.dpToPx(), 12.dpToPx())
        val iconTextSmallParams = LayoutParams(12.dpToPx(), 12.dpToPx()).apply {
            marginEnd = 4.dpToPx()
        }
        val iconBigParams = LayoutParams(20.dpToPx(), 20.dpToPx())
        val iconTextBigParams = LayoutParams(20.dpToPx(), 20.dpToPx()).apply {
            marginEnd = 4.dpToPx()
        }
        val animationParams = LayoutParams(20.dpToPx(), 20.dpToPx())

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.MiniButtonComponent)

        // A missing attribute gives 0, which is the small icon size.
        val iconSize = typedArray.getInt(
            R.styleable.MiniButtonComponent_iconSize,
            0
        )
        val text = typedArray.getString(R.styleable.MiniButtonComponent_text)
        val icon = typedArray.getDrawable(R.styleable.MiniButtonComponent_icon)
        // This assignment runs setEnableAction, so the initial background, text colour and
        // clickability come from the XML enabled value.
        enable = typedArray.getBoolean(R.styleable.MiniButtonComponent_enabled, true)
        loading = typedArray.getBoolean(R.styleable.MiniButtonComponent_loading, false)
        typedArray.recycle()

        when (iconSize) {
            MiniButtonType.ICON_SIZE_SMALL.ordinal -> binding.iconImage.layoutParams =
                iconTextSmallParams

            MiniButtonType.ICON_SIZE_BIG.ordinal -> binding.iconImage.layoutParams =
                iconTextBigParams
        }

        // The white tint replaces the one applied by the enable setter just above. It stays until
        // enable is assigned again.
        if (icon != null) {
            iconDrawable = icon
            binding.iconImage.setImageDrawable(icon)
            binding.iconImage.setColorFilter(ContextCompat.getColor(context, R.color.white))
        } else binding.iconImage.visibility = GONE

        // With text, the icon is always 12 dp with a margin, whatever iconSize says. Without text,
        // the label is hidden and the icon is sized by iconSize with no margin.
        if (text != null) {
            buttonText = text
            binding.messageText.text = text
            binding.iconImage.layoutParams = iconTextSmallParams
        } else {
            binding.messageText.visibility = GONE
            // Skipping the animation view in the layout editor keeps previews from touching the
            // animation.
            if (!isInEditMode) {
                binding.animationView.layoutParams = animationParams
            }

            when (iconSize) {
                MiniButtonType.ICON_SIZE_SMALL.ordinal -> binding.iconImage.layoutParams =
                    iconSmallParams

                MiniButtonType.ICON_SIZE_BIG.ordinal -> binding.iconImage.layoutParams =
                    iconBigParams
            }
        }

        // An XML loading="true" starts the animation immediately, and the flag already matches. A
        // later showLoading does nothing until hideLoading has run.
        if (!isInEditMode && loading) {
            binding.animationView.visibility = VISIBLE
            binding.animationView.playAnimation()
        }
    }

    /**
     * Only the text changes, not its visibility. A button inflated without text keeps its label
     * hidden.
     */
    fun setText(text: String) {
        buttonText = text
        binding.messageText.text = text
    }

    /**
     * The size is in pixels and is applied to the inner container. Reassigning the params makes
     * the new width take effect.
     */
    fun setWidth(size: Int) {
        binding.contentContainer.let { view ->
            view.layoutParams = view.layoutParams.apply {
                this.width = size
            }
        }
    }

    /**
     * This is an overload on the inner container, not an override of View's method. It has no
     * debouncing, and it replaces any listener set earlier.
     */
    fun setOnClickListener(clickListener: (View) -> Unit) {
        binding.contentContainer.setOnClickListener { view ->
            clickListener(view)
        }
    }

    /**
     * Clicks closer together than the interval (800 ms by default) are dropped before reaching the
     * lambda.
     */
    fun setThrottledClickListener(
        minimumClicksIntervalMillis: Long = 800,
        clickListener: (View) -> Unit
    ) {
        binding.contentContainer.setOnClickListener(
            MiniButtonClickListener(
                minimumClicksIntervalMillis,
                clickListener
            )
        )
    }

    /**
     * Enabled and disabled states each set the icon tint, clickability, enabled flag, background
     * drawable and text colour. When disabled, the container ignores clicks even if a listener is
     * attached.
     */
    private fun setEnableAction(enabled: Boolean) {
        if (enabled) {
            this.binding.iconImage.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.white_secondary
                )
            )
            this.binding.contentContainer.isClickable = true
            this.binding.contentContainer.isEnabled = true
            this.binding.contentContainer.background = ContextCompat.getDrawable(
                context,
                com.alsaria.zap.R.drawable.rounded_button_purple_21
            )
            this.binding.messageText.setTextColor(
                ContextCompat.getColor(
                    this.binding.messageText.context,
                    R.color.white_secondary
                )
            )
        } else {
            this.binding.iconImage.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.brown_grey_two
                )
            )
            this.binding.contentContainer.isClickable = false
            this.binding.contentContainer.isEnabled = false
            this.binding.contentContainer.background = ContextCompat.getDrawable(
                context,
                com.alsaria.zap.R.drawable.rounded_button_grey_21
            )
            this.binding.messageText.setTextColor(
                ContextCompat.getColor(
                    this.binding.messageText.context,
                    R.color.brown_grey_two
                )
            )
        }
    }

    /**
     * The loading flag stops repeated calls from restarting the animation. In the layout editor
     * nothing happens and the flag stays unchanged.
     */
    fun showLoading() {
        if (!isInEditMode && !loading) {
            loading = true
            binding.animationView.visibility = VISIBLE
            binding.animationView.playAnimation()
        }
    }

    /**
     * This mirrors showLoading: it only acts when loading is true, then hides the view and cancels
     * the animation.
     */
    fun hideLoading() {
        if (!isInEditMode && loading) {
            loading = false
            binding.animationView.visibility = GONE
            binding.animationView.cancelAnimation()
        }
    }
}
