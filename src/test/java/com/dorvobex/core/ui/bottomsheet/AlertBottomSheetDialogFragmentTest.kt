/*
 * Shows an alert bottom sheet with custom data and a dismiss request key, dismisses it, and checks
 * that a fragment result listener on that key receives the custom data.
 */
package com.dorvobex.core.ui.bottomsheet

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlertBottomSheetDialogFragmentTest {

    @Test
    fun dismissingTheSheetSendsItsCustomDataUnderTheDismissKey() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Bundle>()
        // Registered before the sheet is shown, with the activity as lifecycle owner. A result is
        // delivered only while the activity is at least started, which setup() ensures.
        activity.supportFragmentManager.setFragmentResultListener("sheet_dismissed", activity) { _, bundle ->
            results += bundle
        }
        val sheet = AlertBottomSheetDialogFragment.newAlertInstance("Title", "Message")
            .withCustomData(bundleOf("order_id" to 7))
            .withDismissRequestKey("sheet_dismissed")

        sheet.show(activity.supportFragmentManager, null)
        // Runs the show transaction so the sheet has been added before dismiss.
        shadowOf(Looper.getMainLooper()).idle()
        sheet.dismiss()
        // Runs the dismissal and the result delivery that it posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        // single() also checks that exactly one result arrived.
        assertEquals(7, results.single().getInt("order_id"))
    }
}
