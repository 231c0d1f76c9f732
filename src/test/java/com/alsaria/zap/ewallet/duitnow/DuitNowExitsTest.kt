/*
 * The first test drives the home graph through movingNavController. It repeats each exit's
 * popBackStack and asserts that the pop found its target and that the dashboard is on top
 * afterwards. The second test hosts a real amount input fragment over a status view model from
 * transferModel and wires its view to the same controller. It then sends the fragment result that
 * a closing top-up or wallet detail screen sends. settle is given the state to wait for, first the
 * loaded balance and then the sheet destination, so the checks do not race the view model.
 */
package com.alsaria.zap.ewallet.duitnow

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import app.featureflags.FeatureFlag
import com.alsaria.zap.R
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.ewallet.walletdetail.WalletDetailFragment
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.settings.duitnow.DuitNowSettingsFragmentDirections
import com.alsaria.zap.utils.ErrorBodyParser
import com.google.gson.Gson
import java.io.Reader
import java.lang.reflect.Type
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import my.setel.client.model.EmptyResponse
import my.setel.client.model.payments.ProxyType
import my.setel.client.model.payments.SubWalletBalancesResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.CustomerLimitationRepository
import testing.answering
import testing.blank
import testing.featureManager
import testing.hosted
import testing.movingNavController
import testing.settle

/** Where the DuitNow transfer and link screens go when they leave, and what they hear on return. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DuitNowExitsTest {

    /**
     * Context for the navigation controllers built by each test.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aRestrictedNumberAFailedTransferAndAClosedLinkProgressLeaveTheirFlows() {
        val home = movingNavController(app, R.navigation.nav_graph_home)
        // Session handed to the amount and progress steps of the second trip.
        val session = ProxyCashTransferSession("S1", ProxyType.MOBILE_NUMBER, "60123456789", "ALI")
        home.navigate(R.id.action_global_proxyCashTransferFragment)
        home.navigate(ProxyCashTransferFragmentDirections.actionProxyCashTransferFragmentToProxyCashTransferMobileNumberFragment(true))
        // The number step leaves the whole transfer graph for a restricted user.
        assertTrue(home.popBackStack(R.id.duitnow, true))
        assertEquals(R.id.homeFragment, home.currentDestination?.id)

        // A second trip from a fresh transfer start, since the first pop removed the whole graph.
        home.navigate(R.id.action_global_proxyCashTransferFragment)
        home.navigate(ProxyCashTransferFragmentDirections.actionProxyCashTransferFragmentToProxyCashTransferAmountInputFragment(session, true))
        home.navigate(ProxyCashTransferAmountInputFragmentDirections.actionProxyCashTransferAmountInputFragmentToProxyCashTransferProgressFragment(session))
        home.navigate(
            ProxyCashTransferProgressFragmentDirections.actionProxyCashTransferProgressFragmentToProxyCashTransferFailedFragment(
                ProxyCashTransferFailedFragment.Source.CONFIRM_TRANSFER, ProxyType.MOBILE_NUMBER, null,
            ),
        )
        // A failed transfer goes back to the dashboard, which stays.
        assertTrue(home.popBackStack(R.id.homeFragment, false))
        assertEquals(R.id.homeFragment, home.currentDestination?.id)

        // The link progress screen leaves the DuitNow settings with the More tab's menu that opened them.
        home.navigate(R.id.more_tab)
        home.navigate(R.id.duitNowSettings)
        home.navigate(DuitNowSettingsFragmentDirections.actionDuitNowSettingsFragmentToLinkMobileNumberFragment())
        home.navigate(R.id.linkMobileNumberProgressFragment)
        // Popping more_tab inclusively removes the tab, the settings, the link screen and the
        // progress screen in one step, which leaves the dashboard below them.
        assertTrue(home.popBackStack(R.id.more_tab, true))
        assertEquals(R.id.homeFragment, home.currentDestination?.id)
    }

    @Test
    fun closingATopupOrWalletDetailOfAShortfallShowsTheShortfallSheetAgain() {
        val nav = movingNavController(app, R.navigation.nav_graph_home)
        nav.navigate(R.id.action_global_proxyCashTransferFragment)
        nav.navigate(ProxyCashTransferFragmentDirections.actionProxyCashTransferFragmentToProxyCashTransferMobileNumberFragment(true))
        nav.navigate(
            ProxyCashTransferMobileNumberFragmentDirections.actionProxyCashTransferMobileNumberFragmentToProxyCashTransferAmountInputFragment(
                ProxyCashTransferSession("S1", ProxyType.MOBILE_NUMBER, "60123456789", "ALI"), true,
            ),
        )
        // Counts the limit checks; each one answers success.
        var checks = 0
        // The third repository fails every call it gets.
        val model = transferModel({ checks++; Either.Value(EmptyResponse()) }) { Either.Failure(DomainError.UnknownError) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The fragment gets the arguments of the current back stack entry, so it reads the same
        // session and flag the navigation passed.
        val screen = ProxyCashTransferAmountInputFragment().apply { arguments = nav.currentBackStackEntry?.arguments }
        hosted(screen, lazyOf(model), activity = activity)
        // The fragment's navigation from its view now reaches this controller, so its moves show
        // up in nav.
        Navigation.setViewNavController(screen.requireView(), nav)
        // Until the transferable balance has loaded, the 50 below has no balance to be compared
        // with.
        settle { model.transferableBalance.value != null }
        // 50 is over the 30 transferable that transferModel gives, so this amount has a shortfall.
        model.setAmount(BigDecimal(50))

        // As the top-up method list (P2P source) and the wallet detail send it when they close.
        activity.supportFragmentManager.setFragmentResult(WalletDetailFragment.P2P_INSUFFICIENT_TRANSFERABLE_REQUEST_KEY, Bundle.EMPTY)
        shadowOf(Looper.getMainLooper()).idle()
        settle { nav.currentDestination?.id == R.id.insufficientTransferableDetalBottomSheet }

        // The fragment result led to exactly one limit check, and its success with the shortfall
        // is what opened the sheet again.
        assertEquals(1, checks)
        assertEquals(R.id.insufficientTransferableDetalBottomSheet, nav.currentDestination?.id)
    }
}
