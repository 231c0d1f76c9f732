/*
 * Calls PumpSelectFragment's private onPayValidated by reflection with each PayValidationResult
 * and checks how the screen responds. The first test needs no activity. A proxy planted in
 * BaseFragment's navigationListener records payment-block and gift-card calls, so the
 * family-wallet results can be compared with block types and the top-up result with a gift card
 * screen type. The second test hosts the fragment at CREATED on a themed activity. It reads back
 * the snackbar stored in BaseFragment and the alert sheets added to the child fragment manager.
 */
package com.alsaria.zap.fuel.purchase.select

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.navigation.NavigationListener
import app.navigation.NavigationView
import com.alsaria.zap.R
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.SetelStandardError
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.payments.addgiftcard.AddGiftCardFragment
import com.alsaria.zap.payments.dialog.PaymentMethodStateDialogFragment.BlockType
import com.alsaria.zap.ui.fragment.BaseFragment
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.hosted
import validation.FuelAmountValidation

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PumpSelectOutcomesTest {

    @Test
    fun theFamilyWalletChecksShowThePaymentMethodsBlockAndAGiftCardShortfallItsTopup() {
        val blocked = mutableListOf<Any?>()
        val giftCardScreens = mutableListOf<Any?>()
        // Each block call is recorded as its full argument list, source first and block type
        // second, to match the pairs built below. Any other method answers null.
        val host = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NavigationListener::class.java, NavigationView::class.java)) { self, m, args ->
            when (m.name) {
                "getHomeNavigationListener" -> self
                "showPaymentMethodBlocked" -> blocked.add(args!!.toList())
                "showAddGiftCardFragment" -> giftCardScreens.add(args!![0])
                else -> null
            }
        }
        val screen = PumpSelectFragment()
        // The field is private to BaseFragment, so it is looked up on that class rather than on
        // PumpSelectFragment.
        BaseFragment::class.java.getDeclaredField("navigationListener").apply { isAccessible = true }.set(screen, host)
        // onPayValidated is private, so it is found by reflection using its exact parameter type.
        val onPayValidated = PumpSelectFragment::class.java.getDeclaredMethod("onPayValidated", PayValidationResult::class.java).apply { isAccessible = true }

        // Results are sent in the same order as the block types expected below, so a wrong mapping
        // or any reordering fails the comparison.
        listOf(
            PayValidationResult.WalletBlocked,
            PayValidationResult.CircleLimitReached,
            PayValidationResult.CircleCardInactive("Aminah"),
            PayValidationResult.CircleBalanceInsufficient("Aminah"),
        ).forEach { onPayValidated.invoke(screen, it) }

        // Every block call carries PassThroughSource.FUEL before the block type.
        assertEquals(
            listOf(
                BlockType.Restricted,
                BlockType.SetelShareReachedMonthlyLimit,
                BlockType.CannotProcessOwnerCard("Aminah"),
                BlockType.OwnerInsufficientBalance("Aminah"),
            ).map { listOf(PassThroughSource.FUEL, it) },
            blocked,
        )

        // TopupRequired opens the add-gift-card screen as a top-up rather than a block sheet.
        onPayValidated.invoke(screen, PayValidationResult.TopupRequired)
        assertEquals(listOf(AddGiftCardFragment.Type.TOP_UP), giftCardScreens)
    }

    @Test
    fun aRefusedAmountShowsTheServersReasonAndAMissingFamilyWalletOrASuspendedWalletAnAlert() {
        // Attached to a themed activity with a content view for the snackbar, without its own view
        // (which would build the view model).
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).apply { get().setTheme(R.style.Theme_Zap) }.setup().get()
        activity.setContentView(FrameLayout(activity))
        // The lazy throws if read, so any of these outcomes that touched the view model would fail
        // the test.
        val screen = hosted(PumpSelectFragment(), lazy { error("no view model") }, Lifecycle.State.CREATED, activity)
        val onPayValidated = PumpSelectFragment::class.java.getDeclaredMethod("onPayValidated", PayValidationResult::class.java).apply { isAccessible = true }

        // The ApiError message becomes the snackbar text unchanged; 422 is the code carried with
        // it.
        onPayValidated.invoke(screen, PayValidationResult.WalletInvalid(FuelAmountValidation.Rejected(DomainError.ApiError<SetelStandardError>(422, "Daily fuel limit reached"))))
        // The snackbar is kept in BaseFragment's private field, so it is read by reflection.
        val snackbar = BaseFragment::class.java.getDeclaredField("snackbar").apply { isAccessible = true }.get(screen) as Snackbar
        assertEquals("Daily fuel limit reached", snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.text.toString())

        onPayValidated.invoke(screen, PayValidationResult.CircleWalletNotFound)
        // Showing the sheet only queues a transaction, so pending transactions are run before the
        // child fragments are inspected.
        screen.childFragmentManager.executePendingTransactions()
        assertTrue(screen.childFragmentManager.fragments.single() is AlertBottomSheetDialogFragment)

        onPayValidated.invoke(screen, PayValidationResult.WalletSuspended(Wallet(id = "w-1")))
        screen.childFragmentManager.executePendingTransactions()
        // The suspended-wallet sheet is added after the earlier alert, so last() reads the newer
        // sheet and its title argument.
        assertEquals("Temporarily unavailable", screen.childFragmentManager.fragments.last().requireArguments().getString("title"))
    }
}
