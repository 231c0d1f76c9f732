/*
 * Checks that each of the three theme choices stores its own value, in the order the choices are
 * made.
 */
package appearance

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.ThemeChoices
import testing.quietAnalytics

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppearanceViewModelTest {

    @Test
    fun eachChoiceStoresItsOwnTheme() {
        val prefs = ThemeChoices()
        val model = AppearanceViewModel(prefs, quietAnalytics())

        runBlocking {
            // Each selection returns a job; joining it before the next one keeps the stored list
            // in call order.
            model.selectDarkTheme().join()
            model.selectLightTheme().join()
            model.selectSystemDefaultTheme().join()
        }

        assertEquals(listOf("dark", "light", "system_default"), prefs.themes)
    }
}
