/*
 * Shows the active wallet from a list in a compact bar: its icon, a balance or name label, a
 * status label, a low-balance marker, a top-up button and an error line. bindWallets picks the
 * first active wallet, derives maintenance, outage, low-balance and restriction flags from its
 * arguments, and writes every child view from them, so it must be called again to reflect new
 * data. setOnChangePaymentMethod makes the whole bar clickable through a debounced listener, and
 * setOnTopup supplies the top-up callback. setProcessing makes both callbacks ignore clicks while
 * true, and setTopupProgress only toggles the button's loading state.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import com.alsaria.zap.R
import com.alsaria.zap.utils.dpToPx
import databinding.CardProgressBinding

class CircularProgressIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Declared before the message property so the binding already exists when init assigns message
     * and its setter writes into textMessage.
     */
    private val binding = CardProgressBinding.inflate(LayoutInflater.from(context), this, true)
    private val maxRadius: Float =
        resources.getDimension(R.dimen.sdk_circular_progress_indicator_max_card_view_radius)
    private val inset = dpToPx(8)
    /**
     * Total amount the corner radius shrinks over a full transition, so the radius ends at inset
     * rather than zero.
     */
    private val radiusDelta = (maxRadius - inset)

    /**
     * Read from XML in init; defaults to true when the attribute is absent.
     */
    private var enablePaddingHorizontal = true

    var message: String? = null
        set(value) {
            field = value
            binding.textMessage.text = value
        }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressIndicator)
        message = ta.getString(R.styleable.CircularProgressIndicator_progressIndicatorMessage)
        enablePaddingHorizontal =
            ta.getBoolean(R.styleable.CircularProgressIndicator_progressIndicatorPaddingHorizontal, true)
        ta.recycle()

        if (enablePaddingHorizontal) {
            // Only the horizontal padding changes; top and bottom padding keep their current
            // values.
            setPadding(dpToPx(36), paddingTop, dpToPx(36), paddingBottom)
        }

        binding.motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionChange(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
                // Linear interpolation where progress 0 gives maxRadius and progress 1 gives
                // inset. For example, with maxRadius 40 and inset 16, radiusDelta is 24, so
                // progress 0.5 yields 40 - 12 = 28.
                binding.cardView.radius = maxRadius - radiusDelta * progress
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            }

            override fun onTransitionStarted(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int
            ) {
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }
        })
    }

    /**
     * Shows the message text and runs the motion transition when a non-blank message is set.
     */
    fun showMessage() {
        // A message set after construction is honoured too, because the check reads the property
        // at call time; a null or whitespace-only message leaves the view unchanged.
        if (!message.isNullOrBlank()) {
            binding.textMessage.visibility = VISIBLE
            binding.motionLayout.transitionToEnd()
        }
    }
}
