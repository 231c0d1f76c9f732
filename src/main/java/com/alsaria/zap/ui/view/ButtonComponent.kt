/*
 * Wraps an inflated layout in a FrameLayout and drives an inner clickable view, a text view, start
 * and end icons and a Lottie spinner from one ButtonType. The init block reads the XML attributes,
 * then calls setType, setSize and setText, sets the icons and applies the enabled state last, so
 * setEnabled sees a buttonType that is already chosen. setType decides most of the look:
 * backgrounds, icon tint, text colour and size, spinner animation, height and sticky spacing.
 * startLoading and stopLoading swap the content for the spinner, guarded by isLoading, and click
 * and enabled calls are forwarded to the inner view.
 */
package com.alsaria.zap.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import theme.resolveColor
import com.alsaria.zap.R
import databinding.LottieLayoutBinding
import ui.applyMargin
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.dpToPxFloat
import android.widget.FrameLayout

/**
 * Button with a loading animation for each of the [ButtonType] styles.
 */
@SuppressLint("Recycle", "ClickableViewAccessibility")
class ButtonComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout; later calls work on these bound views rather than on the outer view.
     */
    private val binding = LottieLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Assigned in init from XML and replaced by setType; setEnabled branches on it, so it must be
     * set before the enabled state is first applied.
     */
    private var buttonType: ButtonType
    private var text = ""
    /**
     * 0 means no colour was given in XML, and setType then picks a colour per type; a colour
     * attribute whose value is 0 is treated the same way.
     */
    private var textColor = 0
    /**
     * Optional XML background; only getButtonDrawable reads it, so it affects only the types that
     * go through that method.
     */
    private var buttonDrawable: Drawable? = null
    private val buttonDrawableRes = R.drawable.bkg_button_type_block
    private val stickyDrawableRes = R.drawable.bkg_button_type_sticky
    private val outlinedDrawableRes = R.drawable.bkg_button_type_outlined
    private val stickyBackgroundRes = R.drawable.shape_view_elevation
    private val defaultBackgroundRes = R.color.transparent
    /**
     * The basic and medium params are both 48 dp high and are separate instances; small is 42 dp.
     * All of them match the parent's width.
     */
    private val basicLayoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        48.dpToPx()
    )
    private val mediumLayoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        48.dpToPx()
    )
    private val smallLayoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        42.dpToPx()
    )

    /**
     * Kept after init so that startLoading and stopLoading toggle only the icons that were given
     * in XML.
     */
    private var iconDrawable: Drawable? = null
    private var iconEndDrawable: Drawable? = null
    /**
     * Guards startLoading and stopLoading so that repeated calls in the same direction do nothing.
     */
    private var isLoading = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonComponent)
        // Read before the apply block because the property has no initial value and setType below
        // needs a type; an index with no matching ButtonType makes fromInt throw.
        buttonType = ButtonType.fromInt(typedArray.getInt(R.styleable.ButtonComponent_buttonType, 0))
        typedArray.apply {
            // Defaults to index 0, BUTTON_SIZE_BASIC.
            val buttonSize = ButtonSize.fromInt(getInt(R.styleable.ButtonComponent_size, 0))
            text = getString(R.styleable.ButtonComponent_text).orEmpty()
            textColor = getColor(R.styleable.ButtonComponent_textColor, 0)
            buttonDrawable = getDrawable(R.styleable.ButtonComponent_buttonDrawable)
            iconDrawable = getDrawable(R.styleable.ButtonComponent_icon)
            iconEndDrawable = getDrawable(R.styleable.ButtonComponent_iconEnd)
            // Falls back to the zap_margin_xxxlarge dimension when the attribute is absent.
            val iconEndMarginStart = getDimensionPixelSize(
                R.styleable.ButtonComponent_iconEndMarginStart,
                context.resources.getDimensionPixelSize(R.dimen.zap_margin_xxxlarge)
            )
            // 0 marks that no tint was given and is checked before the end icon is tinted.
            val iconEndTint = getResourceId(
                R.styleable.ButtonComponent_iconEndTint,
                0
            )
            val enabled = getBoolean(R.styleable.ButtonComponent_buttonEnabled, true)
            // Every attribute read happens above this line; the TypedArray must not be used after
            // recycle.
            recycle()

            // setType also assigns layout params, so setSize must follow it for the XML size to
            // take effect; a later setType call resets the height to the type's default.
            setType(buttonType)
            setSize(buttonSize)
            setText(text)

            // Without a start icon the image view is hidden so that it takes no space.
            iconDrawable?.let {
                binding.imageIcon.setImageDrawable(it)
            } ?: run { binding.imageIcon.isVisible = false }

            // The end icon is made visible only when one is given; otherwise its visibility stays
            // as the layout defines it.
            iconEndDrawable?.let {
                with(binding.imageIconEnd) {
                    isVisible = true
                    setImageDrawable(it)
                    updateLayoutParams {
                        applyMargin(start = iconEndMarginStart)
                    }

                    if (iconEndTint != 0) {
                        imageTintList = ContextCompat.getColorStateList(context, iconEndTint)
                    }
                }
            }

            // Calls the overridden setEnabled, which relies on the buttonType set by setType
            // above.
            isEnabled = enabled
        }
    }

    /**
     * For example, a BLOCK button with no buttonDrawable attribute gets bkg_button_type_block.
     */
    private fun getButtonDrawable(): Drawable? {
        return buttonDrawable ?: ContextCompat.getDrawable(context, buttonDrawableRes)
    }

    /**
     * @param visible Whether the in-progress animation view is shown
     */
    fun setLoaderVisible(visible: Boolean) {
        // Drives animationInProgress, a different view from the lottieLoaderOutlined used by
        // startLoading, and touches neither isLoading nor the text.
        with(binding.animationInProgress) {
            this.isVisible = visible
            this.playAnimation()
        }
    }

    /**
     * @param useBlueLoader If true, uses the Blue loader
     * Hides the text and icons and shows the loading animation
     */
    fun startLoading(useBlueLoader: Boolean = false) {
        // Because of isLoading, a second call does nothing and the spinner is not restarted.
        if (isLoading.not()) {
            isLoading = true

            binding.textButtonText.isVisible = false
            iconDrawable?.let { binding.imageIcon.isVisible = false }
            iconEndDrawable?.let { binding.imageIconEnd.isVisible = false }

            binding.imageIcon.isVisible = false
            // The inner view loses clickability so that taps are ignored while loading;
            // stopLoading sets it back to true.
            binding.buttonOutlinedComponent.isClickable = false

            // isInEditMode is true in the layout editor preview, where the Lottie view is left
            // untouched.
            if (!isInEditMode) {
                if (useBlueLoader) {
                    // This replaces the spinner chosen by setType, and it stays in place after
                    // stopLoading until setType runs again.
                    binding.lottieLoaderOutlined.setAnimation(R.raw.loading_spinner_blue)
                }

                binding.lottieLoaderOutlined.isVisible = true
                binding.lottieLoaderOutlined.playAnimation()
            }
        }
    }

    /**
     * Returns original appearance state to the base button
     */
    fun stopLoading() {
        // Reverses only a preceding startLoading; icons reappear only if they were given in XML.
        if (isLoading) {
            isLoading = false
            binding.textButtonText.isVisible = true
            iconDrawable?.let { binding.imageIcon.isVisible = true }
            iconEndDrawable?.let { binding.imageIconEnd.isVisible = true }
            binding.buttonOutlinedComponent.isClickable = true

            if (!isInEditMode) {
                binding.lottieLoaderOutlined.isVisible = false
                binding.lottieLoaderOutlined.cancelAnimation()
            }
        }
    }

    /**
     * The enabled state lives on the inner view, so this reports what setEnabled last set there.
     */
    override fun isEnabled(): Boolean {
        return binding.buttonOutlinedComponent.isEnabled
    }

    /**
     * super.performClick runs the outer view's own click handling, but both setOnClickListener
     * overloads put the listener on the inner view, which also supplies the returned result.
     */
    override fun performClick(): Boolean {
        super.performClick()

        return binding.buttonOutlinedComponent.performClick()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setEnabled(enabled: Boolean) {
        // Clickable and enabled are set together so that a disabled button ignores taps.
        binding.buttonOutlinedComponent.isClickable = enabled
        binding.buttonOutlinedComponent.isEnabled = enabled

        // Only OUTLINED and the two TEXT types change colour when disabled, and each of them turns
        // to zap_grey_large.
        when (buttonType) {
            ButtonType.BUTTON_TYPE_OUTLINED -> {
                binding.imageIcon.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        if (enabled) R.color.zap_black else R.color.zap_grey_large
                    )
                )
                // When disabled, both the button background and the sticky background switch to
                // the disabled outlined drawable; enabling restores the same resources that
                // setType uses for OUTLINED.
                binding.buttonOutlinedComponent.background =
                    ContextCompat.getDrawable(
                        context,
                        if (enabled) {
                            outlinedDrawableRes
                        } else {
                            R.drawable.bkg_button_type_outlined_disabled
                        }
                    )
                binding.layoutStickyBackground.background =
                    ContextCompat.getDrawable(
                        context,
                        if (enabled) stickyBackgroundRes else R.drawable.bkg_button_type_outlined_disabled
                    )

                // When enabled, the text uses zap_black whatever the textColor field holds.
                binding.textButtonText.setTextColor(
                    ContextCompat.getColor(
                        binding.textButtonText.context,
                        if (enabled) R.color.zap_black else R.color.zap_grey_large
                    )
                )
            }

            ButtonType.BUTTON_TYPE_BLOCK,
            ButtonType.BUTTON_TYPE_BLOCK_DESTRUCTIVE -> {
                // The enabled state doesn't change the look of these types
            }

            ButtonType.BUTTON_TYPE_STICKY,
            ButtonType.BUTTON_TYPE_STICKY_BOTTOM,
            ButtonType.BUTTON_TYPE_STICKY_DESTRUCTIVE -> {
                // The enabled state doesn't change the look of these types
            }

            ButtonType.BUTTON_TYPE_TEXT -> {
                binding.textButtonText.setTextColor(
                    ContextCompat.getColor(
                        binding.textButtonText.context,
                        if (enabled) R.color.zap_black else R.color.zap_grey_large
                    )
                )
            }

            ButtonType.BUTTON_TYPE_TEXT_DESTRUCTIVE -> {
                binding.textButtonText.setTextColor(
                    ContextCompat.getColor(
                        binding.textButtonText.context,
                        if (enabled) R.color.zap_red_normal else R.color.zap_grey_large
                    )
                )
            }
        }
    }

    /**
     * Sets the click listener on the inner button.
     *
     * @param clickListener The listener to be called when the button is clicked.
     */
    fun setOnClickListener(clickListener: (View) -> Unit) {
        // Wraps the lambda in an OnClickListener on the inner view; a Kotlin lambda passed to
        // setOnClickListener resolves to this overload.
        binding.buttonOutlinedComponent.setOnClickListener { view ->
            clickListener.invoke(view)
        }
    }

    /**
     * Sets the click listener on the inner button through a debounced listener with an 800 ms delay.
     *
     * @param clickListener The listener to be called when the button is clicked.
     */
    fun setOnDebouncedClickListener(clickListener: (View) -> Unit) {
        // Each call builds a new debounced listener, which replaces any earlier listener on the
        // inner view.
        binding.buttonOutlinedComponent.setOnClickListener(
            ButtonDebouncedClickListener(
                800,
                clickListener
            )
        )
    }

    /**
     * Sets only the inner view's layout params to one of the shared instances; setType overwrites
     * them again.
     */
    fun setSize(size: ButtonSize) {
        when (size) {
            ButtonSize.BUTTON_SIZE_BASIC -> binding.buttonOutlinedComponent.layoutParams =
                basicLayoutParams

            ButtonSize.BUTTON_SIZE_MEDIUM -> binding.buttonOutlinedComponent.layoutParams =
                mediumLayoutParams

            ButtonSize.BUTTON_SIZE_SMALL -> binding.buttonOutlinedComponent.layoutParams =
                smallLayoutParams
        }
    }

    /**
     * The text is kept in the field as well as shown.
     */
    fun setText(text: String) {
        this.text = text
        binding.textButtonText.text = text
    }

    fun setType(type: ButtonType) {
        buttonType = type
        // Only STICKY, STICKY_BOTTOM and BLOCK go through getButtonDrawable, so a buttonDrawable
        // from XML has no effect on the other types.
        binding.buttonOutlinedComponent.background = when (type) {
            ButtonType.BUTTON_TYPE_STICKY,
            ButtonType.BUTTON_TYPE_STICKY_BOTTOM,
            ButtonType.BUTTON_TYPE_BLOCK -> getButtonDrawable()
            ButtonType.BUTTON_TYPE_STICKY_DESTRUCTIVE,
            ButtonType.BUTTON_TYPE_BLOCK_DESTRUCTIVE -> ContextCompat.getDrawable(
                context,
                stickyDrawableRes
            )

            ButtonType.BUTTON_TYPE_OUTLINED -> ContextCompat.getDrawable(
                context,
                outlinedDrawableRes
            )

            ButtonType.BUTTON_TYPE_TEXT_DESTRUCTIVE,
            ButtonType.BUTTON_TYPE_TEXT -> ContextCompat.getDrawable(
                context,
                stickyBackgroundRes
            )
        }
        // The sticky layout gets a solid colorSurface fill for the sticky types,
        // shape_view_elevation for OUTLINED and the text types, and the transparent colour for the
        // block types.
        binding.layoutStickyBackground.background = when (type) {
            ButtonType.BUTTON_TYPE_STICKY,
            ButtonType.BUTTON_TYPE_STICKY_BOTTOM,
            ButtonType.BUTTON_TYPE_STICKY_DESTRUCTIVE -> ColorDrawable(
                binding.layoutStickyBackground.resolveColor(R.attr.colorSurface)
            )

            ButtonType.BUTTON_TYPE_OUTLINED,
            ButtonType.BUTTON_TYPE_TEXT_DESTRUCTIVE,
            ButtonType.BUTTON_TYPE_TEXT -> ContextCompat.getDrawable(
                context,
                stickyBackgroundRes
            )

            ButtonType.BUTTON_TYPE_BLOCK,
            ButtonType.BUTTON_TYPE_BLOCK_DESTRUCTIVE -> ContextCompat.getDrawable(
                context,
                defaultBackgroundRes
            )
        }

        // Only OUTLINED tints the start icon; every other type clears any earlier filter, so
        // switching type leaves no stale tint.
        when (type) {
            ButtonType.BUTTON_TYPE_OUTLINED -> {
                binding.imageIcon.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.zap_black
                    )
                )
            }

            else -> {
                binding.imageIcon.clearColorFilter()
            }
        }

        // For example, textColor 0 with TEXT_DESTRUCTIVE gives zap_red_normal, while any nonzero
        // textColor wins over the per-type choice.
        binding.textButtonText.setTextColor(
            textColor.takeIf { it != 0 }
                ?: when (type) {
                    ButtonType.BUTTON_TYPE_OUTLINED -> ContextCompat.getColor(
                        context,
                        R.color.zap_black
                    )
                    ButtonType.BUTTON_TYPE_TEXT_DESTRUCTIVE -> ContextCompat.getColor(
                        context,
                        R.color.zap_red_normal
                    )
                    else -> ContextCompat.getColor(context, R.color.yellow_blueish_pressed)
                }
        )

        if (!isInEditMode) {
            // The outlined and text types get the blue spinner and the rest get the yellow one;
            // startLoading may replace it.
            val loadingAnimationRes = when (type) {
                ButtonType.BUTTON_TYPE_OUTLINED,
                ButtonType.BUTTON_TYPE_TEXT_DESTRUCTIVE,
                ButtonType.BUTTON_TYPE_TEXT -> R.raw.loading_spinner_blue
                else -> R.raw.loading_spinner_yellow
            }

            binding.lottieLoaderOutlined.setAnimation(loadingAnimationRes)
        }

        // Every STICKY and TEXT type gets the medium params, while OUTLINED and both BLOCK types
        // get basic; both are 48 dp high.
        binding.buttonOutlinedComponent.layoutParams = when (type) {
            ButtonType.BUTTON_TYPE_STICKY,
            ButtonType.BUTTON_TYPE_STICKY_BOTTOM -> mediumLayoutParams
            ButtonType.BUTTON_TYPE_STICKY_DESTRUCTIVE -> mediumLayoutParams
            ButtonType.BUTTON_TYPE_TEXT_DESTRUCTIVE -> mediumLayoutParams
            ButtonType.BUTTON_TYPE_TEXT -> mediumLayoutParams
            else -> basicLayoutParams
        }

        // Kotlin's textSize setter calls setTextSize(float), which takes scaled pixels, so the
        // text types use 12 sp and the rest use 14 sp.
        binding.textButtonText.textSize = when (type) {
            ButtonType.BUTTON_TYPE_TEXT_DESTRUCTIVE -> 12f
            ButtonType.BUTTON_TYPE_TEXT -> 12f
            else -> 14f
        }

        // The sticky types get 16 dp horizontal and 12 dp vertical padding plus 6 dp elevation;
        // STICKY and STICKY_DESTRUCTIVE add a 6 dp margin on every side, STICKY_BOTTOM only on
        // top.
        when (type) {
            ButtonType.BUTTON_TYPE_STICKY,
            ButtonType.BUTTON_TYPE_STICKY_DESTRUCTIVE -> {
                // clipToPadding false lets the elevated sticky layout draw into contentLayout's
                // padding.
                binding.contentLayout.clipToPadding = false
                with(binding.layoutStickyBackground) {
                    setPadding(
                        16.dpToPx(), 12.dpToPx(),
                        16.dpToPx(), 12.dpToPx(),
                    )
                    // updateLayoutParams with MarginLayoutParams casts the current params, so the
                    // sticky layout's parent must supply margin params.
                    updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        setMargins(
                            6.dpToPx(), 6.dpToPx(),
                            6.dpToPx(), 6.dpToPx(),
                        )
                    }
                    elevation = 6f.dpToPxFloat()
                }
            }
            ButtonType.BUTTON_TYPE_STICKY_BOTTOM -> {
                binding.contentLayout.clipToPadding = false
                with(binding.layoutStickyBackground) {
                    setPadding(
                        16.dpToPx(), 12.dpToPx(),
                        16.dpToPx(), 12.dpToPx(),
                    )
                    updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        setMargins(
                            0, 6.dpToPx(),
                            0, 0,
                        )
                    }
                    elevation = 6f.dpToPxFloat()
                }
            }
            else -> {
                // Zeroes padding, margins and elevation and turns clipping back on, so switching
                // away from a sticky type leaves no sticky spacing behind.
                binding.contentLayout.clipToPadding = true
                with(binding.layoutStickyBackground) {
                    setPadding(
                        0.dpToPx(), 0.dpToPx(),
                        0.dpToPx(), 0.dpToPx(),
                    )
                    updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        setMargins(
                            0.dpToPx(), 0.dpToPx(),
                            0.dpToPx(), 0.dpToPx(),
                        )
                    }
                    elevation = 0f.dpToPxFloat()
                }
            }
        }
    }

    /**
     * Passing null clears the inner view's listener; the outer view itself never gets one.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        binding.buttonOutlinedComponent.setOnClickListener(onClickListener)
    }
}
