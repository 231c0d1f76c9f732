/*
 * Checks that the pay-to-account screen opens the bank web login list inside the one-time bank
 * transfer graph, and that the list's view model keeps only usable banks and filters them by a
 * query. A NavHostController runs the real topup graph, but the Screens navigators only create
 * destinations, so no fragment is ever built. The view model is then built directly over a wallet
 * repository that answers only fetchDuitNowInstitutions. The looper is idled after creation and
 * after the query so that each list is read after it has been computed.
 */
package com.alsaria.zap.ewallet.duitnow

import android.app.Application
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import com.alsaria.zap.R
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.WalletRepository
import my.setel.client.model.payments.DuitNowInstitutionDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.answering

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BankWebLoginListTest {

    /** Takes the graph's fragment and dialog destinations without creating their fragments. */
    private class Screens(private val kind: String) : Navigator<NavDestination>() {
        /**
         * The destination carries the name this navigator was registered under, so the graph's
         * fragment and dialog entries inflate without fragment classes.
         */
        override fun createDestination() = NavDestination(kind)
    }

    /**
     * bic defaults to "B" plus the name; passing null gives a bank without one.
     */
    private fun bank(name: String, webLoginUrl: String?, bic: String? = "B$name") =
        DuitNowInstitutionDto(name = name, logoUrl = "https://cdn.example/$name.png", bic = bic, status = "active", webLoginUrl = webLoginUrl)

    @Test
    fun payToAccountOpensTheBanksWithAWebLoginInTheirOwnGraphAndTheQueryFiltersThem() {
        val nav = NavHostController(RuntimeEnvironment.getApplication())
        nav.navigatorProvider.addNavigator("fragment", Screens("fragment"))
        nav.navigatorProvider.addNavigator("dialog", Screens("dialog"))
        nav.setGraph(R.navigation.topup_nav)
        nav.navigate(R.id.duitNowPayToAccountFragment, bundleOf("accountNumber" to "1234567890"))
        nav.navigate(DuitNowPayToAccountFragmentDirections.actionDuitNowPayToAccountFragmentToBankWebLoginListFragment())

        assertEquals(R.id.bankWebLoginListFragment, nav.currentDestination?.id)
        // The list's view model is scoped to this entry (hiltNavGraphViewModels).
        nav.getBackStackEntry(R.id.one_time_bank_transfer_graph)

        // Of these four, CIMB has no web login URL and RHB has no bic, so only Maybank and Bank
        // Islam are expected, in their input order.
        val banks = listOf(bank("Maybank", "https://bank.example/m"), bank("CIMB", null), bank("Bank Islam", "https://bank.example/i"), bank("RHB", "https://bank.example/r", bic = null))
        val wallet = answering<WalletRepository> { name ->
            if (name != "fetchDuitNowInstitutions") throw UnsupportedOperationException(name)
            Either.Value(banks)
        }
        val model = BankWebLoginListViewModel(wallet)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Maybank", "Bank Islam"), model.institutions.value.map { it.defaultName })
        // "ISL" matches "Bank Islam" despite the case difference, so the filter ignores case;
        // Maybank drops out.
        model.setQuery("ISL")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Bank Islam"), model.institutions.value.map { it.defaultName })
    }
}
