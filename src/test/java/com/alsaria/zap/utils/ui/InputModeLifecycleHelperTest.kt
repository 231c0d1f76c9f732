/*
 * Attaches InputModeLifecycleHelper to a lifecycle the test drives by hand. It checks that the
 * window's soft input mode switches to resize while the lifecycle is active, and that the earlier
 * mode returns on destroy.
 */
package com.alsaria.zap.utils.ui

import android.app.Activity
import android.app.Application
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InputModeLifecycleHelperTest {

    @Test
    fun resizesForTheKeyboardWhileTheViewLivesThenRestoresTheWindowsMode() {
        val window = Robolectric.buildActivity(Activity::class.java).setup().get().window
        // Pan is set first so that restoring can be told apart from resize.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val owner = object : LifecycleOwner {
            // createUnsafe skips the main-thread check, so the test can set states directly.
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }

        owner.lifecycle.addObserver(InputModeLifecycleHelper(window))
        // Setting RESUMED moves the registry through every event up to it, so the observer
        // receives each callback from create onward.
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE, window.attributes.softInputMode)

        owner.lifecycle.currentState = Lifecycle.State.DESTROYED
        // Pan comes back rather than a fixed mode, so the mode found at the start must have been
        // kept.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN, window.attributes.softInputMode)
    }
}
