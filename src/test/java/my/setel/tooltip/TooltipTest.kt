/*
 * Exercises the three ways a Tooltip closes: a timed dismissAfter, its lifecycle owner reaching
 * DESTROYED, and a tap when it was created as dismissible. The anchor is a real view laid out
 * inside an activity. The lifecycle owner is a bare LifecycleRegistry that the test moves by hand.
 * ShadowLooper advances the main looper's clock, so delayed dismissals run without real waiting.
 */
package my.setel.tooltip

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import tooltip.HorizontalAlignment
import tooltip.TooltipSide
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TooltipTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The anchor is added at 100 by 100 pixels, and idling the looper lets the pending layout run
     * before any tooltip is shown against it.
     */
    private val anchor = View(activity).also {
        activity.setContentView(FrameLayout(activity).apply { addView(it, 100, 100) })
        ShadowLooper.idleMainLooper()
    }
    private val owner = object : LifecycleOwner {
        // createUnsafe skips the registry's main-thread checks. The owner starts RESUMED so that
        // tooltips tied to it may show.
        override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    private fun tooltip(isDismissible: Boolean = false) = Tooltip.createTooltip(
        activity, "hint", HorizontalAlignment.END, TooltipSide.TOP, isDismissible, owner, Tooltip.WRAP_CONTENT,
    )

    @Test
    fun aShownTooltipClosesAfterItsDelayOrWithItsScreen() {
        val timed = tooltip().apply { show(anchor) }
        // Shown with no delay, this one is the control: it should stay until the lifecycle ends.
        val untilDestroyed = tooltip().apply { show(anchor) }
        assertTrue(timed.isShowing())

        timed.dismissAfter(5000L)
        // Advances the looper clock by exactly the 5000 ms given to dismissAfter. The second
        // tooltip is still showing afterwards, so the delay applies to one tooltip only.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS)
        assertFalse(timed.isShowing())
        assertTrue(untilDestroyed.isShowing())

        // LifecycleRegistry notifies its observers synchronously when the state is set, so the
        // tooltip is closed without idling the looper.
        owner.lifecycle.currentState = Lifecycle.State.DESTROYED
        assertFalse(untilDestroyed.isShowing())
    }

    @Test
    fun onlyADismissibleTooltipClosesWhenTapped() {
        val fixed = tooltip().apply { show(anchor) }
        val dismissible = tooltip(isDismissible = true).apply { show(anchor) }

        // Both content views get a click; only the tooltip created with isDismissible true should
        // close.
        fixed.getContentView().performClick()
        dismissible.getContentView().performClick()

        assertTrue(fixed.isShowing())
        assertFalse(dismissible.isShowing())
    }
}
