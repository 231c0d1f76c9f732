/*
 * Checks that the positive button of the global-limit alert in KycUserConsentFragment asks the
 * host activity to open the live chat. The host implements KycNavigationListener by delegating to
 * a proxy. That proxy appends the name of each method called on it to the file-level opened list
 * and returns null. The screen is wired by hand in place of dependency injection: its base class's
 * private fields are set by reflection, its feature and analytics managers are assigned, and its
 * lazy view model is swapped for a prepared one. Only then is it added to the host.
 */
package my.setel.kyc.ui.component.userconsent

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.alsaria.zap.R
import com.alsaria.zap.repo.AccountRepository
import navigation.KycNavigationListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.PreferenceStore
import testing.answering
import testing.blank
import testing.call
import testing.featureManager
import testing.quietAnalytics
import testing.tapSheetButton

/**
 * Kept at top level so the proxy in KycHost's delegation clause can reach it. Because it outlives
 * each test instance, the test clears it first.
 */
private val opened = mutableListOf<String>()

/** The KYC flow's host, which records what its screens ask it to open. */
class KycHost : FragmentActivity(), KycNavigationListener by answering<KycNavigationListener>({ opened += it; null })

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KycUserConsentAlertsTest {

    @Test
    fun theGlobalLimitAlertsLiveChatButtonOpensTheLiveChat() {
        opened.clear()
        // The theme is set on the activity before setup() runs its lifecycle.
        val activity = Robolectric.buildActivity(KycHost::class.java).apply { get().setTheme(R.style.Theme_Zap) }.setup().get()
        val screen = KycUserConsentFragment()
        // As the graph injects the screen: injection marked done, its context the host, its members set, its view model given.
        for ((name, value) in listOf("injected" to true, "contextWrapper" to activity)) {
            // Both fields are private and declared on UserConsentFragmentBase, so they are looked
            // up on that class rather than on the subclass.
            UserConsentFragmentBase::class.java.getDeclaredField(name).apply { isAccessible = true }.set(screen, value)
        }
        screen.featureManager = featureManager()
        screen.analyticManager = quietAnalytics()
        val model = UserConsentViewModel(screen.featureManager, blank(AccountRepository::class.java), blank(PreferenceStore::class.java), screen.analyticManager)
        // Kotlin stores a delegated property's delegate in a field named after the property plus
        // "$delegate". Replacing it with lazyOf(model) makes the screen use this model instead of
        // creating its own.
        KycUserConsentFragment::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }.set(screen, lazyOf(model))
        // commitNow attaches the screen synchronously, so it is part of the host before the alert
        // is shown.
        activity.supportFragmentManager.beginTransaction().add(screen, null).commitNow()

        screen.call("showLiveChatAlert")
        screen.tapSheetButton("button_positive")

        // Exactly one navigation call, openLiveChat, must reach the host.
        assertEquals(listOf("openLiveChat"), opened)
    }
}
