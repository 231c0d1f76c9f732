/*
 * Checks that opening the store page when no app can handle it returns without throwing.
 */
package app.ui

import android.app.Application
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayStoreTest {

    @Test
    fun withoutAStoreAppOpeningTheStorePageDoesNotCrash() {
        val app = RuntimeEnvironment.getApplication()
        // checkActivities makes starting an activity that nothing resolves throw, as it does on a
        // device.
        shadowOf(app).checkActivities(true)

        // The test passes only if this call handles that failure.
        app.openPlayStore()
    }
}
