/*
 * Checks that a failure signalled by OfferViewModel while the offer detail screen is shown puts
 * the please_contact_zap_team text on screen. The ViewModel's event flows are replaced and the
 * fragment is added to the activity's content. The visible text is then gathered by walking the
 * whole window's view tree.
 */
package com.alsaria.zap.cafemesra.offer

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.blank
import testing.injected
import testing.themedActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfferDetailFailureTest {

    @Test
    fun aRefusedOfferIsToldAsTheListingTellsIt() {
        val activity = themedActivity().setup().get()
        // tryEmit never suspends, so it needs buffer room to hand the signal to a subscriber; the
        // one extra slot gives it that room.
        val failures = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
        val model = blank(OfferViewModel::class.java, "quotationEvents" to MutableSharedFlow<Any>(), "failureEvents" to failures)
        val screen = CafeMesraOfferDetailFragment().apply { arguments = bundleOf("offer" to OfferListItem.Offer(code = "CM10", title = "10% off")) }
        injected(screen, activity, lazyOf(model))
        // As the graph injects the screen: its own base's injection marked done, its context the host.
        for ((name, value) in listOf("injected" to true, "contextWrapper" to activity)) {
            OfferDetailFragmentBase::class.java.getDeclaredField(name).apply { isAccessible = true }.set(screen, value)
        }
        // commitNow attaches the screen at once, so it is already collecting failureEvents when
        // the signal is emitted below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        failures.tryEmit(Unit)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.getString(com.alsaria.zap.R.string.please_contact_zap_team) in texts(activity.window.decorView))
    }

    /**
     * Collects depth-first the text of every TextView under view, in child order; any other leaf
     * adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
