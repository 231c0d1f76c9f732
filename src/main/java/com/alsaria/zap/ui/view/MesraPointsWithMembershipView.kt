/*
 * Shows the points earned after a payment, with an optional info icon and a hook that fires when
 * the point count starts. Callers set a payload, an optional Listener and a click handler, then
 * call showState. NO_MESRA_CARD and SUCCESS share one path into animatePoints, and FAIL or a
 * hidden zero balance ends in showPaymentCompleted. Unlike MesraPointsView, animateIn keeps no
 * flag and replays its animation on every call.
 */
package com.alsaria.zap.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.LottieStatusBinding
import extensions.fadeIn
import extensions.setOnClickListenerForReferencedViews
import extensions.slideInFromOffset
import com.alsaria.zap.R
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.formatCurrencyDecimal
import java.math.BigDecimal

class MesraPointsWithMembershipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val binding = LottieStatusBinding.inflate(LayoutInflater.from(context), this, true)
    private var payload: MesraUnlockedPayload? = null
    private var listener: Listener? = null

    private fun animateIn(view: View) {
        view.fadeIn(800)
        view.slideInFromOffset(-200f, 0f, 400)
    }

    private fun animatePoints(
        earnedPoints: BigDecimal,
        state: MesraPointsState,
        onAnimationEnd: () -> Unit,
        showZeroPoint: Boolean,
        showMesraPointEarnedInfoIcon: Boolean,
    ) {
        // compareTo treats 0.00 and 0 the same, so any zero balance is hidden unless the payload
        // sets showZeroPoint.
        if (earnedPoints.compareTo(BigDecimal.ZERO) == 0 && !showZeroPoint) {
            binding.apply {
                groupMesraInfo.visibility = GONE
                iconMesraPointInfo.visibility = GONE
                showPaymentCompleted()
            }
            return
        }
        binding.iconMesraPointInfo.visibility = if (showMesraPointEarnedInfoIcon) View.VISIBLE else View.GONE
        // Starts at most 10 points below the total, and never below 0.
        val startPoints = (earnedPoints - 10.toBigDecimal()).coerceAtLeast(BigDecimal.ZERO)
        binding.apply {
            animateIn(groupMesraInfo)
            primaryLabel.text = startPoints.formatCurrencyDecimal(precision = CurrencyPrecision.IntegerOrTwoDecimals)
            ValueAnimator.ofInt(
                startPoints.toInt(),
                earnedPoints.toInt()
            ).apply {
                startDelay = 400
                // The floor of 0 handles a negative balance. For example, -5 gives a start of 0, a
                // count from 0 to -5, and a duration of 0 ms. Positive values get 100 ms per
                // point, so 25 gives 1000 ms.
                duration = (earnedPoints - startPoints).toLong().coerceAtLeast(0L) * 100
                addUpdateListener {
                    primaryLabel.text = animatedValue.toString()
                }
                addListener(AnimationEndListener(onAnimationEnd))
                start()
            }
        }

        // Fires right after start(), before the 400 ms delay ends, and only for SUCCESS, not for
        // NO_MESRA_CARD.
        if (state == MesraPointsState.SUCCESS) {
            listener?.onPointsAnimationStart()
        }
    }

    private fun showPaymentCompleted() {
        binding.apply {
            animationLoading.cancelAnimation()
            animationLoading.visibility = GONE
            // Stops any view Animation still running on the loading text before it is hidden.
            textLoadingInfo.clearAnimation()
            textLoadingInfo.visibility = GONE
            layoutPointsEarned.visibility = GONE
            animateIn(textPaymentCompleted)
        }
    }

    fun showState(state: MesraPointsState) {
        binding.apply {
            when (state) {
                MesraPointsState.LOADING -> {
                    animationLoading.playAnimation()
                    textLoadingInfo.text = resources.getString(R.string.mesra_earned_points_loading)
                    animateIn(layoutLoadingInfo)
                    // The loading text is animated in separately from its container on every
                    // LOADING call.
                    animateIn(textLoadingInfo)
                }

                MesraPointsState.RETRY -> {
                    if (animationLoading.isAnimating.not()) {
                        animationLoading.playAnimation()
                    }
                    textLoadingInfo.text = resources.getString(R.string.mesra_earned_points_retry)
                }

                MesraPointsState.FAIL -> {
                    showPaymentCompleted()
                }

                MesraPointsState.NO_MESRA_CARD, MesraPointsState.SUCCESS -> {
                    animationLoading.cancelAnimation()
                    animationLoading.visibility = GONE
                    textLoadingInfo.clearAnimation()
                    textLoadingInfo.visibility = GONE
                    layoutLoadingInfo.visibility = GONE
                    // Without a payload, the loading views stay hidden and no result is shown.
                    val payload = payload ?: return
                    val earnedPoints = payload.earnedPoints ?: BigDecimal.ZERO
                    animatePoints(
                        earnedPoints = earnedPoints,
                        state = state,
                        onAnimationEnd = payload.onAnimationEnd,
                        showZeroPoint = payload.showZeroPoint,
                        showMesraPointEarnedInfoIcon = payload.showMesraPointEarnedInfoIcon,
                    )
                }
            }
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setOnDebouncedClickListener(clickListener: (View) -> Unit) {
        // The handler is attached to each view referenced by groupMesraInfo, not to the group
        // itself.
        binding.groupMesraInfo.setOnClickListenerForReferencedViews {
            clickListener.invoke(it)
        }
    }

    fun setPayload(payload: MesraUnlockedPayload?) {
        this.payload = payload
    }

    class AnimationEndListener(
        private val onAnimationEnd: () -> Unit,
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationEnd(animation: Animator) {
            onAnimationEnd.invoke()
        }
    }

    /**
     * Lets the host react when the SUCCESS point count begins.
     */
    interface Listener {
        fun onPointsAnimationStart()
    }

    companion object
}
