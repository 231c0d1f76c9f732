/*
 * Tests the two-step PIN entry flow of PinInputViewModel under Robolectric. A subclass keeps
 * whatever PIN reaches onPinConfirmed, so a test can tell whether confirmation happened.
 * screenAndPin pairs the current screen with a (complete, typed text) pair. The first test reads
 * it after each updatePin. The second drives onSubmit through the First and then the Second
 * screen, idling the main looper after every submit so queued work has run before the asserts.
 */
package com.alsaria.zap.pininput

import android.app.Application
import android.os.Looper
import com.alsaria.zap.R
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PinInputViewModelTest {

    /**
     * Records the last PIN passed to onPinConfirmed; null means no PIN has been confirmed yet.
     */
    private class CreatePinModel : PinInputViewModel() {
        var confirmed: String? = null

        override fun onPinConfirmed(newPin: String) {
            confirmed = newPin
        }
    }

    /**
     * Runs the main-looper tasks that fall due within the next 200 ms of Robolectric's clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    @Test
    fun pinIsCompleteOnlyAtSixDigits() = runBlocking {
        val model = CreatePinModel()

        model.updatePin("12345")
        // Five digits leave the completeness flag false while the text is still echoed; the sixth
        // digit on the next call turns it true.
        assertEquals(PinInputViewModel.PinScreen.First to (false to "12345"), model.screenAndPin.first())
        model.updatePin("123456")
        assertEquals(PinInputViewModel.PinScreen.First to (true to "123456"), model.screenAndPin.first())
    }

    @Test
    fun theSecondScreenConfirmsOnlyTheSamePin() = runBlocking {
        val model = CreatePinModel()
        val messages = mutableListOf<Int>()
        // Collecting on Main.immediate subscribes before the first onSubmit, so a message emitted
        // during a submit is captured. The job is cancelled at the end of the test.
        val collecting = CoroutineScope(Dispatchers.Main.immediate).launch { model.messages.collect { messages += it } }

        model.onSubmit(PinInputViewModel.PinScreen.First, "123456")
        idle()
        // After the first submit the model is on the Second screen with an empty, incomplete
        // entry.
        assertEquals(PinInputViewModel.PinScreen.Second to (false to ""), model.screenAndPin.first())

        // A different PIN on the Second screen confirms nothing and emits exactly one message,
        // pin_mismatch_message.
        model.onSubmit(PinInputViewModel.PinScreen.Second, "654321")
        idle()
        assertNull(model.confirmed)
        assertEquals(listOf(R.string.pin_mismatch_message), messages)

        // The first PIN is still held after the mismatch, so re-entering it on the Second screen
        // confirms it.
        model.onSubmit(PinInputViewModel.PinScreen.Second, "123456")
        idle()
        assertEquals("123456", model.confirmed)
        collecting.cancel()
    }
}
