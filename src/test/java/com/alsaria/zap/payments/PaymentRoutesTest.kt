/*
 * Walks the payment screens' navigation graphs with controllers from movingNavController and
 * checks which fragment class each action lands on. The top-up graph is entered either at its
 * amount screen or at its V2 screen, and the home and PIN graphs are entered at the screens whose
 * actions are tested. One test builds a three-level fragment tree to see which owner
 * findViewModelStoreOwner returns. Another hosts the revalidation screen with an AddCardViewModel
 * to read the arguments its route fills in.
 */
package com.alsaria.zap.payments

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.passthrough.SelectPaymentMethodBottomSheetFragmentDirections
import com.alsaria.zap.payments.addcard.AddCardViewModel
import com.alsaria.zap.payments.topup.BankTopupDetails
import com.alsaria.zap.payments.topup.GrabPayTopupDetails
import com.alsaria.zap.payments.topup.TopupBankProcessFragment
import com.alsaria.zap.payments.topup.TopupGrabPayProcessFragment
import com.alsaria.zap.payments.topup.TopupInput
import com.alsaria.zap.payments.topup.TopupPaymentMethod
import com.alsaria.zap.payments.topup.TopupPresetAmount
import com.alsaria.zap.payments.topup.TopupSelectAmountFragmentArgs
import com.alsaria.zap.payments.topup.TopupSelectAmountFragmentDirections
import com.alsaria.zap.payments.topup.TopupSelectMethodFragmentDirections
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.payments.topup.v2.RevalidateCreditCardFragment
import com.alsaria.zap.payments.topup.v2.TopupV2Fragment
import com.alsaria.zap.payments.topup.v2.TopupV2FragmentArgs
import com.alsaria.zap.payments.topup.v2.TopupV2FragmentDirections
import com.alsaria.zap.pininput.forgotpin.ForgotPinActivity
import com.alsaria.zap.pininput.usecases.linktrusteddevice.LinkTrustedDeviceOtpFragment
import com.alsaria.zap.pininput.usecases.linktrusteddevice.LinkTrustedDeviceVerifyPinFragmentDirections
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.topup.voucher.VoucherSource
import com.alsaria.zap.topup.voucher.VoucherTopupFragmentDirections
import com.alsaria.zap.topup.voucher.failure.VoucherTopupFailureFragment
import com.alsaria.zap.topup.voucher.success.RedeemInfoItem
import com.alsaria.zap.topup.voucher.success.VoucherTopupSuccessFragment
import com.alsaria.zap.utils.findViewModelStoreOwner
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import my.setel.client.model.payments.RuleDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.PreferenceStore
import repository.TransactionsRepository
import testing.answering
import testing.blank
import testing.hosted
import testing.movingNavController
import testing.quietAnalytics
import testing.screen

/** The payment screens' own steps, as their graphs lead them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentRoutesTest {

    /**
     * The application context is shared by every controller, and its shadow records the activity
     * the PIN graph starts.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theTopupMethodScreenOpensTheBankAndGrabPayPagesAndAVoucherEndsOnItsOutcome() {
        val topup = movingNavController(app, R.navigation.topup_nav)
        // TopupFragment starts the graph on the amount screen when the top-up flag is off.
        topup.navigate(R.id.topupSelectAmountFragment, TopupSelectAmountFragmentArgs(BigDecimal.TEN, BigDecimal.ZERO, TopupSource.HOME).toBundle())
        // Each action leaves from the current destination, so the steps must run in order: amount
        // screen, then method screen.
        topup.navigate(TopupSelectAmountFragmentDirections.actionTopupSelectAmountFragmentToTopupSelectMethodFragment(BigDecimal.TEN))
        // One preset amount of 10 feeds both the bank input and the GrabPay input.
        val amount = TopupPresetAmount.PresetAmount(0, BigDecimal.TEN)

        val bank = TopupInput.Bank(TopupPaymentMethod.Bank(), amount, UserLocation(), TopupSource.HOME)
        // Only the landing screen is checked here; the detail strings are never read back.
        topup.navigate(
            TopupSelectMethodFragmentDirections.actionTopupSelectMethodFragmentToTopupBankProcessFragment(
                TopupSource.HOME,
                BankTopupDetails(bank, "payment", "ref-1", "tx-1", "https://bank.example/pay", "https://bank.example/done"),
            ),
        )
        assertEquals(TopupBankProcessFragment::class.java.name, topup.screen)
        // Popping returns to the method screen, so the GrabPay action is taken from there.
        topup.popBackStack()
        val grabPay = TopupInput.GrabPay(TopupPaymentMethod.GrabPay(), amount, UserLocation(), TopupSource.HOME)
        topup.navigate(
            TopupSelectMethodFragmentDirections.actionTopupSelectMethodFragmentToTopupGrabPayProcessFragment(
                GrabPayTopupDetails(grabPay, "https://grab.example/pay", "ref-2"),
            ),
        )
        assertEquals(TopupGrabPayProcessFragment::class.java.name, topup.screen)

        // With inclusive false the amount screen stays on top, and the voucher's nested graph is
        // entered from it.
        topup.popBackStack(R.id.topupSelectAmountFragment, false)
        topup.navigate(TopupSelectAmountFragmentDirections.actionTopupSelectAmountFragmentToNavGraphTopupVoucher(BigDecimal.TEN))
        // The success screen's array argument holds one regular top-up redemption item.
        topup.navigate(VoucherTopupFragmentDirections.actionVoucherTopupFragmentToVoucherTopupSuccessFragment(arrayOf(RedeemInfoItem(RuleDto.TypeEnum.TOPUP_REGULAR, "10"))))
        assertEquals(VoucherTopupSuccessFragment::class.java.name, topup.screen)
        // Popping the success screen returns to the voucher screen, whose failure action is taken
        // next.
        topup.popBackStack()
        topup.navigate(VoucherTopupFragmentDirections.actionVoucherTopupFragmentToVoucherTopupFailureFragment())
        assertEquals(VoucherTopupFailureFragment::class.java.name, topup.screen)
    }

    @Test
    fun theTopupMethodPickerReturnsToTheTopupScreenAndTheVoucherOutcomeLeavesThePayTab() {
        val topup = movingNavController(app, R.navigation.topup_nav)
        // TopupFragment starts the graph on the V2 screen when the top-up flag is on.
        topup.navigate(R.id.topupV2Fragment, TopupV2FragmentArgs(BigDecimal.TEN, BigDecimal.ZERO, null, TopupSource.PAYMENT_METHOD).toBundle())
        // The method picker is opened from the V2 screen with the same source that V2 was given.
        topup.navigate(TopupV2FragmentDirections.actionTopupV2FragmentToSelectTopupMethodBottomSheetFragment(TopupSource.PAYMENT_METHOD))
        // As SelectTopupMethodFragment reads its source, then returns with the picked method.
        assertEquals(TopupSource.PAYMENT_METHOD, topup.getBackStackEntry(R.id.topupV2Fragment).arguments?.getSerializable("source"))
        // popBackStack returns true only if it removed at least one destination; here it closes
        // the picker and leaves the V2 screen on top.
        assertTrue(topup.popBackStack(R.id.topupV2Fragment, false))
        assertEquals(TopupV2Fragment::class.java.name, topup.screen)

        // In the home graph the voucher flow is opened by a global action on top of the QR payment
        // screen.
        val home = movingNavController(app, R.navigation.nav_graph_home)
        home.navigate(R.id.fragment_scan_qr_payment)
        home.navigate(NavGraphHomeDirections.actionGlobalTopupVoucher(BigDecimal.ZERO, VoucherSource.PAYMENT_METHOD))
        home.navigate(VoucherTopupFragmentDirections.actionVoucherTopupFragmentToVoucherTopupSuccessFragment(arrayOf(RedeemInfoItem(RuleDto.TypeEnum.TOPUP_REGULAR, "10"))))
        // An inclusive pop removes the QR payment screen and every voucher screen above it,
        // leaving homeFragment current.
        assertTrue(home.popBackStack(R.id.fragment_scan_qr_payment, true))
        assertEquals(R.id.homeFragment, home.currentDestination?.id)
    }

    @Test
    fun aPageOfTheTopupFlowSharesTheViewModelsOfTheScreenThatHoldsItsNavigationHost() {
        // This test uses its own activity because it builds a fragment tree instead of a nav
        // controller.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // As TopupFragment holds topup_nav: the pages' results go to the host's TopupViewModel.
        val host = Fragment()
        val flow = NavHostFragment()
        val page = Fragment()
        // Each commitNow attaches the parent before a child is added to its child manager, which
        // needs an attached host.
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        host.childFragmentManager.beginTransaction().add(flow, "TopupNavHostFragment").commitNow()
        flow.childFragmentManager.beginTransaction().add(page, "page").commitNow()

        // Starting from the page, the owner found is the host, skipping the NavHostFragment
        // between them; starting from the host, it is the activity.
        assertSame(host, page.findViewModelStoreOwner())
        assertSame(activity, host.findViewModelStoreOwner())
    }

    @Test
    fun anExpiredCardPickedOnThePaymentMethodSheetOpensItsRevalidation() {
        val home = movingNavController(app, R.navigation.nav_graph_home)
        // The payment method sheet is reached by its global action, and the revalidation route
        // from it gets a default card and a boolean.
        home.navigate(NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment())

        home.navigate(SelectPaymentMethodBottomSheetFragmentDirections.actionSelectPaymentMethodBottomSheetFragmentToRevalidateCreditCardFragment(PaymentMethod(id = "card-1", isDefault = true), true))
        assertEquals(RevalidateCreditCardFragment::class.java.name, home.screen)

        // The screen's card form reads the card, its primary flag and the source from the screen's
        // arguments, which the route fills with the card alone.
        val screen = RevalidateCreditCardFragment().apply { arguments = home.currentBackStackEntry?.arguments }
        // The form is lazy, so it is built only when first read, with a handle made from the
        // screen's arguments.
        val form = lazy {
            // Only the handle affects what is checked; the other collaborators are blanks or fakes
            // answering null.
            AddCardViewModel(
                blank(AccountRepository::class.java, "badgeState" to MutableStateFlow(null)),
                answering<WalletRepository> { null },
                answering<TransactionsRepository> { null },
                quietAnalytics(),
                blank(PreferenceStore::class.java),
                blank(FeatureManager::class.java),
                blank(LocationRequester::class.java, "userLocationFlow" to MutableStateFlow(UserLocation())),
                SavedStateHandle.createHandle(null, screen.arguments),
            )
        }
        // The screen is hosted only as far as CREATED.
        hosted(screen, form, Lifecycle.State.CREATED)
        // Both values come from the same arguments: the primary flag is true, matching the card's
        // isDefault, and the source is REVALIDATE_CARD.
        assertTrue(form.value.formState.value.toCreditCard().isDefault)
        assertEquals(AddCreditCardSource.REVALIDATE_CARD, SavedStateHandle.createHandle(null, screen.arguments).get<AddCreditCardSource>("source"))
    }

    @Test
    fun forgotPinOnAPinScreenOpensTheOtpStepForTheAccountsPhone() {
        val pin = movingNavController(app, R.navigation.nav_graph_pin_input)
        // The PIN graph is entered at the profile PIN screen, the screen the forgot-PIN step
        // starts from.
        pin.navigate(R.id.editProfileVerifyPinFragment)

        // As EnterPinFragment.navigateToForgotPinPhone does once the OTP is sent.
        pin.navigate(R.id.main_nav, ForgotPinActivity.newIntent(app, phoneNumber = "60123456789").extras)

        // The started intent is read from the application's shadow: it must target
        // ForgotPinActivity and carry the phone number that was passed to newIntent.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ForgotPinActivity::class.java.name, started.component?.className)
        assertEquals("60123456789", started.getStringExtra("extra_phone_number"))
    }

    @Test
    fun theLinkTrustedDevicePinLeadsToItsOtpStep() {
        val pin = movingNavController(app, R.navigation.nav_graph_pin_input)
        // The graph is entered at the trusted-device PIN screen, the screen the OTP action leaves
        // from.
        pin.navigate(R.id.linkTrustedDeviceVerifyPinFragment)

        // The OTP action takes four arguments, but only the screen it lands on is checked.
        pin.navigate(LinkTrustedDeviceVerifyPinFragmentDirections.actionLinkTrustedDeviceVerifyPinFragmentToLinkTrustedDeviceOtpFragment("sms", "+60", null, "123456"))

        assertEquals(LinkTrustedDeviceOtpFragment::class.java.name, pin.screen)
    }
}
