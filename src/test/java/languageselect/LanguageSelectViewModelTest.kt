/*
 * Checks the greeting cycle of LanguageSelectViewModel by stepping Robolectric's paused main
 * looper. messageState holds the current greeting string and visibleState whether that greeting is
 * shown.
 */
package languageselect

import android.app.Application
import android.os.Looper
import com.alsaria.zap.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageSelectViewModelTest {

    @Test
    fun eachGreetingShowsThenHidesAndTheCycleStartsOverAfterTheFifth() {
        val model = LanguageSelectViewModel()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        assertEquals(R.string.language_welcome to true, model.messageState.value to model.visibleState.value)

        // Each greeting shows for 1300 ms and then hides for 500 ms, so one step lasts 1800 ms.
        looper.idleFor(Duration.ofMillis(1_300))
        assertEquals(R.string.language_welcome to false, model.messageState.value to model.visibleState.value)
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(R.string.language_welcome_2 to true, model.messageState.value to model.visibleState.value)

        // Four more 1800 ms steps after the second greeting reach 9000 ms in all, which is five
        // steps, and the cycle is back at the first greeting.
        looper.idleFor(Duration.ofMillis(4 * 1_800))
        assertEquals(R.string.language_welcome to true, model.messageState.value to model.visibleState.value)
    }
}
