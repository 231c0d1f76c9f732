/*
 * Compound row view whose property setters push each value straight into the inflated child views,
 * and whose init block reads the XML attributes through those same setters. actionBarState picks
 * which child groups show: rightLayout for loading and outage, the top and bottom content for
 * success, and layoutError for both error states. The clickable overlays viewClickableTop and
 * viewClickableBottom, where the click listeners attach, show only in SUCCESS and CLICKABLE_ERROR.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.withStyledAttributes
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.alsaria.zap.R
import com.alsaria.zap.utils.dpToPx
import ui.loadImage
import ui.startPulseAnimation
import app.ui.binding.GuidelineListBinding

class ActionBarItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Passing true attaches the inflated layout as a child of this view. It must stay declared
     * above the init block, because properties initialize in order and the setters called from
     * init use it.
     */
    private val binding = GuidelineListBinding.inflate(LayoutInflater.from(context), this, true)

    var icon: Drawable? = null
        set(value) {
            field = value
            binding.imageFour.apply {
                setImageDrawable(value)
                isVisible = value != null
            }
        }

    var text: String = ""
        set(value) {
            field = value
            binding.textThree.text = value
        }

    var action: String = ""
        set(value) {
            field = value
            binding.textBottom.text = value
        }

    var errorText: String = ""
        set(value) {
            field = value
            binding.textTwo.text = value
        }

    /**
     * The initializer stores 18dp without running the setter, so the layout params only change
     * once init or a caller assigns a value.
     */
    var iconWidth: Int = 18.dpToPx()
        set(value) {
            field = value
            binding.imageFour.updateLayoutParams { width = value }
        }

    var iconHeight: Int = 18.dpToPx()
        set(value) {
            field = value
            binding.imageFour.updateLayoutParams { height = value }
        }

    var showAlertIcon: Boolean = false
        set(value) {
            field = value
            binding.iconAlert.isVisible = value
        }

    var showChevronIcon: Boolean = false
        set(value) {
            field = value
            binding.iconChevron.isVisible = value
        }

    /**
     * Each branch sets rightLayout and all five other groups explicitly, so the result never
     * depends on the previous state. The LOADING default here only sets the field; init then
     * assigns the XML state, where an absent attribute gives ordinal 0, which is LOADING.
     */
    var actionBarState: ActionBarState = ActionBarState.LOADING
        set(value) {
            field = value
            when (value) {
                ActionBarState.SUCCESS -> {
                    resetLoadingView()
                    binding.layoutTop.isVisible = true
                    binding.textBottom.isVisible = true
                    binding.viewClickableTop.isVisible = true
                    binding.viewClickableBottom.isVisible = true
                    binding.layoutError.isVisible = false
                }
                // Both states keep rightLayout visible, but only LOADING starts the pulse;
                // INTERNET_OUTAGE clears any animation left over from an earlier LOADING.
                ActionBarState.INTERNET_OUTAGE,
                ActionBarState.LOADING -> {
                    binding.rightLayout.apply {
                        isVisible = true
                        if (value == ActionBarState.LOADING) {
                            startPulseAnimation()
                        } else {
                            clearAnimation()
                        }
                    }
                    binding.layoutTop.isVisible = false
                    binding.textBottom.isVisible = false
                    binding.viewClickableTop.isVisible = false
                    binding.viewClickableBottom.isVisible = false
                    binding.layoutError.isVisible = false
                }
                ActionBarState.ERROR -> {
                    resetLoadingView()
                    binding.layoutTop.isVisible = false
                    binding.textBottom.isVisible = false
                    binding.viewClickableTop.isVisible = false
                    binding.viewClickableBottom.isVisible = false
                    binding.layoutError.isVisible = true
                }
                ActionBarState.CLICKABLE_ERROR -> {
                    resetLoadingView()
                    binding.layoutTop.isVisible = false
                    binding.textBottom.isVisible = false
                    binding.viewClickableTop.isVisible = true
                    binding.viewClickableBottom.isVisible = true
                    binding.layoutError.isVisible = true
                }
            }
        }

    /**
     * Used by every state except LOADING and INTERNET_OUTAGE, so an animation started for LOADING
     * is cleared when the view leaves it.
     */
    private fun resetLoadingView() {
        binding.rightLayout.apply {
            isVisible = false
            clearAnimation()
        }
    }

    /**
     * A null or blank url returns early and leaves the current icon and its visibility as they
     * were. Otherwise imageFour is shown before the circle-cropped image is requested.
     */
    fun loadIconImage(url: String?) {
        if (url.isNullOrBlank()) return
        binding.imageFour.apply {
            isVisible = true
            loadImage(url, isCircleCrop = true)
        }
    }

    /**
     * A null lambda still installs a listener, which takes the click and does nothing; 800 is
     * passed as debounceTime.
     */
    fun setOnBottomClickListener(clickListener: ((View) -> Unit)?) {
        binding.viewClickableBottom.setOnClickListener(
            BottomClickListener(
                800L,
                clickListener,
            ),
        )
    }

    /**
     * The same lambda is wrapped in two separate listener instances, one for each clickable view.
     */
    fun setOnLayoutClickListener(clickListener: ((View) -> Unit)?) {
        setOnTopClickListener(clickListener)
        setOnBottomClickListener(clickListener)
    }

    fun setOnTopClickListener(clickListener: ((View) -> Unit)?) {
        binding.viewClickableTop.setOnClickListener(
            TopClickListener(
                800L,
                clickListener,
            ),
        )
    }

    /**
     * withStyledAttributes recycles the TypedArray after the block. Because every assignment goes
     * through a setter, missing attributes still apply defaults: empty strings, no icon, an 18dp
     * icon size, both indicator icons hidden and the state at ordinal 0.
     */
    init {
        context.withStyledAttributes(attrs, R.styleable.ActionBarItemView) {
            text = getString(R.styleable.ActionBarItemView_text) ?: ""
            action = getString(R.styleable.ActionBarItemView_action_text) ?: ""
            errorText = getString(R.styleable.ActionBarItemView_error_text) ?: ""
            icon = getDrawable(R.styleable.ActionBarItemView_icon)
            // getDimension returns pixels as a float and toInt truncates, so 18.6 px becomes 18.
            iconWidth = getDimension(R.styleable.ActionBarItemView_icon_width, 18.dpToPx().toFloat()).toInt()
            iconHeight = getDimension(R.styleable.ActionBarItemView_icon_height, 18.dpToPx().toFloat()).toInt()
            showAlertIcon = getBoolean(R.styleable.ActionBarItemView_show_alert_icon, false)
            showChevronIcon = getBoolean(R.styleable.ActionBarItemView_show_chevron_icon, false)
            actionBarState = ActionBarState.values()[getInt(R.styleable.ActionBarItemView_state, 0)]
        }
    }

    companion object
}
