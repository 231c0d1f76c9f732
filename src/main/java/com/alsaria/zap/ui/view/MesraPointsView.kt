/*
 * Shows the points earned after a payment as a staged status view: a loading animation, then a
 * failure, payment-completed or points result. Callers store a payload with setPayload and then
 * drive the view with showState; SUCCESS reads that payload and does nothing beyond hiding the
 * loader when none is set. For a positive balance, animatePoints counts the label up to the earned
 * value and hands an AnimatorListener the tier data. That listener calls the payload's end
 * callback and may then reveal the membership row through a delayed transition. The animated flag
 * is shared by every animateIn call, so one instance plays the slide-and-fade reveal at most once.
 */
package com.alsaria.zap.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.ui.binding.LottieLayoutBinding
import app.ui.DebouncedClickListener
import extensions.fadeIn
import ui.loadImage
import extensions.slideInFromOffset
import com.alsaria.zap.R
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.formatCurrencyDecimal
import animations.TransitionAnimations
import app.transition.ImageTransitionSet
import fadetransition.FadeTransitionBuilder
import changetransition.ChangeTransitionBuilder
import java.math.BigDecimal

class MesraPointsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding = LottieLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var payload: MesraUnlockedPayload? = null
    private var animated = false

    // Only the first reveal is animated; later calls just make the view visible.
    private fun animateIn(view: View) {
        if (animated) {
            view.visibility = View.VISIBLE
            return
        }

        animated = true
        view.fadeIn(800)
        view.slideInFromOffset(-200f, 0f, 400)
    }

    /**
     * Counts up over at most the last 10 points, at 100 ms per point after a 400 ms delay. For
     * example, 25 points starts at 15 and runs for 1000 ms, while 4.5 points starts at 0 and
     * counts 0 to 4 over 400 ms, because toInt and toLong truncate. Only the first frame uses
     * formatCurrencyDecimal; the later frames show plain integers.
     */
    private fun animatePoints(
        earnedPoints: BigDecimal,
        tierName: String?,
        tierIcon: String?,
        onAnimationEnd: () -> Unit,
        onTierInfoClick: () -> Unit,
        isMesraMembershipTierEnabled: Boolean
    ) {
        val startPoints = (earnedPoints - 10.toBigDecimal()).coerceAtLeast(BigDecimal.ZERO)

        binding.apply {
            layoutMesraInfo.visibility = VISIBLE
            primaryLabel.text = startPoints.formatCurrencyDecimal(precision = CurrencyPrecision.IntegerOrTwoDecimals)
            // Stays hidden until AnimatorListener decides at the end of the count whether the tier
            // row should appear.
            layoutMembershipInfo.visibility = GONE

            ValueAnimator.ofInt(
                startPoints.toInt(),
                earnedPoints.toInt()
            ).apply {
                startDelay = 400
                duration = (earnedPoints - startPoints).toLong() * 100
                addUpdateListener {
                    primaryLabel.text = animatedValue.toString()
                }
                addListener(
                    AnimatorListener(
                       onAnimationEnd,
                       tierName,
                       tierIcon,
                       isMesraMembershipTierEnabled,
                       this@MesraPointsView,
                       onTierInfoClick
                    )
                )
                start()
            }
        }
    }

    fun showState(state: MesraPointsState, showPaymentSuccess: Boolean = false) {
        binding.apply {
            // The payment-success text is set here, but it only appears through the FAIL,
            // NO_MESRA_CARD or SUCCESS branches, which reveal textPaymentCompleted.
            if (showPaymentSuccess) {
                textPaymentCompleted.text = resources.getString(R.string.mesra_earned_points_payment_success)
            }

            when (state) {
                MesraPointsState.LOADING -> {
                    animationLoading.playAnimation()
                    textLoadingInfo.text = resources.getString(R.string.mesra_earned_points_loading)
                    animateIn(layoutLoadingInfo)
                }

                MesraPointsState.RETRY -> {
                    // Keeps an already running loader from restarting when RETRY follows LOADING.
                    if (animationLoading.isAnimating.not()) {
                        animationLoading.playAnimation()
                    }
                    textLoadingInfo.text = resources.getString(R.string.mesra_earned_points_retry)
                }

                MesraPointsState.FAIL -> {
                    animationLoading.cancelAnimation()
                    animationLoading.visibility = GONE
                    textLoadingInfo.visibility = GONE
                    // When payment success is requested, a points failure is shown as a completed
                    // payment rather than as an error.
                    if (showPaymentSuccess) {
                        animateIn(textPaymentCompleted)
                    } else {
                        imageLoadingFailed.visibility = VISIBLE
                        textLoadingFailed.visibility = VISIBLE
                    }
                }

                MesraPointsState.NO_MESRA_CARD -> {
                    animationLoading.cancelAnimation()
                    animationLoading.visibility = GONE
                    textLoadingInfo.visibility = GONE
                    animateIn(textPaymentCompleted)
                }

                MesraPointsState.SUCCESS -> {
                    animationLoading.cancelAnimation()
                    animationLoading.visibility = GONE
                    textLoadingInfo.visibility = GONE
                    // The loader is already hidden at this point, so a missing payload leaves this
                    // area of the view blank.
                    val payload = payload ?: return
                    val earnedPoints = payload.earnedPoints ?: BigDecimal.ZERO
                    // compareTo is used instead of equals because BigDecimal equals also compares
                    // scale. A zero, negative or absent point value, or a request for payment
                    // success, falls back to the completed text.
                    if (earnedPoints.compareTo(BigDecimal.ZERO) > 0 && showPaymentSuccess.not()) {
                        animatePoints(
                            earnedPoints,
                            payload.tierName,
                            payload.tierIcon,
                            payload.onAnimationEnd,
                            payload.onTierInfoClick,
                            payload.isMesraMembershipTierEnabled
                        )
                        animateIn(layoutMesraInfo)
                    } else {
                        animateIn(textPaymentCompleted)
                    }
                }
            }
        }
    }

    fun setPayload(payload: MesraUnlockedPayload?) {
        this.payload = payload
    }

    /**
     * Holds the tier data for the point count so the tier row can be filled in once counting
     * finishes.
     */
    class AnimatorListener(
        private val onAnimationEnd: () -> Unit,
        private val tierName: String?,
        private val tierIcon: String?,
        private val isMesraMembershipTierEnabled: Boolean,
        private val view: MesraPointsView,
        private val onTierInfoClick: () -> Unit
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationEnd(animation: Animator) {
            // Runs before the tier checks, so the caller is told the count has ended whether or
            // not a tier is shown.
            onAnimationEnd.invoke()
            // The tier row needs a non-blank name, a non-blank icon and the feature flag all at
            // once; if any one is missing, the count is the last thing shown.
            if (tierName.isNullOrBlank() || tierIcon.isNullOrBlank() || !isMesraMembershipTierEnabled) {
                return
            }

            view.binding.apply {
                // The outer set wraps an inner sequential set, so the image change plays for 200
                // ms, then the fade for 200 ms, both with the standard interpolator.
                ChangeTransitionBuilder().apply {
                    transition.addTransition(
                        ChangeTransitionBuilder().apply {
                            transition.setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
                            transition.addTransition(ImageTransitionSet().apply { setDuration(200) }.transition)
                            transition.addTransition(FadeTransitionBuilder(1).apply { setDuration(200) }.transition)
                            setInterpolator(TransitionAnimations.standard())
                        }.transition
                    )
                    // Must be called before the visibility, text and image changes below, so the
                    // transition can record the starting state and animate them inside
                    // layoutMesraInfo.
                    TransitionManager.beginDelayedTransition(layoutMesraInfo, transition)
                }

                layoutMembershipInfo.apply {
                    visibility = View.VISIBLE
                    // Repeated taps within 800 ms are handled by DebouncedClickListener rather
                    // than each one calling onTierInfoClick.
                    setOnClickListener(object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(view: View) {
                            onTierInfoClick.invoke()
                        }
                    })
                }
                actionLabel.text = tierName
                imageTier.loadImage(tierIcon)
            }
        }
    }

    companion object
}
