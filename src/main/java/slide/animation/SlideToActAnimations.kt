/*
 * Builds and styles the loading animation for a SlideToActView: the view spins while a separate
 * animator fades the icon in, and helpers load and tint the icon.
 */
package slide.animation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.ncorti.slidetoact.SlideToActView

object SlideToActAnimations {
    
    fun createLoadingAnimator(
        view: SlideToActView,
        icon: Drawable
    ): AnimatorSet {
        // Turns the whole view once every 800 ms at constant speed and repeats forever, so the
        // returned set never ends by itself.
        val rotationAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
        }

        val iconAnimator = ValueAnimator.ofInt(0, 255).apply {
            duration = 250
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animator ->
                updateIconAlpha(icon, view, animator)
            }
        }

        return AnimatorSet().apply {
            playTogether(rotationAnimator, iconAnimator)
        }
    }
    
    private fun updateIconAlpha(icon: Drawable, view: SlideToActView, animator: ValueAnimator) {
        // The cast holds because the animator comes from ofInt; invalidate makes the view redraw
        // with the new alpha.
        val alpha = animator.animatedValue as Int
        icon.alpha = alpha
        view.invalidate()
    }
    
    fun getIconDrawable(context: Context, resId: Int): Drawable {
        // The !! throws if the lookup returns null.
        return ContextCompat.getDrawable(context, resId)!!
    }
    
    fun tintIcon(icon: Drawable, color: Int) {
        icon.setTint(color)
    }
}
