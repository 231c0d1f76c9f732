/*
 * Checks that a language picked on the sign-in activity is stored under "locale" in the default
 * shared preferences and that the activity finishes and starts itself again. The activity is built
 * by hand: injected dependencies are set directly, its view model delegate is replaced, and every
 * fragment is an empty one, so only the activity's own handling of the language result runs.
 */
package com.alsaria.zap.auth

import android.app.Application
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.preference.PreferenceManager
import com.alsaria.zap.ui.activity.BaseHiltActivity
import com.alsaria.zap.utils.locale.AppLanguage
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.MaintenanceRepository
import repository.MaintenanceState
import repository.MaintenanceStatusSource
import testing.answering

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthActivityLanguageTest {

    @Test
    fun aLanguagePickedOnTheSignInScreensIsStoredAndTheyStartAgainInIt() {
        val controller = Robolectric.buildActivity(AuthActivity::class.java)
        val activity = controller.get()
        // Given what the component would inject; the sign-in screens themselves are not built.
        BaseHiltActivity::class.java.getDeclaredField("injected").apply { isAccessible = true }.set(activity, true)
        // Maintenance is reported as off, with a default maintenance state.
        activity.maintenanceStatusSource = answering<MaintenanceStatusSource> { MutableStateFlow(false) }
        activity.maintenanceRepository = answering<MaintenanceRepository> { MutableStateFlow(MaintenanceState()) }
        // The lazy view model property's backing field is swapped for a ready lazy, so the
        // activity uses this plain instance.
        AuthActivity::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }.set(activity, lazyOf(AuthActivityViewModel()))
        // Every fragment class the activity asks for becomes an empty Fragment, so no sign-in
        // screen builds its content.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String) = Fragment()
        }
        // Moves the activity through its lifecycle to resumed, so a listener for the fragment
        // result is active before the result below is set.
        controller.setup()

        // What the language picker (LanguageSelectFragment) hands to the activity.
        activity.supportFragmentManager.setFragmentResult("request_key_language_selected", bundleOf("key_language" to AppLanguage.Malay))

        assertEquals(AppLanguage.Malay.languageTag, PreferenceManager.getDefaultSharedPreferences(activity).getString("locale", null))
        assertTrue(activity.isFinishing)
        // The next started activity is the one the activity launched before finishing, and it must
        // be AuthActivity itself.
        assertEquals(AuthActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
