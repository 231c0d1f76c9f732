/*
 * Checks fragment results that payment bottom sheets exchange through the activity's fragment
 * manager. attached() sets HiltBottomSheet's private injected and componentContext fields by
 * reflection, gives the sheet quiet analytics, and adds it to a set-up FragmentActivity held at
 * CREATED. One test dismisses a successful top-up sheet and listens for the amount. The other
 * sends a cancelled-update result to the top-up method sheet and looks for the event it logs.
 */
package com.alsaria.zap.payments

import android.app.Application
import android.app.Dialog
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.alsaria.zap.ewallet.TopupStatusBottomSheetDialogFragment
import com.alsaria.zap.ewallet.model.TopupState
import com.alsaria.zap.payments.topup.v2.SelectTopupMethodBottomSheetFragment
import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment
import com.alsaria.zap.ui.fragment.HiltBottomSheet
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import testing.call
import testing.firebase
import testing.quietAnalytics

/** The results that the payment sheets send on the activity's manager, and the screens that hear them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentResultsTest {

    /**
     * One activity per test instance; every sheet is added to it, and its fragment manager carries
     * the results.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** [sheet] added to the activity at created (no dialog is drawn), its injection marked done. */
    private fun <S : BaseBottomSheetFragment> attached(sheet: S): S {
        // getDeclaredField sees only the fields declared by HiltBottomSheet itself, so the fields
        // are looked up on that class and not on the sheet's own class.
        HiltBottomSheet::class.java.getDeclaredField("injected").apply { isAccessible = true }.set(sheet, true)
        HiltBottomSheet::class.java.getDeclaredField("componentContext").apply { isAccessible = true }.set(sheet, activity)
        sheet.analyticManager = quietAnalytics()
        firebase(activity)
        // commitNow adds the sheet at once, and setMaxLifecycle keeps it from moving past CREATED
        // even though the activity is resumed.
        activity.supportFragmentManager.beginTransaction().add(sheet, null).setMaxLifecycle(sheet, Lifecycle.State.CREATED).commitNow()
        return sheet
    }

    @Test
    fun aSuccessfulTopupsSheetHandsTheAmountOnWhenItCloses() {
        val amounts = mutableListOf<String?>()
        // The listener's lifecycle owner is the activity, so results reach it while the activity
        // is started.
        activity.supportFragmentManager.setFragmentResultListener("request_key_show_topup_success", activity) { _, result ->
            amounts += result.getString("bundle_key_topup__amount")
        }
        val sheet = attached(TopupStatusBottomSheetDialogFragment.newInstance(BigDecimal("12.50"), TopupState.SUCCESS))

        // Dismissing the sheet is what sends the result, and idle() runs any main-looper work
        // before the check.
        sheet.onDismiss(Dialog(activity))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<String?>("12.50"), amounts)
    }

    @Test
    fun aCardFormLeftWithoutACardBringsTheTopupMethodListBackInView() {
        val sheet = attached(SelectTopupMethodBottomSheetFragment())
        // setupFragmentResultListeners is called by name through the call helper. The sheet's
        // registry is then moved to RESUMED so that results sent to the manager are delivered to
        // it.
        sheet.call("setupFragmentResultListeners")
        (sheet.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED

        // As the card form sends it when it is left while updating an expired card of the list.
        activity.supportFragmentManager.setFragmentResult("request_key_cancel_update", bundleOf("is_add_card" to false))

        // The sheet's response is looked for in ShadowLog: at least one message must contain both
        // app_topup_payment_method_view and expired_card.
        assertTrue(ShadowLog.getLogs().any { "app_topup_payment_method_view" in it.msg && "expired_card" in it.msg })
    }
}
