/*
 * Checks that a click listener with an 800 ms interval passes the first click, drops one 799 ms
 * later and passes one at 800 ms, using Robolectric's controllable clock.
 */
package app.ui

import android.app.Application
import android.view.View
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebouncedClickListenerTest {

    @Test
    fun passesOnlyClicksThatComeAfterTheInterval() {
        var clicks = 0
        val view = View(RuntimeEnvironment.getApplication())
        view.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(view: View) {
                clicks++
            }
        })

        // The first click passes, as no earlier click has been recorded.
        view.performClick()
        ShadowSystemClock.advanceBy(Duration.ofMillis(799))
        view.performClick()
        assertEquals(1, clicks)

        // One more millisecond makes 800 since the last passed click, so the interval counts as
        // elapsed when it is exactly reached.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        view.performClick()
        assertEquals(2, clicks)
    }
}
