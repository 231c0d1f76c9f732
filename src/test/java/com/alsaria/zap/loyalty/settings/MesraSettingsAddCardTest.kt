/*
 * Checks that tapping add-card on MesraSettingsFragment opens MesraLinkFragment over it, and that
 * back then leaves the settings alone. The settings view model gets a loyalty repository that
 * fails every call, so the account shows no card. The fragment's Hilt fields, feature manager and
 * dashboard view model are set directly. A lifecycle callback supplies the link screen's view
 * model as that screen attaches. Both screens live in the activity's own fragment manager.
 */
package com.alsaria.zap.loyalty.settings

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alsaria.zap.R
import com.alsaria.zap.dashboard.DashboardViewModel
import com.alsaria.zap.loyalty.linkcard.MesraLinkFragment
import com.alsaria.zap.loyalty.linkcard.MesraLinkViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.StationRepo
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.LoyaltyRepository
import repository.MaintenanceRepository
import repository.MaintenanceState
import testing.answering
import testing.blank
import testing.featureManager
import testing.hosted
import testing.injected
import testing.loyaltyRepo
import testing.quietAnalytics
import testing.themedActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MesraSettingsAddCardTest {

    /**
     * Writes a declared field of class T on target whatever its visibility, so fields declared on
     * HiltSettingsFragment can be set on the subclass.
     */
    private fun <T> Class<T>.set(target: Any, name: String, value: Any?) = getDeclaredField(name).apply { isAccessible = true }.set(target, value)

    @Test
    fun addingACardOpensTheAddCardScreenOverTheSettings() {
        // An account without a card: the settings screen offers to add one.
        val settings = LoyaltySettingsViewModel(
            blank(AccountRepository::class.java, "badgeFlow" to MutableStateFlow(null), "badgeState" to MutableStateFlow(null)),
            answering<LoyaltyRepository> { Either.Failure(DomainError.UnknownError) },
            blank(StationRepo::class.java),
            answering<MaintenanceRepository> { MutableStateFlow(MaintenanceState()) },
            quietAnalytics(),
            featureManager(),
        )
        val activity = themedActivity().setup().get()
        val screen = MesraSettingsFragment()
        HiltSettingsFragment::class.java.set(screen, "injected", true)
        HiltSettingsFragment::class.java.set(screen, "componentContextWrapper", activity)
        screen.featureManager = featureManager()
        // The dashboard view model is swapped in through its delegate field, with loadingFlow held
        // at false.
        MesraSettingsFragment::class.java.set(screen, "dashboardViewModel\$delegate", lazyOf(blank(DashboardViewModel::class.java, "loadingFlow" to MutableStateFlow(false))))
        // The content view provides container_main, the container that hosted places the settings
        // screen in.
        activity.setContentView(FrameLayout(activity).apply { id = R.id.container_main })
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                // onFragmentPreAttached fires before the link fragment attaches, so its view model
                // is in place before that fragment needs one. Passing false registers the callback
                // for this manager only, not for child fragment managers.
                override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    if (f is MesraLinkFragment) injected(f, context, lazyOf(MesraLinkViewModel(loyaltyRepo(), quietAnalytics())))
                }
            },
            false,
        )
        hosted(screen, lazyOf(settings), activity = activity, container = R.id.container_main)
        shadowOf(Looper.getMainLooper()).idle()

        screen.requireView().requireViewById<View>(R.id.button_add_loyalty).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val shown = activity.supportFragmentManager.fragments.map { it.javaClass }
        // The link screen joins the settings screen in the activity's manager rather than
        // replacing it.
        assertEquals(listOf(MesraSettingsFragment::class.java, MesraLinkFragment::class.java), shown)
        // Back closes the add-card screen and leaves the settings.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(MesraSettingsFragment::class.java), activity.supportFragmentManager.fragments.map { it.javaClass })
    }
}
