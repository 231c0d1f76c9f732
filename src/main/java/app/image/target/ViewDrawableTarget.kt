/*
 * Shows placeholder, result and error drawables on a view and keeps an animated drawable running
 * only while a bound lifecycle is started. Image callbacks go through updateDrawable, which stops
 * the outgoing animation before the swap. Lifecycle callbacks set isRunning and then bring the
 * current drawable's animation into line with it. Subclasses supply the view and where the
 * drawable is stored.
 */
package app.image.target

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.image.drawable.DrawableTarget

abstract class ViewDrawableTarget<T : View> : ViewImageTarget<T>, DrawableTarget, DefaultLifecycleObserver {

    /**
     * Starts false, so a drawable set before any lifecycle onStart stays stopped until that start.
     */
    private var isRunning = false

    abstract override var drawable: Drawable?

    override fun onSuccess(result: Drawable) {
        updateDrawable(result)
    }

    override fun onStart(placeholder: Drawable?) {
        updateDrawable(placeholder)
    }

    override fun onError(error: Drawable?) {
        updateDrawable(error)
    }

    /**
     * This overload is the lifecycle callback, not the image-request onStart above, and the two
     * are told apart by parameter type.
     */
    override fun onStart(owner: LifecycleOwner) {
        isRunning = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        isRunning = false
        updateAnimation()
    }

    /** Starts or stops the current drawable's animation to match the lifecycle state. */
    protected fun updateAnimation() {
        // A null drawable or one that isn't animated has nothing to start or stop, so the method
        // returns here.
        val drawable = drawable as? Animatable ?: return
        if (isRunning) {
            drawable.start()
        } else {
            drawable.stop()
        }
    }

    protected fun updateDrawable(drawable: Drawable?) {
        (this.drawable as? Animatable)?.stop()
        // Stopping the old drawable first keeps a replaced animation from running after it leaves
        // the view, and the new drawable starts only if isRunning is true.
        this.drawable = drawable
        updateAnimation()
    }
}
