/*
 * Checks that the cooling-period alert's positive button opens the payment help page. The fragment
 * is hosted over an activity with a blank view model and brought to resumed without building its
 * view. The dialog is then shown by calling showCoolingPeriodDialog directly.
 */
package com.alsaria.zap.payments.autotopup

import android.app.Application
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.blank
import testing.call
import testing.hosted
import testing.resumedWithoutView
import testing.tapSheetButton
import testing.themedActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoTopupAlertsTest {

    @Test
    fun theCoolingPeriodAlertsMakeTopUpButtonOpensThePaymentHelp() {
        val activity = themedActivity().setup().get()
        val screen = hosted(AutoTopupFragment(), lazy { blank(AutoTopupViewModel::class.java) }, Lifecycle.State.CREATED, activity)
            .resumedWithoutView()

        screen.call("showCoolingPeriodDialog", "Auto top-up is on hold until 10:00")
        screen.tapSheetButton("button_positive")

        // The help link is the data of the next activity the host activity started.
        assertEquals(
            "https://help.wallet.example/features/24447227733517/payment",
            shadowOf(activity).nextStartedActivity?.data?.toString(),
        )
    }
}
