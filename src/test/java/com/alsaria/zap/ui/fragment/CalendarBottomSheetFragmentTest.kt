/*
 * Shows the calendar bottom sheet in a themed test activity, clicks its start icon and checks that
 * the onCancel callback ran exactly once. Before the sheet is shown, two private fields declared
 * on HiltBottomSheet are written by reflection and its analytics manager is replaced.
 */
package com.alsaria.zap.ui.fragment

import android.app.Application
import android.os.Looper
import android.view.View
import com.alsaria.zap.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.firebase
import testing.quietAnalytics
import testing.themedActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarBottomSheetFragmentTest {

    @Test
    fun backingOutOfTheSheetTellsTheCaller() {
        val activity = themedActivity().setup().get().also(::firebase)
        var cancels = 0
        val sheet = CalendarBottomSheetFragment.newInstance(onCancel = { cancels++ }).apply {
            // getDeclaredField finds only fields declared on HiltBottomSheet itself, so these
            // names must match that class. isAccessible is what lets the private field be written.
            HiltBottomSheet::class.java.getDeclaredField("injected").apply { isAccessible = true }.set(this, true)
            HiltBottomSheet::class.java.getDeclaredField("componentContext").apply { isAccessible = true }.set(this, activity)
            analyticManager = quietAnalytics()
            show(activity.supportFragmentManager, null)
        }
        // Idling the main looper runs the pending show transaction, so the sheet's view exists
        // before requireView, which throws while there is no view.
        shadowOf(Looper.getMainLooper()).idle()

        sheet.requireView().requireViewById<View>(R.id.calendar_screen_icon_start).performClick()
        // Runs what the click posted to the main looper before the count is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, cancels)
    }
}
